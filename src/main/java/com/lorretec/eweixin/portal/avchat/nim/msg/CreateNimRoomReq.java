/*
 * Request to nim/createRoom.ajax that describes a new room: its type, media type, name, creator,
 * creator account and device type, member list and related session id. Each setter writes one
 * named parameter. The package-private fields are not touched by those setters, and only the list
 * form of setMembers fills the members field.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

import java.util.List;

public class CreateNimRoomReq extends Req{
    public CreateNimRoomReq(){
        this.url = "nim/createRoom.ajax";
        this.rspClass = CreateNimRoomRsp.class;
    }
    public void setRoomType(int setRoomType){
        this.setParam("roomType",setRoomType);
    }
    public void setMediaType(int mediaType){
        this.setParam("mediaType",mediaType);
    }
    int roomType;
    public String members;
    int creater;
    String roomName;
    int mediaType;
    int relativeSessionId;
    public void setRoomName(String roomName){
        this.setParam("roomName",roomName);
    }
    public void setCreater(int creater){
        this.setParam("creater",creater);
    }
    public void setCreaterNimAccount(String  nimAccount){
        this.setParam("createrNimAccount",nimAccount);
    }
    public void setMembers(String members){
        this.setParam("members",members);
    }
    public void setRelativeSessionId(int  relativeSessionId){
        this.setParam("relativeSessionId",relativeSessionId);
    }
    public void setCreaterDeviceType(int deviceType){
        this.setParam("createrDeviceType",deviceType);
    }

    /**
     * Joins the list with commas and sends it as the members parameter, also keeping it in the
     * members field; for example, ["a","b"] builds "a,b," and is trimmed to "a,b".
     */
    public void setMembers(List<String> list){
        StringBuilder builder = new StringBuilder();
        for(String member:list){
            builder.append(member);
            builder.append(",");
        }
        String str = builder.toString();
        // Drops the trailing comma. An empty list leaves an empty string, so substring(0,-1)
        // throws StringIndexOutOfBoundsException.
        str = str.substring(0,str.length()-1);
        this.setMembers(str);
        this.members=str;

    }
}
