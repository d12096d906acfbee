package com.lorretec.easymi.was;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.was.plugin.ContextPlugin;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.plugin.db.SqlitedbPlugin;
import com.lorretec.easymi.was.plugin.file.FilePlugin;
import com.lorretec.easymi.was.plugin.image.EasyMICameraActivity;
import com.lorretec.easymi.was.plugin.voice.AudioPlayer;
import com.lorretec.easymi.was.plugin.zip.ZipPlugin;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.commonUI.was.WasWebViewActivity;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.zip.ZipFile;

/**
 * The web-app runtime as a page uses it: a call through window.__js2java_proxy.execPlugin
 * (JS2JavaProxy → PluginManager → Plugin) and the answer the runtime sends back to the page as
 * Was.callback / Was.callbackError.
 */
@RunWith(RobolectricTestRunner.class)
public class WasRuntimeTest {

    private static final String APP = "demoapp";
    private static final char S1 = '\u0001';
    private static final char S2 = '\u0002';

    private WasWebview wasWebview;
    private ShadowWebView page;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        if (com.lorretec.easymi.Constants.ROOTDIR == null) {
            // what EasyMIApplication's Constants.init sets, inside the test's own data folder
            com.lorretec.easymi.Constants.ROOTDIR = app.getFilesDir().getParent() + "/";
        }
        PermissonCheckModule.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the plugins these cases use, registered as PluginManager.loadPlugins does
        for (Plugin plugin : new Plugin[]{new ContextPlugin(), new FilePlugin(), new ZipPlugin(), new SqlitedbPlugin()}) {
            PluginManager.getInstance().loadPlugin(plugin);
        }

        // start from no files of this app (the folders may outlive a run when ROOTDIR is fixed)
        for (String dir : new String[]{Constants.APPTRANSFILE + APP, Constants.APPTRANSFILE + "common/shared",
                Constants.APPDIR + APP, Constants.APPTMPDIR + APP, Environment.getExternalStorageDirectory() + "/kk"}) {
            FileUtil.deleteDir(dir);
        }
        new File(Constants.APPDATADIR + "common/orders.db").delete();

