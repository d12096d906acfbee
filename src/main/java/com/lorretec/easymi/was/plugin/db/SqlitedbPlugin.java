/*
 * Exposes SQLite databases to web pages through the actions dispatched in doMethod: open and close
 * connections, execute statements, run queries whose rows are read in batches, control
 * transactions, check existence, restore a database by copying a file, and delete it. Open
 * connections and cursors live in maps keyed by numeric string IDs, and the caller must pass these
 * IDs back. A query needs a connID from open, and next needs the cursorID from query plus a column
 * type string at least on its first call. Every operation fills a PluginOperBean whose retCode is
 * 0 on success, 1 for an unknown ID or missing file, 2 for a state error, and 9 for other
 * failures.
 */
package com.lorretec.easymi.was.plugin.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * SQLite 数据库插件，提供打开、关闭、执行、查询、游标读取、事务、恢复及删除数据库等操作。
 */
public class SqlitedbPlugin extends Plugin {
    private static final String TAG                 = "Plugin";

    private static final String DB_PATH             = Constants.APPDATADIR;
    private static final String COMMON_DB_DIR       = "common";

    /**
     * A single character with code 1 that stands in for an escaped semicolon while executeSql
     * splits statements. Any such character already in the SQL text is also turned into ';' when
     * the statement is restored.
     */
    private static final String  ESCAPE_STR          = "" + (char)1;

    /** 记录<connID, CONN> */
    private Map<String, SQLiteDatabase> dbMap        = new Hashtable<String, SQLiteDatabase>();
    /** 记录<cursorID, Cursor> */
    private Map<String, Cursor>     cursorMap        = new Hashtable<String, Cursor>();
    /** 记录<cursorID, 字段类型串> */
    private Map<String, String> colsTypeMap         = new Hashtable<String, String>();
    /**
     * The first ID handed out is 10001, because getConnId increments before returning.
     */
    private int connId = 10000;
    private int cursorId = 20000;

    public SqlitedbPlugin()
    {
        this.name = "sdb";
        FileUtil.checkAndCreateDirs( DB_PATH + COMMON_DB_DIR);
    }

    /**
     * Trace: calls return 10001, 10002, … up to 19999. At that point connId is 19999, which is
     * above 19998, so the next call resets it and returns 10000, and the call after that returns
     * 10001 again. IDs therefore stay within 10000–19999. synchronized gives concurrent callers
     * distinct values.
     */
    private synchronized int getConnId()
    {
        if (connId > 19998) {
            connId = 10000;
            return 10000;
        } else {
            return ++connId;
        }
    }
    /**
     * Works the same way as getConnId but over 20000–29999, so a cursor ID never equals a
     * connection ID.
     */
    private synchronized int getCursorId()
    {
        if (cursorId > 29998) {
            cursorId = 20000;
            return 20000;
        } else {
            return ++cursorId;
        }
    }

