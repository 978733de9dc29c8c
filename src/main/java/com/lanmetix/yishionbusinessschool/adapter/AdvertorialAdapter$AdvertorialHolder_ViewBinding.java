/*
 * Looks up the three views of an advertorial row by resource id, stores them in the holder's
 * fields, and clears them again on unbind. The constructor must run before unbind. Unbind may run
 * only once, because a second call finds the target already null and throws.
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

public class AdvertorialAdapter$AdvertorialHolder_ViewBinding implements Unbinder {
  private AdvertorialAdapter.AdvertorialHolder target;

  @UiThread
  public AdvertorialAdapter$AdvertorialHolder_ViewBinding(AdvertorialAdapter.AdvertorialHolder target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing from the row or points
    // to a view of another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.advertorial_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.advertorial_text, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.advertorial_linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertorialAdapter.AdvertorialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.linearLayout = null;
  }
}
