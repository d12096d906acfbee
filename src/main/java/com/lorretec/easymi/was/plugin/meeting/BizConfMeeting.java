/*
 * Implements the video-meeting contract on top of BizVideoService. initSDK authenticates the SDK
 * once and registers this object for action, meeting-finished and SDK-init events; joinMeet then
 * starts the meeting as host or joins as guest. The meeting ids captured in joinMeet are kept in
 * fields and reused by inviteDataInfo. That method fetches the current head count over
 * MessageStack on a worker thread, opens a member picker limited to the free seats and posts the
 * join request, reporting each outcome to the page as a Handler message. SDK events are forwarded
 * as integer codes to the MeetingCallBack last given to setCallBack.
 */
package com.lorretec.easymi.was.plugin.meeting;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.mettingBizConf.BizConfCallBackReq;
import com.lorretec.eweixin.portal.mettingBizConf.BizConfCallBackRsq;
import com.lorretec.eweixin.portal.mettingBizConf.BizConfGetInfoReq;
import com.lorretec.eweixin.portal.mettingBizConf.BizConfGetInfoRsq;
import com.lorretec.eweixin.portal.mettingBizConf.BizConfJoinReq;
import com.lorretec.eweixin.portal.mettingBizConf.BizConfJoinRsq;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;

import java.util.List;
import java.util.Map;

import meeting.confcloud.cn.bizaudiosdk.ActionListener;
import meeting.confcloud.cn.bizaudiosdk.BizMeetingFinishedListener;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.SDKInitializeListener;

public class BizConfMeeting extends VideoAbstractMeeting implements ActionListener, BizMeetingFinishedListener, SDKInitializeListener {

    private final String TAG = "BizConfMeeting";

    /**
     * Created in initSDK; joinMeet does nothing while it is still null.
     */
    private BizVideoService bizVideoService;
    /**
     * serviceId, confBizId and confId are copied from joinMeet's parameters. inviteDataInfo reads
     * confId and inMeetingStatus reads serviceId, so both rely on an earlier joinMeet.
     */
    private String serviceId;
    private String confBizId;
    private String confId;

    /**
     * Free seats computed by inviteDataInfo as confParties minus participantsCount, e.g. 10
     * parties with 7 present gives 3, which becomes the picker's maximum.
     */
    private int confPersonCount;

    private MeetingCallBack calLBackListener;

    @Override
    public void setCallBack(MeetingCallBack meetingCallBack) {
        calLBackListener = meetingCallBack;
    }

    @Override
    public void initSDK(Map<String, String> messageParam) {
        //先进行初始化操作
        if (null != bizVideoService && bizVideoService.isAutoSuccess()) {
            Log.error(TAG, "认证成功");
            calLBackListener.loadCode(1007);
        } else {
            Log.error(TAG, "认证中  ");
            // Uses the context inherited from VideoAbstractMeeting, which VideoMeetFactory sets
            // when it creates this instance.
            bizVideoService = BizVideoService.getInstance(context);
            bizVideoService.addActionListener(this);
            bizVideoService.addMeetingFinishedListener(this);
            bizVideoService.addSDKInitializeListener(this);
            String channelID = messageParam.get("channelID");
            String sdkKey = messageParam.get("sdkKey");
            Log.error(TAG, "channelID: " + channelID + " bizVideoService:" + bizVideoService);
            bizVideoService.authSdk(channelID, sdkKey);
        }
    }

