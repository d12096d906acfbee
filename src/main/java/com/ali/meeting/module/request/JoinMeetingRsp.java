/*
 * Parses the /meeting/enter reply: parseData casts the data to a map and stores what the static
 * parseMeetingData builds. That helper reads meetingId and meetingType and turns each members map
 * into a MeetingMember stamped with the meeting id. It then copies url, UUID, code, domain, token,
 * clientAppId and meetingMemberID into a new MeetingInfo.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JoinMeetingRsp extends Rsp {
	@Override
	public void parseData(Object data) {
		Map<String ,Object> rspData = (Map<String, Object>) data;
		
		meetingInfo = parseMeetingData(rspData);
		
	}
	public MeetingInfo meetingInfo;
	
	/**
	 * Public and static, so it can build a MeetingInfo from any map with these keys without a
	 * response object.
	 */
	public static MeetingInfo parseMeetingData(Map<String ,Object> data){
		//parse member
		int meetingId = (Integer) data.get("meetingId");
		int meetingType = (Integer) data.get("meetingType");
		Object[] memberObjs = (Object[]) data.get("members");
		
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
		
		//parse meeting
		MeetingInfo meetingInfo = new MeetingInfo();
		meetingInfo.setMeetingId(meetingId);
		meetingInfo.setMeetingUrl((String) data.get("meetingUrl"));
		meetingInfo.setMeetingType(meetingType);
		meetingInfo.setMeetingUUID((String) data.get("meetingUUID"));
		meetingInfo.setMeetingCode((String) data.get("meetingCode"));
		meetingInfo.setMeetingDomain((String) data.get("meetingDomain"));
		meetingInfo.setMeetingToken((String) data.get("meetingToken"));
		meetingInfo.setClientAppId((String) data.get("clientAppId"));
		meetingInfo.setMeetingMemberID((String) data.get("meetingMemberID"));
		meetingInfo.setMeetingMembers(members);
		return meetingInfo;
	}
}
