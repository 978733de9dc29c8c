/*
 * Password-change screen. ButterKnife binds the layout's views, and the back icon closes the
 * screen. The confirm button checks that the two new-password fields match, then hands the
 * old-password, new-password and code inputs to MinePresenter. The presenter reports back through
 * this activity as its MineView, but all three callbacks here are empty, so nothing it reports
 * changes this screen.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.MineView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter;

import java.util.List;

public class UpdatePassword extends BaseActivity implements MineView {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.old_psd)
    EditText oldPsd;
    @BindView(R.id.updatepsd_code)
    EditText updatepsdCode;
    @BindView(R.id.login_psd)
    EditText loginPsd;
    @BindView(R.id.login_psdtwo)
    EditText loginPsdtwo;
    @BindView(R.id.update_psd_sure)
    Button updatePsdSure;

    /**
     * Created in onCreate after binding, with this activity as the view the presenter reports to.
     */
    private MinePresenter minePresenter;

    @Override
    public int getContentView() {
        return R.layout.updatepsd_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before init(), which writes to the bound header views; without it
        // those fields would still be null.
        ButterKnife.bind(this);
        minePresenter = new MinePresenter(this);
        init();
    }

    /**
     * Sets the shared header's title text and hides its right-hand text and icon, which this
     * screen does not use.
     */
    private void init() {
        textView.setText("修改密码");
        textView3.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back, R.id.update_psd_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.update_psd_sure:
                // The model takes no confirmation, so a mismatch is refused here, as Register does.
                if (!loginPsd.getText().toString().equals(loginPsdtwo.getText().toString())) {
                    showToast("密码不一致");
                    // Leaving the switch here means the presenter is never called while the two
                    // new passwords differ.
                    break;
                }
                // The EditText views themselves are passed, not their strings, so the presenter
                // reads the text when it runs; the order is old password, new password, then code.
                minePresenter.updatePsd(this,oldPsd,loginPsd,updatepsdCode);
                break;
        }
    }

    /**
     * MineView callbacks are left empty because this screen shows nothing from them.
     */
    @Override
    public void setoList(List<String> csaname, List<String> name, List<String> content, List<String> date, List<String> amount) {

    }

    @Override
    public void setText(String text) {

    }

    @Override
    public void setTextViews(List<String> oList) {

    }
}
