package com.lorretec.easymi.engine;

import com.lorretec.eweixin.portalUI.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.eweixin.portal.ad.Advertisement;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portalUI.login.AdvertisementActivity;
import com.lorretec.eweixin.portalUI.funcplugin.hybirdpage.HybirdPageFragment;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIconAndTitle;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.se.kkplus.R;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.was.MainProcessAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import KK.CorpConfig;
import KK.EState;
import kkserver.AppManagerI;

/**
 * Workspace apps through the server stand-in: after login the app catalogue (AppModule's sync over
 * KK.AppManager) lists the seeded apps by category, the HTML-package app's zip downloads, installs
 * and opens in the web runtime, its icon downloads, and a newer package on the server is installed
 * as its update (one the icon's prompt downloads while the app is open, when the app is opened again).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceAppTest extends EngineCase {
    private static App installed(String id, int version) {
        App app = AppModule.getInstance().getApp(id);
        return app != null && app.getInstall_version() == version && app.getAppStatus() == App.AppStatus.NORMAL ? app : null;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** alice logs in on Wi-Fi, where the catalogue sync downloads new packages by itself, and the notes app 3001 is installed. */
    private void loginOnWifiWithNotesInstalled() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) rig.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        rig.loginAliceSynced();
        EngineRig.idleUntil(400, () -> installed("3001", 1) != null);
    }

    @Test
    public void catalogueAfterLoginInstallsOpensAndUpdatesThePackageApp() throws Exception {
        loginOnWifiWithNotesInstalled();

        List<String> workspace = new ArrayList<String>();
        for (App app : AppModule.getInstance().getUserAppsByPlace(App.APP_PLACE.WORKSPACE)) {
            workspace.add(app.getAppCode() + "/" + app.getCategoryID() + "/" + app.getType());
        }
        workspace.sort(null);
        assertEquals("[meeting/2/2, news/1/4, notes/1/1]", workspace.toString());
        assertEquals(2, AppModule.getInstance().getAppCategorys().size());

        App notes = installed("3001", 1);
        assertNotNull("package installed", notes);
        assertTrue(new File(com.lorretec.easymi.was.Constants.APPDIR + "3001/index.html").isFile());
        EngineRig.idleUntil(200, () -> AppModule.getInstance().getApp("3001").getLogo_version() == 1);
        assertEquals("icon downloaded", 1, AppModule.getInstance().getApp("3001").getLogo_version());

        // the workspace icon's tap
        assertEquals(0, AppModule.getInstance().startApp(notes));
        Intent open = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(MainProcessAppActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3001", open.getStringExtra("appID"));

        // the workspace tab shows the apps forced onto it
        String tabs = "{\"modules\":[{\"moduleCode\":\"tab_mobile_workspace\",\"label\":{\"zh_CN\":\"工作台\"}}]}";
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        EngineRig.idleUntil(100, () -> hasNotes(main));
        List<String> shown = new ArrayList<String>();
        texts(main.getFragmentManager().findFragmentById(R.id.container).getView(), shown);
        assertTrue(shown.toString(), shown.contains("Notes") && shown.contains("News") && !shown.contains("Meeting"));

        // a hybrid-page tab naming the app (as the corp config's tab list gives it) loads the installed page
        tabs = "{\"modules\":[{\"moduleCode\":\"notes\",\"type\":3,\"moduleAppCode\":\"notes\",\"label\":{\"zh_CN\":\"笔记\"}}]}";
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});
        KKMainActivity hybrid = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        EngineRig.idleUntil(100, () -> ((ViewGroup) hybrid.findViewById(R.id.contentContainer)).getChildCount() > 0);
        assertTrue(hybrid.getFragmentManager().findFragmentById(R.id.container) instanceof HybirdPageFragment);
        WebView page = (WebView) ((ViewGroup) hybrid.findViewById(R.id.contentContainer)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("http://app.o-3001-o.kk/index.html"));

        // a newer package on the server: the next sync offers and installs it
        AppManagerI apps = (AppManagerI) rig.server.adapter.find(Ice.Util.stringToIdentity("KK.AppManager.ID"));
        apps.publish(5, 3001, "1.1", "notes", "");
        AppModule.getInstance().updateUserDesktop();
        EngineRig.idleUntil(400, () -> installed("3001", 5) != null);
        assertNotNull("update installed", installed("3001", 5));

        // Notes open from its workspace icon; off Wi-Fi, the next sync offers version 1.2
        tabs = "{\"modules\":[{\"moduleCode\":\"tab_mobile_workspace\",\"label\":{\"zh_CN\":\"工作台\"}}]}";
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});
        KKMainActivity desk = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        EngineRig.idleUntil(100, () -> hasNotes(desk));
        AppStart.tap(notesIcon(desk));
        ActivityController<MainProcessAppActivity> open12 = openPage();
        shadowOf((ConnectivityManager) rig.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        apps.publish(6, 3001, "1.2", "notes-1.2", "");
        AppModule.getInstance().updateUserDesktop();
        EngineRig.idleUntil(400, () -> notesIcon(desk).getApp().getAppStatus() == App.AppStatus.NEW_VERSION);
        // the icon's prompt: "Download now"; the package comes while the old page is open
        AppStart.tap(notesIcon(desk));
        EngineRig.idleUntil(100, () -> ShadowAlertDialog.getLatestAlertDialog() != null);   // after the icon's tap animation
        AppStart.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        EngineRig.idleUntil(400, () -> AppModule.getInstance().getApp("3001").getAppStatus() == App.AppStatus.DOWNLOADED_NOT_INSTALL);
        assertEquals(App.AppStatus.DOWNLOADED_NOT_INSTALL, AppModule.getInstance().getApp("3001").getAppStatus());
        // the user leaves the app and opens it again: the package is installed and its page shown
        leave(open12);
        while (shadowOf(rig.app).getNextStartedActivity() != null) { }   // the prompt's reopening of the running app
        AppStart.tap(notesIcon(desk));
        ActivityController<MainProcessAppActivity> again = openPage();
        assertNotNull("update installed when opened again", installed("3001", 6));
        assertTrue(new String(Files.readAllBytes(new File(com.lorretec.easymi.was.Constants.APPDIR + "3001/index.html").toPath()), "utf-8")
                .contains("<h1>Notes 1.2</h1>"));
        WebView newPage = (WebView) ((ViewGroup) again.get().findViewById(R.id.ll_webview_container)).getChildAt(0);
        assertTrue(shadowOf(newPage).getLastLoadedUrl(), shadowOf(newPage).getLastLoadedUrl().startsWith("http://app.o-3001-o.kk/index.html"));
        leave(again);

        // a package whose app.xml does not parse (a tag left open) does not install; version 6 stays the one recorded
        File pkg = new File(rig.app.getCacheDir(), "3001_7.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pkg))) {
            zip.putNextEntry(new ZipEntry("app.xml"));
            zip.write("<app><index>index.html</app>".getBytes("utf-8"));
        }
        assertFalse(AppManager.getInstance().install("3001", "notes", "7", pkg.getPath()));
        assertEquals("6", new String(Files.readAllBytes(new File(com.lorretec.easymi.was.Constants.APPDIR + "3001.ver").toPath()), "utf-8"));
    }

    @Test
    public void webAppsGetTheirTokensBackEndAndBadges() throws Exception {
        String pkg = "com.example.meeting";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(rig.app.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN, null);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setPackage(pkg);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = pkg;
        main.activityInfo.name = pkg + ".Main";
        shadowOf(rig.app.getPackageManager()).addResolveInfoForIntent(launcher, main);

        rig.loginAliceSynced();
        EngineRig.idleUntil(400, () -> AppModule.getInstance().getApp("3003") != null
                && UserManager.getInstance().getUserTokens().containsKey(UserManager.KK_INNER_DOMAIN_NAME));

        // the workspace icon of the native app starts it with the user's token
        assertEquals(0, AppModule.getInstance().startApp(AppModule.getInstance().getApp("3003")));
        Intent call = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(pkg + ".Main", call.getComponent().getClassName());
        String kkToken = call.getStringExtra("kkToken");
        assertTrue(kkToken, kkToken.startsWith("kkToken=alice."));
        assertEquals("kkapp://call_native_app?kkToken=" + URLEncoder.encode(kkToken, "utf-8") + "&j_lang=", call.getDataString()
                .replaceAll("j_lang=.*", "j_lang="));

        // the URL app's page is opened with the token of its domain (WasEngine)
        String query = UserManager.getInstance().getMatchUrlToken(AppModule.getInstance().getApp("3002").getEnterUrl());
        assertTrue(query, query != null && query.startsWith("kktoken=alice."));

        // a page's message.send (through the web runtime's AIDL) reaches the app's back-end; its badge
        AidlManager aidl = new AidlManager();
        SendMessageResp added = EngineRig.offMain(() -> aidl.sendMessage("notes", "buy milk".getBytes(), "POST", "3001", new HashMap<String, String>()));
        assertEquals(added.errMsg, 0, added.retCode);
        assertTrue(added.content, added.content.contains("\"text\":\"buy milk\""));
        SendMessageResp list = EngineRig.offMain(() -> aidl.sendMessage("/notes", null, "GET", "3001", new HashMap<String, String>()));
        assertTrue(list.content, list.content.startsWith("[{") && list.content.contains("buy milk"));
        assertEquals(404, EngineRig.offMain(() -> aidl.sendMessage("other", null, "GET", "3001", new HashMap<String, String>())).retCode);
        aidl.updateAppBadge("3001", 3);
        assertEquals(3, aidl.getAppBadge("3001"));
    }

    @Test
    public void splashAdOfTheCorpConfigIsShownAtTheNextLogin() throws Exception {
        rig.loginAliceSynced();
        EngineRig.idleUntil(300, () -> AdvertisementDAO.queryAdInformation() != null);
        Advertisement ad = AdvertisementDAO.queryAdInformation();
        assertNotNull("ad stored", ad);
        assertEquals("kkres://ad1.png", ad.pic_url);
        assertTrue("picture downloaded", new File(ad.local_path).length() > 0);

        // logged out, the login screen logs the device's user in again and shows the ad first
        EngineRig.Result out = new EngineRig.Result();
        UserModule.getInstance().logout(out);
        out.await();
        ClientUpdateModule.getInstance().checkShowWelcome(rig.app); // the welcome pages, seen at the first start
        Robolectric.buildActivity(LoginActivity.class).setup();
        for (int i = 0; i < 200 && shadowOf(rig.app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen's delayed steps
            Thread.sleep(50);
        }
        Intent next = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clientPackageOfferedByTheServerDownloadsOverIce() throws Exception {
        byte[] apk = new byte[200000];
        new java.util.Random(7).nextBytes(apk);
        File file = File.createTempFile("client", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk);
        rig.server.store.seed.setProperty("package.7", "6.1.0|V6.1.0.1|" + file.getAbsolutePath() + "|" + apk.length + "|0");

        rig.loginAliceSynced();
        // the client-update check after login (ClientUpdateModule) stores the offered version
        EngineRig.idleUntil(400, () -> ClientUpdateModule.getInstance().getNewVersion() != null
                && ClientUpdateModule.getInstance().getNewVersion().innerCode == 7);
        assertEquals("6.1.0", ClientUpdateModule.getInstance().getNewVersion().code);

        // ClientUpdateActivity's download
        final String[] done = new String[1];
        TransferCallBack cb = new TransferCallBack() {
            public void onStop(String taskID) {
            }

            public void onProgress(String taskID, int progress) {
            }

            public void onPause(String taskID) {
            }

            public void onFinish(String taskID, String filePath) {
                done[0] = filePath;
            }

            public void onFailed(String taskID, int errno, String errMsg) {
                done[0] = "failed " + errno;
            }
        };
        assertEquals(0, DEngineInterface.getInstance().getTransferManager().downloadClientPkg("7", cb));
        EngineRig.idleUntil(400, () -> done[0] != null);
        assertNotNull("download ended", done[0]);
        assertArrayEquals(apk, Files.readAllBytes(new File(done[0]).toPath()));

        // the module's install prompt for the downloaded package, over the screen the user is on
        Intent settings = new Intent(rig.app, MySettingNormal.class).putExtra("HasIMModule", true);
        Robolectric.buildActivity(MySettingNormal.class, settings).setup();
        ClientUpdateModule.getInstance().endDownApk(done[0]);
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_title);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith(" V6.1.0.1!  "));
    }

    /**
     * The main screen's "me" tab lists the user's apps of the My area; each row, tapped by its name,
     * opens the app's installed page (MineTabFragment opens its rows with Was.loadApp).
     */
    @Test
    public void myTabAppRowsOpenTheirPages() throws Exception {
        loginOnWifiWithNotesInstalled();
        List<App> mine = AppModule.getInstance().getUserAppsByPlace(App.APP_PLACE.MINE);
        assertTrue("apps on the My tab", !mine.isEmpty());
        String tabs = "{\"modules\":[{\"moduleCode\":\"tab_mobile_my\",\"label\":{\"zh_CN\":\"我的\"}}]}";
        ConfigManager.getInstance().saveCorpConfig(new CorpConfig[]{new CorpConfig("kk_tabs_4_mobile", tabs, EState.Valid, 0)});
        View me = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        for (App app : mine) {
            assertTrue(app.getAppName(), AppStart.tap(AppStart.withText(me, app.getAppName())));
            ActivityController<MainProcessAppActivity> page = openPage();
            assertEquals(app.getAppId(), page.get().getIntent().getStringExtra("appID"));
            assertTrue(app.getAppName() + " has a page", new File(com.lorretec.easymi.was.Constants.APPDIR + app.getAppId() + "/index.html").isFile());
            WebView shown = (WebView) ((ViewGroup) page.get().findViewById(R.id.ll_webview_container)).getChildAt(0);
            assertTrue(shadowOf(shown).getLastLoadedUrl(), shadowOf(shown).getLastLoadedUrl().startsWith("http://app.o-" + app.getAppId() + "-o.kk/index.html"));
            leave(page);
        }
    }

    /**
     * The main screen's Messages tab lists the to-do app's session, the back-end's message in it; its
     * row, tapped by the app's name, opens the to-do list (ToDoMainActivity) with alice's pending items.
     */
    @Test
    public void todoRowInMessagesOpensTheToDoList() throws Exception {
        rig.loginAliceSynced();
        EngineRig.idleUntil(200, () -> AppModule.getInstance().getApp("3004") != null);
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class, new Intent().putExtra("shareUrl", (String) null)).setup().get();
        ListView sessions = (ListView) main.findViewById(R.id.session_list);
        EngineRig.idleUntil(200, () -> AppStart.rowWithText(sessions, "To-do") != null);
        assertNotNull("the row counts the pending items", AppStart.rowWithText(sessions, "2 to-do items"));
        assertTrue(AppStart.tap(AppStart.rowWithText(sessions, "To-do")));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToDoMainActivity.class.getName(), next.getComponent().getClassName());
        View list = Robolectric.buildActivity(ToDoMainActivity.class, next).setup().get().findViewById(android.R.id.content);
        EngineRig.idleUntil(200, () -> shownWith(list, "Approve travel expenses") && shownWith(list, "Review the release plan"));
        assertTrue(shownWith(list, "Approve travel expenses") && shownWith(list, "Review the release plan"));
    }

    /** Whether a view under root shows a text holding this word (a to-do row puts its level before the subject). */
    private static boolean shownWith(View root, String word) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    /** The back key on the app's screen: the app exits and its screen closes. */
    private static void leave(ActivityController<MainProcessAppActivity> page) throws InterruptedException {
        page.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        EngineRig.idleUntil(100, () -> page.get().isFinishing());
        page.pause().stop().destroy();
    }

    /** The activity the workspace icon's tap started (Was.loadApp, after the tap animation), created and shown. */
    private ActivityController<MainProcessAppActivity> openPage() throws InterruptedException {
        EngineRig.idleUntil(100, () -> shadowOf(rig.app).peekNextStartedActivity() != null);
        ActivityController<MainProcessAppActivity> c = Robolectric.buildActivity(MainProcessAppActivity.class,
                shadowOf(rig.app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static boolean hasNotes(KKMainActivity main) {
        ArrayList<View> found = new ArrayList<View>();
        main.getFragmentManager().findFragmentById(R.id.container).getView().findViewsWithText(found, "Notes", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static AppIconAndTitle notesIcon(KKMainActivity main) {
        ArrayList<View> found = new ArrayList<View>();
        main.getFragmentManager().findFragmentById(R.id.container).getView().findViewsWithText(found, "Notes", View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.get(0); ; v = (View) v.getParent()) {
            if (v instanceof AppIconAndTitle) return (AppIconAndTitle) v;
        }
    }
}