    @Override
    public void doMethod(String basePath, String action, Map<String, String> params, String callbackId,
                         WasWebview webviewFragment) {
        // Runs on every action, so the per-app directory exists before any per-app path is used.
        createCatalogue(basePath);
        Log.debug(TAG, "SqlitedbPlugin.doMethod("+action+")");

        if("open".equals(action)){
            String dbname = params.get("dbname");
            // A dbname is concatenated into the common directory path, so one containing "../" is
            // refused with 990 before any path is built.
            if(dbname != null && dbname.contains("../")){
                sendError(callbackId, 990, "路径不合法  不支持 ../ 形式的路径 ", webviewFragment);
                return;
            }
            // A null dbname selects the per-app database. Otherwise the named database in the
            // shared common directory is used.
            String pathname = getDBPath(dbname, basePath);
            Log.debug(TAG, "sqlitedb a Pathname:" + pathname);
            sendPluginOperBean(OpenDB(pathname), callbackId, webviewFragment);
        }else if("close".equals(action)){
            sendPluginOperBean(CloseDB(params.get("connID")) , callbackId, webviewFragment);
        }else if("execute".equals(action)){
            String sql = params.get("sql");
            String getNewRowId = params.get("getNewRowID");
            String getRowsAffected = params.get("getRowsAffected");
            sendPluginOperBean(executeSql(params.get("connID"), sql, getNewRowId, getRowsAffected)  , callbackId, webviewFragment);
        }else if("query".equals(action)){
            String sql = params.get("sql");
            sendPluginOperBean(querySql(params.get("connID"), sql)  , callbackId, webviewFragment);
        }else if("next".equals(action)){
            // Defaults to 1 when readCount is absent or unparsable. A value of 0 or below still
            // returns one row when one remains, because setCurNext checks the count only after
            // reading a row.
            int readCount = 1;
            if (params.containsKey("readCount")) {
                try {
                    readCount = Integer.parseInt(params.get("readCount"));
                } catch (Exception e) {
                }
            }
            sendPluginOperBean(nextCursor(params.get("cursorID"), params.get("colsTypeDef"), readCount) , callbackId, webviewFragment);
        }else if("releaseCursor".equals(action)){
            sendPluginOperBean(releaseCursor(params.get("cursorID")) , callbackId, webviewFragment);
        }else if("exists".equals(action)){
            String dbname = params.get("dbname");
            if(dbname != null && dbname.contains("../")){
                sendError(callbackId, 990, "路径不合法  不支持 ../ 形式的路径 ", webviewFragment);
                return;
            }
            String pathname = getDBPath(dbname, basePath);
            Log.debug(TAG, "sqlitedb Pathname:" + pathname);
            File dbfile = new File(pathname);
            // Reports only whether the file is present. A missing file is reported as error code 1
            // with an empty message.
            if (dbfile.exists()){
                sendResult(callbackId, null, webviewFragment);
            }else{
                sendError(callbackId, 1, "" , webviewFragment);
            }
        }else if("restore".equals(action)){
            String dbname = params.get("dbname");
            if(dbname != null && dbname.contains("../")){
                sendError(callbackId, 990, "路径不合法  不支持 ../ 形式的路径 ", webviewFragment);
                return;
            }
            String pathname = getDBPath(dbname, basePath);
            String sourceDBPath = params.get("sourceDBPath");
            // The returned value "KK_BAD_PATH" is treated as a rejected source path and answered
            // with the same 990 error as "../" in dbname.
            sourceDBPath = FilePathParser.createFullPath(basePath, sourceDBPath);

            if (sourceDBPath.equals("KK_BAD_PATH")) {
                sendError(callbackId, 990, "路径不合法  不支持 ../ 形式的路径 ", webviewFragment);
                return;
            }

            Log.debug(TAG, "sourceDBPath:" + sourceDBPath);
            Log.debug(TAG, "targetDBPath:" + pathname);


            File fileOfSource = new File(sourceDBPath);
            if (fileOfSource.exists()) {
                try {
                    FileUtil.checkAndCreateDirs(sourceDBPath);

                    // Copies the source over the target database path. An IOException from the
                    // directory or copy step is logged and sent as code 9.
                    FileUtil.copyFile(sourceDBPath, pathname);
                    sendResult(callbackId, null, webviewFragment);
                } catch (IOException e) {
                    Log.error(TAG, "", e);
                    sendError(callbackId, 9, e, webviewFragment);
                }
            } else {
                sendError(callbackId, 1, "source db file not exists." , webviewFragment);
            }
        } else if ("beginTransaction".equals(action)) {
            sendPluginOperBean(this.beginTransaction(params.get("connID")) , callbackId, webviewFragment);
        } else if ("commitTransaction".equals(action)) {
            sendPluginOperBean(this.commitTransaction(params.get("connID")) , callbackId, webviewFragment);
        } else if ("rollbackTransaction".equals(action)) {
            sendPluginOperBean(this.rollbackTransaction(params.get("connID")) , callbackId, webviewFragment);
        } else if ("remove".equals(action)) {
            String dbname = params.get("dbname");
            if(dbname != null && dbname.contains("../")){
                sendError(callbackId, 990, "路径不合法  不支持 ../ 形式的路径 ", webviewFragment);
                return;
            }
            sendPluginOperBean(remove(dbname, basePath) , callbackId, webviewFragment);
        }
    }

