/*
 * Fills the /meeting/modify request from a MeetingInfo and an optional members array; the reply is
 * a ModifyMeetingRsp.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.messageStack.Req;

public class ModifyMeetingReq extends Req {
	public ModifyMeetingReq() {
		super();
		this.url = "/meeting/modify";
		this.rspClass = ModifyMeetingRsp.class;
	}
	
	public void setMeetingInfo(MeetingInfo meetingInfo){
		// only meetings of type 2 send their details
		if(meetingInfo.getMeetingType() == 2){
			setParam("meetingId", meetingInfo.getMeetingId());
			setParam("meetingName", meetingInfo.getMeetingName());
			setParam("meetingInfo", meetingInfo.getMeetingInfo());
			setParam("scheduleStartTime", meetingInfo.getScheduleStartTime());
			setParam("scheduleEndTime", meetingInfo.getScheduleEndTime());
			setParam("sCameraIsOn", meetingInfo.getCameraFlag());
			setParam("sMicroPhoneIsOn", meetingInfo.getMicFlag());
		}
	}
	
	public void setMembers(MeetingMember[] members){
		// A null array sets nothing. Each element must be non-null for parser().
		if(members != null){
			Object[] parseMembers = new Object[members.length];
			for(int i = 0;i<members.length;i++){
				parseMembers[i] = members[i].parser();
			}
			setParam("members", parseMembers);
		}
	}

}
