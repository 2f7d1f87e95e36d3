/*
 * Gives web screens a setup step and a hint label: initWeb turns on JavaScript and sets a plain
 * WebViewClient so that links open inside the WebView, and showHint reveals the hint text.
 */
package com.learn.sxzjpx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.learn.sxzjpx.R;

public abstract class BaseWebActivity extends BaseActivity {
    @BindView(R.id.rl_hint)
    TextView rlHintView;

    public abstract WebView getInitWebView();

    public void initWeb() {
        WebView webView = getInitWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public void showNoData() {
        showHint("暂无数据");
    }

    public void showNoNetwork() {
        showHint("网络不可用，请检查网络");
    }

    /**
     * Needs the ButterKnife binding done in onCreate; before that rlHintView is null.
     */
    void showHint(String hint) {
        rlHintView.setText(hint);
        rlHintView.setVisibility(View.VISIBLE);
    }
}
