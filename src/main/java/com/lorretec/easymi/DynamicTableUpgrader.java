/*
 * Brings per-user chat tables up to the schema version the code expects, on a background thread.
 * doAddtionalProcess starts a run unless one is flagged as in progress. upgrade compares the
 * version stored in the common database with PortalInitor's version. If an upgrade is needed,
 * internalUpgrade alters each matching table, stores the new version and broadcasts the start and
 * end state.
 */
package com.lorretec.easymi;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.AddtionalDBProcessor;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.portal.PortalInitor;

public class DynamicTableUpgrader implements AddtionalDBProcessor{

	private static final String LOG_TAG = "EntranceActivity";
	public static final String TAG = "DynamicTableUpgrader";

	public static final int STATE_FINISH = 0;
	public static final int STATE_PROCESSING = 1;

	private int state = STATE_FINISH;


	public int getState(){
		return state;
	}

	private volatile boolean processing=false;

	@Override
	public void doAddtionalProcess() {
		Log.info(LOG_TAG,"DynamicTableUpgrader.doAddtionalProcess");
		// A second call while a run is flagged returns without starting a thread; the flag is
		// cleared only at the end of internalUpgrade.
		if(processing){
			return ;
		}
		processing = true;
		//启动更新线程
		new Thread(){

			@Override
			public void run() {
				upgrade();
			};

		}.start();
	}

	void upgrade(){
		int codeVer = PortalInitor.getInstance().getDynamicTableVer();
		int dbVer = getDynamicTableVer();
		boolean needUpdate = false;

		// -1 means no version row is stored yet. For example, code 2 with stored 1 upgrades, while
		// code 2 with stored 2 does not.
		if(dbVer == -1 || codeVer > dbVer){
			needUpdate = true;
		}

		if(needUpdate == false){
			Log.info(TAG,"并不需要更新动态表 "+" codeVer >> "+codeVer+" dbVer >> "+dbVer);
			return ;
		}
		else{
			internalUpgrade(dbVer, codeVer);
		}
	}
	void internalUpgrade(int dbVer,int codeVer){
		state = STATE_PROCESSING;
		BroadcastSender.getInstance().sendDynamicTableUpdateStateChangeBC(state);

		SQLiteDatabase database = DBHelper.getInstance().getDB("portaluser");
		// Without an open user database the method returns here after the PROCESSING broadcast,
		// leaving state and the processing flag set.
		if(database == null){
			return ;
		}

		String TABLE_NAME =null;
		Cursor cursor = database.rawQuery("select name from sqlite_master where type='table'", null);
		long start = System.currentTimeMillis();
		while (cursor.moveToNext()) {
			TABLE_NAME = cursor.getString(0);

			if(TABLE_NAME.startsWith("chat_msg_")){

				// Each chat_msg_ table gets a report table with the same suffix, e.g. chat_msg_42
				// pairs with msg_report_42.
				String tab_msg_report = "msg_report_"+TABLE_NAME.substring("chat_msg_".length());

				String sql_table_msg_report = "create table IF NOT EXISTS "+tab_msg_report+"( "
						+"server_msg_id integer not null ,"
						+"user_id integer not null,"
						+"user_name text default '',"
						+"user_name_en text default '',"
						+"user_name_tc text default '',"
						+"dept_id integer default 0 ,"
						+"mobile_report integer default 0 ,"
						+"pc_report integer default 0 ,"
						+"first_letter text default '' ,"
						+"constraint pk_report primary key (server_msg_id,user_id)"
						+" );";

				exeSql(database,sql_table_msg_report);

				// ALTER TABLE fails when the column already exists; exeSql logs the error and
				// continues, so rerunning on an updated table is harmless.
				String sql_add_report_state = "ALTER TABLE "+TABLE_NAME+" ADD report_state integer default 0;";
				exeSql(database,sql_add_report_state);

				String sql_add_report_version = "ALTER TABLE "+TABLE_NAME+" ADD report_version text default '';";
				exeSql(database,sql_add_report_version);

				String sql_add_report_count = "ALTER TABLE "+TABLE_NAME+" ADD report_count integer default 0;";
				exeSql(database,sql_add_report_count);

				String sql_add_data2 = "ALTER TABLE "+TABLE_NAME+" ADD data2 text default '';";
				exeSql(database,sql_add_data2);

				String sql_add_data3 = "ALTER TABLE "+TABLE_NAME+" ADD data3 text default '';";
				exeSql(database,sql_add_data3);

				String sql_add_data4 = "ALTER TABLE "+TABLE_NAME+" ADD data4 integer default 0;";
				exeSql(database,sql_add_data4);

				String sql_add_data5 = "ALTER TABLE "+TABLE_NAME+" ADD data5 integer default 0;";
				exeSql(database,sql_add_data5);

			}

			// Going from version 1 to version 2 or later empties every table whose name begins
			// with chat_msg_3 or msg_res_3.
			if(dbVer == 1 && codeVer >= 2 ){
				if(TABLE_NAME.startsWith("chat_msg_3")){
					exeSql(database,"delete from "+TABLE_NAME);//清除上面的数据
				}
				if(TABLE_NAME.startsWith("msg_res_3")){
					exeSql(database,"delete from "+TABLE_NAME);//清除上面的数据
				}
			}

		}
		cursor.close();
		try {
			insertOrUpdateDynamicTaberVer(codeVer);
		} catch (Exception e) {
			Log.error(TAG,"",e);
		}

		long end = System.currentTimeMillis();
		// A pass under 5 s is followed by a full 5 s sleep. For example, 1.2 s of work ends after
		// about 6.2 s, so the PROCESSING state lasts at least 5 s.
		if((end - start) < 5000){
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {}
		}
		state = STATE_FINISH;
		BroadcastSender.getInstance().sendDynamicTableUpdateStateChangeBC(state);
		//表示更新结束
		processing = false;
	}

	int getDynamicTableVer(){
		// Reads column 0 of the first row of dynamic_table_ver in the common database, or -1 when
		// the table is empty.
		Cursor cursor = DBHelper.getInstance().getDB("portalcommon").query("dynamic_table_ver", null, null, null, null, null, null);
		int result = -1;
		if(cursor.moveToNext()){
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}

	void insertOrUpdateDynamicTaberVer(int version){
		SQLiteDatabase map = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("version", version);
		int dbVer = getDynamicTableVer();
		// Inserts the row when none exists; otherwise updates every row, since no where clause is
		// given.
		if(dbVer == -1){
			map.insert("dynamic_table_ver",null,values);
		}
		else{
			map.update("dynamic_table_ver", values, null, null);
		}
	}

	void exeSql(SQLiteDatabase database, String sql){
		// Every statement is logged at error level, and failures are logged instead of thrown, so
		// one bad statement does not stop the loop.
		Log.error(TAG,"exeSql >> "+sql);
		try {
			database.execSQL(sql);
		} catch (Exception e) {
			Log.error(TAG,"升级动态表失败  ",e);
		}
	}
}
