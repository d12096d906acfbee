/*
 * A workspace tile view that stacks an app icon over a one-line title, adds a hidden delete badge,
 * and reacts to taps and long presses. A tap branches on the app's status and type to open it
 * through Was, launch or install a native package, or start a download. A long press in edit mode
 * shows a move/delete menu for frequent apps. Download progress arrives through the
 * TransferCallBack methods, which forward messages 10001–10004 to the Handler given to setHandler.
 * Icon size, title size and title padding must be set before buildAPP, which builds the icon and
 * title from them.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanDAO;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanModule;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIcon;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoundAppIconAndTitle extends LinearLayout implements View.OnClickListener,View.OnLongClickListener,TransferCallBack{
	/**
	 * Static, so each tile built with the three-argument constructor overwrites it for every
	 * instance with 16dp converted to pixels.
	 */
	private static int TextViewHeight = 35;
	private String TAG = "AppIconAndTitle";
	private Context context;
	private App app;
	private ImageView deleteIcon;
	private AppIcon icon;
	private TextView appTitle;
	private Handler handler;
    /**
     * True while onProgress calls are arriving and false after a finish, failure or stop; tap
     * handling resets the progress bar to 0 only while it is false, so a bar that is already
     * moving is not reset.
     */
    private boolean progressControlFlag;
    /**
     * Stays 0 until setIconSize is called; buildAPP passes it as both width and height of the
     * icon.
     */
    private int iconSize;
    private float titleSize;
    private int titleTopPadding;
	MsgMenuNew msgMenu;

	private boolean specialAppflag = false;// 用于判断是否是安卓特殊入口app，特殊入口返回Null

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public App getApp() {
		return app;
	}

	/**
	 * Recomputes specialAppflag for the new app; a null app throws a NullPointerException on
	 * getAppId before anything is stored in the flag.
	 */
	public void setApp(App app) {
		this.app = app;
		specialAppflag = (AppModule.getInstance().getApp(this.app.getAppId()) == null);// 用于判断是否是安卓特殊入口app
	}

	public AppIcon getIcon() {
		return icon;
	}

	public TextView getAppTitle() {
		return appTitle;
	}

	/**
	 * Runs a fresh unconstrained measure pass on every call and returns that height, replacing
	 * whatever the last layout measured.
	 */
	public int getViewHeight() {
		this.measure(
				MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED,
						MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED,
						MeasureSpec.UNSPECIFIED));
		return this.getMeasuredHeight();
	}

	/**
	 * Reports the icon's width rather than the tile's, and needs buildAPP to have created the icon
	 * first.
	 */
	public int getViewWidth() {
		return this.icon.getViewWidth();
	}

	public void destroy() {
		icon.destroy();
	}

	public RoundAppIconAndTitle(Context context) {
		super(context);
	}

	public RoundAppIconAndTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only this constructor stores the context, computes specialAppflag and registers the click
	 * listeners; the other two leave context null, so buildAPP cannot be used after them.
	 */
	public RoundAppIconAndTitle(Context context, AttributeSet attrs, App app) {
		super(context, attrs);

		TextViewHeight = AndroidUtil.dip2px(context, 16);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.context = context;
		this.app = app;
		this.setPadding(0, AndroidUtil.dip2px(context, 2), 0, 0);
		this.setOrientation(LinearLayout.VERTICAL);
		specialAppflag = (AppModule.getInstance().getApp(this.app.getAppId()) == null);// 用于判断是否是安卓特殊入口app
		// 设置点击和长按
		this.setOnClickListener(this);
		this.setOnLongClickListener(this);
		// onLongClick reads the App back from this tag, so the tag must stay an App.
		this.setTag(app);
	}
	
	/**
	 * The icon must exist before combineIconAndTitle, because the title's width is derived from
	 * the icon's width.
	 */
	public void buildAPP(App app) {
		icon = new AppIcon(context, app, iconSize, iconSize);
		combineIconAndTitle(app);
	}

	/**
	 * Builds a RelativeLayout filling the tile, holding a centred vertical column of icon over
	 * title and the delete badge pinned to the top-right corner.
	 */
	private void combineIconAndTitle(App app) {
		RelativeLayout rl = new RelativeLayout(context);
		this.addView(rl, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		this.setGravity(Gravity.CENTER);
		this.setBackgroundResource(R.drawable.app_press_bg);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(icon);

		appTitle = setAppTitle(app.getAppName());
		ll.addView(appTitle);
		
		ll.setGravity(Gravity.CENTER);
		rl.addView(ll, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		deleteIcon = new ImageView(context);
		deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);

		deleteIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scaleDelete();
			}
		});
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		params.topMargin = AndroidUtil.dip2px(this.context, 2);
		params.leftMargin = AndroidUtil.dip2px(this.context, 2);
		rl.addView(deleteIcon, params);

		// The badge is created hidden; when made visible, tapping it runs scaleDelete.
		deleteIcon.setVisibility(View.GONE);

        // True when the app id is "empty" or any ending of it, such as "ty"; such tiles replace
        // the pressed-state background set above with plain white.
        if("empty".endsWith(app.getAppId())){
        	this.setBackgroundColor(Color.parseColor("#ffffff"));
        }
	}

	/**
	 * The cast requires the context to be an Activity, otherwise a ClassCastException is thrown.
	 */
	private TextView setAppTitle(String text) {
		boolean isZhongJi = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi",false);
		TextView textView = new TextView(context);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The title is 20 pixels narrower than the icon, for example 100 px under a 120 px icon;
		// longer names are cut to one line ending in an ellipsis.
		textView.setWidth(icon.getViewWidth() - 20);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setSingleLine(true);

		// The ZhongJi home style doubles the shadow offset from 1 to 2.
		int shadowRadio = isZhongJi ? 2 : 1;

		textView.setShadowLayer(1, shadowRadio, shadowRadio, 0xFFFFFF);
		// titleTopPadding is in dp and converted to pixels here.
		textView.setPadding(0, AndroidUtil.dip2px(context, titleTopPadding),
				0, 0);
		textView.getPaint().setAntiAlias(true);
		// 设置字的颜色
		textView.setTextColor(getResources().getColor(R.color.text_dark_gray));

		// In the ZhongJi style this overrides the gray resource colour set just above.
		if (isZhongJi) textView.setTextColor(Color.parseColor("#777777"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,this.titleSize);
		textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		textView.setText(text);
		return textView;
	}

	
	/**
	 * 初始化设置Icon右上角状态图标
	 * 
	 * @param state
	 */
	public void reFreshStatusIcon(AppStatus state) {
		icon.reFreshStatusIcon(state);
	}
	/**
	 * 设置进度条
	 * @param prog
	 */
	public  void reFreshProgressBar(int prog){
		icon.reFreshProgressBar(prog);
	}
	/**
	 * 重设App的progressbar和icon
	 * @param app
	 */
	public void reFresh(App app){
		icon.reFresh(app);
	}
	

	/**
	 * The two outcomes of createDialog: the positive button calls onTrueSelected and the negative
	 * button calls onFalseSelected.
	 */
	interface SelectedInterface {
		public void onTrueSelected();

		public void onFalseSelected();
	}
	
	@Override
	public void onClick(View v) {
		scaleView(v);
	}

	// 删除按钮
	private void scaleDelete() {
		ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(true);
		animation.setDuration(200);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				BroadcastSender.getInstance().sendDeleteUserFequentAppBC(
						app.getAppId());
			}
		});
		this.startAnimation(animation);
	}

	private void scaleView(View view) {
		// Taps on apps AppModule does not know are ignored.
		if (specialAppflag){
			return;
		}
		// 判断应用状态
		AppStatus status = app.getAppStatus();
		switch (status) {
		// Normal state: records an ENTER stat, then opens non-native apps in Was; native apps
		// (type 2) are launched if installed, otherwise opened by OTA URL, reinstalled from a kept
		// package, or offered for download.
		case NORMAL:
			StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(), ""));
			if (app.getType() != 2) {
				// 非原生应用 用was打开
				Was.getInstance().loadApp(app.getAppId());
			} else {
				// 原生应用 根据是否已安装调用安卓或提示安装
				if (NativeApp.getInstance().chechAppInstallState(context, app)) { // 已安装
					NativeApp.getInstance().callNativeApp(context, app, null);
				} else {
					// 原生应用未安装 用于判断是不是由OTA打包的
					if (NativeApp.getInstance().isDownloadByOTAPage(app)) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Log.info("TAG", "app.native_app_id():"
								+ app.getOta_url());
						Uri content_url = Uri.parse(app.getOta_url());
						intent.setData(content_url);
						context.startActivity(intent);
					} else {
						AppModule.getInstance()
								.fixNativeAppState(app.getAppId());
						reFresh(app);
						// Package name is id_version.apk, so an app "a1" at version 3 gives
						// "a1_3.apk" in both the package directory and the cache directory.
						String pkgPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
						File file = new File(pkgPath);
						String localPath = context
								.getCacheDir()
								.getAbsolutePath()
								+ "/" + app.getAppId() + "_"
								+ app.getVersion() + ".apk";
						if (file.exists()) {
							AppModule.getInstance().recoverNativeAppState(
									app.getAppId());
							reFresh(app);
							try {
								// If the copy throws, a toast is shown and installation is still
								// attempted with the cache path.
								FileUtil.copyFile(pkgPath, localPath);
							} catch (Exception e) {
								CustemToast.showToast(
										context,
										getResources().getString(
												R.string.str_save_app_fail));
							}
							DeviceUtil.installApp(context, localPath);
						} else {
							// No kept package: confirming the dialog registers for a download over
							// any network.
							Builder builder = new Builder(context);
							builder.setTitle(getResources().getString(
									R.string.str_work_prompt));
							builder.setMessage(app.getAppName()
									+ getResources().getString(
											R.string.str_app_already_uninsatall));
							builder.setPositiveButton(getResources()
									.getString(R.string.str_work_confirm),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											reCoverTransferCallBack(NetType.ALL);
										}
									});
							builder.show();
						}
					}
				}
			}
			break;
		// New version state: the outcome depends on whether a download is already running, whether
		// the user is online and logged in, and the network type.
		case NEW_VERSION:
			boolean isDown = AppModule.getInstance().isAppDownloading(
					app.getAppId());// 查询该应用是否正在下载中
			Log.debug("ZHD", "isDown>>" + isDown);
			boolean appForceUpdate = Config.getInstance()
					.getMoudle("Engine")
					.getBooleanItem("appForceUpdate", false);
			if (isDown == false) {
				// 切换到下载状态
				if (UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN) {
					NetType type = NetworkUtil.getCurrentNetType(context);
					// 判断网络方式
					if (type == NetType.WIFI) {// 自动下载
						// On WiFi an H5 app (type 1) is opened right away unless updates are
						// forced, and the download starts regardless.
						if (appForceUpdate == false && app.getType() == 1) {
							// WAS应用 H5 用was打开
							Was.getInstance().loadApp(app.getAppId());
						}
						// 设置下载状态标志为用户下载
						AppModule
								.getInstance()
								.updateAppDownlaodFlag(
										app.getAppId(),
										App.AppDownloadStatus.USER_DOWNLOAD
												.ordinal());
						// 开始下载
						reCoverTransferCallBack(NetType.ALL);
						if (progressControlFlag == false)
							icon.reFreshProgressBar(0);
					} else {
						// Off WiFi the user chooses; "later" still opens non-native apps when
						// updates are not forced, while native apps are left untouched.
						createDialog(new SelectedInterface() {
							@Override
							public void onTrueSelected() {
								if (app.getType() == 2) {
									// 设置下载状态标志为用户下载
									AppModule
											.getInstance()
											.updateAppDownlaodFlag(
													app.getAppId(),
													App.AppDownloadStatus.USER_DOWNLOAD
															.ordinal());
									// 开始下载
									reCoverTransferCallBack(NetType.ALL);
									if (progressControlFlag == false)
										icon.reFreshProgressBar(0);
								} else {
									if (appForceUpdate == false) {
										Was.getInstance().loadApp(
												app.getAppId());
									}
									AppModule
											.getInstance()
											.updateAppDownlaodFlag(
													app.getAppId(),
													App.AppDownloadStatus.USER_DOWNLOAD
															.ordinal());
									reCoverTransferCallBack(NetType.ALL);
									if (progressControlFlag == false)
										icon.reFreshProgressBar(0);
								}
							}

							@Override
							public void onFalseSelected() {
								if (app.getType() != 2) {
									if (appForceUpdate == false) {// 如果不是强制更新则进入
										Was.getInstance().loadApp(
												app.getAppId());
									}
								}
							}
						});
					}
				} else {
					// Offline or not logged in, no download starts; only non-native apps open, and
					// only without forced updates.
					if (app.getType() != 2) {
						// 非原生应用 用was打开
						if (appForceUpdate == false) {
							Was.getInstance().loadApp(app.getAppId());
						}
					}
				}
			} else {
				// A download is already running: re-registering the callback makes this tile
				// receive its progress.
				if (appForceUpdate == false && app.getType() == 1) {
					// WAS应用 H5 用was打开
					Was.getInstance().loadApp(app.getAppId());
				}
				AppModule
						.getInstance()
						.updateAppDownlaodFlag(app.getAppId(),
								App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
				reCoverTransferCallBack(NetType.ALL);
			}
			break;
		// Not installed: a native app found on the device is launched and its update state
		// recovered; anything else starts a download.
		case NOT_INSTALL:
			// 未安装 在新版本的信息之前
			if (app.getType() == 2) {
				// 判断应用是否安装
				if (NativeApp.getInstance().chechAppInstallState(context, app)) {
					// 如果安装
					NativeApp.getInstance().callNativeApp(context, app, null);
					AppModule.getInstance().recoverNativeUpdateAppState(
							app.getAppId());
					reFresh(app);
				} else {
					// 如果未安装
					AppModule
							.getInstance()
							.updateAppDownlaodFlag(app.getAppId(),
									App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
					reCoverTransferCallBack(NetType.ALL);
					// The bar is reset only when online and logged in and no progress has arrived
					// yet.
					if (progressControlFlag == false
							&& UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN) {
						icon.reFreshProgressBar(0);
					}
				}
			} else {
				AppModule
						.getInstance()
						.updateAppDownlaodFlag(app.getAppId(),
								App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
				reCoverTransferCallBack(NetType.ALL);
				if (progressControlFlag == false
						&& UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN) {
					icon.reFreshProgressBar(0);
				}
			}
			break;
		// Downloaded but not installed: H5 apps open in Was; others are copied from the package
		// directory to the cache and installed, with the same toast-then-install handling of a
		// failed copy as above.
		case DOWNLOADED_NOT_INSTALL:
			// downloaded_not_install
			if (app.getType() == 1) {
				// WAS应用 H5 用was打开
				Was.getInstance().loadApp(app.getAppId());
			} else {
				String pkgPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
				String localPath = context.getCacheDir()
						.getAbsolutePath()
						+ "/"
						+ app.getAppId() + "_" + app.getVersion() + ".apk";
				try {
					FileUtil.copyFile(pkgPath, localPath);
				} catch (Exception e) {
					CustemToast.showToast(context, getResources().getString(
							R.string.str_save_app_fail));
				}
				DeviceUtil.installApp(context, localPath);

			}
			break;
		default:
			break;
		}
	}

	/**
	 * 重定向回调
	 * 
	 * @param netType
	 */
	public void reCoverTransferCallBack(NetType netType) {
		int result = AppModule.getInstance().addTransferCallBack(
				app.getAppId(), app.getVersion() + "", netType, app.getType(),
				this);
		if (result == 0) {
			AppModule
					.getInstance()
					.updateAppDownlaodFlag(
							app.getAppId(),
							netType == NetType.WIFI ? App.AppDownloadStatus.SYS_DOWNLOAD
									.ordinal()
									: App.AppDownloadStatus.USER_DOWNLOAD
											.ordinal());
		}
	}

	@Override
	public void onProgress(String requestId, int progress) {
		progressControlFlag = true;
		Message msg = Message.obtain();
		msg.what = 10001;
		Bundle b = new Bundle();
		b.putString("appId", requestId.substring(0, requestId.indexOf("_")));
		b.putInt("progress", progress);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	@Override
	public void onPause(String requestId) {
	}

	@Override
	public void onFinish(String requestId, String localPath) {
		progressControlFlag = false;
		Message msg = Message.obtain();
		msg.what = 10002;
		msg.obj = requestId.substring(0, requestId.indexOf("_"));
		handler.sendMessage(msg);
	}

	@Override
	public void onFailed(String requestId, int errorCode, String errorBody) {
		progressControlFlag = false;
		Message msg = Message.obtain();
		msg.what = 10003;
		msg.obj = requestId.substring(0, requestId.indexOf("_"));
		handler.sendMessage(msg);
	}

	@Override
	public void onStop(String requestId) {
		progressControlFlag = false;
		Message msg = Message.obtain();
		msg.what = 10004;
		msg.obj = requestId.substring(0, requestId.indexOf("_"));
		handler.sendMessage(msg);
	}

	/**
	 * 创建提示框
	 * 
	 * @param callBack
	 *            选择的回调
	 */
	private void createDialog(final SelectedInterface callBack) {
		Builder builder = new Builder(context);
		builder.setTitle(getResources().getString(R.string.str_work_prompt));
		builder.setMessage(getResources().getString(
				R.string.str_app_new_version_please_install));
		builder.setPositiveButton(
				getResources().getString(R.string.str_now_to_download),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.onTrueSelected();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(
				getResources().getString(R.string.str_download_later),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.onFalseSelected();
						dialog.dismiss();
					}
				});
		builder.show();
	}

	@Override public boolean onLongClick(View v) {
		// Closes the most recently shown menu, kept at the front of the shared list, before
		// handling this press.
		if (NewWorkSpaceFragment.msgMenuNewList.size() > 0) {
			MsgMenuNew msgMenuNew = NewWorkSpaceFragment.msgMenuNewList.get(0);
			if (msgMenuNew != null) {
				msgMenuNew.removeView();
			}
		}

		App app = (App) v.getTag();
		boolean isAppEdit = app.isAppEdit();
		// Returning true consumes the press even outside edit mode, so no menu appears and no
		// click follows.
		if (!isAppEdit) return true;

		String delete = context.getString(R.string.m02_msg_control_delete);
		String move = context.getString(R.string.m02_collection_face_manager_move);

		List<AppBean> frequentAppsList = AppBeanDAO.getFrequentAppsList();
		AppBean frequentApp = AppBeanDAO.getFrequentApp(app.getAppId());

		// Both lookups must succeed: an empty frequent list makes get(0) throw, and an app missing
		// from it leaves frequentApp null. The app whose position equals that of the first entry
		// is offered delete only.
		if (frequentApp.getPosition() == frequentAppsList.get(0).getPosition()) {
			String[] items = new String[] { delete };
			msgMenu = MsgMenuFactory.create(context,v,items);
			msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
				@Override public void onItemClick(String text, int position) {
					AppBeanModule.getInstance().removeFrequentApp(RoundAppIconAndTitle.this.app,0);

					// 发送常用应用改变通知
					EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
					EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
				}

				@Override public void dismiss() {
				}
			});
			msgMenu.show();

		} else {
			String[] items = new String[] { move, delete };
			msgMenu = MsgMenuFactory.create(context, v, items);
			msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
				@Override public void onItemClick(String text, int position) {
					// Move gives this app position n, the list size, then renumbers the others n-1
					// down to 1 in list order; for [A,B,C,D] moving C gives C 4, A 3, B 2, D 1.
					// The list is the one read at long-press time.
					if (position == 0) {
						AppBean frequentApp = AppBeanDAO.getFrequentApp(RoundAppIconAndTitle.this.app.getAppId());
						frequentApp.setPosition(frequentAppsList.size());
						AppBeanModule.getInstance().updateFrequentAppPosition(frequentApp);

						List<AppBean> list = new ArrayList<>();
						for(AppBean appBean : frequentAppsList) {
							if (!appBean.getAppId().equals(frequentApp.getAppId())) {
								list.add(appBean);
							}
						}

						for(int i = 0;i < list.size();i++) {
							list.get(i).setPosition(list.size() - i);
							AppBeanModule.getInstance().updateFrequentAppPosition(list.get(i));
						}
						EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
						EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
					} else {
						// 删除常用应用
						AppBeanModule.getInstance().removeFrequentApp(RoundAppIconAndTitle.this.app,0);

						// 发送常用应用改变通知
						EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(App.APP_PLACE.WORKSPACE);
						EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
					}
				}

				@Override public void dismiss() {
				}
			});
			msgMenu.show();
		}
		// Stored at the front so the next long press can close it.
		NewWorkSpaceFragment.msgMenuNewList.add(0, msgMenu);
		return true;
	}

	public void setEditMode(boolean mode) {
	}

	/**
	 * Used by setAppTitle as a dip text size, so it must be set before buildAPP.
	 */
	public void setTitleSize(float titleSize) {
		this.titleSize = titleSize;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setTitleTopPadding(int padding) {
		this.titleTopPadding = padding;
	}

}
