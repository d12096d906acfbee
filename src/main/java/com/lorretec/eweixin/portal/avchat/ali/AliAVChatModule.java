/*
 * Runs one audio/video call or meeting at a time for the current user, joining server requests
 * sent through MessageStack with the AliAVChatKit call screens and whichever AliContainer screen
 * is registered. init sets up the singleton: it gets a call account for the user id, registers
 * foreground, lock-screen and user-state listeners, and starts a background looper that asks the
 * server for any ongoing call. Outgoing calls, incoming invites and joins all store the active
 * room in currAliRoom. Each server request runs on its own thread and posts UI work back to the
 * main-thread handler innrHandler. Ending requests and pushed actions routed through doAction
 * clear currAliRoom, which lets the next incoming invite be accepted.
 */
package com.lorretec.eweixin.portal.avchat.ali;

import KK.SendCommandRequest;
import KK.SendCommandResponse;
import KK.SendCommandResponseHolder;
import KK.UserManagerPrx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ali.avchat.AliAVChatKit;
import com.ali.avchat.activity.AliAVChatActivity;
import com.ali.meeting.module.di.Inject;
import com.ali.meeting.module.di.IocContainer;
import com.ali.meeting.module.manager.IMeetingManager;
import com.alibaba.alimeeting.uisdk.AliMeetingBrief;
import com.alibaba.alimeeting.uisdk.AliMeetingDetailConfig;
import com.alibaba.alimeeting.uisdk.AliMeetingJoinConfig;
import com.alibaba.alimeeting.uisdk.AliMeetingUIManager;
import com.lorretec.common.AVChatSoundPlayer;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.avchat.ali.msg.CancelAliCallReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.CancelAliCallRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.CreateAliRoomReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.CreateAliRoomRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.GetAliAccountReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.GetAliAccountRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.GetAliOngoingConversationReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.GetAliOngoingConversationRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.GetAliRoomInfoReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.GetAliRoomInfoRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.HangUpAliCallReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.HangUpAliCallRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.JoinAliAVChatReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.JoinAliAVChatRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.NotifyMeetFinishedReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.NotifyMeetFinishedRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.QuitAliAVChatReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.QuitAliAVChatRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.RejectAliCallReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.RejectAliCallRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.ResetAliOngoingStateReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.ResetAliOngoingStateRsp;
import com.lorretec.eweixin.portal.avchat.ali.msg.ValidateAliStateReq;
import com.lorretec.eweixin.portal.avchat.ali.msg.ValidateAliStateRsp;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Eager singleton with a private constructor, so all call state below belongs to one shared
 * instance; init must run first because mContext, aliLooperHandler and the listeners are only set
 * there.
 */
public class AliAVChatModule {
    private static final String TAG = "AVChatModule";

    private static AliAVChatModule instance = new AliAVChatModule();

    public static AliAVChatModule getInstance() {
        return instance;
    }

    /**
     * Message code that InnerReceiver uses to hand a user-state change to innrHandler on the main
     * thread.
     */
    private final static int CONN_STATE_CHANGE = 101;
    /**
     * Read once in init and used as the acting user in every request; release does not reset it,
     * so it changes only when init runs again.
     */
    private int currUserID;
    /**
     * Filled by IocContainer.inject at the end of init; receivedAudioChatCall checks inMeeting on
     * it only after the initFlag test has passed.
     */
    @Inject("meeting_manager")
    IMeetingManager meetingManager;
    /**
     * Marks "no receiver" for receiverId, both as its starting value and after release.
     */
    private static final int NULL_ROOM_ID = -1;
    /**
     * The room currently ringing, dialing or in progress; null means idle. Most flows only start
     * when it is null and end by setting it back to null.
     */
    private AVChatRoom currAliRoom;
    /**
     * Null until a GetAliAccount request succeeds. Once set, checkAliLoginState skips the server
     * round trip and logs in straight away. Cleared by release.
     */
    private String currAliAccount;

    private Context mContext;
    private InnerReceiver innerReceiver;
    /**
     * Set by registerAliContainer from the active call screen. Every use below checks it for null
     * first, because no screen may be registered.
     */
    private AliContainer aliContainer;

    /**
     * Bound to the "AliThread" looper created in init. Every message it gets must carry a Boolean
     * in obj and leads to one getAliOngoingConversation call off the main thread.
     */
    private Handler aliLooperHandler;

    /**
     * For an outgoing P2P call, this holds the user id parsed from the member string. It is copied
     * into the room's receiver and otherSideUserId, and hangupAliCall uses it as the receiver when
     * this client created the room.
     */
    private int receiverId = NULL_ROOM_ID;
    private final Object lock = new Object();
    /**
     * Set from outside through setStartConversation; while it is true, losing the connection does
     * not close the call screen in innrHandler.
     */
    private boolean isStartConversation = false;
    /**
     * Becomes true only when init finishes with the ability enabled; receivedAudioChatCall ignores
     * invites until then, and release sets it back to false.
     */
    private boolean initFlag = false;
    /**
     * Runs whenever the app's foreground state changes, but acts only when the app is shown, the
     * screen is unlocked and a room is pending.
     */
    private ActivityManager.ForeGroundObserver observer = new ActivityManager.ForeGroundObserver() {
        @Override
        public void notifyForeGround(boolean isForegroundShow) {
            boolean isLockScreen = TimerDetectedModule.getInstance().isLockScreen();
            Log.debug(TAG, "isForeGround >> " + isForegroundShow + " ; isLockScreen >> " + isLockScreen);
            if (isForegroundShow && !isLockScreen && currAliRoom != null) {
                // An incoming call that is not a meeting gets its ringing screen shown again;
                // popReceivedCallView itself returns early if that screen was already shown or a
                // container is registered.
                if (currAliRoom.creater != currUserID
                        && currAliRoom.roomType != AVChatRoom.ROOM_TYPE.MEETING) {
                    popReceivedCallView(currAliRoom);
                }
                // A call screen was shown earlier but the user is now in another activity, so the
                // room is quit on the server and cleared locally.
                if (!(ActivityManager.getInstance().getCurrActivity() instanceof AliAVChatActivity)
                        && currAliRoom.isActivityShowed()) {
                    quitAliCall(currAliRoom.roomId);
                    setCurrAliRoom(null);
                }
            }
        }
    };

