/*
 * Asks /meeting/getMyProcessing for processing meetings, sending startNo and count unchanged;
 * answered by GetProcessingMeetingRsp.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetProcessingMeetingReq extends Req {
	public GetProcessingMeetingReq() {
		this.url = "/meeting/getMyProcessing";
		this.rspClass = GetProcessingMeetingRsp.class;
	}
	public void setArgs(int startNo,int count){
		setParam("startNo", startNo);
		setParam("count", count);
	}

}
