/*
 * Stores and reads the user's favourited chat messages in two SQLite tables of the "portaluser"
 * database. Each favourited message is one row in collection_msg, and its attached media are rows
 * in collection_res, linked by msg_id. Writers turn a CollectionMsg or MessageRes into
 * ContentValues and save it with replace, so saving the same key again overwrites the row. Every
 * read of a message row goes through buildCollectionMsgCV, which also queries collection_res for
 * that msg_id and builds the message's content object, so each loaded message costs one extra
 * query. Message rows and resource rows are deleted by separate calls.
 */
package com.lorretec.eweixin.portal.collect;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收藏消息对应数据访问层
 *
 */
public class CollectDAO {
    public static final String TAG = "CollectDAO";
    /**
     * Table names are concatenated into the SQL strings below, while row values are bound as
     * arguments where a "?" is used.
     */
    public static final String TABLE_COLLECTION_MSG = "collection_msg";
    public static final String TABLE_COLLECTION_RES = "collection_res";

    /*******************************对应表为collection_msg************************************************/
    /** 更新收藏消息 */
    public static void updateCollectionMsg(CollectionMsg cMsg){
        // SQLiteDatabase.replace deletes any row that conflicts on a unique key and then inserts
        // the new one, so this single call serves both insert and update.
        DBHelper.getInstance().getDB("portaluser").replace(TABLE_COLLECTION_MSG, null, getCollectionCV(cMsg));
    }

    // 删除单条收藏消息
    public static void deleteCollectionMsgByMsgId(String msgID){
        // Only the message row is removed; its media rows stay until deleteCollectionResByMsgId is
        // called with the same ID.
        DBHelper.getInstance().getDB("portaluser").delete(TABLE_COLLECTION_MSG, "msg_id=?", new String[]{msgID});
    }
    
    // 删除所有收藏消息
    public static void deleteAllCollectionMsg(){
        // Empties the whole message table but leaves collection_res untouched; call
        // deleteAllCollectionRes as well to drop the media.
        DBHelper.getInstance().getDB("portaluser").execSQL("delete from "+TABLE_COLLECTION_MSG);
    }

    // 搜索收藏
    public static List<CollectionMsg> searchMyCollectLocal(String searchString, int limit) {
        ArrayList<CollectionMsg> temp = new ArrayList<CollectionMsg>();
        // 当前只针对图文消息进行搜索
        Cursor cursor = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from "+TABLE_COLLECTION_MSG+" where content_type="+EContentType.PicText.ordinal()+" and content like ? collate nocase order by last_update_time desc limit "+ limit, new String[]{"%"+searchString+"%"});
        while(cursor.moveToNext()){
            CollectionMsg collect = buildCollectionMsgCV(cursor);
            Object contentObjList = collect.getContentObjList();
            // A null list means the JSON could not be parsed in buildCollectionMsgCV, so such rows
            // never appear in the results.
            if(contentObjList == null){
                continue;
            }
            boolean onlyText = false;
            boolean hasString = false;
            @SuppressWarnings("unchecked")
            ArrayList<MessageResPTMsg> contentList = (ArrayList<MessageResPTMsg>)contentObjList;
            if(contentList != null){
                // 图文Json内容遍历
                for (int i = 0; i < contentList.size(); i++) {
                    MessageResPTMsg msgResPTMsg = contentList.get(i);
                    // Only type-0 entries are searched. A merged entry takes the type of the last
                    // piece merged into it, so text that ends in an @ mention (type 2) is not
                    // searched here.
                    if(msgResPTMsg != null && msgResPTMsg.type == 0){
                        onlyText = true;
                        // Both sides are lower-cased to mirror the SQL's nocase comparison; for
                        // example, stored "Hello" matches the search "hELL".
                        if (msgResPTMsg.content.toLowerCase().contains(searchString.toLowerCase())){
                            hasString = true;
                        }
                    }
                }
            }else{
                onlyText = false;
                hasString = false;
            }
            // 只显示有文本类型并且包括搜索内容的收藏
            if(onlyText && hasString){
                temp.add(collect);
            }
        }
        cursor.close();
        return temp;
    }
    
