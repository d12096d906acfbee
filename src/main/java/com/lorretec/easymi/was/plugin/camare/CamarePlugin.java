/*
 * Runs the web runtime's "media" plugin, which serves video capture, a list of supported video
 * qualities, and audio recording and playback through doMethod, dispatched by method name.
 * captureVideo and getSupportVideo answer directly; every audio method first waits for the
 * RECORD_AUDIO check, and all of them except the two view-based ones also wait for READ_CALL_LOG.
 * Audio recording moves through FREE, START and PAUSE: each start or resume records a numbered
 * segment file in a temp directory, pause stores that segment's path in recordDataList, and stop
 * joins the segments into the output file and may trim it against the call log. A phone-state
 * receiver and a call-log observer track up to two calls in two slots, sharing phoneStateLockObj
 * and the aCallEndFlag hand-off. init must run before doMethod because it sets the context, and
 * destroy unregisters what init and the first call-log branch registered.
 */
package com.lorretec.easymi.was.plugin.camare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.voice.AudioPlayer;
import com.lorretec.easymi.was.plugin.voice.AudioRecord;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 录音插件类，提供了录音控制、音频文件播放等接口
 *
 */
public class CamarePlugin extends Plugin {


    /**
     * Call-log resolver, set the first time a method passes the READ_CALL_LOG check;
     * getLastCallRecord queries through it, so it must be set before that method runs.
     */
    private ContentResolver cr;//电话日志库
    /**
     * A non-null value means the call-log observer is registered; doMethod uses this to register
     * it only once, and destroy uses it to decide whether to unregister.
     */
    private ContentObserver cObserver;

    /**
     * Field initializers run before this body whatever their place in the class, so ftpHeadMap
     * already exists here; the map translates the byte after the 6-byte audio header into a frame
     * size in bytes, as cutRecordFile uses it.
     */
    public CamarePlugin () {
        ftpHeadMap.put(60, 32);
        ftpHeadMap.put(52, 27);
        ftpHeadMap.put(44, 21);
        ftpHeadMap.put(36, 20);
        ftpHeadMap.put(28, 18);
        ftpHeadMap.put(20, 16);
        ftpHeadMap.put(12, 14);
        ftpHeadMap.put(4,  13);
        this.name = "media";
    }

    public static final String TAG = "AudioPlugin";
    /**
     * Recorder for the segment being captured now; it is non-null only between a start or resume
     * and the next pause or stop.
     */
    private AudioRecorder audioRecorder;
    /**
     * Post-incremented for each segment, so segment files are named 0.amr, 1.amr and so on in the
     * temp directory; it is not reset between recordings, so names stay distinct for the life of
     * this instance.
     */
    int fileIndex;
    /**
     * Absolute path of the final audio file, or of a generated video path; stop writes the merged
     * audio here, sendResultToJS and cutRecordFile read it, and stop resets it to "" only after
     * the result is sent.
     */
    private String tempStr = "";
    private String srcPath = "";
    /**
     * Audio source named at start, with "mic" as the default; resume reuses it, and stop compares
     * it with "voice_call" to decide whether to trim.
     */
    private String recordType = "";
    /**
     * Number used to look up the call-log entry when trimming a voice_call recording; a blank
     * value is stored as null, which turns trimming off.
     */
    private String shrinkPhoneNum = "";
    boolean pauseFlag = false;

    /**
     * Application context set in init and used to register the receiver and to get the call-log
     * resolver; doMethod branches declare a local Activity context that hides this field.
     */
    Context context;
    private PhoneStateReceiver phoneStateReceiver;
    /**
     * Two call slots: slot 1 holds the first active call and slot 2 a second call that arrives
     * while slot 1 is busy; each slot has a number, a CALL_STATE_* value and a PhoneCallType.
     */
    private String phoneNum1;
    private String phoneNum2;
    private int phoneNum1State;
    private int phoneNum2State;
    private PhoneCallType phoneNum1Type;
    private PhoneCallType phoneNum2Type;
    private final static int CALL_STATE_NONE = 0;
    private final static int CALL_STATE_RINGING = 1;
    private final static int CALL_STATE_OFFHOOK = 2;

    /**
     * Recorder state: FREE allows only start; START allows pause and stop; PAUSE allows resume and
     * stop.
     */
    public static enum AUDEO_STATE {
        AUDEO_STATE_FREE,
        AUDEO_STATE_START,
        AUDEO_STATE_PAUSE
    }

    private static enum PhoneCallType {
        NONE,
        OUTGOING,
        INCOMING
    }

    /**
     * Device models, compared with Build.MODEL ignoring case, that open
     * CameraActivityForOptPreView in place of CameraActivity.
     */
    private String[] preview_opt_supports_device = new String[]{"SCH-N719", "N719"};

    /**
     * Quality names that getCamcorderProfile accepts, ignoring case; getSupportVideo reports them
     * in these spellings.
     */
    private static final String VideoQuality_LOW = "LOW";
    private static final String VideoQuality_HIGH = "HIGH";
    private static final String VideoQuality_MEDIUM = "MEDIUM";

    private static final String VideoQuality_QVGA = "QVGA";
    private static final String VideoQuality_1080P = "1080P";
    private static final String VideoQuality_720P = "720P";
    private static final String VideoQuality_480P = "480P";
    private static final String VideoQuality_CIF = "CIF";
    private static final String VideoQuality_QCIF = "QCIF";

    /**
     * Lock shared by PhoneStateReceiver and MyContentObserver, because both read and write the
     * slots and aCallEndFlag.
     */
    private Object phoneStateLockObj = new Object();
    /**
     * Set by the receiver when the phone goes idle and cleared by the observer, which frees a slot
     * only when this flag is set and the call log changes.
     */
    private boolean aCallEndFlag = false;

