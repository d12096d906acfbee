/*
 * Reads and writes the emoticon tables of the "portaluser" SQLite database: favourite faces,
 * custom faces, the recent-emoji string, emoji packages, the emojis inside packages, and two
 * last-update tables. Each method fetches the database from the DBHelper singleton, runs one query
 * or write, and maps rows to and from EmoticonBean or EmojiPackage. Two shared helpers do that
 * mapping: getEmoticonCV and buildEmoticonBean serve both the favourite-face table and the
 * package-emoji table. The "replace" methods check for an existing row first, then either update
 * it while keeping locally stored paths, or insert a new row. Rows whose state is INVALID are
 * dropped in Java after the query, not in the SQL.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import KK.EState;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean.EmoticonState;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情持久化类
 */
public class EmoticonDAO {
	/**
	 * Log tag; buildEmoticonBean uses it when the pkg_id column cannot be read.
	 */
	public static final String TAG = "EmoticonDAO";

	/** 收藏表情表名 */
	private static final String TABLE_NAME_COLLECTION_FACE = "collection_face";

	/** 自定义表情表名 */
	private static final String TABLE_NAME_CUSTOM_FACE = "custom_face";

	/** 聊天框最近输入的表情 **/
	private static final String TABLE_NAME_RECENT_EMOJI = "recent_emoji";

	/** 表情包表 */
	private static final String TABLE_NAME_EMOJI_PACKAGE = "emoji_package";

	/** 收藏表情更新时间表名 */
	private static final String TABLE_NAME_FACE_LAST_UPDATE = "face_last_update";

	/** 收藏表情包表情表名 */
	private static final String TABLE_NAME_COLLECTION_PKG_EMOJI = "collection_package_emoji";

	/** 收藏表情包更新时间表名 */
	private static final String TABLE_NAME_COLLECTION_PKG_LAST_UPDATE = "collection_package_last_update";

