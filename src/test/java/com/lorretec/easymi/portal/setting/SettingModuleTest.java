/*
 * Before each test, opens only "portaluser" at db/1001/portaluser.db in the files folder, then
 * drives the SettingModule singleton. The module saves and reads per-app push switches, per-app
 * setting values, and the sound and vibration flags. Reads of unsaved data return defaults. Row
 * counts show that saving again updates the existing row instead of adding one.
 */
package com.lorretec.easymi.portal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.db.DBPathBuilder;
import com.lorretec.easymi.portal.PortalInitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The settings screens save per-app notification switches, app settings and sound/vibration in the user DB. */
@RunWith(RobolectricTestRunner.class)
public class SettingModuleTest {
    /**
     * Fetched in setUp only after the user DB is open, so each test's calls reach that database.
     */
    private SettingModule module;

    @Before
    public void openUserDB() {
        Context context = RuntimeEnvironment.getApplication();
        DBHelper.getInstance().init(context, new AssetDBVersionManager(context));
        final File dir = new File(context.getFilesDir(), "db/1001");
        dir.mkdirs();
        // The path builder ignores dbName and always returns the same file. Only "portaluser" is
        // opened here, so every module call must use that database.
        DBHelper.getInstance().initDB("portaluser", PortalInitor.getInstance().getPortalUserDBVer(), new DBPathBuilder() {
            @Override
            public String getDBPath(String dbName) {
                return new File(dir, "portaluser.db").getAbsolutePath();
            }
        });
        module = SettingModule.getInstance();
    }

    /**
     * Counts the rows of a table in the user DB. The table name is concatenated into the SQL, and
     * callers pass only fixed names.
     */
    private static int rows(String table) {
        Cursor c = DBHelper.getInstance().getDB("portaluser").rawQuery("select count(*) from " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Joins the four flags in a fixed order: pop, pull, badge, time message. All allowed gives
     * "truetruetruetrue".
     */
    private static String flags(AppPushStatus s) {
        return "" + s.isAllowPop() + s.isAllowPull() + s.isAllowBadgeNumber() + s.isAllowTimeMsg();
    }

    @Test
    public void pushSwitchesAreAllowedUntilSavedThenReadBack() {
        // Nothing has been saved for app.mail yet, so every switch reads as allowed.
        assertEquals("truetruetruetrue", flags(module.getAppPushStatus("app.mail")));

        AppPushStatus s = new AppPushStatus();
        s.setAllowPop(false);
        s.setAllowPull(true);
        s.setAllowBadgeNumber(false);
        s.setAllowTimeMsg(true);
        module.updataAppPushStatus("app.mail", s);
        assertEquals("falsetruefalsetrue", flags(module.getAppPushStatus("app.mail")));
        // another app keeps its own switches
        assertEquals("truetruetruetrue", flags(module.getAppPushStatus("app.todo")));

        s.setAllowPop(true);
        s.setAllowBadgeNumber(true);
        s.setAllowTimeMsg(false);
        module.updataAppPushStatus("app.mail", s);
        // A second save for the same app overwrites the first. The flags read truetruetruefalse,
        // and push_control still holds a single row.
        assertEquals("truetruetruefalse", flags(module.getAppPushStatus("app.mail")));
        assertEquals(1, rows("push_control"));
    }

    @Test
    public void appSettingsAndSoundSwitchesAreSavedOnceAndUpdated() {
        // A setting never saved reads as null, not as an empty string.
        assertNull(module.getAppSettingValue("app.mail", "signature"));
        module.updateAppSettingValue("app.mail", "signature", "Sent from KK");
        module.updateAppSettingValue("app.mail", "signature", "Regards, 王五");
        module.updateAppSettingValue("app.todo", "signature", "todo's own");
        assertEquals("Regards, 王五", module.getAppSettingValue("app.mail", "signature"));
        assertEquals("todo's own", module.getAppSettingValue("app.todo", "signature"));
        assertEquals(2, rows("app_setting"));

        // With no row saved yet, sound and vibration both default to on.
        assertTrue(module.getPlaySounds());
        assertTrue(module.getVibrator());
        // turning the sound off leaves vibration on, and the other way round
        module.setPlaySounds(0);
        assertFalse(module.getPlaySounds());
        assertTrue(module.getVibrator());
        module.setVibrator(0);
        assertFalse(module.getVibrator());
        module.setPlaySounds(1);
        assertTrue(module.getPlaySounds());
        assertFalse(module.getVibrator());
        // All four toggles land in the same single users_settings row.
        assertEquals(1, rows("users_settings"));
    }
}
