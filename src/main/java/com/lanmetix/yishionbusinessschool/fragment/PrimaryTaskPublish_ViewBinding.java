/*
 * Binds PrimaryTaskPublish's two input fields, its info text and its submit button, and sends
 * button clicks to onViewClicked. The button view is also kept in taskSubmitView, so unbind can
 * remove the click listener after it has cleared the target's fields. unbind throws if it is
 * called a second time.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class PrimaryTaskPublish_ViewBinding implements Unbinder {
  private PrimaryTaskPublish target;

  /**
   * Kept only so unbind can take the listener off the button after target.taskSubmit has been
   * nulled.
   */
  private View taskSubmitView;

  @UiThread
  public PrimaryTaskPublish_ViewBinding(final PrimaryTaskPublish target, View source) {
    this.target = target;

    target.mytaskTitle = Utils.findRequiredViewAsType(source, R.id.mytask_title, "field 'mytaskTitle'", EditText.class);
    target.mytaskContent = Utils.findRequiredViewAsType(source, R.id.mytask_content, "field 'mytaskContent'", EditText.class);
    target.taskpublishinfo = Utils.findRequiredViewAsType(source, R.id.taskpublishinfo, "field 'taskpublishinfo'", TextView.class);
    // Uses findRequiredView followed by castView because the same view also receives a listener;
    // the description names both the field and the method for the missing-view error.
    View view = Utils.findRequiredView(source, R.id.task_submit, "field 'taskSubmit' and method 'onViewClicked'");
    target.taskSubmit = Utils.castView(view, R.id.task_submit, "field 'taskSubmit'", Button.class);
    taskSubmitView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before its previous one is
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryTaskPublish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytaskTitle = null;
    target.mytaskContent = null;
    target.taskpublishinfo = null;
    target.taskSubmit = null;

    // Removing the listener drops the anonymous listener's hold on the captured final target.
    taskSubmitView.setOnClickListener(null);
    taskSubmitView = null;
  }
}
