/*
 * Stores URLs in the reliable_https_url table of the "portaluser" database taken from DBHelper,
 * and checks whether a URL has been stored there. ConfigManager delegates to these static methods.
 */
package com.lorretec.easymi.engine.modal.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

public class ConfigDAO {

    public static final String TB_NAME_RELIABLE_HTTPS_URL = "reliable_https_url";

    public static void addReliableHttpsUrl(String url){
        SQLiteDatabase mDB = DBHelper.getInstance().getDB("portaluser");
        ContentValues value = new ContentValues();
        value.put("url",url);
        mDB.insert(TB_NAME_RELIABLE_HTTPS_URL, null,value);
    }

    public static boolean isUrlReliable(String url){
        boolean ret = false;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cs = db.query(TB_NAME_RELIABLE_HTTPS_URL, null, "url=?", new String[]{url},null, null, null);
        // Any matching row makes the URL count as reliable. Insert does not check for duplicates,
        // so repeated adds only create extra rows.
        if(cs.moveToNext()){
            ret = true;
        }
        cs.close();
        return ret;
    }
}
