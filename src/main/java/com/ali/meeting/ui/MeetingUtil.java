/*
 * Turns meeting error codes into user-facing text shown as a toast, and converts member lists in
 * both directions between meeting member records and the contact picker's member records. Member
 * ids and names carry over between the two forms. Records going to the meeting side are also
 * tagged with the meeting id and an invited flag.
 */
package com.ali.meeting.ui;

import android.content.Context;

import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.ui.widget.CustomToast;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

import java.util.ArrayList;
import java.util.List;

public class MeetingUtil {    
    /**
     * Server error codes that have fixed Chinese messages in getErrorMessage; any other non-zero
     * code falls through to a generic text.
     */
    private final static int MEETING_ERROR_USER_NOT_EXIST=301;
    private final static int MEETING_ERROR_MEETING_NOT_EXIST=501;
    private final static int MEETING_ERROR_MEETING_FINISHED=502;
    
    /**
     * Always dismisses the waiting dialog first, even for code 0, which returns an empty string
     * with no toast. Other codes are both toasted and returned, e.g. 501 gives the
     * meeting-not-found text, while 404 gives "errorCode : 404".
     */
    public static String getErrorMessage(Context context,int errorCode) {
        WaittingDialog.endWaittingDialog();
        String msg = "";
        if (errorCode == 0) {
            return msg;
        }else if (errorCode==MEETING_ERROR_USER_NOT_EXIST){
            msg="用户不存在";
        }else if (errorCode==MEETING_ERROR_MEETING_NOT_EXIST){
            msg="会议不存在";
        }else if (errorCode==MEETING_ERROR_MEETING_FINISHED){
            msg="会议已经结束";
        }else {
            msg = "errorCode : " + errorCode;
        }
        
        CustomToast.showToast(context, msg); 
        return msg;
    }
    
    /**
     * 会议成员对象转联系人选人对象集合
     * @param meetingMemberList 要转变的列表对象
     * @return 联系人选人对象
     */
    public static List<ChatGroupMember> meetingMemberToSelectList(List<MeetingMember> meetingMemberList){
        List<ChatGroupMember> selectList=new ArrayList<ChatGroupMember>();
        for(MeetingMember meetingMember : meetingMemberList){
            ChatGroupMember chatGroupMember=new ChatGroupMember();
            // Every converted entry is typed as a person, whatever the meeting member was.
            chatGroupMember.type=ChatGroupMember.ChatGroupMemberType.PERSON;
            chatGroupMember.memberID=meetingMember.getUserId();
            chatGroupMember.name=meetingMember.getUserName();
            selectList.add(chatGroupMember);
        }
        return selectList;
    }
    
    /**
     * 选人对象集合转会议成员对象集合
     * @param chatGroupMemberList 要转变的联系人选择对象集合
     * @param meetingId 会议ID
     * @return 会议成员对象
     */
    public static MeetingMember[] selectToMeetingMember(int meetingId,List<ChatGroupMember> chatGroupMemberList) {
        // The array is index-aligned with the input list, so an empty list yields an empty array.
        MeetingMember[] meetingMembers = new MeetingMember[chatGroupMemberList.size()];
        for (int i = 0; i < chatGroupMemberList.size(); i++) {
            ChatGroupMember chatGroupMember = chatGroupMemberList.get(i);
            MeetingMember meetingMember = new MeetingMember();
            meetingMember.setMeetingId(meetingId);
            meetingMember.setUserId(chatGroupMember.memberID);
            meetingMember.setUserName(chatGroupMember.getNameN18i());
            // Invited is set to 1, the value that FinishedMeetingDetail.dealMembers treats as an
            // invited member rather than an anonymous one.
            meetingMember.setInvited(1);
            meetingMembers[i] = meetingMember;
        }
        return meetingMembers;
    }
    
}
