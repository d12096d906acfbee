/*
 * Callback contract for creating and upgrading a SQLite database, each call also carrying a
 * sourceFrom string and version numbers.
 */
package com.lorretec.common.db;

import android.database.sqlite.SQLiteDatabase;

public interface DBVersionManager {

	/**
	 * 创建表,初始化表数据
	 */
	public void onCreate(SQLiteDatabase db,String sourceFrom,int version);

	public void onUpgrade(SQLiteDatabase db, String sourceFrom, int oldVersion, int newVersion);

}
