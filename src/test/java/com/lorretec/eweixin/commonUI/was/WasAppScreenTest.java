package com.lorretec.eweixin.commonUI.was;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.WasRuntimeTest;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.system.EnterPointActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * A web app as the workspace icon opens it (Was.loadApp, in the main process by default): its
 * screen, and plugins called from its page (window.__js2java_proxy.execPlugin) with the answer
 * the page gets back as Was.callback / Was.callbackError.
 */
@RunWith(RobolectricTestRunner.class)
public class WasAppScreenTest {
    private static final String APP = "demoapp";

    private Application app;
    private ActivityController<MainProcessAppActivity> controller;
    private MainProcessAppActivity screen;
    private WebView web;
    private ShadowWebView page;

    @Before
    public void setUp() throws Exception {
        app = AppStart.login();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        FileUtil.saveFileContent(Constants.APPDIR + APP + "/index.html", "<p>app</p>".getBytes("utf-8"));
        Was.getInstance().loadApp(APP);
        Intent started = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainProcessAppActivity.class, started).create();
        screen = controller.get();
        ViewGroup container = screen.findViewById(com.se.kkplus.R.id.ll_webview_container);
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        web = (WebView) container.getChildAt(0);
        page = shadowOf(web);
    }

    @After
    public void tearDown() {
        AppStart.logout(app);
    }

    @Test
    public void webAppPageIsInTheWindow() {
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("http://app.o-" + APP + "-o.kk/index.html"));
        // onResume sets rootContent again as the whole content view: the page and its title bar are in it
        assertTrue(web.isAttachedToWindow());
        assertEquals(screen.getWindow().getDecorView(), web.getRootView());
        assertTrue(screen.findViewById(com.se.kkplus.R.id.main_title_bar).isAttachedToWindow());
        assertEquals("Was.callback('g1',{canGoBack:false,canGoForward:false},false)", call("app", "canGo", "g1"));
    }

    @Test
    public void userGoingOnlineReachesThePageOfAnAppWithoutVpn() {
        app.sendBroadcast(new Intent("com.se.kkplus.easyMI.userStateChange").putExtra("easyMI.userState",
                com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState.ONLINE_LOGIN), "kk.permission.bc_secure");
        runMainLoop(1000);
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js != null && js.contains("onNetStateChange"));
    }

    @Test
    public void pluginScreenOpensFromMainProcessApp() {
        call("location", "navigate", "n1", "targetLongitude", "116.4", "targetLatitude", "39.9", "targetAddress", "Gate");
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowMapDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Gate", shown.getStringExtra("targetAddress"));
    }

    @Test
    public void mainProcessPluginCallsAnswerThePage() {
        // startSubmitLocation goes through the aidl path; the map SDK (not there) refuses the trace
        String js = call("location", "startSubmitLocation", "s1", "service_id", "7", "interval", "5");
        assertTrue(js, js.startsWith("Was.callbackError('s1',2,"));
        // an error a plugin sends from its doMethod through sendAIDLError reaches the calling page
        assertEquals("Was.callbackError('s2',991,'参数错误')", call("im", "createBizGroup", "s2"));
        // a plugin that throws in the main process (im.isBizGroupExists, no answer from the server) answers the page with its error
        String failed = call("im", "isBizGroupExists", "s3", "bizType", "task", "bizID", "");
        assertTrue(failed, failed.startsWith("Was.callbackError('s3',999,'plugin internal error:"));
    }

    @Test
    public void locateWithDefaultTypeAnswersPosition() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAltitude(50);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        String js = call("location", "locate", "l1");
        // the device's WGS-84 fix, in the Baidu coordinates (bd09ll) the location client asks for
        assertTrue(js, js.startsWith("Was.callback('l1',{"));
        assertEquals(js, 116.412628, number(js, "longitude"), 1e-6);
        assertEquals(js, 39.907734, number(js, "latitude"), 1e-6);
        assertEquals(js, 50.0, number(js, "altitude"), 0);
    }

    @Test
    public void screenIdlesAfterConfigAndASecondAppOpensWhileTheFirstIsAlive() throws Exception {
        // app.config answers the page nothing; the title comes through the screen's handler
        ((JS2JavaProxy) page.getJavascriptInterface(WasWebview.JS_PROXY_NAME))
                .execPlugin("app", "config", "\u0001title\u0002My notes", "c1", "");
        final int[] layouts = new int[1];
        screen.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> layouts[0]++);
        runMainLoop(1000);
        assertEquals("My notes", ((TextView) screen.findViewById(com.se.kkplus.R.id.title)).getText().toString());
        int settled = layouts[0];
        runMainLoop(1000);
        assertEquals("layout passes in the second after the title settled", settled, layouts[0]);

        FileUtil.saveFileContent(Constants.APPDIR + "news/index.html", "<p>news</p>".getBytes("utf-8"));
        Was.getInstance().loadApp("news");
        // the app screen, brought to the front (FLAG_ACTIVITY_REORDER_TO_FRONT), gets the intent
        controller.pause().newIntent(shadowOf(app).getNextStartedActivity()).resume();
        runMainLoop(1000);
        settled = layouts[0];
        runMainLoop(1000);
        assertEquals("layout passes in the second after the second app showed", settled, layouts[0]);
        assertTrue(Was.getInstance().isAppRunning(APP));
        WebView shown = (WebView) ((ViewGroup) screen.findViewById(com.se.kkplus.R.id.ll_webview_container)).getChildAt(0);
        assertTrue(shadowOf(shown).getLastLoadedUrl(), shadowOf(shown).getLastLoadedUrl().startsWith("http://app.o-news-o.kk/"));
    }

    @Test
    public void kuaishuaPayResultReachesThePage() {
        call("kuaishua", "requestPay", "k1", "orderId", "43", "amount", "100", "productName", "Tea");
        Uri payUrl = shadowOf(screen).getNextStartedActivity().getData();
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl.getQueryParameter("callbackUri")
                + "?payResult=00&orderId=43&payAmt=100")).addCategory(Intent.CATEGORY_BROWSABLE);
        Robolectric.buildActivity(EnterPointActivity.class, back).setup();
        String js = WasRuntimeTest.answer(page, "k1");
        assertTrue(js, js.startsWith("Was.callback('k1',{") && js.contains("orderId:'43'") && js.contains("amount:'100'"));
    }

    @Test
    public void aesDecodeUndoesEncode() {
        String js = call("crypto", "AESEncode", "a1", "text", "secret text", "key", "k1");
        String cipher = js.replaceAll(".*text:'([^']*)'.*", "$1");
        js = call("crypto", "AESDecode", "a2", "text", cipher, "key", "k1");
        assertTrue(js, js.startsWith("Was.callback('a2',{") && js.contains("text:'secret text'"));
    }

    @Test
    public void viewdocHandsTheAppsFileToAViewer() {
        call("file", "saveFileContent", "v1", "filepath", "private://doc/a.txt", "content", "hello");
        assertEquals("Was.callback('v2',{filepath:'private://doc/a.txt'},false)",
                call("file", "viewdoc", "v2", "filepath", "private://doc/a.txt"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("content://com.se.kkplus.fileProvider/appfile/" + APP + "/doc/a.txt", view.getData().toString());
    }

    @Test
    public void payCallbackUriOpensEnterPointAndReachesThePage() {
        call("pay", "quickSwipeOQSPay", "p1", "orderId", "42", "brushType", "2");
        Uri payUrl = shadowOf(screen).getNextStartedActivity().getData();
        // the pay app returns to the callback URI it was given, with its result
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl.getQueryParameter("callbackUri")
                + "?payResult=00&orderId=42")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
        assertEquals(EnterPointActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(EnterPointActivity.class, back).setup();
        assertEquals("Was.callback('p1',{orderId:'42'},false)", WasRuntimeTest.answer(page, "p1"));
    }

    @Test
    public void albumPictureWithoutQualityIsSaved() throws Exception {
        String picture = app.getFilesDir() + "/album.png";
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // FilePathParser.createDirs makes folders from the working directory, "/" on a device
        new java.io.File(Constants.APPTRANSFILE + APP + "/pics").mkdirs();
        ((JS2JavaProxy) page.getJavascriptInterface(WasWebview.JS_PROXY_NAME)).execPlugin("image", "getPicture",
                "\u0001sourceType\u0002album\u0001encodingType\u0002jpeg\u0001destinationType\u0002file"
                + "\u0001savePath\u0002private://pics/a.jpeg", "i1", "");
        // the album answers with the user's pick by broadcast
        app.sendBroadcast(new Intent("kk.send_multi_pics").putStringArrayListExtra("kk.send_multi_pics_list",
                new java.util.ArrayList<>(java.util.Arrays.asList(picture))), "kk.permission.bc_secure");
        String js = WasRuntimeTest.answer(page, "i1");
        assertTrue(js, js.startsWith("Was.callback('i1',{") && js.contains("imageURI:'private://pics/a.jpeg'"));
    }

    @Test
    public void urlSharedWithoutTitleCarriesTheUrl() {
        // a build without WeChat shares through the system's chooser
        com.lorretec.easymi.portal.ThirdPartyConfigModule.configMap.put("WeiXin", false);
        ((JS2JavaProxy) page.getJavascriptInterface(WasWebview.JS_PROXY_NAME))
                .execPlugin("share", "shareUrl", "\u0001url\u0002https://news.example.com/a", "sh1", "");
        Intent chooser = null;
        for (int i = 0; i < 300 && chooser == null; i++) {
            runMainLoop(10);
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example.com/a", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateDialogShowsItsMessageAndItsLaterButtonClosesIt() {
        Was.getInstance().showForceUpdateDialogForWIFI("Notes has a new version", APP);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Notes has a new version", ((TextView) shown.findViewById(com.se.kkplus.R.id.tip_content)).getText().toString());
        TextView later = shown.findViewById(com.se.kkplus.R.id.cancel);
        assertEquals("以后再说", later.getText().toString());
        later.performClick();
        assertTrue(!shown.isShowing());
    }

    /** Runs the main loop a task at a time for ms of its clock (at most 400 tasks), as frames come. */
    private static void runMainLoop(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        for (int i = 0; i < 400 && SystemClock.uptimeMillis() < end; i++) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else if (looper.getNextScheduledTaskTime().toMillis() > 0) {
                looper.idleFor(Duration.ofMillis(Math.min(end, looper.getNextScheduledTaskTime().toMillis()) - SystemClock.uptimeMillis()));
            } else {
                try {
                    Thread.sleep(10); // a worker thread's post
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private static double number(String js, String key) {
        return Double.parseDouble(js.replaceAll(".*[{,]" + key + ":'([^']*)'.*", "$1"));
    }

    private String call(String plugin, String method, String callbackID, String... keyValues) {
        return WasRuntimeTest.call(page, plugin, method, callbackID, keyValues);
    }
}
