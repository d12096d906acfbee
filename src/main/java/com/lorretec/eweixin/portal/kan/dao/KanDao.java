/*
 * Stores kans in the kan_info table of the portaluser database, and a sync timestamp in
 * kan_sync_time. Every static method fetches that database from DBHelper on each call. saveKan
 * calls isExist to choose between update and insert, and both paths build their values with
 * bulidKanCV, which leaves kan_id out. Reads turn rows into KanInfo through buildKan, which reads
 * columns by position. getKan also fills the kan's attachment list from KanResDao.
 */
package com.lorretec.eweixin.portal.kan.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.kan.vo.KanInfo;

import java.util.ArrayList;
import java.util.List;

public class KanDao {
	private static final String TAG = "KanDB";
	public static final String TB_NAME = "kan_info";//看报表
	public static final String TB_NAME_KAN_SYNC_TIME ="kan_sync_time";//同步时间


	
	
	/**
	 * 获取最后同步时间
	 * @return
	 */
	public static long getKanSyncTime(){
		// Stays 0 when the sync table has no row, so callers get 0 until a time has been stored.
		long time=0;
		
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		Cursor cursor=db.query(TB_NAME_KAN_SYNC_TIME, null, null, null, null, null,null);
		while(cursor.moveToNext()){
			// Reads column 0 of the first row only, so the timestamp must be the table's first
			// column; the break stops after that row.
			time=cursor.getLong(0);
			break;
		}
		cursor.close();
		return time;
	}
	
	/**
	 * 保存或更新最后同步时间
	 * @param time
	 */
	public static void updateKanSyncTime(long time){
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=new ContentValues();
		cv.put("last_time", time);
		// With no where clause, every row gets last_time; update changes only existing rows, so
		// nothing is written while the table is empty.
		db.update(TB_NAME_KAN_SYNC_TIME, cv, null, null);
	}
	
	
	public static void saveKan(KanInfo kan){
		// Insert-or-update keyed on kan_id: an existing id is overwritten through updateKan,
		// otherwise a new row is inserted.
		if(isExist(kan.getKanId())){
			updateKan(kan);
			return;
		}
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=bulidKanCV(kan);
		// bulidKanCV omits kan_id, so it is added here; on update the id is used only in the where
		// clause.
		cv.put("kan_id", kan.getKanId());
		db.insert(TB_NAME, null, cv);
	}
	
	
	public static void updateKan(KanInfo kan){
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=bulidKanCV(kan);
		// Rewrites every column bulidKanCV fills, so fields left at their defaults in kan replace
		// the stored values.
		db.update(TB_NAME, cv, "kan_id=?", new String[]{String.valueOf(kan.getKanId())});
	}
	
	/**
	 * Changes only title and attachment of the matching row; an unknown id updates no rows.
	 */
	public static void updateKanContent(int kanID,String title,String attachment){
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=new ContentValues();
		cv.put("title", title);
		cv.put("attachment", attachment);
		db.update(TB_NAME, cv, "kan_id=?", new String[]{String.valueOf(kanID)});
	}
	
	public static void updateKanState(int kanID,int state){
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=new ContentValues();
		cv.put("state",state);
		db.update(TB_NAME, cv, "kan_id=?", new String[]{String.valueOf(kanID)});
	}
	
	/**
	 * Stored as 1 or 0, the same encoding buildKan reads back with ==1.
	 */
	public static void updateKanConfirmState(int kanID,boolean isConfirmed){
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv=new ContentValues();
		cv.put("confirm_state",isConfirmed?1:0);
		db.update(TB_NAME, cv, "kan_id=?", new String[]{String.valueOf(kanID)});
	}
	
	public static boolean isExist(int kanID){
		boolean bExist = false;
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		// Selects only kan_id because the result only has to show whether any row matched.
		Cursor cursor=db.query(TB_NAME, new String[]{"kan_id"}, "kan_id=?", new String[]{String.valueOf(kanID)}, null, null, null);
		while(cursor.moveToNext()){
			bExist=true;
			break;
		}
		cursor.close();
		return bExist;
	}
	
