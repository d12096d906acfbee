/*
 * Carries out meeting operations by building a request for each one, sending it synchronously
 * through MessageStack, and returning the response's errorCode (0 means success), or wrapping code
 * and payload in a ResultObj. The meetingInfo field holds the current meeting. A successful join
 * request sets it, and a failed Ali login, quit or finish clears it. A join runs in this order:
 * join request, Ali login check, then startMeetingUI posted to innerHandler, which opens the Ali
 * meeting screen and marks the meeting joined. A foreground observer registered in init sends a
 * quit for a joined meeting. A pending meeting is joined later on a background thread once the
 * screen is unlocked.
 */
package com.ali.meeting.module.manager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.dao.IMeetingDao;
import com.ali.meeting.module.di.BaseComponent;
import com.ali.meeting.module.di.Component;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.entity.MeetingInfo;
import com.ali.meeting.module.entity.MeetingMember;
import com.ali.meeting.module.entity.ResultObj;
import com.ali.meeting.module.request.AddMeetingMemberReq;
import com.ali.meeting.module.request.AddMeetingMemberRsp;
import com.ali.meeting.module.request.CancelMeetingReq;
import com.ali.meeting.module.request.CancelMeetingRsp;
import com.ali.meeting.module.request.CreateMeetingReq;
import com.ali.meeting.module.request.CreateMeetingRsp;
import com.ali.meeting.module.request.FinishMeetingReq;
import com.ali.meeting.module.request.FinishMeetingRsp;
import com.ali.meeting.module.request.GetFinishedMeetingReq;
import com.ali.meeting.module.request.GetFinishedMeetingRsp;
import com.ali.meeting.module.request.GetMeetingInfoReq;
import com.ali.meeting.module.request.GetMeetingInfoRsp;
import com.ali.meeting.module.request.GetMeetingMembersReq;
import com.ali.meeting.module.request.GetMeetingMembersRsp;
import com.ali.meeting.module.request.GetProcessingMeetingReq;
import com.ali.meeting.module.request.GetProcessingMeetingRsp;
import com.ali.meeting.module.request.JoinMeetingReq;
import com.ali.meeting.module.request.JoinMeetingRsp;
import com.ali.meeting.module.request.ModifyMeetingReq;
import com.ali.meeting.module.request.ModifyMeetingRsp;
import com.ali.meeting.module.request.QuitMeetingReq;
import com.ali.meeting.module.request.QuitMeetingRsp;
import com.ali.meeting.ui.MeetingUtil;
import com.alibaba.alimeeting.uisdk.AliMeetingBrief;
import com.alibaba.alimeeting.uisdk.AliMeetingDetailConfig;
import com.alibaba.alimeeting.uisdk.AliMeetingJoinConfig;
import com.alibaba.alimeeting.uisdk.AliMeetingUIManager;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.avchat.ali.AliAVChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Component("meeting_manager")
public class MeetingManager extends BaseComponent implements IMeetingManager {
    private static final String TAG = "MeetingManager";
    private Context mContext;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this component, so
     * startMeetingUI and parseErrorCode tasks run on that thread.
     */
    private Handler innerHandler = new Handler();
    /**
     * Registered in init. Only a true value, meaning the app came to the foreground, triggers
     * testFinishMeeting; false is only logged.
     */
    private ActivityManager.ForeGroundObserver observer = new ActivityManager.ForeGroundObserver() {
        @Override
        public void notifyForeGround(boolean b) {
            Log.debug(TAG, "isForeGround >> " + b + " ; isLockScreen >> " + TimerDetectedModule.getInstance().isLockScreen());
            if(b){//进入前台
                //如果退出会议失败, 切到前台会继续拨打退出会议请求
                testFinishMeeting();
            }
        }
    };
    /**
     * 当不在会议中
     * 且有会议号要入会时
     * 入会
     */
    private MeetingInfo pendingMeeting;

    /**
     * Injected by the name "meeting_dao". It stores the boolean config flags, including the camera
     * and mic defaults read by joinMeeting.
     */
    @Inject("meeting_dao")
    private IMeetingDao meetingDao;