    /**
     * 创建并开始、 加入会议
     * @param messageParam
     */
    @Override
    public void joinMeet(Map<String, String> messageParam) {
        Log.error(TAG, "joinMeet---messageParam:" + messageParam);

        if (bizVideoService != null) {
            serviceId = messageParam.get("serviceId");
            confBizId = messageParam.get("confBizId");
            confId = messageParam.get("confId");
            // A missing password is sent as an empty string.
            String confPwd = messageParam.get("confPwd") == null ? "" : messageParam.get("confPwd");

            PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
            // creator must be a numeric string; a null or non-numeric value makes Integer.valueOf
            // throw NumberFormatException. The result is compared with the current user's userID
            // to choose host or guest.
            int creator = Integer.valueOf(messageParam.get("creator"));
            Log.error(TAG, "info: " + info.userID);
            Log.error(TAG, "creator: " + creator);

            String startUrl = messageParam.get("startUrl");

            if (info.userID == creator) {
                //获取不同的url参数
                String[] splits = startUrl.split("&");
                String token = "";
                String uid = "";
                for (String spl : splits) {
                    if (spl.startsWith("uid=")) {
                        uid = spl.substring("uid=".length(), spl.length());
                    }
                    if (spl.startsWith("token=")) {
                        token = spl.substring("token=".length(), spl.length());
                    }
                }
                Log.error(TAG, "startMeeting uid: " + uid + " info.userName：" + info.userName + " confBizId：" + confBizId);
                bizVideoService.startMeeting(uid, info.userName, token, confBizId, "");
            } else {
                Log.error(TAG, "joinMeeting info.userName:" + info.userName + " confBizId:" + confBizId + " confPwd:" + confPwd);
                bizVideoService.joinMeeting(info.userName, confBizId, confPwd, "", "");
            }
        }
    }

    @Override
    public void invite(Map<String, Object> messageParam) {

    }

