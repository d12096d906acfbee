/*
 * Request to /meeting/notifyFinished with just the meetingId, answered by a FinishMeetingRsp that
 * reads no data.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class FinishMeetingReq extends Req {
	public FinishMeetingReq() {
		super();
		this.url = "/meeting/notifyFinished";
		this.rspClass = FinishMeetingRsp.class;
	}

	public void setMeetingId(int meetingId){
		setParam("meetingId", meetingId);
	}
}