    // 获取所有收藏消息列表（按最后更新时间从大到小排列）
    public static ArrayList<CollectionMsg> getCollectionMsgList() {
        ArrayList<CollectionMsg> temp = new ArrayList<CollectionMsg>();
        // Loads every row with no paging, and each row also runs the resource query in
        // buildCollectionMsgCV.
        Cursor cursor = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from " + TABLE_COLLECTION_MSG + " order by last_update_time desc", null);
        while (cursor.moveToNext()) {
            temp.add(buildCollectionMsgCV(cursor));
        }
        cursor.close();
        return temp;
    }

    // 获取消息ID对应收藏消息
    public static CollectionMsg getCollectionMsgByMsgID(String msgID) {
        ArrayList<CollectionMsg> temp = new ArrayList<CollectionMsg>();
        // When several rows share a msg_id, only the newest by last_update_time is returned; the
        // result is null when no row matches.
        Cursor cursor = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from "+ TABLE_COLLECTION_MSG +" where msg_id=? order by last_update_time desc", new String[]{msgID});
        CollectionMsg collectionMsg = null;
        if(cursor.moveToNext()){
            collectionMsg = buildCollectionMsgCV(cursor);
        }
        cursor.close();
        return collectionMsg;
    }

    // 获取收藏消息列表
    public static ArrayList<CollectionMsg> getCollectionMsgList(int offset, int limit){
        ArrayList<CollectionMsg> temp = new ArrayList<CollectionMsg>();
        // Paging example: offset 20 with limit 20 returns the 21st to 40th newest rows.
        Cursor cursor = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from "+ TABLE_COLLECTION_MSG +" order by last_update_time desc limit ? offset ?", new String[]{String.valueOf(limit), String.valueOf(offset)});
        while(cursor.moveToNext()){
            CollectionMsg msg = buildCollectionMsgCV(cursor);
            temp.add(msg);
        }
        cursor.close();
        return temp;
    }
    
    // 收藏表每行对应数据CV
    private static ContentValues getCollectionCV(CollectionMsg cMsg){
        ContentValues cValues = new ContentValues();
        cValues.put("id", cMsg.getId());
        cValues.put("msg_id", cMsg.getMsgId());
        // content_type is written through value() and read back with EContentType.valueOf(int) in
        // buildCollectionMsgCV, so those two must stay inverse to each other.
        cValues.put("content_type", cMsg.getContentType().value());
        cValues.put("content", cMsg.getContent());
        cValues.put("sender", cMsg.getSender());
        cValues.put("sender_name", cMsg.getSenderName());
        cValues.put("source", cMsg.getSource());
        cValues.put("last_update_time", cMsg.getLastUpdate());
        return cValues;
    }

