/*
 * Shows advertorial rows in a RecyclerView, each with an image loaded through Glide from a path
 * and a title, and passes row taps on to an OnRecyItemListener. The picture-path and title lists
 * are read in parallel by position. The path list alone sets the item count, so the title list
 * needs at least as many entries. The listener must be set through setOnItemListener before any
 * row is tapped.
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

public class AdvertorialAdapter extends RecyclerView.Adapter<AdvertorialAdapter.AdvertorialHolder> {
    private Context context;
    private List<String> picpath;
    private List<String> title;
    public OnRecyItemListener onItemListener;

    public AdvertorialAdapter(Context context, List<String> picpath, List<String> title,List<String> linkpath) {
        this.context=context;
        this.picpath=picpath;
        this.title=title;
    }

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public AdvertorialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.advertorial_recy_item,parent,false);
        return new AdvertorialHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvertorialHolder holder, final int position) {
        // Both lists are indexed by the same position. With three paths and two titles, binding
        // position 2 throws IndexOutOfBoundsException on the title lookup.
        Glide.with(context).load(picpath.get(position)).into(holder.imageView);
        holder.textView.setText(title.get(position));
        // A new click listener is set on every bind and replaces the one from the holder's earlier
        // position. A reused holder therefore reports the position it is currently bound to.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.itemListener(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return picpath.size();
    }

    public class AdvertorialHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.advertorial_image)
        ImageView imageView;
        @BindView(R.id.advertorial_text)
        TextView textView;
        @BindView(R.id.advertorial_linear)
        LinearLayout linearLayout;
        public AdvertorialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
