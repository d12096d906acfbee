/*
 * Request to /meeting/getMembers that sends a meetingId; the reply is parsed into a
 * GetMeetingMembersRsp member list.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetMeetingMembersReq extends Req {
	public GetMeetingMembersReq() {
		super();
		this.url = "/meeting/getMembers";
		this.rspClass= GetMeetingMembersRsp.class;
	}
	
	public void setArgs(int meetingId){
		setParam("meetingId", meetingId);
	}
}
