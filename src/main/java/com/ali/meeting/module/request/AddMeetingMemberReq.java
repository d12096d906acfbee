/*
 * Sends a meeting id and a members array to /meeting/addMembers, converting each MeetingMember
 * with parser() before setParam; replies become AddMeetingMemberRsp.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.messageStack.Req;

public class AddMeetingMemberReq extends Req {
	public AddMeetingMemberReq() {
		super();
		this.url = "/meeting/addMembers";
		this.rspClass = AddMeetingMemberRsp.class;
	}

	public void setArgs(int meetingId,MeetingMember[] newMeetingMembers){
		setParam("meetingId", meetingId);
		
		// The array and every element must be non-null, or length or parser() throws
		// NullPointerException.
		Object[] parseMembers = new Object[newMeetingMembers.length];
		for(int i = 0;i<newMeetingMembers.length;i++){
			parseMembers[i] = newMeetingMembers[i].parser();
		}
		
		setParam("members", parseMembers);
	}
}
