package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.LinearLayout;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.se.kkplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import kkserver.Server;

/** The main screen keeps its tabs when the corp's config changed on the server and the client syncs it on reconnecting. */
@RunWith(RobolectricTestRunner.class)
public class PageConfigRefreshTest {

    @Test
    public void configSyncOnReconnectKeepsTheMainTabs() throws Exception {
        Server server = StartUpTest.serve("alice", "alice123");
        try {
            Activity main = StartApp.launch(false, null);
            assertEquals(KKMainActivity.class, main.getClass());
            synchronized (server.store) {   // the corp's admin changes a setting
                server.store.corpConfig.put("kk_perm_send_file", "0");
                server.store.corpConfigVersion++;
            }
            // the phone's Wi-Fi comes up: the client connects again and syncs the corp config
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
            for (int i = 0; i < 300 && !"0".equals(ConfigManager.getInstance().getGlobalConfig("kk_perm_send_file")); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals("0", ConfigManager.getInstance().getGlobalConfig("kk_perm_send_file"));
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout bar = (LinearLayout) main.findViewById(R.id.tab_container);
            assertEquals(3, bar.getChildCount());
            for (String word : new String[]{"Messages", "Contacts", "Workbench"}) {
                assertNotNull(word, AppStart.withText(bar, word));
            }
        } finally {
            server.stop();
        }
    }
}
