/*
 * Web-page plugin named "meeting" that handles the initSDK and enterMeeting actions. doMethod,
 * called from the web view, forwards both actions through the aidlManager, and doAIDLMethod then
 * does the work. initSDK builds the bizConf implementation through the shared VideoMeetFactory and
 * turns its codes into AIDL results. enterMeeting picks a module by the AliMeeting, UMMeeting and
 * HWMeeting abilities. The callback id of the last initSDK and the web view of the last doMethod
 * are kept in fields and used when codes arrive later.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.avchat.ali.AliAVChatModule;
import com.lorretec.eweixin.portal.ummeeting.UMMeetingModule;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.Map;

public class MeetingPlugin extends Plugin {
    private final String TAG = "MeetingPlugin";

    /**
     * Callback id of the last initSDK call. The meeting callback reads this field rather than its
     * own argument, so a later initSDK also redirects replies for an earlier meeting.
     */
    private String mCallbackID;
    private String mAppID;
    /**
     * Set on every doMethod call; callbacks use it to reach the aidlManager and to post work to
     * the web view's thread.
     */
    WasWebview webview;

    IVideoMeeting videoMeeting = null;


    /**
     * Shared singleton factory, which keeps returning the first instance it created.
     */
    VideoMeetFactory videoMeetFactory;

    public MeetingPlugin() {
        name = "meeting";

        //创建工厂
        videoMeetFactory = VideoMeetFactory.getInstance();

    }

    @Override
    public void doMethod(String appID, String action, Map<String, String> messageParam, String callbackID, WasWebview wasWebview) {

        webview = wasWebview;
        mAppID = appID;
        // Any other action is ignored and gets no reply.
        if ("initSDK".equals(action)) {
            wasWebview.aidlManager.aidlPluginCall(this, callbackID, wasWebview, appID, name, action, messageParam);
        } else if ("enterMeeting".equals(action)) {
            wasWebview.aidlManager.aidlPluginCall(this, callbackID, wasWebview, appID, name, action, messageParam);
        }
    }


    @Override
    public void doAIDLMethod(final Context context,String appID, final String callbackID, String action, Map<String, String> messageParam) {
        if ("initSDK".equals(action)) {
            Log.error(TAG, "impl:" + messageParam.get("impl") + " callbackID:" + callbackID + " appID:" + appID + "imp:" + ThirdPartyConfigModule.hasAbility("SyviTor"));
            // Only builds carrying the SyviTor ability support initSDK, and those get -2
            // otherwise. An empty or missing impl defaults to bizConf, and any other value is
            // rejected with -1.
            if (ThirdPartyConfigModule.hasAbility("SyviTor")) {
                if ("bizConf".equals(TextUtils.isEmpty(messageParam.get("impl")) ? "bizConf" : messageParam.get("impl"))) {
                    mCallbackID = callbackID;
                    // Writes the default back so the factory sees bizConf even when impl was
                    // empty.
                    messageParam.put("impl", "bizConf");
                    videoMeeting = videoMeetFactory.createVideoMeeting(messageParam, context);
                    videoMeeting.initSDK(messageParam);
                    videoMeeting.setCallBack(new MeetingCallBack() {
                        @Override
                        public void loadCode(int code) {
                            Log.error(TAG, "code :" + code + "  mCallbackID:" + mCallbackID);
                            // Code mapping: 1007 sends an empty success result, 999 means the
                            // meeting ended and kills the web app, and 1000 becomes error -3. Any
                            // other code is passed through as an error with that same code.
                            if (code == 1007) {
                                PluginResult result = new PluginResult();
                                sendAIDLResult(mCallbackID, result);
                            } else if (code == 999) {
                                webview.aidlManager.killApp(mAppID);
                            } else if (code == 1000) {
                                sendAIDLError(mCallbackID, -3, "会畅服务器交互失败");
                            } else {
                                //由于接口调用失败，JS调用错误回调
                                sendAIDLError(mCallbackID, code, "会畅视频会议错误");
                            }
                        }
                    });
                } else {
                    //不支持的视频厂商。sdk集成的不一样
                    sendAIDLError(callbackID, -1, "不支持视频会议厂商");
                }
            } else {
                sendAIDLError(callbackID, -2, "打包未打入会议视频SDK");
            }
        } else if ("enterMeeting".equals(action)) {
            Log.debug(TAG, "enterMeeting");
            //未打入会畅SDK时才进入其他厂商的会议
            if (!ThirdPartyConfigModule.hasAbility("SyviTor")) {
                if (ThirdPartyConfigModule.hasAbility("AliMeeting")) {
                    Log.debug(TAG, "enter AliMeeting");
                    int roomID;
                    try {
                        // roomId must parse as a non-negative int; a missing, non-numeric or
                        // negative id gets error -1 with no dialog shown.
                        roomID = Integer.parseInt(messageParam.get("roomId"));
                    } catch (Exception e) {
                        roomID = -1;
                        Log.error(TAG, "enterMeeting error >> " + roomID);
                        sendAIDLError(callbackID, -1, "会议不存在");
                        return;
                    }

                    if (roomID < 0) {
                        Log.error(TAG, "enterMeeting error >> " + roomID);
                        sendAIDLError(callbackID, -1, "会议不存在");
                    } else {
                        WaittingDialog.initWaittingDialog(context, "");
                        AliAVChatModule.getInstance().joinMeetingForPlugin(roomID, new AliAVChatModule.MeetingCallback() {
                            @Override
                            public void success(int roomID) {
                                // On success the dialog is closed and the result sent from the web
                                // view's thread.
                                webview.getWebview().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WaittingDialog.endWaittingDialog();
                                        sendResult(callbackID,null,webview);
                                    }
                                });
                            }

                            @Override
                            public void failed(int code, String message) {
                                webview.getWebview().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WaittingDialog.endWaittingDialog();
                                    }
                                });
                                // On failure the dialog is closed on the web view's thread, while
                                // the error reply is sent straight from the callback.
                                sendAIDLError(callbackID, code, "会议不存在");
                            }
                        });
                    }
                } else if (ThirdPartyConfigModule.hasAbility("UMMeeting")) {
                    Log.error(TAG, " Plugin UMMeetingModule jumpMeetingList ");
                    UMMeetingModule.getInstance().jumpMeetingList(context);
                    // The reply is sent as soon as the meeting list opens, not when a meeting is
                    // chosen.
                    sendAIDLResult(callbackID, new PluginResult());
                } else if(ThirdPartyConfigModule.hasAbility("HWMeeting")){
                    // Forces the HWMeeting impl before the factory call; setContext, initSDK and
                    // joinMeet then run back to back.
                    messageParam.put("impl","HWMeeting");
                    videoMeeting = videoMeetFactory.createVideoMeeting(messageParam,context);
                    if(videoMeeting != null) {
                        videoMeeting.setContext(context);
                        videoMeeting.initSDK(messageParam);
                        videoMeeting.joinMeet(messageParam);
                        // The HW module reports nothing back, so the page is answered once the
                        // meeting is opened.
                        sendAIDLResult(callbackID, new PluginResult());
                    } else {
                        sendAIDLError(callbackID, -1, "会议不存在");
                    }
                }
            }
        }
    }

}
