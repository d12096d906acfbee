/*
 * Turns the server's collection array into CollectionMsg objects and exposes them as
 * mCollectionMsgList.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 收藏列表的返回Rsp：data 为收藏数组
 *
 */
public class GetCollectionRsp extends Rsp {

    public List<CollectionMsg> mCollectionMsgList = new ArrayList<CollectionMsg>();

    @Override
    public void parseData(Object data) {
        // Items are collected in a new list that is assigned only at the end. A malformed item
        // that throws therefore leaves the previous list untouched, and data that is not an array
        // yields an empty list.
        List<CollectionMsg> newList = new ArrayList<CollectionMsg>();
        if (data instanceof Object[]) {
            Object[] arr = (Object[]) data;
            for (Object item : arr) {
                // Each item must be a map. id, sender and contentType must be present as integers
                // because they are unboxed, while the string fields may be missing and then stay
                // null.
                Map tempMap = (Map) item;
                CollectionMsg cm = new CollectionMsg();
                cm.setId((Integer) tempMap.get("id"));
                cm.setMsgId((String) tempMap.get("msgId"));
                cm.setContent((String) tempMap.get("content"));
                cm.setSender((Integer) tempMap.get("sender"));
                cm.setSenderName((String) tempMap.get("senderName"));
                cm.setSource((String) tempMap.get("source"));
                cm.setContentType(EContentType.valueOf((Integer) tempMap.get("contentType")));
                Object lastUpdate = tempMap.get("lastUpdate");
                // Any Number is accepted, so both an integer and a long from the parser work; when
                // the value is missing, lastUpdate stays 0.
                if (lastUpdate instanceof Number) {
                    cm.setLastUpdate(((Number) lastUpdate).longValue());
                }
                Object resources = tempMap.get("resources");
                if (resources instanceof Object[]) {
                    cm.setResources((Object[]) resources);
                }
                newList.add(cm);
            }
        }
        mCollectionMsgList = newList;
    }
}
