/*
 * Hosts the main tabbed screen: a bottom tab bar with one fragment per function plugin, switched
 * on tab taps, plus a watermark overlay and progress bars. childOnCreate registers system and
 * local broadcast receivers and builds the UI. It then loads either the plugin tabs or, for a
 * visitor login, one guest H5 page, and schedules delayed checks on the shared handler. Worker
 * threads for group creation and share sending post their results to that handler, which opens
 * chats or shows dialogs. The maps keyed by module id, together with currentId, are shared state
 * that initData fills and checkPageConfig clears and rebuilds.
 */
package com.lorretec.eweixin.portalUI.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.ObjectHolder;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.common.util.UrlContentWebView;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.QRCodeResultManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.avchat.AVChatModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.external.CallingAction;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.watermark.WaterMarkManager;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.CreateGroupActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.SessionManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;
import com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment;
import com.lorretec.eweixin.portalUI.publicservice.AddPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureEntryView;
import com.lorretec.eweixin.portalUI.system.LockHintActivity;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.transparentWeb.TransparentWebModule;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.HorizontalProgressBar;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.CommonHitDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MainUIController for the hosted fragments, which call back into it for tab badges,
 * bar visibility and chat actions; it is also the click listener of every tab view it inflates.
 */
public class KKMainActivity extends EWeixinManagedActivity implements MainUIController, View.OnClickListener {

	public static final String TAG = "KKMainActivity";
	/**
	 * Taken from getFragmentManager in initUI; every tab switch, the page-config rebuild and the
	 * visitor H5 page commit their transactions on it.
	 */
	FragmentManager fragmentManager = null;
	/**
	 * Null until initUI assigns this activity, so code that uses it, such as the delayed AV chat
	 * init and checkPackageName, must run after initUI.
	 */
	Context context = null;
	/** ui*/
	LinearLayout mainContainer, container, tabContainter, loadingFrame;
	RelativeLayout titleBar;
	/**
	 * Last selection from beginSession; kept so the "create new" choice in the duplicate-group
	 * dialog can call chooseCreateGroup again with the same members.
	 */
	public List<ChatGroupMember> memberGroupList;
	public static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10003;
	public static final int HANDLE_EVENT_UPDATE_MARKET_UI = 10004;
	protected static final int MAX_CONTENT = 50;
	CommonHitDialog commonHitDialog;
	/** data*/
	Map<String, FunctionPlugin> moduleInfoMap = new HashMap<>();// 用于通过 moduleID 获取模块信息,初始化后对应tabview
	Map<String, BaseFragment> moduleMap = new HashMap<>();//模块id--对应fragment模块
	Map<String, RelativeLayout> tabViewMap = new HashMap<>();//用于记录tab中对应的视图（切换、红点）
	Map<String, Boolean> moduleLoadMap = new HashMap<>();// 记录模块是否已经加载
	/**
	 * Id of the visible tab; empty means no tab is selected yet, and icon refreshes then fall back
	 * to the message tab id.
	 */
	String currentId = "";
	boolean firstLoad = true;
	/**
	 * pb is shown while contacts and sessions sync or a share is being sent; db_processBar follows
	 * the dynamic table upgrade state.
	 */
	HorizontalProgressBar pb = null;
	HorizontalProgressBar db_processBar = null;
	private String mStrUA = "";
	/**
	 * Set from ContactModule.isNoData on focus and cleared right away, so it only gates one
	 * showing of pb.
	 */
	boolean userFirstLogin = false;
	/**
	 * Tab string captured by initData; checkPageConfig passes it to isPageConfigChange to detect a
	 * changed page configuration.
	 */
	String tabStr = "";//定制化
	/**
	 * Card built for an external URL share; URLTask passes it to the share message builder, and
	 * the page-content callback may replace it.
	 */
	MessageCardInfo messageCardInfo;

	ArrayList<FunctionPlugin> moduleList;

	/**
	 * Private handler codes and request codes; REQUEST_QR is used by scanQR, and a RESULT_OK for
	 * REQUEST_SCAN_LOGIN reopens the scanner.
	 */
	private static final int END_DIALOG = 10001;
	private static final int HANDLE_EVENT_CREATE_DISCUSS = 10002;
	private static final int HANDLE_EVENT_CREATE_P2P = 10006;
	private static final int SHOW_ABOVE_LEVEL_GAP_TIP = 10005;
	private static final int HANDLE_MASK = 10000;
	private static final int REQUEST_MASK = 12345;
	private static final int REQUEST_QR = 12346;
	public static final int REQUEST_SCAN_LOGIN = 12347;

	/**
	 * Full-window layer added over the decor view; its background is reset from WaterMarkManager
	 * on resume and on the watermark refresh broadcast.
	 */
	RelativeLayout waterMarkLayer;

	LocalBroadcastManager localBroadcastManager;

	BroadcastReceiver sessionInfoReceiver;

	BroadcastReceiver contactInfoReceiver;

