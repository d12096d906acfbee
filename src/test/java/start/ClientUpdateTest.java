package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.setting.ClientUpdateActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.se.kkplus.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kkserver.Server;

/** With the corp's current package the installed one, Settings → About shows the installed version and offers no update. */
@RunWith(RobolectricTestRunner.class)
public class ClientUpdateTest {

    @Test
    public void aboutShowsTheInstalledVersionWithNoUpdate() throws Exception {
        Server server = StartUpTest.serve("alice", "alice123");
        try {
            Activity main = StartApp.launch(false, null);
            // the client-update check after login stores the corp's current package
            for (int i = 0; i < 300 && ClientUpdateModule.getInstance().getNewVersion() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            Intent intent = new Intent(main, MySettingNormal.class).putExtra("HasIMModule", true);
            Activity settings = Robolectric.buildActivity(MySettingNormal.class, intent).setup().get();
            AppStart.tap(AppStart.withText(settings.getWindow().getDecorView(), settings.getString(R.string.r_m05_l_about)));
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(ClientUpdateActivity.class.getName(), next.getComponent().getClassName());
            Activity about = Robolectric.buildActivity(ClientUpdateActivity.class, next).setup().get();
            View screen = about.getWindow().getDecorView();
            assertTrue("installed version shown", ((TextView) about.findViewById(R.id.kk_version_visible)).getText().toString().equals("6.0.0")
                    && about.findViewById(R.id.kk_version_visible).isShown());
            ArrayList<View> offer = new ArrayList<View>();
            screen.findViewsWithText(offer, about.getString(R.string.m05_str_clientupdate_need_update).trim(), View.FIND_VIEWS_WITH_TEXT);
            for (View v : offer) {
                assertTrue("update offered", !v.isShown());
            }
            assertTrue(!about.findViewById(R.id.download_sure).isShown());
        } finally {
            server.stop();
        }
    }
}
