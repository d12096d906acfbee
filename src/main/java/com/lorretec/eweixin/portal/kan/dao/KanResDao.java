/*
 * Stores kan attachments in kan_attachment, where a row is identified by the pair of kan_id and
 * attachment_index. Every static method fetches the portaluser database from DBHelper on each
 * call. saveKanRes calls isExist on that pair to choose between update and insert, and both paths
 * use buildKanResCV, which leaves kan_id out. Rows become KanRes by column position in
 * buildKanResByCursor. KanDao.getKan calls getKanResLast to fill a kan's attachment list.
 */
package com.lorretec.eweixin.portal.kan.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.kan.vo.KanRes;

import java.util.ArrayList;
import java.util.List;

public class KanResDao {
	public static final String TB_NAME="kan_attachment";//看附件表
	
	public static void saveKanRes(KanRes kr){
		// A row matching both kan id and index is overwritten; otherwise a new row is inserted.
		if(isExist(kr.getKanId(), kr.getIndex())){
			updateKanRes(kr);
			return;
		}
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		ContentValues cv= buildKanResCV(kr);
		// Added only on insert, because buildKanResCV omits kan_id.
		cv.put("kan_id", kr.getKanId());
		db.insert(TB_NAME, null, cv);
	}
	
	public static void updateKanRes(KanRes kr){
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		// attachment_index is also among the values, so it is rewritten with the same value it was
		// matched on.
		db.update(TB_NAME, buildKanResCV(kr),
				"kan_id=? and attachment_index=?",
				new String[]{String.valueOf(kr.getKanId()),String.valueOf(kr.getIndex())});
	}
	
	public static boolean isExist(int kanID,int index){
		boolean bExist=false;
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		// Selects all columns, though only the presence of a row is used.
		Cursor cursor=db.query(TB_NAME, null, "kan_id=? and attachment_index=?",
				new String[]{String.valueOf(kanID),String.valueOf(index)}, 
				null, null, null);
		while(cursor.moveToNext()){
			bExist=true;
			break;
		}
		cursor.close();
		return bExist;
	}
	/**
	 * 获取某个Kan的附件中最大的序号,没有附件时返回0
	 * @param kanID
	 * @return
	 */
	public static int getKanResLastResIndex(int kanID){
		int lastIndex = 0;
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
		
		// Sorting by descending index with a limit of "1" leaves the largest index in the single
		// row; for example, stored indexes 1, 2 and 5 give 5.
		Cursor cursor=db.query(TB_NAME, new String[]{"attachment_index"},
				"kan_id=?",
				new String[]{String.valueOf(kanID)}, null,	null, "attachment_index desc","1");
		while(cursor.moveToNext()){
			lastIndex=cursor.getInt(0);
			break;
		}
		cursor.close();
		return lastIndex;
	}
	
	/**
	 * 获取某个Kan的全部附件,按序号升序
	 * @param kanID
	 * @return
	 */
	public static List<KanRes> getKanResLast(int kanID){
		List<KanRes> krList = new ArrayList<KanRes>();
		SQLiteDatabase db=DBHelper.getInstance().getDB("portaluser");
			
		// Returns an empty list, not null, when the kan has no attachments.
		Cursor cursor=db.query(TB_NAME, null,
				"kan_id=?",
				new String[]{String.valueOf(kanID)}, null,	null, "attachment_index asc");
		while(cursor.moveToNext()){
			krList.add(buildKanResByCursor(cursor));
		}
		cursor.close();
		return krList;
	}
	/**
	 * 根据KanRes创建ContentValues(不包括kan_id)
	 * @return
	 */
	private static ContentValues buildKanResCV(KanRes kr){
		ContentValues cv = new ContentValues();
		cv.put("type", kr.getType());
		cv.put("path", kr.getPath());
		cv.put("uri", kr.getUri());
		cv.put("attachment_index", kr.getIndex());
		cv.put("attachment_name",kr.getName());
		cv.put("extra0", kr.getExtra0());
		cv.put("extra1", kr.getExtra1());
		cv.put("extra2", kr.getExtra2());
		cv.put("extra3", kr.getExtra3());
		cv.put("extra4", kr.getExtra4());
		return cv;
	}
	
	/**
	 * 根据游标创建KanRes
	 * @param cursor
	 * @return
	 */
	private static KanRes buildKanResByCursor(Cursor cursor){
		KanRes kr = new KanRes();
		// Reads by position, so the table columns must run kan_id, type, path, uri,
		// attachment_index, attachment_name, then extra0 to extra4.
		kr.setKanId(cursor.getInt(0));
		kr.setType(cursor.getInt(1));
		kr.setPath(cursor.getString(2));
		kr.setUri(cursor.getString(3));
		kr.setIndex(cursor.getInt(4));
		kr.setName(cursor.getString(5));
		kr.setExtra0(cursor.getString(6));
		kr.setExtra1(cursor.getString(7));
		kr.setExtra2(cursor.getString(8));
		kr.setExtra3(cursor.getString(9));
		kr.setExtra4(cursor.getString(10));
		return kr;
	}

}
