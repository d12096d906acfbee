/*
 * Runs the app's start under Robolectric against a local kkserver Server and checks where it ends
 * up. serve starts the server from the seed store and its key store. It then writes the server's
 * address, the user and the password sequence into StartApp's static fields, so it has to run
 * before StartApp.launch. The test then checks the refusal flag, the application and engine state,
 * the login tip, the final screen and the stored user id. It stops the server in finally.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.EWeixinApplication;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kkserver.Server;
import kkserver.Store;

/**
 * The start as StartApp runs it: the launcher's copyright check refuses this build (it is not signed
 * with the maker's key); behind the check the start-up flow leads, on a new device, through the
 * index-server setting (pointed at the KK server stand-in) to the login screen, which refuses a wrong
 * password with its own tip and with the right one opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** The server stand-in on free ports, the start pointed at it with the user and the passwords it types in turn. */
    static Server serve(String user, String... passwords) throws Exception {
        Server server = Server.start(Store.load("stubs/kkserver/seed.properties"), "127.0.0.1", 0, 0,
                "stubs/kkserver/server.p12", "kkserver", 0);
        // The address takes the SSL port that the started server's store reports, so this line
        // needs Server.start to have finished; the fields are static, so each call overwrites what
        // an earlier test set.
        StartApp.server = "127.0.0.1:" + server.store.sslPort;
        StartApp.user = user;
        StartApp.passwords = passwords;
        return server;
    }

    @Test
    public void launcherLeadsThroughIndexServerAndLoginToTheMainScreen() throws Exception {
        // The first password is refused and leaves its tip in StartApp.tip; the second gets
        // through, so one run can check both the tip and the main screen.
        Server server = serve("bob", "wrong", "bob123");
        try {
            Activity top = StartApp.launch(false, null);
            assertTrue(StartApp.refused);
            assertTrue(top.getApplication() instanceof EWeixinApplication);
            assertTrue(((EasyMIApplication) top.getApplication()).isEngineRead());
            // a wrong password: the login screen's own tip for the server's code
            assertEquals(HintMsg.getInstance().getHint(HintMsg.OP_ONLINELOGIN, Store.WRONG_PASSWORD), StartApp.tip);
            assertEquals(KKMainActivity.class, top.getClass());
            // The device's user id has to match the seed store's id for bob, compared as a string,
            // which shows that the login's result was stored.
            assertEquals(String.valueOf(server.store.userByLogin("bob").id), DeviceManager.getInstance().getDeviceUserId());
        } finally {
            server.stop();
        }
    }
}
