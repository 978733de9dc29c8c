/*
 * Fragment showing course sections in a three-column grid with group rows that span the width.
 * onCreate asks HomeOccPresenter for menu data with the argument "2". The answer arrives as an
 * ordered map in setMap, which builds the grid layout manager and a GroupRecyAdapter and hands the
 * map over. setMapT, the other HomeOccView callback, does nothing here.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.GroupRecyAdapter;
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView;
import com.lanmetix.yishionbusinessschool.base.BaseFragment;
import com.lanmetix.yishionbusinessschool.bean.CourseBean;
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean;
import com.lanmetix.yishionbusinessschool.presenter.HomeOccPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Skill extends BaseFragment implements HomeOccView{


    @BindView(R.id.occ_recycle)
    RecyclerView occRecycle;

    Unbinder unbinder;
    private GroupRecyAdapter mAdapter;
    /**
     * Created together with the fragment instance, so it already exists when onCreate starts the
     * request.
     */
    private HomeOccPresenter homeOccPresenter = new HomeOccPresenter(this);

    @Override
    public int bindLayout() {
        return R.layout.occupationalplanning_layout;
    }

    @Override
    public void init(View view) {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before onCreateView binds occRecycle. setMap uses occRecycle, so the
        // answer must be delivered after the view exists.
        homeOccPresenter.getBigSmallMenuInfo(getActivity(),"2");

        Log.i("雷鸣八卦：","===============");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setMap(LinkedHashMap<String, ArrayList<CourseBean.CourseListBean.SectionListBean>> oList) {
        // Three spans per row: an ordinary item takes one span, so three sit side by side.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        // The lookup reads mAdapter, which is assigned a few lines below. It is queried only
        // during layout, after setAdapter has run.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 (group header) spans the whole row
                int type = mAdapter.getItemViewType(position);
                return type == GroupRecyAdapter.GROUP_ITEM_TYPE ? manager.getSpanCount() : 1;
            }
        });
        occRecycle.setLayoutManager(manager);
        mAdapter = new GroupRecyAdapter(getActivity());
        occRecycle.setAdapter(mAdapter);
        // Called after setAdapter. LinkedHashMap keeps its insertion order, and the map goes to
        // the adapter in that order.
        mAdapter.setList(oList);
    }

    @Override
    public void setMapT(LinkedHashMap<String, ArrayList<MyNotesDeailBean.ArticleNotesListBean>> oList) {

    }
}
