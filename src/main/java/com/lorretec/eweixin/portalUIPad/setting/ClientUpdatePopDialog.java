/*
 * Shows the current app version and, when a newer client package is listed, drives its download
 * and install through one button and a progress bar. initView reads the current and new versions
 * from ClientUpdateModule, compares their codes, and sets up the button for the transfer task
 * state: downloading, finished or not started. A TransferCallBack passed to the transfer manager
 * turns progress, finish and failure into Handler messages, and the handler switches between the
 * progress frame and the button and wires up install or retry actions. onDestory removes the
 * callback under the same task id. app_name, set in onCreate, is used only in a logged
 * description.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.se.kkplus.R;

import java.io.File;

/**
 * 客户端检查更新对话框
 */
public class ClientUpdatePopDialog extends TitleManagePopDialog {
	private static String TAG                  = "setting.CheckVerion";
	private String        app_name;
	/**
	 * Version offered for download; initView replaces a null value with a locally built one, which
	 * also keeps innerCode readable in onDestory.
	 */
	ClientVersion         newVersion;
	
	/**
	 * One callback shared by every download start in this dialog; onDestory removes it under the
	 * same task id.
	 */
	private TransferCallBack callBack;
	/**
	 * Path of the finished package, written both by onFinish and by the handler's finish message,
	 * and read by the install button.
	 */
	private String pathString;
	
	public ClientUpdatePopDialog(Context ctx)
    {
        super(ctx);    
    }
    
    public void onCreate() 
	{
    	app_name = context.getResources().getString(R.string.m05_str_clientupdate_app_name);
    }
    
    @Override
    public void onCreateView()
    {
        setContentView(R.layout.pad_m05_check_version_dialog);
        initView();
    }
  
