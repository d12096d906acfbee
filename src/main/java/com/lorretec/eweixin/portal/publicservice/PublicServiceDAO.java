/*
 * Stores and reads public services in SQLite through a set of static helpers spread over two
 * databases from DBHelper. Service details, pending service and icon downloads and service menus
 * live in "portalcommon". The per-user "can" and "my" sid lists and their version timestamps live
 * in "portaluser". The list methods read sids from a user table and then load each sid's details
 * from public_srv, so a sid with no details row is dropped from those lists. No method keeps state
 * between calls, and each one fetches its database handle afresh.
 */
package com.lorretec.eweixin.portal.publicservice;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PublicServiceDAO {
	/**
	 * Table names shared by every query here; renaming one changes which table all matching reads
	 * and writes touch.
	 */
	public static final String TB_NAME_PUBLIC_SRV = "public_srv";
	public static final String TB_NAME_PUBLIC_SRV_VER = "public_srv_ver";
	public static final String TB_NAME_CAN_PUBLIC_SRV = "can_public_srv";
	public static final String TB_NAME_MY_PUBLIC_SRV = "my_public_srv";
	public static final String TB_NAME_NEED_PUBLIC_SRV = "need_public_srv";
	public static final String TB_NAME_NEED_PUBLIC_SRV_ICON = "need_public_srv_icon";
	public static final String TB_NAME_PUBLIC_SRV_MENU = "public_srv_menu";
	
	/**
	 * Reports true as soon as the cursor has at least one row for the sid, so duplicate rows still
	 * give true.
	 */
	public static boolean isPublicSrvExist(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		boolean result = false;
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV, null, "sid="+sid, null, null, null, null);
		if(cursor.moveToNext()){
			result = true;
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Builds a PublicSrv from the first public_srv row for the sid, or returns null when there is
	 * none.
	 */
	public static PublicSrv getPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		PublicSrv srv = null;
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV, null, "sid="+sid, null, null, null, null);
		if(cursor.moveToNext()){
			srv = new PublicSrv();
			srv.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			String_i18n nameI18n = new String_i18n();
			String _name= cursor.getString(cursor.getColumnIndex("name"));
			String _name_zh_hk = cursor.getString(cursor.getColumnIndex("name_zh_hk"));
			
			// The plain "name" column holds the zh_cn text, and zh_hk falls back to it when
			// name_zh_hk is null or empty, so a row with only name "A" reads back "A" for both
			// Chinese variants.
			nameI18n.setValue(LanguageManager.Language.en, cursor.getString(cursor.getColumnIndex("name_en")));
			nameI18n.setValue(LanguageManager.Language.zh_cn,_name);
			if(!TextUtils.isEmpty(_name_zh_hk))
				nameI18n.setValue(LanguageManager.Language.zh_hk,_name_zh_hk);
			else 
				nameI18n.setValue(LanguageManager.Language.zh_hk,_name);
			srv.name_i18n=nameI18n;
			// Caches the single string that String_i18n.value() picks, so srv.name is fixed at
			// load time and does not follow later changes to name_i18n.
			srv.name= srv.name_i18n.value();
			
			srv.descs = cursor.getString(cursor.getColumnIndex("descs"));
			srv.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			srv.lastUpdate = cursor.getLong(cursor.getColumnIndex("s_update_time"));
			// Any nonzero stored value counts as forced, matching the 1/0 written by addPublicSrv
			// and updatePublicSrv.
			srv.isForce = cursor.getInt(cursor.getColumnIndex("is_force"))!=0;
			srv.scode = cursor.getString(cursor.getColumnIndex("scode"));
			srv.appId =cursor.getString(cursor.getColumnIndex("app_id"));
		}
		cursor.close();
		return srv;
	}
	
	/**
	 * Binds the name as a selection argument and matches it against the zh_cn "name" column only,
	 * so English or zh_hk names do not match. A null name becomes "" and returns only a row whose
	 * name is the empty string.
	 */
	public static PublicSrv getPublicSrvByName(String name){
		if(name == null) name = "";
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		PublicSrv srv = null;
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV, null, "name=?", new String[]{name}, null, null, null);
		// Only the first matching row is used when several services share a name.
		if(cursor.moveToNext()){
			srv = new PublicSrv();
			srv.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			String_i18n nameI18n = new String_i18n();
			String _name= cursor.getString(cursor.getColumnIndex("name"));
			String _name_zh_hk = cursor.getString(cursor.getColumnIndex("name_zh_hk"));
			
			nameI18n.setValue(LanguageManager.Language.en, cursor.getString(cursor.getColumnIndex("name_en")));
			nameI18n.setValue(LanguageManager.Language.zh_cn,_name);
			if(!TextUtils.isEmpty(_name_zh_hk))
				nameI18n.setValue(LanguageManager.Language.zh_hk,_name_zh_hk);
			else 
				nameI18n.setValue(LanguageManager.Language.zh_hk,_name);
			srv.name_i18n=nameI18n;
			srv.name= srv.name_i18n.value();
			
			srv.descs = cursor.getString(cursor.getColumnIndex("descs"));
			srv.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			srv.lastUpdate = cursor.getLong(cursor.getColumnIndex("s_update_time"));
			srv.isForce = cursor.getInt(cursor.getColumnIndex("is_force"))==0?false:true;
			srv.scode = cursor.getString(cursor.getColumnIndex("scode"));
			srv.appId =cursor.getString(cursor.getColumnIndex("app_id"));
		}
		cursor.close();
		return srv;
	}
	
	
	/**
	 * Inserts a bare row with no existence check, setting only the zh_cn name and leaving name_en,
	 * name_zh_hk, descs, scode and app_id unset, with priority and is_force both 0.
	 */
	public static void addPublicSrvSimple(int sid,String name,long s_update_time){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("sid", sid);
		values.put("name", name);
		values.put("priority", 0);
		values.put("s_update_time", s_update_time);
		values.put("is_force", 0);
		db.insert(TB_NAME_PUBLIC_SRV,null, values);
	}
	
	/**
	 * Acts as an upsert keyed on sid: an existing row is overwritten through updatePublicSrv,
	 * otherwise every field is inserted, so callers need not check first.
	 */
	public static void addPublicSrv(PublicSrv srv){
		if(isPublicSrvExist(srv.sid)){
			updatePublicSrv(srv);
		} else {
			SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
			ContentValues values = new ContentValues();
			values.put("sid", srv.sid);
			// Each language value is read from name_i18n, so name_i18n must be non-null; srv.name
			// itself is never written.
			values.put("name_en", srv.name_i18n.getValue(LanguageManager.Language.en));
			values.put("name", srv.name_i18n.getValue(LanguageManager.Language.zh_cn));
			values.put("name_zh_hk",srv.name_i18n.getValue(LanguageManager.Language.zh_hk));
			values.put("priority", srv.priority);
			values.put("s_update_time", srv.lastUpdate);
			values.put("descs", srv.descs);
			values.put("is_force", srv.isForce?1:0);
			values.put("scode", srv.scode);
			values.put("app_id", srv.appId);
			db.insert(TB_NAME_PUBLIC_SRV,null, values);
		}
		
	}
	
	/**
	 * Overwrites every column but sid on rows whose sid matches, and changes nothing if no such
	 * row exists.
	 */
	public static void updatePublicSrv(PublicSrv srv){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("name_en", srv.name_i18n.getValue(LanguageManager.Language.en));
		values.put("name", srv.name_i18n.getValue(LanguageManager.Language.zh_cn));
		values.put("name_zh_hk",srv.name_i18n.getValue(LanguageManager.Language.zh_hk));
		values.put("priority", srv.priority);
		values.put("s_update_time", srv.lastUpdate);
		values.put("descs", srv.descs);
		values.put("is_force", srv.isForce?1:0);
		values.put("scode", srv.scode);
		values.put("app_id", srv.appId);
		db.update(TB_NAME_PUBLIC_SRV, values, "sid="+srv.sid, null);
	}
	
	/**
	 * Sizes the array from getCount before reading, so it holds exactly one entry per row, in
	 * whatever order SQLite returns them.
	 */
	public static int[] getAllPublicSrvID(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV, new String[]{"sid"}, null, null, null, null, null);
		// Returns an empty array rather than null when the table has no rows.
		if(cursor.getCount()==0)
		{
			cursor.close();
			return new int[0];
		}
		int sids[] = new int[cursor.getCount()];
		int i=0;
		while(cursor.moveToNext()){
			sids[i++] = cursor.getInt(cursor.getColumnIndex("sid"));
		}
		cursor.close();
		return sids;
	}
	
	public static void deletePublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_PUBLIC_SRV, "sid="+sid, null);
	}
	
	
	
	/**
	 * Reads the first column of the type=1 row in public_srv_ver, giving 0 when no such row
	 * exists.
	 */
	public static long getCanPublicSrvVer(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		long ver = 0;
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV_VER, null, "type=1", null, null, null, null);
		if(cursor.moveToNext()){
			ver = cursor.getLong(0);
		}
		cursor.close();
		return ver;
	}
	
	/**
	 * Only updates an existing type=1 row; if none has been created, the new timestamp is not
	 * stored and getCanPublicSrvVer keeps returning 0.
	 */
	public static void updateCanPublicSrvVer(long ver){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("timestamp", ver);
		db.update(TB_NAME_PUBLIC_SRV_VER, values, "type=1", null);
	}
	
	public static boolean isCanPublicSrvExist(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		boolean result = false;
		Cursor cursor = db.query(TB_NAME_CAN_PUBLIC_SRV, null, "sid="+sid, null, null, null, null);
		if(cursor.moveToNext()){
			result = true;
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Same shape as getAllPublicSrvID but over the user's can_public_srv table in "portaluser".
	 */
	public static int[] getAllCanPublicSrvID(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_CAN_PUBLIC_SRV, new String[]{"sid"}, null, null, null, null, null);
		if(cursor.getCount()==0){
			cursor.close();
			return new int[0];
		}
		int[] result = new int[cursor.getCount()];
		int i=0;
		while(cursor.moveToNext()){
			result[i++] = cursor.getInt(cursor.getColumnIndex("sid"));
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Loads details for each listed sid, skips sids whose details are missing, marks each with its
	 * is_new flag and sorts the result.
	 */
	public static List<PublicSrv> getAllCanPublicSrvs(){
		List<PublicSrv> result = new ArrayList<PublicSrv>();
		int[] ids = getAllCanPublicSrvID();
		for(int id : ids){
			PublicSrv srv = getPublicSrv(id);
			if(srv == null){
				continue;
			}
			srv.isNew = isCanPublicSrvNew(id);
			result.add(srv);
		}
		
		// Sorts by descending priority: priorities 5 and 2 give compare(5, 2) = 2 - 5 = -3, so the
		// priority-5 service comes first.
		Collections.sort(result, new Comparator<PublicSrv>() {
			@Override
			public int compare(PublicSrv srv1, PublicSrv srv2) {
				return srv2.priority-srv1.priority;
			}
		});
		return result;
	}
	
	/**
	 * is_new uses 0 for "new" and 1 for "seen", so this is true only when the row exists and its
	 * flag is 0.
	 */
	public static boolean isCanPublicSrvNew(int sid) {
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		boolean result = false;
		Cursor cursor = db.query(TB_NAME_CAN_PUBLIC_SRV, null, "sid="+sid, null, null, null, null);
		if(cursor.moveToNext()){
			// Reads column index 1 of a SELECT * result, so it depends on the table's column order
			// rather than the "is_new" name.
			if(cursor.getInt(1) == 0){//新增加标记
				result = true;
			}
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Inserts without checking for an existing row, so calling it twice for one sid leaves two
	 * rows.
	 */
	public static void addCanPublicSrv(int sid,int is_new){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("sid", sid);
		values.put("is_new", is_new);
		db.insert(TB_NAME_CAN_PUBLIC_SRV,null, values);
	}
	
	/**
	 * Marks every entry as seen (is_new=1), which drops getCanPublicSrvNewCount to 0.
	 */
	public static void clearCanPublicNewIcon(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("is_new",1);
		db.update(TB_NAME_CAN_PUBLIC_SRV, values, null, null);
	}
	
	
	/**
	 * Marks one sid as seen, lowering the new count by one if its flag was 0.
	 */
	public static void updateCanPublicNewIconById(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("is_new",1);
		db.update(TB_NAME_CAN_PUBLIC_SRV, values, "sid="+sid, null);
	}
	
	
	public static void deleteCanPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete(TB_NAME_CAN_PUBLIC_SRV, "sid="+sid, null);
	}

	/**
	 * Counts rows still flagged new (is_new=0); a count(*) query always returns one row, so the
	 * result is 0 on an empty table.
	 */
	public static int getCanPublicSrvNewCount(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		int result = 0;
		Cursor cursor = db.rawQuery("select count(*) from "+TB_NAME_CAN_PUBLIC_SRV+" where is_new=0", null);
		if(cursor.moveToNext()){
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Same as getCanPublicSrvVer, but for the type=2 row that versions the user's own list.
	 */
	public static long getMyPublicSrvVer(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		long ver = 0;
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV_VER, null, "type=2", null, null, null, null);
		if(cursor.moveToNext()){
			ver = cursor.getLong(0);
		}
		cursor.close();
		return ver;
	}
	
	/**
	 * Like updateCanPublicSrvVer, it writes nothing if the type=2 row does not exist.
	 */
	public static void updateMyPublicSrvVer(long ver){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		ContentValues values = new ContentValues();
		values.put("timestamp", ver);
		db.update(TB_NAME_PUBLIC_SRV_VER, values, "type=2", null);
	}
	
	public static boolean isMyPublicSrvExist(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		boolean result = false;
		Cursor cursor = db.query(TB_NAME_MY_PUBLIC_SRV, null, "sid="+sid, null, null, null, null);
		if(cursor.moveToNext()){
			result = true;
		}
		cursor.close();
		return result;
	}
	
	public static int[] getAllMyPublicSrvID(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		Cursor cursor = db.query(TB_NAME_MY_PUBLIC_SRV, new String[]{"sid"}, null, null, null, null, null);
		if(cursor.getCount()==0){
			cursor.close();
			return new int[0];
		}
		int[] result = new int[cursor.getCount()];
		int i=0;
		while(cursor.moveToNext()){
			result[i++] = cursor.getInt(cursor.getColumnIndex("sid"));
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Same as getAllCanPublicSrvs without the is_new flag, sorted by descending priority.
	 */
	public static List<PublicSrv> getAllMyPublicSrvs(){
		List<PublicSrv> result = new ArrayList<PublicSrv>();
		int[] ids = getAllMyPublicSrvID();
		for(int id : ids){
			PublicSrv srv = getPublicSrv(id);
			if(srv != null){
				result.add(srv);
			}
		}
		
		Collections.sort(result, new Comparator<PublicSrv>() {
			@Override
			public int compare(PublicSrv srv1, PublicSrv srv2) {
				return srv2.priority-srv1.priority;
			}
		});
		return result;
	}
	
	/**
	 * Matches searchTxt as a case-sensitive substring of each service's cached display name, sorts
	 * matches by descending priority and returns at most max of them.
	 */
	public static List<PublicSrv> searchMyPublicSrv(String searchTxt,int max){
		List<PublicSrv> allList = new ArrayList<PublicSrv>();
		int[] ids = getAllMyPublicSrvID();
		for(int id : ids){
			PublicSrv srv = getPublicSrv(id);
			// An empty searchTxt matches every service, since indexOf("") is 0.
			if(srv != null && srv.name.indexOf(searchTxt) != -1){
				// Loads the service a second time instead of adding srv, so each match costs two
				// queries.
				allList.add(getPublicSrv(id));
			}
		}
		Collections.sort(allList, new Comparator<PublicSrv>() {
			@Override
			public int compare(PublicSrv srv1, PublicSrv srv2) {
				return srv2.priority-srv1.priority;
			}
		});
		// For example, with max 3 and five matches, the loop below copies the three
		// highest-priority services and returns as soon as the list reaches size 3.
		if(allList.size() <= max){
			return allList;
		} else {
			List<PublicSrv> result = new ArrayList<PublicSrv>();
			for(PublicSrv srv: allList){
				result.add(srv);
				if(result.size()>=max){
					return result;
				}
			}
		}
		return allList;
	}
	
	/**
	 * The existence check makes this idempotent, so my_public_srv holds each sid at most once when
	 * rows are added only through here.
	 */
	public static void addMyPublicSrv(int sid){
		//先判断是否已经添加了
		if(!isMyPublicSrvExist(sid)){
			SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
			ContentValues values = new ContentValues();
			values.put("sid", sid);
			db.insert(TB_NAME_MY_PUBLIC_SRV,null, values);
		}
	}
	
	public static void deleteMyPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
		db.delete(TB_NAME_MY_PUBLIC_SRV, "sid="+sid, null);
	}
	
	/**
	 * Returns the first row the query yields (no WHERE or ORDER BY), or null when the queue table
	 * is empty; update_time is read as an int.
	 */
	public static NeedPublicSrv getLastNeedPublicSrv(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		NeedPublicSrv item = null;
		Cursor cursor = db.query(TB_NAME_NEED_PUBLIC_SRV, null, null, null, null, null, null);
		if(cursor.moveToNext()){
			item = new NeedPublicSrv();
			item.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			item.update_time = cursor.getInt(cursor.getColumnIndex("update_time"));
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Queues a service for later fetching, with no duplicate check, so a sid can be queued more
	 * than once.
	 */
	public static void addNeedPublicSrv(NeedPublicSrv item){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("sid", item.sid);
		values.put("update_time", item.update_time);
		db.insert(TB_NAME_NEED_PUBLIC_SRV,null, values);
	}
	
	/**
	 * Removes every queued row for the sid, duplicates included.
	 */
	public static void deleteNeedPublicSrv(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_NEED_PUBLIC_SRV, "sid="+sid, null);
	}
	
	/**
	 * Takes the first queued icon download the query yields, or null when none is waiting; it
	 * ignores the priority column.
	 */
	public static NeedDownloadPublicSrvIcon getLastNeedDownloadPublicSrvIcon(){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		NeedDownloadPublicSrvIcon item = null;
		Cursor cursor = db.query(TB_NAME_NEED_PUBLIC_SRV_ICON, null, null, null, null, null, null);
		if(cursor.moveToNext()){
			item = new NeedDownloadPublicSrvIcon();
			item.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			item.download_url = cursor.getString(cursor.getColumnIndex("download_url"));
			item.update_time = cursor.getInt(cursor.getColumnIndex("update_time"));
		}
		cursor.close();
		return item;
	}
	
	/**
	 * The priority column is not set on insert; updateNeedDownloadPublicSrvIconPriority sets it
	 * afterwards.
	 */
	public static void addNeedDownloadPublicSrvIcon(NeedDownloadPublicSrvIcon item){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("sid", item.sid);
		values.put("download_url", item.download_url);
		values.put("update_time", item.update_time);
		db.insert(TB_NAME_NEED_PUBLIC_SRV_ICON,null, values);
	}
	
	public static void deleteNeedDownloadPublicSrvIcon(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_NEED_PUBLIC_SRV_ICON, "sid="+sid, null);
	}
	
	/**
	 * Changes priority on every queued icon row for the sid and does nothing if none is queued.
	 */
	public static void updateNeedDownloadPublicSrvIconPriority(int sid,int priority){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("priority", priority);
		db.update(TB_NAME_NEED_PUBLIC_SRV_ICON, values, "sid="+sid, null);
	}
	
	/**
	 * Appends one menu entry with no duplicate check, so a menu is usually replaced by calling
	 * deletePublicSrvMenu for the sid and then adding each entry again.
	 */
	public static void addPublicSrvMenu(PublicSrvMenu srvMenu){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		ContentValues values = new ContentValues();
		values.put("sid", srvMenu.sid);
		values.put("level", srvMenu.level);
		values.put("type", srvMenu.type);
		values.put("show_text", srvMenu.showText);
		values.put("value", srvMenu.value);
		db.insert(TB_NAME_PUBLIC_SRV_MENU,null, values);
	}
	
	public static void deletePublicSrvMenu(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		db.delete(TB_NAME_PUBLIC_SRV_MENU, "sid="+sid, null);
	}
	
	/**
	 * Returns the sid's menu entries in ascending level order, or an empty list when it has none.
	 */
	public static List<PublicSrvMenu> getPublicSrvMenus(int sid){
		SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
		List<PublicSrvMenu> result = new ArrayList<PublicSrvMenu>();
		Cursor cursor = db.query(TB_NAME_PUBLIC_SRV_MENU, null, "sid="+sid, null, null, null, "level");
		while(cursor.moveToNext()){
			PublicSrvMenu srvMenu = new PublicSrvMenu();
			srvMenu.sid = cursor.getInt(cursor.getColumnIndex("sid"));
			srvMenu.level = cursor.getInt(cursor.getColumnIndex("level"));
			srvMenu.type = cursor.getInt(cursor.getColumnIndex("type"));
			srvMenu.showText = cursor.getString(cursor.getColumnIndex("show_text"));
			srvMenu.value = cursor.getString(cursor.getColumnIndex("value"));
			result.add(srvMenu);
		}
		cursor.close();
		return result;
	}
	
	
}
