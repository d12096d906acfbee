/*
 * Checks the visitor path: with no user or password set, launch stops at the login screen, the
 * test taps the visitor button and waits for the screen it starts. It then builds that main screen
 * by hand from the captured intent and waits for its guest page. Each wait is a bounded loop of
 * looper idling and short sleeps, so work on the main thread and in the background can both
 * finish. The server is stopped in finally.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kkserver.Server;

/** A visitor (the login screen's "Visitor login") gets the corp's guest page, loaded once the guest's sign-on tokens came. */
@RunWith(RobolectricTestRunner.class)
public class VisitorLoginTest {

    @Test
    public void visitorLoginLoadsTheGuestPage() throws Exception {
        Server server = StartUpTest.serve(null);
        try {
            Activity login = StartApp.launch(false, null);
            assertEquals(LoginActivity.class, login.getClass());
            // Finds the view that shows the visitor-login string and taps it.
            AppStart.tap(AppStart.withText(login.getWindow().getDecorView(), login.getString(R.string.m01_l_login_visitor)));
            Intent next = null;
            // At most 200 rounds of 50 ms, about 10 s; each round runs posted main-thread work,
            // gives background requests time, then asks whether the login screen started an
            // activity.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                next = shadowOf(login).getNextStartedActivity();
            }
            // Robolectric records the started intent but does not start the activity, so the main
            // screen is built from that intent and taken through setup.
            Activity main = Robolectric.buildActivity(KKMainActivity.class, next).setup().get();
            ViewGroup page = (ViewGroup) main.findViewById(R.id.contentContainer);
            // The guest page is added only after the tokens arrive, so this waits, within the same
            // bound, until the content container has a child.
            for (int i = 0; i < 200 && page.getChildCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue("guest page added", page.getChildCount() > 0);
            String url = shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://127.0.0.1/guest/index.html"));
            assertTrue(UserManager.getInstance().getUserTokens().get("127.0.0.1").startsWith("kktoken=guest."));
        } finally {
            server.stop();
        }
    }
}