    /**
     * Maps one cursor row to a CollectionMsg and then fills its content object. PicText, Picture
     * and Text get a list of MessageResPTMsg pieces built from the JSON content. Location,
     * ChatMsgCustomEmoji, File, UrlCard and Sound get their first resource row. Other types get
     * nothing. The cursor must already be positioned on a row.
     */
    @SuppressWarnings("unchecked")
    private static CollectionMsg buildCollectionMsgCV(Cursor cursor) {
        CollectionMsg cMsg = new CollectionMsg();
        cMsg.setId(cursor.getInt(cursor.getColumnIndex("id")));
        cMsg.setMsgId(cursor.getString(cursor.getColumnIndex("msg_id")));
        cMsg.setSender(cursor.getInt(cursor.getColumnIndex("sender")));
        cMsg.setSenderName(cursor.getString(cursor.getColumnIndex("sender_name")));
        cMsg.setContentType(EContentType.valueOf(cursor.getInt(cursor.getColumnIndex("content_type"))));
        cMsg.setContent(cursor.getString(cursor.getColumnIndex("content")));
        cMsg.setSource(cursor.getString(cursor.getColumnIndex("source")));
        cMsg.setLastUpdate(cursor.getLong(cursor.getColumnIndex("last_update_time")));

        // Resources come back ordered by res_id, and the n-th image entry in the JSON is paired
        // with the n-th resource by position.
        ArrayList<MessageRes> cResList = getAllCollectionResByMsgID(cMsg.getMsgId());
        if(cMsg.getContentType() == EContentType.PicText || cMsg.getContentType() == EContentType.Picture
                || cMsg.getContentType() == EContentType.Text){
            ArrayList<MessageResPTMsg> list = new ArrayList<MessageResPTMsg>();
            try{
                // The content column must be a JSON object whose "content" key is an array of maps
                // with an integer "type"; any parse or cast failure is handled by the catch below.
                Object[] contentArr = (Object[])JSONParser.parse(cMsg.getContent()).get("content");
                int resIndex = 0;
                // lastIndex always equals list.size() - 1, and -1 means the list is empty. A merge
                // removes one element and adds one, and only a non-merged add advances lastIndex.
                int lastIndex = -1;
                for (Object item : contentArr) {
                    MessageResPTMsg rpm = new MessageResPTMsg();
                    Map<String, Object> contentMap = (Map<String, Object>)item;
                    int type = (Integer)contentMap.get("type");
                    String value = (String) contentMap.get("text");
                    if (value == null) {
                        value = "";
                    }
                    rpm.type = type;
                    // Example: [text "Hi ", at Bob, image, text "ok"] becomes ["Hi @Bob", image
                    // with resource 0, "ok"]. The mention joins the text before it, images are
                    // never merged, and text after an image starts a new entry.
                    if (type == 1) { // 图片
                        if (cResList != null) {
                            try {
                                // A missing resource for this image leaves res null instead of
                                // failing the whole message.
                                rpm.res = cResList.get(resIndex);
                            } catch (Exception e) {
                                rpm.res = null;
                            }
                        }
                        // Advanced even when no resource was found, so later images keep their
                        // positional pairing.
                        resIndex++;
                    } else if (type == 2) { // at类型
                        String showCtx = (String) contentMap.get("replyMemberName");
                        // A missing replyMemberID makes this unboxing throw, which drops the whole
                        // list through the catch. When the contact is known, its current display
                        // name replaces the stored replyMemberName.
                        int replyMemberId = (Integer) contentMap.get("replyMemberID");
                        PersonInfo userInfo = ContactModule.getInstance().getPerson(replyMemberId);
                        if (userInfo != null) {
                            showCtx = userInfo.getNameN18i();
                        }
                        if (lastIndex == -1) {
                            rpm.content = "@"+showCtx;
                        } else {
                            MessageResPTMsg before = list.get(lastIndex);
                            // Adjacent non-image pieces are joined into one entry that keeps the
                            // newer piece's type. The continue skips lastIndex++ because the list
                            // size is unchanged.
                            if (before != null && before.type != 1) {
                                rpm.content = before.content + "@"+showCtx;
                                list.remove(lastIndex);
                                list.add(rpm);
                                continue;
                            } else {
                                rpm.content = "@"+showCtx;
                            }
                        }
                    } else { // 文本
                        // Each carriage return becomes a newline, so "a\r\nb" turns into "a\n\nb".
                        value = value.replaceAll("\r", "\n");
                        if (lastIndex == -1) {
                            rpm.content = value;
                        } else {
                            MessageResPTMsg before = list.get(lastIndex);
                            if (before != null && before.type != 1) {
                                rpm.content = before.content + value;
                                list.remove(lastIndex);
                                list.add(rpm);
                                continue;
                            } else {
                                rpm.content = value;
                            }
                        }
                    }
                    list.add(rpm);
                    lastIndex++;
                }
                cMsg.setContentObjList(list);
            }catch(Exception e){
                Log.error(TAG, "解释图文json出错了", e);
                cMsg.setContentObjList(null);
            }

        } else if (cMsg.getContentType() == EContentType.Location) {
            // With no resource rows the content object stays unset, and the message is still
            // returned.
            if (cResList == null || cResList.size() == 0)
                return cMsg;
            cMsg.setContentObjList(cResList.get(0));
            return cMsg;
        } else if (cMsg.getContentType() == EContentType.ChatMsgCustomEmoji) {
            if (cResList == null || cResList.size() == 0)
                return cMsg;
            cMsg.setContentObjList(cResList.get(0));
            return cMsg;
        } else if(cMsg.getContentType() == EContentType.File
                || cMsg.getContentType() == EContentType.UrlCard
                || cMsg.getContentType() == EContentType.Sound){
            if (cResList == null || cResList.size() == 0)
                return cMsg;
            cMsg.setContentObjList(cResList.get(0));
        }

        return cMsg;
    }
    
