/*
 * Reads the /meeting/get reply by passing the whole data map to MeetingInfo.parseMeetingData and
 * storing the result in meetingInfo.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingInfo;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetMeetingInfoRsp extends Rsp {
	public MeetingInfo meetingInfo;
	
	@Override
	public void parseData(Object data) {
		Map<String , Object> rspData = (Map<String, Object>) data;
		
		meetingInfo = MeetingInfo.parseMeetingData(rspData);
	}
}