        openPage(new AidlManager(), "file:///android_asset/welcome/index.html");
    }

    /** Opens a page in the runtime's web view, as WasEngine does for an app. */
    private void openPage(AidlManager aidl, String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wasWebview = new WasWebview(null, APP, activity, WasWebview.Mode.Application, "", null);
        wasWebview.setAidlManager(aidl);
        wasWebview.loadUrl(url);
        page = shadowOf(wasWebview.getWebview());
    }

    /** Calls a plugin as easymicore.js does and returns the script the runtime sent back. */
    private String call(String plugin, String method, String callbackID, String... keyValues) {
        return call(page, plugin, method, callbackID, keyValues);
    }

    /** Calls a plugin from page as easymicore.js does and returns the script the runtime sent back. */
    public static String call(ShadowWebView page, String plugin, String method, String callbackID, String... keyValues) {
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.append(S1).append(keyValues[i]).append(S2).append(keyValues[i + 1]);
        }
        JS2JavaProxy proxy = (JS2JavaProxy) page.getJavascriptInterface(WasWebview.JS_PROXY_NAME);
        proxy.execPlugin(plugin, method, params.toString(), callbackID, "");
        return answer(page, callbackID);
    }

    /** Waits for the page's answer to callbackID and returns it (the last script when none comes). */
    public static String answer(ShadowWebView page, String callbackID) {
        // some plugins answer from a worker thread; the answer reaches the page on the UI thread
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = page.getLastEvaluatedJavascript();
            if (js != null && js.contains("'" + callbackID + "'")) {
                return js;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        return page.getLastEvaluatedJavascript();
    }

    @Test
    public void pageCallReachesPluginAndItsAnswerComesBack() {
        assertEquals("file:///android_asset/welcome/index.html", page.getLastLoadedUrl());
        call("context", "put", "cb1", "k", "color", "v", "it's blue");
        assertEquals("Was.callback('cb2',{v:'it\\'s blue'},false)",
                call("context", "get", "cb2", "k", "color"));
    }

    @Test
    public void unknownPluginAndFailingPluginReachThePageAsErrorCallbacks() {
        assertEquals("Was.callbackError('cb3',998,'plugin not found.')", call("nosuch", "run", "cb3"));
        // file.listDir without a path fails inside the plugin
        String js = call("file", "listDir", "cb4");
        assertTrue(js, js.startsWith("Was.callbackError('cb4',999,'plugin internal error:"));

        // with the domain check on, a web page outside the whitelist reaches no plugin
        AidlManager mainProcess = new AidlManager() {
            @Override
            public String getGlobalConfig(String key) {
                return "kk_config_webapp_domain_check".equals(key) ? "1"
                        : "kk_config_webapp_domain_whitelist".equals(key) ? "oa.example.net;.example.com" : null;
            }
        };
        for (String url : new String[]{"https://evil.example.org/a.html", "http://example.com.evil.org/",
                "https://oa.example.net.evil.org/"}) {
            openPage(mainProcess, url);
            assertEquals(url, "Was.callbackError('w1',996,'')", call("context", "get", "w1", "k", "x"));
        }
        for (String url : new String[]{"https://portal.example.com/a.html", "http://oa.example.net/b",
                "file:///android_asset/welcome/index.html"}) {
            openPage(mainProcess, url);
            assertEquals(url, "Was.callback('w2',{v:''},false)", call("context", "get", "w2", "k", "x"));
        }
    }

    @Test
    public void filePluginMapsAppPathsAndRefusesPathsOutsideThem() throws Exception {
        String js;
        assertEquals("Was.callback('f1',{},false)",
                call("file", "saveFileContent", "f1", "filepath", "private://notes/a.txt", "content", "hello"));
        String privateRoot = Constants.APPTRANSFILE + APP + "/";
        assertEquals("hello", read(privateRoot + "notes/a.txt"));
        assertEquals("Was.callback('f2',{content:'hello'},false)",
                call("file", "getFileContent", "f2", "filepath", "private://notes/a.txt"));
        assertEquals("Was.callback('f3',{},false)",
                call("file", "copy", "f3", "source", "private://notes/a.txt", "target", "public://shared/b.txt"));
        assertEquals("hello", read(Constants.APPTRANSFILE + "common/shared/b.txt"));
        assertEquals("Was.callback('f4',{},false)",
                call("file", "copy", "f4", "source", "public://shared/b.txt", "target", "sdcard://kk/c.txt"));
        assertEquals("hello", read(Environment.getExternalStorageDirectory() + "/kk/c.txt"));
        // an absolute path as the file chooser hands it to the page
        assertEquals("Was.callback('f10',{content:'hello'},false)", call("file", "getFileContent", "f10",
                "filepath", "ABS://" + Environment.getExternalStorageDirectory() + "/kk/c.txt"));
        assertEquals("Was.callback('f5',{exists:true},false)",
                call("file", "exists", "f5", "filepath", "notes/a.txt"));
        // empty content: the bridge drops an empty value, so the plugin gets no content
        assertEquals("Was.callback('f7',{},false)",
                call("file", "saveFileContent", "f7", "filepath", "private://notes/empty.txt", "content", ""));
        assertEquals("", read(privateRoot + "notes/empty.txt"));

        // the page loads a local file through the runtime's proxy address
        js = call("file", "getFileOSPath", "f9", "EasyMIPath", "private://notes/a.txt");
        String proxyUrl = js.replaceAll(".*OSPath:'([^']*)'.*", "$1");
        assertTrue(js, proxyUrl.startsWith("http://fil.o-" + APP + "-o.kk/"));
        assertEquals("hello", served(proxyUrl));
        FileUtil.saveFileContent(Constants.APPDIR + APP + "/index.html", "<p>app</p>".getBytes("utf-8"));
        assertEquals("<p>app</p>", served("http://app.o-" + APP + "-o.kk/index.html"));
        assertEquals(null, served("http://app.o-" + APP + "-o.kk/../../appfile/" + APP + "/notes/a.txt"));

        // the root of a space is in it
        js = call("file", "listDir", "f8", "filepath", "private://");
        assertTrue(js, js.startsWith("Was.callback('f8',{files:'[{name:\\\"notes\\\",path:\\\"private://notes\\\",isDir:1"));

        // out of the app's own folders: another app's private files, the folder above; app code stays
        for (String bad : new String[]{"private://../otherapp/x.txt", "public://../../x.txt", "notes/../../x.txt",
                "ABS://" + Constants.APPTRANSFILE + "otherapp/x.txt"}) {
            js = call("file", "saveFileContent", "bad", "filepath", bad, "content", "x");
            assertTrue(bad + " → " + js, js.startsWith("Was.callbackError('bad',990,"));
        }
        assertTrue(!new File(Constants.APPTRANSFILE + "otherapp/x.txt").exists());
        js = call("file", "delete", "f6", "filepath", "app://index.html");
        assertTrue(js, js.startsWith("Was.callbackError('f6',1,"));
    }

    @Test
    public void zipPluginZipsFilesAndUnzipsThemBack() throws Exception {
        call("file", "saveFileContent", "z0", "filepath", "private://in/one.txt", "content", "first");
        call("file", "saveFileContent", "z0", "filepath", "private://in/two.txt", "content", "second");
        String privateRoot = Constants.APPTRANSFILE + APP + "/";

        assertEquals("Was.callback('z1',{zipFilePath:'private://out/pack.zip'},false)",
                call("zip", "zip", "z1", "toZipFiles", "private://in/one.txt,private://in/two.txt",
                        "zipFilePath", "private://out/pack.zip"));
        ZipFile zip = new ZipFile(privateRoot + "out/pack.zip");
        assertEquals(2, zip.size());
        zip.close();

        assertEquals("Was.callback('z2',{outPath:'private://out/pack/'},false)",
                call("zip", "unzip", "z2", "zipFilePath", "private://out/pack.zip"));
        assertEquals("first", read(privateRoot + "out/pack/one.txt"));
        assertEquals("second", read(privateRoot + "out/pack/two.txt"));

        // a missing input fails the call and leaves no work folder behind
        File work = new File(Constants.APPTMPDIR + APP);
        java.util.List<String> before = java.util.Arrays.asList(work.list());
        String js = call("zip", "zip", "z3", "toZipFiles", "private://in/one.txt,private://in/none.txt",
                "zipFilePath", "private://out/x.zip");
        assertTrue(js, js.startsWith("Was.callbackError('z3',1,"));
        for (String name : work.list()) {
            assertTrue("left behind: " + name, before.contains(name));
        }
        js = call("zip", "unzip", "z4", "zipFilePath", "private://../otherapp/pack.zip");
        assertTrue(js, js.startsWith("Was.callbackError('z4',990,"));
    }

    @Test
    public void sqlitePluginOpensExecutesAndReadsRowsBack() {
        String js = call("sdb", "open", "d1", "dbname", "orders");
        assertTrue(js, js.matches("Was.callback\\('d1',\\{connID:'\\d+'\\},false\\)"));
        String conn = js.replaceAll(".*connID:'(\\d+)'.*", "$1");

        call("sdb", "execute", "d2", "connID", conn, "sql", "create table t(id integer primary key, name text)");
        // several statements in one call; "/;" is a semicolon inside a statement
        assertEquals("Was.callback('d3',{rowID:'2'},false)", call("sdb", "execute", "d3", "connID", conn,
                "sql", "insert into t(name) values('pen');insert into t(name) values('a/;b')", "getNewRowID", "true"));
        assertEquals("Was.callback('d4',{getRowsAffected:'2'},false)", call("sdb", "execute", "d4", "connID", conn,
                "sql", "update t set name=upper(name)", "getRowsAffected", "true"));

        js = call("sdb", "query", "d5", "connID", conn, "sql", "select id, name from t order by id");
        String cursor = js.replaceAll(".*cursorID:'(\\d+)'.*", "$1");
        js = call("sdb", "next", "d6", "cursorID", cursor, "colsTypeDef", "I,S", "readCount", "1");
        assertTrue(js, js.contains("record:'[{0:1,1:\\\"PEN\\\"}]'") && js.contains("EOF:'0'"));
        js = call("sdb", "next", "d7", "cursorID", cursor, "readCount", "5");
        assertTrue(js, js.contains("record:'[{0:2,1:\\\"A;B\\\"}]'") && js.contains("EOF:'1'")
                && js.contains("recordCount:'1'"));

        assertEquals("Was.callback('d8',{},false)", call("sdb", "close", "d8", "connID", conn));
        assertEquals("Was.callbackError('d9',1,'')", call("sdb", "query", "d9", "connID", conn, "sql", "select 1"));
        js = call("sdb", "open", "d10", "dbname", "../../files/orders");
        assertTrue(js, js.startsWith("Was.callbackError('d10',990,"));
        // without a name the app's own database opens
        js = call("sdb", "open", "d11");
        assertTrue(js, js.matches("Was.callback\\('d11',\\{connID:'\\d+'\\},false\\)"));
    }

    @Test
    public void pageWithABadCertificateIsNotLoadedWithoutTheCertCheckSetting() {
        final String[] answer = new String[1];
        android.webkit.SslErrorHandler handler = new android.webkit.SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        android.net.http.SslCertificate cert = new android.net.http.SslCertificate("oa.example.net", "Other CA", "", "");
        page.getWebViewClient().onReceivedSslError(wasWebview.getWebview(), handler,
                new android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, cert, "https://oa.example.net/"));
        assertEquals("cancel", answer[0]);
    }

    @Test
    public void webViewContainerShowsTheUrlItIsStartedWith() {
        // what EasyMIApplication.onCreate sets up before any screen opens
        com.lorretec.eweixin.portal.language.LanguageManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WasWebViewActivity.start(from, "http://127.0.0.1:8080/help.html");
        android.content.Intent started = shadowOf(from).getNextStartedActivity();
        WasWebViewActivity activity = Robolectric.buildActivity(WasWebViewActivity.class, started).setup().get();
        android.webkit.WebView shown = activity.findViewById(com.se.kkplus.R.id.webView);
        assertEquals("http://127.0.0.1:8080/help.html", shadowOf(shown).getLastLoadedUrl());
    }

    /** What the runtime's web view client answers when the page asks for url; null: not served. */
    private String served(String url) throws Exception {
        android.webkit.WebView view = wasWebview.getWebview();
        android.webkit.WebResourceResponse response = page.getWebViewClient().shouldInterceptRequest(view, url);
        if (response == null || response.getData() == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = response.getData().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        response.getData().close();
        return out.toString("utf-8");
    }

    private static String read(String path) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "utf-8");
    }

    @Test
    public void beaconScanWithBluetoothOffAnswersUnavailableAndLeavesItOff() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PluginManager.getInstance().loadPlugin(new com.lorretec.easymi.was.plugin.device.DevicePlugin());
        com.lorretec.easymi.was.plugin.device.IBeaconManager.getInstance().init(app);
        android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager)
                app.getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);
        runInEngine();

        assertEquals("Was.callbackError('b1',3,'蓝牙不可用')",
                call("device", "startScanBeacons", "b1", "UUID", "FDA50693-A4E2-4FB1-AFCF-C6EB07647825"));
        assertTrue("Bluetooth switched on", !adapter.isEnabled());
    }

    @Test
    public void idCardScannerKeepsItsImagesInTheAppsPrivateFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PluginManager.getInstance().loadPlugin(new com.lorretec.easymi.was.plugin.ocr.OCRPlugin());
        Activity screen = runInEngine();

        // the scanner answers later, through the plugin view's bridge
        JS2JavaProxy proxy = (JS2JavaProxy) page.getJavascriptInterface(WasWebview.JS_PROXY_NAME);
        proxy.execPlugin("ocr", "scanIDCard", S1 + "genPic" + S2 + "1", "o1", "");
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent scanner = shadowOf(screen).getNextStartedActivity().getParcelableExtra("targetIntent");
        assertEquals(Constants.APPTRANSFILE + APP + "/ocr/", scanner.getStringExtra("EXTRA_KEY_IMAGE_FOLDER"));
    }

    @Test
    public void voicePlayerAnswersAFailedDownloadOrSourceAsAnErrorAndPlaysNothing() throws Exception {
        com.lorretec.eweixin.portal.language.LanguageManager.getInstance().init(RuntimeEnvironment.getApplication());
        File voice = new File(Constants.APPTMPDIR + APP + "/v.amr");  // a file the player can't read
        voice.getParentFile().mkdirs();
        voice.createNewFile();
        android.media.MediaPlayer player = SoundPlayer.getInstance().mCurrentMediaPlayer;
        // the file, and an address that refuses the download (answered as such, not by playing an empty path)
        String[][] cases = {{voice.getPath(), "播放错误!"}, {"http://127.0.0.1:1/v.amr", "播放错误,下载失败"}};
        for (String[] c : cases) {
            AudioPlayer screen = Robolectric.buildActivity(AudioPlayer.class,
                    new android.content.Intent().putExtra("playingPath", c[0])).setup().get();
            AppStart.tap(screen.findViewById(com.se.kkplus.R.id.playvoice_btn));
            for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(c[0], 9, shadowOf(screen).getResultCode());
            assertEquals(c[0], c[1], shadowOf(screen).getResultIntent().getStringExtra("error"));
        }
        // play was not tried on the failed source (it would have swapped the player for a new one)
        assertTrue(player == SoundPlayer.getInstance().mCurrentMediaPlayer);
    }

    @Test
    public void cameraScreenLetsGoOfTheCameraWhileAnotherAppIsInFrontAndTakesItBack() throws Exception {
        Application app = AppStart.login();  // the screen's title bar reads the user's skin
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            ActivityController<EasyMICameraActivity> screen = Robolectric.buildActivity(EasyMICameraActivity.class).setup();
            Field field = EasyMICameraActivity.class.getDeclaredField("mCamera");
            field.setAccessible(true);
            Camera camera = (Camera) field.get(screen.get());
            // the user switches to another app, then comes back
            screen.pause().stop();
            assertTrue("camera still held in the background", shadowOf(camera).isReleased());
            screen.restart().start().resume();
            camera = (Camera) field.get(screen.get());
            assertTrue(camera != null && !shadowOf(camera).isReleased());
        } finally {
            AppStart.logout(app);
        }
    }

    /** Puts the page in a started WasEngine with a screen above it, as an app runs; returns the screen. */
    private Activity runInEngine() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        com.lorretec.easymi.was.webruntime.WasEngine engine = new com.lorretec.easymi.was.webruntime.WasEngine();
        engine.init(RuntimeEnvironment.getApplication());
        engine.setAndroidContext(screen);
        com.lorretec.easymi.was.plugin.PluginViewExecutor.getInstance().setActivityContext(screen);
        wasWebview.setWasEngine(engine);
        return screen;
    }
}
