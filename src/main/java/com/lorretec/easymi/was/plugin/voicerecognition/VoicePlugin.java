/*
 * Connects web pages to audio playback and speech recognition. doMethod dispatches on the method
 * name: it can play a local or remote audio file through one reused MediaPlayer, stop it, or read
 * or save a mute setting. Once the RECORD_AUDIO permission is granted, it can also start or stop a
 * recognition session on the EventManager. Recognition events arrive asynchronously in onEvent,
 * which reports volume, final text or failure to the callback saved at start. isRecording and
 * isError are shared between doMethod and onEvent, and destroy cancels recognition and releases
 * the player.
 */
package com.lorretec.easymi.was.plugin.voicerecognition;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePlugin extends Plugin implements EventListener {
    //是否开启离线识别（默认不开启）
    private boolean enableOffline = false;
    /**
     * Recognizer created anew on each startVoiceRecognition; null until the first start, which
     * stop and destroy check for.
     */
    private EventManager asr;
    /**
     * Last recognized text; overwritten per candidate, so after the loop it holds the last entry
     * of results_recognition.
     */
    private String resultVoice = "";
    private MediaPlayer mediaPlayer;
    /**
     * Receives every recognition report (volume, result, failure); replaced on each start, so any
     * later event goes to the newest caller.
     */
    private String startVoiceCallbackID;
    /**
     * Set only when playAudio is accepted; both natural completion and stopAudio report to it.
     */
    private String playAudioCallbackID;
    /**
     * Webview of the latest doMethod call, which onEvent uses to send results because SDK events
     * carry no webview.
     */
    private WasWebview webview;
    /**
     * True from the first asr.volume event until a partial result, exit or finish;
     * stopVoiceRecognition is refused while it is false.
     */
    private boolean isRecording = false;
    /**
     * Set once a final result has been sent, so the following asr.finish skips its state 3 report;
     * cleared on asr.exit and asr.finish.
     */
    private boolean isError = false;

    /**
     * STOP is the only state in which playAudio starts a new file; READY covers setup and
     * preparation, and PLAYING begins in onPrepared.
     */
    private enum PlayerState {
        READY,
        PLAYING,
        STOP
    }

    private PlayerState playerState = PlayerState.STOP;

    public VoicePlugin(){
        name = "ai";
    }

    @Override
    public void doMethod(final String appID, final String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
        final Context context = webview.getWasEngine().getActivityContext();
        this.webview = webview;
        if ("playAudio".equals(method)) {
            // When muted, playAudio returns with no result or error sent to the callback.
            boolean mute = UserConfigManager.getInstance().getVoicePluginMute();
            if (mute)
                return;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A request while another is preparing or playing is dropped with only a
                        // log line; the caller gets no reply.
                        if (playerState != PlayerState.STOP) {
                            Log.debug("Plugin", "PLAYER IS ready!");
                            return;
                        }
                        playerState = PlayerState.READY;
                        playAudioCallbackID = callbackID;
                        final String audioUrl = args.get("audioUrl");
                        Log.error("Plugin", "audioUrl:"+audioUrl+"playAudioCallbackID:"+playAudioCallbackID);
                        // The previous player is released before a new one is made, so only one
                        // player is held at a time.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            Log.error("Plugin", "release");
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.reset();
                        // A missing audioUrl puts the state back to STOP, so later playAudio
                        // calls are still accepted.
                        if (audioUrl == null) {
                            playerState = PlayerState.STOP;
                            return;
                        }
                        String lower = audioUrl.toLowerCase();
                        if (lower.startsWith("http://") || lower.startsWith("https://")) {
                            mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
                        } else {
                            String path = FilePathParser.createFullPath(appID, audioUrl);
                            Log.error("Plugin", "audioUrl path :" + path);
                            mediaPlayer.setDataSource(path);
                        }
                        // Playback starts only when asynchronous preparation completes, and only
                        // then does the state become PLAYING.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                playerState = PlayerState.PLAYING;
                                Log.error("Plugin", "start");
                            }
                        });
                        // A natural end reports end_flag 1 and returns to STOP, so the next
                        // playAudio is accepted.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Log.error("Plugin", "onCompletion 完成");
                                playerState = PlayerState.STOP;
                                PluginResult pr = new PluginResult();
                                pr.addParam("end_flag", "1");//自动停止
                                sendResult(playAudioCallbackID, pr, webview);
                            }
                        });
                        // Returns at once; onPrepared runs later.
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        playerState = PlayerState.STOP;
                        Log.error("Plugin", "重复播放冲突 ", e);
                        sendError(callbackID, 2, "播放失败", webview);
                    } catch (Exception e) {
                        playerState = PlayerState.STOP;
                        Log.error("Plugin", "playAudio failed ", e);
                        sendError(callbackID, 2, "播放失败", webview);
                    }
                }
            }).start();
        } else if ("stopAudio".equals(method)) {
            // Acts only while audio is playing; a stop during preparation or when idle does
            // nothing and sends no result.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                playerState = PlayerState.STOP;
                PluginResult pr = new PluginResult();
                pr.addParam("end_flag", "2");//手动停止
                sendResult(playAudioCallbackID, pr, webview);
                Log.error("Plugin","stop" + "stop" + "stop" + "stop" + "playAudioCallbackID:"+playAudioCallbackID);
            }
        } else if("setAudioMute".equals(method)){
            String str = args.get("mute");
            if(str == null || StringUtil.isEmail(str))
                return;
            // Only the exact strings true and false are accepted; values such as TRUE or 1 are
            // ignored with no reply.
            if(!str.equals("true") && !str.equals("false"))
                return;
            boolean mute = false;
            if(str.equals("true"))
                mute = true;
            // Persisted value that later playAudio and getAudioMute calls read.
            UserConfigManager.getInstance().saveVoicePluginMute(mute);
            Log.debug("Plugin", "doMethod setAudioMute : " + mute);
        } else if("getAudioMute".equals(method)){
            boolean mute = UserConfigManager.getInstance().getVoicePluginMute();
            PluginResult pr = new PluginResult();
            pr.addParam("mute", mute ? "true" : "false");
            sendResult(callbackID, pr, webview);
            Log.debug("Plugin", "doMethod getAudioMute : " + mute);
        } else {
            // Every other method name, including unknown ones, first needs RECORD_AUDIO; if
            // permission is denied the call ends with no reply.
            PermissonCheckModule.getInstance().checkPermission("android.permission.RECORD_AUDIO", new PermissionResultCallBack() {
                @Override
                public void onResult(boolean granted) {
                    if (!granted)
                        return;

                    if ("startVoiceRecognition".equals(method)) {//开始进行语音识别
                        Log.error("Plugin", "startVoiceCallbackID:" + startVoiceCallbackID);
                        // The caller is saved before starting because all later onEvent reports go
                        // to this ID.
                        startVoiceCallbackID = callbackID;
                        //语音识别初始化
                        Activity activity = (Activity) webview.getWasEngine().getActivityContext();
                        asr = EventManagerFactory.create(activity, "asr");
                        asr.registerListener(VoicePlugin.this); //EventListener 中 onEvent方法
                        start();
                    }
                    if ("stopVoiceRecognition".equals(method)) {//停止录音
                        // Before the first volume event, a stop request is refused with error code
                        // 1.
                        if (!isRecording) {
                            sendError(callbackID, 1, "语音识别未开始:", webview);
                            return;
                        }
                        stop();
                    }
                }
            });
        }
    }

    // 发送开始事件开始识别
    private void start() {
        // LinkedHashMap keeps the parameters in insertion order in the JSON string; decoder is
        // added only when enableOffline is true.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        if (enableOffline) {
            params.put("decoder", 2);
        }
        params.put("accept-audio-volume", true);
        params.put("pid", 15374);
        String json = new JSONObject(params).toString();
        // Sends the start request; all outcomes arrive later through onEvent.
        asr.send("asr.start", json, null, 0, 0);
    }

    private void stop() {
        // Does nothing before the first start, while asr is still null.
        if (asr != null)
            asr.send("asr.stop", null, null, 0, 0);
    }

    //语音识别的结果返回到onEvent方法中
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        Log.error("Plugin", "name:" + name);
        if (name.equals("asr.partial")) {
            Log.error("Plugin", "录音中 " + params);
            // Any partial event ends the recording window, so stopVoiceRecognition is refused
            // until the next volume event.
            isRecording = false;
            try {
                // A malformed body throws JSONException, which is caught and dropped with no
                // reply.
                JSONObject json = new JSONObject(params);
                String type = json.optString("result_type");
                int errorCode = json.optInt("error");
                // A non-zero error field sends error code 3 carrying that code.
                if (errorCode == 0) {
                    JSONArray jsonArray = json.optJSONArray("results_recognition");
                    if (jsonArray != null) {
                        final int N = jsonArray.length();
                        String[] nbest = new String[N];
                        // For a final result, each candidate gets its own state 2 send and stop
                        // call; with two entries, the caller gets two replies, the last one
                        // holding the second entry.
                        for (int i = 0; i < N; i++) {
                            nbest[i] = jsonArray.getString(i);
                            resultVoice = nbest[i];
                            if ("final_result".equals(type)) {
                                Log.error("Plugin", "识别成功:" + resultVoice);
                                Log.error("Plugin", "识别成功 startVoiceCallbackID:" + startVoiceCallbackID);
                                // Marks success so the following asr.finish does not also send
                                // state 3.
                                isError = true;
                                PluginResult pr = new PluginResult();
                                pr.addParam("state", "2");    //请求成功
                                pr.addParam("data", resultVoice);
                                sendResult(startVoiceCallbackID, pr, webview);
                                stop();
                            }
                        }
                    }
                } else {
                    //识别失败
                    Log.error("Plugin", "录音失败code:" + errorCode);
                    sendError(startVoiceCallbackID, 3, "百度语音识别识别错误码:" + errorCode, webview);
                }
            } catch (JSONException e) {
            }
        } else if (name.equals("asr.ready")) { //识别就绪，可以开始说话

        } else if (name.equals("asr.exit")) { //识别结束，结束录音
            // Exit clears both flags, ending the session state.
            isRecording = false;
            isError = false;
        } else if (name.equals("asr.finish")) {
            isRecording = false;
            // A finish that comes without a prior final result reports state 3 to the caller and
            // stops the recognizer.
            if (!isError) {
                Log.error("Plugin", "失败----startVoiceCallbackID: " + startVoiceCallbackID);
                PluginResult pr = new PluginResult();
                pr.addParam("state", "3");
                sendResult(startVoiceCallbackID, pr, webview);
                stop();
            }
            isError = false;
        } else if (name.equals("asr.end")) { //检测到用户的已经停止说话
            Log.error("Plugin", "检测到用户的已经停止说话:");
        } else if (name.equals("asr.volume")) {
            //此回调表示：sdk内部录音机已经准备好了，用户可以开始语音识别
            try {
                // The first volume event marks the recorder as running, which lets
                // stopVoiceRecognition go ahead.
                isRecording = true;
                JSONObject json = new JSONObject(params);
                // getInt throws if volume-percent or volume is missing, which skips the report;
                // volume is read only for that check.
                int percent = json.getInt("volume-percent");
                json.getInt("volume");
                Log.error("Plugin", "当前音量的相对值（0-100）：" + percent);
                PluginResult pr = new PluginResult();
                pr.addParam("state", "1");
                pr.addParam("volume", percent + "");
                // The extra true argument appears only on these progress reports, not on the state
                // 2 or state 3 sends.
                sendResult(startVoiceCallbackID, pr, webview, true);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void destroy() {
        // Cancels any recognition in progress and frees the player; nulling mediaPlayer makes a
        // later playAudio create a fresh one.
        super.destroy();
        if (asr != null)
            //取消识别
            asr.send("asr.cancel", "{}", null, 0, 0);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
