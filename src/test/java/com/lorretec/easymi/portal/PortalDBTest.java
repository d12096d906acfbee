package com.lorretec.easymi.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.adviertisement.AdDao;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log-in opens the user's own database beside the common one, with the organisation DB attached. */
@RunWith(RobolectricTestRunner.class)
public class PortalDBTest {

    private static int count(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void eachUserGetsHisOwnDatabaseAndTheContactsAreAttached() {
        Context context = RuntimeEnvironment.getApplication();
        if (com.lorretec.easymi.Constants.ROOTDIR == null) {
            // what EasyMIApplication's Constants.init sets, inside the test's own data folder
            com.lorretec.easymi.Constants.ROOTDIR = context.getFilesDir().getParent() + "/";
        }
        BroadcastSender.getInstance().init(context);
        DBHelper.getInstance().init(context, new AssetDBVersionManager(context));
        DBManager manager = DBManager.getInstance();
        // start from a closed device, whatever other tests left open
        manager.releaseUserDB();
        manager.releaseCommonDB();

        manager.initUserDB(1001, context);
        SQLiteDatabase common = DBHelper.getInstance().getDB("portalcommon");
        assertNotNull(common);
        // organisation tables answer by their plain names through the common DB
        common.execSQL("insert into person(pid, name) values(?, ?)", new Object[]{1001, "李四"});
        assertEquals(1, count(common, "select count(*) from person where name='李四'"));
        assertEquals(1, count(common, "select count(*) from C.person"));

        SQLiteDatabase user = DBHelper.getInstance().getDB("portaluser");
        user.execSQL("insert into app_setting(app_id, key, value) values(?, ?, ?)", new Object[]{"mail", "k", "v1001"});
        assertTrue(user.getPath().endsWith("/db/1001/portaluser.db"));

        // the workbench's ads as AdModule stores them; the next ad request sends the newest update time
        AdInfo ad = new AdInfo();
        ad.setId(1);
        ad.setState(1);
        ad.setLastUpdateTime(1765843200000L);
        AdDao.getInstace().addAdInfo(ad);
        assertEquals(1765843200000L, AdDao.getInstace().selectMaxLast());

        // another user on this device sees only his own rows
        manager.initUserDB(1002, context);
        user = DBHelper.getInstance().getDB("portaluser");
        assertTrue(user.getPath().endsWith("/db/1002/portaluser.db"));
        assertEquals(0, count(user, "select count(*) from app_setting"));
        assertEquals(1, count(DBHelper.getInstance().getDB("portalcommon"), "select count(*) from person"));

        // log-out closes only the user DB; the same user can log in again, and the first one
        // finds his rows again
        manager.releaseUserDB();
        assertNull(DBHelper.getInstance().getDB("portaluser"));
        assertNotNull(DBHelper.getInstance().getDB("portalcommon"));
        manager.initUserDB(1002, context);
        assertNotNull(DBHelper.getInstance().getDB("portaluser"));
        manager.initUserDB(1001, context);
        assertEquals(1, count(DBHelper.getInstance().getDB("portaluser"), "select count(*) from app_setting where value='v1001'"));
        manager.releaseUserDB();
        manager.releaseCommonDB();
    }
}
