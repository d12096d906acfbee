/*
 * Records a video with the default camera into the file path passed in the launching Intent, and
 * returns that path as the activity result. onCreate reads the extras, creates the MediaRecorder,
 * hooks the SurfaceView callback and registers an accelerometer listener; surfaceCreated then
 * starts a plain preview. The first record click drops the preview camera, reopens it through
 * prepareRecorder with a preview size that matches the quality profile, and starts recording and a
 * one-second counter; the second click stops and releases everything and shows the save bar. The
 * flags recording, preViewing and opertionFlag are shared by the click handler, onPause and
 * onKeyDown to decide whether leaving the screen cancels or saves.
 */
package com.lorretec.easymi.was.plugin.camare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.res.Res;
import com.lorretec.easymi.was.activity.WasActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName CameraActivityForOptPreView
 * @Description 使用系统SurfaceView和Camera进行视频录制
 */
public class CameraActivityForOptPreView extends WasActivity implements View.OnClickListener, SurfaceHolder.Callback{
    public static final String TAG = "CameraActivityForOptPreView";
    private int screenWidth;// 屏幕宽度
    private int screenHeight;
    private ImageView recordButton, // 录制和暂停按钮
            saveButton, // 保存
            cancelButton; // 重新录制
    private LinearLayout save_bar;
    private LinearLayout timer;
    private TextView timer_text;
    private Timer time_text_fresher;
    /**
     * Seconds shown in the timer label. The timer task increments it on the timer's thread and the
     * main-thread handler reads it. It is reset to 0 when recording stops, and initRecorder puts
     * its current value at the start of its log line.
     */
    private int recordedSeconds;
    private AlertDialog dlg = null;
    boolean recording = false; // 录制中
    /**
     * True only while the screen shows a live preview with no recording in progress. onPause uses
     * it to choose between cancelling and saving.
     */
    boolean preViewing = true; // 预览中
    /**
     * Set by the save button so that onPause, which fires while the delayed save finishes the
     * activity, returns early instead of running its own save or cancel path. The cancel button
     * clears it.
     */
    boolean opertionFlag = false; // 用来标记是正常预览时的保存操作还是前台强行中断的操作

    private SurfaceView cameraView; // SurfaceView
    private Camera camera; // Camera对象;
    SurfaceHolder  holder; // SurfaceHolder对象;
    MediaRecorder recorder; // MediaRecorder对象;
    /**
     * Created on the thread that builds the activity, so the counter text is updated on the UI
     * thread even though the Timer posts from its own thread. It also runs the delayed save and
     * re-enable runnables.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                timer_text.setText("已录制："+recordedSeconds+" 秒");
            }
        }
    };

    // 以下两个为录制的录制的视频质量和最长录制时间(秒)
    private String outPutPath = "videocapture_example.3gp";// 文件保存路径
    private String quality;
    /**
     * Maximum length in seconds taken from the "duration" extra. 0 means no limit is set on the
     * recorder.
     */
    private int duration;
    private int format;
    private com.lorretec.easymi.was.plugin.image.OrientationSensorListener listener;
    private com.lorretec.easymi.was.plugin.image.ChangeOrientationHandler oriHandler;
    private SensorManager sensorManager;// 传感器管理器
    private Sensor sensor;// 传感器对象
    /**
     * Width-to-height ratio truncated to two decimals. onCreate sets it from the screen and
     * getCamera sets it from the profile. getPreferPreViewSize sets it back to the screen ratio
     * when no preview size matches, and onClick uses it to size the preview width.
     */
    private float preViewChangeRate = 1.0f;

