/*
 * Plays voice clips through one shared MediaPlayer and moves the sound between loudspeaker and
 * earpiece using the proximity sensor and the wired headset state. init must run first: it
 * registers the sensor listener and a headset plug receiver and saves the audio mode that
 * destoySensorManager later restores. play works as a toggle keyed on currentSoundingPath, and it
 * relies on setDataSource having already prepared the player, which sets mIsInitialized. The
 * completion and error listeners clear the current path and report to the callback that play
 * stored. mSpeakerphoneOn selects the stream type used both for preparing clips and for the volume
 * methods.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.lorretec.common.log.Log;

/* 语音播放器，基于MediaPlayer
 * 
 * 有接近距离事件的处理
 * 
 * 损坏文件无法播放的错误捕获
 */
public class SoundPlayer {
	private final static String TAG = "SoundPlayer";
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static SoundPlayer instance;

	public interface OnSoundPlayStateCallBack{
		void onComplete(String soundPath);
		void onError();
	}
	
	/**
	 * An empty string means nothing is playing, and play tests for that with equals(""). stop,
	 * completion and the server-died error all reset it.
	 */
	private String currentSoundingPath = "";
	/**
	 * Only stop copies the current path here, so a clip that finishes on its own never becomes the
	 * last played path.
	 */
	private String lastSoundedPath = ""; 
	
	public String getLastPlayedPath(){
		return this.lastSoundedPath;
	}
	
	public String getCurrentPlayPath(){
		return this.currentSoundingPath;
	}
	
