/*
 * Opens and closes the shared "portalcommon" database and the per-user "portaluser" database
 * through DBHelper, and loads or drops the matching corporate and user config. Every public method
 * locks the same object, so init and release calls from different threads run one at a time. Both
 * init methods open the common database when it is absent and attach the contact file to it.
 * releaseUserDB resets the current user, so the next initUserDB reopens the user database.
 */
package com.lorretec.easymi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.PortalInitor;

/**
 * 管理用户数据库的初始化、释放<br/>
 */
public class DBManager {

	private static final String LOG_TAG = "EntranceActivity";
	
	private static DBManager instance= new DBManager();
	private Object lock = new Object();
	private DBManager(){
		
	}
	
	public static DBManager getInstance(){
		return instance;
	}
	
	/**
	 * Id of the user whose database is open; 0 means none is open.
	 */
	public int currUserID = 0;
	public void initUserDB(int userID,Context context){
		synchronized (lock) {
			if(DBHelper.getInstance().getDB("portalcommon") == null){
				DBHelper.getInstance().initDB("portalcommon",PortalInitor.getInstance().getPortalCommonDBVer(),new PortalInitor.MyDBPathBuilder(0));
			}
			attachContactDB(context);
			// The user database is opened on the first call after a release, reopened when the id
			// changes and left open for the same id. For example, init(5) then init(5) opens it
			// once, while init(7) afterwards closes and reopens it.
			if(currUserID == 0){
				DBHelper.getInstance().initDB("portaluser",PortalInitor.getInstance().getPortalUserDBVer(), new PortalInitor.MyDBPathBuilder(userID),PortalInitor.getInstance().dynamicTableUpgrader);
			}else{
				//如果userID有变化，则重新执行DB初始化操作
				if(currUserID != 0 && currUserID != userID){
					DBHelper.getInstance().closeDB("portaluser");
					DBHelper.getInstance().initDB("portaluser",PortalInitor.getInstance().getPortalUserDBVer(), new PortalInitor.MyDBPathBuilder(userID),PortalInitor.getInstance().dynamicTableUpgrader);
				}
			}
			
			currUserID = userID;
			
			// Corporate config is loaded before user config on every call, even when no database
			// was reopened.
			ConfigManager.getInstance().initCorpConfig(context);
			ConfigManager.getInstance().initUserConfig(userID,context);
		}
		
	}
	
	public void releaseUserDB(){
		synchronized (lock) {
			
			DBHelper.getInstance().closeDB("portaluser");
			currUserID = 0;
			
			ConfigManager.getInstance().releaseUserConfig();
			
		}
		
	}
	
	public void initCommonDB(Context context){
		Log.info(LOG_TAG,"DBManager.initCommonDB");
		synchronized (lock) {
			Log.info(LOG_TAG,"DBManager.initCommonDB -- unlock");
			if(DBHelper.getInstance().getDB("portalcommon") == null){
				DBHelper.getInstance().initDB("portalcommon",PortalInitor.getInstance().getPortalCommonDBVer(),new PortalInitor.MyDBPathBuilder(0));
			}
			attachContactDB(context);
			ConfigManager.getInstance().initCorpConfig(context);
			
		}
	}
	
	public void releaseCommonDB(){
		synchronized (lock) {
			
			DBHelper.getInstance().closeDB("portalcommon");
			ConfigManager.getInstance().releaseCorpConfig();
			
		}
	}
	
	
	/**
	 * The organisation tables (person, department, ...) live in their own file, attached to the
	 * common database as "C" so that unqualified table names reach them. The file is created with
	 * its schema the first time; attaching is skipped when "C" is already there.
	 */
	private void attachContactDB(Context context){
		SQLiteDatabase common = DBHelper.getInstance().getDB("portalcommon");
		if(common == null){
			return;
		}
		Cursor cursor = common.rawQuery("PRAGMA database_list", null);
		try{
			while(cursor.moveToNext()){
				if("C".equals(cursor.getString(1))){
					return;
				}
			}
		}finally{
			cursor.close();
		}
		try{
			SQLiteDatabase contactDB = SQLiteDatabase.openOrCreateDatabase(com.lorretec.easymi.portal.Constants.CONTACT_DB_PATH, null);
			try{
				// Version 0 marks a newly created file. The "contact" schema is built and the
				// version set to 1 in one transaction, so a failure leaves version 0 and the next
				// call retries.
				if(contactDB.getVersion() == 0){
					contactDB.beginTransaction();
					try{
						new AssetDBVersionManager(context).onCreate(contactDB, "contact", 1);
						contactDB.setVersion(1);
						contactDB.setTransactionSuccessful();
					}finally{
						contactDB.endTransaction();
					}
				}
			}finally{
				// This handle only creates the schema and is closed before DBHelper attaches the
				// file; any failure is logged, not thrown.
				contactDB.close();
			}
			DBHelper.attachContactToCommon(com.lorretec.easymi.portal.Constants.CONTACT_DB_PATH, "C");
		}catch(Exception e){
			Log.error(LOG_TAG, "attach contact db failed", e);
		}
	}
}
