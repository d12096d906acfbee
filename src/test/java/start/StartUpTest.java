package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.EWeixinApplication;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.se.kkplus.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kkserver.Server;
import kkserver.Store;

/**
 * The start as StartApp runs it: the launcher's copyright check refuses this build (it is not signed
 * with the maker's key); behind the check the start-up flow leads, on a new device, through the
 * index-server setting (pointed at the KK server stand-in) to the login screen, which refuses a wrong
 * password with its own tip and with the right one opens the main screen. A user who logs out and in
 * again in the same process reaches the main screen again, the next start through the splash ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** The server stand-in on free ports, the start pointed at it with the user and the passwords it types in turn. */
    private static Server serve(String user, String... passwords) throws Exception {
        Server server = Server.start(Store.load("stubs/kkserver/seed.properties"), "127.0.0.1", 0, 0,
                "stubs/kkserver/server.p12", "kkserver", 0);
        StartApp.server = "127.0.0.1:" + server.store.sslPort;
        StartApp.user = user;
        StartApp.passwords = passwords;
        return server;
    }

    @Test
    public void launcherLeadsThroughIndexServerAndLoginToTheMainScreen() throws Exception {
        Server server = serve("bob", "wrong", "bob123");
        try {
            Activity top = StartApp.launch(false, null);
            assertTrue(StartApp.refused);
            assertTrue(top.getApplication() instanceof EWeixinApplication);
            assertTrue(((EasyMIApplication) top.getApplication()).isEngineRead());
            // a wrong password: the login screen's own tip for the server's code
            assertEquals(HintMsg.getInstance().getHint(HintMsg.OP_ONLINELOGIN, Store.WRONG_PASSWORD), StartApp.tip);
            assertEquals(KKMainActivity.class, top.getClass());
            assertEquals(String.valueOf(server.store.userByLogin("bob").id), DeviceManager.getInstance().getDeviceUserId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void logsOutAndInAgainInTheSameProcessToTheMainTabs() throws Exception {
        Server server = serve("alice", "alice123");
        try {
            Activity main = StartApp.launch(false, null);
            assertEquals(KKMainActivity.class, main.getClass());
            // the splash ad the corp config names is downloaded for the next start
            for (int i = 0; i < 300 && AdvertisementDAO.queryAdInformation() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            // logged out, alice logs in again at once on the login screen left at the root
            LoginActivity login = logOut(main);
            ((EditText) login.findViewById(R.id.login_username)).setText("alice");
            ((EditText) login.findViewById(R.id.login_userpass)).setText("alice123");
            login.findViewById(R.id.B_login).performClick();
            Intent next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                next = shadowOf(login).getNextStartedActivity();
            }
            assertEquals(KKMainActivity.class.getName(), next.getComponent().getClassName());
            Thread.sleep(2000);   // past the portal's closing of the logged-out user's database (1.5 s)
            main = Robolectric.buildActivity(KKMainActivity.class, next).setup().get();

            // logged out again, the next start shows the splash ad before the login, then the main tabs
            logOut(main);
            for (int i = 0; i < 60 && DBHelper.getInstance().getDB("portaluser") != null; i++) {
                Thread.sleep(50);   // the portal closes her database 1.5 s after the log-out
            }
            Activity top = StartApp.launch(false, null);
            assertTrue("splash ad shown", StartApp.adSkipped);
            assertEquals(KKMainActivity.class, top.getClass());
            assertEquals(String.valueOf(server.store.userByLogin("alice").id), DeviceManager.getInstance().getDeviceUserId());
        } finally {
            server.stop();
        }
    }

    /** The "me" tab's settings screen, its log-out row and the action sheet's log-out entry; the login screen at the root. */
    private static LoginActivity logOut(Activity main) throws Exception {
        Intent intent = new Intent(main, MySettingNormal.class).putExtra("HasIMModule", true);
        Activity settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
        settings.findViewById(R.id.layout_exit).performClick();
        View sheet = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<View>();
        sheet.findViewsWithText(found, settings.getString(R.string.m05_str_mysettingnormal_logout), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        for (int i = 0; i < 200 && !settings.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("logged out", settings.isFinishing());
        return (LoginActivity) ActivityManager.getInstance().findObjectActivity(LoginActivity.class);
    }
}
