/*
 * Lazily created singleton factory that builds the meeting implementation named by the impl
 * parameter. It then keeps returning that same instance on every later call.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.content.Context;

import com.lorretec.eweixin.portal.meeting.huawei.HWMeetingModule;

import java.util.Map;

public class VideoMeetFactory implements IVideoMeetFactory {

    //初始化视频会议的实例 对象
    public IVideoMeeting videoMeeting = null;

    /**
     * volatile is needed by the double-checked locking in getInstance so a partly constructed
     * factory is never seen.
     */
    private volatile static VideoMeetFactory videoMeetFactory;

    //单例创建对象
    public static VideoMeetFactory getInstance() {
        if (null == videoMeetFactory) {
            synchronized (VideoMeetFactory.class) {
                if (null == videoMeetFactory) {
                    videoMeetFactory = new VideoMeetFactory();
                }
            }
        }

        return videoMeetFactory;
    }


    //返回不同的实例
    @Override
    public IVideoMeeting createVideoMeeting(Map<String, String> messageParam, Context context) {
        String impl = messageParam.get("impl");
        // Only the first call that names a known impl creates an instance. Later calls return it
        // whatever impl they pass, e.g. bizConf first and then HWMeeting still yields the
        // BizConfMeeting. An unknown impl with nothing cached returns null.
        if (null == videoMeeting) {
            if ("bizConf".equals(impl)) {
                //构建会畅视频实例
                videoMeeting = new BizConfMeeting();
            } else if("HWMeeting".equals(impl)){
                videoMeeting = HWMeetingModule.getInstance();
            }

            if (null != videoMeeting) {
                // The context is set only when the instance is created; contexts passed in later
                // calls are ignored here.
                videoMeeting.setContext(context);
            }
        }
        return videoMeeting;
    }

}
