/*
 * Reads, inserts and deletes rows of the user_action table in the portaluser database for the
 * collecting module. Rows come back with their event description as the stored JSON text, not as a
 * map.
 */
package com.lorretec.eweixin.portal.userActionStatistic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.List;

public class UserActionDao {
	private static String TAG = "UserAction";

	public static List<UserAction> getUserActionList(long endTime){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		List<UserAction> list = new ArrayList<UserAction>();
		// Only rows strictly older than endTime are returned, sorted ascending by time_stamp, so
		// the first element is the oldest.
		Cursor c = db.query("user_action", null, "time_stamp < ?", new String[]{String.valueOf(endTime)}, null, null, "time_stamp");
		while(c.moveToNext()){
			list.add(buildVO(c));
		}
		c.close();
		return list;
	}
	
	/**
	 * 删除当前之前的所有统计数据
	 */
	public static void deleteUserActionDataSinceCurrent(long current){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Uses the same strict bound as getUserActionList, so a read and a delete with one value
		// cover the same rows, plus any older rows inserted in between.
		db.delete("user_action", "time_stamp < ?", new String[]{String.valueOf(current)});
	}
	
	/**
	 * 插入一条用户行为记录
	 */
	public static void addUserAction(UserAction action){
		Log.info(TAG, "addUserAction");
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// no user's database open (the splash ad before a login): nothing is recorded
		if(db == null){
			return;
		}
		ContentValues cv = new ContentValues();

		db.execSQL("insert into user_action (event_id,event_desc,time_stamp) values(?,?,?)"
				,new String[]{String.valueOf(action.eventId),JSONParser.toJSONString(action.eventDesc),String.valueOf(action.timeStamp)});
	}
	
	private static UserAction buildVO(Cursor c){
		UserAction u = new UserAction();
		// Columns are read by position because the query selects all of them, so event_id,
		// event_desc and time_stamp must be the table's first three columns.
		u.eventId = c.getInt(0);
		u.rawEventDescJson = c.getString(1);
		u.timeStamp = c.getLong(2);
		return u;
	}
	
}
