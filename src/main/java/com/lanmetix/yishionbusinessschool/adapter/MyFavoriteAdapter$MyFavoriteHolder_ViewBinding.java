/*
 * Fills the five view fields of a favorite row (image, section name, article name, date and the
 * clickable layout) from the inflated row by id, and clears them again on unbind. Only one unbind
 * is allowed per binding.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class MyFavoriteAdapter$MyFavoriteHolder_ViewBinding implements Unbinder {
  private MyFavoriteAdapter.MyFavoriteHolder target;

  @UiThread
  public MyFavoriteAdapter$MyFavoriteHolder_ViewBinding(MyFavoriteAdapter.MyFavoriteHolder target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing from the row or points
    // to a view of another type.
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.sectionname = Utils.findRequiredViewAsType(source, R.id.sectionname, "field 'sectionname'", TextView.class);
    target.artilename = Utils.findRequiredViewAsType(source, R.id.artilename, "field 'artilename'", TextView.class);
    target.createdate = Utils.findRequiredViewAsType(source, R.id.createdate, "field 'createdate'", TextView.class);
    target.myfavoriteLinear = Utils.findRequiredViewAsType(source, R.id.myfavorite_linear, "field 'myfavoriteLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteAdapter.MyFavoriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.storeImage = null;
    target.sectionname = null;
    target.artilename = null;
    target.createdate = null;
    target.myfavoriteLinear = null;
  }
}
