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
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kkserver.Server;

/**
 * A user who logs out and in again in the same process reaches the main screen again, the next start
 * through the splash ad. A class of its own: its start needs a process (here a JVM) no other start ran in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutAndInTest {

    @Test
    public void logsOutAndInAgainInTheSameProcessToTheMainTabs() throws Exception {
        Server server = StartUpTest.serve("alice", "alice123");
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
            List<Thread> closing = portalThreads();   // the portal's delayed close of her database, begun at the log-out
            ((EditText) login.findViewById(R.id.login_username)).setText("alice");
            ((EditText) login.findViewById(R.id.login_userpass)).setText("alice123");
            AppStart.tap(AppStart.withText(login.getWindow().getDecorView(), login.getString(R.string.ctl_login)));
            Intent next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                next = shadowOf(login).getNextStartedActivity();
            }
            assertEquals(KKMainActivity.class.getName(), next.getComponent().getClassName());
            for (Thread t : closing) {
                t.join(10000);   // the portal's closing of the logged-out user's database has run
            }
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

    /** The portal's threads now alive (after a log-out, the one that closes the user's database 1.5 s later). */
    private static List<Thread> portalThreads() {
        List<Thread> found = new ArrayList<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith(PortalInitor.class.getName() + "$")) found.add(t);
        }
        return found;
    }

    /** The "me" tab's settings screen, its log-out row and the action sheet's log-out entry; the login screen at the root. */
    private static LoginActivity logOut(Activity main) throws Exception {
        Intent intent = new Intent(main, MySettingNormal.class).putExtra("HasIMModule", true);
        Activity settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
        AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.m05_str_mysettingnormal_logout)));
        View sheet = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<View>();
        sheet.findViewsWithText(found, settings.getString(R.string.m05_str_mysettingnormal_logout), View.FIND_VIEWS_WITH_TEXT);
        AppStart.tap(found.get(0));
        for (int i = 0; i < 200 && !settings.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("logged out", settings.isFinishing());
        return (LoginActivity) ActivityManager.getInstance().findObjectActivity(LoginActivity.class);
    }
}
