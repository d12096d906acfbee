/*
 * Exercises DBHelper, the singleton that opens named SQLite databases and builds their tables from
 * the asset script db/<name>/create.sql. setUp initialises it with an AssetDBVersionManager and a
 * DBPathBuilder that puts every database under files/dbtest. The first test checks the table
 * count, the version, reuse of an open handle, in-place upgrade and refusal of a name that has no
 * script. The second opens the user database with a DynamicTableUpgrader, then polls until the
 * upgrader has given an older chat table its report table and columns. Both tests use the same
 * DBHelper instance.
 */
package com.lorretec.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.easymi.DynamicTableUpgrader;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.portal.PortalInitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private Context context;
    private DBPathBuilder paths;

    @Before
    public void setUp() {
        // Robolectric's application supplies the files and assets directories the helper reads.
        context = RuntimeEnvironment.getApplication();
        // as EasyMIApplication does in the main process
        DBHelper.getInstance().init(context, new AssetDBVersionManager(context));
        // mkdirs returns false when the folder is already there; the result is not needed.
        final File dir = new File(context.getFilesDir(), "dbtest");
        dir.mkdirs();
        paths = new DBPathBuilder() {
            @Override
            public String getDBPath(String dbName) {
                // Each name maps to <name>.db in that folder, e.g. portalcommon to
                // files/dbtest/portalcommon.db; the second test also opens this path directly.
                return new File(dir, dbName + ".db").getAbsolutePath();
            }
        };
    }

    /**
     * Returns the first column of the first row as an int. Callers pass only queries such as
     * count(*) that always yield one row, so moveToFirst is not checked.
     */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    private int tablesInScript(String dbName) throws Exception {
        InputStream in = context.getAssets().open("db/" + dbName + "/create.sql");
        // The \A delimiter matches only at the start of input, so next() returns the whole script
        // as one token.
        String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // Counts case-insensitive occurrences of create table: a script holding two splits into
        // three pieces, giving 2.
        return script.split("(?i)create table").length - 1;
    }

    @Test
    public void schemaComesFromAssetsAndSurvivesReopenAndUpgrade() throws Exception {
        DBHelper helper = DBHelper.getInstance();
        int commonVer = PortalInitor.getInstance().getPortalCommonDBVer();
        String[] names = {"portalcommon", "portaluser", "engine"};
        // The engine database opens at a fixed version 2; the portal versions come from
        // PortalInitor, so the test follows the code's current numbers.
        int[] versions = {commonVer, PortalInitor.getInstance().getPortalUserDBVer(), 2};
        for (int i = 0; i < names.length; i++) {
            helper.initDB(names[i], versions[i], paths);
            SQLiteDatabase db = helper.getDB(names[i]);
            // sqlite_master also lists tables the platform adds on its own, android_metadata and
            // sqlite_sequence, so names starting with android or sqlite are left out before
            // comparing.
            assertEquals(names[i], tablesInScript(names[i]),
                    count(db, "select count(*) from sqlite_master where type='table' and name not like 'android%' and name not like 'sqlite%'"));
            assertEquals(versions[i], db.getVersion());
        }

        SQLiteDatabase common = helper.getDB("portalcommon");
        // Both values are bound as arguments, so the quote and the semicolon are stored as text
        // and the lookup below finds exactly that row.
        common.execSQL("insert into user_search(pid, name) values(?, ?)", new Object[]{7, "张三'; drop table x"});
        assertEquals(1, count(common, "select count(*) from user_search where pid=? and name=?", "7", "张三'; drop table x"));

        // the same name at the same path is not opened twice
        helper.initDB("portalcommon", commonVer, paths);
        // assertSame compares identity, so a second handle to the same file fails here even if it
        // reads the same data.
        assertSame(common, helper.getDB("portalcommon"));

        // a newer code version upgrades in place: the version moves on and the rows stay
        helper.closeDB("portalcommon");
        // closeDB comes first, so initDB opens the file again and finds stored version commonVer
        // while asking for commonVer + 1.
        helper.initDB("portalcommon", commonVer + 1, paths);
        common = helper.getDB("portalcommon");
        assertEquals(commonVer + 1, common.getVersion());
        // The row inserted above is the only one, so a count of 1 means the upgrade kept the data
        // instead of recreating the table.
        assertEquals(1, count(common, "select count(*) from user_search"));

        // a database without a create script is refused, and is not left half made
        try {
            helper.initDB("nosuchdb", 1, paths);
            fail("no create script must be refused");
        } catch (IllegalStateException expected) {
        }
        // getDB returns null for the refused name, so no handle was kept after the failure.
        assertEquals(null, helper.getDB("nosuchdb"));
    }

    /** Logging in opens the user DB with the dynamic-table upgrader (DBManager.initUserDB). */
    @Test
    public void dynamicTableUpgraderGivesEveryChatTableItsReportTable() throws Exception {
        BroadcastSender.getInstance().init(context);
        DBHelper helper = DBHelper.getInstance();
        // portalcommon is opened first because the upgrader's progress is read from its
        // dynamic_table_ver table below.
        helper.initDB("portalcommon", PortalInitor.getInstance().getPortalCommonDBVer(), paths);
        // a session table of an older client, made before the user DB is opened
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(paths.getDBPath("portaluser"), null);
        // A chat table with suffix 42, no report columns and one row lets the test see what the
        // upgrader adds to existing data.
        old.execSQL("create table chat_msg_42 (local_msg_id integer primary key autoincrement, content text)");
        old.execSQL("insert into chat_msg_42(content) values(?)", new Object[]{"hi"});
        // Closed so that DBHelper opens the file itself, at the path the builder gives.
        old.close();

        // DBManager passes PortalInitor's upgrader; a fresh one keeps other tests' runs out
        DynamicTableUpgrader upgrader = new DynamicTableUpgrader();
        // The four-argument initDB hands the upgrader to the open; its work is not done when
        // initDB returns, hence the polling below.
        helper.initDB("portaluser", PortalInitor.getInstance().getPortalUserDBVer(), paths, upgrader);
        SQLiteDatabase common = helper.getDB("portalcommon");
        // Polls every 200 ms, for at most 30 s, until the version row exists and the upgrader
        // reports STATE_FINISH; on timeout the asserts below show what is missing.
        long end = System.currentTimeMillis() + 30000;
        while ((count(common, "select count(*) from dynamic_table_ver") == 0
                || upgrader.getState() != DynamicTableUpgrader.STATE_FINISH)
                && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        // count reads the first int of the first row, here the stored dynamic-table version.
        assertEquals(PortalInitor.getInstance().getDynamicTableVer(),
                count(common, "select version from dynamic_table_ver"));

        SQLiteDatabase user = helper.getDB("portaluser");
        // For chat_msg_42 the upgrader must have made msg_report_42, with the same numeric suffix.
        assertEquals(1, count(user, "select count(*) from sqlite_master where name='msg_report_42'"));
        Cursor c = user.rawQuery("select content, report_state, data2 from chat_msg_42", null);
        assertTrue(c.moveToFirst());
        assertEquals("hi", c.getString(0));
        // The old row keeps its content and gets report_state 0 and a non-null data2 from the
        // added columns.
        assertEquals(0, c.getInt(1));
        assertNotNull(c.getString(2));
        c.close();
    }
}
