/*
 * Turns the create reply into a MeetingInfo. parseData reads meetingId once and builds a
 * MeetingMember for each entry of members, stamping each with that id. It then fills the url,
 * UUID, code, type and member list. The data must be a Map whose members value is an Object[] of
 * maps; any other shape throws ClassCastException.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateMeetingRsp extends Rsp {

	/**
	 * Null until parseData runs; each call replaces it with a new object.
	 */
	public MeetingInfo meetingInfo;
	
	@Override
	public void parseData(Object data) {
		//fill member list
		Map<String,Object> dataMap = (Map<String, Object>) data;
		// Unboxing means a missing meetingId throws NullPointerException instead of defaulting to
		// 0; a missing members array fails in the loop below.
		int meetingId = (Integer) dataMap.get("meetingId");
		Object[] memberObjs = (Object[]) dataMap.get("members");
		
		List<MeetingMember> members = new ArrayList<MeetingMember>();
		for(Object mObj : memberObjs){
			MeetingMember meetingMember = new MeetingMember();
			Map<String,Object> member = (Map<String, Object>) mObj;
			
			int userId = (Integer) member.get("userId");
			String userName = (String) member.get("userName");
			
			meetingMember.setMeetingId(meetingId);
			meetingMember.setUserId(userId);
			meetingMember.setUserName(userName);
			
			members.add(meetingMember);
		}
		
		//fill meeting info
		meetingInfo = new MeetingInfo();
		meetingInfo.setMeetingId(meetingId);
		meetingInfo.setMeetingUrl((String) dataMap.get("meetingUrl"));
		meetingInfo.setMeetingUUID((String) dataMap.get("meetingUUID"));
		meetingInfo.setMeetingCode((String) dataMap.get("meetingCode"));
		meetingInfo.setMeetingType((Integer)dataMap.get("meetingType"));
		meetingInfo.setMeetingMembers(members);
		
	}
}
