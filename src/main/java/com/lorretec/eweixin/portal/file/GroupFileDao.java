/*
 * Static SQLite access to the group_file table in the portaluser database from DBHelper.
 * buildGroupFileCV turns a GroupFile into a row, and buildGroupFile reads a row back by column
 * position. The table's columns must therefore be in this order: local_id, path, name, url,
 * mime_type, create_time, size, action_type, group_id, sender_id. Enums are stored as ordinals,
 * and list queries return the newest create_time first.
 */
package com.lorretec.eweixin.portal.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupFileDao {

    public final static String TB_NAME = "group_file";

    public static void saveGroupFile(GroupFile groupFile) {
        if (groupFile == null) {
            return;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Inserts only when no row has this localId; an existing row is kept unchanged, not
        // updated.
        if (!exist(groupFile.localId)) {
            db.insert(TB_NAME, null, buildGroupFileCV(groupFile));
        }
    }

    public static boolean exist(String mId) {
        boolean find = false;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TB_NAME, null, "local_id=?", new String[]{mId}, null, null, null);
        if (c.moveToNext()) {
            find = true;
        }
        c.close();
        return find;
    }

    public static List<GroupFile> getGroupFilesByMimeType(int groupId, KKFile.MIME_TYPE[] mimeTypes) {
        List<GroupFile> result = new ArrayList<GroupFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // For two types with ordinals 0 and 3 and groupId 5, this builds where (mime_type=0 or
        // mime_type=3) and group_id=5 order by create_time desc. i counts the terms so that or
        // goes only between them.
        String wstr = "where (";
        int i = 0;
        for (KKFile.MIME_TYPE mime : mimeTypes) {
            wstr += "mime_type=" + mime.ordinal();
            i++;
            if (i < mimeTypes.length) {
                wstr += " or ";
            }

        }
        wstr += ") and group_id=" + groupId + " order by create_time desc";

        Cursor cur = db.rawQuery("select * from " + TB_NAME + " " + wstr, null);
        while (cur.moveToNext()) {
            result.add(buildGroupFile(cur));
        }
        cur.close();
        return result;
    }

    public static List<GroupFile> getAllGroupFiles(int groupId) {
        List<GroupFile> result = new ArrayList<GroupFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor cur = db.query(TB_NAME, null, "group_id=?", new String[]{String.valueOf(groupId)}, null, null, "create_time desc");
        while (cur.moveToNext()) {
            result.add(buildGroupFile(cur));
        }
        cur.close();
        return result;

    }

    public static GroupFile getLastGroupFile(int groupId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        // Limit 1 on the newest-first order gives the most recent file; the result is null when
        // the group has none.
        Cursor cur = db.query(TB_NAME, null, "group_id=?", new String[]{String.valueOf(groupId)}, null, null, "create_time desc", "1");
        GroupFile groupFile = null;
        if (cur.moveToNext()) {
            groupFile = buildGroupFile(cur);
        }
        cur.close();
        return groupFile;
    }

    public static void deleteGroupFile(String localId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TB_NAME, "local_id=?", new String[]{localId});

    }

    /**
     * Reads by index rather than by name, so this depends on select * returning columns in table
     * order. A stored ordinal beyond the enum's range throws ArrayIndexOutOfBoundsException.
     */
    public static GroupFile buildGroupFile(Cursor cur) {
        GroupFile file = new GroupFile();
        file.localId = cur.getString(0);
        file.path = cur.getString(1);
        file.name = cur.getString(2);
        file.url = cur.getString(3);
        file.mimeType = KKFile.MIME_TYPE.values()[cur.getInt(4)];
        file.createTime = cur.getLong(5);
        file.size = cur.getLong(6);
        file.actionType = KKFile.ACTION_TYPE.values()[cur.getInt(7)];
        file.groupId = cur.getInt(8);
        file.senderId = cur.getInt(9);
        return file;
    }

    /**
     * Keys must match the table's column names. Enums go in as ordinals, so reordering MIME_TYPE
     * or ACTION_TYPE changes the meaning of rows already stored.
     */
    public static ContentValues buildGroupFileCV(GroupFile file) {
        ContentValues cv = new ContentValues();
        cv.put("local_id", file.localId);
        cv.put("path", file.path);
        cv.put("name", file.name);
        cv.put("url", file.url);
        cv.put("mime_type", file.mimeType.ordinal());
        cv.put("create_time", file.createTime);
        cv.put("size", file.size);
        cv.put("action_type", file.actionType.ordinal());
        cv.put("group_id", file.groupId);
        cv.put("sender_id", file.senderId);
        return cv;
    }


}
