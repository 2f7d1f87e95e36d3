/*
 * Robolectric tests that drive the screens and request builders against a local HTTP server run as
 * a separate Java process. Before each test the HTTP proxy properties point at that server's port,
 * and some tests set the port to 1 to simulate a lost network. Helpers poll the main looper until
 * asynchronous replies arrive, and they follow each activity that gets started.
 */
package com.learn.sxzjpx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.learn.sxzjpx.bean.*;
import com.learn.sxzjpx.ui.activity.*;
import com.learn.sxzjpx.utils.*;

import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.xutils.http.RequestParams;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String NO_NETWORK = "网络连接失败，请检查网络";
    static Process server;
    static String port;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server choose a free port; the path is relative, so tests must run from
        // the project root.
        server = new ProcessBuilder("java", "stubs/TrainingServer.java", "0").start();
        // nextLine blocks until the server prints its port line after starting, and the regex
        // keeps only the digits.
        port = new Scanner(server.getInputStream()).nextLine().replaceAll("\\D", "");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void reachServer() {
        // Reset before every test, because some tests switch the port to 1 to make connections
        // fail.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    /**
     * Polls up to 100 times, 0.1 s apart, running pending main-looper tasks each round; after
     * about 10 s it fails the test.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(100_000_000);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until the newest toast shows exactly this text.
     */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ButterKnife takes one click per looper run
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Checks the class of the activity that from started, then sets it up with that same intent so
     * its extras carry over.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    static LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.<TextView>findViewById(R.id.et_name).setText(username);
        login.<TextView>findViewById(R.id.et_password).setText(password);
        click(login, R.id.iv_login);
        return login;
    }

    @Test
    public void startFillsInTheLastLoginAndLeavingLoginFinishesWelcome() {
        SharedPreUtil.i().put("user_username", "zhangsan");
        // Destroying the login screen is expected to start WelcomeActivity, which is checked
        // further down.
        LoginActivity login = next(Robolectric.setupActivity(WelcomeActivity.class), LoginActivity.class).destroy().get();
        // Expects version 1.0, the saved name and an empty password, joined by single spaces.
        assertEquals("1.0 zhangsan ", text(login, R.id.tv_version) + " " + text(login, R.id.et_name) + " " + text(login, R.id.et_password));
        WelcomeActivity welcome = next(login, WelcomeActivity.class).get();
        // This second WelcomeActivity must finish at once and start nothing, unlike the first
        // launch above.
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void loginOpensHomepageWhoseRecordHasATabPerYear() {
        HomepageActivity home = next(login("zhangsan", "123456"), HomepageActivity.class).get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Login should store user info that contains the uuid, and leave no saved password.
        assertTrue(SharedPreUtil.i().get("user_info", "").contains(MyApplication.getUserBean().user.uuid));
        assertEquals("", SharedPreUtil.i().get("user_password", ""));
        click(home, R.id.tv_record);
        RecordActivity record = next(home, RecordActivity.class).get();
        TabLayout tabs = record.findViewById(R.id.tl_top_indicator);
        // One tab per year the server lists for this user; the requests are asynchronous, hence
        // the wait.
        waitFor(() -> tabs.getTabCount() == 2);
        ShadowWebView web = shadowOf(record.<WebView>findViewById(R.id.webView));
        // The first tab's year is loaded with the user id and the digest expected for this user.
        String url = HttpUrl.URL_USER_RECORD + "?user_id=1&year=2024&digest=9f66b55d025418ac492a337e64667ffd";
        assertEquals(url, web.getLastLoadedUrl());
        tabs.getTabAt(1).select();
        assertEquals(url.replace("2024", "2025"), web.getLastLoadedUrl());
        click(record, R.id.rl_left);
        assertTrue(record.isFinishing());
    }

    @Test
    public void loginErrorsAreToldAndOpenNothing() {
        // An empty password must be refused with a toast and with no loading dialog ever shown.
        login("zhangsan", "");
        toast("帐号密码不能为空！");
        assertNull(ShadowDialog.getLatestDialog());
        login("zhangsan", "wrong");
        toast("用户名或密码错误");
        // Port 1 makes the connection fail, so the no-network text must appear and the dialog must
        // end hidden.
        System.setProperty("http.proxyPort", "1");
        login("zhangsan", "123456");
        toast(NO_NETWORK);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recordHintsNoDataAndNoNetwork() {
        // Waiting for the homepage ensures the login reply has set lisi as the user.
        next(login("lisi", "654321"), HomepageActivity.class);
        RecordActivity record = Robolectric.setupActivity(RecordActivity.class);
        waitFor(() -> text(record, R.id.rl_hint).equals("暂无数据"));
        System.setProperty("http.proxyPort", "1");
        // With the proxy at port 1 the years request fails, which should give both the toast and
        // the hint.
        RecordActivity offline = Robolectric.setupActivity(RecordActivity.class);
        toast(NO_NETWORK);
        assertEquals("网络不可用，请检查网络", text(offline, R.id.rl_hint));
    }

    @Test
    public void registerOpensItsPage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The register label should open the web screen with its title and URL, and back should
        // close it.
        click(login, R.id.tv_zhuce);
        WebViewActivity web = next(login, WebViewActivity.class).get();
        assertEquals("注册账号", text(web, R.id.tv_navigation));
        assertEquals(HttpUrl.URL_REGISTER, shadowOf(web.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        click(web, R.id.rl_left);
        assertTrue(web.isFinishing());
    }

    @Test
    public void buildersEncryptTheirFields() throws Exception {
        // Each builder should put one param field of encrypted JSON; fields decrypts it into a map
        // for comparison.
        assertEquals(Map.of("exception", "e", "device", "2"), fields(RequestParamsFactory.getException("e"), HttpUrl.URL_EXCEPTION));
        // getVersion should include user id 7; Gson accepts the unquoted keys because it parses
        // leniently.
        MyApplication.setUserLoginBean(GsonUtils.gson().fromJson("{user:{user_id:7}}", LoginBean.class));
        assertEquals(Map.of("user_id", "7", "version", "1.0", "device", "2"), fields(RequestParamsFactory.getVersion(), HttpUrl.URL_VERSION));
        CourseBean course = GsonUtils.gson().fromJson("{courseware_url:'http://c',course_no:'9'}", CourseBean.class);
        RequestParams download = RequestParamsFactory.downloadImsmanifest(course);
        assertEquals("http://c/imsmanifest.xml", download.getUri());
        assertEquals(MyApplication.getDownloadCourseDir("9") + "/imsmanifest.xml", download.getSaveFilePath());
    }

    /**
     * Checks the URL, then reverses AesUtil.encrypt: it Base64-decodes the param value, decrypts
     * it and parses the JSON.
     */
    static Map<?, ?> fields(RequestParams params, String url) throws Exception {
        assertEquals(url, params.getUri());
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtil.KEY.getBytes(), "AES"));
        return GsonUtils.gson().fromJson(new String(cipher.doFinal(Base64.getDecoder().decode(params.getParams("param").get(0).getValueStrOrNull()))), Map.class);
    }
}
