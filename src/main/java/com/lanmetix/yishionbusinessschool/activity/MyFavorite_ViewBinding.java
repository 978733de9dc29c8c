/*
 * Binds MyFavorite's five view fields from its layout and sends clicks on the back image, id
 * imageView2, to the activity's no-argument onViewClicked via a debouncing listener. unbind nulls
 * those fields, then detaches the listener through the view kept in backView. It throws if the
 * bindings were already cleared.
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

public class MyFavorite_ViewBinding implements Unbinder {
  private MyFavorite target;

  /**
   * Held only so unbind can remove the listener after target.back has been set to null.
   */
  private View backView;

  @UiThread
  public MyFavorite_ViewBinding(MyFavorite target) {
    // The search starts at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavorite_ViewBinding(final MyFavorite target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imageView2, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // A missing view at myfavorite_recycle, or one that is not a RecyclerView, throws
    // IllegalStateException here at bind time.
    target.myfavoriteRecycle = Utils.findRequiredViewAsType(source, R.id.myfavorite_recycle, "field 'myfavoriteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavorite target = this.target;
    // A second unbind throws here, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.myfavoriteRecycle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
