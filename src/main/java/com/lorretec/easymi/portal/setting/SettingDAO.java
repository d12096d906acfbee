/*
 * Data access for per-app settings, per-app push preferences and the user's sound and vibration
 * switches, using SQL on two databases from DBHelper. "portaluser" holds the stored values and
 * "portalcommon" holds the setting definitions. Writes select first and then update or insert,
 * keyed by app_id (and key), and each method closes its cursor before it returns. The push and
 * setting-value reads return null when no row matches, and SettingModule's getAppPushStatus
 * replaces that null with an all-allowed default.
 */
package com.lorretec.easymi.portal.setting;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;

import java.util.ArrayList;

public class SettingDAO {
    private static SettingDAO settingDAOInstance ;
    private SettingDAO(){
        
    }
    public static SettingDAO getSettingDAOInstance(){
        if(settingDAOInstance == null){
            settingDAOInstance = new SettingDAO();
        }
        return settingDAOInstance;
    }
    /**
     * 保存应用消息通知设置
     * @param appId
     * @param pushStatus
     */
    public void save_app_push_statue(String appId,AppPushStatus pushStatus){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        String sql = " select 1 from push_control where app_id=? " ;
        Cursor cursor = db.rawQuery(sql, new String[]{appId});
        // The cursor is closed in both branches because the update branch returns early.
        if(cursor.moveToFirst()){//已存在
            db.execSQL(" update push_control set forbid1=?,forbid2=?,forbid3=?,forbid4=? where app_id=? "
                    , new Object[]{!pushStatus.isAllowPop(),!pushStatus.isAllowPull(),!pushStatus.isAllowBadgeNumber(),!pushStatus.isAllowTimeMsg(),appId});
            cursor.close();
            return ;
        }
        db.execSQL(" insert into push_control(forbid1,forbid2,forbid3,forbid4,app_id) values(?,?,?,?,?) "
                , new Object[]{!pushStatus.isAllowPop(),!pushStatus.isAllowPull(),!pushStatus.isAllowBadgeNumber(),!pushStatus.isAllowTimeMsg(),appId});
        cursor.close() ;
    }
    /**
     * 获取应用的消息提醒设置
     */
    public AppPushStatus getAppPushStatus(String appId){
        AppPushStatus status = null ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        Cursor cursor = db.rawQuery("select forbid1,forbid2,forbid3,forbid4 from push_control where app_id=?" , 
                new String[]{appId}) ;
        if(cursor.moveToFirst()){
            status = new AppPushStatus() ; //已存在并禁止勾选是禁止
            status.setAppId(appId) ;
            status.setAllowPop(0 == cursor.getInt(cursor.getColumnIndex("forbid1")));
            status.setAllowPull(0 == cursor.getInt(cursor.getColumnIndex("forbid2")));
            status.setAllowBadgeNumber(0 == cursor.getInt(cursor.getColumnIndex("forbid3")));
            status.setAllowTimeMsg(0 == cursor.getInt(cursor.getColumnIndex("forbid4")));
        }
        cursor.close();
        return status ;
    }
    
    /**
     * 获取应用设置项值，存在不存在都直接返回
     * @param appId
     * @param key
     */
    public String getSettingOfValue(String appId,String key){
        String selectSql = "select value from app_setting where app_id=? and key=?" ;
        String value = null ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        Cursor cursor = db.rawQuery(selectSql ,new String[]{appId,key}) ;
                
        if(cursor.moveToFirst()){
            //已有
            value = cursor.getString(0) ;
        }
        cursor.close() ;
        return value ;
    }
    
    /**
     * 存储设置项值
     * @param appId 应用ID
     * @param key 键
     * @param value 值
     */
    public boolean saveSettingOfValue(String appId,String key,String value){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        String selectSql = " select value from app_setting where app_id=? and key=? " ;
        Cursor c = db.rawQuery(selectSql, new String[]{appId,key}) ;
        if(c.moveToFirst()){
            db.execSQL(" update app_setting set value=? where app_id=? and key=? ",
                    new Object[]{value,appId,key});
        }else{
            db.execSQL(" insert into app_setting (app_id,key,value) values(?,?,?) ",
                    new Object[]{appId,key,value}) ;
        }
        c.close();
        return true ;
    }
    
    /**
     * 获取有应用设置的应用列表
     * @return
     */
    public ArrayList<App> getAppSetting(){
        ArrayList<App> apps = new ArrayList<App>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.rawQuery("select distinct app_id from app_setting_define", null);
        while(cursor.moveToNext()){
            String app_id = cursor.getString(0);
            App app = AppModule.getInstance().getApp(app_id);
            if(app != null){
                apps.add(app) ;
            }
        }
        cursor.close();
        return apps;
    }
    
