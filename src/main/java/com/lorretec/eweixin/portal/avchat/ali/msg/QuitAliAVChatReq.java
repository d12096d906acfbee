/*
 * Builds the leave request to nim/quit2.ajax with the room id, acting user and device type; unlike
 * the join request, no device id is sent. The reply is parsed as QuitAliAVChatRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 离开阿里视频聊天
 */
public class QuitAliAVChatReq extends Req {
    public QuitAliAVChatReq(){
        url = "nim/quit2.ajax";
        rspClass = QuitAliAVChatRsp.class;
    }

    //频道ID
    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }

    //操作者Id
    public void setActionUserID(int userId){
        setParam("actionUserId",userId);
    }

    //加入者所在的设备类型【1:web端  2：pc端 3：android端 4:IOS端】
    public void setActionDeviceType(int deviceType){
        setParam("actionDeviceType",deviceType);
    }
}
