/*
 * Singleton that writes favorite apps into the user_app_frequent table and converts App status
 * values into the integer codes stored there. addFrequentApp inserts or refreshes a full row from
 * an App, removeFrequentApp only rewrites its position, and the remaining methods delegate to
 * AppBeanDAO. Because the DAO treats position 0 as "not frequent", the position argument alone
 * decides whether a row still counts.
 */
package com.lorretec.eweixin.portalUI.app.frequent;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.portal.app.App;

public class AppBeanModule {

    private static AppBeanModule instance;
    /**
     * Creates the instance on first call and returns that same instance afterward.
     */
    public static AppBeanModule getInstance(){
        if(instance==null){
            instance=new AppBeanModule();
        }
        return instance;
    }

    /**
     * Does not delete the row; it only stores beanPosition. Passing 0 makes isFrequentApp return
     * false and drops the app from getFrequentAppsList.
     */
    public void removeFrequentApp(App app,int beanPosition){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues values = new ContentValues();
        values.put("item_position", beanPosition);
        db.update("user_app_frequent", values, "app_id=?", new String[]{app.getAppId()});
    }

    /**
     * Checks for an existing row first and updates it, or else inserts a new one, so each app_id
     * gets at most one row from this method. Both paths reset app_available to "available" and
     * store item_position and item_edit_position from the arguments.
     */
    public void addFrequentApp(App app,int item_position){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_app_frequent", null, "app_id=?", new String[]{app.getAppId()}, null, null, null);
        boolean r = cursor.moveToNext();
        cursor.close();
        if(r){
            ContentValues values = new ContentValues();
            values.put("save_path", app.getIconPath());
            values.put("app_name", app.getAppName());
            values.put("type", app.getType());
            values.put("subType",app.getSubType());
            values.put("app_status", convertAppStatus(app.getAppStatus()));
            values.put("native_app_id", app.getNative_app_id());
            values.put("ota_url", app.getOta_url());
            values.put("app_version", app.getVersion());
            values.put("install_version",app.getInstall_version());
            values.put("download_version",app.getDownload_version());
            values.put("online_url", app.getEnterUrl());
            values.put("app_available","available");
            values.put("item_position", item_position);
            values.put("item_edit_position",app.getAppEditType());

            db.update("user_app_frequent", values, "app_id=?", new String[]{app.getAppId()});
        }else{
            // The values array must stay in the same order as the column list: 15 columns matched
            // to 15 placeholders.
            db.execSQL("insert into user_app_frequent(app_id,save_path,app_name,type,subType,app_status,native_app_id,ota_url,app_version,install_version,download_version,online_url,app_available,item_position,item_edit_position) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{app.getAppId(), app.getIconPath(), app.getAppName(),app.getType(), app.getSubType(),convertAppStatus(app.getAppStatus()), app.getNative_app_id(), app.getOta_url(), app.getVersion(), app.getInstall_version(), app.getDownload_version(), app.getEnterUrl(),"available",item_position,app.getAppEditType()});
        }
    }

    /**
     * 修改appbean的位置
     */
    public void updateFrequentAppPosition(AppBean appBean){
        AppBeanDAO.updateFrequentApp(appBean);
    }

    public boolean isFrequentApp(String app_id){
        return AppBeanDAO.isFrequentApp(app_id);
    }

    /**
     * Maps NORMAL to 1, NOTAVAILABLE to 2, NOT_INSTALL to 3, NEW_VERSION to 4 and
     * DOWNLOADED_NOT_INSTALL to 5. Null or any other status falls through to the default 1, the
     * same as NORMAL.
     */
    public int convertAppStatus(App.AppStatus status){
        int app_status = 1;
        if(status==App.AppStatus.NORMAL){
            app_status = 1;
        }else if(status==App.AppStatus.NOTAVAILABLE){
            app_status = 2;
        }else if(status==App.AppStatus.NOT_INSTALL){
            app_status = 3;
        }else if(status==App.AppStatus.NEW_VERSION){
            app_status = 4;
        }else if(status==App.AppStatus.DOWNLOADED_NOT_INSTALL){
            app_status = 5;
        }
        return app_status;
    }

}
