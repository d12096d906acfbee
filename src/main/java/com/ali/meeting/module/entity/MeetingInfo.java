/*
 * Holds one meeting's data as a serializable bean, built from a parsed response map by
 * parseMeetingData. The parser copies scalar keys into fields, then turns the members array into
 * MeetingMember objects, each tagged with this meeting's id, with creator entries moved to the
 * front. The camera and mic flags are strings: the parser copies them from sCameraIsOn and
 * sMicroPhoneIsOn, and setOpenCamera and setOpenMic rewrite them only for type 2 meetings. The
 * parser leaves domain, token, app id, member id, the joined flag and attach for callers to set.
 * attach is a plain Object, so Java serialization of an instance needs it to be null or
 * Serializable.
 */
package com.ali.meeting.module.entity;

import com.lorretec.common.json.JSONParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会议实体
 */
public class MeetingInfo implements Serializable {
    // 会议 Id
    private int meetingId;
    // 会议地址
    private String meetingUrl;
    // 会议 ID
    private String meetingUUID;
    // 会议邀请码
    private String meetingCode;
    // 会议类型
    private int meetingType;
    // 创建人 ID
    private int createUserId;
    // 创建人名字
    private String createUserName;
    // 会议状态
    private int meetingState;
    // 创建时间
    private long createTime;

    // 会议域
    private String meetingDomain;
    // 会议认证 token
    private String meetingToken;
    // appId
    private String clientAppId;
    // 当前人员在本场会议的 Id
    private String meetingMemberID;
    // 会议成员
    private List<MeetingMember> meetingMembers;

    /**
     * Meeting name, read from the meetingName key in parseMeetingData.
     */
    private String meetingName;
    // 会议详细说明
    private String meetingInfo;
    // 会议开始时间
    private long startTime;
    // 会议结束时间
    private long endTime;
    // 会议预定开始时间
    private long scheduleStartTime;
    // 会议预定结束时间
    private long scheduleEndTime;
    // 摄像头状态  （仅在视频会议情况下有效）
    private String cameraFlag = "0";
    // 麦克风状态 （仅在视频会议情况下有效）
    private String micFlag = "0";

    // 是否已经加入会议
    private boolean isJoinedMeeting = false;

    // 透传对象
    public Object attach;

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingUrl() {
        return meetingUrl;
    }

    public void setMeetingUrl(String meetingUrl) {
        this.meetingUrl = meetingUrl;
    }

    public String getMeetingUUID() {
        return meetingUUID;
    }

