/*
 * Displays one chat file attachment and lets the user download, pause, resume and open it, or view
 * it in place when it is an image. childOnCreate reads the MessageResFile from the intent,
 * restores saved progress from DownloadRecordManager and renders the page. After that the action
 * button drives doAction, which either starts the transfer through startDownload and downloadFile
 * or hands the finished file to a viewer. TransferCallBack methods update the volatile
 * downloadProgress and isDownloading fields and post command codes to innerHander, whose
 * handleMessage calls showDownloadInfo to redraw from those fields. A finished P2P download of a
 * file someone else sent also triggers a download-success report on a background thread, and a
 * local recall broadcast stops the transfer and closes the page.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;
import java.util.List;

/**
 * One instance serves one file attachment; its state lives in the fields below and is redrawn by
 * showDownloadInfo whenever a command reaches innerHander.
 */
public class ChatMessageFileActivity extends TitleManageActivity {
    /**
     * Intent extra key for the serializable MessageResFile. It must be present, because resFile is
     * dereferenced throughout without a null check.
     */
    public static final String EXTRA_FILE = "EXTRA_FILE";
    /**
     * Command codes for innerHander. Each one ends in a redraw, and CMD_DOWNLOAD_FAILED also
     * carries the failure reason in arg1.
     */
    private static final int CMD_DOWNLOAD_FINISH = 0x01;
    private static final int CMD_DOWNLOAD_FAILED = 0x02;
    private static final int CMD_PROGRESS = 0x03;
    private static final int CMD_DOWNLOAD_PAUSED = 0x04;
    private static final int CMD_FILE_RECALL = 0x05;
    private MessageResFile resFile;
    /**
     * Server message id from the SERVER_MSG_ID extra, 0 when the caller omits it; used only in the
     * download-success report.
     */
    private int serverMsgId;
    private volatile int downloadProgress;//-1为下载未开始，0-100为当前下载百分比
    /**
     * True while a transfer is requested or running. It decides whether the button reads pause or
     * download, and whether onDestroy pauses the transfer.
     */
    private volatile boolean isDownloading;
    /**
     * Set once the image has been placed in a PhotoView, so later redraws at 100 do not remove
     * another child of ll_root.
     */
    private boolean photoShown;
    /**
     * Progress track and its fill. showDownloadInfo re-adds ll_progress inside ll_progress_bg with
     * a width proportional to downloadProgress.
     */
    private LinearLayout ll_progress_bg;
    private LinearLayout ll_progress;
    private TextView tv_progress_hint;
    private Button btn_action;

    private LocalBroadcastManager mLocalBroadcastManager;
    private FileDownloadBroadReceiver receiver;

