package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;

/**
 * Shows the web page of an advertorial row. HomePresenter opens it with the row's LinkPath in the
 * "url" extra.
 */
public class AdvertorialLink extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;

    @Override
    public int getContentView() {
        return R.layout.advertoriallink_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        textView.setText("详情");
        textView3.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);

        // Links inside the page open in this WebView instead of handing the tap to a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishActivity();
    }
}
