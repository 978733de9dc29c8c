/*
 * Lists the replies of one comment in a RecyclerView: each row shows the content of one
 * PinlunBean.ReplyListBean beside a single name given to the constructor.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.bean.PinlunBean;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyHolder> {
    Context context;
    List<PinlunBean.ReplyListBean> listBeans;
    /**
     * One name shared by every row, not taken from the reply beans.
     */
    String name;

    public ReplyAdapter(List<PinlunBean.ReplyListBean> listBeans, String name, Context context) {
        this.context = context;
        this.listBeans = listBeans;
        this.name = name;
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.replyadapter_layout, parent, false);
        return new ReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyHolder holder, int position) {
        holder.replyContent.setText(listBeans.get(position).getReplyContent());
        // The colon is appended to the shared name, so each row reads as the name followed by its
        // reply content in the next view.
        holder.replyUser.setText(name + ":");

    }

    @Override
    public int getItemCount() {
        // One row per bean; the list is held by reference from the caller.
        return listBeans.size();
    }

    class ReplyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reply_user)
        TextView replyUser;
        @BindView(R.id.reply_content)
        TextView replyContent;

        public ReplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
