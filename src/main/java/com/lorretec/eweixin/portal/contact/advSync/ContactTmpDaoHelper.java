/*
 * Reads department rows from a temp contacts database supplied by the caller and returns them as
 * DeptInfo objects. Both queries select the same fixed column list, and buildDeptInfo reads the
 * cursor by position, so the order in DEPT_COLUMNS must match indexes 0 to 5 there. Cursors are
 * always closed in a finally block, but the database itself is left open and stays with the
 * caller.
 */
package com.lorretec.eweixin.portal.contact.advSync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.eweixin.portal.contact.DeptInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步过程中直接读取临时通讯录库（T 库）的 department 表，
 * 只取生成部门路径所需的列：did、name、parent_id、detp_type、path、parent_org_count。
 */
public class ContactTmpDaoHelper {

    /**
     * The column order here is the index order used by buildDeptInfo, so adding or reordering a
     * column means changing both together.
     */
    private static final String DEPT_COLUMNS = "did,name,parent_id,detp_type,path,parent_org_count";

    /**
     * 某部门的直接子部门，按 sort_id 排序；parentId 为 0 时为根部门
     */
    public static List<DeptInfo> getDeptInfoByParentId(SQLiteDatabase db, int parentId) {
        List<DeptInfo> list = new ArrayList<DeptInfo>();
        // parentId is bound as a string argument. When no rows match, the result is an empty list,
        // never null.
        Cursor cursor = db.rawQuery("select " + DEPT_COLUMNS + " from department where parent_id=? order by sort_id",
                new String[]{String.valueOf(parentId)});
        try {
            while (cursor.moveToNext()) {
                list.add(buildDeptInfo(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 按部门 id 取部门，不存在时返回 null
     */
    public static DeptInfo getDeptInfoById(SQLiteDatabase db, int deptId) {
        DeptInfo info = null;
        Cursor cursor = db.rawQuery("select " + DEPT_COLUMNS + " from department where did=?",
                new String[]{String.valueOf(deptId)});
        try {
            // Only the first row is read, even if more than one row had the same did.
            if (cursor.moveToNext()) {
                info = buildDeptInfo(cursor);
            }
        } finally {
            cursor.close();
        }
        return info;
    }

    private static DeptInfo buildDeptInfo(Cursor cursor) {
        DeptInfo info = new DeptInfo();
        info.departmentID = cursor.getInt(0);
        info.departmentName = cursor.getString(1);
        info.parentID = cursor.getInt(2);
        info.deptType = cursor.getInt(3);
        info.deptPath = cursor.getString(4);
        // A NULL parent_org_count is mapped to 0 explicitly; the other columns are read without a
        // null check.
        info.parentOrgCount = cursor.isNull(5) ? 0 : cursor.getInt(5);
        return info;
    }
}
