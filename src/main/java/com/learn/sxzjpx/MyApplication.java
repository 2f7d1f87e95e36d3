/*
 * Holds process-wide state: onCreate stores the application context and initialises xUtils, and
 * the static getters then serve that context, the logged-in user set through setUserLoginBean, and
 * per-course download folders under internal storage. Every static accessor relies on onCreate
 * having run first.
 */
package com.learn.sxzjpx;

import android.app.Application;
import android.content.Context;

import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.utils.SharedPreUtil;

import org.xutils.x;

import java.io.File;

public class MyApplication extends Application {
    private static Context context;
    private static LoginBean userLoginBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserLoginBean(LoginBean loginBean) {
        userLoginBean = loginBean;
    }

    public static LoginBean getUserBean() {
        return userLoginBean;
    }

    /**
     * Throws NullPointerException until a login bean has been set, because userLoginBean starts
     * out null.
     */
    public static String getLoginUserId() {
        return String.valueOf(userLoginBean.user.user_id);
    }

    public static String getClientId() {
        return SharedPreUtil.i().get("client_id", "");
    }

    public static File getDownloadCourseDir(String course_no) {
        File dir = new File(context.getFilesDir(), "course/" + course_no);
        dir.mkdirs();
        return dir;
    }
}
