/*
 * A password-recovery screen where the user types a phone number and a verification code. The
 * submit button passes the activity to ForgotPasswordPresenter, which can read both inputs back
 * through getPhone and getVcode. setViewText reports a message in a dialog, and the back image, id
 * imageView2, finishes the activity.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.ForgotPasswordView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.presenter.ForgotPasswordPresenter;

public class ForgotPassword extends BaseActivity implements ForgotPasswordView {

    @BindView(R.id.callphone)
    EditText callphone;
    @BindView(R.id.identifying_code)
    EditText identifyingCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.imageView2)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * Created during field initialisation, before any view exists. getPhone and getVcode only work
     * after ButterKnife.bind in onCreate has filled the fields.
     */
    ForgotPasswordPresenter forgotPasswordPresenter = new ForgotPasswordPresenter(this);

    @Override
    public int getContentView() {
        return R.layout.forgotpassword_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already set on the window, and the three views changed just
        // below are null until this returns.
        ButterKnife.bind(this);
        textView.setText("忘记密码");
        imageView3.setVisibility(View.INVISIBLE);
        textView3.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.submit, R.id.imageView2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                forgotPasswordPresenter.submit(this);
                break;
            case R.id.imageView2:
                finishActivity();
                break;
        }
    }


    @Override
    public String getPhone() {
        return callphone.getText().toString();
    }

    @Override
    public String getVcode() {
        return identifyingCode.getText().toString();
    }

    @Override
    public void setViewText(String s) {
        // An empty message shows no dialog. A null one throws NullPointerException, since isEmpty
        // is called on it directly.
        if (!s.isEmpty()){
            new AlertDialog.Builder(this)
                    .setTitle("密码")
                    .setMessage(s)
                    .setPositiveButton("确定",null)
                    .show();
        }
    }
}
