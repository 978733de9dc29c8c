/*
 * Binds the image, text and layout fields of a NeedPassSectionAdapter.NeedPassHolder to views
 * found by ID in one row, and nulls them on unbind. Unbind can succeed only once, because it
 * clears the target and throws when called again.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class NeedPassSectionAdapter$NeedPassHolder_ViewBinding implements Unbinder {
  private NeedPassSectionAdapter.NeedPassHolder target;

  @UiThread
  public NeedPassSectionAdapter$NeedPassHolder_ViewBinding(NeedPassSectionAdapter.NeedPassHolder target,
      View source) {
    this.target = target;

    // Throws if a required ID is missing from source or the view found has a different type.
    target.recyitemImage = Utils.findRequiredViewAsType(source, R.id.recyitem_image, "field 'recyitemImage'", ImageView.class);
    target.recyitemText = Utils.findRequiredViewAsType(source, R.id.recyitem_text, "field 'recyitemText'", TextView.class);
    target.needpassLine = Utils.findRequiredViewAsType(source, R.id.needpass_line, "field 'needpassLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedPassSectionAdapter.NeedPassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder let go of its view references.
    target.recyitemImage = null;
    target.recyitemText = null;
    target.needpassLine = null;
  }
}