    /**
     * 获取应用设置项
     * @param appId
     * @return
     */
    public ArrayList<AppSettingInfo> getSettingInfo(String appId){
        ArrayList<AppSettingInfo> settingItems = new ArrayList<AppSettingInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.rawQuery("select setting_type,define,name,setting_key from app_setting_define where app_id=? order by sort_num",new String[]{appId});
        while(cursor.moveToNext()){
            // A new list is made for each row, so each radio setting gets its own options.
            ArrayList<AppTitleAndValue> lists = new ArrayList<AppTitleAndValue>();
            AppSettingInfo settingInfo = new AppSettingInfo();
            if(1 == cursor.getInt(0)){
                settingInfo.setSettingType(AppSettingInfo.SettingType.SWITCH);
            }
            if(2 == cursor.getInt(0)){
                settingInfo.setSettingType(AppSettingInfo.SettingType.TEXT_FIELD);
            }
            if(3 == cursor.getInt(0)){
                settingInfo.setSettingType(AppSettingInfo.SettingType.RADIO_LIST);
                AppTitleAndValue appTitleAndValue = new AppTitleAndValue();
            //解析后台传过来的define，各项以";"分隔
                String regStr = cursor.getString(1);
                // An empty define gives the radio setting no option list.
                if(regStr.length() != 0){
                    String[] str = regStr.split(";");
                    //出现a:b类似定义时 分别取出 a=Title b=value
                    for(int i=0;i<str.length;i++){
                        AppTitleAndValue titleAndValue = new AppTitleAndValue();
                        // Example: define "Off:0;On:1" gives the titles Off and On with the values
                        // 0 and 1; any text after a second colon in a piece is dropped.
                        String name[] = str[i].split(":");
                        titleAndValue.setTitle(name[0]);
                        titleAndValue.setValue(name[1]);
                        lists.add(titleAndValue);
                    }
                    settingInfo.setAppTitleAndValue(lists);
                }
            }
            settingInfo.setName(cursor.getString(2));
                settingInfo.setAppId(appId);
                // The raw define string is kept as well, whatever the setting type.
                settingInfo.setDefine(cursor.getString(1));
            settingInfo.setSettingKey(cursor.getString(3));
            settingItems.add(settingInfo);
        }
        cursor.close();
        
        return settingItems;
    }
    
    /****************************************用户信息处理***************************************************************/
    /**
     * 设置声音
     * @param playSounds
     */
    public  void setPlayValues(int playSounds){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        String selectSql = " select user_sounds from users_settings " ;
        Cursor c = db.rawQuery(selectSql, null) ;
        if(c.moveToFirst()){
            db.execSQL(" update users_settings set user_sounds=? ",
                    new Object[]{playSounds});
        }else{
            // The insert sets only user_sounds, so user_vibrator in the new row takes the column's
            // default.
            db.execSQL(" insert into users_settings (user_sounds) values(?) ",
                    new Object[]{playSounds}) ;
        }
        c.close();
    }
    /**
     * 设置震动
     */
    public  void setVibrator(int Vibrator){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        String selectSql = " select user_vibrator from users_settings " ;
        Cursor c = db.rawQuery(selectSql, null) ;
        if(c.moveToFirst()){
            db.execSQL(" update users_settings set user_vibrator=? ",
                    new Object[]{Vibrator});
        }else{
            db.execSQL(" insert into users_settings (user_vibrator) values(?) ",
                    new Object[]{Vibrator}) ;
        }
        c.close();
    }
    
    /**
     * 获取声音设置
     */
    public boolean getPlayValues(){
        String selectSql="select user_sounds from users_settings" ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        int value=1;//默认为打开声音
        Cursor c = db.rawQuery(selectSql, null) ;
        if(c.moveToFirst()){
            value = c.getInt(0);
        }
        c.close();
        return value==1?true:false;
    }
    
    /**
     * Same rule as getPlayValues: no row, or a stored 1, means on, and any other value means off.
     */
    public boolean getVibrator(){
        String selectSql="select user_vibrator from users_settings " ;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser") ;
        int value=1;//默认为打开震动
        Cursor c = db.rawQuery(selectSql, null) ;
        if(c.moveToFirst()){
            value = c.getInt(0);
        }
        c.close();
        return value==1?true:false;
    }
    
}
