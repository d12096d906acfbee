/*
 * Request that invites members into a conference through conference/invite under app code
 * KK-MEETING, parsed by BizConfJoinRsq. Callers set the conference number with setConfId and the
 * invitees with setParticipantsParams.
 */
package com.lorretec.eweixin.portal.mettingBizConf;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.messageStack.Req;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 调用加入组件功能的请求
 */

public class BizConfJoinReq extends Req {

    private static final String APP_CODE="KK-MEETING";
    private static final String JOIN_URL="conference/invite";

    public BizConfJoinReq(){
        this.appCode = APP_CODE;
        this.url = JOIN_URL;

        this.rspClass = BizConfJoinRsq.class;
    }

    public void setConfId(String confId) {
        setParam("confId", confId);      //会议号
    }

    //List<ChatGroupMember>  转放到 Req中的map
    public void setParticipantsParams(List<ChatGroupMember> list) {

        // Each member becomes a map of userId (from memberID) and userName (from name) at the same
        // index, so two members give a two-element array and an empty list gives an empty array.
        Object[] contentObjects = new Object[list.size()];
        for (int j = 0; j < list.size(); j++) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", list.get(j).memberID);
            map.put("userName", list.get(j).name);
            contentObjects[j] = map;
        }
        android.util.Log.e("ADC", "contentObjects: " + JSONParser.toJSONString(contentObjects));
        setParam("participants", contentObjects);      //joinlist数组
    }
}
