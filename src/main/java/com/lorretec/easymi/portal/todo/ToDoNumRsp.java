package com.lorretec.easymi.portal.todo;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

import org.json.JSONObject;

public class ToDoNumRsp extends Rsp {
    final static String TODO_TAG = "todoMoudle";
    public int todo;
    public int toread;

    @Override
    public void parse(String content) throws Exception {
        Log.error(TODO_TAG, "角标返回的json串 = " + content);
        Map map = JSONParser.parse(content);
        this.errorCode = (Integer) map.get("retCode");
        this.errMsg = (String) map.get("error");
        if (this.errorCode == 0) {
            this.todo = (Integer)map.get("todo");
            // toread may be absent or JSON null, in which case it stays 0.
            if(map.get("toread") == JSONObject.NULL||map.get("toread")==null){

            }else{
            this.toread = (Integer)map.get("toread");}
        }

    }

    @Override
    public void parseData(Object data) {

    }
}
