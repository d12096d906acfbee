/*
 * Shows a dialog that cannot be dismissed, in which the user must either download and install a
 * new client package or quit the app. The confirm button asks the transfer engine about the task
 * named by the version's innerCode. If a finished package file exists, it installs it; otherwise
 * it starts a download and passes callBack. The callback turns progress, finish and failure into
 * messages 1, 2 and 3 for myHanlder, which updates the progress bar and the button and installs
 * the package when it finishes. The cancel button closes every activity and ends the process, and
 * the back key is swallowed.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.setting.MySettingNewFeatures;
import com.se.kkplus.R;

public class ForceUpdateDialog extends Dialog {

    private ProgressBar downloadProgress;
    private ClientVersion version;

    private Button confirm;
    private Button cancel;
    private TextView msgTitle,msgGetShow;
    private boolean pkgIsDownloaded;

    private TextView updateClick;
    private TextView updateFunction;

    public static int funtionHeight = 0;
    private Context context;

    /**
     * Transfer events arrive here and are forwarded as messages rather than touching views
     * directly. The no-argument Handler is bound to the looper of the thread that built the
     * dialog, so the view changes happen in handleMessage on that thread.
     */
    private TransferCallBack callBack = new TransferCallBack() {

        @Override
        public void onStop(String taskId) {
            Log.info("Engine.clientPkgTask", "onStop(" + taskId + ")");
        }

        @Override
        public void onProgress(String taskId, int bytes) {
            // obtainMessage(1) sets what to 1, and the byte count rides in arg1; handleMessage
            // passes it unchanged to setProgress.
            Message message = myHanlder.obtainMessage(1);
            message.arg1 = bytes;
            myHanlder.sendMessage(message);
        }

        @Override
        public void onPause(String taskId) {
            Log.info("Engine.clientPkgTask", "onPause(" + taskId + ")");
        }

        @Override
        public void onFinish(String taskId, String savePath) {
            Log.info("Engine.clientPkgTask", "onFinish(" + taskId + "," + savePath + ")");
            // While a version is set, a finish for any other task is dropped: with innerCode 305,
            // a finish for task "304" returns here. With a null version, every finish goes
            // through.
            if (ForceUpdateDialog.this.version != null) {
                if (!String.valueOf(ForceUpdateDialog.this.version.innerCode).equals(taskId)) {
                    return;
                }
            }
            //通知UI下载结束
            Message message = myHanlder.obtainMessage();
            message.what = 2;
            message.obj = savePath;
            myHanlder.sendMessage(message);
        }

        @Override
        public void onFailed(String taskId, int errorCode, String msg) {
            Log.error("Engine.clientPkgTask", "onFailed(" + taskId + "," + errorCode + "," + msg + ")");
            // A failure carries only what = 3, because the handler needs no error detail to reset
            // the button.
            Message message = myHanlder.obtainMessage(3);
            myHanlder.sendMessage(message);
        }
    };
    private Handler myHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes are 1 = progress, 2 = download finished (obj holds the save path) and
            // 3 = download failed.
            switch (msg.what) {
                case 1 :
                    int bytes = msg.arg1;
                    downloadProgress.setProgress(bytes);
                    break;
                case 2 :
                    downloadProgress.setVisibility(View.GONE);
                    // With this set, the next confirm click installs straight away instead of
                    // starting another download.
                    pkgIsDownloaded = true;
                    confirm.setText(context.getResources().getString(R.string.m01_Setup));
                    confirm.setTextColor(context.getResources().getColor(R.color.text_filemanger_color_blue));
                    confirm.setEnabled(true);
                    String savePath = (String)msg.obj;
                    // The package installs as soon as the download ends; the enabled "Setup"
                    // button above lets the user start it again.
                    installApk(savePath);
                    break;
                case 3 :
                    //下载失败保持原状，可重新下载
                    confirm.setEnabled(true);
                    // Re-enabling the button lets the same confirm listener run again, which
                    // starts a fresh download because pkgIsDownloaded is still false.
                    confirm.setText("再次下载");
                    confirm.setTextColor(context.getResources().getColor(R.color.text_filemanger_color_blue));
                    downloadProgress.setProgress(0);
                    downloadProgress.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * context is kept for resources and startActivity. version supplies every text shown and the
     * download task id.
     */
    public ForceUpdateDialog(Context context, ClientVersion version) {
        super(context, R.style.check_dialog);
        this.context = context;
        this.version = version;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.getInstance().getLayout("co_upgrade_dialog_force"));

        // Passing false stops the back key from cancelling the dialog, so the only ways out are
        // installing or quitting.
        boolean autoDownload = false;
        setCancelable(autoDownload);
        //点击外部不可取消
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //宽的像素
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //对话框的宽度设置-宽的像素-左右两边共60dp的间距
        params.width = width - AndroidUtil.dip2px(getContext(), 60);
        getWindow().setAttributes(params);
        confirm = (Button) findViewById(Res.getInstance().getID("dialog_button_ok"));
        confirm.setText(context.getResources().getString(R.string.m01_download));
        cancel = (Button) findViewById(Res.getInstance().getID("dialog_button_cancel"));
        cancel.setText(context.getResources().getString(R.string.m01_quit));
        msgTitle = (TextView) findViewById(Res.getInstance().getID("msg_title"));
        msgGetShow = (TextView) findViewById(Res.getInstance().getID("msg_get_show"));
        updateClick = (TextView) findViewById(Res.getInstance().getID("update_not_click"));
        updateFunction = (TextView) findViewById(Res.getInstance().getID("update_function"));

        // The description is shown as text only when it is non-empty and packageDescType is not 1.
        // For type 1, descs is instead the page opened by the link below.
        if (!TextUtils.isEmpty(version.descs) && version.packageDescType != 1) {
            updateFunction.setText(context.getResources().getString(R.string.m01_new_version) + ":\n" + version.descs);
        }
        else {
            updateFunction.setVisibility(View.GONE);
        }
        //confirm的点击事件，进行更新操作
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The task id is innerCode as a string, and the same string keys the save path and
                // the download call.
                TransferManagerInterface.TaskState state = DEngineInterface.getInstance().getTransferManager()
                    .getTaskState(String.valueOf(version.innerCode));
                String savePath = TransferManager.getInstance().getClientPkgSavePath(String.valueOf(version.innerCode));
                // A task the engine reports as finished is trusted only if its file still exists
                // at savePath. A removed file leaves pkgIsDownloaded false and leads to a new
                // download.
                if (state == TransferManagerInterface.TaskState.FINISH) {
                    downloadProgress.setVisibility(View.GONE);
                    confirm.setText(context.getResources().getString(R.string.m01_Setup));
                    confirm.setTextColor(context.getResources().getColor(R.color.text_filemanger_color_blue));
                    confirm.setEnabled(true);
                    pkgIsDownloaded = FileUtil.exist(savePath);
                }
                //安装或者下载并安装并且下载已经完成----直接安装
                if (pkgIsDownloaded) {
                    installApk(savePath);
                }
                else {
                    //进入自动下载版本流程
                    //判断是否是最新版，如果不是最新版，删除下载的，重新下载最新版
                    ClientVersion newVersion = ClientUpdateModule.getInstance().getNewVersion();
                    if (ForceUpdateDialog.this.version.innerCode != newVersion.innerCode) {
                        TransferManager.getInstance().deleteClientApkTask(String.valueOf(ForceUpdateDialog.this.version.innerCode));
                        ForceUpdateDialog.this.version = newVersion;
                    }
                    //记录操作检测升级
                    ActionStats actionStats = new ActionStats(ActionStats.SceneType.SETUP, ActionStats.SceneAction.UPGRADE, "", "");
                    StatsManager.writeActionStats(actionStats);
                    confirm.setText(context.getResources().getString(R.string.m01_download));
                    confirm.setTextColor(context.getResources().getColor(R.color.tx_gray_color));
                    // The button stays disabled during the download so a second click cannot start
                    // a parallel one; handler cases 2 and 3 re-enable it.
                    confirm.setEnabled(false);
                    downloadProgress.setProgress(0);
                    downloadProgress.setVisibility(View.VISIBLE);
                    // This reads version after the possible switch above, so the download uses the
                    // newest innerCode.
                    String taskId = String.valueOf(version.innerCode);
                    DEngineInterface.getInstance().getTransferManager().downloadClientPkg(taskId, callBack);
                }
            }
        });
        //退出按钮点击事件
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //关闭所有界面并退出进程
                ActivityManager.getInstance().finishAll();
                System.exit(0);
            }
        });
        String curVersion = version.visibleVersion;
        // Keeps the first 6 characters plus the last one, e.g. "1.2.3.4.5" gives "1.2.3." + "." +
        // "5"; a visibleVersion shorter than 6 characters is shown whole.
        String res = context.getResources().getString(R.string.m01_features) + " " + (curVersion.length() < 6 ? curVersion : curVersion.substring(0, 6) + "."
            + curVersion.substring(curVersion.length() - 1, curVersion.length())) + "! ";
        msgTitle.setText(res);

        //设置超链接
        String mark = context.getResources().getString(R.string.m01_new_function);
        SpannableString string = new SpannableString(mark);
        // The click opens MySettingNewFeatures with descs (after fitWWW) as "versionUrl", but only
        // when FaceModule.isUrl accepts descs; otherwise the click does nothing.
        ClickableSpan clickSpan = new ClickableSpan() {
            public void onClick(View widget) { // 定义点击时情况

                String url = version.descs;
                android.util.Log.e("ADC","version.descs:"+version.descs);
                if (FaceModule.isUrl(url)) {
                    url = FaceModule.fitWWW(url);
                    Intent intent = new Intent(context, MySettingNewFeatures.class);
                    intent.putExtra("versionUrl", url);
                    context.startActivity(intent);
                }
            }

            public void updateDrawState(TextPaint ds) { // 定义点击下划线
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#4285F4"));
            }
        };
        // The span covers the whole label, so any part of it is clickable.
        string.setSpan(clickSpan, 0, mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置新版本的超链接
        if (version.packageDescType == 1) {
            msgGetShow.setText(string);
            msgGetShow.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
            msgGetShow.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            msgGetShow.setVisibility(View.GONE);
        }
        String.format(context.getResources().getString(R.string.m01_NewVersion_Force_Tip), version.visibleVersion);

        // The listeners above read this field only when clicked, so looking it up here, after they
        // are registered, is enough.
        downloadProgress = (ProgressBar) findViewById(Res.getInstance().getID("pkg_download_bar"));
        downloadProgress.setVisibility(View.GONE);
        //设置一键更新
        String clickUpdateHeader = context.getResources().getString(R.string.m00_force_update_error_hint02);
        SpannableString string2 = new SpannableString(clickUpdateHeader);
        // The click builds the download page address from the global setting
        // kk_config_webserver_http_url, adds a '/' when the base lacks one, and then adds
        // "serverj/download". Without the check, the base and the path would run together.
        ClickableSpan clickSpan2 = new ClickableSpan() {
            public void onClick(View widget) { // 定义点击时情况
                String httpUrl = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "xxx");
                char lastcha = httpUrl.charAt(httpUrl.length() - 1);
                if (lastcha != '/') {
                    httpUrl += '/';
                }
                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // activity.
                action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                action.setData(Uri.parse(httpUrl + "serverj/download"));
                context.startActivity(action);
            }

            public void updateDrawState(TextPaint ds) { // 定义点击下划线
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#3479DD"));
            }
        };
        string2.setSpan(clickSpan2, 0, clickUpdateHeader.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        updateClick.setText(string2);
        updateClick.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        updateClick.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 安装apk
     */
    private void installApk(String filePath) {
        // Installation is left entirely to DeviceUtil.installApp with the downloaded file path.
        DeviceUtil.installApp(context, filePath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it does nothing. Every other key returns false
        // and is reported as not handled here.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
    }

}
