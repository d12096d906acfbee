/*
 * Plays a chat video message full screen. The launching Intent supplies the session, the message
 * id, a local path, a remote resource id, a base64 preview and the resource state. The preview is
 * shown scaled to the screen width, then the local file is played at once, or downloaded first
 * behind a pie progress. Playback is a small state machine held in videoPlayState (none, playing,
 * paused, stopped). start, restart, pause and stop switch the preview overlay, the play icon and
 * mHandler's 200 ms refresh loop together with that state. onPause and onResume use
 * activityPausePos and clickPause to come back at the same spot while keeping a pause the user
 * chose. A long press copies the video into a per-user folder and asks the media scanner to index
 * it.
 */
package com.lorretec.eweixin.portalUI.chat.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.PieProgressView;
import com.se.kkplus.R;

import java.io.File;
import java.util.List;

/**
 * 视频播放页面
 */
public class VideoPlayerActivity extends EWeixinManagedActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnLongClickListener {
    private static final String TAG = "VideoPlayerActivity";

    private Context mContext;

    private VideoView videoView;
    /**
     * 预览页面布局
     */
    private RelativeLayout previewLayout;
    /**
     * 当前播放时间
     */
    private TextView currTime;
    /**
     * 总时间
     */
    private TextView videoTime;
    private SeekBar seekBar;
    /**
     * 预览播放按钮
     */
    private ImageView previewPlay;
    /**
     * 播放时按钮布局
     */
    private LinearLayout mediaController;
    private FrameLayout playBtn;
    private ImageView playStateIcon;
    private ImageView previewBg;
    /**
     * 视频进度条
     */
    private PieProgressView pieProgress;
    /**
     * 视频暂停的时间点
     */
    private int videoPausePosition;
    /**
     * 视频无效提示
     */
    private TextView videoInvalidTip;

    /**
     * Record of the message's first resource; its state is written to the database and broadcast
     * after a successful download or when the video is found invalid.
     */
    private MessageRes videoRes;
    /**
     * Local file path taken from the Intent; it is also the source and extension for the
     * save-to-album copy.
     */
    private String videoPath;

    /**
     * Playback states; the values only need to differ, and VIDEO_NONE holds until the first start,
     * e.g. while downloading or when the video is invalid.
     */
    private static final int VIDEO_NONE = 1000;
    private static final int VIDEO_STOP = 1001;
    private static final int VIDEO_PLAYING = 1002;
    private static final int VIDEO_PAUSE = 1003;

    private int videoPlayState = VIDEO_NONE;
    /**
     * Handler message codes: UPDATE_UI re-posts itself to drive the progress refresh, and
     * VIDEO_DOWNLOAD_FINISH carries the downloaded path in msg.obj.
     */
    private static final int UPDATE_UI = 1;
    private static final int VIDEO_DOWNLOAD_FINISH = 2;

    /**
     * 点击时是否执行过暂停
     */
    private boolean clickPause = false;

    /**
     * activity是否执行过onPause,若执行过则为现在视频停止的时间，否则为-1
     */
    private int activityPausePos = -1;

    /**
     * Screen width in pixels, used as the preview width from which initData derives the preview
     * height.
     */
    private int widthPixels;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.setContentView(R.layout.video_player_activity);

        // widthPixels has to be set before initData, which scales the preview by it, and initView
        // has to run first because initData writes to the views it looks up.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;

        mContext = this;

        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing only while playing refreshes videoPausePosition; copying it into
        // activityPausePos makes the next restart seek there instead of calling start.
        if (videoPlayState == VIDEO_PLAYING) {
            pause();
        }

