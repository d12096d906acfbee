package com.lorretec.eweixin.portalUIPad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lorretec.common.config.Config;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppCategoryDAO;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.PadRoundAppIconAndTitle;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.AppMsgContainer;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.MyGallery;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadAdView;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.WorkSpaceContainer;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIconAndTitle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The pad workspace (PadWorkSpaceFragment's content) showing the apps the signed-in user has. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class PadWorkSpaceTest {

    private static String_i18n name(String zh) {
        String_i18n n = new String_i18n();
        n.setValue(LanguageManager.Language.zh_cn, zh);
        n.setValue(LanguageManager.Language.en, zh);
        n.setValue(LanguageManager.Language.zh_hk, zh);
        return n;
    }

    /** An app as the app-list sync stores it: its info in the common database, its places for the user. */
    private static void storeApp(String id, String appName, String category, boolean forced, String places) {
        App app = new App();
        app.setAppId(id);
        app.setAppCode("code_" + id);
        app.setAppName(name(appName));
        app.setCategoryID(category);
        app.setForceFavorite(forced);
        app.setType(1);
        AppDAO.addAppInfo(app);
        AppDAO.addUserApps(id, places);
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }

    @Before
    public void setUp() {
        // what start-up and sign-in set up: paths, config, language, the common and the user database
        Application app = RuntimeEnvironment.getApplication();
        Constants.init(app);
        Config.getInstance().init(app, "config/config.xml");
        LanguageManager.getInstance().init(app);
        if (DBHelper.getInstance().getContext() == null) {
            DBHelper.getInstance().init(app, new AssetDBVersionManager(app));
        }
        deleteAll(new File(Constants.ROOTDIR + "db/42")); // the user's database from an earlier run
        DBManager.getInstance().initUserDB(42, app);
        AppModule.getInstance().init(app);
        if (CommunicatorManager.getInstance().getServerCallback() == null) {
            CommunicatorManager.getInstance().init(app); // the engine's connection, not started
        }
        DEngineInterface.getInstance().setCommunicatorManager(CommunicatorManager.getInstance());
        DEngineInterface.getInstance().setUserManager(UserManager.getInstance());

        AppCategory office = new AppCategory();
        office.setId("c1");
        office.setName(name("办公"));
        AppCategoryDAO.saveAppCategorys(Collections.singletonList(office));
        storeApp("101", "考勤", "c1", true, "1");        // forced onto the workspace
        storeApp("102", "报销", "c1", false, "1");       // on the workspace, not followed
        storeApp("103", "新闻", "c1", true, "2");        // a discover-page app
        AppModule.getInstance().initAfterLogin();
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void workspaceShowsTheFollowedWorkspaceAppsUnderTheirCategory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorkSpaceContainer container = new WorkSpaceContainer(activity);
        container.onCreate();
        activity.setContentView(container.getView());

        List<String> shown = new ArrayList<String>();
        texts(container.getView(), shown);
        assertTrue(shown.toString(), shown.contains("办公"));
        assertTrue(shown.toString(), shown.contains("考勤"));
        assertFalse(shown.toString(), shown.contains("报销"));
        assertFalse(shown.toString(), shown.contains("新闻"));

        // once the user follows it, the workspace shows it too
        AppModule.getInstance().addFavoriteAppInPlace("102", App.APP_PLACE.WORKSPACE);
        WorkSpaceContainer again = new WorkSpaceContainer(activity);
        again.onCreate();
        shown.clear();
        texts(again.getView(), shown);
        assertTrue(shown.toString(), shown.contains("报销"));
    }

    /** The workspace's ads turn on a timer while their screen is shown, and the timer ends when it closes. */
    @Test
    public void adsStopTurningWhenTheirScreenCloses() throws Exception {
        ArrayList<AdInfo> ads = AppStart.twoAds();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout root = new FrameLayout(screen.get());
        MyGallery gallery = new MyGallery(screen.get(), null);
        LinearLayout dots = new LinearLayout(screen.get());
        ImageView one = new ImageView(screen.get());
        root.addView(gallery);
        root.addView(dots);
        root.addView(one);
        screen.get().setContentView(root);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new PadAdView(screen.get(), dots, gallery, one).runAd(ads);
        Thread timer = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Timer-")) {
                timer = t;
            }
        }
        assertTrue("the ads turn on a timer", timer != null && timer.isAlive());
        screen.pause().stop().destroy();
        timer.join(2000);
        assertFalse("the timer ends with its screen", timer.isAlive());
    }

    @Test
    public void anAppMessageListRowShowsItsPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PoiInfo place = new PoiInfo();
        place.name = "公司";
        place.address = "中山路1号";
        AppMsgContainer.AppMsgListAdapter adapter = new AppMsgContainer(activity).new AppMsgListAdapter(
                activity, new ArrayList<PoiInfo>(Arrays.asList(place, place)));
        adapter.setNotifyTip(1);
        List<String> shown = new ArrayList<String>();
        texts(adapter.getView(1, null, null), shown);
        assertEquals("[公司, 中山路1号]", shown.toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w600dp-h960dp-large-port-mdpi")
    public void aPortraitTabletShowsTheWorkspaceAppsToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorkSpaceContainer container = new WorkSpaceContainer(activity);
        container.onCreate();
        List<String> shown = new ArrayList<String>();
        texts(container.getView(), shown);
        assertTrue(shown.toString(), shown.contains("考勤"));
    }

    @Test
    public void aDownloadedNativeAppNotOnTheDeviceIsInstalledFromTheAppsOwnCache() throws Exception {
        // a native app the user had installed from its downloaded package, since removed from the device
        App sign = new App();
        sign.setAppId("201");
        sign.setAppCode("code_201");
        sign.setAppName(name("签到"));
        sign.setCategoryID("c1");
        sign.setType(2);
        AppDAO.addAppInfo(sign);
        AppDAO.addUserApps("201", "1");
        AppDAO.updateAppPackageInfo("201", "com.example.sign", "", "", 3);
        AppDAO.getInstance().updateAppDownloadVersion("201", 3);
        AppDAO.getInstance().updateAppInstallVersion("201", 3);
        AppModule.getInstance().notifyAppOrderChange();
        byte[] pkg = "the sign app package".getBytes("utf-8");
        File pkgFile = new File(com.lorretec.easymi.engine.Constants.PKG_DIR + "201_3.apk");
        pkgFile.getParentFile().mkdirs();
        FileUtil.saveStream2File(new ByteArrayInputStream(pkg), pkgFile.getPath());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PadAppIconAndTitle icon = new PadAppIconAndTitle(activity, null, AppModule.getInstance().getApp("201"), 80, 80);
        activity.setContentView(icon);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the tap's scale animation

        // the installer gets the package from the app's own cache, where no other app can swap it
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.se.kkplus.fileProvider/cache/201_3.apk", install.getDataString());
        File copy = new File(activity.getCacheDir(), "201_3.apk");
        assertArrayEquals(pkg, Files.readAllBytes(copy.toPath()));
        copy.delete();

        // not installed yet, the package is downloaded: the app space's round icon installs it the same way
        PadRoundAppIconAndTitle round = new PadRoundAppIconAndTitle(activity, null, AppModule.getInstance().getApp("201"));
        activity.setContentView(round);
        round.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        install = shadowOf(activity).getNextStartedActivity();
        assertEquals("content://com.se.kkplus.fileProvider/cache/201_3.apk", install.getDataString());
        assertArrayEquals(pkg, Files.readAllBytes(copy.toPath()));
    }
}
