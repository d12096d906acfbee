/*
 * Stores file records in the kk_file table of the "portaluser" database from DBHelper, turning
 * each KKFile into fourteen columns and back. Every insert goes through buildKKFileCV and every
 * read through buildKKFileFromCursor, which reads columns by position 0 to 13, so the table's
 * column order must match that sequence. Enum fields are stored as their ordinals. The save
 * methods first look for an existing row by path or by url, and updates match rows by path,
 * file_id or file_version_id. Only getKKFilesByFromTypeAndValue also checks the disk and drops
 * records whose file is gone.
 */
package com.lorretec.eweixin.portal.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class KKFileDAO {

    private static final String TAG = "KKFileDAO";

    public static final String TBNAME = "kk_file";

    /**
     * Inserts only when no row has this path yet; an existing row is left as it is and not
     * overwritten with the new values.
     */
    public static void saveKKFile(KKFile f){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        KKFile _f = getKKFile(f.path);
        if(_f == null){
            db.insert(TBNAME,null,buildKKFileCV(f));
        }
    }

    /**
     * 添加一个url文件
     */
    public static void saveUrlKKFile(KKFile f)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Checks for duplicates by url instead of path, so a second record with a new path but an
        // already stored url is not written.
        KKFile _f = getUrlKKFile(f.url);
        if(_f == null)
        {
            db.insert(TBNAME,null,buildKKFileCV(f));
        }
    }
    public static KKFile getKKFile(String path){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Only the first matching row is used if several rows share the path; null when there is
        // none.
        Cursor c = db.query(TBNAME,null,"path=?",new String[]{path},null,null,null);
        KKFile f = null;
        if(c.moveToNext()){
            f = buildKKFileFromCursor(c);
        }
        c.close();
        return f;
    }

    public static KKFile getUrlKKFile(String url)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME,null,"url=?",new String[]{url},null,null,null);
        KKFile f = null;
        if(c.moveToNext())
        {
            f = buildKKFileFromCursor(c);
        }
        c.close();
        return f;
    }

    /**
     * Returns every row with this file_id, one per stored version, or an empty list when there is
     * none.
     */
    public static List<KKFile> getKKFileId(int fileId)
    {
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME,null,"file_id=?",new String[]{String.valueOf(fileId)},null,null,null);
        while(c.moveToNext())
        {
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    public static List<KKFile> getAllKKFilesByURI(String uri)
    {
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Same query as getKKFileByURIList; all rows with this exact url are returned.
        Cursor c = db.query(TBNAME,null,"url=?",new String[]{uri},null,null,null);
        while(c.moveToNext())
        {
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    public static List<KKFile> getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE formType,int formValue){
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Enum and int values are passed as strings, so the source type matches its stored
        // ordinal, and only rows with available = 1 qualify.
        Cursor c = db.query(TBNAME,null,"from_type=? and from_value=? and available=?",new String[]{""+formType.ordinal(),""+formValue,"1"},null,null,null);
        while(c.moveToNext()){
            KKFile f = buildKKFileFromCursor(c);
            // A row whose file is missing on disk is left out of the result but stays in the
            // table.
            if(FileUtil.exist(f.path)){
                files.add(f);
            }
        }
        c.close();
        return files;
    }
    public static List<KKFile> getKKFileByURIList(String url){
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME,null,"url=?",new String[]{url},null,null,null);
        while(c.moveToNext()){
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    public static KKFile getKKFileByURI(String url){
        KKFile file = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME,null,"url=?",new String[]{url},null,null,null);
        // Each row overwrites the last, so the result is the last row the cursor returns, not the
        // first as in getUrlKKFile; null when nothing matches.
        while(c.moveToNext()){
            file = buildKKFileFromCursor(c);
        }
        c.close();
        return file;
    }

    public static KKFile getKKFileByFileIdAndVersionId(int fileId,int versionId)
    {
        KKFile file = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME,null,"file_id=? and file_version_id=?",new String[]{String.valueOf(fileId),String.valueOf(versionId)},null,null,null);
        // As in getKKFileByURI, the last matching row wins when several share both ids.
        while(c.moveToNext()){
            file = buildKKFileFromCursor(c);
        }
        c.close();
        return file;
    }

    public static List<KKFile> getKKFileByFileId(int fileId){
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME,null,"file_id=?",new String[]{String.valueOf(fileId)},null,null,null);
        while(c.moveToNext()){
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    public static List<KKFile> searchFileByName(String name){
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The name is wrapped in % for a substring match, and any % or _ inside it also acts as a
        // wildcard. Results are sorted by name, then newest first within the same name.
        Cursor c = db.rawQuery("select * from "+TBNAME+" where name like ? order by name,create_time desc",new String[]{"%"+name+"%"});
        while(c.moveToNext()){
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    /**
     * 获取指定文件类型排序后的文件
     * @param orderType 排序方式
     * @param types 文件类型
     * @param available true-只查询可用文件， false-不限
     * @param formType 来源entiry类型
     * @param formValue 来源实体内容
     * @param onlyReceiver true-只查询可接收文件
     */
    public static List<KKFile> getSortedKKFile(KKFile.ORDER_TYPE orderType, KKFile.MIME_TYPE[] types, boolean available,
                                               KKFile.FROM_TYPE formType,int formValue,boolean onlyReceiver){
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The WHERE clause is built as text. For two types with ordinals 2 and 5 the loop yields
        // "where (mine_type=2 or mine_type=5)", because " or " is added only while size is below
        // types.length. An empty array leaves "where ()", which SQLite rejects, so the catch below
        // returns an empty list.
        String sql = "where (";
        int size = 0;
        for(KKFile.MIME_TYPE type:types){
            sql+="mine_type="+type.ordinal();
            size++;
            if(size<types.length){
                sql+=" or ";
            }
        }
        sql+=")";
        if(onlyReceiver)
        {
            sql+=" and action_type=0 ";
        }
        // Passing false adds no availability filter at all, so both available and unavailable rows
        // are returned.
        if(available){
            sql+="and available="+(available?"1":"0")+" ";
        }
        // The source filter is added only for GROUP; any other type, including null, ignores
        // formValue.
        if(formType == KKFile.FROM_TYPE.GROUP){
            sql+="and from_type="+formType.ordinal()+" and from_value="+formValue+" ";
        }
        // The ORDER BY text comes from KKFile.getOrderString and is pasted in as it is.
        sql+="order by "+KKFile.getOrderString(orderType);
        sql = "select * from "+TBNAME+" "+sql;
        Log.info(TAG,sql);
        Cursor c;
        // If the query fails, the error is logged and an empty list is returned rather than
        // throwing.
        try {
            c = db.rawQuery(sql, null);
        }catch (Exception e){
            android.util.Log.e(TAG,"",e);
            return files;
        }
        while (c.moveToNext()) {
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }
    /**
     * 获取排序后的所有可用接收文件 依据order参数
     */
    public static List<KKFile> getAllKKFiles(KKFile.ORDER_TYPE orderType){
        List<KKFile> files = new ArrayList<KKFile>();
        String orderBy = KKFile.getOrderString(orderType);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Only available rows whose action_type equals the RECEIVER ordinal are returned, sorted
        // by the order text from KKFile.
        Cursor c = db.query(TBNAME,null,"available=? and action_type=?",new String[]{"1", KKFile.ACTION_TYPE.RECEIVER.ordinal()+""},null,null,orderBy);
        while(c.moveToNext()){
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }
    /**
     * 获取排序后的所有带版本号的可用接收文件 依据order参数
     */
    public static List<KKFile> getAllVersionIdKKFiles(KKFile.ORDER_TYPE orderType){
        List<KKFile> files = new ArrayList<KKFile>();
        String orderBy = KKFile.getOrderString(orderType);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Same as getAllKKFiles, but rows with file_version_id 0 are left out.
        Cursor c = db.query(TBNAME,null,"file_version_id !=? and available=? and action_type=?",new String[]{"0","1", KKFile.ACTION_TYPE.RECEIVER.ordinal()+""},null,null,orderBy);
        while(c.moveToNext()){
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    /**
     * 获取群组时间最近的一个文件
     * @param groupId
     */
    public static KKFile getLastGroupKKFile(int groupId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Sorts newest first with a limit of "1" to get the single latest group file. Availability
        // is not checked; null when the group has no rows.
        Cursor c = db.query(TBNAME,null,"from_type=? and from_value=?",new String[]{""+KKFile.FROM_TYPE.GROUP.ordinal(),""+groupId},null,null,"create_time desc","1");
        KKFile f = null;
        if(c.moveToNext()){
            f = buildKKFileFromCursor(c);
        }
        c.close();
        return f;
    }

    /**
     * 获取群组所有文件按时间倒排
     * @param groupId
     */
    public static List<KKFile> getGroupKKFiles(int groupId){
        List<KKFile> files = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Returns all rows of the group, unavailable ones included.
        Cursor c = db.query(TBNAME,null,"from_type=? and from_value=?",new String[]{""+KKFile.FROM_TYPE.GROUP.ordinal(),""+groupId},null,null,"create_time desc");
        while(c.moveToNext()){
            files.add(buildKKFileFromCursor(c));
        }
        c.close();
        return files;
    }

    /**
     * Removes only the database rows; the file on disk is not touched.
     */
    public static void deleteKKFile(String path){
        DBHelper.getInstance().getDB("portaluser").delete(TBNAME,"path=?",new String[]{path});
    }

    public static void updateKKFileState(String path,boolean available){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        // The boolean is stored as 1 or 0, matching the available = 1 filters in the queries.
        cv.put("available",available?1:0);
        db.update(TBNAME,cv,"path=?",new String[]{path});
    }

    public static void updateKKFileLastUpdate(String path,long updateTime)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_modify_time",updateTime);
        db.update(TBNAME,cv,"path=?",new String[]{path});
    }

    public static void updateKKFileVersionId(String path,int versionId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("file_version_id",versionId);
        db.update(TBNAME,cv,"path=?",new String[]{String.valueOf(path)});
    }

    /**
     * Here path is the new value, and rows are matched by version id, so every row sharing that
     * version id gets this path.
     */
    public static void updateKKFilePath(String path,int versionId){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("path",path);
        db.update(TBNAME,cv,"file_version_id=?",new String[]{String.valueOf(versionId)});
    }

    /**
     * Writes the given text into last_modify_time, the column that updateKKFileLastUpdate fills
     * with a long, for all rows of this fileId.
     */
    public static void updateKKFileVersionTime(int fileId,String versionTime){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_modify_time",versionTime);
        db.update(TBNAME,cv,"file_id=?",new String[]{String.valueOf(fileId)});
    }
    public static void updateKKFileURI(String path,String url){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("url",url);
        db.update(TBNAME,cv,"path=?",new String[]{path});
    }
    public static void updateKKFileSize(String path,long size){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("size",size);
        db.update(TBNAME,cv,"path=?",new String[]{path});
    }
    /**
     * The keys must match the table's column names, and enums are stored as ordinals, so the reads
     * in buildKKFileFromCursor can index their values() arrays.
     */
    private static ContentValues buildKKFileCV(KKFile kkf){
        ContentValues cv = new ContentValues();
        cv.put("path",kkf.path);
        cv.put("url",kkf.url);
        cv.put("available",kkf.avaiable?1:0);
        cv.put("mine_type",kkf.mineType.ordinal());
        cv.put("create_time",kkf.createTime);
        cv.put("size",kkf.size);
        cv.put("from_type",kkf.formType.ordinal());
        cv.put("from_value",kkf.fromValue);
        cv.put("sub_from",kkf.subFromValue);
        cv.put("name",kkf.name);
        cv.put("last_modify_time",kkf.lastModifyTime);
        cv.put("action_type",kkf.actionType.ordinal());
        cv.put("file_id",kkf.file_id);
        cv.put("file_version_id",kkf.fileVersionId);
        return cv;
    }
    /**
     * Columns are read by index, so this relies on the table's column order. Enum ordinals are
     * mapped back through values(), so reordering enum constants changes what stored rows mean,
     * and an out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    private static KKFile buildKKFileFromCursor(Cursor c){
            KKFile kkf = new KKFile();
        kkf.path = c.getString(0);
        kkf.url = c.getString(1);
        kkf.avaiable = c.getInt(2)==1;
        kkf.mineType = KKFile.MIME_TYPE.values()[c.getInt(3)];
        kkf.createTime = c.getLong(4);
        kkf.size = c.getLong(5);
        kkf.formType = KKFile.FROM_TYPE.values()[c.getInt(6)];
        kkf.fromValue = c.getInt(7);
        kkf.subFromValue = c.getInt(8);
        kkf.name = c.getString(9);
        kkf.lastModifyTime = c.getLong(10);
        kkf.actionType = KKFile.ACTION_TYPE.values()[c.getInt(11)];
        kkf.file_id = c.getInt(12);
        kkf.fileVersionId = c.getInt(13);
        return kkf;
    }

}