	/**
	 * 获取状态为1的kan列表,按创建时间倒序
	 * @return
	 */
	public static List<KanInfo> getKanList(){
		List<KanInfo> kans = new ArrayList<KanInfo>();
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		
		// Only rows with state 1 are listed, newest create_time first; resList is not loaded here
		// and stays null on each item.
		Cursor cursor=db.query(TB_NAME, null, "state=?", new String[]{"1"}, null, null, "create_time desc");
		while(cursor.moveToNext()){
			kans.add(buildKan(cursor));
		}
		cursor.close();
		return kans;
	}
	
	public static KanInfo getKan(int kanID){
		// Stays null when no row has this kan_id.
		KanInfo kan =null;
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		Cursor cursor=db.query(TB_NAME, null, "kan_id=?", new String[]{String.valueOf(kanID)}, null, null, null);
		while(cursor.moveToNext()){
			kan = buildKan(cursor);
			// Unlike getKanList, this fills the attachment list, in ascending attachment_index
			// order.
			kan.setResList(KanResDao.getKanResLast(kanID));
			break;
		}
		cursor.close();
		return kan;
	}
	/**
	 * 创建ContentValue用于插入/更新
	 * @param kan
	 * @return
	 */
	private static ContentValues bulidKanCV(KanInfo kan){
		ContentValues cv = new ContentValues();
		cv.put("title", kan.getTitle());
		cv.put("attachment", kan.getAttachment());
		cv.put("creater", kan.getCreater());
		cv.put("create_time", kan.getCreateTime());
		cv.put("state", kan.getState());
		cv.put("max_index", kan.getMaxIndex());
		cv.put("available_comment_count", kan.getAvailableCommentCount());
		cv.put("receiver_count", kan.getReceiverCount());
		cv.put("receiver_summary", kan.getReceiverSummary());
		cv.put("relative_message_session_id", kan.getRelativeMessageSessionId());
		cv.put("relative_message_id", kan.getRelativeMessageId());
		// Booleans are written as integers 1 and 0.
		cv.put("confirm_state", kan.isConfirmed()?1:0);
		cv.put("receiver_include_creater", kan.isReceiverIncludeCreater()?1:0);
		return cv;
	}
	
	/**
	 * 根据游标创建KanInfo对象,不包括它绑定的附件
	 * @param cursor
	 * @return
	 */
	private static KanInfo buildKan(Cursor cursor){
		KanInfo kan = new KanInfo();
		// Reads by position, so the table columns must run kan_id, title, attachment, creater,
		// create_time, state, max_index, available_comment_count, receiver_count,
		// receiver_summary, relative_message_session_id, relative_message_id, confirm_state,
		// receiver_include_creater; another order would put values into the wrong fields.
		int index =0;
		kan.setKanId(cursor.getInt(index++));
		kan.setTitle(cursor.getString(index++));
		kan.setAttachment(cursor.getString(index++));
		// setCreater also sets selfSend when the creator is the current user.
		kan.setCreater(cursor.getInt(index++));
		kan.setCreateTime(cursor.getLong(index++));
		kan.setState(cursor.getInt(index++));
		kan.setMaxIndex(cursor.getInt(index++));
		kan.setAvailableCommentCount(cursor.getInt(index++));
		kan.setReceiverCount(cursor.getInt(index++));
		kan.setReceiverSummary(cursor.getString(index++));
		kan.setRelativeMessageSessionId(cursor.getInt(index++));
		kan.setRelativeMessageId(cursor.getInt(index++));
		// Any stored value other than 1, including 0, reads as false.
		kan.setConfirmed(cursor.getInt(index++)==1);
		kan.setReceiverIncludeCreater(cursor.getInt(index++)==1);
		return kan;
	}

	public static List<KanInfo> getMeRelativedKans(){
		return null;
	}
	
	public static List<KanInfo> getSelfCreateKans(){
		return null;
	}

}
