/*
 * Records a voice clip with a press-and-hold gesture. The activity's onTouchEvent, not a button
 * listener, drives each step. A press on the record button starts SoundMeter writing a timestamped
 * .amr file. It also starts a watcher thread and a 200 ms loop that updates the volume image.
 * Moving above three quarters of the screen height shows a cancel hint. Releasing there deletes
 * the file and sets result 3. Releasing lower either rejects clips under 2 seconds or returns
 * result 0 with "fullpath", "name" and "size". At 60 seconds the watcher thread asks innerHandler
 * to finish the clip in the same way. The shared fields flag, timeMax, startVoiceT and voiceName
 * connect the touch handler, the watcher thread and the handler.
 */
package com.lorretec.easymi.was.plugin.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.IOUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMeter;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音界面
 */
public class AudioRecord extends EWeixinManagedActivity implements View.OnTouchListener {
	/**
	 * This handler is created with the activity on the main thread. It runs the delayed hint
	 * changes and the amplitude polling there.
	 */
	private Handler mHandler = new Handler();
	private String voiceName;
	private long startVoiceT, endVoiceT;
	
	private SoundMeter mSoundMeter;
	private ImageView ekpvolume;
	private TextView timeHint,ekprecordButton;
	private LinearLayout del_re, voice_rcd_hint_rcding,
			voice_rcd_hint_loading, voice_rcd_hint_tooshort, voice_icon;
	private View rcEKPChat_popup;
	/**
	 * The cancel line is three quarters of this height. For example, with 1920 px, a touch above y
	 * = 1440 counts as sliding up to cancel.
	 */
	private int screenHeight;
	
