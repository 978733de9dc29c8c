/*
 * Binds the row-number text, the content text and the clickable layout of a course row into the
 * holder's fields, and nulls them on unbind.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class CourseInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseInfoAdapter.MyViewHolder target;

  @UiThread
  public CourseInfoAdapter$MyViewHolder_ViewBinding(CourseInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or belongs to a view
    // of another type.
    target.collectrow = Utils.findRequiredViewAsType(source, R.id.collect_row, "field 'collectrow'", TextView.class);
    target.collect_content = Utils.findRequiredViewAsType(source, R.id.collect_content, "field 'collect_content'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.collect_linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoAdapter.MyViewHolder target = this.target;
    // Unbind works only once. Target is cleared first, so a second call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectrow = null;
    target.collect_content = null;
    target.linearLayout = null;
  }
}
