/*
 * ButterKnife binding for Welcome. It sets the activity's image, skip and seconds fields from the
 * window and sends taps on the skip layout to onViewClick. Only the skip view has a listener, so
 * it alone is kept for unbind to detach.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class Welcome_ViewBinding implements Unbinder {
  private Welcome target;

  private View skipView;

  @UiThread
  public Welcome_ViewBinding(Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Welcome_ViewBinding(final Welcome target, View source) {
    this.target = target;

    target.welcomeImage = Utils.findRequiredViewAsType(source, R.id.welcome_image, "field 'welcomeImage'", ImageView.class);
    View view;
    // The description names both the field and the method, since a failed lookup here affects
    // both.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClick'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", LinearLayout.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sec_num = Utils.findRequiredViewAsType(source, R.id.sec_num, "field 'sec_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Welcome target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeImage = null;
    target.skip = null;
    target.sec_num = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
