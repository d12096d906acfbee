/*
 * Previews a video picked from the album and, on send, checks it against size and duration limits,
 * puts a copy (compressed when MediaUtil asks for it) in the app's external files directory, and
 * broadcasts the new path. childOnCreate builds the views and then reads the intent extras;
 * initData sizes a cover frame to the screen width and starts playback only when the file exists.
 * Playback moves between the VIDEO_NONE, STOP, PLAYING and PAUSE states through start, restart,
 * pause and stop. These share videoPausePosition, activityPausePos and clickPause, so leaving and
 * reopening the activity resumes at the saved position and keeps a user pause.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.MediaUtil;
import com.lorretec.common.video.VideoCompress;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 相册视频预览页
 */
public class ShowAlbumVideoActivity extends EWeixinManagedActivity implements View.OnClickListener {

    private static final String TAG = "ShowAlbumVideoActivity";

    /**
     * Set to this activity in childOnCreate; the compression callbacks and the toasts use it as
     * their Context.
     */
    private Context context;
    //尺寸
    private int widthPixels;
    //资源文件
    private File videoFile;
    //本地广播
    private LocalBroadcastManager mLocalBroadcastManager;
    //播放状态
    private final static int VIDEO_NONE = 1000;
    private final static int VIDEO_STOP = 1001;
    private final static int VIDEO_PLAYING = 1002;
    private final static int VIDEO_PAUSE = 1003;
    //视频的播放状态
    private int videoPlayState = VIDEO_NONE;
    //用户是否触发了暂停
    private boolean clickPause = false;
    // activity pause 时 播放进度
    private int activityPausePos = -1;
    //UI,控件
    private VideoView videoView;
    private RelativeLayout previewLayout;
    private ImageView previewBg;
    private ImageView previewPlay;
    //参数,页面传参
    private String requestCode;
    private String videoPath;
    /**
     * Milliseconds from the intent, or 0 when the extra is missing; it is passed to checkOverrun
     * and logged in whole seconds.
     */
    private long videoDuration;

    /**
     * Limits from the intent as strings; when empty, the send handler overwrites them with the
     * global config values, so later sends reuse the replacement.
     */
    private String videoMaxDuration;
    private String videoMaxSize;

    private static final int UPDATE_UI = 1;
    //视频暂停位置
    private int videoPausePosition;

