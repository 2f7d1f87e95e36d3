/*
 * Shows a page in a WebView under a title, both taken from the launching intent's title and url
 * extras; the back control behaves like the system back.
 */
package com.learn.sxzjpx.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.R;

public class WebViewActivity extends BaseWebActivity {
    @BindView(R.id.tv_navigation)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViewData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // initWeb has to run before loadUrl so that JavaScript and the WebViewClient already apply
        // to the first page.
        initWeb();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.rl_left)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public WebView getInitWebView() {
        return webView;
    }
}
