/*
 * Looks up PlayRank's five annotated views in its layout, stores them in its fields, and clears
 * them again in unbind. No click listeners are attached here, because PlayRank registers its own
 * in init.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class PlayRank_ViewBinding implements Unbinder {
  private PlayRank target;

  @UiThread
  public PlayRank_ViewBinding(PlayRank target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayRank_ViewBinding(PlayRank target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.playrankRecy = Utils.findRequiredViewAsType(source, R.id.playrank_recy, "field 'playrankRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRank target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.playrankRecy = null;
  }
}
