/*
 * Binds a list of AppBean entries to icon-and-name tiles in a RecyclerView and handles taps and
 * long presses on them. Each tile's root view carries its list position as a tag, set in
 * onBindViewHolder, and onClick and onLongClick read that tag back to find the bean. A tap plays a
 * short shrink animation, and only when it ends does the code act on the app's status: it launches
 * the app, reinstalls it from a stored package, or registers this adapter as a transfer callback
 * to start a download. A long press opens a menu that deletes or repositions an app, saves the
 * change through AppBeanModule and broadcasts it. The wrapper notify methods shift positions by
 * the header count when a header adapter is set.
 */
package com.lorretec.eweixin.portalUI.utils.xlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.app.frequent.AppBean;
import com.lorretec.eweixin.portalUI.app.frequent.AppBeanModule;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves every tile: it is set as both click and long-click listener on each inflated
 * view, and it is passed as the TransferCallBack for every download it registers.
 */
public class XListAdapter extends RecyclerView.Adapter<XListAdapter.XListHolder> implements View.OnClickListener, View.OnLongClickListener,
		TransferCallBack {

	private Context mContext;
	/**
	 * The list passed to the constructor is kept by reference, not copied, and moveItem and the
	 * long-press menu change it in place.
	 */
	private List<AppBean> appList;
	/**
	 * Holds the latest long-press menu, which is also pushed to the front of
	 * NewWorkSpaceFragment.msgMenuNewList so that a later long press can remove it.
	 */
	MsgMenuNew msgMenu;

	/**
	 * Set true by onProgress and false by onFinish, onFailed and onStop; onPause leaves it
	 * unchanged.
	 */
	private boolean progressControlFlag;
	public XListAdapter(List<AppBean> differences, Context context) {
		mContext = context;
		appList = differences;
	}

	public static interface RecyclerViewOnItemClickListener {
		void onItemClickListener(View v, int position);
	}

	View getMsgContentView() {
		return null;
	}

	/**
	 * Every position from one end to the other is refreshed before the list is reordered, and the move is then reported
	 * through the wrappers so a wrapping header adapter gets positions shifted by its header
	 * count.
	 */
	public void moveItem(int from, int to) {
		// Example: moving from 4 to 1 refreshes positions 1, 2, 3 and 4; min and max make the loop
		// work in either direction.
		for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
			notifyItemChangedWrapper(i);
		}
		// Remove then insert means 'to' indexes the list after removal: moving 0 to 2 in [A,B,C,D]
		// gives [B,C,D] and then [B,C,A,D].
		final AppBean remove = appList.remove(from);
		appList.add(to, remove);
		notifyItemMovedWrapper(from, to);
	}

	@Override
	public XListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Every item uses the same layout, so viewType is ignored.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
		XListHolder holder = new XListHolder(view);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
		return holder;
	}

	@Override
	public void onBindViewHolder(XListHolder holder, final int position) {

		// On an empty list the text and icon are left as they are, but the size strategies and the
		// position tag below still apply.
		if (this.appList.size() == 0 || this.appList.isEmpty()) {
			//什么都不做
		}
		else {
			AppBean bean = appList.get(position);
			holder.appName.setText(bean.getAppName());
			// The icon is fetched from AppModule by app id on every bind and wrapped in a new
			// BitmapDrawable.
			Bitmap bm = AppModule.getInstance().getAppIcon(bean.getAppId());
			holder.appIcon.setBackgroundDrawable(new BitmapDrawable(bm));
		}
		/**
		 * 应用名称字体控制
		 */
		TextSizeStrategy textSizeStrategy = new TextSizeStrategy(12);
		// The strategies are built again on each bind with fixed values: 12 for the name text, 48
		// for the icon, and four values for the layout.
		textSizeStrategy.refreshSelf(holder.appName);

		/**
		 * 应用图标大小控制
		 */
		ImageSizeStrategy imgSizeStrategy = new ImageSizeStrategy(48);
		imgSizeStrategy.refreshSelf(holder.appIcon);

		/*App 展示控件展示位置控制*/
		LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0, 70, 74, 80);
		layoutSizeStrategy.refreshSelf(holder.layout);
		// onClick and onLongClick find the bean through this tag, so it must be set on every bind
		// to follow a recycled view to its new position.
		holder.root.setTag(position);
	}

	@Override
	public int getItemCount() {
		return appList.size();
	}

	@Override
	public void onClick(final View view) {

		// The bean is captured now, so the status handling in onAnimationEnd acts on the tile that
		// was tapped even if the tag changes before the animation ends.
		final AppBean app = appList.get((Integer) view.getTag());
		// 点击效果应当只为界面显示，与具体功能无关
		ScaleAnimation sa = new ScaleAnimation(1f, 0.95f, 1f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// The tile shrinks to 95% about its centre over 100 ms and then returns to full size,
		// because fill-after is off.
		sa.setInterpolator(new LinearInterpolator());
		sa.setFillAfter(false);
		sa.setDuration(100);
		sa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Only statuses 1, 3, 4 and 5 have branches, and any other status does nothing.
				// Inside them, type 2 apps are handled as native packages through NativeApp and
				// DeviceUtil, and Was.loadApp opens the other kind.
				switch (app.getAppStatus()) {
					case 1:

						// Status 1 logs a desk ENTER action to stats before opening the app.
						StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(), ""));

						if (app.getType() == 2) {
							App _app = AppModule.getInstance().getApp(app.getAppId());
							// An installed native package is launched directly; if it is not
							// installed, what happens next depends on whether it was downloaded
							// through the OTA page.
							if (NativeApp.getInstance().chechAppInstallState(mContext, _app)) {
								NativeApp.getInstance().callNativeApp(mContext, _app, null);
							}
							else {
								//从 OTA 页面下载下来的情况，不用删除应用
								if (NativeApp.getInstance().isDownloadByOTAPage(_app)) {
									// Hands the app's OTA url to whichever activity handles
									// ACTION_VIEW for it.
									Intent apkIntent = new Intent();
									apkIntent.setAction(Intent.ACTION_VIEW);
									Log.info("TAG", "app.native_app_id():" + app.getOta_url());
									apkIntent.setData(Uri.parse(app.getOta_url()));
									mContext.startActivity(apkIntent);
								}
								else {
									//应用已被卸载，修正状态
									AppModule.getInstance().fixNativeAppState(app.getAppId());

									// The package is expected in Constants.PKG_DIR as
									// "<appId>_<version>.apk". It is copied to the app's own
									// cache folder under the same name before the installer is
									// started.
									String filePath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
									File file = new File(filePath);

									String dstFile = mContext.getCacheDir().getAbsolutePath() +
											"/" + app.getAppId() + "_" + app.getVersion() + ".apk";
									// If the package file is still there, the state is recovered
									// and the APK is copied into the cache folder. A failed copy
									// only shows a toast, and installApp is still called with the
									// destination path.
									if (file.exists()) {
										//package 文件还存在
										AppModule.getInstance().recoverNativeAppState(app.getAppId());

										try {
											FileUtil.copyFile(filePath, dstFile);
										}
										catch (Exception e) {
											CustemToast.showToast(mContext, mContext.getResources().getString(R.string.str_save_app_fail));
										}
										DeviceUtil.installApp(mContext, dstFile);
									}
									else {
										//包已经没有，只需要提示卸载需要再次重新下载
										AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
										// With no package left, the user is told the app was
										// uninstalled, and confirming registers a download through
										// reCoverTransferCallBack with NetType.ALL.
										builder.setTitle(mContext.getResources().getString(R.string.str_work_prompt));
										builder.setMessage(app.getAppName() + mContext.getResources().getString(R.string.str_app_already_uninsatall));
										builder.setPositiveButton(mContext.getResources().getString(R.string.str_work_confirm), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);
											}
										});
										builder.show();
									}
								}
							}
						} else {
							// A status 1 app that is not type 2 is opened at once by its id.
							Was.getInstance().loadApp(app.getAppId());
						}
						break;
					case 3:

						// Status 3 launches an installed native app and recovers its update state.
						// Otherwise, and for any app that is not type 2, it sets the flag to
						// USER_DOWNLOAD and registers a transfer.
						if (app.getType() == 2) {
							App _app = AppModule.getInstance().getApp(app.getAppId());
							if (NativeApp.getInstance().chechAppInstallState(mContext, _app)) {
								App _tmpApp = AppModule.getInstance().getApp(app.getAppId());
								NativeApp.getInstance().callNativeApp(mContext, _tmpApp, null);
								AppModule.getInstance().recoverNativeUpdateAppState(app.getAppId());
							} else {
								AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
										App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
								reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);
							}
						} else {

							AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
									App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
							reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);
						}
						break;
					case 4:
						// flag reports whether this app is already downloading. forceUpdateFlag
						// comes from the Engine config item appForceUpdate, default false, and
						// when true it blocks every Was.loadApp call in this status 4 branch.
						boolean flag = AppModule.getInstance().isAppDownloading(app.getAppId());
						Log.debug("ZHD", "isDown>>" + flag);

						boolean forceUpdateFlag = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false);


						//此处需要判断一下需要下载app是否是正在下载
						if (!flag) {

							// If no download is running and the user is logged in online, WiFi
							// starts the download at once and any other network asks first through
							// createDialog. In any other user state the app is only opened, and
							// type 2 apps get nothing.
							if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {

								TransferManagerInterface.NetType netType = NetworkUtil.getCurrentNetType(mContext);
								if (netType == TransferManagerInterface.NetType.WIFI) {

									// On WiFi, only type 1 apps are opened alongside the download,
									// while the download is registered for every type.
									if (app.getType() == 1 && !forceUpdateFlag) {
										Was.getInstance().loadApp(app.getAppId());
									}
									AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
											App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
									reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);
								} else {

									// Confirming always registers the download, and also opens
									// apps that are not type 2 unless forced. Declining opens only
									// apps that are not type 2, and only when not forced.
									createDialog(new SelectedInterface() {
										@Override
										public void onTrueSelected() {
											if (app.getType() == 2) {

												AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
														App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
												reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);

											} else {
												if (!forceUpdateFlag) {
													Was.getInstance().loadApp(app.getAppId());
												}
												AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
														App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
												reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);
											}
										}

										@Override
										public void onFalseSelected() {
											if (app.getType() == 2) {
												return;
											}
											if (!forceUpdateFlag) {
												Was.getInstance().loadApp(app.getAppId());
											}
										}
									});
								}
							} else {
								if (app.getType() == 2) {
									return;
								}
								if (!forceUpdateFlag) {
									Was.getInstance().loadApp(app.getAppId());
								}
							}
						} else {

							// With a download already running, type 1 apps still open when not
							// forced, and the flag update and transfer registration run as in the
							// other paths.
							if (app.getType() == 1) {
								if (!forceUpdateFlag) {
									Was.getInstance().loadApp(app.getAppId());
								}
							}
							AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
									App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
							reCoverTransferCallBack(TransferManagerInterface.NetType.ALL, app);
						}
						break;
					case 5:
						// Status 5 opens type 1 apps. Any other type is installed from
						// Constants.PKG_DIR through a cache copy named '<appId>_<version>.apk';
						// for example, id x and version 3 give x_3.apk.
						if (app.getType() == 1) {
							Was.getInstance().loadApp(app.getAppId());
						} else {

							//复制到本地目录
							String appPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
							//安装程序
							String dstFile = mContext.getCacheDir().getAbsolutePath() +
									"/" + app.getAppId() + "_" + app.getVersion() + ".apk";

							try {
								// The APK is copied to the destination every time, replacing any
								// file already there.
								FileUtil.copyFile(appPath, dstFile);
							}
							catch (Exception e) {
								// As in status 1, a failed copy does not stop the install call
								// below.
								CustemToast.showToast(mContext, mContext.getResources().getString(R.string.str_save_app_fail));
							}
							DeviceUtil.installApp(mContext, dstFile);
						}
						break;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// The status handling runs only when this animation ends, so a tap acts about 100 ms after
		// it lands.
		view.startAnimation(sa);
	}

	@Override
	public boolean onLongClick(View v) {

		/*长按菜单：排序、删除*/

		String deleteMsg = mContext.getString(R.string.m02_msg_control_delete);
		String sortMsg = mContext.getString(R.string.m02_collection_face_manager_move);

		// Only the menu at index 0 of the shared list is removed. Each new menu is inserted at
		// index 0 below, so that entry is the latest one shown.
		if (NewWorkSpaceFragment.msgMenuNewList.size() > 0) {
			MsgMenuNew msgMenu = NewWorkSpaceFragment.msgMenuNewList.get(0);
			if (msgMenu != null) {
				msgMenu.removeView();
			}
		}
		// Position 0 gets a menu with only delete. Other positions get move then delete, which is
		// why menu position 0 means move in the second listener.
		if ((Integer)v.getTag() == 0) {
			//第一项只能删除
			String[] items = {deleteMsg};
			msgMenu = MsgMenuFactory.create(mContext, v, items);
			msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
				@Override
				public void onItemClick(String item, int position) {

					// Deletes by passing a temporary App that holds only the id, then drops the
					// bean and rebinds everything, because the position tags of later tiles shift.
					App tmp = new App();
					tmp.setAppId(appList.get((Integer)v.getTag()).getAppId());
					AppBeanModule.getInstance().removeFrequentApp(tmp,0);
					appList.remove(((Integer)v.getTag()).intValue());
					XListAdapter.this.notifyDataSetChanged();
					EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
				}
				@Override
				public void dismiss() {

				}
			});
			msgMenu.show();
		}else {
			String[] items = {sortMsg,deleteMsg};
			msgMenu = MsgMenuFactory.create(mContext, v, items);
			msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
				@Override
				public void onItemClick(String item, int position) {
					if (position == 0) {
						// Move gives the chosen app position appList.size() and every other app
						// _tmp.size(): with 5 apps the chosen one gets 5 and the other four get 4.
						// The order of appList itself is not changed here.
						appList.get((Integer)v.getTag()).setPosition(appList.size());
						AppBeanModule.getInstance().updateFrequentAppPosition(appList.get((Integer)v.getTag()));
						List<AppBean> _tmp = new ArrayList<>();
						for (AppBean _bean : appList) {
							// Beans are compared by app id, so every bean that shares the chosen
							// id is left out of _tmp.
							if (!_bean.getAppId().equals(appList.get((Integer)v.getTag()).getAppId())) {
								_tmp.add(_bean);
							}
						}
						for (int i = 0;i<_tmp.size();i++) {
							_tmp.get(i).setPosition(_tmp.size());
							AppBeanModule.getInstance().updateFrequentAppPosition(_tmp.get(i));
						}
						XListAdapter.this.notifyDataSetChanged();
						EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
					}else{
						App tmp = new App();
						tmp.setAppId(appList.get((Integer)v.getTag()).getAppId());
						AppBeanModule.getInstance().removeFrequentApp(tmp,0);
						appList.remove(((Integer)v.getTag()).intValue());
						XListAdapter.this.notifyDataSetChanged();
						EWeixinBroadcastSender.getInstance().sendFrequentvAppChangeBC();
					}
				}
				@Override
				public void dismiss() {

				}
			});
			msgMenu.show();
		}
		// Stored at the front so the next long press finds it at index 0. Returning true consumes
		// the long press, so no click follows it.
		NewWorkSpaceFragment.msgMenuNewList.add(0,msgMenu);
		return true;
	}

	@Override
	public void onProgress(String s, final int i) {

		// These callbacks ignore their arguments and only update progressControlFlag.
		progressControlFlag = true;
	}

	@Override
	public void onFinish(String s, String s1) {

		progressControlFlag = false;
	}

	@Override
	public void onFailed(String s, int i, String s1) {

		progressControlFlag = false;
	}

	@Override
	public void onStop(String s) {

		progressControlFlag = false;
	}

	@Override
	public void onPause(String s) {
		
	}

	/**
	 * When this is non-null, the wrapper notify methods report positions to it, offset by its
	 * header count.
	 */
	protected XListHeaderAdapter mHeaderAdapter;


	class XListHolder extends RecyclerView.ViewHolder {

		private ImageView appIcon;
		private TextView appName;
		private View root;
		private LinearLayout layout;

		public XListHolder(View itemView) {
			super(itemView);
			this.root = itemView;
			this.appIcon = (ImageView) itemView.findViewById(R.id.app_icon);
			this.appName = (TextView) itemView.findViewById(R.id.app_name);
			this.layout = (LinearLayout) itemView.findViewById(R.id.header_line);
		}
	}

	private int mCheckedPosition = 0;

	/**
	 * Example: with 2 headers, item 3 of this list is reported as position 5. Without a header
	 * adapter the position is passed unchanged.
	 */
	public final void notifyItemChangedWrapper(int position) {

		if (null == mHeaderAdapter) {
			notifyItemChanged(position);
		} else {
			mHeaderAdapter.notifyItemChanged(mHeaderAdapter.getHeadersCount() + position);
		}
	}

	/**
	 * Both ends get the same offset, so with 1 header a move from 0 to 2 is reported as 1 to 3.
	 */
	public final void notifyItemMovedWrapper(int originPosition, int targetPosition) {

		if (null == mHeaderAdapter) {
			notifyItemMoved(originPosition, targetPosition);
		} else {
			mHeaderAdapter.notifyItemMoved(
					mHeaderAdapter.getHeadersCount() + originPosition, mHeaderAdapter.getHeadersCount() + targetPosition);
		}
	}



	/**
	 * The positive button calls onTrueSelected and the negative button calls onFalseSelected, and
	 * each then dismisses the dialog. Closing the dialog any other way calls neither.
	 */
	private void createDialog(final SelectedInterface callBack) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.str_work_prompt));
		builder.setMessage(mContext.getResources().getString(R.string.str_app_new_version_please_install));
		builder.setPositiveButton(mContext.getResources().getString(R.string.str_now_to_download), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callBack.onTrueSelected();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(mContext.getResources().getString(R.string.str_download_later), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callBack.onFalseSelected();
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * The two actions createDialog maps to its buttons.
	 */
	interface SelectedInterface {

		void onTrueSelected();

		void onFalseSelected();
	}

	/**
	 * Registers this adapter for the app's id and its version turned into a string. The download
	 * flag is set only when addTransferCallBack returns 0: SYS_DOWNLOAD for WIFI, otherwise
	 * USER_DOWNLOAD. Every call in this class passes NetType.ALL, so those calls get
	 * USER_DOWNLOAD.
	 */
	public void reCoverTransferCallBack(TransferManagerInterface.NetType netType, AppBean bean) {
		int result = AppModule.getInstance().addTransferCallBack(
				bean.getAppId(), bean.getVersion() + "", netType, bean.getType(),
				this);
		if (result == 0) {
			AppModule.getInstance().updateAppDownlaodFlag(bean.getAppId(),
					netType == TransferManagerInterface.NetType.WIFI ?
							App.AppDownloadStatus.SYS_DOWNLOAD.ordinal() : App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
		}
	}
}
