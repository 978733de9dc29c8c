/*
 * Lists the user's points items as RecyclerView rows built from PoinsBean objects: each row shows
 * an image loaded by Glide from the bean's picture path, the article name and its article number
 * inside a fixed label. Tapping a row opens the CourseName activity with that bean's article id.
 * The holder finds its views by id rather than through ButterKnife.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.activity.CourseName;
import com.lanmetix.yishionbusinessschool.bean.PoinsBean;

import java.util.List;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointViewHolder> {
    private List<PoinsBean> oList;
    private Context context;

    public PointsAdapter(List<PoinsBean> oList, Context context) {
        this.oList = oList;
        this.context = context;
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.points_adapter_layout, parent, false);
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, final int position) {
        Glide.with(context).load(oList.get(position).getPicPath()).into(holder.picpath);
        holder.title.setText(oList.get(position).getArticleName());
        holder.num.setText("第[" + oList.get(position).getArticleNum() + "]集");
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the article id under collectid and a fixed label under
                // content; context must be able to start an activity, since a non-Activity context
                // would need a new-task flag.
                Intent intent = new Intent(context, CourseName.class);
                intent.putExtra("collectid", oList.get(position).getArticleId());
                intent.putExtra("content","我兑换的课程");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; the list is held by reference, so changes to it show
        // only after the adapter is notified.
        return oList.size();
    }


    public class PointViewHolder extends RecyclerView.ViewHolder {
        private ImageView picpath;
        private TextView title, num;
        private LinearLayout line;

        public PointViewHolder(View itemView) {
            super(itemView);
            picpath = itemView.findViewById(R.id.points_image);
            title = itemView.findViewById(R.id.points_title);
            num = itemView.findViewById(R.id.points_num);
            line = itemView.findViewById(R.id.points_liner);
        }
    }
}