    /*******************************对应表为collection_res************************************************/

    /** 更新收藏资源 */
    public static void updateCollectionRes(MessageRes cRes){
        // Uses the same replace semantics as updateCollectionMsg; the row's msg_id is taken from
        // localSessionId.
        DBHelper.getInstance().getDB("portaluser").replace(TABLE_COLLECTION_RES, null, getCollectionResCV(cRes));
    }
    
    // 删除对应消息ID资源
    public static void deleteCollectionResByMsgId(String msgID){
        DBHelper.getInstance().getDB("portaluser").delete(TABLE_COLLECTION_RES, "msg_id=?", new String[]{msgID});
    }
    
    // 删除所有收藏资源
    public static void deleteAllCollectionRes(){
        DBHelper.getInstance().getDB("portaluser").execSQL("delete from "+TABLE_COLLECTION_RES);
    }
    
    /** 获取收藏消息对应的所有资源文件*/
    public static ArrayList<MessageRes> getAllCollectionResByMsgID(String msgID){
        ArrayList<MessageRes> temp = new ArrayList<MessageRes>();
        // Ordering by res_id fixes the positional pairing of images with resources in
        // buildCollectionMsgCV. The result is an empty list, never null, when nothing matches.
        Cursor cursor = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from "+ TABLE_COLLECTION_RES + " where msg_id=? order by res_id",new String[]{msgID});
        while(cursor.moveToNext()){
            MessageRes res = buildCollectionRes(cursor);
            temp.add(res);
        }
        cursor.close();
        return temp;
    }

    // 获取消息ID和资源ID对应的收藏资源
    public static MessageRes getCollectionResByMsgID(String msgID, int res_id) {
        // Returns null when no resource has this msg_id and res_id pair.
        Cursor cursor = DBHelper.getInstance().getDB("portaluser").rawQuery("select * from "+ TABLE_COLLECTION_RES +" where msg_id=? and res_id=? order by res_id", new String[]{msgID, String.valueOf(res_id)});
        MessageRes res = null;
        if(cursor.moveToNext()){
            res = buildCollectionRes(cursor);
        }
        cursor.close();
        return res;
    }

    // 收藏资源cValue值用于插入或更新
    private static ContentValues getCollectionResCV(MessageRes cRes){
        ContentValues cValues = new ContentValues();
        cValues.put("res_id", cRes.resId);
        cValues.put("msg_id", cRes.localSessionId);
        cValues.put("save_path", cRes.savePath);
        cValues.put("mime_type", cRes.mimeType);
        // resState is stored as its enum ordinal and read back with ResState.values()[...], so
        // reordering the ResState constants would remap rows already stored.
        cValues.put("res_state", cRes.resState.ordinal());
        cValues.put("file_size", cRes.dataSize);
        cValues.put("server_url", cRes.serverURL);
        return cValues;
    }
    
    /**
     * Inverse of getCollectionResCV: msg_id maps back into localSessionId. The cursor must already
     * be positioned on a row.
     */
    private static MessageRes buildCollectionRes(Cursor cursor){
        MessageRes res = new MessageRes();
        res.resId = cursor.getInt(cursor.getColumnIndex("res_id"));
        res.localSessionId = (String)cursor.getString(cursor.getColumnIndex("msg_id"));
        res.savePath = cursor.getString(cursor.getColumnIndex("save_path"));
        res.serverURL = cursor.getString(cursor.getColumnIndex("server_url"));
        res.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
        // A stored ordinal outside ResState's range throws ArrayIndexOutOfBoundsException here.
        res.resState =  ResState.values()[cursor.getInt(cursor.getColumnIndex("res_state"))];
        res.dataSize =  cursor.getLong(cursor.getColumnIndex("file_size"));
        return res;
    }
}
