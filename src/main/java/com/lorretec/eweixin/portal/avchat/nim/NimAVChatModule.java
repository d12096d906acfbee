/*
 * Runs the NIM SDK audio and video call flow for the signed-in user. It fetches a NIM account from
 * the app server, logs into NIM, then creates or receives call rooms, reports each call action to
 * the server through MessageStack, and drives the call screen through a registered NimContainer.
 * The singleton keeps the shared state: user ID, NIM credentials, the current AVChatRoom guarded
 * by lock, and a lazily built RoomManager that owns the RTC session, SDK observers, timers and the
 * per-member TeamAVChatItem list. init must run before the rest and release undoes it. Server
 * round trips run on new threads or the NimThread looper, and UI work is posted to the main-looper
 * innrHandler.
 */
package com.lorretec.eweixin.portal.avchat.nim;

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
import android.view.Gravity;
import android.widget.Toast;

import com.lorretec.common.AVChatSoundPlayer;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.avchat.nim.msg.CancelNimCallReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.CancelNimCallRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.CreateNimRoomReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.CreateNimRoomRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.GetNimAccountReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.GetNimAccountRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.GetNimOngoingConversationReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.GetNimOngoingConversationRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.GetNimRoomInfoReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.GetNimRoomInfoRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.HangUpNimCallReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.HangUpNimCallRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.JoinNimAVChatReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.JoinNimAVChatRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.QuitNimAVChatReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.QuitNimAVChatRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.RejectNimCallReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.RejectNimCallRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.ResetNimOngoingStateReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.ResetNimOngoingStateRsp;
import com.lorretec.eweixin.portal.avchat.nim.msg.ValidateNimStateReq;
import com.lorretec.eweixin.portal.avchat.nim.msg.ValidateNimStateRsp;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.avchat.AVChatFlaotWindowManager;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.nim.avchat.AVChatKit;
import com.nim.avchat.teamavchat.module.SimpleAVChatStateObserver;
import com.nim.avchat.teamavchat.module.TeamAVChatItem;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Eager singleton, so getInstance never returns null. Most members still rely on init having set
 * mContext, currUserID and nimLooperHandler first.
 */
public class NimAVChatModule {

    private static final String TAG = "AVChatModule";
    /**
     * Sentinel -1 with two uses: receiverId when there is no P2P peer, and the last NIM room ID
     * saved once the server confirms a call has ended.
     */
    private static final int NULL_ROOM_ID = -1;

    private static NimAVChatModule instance = new NimAVChatModule();

    /**
     * Cached by init. Worker threads read it when they build every server request.
     */
    private int currUserID;
    /**
     * Stays null until a GetNimAccountRsp succeeds and is cleared by release. checkNimLoginState
     * and registerNimAccount refetch the account whenever it or the token is null.
     */
    private String currNimAccount;
    private String currNimToken;

    private InnerReceiver innerReceiver;

    private Context mContext;
    /**
     * Peer user ID for an outgoing P2P call, parsed from the members string in callAudioChat. It
     * stays NULL_ROOM_ID for multi-party rooms, and release and releaseRoom reset it.
     */
    private int receiverId = NULL_ROOM_ID;
    /**
     * Any non-null value makes the module busy: receivedAudioChatCall ignores new calls,
     * isChatCalling reports true and getNimOngoingConversation skips its query.
     */
    private AVChatRoom currNimRoom;     //当前vonipRoom对象，进入房间更新，退出房间(关闭界面)初始化
    /**
     * The live call screen. Every server reply and SDK callback checks it for null because the
     * screen can close while a request is in flight. popReceivedCallView takes a non-null value to
     * mean the screen is already shown.
     */
    private NimContainer nimContainer;
    private RoomManager roomManager;

    /**
     * Background handler on the "NimThread" looper. It runs the blocking getNimOngoingConversation
     * one message at a time, and each message's obj must be a Boolean because handleMessage casts
     * it.
     */
    private Handler nimLooperHandler;
    /**
     * Holds only the most recent callback given to checkNimLoginState. The async paths in
     * registerNimAccount and loginNim report to whatever is stored when they finish, so a newer
     * request replaces an older pending one.
     */
    private NimLoginCallBack nimLoginCallBack;

    /**
     * Set true once the SDK reports a successful channel join. innrHandler reads it so a lost
     * connection closes only call screens that have not yet joined.
     */
    private boolean isInNimRoom = false;
    /**
     * Makes joinNimCall ask the container to join at most once. Only releaseRoom clears it.
     */
    private boolean joiningFlag = false;
    /**
     * Set at the end of a successful init and cleared by release. receivedAudioChatCall drops
     * incoming calls while it is false.
     */
    private boolean initFlag = false;

    /**
     * Monitor for getCurrNimRoom and setCurrNimRoom.
     */
    private final Object lock = new Object();

    private NimAVChatModule() {
    }


    public static NimAVChatModule getInstance() {
        return instance;
    }


    /**
     * Returns true and shows a "try later" toast naming the current room's media, so the caller
     * can refuse to start another call. Example: an AUDIO room formats the calling string with the
     * audio media word. With no current room it returns false silently. mContext must be set, so
     * init must have run.
     */
    public boolean isChatCalling() {
        String media = null;
        if (currNimRoom != null) {
            if (currNimRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO) {
                media = mContext.getString(R.string.m02_nim_media_type_audio);
            } else {
                media = mContext.getString(R.string.m02_nim_media_type_video);
            }
            String s = String.format(mContext.getString(R.string.m02_nim_avchat_calling_try_later), media);
            CustemToast.showToast(ActivityManager.getInstance().getCurrActivity(), s);
            return true;
        }
        return false;
    }

    public AVChatRoom getCurrNimRoom() {
        synchronized (lock) {
            return currNimRoom;
        }
    }

    private void setCurrNimRoom(AVChatRoom room) {
        synchronized (lock) {
            currNimRoom = room;
        }
    }

    public String getCurrNimAccount() {
        return currNimAccount;
    }

    public void setInNimRoom(boolean inNimRoom) {
        isInNimRoom = inNimRoom;
    }

    public boolean isInNimRoom() {
        return isInNimRoom;
    }

    /**
     * Passes no login info to the SDK, so login happens only through loginNim once credentials are
     * fetched.
     */
    public void initNimSDK(Context context) {
        NIMClient.init(context, null, new SDKOptions());
    }

    /**
     * Both app keys are logged first. The result is true only when the NIM ability is present, the
     * third-party key is non-null and it equals the global config key. Example: a null third-party
     * key, or keys that differ, give false.
     */
    public boolean getNimChatEnable() {
        String config_nim_app_key = ConfigManager.getInstance().getGlobalConfig("kk_config_nim_app_key");
        String thirdPartyConfig_nim_app_key = ThirdPartyConfigModule.getThirdPartyConfig("com.netease.nim.appKey");


        Log.debug(TAG, "config_nim_app_key = " + config_nim_app_key);
        Log.debug(TAG, "NIM_APP_KEY = " + thirdPartyConfig_nim_app_key);

        boolean hasNim = ThirdPartyConfigModule.hasAbility("NIM");

        if (!hasNim || thirdPartyConfig_nim_app_key == null
                || !thirdPartyConfig_nim_app_key.equals(config_nim_app_key)) {
            return false;
        }
        return true;
    }


