/*
 * Request to /meeting/revoke carrying only a meetingId; its reply is read as a CancelMeetingRsp.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class CancelMeetingReq extends Req {
	public CancelMeetingReq() {
		super();
		this.url = "/meeting/revoke";
		this.rspClass = CancelMeetingRsp.class;
	}

	public void setMeetingId(int meetingId){
		setParam("meetingId",meetingId);
	}
}