    /**
     * Registers the receiver for outgoing-call and phone-state broadcasts and empties both call
     * slots; doMethod and destroy depend on the context set here.
     */
    @Override
    public void init() {
        Log.debug(TAG, "init");
        context = EasyMIApplication.getInstance().getApplicationContext();

        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        context.registerReceiver(phoneStateReceiver, intentFilter);
        phoneNum1 = null;
        phoneNum2 = null;
        phoneNum1State = 0;
        phoneNum2State = 0;
        phoneNum1Type = PhoneCallType.NONE;
        phoneNum2Type = PhoneCallType.NONE;

    }


    /**
     * The observer is unregistered only if a method reached the READ_CALL_LOG branch and
     * registered it; the receiver is unregistered if init created it.
     */
    @Override
    public void destroy() {
        Log.debug(TAG, "destory");
        if (cr != null && cObserver != null) {
            cr.unregisterContentObserver(cObserver);
        }
        if (phoneStateReceiver != null) {
            context.unregisterReceiver(phoneStateReceiver);
        }
    }

    /**
     * Appends each quality the device has a profile for, each followed by a comma, so the caller
     * must remove the last comma; a device with only 720P and QCIF adds "720P,QCIF,".
     */
    @SuppressWarnings("deprecation")
    private void getSupportVedioFormat(StringBuffer pSbVideos) {
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QVGA)) {
            pSbVideos.append("QVGA");
            pSbVideos.append(',');
        }
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
            pSbVideos.append("1080P");
            pSbVideos.append(',');
        }
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            pSbVideos.append("720P");
            pSbVideos.append(',');
        }
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
            pSbVideos.append("480P");
            pSbVideos.append(',');
        }

        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF)) {
            pSbVideos.append("CIF");
            pSbVideos.append(',');
        }
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QCIF)) {
            pSbVideos.append("QCIF");
            pSbVideos.append(',');
        }
    }

    /**
     * Turns a quality name, ignoring case, into a CamcorderProfile; null or an unknown name gives
     * null, which doMethod reports as error 1. MEDIUM is the LOW profile with its frame size set
     * to 320x240.
     */
    static CamcorderProfile getCamcorderProfile(String quality) {
        if (quality == null) {
            return null;
        }
        if (quality.equalsIgnoreCase(VideoQuality_HIGH)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        } else if (quality.equalsIgnoreCase(VideoQuality_LOW)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        } else if (quality.equalsIgnoreCase(VideoQuality_MEDIUM)) {
            CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
            profile.videoFrameWidth = 320;
            profile.videoFrameHeight = 240;
            return profile;
        } else if (quality.equalsIgnoreCase(VideoQuality_QVGA)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA);
        } else if (quality.equalsIgnoreCase(VideoQuality_1080P)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
        } else if (quality.equalsIgnoreCase(VideoQuality_720P)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
        } else if (quality.equalsIgnoreCase(VideoQuality_480P)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        } else if (quality.equalsIgnoreCase(VideoQuality_QCIF)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_QCIF);
        } else if (quality.equalsIgnoreCase(VideoQuality_CIF)) {
            return CamcorderProfile.get(CamcorderProfile.QUALITY_CIF);
        } else {//unknow format
            return null;
        }
    }

    /**
     * method 		- captureAudioStart(开始录音)
     * 								- captureAudioPause(暂停录音)
     * 								- captureAudioResume(继续录音)
     * 								- captureAudioStop(停止录音)
     * 								- playAudio(播放音频文件)
     * args   		- Map<String, String>[key>value]
     * <p>
     * cbID			- callback ID
     * <p>
     * 暂停时释放audioRecorder对象，继续时创建audioRecorder对象
     */
    private final static String POST = "captureVideo";
    /**
     * Argument keys read from the page's args map for captureVideo.
     */
    private static final String PARAM_savePath = "savePath";
    private static final String PARAM_quality = "quality";
    private static final String PARAM_duration = "duration";

    /**
     * Dispatches on method: captureVideo and getSupportVideo are handled at once, and every other
     * name goes through the permission callbacks below, where the result is sent from inside those
     * callbacks.
     */
    @Override
    public void doMethod(final String appID, final String method, Map<String, String> args,
            final String callbackID, final WasWebview webview) {

        Log.error(TAG, "ImagePlugin.doMethod(" + method + ")");


        // Video capture: checks the quality and path, starts the camera activity with request code
        // 3, and reports the recorded file once the activity returns.
        if (POST.equals(method)) {
            final Activity context = (Activity) webview.getWasEngine().getActivityContext();
            final String savePath = args.get(PARAM_savePath);
            final int format;

            //config quality!
            String quality = "LOW";
            if (args.get(PARAM_quality) != null) {
                quality = args.get(PARAM_quality);
            }
            //config format
            if (args.get("format") != null && args.get("format").toLowerCase().equals("mpeg4")) {
                format = 2;
            } else {
                format = 1;
            }
            // The profile only confirms that the quality is supported; the activity receives the
            // quality string, not the profile.
            CamcorderProfile profile = getCamcorderProfile(quality);
            if (profile == null) {
                sendError(callbackID, 1, "请求的视频规格不支持", webview);
                return;
            }

            final String fullPath;
            if (savePath == null) {
                if (!DeviceUtil.checkSDcard()) {
                    sendError(callbackID, -9, "SDcard is not exist!", webview);
                    return;
                }
                String randPath = getRadomPath(appID, ".3gp");
                srcPath = "sdcard://" + randPath;
                fullPath = FilePathParser.createFullPath(appID, "sdcard://" + randPath);
                tempStr = fullPath;
            } else {
                // With a savePath, tempStr is not changed in this branch; the callback uses only
                // fullPath and srcPath.
                srcPath = savePath;
                fullPath = FilePathParser.createFullPath(appID, savePath);
            }

            // createFullPath returns the sentinel "KK_BAD_PATH" for a path it rejects; the error
            // text describes these as paths using ../.
            if (fullPath.equals("KK_BAD_PATH")) {
                sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                return;
            }
            boolean optPreviewDevFlag = false;
            for (String tmp : preview_opt_supports_device) {
                if (Build.MODEL.equalsIgnoreCase(tmp)) {
                    optPreviewDevFlag = true;
                    break;
                }
            }

            //start commonView
            String str_duration = args.get(PARAM_duration);
            int duration;
            try {
                duration = Integer.parseInt(str_duration);
            } catch (Exception ex) {
                Log.error(TAG, "", ex);
                duration = 0;
            }
            Log.debug(TAG, "opt preview support flag>>" + optPreviewDevFlag);
            Intent intent = new Intent(context,
                    optPreviewDevFlag ? CameraActivityForOptPreView.class : CameraActivity.class);
            intent.putExtra("path", fullPath);
            intent.putExtra("quality", quality);
            intent.putExtra("duration", duration);
            intent.putExtra("format", format);

            // Request code 3 here must match case 3 in the callback, which only handles that code.
            PluginViewExecutor.getInstance().startPluginView(3, intent,
                    new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            switch (requestCode) {
                                case 3: {
                                    // Whether the file exists is checked only after the activity
                                    // returns, at the absolute path computed before launch.
                                    File files = new File(fullPath);
                                    Map<String, Object> resultMap = new HashMap<>();
                                    // On RESULT_OK, endingType defaults to 0 when the activity did
                                    // not set it; a missing file is reported as -2 even after
                                    // RESULT_OK.
                                    if (resultCode == Activity.RESULT_OK) {
                                        int endingType = data.getIntExtra("endingType", 0);
                                        if (files.exists()) {
                                            PluginResult result = new PluginResult();
                                            result.addParam("endingType", endingType + "");
                                            result.addParam("retCode", "0");
                                            result.addParam("name", files.getName());
                                            // srcPath is read from the field when the callback
                                            // runs, so a later doMethod call that sets srcPath
                                            // before the camera returns changes the reported path.
                                            result.addParam("fullPath", srcPath);
                                            result.addParam("type", "3gp");
                                            // The file's modification time in milliseconds is
                                            // formatted with the shared yyyy-MM-dd HH:mm:ss
                                            // formatter.
                                            result.addParam("lastModifiedDate", sdf.format(files.lastModified()));
                                            result.addParam("size", files.length() + "");
                                            sendResult(callbackID, result, webview);
                                        } else {
                                            sendError(callbackID, -2, "create file failed.", webview);
                                        }
                                    } else {
                                        resultMap.put("retCode", -1);
                                        // Any result code other than RESULT_OK is reported to the
                                        // page as -1, user canceled.
                                        sendError(callbackID, -1, "user canceled", webview);//取消操作
                                    }
                                }
                                break;
                            }
                        }
                    }
            );
        } else if ("getSupportVideo".equals(method)) {
            StringBuffer sbVideos = new StringBuffer();
            // HIGH, MEDIUM and LOW are always listed; device-specific sizes are added only from
            // API level 11.
            sbVideos.append(VideoQuality_HIGH);
            sbVideos.append(',');
            sbVideos.append(VideoQuality_MEDIUM);
            sbVideos.append(',');
            sbVideos.append(VideoQuality_LOW);
            sbVideos.append(',');
            if (Integer.valueOf(Build.VERSION.SDK_INT) >= 11) {
                getSupportVedioFormat(sbVideos);
            }


            String str = sbVideos.toString();
            // Cuts off the trailing comma; "HIGH,MEDIUM,LOW,720P," becomes "HIGH,MEDIUM,LOW,720P".
            // The string always holds at least three commas, so lastIndexOf does not return -1.
            String arrayStr = str.substring(0, str.lastIndexOf(","));
            Log.debug(TAG, "supportFormats>>" + arrayStr);


            PluginResult result = new PluginResult();
            result.addParam("supportList", arrayStr);
            sendResult(callbackID, result, webview);
        }

        // This permission check runs only for the audio methods. captureVideo and getSupportVideo
        // have already answered in their own branches.
        if (POST.equals(method) || "getSupportVideo".equals(method)) {
            return;
        }
        // All remaining work happens in this asynchronous callback; if RECORD_AUDIO is denied, the
        // page gets -99.
        PermissonCheckModule.getInstance().checkPermission("android.permission.RECORD_AUDIO", new PermissionResultCallBack() {
            @Override
            public void onResult(boolean callResult) {
                if (callResult) {
                    // captureAudioView hands recording to the AudioRecord activity (request code
                    // 7) and needs only RECORD_AUDIO, not READ_CALL_LOG.
                    if ("captureAudioView".equals(method)) {
                        final Activity context = (Activity) webview.getWasEngine().getActivityContext();
                        Intent intent = new Intent(context, AudioRecord.class);

                        PluginViewExecutor.getInstance().startPluginView(7, intent,
                                new PluginViewCallback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        switch (requestCode) {
                                            case 7: {
                                                // Result code 0 returns the activity's fullpath,
                                                // name and size extras; 9 and 3 pass the activity's
                                                // error or cancel text on with the same code; any
                                                // other code sends nothing.
                                                if (resultCode == 0) {
                                                    String fullpath = data.getStringExtra("fullpath");
                                                    String name = data.getStringExtra("name");
                                                    String size = data.getStringExtra("size");

                                                    PluginResult result = new PluginResult();
                                                    result.addParam("name", name);
                                                    result.addParam("fullPath", fullpath);
                                                    result.addParam("type", "audio/amr");
                                                    result.addParam("size", size);

                                                    Log.debug("TAG", "camarePlugin jsonn is :" + result.toString());
                                                    sendResult(callbackID, result, webview);
                                                } else if (resultCode == 9) {
                                                    String error = data.getStringExtra("error");
                                                    sendError(callbackID, 9, error, webview);
                                                } else if (resultCode == 3) {
                                                    String cancel = data.getStringExtra("cancel");
                                                    sendError(callbackID, 3, cancel, webview);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                        );
                    } else if ("playAudioView".equals(method)) {
                        final Activity context = (Activity) webview.getWasEngine().getActivityContext();
                        String fileurl = args.get("fileurl");

                        Intent intent = new Intent(context, AudioPlayer.class);
                        intent.putExtra("playingPath", fileurl);

                        PluginViewExecutor.getInstance().startPluginView(8, intent,
                                new PluginViewCallback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        switch (requestCode) {
                                            case 8: {
                                                // Playback that ends normally sends no callback;
                                                // errors and cancels are sent as -9 and -3, the
                                                // negated form of the codes captureAudioView sends.
                                                if (resultCode == 0) {
                                                    //do nothing
                                                } else if (resultCode == 9) {
                                                    String error = data.getStringExtra("error");
                                                    sendError(callbackID, -9, error, webview);
                                                } else if (resultCode == 3) {
                                                    String cancel = data.getStringExtra("cancel");
                                                    sendError(callbackID, -3, cancel, webview);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                        );
                    } else {
                        // Start, pause, resume, stop and playAudio also need READ_CALL_LOG, and a
                        // denial is reported as -99.
                        PermissonCheckModule.getInstance().checkPermission(
                                "android.permission.READ_CALL_LOG", new PermissionResultCallBack() {
                                    @Override
                                    public void onResult(boolean callResult) {
                                        Log.debug(TAG, "callResult" + callResult);
                                        if (callResult) {
                                            // The call-log observer is registered once, by the
                                            // first method that reaches this branch, and destroy
                                            // unregisters it.
                                            if (cObserver == null) {
                                                // The observer receives no Handler, so onChange runs
                                                // on a thread the platform chooses.
                                                cr = context.getContentResolver();
                                                cObserver = new MyContentObserver(null);
                                                cr.registerContentObserver(CallLog.Calls.CONTENT_URI, false, cObserver);
                                            }

                                            // captureAudioStart is accepted only from FREE; it
                                            // picks the output path and starts the first segment.
                                            if ("captureAudioStart".equals(method)) {
                                                if (currentAudeoState == AUDEO_STATE.AUDEO_STATE_START || currentAudeoState == AUDEO_STATE.AUDEO_STATE_PAUSE) {
                                                    Log.debug(TAG, "state invalid on Start ,current state is" + currentAudeoState);
                                                    sendError(callbackID, 1, "Recorder is already started.", webview);
                                                    return;
                                                }

                                                //no creat audio recorder , creat it
                                                if (audioRecorder != null) {
                                                    audioRecorder.stop();
                                                    audioRecorder = null;
                                                }
                                                audioRecorder = new AudioRecorder();
                                                // This local srcPath hides the field; the field is
                                                // set through CamarePlugin.this below.
                                                String srcPath = args.get("savePath");
                                                shrinkPhoneNum = args.get("shrinkPhoneNum");
                                                if (shrinkPhoneNum != null && shrinkPhoneNum.trim().equals("")) {
                                                    shrinkPhoneNum = null;
                                                }

                                                // The raw audioSource (null by default) goes to the
                                                // recorder, while recordType stores "mic" for the
                                                // default case so that resume can map it back to
                                                // null.
                                                String audioSource = args.get("audioSource");

                                                //default mode is mic
                                                if (audioSource == null) {
                                                    recordType = "mic";
                                                } else {
                                                    recordType = audioSource;
                                                }
                                                String fullPath;
                                                if (srcPath == null) {
                                                    String randPath = getRadomPath(appID, ".amr");//随机文件路径
                                                    fullPath = FilePathParser.createFullPath(appID, "sdcard://" + randPath);
                                                    CamarePlugin.this.srcPath = "sdcard://" + randPath;

                                                    tempStr = fullPath;
                                                } else {
                                                    CamarePlugin.this.srcPath = srcPath;
                                                    // For a given path, the parent directories are
                                                    // created first, unless the path was rejected.
                                                    fullPath = FilePathParser.createFullPath(appID, srcPath);
                                                    if (!fullPath.equals("KK_BAD_PATH")) {
                                                        FileUtil.checkAndCreateDirs(fullPath.substring(0, fullPath.lastIndexOf(File.separator)));
                                                    }
                                                    tempStr = fullPath;
                                                }
                                                // Both branches copy fullPath into tempStr, so this
                                                // one check covers a rejected path from either
                                                // branch.
                                                if (tempStr.equals("KK_BAD_PATH")) {
                                                    sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                                                    return;
                                                }
                                                // The segment is recorded in the temp directory, not
                                                // at the final path; stop builds the final file from
                                                // the segments, and a nonzero ret is reported as
                                                // error 2.
                                                int ret = audioRecorder.start(getTempStr() + "/" + (fileIndex++) + ".amr", audioSource);
                                                currentAudeoState = AUDEO_STATE.AUDEO_STATE_START;
                                                if (ret != 0) {
                                                    sendError(callbackID, 2/*Device error*/, "Prepare Audio " + "Recorder" +
                                                            " device failed![" + ret + "].", webview);
                                                } else {
                                                    sendResult(callbackID, null, webview);
                                                }
                                            } else if ("captureAudioStop".equals(method)) {
                                                if (currentAudeoState == AUDEO_STATE.AUDEO_STATE_FREE) {
                                                    Log.debug(TAG, "state invalid on Stop ,current state is" + currentAudeoState);
                                                    sendError(callbackID, 1, "Recorder is not started.", webview);
                                                    return;
                                                }

                                                // The state is set back to FREE before any file
                                                // work, so a failure below still leaves the recorder
                                                // free for a new start.
                                                currentAudeoState = AUDEO_STATE.AUDEO_STATE_FREE;
                                                AudioRecorder.AudioRecordResult result;
                                                // A non-null recorder means stop came while
                                                // recording; after a pause the recorder is null and
                                                // only the saved segments remain, which the else
                                                // branch handles.
                                                if (audioRecorder != null) {
                                                    audioRecorder.stop();
                                                    result = audioRecorder.getResult();
                                                    // A missing result or a nonzero retCode drops the
                                                    // recorder and ends with error 9, without building
                                                    // the output file.
                                                    if (result == null) {
                                                        Log.debug(TAG, "AudioRecordResult is null");
                                                        audioRecorder = null;
                                                        sendError(callbackID, 9, "AudioRecordResult is null.", webview);
                                                        return;
                                                    }
                                                    if (result.retCode != 0) {
                                                        Log.debug(TAG, "retCode is" + result.retCode + " not 0");
                                                        audioRecorder = null;
                                                        sendError(callbackID, 9, result.errMsg, webview);
                                                        return;
                                                    }

                                                    //we have only one data! move file if amr headContent start at position 0!
                                                    if (recordDataList.size() == 0) {
                                                        File dstFile = new File(tempStr);
                                                        File srcFile = new File(result.filePath);
                                                        FileOutputStream output = null;
                                                        FileInputStream input = null;
                                                        try {
                                                            output = new FileOutputStream(dstFile);
                                                            input = new FileInputStream(new File(result.filePath));
                                                            byte[] buffer = new byte[input.available()];
                                                            while (input.read(buffer) > 0) {
                                                                output.write(buffer);
                                                            }
                                                        } catch (Exception ex) {
                                                            sendError(callbackID, 9, ex, webview);
                                                            return;
                                                        } finally {
                                                            IOUtil.closeOutputStream(output);
                                                            IOUtil.closeInputStream(input);
                                                        }
                                                        srcFile.delete();
                                                    } else {//合并所有数据段
                                                        boolean isFirst = true;
                                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                        recordDataList.add(result.filePath);

                                                        FileInputStream input = null;
                                                        for (String filePath : recordDataList) {
                                                            try {
                                                                input = new FileInputStream(filePath);
                                                                byte[] buffer = new byte[input.available()];
                                                                int read = buffer.length;
                                                                if (isFirst) {
                                                                    while (input.read(buffer) != -1) {
                                                                        baos.write(buffer);
                                                                    }
                                                                    isFirst = false;
                                                                } else {
                                                                    while (input.read(buffer) != -1) {
                                                                        baos.write(buffer, 6, read - 6);
                                                                    }
                                                                }
                                                            } catch (Exception ex) {
                                                                IOUtil.closeOutputStream(baos);
                                                                sendError(callbackID, 9, ex, webview);
                                                                return;
                                                            } finally {
                                                                IOUtil.closeInputStream(input);
                                                            }
                                                        }

                                                        // The merged bytes replace any existing content at
                                                        // tempStr.
                                                        FileOutputStream output = null;
                                                        try {
                                                            output = new FileOutputStream(tempStr);
                                                            output.write(baos.toByteArray());
                                                        } catch (IOException ex) {
                                                            sendError(callbackID, 9, ex, webview);
                                                            return;
                                                        } finally {
                                                            IOUtil.closeOutputStream(output);
                                                            IOUtil.closeOutputStream(baos);
                                                        }
                                                    }
                                                    audioRecorder = null;
                                                } else {

                                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                    boolean isFirst = true;
                                                    FileInputStream input = null;

                                                    for (String filePath : recordDataList) {
                                                        try {
                                                            input = new FileInputStream(filePath);
                                                            byte[] buffer = new byte[input.available()];
                                                            int read = buffer.length;
                                                            if (isFirst) {
                                                                while (input.read(buffer) != -1) {
                                                                    baos.write(buffer);
                                                                }
                                                                isFirst = false;
                                                            } else {
                                                                while (input.read(buffer) != -1) {
                                                                    baos.write(buffer, 6, read - 6);
                                                                }
                                                            }
                                                        } catch (Exception ex) {
                                                            IOUtil.closeOutputStream(baos);
                                                            sendError(callbackID, 9, ex, webview);
                                                            return;
                                                        } finally {
                                                            IOUtil.closeInputStream(input);
                                                        }
                                                    }

                                                    FileOutputStream output = null;
                                                    try {
                                                        output = new FileOutputStream(tempStr);
                                                        output.write(baos.toByteArray());
                                                    } catch (IOException ex) {
                                                        sendError(callbackID, 9, ex, webview);
                                                        return;
                                                    } finally {
                                                        IOUtil.closeOutputStream(output);
                                                        IOUtil.closeOutputStream(baos);
                                                    }
                                                }

                                                // For a voice_call recording with a number, the
                                                // newest call-log entry for that number decides the
                                                // outcome: an outgoing call leads to trimming to its
                                                // duration, and anything else sends the file as it
                                                // is.
                                                if (recordType.trim().equalsIgnoreCase("voice_call")
                                                        && shrinkPhoneNum != null) {
                                                    CallRecord record = getLastCallRecord(shrinkPhoneNum);
                                                    Log.debug(TAG, "CallRecord:" + record);
                                                    if (record != null && record.getType() == CallLog.Calls.OUTGOING_TYPE) {
                                                        cutRecordFile(record.getDuration(), callbackID, webview);
                                                    } else {
                                                        sendResultToJS(callbackID, webview);
                                                    }
                                                } else {
                                                    sendResultToJS(callbackID, webview);
                                                }
                                                // Clean-up runs only after the result is sent,
                                                // because sendResultToJS and cutRecordFile read
                                                // tempStr; srcPath keeps its value.
                                                clearTempFile();
                                                recordDataList.clear();
                                                tempStr = "";
                                                shrinkPhoneNum = null;
                                                recordType = "";

                                            } else if ("captureAudioPause".equals(method)) {
                                                if (currentAudeoState == AUDEO_STATE.AUDEO_STATE_PAUSE || currentAudeoState == AUDEO_STATE.AUDEO_STATE_FREE) {
                                                    Log.debug(TAG, "state invalid on Pause ,current state is" + currentAudeoState);
                                                    if (currentAudeoState == AUDEO_STATE.AUDEO_STATE_FREE) {
                                                        sendError(callbackID, 1, "Recorder is not started.", webview);
                                                    }
                                                    if (currentAudeoState == AUDEO_STATE.AUDEO_STATE_PAUSE) {
                                                        sendError(callbackID, 1, "Recorder is already paused.", webview);
                                                    }
                                                    return;
                                                }

                                                // The running segment is stopped and its file path
                                                // saved in order, so stop can later join the
                                                // segments.
                                                if (audioRecorder != null) {
                                                    audioRecorder.stop();
                                                    AudioRecorder.AudioRecordResult result = audioRecorder.getResult();
                                                    // A null getResult() leaves no segment to keep.
                                                    if (result != null) {
                                                        recordDataList.add(result.filePath);
                                                    }
                                                    audioRecorder = null;
                                                }

                                                currentAudeoState = AUDEO_STATE.AUDEO_STATE_PAUSE;
                                                sendResult(callbackID, null, webview);
                                            } else if ("captureAudioResume".equals(method)) {

                                                if (currentAudeoState == AUDEO_STATE.AUDEO_STATE_START || currentAudeoState == AUDEO_STATE.AUDEO_STATE_FREE) {
                                                    Log.debug(TAG, "state invalid on Resume ,current state is" + currentAudeoState);
                                                    sendError(callbackID, 1, "Recorder is not paused.", webview);
                                                    return;
                                                }
                                                if (audioRecorder != null) {
                                                    audioRecorder.stop();
                                                    audioRecorder = null;
                                                }
                                                audioRecorder = new AudioRecorder();
                                                // Resume reuses the source given at start. The
                                                // default mic is passed as null, as at start.
                                                audioRecorder.start(getTempStr() + "/" + (fileIndex++) + ".amr", "mic".equals(recordType) ? null : recordType);
                                                currentAudeoState = AUDEO_STATE.AUDEO_STATE_START;
                                                sendResult(callbackID, null, webview);
                                            } else if ("playAudio".equals(method)) {
                                                String filePath = args.get("filePath");
                                                String entireLink = FilePathParser.createFullPath(appID, filePath);
                                                if (entireLink.equals("KK_BAD_PATH")) {
                                                    sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                                                    return;
                                                }
                                                AudioManager audioManager = (AudioManager) webview.getWasEngine()
                                                        .getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                                                MediaPlayer player;
                                                player = new MediaPlayer();
                                                if (player.isPlaying()) {
                                                    player.reset();
                                                }
                                                try {
                                                    player.setDataSource(entireLink);
                                                    player.prepare();
                                                    float currentVolumeIndex = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                                    player.setVolume(currentVolumeIndex, currentVolumeIndex);
                                                    player.start();
                                                    // The player is released when it completes, so each
                                                    // call's player frees itself.
                                                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            mp.release();
                                                        }
                                                    });
                                                    player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                                        @Override
                                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                                            // Returning true marks the error as handled, so
                                                            // MediaPlayer does not then call the completion
                                                            // listener, and release runs only here.
                                                            mp.release();
                                                            return true;
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    Log.error(TAG, "", ex);
                                                }
                                            }

                                        } else {
                                            // READ_CALL_LOG denied.
                                            sendError(callbackID, -99, "permisson deny !", webview);
                                        }
                                    }
                                });
                    }

                } else {
                    // RECORD_AUDIO denied.
                    sendError(callbackID, -99, "permisson deny !", webview);
                }
            }
        });
    }

    /**
     * Deletes every file in recordDataList; the caller clears the list afterwards.
     */
    private void clearTempFile() {
        for (String file : recordDataList) {
            File f = new File(file);
            f.delete();
        }
    }

    /**
     * Starts as FREE; stop is the only place that returns to FREE.
     */
    private AUDEO_STATE currentAudeoState = AUDEO_STATE.AUDEO_STATE_FREE;

    /**
     * Paths of finished segments in recording order; stop depends on that order because only the
     * first file keeps its header.
     */
    ArrayList<String> recordDataList = new ArrayList<String>();

    /**
     * The temp directory is ROOTDIR with "ztemp" appended directly, so it is a subdirectory only
     * if ROOTDIR ends with a separator; mkdir creates just the last level, so the parent must
     * already exist.
     */
    private String getTempStr() {
        String tmpPath = Constants.ROOTDIR + "ztemp";
        File dirs = new File(tmpPath);
        if (!dirs.exists()) {
            dirs.mkdir();
        }
        return tmpPath;
    }

    private Random random = new Random();

    /**
     * appID does not affect the name; the random int is added to the millisecond time as a number
     * before the suffix is joined, so a time of 5000 and a random value of 42 give "5042.amr".
     */
    private String getRadomPath(String appID, String suffix) {
        int i = random.nextInt(1000);
        return System.currentTimeMillis() + i + suffix;
    }


    /**
     * One static formatter is shared by all instances and callers for the reported
     * lastModifiedDate values.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Shortens a voice-call recording that is longer than the call by dropping its first seconds.
     * Every path through this method sends the result exactly once, and on any failure the file is
     * left as it was.
     */
    private void cutRecordFile(int callDuration, String callbackID, WasWebview webview) {
        Log.debug(TAG, "cutRecordFile()>" + ((callDuration)));
        // A call duration of 0 skips trimming.
        if (callDuration == 0) {
            sendResultToJS(callbackID, webview);
            return;
        }
        RandomAccessFile raf = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        try {            //1:录音文件有效时长
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(tempStr);
            mediaPlayer.prepare();
            // The playback length in milliseconds becomes whole seconds by truncation, so 40999 ms
            // counts as 40.
            int mVoiceDuration = mediaPlayer.getDuration() / 1000;
            Log.debug(TAG, "duration>>" + (mediaPlayer.getDuration() / 1000));
            mediaPlayer.reset();
            mediaPlayer.release();
            // The seconds to remove: a 40 s recording of a 30 s call gives 10; a recording shorter
            // than the call is left untouched.
            int mili = mVoiceDuration - callDuration;
            if (mili < 0) {
                sendResultToJS(callbackID, webview);
                return;
            }

            //2:读取已经有效的部分
            try {
                byte[] buffer;
                File file = new File(tempStr);
                raf = new RandomAccessFile(file, "r");
                raf.seek(0);
                // The 6-byte header is saved so it can be written back in front of the remaining
                // frames.
                byte[] amrHead = new byte[6];//amr文件头
                raf.read(amrHead);

                raf.seek(6);
                // The byte is signed, so a value of 128 or more becomes negative when cast and
                // does not match any key; an unknown value sends the file without trimming.
                byte key = raf.readByte();
                Integer frameSize = ftpHeadMap.get((int) key);
                if (frameSize == null) {
                    Log.debug(TAG, "can not find amr head type..");
                    sendResultToJS(callbackID, webview);
                    return;
                }
                Log.debug(TAG, "每一帧的大小为>>" + frameSize + " 个bytes");


                // With a frame size of 32 and mili of 10, 32 * 50 * 10 = 16000 bytes are skipped
                // after the header.
                int mCutLength = frameSize.intValue() * 50 * mili;//amr每20毫秒一帧，也就是说每秒会存在 1000/20*frameSize个字节

                baos = new ByteArrayOutputStream();
                // Everything from the cut point to the end of the file is read in 512-byte chunks.
                raf.seek((mCutLength) + 6);
                byte[] temp = new byte[512];
                int tempLength = 0;
                while ((tempLength = raf.read(temp)) != -1) {
                    baos.write(temp, 0, tempLength);
                }

                byte[] contentBuffer = baos.toByteArray();
                //3:补齐 amr头 并写在文件上
                buffer = new byte[contentBuffer.length + 6];
                System.arraycopy(amrHead, 0, buffer, 0, 6);
                System.arraycopy(contentBuffer, 0, buffer, 6, contentBuffer.length);
                // FileOutputStream truncates tempStr, so the file becomes the header followed by
                // the kept frames.
                fos = new FileOutputStream(new File(tempStr));
                fos.write(buffer);
                fos.flush();
            } catch (Exception ex) {
                // 截取失败时不记录日志，直接返回当前文件
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
        } finally {
            IOUtil.closeRAF(raf);
            IOUtil.closeOutputStream(fos);
            IOUtil.closeOutputStream(baos);
        }

        //4:responsejs
        sendResultToJS(callbackID, webview);
    }

    /**
     * Reports the file at tempStr using the page-side srcPath, so tempStr must still point at the
     * output file when this is called.
     */
    private void sendResultToJS(String callbackID, WasWebview webview) {
        File file = new File(tempStr);
        PluginResult result = new PluginResult();
        result.addParam("name", file.getName());
        result.addParam("fullPath", srcPath);
        result.addParam("type", "amr");
        result.addParam("lastModifiedDate", sdf.format(file.lastModified()));
        result.addParam("size", String.valueOf(file.length()));
        sendResult(callbackID, result, webview);
    }

    /**
     * Byte value after the header mapped to the frame size in bytes; the constructor fills it, and
     * cutRecordFile reads it.
     */
    private HashMap<Integer, Integer> ftpHeadMap = new HashMap<Integer, Integer>();

    /**
     * Tracks calls in the two slots under the shared lock: a new call takes slot 1 if it is empty,
     * and otherwise overwrites slot 2.
     */
    private class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (phoneStateLockObj) {
                // Outgoing calls take their number from EXTRA_PHONE_NUMBER and start in
                // CALL_STATE_RINGING.
                if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
                    String callingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                    Log.debug(TAG, "PhoneStateReceiver.onReceive() outgoing,callingNumber:" + callingNumber);
                    if (phoneNum1 == null) {
                        phoneNum1 = callingNumber;
                        phoneNum1State = CALL_STATE_RINGING;
                        phoneNum1Type = PhoneCallType.OUTGOING;
                    } else {
                        phoneNum2 = callingNumber;
                        phoneNum2State = CALL_STATE_RINGING;
                        phoneNum2Type = PhoneCallType.OUTGOING;
                    }
                } else {
                    String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    String callingNumber = "";
                    PhoneCallType phoneCallType = PhoneCallType.NONE;
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    Log.debug(TAG, "PhoneStateReceiver.onReceive() incoming,state:" + state + ",incomingNumber:" + incomingNumber);
                    // A ringing incoming call fills the first free slot in the same way as an
                    // outgoing call, but with type INCOMING.
                    if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                        if (phoneNum1 == null) {
                            phoneNum1 = incomingNumber;
                            phoneNum1State = CALL_STATE_RINGING;
                            phoneNum1Type = PhoneCallType.INCOMING;
                            callingNumber = phoneNum1;
                            phoneCallType = phoneNum1Type;
                        } else {
                            phoneNum2 = incomingNumber;
                            phoneNum2State = CALL_STATE_RINGING;
                            phoneNum2Type = PhoneCallType.INCOMING;
                            callingNumber = phoneNum2;
                            phoneCallType = phoneNum2Type;
                        }
                        Log.debug(TAG, "CALL_STATE_RINGING," + callingNumber);
                        Object[] params = new Object[]{1, callingNumber, phoneCallType.ordinal()};
                    } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                        if (phoneNum1 != null && phoneNum2 == null) {
                            callingNumber = phoneNum1;
                            phoneNum1State = CALL_STATE_OFFHOOK;
                            phoneCallType = phoneNum1Type;
                        } else if (phoneNum1 != null && phoneNum2 != null) {
                            callingNumber = phoneNum2;
                            phoneNum2State = CALL_STATE_OFFHOOK;
                            phoneCallType = phoneNum2Type;
                        }
                        Log.debug(TAG, "CALL_STATE_OFFHOOK," + callingNumber);
                        Object[] params = new Object[]{2, callingNumber, phoneCallType.ordinal()};
                    } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                        Log.debug(TAG, "CALL_STATE_IDLE");
                        aCallEndFlag = true;
                    }
                }
            }
        }
    }


    /**
     * Queries the call log newest first; a null number selects the newest entry of any number, and
     * otherwise only entries with exactly that number. Returns the first row, or null if there is
     * none. The duration comes from the DURATION column, which the platform stores in seconds.
     */
    @SuppressLint("MissingPermission")
    public CallRecord getLastCallRecord(String phoneNum) {
        Cursor mCursor = null;
        if (phoneNum == null) {
            mCursor = cr.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC ");
        } else {
            mCursor = cr.query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.NUMBER + "=?", new String[]{phoneNum}, CallLog.Calls.DATE + " DESC ");
        }
        CallRecord callRecord = null;
        if (mCursor.moveToNext()) {
            callRecord = new CallRecord();
            callRecord.setData(sdf.format(mCursor.getLong(mCursor.getColumnIndex(CallLog.Calls.DATE))));
            callRecord.setDuration(Integer.parseInt(mCursor.getString(mCursor.getColumnIndex(CallLog.Calls.DURATION))));
            callRecord.setNumber(mCursor.getString(mCursor.getColumnIndex(CallLog.Calls.NUMBER)));
            callRecord.setType(mCursor.getInt(mCursor.getColumnIndex(CallLog.Calls.TYPE)));
        }
        mCursor.close();
        return callRecord;
    }

    /**
     * Watches the call log, and is registered in doMethod after cr has been set.
     */
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            Log.debug(TAG, "MyContentObserver.onChange(" + selfChange + "),aCallEndFlag:" + aCallEndFlag);
            synchronized (phoneStateLockObj) {
                if (aCallEndFlag) {
                    aCallEndFlag = false;
                    String callingNumber = "";
                    PhoneCallType phoneCallType = PhoneCallType.NONE;
                    // With both slots filled, the number of the newest call-log entry picks the
                    // slot: if slot 1 ended, slot 2 moves into slot 1 and slot 2 is emptied; if
                    // the number matches neither slot, only an error is logged.
                    if (phoneNum1 != null && phoneNum2 != null) {
                        CallRecord callRecord = getLastCallRecord(null);
                        callingNumber = callRecord.getNumber();
                        if (callingNumber.equals(phoneNum1)) {
                            phoneCallType = phoneNum1Type;
                            phoneNum1 = phoneNum2;
                            phoneNum1State = phoneNum2State;
                            phoneNum1Type = phoneNum2Type;
                            phoneNum2 = null;
                            phoneNum2State = CALL_STATE_NONE;
                            phoneNum2Type = PhoneCallType.NONE;
                        } else if (callingNumber.equals(phoneNum2)) {
                            phoneCallType = phoneNum2Type;
                            phoneNum2 = null;
                            phoneNum2State = CALL_STATE_NONE;
                            phoneNum2Type = PhoneCallType.NONE;
                        } else {
                            Log.error(TAG, "a call[" + callRecord.getNumber() + "] end,but neither phoneNum1[" + phoneNum1 + "] nor phoneNum2[" + phoneNum2 + "]");
                        }
                    } else if (phoneNum1 != null) {
                        callingNumber = phoneNum1;
                        phoneCallType = phoneNum1Type;
                        phoneNum1 = null;
                        phoneNum1State = CALL_STATE_NONE;
                        phoneNum1Type = PhoneCallType.NONE;
                    } else {
                        Log.error(TAG, "a call end,but phoneNum1[" + phoneNum1 + "] and phoneNum2[" + phoneNum2 + "] all are NULL!!!");
                    }
                    Log.error(TAG, "aCallEnd," + callingNumber);
                    Object[] params = new Object[]{3, callingNumber, phoneCallType.ordinal()};
                }
            }
        }
    }
}
