/*
 * Shows a section ranking grid from a list of row labels and a parallel list of picture paths.
 * Each row shows its label; positions 1 to 10 also get a 40 by 40 center-cropped avatar from
 * Glide, while rows after 10 hide the image and center the text. Row 0 and some later positions
 * get a deep red background with white text.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanmetix.yishionbusinessschool.R;

import java.util.List;

public class SectionRankAdapter extends RecyclerView.Adapter<SectionRankAdapter.MHolder> {

    Context context;
    List<String> rowNo;
    List<String> picpath;

    public SectionRankAdapter(List<String> rowNo, Context context, List<String> picpath) {
        this.rowNo = rowNo;
        this.context = context;
        this.picpath = picpath;
    }

    @Override
    public SectionRankAdapter.MHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sectionrank_item, parent, false);
        return new MHolder(view);
    }

    @Override
    public void onViewRecycled(MHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(MHolder holder, final int position) {
        // Holders are not recycled because the hidden image, centered gravity and highlight colors
        // set below are never reset for rows that do not need them.
        holder.setIsRecyclable(false);
        holder.textView.setText(rowNo.get(position));

        // Position 0 takes neither branch, so no avatar is loaded and its image keeps whatever the
        // layout shows.
        if (position > 10) {
            holder.image.setVisibility(View.GONE);
            holder.textView.setGravity(Gravity.CENTER);
        } else if (position != 0) {
            // An empty path loads the user_one placeholder; skipMemoryCache makes Glide bypass its
            // memory cache for these avatars.
            if (picpath.get(position).isEmpty()) {
                Glide.with(context).load(R.mipmap.user_one)
                        .centerCrop()
                        .skipMemoryCache(true)
                        .override(40, 40)
                        .into(holder.image);
            } else {
                Glide.with(context).load(picpath.get(position))
                        .centerCrop()
                        .skipMemoryCache(true)
                        .override(40, 40)
                        .into(holder.image);
            }
        }

        // The test is on the decimal text of the position: 0 matches exactly, and 11, 22, 33 and
        // 44 match, as does any position whose digits contain one of those pairs, such as 110 or
        // 122.
        if (String.valueOf(position).equals("0") || String.valueOf(position).contains("11") || String.valueOf(position).contains("22") || String.valueOf(position).contains("33") || String.valueOf(position).contains("44")) {
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.colorDeepRed));
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        return rowNo.size();
    }

    class MHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RoundedImageView image;
        LinearLayout line;

        public MHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.sectionrank_text);
            image = itemView.findViewById(R.id.sectionrank_image);
            line = itemView.findViewById(R.id.sectionrank_line);
        }
    }
}
