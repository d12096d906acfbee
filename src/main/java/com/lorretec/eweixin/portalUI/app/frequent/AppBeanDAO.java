/*
 * Static SQLite access to the user_app_frequent table in the "portaluser" database, each call
 * fetching the database from DBHelper. Reads build AppBean objects from cursor columns. A row
 * counts as frequent only while its item_position is non-zero, and the list query additionally
 * drops rows marked unavailable. Writes update single columns by app_id or delete every row.
 */
package com.lorretec.eweixin.portalUI.app.frequent;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppBeanDAO {
    /**
     * Fills only app_id, availability and position, so other AppBean fields keep their defaults.
     * Returns null when no row has this app_id, and the cursor is closed on both paths.
     */
    public static AppBean getFrequentApp(String appId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query("user_app_frequent", null, "app_id=?", new String[]{appId}, null, null, null);
        if (c.moveToNext()) {
            AppBean appBean = new AppBean();
            appBean.setAppId(c.getString(c.getColumnIndex("app_id")));
            appBean.setAppAvailable(c.getString(c.getColumnIndex("app_available")));
            appBean.setPosition(c.getInt(c.getColumnIndex("item_position")));
            c.close();
            return appBean;
        }
        c.close();
        return null;

    }
    /**
     * 获取所有常用应用
     */
    public static List<AppBean> getFrequentAppsList() {

        List<AppBean> applist = new ArrayList<AppBean>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Ordered by item_position descending, so rows with larger positions come first in the
        // returned list.
        Cursor c = db.query("user_app_frequent", null, null, null, null, null, "item_position desc");

        while(c.moveToNext()){
            String app_id = c.getString(c.getColumnIndex("app_id"));
            AppBean app = new AppBean();
            app.setAppId(app_id);
            app.setPosition(c.getInt(c.getColumnIndex("item_position")));
            app.setItem_edit_position(c.getInt(c.getColumnIndex("item_edit_position")));
            app.setIconPath(c.getString(c.getColumnIndex("save_path")));
            app.setAppName(c.getString(c.getColumnIndex("app_name")));
            app.setType(c.getInt(c.getColumnIndex("type")));
            app.setSubType(c.getString(c.getColumnIndex("subType")));
            app.setAppStatus(c.getInt(c.getColumnIndex("app_status")));
            app.setNative_app_id(c.getString(c.getColumnIndex("native_app_id")));
            app.setOta_url(c.getString(c.getColumnIndex("ota_url")));
            app.setVersion(c.getInt(c.getColumnIndex("app_version")));
            app.setInstall_version(c.getInt(c.getColumnIndex("install_version")));
            app.setDownload_version(c.getInt(c.getColumnIndex("download_version")));
            app.setAppAvailable(c.getString(c.getColumnIndex("app_available")));
            // Rows with position 0 or availability "unavailable" are read but left out. For
            // example, positions 3, 0 and 5 with all rows available return the position-5 and
            // position-3 apps, in that order.
            if(app.getPosition()!=0&&!app.getAppAvailable().equals("unavailable")){
                applist.add(app);
            }
        }
        c.close();
        return applist;
    }

    /**
     * 获取所有常用应用
     * @return map key:appId ；value:AppBean
     */
    public static Map<String,AppBean> getAllFrequentApps(){
        // Keys are app ids. The HashMap does not keep the list's descending-position order, and a
        // repeated app_id keeps the later entry.
        Map<String,AppBean> appMap = new HashMap<String,AppBean>();

        List<AppBean> alllist = getFrequentAppsList();
        for(int i = 0;i<alllist.size();i++){
            appMap.put(alllist.get(i).getAppId(), alllist.get(i));
        }
        return appMap;
    }

    /**
     * 修改常用应用position
     */
    public static void updateFrequentApp(AppBean appBean){
        // Writes only item_position; every other column is untouched.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        values.put("item_position", appBean.getPosition());
        db.update("user_app_frequent", values, "app_id=?", new String[]{appBean.getAppId()});
    }

    /**
     * Writes only app_available; the value should be "available" or "unavailable" for
     * getFrequentAppsList's filter to act on it.
     */
    public static void updateAppAvailable(AppBean appBean){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        values.put("app_available", appBean.getAppAvailable());
        db.update("user_app_frequent", values, "app_id=?", new String[]{appBean.getAppId()});
    }

    public static boolean isFrequentApp(String app_id){
        SQLiteDatabase db  = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query("user_app_frequent", null, "app_id=? ", new String[]{app_id}, null, null, null);
        // Only the first matching row is read, and a missing row or a position of 0 both give
        // false.
        if(c.moveToNext()){
            int position = c.getInt(c.getColumnIndex("item_position"));
            c.close();
            Log.e("ADC","item_position: "+position);
            if(position==0){
                return false;
            }else{
                return true;
            }
        }
        c.close();
        return false;
    }

    /**
     * 清空所有常用应用
     */
    public static void deleteFrequentApp(){

        // Deletes every row rather than resetting positions, so later lookups find no rows at all.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.execSQL("delete from user_app_frequent");

    }
}
