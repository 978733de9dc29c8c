/*
 * Shows a play ranking in a RecyclerView from three parallel string lists, reading the same
 * position from each to fill a row's number, name and play count. Rows are inflated from
 * playrank_recy and bound through ButterKnife in PlayRankHolder. A tap on a row's line layout is
 * forwarded, with the bound position, to the listener given to setOnItemListener.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;

import java.util.List;

public class PlayRankAdapter extends RecyclerView.Adapter<PlayRankAdapter.PlayRankHolder> {

    private Context context;

    /**
     * Parallel to name and playnum: entry i of each list belongs to row i.
     */
    private List<String> id;
    private List<String> name;
    private List<String> playnum;

    public PlayRankAdapter(List<String> id, List<String> name, List<String> playnum, Context context) {
        this.id = id;
        this.name = name;
        this.playnum = playnum;
        this.context = context;
    }

    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public PlayRankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.playrank_recy, parent, false);
        return new PlayRankHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlayRankHolder holder, final int position) {

        holder.playrankRow.setText(id.get(position));
        holder.playrankName.setText(name.get(position));
        holder.playrankNum.setText(playnum.get(position));

        holder.playrankLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener check happens here, so setOnItemListener must have been called
                // before a row is tapped.
                onItemListener.itemListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return name.size();
    }

    class PlayRankHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playrank_row)
        TextView playrankRow;
        @BindView(R.id.playrank_name)
        TextView playrankName;
        @BindView(R.id.playrank_num)
        TextView playrankNum;
        @BindView(R.id.playrank_line)
        LinearLayout playrankLine;

        public PlayRankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
