/*
 * Lists the episodes of a course in a RecyclerView. Each row shows an episode number in brackets
 * and its content text, optionally followed by a red pass mark rendered from HTML. The content,
 * row and pass lists are read by the same position, and content alone sets the item count. Taps go
 * to the OnRecyItemListener given through setOnItemListener, except on rows whose content holds
 * the no-video marker.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class CourseInfoAdapter extends RecyclerView.Adapter<CourseInfoAdapter.MyViewHolder> {

    private Context context;
    private List<String> content;
    private List<String> row;
    /**
     * May be null, and then no pass mark is ever shown. Otherwise it needs an entry for every
     * content position.
     */
    private List<String> isPass;
    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public CourseInfoAdapter(Context context, List<String> content, List<String> row,List<String> ispass) {
        this.context = context;
        this.content = content;
        this.row = row;
        this.isPass=ispass;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.courseinfo_recycl_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The row value sits between fixed prefix and suffix text inside brackets, so row value
        // "3" gives "[第3集]".
        holder.collectrow.setText("[第" + row.get(position) + "集]");
        // Rows whose content contains the marker text have their listener cleared, so only the
        // other rows report clicks, also when a holder is reused.
        if (!content.get(position).contains("此处无视频")) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.itemListener(v,position);
                }
            });
        } else holder.linearLayout.setOnClickListener(null);
        // When isPass is null (search results), the content shows without a pass mark.
        if (isPass != null) {
            // Only the exact failed-marker text shows the content alone. Any other value gets the
            // pass mark appended.
            if (isPass.get(position).equals("没通过")) {
                holder.collect_content.setText(content.get(position));
            } else {
                // The font tag colors only the appended mark. Html.fromHtml turns the whole string
                // into styled text for setText.
                String ispass=content.get(position)+"<font color='#B61E2D' style='bold'>"+"[已通过]"+"</font>";
                holder.collect_content.setText(Html.fromHtml(ispass));
            }
        } else holder.collect_content.setText(content.get(position));
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collect_row)
        TextView collectrow;
        @BindView(R.id.collect_content)
        TextView collect_content;
        @BindView(R.id.collect_linear)
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