    /**
     * arg1 holds the previous orientation and arg2 the new one. Each quarter turn maps to a start
     * and end angle; for example, LEFT to DOWN animates from 0 to -90 degrees. Same-orientation
     * and opposite pairs, such as LEFT to RIGHT, leave both angles at -1 and no animation runs.
     */
    private Handler changeViewHandler = new Handler(){
        public void handleMessage(final Message msg) {
            int lastOri = msg.arg1;
            int newOri = msg.arg2;
            int startAngle = -1;
            int endAngle = -1;
            switch (lastOri) {
                case ORI_LEFT:
                    switch (newOri) {
                        case ORI_DOWN: // 逆时针旋转90度
                            startAngle = 0;endAngle = -90;
                            break;
                        case ORI_UP:
                            startAngle = 0;endAngle = 90;
                            break;
                    }
                    break;
                case ORI_DOWN:
                    switch (newOri) {
                        case ORI_LEFT: // 顺时针旋转90度
                            startAngle = -90; endAngle = 0;
                            break;
                        case ORI_RIGHT:
                            startAngle = -90;endAngle = -180;
                            break;
                    }
                    break;
                case ORI_UP:
                    switch (newOri) {
                        case ORI_LEFT:
                            startAngle = 90;endAngle = 0;
                            break;
                        case ORI_RIGHT:
                            startAngle = 90;endAngle = 180;
                            break;
                    }
                    break;
                case ORI_RIGHT:
                    switch (newOri) {
                        case ORI_UP:
                            startAngle = 180;endAngle = 90;
                            break;
                        case ORI_DOWN:
                            startAngle = -180;endAngle = -90;
                            break;
                    }
                    break;
            }
            if (startAngle != -1 && endAngle != -1) {
                RotateAnimation animation = new RotateAnimation(startAngle,
                        endAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // Fill-after keeps each button at its end angle once the 500 ms animation ends.
                // The next turn starts from the angle in the table, which equals that end angle.
                animation.setFillAfter(true);
                animation.setDuration(500);
                // Only visible buttons are rotated, so a button that becomes visible later starts
                // unrotated.
                if (recordButton.getVisibility() ==View.VISIBLE)
                    recordButton.startAnimation(animation);
                if (cancelButton.getVisibility() ==View.VISIBLE)
                    cancelButton.startAnimation(animation);
                if (saveButton.getVisibility() ==View.VISIBLE)
                    saveButton.startAnimation(animation);
            }
        };
    };
    /**
     * Integer division truncates before scaling back to a float. For example, 1280x720 gives
     * 128000/720 = 177, which becomes 1.77.
     */
    private void setPreViewRate(CamcorderProfile profile){
        preViewChangeRate = ((profile.videoFrameWidth*100/profile.videoFrameHeight)/100f);
    }

    /**
     * Must run after recorder.setCamera. The sources are set before setProfile, which applies the
     * output format and encoders, and setOutputFile is called after the format is known;
     * MediaRecorder rejects these calls in another order.
     */
    private void initRecorder(){
        // 1. 初始化录制器
        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        CamcorderProfile profile = CamarePlugin.getCamcorderProfile(quality);
        recorder.setProfile(profile);
        // This local string shadows the format field and is used only to build the profile line
        // that is logged.
        String format = recordedSeconds + ",";
        format += "videoCodec:"+profile.videoCodec+",";
        format += "videoBitRate:"+profile.videoBitRate+",";
        format += "videoFrameRate:"+profile.videoFrameRate+",";
        format += "videoFrameWidth:"+profile.videoFrameWidth+",";
        format += "videoFrameHeight:"+profile.videoFrameHeight;
        android.util.Log.e("CamcorderProfile", format);
        // Creates an empty output file if it is missing. An IOException here is swallowed, and
        // configuration continues with setOutputFile.
        File f  = new File(outPutPath);
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        recorder.setOutputFile(outPutPath);
        // Seconds are converted to milliseconds, so 30 becomes 30000. When duration is 0, no
        // maximum is set.
        if(duration != 0){
            com.lorretec.common.log.Log.info(TAG, "Set A duration >>" + duration);
            recorder.setMaxDuration(duration * 1000);
        }else{
            com.lorretec.common.log.Log.info(TAG, "Set A duration infinite>>");
        }
    }

    /**
     * Opens the default camera and first looks for a preview size whose truncated ratio equals the
     * profile's. If none exists, it falls back to the screen-based best fit. When
     * setPreviewDisplay throws, the camera is released and null is returned, which prepareRecorder
     * turns into finishing the activity.
     */
    private Camera getCamera() {
        Camera c = Camera.open();
        try {
            CamcorderProfile profile = CamarePlugin.getCamcorderProfile(quality);
            setPreViewRate(profile);
            c.setPreviewDisplay(holder);
            Camera.Parameters parameters = c.getParameters();
            Camera.Size size = getPreferPreViewSize(parameters);
            // At this point getPreferPreViewSize has already reset preViewChangeRate to the screen
            // ratio, so the preview layout in onClick follows the screen instead of the profile.
            if(size == null){
                size = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), screenWidth, screenHeight);
            }
            parameters.setPreviewSize(size.width, size.height);
            c.setParameters(parameters);
        } catch (IOException e) {
            if (c != null){
                c.release();
                c = null;
            }
        }

