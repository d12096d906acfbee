/*
 * Floating overlay shown during a NIM audio or video call. It inflates either an audio layout
 * (audio or multi-party rooms) or a P2P video layout, then registers itself as the module's
 * NimContainer. Call events such as join, user joined or left, video on or off, and timer ticks
 * then update its text and video surfaces. A tap returns to the full call screen and a drag moves
 * the window by editing the LayoutParams handed in through setParams. Teardown goes through
 * removeWindow, which releases the camera, switches back or releases the room, and asks
 * AVChatFlaotWindowManager to detach this view.
 */
package com.lorretec.eweixin.portalUI.avchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.AVChatSoundPlayer;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.CameraPreviewManager;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.avchat.nim.NimAVChatModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.ShadowLayout;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.se.kkplus.R;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Function:悬浮窗口
 */

public class FloatWindowView extends FrameLayout implements NimAVChatModule.NimContainer, View.OnTouchListener, View.OnClickListener {
    private WindowManager.LayoutParams mParams;
    private WindowManager windowManager;
    /**
     * Static cache of the status bar height; 0 means it has not been found yet.
     */
    private static int statusBarHeight;
    /**
     * Touch point inside the view at ACTION_DOWN, used as the drag offset.
     */
    private float xInView;
    private float yInView;
    /**
     * Screen position at ACTION_DOWN, with the status bar height subtracted from y.
     */
    private float xDownInScreen;
    private float yDownInScreen;
    /**
     * Latest screen position, also adjusted by the status bar height.
     */
    private float xInScreen;
    private float yInScreen;
    private final AVChatRoom currRoom;
    private final NimAVChatModule.RoomManager mRoomManager;

    public int viewWidth;
    public int viewHeight;


    private final Context mContext;
    private View avchatLayout;
    private ImageView audioHead;
    private TextView audioName;
    private TextView audioTips;
    private SurfaceView p2p_camera_preview;
    private AVChatTextureViewRenderer p2p_video_surface_s;//小屏
    private AVChatTextureViewRenderer p2p_video_surface_l;//大屏
    private ImageView p2p_video_mute_icon_l;
    private View p2p_video_foreground;//小屏的后台显示 （蒙版）

    /**
     * Bound to the main looper so that callbacks arriving on other threads touch views on the UI
     * thread.
     */
    private Handler innrHandler = new Handler(Looper.getMainLooper());

    private String surfaceAccount;//当前大屏显示的用户的账号
    /**
     * Set to false once the call is ending, so that taps no longer reopen the call screen.
     */
    private boolean windowEnabled = true;//悬浮窗口是否可用

    public FloatWindowView(Context context) {
        super(context);

        mContext = context;
        // The room is read once at construction; the layout choice and every later event check
        // depend on it.
        currRoom = NimAVChatModule.getInstance().getCurrNimRoom();
        mRoomManager = NimAVChatModule.getInstance().getRoomManager();

        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.nim_float_window_layout, this);

        avchatLayout = findViewById(R.id.avchat_window_layout);

        // Multi-party rooms get the audio layout even for video; only P2P video gets the video
        // layout.
        if( currRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO || currRoom.roomType == AVChatRoom.ROOM_TYPE.MULTI) {//语音聊天
            initAudioLayout(this);
        } else if( currRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO && currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {//P2P视频聊天
            initVideoLayout(this);
        }
        mRoomManager.setSpeaker(mRoomManager.getSpeakerMode());//创建窗体时候按照当前模式设置扬声器听筒

        NimAVChatModule.getInstance().registerNimContainer(this);

        // The window size comes from the inner layout's declared width and height, so that layout
        // must use fixed sizes.
        viewWidth = avchatLayout.getLayoutParams().width;
        viewHeight = avchatLayout.getLayoutParams().height;
    }

    private void initAudioLayout(View parentView){
        ShadowLayout audioLayout = (ShadowLayout) parentView.findViewById(R.id.window_audio_layout);
        audioLayout.setVisibility(View.VISIBLE);

        audioHead = (ImageView)parentView.findViewById(R.id.window_audio_head);
        audioName = (TextView)parentView.findViewById(R.id.window_audio_name);
        audioTips = (TextView)parentView.findViewById(R.id.window_audio_timer);

        audioLayout.setOnTouchListener(this);

        //显示头像和名字
        if( currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P){

            //头像
            Bitmap pic;
            // An unknown contact falls back to the default icon and an empty name.
            PersonInfo person = ContactModule.getInstance().getPerson(currRoom.otherSideUserId);
            String personName = "";
            if( person == null ){
                pic = BitmapFactory.decodeResource(getResources(), R.drawable.eweixin_contactor_default);
            }else{
                pic = ContactModule.getInstance().getPersonIcon(person.userID, person.getNameN18i());
                personName = person.getNameN18i();
            }
            audioHead.setImageBitmap(pic);

            //名字
            audioName.setText(personName);

        }else{
            // Multi-party rooms show a group icon instead of one person's name and avatar.
            audioName.setVisibility(View.GONE);//多人模式不要显示名字
            audioHead.setImageResource(R.drawable.nim_float_window_multi_icon);
        }

        // Before the call connects, the tip shows the calling text; afterwards notifyTimer fills
        // it.
        if(!NimAVChatModule.getInstance().isInNimRoom()) {//呼叫状态
            audioTips.setText(R.string.m02_nim_avchat_float_window_calling);
        }
    }

