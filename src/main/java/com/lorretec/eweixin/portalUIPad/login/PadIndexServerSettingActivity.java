/*
 * Lets the user enter a server address and port, checks them, and then applies them through
 * CommunicatorManager on a background thread. initView fills the fields from DeviceManager's
 * stored index endpoint by splitting it on spaces and taking token 4 as the address and token 2 as
 * the port. If the device is already authorized, the confirm button stays disabled until the text
 * differs from those starting values. Applying then asks for confirmation before calling
 * clearAndchangeServerAddress. Otherwise setServerAddress runs, and its return code goes to
 * innerHander, which on the UI thread either closes the screen or shows a failure dialog.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.utils.CustomLoadDialog;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDialog;
import com.lorretec.eweixin.util.InputMethodUtil;
import com.se.kkplus.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PadIndexServerSettingActivity extends EWeixinManagedActivity {

	public static final String TAG = "IndexServerSettingActivity";
	/**
	 * Values of msg.what for innerHander: DEVICEAUTH_CALLBACK carries the setServerAddress return
	 * code in arg1, and SHOW_ERR_TIP is sent once at startup when the launching intent asks for
	 * the error tip.
	 */
	private static final int DEVICEAUTH_CALLBACK = 0;
	private static final int CHANGE_ADDRESS = 1;
	private static final int ULTRA_CLEAR = 0;
	private static final int SHOW_ERR_TIP = 1001;

	private TextView back;
	private EditText endPointEdit;
	private EditText portEdit;
	private Button sureButton;// 确认按钮
	private Context context;
	/**
	 * Authorization state read once in initView; onBackPressed and the back link's visibility use
	 * this snapshot, while the confirm click asks DeviceModule again each time.
	 */
	DeviceAuthedFlag authedFlag;
	private boolean isAuthDeviceErr;
	// 记录修改前的server的ip和port
	private String initServerAddress;
	private String initServerPort;

	private int cmd_type = CHANGE_ADDRESS;

	/**
	 * Created as a field, so this Handler binds to the looper of the thread constructing the
	 * activity, which is the main thread; worker threads post here so that dialogs and finish()
	 * run on the UI thread.
	 */
	private Handler innerHander = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case DEVICEAUTH_CALLBACK:
				CustomLoadDialog.dismissLoadingDialog();
				// An arg1 of 0 means setServerAddress succeeded; any other code shows the failure
				// dialog and keeps this screen open so the user can edit and retry.
				if (msg.arg1 == 0) {
					// 判断视码授权方式，如果是易会授权，在此跳到设备授权流程
					// 如果是视码授权则按照现有流程，返回
					if ("YH".equals(ConfigManager.getInstance().getGlobalConfig(
							"kk_config_device_auth_style"))) {
						Intent intent = new Intent(PadIndexServerSettingActivity.this, PadDeviceAuthorization.class);
						startActivity(intent);
						setResult(Activity.RESULT_OK);
						finish();
					} else {
						hideSoftInputKeyboard();
						setResult(Activity.RESULT_OK);
						finish();
					}

				} else {
					PadNormalDialog.Builder builder = new PadNormalDialog.Builder(PadIndexServerSettingActivity.this);
					builder.setMessage(getResources().getString(R.string.m01_l_setting_index_server_auth_failed));
					builder.setTitle(getResources().getString(R.string.m01_str_auth_tip_err));
					builder.create().setCanceledOnTouchOutside(false);
					builder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
				break;

			// Shows a generic server failure dialog whose only button dismisses it.
			case SHOW_ERR_TIP:
				PadNormalDialog.Builder builder = new PadNormalDialog.Builder(
						PadIndexServerSettingActivity.this);
				builder.setMessage(getResources().getString(R.string.m01_str_common_server_fail));
				builder.setTitle(getResources().getString(R.string.m01_str_common_tip_title));
				builder.create().setCanceledOnTouchOutside(false);
				builder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;

			}

		}

	};

	// 修改确认按钮状态
	private void checkCanCommit() {
		String address = endPointEdit.getText().toString();
		String port = portEdit.getText().toString();
		if (address.equals(initServerAddress) && port.equals(initServerPort)) {
			sureButton.getBackground().mutate().setAlpha(100);
			sureButton.setEnabled(false);
		} else {
			sureButton.getBackground().mutate().setAlpha(255);
			sureButton.setEnabled(true);
		}
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Intent intent = getIntent();
		cmd_type = intent.getIntExtra("cmd_type", 0);
		// Defaults to false; when true, initView schedules the SHOW_ERR_TIP dialog.
		isAuthDeviceErr = intent.getBooleanExtra("auth_device_err", false);
		setContentView(R.layout.pad_m01_index_server_setting_activity);
		initView();
	}

	@Override
	public void onBackPressed() {
		// Without authorization, Back sends the whole task to the background instead of finishing,
		// so this screen cannot be left for the previous one; the back link is hidden for the same
		// state.
		if (authedFlag == DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			this.moveTaskToBack(true);
			return;
		}
		super.onBackPressed();
	}

	/*
	 * 初始化试图
	 */
	private void initView() {

		context = PadIndexServerSettingActivity.this;
		authedFlag = DeviceModule.getInstance().checkDeviceAuthed();

		back = (TextView) findViewById(R.id.contactor_back_name);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodUtil.hideKeyBroad(PadIndexServerSettingActivity.this);
				finish();
			}
		});
		if (authedFlag == DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			back.setVisibility(View.GONE);
		}
		endPointEdit = (EditText) findViewById(R.id.endpoint);
		portEdit = (EditText) findViewById(R.id.port);
		sureButton = (Button) findViewById(R.id.sure);
		/**
		 * 如果设备已经授权并且有上次设置的索引地址的时候直接获取索引地址端口来显示
		 * */
		if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceAuthedFlag.DEVICE_AUTHED) {
			String serverIndex = DeviceManager.getInstance().getIndexEndPoint()
					.trim();
			Log.info(TAG, "serverIndex>>" + serverIndex);
			// 直接获取endpoint和port来显示
			String[] addressPort = serverIndex.split("\\ ");
			// With fewer than five tokens nothing is prefilled, initServerAddress and
			// initServerPort stay null, no watcher is attached and the confirm button stays
			// enabled.
			if (addressPort.length >= 5) {
				endPointEdit.setText(addressPort[4]);
				// 记录修改范围前的address和port
				initServerAddress = addressPort[4];
				portEdit.setText(addressPort[2]);
				initServerPort = addressPort[2];

				// 输入框文字变化事件处理
				TextWatcher watcher = new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable arg0) {

						checkCanCommit();

					}
				};
				// The watcher is added after setText, so prefilling does not call checkCanCommit;
				// the button is therefore disabled explicitly just below.
				endPointEdit.addTextChangedListener(watcher);
				portEdit.addTextChangedListener(watcher);
				sureButton = (Button) findViewById(R.id.sure);
				sureButton.setEnabled(false);
				sureButton.getBackground().mutate().setAlpha(100);
			}
		} else {
			String serverIndex = DeviceManager.getInstance().getIndexEndPoint();
			Log.info(TAG, "serverIndex>>" + serverIndex);
			// 如果索引地址不等于空并且不包含‘@’，
			// 直接获取endpoint和port来显示
			if (null != serverIndex && serverIndex.indexOf('@') < 0) {
				String[] addressPort = serverIndex.trim().split("\\ ");
				if (addressPort.length >= 5) {
					endPointEdit.setText(addressPort[4]);
					portEdit.setText(addressPort[2]);

				}
			}
		}
		sureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checks in order are empty address, empty port, non-digit port and no network;
				// each failure shows a toast near the top and returns before any server call.
				final String endpoint = endPointEdit.getText().toString();
				final String port = portEdit.getText().toString();
				if (endpoint.equals("")) {
					Toast toast = Toast.makeText(context,
							getResources().getString(R.string.m01_str_alert_input_server_address),
							3000);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				} else if (port.equals("")) {
					Toast toast = Toast.makeText(context,
							getResources().getString(R.string.m01_str_alert_input_server_port),
							3000);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				} else {
					if (!isNumeric(port)) {
						Toast toast = Toast
								.makeText(context, getResources().getString(R.string.m01_str_alert_input_correct_port),
										3000);
						toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
						toast.show();
						return;
					}
				}
				if (!NetworkUtil.CheckNetWork(context)) {
					Toast toast = Toast
							.makeText(context, getResources().getString(R.string.m01_error_network),
									3000);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				}

				// 设备已授权时，修改索引地址需确认后清空数据
				if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceAuthedFlag.DEVICE_AUTHED) {
					InputMethodUtil.hideKeyBroad(PadIndexServerSettingActivity.this);
					PadNormalDialog.Builder builder = new PadNormalDialog.Builder(
							PadIndexServerSettingActivity.this);
					builder.setMessage(getResources().getString(R.string.m01_str_clear_data));
					builder.setTitle(getResources().getString(R.string.m01_str_common_tip_title));
					builder.create().setCanceledOnTouchOutside(false);
					builder.setPositiveButton(getResources().getString(R.string.m01_str_common_sure),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
									CustomLoadDialog.showLoadDialog(PadIndexServerSettingActivity.this, getResources()
											.getString(R.string.m01_l_setting_index_server_authing), false);
									new Thread() {
										@Override
										public void run() {
											CommunicatorManager.getInstance()
													.clearAndchangeServerAddress(endpoint, port);
											CustomLoadDialog.dismissLoadingDialog();
										}
									}.start();
								}

							});
					if (!builder.create().isShowing())
						builder.create().show();
				} else {
					// setServerAddress blocks on the worker thread; its int result is posted as
					// arg1 of DEVICEAUTH_CALLBACK, where the loading dialog is dismissed and
					// success or failure is handled.
					CustomLoadDialog.showLoadDialog(PadIndexServerSettingActivity.this, getResources()
							.getString(R.string.m01_l_setting_index_authing), false);
					//触发索引地址设置流程
					new Thread() {
						@Override
						public void run() {
							int retCode = CommunicatorManager.getInstance()
									.setServerAddress(endpoint, port);
							Message msg = innerHander.obtainMessage();
							msg.what = DEVICEAUTH_CALLBACK;
							msg.arg1= retCode;
							innerHander.sendMessage(msg);
						}
					}.start();

				}

			}
		});
		
		if(isAuthDeviceErr){
			Message msg = innerHander.obtainMessage();
			msg.what = SHOW_ERR_TIP;
			// Posting with a 50 ms delay rather than showing the dialog directly lets it run from
			// the message queue after childOnCreate has returned.
			innerHander.sendMessageDelayed(msg, 50);
		}
		
		InputMethodUtil.hideKeyBroad(PadIndexServerSettingActivity.this);

	}

	/**
	 * Returns true when every character is an ASCII digit: "8080" passes, while "80a" or "-1"
	 * fails. The pattern also matches an empty string, which the click handler has already
	 * rejected.
	 */
	private boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
}