        activityPausePos = videoPausePosition;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the paused state resumes here. restart seeks to the saved spot, and if the pause
        // came from the user's tap it pauses again, so the screen returns paused at the same
        // frame.
        if (videoPlayState == VIDEO_PAUSE) {
            restart();
            if (clickPause) {
                pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VideoView.suspend frees the underlying media player when the screen goes away.
        videoView.suspend();
    }

    private void initView() {
        this.findViewById(R.id.btn_close).setOnClickListener(this);

        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnPreparedListener(onPreparedListener);
        videoView.setOnErrorListener(onErrorListener);

        currTime = (TextView) findViewById(R.id.curr_time);
        videoTime = (TextView) findViewById(R.id.video_time);

        mediaController = (LinearLayout) findViewById(R.id.media_controller);
        // The controls stay hidden until onPrepared shows them, so they never appear for a video
        // that has not loaded.
        mediaController.setVisibility(View.GONE);

        playBtn = (FrameLayout) findViewById(R.id.btn_play_control);
        playBtn.setOnClickListener(this);
        playStateIcon = (ImageView) findViewById(R.id.btn_play_icon);

        seekBar = (SeekBar) findViewById(R.id.video_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        Drawable seekDrawable = this.getResources().getDrawable(R.drawable.video_player_seek);
        // Offsetting the thumb by half the thumb drawable's width lets its centre reach both ends
        // of the track.
        seekBar.setThumbOffset(seekDrawable.getMinimumWidth() / 2);

        RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        // Both the video area and the preview overlay open the same long-press save menu.
        videoLayout.setOnLongClickListener(this);

        previewLayout = (RelativeLayout) findViewById(R.id.layout_preview);
        previewLayout.setOnLongClickListener(this);

        previewBg = (ImageView) findViewById(R.id.img_preview);

        previewPlay = (ImageView) findViewById(R.id.preview_play);
        previewPlay.setOnClickListener(this);

        pieProgress = (PieProgressView) findViewById(R.id.pie_progress);

        videoInvalidTip = (TextView) findViewById(R.id.video_invalid_tip);
        videoInvalidTip.setVisibility(View.GONE);
    }

    private void initData() {
        String localSessionId = this.getIntent().getStringExtra("localSessionId");
        // A missing id falls back to 0.
        int localMsgId = this.getIntent().getIntExtra("localMsgID", 0);
        videoPath = this.getIntent().getStringExtra("videoPath");
        String videoUri = this.getIntent().getStringExtra("videoUri");
        String previewData = this.getIntent().getStringExtra("previewData");
        ResState videoState = (ResState) this.getIntent().getSerializableExtra("videoState");

        // Only the first resource of the message is used as the video record.
        List<MessageRes> resList = ChatModule.getInstance().getMessageRes(localSessionId, localMsgId);
        videoRes = resList.get(0);

        Bitmap previewBitmap = getPreviewBmp(previewData);
        //以预览图宽度为基准设置预览图片的高度
        int bmpWidth = previewBitmap.getWidth();
        int bmpHeight = previewBitmap.getHeight();
        // The height is derived from the preview's aspect ratio: a 320x240 preview gives 240/320 =
        // 0.75, and on a 1080 px wide screen the image becomes 810 px tall.
        float bmpRatio = bmpHeight * 1.0f / bmpWidth;
        float previewImgHeight = widthPixels * bmpRatio;
        ViewGroup.LayoutParams params = previewBg.getLayoutParams();
        params.height = (int) previewImgHeight;
        previewBg.setLayoutParams(params);
        previewBg.setImageBitmap(previewBitmap);

        //判断本地是否有文件，如无则从服务端下载
        File videoFile = new File(videoPath);
        // A local file is played directly whatever videoState says. Otherwise INVALID shows the
        // invalid preview without a database write, since the state is already stored, and any
        // other state starts a download behind the pie progress.
        if (videoFile.exists()) {
            start(videoPath);
        } else {
            if (videoState == ResState.INVALID) {
                setVideoInvalid(false);
            } else {
                previewPlay.setVisibility(View.GONE);
                pieProgress.setVisibility(View.VISIBLE);
                downloadVideo(videoUri, videoPath);
            }
        }
    }

    /**
     * 视频无效，设置预览图标
     *
     * @param isSaveDb 是否把数据库数据变为视频无效
     */
    private void setVideoInvalid(boolean isSaveDb) {
        // The play icon becomes an invalid marker and is made unclickable, so tapping the preview
        // cannot start playback.
        previewPlay.setImageResource(R.drawable.preview_invalid_icon);
        previewPlay.setClickable(false);
        videoInvalidTip.setVisibility(View.VISIBLE);
        pieProgress.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        previewPlay.setVisibility(View.VISIBLE);

        // The database is updated only when invalidity is newly found, i.e. from a download
        // failure; the broadcast below is sent in both cases.
        if (isSaveDb) {
            //同时需要同步到数据库
            videoRes.resState = ResState.INVALID;
            ChatModule.getInstance().updateMsgRes(videoRes);
        }
        EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(videoRes.localMsgid, videoRes.resId, videoRes.localSessionId);
    }

    /**
     * 第一次播放视频
     */
    private void start(String videoPath) {
        Log.debug(TAG, "start  >> " + videoPausePosition);
        Log.debug(TAG, "first play video");
        // Playback actually begins once VideoView has prepared the file; onPrepared then shows the
        // controller, and the preview is hidden at the first rendered frame.
        videoView.setVideoPath(videoPath);
        videoView.start();
        playStateIcon.setImageResource(R.drawable.video_player_pause);
        // The first refresh runs after 200 ms, and each UPDATE_UI then re-posts itself until
        // pause, stop or a seekbar drag removes it.
        mHandler.sendEmptyMessageDelayed(UPDATE_UI, 200);
        videoPlayState = VIDEO_PLAYING;
    }

    /**
     * 再次播放视频
     */
    private void restart() {
        Log.debug(TAG, "restart  >> " + videoPausePosition);
        // Only the paused or stopped state is resumed; in other states only the icon and the
        // refresh loop below are touched.
        if (videoPlayState == VIDEO_PAUSE  || videoPlayState == VIDEO_STOP) {
            Log.debug(TAG, "restart play video");
            previewLayout.setVisibility(View.GONE);
            // The state is set to playing before any seek, because onSeekComplete restarts
            // playback only when it finds VIDEO_PLAYING.
            videoPlayState = VIDEO_PLAYING;

            // After the activity was paused, seeking to the saved position replaces start();
            // playback then resumes in onSeekComplete.
            if(activityPausePos!=-1){
                Log.debug(TAG,"seekTo >"+activityPausePos);
                videoView.seekTo(activityPausePos);
                // Reset to -1 so that a later tap resumes with a plain start() and not a seek.
                activityPausePos = -1;
            }else{
                videoView.start();
            }
        }
        playStateIcon.setImageResource(R.drawable.video_player_pause);
        // Restarts the refresh loop that pause or stop removed.
        mHandler.sendEmptyMessageDelayed(UPDATE_UI, 200);
    }

    /**
     * 暂停视频
     */
    private void pause() {
        Log.debug(TAG, "pause ");
        previewLayout.setVisibility(View.VISIBLE);
        // The overlay stays visible for its play button, but the preview image is hidden so the
        // paused frame shows through, unlike stop, which shows the preview again.
        previewBg.setVisibility(View.GONE);
        previewPlay.setVisibility(View.VISIBLE);
        playStateIcon.setImageResource(R.drawable.video_player_play);
        videoView.pause();
        // The position is read after pausing, so it is the frozen position that onPause copies
        // into activityPausePos.
        videoPausePosition = videoView.getCurrentPosition();
        Log.debug(TAG, "pause  videoPausePosition = " + videoPausePosition);
        mHandler.removeMessages(UPDATE_UI);
        videoPlayState = VIDEO_PAUSE;
    }

    /**
     * 停止播放视频
     */
    private void stop() {
        Log.debug(TAG, "stop ");
        previewLayout.setVisibility(View.VISIBLE);
        previewBg.setVisibility(View.VISIBLE);
        previewPlay.setVisibility(View.VISIBLE);
        playStateIcon.setImageResource(R.drawable.video_player_play);
        // The bar is reset to 0 and the player is only paused, not released, so a later restart()
        // calls start() on the completed player, which plays again from the beginning.
        seekBar.setProgress(0);
        videoView.pause();
        mHandler.removeMessages(UPDATE_UI);
        videoPausePosition = 0;
        videoPlayState = VIDEO_STOP;
    }

    /**
     * 点击进行播放或是停止操作
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                this.finish();
                break;
            case R.id.btn_play_control:
            case R.id.preview_play:
                // The choice follows the player's own isPlaying rather than videoPlayState.
                if (videoView.isPlaying()) {
                    pause();
                    // clickPause records a user pause so onResume leaves the video paused;
                    // resuming by tap clears it.
                    clickPause = true;
                } else {
                    restart();
                    if (clickPause) clickPause = false;
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.layout_preview:
            case R.id.video_layout:
                Log.debug(TAG, "视频长按菜单！");
                CenterMenu mCenterMenu = new CenterMenu(this);
                mCenterMenu.setTitle(null);
                mCenterMenu.generateMenu(getVideoMenus());
                mCenterMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The menu has a single entry, save to album, at index 0.
                        if (position == 0) {
                            int currUserId = UserManager.getInstance().getCurrUserID();
                            String suffix = FileUtil.getFileExtFromUrl(videoPath);
                            // The copy goes to PATH + "KK/<user id>/<current millis>.<ext>"; for
                            // user 42 and an mp4 source that is PATH + "KK/42/<millis>.mp4", so
                            // repeated saves never overwrite each other.
                            String directory = KKChatMessageActivity.PATH + "KK/" + currUserId + "/";
                            String path = directory + System.currentTimeMillis() + "." + suffix;
                            FileUtil.checkAndCreateDirs(path);
                            try {
                                if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                                    FileUtil.copyFile(UtilTool.imagePath(videoPath), path);
                                } else {
                                    FileUtil.copyFile(videoPath, path);
                                }
                            } catch (Exception e) {
                                CustemToast.showToast(mContext, getResources().getString(R.string.m02_str_save_video_failed));
                                Log.error("VideoLog", "视频保存失败！", e);
                                return;
                            }
                            Uri uri = Uri.fromFile(new File(path));
                            // The media-scanner broadcast lets gallery apps list the new copy.
                            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                            sendBroadcast(intentBc);
                            CustemToast.showToast(mContext, VideoPlayerActivity.this.getResources().getString(R.string.m02_str_save_video_success));
                        }
                    }
                });
                break;
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_UI:
                    // Polls every 200 ms. The maximum is set on each tick because the duration is
                    // known only after the player is prepared.
                    int currPosition = videoView.getCurrentPosition();
                    int duration = videoView.getDuration();
                    Log.debug(TAG, "currentPosition = " + currPosition + " ; duration = " + duration);
                    updateTime(currTime, currPosition);
                    updateTime(videoTime, duration);
                    seekBar.setMax(duration);
                    // setProgress also fires onProgressChanged, which writes currTime a second
                    // time with the same value.
                    seekBar.setProgress(currPosition);
                    mHandler.sendEmptyMessageDelayed(UPDATE_UI, 200);
                    break;
                case VIDEO_DOWNLOAD_FINISH:
                    // A download that ends after the screen was closed starts no playback and no
                    // refresh loop on it.
                    if (isFinishing() || isDestroyed()) break;
                    String path = (String) msg.obj;
                    pieProgress.setVisibility(View.GONE);
                    // Playback uses the path the download reported, not videoPath.
                    start(path);
                    break;
            }
        }
    };

    /**
     * 开始播放监听
     */
    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            Log.debug(TAG, "video is ready");

            mediaController.setVisibility(View.VISIBLE);
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.debug(TAG, "onInfo");
                    // The preview overlay is hidden only at the first rendered frame, so the
                    // preview image covers the view until real video is drawn.
                    if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        previewLayout.setVisibility(View.GONE);
                    }
                    // Returning true marks every info event as handled.
                    return true;
                }
            });
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    Log.debug(TAG, "onSeekComplete");
                    // Seeks come from restart and from the seekbar, and playback resumes after
                    // them only in the playing state, so a seek made while paused or stopped
                    // leaves the video still.
                    if (videoPlayState == VIDEO_PLAYING) {
                        videoView.start();
                    }
                }
            });
        }
    };
    /**
     * 播放完成监听
     */
    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            Log.debug(TAG, "onCompletion");
            stop();
        }
    };

    /**
     * 播放出错时的监听
     */
    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.error(TAG, "onError");
            // Returning false leaves the error to VideoView's default handling.
            return false;
        }
    };

    /**
     * 开始下载视频
     */
    private void downloadVideo(String videoResId, String localDir) {
        CommunicatorManagerInterface.ConnState connstate = CommunicatorManager.getInstance().getCmdConnectState();
        boolean isConn = connstate == CommunicatorManagerInterface.ConnState.CONNECT;
        // Without a command connection a toast is shown and nothing is downloaded.
        if (!isConn) {
            CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
            return;
        }
        String defAppID = AppModule.getInstance().getDefaultAppID();
        // videoUri from the Intent is passed in as the resource id, and the file is written to
        // localDir.
        TransferManager.getInstance().downloadAppRes(defAppID, videoResId, localDir, 1, null, new TransferCallBack() {
            @Override
            public void onStop(String s) {

            }

            @Override
            public void onFailed(String s, int code, String errorMsg) {
                Log.error(TAG, "视频下载失败！ code:" + code + " ; msg:" + errorMsg);
                previewLayout.setVisibility(View.VISIBLE);
                previewPlay.setVisibility(View.VISIBLE);
                pieProgress.setVisibility(View.GONE);
                // Only failure code -210 marks the video invalid and saves that state; any other
                // failure just brings back the preview and play button.
                if (code == -210) {
                    setVideoInvalid(true);
                }
            }

            @Override
            public void onProgress(String s, int percent) {
                Log.debug(TAG, "onProgress >> " + percent);
                // The percent is passed straight to the pie view.
                pieProgress.setProgress(percent);
            }

            @Override
            public void onPause(String s) {

            }

            @Override
            public void onFinish(String s, String finishedLocalPath) {
                Log.debug(TAG, "video download onFinish >> " + finishedLocalPath);
                pieProgress.setProgress(100);
                // Playback starts through the handler 500 ms later, which leaves time for the pie
                // to show 100% before it is hidden.
                Message msg = mHandler.obtainMessage(VIDEO_DOWNLOAD_FINISH, finishedLocalPath);
                mHandler.sendMessageDelayed(msg, 500);

                // The success state is saved and broadcast so other screens can refresh this
                // message.
                videoRes.resState = ResState.SUCCESS;
                ChatModule.getInstance().updateMsgRes(videoRes);
                EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(videoRes.localMsgid, videoRes.resId, videoRes.localSessionId);
            }
        });
    }

    /**
     * 更新时间
     */
    public void updateTime(TextView textView, int time) {
        // Milliseconds are split into h/m/s: 3725000 ms gives 3725 s, i.e. 1 h, 2 min, 5 s,
        // "01:02:05"; 65000 ms gives "01:05". A duration of -1 becomes 0 s through integer
        // division and shows "00:00".
        int second = time / 1000;
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        second = second % 60;

        if (hour != 0) {
            textView.setText(String.format("%02d:%02d:%02d", hour, minute, second));
        } else {
            textView.setText(String.format("%02d:%02d", minute, second));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.debug(TAG, "onProgressChanged >> " + progress);
        // This runs for both user drags and programmatic updates, so the time follows the thumb
        // while dragging.
        updateTime(currTime, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.debug(TAG, "onStartTrackingTouch");
        // Stops the refresh loop so polling does not pull the thumb away from the finger mid-drag.
        mHandler.removeMessages(UPDATE_UI);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.debug(TAG, "onStopTrackingTouch");
        int seekto = seekBar.getProgress();
        // The seek result resumes playback in onSeekComplete when the state is playing, and the
        // new position is kept in videoPausePosition.
        videoView.seekTo(seekto);
        videoPausePosition = seekto;
        // The refresh loop restarts only while playing; when paused or stopped the bar keeps the
        // dragged position.
        if (videoPlayState != VIDEO_PAUSE && videoPlayState != VIDEO_STOP) {//视频播放状态
            mHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * 通过预览图数据获得预览图
     */
    private Bitmap getPreviewBmp(String previewData) {

        Bitmap bitmap = BitmapUtil.Base64Str2Bitmap(previewData);//预览图BMP数据
        // When the preview string cannot be decoded, the default drawable is rendered into a
        // bitmap, so initData always gets a bitmap to size the preview from.
        if (bitmap == null || TextUtils.isEmpty(previewData)) {
            Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 ");
            //压缩图片失败，用默认图片处理
            Drawable drawable = this.getResources().getDrawable(R.drawable.video_preview_default);
            int rawBitmapWidth = 540;
            int rawBitmapHeight = 960;
            // ARGB_8888 keeps transparency when the drawable is not opaque; otherwise the smaller
            // RGB_565 is enough.
            Bitmap.Config bitmapConfig =
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565;
            // The fixed 540x960 size gives a ratio of 960/540 ≈ 1.78, so on a 1080 px wide screen
            // the default preview is 1920 px tall.
            bitmap = Bitmap.createBitmap(rawBitmapWidth,  //设置图片宽度
                    rawBitmapHeight,//设置图片高度
                    bitmapConfig);    //设置图片格式

            //设置drawable的绘制区域，四个参数分别指左、上、右、下的坐标。
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, rawBitmapWidth, rawBitmapHeight);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    private String[] getVideoMenus() {
        String saveToAlbum = this.getResources().getString(R.string.m00_save_to_album);
        return new String[]{saveToAlbum};
    }
}
