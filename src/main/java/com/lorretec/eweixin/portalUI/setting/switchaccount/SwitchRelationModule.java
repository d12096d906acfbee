/*
 * Keeps a table named "relation" in the "portalcommon" database that links user IDs into small
 * groups of switchable accounts, storing every link in both directions. appendRelation first asks
 * canAddRelation whether the two accounts' existing links stay under the threshold, inserts the
 * new link, then calls makePair on both ends so that every member of the group links to every
 * other member. removeRelation detaches one account from its group or drops it entirely, and
 * queryAll lists every linked account with the current one first. initSwitchRelationModule must
 * run before any other method, because it sets the database handle and the current user ID they
 * rely on.
 */
package com.lorretec.eweixin.portalUI.setting.switchaccount;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 关系处理类
 * 将a,b存为ab,同事将ab存为ba
 * 注意！勿将自己添加du到关联关系，否则将出现自己跟自己有关联的糟糕的情况
 */
public class SwitchRelationModule {

    /**
     * Holder for one table row; query and queryAll fill it but keep only its ID strings.
     */
    public static class Relation {
        public String userId;
        public String relationId;
    }
    String TAG = "fucker";
    private SwitchRelationModule() {

    }

    /**
     * The nested holder class is loaded on first access, so the single instance is created lazily
     * without locking.
     */
    public static SwitchRelationModule getInstance() {
        return InstanceModule.instance;
    }
    SQLiteDatabase db;
    public void initSwitchRelationModule(String userID){
        db = DBHelper.getInstance().getDB("portalcommon");
        currUserID = userID;

    }
    SwitchRelationModule selfRef;
    String currUserID;

    private static class InstanceModule {
        private static final SwitchRelationModule instance = new SwitchRelationModule();
    }

    /**
     * Upper bound on the combined link count of the two accounts. Linking two fresh accounts gives
     * 0+0 and is allowed. Adding c to a linked pair a–b gives 1+0 and is allowed. Once a, b and c
     * are linked, any add that involves one of them gives at least 2 and is refused, so a group
     * holds at most three accounts.
     */
    int threshold = 2;


    /**
     * The link is inserted one way only, and the two makePair calls then complete both directions
     * and any transitive links.
     */
    public void appendRelation(String userId, String relationToId) {
        if (!canAddRelation(userId, relationToId)) {
            return;
        }
        addRelationInternal(userId, relationToId);
        makePair(userId);
        makePair(relationToId);
    }

    /**
     * Detaches relationToId from userId's group. With group a,b,c, removeRelation(a,c) deletes c's
     * own rows, skips c in the loop, then deletes (b,c) and (a,c), leaving a and b still linked.
     */
    public void removeRelation(String userId, String relationToId) {
        List<String> list = query(userId);
        // userId is not in its own query result, so it is added here to have its link to
        // relationToId removed too.
        list.add(userId);

        deleteRelationInternal(relationToId);
        for (String relation : list) {
            if (relation.equals(relationToId)) {
                continue;
            }
            deleteRelationInternal(relation, relationToId);
        }
    }
    /**
     * Removes every row in which the ID appears on either side, taking it out of all groups.
     */
    public void removeRelation(String userId){
        deleteRelationInternal(userId);
        deleteRelationID(userId);
    }

    public boolean canAddRelation(String userId, String relationToId) {
        List<String> list1 = query(userId);
        List<String> list2 = query(relationToId);
        Log.e(TAG,"list1 账号 : " + list1.size() +" list2账号 :" +list2.size() );
        // A pair that is already linked is refused here too, since each side then contributes 1.
        if (list1.size() + list2.size() >= threshold) {
            Log.e(TAG, "操作账号"+ userId +"跟以下账号有关 ");
            for(String id: list1){
                Log.e(TAG, "id : " + id);
            }
            Log.e(TAG, "被关联的账号跟以下账号有关 ");
            for(String id: list2){
                Log.e(TAG, "id : " + id);
            }
            return false;
        }
        return true;
    }

    /**
     * 假如有abc,配对成ab,ac,ba,ca,bc,cb
     */
    private void makePair(String userId) {
        List<String> list = query(userId);
        list.add(userId);

        for (String first : list) {
            for (String second : list) {
                if (first.equals(second)) {
                    continue;
                }

                addRelationInternal(first, second);
            }
        }
    }


    public void addRelationInternal(String userId, String relationToId) {

        // Checks for the exact row first so the same ordered pair is never inserted twice.
        Cursor cursor = db.query("relation", null, "user_id=? and relation_id=?", new String[]{userId, relationToId}, null, null, null);
        boolean exist = cursor.moveToNext();
        cursor.close();

        if (!exist) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", userId);
            contentValues.put("relation_id", relationToId);
            db.insert("relation", null, contentValues);
        }
    }

    public void deleteRelationInternal(String relationToId){
        db.delete("relation", "user_id=?", new String[]{relationToId});
    }

    public void deleteRelationID(String relationId){
        db.delete("relation","relation_id=?", new String[]{relationId});
    }

    public void deleteRelationInternal(String userId, String relationToId) {
        db.delete("relation",
                "user_id=? and relation_id=? ", new String[]{userId, relationToId});
    }

    public void clear() {
        db.delete("relation", null, null);
    }

    /**
     * 查找跟Id 关联的所有相关id,输出不包含used
     */
    public List<String> query(String userId) {
        List<String> result = new ArrayList();

        // Columns are read by position, so index 1 is taken as the relation ID; this depends on
        // the table's column order. An ID with no rows returns an empty list.
        Cursor cursor = db.query("relation", null, "user_id=?", new String[]{userId}, null, null, null);

        while (cursor.moveToNext()) {
            Relation relation = new Relation();
            relation.userId = cursor.getString(0);
            relation.relationId = cursor.getString(1);
            result.add(relation.relationId);
        }
        cursor.close();

        for (String re : result) {
        }

        return result;
    }

    /**
     * 返回所有关联的帐号，去重后当前帐号排在首位
     */
    public List<String> queryAll(){
        List<String> result = new ArrayList();
        // Reads both sides of every row, so each account in any group is collected, at least twice
        // because links are stored in both directions.
        Cursor cursor = db.query("relation", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Relation relation = new Relation();
            relation.userId = cursor.getString(0);
            relation.relationId = cursor.getString(1);
            result.add(relation.relationId);
            result.add(relation.userId);
        }
        cursor.close();
        // Passing through a HashSet removes duplicates but loses the order, which is why the
        // current account is moved to the front afterwards.
        List<String> uniqueResult = new ArrayList<>(new HashSet<String>(result));
        for(int i = 0 ; i < uniqueResult.size();i++){
            // currUserID comes from initSwitchRelationModule; if it is absent from the table, the
            // list is returned in set order with nothing moved.
            if(currUserID.equals(uniqueResult.get(i))){
                uniqueResult.remove(i);
                uniqueResult.add(0,currUserID);
            }
        }
        Log.e("ADC","switchList queryAll -----:"+result);
        return uniqueResult;
    }
}
