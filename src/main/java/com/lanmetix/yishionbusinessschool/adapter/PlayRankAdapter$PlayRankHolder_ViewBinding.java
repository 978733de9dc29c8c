/*
 * Connects a PlayRankAdapter.PlayRankHolder to its row layout for ButterKnife: the constructor,
 * reached through ButterKnife.bind in the holder's constructor, fills the holder's four view
 * fields from the item view, and unbind empties them again.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class PlayRankAdapter$PlayRankHolder_ViewBinding implements Unbinder {
  private PlayRankAdapter.PlayRankHolder target;

  @UiThread
  public PlayRankAdapter$PlayRankHolder_ViewBinding(PlayRankAdapter.PlayRankHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout lacking any of these ids fails when the holder is created.
    target.playrankRow = Utils.findRequiredViewAsType(source, R.id.playrank_row, "field 'playrankRow'", TextView.class);
    target.playrankName = Utils.findRequiredViewAsType(source, R.id.playrank_name, "field 'playrankName'", TextView.class);
    target.playrankNum = Utils.findRequiredViewAsType(source, R.id.playrank_num, "field 'playrankNum'", TextView.class);
    target.playrankLine = Utils.findRequiredViewAsType(source, R.id.playrank_line, "field 'playrankLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRankAdapter.PlayRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playrankRow = null;
    target.playrankName = null;
    target.playrankNum = null;
    target.playrankLine = null;
  }
}
