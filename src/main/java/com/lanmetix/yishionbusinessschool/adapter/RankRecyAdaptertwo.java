/*
 * Renders a like ranking in a RecyclerView from parallel string lists indexed by position, where
 * some rows are section labels rather than users. onBindViewHolder styles label rows, hides the
 * row matching the given user name, loads avatars with Glide and wires two taps: the row goes to
 * the item listener and the like icon goes to MinePresenter.rankDianZan. A like tap also updates
 * the likenum and zanstaus lists in place, so later binds of that row show the new count and
 * status.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter;

import java.util.List;

public class RankRecyAdaptertwo extends RecyclerView.Adapter<RankRecyAdaptertwo.ViewHolder> {

    public OnRecyItemListener onItemListener;

    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Compared with each row's user name; past the first row a match hides that row.
     */
    private String userName;

    private MinePresenter minePresenter;
    private Context context;
    private List<String> rowno;
    private List<String> usrername;
    private List<String> picpath;
    private List<String> likenum;
    private List<String> zanstaus;
    private List<String> no;
    private List<String> exep;

    /**
     * Parameters map to differently named fields: oList becomes rowno and username becomes
     * usrername. minePresenter receives the like taps.
     */
    public RankRecyAdaptertwo(Context context, List<String> oList, List<String> username, List<String> picpath, List<String> likenum, List<String> zanstaus, MinePresenter minePresenter, List<String> no, List<String> exep, String userName) {
        this.context = context;
        rowno = oList;
        usrername = username;
        this.picpath = picpath;
        this.likenum = likenum;
        this.zanstaus = zanstaus;
        this.minePresenter = minePresenter;
        this.no = no;
        this.exep = exep;
        this.userName = userName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.ranking_recycle_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are kept out of the recycle pool because the branches below only hide, disable
        // or resize views and never restore them, so a reused holder would carry one row's styling
        // into another.
        holder.setIsRecyclable(false);

        // A row whose rowno value is one of three fixed label strings is a section header: with a
        // non-empty no list it stays as a plain label of text size 15 with likes, avatar and icon
        // hidden and the row disabled; with an empty no list the row and its divider are hidden.
        if (rowno.get(position).equals("我的关注") || rowno.get(position).equals("全国") || rowno.get(position).equals("办事处")) {
            if (no.size()>0){
                holder.likenum.setVisibility(View.GONE);
                holder.roimage.setVisibility(View.INVISIBLE);
                holder.zan.setVisibility(View.GONE);
                holder.relativeLayout.setEnabled(false);
                holder.rowno.setTextSize(15);
            }else{
                holder.relativeLayout.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
            }
        }

        // The first row keeps its layout but shows no rank number.
        if (position==0){
            holder.rowno.setVisibility(View.INVISIBLE);
        }

        if (position>0){
            if (usrername.get(position).equals(userName)){
                holder.relativeLayout.setVisibility(View.GONE);
            }
        }

            holder.rowno.setText(rowno.get(position));
            // The view named likenum shows the exep entry, while zan_number below shows the
            // likenum entry.
            holder.likenum.setText(exep.get(position));
            holder.rank_username.setText(usrername.get(position));

            // An empty picture path loads the user_one placeholder; a null entry would throw here.
            if (!picpath.get(position).isEmpty()) {
                Glide.with(context).
                        load(picpath.get(position)).into(holder.roimage);
            } else {
                Glide.with(context).
                        load(R.mipmap.user_one).into(holder.roimage);
            }

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the name TextView, not the tapped row, together with
                    // the bound position.
                    onItemListener.itemListener(holder.rank_username, position);
                }
            });
            // Only the two status strings set an icon; any other value leaves the layout's default
            // image and makes the icon tap do nothing.
            if (zanstaus.get(position).equals("已点赞")) {
                holder.zan.setImageResource(R.drawable.yeszan);
            } else if (zanstaus.get(position).equals("没点赞")) {
                holder.zan.setImageResource(R.drawable.nozan);
            }
            holder.zan_number.setText(likenum.get(position));
            holder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (zanstaus.get(position).equals("没点赞")) {
                        minePresenter.rankDianZan(context, usrername.get(position));
                        // The count must parse as an integer: "7" shows "8", and the lists keep
                        // "8" and the liked status for later taps and binds.
                        int likes = Integer.parseInt(likenum.get(position)) + 1;
                        holder.zan_number.setText(likes + "");
                        holder.zan.setImageResource(R.drawable.yeszan);
                        likenum.set(position, likes + "");
                        zanstaus.set(position, "已点赞");
                    } else if (zanstaus.get(position).equals("已点赞")) {
                        minePresenter.rankDianZan(context, usrername.get(position));
                        holder.zan_number.setText(likenum.get(position));
                    }
                }

            });
    }

    @Override
    public int getItemCount() {
        // Every other list is read at the same positions, so each must be at least as long as
        // rowno.
        return rowno.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowno)
        TextView rowno;
        @BindView(R.id.rank_username)
        TextView rank_username;
        @BindView(R.id.likenum)
        TextView likenum;
        @BindView(R.id.rank_zan_number)
        TextView zan_number;
        @BindView(R.id.rank_zan)
        ImageView zan;
        @BindView(R.id.picpath)
        RoundedImageView roimage;
        @BindView(R.id.ranking_all)
        RelativeLayout relativeLayout;
        @BindView(R.id.rank_line)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
