/*
 * Shows one image per address in oList. Each image is an ImageView created in code rather than
 * inflated: it fills its cell's width, is 80dp high and scales the picture to fit without
 * cropping. A null list shows nothing.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanmetix.yishionbusinessschool.util.PixelUtils;

import java.util.List;

/**
 * 岗位图片网格，每个地址显示一张图
 */
public class MyStduyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> oList;

    public MyStduyAdapter(Context context, List<String> oList) {
        this.context = context;
        this.oList = oList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // RecyclerView.LayoutParams are used because the view is attached straight to the
        // RecyclerView; MATCH_PARENT fills the width of one grid column.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(parent.getContext(), 80)));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide cancels an earlier load still pending on the same ImageView, so a recycled holder
        // does not show a stale picture.
        Glide.with(context).load(oList.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return oList == null ? 0 : oList.size();
    }
}
