/*
 * Shows one section's notes as a flat RecyclerView list in which a header row for each non-empty
 * group comes before that group's note rows. setLists flattens an ordered map from group key to
 * notes into mList, and getItemViewType tells the two row kinds apart by the bean's group flag.
 * Each note row has edit and delete dialogs. These call SectionPresenter to update or delete the
 * note by its ID, then ask HomeOccPresenter to fetch the notes for sectionname again.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean;
import com.lanmetix.yishionbusinessschool.presenter.HomeOccPresenter;
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyNotesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Flattened rows, in which each header bean (group flag true) is followed by its notes. The
     * list starts empty and grows only through setLists.
     */
    private List<MyNotesDeailBean.ArticleNotesListBean> mList = new ArrayList<>();
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static  final  int GROUP_ITEM_TYPE = 1;
    public static  final  int CHILD_ITEM_TYPE = 2;
    private SectionPresenter section;
    private HomeOccPresenter homeOccPresenter;
    private String sectionname;
    public MyNotesDetailAdapter(Context context,SectionPresenter section,HomeOccPresenter homeOccPresenter,String sectionname){
        mContext = context;
        inflater=LayoutInflater.from(context);
        this.section=section;
        this.homeOccPresenter=homeOccPresenter;
        this.sectionname=sectionname;
    }
    /**
     * Appends rather than replaces, so a second call keeps the earlier rows. LinkedHashMap
     * iterates in insertion order, so groups appear in the order they were added. For example,
     * {"A": [n1, n2], "B": []} gives header A, n1, n2, and nothing at all for B.
     */
    public void setLists(LinkedHashMap<String,ArrayList<MyNotesDeailBean.ArticleNotesListBean>> lists) {

        for(String key : lists.keySet()){
            if(lists.get(key).size()>0) {
                mList.add(new MyNotesDeailBean.ArticleNotesListBean(key, true));
            }
                mList.addAll(lists.get(key));
            }
        // Uses a full refresh because any number of rows may have been appended.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).isGroup() ? GROUP_ITEM_TYPE : CHILD_ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Any type other than GROUP_ITEM_TYPE gets the note row layout.
        if (viewType == GROUP_ITEM_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_group_layout, parent, false);
            holder = new GroupViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mynote_recycl_layout, parent, false);
            holder = new ChildViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyNotesDeailBean.ArticleNotesListBean bean = mList.get(position);
        // holder.getItemViewType() returns the type the holder was created with, so the casts
        // below match the holder classes built in onCreateViewHolder.
        if (holder.getItemViewType() == GROUP_ITEM_TYPE) {
            GroupViewHolder groupHolder = (GroupViewHolder)holder;
            groupHolder.textView.setText(bean.getNotesContent());
            groupHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            ChildViewHolder childHolder = (ChildViewHolder)holder;
            childHolder.content.setText(bean.getNotesContent());
            childHolder.noteData.setText(bean.getCreateDate());
            // INVISIBLE rather than GONE hides the like control but keeps its space in the row.
            childHolder.note_zan.setVisibility(View.INVISIBLE);
            childHolder.editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's edit box starts out holding the current note text.
                    final EditText editText=new EditText(mContext);
                    editText.setText(bean.getNotesContent());
                    AlertDialog.Builder inputDialog =
                            new AlertDialog.Builder(mContext);
                    inputDialog.setTitle("请输入").setView(editText);
                    inputDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the edited text for this note's ID, then immediately
                                    // requests the section's notes again. mList itself is not
                                    // changed here.
                                    section.updateNote(mContext,bean.getNotesId(),editText.getText().toString());
                                    homeOccPresenter.getMyNotesDetail(mContext,sectionname);
                                }
                            }).setNegativeButton("取消",null).show();

                }
            });
            childHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                    builder.setMessage("确定删除该笔记？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Deletes by note ID, then removes the row locally and animates the
                            // removal before requesting the section's notes again.
                            section.DeleteNote(mContext,bean.getNotesId());
                            //移除当前列表
                            mList.remove(position);
                            notifyItemRemoved(position );
                            //刷新数据
                            homeOccPresenter.getMyNotesDetail(mContext,sectionname);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            });
           }

    }

    @Override
    public int getItemCount() {
        // Counts header rows and note rows together.
        return mList == null ? 0 : mList.size();
    }
    /**
     * Holder for a header row, inflated from note_group_layout.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder{

        TextView textView;
        LinearLayout cardView;
        public GroupViewHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.note_header);
            cardView=itemView.findViewById(R.id.note_card_view);

        }
    }
    /**
     * Holder for a note row. It finds the note text, date, edit, delete and like views in
     * mynote_recycl_layout.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        private TextView content;
        private TextView delete;
        private TextView editor;
        private TextView noteData;
        private TextView note_zan;

        public ChildViewHolder(View itemView) {
            super(itemView);
            content=itemView.findViewById(R.id.note_sectionname);
            editor=itemView.findViewById(R.id.note_editor);
            delete=itemView.findViewById(R.id.note_delete);
            noteData=itemView.findViewById(R.id.note_data);
            note_zan=itemView.findViewById(R.id.note_zan);
        }
    }
}