    /**
     * initView must run before initData because initData resizes previewBg. widthPixels and
     * context are also set first because initData reads both.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        setContentView(R.layout.show_album_video_activity);
        //获取屏幕宽度
        widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        //获取当前页面上下文对象(即当前Activity对象)
        context = this;

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        initView();
        initData();
    }


    /**
     * Only a playing video is paused here. The last pause position, which is 0 after stop(), is
     * then copied to activityPausePos so that the next restart() seeks there instead of starting
     * directly.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.debug(TAG,"onPause");
        if(videoPlayState==VIDEO_PLAYING){
            pause();
        }

        // 记录进入后台时的播放进度
        activityPausePos = videoPausePosition;
    }

    /**
     * Acts only in the PAUSE state. restart() sets PLAYING and seeks. If the user had paused,
     * pause() at once sets PAUSE again, so onSeekComplete sees PAUSE and does not start playback.
     * clickPause stays true.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(videoPlayState==VIDEO_PAUSE){
             restart();

            //用户手动暂停过,恢复后保持暂停
            if(clickPause){
                pause();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is cleared after suspending, so nothing in the activity should touch videoView
        // after destroy.
        videoView.suspend();
        videoView = null;
    }

    private void initView(){
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);

        /******videoView******/
        videoView = (VideoView)  findViewById(R.id.video_view);
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnPreparedListener(onPreparedListener);
        videoView.setOnErrorListener(onErrorListener);
        // Every touch event delivered to the video calls videoControl. Returning false leaves the
        // event unconsumed.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                videoControl();
                return false;
            }
        });
        /******预览图******/
        previewLayout = (RelativeLayout) findViewById(R.id.layout_preview);
        previewBg = (ImageView) findViewById(R.id.img_preview);
        previewPlay = (ImageView) findViewById(R.id.preview_play);
        // The cover layout, its image and the play icon all route through onClick to videoControl.
        previewLayout.setOnClickListener(this);
        previewBg.setOnClickListener(this);
        previewPlay.setOnClickListener(this);

    }

    private void initData(){
        requestCode = getIntent().getStringExtra("request_code");
        videoPath = getIntent().getStringExtra("videoPath");
        videoDuration = getIntent().getLongExtra("videoDuration",0);

        videoMaxDuration = getIntent().getStringExtra("videoMaxDuration");
        videoMaxSize = getIntent().getStringExtra("videoMaxSize");

        // Falls back to a default frame when no frame can be taken from the file at that time
        // offset.
        Bitmap bitmap = MediaUtil.getVideoFrame(videoPath, 300.0f);
        if(bitmap==null){
            bitmap = MediaUtil.getVideoDefaultFrame(context,videoPath);
        }
        // The cover height keeps the frame's aspect ratio at full screen width. For example, a
        // 720x1280 frame gives t = 1280/720 ≈ 1.778, and with widthPixels 1080 the height becomes
        // (int) 1920.0 = 1920.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float t = h*1.0f/w;
        float ch = widthPixels*t;
        ViewGroup.LayoutParams params = previewBg.getLayoutParams();
        params.height = (int) ch;
        previewBg.setLayoutParams(params);
        previewBg.setImageBitmap(bitmap);
        // Kept for its length in the send check. If the file does not exist, the state stays
        // VIDEO_NONE and restart() never plays it.
        videoFile = new File(videoPath);
        //文件存在则直接播放
        if(videoFile.exists()){
            start(videoPath);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                finish();
                break;
            // Pauses and marks the pause as the user's own, so returning to this page after a
            // failed send keeps the video paused.
            case R.id.btn_send:

                clickPause = true;
                pause();

                //检测合法性
                try {
                    //从全局配置获取视频配置
                    String videoMaxSizeAll = ConfigManager.getInstance().getGlobalConfig("kk_config_video_limit_size");
                    String videoMaxDurationAll = ConfigManager.getInstance().getGlobalConfig("kk_config_video_limit_duration");

                    // 优先使用页面传参,否则使用全局配置
                    videoMaxSize = !TextUtils.isEmpty(videoMaxSize)?videoMaxSize:videoMaxSizeAll;
                    videoMaxDuration = !TextUtils.isEmpty(videoMaxDuration)?videoMaxDuration:videoMaxDurationAll;

                    // A non-empty result is the message to show for an exceeded limit; an empty
                    // one lets the send continue.
                    String stringLegal = MediaUtil.checkOverrun(context,videoFile.length(),videoDuration,videoMaxSize,videoMaxDuration);
                    if(!TextUtils.isEmpty(stringLegal)){
                        CustemToast.showToast(context,stringLegal);
                        // With 5,242,880 bytes and 15,500 ms this logs "5.00" MB and 15 s, because
                        // the duration uses integer division.
                        Log.debug(TAG,"size (MB)= "+ String.format("%.2f", (videoFile.length()/1024f/1024f))+" ;duration (s)= " + videoDuration/1000 );
                        return;
                    }
                }catch (Exception e){
                    Log.error(TAG,"",e);
                    return;
                }

                //发送视频之弹框
                WaittingDialog.initWaittingDialog(context, "");

                //本地获取文件后缀名方法
                String extName = FileUtil.getFileExtFromUrl(videoPath);
                //生成文件名
                String fileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + "_temp."+ extName;
                //tempPath为拷贝原视频后视频路径
                File videoDir = context.getExternalFilesDir(null);
                // getExternalFilesDir returns null when shared storage is unavailable, so the send
                // stops and the dialog is closed.
                if(videoDir==null){
                    WaittingDialog.endWaittingDialog();
                    CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_sendmessage_fail));
                    Log.error("VideoLog","getExternalFilesDir() == null");
                    return;
                }

                // The name joins the current time to the second (DateFormat "hh" is a 12-hour
                // clock), "_temp." and the source extension, under the imVideos folder.
                String tempPath =  videoDir.getAbsolutePath()+"/imVideos/"+fileName;

                Log.debug(TAG,"videoPath= "+videoPath+" ; tempPath= "+tempPath);
                // A one-element list holding tempPath, for the global album-select broadcast.
                final ArrayList<String> pathList = new ArrayList<>();
                pathList.add(tempPath);

                // Prepares the folders for tempPath before compression or copying writes into it.
                FileUtil.checkAndCreateDirs(tempPath);

                if (MediaUtil.needCompress(videoPath)) {

                    // Compression runs asynchronously and reports back through this listener; the
                    // waiting dialog stays up until onSuccess or onFail.
                    MediaUtil.videoCompress(videoPath, tempPath, 1, new VideoCompress.CompressListener() {
                        // Set in onStart and used only for the elapsed-time log in onSuccess.
                        long startTime;

                        @Override
                        public void onStart() {
                            startTime = System.currentTimeMillis();
                        }

                        @Override
                        public void onSuccess() {
                            long useTime = System.currentTimeMillis() - startTime;
                            Log.debug("VideoLog", "压缩耗时 > " + useTime + " 毫秒");

                            //检测压缩后的文件是否合法,不合法则发送原视频
                            if(MediaUtil.getMediaInfo(tempPath) == null){
                                Log.error("VideoLog", "没压缩成功 直接发送原视频");
                                try {
                                    FileUtil.copyFile(videoPath, tempPath);
                                } catch (Exception e) {
                                    //关闭等待
                                    WaittingDialog.endWaittingDialog();
                                    CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_sendmessage_fail));
                                    Log.error("VideoLog","video copy filed!",e);
                                    return;
                                }
                            }

                            //关闭等待
                            WaittingDialog.endWaittingDialog();
                            //将当前地址返回聊天页面
                            EWeixinBroadcastSender.getInstance().sendChooseVideoBC(tempPath,requestCode);
                            EWeixinBroadcastSender.getInstance().sendGlobalAlbumSelectBC(pathList,"video/*");

                            //发送对应广播,关闭相册、相册详情
                            Intent detailIntent = new Intent("close_album_detail");
                            Intent albumIntent = new Intent("close_album");
                            // The album page and its detail page close through these local
                            // broadcasts; the album broadcast is sent first.
                            mLocalBroadcastManager.sendBroadcast(albumIntent);
                            mLocalBroadcastManager.sendBroadcast(detailIntent);

                            finish();
                        }

                        @Override
                        public void onFail() {
                            Log.error("VideoLog", " 视频压缩失败！");
                            //关闭等待
                            WaittingDialog.endWaittingDialog();
                            CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_sendmessage_fail));
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });

                }else {
                    // With no compression needed, the copy runs synchronously on this thread
                    // before the same broadcasts and finish as in the compressed path.
                    try {
                        FileUtil.copyFile(videoPath, tempPath);
                    } catch (Exception e) {
                        //关闭等待
                        WaittingDialog.endWaittingDialog();
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_sendmessage_fail));
                        Log.error("VideoLog","video copy filed!",e);
                        return;
                    }

                    //将当前地址返回聊天页面
                    EWeixinBroadcastSender.getInstance().sendChooseVideoBC(tempPath,requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobalAlbumSelectBC(pathList,"video/*");

                    //发送对应广播,关闭相册、相册详情
                    Intent detailIntent = new Intent("close_album_detail");
                    Intent albumIntent = new Intent("close_album");
                    mLocalBroadcastManager.sendBroadcast(albumIntent);
                    mLocalBroadcastManager.sendBroadcast(detailIntent);

                    //关闭等待
                    WaittingDialog.endWaittingDialog();

                    //结束当前页面
                    finish();

                }
                break;
            // All preview and video ids share the same play/pause toggle.
            case R.id.preview_play:
            case R.id.img_preview:
            case R.id.layout_preview:
            case R.id.video_view:
                videoControl();
                break;
            default:
                break;
        }
    }


    /**
     * 播放控制
     */
    private void videoControl(){
        // Pauses when playing. Otherwise restart() acts only from PAUSE or STOP, so in VIDEO_NONE
        // this shows the view but plays nothing. clickPause records that the user paused and is
        // cleared when they resume, and onResume reads it.
        videoView.setVisibility(View.VISIBLE);
        if(videoView.isPlaying()){
            pause();
            clickPause = true;
        }else {
            restart();

            if(clickPause){
                //手动触发的播放
                clickPause = false;
            }

        }
    }

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Log.debug(TAG,"video is ready");
            // These listeners are set on the MediaPlayer that VideoView prepared, once it is
            // ready.
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.debug(TAG,"onInfo");
                    switch (i){
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // The cover overlay stays visible until the first video frame is
                            // drawn, which avoids a blank view during preparation.
                            previewLayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });

            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    Log.debug(TAG,"onSeekComplete");
                    // Seeking is used only on resume after onPause, so playback starts here once
                    // the seek finishes, not in restart(), unless the video was paused meanwhile.
                    if(videoPlayState==VIDEO_PLAYING){
                        videoView.start();
                    }
                }
            });
        }
    };

    /**
     * stop() restores the cover and resets the position to 0. The next toggle goes through
     * restart() from STOP with no seek, and a MediaPlayer started after completion plays from the
     * beginning.
     */
    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Log.debug(TAG,"onCompletion");
            stop();
        }
    };

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            Log.error(TAG,"onError");
            // Returning false leaves error handling to VideoView, which also calls the completion
            // listener and so runs stop().
            return false;
        }
    };


    /**
     * Called only from initData. The state becomes PLAYING before preparation finishes, and the
     * cover is hidden later by the rendering-start info event.
     */
    private void start(String videoPath){
        Log.debug(TAG, "start  >> " + videoPausePosition);
        Log.debug(TAG, "first play video");
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(videoPath);
        videoView.start();
        videoPlayState = VIDEO_PLAYING;

    }

    /**
     * For example, a video paused at 12,000 ms before the activity went to the background gets
     * seekTo(12000) here, and onSeekComplete starts it. Resetting activityPausePos to -1 means
     * only that first resume seeks.
     */
    private void restart(){
        Log.debug(TAG, "restart  >> " + videoPausePosition);
        if (videoPlayState == VIDEO_PAUSE||videoPlayState==VIDEO_STOP) {
            // 重新播放
            Log.debug(TAG, "restart play video");
            previewLayout.setVisibility(View.GONE);
            videoPlayState = VIDEO_PLAYING;
            // 如果从activity pause 过来  从 activityPausePos 播放
            if(activityPausePos != -1){
                Log.debug(TAG, "seekTo >" + activityPausePos);
                videoView.seekTo(activityPausePos);
                activityPausePos = -1;
            }else {
                videoView.start();
            }

        }
    }

    /**
     * The play icon is shown over the video while the cover image is hidden, so the paused frame
     * stays visible behind it. The position is saved for onPause.
     */
    private void pause(){
        Log.debug(TAG,"pause ");
        previewLayout.setVisibility(View.VISIBLE);
        previewBg.setVisibility(View.GONE);
        previewPlay.setVisibility(View.VISIBLE);

        videoView.pause();
        videoPausePosition = videoView.getCurrentPosition();
        Log.debug(TAG,"pause  videoPausePosition = "+videoPausePosition);
        videoPlayState = VIDEO_PAUSE;
    }

    /**
     * Unlike pause, this also shows the cover image, and it resets the saved position to 0 so a
     * later backgrounding resumes from the start.
     */
    private void stop(){
        Log.debug(TAG,"stop ");
        previewLayout.setVisibility(View.VISIBLE);
        previewBg.setVisibility(View.VISIBLE);
        previewPlay.setVisibility(View.VISIBLE);

        videoView.pause();
        videoPausePosition = 0;
        videoPlayState = VIDEO_STOP;
    }



}
