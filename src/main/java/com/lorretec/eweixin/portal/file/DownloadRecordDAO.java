/*
 * Reads and writes download task rows in the download_record table of the "portaluser" database
 * obtained from DBHelper. Rows are addressed by rid, or by file_id for one lookup and one delete.
 * Enums are stored as their ordinals and rebuilt by position. buildRecordCV turns a record into
 * column values for the insert, and buildRecordVO rebuilds a record from a cursor row, so both
 * must agree with the table's columns. Every cursor opened here is closed before the method
 * returns.
 */
package com.lorretec.eweixin.portal.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.List;

public class DownloadRecordDAO
{
    public static final String TAG = "DownloadRecordDAO";

    public static final String TBNAME = "download_record";

    /**
     * Insert-only: if a row with this rid already exists it is left unchanged, so new field values
     * for a known rid are dropped; the update methods below change existing rows.
     */
    public static void saveDownloadRecord(DownloadRecord downloadRecord){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        //先查询此rid是否存在
        Cursor cursor = db.query(TBNAME,null,"rid=?",new String[] {downloadRecord.rid},null,null,null);
        boolean exists = cursor.moveToNext();
        cursor.close();
        if(!exists)
        {
            db.insert(TBNAME, null, buildRecordCV(downloadRecord));
        }
    }

