/*
 * Starts a download for the taskID and savePath passed in the Intent, then waits on a plain hint
 * screen. On completion it returns RESULT_OK and closes. On failure it shows the error code and
 * stays open. While the download runs, the title-bar back asks for confirmation; confirming pauses
 * the task and returns RESULT_CANCELED. The hardware back key is ignored.
 */
package com.lorretec.easymi.was.plugin.file;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

/**
 * 下载中转页：启动下载任务，下载完成后返回结果
 *
 */
public class UriDownloadBridgeActivity extends TitleManageActivity {
	
	LinearLayout control_layout;
	TextView hint;
	/**
	 * Set before startDownload and cleared by onFinish or onFailed on the callback's thread.
	 * onClickBack reads it to decide between prompting and leaving at once.
	 */
	boolean downloading;
	private OptionDialog alertDialog; 

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.download_bridge_activity);
		control_layout = (LinearLayout)findViewById(R.id.control_layout);
		hint = (TextView)findViewById(R.id.hint);
		alertDialog = new OptionDialog(UriDownloadBridgeActivity.this);
		String taskID = this.getIntent().getStringExtra("taskID");
		String savePath = this.getIntent().getStringExtra("savePath");
		downloading = true;
		DownloadRecordManager.getInstance().startDownload(taskID, savePath, new TransferCallBack() {
			
			@Override
			public void onStop(String taskID) {
			}
			
			@Override
			public void onPause(String taskID) {
			}
			
			@Override
			public void onProgress(String taskID, int progress) {
			}
			
			@Override
			public void onFinish(String taskID, String filePath) {
				// Cleared before posting to the UI thread, so a back tap after this point leaves
				// without prompting.
				downloading = false;
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Closes a still-open cancel prompt before the activity finishes.
						if(alertDialog.isShowing()) {
							alertDialog.dismiss();
						}
						
						setResult(RESULT_OK);
						finish();
					}
				});
				
			}
			
			@Override
			public void onFailed(String taskID, final int errorCode, String errorInfo) {
				// After a failure the screen stays open with the error code. Back then closes it
				// with RESULT_CANCELED and no prompt.
				downloading = false;
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						hint.setText("下载失败 errorCode : " + errorCode);
					}
				});
				
			}
		});
	}
	
	@Override
	protected void onClickBack() {
		if(downloading) {
			alertDialog.showOption(false, true);
			alertDialog.setTitleStr(this.context.getResources().getString(R.string.m07_record_action_dialog_title));
			alertDialog.setButton1Text(this.context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
			alertDialog.setButton2Text(this.context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
			alertDialog.setMessage("正在下载，是否取消操作？");
			alertDialog.setClickListener(new OptionDialog.OnPopuClickListener() {
				
				@Override
				public void onSureClick(boolean cancel_request_ioss) {
					String taskID = getIntent().getStringExtra("taskID");
					
					DownloadRecordManager.getInstance().pauseDownload(taskID);
					setResult(RESULT_CANCELED);
					finish();
				}
				
				@Override
				public void onCancelClick() {
				}
			});
			alertDialog.show();
		}else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallowing the back key leaves onClickBack as the only way out, so the confirmation
		// prompt cannot be bypassed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)){
			// 屏蔽返回键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
