/*
 * Lists published tasks as RecyclerView rows, each showing a title and a date taken from parallel
 * lists at the same index, with the row count taken from title. Tapping a row's card passes the
 * card view and the position to the listener given to setOnItemListener.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;

import java.util.List;

public class MyTaskPublishAdapter extends RecyclerView.Adapter<MyTaskPublishAdapter.MyTaskViewHolder>{
    private Context context;
    private List<String> title;
    private List<String> gradle;
    private List<String> date;
    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * The lists are kept as passed in. date must be at least as long as title, because
     * getItemCount uses title alone.
     */
    public MyTaskPublishAdapter(Context context, List<String> title, List<String> gradle,List<String> date){
        this.context=context;
        this.title=title;
        this.gradle=gradle;
        this.date=date;
    }
    @Override
    public MyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mytaskpublish_recy, parent, false);
        return new MyTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTaskViewHolder holder, final int position) {
        holder.title.setText(title.get(position));
        holder.date.setText(date.get(position));
        // The click listener is replaced on every bind, so a recycled card reports its current
        // position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.itemListener(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    /**
     * Finds the title, the date and the clickable card in mytaskpublish_recy.
     */
    public class MyTaskViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView gradle;
        private TextView date;
        private LinearLayout cardView;
        public MyTaskViewHolder(View itemView) {
            super(itemView);

            title=itemView.findViewById(R.id.taskpublish_title);
            date=itemView.findViewById(R.id.taskpublish_data);
            cardView=itemView.findViewById(R.id.cardView);

        }
    }
}
