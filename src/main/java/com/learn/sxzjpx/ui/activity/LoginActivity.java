/*
 * Shows the login form, sends the entered credentials to the server and, on success, stores the
 * parsed user in MyApplication and opens the home page. On start, the saved username and password
 * are pre-filled, but a successful login saves the password as empty. Results arrive through
 * onNetSuccess and onNetError, which call BaseActivity first via super. The register link opens
 * the registration page in WebViewActivity instead.
 */
package com.learn.sxzjpx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.utils.AppUtils;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.SharedPreUtil;
import com.learn.sxzjpx.utils.StringUtils;
import com.learn.sxzjpx.utils.ToastUtils;

import java.util.UUID;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText edPassword;
    @BindView(R.id.et_name)
    EditText edUsername;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_logo)
    ImageView imgLogo;
    private String username;
    private String password;
    private SharedPreUtil sharedPreUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sxzjpx_login;
    }

    @Override
    public void initViewData() {
        tvVersion.setText(AppUtils.getAppVersionName(this));
        sharedPreUtil = SharedPreUtil.i();
        edUsername.setText(sharedPreUtil.get("user_username", ""));
        edPassword.setText(sharedPreUtil.get("user_password", ""));

    }

    @OnClick({R.id.iv_login, R.id.tv_zhuce})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login:
                requestLogin();
                break;

            case R.id.tv_zhuce:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", HttpUrl.URL_REGISTER);
                intent.putExtra("title", "注册账号");
                startActivity(intent);
                break;
        }
    }

    void requestLogin() {
        getLoadingCustom().setMessage("正在登录...");
        username = edUsername.getText().toString();
        password = edPassword.getText().toString();
        // When StringUtils.isEmpty reports true for the pair, only a toast is shown and no request
        // is sent.
        if (StringUtils.isEmpty(username, password)) {
            ToastUtils.show("帐号密码不能为空！");
        } else {

            try {
                // A fresh random id replaces the saved client_id on every attempt, even one that
                // then fails.
                String uuid = UUID.randomUUID().toString();
                sharedPreUtil.put("client_id", uuid);

                NetXutils.instance().post(HttpUrl.CODE_LOGIN, RequestParamsFactory.getLogin(username, password), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        super.onNetSuccess(result);
        // username is the field set in requestLogin, so the name saved is the one actually sent.
        if (result.requestCode == HttpUrl.CODE_LOGIN) {
            LoginBean loginBean = GsonUtils.gson().fromJson(result.resultString, LoginBean.class);
            MyApplication.setUserLoginBean(loginBean);
            sharedPreUtil.put("user_username", username);
            // Saving an empty password means the next start fills only the username field.
            sharedPreUtil.put("user_password", "");
            sharedPreUtil.put("user_info", result.resultString);
            startActivity(new Intent(LoginActivity.this, HomepageActivity.class));
        }
    }

    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        super.onNetError(resultError);
        // no network is handled by BaseActivity
        if (resultError.errorCode != NetXutils.ERROR_NO_NETWORK) {
            if (resultError.requestCode == HttpUrl.CODE_LOGIN) {
                ToastUtils.show(resultError.resultMessage);
            }
        }
    }

    @Override
    public void callDestroy() {
        super.callDestroy();
        // Starts WelcomeActivity with CLEAR_TOP and isFinish=true when this screen is torn down,
        // so an existing instance is brought to the top with the flag set.
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("isFinish", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