    public void setMeetingUUID(String meetingUUID) {
        this.meetingUUID = meetingUUID;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getMeetingState() {
        return meetingState;
    }

    public void setMeetingState(int meetingState) {
        this.meetingState = meetingState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMeetingDomain() {
        return meetingDomain;
    }

    public void setMeetingDomain(String meetingDomain) {
        this.meetingDomain = meetingDomain;
    }

    public String getMeetingToken() {
        return meetingToken;
    }

    public void setMeetingToken(String meetingToken) {
        this.meetingToken = meetingToken;
    }

    public String getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(String clientAppId) {
        this.clientAppId = clientAppId;
    }

    public String getMeetingMemberID() {
        return meetingMemberID;
    }

    public void setMeetingMemberID(String meetingMemberID) {
        this.meetingMemberID = meetingMemberID;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getMeetingInfo() {
        return meetingInfo;
    }

    public void setMeetingInfo(String meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setScheduleStartTime(long scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public long getScheduleEndTime() {
        return scheduleEndTime;
    }

    public void setScheduleEndTime(long scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    /**
     * The flag starts as "0"; setOpenCamera writes "1" or "2", and parseMeetingData stores
     * whatever string its helper returns.
     */
    public String getCameraFlag() {
        return cameraFlag;
    }

    /**
     * Stores the string unchecked and ignores the meeting type, unlike setOpenCamera.
     */
    public void setCameraFlag(String cameraFlag) {
        this.cameraFlag = cameraFlag;
    }

    /**
     * 设置摄像头状态  （仅在视频会议下有效）
     * @param open  true-打开  false-关闭
     */
    public void setOpenCamera(boolean open) {
        // Only MEETING_TYPE_RESERVE (2) meetings change the flag: open maps to "1" and closed to
        // "2". A type 1 meeting keeps whatever it held, which is "0" if nothing set it. Example:
        // type 2 with open false gives "2". meetingType is read here, so set it before calling
        // this.
        if(meetingType == MeetingInfo.MEETING_TYPE_RESERVE) {
            cameraFlag = open == true ? "1" : "2";
        }
    }

    /**
     * 设置麦克风状态   （仅在视频会议下有效）
     * @param open  true-打开  false-关闭
     */
    public void setOpenMic(boolean open) {
        // Same rule as the camera flag: type 2 only, true gives "1", false gives "2", and any
        // other type leaves micFlag untouched.
        if(meetingType == MeetingInfo.MEETING_TYPE_RESERVE) {
            micFlag = open == true ? "1" : "2";
        }
    }

    public String getMicFlag() {
        return micFlag;
    }

    public void setMicFlag(String micFlag) {
        this.micFlag = micFlag;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this instance. After
     * parseMeetingData the creator, if present, is first.
     */
    public List<MeetingMember> getMeetingMembers() {
        return meetingMembers;
    }

    public void setMeetingMembers(List<MeetingMember> meetingMembers) {
        this.meetingMembers = meetingMembers;
    }

    /**
     * False by default and never set by parseMeetingData; callers mark it.
     */
    public boolean isJoinedMeeting() {
        return isJoinedMeeting;
    }

    public void setJoinedMeeting(boolean joinedMeeting) {
        isJoinedMeeting = joinedMeeting;
    }

    // 会议类型  1-快速会议、2-视频会议
    public static final int MEETING_TYPE_QUICK = 1;
    /**
     * Only this type makes setOpenCamera and setOpenMic take effect.
     */
    public static final int MEETING_TYPE_RESERVE = 2;

    // 会议状态
    // 1-未开始、2-进行中、3-已结束、4-已取消
    public static final int MEETING_STATE_NOT_STARTED = 1;
    /**
     * parseMeetingData stores meetingState as given, without checking it against these four
     * values.
     */
    public static final int MEETING_STATE_PROCESSING = 2;
    public static final int MEETING_STATE_FINISHED = 3;
    public static final int MEETING_STATE_CANCELED = 4;


    /**
     * 根据会议中的返回数据，解析为实体
     */
    public static MeetingInfo parseMeetingData(Map<String, Object> meetingJson) {
        // Builds a fresh instance from one meeting map, which it only reads.
        MeetingInfo meetingInfo = new MeetingInfo();
        // Each (int) cast unboxes an Integer. A missing key throws NullPointerException, and a
        // value held as another number type, such as Long, throws ClassCastException. The same
        // holds for every (int) cast below, including those on each member map.
        int meetingId = (int) meetingJson.get("meetingId");
        meetingInfo.setMeetingId(meetingId);
        meetingInfo.setMeetingType((int) meetingJson.get("meetingType"));
        // The (String) casts pass null through for absent keys but throw ClassCastException for
        // values that are not strings.
        meetingInfo.setMeetingUrl((String) meetingJson.get("meetingUrl"));
        meetingInfo.setCreateUserId((int) meetingJson.get("createUserId"));
        meetingInfo.setCreateUserName((String) meetingJson.get("createUserName"));
        meetingInfo.setMeetingState((int) meetingJson.get("meetingState"));
        // Times and the meetingInfo text go through JSONParser helpers rather than direct casts.
        meetingInfo.setCreateTime(JSONParser.getComppatLong(meetingJson.get("createTime")));
        meetingInfo.setMeetingUUID((String) meetingJson.get("meetingUUID"));
        meetingInfo.setMeetingCode((String) meetingJson.get("meetingCode"));
        meetingInfo.setMeetingName((String) meetingJson.get("meetingName"));
        meetingInfo.setMeetingInfo(JSONParser.getCompatString(meetingJson.get("meetingInfo")));
        meetingInfo.setStartTime(JSONParser.getComppatLong(meetingJson.get("startTime")));
        meetingInfo.setEndTime(JSONParser.getComppatLong(meetingJson.get("endTime")));
        meetingInfo.setStartTime(JSONParser.getComppatLong(meetingJson.get("startTime")));
        meetingInfo.setScheduleStartTime(JSONParser.getComppatLong(meetingJson.get("scheduleStartTime")));
        meetingInfo.setScheduleEndTime(JSONParser.getComppatLong(meetingJson.get("scheduleEndTime")));
        // The flags use the helper overload with "0" as its second argument, the same value the
        // fields start with.
        meetingInfo.setCameraFlag(JSONParser.getCompatString(meetingJson.get("sCameraIsOn"), "0"));
        meetingInfo.setMicFlag(JSONParser.getCompatString(meetingJson.get("sMicroPhoneIsOn"), "0"));

        // 会议成员，创建人排在首位
        Object[] members = (Object[]) meetingJson.get("members");
        // Created even when members is absent, so callers get an empty list rather than null.
        List<MeetingMember> meetingMembers = new ArrayList<>();
        // A null or JSONObject.NULL members value skips the loop and leaves the list empty.
        if(members != null && members != JSONObject.NULL) {
            for (Object o : members) {
                MeetingMember member = new MeetingMember();
                // Each element must be a Map with Integer userId, role, joinState and invited
                // values and a String userName.
                Map<String, Object> memberJson = (Map<String, Object>) o;
                int userId = (int) memberJson.get("userId");
                String userName = (String) memberJson.get("userName");
                // Each member takes the meeting's id from the outer map, not from its own entry.
                member.setMeetingId(meetingId);
                member.setUserId(userId);
                member.setUserName(userName);
                member.setRole((int) memberJson.get("role"));
                member.setJoinState((int) memberJson.get("joinState"));
                member.setInvited((int) memberJson.get("invited"));

                // Creator entries are inserted at index 0 and others are appended. Example: user
                // ids 5, 7, 3 with creator 7 give the order 7, 5, 3. If the creator appears twice,
                // the later entry ends up first.
                if(member.getUserId() == meetingInfo.getCreateUserId()) {
                    meetingMembers.add(0, member);
                }
                else {
                    meetingMembers.add(member);
                }
            }
        }
        meetingInfo.setMeetingMembers(meetingMembers);
        return meetingInfo;
    }

    @Override
    public String toString() {
        // Prints the member count rather than the members, or null when no list is set, and leaves
        // out attach and isJoinedMeeting.
        return "MeetingInfo{" +
                "meetingId=" + meetingId +
                ", meetingUrl='" + meetingUrl + '\'' +
                ", meetingUUID='" + meetingUUID + '\'' +
                ", meetingCode='" + meetingCode + '\'' +
                ", meetingType=" + meetingType +
                ", createUserId=" + createUserId +
                ", createUserName='" + createUserName + '\'' +
                ", meetingState=" + meetingState +
                ", createTime=" + createTime +
                ", meetingDomain='" + meetingDomain + '\'' +
                ", meetingToken='" + meetingToken + '\'' +
                ", clientAppId='" + clientAppId + '\'' +
                ", meetingMemberID='" + meetingMemberID + '\'' +
                ", meetingMembers=" + (meetingMembers == null ? null : meetingMembers.size()) +
                ", meetingName='" + meetingName + '\'' +
                ", meetingInfo='" + meetingInfo + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", scheduleStartTime=" + scheduleStartTime +
                ", scheduleEndTime=" + scheduleEndTime +
                ", cameraFlag='" + cameraFlag + '\'' +
                ", micFlag='" + micFlag + '\'' +
                '}';
    }
}
