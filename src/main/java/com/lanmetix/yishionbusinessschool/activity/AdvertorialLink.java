package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
 * "url" extra; the page's own title replaces the default one once it is known.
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

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the page open in this WebView instead of handing the tap to a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null && !title.isEmpty()) {
                    textView.setText(title);
                }
            }
        });

        // Gives null when the "url" extra is missing; nothing is loaded then.
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webview.loadUrl(url);
        } else {
            showToast("链接地址为空");
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishActivity();
    }

    /**
     * Back steps through the pages opened inside the WebView before BaseActivity closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken down before unbinding, so it stops loading once the screen is gone.
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroy();
    }
}
