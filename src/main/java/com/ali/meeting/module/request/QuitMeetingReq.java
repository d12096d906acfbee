/*
 * Request to /meeting/quit with only a meetingId; replies become a QuitMeetingRsp.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class QuitMeetingReq extends Req {
	public QuitMeetingReq() {
		super();
		this.url = "/meeting/quit";
		this.rspClass = QuitMeetingRsp.class;
	}
	
	public void setMeetingId(int meetingId){
		setParam("meetingId", meetingId);
	}

}