    private void initVideoLayout(View parentView){
        FrameLayout videoLayout = parentView.findViewById(R.id.window_video_layout);
        videoLayout.setVisibility(View.VISIBLE);

        p2p_video_foreground = parentView.findViewById(R.id.p2p_video_foreground);
        p2p_camera_preview = parentView.findViewById(R.id.p2p_window_camera_preview);
        p2p_video_surface_l = parentView.findViewById(R.id.p2p_video_surface_large);
        p2p_video_mute_icon_l = parentView.findViewById(R.id.video_mute_icon_l);

        videoLayout.setOnTouchListener(this);
        p2p_video_foreground.setOnTouchListener(this);

        // While still calling, the local camera preview is shown under a translucent grey
        // foreground.
        if (!NimAVChatModule.getInstance().isInNimRoom()) {//呼叫状态
            p2p_camera_preview.setVisibility(View.VISIBLE);
            p2p_video_foreground.setBackgroundColor(Color.parseColor("#b3333333"));

            Activity atyMain = ActivityManager.getInstance().getCurrActivity();
            CameraPreviewManager.getInstance().startPreView(1, atyMain, p2p_camera_preview, -1, -1);
        }else{
           // Already connected: rebinds the remote video to the account that onUserJoined stored,
           // and syncs the mute icon with the current live state.
           String  otherSideUserId = mRoomManager.getP2pOtherSideAccount();
            //设置为接受状态
            updateOnUserJoined(otherSideUserId);
            notifyVideoLiveChanged(otherSideUserId,mRoomManager.isMainSurfaceLive());
        }
    }

    private void updateOnUserJoined(String account){
        // Acts only in P2P video, where the camera preview is hidden and released before the
        // remote render takes over the large surface.
        if( currRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO && currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P){
            p2p_video_foreground.setVisibility(View.GONE);
            p2p_camera_preview.setVisibility(View.GONE);//释放对camera的引用
            CameraPreviewManager.getInstance().release();

            if (p2p_video_surface_l != null) {//大屏

                // Records whose video sits on the large surface, so that notifyVideoLiveChanged
                // reacts only to that user.
                surfaceAccount = account;
                AVChatManager.getInstance().setupRemoteVideoRender(account, p2p_video_surface_l, false, 1);
                p2p_video_surface_l.setVisibility(View.VISIBLE);
            }
        }
    }