        return c;
    }

    /**
     * Exact float equality works because both sides use the same truncation. For example, a
     * 1920x1080 size gives 177/100f = 1.77, the same as a 1280x720 profile. The first match in
     * list order wins; when there is no match, the shared ratio is reset to the screen ratio as a
     * side effect.
     */
    private Camera.Size getPreferPreViewSize(Camera.Parameters parameters){
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size _size = null;
        for (Camera.Size size : sizes) {
            if((size.width*100/size.height/100f) == preViewChangeRate){
                _size = size;
                break;
            }
        }
        if(_size == null){
            preViewChangeRate = ((screenWidth*100/screenHeight)/100f);
        }
        return _size;
    }

    // 1. 初始化录制器,用摄像头预览填充SurfaceView,并进行回调；摄像头或录制器准备失败时关闭界面并返回false
    private boolean prepareRecorder(){
        // 2. 获取摄像头并解锁(否则被其他程序使用)
        camera = getCamera();
        // A null camera ends the activity, and returning false tells onClick not to start the
        // recorder.
        if (camera == null){
            finish();
            return false;
        }
        // The camera must be unlocked before setCamera so that MediaRecorder can take it. onClick
        // locks it again before stopping the preview and releasing it.
        camera.unlock();
        recorder.setCamera(camera);
        initRecorder();
        try {
            // prepare is called only after every setter has run. If it fails, the screen is closed
            // and false is returned.
            recorder.prepare();
        }catch (IllegalStateException | IOException e) {
            finish();
            return false;
        }
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager wm = (WindowManager)  getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Initial ratio from the screen. For example, a 1080x1920 portrait screen gives
        // 108000/1920 = 56, which becomes 0.56.
        preViewChangeRate =((screenWidth*100/screenHeight)/100f);

        setContentView(Res.getInstance().getLayout("co_video_camera")); // 3.加载相关UI
        recordButton = (ImageView)findViewById(Res.getInstance().getID("record"));
        saveButton = (ImageView)findViewById(Res.getInstance().getID("save"));
        cancelButton = (ImageView)findViewById(Res.getInstance().getID("record_again"));
        save_bar = (LinearLayout) findViewById(Res.getInstance().getID("save_bar"));
        timer = (LinearLayout) findViewById(Res.getInstance().getID("timer"));
        timer_text = (TextView) findViewById(Res.getInstance().getID("time_text"));
        recordButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cameraView = (SurfaceView) findViewById(Res.getInstance().getID("CameraView"));

        Intent intent = getIntent();
        outPutPath = intent.getStringExtra("path");
        // Creates the parent directories of the requested output file, the part before the last
        // separator, before the recorder writes there.
        FileUtil.checkAndCreateDirs(outPutPath.substring(0,outPutPath.lastIndexOf(File.separator)));
        quality = intent.getStringExtra("quality");
        duration =   intent.getIntExtra("duration", 0);
        format = intent.getIntExtra("format", 1);

        recorder = new MediaRecorder(); // 4.创建Recorder对象
        holder  = cameraView.getHolder(); // 5.获取cameraView的holder
        holder.addCallback(this); // 6.holder增加监听器
        // Push-buffer surfaces are needed for camera preview on old Android versions; newer
        // versions set this type automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // The orientation handler is given changeViewHandler, and the accelerometer listener is
        // built around it. The listener is registered here and again in onResume, and removed in
        // onPause and onDestroy.
        oriHandler = new com.lorretec.easymi.was.plugin.image.ChangeOrientationHandler(this);
        oriHandler.setViewHandler(changeViewHandler);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new com.lorretec.easymi.was.plugin.image.OrientationSensorListener(oriHandler);
        sensorManager.registerListener(listener, sensor,
                SensorManager.SENSOR_DELAY_UI);
        // Paired with the EXIT_NOT_TIMEOUT_VIEW broadcast in onDestroy.
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.ENTER_NOT_TIMEOUT_VIEW,"CameraActivity");
    }

    // 监听事件
    public void onClick(View v) {
        if(v.equals(recordButton)) {
            // Stop branch. The recorder is stopped before the camera is locked back, its preview
            // stopped and the camera released. camera is then set to null so that doRelease later
            // skips it.
            if(recording) {
                recording = false; // 暂停Recorder
                recordButton.setVisibility(View.GONE);
                save_bar.setVisibility(View.VISIBLE);
                time_text_fresher.cancel();
                recordedSeconds = 0;
                recorder.stop();
                preViewing = false;
                camera.lock();//锁定摄像头
                camera.stopPreview();//停止预览
                camera.release();//释放摄像头
                camera = null;
                timer.setVisibility(View.INVISIBLE);
                recordButton.clearAnimation();
            }
            else {
                // The preview camera opened by initCamera has to be released first, because
                // Camera.open in getCamera fails while this process still holds the camera.
                if (camera != null){
                    camera.release();
                }
                camera = null;
                // 禁用按钮,防止重复点击引起异常
                recordButton.setEnabled(false);
                recordButton.setBackgroundResource(Res.getInstance().getDrawable("co_video_camera_capture_off"));
                timer.setVisibility(View.VISIBLE);
                if (!prepareRecorder()){
                    return;
                }
                // 根据所选视频质量调整预览的宽高比
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)(screenHeight*preViewChangeRate), screenHeight);
                params.gravity = Gravity.CENTER;
                cameraView.setLayoutParams(params);
                if(!recording)
                {
                    recorder.start(); // 开始录制
                }
                recording = true; // 改变录制状态为TRUE
                preViewing = false;
                // A daemon timer with no initial delay, so the label shows 1 second right away and
                // then counts every second. It is cancelled when recording stops and in onDestroy.
                time_text_fresher = new Timer(true);
                time_text_fresher.schedule(new TimerTask() {
                    public void run() {// 每秒执行
                        recordedSeconds++;
                        handler.sendEmptyMessage(1);
                    }
                }, 0, 1000);

                // 5秒后恢复录制按钮
                handler.postDelayed(new Runnable() {
                    public void run() {
                        recordButton.setEnabled(true);
                        recordButton.setBackgroundResource(Res.getInstance().getDrawable("co_video_camera_capture_selector"));
                    }
                }, 5000);
            }
        }else if(v.equals(saveButton)) {
            // Shows a modal dialog for 3 seconds, then releases the recorder and camera and
            // returns the output path as "retPath" with RESULT_OK.
            opertionFlag = true;
            showDialog(true, "数据保存中，请稍候....");
            handler.postDelayed(new Runnable() {
                public void run() {
                    doRelease();
                    Intent intent = getIntent();
                    intent.putExtra("retPath", outPutPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 3000);
        }else if(v.equals(cancelButton)) {
            // 返回摄像机捕捉状态
            initCamera();
            recordButton.setVisibility(View.VISIBLE);
            recordButton.setBackgroundResource(Res.getInstance().getDrawable("co_video_camera_action_selector"));
            save_bar.setVisibility(View.GONE);
            cameraView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
            preViewing = true;
            opertionFlag = false;
        }
    }


    // 开始预览
    public void surfaceCreated(SurfaceHolder holder) {
        android.util.Log.d(TAG, "media surfaceCreated");
        // The preview starts only once the surface exists, because setPreviewDisplay needs a valid
        // holder.
        initCamera();

    }
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        android.util.Log.d(TAG, "media surfaceChanged");
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        android.util.Log.d(TAG, "media surfaceDestroyed");
    }

    // 初始化摄像机
    private void initCamera() {
        // Opens the default camera and sizes the preview to the screen. The preview starts only if
        // setup did not fail and release the camera.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            // 根据屏幕尺寸从摄像头支持的尺寸中找出一个相近的尺寸
            Camera.Size size = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), screenWidth, screenHeight);
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        } catch (IOException e) {
            if (camera != null){
                camera.release();
                camera = null;
            }
        }
        if (camera != null){
            camera.startPreview();
        }
    }
    /**
     * Makes two passes. The first keeps sizes within 0.1 of the target ratio and picks the one
     * whose height is closest to the target height; the second ignores the ratio. For example, on
     * a 1080x1920 portrait screen (ratio 0.5625), landscape sizes around 1.78 all fail the first
     * pass, so the size with the height nearest 1920 is chosen. Returns null only when sizes is
     * null.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int deviceWidth,
                                              int deviceHeight) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) deviceWidth / (double) deviceHeight;
        if (sizes == null)
            return null;
        Camera.Size optimalSize = null;
        double minDifference = Double.MAX_VALUE;
        int targetHeight = deviceHeight;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // 跳过宽高比相差超过容差的尺寸
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            // 在宽高比可接受范围内，找出分辨率相差最小的尺寸
            if (Math.abs(size.height - targetHeight) < minDifference) {
                optimalSize = size;
                minDifference = Math.abs(size.height - targetHeight);
            }
        }
        // 没找到，就忽略宽高比，只找出分辨率相差最小的尺寸
        if (optimalSize == null) {
            minDifference = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDifference) {
                    optimalSize = size;
                    minDifference = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    @Override
    protected void onResume() {
        if (sensorManager != null) {// 注册监听器
            sensorManager.registerListener(listener, sensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
        super.onResume();
    }

    /**
     * Runs on every pause, including the finish that follows a save. If a save is in progress, it
     * returns after unregistering the sensor listener. During preview it releases the camera and
     * cancels. Otherwise it stops an active recording and saves the same way as the save button,
     * adding ENDING_TYPE_PAUSE as "endingType".
     */
    protected void onPause() {
        super.onPause();
        android.util.Log.d(TAG, "media onPause");
        if (sensorManager != null) {// 取消监听器
            sensorManager.unregisterListener(listener);
        }
        if(opertionFlag){
            return;
        }
        if(preViewing){
            // 如果在预览中
            android.util.Log.d(TAG, "预览中,释放预览相机");
            if (camera != null){
                camera.release();
                camera = null;
            }
            setResult(RESULT_CANCELED,getIntent());
            finish();
        }else{
            android.util.Log.d(TAG, "非预览,保存数据并退出");
            if (recording){
                android.util.Log.d(TAG, "录制中,先停止recorder");
                // 录制中,停止Recorder
                recorder.stop();
            }
            showDialog(true, "数据保存中，请稍候....");
            handler.postDelayed(new Runnable() {
                public void run() {
                    doRelease();
                    Intent intent = getIntent();
                    intent.putExtra("retPath", outPutPath);
                    intent.putExtra("endingType", ENDING_TYPE_PAUSE);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 3000);
        }
    }

    /**
     * Dismisses the dialog and cancels the counter timer so that no further ticks post to the
     * handler after the screen is gone.
     */
    protected void onDestroy() {
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.EXIT_NOT_TIMEOUT_VIEW,"CameraActivity");
        if (dlg != null){
            dlg.dismiss(); dlg.cancel();
        }
        if(time_text_fresher != null){
            time_text_fresher.cancel();
            time_text_fresher = null;
        }
        if (sensorManager != null) {// 取消监听器
            sensorManager.unregisterListener(listener);
        }
        super.onDestroy();
    }
    /**
     * Reuses a single dialog, dismissing it before showing it again. The custom layout is placed
     * on the window after show(), and the back key is consumed so the user cannot close it during
     * a save. Runtime errors while showing are swallowed. isShow false only dismisses the dialog.
     */
    public void showDialog(boolean isShow,String text) {
        if (isShow) {
            if (dlg == null){
                dlg = new AlertDialog.Builder(this).create();
            }else{
                dlg.dismiss();
            }
            try{
                dlg.show();
                //设置提示框样式
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(Res.getInstance().getLayout("co_video_camera_hold_alert"),null);
                if(text != null){
                    TextView tv =(TextView) layout.findViewById(Res.getInstance().getID("hold_title"));//设置信息
                    tv.setText(text);
                }
                dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {//屏蔽返回键
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                dlg.getWindow().setContentView(layout);
            }catch(RuntimeException runtime){
            }
        } else if(dlg != null){
            dlg.dismiss();
        }
    }

    /**
     * Back is refused with a toast while recording. Otherwise the recorder and camera are
     * released, the result is set to cancelled and the partial output file is deleted, and super
     * then handles the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {//处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(recording){
                Toast.makeText(CameraActivityForOptPreView.this, "请停止录制后再操作！",Toast.LENGTH_SHORT).show();
                return true;
            }
            doRelease();
            setResult(RESULT_CANCELED);

            File tempFile = new File(outPutPath);
            if(tempFile.exists()){
                tempFile.delete();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The recorder is reset before it is released. Both fields are set to null, so repeated calls
     * do nothing.
     */
    private void doRelease(){
        if(recorder != null){
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if(camera != null){
            camera.release();
            camera = null;
        }
    }

    public static final int ENDING_TYPE_HUMAN = 0;
    public static final int ENDING_TYPE_PAUSE = 1;
    /**
     * Orientation codes matched against the message arguments in changeViewHandler.
     */
    public static final int ORI_DOWN = 0; // 竖直向下
    public static final int ORI_UP = 1; // 竖直向上
    public static final int ORI_LEFT = 2; // 水平向左
    public static final int ORI_RIGHT = 3; // 水平向右
}