    private void initView() {
    	setTitleName(context.getResources().getString(R.string.r_m05_l_about));
    	
    	setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
    	setFilletBg();
    	//当前的版本信息
		final ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
		newVersion = ClientUpdateModule.getInstance().getNewVersion();
		
		// When ClientUpdateModule has no new version, a ClientVersion with code "v", size 0 and
		// innerCode 0 is built so the fields read below are not null; the download UI then appears
		// only if compareVersionCodes ranks "v" above the current code.
		if (newVersion == null) {
			newVersion = new ClientVersion();
			newVersion.code="v";
			newVersion.visibleVersion="v";
			newVersion.packageSize=0;
			newVersion.innerCode = 0;
			newVersion.digest="";
		}
		
		final ImageView new_tip=(ImageView)contentView.findViewById(R.id.new_tip);
		final Button sure = (Button) contentView.findViewById(R.id.download_btn);
		// The button starts with no text; each branch that shows it sets its own label.
		sure.setText("");
		final ProgressBar downLoad = (ProgressBar) contentView.findViewById(R.id.pb);
		RelativeLayout download_line = (RelativeLayout) contentView.findViewById(R.id.download_line);
		final FrameLayout down_frame = (FrameLayout) contentView.findViewById(R.id.down_frame);
		LinearLayout line1 = (LinearLayout) contentView.findViewById(R.id.check_update_bg1);
		ImageView iv_logo=(ImageView)contentView.findViewById(R.id.iv_logo);
		TextView tv_declare = (TextView) contentView.findViewById(R.id.tv_declare);
        
        
		// Used only for the log line below.
		String desc = app_name + " &nbsp; &nbsp;" + newVersion.visibleVersion;
		Log.info(TAG, desc);
		
		// Package size in hundredths of a megabyte; for example, 5,242,880 bytes gives 5.0 MB,
		// times 100, which is 500.
		int total = Math.round(newVersion.packageSize / 1024.0f / 1024.0f * 100);
		
		ImageView app_icon = (ImageView)contentView.findViewById(R.id.app_icon);
		TextView kk_version = (TextView)contentView.findViewById(R.id.kk_version);
		TextView kk_version_visible = (TextView)contentView.findViewById(R.id.kk_version_visible);
		
		final Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				// The handler runs on the thread that built it, so the transfer callbacks update
				// the views only through these messages. A message with what 1 carries progress in
				// arg1, a message with what 2 carries the finished package path in obj, and what 3
				// reports a failed download.
				if (msg.what == 1) {
					sure.setVisibility(View.GONE);
					down_frame.setVisibility(View.VISIBLE);
					int progress = msg.arg1;
					downLoad.setProgress(progress);
				} if(msg.what == 2) {
					sure.setVisibility(View.VISIBLE);
					sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_install));
					down_frame.setVisibility(View.GONE);
					pathString = (String) msg.obj;
					Log.info("TAG", "PKGpath>>" + pathString);
					sure.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);    
                            // ACTION_VIEW with the Android package MIME type hands the file to the
                            // system installer.
                            intent.setDataAndType(Uri.fromFile(new File(pathString)), "application/vnd.android.package-archive");    
                            mContext.startActivity(intent);
						}
					});
					
				} else if (msg.what == 3) {
					sure.setVisibility(View.VISIBLE);
					sure.setText(context.getResources().getString(R.string.pad_m05_update_donwload_new_version));
					down_frame.setVisibility(View.GONE);
					// After a failure, the button restarts the download with the same task id and
					// callback and tells ClientUpdateModule the download has begun.
					sure.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							sure.setVisibility(View.GONE);
							down_frame.setVisibility(View.VISIBLE);
							DEngineInterface.getInstance().getTransferManager()
								.downloadClientPkg(newVersion.innerCode + "", callBack);
							ClientUpdateModule.getInstance().startDownloadPKG(
									newVersion.innerCode + "");
						}
					});
				}
			}
		};
		
		// Progress, finish and failure become messages 1, 2 and 3; pause and stop give no update.
		callBack = new TransferCallBack() {
			
			@Override
			public void onProgress(String taskID, int progress) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = progress;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onPause(String taskID) {
			}
			
			@Override
			public void onFinish(String taskID, String path) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = path;
				// pathString is set here as well, before the handler gets the message.
				pathString = path;
				Log.info("TAG", path);
				handler.sendMessage(msg);
			}
			
			@Override
			public void onFailed(String taskID, int errorCode, String errorMsg) {
				Log.info(TAG, "download failed>>" + errorCode + " " + errorMsg);
				handler.sendEmptyMessage(3);
			}
			
			@Override
			public void onStop(String taskID) {
			}
		};

		
		// Versions are compared numerically, digit group by digit group. The download UI appears
		// only when the new code sorts after the current one.
		boolean pkg_new_flag = (ClientUpdateModule.compareVersionCodes(newVersion.code, currentVersion.code) > 0 ? true
				: false);


		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// If the new code does not sort after the current one, the download row and new tip are
		// hidden and only the current visible version is shown.
		if (!pkg_new_flag) {
			// 当前是最新的版本
			download_line.setVisibility(View.GONE);
			new_tip.setVisibility(View.GONE);
			kk_version_visible.setText(currentVersion.visibleVersion);

		} else {
			download_line.setVisibility(View.VISIBLE);
			new_tip.setVisibility(View.VISIBLE);
			// Every transfer call uses innerCode as a string for the task id; for example,
			// innerCode 42 gives "42". That one id ties together the state, progress, save path
			// and callbacks.
			TransferManagerInterface.TaskState state = DEngineInterface.getInstance().getTransferManager()
					    .getTaskState(newVersion.innerCode + "");
			// For a download in progress, the current percent is shown at once when logged in
			// online, and a disabled offline notice replaces it when logged in offline.
			// downloadClientPkg is then called with the same id and this dialog's callback, so
			// progress messages reach the handler.
			if (TransferManagerInterface.TaskState.DOWNLOADING == state) {
					sure.setVisibility(View.GONE);
					down_frame.setVisibility(View.VISIBLE);
					int progress = TransferManager.getInstance()
							.getClientPkgProgress(newVersion.innerCode + "");
					Log.info(TAG, ">>progress====" + progress);
			
					if(UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
						downLoad.setProgress(progress);
					}
					else if (UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN) {
						sure.setVisibility(View.VISIBLE);
						sure.setEnabled(false);
						sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_offline_alert));
						down_frame.setVisibility(View.GONE);
					}
					
				   DEngineInterface.getInstance().getTransferManager()
						        .downloadClientPkg(newVersion.innerCode + "", callBack);
			} else if (TransferManagerInterface.TaskState.FINISH == state) {
					// A finished download goes straight to install; its path comes from the
					// transfer manager's save path for the task, not from pathString.
					down_frame.setVisibility(View.GONE);
					sure.setVisibility(View.VISIBLE);
					sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_install));
					sure.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							down_frame.setVisibility(View.GONE);
							new_tip.setVisibility(View.GONE);
							Intent intent = new Intent(Intent.ACTION_VIEW);
							String path = TransferManager.getInstance()
									.getClientPkgSavePath(newVersion.innerCode + "");
							
							intent.setDataAndType(Uri.fromFile(new File(path)),
									"application/vnd.android.package-archive");
	                        mContext.startActivity(intent);
						}
					});
			}else if (TransferManagerInterface.TaskState.NOT_EXIST == state) {
				sure.setText(context.getResources().getString(R.string.pad_m05_update_donwload_new_version));
				sure.setVisibility(View.VISIBLE);
				down_frame.setVisibility(View.GONE);
				// Offline login disables the button and changes its label, so the click listener
				// set below cannot fire.
				if(UserManager.getInstance().getUserState() == User.UserState.OFFLINE_LOGIN){
				    sure.setVisibility(View.VISIBLE);
				    sure.setEnabled(false);
				    sure.setText(context.getResources().getString(R.string.m05_str_clientupdate_offline_alert));
				}
				
				// Starting a download writes an upgrade action stat, swaps the button for the
				// progress frame, and passes callBack to the transfer manager before notifying
				// ClientUpdateModule.
				sure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
					    // 记录KK自动更新行为统计日志
	                    StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", ""));
					    
						sure.setVisibility(View.GONE);
						down_frame.setVisibility(View.VISIBLE);
						DEngineInterface.getInstance().getTransferManager()
							.downloadClientPkg(newVersion.innerCode + "", callBack);
						ClientUpdateModule.getInstance().startDownloadPKG(
								newVersion.innerCode + "");
					}
				});	
			}
		}
	}
  
    
	@Override
	protected void onClickLeft() {
	    PopDialogManager.getInstance().back();
	}

    @Override
    public void onDestory()
    {
        // Unregisters callBack under the task id it was registered with.
        super.onDestory();
        DEngineInterface.getInstance().getTransferManager()
        .removeClientCallBack(newVersion.innerCode + "", callBack);
    }
    
    @Override
    public String getItemId()
    {
        return "ClientUpdate";
    }

}
