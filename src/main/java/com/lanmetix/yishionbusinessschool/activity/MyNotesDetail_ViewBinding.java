/*
 * Wires MyNotesDetail's annotated fields to views in its layout and routes clicks on the back icon
 * to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class MyNotesDetail_ViewBinding implements Unbinder {
  private MyNotesDetail target;

  private View backView;

  @UiThread
  public MyNotesDetail_ViewBinding(MyNotesDetail target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotesDetail_ViewBinding(final MyNotesDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // goes into that error's message.
    target.mynotesdetailRecy = Utils.findRequiredViewAsType(source, R.id.mynotesdetail_recy, "field 'mynotesdetailRecy'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can remove the listener even after target.back has been cleared.
    backView = view;
    // The debouncing listener makes a rapid double tap call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesDetail target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynotesdetailRecy = null;
    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