    public static final int MEMBER_MAX_COUNT = 15;
    /**
     * The current meeting. A successful join request sets it, an invite action replaces it with
     * fresh server data, and quit, finish or a failed Ali login clear it. startMeetingUI and the
     * invite flow read it.
     */
    private MeetingInfo meetingInfo;

    /**
     * init must run before any join, because startMeetingUI uses mContext to open the meeting
     * screen.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        mContext = context;
        ActivityManager.getInstance().addForeGroundObserver(observer);
    }

    @Override
    public void checkAliAccount() {
        // A null callback means the login outcome is not reported back to this class.
        checkAliLoginState(null);
    }

    private void checkAliLoginState(AliAVChatModule.AliLoginCallBack callBack){
        AliAVChatModule.getInstance().checkAliLoginState(callBack);
    }

    @Override
    public boolean inMeeting() {
        // This turns true as soon as the join request succeeds, before the Ali login finishes or
        // the meeting screen opens.
        return meetingInfo != null;
    }

    @Override
    public int createMeeting(int type, MeetingMember[] members) {
        Log.debug(TAG, "createMeeting");
        User currUser = UserManager.getInstance().getCurrUser();
        MeetingInfo args = new MeetingInfo();
        args.setCreateUserId(currUser.getUserId());
        args.setCreateUserName(currUser.getUserRealName());
        args.setMeetingType(type);
        if (members != null) {
            args.setMeetingMembers(Arrays.asList(members));
        }
        return createMeeting(args);
    }

    /**
     * 创建会议
     *
     * @param args
     * @return
     */
    @Override
    public int createMeeting(MeetingInfo args) {
        // Returns the create request's code, or, for meeting type 1, the code of the join that
        // follows straight away. Example: type 1 with code 0 gives joinMeeting(rsp.meetingInfo)'s
        // result; type 2 with code 0 returns 0 and nothing is joined.
        CreateMeetingReq req = new CreateMeetingReq();
        MeetingMember[] meetingMembers = null;
        // An empty member list is sent as a null array, not as a zero-length one.
        if(args.getMeetingMembers() != null &&
                args.getMeetingMembers().size() != 0 ){
            meetingMembers = new MeetingMember[args.getMeetingMembers().size()];
            args.getMeetingMembers().toArray(meetingMembers);
        }
        req.setMeetingMembers(meetingMembers);
        req.setArgs(args);
        CreateMeetingRsp rsp = (CreateMeetingRsp) MessageStack.getInstance().send(req);
        // On success meetingInfo is left to the join, so inMeeting() turns true only once a join
        // happens.
        if (rsp.errorCode == 0) {
            if(args.getMeetingType() == 1){
                return joinMeeting(rsp.meetingInfo);
            }
        }else{
            Log.error(TAG, "createMeeting error!  code >> " + rsp.errorCode);
        }
        return rsp.errorCode;
    }

    /**
     * 参加会议
     *
     * @param joinMeeting 需要参加的会议的配置
     * @return
     */
    @Override
    public int joinMeeting(MeetingInfo joinMeeting) {
        // Camera and mic start from the stored defaults. Only type 2 meetings may override them,
        // and both flags must then be non-null. "0" keeps the default, "1" turns the device on,
        // and any other value turns it off. Example: a stored camera default of true with
        // cameraFlag "2" gives openCamera false.
        Log.debug(TAG, "joinMeeting(" + joinMeeting.getMeetingId() + "," + joinMeeting.getMeetingCode() + ")");
        boolean openCamera = meetingDao.getMeetingConfig("meeting.config.camera");
        boolean openMic = meetingDao.getMeetingConfig("meeting.config.mic");

        if(joinMeeting.getMeetingType() == 2){
            //如果设置了会议配置, 则以设置的会议配置为准
            if(!joinMeeting.getCameraFlag().equals("0"))
                openCamera = joinMeeting.getCameraFlag().equals("1");
            if(!joinMeeting.getMicFlag().equals("0"))
                openMic = joinMeeting.getMicFlag().equals("1");
        }

        return joinMeeting(joinMeeting.getMeetingId(), joinMeeting.getMeetingCode(), openCamera, openMic);
    }

