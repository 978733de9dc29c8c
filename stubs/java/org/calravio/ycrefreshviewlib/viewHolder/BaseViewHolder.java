// Stand-in for YCRefreshView's BaseViewHolder (org.calravio.ycrefreshviewlib), written from this
// app's callers: a holder for a row inflated from a layout, bound with setData.
package org.calravio.ycrefreshviewlib.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Binds one item; subclasses show it in their views. */
    public void setData(M data) {
    }
}
