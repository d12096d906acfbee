/*
 * Static persistence helpers over the "portalcommon" database, which each method fetches again
 * from DBHelper. Most save methods run a "select 1" probe and then update the matching row or
 * insert a new one. Readers map cursor columns by position into AppRuntimeInfo, Widget or
 * AppService objects and close the cursor before returning. Single-row lookups return null when
 * nothing matches, and list readers return an empty list. The methods are package-private;
 * AppManager.parserAllAppXml drives the write side during an install.
 */
package com.lorretec.easymi.was.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class AppDAO {
	/**
	 * 保存应用运行参数
	 * @param appRuntimeInfo
	 */
	static void saveAppRuntimeInfo(AppRuntimeInfo appRuntimeInfo){
		// Upsert keyed on app_id: if the probe finds a row, all four runtime fields are
		// overwritten; otherwise a new row is inserted. The probe cursor stays open until the
		// write has run.
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.rawQuery("select 1 from app_runtime where app_id=?", new String[]{appRuntimeInfo.getAppID()});
		if(cursor.moveToFirst()){
			String sql = "update app_runtime set app_code=?,index_url=?,HardwareAccelerated=?,fullScreen=? where app_id=?";
			db.execSQL(sql, new Object[]{appRuntimeInfo.getAppCode(),appRuntimeInfo.getIndexURL(),appRuntimeInfo.getisHardwareAccelerated(),appRuntimeInfo.getFullScreen(),appRuntimeInfo.getAppID()});
		}else{
			String sql = "insert into app_runtime (app_id,app_code,index_url,HardwareAccelerated,fullScreen) values(?,?,?,?,?)";
			db.execSQL(sql, new Object[]{appRuntimeInfo.getAppID(),appRuntimeInfo.getAppCode(),appRuntimeInfo.getIndexURL(),appRuntimeInfo.getisHardwareAccelerated(),appRuntimeInfo.getFullScreen()});
		}
		cursor.close();
	}
	
	/**
	 * 按照应用ID获取应用的运行时参数
	 * @param appID
	 * @return
	 */
	static AppRuntimeInfo getAppRuntimeInfo(String appID){
		// Stays null when no row matches; AppManager.getAppRuntimeInfo then builds defaults.
		AppRuntimeInfo ret = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.rawQuery("select app_id,app_code,index_url,HardwareAccelerated,fullScreen from app_runtime where app_id=?", new String[]{appID});
		if(cursor.moveToFirst()){
			ret = new AppRuntimeInfo();
			// Indexes 0–4 follow the order of the select list, so a change to that list must be
			// matched here; HardwareAccelerated and fullScreen are read as ints.
			ret.setAppID(cursor.getString(0));
			ret.setAppCode(cursor.getString(1));
			ret.setIndexURL(cursor.getString(2));
			ret.setisHardwareAccelerated(cursor.getInt(3));
			ret.setFullScreen(cursor.getInt(4));
		}
		cursor.close();
		return ret;
	}
	
	/**
	 * 判断命令是否属于本地的某个APP
	 * @param command
	 * @return
	 */
	static String getAppIDByCommand(String command){
		String appID = null;
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.rawQuery("select app_id from app_command where command=?", new String[]{command});
		// If several rows carried the same command, only the first one the cursor returns is used.
		if(cursor.moveToFirst()){
			appID = cursor.getString(0);
		}
		cursor.close();
		
		return appID;
	}
	
	/**
	 * 删除特定应用的命令列表
	 * @param appID
	 */
	static void deleteAppCommands(String appID){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Removes every command row for the app; parserAllAppXml calls it before saveAppCommands
		// so each install replaces the whole set.
		db.execSQL("delete from app_command where app_id=?", new String[]{appID});
	}
	
	/**
	 * 登记应用的应用命令
	 * @param appID
	 * @param commands
	 */
	static void saveAppCommands(String appID,List<String> commands){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// A command already registered to any app is moved to appID rather than duplicated. A
		// repeated entry is also absorbed: for ["a","a"], the first "a" is inserted and the second
		// finds that row and updates it.
		for(String c:commands){
			if(getAppIDByCommand(c)!=null){
				db.execSQL("update app_command set app_id=? where command=?", new Object[]{appID,c});
			}else{
				db.execSQL("insert into app_command(app_id,command) values(?,?)", new Object[]{appID,c});
			}
		}
	}
	
	/**
	 * 登记应用的可配置属性
	 * @param appSettingDefine
	 */
	static void saveAppSettingDefine(AppSettingDefine appSettingDefine){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Setting definitions are keyed on the pair (app_id, setting_key), so two apps can use the
		// same key without clashing.
		Cursor cursor = db.rawQuery("select 1 from app_setting_define where app_id=? and setting_key=?", new String[]{appSettingDefine.getAppID(),appSettingDefine.getKey()});
		if(cursor.moveToFirst()){
			// The existence check and this update both match on app_id and setting_key; sort_num
			// is updated along with the other fields.
			String sql="update app_setting_define set name=?,setting_type=?,define=?,sort_num=? where app_id=? and setting_key=?";
			db.execSQL(sql, new Object[]{appSettingDefine.getName(),appSettingDefine.getType(),appSettingDefine.getDefine(),appSettingDefine.getSortNum(),appSettingDefine.getAppID(),appSettingDefine.getKey()});
		}else{
			String sql="insert into app_setting_define (name,setting_type,define,app_id,setting_key,sort_num) values(?,?,?,?,?,?)";
			db.execSQL(sql, new Object[]{appSettingDefine.getName(),appSettingDefine.getType(),appSettingDefine.getDefine(),appSettingDefine.getAppID(),appSettingDefine.getKey(),appSettingDefine.getSortNum()});
		}
		cursor.close();
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Widget数据程
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	/**
	 * 保存应用的widget定义
	 * @param widget
	 */
	static void saveWidget(Widget widget){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Widgets are keyed on app_id alone, so each save replaces the app's one widget row in
		// place; widget_id is never written here.
		Cursor cursor = db.rawQuery("select 1 from widget where app_id=?", new String[]{widget.getAppID()});
		if(cursor.moveToFirst()){
			db.execSQL("update widget set name=?,widget_url=?,refresh_interval=? where app_id=?", new Object[]{widget.getName(),widget.getWidgetURL(),widget.getRefreshInterval(),widget.getAppID()});
		}else{
			db.execSQL("insert into widget (name,app_id,widget_url,refresh_interval) values(?,?,?,?)", new Object[]{widget.getName(),widget.getAppID(),widget.getWidgetURL(),widget.getRefreshInterval()});
		}
		cursor.close();
	}
	
	/**
	 * 删除应用的Widget
	 * @param appID
	 */
	static void deleteWidget(String appID){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.execSQL("delete from widget where app_id=?", new String[]{appID});
	}
	
	/**
	 * 获取已安装的widget列表
	 * @return
	 */
	static List<Widget> getInstallWidgetList(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// No where clause, so every app's widget is returned; widget_id is read back here and used
		// by getWidget.
		Cursor cursor = db.rawQuery("select name,app_id,widget_url,refresh_interval,widget_id from widget", null);
		List<Widget> ret = new ArrayList<Widget>();
		while(cursor.moveToNext()){
			Widget widget = new Widget();
			widget.setName(cursor.getString(0));
			widget.setAppID(cursor.getString(1));
			widget.setWidgetURL(cursor.getString(2));
			widget.setRefreshInterval(cursor.getInt(3));
			widget.setWidgetID(cursor.getInt(4));
			ret.add(widget);
		}
		cursor.close();
		return ret;
	}
	
	/**
	 * 根据widgetID获取Widget实例
	 * @param widgetID
	 * @return
	 */
	static Widget getWidget(int widgetID){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// The int ID is bound as its decimal string, and the ID on the result comes from the
		// parameter because the query does not select it.
		Cursor cursor = db.rawQuery("select name,app_id,widget_url,refresh_interval from widget where widget_id=?", new String[]{String.valueOf(widgetID)});
		Widget ret = null;
		if(cursor.moveToFirst()){
			ret = new Widget();
			ret.setWidgetID(widgetID);
			ret.setName(cursor.getString(0));
			ret.setAppID(cursor.getString(1));
			ret.setWidgetURL(cursor.getString(2));
			ret.setRefreshInterval(cursor.getInt(3));
		}
		cursor.close();
		return ret;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 能力定义 Ability
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	static String getAbilityIDByCode(String code){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		String ret = null;
		Cursor cursor = db.rawQuery("select ability_id from ability where ability_code=?", new String[]{code});
		// Stays null when the code is unknown.
		if(cursor.moveToFirst()){
			ret = cursor.getString(0);
		}
		cursor.close();
		return ret;
	}
	
	static void saveAbility(String abilityID,String abilityCode){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Upsert keyed on ability_id; if a row exists, only its ability_code is replaced.
		Cursor cursor = db.rawQuery("select 1 from ability where ability_id=?", new String[]{abilityID});
		if(cursor.moveToFirst()){
			db.execSQL("update ability set ability_code=? where ability_id=?", new Object[]{abilityCode,abilityID});
		}else{
			db.execSQL("insert into ability(ability_code,ability_id) values(?,?)", new Object[]{abilityCode,abilityID});
		}
		cursor.close();
	}
	
	static List<String> getAbilityIDList(){
		List<String> ret = new ArrayList<String>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.rawQuery("select ability_id from ability", null);
		while(cursor.moveToNext()){
			ret.add(cursor.getString(0));
		}
		cursor.close();
		return ret;
	}
	
	static void deleteAllAbility(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.execSQL("delete from ability");
	}
	
	static void insertAbility(String abilityID,String abilityCode){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Unlike saveAbility, no existence check comes before this insert.
		db.execSQL("insert into ability(ability_code,ability_id) values(?,?)", new Object[]{abilityCode,abilityID});
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 服务管理
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
	static void insertAppService(String appID,String serviceName,String servicePath){	
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// Inserts without checking; parserAllAppXml clears the app's rows with deleteAppService
		// first, so an install leaves exactly the listed services.
		db.execSQL("insert into app_service(app_id ,service_name,service_path) values(?,?,?)", new Object[]{appID,serviceName,servicePath});
	}
	
	static void deleteAppService(String appID){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.execSQL("delete from app_service where app_id=?", new Object[]{appID});
	}
	
	static List<AppService> getAppServices(String appID){
		List<AppService> ret = new ArrayList<AppService>();
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.rawQuery("select service_name ,service_path from app_service where app_id=?", new String[]{appID});
		while(cursor.moveToNext()){
			AppService appService = new AppService();
			appService.setAppId(appID);
			appService.setPath(cursor.getString(1));
			appService.setName(cursor.getString(0));
			ret.add(appService);
		}
		cursor.close();
		return ret;
	}
	
	static int getAppServicesCount(String appID){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		// count(*) always returns one row, so the loop runs once and count stays 0 only when the
		// app has no services.
		Cursor cursor = db.rawQuery("select count(*) from app_service where app_id=?", new String[]{appID});
		int count=0;
		while(cursor.moveToNext()){
			count = cursor.getInt(0);
		}
		cursor.close();
		return count;
	}
}
