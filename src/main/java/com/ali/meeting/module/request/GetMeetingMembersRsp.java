/*
 * Builds the member list from the getMembers reply. Each map entry becomes a MeetingMember
 * carrying id, name, role, join state and the invited value, and role decides where it is
 * inserted.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class GetMeetingMembersRsp extends Rsp {
	public ArrayList<MeetingMember> meetingMembers;
	
	/**
	 * Created up front, so a reply without members leaves an empty list rather than null.
	 */
	public GetMeetingMembersRsp() {
		meetingMembers = new ArrayList<MeetingMember>();
	}
	
	@Override
	public void parseData(Object data) {
		Map<String, Object> arrayData = (Map<String, Object>) data;
		Object[] membersData = (Object[])arrayData.get("members");
		
		if(null == membersData || membersData == JSONObject.NULL){
			return;
		}
		
		// The list is never cleared, so calling parseData twice appends to the earlier results.
		for(Object singleData : membersData){
			MeetingMember meetingMember = new MeetingMember();
			Map<String,Object> singleMember = (Map<String, Object>) singleData;
			
			int userId = (Integer) singleMember.get("userId");
			String userName = (String) singleMember.get("userName");
			
			meetingMember.setUserId(userId);
			meetingMember.setUserName(userName);
			meetingMember.setRole((Integer) singleMember.get("role"));
			meetingMember.setJoinState((Integer) singleMember.get("joinState"));
			meetingMember.setInvited((Integer) singleMember.get("invited"));
			
			// role 2 is placed at the head of the list
			if(meetingMember.getRole() == 2){
				this.meetingMembers.add(0, meetingMember);
			}else{
				this.meetingMembers.add(meetingMember);
			}
		}
	}
}
