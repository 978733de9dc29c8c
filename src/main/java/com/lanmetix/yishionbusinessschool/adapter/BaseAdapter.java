/*
 * Generic RecyclerView adapter. Subclasses supply the row layout through getLayoutId and fill each
 * row in createHolder, which receives the holder, the position and that position's element of
 * dataList. The base class inflates the layout and passes the element uncast, so createHolder must
 * cast it.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用适配器：子类给出布局和绑定方法
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder never calls get on it.
     */
    protected List dataList;
    protected Context mContext;
    /**
     * Kept for subclasses; the base class itself never invokes it.
     */
    protected IRecyclerItemClickLister iRecyclerItemClickLister;

    public BaseAdapter(List dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    public abstract int getLayoutId();

    public abstract void createHolder(ViewHolder vh, int position, Object o);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view, because RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        createHolder(holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 条目点击监听
     */
    public interface IRecyclerItemClickLister {
        void onItemLister(View view, int position);
    }
}
