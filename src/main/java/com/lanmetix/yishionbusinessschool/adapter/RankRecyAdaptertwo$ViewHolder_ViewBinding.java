/*
 * Connects a RankRecyAdaptertwo.ViewHolder to the ranking row layout for ButterKnife: the
 * constructor fills all eight view fields of the holder from the item view, and unbind sets them
 * back to null.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanmetix.yishionbusinessschool.R;

public class RankRecyAdaptertwo$ViewHolder_ViewBinding implements Unbinder {
  private RankRecyAdaptertwo.ViewHolder target;

  @UiThread
  public RankRecyAdaptertwo$ViewHolder_ViewBinding(RankRecyAdaptertwo.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the row layout
    // must contain all these ids.
    target.rowno = Utils.findRequiredViewAsType(source, R.id.rowno, "field 'rowno'", TextView.class);
    target.rank_username = Utils.findRequiredViewAsType(source, R.id.rank_username, "field 'rank_username'", TextView.class);
    target.likenum = Utils.findRequiredViewAsType(source, R.id.likenum, "field 'likenum'", TextView.class);
    target.zan_number = Utils.findRequiredViewAsType(source, R.id.rank_zan_number, "field 'zan_number'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.rank_zan, "field 'zan'", ImageView.class);
    // The avatar id picpath must refer to a RoundedImageView.
    target.roimage = Utils.findRequiredViewAsType(source, R.id.picpath, "field 'roimage'", RoundedImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.ranking_all, "field 'relativeLayout'", RelativeLayout.class);
    // The divider is taken as a plain View, so only its presence is checked, not its type.
    target.view = Utils.findRequiredView(source, R.id.rank_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankRecyAdaptertwo.ViewHolder target = this.target;
    // A second unbind throws because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowno = null;
    target.rank_username = null;
    target.likenum = null;
    target.zan_number = null;
    target.zan = null;
    target.roimage = null;
    target.relativeLayout = null;
    target.view = null;
  }
}
