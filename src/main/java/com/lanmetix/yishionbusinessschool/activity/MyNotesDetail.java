/*
 * Shows the notes of one course section in a list. onCreate binds the views, creates the two
 * presenters and then runs init. init reads the section name from the launching intent, shows it
 * as the title and asks HomeOccPresenter for that section's notes. The presenter answers through
 * the HomeOccView callback setMapT, which builds the layout manager and adapter and hands them the
 * grouped notes; the adapter also receives both presenters and the section name.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.MyNotesDetailAdapter;
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.bean.CourseBean;
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean;
import com.lanmetix.yishionbusinessschool.presenter.HomeOccPresenter;
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyNotesDetail extends BaseActivity implements HomeOccView{
    @BindView(R.id.mynotesdetail_recy)
    RecyclerView mynotesdetailRecy;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * Not used by this activity itself; it is only passed on to the adapter.
     */
    private SectionPresenter section;

    private MyNotesDetailAdapter mAdapter;
    private HomeOccPresenter homeOccPresenter;
    private String sectionname;

    @Override
    public int getContentView() {
        return R.layout.mynotesdetail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which writes to textView and the header views; the
        // presenters are created before init for the same reason.
        ButterKnife.bind(this);
        homeOccPresenter = new HomeOccPresenter(this);
        section = new SectionPresenter();
        init();
    }

    public void init(){
        // The launching intent must carry an extras bundle holding "sectionname"; the same value
        // is later sent to the presenter and to the adapter.
        sectionname = getIntent().getExtras().getString("sectionname");
        textView.setText(sectionname);
        textView3.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        homeOccPresenter.getMyNotesDetail(this,sectionname);
    }

    /**
     * Left empty: this screen only asks for notes, and those arrive through setMapT.
     */
    @Override
    public void setMap(LinkedHashMap<String, ArrayList<CourseBean.CourseListBean.SectionListBean>> oList) {

    }

    @Override
    public void setMapT(LinkedHashMap<String, ArrayList<MyNotesDeailBean.ArticleNotesListBean>> oList) {

        // With a span count of 1, getSpanSize returns 1 whether or not the view type is 1, so each
        // item fills a whole row.
        final GridLayoutManager manager = new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is read only when the list lays out, and that happens after it is
                // assigned below.
                return mAdapter.getItemViewType(position) == 1 ? manager.getSpanCount() : 1;
            }
        });
        mynotesdetailRecy.setLayoutManager(manager);
        // A new layout manager and adapter are made on each call, so a repeated callback replaces
        // the list rather than adding to it.
        mAdapter = new MyNotesDetailAdapter(this,section,homeOccPresenter,sectionname);
        mynotesdetailRecy.setAdapter(mAdapter);
        mAdapter.setLists(oList);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishActivity();
    }
}
