/*
 * Shows a ranking of courses by plays for a chosen period. init sets the header, registers this
 * activity as the click listener for the back and menu icons, fills the rank labels and asks
 * SectionPresenter for the first period. The presenter replies through the three-list setList,
 * which builds the list and its item clicks. Tapping the menu icon opens a popup of four periods.
 * Each entry asks the presenter again with its code, "1" to "4", and closes the popup, and one
 * onClick handles all of these views.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vondear.rxtool.RxDeviceTool;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.PlayRankAdapter;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.api.listener.SectionView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayRank extends BaseActivity implements SectionView, View.OnClickListener {
    @BindView(R.id.playrank_recy)
    RecyclerView playrankRecy;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * Created in init with this activity as its view, so results come back to the SectionView
     * methods below.
     */
    private SectionPresenter presenter;
    /**
     * Holds the most recently opened popup; onClick dismisses it when a period is chosen.
     */
    private PopupWindow pw;

    @Override
    public int getContentView() {
        return R.layout.playrank_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        init();

    }

    /**
     * Rank labels for the list; they are filled once in init and shared by every adapter built
     * later.
     */
    private List<String> row = new ArrayList<>();

    public void init() {
        textView.setText("播放排行榜");
        imageView3.setOnClickListener(this);
        back.setOnClickListener(this);
        textView3.setVisibility(View.INVISIBLE);
        presenter = new SectionPresenter(this);
        // Code "1" is the same one the first popup entry sends.
        presenter.getPlayRank("1", this);
        // Runs for i = 1 to 10, giving the strings "1" through "10".
        for (int i = 1; i < 10 + 1; i++) {
            row.add(i + "");
        }
    }

    public void showpopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.playrank_popup_layout, null, false);
        TextView dayrank = view.findViewById(R.id.day_rank);
        TextView threeday = view.findViewById(R.id.threeday_rank);
        TextView weekrank = view.findViewById(R.id.week_rank);
        TextView monthrank = view.findViewById(R.id.month_rank);

        dayrank.setOnClickListener(this);
        threeday.setOnClickListener(this);
        weekrank.setOnClickListener(this);
        monthrank.setOnClickListener(this);
        // Focusable, so the popup takes touches while it is open.
        pw = new PopupWindow(view, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setContentView(view);

        //得到屏幕的宽度和高度
        int width = RxDeviceTool.getScreenWidth(this);
        int height = RxDeviceTool.getScreenHeight(this);


        // For example, a 1080 by 1920 screen gives a popup 270 wide and 640 tall.
        pw.setHeight(height / 3);    //控制pop窗口的高度
        pw.setWidth(width / 4);        //控制pop窗口的宽度
        pw.setBackgroundDrawable(new BitmapDrawable());
        // Undoes the dimming that onClick applies when the popup opens, whichever way the popup
        // closes.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }

        });

        pw.showAsDropDown(imageView3, 0, 10);//控制pop窗口出现的位置
    }


    @Override
    public void setText(String text) {

    }

    @Override
    public void setList(List<String> oList) {

    }

    /**
     * oList supplies the "collectid" extra and oList2 the "content" extra for the tapped row.
     * oList2 and oList3 go to the adapter together with the fixed rank labels.
     */
    @Override
    public void setList(final List<String> oList, final List<String> oList2, final List<String> oList3) {
        // A new layout manager and adapter are set on each reply, so switching period replaces the
        // whole list.
        playrankRecy.setLayoutManager(new LinearLayoutManager(this));
        PlayRankAdapter adapter = new PlayRankAdapter(row, oList2, oList3, this);
        playrankRecy.setAdapter(adapter);
        adapter.setOnItemListener(new OnRecyItemListener() {
            @Override
            public void itemListener(View v, int position) {
                Intent intent = new Intent(PlayRank.this, CourseName.class);
                // position indexes oList and oList2 directly, so both must be at least as long as
                // the rows the adapter shows.
                intent.putExtra("collectid", oList.get(position));
                intent.putExtra("content", oList2.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void setText(String text, List<String> oList) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day_rank:
                // The period entries exist only inside the popup, so pw has been set whenever one
                // of them is clicked.
                presenter.getPlayRank("1", this);
                pw.dismiss();
                break;
            case R.id.threeday_rank:
                presenter.getPlayRank("2", this);
                pw.dismiss();
                break;
            case R.id.week_rank:
                presenter.getPlayRank("3", this);
                pw.dismiss();
                break;
            case R.id.month_rank:
                presenter.getPlayRank("4", this);
                pw.dismiss();
                break;
            case R.id.back:
                finishActivity();
                break;
            case R.id.imageView3:
                showpopup();
                // The window is dimmed after the popup is shown; the dismiss listener sets the
                // alpha back to 1.
                setBackgroundAlpha(0.5f);
                break;
        }
    }
}
