/*
 * Looks up NoStudyCourse's recycler view in the given source view, failing if that id is missing
 * or is not a RecyclerView, and clears the field again on unbind.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class NoStudyCourse_ViewBinding implements Unbinder {
  private NoStudyCourse target;

  /**
   * The only constructor takes the source view explicitly, so the caller supplies the fragment's
   * inflated root.
   */
  @UiThread
  public NoStudyCourse_ViewBinding(NoStudyCourse target, View source) {
    this.target = target;

    target.nostudyRecycler = Utils.findRequiredViewAsType(source, R.id.nostudy_recycler, "field 'nostudyRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoStudyCourse target = this.target;
    // Because target is nulled below, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nostudyRecycler = null;
  }
}
