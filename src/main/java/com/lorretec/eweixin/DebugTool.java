/*
 * Reads the debug flag from the app config and, only when it is on, copies the common and user
 * SQLite databases to files in the external storage root. Each database is copied separately so
 * one failure doesn't stop the other.
 */
package com.lorretec.eweixin;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.lorretec.common.config.Config;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;

/**
 * 调试工具：调试模式（config.xml 中 Engine.debugmode 为 true）下把公共库与当前用户库
 * 复制到外部存储根目录的 common.db、user.db，供日志邮件附带。非调试模式什么也不做。
 */
public class DebugTool {
    private static final String TAG = "DebugTool";

    public static boolean isDebugMode() {
        try {
            // Any exception, such as a missing Engine module, counts as not debug mode.
            return Config.getInstance().getMoudle("Engine").getBooleanItem("debugmode", false);
        } catch (Exception e) {
            return false;
        }
    }

    public static void copyDBFile() {
        if (!isDebugMode()) {
            return;
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Targets are fixed names, so each copy writes to the same file path as the previous copy.
        copyDB("portalcommon", root + "/common.db");
        copyDB("portaluser", root + "/user.db");
    }

    private static void copyDB(String dbName, String targetPath) {
        try {
            SQLiteDatabase db = DBHelper.getInstance().getDB(dbName);
            // A database that cannot be obtained is skipped quietly.
            if (db == null) {
                return;
            }
            FileUtil.copyFile(db.getPath(), targetPath);
            Log.info(TAG, "copy " + dbName + " to " + targetPath);
        } catch (Exception e) {
            // Errors are logged and swallowed, so copyDBFile goes on to the next database.
            Log.error(TAG, "copy " + dbName + " failed", e);
        }
    }
}
