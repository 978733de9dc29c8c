/*
 * Binds MyConvertible's five view fields from its layout and sends clicks on the back image, id
 * imageView2, to the activity's no-argument onViewClicked through a debouncing listener. That
 * clickable view is also kept here, so unbind can detach its listener after nulling the activity's
 * fields. unbind throws if the bindings were already cleared.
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

public class MyConvertible_ViewBinding implements Unbinder {
  private MyConvertible target;

  private View backView;

  @UiThread
  public MyConvertible_ViewBinding(MyConvertible target) {
    // Looks views up from the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConvertible_ViewBinding(final MyConvertible target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imageView2, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // A missing view at myconvertible_recy, or one that is not a RecyclerView, throws
    // IllegalStateException here at bind time.
    target.myconvertibleRecy = Utils.findRequiredViewAsType(source, R.id.myconvertible_recy, "field 'myconvertibleRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConvertible target = this.target;
    // target serves as the bound flag. It is cleared just below, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.myconvertibleRecy = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
