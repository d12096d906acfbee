/*
 * Checks the engine's online login against the in-process server, step by step. With no server
 * set, login returns -1. After rig.setServer the device reports corp 1 and code demo. A wrong
 * password returns the server's WRONG_PASSWORD code and leaves no current user. The right one
 * makes user 1001 current and online with a 16-byte voucher. GroupTest also uses the static login
 * helper.
 */
package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own online login against the KK server stand-in: index-server setting (device
 * authorisation), then the login screen's UserModule.loginOnline.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends EngineCase {
    boolean needsApplication() {
        return false;
    }

    /** As LoginActivity.onLineLogin fills the user. */
    static int login(String name, String password) throws Exception {
        User user = new User();
        // The user name comes from the locally known user with that login name. An unknown name,
        // such as one that has never logged in, gives an empty string, so the login name set below
        // is then the only name the user carries.
        User known = UserManager.getInstance().getUserByLoginName(name);
        user.setUserName(known != null ? known.getUserName() : "");
        user.setPassWord(password);
        user.setSavePassWord(true);
        user.setAutoLogin(false);
        user.setRememberUSerName(true);
        user.setLoginType(User.LoginType.ONLINE_LOGIN);
        user.setLoginNameForShow(name);
        // loginOnline answers through the Result, and await blocks until that answer and returns
        // its code; the tests read 0 as success.
        EngineRig.Result result = new EngineRig.Result();
        UserModule.getInstance().loginOnline(user, result);
        return result.await();
    }

    @Test
    public void seededUserLogsInThroughTheIndexServerSetting() throws Exception {
        // no index server set yet: the device is not authorised and no command link is up
        assertEquals(-1, login("alice", "alice123"));

        // setServer must return 0 before the device can report the corp id and code asserted next.
        assertEquals(0, rig.setServer());
        assertEquals(1, DeviceManager.getInstance().getCorpID());
        assertEquals("demo", DeviceManager.getInstance().getCorpCode());

        // wrong password: the server's code, which the engine counts as a failed try; nobody logged in
        assertEquals(kkserver.Store.WRONG_PASSWORD, login("alice", "wrong"));
        assertNull(UserModule.getInstance().getCurrUser());

        assertEquals(0, login("alice", "alice123"));
        User current = UserModule.getInstance().getCurrUser();
        assertNotNull(current);
        assertEquals(1001, current.getUserId());
        assertEquals(User.UserState.ONLINE_LOGIN, UserModule.getInstance().getUserState());
        // The engine keeps a 16-byte voucher after a successful login.
        assertEquals(16, UserManager.getInstance().getUserVoucher().length);
        assertEquals("1001", DeviceManager.getInstance().getDeviceUserId());
    }
}
