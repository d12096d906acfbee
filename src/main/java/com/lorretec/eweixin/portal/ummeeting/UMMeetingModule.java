/*
 * Lazily created singleton that is registered as a NativeApp native function.
 * initUMMeetingConfigure keeps the application context. call and jumpMeetingList only log an error
 * and post a short toast on the main thread. jumpMeetingList prefers the context passed to it,
 * falls back to the stored one, and shows nothing when both are null.
 */
package com.lorretec.eweixin.portal.ummeeting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.NativeApp;
import com.se.kkplus.R;

import java.util.Map;

/**
 * 商阳视频会议（应用编码 KK-shangyang-video，能力 "UMMeeting"）的入口。
 * 会议 SDK 不在本工程中，所以这里只记录配置并在打开会议列表时提示会议服务不可用。
 */
public class UMMeetingModule extends NativeApp.NativeFunction {

    private static final String TAG = "UMMeetingModule";

    private static UMMeetingModule instance;

    private Context context;

    public static synchronized UMMeetingModule getInstance() {
        if (instance == null) {
            instance = new UMMeetingModule();
        }
        return instance;
    }

    public UMMeetingModule() {
    }

    /**
     * 用户登录后初始化会议配置
     */
    public void initUMMeetingConfigure(Context context) {
        Log.info(TAG, "initUMMeetingConfigure");
        // Keeping the application context rather than the one passed in means no activity is held
        // by the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * 作为原生应用被打开时，转到会议列表
     */
    @Override
    public void call(Context context, Map<String, String> params) {
        // super.call runs first, and then the meeting list is opened with the caller's context.
        super.call(context, params);
        jumpMeetingList(context);
    }

    /**
     * 打开会议列表。没有会议 SDK 时提示不可用。
     */
    public void jumpMeetingList(final Context context) {
        Log.error(TAG, "jumpMeetingList: UM meeting SDK is not available");
        final Context ctx = context != null ? context : this.context;
        if (ctx == null) {
            return;
        }
        // Posting to the main looper lets this be called from any thread, because a toast has to
        // be shown from a looper thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, R.string.m_meeting_service_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
