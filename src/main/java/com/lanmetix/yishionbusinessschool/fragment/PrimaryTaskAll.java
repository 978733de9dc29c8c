/*
 * Fragment with a search box over a task list. The first request asks a TaskPresenter for tasks
 * using an empty search string and the "typeid" argument, and each change to the box repeats the
 * request with the box's current text. Results come back through the TaskView callbacks, and only
 * setFourList acts on them: it fills the RecyclerView and sets each row to open MyTaskAnswer. The
 * id is read in onCreate, which Android calls before onCreateView binds the views this class uses,
 * and the binding is released in onDestroyView.
 */
package com.lanmetix.yishionbusinessschool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.activity.MyTaskAnswer;
import com.lanmetix.yishionbusinessschool.adapter.MyTaskPublishAdapter;
import com.lanmetix.yishionbusinessschool.api.TaskView;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.base.BaseFragment;
import com.lanmetix.yishionbusinessschool.presenter.TaskPresenter;

import java.util.List;

/**
 * 功能：全部任务列表
 */

public class PrimaryTaskAll extends BaseFragment implements TaskView{


    @BindView(R.id.taskall_find)
    EditText taskallFind;
    @BindView(R.id.taskall)
    RecyclerView taskall;
    private TaskPresenter presenter;
    /**
     * Holds the "typeid" fragment argument and is passed unchanged to every getMyTaskAll call;
     * onCreate throws if the fragment has no arguments Bundle.
     */
    private String id;

    /**
     * Set in onCreateView and released in onDestroyView; the binding refuses a second unbind with
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public int bindLayout() {
        return R.layout.primarytaskall_layout;
    }

    @Override
    public void init(View view) {

        Glide.with(this)
                .load("")
                .into(new ImageView(getContext()));
        presenter= new TaskPresenter(this);
        // The first load sends an empty search string; text typed later replaces it.
        presenter.getMyTaskAll(getContext(),"",id);
        taskallFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(taskallFind.getText().toString()!=null){
                    String state=taskallFind.getText().toString();
                    presenter.getMyTaskAll(getContext(),state,id);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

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
        unbinder=ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setOneList(List<String> oList) {

    }

    @Override
    public void setFourList(final List<String> oList1, List<String> oList2, List<String> oList3, List<String> oList4, final List<String> oList5, final List<String> oList6) {
        MyTaskPublishAdapter mAdapter = null;
        if(mAdapter== null) {
            mAdapter = new MyTaskPublishAdapter(getContext(), oList2, oList5, oList6);
            taskall.setLayoutManager(new LinearLayoutManager(getContext()));
            taskall.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        // Extras use the keys "typeid", "exper" and "date". The flag "1" tells MyTaskAnswer the
        // tap came from this list rather than PrimaryTaskMyPublish, which sends "2".
        mAdapter.setOnItemListener(new OnRecyItemListener() {
            @Override
            public void itemListener(View view, int position) {
                Intent intent=new Intent(getActivity(), MyTaskAnswer.class);
                // The position comes from the adapter, so oList1 needs an entry at every row the
                // adapter shows, or get throws IndexOutOfBoundsException.
                intent.putExtra("typeid",oList1.get(position));
                intent.putExtra("exper",oList5.get(position));
                intent.putExtra("date",oList6.get(position));
                intent.putExtra("flag","1");
                startActivity(intent);
            }
        });
    }
}
