/*
 * Opens "portalcommon" and "portaluser" in a private appdb folder, fills app_info in the common DB
 * and user_apps in the user DB, then reads AppDAO.getUserApps. The test checks which apps are
 * returned, in what order, and with what status. Every app except notMine gets a user_apps row,
 * and some apps are expected to be filtered out by their version or type. The result is compared
 * as one joined "id=status " string.
 */
package com.lorretec.easymi.portal.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.db.DBPathBuilder;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.language.LanguageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The workspace lists the user's apps with the state that decides their button (install, update, open). */
@RunWith(RobolectricTestRunner.class)
public class AppDAOTest {

    @Test
    public void userAppsComeInPriorityOrderWithTheirInstallState() {
        Context context = RuntimeEnvironment.getApplication();
        LanguageManager.getInstance().init(context);
        DBHelper.getInstance().init(context, new AssetDBVersionManager(context));
        final File dir = new File(context.getFilesDir(), "appdb");
        // Each database name maps to name.db in the appdb folder. mkdirs runs on every lookup, so
        // the folder exists whichever database is opened first.
        DBPathBuilder paths = new DBPathBuilder() {
            @Override
            public String getDBPath(String dbName) {
                dir.mkdirs();
                return new File(dir, dbName + ".db").getAbsolutePath();
            }
        };
        // Both databases are opened through the same path builder, using the version numbers
        // PortalInitor reports.
        DBHelper.getInstance().initDB("portalcommon", PortalInitor.getInstance().getPortalCommonDBVer(), paths);
        DBHelper.getInstance().initDB("portaluser", PortalInitor.getInstance().getPortalUserDBVer(), paths);
        SQLiteDatabase common = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase user = DBHelper.getInstance().getDB("portaluser");
        // app id, type, subType, app version, downloaded, installed, priority
        Object[][] apps = {
                {"notInstalled", 1, null, 3, 0, 0, 9},
                {"newVersion", 1, null, 3, 2, 2, 8},
                {"downloaded", 1, null, 3, 3, 2, 7},
                {"normal", 1, null, 3, 3, 3, 6},
                {"withdrawn", 1, null, -1, 3, 3, 5},
                {"nativeGone", 2, null, 0, 0, 0, 4},
                {"thirdParty", 2, "3rd", 0, 0, 0, 3},
                {"bizsdk", 1, "bizsdk", 3, 0, 0, 2},
                {"notMine", 1, null, 3, 3, 3, 1},
        };
        // Each app gets an app_info row with its name, versions and priority. Only apps the user
        // holds also get a user_apps row, with place "1;".
        for (Object[] a : apps) {
            common.execSQL("insert into app_info(app_id, app_name, type, subType, app_version, download_version, install_version, priority)"
                    + " values(?,?,?,?,?,?,?,?)", new Object[]{a[0], "应用" + a[0], a[1], a[2], a[3], a[4], a[5], a[6]});
            // notMine exists in app_info but has no user_apps row, so it must be missing from the
            // result.
            if (!"notMine".equals(a[0])) {
                user.execSQL("insert into user_apps(app_id, dl_flag, icon_num, pullBadge, pull2Badge, places) values(?,?,?,?,?,?)",
                        new Object[]{a[0], 0, 0, 0, 0, "1;"});
            }
        }

        StringBuilder got = new StringBuilder();
        // No database is passed in, so getUserApps finds both databases through DBHelper's
        // registered names.
        for (App app : AppDAO.getInstance().getUserApps()) {
            got.append(app.getAppId()).append('=').append(app.getAppStatus()).append(' ');
        }
        // The expected list traces the rows. Version 3 with downloaded 0 and installed 0 gives
        // NOT_INSTALL. Downloaded 2 and installed 2 give NEW_VERSION. Downloaded 3 and installed 2
        // give DOWNLOADED_NOT_INSTALL. Downloaded 3 and installed 3 give NORMAL. withdrawn
        // (version -1) and nativeGone (type 2 with no subType) are left out. thirdParty and bizsdk
        // read NORMAL despite zero versions. The order runs from priority 9 down to 2.
        assertEquals("notInstalled=NOT_INSTALL newVersion=NEW_VERSION downloaded=DOWNLOADED_NOT_INSTALL normal=NORMAL"
                + " thirdParty=NORMAL bizsdk=NORMAL ", got.toString());
    }
}