    /**
     * When the screen is unlocked, queues one ongoing-call query on AliThread so that invites
     * missed while locked can be picked up.
     */
    private TimerDetectedModule.LockScreenObserver mLockScreenObserver = new TimerDetectedModule.LockScreenObserver() {
        @Override
        public void notifyLockScreen(boolean isLockScreen) {
            Log.debug(TAG, "isLockScreen >> " + isLockScreen);
            if (!isLockScreen) {
                // 关闭锁屏 ，获取一次。
                Log.debug(TAG, "解锁了,去请求一次");
                aliLooperHandler.sendMessage(aliLooperHandler.obtainMessage(1, true));
            }
        }
    };

    /**
     * Main-thread handler. It handles CONN_STATE_CHANGE, carries posted UI runnables and holds the
     * delayed ring timeout soundPlayerTask.
     */
    private Handler innrHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CONN_STATE_CHANGE) {
                User.UserState userState = (User.UserState) msg.obj;
                // Needs both a working network and an ONLINE_LOGIN user state. For example, an
                // ONLINE_LOGIN state with no network takes the else branch.
                if (NetworkUtil.CheckNetWork(mContext) && userState == User.UserState.ONLINE_LOGIN) {
                    Log.debug(TAG, " NET CONNECT !");
                    aliLooperHandler.sendMessage(aliLooperHandler.obtainMessage(1, false));
                } else {
                    // Only a registered call screen whose conversation has not started is torn
                    // down. It closes with destroy(0) after the room is cleared and the
                    // no-connection toast is shown.
                    if (aliContainer != null && !isStartConversation) {
                        Log.debug(TAG, " Close Call View !");
                        setCurrAliRoom(null);
                        CustemToast.showToast(ActivityManager.getInstance().getCurrActivity(), mContext.getResources().getString(R.string.m02_net_state_no_connection));
                        aliContainer.destroy(0);
                    }
                }
            }
        }
    };

    private AliAVChatModule() {
    }

    /**
     * Reads and writes of currAliRoom through these two accessors are serialized on lock.
     */
    public AVChatRoom getCurrAliRoom() {
        synchronized (lock) {
            return currAliRoom;
        }
    }

    public void setCurrAliRoom(AVChatRoom aliRoom) {
        synchronized (lock) {
            this.currAliRoom = aliRoom;
        }
    }

    public String getCurrAliAccount(){
        return currAliAccount;
    }

    /**
     * The value decides whether a lost connection closes an unanswered call screen; see
     * innrHandler.
     */
    public void setStartConversation(boolean isStartConversation) {
        this.isStartConversation = isStartConversation;
    }

    /**
     *  判断阿里会议能力是否开启
     */
    public boolean getAliChatEnable(){
        // Gate for the whole module: if the "AliMeeting" ability is missing, init returns at once
        // and nothing else is set up.
        return ThirdPartyConfigModule.hasAbility("AliMeeting");
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // With the ability off, no listeners, receiver or looper are created and initFlag stays
        // false, so receivedAudioChatCall drops every invite.
        if (!getAliChatEnable()) {
            return;
        }
        currUserID = UserManager.getInstance().getCurrUserID();
        // Uses the application context so the broadcast receiver and resource lookups are tied to
        // the process rather than to one activity.
        mContext = context.getApplicationContext();

        AliAVChatKit.setContext(context);

        ActivityManager.getInstance().addForeGroundObserver(observer);
        TimerDetectedModule.getInstance().addLockScreenObserver(mLockScreenObserver);

        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        // Registered on the application context; release unregisters it from the same context.
        mContext.registerReceiver(innerReceiver, filter);

        // A dedicated looper thread, because getAliOngoingConversation waits for MessageStack.send
        // to return its response.
        HandlerThread thread = new HandlerThread("AliThread");
        thread.start();

        // Because this Handler is built with a callback, returning false below lets the Handler's
        // own handleMessage run as well; on a plain Handler that method does nothing.
        aliLooperHandler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The unboxing here sits outside the try, so every sender must put a non-null
                // Boolean in obj, as all senders in this class do.
                boolean isInterrupt = (Boolean) msg.obj;
                try {
                    // Exceptions are caught so a single failed query does not end the AliThread
                    // looper.
                    getAliOngoingConversation(isInterrupt);
                } catch (Exception e) {
                    Log.error(TAG, "ChatMessage Looper failed!", e);
                }
                return false;
            }
        });

        // If a gesture or fingerprint unlock is still required, the first account fetch and query
        // are skipped; the unlock observer queues the query later, and checkAliLoginState fetches
        // the account when it is first needed.
        boolean needUnlock = TimerDetectedModule.getInstance().checkGestureOrFingerPring();

        if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN && !needUnlock) {
            // Passing a null callback only fills currAliAccount and sets it on the kit in the
            // background.
            registerAliAccount(currUserID, null);
            aliLooperHandler.sendMessage(aliLooperHandler.obtainMessage(1, true));
        }
        initFlag = true;
        // Injection runs after initFlag is set, so meetingManager is filled before init returns to
        // its caller.
        IocContainer.getInstance().inject(this);
    }

    /**
     * 检查阿里账号登录状态
     *
     * @param loginCallback
     */
    public void checkAliLoginState(AliLoginCallBack loginCallback) {
        // The callback's thread depends on the branch: with a cached account it runs right away on
        // the caller's thread, otherwise it runs later on the worker thread in registerAliAccount.
        if (currAliAccount != null) {
            loginAli(loginCallback);
        } else {
            registerAliAccount(currUserID, loginCallback);
        }
    }

    /**
     * 1、换取阿里云通话的账号
     */
    private void registerAliAccount(int currUserID, AliLoginCallBack loginCallback) {
        // This repeat check matters because init calls registerAliAccount directly without going
        // through checkAliLoginState.
        if (currAliAccount != null) {
            loginAli(loginCallback);
            return;
        }
        // A new thread is started per call. Two calls made before the first response arrives would
        // each send their own GetAliAccountReq.
        new Thread() {
            @Override
            public void run() {
                GetAliAccountReq aliReq = new GetAliAccountReq();
                aliReq.setUserID(UserManager.getInstance().getCurrUserID());
                aliReq.setUserName(UserManager.getInstance().getCurrUser().getUserName());
                GetAliAccountRsp aliRsp = (GetAliAccountRsp) MessageStack.getInstance().send(aliReq);
                // Error code 0 means success: the account is stored before loginAli so that
                // loginAli and later checks see it.
                if (aliRsp.errorCode == 0) {
                    currAliAccount = aliRsp.aliAccount;
                    loginAli(loginCallback);
                } else {
                    if (loginCallback != null) {
                        // Failure is reported on this worker thread, so callers that touch UI must
                        // post to the main thread, as callAudioChat does.
                        loginCallback.loginFailed(aliRsp.errorCode, aliRsp.errMsg);
                    }
                    Log.error(TAG, "GetAliAccount failed!  " + aliRsp.errMsg + " ; code = " + aliRsp.errorCode);
                }
            }
        }.start();
    }

    /**
     * 登录阿里 IM 账号 SDK
     *
     * @param loginCallback
     */
    private void loginAli(AliLoginCallBack loginCallback) {
        Log.debug(TAG, "loginAli kk-userID>> " + currUserID);
        // Hands the stored account to the kit and reports success at once; no login result is
        // awaited here.
        AliAVChatKit.setAccount(currAliAccount);
        if (loginCallback != null) {
            loginCallback.loginSuccess();
        }
    }

    /**
     * 2、发起音视频通话
     *
     * @param sessionID
     * @param roomType
     * @param mediaType
     * @param inviteArray
     */
    public void callAudioChat(int sessionID, AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType, String inviteArray) {
        // The current activity serves as the host for the toast, the waiting dialog and the
        // outgoing call screen.
        final Context context = ActivityManager.getInstance().getCurrActivity();
        // Both the device network check and the command connection must pass; if either fails,
        // only a toast is shown and no dialog opens.
        if (!NetworkUtil.CheckNetWork2(context) ||
                CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(context, context.getResources().getString(R.string.m01_error_network));
            return;
        }
        final String members = inviteArray;
        // The waiting dialog is closed on the main thread by the success runnable, by loginFailed,
        // or by parseErrorCode when the server rejects the room.
        WaittingDialog.initWaittingDialog(context, "");
        checkAliLoginState(new AliLoginCallBack() {
            @Override
            public void loginSuccess() {
                // A fresh random UUID names each room, and the creation time is kept in whole
                // seconds, for example 12345678 ms becomes 12345.
                final String aliRoomName = UUID.randomUUID().toString();
                final long createTime = System.currentTimeMillis() / 1000;

                // For P2P calls the invite string must be one user id, for example "1024" gives
                // receiverId 1024. For other room types receiverId keeps whatever value it had
                // before.
                if(roomType == AVChatRoom.ROOM_TYPE.P2P){
                    receiverId = Integer.parseInt(members);
                }

                new Thread() {
                    public void run() {
                        Log.debug(TAG, "send CreateAliRoomReq");
                        CreateAliRoomReq aliReq = new CreateAliRoomReq();
                        aliReq.setRoomType(roomType.value());
                        aliReq.setRoomName(aliRoomName);
                        aliReq.setMediaType(mediaType.value());
                        aliReq.setCreater(currUserID);
                        aliReq.setCreaterAliAccount(currAliAccount);
                        aliReq.setMembers(members);
                        aliReq.setRelativeSessionId(sessionID);
                        aliReq.setCreaterDeviceType(1);

                        // Blocks this worker thread until the server replies with the created room
                        // or an error code.
                        final CreateAliRoomRsp aliRsp = (CreateAliRoomRsp) MessageStack.getInstance().send(aliReq);

                        if (aliRsp.errorCode == 0) {
                            // The server's room is stored first, then its local fields are
                            // overwritten with the values used in the request; endTime 0 marks a
                            // call that has not ended.
                            setCurrAliRoom(aliRsp.aliRoom);
                            currAliRoom.roomName = aliRoomName;
                            currAliRoom.roomType = roomType;
                            currAliRoom.mediaType = mediaType;
                            currAliRoom.creater = currUserID;
                            currAliRoom.receiver = receiverId;
                            currAliRoom.createTime = createTime;
                            currAliRoom.endTime = 0;
                            currAliRoom.relativeSessionId = sessionID;
                            currAliRoom.otherSideUserId = receiverId;

                            // The call screen must be opened on the main thread. The null check
                            // covers the room being cleared, for example by doAction, between
                            // storing it and this runnable running.
                            innrHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    WaittingDialog.endWaittingDialog();
                                    if (currAliRoom == null)
                                        return;
                                    Log.debug(TAG, "outgoingTeamCall >> " + aliRoomName);
                                    AliAVChatKit.setContext(mContext);
                                    AliAVChatKit.outgoingTeamCall(context, currAliRoom.roomId, aliRoomName, roomType, currAliRoom.mediaType, currAliRoom.accounts, 0);
                                    // Marks the room as displayed, which later stops
                                    // popReceivedCallView from showing it again and lets the
                                    // foreground observer quit it when the user leaves the call
                                    // activity.
                                    currAliRoom.avchatActivityShowed();
                                }
                            });
                        } else {
                            Log.error(TAG, "CreateAliRoom failed!  " + aliRsp.errMsg + " ;code = " + aliRsp.errorCode);
                            // Besides the toast, this path also closes the waiting dialog that
                            // callAudioChat opened.
                            parseErrorCode(aliRsp.errorCode);
                        }

                    }
                }.start();
            }

            @Override
            public void loginFailed(int code, String message) {
                Log.error(TAG, "Failed ！ code :" + code + " ; msg :" + message);
                innrHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WaittingDialog.endWaittingDialog();
                    }
                });

            }
        });
    }

    /**
     * Opens the meeting UI for the joined room and must run on the main thread after joinAliCall
     * has merged the server's room data into currAliRoom. The camera starts on only for VIDEO
     * rooms, and only the room owner may hang up or mute.
     */
    private void startUISDK(){
        Activity currActivity = ActivityManager.getInstance().getCurrActivity();
        AliMeetingDetailConfig detailConfig = new AliMeetingDetailConfig(
                currAliRoom.clientAppId,
                currAliRoom.roomToken,
                currAliRoom.roomDomain,
                currAliRoom.roomCode,
                currAliRoom.roomUUID,
                currAliRoom.roomMemberID, ""
        );
        AliMeetingUIManager.joinMeeting(currActivity,
                new AliMeetingJoinConfig.Builder()
                        .userId(currAliAccount)
                        // 设置会议号
                        .meetingCode(currAliRoom.roomCode)
                        // 会议详细配置
                        .meetingDetailConfig(detailConfig)
                        // 仅限房主挂断
                        .onlyMasterCanHangUp(true)
                        // 仅限房主执行静音操作
                        .onlyMasterCanMuteAudio(true)
                        // 入会时不静音自己麦克风
                        .muteAudioDefault(false)
                        // 入会时打开扬声器
                        .openSpeakerDefault(true)
                        // 视频通话时入会打开摄像头
                        .openCameraDefault(currAliRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO)
                        .builder()
        );
        // Replaces the UI controller on every join: the invite button only shows a "not yet
        // available" toast, and loadAvatar returns false for every avatar without loading anything
        // here.
        AliMeetingUIManager.setUiController(new AliMeetingUIManager.AliMeetingUiController() {
            @Override
            public void onInviteAction(View view, FragmentActivity activity, AliMeetingBrief brief) {
                Toast.makeText(activity, activity.getString(R.string.m_common_feature_not_yet_available), Toast.LENGTH_LONG).show();
            }

            @Override
            public boolean loadAvatar(ImageView avatarView, String id, String name, String url) {
                return false;
            }
        });

    }

    /**
     * Joins an existing room as a MEETING. The callback gets -8 for local network or login failure
     * and otherwise the server's error code, and it runs on a worker thread.
     */
    public void joinMeetingForPlugin(final int roomID, final MeetingCallback callback) {
        final Context context = ActivityManager.getInstance().getCurrActivity();
        if (!NetworkUtil.CheckNetWork2(context) ||
                CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            // Unlike callAudioChat, this reports failure through the callback instead of showing a
            // toast.
            callback.failed(-8, "网络异常");
            return;
        }
        checkAliLoginState(new AliLoginCallBack() {
            @Override
            public void loginSuccess() {
                new Thread() {
                    public void run() {
                        Log.debug(TAG, "getAliRoomInfo(" + roomID + ")");
                        GetAliRoomInfoReq aliReq = new GetAliRoomInfoReq();
                        aliReq.setRoomId(roomID);
                        final GetAliRoomInfoRsp aliRsp = (GetAliRoomInfoRsp) MessageStack.getInstance().send(aliReq);
                        if (aliRsp.errorCode == 0) {
                            // The room replaces currAliRoom even if another room was active,
                            // because this path does not check for an existing room.
                            setCurrAliRoom(aliRsp.aliRoom);
                            innrHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.debug(TAG, "joinMeetingForPlugin >> " + roomID);
                                    AliAVChatKit.setContext(mContext);
                                    AliAVChatKit.outgoingTeamCall(context, currAliRoom.roomId, currAliRoom.roomName, AVChatRoom.ROOM_TYPE.MEETING, currAliRoom.mediaType, currAliRoom.accounts, 0);
                                }
                            });
                            // Success is reported right after the screen is posted and does not
                            // wait for it to open; the id passed is the one the server returned.
                            callback.success(aliRsp.aliRoom.roomId);
                        } else {
                            Log.error(TAG, "GetAliRoomInfo failed!  " + aliRsp.errMsg + " ;code = " + aliRsp.errorCode);
                            callback.failed(aliRsp.errorCode, aliRsp.errMsg);
                        }
                    }
                }.start();
            }

            @Override
            public void loginFailed(int code, String message) {
                Log.error(TAG, "Failed ！ code :" + code + " ; msg :" + message);
                callback.failed(-8, "网络异常");
            }
        });

    }

    /**
     * 3、接收到音视频通话请求
     *
     * @param aliRoom
     */
    public void receivedAudioChatCall(final AVChatRoom aliRoom) {
        // Drops the invite if the module is not initialized, a room is already active, the screen
        // is locked, or another meeting is running. The initFlag test comes first, so
        // meetingManager is never read before init.
        boolean isLockScreen = TimerDetectedModule.getInstance().isLockScreen();
        Log.debug(TAG, "receivedAudioChatCall isLockScreen >> " + isLockScreen);
        if (!initFlag || currAliRoom != null || isLockScreen || meetingManager.inMeeting())
            return;
        Log.debug(TAG, "receivedAudioChatCall >> " + aliRoom.roomId);
        AliAVChatKit.setContext(mContext);

        checkAliLoginState(new AliLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The room is stored only after login succeeds, so currAliRoom stays null until
                // then.
                setCurrAliRoom(aliRoom);
                if (ActivityManager.getInstance().isForeGround()) {
                    popReceivedCallView(aliRoom);
                } else {
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                    innrHandler.postDelayed(soundPlayerTask, 43000);
                }
            }

            @Override
            public void loginFailed(int i, String s) {
                Log.error(TAG, "Failed ！ code :" + i + " ; msg :" + s);
            }
        });
    }

    /**
     * Ring timeout: stops the ringtone and, if a room is still pending, rejects it on the server
     * and clears it. popReceivedCallView removes this task when it shows the screen first.
     */
    private Runnable soundPlayerTask = new Runnable() {
        @Override
        public void run() {
            AVChatSoundPlayer.instance().stop();
            if (currAliRoom != null) {
                rejectAliCall(currAliRoom.roomId);
                setCurrAliRoom(null);
            }
        }
    };

    /**
     * Shows the incoming call screen once per room and only when no container is registered; it
     * also cancels the ring timeout.
     */
    private void popReceivedCallView(final AVChatRoom aliRoom) {
        if (aliRoom == null || aliRoom.isActivityShowed() || aliContainer != null)
            return;
        final Context context = ActivityManager.getInstance().getCurrActivity();
        PersonInfo person = ContactModule.getInstance().getPerson(aliRoom.creater);
        // An unknown creator gives user id 0 to the call screen.
        final int userID = person == null ? 0 : person.userID;
        final int teamID = aliRoom.roomId;
        final String roomName = aliRoom.roomName;
        final AVChatRoom.ROOM_TYPE roomType = aliRoom.roomType;
        final AVChatRoom.ROOM_MEDIA_TYPE mediaType = aliRoom.mediaType;
        innrHandler.removeCallbacks(soundPlayerTask);

        innrHandler.post(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.getInstance().stop();
                AliAVChatKit.setContext(mContext);
                AVChatSoundPlayer.instance().stop();
                AliAVChatKit.receivedTeamCall(context, teamID, roomName, roomType, mediaType, aliRoom.accounts, userID);
                // Marks the current room as displayed, so the foreground observer and later calls
                // of this method treat it as already shown.
                currAliRoom.avchatActivityShowed();
            }
        });

        // 500 ms after the screen is posted, the creator is notified twice, once with receiver
        // type "M" and once with "P"; each goes out on its own thread.
        innrHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendCommand(aliRoom.creater, aliRoom.roomId, aliRoom.roomName, "M");

                sendCommand(aliRoom.creater, aliRoom.roomId, aliRoom.roomName, "P");
            }
        }, 500);
    }

    /**
     * Sends one notifyConversionReceived command to userID through the command proxy. It does
     * nothing if the proxy is unavailable, and failures are only logged, with no retry.
     */
    private void sendCommand(final int userID, final int roomId, final String roomName, final String type) {
        Log.debug(TAG, "sendCommand(" + userID + "," + roomId + "," + roomName + ")");
        new Thread() {
            public void run() {
                UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
                if (userPrx == null) {
                    Log.error(TAG, "userPrx==null ");
                    return;
                }
                // The JSON body carries roomId, nimRoomName and actionUserId; HashMap does not fix
                // the order of the keys.
                Map<String, Object> params = new HashMap<>();
                params.put("roomId", roomId);
                params.put("nimRoomName", roomName);
                params.put("actionUserId", currUserID);
                String commandJson = JSONParser.toJSONString(params);

                SendCommandRequest req = new SendCommandRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = currUserID;
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                req.receiverID = userID;
                req.receiverType = type;
                req.cmd = "NIMConversation.Server.notifyConversionReceived";
                // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
                req.cmdRequest = commandJson.getBytes();

                SendCommandResponseHolder holder = new SendCommandResponseHolder();
                try {
                    userPrx.sendCommand(req, holder);
                    // The synchronous call fills holder.value, and only its retCode is logged.
                    SendCommandResponse response = holder.value;
                    Log.debug(TAG, "sendCommand  " + type + "  >> " + response.retCode);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }

            }
        }.start();
    }

    /**
     * 4、接电话 / 直接加入会话
     *
     * @param roomId
     */
    public void joinAliCall(final int roomId) {
        // Accepts a call on the server. On success it merges the server room into currAliRoom,
        // tells the container and opens the meeting UI; on failure it closes the container with
        // destroy(1) and shows the error.
        Log.debug(TAG, "joinAliCall(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                JoinAliAVChatReq aliReq = new JoinAliAVChatReq();
                aliReq.setRoomId(roomId);
                aliReq.setActionDeviceType(1);
                aliReq.setActionUserID(currUserID);
                aliReq.setActionDeviceId(DeviceManager.getInstance().getDeviceID());
                final JoinAliAVChatRsp aliRsp = (JoinAliAVChatRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "joinAliCall >> " + aliRsp.errorCode);
                if (aliRsp.errorCode == 0) {
                    // If the room was cleared while the request was in flight, a successful join
                    // changes nothing locally.
                    if (currAliRoom != null) {
                        currAliRoom.update(aliRsp.aliRoom);
                        if (aliContainer != null) {
                            aliContainer.userJoin(currAliRoom);
                        }
                        // startUISDK reads currAliRoom and opens UI, so it is posted to the main
                        // thread.
                        innrHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startUISDK();
                            }
                        });
                    }
                } else {
                    if (aliContainer != null) {
                        aliContainer.destroy(1);
                    }

                    parseErrorCode(aliRsp.errorCode);
                }
            }
        }.start();
    }

    /**
     * 5*、拒绝接听
     *
     * @param roomId
     */
    public void rejectAliCall(final int roomId) {
        // Declines an incoming call. The room is cleared whatever the server returns; only a
        // nonzero code leads to a toast.
        Log.debug(TAG, "rejectAliCall(" + roomId + ")");

        new Thread() {
            @Override
            public void run() {
                RejectAliCallReq aliReq = new RejectAliCallReq();
                aliReq.setRoomId(roomId);
                aliReq.setActionUserID(currUserID);
                aliReq.setActionDeviceType(1);
                final RejectAliCallRsp aliRsp = (RejectAliCallRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "rejectAliCall >> " + aliRsp.errorCode);
                parseErrorCode(aliRsp.errorCode);
                setCurrAliRoom(null);
            }
        }.start();
    }

    /**
     * 主动挂断电话
     *
     * @param roomId
     */
    public void hangupAliCall(final int roomId) {
        Log.debug(TAG, "hangupAliCall(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                // Only P2P rooms send a hang-up; for any other room type, or with no room, nothing
                // is sent and currAliRoom is left as it is.
                if (currAliRoom == null || currAliRoom.roomType != AVChatRoom.ROOM_TYPE.P2P)
                    return;

                HangUpAliCallReq aliReq = new HangUpAliCallReq();
                aliReq.setRoomId(roomId);
                aliReq.setActionUserID(currUserID);
                // For a call this client placed, this is the receiver recorded at call time. For a
                // received call, it is the room's creator.
                aliReq.setReceiverID(currAliRoom.creater == currUserID ? receiverId : currAliRoom.creater);
                // The room is cleared after the reply whatever its code, and parseErrorCode shows
                // any failure.
                final HangUpAliCallRsp aliRsp = (HangUpAliCallRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "hangupAliCall >> " + aliRsp.errorCode);
                parseErrorCode(aliRsp.errorCode);
                setCurrAliRoom(null);
            }
        }.start();
    }

    /**
     * 如果里面有接听的情况下，可以用此接口退出任务
     *
     * @param roomId
     */
    public void quitAliCall(final int roomId) {
        // Leaves a room this user has joined. It is also used by the foreground observer; the room
        // is cleared after the reply whatever its code.
        Log.debug(TAG, "quitAliCall(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                QuitAliAVChatReq aliReq = new QuitAliAVChatReq();
                aliReq.setRoomId(roomId);
                aliReq.setActionUserID(currUserID);
                aliReq.setActionDeviceType(1);
                final QuitAliAVChatRsp aliRsp = (QuitAliAVChatRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "quitAliCall >> " + aliRsp.errorCode);
                parseErrorCode(aliRsp.errorCode);
                setCurrAliRoom(null);
            }
        }.start();
    }

    /**
     * 取消拨打电话
     *
     * @param roomId
     */
    public void cancelAliCall(final int roomId) {
        Log.debug(TAG, "cancelAliCall(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                // Like hang-up, this works only for P2P rooms. The receiver comes from
                // otherSideUserId, which callAudioChat set to receiverId.
                if (currAliRoom == null || currAliRoom.roomType != AVChatRoom.ROOM_TYPE.P2P)
                    return;

                CancelAliCallReq aliReq = new CancelAliCallReq();
                aliReq.setRoomId(roomId);
                aliReq.setActionUserID(currUserID);
                aliReq.setReceiverID(currAliRoom.otherSideUserId);
                final CancelAliCallRsp aliRsp = (CancelAliCallRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "cancelAliCall >> " + aliRsp.errorCode);
                parseErrorCode(aliRsp.errorCode);
                setCurrAliRoom(null);
            }
        }.start();
    }

    /**
     * Tells the server the meeting ended; no acting user is sent. Clears the room after the reply.
     */
    public void notifyMeetFinished(final int roomId) {
        Log.debug(TAG, "notifyMeetFinished(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                NotifyMeetFinishedReq aliReq = new NotifyMeetFinishedReq();
                aliReq.setRoomId(roomId);
                final NotifyMeetFinishedRsp aliRsp = (NotifyMeetFinishedRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "notifyMeetFinished >> " + aliRsp.errorCode);
                parseErrorCode(aliRsp.errorCode);
                setCurrAliRoom(null);
            }
        }.start();
    }

    /**
     * 重置进行中的通话状态
     *
     * @param roomId
     */
    public void resetAliCallOngoingState(final int roomId) {
        // The error code is only logged and does not go through parseErrorCode, so a failed reset
        // shows no toast; the room is cleared either way.
        Log.debug(TAG, "resetAliCallOngoingState(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                ResetAliOngoingStateReq aliReq = new ResetAliOngoingStateReq();
                aliReq.setRoomId(roomId);
                aliReq.setActionUserID(currUserID);
                final ResetAliOngoingStateRsp aliRsp = (ResetAliOngoingStateRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "resetAliCallOngoingState >> " + aliRsp.errorCode);
                setCurrAliRoom(null);
            }
        }.start();
    }

    /**
     * Fetches a room and makes it current without opening any screen. The callback is optional and
     * is invoked on the worker thread.
     */
    public void getAliRoomInfo(final int roomId, final MeetingCallback callback) {
        Log.debug(TAG, "getAliRoomInfo(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                GetAliRoomInfoReq aliReq = new GetAliRoomInfoReq();
                aliReq.setRoomId(roomId);
                GetAliRoomInfoRsp aliRsp = (GetAliRoomInfoRsp) MessageStack.getInstance().send(aliReq);
                if (aliRsp.errorCode == 0) {
                    setCurrAliRoom(aliRsp.aliRoom);
                    if (callback != null)
                        callback.success(aliRsp.aliRoom.roomId);
                } else {
                    Log.error(TAG, "GetAliRoomInfo failed!  " + aliRsp.errMsg + " ;code = " + aliRsp.errorCode);
                    if (callback != null)
                        callback.failed(aliRsp.errorCode, aliRsp.errMsg);
                }
            }
        }.start();
    }

    /**
     * 获取进行中的通话
     *
     * @param isInterrupt
     */
    private void getAliOngoingConversation(boolean isInterrupt) {
        // Runs on AliThread. It does nothing while a room is active, because an existing room
        // already blocks new invites.
        Log.debug(TAG, "getAliOngoingConversation");
        if (currAliRoom != null) {
            Log.debug(TAG, "aliRoom 已经存在");
            return;
        }
        GetAliOngoingConversationReq aliReq = new GetAliOngoingConversationReq();
        aliReq.setUserID(currUserID);
        final GetAliOngoingConversationRsp aliRsp = (GetAliOngoingConversationRsp) MessageStack.getInstance().send(aliReq);
        Log.error(TAG, "getAliOngoingConversation >> " + aliRsp.errorCode);

        if (aliRsp.errorCode == 0) {
            int onGoingType = aliRsp.onGoingType;
            AVChatRoom aliRoom = aliRsp.aliRoom;
            if (aliRoom == null)
                return;
            Log.debug(TAG, "onGoingType = " + onGoingType);
            // Type 2 is routed through the normal invite path, so all of receivedAudioChatCall's
            // checks still apply.
            if (onGoingType == 2) {
                receivedAudioChatCall(aliRoom);

            } else if (onGoingType == 3) {
                // Type 3 resets the ongoing state with room id 0, but only when the device the
                // server reports matches this device's id.
                if(aliRsp.deviceId == DeviceManager.getInstance().getDeviceID()){
                    resetAliCallOngoingState(0);
                }
            }
        } else {
            Log.error(TAG, "GetAliOngoingConversation failed!  " + aliRsp.errMsg + " ;code = " + aliRsp.errorCode);
        }

    }

    /**
     * 验证是否处于音视频流
     *
     * @param roomId
     */
    private void validateAliCallState(final int roomId) {
        // Sends ValidateAliStateReq for the room and current user on a new thread and logs the
        // error code.
        Log.debug(TAG, "validateAliCallState(" + roomId + ")");
        new Thread() {
            @Override
            public void run() {
                ValidateAliStateReq aliReq = new ValidateAliStateReq();
                aliReq.setRoomId(roomId);
                aliReq.setUserID(currUserID);
                final ValidateAliStateRsp aliRsp = (ValidateAliStateRsp) MessageStack.getInstance().send(aliReq);
                Log.error(TAG, "validateAliCallState >> " + aliRsp.errorCode);
                if (aliRsp.errorCode == 0) {
                    int state = aliRsp.state;
                }
            }
        }.start();
    }

    /**
     * Another client reported that the call was received. Because the room or screen may not be
     * ready yet, the check repeats every 1500 ms.
     */
    public void conversionReceived(final int roomId) {
        Log.debug(TAG, "conversionReceived(" + roomId + ")");
        // 房间或界面可能尚未就绪，延迟重试
        innrHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is shared by all retries and reset to 0 only on success; the run
                // that raises it to 6 stops, so one call checks at most six times, the last about
                // 9 s after the first post.
                otherClientReceivedCount++;
                // Needs the same room id and a registered container before the screen is told that
                // the user received the call.
                if (currAliRoom != null && currAliRoom.roomId == roomId && aliContainer != null) {
                    Log.error(TAG, "userReceived...");
                    otherClientReceivedCount = 0;
                    aliContainer.userReceived();
                } else {
                    Log.error(TAG, "aliContainer != null try userReceived...  " + otherClientReceivedCount);
                    if (otherClientReceivedCount > 5) {
                        return;
                    }
                    innrHandler.postDelayed(this, 1500);
                }
            }
        }, 1500);
    }

    private int otherClientReceivedCount = 0;

    /**
     * Applies a pushed action to the current room only; an action for any other room id, or with
     * no room, is ignored. The log labels name the codes 1 to 6.
     */
    public void doAction(int roomId, int action) {

        Log.debug(TAG,"roomId : " + roomId + " ; action : " + action);

        if (currAliRoom == null || currAliRoom.roomId != roomId)
            return;

        // A join keeps the room; joinAliCall fills it in with the server's data.
        if (action == 1) {
            Log.debug(TAG,"ALI_CALL_ACTION_JOIN");
            joinAliCall(roomId);
        } else if (action == 2) {
            Log.debug(TAG,"ALI_CALL_ACTION_REJECT");
            // Codes 2 through 6 tell the container and then clear the room; an action outside 1 to
            // 6 leaves the room untouched.
            if (aliContainer != null)
                aliContainer.userReject();
            setCurrAliRoom(null);
        } else if (action == 3) {
            Log.debug(TAG,"ALI_CALL_ACTION_HANGUP");
            // For a hang-up the ringtone is stopped before the container is closed.
            AVChatSoundPlayer.instance().stop();
            if (aliContainer != null)
                aliContainer.createrHangup();
            setCurrAliRoom(null);
        } else if (action == 4) {
            Log.debug(TAG,"ALI_CALL_ACTION_CANCEL");
            if (aliContainer != null)
                aliContainer.destroy(action);
            setCurrAliRoom(null);
        } else if (action == 5) {
            // Another device took the call. The container is closed and the room is cleared.
            Log.debug(TAG,"ALI_CALL_ACTION_OTHER_DEVICE_JOIN");
            if (aliContainer != null) {
                // The tip is shown before destroy so the container can still display it; codes 5
                // and 6 differ only in the tip string.
                aliContainer.notifyTips(mContext.getResources().getString(R.string.m02_ali_other_device_join), null);
                aliContainer.destroy(action);
            }
            setCurrAliRoom(null);
        } else if (action == 6) {
            Log.debug(TAG,"ALI_CALL_ACTION_OTHER_DEVICE_REJECT");
            if (aliContainer != null) {
                aliContainer.notifyTips(mContext.getResources().getString(R.string.m02_ali_other_device_reject), null);
                aliContainer.destroy(action);
            }
            setCurrAliRoom(null);
        }
    }

    /**
     * Always posts to the main thread and closes any waiting dialog, even for code 0. Code 901
     * shows nothing; 902, 903 and 904 each have their own message; 900, 905, 906 and 908 show the
     * generic failure; any other nonzero code gets the generic text with the code appended, for
     * example 907 gives "...(907)".
     */
    private void parseErrorCode(final int errorCode) {

        innrHandler.post(new Runnable() {
            @Override
            public void run() {
                // The toast is attached to whichever activity is current when the runnable runs.
                Activity context = ActivityManager.getInstance().getCurrActivity();
                WaittingDialog.endWaittingDialog();
                if (errorCode == 900){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_failed));
                }else if (errorCode == 901){
                } else if (errorCode == 902){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_has_call));
                } else if (errorCode == 903){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_called_busy));
                } else if (errorCode == 904){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_not_exists));
                } else if (errorCode == 905){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_failed));
                } else if (errorCode == 906){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_failed));
                } else if (errorCode == 908){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_failed));
                } else if (errorCode != 0){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_ali_conversation_tip_failed)+"("+errorCode+")");
                }
            }
        });

    }

    /**
     * Undoes init's listeners and receiver, clears the room, the container, the receiver id and
     * the cached account, and sets initFlag back to false, so invites are ignored until init runs
     * again.
     */
    public void release() {
        Log.debug(TAG, "release");
        ActivityManager.getInstance().removeForeGroundObserver(observer);
        TimerDetectedModule.getInstance().removeLockScreenObserver(mLockScreenObserver);
        if (innerReceiver != null) {
            mContext.unregisterReceiver(innerReceiver);
        }
        receiverId = NULL_ROOM_ID;
        setCurrAliRoom(null);
        unregisterAliContainer();
        currAliAccount = null;
        initFlag = false;
    }


    /**
     * Only one container is held; registering a new one replaces the previous one.
     */
    public void registerAliContainer(AliContainer container) {
        aliContainer = container;
    }

    public void unregisterAliContainer() {
        aliContainer = null;
    }

    /**
     * Callbacks to the active call screen. The destroy codes passed from this class are 0 for a
     * lost connection, 1 for a failed join, and the doAction codes 4, 5 and 6.
     */
    public interface AliContainer {
        void destroy(int action);

        void createrHangup();

        void notifyTips(String content, String titleName);

        void userReceived();

        void userJoin(AVChatRoom aliRoom);

        void userReject();
    }

    /**
     * loginSuccess runs on the caller's thread when the account is already cached, and on a worker
     * thread when it had to be fetched.
     */
    public interface AliLoginCallBack {
        void loginSuccess();

        void loginFailed(int status, String message);
    }

    /**
     * In this class, error -8 is used for local network or login failure; other errors are the
     * server's codes.
     */
    public interface MeetingCallback {
        void success(int roomId);

        void failed(int error, String msg);
    }

    /**
     * Forwards each user-state broadcast to innrHandler so that the reaction runs on the main
     * thread; the lock-screen value is only logged.
     */
    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 处理用户状态变化

            if (intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")) {
                // The state comes from the "easyMI.userState" extra; innrHandler compares it with
                // ONLINE_LOGIN, so a null value counts as not online.
                User.UserState userState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                boolean isLockScreen = TimerDetectedModule.getInstance().isLockScreen();
                Log.debug(TAG, "ACTION_USERSTATE  >> " + userState + " ; isLockScreen >> " + isLockScreen);
                innrHandler.sendMessage(innrHandler.obtainMessage(CONN_STATE_CHANGE, userState));
            }
        }
    }

}
