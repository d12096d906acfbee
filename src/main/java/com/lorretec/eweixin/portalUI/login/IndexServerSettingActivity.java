/*
 * Lets the user view and change the index server address and port, then re-run device
 * authentication against them. childOnCreate reads the launch extras and calls initView, which
 * prefills both fields from the stored index endpoint and puts validation and submission into the
 * confirm button's click listener. Submission runs on a plain Thread, and results come back
 * through innerHander so they are handled on the UI thread. An authenticated device must pick a
 * clear-data menu item before anything is sent; an unauthenticated one must first be granted the
 * phone-state permission.
 */
package com.lorretec.eweixin.portalUI.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class IndexServerSettingActivity extends EWeixinManagedActivity {
	public final static String TAG = "IndexServerSettingActivity";

	private EditText endPointEdit;
	private EditText portEdit;
	private TextView sureButton;// 该类需要经常使用到该后设对象
	/**
	 * Set only in the authenticated branch of initView, the same branch that installs the text
	 * watcher calling checkCanCommit.
	 */
	private String initServerAddress;
	private String initServerPort;

	private Context context;
	private static final int CHANGE_ADDRESS = 1;
	/**
	 * DEVICEAUTH_CALLBACK messages carry an authentication result code in arg1; SHOW_ERR_TIP
	 * carries nothing and shows a generic server-failure dialog.
	 */
	private static final int DEVICEAUTH_CALLBACK = 1000;
	private static final int REQUEST_QR = 2;
	private static final int ULTRA_CLEAR = 0;
	private static final int CANCEL_QR = 3;// 重扫取消
	private static final int SHOW_ERR_TIP = 1001;
	/**
	 * childOnCreate overwrites this from the launch extra, and the clear-data menu sets it to
	 * ULTRA_CLEAR just before the worker thread reads it, so that worker takes the clear branch.
	 */
	private int cmd_type = CHANGE_ADDRESS;
	/**
	 * Auth state captured once in initView; onBackPressed and the back link's visibility use this
	 * snapshot, while the click handler asks DeviceModule again on every click.
	 */
	DeviceManagerInterface.DeviceAuthedFlag authedFlag;
	private TextView back;
	/**
	 * When isAuthDeviceErr is set, initView posts imeiCodeError (-7 or -8) as an auth result; any
	 * other value, including the default 1, shows the generic error tip.
	 */
	private boolean isAuthDeviceErr = false;
	private int imeiCodeError; // imei未获取权限时需提示

	@Override
	protected void childOnCreate() {
		super.childOnCreate();

		Intent intent = getIntent();
		// A missing extra yields ULTRA_CLEAR (0).
		cmd_type = intent.getIntExtra("cmd_type", ULTRA_CLEAR);
		isAuthDeviceErr = intent.getBooleanExtra("auth_device_err", false);
		imeiCodeError = intent.getIntExtra("imei_device_err", 1);
		// The layout must be in place before initView, because every findViewById there depends on
		// it.
		setContentView(R.layout.index_setting_layout_new);

		initView();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any child activity returning RESULT_OK closes this screen with RESULT_OK as well,
		// whatever the requestCode.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * Disables the confirm button while both fields still equal the prefilled values, so only a
	 * real change can be submitted. For example, editing port 8080 to 8081 enables it, and editing
	 * it back to 8080 disables it again.
	 */
	private void checkCanCommit() {
		String endpoint = endPointEdit.getText().toString();

		String port = portEdit.getText().toString();
		if (endpoint.equals(initServerAddress) && port.equals(initServerPort)) {
			sureButton.setBackgroundResource(R.drawable.common_button_shape_not_enable);
			sureButton.setEnabled(false);
		} else {
			sureButton.setBackgroundResource(R.drawable.common_button);
			sureButton.setEnabled(true);
		}

	}

	/**
	 * Sets the base class's needCheckHijack flag before the superclass pause runs.
	 */
	protected void onPause() {
		needCheckHijack = true;
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// If the device was unauthenticated when the screen was set up, back moves the whole task
		// to the background instead of finishing this activity.
		if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			moveTaskToBack(true);
		} else {
			super.onBackPressed();
		}
	}

	private void initView() {
		context = this;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		// 获取状态栏高度
		TextView btn_divider = (TextView) findViewById(R.id.divider);
		// Sizes the divider to the status bar height, reserving that space once the status bar is
		// made translucent above.
		if (null != btn_divider) {
			LinearLayout.LayoutParams layoutParmas;
			layoutParmas = (LinearLayout.LayoutParams) btn_divider.getLayoutParams();
			int navigation_height = AndroidUtil.getStatusBarHeight(context);
			layoutParmas.height = navigation_height;
			btn_divider.setLayoutParams(layoutParmas);
			btn_divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
		}

		authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
		back = (TextView) findViewById(R.id.contactor_back_name);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		endPointEdit = (EditText) findViewById(R.id.endpoint);
		portEdit = (EditText) findViewById(R.id.port);
		sureButton = (TextView) findViewById(R.id.sure);
		TextView hintTv = (TextView)findViewById(R.id.msg_hint);
		if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {

			hintTv.setVisibility(View.VISIBLE);
			String serverIndex = DeviceManager.getInstance().getIndexEndPoint().trim();
			Log.info(TAG,"serverIndex>>"+serverIndex);
			// The endpoint is stored as space-separated tokens: token 4 becomes the address and
			// token 2 the port. For example, "a b 8080 d host" gives port 8080 and address host.
			// With fewer than five tokens the fields stay empty and no watcher is installed.
			String[] splits = serverIndex.split("\\ ");
			if (splits.length >= 5) {
				endPointEdit.setText(splits[4]);
				initServerAddress = splits[4];
				portEdit.setText(splits[2]);
				initServerPort = splits[2];

				// Either field changing re-runs checkCanCommit after the edit has been applied.
				TextWatcher textWatcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {


					}

					@Override
					public void afterTextChanged(Editable s) {
						checkCanCommit();



					}
				};
				endPointEdit.addTextChangedListener(textWatcher);
				portEdit.addTextChangedListener(textWatcher);
				sureButton = (TextView) findViewById(R.id.sure);

				// Starts disabled because the fields match the initial values until the user edits
				// them.
				sureButton.setEnabled(false);
				sureButton.setBackgroundResource(R.drawable.common_button_shape_not_enable);
			}
		} else {
			String serverIndex = DeviceManager.getInstance().getIndexEndPoint();
			Log.info(TAG,"serverIndex>>"+serverIndex);

			// Unauthenticated devices get a prefill only when the stored endpoint is non-null and
			// has no '@'. The initial values are not recorded here, so the button stays enabled.
			if(serverIndex!=null && serverIndex.indexOf('@')<0) {
				String[] splits = serverIndex.trim().split("\\ ");
				if (splits.length >= 5) {
					endPointEdit.setText(splits[4]);
					portEdit.setText(splits[2]);
				}
			}
			hintTv.setVisibility(View.GONE);
		}
		if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			back.setVisibility(View.GONE);

		}

		sureButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// 如果是全局设备需要检查是否需要VPN连接
				if (VPNModule.getInstance().isGlobalVPN() && VPNModule.getInstance().getVPNConnectStatus() != 0) {
					VPNModule.getInstance().doGlobalVPNAuth();
					VPNModule.getInstance().setGlobalVPNConnectCallBack(new VPNModule.GlobalVPNConnectCallBack() {
						@Override
						public void onSuccess() {
							sureButton.callOnClick();
						}

						@Override
						public void onCancel() {

						}

						@Override
						public void onFailed() {

						}
					});
					return;
				}

				final String endpoint = endPointEdit.getText().toString();
				final String port = portEdit.getText().toString();
				// Checks run in order: empty address, empty port, non-numeric port, then no
				// network. The first failure shows a toast near the top and aborts.
				if (endpoint.equals("")) {
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_server_address), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				} else if (port.equals("")) {
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_server_port), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				} else if (!AndroidUtil.isNumeric(port)) {
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_alert_input_correct_port), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				} else if (!NetworkUtil.CheckNetWork(context)) {
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_error_network), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
					return;
				}
				// Queries auth state live rather than using the authedFlag snapshot.
				if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
					// 先隐藏软键盘
					hideKeyBroad();
					// The keyboard is hidden first so the menu is not covered. Nothing is sent
					// until the single clear-data item is clicked.
					CenterMenu menu = new CenterMenu((Activity) context);
					String[] menusTitle = new String[]{getResources().getString(R.string.m01_str_clear_data)};
					menu.generateMenu(menusTitle);
					menu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							cmd_type = ULTRA_CLEAR;
							WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m01_l_setting_index_server_authing));
							// Network and file work runs off the UI thread; anything touching
							// views must go back through innerHander.
							new Thread() {
								public void run() {
									if (cmd_type == CHANGE_ADDRESS) {
										int authRes = CommunicatorManager.getInstance().changeServerAddress(endpoint, port);
										Message msg = innerHander.obtainMessage();
										msg.what = DEVICEAUTH_CALLBACK;
										msg.arg1 = authRes;
										innerHander.sendMessage(msg);
									} else if (cmd_type == ULTRA_CLEAR) {
										// The clear branch deletes the message resources
										// directory, clears the stored version and then switches
										// server. It posts no message, so the waiting dialog is
										// not ended from here.
										FileUtil.forceDelete(Constants.ROOTDIR + "messageRes");
										// 切换环境时删除版本信息
										ClientUpdateModule.getInstance().clearLastVersion(context);
										CommunicatorManager.getInstance().clearAndchangeServerAddress(endpoint, port);
									}
								}
							}.start();
						}
					});

				} else {
					// 尚未设备认证,允许设置地址重新认证
					PermissonCheckModule.getInstance().checkPermission("android.permission.READ_PHONE_STATE", new PermissionResultCallBack() {
						@Override
						public void onResult(boolean grant) {
							// Work starts only when READ_PHONE_STATE is granted; a denial leaves
							// the screen as it is, with no message.
							if (grant) {
								WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m01_l_setting_index_server_authing));
								new Thread() {
									public void run() {
										// The integer result of setServerAddress is handed to
										// innerHander as a DEVICEAUTH_CALLBACK arg1.
										int authRes = CommunicatorManager.getInstance().setServerAddress(endpoint, port);
										Message msg = innerHander.obtainMessage();
										msg.what = DEVICEAUTH_CALLBACK;
										msg.arg1 = authRes;
										innerHander.sendMessage(msg);
									}
								}.start();

							}
						}
					});

				}
			}
		});

		// Posted with a 50 ms delay so it is handled after the current creation work has returned,
		// not inside initView.
		if(isAuthDeviceErr){
			Message msg = innerHander.obtainMessage();
			if(imeiCodeError==-8) {
				msg.what = DEVICEAUTH_CALLBACK;
				msg.arg1 = -8;
			}else if(imeiCodeError==-7){
				msg.what = DEVICEAUTH_CALLBACK;
				msg.arg1 = -7;
			}else{
				msg.what = SHOW_ERR_TIP;
			}
			innerHander.sendMessageDelayed(msg, 50);
		}

	}

	/**
	 * Initialised with the activity on its constructing thread's Looper, so handleMessage runs on
	 * that thread and may update views and dialogs.
	 */
	private Handler innerHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ERR_TIP:
				final CenterWindowTips tips = new CenterWindowTips(IndexServerSettingActivity.this);
				tips.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
				tips.setTitleGravity(Gravity.LEFT);
				tips.setContentStr(getResources().getString(R.string.m01_str_common_server_fail));
				tips.setsureButtonStr(getResources().getString(R.string.m01_str_common_sure));
				tips.setType(1);
				tips.setClickListener(new CenterWindowTips.OnClickListener() {
					@Override
					public void onCancelClick() {
					}

					@Override
					public void onSureClick() {
					}
				});
				tips.show();
				break;
			case DEVICEAUTH_CALLBACK:
				WaittingDialog.endWaittingDialog();
				int code = msg.arg1;
				// On success, the "YH" auth style opens DeviceAuthorization; otherwise the
				// keyboard is hidden. showBind becomes true only when a bind mode other than "0"
				// is configured, the network is up and the device has a non-null, empty bound-user
				// array. The flag goes back to the caller as the "bindflag" extra.
				if (code == 0) {// 认证成功
					// 唤醒loginactivity
					boolean showBind = false;
					if ("YH".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style")))
					{
						Intent intent = new Intent(IndexServerSettingActivity.this, DeviceAuthorization.class);
						startActivity(intent);
					} else {
						hideSoftInputKeyboard();
					}
					String bindPattern = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
					if (null != bindPattern && !"0".equals(bindPattern) && NetworkUtil.CheckNetWork(IndexServerSettingActivity.this)) {
						int[] bindUsers = DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID());
						if (null != bindUsers && bindUsers.length == 0) {
							showBind = true;
						}
					}
					Intent i = new Intent(IndexServerSettingActivity.this, LoginActivity.class);
					i.putExtra("bindflag", showBind);
					setResult(Activity.RESULT_OK, i);
					finish();
				} else if (code == -3) {
					Toast toast = Toast.makeText(context,
							getResources().getString(R.string.m01_l_setting_index_server_auth_failed) + "[" + msg.arg1 + "]", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
				} else if (code == -7) {
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_l_setting_index_server_imei_error), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
				} else if (code == -8) {
					Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_l_setting_index_server_imei_permiss), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
				} else if (code == -1) {
					Toast toast = Toast.makeText(context,
							getResources().getString(R.string.m01_l_setting_index_server_auth_failed) + "[" + msg.arg1 + "]", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
					toast.show();
				}
				break;
			}

		}
	};


	/**
	 * getCurrentFocus returns null when nothing has focus; the resulting exception is swallowed,
	 * so the keyboard is left as it is.
	 */
	private void hideKeyBroad(){
		try {
		    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
	}

	/**
	 * Font styles 0, 1 and 2 map the fields and the confirm button to 17, 19 and 23 dip; the hint
	 * stays at 12 dip for every style. Any other style value leaves sizes unchanged.
	 */
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		RefreshStrategy editTextStrategy = new RefreshStrategy() {
			@Override
			public void onRefresh(View v) {
				EditText editText = (EditText) v;
				switch (SettingModule.getInstance().getFontStyle()) {
				case 0:
					editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
					break;
				case 1:
					editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
					break;
				case 2:
					editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
					break;
				default:
					break;
				}
			}
		};

		viewRefresher.addStrategy(R.id.endpoint, editTextStrategy);
		viewRefresher.addStrategy(R.id.port, editTextStrategy);

		RefreshStrategy buttonStrategy = new RefreshStrategy() {
			@Override
			public void onRefresh(View v) {
				TextView button = (TextView) v;
				switch (SettingModule.getInstance().getFontStyle()) {
				case 0:
					button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
					break;
				case 1:
					button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
					break;
				case 2:
					button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0F);
					break;
				default:
					break;
				}
			}
		};
		viewRefresher.addStrategy(R.id.sure, buttonStrategy);


		viewRefresher.addStrategy(R.id.msg_hint, new RefreshStrategy() {
			@Override
			public void onRefresh(View v) {
				TextView button = (TextView) v;
				switch (SettingModule.getInstance().getFontStyle()) {
					case 0:
						button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
						break;
					case 1:
						button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
						break;
					case 2:
						button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
						break;
					default:
						break;
				}
			}
		});

	}
}
