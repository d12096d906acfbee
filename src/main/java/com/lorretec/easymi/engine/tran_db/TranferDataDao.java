/*
 * Stores and sums transfer records in two tables of the "engine" database, one for Wi-Fi and one
 * for mobile data. The two tables are handled by parallel method sets that differ only in the
 * table they name. Each set inserts a row with day_index, time and size, and can overwrite the
 * time and size of the newest row. It can also total size over all rows whose day_index equals an
 * 8-character string.
 */
package com.lorretec.easymi.engine.tran_db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

public class TranferDataDao
{
    private static TranferDataDao instance;
    public static final String DB_NAME = "engine";
    public static final String TB_WIFI = "w_data";
    public static final String TB_MOBILE = "m_data";

    private TranferDataDao()
    {
    }

    /**
     * Creates the single instance on first call; the check and the assignment have no locking.
     */
    public static TranferDataDao getInstance()
    {
        if (instance == null)
        {
            instance = new TranferDataDao();
        }
        return instance;
    }

    public void insertWiFiData(WifiData data)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);

        ContentValues contentValues = new ContentValues();
        contentValues.put("day_index", data.getDay_index());
        contentValues.put("time", data.getTime());
        contentValues.put("size", data.getSize());

        db.insert(TB_WIFI, null, contentValues);
    }

    /**
     * Overwrites time and size on the row with the highest _id; day_index on that row is left as
     * it was.
     */
    public void updataWiFiData(WifiData data)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);

        ContentValues contentValues = new ContentValues();
        contentValues.put("time", data.getTime());
        contentValues.put("size", data.getSize());

        // On an empty table the lookup gives -1, so the update targets _id -1.
        db.update(TB_WIFI, contentValues, "_id=?", new String[]{getLastWiFiDataPK() + ""});
    }

    /**
     * Sorting by _id descending with a limit of "1" returns only the newest row; -1 means the
     * table had no rows.
     */
    private int getLastWiFiDataPK()
    {
        int ret = -1;
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
        Cursor cursor = db.query(TB_WIFI, null, null, null, null, null, "_id desc", "1");
        if (cursor.moveToFirst())
        {
            ret = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        // The cursor is closed on both the found and the empty path.
        cursor.close();
        return ret;
    }


    //-----------------------------移动数据
    public void insertMobileData(MobileData data)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);

        ContentValues contentValues = new ContentValues();
        contentValues.put("day_index", data.getDay_index());
        contentValues.put("time", data.getTime());
        contentValues.put("size", data.getSize());

        db.insert(TB_MOBILE, null, contentValues);
    }

    /**
     * Same as updataWiFiData but on the mobile table: only the newest row's time and size change.
     */
    public void updataMobileData(MobileData data)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);

        ContentValues contentValues = new ContentValues();
        contentValues.put("time", data.getTime());
        contentValues.put("size", data.getSize());

        // Gets the target _id from getLastMobileDataPK, which gives -1 when the table is empty.
        db.update(TB_MOBILE, contentValues, "_id=?", new String[]{getLastMobileDataPK() + ""});
    }

    /**
     * Mirrors getLastWiFiDataPK for the mobile table.
     */
    private int getLastMobileDataPK()
    {
        int ret = -1;
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
        Cursor cursor = db.query(TB_MOBILE, null, null, null, null, null, "_id desc", "1");
        if (cursor.moveToFirst())
        {
            ret = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return ret;
    }


    public long getWifiDataByDataStr(String dataStr)
    {
        long ret = 0;

        int length = dataStr.length();
        // Any string whose length is not 8 returns 0 without a query; a null argument throws at
        // the length() call.
        if (length != 8)
            return 0;

        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);

        Cursor cursor = db.query(TB_WIFI, null, "day_index=?", new String[]{dataStr}, null, null, null);

        // Sums size over all matching rows; for example, rows of 100 and 250 with that day_index
        // give 350, and no match gives 0.
        while (cursor.moveToNext())
        {
            ret += cursor.getLong(cursor.getColumnIndex("size"));
        }

        cursor.close();

        return ret;
    }

    /**
     * Mirrors getWifiDataByDataStr on the mobile table, with the same 8-character check.
     */
    public long getMobileDataByDataStr(String dataStr)
    {
        long ret = 0;

        int length = dataStr.length();
        if (length != 8)
            return 0;

        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);

        Cursor cursor = db.query(TB_MOBILE, null, "day_index=?", new String[]{dataStr}, null, null, null);

        // Each row's size is read as a long and added to the running total, so the result for a
        // day is the sum of all its mobile rows.
        while (cursor.moveToNext())
        {
            ret += cursor.getLong(cursor.getColumnIndex("size"));
        }

        cursor.close();

        return ret;
    }
}
