/*
 * Contract for reading and writing per-user boolean meeting settings, keyed by the camera and mic
 * constants or by any other string.
 */
package com.ali.meeting.module.dao;

public interface IMeetingDao {

    /**
     * 配置信息 - 关闭/打开摄像头
     */
    public String MEETING_CONFIG_KEY_CAMERA = "meeting.config.camera";
    
    /**
     * 视频会议中的配置信息 - 关闭/打开麦克风
     */
    public String MEETING_CONFIG_KEY_MIC = "meeting.config.mic";
    
    void initUserMeetingConfig();
    
    void releaseUserMeetingConfig();
    
    void setMeetingConfig(String key, boolean value);
    
    boolean getMeetingConfig(String key);
}
