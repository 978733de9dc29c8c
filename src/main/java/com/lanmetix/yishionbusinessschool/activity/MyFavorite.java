/*
 * Lists entries through MinePresenter, which receives this activity as its MineView. onCreate
 * binds the views, creates the presenter, then init sets the header and calls getMyStore.
 * setTextViews stores a list of ids, and setoList builds a MyFavoriteAdapter from five parallel
 * lists. Tapping an item opens CourseName with the id and the third list's entry at that position.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.MyFavoriteAdapter;
import com.lanmetix.yishionbusinessschool.api.MineView;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter;

import java.util.List;

public class MyFavorite extends BaseActivity implements MineView {
    @BindView(R.id.imageView2)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.myfavorite_recycle)
    RecyclerView myfavoriteRecycle;
    private MinePresenter minePresenter;
    /**
     * Filled by setTextViews and read by position on item taps. It must be set, and at least as
     * long as the adapter's rows, before a tap, or get throws.
     */
    private List<String> collectid;

    @Override
    public int getContentView() {
        return R.layout.myfavorite_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created after bind, so getMyStore in init runs with every bound view already set.
        minePresenter = new MinePresenter(this);
        init();
    }

    private void init() {
        textView3.setVisibility(View.INVISIBLE);
        textView.setText("收藏夹");
        imageView3.setVisibility(View.INVISIBLE);
        minePresenter.getMyStore(this);
    }

    @Override
    public void setText(String info) {

    }

    @Override
    public void setTextViews(List<String> oList) {
        collectid = oList;
    }

    @OnClick(R.id.imageView2)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public void setoList(List<String> oList1,List<String> oList2,List<String> oList3,List<String> oList4,List<String> oList5) {
        MyFavoriteAdapter myFavoriteAdapter = new MyFavoriteAdapter(oList1,oList2,oList3,oList4,oList5,this);
        myfavoriteRecycle.setLayoutManager(new LinearLayoutManager(this));
        myfavoriteRecycle.setAdapter(myFavoriteAdapter);
        myFavoriteAdapter.setOnItemListener(new OnRecyItemListener() {
            @Override
            public void itemListener(View view, int position) {
                Intent intent = new Intent(MyFavorite.this, CourseName.class);
                intent.putExtra("collectid",collectid.get(position));
                intent.putExtra("content",oList3.get(position));
                startActivity(intent);
            }
        });
    }
}
