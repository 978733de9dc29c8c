/*
 * Binds Skill's single RecyclerView from the inflated root and nulls it on unbind. The constructor
 * throws if occ_recycle is absent, and unbind throws IllegalStateException on a second call
 * because the first call cleared target.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class Skill_ViewBinding implements Unbinder {
  private Skill target;

  @UiThread
  public Skill_ViewBinding(Skill target, View source) {
    this.target = target;

    target.occRecycle = Utils.findRequiredViewAsType(source, R.id.occ_recycle, "field 'occRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Skill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occRecycle = null;
  }
}
