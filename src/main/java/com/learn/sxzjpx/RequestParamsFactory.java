/*
 * Builds xUtils RequestParams for each server call. Every request starts from baseRequestParams,
 * which sets 30-second connect and read timeouts and a 5-second cache age. Most requests then put
 * their fields in a map, usually seeded by getCommonData with the logged-in user id. The map is
 * turned into JSON, AES-encrypted and sent as one form field named param through createParams.
 * downloadImsmanifest instead sets a save path, so the response is written to a file.
 */
package com.learn.sxzjpx;

import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.utils.AesUtil;
import com.learn.sxzjpx.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * 请求参数
 */
public class RequestParamsFactory {


     public static RequestParams baseRequestParams() {
        RequestParams entity = new RequestParams();
        entity.setConnectTimeout(30000);
        entity.setReadTimeout(30000);
        entity.setCacheMaxAge(1000 * 5);
        return entity;
    }

     public static String EncryptJsonStr(Map<String, Object> map) {

         // Serialization comes first: valueJson turns the map into a JSON string, and encrypt
         // turns that into the value sent as param.
         return AesUtil.encrypt(AesUtil.valueJson(map));
    }

     public static Map<String, Object> getCommonData() {
        Map<String, Object> map = new HashMap<>();
        // The id is read each time a request is built, not cached here. getLogin and getException
        // build their own maps, so they carry no user_id.
        map.put("user_id", MyApplication.getLoginUserId());
        return map;
    }


    /**
     * 通过Url传参
     *
     * @param url
     * @return
     */
    public static RequestParams createUrlParams(String url) {
        RequestParams entity = baseRequestParams();
        entity.setUri(url);
        return entity;
    }

    /**
     * 通过实体类传参
     *
     * @param json     json转换类
     * @param paramUrl 请求地址
     * @return
     */
    public static RequestParams createParams(String paramUrl, String json) {
        RequestParams params = baseRequestParams();
        params.setUri(paramUrl);
        params.addParameter("param", json);
        return params;
    }


    /**
     * 下载imsmanifest文件
     */
    public static RequestParams downloadImsmanifest(CourseBean bean) {
        RequestParams params = baseRequestParams();
        // The manifest is fetched from directly under courseware_url and saved in the folder for
        // course_no, so both fields of bean must be set.
        params.setUri(bean.courseware_url + "/imsmanifest.xml");//服务端云课程
        // With resume and rename off, every download writes the fixed imsmanifest.xml path. It
        // does not continue a partial file or choose another name.
        params.setAutoResume(false); //不断点续传
        params.setAutoRename(false);//不自动重命名
        params.setSaveFilePath(MyApplication.getDownloadCourseDir(bean.course_no).getAbsolutePath()+"/imsmanifest.xml");
        return params;
    }

    public static RequestParams getChangePassword(String oldPassword, String newPassword) {
        Map<String, Object> map = getCommonData();
        map.put("old_password", oldPassword);
        map.put("new_password", newPassword);
        return createParams(HttpUrl.URL_PASSWORD, EncryptJsonStr(map));
    }

    public static RequestParams getLogin(String name, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("password", password);
        return createParams(HttpUrl.URL_LOGIN, EncryptJsonStr(map));
    }

    public static RequestParams getRecommend() {
        return createParams(HttpUrl.URL_RECOMMEND, EncryptJsonStr(getCommonData()));
    }

    /**
     * 选课中心点击课程详情
     *
     * @param course_id
     * @return
     */
    public static RequestParams getElectiveCourse(String course_id) {
        Map<String, Object> data = getCommonData();
        data.put("course_id", course_id);
        return createParams(HttpUrl.URL_COURSE_ELECTIVE, EncryptJsonStr(data));
    }

    /**
     * 我的课程列表
     *
     * @return
     */
    public static RequestParams getUserCourse() {
        return createParams(HttpUrl.URL_USER_COURSE, EncryptJsonStr(getCommonData()));
    }

    /**
     * 选课中心加载课程列表
     *
     * @param year
     * @param course_type
     * @return
     */
    public static RequestParams getElectiveCenterCourse(String year, String course_type) {
        Map<String, Object> data = getCommonData();
        data.put("year", year);
        data.put("course_type", course_type);
        return createParams(HttpUrl.URL_COURSE_YEAR, EncryptJsonStr(data));
    }

    /**
     * 用户验证
     *
     * @return
     */
    public static RequestParams getUserStatus() {
        Map<String, Object> data = getCommonData();
        data.put("client_id", MyApplication.getClientId());
        return createParams(HttpUrl.URL_USER_STATUS, EncryptJsonStr(data));
    }

    /**
     * App 升级
     *
     * @return
     */
    public static RequestParams getVersion() {

        Map<String, Object> data = getCommonData();
        data.put("version", AppUtils.getAppVersionName(MyApplication.getContext()));
        data.put("device", "2");
        return createParams(HttpUrl.URL_VERSION, EncryptJsonStr(data));
    }

    /**
     * App 异常上报
     *
     * @return
     */
    public static RequestParams getException(String error) {

        // A fresh map is used instead of getCommonData, so the report carries no user_id and does
        // not depend on anyone being logged in.
        Map<String, Object> map = new HashMap<>();
        map.put("exception", error);
        map.put("device", "2");
        return createParams(HttpUrl.URL_EXCEPTION, EncryptJsonStr(map));
    }



    public static RequestParams getUserRecordYears() {

        return createParams(HttpUrl.URL_USER_RECORD_YEAR, EncryptJsonStr(getCommonData()));
    }
}
