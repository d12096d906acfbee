/*
 * Builds the create-room request for nim/createRoom.ajax; each setter stores one parameter, and
 * the list form of setMembers joins the accounts into one comma-separated string before storing
 * it.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

import java.util.List;

public class CreateNimRoomReq extends Req {

    int relativeSessionId;

    int roomType;
    int mediaType;
    String roomName;
    int creater;
    /**
     * Assigned only by setMembers(List), which puts the same joined string here that it sends as a
     * parameter; the String overload leaves this field untouched.
     */
    public String members;

    public CreateNimRoomReq() {
        url = "nim/createRoom.ajax";
        rspClass = CreateNimRoomRsp.class;

    }

    // 房间类型
    public void setRoomType(int roomType) {
        setParam("roomType", roomType);
    }

    // 通话类型
    public void setMediaType(int mediaType){
        setParam("mediaType", mediaType);
    }


    public void setRoomName(String roomName) {
        setParam("roomName", roomName);
    }

    public void setCreater(int creater) {
        setParam("creater", creater);
    }

    public void setCreaterNimAccount(String createrNimAccount) {
        setParam("createrNimAccount", createrNimAccount);
    }

    // 多个以逗号隔开
    public void setMembers(String members) {
        setParam("members", members);
    }

    // 关联的sessionId
    public void setRelativeSessionId(int relativeSessionId){
        setParam("relativeSessionId", relativeSessionId);
    }

    // 多个以逗号隔开
    public void setMembers(List<String> members) {
        // Each account is followed by a comma, so [a, b] gives "a,b,", and the last character is
        // then cut off to give "a,b".
        StringBuilder sb = new StringBuilder();
        for (String account : members){
            sb.append(account);
            sb.append(",");
        }
        String temp = sb.toString();
        // An empty list leaves temp empty, so substring(0, -1) throws
        // StringIndexOutOfBoundsException; callers must pass at least one account.
        String newAccounts = temp.substring(0, temp.length()-1);   //去掉多余的逗号

        setMembers(newAccounts);
        this.members = newAccounts;
    }

}
