package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter;

/**
 * Phone-number change screen, opened from MineInfo. The new number, the verification code and the
 * login password go to MinePresenter.updatePhone; its reply is shown in a dialog.
 */
public class UpdatePhone extends BaseActivity {
    @BindView(R.id.safe_phone)
    EditText safePhone;
    @BindView(R.id.safe_code)
    EditText safeCode;
    @BindView(R.id.safe_psd)
    EditText safePsd;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;

    private MinePresenter minePresenter;

    @Override
    public int getContentView() {
        return R.layout.updatephone_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // updatePhone reports through its own listener, so no view callback is needed here.
        minePresenter = new MinePresenter();
        init();
    }

    private void init() {
        textView.setText("修改手机号");
        // textView3 is the confirm action on this screen.
        textView3.setText("确定");
        imageView3.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back, R.id.textView3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.textView3:
                String phone = safePhone.getText().toString().trim();
                String code = safeCode.getText().toString().trim();
                String psd = safePsd.getText().toString();
                minePresenter.updatePhone(this, psd, phone, code);
                break;
        }
    }
}
