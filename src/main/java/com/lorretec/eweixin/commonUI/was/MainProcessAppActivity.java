/*
 * Hosts a WebView for the Was web runtime and acts as the WasWebviewContainer that the engine
 * calls back for page loading, titles, screen modes, SSL errors, VPN login, loading dialogs and
 * full-screen video. Many engine callbacks, and every worker thread here, hand their results as
 * Message objects to the one Handler built in childOnCreate, and only that Handler's handleMessage
 * touches the views. When a page finishes loading, injected JavaScript stores the page summary,
 * first image and URL through window.__js2java_proxy; the share, copy, collect and browser menu
 * actions later read these from JS2JavaProxy.map into mShareCardInfo. A back press asks the
 * running app on a worker thread whether to handle onBack, then goes back in WebView history or
 * exits the app, and backEventProcessing keeps only one such request pending. A progress Timer
 * ticks once per second while a page loads and is cancelled when loading ends, fails or a confirm
 * sheet appears.
 */
package com.lorretec.eweixin.commonUI.was;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.ManagedActivity;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.location.AMapLocationManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.device.ScreenOrientationManager;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.StackWrapper;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppStack;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.commonUI.util.ChenJingET;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.language.LanguageContextWrapper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portal.watermark.WaterMarkManager;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomProgressDialog;
import com.lorretec.eweixin.portalUI.utils.CustomPwdEditText;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also serves as the shared OnClickListener for most buttons; onClick tells them apart by
 * comparing the clicked view with each stored field.
 */
