/*
 * Flattens a map from course name to that course's sections into a single list, putting a header
 * bean built from the name before each course's sections. getItemViewType reads isGroup on each
 * bean to choose between two layouts. onBindViewHolder fills the header text, or a section's
 * picture and name. A tap on a section starts CourseInfo with the section name. setList appends to
 * the list, so call clear first to replace it.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.activity.CourseInfo;
import com.lanmetix.yishionbusinessschool.bean.CourseBean.CourseListBean.SectionListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程分组列表：每门课程一个标题行，其下是各章节；点击章节打开CourseInfo
 */
public class GroupRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int GROUP_ITEM_TYPE = 1;
    public static final int CHILD_ITEM_TYPE = 2;
    private Context mContext;
    /**
     * Headers and sections share this one list, and adapter positions index it directly.
     */
    private List<SectionListBean> mList = new ArrayList<>();

    public GroupRecyAdapter(Context context) {
        mContext = context;
    }

    /**
     * 按课程顺序追加：课程名为标题行，后接其章节；null不处理
     */
    public void setList(LinkedHashMap<String, ArrayList<SectionListBean>> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, ArrayList<SectionListBean>> entry : map.entrySet()) {
            // Courses with a null or empty list are skipped, so a header never stands alone. For
            // example {"A":[s1,s2], "B":[], "C":[s3]} gives A-header, s1, s2, C-header, s3, which
            // is five items.
            if (entry.getValue() != null && entry.getValue().size() > 0) {
                mList.add(new SectionListBean(entry.getKey(), true));
                mList.addAll(entry.getValue());
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).isGroup() ? GROUP_ITEM_TYPE : CHILD_ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout, so a recycled holder always has the views its bind
        // branch looks up.
        int layout = viewType == GROUP_ITEM_TYPE ? R.layout.note_group_layout : R.layout.occrecy_item_layout;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SectionListBean bean = mList.get(position);
        if (bean.isGroup()) {
            ((TextView) holder.itemView.findViewById(R.id.note_header)).setText(bean.getSectionName());
            // Header holders are created only for the header type, so they never carry a click
            // listener.
            return;
        }
        // The picture is loaded at 180 by 180 pixels whatever the size of the view.
        Glide.with(mContext).load(bean.getPicPath()).override(180, 180).into((ImageView) holder.itemView.findViewById(R.id.recyitem_image));
        ((TextView) holder.itemView.findViewById(R.id.recyitem_text)).setText(bean.getSectionName());
        // The listener is set on every bind, replacing the old one, so a recycled row opens the
        // section it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CourseInfo按"oList2"读取章节名
                Intent intent = new Intent(mContext, CourseInfo.class);
                intent.putExtra("oList2", bean.getSectionName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
