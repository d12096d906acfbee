/*
 * Shows one received file's details and drives its download, opening, sharing and online preview,
 * and displays images full screen. childOnCreate reads the KKFile from the intent, builds the
 * screen, then resumes or auto-starts a download based on the stored download record. Download
 * callbacks and the local "kk.recallfile" broadcast post messages to innerHander, so
 * showDownloadInfo redraws the views on the main thread. The global config value
 * kk_config_im_file_operation is read in several places: sharing appears only for "0" and images
 * auto-download only for "0"; "1" hides the action button and progress, and "2" also hides online
 * preview.
 */
package com.lorretec.eweixin.portalUI.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.barcode.camera.QRCodeResultManager;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.List;

 /**
  * Screen state comes from kkFile plus the download record keyed by getAppID() + "_" + kkFile.url;
  * each redraw reads that record again instead of caching it.
  */
 public class ShowFileContentActivity extends TitleManageActivity {
	public static final String EXTRA_FILE = "kkFile";
	/**
	 * Key for the serializable KKFile that childOnCreate requires; without it the activity logs an
	 * error and finishes at once.
	 */
	public static final String EXTRA_FILE_OBJ = "kkFileObj";
	public static final String EXTRA_RID = "record_rid";
	public static final String TAG = "ShowFileContentActivity";
	private Button btn_action,online_visit, btn_share;
	private TextView fromWhere;
	private KKFile kkFile;
	private Context mContext;
	private TextView tvFileLenght;
	private LinearLayout ll_progress_bg,ll_progress;
	private TextView tv_progress_hint;
	/**
	 * Set once the full-screen photo replaces the info block, so later redraws triggered by
	 * download messages neither remove another child of ll_root nor decode the bitmap again.
	 */
	private boolean photoShown;

	/**
	 * Percent from 0 to 100, written by the transfer callback and read when showDownloadInfo sizes
	 * the progress bar; volatile so the handler-driven redraw sees the latest value.
	 */
	private volatile int downloadProgress;
	/**
	 * Message codes for innerHander; the download callback and the recall receiver post these
	 * codes rather than touching views themselves.
	 */
	private static final int CMD_DOWNLOAD_FINISH = 1;
	private static final int CMD_DOWNLOAD_FAILED = 2;
	private static final int CMD_PROGRESS = 3;
	private static final int CMD_DOWNLOAD_PAUSED = 4;
	private static final int CMD_FILE_RECALL = 5;
	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * Character set hint for the QR decoder; decodeQRCodeResult later turns the text back into its
	 * ISO-8859-1 bytes and decodes those again as UTF-8 or GB2312.
	 */
	private String characterSet = "ISO-8859-1";
	/**
	 * Acts on a "kk.recallfile" broadcast only when its "kk.recallfile_path" extra equals this
	 * file's path, and posts CMD_FILE_RECALL so the recall dialog is shown from the handler.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("kk.recallfile")){
				String filePath = intent.getStringExtra("kk.recallfile_path");
				if(kkFile!=null){
					if(kkFile.path.equals(filePath)){
						innerHander.sendEmptyMessage(CMD_FILE_RECALL);
					}
				}
			}
		}
	};

	/**
	 * Default KK_TASK, replaced in childOnCreate from the "recordType" extra; it is stored on new
	 * download records and decides in doAction whether a tap during a download pauses it (KK_TASK)
	 * or stops it.
	 */
	DownloadRecord.DOWNLOAD_RECORD_TYPE targetRecordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m07_show_file_content_activity);
		mContext = this;
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.recallfile");
		// The receiver is registered before the null check below, so the unconditional unregister
		// in onDestroy has a matching registration even when the activity finishes at once.
		mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
		int recordType = getIntent().getIntExtra("recordType",DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK.ordinal());
		// The extra is an enum ordinal and must lie within the range of
		// DOWNLOAD_RECORD_TYPE.values(); when it is absent, the KK_TASK ordinal is used.
		targetRecordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.values()[recordType];
		kkFile = (KKFile) getIntent().getSerializableExtra(EXTRA_FILE_OBJ);
		if (kkFile == null) {
			Log.error(TAG, "文件不存在,直接关闭");
			finish();
			return;
		}
		fixKKFileState();
		//titlebar
		TextView tvtitle = (TextView)findViewById(R.id.title);
		tvtitle.setText(this.getResources().getString(R.string.m07_record_activity_title_showfile));
		TextView back = (TextView)findViewById(R.id.back);
		back.setText(this.getResources().getString(R.string.m00_titlebar_back));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//icon
		ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
		iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));
		//filename
		TextView file_name = (TextView) findViewById(R.id.file_name_tv);
		file_name.setText(kkFile.name);
		//filesize
		tvFileLenght = (TextView) findViewById(R.id.file_lenght_tv);
		tvFileLenght.setText(FileUtil.convertFileSize(kkFile.size));
		//from
		fromWhere = (TextView) findViewById(R.id.from_string);
		String from = KKFile.getFromString(kkFile,mContext);
		fromWhere.setText(this.getResources().getString(R.string.m02_l_chat_msg_from_str)+" : "+from);
		//进度条背景
		ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
		ll_progress_bg.setBackgroundColor(getResources().getColor(R.color.bg_gray_color));
		//进度条
		ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
		ll_progress.setBackgroundColor(getResources().getColor(R.color.kk6_main_app_color));
		ll_progress.setVisibility(View.VISIBLE);
		btn_action = (Button) findViewById(R.id.btn_action);
		online_visit = (Button) findViewById(R.id.online_visit);
		btn_share = (Button) findViewById(R.id.btn_share);
		tv_progress_hint = (TextView)findViewById(R.id.tv_progress_hint);
		btn_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doAction();
			}
		});
		btn_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareManager.getInstance().checkShowShareTip((Activity) mContext, new ShareManager.ConfirmShareListener() {
					@Override
					public void confirmShare() {
						//7.0适配，file://xxx 调用系统分享没权限，需要改成 content://xxx
						Uri uri;
						if (Build.VERSION.SDK_INT >= 24) {
							// The authority must match a FileProvider declared for this package
							// with the ".fileProvider" suffix, or getUriForFile throws.
							uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(kkFile.path));
						} else {
							uri = Uri.fromFile(new File(kkFile.path));
						}
						android.util.Log.e("share","uri:"+uri);
						ShareManager.getInstance().shareSystemFile(mContext, uri, kkFile.name);
					}
				});
			}
		});
		online_visit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Online preview passes the remote url under the "filepath" extra, so it can run
				// before any local copy exists.
				if(checkOnlineSupport()) {
					Intent intent = new Intent(ShowFileContentActivity.this, FileOnlineReaderActivity.class);
					intent.putExtra("filename", kkFile.name);
					intent.putExtra("filepath", kkFile.url);
					startActivity(intent);
				}
				else{
					Toast.makeText(mContext,"文件类型暂不支持在线预览",Toast.LENGTH_SHORT).show();
				}

			}
		});
		//界面初始化
		downloadProgress = DownloadRecordManager.getInstance().getDownloadPercent(getAppID(),kkFile.url);
		// Must run before showDownloadInfo, because it clears showProgress for config "1" and "2",
		// and the downloading and paused branches check that flag.
		checkActionButton();
		//建立联系
		DownloadRecord downloadRecord = DownloadRecordManager.getInstance().getDownloadRecord(getAppID() + "_" + kkFile.url);
		//检查是否有同地址文件
		recoverFromSameUri();
		//是否存在下载资源
		if(downloadRecord!=null){
			// A record still marked DOWNLOADING is restarted so that this screen's callback
			// receives its progress; a paused record restarts only through imageAutoStart, which
			// means only for images under config "0".
			if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING){
				startDownload();
			}
			else if(downloadRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE){
				imageAutoStart();
			}
		}
		//更新界面
		showDownloadInfo();
	}

	/**
	 * When the file is already on disk, marks it available both in memory and through
	 * KKFileManager, so showDownloadInfo takes its first, "open" branch.
	 */
	private void fixKKFileState() {
		if (FileUtil.exist(kkFile.path)) {
			kkFile.avaiable = true;
			KKFileManager.getInstance().updateKKFileState(kkFile.path, true);
		}
	}

	/**
	 * 从同样地址的文件同步文件
	 */
	private boolean recoverFromSameUri(){
		boolean result = false;
		if(FileUtil.exist(kkFile.path)){
			//自己的文件存在，不能恢复
			return false;
		}
		else{
			//检查其他文件
			List<KKFile> kkFiles = KKFileManager.getInstance().getKKFileByURIList(kkFile.url);
			// The loop variable shadows the field: kkFile is the source candidate here, and
			// this.kkFile is the record being restored.
			for(KKFile kkFile : kkFiles){
				if(FileUtil.exist(kkFile.path)){
					//复制该文件
					KKFileManager.getInstance().saveKKFile(this.kkFile);
					this.kkFile.avaiable = true;
					KKFileManager.getInstance().updateKKFileState(this.kkFile.path,true);
					KKFileManager.getInstance().updateKKKKFileLastUpdate(this.kkFile.path,System.currentTimeMillis());
					result = true;
					try {
						FileUtil.copyFile(kkFile.path,this.kkFile.path);
					} catch (Exception e) {
					}
					// Only the first match with an existing file is used.
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 检查文件能否在线预览
	 */
	private boolean checkOnlineSupport(){
		// Returns true for exactly 13 extensions, compared with equals: doc, docx, ppt, pptx, xls,
		// xlsx, pdf, txt, zip, rar, png, jpg and jpeg.
		String extStr = FileUtil.getFileExtFromFilename(kkFile.name);
		if(extStr.equals("doc") || extStr.equals("docx") || extStr.equals("ppt") || extStr.equals("pptx")
				|| extStr.equals("xls") || extStr.equals("xlsx") || extStr.equals("pdf") || extStr.equals("txt")
				|| extStr.equals("zip") || extStr.equals("rar")
				|| extStr.equals("png") || extStr.equals("jpg") || extStr.equals("jpeg")){
			return true;
		}
		else{
			return false;
		}
	}

	private void checkActionButton() {
		// Files from an app lose online preview here, but showDownloadInfo sets online_visit's
		// visibility again on every redraw from the config and checkOnlineSupport.
		if(kkFile.formType == KKFile.FROM_TYPE.APP){
			online_visit.setVisibility(View.GONE);
		}
		else {
			String kk_config_im_file_operation = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
			if (kk_config_im_file_operation != null && kk_config_im_file_operation.equals("1")) {
				btn_action.setVisibility(View.GONE);
				ll_progress.setVisibility(View.INVISIBLE);
				ll_progress_bg.setVisibility(View.INVISIBLE);
				showProgress = false;
			} else if (kk_config_im_file_operation != null && kk_config_im_file_operation.equals("2")) {
				btn_action.setVisibility(View.GONE);
				ll_progress.setVisibility(View.INVISIBLE);
				ll_progress_bg.setVisibility(View.INVISIBLE);
				showProgress = false;
				online_visit.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver field is assigned at construction, so this unregister runs on every
		// destroy, matching the registration made at the start of childOnCreate.
		if(receiver!=null){
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
	}

	/**
	 * Files from an app use that app's id (fromValue) as the prefix of their record key; all other
	 * files use the platform inner app id. For example, app 12 with url u gives the key "12_u"
	 * used by showDownloadInfo, doAction and downloadFile.
	 */
	private String getAppID() {
		String appID = AppModule.getInstance().getPlatformInnerAppID();
		if(kkFile.formType == KKFile.FROM_TYPE.APP){
			appID = ""+kkFile.fromValue;
		}
		return appID;
	}

	/**
	 * kk文件下载的用户点击逻辑，整个界面都要“跟着”来，简化分支逻辑
	 * 开始[下载完成]---》查看是否托管-》文件是否存在-》[打开]
	 * 开始[暂停]---》点击[开始] ---[暂停]
	 * 开始[下载中]---》点击[暂停]---[下载中]
	 * 开始[失败]---》点击[开始] ---[下载中]
	 * 开始[无]---》点击[开始] ---[下载中] ---[下载完成] ---》（查看文件是否存在）---[打开]
	 */
	@SuppressLint("DefaultLocale")
	private void showDownloadInfo() {
		//1.如果没有开始下载，显示未下载状态
		String appID = getAppID();
		// The record is read again on every call, because the handler calls this after each
		// progress, pause, finish and failure message.
		DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appID + "_" + kkFile.url);

		String kk_config_im_file_operation = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
		boolean isOnlinKe = true;
		// A null config keeps online preview on and sharing off; "2" hides preview, and only "0"
		// turns sharing on.
		if (kk_config_im_file_operation != null) {
			if(kk_config_im_file_operation.equals("2")){
				isOnlinKe = false;
			}
		}
		if(isOnlinKe){
			online_visit.setVisibility(checkOnlineSupport()?View.VISIBLE:View.GONE);
		}
		else{
			online_visit.setVisibility(View.GONE);
		}
		boolean isShowShare = false;
		if (kk_config_im_file_operation != null) {
			if(kk_config_im_file_operation.equals("0")){
				isShowShare = true;
			}
			else{
				isShowShare = false;
			}
		}

		File file = new File(kkFile.path);
		// Branch 1: when the file is marked available and exists on disk, the screen shows "open"
		// and returns without looking at the download record.
		if(kkFile.avaiable && file.exists()){
			//1.托管下载 && 文件存在
			ll_progress_bg.setVisibility(View.INVISIBLE);
			tv_progress_hint.setVisibility(View.INVISIBLE);
			btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_open));
			btn_action.setVisibility(View.VISIBLE);
			online_visit.setVisibility(View.GONE);
			btn_share.setVisibility(isShowShare==true?View.VISIBLE:View.GONE);
			if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
				// Takes the lowercased text after the last dot, so "photo.GIF" gives "gif"; for a
				// name without a dot, lastIndexOf returns -1 and the whole lowercased name is
				// compared.
				String extension = kkFile.name.toLowerCase().substring(kkFile.name.lastIndexOf(".") + 1);
				if (extension.equals("gif")) {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(),
							ViewBigGifActivity.class);
					intent.putExtra("imagePath", kkFile.path);
					// GIFs are handed to ViewBigGifActivity and this screen finishes, so no
					// further redraw applies to them.
					startActivity(intent);
					finish();
				} else if (!photoShown) {
					photoShown = true;
					LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
					ll_root.setBackgroundColor(Color.parseColor("#000000"));
					// Index 1 of ll_root is the file info block, which the full-screen photo view
					// replaces. This runs only once, so later refreshes leave the layout as it is.
					ll_root.removeViewAt(1);
					PhotoView photoView = new PhotoView(this);
					String filepath = kkFile.path;
					Bitmap mBitmap = BitmapFactory.decodeFile(filepath);
					photoView.setImageBitmap(mBitmap);
					ll_root.addView(photoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					photoViewSetLongClickListener(photoView, filepath);
				}
			}
			return;
		}
		// With no record, imageAutoStart may begin a download; that creates a record, and the next
		// handler message redraws from it.
		if(record == null){
			//2.无下载记录,显示未下载
			ll_progress.setVisibility(View.VISIBLE);
			ll_progress_bg.setVisibility(View.INVISIBLE);
			tv_progress_hint.setVisibility(View.INVISIBLE);
			btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_download));
			imageAutoStart();
		}
		else{
			if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS){
				//3.下载成功
				//3.1 文件不存在 1/2 ---》托管下载 ---》显示为未下载
				//3.2 文件不存在 2/2 ---》已经自己下载显示
				//4.文件存在
				if(!file.exists()){
					//4.文件不存在 1/2
					if(!kkFile.path.equals(record.savePath)){
						//托管下载
						ll_progress_bg.setVisibility(View.INVISIBLE);
						tv_progress_hint.setVisibility(View.INVISIBLE);
						btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_open));
						btn_action.setVisibility(View.VISIBLE);
						online_visit.setVisibility(View.GONE);
						btn_share.setVisibility(isShowShare==true?View.VISIBLE:View.GONE);
						//没有同url的附件载入更新
						if(!recoverFromSameUri()) {
							if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
								startDownload();
							}
						}
					}
					else{
						//自己下载
						//不存在该文件
						KKFileManager.getInstance().updateKKFileState(kkFile.path,false);
						ll_progress_bg.setVisibility(View.INVISIBLE);
						tv_progress_hint.setVisibility(View.INVISIBLE);
						btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_download));
						online_visit.setVisibility(View.VISIBLE);
						imageAutoStart();
					}
				}
				else{
					//4.文件存在 2/2
					btn_action.setVisibility(View.VISIBLE);
					online_visit.setVisibility(View.GONE);
					ll_progress_bg.setVisibility(View.INVISIBLE);
					tv_progress_hint.setVisibility(View.VISIBLE);
					tv_progress_hint.setText(this.getResources().getString(R.string.m02_str_chat_file_download_finish));
					tvFileLenght.setText(FileUtil.convertFileSize(record.size));

					// Without a MIME type the action button is greyed out and disabled, and
					// doAction also ignores taps in this state.
					if(kkFile.mineType == null){
						btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
						btn_action.setText(this.getResources().getString(R.string.m02_str_chat_file_unsupport_read));
						btn_action.setEnabled(false);
					}
					else{
						if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
							String extension = kkFile.name.toLowerCase().substring(kkFile.name.lastIndexOf(".") + 1);
							if (extension.equals("gif")) {
								Intent intent = new Intent();
								intent.setClass(getApplicationContext(),
										ViewBigGifActivity.class);
								intent.putExtra("imagePath", kkFile.path);
								startActivity(intent);
								finish();
							} else if (!photoShown) {
								photoShown = true;
								LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
								ll_root.setBackgroundColor(Color.parseColor("#000000"));
								ll_root.removeViewAt(1);
								PhotoView photoView = new PhotoView(this);
								String filepath = kkFile.path;
								Bitmap mBitmap = BitmapFactory.decodeFile(filepath);
								photoView.setImageBitmap(mBitmap);
								ll_root.addView(photoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
								photoViewSetLongClickListener(photoView, filepath);
							}
						} else {
							btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_open));
							btn_share.setVisibility(isShowShare==true?View.VISIBLE:View.GONE);
						}
					}
				}
			}
			else if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING){
				//5.正在下载
				ll_progress_bg.removeView(ll_progress);
				int width = downloadProgress * AndroidUtil.dip2px(this, 266)/100;
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						width, LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.setMargins(0, 0, 0, 0);
				ll_progress_bg.addView(ll_progress,layoutParams);


				if(showProgress) {
					ll_progress_bg.setVisibility(View.VISIBLE);
					ll_progress.setVisibility(View.VISIBLE);
					tv_progress_hint.setVisibility(View.VISIBLE);
					// A negative size means the total is unknown, so the plain "downloading" text
					// replaces the bytes-done/total text.
					if (record.size < 0) {
						tv_progress_hint.setText(this.getResources().getString(R.string.m07_record_state_downloading));
					} else {
						tv_progress_hint.setText("(" + this.getResources().getString(R.string.m02_str_chat_file_alread_download) + FileUtil.convertFileSize(record.finishPart) + "/" + FileUtil.convertFileSize(record.size) + ")");
					}
				}
				btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_pause));
			}
			else if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE){
				//6.暂停
				ll_progress_bg.removeView(ll_progress);
				int width = downloadProgress * AndroidUtil.dip2px(this, 266)/100;
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						width, LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.setMargins(0, 0, 0, 0);
				ll_progress_bg.addView(ll_progress,layoutParams);


				if(showProgress) {
					ll_progress_bg.setVisibility(View.VISIBLE);
					ll_progress.setVisibility(View.VISIBLE);
					tv_progress_hint.setVisibility(View.VISIBLE);
					tv_progress_hint.setText("(" + this.getResources().getString(R.string.m02_str_chat_file_alread_download) + FileUtil.convertFileSize(record.finishPart) + "/" + FileUtil.convertFileSize(record.size) + ")");
				}
				// A pause at 0 percent shows "download" and any other percent shows "continue".
				if(downloadProgress!=0) {
					btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_countiue_download));
				}
				else{
					btn_action.setText(this.getResources().getString(R.string.m07_show_file_content_action_download));
				}
			}
			else if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED){
				//7.下载失败
				ll_progress_bg.setVisibility(View.INVISIBLE);
				tv_progress_hint.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * When kk_config_mobile_pic_security is true, no long-press listener is attached. Otherwise
	 * each long press decodes QR codes from the file and picks the menu: getMenusaddQR when a code
	 * was found, getMenus when none was. Item positions depend on the WeiXin ability, and the
	 * click handler below decodes them in the same order.
	 */
	private void photoViewSetLongClickListener(final PhotoView photoView, final String filepath){
		// 配置禁止保存图片时不响应长按
		boolean hidePicSaveOption = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_pic_security", false);
		if(hidePicSaveOption){
			return;
		} else {
			photoView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// A null result means no QR code was found or decoding failed, and it selects
					// the shorter menu.
					final Result[] results = decodeQRCodeInImgFile(filepath);
					CenterMenu centerMenu = new CenterMenu(ShowFileContentActivity.this);
					centerMenu.setTitle(null);
					Log.error("ADC", "result:" + results);

					if (null != results) {
						centerMenu.generateMenu(getMenusaddQR());
					} else {
						centerMenu.generateMenu(getMenus());
					}
					centerMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							if (position == 0) {
								// The saved copy gets a timestamped .jpg name under the KK folder,
								// so repeated saves never overwrite each other.
								String url = KKChatMessageActivity.PATH + "KK/" + System.currentTimeMillis() + ".jpg";
								try {
									File file = new File(KKChatMessageActivity.PATH + "KK/");
									if (!file.exists()) {
										file.mkdirs();
									}
									// An http(s) path is first passed through UtilTool.imagePath,
									// and the path it returns is what gets copied.
									if(filepath.startsWith("http://") || filepath.startsWith("https://")){
										FileUtil.copyFile(UtilTool.imagePath(filepath), url);
									}
									else {
										FileUtil.copyFile(filepath, url);
									}
								} catch (IOException e) {
									Log.error(TAG, "", e);
									// On a copy failure the method returns before the media scan
									// and the success toast.
									return;
								}
								Uri localUri = Uri.fromFile(new File(url));
								// The media-scanner broadcast makes the new file appear in gallery
								// apps.
								Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
								sendBroadcast(localIntent);
								CustemToast.showToast(ShowFileContentActivity.this, getResources().getString(R.string.m02_str_save_pic_success));
							} else if (position == 1) {
								// Position 1 is "scan" in the two-item QR menu used without the
								// WeiXin ability; in every other menu it is "send", which requires
								// the WeiXin app to be installed and then confirms through
								// checkShowShareTip.
								if (!ThirdPartyConfigModule.hasAbility("WeiXin") && null != results) {
									Result result = results[0];
									String text = result.getText();
									decodeQRCodeResult(text);
								} else {
									if (!ShareManager.getInstance().isWXAppInstalled(mContext)) {
										return;
									}
									ShareManager.getInstance().checkShowShareTip((Activity) mContext,new ShareManager.ConfirmShareListener() {
										@Override
										public void confirmShare() {
											shareThirdParty(filepath);
										}
									});
								}
							} else if (position == 2) {
								// Position 2 exists only in the three-item QR menu, which is built
								// only when results is non-null; the first decoded code is used.
								Result result = results[0];
								String text = result.getText();
								decodeQRCodeResult(text);
							}
						}
					});
					// Returning false leaves the long click unconsumed.
					return false;
				}
			});
		}
	}
	//调用第三方分享
	private void shareThirdParty(String imagefilepath) {
		// The plugin callback is registered before the copy and send below, and it reads retCode
		// from its result data: 0 maps to the success string, -2 to its own string, and any other
		// code to the failure string. A missing extra counts as 0.
		PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx",null,new PluginViewCallback() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				int retCode = data.getIntExtra("retCode",0);
				Log.debug(TAG,"retCode - "+retCode);
				String msg = "";
				switch(retCode){
					case -2:{
						msg = getResources().getString(R.string.m04_work_share_can);
					}break;
					case 0:{
						msg = getResources().getString(R.string.m04_work_share_succ);
					}break;
					default:{
						msg = getResources().getString(R.string.m04_work_share_failed);
					}break;
				}
				CenterTipDialog tipDialog = new CenterTipDialog(mContext);
				// The tip is shown only while the activity is not finishing, since showing a
				// dialog on a finishing activity can fail.
				if (!isFinishing()) {
					tipDialog.setTitleStr(mContext.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(msg).show();
				}
			}
		});
		Log.error(TAG,"wx path:"+imagefilepath);
		// Local files are copied under "/share_crash/" and remote ones, after UtilTool.imagePath,
		// under "/share/", each as a timestamped .png in the app's external files directory.
		String dir = "/share_crash/";
		if(imagefilepath.startsWith("http://") || imagefilepath.startsWith("https://")){
			imagefilepath = UtilTool.imagePath(imagefilepath);
			dir = "/share/";
		}
		String path = getExternalFilesDir(null).getAbsolutePath()+dir+System.currentTimeMillis()+".png";
		File file =new File(getExternalFilesDir(null).getAbsolutePath()+dir);
		if(!file.exists()){
			file.mkdirs();
		}
		try {
			FileUtil.copyFile(imagefilepath,path);
		} catch (Exception e) {
			Log.error(TAG,"",e);
			// If the copy fails, the source path itself is handed to sendImagePath2WX.
			path = imagefilepath;
		}
		ShareManager.getInstance().sendImagePath2WX(context,0,path,"","",path);
	}

	/**
	 * Cleared by checkActionButton; when false, the downloading and paused states leave the
	 * progress views hidden while still updating the button text.
	 */
	boolean showProgress = true;
	/**
	 * Starts a download only for images and only when the config is exactly "0"; null or any other
	 * value does nothing.
	 */
	private void imageAutoStart() {
		String kk_config_im_file_operation = ConfigManager.getInstance().getGlobalConfig("kk_config_im_file_operation", "0");
		if (kkFile.mineType == KKFile.MIME_TYPE.IMAGE && kk_config_im_file_operation!=null && kk_config_im_file_operation.equals("0")) {
			startDownload();
		}
	}

	/**
	 * A file already on disk always opens, whatever its record says. With no record, it stamps
	 * lastModifyTime, saves the KKFile and downloads. A SUCCESS record with a missing file
	 * refreshes its create time and downloads again, DOWNLOADING pauses KK_TASK records and stops
	 * the others, and PAUSE and FAILED restart.
	 */
	private void doAction(){

		if(FileUtil.exist(kkFile.path)){
			openFile();
			return ;
		}

		String appID =getAppID();
		//1.第一次点击
		DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appID + "_" + kkFile.url);
		if(record == null){
			kkFile.lastModifyTime = System.currentTimeMillis();
			KKFileManager.getInstance().saveKKFile(kkFile);
			startDownload();
			return;
		}
		else{
			if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS){
				if(kkFile.mineType == null){
					return;
				}
				//3.下载成功
				//3.1 文件不存在 1/2
				if(!FileUtil.exist(kkFile.path)){
					DownloadRecordManager.getInstance().updateRecordCreateTime(record.rid,System.currentTimeMillis());
					startDownload();
				}
				else{
					//3.1 文件存在 2/2
					openFile();
				}
			}
			else if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING){
				// This text is only provisional: the pause callback posts CMD_DOWNLOAD_PAUSED, and
				// showDownloadInfo rewrites the button from the record.
				btn_action.setText(this.getResources().getString(R.string.m02_str_chat_file_download));
				if(targetRecordType == DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK) {
					DownloadRecordManager.getInstance().pauseDownload(getAppID(), kkFile.url);
				}
				else{
					DownloadRecordManager.getInstance().stopDownload(getAppID(), kkFile.url);
				}
			}
			else if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE){
				btn_action.setText(this.getResources().getString(R.string.m02_str_chat_file_pause));
				startDownload();
			}
			else if(record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED){
				startDownload();
			}
		}
	}

	/**
	 * Both dialog buttons finish the activity, so a recalled file cannot be acted on further.
	 */
	public void showFileHasRecall(){
		//显示文件已撤回
		btn_action.setText(this.getResources().getString(R.string.m02_str_chat_file_download));
		CenterWindowTips tips = new CenterWindowTips(this);
		tips.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
		tips.setsureButtonStr(this.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
		tips.show();
		tips.setClickListener(new CenterWindowTips.OnClickListener() {

			@Override
			public void onSureClick() {
				finish();
			}

			@Override
			public void onCancelClick() {
				finish();
			}
		});
	}

	/**
	 * Opens the file by one of three routes: extensions accepted by FileUtil.x5Fileformat go to
	 * X5Activity; when FileUtil.isX5FileOpen() is true, video MIME types play through TbsVideo;
	 * everything else goes through the share-tip confirmation and then to an external ACTION_VIEW
	 * app.
	 */
	private void openFile() {
		final String filepath = kkFile.path;
		String fileExtFromFilename = FileUtil.getFileExtFromFilename(filepath);
		if(FileUtil.x5Fileformat(fileExtFromFilename)){
			Intent intent = new Intent(mContext,X5Activity.class);
			String parseName = FileUtil.parseName(filepath);
			intent.putExtra("filePath",filepath);
			intent.putExtra("fileName",parseName);
			startActivity(intent);
		} else if (FileUtil.isX5FileOpen() && "video/*".equals(FileUtil.getMimeTypeByFileExt(fileExtFromFilename))) {
			if (TbsVideo.canUseTbsPlayer(mContext)) {
				Bundle bundle = new Bundle();
				bundle.putInt("screenMode", 102);
				TbsVideo.openVideo(mContext, filepath, bundle);
			}
		}else{
			ShareManager.getInstance().checkShowShareTip((Activity) mContext, new ShareManager.ConfirmShareListener() {
				@Override
				public void confirmShare() {
					try{
						Intent intent_open = new Intent(Intent.ACTION_VIEW);
						// NEW_TASK is needed because the intent is started from the application
						// context, which is not an activity.
						intent_open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (Build.VERSION.SDK_INT >= 24) {
							Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filepath));
							intent_open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							intent_open.setData(uri);
						}else{
							Uri uri = Uri.parse("file://"+filepath);
							String type = FileUtil.getMimeTypeByFilename(kkFile.name);
							intent_open.setDataAndType(uri, type);
						}
						// If no activity resolves the intent, an explanatory dialog is shown
						// instead, so ActivityNotFoundException is only a fallback.
						List<ResolveInfo> appList = mContext.getPackageManager().queryIntentActivities(intent_open,PackageManager.MATCH_DEFAULT_ONLY);
						if(appList == null || appList.size()==0){
							AlertDialogs dialogs = new AlertDialogs(mContext);
							dialogs.setTitle(mContext.getResources().getString(R.string.m02_str_chat_file_operate_fail));
							dialogs.setMessage(mContext.getResources().getString(R.string.m02_str_chat_file_open_app_no_install));
							dialogs.show(getWindow().getDecorView(),true,false);
						}else {
							mContext.getApplicationContext().startActivity(intent_open);
						}
					}catch(ActivityNotFoundException e){
						Toast.makeText(mContext, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

	}
	//托管下载
	private void downloadFile(String savePath,String hostUrl,TransferCallBack callBack){
		if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
			//先创建对应下载记录
			String appID = getAppID();
			DownloadRecord record = new DownloadRecord();
			record.rid = appID + "_" + hostUrl;
			record.recordType = targetRecordType;
			record.savePath = savePath;
			record.name = kkFile.name;
			record.createTime = System.currentTimeMillis();
			record.mineType = KKFile.getMineTypeFromName(record.name);
			record.size = kkFile.size;
			//保存下载记录
			DownloadRecordManager.getInstance().createDownloadRecord(record);
			DownloadRecordManager.getInstance().startDownload(appID, hostUrl, savePath, callBack);
		}
		else{
			//离线
			callBack.onFailed(getAppID() + "_" + hostUrl,-1,"");
		}
	}

	/**
	 * Each callback only stores data and posts to innerHander, and onStop does nothing. The tag is
	 * not checked, so every event sent to this object redraws this screen.
	 */
	private TransferCallBack callBack = new TransferCallBack() {

		@Override
		public void onStop(String tag) {

		}

		@Override
		public void onProgress(String tag, int percent) {
			downloadProgress = percent;
			innerHander.sendEmptyMessage(CMD_PROGRESS);
		}

		@Override
		public void onPause(String tag) {
			innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
		}

		@Override
		public void onFinish(String tag, String path) {
			// Forces 100 percent before the redraw, whatever the last progress value was.
			downloadProgress = 100;
			innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
		}

		@Override
		public void onFailed(String tag,int errorCode,String descriptions) {
			Message message = innerHander.obtainMessage();
			message.what = CMD_DOWNLOAD_FAILED;
			// The error code travels in arg1 so the handler can single out the expired-file code.
			message.arg1 = errorCode;
			innerHander.sendMessage(message);
		}
	};
	/**
	 * Saves to kkFile.path from kkFile.url, so a finished download lands where showDownloadInfo
	 * and doAction look for it.
	 */
	private void startDownload() {
		Log.error("===","startDownload()");
		downloadFile(kkFile.path, kkFile.url, callBack);
	}

	//显示下载成功,失败

    private Handler innerHander = new Handler(){
        // Created with the no-argument constructor during activity construction, so messages are
        // handled on the main thread, where views may be touched.
        public void handleMessage(android.os.Message msg) {
            switch(msg.what){
				// Finish, progress and pause all lead to a full redraw from the stored record.
				case CMD_DOWNLOAD_FINISH:
                case CMD_PROGRESS:
				case CMD_DOWNLOAD_PAUSED:{
					showDownloadInfo();
				}
				break;
                case CMD_DOWNLOAD_FAILED:{
					// -210: 文件已过期
					if(msg.arg1 == -210){
						// Only -210 shows this tip; every failure then redraws into the record's
						// current state.
						CenterWindowTips tips = new CenterWindowTips(ShowFileContentActivity.this);
						tips.setContentStr(ShowFileContentActivity.this.getResources().getString(R.string.m02_kk_file_prompt_expired));
						tips.setsureButtonStr(ShowFileContentActivity.this.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
						tips.show();
					}
					showDownloadInfo();
                }
				break;
				case CMD_FILE_RECALL:{
					showFileHasRecall();
				}
				break;
				// 公众号信息查询结果: arg1 为返回码, arg2 为公众号id
				case 10003:{
					//隐藏等待
					WaittingDialog.endWaittingDialog();
					// retCode 0 with a cached service opens FollowPublicServActivity with its
					// follow state, name, description and id, and 0 without a cached service shows
					// a not-found toast with the id. Any other code shows a failure toast with
					// that code.
					int retCode = msg.arg1;
					int sid = msg.arg2;
					if(retCode == 0){
						PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
						if(publicSrv == null){
							CustemToast.showToast(mContext, getResources().getString(R.string.m01_str_no_search_public_service) + " id : " + sid);
						}
						else{
							Intent intent = new Intent(mContext, FollowPublicServActivity.class);
							intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(sid));
							intent.putExtra("NAME", publicSrv.name);
							intent.putExtra("DESCS", publicSrv.descs);
							intent.putExtra("SID", sid);
							startActivity(intent);
						}
					}
					else{
						CustemToast.showToast(mContext, getResources().getString(R.string.m01_str_get_public_service_fail) + " retCode : " + retCode);
					}
				}
				break;
				default:
					break;
            }
        };
    };

	/**
	 * The order of this menu must match the positions in the long-press click handler: save, send,
	 * scan, or save, scan without the WeiXin ability.
	 */
	private String[] getMenusaddQR(){
		String[] strings = new String[]{
				getResources().getString(R.string.m00_save_to_album),
				getResources().getString(R.string.m00_send_to_wechat_msg),
				getResources().getString(R.string.m00_scan_qr_code)
		};
		if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
			strings = new String[]{
					getResources().getString(R.string.m00_save_to_album),getResources().getString(R.string.m00_scan_qr_code)
			};
		}
		return strings;
	}

	/**
	 * Menu used when no QR code was found: save and send, or only save without the WeiXin ability,
	 * again matching the click handler's positions.
	 */
	private String[] getMenus(){
		String[] strings = new String[]{
				getResources().getString(R.string.m00_save_to_album),
				getResources().getString(R.string.m00_send_to_wechat_msg)
		};
		if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
			strings = new String[]{
				getResources().getString(R.string.m00_save_to_album)
			};
		}
		return strings;
	}

	/**
	 * Reads the image bounds first, then decodes with inSampleSize equal to height/400, or 1 when
	 * that is 0. For example, a 1600-pixel-high image uses 4, and a 300-pixel one decodes at full
	 * size. All QR codes found are returned; any exception, including ZXing's not-found case,
	 * yields null.
	 */
	private Result[] decodeQRCodeInImgFile(String filePath){
		android.util.Log.e("ShowFileContentActivity", "decodeQRCodeInImgFile("+filePath+")");
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, opts);
			opts.inJustDecodeBounds = false;
			int factor = (int) (opts.outHeight / (float) 400);
			opts.inSampleSize = (factor>0?factor:1);
			Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
			// RGBLuminanceSource needs the pixels as one packed int array, row by row, of width
			// times height.
			int[] pixByteArray = new int[bmp.getWidth() * bmp.getHeight()];
			bmp.getPixels(pixByteArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
			RGBLuminanceSource zs = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixByteArray);
			BinaryBitmap bitmap2 = new BinaryBitmap(new HybridBinarizer(zs));
			QRCodeMultiReader multiReader = new QRCodeMultiReader();
			Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

			Result[] results = multiReader.decodeMultiple(bitmap2, hints);
			Log.error("ADC", "qrcode content:" + results[0]);
			return results;
		}catch (Exception e){
			Log.error("ADC", "decodeQRCodeInImgFile failed.",e);
		}
		return null;
	}


	/**
	 * Turns the text back into its ISO-8859-1 bytes and decodes them as UTF-8. If that text
	 * contains Chinese characters, or the raw text has special characters, the UTF-8 form is kept;
	 * otherwise the same bytes are decoded as GB2312. The chosen text and innerHander go to
	 * QRCodeResultManager.
	 */
	public void decodeQRCodeResult(String scanResult){
		boolean is_cn = false;
		String decode_UTF8 = null;
		String decode_gbk = null;
		try {
			decode_UTF8 = new String(scanResult.getBytes("ISO-8859-1"),"UTF-8");
			is_cn = IsChineseOrNot.isChineseCharacter(decode_UTF8);
			boolean is_special = IsChineseOrNot.isSpecialCharacter(scanResult);
			if (is_special){
				is_cn = true;
			}
			if (!is_cn) {
				decode_gbk = new String(scanResult.getBytes("ISO-8859-1"),"GB2312");
			}
		} catch (UnsupportedEncodingException e) {
		}

		android.util.Log.e("ADC", "is_cN:"+is_cn);
		// If the encoding lookup throws, the chosen string stays null when it is passed on.
		QRCodeResultManager.getQRCodeResult(this, is_cn?decode_UTF8:decode_gbk, innerHander);
	}

}
