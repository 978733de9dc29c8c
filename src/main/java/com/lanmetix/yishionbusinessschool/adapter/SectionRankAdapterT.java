/*
 * Shows a plain list of section ranking labels from one string list, inflating sectionrank_item2
 * rows whose holder finds its text and background views by id. Only the first row is highlighted
 * with a deep red background and white text.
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

import java.util.List;

public class SectionRankAdapterT extends RecyclerView.Adapter<SectionRankAdapterT.SectioHolder> {
    List<String> rowno;
    Context context;

    public SectionRankAdapterT(List<String> rowno, Context context) {
        this.rowno = rowno;
        this.context = context;
    }

    @Override
    public SectioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sectionrank_item2, parent, false);
        return new SectioHolder(view);
    }

    @Override
    public void onBindViewHolder(SectioHolder holder, int position) {
        holder.textView.setText(rowno.get(position));

        // Comparing the position's text with 0 is the same as position == 0, so exactly the first
        // row is colored.
        if (String.valueOf(position).equals("0")) {
            holder.line.setBackgroundColor(context.getResources().getColor(R.color.colorDeepRed));
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

    }

    @Override
    public int getItemCount() {
        // One row per label; the list is read by reference at bind time.
        return rowno.size();
    }

    class SectioHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout line;

        public SectioHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.sectionrank_texts);
            line = itemView.findViewById(R.id.section_lines);
        }
    }
}
