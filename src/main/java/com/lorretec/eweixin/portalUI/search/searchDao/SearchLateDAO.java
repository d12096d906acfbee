/*
 * Stores a per-user "recent searches" history in the user_search table of the portalcommon
 * database. Each of the three set methods turns a person, group or session result into a
 * SearchLateBean, upserts it through saveSearchLateBean and returns it. Keys have the form "<type
 * ordinal>_<id>", so the same target always maps to one row. Type and session type are stored as
 * enum ordinals and read back by index, so reordering either enum changes how existing rows are
 * read.
 */
package com.lorretec.eweixin.portalUI.search.searchDao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 负责处理最近搜索内容的管理
 */

public class SearchLateDAO {

    public static final String USER_SEARCH = "user_search";

    public static SearchLateBean setSearchLateBen(PersonInfo info) {
        SearchLateBean bean = new SearchLateBean();
        // Builds the key from the P2P ordinal and the user id; if the ordinal were 0 and the id
        // 42, the key would be "0_42".
        bean.setSearchId(SearchLateBean.SearchType.P2P.ordinal() + "_" + info.userID);
        bean.setName(info.userName);
        bean.setType(SearchLateBean.SearchType.P2P);
        bean.sessionType(EMessageSessionType.P2P);
        bean.setUpdateTime(System.currentTimeMillis());
        saveSearchLateBean(bean);
        return bean;
    }

    public static SearchLateBean setSearchLateBenGroup(ChatGroupSearchVO vo, SearchLateBean.SearchType type) {
        SearchLateBean bean = new SearchLateBean();
        bean.setSearchId(type.ordinal() + "_" + vo.getGroupID());
        bean.setName(vo.getGroupName());
        // DISCUSS maps to a Discuss session, and every other type is treated as a Group session.
        if (type == SearchLateBean.SearchType.DISCUSS) {
            bean.sessionType(EMessageSessionType.Discuss);
        } else {
            bean.sessionType(EMessageSessionType.Group);
        }
        bean.setType(type);
        bean.setUpdateTime(System.currentTimeMillis());
        saveSearchLateBean(bean);
        return bean;
    }

    public static SearchLateBean setSearchLateBenGroup(ChatSessionSearchVO vo, SearchLateBean.SearchType type) {
        SearchLateBean bean = new SearchLateBean();
        bean.setSearchId(type.ordinal() + "_" + vo.typeID);
        bean.setName(vo.typeName);
        // This overload takes the session type straight from the search result instead of deriving
        // it from type.
        bean.sessionType(vo.sessionType);
        bean.setType(type);
        bean.setUpdateTime(System.currentTimeMillis());
        saveSearchLateBean(bean);
        return bean;
    }

    public static List<SearchLateBean> getSearchLateBeanList() {
        List<SearchLateBean> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Only rows of the current user are read, newest first.
        String sql = "select * from " + USER_SEARCH + " where pid=? order by update_time desc";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(UserManager.getInstance().getCurrUserID())});
        while (cursor.moveToNext()) {
            SearchLateBean bean = new SearchLateBean();
            // Columns are read by position, so this relies on the table order search_id, name,
            // update_time, type, sessionType at indexes 1 to 5.
            bean.setSearchId(cursor.getString(1));
            bean.setName(cursor.getString(2));
            bean.setUpdateTime(cursor.getLong(3));
            bean.setType(SearchLateBean.SearchType.values()[cursor.getInt(4)]);
            bean.sessionType(EMessageSessionType.values()[cursor.getInt(5)]);
            list.add(bean);
            // The check runs after the add, so up to 31 entries are returned. The loop stops when
            // the 31st item makes the size exceed 30.
            if (list.size() > 30) {
                break;
            }
        }
        cursor.close();
        return list;
    }

    public static void saveSearchLateBean(SearchLateBean bean) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // The existence check matches search_id alone, so an existing row is updated and its pid
        // is rewritten to the current user.
        Cursor cursor = db.rawQuery("select 1 from " + USER_SEARCH + " where search_id = ?", new String[]{bean.getSearchId()});
        String sql ;
        if (cursor.moveToFirst()) {
            sql = "update " + USER_SEARCH + " set pid =?, name=?,update_time=?,type=?,sessionType=? where search_id=?";
        } else {
            sql = "insert into " + USER_SEARCH + "(pid,name,update_time,type,sessionType,search_id) values(?,?,?,?,?,?)";
        }
        Log.e("ADC", "searchLateBean.sessionType:" + bean.sessionType);
        Log.e("ADC", "searchLateBean.sessionType ordinal:" + bean.sessionType.ordinal());
        // The argument order fits both statements, since each lists pid, name, update_time, type,
        // sessionType, search_id in that order.
        db.execSQL(sql, new Object[]{UserManager.getInstance().getCurrUserID(), bean.getName(), bean.getUpdateTime(), bean.getType().ordinal(), bean.sessionType.ordinal(), bean.getSearchId()});
        cursor.close();
    }

    public static void updateSearchLateBeane(String searchId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues values =new ContentValues();
        long time =System.currentTimeMillis();
        values.put("update_time",time);
        // Only the timestamp changes, which moves the entry to the top of the list. An unknown id
        // updates no row.
        db.update(USER_SEARCH,values,"search_id = ?", new String[]{searchId});
    }
}
