/*
 * Binds PrimaryTaskAll's search box and list by id when constructed, and nulls both fields in
 * unbind. The constructor throws if either view is missing from source, so the layout must contain
 * both ids.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class PrimaryTaskAll_ViewBinding implements Unbinder {
  private PrimaryTaskAll target;

  @UiThread
  public PrimaryTaskAll_ViewBinding(PrimaryTaskAll target, View source) {
    this.target = target;

    target.taskallFind = Utils.findRequiredViewAsType(source, R.id.taskall_find, "field 'taskallFind'", EditText.class);
    target.taskall = Utils.findRequiredViewAsType(source, R.id.taskall, "field 'taskall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryTaskAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind is stopped by the check above
    // instead of nulling the fields again.
    this.target = null;

    target.taskallFind = null;
    target.taskall = null;
  }
}