    /**
     * Returns the first row with this rid, or null when none exists.
     */
    public static DownloadRecord getDownloadRecord(String rid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME,null,"rid=?",new String[] {rid},null,null,null);
        DownloadRecord downloadRecord = null;
        if(cursor.moveToNext()){
            downloadRecord = buildRecordVO(cursor);
        }
        cursor.close();
        return downloadRecord;
    }

    /**
     * Looks up by file_id instead of rid; if several rows share the file_id only the first one
     * returned is built, and null means no match.
     */
    public static DownloadRecord getDownloadRecordFileId(int file_id){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME,null,"file_id=?",new String[] {String.valueOf(file_id)},null,null,null);
        DownloadRecord downloadRecord = null;
        if(cursor.moveToNext()){
            downloadRecord = buildRecordVO(cursor);
        }
        cursor.close();
        return downloadRecord;
    }


    /**
     * Reads just the finish_part column; a missing rid yields 0, the same value as a task with
     * nothing finished.
     */
    public static long getDownloadRecordFinishPart(String rid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME,new String[] {"finish_part"},"rid=?",new String[] {rid},null,null,null);
        long finishPart = 0;
        if(cursor.moveToNext()){
            finishPart = cursor.getLong(0);
        }
        cursor.close();
        return finishPart;
    }

    /**
     * 更新记录状态
     * @param rid
     * @param state
     */
    public static void updateRecordState(String rid,DownloadRecord.DOWNLOAD_RECORD_STATE state){
        Log.info(TAG,"updateRecordState rid >> "+rid+" state >> "+state.toString());
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        // Stored as the ordinal, e.g. PAUSE is written as 3, which is the number the task_state
        // filters in the list queries compare against.
        cv.put("task_state",state.ordinal());
        // Like the other update methods, this changes only rows matching rid and silently writes
        // nothing when the rid is absent.
        db.update(TBNAME,cv,"rid=?",new String[] {rid});
    }

    /**
     * 更新记录的总大小
     * @param rid
     * @param size
     */
    public static void updateRecordSize(String rid,long size){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("size",size);
        db.update(TBNAME,cv,"rid=?",new String[] {rid});
    }

    /**
     * 更新记录已完成分片
     * @param rid
     * @param finishPart
     */
    public static void updateRecordFinishPart(String rid,long finishPart){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("finish_part",finishPart);
        db.update(TBNAME,cv,"rid=?",new String[] {rid});
    }




    /**
     * 更新时间
     * @param rid
     * @param createTime
     */
    public static void updateRecordCreateTime(String rid,long createTime){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("create_time",createTime);
        db.update(TBNAME,cv,"rid=?",new String[] {rid});
    }

    /**
     * Changes only file_version_id; no method here updates file_id after the insert.
     */
    public static void updateRecordVersionID(String rid,int fileVersionId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("file_version_id",fileVersionId);
        db.update(TBNAME,cv,"rid=?",new String[] {rid});
    }

    /**
     * 更新记录文件路径和文件名称
     * @param rid
     * @param savePath
     * @param name
     */
    public static void updateRecordSavePath(String rid,String savePath,String name){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("save_path",savePath);
        cv.put("name",name);
        db.update(TBNAME,cv,"rid=?",new String[] {rid});
    }

    public static void deleteRecord(String rid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME,"rid=?",new String[] {rid});
    }

    /**
     * Removes every row with this file_id, not only the first one that getDownloadRecordFileId
     * would return.
     */
    public static void deleteRecordFileId(int file_id){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME,"file_id=?",new String[] {String.valueOf(file_id)});
    }

    /**
     * Returns all unfinished tasks: any state other than SUCCESS (ordinal 1), i.e. NOT_START,
     * FAILED, PAUSE and DOWNLOADING rows, sorted by getOrderString's clause.
     */
    public static List<DownloadRecord> getExecutingDownloadRecords(KKFile.ORDER_TYPE orderType){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // An empty string from getOrderString leaves this query unordered.
        String orderBy = getOrderString(orderType);
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        Cursor cursor = db.query(TBNAME,null,"task_state!=?",
                new String[] {DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS.ordinal()+""},
                null,
                null,
                orderBy);
        while(cursor.moveToNext()){
            list.add(buildRecordVO(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Complement of getExecutingDownloadRecords: only SUCCESS rows, ordered the same way.
     */
    public static List<DownloadRecord> getFinishedDownloadRecords(KKFile.ORDER_TYPE orderType){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String orderBy = getOrderString(orderType);
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        Cursor cursor = db.query(TBNAME,null,"task_state==?",
                new String[] {DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS.ordinal()+""},
                null,
                null,
                orderBy);
        while(cursor.moveToNext()){
            list.add(buildRecordVO(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * The where clause needs one mine_type condition per entry in types, so the SQL is assembled
     * as text and run with rawQuery.
     */
    public static List<DownloadRecord> getFinishedDownloadRecords(KKFile.ORDER_TYPE orderType,KKFile.MIME_TYPE[] types){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        List<DownloadRecord> list = new ArrayList<DownloadRecord>();

        String whereStr = "where (";
        int appendCount = 0;
        // For two types with ordinals 2 and 4 this yields "where (mine_type=2 or mine_type=4"; "
        // or " is appended only between entries, never after the last.
        for (KKFile.MIME_TYPE type : types)
        {
            whereStr += "mine_type" + "=" + type.ordinal();
            appendCount++;
            if (appendCount < types.length)
            {
                whereStr += " or ";
            }
        }
        // The closing parenthesis keeps the or-group together so the task_state condition applies
        // to every type, giving e.g. "... ) and task_state=1 order by create_time desc" for
        // TIME_DESC.
        whereStr += ") ";
        whereStr += "and " + "task_state" + "=" + DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS.ordinal() + " ";

        String order = "order by "+getOrderString(orderType);

        String sql = "select * from " + TBNAME +" "+ whereStr + order;
        Log.info(TAG,sql);
        Cursor cursor = null;
        try
        {
            // If the query throws, the still-empty list is returned and no cursor was opened.
            cursor = db.rawQuery(sql, null);
        }catch (Exception e){
            return list;
        }
        while (cursor.moveToNext()){
            list.add(buildRecordVO(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * Rows currently marked DOWNLOADING, with no ORDER BY; the manager uses this to pause
     * everything at once.
     */
    public static List<DownloadRecord> getDownloadingRecords(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        Cursor cursor = db.query(TBNAME,null,"task_state==?",
                new String[] {DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING.ordinal()+""},
                null,
                null,
                null);
        while(cursor.moveToNext()){
            list.add(buildRecordVO(cursor));
        }
        cursor.close();
        return list;
    }


    /**
     * Maps every field to its column with enums as ordinals; its only caller is the insert in
     * saveDownloadRecord.
     */
    private static ContentValues buildRecordCV(DownloadRecord record){
        ContentValues cv = new ContentValues();
        cv.put("rid",record.rid);
        cv.put("task_type",record.recordType.ordinal());
        cv.put("save_path",record.savePath);
        cv.put("name",record.name);
        cv.put("create_time", record.createTime);
        cv.put("mine_type", record.mineType.ordinal());
        cv.put("task_state", record.state.ordinal());
        cv.put("size",record.size);
        cv.put("finish_part" ,record.finishPart);
        cv.put("finish_part", record.finishPart);
        cv.put("file_id", record.file_id);
        cv.put("file_version_id", record.fileVersionId);

        return cv;
    }

    /**
     * Reads columns by position, expecting the order rid, task_type, save_path, name, create_time,
     * mine_type, task_state, size, finish_part, file_id, file_version_id. A stored ordinal outside
     * an enum's range makes values()[...] throw ArrayIndexOutOfBoundsException.
     */
    private static DownloadRecord buildRecordVO(Cursor cursor){
        DownloadRecord downloadRecord = new DownloadRecord();
        downloadRecord.rid = cursor.getString(0);
        downloadRecord.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.values()[cursor.getInt(1)];
        downloadRecord.savePath = cursor.getString(2);
        downloadRecord.name = cursor.getString(3);
        downloadRecord.createTime = cursor.getLong(4);
        downloadRecord.mineType = KKFile.MIME_TYPE.values()[cursor.getInt(5)];
        downloadRecord.state = DownloadRecord.DOWNLOAD_RECORD_STATE.values()[cursor.getInt(6)];
        downloadRecord.size = cursor.getLong(7);
        downloadRecord.finishPart = cursor.getLong(8);
        downloadRecord.file_id = cursor.getInt(9);
        downloadRecord.fileVersionId = cursor.getInt(10);
        return downloadRecord;
    }

    /**
     * Returns an ORDER BY body without the keyword, e.g. TIME_DESC gives "create_time desc"; any
     * unlisted order type gives an empty string, and a null order type throws NullPointerException
     * at the switch.
     */
    public static String getOrderString(KKFile.ORDER_TYPE order_type){
        String orderBy = "";
        switch(order_type){
            case NAME:
                orderBy = "name";
                break;
            case NAME_DESC:
                orderBy = "name"+" desc";
                break;
            case TIME:
                orderBy = "create_time";
                break;
            case TIME_DESC:
                orderBy = "create_time"+" desc";
                break;
            default:
                break;
        }
        return orderBy;
    }
}
