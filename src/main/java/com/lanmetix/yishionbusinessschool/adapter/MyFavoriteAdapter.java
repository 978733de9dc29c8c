/*
 * Shows the user's favorite articles in a RecyclerView. Each row combines a section name, a
 * Glide-loaded image, an episode label with the article name, and a date, all drawn from five
 * parallel lists at the same position. The name list sets the item count, so the other four lists
 * need at least as many entries. A tap on a row goes to the OnRecyItemListener set through
 * setOnItemListener.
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

public class MyFavoriteAdapter extends RecyclerView.Adapter<MyFavoriteAdapter.MyFavoriteHolder> {
    private List<String> name, articRow, date, articleName;
    private List<String> picpath;
    private Context context;
    public OnRecyItemListener onItemListener;

    public MyFavoriteAdapter(List<String> name, List<String> picpath, List<String> articleName, List<String> date, List<String> articRow, Context context) {
        this.name = name;
        this.picpath = picpath;
        this.articleName = articleName;
        this.date = date;
        this.articRow = articRow;
        this.context = context;
    }

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public MyFavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.myfavoriteadapter_layout,parent,false);
        return new MyFavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(MyFavoriteHolder holder, final int position) {
        if(name.size()>0){
            holder.sectionname.setText(name.get(position));
            Glide.with(context).load(picpath.get(position)).into(holder.storeImage);
            // The episode value is placed in brackets inside fixed text and followed directly by
            // the article name, with no separator. Episode "2" and article "Intro" give
            // "第[2]集Intro".
            holder.artilename.setText("第["+articRow.get(position)+"]集"+articleName.get(position));
            holder.createdate.setText(date.get(position));
            // The listener is replaced on every bind, so a reused holder reports the position it
            // was last bound to.
            holder.myfavoriteLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.itemListener(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return name.size();
    }

    public class MyFavoriteHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.store_image)
        ImageView storeImage;
        @BindView(R.id.sectionname)
        TextView sectionname;
        @BindView(R.id.artilename)
        TextView artilename;
        @BindView(R.id.createdate)
        TextView createdate;
        @BindView(R.id.myfavorite_linear)
        LinearLayout myfavoriteLinear;
        public MyFavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
