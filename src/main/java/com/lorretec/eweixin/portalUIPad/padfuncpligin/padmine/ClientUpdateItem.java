/*
 * Builds the version page. It compares the current client version with the newest one reported by
 * ClientUpdateModule, then shows either the current-version details or an update panel with
 * release notes, package size, a download QR code and a single action button. When an update
 * exists, the download task state from the transfer manager decides the button's role: progress
 * while downloading, install once finished, or download when no task exists. A TransferCallBack
 * turns transfer events into Handler messages (1 for progress, 2 for finished with the file path,
 * 3 for failed), and the Handler changes the views.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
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
import com.se.kkplus.R;

import java.io.File;

public class ClientUpdateItem extends BaseItem {

    /**
     * Log tag used for this page's version and progress logs.
     */
    private static String         TAG        = "setting.CheckVerion";

    private String                app_name;
    private TransferCallBack      callBack;
    /**
     * Path of the downloaded package, set by onFinish and again when message 2 is handled, and
     * read when the install button from that message is pressed.
     */
    private String                pathString;

    /** 最新版本号 */
    ClientVersion                 newVersion;

    /**
     * Does no setup of its own; all views and state are prepared when getItemView calls initView.
     */
    public ClientUpdateItem(Activity context){
        super(context);
    }

    @Override
    public View getItemView() {
        View view = View.inflate(context,R.layout.pad_my_check_version,null);
        initView(view);

        return view;
    }

    //初始化视图
    private void initView(View view) {
        LinearLayout checkUpdate = (LinearLayout) view.findViewById(R.id.check_version);
        checkUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        final TextView progressNum = (TextView) view.findViewById(R.id.progress);
        ClientVersion oldVersion = ClientUpdateModule.getInstance()
                                                     .getCurrentVersion();
        // When the module has no newer version, a placeholder with version "v", size 0 and inner
        // code 0 is used, so later reads of newVersion's fields and the version comparison still
        // have an object to work on.
        newVersion = ClientUpdateModule.getInstance()
                                       .getNewVersion();
        if (newVersion == null) {
            newVersion = new ClientVersion();
            newVersion.code = "v";
            newVersion.visibleVersion = "v";
            newVersion.packageSize = 0;
            newVersion.innerCode = 0;
            newVersion.digest = "";
        }
        final TextView newVersionNotice = (TextView) view.findViewById(R.id.check_notify_text);
        final LinearLayout bg1Layout = (LinearLayout) view.findViewById(R.id.check_update_bg1);
        final ImageView logoView = (ImageView) view.findViewById(R.id.iv_logo);
        final TextView declareView = (TextView) view.findViewById(R.id.tv_declare);
        final TextView softNameView = (TextView) view.findViewById(R.id.softName);
        // notiFyName is only logged; the visible name text is built separately below.
        String notiFyName = app_name + " &nbsp; &nbsp;"
                            + newVersion.visibleVersion;
        final TextView notifyText1 = (TextView) view.findViewById(R.id.check_notify_text1);
        Log.info(TAG, notiFyName);
        // The name and version are joined with an HTML non-breaking space and parsed by
        // Html.fromHtml, so the two are not split across lines at that space.
        softNameView.setText(Html.fromHtml(app_name + "&nbsp;"
                                           + newVersion.visibleVersion));
        // 设置软件包大小
        final TextView pkgSize = (TextView) view.findViewById(R.id.pakageSize);
        // 设置软件包大小保留2位小数
        float size = (float) Math.round((newVersion.packageSize
                                        / (1024.00f * 1024.00f)) * 100) / 100;
        // packageSize is in bytes; dividing by 1024 squared gives MB, and rounding the value times
        // 100 before dividing by 100 keeps two decimals, so 3,670,016 bytes becomes 3.5 and shows
        // as "3.5M".
        pkgSize.setText(size + "M");
        TextView back = (TextView) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes this item through BaseItem's finish.
                finish();
            }
        });
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(context.getResources()
                             .getString(R.string.r_m05_l_about));
        final LinearLayout versionBgLayout = (LinearLayout) view.findViewById(R.id.check_update_bg);
        final Button sure = (Button) view.findViewById(R.id.download_sure);
        final FrameLayout downFrame = (FrameLayout) view.findViewById(R.id.down_frame);
        // The progress frame starts hidden; the handler and the state branches below show it only
        // while a download runs.
        downFrame.setVisibility(View.GONE);
        final ProgressBar downLoad = (ProgressBar) view.findViewById(R.id.down_load);
        // 版本描述内容
        TextView versionContent = (TextView) view.findViewById(R.id.check_version_content);
        versionContent.setText(newVersion.descs);
        //当前版本日志图标
        final ImageView appIcon = (ImageView) view.findViewById(R.id.app_icon);
        final TextView kkVersion = (TextView) view.findViewById(R.id.kk_version);
        final TextView kkVisible = (TextView) view.findViewById(R.id.kk_version_visible);
        LinearLayout downloadQrLayout = null;
        ImageView downloadQr = null;
        TextView recommend_loading = null;
        // 最新版本描述
        final LinearLayout qrcode_layout = (LinearLayout) view.findViewById(R.id.linear_show_qr_code);
        final LinearLayout progress_layout = (LinearLayout) view.findViewById(R.id.linear_show_progree);
        // 最新版本二维码
        downloadQrLayout = (LinearLayout) view.findViewById(R.id.download_qr_layout);
        // The QR block outside the scroll area starts visible; the update branch later hides it
        // and fills the copy inside the scroll view instead.
        downloadQrLayout.setVisibility(View.VISIBLE);
        downloadQr = (ImageView) view.findViewById(R.id.download_qr);
        recommend_loading = (TextView) view.findViewById(R.id.recommend_loading);
        // 如果服务器地址有返回，则二维码显示
        String httpServerUrl = ConfigManager.getInstance()
                                            .getGlobalConfig("kk_config_webserver_http_url",
                                                             "");
        Bitmap bitMap = null;
        try {
            // With a configured web server URL, a slash is added if one is missing and
            // "serverj/download" is appended, and that address is encoded into a QR code sized
            // from 180 dp converted to pixels. Without a URL the block turns INVISIBLE, which
            // keeps its space in the layout.
            if (!TextUtils.isEmpty(httpServerUrl)) {
                if (!httpServerUrl.endsWith("/")) {
                    httpServerUrl = httpServerUrl + "/";
                }
                downloadQrLayout.setVisibility(View.VISIBLE);
                bitMap = QRcodeUtil.genQRCode(httpServerUrl + "serverj/download",
                                              AndroidUtil.dip2px(context,
                                                                 180));
            } else {
                downloadQrLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e1) {
        }
        // Any exception while building the code is ignored, which leaves bitMap null and the image
        // unchanged.
        if (bitMap != null) {
            downloadQr.setImageBitmap(bitMap);
        }

        // 通过handler更新下载界面
        final Handler handler = new Handler() {

            // A Handler created without a Looper argument runs handleMessage on the thread that
            // created it, here the one running initView, so the transfer callbacks can post from
            // any thread while the views are still changed on that one.
            @Override
            public void handleMessage(Message msg) {
                // Message 1 carries the progress percent in arg1; it hides the action button,
                // shows the new-version notice and the progress frame, and updates the bar and its
                // text.
                if (msg.what == 1) {
                    sure.setVisibility(View.GONE);
                    versionBgLayout.setVisibility(View.VISIBLE);
                    String visibleVersion = newVersion.visibleVersion;
                    newVersionNotice.setText(context.getResources()
                                                    .getString(R.string.m05_str_clientupdate_new_version)
                                             + visibleVersion
                                             + context.getResources()
                                                      .getString(R.string.m05_str_clientupdate_need_update));
                    downFrame.setVisibility(View.VISIBLE);
                    int percent = msg.arg1;
                    progressNum.setText(context.getResources()
                                               .getString(R.string.m05_str_clientupdate_downloading)
                                        + "(" + percent + "%)");
                    downLoad.setProgress(percent);
                }
                // Message 2 means the package is saved; obj holds its path, and the button turns
                // into an install button.
                if (msg.what == 2) {
                    sure.setVisibility(View.VISIBLE);
                    newVersionNotice.setText(context.getResources()
                                                    .getString(R.string.m05_str_clientupdate_download_complete));
                    sure.setText(context.getResources()
                                        .getString(R.string.m05_str_clientupdate_install));
                    downFrame.setVisibility(View.GONE);
                    pathString = (String) msg.obj;
                    Log.info("TAG", "PKGpath>>" + pathString);
                    sure.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // An ACTION_VIEW intent with the Android package MIME type and a file
                            // Uri hands the package to the system installer, started from
                            // whichever activity ActivityManager reports as current.
                            Intent intent = new Intent(
                                                       "android.intent.action.VIEW");
                            Uri uri = Uri.fromFile(new File(pathString));
                            intent.setDataAndType(uri,
                                                  "application/vnd.android.package-archive");
                            ActivityManager.getInstance()
                                           .getCurrActivity()
                                           .startActivity(intent);
                        }
                    });
                }
                // Message 3 is sent on failure; the progress frame is hidden and the button offers
                // the download again, restarting the transfer with the same callBack and notifying
                // ClientUpdateModule.
                if (msg.what == 3) {
                    downFrame.setVisibility(View.GONE);
                    sure.setVisibility(View.VISIBLE);
                    sure.setText(context.getResources()
                                        .getString(R.string.m05_str_clientupdate__download));
                    sure.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            sure.setVisibility(View.GONE);
                            downFrame.setVisibility(View.VISIBLE);
                            DEngineInterface.getInstance()
                                            .getTransferManager()
                                            .downloadClientPkg((newVersion.innerCode)
                                                               + "", callBack);
                            ClientUpdateModule.getInstance()
                                              .startDownloadPKG((newVersion.innerCode + ""));
                        }
                    });
                }

            }

        };
        // Created after the handler it posts to and before the state branches below pass it to
        // downloadClientPkg. Throughout, the task id is newVersion.innerCode as a string. onStop
        // and onPause do nothing.
        callBack = new TransferCallBack() {

            @Override
            public void onStop(String id) {
            }

            @Override
            public void onProgress(String id, int progress) {
                // A fresh Message with what set to 1 and the percent in arg1.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onPause(String id) {
            }

            @Override
            public void onFinish(String id, String filePath) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = filePath;
                // pathString is set here as well as when message 2 is handled.
                pathString = filePath;
                Log.info("TAG", filePath);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String id, int errcode, String msg) {
                // The error code and text are dropped; the page only learns that the download
                // failed.
                handler.sendEmptyMessage(3);
            }
        };
        // 判断是否需要更新
        boolean needUpdate = ClientUpdateModule.compareVersionCodes(newVersion.code, oldVersion.code) > 0 ? true
                                                                           : false;
        ScrollView scroller = (ScrollView) view.findViewById(R.id.scroller);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.WRAP_CONTENT);
        // 如果已经是最新的状态
        if (!needUpdate) {
            // Up to date when compareVersionCodes gives 0 or less: the top block gets weight 1 to
            // take the free height, and the update controls, notice and scroll area are hidden,
            // which leaves the current version text in kkVisible.
            params.weight = 1;
            bg1Layout.setLayoutParams(params);
            sure.setVisibility(View.GONE);
            downFrame.setVisibility(View.GONE);
            versionBgLayout.setVisibility(View.GONE);
            Spanned content = Html.fromHtml(app_name + "&nbsp;"
                                            + oldVersion.visibleVersion);
            newVersionNotice.setText(content);
            notifyText1.setVisibility(View.VISIBLE);
            notifyText1.setText(context.getResources()
                                       .getString(R.string.m05_str_clientupdate_newest_version));
            newVersionNotice.setVisibility(View.GONE);
            notifyText1.setVisibility(View.GONE);
            kkVisible.setText(oldVersion.visibleVersion);
            scroller.setVisibility(View.GONE);
        }
        // 如果不是最新版本
        else {
            // 显示滚动条
            scroller.setVisibility(View.VISIBLE);
            // Update available: the top block gets weight 0 so the scroll view with the release
            // notes and QR code takes the space, and the current-version details are hidden.
            params.weight = 0;
            bg1Layout.setLayoutParams(params);
            versionBgLayout.setVisibility(View.VISIBLE);
            newVersionNotice.setPadding(0, 20, 0, 0);
            String visibleVersion = newVersion.visibleVersion;
            newVersionNotice.setText(context.getResources()
                                            .getString(R.string.m05_str_clientupdate_new_version)
                                     + visibleVersion
                                     + context.getResources()
                                              .getString(R.string.m05_str_clientupdate_need_update));
            // 隐藏当前版本信息
            notifyText1.setVisibility(View.GONE);
            kkVersion.setVisibility(View.GONE);
            kkVisible.setVisibility(View.GONE);
            appIcon.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            declareView.setVisibility(View.GONE);
            // The transfer manager's state for the new version's task decides which of the three
            // branches below sets up the button; any other state adds nothing further.
            TransferManagerInterface.TaskState state = DEngineInterface.getInstance()
                                              .getTransferManager()
                                              .getTaskState(newVersion.innerCode
                                                            + "");
            // 隐藏外部二维码，改用滚动区域内的二维码
            downloadQrLayout.setVisibility(View.GONE);
            // The outer QR block is hidden, and the local variables are pointed at the QR views
            // inside the scroll view, which are then filled the same way as before.
            downloadQrLayout = (LinearLayout) view.findViewById(R.id.download_qr_layout_scrollView);
            downloadQr = (ImageView) view.findViewById(R.id.download_qr_scrollView);
            recommend_loading = (TextView) view.findViewById(R.id.recommend_loading_scrollView);
            String httpServerUrl_ = ConfigManager.getInstance()
                                                 .getGlobalConfig("kk_config_webserver_http_url",
                                                                  "");
            try {
                if (!TextUtils.isEmpty(httpServerUrl_)) {
                    if (!httpServerUrl_.endsWith("/")) {
                        httpServerUrl_ = httpServerUrl_ + "/";
                    }
                    downloadQrLayout.setVisibility(View.VISIBLE);
                    bitMap = QRcodeUtil.genQRCode(httpServerUrl_
                                                  + "serverj/download",
                                                  AndroidUtil.dip2px(context,
                                                                     180));
                } else {
                    // Here a missing URL makes the block GONE instead of INVISIBLE, so it takes no
                    // space in the scroll view.
                    downloadQrLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            if (bitMap != null) {
                downloadQr.setImageBitmap(bitMap);
            }

            // A download is already running. Online users see the stored progress, and offline
            // users get a disabled button with the offline notice instead of the progress frame.
            // In both cases downloadClientPkg is then called with callBack, so later progress and
            // completion of the running task reach this page.
            if (TransferManagerInterface.TaskState.DOWNLOADING == state) {
                sure.setVisibility(View.GONE);
                downFrame.setVisibility(View.VISIBLE);
                int progress = TransferManager.getInstance()
                                              .getClientPkgProgress((newVersion.innerCode)
                                                                    + "");
                Log.info(TAG, ">>progress====" + progress);
                if (UserManager.getInstance()
                               .getUserState() == User.UserState.ONLINE_LOGIN) {
                    downLoad.setProgress(progress);
                    progressNum.setText(context.getResources()
                                               .getString(R.string.m05_str_clientupdate_downloading)
                                        + "(" + progress + "%)");
                } else if (UserManager.getInstance()
                                      .getUserState() == User.UserState.OFFLINE_LOGIN) {
                    sure.setVisibility(View.VISIBLE);
                    sure.setEnabled(false);
                    sure.setText(context.getResources()
                                        .getString(R.string.m05_str_clientupdate_offline_alert));
                    downFrame.setVisibility(View.GONE);
                }

                // 设置监听
                DEngineInterface.getInstance()
                                .getTransferManager()
                                .downloadClientPkg(newVersion.innerCode + "",
                                                   callBack);
            } else if (TransferManagerInterface.TaskState.FINISH == state) {
                // Already downloaded: the button installs the package and takes the path from
                // TransferManager, since pathString is only set by onFinish while this page is
                // showing.
                downFrame.setVisibility(View.GONE);
                sure.setVisibility(View.VISIBLE);
                newVersionNotice.setText(context.getResources()
                                                .getString(R.string.m05_str_clientupdate_download_complete));
                sure.setText(context.getResources()
                                    .getString(R.string.m05_str_clientupdate_install));
                sure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        downFrame.setVisibility(View.GONE);
                        Intent intent = new Intent(
                                                   "android.intent.action.VIEW");
                        String path = TransferManager.getInstance()
                                                     .getClientPkgSavePath(newVersion.innerCode
                                                                           + "");
                        Uri uri = Uri.fromFile(new File(path));
                        intent.setDataAndType(uri,
                                              "application/vnd.android.package-archive");
                        ActivityManager.getInstance()
                                       .getCurrActivity()
                                       .startActivity(intent);
                    }
                });

            } else if (TransferManagerInterface.TaskState.NOT_EXIST == state) {
                // No task yet: the button starts the download, unless the user is logged in
                // offline, in which case it is disabled and shows the offline notice.
                sure.setText(context.getResources()
                                    .getString(R.string.m05_str_clientupdate__download));
                sure.setVisibility(View.VISIBLE);
                downFrame.setVisibility(View.GONE);
                if (UserManager.getInstance()
                               .getUserState() == User.UserState.OFFLINE_LOGIN) {
                    sure.setVisibility(View.VISIBLE);
                    sure.setEnabled(false);
                    sure.setText(context.getResources()
                                        .getString(R.string.m05_str_clientupdate_offline_alert));
                }
                sure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Records an upgrade action in the stats before starting, then swaps the
                        // button for the progress frame so it cannot be tapped again during the
                        // download.
                        StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.SETUP,
                                                                      ActionStats.SceneAction.UPGRADE,
                                                                      "", ""));
                        sure.setVisibility(View.GONE);
                        downFrame.setVisibility(View.VISIBLE);
                        // 下载软件包
                        DEngineInterface.getInstance()
                                        .getTransferManager()
                                        .downloadClientPkg((newVersion.innerCode)
                                                           + "", callBack);
                        // 通知开始下载
                        ClientUpdateModule.getInstance()
                                          .startDownloadPKG((newVersion.innerCode + ""));

                    }
                });

            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregisters callBack for the task so the transfer manager stops posting to this page's
        // handler; it reads newVersion, which only initView sets, so getItemView must have run
        // first.
        DEngineInterface.getInstance()
                        .getTransferManager()
                        .removeClientCallBack(newVersion.innerCode + "",
                                              callBack);
    }

}
