/*
 * Shows the user's study records one year at a time. It first fetches the list of years, builds
 * one tab per year, then loads a signed record page for the selected year into the WebView. The
 * selected tab index is kept in position and the year strings in years. initWebView() reads both,
 * so years must be filled before it runs. Selecting a tab updates position and reloads the page.
 */
package com.learn.sxzjpx.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.bean.YearsBean;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.MD5;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.ToastUtils;

public class RecordActivity extends BaseWebActivity {


    private String[] years;
    /**
     * Index into years of the selected tab. It starts at 0, so the first load shows the first year
     * returned.
     */
    private int position=0;
    private String urlHost = HttpUrl.URL_USER_RECORD;
    @BindView(R.id.tv_navigation)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tl_top_indicator)
    TabLayout tlTopIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViewData() {
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.mipmap.nav_back);
        tvTitle.setText(getResources().getString(R.string.study_record));
        initData();

    }
    void initWebView(String url){
        initWeb();
        webView.loadUrl(url);
    }

    void initData() {
        NetXutils.instance().post(HttpUrl.CODE_USER_RECORD_YEAR, RequestParamsFactory.getUserRecordYears(), this);
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        super.onNetSuccess(result);
        rlHintView.setVisibility(View.GONE);
        if (result.requestCode==HttpUrl.CODE_USER_RECORD_YEAR){
            YearsBean yearsBean=GsonUtils.gson().fromJson(result.resultString, YearsBean.class);
            if (yearsBean.status==1){
                // Tabs are added only on the first successful answer. A later answer keeps the
                // existing tabs and just reloads the page for the current position.
                if (tlTopIndicator.getTabCount()==0) {
                    if (yearsBean.years!=null && yearsBean.years.size()>0) {
                        years = new String[yearsBean.years.size()];
                        yearsBean.years.toArray(years);
                        initTabLayout();
                    }else {
                        // The return skips the page load, because there is no year to put in the
                        // URL.
                        showNoData();
                        return;
                    }
                }
                initWebView();
            }
        }
    }
    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        super.onNetError(resultError);
        if (resultError.errorCode == NetXutils.ERROR_NO_NETWORK){
            showNoNetwork();
        }
        // The message is shown for every error, including no-network after its placeholder view.
        ToastUtils.show(resultError.resultMessage);
    }

    @OnClick({R.id.rl_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left://返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    void initTabLayout() {

        for (int i = 0; i < years.length; i++) {
            tlTopIndicator.addTab(tlTopIndicator.newTab().setText(years[i] + "年"));
        }
        tlTopIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position=tab.getPosition();
                //修改url
               initWebView();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public WebView getInitWebView() {
        return webView;
    }

    public void initWebView() {
        // digest is the MD5 of the user id followed directly by the user's uuid; for example, id
        // 12 and uuid ab give toMd5("12ab"). The page URL carries user_id, the selected year and
        // this digest.
        String digestText = MyApplication.getLoginUserId()+ MyApplication.getUserBean().user.uuid;
        initWebView(urlHost + "?user_id=" +  MyApplication.getLoginUserId() + "&year="+years[position]+"&digest=" + MD5.toMd5(digestText));
    }

}
