/*
 * Starts a meeting through the external IPActivity.logini call and passes it a JSON string with
 * one confId field. call() sends an empty confId and uses the Context it receives. joinMeet()
 * sends the given roomId and uses the Context stored by setContext(), so setContext() must be
 * called before joinMeet().
 */
package com.lorretec.eweixin.portal.meeting.huawei;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.cybemex.sha.csgd.interfaces.IPActivity;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.plugin.meeting.IVideoMeeting;
import com.lorretec.easymi.was.plugin.meeting.MeetingCallBack;

import java.util.Map;

/**
 * 开启华为视频会议
 */
public class HWMeetingModule extends NativeApp.NativeFunction implements IVideoMeeting {


    private static final String TAG = "HWMeetingModule";
    private Context context;


    /**
     * The nested holder class creates the instance on the first getInstance() call, and JVM class
     * initialisation makes that creation happen only once.
     */
    public static HWMeetingModule getInstance() {
        return Instance.instance;
    }

    private static class Instance {
        private static final HWMeetingModule instance = new HWMeetingModule();
    }

    @Override
    public void call(Context context, Map<String, String> param) {
        super.call(context, param);
        String startInfo = "{\"confId\":\"\"}"; // 华为视频会议参数
        Log.info(TAG,"打开华为视频会议列表界面 "+startInfo);
        // The context passed in must be an Activity, or the cast throws ClassCastException.
        IPActivity.getInstance().logini((android.app.Activity) context, startInfo); // 调用华为提供方法
    }

    @Override
    public void joinMeet(Map<String, String> param) { // 加入视频会议接口定义
        String roomId = param.get("roomId"); // 视频会议ID
        // A missing roomId gives an empty confId, the same string that call() sends.
        if(roomId == null)
            roomId = "";
        String startInfo = "{\"confId\":\""+roomId+"\"}"; // 华为视频会议参数
        Log.info(TAG, "进入华为视频会议 confId >> "+roomId);
        IPActivity.getInstance().logini((android.app.Activity) context, startInfo); // 调用华为提供方法
    }

    @Override
    public void initSDK(Map<String, String> param) {
        // 初始化方法
    }

    @Override
    public void invite(Map<String, Object> param) {
        // 邀请用户加入会议
    }

    @Override
    public void setContext(Context context) {
          this.context = context;
    }

    // 不需要实现的方法 可以不用实现
    @Override
    public void inviteDataInfo(Handler handler, Activity activity) {

    }

    @Override
    public void setCallBack(MeetingCallBack callBack) {

    }



}
