/*
 * Request to /meeting/enter that identifies the meeting by meetingId, meetingCode or both.
 */
package com.ali.meeting.module.request;

import android.text.TextUtils;

import com.lorretec.eweixin.portal.messageStack.Req;

public class JoinMeetingReq extends Req {
	public JoinMeetingReq() {
		super();
		this.url = "/meeting/enter";
		this.rspClass = JoinMeetingRsp.class;
	}
	
	public void setMeetingId(int meetingId){
		// A 0 id and a null or empty code never reach setParam, so callers may set either
		// identifier alone.
		if(meetingId == 0){
			return;
		}
		setParam("meetingId", meetingId);
	}
	
	public void setMeetingCode(String meetingCode){
		if(TextUtils.isEmpty(meetingCode)){
			return ;
		}
		setParam("meetingCode", meetingCode);
	}
	
}
