/*
 * Shows sections still to be passed as RecyclerView rows, each with a thumbnail and a section name
 * taken from NeedPassSectionBean items. Tapping a row starts the CourseInfo activity through the
 * adapter's context, passing the section name as an intent extra. The row count follows the size
 * of the bean list.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.activity.CourseInfo;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.bean.NeedPassSectionBean;

import java.util.List;

public class NeedPassSectionAdapter extends RecyclerView.Adapter<NeedPassSectionAdapter.NeedPassHolder> {
    Context context;
    /**
     * Kept as passed in, not copied, so the row count follows this list's current size.
     */
    List<NeedPassSectionBean> oList;
    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public NeedPassSectionAdapter(List<NeedPassSectionBean> oList, Context context) {
        this.oList = oList;
        this.context = context;
    }

    @Override
    public NeedPassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.occrecy_item_layout, parent, false);
        return new NeedPassHolder(view);
    }

    @Override
    public void onBindViewHolder(final NeedPassHolder holder,@SuppressLint("RecyclerView") final int position) {
        // Glide loads the picture asynchronously, resized to 180 by 180 pixels.
        Glide.with(context).load(oList.get(position).getPicPath()).override(180, 180).into(holder.recyitemImage);
        holder.recyitemText.setText(oList.get(position).getSectionName());
        holder.needpassLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CourseInfo.class);
                // The section name travels under the key "oList2", and any reader of the intent
                // must use that same key.
                intent.putExtra("oList2",oList.get(position).getSectionName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return oList.size();
    }

    class NeedPassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyitem_image)
        ImageView recyitemImage;
        @BindView(R.id.recyitem_text)
        TextView recyitemText;
        @BindView(R.id.needpass_line)
        LinearLayout needpassLine;

        public NeedPassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
