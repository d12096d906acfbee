package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.EWeixinApplication;
import com.lorretec.eweixin.portalUI.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as StartApp runs it: the launcher's copyright check refuses this build (it is not signed
 * with the maker's key), and behind the check the start-up flow leads to the login screen when no
 * user is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void launcherLeadsToLoginWhenNoUserIsStored() throws Exception {
        Activity top = StartApp.launch(false, LoginActivity.class);
        assertTrue(StartApp.refused);
        assertEquals(LoginActivity.class, top.getClass());
        assertTrue(top.getApplication() instanceof EWeixinApplication);
        assertTrue(((EasyMIApplication) top.getApplication()).isEngineRead());
        assertNull(DeviceManager.getInstance().getDeviceUserId());
    }
}