    /**
     * Download callbacks and the recall broadcast both post here instead of touching views
     * directly. The no-argument Handler binds to the looper of the thread that builds the
     * activity, so handleMessage runs there.
     */
    private Handler innerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_DOWNLOAD_FINISH: {
                    // The toast names resFile.filepath, which is also the save path startDownload
                    // passes to downloadFile.
                    CustemToast.showToast(ChatMessageFileActivity.this, getResources().getString(R.string.m02_str_chat_file_save_to) + "[" + resFile.filepath + "]");
                    showDownloadInfo();
                    ChatSession session = ChatModule.getInstance().getChatSession(resFile.localSessionId);
                    ChatSessionMessage msgObj = ChatModule.getInstance().getMessageByLocaMsgIDX(resFile.localSessionId, resFile.localMsgid);
                    boolean isFlag = false;//是否是自己的单聊，自己的单聊不发送文件下载消息回执
                    // isFlag is set when the P2P session's typeId equals the current user id. The
                    // thread still starts in that case, but the check inside it skips the report.
                    if (session != null && session.typeId == UserManager.getInstance().getCurrUserID() && session.sessionType == EMessageSessionType.P2P) {
                        isFlag = true;
                    }
                    //如果是P2P会话，主动报告此文件下载完成
                    if (session != null && session.sessionType == EMessageSessionType.P2P) {
                        // Receipts are only sent for files someone else sent. No receipt is sent
                        // when the message can no longer be found by its local index.
                        if (msgObj != null && msgObj.senderId != UserManager.getInstance().getCurrUserID()) {//自己发送的消息，不需要回复文件下载完成的回执
                            // The flag is copied into a final local so the anonymous Thread can
                            // read it; the report call then runs off the handler's thread.
                            final boolean isFlag1 = isFlag;
                            new Thread() {
                                @Override
                                public void run() {
                                    if (!isFlag1) {
                                        // The size is sent as a decimal string, so a size of 20480
                                        // is sent as "20480".
                                        ChatModule.getInstance().sendFileDownloadSuccessReport(resFile.localSessionId, serverMsgId, resFile.filename, resFile.size + "");
                                    }
                                }
                            }.start();
                        }
                    }
                }
                break;
                case CMD_DOWNLOAD_FAILED:
                    // A reason of -210 adds a confirmation dialog before the redraw. Any other
                    // reason, including the -1 that downloadFile reports when the connection is
                    // not CONNECT, only redraws.
                    if(msg.arg1==-210){
                        CenterWindowTips dialogs = new CenterWindowTips(ChatMessageFileActivity.this);
                        dialogs.setContentStr(getResources().getString(R.string.m02_kk_file_prompt_expired));
                        dialogs.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        dialogs.show();
                    }
                    // downloadProgress is left as it was. A partly done download therefore shows
                    // its bar with the download button, and one that never started shows the
                    // button alone.
                    showDownloadInfo();

                    break;
                case CMD_PROGRESS:
                    showDownloadInfo();
                    break;
                case CMD_DOWNLOAD_PAUSED:
                    showDownloadInfo();
                    break;
                case CMD_FILE_RECALL:
                    showFileHasRecall();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 下载具体文件的方法
     */
    private void downloadFile(String path, String fileUri, TransferCallBack transferCallBack) {
        // A transfer starts only when the command connection reports CONNECT. Otherwise failure is
        // reported at once through the same callback, with reason -1 and an empty message, on the
        // calling thread.
        String platformAppID = AppModule.getInstance().getPlatformInnerAppID();
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
            DownloadRecord kkPlusDownloadRecord = new DownloadRecord();
            // The record id joins the platform app id and the file uri with an underscore, the
            // same string given to onFailed when offline; app id A and uri u give "A_u".
            kkPlusDownloadRecord.rid = platformAppID + "_" + fileUri;
            kkPlusDownloadRecord.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
            kkPlusDownloadRecord.savePath = path;
            kkPlusDownloadRecord.name = resFile.filename;
            kkPlusDownloadRecord.createTime = System.currentTimeMillis();
            kkPlusDownloadRecord.mineType = KKFile.getMineTypeFromName(resFile.filename);
            kkPlusDownloadRecord.size = resFile.size;
            // The record is created first, then the transfer starts under the same app id and uri
            // that pauseDownload and stopDownload use elsewhere in this class.
            DownloadRecordManager.getInstance().createDownloadRecord(kkPlusDownloadRecord);
            DownloadRecordManager.getInstance().startDownload(platformAppID, fileUri, path, transferCallBack);
        } else {//网络异常
            transferCallBack.onFailed(platformAppID + "_" + fileUri, -1, "");
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_chatmsg_file);

