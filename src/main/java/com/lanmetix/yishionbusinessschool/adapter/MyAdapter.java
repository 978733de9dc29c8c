/*
 * Extends the package's own BaseAdapter so that a tap on any item view reports the view and its
 * position to iRecyclerItemClickLister, when one is set.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public class MyAdapter extends BaseAdapter {

    public MyAdapter(List dataList, Context mContext) {
        super(dataList, mContext);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void createHolder(ViewHolder vh, final int position, Object o) {
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter run without a registered listener.
                if (iRecyclerItemClickLister != null) {
                    iRecyclerItemClickLister.onItemLister(v,position);
                }
            }
        });
    }
}
