/*
 * Collects the parameters for /meeting/create on the inherited Req and expects a CreateMeetingRsp
 * back. setArgs copies the creator name, creator id and type from a MeetingInfo. Only for type 2
 * it also copies the name, the meetingInfo text, both schedule times, and the camera and
 * microphone flags. setMeetingMembers adds the members array as a separate step. The single-field
 * setters write the same keys that setArgs writes.
 */
package com.ali.meeting.module.request;

import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.lorretec.eweixin.portal.messageStack.Req;

public class CreateMeetingReq extends Req {
	
	public CreateMeetingReq() {
		super();
		this.url = "/meeting/create";
		this.rspClass = CreateMeetingRsp.class;
	}
	
	public void setCreateUserId(int createUserId){
		setParam("createUserId",createUserId);
	}
	
	public void setCreateUserName(String createUserName){
		setParam("createUserName", createUserName);
	}
	
	public void setMeetingType(int meetingType){
		setParam("meetingType", meetingType);
	}
	
	public void setArgs(MeetingInfo meetingInfo){
		setParam("createUserName", meetingInfo.getCreateUserName());
		setParam("createUserId", meetingInfo.getCreateUserId());
		setParam("meetingType", meetingInfo.getMeetingType());
		// scheduled meetings carry extra details
		if(meetingInfo.getMeetingType() == 2){
			setParam("meetingName", meetingInfo.getMeetingName());
			// The description is set as typed; Req escapes it when the body is written.
			setParam("meetingInfo", meetingInfo.getMeetingInfo());
			setParam("scheduleStartTime", meetingInfo.getScheduleStartTime());
			setParam("scheduleEndTime", meetingInfo.getScheduleEndTime());
			setParam("sCameraIsOn", meetingInfo.getCameraFlag());
			setParam("sMicroPhoneIsOn", meetingInfo.getMicFlag());
		}
	}
	
	/**
	 * A null array is skipped, so no members key is set. Each element must be non-null because
	 * parser() is called on it.
	 */
	public void setMeetingMembers(MeetingMember[] meetingMembers){
		if(meetingMembers != null){
			Object[] parseMembers = new Object[meetingMembers.length];
			for(int i = 0;i<meetingMembers.length;i++){
				parseMembers[i] = meetingMembers[i].parser();
			}
			setParam("members", parseMembers);
		}
	}
}
