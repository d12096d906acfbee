package com.lorretec.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.log.Log;

import java.util.Hashtable;

/**
 * 按名称管理多个SQLite数据库：打开、按版本建表/升级、关闭、附加。
 * 建表与升级交给 init 时传入的 DBVersionManager。
 */
public class DBHelper {
    private static final String TAG = "DBHelper";
    private static DBHelper instance = new DBHelper();

    private Context context;
    private DBVersionManager versionManager;
    private final Hashtable<String, SQLiteDatabase> dbMap = new Hashtable<String, SQLiteDatabase>();
    private final Hashtable<String, String> dbPaths = new Hashtable<String, String>();

    private DBHelper() {
    }

    public static DBHelper getInstance() {
        return instance;
    }

    public void init(Context context, DBVersionManager versionManager) {
        this.context = context;
        this.versionManager = versionManager;
    }

    public Context getContext() {
        return context;
    }

    /** 已打开的数据库，未打开时返回null */
    public SQLiteDatabase getDB(String dbName) {
        if (dbName == null) {
            return null;
        }
        return dbMap.get(dbName);
    }

    public void initDB(String dbName, int version, DBPathBuilder pathBuilder) {
        initDB(dbName, version, pathBuilder, null);
    }

    /**
     * 打开数据库（已打开同路径的不重复打开），按版本建表或升级，然后执行附加处理。
     */
    public synchronized void initDB(String dbName, int version, DBPathBuilder pathBuilder, AddtionalDBProcessor processor) {
        String path = pathBuilder.getDBPath(dbName);
        SQLiteDatabase old = dbMap.get(dbName);
        if (old != null && old.isOpen() && path.equals(dbPaths.get(dbName))) {
            Log.info(TAG, "db " + dbName + " already opened: " + path);
        } else {
            if (old != null) {
                closeDB(dbName);
            }
            Log.info(TAG, "open db " + dbName + " at " + path + " version " + version);
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
            checkVersion(db, dbName, version);
            dbMap.put(dbName, db);
            dbPaths.put(dbName, path);
        }
        if (processor != null) {
            try {
                processor.doAddtionalProcess();
            } catch (Exception e) {
                Log.error(TAG, "addtional process of " + dbName + " failed", e);
            }
        }
    }

    private void checkVersion(SQLiteDatabase db, String dbName, int version) {
        int oldVersion = db.getVersion();
        if (oldVersion == version) {
            return;
        }
        if (oldVersion > version) {
            Log.warn(TAG, "db " + dbName + " version " + oldVersion + " is newer than code version " + version);
            return;
        }
        db.beginTransaction();
        try {
            if (versionManager != null) {
                if (oldVersion == 0) {
                    versionManager.onCreate(db, dbName, version);
                } else {
                    versionManager.onUpgrade(db, dbName, oldVersion, version);
                }
            } else {
                Log.warn(TAG, "no DBVersionManager, db " + dbName + " not created");
            }
            db.setVersion(version);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void closeDB(String dbName) {
        SQLiteDatabase db = dbMap.remove(dbName);
        dbPaths.remove(dbName);
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
                Log.error(TAG, "close db " + dbName + " failed", e);
            }
        }
    }

    /**
     * 把通讯录数据库文件附加到公共库（portalcommon）上，别名为alias
     */
    public static void attachContactToCommon(String dbPath, String alias) {
        SQLiteDatabase db = getInstance().getDB("portalcommon");
        if (db == null) {
            Log.error(TAG, "attachContactToCommon: portalcommon not opened");
            return;
        }
        db.execSQL("ATTACH DATABASE ? AS " + alias, new Object[]{dbPath});
    }

    /** 从公共库上分离别名为alias的数据库 */
    public static void detachContactFromCommon(String alias) {
        SQLiteDatabase db = getInstance().getDB("portalcommon");
        if (db == null) {
            return;
        }
        try {
            db.execSQL("DETACH DATABASE " + alias);
        } catch (Exception e) {
            Log.error(TAG, "detach " + alias + " failed", e);
        }
    }
}
