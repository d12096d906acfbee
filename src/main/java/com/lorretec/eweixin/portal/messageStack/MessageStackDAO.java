/*
 * Keeps the offline-message cursor as one timestamp in table app_message_data_ver of the
 * "portaluser" database; the read gives 0 when the table has no row.
 */
package com.lorretec.eweixin.portal.messageStack;

import android.database.Cursor;

import com.lorretec.common.db.DBHelper;

class MessageStackDAO {

    public static long getAppMessageLastUpdate() {
        Cursor cursor =  DBHelper.getInstance().getDB("portaluser").rawQuery("select timestamp from app_message_data_ver",null);
        long result = 0;
        if(cursor.moveToNext()){
            result = cursor.getLong(0);
        }
        cursor.close();

        return result;
    }

    public static void setAppMessageLastUpdate(long lastTime) {
        String sql = "update app_message_data_ver set timestamp=?";
        // The UPDATE has no WHERE clause, so it changes every row, and it changes nothing when the
        // table is empty.
        DBHelper.getInstance().getDB("portaluser").execSQL(sql, new Object[]{lastTime});
    }

}