	public MediaPlayer mCurrentMediaPlayer = new MediaPlayer();
	/**
	 * Set from the result of the last setDataSource; stop and the server-died error reset it to
	 * false.
	 */
	private boolean mIsInitialized = false;

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}
	private AudioManager mAudioManager;
	private SensorManager mSensorManager;
	private Sensor earPhoneSensor;
	private Context context;

	public void init(Context c){
		this.context = c;
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		earPhoneSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		mSensorManager.registerListener(sensorEventListener,earPhoneSensor,SensorManager.SENSOR_DELAY_NORMAL);
		
		// Saved so that destoySensorManager can undo the mode changes made by changeToReceiver and
		// setUseHeadset.
		currMode = mAudioManager.getMode();
		Log.debug(TAG,"currMode : " + currMode);
		
		//判断是否插入耳机
		setUseHeadset(mAudioManager.isWiredHeadsetOn());
		headsetPlugReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		context.registerReceiver(headsetPlugReceiver, intentFilter);
	}
	
	private boolean mUseHeadset = false;
	private boolean mSpeakerphoneOn = true;
	private int currMode;
	
	/**
	 * Acts only when the earpiece is in use, so repeated far readings do nothing.
	 */
	private void changeToSpeaker(){
		 if (!mSpeakerphoneOn) {
			 mSpeakerphoneOn = true;
			 Log.error(TAG, "外放");
			 mAudioManager.setSpeakerphoneOn(true);
			 mAudioManager.setMode(AudioManager.MODE_NORMAL);
		 }
	}
	private void changeToReceiver(){
		if (!mSpeakerphoneOn) {
			return;
		}		
		Log.error(TAG, "听筒：" + currentSoundingPath);
		// The flag must flip before setDataSource, so that setDataSourceImpl prepares the clip on
		// STREAM_VOICE_CALL. Because that prepare resets the player, the clip restarts from the
		// beginning on the earpiece.
		mSpeakerphoneOn = false;
		setDataSource(currentSoundingPath);
		mCurrentMediaPlayer.start();
		
		mAudioManager.setSpeakerphoneOn(false);
		// MODE_IN_COMMUNICATION exists from API 11 on; older devices use MODE_IN_CALL.
		if(Build.VERSION.SDK_INT >= 11){
			mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION); //Android3.0之后
		}else{
			mAudioManager.setMode(AudioManager.MODE_IN_CALL);
		}
	}
	public boolean isPlaying(){
		return mCurrentMediaPlayer != null && mCurrentMediaPlayer.isPlaying();
	}
	public void raiseVolume(){
		// The stream follows the route: on the earpiece this raises STREAM_VOICE_CALL by one step,
		// and only while it is below that stream's maximum.
		int streamType = mSpeakerphoneOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
		int curr = mAudioManager.getStreamVolume(streamType);
		Log.error(TAG,"streamType: " + streamType + " -- " + "raiseVolume："+curr);
		if(curr<mAudioManager.getStreamMaxVolume(streamType)){
			mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI); 
		}
	}
	public void lowerVolume(){
		int streamType = mSpeakerphoneOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
		int curr = mAudioManager.getStreamVolume(streamType);
		Log.error(TAG,"streamType: " + streamType + " -- " + "lowerVolume："+curr);
		if(curr>0){
			mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI); 
		} 
	}
	
	//销毁
	public void destory(){
		if(mCurrentMediaPlayer!=null){
			mCurrentMediaPlayer.release();
			mCurrentMediaPlayer = null;
		}
	}
	//销毁传感器
	public void destoySensorManager(){
		// Reverses init: unregisters the sensor, restores the saved mode and unregisters the
		// headset receiver.
		if(mSensorManager!=null){
			mSensorManager.unregisterListener(sensorEventListener);
		}
		if(mAudioManager!=null){
			mAudioManager.setMode(currMode);
		}
		
		if(headsetPlugReceiver!=null){
			context.unregisterReceiver(headsetPlugReceiver);
		}
	}
	
	
	/**
	 * A reading equal to the sensor's maximum range counts as far, and any other value counts as
	 * near. For example, with a maximum of 5.0, a reading of 0.0 during playback switches to the
	 * earpiece. Readings are ignored while a headset is plugged in, and while idle only a far
	 * reading is acted on.
	 */
	SensorEventListener sensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			float distance = event.values[0];
			//手机拿开时distance等于传感器最大量程
			Log.error(TAG, " dis:"+distance+"  earPhoneSensor.getMaximumRange():"+earPhoneSensor.getMaximumRange());
			Log.error(TAG, " 使用耳机 :"+mUseHeadset);
			if(mUseHeadset){
				return;
			}
			
			if(isPlaying()){
				if(distance == earPhoneSensor.getMaximumRange()){
					changeToSpeaker();
				}else{
					changeToReceiver();
				} 
			}else{
				if(distance == earPhoneSensor.getMaximumRange()){
					changeToSpeaker();
				}
			}
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	private SoundPlayer() {

	}
	
	private OnSoundPlayStateCallBack currentCallBack;
	
	public boolean play(String path,OnSoundPlayStateCallBack callBack) {
		Log.info(TAG, "play path >> " + path);
		if(isInitialized()){
			// Calling play again with the clip already sounding stops it and returns false.
			if(path.equals(currentSoundingPath)){ //上一个是立即停止当前播放的
				Log.error(TAG, "立即停止当前播放的");
				stop();
				currentSoundingPath = "";
				this.currentCallBack = null;
				return false;
			}else if(currentSoundingPath.equals("")){//当前没有在播放
				Log.error(TAG, "立即播放当前的");
				mCurrentMediaPlayer.start();
				this.currentSoundingPath = path;
				this.currentCallBack = callBack;
				return true;
			}else{//把上一个停止播放
				Log.error(TAG, "正在播放上一个，先把上一个任务停止");
				// stop resets the player, so the new path has to be prepared again. If that fails,
				// the method returns false and the callback is dropped.
				stop();
				setDataSource(path);
				if(isInitialized()){
					mCurrentMediaPlayer.start();
					this.currentSoundingPath = path; 
					this.currentCallBack = callBack;
					return true;
				}
				this.currentCallBack = null;
				return false;
			}
			
		}else{
			Log.error(TAG, "初始化失败，无法播放");
			// Swaps in a fresh player and returns false; the caller must call setDataSource before
			// it tries again.
			if(mCurrentMediaPlayer!=null){
				mCurrentMediaPlayer.release();
				mCurrentMediaPlayer = null;
			}
			mCurrentMediaPlayer = new MediaPlayer(); // 新建
			return false;
		}
	}
	
	public boolean setDataSource(String path) {
		mIsInitialized = setDataSourceImpl(mCurrentMediaPlayer, path);
		return mIsInitialized;
	}

	/**
	 * @param player
	 *            The {@link MediaPlayer} to use
	 * @param path
	 *            The path of the file, or the http/rtsp URL of the stream you
	 *            want to play
	 * 
	 * @return True if the <code>player</code> is successfully prepared, false
	 *         otherwise.
	 */
	public boolean setDataSourceImpl(MediaPlayer player, String path) {
		try {
			// reset returns the player to idle, which setDataSource requires. prepare is
			// synchronous, and any exception, such as from a missing or corrupt file, returns
			// false before the listeners are attached.
			player.reset();
			player.setOnPreparedListener(null);
			player.setDataSource(path);
			player.setAudioStreamType(mSpeakerphoneOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL); //播放默认音箱外放
			player.prepare();
		} catch (Exception e) {
			//文件本身错误，无法播放
			return false; 
		}
		player.setOnCompletionListener(listener);
		player.setOnErrorListener(errorListener); 
		return true;
	}

	/**
	 * True if the player is ready to go.
	 */
	public boolean isInitialized() {
		return mIsInitialized;
	}

	/**
	 * Starts playback.
	 */
	public void start(){
		mCurrentMediaPlayer.start();
	}

	/**
	 * Stops playback.
	 */
	public void stop() {
		// reset discards the prepared source, so the player has to be prepared again before it can
		// start.
		mCurrentMediaPlayer.reset();
		lastSoundedPath = currentSoundingPath;
		currentSoundingPath = "";
		mIsInitialized = false;
	}

	/**
	 * Releases the MediaPlayer
	 */
	public void release() {
		try {
			stop();
			mCurrentMediaPlayer.release();
		} catch (Exception e) {
			Log.error(TAG, "",e);
		}
	}

	/**
	 * Pauses playback.
	 */
	public void pause() {
		mCurrentMediaPlayer.pause();
	}

	/**
	 * @param path
	 * @return the duration
	 */
	 
	public String duration(String path) {
		// Prepares a throwaway player and converts milliseconds to whole seconds: 2500 ms gives
		// "2", 800 ms gives "0", and a failed prepare gives "1".
		MediaPlayer player = new MediaPlayer();
		int duration = 1;
		try {
			player.setDataSource(path);
			player.prepare();
			duration = player.getDuration() / 1000;
		} catch (Exception ex) {
			duration = 1;
		}
		player.release();
		if (duration <= 0) {
			return "0";
		}
		return duration + "";
	}

	/**
	 * @return The current position of track
	 */

	public long position() {
		return mCurrentMediaPlayer.getCurrentPosition();
	}

	/**
	 * Sets the position of track
	 */

	public long seek(long whereto) {
		// The position is narrowed from long to int for MediaPlayer.
		mCurrentMediaPlayer.seekTo((int) whereto);
		return whereto;
	}

	public void setVolume(float vol) {
		mCurrentMediaPlayer.setVolume(vol, vol);
	}

	MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			// Ignores completions from a player that has since been replaced. The path goes to the
			// callback before it is cleared.
			if (mp == mCurrentMediaPlayer) {
				if(currentCallBack!=null){
					currentCallBack.onComplete(currentSoundingPath);
				}
				currentSoundingPath = "";
			}
		}
	};

	MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			switch (what) {
			// After the media server dies the player is unusable, so it is replaced. Returning
			// true marks the error as handled. For other errors the method returns false, and
			// MediaPlayer then also calls the completion listener.
			case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
				mIsInitialized = false;
				mCurrentMediaPlayer.release();
				mCurrentMediaPlayer = null;
				mCurrentMediaPlayer = new MediaPlayer(); // 新建
				
				currentSoundingPath = "";
				Log.error(TAG, "发生系统级别错误，重新构造一个播放器");
				if(currentCallBack!=null){
					currentCallBack.onError();
				}
				return true;
			default:
				Log.error(TAG, "Error: " + what + "," + extra);
				if(currentCallBack!=null){
					currentCallBack.onError();
				}
				break;
			}
			return false;
		}
	};
	
	private HeadsetPlugReceiver headsetPlugReceiver;
	
	private class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // A state of 0 means unplugged and 1 means plugged in; other values are ignored.
                if (intent.getIntExtra("state", 0) == 0) {
                	setUseHeadset(false);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    setUseHeadset(true);
                }
            }
        }
    }
	
	/**
	 * Plugging in forces MODE_NORMAL; mSpeakerphoneOn stays unchanged.
	 */
	private void setUseHeadset(boolean useHeadset){
		mUseHeadset = useHeadset;
		if(mUseHeadset && mAudioManager!=null){
			mAudioManager.setMode(AudioManager.MODE_NORMAL);
		}
	}
}
