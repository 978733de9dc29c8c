/*
 * Lists the user's notes in a RecyclerView, each row showing a date and a section name read from
 * two lists at the same position, with edit and delete buttons. Both buttons report to the one
 * OnRecyItemListener and pass the button view itself, so the listener tells edit from delete by
 * the view it receives. The name list sets the item count, so the date list needs at least as many
 * entries.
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

public class MyNotesAdapter extends RecyclerView.Adapter<MyNotesAdapter.ViewHolder> {
    private Context context;
    private List<String> date;
    private List<String> name;
    /**
     * These fields are overwritten on each bind, so they hold only the most recently bound holder
     * and position, not those of any particular row.
     */
    private ViewHolder holder;
    private LinearLayout liner;
    private int position;
    public OnRecyItemListener onItemListener;
    public MyNotesAdapter(Context context, List<String> date, List<String> name,LinearLayout linear) {
        this.context=context;
        this.date=date;
        this.name=name;
        this.liner=linear;
    }

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.mynote_recycl_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        this.position=position;
        this.holder=holder;
        holder.noteData.setText(date.get(position).toString());
        holder.noteSectionname.setText(name.get(position).toString());
        holder.noteDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener, holder and position are the method parameters, which shadow
                // the fields, so each button reports its own row's position.
                onItemListener.itemListener(holder.noteDelete,position);
            }
        });
        holder.noteEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.itemListener(holder.noteEditor,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return name.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.note_data)
        TextView noteData;
        @BindView(R.id.note_sectionname)
        TextView noteSectionname;
        @BindView(R.id.note_editor)
        TextView noteEditor;
        @BindView(R.id.note_delete)
        TextView noteDelete;
        @BindView(R.id.note_zan)
        TextView noteZan;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
