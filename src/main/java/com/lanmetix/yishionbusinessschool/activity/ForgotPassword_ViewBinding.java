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

/**
 * Binds ForgotPassword's fields. The back arrow is the view imageView2, and it and submit go to
 * onViewClicked; written by hand in the form of the generated bindings.
 */
public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View submitView;

  private View backView;

  @UiThread
  public ForgotPassword_ViewBinding(ForgotPassword target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", EditText.class);
    target.identifyingCode = Utils.findRequiredViewAsType(source, R.id.identifying_code, "field 'identifyingCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imageView2, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassword target = this.target;
    // target is cleared first, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callphone = null;
    target.identifyingCode = null;
    target.submit = null;
    target.back = null;
    target.imageView3 = null;
    target.textView = null;
    target.textView3 = null;

    // Removing the listeners stops the views from holding the target after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