    /**
     * 获取会议信息后拉起选人，邀请参会人
     * @param handler
     * @param context
     */
    @Override
    public void inviteDataInfo(final Handler handler, final Activity context) {
        // The MessageStack calls run on a new thread, and each result reaches the caller only
        // through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //重新获取人员数，再拉起选人控，GetInfo
                final BizConfGetInfoReq bizConfGetInfoReq = new BizConfGetInfoReq();
                bizConfGetInfoReq.setConfId(confId);//confId 会议Id
                bizConfGetInfoReq.addHeader("Content-type", "application/json");
                final BizConfGetInfoRsq bizConfGetInfoRsq = (BizConfGetInfoRsq) MessageStack.getInstance().send(bizConfGetInfoReq);
                // errorCode 0 means success; any other code is sent as what=2 with the code in
                // arg1 and the message in obj.
                if (bizConfGetInfoRsq.errorCode == 0) {
                    // Each detail value is cast straight to int, so every key must be present and
                    // hold an Integer; a missing key throws on unboxing and ends the worker thread
                    // with no message sent.
                    int confStatus = (int) bizConfGetInfoRsq.bizConfGetInfoDetailMsg.get("confStatus");
                    int participantsCount = (int) bizConfGetInfoRsq.bizConfGetInfoDetailMsg.get("participantsCount");//当前会议人数
                    int confParties = (int) bizConfGetInfoRsq.bizConfGetInfoDetailMsg.get("confParties");//会议参与方数
                    confPersonCount = confParties - participantsCount;

                    Log.error(TAG, " confStatus:" + confStatus);
                    Log.error(TAG, " participantsCount:" + participantsCount);
                    Log.error(TAG, " confParties:" + confParties);
                    Log.error(TAG, " confPersonCount:" + confPersonCount);
                    // The cases are checked in order: a full meeting first (what=5, arg1 =
                    // capacity), then confStatus 3 (what=1), and only then the picker. For
                    // example, 10 parties with 10 present gives what=5 even when the status is 3.
                    if (participantsCount >= confParties) {
                        Message retMsg = handler.obtainMessage();
                        retMsg.what = 5;
                        retMsg.arg1 = confParties;
                        handler.sendMessage(retMsg);
                    } else if (confStatus == 3) {
                        Message retMsg = handler.obtainMessage();
                        retMsg.what = 1;
                        retMsg.arg1 = confStatus;
                        handler.sendMessage(retMsg);
                    } else {
                        ChooseUtil.getInstance().choose(context, null, null, false, false, false);
                        // Caps the selection at the free seats computed above; the chosen members
                        // arrive in the callback added next.
                        ChooseUtil.getInstance().setMaxAmount(confPersonCount, "");
                        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                            @Override
                            public void onChooseResult(List<ChatGroupMember> memberList) {
                                // The callback removes itself first so the shared picker does not
                                // deliver later selections to this invite.
                                ChooseUtil.getInstance().removeCallBack(this);

                                Log.error(TAG, "memberList 【】  " + (memberList == null ? 0 : memberList.size()));
                                // A non-empty selection sends the join request and reports what=3
                                // with its code and message; a null or empty one reports what=4.
                                if (memberList != null && memberList.size() != 0) {
                                    //选择人之后调用加入会议接口
                                    final BizConfJoinReq bizConfJoinReq = new BizConfJoinReq();
                                    bizConfJoinReq.setConfId(confId);//confId 会议Id
                                    bizConfJoinReq.addHeader("Content-type", "application/json");
                                    bizConfJoinReq.setParticipantsParams(memberList);
                                    BizConfJoinRsq bizConfJoinRsq = (BizConfJoinRsq) MessageStack.getInstance().send(bizConfJoinReq);
                                    Log.error(TAG, "errorCode:" + bizConfJoinRsq.errorCode);
                                    //刷新界面
                                    Message retMsg = handler.obtainMessage();
                                    retMsg.what = 3;
                                    retMsg.arg1 = bizConfJoinRsq.errorCode;
                                    retMsg.obj = bizConfJoinRsq.errMsg;
                                    handler.sendMessage(retMsg);
                                } else {
                                    Message retMsg = handler.obtainMessage();
                                    retMsg.what = 4;
                                    handler.sendMessage(retMsg);
                                }
                            }
                        });
                    }
                } else {
                    Log.error(TAG, " inviteDataInfo 失败 --- -- bizConfGetInfoRsq.errorCode :" + bizConfGetInfoRsq.errorCode + " msg:" + bizConfGetInfoRsq.errMsg);
                    //刷新界面
                    Message retMsg = handler.obtainMessage();
                    retMsg.what = 2;
                    retMsg.arg1 = bizConfGetInfoRsq.errorCode;
                    retMsg.obj = bizConfGetInfoRsq.errMsg;
                    handler.sendMessage(retMsg);
                }
            }
        }).start();
    }


    @Override
    public void onAction(int i, long l) {
        Log.error(TAG, "onAction  i  " + i + " calLBackListener:" + calLBackListener);
        //所有动作码都转给回调
        switch (i) {
            case 1:
            case 2:
            case 3:
                calLBackListener.loadCode(i);
                break;
            case 99:
            case 100:
                calLBackListener.loadCode(i);
                break;
            default:
                calLBackListener.loadCode(i);
                break;
        }
    }

    @Override
    public void onMeetingFinished() {
        //通知eweixin退出提示
        calLBackListener.loadCode(999);
        Log.error(TAG, "onMeetingFinished");
    }

    /**
     * 通知服务器当前在会
     */
    @Override
    public void inMeetingStatus() {
        // Reports presence to the server by serviceId on a worker thread; the outcome is only
        // logged and never reaches the callback.
        Log.error(TAG, "inMeetingStatus");
        //网络请求通知
        new Thread(new Runnable() {
            @Override
            public void run() {
                BizConfCallBackReq bizConfCallBackReq = new BizConfCallBackReq();
                bizConfCallBackReq.setServiceId(serviceId);
                bizConfCallBackReq.addHeader("Content-type", "application/json");
                BizConfCallBackRsq bizConfCallBackRsq = (BizConfCallBackRsq) MessageStack.getInstance().send(bizConfCallBackReq);
                if (bizConfCallBackRsq.errorCode == 0) {
                   Log.error(TAG,"inMeetingStatus ErrorCode.SUCC") ;
                } else {
                    Log.error(TAG,"inMeetingStatus errorCode:"+  bizConfCallBackRsq.errorCode + " msg:" +bizConfCallBackRsq.errMsg ) ;
                }
            }
        }).start();
    }

    @Override
    public void onSDKInitializeResult(int i, int i1) {
        // The initialize result is only logged and not forwarded to the callback.
        Log.error(TAG, "onSDKInitializeResult");
    }
}