    /**
     * 取到阿里token后打开阿里会议界面, 并在阿里会议界面中加入会议
     *
     * @param meetingId
     * @param meetingCode
     * @return
     */
    @Override
    public int joinMeeting(int meetingId, String meetingCode, final boolean openCamera, final boolean openMic) {
        // The returned code reflects only the join request; the Ali login outcome arrives through
        // the callback. The openCamera and openMic values are final so that the callback can pass
        // them on to startMeetingUI.
        Log.debug(TAG, "joinMeeting(" + meetingId + "," + meetingCode + ")");

        JoinMeetingReq req = new JoinMeetingReq();
        req.setMeetingId(meetingId);
        req.setMeetingCode(meetingCode);
        JoinMeetingRsp rsp = (JoinMeetingRsp) MessageStack.getInstance().send(req);
        if (rsp.errorCode == 0) {
            meetingInfo = rsp.meetingInfo;
            //成功后启动会议界面
            checkAliLoginState(new AliAVChatModule.AliLoginCallBack() {
                @Override
                public void loginSuccess() {
                    // Runs startMeetingUI on innerHandler's thread rather than on whatever thread
                    // delivers the login callback.
                    innerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            startMeetingUI(openCamera, openMic);
                        }
                    });
                }

                @Override
                public void loginFailed(int errCode,String errorTip) {
                    // On login failure no meeting screen opens, so meetingInfo is cleared and
                    // inMeeting() reports false.
                    Log.error(TAG,"get AliAccount failed ! code :"+errCode);
                    meetingInfo = null;
                }
            });
        }else{
            Log.error(TAG, "joinMeeting error!  code >> " + rsp.errorCode);
        }
        return rsp.errorCode;
    }

    /**
     * Requires a non-null meetingInfo. Its server-provided app id, token, domain, code, UUID and
     * member id configure the Ali screen. The audio starts muted exactly when openMic is false,
     * the speaker is on, and only the host may hang up or mute. Each call replaces the static UI
     * controller, so invite actions always act on the latest meeting.
     */
    private void startMeetingUI(boolean openCamera, boolean openMic) {
        Log.debug(TAG, "startMeetingUI(" + openCamera + "," + openMic + ")");
        //打开阿里会议界面
        String currAliAccount = AliAVChatModule.getInstance().getCurrAliAccount();
        AliMeetingDetailConfig config = new AliMeetingDetailConfig(
                meetingInfo.getClientAppId(),
                meetingInfo.getMeetingToken(),
                meetingInfo.getMeetingDomain(),
                meetingInfo.getMeetingCode(),
                meetingInfo.getMeetingUUID(),
                meetingInfo.getMeetingMemberID(),
                "");
        final AliMeetingJoinConfig.Builder builder = new AliMeetingJoinConfig.Builder()
                .userId(currAliAccount)
                .meetingCode(meetingInfo.getMeetingCode())
                .meetingDetailConfig(config)
                .onlyMasterCanHangUp(true)
                .onlyMasterCanMuteAudio(true)
                .openSpeakerDefault(true)
                .muteAudioDefault(!openMic)
                .openCameraDefault(openCamera);
        AliMeetingUIManager.setUiController(new AliMeetingUIManager.AliMeetingUiController() {
            @Override
            public boolean loadAvatar(ImageView iv_header, String s, String s1, String s2) {
                Log.debug(TAG, "loadAvatar");
                return false;
            }

            @Override
            public void onInviteAction(final View view, final FragmentActivity componentActivity, AliMeetingBrief brief) {
                Log.debug(TAG, "onInviteAction");
                brief.getAllUserIds();
                AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        ResultObj<MeetingInfo> resultObj = getMeetingInfo(meetingInfo.getMeetingId(), meetingInfo.getMeetingCode());
                        // meetingInfo is replaced by whatever the server returns; if that is null,
                        // the invite action ends here.
                        if(resultObj.object == null) return;
                        meetingInfo = resultObj.object;
                        // The cast requires meetingMemberToSelectList to return an ArrayList; any
                        // other List type throws ClassCastException here.
                        final ArrayList<ChatGroupMember> chatGroupMembers = (ArrayList<ChatGroupMember>) MeetingUtil.meetingMemberToSelectList(meetingInfo.getMeetingMembers());
                        componentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mContext.getString(R.string.m_meeting_choose_meeting_member_title);
                                ChooseUtil.getInstance().choose(componentActivity, null, chatGroupMembers, false, false, false);
                                // The callback removes itself before doing anything else, so each
                                // chooser result is handled at most once, even when the selection
                                // is empty.
                                ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                    @Override
                                    public void onChooseResult(final List<ChatGroupMember> result) {
                                        ChooseUtil.getInstance().removeCallBack(this);
                                        if(result.isEmpty()) return;//当前层级不允许为空
                                        AliMeetingThreadPool.getInstance().addTask(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This reads meetingInfo again at selection time, so
                                                // the members go to whatever meeting is current
                                                // then.
                                                MeetingMember[] members = MeetingUtil.selectToMeetingMember(meetingInfo.getMeetingId(),result);
                                                addMeetingMember(meetingInfo.getMeetingId(), members);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        AliMeetingJoinConfig config1 = builder.builder();
        AliMeetingUIManager.joinMeeting(mContext, config1);
        // The flag is set only after the screen is launched. testFinishMeeting sends a quit only
        // once this flag is true.
        meetingInfo.setJoinedMeeting(true);
    }

    /**
     * 退出会议
     *
     * @param meetingId 要退出的会议的meetingid
     * @return
     */
    @Override
    public int quitMeeting(int meetingId) {
        // meetingInfo is cleared whatever code the server returns, so inMeeting() reports false
        // even after a failed quit.
        Log.info(TAG, "quitMeeting meetingId >> " + meetingId);
        QuitMeetingReq req = new QuitMeetingReq();
        req.setMeetingId(meetingId);
        QuitMeetingRsp rsp = (QuitMeetingRsp) MessageStack.getInstance().send(req);
        int retCode = rsp.errorCode;
        meetingInfo = null;
        Log.debug(TAG, "quitMeeting code >> " + rsp.errorCode);
        return rsp.errorCode;
    }

    /**
     * 结束会议
     *
     * @param meetingId 要结束的会议的meetingid
     * @return
     */
    @Override
    public int finishMeeting(int meetingId) {
        // Same pattern as quitMeeting: the request is sent with FinishMeetingReq, and meetingInfo
        // is cleared regardless of the response code.
        Log.info(TAG, "finishMeeting meetingId >> " + meetingId);
        FinishMeetingReq req = new FinishMeetingReq();
        req.setMeetingId(meetingId);
        FinishMeetingRsp rsp = (FinishMeetingRsp) MessageStack.getInstance().send(req);
        int retCode = rsp.errorCode;
        meetingInfo = null;
        Log.debug(TAG, "finishMeeting code >> " + rsp.errorCode);
        return rsp.errorCode;
    }

    /**
     * Called from the foreground observer. It sends a quit only when a meeting exists and its
     * screen was opened, so a meeting whose join succeeded but whose login is still pending is
     * left alone. The quit request is sent synchronously on the notifying thread.
     */
    public void testFinishMeeting(){
        if(meetingInfo == null){
            //不在会议中
            return;
        }
        Log.info(TAG, "testQuitMeeting >> ");
        if (meetingInfo != null && meetingInfo.isJoinedMeeting()) {
            quitMeeting(meetingInfo.getMeetingId());
        }
    }


    /**
     * 添加会议成员
     *
     * @param meetingId
     * @return
     */
    @Override
    public int addMeetingMember(int meetingId, MeetingMember[] meetingMembers) {
        // The code is returned unchanged and meetingInfo is not refreshed; the next invite action
        // fetches the updated member list from the server.
        AddMeetingMemberReq req = new AddMeetingMemberReq();
        req.setArgs(meetingId, meetingMembers);
        AddMeetingMemberRsp rsp = (AddMeetingMemberRsp) MessageStack.getInstance().send(req);
        int retCode = rsp.errorCode;
        Log.debug(TAG, "addMeetingMember code >> " + rsp.errorCode);
        return rsp.errorCode;
    }

    @Override
    public ResultObj<MeetingInfo> getMeetingInfo(int meetingId, String meetingCode) {
        // Either the id or the code may identify the meeting. The object is copied from the
        // response whatever the code, so callers check retCode or test object for null.
        GetMeetingInfoReq req = new GetMeetingInfoReq();
        req.setArgs(meetingId, meetingCode);
        GetMeetingInfoRsp rsp = (GetMeetingInfoRsp) MessageStack.getInstance().send(req);
        int retCode = rsp.errorCode;
        Log.debug(TAG, "getMeetingInfo code >> " + rsp.errorCode);
        ResultObj<MeetingInfo> resultObj = new ResultObj<MeetingInfo>();
        resultObj.retCode = rsp.errorCode;
        resultObj.object = rsp.meetingInfo;
        return resultObj;
    }

    @Override
    public ResultObj<List<MeetingInfo>> getFinishedMeetingList(int startIndex, int size) {
        // startIndex and size are passed to the server unchanged. A non-zero code is handed to
        // parseErrorCode, and the list and code are returned together either way.
        Log.debug(TAG, "getFinishedMeetingList(" + startIndex + "," + size + ")");
        GetFinishedMeetingReq req = new GetFinishedMeetingReq();
        req.setArgs(startIndex, size);
        GetFinishedMeetingRsp rsp = (GetFinishedMeetingRsp) MessageStack.getInstance().send(req);
        Log.debug(TAG, "getFinishedMeetingList code >> " + rsp.errorCode);
        if(rsp.errorCode != 0){
            parseErrorCode(rsp.errorCode);
        }
        ResultObj<List<MeetingInfo>> resultObj = new ResultObj<List<MeetingInfo>>();
        resultObj.object = rsp.meetingInfoList;
        resultObj.retCode = rsp.errorCode;
        return resultObj;
    }

    @Override
    public ResultObj<List<MeetingInfo>> getProcessingMeetingList(int startIndex, int size) {
        // The same shape as getFinishedMeetingList, but it sends a request for meetings still in
        // progress.
        Log.debug(TAG, "getFinishedMeetingList(" + startIndex + "," + size + ")");
        GetProcessingMeetingReq req = new GetProcessingMeetingReq();
        req.setArgs(startIndex, size);
        GetProcessingMeetingRsp rsp = (GetProcessingMeetingRsp) MessageStack.getInstance().send(req);
        Log.debug(TAG, "getProcessingMeetingList code >> " + rsp.errorCode);
        if(rsp.errorCode != 0){
            parseErrorCode(rsp.errorCode);
        }
        ResultObj<List<MeetingInfo>> resultObj = new ResultObj<List<MeetingInfo>>();
        resultObj.object = rsp.meetingInfoList;
        resultObj.retCode = rsp.errorCode;
        return resultObj;
    }

    @Override
    public int modifyMeeting(MeetingInfo meetingInfo) {
        ModifyMeetingReq req = new ModifyMeetingReq();
        req.setMeetingInfo(meetingInfo);

        MeetingMember[] meetingMembers = null;
        // As in createMeeting, an empty or null member list is sent as a null array.
        if(meetingInfo.getMeetingMembers() != null &&
                meetingInfo.getMeetingMembers().size() != 0 ){
            meetingMembers = new MeetingMember[meetingInfo.getMeetingMembers().size()];
            meetingInfo.getMeetingMembers().toArray(meetingMembers);
        }
        req.setMembers(meetingMembers);
        ModifyMeetingRsp rsp = (ModifyMeetingRsp) MessageStack.getInstance().send(req);
        return rsp.errorCode;
    }

    @Override
    public int cancelMeeting(int meetingId) {
        // Only the server is told; no local state changes, even if the cancelled meeting is the
        // current one.
        CancelMeetingReq req = new CancelMeetingReq();
        req.setMeetingId(meetingId);
        CancelMeetingRsp rsp = (CancelMeetingRsp) MessageStack.getInstance().send(req);
        return rsp.errorCode;
    }

    @Override
    public void savePendingMeeting(int meetingId, String meetingCode) {
        Log.debug(TAG, "savePendingMeeting(" + meetingId + "," + meetingCode + ")");
        pendingMeeting = new MeetingInfo();
        pendingMeeting.setMeetingId(meetingId);
        pendingMeeting.setMeetingCode(meetingCode);
    }

    @Override
    public void joinPendingMeeting() {
        Log.info(TAG, "joinPendingMeeting... ");
        if(!AliAVChatModule.getInstance().getAliChatEnable()) {
            Log.debug(TAG, "No AliMeeting SDK!");
            return;
        }
        new Thread()
        {
            @Override
            public void run() {
                // An interrupt ends the wait early, and processing continues as normal.
                try {
                    //延时后再处理入会
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                }
                // While the screen is locked, a one-shot observer re-runs joinPendingMeeting on
                // unlock, with a fresh thread and a fresh wait. The observer removes itself on its
                // first notification, so a notification that still reports locked drops it without
                // retrying.
                if(TimerDetectedModule.getInstance().isLockScreen()){
                    TimerDetectedModule.getInstance().addLockScreenObserver(new TimerDetectedModule.LockScreenObserver() {
                        @Override
                        public void notifyLockScreen(boolean isLockScreen) {
                            if(!isLockScreen) {
                                joinPendingMeeting();
                            }
                            TimerDetectedModule.getInstance().removeLockScreenObserver(this);
                        }
                    });
                    return;
                }
                if(pendingMeeting == null){
                    Log.info(TAG, "没有找到 pending meeting ... ");
                    pendingMeeting = null;
                    return;
                }
                // A pending meeting needs a non-empty code or a non-zero id. Example: id 0 with an
                // empty code is discarded, while id 12 with an empty code goes on to the lookup.
                if(TextUtils.isEmpty(pendingMeeting.getMeetingCode())
                        && pendingMeeting.getMeetingId() == 0){
                    Log.info(TAG, "meetingId 或者 meetingCode 至少要包含一个才能入会 ");
                    pendingMeeting = null;
                    return;
                }
                // An ongoing meeting wins, and the pending one is dropped rather than kept for
                // later.
                if(meetingInfo != null){
                    Log.info(TAG, "有一个会正在进行 " + meetingInfo.getMeetingId());
                    pendingMeeting = null;
                    return;
                }
                // A successful lookup swaps in the server's full record, including its type and
                // camera and mic flags. On failure, the bare id and code object is joined instead.
                ResultObj<MeetingInfo> resultObj = getMeetingInfo(pendingMeeting.getMeetingId(),pendingMeeting.getMeetingCode());
                if(resultObj.retCode == 0){
                    pendingMeeting = resultObj.object;
                }
                joinMeeting(pendingMeeting);
                // The pending meeting is cleared after one attempt, whatever the join returned.
                pendingMeeting = null;
            }
        }.start();
    }

    @Override
    public ResultObj<ArrayList<MeetingMember>> getMeetingMembers(int meetingId) {
        ResultObj<ArrayList<MeetingMember>> resultObj = new ResultObj<>();
        GetMeetingMembersReq req = new GetMeetingMembersReq();
        req.setArgs(meetingId);
        GetMeetingMembersRsp rsp = (GetMeetingMembersRsp) MessageStack.getInstance().send(req);
        // object stays null unless the code is 0, and retCode is always filled in.
        if(rsp.errorCode == 0){
            resultObj.object = rsp.meetingMembers;
        }
        resultObj.retCode = rsp.errorCode;
        return resultObj;
    }

    @Override
    public void setMeetingConfig(String key, boolean value) {
        // Keys such as "meeting.config.camera" and "meeting.config.mic" set the defaults that
        // joinMeeting reads.
        meetingDao.setMeetingConfig(key, value);
    }

    @Override
    public boolean getMeetingConfig(String key) {
        return meetingDao.getMeetingConfig(key);
    }

    /**
     * Posts a task to innerHandler, so anything done with the code runs on that handler's thread
     * rather than on the request thread.
     */
    private void parseErrorCode(int code){
        innerHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    static final int MEETING_ERROR_USER_NOT_E = 301;
    static final int MEETING_ERROR_MEETING_NOT_E = 501;
    static final int MEETING_ERROR_MEETING_FINISHED = 502;
}
