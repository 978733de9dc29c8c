/*
 * Lists answers to a task as RecyclerView rows, built from parallel string lists indexed by
 * position, with the row count taken from replyContent. isFlag sets the mode. When it is "1", the
 * adopt button is hidden and rows whose flag is "1" are shown as the best answer with vote counts.
 * For any other value, the adopt button is shown on every row. Taps on adopt, like and dislike all
 * go to the same listener with the tapped view and the position, so the listener must tell them
 * apart by the view.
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

public class MyTaskAnswerAdapter extends RecyclerView.Adapter<MyTaskAnswerAdapter.MyTaskAnswerHolder> {
    /**
     * Parallel lists, in which entry i of each belongs to answer i. flag is read only when isFlag
     * is "1", and likenum and nolikenum only for rows whose flag is also "1".
     */
    private List<String> replyContent;
    private List<String> replyUser;
    private List<String> likenum;
    private List<String> nolikenum;
    private List<String> flag;


    private String isFlag;
    private Context context;
    private MyTaskAnswerHolder holder;
    private int position;
    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public MyTaskAnswerAdapter(Context context, List<String> replyContent, List<String> replyUser,List<String> likenum,List<String> nolikenum,List<String> flag,String isFlag) {
        this.context = context;
        this.replyContent = replyContent;
        this.replyUser = replyUser;
        this.likenum=likenum;
        this.nolikenum=nolikenum;
        this.flag=flag;
        this.isFlag=isFlag;
    }

    @Override
    public MyTaskAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mytaskanswer_adapter, parent, false);
        return new MyTaskAnswerHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTaskAnswerHolder holder, final int position) {
        this.holder = holder;
        this.position = position;

        holder.answer_content.setText(replyContent.get(position));
        // Wraps the user name in a fixed sentence saying who recommended the answer.
        holder.answer_user.setText("本答案由" + replyUser.get(position)+"推荐");

            // All three listeners are set again on every bind, so a recycled holder reports its
            // current position.
            holder.adopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.itemListener(v, position);
                }
            });
            //投票确定赞
            holder.likenum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.itemListener(v, position);
                }
            });
            //投票确定踩
            holder.nolikenum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.itemListener(v, position);
                }
            });
            // In mode "1", a flag of "1" gives a red best-answer label and visible vote counts.
            // Any other flag gets the plain label and hides the vote row.
            if(isFlag.equals("1")){
                holder.adopt.setVisibility(View.GONE);
                if (flag.get(position).equals("1")) {
                    holder.otheranswer.setText("最佳答案");
                    holder.otheranswer.setTextColor(context.getResources().getColor(R.color.colorDeepRed));
                    holder.votell.setVisibility(View.VISIBLE);
                    //投票赞
                    holder.likenum.setText(likenum.get(position));
                    //投票踩
                    holder.nolikenum.setText(nolikenum.get(position));
                } else {
                    holder.otheranswer.setText("其他答案");
                    // Copies the content text's colors, which undoes the red that a recycled
                    // holder may still carry from a best-answer row.
                    holder.otheranswer.setTextColor(holder.answer_content.getTextColors());
                    holder.votell.setVisibility(View.GONE);
                }
            }else{
                    // Outside mode "1", only the adopt button and the label are set. The label
                    // color and votell visibility stay as the layout or an earlier bind of this
                    // holder left them.
                    holder.adopt.setVisibility(View.VISIBLE);
                    holder.otheranswer.setText("其他答案");
            }

    }

    @Override
    public int getItemCount() {
        return replyContent.size();
    }

    /**
     * Holds the row views. Its likenum and nolikenum are text views, not the adapter's lists that
     * share those names.
     */
    public class MyTaskAnswerHolder extends RecyclerView.ViewHolder {
        private TextView answer_content;
        private TextView answer_user;
        private TextView adopt;
        private TextView otheranswer;
        private TextView likenum;
        private TextView nolikenum;
        private LinearLayout votell;

        public MyTaskAnswerHolder(View itemView) {
            super(itemView);
            answer_content = itemView.findViewById(R.id.answer_content);
            answer_user = itemView.findViewById(R.id.answer_user);
            adopt = itemView.findViewById(R.id.adopt_btn);
            otheranswer = itemView.findViewById(R.id.otheranswer);
            likenum=itemView.findViewById(R.id.likenum_text);
            nolikenum=itemView.findViewById(R.id.nolikenum_text);
            votell=itemView.findViewById(R.id.vote_ll);
        }
    }
}
