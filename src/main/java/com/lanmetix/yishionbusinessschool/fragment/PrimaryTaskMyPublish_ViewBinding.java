package com.lanmetix.yishionbusinessschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

/**
 * Binds the my-published list and its pull-to-refresh layout, and throws if either id is missing or
 * has another type; written by hand in the form of the generated bindings.
 */
public class PrimaryTaskMyPublish_ViewBinding implements Unbinder {
  private PrimaryTaskMyPublish target;

  @UiThread
  public PrimaryTaskMyPublish_ViewBinding(PrimaryTaskMyPublish target, View source) {
    this.target = target;

    target.mytaskPublicItem = Utils.findRequiredViewAsType(source, R.id.mytask_public_item, "field 'mytaskPublicItem'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimaryTaskMyPublish target = this.target;
    // target is cleared first, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytaskPublicItem = null;
    target.swipeRefresh = null;
  }
}
