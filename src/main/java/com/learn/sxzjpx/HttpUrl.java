/*
 * Collects the server endpoints, each built by appending a path to the base address from
 * BuildConfig, together with integer request codes. Callers pass an endpoint to
 * RequestParamsFactory and a code to NetXutils.post. The code comes back on the result, so a
 * single callback can tell which request finished.
 */
package com.learn.sxzjpx;

public class HttpUrl {

    /**
     * Every relative endpoint below hangs off this base, so changing BuildConfig.url repoints all
     * of them except URL_APK, which has its own full address.
     */
    public static final String URL_HTTP = BuildConfig.url;

    public static final String URL_LOGIN = URL_HTTP+"/device/login.do";          //参数：username,password
    /**
     * LoginActivity opens this in a WebView rather than posting to it, so it takes no encrypted
     * param.
     */
    public static final String URL_REGISTER = URL_HTTP+"/device/register.do";
    public static final String URL_PASSWORD = URL_HTTP+"/device/change_password.do";//参数：user_id    old_password   new_password
    public static final String URL_USER_STATUS = URL_HTTP+"/device/user_status.do";//参数：user_id  client_id
    public static final String URL_DATETIME = URL_HTTP+"/device/datetime.do";
    public static final String URL_APK = BuildConfig.url_apk;
    public static final String URL_VERSION = URL_HTTP+"/device/version_check.do";//参数：user_id  version  device
    public static final String URL_RECOMMEND = URL_HTTP+"/device/recommend.do";//参数：user_id
    public static final String URL_COURSE_YEAR = URL_HTTP+"/device/course!year.do";//参数：user_id    year   course_type
    public static final String URL_COURSE_ELECTIVE = URL_HTTP+"/device/course!elective.do";//参数：user_id  course_id
    public static final String URL_STUDY_SYNC = URL_HTTP+"/device/study_sync.do";
    public static final String URL_USER_COURSE = URL_HTTP+"/device/user_course.do";//参数：user_id
    public static final String URL_USER_RECORD = URL_HTTP+"/device/user_record.do";//参数：user_id    year
    public static final String URL_USER_RECORD_YEAR = URL_HTTP+"/device/user_record_year.do";//参数：user_id
    public static final String URL_EXCEPTION = URL_HTTP+"/device/exception!push.do";//参数：exception  device
    public static final String URL_COURSE_PAYMENT = URL_HTTP+"/device/course_payment.do";
    public static final String URL_USER_EXAM = URL_HTTP+"/device/user_exam.do";


    //初次加载课程
    public static final int CODE_FIRST_COURSE_YEAR = 13;
    //获取学习记录年份
    public static final int CODE_USER_RECORD_YEAR = 14;

    /**
     * Keep every code distinct, including 13 and 14 above, because callbacks dispatch on equality
     * with result.requestCode alone.
     */
    public static final int CODE_LOGIN = 1;
    public static final int CODE_VERSION = 2;
    public static final int CODE_PASSWORD = 3;
    public static final int CODE_USER_STATUS = 4;
    public static final int CODE_DATETIME = 5;
    public static final int CODE_RECOMMEND = 6;
    public static final int CODE_COURSE_YEAR = 7;
    public static final int CODE_COURSE_ELECTIVE = 8;
    public static final int CODE_STUDY_SYNC = 9;
    public static final int CODE_USER_COURSE = 10;
    public static final int CODE_EXCEPTION = 11;
    //下载imsmanifest文件。
    public static final int CODE_DOWNLOAD_IMSMANIFEST = 12;
}