    //显示是否有视频
    private void notifyVideoLiveChanged(String account, boolean isLive){
        // Swaps between the large surface and the mute icon; events for any other account are
        // ignored.
        if( currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {
            if( account.equals(surfaceAccount)) {
                p2p_video_surface_l.setVisibility(isLive ? View.VISIBLE: View.GONE);
                p2p_video_mute_icon_l.setVisibility(isLive ? View.GONE : View.VISIBLE);
            }
        }
    }

    //更新窗体内容
    public void updateWindowTips(String tips){
        if( audioTips != null ){
            audioTips.setText(tips);
        }
    }

    /*
    * 移除悬浮窗,可弹窗窗关闭当前CALL窗口
    * 否则直接关闭窗体
    */
    private void removeWindow(boolean closeRoom){

        // The camera is released on both paths.
        CameraPreviewManager.getInstance().release();

        // true comes from a tap and switches back to the call activity; false comes from a call
        // ending and releases the room.
        if( closeRoom ){//需要弹窗
            mRoomManager.switchActivity();
        }else{
           mRoomManager.releaseRoom(currRoom);
        }
        p2p_video_surface_l = null;

        AVChatFlaotWindowManager.removeWindow(mContext);

    }

    //// ◆◆NimContainer接口实现◆◆
    @Override
    public void join() {//◆ 停止所有通知和铃声 同步启动到服务器

        // Runs on the main thread in this order: cancel the auto-reject timeout, stop ringing,
        // then start RTC.
        innrHandler.post(new Runnable() {
            @Override
            public void run() {
                mRoomManager.cancelAutoRejectTask();//取消所有超时任务
                AVChatSoundPlayer.instance().stop();//清除所有声音
                mRoomManager.startRtc();//启动RTC

            }
        });
    }

    @Override
    public void destroy(final int closeType) {//◆ 停止所有通知和铃声 关闭悬浮窗

        innrHandler.post(new Runnable() {
            @Override
            public void run() {

                // The window first shows the "call over" text and stops sounds and timeouts, then
                // it is disabled.
                updateWindowTips(mContext.getResources().getString(R.string.m02_nim_avchat_over));
                AVChatSoundPlayer.instance().stop();
                mRoomManager.cancelAutoRejectTask();
                windowEnabled = false;

                // A closeType of 0 or less removes the window at once; a positive one keeps the
                // ending text visible for 1800 ms first. onJoinFailed and onUserLeave both pass 1.
                if( closeType <= 0 ) {
                    removeWindow(false);

                }else{//延时关闭
                    innrHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            removeWindow(false);
                        }
                    }, 1800);
                }
            }
        });

    }

    @Override
    public void onJoinSuccess() {
        // Resets the display to zero before timer updates start.
        updateWindowTips("00:00:00");
        if (currRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO && currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {//P2P视频聊天
            // Starts the local camera only for P2P video calls.
            AVChatManager.getInstance().startVideoPreview();//开启摄像头
        }
    }

    @Override
    public void onJoinFailed(int code, Throwable e) {
        // Appends the error code in parentheses to the failure toast, then closes the window after
        // the delay.
        String ctx = "(" + code + ")";
        CustemToast.showToast(mContext, mContext.getResources().getString(R.string.m02_nim_avchat_tip_failed) + ctx);
        destroy(1);
    }

    @Override
    public void onUserJoined(String account) {
        if (currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P && currRoom.mediaType == AVChatRoom.ROOM_MEDIA_TYPE.VIDEO) {//视频情况下保存对方账号
            // The account is stored so that a window rebuilt later can rebind the remote video in
            // initVideoLayout.
            mRoomManager.setP2pOtherSideAccount(account);
        }
        updateOnUserJoined(account);

    }

    @Override
    public void onUserLeave(String account) {
        // Only a P2P hang-up ends the window; a user leaving a multi-party room is ignored here.
        if (currRoom.roomType == AVChatRoom.ROOM_TYPE.P2P) {//挂断
            updateWindowTips(mContext.getResources().getString(R.string.m02_nim_avchat_over));
            destroy(1);
        }
    }
    @Override
    public void onVideoOn(String account) {
        notifyVideoLiveChanged(account,true);
    }

    @Override
    public void onVideoOff(String account) {
        notifyVideoLiveChanged(account,false);
    }

    @Override
    public void onAudioVolume(Map<String, Integer> speaking) {


    }

    @Override
    public void userReceived(){

    }

    @Override
    public void notifyTimer(final String time) {
        // Timer ticks may arrive off the UI thread, so the text update is posted.
        innrHandler.post(new Runnable() {
            @Override
            public void run() {
                updateWindowTips(time);//更新窗口
            }
        });
    }

    @Override
    public void notifyTips(String tips, String account) {

    }

    @Override
    public void putChatId(long chatId) {

    }


    @Override
    public void onClick(View view) {
        Log.debug("===","onClick");
        // After destroy has run, clicks are ignored.
        if (windowEnabled) {
            removeWindow(true);
            return;
        }
    }

    /**
     * The view's own touches and those forwarded from the audio layout, video layout and
     * foreground all share touchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.debug("===","  onTouchEvent");
        return touchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.debug("===","  onTouch");
        return touchEvent(event);
    }
    private boolean touchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                // The status bar height is subtracted so raw y matches window coordinates.
                yDownInScreen = event.getRawY() - getStatusBarHeight();

                // Current position is reset to the down point, so a tap with no moves shows a zero
                // difference.
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                Log.debug("===","ACTION_DOWN  x = " + xDownInScreen + " ; y = " + yDownInScreen);
                break;
            case MotionEvent.ACTION_UP:
                Log.debug("===","ACTION_UP");
                // Release within 3 px of the down point on both axes counts as a tap and opens the
                // call screen.
                if (Math.abs(xDownInScreen - xInScreen) <= 3 && Math.abs(yDownInScreen - yInScreen) <= 3) {
                    if (windowEnabled) {
                        removeWindow(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - getStatusBarHeight();
                Log.debug("===","ACTION_MOVE  x = " + xInScreen + " ; y = " + yInScreen);
                // 手指移动的时候更新小悬浮窗的位置
                if (Math.abs(xDownInScreen - xInScreen) > 3 || Math.abs(yDownInScreen - yInScreen) > 3) {
                    updateViewPosition();

                }
                break;
        }
        // Every event is consumed so the drag keeps receiving the rest of the gesture.
        return true;
    }


    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    private void updateViewPosition() {
        // Example: down at raw (100, 200) with xInView 20, yInView 30 and a 50 px status bar, then
        // a move to raw (150, 260). That gives xInScreen 150 and yInScreen 210, so the window
        // moves to x 130, y 180.
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        windowManager.updateViewLayout(this, mParams);
    }

    private int getStatusBarHeight() {
        // Reads the platform's internal status_bar_height dimen. If the lookup fails the value
        // stays 0 and is tried again on the next call.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
            }
        }
        return statusBarHeight;
    }


}
