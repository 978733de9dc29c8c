/*
 * Looks up every view Register uses inside the source view and stores it into Register's fields.
 * For the eight clickable ones it also keeps a private reference and attaches a listener that
 * passes the tapped view to target.onViewClicked. unbind undoes this in reverse: it nulls
 * Register's eighteen bound fields, then removes and drops the eight listeners. The one-argument
 * constructor reads the window's decor view, and unbind may run only once per binding.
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

/**
 * Binds Register's form fields. back, the two password fields with their eye icons, age, sex and the
 * register button all go to onViewClicked; written by hand in the form of the generated bindings.
 */
public class Register_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear Register's fields; it becomes null after unbind, which marks the
   * binding as used up.
   */
  private Register target;

  /**
   * Each of these view fields keeps one clickable view so unbind can still reach it and remove its
   * listener after Register's own field has been nulled.
   */
  private View backView;

  private View rePassView;

  private View reImageView;

  private View rePass2View;

  private View reImage2View;

  private View reAgeView;

  private View reSexView;

  private View reBtnView;

  @UiThread
  public Register_ViewBinding(Register target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any ancestor of the form. findRequiredView throws if an id is missing and
   * castView throws if the view has another type; the quoted description names the field and
   * method in that error.
   */
  @UiThread
  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup, so each result is copied into its view
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the tapped view, so that method
        // must branch on the view id; a new clickable id needs its own case there.
        target.onViewClicked(p0);
      }
    });
    // The title bar's text, right icon and right text are bound as plain fields with no listener.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.reUsername = Utils.findRequiredViewAsType(source, R.id.re_username, "field 'reUsername'", EditText.class);
    // rePass is an EditText, yet it is bound to onViewClicked as well, so a tap on the field also
    // reaches that method.
    view = Utils.findRequiredView(source, R.id.re_pass, "field 'rePass' and method 'onViewClicked'");
    target.rePass = Utils.castView(view, R.id.re_pass, "field 'rePass'", EditText.class);
    rePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_image, "field 'reImage' and method 'onViewClicked'");
    target.reImage = Utils.castView(view, R.id.re_image, "field 'reImage'", ImageView.class);
    reImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_pass2, "field 'rePass2' and method 'onViewClicked'");
    target.rePass2 = Utils.castView(view, R.id.re_pass2, "field 'rePass2'", EditText.class);
    rePass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_image2, "field 'reImage2' and method 'onViewClicked'");
    target.reImage2 = Utils.castView(view, R.id.re_image2, "field 'reImage2'", ImageView.class);
    reImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six input fields get no listener; Register reads their text through the fields.
    target.reRealname = Utils.findRequiredViewAsType(source, R.id.re_realname, "field 'reRealname'", EditText.class);
    target.reCard = Utils.findRequiredViewAsType(source, R.id.re_card, "field 'reCard'", EditText.class);
    target.reCard2 = Utils.findRequiredViewAsType(source, R.id.re_card2, "field 'reCard2'", EditText.class);
    target.rePhone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 'rePhone'", EditText.class);
    target.reCode = Utils.findRequiredViewAsType(source, R.id.re_code, "field 'reCode'", EditText.class);
    target.reEmail = Utils.findRequiredViewAsType(source, R.id.re_email, "field 'reEmail'", EditText.class);
    // reAge and reSex are TextViews wired to onViewClicked rather than editable fields, so they
    // take their value through a tap.
    view = Utils.findRequiredView(source, R.id.re_age, "field 'reAge' and method 'onViewClicked'");
    target.reAge = Utils.castView(view, R.id.re_age, "field 'reAge'", TextView.class);
    reAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_sex, "field 'reSex' and method 'onViewClicked'");
    target.reSex = Utils.castView(view, R.id.re_sex, "field 'reSex'", TextView.class);
    reSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reBtn is the last clickable view bound, and the last listener cleared in unbind.
    view = Utils.findRequiredView(source, R.id.re_btn, "field 'reBtn' and method 'onViewClicked'");
    target.reBtn = Utils.castView(view, R.id.re_btn, "field 'reBtn'", Button.class);
    reBtnView = view;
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
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null.
    Register target = this.target;
    // target is cleared first, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block Register's view fields are null, so Register must not touch them once
    // unbind has run.
    target.back = null;
    target.textView = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.reUsername = null;
    target.rePass = null;
    target.reImage = null;
    target.rePass2 = null;
    target.reImage2 = null;
    target.reRealname = null;
    target.reCard = null;
    target.reCard2 = null;
    target.rePhone = null;
    target.reCode = null;
    target.reEmail = null;
    target.reAge = null;
    target.reSex = null;
    target.reBtn = null;

    // Removing the listeners stops the views from holding the target after unbind.
    backView.setOnClickListener(null);
    backView = null;
    // Each listener is cleared before its reference is dropped; the order among the eight views
    // does not matter.
    rePassView.setOnClickListener(null);
    rePassView = null;
    reImageView.setOnClickListener(null);
    reImageView = null;
    rePass2View.setOnClickListener(null);
    rePass2View = null;
    reImage2View.setOnClickListener(null);
    reImage2View = null;
    reAgeView.setOnClickListener(null);
    reAgeView = null;
    reSexView.setOnClickListener(null);
    reSexView = null;
    reBtnView.setOnClickListener(null);
    reBtnView = null;
  }
}
