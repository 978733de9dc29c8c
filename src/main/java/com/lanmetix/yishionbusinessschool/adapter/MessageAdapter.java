/*
 * Shows comment messages as RecyclerView rows, taking the user name, text and date from each
 * PinlunBean. When a message has replies, a nested RecyclerView with a ReplyAdapter is shown under
 * it. The name given to the constructor is not used in these rows but is passed on to every
 * ReplyAdapter. Taps on the row image go to the OnRecyItemListener set through setOnItemListener.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.bean.PinlunBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    List<PinlunBean> mallList;
    String name;
    Context context;
    public OnRecyItemListener onItemListener;

    public MessageAdapter(List<PinlunBean> list, String name, Context context) {
        mallList = list;
        this.context = context;
        this.name = name;
    }

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mesadapter_layout, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, final int position) {
        holder.mes_user.setText(mallList.get(position).getUserName());
        holder.mes_content.setText(mallList.get(position).getMessageContent());
        holder.mes_date.setText(mallList.get(position).getCreateDate());
        // getReplyList must return a non-null list, since its size is read directly. Visibility is
        // set in both branches because holders are reused: a holder that showed replies for one
        // message must hide them for the next.
        if (mallList.get(position).getReplyList().size() > 0) {
            holder.replyrecy.setVisibility(View.VISIBLE);
            // Each bind that has replies creates a new layout manager and a new ReplyAdapter for
            // the nested list, so the inner rows always show the current message's replies.
            holder.replyrecy.setLayoutManager(new LinearLayoutManager(context));
            holder.replyrecy.setAdapter(new ReplyAdapter(mallList.get(position).getReplyList(), name, context));
        } else {
            holder.replyrecy.setVisibility(View.GONE);
        }

        holder.mes_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.itemListener(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mallList.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        private TextView mes_user, mes_content, mes_date;
        private ImageView mes_image;
        private RecyclerView replyrecy;

        public MessageHolder(View itemView) {
            super(itemView);
            mes_user = itemView.findViewById(R.id.mes_user);
            mes_content = itemView.findViewById(R.id.mes_content);
            mes_image = itemView.findViewById(R.id.mes_imge);
            mes_date = itemView.findViewById(R.id.mes_date);
            replyrecy = itemView.findViewById(R.id.reply_recy);
        }
    }
}
