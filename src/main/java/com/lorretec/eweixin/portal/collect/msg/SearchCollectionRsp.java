/*
 * Turns the collection search reply into CollectionMsg objects: parseData expects an array of
 * maps, copies each map's fields into a new message, and then publishes the finished list.
 */
package com.lorretec.eweixin.portal.collect.msg;

import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.messageStack.Rsp;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCollectionRsp extends Rsp {

    public List<CollectionMsg> collectionList;

    @Override
    public void parseData(Object data) {
        // Entries go into a fresh list that replaces collectionList only after the loop, so a cast
        // that fails midway throws before the field changes, and an empty array yields an empty
        // list.
        List<CollectionMsg> newList = new ArrayList<CollectionMsg>();
        Object[] arr = (Object[])data;
        Map tempMap = null;
        int size = arr.length;
        for(int i=0;i<size;i++){
            tempMap = (Map)arr[i];
            CollectionMsg cm = new CollectionMsg();
            cm.setId((Integer)tempMap.get("id"));
            cm.setMsgId((String)tempMap.get("msgId"));
            cm.setContent((String)tempMap.get("content"));
            cm.setSender((Integer)tempMap.get("sender"));
            cm.setSenderName((String) tempMap.get("senderName"));
            cm.setSource((String)tempMap.get("source"));
            cm.setContentType(EContentType.valueOf((Integer)tempMap.get("contentType")));
            cm.setLastUpdate((Integer)tempMap.get("lastUpdate"));
            newList.add(cm);
        }
        collectionList =newList;
    }


}
