/*
 * Wrong-answer review screen. The user first picks one of two kinds in a popup; this sets id to
 * "3" or "2", enables the challenge selector and asks HomePresenter for that kind's challenges.
 * The presenter answers through setTextoList with four parallel lists, and a second popup shows
 * the content list. Picking an entry asks for that challenge's problems, using the csaname and
 * name at the same index. The problems arrive in setList, are wrapped in a Page2 and drawn by
 * ChooiseQuestion into the lly_testss container.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.RxDeviceTool;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.bean.Page2;
import com.lanmetix.yishionbusinessschool.bean.Problem;
import com.lanmetix.yishionbusinessschool.presenter.HomePresenter;
import com.lanmetix.yishionbusinessschool.util.ChooiseQuestion;

import java.util.ArrayList;
import java.util.List;

public class WrongProblem extends BaseActivity implements ChallengeView, View.OnClickListener {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.wrongproblem_type)
    TextView wrongproblemType;
    @BindView(R.id.wrongproblem_rela)
    RelativeLayout wrongproblemRela;
    @BindView(R.id.wrongproblem_challenge)
    TextView wrongproblemChallenge;
    @BindView(R.id.wrongproblem_challenge_rela)
    RelativeLayout wrongproblemChallengeRela;
    /**
     * Type-choice popup, kept in a field so onClick can dismiss it; showpopup builds a new one
     * each time it runs.
     */
    private PopupWindow pw;
    private HomePresenter homePresenter;
    private RelativeLayout collect;
    private RelativeLayout section;
    private TextView collectText;
    private TextView sectionText;
    /**
     * Kind chosen in the type popup, "3" or "2"; null until the first choice.
     */
    private String id;
    private LayoutInflater xInflater;
    /**
     * One Page2 reused for every load; its question list is cleared after each drawing.
     */
    private Page2 page2 = new Page2();

    @Override
    public int getContentView() {
        return R.layout.wrongproblem_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter reports back through this activity's ChallengeView methods.
        homePresenter = new HomePresenter(this);
        xInflater = LayoutInflater.from(this);
        init();
    }

    protected void init() {
        textView.setText("我的错题");
        textView3.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        // Stays disabled until a kind is chosen in onClick, so the challenge click below only runs
        // once id is set.
        wrongproblemChallengeRela.setEnabled(false);
    }

    @OnClick({R.id.back, R.id.wrongproblem_rela, R.id.wrongproblem_challenge_rela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.wrongproblem_rela:
                //展示菜单
                showpopup(wrongproblemRela);
                break;
            case R.id.wrongproblem_challenge_rela:
                // With id "2" the expression passes "2", and otherwise id itself, so the presenter
                // gets the kind currently stored.
                homePresenter.getWrongProblemChallengeInfo(this, id.equals("2")? "2" : id);

                break;
        }
    }

    public void showpopup(RelativeLayout anchor) {
        // Inflated without a parent, so its size comes from the PopupWindow calls below.
        View view = LayoutInflater.from(this).inflate(R.layout.wrongproblem_type_popup, null, false);
        collect = view.findViewById(R.id.popup_rela);
        section = view.findViewById(R.id.popup_relat);
        collectText = view.findViewById(R.id.popub_collect);
        sectionText = view.findViewById(R.id.popub_section);
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // shown.
        pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setContentView(view);
        // Height becomes a sixth of the screen and width the full screen, replacing the
        // wrap-content sizes given to the constructor; a 1920-pixel-high screen gives a 320-pixel
        // popup.
        pw.setHeight(RxDeviceTool.getScreenHeight(this) / 6);
        pw.setWidth(RxDeviceTool.getScreenWidth(this));
        collect.setOnClickListener(this);
        section.setOnClickListener(this);
        // With a background set, a touch outside the focusable popup dismisses it.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(anchor, 0, 10);
    }


    /**
     * Left empty; this screen shows no text from this callback.
     */
    @Override
    public void setTextView(String textView) {

    }

    @Override
    public void setTextoList(List<String> oList, List<String> typeId) {

    }

    /**
     * The four lists are parallel: the entry at a position in content pairs with csaname and name
     * at that same position.
     */
    @Override
    public void setTextoList(List<String> csaname, List<String> name, List<String> content, List<String> date) {
        //挑战信息弹出
        View view = LayoutInflater.from(this).inflate(R.layout.wrongproblem_challenge, null, false);
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setContentView(view);
        // This popup takes the full screen height and width.
        pw.setHeight(RxDeviceTool.getScreenHeight(this));
        pw.setWidth(RxDeviceTool.getScreenWidth(this));
        pw.setBackgroundDrawable(new BitmapDrawable());
        ListView listView = view.findViewById(R.id.wrong_listview);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, content);
        listView.setAdapter(adapter);
        // An empty result clears the challenge label, so an earlier choice does not stay shown.
        if (content.size()==0){
            wrongproblemChallenge.setText("");
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                // The tapped row's text becomes the label, and position picks the matching pair;
                // tapping the second row sends csaname.get(1) and name.get(1) with the current id.
                wrongproblemChallenge.setText(((TextView) view).getText().toString());
                pw.dismiss();
                homePresenter.getWrongProblem(WrongProblem.this, csaname.get(position), name.get(position), id);
            }
        });
        // Dropped below the challenge selector, 10 pixels down.
        pw.showAsDropDown(wrongproblemChallengeRela, 0, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_rela:
                wrongproblemType.setText(collectText.getText().toString());
                id = "3";
                pw.dismiss();
                wrongproblemChallengeRela.setEnabled(true);
                homePresenter.getWrongProblemChallengeInfo(this,id);
                break;
            case R.id.popup_relat:
                wrongproblemType.setText(sectionText.getText().toString());
                pw.dismiss();
                id = "2";
                wrongproblemChallengeRela.setEnabled(true);
                homePresenter.getWrongProblemChallengeInfo(this,id);
                break;
        }

    }

    @Override
    public void setList(ArrayList<Problem> oList) {
        // Page "1" and status "0" are set before drawing; the question list is cleared once drawn,
        // so the next load starts from an empty page.
        page2.setPageId("1");
        page2.setStatus("0");
        page2.setQuesitions(oList);
        initView(page2);
        page2.getQuesitions().clear();
    }

    private void initView(Page2 page2) {
        // The questions of the challenge chosen before are taken off first.
        ((ViewGroup) findViewById(R.id.lly_testss)).removeAllViews();
        // This activity is passed twice, with the shared inflater and the mode value 3.
        new ChooiseQuestion().initview(null,this,page2,xInflater,this,3);

    }
}