    /**
     * When NIM is disabled it returns before anything is registered and initFlag stays false, so
     * the module stays inert. Only the application context is kept in mContext, although AVChatKit
     * receives the context exactly as passed.
     */
    public void init(Context cxt) {
        if (!this.getNimChatEnable()) {
            return;
        }
        currUserID = UserManager.getInstance().getCurrUserID();
        mContext = cxt.getApplicationContext();
        AVChatKit.setContext(cxt);

        //前后台切换监听
        ActivityManager.getInstance().addForeGroundObserver(observer);
        //屏幕是否锁屏
        TimerDetectedModule.getInstance().addLockScreenObserver(mLockScreenObserver);

        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        // Only broadcasters holding "kk.permission.bc_secure" reach this receiver. release
        // unregisters it.
        mContext.registerReceiver(innerReceiver, filter,
                "kk.permission.bc_secure", null);

        // A dedicated looper keeps the blocking MessageStack.send in getNimOngoingConversation off
        // the main thread. It also serialises overlapping triggers from unlock, user-state changes
        // and init.
        HandlerThread handlerThread = new HandlerThread("NimThread");
        handlerThread.start();
        nimLooperHandler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The Boolean flag tells getNimOngoingConversation whether the check came from
                // unlock or startup (true) or from a user-state change (false).
                boolean fromUnlock = (Boolean) msg.obj;
                try {
                    getNimOngoingConversation(fromUnlock);
                } catch (Exception e) {
                    Log.error(TAG, "ChatMessage Looper failed!", e);
                }
                return false;
            }
        });
        // Fetching the account and checking for an ongoing call happen here only when the user is
        // online and no gesture or fingerprint lock is set. Otherwise the lock-screen observer or
        // the user-state broadcast starts them later.
        boolean hasLock = TimerDetectedModule.getInstance().checkGestureOrFingerPring();
        if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN
                && !hasLock) {
            registerNimAccount(currUserID);
            nimLooperHandler.sendMessage(nimLooperHandler.obtainMessage(1, true));
        }
        initFlag = true;
    }

    /**
     * Implementations can run on registerNimAccount's worker thread, on the SDK callback, or
     * synchronously inside checkNimLoginState, so they post UI work to innrHandler themselves.
     */
    private interface NimLoginCallBack {
        void loginSuccess();

        void loginFailed(int code, String errMsg);
    }

    /**
     * Stores the callback first so the async paths can reach it, then takes one of three paths.
     * Missing credentials lead to a fetch and login. An SDK already LOGINED sets the AVChatKit
     * account and calls loginSuccess at once. Otherwise it logs in again with the cached
     * credentials.
     */
    private void checkNimLoginState(NimLoginCallBack nimLoginCallBack) {
        this.nimLoginCallBack = nimLoginCallBack;
        if (currNimAccount == null || currNimToken == null) {
            registerNimAccount(currUserID);
        } else {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                AVChatKit.setAccount(currNimAccount);
                nimLoginCallBack.loginSuccess();
            } else {
                loginNim();
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. With cached credentials it logs in
     * directly. Otherwise it fetches the account on a new thread, because MessageStack.send
     * blocks. On errorCode 0 it stores account and token before loginNim reads them. Any other
     * code goes to loginFailed with the server's code and message.
     */
    private void registerNimAccount(final int currUserID) {
        if (currNimAccount != null && currNimToken != null) {
            loginNim();
        } else {
            new Thread() {
                public void run() {
                    GetNimAccountReq req = new GetNimAccountReq();
                    req.setUserID(currUserID);

                    GetNimAccountRsp rsp = (GetNimAccountRsp) MessageStack.getInstance().send(req);
                    if (rsp.errorCode == 0) {
                        currNimAccount = rsp.nimAccount;
                        currNimToken = rsp.nimToken;
                        loginNim();
                    } else {
                        if (nimLoginCallBack != null) {
                            nimLoginCallBack.loginFailed(rsp.errorCode, rsp.errMsg);
                        }
                        Log.error(TAG, "GetNimAccount failed!  " + rsp.errMsg + " ; code = " + rsp.errorCode);
                    }
                }
            }.start();
        }
    }

    /**
     * Uses the cached account and token, so both must be non-null before this is called. On
     * success AVChatKit's account is updated before loginSuccess, so later room calls use the NIM
     * identity. onFailed forwards the SDK code, and onException reports -1.
     */
    private void loginNim() {
        Log.debug(TAG, "loginNim >> " + currUserID);
        //云信登录
        LoginInfo info = new LoginInfo(currNimAccount, currNimToken);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.debug(TAG, currUserID + " 云信登录成功!~ ");
                        Log.debug(TAG, "accid >> " + param.getAccount() + " appKey >> " + param.getAppKey());
                        AVChatKit.setAccount(currNimAccount);
                        if (nimLoginCallBack != null) {
                            nimLoginCallBack.loginSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.error(TAG, "nim login faild code >> " + code);

                        if (nimLoginCallBack != null) {
                            nimLoginCallBack.loginFailed(code, "login onFailed");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.error(TAG, "", exception);
                        if (nimLoginCallBack != null) {
                            nimLoginCallBack.loginFailed(-1, "login onException");
                        }
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * Outgoing call in four steps: check connectivity, ensure NIM login, create a NIM room, then
     * register it with the server and open the call screen. For P2P the members string must be a
     * single decimal user ID, for example "1024" gives receiverId 1024, and a non-numeric value
     * makes Integer.parseInt throw.
     */
    public void callAudioChat(int sessionId, AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType, String members) {
        Activity activity = ActivityManager.getInstance().getCurrActivity();

        // Both the device network and the command connection must be up. Otherwise a network-error
        // toast is shown and nothing else is created.
        if (!NetworkUtil.CheckNetWork2(activity)
                || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showToast(activity, activity.getResources().getString(R.string.m01_error_network));
            return;
        }

        // endWaittingDialog later closes this dialog, either in the success runnable or inside
        // parseErrorCode.
        WaittingDialog.initWaittingDialog(activity, "");

        checkNimLoginState(new NimLoginCallBack() {
            @Override
            public void loginSuccess() {
                // A random UUID names the room, and the same name is sent to the server so both
                // sides refer to the same NIM channel.
                final String nimRoomName = UUID.randomUUID().toString();

                AVChatManager.getInstance().createRoom(nimRoomName, null, new AVChatCallback<AVChatChannelInfo>() {
                    @Override
                    public void onSuccess(AVChatChannelInfo channelInfo) {
                        Log.info(TAG, "reate room " + nimRoomName + " success !" + channelInfo.toString());

                        // Whole seconds, rounded down by integer division. Example: 12,345 ms
                        // gives 12.
                        final long createTime = System.currentTimeMillis() / 1000;

                        // Only P2P calls have one receiver. Multi-party calls keep the previous
                        // receiverId value.
                        if (roomType == AVChatRoom.ROOM_TYPE.P2P) {
                            receiverId = Integer.parseInt(members);
                        }

                        // The server request blocks, so it runs on its own thread instead of the
                        // SDK callback.
                        new Thread() {
                            public void run() {
                                Log.debug(TAG, "send CreateNimRoomReq");
                                CreateNimRoomReq req = new CreateNimRoomReq();
                                req.setRoomType(roomType.value());
                                req.setRoomName(nimRoomName);
                                req.setMediaType(mediaType.value());
                                req.setCreater(currUserID);
                                req.setCreaterNimAccount(currNimAccount);
                                req.setMembers(members);
                                req.setRelativeSessionId(sessionId);
                                req.setCreaterDeviceType(1);

                                CreateNimRoomRsp rsp = (CreateNimRoomRsp) MessageStack.getInstance().send(req);
                                if (rsp.errorCode == 0) {
                                    // The server's room supplies roomId and accounts, and the
                                    // locally known values overwrite the rest. otherSideUserId
                                    // takes receiverId, so later hangup and cancel requests know
                                    // the peer.
                                    setCurrNimRoom(rsp.nimRoom);
                                    currNimRoom.roomName = nimRoomName;
                                    currNimRoom.roomType = roomType;
                                    currNimRoom.mediaType = mediaType;
                                    currNimRoom.creater = currUserID;
                                    currNimRoom.receiver = receiverId;
                                    currNimRoom.createTime = createTime;
                                    currNimRoom.endTime = 0L;
                                    currNimRoom.relativeSessionId = sessionId;
                                    currNimRoom.otherSideUserId = receiverId;

                                    // The call screen must open on the main thread, so the step is
                                    // posted from this worker thread.
                                    innrHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            WaittingDialog.endWaittingDialog();
                                            Log.debug(TAG, "outgoingTeamCall >> " + nimRoomName);

                                            AVChatKit.setContext(mContext);
                                            // The receiver value is captured on the main thread
                                            // when the runnable runs.
                                            int receiver = receiverId;
                                            AVChatKit.outgoingTeamCall(activity, currNimRoom.roomId, nimRoomName, roomType, currNimRoom.mediaType,
                                                    currNimRoom.accounts, receiver);
                                        }
                                    });
                                    // Persists the room ID as the last NIM room. It is reset to
                                    // NULL_ROOM_ID only when the server confirms the call ended.
                                    UserConfigManager.getInstance().saveUserLastNimRoomId(currNimRoom.roomId);
                                } else {
                                    Log.error(TAG, "CreateNimRoom failed!  " + rsp.errMsg + " ;code = " + rsp.errorCode);
                                    // Shows the matching tip and closes the waiting dialog,
                                    // because the success runnable that would close it never runs.
                                    parseErrorCode(rsp.errorCode);
                                }
                            }
                        }.start();

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.error(TAG, "create room failed code >> " + code);
                        // A NIM-side creation failure is reported with server code 900, which
                        // shows the generic failure tip.
                        parseErrorCode(900);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.error(TAG, "create room exception", exception);
                        parseErrorCode(900);
                    }
                });
            }

            @Override
            public void loginFailed(int code, String msg) {
                Log.error(TAG, "Failed ！ code :" + code + " ; msg :" + msg);
            }
        });

    }

    /**
     * Incoming call entry point, also reached from getNimOngoingConversation. It is ignored before
     * init, while another room is current, or while the screen is locked. After login it becomes
     * the current room. In the foreground it pops the call view. In the background it only rings,
     * and the foreground observer pops the view later.
     */
    public void receivedAudioChatCall(final AVChatRoom avChatRoom) {
        boolean islockScreen = TimerDetectedModule.getInstance().isLockScreen();
        Log.debug(TAG, "receivedAudioChatCall isLockScreen >> " + islockScreen);
        if (!initFlag || currNimRoom != null || islockScreen) {
            return;
        }
        Log.debug(TAG, "receivedAudioChatCall >> " + avChatRoom.roomId);
        AVChatKit.setContext(mContext);
        checkNimLoginState(new NimLoginCallBack() {
            @Override
            public void loginSuccess() {
                setCurrNimRoom(avChatRoom);
                if (ActivityManager.getInstance().isForeGround()) {
                    popReceivedCallView(avChatRoom);
                } else {
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                    if (avChatRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {
                        // Stops the background ring after 28 * 1000 = 28000 ms.
                        // popReceivedCallView removes this task if the view opens first.
                        innrHandler.postDelayed(soundPlayerTask, 28 * 1000);
                    }
                }
                if (avChatRoom.roomType == AVChatRoom.ROOM_TYPE.MULTI) {
                    // For multi-party rooms this posts the auto-reject runnable after
                    // AUTO_REJECT_CALL_TIMEOUT, 45000 ms.
                    getRoomManager().startAutoRejectTask(true, avChatRoom.roomId);
                }
            }

            @Override
            public void loginFailed(int code, String msg) {
                Log.error(TAG, "Failed ！ code :" + code + " ; msg :" + msg);
            }
        });
    }

    /**
     * Does nothing without a room or when a call screen is already registered, so repeated
     * foreground events do not open a second view. userId is the creator's contact user ID, or 0
     * when the creator is not in contacts.
     */
    private void popReceivedCallView(final AVChatRoom nimRoom) {
        if (nimRoom == null || nimContainer != null) {
            return;
        }
        Context context = ActivityManager.getInstance().getCurrActivity();
        final PersonInfo personInfo = ContactModule.getInstance().getPerson(nimRoom.creater);
        final int userId = personInfo == null ? 0 : personInfo.userID;
        final int roomId = nimRoom.roomId;
        final String roomName = nimRoom.roomName;
        final AVChatRoom.ROOM_TYPE roomType = nimRoom.roomType;
        final AVChatRoom.ROOM_MEDIA_TYPE mediaType = nimRoom.mediaType;

        // The view is opening, so the pending 28 s ring-stop task is cancelled and the ring is
        // stopped directly inside the posted runnable.
        innrHandler.removeCallbacks(soundPlayerTask);

        innrHandler.post(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.getInstance().stop();
                AVChatKit.setContext(mContext);
                AVChatSoundPlayer.instance().stop();
                AVChatKit.receivedTeamCall(context, roomId, roomName, roomType, mediaType,
                        nimRoom.accounts, userId);
            }
        });

        UserConfigManager.getInstance().saveUserLastNimRoomId(nimRoom.roomId);

        //delay 500ms 发送已接收信息
        innrHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendCommand(nimRoom.creater, nimRoom.roomId, nimRoom.roomName, "M");
                sendCommand(nimRoom.creater, nimRoom.roomId, nimRoom.roomName, "P");
            }
        }, 500);
    }

    /**
     * Sends the server command that reports a received conversation, on a new thread. The JSON
     * body holds roomId, nimRoomName and actionUserId. A missing command proxy only logs.
     * Exceptions from the remote call are logged and swallowed, so the caller never learns the
     * outcome.
     */
    private void sendCommand(final int receiverID, final int roomId, final String roomName, final String receiverType) {

        Log.debug(TAG, "sendCommand(" + receiverID + "," + roomId + "," + roomName + ")");

        new Thread() {
            public void run() {
                UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager
                        .getInstance().getCmdIceProxy("KK.UserManager.ID");
                if (userPrx == null) {
                    Log.error(TAG, "userPrx==null ");
                    return;
                }

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("roomId", roomId);
                map.put("nimRoomName", roomName);
                map.put("actionUserId", currUserID);
                String content = JSONParser.toJSONString(map);

                SendCommandRequest sendCommandRequest = new SendCommandRequest();
                sendCommandRequest.deviceID = DeviceManager.getInstance().getDeviceID();
                sendCommandRequest.userID = currUserID;
                sendCommandRequest.userVoucher = UserManager.getInstance().getUserVoucher();
                sendCommandRequest.receiverID = receiverID;
                sendCommandRequest.receiverType = receiverType;
                sendCommandRequest.cmd = "NIMConversation.Server.notifyConversionReceived";
                // The JSON string is encoded with the platform default charset before it is sent.
                sendCommandRequest.cmdRequest = content.getBytes();

                SendCommandResponseHolder holder = new SendCommandResponseHolder();
                SendCommandResponse rsp = null;
                try {
                    userPrx.sendCommand(sendCommandRequest, holder);
                    rsp = (SendCommandResponse) holder.value;
                    Log.debug(TAG, "sendCommand >> " + rsp.retCode);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
            }
        }.start();
    }

    /**
     * Tells the server this device joined. On success the member list is built from
     * currNimRoom.accounts, or the cached list is reused, and the container's join runs at most
     * once per room thanks to joiningFlag. On failure the screen closes with code 1, the ongoing
     * state is reset with room 0, and the error tip is shown.
     */
    public void joinNimCall(final int roomId) {
        Log.debug(TAG, "joinNimCall(" + roomId + ")");

        new Thread() {
            public void run() {

                JoinNimAVChatReq req = new JoinNimAVChatReq();
                req.setRoomId(roomId);
                req.setActionDeviceType(1);
                req.setActionUserID(currUserID);
                req.setActionDeviceId(DeviceManager.getInstance().getDeviceID());
                JoinNimAVChatRsp rsp = (JoinNimAVChatRsp) MessageStack.getInstance().send(req);

                Log.error(TAG, "joinNimCall >> " + rsp.errorCode);
                if (rsp.errorCode == 0) {
                    getRoomManager().getRoomData(currNimRoom.accounts);

                    if (nimContainer != null) {
                        if (joiningFlag) return;

                        joiningFlag = true;
                        nimContainer.join();
                    }
                } else {
                    if (nimContainer != null) {
                        nimContainer.destroy(1);
                    }
                    resetNimCallOngoingState(0);
                    parseErrorCode(rsp.errorCode);
                }

            }
        }.start();
    }

    /**
     * Sends the reject on a worker thread. It shows any tip for the server code, clears the saved
     * last room only on success, and clears currNimRoom whatever the result, so the local call
     * ends even when the server refuses.
     */
    public void rejectNimCall(final int roomId) {

        Log.debug(TAG, "rejectNimCall(" + roomId + ")");
        new Thread() {
            public void run() {

                RejectNimCallReq req = new RejectNimCallReq();
                req.setRoomId(roomId);
                req.setActionUserID(currUserID);
                req.setActionDeviceType(1);

                RejectNimCallRsp rsp = (RejectNimCallRsp) MessageStack.getInstance().send(req);
                Log.error(TAG, "rejectNimCall >> " + rsp.errorCode);

                parseErrorCode(rsp.errorCode);
                if (rsp.errorCode == 0) {
                    UserConfigManager.getInstance().saveUserLastNimRoomId(NULL_ROOM_ID);
                }
                setCurrNimRoom(null);
            }
        }.start();
    }

    /**
     * Only P2P rooms send a hangup, addressed to the room's otherSideUserId. With no room, or a
     * multi-party room, nothing is sent and currNimRoom is left as it was. The check runs on the
     * worker thread, so it sees the room as it is when the thread starts.
     */
    public void hangupNimCall(final int roomId) {

        Log.debug(TAG, "hangupNimCall(" + roomId + ")");
        new Thread() {
            public void run() {
                if (currNimRoom == null || currNimRoom.roomType != AVChatRoom.ROOM_TYPE.P2P) {
                    return;
                }
                HangUpNimCallReq req = new HangUpNimCallReq();
                req.setRoomId(roomId);
                req.setActionUserID(currUserID);
                req.setReceiverID(currNimRoom.otherSideUserId);
                HangUpNimCallRsp rsp = (HangUpNimCallRsp) MessageStack.getInstance().send(req);
                Log.error(TAG, "hangupNimCall >> " + rsp.errorCode);

                parseErrorCode(rsp.errorCode);
                if (rsp.errorCode == 0) {
                    UserConfigManager.getInstance().saveUserLastNimRoomId(NULL_ROOM_ID);
                }
                setCurrNimRoom(null);
            }
        }.start();
    }

    /**
     * Unlike hangup and cancel, it has no room-type check. Results are handled the same way: tip
     * by code, saved room cleared on 0, current room always cleared.
     */
    public void quitNimCall(final int roomId) {
        Log.debug(TAG, "quitNimCall(" + roomId + ")");
        new Thread() {
            public void run() {
                QuitNimAVChatReq req = new QuitNimAVChatReq();
                req.setRoomId(roomId);
                req.setActionUserID(currUserID);
                req.setActionDeviceType(1);

                QuitNimAVChatRsp rsp = (QuitNimAVChatRsp) MessageStack.getInstance().send(req);

                Log.error(TAG, "quitNimCall >> " + rsp.errorCode);

                parseErrorCode(rsp.errorCode);
                if (rsp.errorCode == 0) {
                    UserConfigManager.getInstance().saveUserLastNimRoomId(NULL_ROOM_ID);
                }
                setCurrNimRoom(null);
            }
        }.start();
    }

    /**
     * Uses the same P2P-only gate and peer as hangupNimCall. The P2P timeout task and the
     * multi-party auto-reject runnable both call it.
     */
    public void cancelNimCall(final int roomId) {
        Log.debug(TAG, "cancelNimCall(" + roomId + ")");
        new Thread() {
            public void run() {

                if (currNimRoom == null || currNimRoom.roomType != AVChatRoom.ROOM_TYPE.P2P) {
                    return;
                }
                CancelNimCallReq req = new CancelNimCallReq();
                req.setRoomId(roomId);
                req.setActionUserID(currUserID);
                req.setReceiverID(currNimRoom.otherSideUserId);

                CancelNimCallRsp rsp = (CancelNimCallRsp) MessageStack.getInstance().send(req);

                Log.error(TAG, "cancelNimCall >> " + rsp.errorCode);

                parseErrorCode(rsp.errorCode);
                if (rsp.errorCode == 0) {
                    UserConfigManager.getInstance().saveUserLastNimRoomId(NULL_ROOM_ID);
                }
                setCurrNimRoom(null);
            }
        }.start();
    }

    /**
     * Every caller in this file passes 0 as roomId. No tip is shown. The saved last room is
     * cleared only on success, while currNimRoom is always cleared.
     */
    public void resetNimCallOngoingState(final int roomId) {

        Log.debug(TAG, "resetNimCallOngoingState(" + roomId + ")");
        new Thread() {
            public void run() {
                ResetNimOngoingStateReq req = new ResetNimOngoingStateReq();
                req.setRoomId(roomId);
                req.setActionUserID(currUserID);

                ResetNimOngoingStateRsp rsp = (ResetNimOngoingStateRsp) MessageStack.getInstance().send(req);

                Log.error(TAG, "resetNimCallOngoingState >> " + rsp.errorCode);

                if (rsp.errorCode == 0) {
                    UserConfigManager.getInstance().saveUserLastNimRoomId(NULL_ROOM_ID);
                }
                setCurrNimRoom(null);
            }
        }.start();
    }


    /**
     * On success it replaces the current room with the server's copy. Failures only log, and the
     * current room is kept.
     */
    private void getNimRoomInfo(final int roomId) {
        new Thread() {
            public void run() {
                GetNimRoomInfoReq req = new GetNimRoomInfoReq();
                req.setRoomId(roomId);
                GetNimRoomInfoRsp rsp = (GetNimRoomInfoRsp) MessageStack.getInstance().send(req);
                if (rsp.errorCode == 0) {
                    setCurrNimRoom(rsp.nimRoom);

                } else {
                    Log.error(TAG, "GetNimRoomInfo failed!  " + rsp.errMsg + " ;code = " + rsp.errorCode);

                }
            }
        }.start();
    }


    //未处理 deviceId != deviceID
    private void getNimOngoingConversation(final boolean fromUnlock) {

        // Runs on NimThread and blocks on the server reply. It returns early when a room is
        // already current. A reply with onGoingType 2 is handled as an incoming call. Type 3 on
        // this same device resets P2P rooms and, for multi-party rooms, offers to rejoin after
        // login. Other types and null rooms are ignored.
        Log.debug(TAG, "getNimOngoingConversation");

        if (currNimRoom != null) {
            Log.debug(TAG, "nimRoom 已经存在");
            return;
        }

        GetNimOngoingConversationReq req = new GetNimOngoingConversationReq();
        req.setUserID(currUserID);
        GetNimOngoingConversationRsp rsp = (GetNimOngoingConversationRsp) MessageStack.getInstance().send(req);
        Log.error(TAG, "getNimOngoingConversation >> " + rsp.errorCode);


        if (rsp.errorCode == 0) {
            int onGoingType = rsp.onGoingType;
            final AVChatRoom nimRoom = rsp.nimRoom;
            if (nimRoom == null) {
                return;
            }
            Log.debug(TAG, "onGoingType = " + onGoingType);

            if (onGoingType == 2) {
                receivedAudioChatCall(nimRoom);
            } else if (onGoingType == 3) {
                Log.debug(TAG, "deviceId = " + rsp.deviceId);
                // Only a conversation recorded for this device is recovered. Entries for other
                // devices are left alone.
                if (rsp.deviceId == DeviceManager.getInstance().getDeviceID()) {
                    if (nimRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {
                        resetNimCallOngoingState(0);
                    } else {
                        checkNimLoginState(new NimLoginCallBack() {
                            @Override
                            public void loginSuccess() {

                                // The room is made current before the dialog is posted, because
                                // onSureClick reads currNimRoom when the user taps.
                                setCurrNimRoom(nimRoom);
                                innrHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showJoinAgainWindow();
                                    }
                                });
                            }

                            @Override
                            public void loginFailed(int code, String msg) {
                                Log.error(TAG, "Failed ！ code :" + code + " ; msg :" + msg);
                            }
                        });
                    }
                }
            }

        } else {
            Log.error(TAG, "GetNimOngoingConversation failed!  " + rsp.errMsg + " ;code = " + rsp.errorCode);
        }

    }


    /**
     * Must run on the main thread, which is why it is posted through innrHandler. "Sure" reopens
     * the call view as an outgoing call (isReceivedCall false) using the current room's fields.
     * "Ignore" resets the ongoing state on the server, which also clears the current room.
     */
    private void showJoinAgainWindow() {
        final Activity currAct = ActivityManager.getInstance().getCurrActivity();
        final CenterWindowTips centerWindowTips = new CenterWindowTips(currAct);
        centerWindowTips.setTitleStr(mContext.getResources().getString(R.string.m02_nim_rejoin_tip_title));
        centerWindowTips.setTitleGravity(Gravity.CENTER);
        centerWindowTips.setContentStr(mContext.getResources().getString(R.string.m02_nim_rejoin_tip_content));
        centerWindowTips.setType(2);
        centerWindowTips.setsureButtonStr(mContext.getResources().getString(R.string.btn_sure));
        centerWindowTips.setCancelButtonStr(mContext.getResources().getString(R.string.m02_nim_rejoin_ignore));
        centerWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {

            @Override
            public void onSureClick() {
                AVChatKit.restartCallView(currAct, false, currNimRoom.roomId, currNimRoom.roomName, currNimRoom.roomType,
                        currNimRoom.mediaType, currNimRoom.accounts, currNimRoom.otherSideUserId);
            }

            @Override
            public void onCancelClick() {
                resetNimCallOngoingState(0);
            }
        });
        centerWindowTips.show();
    }


    /**
     * Queries the server for the room's state for this user on a worker thread. Only the error
     * code is logged, and the returned state is read into a local and not used further.
     */
    private void validateNimCallState(final int roomId) {
        Log.debug(TAG, "validateNimCallState(" + roomId + ")");
        new Thread() {
            public void run() {

                ValidateNimStateReq req = new ValidateNimStateReq();
                req.setRoomId(roomId);
                req.setUserID(currUserID);
                ValidateNimStateRsp rsp = (ValidateNimStateRsp) MessageStack.getInstance().send(req);

                Log.error(TAG, "validateNimCallState >> " + rsp.errorCode);
                if (rsp.errorCode == 0) {
                    int state = rsp.state;

                }
            }
        }.start();
    }

    // 对方已收到 P2P 呼叫时，标记呼叫状态任务为已接收
    public void conversionReceived(final int roomId) {
        // Only the current room's ID is acted on. After 1200 ms the conditions are checked again,
        // because the screen, the P2P task or the room may have changed in between. The container
        // is notified and the task marked received only once. That marking restarts the task's
        // second count.
        Log.debug(TAG, "conversionReceived(" + roomId + ")");

        if (currNimRoom == null || currNimRoom.roomId != roomId) {
            return;
        }

        innrHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nimContainer == null || roomManager == null || roomManager.p2pCallStateTask == null
                        || currNimRoom == null || currNimRoom.roomType != AVChatRoom.ROOM_TYPE.P2P
                        || roomManager.p2pCallStateTask.isReceived()) {
                    return;
                }
                nimContainer.userReceived();
                roomManager.p2pCallStateTask.setReceived(true);
            }
        }, 1200);
    }


    /**
     * Server-pushed action for the current room. Other room IDs are ignored. Ringing always stops.
     * Action 1 shows a joining tip and calls joinNimCall. Actions 2 to 6 show a tip where one
     * applies, close the screen with the action as its code, and clear the room. Any other value
     * only stops the ring.
     */
    public void doAction(int roomId, int action) {
        Log.debug(TAG, "roomId : " + roomId + " ; action : " + action);

        if (currNimRoom == null || currNimRoom.roomId != roomId) return;

        AVChatSoundPlayer.instance().stop();

        if (action == 1) {
            Log.debug(TAG, "NIM_CALL_ACTION_JOIN");


            if (nimContainer != null) {
                nimContainer.notifyTips(mContext.getResources().getString(R.string.m02_nim_joining), null);
            }
            joinNimCall(roomId);
        } else if (action == 2) {
            Log.debug(TAG, "NIM_CALL_ACTION_REJECT");

            if (nimContainer != null) {
                nimContainer.notifyTips(mContext.getResources().getString(R.string.m02_nim_receiver_reject), null);
                nimContainer.destroy(action);
            }

            setCurrNimRoom(null);
        } else if (action == 3) {
            Log.debug(TAG, "NIM_CALL_ACTION_HANGUP");

            if (nimContainer != null) {
                nimContainer.destroy(action);
            }

            setCurrNimRoom(null);
        } else if (action == 4) {
            Log.debug(TAG, "NIM_CALL_ACTION_CANCEL");

            if (nimContainer != null) {
                nimContainer.destroy(action);
            }

            setCurrNimRoom(null);
        } else if (action == 5) {
            Log.debug(TAG, "NIM_CALL_ACTION_OTHER_DEVICE_JOIN");


            if (nimContainer != null) {
                nimContainer.notifyTips(mContext.getResources().getString(R.string.m02_nim_other_device_join), null);
                nimContainer.destroy(action);
            }

            setCurrNimRoom(null);
        } else if (action == 6) {
            Log.debug(TAG, "NIM_CALL_ACTION_OTHER_DEVICE_REJECT");


            if (nimContainer != null) {
                nimContainer.notifyTips(mContext.getResources().getString(R.string.m02_nim_other_device_reject), null);
                nimContainer.destroy(action);
            }

            setCurrNimRoom(null);
        }

    }


    /**
     * Runs on the main thread and closes the waiting dialog for every code, including 0. Mapping:
     * 900 and 905 give the generic failure tip, 906 the same tip with "(906)" appended, 902, 903
     * and 904 their own tips, and 901 or any other code shows nothing.
     */
    private void parseErrorCode(final int errorCode) {
        innrHandler.post(new Runnable() {
            @Override
            public void run() {
                String s;
                Activity currActivity = ActivityManager.getInstance().getCurrActivity();
                WaittingDialog.endWaittingDialog();
                if (errorCode == 900) {
                    s = currActivity.getResources().getString(R.string.m02_nim_avchat_tip_failed);
                    CustemToast.showToast(currActivity, s);
                } else if (errorCode == 901) {
                    // 901 不提示
                } else if (errorCode == 902) {
                    s = currActivity.getResources().getString(R.string.m02_nim_avchat_tip_has_call);
                    CustemToast.showToast(currActivity, s);
                } else if (errorCode == 903) {
                    s = currActivity.getResources().getString(R.string.m02_nim_avchat_tip_called_busy);
                    CustemToast.showToast(currActivity, s);
                } else if (errorCode == 904) {
                    s = currActivity.getResources().getString(R.string.m02_nim_avchat_tip_not_exists);
                    CustemToast.showToast(currActivity, s);
                } else if (errorCode == 905) {
                    s = currActivity.getResources().getString(R.string.m02_nim_avchat_tip_failed);
                    CustemToast.showToast(currActivity, s);
                } else if (errorCode == 906) {
                    s = currActivity.getResources().getString(R.string.m02_nim_avchat_tip_failed);
                    CustemToast.showToast(currActivity, s + "(" + errorCode + ")");
                }
            }
        });
    }


    /**
     * Posts through runOnUiThread, so SDK callback threads can call it. The long toast is centred
     * and shifted 110 dp down. A current activity must exist.
     */
    private void showToast(final String s) {
        final Activity currAct = ActivityManager.getInstance().getCurrActivity();
        currAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast customToast = Toast.makeText(currAct, s, Toast.LENGTH_LONG);
                customToast.setGravity(Gravity.CENTER, 0, AndroidUtil.dip2px(currAct, 110));
                customToast.show();
            }
        });
    }


    /**
     * Reverses init. It unregisters the observers and receiver, logs out of NIM, closes any screen
     * with code 0, releases the RTC room, and clears credentials so the next init fetches them
     * again. getRoomManager may build a RoomManager here just to release it. Its releaseRoom then
     * unregisters the status observer it registered and drops it.
     */
    public void release() {
        Log.debug(TAG, "release");
        ActivityManager.getInstance().removeForeGroundObserver(observer);
        TimerDetectedModule.getInstance().removeLockScreenObserver(mLockScreenObserver);

        if (innerReceiver != null) {
            mContext.unregisterReceiver(innerReceiver);
        }
        NIMClient.getService(AuthService.class).logout();

        receiverId = NULL_ROOM_ID;

        if (nimContainer != null) {
            nimContainer.destroy(0);
        }
        getRoomManager().releaseRoom(currNimRoom);

        setCurrNimRoom(null);
        nimLoginCallBack = null;
        currNimAccount = null;
        currNimToken = null;

        initFlag = false;
    }

    /**
     * Called by the call screen. From then on popReceivedCallView treats a call view as already
     * shown.
     */
    public void registerNimContainer(NimContainer nimContainer) {
        Log.debug(TAG, "registerNimContainer");
        this.nimContainer = nimContainer;
    }

    public void unregisterNimContainer() {
        Log.debug(TAG, "unregisterNimContainer");
        this.nimContainer = null;
    }


    /**
     * Built lazily. releaseRoom sets the field to null, so the next call gets a new RoomManager
     * with new observers, timers and a schedulable timerTask.
     */
    public RoomManager getRoomManager() {
        if (roomManager == null) {
            roomManager = new RoomManager();
        }
        return roomManager;
    }

    /**
     * Per-call RTC state. It tracks the member list, SDK state and control observers, the video
     * capturer, mute and speaker flags, the duration timer and the P2P or multi-party timeout
     * tasks. One instance lives from getRoomManager until releaseRoom.
     */
    public class RoomManager {

        /**
         * Both timeouts are 45 * 1000 = 45000 ms, posted on mainHandler.
         */
        private static final int CHECK_RECEIVED_CALL_TIMEOUT = 45 * 1000;
        private static final int AUTO_REJECT_CALL_TIMEOUT = 45 * 1000;

        /**
         * One TeamAVChatItem per account, with the own account last. It is null until getRoomData
         * builds it and is reset by releaseRoom.
         */
        private List<TeamAVChatItem> roomData;

        private AVChatStateObserver stateObserver;

        private String p2pOtherSideAccount;

        private AVChatCameraCapturer mVideoCapturer;

        private Handler mainHandler;
        private Runnable autoRejectTask;
        private boolean isStartAutoRejectTask;

        private Timer timer;
        private int seconds;

        private boolean speakerMode;

        /**
         * Cached so the UI can ask for the last values set through muteLocalAudio and
         * muteLocalVideo.
         */
        private boolean audioMute, videoMute;
        private boolean isMainSurfaceLive = true;

        private Observer<AVChatControlEvent> notificationObserver;

        /**
         * Package-private so conversionReceived in the outer class can mark it received.
         */
        P2PCallStateTask p2pCallStateTask;
        /**
         * Makes releaseRoom act only once per RTC session. startRtc clears it.
         */
        private boolean destroyRTC;

        /**
         * Set when joinRoom2 succeeds. muteLocalVideo needs it to address control commands, and it
         * stays 0 until then.
         */
        private long chatId;

        public RoomManager() {
            initRoom();
        }

        /**
         * Status observing begins when the instance is built and ends in releaseRoom.
         */
        private void initRoom() {
            mainHandler = new Handler(Looper.getMainLooper());
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        }

        public void updateRoomData(List<TeamAVChatItem> list) {
            this.roomData = list;
        }

        /**
         * Returns the cached list when there is one. Otherwise it adds an item for every other
         * account, with the user ID from the room's member map, and returns early if the room or
         * map is missing. Last comes the own account, with state 1. Example: accounts [a, b, me]
         * give a, b, then me. The own account must be in roomMembers.
         */
        public List<TeamAVChatItem> getRoomData(ArrayList<String> accounts) {
            if (roomData != null) {
                return roomData;
            }
            roomData = new ArrayList<>();

            TeamAVChatItem item;

            for (String account : accounts) {
                if (account.equals(AVChatKit.getAccount())) {
                    continue;
                }
                if (currNimRoom == null || currNimRoom.roomMembers == null) {
                    return roomData;
                }
                int userId;

                if (currNimRoom.roomMembers.containsKey(account)) {
                    userId = currNimRoom.roomMembers.get(account).getUserId();
                    roomData.add(new TeamAVChatItem(1, currNimRoom.roomId, account, userId));
                } else {
                    Log.debug(TAG, "account = " + account);
                    userId = currNimRoom.roomMembers.get(account).getUserId();
                    roomData.add(new TeamAVChatItem(1, currNimRoom.roomId, account, userId));
                }
            }
            final String currNimAccount = AVChatKit.getAccount();
            Log.debug(TAG, "currNimAccount = " + currNimAccount);
            Log.debug(TAG, "members String = " + currNimRoom.membersToString());
            int userId = currNimRoom.roomMembers.get(currNimAccount).getUserId();
            item = new TeamAVChatItem(1, currNimRoom.roomId, currNimAccount, userId);
            item.state = 1;
            roomData.add(item);

            return roomData;
        }

        /**
         * Linear search by account. Returns the position or -1, and roomData must already be
         * built. Example: [a, b, me] with "b" gives 1.
         */
        public int getItemIndex(String account) {
            int index = 0;
            boolean find = false;
            for (TeamAVChatItem item : roomData) {
                if (account.equals(item.account)) {
                    find = true;
                    break;
                }
                index++;
            }
            return find ? index : -1;
        }

        /**
         * Returns null when the account is not listed, and callers check for that.
         */
        public TeamAVChatItem getItemData(String account) {
            for (TeamAVChatItem item : roomData) {
                if (account.equals(item.account)) {
                    return item;
                }
            }
            return null;
        }

        public String getP2pOtherSideAccount() {
            return p2pOtherSideAccount;
        }

        public void setP2pOtherSideAccount(String p2pOtherSideAccount) {
            this.p2pOtherSideAccount = p2pOtherSideAccount;
        }


        /**
         * When the SDK reports a status with no automatic re-login, an open call screen is closed
         * with code 0.
         */
        private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                Log.debug(TAG, "StatusCode >> " + code);

                if (code.wontAutoLogin()) {
                    // 被踢出、账号被禁用
                    if (nimContainer != null) {
                        nimContainer.destroy(0);
                    }
                }
            }
        };

        /**
         * Records the most recent video on or off event from any account, whether from a publish
         * event or a control command.
         */
        private void setMainSurfaceLive(boolean isMainSurfaceLive) {
            this.isMainSurfaceLive = isMainSurfaceLive;
        }

        public boolean isMainSurfaceLive() {
            return isMainSurfaceLive;
        }

        /**
         * Returns at once without a call screen or room. Otherwise it clears destroyRTC, enables
         * RTC (plus video and a camera capturer for video rooms), re-registers the state and
         * control observers, and joins the NIM room by name. A successful join is reported later
         * through onJoinedChannel.
         */
        public void startRtc() {
            destroyRTC = false;
            if (nimContainer == null || currNimRoom == null) {
                return;
            }
            final String roomName = currNimRoom.roomName;
            final AVChatRoom.ROOM_MEDIA_TYPE mediaType = currNimRoom.mediaType;
            final AVChatRoom.ROOM_TYPE roomType = currNimRoom.roomType;

            AVChatManager.getInstance().enableRtc();
            Log.info(TAG, "start rtc done");

            if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO) {
                AVChatManager.getInstance().enableVideo();
                // The capturer is kept so switchCamera can use it. Audio rooms leave it null.
                mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true, true);
                AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
                Log.info(TAG, "start video done");
            }

            // Earlier observers are removed before new ones are made, so a second startRtc does
            // not deliver each event twice.
            if (stateObserver != null) {
                AVChatManager.getInstance().observeAVChatState(stateObserver, false);
            }

            stateObserver = new SimpleAVChatStateObserver() {

                @Override
                public void onJoinedChannel(int code, String channelId, String account, int uid) {
                    // 200 means the join succeeded. The own item is marked joined (state 1) and
                    // video-live for video rooms, the module enters the room, the duration timer
                    // starts and the screen is told. Any other code goes to onJoinFailed.
                    if (code == 200) {
                        TeamAVChatItem item = getItemData(AVChatKit.getAccount());
                        if (item != null && currNimRoom != null) {
                            item.state = 1;
                            item.videoLive = currNimRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO;
                        }

                        if (nimContainer != null) {
                            setInNimRoom(true);
                            startTimer();
                            nimContainer.onJoinSuccess();
                        }
                    } else {
                        if (nimContainer != null) {
                            nimContainer.onJoinFailed(code, null);
                        }
                    }
                }

                @Override
                public void onUserJoined(String account) {
                    // Marks the joining member as state 1, and video-live for video rooms, before
                    // the screen is told.
                    TeamAVChatItem item = getItemData(account);
                    if (item != null && currNimRoom != null) {
                        item.state = 1;
                        item.videoLive = currNimRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO;
                    }

                    if (nimContainer != null) {
                        nimContainer.onUserJoined(account);
                    }
                }

                @Override
                public void onUserLeave(final String account, int event) {
                    Log.debug(TAG, "onUserLeave event = " + event);

                    if (nimContainer != null && currNimRoom != null) {
                        TeamAVChatItem item = getItemData(account);
                        // In P2P rooms every leave, and in multi-party rooms event 0, marks the
                        // member state 3 with volume 0 and calls onUserLeave. Other multi-party
                        // events only set state 4 and refresh the tips for that account.
                        if (event == 0 || currNimRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {
                            if (item != null) {
                                item.state = 3;
                                item.volume = 0;
                            }
                            nimContainer.onUserLeave(account);
                        } else {
                            if (item != null) {
                                item.state = 4;
                            }
                            nimContainer.notifyTips(null, account);
                        }
                    }
                }

                @Override
                public void onReportSpeaker(Map<String, Integer> speakerMap, int mixedEnergy) {
                    if (nimContainer != null) {
                        nimContainer.onAudioVolume(speakerMap);
                    }
                }

                @Override
                public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
                    Log.debug(TAG, "onNetworkQuality >>  user = " + account + "  ; q = " + quality);

                    // Only quality 2 reported for this user's own account triggers the bad-network
                    // toast.
                    if (quality == 2 && currNimAccount.equals(account)) {
                        showToast(mContext.getResources().getString(R.string.m02_nim_avchat_network_bad));
                    }
                }

                //******************** 视频模块 ********************//

                @Override
                public void onRemotePublishVideo(String account, int[] streamIDs) {

                    // A remote video publish marks the member video-live and shows it.
                    // onRemoteUnpublishVideo reverses both.
                    super.onRemotePublishVideo(account, streamIDs);

                    TeamAVChatItem item = getItemData(account);

                    if (item != null) {
                        item.videoLive = true;
                    }

                    if (nimContainer != null) {
                        setMainSurfaceLive(true);
                        nimContainer.onVideoOn(account);
                    }
                }

                @Override
                public void onRemoteUnpublishVideo(String account) {
                    super.onRemoteUnpublishVideo(account);

                    TeamAVChatItem item = getItemData(account);

                    if (item != null) {
                        item.videoLive = false;
                    }
                    if (nimContainer != null) {
                        setMainSurfaceLive(false);
                        nimContainer.onVideoOff(account);
                    }
                }

            };

            AVChatManager.getInstance().observeAVChatState(stateObserver, true);
            Log.info(TAG, "observe rtc state done");

            if (notificationObserver != null) {
                AVChatManager.getInstance().observeControlNotification(notificationObserver, false);
            }

            // Mirrors the publish events for control commands: 0 means video on and 1 video off.
            // These match the bytes muteLocalVideo sends, so a peer's mute appears here.
            notificationObserver = new Observer<AVChatControlEvent>() {
                @Override
                public void onEvent(AVChatControlEvent event) {
                    String account = event.getAccount();
                    if (event.getControlCommand() == 0) {
                        TeamAVChatItem item = getItemData(account);
                        if (item != null) {
                            item.videoLive = true;
                        }

                        if (nimContainer != null) {
                            setMainSurfaceLive(true);
                            nimContainer.onVideoOn(account);
                        }

                    } else if (1 == event.getControlCommand()) {
                        TeamAVChatItem item = getItemData(account);
                        if (item != null) {
                            item.videoLive = false;
                        }

                        if (nimContainer != null) {
                            setMainSurfaceLive(false);
                            nimContainer.onVideoOff(account);
                        }
                    }
                }
            };

            Log.debug(TAG, "observe >> " + AVChatManager.getInstance().toString());
            AVChatManager.getInstance().observeControlNotification(notificationObserver, true);

            AVChatManager.getInstance().setParameter("", 1);
            AVChatManager.getInstance().setParameter("", true);
            AVChatManager.getInstance().setParameter("", false);
            AVChatManager.getInstance().setParameter("", "");
            AVChatManager.getInstance().setParameter("", "");
            AVChatType avChatType = AVChatType.AUDIO;
            if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO) {
                // For video rooms the profile value is 1 in P2P rooms and 2 in multi-party rooms,
                // and the join type becomes VIDEO.
                int channelProfile = roomType == AVChatRoom.ROOM_TYPE.P2P ? 1 : 2;
                AVChatManager.getInstance().setParameter("", channelProfile);
                avChatType = AVChatType.VIDEO;
            }
            // Success passes the chat ID to the container. Failures report the SDK code, or -1
            // with the exception, through onJoinFailed, the same path a non-200 onJoinedChannel
            // takes.
            AVChatManager.getInstance().joinRoom2(roomName, avChatType, new AVChatCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData data) {
                    chatId = data.getChatId();
                    nimContainer.putChatId(chatId);
                    Log.info(TAG, "join room success, roomName=" + roomName + ", chatId=" + chatId);
                }

                @Override
                public void onFailed(int code) {
                    if (nimContainer != null) {
                        nimContainer.onJoinFailed(code, null);
                    }
                    Log.info(TAG, "join room failed, code=" + code + ", roomName=" + roomName);
                }

                @Override
                public void onException(Throwable exception) {
                    if (nimContainer != null) {
                        nimContainer.onJoinFailed(-1, exception);
                    }
                    Log.info(TAG, "join room failed, e=" + exception.getMessage() + ", roomName=" + roomName);
                }
            });

            Log.info(TAG, "start join room, roomName=" + roomName);
        }

        /**
         * The value is stored before the SDK call, so getSpeakerMode reports what was last
         * requested here.
         */
        public void setSpeaker(boolean speaker) {
            this.speakerMode = speaker;
            Log.debug(TAG, "setSpeaker >> " + AVChatManager.getInstance().toString());
            AVChatManager.getInstance().setSpeaker(speaker);
        }

        public void muteLocalAudio(boolean mute) {
            this.audioMute = mute;
            AVChatManager.getInstance().muteLocalAudio(mute);
        }

        /**
         * Mutes the local camera and sends control byte 1 for mute or 0 for unmute on chatId.
         * Peers' notificationObserver turns these into onVideoOff and onVideoOn.
         */
        public void muteLocalVideo(boolean mute) {
            this.videoMute = mute;
            Log.debug(TAG, "muteLocalVideo >> " + AVChatManager.getInstance().toString());
            AVChatManager.getInstance().muteLocalVideo(mute);
            AVChatManager.getInstance().sendControlCommand(chatId, mute ? (byte) 1 : (byte) 0, null);

        }

        public boolean getSpeakerMode() {
            return speakerMode;
        }

        public boolean getMuteLocalAudio() {
            return audioMute;
        }

        public boolean getMuteLocalVideo() {
            return videoMute;
        }

        /**
         * Returns -1 when there is no capturer, as in audio rooms or before startRtc. Otherwise it
         * returns the capturer's own result.
         */
        public int switchCamera() {
            if (mVideoCapturer == null) {
                return -1;
            }

            int ret = mVideoCapturer.switchCamera();

            return ret;
        }

        /**
         * Opens the small floating call window, but only while a room is current.
         */
        public void switchFloatWindow() {
            if (currNimRoom == null) return;
            AVChatFlaotWindowManager.createSmallWindow(mContext);

        }

        /**
         * Reopens the full call screen. It is shown as a received call when the current user is
         * not the room's creator.
         */
        public void switchActivity() {
            if (currNimRoom == null) {
                return;
            }
            boolean isReceivedCall = currUserID != currNimRoom.creater;

            AVChatKit.restartCallView(ActivityManager.getInstance().getCurrActivity(), isReceivedCall, currNimRoom.roomId, currNimRoom.roomName,
                    currNimRoom.roomType, currNimRoom.mediaType, currNimRoom.accounts, currNimRoom.otherSideUserId);
        }

        /**
         * Runs once per RTC session because destroyRTC is set at the end. SDK teardown errors are
         * swallowed so the module state, observers, timers and handler callbacks are still
         * cleared. Afterwards roomManager is null, and later callers get a fresh RoomManager from
         * getRoomManager.
         */
        public void releaseRoom(AVChatRoom nimRoom) {

            Log.debug(TAG, "releaseRoom");

            if (destroyRTC) {
                return;
            }

            AVChatSoundPlayer.instance().stop();
            try {
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().disableVideo();
                if (nimRoom != null) {
                    AVChatManager.getInstance().leaveRoom2(nimRoom.roomName, null);
                }
                AVChatManager.getInstance().disableRtc();
            } catch (Exception e) {
            }
            roomData = null;
            joiningFlag = false;
            setInNimRoom(false);

            unregisterNimContainer();

            receiverId = NULL_ROOM_ID;
            setCurrNimRoom(null);

            if (stateObserver != null) {
                AVChatManager.getInstance().observeAVChatState(stateObserver, false);
            }

            if (notificationObserver != null) {
                AVChatManager.getInstance().observeControlNotification(notificationObserver, false);

            }
            // A cancelled TimerTask cannot be scheduled again, and the next RoomManager builds its
            // own timerTask, so this one is only cancelled.
            if (timer != null) {
                timer.cancel();
                timer = null;
                timerTask.cancel();
            }

            cancelAutoRejectTask();
            if (mainHandler != null) {
                // Removing every pending mainHandler callback also drops the 45 s received-call
                // check and the auto-reject runnable.
                mainHandler.removeCallbacksAndMessages(null);
            }
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
            roomManager = null;

            destroyRTC = true;
        }

        /**
         * Reuses the timer shared with P2PCallStateTask, so both tasks advance the same seconds
         * field. timerTask runs every 1000 ms from now, and the display starts at "00:00:00".
         * Timer refuses a task that was already scheduled, so this can succeed only once per
         * RoomManager.
         */
        private void startTimer() {
            Log.debug(TAG, "startTimer ");

            timer = timer == null ? new Timer() : timer;
            timer.schedule(timerTask, 0, 1000);
            nimContainer.notifyTimer("00:00:00");
        }

        /**
         * After 45 s, every type-1 member still in state 0 is set to state 2, then the tips are
         * refreshed with no text. roomData must be non-null by then.
         */
        public void startTimerForCheckReceivedCall() {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (TeamAVChatItem item : roomData) {
                        if (item.type == 1) {
                            if (item.state == 0) {
                                item.state = 2;
                            }
                        }
                    }
                    if (nimContainer != null) {
                        nimContainer.notifyTips(null, null);
                    }
                }
            }, CHECK_RECEIVED_CALL_TIMEOUT);
        }

        /**
         * Guarded so it starts once until cancelAutoRejectTask clears the flag. P2P calls run
         * P2PCallStateTask every second on the shared timer. Multi-party calls post autoRejectTask
         * after 45 s. It is built once per RoomManager and keeps the roomId of its first use. It
         * cancels the call, then closes the screen with code 1 or releases the room directly.
         */
        public void startAutoRejectTask(boolean isMulti, final int roomId) {
            if (isStartAutoRejectTask) {
                return;
            }
            isStartAutoRejectTask = true;
            if (!isMulti) {
                timer = timer == null ? new Timer() : timer;
                p2pCallStateTask = new P2PCallStateTask(roomId);
                timer.schedule(p2pCallStateTask, 0, 1000);
            } else {
                if (autoRejectTask == null) {
                    autoRejectTask = new Runnable() {
                        @Override
                        public void run() {
                            getInstance().cancelNimCall(roomId);
                            if (nimContainer != null) {
                                nimContainer.destroy(1);
                            } else {
                                releaseRoom(currNimRoom);
                            }
                        }
                    };
                }
                mainHandler.postDelayed(autoRejectTask, AUTO_REJECT_CALL_TIMEOUT);
            }
        }

        /**
         * Returns the last tip text set by the P2P task, or null when no P2P task exists or no tip
         * has been set yet.
         */
        public String getCallerState() {
            if (p2pCallStateTask != null) {
                return p2pCallStateTask.getCallerState();
            }
            return null;
        }

        /**
         * Cancelling the shared timer also stops the duration timerTask. seconds is reset only
         * when a P2P task was running.
         */
        public void cancelAutoRejectTask() {
            isStartAutoRejectTask = false;
            if (autoRejectTask != null) {
                mainHandler.removeCallbacks(autoRejectTask);
            }
            if (p2pCallStateTask != null) {
                p2pCallStateTask.cancel();
                p2pCallStateTask = null;
                seconds = 0;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /**
         * Runs on the Timer thread and turns the shared seconds count into hh:mm:ss. Example: 3725
         * gives hour 1, minute (3725 - 3600) / 60 = 2, second 3725 - 3600 - 120 = 5, so
         * "01:02:05". The fixed locale keeps the digits the same on every device.
         */
        private TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                seconds++;
                int hour = seconds / 3600;
                int minute = (seconds - hour * 3600) / 60;
                int second = seconds - hour * 3600 - minute * 60;
                String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
                if (nimContainer != null) {
                    nimContainer.notifyTimer(s);
                }
            }
        };


        /**
         * Ticks once per second on the Timer thread. Before the callee's device reports receipt,
         * second 18 shows the offline tip, and second 30 cancels the call and closes the screen.
         * After receipt the count restarts: 10 shows keep calling, 30 try again later, and 40
         * shows missed and cancels. Example: receipt at second 12 makes the call time out 40 s
         * later, 52 s in total.
         */
        class P2PCallStateTask extends TimerTask {

            private boolean received;
            private String state;
            private int roomId;

            P2PCallStateTask(int roomId) {
                this.roomId = roomId;
            }

            /**
             * seconds resets only on the first change from not received, so repeated marks do not
             * push the deadlines back.
             */
            void setReceived(boolean received) {
                if (!this.received) {
                    seconds = 0;
                }
                this.received = received;
            }

            boolean isReceived() {
                return received;
            }

            String getCallerState() {
                return state;
            }

            @Override
            public void run() {
                seconds++;

                // seconds keeps counting even without a screen, so the deadlines are measured from
                // the start whatever the screen does.
                if (nimContainer == null) return;

                if (!received) {
                    // Exact equality makes each tip and the cancellation fire only on the tick
                    // where the count matches.
                    if (seconds == 18) {
                        state = mContext.getResources().getString(R.string.m02_nim_receiver_offline);
                        nimContainer.notifyTips(state, null);
                    } else if (seconds == 30) {
                        state = mContext.getResources().getString(R.string.m02_nim_receiver_can_not_connect);
                        nimContainer.notifyTips(state, null);
                        getInstance().cancelNimCall(roomId);
                        nimContainer.destroy(1);
                    }
                } else {
                    if (seconds == 10) {
                        state = mContext.getResources().getString(R.string.m02_nim_keep_calling);
                        nimContainer.notifyTips(state, null);
                    } else if (seconds == 30) {
                        state = mContext.getResources().getString(R.string.m02_nim_try_again_later);
                        nimContainer.notifyTips(state, null);
                    } else if (seconds == 40) {
                        state = mContext.getResources().getString(R.string.m02_nim_receiver_missed);
                        nimContainer.notifyTips(state, null);
                        getInstance().cancelNimCall(roomId);
                        nimContainer.destroy(1);
                    }
                }
            }
        }

    }

    //******************** 内部广播接收者 ********************//

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The user state is handed to innrHandler so it is handled on the main thread, away
            // from the receiver callback.
            if (intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")) {

                User.UserState state = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                boolean islockScreen = TimerDetectedModule.getInstance().isLockScreen();
                Log.debug(TAG, "ACTION_USERSTATE  >> " + state + " ; isLockScreen >> " + islockScreen);
                innrHandler.sendMessage(innrHandler.obtainMessage(CONN_STATE_CHANGE, state));
            }
        }
    }

    /**
     * Message code that innrHandler uses for user-state changes from InnerReceiver.
     */
    private static final int CONN_STATE_CHANGE = 101;

    /**
     * Runs on the main looper. When the user is online and the network is up, it queues an
     * ongoing-call check on NimThread with fromUnlock false. Otherwise it closes only a call
     * screen that has not yet joined the room, with code 0 and a no-connection toast. Calls
     * already in the room stay open.
     */
    private Handler innrHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CONN_STATE_CHANGE) {
                User.UserState state = (User.UserState) msg.obj;
                if (NetworkUtil.CheckNetWork(mContext) && state == User.UserState.ONLINE_LOGIN) {
                    Log.debug(TAG, " NET CONNECT !");
                    nimLooperHandler.sendMessage(nimLooperHandler.obtainMessage(1, false));
                } else {
                    if (nimContainer != null && !isInNimRoom) {
                        Log.debug(TAG, " Close Call View !");
                        setCurrNimRoom(null);
                        CustemToast.showToast(ActivityManager.getInstance().getCurrActivity(),
                                mContext.getResources().getString(R.string.m02_net_state_no_connection));
                        nimContainer.destroy(0);
                    }
                }
            }
        }
    };


    /**
     * When the app returns to the foreground with the screen unlocked, the incoming call view is
     * popped for a call received in the background. popReceivedCallView ignores a null room or a
     * view already shown.
     */
    private ActivityManager.ForeGroundObserver observer = new ActivityManager.ForeGroundObserver() {
        @Override
        public void notifyForeGround(boolean isForeground) {
            boolean islockScreen = TimerDetectedModule.getInstance().isLockScreen();
            Log.debug(TAG, "isForeGround >> " + isForeground + " ; isLockScreen >> " + islockScreen);
            if (isForeground && !islockScreen) {
                popReceivedCallView(currNimRoom);
            }
        }
    };

    /**
     * Each unlock queues an ongoing-call check on NimThread with fromUnlock true. init must have
     * created nimLooperHandler first.
     */
    private TimerDetectedModule.LockScreenObserver mLockScreenObserver = new TimerDetectedModule.LockScreenObserver() {
        @Override
        public void notifyLockScreen(boolean isLockScreen) {
            Log.debug(TAG, "isLockScreen >> " + isLockScreen);
            if (!isLockScreen) {
                Log.debug(TAG, "解锁了,去请求一次");
                nimLooperHandler.sendMessage(nimLooperHandler.obtainMessage(1, true));
            }
        }
    };


    /**
     * Posted 28 s after a background P2P incoming call rings, and removed by popReceivedCallView
     * when the call view opens first.
     */
    private Runnable soundPlayerTask = new Runnable() {
        @Override
        public void run() {
            AVChatSoundPlayer.instance().stop();
        }
    };


    public enum MineSType {
        Large, Small
    }

    /**
     * Contract for the call screen. destroy receives 0 for release, kick-out or lost connection, 1
     * for timeouts and failed joins, and the action values 2 to 6 from doAction. notifyTips takes
     * tip text and/or an account, and both are null when only a refresh is needed.
     */
    public interface NimContainer {

        void destroy(int error);

        void notifyTips(String tips, String account);

        void userReceived();

        void join();

        void onJoinSuccess();

        void onJoinFailed(int error, Throwable e);

        void onUserJoined(String account);

        void onUserLeave(String account);


        void notifyTimer(String timer);

        void onAudioVolume(Map<String, Integer> speakers);

        void onVideoOn(String account);

        void onVideoOff(String account);

        void putChatId(long chatId);
    }
}
