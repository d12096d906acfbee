/*
 * Plays one voice clip for the caller, whose path arrives as the intent extra "playingPath" and
 * may be a local file or a URL. A tap on the play button locks the button and sets an animated
 * background. If the path names an existing file, the clip plays at once. Otherwise a background
 * thread downloads it into a local .amr file, then returns to the UI thread to play it. The shared
 * SoundPlayer reports when playback ends, and that unlocks the button again. Result codes tell the
 * caller what happened: 3 with "cancel" when a running playback is stopped, and 9 with "error"
 * when a download or playback fails.
 */
package com.lorretec.easymi.was.plugin.voice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.util.IOUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/***
 * 点语音播放
 */
public class AudioPlayer extends  EWeixinManagedActivity{
	/**
	 * The AnimationDrawable is read again from this view's background each time it is needed,
	 * because the play handler replaces the background resource.
	 */
	private View audio_antt_view;
	/**
	 * This starts as the caller's value. After a download it is overwritten with the local file
	 * path, so a later tap finds the file and skips fetching it again.
	 */
	private String playingPath;
	private AnimationDrawable animationDrawable;
	private Button playvoice_btn;
	@Override
	protected void childOnCreate(){
		super.childOnCreate();
		setContentView(R.layout.activity_ekp_voiceplayer);
		
		Intent intent = getIntent();
		playingPath = intent.getStringExtra("playingPath");
		initView();
	}
	/***
	 * 初始化view
	 */
	private void initView(){
		audio_antt_view = findViewById(R.id.audio_antt_view);
		playvoice_btn = (Button) findViewById(R.id.playvoice_btn);
		//back
		TextView ekp_play_back_name = (TextView) findViewById(R.id.ekp_play_back_name);
		ekp_play_back_name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If the animation is running, playback counts as active. It is stopped, the first
				// frame is shown again, and the caller gets result 3. If the animation is not
				// running, the screen closes without setting a result here.
				animationDrawable = (AnimationDrawable) audio_antt_view
						.getBackground();
				if(animationDrawable.isRunning()){
					animationDrawable.stop();
					animationDrawable.selectDrawable(0);
					SoundPlayer.getInstance().stop();
					//在关闭界面向父界面发送通知取消播放
					Intent intent = new Intent();
					intent.putExtra("cancel", "用户取消播放");
					AudioPlayer.this.setResult(3, intent);
				}
				finish();
				
			}
		});
		//播放btn
		playvoice_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The button stays locked until a SoundPlayer callback unlocks it, so repeated
				// taps cannot start overlapping plays or downloads.
				playvoice_btn.setClickable(false);
				audio_antt_view.setBackgroundResource(R.anim.ekp_voice_play_other);
				animationDrawable = (AnimationDrawable) audio_antt_view.getBackground();
				boolean fileIsExist = fileIsExist(playingPath);
				//------------------------1,如果文件路径有数据，并且文件已经存在的情况--------------------------
				if(""!=playingPath&&fileIsExist){
					animationDrawable.start();
					playSound(playingPath);
				//------------------------2,文件路径不存在或者文件没有下载过-------------------------
				}else{
					if(animationDrawable.isRunning()){
						animationDrawable.stop();
						animationDrawable.selectDrawable(0);
					}
					//下载
					Log.v("TAG", "文件不存在，开始下载！！！！！");
					WaittingDialog.initWaittingDialog(AudioPlayer.this, "文件下载中，请稍后...");
					// The network transfer runs off the main thread, which Android does not allow
					// to do network I/O.
					new Thread(downloadRunnable).start();
				}
			}
		});
	}
	/**
	 * 文件下载线程
	 */
	private Runnable downloadRunnable = new Runnable() {
		@Override
		public void run() {
			HttpURLConnection conn = null;
			InputStream ins = null;
			FileOutputStream fos = null;
			String voiceName = "";
			try{
				// The path is used as a URL here. The WebView cookies stored for that URL go into
				// the request, so the server sees the same session.
				URL url = new URL(playingPath);
				conn = (HttpURLConnection) url.openConnection();
				conn.addRequestProperty("Cookie", CookieManager.getInstance().getCookie(playingPath));
				conn.connect();
				int total = conn.getContentLength();
				ins = conn.getInputStream();
				long current = System.currentTimeMillis();
				// The name comes from the current time in milliseconds; for example, 1234567 gives
				// "1234567.amr".
				voiceName = current+".amr";
				// The copy only happens if an empty private file named "ekp_" plus the name can be
				// created first. The data itself goes to the path that ChatModule builds for that
				// name.
				if(getWorldReadpermission("ekp", voiceName)){
					String fullPath = ChatModule.getInstance().getVoiceRealPath("ekp", voiceName);
					File voiceFile = new File(fullPath);
					fos = new FileOutputStream(voiceFile);
					// Copies the data in 4096-byte chunks until read returns -1 at the end of the
					// stream.
					byte[] buffer = new byte[4096];
					int len = 0;
					while((len = ins.read(buffer))!=-1){
						fos.write(buffer, 0, len);
					}
					fos.flush();
				}else{
					//没有权限播放
					Intent intent = new Intent();
					intent.putExtra("error", "播放错误,没有权限");
					setResult(9,intent);
					finish();
					return;
				}
			}catch(IOException e){
				//下载失败,不播放,向父界面发送错误
				WaittingDialog.endWaittingDialog();
				Intent intent = new Intent();
				intent.putExtra("error", "播放错误,下载失败");
				setResult(9,intent);
				finish();
				return;
			}finally{
				IOUtil.closeInputStream(ins);
				IOUtil.closeOutputStream(fos);
			}
			// Rebuilds the same path the data was written to. The playback step below uses it.
			playingPath = ChatModule.getInstance().getVoiceRealPath("ekp", voiceName);
			// The dialog, animation and player calls touch the views, so they run on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WaittingDialog.endWaittingDialog();
					animationDrawable.start();
					playSound(playingPath);
				}
			});
		}
	};
	
	/**
	 * 播放语音
	 * 
	 */
	public void playSound(String fullPath) {
		boolean isSucc = SoundPlayer.getInstance().setDataSource(fullPath);
		// On a failed data source the screen sets result 9 and finishes without playing.
		if(!isSucc){
			animationDrawable.stop();
			animationDrawable.selectDrawable(0);
			//向父界面发送播放错误
			Intent intent = new Intent();
			intent.putExtra("error", "播放错误!");
			setResult(9,intent);
			finish();
			return;
		}
		// On completion, the animation is stopped and reset to its first frame. Both completion
		// and error unlock the play button.
		SoundPlayer.getInstance().play(fullPath,
				new SoundPlayer.OnSoundPlayStateCallBack() {
					@Override
					public void onComplete(String fullpath) {
						animationDrawable.stop();
						animationDrawable.selectDrawable(0);
						playvoice_btn.setClickable(true);
					}
					@Override
					public void onError(){
						playvoice_btn.setClickable(true);
					}
				});
	}
	/***
	 * 检测该路径的音频文件是否存在
	 * @param playingPath
	 * @return
	 */
	public boolean fileIsExist(String playingPath){
		// A URL string is treated as a file path here. Unless such a local file exists, the caller
		// takes the download branch.
		File file = new File(playingPath);
		//判断文件是否存在
		if(!file.exists()){
			return false;
		}
		return true;
	}
	/**
	 * 在应用私有目录创建对应文件，成功返回true
	 */
	public boolean getWorldReadpermission(String type,String file) {
		FileOutputStream fos=null;
		try {
			// MODE_PRIVATE creates the file or truncates an existing one. The stream is closed
			// right away, so the result only reports whether the file could be opened.
			fos = this.openFileOutput(type + "_" + file, Context.MODE_PRIVATE);
			return true;
		} catch (FileNotFoundException e) {
			return false;
		}finally{
			IOUtil.closeOutputStream(fos);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key gets the same cancel handling as the back label. The key is then always
		// passed on to the superclass.
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				animationDrawable = (AnimationDrawable) audio_antt_view
				.getBackground();
				if(animationDrawable.isRunning()){
					animationDrawable.stop();
					animationDrawable.selectDrawable(0);
					SoundPlayer.getInstance().stop();
					//在关闭界面向父界面发送通知取消播放
					Intent intent = new Intent();
					intent.putExtra("cancel", "用户取消播放");
					AudioPlayer.this.setResult(3, intent);
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
