/*
 * Fragment showing a grid of strings fetched by MinePresenter.yesStudy, which is requested in
 * onCreate. Of the MineView callbacks, only setTextViews acts: it sets a four-column grid layout
 * and a MyStduyAdapter over the list. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.MyStduyAdapter;
import com.lanmetix.yishionbusinessschool.api.MineView;
import com.lanmetix.yishionbusinessschool.base.BaseFragment;
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter;

import java.util.List;

public class YesStudyCourse extends BaseFragment implements MineView{


    @BindView(R.id.nostudy_recycler)
    RecyclerView nostudyRecycler;
    Unbinder unbinder;
    /**
     * Created with the fragment instance, so it is ready when onCreate calls yesStudy.
     */
    private MinePresenter minePresenter=new MinePresenter(this);


    @Override
    public int bindLayout() {
        return R.layout.nostudy_one;
    }

    @Override
    public void init(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the view exists. setTextViews touches nostudyRecycler, so it must run
        // after onCreateView has bound it.
        minePresenter.yesStudy(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        unbinder=ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setText(String text) {

    }

    @Override
    public void setTextViews(List<String> oList) {
        // Four columns: a list of 10 strings fills two full rows and two cells of a third.
        nostudyRecycler.setLayoutManager(new GridLayoutManager(getActivity(),4));
        nostudyRecycler.setAdapter(new MyStduyAdapter(getActivity(),oList));
    }

    @Override
    public void setoList(List<String> oList1, List<String> oList2, List<String> oList3, List<String> oList4, List<String> oList5) {

    }
}
