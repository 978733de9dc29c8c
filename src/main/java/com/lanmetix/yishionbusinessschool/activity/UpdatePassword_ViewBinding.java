/*
 * ButterKnife binding for UpdatePassword. The constructor looks up each annotated view in the
 * source tree and stores it in the activity's field. It also hooks the back and confirm views to
 * onViewClicked. unbind reverses all of this. Only those two views get listeners, so only their
 * View references are kept here, for unbind to clear.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class UpdatePassword_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpdatePassword target;

  private View backView;

  private View updatePsdSureView;

  @UiThread
  public UpdatePassword_ViewBinding(UpdatePassword target) {
    // Uses the window's decor view as the root, so the layout must already be in the window; every
    // id is searched under the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassword_ViewBinding(final UpdatePassword target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that arrives before the previous debounced tap has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.oldPsd = Utils.findRequiredViewAsType(source, R.id.old_psd, "field 'oldPsd'", EditText.class);
    target.updatepsdCode = Utils.findRequiredViewAsType(source, R.id.updatepsd_code, "field 'updatepsdCode'", EditText.class);
    target.loginPsd = Utils.findRequiredViewAsType(source, R.id.login_psd, "field 'loginPsd'", EditText.class);
    target.loginPsdtwo = Utils.findRequiredViewAsType(source, R.id.login_psdtwo, "field 'loginPsdtwo'", EditText.class);
    // The confirm button shares onViewClicked with back; that method tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.update_psd_sure, "field 'updatePsdSure' and method 'onViewClicked'");
    target.updatePsdSure = Utils.castView(view, R.id.update_psd_sure, "field 'updatePsdSure'", Button.class);
    updatePsdSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassword target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.oldPsd = null;
    target.updatepsdCode = null;
    target.loginPsd = null;
    target.loginPsdtwo = null;
    target.updatePsdSure = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    updatePsdSureView.setOnClickListener(null);
    updatePsdSureView = null;
  }
}
