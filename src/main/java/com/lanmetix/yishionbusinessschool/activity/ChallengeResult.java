/*
 * Shows the outcome of a finished challenge: it reads the challenge identifiers from the launching
 * intent, fills the header, then asks SectionPresenter for the score details, the result badge and
 * the list of problems with answers. The problem list comes back through the ChallengeView
 * callback setList, which wraps it in a Page2 and hands it to ChooiseQuestion for rendering. The
 * bound views, the presenter and the inflater must exist before init runs, and onCreate creates
 * them in that order.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.bean.Page2;
import com.lanmetix.yishionbusinessschool.bean.Problem;
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter;
import com.lanmetix.yishionbusinessschool.util.ChooiseQuestion;

import java.util.ArrayList;
import java.util.List;

public class ChallengeResult extends BaseActivity implements ChallengeView {
    @BindView(R.id.name_content_two)
    TextView nameContentTwo;
    @BindView(R.id.percent_two)
    TextView percentTwo;
    @BindView(R.id.answer_true)
    TextView answerTrue;
    @BindView(R.id.usetime)
    TextView usetime;
    @BindView(R.id.getexp)
    TextView getexp;
    @BindView(R.id.getgrade)
    TextView getgrade;
    @BindView(R.id.result_image)
    ImageView resultImage;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Created in onCreate with this activity as its view, and every data request made in init goes
     * through it.
     */
    private SectionPresenter section;
    private String id;
    private String content;
    private String docount;
    private String problemNum;
    private String type;
    private LayoutInflater xInflater;
    private Page2 page2;

    @Override
    public int getContentView() {
        return R.layout.challenge_result_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before init, since init writes text and visibility into the bound
        // views and passes them to the presenter.
        ButterKnife.bind(this);
        section = new SectionPresenter(this);
        xInflater = LayoutInflater.from(this);
        init();
    }

    public void init() {
        // Each value read here (id, content, docount, problemnum, typeid) is stored as a string
        // and passed unchanged to the presenter calls below.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        content = bundle.getString("content");
        docount = bundle.getString("docount");
        problemNum = bundle.getString("problemnum");
        type = bundle.getString("typeid");
        nameContentTwo.setText(content);
        textView.setText("挑战结果");
        // INVISIBLE rather than GONE hides the two header widgets while keeping their layout
        // space.
        imageView3.setVisibility(View.INVISIBLE);
        textView3.setVisibility(View.INVISIBLE);
        this.section.getChallengeResultInfo(percentTwo, answerTrue, usetime, getexp, getgrade, this, id, docount, type);
        this.section.getChallengetResult(resultImage,resultText,this,id, docount, problemNum, type);
        this.section.getChallengeResultProblemAndAnswer(this, id, docount, this.type);
    }

    public void initView(Page2 page2) {
        // The same inflater created in onCreate is reused for every render instead of being looked
        // up again.
        new ChooiseQuestion().initview(null, this, page2, xInflater, this, 2);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public void setList(ArrayList<Problem> list) {
        // All received problems go onto a single Page2 with a fixed page id and status before
        // rendering.
        page2 = new Page2();
        page2.setPageId("1");
        page2.setStatus("0");
        page2.setQuesitions(list);
        initView(page2);

    }

    /**
     * The remaining ChallengeView callbacks are left empty, so any data delivered through them is
     * ignored on this screen.
     */
    @Override
    public void setTextoList(List<String> Id, List<String> title, List<String> content, List<String> date) {

    }

    @Override
    public void setTextView(String name) {

    }

    @Override
    public void setTextoList(List<String> idList, List<String> typeIdList) {

    }
}