	/************************************** 收藏表情表操作 *********************************************/
	/**
	 * 获取收藏表情列表 --- 按自定义序列排序
	 */
	public static List<EmoticonBean> getCollectionFaceListBySort() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Reads every column so that buildEmoticonBean can look columns up by name; an empty table
		// gives an empty list.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_FACE, null, null, null, null, null, "sort_id asc");
		List<EmoticonBean> faceList = new ArrayList<>();
		while (cursor.moveToNext()) {
			EmoticonBean faceBean = buildEmoticonBean(cursor);
			// Invalid entries stay in the table but are hidden from callers.
			if (faceBean.getState() == EmoticonState.INVALID) {
				continue;
			}
			faceList.add(faceBean);
		}
		cursor.close();
		return faceList;
	}

	/**
	 * 获取收藏表情ID列表 --- 按自定义序列排序
	 */
	public static List<String> getCollectionFaceIdListBySort() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_FACE, null, null, null, null, null, "sort_id asc");
		List<String> faceList = new ArrayList<>();
		while (cursor.moveToNext()) {
			// Reads by column position, not by name: index 3 is decoded as the state and index 4
			// is returned as the ID, so this depends on the table's column order.
			int state = cursor.getInt(3);
			if (EmoticonState.valueOf(state) == EmoticonState.INVALID) {
				continue;
			}
			faceList.add(cursor.getString(4));
		}
		cursor.close();
		return faceList;
	}

	/**
	 * Maps one row by column name; both the favourite-face table and the package-emoji table use
	 * it. The package ID is read separately because that column may be absent from the table being
	 * read.
	 */
	private static EmoticonBean buildEmoticonBean(Cursor cursor) {
		EmoticonBean faceBean = new EmoticonBean();
		faceBean.setUri(cursor.getString(cursor.getColumnIndex("uri")));
		faceBean.setSave_path(cursor.getString(cursor.getColumnIndex("save_path")));
		faceBean.setSave_path_h(cursor.getString(cursor.getColumnIndex("save_path_h")));
		faceBean.setState(EmoticonState.valueOf(cursor.getInt(cursor.getColumnIndex("state"))));
		faceBean.setIdentify(cursor.getString(cursor.getColumnIndex("identify")));
		faceBean.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
		faceBean.setSize(cursor.getInt(cursor.getColumnIndex("size")));
		faceBean.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
		faceBean.setHeight(cursor.getInt(cursor.getColumnIndex("height")));
		faceBean.setSort_id(cursor.getInt(cursor.getColumnIndex("sort_id")));

		try {
			// getColumnIndexOrThrow throws when pkg_id does not exist; the error is logged and the
			// bean keeps its default package ID, so reading the row still succeeds.
			faceBean.setPackageID(cursor.getInt(cursor.getColumnIndexOrThrow("pkg_id")));
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
		return faceBean;
	}

	/**
	 * 判断指定的表情是否存在
	 */
	public static boolean collectionFaceIsExists(String faceID) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// True as soon as at least one row has this identify; the row contents are not checked, so
		// an INVALID row still counts as existing.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_FACE, null, "identify=?", new String[] { faceID }, null, null, null);
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}

	/**
	 * 保存/更新 收藏数据
	 */
	static void replaceCollectionFace(EmoticonBean emoticonBean) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Looks up an existing row by identify to choose between a partial update and an insert.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_FACE, null, "identify=?", new String[] { emoticonBean.getIdentify() }, null, null, null);
		ContentValues cv = getEmoticonCV(emoticonBean);
		if (cursor.moveToNext()) {
			// 已存在时保留本地保存路径
			cv.remove("save_path");
			cv.remove("save_path_h");
			// The state column is still overwritten here, unlike the package-emoji version, which
			// keeps the stored state.
			db.update(TABLE_NAME_COLLECTION_FACE, cv, "identify=?", new String[] { emoticonBean.getIdentify() });
		} else {
			// No row matched, so replace acts as an insert; if the table has a unique constraint,
			// a conflicting row would be deleted first.
			db.replace(TABLE_NAME_COLLECTION_FACE, null, cv);
		}
		cursor.close();
	}

	/**
	 * Builds the full column set for both emoticon tables; a package ID of -1 means "not in a
	 * package", and then pkg_id and last_update are left out entirely.
	 */
	private static ContentValues getEmoticonCV(EmoticonBean emoticonBean) {
		ContentValues cv = new ContentValues();
		cv.put("uri", emoticonBean.getUri());
		cv.put("identify", emoticonBean.getIdentify());
		cv.put("save_path", emoticonBean.getSave_path());
		cv.put("save_path_h", emoticonBean.getSave_path_h());
		cv.put("state", emoticonBean.getState().value());
		cv.put("timestamp", emoticonBean.getTimestamp());
		cv.put("size", emoticonBean.getSize());
		cv.put("width", emoticonBean.getWidth());
		cv.put("height", emoticonBean.getHeight());
		cv.put("sort_id", emoticonBean.getSort_id());
		// Example: a favourite face with package ID -1 writes ten columns, while a package emoji
		// with ID 5 also writes pkg_id=5 and its last_update.
		if (emoticonBean.getPackageID() != -1) {
			cv.put("pkg_id", emoticonBean.getPackageID());
			cv.put("last_update", emoticonBean.getLastUpdate());
		}
		return cv;
	}

	/**
	 * 保存收藏表情的sort_id
	 */
	static void updateCollectionFaceSortId(EmoticonBean emoticonBean) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("sort_id", emoticonBean.getSort_id());
		// Only sort_id changes; all other columns of the matching row are left as they are.
		db.update(TABLE_NAME_COLLECTION_FACE, cv, "identify=?", new String[] { emoticonBean.getIdentify() });
	}

	/**
	 * 更新表情保存路径和下载状态
	 */
	static void updateCollectionFace(EmoticonBean emoticonBean) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("save_path", emoticonBean.getSave_path());
		cv.put("state", emoticonBean.getState().value());
		// The download thread calls this with the final path and SUCCESS or FAILED; save_path_h is
		// not touched.
		db.update(TABLE_NAME_COLLECTION_FACE, cv, "identify=?", new String[] { emoticonBean.getIdentify() });
	}

	/**
	 * 更新表情下载状态
	 */
	static void updateCollectionFaceState(String facgID, EmoticonState state) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("state", state.value());
		// Changes only the state; the save path stays the same.
		db.update(TABLE_NAME_COLLECTION_FACE, cv, "identify=?", new String[] { facgID });
	}

	/**
	 * 根据表情ID删除表情
	 */
	public static void deleteCollectionFace(String faceId) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Deleting an ID that is not present removes nothing and raises no error.
		db.delete(TABLE_NAME_COLLECTION_FACE, "identify=?", new String[] { faceId });
	}

	static long getCollectionLastUpdate() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// This table is read as a single value: column 0 of the first row.
		Cursor cursor = db.query(TABLE_NAME_FACE_LAST_UPDATE, null, null, null, null, null, null);
		// Defaults to 0 when the table has no row.
		long lastUpdate = 0;
		if (cursor.moveToFirst()) {
			lastUpdate = cursor.getLong(0);
		}
		cursor.close();
		return lastUpdate;
	}

	static void updateLastUpdate(long datas) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("last_update", datas);
		// The update has no WHERE clause, so every row is rewritten; if the table is empty nothing
		// is stored, and getCollectionLastUpdate keeps returning 0.
		db.update(TABLE_NAME_FACE_LAST_UPDATE, cv, null, null);
	}

	public static EmoticonBean getCollectionFace(String faceId) {
		return null;
	}

	/************************************** 自定义表情表操作 *********************************************/
	/**
	 * 获取自定义表情列表
	 */
	static List<EmoticonBean> getCustomFaceList() {
		final List<EmoticonBean> faceList = new ArrayList<>();
		return faceList;
	}

	public static EmoticonBean getCustomFaceByIdentify(String faceId) {
		EmoticonBean emoticonBean = null;
		return emoticonBean;
	}

	/**
	 * 更新自定义表情状态
	 */
	public static void updateCustomFaceState(EmoticonBean faceBean) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("state", faceBean.getState().value());
		// Writes the custom-face table, matching on identify; only the state changes.
		db.update(TABLE_NAME_CUSTOM_FACE, cv, "identify=?", new String[] { faceBean.getIdentify() });
	}

	/**
	 * 保存/更新自定义表情
	 */
	static void addCustomFace(EmoticonBean faceBean) {
		// Unlike getEmoticonCV, this stores type and leaves out save_path_h, sort_id and pkg_id.
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("uri", faceBean.getUri());
		cv.put("identify", faceBean.getIdentify());
		cv.put("save_path", faceBean.getSave_path());
		cv.put("state", faceBean.getState().value());
		cv.put("type", faceBean.getType());
		cv.put("timestamp", faceBean.getTimestamp());
		cv.put("size", faceBean.getSize());
		cv.put("width", faceBean.getWidth());
		cv.put("height", faceBean.getHeight());
		// replace inserts the row, or replaces an existing one when a unique constraint conflicts.
		db.replace(TABLE_NAME_CUSTOM_FACE, null, cv);
	}

	/************************************** 窗口近期使用的表情 *********************************************/
	/**
	 * 获取窗口最近使用的表情字符串信息
	 */
	static String getRecentEmoji() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// The recent emojis are kept as one string in the first row, column 0.
		Cursor cursor = db.query(TABLE_NAME_RECENT_EMOJI, null, null, null, null, null, null);
		// An empty string is returned when the table has no row.
		String emojiStr = "";
		if (cursor.moveToFirst()) {
			emojiStr = cursor.getString(0);
		}
		cursor.close();
		return emojiStr;
	}

	/**
	 * 更新窗口最近使用的表情
	 */
	static void updateRecentEmoji(String emojiStr) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("recent_emoji_str", emojiStr);
		// Updates every row with no WHERE clause; an empty table stays empty.
		db.update(TABLE_NAME_RECENT_EMOJI, cv, null, null);
	}

	/************************************** 表情包表操作开始 *********************************************/
	static void replaceEmojiPackage(EmojiPackage emojiPackage) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// The package ID is turned into a string with + "" because the selection arguments must be
		// strings.
		Cursor cursor = db.query(TABLE_NAME_EMOJI_PACKAGE, null, "pkg_id=?", new String[] { emojiPackage.getPackageID() + "" }, null, null, null);
		ContentValues cv = getPackageCV(emojiPackage);
		if (cursor.moveToNext()) {
			// 已存在时保留本地图标路径
			cv.remove("icon_save_path");
			// Every other column, including state and sub_state, is overwritten from the given
			// package.
			db.update(TABLE_NAME_EMOJI_PACKAGE, cv, "pkg_id=?", new String[] { emojiPackage.getPackageID() + "" });
		} else {
			db.replace(TABLE_NAME_EMOJI_PACKAGE, null, cv);
		}
		cursor.close();
	}

	/**
	 * 获取所有可用的表情包
	 */
	public static List<EmojiPackage> getAllEmojiPackage() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Filters on the raw state value 0 in SQL and returns the most recently updated packages
		// first.
		Cursor cursor = db.query(TABLE_NAME_EMOJI_PACKAGE, null, "state=?", new String[] { "0" }, null, null, "last_update DESC");
		List<EmojiPackage> list = new ArrayList<>();
		while (cursor.moveToNext()) {
			list.add(buildEmojiPackageBean(cursor));
		}
		cursor.close();
		return list;
	}

	public static EmojiPackage getEmojiPackage(int packageID) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TABLE_NAME_EMOJI_PACKAGE, null, "pkg_id=?", new String[] { String.valueOf(packageID) }, null, null, null);
		EmojiPackage emojiPackage = null;
		// Every matching row is read; the last Valid one wins, and null is returned when none
		// match or none are Valid.
		while (cursor.moveToNext()) {
			EmojiPackage curEmoji = buildEmojiPackageBean(cursor);
			if (curEmoji.getState() == EState.Valid) {
				emojiPackage = curEmoji;
			}
		}
		cursor.close();
		return emojiPackage;
	}

	/**
	 * 获取订阅的表情包
	 */
	public static List<EmojiPackage> getCollectEmojiPackage() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Subscribed rows (sub_state 1), newest subscription first; packages that are not Valid
		// are then dropped in Java.
		Cursor cursor = db.query(TABLE_NAME_EMOJI_PACKAGE, null, "sub_state=?", new String[] { "1" }, null, null, "sub_time DESC");
		List<EmojiPackage> list = new ArrayList<>();
		while (cursor.moveToNext()) {
			EmojiPackage emojiPackage = buildEmojiPackageBean(cursor);
			if (emojiPackage.getState() == EState.Valid) {
				list.add(emojiPackage);
			}
		}
		cursor.close();
		return list;
	}

	private static ContentValues getPackageCV(EmojiPackage emojiPackage) {
		ContentValues cv = new ContentValues();
		cv.put("pkg_id", emojiPackage.getPackageID());
		cv.put("name", emojiPackage.getName());
		cv.put("name_en", emojiPackage.getNameEN());
		cv.put("name_tc", emojiPackage.getNameTC());
		cv.put("desc", emojiPackage.getDesc());
		cv.put("icon_url", emojiPackage.getIconUri());
		// The icon path is included for inserts; replaceEmojiPackage removes it when the row
		// already exists.
		cv.put("icon_save_path", emojiPackage.getIconPath());
		cv.put("preview_url", emojiPackage.getPreviewUrl());
		cv.put("state", emojiPackage.getState().value());
		cv.put("count", emojiPackage.getEmojiCount());
		cv.put("priority", emojiPackage.getPriority());
		cv.put("sub_state", emojiPackage.getSubState());
		cv.put("create_time", emojiPackage.getCreateTime());
		cv.put("sub_time", emojiPackage.getSubTime());
		cv.put("last_update", emojiPackage.getLastUpdate());
		return cv;
	}

	/**
	 * Mirror of getPackageCV: each column written there is read back here by name.
	 */
	private static EmojiPackage buildEmojiPackageBean(Cursor cursor) {
		EmojiPackage emojiPackage = new EmojiPackage();
		emojiPackage.setPackageID(cursor.getInt(cursor.getColumnIndex("pkg_id")));
		emojiPackage.setName(cursor.getString(cursor.getColumnIndex("name")));
		emojiPackage.setNameEN(cursor.getString(cursor.getColumnIndex("name_en")));
		emojiPackage.setNameTC(cursor.getString(cursor.getColumnIndex("name_tc")));
		emojiPackage.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
		emojiPackage.setIconUri(cursor.getString(cursor.getColumnIndex("icon_url")));
		emojiPackage.setIconPath(cursor.getString(cursor.getColumnIndex("icon_save_path")));
		emojiPackage.setPreviewUrl(cursor.getString(cursor.getColumnIndex("preview_url")));
		emojiPackage.setState(EState.valueOf(cursor.getInt(cursor.getColumnIndex("state"))));
		emojiPackage.setEmojiCount(cursor.getInt(cursor.getColumnIndex("count")));
		emojiPackage.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
		emojiPackage.setSubState(cursor.getInt(cursor.getColumnIndex("sub_state")));
		emojiPackage.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
		emojiPackage.setSubTime(cursor.getLong(cursor.getColumnIndex("sub_time")));
		emojiPackage.setLastUpdate(cursor.getLong(cursor.getColumnIndex("last_update")));
		return emojiPackage;
	}

	/***************** 获取指定表情包下的所有表情开始 *****************/
	public static ArrayList<EmoticonBean> getPackageEmojis(int pkgID) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Oldest last_update first; buildEmoticonBean fills in the package ID from pkg_id.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_PKG_EMOJI, null, "pkg_id=?", new String[] { String.valueOf(pkgID) }, null, null, "last_update ASC");
		ArrayList<EmoticonBean> emojis = new ArrayList<>();
		while (cursor.moveToNext()) {
			EmoticonBean emoji = buildEmoticonBean(cursor);
			if (emoji.getState() == EmoticonState.INVALID) {
				continue;
			}
			emojis.add(emoji);
		}
		cursor.close();
		return emojis;
	}

	public static void replaceCollectionPackageEmoji(EmoticonBean emoji) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// In this table a row is identified by uri together with pkg_id, so the same uri can
		// appear in several packages.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_PKG_EMOJI, null, "uri=? and pkg_id=?", new String[] { emoji.getUri(), "" + emoji.getPackageID() }, null, null, null);
		ContentValues cv = getEmoticonCV(emoji);
		if (cursor.moveToNext()) {
			cv.remove("save_path");
			cv.remove("save_path_h");
			// The stored state is also kept, so a refresh from the server does not reset a
			// finished or failed download.
			cv.remove("state");
			db.update(TABLE_NAME_COLLECTION_PKG_EMOJI, cv, "uri=? and pkg_id=?", new String[] { emoji.getUri(), "" + emoji.getPackageID() });
		} else {
			db.replace(TABLE_NAME_COLLECTION_PKG_EMOJI, null, cv);
		}
		cursor.close();
	}

	public static EmoticonBean getPackageEmoji(int pkgID, String uri) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Unlike getPackageEmojis, this does not filter by state; the last matching row is
		// returned, or null if there is none.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_PKG_EMOJI, null, "uri=? and pkg_id=?", new String[] { uri, "" + pkgID }, null, null, null);
		EmoticonBean emoticonBean = null;
		while (cursor.moveToNext()) {
			emoticonBean = buildEmoticonBean(cursor);
		}
		cursor.close();
		return emoticonBean;
	}

	static void updateCollectPkgEmoji(EmoticonBean emoji) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("save_path", emoji.getSave_path());
		cv.put("save_path_h", emoji.getSave_path_h());
		cv.put("state", emoji.getState().value());
		// Matches on identify and pkg_id, while the replace method matches on uri and pkg_id; a
		// bean must carry a consistent identify for this update to reach its row.
		db.update(TABLE_NAME_COLLECTION_PKG_EMOJI, cv, "identify=? and pkg_id=?", new String[] { emoji.getIdentify(), "" + emoji.getPackageID() });
	}

	static void removePackageEmojis(int pkgID) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Removes every emoji row of the package; the row in the package table itself is not
		// touched.
		db.delete(TABLE_NAME_COLLECTION_PKG_EMOJI, "pkg_id=?", new String[] { String.valueOf(pkgID) });
	}
	/***************** 获取指定表情包下的所有表情结束 *****************/

	/***************** 表情包更新时间开始 *****************/
	static long getCollectPackageLastUpdate() {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		// Same single-value pattern as getCollectionLastUpdate, but for the package-emoji table.
		Cursor cursor = db.query(TABLE_NAME_COLLECTION_PKG_LAST_UPDATE, null, null, null, null, null, null);
		long lastUpdate = 0;
		if (cursor.moveToFirst()) {
			lastUpdate = cursor.getLong(0);
		}
		cursor.close();
		return lastUpdate;
	}

	static void updateCollectPackageLastUpdate(long datas) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues cv = new ContentValues();
		cv.put("last_update", datas);
		// Rewrites all rows; nothing is stored if the table has no row yet.
		db.update(TABLE_NAME_COLLECTION_PKG_LAST_UPDATE, cv, null, null);
	}
	/***************** 表情包更新时间结束 *****************/
	/************************************** 表情包表操作结束 *********************************************/
}
