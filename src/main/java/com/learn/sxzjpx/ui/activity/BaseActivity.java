/*
 * Base activity that binds views and shows a progress dialog around network requests. onCreate
 * creates the dialog before it calls the subclass's getLayoutId and initViewData, so requests
 * started in initViewData can already show it. The dialog is shown when a request starts and
 * dismissed on success or error, and only the no-network error also raises a toast.
 */
package com.learn.sxzjpx.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity implements NetXutils.NetListener {
    private ProgressDialog loadingCustom;

    public abstract int getLayoutId();

    public abstract void initViewData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingCustom = new ProgressDialog(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViewData();
    }

    public ProgressDialog getLoadingCustom() {
        return loadingCustom;
    }

    @Override
    public void onNetStart() {
        loadingCustom.show();
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        loadingCustom.dismiss();
    }

    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        loadingCustom.dismiss();
        if (resultError.errorCode == NetXutils.ERROR_NO_NETWORK) {
            ToastUtils.show(resultError.resultMessage);
        }
    }

    public void callDestroy() {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before callDestroy, so no dialog stays showing after the activity ends.
        loadingCustom.dismiss();
        callDestroy();
        super.onDestroy();
    }
}
