package com.lorretec.easymi.portal.todo;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ToDoListRsp extends Rsp {

    final static String TODO_TAG = "todoMoudle";

    public ArrayList<ToDoListInfo> list;

    @Override
    public void parse(String content) throws Exception {
        // 记录返回的原始json串
        ToDoModule.getInstance().setTypeContent(content);
        Map<String, Object> map = JSONParser.parse(content);
        this.errorCode = (Integer) map.get("retCode");
        this.errMsg = (String) map.get("error");
        if (this.errorCode == 0) {
            parseData(map.get("data"));
        }
    }

    @Override
    public void parseData(Object data) {
        list = new ArrayList<ToDoListInfo>();
        // 返回的data是jsonArray
        Object[] dataArray = (Object[])data;
        for (int i = 0; i < dataArray.length; i++) {
            ToDoListInfo tmp = new ToDoListInfo();
            Map map  = (Map) dataArray[i];

            // The test is by identity with JSONObject.NULL, the marker for an explicit JSON null;
            // a key that is absent yields plain null here and is assigned as null.
            if(map.get("createTime") != JSONObject.NULL) {
                tmp.createTime = (String) map.get("createTime");
            }

            if(map.get("creater") != JSONObject.NULL) {
                tmp.creater = String_i18n.newN18((String)map.get("creater"), (String)map.get("creater_en"), (String)map.get("creater_hk"));
            }

            // The localized model name is built when either the base or the English name is
            // present; the Hong Kong variant is passed as it comes.
            if(map.get("model") != JSONObject.NULL || map.get("model_en") !=JSONObject.NULL ) {
                tmp.model = tmp.model = String_i18n.newN18((String)map.get("model"),
                        (String)map.get("model_en"), (String)map.get("model_hk"));
            }

            if(map.get("isLock") != JSONObject.NULL) {
                tmp.isLock = (boolean) map.get("isLock");
            }

            if (map.get("level") != JSONObject.NULL) {
                tmp.level = (String) map.get("level");
            }
            // These four are read without the JSON-null check used above.
            tmp.id = (String) map.get("id");
            tmp.subject = (String) map.get("subject");
            tmp.url = (String) map.get("url");
            tmp.type = (String)map.get("type");
            list.add(tmp);
        }
    }

    /**
     * 获取待办列表数据
     */
    public ArrayList<ToDoListInfo> getToDoListData() {
        return list;
    }
}
