/*
 * Fragment with a form for posting a task. init asks TaskPresenter for header information, which
 * arrives in setOneList and is written into a TextView. The submit button, wired by the
 * ViewBinding class, passes the "typeid" argument and the title and content EditText views
 * themselves, not their text, to addTask. setFourList is part of TaskView but does nothing here.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.TaskView;
import com.lanmetix.yishionbusinessschool.base.BaseFragment;
import com.lanmetix.yishionbusinessschool.presenter.TaskPresenter;

import java.util.List;

/**
 * 功能：发布任务
 */

public class PrimaryTaskPublish extends BaseFragment implements TaskView{


    @BindView(R.id.mytask_title)
    EditText mytaskTitle;
    @BindView(R.id.mytask_content)
    EditText mytaskContent;
    @BindView(R.id.taskpublishinfo)
    TextView taskpublishinfo;
    /**
     * The "typeid" fragment argument, read in onCreate and sent with each addTask call; onCreate
     * throws if the fragment has no arguments Bundle.
     */
    private String id;
    private TaskPresenter taskPresenter;
    @BindView(R.id.task_submit)
    Button taskSubmit;
    Unbinder unbinder;

    @Override
    public int bindLayout() {
        return R.layout.primarytaskpublish_layout;
    }

    @Override
    public void init(View view) {

        taskPresenter=new TaskPresenter(this);
        taskPresenter.getTaskPublishInfo(getContext());

    }

    @Override
    public void setOneList(List<String> oList) {
        // Needs at least three entries or get throws. Entries 0, 1 and 2 are joined with the
        // labels in the code, so ["A","12","B"] becomes "A,店铺编号12,姓名B".
        taskpublishinfo.setText(oList.get(0) + ",店铺编号" + oList.get(1) + ",姓名" + oList.get(2));
    }

    @Override
    public void setFourList(List<String> oList1, List<String> oList2, List<String> oList3, List<String> oList4, List<String> oList5, List<String> oList6) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("typeid");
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

    /**
     * Called through the debouncing listener set in PrimaryTaskPublish_ViewBinding; each tap it
     * accepts sends one addTask request.
     */
    @OnClick(R.id.task_submit)
    public void onViewClicked() {
        taskPresenter.addTask(getContext(),id,mytaskTitle,mytaskContent);
    }
}
