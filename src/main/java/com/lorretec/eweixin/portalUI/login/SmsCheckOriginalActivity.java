/*
 * Binds this device to user accounts by SMS: the user enters a phone number, requests a code, then
 * submits the code to bind. Each server call runs on a new background thread through the
 * MessageStack singleton and reports back only by posting a Message to the handler built in
 * childOnCreate, which then changes views on the UI thread. After a code is sent, a one-second
 * Timer counts the request button down from 60 and turns it back on at zero. Two empty-text flags,
 * kept up to date by text watchers, decide whether the bind button is enabled.
 */
package com.lorretec.eweixin.portalUI.login;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.easymi.was.plugin.sms.CheckUserAuthCodeReq;
import com.lorretec.easymi.was.plugin.sms.CheckUserAuthCodeRsp;
import com.lorretec.easymi.was.plugin.sms.GetSmsCheckNumReq;
import com.lorretec.easymi.was.plugin.sms.GetSmsCheckNumRsp;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.se.kkplus.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCheckOriginalActivity extends TitleManageActivity {
	final static String TAG = "SmsCheckOriginalActivity";
	/**
	 * Message.what codes posted by the workers and the timer; handleMessage switches on them to
	 * pick the UI reaction.
	 */
	final static int MSG_INTERNET_ERR  				= 1000;
	final static int MSG_UPDATE_TIME   				= 1001;
	final static int MSG_GET_CHECK_NUM_SUCC 		= 1002;
	final static int MSG_GET_CHECK_NUM_FAIL 		= 1003;
	final static int MSG_CHECK_AUTH_CODE_RESULT 	= 1004;  //验证码返回结果
	final static int MSG_PHONE_NUM_NOT_USER 		= 1005;
	final static int MSG_PHONE_NUM_TOO_MANY_USER 	= 1006;
	final static int MSG_CHECK_NUM_IS_ERRO  		= 1007;
	final static int MSG_CHECK_NUM_IS_OVER_TIME 	= 1008;
	
	TextView title;
	EditText phoNum;
	EditText checkNum;
	TextView backText;
	TextView bindText;  //绑定
	Button   getCheckNumBtn;//获取验证码按钮
	/**
	 * Phone number read from the input on the UI thread just before a worker starts, then read
	 * inside that worker to build its request.
	 */
	String phoneStr;

	
	
	Handler handler;
	/**
	 * Seconds left in the resend countdown; it is decremented before display, so the first tick
	 * shows 59, and on reaching 0 it is reset to 60 for the next send.
	 */
	int     checkTime = 60;
	/**
	 * Replaced by startTimer for each countdown and cancelled once the count hits zero.
	 */
	Timer   timer = null;

	// 控制登录按钮
	boolean phoneEmptyFlag = true, checkEmptyFlag = true;

	
	/**
	 * The handler is created on the UI thread with the default constructor, so every message from
	 * workers or the timer is processed there and may touch views.
	 */
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m01_sms_check_activity);
		initView();
		initListener();
		setupLoginButton();// 初始化登录按钮状态，不可点击
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what) {
					case MSG_INTERNET_ERR: {
						popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title), 
								getResources().getString(R.string.m01_str_user_bind_net_err));
						// The button was disabled at click time, so it is turned back on here to
						// allow a retry.
						setGetCheckNumBtnState(true);
					};
					break;
					
					case MSG_UPDATE_TIME: {
						// Pre-decrement drives the label: 60 becomes 59 and shows "(59)"; at 0,
						// setGetCheckNumBtnState replaces the label with the normal text, so "(0)"
						// is never left showing.
						getCheckNumBtn.setText(getResources().getString(R.string.m01_str_user_sms_send_check_num)+"("+(--checkTime)+")");
						if(checkTime == 0) {
							setGetCheckNumBtnState(true);
							checkTime = 60;
							phoNum.setEnabled(true);
							// Stops the ticks so the count does not go below zero.
							timer.cancel();
						}
					};
					break;
					
					case MSG_GET_CHECK_NUM_SUCC: {
						 // The countdown starts only after the server reports the code was sent;
						 // until then the button stays disabled from the click.
						 startTimer();
						 popBindTipsWindow("", String.format(getResources().getString(R.string.m01_str_user_sms_get_check_num_succ),phoNum.getText().toString()));
					}
					break;
					case MSG_GET_CHECK_NUM_FAIL: {
						// arg1 holds the server error code from the worker, which HintMsg turns
						// into display text.
						String errStr = HintMsg.getInstance().getHint(20006, msg.arg1);
						popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title), errStr);
						setGetCheckNumBtnState(true);
						phoNum.setEnabled(true);
					}
					break;
					
					case MSG_CHECK_AUTH_CODE_RESULT: {
						// This result carries the error code in arg2 and the user ID array in obj;
						// 0 means the code was accepted.
						int error = msg.arg2;
						if(0 == error) {
							int ids[] = (int[])msg.obj;
							// Binds the current device ID to the returned users; a non-zero return
							// shows a failure tip and keeps the screen open, while zero closes it.
							int ret = DeviceManager.getInstance().bindDevice2User(DeviceManager.getInstance().getDeviceID(), ids);
							if(ret != 0) {
								popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title),
										getResources().getString(R.string.m01_str_user_sms_bind_fail));
							} else {
								
								finish();
							}
						} else {
							String errStr = HintMsg.getInstance().getHint(20006, error);
							popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title), errStr);
						}
					}
				
				}
			}
		};
	}

	private void initView() {
		
		backText   = (TextView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m01_l_sms_check_title));
		phoNum = (EditText) findViewById(R.id.mobile_num);
		checkNum = (EditText) findViewById(R.id.identify);
		getCheckNumBtn = (Button) findViewById(R.id.get_num);
		bindText = (TextView) findViewById(R.id.bind);
		
	}

	private void initListener() {
		getCheckNumBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Whitespace-only input counts as empty, so the button is only disabled when a
				// request will really be sent.
				phoneStr = phoNum.getText().toString();
				if(phoneStr==null || phoneStr.trim().length()==0) {
					popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title), 
							getResources().getString(R.string.m01_str_user_sms_input_number));
					return;
				}
				// Disables the button before the request so repeated taps cannot start more
				// workers while one is pending.
				setGetCheckNumBtnState(false);
				hiddInputMethod();
				startGetCheckNumThread();
			}
		});
		
		bindText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				hiddInputMethod();
				startCheckAuthCodeThread();
			}
		});
		
		backText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				}
		});
		
		phoNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any text, even spaces, counts as filled for the bind button.
				phoneEmptyFlag = s.toString().equals("");
				setupLoginButton();
			}
		});

		checkNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				
				checkEmptyFlag = s.toString().equals("");
				setupLoginButton();
			}
		});
	}
	
	/**
	 * Daemon timer that fires at once and then every 1000 ms; the task does no UI work itself and
	 * only posts MSG_UPDATE_TIME, so the button changes on the UI thread.
	 */
	void startTimer() {
		timer = new Timer(true);
		TimerTask task = new TimerTask() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					msg.what = MSG_UPDATE_TIME;
					handler.sendMessage(msg);
				}
			};
		timer.schedule(task, 0, 1000);
	}
	
	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}
	public boolean isMobileNum(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	
	/**
	 * Builds a new CenterWindowTips for each call with a left-aligned title and a confirm label;
	 * both click callbacks are empty, so the tip only informs.
	 */
	void popBindTipsWindow(String title, String content) {
		
		CenterWindowTips tips = new CenterWindowTips(this);
		tips.setTitleGravity(Gravity.LEFT);
		tips.setTitleStr(title);
		tips.setContentStr(content);
		tips.setsureButtonStr(getResources().getString(R.string.m01_str_user_btn_sure_name));
		tips.setType(1);
		tips.setClickListener(new CenterWindowTips.OnClickListener() {
			@Override
			public void onSureClick() {
				
			}
			@Override
			public void onCancelClick() {
			}
		});
		tips.show();
	}
	
	/**
	 * Turning the button on also restores its default label; turning it off keeps the current
	 * text, which the countdown later overwrites.
	 */
	void setGetCheckNumBtnState(boolean isActive) {
		if(isActive) {
			getCheckNumBtn.setClickable(true);
			getCheckNumBtn.setBackground(getResources().getDrawable(R.drawable.btn_normal));
			getCheckNumBtn.setText(getResources().getString(R.string.m01_l_get_sms_check_num));
		} else {
			getCheckNumBtn.setClickable(false);
			getCheckNumBtn.setBackground(getResources().getDrawable(R.drawable.btn_disabled));
		}
	}
	
	/**
	 * Checks connectivity on the UI thread; with no network it posts MSG_INTERNET_ERR instead of
	 * starting a thread, and that handler case turns the button back on.
	 */
	void startGetCheckNumThread() {
		phoneStr = phoNum.getText().toString();
		
		if (NetworkUtil.CheckNetWork(this.getApplicationContext())) {
			new Thread() {
				@Override
				public void run() {
					super.run();
					GetSmsCheckNumReq req = new GetSmsCheckNumReq();
					req.setPhoneNumStr(phoneStr);
					// Blocking send, which is why it runs off the UI thread.
					GetSmsCheckNumRsp rsp = (GetSmsCheckNumRsp) MessageStack
							.getInstance().send(req);

					Message msg = handler.obtainMessage();
					// isSendCheckNum picks the outcome; on failure the server error code travels
					// in arg1.
					if(rsp.isSendCheckNum) {
						msg.what = MSG_GET_CHECK_NUM_SUCC;
					} else {
						msg.what = MSG_GET_CHECK_NUM_FAIL;
						msg.arg1 = rsp.errorCode;
					}

					handler.sendMessage(msg);
				}
			}.start();
		} else {
			 Message msg = handler.obtainMessage();
			 msg.what = MSG_INTERNET_ERR;
			 handler.sendMessage(msg);
		}
	}
	
	/**
	 * Captures the code into a final local and the phone number into the field before spawning the
	 * worker, which always posts one result message whatever the error code.
	 */
	void startCheckAuthCodeThread() {
		
		final String authCode = checkNum.getText().toString();
		phoneStr = phoNum.getText().toString();
		
		if (NetworkUtil.CheckNetWork(this.getApplicationContext())) {
			new Thread() {
				@Override
				public void run() {
					super.run();
					CheckUserAuthCodeReq req = new CheckUserAuthCodeReq();
					req.setPhoneNumStr(phoneStr);
					req.setAuthCodeStr(authCode);
					CheckUserAuthCodeRsp rsp = (CheckUserAuthCodeRsp) MessageStack.getInstance().send(req);
					Message msg = handler.obtainMessage();
					Log.d(TAG, "rsp.erro" + rsp.errorCode + "phoneStr="+ phoneStr);
					msg.what = MSG_CHECK_AUTH_CODE_RESULT;
					// The user ID list rides in obj; the handler reads it as int[] only when the
					// error code is 0.
					msg.obj = rsp.userIDList;
					msg.arg2 = rsp.errorCode;
					handler.sendMessage(msg);
				}
			}.start();
		} else {
			 Message msg = handler.obtainMessage();
			 msg.what = MSG_INTERNET_ERR;
			 handler.sendMessage(msg);
		}
	}
	
	/**
	 * Any view's window token works here; the button shares a window with the inputs.
	 */
	private void hiddInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(getCheckNumBtn.getWindowToken(), 0);
	}
	
	/**
	 * 根据输入是否为空设置绑定按钮状态
	 */
	void setupLoginButton() {

		// Bind is enabled only when both the phone and the code fields hold text.
		if (phoneEmptyFlag || checkEmptyFlag) {
			bindText.setEnabled(false);
			bindText.setBackgroundResource(R.drawable.common_button_shape_not_enable);
		} else {
			bindText.setEnabled(true);
			bindText.setBackgroundResource(R.drawable.common_button);
		}
	}
}
