/*
 * Builds the pad settings row that shows the installed client version and, when the update module
 * reports a newer one, lets the user download and install it. getItemView inflates the layout and
 * initView wires everything: it reads the current and new versions from ClientUpdateModule, draws
 * a QR code for the download URL, and picks a download, progress or install state from the
 * transfer manager's task state. A TransferCallBack forwards transfer events to a Handler that
 * updates the views, and onDestroy unregisters that same callback. Every transfer call uses the
 * new version's innerCode, as a string, as the task id.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.se.kkplus.R;

import java.io.File;

/**
 * 检查版本
 */
public class ClientUpdateNewItem extends BaseItem{
	private static String TAG="setting.CheckVerion";
	/**
	 * Status text that also acts as the action button; its text, color, enabled flag and click
	 * listener are switched for each download state.
	 */
	private TextView sureState;
	private ProgressBar downLoad;
	private TextView download_pro;//进度百分比
	private TextView line_default;//默认下载线条
	/**
	 * Created once in initView and passed to every downloadClientPkg call; onDestroy removes this
	 * same instance, so it must not be replaced between those calls.
	 */
	private TransferCallBack callBack;
	/**
	 * Saved package path, written by onFinish and by the handler, and read when the install button
	 * is clicked.
	 */
	private String pathString;
	private String app_name;
	/**
	 * Never null once initView has run; onDestroy dereferences it, so getItemView must be called
	 * before onDestroy.
	 */
	ClientVersion newVersion;
	public ClientUpdateNewItem(Activity context) {
		super(context);
	}

	/**
	 * item的视图定义
	 */
	@Override
	public View getItemView(){
		// Inflated with no parent; the container that receives the returned view is responsible
		// for attaching it.
		View itemView = View.inflate(context,R.layout.pad_my_check_new_version,null);
		initView(itemView);
		return itemView;
	}

