/*
 * Fragment showing tasks fetched by TaskPresenter.getMyTaskList in a pull-to-refresh list. init
 * makes the first request and wires the refresh gesture to repeat it after a delay. Each result
 * arrives in setFourList, which builds a fresh adapter and makes a tapped row open MyTaskAnswer.
 * Views are bound in onCreateView and released in onDestroyView, and the delayed refresh checks
 * for that release before it touches the views.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.activity.MyTaskAnswer;
import com.lanmetix.yishionbusinessschool.adapter.MyTaskPublishAdapter;
import com.lanmetix.yishionbusinessschool.api.TaskView;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.base.BaseFragment;
import com.lanmetix.yishionbusinessschool.presenter.TaskPresenter;

import java.util.List;

/**
 * 功能：我的发布任务列表
 */

public class PrimaryTaskMyPublish extends BaseFragment implements TaskView{


    @BindView(R.id.mytask_public_item)
    RecyclerView mytaskPublicItem;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Read from the "typeid" argument in onCreate; onCreate throws if the fragment has no
     * arguments Bundle.
     */
    private String id;
    private TaskPresenter presenter;

    Unbinder unbinder;

    @Override
    public int bindLayout() {
        return R.layout.mytaskpublish_layout;
    }

    @Override
    public void init(View view) {
        presenter=new TaskPresenter(this);
        // The initial load. The refresh listener below repeats this same call with only a Context.
        presenter.getMyTaskList(getContext());
        swipeRefresh.setColorSchemeResources(R.color.colorDeepRed);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms. The spinner is hidden right after getMyTaskList is
                // called, not when its result arrives. The Handler uses the looper of the thread
                // it is created on. A view destroyed meanwhile (swipeRefresh unbound) skips it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh == null) return;
                        presenter.getMyTaskList(getContext());
                        swipeRefresh.setRefreshing(false);
                    }
                },2000);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("typeid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept view comes back without a pending pull, so it can be pulled again.
        swipeRefresh.setRefreshing(false);
        // Must come after setRefreshing above, because unbind sets swipeRefresh to null.
        unbinder.unbind();
    }

    @Override
    public void setOneList(List<String> oList) {
    }

    @Override
    public void setFourList(final List<String> oList1, List<String> oList2, final List<String> oList3, final List<String> oList4, List<String> oList5, List<String> oList6) {

        MyTaskPublishAdapter mAdapter = new MyTaskPublishAdapter(getContext(), oList2, oList3, oList4);
        mytaskPublicItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mytaskPublicItem.setAdapter(mAdapter);
        mAdapter.setOnItemListener(new OnRecyItemListener() {
            @Override
            public void itemListener(View view, int position) {
                Intent intent=new Intent(getActivity(), MyTaskAnswer.class);
                intent.putExtra("typeid",oList1.get(position));
                intent.putExtra("exper",oList3.get(position));
                intent.putExtra("date",oList4.get(position));
                // The flag "2" separates this list from PrimaryTaskAll, which sends "1" with the
                // same extra keys.
                intent.putExtra("flag","2");
                startActivity(intent);
            }
        });
    }
}
