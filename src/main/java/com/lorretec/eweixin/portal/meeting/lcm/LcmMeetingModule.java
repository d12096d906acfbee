/*
 * Opens MeetingMainActivity by class name when AliAVChatModule reports its chat support as
 * enabled; otherwise it only logs and returns.
 */
package com.lorretec.eweixin.portal.meeting.lcm;

import android.content.Context;
import android.content.Intent;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.eweixin.portal.avchat.ali.AliAVChatModule;

import java.util.Map;

/**
 * 打开视频会议列表界面
 */
public class LcmMeetingModule extends NativeApp.NativeFunction {


    @Override
    public void call(Context context, Map<String, String> param) {
        if(!AliAVChatModule.getInstance().getAliChatEnable()) {
            Log.debug("AVChatModule", "No AliMeeting SDK!");
            return;
        }
        Intent intent = new Intent();
        // setClassName(Context, String) takes the package from the caller's context.
        intent.setClassName(context, "com.ali.meeting.ui.activity.MeetingMainActivity");
        context.startActivity(intent);
    }


}
