/*
 * Builds the reject request to nim/reject2.ajax with the room id, acting user and device type. The
 * reply is parsed as RejectAliCallRsp, which reads nothing.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 拒绝阿里呼叫
 */
public class RejectAliCallReq extends Req {

    public RejectAliCallReq(){
        url = "nim/reject2.ajax";
        rspClass = RejectAliCallRsp.class;
    }

    //会议房间ID
    public void setRoomId(int roomId){
        setParam("roomId", roomId);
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