public class MainProcessAppActivity extends ManagedActivity implements
		WasWebviewContainer, OnClickListener {

	/**
	 * Added over the whole decor view in childOnCreate. onResume sets its background again from
	 * WaterMarkManager, so the watermark follows whatever drawable the manager returns at that
	 * moment.
	 */
	RelativeLayout waterMarkLayer; // 水印

	private static final String TAG = "WebRuntime";

	/**
	 * Handler code for the result of the onBack event. It shares one handleMessage switch with the
	 * MSG_* codes, SHARE_WX (11) and the collect codes, so every one of these values must stay
	 * distinct.
	 */
	public static final int KEY_BACK_EVENT_RESULT = 9999;

	private LinearLayout containerView;

	private LinearLayout navigator;
	private TextView titleDivider;
	private LinearLayout titleLayout;
	private RelativeLayout title_content;

	private FrameLayout vpnSetting; // 登录vpn的页面
	private EditText etIP; // VPN地址
	private EditText etPort;// VPN端口
	private EditText etName; // 账号
	private CustomPwdEditText etPWD;
	private CheckBox autoLogin; // 是否自动登陆vpn
	private Button btnConfirm;// 确定按钮
	private Button btnCancel;// 取消按钮
	private LinearLayout tipsLine;
	private TextView errorTips;
	private TextView vpnHint; // vpn提示

	private TextView pageLoadingTV;
	private WebView webview;// web浏览器
	private TextView backButton;// 返回按钮
	private TextView mBtnMore;// 更多按钮
	private TextView shareButton;// 分享按钮
	private RelativeLayout no_connection_hint;// NoConnectionHint
	private RelativeLayout sslErrorHint;// sslError
	private TextView notTrust;
	private TextView trust;
	private CustomProgressDialog loadingDialog;
	private TextView previousButton; // 上一步按钮

	FrameLayout rootContent;

	private FrameLayout fullVideoLayout; // 支持全屏播放的容器。

	private RelativeLayout firstFrameRoot; // 整个大布局
	private RelativeLayout secondFramRoot;
	private TextView mBtnCancel;
	private TextView mBtnSend;
	private TextView mShareInfoTitle;// 标题
	private ImageView mShareInfoImage;// 缩率图
	private TextView mContent;// 内容
	private EditText mEditText;// 留言内容

	/**
	 * Set when doBackAction starts a back request and cleared in the KEY_BACK_EVENT_RESULT branch
	 * of the handler. While it is true, further back keys and previous-button taps return at once
	 * and do nothing.
	 */
	private volatile boolean backEventProcessing = false;

	/**
	 * Handler code used when a WX share thumbnail is ready. In hex it equals 11, which keeps it
	 * apart from the MSG_* codes, the collect codes and the menu ids.
	 */
	private static final int SHARE_WX = 0x0B;
	private IWXAPI wxApi;
	private String wxAppId;
	private Context mContext;

	private ArrayList<MenuBean> menuItemList;

	/**
	 * Message codes for the handler created in childOnCreate. Each branch of handleMessage
	 * compares msg.what against one of these values.
	 */
	private static final int MSG_SET_TITLE_BG = 0;
	private static final int MSG_BEGIN_LOADING = 1;
	private static final int MSG_LOADING_FINISH = 2;
	private static final int MSG_LOADING_ERR = 3;
	private static final int MSG_CONTROL_MENU = 4;
	private static final int MSG_PROGRESS_CONTROL = 5;
	private static final int END_DIALOG = 7;
	private static final int SHOW_SHARE_INFO = 8;
	private static final int COLLECT_SUCC = 9;
	private static final int COLLECT_FAIL = 10;

	private ProgressBar mProgressBar;
	private Timer timer;
	/**
	 * Progress tick count. MyTimerTask raises it by one per second up to 7. clearTimer and
	 * onPageLoadStarted set it back to 0, and MSG_PROGRESS_CONTROL maps it to a bar position.
	 */
	private int mCount = 0;
	private ProgressBar mProgressBarImage;
	/**
	 * A single card shared by the share, WX, collect, copy and browser actions. MSG_LOADING_FINISH
	 * blanks it on each load, and setShareCardInfo plus the menu handlers then fill it again from
	 * JS2JavaProxy.map.
	 */
	private MessageCardInfo mShareCardInfo = new MessageCardInfo();
	/**
	 * These names match the keys that the injected scripts pass to saveWebViewArgs. The code here
	 * reads JS2JavaProxy.map using the same strings written as literals.
	 */
	private static final String WEB_CONTENT = "content";
	private static final String WEB_IMAGE = "image_url";
	private static final String WEB_URL = "web_url";

	/**
	 * Stored in MenuBean.menuId by initMenuData and switched on in the popup's item listener. The
	 * values only have to be distinct from one another.
	 */
	private static final int MENU_SHARE_2MATE = 1001; // 分享
	private static final int MENU_OPEN_IE = 1002; // 使用浏览器打开
	private static final int MENU_SHARE_WX = 1003; // 分享到微信好友
	private static final int MENU_SHARE_WX_TIMELINE = 1004; // 分享到微信朋友圈
	private static final int MENU_COLLECT_WEB = 1005; // 收藏当前网页
	private static final int MENU_COPY_URL = 1006; // 复制URL链接
	private static final int MENU_RELOAD = 1007; // 重新加载当前网页
	private static final int MENU_SHARE_SYSTEM = 1008;
	private List<ShareCardMember> mShareCardMemberList = null;
	/**
	 * True while the SSL error hint is on screen. doBackAction returns without acting, so the page
	 * can only be left through the trust or not-trust choice, and both choices clear the flag.
	 */
	private boolean sslerrorFlag = false; // SSL检查

	/**
	 * A non-empty value overrides the default title rule in setTitle. MSG_CONTROL_MENU sets it
	 * only around one setTitle call, and onPageLoadStarted empties it again.
	 */
	private String settedTitle = "";

	/**
	 * Collect-result callback created again on each page finish and registered with Was. onDestroy
	 * unregisters the current one.
	 */
	private OnCollectResultListener.Stub mListener; // 收藏回调
	/**
	 * Lets only the first OnCollectResult after a collect request show a toast. The
	 * MENU_COLLECT_WEB action sets it back to false before each new request.
	 */
	boolean isCollectResult = false;

	private boolean oritationInitFlag = false;

	/**
	 * The last orientation passed to setScreenOrientation. setVideoFullScreen saves it in
	 * orientationFlag so it can be restored when leaving full screen.
	 */
	private int currOrientation = Configuration.ORIENTATION_PORTRAIT; // 初始化默认竖直方向

	private boolean needCheckHijack = false;

	/**
	 * Holds what ChenJingET.assistActivity returns. A screen-mode change resets it and sets it to
	 * null after 20 ms, then creates a new one about 700 ms later unless the mode is 2.
	 * MSG_LOADING_FINISH creates one only when none exists.
	 */
	private ChenJingET keyBroadFixer = null;

	// 屏幕模式：1 显示整个系统界面，2 隐藏状态栏和标题栏，3 隐藏状态栏
	private int currentScreenMode = 1;// 屏幕变换前
	/**
	 * The screen mode and orientation saved when video enters full screen.
	 * setVideoFullScreen(false, ...) puts them back.
	 */
	private int screenModeFlag = 0;// 视频的屏幕模式
	private int orientationFlag = Configuration.ORIENTATION_PORTRAIT;// 视频的横竖屏

	private View videoView;

	/**
	 * Blocks repeat refresh taps during the 3-second delay in refresh. The delayed runnable clears
	 * it.
	 */
	boolean refreshing = false;

	ScreenOrientationManager orientationManager;

	/**
	 * Does nothing unless NetworkUtil reports a connection. Otherwise it waits 3000 ms, hides
	 * no_connection_hint and reloads the current WebView; if the WebView is gone by then, only the
	 * flag is cleared. With no network the flag stays false, so the next tap tries again.
	 */
	public void refresh(View v) {
		if (refreshing) {
			return;
		}
		if (NetworkUtil.CheckNetWork(this)) {
			refreshing = true;
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (webview != null) {
						no_connection_hint.setVisibility(View.GONE);
						webview.reload();
					}
					refreshing = false;
				}
			}, 3000);
		}
	}

	/**
	 * Created in childOnCreate with the no-argument constructor, so it is bound to the UI thread's
	 * looper. The Timer thread, the back-event thread and the thumbnail threads post their results
	 * through it.
	 */
	Handler handler;

	/**
	 * The activity can be reused for another app launch, so the new intent's extras go through the
	 * same handleIntent path that onCreate uses.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	/**
	 * Wraps the base context with the locale from LanguageManager, so string and resource lookups
	 * use the language chosen in the app.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LanguageContextWrapper.wrap(newBase,
				LanguageManager.getInstance().getCurrentLocale()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.info(TAG, "AppActivity.onResume(), TaskID:" + getTaskId());
		if (waterMarkLayer != null) {
			waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance()
					.getWaterMarkDrawable());
		}
		ActivityManager.sendActivityEventBC(this,
				ActivityManager.ActivityEvent.RESUME);

		// Must stay balanced with the pause call in onPause and the release call in onDestroy on
		// the same orientationManager created in childOnCreate.
		orientationManager.resume();

		// 恢复布局
		try {
			 ((ViewGroup) rootContent.getParent()).removeAllViews();
			 // rootContent is first removed from its parent because a view that already has a
			 // parent cannot be passed to setContentView. Any exception here is ignored, and
			 // screen mode 2 skips the ChenJingET call.
			 setContentView(rootContent);
			 if(currentScreenMode == 1
					 ||currentScreenMode == 3){
				 // 屏和键盘适配
				 ChenJingET.assistActivity(MainProcessAppActivity.this);
			 }
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sends the PAUSE broadcast to match the RESUME broadcast from onResume. onUserInteraction
		// sends TOUCH events in the same way.
		ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.PAUSE);

		orientationManager.pause();

		// 检测劫持
		if (needCheckHijack) {
			// needCheckHijack is true only while the VPN login panel is visible.
			// onVPNLoginUICreate sets it, and confirming or cancelling the panel clears it, so the
			// check runs only when the app is paused in that state.
			DeviceUtil.checkHijack(this, handler);
		}
	}

	/**
	 * The order of steps matters. setContentView must come before any findViewById. initVPNLoginUI
	 * needs mContext, which is set earlier. The handler must exist before the Timer starts,
	 * because the first tick is sent with zero delay, and before handleIntent starts the app that
	 * will call back into this container.
	 */
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		Log.debug(TAG, "AppActivity.onCreate()");

		orientationManager = new ScreenOrientationManager();
		orientationManager.init(this);
		PluginViewExecutor.getInstance().init(this);

		// When true, setTitle always shows the web page title instead of the app name.
		changeTitle = getIntent().getBooleanExtra("changeTitle", false);
		// Keeps the keyboard hidden on entry and resizes the window when it opens, so input fields
		// in the page or the VPN panel stay above it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setContentView(R.layout.was);

		// 屏和键盘适配
		ChenJingET.assistActivity(this);

		// 水印
		waterMarkLayer = new RelativeLayout(this);
		waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance()
				.getWaterMarkDrawable());

		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		// Both -1 arguments are MATCH_PARENT. Adding the layer to the decor view after
		// setContentView places it above the content.
		decorView.addView(waterMarkLayer, -1, -1);

		mContext = this;

		fullVideoLayout = (FrameLayout) findViewById(R.id.full_video);

		rootContent = (FrameLayout) findViewById(R.id.rootContent);

		// SystemUIVisibility处理
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		// The decor view is given LAYOUT_STABLE | LAYOUT_FULLSCREEN, so content draws under the
		// status bar. This divider is sized to the status bar height to push the title bar below
		// it.
		TextView topDivider = (TextView) findViewById(R.id.top_divider); // 留出状态栏空间
		if (topDivider != null) {
			LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) topDivider
					.getLayoutParams();
			lps.height = AndroidUtil.getStatusBarHeight(mContext);
			topDivider.setLayoutParams(lps);
			topDivider.setBackgroundColor(getResources().getColor(
					R.color.transparent_statebar_background));
		}

		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		firstFrameRoot = (RelativeLayout) findViewById(R.id.first);
		containerView = (LinearLayout) findViewById(R.id.ll_webview_container);

		titleDivider = (TextView) findViewById(R.id.title_divider);
		navigator = (LinearLayout) findViewById(R.id.main_title_bar);
		navigator.setOnClickListener(MainProcessAppActivity.this);
		// Runs onTitleLayout after every layout pass of the title bar. Showing or hiding the more
		// button or back button changes the side widths that the title's offset is computed from.
		navigator.addOnLayoutChangeListener(new OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight,
					int oldBottom) {
				onTitleLayout();
			}
		});

		title_content = (RelativeLayout) findViewById(R.id.title_content);

		backButton = (TextView) findViewById(R.id.back);
		previousButton = (TextView) findViewById(R.id.previous);

		previousButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// On pad builds the back and previous buttons switch to WRAP_CONTENT in both directions.
		if (com.lorretec.eweixin.util.DeviceUtil.isPadVersion()) { // pad版本解决标题栏高度展示问题
			previousButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			previousButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			backButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			backButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		mBtnMore = (TextView) findViewById(R.id.plus_icon);
		mBtnMore.setOnClickListener(this);
		mBtnMore.setVisibility(View.GONE);

		pageLoadingTV = (TextView) findViewById(R.id.title);
		mProgressBar = (ProgressBar) findViewById(R.id.my_progress);
		shareButton = (TextView) findViewById(R.id.icon);

		Drawable share_drawable = getResources()
				.getDrawable(R.drawable.share);
		// The share button starts hidden. Its click handler shows a toast when
		// mShareCardInfo.linkUrl is empty or has no link that getShareUrl can match.
		shareButton.setBackground(share_drawable);
		shareButton.setVisibility(View.GONE);

		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!TextUtils.isEmpty(mShareCardInfo.linkUrl)
						&& isHttpUrl(mShareCardInfo.linkUrl)) {

				} else {
					CustemToast
							.showToast(
									mContext,
									getResources()
											.getString(
													R.string.str_was_share_url_null));
				}
			}
		});

		secondFramRoot = (RelativeLayout) findViewById(R.id.second);
		// A click listener on the second frame makes it take taps, so touches do not fall through
		// to the WebView while the share preview is open.
		secondFramRoot.setOnClickListener(MainProcessAppActivity.this);
		mShareInfoTitle = (TextView) findViewById(R.id.tv_title);
		mShareInfoImage = (ImageView) findViewById(R.id.iv_pic);
		mContent = (TextView) findViewById(R.id.tv_content);
		mEditText = (EditText) findViewById(R.id.et_viewpoint);
		mBtnCancel = (TextView) findViewById(R.id.btn_no);
		mBtnCancel.setOnClickListener(this);
		mBtnSend = (TextView) findViewById(R.id.btn_send);
		mBtnSend.setOnClickListener(this);
		mProgressBarImage = (ProgressBar) findViewById(R.id.progressBar);
		mProgressBarImage.setIndeterminate(false);
		mProgressBarImage.setVisibility(View.GONE);

		no_connection_hint = (RelativeLayout) findViewById(R.id.no_connection_hint);

		sslErrorHint = (RelativeLayout) findViewById(R.id.sslErrorHint);
		trust = (TextView) findViewById(R.id.trust);
		notTrust = (TextView) findViewById(R.id.not_trust);
		trust.setOnClickListener(this);
		notTrust.setOnClickListener(this);
		// 改变drawerView的背景色
		LinearLayout ll = (LinearLayout) findViewById(R.id.xxx);
		// The cast needs the layout to give this view a shape (GradientDrawable) background. Any
		// other drawable type throws ClassCastException here.
		GradientDrawable background = (GradientDrawable) ll.getBackground();
		background.setColor(Color.WHITE);

		loadingDialog = new CustomProgressDialog(this);

		// Builds the VPN login panel early but leaves it hidden. onVPNLoginUICreate later fills it
		// in and shows it.
		initVPNLoginUI();

		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// The skin image file, when getDrawableResByPath can load it, goes on navigator.
				// Otherwise the color goes on titleLayout: a Res value of -1 gives the plain
				// skin_titlebar_bg_color, and any other value is used as a color resource id for a
				// left-to-right gradient ending in that color.
				if (msg.what == MSG_SET_TITLE_BG) {
					// 换肤相关
					Log.debug(TAG, "MSG_SET_TITLE_BG");
					Drawable dw = getDrawableResByPath(
							mContext,
							SkinResManager
									.getInstance()
									.getSkinResAbsolutePath(
											MainProcessAppActivity.SKIN_TAB_TITLE)); // 获取标题背景色图片
					if (dw != null) {
						navigator.setBackground(dw);
					} else {
						int endColor = Res.getInstance().getColor(
								"skin_titlebar_bg_color_end"); // 获取渐变背景终点色
						Log.debug(TAG, "endColor >> " + endColor);
						if (endColor == -1) {
							titleLayout
									.setBackgroundColor(getResources()
											.getColor(
													R.color.skin_titlebar_bg_color));
						} else {
							int[] colors = {
									getResources().getColor(
											R.color.skin_titlebar_bg_color),
									getResources().getColor(endColor) };
							GradientDrawable gradientDrawable = new GradientDrawable(
									GradientDrawable.Orientation.LEFT_RIGHT,
									colors);
							titleLayout.setBackground(gradientDrawable);
						}

					}
				} else if (msg.what == MSG_BEGIN_LOADING) {
					mProgressBar.setVisibility(View.VISIBLE);
				} else if (msg.what == MSG_LOADING_FINISH) {
					mProgressBar.setVisibility(View.GONE);
					clearTimer();
					// The card is blanked before the three scripts below store fresh content,
					// image_url and web_url values for this page, so data from the previous page
					// is not reused.
					clearMessageCarInfo();

					WebView webview = (WebView) msg.obj;
					// Stores the document title, a newline, and then the meta description, or when
					// there is none, the first 100 characters of body text with whitespace runs
					// collapsed to single spaces. For example, title "News" and body "a\n  b" give
					// "News\na b".
					webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('content',"
							+ "(function () {"
							+ "var descr = document.title + '\\n',"
							+ "tmp = document.querySelector('meta[name=\"description\"]');"
							+ "if (tmp) {"
							+ "descr += tmp.content;"
							+ "} else {"
							+ "descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);"
							+ "}" + "return descr;" + "})());");

					// Stores the src of the first image in the document, or an empty string when
					// the page has no images.
					webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('image_url',"
							+ "(function () {"
							+ "var img_url = '';"
							+ "if(document.images && document.images[0]){"
							+ " img_url = document.images[0].src "
							+ "}"
							+ "return img_url;" + "})());");

					webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('web_url',"
							+ "(function () {"
							+ "var web_url = location.href;"
							+ "return web_url;" + "})());");

					// setShareCardInfo puts in a placeholder title and a URL summary when needed.
					// The menu button's visibility is then decided from the resulting linkUrl.
					mShareCardInfo.title = webview.getTitle();
					setShareCardInfo();
					checkShareMenuButtonVisible();

					setTitle();

					// In screen mode 2 no ChenJingET helper is attached. In other modes a helper
					// is created only when none exists yet.
					if (currentScreenMode != 2
							&& keyBroadFixer == null) {
						keyBroadFixer = ChenJingET
								.assistActivity(MainProcessAppActivity.this);
					}

				} else if (msg.what == MSG_LOADING_ERR) {

					String description = (String) msg.obj;
					int errCode = msg.arg1;

					mProgressBar.setVisibility(View.GONE);
					clearTimer();

					// In every other case the title bar shows the failure string followed by the
					// description in parentheses, for example "<fail text>(timeout)", and the
					// no-connection hint is shown.
					if (errCode == -999
							&& "kk_download".equals(description)) { // 因为是apk下载导致的加载失败，不展示提示。
					} else {
						pageLoadingTV.setText(getResources().getString(
								R.string.str_was_load_content_fail)
								+ "(" + description + ")");
						no_connection_hint.setVisibility(View.VISIBLE);
					}

				} else if (msg.what == MSG_CONTROL_MENU) {

					// Comes from config. screenMode takes priority over isTitleBarVisible, and
					// isTitleBarVisible true maps to mode 1 and false to mode 2. The title and
					// menu keys are applied independently of the mode keys.
					Map<String, Object> argsMap = (Map<String, Object>) msg.obj;

					// 屏幕模式
					if (argsMap.containsKey("screenMode")) {
						int newScreenMode = (int) argsMap.get("screenMode");

						setScreenMode(newScreenMode);
					} else if (argsMap.containsKey("isTitleBarVisible")) { // 通过isTitleBarVisible来控制
						boolean visible = (boolean) argsMap
								.get("isTitleBarVisible");
						if (visible) {
							setScreenMode(1);
						} else {
							setScreenMode(2);
						}
					}

					// titlebar
					if (argsMap.containsKey("title")) {
						String title = (String) argsMap.get("title");

						// The title is set only for this one setTitle call and then cleared, so
						// the next default title update, for example on load finish, replaces it.
						settedTitle = title;
						setTitle();
						settedTitle = "";
					}

					// 右上角菜单按钮
					if (argsMap.containsKey("isMenuButtonVisible")) {
						boolean visible = (boolean) argsMap
								.get("isMenuButtonVisible");
						// Stays in effect across later page loads. checkShareMenuButtonVisible
						// reads it each time.
						appControlShowMenu = visible;
						checkShareMenuButtonVisible();
					}

				} else if (msg.what == MSG_PROGRESS_CONTROL) { // 进度条延迟逻辑
					// Reads the mCount field, not msg.arg1. Ticks 1–4 give 10–40, tick 5 gives 40
					// again, then 6 gives 50 and 7 gives 60. The count stops at 7, so the bar
					// holds at 60 until loading finishes or fails.
					if (mCount <= 4) {
						mProgressBar.setProgress(mCount * 10);
					} else if (mCount <= 7) {
						mProgressBar.setProgress((mCount - 1) * 10);
					}
					// 去掉定时任务
					else {
						clearTimer();
					}
				} else if (msg.what == END_DIALOG) {
					// Sent with a 1000 ms delay after mBtnSend forwards the card, so the waiting
					// dialog stays up for at least that long.
					WaittingDialog.endWaittingDialog();
					// 如果已经勾选不再提示则提示已转发
					if (ChatModule.getInstance().isManySpecialHint) {
						CustemToast.showToast(mContext, getResources()
								.getString(R.string.m04_work_share_succ));
					}
				} else if (msg.what == SHOW_SHARE_INFO) {
					mProgressBarImage.setVisibility(View.GONE);
					mBtnSend.setClickable(true);
					mBtnSend.setTextColor(Color.parseColor("#1ca6eb"));
					Bitmap bmp = (Bitmap) msg.obj;
					if (bmp != null) {
						mShareInfoImage.setImageBitmap(bmp);
					} else {
						mShareInfoImage.setImageResource(R.drawable.ic_launcher);
					}
				} else if (msg.what == SHARE_WX) {
					// The bitmap comes from the loader thread in shareThirdParty. arg1 is 2 for
					// timeline and anything else for a session share. wxApi and wxAppId are set in
					// initMenuData only when the WX menu items are added.
					Bitmap bmp = (Bitmap) msg.obj;
					int type = msg.arg1;
					String url = mShareCardInfo.linkUrl;
					String title = mShareCardInfo.title;
					String summary = mShareCardInfo.summary;
					int scene = SendMessageToWX.Req.WXSceneSession;
					if (type == 2) {
						scene = SendMessageToWX.Req.WXSceneTimeline;
					}

					Log.debug(TAG, "type" + type + " url >> " + url + "/n"
							+ "-- title >>" + title + "/n" + "-- summary >>"
							+ summary + "/n" + "-- imageUri >>");
					// The result arrives later as a broadcast. retCode 0 is reported as success,
					// -2 as cancelled, and any other code as failure; a missing extra defaults to
					// 0.
					PluginViewExecutor.getInstance()
							.startPluginViewWaitingForBroadCast(
									"kk.sharetowx",
									null,
									new PluginViewCallback() {

										@Override
										public void onActivityResult(
												int requestCode,
												int resultCode, Intent data) {
											int retCode = data.getIntExtra(
													"retCode", 0);
											Log.debug(TAG, "retCode - "
													+ retCode);
											String value = "";
											switch (retCode) {
											case 0:
												value = getResources()
														.getString(
																R.string.m04_work_share_succ);
												break;
											case -2:
												value = getResources()
														.getString(
																R.string.m04_work_share_can);
												break;
											default:
												value = getResources()
														.getString(
																R.string.m04_work_share_failed);
												break;
											}
											CenterTipDialog dialog = new CenterTipDialog(
													mContext);
											dialog.setTitleStr(mContext
													.getResources()
													.getString(
															R.string.m01_str_common_tip_title));
											dialog.singleButton(true);
											dialog.setMessage(value);
											dialog.show();
										}
									});

					// Registers the app id before sendReq. The transaction string gets the current
					// time in milliseconds appended, so each request has a different id.
					wxApi.registerApp(wxAppId);

					WXWebpageObject webPage = new WXWebpageObject();
					webPage.webpageUrl = url;
					WXMediaMessage msgs = new WXMediaMessage(webPage);
					msgs.title = title;
					msgs.description = summary;

					msgs.setThumbImage(bmp);

					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = "webpage" + System.currentTimeMillis();
					req.message = msgs;
					req.scene = scene;
					wxApi.sendReq(req);
				} else if (msg.what == KEY_BACK_EVENT_RESULT) {

					// processable is the value fireEvent returned for onBack. Only when it is true
					// does the activity handle back itself; either way the in-flight flag is
					// cleared at the end.
					Boolean processable = (Boolean) msg.obj;
					if (processable) {
						if (webview == null) {
							return;
						}
						if (webview.canGoBackOrForward(-1) == true) {
							// In login mode "2", the activity exits instead of going back when
							// there is no previous entry or when that entry's original URL starts
							// with the configured OAuth auth URL. For example, with history [auth
							// page, home] and home current, index 0 is the auth page, so back
							// exits.
							String loginMode = ConfigManager
									.getInstance()
									.getGlobalConfig(
											"kk_config_client_login_mode");
							if (loginMode != null
									&& loginMode
											.equals("2")) {
								// 先前溯一个页面
								WebBackForwardList historyList = webview
										.copyBackForwardList();
								WebHistoryItem item = historyList
										.getItemAtIndex(historyList
												.getCurrentIndex() - 1);
								if (item == null) {
									Was.getInstance().exitCurrentApp();
								} else {
									String authUrl = ConfigManager
											.getInstance()
											.getGlobalConfig(
													"kk_config_oauth_auth_url");
									if (item.getOriginalUrl().startsWith(
											authUrl)) {
										Was.getInstance().exitCurrentApp();
									} else {
										webview.goBackOrForward(-1);
									}
								}
							} else {
								webview.goBackOrForward(-1);
							}
						} else {
							Was.getInstance().exitCurrentApp();
						}
					}

					backEventProcessing = false;
				}

				else if (msg.what == COLLECT_SUCC) {
					CustemToast.showToast(mContext, mContext.getResources()
							.getString(R.string.m02_collect_succ));
				} else if (msg.what == COLLECT_FAIL) {
					CustemToast.showToast(mContext, mContext.getResources()
							.getString(R.string.m02_collect_fail));
				}
			}

		};

		// A daemon Timer with a first tick right away and then one every 1000 ms. clearTimer
		// cancels it and sets it to null.
		timer = new Timer(true);
		MyTimerTask task = new MyTimerTask();
		timer.schedule(task, 0, 1000);

		handleIntent(getIntent());
	}

	boolean changeTitle = false;
	private int count = 0;
	/**
	 * firstClick, lastClick and count keep the state for isDoubleClick, and clear resets all
	 * three.
	 */
	private long firstClick = 0;
	private long lastClick = 0;
	public static final String SKIN_TAB_TITLE = "skin_tab_title"; // 头部背景色换肤
																	// key
	private Runnable runnable = null;

	/**
	 * Reads the appID, url and sourceAppId extras. Every value in the optional args bundle is cast
	 * to String, so a value of another type throws ClassCastException. With no bundle, args is an
	 * empty map. The stack stays null unless a StackWrapper extra is present.
	 */
	private void handleIntent(Intent intent) {

		String appID = intent.getStringExtra("appID");
		String url = intent.getStringExtra("url");
		String sourceAppId = intent.getStringExtra("sourceAppId");
		Map<String, String> args = null;
		WasAppStack stack = null;

		args = new HashMap<String, String>();

		Bundle argsBundle = intent.getBundleExtra("args");
		if (argsBundle != null) {
			Set<String> keys = argsBundle.keySet();
			for (String key : keys) {
				args.put(key, (String) argsBundle.get(key));
			}
		}

		StackWrapper stackWrapper = (StackWrapper) intent
				.getSerializableExtra("stack");
		if (stackWrapper != null) {
			stack = stackWrapper.getStack();
		}
		
		startApp(sourceAppId, appID, url, args, stack);
	}

	private void startApp(String sourceAppID, String appID,
			final String uri, final Map<String, String> args,
			WasAppStack stack) {

		// Passes this activity as the container, so the runtime delivers putWebview, load and UI
		// callbacks back here.
		Was.getInstance().loadAppInMainProcessInternal(sourceAppID, appID, uri,
				args, this, stack);

	}

	@Override
	public void onClose() {
		// Finishes the activity only when no app is left running in the main process. Otherwise it
		// stays open for the remaining app.
		boolean hasAppInMainProcess = Was.getInstance()
				.hasRunningAppInMainProcess();
		Log.info("123", "hasAppInMainProcess " + hasAppInMainProcess);
		if (!hasAppInMainProcess) {
			finish();
		}
	}

	private void setTitle() {
		// The default rule: changeTitle shows the web title. Otherwise, current app IDs "153" or
		// "0" show the web title and any other app shows its localized name, or "" when AppModule
		// has no such app. The web-title branches read this.webview.
		if (this.settedTitle.equals("")) { // 使用默认策略。

			if (changeTitle) {
				pageLoadingTV.setText(this.webview.getTitle());
				Log.debug(TAG, "loadFinish AppActivity.pageLoadingTV.setText="+this.webview.getTitle());
			} else {
				String currAppID = Was.getInstance().getCurrAppID();
				// 特定应用显示网页的title
				if (currAppID != null
						&& (currAppID.equals("153") || currAppID.equals("0"))) {
					pageLoadingTV.setText(this.webview.getTitle());
				} else {
					App app = AppModule.getInstance().getApp(currAppID);
					pageLoadingTV.setText(app == null ? ""
							: app.getAppName_i18n().value());
				}
			}
		} else {
			// 根据应用主动设置来进行设置。
			pageLoadingTV.setText(this.settedTitle);
		}
	}

	@Override
	public void setScreenMode(int screenMode) {
		currentScreenMode = screenMode;
		switch (screenMode) {
		case 1: // 显示整个系统界面
			isShowTitleBarAndStateBar(titleLayout, true, false);
			break;
		case 2: // 隐藏状态栏和标题栏
			isShowTitleBarAndStateBar(titleLayout, false, true);
			break;
		case 3: // 隐藏状态栏
			isShowTitleBarAndStateBar(titleLayout, false, false);
			break;
		default:
			break;
		}
	}

	/**
	 * On SDK 19 and above, showStateBar clears FLAG_TRANSLUCENT_STATUS, while false sets the
	 * stable fullscreen layout flags. Then, after 20 ms the old keyboard helper is reset, and
	 * after 200 ms the content is detached and set again. A new helper follows 500 ms later unless
	 * the mode is 2. This order ensures the old helper is reset before a new one is attached.
	 */
	private void isShowTitleBarAndStateBar(final View titleBar,
			boolean showTitleBar, boolean showStateBar) {
		Log.debug(TAG, "showTitleBar >> " + showTitleBar + " ," + "showStateBar >> " + showStateBar);
		titleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
		titleDivider.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
		if (Build.VERSION.SDK_INT >= 19) {
			if (showStateBar) {
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				titleBar.requestLayout();
			} else {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				titleBar.requestLayout();
			}
		}
		
		// 强制刷新
		titleBar.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				try {
				
				if(keyBroadFixer!= null){
					keyBroadFixer.reSet();
					keyBroadFixer = null;
				}
				
				 titleBar.requestLayout();
				} catch (Exception e) {
				}
			}
		}, 20);
		
		titleBar.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					 ((ViewGroup) rootContent.getParent()).removeAllViews();
					 setContentView(rootContent);
					 rootContent.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							if(currentScreenMode != 2){
								 // 屏和键盘适配
								 keyBroadFixer = ChenJingET.assistActivity(MainProcessAppActivity.this);
							}
						}
					}, 500);
					 
				} catch (Exception e) {
				}
			}
		}, 200);
		
	}

	private void onTitleLayout() {
		// 判断pagetitle左右两侧元素宽度，偏移标题使菜单栏功能在顶栏显示居中
		int childCount = navigator.getChildCount();
		// If title_content is not found, the index stays 0. The left sum is then empty, and every
		// child after index 0 counts toward the right side.
		int titleindex = 0;
		for (int i = 0; i < childCount; i++) {
			View view = navigator.getChildAt(i);
			if (view.getId() == R.id.title_content) {
				titleindex = i;
				break;
			}
		}
		Log.debug(TAG, "onTitleLayout ");
		int leftWidth = 0;
		for (int i = 0; i < titleindex; i++) {
			View view = navigator.getChildAt(i);
			if (view == null)
				return;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view
					.getLayoutParams();
			if (view.getVisibility() == View.GONE) {
				continue;
			}
			// Views set to GONE take no space and are skipped. Visible and INVISIBLE children add
			// their width plus left and right margins.
			leftWidth += lp.leftMargin + lp.rightMargin + view.getWidth();
		}
		int rightWidth = 0;
		for (int i = titleindex + 1; i < childCount; i++) {
			View view = navigator.getChildAt(i);
			if (view == null)
				return;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view
					.getLayoutParams();
			if (view.getVisibility() == View.GONE) {
				continue;
			}
			rightWidth += lp.leftMargin + lp.rightMargin + view.getWidth();
		}
		Log.debug(TAG, "leftWidth = " + leftWidth + "  rightWidth = "
				+ rightWidth);
		// centerOffSet is the left margin that would center the title on the screen. For example,
		// a 1080 px screen and a 300 px title give 390; with 150 px on the left, leftMargin
		// becomes 240, and the title is centered if neither side reaches 390.
		int centerOffSet = getResources().getDisplayMetrics().widthPixels / 2
				- pageLoadingTV.getWidth() / 2;
		Log.debug(TAG, "centerOffSet = " + centerOffSet);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pageLoadingTV
				.getLayoutParams();
		// When either side is wider than the offset, the margin goes back to 0. Gravity is set to
		// LEFT when the left side reaches the offset and to RIGHT when the right side does; RIGHT
		// wins when both do because it is set last.
		if (leftWidth > centerOffSet || rightWidth > centerOffSet) {
			if (lp.leftMargin != 0) {
				lp.leftMargin = 0;
				pageLoadingTV.setLayoutParams(lp);
			}
			if (leftWidth >= centerOffSet) {
				title_content.setGravity(Gravity.LEFT);
			}

			if (rightWidth >= centerOffSet) {
				title_content.setGravity(Gravity.RIGHT);
			}
		} else {
			title_content.setGravity(Gravity.LEFT);
			if (lp.leftMargin != (centerOffSet - leftWidth)) {
				lp.leftMargin = centerOffSet - leftWidth;
				pageLoadingTV.setLayoutParams(lp);
			}
		}
	}

	/**
	 * Runs on the Timer thread, so it does not touch views and only sends MSG_PROGRESS_CONTROL to
	 * the handler. mCount increases only while it is below 7, and arg1 is set only on those ticks.
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = MSG_PROGRESS_CONTROL;
			if (mCount < 7) {
				msg.arg1 = ++mCount;
			}
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onDestroy() {
		Log.debug(TAG, "AppActivity.onDestroy()");

		if (mListener != null) {
			// The collect listener is unregistered before super.onDestroy. The Timer, the WX
			// registration, the orientation manager, location updates and the stored WebView args
			// are then released.
			Was.getInstance().unRegisterCollectListener(mListener);
		}
		super.onDestroy();
		clearTimer();
		if (wxApi != null) {
			wxApi.unregisterApp();
		}

		orientationManager.release();
		AMapLocationManager.getInstance().destroyLocation();
		JS2JavaProxy.clearWebViewArgs();
	}

	private void initVPNLoginUI() {
		// vpnSetting is the full-screen backdrop, and the inflated dialog goes into
		// vpnSettingContainer with a width of 340 dp and 40 px of bottom padding.
		vpnSetting = (FrameLayout) findViewById(R.id.vpn_setting); // vpn登录界面大布局

		LinearLayout vpnSettingContainer = (LinearLayout) findViewById(R.id.vpn_setting_container); // vpn登录界面
		findViewById(R.id.other).setOnClickListener(new OnClickListener() { // 点击屏幕其他区域，面板继续显示,vpnSetting作为背景！

					@Override
					public void onClick(View v) {
					}
				});
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View vpnLoginView = inflater.inflate(R.layout.vpn_setting_dialog_layout, null);
		etIP = (EditText) vpnLoginView.findViewById(R.id.vpn_ip);
		etPort = (EditText) vpnLoginView.findViewById(R.id.vpn_port);
		etName = (EditText) vpnLoginView.findViewById(R.id.vpn_username);
		etPWD = (CustomPwdEditText) vpnLoginView
				.findViewById(R.id.vpn_password);
		etPWD.init(this);
		autoLogin = (CheckBox) vpnLoginView.findViewById(R.id.auto_login);
		btnConfirm = (Button) vpnLoginView.findViewById(R.id.btn_confirm);
		btnCancel = (Button) vpnLoginView.findViewById(R.id.btn_cancel);
		tipsLine = (LinearLayout) vpnLoginView.findViewById(R.id.tips_line);
		errorTips = (TextView) vpnLoginView.findViewById(R.id.error_tips);
		vpnHint = (TextView) vpnLoginView.findViewById(R.id.text_hint);

		// 保密处理
		String mdmPad = ConfigManager.getInstance().getGlobalConfig(
				"kk_config_client_secret_protect");
		// When the secret-protect setting is "1", the IP, port and username fields are masked as
		// password input in addition to the password field.
		if ("1".equals(mdmPad)) {
			etIP.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			etPort.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			etName.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

		tipsLine.setVisibility(View.GONE); // 默认错误提示不显示

		vpnLoginView.setLayoutParams(new ViewGroup.LayoutParams(
				AndroidUtil.dip2px(mContext, 340), ViewGroup.LayoutParams.WRAP_CONTENT)); // 默认宽高
		vpnLoginView.setPadding(0, 0, 0, 40); // 设置padding
		vpnSettingContainer.addView(vpnLoginView);
	}

	/**
	 * English uses the _en config key, and every other language uses the _cn key. An empty or
	 * missing config value falls back to the vpn_login_hint resource.
	 */
	private String getVPNHint() {
		// 获取VPN 登录提示显示文案
		String vpnHint = getResources().getString(R.string.vpn_login_hint);
		LanguageManager.Language lang = LanguageManager.getInstance().getCurrLanguage();
		switch (lang) {
		case en:
			vpnHint = ConfigManager.getInstance().getGlobalConfig(
					"kk_config_client_vpn_login_hint_en");
			break;
		default:
			vpnHint = ConfigManager.getInstance().getGlobalConfig(
					"kk_config_client_vpn_login_hint_cn");
			break;
		}
		vpnHint = (TextUtils.isEmpty(vpnHint)) ? getResources().getString(R.string.vpn_login_hint) : vpnHint;
		Log.debug(TAG, "VPNHint = " + vpnHint);
		return vpnHint;
	}

	/**
	 * Set only by the isMenuButtonVisible key in config. It starts true, so the menu button is
	 * governed by config and the link check until an app turns it off.
	 */
	boolean appControlShowMenu = true;

	void initMenuData() {
		// Rebuilt from scratch on every page finish. Popup positions index into this list, so the
		// order added here is the order the click handler resolves: share, browser, WX pair or
		// system share, collect, copy, reload.
		menuItemList = new ArrayList<MenuBean>();

		MenuBean item;

		// 分享
		item = new MenuBean();
		item.menuId = MENU_SHARE_2MATE;
		item.normal_icon_res = R.drawable.app_menu_share2workmate_selector;
		item.menuName = getResources().getString(
				R.string.m04_work_loadurl_share);
		menuItemList.add(item);

		// 使用浏览器打开
		String browser = ConfigManager.getInstance().getGlobalConfig(
				"kk_config_apprunning_menu_browser");
		// The browser item is left out only when the config value is exactly "0". A missing or any
		// other value keeps it.
		if (!TextUtils.isEmpty(browser) && "0".equals(browser)) {

		} else {
			item = new MenuBean();
			item.menuId = MENU_OPEN_IE;
			item.normal_icon_res = R.drawable.app_menu_openie_selector;
			item.menuName = getResources().getString(
					R.string.m04_work_loadurl_openie);
			menuItemList.add(item);
		}

		// 检测是否有微信第三方配置
		boolean hasThirdPartyConfig = true;
		// The two WX items need both the "WeiXin" ability and a menu_weixin setting other than
		// "0". Otherwise a single system-share item takes their place, and wxApi stays unset.
		String mdmSetting = ConfigManager.getInstance().getGlobalConfig(
				"kk_config_apprunning_menu_weixin");
		if (!TextUtils.isEmpty(mdmSetting) && "0".equals(mdmSetting)) {
			hasThirdPartyConfig = false;
		}
		if (ThirdPartyConfigModule.hasAbility("WeiXin") && hasThirdPartyConfig) {
			// 微信分享
			wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
			wxApi = WXAPIFactory.createWXAPI(mContext, wxAppId);

			item = new MenuBean();
			item.menuId = MENU_SHARE_WX;
			item.normal_icon_res = R.drawable.app_menu_share2wx_selector;
			item.menuName = getResources().getString(
					R.string.m04_work_loadurl_share2wx);
			menuItemList.add(item);

			/*
			 * 分享到微信朋友圈
			 */
			item = new MenuBean();
			item.menuId = MENU_SHARE_WX_TIMELINE;
			item.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
			item.menuName = getResources().getString(
					R.string.m04_work_loadurl_share2wx_timeline);
			menuItemList.add(item);
		} else {
			item = new MenuBean();
			item.menuId = MENU_SHARE_SYSTEM;
			item.normal_icon_res = R.drawable.app_menu_share_selector;
			item.menuName = getResources().getString(
					R.string.m04_work_loadurl_share_system);
			menuItemList.add(item);
		}
		/*
		 * 收藏当前网页
		 */
		item = new MenuBean();
		item.menuId = MENU_COLLECT_WEB;
		item.normal_icon_res = R.drawable.app_menu_collection_selector;
		item.menuName = getResources().getString(
				R.string.m02_msg_control_collection);
		menuItemList.add(item);

		/*
		 * 复制URL链接
		 */
		item = new MenuBean();
		item.menuId = MENU_COPY_URL;
		item.normal_icon_res = R.drawable.app_menu_copy_selector;
		item.menuName = getResources().getString(
				R.string.m04_work_loadurl_copy_url);
		menuItemList.add(item);

		/*
		 * 重新加载当前网页
		 */
		item = new MenuBean();
		item.menuId = MENU_RELOAD;
		item.normal_icon_res = R.drawable.app_menu_reload_selector;
		item.menuName = getResources().getString(
				R.string.m04_work_loadurl_reload);
		menuItemList.add(item);

	}

	@Override
	public void putWebview(WebView webview) {

		// Returns when given null or the WebView already shown, so a repeated put does not remove
		// and re-add the same view.
		if (webview == null || this.webview == webview) { // 避免重复
			return;
		}

		// 先清空现有的头部和其它属性
		Message msg = handler.obtainMessage();
		// Reapplies the title bar background for the new WebView through the handler, after the
		// current message work finishes.
		msg.what = MSG_SET_TITLE_BG;
		handler.sendMessage(msg);
		if (containerView.getChildCount() > 0) {
			Log.debug(
					"WebRuntime",
					"containerView.getChildCount()="
							+ containerView.getChildCount()
							+ ",remove all children!!!");
			containerView.removeAllViews();
		}

		if (webview == null) {
			return;
		}

		// The WebView can be attached to only one parent. All children of its old parent are
		// removed so it can be added to containerView.
		ViewParent preParent = webview.getParent();

		if (preParent != null) {
			ViewGroup preGroup = (ViewGroup) preParent;
			if (preGroup.getChildCount() > 0) {
				preGroup.removeAllViews();
			}
		}

		LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		containerView.addView(webview, wlp);

		webview.requestFocus();
		// The field is assigned before setTitle because setTitle may read this.webview.getTitle().
		this.webview = webview;
		setTitle();

	}

	@Override
	public void removeWebview(WebView webview) {
		containerView.removeAllViews();
		this.webview = null;
	}

	@Override
	public void showError(String err) {
		CustemToast.showToast(this, err);
	}

	@Override
	public void onHome() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// 如果内嵌的web没有初始化，或者没有访问到后台
			if (this.webview == null) {
				// Without a WebView the back key is not consumed here, so the superclass never
				// sees it either and false is returned directly.
				return false;
			}

			return doBackAction();
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private boolean doBackAction() {

		// Any press first hides the progress bar. When a WebView exists the back button is made
		// visible. The SSL and in-flight checks that follow still return true, which consumes the
		// key.
		mProgressBar.setVisibility(View.GONE);
		if (this.webview != null) {
			backButton.setVisibility(View.VISIBLE);
		}
		// 当页面为sslErrorHin的时候,直接返回,而不让他进行下一步操作
		if (sslerrorFlag) {
			return true;
		}

		if (backEventProcessing) {
			return true;
		}
		backEventProcessing = true;
		// fireEvent runs on a new thread, and its answer comes back as KEY_BACK_EVENT_RESULT, so
		// the UI thread is not held while the app decides.
		new Thread() {
			@Override
			public void run() {
				boolean processable = Was.getInstance().fireEvent(
						Was.getInstance().getCurrAppID(), "onBack", null);
				Message msg = handler.obtainMessage();
				msg.what = KEY_BACK_EVENT_RESULT;
				msg.obj = processable;
				handler.sendMessage(msg);
			}
		}.start();

		return true;
	}

	@Override
	public void onLoading() {
		Log.info(TAG, "AppActivity.onLoading()");
	}

	/**
	 * Only reapplies the title bar background. The title text, progress and share data are handled
	 * in onPageLoadFinished.
	 */
	@Override
	public void onLoadfinish() {
		Log.info(TAG, "AppActivity.onLoadfinish()");

		Message msg = Message.obtain();
		msg.what = MSG_SET_TITLE_BG;
		handler.sendMessage(msg);
	}

	@Override
	public void onPageLoadStarted(WebView view, String url) {
		Log.error(TAG, "onPageLoadStarted(" + url + ")");
		// A title set by the app applies only to the page it was set on, so each new load returns
		// to the default title rule.
		this.settedTitle = "";

		Message msg = Message.obtain();
		msg.what = MSG_BEGIN_LOADING;
		handler.sendMessage(msg);
		// mCount is set back to 0 so the bar restarts. A new Timer is created only when clearTimer
		// has set the field to null.
		mCount = 0;
		if (timer == null) {
			timer = new Timer(true);
		}
		MyTimerTask task = new MyTimerTask();
		timer.schedule(task, 0, 1000);
	}

	@Override
	public void onPageLoadFinished(WebView view, String url) {
		Log.error(TAG, "onPageLoadFinished(" + url + ")");
		Message msg = Message.obtain();
		msg.what = MSG_LOADING_FINISH;
		msg.obj = view;
		handler.sendMessage(msg);
		// The menu list is built here, after the config and ThirdPartyConfigModule values are
		// available, and is rebuilt on each load.
		initMenuData();
		mListener = new OnCollectResultListener.Stub() {

			@Override
			public void OnCollectResult(boolean success) throws RemoteException {

				Log.debug(TAG, "这是收藏回调处理的逻辑" + isCollectResult);

				// Only the first result per collect request gets a toast. Later calls return until
				// MENU_COLLECT_WEB sets the flag to false again.
				if (isCollectResult) {// 处理多次回调
					return;
				}
				isCollectResult = true;
				Message msg = Message.obtain();
				if (success) {
					msg.what = COLLECT_SUCC;
				} else {
					msg.what = COLLECT_FAIL;
				}
				handler.sendMessage(msg);
			}
		};
		Was.getInstance().registerCollectListener(mListener);
	}

	@Override
	public void onPageLoadFailed(WebView view, String url, int errCode,
			String description) {
		Log.error(TAG, "onPageLoadFailed(" + url + ")");

		// The error code travels in arg1 and the description in obj. The handler uses both to
		// decide whether to show the no-connection hint.
		Message msg = Message.obtain();
		msg.what = MSG_LOADING_ERR;
		msg.obj = description;
		msg.arg1 = errCode;
		handler.sendMessage(msg);
	}

	@Override
	public void confirm(String confirmText, String title, String content,
			String cancelText, final PendingIntent confirmPI,
			PendingIntent cancelPI) {
		RoundActionSheet sheet = new RoundActionSheet(this);
		// Position 0 is the confirm text and position 1 the cancel string. Only position 0 sends
		// confirmPI, and a failure to send is ignored.
		sheet.addMenu(new String[] {
				confirmText,
				getResources().getString(
						R.string.m07_record_action_sheet_menu_cancel) }, -1);
		sheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

			@Override
			public void onItemClick(int position) {
				if (position == 0) {
					try {
						confirmPI.send();
					} catch (Exception e) {
					}
				}
			}
		});
		sheet.show();
		// Showing the sheet also stops the progress bar and its Timer.
		mProgressBar.setVisibility(View.GONE);
		clearTimer();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			clearTimer();

			mProgressBar.setVisibility(View.GONE);
			Was.getInstance().exitCurrentApp();
		} else if (v.equals(this.navigator)) {

			// A second tap on the title bar within 500 ms scrolls the WebView to the top, and
			// clear() then resets the tap state so a third tap starts a new pair.
			if (isDoubleClick()) {
				this.webview.scrollTo(0, 0);
				clear();
			}
		} else if (v.equals(mBtnMore)) {
			BottonMenuGridPopuwindow popuwindow = new BottonMenuGridPopuwindow(
					this);
			popuwindow.addMenu(menuItemList);
			popuwindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {

				@Override
				public void onItemClick(int position) {
					// The position maps back to menuItemList, which relies on the popup keeping
					// the order the list was added in.
					switch (menuItemList.get(position).menuId) {
					case MENU_SHARE_2MATE:
						Log.debug(TAG, "分享");
						mShareCardMemberList = new ArrayList<ShareCardMember>();
						ChooseUtil.getInstance().init(mContext);
						ChooseUtil.getInstance().toChooseForward(
								(Activity) mContext);
						ChooseUtil.getInstance().addCallback(
								new ChooseUtil.ChooseCallback() {
									@Override
									public void onChooseResult(
											List<ChatGroupMember> members) {
										// The callback removes itself first so it runs only once.
										// An empty or null selection returns without opening the
										// share preview.
										ChooseUtil.getInstance()
												.removeCallBack(this);

										if (members == null
												|| members.size() == 0) {
											return;
										}

										for (ChatGroupMember memberinfo : members) {
											mShareCardMemberList
													.add(new ShareCardMember(
															memberinfo));
										}

										// The image and summary are taken from what the page
										// scripts stored. setShareCardInfoUI then fills the link
										// and defaults and loads the thumbnail.
										mShareCardInfo.picUrl = JS2JavaProxy.map
												.get("image_url");
										mShareCardInfo.summary = JS2JavaProxy.map
												.get("content");
										setShareCardInfoUI();

									}
								});

						break;
					case MENU_OPEN_IE:
						// The card is refilled first so linkUrl holds the latest web_url from the
						// map before it is opened with ACTION_VIEW.
						setShareCardInfo();
						Uri uri = Uri.parse(mShareCardInfo.linkUrl);
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(uri);
						startActivity(intent);

						break;
					case MENU_SHARE_WX:
						shareThirdParty(1);
						break;
					case MENU_SHARE_WX_TIMELINE:
						shareThirdParty(2);
						break;

					case MENU_COLLECT_WEB:
						// Cleared so the collect callback for this request can show its toast. The
						// card is sent to Was as an UrlCard message built from the current page
						// data.
						isCollectResult = false;
						mShareCardInfo.summary = JS2JavaProxy.map.get("content");
						setShareCardInfo();
						String shareUrlText = ChatModule.getInstance()
								.generateCardMsgJson(mShareCardInfo);
						ShareCardSessionMessage collectShareShardMessage = new ShareCardSessionMessage(
								0, EContentType.UrlCard, shareUrlText);
						Was.getInstance().doCollectMsg(
								collectShareShardMessage);
						break;
					case MENU_COPY_URL:
						setShareCardInfo();
						doCopy(mShareCardInfo.linkUrl);
						break;

					case MENU_RELOAD:
						webview.reload();

						break;
					case MENU_SHARE_SYSTEM:

						shareThirdParty(0);

						break;

					default:
						break;
					}
				}
			});
			popuwindow.show();
			return;
		} else if (v.equals(mBtnCancel)) {
			Log.debug(TAG, "v.equals(mBtnCancel)");
			// Cancelling drops the selected recipients and returns to the first layout with the
			// comment field emptied.
			if (mShareCardMemberList != null) {
				mShareCardMemberList.clear();
				mShareCardMemberList = null;
			}
			changeToFirstLayoutInit();
		} else if (v.equals(mBtnSend)) {
			Log.debug(TAG, "v.equals(mBtnSend)");

			// The link card is always first. A text message follows only when the comment is not
			// blank after trimming, so "   " sends the card alone.
			List<ShareCardSessionMessage> msgList = new ArrayList<ShareCardSessionMessage>();
			String linkCardJsonText = ChatModule.getInstance()
					.generateCardMsgJson(mShareCardInfo);
			msgList.add(new ShareCardSessionMessage(0, EContentType.UrlCard,
					linkCardJsonText)); // 指定为链接类型
			String textMessage = mEditText.getText().toString();
			Log.debug(TAG, "textMessage = " + textMessage);
			if (!"".equals(textMessage.trim())) {
				// 附加文本消息
				String textJsonText = ChatModule.getInstance()
						.generateTextMsgJson(textMessage);
				msgList.add(new ShareCardSessionMessage(0,
						EContentType.PicText, textJsonText));
			}

			Was.getInstance().sendMsgForward(mShareCardMemberList, msgList);

			// 延迟结束等待对话框
			Message msg = handler.obtainMessage();
			msg.what = END_DIALOG;
			msg.obj = true;
			handler.sendMessageDelayed(msg, 1000);

			msgList.clear();
			if (mShareCardMemberList != null) {
				mShareCardMemberList.clear();
				mShareCardMemberList = null;
			}
			hideKeyBroad(); // 隐藏键盘
			changeToFirstLayoutInit();
		} else if (v.equals(secondFramRoot)) {
			// 确保阻挡触摸
			Log.debug(TAG, "v.equals(secondFramRoot)");
		} else if (v.equals(notTrust)) {
			// Declining exits the current app. The callback stored in trust's tag is not called on
			// this path.
			sslerrorFlag = false;
			Was.getInstance().exitCurrentApp();
		} else if (v.equals(trust)) {
			((SslErrorCallBack) trust.getTag()).onDoTrustAction(true);
			// The stored callback is told to trust, and the tag is cleared so a later tap cannot
			// reuse this callback.
			trust.setTag(null);
			sslErrorHint.setVisibility(View.GONE);
			sslerrorFlag = false;
		} else if (v.equals(previousButton)) {
			// 上一步
			doBackAction();
		}
	}

	private void shareThirdParty(final int type) {
		// The install check runs before the type is looked at, so without the WX app nothing
		// happens for the system-share type either.
		if (!ShareManager.getInstance().isWXAppInstalled(this)) { // 判断微信软件是否安装分享按钮可见
			return;
		}
		mShareCardInfo.summary = JS2JavaProxy.map.get("content");
		mShareCardInfo.picUrl = JS2JavaProxy.map.get("image_url");
		Log.error("ADC", "picUrl:"+mShareCardInfo.picUrl);
		setShareCardInfo();
		ShareManager.getInstance().checkShowShareTip(this,
				new ShareManager.ConfirmShareListener() {

					@Override
					public void confirmShare() {
						// The system share sends "<title text>:<link>" as plain text. The WX types
						// load a thumbnail off the UI thread and hand it to the SHARE_WX branch
						// with the type in arg1.
						if (type == ShareManager.ShareType.SHARE_SYSTEM.value()) {
							ShareManager.getInstance().shareSystemUrl(
									mContext,
									pageLoadingTV.getText() + ":"
											+ mShareCardInfo.linkUrl);
							return;
						}
						new Thread(new Runnable() {

							@Override
							public void run() {
								Bitmap bmp = BitmapUtil.loadThumb(mContext,
										mShareCardInfo.picUrl);
								Message msg = handler.obtainMessage();
								msg.what = SHARE_WX;
								msg.arg1 = type;
								msg.obj = bmp;
								handler.sendMessage(msg);
							}

						}).start();
					}
				});

	}

	public void doCopy(String text) {
		ClipboardManager clip = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);

		// Places the text on the system clipboard as plain text labeled "label", replacing the
		// current primary clip.
		ClipData clipData = ClipData.newPlainText("label", text);
		clip.setPrimaryClip(clipData);
	}

	private boolean isDoubleClick() {
		// 有两次连续就行
		if (firstClick != 0 && System.currentTimeMillis() - firstClick > 500) {
			// A gap of more than 500 ms since the first tap starts a new count. For example, taps
			// at t and t+300 return true, while taps at t and t+700 count the second tap as a new
			// first tap.
			count = 0;
		}
		count++;
		if (count == 1) {
			firstClick = System.currentTimeMillis();
		} else if (count == 2) {
			lastClick = System.currentTimeMillis();
			if (lastClick - firstClick < 500) {
				return true;
			}
		}
		return false;
	}

	private void clear() {
		count = 0;
		firstClick = 0;
		lastClick = 0;
	}

	@Override
	public void setScreenOrientation(int screenOrienatation) {
		try {
			this.currOrientation = screenOrienatation;
			// Portrait and landscape lock the orientation. Any other value, including
			// ORIENTATION_UNDEFINED used for full-screen video, selects AUTO. Errors are logged
			// and ignored.
			if (screenOrienatation == Configuration.ORIENTATION_PORTRAIT) {
				orientationManager
						.setOrientation(ScreenOrientationManager.TYPE.PORTRAIT);
			} else if (screenOrienatation == Configuration.ORIENTATION_LANDSCAPE) {
				orientationManager
						.setOrientation(ScreenOrientationManager.TYPE.LANDSCAPE);
			} else {
				orientationManager
						.setOrientation(ScreenOrientationManager.TYPE.AUTO);
			}
		} catch (Exception ex) {
			Log.error(TAG, "设置屏幕方向失败", ex);
		}
	}

	@Override
	public void config(Map<String, Object> args) {
		Log.debug(TAG, "config = " + args.toString());
		// The map is applied on the handler thread in the MSG_CONTROL_MENU branch, where the
		// screen mode, title and menu-button keys are read.
		Message msg = Message.obtain();
		msg.what = MSG_CONTROL_MENU;
		msg.obj = args;
		handler.sendMessage(msg);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		ActivityManager.sendActivityEventBC(this,
				ActivityManager.ActivityEvent.TOUCH);
	}

	private Drawable getDrawableResByPath(Context context, String path) {
		Log.info("WebRuntime", "getDrawableResByPath: path= " + path);
		Bitmap b;
		try {
			// An empty path or a missing file gives null, so the caller falls back to colors. A
			// null path makes new File throw NullPointerException, which the catch logs before
			// returning null.
			if (!"".equals(path)) {
				File mSkinFile = new File(path);
				if (mSkinFile.exists()) {
					b = BitmapFactory.decodeFile(path);

					return new BitmapDrawable(context.getResources(), b);
				}
			}

		} catch (Exception e) {
			Log.error(TAG, e.toString());
		}
		return null;
	}

	void changeToFirstLayoutInit() {
		// Clears the comment field, hides the share preview and shows the first layout again.
		mEditText.setText("");
		secondFramRoot.setVisibility(View.GONE);
		firstFrameRoot.setVisibility(View.VISIBLE);
		firstFrameRoot.setClickable(true);
	}

	private void setShareCardInfo() {
		// An empty title gets the placeholder string. linkUrl always comes from the latest web_url
		// in the map, and a summary under 15 characters is replaced by that link; for example,
		// "Hello" becomes the page URL.
		if ("".equals(mShareCardInfo.title)) {
			mShareCardInfo.title = getResources().getString(
					R.string.m04_work_share_null);
		}

		mShareCardInfo.linkUrl = JS2JavaProxy.map.get("web_url");
		Log.debug(TAG, "linkUrl >> " + mShareCardInfo.linkUrl);
		if (TextUtils.isEmpty(mShareCardInfo.summary)
				|| "".equals(mShareCardInfo.summary)
				|| mShareCardInfo.summary.length() < 15) {
			mShareCardInfo.summary = mShareCardInfo.linkUrl;
		}
	}

	private void setShareCardInfoUI() {
		// Send starts disabled and pale. The thumbnail thread saves the bitmap to savePath and
		// posts SHOW_SHARE_INFO, which enables it again and shows the image or the launcher icon.
		secondFramRoot.setVisibility(View.VISIBLE);
		mBtnSend.setClickable(false);
		mBtnSend.setTextColor(Color.parseColor("#BFE3F6"));
		if (mProgressBarImage != null
				&& mProgressBarImage.getVisibility() != View.VISIBLE) {
			mProgressBarImage.setVisibility(View.VISIBLE);
		}
		setShareCardInfo();
		mShareInfoTitle.setText(mShareCardInfo.title);
		mContent.setText(mShareCardInfo.summary);
		if (TextUtils.isEmpty(mShareCardInfo.picUrl)) {
			mShareCardInfo.picUrl = "";
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				Bitmap bmp = BitmapUtil
						.loadThumb(mContext, mShareCardInfo.picUrl);
				mShareCardInfo.savePath = BitmapUtil.saveBitmapPath(mContext,
						bmp);
				Message msg = handler.obtainMessage();
				msg.what = SHOW_SHARE_INFO;
				msg.obj = bmp;
				handler.sendMessage(msg);
			}

		}).start();
	}

	/**
	 * 从文本中提取第一个链接
	 */
	public String getShareUrl(String input) {
		// Matches an http, https or ftp URL or a www-prefixed address, ignoring case, and stops at
		// the first character outside the allowed host and path sets. No match returns "". For
		// example, text with an https address followed by a space returns only the address.
		Pattern pattern = Pattern
				.compile(
						"((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)",
						Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(input);
		// 创建 matcher 对象
		if (matcher.find()) {
			return matcher.toMatchResult().group(0);
		}
		return "";
	}

	private boolean isHttpUrl(String url) {
		// True whenever getShareUrl finds any match in the text, so ftp and www-prefixed text also
		// count, not just http.
		if (url == null || "".equals(getShareUrl(url))) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.debug(TAG, "onActivityResult" + " (" + requestCode + ","
				+ resultCode + ")");
		// Request code 1 is the VPN permission request, and its result is passed to VPNModule
		// before the superclass sees it.
		if (requestCode == 1) {
			// VPN认证权限申请
			Log.debug("VPNModule", "VPNSettingActivity vpn permission" + " ("
					+ requestCode + "," + resultCode + ")");
			VPNModule.getInstance().onActivityResult(requestCode, resultCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void clearTimer() {
		if (timer != null) {
			// Cancelling drops every task scheduled on this Timer. Setting the field to null lets
			// onPageLoadStarted create a fresh one.
			timer.cancel();
			timer = null;
		}
		mCount = 0;
	}

	/**
	 * 清空传递的数据
	 */
	private void clearMessageCarInfo() {

		// Blanks the title, link, summary and image but leaves savePath as it was.
		if (mShareCardInfo != null) {
			mShareCardInfo.title = "";
			mShareCardInfo.linkUrl = "";
			mShareCardInfo.summary = "";
			mShareCardInfo.picUrl = "";
		}
	}

	@Override
	public void onReceivedSslError(SslErrorCallBack callBack) {
		// The callback is stored on the trust button's tag so the trust click can reach it. The
		// flag then blocks back navigation until a choice is made.
		trust.setTag(callBack);
		sslErrorHint.setVisibility(View.VISIBLE);
		sslerrorFlag = true;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		Log.debug(TAG, "doUpdateVisitedHistory(" + url + "," + isReload + ")");

		// 更新浏览历史，更新weburl
		if (this.webview != null) {
			// In-page navigation can change location.href without a full load finish, so web_url
			// is stored again here to keep share and copy pointed at the current address.
			webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('web_url',"
					+ "(function () {"
					+ "var web_url = location.href;"
					+ "return web_url;" + "})());");
		}

	}

	@Override
	public void onVPNLoginUICreate(final Bundle vpnSettingBundle,
			final VPNInfo setDefaultInfo, final VPNRequestCallBack callBack) {
		// This may be called off the UI thread, so all panel setup runs through runOnUiThread.
		runOnUiThread(new Runnable() { // UI线程控制

					@Override
					public void run() {

						final boolean vpnKeyboardSetting = "1".equals(ConfigManager
								.getInstance().getGlobalConfig(
										"kk_mobile_custom_keyboard"));
						boolean randomKeyBoard = "1".equals(ConfigManager
								.getInstance()
								.getGlobalConfig(
										"kk_config_mobile_keyboard_random"));
						etPWD.init(MainProcessAppActivity.this);
						etPWD.refreshState(vpnKeyboardSetting, randomKeyBoard);

						etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

							@Override
							public boolean onEditorAction(TextView v,
									int actionId, KeyEvent event) {
								// With the custom keyboard turned on, the Next action on the
								// username field opens the password field's own keyboard instead
								// of the system one.
								if (actionId == EditorInfo.IME_ACTION_NEXT) {
									if (vpnKeyboardSetting) {
										etPWD.showKeyBoard();
										return true;
									}
								}
								return false;
							}
						});

						vpnHint.setText(getVPNHint()); // 提示文本
						vpnSetting.setVisibility(View.VISIBLE);
						needCheckHijack = true;
						// A bundle means a previous attempt failed, and its errMsg and errCode are
						// shown in the tips line.
						if (vpnSettingBundle != null) {
							String errMsg = vpnSettingBundle
									.getString("errMsg");
							int errCode = vpnSettingBundle
									.getInt("errCode");
							tipsLine.setVisibility(View.VISIBLE);
							errorTips.setText(errMsg + "; " + "错误码：" + errCode);
						}
						btnConfirm.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								hideKeyBroad(); // 隐藏键盘

								boolean isAutoLogin = autoLogin.isChecked(); // 自动登录
								String ipAddress = etIP.getText().toString()
										.trim(); // ip地址
								String port = etPort.getText().toString()
										.trim(); // 端口
								String userName = etName.getText().toString()
										.trim(); // 用户名
								String pwd = etPWD.getPwd(); // 密码

								// Checks run in this order: every field non-empty, a numeric port,
								// then a network connection. The first failure shows its message
								// and keeps the panel open.
								if (TextUtils.isEmpty(ipAddress)
										|| TextUtils.isEmpty(port)
										|| TextUtils.isEmpty(userName)
										|| TextUtils.isEmpty(pwd)) {
									tipsLine.setVisibility(View.VISIBLE);
									errorTips
											.setText(mContext
													.getResources()
													.getString(
															R.string.vpn_error_tips_params_not_be_null));
									return;
								}

								if (!AndroidUtil.isNumeric(port)) {
									tipsLine.setVisibility(View.VISIBLE);
									errorTips
											.setText(mContext
													.getResources()
													.getString(
															R.string.vpn_error_tips_host_port_illegal));
									return;
								}

								if (!NetworkUtil.CheckNetWork(mContext)) { // 缺少网络连接
									tipsLine.setVisibility(View.VISIBLE);
									errorTips
											.setText(mContext
													.getResources()
													.getString(
															R.string.m01_error_network));
									return;
								}
								tipsLine.setVisibility(View.GONE);
								vpnSetting.setVisibility(View.GONE); // 设置完成
								needCheckHijack = false;

								// 回调上传信息
								callBack.confirm(isAutoLogin, ipAddress, port,
										userName, pwd);
							}
						});

						btnCancel.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								vpnSetting.setVisibility(View.GONE);
								tipsLine.setVisibility(View.GONE);
								needCheckHijack = false;
								hideKeyBroad(); // 隐藏键盘
								callBack.cancel();
							}
						});

						// The IP, port and auto-login box always get their defaults. The username
						// and password are filled in only when auto-login is on. setVpnBind runs
						// last so that locked values override both.
						if (setDefaultInfo != null) {
							Log.debug(TAG, "onVPNLoginUICreate "
									+ setDefaultInfo.toString());
							boolean isAutoLogin = setDefaultInfo.isAutoLogin();
							autoLogin.setChecked(isAutoLogin); // 设置自动登录
							etIP.setText(setDefaultInfo.getIp_address()); // ip
																			// 地址
							etPort.setText(setDefaultInfo.getPort()); // 端口
							if (isAutoLogin) {
								etName.setText(setDefaultInfo.getVpn_username());
								etPWD.setText(setDefaultInfo.getVpn_password());
							} else {
								etName.setText("");
								etPWD.clear();
							}
							setVpnBind(setDefaultInfo);
						}
					}
				});
	}

	private void setVpnBind(VPNInfo setDefaultInfo) {
		// "1" fills in and locks the username only. "2" and "3" fill in and lock both username and
		// password. Any other value leaves the fields editable.
		String vpnBind = VPNModule.getInstance().getVpnBindType(); // 获取VPN
																	// 账号绑定手机设备信息设置
		if ("1".equals(vpnBind)) { // 仅用户名锁死
			etName.setText(setDefaultInfo.getVpn_username());
			setTextEnabled(etName, false);
		} else if ("2".equals(vpnBind) || "3".equals(vpnBind)) { // 用户名密码均锁死
			etName.setText(setDefaultInfo.getVpn_username());
			etPWD.setPassword(setDefaultInfo.getVpn_password());
			setTextEnabled(etName, false);
			setTextEnabled(etPWD, false);
		}
	}

	public void setTextEnabled(TextView tv, boolean enable) {
		// Locked fields are grayed and disabled, and enabled fields use black text.
		tv.setTextColor(getResources().getColor(
				enable ? R.color.text_black : R.color.text_gray));
		tv.setEnabled(enable);
	}

	@Override
	public void onVPNLoginFailed(int errorCode, String errorMsg) {
		Log.debug(TAG, "errorCode -- " + errorCode + "   errorMsg -- "
				+ errorMsg);
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// After a failed login, the current app is loaded again on the UI thread.
				Was.getInstance().loadApp(Was.getInstance().getCurrAppID());
			}
		});
	}

	/**
	 * Written by onLoadingUIShow and read when showRun runs, so when calls overlap, the latest
	 * values decide what the dialog shows.
	 */
	private boolean showFlag;
	private String content;

	@Override
	public void onLoadingUIShow(boolean showFlag, String msg, String code) {
		this.content = code;
		this.showFlag = showFlag;
		int delay = 0;
		// Without window focus, the dialog change waits 200 ms; with focus it is posted with no
		// delay.
		if(hasWindowFocus()){
			delay = 0;
		}else{
			delay = 200;
		}
		Log.debug(TAG, "delayTime - " + delay);
		handler.postDelayed(showRun, delay);
	}

	Runnable showRun = new Runnable() {

		@Override
		public void run() {
			if (showFlag) {
				loadingDialog.show(content);
			} else {
				loadingDialog.hide();
			}
		}
	};

	/**
	 * 隐藏键盘
	 */
	private void hideKeyBroad() {
		// Hides the system keyboard for the focused view and the password field's own keyboard.
		// Any exception, such as having no focused view, is ignored.
		try {
			InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			etPWD.hideKeyBroad();
		} catch (Exception e) {
		}

	}

	/**
	 * 右上角菜单按钮是否可见
	 */
	private void checkShareMenuButtonVisible() {
		// The more button shows only when the app has not hidden it, the menu config is not "0",
		// and the card's linkUrl contains a link that getShareUrl matches.
		boolean ret = false;

		// 此时获取应用是否有分享，不仅仅是微信分享按钮
		if (appControlShowMenu) {
			String mdmSetting = ConfigManager.getInstance().getGlobalConfig(
					"kk_config_apprunning_menu");
			if (!TextUtils.isEmpty(mdmSetting) && "0".equals(mdmSetting)) {// 隐藏按钮
				ret = false;
			} else {
				// linkUrl是否存在决定分享按钮是否可见
				ret = isHttpUrl(mShareCardInfo.linkUrl);
			}
		}

		mBtnMore.setVisibility((ret ? View.VISIBLE : View.GONE));
	}

	@Override
	public void setVideoFullScreen(boolean isFullScreen, View videoView,
			WebChromeClient.CustomViewCallback callback) {

		if (isFullScreen) {

			// The current orientation and mode are saved before switching to mode 3 and auto
			// rotation, so leaving full screen can restore them.
			this.orientationFlag = currOrientation;
			this.screenModeFlag = this.currentScreenMode;
			this.videoView = videoView;

			fullVideoLayout.setVisibility(View.VISIBLE);
			fullVideoLayout.addView(this.videoView);
			fullVideoLayout.bringToFront();
			setScreenMode(3);
			setScreenOrientation(Configuration.ORIENTATION_UNDEFINED);
		} else {
			// Leaving full screen with no video view recorded returns without touching the layout,
			// mode or orientation.
			if (this.videoView == null) {

				return;
			}

			fullVideoLayout.removeView(this.videoView);
			fullVideoLayout.setVisibility(View.GONE);
			setScreenMode(screenModeFlag);
			setScreenOrientation(orientationFlag);
			this.videoView = null;

		}

	}

}
