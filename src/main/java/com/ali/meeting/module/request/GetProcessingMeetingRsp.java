/*
 * Maps each entry of meetingList through MeetingInfo.parseMeetingData into meetingInfoList,
 * keeping the server's order; this is the same parsing the finished-meeting reply uses.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingInfo;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

public class GetProcessingMeetingRsp extends Rsp {
	public ArrayList<MeetingInfo> meetingInfoList;
	
	@Override
	public void parseData(Object data) {
		Map<String ,Object> rspData = (Map<String, Object>) data;
		Object[] meetingData = (Object[])rspData.get("meetingList");
	
		// Replaced on every parse; a missing meetingList throws NullPointerException in the loop.
		meetingInfoList = new ArrayList<MeetingInfo>();
		for(Object mData : meetingData){
			MeetingInfo meetingInfo = MeetingInfo.parseMeetingData((Map<String, Object>) mData);
			meetingInfoList.add(meetingInfo);
		}
	}
}