        // The recall receiver is registered here and unregistered in onDestroy.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new FileDownloadBroadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.recallfile");
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        resFile = (MessageResFile) getIntent().getSerializableExtra(EXTRA_FILE);
        // Falls back to 0 when the extra is missing.
        serverMsgId = getIntent().getIntExtra("SERVER_MSG_ID", 0);
        TextView title_tv = (TextView) findViewById(R.id.title);
        title_tv.setText(getResources().getString(R.string.m02_l_chat_msg_file));
        TextView title_back_tv = (TextView) findViewById(R.id.back);
        title_back_tv.setText(getResources().getString(R.string.m00_titlebar_back));
        title_back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView fileIconIv = (ImageView) findViewById(R.id.iv_icon);
        if (resFile.mimetype == null) {
            fileIconIv.setImageResource(R.drawable.icon_file_unknown2);
        } else if (resFile.mimetype.equals("application/msword")) {//word
            fileIconIv.setImageResource(R.drawable.icon_file_word2);
        } else if (resFile.mimetype.equals("application/vnd.ms-excel")) {//excel
            fileIconIv.setImageResource(R.drawable.icon_file_excel2);
        } else if (resFile.mimetype.equals("application/vnd.ms-powerpoint")) {//ppt
            fileIconIv.setImageResource(R.drawable.icon_file_ppt2);
        } else if (resFile.mimetype.equals("image/*")) {//图片
            fileIconIv.setImageResource(R.drawable.icon_file_picture2);
        } else if (resFile.mimetype.equals("text/plain")) {//txt
            fileIconIv.setImageResource(R.drawable.icon_file_txt);
        } else if (resFile.mimetype.equals("application/pdf")) {//pdf
            fileIconIv.setImageResource(R.drawable.icon_file_pdf2);
        } else if (resFile.mimetype.equals("application/zip")) {//zip
            fileIconIv.setImageResource(R.drawable.icon_file_zip);
        } else {
            fileIconIv.setImageResource(R.drawable.icon_file_unknown2);
        }

