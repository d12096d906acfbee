/*
 * Collects the alert-setting reply into a list of raw row maps.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetMsgHintRsp extends Rsp {
    public List<Map<String,Object>> hintSettingList;

    @Override
    public void parseData(Object _data) {
        // The data must be an Object array of maps; null data throws NullPointerException. The
        // list is rebuilt on every parse, keeping reply order.
        Object[] dataList = (Object[]) _data;

        hintSettingList = new ArrayList<Map<String, Object>>();
        for (Object o : dataList){
            Map<String,Object> row = (Map<String, Object>) o;
            hintSettingList.add(row);
        }
    }
}
