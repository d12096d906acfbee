/*
 * Tells the server through nim/notifyMeetFinished.ajax that the meeting in the given room has
 * ended; the reply is parsed as NotifyMeetFinishedRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 通知会议结束
 */
public class NotifyMeetFinishedReq extends Req {

    public NotifyMeetFinishedReq(){
        url = "nim/notifyMeetFinished.ajax";
        rspClass = NotifyMeetFinishedRsp.class;
    }

    //会议房间ID
    public void setRoomId(int roomId){
        setParam("roomId", roomId);
    }
}
