/*
 * Singleton SQLite access to the workspace_ad_info table in the portaluser database, storing
 * AdInfo records for the slide ads. AdModule uses selectMaxLast to get the timestamp for its
 * incremental request, and addAdInfo to store what the server returns. getADinfoFromDb reads back
 * only the ads with state 1, newest first.
 */
package com.lorretec.eweixin.portal.adviertisement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;

public class AdDao {

    private static AdDao instance;
    private String TAG = "AdDao";

    /**
     * Created on the first call and reused afterwards.
     */
    public static AdDao getInstace() {
        if (instance == null) {
            instance = new AdDao();
        }
        return instance;
    }

    public void addAdInfo(AdInfo adInfo) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // REPLACE inserts a row, or replaces one that conflicts on a unique key, so writing the
        // same ad again rewrites it instead of failing.
        String sql = "replace into workspace_ad_info(id,state,last,picurl,linkurl,pic_savepath,loadState) values(?,?,?,?,?,?,?)";
        db.execSQL(sql, new Object[]{adInfo.getId(), adInfo.getState(), adInfo.getLastUpdateTime(), adInfo.getPicUri(), adInfo.getLinkUrl(),adInfo.getPicSavePath(),adInfo.getLoadState()});
    }

    public void updateAdInfo(AdInfo adInfo) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The placeholder order matches addAdInfo; the row is picked by the id concatenated into
        // the where clause.
        String sql = "update workspace_ad_info set id=?,state=?,last=?,picurl=?,linkurl=?,pic_savepath=?,loadState=? where id = "+adInfo.getId();
        db.execSQL(sql, new Object[]{adInfo.getId(), adInfo.getState(), adInfo.getLastUpdateTime(), adInfo.getPicUri(), adInfo.getLinkUrl(),adInfo.getPicSavePath(),adInfo.getLoadState()});
    }

    /**
     * Returns 0 when the table is empty, because max() gives NULL and getLong reads NULL as 0.
     */
    public long selectMaxLast() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select max(last) as maxLast from workspace_ad_info";
        Cursor cursor = db.rawQuery(sql, null);
        long last = 0;
        if (cursor.moveToNext()) {
            last = cursor.getLong(cursor.getColumnIndex("maxLast"));
        }
        cursor.close();
        return last;
    }

    /**
     * SQLiteDatabase.update returns the number of rows changed, so an id that matches no row gives
     * 0 and still returns true.
     */
    public boolean updateAppNum(String id, int state) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", state);
        long flag = db.update("workspace_ad_info", contentValues, "id=?", new String[]{id});
        return flag != -1;
    }

    public ArrayList<AdInfo> getADinfoFromDb() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        //状态为可用的广告
        Cursor cursor = db.query("workspace_ad_info", null, "state = ?", new String[]{String.valueOf(1)}, null, null, "last desc");
        ArrayList<AdInfo> adInfolist = new ArrayList<>();
        while (cursor.moveToNext()) {
            AdInfo adInfo = new AdInfo();
            adInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
            adInfo.setState(cursor.getInt(cursor.getColumnIndex("state")));
            // getLong is boxed into the Long field; a NULL column reads as 0.
            adInfo.setLastUpdateTime(cursor.getLong(cursor.getColumnIndex("last")));
            adInfo.setPicUri(cursor.getString(cursor.getColumnIndex("picurl")));
            adInfo.setLinkUrl(cursor.getString(cursor.getColumnIndex("linkurl")));
            adInfo.setPicSavePath(cursor.getString(cursor.getColumnIndex("pic_savepath")));
            adInfo.setLoadState(cursor.getInt(cursor.getColumnIndex("loadState")));
            adInfolist.add(adInfo);
        }
        cursor.close();

        return adInfolist;
    }


}