	//初始化
	private void initView(View itemView){
		LinearLayout check_version = (LinearLayout)itemView.findViewById(R.id.check_version);

		check_version.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		app_name = context.getResources().getString(R.string.m05_str_clientupdate_app_name);
		LinearLayout linear_show_qr_code = (LinearLayout)itemView.findViewById(R.id.linear_show_qr_code);//展示下载url
		LinearLayout linear_show_progree = (LinearLayout)itemView.findViewById(R.id.linear_show_progree);//展示更新下载

		// The current version is used without a null check below, so the update module must
		// already hold one.
		ClientVersion ClientVersion =      ClientUpdateModule.getInstance().getCurrentVersion();
		newVersion = ClientUpdateModule.getInstance().getNewVersion();

		// With no known update, a placeholder fills every field read later, so its innerCode 0
		// becomes the task id "0" in onDestroy.
		if ( newVersion==null) {
			newVersion = new ClientVersion();
			newVersion.code = "v";
			newVersion.visibleVersion = "v";
			newVersion.packageSize = 0;
			newVersion.innerCode = 0;
			newVersion.digest = "";
		}

		TextView kk_version = (TextView) itemView.findViewById(R.id.kk_version);
		TextView kk_version_visible = (TextView) itemView.findViewById(R.id.kk_version_visible);
		TextView download_kk_version = (TextView) itemView.findViewById(R.id.download_kk_version);
		TextView download_version_visible = (TextView) itemView.findViewById(R.id.download_version_visible);

		//记录新版本信息
		String vsersion_info = app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;
		Log.e(TAG, vsersion_info);

		kk_version.setText(app_name);
		// The visible-version label shows the installed version, not the new one.
		kk_version_visible.setText(ClientVersion.visibleVersion);

		ImageView back = (ImageView)itemView.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView title = (TextView) itemView.findViewById(R.id.title);
		title.setText(context.getResources().getString(R.string.r_m05_l_about));

		sureState = (TextView) itemView.findViewById(R.id.download_state);
		download_pro =  (TextView) itemView.findViewById(R.id.download_pro);
		downLoad = (ProgressBar) itemView.findViewById(R.id.down_load);
		line_default = (TextView) itemView.findViewById(R.id.line_default);

		//二维码
		ImageView download_qr = (ImageView) itemView.findViewById(R.id.download_qr);

		// An empty default means no configured server, which skips the QR code entirely.
		String httpUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");

		Bitmap qrbitmap = null;
		try {
			if (!TextUtils.isEmpty(httpUrl)){
				if (!httpUrl.endsWith("/")){
					httpUrl += "/";
				}
				httpUrl += "serverj/download";
				// The 180dp size is converted to pixels for the bitmap; any exception here leaves
				// qrbitmap null and the image view unchanged.
				qrbitmap = QRcodeUtil.genQRCode(httpUrl, AndroidUtil.dip2px(context,180));
			}
		}catch (Exception e){

		}
		if (qrbitmap!=null){
			download_qr.setImageBitmap(qrbitmap);
		}


		// The transfer callback may run off the UI thread, so progress and finish events are
		// posted here and views are only touched on the thread that created this handler. what=1
		// carries a percentage in arg1, what=2 carries the saved package path in obj, and what=3
		// reports a failed download.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        // The percentage drives both the label text and the ProgressBar value.
                        int height = msg.arg1;
                        sureState.setText(context.getResources().getString(
                                R.string.m05_str_clientupdate_downloading));
                        download_pro.setText(height+"%");
                        downLoad.setProgress(height);
                        // Same blue as the idle and finished states but with alpha 7f in the ARGB
                        // string, so the text looks dimmed while downloading.
                        sureState.setTextColor(Color.parseColor("#7f268ed5"));
                        downLoad.setVisibility(View.VISIBLE);
                        line_default.setVisibility(View.GONE);
                    }
                    if (msg.what == 2){
                        sureState.setText(context.getResources().getString(
                                R.string.m05_str_clientupdate_install));
                        // The path was already stored by onFinish; it is stored again here from
                        // the message.
                        pathString = (String) msg.obj;
						sureState.setTextColor(Color.parseColor("#268ed5"));
						download_pro.setText("");
						downLoad.setVisibility(View.GONE);
						line_default.setVisibility(View.VISIBLE);

						com.lorretec.common.log.Log.info("TAG","PKGpath>>"+pathString);

						// Replaces any earlier listener; opens the saved file with the
						// package-archive MIME type through the activity that is current at click
						// time.
						sureState.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent mintent = new Intent(Intent.ACTION_VIEW);
										mintent.setDataAndType(Uri.fromFile(new File(pathString)), "application/vnd.android.package-archive");
										ActivityManager.getInstance().getCurrActivity().startActivity(mintent);
									}
								});
                    }
                    if (msg.what == 3){
                        sureState.setText(context.getResources().getString(
                                R.string.m05_str_clientupdate__download));
						sureState.setTextColor(Color.parseColor("#268ed5"));
						download_pro.setText("");
						downLoad.setVisibility(View.GONE);
						line_default.setVisibility(View.VISIBLE);
						// Retry restarts the transfer with the same callback and tells the update
						// module the download has begun, as the first download click does.
						sureState.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode+"", callBack);
										ClientUpdateModule.getInstance().startDownloadPKG(newVersion.innerCode+"");
									}
								});
                    }
                }
		};
		// onPause and onStop do nothing, so the views keep whatever state they last showed.
		callBack = new TransferCallBack() {
                @Override
                public void onFailed(String id, int errorCode, String errorMsg) {
                    handler.sendEmptyMessage(3);
                }
                @Override
                public void onFinish(String id, String path) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = path;
					// The path is recorded before the message is posted, so it is already set when
					// the handler runs.
					pathString = path;
					com.lorretec.common.log.Log.info("TAG",path);
					handler.sendMessage(msg);
                }
                @Override
                public void onPause(String id) {

                }
                //刷新进度
                @Override
                public void onProgress(String id, int height) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = height;
                    handler.sendMessage(msg);
                }
                @Override
                public void onStop(String id) {
                }
            };


        // Version codes are compared digit group by digit group: "10" sorts after "9". When no
        // new version is known, the placeholder code "v" decides the result against the current
        // code.
        if ( ClientUpdateModule.compareVersionCodes(newVersion.code, ClientVersion.code) > 0){
			// With a newer version, the QR panel is hidden and the download panel is shown.
			linear_show_qr_code.setVisibility(View.GONE);
			linear_show_progree.setVisibility(View.VISIBLE);
			download_kk_version.setText("检测到新版本： " + app_name );
			download_version_visible.setText(newVersion.visibleVersion);

			//更新是否下载
			TransferManagerInterface.TaskState taskstate  = DEngineInterface.getInstance().getTransferManager().getTaskState(newVersion.innerCode+"");
			// An existing download is resumed in the view: its current progress is shown, then
			// downloadClientPkg is called with this item's callback so later events reach this
			// handler.
			if (TransferManagerInterface.TaskState.DOWNLOADING == taskstate){
				int progress = TransferManager.getInstance().getClientPkgProgress(newVersion.innerCode+"");
				com.lorretec.common.log.Log.info(TAG, ">>progress====" +progress);
				// Only an online login shows live progress; an offline login disables the button
				// with an alert; any other user state keeps the layout defaults.
				if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
					downLoad.setVisibility(View.VISIBLE);
					line_default.setVisibility(View.GONE);
					downLoad.setProgress(progress);
					sureState.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_downloading));
					download_pro.setText(progress + "%");
					sureState.setTextColor(Color.parseColor("#7f268ed5"));
				}
				else{
					if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN){
						sureState.setEnabled(false);
						sureState.setText(context.getResources().getString(
								R.string.m05_str_clientupdate_offline_alert));
					}
				}
				DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode+"", callBack);
			}
			else if( TransferManagerInterface.TaskState.FINISH == taskstate ){
				sureState.setText(context.getResources().getString(
						R.string.m05_str_clientupdate_install));

				downLoad.setVisibility(View.GONE);
				line_default.setVisibility(View.VISIBLE);

				sureState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
							Intent mintent = new Intent(Intent.ACTION_VIEW);
							String clientpkgSavePath = TransferManager.getInstance().getClientPkgSavePath(newVersion.innerCode+"");
							mintent.setDataAndType(Uri.fromFile(new File(clientpkgSavePath)), "application/vnd.android.package-archive");
							ActivityManager.getInstance().getCurrActivity().startActivity(mintent);
                        }
                    });
			}
			else if( TransferManagerInterface.TaskState.NOT_EXIST == taskstate ){
				sureState.setText(context.getResources().getString(
						R.string.m05_str_clientupdate__download));
				downLoad.setVisibility(View.GONE);
				line_default.setVisibility(View.VISIBLE);

				// The listener is still attached below, but a disabled view does not dispatch
				// clicks, so offline users cannot start the download.
				if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN){
					sureState.setEnabled(false);
					sureState.setText(context.getResources().getString(
							R.string.m05_str_clientupdate_offline_alert));
				}
				sureState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
							// The upgrade action is recorded in the stats before the transfer
							// starts.
							StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", ""));

							DEngineInterface.getInstance().getTransferManager().downloadClientPkg(newVersion.innerCode+"", callBack);

							// The module is told about the download after the transfer manager has
							// been asked to start it, using the same task id.
							ClientUpdateModule.getInstance().startDownloadPKG(newVersion.innerCode+"");
                        }
                    });
			}
		}
		else{
			// When the new code does not compare higher, only the QR panel is shown, so the user
			// downloads by scanning it.
			linear_show_qr_code.setVisibility(View.VISIBLE);
			linear_show_progree.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy(){
		// The callback is removed under the same id string that was used to register it; with the
		// placeholder version that id is "0".
		DEngineInterface.getInstance().getTransferManager().removeClientCallBack(newVersion.innerCode+"", callBack);
	}

	@Override
	protected void addRefreshStrategy() {
		// One strategy instance is shared by the first four views, and a second, built with a
		// single size, by the last two.
		TextSizeStrategy textSizeStrategy = new TextSizeStrategy(14,16,16);
		viewRefresher.addStrategy(R.id.kk_version_visible, textSizeStrategy);
		viewRefresher.addStrategy(R.id.tv_declare, textSizeStrategy);
		viewRefresher.addStrategy(R.id.iv_logo, textSizeStrategy);
		viewRefresher.addStrategy(R.id.download_pro,textSizeStrategy);

		textSizeStrategy = new TextSizeStrategy(16);
		viewRefresher.addStrategy(R.id.recommend_loading_scrollView, textSizeStrategy);
		viewRefresher.addStrategy(R.id.download_version_visible, textSizeStrategy);
	}
}
