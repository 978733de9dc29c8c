/*
 * Binds the four view fields of a MyNotesAdapterT.ViewHolder to views found by ID in one row
 * layout, and nulls them again on unbind. The constructor must run first. Unbind can succeed only
 * once, because it clears the target and then throws on any later call.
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

public class MyNotesAdapterT$ViewHolder_ViewBinding implements Unbinder {
  private MyNotesAdapterT.ViewHolder target;

  @UiThread
  public MyNotesAdapterT$ViewHolder_ViewBinding(MyNotesAdapterT.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view found is not of the
    // requested type, and the message names the field.
    target.noteImage = Utils.findRequiredViewAsType(source, R.id.note_image, "field 'noteImage'", ImageView.class);
    target.noteSectionname = Utils.findRequiredViewAsType(source, R.id.note_sectionname, "field 'noteSectionname'", TextView.class);
    target.noteUpdatetime = Utils.findRequiredViewAsType(source, R.id.note_updatetime, "field 'noteUpdatetime'", TextView.class);
    target.noteLinear = Utils.findRequiredViewAsType(source, R.id.note_linear, "field 'noteLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesAdapterT.ViewHolder target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteImage = null;
    target.noteSectionname = null;
    target.noteUpdatetime = null;
    target.noteLinear = null;
  }
}
