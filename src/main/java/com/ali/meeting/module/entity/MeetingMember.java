package com.ali.meeting.module.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 会议成员
 */
public class MeetingMember implements Serializable {
    // 会议 Id
    private int meetingId;
    // 成员 ID
    private int userId;
    // 成员名字
    private String userName;
    // 角色（2 为主持人）
    private int role;
    // 参会状态
    private int joinState;
    // 是否被邀请（1 为被邀请）
    private int invited;

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public int getInvited() {
        return invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }

    /**
     * 转换为请求参数（HashMap，键与服务端成员字段同名）
     */
    public HashMap<String, Object> parser() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("meetingId", meetingId);
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("role", role);
        map.put("joinState", joinState);
        map.put("invited", invited);
        return map;
    }

    @Override
    public String toString() {
        return "MeetingMember{" +
                "meetingId=" + meetingId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", role=" + role +
                ", joinState=" + joinState +
                ", invited=" + invited +
                '}';
    }
}
