/*
 * Static SQLite access to the advertise_ment table in the portalcommon database, turning rows into
 * Advertisement objects through buildAdvertisement. Each method fetches the database from DBHelper
 * and runs one query or write, and the query methods close their cursor before returning.
 * saveAdertiseInfo acts as an upsert keyed on id. The state column works as a flag that
 * updateAdState sets to 1, queryAdStateList filters out and updateAdStateAll clears.
 */
package com.lorretec.eweixin.portal.ad;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementDAO {

    /**
     * Used by the update and delete helper calls; the raw SQL strings spell the table name out
     * themselves.
     */
    public static final String ADVERTISE_MENT = "advertise_ment";

    /**
     * 获得广告数据
     */
    public static Advertisement queryAdInformation() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Advertisement advertisement = null;
        // Selects the rows whose last_update equals the table maximum; if several rows share that
        // value, only the first one the cursor yields is built.
        Cursor cursor = db.rawQuery("select * from advertise_ment where last_update=(select max(last_update) from advertise_ment)",null);
        // An empty table gives a count of 0 and a null result, which AdvertisementModule treats as
        // nothing stored yet.
        if (cursor.getCount()<=0){
            cursor.close();
            return null;
        }
        if (cursor.moveToNext()){
            advertisement = buildAdvertisement(cursor);
        }
        cursor.close();
        return advertisement;
    }

    public static List<Advertisement> queryAdStateListAll() {
        List<Advertisement> advertisements = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.rawQuery("select * from advertise_ment",null);
        while (cursor.moveToNext()){
            Advertisement advertisement = buildAdvertisement(cursor);
            advertisements.add(advertisement);
        }
        cursor.close();
        return advertisements;
    }

    public static List<Advertisement> queryAdStateList(){
        List<Advertisement> advertisements = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Returns the rows not yet marked with state 1 by updateAdState.
        Cursor cursor = db.rawQuery("select * from advertise_ment where  state !=1",null);
        while (cursor.moveToNext()){
            Advertisement advertisement = buildAdvertisement(cursor);
            advertisements.add(advertisement);
        }
        cursor.close();
        return advertisements;
    }

    public static void updateAdStateAll(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", 0);
        // A null where clause makes the update apply to every row.
        db.update(ADVERTISE_MENT, contentValues, null, null);
    }

    public static void updateAdState(List<Advertisement> uptateAdStateList){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues contentValues = new ContentValues();
        // Only the first list element is used, so an empty list throws IndexOutOfBoundsException.
        Advertisement m_Advertisement = uptateAdStateList.get(0);
        contentValues.put("state", 1);
        db.update(ADVERTISE_MENT, contentValues, "id=?", new String[]{m_Advertisement.id + ""});
    }

    public static Advertisement getQueryIDAdInformation(int id){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // The id is an int concatenated into the SQL, so the where clause always compares against
        // a plain number.
        String sql  = "select * from advertise_ment where id = "+id;
        Advertisement advertisement = null;
        Cursor cursor = db.rawQuery(sql,null);
        if (cursor.getCount()<=0){
            cursor.close();
            return null;
        }
        if (cursor.moveToNext()){
            advertisement = buildAdvertisement(cursor);
        }
        cursor.close();
        return  advertisement;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved onto a row
     * first; the local_url column is copied into local_path.
     */
    public static Advertisement buildAdvertisement(Cursor cursor) {
        Advertisement ad = new Advertisement();
        ad.id = cursor.getInt(cursor.getColumnIndex("id"));
        ad.state = cursor.getInt(cursor.getColumnIndex("state"));
        ad.interval = cursor.getInt(cursor.getColumnIndex("interval"));
        ad.page_url = cursor.getString(cursor.getColumnIndex("page_url"));
        ad.pic_url = cursor.getString(cursor.getColumnIndex("pic_url"));
        ad.last_update = cursor.getInt(cursor.getColumnIndex("last_update"));
        ad.local_path = cursor.getString(cursor.getColumnIndex("local_url"));
        return ad;
    }

    public static void saveAdertiseInfo(Advertisement advertisement) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // This lookup on id decides whether the write below is an update or an insert.
        Cursor cursor = db.rawQuery("select * from advertise_ment where id="+advertisement.id, null);
        String sql;
        if(cursor.moveToFirst()){
            // The update also sets id to the same value, so its placeholders line up with the
            // insert statement.
            sql = "update advertise_ment set "+"  id=?, page_url=?,pic_url=?,last_update=?,local_url=? ,interval=?,state=? where id=" + advertisement.id;
        }else {
            sql = "insert into advertise_ment(id,page_url,pic_url,last_update,local_url,interval,state) values(?,?,?,?,?,?,?) ";
        }
        // Argument order id, page_url, pic_url, last_update, local_path, interval, state matches
        // the placeholders of both statements, so one array serves either case.
        db.execSQL(sql, new Object[]{advertisement.id,advertisement.page_url,advertisement.pic_url,advertisement.last_update,advertisement.local_path,advertisement.interval,advertisement.state});
        cursor.close();
    }


    public static void deleteAdertiseInfo(int id){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Removes a single row; AdvertisementModule deletes the matching image file itself, after
        // this call.
        db.delete(ADVERTISE_MENT, "id="+id,null);
    }

    /**
     * Clears the whole table; AdvertisementModule calls this when the config value is null or
     * empty.
     */
    public static void deleteAdertiseInfo(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "delete from advertise_ment";
        db.execSQL(sql);
    }




}