        ((TextView) findViewById(R.id.file_name_tv)).setText(resFile.filename);
        ((TextView) findViewById(R.id.file_lenght_tv)).setText(resFile.size / 1024 + "KB");
        ll_progress_bg = (LinearLayout) findViewById(R.id.ll_progress_bg);
        ll_progress_bg.setBackgroundColor(getResources().getColor(R.color.bg_gray_color));
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);
        ll_progress.setBackgroundColor(getResources().getColor(R.color.kk6_main_app_color));
        btn_action = (Button) findViewById(R.id.btn_action);
        tv_progress_hint = (TextView) findViewById(R.id.tv_progress_hint);

        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction();
            }
        });

        // part[0] is read as the saved progress, with -1 meaning not started, and part[1] equal to
        // 1 marks a transfer that is still running.
        int[] part = DownloadRecordManager.getInstance().getRecordFinishPart(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);
        downloadProgress = part[0];

        // With no saved progress, an existing file at resFile.filepath counts as complete, so the
        // page opens straight into the done state.
        if (downloadProgress == -1) {
            isDownloading = false;
            String filePath = resFile.filepath;
            File file = new File(filePath);
            if (file.exists()) {
                downloadProgress = 100;
            }
        } else {
            // A saved progress keeps its value, and the button shows pause only when the record
            // marks the transfer as running.
            isDownloading = false;
            if (part[1] == 1) {
                isDownloading = true;
            }
        }
        showDownloadInfo();
    }

    /**
     * Redraws from downloadProgress, isDownloading and resFile in three states: -1 not started,
     * 100 done, anything else partial. The progress bar and hint change only here.
     */
    @SuppressLint("DefaultLocale")
    private void showDownloadInfo() {
        if (downloadProgress == -1) {//-1为下载未开始
            ll_progress_bg.setVisibility(View.INVISIBLE);
            tv_progress_hint.setVisibility(View.INVISIBLE);
            btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        } else if (downloadProgress == 100) {
            ll_progress_bg.setVisibility(View.INVISIBLE);
            tv_progress_hint.setVisibility(View.VISIBLE);
            tv_progress_hint.setText(getResources().getString(R.string.m02_str_chat_file_download_finish));
            if (resFile.mimetype == null) {
                btn_action.setBackgroundResource(R.drawable.btn_gray_normal);
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_unsupport_read));
                btn_action.setEnabled(false);
            } else if (resFile.mimetype.equals("image/*")) {
                // A GIF is detected by the lower-cased text after the last dot. "Photo.GIF" yields
                // "gif", opens ViewBigGifActivity and finishes this page; a name without a dot is
                // compared as a whole.
                if (resFile.filename.toLowerCase().substring(resFile.filename.lastIndexOf(".") + 1).equals("gif")) {
                    Intent intent = new Intent();
                    intent.setClass(this.getApplicationContext(), ViewBigGifActivity.class);
                    intent.putExtra("imagePath", resFile.filepath);
                    startActivity(intent);
                    finish();
                } else if (!photoShown) {
                    photoShown = true;
                    LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
                    ll_root.setBackgroundColor(Color.parseColor("#000000"));
                    // Child 1 of ll_root is removed and replaced by a full-size PhotoView. This
                    // runs only the first time showDownloadInfo sees progress 100 for a non-GIF
                    // image.
                    ll_root.removeViewAt(1);
                    PhotoView image = new PhotoView(this);
                    // The whole file is decoded into one Bitmap for the PhotoView that replaces
                    // the removed child.
                    Bitmap bitmap = BitmapFactory.decodeFile(resFile.filepath);
                    image.setImageBitmap(bitmap);
                    ll_root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_open));
            }
        } else {
            ll_progress_bg.setVisibility(View.VISIBLE);
            // The fill is removed and re-added with new LayoutParams so its width follows the
            // current percentage.
            ll_progress_bg.removeView(ll_progress);
            int dibPx = 266;
            // Width is that percentage of 266 dp in pixels, multiplied before dividing to keep
            // integer precision. If 266 dp is 798 px, 40% gives 40 * 798 / 100 = 319 px.
            int width = downloadProgress * AndroidUtil.dip2px(this, dibPx) / 100;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            ll_progress_bg.addView(ll_progress, lp);

            tv_progress_hint.setVisibility(View.VISIBLE);
            // The downloaded size is estimated from the percentage, not from counted bytes. At 40%
            // of a 204800-byte file, 40 * 204800 / 1024 / 100 = 80, shown as 80KB/200KB.
            tv_progress_hint.setText("（" + getResources().getString(R.string.m02_str_chat_file_alread_download) + (downloadProgress * resFile.size / 1024 / 100) + "KB/" + resFile.size / 1024 + "KB）");
            if (isDownloading) {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
            } else {
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
            }
        }
    }

    /**
     *  - downloadProgress为-1时，点击按钮开始下载
     *  - downloadProgress为0-100时，点击按钮暂停或继续下载
     *  - downloadProgress为100时，说明已经下载完毕，点击按钮打开文件
     */
    private void doAction() {
        // The button's meaning comes from downloadProgress and isDownloading, matching the text
        // showDownloadInfo last gave it.
        if (downloadProgress == -1) {//-1为下载未开始
            startDownload();
        } else if (downloadProgress == 100) {//下载完成
            // A null mimetype is the disabled unsupported state from showDownloadInfo; returning
            // here keeps a click from building an intent without a type.
            if (resFile.mimetype == null) {
                return;
            }
            try {
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // FLAG_ACTIVITY_NEW_TASK goes with starting the viewer from the application
                // context rather than from this activity.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String cPath = resFile.filepath;
                // The viewer gets a file URI for resFile.filepath together with the stored
                // mimetype.
                localIntent.setDataAndType(Uri.fromFile(new File(cPath)), resFile.mimetype);
                // The installed apps are queried for a handler before launching. When none is
                // found, a dialog is shown instead of calling startActivity.
                List<ResolveInfo> localList = getPackageManager().queryIntentActivities(localIntent, 65536);
                if ((localList != null) && (localList.size() != 0)) {
                    getApplicationContext().startActivity(localIntent);
                } else {
                    AlertDialogs dlg = new AlertDialogs(this);
                    dlg.setTitle(getResources().getString(R.string.m02_str_chat_file_operate_fail));
                    dlg.setMessage(getResources().getString(R.string.m02_str_chat_file_open_app_no_install));
                    dlg.show(getWindow().getDecorView(), true, false);
                }
            } catch (ActivityNotFoundException localActivityNotFoundException) {
                // Covers startActivity throwing when no handler is found after all.
                Toast.makeText(this, "sorry附件不能打开，请下载相关软件！", 500).show();
            }
        } else {//0-100为当前下载百分比
            // isDownloading is cleared and the button relabelled before pauseDownload is called,
            // so the page shows paused without waiting for the onPause callback.
            if (isDownloading == true) {//下载进行中，点击暂停
                isDownloading = false;
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
                DownloadRecordManager.getInstance().pauseDownload(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);
            } else {//下载暂停，点击下载
                // Resuming goes through startDownload again, which creates a download record and a
                // new callback for the same path and uri.
                btn_action.setText(getResources().getString(R.string.m02_str_chat_file_pause));
                startDownload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (isDownloading) {//页面销毁时，暂停下载，下次进入通过断点继续下载
            DownloadRecordManager.getInstance().pauseDownload(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);
        }

        // receiver is assigned in childOnCreate, so this only skips unregistering when creation
        // stopped before that point.
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    //开始下载
    private void startDownload(){
        // isDownloading is set before the request so onDestroy pauses the transfer even if no
        // progress has arrived yet. An immediate failure from downloadFile resets it in onFailed.
        Log.error("===","startDownload()");
        String path = resFile.filepath;
        isDownloading = true;
        downloadFile(path, resFile.uri, new TransferCallBack() {
            @Override
            public void onProgress(String uri, int current) {
                // current becomes the new percentage. A value of 100 here takes the done branch of
                // showDownloadInfo, but only onFinish triggers the save toast and the receipt.
                downloadProgress = current;
                isDownloading = true;
                innerHander.sendEmptyMessage(CMD_PROGRESS);
            }

            @Override
            public void onFinish(String uri, String localPath) {
                // Completion forces 100, so the handler's finish case renders the done state and
                // may send the receipt.
                downloadProgress = 100;
                isDownloading = false;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
            }

            @Override
            public void onFailed(String uri, int reason, String errorMsg) {
                // Failure leaves downloadProgress unchanged and passes the reason in arg1 for the
                // -210 check in the handler.
                isDownloading = false;
                Message message = innerHander.obtainMessage();
                message.what=CMD_DOWNLOAD_FAILED;
                message.arg1=reason;
                innerHander.sendMessage(message);
            }

            @Override
            public void onPause(String uri) {
                // A pause reported by the manager only clears the running flag and redraws.
                isDownloading = false;
                innerHander.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
            }

            @Override
            public void onStop(String uri) {

            }
        });
    }
    /**
     * Receives the recall action from the local broadcast manager and forwards it to innerHander,
     * so showFileHasRecall runs on the handler's thread.
     */
    public class FileDownloadBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("kk.recallfile")) {
                innerHander.sendEmptyMessage(CMD_FILE_RECALL);
            }
        }
    }
    /**
     * Stops the transfer rather than pausing it, shows a dialog, and finishes the page whichever
     * dialog button is pressed.
     */
    public void showFileHasRecall(){
        isDownloading = false;
        isDownloading = false;
        // The button text is reset before the dialog appears, while the page is still visible.
        btn_action.setText(getResources().getString(R.string.m02_str_chat_file_download));
        DownloadRecordManager.getInstance().stopDownload(AppModule.getInstance().getPlatformInnerAppID(), resFile.uri);
        CenterWindowTips dialogs=new CenterWindowTips(this);
        dialogs.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
        dialogs.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        dialogs.show();
        // Both the sure and cancel callbacks close the page, so the user cannot stay on a recalled
        // file.
        dialogs.setClickListener(new CenterWindowTips.OnClickListener() {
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
}
