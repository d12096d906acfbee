/*
 * An activity that authorizes the device with a staff number and a check code sent by the server.
 * The "get check code" button saves the MAC field, checks input and network, starts a 60-second
 * lock on itself, and asks DeviceManager for an active code on a worker thread; the result is
 * posted back as a Runnable to innerHander. The "sure" button checks both fields, shows a waiting
 * dialog and calls requestDeviceExpAuth on a worker thread; its result comes back as a
 * DEVICEAUTH_CALLBACK message. The two empty-flags, kept current by text watchers, decide whether
 * "sure" is enabled, and mCountDown is shared by the click handler and the result handling.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class PadDeviceAuthorization extends EWeixinManagedActivity{
	private String TAG="PadDeviceAuthorization";
	
	/**
	 * Server return codes compared with the results of applyActiveCode and requestDeviceExpAuth;
	 * each one that is handled picks its own toast text.
	 */
	private static final int KK_EC_DEVICE_INVALID_MAC        = 204;
	private static final int KK_EC_DEVICE_NOT_APPLY_ACTIVE_CODE = 207;
	private static final int KK_EC_DEVICE_ACTIVE_CODE_OVERDUE = 208;
	private static final int KK_EC_DEVICE_ACTIVE_CODE_ERROR  = 209;
	private static final int KK_EC_DEVICE_NO_ACTIVE_CODE_INFO    = 223;
	private static final int KK_EC_USER_STAFF_NO_ERROR      = 307;
	
	private String staffNo;
	private EditText macaddressET,authorization_accountET,authorization_check_codeET;
	private Button get_check_codeBT;
	private TextView device_back_nameTV,sureTV;

	/**
	 * Both flags start true, so the "sure" button is disabled until both fields hold non-blank
	 * text.
	 */
	private boolean authorizationAccountEmptyFlag = true;  
	private boolean authorizationCodeEmptyFlag = true;  
	private MyCountDown mCountDown;

	private static final int DEVICEAUTH_CALLBACK = 0;
	
	/**
	 * Holds the latest apply result; it is written only inside the Runnable posted to innerHander,
	 * so on the main thread.
	 */
	private ApplyActiveCodeResponseInfo applyActiveCodeResponseInfo;
	
	/**
	 * Set at the start of initView and used by the toasts, the network checks and the waiting
	 * dialog.
	 */
	private Context context;
	
	@Override
	protected void childOnCreate() {
		
		Log.e(TAG,"PadDeviceAuthorization start");
		// The layout must be set before initView, because initView looks up every view by id and
		// would get null otherwise.
		super.childOnCreate();
		
		setContentView(R.layout.pad_m01_deviceauthorization_setting_activity);
		initView();
	}
	
	private void initView(){
		 context = this;
		device_back_nameTV = (TextView)findViewById(R.id.device_contactor_back_name);
		macaddressET = (EditText)findViewById(R.id.macaddress);
		authorization_accountET = (EditText)findViewById(R.id.authorization_account);
		authorization_check_codeET = (EditText)findViewById(R.id.authorization_check_code);
		get_check_codeBT = (Button)findViewById(R.id.get_check_code);
		sureTV = (TextView)findViewById(R.id.sure);
		// Check codes are digits, so the numeric keyboard is requested.
		authorization_check_codeET.setInputType(InputType.TYPE_CLASS_NUMBER);

		// If the MAC cannot be read, the field is enabled for typing; in both cases its text is
		// saved through saveMacAddrManually on each press of either button.
		if(DeviceInfo.canRetrieveMacAddr()){
			macaddressET.setText(DeviceInfo.getMacAddr());
		}else{
			macaddressET.setEnabled(true);
		}

		// Applies the starting disabled state before the watchers exist, since both flags are
		// still true.
		setupregisterDeviceButton();
		
		device_back_nameTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				Intent it = new Intent(PadDeviceAuthorization.this,PadIndexServerSettingActivity.class);
				startActivity(it);
			}
		});
		
		// One timer is reused for every request: 60,000 ms in total, ticking once a second.
		mCountDown = new MyCountDown(60 * 1000,1 * 1000);
		get_check_codeBT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The MAC is saved before any check, so even a press rejected for an empty account
				// or no network still stores it.
				DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());
				
				hideKeyBroad();//收起键盘
				
				
				staffNo = authorization_accountET.getText().toString();
				
				if(TextUtils.isEmpty(staffNo)){
					 
		            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_account_is_empty), 3000);
		            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);

		            toast.show();
					return;
				}
				
				if(!NetworkUtil.CheckNetWork(context)){
					                
		            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_error_network), 3000);
		            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
		            toast.show();
					return;
				}
				
				// The countdown starts before the server answers, so the button locks at once. It
				// is cancelled, freeing the button, only for the invalid-MAC and unknown-staff
				// codes; any other failure keeps it locked until the 60 seconds run out.
				mCountDown.start();
				// applyActiveCode runs on a worker thread; the result is handled on the main thread
				// through innerHander.
				final String requestStaffNo = staffNo;
				new Thread(){
					public void run(){
						// The result is captured in a final local so the posted Runnable can hand
						// it to the main thread.
						final ApplyActiveCodeResponseInfo info = DeviceManager.getInstance().applyActiveCode(requestStaffNo);
						innerHander.post(new Runnable() {
							@Override
							public void run() {
				applyActiveCodeResponseInfo = info;
				// On success the dialog shows the staff number, the address the code was sent to
				// and its validity in minutes, filled in that order into the format string.
				if(applyActiveCodeResponseInfo.retCode == 0){
					
					CenterWindowTips cwt = new CenterWindowTips(PadDeviceAuthorization.this);
					cwt.setContentStr(String.format(PadDeviceAuthorization.this.getResources().getString(R.string.m01_str_authorization_code_ok), requestStaffNo,applyActiveCodeResponseInfo.sendAddr,applyActiveCodeResponseInfo.validSecond));
					cwt.setsureButtonStr(getResources().getString(R.string.m01_str_authorization_sure));
					cwt.setType(1);
					// Both callbacks are empty; this screen takes no action on either dialog
					// button.
					cwt.setClickListener(new CenterWindowTips.OnClickListener() {
	
						@Override
						public void onSureClick() {
						}
						
						@Override
						public void onCancelClick() {
						}
					});
					cwt.show();
	
				}else{
					// cancel() alone does not run onFinish, so it is called by hand to put the
					// button back to its "get again" text and unlock it at once.
					if(applyActiveCodeResponseInfo.retCode == KK_EC_DEVICE_INVALID_MAC){
						mCountDown.cancel();
						mCountDown.onFinish();
						                
			            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_invalid_mac)+"["+applyActiveCodeResponseInfo.retCode+"]", 3000);
			            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);

			            toast.show();
					}else if(applyActiveCodeResponseInfo.retCode == KK_EC_USER_STAFF_NO_ERROR){
						mCountDown.cancel();
						mCountDown.onFinish();
						 
			            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_staffno_noexist)+"["+applyActiveCodeResponseInfo.retCode+"]", 3000);
			            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);

			            toast.show();
					}
					
				}
							}
						});
					}
				}.start();
				
			}
		});
		
		sureTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());
				// The get-code button is re-enabled here, before validation; if the countdown is
				// still running, its next tick (within a second) disables it again.
				get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
				get_check_codeBT.setEnabled(true);
				String staffNoInput = authorization_accountET.getText().toString();
				final String authorization_check_code = authorization_check_codeET.getText().toString();

				if(staffNoInput.equals("")){
					 
		            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_account), 3000);
		            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);

		            toast.show();
					return;
				}else if(authorization_check_code.equals("")){
					 
		            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_code), 3000);
		            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);

		            toast.show();
					return;
				}
				
				if(!NetworkUtil.CheckNetWork(context)){
					                
		            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_error_network), 3000);
		            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
		            toast.show();
					return;
				}
				
				// Stored in the shared field, which the worker thread below reads when it runs
				// rather than taking a local copy.
				staffNo = authorization_accountET.getText().toString();
		        
				// The dialog is closed at the start of innerHander's handleMessage once the result
				// message arrives.
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m01_l_setting_index_server_authing));
				new Thread(){
		        	public void run(){
		        		int ret = DeviceManager.getInstance().requestDeviceExpAuth(authorization_check_code,staffNo);
		    			
		    			// The return code travels in arg1 and the message type in what, so
		    			// handleMessage can tell this result apart.
		    			Message message = innerHander.obtainMessage();
		    			message.what = DEVICEAUTH_CALLBACK;
		    			message.arg1 = ret;
		    			innerHander.sendMessage(message);
		        	}
		        }.start();
			}
		});
		
		authorization_accountET.addTextChangedListener(new TextWatcher() {
			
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
				// Trimmed, so text made only of spaces counts as empty and keeps "sure" disabled.
				authorizationAccountEmptyFlag = s.toString().trim().equals(""); 
				setupregisterDeviceButton();
			}
		});
		
		authorization_check_codeET.addTextChangedListener(new TextWatcher() {
			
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
				authorizationCodeEmptyFlag = s.toString().trim().equals(""); 
				setupregisterDeviceButton();
			}
		});
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so UI updates here are allowed. Runnables posted by the get-code path run directly
	 * and never reach handleMessage; only DEVICEAUTH_CALLBACK messages from the "sure" path arrive
	 * here.
	 */
	private Handler innerHander = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Closed for every message before the switch, so the dialog also goes away for return
			// codes that have no branch below.
			WaittingDialog.endWaittingDialog();
			switch (msg.what)
    		{
    			case DEVICEAUTH_CALLBACK:{
    				
    				int ret = msg.arg1;
    				
    				// On success a toast is shown and the activity finishes 2000 ms later, leaving
    				// time to read it.
    				if(ret == 0){
    					
    					new CustemToast();
						CustemToast.showToast(context, getResources().getString(R.string.m01_str_authorization_success),R.drawable.auth_success);
    					
    					Handler handler = new Handler();
    					handler.postDelayed(new Runnable() {
    						
    						@Override
    						public void run() {
    							finish();
    						}
    					}, 2000);
						
					}else if(ret == KK_EC_DEVICE_ACTIVE_CODE_ERROR){
			            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+ret+"]", 3000);
			            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
			            toast.show();
			            get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}else if(ret == KK_EC_DEVICE_ACTIVE_CODE_OVERDUE){
			            
			             
			            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_code_timeout)+"["+ret+"]", 3000);
			            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
			            toast.show();
			            get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}else if(ret == KK_EC_USER_STAFF_NO_ERROR){
			            
			             
			            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_mac_and_account_not_match)+"["+ret+"]", 3000);
			            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
			            toast.show();
			            get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}else if(ret == KK_EC_DEVICE_NO_ACTIVE_CODE_INFO){
			            
			             
			            Toast toast=Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+ret+"]", 3000);
			            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
			            toast.show();
			            get_check_codeBT.setClickable(true);
						get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
					}
    				
    			}
    			break;
    		}
		}
	};
	
	/**
	 * Run at startup and after every edit of either field; "sure" is enabled only when neither
	 * flag reports empty.
	 */
	protected void setupregisterDeviceButton() {
		if(authorizationAccountEmptyFlag || authorizationCodeEmptyFlag){
			sureTV.setEnabled(false);
			sureTV.setBackgroundResource(R.drawable.common_button_shape_not_enable);
		}else{
			sureTV.setEnabled(true);
			sureTV.setBackgroundResource(R.drawable.common_button);
		}
	}
	
	/**
	 * Any exception, such as the NullPointerException thrown when no view has focus, is swallowed,
	 * so a failure to hide the keyboard never stops the request.
	 */
	private void hideKeyBroad(){
		try{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}catch(Exception ex){
			
		}
	}
	
	/**
	 * Locks the get-code button while a code is valid to request again, and unlocks it at the end
	 * or when onFinish is called by hand after cancel.
	 */
	class MyCountDown extends CountDownTimer{  
		public MyCountDown(long millisInFuture, long countDownInterval) {   
		    super(millisInFuture, countDownInterval);   
		}   

		@Override  
		public void onTick(long millisUntilFinished) {  
	    	  
		      // The check-code field's text size is reset on each tick: 14 sp for English and 16
		      // sp otherwise.
		      if( LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en){
	        	  
	        	  authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	          }else{
	        	  authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	          }

		      // The lock is reapplied on every tick, which undoes any re-enabling done elsewhere
		      // while the timer runs.
		      get_check_codeBT.setClickable(false);
		      get_check_codeBT.setEnabled(false);
		      get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
		      // Whole seconds left, truncated by integer division; for example 45,800 ms shows 45.
		      String d = String.format(getResources().getString(R.string.m01_str_authorization_next_code), millisUntilFinished / 1000);
			  get_check_codeBT.setText(d); 
		}  

		@Override  
		public void onFinish() {  
	    	  
	    	  if( LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en){
		        	  
	        	  authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	          }else{
	        	  authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	          }

		      // Restores the text, clickability and enabled state that onTick removed, so the
		      // button can start a new request.
		      get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
		      get_check_codeBT.setClickable(true);
		      get_check_codeBT.setEnabled(true);

		      get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
			 
		}  
    }; 
    
}