	/**
	 * Hides pb once PortalInitor no longer reports syncing. It is called by the department-sync
	 * and session-sync receivers and once 5 seconds after creation, so the bar is also hidden when
	 * no sync broadcast arrives. Exceptions from hide are logged and swallowed.
	 */
	void checkSyncFinish(){
		Log.error("KKMainActivity", "checkSyncFinish");
		if(!PortalInitor.getInstance().isSyncingData()){
			try {
				pb.hide();
			} catch (Exception e) {
				Log.error(TAG,"",e);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// Lays the content out behind the system bars while keeping the insets stable.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		int version = Build.VERSION.SDK_INT;
		mStrUA = ChatModule.getInstance().getWebUserAgent(KKMainActivity.this);

		// Registered below with the bc_secure permission. The department sync finish action
		// re-checks the progress bar. The group IM action switches to the message tab, but only if
		// that plugin exists and the IM display setting is on.
		contactInfoReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("com.se.kkplus.departmentSyncFinish")) {
					Log.error(TAG, "onReceive ACTION_DEPARTMENT_SYNC_FINISH");
					checkSyncFinish();
				}

				if(intent.getAction().equals("com.se.kkplus.groupbizim")){
					if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null||!UserSettingModule.getInstance().getKKConfigShowIM())return;
					selectCurrentTab("tab_mobile_message");
				}

			}
		};

		// Registered on the LocalBroadcastManager, so only in-process session sync completions
		// reach it.
		sessionInfoReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("kk.session.sync.complete")) {
					Log.error(TAG, "onReceive ACTION_SESSION_SYNC_COMPLETE");
					checkSyncFinish();
				}
			}
		};


		db_processBar = new HorizontalProgressBar(this);

		// System broadcasts for notification taps, external calls, config refreshes, dynamic table
		// upgrades and watermark refresh; passing the permission name means a sender must hold it
		// for the broadcast to be delivered.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.se.kkplus.session_notify_touched");
		filter.addAction("com.se.kkplus.external_calling");
		filter.addAction("com.se.kkplus.easyMI.refreshConfigFromServerSucc");
		filter.addAction("com.se.kkplus.eweixin.dynamictableupdate");
		filter.addAction("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc");
		filter.addAction("com.se.kkplus.waterMarkRefersh");
		registerReceiver(receiver, filter, "kk.permission.bc_secure", null);


		IntentFilter filter1 = new IntentFilter();
		localBroadcastManager = LocalBroadcastManager.getInstance(this);


		filter1.addAction("kk.session.sync.complete");
		localBroadcastManager.registerReceiver(sessionInfoReceiver, filter1);


		IntentFilter filter2 = new IntentFilter();


		filter2.addAction("com.se.kkplus.departmentSyncFinish");
		filter2.addAction("com.se.kkplus.groupbizim");
		registerReceiver(contactInfoReceiver, filter2,"kk.permission.bc_secure",null);


		// Market and page-tag download completions arrive as local broadcasts.
		IntentFilter filter3 = new IntentFilter();
		filter3.addAction("kk.send_market_download_over");
		filter3.addAction("kk.send_page_tag_download_over");
		localBroadcastManager.registerReceiver(udateMarketReceiver,filter3);


		// initUI must run before initData or initH5Data, since it sets context, fragmentManager
		// and the tab container that they use.
		initUI();

		// A login visitor gets only the guest H5 page; any other user gets the plugin tabs and the
		// market skin.
		User user = UserManager.getInstance().getCurrUser();
		if (user != null && user.getLoginVisitor() != null) {
			initH5Data();
		} else {
			initData();
			//更新应用商店皮肤
			initMarketSkinUI();
		}

		initFinger();
		// Delayed tasks on the UI handler: the sync check at 5 s, the package check at 1 s and the
		// AV chat init at 0.5 s.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				checkSyncFinish();
			}
		}, 5000);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				checkPackageName();
			}
		},1000);
		// Clears the shown flag so that showToast can warn about a missing network on this start.
		super.setIsShowToast(false);
		showToast();

		Log.error(TAG,"procellExteralCalling");
		// Handles any external call already pending at launch; later calls arrive through the
		// external calling broadcast.
		procellExteralCalling();

		GroupNotifyModule.getInstance().getRedPoint();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AVChatModule.getInstance().init(context);
			}
		},500);
	}

	/**
	 * Returns the package name reported by PackageManager for this context, or null if the lookup
	 * throws.
	 */
	private String getPackageName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName;
		} catch (Exception  e) {
			return null;
		}
	}

	/**
	 * 判断当前的包名和服务器配置的是否一致，不一致时提示下载
	 */
	private void checkPackageName(){
		// Only the partnerchannel channel is checked; the item defaults to that value when the
		// Engine module has no channel entry.
		String channel = Config.getInstance().getMoudle("Engine").getStringItem("channel","partnerchannel");
		if(!"partnerchannel".equals(channel))
			return;
		// Compares the package name configured for the user with this app's own; on a mismatch a
		// dialog offers a download page.
		String gestureString = UserSettingModule.getInstance().getConfigPackageName();
		String packageName = getPackageName(context);
		if(!gestureString.equals(packageName)){
			CheckPassWordDialog dialog = new CheckPassWordDialog(this,R.style.check_dialog,0);
			String message =  getResources().getString(R.string.m01_str_login_package_error);

			String ip = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url","xxx");
			if(ip.contains(":")) {
				String[] s = ip.split(":");
				ip = s[1];
				ip = ip.substring(2, ip.length());
			}
			final String url = "http://" + ip+":8000/download/download";

			String btnText = getResources().getString(R.string.m01_str_login_package_error_btn);
			dialog.setTitleStr(getString(R.string.m01_str_common_tip_title)).setMessage(message).setShowEdit(false).setButton1Text(btnText)
					.setSureButtonBold().setClickListener(new CheckPassWordDialog.OnPopuClickListener(){

				// Opens the link in an external viewer and closes the dialog; the cancel button
				// does nothing.
				@Override
				public void onSureClick(CheckPassWordDialog dialog, String inputPwd) {
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(it);
					dialog.dismiss();
				}

				@Override
				public void onCancelClick() {

				}
			}).show();

		}
	}

	/**
	 * 初始化指纹
	 *
	 */
	private void initFinger() {
		// If the device lacks fingerprint hardware, a secure keyguard or an enrolled finger, both
		// fingerprint switches are turned off.
		FingerprintManager fingerprintManager = FingerprintManager.getInstance(this);
		if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.isKeyguardSecure() ||
				!fingerprintManager.hasEnrolledFingerprints()) {
			//若判断到指纹信息不完善，则关闭指纹开关
			fingerprintManager.closeSystemFinger();
			fingerprintManager.closeMayiFinger();
		}

		FingerprintManager fingerprintUtil = FingerprintManager.getInstance(this);

		// A result of 1 from checkFingerprintUpdate schedules, 1 s later, the tip whose sure
		// button opens the gesture screen to switch fingerprints.
		int result = fingerprintUtil.checkFingerprintUpdate();
		if (result == 1) {
			//提示用户更换成系统指纹
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					popSwitchFingerprintTipsWindow(getString(R.string.m05_str_mysettingnormal_switch_mayi_tip), "");
				}
			}, 1000);
		}
	}

	/**
	 * Runs on the config refresh broadcasts. When the tab configuration differs from tabStr, it
	 * drops all tab views, plugin lists and load flags, removes every fragment in one transaction,
	 * empties the tab bar and resets currentId. initData then rebuilds the tabs and selects the
	 * first page. Resetting currentId first keeps selectCurrentTab from treating the first page as
	 * a repeat tap on the visible tab.
	 */
	private void checkPageConfig() {
		if (FunctionPluginModule.getInstance().isPageConfigChange(tabStr)) {
			tabViewMap.clear();
			moduleList.clear();
			moduleLoadMap.clear();

			FragmentTransaction transaction = fragmentManager.beginTransaction();
			for (String id : moduleMap.keySet()) {
				transaction.remove(moduleMap.get(id));
			}
			moduleMap.clear();
			transaction.commitAllowingStateLoss();
			tabContainter.removeAllViews();
			currentId = "";
			initData();
			executeViewFresherTask();
		}
	}

	/**
	 * Handles the system broadcasts registered in childOnCreate by branching on the action.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.se.kkplus.session_notify_touched")) {
				String localSessionID = intent
						.getStringExtra("sessionID");
				String currentLocalSessionId = ChatModule.getInstance()
						.getCurrentLocalSessionId();
				// A tap on the notification of the session that is already open is ignored, and so
				// is an unknown session id.
				if (currentLocalSessionId != null
						&& currentLocalSessionId.equals(localSessionID)) {
					return;
				}
				ChatSession session = ChatModule.getInstance()
						.getChatSession(localSessionID);
				if (session == null) {
					return;
				}

				// Closes any running web app and calls backToSecond before the chat activity is
				// launched.
				String appID = Was.getInstance().getCurrAppID();
				if (appID != null) {
					Was.getInstance().killApp(appID);
				}
				ActivityManager.getInstance().backToSecond();
				Intent intent1 = null;
				if (session.sessionType == EMessageSessionType.Service) {
					intent1 = new Intent(context,
							KKPublicChatActivity.class);
					intent1.putExtra(
							"sessionID",
							session.localSessionId);
					PublicSrv publicSrv = PublicServiceModule
							.getInstance().getPublicSrv(session.typeId);
					if (publicSrv == null) {
						return;
					}
					intent1.putExtra("SID",
							publicSrv.sid);
					intent1.putExtra("NAME",
							publicSrv.name);
					intent1.putExtra("DESCS",
							publicSrv.descs);
					intent1.putExtra(
							"sessionType",
							3);
					intent1.putExtra("typeId",
							publicSrv.sid);
				} else if (session.sessionType == EMessageSessionType.App && isToDoItem(session)){
					App app = AppModule.getInstance().getApp(session.typeId+"");
					if (app != null && App.AppMode.TODO_LIST == app.getAppMode()) {
						intent1 = new Intent(context, ToDoMainActivity.class);
						intent1.putExtra("appId", session.typeId);
						intent1.putExtra("localSessionId", session.localSessionId);
					} else if (app != null && App.AppMode.NO_TODO == app.getAppMode()) {
						App toApp = AppModule.getInstance().getAppByReciver(app.getAppCode());
						if (toApp != null && App.AppMode.TODO_LIST == toApp.getAppMode()) {
							intent1 = new Intent(context, ToDoMainActivity.class);
							intent1.putExtra("appId", Integer.parseInt(toApp.getAppId()));
							intent1.putExtra("localSessionId", session.localSessionId);
						}
					}
				} else {
					intent1 = new Intent(context,
							KKChatMessageActivity.class);
					Log.info(TAG, "session.localSessionId:"+session.localSessionId);
					intent1.putExtra("sessionID",
							session.localSessionId);
				}
				// Nothing is started when no branch produced a target intent.
				if (intent1 != null) {
					startActivity(intent1);
				}
			} else if (intent.getAction().equals(
					"com.se.kkplus.external_calling")) {
				Log.error(TAG,"procellExteralCalling ACTION_EXTERNAL_CALLING");
				procellExteralCalling();
			}else if(intent.getAction().equals("com.se.kkplus.eweixin.dynamictableupdate")){
				// State 1 shows the upgrade bar; any other value, including a missing extra that
				// defaults to 0, hides it.
				int state = intent.getIntExtra("com.se.kkplus.eweixin.dynamictableupdateState",0);
				Log.debug(TAG,"受到 EXTRA_DYNAMIC_TABLE_STATE 广播");
				if(state==1){
					db_processBar.show();
				}else{
					db_processBar.hide();
				}
			}else if(intent.getAction().equals("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc")){
				// Both config refresh actions go through checkPageConfig, which rebuilds only when
				// the tab configuration actually changed.
				checkPageConfig();
			}else if(intent.getAction().equals("com.se.kkplus.easyMI.refreshConfigFromServerSucc")){
				checkPageConfig();
			}else if(intent.getAction().equals("com.se.kkplus.waterMarkRefersh")){
				if(waterMarkLayer!=null) {
					waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance().getWaterMarkDrawable());
				}
			}
		}
	};

	/** broadcast receiver */
	private BroadcastReceiver udateMarketReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A market download completion is relayed to the handler after 2 s with the saved path
			// as obj. A page-tag completion reloads moduleList and redraws the tab icons for the
			// current tab, except for a login visitor, who has no plugin tabs.
			if (intent.getAction().equals("kk.send_market_download_over")) {
				Message message = handler.obtainMessage();
				message.what = HANDLE_EVENT_UPDATE_MARKET_UI;
				message.obj = intent.getStringExtra("kk.local.save.path");
				handler.sendMessageDelayed(message, 2*1000);
			}else if (intent.getAction().equals("kk.send_page_tag_download_over")) {

				//访客身份
				User user = UserManager.getInstance().getCurrUser();
				if (user != null && user.getLoginVisitor()!=null) {
					return;
				}

				moduleList = FunctionPluginModule.getInstance().getFunctionPlugins();
				setTabIcon(currentId);

			}
		}
	};

	/**
	 * Unregisters all four receivers, each from the manager it was registered with: two system
	 * receivers and two local ones.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver!=null){
			unregisterReceiver(receiver);
		}
		if(contactInfoReceiver!=null){
			unregisterReceiver(contactInfoReceiver);
		}
		if(localBroadcastManager!=null && sessionInfoReceiver!=null){
			localBroadcastManager.unregisterReceiver(sessionInfoReceiver);
		}
		if(localBroadcastManager!=null && udateMarketReceiver!=null){
			localBroadcastManager.unregisterReceiver(udateMarketReceiver);
		}
	}

	/**
	 * Makes sure global VPN auth runs only on the first focus gain of this activity instance.
	 */
	boolean globalVPNAuthFlag = false;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus){
			if(!globalVPNAuthFlag) {
				globalVPNAuthFlag = true;
				VPNModule.getInstance().doGlobalVPNAuth();
			}
			// Every focus gain announces that the portal UI has finished loading.
			EWeixinBroadcastSender.getInstance().sendPortalUILoadFinished();

			// When both the message and the enterprise contacts tabs exist, an empty contact store
			// counts as a first login. pb is then shown while PortalInitor is still syncing, and
			// checkSyncFinish hides it later. Exceptions in this block are swallowed.
			if (tabViewMap.containsKey("tab_mobile_message") &&
					tabViewMap.containsKey("tab_mobile_ent_contacts")) {
				try {
					userFirstLogin = ContactModule.getInstance().isNoData();
					if (userFirstLogin) {
						userFirstLogin = false;
						if(PortalInitor.getInstance().isSyncingData()){
							pb.show();
						}
					}
				} catch (Exception e) {

				}
			}
			// Upgrade state 1 is treated as in progress, matching the broadcast handling.
			if (PortalInitor.getInstance().dynamicTableUpgrader.getState() == 1) {
				db_processBar.show();
			}
			// Tells TransparentWebModule whether this screen holds focus: true on a gain, false on
			// a loss.
			TransparentWebModule.getInstance().setOtherFinish(true);
			// While the device is locked, the lock hint screen opens 1 s after focus returns.
			if (DeviceManager.getInstance().isDeviceLocked()) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(KKMainActivity.this,LockHintActivity.class);
						ActivityManager.getInstance().startActivity(intent);
					}
				},1000);
			}

		}else{
			TransparentWebModule.getInstance().setOtherFinish(false);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.debug(TAG, "onResume");
		if(waterMarkLayer!=null)
			waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance().getWaterMarkDrawable());
		// If the current web app runs in a child process, it is loaded again on resume.
		String appID = Was.getInstance().getCurrAppID();
		if (appID != null) {
			if (Was.getInstance().isCurrAppAtChildProcess()) {
				Was.getInstance().loadApp(appID);
			}
		}
		showToast();

		//刷新当前页签页面
		executeViewFresherTask();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		super.setIsShowToast(false);
	}

    /**
     * Back first goes to the current tab's fragment. If the fragment does not consume it, the task
     * moves to the background instead of finishing, and the fragment's result is returned. With no
     * current fragment, as on the visitor H5 page whose empty id is not in moduleMap, the task is
     * moved back and the key still reaches super. DebugTool.copyDBFile runs on every back press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
			DebugTool.copyDBFile();
            if (moduleMap != null && moduleMap.get(currentId) != null) {
                boolean status = moduleMap.get(currentId).handleKeyBackEvent();
                if (!status) {
                    moveTaskToBack(true);
                }
                return status;
            } else {
                moveTaskToBack(true);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public void moveMainUIToBack() {
		moveTaskToBack(true);
	}

	/**
	 * Shows the no-connection toast only when there is no network and the base flag says the toast
	 * has not been shown yet.
	 */
	private void showToast(){
		if(!NetworkUtil.CheckNetWork(this)){
			if(!super.getIsShowToast()){
				CustemToast.showToast(KKMainActivity.this,getResources().getString(R.string.m01_net_state_no_connection));
			}
		}
	}

	@Override
	protected void addRefreshStrategy() {

	}

	/**
	 * The watermark layer is added to the decor view, so it covers the whole window above the
	 * content layout.
	 */
	private void initUI() {
		setContentView(R.layout.kk_main_activity);
		// add water mark
		waterMarkLayer = new RelativeLayout(this);
		waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance().getWaterMarkDrawable());
		ViewGroup rootContainer = (ViewGroup) getWindow().getDecorView();
		rootContainer.addView(waterMarkLayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		context = this;
		titleBar = (RelativeLayout) findViewById(R.id.main_title_bar);
		fragmentManager = getFragmentManager();
		mainContainer = (LinearLayout) findViewById(R.id.main_container);
		container = (LinearLayout) findViewById(R.id.container);
		tabContainter = (LinearLayout) findViewById(R.id.tab_container);
		loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
		loadingFrame.setVisibility(View.VISIBLE);
		pb = new HorizontalProgressBar(this);
		// The loading frame ends up hidden; onClick shows it for tabs whose fragment does not
		// exist yet.
		loadingFrame.setVisibility(View.GONE);
		// The offline_logine extra marks an automatic offline login, which sets the timer module
		// flag and sends the long-inactivity broadcast.
		boolean isAutoOfflineLogin = getIntent().getBooleanExtra("offline_logine", false);
		if (isAutoOfflineLogin) {
			TimerDetectedModule.getInstance().setisAutoOfflineLoginFlag(true);
			BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
		}
	}

	/**
	 * 链接市场，需刷新皮肤
	 */
	private void initMarketSkinUI() {
		// Redraws the tab icons for the current tab, or for the message tab before any selection,
		// then has every fragment reapply its title background.
		if ("".equals(currentId)) {
			setTabIcon("tab_mobile_message");
		} else {
			setTabIcon(currentId);
		}

		for (Map.Entry<String, BaseFragment> entry : moduleMap.entrySet()) {
			entry.getValue().setTitleBg();
		}
	}

	/**
	 * 切换指纹提示
	 */
	void popSwitchFingerprintTipsWindow(String tip, String cancelBtnStr) {
		// With cancelBtnStr null or empty the dialog has one button (type 1), otherwise two (type
		// 2). The cancel label always comes from resources, not from cancelBtnStr. Sure opens the
		// gesture screen with the switch flag set.
		CenterWindowTips win = new CenterWindowTips(KKMainActivity.this);
		win.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
		win.setTitleGravity(Gravity.LEFT);
		win.setContentStr(tip);
		win.setsureButtonStr(getResources().getString(R.string.m01_str_common_sure));
		if (cancelBtnStr == null || cancelBtnStr.equals("")) {
			win.setType(1);
		} else {
			win.setCancelButtonStr(getResources().getString(R.string.m01_str_common_cancel));
			win.setType(2);
		}
		win.setClickListener(new CenterWindowTips.OnClickListener() {

			@Override
			public void onSureClick() {
				Intent intent = new Intent(KKMainActivity.this, GestureEntryView.class);
				intent.putExtra("switch_mayi_fingerprint_system", true);
				startActivity(intent);
			}

			@Override
			public void onCancelClick() {
			}
		});
		win.setOnDismissListener(new CenterWindowTips.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
		win.show();
	}

	/**
	 * Reads the plugin list, builds the tab bar, then creates one fragment per plugin. buildTab
	 * must run first, because it fills moduleInfoMap, from which each fragment takes its data,
	 * appCode and startUrl. Each fragment starts with its load flag false and is added to the
	 * container only on its first selection. The method ends by selecting the configured first
	 * page.
	 */
	private void initData() {
		FunctionPluginModule instance = FunctionPluginModule.getInstance();
		moduleInfoMap.clear();
		moduleLoadMap.clear();
		moduleList = instance.getFunctionPlugins();
		tabStr = instance.getTabString();
		buildTab();
		for (FunctionPlugin functionPlugin : moduleList) {
			BaseFragment fragment = (BaseFragment) FunctionPluginModule.getInstance().
					newInstance(functionPlugin.id);
			fragment.setId(functionPlugin.id);
			moduleMap.put(functionPlugin.id, fragment);
			moduleLoadMap.put(functionPlugin.id, false);
			FunctionPlugin map = moduleInfoMap.get(functionPlugin.id);
			fragment.setData(map);
			fragment.appCode = map.appCode;
			fragment.startUrl=map.startUrl;
			fragment.onInstanceCreate(this);
		}
		selectCurrentTab(instance.getFirstPage());//使用定制化里面的首页标识
	}

	/**
	 * A repeat tap on the visible tab goes to its fragment as a click or a double click, as
	 * UiUtil.isDoubleClick decides, and nothing else changes. A new id becomes currentId, the
	 * icons are redrawn and every fragment is hidden. The target is added to the container on its
	 * first selection and then shown. moduleID must have an entry in moduleLoadMap.
	 * commitAllowingStateLoss lets the switch commit even after the state has been saved.
	 */
	void selectCurrentTab(String moduleID) {
		if (moduleID.equals(this.currentId)) {
			BaseFragment fragment = moduleMap.get(moduleID);
			if (UiUtil.getInstance().isDoubleClick()) {
				fragment.onTabIconDoubleClick();
			} else {
				if (fragment != null) {
					fragment.onTabIconClick();
				}
			}
			return;
		} else {
			this.currentId = moduleID;
		}
		this.setTabIcon(moduleID);
		FragmentTransaction transaction = this.fragmentManager.beginTransaction();
		doHide(transaction);
		BaseFragment fragment = moduleMap.get(moduleID);
		if (!moduleLoadMap.get(moduleID)) {
			moduleLoadMap.put(moduleID, true);
			transaction.add(R.id.container, fragment);
		}
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	void setTabIcon(String activeID) {
		// Tab views exist only when buildTab made a bar, that is for two or more plugins, so one
		// plugin or none leaves no icons to draw.
		if (moduleList == null || moduleList.size() <= 1) return;
		for(int i = 0;i<moduleList.size();i++) {
			FunctionPlugin moduleInfo = moduleList.get(i);
			String moduleId = moduleInfo.id;
			boolean active = activeID.equals(moduleId);
			RelativeLayout layout = tabViewMap.get(moduleId);
			ImageView iconView = (ImageView) layout.findViewById(R.id.tab_image);
			// The label id was spliced with the same index i in buildTab, so the lookup by
			// position finds the matching label.
			TextView nameView = (TextView) layout.findViewById(UiUtil.getInstance().spliceViewId(R.id.tab_name,i));
			nameView.setTextColor(active ? getResources().getColor(R.color.skin_kk_main_color)
					: getResources().getColor(R.color.tab_text_color_gray));
			// Skin icons are indexed from 1, so the first plugin asks for index 1.
			Drawable drawable = SkinResManager.getInstance().getTabIconByIndex(i+1, active);
			if (drawable != null) {
				// A skin drawable takes priority. When the plugin also configures either drawable,
				// the icon gets wrap-content params, centred, with an 8 dp top margin.
				if (moduleInfo.configObj.normal_icon_draw != null ||
						moduleInfo.configObj.selected_icon_draw != null) {
					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					ll.gravity = Gravity.CENTER;
					ll.setMargins(0, AndroidUtil.dip2px(context, 8), 0, 0);
					iconView.setLayoutParams(ll);
				}
				iconView.setBackground(drawable);
			} else {
				// Without a skin icon, the configured drawables are used only when both are set,
				// sized 24 dp square; otherwise the normal or selected resource id is used.
				if (moduleInfo.configObj.normal_icon_draw != null &&
						moduleInfo.configObj.selected_icon_draw != null) {
					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					ll.width = AndroidUtil.dip2px(context, 24);//设置icon的大小
					ll.height = AndroidUtil.dip2px(context, 24);
					ll.gravity = Gravity.CENTER;
					ll.setMargins(0, AndroidUtil.dip2px(context, 8), 0, 0);
					iconView.setLayoutParams(ll);
					Drawable imageDrawable = active ? moduleInfo.configObj.selected_icon_draw : moduleInfo.configObj.normal_icon_draw;
					iconView.setBackground(imageDrawable);
				} else {
					iconView.setBackgroundResource(active ? moduleInfo.configObj.selected_icon_res : moduleInfo.configObj.normal_icon_res);
				}
			}
		}
	}

	/**
	 * Hides every fragment in moduleMap, including ones never added, so the caller can then show
	 * only its target.
	 */
	void doHide(FragmentTransaction transaction) {
		for (String moduleID : moduleMap.keySet()) {
			transaction.hide(moduleMap.get(moduleID));
		}
	}

	/**
	 * No plugins hides the bar. One plugin hides it too and records only that plugin in
	 * moduleInfoMap, with no tab view, so badge and icon calls do nothing. Two or more get
	 * equal-weight tabs tagged with their module id, which onClick reads back.
	 */
	void buildTab() {
		int moduleSize = moduleList.size();
		if (moduleSize == 0){
			tabContainter.setVisibility(View.GONE);
			return;
		}
		if (moduleSize == 1) {
			tabContainter.setVisibility(View.GONE);
			FunctionPlugin moduleInfo = moduleList.get(0);
			moduleInfoMap.put(moduleInfo.id, moduleInfo);
		} else {
			tabContainter.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1f;
			for (int i = 0; i < moduleList.size(); i++) {
				FunctionPlugin moduleInfo = moduleList.get(i);
				RelativeLayout tab = (RelativeLayout) View.inflate(this, R.layout.kk_main_tab_item, null);
				tab.setLayoutParams(params);
				tab.setTag(moduleInfo.id);
				TextView name = (TextView) tab.findViewById(R.id.tab_name);
				// 动态id
				int defaultId = name.getId();
				// Each label gets its own id from its index, so the view refresher can register a
				// text-size-10 strategy for each tab label.
				int wantedId = UiUtil.getInstance().spliceViewId(defaultId,i);
				name.setId(wantedId);
				TextSizeStrategy strategy = new TextSizeStrategy(10);
				viewRefresher.addStrategy(wantedId,strategy);
				name.setText(getTabLabel(moduleInfo));

				tab.setOnClickListener(this);
				tabViewMap.put(moduleInfo.id, tab);
				moduleInfoMap.put(moduleInfo.id, moduleInfo);
				tabContainter.addView(tab);
			}
		}
	}

	/**
	 * 按当前语言取页签标题，为空时使用中文标题
	 */
	private String getTabLabel(FunctionPlugin moduleInfo) {
		// Unknown languages use the simplified Chinese label, and so does an empty label in the
		// chosen language; for en with an empty label_en, label_zh_CN is shown.
		LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
		String wantedText;
		switch (currentLanguage) {
			case zh_cn:
				wantedText = moduleInfo.label_zh_CN;
				break;
			case en:
				wantedText = moduleInfo.label_en;
				break;
			case zh_hk:
				wantedText = moduleInfo.label_zh_HK;
				break;
			default:
				wantedText = moduleInfo.label_zh_CN;
				break;
		}
		return TextUtils.isEmpty(wantedText) ? moduleInfo.label_zh_CN : wantedText;
	}

	/**
	 * Does nothing for ids that have no tab view.
	 */
	@Override
	public void showRedIcon(String moduleID, boolean show) {
		RelativeLayout layout = tabViewMap.get(moduleID);
		if (layout != null) {
			TextView view = (TextView) layout.findViewById(R.id.msg_redpoint_icon);
			view.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 0 hides the badge and values above 99 show " 99+ ", so 5 shows "5" and 150 shows " 99+ ".
	 */
	@Override
	public void showNumberIcon(String moduleID, int number) {
		RelativeLayout layout = tabViewMap.get(moduleID);
		if (layout != null) {
			TextView num_icon = (TextView) layout.findViewById(R.id.msg_icon);
			num_icon.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
			num_icon.setText(number > 99 ? " 99+ " : number + "");
		}
	}

	@Override
	public void hideShadowLayer() {

	}

	@Override
	public void showTabBar() {
		tabContainter.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTabBar() {
		tabContainter.setVisibility(View.GONE);
	}

	/**
	 * Returns null for every plugin id.
	 */
	@Override
	public BaseFragment getFunctionPlugin(String pluginID) {
		return null;
	}

	@Override
	public void hideLoadingView() {

	}

	@Override
	public void showShadowLayer() {

	}

	/**
	 * The tab's tag is its module id. An id with no fragment yet shows the loading frame and
	 * retries the selection after 300 ms; a known id switches at once.
	 */
	@Override
	public void onClick(View view) {
		final String moduleID = (String) view.getTag();
		if (!moduleMap.containsKey(moduleID)) {
			loadingFrame.setVisibility(View.VISIBLE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					selectCurrentTab(moduleID);
				}
			}, 300);
		} else {
			selectCurrentTab(moduleID);
		}
	}

	/**
	 * Shows the sending dialog, stores the chosen members in mMemberList for URLTask, and passes
	 * the url, the subject, the share type name and the remark as the task's four string
	 * parameters.
	 */
	private void sendShareUrl(List<ChatGroupMember> memberGroupList, String url, String
			fileNameSubject, CallingAction.ACTION_TYPE shareType, String remark) {
		WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_sendding));
		mMemberList = memberGroupList;
		new URLTask().execute(new String[]{url, fileNameSubject, shareType +
				"", remark});
	}

	List<ChatGroupMember> mMemberList;

	/**
	 * doInBackground builds the share messages and hands the sending to a new thread, returning at
	 * once. onPostExecute therefore hides pb while messages may still be going out. The thread's
	 * END_DIALOG message closes the waiting dialog.
	 */
	class URLTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			final List<ChatSessionMessage> msgList= CallingDisPatchModule.createShareChatSessionMessage(context, mMemberList, params,messageCardInfo);
			Log.error("ADC","shareAction messageCardInfo MSGList:"+msgList.size());
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The special-hint flags on ChatModule are set around the batch, and both are
					// reset after the last send.
					ChatModule.getInstance().isManySpecialHint=true;
					for (int i = 0; i < msgList.size(); i++) {
						ChatSessionMessage message = msgList.get(i);
						int retCode = ChatModule.getInstance().sendChatMessage(message);
						// When sendChatMessage returns 611, hidegroupDetail is called with that
						// message's receiver and session type.
						if(retCode==611) {
							hidegroupDetail(message.receiverId,message.messageSessionType);
						}
					}
					ChatModule.getInstance().isSingleSpecialHint=false;
					ChatModule.getInstance().isManySpecialHint=false;
					Message message = handler.obtainMessage();
					message.what = END_DIALOG;
					// Only a single recipient puts its session id in the bundle, so END_DIALOG
					// opens that chat; for several recipients it just closes the dialog.
					if(mMemberList.size()==1){
						Bundle bundle = new Bundle();
						bundle.putString("sessionID", msgList.get(0).localSessionId);
						message.setData(bundle);
					}
					handler.sendMessage(message);
				}
			}).start();
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pb.show();

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pb.hide();
		}
	}

	/**
	 * Discuss sessions map to the DISCUSS group type; every other session type maps to GROUP.
	 */
	private void hidegroupDetail(int groupID,EMessageSessionType statusSessionType){
		ChatGroup.ChatGroupType chatGroupType;
		if(statusSessionType==EMessageSessionType.Discuss){
			chatGroupType= ChatGroup.ChatGroupType.DISCUSS;
		}else{
			chatGroupType= ChatGroup.ChatGroupType.GROUP;
		}
		ChatModule.getInstance().notifyUserKickOffChatGroup(groupID,chatGroupType);
	}



	/**
	 * 处理外部调用，开启手势或指纹密码且处于锁屏时，等解锁后再处理
	 *
	 */
	private void procellExteralCalling() {
		// With config value 1 or 2 and the screen locked, handling waits for an unlock; any other
		// value, or no lock, handles the call at once.
		String configTemp = ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd", "0");
		if ("1".equals(configTemp) ||
				"2".equals(configTemp)) {
			if (TimerDetectedModule.getInstance().isLockScreen()) {
				/** 锁屏时，加个锁的观察者联系 */
				TimerDetectedModule.getInstance().addLockScreenObserver(lockObserver);
			} else {
				procellExteralCallingInternel();
			}
		} else {
			procellExteralCallingInternel();
		}
	}

	/**
	 * One-shot observer: it handles the pending call only on an unlock notification, and it
	 * removes itself after the first notification either way.
	 */
	TimerDetectedModule.LockScreenObserver lockObserver = new TimerDetectedModule.LockScreenObserver() {
		@Override
		public void notifyLockScreen(boolean isLockScreen) {
			if (!isLockScreen) {
				procellExteralCallingInternel();
			}
			TimerDetectedModule.getInstance().removeLockScreenObserver(lockObserver);
		}
	};

	/**
	 * Takes the pending CallingAction, calls backToSecond and opens the forward chooser; the
	 * chosen members and remark go to sendShareUrl. Exceptions are caught without logging.
	 */
	private void procellExteralCallingInternel() {
		try {
			final CallingAction action = ExternalCallingModule.getInstance().getCallingAction();
			if(action!=null) {
				ActivityManager.getInstance().backToSecond();
				Map<String, Object> params = action.params;
				if(params!=null) {
					final String callURL = (String) params.get("url");
					final String fileNameSubject = (String) params.get("fileNameSubject");
					Log.error(TAG,"action action callURL:"+callURL);
					if (action.cmdType == CallingAction.ACTION_TYPE.SHARE_URL) {
						// SHARE_URL packs text and link around the last "***", so "Title***link"
						// gives the text "Title" and the link "link". Without the marker,
						// substring throws and the catch drops the whole call.
						String yichang = callURL.substring(0, callURL.lastIndexOf("***"));
						final String callURLText = yichang;
						String yichang2 = callURL.substring(callURL.lastIndexOf("***") + 3);
						final String callURLLink = yichang2;
						// A default card with the link drawable is stored at once. The card
						// fetched from the page replaces it, with an empty title or link filled
						// from the split values.
						Bitmap bitmapPath = BitmapFactory.decodeResource(context.getResources(), R.drawable.link);
						MessageCardInfo messageCardInfo = new MessageCardInfo();
						messageCardInfo.title = callURLText;
						messageCardInfo.summary = callURLText;
						messageCardInfo.linkUrl = callURLLink;
						messageCardInfo.savePath = BitmapUtil.saveBitmapPath(context, bitmapPath);
						ExternalCallingModule.getInstance().setMessageCardInfo(messageCardInfo);
						this.messageCardInfo = messageCardInfo;
						handler.post(new Runnable() {
							@Override
							public void run() {
								UrlContentWebView.getInstance().getUrlContent(context, handler, callURLLink, new UrlContentWebView.UrlWebCallback() {
									@Override
									public void onUrlWebView(MessageCardInfo messageCardInfo) {
										if (TextUtils.isEmpty(messageCardInfo.title)) {
											messageCardInfo.title = callURLText;
										}
										if (TextUtils.isEmpty(messageCardInfo.linkUrl)) {
											messageCardInfo.linkUrl = callURLLink;
										}
										KKMainActivity.this.messageCardInfo = messageCardInfo;
										ExternalCallingModule.getInstance().setMessageCardInfo(messageCardInfo);
									}
								});
							}
						});
					}
					ChooseUtil.getInstance().toChooseForward(this);
					// File shares allow only one recipient.
					if (action.cmdType == CallingAction.ACTION_TYPE.SHARE_FILE) {
						ChooseUtil.getInstance().setMaxAmount(1,"");
					}
					// A null or empty choice sends nothing.
					ChooseUtil.getInstance().addCallbackContent(new ChooseUtil.ChooseCallbackContent() {
						@Override
						public void onChooseResult(List<ChatGroupMember> results, String remark) {
							if (results == null || results.size() == 0) return;
							sendShareUrl(results, callURL, fileNameSubject, action.cmdType, remark);
						}
					});
				}
			}
		} catch (Exception e){

		}
	}

	/**
	 * Opens the chooser with the current user excluded. The callback removes itself before acting,
	 * so it runs once; it stores the selection in memberGroupList and creates a chat with power 0.
	 */
	@Override
	public void beginSession() {
		ArrayList<ChatGroupMember> excludeList = ChooseUtil.getInstance().excludeSelf();
		ChooseUtil.getInstance().choose((Activity) context, null, excludeList, false, false, false);
		ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
			@Override
			public void onChooseResult(List<ChatGroupMember> results) {
				ChooseUtil.getInstance().removeCallBack(this);
				memberGroupList = results;
				chooseCreateGroup(results, 0);
			}
		});
	}

	/**
	 * Returns early when nothing is selected or when the first member is the current user.
	 * Otherwise a worker thread creates the chat and reports through the handler: one member opens
	 * a P2P session, and more members create a discussion group.
	 */
	public void chooseCreateGroup(final List<ChatGroupMember> results, final int power) {
		if (results == null || results.size() == 0) return;
		if (results.get(0).memberID == UserManager.getInstance().getCurrUserID()) return;
		WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m01_str_chat_creat_discuss_group));
		new Thread(){
			@Override
			public void run() {
				ChatGroup chatGroup = new ChatGroup();
				// The tip is shown alone only when results is empty after this call; otherwise it
				// travels to the chat screen as content_tip.
				final String levelGapTip = ContactModule.getInstance().commonUserLevelLogic(results);
				if(results.size() ==0 && !TextUtils.isEmpty(levelGapTip)){
					Message message = handler.obtainMessage();
					message.what = SHOW_ABOVE_LEVEL_GAP_TIP;
					message.obj = levelGapTip;
					handler.sendMessage(message);
					return;
				}
				if(results.size() ==1){
					//只选了一个人时直接跳到单聊界面
					ChatGroupMember member = results.get(0);
					ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, member.memberID, member.name, false);
					Message message = handler.obtainMessage();
					message.what = HANDLE_EVENT_CREATE_P2P;
					Bundle bundle = new Bundle();
					bundle.putString("session_id",session.localSessionId);
					if(!TextUtils.isEmpty(levelGapTip)){
						bundle.putString("content_tip",levelGapTip);
					}
					message.setData(bundle);
					handler.sendMessage(message);
					return;
				}

				//设置相关属性
				ObjectHolder objectHolder = new ObjectHolder();
				chatGroup.createrID = UserManager.getInstance().getCurrUser().getUserId();
				//将自己从结果列表中移除
				int index = -1;
				// The current user is removed wherever they appear and re-added at the end as
				// ADMIN, so the member list holds them exactly once.
				for(int i=0;i<results.size();i++){
					if(results.get(i).memberID ==UserManager.getInstance().getCurrUserID()){
						index = i;
						break;
					}
				}
				if(index !=-1){
					results.remove(index);
				}
				//把自己作为管理员加入成员列表，并生成默认的群组名称
				ChatGroupMember chatGroupMember = new ChatGroupMember();
				chatGroupMember.memberID = UserManager.getInstance().getCurrUser().getUserId();
				PersonNameManager.SimplePersonInfo personInfo = PersonNameManager.getInstance().asyncPersoninfo(UserManager.getInstance().getCurrUser().getUserId());
				if(personInfo!=null) {
					chatGroupMember.name = personInfo.getNameN18i();
					chatGroupMember.setName_i18n(personInfo.getName_i18n());
				}else{
					chatGroupMember.name = UserManager.getInstance().getCurrUser().getUserRealName();
				}
				chatGroupMember.groupID = 0;
				chatGroupMember.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
				chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
				results.add(chatGroupMember);
				// The name joins the first three members, or all of them if there are fewer. With
				// A, B, C, D chosen plus the user appended, size 5 gives "A,B,C...". A and B plus
				// the user give "A,B,User" with no ellipsis, since "..." needs more than three
				// members.
				StringBuffer buffer = new StringBuffer();
				int length = results.size()>2 ?  3:results.size();
				for(int i=0;i<length;i++){
					buffer.append(results.get(i).getNameN18i());
					buffer.append(",");
				}
				String tempName = buffer.toString();
				// Drops the trailing comma.
				tempName = tempName.substring(0,tempName.lastIndexOf(","));
				chatGroup.name =results.size()>3? tempName + "...":tempName;
				chatGroup.type = ChatGroup.ChatGroupType.DISCUSS;
				if(personInfo!=null) {
					chatGroup.createName = personInfo.getNameN18i();
				}else{
					chatGroup.createName = UserManager.getInstance().getCurrUser().getUserRealName();
				}

				// power is passed through: 0 from beginSession, 1 when the user asks for a new
				// group after a duplicate.
				int retCode = ChatGroupModule.getInstance().createChatGroup(chatGroup,results,objectHolder,power);
				Message message = handler.obtainMessage();
				message.what = HANDLE_EVENT_CREATE_DISCUSS;
				message.arg1 = retCode;
				message.arg2 = 0;
				message.obj = objectHolder.value;
				Bundle bundle = new Bundle();
				if(!TextUtils.isEmpty(levelGapTip)){
					bundle.putString("content_tip",levelGapTip);
				}
				message.setData(bundle);
				// The result reaches the handler after 500 ms, with the code in arg1 and the
				// created group from objectHolder in obj.
				handler.sendMessageDelayed(message,500);
			}}.start();

	}

	@Override
	public void createGroup() {
		startActivity(new Intent(this, CreateGroupActivity.class));
	}

	@Override
	public void beginOwnSession() {
		User currUser = UserManager.getInstance().getCurrUser();
		ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, currUser.getUserId(), context.getResources().getString(R.string.m01_str_session_mypc),false);

		Intent control = new Intent(context, KKChatMessageActivity.class);
		control.putExtra("sessionID", session.localSessionId);
		control.putExtra("fromContact", true);
		startActivity(control);
	}

	@Override
	public void scanQR() {
		// Launches the scanner only if the camera permission is granted; its result comes back
		// under REQUEST_QR.
		PermissonCheckModule.getInstance().checkPermission("android.permission.CAMERA", new PermissionResultCallBack() {
			@Override
			public void onResult(boolean hasPermission) {
				if(hasPermission){
					Intent qrcode = new Intent(context, CaptureActivity.class);
					qrcode.putExtra("fromPlugin", false);
					qrcode.putExtra("hintMsg", "");
					qrcode.putExtra("scan_from_alumb_img", true);
					startActivityForResult(qrcode, REQUEST_QR);
				}
			}
		});
	}

	@Override
	public void addPublicService() {
		startActivity(new Intent(context, AddPublicServActivity.class));
	}

	@Override
	public void multiVoiceChat() {
		// Opens the app found by this code at its enter URL with type=create; nothing happens when
		// AppModule has no such app.
		App app = AppModule.getInstance().getAppByCode("KK-MEETING");
		if (app != null) {
			String appID = app.getAppId();
			String url = app.getEnterUrl();
			Was.getInstance().loadApp(appID, url+"?type=create");
		}
	}

	@Override
	public void shareURL(String url) {
		// Loads the URL in the default app named by AppModule.
		Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(), url);
	}

	@Override
	public void browserFile() {
		Intent intent = new Intent(context, FileManageEntryActivity.class);
		intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
		context.startActivity(intent);
	}

	/**
	 * Scanner codes go to QRCodeResultManager together with this handler. Request 1 is the VPN
	 * permission flow, which forwards the result and then launches, in a new task, the app
	 * activity that VPNModule names. Request 9999 persists access to the returned URI, keeping
	 * only the read and write grant flags. super runs last, except when request 9999 returns no
	 * data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.debug(TAG, "onActivityResult (" + requestCode + "," + resultCode + ")");
		if(resultCode == RESULT_OK && requestCode == REQUEST_QR){
			QRCodeResultManager.getQRCodeResult(this, data.getStringExtra("code"), handler);
		}else if(resultCode == RESULT_OK && requestCode == REQUEST_SCAN_LOGIN){
			scanQR();
		}else if(requestCode == 1){
			Log.debug("VPNModule", "KKMainActivity vpn permission (" + requestCode + "," + resultCode + ")");
			VPNModule.getInstance().onActivityResult(requestCode, resultCode);
			String appActivityClassName = VPNModule.getInstance().getAppActivityClassName();
			Log.debug("VPNModule", "appActivityClassName = " + appActivityClassName);
			if (appActivityClassName != null) {
				String packageName = getPackageName();
				Log.debug("VPNModule", "packageName = " + packageName);
				ComponentName cn = new ComponentName(packageName, appActivityClassName);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cn);
				startActivity(intent);
			}
		}

		else if (requestCode==9999){
			if (data==null) {
				return;
			}
			Uri uri = data.getData();
			if (uri!=null){
				getContentResolver().takePersistableUriPermission(uri,data.getFlags()&(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
			}
		}


		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}

	@Override
	public void showTitleBar() {
		titleBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void sessionManage() {
		startActivity(new Intent(this, SessionManageActivity.class));
	}



	public boolean isToDoItem(ChatSession session){
		App app = null;
		app = AppModule.getInstance().getApp(session.typeId+"");
		if (app != null && App.AppMode.TODO_LIST == app.getAppMode()) {
			//如果来自todolist的sessionId
			return true;
		}else if(app != null && App.AppMode.NO_TODO == app.getAppMode()){
			//如果来自notodo 的sessionId
			App toApp = AppModule.getInstance().getAppByReciver(app.getAppCode());
			if(toApp != null && App.AppMode.TODO_LIST == toApp.getAppMode()){
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs on the main thread and turns worker-thread results into UI; every case except the
	 * market update first ends the waiting dialog.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_ABOVE_LEVEL_GAP_TIP: {
					WaittingDialog.endWaittingDialog();
					String tip = (String) msg.obj;
					CenterWindowTips win = new CenterWindowTips(KKMainActivity.this);
					win.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
					win.setTitleGravity(Gravity.LEFT);
					win.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose)+tip);
					win.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
					win.setType(1);
					win.setClickListener(new CenterWindowTips.OnClickListener() {

						@Override
						public void onSureClick() {

						}

						@Override
						public void onCancelClick() {

						}
					});
					win.show();
					break;
				}
				// Opens the P2P chat, passing on any level-gap tip (empty by default).
				case HANDLE_EVENT_CREATE_P2P: {
					WaittingDialog.endWaittingDialog();
					Bundle bundle = msg.getData();
					if(bundle == null){
						return;
					}
					String sessionID = bundle.getString("session_id");
					String contentTips = bundle.getString("content_tip","");
					Intent control = new Intent(context, KKChatMessageActivity.class);
					control.putExtra("sessionID", sessionID);
					control.putExtra("fromContact", true);
					control.putExtra("content_tip",contentTips);
					startActivity(control);
					break;
				}
				// retCode 0 opens the new discussion and passes on any level-gap tip. 114 and 323
				// show the toasts for name length and member count. 801 offers to reuse the
				// existing group or to create a new one with power 1. Any other code shows the
				// error text with the code appended.
				case HANDLE_EVENT_CREATE_DISCUSS: {
					WaittingDialog.endWaittingDialog();
					int retCode = msg.arg1;
					final ChatGroup chatgroup = (ChatGroup) msg.obj;
					Log.info("ChatModule", "retCode : " + retCode);
					if (retCode == 0) {
						ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, chatgroup.id, chatgroup.name, false);
						Intent intent = new Intent(context, KKChatMessageActivity.class);
						intent.putExtra("sessionID", session.localSessionId);
						Bundle data = msg.getData();
						if(data == null){
							return;
						}
						String tips = data.getString("content_tip","");
						intent.putExtra("content_tip",tips);
						startActivity(intent);
					} else if (retCode == 114) {
						CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_discuss_group_name_length_over));
					} else if (retCode == 323) {
						CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_discuss_group_member_over));
					} else if (retCode == 801) {
						//提示用户，是否要创建一个新群组
						CenterWindowTips win = new CenterWindowTips(KKMainActivity.this);
						win.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
						win.setTitleGravity(Gravity.LEFT);
						win.setContentGravityStr(Gravity.CENTER);
						win.setContentStr(getResources().getString(R.string.m01_str_chat_discuss_group_already));
						win.setType(2);
						win.setsureButtonStr(getResources().getString(R.string.m01_str_chat_group_reuse));
						win.setCancelButtonStr(getResources().getString(R.string.m01_str_chat_group_create_new));
						win.setClickListener(new CenterWindowTips.OnClickListener() {

							@Override
							public void onSureClick() {
								ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, chatgroup.id, chatgroup.name, false);
								Intent intent = new Intent(context, KKChatMessageActivity.class);
								intent.putExtra("sessionID", session.localSessionId);
								startActivity(intent);
							}

							@Override
							public void onCancelClick() {
								// Reuses memberGroupList, so this path relies on the selection
								// saved by beginSession.
								KKMainActivity.this.chooseCreateGroup(memberGroupList, 1);
							}
						});
						win.show();

					} else {
						CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_creat_discuss_group_error) + " retCode : " + retCode);
					}
					break;
				}
				case END_DIALOG: {

					WaittingDialog.endWaittingDialog();
					// getData returns an empty bundle when none was set, so a message without an
					// id only closes the dialog.
					String sesssionID = msg.getData().getString("sessionID");
					if (sesssionID == null) {
						return;
					}
					Intent control = new Intent(context, KKChatMessageActivity.class);
					control.putExtra("sessionID", sesssionID);
					startActivity(control);
					break;
				}
				// arg1 is the sync result and arg2 the service id. On success the follow screen
				// opens with the follow state, name and descs; if the service is still unknown, a
				// toast shows the id instead.
				case HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH: {
					WaittingDialog.endWaittingDialog();
					int retCode1 = msg.arg1;
					int id = msg.arg2;
					if (retCode1 == 0) {
						PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(id);
						if (publicSrv == null) {
							CustemToast.showToast(context, getResources().getString(R.string.m01_str_no_search_public_service) + " id : " + id);
						} else {
							Intent intent = new Intent(context, FollowPublicServActivity.class);
							intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(id));
							intent.putExtra("NAME", publicSrv.name);
							intent.putExtra("DESCS", publicSrv.descs);
							intent.putExtra("SID", id);
							startActivity(intent);
						}

					} else {
						CustemToast.showToast(context, getResources().getString(R.string.m01_str_get_public_service_fail) + " retCode : " + retCode1);
					}
					break;
				}
				// Same icon refresh as initMarketSkinUI, but applied only to fragments already
				// added: the workspace tab resets its wall background and the others reset their
				// title background.
				case HANDLE_EVENT_UPDATE_MARKET_UI: {
					if("".equals(currentId)){
						setTabIcon("tab_mobile_message");
					}else{
						setTabIcon(currentId);
					}

					for (Map.Entry<String, BaseFragment> entry : moduleMap.entrySet()) {
						if (entry.getValue().isAdded()) {
							if (entry.getKey().equals("tab_mobile_workspace")) {
								entry.getValue().setWorkSpaceWallBg();
							}else {
								entry.getValue().setTitleBg();//定制化问题
							}
						} else {
							Log.debug(KKMainActivity.TAG, "entry.getValue().is not Added()");
						}
					}
					break;
				}
			}
		}
	};

	/**
	 * Visitor path: a single H5PageFragment with an empty id and appCode loads the guest page URL
	 * from the global config. It is not put into moduleMap, so the tab maps stay empty and the
	 * back key sends the task to the background.
	 */
	private  void  initH5Data(){
		String url = ConfigManager.getInstance().getGlobalConfig("kk_config_guest_h5_page");

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		BaseFragment baseFragment = new H5PageFragment();
		baseFragment.setId("");
		baseFragment.appCode = "";
		baseFragment.startUrl=url;

		transaction.add(R.id.container, baseFragment);
		transaction.show(baseFragment);
		transaction.commitAllowingStateLoss();


	}
}
