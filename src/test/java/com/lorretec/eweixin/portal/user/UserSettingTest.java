package com.lorretec.eweixin.portal.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {
    private Application app;

    @Before public void login() throws Exception { app = AppStart.login(); }
    @After public void logout() { AppStart.logout(app); }

    @Test
    public void theGestureLockIsKeptEncryptedAndReadBack() {
        UserSettingModule.getInstance().setGesturePwd("14753");
        String stored = ConfigManager.getInstance().getGlobalConfig("kk_sysconfig_gesture_password");
        assertFalse(stored, stored.contains("14753"));
        assertEquals("14753", UserSettingModule.getInstance().getGesturePwd());
    }
}
