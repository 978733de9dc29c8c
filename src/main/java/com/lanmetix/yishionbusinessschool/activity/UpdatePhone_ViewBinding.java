/*
 * ButterKnife binding for UpdatePhone. It fills the activity's phone, code and password inputs and
 * its header views from the source tree. Clicks on the back icon and the header's right-hand text
 * are routed to the activity's onViewClicked. Unlike on the password screen, textView3 is
 * clickable here, so its View is kept for unbind along with back. unbind nulls every field,
 * detaches both listeners and throws if called twice.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class UpdatePhone_ViewBinding implements Unbinder {
  private UpdatePhone target;

  private View backView;

  private View textView3View;

  @UiThread
  public UpdatePhone_ViewBinding(UpdatePhone target) {
    // Binds against the whole window, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhone_ViewBinding(final UpdatePhone target, View source) {
    this.target = target;

    // Missing ids or wrong view types make these lookups fail, with the quoted field name in the
    // message.
    target.safePhone = Utils.findRequiredViewAsType(source, R.id.safe_phone, "field 'safePhone'", EditText.class);
    target.safeCode = Utils.findRequiredViewAsType(source, R.id.safe_code, "field 'safeCode'", EditText.class);
    target.safePsd = Utils.findRequiredViewAsType(source, R.id.safe_psd, "field 'safePsd'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.textView3, "field 'textView3' and method 'onViewClicked'");
    target.textView3 = Utils.castView(view, R.id.textView3, "field 'textView3'", TextView.class);
    textView3View = view;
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
    UpdatePhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safePhone = null;
    target.safeCode = null;
    target.safePsd = null;
    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;

    // Only the two views given listeners need them removed; the other views are just dropped from
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    textView3View.setOnClickListener(null);
    textView3View = null;
  }
}
