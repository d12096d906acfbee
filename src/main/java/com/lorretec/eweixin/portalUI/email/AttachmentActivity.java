/*
 * Shows one email attachment passed in through intent extras, with a type icon, a progress bar and
 * a single button that starts the download, pauses or resumes it, or opens the finished file. Two
 * volatile fields hold the state: downloadProgress (-1 when no transfer is known and no file
 * exists, 100 when done, otherwise a percentage) and isDownloading. The EmailModule transfer
 * callback writes them, while the main thread reads them. Callbacks only set these fields and post
 * a message to innerHander, which redraws through showDownloadInfo on the UI thread. doAction
 * picks the button's meaning from the same progress value.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;
import java.util.List;

public class AttachmentActivity extends TitleManageActivity {
	/**
	 * Message codes sent from the transfer callback to innerHander; each one ends in a redraw.
	 */
	private static final int CMD_DOWNLOAD_FAILED = 2;
	private static final int CMD_DOWNLOAD_FINISH = 1;
	private static final int CMD_DOWNLOAD_PAUSED = 4;
	private static final int CMD_PROGRESS = 3;
	public static final String EXTRA_ATTACHMENT = "ATTACHMENT";
	public static final String EXTRA_MAIL_UID = "UID";

	private Attachment atta;
	private Button btn_action;
	/**
	 * Written by the transfer callback and read when drawing, so it is volatile; -1 and 100 are
	 * special values and anything else is a percentage.
	 */
	private volatile int downloadProgress;

	private LinearLayout ll_progress;
	private LinearLayout ll_progress_bg;

	private TextView tv_progress_hint;

	private String uid;

	/**
	 * True while a transfer is active; decides whether the button label reads pause or download.
	 */
	private volatile boolean isDownloading;
	/**
	 * Built on the UI thread as a field initializer, so the no-argument Handler posts to the main
	 * looper and handleMessage may touch views.
	 */
	private Handler innerHander = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CMD_DOWNLOAD_FINISH:
				String path = EmailModule.getInstance().buildAttachmentPath(
						uid, atta.filename);
				CustemToast.showToast(
						AttachmentActivity.this,
						getResources()
								.getString(
										R.string.str_email_attachment_saved_to)
								+ "["
								+ path
								+ "]");
				showDownloadInfo();
				break;
			case CMD_DOWNLOAD_FAILED:
				showDownloadInfo();
				break;
			case CMD_PROGRESS:
				// At 100 the finish message does the redraw, so the completed layout is built
				// once; the image case removes a child view and must not run twice.
				if (downloadProgress != 100) {
					showDownloadInfo();
				}
				break;
			case CMD_DOWNLOAD_PAUSED:
				showDownloadInfo();
				break;
			}
		}
	};

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_email_attachment);

		uid = getIntent().getStringExtra(EXTRA_MAIL_UID);
		atta = (Attachment) getIntent().getSerializableExtra(EXTRA_ATTACHMENT);
		this.setTitleName("");
		TextView back = (TextView) findViewById(R.id.back);
		this.setBackText("邮件助手");
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
		if (atta.mimeType == null) {
			ivIcon.setImageResource(R.drawable.icon_file_unknown2);
		} else if (atta.mimeType.equals("application/msword")) {
			ivIcon.setImageResource(R.drawable.icon_file_word2);
		} else if (atta.mimeType.equals("application/vnd.ms-excel")) {
			ivIcon.setImageResource(R.drawable.icon_file_excel2);
		} else if (atta.mimeType.equals("application/vnd.ms-powerpoint")) {
			ivIcon.setImageResource(R.drawable.icon_file_ppt2);
		} else if (atta.mimeType.equals("image/*")) {
			ivIcon.setImageResource(R.drawable.icon_file_picture2);
		} else if (atta.mimeType.equals("text/plain")) {
			ivIcon.setImageResource(R.drawable.icon_file_txt);
		} else if (atta.mimeType.equals("application/pdf")) {
			ivIcon.setImageResource(R.drawable.icon_file_pdf2);
		} else if (atta.mimeType.equals("application/zip")) {
			ivIcon.setImageResource(R.drawable.icon_file_zip);
		} else {
			ivIcon.setImageResource(R.drawable.icon_file_unknown2);
		}
		ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
		ll_progress_bg.setBackgroundResource(R.drawable.progressbar_bg);
		ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
		ll_progress.setBackgroundResource(R.drawable.progressbar);
		btn_action = (Button) findViewById(R.id.btn_action);
		tv_progress_hint = (TextView) findViewById(R.id.tv_progress_hint);

		btn_action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doAction();
			}
		});

		// status[0] is the known progress or -1; status[1] equal to 1 marks an active transfer.
		int[] status = EmailModule.getInstance().getFileDownloadProgress(
				atta.url);
		downloadProgress = status[0];
		// With no known transfer, an existing file at the target path counts as already downloaded
		// and skips straight to the open state.
		if (downloadProgress == -1) {
			isDownloading = false;
			String destPath = EmailModule.getInstance().buildAttachmentPath(
					uid, atta.filename);
			File file = new File(destPath);
			if (file.exists()) {
				downloadProgress = 100;
			}
		} else {
			isDownloading = false;
			if (status[1] == 1) {
				isDownloading = true;
			}
		}
		showDownloadInfo();
	}

	private void showDownloadInfo() {
		if (downloadProgress == -1) {
			ll_progress_bg.setVisibility(View.GONE);
			tv_progress_hint.setVisibility(View.GONE);
			btn_action.setText(getResources().getString(
					R.string.str_email_attachment_download));
		} else if (downloadProgress == 100) {
			ll_progress_bg.setVisibility(View.GONE);
			tv_progress_hint.setVisibility(View.VISIBLE);
			tv_progress_hint
					.setText(getResources()
							.getString(
									R.string.str_email_attachment_download_complete));
			// Null or plain-text types get a grey, disabled button, so doAction is never reached
			// for them.
			if (atta.mimeType == null || atta.mimeType.equals("text/plain")) {
				btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
				btn_action
						.setText(getResources()
								.getString(
										R.string.str_email_attachment_unknow_file_type));
				btn_action.setEnabled(false);
			} else if (atta.mimeType.equals("image/*")) {
				// For images, the black root background and a zoomable PhotoView decoded from the
				// saved file take the place of the child at index 1.
				LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
				ll_root.setBackgroundColor(Color.parseColor("#000000"));
				ll_root.removeViewAt(1);
				PhotoView view = new PhotoView(this);
				view.setImageBitmap(BitmapFactory.decodeFile(EmailModule
						.getInstance().buildAttachmentPath(uid, atta.filename)));
				ll_root.addView(view, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
			} else {
				btn_action
						.setText(getResources()
								.getString(
										R.string.str_email_attachment_open_file));
			}
		} else {
			ll_progress_bg.setVisibility(View.VISIBLE);
			// The inner bar is removed and added again so its new width takes effect through fresh
			// layout params.
			ll_progress_bg.removeView(ll_progress);
			// Multiply before dividing to keep integer precision. For example, 40 percent of 266
			// dp at a 2x density gives 40 * 532 / 100 = 212 px.
			int width = downloadProgress * AndroidUtil.dip2px(this, 266) / 100;
			LinearLayout.LayoutParams paramInner = new LinearLayout.LayoutParams(
					width, LinearLayout.LayoutParams.MATCH_PARENT);
			paramInner.setMargins(0, 0, 0, 0);
			ll_progress_bg.addView(ll_progress, paramInner);
			tv_progress_hint.setVisibility(View.VISIBLE);
			// Treats atta.size as kilobytes, as the label shows. For example, a size of 500 at 40
			// percent prints 200KB/500KB.
			tv_progress_hint
					.setText("（"
							+ getResources()
									.getString(
											R.string.str_email_attachment_already_downloaded)
							+ (downloadProgress * atta.size / 100) + "KB"
							+ "/" + atta.size + "KB）");
			if (isDownloading) {
				btn_action.setText(getResources().getString(
						R.string.str_email_attachment_download_pause));
			} else {
				btn_action.setText(getResources().getString(
						R.string.str_email_attachment_download));
			}
		}
	}

	private void doAction() {
		// The button's meaning follows the same three states as showDownloadInfo: start, open, or
		// pause/resume.
		if (downloadProgress == -1) {
			startDownload();
		} else if (downloadProgress == 100) {
			// already download
			if (atta.mimeType == null) {
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// NEW_TASK is required because the intent is started from the application context
			// rather than from this activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String path = EmailModule.getInstance().buildAttachmentPath(uid,
					atta.filename);
			intent.setDataAndType(Uri.fromFile(new File(path)), atta.mimeType);
			PackageManager packageManager = getPackageManager();
			// Checking for a handler first lets a clear dialog appear when no installed app can
			// open the type, instead of the start failing.
			List<ResolveInfo> list = packageManager.queryIntentActivities(
					intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (list == null || list.size() == 0) {
				AlertDialogs dialog = new AlertDialogs(this);
				dialog.setTitle(getResources().getString(
						R.string.str_email_attachment_operate_fail));
				dialog.setMessage(getResources().getString(
						R.string.str_email_attachment_no_app_to_open_file));
				dialog.show(getWindow().getDecorView(), true, false);
			} else {
				getApplicationContext().startActivity(intent);
			}
		} else {
			if (isDownloading) {
				// The label and flag change at once, and the module's onPause callback then clears
				// the flag again and redraws.
				isDownloading = false;
				btn_action.setText(getResources().getString(
						R.string.str_email_attachment_download));
				EmailModule.getInstance().pauseDownloadFile(atta.url);
			} else {
				btn_action.setText(getResources().getString(
						R.string.str_email_attachment_download_pause));
				// Resuming calls startDownload again with the same target path and url.
				startDownload();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Only an active transfer is paused, so closing the screen stops the download instead of
		// leaving it running.
		if (isDownloading) {
			EmailModule.getInstance().pauseDownloadFile(atta.url);
		}
		super.onDestroy();
	}

	/**
	 * Execute download
	 */
	private void startDownload() {
		Log.error("===", "startDownload()");
		String destPath = EmailModule.getInstance().buildAttachmentPath(uid,
				atta.filename);
		// The flag is set before the call so that a redraw in between shows the pause label.
		isDownloading = true;
		// Creates the parent directories of the target path so the download can write the file.
		FileUtil.checkAndCreateDirs(destPath);
		// Callbacks may arrive off the UI thread, so each one only updates the volatile fields and
		// posts a message.
		EmailModule.getInstance().downloadFile(destPath, atta.url,
				new TransferCallBack() {

					@Override
					public void onStop(String path) {
					}

					@Override
					public void onProgress(String url, int progress) {
						// Each progress report marks the transfer active again, which also covers
						// a resume after a pause.
						downloadProgress = progress;
						isDownloading = true;
						innerHander.sendEmptyMessage(CMD_PROGRESS);
					}

					@Override
					public void onPause(String path) {
						isDownloading = false;
						innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
					}

					@Override
					public void onFinish(String path, String url) {
						// Forcing 100 here makes the completed branch draw even if the last
						// progress report was below 100.
						downloadProgress = 100;
						isDownloading = false;
						innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
					}

					@Override
					public void onFailed(String url, int errorCode,
							String errorMsg) {
						// After a failure the button goes back to the download label, and a tap
						// resumes through startDownload.
						EmailModule.getInstance().pauseDownloadFile(atta.url);// make
																				// paused
																				// status
						isDownloading = false;
						innerHander.sendEmptyMessage(CMD_DOWNLOAD_FAILED);
					}
				});
	}
}