	private static final int POLL_INTERVAL = 200;
	//录音最大时长（秒）
	private static final int MAX_VOICE_LENGTH=60;
	/**
	 * isShort keeps the delayed task from replacing the loading hint while the too-short hint is
	 * visible. The watcher thread sets timeMax at the time limit, and the touch code is then
	 * skipped until the finger lifts.
	 */
	private boolean isShort = false,timeMax = false;
	//内置handler 编号
	private final int CHANGE_HINT_MSG = 4,TIMES_UP_SEND = 5;
	//ACTION_NOT_RECORD:非录音状态
	public static final int ACTION_NOT_RECORD = 1,ACTION_RECORDING = 2;
	/**
	 * The recording state, either ACTION_NOT_RECORD or ACTION_RECORDING. It also controls the
	 * watcher loop, which exits once this returns to ACTION_NOT_RECORD.
	 */
	private int flag = ACTION_NOT_RECORD;
	//文件全路径
	private String pathstring;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_ekp_record);
		initView();
	}
	/**
	 * 初始化界面
	 */
	private void initView() {
		//back 返回
		TextView ekp_record_back_name = (TextView) findViewById(R.id.ekp_record_back_name);
		ekp_record_back_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//在关闭界面向父界面发送通知取消录音
				Intent intent = new Intent();
				intent.putExtra("cancel", "取消录音");
				AudioRecord.this.setResult(3, intent);
				AudioRecord.this.finish();
			}
		});
		mSoundMeter = new SoundMeter();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();
		// 音量
		ekpvolume = (ImageView) findViewById(R.id.volume);
		rcEKPChat_popup = this.findViewById(R.id.rcEKPChat_popup);
		del_re = (LinearLayout) findViewById(R.id.del_re);
		voice_rcd_hint_rcding = (LinearLayout) findViewById(R.id.voice_rcd_hint_rcding);
		voice_rcd_hint_loading = (LinearLayout) findViewById(R.id.voice_rcd_hint_loading);
		voice_rcd_hint_tooshort = (LinearLayout) findViewById(R.id.voice_rcd_hint_tooshort);
		voice_icon = (LinearLayout) findViewById(R.id.voice_icon);
		timeHint = (TextView) findViewById(R.id.timeHint);
		TextView curr_time = (TextView) findViewById(R.id.curr_time);
		curr_time.setVisibility(View.GONE);
		//点说话
		ekprecordButton = (TextView) findViewById(R.id.record_ekp_button);
		// This listener returns false, so it consumes no touches. Recording is handled in the
		// activity's onTouchEvent.
		ekprecordButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//录音达到最大时长后，直到手指抬起前不再处理触摸
		if(!timeMax){
			// 获取按钮位置
			int top, right;
			// The button's window position is used as a bound. In "right" and "top", "right" holds
			// the x of its left edge.
			int[] ekpleft = new int[2];
			ekprecordButton.getLocationInWindow(ekpleft);
			top = ekpleft[1];
			right = ekpleft[0];
			// 获取上滑
			int top2, right2;
			int[] ekpleft2 = new int[2];
			del_re.getLocationInWindow(ekpleft2);
			top2 = ekpleft2[1];
			right2 = ekpleft2[0];
			// The value 1 is ACTION_NOT_RECORD, so a press only starts a recording when none is
			// active.
			if (event.getAction() == MotionEvent.ACTION_DOWN && flag == 1) {
				// 判断手势按下的位置是否是语音录制按钮的范围内
				if (event.getY() > top && event.getX() > right) { 
					ekprecordButton.setText("按住 说话");
					rcEKPChat_popup.setVisibility(View.VISIBLE);
					voice_rcd_hint_loading.setVisibility(View.VISIBLE);
					voice_rcd_hint_rcding.setVisibility(View.GONE);
					voice_rcd_hint_tooshort.setVisibility(View.GONE);
					// After 300 ms the loading hint gives way to the recording hint, unless a
					// too-short hint is showing.
					mHandler.postDelayed(new Runnable() {
						public void run() {
							if (!isShort) {
								voice_rcd_hint_loading
								.setVisibility(View.GONE);
								voice_rcd_hint_rcding
								.setVisibility(View.VISIBLE);
							}
						}
					}, 300);
					del_re.setVisibility(View.GONE);
					startVoiceT = System.currentTimeMillis();
					voiceName = startVoiceT + ".amr";
					/**
					 * 先在应用私有目录创建对应文件，失败则不录音
					 */
					if(getWorldReadpermission("ekp", voiceName)){
						// If SoundMeter cannot start, a toast is shown and flag stays
						// ACTION_NOT_RECORD, so no watcher thread starts.
						if (!start(ChatModule.getInstance().getVoiceRealPath("ekp", voiceName))) {
							Toast.makeText(this, "已限制使用录音", Toast.LENGTH_LONG).show();
							return false;
						}
						flag = ACTION_RECORDING;
					}else{
						// If the private file cannot be created, the popup is hidden after 500 ms
						// and result 3 carries "error". The screen stays open.
						mHandler.postDelayed(new Runnable() {
							public void run() {
								voice_rcd_hint_tooshort.setVisibility(View.GONE);
								rcEKPChat_popup.setVisibility(View.GONE);
								isShort = false;
							}
						}, 500);
						//录音失败
						Intent intent = new Intent();
						intent.putExtra("error", "录音失败");
						AudioRecord.this.setResult(3, intent);
						return false;
					}
					//开启线程,处理一些提示信息
					new Thread(){
						@Override
						public void run() {
							int currVoiceT = 0;
							while(!timeMax&&flag!=ACTION_NOT_RECORD){
								currVoiceT = (int) ((System.currentTimeMillis()-startVoiceT)/1000);
								if(currVoiceT>=MAX_VOICE_LENGTH-5&&currVoiceT<MAX_VOICE_LENGTH){
									Message message = innerHandler.obtainMessage();
									message.what =CHANGE_HINT_MSG;
									message.arg1 = currVoiceT;
									innerHandler.sendMessage(message);
								}else if(currVoiceT >=MAX_VOICE_LENGTH&&flag==ACTION_RECORDING){
									innerHandler.sendEmptyMessage(TIMES_UP_SEND);
									timeMax=true;
								}
								try {
									Thread.sleep(300);
								} catch (InterruptedException e) {
								}
							}
						}
					}.start();
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP && flag == ACTION_RECORDING) {
				ekprecordButton.setText("按住 说话");
				ekprecordButton.setBackgroundResource(R.drawable.saying_button);
				// A release above the three-quarter line discards the clip. Recording is stopped
				// before its file is deleted.
				if (event.getY() < screenHeight * 3 / 4) {// 放弃录音
					Log.v("TAG", "取消录制1");
					rcEKPChat_popup.setVisibility(View.GONE);
					del_re.setVisibility(View.GONE);
					stop();
					flag = ACTION_NOT_RECORD;
					//删除文件
					File of = new File(ChatModule.getInstance().getVoiceRealPath("ekp", voiceName));
					if (of.exists()) {
						of.delete();
					}
					//在关闭界面向父界面发送通知取消录音
					Intent intent = new Intent();
					intent.putExtra("cancel", "用户取消录音");
					AudioRecord.this.setResult(3, intent);
				} else {
					voice_rcd_hint_rcding.setVisibility(View.GONE);
					endVoiceT = System.currentTimeMillis();
					flag = ACTION_NOT_RECORD;
					stop();
					// Integer division truncates the length: 1999 ms gives 1 and is rejected as
					// too short, while 2000 ms gives 2 and is kept.
					int time = (int) ((endVoiceT - startVoiceT) / 1000);
					if (time < 2) {
						isShort = true;
						voice_rcd_hint_loading.setVisibility(View.GONE);
						voice_rcd_hint_rcding.setVisibility(View.GONE);
						voice_rcd_hint_tooshort.setVisibility(View.VISIBLE);
						mHandler.postDelayed(new Runnable() {
							public void run() {
								voice_rcd_hint_tooshort.setVisibility(View.GONE);
								rcEKPChat_popup.setVisibility(View.GONE);
								isShort = false;
							}
						}, 500);
						//删除文件
						File of = new File(ChatModule.getInstance().getVoiceRealPath("ekp", voiceName));
						if (of.exists()) {
							of.delete();
						}
						return false;
					}
					rcEKPChat_popup.setVisibility(View.GONE);
					// The "name" extra gets the same "ekp_" prefix as the private file made by
					// getWorldReadpermission. The size is passed as a string.
					pathstring = ChatModule.getInstance().getVoiceRealPath("ekp", voiceName);
					Log.v("TAG", "pathstring is :"+pathstring);
					File file = new File(pathstring);
					long size = getFileSize(file);
					Intent intent = new Intent();
					intent.putExtra("fullpath", pathstring);
					intent.putExtra("name", "ekp_"+voiceName);
					intent.putExtra("size", size+"");
					AudioRecord.this.setResult(0, intent);
					AudioRecord.this.finish();
					return true;
				}
				// This is reached after a cancel. The result is set, but the screen stays open for
				// another attempt.
				return true;
			}
			// Any event not handled above arrives here. While recording, the finger's height
			// switches between the cancel hint and the normal hint.
			if (event.getY() < screenHeight * 3 / 4) { // 上滑
				if (flag!=ACTION_RECORDING) {
					return false;
				}
				ekprecordButton.setText("松开手指，取消发送");
				ekprecordButton.setBackgroundResource(R.drawable.saying_button_on);
				voice_icon.setVisibility(View.GONE);
				del_re.setVisibility(View.VISIBLE);
				del_re.setBackgroundResource(R.drawable.voice_rcd_hint_bg);
				if (event.getY() >= top2 && event.getY() <= top2+ del_re.getHeight()&& event.getX() >= right2 && event.getX() < right2+ del_re.getWidth()) {

				} 
				
			} else {
				if (flag != ACTION_RECORDING) {
					return false;
				}
				ekprecordButton.setText("松开 结束");
				ekprecordButton.setBackgroundResource(R.drawable.saying_button_on);
				voice_icon.setVisibility(View.VISIBLE);
				del_re.setVisibility(View.GONE);
				del_re.setBackgroundResource(0);
			}

		}
		// Lifting the finger clears timeMax, so touch handling resumes on the next gesture.
		if(event.getAction() == MotionEvent.ACTION_UP){
			timeMax=false;
		}
		return super.onTouchEvent(event);
	}
	/**
	 * Amplitude polling is scheduled only when SoundMeter reports a successful start.
	 */
	private boolean start(String name) {
		if(mSoundMeter.start(name)){
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
			return true;
		}
		return false;
	}
	/**
	 * Pending polling is removed before the meter stops, so no volume update arrives afterwards.
	 * The image is reset to its lowest level.
	 */
	private void stop() {
		mHandler.removeCallbacks(mSleepTask);
		mHandler.removeCallbacks(mPollTask);
		mSoundMeter.stop();
		ekpvolume.setImageResource(R.drawable.amp1);
	}
	private void updateDisplay(double mAmplitude) {
		// The amplitude is truncated to an int, and each pair of values maps to one image; for
		// example, 5.7 becomes 5 and shows amp3. Any truncated value outside 0 to 11 shows amp7.
		switch ((int) mAmplitude) {
		case 0:
		case 1:
			ekpvolume.setImageResource(R.drawable.amp1);
			break;
		case 2:
		case 3:
			ekpvolume.setImageResource(R.drawable.amp2);
			break;
		case 4:
		case 5:
			ekpvolume.setImageResource(R.drawable.amp3);
			break;
		case 6:
		case 7:
			ekpvolume.setImageResource(R.drawable.amp4);
			break;
		case 8:
		case 9:
			ekpvolume.setImageResource(R.drawable.amp5);
			break;
		case 10:
		case 11:
			ekpvolume.setImageResource(R.drawable.amp6);
			break;
		default:
			ekpvolume.setImageResource(R.drawable.amp7);
			break;
		}
	}
	private Runnable mSleepTask = new Runnable() {
		public void run() {
			stop();
		}
	};
	/**
	 * The task posts itself again, so it repeats every 200 ms until stop removes it.
	 */
	private Runnable mPollTask = new Runnable() {
		public void run() {
			double amp = mSoundMeter.getAmplitude();
			updateDisplay(amp);
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
		}
	};
	/**
	 * 在应用私有目录创建对应文件，成功返回true
	 */
	public boolean getWorldReadpermission(String type,String file) {
		FileOutputStream fileOutputStream=null;
		try {
			// This uses the same "type_file" naming as the player. The stream is closed at once,
			// so only the ability to create the file is reported.
			fileOutputStream = this.openFileOutput(type + "_" + file, Context.MODE_PRIVATE);
			return true;
		} catch (FileNotFoundException e) {
			return false;
		}finally{
			IOUtil.closeOutputStream(fileOutputStream);
		}
	}
	/**
	 * 注意这里的 file 必须是一个文件而不是路径（否则返回为0）
	 * @param file
	 * @return
	 */
	public long getFileSize(File file){
		long size = 0;
		FileInputStream fis = null;
		if (file.exists()){
			try {
				fis = new FileInputStream(file);
				// On a freshly opened stream, available() is taken as the file size. An
				// IOException leaves 0.
				size = fis.available();
			} catch (IOException e) {
			}finally{
				IOUtil.closeInputStream(fis);
			}
		}
		Log.v("TAG", "文件大小为"+size);
		return size;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets a cancel result and stops an active recording.
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				if (flag == ACTION_RECORDING) {
					flag = ACTION_NOT_RECORD;
					stop();
				}
				//在关闭界面向父界面发送通知取消录音
				Intent intent = new Intent();
				intent.putExtra("cancel", "取消录音");
				AudioRecord.this.setResult(3, intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	/**
	 * The handler is created on the main thread, so the watcher thread can change views through
	 * its messages.
	 */
	private Handler innerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == CHANGE_HINT_MSG) {
				int currVoiceT = msg.arg1;
				// Countdown messages still queued after the time limit are ignored, so they cannot
				// overwrite the final hint.
				if(!timeMax){
					timeHint.setText("还可以再录制 "+(MAX_VOICE_LENGTH - currVoiceT)+" 秒");
				}
			}else if(msg.what == TIMES_UP_SEND){
				timeHint.setText("手指上滑，取消发送");
				ekprecordButton.setText("按住 说话");
				voice_rcd_hint_rcding.setVisibility(View.GONE);
				endVoiceT = System.currentTimeMillis();
				flag = ACTION_NOT_RECORD;
				int time = (int) ((endVoiceT - startVoiceT) / 1000);
				stop();
				pathstring = ChatModule.getInstance().getVoiceRealPath("ekp",voiceName);
				Log.v("TAG", "pathstring is :"+pathstring);
				File file = new File(pathstring);
				long size = getFileSize(file);
				Intent intent = new Intent();
				intent.putExtra("fullpath", pathstring);
				intent.putExtra("name", "ekp_"+voiceName);
				intent.putExtra("size", size+"");
				AudioRecord.this.setResult(0, intent);
				AudioRecord.this.finish();
				rcEKPChat_popup.setVisibility(View.GONE);
			}
		}
	};
}
