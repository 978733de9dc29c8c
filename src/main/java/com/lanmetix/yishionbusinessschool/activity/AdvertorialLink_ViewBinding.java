/*
 * Connects the AdvertorialLink activity's web view, title text, back icon and two header widgets
 * to their layout views, and routes taps on the back icon to the activity's onViewClicked. The
 * constructor fills the activity's fields and keeps the back view so that unbind can later detach
 * its listener and null every field.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class AdvertorialLink_ViewBinding implements Unbinder {
  private AdvertorialLink target;

  private View backView;

  @UiThread
  public AdvertorialLink_ViewBinding(AdvertorialLink target) {
    // With no explicit root, lookups run against the activity window's decor view, which covers
    // the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertorialLink_ViewBinding(final AdvertorialLink target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The back view is fetched untyped first so the same reference can both be cast into the field
    // and be kept for removing the click listener in unbind.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertorialLink target = this.target;
    // A second unbind call fails here instead of doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