    /**
     * Looks up the connection by ID, returning retCode 1 if none exists. An IllegalStateException
     * from SQLiteDatabase maps to 2, and anything else maps to 9.
     */
    private Plugin.PluginOperBean beginTransaction(String connID){
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        SQLiteDatabase db = this.dbMap.get(connID);
        if (null == db) {
            bean.retCode = 1;
        } else {
            try{
                db.beginTransaction();
            }catch(IllegalStateException e){
                Log.error(TAG, "", e);
                bean.retCode = 2;
                bean.errMsg = e.getMessage();
            }catch(Exception e)
            {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        }

        return bean;
    }

    /**
     * The transaction must first be marked successful, because endTransaction commits only when it
     * is marked. Calling endTransaction alone would roll back, which is exactly what
     * rollbackTransaction does. When no transaction is open, setTransactionSuccessful throws
     * IllegalStateException, which becomes retCode 2.
     */
    private Plugin.PluginOperBean commitTransaction(String connID){
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        SQLiteDatabase db = this.dbMap.get(connID);
        if (null == db) {
            bean.retCode = 1;
        } else {
            try{
                db.setTransactionSuccessful();
                db.endTransaction();
            }catch(IllegalStateException e){
                Log.error(TAG, "", e);
                bean.retCode = 2;
                bean.errMsg = e.getMessage();
            }catch(Exception e)
            {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        }

        return bean;
    }

    /**
     * Ends the transaction without marking it successful, so SQLite discards its changes. Errors
     * map to the same codes as commitTransaction.
     */
    private Plugin.PluginOperBean rollbackTransaction(String connID){
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        SQLiteDatabase db = this.dbMap.get(connID);
        if (null == db) {
            bean.retCode = 1;
        } else {
            try{
                db.endTransaction();
            }catch(IllegalStateException e){
                Log.error(TAG, "", e);
                bean.retCode = 2;
                bean.errMsg = e.getMessage();
            }catch(Exception e)
            {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        }

        return bean;
    }

    /**
     * Deletes the database file for dbname, or the per-app database when dbname is null. retCode
     * is 1 when the file is absent and 9 when File.delete returns false.
     */
    private Plugin.PluginOperBean remove(String dbname, String basePath){
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        String pathname = getDBPath(dbname, basePath);

        File dbfile = new File(pathname);
        if (dbfile.exists()){
            if (!dbfile.delete()) {
                bean.retCode = 9;
            }
        }else{
            bean.retCode = 1;
        }

        return bean;
    }

    /**
     * Example: dbname "users" gives DB_PATH + "common/users.db". A null dbname with basePath
     * "app1" gives DB_PATH + "app1/app1.db".
     */
    private String getDBPath(String dbname, String basePath){
        if (dbname == null) {
            return DB_PATH + basePath + "/" + basePath + ".db";
        } else {
            return DB_PATH + COMMON_DB_DIR + "/" + dbname + ".db";
        }
    }

    /**
     * 打开指定数据库。
     */
    private Plugin.PluginOperBean OpenDB(String pathname){
        // openOrCreateDatabase creates the file when it is missing. Each successful open registers
        // a fresh connID, so opening the same path twice yields two independent IDs.
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        try{
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathname, null);
            if(db != null){
                String iConnId = String.valueOf(this.getConnId());
                this.dbMap.put(iConnId, db);

                bean.r = new PluginResult();
                bean.r.addParam("connID", iConnId);
                bean.retCode = 0;
            }else{
                bean.retCode = 9;
            }
        }catch(Exception e){
            Log.error(TAG , "", e);
            bean.errMsg = e.getMessage();
            bean.retCode = 9;
        }

        return bean;
    }

    /**
     * 关闭连接
     */
    private Plugin.PluginOperBean CloseDB(String connId){
        // The ID is removed from the map before close is attempted, so it is gone even when close
        // throws and 9 is returned. Cursors opened on this connection remain in cursorMap.
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        SQLiteDatabase sdb = this.dbMap.remove(connId);
        if(sdb != null){
            try
            {
                sdb.close();
                bean.retCode = 0;
            }
            catch (Exception e)
            {
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        }else{
            bean.retCode = 1;
        }

        return bean;
    }

    /**
     * 确保应用对应的数据库目录存在。
     */
    private void createCatalogue(String dirName)
    {
        // The result of mkdirs is not checked. If creation fails, the problem surfaces later when
        // a database under this path is opened.
        String dir = DB_PATH + "/" + dirName;
        File f = new File(dir);
        if (!f.isDirectory()) {
            // 建立多级目录
            f.mkdirs();
        }
    }

    private Plugin.PluginOperBean executeSql(String connID, String sql, String getNewRowId,
                                             String getRowsAffected) {
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        SQLiteDatabase db = this.dbMap.get(connID);
        if (null != db) {
            try{
                // "/;" 表示转义的分号：先替换成 ESCAPE_STR，按 ; 拆分语句后再还原为 ; 号
                String modifySQL = sql.replace("/;", ESCAPE_STR);

                if (modifySQL.indexOf(";") != -1) {
                    String[] strlist = modifySQL.split(";");

                    for(String strsql1 : strlist){
                        String strsql = strsql1.replace(ESCAPE_STR, ";");
                        if(strsql != null && !strsql.trim().equals("")){
                            Log.debug(TAG, "execute sql:" + strsql);
                            db.execSQL(strsql);
                        }
                    }
                } else {
                    String strsql = modifySQL.replace(ESCAPE_STR, ";");
                    Log.debug(TAG, "execute sql:" + strsql);
                    db.execSQL(strsql);
                }

                // Queried on the same connection right after the statements, so it reports the
                // rowid of the most recent insert made through this connection.
                if(getNewRowId != null && "true".equals(getNewRowId)){
                    bean.r = new PluginResult();
                    //返回最后插入的自增ID
                    Cursor cursor = db.rawQuery("SELECT LAST_INSERT_ROWID()",null);
                    if(cursor != null){
                        if(cursor.moveToFirst()){
                            int autoId = cursor.getInt(0);
                            bean.r.addParam("rowID", String.valueOf(autoId));
                        }
                    }
                    cursor.close();
                }

                if(getRowsAffected != null && "true".equals(getRowsAffected)){
                    if (bean.r == null) {
                        bean.r = new PluginResult();
                    }
                    //返回受影响的行数
                    Cursor cursor = db.rawQuery("select changes()",null);
                    if(cursor != null){
                        if(cursor.moveToFirst()){
                            int mrowsUpdated = cursor.getInt(0);
                            bean.r.addParam("getRowsAffected", String.valueOf(mrowsUpdated));
                        }
                    }
                    cursor.close();
                }
            }catch(Exception e){
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        } else {
            bean.retCode = 1;
        }

        return bean;
    }

    /**
     * select语句查询
     */
    private Plugin.PluginOperBean querySql(String connID, String sql){
        // The cursor ID is taken before the query runs, so a failing query still consumes an ID. A
        // successful query leaves the cursor open in cursorMap for next and releaseCursor.
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        SQLiteDatabase db = this.dbMap.get(connID);
        if(db != null){
            try{
                String cursorId = this.getCursorId() + "";
                Cursor c = db.rawQuery(sql, null);
                if(c != null){
                    this.cursorMap.put(cursorId, c);

                    bean.r = new PluginResult();
                    bean.r.addParam("cursorID", cursorId);
                }
            }catch(Exception e){
                Log.error(TAG, "", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        }else{
            bean.retCode = 1;
        }

        return bean;
    }

    /**
     * Removes the cursor before closing it, so the ID is invalid afterwards even when close
     * throws. Its cached type string stays in colsTypeMap.
     */
    private Plugin.PluginOperBean releaseCursor(String cursorID){
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        Cursor cursor = this.cursorMap.remove(cursorID);
        if(cursor != null){
            try
            {
                cursor.close();
            }
            catch (Exception e)
            {
                Log.error(TAG, "Exception", e);
                bean.retCode = 9;
                bean.errMsg = e.getMessage();
            }
        }else{
            bean.retCode = 1;
        }

        return bean;
    }

    /**
     * @param colsTypeDef  字段类型定义（逗号分隔），传入后按游标缓存；为空时使用缓存的定义
     *  获取数据：
     *    从当前指针位置起读取最多 readCount 条记录，每条记录为一个对象，各字段之间用","分割，
     *    字符串为空值时返回空串。见若干实例：
     *    String类型  1:"测试值"
     *    Integer类型 1:12784
     *    Float类型 1:12784.1234
     */
    private Plugin.PluginOperBean nextCursor(String cursorId, String colsTypeDef, int readCount){
        // bean.r is created up front so that setCurNext can add params to it. A non-empty type
        // string replaces any cached one. An empty or missing one falls back to the cache, giving
        // retCode 2 if nothing is cached.
        Plugin.PluginOperBean bean = new Plugin.PluginOperBean();

        bean.r = new PluginResult();

        Cursor c = this.cursorMap.get(cursorId);
        if (colsTypeDef != null) {
            colsTypeDef = colsTypeDef.trim();
        }
        if (c != null) {
            if (colsTypeDef == null || colsTypeDef.equals("")) {
                if (this.colsTypeMap.get(cursorId) != null) {
                    colsTypeDef = this.colsTypeMap.get(cursorId);
                    setCurNext(colsTypeDef, bean, c, readCount);
                } else {
                    bean.retCode = 2;
                }
            } else {
                this.colsTypeMap.put(cursorId, colsTypeDef);
                setCurNext(colsTypeDef, bean, c, readCount);
            }
        } else {
            bean.retCode = 1;
        }

        return bean;
    }

    //  读取c中的内容，转成一个表
    private void setCurNext(String colsTypeDef, Plugin.PluginOperBean bean, Cursor c, int readCount) {
        // Reads up to readCount rows from the cursor's current position and joins their objects
        // into a bracketed list. Example with readCount 2 and three rows left: the first call
        // returns two records with EOF "0", and the second returns one record with EOF "1". If
        // exactly readCount rows remained, EOF stays "0", and the next call returns "[]" with EOF
        // "1".
        bean.retCode = 0;

        String rc = null;
        boolean eofflag = false;
        int rcount = 0;
        try {
            while(true){
                if (!c.moveToNext()) {
                    eofflag = true;
                    break;
                }

                String curstr = getNextValue(colsTypeDef, c);
                if (rc == null) {
                    rc = curstr;
                } else {
                    rc += "," + curstr;
                }

                rcount++;

                if (rcount >= readCount) {
                    break;
                }
            }
        } catch (Exception e) {
            Log.error(TAG, "Exception", e);
            bean.retCode = 9;
            bean.errMsg = e.getMessage();
            return;
        }

        // An empty batch still produces "[]", so the caller always receives a list.
        rc = "[" + (rc == null ? "" : rc) + "]";
        bean.r.addParam("EOF", eofflag ? "1" : "0");
        bean.r.addParam("recordCount", String.valueOf(rcount));
        bean.r.addParam("record", rc);
    }

    //  按字段类型定义把当前行转成一条记录
    private String getNextValue(String colsTypeDef, Cursor c) {
        StringBuffer rc = new StringBuffer();
        rc.append('{');

        String[] typedef = colsTypeDef.split(",");
        String typevalue = null;
        for (int i = 0; i < typedef.length; i++) {
            if (typedef[i].equals("I")) {
                if (i < typedef.length - 1) {
                    rc.append(i + ":" + c.getInt(i) + ",");
                } else if (i == typedef.length - 1) {
                    rc.append(i + ":" + c.getInt(i) + "}");
                }
            } else if (typedef[i].equals("S") || typedef[i].equals("D")) {
                // A null string column becomes an empty quoted string. Non-null text is passed
                // through StringUtil.fitJS twice before quoting.
                typevalue = c.getString(i);

                Log.debug(TAG, "source:" + typevalue);

                if (typevalue == null) {
                    typevalue = "";
                } else {
                    typevalue = StringUtil.fitJS(typevalue);
                    typevalue = StringUtil.fitJS(typevalue);
                    Log.debug(TAG, "value:" + typevalue);
                }
                if (i < typedef.length - 1) {
                    rc.append(i + ":\"" + typevalue + "\",");
                } else if (i == typedef.length - 1) {
                    rc.append(i + ":\"" + typevalue + "\"}");
                }
            } else if (typedef[i].equals("F")) {
                if (i < typedef.length - 1) {
                    rc.append(i + ":" + c.getFloat(i) + ",");
                } else if (i == typedef.length - 1) {
                    rc.append(i + ":" + c.getFloat(i) + "}");
                }
            }
        }

        return rc.toString();
    }

}
