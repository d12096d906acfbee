/*
 * Records one AMR-NB audio file with MediaRecorder. start creates the parent directory, prepares
 * the recorder and begins recording, returning a code. stop ends recording, always releases the
 * recorder and stores the outcome that getResult returns. A failure inside start also stores a
 * result with the same code, and each new start clears the previous result.
 */
package com.lorretec.easymi.was.plugin.camare;

import android.media.MediaRecorder;

import com.lorretec.common.log.Log;

import java.io.File;

/**
 * AMR录音器，一个实例录制一个文件：start开始，stop结束，getResult取结果
 */
public class AudioRecorder {

	private static final String TAG = "AudioRecorder";

	private MediaRecorder recorder;
	private String filePath;
	private AudioRecordResult result;

	/**
	 * 录音结果
	 */
	public static class AudioRecordResult {
		/** 0表示成功 */
		public int retCode;
		public String errMsg;
		/** 录音文件路径 */
		public String filePath;
	}

	/**
	 * 开始录音
	 * @param path 录音文件路径(AMR)
	 * @param audioSource 声音来源："voice_call"通话，"voice_communication"，"camcorder"，其它或null为麦克风
	 * @return 0成功，1创建文件失败，2准备录音设备失败，3开始录音失败
	 */
	public int start(String path, String audioSource) {
		Log.debug(TAG, "start(" + path + "," + audioSource + ")");
		this.filePath = path;
		this.result = null;
		try {
			File file = new File(path);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				// Only a missing parent directory is created; the file itself is left to
				// MediaRecorder.
				parent.mkdirs();
			}
		} catch (Exception e) {
			Log.error(TAG, "", e);
			setResult(1, "create file failed:" + e.getMessage());
			return 1;
		}

		recorder = new MediaRecorder();
		try {
			// MediaRecorder requires this order of calls: source, format, encoder, output file,
			// then prepare. Calls made out of order throw.
			recorder.setAudioSource(toAudioSource(audioSource));
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			recorder.prepare();
		} catch (Exception e) {
			Log.error(TAG, "prepare failed", e);
			// Releasing sets recorder to null, so a later stop returns at once and keeps this
			// error result.
			releaseRecorder();
			setResult(2, "prepare audio recorder failed:" + e.getMessage());
			return 2;
		}
		try {
			recorder.start();
		} catch (Exception e) {
			Log.error(TAG, "start failed", e);
			releaseRecorder();
			setResult(3, "start audio recorder failed:" + e.getMessage());
			return 3;
		}
		return 0;
	}

	/**
	 * 停止录音，结果通过getResult获取
	 */
	public void stop() {
		// stop does nothing before start, after a failed start or when called twice, and the
		// result stays as it was.
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
			setResult(0, null);
		} catch (Exception e) {
			// 录音时间过短等情况stop会抛出异常
			Log.error(TAG, "stop failed", e);
			setResult(9, "stop audio recorder failed:" + e.getMessage());
		} finally {
			releaseRecorder();
		}
	}

	/**
	 * @return 录音结果，未开始或未停止时为null
	 */
	public AudioRecordResult getResult() {
		return result;
	}

	private void setResult(int retCode, String errMsg) {
		AudioRecordResult r = new AudioRecordResult();
		r.retCode = retCode;
		r.errMsg = errMsg;
		r.filePath = filePath;
		result = r;
	}

	private void releaseRecorder() {
		if (recorder != null) {
			try {
				recorder.release();
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
			recorder = null;
		}
	}

	/**
	 * Matching ignores case and surrounding spaces; null or unknown names fall back to the
	 * microphone instead of failing.
	 */
	private static int toAudioSource(String audioSource) {
		if (audioSource == null) {
			return MediaRecorder.AudioSource.MIC;
		}
		String s = audioSource.trim();
		if (s.equalsIgnoreCase("voice_call")) {
			return MediaRecorder.AudioSource.VOICE_CALL;
		} else if (s.equalsIgnoreCase("voice_communication")) {
			return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
		} else if (s.equalsIgnoreCase("camcorder")) {
			return MediaRecorder.AudioSource.CAMCORDER;
		}
		return MediaRecorder.AudioSource.MIC;
	}
}
