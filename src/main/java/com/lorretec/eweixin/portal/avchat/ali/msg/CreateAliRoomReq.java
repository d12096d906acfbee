/*
 * Builds the request that creates a call room on nim/createRoom2.ajax. Each setter stores one
 * named parameter, and the reply is parsed into CreateAliRoomRsp, which yields the new room id and
 * members.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class CreateAliRoomReq extends Req {
    public CreateAliRoomReq(){
        url = "nim/createRoom2.ajax";
        rspClass = CreateAliRoomRsp.class;
    }

    //房间类型 1.一对一 2.群聊 3.直播
    public void setRoomType(int roomType){
        setParam("roomType",roomType);
    }
    //媒体类型 1.音频 2.视频
    public void setMediaType(int mediaType){
        setParam("mediaType",mediaType);
    }
    //设置频道名称
    public void setRoomName(String roomName){
        setParam("roomName",roomName);
    }
    //设置创建者用户id
    public void setCreater(int createrUserId){
        setParam("creater",createrUserId);
    }
    //创建者的账号
    public void setCreaterAliAccount(String paasuAccount){
        // The value goes out under the key createrNimAccount, not a name matching this method.
        setParam("createrNimAccount",paasuAccount);
    }
    //其他成员用户id(多个id之间用","分割)
    public void setMembers(String memberID){
        // Takes one string, so the caller must join several user ids with commas before passing
        // them.
        setParam("members",memberID);
    }
    //创建频道前端聊天室Id
    public void setRelativeSessionId(int relativeSessionId){
        setParam("relativeSessionId",relativeSessionId);
    }
    //创建呼叫频道的终端类型   1表示 web  3 表示 Android 4 表示IOS
    public void setCreaterDeviceType(int createrDeviceType){
        setParam("createrDeviceType",createrDeviceType);
    }
}
