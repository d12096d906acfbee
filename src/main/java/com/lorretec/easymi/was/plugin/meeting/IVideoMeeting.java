/*
 * Contract that each video-meeting provider implements for the meeting plugin. A caller sets the
 * Context, initialises the SDK and registers the callback that carries SDK codes back to the web
 * page. It then starts or joins a meeting and invites participants.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Map;

public interface IVideoMeeting {

    /**
     * 设置Context
     * @param context
     */
    void setContext(Context context);


    /***
     * 初始化
     */
    void initSDK(Map<String, String> messageParam);

    /**
     * 设置监听回调传给webview；形参： MeetingCallBack
     *
     */
    void setCallBack(MeetingCallBack meetingCallBack);


    /**
     * 创建并开始、加入会议
     *
     * @param messageParam
     */
    void joinMeet(Map<String, String> messageParam);

    /**
     * 邀请参会人
     *
     * @param messageParam
     */
    void invite(Map<String, Object> messageParam);

    /**
     * 获取会议信息后拉起选人，邀请参会人
     */
    void inviteDataInfo(Handler handler, Activity activity);


}
