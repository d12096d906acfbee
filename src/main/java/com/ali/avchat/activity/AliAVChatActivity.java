/*
 * Full-screen ringing screen for Ali audio and video calls. onCreate reads the intent and then
 * takes one of three paths: it shows the incoming layout, shows the outgoing P2P layout, or joins
 * a multi-party room directly. The activity registers itself with AliAVChatModule as its
 * AliContainer. The module then reports joins, rejects, hangups and tips through the overridden
 * callbacks, which run on the UI thread and mostly end with finish(). A single auto-reject
 * Runnable on mainHandler ends the ringing after a timeout. The static needFinish flag means only
 * a launch through startActivity survives onCreate.
 */
package com.ali.avchat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.avchat.permission.MPermission;
import com.lorretec.common.AVChatSoundPlayer;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.avchat.ali.AliAVChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.ali.avchat.permission.annotation.OnMPermissionDenied;
import com.ali.avchat.permission.annotation.OnMPermissionGranted;
import com.ali.avchat.permission.annotation.OnMPermissionNeverAskAgain;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AliAVChatActivity extends EWeixinManagedActivity implements AliAVChatModule.AliContainer {
    private final static String TAG = "AVChatActivity";

    /**
     * These keys must match between startActivity, which writes the extras, and onIntent, which
     * reads them back.
     */
    private final static String KEY_TNAME = "teamName";
    private final static String KEY_RECEIVED_CALL = "call";
    private final static String KEY_ROOM_TYPE = "roomType";
    private final static String KEY_MEDIA_TYPE = "mediaType";
    private final static String KEY_ACCOUNTS = "accounts";
    private final static String KEY_ROOM_NAME = "roomName";
    private final static String KEY_ROOM_ID = "roomId";

    /**
     * MPermission uses this code to match a result to the annotated handlers below.
     */
    private final static int BASIC_PERMISSION_REQUEST_CODE = 256;

    private int roomId;
    private String roomName;
    private AVChatRoom.ROOM_TYPE roomType;
    private AVChatRoom.ROOM_MEDIA_TYPE mediaType;
    // 通话类型：
    // 发起通话
    // 接收通话
    private boolean receivedCall;
    private boolean currInRoom = false;
    /**
     * Filled from the KEY_TNAME extra and used in showReceivedCallLayout as the contact ID of the
     * caller.
     */
    private int userID;

    private Activity mContext;
    // 呼叫信息
    private ArrayList<String> accounts;

    // 基本布局
    private View callLayout;
    // 主叫布局
    private View callOutLayout;
    // 提示布局
    private TextView notifyTV;

    /**
     * Created in onInit on the main looper. It carries the auto-reject task and the delayed finish
     * from destroy(). onDestroy clears everything still queued on it.
     */
    private Handler mainHandler;
    /**
     * Set by the first release() call so that later calls from hangup, reject, destroy or
     * onDestroy return at once.
     */
    private boolean destroyRTC; //销毁音视频模块资源

    /**
     * An incoming call waits this timeout plus 9 s, which is 54000 ms in total. An outgoing call
     * waits AUTO_REJECT_CALL_TIMEOUT, which is 45000 ms.
     */
    private final static int CHECK_RECEIVED_CALL_TIMEOUT = 45 * 1000;
    private final static int AUTO_REJECT_CALL_TIMEOUT = 45 * 1000;
    private Runnable autoRejectTask;

    private final static int MAX_SUPPORT_ROOM_USERS_COUNT = 9; // 最多支持9人音视频群呼
    private Timer timer;

    // 仅允许通过startActivity启动，否则onCreate时直接关闭
    private static boolean needFinish = true;

    /**
     * Clears needFinish before launching so the new instance's onCreate proceeds. NEW_TASK allows
     * a launch from a non-activity Context, and SINGLE_TOP reuses an instance already on top. The
     * callee is stored as the room name, tid as the room ID, and teamName under KEY_TNAME.
     */
    public static void startActivity(Context context, boolean receivedCall, int tid, String callee, AVChatRoom.ROOM_TYPE roomType, AVChatRoom.ROOM_MEDIA_TYPE mediaType, ArrayList<String> accounts, int teamName) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AliAVChatActivity.class);
        intent.putExtra(KEY_RECEIVED_CALL, receivedCall);
        intent.putExtra(KEY_ROOM_TYPE, roomType);
        intent.putExtra(KEY_MEDIA_TYPE, mediaType);
        intent.putExtra(KEY_ROOM_NAME, callee);
        intent.putExtra(KEY_ROOM_ID, tid);
        intent.putExtra(KEY_ACCOUNTS, accounts);
        intent.putExtra(KEY_TNAME, teamName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any creation that did not go through startActivity, such as a system re-creation after
        // onDestroy reset the flag, closes immediately.
        if (needFinish) {
            finish();
            return;
        }
        mContext = this;
        // Paired with the EXIT_NOT_TIMEOUT_VIEW broadcast in onDestroy.
        ActivityManager.sendActivityEventBC(AliAVChatActivity.this, ActivityManager.ActivityEvent.ENTER_NOT_TIMEOUT_VIEW, "Ali_TeamAVChat");
        // Module callbacks reach this instance only after this registration; onDestroy removes it.
        AliAVChatModule.getInstance().registerAliContainer(this);
        Log.info(TAG, "TeamAVChatActivity onCreate, savedInstanceState=" + savedInstanceState);
        dismissKeyguard();
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ali_team_avchat_activity);
        // The order matters. The handler must exist before showViews can post the auto-reject
        // task. The intent fields and layouts must be loaded before showViews reads them.
        onInit();
        onIntent();
        findLayouts();
        showViews();
        setChatting(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeCallingNotifier(false);
        // Keeps the display awake while the call screen is in the foreground.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activeCallingNotifier(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.info(TAG, "TeamAVChatActivity onDestroy");
        ActivityManager.sendActivityEventBC(AliAVChatActivity.this, ActivityManager.ActivityEvent.EXIT_NOT_TIMEOUT_VIEW, "Ali_TeamAVChat");
        // Reports the current time to TimerDetectedModule as the user's latest activity.
        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
        AliAVChatModule.getInstance().unregisterAliContainer();
        AliAVChatModule.getInstance().setStartConversation(false);
        // Re-arms the guard so the next instance must again be launched through startActivity.
        needFinish = true;
        if(timer != null){
            timer.cancel();
        }
        if (mainHandler != null) {
            // Passing null removes every pending task, so neither the auto-reject task nor a
            // delayed finish runs after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }
        release();
        activeCallingNotifier(false);
        setChatting(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.info(TAG, "TeamAVChatActivity onSaveInstanceState");
    }

    private void dismissKeyguard() {
        // These flags let the ringing screen appear over the lock screen, turn the display on, and
        // keep it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    private void onInit() {
        mainHandler = new Handler(getMainLooper());
    }

    private void onIntent() {
        Intent intent = getIntent();
        receivedCall = intent.getBooleanExtra(KEY_RECEIVED_CALL, false);
        roomType = (AVChatRoom.ROOM_TYPE) intent.getSerializableExtra(KEY_ROOM_TYPE);
        mediaType = (AVChatRoom.ROOM_MEDIA_TYPE) intent.getSerializableExtra(KEY_MEDIA_TYPE);
        roomName = intent.getStringExtra(KEY_ROOM_NAME);
        // Missing extras fall back to -1 for the room ID and 0 for userID.
        roomId = intent.getIntExtra(KEY_ROOM_ID, -1);
        accounts = (ArrayList<String>) intent.getSerializableExtra(KEY_ACCOUNTS);
        userID = intent.getIntExtra(KEY_TNAME, 0);

        Log.info(TAG, "onIntent, roomName=" + roomName + ", roomId=" + roomId + ", roomType=" + roomType + ", mediaType" + mediaType + ", receivedCall=" + receivedCall + ", accounts=" + accounts.size() + ", userID = " + userID);
    }

    private void findLayouts() {
        callLayout = findViewById(R.id.team_avchat_call_layout);
        callOutLayout = findViewById(R.id.team_avchat_call_out_layout);
    }

    /**
     * Incoming calls show the answer and refuse layout. Outgoing P2P calls show the ringing
     * layout. Outgoing multi-party calls join the room at once without showing a layout here.
     */
    private void showViews() {
        // 接收
        if (receivedCall) {
            showReceivedCallLayout();
        } else {
            // 如果是P2P模式,那么就显示发起通话界面
            if (roomType == AVChatRoom.ROOM_TYPE.P2P) {
                showP2PCallLayout();
            }
            // 创建通话
            else {
                AliAVChatModule.getInstance().joinAliCall(roomId);
            }
        }
    }

    private void showP2PCallLayout() {
        callOutLayout.setVisibility(View.VISIBLE);
        // 响铃
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);

        ImageView head = (ImageView) callOutLayout.findViewById(R.id.avchat_audio_head);
        TextView disName = (TextView) callOutLayout.findViewById(R.id.avchat_audio_nickname);
        Chronometer time = (Chronometer) callOutLayout.findViewById(R.id.avchat_audio_time);
        notifyTV = (TextView) callOutLayout.findViewById(R.id.avchat_audio_notify);
        View hangup = callOutLayout.findViewById(R.id.avchat_audio_hangup);

        String audio = getResources().getString(R.string.m02_ali_conversation_media_type_audio);
        // Any media type other than VIDEO, including null, is shown with the audio label.
        String mediaTypeStr = mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO ? getResources().getString(R.string.m02_ali_conversation_media_type_video) : audio;

        String calling = String.format(getResources().getString(R.string.m02_ali_conversation_calling), mediaTypeStr);
        notifyTV.setText(calling);
        // 用户
        AVChatRoom aliRoom = AliAVChatModule.getInstance().getCurrAliRoom();
        // With no current room there is nothing to display. destroy(0) closes the screen without
        // the 1.8 s delay.
        if (aliRoom == null) {
            destroy(0);
            return;
        }
        // The first account is treated as the callee. Its room member supplies the userId used for
        // the contact lookup. An unknown contact gets the default icon and an empty name.
        if (accounts != null && accounts.get(0) != null) {
            Log.info(TAG, "accounts.get(0) :" + accounts.get(0));
            AVChatMember member = aliRoom.roomMembers.get(accounts.get(0));
            PersonInfo personInfo = ContactModule.getInstance().getPerson(member.getUserId());
            Bitmap bitmap = null;
            String disNameStr = "";
            if(personInfo == null){
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eweixin_contactor_default);
            }else {
                bitmap = ContactModule.getInstance().getPersonIcon(personInfo.userID, personInfo.getNameN18i());
                disNameStr = personInfo.getNameN18i();
            }

            head.setImageBitmap(bitmap);
            disName.setText(disNameStr);
        }

        hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer is removed first so it cannot fire a second cancel after the user
                // hangs up.
                cancelAutoRejectTask();
                hangup();
            }
        });
        // If no one answers within 45 s, the task stops the ring and runs cancel().
        startAutoRejectTask();
    }

    private void showReceivedCallLayout() {
        callLayout.setVisibility(View.VISIBLE);
        TextView receiveCallTip = (TextView) callLayout.findViewById(R.id.received_call_tip);
        ImageView head = (ImageView) callLayout.findViewById(R.id.received_call_head);
        TextView disName = (TextView) callLayout.findViewById(R.id.received_call_nickname);
        // This is the same view as receiveCallTip. Later notifyTips calls therefore overwrite the
        // incoming-call text.
        notifyTV = (TextView) callLayout.findViewById(R.id.received_call_tip);

        String audio = getResources().getString(R.string.m02_ali_conversation_media_type_audio);
        String mediaTypeStr = audio;
        if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO) {
            mediaTypeStr = getResources().getString(R.string.m02_ali_conversation_media_type_video);
        }

        Bitmap bitmap = null;
        String disNameStr = "";
        PersonInfo personInfo = ContactModule.getInstance().getPerson(userID);
        if( personInfo == null){
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eweixin_contactor_default);
        }else {
                bitmap = ContactModule.getInstance().getPersonIcon(personInfo.userID, personInfo.getNameN18i());
                disNameStr = personInfo.getNameN18i();
        }
        head.setImageBitmap(bitmap);
        disName.setText(disNameStr);
        //接收方是否是P2P
        String receiveCall = String.format(getResources().getString(R.string.m02_ali_conversation_received_p2p), disNameStr, mediaTypeStr);
        if (roomType == AVChatRoom.ROOM_TYPE.MULTI) {
            receiveCall = String.format(getResources().getString(R.string.m02_ali_conversation_received_multi), disNameStr, mediaTypeStr);
        }
        receiveCallTip.setText(receiveCall);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);

        callLayout.findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reject();
            }
        });


        callLayout.findViewById(R.id.receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting only asks the module to join. The screen stays open until a callback
                // such as userJoin or destroy closes it.
                AliAVChatModule.getInstance().joinAliCall(roomId);
            }
        });

        startAutoRejectTask();
    }

    /**
     * The Runnable is created once and reused, so cancelAutoRejectTask can remove it by identity.
     * When it fires, it stops the ring and then rejects an incoming call or cancels an outgoing
     * one.
     */
    private void startAutoRejectTask() {
        if (autoRejectTask == null) {
            autoRejectTask = new Runnable() {
                @Override
                public void run() {
                    AVChatSoundPlayer.instance().stop();
                    if (receivedCall) {
                        reject();
                    } else {
                        cancel();
                    }
                }
            };
        }

        long time = receivedCall ? CHECK_RECEIVED_CALL_TIMEOUT + 9 * 1000 : AUTO_REJECT_CALL_TIMEOUT;
        mainHandler.postDelayed(autoRejectTask, time);
    }

    private void cancelAutoRejectTask() {
        if (autoRejectTask != null) {
            // removeCallbacks removes only pending posts of this same Runnable instance.
            mainHandler.removeCallbacks(autoRejectTask);
        }
    }


    // 校验权限

    private void checkPermission() {
        // Both permissions are listed first, and CAMERA is dropped for AUDIO calls. An audio call
        // therefore requests only RECORD_AUDIO.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO) {
            if (permissions.contains(Manifest.permission.CAMERA)) {
                permissions.remove(Manifest.permission.CAMERA);
            }
        }
        if (permissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            // MPermission.permissions takes an array, so the list is copied element by element.
            String[] ps = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                ps[i] = permissions.get(i);
            }
            MPermission.with(mContext)
                    .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                    .permissions(ps)
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded to MPermission so it can invoke the methods annotated with
        // BASIC_PERMISSION_REQUEST_CODE.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    /**
     * Denied and never-ask-again results lead to the same onPermissionChecked as a granted result.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        onPermissionChecked();
    }

    private void onPermissionChecked() {
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    private void release() {
        // Only the first call does any work: it stops the ringing sound and marks the engine as
        // released.
        if (destroyRTC) {
            return;
        }
        AVChatSoundPlayer.instance().stop();
        // 销毁音视频引擎相关
        destroyRTC = true;
        Log.info(TAG, "destroy rtc & leave room, roomName=" + roomName);
    }

    private void hangup() {
        // 主动挂断
        release();
        // release() runs before the module is told, so the ring stops even if the module call is
        // slow.
        AliAVChatModule.getInstance().hangupAliCall(roomId);
        finish();
    }

    private void reject() {
        // 拒绝
        release();
        // The timer is cancelled here because reject is also reachable from the refuse button, not
        // only from the timer.
        cancelAutoRejectTask();
        AliAVChatModule.getInstance().rejectAliCall(roomId);
        finish();
    }

    // 取消呼叫
    private void cancel() {
        // 取消
        AliAVChatModule.getInstance().cancelAliCall(roomId);
        // needToast = 1 keeps the screen open for 1800 ms before it finishes.
        destroy(1);
    }

    @Override
    public void userJoin(AVChatRoom room) {
        // Module callbacks may arrive off the main thread, so UI changes are posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAutoRejectTask();
                // Both layouts are hidden because it is not tracked which one was shown. release()
                // is not called here; onDestroy calls it.
                callLayout.setVisibility(View.GONE);
                callOutLayout.setVisibility(View.GONE);
                AVChatSoundPlayer.instance().stop();
                finish();
            }
        });
    }

    @Override
    public void userReject() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelAutoRejectTask();
                // 释放资源
                release();
                finish();
                // The toast is attached to ActivityManager's current activity because this
                // activity is already finishing.
                Activity mContext = ActivityManager.getInstance().getCurrActivity();
                showToast(mContext, getResources().getString(R.string.m02_ali_conversation_receiver_reject));
            }
        });
    }

    @Override
    public void createrHangup() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AVChatSoundPlayer.instance().stop();
                // The timer is cancelled before finishing so an incoming call is not also rejected
                // after the caller hangs up.
                cancelAutoRejectTask();
                finish();
                Activity mContext = ActivityManager.getInstance().getCurrActivity();
                showToast(mContext, getResources().getString(R.string.m02_ali_conversation_caller_hangup));
            }
        });
    }

    @Override
    public void userReceived() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only P2P calls change the status line to the waiting text.
                if (roomType == AVChatRoom.ROOM_TYPE.P2P) {
                    String wait = getResources().getString(R.string.m02_ali_conversation_waiting_receiver);
                    notifyTV.setText(wait);
                }
            }
        });
    }

    // 结束音视频房间连接
    @Override
    public void destroy(final int needToast) {
        // Shared teardown: stop the ring, drop the timer, and release. A positive needToast delays
        // finish by 1800 ms, while 0 or a negative value finishes at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AVChatSoundPlayer.instance().stop();
                cancelAutoRejectTask();
                release();
                if (needToast > 0) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1800);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void notifyTips(final String tips, final String extra) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // && binds tighter than ||, so the tip is shown for any P2P call, or for an
                // incoming call while currInRoom is false. The extra argument is ignored.
                if (roomType == AVChatRoom.ROOM_TYPE.P2P || receivedCall && !currInRoom) {
                    notifyTV.setText(tips);
                }

            }
        });
    }

    /**
     * With an empty body, Back does nothing. The screen closes only through its buttons, module
     * callbacks or the timeout.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    private void setChatting(boolean chatting) {
    }

    private void activeCallingNotifier(boolean active) {
    }
}
