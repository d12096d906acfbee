/*
 * Requests one meeting from /meeting/get; setArgs is the only public way to set its keys.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetMeetingInfoReq extends Req {
	public GetMeetingInfoReq() {
		super();
		this.url = "/meeting/get";
		this.rspClass = GetMeetingInfoRsp.class;
	}
	
	/**
	 * use meetingId or meetingCode to query meeting info
	 */
	public void setArgs(int meetingId,String code){
		// Both keys are always sent, even a 0 id or a null code, unlike JoinMeetingReq, which
		// skips those values.
		setMeetingId(meetingId); 
		setMeetingCode(code);
	}
	
	private void setMeetingId(int meetingId){
		setParam("meetingId", meetingId);
	}
	
	private void setMeetingCode(String meetingCode){
		setParam("meetingCode", meetingCode);
	}
}
