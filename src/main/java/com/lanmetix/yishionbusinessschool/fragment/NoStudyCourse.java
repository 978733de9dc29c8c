/*
 * Fragment that asks MinePresenter.noStudy for image addresses and shows them in a four-column
 * grid through MyStduyAdapter. The presenter is built with this fragment as its MineView. Of the
 * callbacks, only setTextViews does anything; setText and setoList are left empty.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.MyStduyAdapter;
import com.lanmetix.yishionbusinessschool.api.MineView;
import com.lanmetix.yishionbusinessschool.base.BaseFragment;
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter;

import java.util.List;

/**
 * 未通过的岗位图片
 */
public class NoStudyCourse extends BaseFragment implements MineView {

    @BindView(R.id.nostudy_recycler)
    RecyclerView nostudyRecycler;
    /**
     * Created with the fragment itself, before any view exists; the request is only sent from
     * init, once the recycler is bound.
     */
    private MinePresenter minePresenter = new MinePresenter(this);

    @Override
    public int bindLayout() {
        return R.layout.nostudy_one;
    }

    @Override
    public void init(View view) {
        nostudyRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // 视图就绪后再请求，结果回来时列表已存在
        minePresenter.noStudy(getActivity());
    }

    @Override
    public void setText(String text) {

    }

    @Override
    public void setTextViews(List<String> oList) {
        // Each call replaces the adapter with a new one over the given list rather than updating
        // the old one.
        nostudyRecycler.setAdapter(new MyStduyAdapter(getActivity(), oList));
    }

    @Override
    public void setoList(List<String> oList1, List<String> oList2, List<String> oList3, List<String> oList4, List<String> oList5) {

    }
}
