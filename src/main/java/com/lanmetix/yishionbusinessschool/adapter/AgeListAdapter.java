/*
 * Feeds a list of strings to an AdapterView, one text row per entry, and recycles row views with
 * the view-holder pattern. getItem returns the string itself, and getItemId returns the position
 * itself.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.R;

import java.util.List;

/**
 * The name is written in full because this package has its own BaseAdapter, which an unqualified
 * name would resolve to.
 */
public class AgeListAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> oList;

    public AgeListAdapter(Context context, List<String> list) {
        this.context = context;
        this.oList = list;
    }


    @Override
    public int getCount() {
        return oList.size();
    }

    @Override
    public Object getItem(int position) {
        return oList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgeHolder holder = null;
        // A fresh row is inflated only when no recycled view is offered. Its TextView is looked up
        // once and kept in the tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new AgeHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.agelistitem_layout, parent, false);
            holder.textView= convertView.findViewById(R.id.age_list_text);
            convertView.setTag(holder);
        }else{
            holder= (AgeHolder) convertView.getTag();
        }
        holder.textView.setText(oList.get(position));

        return convertView;
    }

    private class AgeHolder {
        TextView textView;
    }
}
