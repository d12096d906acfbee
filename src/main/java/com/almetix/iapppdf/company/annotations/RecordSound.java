/*
 * Records sound annotations along two separate paths that share one Handler. start(String) and
 * stop() drive a MediaRecorder that writes AMR-NB to a file, with pause() and start() for pause
 * and resume and getAmplitude() for its peak level. startRecord() and stopRecord() drive an
 * AudioRecord that captures PCM into memory on a background thread and updates smoothedAmplitude
 * per buffer. That thread sends message 7 when recording fails to start or throws, and message 8
 * when capture ends; getRawData() then returns the bytes.
 */
package com.almetix.iapppdf.company.annotations;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RecordSound {
    private static final double EMA_FACTOR = 0.6;   //振幅缩放系数
    /**
     * Public static, so other code can change it; sampleRateInHz is read when the AudioRecord is
     * created.
     */
    public static int sampleRateInHz = 22050;
    public static int bitSample = 16;
    //Channels 1单声道 2双声道
    public static int channels = 2;
    private static String filePath = "";
    private static String tempPath = "";

    private Handler handler;
    private MediaRecorder mediaRecorder = null;
    private AudioRecord audioRecord;
    /**
     * Level computed per buffer by readAudioData; reset to 0 when either recording path starts.
     */
    private double smoothedAmplitude = 0.0; // 实时得到振幅

    private int audioSource = MediaRecorder.AudioSource.MIC; //音频源是麦克风
    private int channelConfig = AudioFormat.CHANNEL_IN_STEREO;//双声道
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//编码位数16
    private int bufferSize = 0;//bufferSize 将 audioRecord.getMinBufferSize() 代替
    /**
     * Loop flag for readAudioData, cleared by stopRecord on the caller's thread and read by the
     * recording thread.
     */
    private boolean recording = false;  //录音标签
    /**
     * Null from the start of a capture until the loop ends and the stream is copied out.
     */
    private byte[] rawData = null;

    public RecordSound(Handler han) {
        this.handler = han;
    }

    /**
     * Reuses an existing recorder, then sets source, format, encoder and output path str in the
     * order MediaRecorder requires before prepare(). Failures in prepare or start are only printed
     * and leave the recorder unstarted.
     */
    public void start(String str) {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(str);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            Log.d("bb", "startstart");
            smoothedAmplitude = 0.0;
        } catch (IllegalStateException e) {
            System.out.print(e.getMessage());
        } catch (IOException e) {
            System.out.print(e.getMessage());
        }
    }

    /**
     * stop() can throw, e.g. when nothing valid was recorded. That is logged, and the recorder is
     * released and cleared in every case so the next start(String) builds a new one.
     */
    public void stop() {
        if (mediaRecorder != null) {
            Log.d("bb", "start stop");
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e("bb", e.toString());
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * MediaRecorder can pause and resume only from API 24; below that pause() stops the recording
     * for good and the start() that follows does nothing.
     */
    public void pause() {
        if (mediaRecorder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaRecorder.pause();
            } else {
                mediaRecorder.stop();
            }
        }
    }

    /**
     * Resumes a recorder paused on API 24 or later; below that nothing happens.
     */
    public void start() {
        if (mediaRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder.resume();
        }
    }

    /**
     * Peak amplitude since the previous call, divided by 2700.0; 0 when no recorder exists.
     */
    public double getAmplitude() {
        if (mediaRecorder != null)
            return (mediaRecorder.getMaxAmplitude() / 2700.0);
        else
            return 0;

    }

    /**
     * Returns the level last stored by readAudioData.
     */
    public double getAmplitudeEMA() {
        return smoothedAmplitude;
    }

    /**
     * The reading thread starts whenever a record object was built. If it is not usable,
     * startRecording fails on that thread and message 7 is sent.
     */
    public void startRecord(String path) {
        smoothedAmplitude = 0.0;
        filePath = path;
        initAudioRecord();
        if (audioRecord != null) {
            new Thread(new RecordTask()).start();
        }
    }

    /**
     * Clearing recording ends the read loop; the record is then stopped, released and dropped.
     */
    public void stopRecord() {
        if (audioRecord != null) {
            recording = false;
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    public byte[] getRawData() {
        return rawData;
    }

    private void initAudioRecord() {
        // bufferSize is the platform minimum for this rate and format, and readAudioData uses it
        // as its read size.
        bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSize);
    }

    class RecordTask implements Runnable {

        //运行录音操作,通过Handler通知界面
        public void run() {
            try {
                audioRecord.startRecording();
                // A record that did not enter the recording state reports message 7 without
                // reading anything.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    Log.d("bb", "this is not recording");
                    //事件通知界面更新,Handler
                    Message msg = new Message();
                    msg.what = 7;
                    handler.sendMessage(msg);
                } else {
                    recording = true;
                    //读取录音数据
                    readAudioData();
                    Log.d("bb", "record over");
                    Message msg = new Message();
                    msg.what = 8;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                //事件通知界面更新,Handler
                Message msg = new Message();
                msg.what = 7;
                handler.sendMessage(msg);
            }
        }

    }

    private void readAudioData() {
        byte[] data = new byte[bufferSize];
        rawData = null;
        try {
            // Captured bytes collect in memory for the whole recording.
            ByteArrayOutputStream btOutputStream = new ByteArrayOutputStream(1024 * 4);
            int r = 0;
            while (recording) {
                // read returns the number of bytes read or a negative error code.
                r = audioRecord.read(data, 0, bufferSize);

                // Squares signed bytes across the whole buffer, then level = |sum / r / 344|
                // halved by the shift, e.g. sum 688000 and r 1000 give 2, then 1.
                int sum = 0;
                for (int i = 0; i < data.length; i++)
                    sum += data[i] * data[i];
                // 平方和除以数据总长度，得到音量大小。
                smoothedAmplitude = Math.abs((int) ((float) sum / r / 344.0F)) >> 1;
                // Only reads without ERROR_INVALID_OPERATION are appended.
                if (AudioRecord.ERROR_INVALID_OPERATION != r) {
                    btOutputStream.write(data, 0, r);
                }
            }
            btOutputStream.close();
            // The stream is copied out only after the loop ends; an IOException leaves rawData
            // null.
            rawData = btOutputStream.toByteArray();
            Log.d("bb", "record end ");
            if (rawData != null) {
                Log.d("bb", "rawData : " + rawData);
            }
        } catch (IOException e) {
            Log.e("bb", e.toString());
        }
    }


}
