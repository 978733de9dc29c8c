/*
 * Shows notes as RecyclerView rows, each with a section name, an update time and a thumbnail. The
 * data comes from three parallel string lists that share one index, and the row count comes from
 * the name list alone, so picpath and date must be at least as long as name. Tapping a row's
 * layout passes that layout and the row position to the listener given to setOnItemListener.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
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
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;

import java.util.List;

public class MyNotesAdapterT extends RecyclerView.Adapter<MyNotesAdapterT.ViewHolder> {
    /**
     * Parallel lists, where index i of name, picpath and date describes the same note. They are
     * kept as passed in, not copied.
     */
    private List<String> name;
    private List<String> picpath;
    private List<String> date;
    private Context context;

    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public MyNotesAdapterT(Context context, List<String> name, List<String> picpath,List<String> date) {
        this.name = name;
        this.picpath = picpath;
        this.date=date;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notes_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(name.size()!=0) {
            holder.noteSectionname.setText(name.get(position));
            // Shows the raw date string after a fixed label.
            holder.noteUpdatetime.setText("更新于：" + date.get(position));
            // Glide loads the image at picpath[position] asynchronously, resized to 120 by 120
            // pixels, into the row's thumbnail.
            Glide.with(context).load(picpath.get(position)).override(120, 120).into(holder.noteImage);
            holder.noteLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the clicked layout and the position captured when this row was
                    // bound.
                    onItemListener.itemListener(holder.noteLinear,position);

                }
            });
        }else {
            holder.noteSectionname.setText("暂时没有笔记");

        }
    }

    @Override
    public int getItemCount() {
        return name.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.note_image)
        ImageView noteImage;
        @BindView(R.id.note_sectionname)
        TextView noteSectionname;
        @BindView(R.id.note_updatetime)
        TextView noteUpdatetime;
        @BindView(R.id.note_linear)
        LinearLayout noteLinear;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The fields are package-visible so the
            // binding class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
