/*
 * Runs the login screen from app launch until the main screen opens. childOnCreate shows a welcome
 * layout and polls every 50 ms until the engine is ready. checkDeviceStateAndShowView then uses
 * the device-auth state to choose one path: automatic offline login for a bound device user, the
 * login form, index-server setup, device auth on a worker thread, or a restart hint. Login
 * attempts, engine callbacks and broadcast receivers all post to innerHander, so their results are
 * handled on the thread that created the activity. The paths share flags such as
 * isFristLoginOrNot, isSwitchAccountFlag, doingLogin and mDeviceAuthRst, plus the password copy
 * mPwdString, and the form code only works after contentView has been inflated.
 */
package com.lorretec.eweixin.portalUI.login;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnetor.tools.manager.CusActivityManager;
import com.selnotix.scanFace.ScanFaceController;
import com.selnotix.scanFace.baidu.BaiduScanFaceModule;
import com.selnotix.scanFace.baidu.FaceError;
import com.selnotix.scanFace.baidu.FaceModel;
import com.selnotix.scanFace.baidu.OnResultListener;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.UrlContentParser;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.eweixin.portal.ad.Advertisement;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.scanCodeLogin.ScanCodeLoginModule;
import com.lorretec.eweixin.portal.scanCodeLogin.ScanCodeRsp;
import com.lorretec.eweixin.portal.userActionStatistic.UserActionCollectingModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.login.auth_config.AdvCustomConfig;
import com.lorretec.eweixin.portalUI.login.auth_config.OauthConfig;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.system.LockHintActivity;
import com.lorretec.eweixin.portalUI.system.RestartHintActivity;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomLoadDialog;
import com.lorretec.eweixin.portalUI.utils.LoadingCircle;
import com.lorretec.eweixin.portalUI.utils.MoreSettingPopuView;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.KeyboardUtil;
import com.lorretec.eweixin.util.LoadingProgressBar;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends EWeixinManagedActivity {

	private static final String TAG = "LoginActivity";
	private EditText userName;
	private EditText userPass;
	private EditText userDomain;
	/**
	 * Last command-connection state read before a login; it decides between onLineLogin and
	 * offLineLogin, and retryOauth checks it before resending OAuth credentials.
	 */
	private CommunicatorManagerInterface.ConnState connState;
	private TextView loginHint;

	/**
	 * True while a global VPN auth started from the login button is running; onPause then leaves
	 * the password field alone, because clearing it would also empty mPwdString, which the
	 * replayed login click reads.
	 */
	boolean doingGlobalVPNAuth;
	private ImageView img_fixIndexServerAddress;
	/** 是否允许设置服务器地址,true:不允许 */
	private boolean isFixIndexServerAddress;
	/**
	 * Raw value of kk_mobile_save_pwd. A non-null value other than "1" forces the login form even
	 * when the device has a bound user and an ad; a null value leaves automatic login enabled.
	 */
	private String isAutoLoginStr;
	/**
	 * These three flags are copied onto every User built by onLineLogin and offLineLogin;
	 * showLoginView sets isRmPass to true only in SCAN_CODE_LOGIN mode and to false otherwise.
	 */
	private boolean isRmPass = false; // 是否记住密码
	private boolean isAutoLogin = false;// 是否自动登录
	private boolean isRemUser = true;// 是否记住用户名
	private ImageView controlPasswordShowImageView;
	private ImageView passWordCleanBtn;
	/**
	 * Set once welcomeLayout is added as an overlay window; while it is true, a device-auth result
	 * only continues the flow after the user has closed the guide.
	 */
	private boolean isShowGuide = false;
	/**
	 * Set by onClickWelcome so that a device-auth result arriving after the guide was closed still
	 * removes the overlay and runs dealDeviceAuthRstLogic.
	 */
	private boolean isClickWelcome = false;
	private boolean useGuideView=true;//默认使用加载引导页
	/**
	 * The activity_login view, inflated once in checkDeviceStateAndShowView; every form view is
	 * looked up from it, so showLoginView, settintAuthorization and onDestroy all need it to be
	 * non-null.
	 */
	private View contentView;
	/**
	 * Kept so that onDestroy can detach the keyboard-scroll listener from the root view it was
	 * added to.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
	private boolean showPassWord = false;// 控制密码显示标志
	private ImageView userHeadIcon;
	/**
	 * Gates setContentView(): the login form is put on screen only while this is true. It also
	 * gates initOauthLayout and the first creation of the custom keyboard, so most error paths set
	 * it before calling setContentView.
	 */
	private boolean isFristLoginOrNot = false;// 是否第一次登陆,false:不是
	/**
	 * With the custom keyboard the password field shows only asterisks, so this string holds the
	 * real characters; with the system keyboard it mirrors the field text. The login button and
	 * the 331 path read the password from here, not from the field.
	 */
	private String mPwdString = ""; // 从键盘传递过来的用户真实密码

	private TextView mSetting_more;

	/**
	 * Users whose names are remembered, newest first by use in this class: index 0 fills the name
	 * field and the rest fill the drop-down.
	 */
	private User[] users;
	/**
	 * Drop-down of remembered users, rebuilt by initPopupSelectUser every time the list is
	 * refreshed.
	 */
	private PopupWindow selectUsername;
	private LinearLayout domainLayout;
	private ImageView domainLine;
	private String userDomainTV;
	private ConneAndUserStateBroadcastReceiver statusReceiver;
	private ConneAndUserStateBroadcastReceiver2 statusReceiver2;
	private InnerReceiver receiver;

	/**
	 * Switch-account extras from the starting intent; isSwitchAccountLogin turns switch mode on
	 * only when both name and password are non-null.
	 */
	private String switchUserName = null;
	private String switchPassWord = null;
	/**
	 * Used only when a switch login fails, to mark this user's name as remembered again.
	 */
	private int switchUserId; //切换用户的Userid
	private boolean isSwitchAccountFlag = false;

	private Button login_btn;
	private boolean windowHasShow = false;

	/**
	 * Passed to the next activity as the "shareUrl" extra and reset to null after every hand-off,
	 * so one value is forwarded at most once.
	 */
	private String shareUrl = null;
	/**
	 * Delay in ms before the login form appears: 0 normally, 1000 after AdvertisementActivity was
	 * started, so the form is set up behind the ad instead of flashing first.
	 */
	private int skipDelay = 0;

	/**
	 * Polls the engine: once EasyMIApplication reports it ready, the device-state check runs;
	 * otherwise the task reposts itself every 50 ms with no attempt limit.
	 */
	private Runnable showLoginViewTask = new Runnable() {
		@Override
		public void run() {
			if (((EasyMIApplication) getApplication()).isEngineRead()) {
				checkDeviceStateAndShowView();
			} else {
				innerHander.postDelayed(showLoginViewTask, 50);
			}
		}
	};

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Log.i(TAG, "LoginActivity onCreate()");

		// FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
		// displays while credentials are on screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		// CookieSyncManager.getInstance() throws unless createInstance ran first, and reload and
		// initOauthLayout call getInstance().sync(), so this must run before any OAuth page is
		// loaded.
		CookieSyncManager.createInstance(this);

		// Full-screen parameters with the toast animation, used whenever welcomeLayout is attached
		// as an overlay window by checkDeviceStateAndShowView or InnerReceiver.
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.windowAnimations = android.R.style.Animation_Toast;

		// Holds the guide view. It is not attached to any window until it is shown, either right
		// away in checkDeviceStateAndShowView or later in InnerReceiver.
		welcomeLayout = new LinearLayout(LoginActivity.this);

		// The guide is built only when assets lack a "hideGuide" file; the H5 guide is preferred
		// when a welcome asset directory is found, otherwise the three-image pager is used.
		useGuideView=isUseGuideView();
		if(useGuideView) {
			View guideView = checkHasH5Guide() ? getH5GuideView() : getGuideView();
			welcomeLayout.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		setContentView(R.layout.welcome_view);
		mContext = this;

		// First engine poll; checkDeviceStateAndShowView runs from showLoginViewTask on a later
		// handler turn, after the intent extras below have been read and isSwitchAccountFlag set.
		innerHander.postDelayed(showLoginViewTask, 50);

		switchUserName = getIntent().getStringExtra("switchUser"); //获取切换用户的UserName
		switchPassWord = getIntent().getStringExtra("switchPassword"); //获取切换用户的PassWord
		switchUserId = getIntent().getIntExtra("switchUserId",0); //获取切换用户的UserId
		// Must run before the first poll fires, because checkDeviceStateAndShowView branches on
		// isSwitchAccountFlag.
		isSwitchAccountLogin(switchUserName, switchPassWord);

		// The plain welcome background is set only outside switch mode; in switch mode
		// checkDeviceStateAndShowView shows the account-switching widgets instead.
		if(!isSwitchAccountFlag){
			LinearLayout layout = (LinearLayout) findViewById(R.id.wait_layout);
			layout.setBackgroundResource(R.drawable.welcome_jd);
		}

		// The engine service is started only when the engine is not ready yet; showLoginViewTask
		// keeps waiting until it is.
		if (!((EasyMIApplication) getApplication()).isEngineRead()){
			startService(new Intent(this, EngineService.class));
		}
	}

	/**
	 * Only whether the "hideGuide" asset can be opened matters; its content is never read. An
	 * IOException from open means the file is absent, and that is the only case that returns true.
	 */
	private boolean isUseGuideView(){
		boolean useGuideView=false;
		InputStream ism=null;
		try {
			try {
				ism= context.getAssets().open("hideGuide");
				com.lorretec.common.log.Log.debug(TAG, "hideGuide = " + ism);
			}catch (IOException e){
				com.lorretec.common.log.Log.error(TAG,"NotFound hideGuide");
				useGuideView=true;
			}
		}finally {
			IOUtil.closeInputStream(ism);

		}
		return useGuideView;
	}



	private boolean startNewFeatureFlag = false;

	WindowManager windowManager;
	LinearLayout welcomeLayout;
	WindowManager.LayoutParams params;

	/**
	 * Looks first for a "welcome" directory at the asset root and, when one is found, scans that
	 * directory for index.html and returns true on a match. Any exception while listing assets
	 * returns false.
	 */
	private boolean checkHasH5Guide(){
		boolean isH5Guide = false;
		try {
			String[] assets = getAssets().list("");
			for (String file:assets) {
				if("welcome".equals(file)){
					isH5Guide = true;
					break;
				}
			}

			//验证目录下有没index.html文件
			if(isH5Guide){
				assets = getAssets().list("welcome");
				for (String file:assets) {
					if("index.html".equals(file)){
						return true;
					}
				}
			}else
				com.lorretec.common.log.Log.error(TAG,"没有"+"welcome"+"目录 ！！！");
		} catch (Exception e) {
			com.lorretec.common.log.Log.error(TAG,"Assets Open Error!",e);
			return false;
		}
		return isH5Guide;
	}
	/**
	 * Builds a three-page pager over the intro drawables. Only the last page inflates the
	 * intruduce layout, whose "bt" frame closes the guide through onClickWelcome.
	 */
	private View getGuideView(){
		ViewPager vp=new ViewPager(this);
		PagerAdapter pagerAdapter=new PagerAdapter() {

			int[] res=new int[]{R.drawable.intruduce_1,R.drawable.intruduce_2,R.drawable.intruduce_3};
			// Page views are cached by position and destroyItem does nothing, so pages are never
			// removed from the container and each one is created at most once.
			HashMap<Integer,View> viewMap=new HashMap<>();

			@Override
			public int getCount() {
				return res.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view==object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A cached page is returned without being added again, because it is still a child
				// of the container; adding it twice would throw.
				View view=viewMap.get(new Integer(position));
				if(view==null){
					// With three drawables, position 2 is the last page and the only one with a
					// close button.
					if(position==res.length-1){
						view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.intruduce, null);
						FrameLayout fl=(FrameLayout)view.findViewById(R.id.bt);
						fl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								onClickWelcome();
							}
						});
					}else
						view=new LinearLayout(LoginActivity.this);

					viewMap.put(new Integer(position),view);
					view.setBackgroundResource(res[position]);
					container.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
				}
				return view;
			}

			// Left empty on purpose in effect: pages stay attached, and the cache above relies on
			// that.
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
			}
		};
		vp.setAdapter(pagerAdapter);

		return vp;
	}

	/**
	 * Loads assets/welcome/index.html in a WebView. Navigation to the host kk.welcome.close closes
	 * the guide; any other URL is loaded in the same view.
	 */
	private View getH5GuideView(){
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				com.lorretec.common.log.Log.debug(TAG,"guide shouldOverrideUrlLoading >> "+url);
				try {
					URL u = new URL(url);
					String host = u.getHost();
					// Only the host is compared, so any scheme or path with host kk.welcome.close
					// closes the guide; a URL that fails to parse is logged and then loaded
					// normally.
					if(host != null && host.equals("kk.welcome.close")){
						onClickWelcome();
						return true;
					}
				}catch(Exception e){
					Log.d(TAG,"",e);
				}

				// Loading the URL here and returning true keeps every guide link inside this
				// WebView instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		if (Build.VERSION.SDK_INT >= 11) {
			// 开启硬件加速
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		// Remote WebView debugging is turned on only for builds with the debuggable flag, on API
		// 19 and up.
		if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		//webview缓存设置
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setAllowFileAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// Web database storage goes to the app-private "localstorage" directory.
		String appCachePath = getDir("localstorage", MODE_PRIVATE).getPath();
		Log.d("===", "localstorage path:" + appCachePath);
		webSettings.setDatabasePath(appCachePath);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.loadUrl("file:///android_asset/welcome/index.html");
		return webView;
	}

	/**
	 * Read in settintAuthorization from kk_config_user_auth_domains_style; the value "YH" makes a
	 * stored user domain mandatory at login and selects type 2 for the settings popup.
	 */
	private String auth_domains_style;

	/**
	 * Handles closing the guide in one of three states: global VPN not connected, device auth
	 * still running, or device auth already finished.
	 */
	private void onClickWelcome() {
		isClickWelcome = true;
		// A non-zero VPN status means not connected: VPN auth runs first and device auth starts
		// only in its onSuccess; cancel or failure just drops the loading dialog.
		if (VPNModule.getInstance().isGlobalVPN() && VPNModule.getInstance().getVPNConnectStatus() != 0) {
			VPNModule.getInstance().doGlobalVPNAuth();
			VPNModule.getInstance().setGlobalVPNConnectCallBack(new VPNModule.GlobalVPNConnectCallBack() {

				@Override
				public void onSuccess() {
					openDeviceAuthThread(mEndpoint, mPort);
				}

				@Override
				public void onCancel() {
					CustomLoadDialog.dismissLoadingDialog();
				}

				@Override
				public void onFailed() {
					CustomLoadDialog.dismissLoadingDialog();
				}
			});
			// Only the guide content is cleared here; the overlay window stays attached until
			// DEVICEAUTH_CALLBACK_RESULT removes it, which it does because isClickWelcome is now
			// set.
			welcomeLayout.removeAllViews();
			CustomLoadDialog.showLoadDialog(mContext, getResources().getString(R.string.m01_str_common_load_link_wait), false);

		} else if (mDeviceAuthRst.isUseDeviceAuth && !mDeviceAuthRst.isDeviceAuthFinish) {
			// Device auth is still running: the loading dialog covers the wait, and the pending
			// DEVICEAUTH_CALLBACK_RESULT removes the overlay because isClickWelcome is true.
			if(useGuideView)
				welcomeLayout.removeAllViews();
			CustomLoadDialog.showLoadDialog(mContext, getResources().getString(R.string.m01_str_common_load_link_wait), false);

		} else {
			// Device auth has finished, so the overlay is removed at once and windowManager is
			// nulled; the stored result is replayed only when no user is logged in.
			if(useGuideView) {
				windowManager.removeViewImmediate(welcomeLayout);
				windowManager = null;
				if (UserManager.getInstance().getCurrUser() == null) {
					dealDeviceAuthRstLogic(mDeviceAuthRst, 1);
				}
			}
		}
	}

	static public boolean releaseFlag = true;
	/**
	 * Set just before the custom-keyboard watcher rewrites the field as asterisks, so the nested
	 * onTextChanged caused by that setText is skipped once instead of being read as a keystroke.
	 */
	private boolean processPasswardFlag = false;

	/**
	 * Fills the form from a user, or clears it for null. The display name replaces the account
	 * name when it differs, and the password is always cleared. The empty flags it sets feed
	 * setupLoginButton and the face-login button check.
	 */
	private void setCurrentUser(User user) {
		if (user != null) {
			userName.setText(user.getUserName());
			if(user.getLoginNameForShow() != null && !user.getLoginNameForShow().equals(user.getUserName())) {
				userName.setText(user.getLoginNameForShow());
			}
			userNameEmptyFlag = false;
			userPass.setText("");
		}
		else {
			userName.setText("");
			userPass.setText("");
			userNameEmptyFlag = true;
		}
		setupLoginButton();
		setupScanFaceLoginBtn();
	}

	/**
	 * Each time the window gains focus, a locked device forces first-login state. The lock hint is
	 * started only when no device user is bound; otherwise the lock hint comes from the auto-login
	 * success path.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		windowHasShow = hasFocus;
		if (windowHasShow) {
			if (DeviceModule.getInstance().isDeviceLocked()) {
				isFristLoginOrNot = true;
				if(DeviceManager.getInstance().getDeviceUserId() == null){
					Intent intent1 = new Intent(LoginActivity.this, LockHintActivity.class);
					ActivityManager.getInstance().startActivity(intent1);
				}
			}
		}
	}

	/**
	 * Runs once the engine is ready and picks the startup path. Switch mode returns early.
	 * Otherwise the method registers receivers, decides whether to show the guide or an ad,
	 * inflates the form, and branches on the device-auth flag.
	 */
	private void checkDeviceStateAndShowView() {

		String deviceUserId;
		// Switch mode shows the switching widgets and inflates contentView so a failed switch can
		// still show the form. It returns before any receiver is registered, which is why
		// onDestroy null-checks them.
		if(isSwitchAccountFlag) { //如果是账号切换登陆
			setContentView(R.layout.welcome_view);
			//显示切换用户专用view,ImageView--imageView,TextView--textView1和textView2, ProgressBar--progressBar
			ImageView imageView = (ImageView) findViewById(R.id.account_switching_icon);
			TextView textView1 = (TextView) findViewById(R.id.account_switching_title);
			TextView textView2 = (TextView) findViewById(R.id.account_switching_loading);
			ProgressBar progressBar = (ProgressBar) findViewById(R.id.wait_progressbar);
			imageView.setVisibility(View.VISIBLE);
			textView1.setVisibility(View.VISIBLE);
			textView2.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);

			// The corp logo is used unless kk_mobile_icon_user is "1". A null logo path leaves the
			// image untouched, and a file that fails to decode falls back to login_logo.
			String changeUserIconFlag = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
			com.lorretec.common.log.Log.error(TAG, "switchUserName()----" + switchUserName + " changeUserIconFlag:" + changeUserIconFlag);
			if (changeUserIconFlag == null || !changeUserIconFlag.equals("1")) {
				String mFallLogoPath = DeviceManager.getInstance().getCorpLogoFilepath();
				if (mFallLogoPath != null) {
					Bitmap bitmap = BitmapFactory.decodeFile(mFallLogoPath);
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					} else {
						imageView.setImageResource(R.drawable.login_logo);
					}
				}
			}
			contentView = View.inflate(LoginActivity.this, R.layout.activity_login, null);
			switchAccountLogin(switchUserName, switchPassWord);
			return;
		}

		// HintMsg must be initialised before any handler case turns a retCode into text with
		// getHint.
		HintMsg.getInstance().init(this);
		statusReceiver = new ConneAndUserStateBroadcastReceiver();
		IntentFilter statusFilter = new IntentFilter();
		registerReceiver(statusReceiver, statusFilter);
		statusReceiver2 = new ConneAndUserStateBroadcastReceiver2();
		IntentFilter statusFilter2 = new IntentFilter();
		statusFilter2.addAction("com.se.kkplus.easyMI.userStateChange");
		statusFilter2.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
		statusFilter2.addAction("com.se.kkplus.easyMI.deviceUnLock");
		statusFilter2.addAction("com.se.kkplus.eweixin.corpiconChange");
		statusFilter2.addAction("com.se.kkplus.easyMI.bingUserAutomaticLogin");
		statusFilter2.addAction("com.se.kkplus.easyMI.refreshConfigFromServerSucc");

		// statusReceiver2 receives only broadcasts from senders holding kk.permission.bc_secure.
		registerReceiver(statusReceiver2, statusFilter2, "kk.permission.bc_secure", null);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.portal_ui_load_finished");
		receiver = new InnerReceiver();
		this.registerReceiver(receiver, intentFilter, "kk.permission.bc_secure", null);

		// iswelcom is 1 only when the update module asks for the welcome guide and the guide is
		// enabled; every later branch treats it as a boolean.
		int iswelcom = ClientUpdateModule.getInstance().checkShowWelcome(this) && useGuideView ? 1 : 0;
		// authMode comes from the Engine module config and defaults to 0; only 0 lets an unauthed
		// device defer the guide.
		int authMode = Config.getInstance().getMoudle("Engine").getIntItem("authMode", 0);

		// Parsed here as well as in showLoginView, because setContentView reads loginMode to
		// decide whether to build the OAuth layout.
		loginMode = comparisonLoginMode(ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0"));

		// Read before the ad check below, which uses it to decide whether the ad should appear
		// ahead of automatic login.
		isAutoLoginStr = ConfigManager.getInstance().getGlobalConfig("kk_mobile_save_pwd");
		DeviceManagerInterface.DeviceAuthedFlag authedFlag = DeviceModule.getInstance().checkDeviceAuthed();
		// Guide wanted: it is deferred (startNewFeatureFlag) when a device user is bound, or when
		// authMode is 0 and the device is not authed; InnerReceiver shows it after the portal UI
		// loads. In the other cases it is overlaid now and isShowGuide is set.
		if (iswelcom != 0) {
			if (DeviceManager.getInstance().getDeviceUserId() != null) {
				startNewFeatureFlag = true;
			} else {
				if (authMode == 0) {
					if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
						startNewFeatureFlag = true;
					} else {
						if(useGuideView) {
							isShowGuide = true;
							windowManager.addView(welcomeLayout, params);
						}
					}
				} else {
					if(useGuideView) {
						isShowGuide = true;
						windowManager.addView(welcomeLayout, params);
					}
				}
			}
		} else {
			// No guide: its view is detached so the WebView or pager is not kept inside
			// welcomeLayout.
			if (welcomeLayout.getChildCount() > 0) {
				com.lorretec.common.log.Log.debug(TAG, " remove webview ");
				View guideView=welcomeLayout.getChildAt(0);
				welcomeLayout.removeView(guideView);
			}
			// 初始化广告
			deviceUserId = DeviceManager.getInstance().getDeviceUserId();
			// The ad is shown only when its cached file exists and either no device user is bound
			// or auto login is switched off; starting it also delays the login form by 1000 ms.
			Advertisement ad = AdvertisementDAO.queryAdInformation();
			if (ad != null && new File(ad.local_path).exists()) {
				if (deviceUserId == null || (isAutoLoginStr != null && !isAutoLoginStr.equals("1"))) {

					Intent i = new Intent(LoginActivity.this, AdvertisementActivity.class);
					LoginActivity.this.startActivity(i);
					LoginActivity.this.overridePendingTransition(0, 0);

					skipDelay = 1000;
				}

			}
		}
		// 登陆界面
		contentView = View.inflate(LoginActivity.this, R.layout.activity_login, null);

		// equipment judgement
		if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
			// Device authed: deviceUserId is re-read because the guide branch above may not have
			// read it.
			deviceUserId = DeviceManager.getInstance().getDeviceUserId();
			Log.e(TAG, "DeviceUserID = " + deviceUserId);

			// No bound user: the form appears after skipDelay, which is 0 or 1000 ms.
			if (deviceUserId == null) {
				innerHander.postDelayed(new Runnable() {

					@Override
					public void run() {
						isFristLoginOrNot = true;
						showLoginView();
					}
				}, skipDelay);

			} else {
				// deviceUserId is stored either as a numeric id or as a user name. A parse failure
				// falls back to a lookup by name, and userId stays -1 when that also finds
				// nothing.
				int userId = -1;
				try {
					userId = Integer.parseInt(deviceUserId);
				} catch (Exception e) {

					User user = UserManager.getInstance().getUserByUserName(deviceUserId);
					if (user != null) {
						userId = user.getUserId();
					}
				}
				isFristLoginOrNot = false;
				// isFristLoginOrNot is false here, so setContentView() changes nothing and the
				// welcome screen stays up during automatic login.
				setContentView();
				User user = UserManager.getInstance().getUserByID(userId);
				Log.e(TAG, "user " + user);

				// Automatic login is skipped and the form shown when the user record is missing or
				// kk_mobile_save_pwd holds a value other than "1".
				if (user == null || (isAutoLoginStr != null && !isAutoLoginStr.equals("1"))) {

					innerHander.postDelayed(new Runnable() {
						@Override
						public void run() {
							isFristLoginOrNot = true;
							showLoginView();
						}
					}, skipDelay);
				} else {
					// Auto login is marked as an online-type login, and an empty display name is
					// replaced with the account name so later screens have something to show.
					user.setLoginType(User.LoginType.ONLINE_LOGIN);
					Log.e(TAG, "user " + user.getUserName() + user.getUserId());
					if (user.getLoginNameForShow().equals("")) {
						user.setLoginNameForShow(user.getUserName());
					}
					// The engine callback is forwarded to innerHander as
					// AUTO_OFFLINELOGIN_CALLBACK, so the result is handled on the handler's thread
					// whichever thread calls back.
					UserModule.getInstance().loginOffline(user, new DEngineCallBack() {

						@Override
						public void callBack(int retCode, Object data) {
							Message message = innerHander.obtainMessage();
							message.what = AUTO_OFFLINELOGIN_CALLBACK;
							message.arg1 = retCode;
							message.obj = data;
							innerHander.sendMessage(message);
						}
					});
					// 收集自动登陆记录
					ActionStats actionStats = new ActionStats(user.getUserId(), System.currentTimeMillis() + "", ActionStats.SceneType.PORT, ActionStats.SceneAction.AUTOLOGIN, "", "");
					// Records an AUTOLOGIN action for this user, stamped with the current time in
					// milliseconds as a string.
					StatsManager.writeActionStats(actionStats);

				}
			}
		} else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED) {
			// Device not authed: the form may appear later. isUseDeviceAuth also fills mEndpoint
			// and mPort, which openDeviceAuthThread below reads.
			isFristLoginOrNot = true;

			if (!isUseDeviceAuth()) {
				mDeviceAuthRst.isUseDeviceAuth = false;
				// No usable stored endpoint and no guide: the index-server settings screen opens,
				// and its result returns through GET_AUTH_TYPE.
				if (iswelcom == 0) {
					Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
					startActivityForResult(intent, GET_AUTH_TYPE);

				} else {
					// Guide deferred: the form is shown at once and the guide waits for the portal
					// broadcast.
					if (startNewFeatureFlag) {
						isFristLoginOrNot = true;
						showLoginView();
					}
				}
			} else {
				mDeviceAuthRst.isUseDeviceAuth = true;
				// Global VPN not connected: the settings screen opens only when no guide is shown;
				// with a guide, onClickWelcome runs the VPN auth instead.
				if (VPNModule.getInstance().isGlobalVPN() && VPNModule.getInstance().getVPNConnectStatus() != 0) {

					if (iswelcom == 0)
						startToIndexSettingActivity(false, 1);
				} else {
					// Device auth runs on a worker thread and reports through
					// DEVICEAUTH_CALLBACK_RESULT; the loading dialog is skipped while the guide
					// overlay covers the screen.
					openDeviceAuthThread(mEndpoint, mPort);
					if(!isShowGuide)
						CustomLoadDialog.showLoadDialog(LoginActivity.this,getResources().getString(R.string.m01_str_common_load_link_wait),false);
				}
			}

		} else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_DATA_CLEARED) {
			// Data-cleared and reset devices get a restart hint with a matching message, and the
			// form is prepared behind it.
			Intent intent = new Intent(LoginActivity.this, RestartHintActivity.class);
			intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_device_data_cleared));
			startActivity(intent);
			isFristLoginOrNot = true;
			setContentView();
		} else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_RESETED) {
			Intent intent = new Intent(LoginActivity.this, RestartHintActivity.class);
			intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_device_reseted));
			startActivity(intent);
			isFristLoginOrNot = true;
			setContentView();
		} else if (authedFlag == DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV) {
			// Rooted or otherwise bad environment: the broadcast flag is true unless
			// kk_mobile_check_device_root is "1", and the form is shown only in that non-"1" case.
			String devRoot = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
			BroadcastSender.getInstance().sendDeviceRootedBC("1".equals(devRoot) ? false : true);
			if (!"1".equals(devRoot)) {
				isFristLoginOrNot = true;
				setContentView();

			}
		} else {
			// Any other auth flag is handled like the restart cases, with a separate message.
			Intent intent = new Intent(LoginActivity.this, RestartHintActivity.class);
			intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_lawlessness));
			startActivity(intent);
			isFristLoginOrNot = true;
			setContentView();
		}
	}

	/**
	 * Null until checkDeviceStateAndShowView or SHOW_LOGIN_VIEW parses
	 * kk_config_client_login_mode; setupLoginButton compares it null-safely.
	 */
	private LoginMode loginMode;

	/**
	 * 刷新登录页界面
	 */
	private void setContentView() {
		// contentView is placed only while isFristLoginOrNot is true, so callers set that flag
		// first. The OAuth layout is built for SND_OAUTH_LOGIN mode or when UserManager reports
		// OAuth or adv-custom login.
		com.lorretec.common.log.Log.error(TAG,"setContentView()isFristLoginOrNot >> "+isFristLoginOrNot+" loginMode >> "+loginMode);
		if (isFristLoginOrNot) {
			setContentView(contentView);

			if (loginMode == LoginMode.SND_OAUTH_LOGIN || UserManager.getInstance().isOauthLoginMode()
					|| UserManager.getInstance().isAdvCustomLoginMode())
				initOauthLayout();
		}
	}

	/**
	 * Hides both the system IME and the custom keyboard. Any exception, for example when no view
	 * has focus, is swallowed so callers continue.
	 */
	private void hideKeyBroad() {
		try {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			if (keyBoardUtil != null) {
				keyBoardUtil.hideKeyboard();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 显示登录View
	 */
	private void showLoginView() {
		// Rebinds every form view from contentView and reattaches its listeners. Many handler
		// cases and receivers call it again, so each step must be safe to repeat; the password
		// watcher is guarded by a null check for that reason.
		setContentView();

		userHeadIcon = (ImageView) contentView.findViewById(R.id.I_login_user_icon);
		userName = (EditText) contentView.findViewById(R.id.login_username);
		userPass = (EditText) contentView.findViewById(R.id.login_userpass);
		controlPasswordShowImageView = (ImageView) contentView.findViewById(R.id.btControlShowPassWord);
		passWordCleanBtn = (ImageView) contentView.findViewById(R.id.btCleanPassWord);
		domainLayout = (LinearLayout) contentView.findViewById(R.id.domain_layout);
		userDomain = (EditText) contentView.findViewById(R.id.login_domain);
		domainLine = (ImageView) contentView.findViewById(R.id.domain_line);
		login_btn = (Button) contentView.findViewById(R.id.B_login);

		scan_code_login = (Button) contentView.findViewById(R.id.scan_code_login);
		last_time_login = (TextView) contentView.findViewById(R.id.last_time_login);
		nomal_login_layout = (LinearLayout) contentView.findViewById(R.id.input_linearlo);
		scan_code_login_layout = (LinearLayout) contentView.findViewById(R.id.scan_code_layout);
		scan_face_login_btn = (TextView) contentView.findViewById(R.id.scan_face_login);
		loginHint = (TextView) contentView.findViewById(R.id.login_hint);
		String hintTest;
		//首先检测语言
		LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
		// English selects the _en hint; every other language uses the _zh hint. The hint row
		// appears only when the configured text is non-empty.
		if(language == LanguageManager.Language.en) {
			hintTest = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_hint_en");
		}
		else {
			hintTest = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_hint_zh");
		}
		if(!TextUtils.isEmpty(hintTest)) {
			loginHint.setVisibility(View.VISIBLE);
			loginHint.setText(hintTest);
		}

		changeIcon();

		// Re-read on each call so a config refreshed from the server takes effect when
		// SHOW_LOGIN_VIEW redraws the form.
		loginMode = comparisonLoginMode(ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0"));
		// The domain row is shown only in DOMAIN_LOGIN mode; it is never hidden again here,
		// because it starts hidden in the layout.
		if(loginMode != null && loginMode.equals(LoginMode.DOMAIN_LOGIN)) {
			domainLayout.setVisibility(View.VISIBLE);
			domainLine.setVisibility(View.VISIBLE);
		}

		String domain = DeviceManager.getInstance().getUserDomain();
		// A stored domain is prefilled and marks the domain as non-empty for setupLoginButton.
		if(domain != null && !domain.equals("")) {
			userDomain.setText(domain);
			domainEmptyFlag = false;
		}

		Log.e("LoginActivity","loginMode = " + loginMode);
		// Scan-code mode hides the name/password form and the login button, leaving only the scan
		// and last-login actions.
		if (LoginMode.SCAN_CODE_LOGIN == loginMode) {
			//扫码登录
			isRmPass = true;
			login_btn.setVisibility(View.GONE);
			nomal_login_layout.setVisibility(View.GONE);
			scan_code_login_layout.setVisibility(View.VISIBLE);
		}else{
			isRmPass = false;
			login_btn.setVisibility(View.VISIBLE);
			nomal_login_layout.setVisibility(View.VISIBLE);
			scan_code_login_layout.setVisibility(View.GONE);
		}

		// Scan login needs the camera permission; CaptureActivity is told this is a login scan via
		// SCAN_TAG, and its result arrives as SCAN_CODE_REQUEST.
		scan_code_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
					@Override
					public void onResult(boolean result) {
						if (result) {
							Intent intent = new Intent(LoginActivity.this, CaptureActivity.class);
							intent.putExtra(SCAN_TAG,true);
							intent.putExtra("fromPlugin",false);
							intent.putExtra("title",getResources().getString(R.string.m01_str_system_scan_device_title));
							startActivityForResult(intent, SCAN_CODE_REQUEST);
						}
					}
				} );
			}
		});

		// Logs in again as the first remembered user with the stored password: online when the
		// command connection is up, otherwise offline but typed as online. With no remembered
		// users it prompts for a scan instead.
		last_time_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				User[] users = UserModule.getInstance().getRememberNameUsers();
				Log.e(TAG, "rememberNameUsers.length = " + users.length);
				if (users.length > 0) {
					User onlinelast_user = users[0];
					Log.e(TAG, "onlinelast_user.getLoginNameForShow() = " + onlinelast_user.getLoginNameForShow()
							+ "last_userName = " + onlinelast_user.getUserName());

					WaittingDialog.initWaittingDialog(LoginActivity.this,LoginActivity.this.getResources().getString(R.string.m01_l_setting_index_server_authing));
					connState = CommunicatorManager.getInstance().getCmdConnectState();
					if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
						onLineLogin(onlinelast_user.getUserName(), onlinelast_user.getPassWord());
					} else {
						offLineLogin(true, onlinelast_user.getUserName(), onlinelast_user.getPassWord());
					}
				} else {
					popScanCodeTipsWindow(getResources().getString(R.string.m01_str_not_bind_user));
				}

			}

		});
		// The newest remembered user prefills the name field; the full list also feeds the
		// drop-down built next.
		users = UserModule.getInstance().getRememberNameUsers();
		if (users.length > 0) {
			userName.setText(users[0].getUserName());//初始化时显示这条
			userNameEmptyFlag = userName.toString().equals("");
		}
		initPopupSelectUser(users);
		ImageView user_layout_show = (ImageView) contentView.findViewById(R.id.user_select);
		final LinearLayout user_layout = (LinearLayout) contentView.findViewById(R.id.user_layout);
		user_layout_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectUsername.showAsDropDown(user_layout);
			}
		});

		Log.e(TAG, "isFristLoginOrNot:" + isFristLoginOrNot);
		// The custom keyboard is created only on the first-login form and only once. The password
		// field then opens it on touch, and "next" on the name field moves to it. Shuffled key
		// order follows kk_config_mobile_keyboard_random.
		if (isFristLoginOrNot && ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false)) {
			Log.e(TAG, "isFristLoginOrNot:" + isFristLoginOrNot + " keyBoardUtil:" + keyBoardUtil);
			Log.e(TAG, "安全键盘 " + ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false));
			if (keyBoardUtil == null) {
				keyBoardUtil = new KeyboardUtil(this, LoginActivity.this);
				setEditTextTouchEvent(userPass);
				setEditorActionListener(userName);

				//开启乱序功能
				keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
			}
		}

		// Every name edit refreshes the empty flag, the login button and the face-login button,
		// since face login depends on the typed name.
		userName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				userNameEmptyFlag = s.toString().equals("");
				setupLoginButton();
				setupScanFaceLoginBtn();
			}
		});

		// Gaining or losing password focus shows or hides the clear button.
		userPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				handleCleanButtonShow();
			}
		});

		// Added only once, because showLoginView runs many times and a second watcher would record
		// each keystroke twice.
		if(textWatcher == null){
			textWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// System keyboard: the field holds the real password, so it is copied as is.
					if(keyBoardUtil == null){
						mPwdString = s.toString();
						return;
					}

					// Custom keyboard: the field shows asterisks, and each change is read as one
					// character added or removed at the end. For example, "**" plus typed "a"
					// gives "**a" (length 3 > 2), so 'a' is appended to mPwdString and the field
					// becomes "***". Going from "***" to "**" truncates mPwdString to 2
					// characters.
					String newStr = userPass.getText().toString();
					if (processPasswardFlag) {
						processPasswardFlag = false;
						return;
					} else if (newStr.length() == 0 || newStr.equals("")) {
						mPwdString = "";
						return;
					}
					char[] tchar = newStr.toCharArray();
					if (tchar.length < mPwdString.length()) {
						mPwdString = mPwdString.substring(0, tchar.length);
					} else {
						mPwdString = mPwdString + tchar[newStr.length() - 1];
					}
					String str = "";
					for (int i = 0; i < newStr.length(); i++) {
						str += "*";
					}
					// The asterisk rewrite sets processPasswardFlag first, so the onTextChanged it
					// triggers returns at once; setSelection keeps the cursor at the end.
					if (!mPwdString.equals("")) {

						processPasswardFlag = true;
						userPass.setText(str);
						userPass.setSelection(str.length());

					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Emptiness is judged from the visible text, which has the same length as the
					// real password.
					passwordEmptyFlag = s.toString().equals("");
					setupLoginButton();
				}
			};
			userPass.addTextChangedListener(textWatcher);
		}

		// Leaving the name field refreshes the avatar for the typed login name.
		userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					changeUserIcon();
				}
			}
		});

		// Domain edits update the flag and the cached userDomainTV, and re-check the button.
		userDomain.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				domainEmptyFlag = s.toString().equals("");
				userDomainTV = userDomain.getText().toString();
				setupLoginButton();
			}
		});

		login_btn = (Button) contentView.findViewById(R.id.B_login);
		login_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The emulator check is optional via kk_config_mobile_emulator_check; on an
				// emulator the login stops with a toast.
				boolean emulatorCheck = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_emulator_check", false);
				if(emulatorCheck && DeviceUtil.checkDeviceIsSimulator(mContext)){
					//当前是模拟器
					com.lorretec.common.log.Log.error(TAG,"当前设备是模拟器！");
					Toast.makeText(mContext, R.string.str_device_copyright_fail, Toast.LENGTH_LONG).show();
					return;
				}

				// Login is refused until the device is authed; each failed check hides the
				// keyboard so the tip is visible.
				if (DeviceManager.getInstance().isDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_not_auth));
					tips.show();
					hideKeyBroad();
					return;
				}

				// The name is trimmed; the password comes from mPwdString, because with the custom
				// keyboard the field holds only asterisks.
				String mAccountName = userName.getText().toString().trim();

				if (TextUtils.isEmpty(mAccountName) || TextUtils.isEmpty(mPwdString)) {
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_name_pwd_null));
					tips.show();
					hideKeyBroad();
					return;
				}

				//保存域名到Device表
				if(loginMode.equals(LoginMode.DOMAIN_LOGIN)){
					// In DOMAIN_LOGIN mode a domain is required, and neither the name nor the
					// domain may contain "@"; the domain is saved to the device store before the
					// login starts.
					userDomainTV = userDomain.getText().toString().trim();
					if(TextUtils.isEmpty(userDomainTV)){
						CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
						tips.setContentStr(getResources().getString(R.string.m01_str_login_userdomain_num));
						tips.show();
						hideKeyBroad();
						return;
					}
					if(mAccountName.contains("@") || userDomainTV.contains("@")) {
						CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
						tips.setContentStr(getResources().getString(R.string.m01_str_login_userdomain_error));
						tips.show();
						hideKeyBroad();
						return;
					}
					DeviceManager.getInstance().saveUserDomain(userDomainTV);
				}

				//非兼容模式下，根据配置项，检测域名是否为空
				String userDomain = DeviceManager.getInstance().getUserDomain();
				// With style "YH" a stored domain is mandatory, whatever login mode is active.
				if("YH".equals(auth_domains_style) && userDomain == null) {
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(getResources().getString(R.string.m01_str_login_userdomain_isempty));
					tips.show();
					hideKeyBroad();
					return;
				}

				// Checked after validation so tips still show on repeated taps; the flag is set
				// below and reset by the login callbacks.
				if (doingLogin)// 防止频繁点击
					return;

				if (VPNModule.getInstance().isGlobalVPN() && VPNModule.getInstance().getVPNConnectStatus() != 0) {
					// Global VPN down: no login happens now. On VPN success
					// tryLoginAfterVPNConnected is set, and the cmdConnStateChange receiver clicks
					// this button again once the connection reports CONNECT; the wait dialog
					// closes after 5000 ms either way.
					doingGlobalVPNAuth = true;
					VPNModule.getInstance().doGlobalVPNAuth();
					VPNModule.getInstance().setGlobalVPNConnectCallBack(new VPNModule.GlobalVPNConnectCallBack() {

						@Override
						public void onSuccess() {
							doingGlobalVPNAuth = false;
							tryLoginAfterVPNConnected = true;
							WaittingDialog.initWaittingDialog(context,"");
							innerHander.postDelayed(new Runnable() {
								@Override
								public void run() {
									WaittingDialog.endWaittingDialog();
								}
							}, 5000);
						}

						@Override
						public void onCancel() {
							doingGlobalVPNAuth = false;
						}

						@Override
						public void onFailed() {
							doingGlobalVPNAuth = false;
						}
					});
				} else {
					// Online login needs a connected command channel; otherwise the same
					// credentials go through offline login, typed as online.
					doingLogin = true;
					connState = CommunicatorManager.getInstance().getCmdConnectState();
					if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
						onLineLogin(userName.getText().toString().trim(), mPwdString);
					} else {
						offLineLogin(true,userName.getText().toString().trim(), mPwdString);
					}
					hideKeyBroad();
				}
			}
		});

		// The show-password toggle is hidden with the custom keyboard, since the field holds only
		// asterisks then.
		boolean keyboardFlag = ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false);

		if (keyboardFlag){
			controlPasswordShowImageView.setVisibility(View.GONE);
		}else{
			controlPasswordShowImageView.setVisibility(View.VISIBLE);
		}
		// 控制密码是否显示
		controlPasswordShowImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches between plain and masked text and moves the cursor back to the end of
				// the field.
				showPassWord = !showPassWord;
				controlPasswordShowImageView.setBackgroundResource(showPassWord ? R.drawable.m_user_password_show : R.drawable.m_user_password_hide);
				userPass.setTransformationMethod(showPassWord ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
				userPass.setSelection(userPass.getText().length());
			}
		});

		passWordCleanBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the field runs the password watcher, which empties mPwdString and sets
				// passwordEmptyFlag.
				userPass.setText("");
				passWordCleanBtn.setVisibility(View.GONE);
			}
		});

		// Runs once after all listeners are attached so the buttons match the prefilled fields.
		setupLoginButton();
		setupScanFaceLoginBtn();
		final ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.login_scroll);
		final View root = contentView.findViewById(R.id.root_view);
		// Detects the soft keyboard from layout changes. A visible keyboard narrows the login
		// button and scrolls the form down; otherwise the form scrolls back to the top.
		globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int oldScrollViewH = scrollView.getMeasuredHeight();
				// Example: with the keyboard hidden the root view may be 1900 px inside a 2000 px
				// window whose content top is 100, so diff = 100 and the form scrolls to the top;
				// an 800 px keyboard makes the root 1100 px, diff = 900 > 100, and the scroll
				// branch runs.
				int diff = (root.getRootView().getMeasuredHeight() - root.getMeasuredHeight());
				Rect r = new Rect();
				Window window = getWindow();
				window.getDecorView().getWindowVisibleDisplayFrame(r);
				if (diff <= window.findViewById(Window.ID_ANDROID_CONTENT).getTop()) {
					scrollView.scrollTo(0, 0);
				} else {
					// The button becomes 48 dp high with 32 dp side margins while the keyboard is
					// up.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							AndroidUtil.dip2px(context, 48));
					lp.setMargins(AndroidUtil.dip2px(context, 32), 0, AndroidUtil.dip2px(context, 32), 0);
					login_btn.setLayoutParams(lp);

					// The scroll is posted rather than done here. arg1 holds the scroll view's
					// measured height, and ScrollView clamps that y to its real scroll range, so
					// the result is a scroll to the bottom.
					Message message = innerHander.obtainMessage();
					message.what = SCROLL_BOTTOM;
					message.arg1 = oldScrollViewH;
					message.obj = scrollView;
					innerHander.sendMessage(message);
				}
			}
		};
		root.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

		// A touch on the form hides the keyboard; returning true consumes the event, so the scroll
		// view does not scroll by drag.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				imm.hideSoftInputFromWindow(userPass.getWindowToken(), 0);

				return true;
			}
		});

		/** 游客登录 */
		TextView login_visitor = (TextView) contentView.findViewById(R.id.login_visitor);
		// The visitor link appears only when both the guest account and the guest H5 page are
		// configured.
		final String touristName = ConfigManager.getInstance().getGlobalConfig("kk_config_guest_account");
		String touristH5Url = ConfigManager.getInstance().getGlobalConfig("kk_config_guest_h5_page");
		if (!TextUtils.isEmpty(touristH5Url) && !TextUtils.isEmpty(touristName)) {
			login_visitor.setVisibility(View.VISIBLE);
		} else {
			login_visitor.setVisibility(View.GONE);
		}
		login_visitor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onVisitorLogin(touristName);
			}
		});
		// 设置index服务器地址固定
		img_fixIndexServerAddress = (ImageView) contentView.findViewById(R.id.select_server_index);
		isFixIndexServerAddress = Config.getInstance().getMoudle("Engine").getBooleanItem("fixIndexServiceAddress", false);
		isFixIndexServerAddress = true;
		if (!isFixIndexServerAddress) {
			img_fixIndexServerAddress.setVisibility(View.GONE);
		} else {
			try {
				img_fixIndexServerAddress.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Without a usable stored endpoint the manual server screen opens;
						// otherwise device auth is rerun against mEndpoint and mPort.
						if (!isUseDeviceAuth()) {
							Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
							startActivity(intent);
						} else {
							openDeviceAuthThread(mEndpoint, mPort);
						}
					}
				});
			} catch (Exception e) {
			}
		}
		// settintAuthorization binds mSetting_more, and settingFontStyle returns early while that
		// view is null, so this order matters.
		settintAuthorization();
		settingFontStyle();
	}

	/**
	 * Domain mode needs name, password and domain to be non-empty; every other mode needs name and
	 * password. The disabled state also swaps to the greyed background.
	 */
	void setupLoginButton() {
		if(LoginMode.DOMAIN_LOGIN.equals(loginMode)){
			if(userNameEmptyFlag || passwordEmptyFlag || domainEmptyFlag){
				login_btn.setEnabled(false);
				login_btn.setBackgroundResource(R.drawable.common_button_shape_not_enable);
			}else{
				login_btn.setEnabled(true);
				login_btn.setBackgroundResource(R.drawable.common_button);
			}
		}else{
			if(userNameEmptyFlag || passwordEmptyFlag){
				login_btn.setEnabled(false);
				login_btn.setBackgroundResource(R.drawable.common_button_shape_not_enable);
			}else{
				login_btn.setEnabled(true);
				login_btn.setBackgroundResource(R.drawable.common_button);
			}
		}
		handleCleanButtonShow();
	}

	/**
	 * The clear button shows only while the password field has focus and is not empty.
	 */
	private void handleCleanButtonShow() {
		if(userPass.hasFocus()){
			passWordCleanBtn.setVisibility(passwordEmptyFlag ? View.GONE : View.VISIBLE);
		}else{
			passWordCleanBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * The face-login button shows only when the typed name is non-empty, face login is enabled for
	 * that name, and a local user record exists. Its click asks for the camera permission and
	 * starts capture with request code 12.
	 */
	private void setupScanFaceLoginBtn() {
		String userName = this.userName.getText().toString().trim();
		scan_face_login_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
					@Override
					public void onResult(boolean result) {
						if (result) {
							Intent intent = new Intent();
							ScanFaceController.getInstance().startActivity(intent, LoginActivity.this, 12);
						}
					}
				} );
			}
		});

		// A local user is required because a successful face check logs in with that user's stored
		// password.
		User user = UserManager.getInstance().getUserByLoginName(userName);
		boolean hasLoginfaceimgid = ScanFaceController.getInstance().isOpenScanFace(userName);
		// 用户名为空、未配置或未登录过，不显示刷脸登录
		if (!TextUtils.isEmpty(userName) && hasLoginfaceimgid && user != null) {
			scan_face_login_btn.setVisibility(View.VISIBLE);
		} else {
			scan_face_login_btn.setVisibility(View.GONE);
		}
	}


	private static final int END_DIALOG = 1101;// 延迟结束登录框的消息。
	/**
	 * Message codes for innerHander: what selects the case, arg1 carries the engine retCode, and
	 * obj carries extra data such as a prompt, a reason or a scroll view.
	 */
	public static final int OFFLINELOGIN_CALLBACK = 0;
	public static final int ONLINELOGIN_CALLBACK = 3;
	public static final int USER_FORCE_LOGINOUT_BY_SERVER = 4; // 服务器推送下线
	public static final int USER_LOGINOUT_BY_SELF = 5; // 主动退出
	public static final int USER_LOGINONLINE_PWD_ERROR = 6; // 服务器登录密码错误
	public static final int AUTO_OFFLINELOGIN_CALLBACK = 7; // 自动登录回调
	public static final int SHOW_LOGIN_VIEW = 8;
	public static final int REFRESH_USER_ICON = 9; // 刷新头像
	public static final int SCROLL_BOTTOM = 10;
	public static final int USER_LOGINONLINE_LICENSE_EXPIRED = 11;
	public static final int USER_LEAVE_JOB = 12;
	public static final int INTERNAL_ERROR = 13;

	public static final int WHITE_LIST_ERR = 14;
	public static final int LOGIN_OVER_TIMES_ERR = 15;
	public static final int LOGIN_NOTIC_TO_BIND = 16;

	public static final int DEVICEAUTH_CALLBACK_RESULT = 17;
	public static final int SCAN_CODE_RESULT = 18;
	public static final int SCAN_CODE_TOKEN_Invalid = 19;
	public static final int SCAN_CODE_TOKEN_Expireed = 20;
	public static final int USER_KICK_OFF_AFTER_LOGIN = 21;
	public static final int THIRD_AUTH_FAILED = 22;
	public static final int ONTOURIST_CALLBACK = 23;

	/**
	 * Request codes for startActivityForResult; face capture uses the literal 12.
	 */
	private static final int GET_AUTH_TYPE = 88;
	private static final int SCAN_CODE_REQUEST = 77;
	private static final String SCAN_TAG = "scan_code_login";
	/**
	 * Created when the activity is constructed, so it runs on the main thread; every engine
	 * callback, worker thread and receiver routes its UI work through here.
	 */
	private Handler innerHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int retCode = msg.arg1;
			switch (msg.what) {
			// Offline login result. On success the main screen opens unless the environment is
			// flagged bad, and shareUrl is cleared either way.
			case OFFLINELOGIN_CALLBACK: {
				WaittingDialog.endWaittingDialog();
				if (retCode == 0) {
					Intent mainIntent = new Intent(LoginActivity.this, KKMainActivity.class);
					mainIntent.putExtra("shareUrl", shareUrl);
					if(DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
						startActivity(mainIntent);
					}
					shareUrl = null;
				} else {
					// For 301 and 310 both the real password copy and the field are wiped.
					if (retCode == 301 || retCode == 310) {
						mPwdString = "";
						userPass.setText("");
					}

					// 331 shows the bind prompt and stops before the generic error tip.
					if (retCode == 331) {
						popBindTipsWindow(getResources().getString(R.string.m01_login_result_331));
						return;
					}

					// 329 and 330 show the scan prompt only in SND_OAUTH_LOGIN mode; in other
					// modes they fall through to the generic tip.
					if((retCode == 329 || retCode == 330) && loginMode == LoginMode.SND_OAUTH_LOGIN){
						popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
						return;
					}

					// The text comes from HintMsg with 20002 as the first key; the online path
					// uses 20001.
					String errorString = HintMsg.getInstance().getHint(20002, retCode);
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(errorString);
					tips.show();

					// The form is redrawn after the tip, and the font size is applied again.
					isFristLoginOrNot = true;
					setContentView();
					settingFontStyle();
				}

				break;
			}
			case ONLINELOGIN_CALLBACK: {
				// The wait dialog is closed only outside switch mode, because onLineLogin did not
				// open one in switch mode.
				ClientUpdateModule.AUTO_LOGIN = false;
				if (!isSwitchAccountFlag) {
					WaittingDialog.endWaittingDialog();
				}
				if (retCode == 0) {

					// 注册用户行为统计成功后，再启动UserActionCollectingModule

					UserActionCollectingModule.getInstanse().init(context.getApplicationContext());

					// The behaviour collector starts only after a successful online login.
					Intent mainIntent = new Intent(LoginActivity.this, KKMainActivity.class);
					mainIntent.putExtra("shareUrl", shareUrl);
					if(DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
						startActivity(mainIntent);
					}
					shareUrl = null;
					Log.e("===", "LoginActivity.startActivity:" + isSwitchAccountFlag);
					// In switch mode the activity finishes after the main screen starts; on every
					// other path it stays in the stack.
					if(isSwitchAccountFlag){
						finish();
					}
				} else {

					// A failed switch leaves switch mode, marks the user's name as remembered
					// again, and shows the normal form.
					if(isSwitchAccountFlag) { //如果是切换用户登陆失败，那么就要show登录页面
						isFristLoginOrNot = true;
						isSwitchAccountFlag = false;
						UserManager.getInstance().updateRememberUserName(switchUserId, true); //登陆失败的话，是否记住用户名要为true
						showLoginView();
					}

					// OAuth and adv-custom modes show the error page over the web login, in
					// addition to any tip below.
					if (loginMode == LoginMode.SND_OAUTH_LOGIN || UserManager.getInstance().isOauthLoginMode()|| UserManager.getInstance().isAdvCustomLoginMode()) {
						showOauthErrorPage();
					}

					if (retCode == 301 || retCode == 310) {
						mPwdString = "";
						userPass.setText("");
					}

					if (retCode == 331) {
						// The current password is parked in mPwd so the bingUserAutomaticLogin
						// broadcast can repeat this login after binding.
						mPwd = mPwdString;
						popBindTipsWindow(getResources().getString(R.string.m01_login_result_331));
						return;
					}

					// 根据扫码结果弹出提示
					if((retCode == 329 || retCode == 330) && loginMode == LoginMode.SCAN_CODE_LOGIN){
						// In scan-code mode 329 and 330 both reuse the 329 text and offer a new
						// scan.
						popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
						return;

					}

					// 3100 shows the server prompt from msg.obj when present; otherwise it shows
					// the password-expired window with its change-password action.
					if (retCode == 3100) {
						String prompt = (String)msg.obj;
						com.lorretec.common.log.Log.info(TAG,"3100:"+prompt);
						if(!TextUtils.isEmpty(prompt)){
							CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
							tips.setContentStr(prompt);
							tips.show();
						}else{
							popPwdExpiredWindow();
						}

						return;
					} else if (retCode == 3101) {
						CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
						tips.setContentStr(LoginActivity.this.getResources().getString(R.string.m01_login_result_3101));
						tips.show();
						return;
					}else if(retCode == 3200 || retCode ==3201 || retCode == 3202) {
						CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
						tips.setContentStr(LoginActivity.this.getResources().getString(R.string.m01_login_system_prompt) + " : " +  retCode);
						tips.show();
						return;
					}

					// Any other code is turned into text with HintMsg using 20001.
					String errorString = HintMsg.getInstance().getHint(20001, retCode);
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(errorString);
					tips.show();
					return;
				}
				break;
			}
			// Forced offline by the server: the launcher badge is reset to 0, the password
			// cleared, and the form refilled with the newest remembered user.
			case USER_FORCE_LOGINOUT_BY_SERVER: {
				DeskIconNumModule.setDeskIconNum(context, 0);

				mPwdString = "";
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_kicked_offine));
				tips.show();
				isFristLoginOrNot = true;
				setContentView();
				User[] rememberNameUsers = UserModule.getInstance().getRememberNameUsers();
				if(rememberNameUsers.length >0) {
					setCurrentUser(rememberNameUsers[0]);
				}else{
					setCurrentUser(null);
				}
				settingFontStyle();
				break;
			}
			// Logout by the user, also reused for the unbind (334) and not-bound (331) reasons,
			// which add a hint at the end. The custom keyboard is created here if the config asks
			// for it and none exists.
			case USER_LOGINOUT_BY_SELF: {
				mPwdString = "";
				// The remembered list is re-read because the logout may have changed it.
				users = UserModule.getInstance().getRememberNameUsers();
				isFristLoginOrNot = true;
				com.lorretec.common.log.Log.error(TAG, "setContentView()    USER_LOGINOUT_BY_SELF");
				setContentView();

				initPopupSelectUser(users );
				if (users.length > 0) {
					setCurrentUser(users[0]);
				} else {
					setCurrentUser(null);
				}
				boolean keyboardFlag = ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false);
				if (keyboardFlag) {
					if (keyBoardUtil == null) {
						keyBoardUtil = new KeyboardUtil(LoginActivity.this, LoginActivity.this);
						setEditTextTouchEvent(userPass);
						setEditorActionListener(userName);
					}
					if (keyBoardUtil != null) {
						//开启乱序功能
						keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
					}
				}
				settingFontStyle();

				if(msg.arg1 == 334 || msg.arg1 == 331) {
					String errorString = HintMsg.getInstance().getHint(20001, msg.arg1);
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(errorString);
					tips.show();
				}

				break;
			}
			// Password error from the server: the same reset as a forced logout, with a time-out
			// text.
			case USER_LOGINONLINE_PWD_ERROR: {
				mPwdString = "";
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_pwd_time_out));
				tips.show();

				isFristLoginOrNot = true;
				setContentView();
				users = UserModule.getInstance().getRememberNameUsers();

				initPopupSelectUser(users);
				if (users.length > 0) {
					setCurrentUser(users[0]);
				} else {
					setCurrentUser(null);
				}

				settingFontStyle();
				break;
			}
			// Device-auth result: arg1 is the setServerAddress return, where 0 is success. The
			// flags in mDeviceAuthRst record the outcome so the guide can read them later.
			case DEVICEAUTH_CALLBACK_RESULT:
				int authErr = msg.arg1;
				mDeviceAuthRst.isDeviceAuthFinish = true;
				if (authErr == 0) {
					mDeviceAuthRst.isSuccess = true;
					// Style "YH" skips the bind check and sends the user to the settings screen
					// later in dealDeviceAuthRstLogic.
					if ("YH".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style"))) {// 兼容模式不进行设备绑定
						mDeviceAuthRst.isYH=true;
					} else {
						// Binding is needed only when the bind mode is set and not "0", the
						// network is up, and the server returns an empty array; a null array
						// leaves isNeedBind unchanged.
						String deviceBindMode = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
						if (deviceBindMode != null &&  !"0".equals(deviceBindMode) && NetworkUtil.CheckNetWork(LoginActivity.this)) {
							int[] userIds = DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID());
							if (userIds != null && userIds.length == 0) {
								mDeviceAuthRst.isNeedBind = true;
							}
						}
					}
				} else {
					mDeviceAuthRst.isSuccess = false;
				}
				// Any loading dialog from onClickWelcome or the startup path is closed here.
				CustomLoadDialog.dismissLoadingDialog();
				// Without a guide the result is handled at once. With a guide it is handled only
				// if the user already tapped to close it; otherwise it waits in mDeviceAuthRst for
				// onClickWelcome.
				if (!isShowGuide) {
					dealDeviceAuthRstLogic(mDeviceAuthRst, authErr);
				} else {
					if (isClickWelcome) {

						if(useGuideView) {
							windowManager.removeViewImmediate(welcomeLayout);
							windowManager = null;
						}
						dealDeviceAuthRstLogic(mDeviceAuthRst, authErr);
					}
				}
				break;
			// Scan-code lookup failed: 1000, 1001 and 1002 have their own texts, and every other
			// code gets a generic one.
			case SCAN_CODE_RESULT: {
				WaittingDialog.endWaittingDialog();
				String errMsg = (String) msg.obj;
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
				tips.setTitleGravity(Gravity.LEFT);
				// retCode is msg.arg1; the errMsg in obj is read but not shown.
				if (retCode == 1000) {
					tips.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_1000));
				} else if (retCode == 1001) {
					tips.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_1001));
				} else if (retCode == 1002) {
					tips.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_1002));
				} else {
					tips.setContentStr(getResources().getString(R.string.m01_str_scan_code_error_other));
				}
				tips.show();
				break;
			}
			// Invalid scan token: in scan-code mode the user is offered a new scan; otherwise the
			// hint for 329 is shown.
			case SCAN_CODE_TOKEN_Invalid: {
				if (loginMode == LoginMode.SCAN_CODE_LOGIN) {
					popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
				} else {
					// The code is fixed at 329 here, because the broadcast that triggered this
					// case carries no retCode.
					String errorString = HintMsg.getInstance().getHint(20002, 329);
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(errorString);
					tips.show();
				}
				isFristLoginOrNot = true;
				setContentView();
				settingFontStyle();
				break;
			}
			case SCAN_CODE_TOKEN_Expireed: {
				if (loginMode == LoginMode.SCAN_CODE_LOGIN) {
					popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_330));
				} else {
					String errorString = HintMsg.getInstance().getHint(20002, 330);
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(errorString);
					tips.show();
				}
				isFristLoginOrNot = true;
				setContentView();
				settingFontStyle();
				break;
			}
			// Fallback for logout reasons with no case of their own; only PwdExpired adds the
			// password-expired window.
			case USER_KICK_OFF_AFTER_LOGIN: {
				if ((User.StateChangeReason) msg.obj == User.StateChangeReason.PwdExpired) {
					popPwdExpiredWindow();
				}
				isFristLoginOrNot = true;
				setContentView();
				settingFontStyle();
				break;
			}
			// A third-party auth failure uses the 3101 text; the form is placed before the tip.
			case THIRD_AUTH_FAILED: {
				isFristLoginOrNot = true;
				setContentView();
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_result_3101));
				tips.show();
				break;
			}
			// License expired: same form reset as a password error, with its own text.
			case USER_LOGINONLINE_LICENSE_EXPIRED: {
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_license_expired));
				tips.show();

				isFristLoginOrNot = true;
				setContentView();
				users = UserModule.getInstance().getRememberNameUsers();

				initPopupSelectUser(users );
				if (users.length > 0) {
					setCurrentUser(users[0]);
				} else {
					setCurrentUser(null);
				}

				settingFontStyle();
				break;
			}
			// The user has left the organisation: same reset, with the account-abnormal text.
			case USER_LEAVE_JOB: {

				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_account_abnormal));
				tips.show();

				isFristLoginOrNot = true;
				setContentView();
				users = UserModule.getInstance().getRememberNameUsers();

				initPopupSelectUser(users );
				if (users.length > 0) {
					setCurrentUser(users[0]);
				} else {
					setCurrentUser(null);
				}

				settingFontStyle();

				break;
			}

			// Internal engine error: same reset, with the internal-error text.
			case INTERNAL_ERROR: {

				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_internal_error));
				tips.show();

				isFristLoginOrNot = true;
				setContentView();
				users = UserModule.getInstance().getRememberNameUsers();

				initPopupSelectUser(users);
				if (users.length > 0) {
					setCurrentUser(users[0]);
				} else {
					setCurrentUser(null);
				}
				settingFontStyle();

				break;
			}
			// Whitelist rejection: the password copy is cleared and the form refilled.
			case WHITE_LIST_ERR: {
				mPwdString = "";
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_result_325));
				tips.show();

				isFristLoginOrNot = true;
				setContentView();
				User[] rememberNameUsers = UserModule.getInstance().getRememberNameUsers();
				if(rememberNameUsers.length >0) {
					setCurrentUser(rememberNameUsers[0]);
				}else{
					setCurrentUser(null);
				}
				settingFontStyle();

				break;
			}

			// Too many login attempts: same handling as the whitelist case, with the 326 text.
			case LOGIN_OVER_TIMES_ERR:{
				mPwdString = "";
				CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
				tips.setContentStr(getResources().getString(R.string.m01_login_result_326));
				tips.show();
				isFristLoginOrNot = true;
				setContentView();
				User[] rememberNameUsers = UserModule.getInstance().getRememberNameUsers();
				if(rememberNameUsers.length >0) {
					setCurrentUser(rememberNameUsers[0]);
				}else{
					setCurrentUser(null);
				}
				settingFontStyle();
				break;
			}
			// Visitor login: only success is acted on, and a non-zero code leaves the screen
			// unchanged.
			case ONTOURIST_CALLBACK: {
				if (retCode == 0) {
					Intent mainIntent = new Intent(LoginActivity.this, KKMainActivity.class);
					mainIntent.putExtra("shareUrl", shareUrl);
					startActivity(mainIntent);
					shareUrl = null;
				}
			}break;
			// Closes the wait dialog and shows a toast with the send-finished text.
			case END_DIALOG:
				WaittingDialog.endWaittingDialog();
				CustemToast.showToast(LoginActivity.this, getResources().getString(R.string.m01_str_login_send_finish));
				break;
			// Result of the automatic offline login started in checkDeviceStateAndShowView, and of
			// the switch and bind flows when they end up here.
			case AUTO_OFFLINELOGIN_CALLBACK: {
				Log.e(TAG, "AUTO_OFFLINELOGIN_CALLBACK ");
				if (!isSwitchAccountFlag) {
					WaittingDialog.endWaittingDialog();
				}
				WaittingDialog.endWaittingDialog();
				if (retCode == 0) {

					// 注册用户行为统计成功后，再启动UserActionCollectingModule

					UserActionCollectingModule.getInstanse().init(context.getApplicationContext());
					// The ad is shown only when its file exists and the guide is not deferred;
					// otherwise the main screen opens directly.
					Advertisement ad = AdvertisementDAO.queryAdInformation();
					Log.e(TAG, "AUTO_OFFLINELOGIN_CALLBACK ad:" + ad + " startNewFeatureFlag:" + startNewFeatureFlag);
					Intent mainIntent;
					if (ad == null || startNewFeatureFlag || !new File(ad.local_path).exists()) {
						mainIntent = new Intent(LoginActivity.this, KKMainActivity.class);
					} else {
						mainIntent = new Intent(LoginActivity.this, AdvertisementActivity.class);
					}
					mainIntent.putExtra("shareUrl", shareUrl);
					// The "offline_logine" extra is always true here and tells the next screen how
					// the login was made.
					mainIntent.putExtra("offline_logine", true);
					if(DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
						// The next screen is started from the current top activity when there is
						// one, so it stacks above whatever is showing.
						Activity currActivity = ActivityManager.getInstance().getCurrActivity();
						Context contexts = currActivity != null ? currActivity : LoginActivity.this;
						contexts.startActivity(mainIntent);
						LoginActivity.this.overridePendingTransition(0, 0);
					}
					// The form is bound behind the main screen; since isFristLoginOrNot is false
					// on this path, the welcome layout stays as content.
					showLoginView();
					shareUrl = null;
					// With a locked device and no ad, the lock hint follows after 1000 ms so it
					// lands above the newly started screen.
					if (DeviceManager.getInstance().isDeviceLocked()) {
						if (ad == null) {
							innerHander.postDelayed(new Runnable() {

								@Override
								public void run() {
									Intent intent = new Intent(LoginActivity.this, LockHintActivity.class);
									ActivityManager.getInstance().startActivity(intent);
								}
							}, 1000);
						}
					}
				} else {
					// Failure: the form is shown, then the same code mapping as the offline result
					// runs, using 20002.
					isFristLoginOrNot = true;
					showLoginView();

					if (retCode == 301 || retCode == 310) {
						mPwdString = "";
						userPass.setText("");
					}

					if (retCode == 331) {
						popBindTipsWindow(getResources().getString(R.string.m01_login_result_331));
						return;
					}

					// 根据扫码结果弹出提示
					if((retCode == 329 || retCode == 330) && loginMode == LoginMode.SCAN_CODE_LOGIN){
						popScanCodeTipsWindow(getResources().getString(R.string.m01_str_user_token_erro_329));
						return;

					}

					// Codes that reach here have no special handling and use the generic hint with
					// 20002.
					String errorString = HintMsg.getInstance().getHint(20002, retCode);
					CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
					tips.setContentStr(errorString);
					tips.show();

					isFristLoginOrNot = true;
					setContentView();
					settingFontStyle();

				}
				break;
			}
			// The mode is parsed again so the redraw follows the latest config.
			case SHOW_LOGIN_VIEW: {
				loginMode = comparisonLoginMode(ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode", "0"));
				showLoginView();

				break;
			}

			// Posted by the corp-icon broadcast; changeIcon returns early while the form is not
			// bound.
			case REFRESH_USER_ICON: {
				changeIcon();
				break;
			}

			// Scrolls the form to the y carried in arg1; see the global layout listener.
			case SCROLL_BOTTOM: {
				ScrollView scrollView = (ScrollView) msg.obj;
				scrollView.scrollTo(0, (int) msg.arg1);
				break;
			}

			default:
				break;
			}
		}
	};

	private Button scan_code_login;
	private TextView last_time_login;
	private LinearLayout nomal_login_layout;
	private LinearLayout scan_code_login_layout;
	/**
	 * OAuth redirect target. The WebView client intercepts URLs that start with it, and load
	 * errors for it are ignored.
	 */
	private String REDIRECT_URL = "kkoauth://callback";
	/**
	 * The OAuth views below come from the same layout via findViewById in initOauthLayout.
	 */
	private WebView webView;
	private LinearLayout oauth_login_layout;
	private LoadingProgressBar progress;
	private RelativeLayout errorPage,netErrorPage;
	private RelativeLayout oauthLoadingPage;
	private LoadingCircle ball;
	private TextView errorHint;
	private ImageView errorIcon;
	private Button retry;
	private TextView oauth_setting;
	private TextView refreshButton;

	/**
	 * Both flags start true so the login button stays disabled until both fields have text;
	 * setCurrentUser and the watchers keep them current.
	 */
	boolean userNameEmptyFlag = true;
	boolean passwordEmptyFlag = true;
	boolean domainEmptyFlag = true;

	/**
	 * Clears the password field on every pause, except during global VPN auth, whose screens pause
	 * this activity while the replayed login still needs mPwdString.
	 */
	@Override
	protected void onPause() {
		// needCheckHijack is an inherited flag set before super.onPause runs.
		needCheckHijack = true;
		super.onPause();
		if (userPass != null && !doingGlobalVPNAuth) {
			userPass.setText("");
		}

	}

	/**
	 * Unregisters only the receivers that were registered; the switch-account path registers none.
	 */
	@Override
	protected void onDestroy() {
		Log.d(TAG, "LoginActivity.onDestroy()");
		// Each receiver is null-checked because unregistering one that was never registered
		// throws.
		if (statusReceiver != null) {
			unregisterReceiver(statusReceiver);
		}
		if (statusReceiver2 != null) {
			unregisterReceiver(statusReceiver2);
		}
		if(receiver != null) {
			unregisterReceiver(receiver);
		}
		// The layout listener is removed through the same root view it was added to in
		// showLoginView.
		if (globalLayoutListener != null) {
			contentView.findViewById(R.id.root_view).getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
			globalLayoutListener = null;
		}
		super.onDestroy();
	}

	/**
	 * Builds a scrolling list with one row per user. Both the text and its row pick that user,
	 * refresh the avatar, and dismiss the popup. An empty display name falls back to the account
	 * name.
	 */
	private void initPopupSelectUser(User[] users) {
		LinearLayout rootView = new LinearLayout(LoginActivity.this);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		rootView.setOrientation(LinearLayout.VERTICAL);

		ScrollView scrollView = new ScrollView(this);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		for (int i = 0; i < users.length; i++) {
			LayoutInflater mLayoutInflater = LayoutInflater.from(LoginActivity.this);
			View inflate = mLayoutInflater.inflate(R.layout.select_username, null);
			TextView name_tv = (TextView) inflate.findViewById(R.id.login_selecte_user);
			LinearLayout select_ll = (LinearLayout) inflate.findViewById(R.id.out_ll);

			String showName = users[i].getLoginNameForShow();
			if(showName.equals("")) {
				showName = users[i].getUserName();
			}
			name_tv.setText(showName);

			// Captured as final so each row's listeners refer to their own user.
			final User user = users[i];
			name_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectUsername.dismiss();
					setCurrentUser(user);
					changeUserIcon();
				}
			});

			select_ll.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectUsername.dismiss();
					setCurrentUser(user);
					changeUserIcon();
				}
			});
			rootView.addView(inflate);
		}

		scrollView.addView(rootView);
		// Width is the screen width minus two 32 dp margins: on a 1080 px screen where 32 dp is 96
		// px that gives 888 px. Height is fixed at 200 px.
		int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		int itemWidth = screenWidth - AndroidUtil.dip2px(context, 32) * 2;
		// A focusable popup with a background drawable closes when the user touches outside it.
		selectUsername = new PopupWindow(scrollView, itemWidth, 200, true);
		selectUsername.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner));
	}

	private Context mContext;

	/**
	 * Shows the user's avatar when kk_mobile_icon_user is "1", otherwise the corp logo. A null
	 * icon view means the form is not bound yet, so nothing happens; exceptions are swallowed.
	 */
	private void changeIcon() {

		if (userHeadIcon == null) {
			return;
		}
		try {
			String changeUserIconFlag = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
			if (changeUserIconFlag != null && changeUserIconFlag.equals("1")) {
				changeUserIcon();
			} else {
				String mCorpLogoPath = DeviceManager.getInstance().getCorpLogoFilepath();
				if (mCorpLogoPath != null) {
					Bitmap bitmap = BitmapFactory.decodeFile(mCorpLogoPath);
					if (bitmap != null) {
						userHeadIcon.setImageBitmap(bitmap);
					} else {
						userHeadIcon.setImageResource(R.drawable.login_logo);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Only acts when kk_mobile_icon_user is "1". It resolves the typed name to a user id and the
	 * cached icon file, then falls back to an icon generated from the user's real name when a
	 * local record exists.
	 */
	private void changeUserIcon(){
		String changeUserIconFlag = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
		if (changeUserIconFlag != null && changeUserIconFlag.equals("1")) {
			if(userHeadIcon == null)
				return;
			BitmapFactory bitmapFactory = new BitmapFactory();
			Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.eweixin_contactor_default);
			String userLoginName = userName.getText().toString().trim();
			Bitmap portraitBmp = null;
			if (userLoginName != null && !userLoginName.equals("")) {
				int userId = UserModule.getInstance().getUserIdByName(userLoginName);
				User u = UserManager.getInstance().getUserByLoginName(userLoginName);
				portraitBmp = BitmapFactory.decodeFile(ContactModule.getInstance().getPersonIconPath(userId));
				// The generated icon is made only when a local user record exists; an unknown name
				// keeps the stock default icon.
				if (u != null && portraitBmp == null) {
					//个人头像缓存没找到，生成默认头像
					portraitBmp = ContactModule.getInstance().getDefaultPersonIcon(this, u.getUserRealName(), 2, -1);
				}
				if (portraitBmp != null) {
					//圆角显示头像
					portraitBmp = BitmapUtil.toRoundCorner(Bitmap.createScaledBitmap(portraitBmp, 100, 100, true), AndroidUtil.dip2px(mContext, 90));
					// The avatar is scaled to 100 x 100 px and rounded with a radius of dip2px(90)
					// before it replaces the default.
					defaultIcon = portraitBmp;
				}
				userHeadIcon.setImageBitmap(defaultIcon);
			} else {
				userHeadIcon.setImageBitmap(defaultIcon);
			}
		}
	}

	/*更换登录时，密码输入框键盘事件处理添加*/
	private void setEditTextTouchEvent(EditText editText){

		// A touch hides the system IME and points the custom keyboard at this field. Returning
		// false lets the normal touch handling still move focus and the cursor.
		editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				keyBoardUtil.showKeyboard();

				keyBoardUtil.setEditText((EditText) v);

				return false;
			}
		});
		// Losing focus hides the custom keyboard.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if(!hasFocus && keyBoardUtil != null){
					keyBoardUtil.hideKeyboard();
				}
			}
		});

	}

	/**
	 * Only used with the custom keyboard: keyBoardUtil must be non-null when "next" is pressed.
	 */
	private void setEditorActionListener(EditText editText){
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// "Next" on the name field moves focus to the password field and opens the custom
				// keyboard on it instead of the IME.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(userPass.getWindowToken(), 0);

					keyBoardUtil.showKeyboard();

					keyBoardUtil.setEditText(userPass);
					userPass.requestFocus();
					return true;

				}

				return false;
			}
		});
	}


	/**
	 * The single password watcher; non-null means it is already attached.
	 */
	private TextWatcher textWatcher;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v("TAG", "onActivityResult");
		// Server settings confirmed. The settings link is bound again, then either the root
		// broadcast is sent or, after an optional bind step, SHOW_LOGIN_VIEW redraws the form.
		if (requestCode == GET_AUTH_TYPE) {
			if (resultCode == RESULT_OK) {
				settintAuthorization();
				if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV) {
					String devRoot = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
					BroadcastSender.getInstance().sendDeviceRootedBC("1".equals(devRoot) ? false : true);
				} else {

					// The bind flow starts only if the settings screen asks for it and
					// kk_config_device_bind_guide_user is not "0".
					boolean bindFlag = data.getBooleanExtra("bindflag", false);
					String bindGuide = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_guide_user");
					if (bindFlag && (!"0".equals(bindGuide))) {//判断是否需要 被绑定
						onClickBindBtnLogic();
					}
					Message message = innerHander.obtainMessage();
					message.what = SHOW_LOGIN_VIEW;
					innerHander.sendMessage(message);
				}
			}

		} else if (requestCode == SCAN_CODE_REQUEST) {
			// A confirmed scan is resolved on a worker thread, because getScanCodeResult is a
			// blocking call made outside the handler.
			if(resultCode == RESULT_OK){
				WaittingDialog.initWaittingDialog(this,getResources().getString(R.string.m01_l_setting_index_server_authing));
				Intent intent = data;
				final String codeinfo = intent.getStringExtra("code_info_key");
				new Thread(new Runnable() {
					@Override
					public void run() {
						ScanCodeRsp res = ScanCodeLoginModule.getInstance().getScanCodeResult(codeinfo);
						// Error code 0 means the code is valid: the returned login name and auth
						// token are used as the online login's name and password.
						if (res.errorCode == 0) {
							String loginName = res.loginName;
							String authtoken = res.authToken;
							String expiretime = res.expireTime;
							onLineLogin(loginName, authtoken);
							com.lorretec.common.log.Log.debug(SCAN_TAG, "loginName " + loginName + " expireTime :" + expiretime);
						} else {
							Log.d(TAG, "retCode:" + res.errorCode);
							Message localMsg = new Message();
							localMsg.what = SCAN_CODE_RESULT;
							localMsg.arg1 = res.errorCode;
							localMsg.obj = res.errMsg;
							innerHander.sendMessage(localMsg);
						}
					}
				}).start();
			}
		} else if (requestCode == 12) {
			// Face capture confirmed: the network is required, then the captured file is checked
			// against the typed login name.
			if (resultCode == RESULT_OK) {
				final String loginName = userName.getText().toString().trim();
				BaiduScanFaceModule faceModule = (BaiduScanFaceModule) ScanFaceController.getInstance().getMoudle();
				boolean isNetWorkOk = NetworkUtil.CheckNetWork(mContext);
				if (!isNetWorkOk) {
					Toast.makeText(mContext, getResources().getString(R.string.scan_face_str_tip_network_error), Toast.LENGTH_LONG).show();
					return;
				}
				final String filePath = data.getStringExtra("file_path");
				faceModule.checkFace(filePath, loginName, new OnResultListener<FaceModel>() {
					@Override
					public void onResult(FaceModel result) {
						// A null result or a score below 80 shows tip 1002; for example, 79 is
						// rejected and 80 is accepted. The capture file is deleted only when a
						// result arrives.
						if (result == null) { // 认证失败
							showPopwinTip(1002);
						} else { // 认证回调
							com.lorretec.common.log.Log.info(TAG, "认证回调 "+" result :"+result.toString());
							FileUtil.deleteFile(filePath);
							if (result.getScore() < 80) {  // 认证分数
								showPopwinTip(1002);
							} else {
								// A passing face check logs in with the stored password of the
								// local user; the doingLogin guard drops repeated callbacks.
								User user = UserManager.getInstance().getUserByLoginName(loginName);
								// 防止频繁点击
								if (doingLogin) return;
								doingLogin = true;
								connState = CommunicatorManager.getInstance().getCmdConnectState();
								if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
									onLineLogin(loginName, user.getPassWord());
								} else {
									offLineLogin(true, loginName, user.getPassWord());
								}
							}
						}

					}

					@Override
					public void onError(FaceError error) {
						com.lorretec.common.log.Log.error(TAG, "认证失败 --- errorCode >>" + error.getErrorCode(), error);
						showPopwinTip(1004);
					}
				});
			}
		}

	}

	/**
	 * Shows a face-login tip for the given code; its confirm button asks for the camera again and
	 * restarts capture with request code 12.
	 */
	private void showPopwinTip(int code) {
		ScanFaceController.getInstance().showPopwinTip(this, code, "check", new CenterTipDialog.OnPopuClickListener() {
			@Override
			public void onSureClick(CenterTipDialog dlg, String clickType) {
				PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
					@Override
					public void onResult(boolean result) {
						if (result) {
							Intent intent = new Intent();
							ScanFaceController.getInstance().startActivity(intent, LoginActivity.this, 12);
						}
					}
				} );
			}

			@Override
			public void onCancelClick() {

			}
		});
	}

	/**
	 * Builds a User for the engine's offline login. The account name is looked up from the typed
	 * login name and is empty when no local record exists, while the typed name is kept as the
	 * display name. Every call here passes true for onlinelogin.
	 */
	private void offLineLogin(boolean onlinelogin, String userName, String pass) {
		Log.i(TAG, "offLineLogin()");

		if (!isSwitchAccountFlag) {
			WaittingDialog.initWaittingDialog(LoginActivity.this, getResources().getString(R.string.m01_login_login_prompt_offline_login));
		}
		User user = new User();
		User userByLoginName = UserManager.getInstance().getUserByLoginName(userName);
		String loginNameOuterUsed = userByLoginName != null ? userByLoginName.getUserName() : "";
		user.setUserName(loginNameOuterUsed);
		user.setPassWord(pass);
		user.setAutoLogin(isAutoLogin);
		user.setSavePassWord(isRmPass);
		user.setRememberUSerName(isRemUser);
		user.setLoginNameForShow(userName);

		if (onlinelogin)
			user.setLoginType(User.LoginType.ONLINE_LOGIN);
		else
			user.setLoginType(User.LoginType.OFFLINE_LOGIN);

		// The callback resets doingLogin and forwards retCode as OFFLINELOGIN_CALLBACK; data is
		// not forwarded.
		UserModule.getInstance().loginOffline(user, new DEngineCallBack() {

			@Override
			public void callBack(int retCode, Object data) {
				Log.d(TAG, "retCode:" + retCode);
				doingLogin = false;
				Message localMsg = new Message();
				localMsg.what = OFFLINELOGIN_CALLBACK;
				localMsg.arg1 = retCode;
				innerHander.sendMessage(localMsg);
			}
		});
	}

	/**
	 * Builds a User for online login. In switch mode no wait dialog is shown. The password can be
	 * a real password, a scan token, a ticket or an OAuth id, depending on the caller.
	 */
	private void onLineLogin(String userName, String pass) {
		Log.i(TAG, "onLineLogin()");
		if (!isSwitchAccountFlag) {
			WaittingDialog.initWaittingDialog(LoginActivity.this, getResources().getString(R.string.m01_login_login_prompt_online_login));
		}
		User user = new User();
		// In scan-code mode the name already comes from the server and is used as is; in other
		// modes the typed login name is mapped to the stored account name, or "" when unknown.
		if (LoginMode.SCAN_CODE_LOGIN == loginMode) {
			user.setUserName(userName);
		}else{
			User userByLoginName = UserManager.getInstance().getUserByLoginName(userName);
			String loginNameForShow = userByLoginName != null ? userByLoginName.getUserName() : "";
			user.setUserName(loginNameForShow);
		}
		user.setPassWord(pass);
		user.setSavePassWord(isRmPass);
		user.setAutoLogin(isAutoLogin);
		user.setRememberUSerName(isRemUser);
		user.setLoginType(User.LoginType.ONLINE_LOGIN);
		user.setLoginNameForShow(userName);
		UserModule.getInstance().loginOnline(user, new DEngineCallBack() {

			@Override
			public void callBack(int retCode, Object data) {
				Log.d(TAG, "retCode:" + retCode);
				doingLogin = false;
				Message localMsg = new Message();
				localMsg.what = ONLINELOGIN_CALLBACK;
				localMsg.arg1 = retCode;
				localMsg.obj = data;
				innerHander.sendMessage(localMsg);
			}
		});
	}

	/**
	 * Visitor login uses the configured guest account with user id 0 and no password, and does not
	 * touch doingLogin.
	 */
	private void onVisitorLogin(String visitorName) {
		User user = new User();

		user.setUserName(visitorName);
		user.setLoginVisitor(visitorName);
		user.setUserId(0);// 游客id为0
		user.setLoginType(User.LoginType.ONLINE_LOGIN);
		user.setLoginNameForShow(visitorName);
		UserModule.getInstance().loginOnline(user, new DEngineCallBack() {

			@Override
			public void callBack(int retCode, Object data) {
				Log.d(TAG, "retCode:" + retCode);
				Message localMsg = new Message();
				localMsg.what = ONTOURIST_CALLBACK;
				localMsg.arg1 = retCode;
				localMsg.obj = data;
				innerHander.sendMessage(localMsg);
			}
		});
	}

	/**
	 * Scan prompt with a scan button; its confirm path is the same camera check and
	 * CaptureActivity start as the scan-login button.
	 */
	private void popScanCodeTipsWindow(String message) {
		Log.d(TAG, "弹出提示扫码的窗口");
		final CenterWindowTips tips = new CenterWindowTips(this);
		tips.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
		tips.setTitleGravity(Gravity.LEFT);
		tips.setContentStr(message);
		tips.setsureButtonStr(getResources().getString(R.string.m01_str_scan_code));
		// Type 2 is the dialog variant with a confirm button labelled here.
		tips.setType(2);
		tips.setClickListener(new CenterWindowTips.OnClickListener() {
			@Override
			public void onSureClick() {
				PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
					@Override
					public void onResult(boolean result) {
						if (result) {
							Intent intent = new Intent(LoginActivity.this, CaptureActivity.class);
							intent.putExtra(SCAN_TAG,true);
							intent.putExtra("fromPlugin",false);
							intent.putExtra("title",getResources().getString(R.string.m01_str_system_scan_device_title));
							startActivityForResult(intent, SCAN_CODE_REQUEST);
						}
					}
				} );
			}

			@Override
			public void onCancelClick() {

			}
		});
		tips.show();
	}

	/**
	 * Set before a button or face login starts and reset by both login callbacks, so repeated taps
	 * cannot start a second login.
	 */
	private boolean doingLogin = false;

	/**
	 * Bind prompt shown for 331. The bind mode decides the flow: "1" opens the scanner in register
	 * mode, "2" or "4" opens SMS check with automaticLoginStr "1", and any other value does
	 * nothing.
	 */
	void popBindTipsWindow(String message) {
		Log.d(TAG, "弹出提示绑定的窗口");
		CenterWindowTips tips = new CenterWindowTips(LoginActivity.this);
		tips.setTitleStr(getResources().getString(R.string.m01_str_user_bind_title));
		tips.setTitleGravity(Gravity.LEFT);
		tips.setContentStr(message);
		tips.setsureButtonStr(getResources().getString(R.string.m01_str_user_btn_bind_name));
		tips.setType(2);
		tips.setClickListener(new CenterWindowTips.OnClickListener() {

			@Override
			public void onSureClick() {
				Log.i(TAG, "331 点击绑定后根据，配置项跳转到对应的绑定方式处理中");
				String devBindFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
				if ("1".equals(devBindFlag)) {
					PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
						@Override
						public void onResult(boolean result) {
							if (result) {
								Intent registIntent = new Intent(LoginActivity.this, CaptureActivity.class);
								registIntent.putExtra("fromPlugin", false);
								registIntent.putExtra("register_device", true);
								registIntent.putExtra("hintMsg", "");
								registIntent.putExtra("title",getResources().getString(R.string.m01_str_system_scan_device_title));
								startActivity(registIntent);
							}
						}
					} );
				} else if("2".equals(devBindFlag) || "4".equals(devBindFlag)){
					// The "1" extra is the difference from onClickBindBtnLogic; SmsCheckActivity
					// receives it from this path only.
					Intent smsCheackIntent = new Intent(LoginActivity.this,SmsCheckActivity.class);
					smsCheackIntent.putExtra("automaticLoginStr","1");
					startActivity(smsCheackIntent);
				}
			}

			@Override
			public void onCancelClick() {

			}
		});
		tips.show();
	}

	/**
	 * Opens the configured find-password URL in a browser. A missing config does nothing, and a
	 * value that FaceModule does not accept as a URL shows a toast.
	 */
	private void gotoFindPwdUrl(){
		String findPwdUrl = "";
		findPwdUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_find_pwd_url");
		if(findPwdUrl == null){ return;}

		if(FaceModule.isUrl(findPwdUrl)) {
			String url =  FaceModule.fitWWW(findPwdUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(url);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(content_url);
			startActivity(intent);
		} else {
			Toast.makeText(LoginActivity.this, "请配置正确的url地址", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Password-expired window; its confirm button goes to the find-password URL.
	 */
	private void popPwdExpiredWindow(){
		CenterWindowTips tips = new CenterWindowTips(this);
		tips.setTitleStr(getResources().getString(R.string.m01_login_login_prompt));
		tips.setTitleGravity(Gravity.LEFT);
		tips.setContentStr(getResources().getString(R.string.m01_login_result_3100));
		tips.setsureButtonStr(getResources().getString(R.string.m01_str_login_modify_pwd));
		tips.setType(1);
		tips.setClickListener(new CenterWindowTips.OnClickListener() {
			@Override
			public void onSureClick() {
				gotoFindPwdUrl();
			}

			@Override
			public void onCancelClick() {

			}
		});
		tips.show();
	}

	/**
	 * Starts binding according to kk_config_device_bind_mode: "1" scans, "2" or "4" sends SMS, and
	 * other values do nothing.
	 */
	void onClickBindBtnLogic() {
		Log.d(TAG, "点击绑定后根据，配置项跳转到对应的绑定方式处理中");
		String devBindFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
		if ("1".equals(devBindFlag)) {//扫码绑定
			PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
				@Override
				public void onResult(boolean result) {
					if (result) {
						Intent registIntent = new Intent(LoginActivity.this, CaptureActivity.class);
						registIntent.putExtra("fromPlugin", false);
						registIntent.putExtra("register_device", true);
						registIntent.putExtra("hintMsg", "");
						registIntent.putExtra("title",getResources().getString(R.string.m01_str_system_scan_device_title));
						startActivity(registIntent);

					}
				}
			} );
		} else if("2".equals(devBindFlag) || "4".equals(devBindFlag)){//短信绑定
			Intent smsCheackIntent = new Intent(LoginActivity.this,SmsCheckActivity.class);
			startActivity(smsCheackIntent);
		}
	}

	/**
	 * 这里的注册的广播只是做部分验证
	 *
	 */
	private class ConneAndUserStateBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// Only the user-config refresh action is acted on, by rebuilding the settings popup
			// with the new values.
			Log.i(TAG, "LoginActivity.ConneAndUserStateBroadcastReceiver.onReceive:" + arg1.getAction());
			String action = arg1.getAction();
			if (arg1.getAction().equals("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc")) {
				// 系统自动拉取用户级配置成功后调的

				// 把以前的moreSettingView和设置的参数再设置一遍就好了
				moreSettingView = new MoreSettingPopuView(LoginActivity.this);

			}

		}
	}

	/**
	 * Handles engine broadcasts for unlock, corp icon, bind auto login, config refresh, connection
	 * state and user state. UI work either runs here directly or is posted to innerHander as a
	 * message.
	 */
	private class ConneAndUserStateBroadcastReceiver2 extends BroadcastReceiver {
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			String action = arg1.getAction();
			// Unlocking the device shows the form as first login.
			if (action.equals("com.se.kkplus.easyMI.deviceUnLock")) {
				isFristLoginOrNot = true;
				showLoginView();
			} else if (action.equals("com.se.kkplus.eweixin.corpiconChange")) {
				Log.e(TAG, "BroadcastSender.ACTION_CORP_ICON_CHANGE");
				innerHander.sendEmptyMessage(REFRESH_USER_ICON);
			} else if (arg1.getAction().equals("com.se.kkplus.easyMI.bingUserAutomaticLogin")) {
				// After binding, the login parked in mPwd at 331 is repeated with the current
				// name; mPwd is cleared right after the call.
				Log.e(TAG, "ACTION_BING_USER_AUTOMATIC_LOGIN");
				WaittingDialog.initWaittingDialog(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.m01_l_setting_index_server_authing));
				connState = CommunicatorManager.getInstance().getCmdConnectState();
				if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
					onLineLogin(userName.getText().toString().trim(), mPwd);
				} else {
					offLineLogin(true, userName.getText().toString().trim(), mPwd);
				}
				mPwd = "";
			} else if (arg1.getAction().equals("com.se.kkplus.easyMI.refreshConfigFromServerSucc")) {
				// 系统自动拉取配置成功后调的
				boolean keyboardFlag = ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard", false);

				// The keyboard is set up only when the form is on screen, which is tested by
				// B_login being in the current layout, and only on first login.
				if ((keyboardFlag) && findViewById(R.id.B_login) != null) {
					if (keyBoardUtil == null && isFristLoginOrNot) {
						keyBoardUtil = new KeyboardUtil(LoginActivity.this, LoginActivity.this);
						setEditTextTouchEvent(userPass);
						setEditorActionListener(userName);
					}
					if (keyBoardUtil != null) {

						keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));
					}
				}

				// The settings popup and visitor link are rebuilt from the fresh config, then
				// SHOW_LOGIN_VIEW redraws the form.
				moreSettingView = new MoreSettingPopuView(LoginActivity.this);

				TextView login_visitor = (TextView) contentView.findViewById(R.id.login_visitor);
				final String touristName = ConfigManager.getInstance().getGlobalConfig("kk_config_guest_account");
				String touristH5Url = ConfigManager.getInstance().getGlobalConfig("kk_config_guest_h5_page");
				if (!TextUtils.isEmpty(touristH5Url) && !TextUtils.isEmpty(touristName)) {
					login_visitor.setVisibility(View.VISIBLE);
				} else {
					login_visitor.setVisibility(View.GONE);
				}
				login_visitor.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onVisitorLogin(touristName);
					}
				});

				Message message = innerHander.obtainMessage();
				message.what = LoginActivity.SHOW_LOGIN_VIEW;
				innerHander.sendMessage(message);
			} else if (action.equals("com.se.kkplus.easyMI.cmdConnStateChange")) {
				// With global VPN, the first CONNECT closes the wait dialog and, if a login was
				// waiting for the VPN, clicks the login button once.
				connState = (CommunicatorManagerInterface.ConnState) arg1.getSerializableExtra("easyMI.cmdConnState");
				if (VPNModule.getInstance().isGlobalVPN() && connState == CommunicatorManagerInterface.ConnState.CONNECT) {
					WaittingDialog.endWaittingDialog();

					if (tryLoginAfterVPNConnected) {
						tryLoginAfterVPNConnected = false;
						login_btn.callOnClick();// 自动触发登录按钮
					}
				}
			} else if (action.equals("com.se.kkplus.easyMI.userStateChange")) {
				// NO_USER closes every activity managed by CusActivityManager and then maps the
				// reason to a handler message.
				User.UserState state = (User.UserState) arg1.getSerializableExtra("easyMI.userState");
				User.StateChangeReason reason = (User.StateChangeReason) arg1.getSerializableExtra("easyMI.userStateChangeReason");
				Log.i(TAG, "state:" + state);
				Log.i(TAG, "reason:" + reason);
				if (state == User.UserState.NO_USER) {

					Log.d("RedPacket", "UserState.NO_USER调用了CusActivityManager.getInstance().finishAllActivity()");
					try {
						CusActivityManager.getInstance().finishAllActivity();

					} catch (Exception e) {
						Log.d("RedPacket", "UserState.NO_USER调用了CusActivityManager.getInstance().finishAllActivity() err!!!");
					}

					if (reason == User.StateChangeReason.Server) {
						Log.e(TAG, "UserOffline by server!!!");
						Message message = new Message();
						message.what = USER_FORCE_LOGINOUT_BY_SERVER;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.User) {
						Message message = new Message();
						message.what = USER_LOGINOUT_BY_SELF;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.Timeout) {
						Message message = new Message();
						message.what = AUTO_OFFLINELOGIN_CALLBACK;
					} else if (reason == User.StateChangeReason.PwdError) {
						Message message = new Message();
						message.what = USER_LOGINONLINE_PWD_ERROR;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.UserLeave) {
						Message message = new Message();
						message.what = USER_LEAVE_JOB;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.LicenseExpired) {
						Message message = new Message();
						message.what = USER_LOGINONLINE_LICENSE_EXPIRED;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.INTERNAL_ERROR) {
						Message message = new Message();
						message.what = INTERNAL_ERROR;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.WHITE_LIST_ERR) {
						Log.e(TAG, "UserOffline by while list err!!!");
						Message message = new Message();
						message.what = WHITE_LIST_ERR;
						innerHander.sendMessage(message);
					}
					else if (reason == User.StateChangeReason.LOGIN_OVER_TIMES_ERR) {
						Log.e(TAG, "UserOffline by while list err!!!");
						Message message = new Message();
						message.what = LOGIN_OVER_TIMES_ERR;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.SCANcode_TOKEN_invalid) {
						Message message = new Message();
						message.what = SCAN_CODE_TOKEN_Invalid;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.SCANcode_TOKEN_Expireed) {
						Message message = new Message();
						message.what = SCAN_CODE_TOKEN_Expireed;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.UserBeenUnBinded) {
						// Unbind and not-bound reuse the logout-by-self case and pass 334 or 331
						// in arg1 so it adds the hint.
						Message message = new Message();
						message.arg1 = 334;
						message.what = USER_LOGINOUT_BY_SELF;
						innerHander.sendMessage(message);
					} else if (reason == User.StateChangeReason.USER_NOT_BIND) {
						Message message = new Message();
						message.arg1 = 331;
						message.what = USER_LOGINOUT_BY_SELF;
						innerHander.sendMessage(message);
					} else if(reason == User.StateChangeReason.ThridAuthFailed) {
						Message message = new Message();
						message.what = THIRD_AUTH_FAILED;
						message.arg1 = 3101;
						innerHander.sendMessage(message);
					} else {
						// Reasons without a case of their own go to USER_KICK_OFF_AFTER_LOGIN with
						// the reason in obj.
						Message message = new Message();
						message.what = USER_KICK_OFF_AFTER_LOGIN;
						message.obj = reason;
						innerHander.sendMessage(message);
					}

				}
			}
		}
	}

	/**
	 * Applies the font setting to the form: 0, 1 and 2 give 17, 19 and 23 dip. Other values leave
	 * sizes unchanged, and nothing happens until all seven views are bound.
	 */
	private void settingFontStyle() {
		if (userName == null || userPass == null || login_btn == null || mSetting_more == null || scan_code_login == null
				|| last_time_login == null || userDomain == null) {
			return;// 防止空指针现象
		}
		switch (SettingModule.getInstance().getFontStyle()) {
		case 0:
			userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			userDomain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			login_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			mSetting_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			scan_code_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			last_time_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			break;
		case 1:
			userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			userDomain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			login_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			mSetting_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			scan_code_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			last_time_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			break;
		case 2:
			userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			userDomain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			login_btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			mSetting_more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			scan_code_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			last_time_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			break;

		default:
			break;
		}
	}

	/**
	 * True only when this instance is the ActivityManager's root activity.
	 */
	private boolean isTopActivity() {
		Activity activity = ActivityManager.getInstance().getRootActivity();
		return this == activity;
	}

	/**
	 * Rebuilt on each open of the settings popup and after config refreshes.
	 */
	private MoreSettingPopuView moreSettingView;

	/**
	 * 设置认证设置
	 *
	 */
	private void settintAuthorization() {
		// Binds the settings link, reads the domain style and hides the server-index icon. The
		// link opens the settings popup, whose buttons lead to server settings, domain settings,
		// find password or binding.
		Log.e("TAG", "settintAuthorization");
		mSetting_more = (TextView) contentView.findViewById(R.id.setting_server_more_info);
		img_fixIndexServerAddress = (ImageView) contentView.findViewById(R.id.select_server_index);
		auth_domains_style = ConfigManager.getInstance().getGlobalConfig("kk_config_user_auth_domains_style");
		img_fixIndexServerAddress.setVisibility(View.GONE);
		mSetting_more.setVisibility(View.VISIBLE);
		mSetting_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new popup is built on each click, so its type follows the current domain
				// style.
				moreSettingView = new MoreSettingPopuView(LoginActivity.this);
				//兼容模式下,显示server地址界面时，不显示已切换服务器
				if("YH".equals(auth_domains_style)) {
					moreSettingView.setType(2);
				}else {
					moreSettingView.setType(1);
				}

				moreSettingView.setOnSureListenner(new MoreSettingPopuView.OnButtonListenter() {


					@Override
					public void onserverSureClick() {
						Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
						startActivity(intent);
					}

					@Override
					public void onfieldSureClick() {
						Intent intent = new Intent(LoginActivity.this,UserDomainSettingActivity.class);
						startActivity(intent);
					}

					@Override
					public void onFindPassWordClick() {
						gotoFindPwdUrl();
					}

					@Override
					public void onbindUser() {
						onClickBindBtnLogic();
					}

					@Override
					public void oncancelClick() {

					}
				});
				moreSettingView.show(getWindow().getDecorView());
			}
		});
	}

	/**
	 * Sets up the OAuth web login. It needs the form on screen because its views are found through
	 * the activity, so it returns unless isFristLoginOrNot is true.
	 */
	private void initOauthLayout() {

		if (!isFristLoginOrNot) {
			return;
		}

		// Client id and secret are read from config on each call and used in the authorize and
		// token URLs.
		CLIENT_ID = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_client_id");
		CLIENT_SECRET = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_client_secret");

		// Cleared so retryOauth reloads the page instead of reusing tokens from an earlier login.
		oauthInfo = null;
		oauth_login_layout = (LinearLayout) findViewById(R.id.oauth_login_view);
		webView = (WebView) findViewById(R.id.webView);
		progress = (LoadingProgressBar) findViewById(R.id.progress);
		errorPage = (RelativeLayout) findViewById(R.id.errorPage);
		netErrorPage = (RelativeLayout) findViewById(R.id.netErrorPage);
		oauthLoadingPage = (RelativeLayout) findViewById(R.id.loadingPage);
		errorHint = (TextView) findViewById(R.id.hintMsg);
		oauth_setting = (TextView)findViewById(R.id.setting);
		errorIcon = (ImageView) findViewById(R.id.errorIcon);
		refreshButton = (TextView) findViewById(R.id.refreshButton);
		retry = (Button) findViewById(R.id.retry);
		ball = (LoadingCircle) findViewById(R.id.loading_ball);

		// Starts with every status page hidden and the refresh button shown.
		hideOauthStatePage();
		oauth_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreSettingView = new MoreSettingPopuView(LoginActivity.this);
				//兼容模式下,显示server地址界面时，不显示已切换服务器
				if("YH".equals(auth_domains_style)) {
					moreSettingView.setType(2);
				}else {
					moreSettingView.setType(1);
				}

				moreSettingView.setOnSureListenner(new MoreSettingPopuView.OnButtonListenter() {


					@Override
					public void onserverSureClick() {

						Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
						startActivity(intent);
					}

					@Override
					public void onfieldSureClick() {
						Intent intent = new Intent(LoginActivity.this,UserDomainSettingActivity.class);
						startActivity(intent);
					}

					@Override
					public void onFindPassWordClick() {
						gotoFindPwdUrl();
					}

					@Override
					public void onbindUser() {
						onClickBindBtnLogic();
					}

					@Override
					public void oncancelClick() {

					}
				});
				moreSettingView.show(getWindow().getDecorView());
			}
		});
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reload();
			}
		});
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retryOauth();
			}
		});


		oauth_login_layout.setVisibility(View.VISIBLE);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 支持缩放
		webSettings.setSupportZoom(true);
		// 手动管理zoom图标的显示和隐藏
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);

		webSettings.setAllowFileAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);

		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		// Above API 19, third-party cookies are accepted and mixed content runs in compatibility
		// mode.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// The WebView neither saves passwords nor caches pages, so each OAuth visit fetches fresh
		// content.
		webSettings.setSavePassword(false);

		webSettings.setAppCacheEnabled(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


		// Routes navigation by login mode: the SND OAuth redirect, the kklogin callback, or
		// ordinary pages.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Log.i(TAG, "-shouldOverrideUrlLoading--startwith-" + url);

				// With no network the error page is shown, but routing continues below.
				if (!NetworkUtil.CheckNetWork(LoginActivity.this)) {
					showOauthNetErrorPage();
				}

				/* 走OAuth */
				if (loginMode == LoginMode.SND_OAUTH_LOGIN) {

					String ssoUrl = REDIRECT_URL + "?";
					if (url.startsWith(ssoUrl)) {
						Log.i(TAG, "-shouldOverrideUrlLoading--" + url);
						String auth_code = url.replace(ssoUrl + "code=", "");
						if (auth_code == null || auth_code.equals("")) {
							showOauthErrorPage();
							return false;
						}

						// An empty token URL or an empty code stops here with the error page.
						String oauthGetAcessTokenUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_token_url", "");
						if (oauthGetAcessTokenUrl == null || oauthGetAcessTokenUrl.equals("")) {
							showOauthErrorPage();
							return false;
						}
						showOauthLoadingPage();
						// Token request body with client id, client secret, redirect URL and code,
						// in the order of the placeholders.
						final String oauthPostStr = String.format(GET_ACCESS_TOKEN_URL_SUFFIX, CLIENT_ID, CLIENT_SECRET, REDIRECT_URL, auth_code);
						final String tokenUrl = oauthGetAcessTokenUrl;
						// The token exchange runs on a worker thread; its result is posted back to
						// innerHander, and a null result shows the error page.
						new Thread(new Runnable() {
							@Override
							public void run() {
								final OauthInfo oauthInfo2 = UserModule.getInstance().getOauthAcessToken2(tokenUrl, oauthPostStr);
								innerHander.post(new Runnable() {
									@Override
									public void run() {
										if (oauthInfo2 == null) {
											showOauthErrorPage();
											return;
										}

										/* 获取aws cookies */
										PortalInitor.getInstance().setOauthFirstLogin(true);
										// Kept for retryOauth. The auth page's cookies are saved,
										// then an id made from the stored cookie and the tokens
										// serves as both login name and password.
										oauthInfo = oauthInfo2;

										String oauthIndexUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
										String strCookie = CookieManager.getInstance().getCookie(oauthIndexUrl);
										UserModule.getInstance().saveOauthCookies(LoginActivity.this, strCookie);
										/* 登录 */
										connState = CommunicatorManager.getInstance().getCmdConnectState();
										String oauthId = UserModule.getInstance().generateOauthPassWord(UserManager.getInstance().getAwsCookie(), oauthInfo2.accessToken, oauthInfo2.refreshToken, oauthInfo2.expireTime);
										showOauthLoadingPage();
										onLineLogin(oauthId, oauthId);
									}
								});
							}
						}).start();

						// Returning false lets the WebView try the custom-scheme URL itself; the
						// error that follows is ignored by onReceivedError because it starts with
						// REDIRECT_URL.
						return false;
					} else {
						// Every other page is loaded in this WebView.
						view.loadUrl(url);
						return true;
					}
				} else if (url.startsWith("http://kklogin")) {
					try {
						URI uri = URI.create(url);
						String query = uri.getQuery().toString();
						if (UserManager.getInstance().isOauthLoginMode()) {
							String ticket = query.split("=")[1];
							showOauthLoadingPage();
							onLineLogin("1", ticket);
							return true;
						} else if (UserManager.getInstance().isAdvCustomLoginMode()) {
							// Adv-custom mode reads the loginName and loginToken query parameters;
							// a missing name becomes "".
							Map<String, String> map = UrlContentParser.getUrlQueryParams(url);
							String loginName = map.get("loginName");
							String loginToken = map.get("loginToken");
							loginName = (null == loginName) ? "" : loginName;
							showOauthLoadingPage();
							onLineLogin(loginName, loginToken);
							return true;
						}
					} catch (Exception e) {
						com.lorretec.common.log.Log.error(TAG, "", e);
						showOauthErrorPage();
					}
					// Reached when neither mode matches or parsing failed; the URL is then left to
					// the WebView.
					return false;
				} else {
					view.loadUrl(url);
					return true;
				}

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The progress bar is shown on page start and hidden on finish or error, each only
				// if its state needs to change.
				if (!progress.isShow()) {
					progress.showProgress();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (progress.isShow()) {
					progress.hideProgress();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				/* 排除手动退出登录时的error */
				super.onReceivedError(view, errorCode, description, failingUrl);
				if (progress.isShow()) {
					progress.hideProgress();
				}

				// Errors for the redirect URL are expected and ignored; any other load error shows
				// the error page.
				if (failingUrl.startsWith(REDIRECT_URL)) {
					return;
				}

				showOauthErrorPage();

			}
		});

		// The user agent becomes the default one plus " kkPlus/<version code> " and a suffix;
		// "ekp-i-android-kk5" is used when the config value is empty.
		String strUserAgent = webSettings.getUserAgentString();
		String ekpAgentSuffix = ConfigManager.getInstance().getGlobalConfig("kk_config_webview_ua_android");
		Log.e(TAG, "ekpSuffix:" + ekpAgentSuffix);
		if ((null == ekpAgentSuffix) || ekpAgentSuffix.trim().equals("")) {
			ekpAgentSuffix = "ekp-i-android-kk5";
		}
		strUserAgent = strUserAgent + " kkPlus/" + ClientUpdateModule.getInstance().getCurrentVersion().code + " " + ekpAgentSuffix;
		Log.e(TAG, "UserAgent:" + strUserAgent);

		webSettings.setUserAgentString(strUserAgent);

		/* 配置OAuth */
		if (TextUtils.isEmpty(DeviceManager.getInstance().getDeviceUserId())) {

			// The first page loads only when no device user is bound; without network the
			// net-error page is shown and nothing loads.
			if (!NetworkUtil.CheckNetWork(LoginActivity.this)) {
				showOauthNetErrorPage();
				return;
			}
			if (loginMode == LoginMode.SND_OAUTH_LOGIN) {
				String oauthIndexUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
				if (oauthIndexUrl.equals("")) {
					com.lorretec.common.log.Log.error(TAG,"没有配置oauth_index_url");
					return;
				}
				// 已有cookie时先清除
				String oauthCookie = CookieManager.getInstance().getCookie(oauthIndexUrl);
				// Existing cookies for the auth URL clear all cookies, so the sign-in page starts
				// fresh.
				if (!TextUtils.isEmpty(oauthCookie)) {

					CookieManager.getInstance().removeAllCookie();
					CookieSyncManager.getInstance().sync();
				}
				String strOAuthUrl = String.format(oauthIndexUrl + AUTHORIZE_URL_SUFFIX, CLIENT_ID, REDIRECT_URL);
				webView.loadUrl(strOAuthUrl);
			} else if (UserManager.getInstance().isOauthLoginMode()) {
				// The other web modes load their configured login URL; a null config leaves the
				// page blank.
				OauthConfig config = UserManager.getInstance().getOauthConfig();
				if (config != null)
					webView.loadUrl(config.oauthLoginUrl);
			} else if (UserManager.getInstance().isAdvCustomLoginMode()) {
				AdvCustomConfig config = UserManager.getInstance().getAdvCustomConfig();
				if (config != null)
					webView.loadUrl(config.loginUrl);
			}
		}

	}



	/**
	 * Without tokens the login page is reloaded; with tokens the login is resent only while the
	 * last known connection state is CONNECT.
	 */
	void retryOauth() {
		if (oauthInfo == null) {
			reload();
		} else {
			if (oauthInfo != null && connState == CommunicatorManagerInterface.ConnState.CONNECT) {
				showOauthLoadingPage();
				String oauthId = UserModule.getInstance().generateOauthPassWord(UserManager.getInstance().getAwsCookie(), oauthInfo.accessToken, oauthInfo.refreshToken, oauthInfo.expireTime);
				onLineLogin(oauthId, oauthId);
			}
		}
	}

	/**
	 * Reloads the current mode's login page after a network check. SND OAuth always clears cookies
	 * first, unlike the first load, which clears them only when some exist.
	 */
	void reload() {
		if (!NetworkUtil.CheckNetWork(LoginActivity.this)) {
			showOauthNetErrorPage();
			return;
		}

		hideOauthStatePage();
		if (webView != null) {
			if (loginMode == LoginMode.SND_OAUTH_LOGIN) {
				CookieManager.getInstance().removeAllCookie();
				CookieSyncManager.getInstance().sync();
				String oauthIndexUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
				String strOAuthUrl = String.format(oauthIndexUrl + AUTHORIZE_URL_SUFFIX, CLIENT_ID, REDIRECT_URL);
				webView.loadUrl(strOAuthUrl);
			} else if (UserManager.getInstance().isOauthLoginMode()) {
				OauthConfig config = UserManager.getInstance().getOauthConfig();
				if (config != null)
					webView.loadUrl(config.oauthLoginUrl);
			} else if (UserManager.getInstance().isAdvCustomLoginMode()) {
				AdvCustomConfig config = UserManager.getInstance().getAdvCustomConfig();
				if (config != null)
					webView.loadUrl(config.loginUrl);
			}
		}
	}

	/**
	 * The three status pages are mutually exclusive; the refresh button shows only with the
	 * net-error page or with no page.
	 */
	void showOauthLoadingPage() {
		errorPage.setVisibility(View.GONE);
		netErrorPage.setVisibility(View.GONE);
		oauthLoadingPage.setVisibility(View.VISIBLE);
		refreshButton.setVisibility(View.GONE);
		ball.startRolling();
	}

	void showOauthErrorPage() {
		errorPage.setVisibility(View.VISIBLE);
		netErrorPage.setVisibility(View.GONE);
		oauthLoadingPage.setVisibility(View.GONE);
		refreshButton.setVisibility(View.GONE);
		ball.endRolling();
	}

	void showOauthNetErrorPage() {
		errorPage.setVisibility(View.GONE);
		netErrorPage.setVisibility(View.VISIBLE);
		oauthLoadingPage.setVisibility(View.GONE);
		refreshButton.setVisibility(View.VISIBLE);
		ball.endRolling();
	}

	void hideOauthStatePage() {
		// The WebView content is cleared along with the status pages.
		webView.clearView();
		errorPage.setVisibility(View.GONE);
		netErrorPage.setVisibility(View.GONE);
		oauthLoadingPage.setVisibility(View.GONE);
		refreshButton.setVisibility(View.VISIBLE);
		ball.endRolling();
	}

	/**
	 * Tokens from the last successful SND OAuth exchange; null until then, and reset by
	 * initOauthLayout.
	 */
	private OauthInfo oauthInfo;

	/**
	 * Shows the deferred guide once, after the portal UI reports it has loaded.
	 */
	class InnerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent arg1) {

			if(arg1.getAction().equals("kk.portal_ui_load_finished")){
				// The flag is cleared first so a repeated broadcast cannot add the overlay twice.
				if(startNewFeatureFlag){
					startNewFeatureFlag = false;

					if(useGuideView) {
						// windowManager is fetched again from the current activity, because
						// onClickWelcome may have nulled it and the overlay must sit on the screen
						// now in front.
						windowManager = (WindowManager) ActivityManager.getInstance().getCurrActivity().getSystemService(Context.WINDOW_SERVICE);
						windowManager.addView(welcomeLayout, params);
					}
				}

			}
		}

	}

	/**
	 * Built from kk_config_client_login_mode by comparisonLoginMode.
	 */
	private enum LoginMode {
		SCAN_CODE_LOGIN, DEFAULT_LOGIN, SND_OAUTH_LOGIN, DOMAIN_LOGIN
	}

	private String CLIENT_ID = "";
	private String CLIENT_SECRET = "";
	/**
	 * The two placeholders are client id then redirect URL; the value is appended to the
	 * configured auth URL.
	 */
	private String AUTHORIZE_URL_SUFFIX = "?response_type=code&scope=openid profile&client_id=%s&redirect_uri=%s";// %s>>client_id %s>>redirect_url
	/**
	 * The four placeholders are client id, client secret, redirect URL and code.
	 */
	private String GET_ACCESS_TOKEN_URL_SUFFIX = "grant_type=authorization_code&response_type=code&client_id=%s&client_secret=%s&redirect_uri=%s&code=%s";

	private TextView scan_face_login_btn;

	/**
	 * Set when VPN auth succeeds from the login button; the next CONNECT broadcast clears it and
	 * clicks the login button.
	 */
	private boolean tryLoginAfterVPNConnected = false;
	/**
	 * Acts on a device-auth result. YH style goes to settings; a needed bind redraws the form
	 * after 1000 ms and starts the bind flow unless the guide config is "0"; otherwise the form is
	 * redrawn. A failure opens settings flagged with the error.
	 */
	void dealDeviceAuthRstLogic(DeviceAuthResult authResult, int authErr) {
		if (authResult.isUseDeviceAuth) {
			if (authResult.isDeviceAuthFinish) {
				if (authResult.isSuccess) {
					if(authResult.isYH){
						startToIndexSettingActivity(false, authErr);
					}else if (mDeviceAuthRst.isNeedBind) {
						Message message = innerHander.obtainMessage();
						message.what = SHOW_LOGIN_VIEW;
						innerHander.sendMessageDelayed(message, 1000);
						String devBindFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_guide_user");
						if(!"0".equals(devBindFlag)) {//判断是否需要 被绑定
							onClickBindBtnLogic();
						}
					} else {
						Message message = innerHander.obtainMessage();
						message.what = SHOW_LOGIN_VIEW;
						innerHander.sendMessage(message);
					}
				} else {
					startToIndexSettingActivity(authResult.isUseDeviceAuth, authErr);
				}
			}
		} else {
			// Device auth not in use: the settings screen opens without the auth-error flag.
			startToIndexSettingActivity(false, authErr);
		}
	}

	/**
	 * Derives the device-auth address from the stored endpoint. An endpoint without '@' is split
	 * on single spaces; field 4 is the address and field 2 the port, which must be numeric. For
	 * example, "p q 8080 r host" gives host and 8080. Only on success are mEndpoint and mPort
	 * updated.
	 */
	boolean isUseDeviceAuth() {
		Log.d(TAG, "isDeviceAuth():serverIndex>>" + DeviceManager.getInstance().getIndexEndPoint());

		String serverIndex = "";
		String port = "";
		String endPoint = DeviceManager.getInstance().getIndexEndPoint();
		Log.d(TAG, "isDeviceAuth():serverIndex>>" + endPoint);
		// 不含@时按空格拆分，取第5段为地址、第3段为端口
		if (endPoint != null && endPoint.indexOf('@') < 0) {
			// Consecutive spaces produce empty fields, which shift the positions read below.
			String[] serverInfo = endPoint.trim().split("\\ ");
			if (serverInfo.length >= 5) {
				serverIndex = serverInfo[4];
				port = serverInfo[2];
			}
		}
		if ("".equals(serverIndex) || "".equals(port) || !AndroidUtil.isNumeric(port) ) {
			Log.d(TAG, "isDeviceAuth():false");
			return false;
		}
		mEndpoint = serverIndex;
		mPort = port;
		return true;

	}

	/**
	 * Opens server settings for a result under GET_AUTH_TYPE; the error code always travels as
	 * imei_device_err.
	 */
	void startToIndexSettingActivity(boolean deviceAuthed, int authErr) {
		Intent intent = new Intent(LoginActivity.this, IndexServerSettingActivity.class);
		if (deviceAuthed) {
			intent.putExtra("auth_device_err", true);
		}
		intent.putExtra("imei_device_err", authErr);
		startActivityForResult(intent, GET_AUTH_TYPE);
	}

	/**
	 * Marks device auth as in use and sets the server address on a worker thread; the result comes
	 * back as DEVICEAUTH_CALLBACK_RESULT with the return code in arg1.
	 */
	void openDeviceAuthThread(final String fEndpoint, final String fPort) {
		mDeviceAuthRst.isUseDeviceAuth = true;
		new Thread() {
			@Override
			public void run() {
				int ret = CommunicatorManager.getInstance().setServerAddress(fEndpoint, fPort);
				// A non-zero return still saves the endpoint computed from the address and port.
				if (ret != 0) {
					String serverIndex = CommunicatorManager.getInstance().computeEndpoint(fEndpoint, fPort);
					DeviceManager.getInstance().saveIndexEndPoint(serverIndex);
				}
				Message localMsg = innerHander.obtainMessage();
				localMsg.what = DEVICEAUTH_CALLBACK_RESULT;
				localMsg.arg1 = ret;
				innerHander.sendMessage(localMsg);
			}

		}.start();
	}

	/**
	 * Holds the flags of the latest device-auth attempt; the handler fills it and
	 * dealDeviceAuthRstLogic and onClickWelcome read it.
	 */
	private DeviceAuthResult mDeviceAuthRst = new DeviceAuthResult();
	private String mEndpoint = "";
	private String mPort = "";

	/**
	 * "0", "1", "2" and "3" map to default, scan-code, SND OAuth and domain login; null or any
	 * other value gives the default.
	 */
	public LoginMode comparisonLoginMode(String  loginMode) {
		if ("0".equals(loginMode)) {
			return LoginMode.DEFAULT_LOGIN;
		} else if ("1".equals(loginMode)) {
			return LoginMode.SCAN_CODE_LOGIN;
		} else if ("2".equals(loginMode)) {
			return LoginMode.SND_OAUTH_LOGIN;
		} else if("3".equals(loginMode)){
			return LoginMode.DOMAIN_LOGIN;
		} else {
			return LoginMode.DEFAULT_LOGIN;
		}
	}

	/**
	 * Filled at 331 in the online callback and consumed, then cleared, by the bind auto-login
	 * broadcast.
	 */
	private String mPwd = "";  // 用于331时自动登录
	private KeyboardUtil keyBoardUtil;

	/**
	 * Switch mode needs both the name and the password extra; either being null turns it off.
	 */
	public void isSwitchAccountLogin(String switchUser, String switchPass) {
		if (switchUser != null && switchPass != null) {
			isSwitchAccountFlag = true;
		} else {
			isSwitchAccountFlag = false;
		}
	}

	/**
	 * The connection state is read when this is called. After 1500 ms a worker thread logs in
	 * online or offline with the passed credentials, and any exception there is swallowed.
	 */
	public void switchAccountLogin(final String user, final String pwd) {

		connState = CommunicatorManager.getInstance().getCmdConnectState();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					Thread.sleep(1500);
					if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
							onLineLogin(user, pwd);
					} else {
							offLineLogin(true, user, pwd);
					}
				}catch (Exception e){

				}
			}
		}).start();

	}

}
