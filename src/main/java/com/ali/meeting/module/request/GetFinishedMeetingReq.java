/*
 * Asks /meeting/getMyFinished for finished meetings, answered by GetFinishedMeetingRsp.
 */
package com.ali.meeting.module.request;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetFinishedMeetingReq extends Req {
	public GetFinishedMeetingReq() {
		super();
		this.url = "/meeting/getMyFinished";
		this.rspClass = GetFinishedMeetingRsp.class;
	}
	
	/**
	 * Both values are sent unchanged; no range check is done here.
	 */
	public void setArgs(int startNo,int count){
		setParam("startNo", startNo);
		setParam("count", count);
	}

}
