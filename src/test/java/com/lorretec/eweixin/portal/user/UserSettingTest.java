/*
 * Checks two user settings against what the app stores and shows. The gesture password goes into
 * the global config in a form that does not contain the digits, yet reads back as entered. Turning
 * on the notification-bar setting makes the engine service post a foreground notification titled
 * with the app's name.
 */
package com.lorretec.eweixin.portal.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;

import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {
    private Application app;

    @Before public void login() throws Exception { app = AppStart.login(); }
    @After public void logout() { AppStart.logout(app); }

    @Test
    public void theGestureLockIsKeptEncryptedAndReadBack() {
        UserSettingModule.getInstance().setGesturePwd("14753");
        // The raw value under the gesture key; the assertion shows only that the plain digits are
        // absent, not how they were transformed.
        String stored = ConfigManager.getInstance().getGlobalConfig("kk_sysconfig_gesture_password");
        assertFalse(stored, stored.contains("14753"));
        assertEquals("14753", UserSettingModule.getInstance().getGesturePwd());
    }

    /** Staying in the notification bar: the engine service's notification is titled with the app's name. */
    @Test
    public void theNotificationShowsTheAppsName() {
        // The service is created before the setting changes, so the change must reach a running
        // service. The main looper is idled so that whatever the change posted has run before the
        // notification is read.
        EngineService engine = Robolectric.buildService(EngineService.class).create().get();
        UserSettingModule.getInstance().setStayAtSystemNotificationBar(true);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(engine).getLastForegroundNotification();
        assertEquals(app.getString(com.se.kkplus.R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
