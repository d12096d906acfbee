/*
 * Shows one file passed in the launching intent: it previews the file in a WebView when the device
 * is online, and its bottom bar drives the download, open, edit, forward and share actions.
 * childOnCreate reads the file and registers a local recall receiver. initView then sets up the
 * WebView, and initData chooses between an offline hint, a cloud-document URL and a
 * converter-server URL, based on network state, the onlineOnlyFlag mode and the file's preview
 * type. Worker threads and download callbacks report back by posting CMD_ messages to
 * innerHandler, which updates the views on the main thread, and many of its paths end in
 * showDownloadInfo2. Every download lookup uses the same record key, getAppID() + "_" + url. The
 * text of tvFileDown also serves as state: when it equals the "open" string, a tap opens the local
 * file instead of downloading it.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.ForwardResultCallBack;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.WebViewClick;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class ShowFilePreviewActivity extends TitleManageActivity implements OnClickListener {
    /**
     * Message codes handled by innerHandler. Only their distinctness matters; each value selects
     * one case in handleMessage.
     */
    private static final int CMD_DOWNLOAD_FAILED = 2;
    private static final int CMD_DOWNLOAD_FINISH = 1;
    private static final int CMD_PROGRESS = 3;
    private static final int CMD_DOWNLOAD_PAUSED = 4;
    private static final int CMD_FILE_RECALL = 5;
    private static final int CMD_FILE_WPS_ONLINE_URL = 6;
    private static final int CMD_FILE_KK_ONLINE_URL = 7;
    private static final int CMD_FILE_KK_ONLINE_URL_FAIL = 8;
    private static final int CMD_FILE_EXPIRED = 9;

    /**
     * Intent extra keys. EXTRA_FILE_OBJ is read in childOnCreate and reused when this screen
     * launches FileHistoryListActivity.
     */
    public static final String EXTRA_LOCAL_SESSIONID = "localSessionId";
    public static final String EXTRA_FILE_OBJ = "kkFileObj";

    public static final String EXTRA_FILE = "kkFile";

    private WebView webview;
    private LinearLayout llTitleBar, llNoOnlineContent, llBottomControl, llDownloading, llDownEdit;// 顶部 标题栏 无法在线预览界面 下面功能区 （下载中 下载 编辑 合并 ）
    private TextView tvFileName, tvUnSupportHint, btnFileRefersh, tvFileDown, tvMoreIcon, tvFileEdit,tvFileForward,
            tvFileSuspend, tvFileCancel, tvFileDownLoading;
    private ImageView iv_icon;
    private KKFile kkFile;
    private Context mContext;

    /**
     * Overwritten by getStringExtra, so it becomes null when the extra is absent;
     * showDownloadInfo2 checks for null before using it in the chat-session lookup.
     */
    private String localSessionId = "";// ***当前chatsession
    /**
     * Download-button label with the formatted size filled in. It is rebuilt in the
     * CMD_FILE_WPS_ONLINE_URL case because the server may report a different size.
     */
    private String kkSizeStr;// ** 文件大小 格式化("%s下载")
    /**
     * Written from the TransferCallBack in startDownload and read on the main thread in
     * showDownloadInfo2; volatile makes those writes visible across threads.
     */
    private volatile int downloadProgress;// 下载进度
    private LocalBroadcastManager mLocalBroadcastManager;//广播
    /**
     * Never reassigned here, so buildMessageResSavePath always receives message id 0 for downloads
     * started from this screen.
     */
    private int localMsgId = 0;// ***当前消息的ID
    /**
     * isClick records whether the next WebView tap hides the title and bottom bars (true) or shows
     * them (false). isFirstLoad makes the automatic hide after the first full page load run only
     * once.
     */
    private boolean isClick = false, isFirstLoad = false;//是否点击 是否第一次加载webview
    /**
     * Stays null until setMoreIcon runs; while it is null, tapping the more icon does nothing.
     */
    private String[] menuStr = null;//更多按钮列表
    /**
     * Copied into the recordType of every DownloadRecord created by downloadFile.
     */
    private DownloadRecord.DOWNLOAD_RECORD_TYPE targetRecordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
    /**
     * Any value other than "0" or "1" (null included) makes initData skip loading a preview. For
     * "2", setImFileOperation later swaps the WebView for the no-online panel.
     */
    private String onlineOnlyFlag;  //在线模式： 0 在线和下载均可； 1 仅在线； 2  仅下载
    /**
     * Read once in initData. It gates the edit button and the cloud-document preview route.
     */
    private boolean isConfigWpsCloud = false;

    public static final String TAG = "ShowFilePreviewActivity";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_show_preview_file);
        mContext = this;

        // A missing extra finishes the activity before the receiver is registered and before any
        // views are bound; onDestroy relies on kkFile being null in that case to skip its cleanup.
        kkFile = (KKFile) getIntent().getSerializableExtra(EXTRA_FILE_OBJ);//查看文件的信息
        if (kkFile == null) {
            Log.error(TAG, "文件不存在,直接关闭");
            finish();
            return;
        }
        String sizeStr = FileUtil.formetFileSize(kkFile.size);
        // Fills the formatted size from formetFileSize into the download-label format string. The
        // same label is restored whenever the file must be downloaded again.
        kkSizeStr = String.format(getString(R.string.m07_show_file_preview_action_download), sizeStr);

        localSessionId = getIntent().getStringExtra(EXTRA_LOCAL_SESSIONID);

        Log.error(TAG, "  --- kkFile:" + kkFile.toString());
        // The receiver registered here is unregistered in onDestroy. It only reacts to the
        // "kk.recallfile" action.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(ShowFilePreviewActivity.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.recallfile");
        mLocalBroadcastManager.registerReceiver(receiver, filter);

        // initView must run before initData, because initData and showDownloadInfo2 use the view
        // fields it binds.
        initView();
        initData();

    }
    private void initView() {
        // android 全屏问题  主要是在状态栏

        TextView divider = (TextView) findViewById(R.id.divider);
        // Sets the divider's height to the status bar height so the content starts below the
        // transparent status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        params.height = AndroidUtil.getStatusBarHeight(context);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(kkFile.name);
        final TextView left_btn = (TextView) findViewById(R.id.back);
        left_btn.setText(getResources().getString(R.string.m00_titlebar_back));
        left_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llTitleBar = (LinearLayout) findViewById(R.id.title_line);
        tvMoreIcon = (TextView) findViewById(R.id.plus_icon);
        tvMoreIcon.setBackground(getResources().getDrawable(R.drawable.chat_detail_icon));
        tvMoreIcon.setOnClickListener(this);
        tvMoreIcon.setVisibility(View.VISIBLE);

        llNoOnlineContent = (LinearLayout) findViewById(R.id.ll_no_online_content);
        llBottomControl = (LinearLayout) findViewById(R.id.ll_bottom_control);

        llDownloading = (LinearLayout) findViewById(R.id.ll_downloading);
        llDownEdit = (LinearLayout) findViewById(R.id.ll_down_edit);

        llBottomControl.setOnClickListener(this);
        llDownloading.setOnClickListener(this);
        llDownEdit.setOnClickListener(this);

        iv_icon = (ImageView) findViewById(R.id.iv_file_icon);
        iv_icon.setBackgroundResource(KKFile.getMineTypeIconRes(kkFile.mineType));
        tvFileName = (TextView) findViewById(R.id.file_name_tv);
        tvFileName.setText(kkFile.name);

        tvUnSupportHint = (TextView) findViewById(R.id.tv_file_un_support);
        btnFileRefersh = (TextView) findViewById(R.id.btn_file_refresh);

        tvFileDown = (TextView) findViewById(R.id.tv_file_down);
        tvFileEdit = (TextView) findViewById(R.id.tv_file_edit);
        tvFileForward = (TextView) findViewById(R.id.tv_file_forward);
        tvFileSuspend = (TextView) findViewById(R.id.tv_file_suspend);
        tvFileCancel = (TextView) findViewById(R.id.tv_file_cancel);
        tvFileDownLoading = (TextView) findViewById(R.id.tv_file_downloading);

        tvFileDown.setOnClickListener(this);
        tvFileEdit.setOnClickListener(this);
        tvFileForward.setOnClickListener(this);
        tvFileSuspend.setOnClickListener(this);
        tvFileCancel.setOnClickListener(this);
        btnFileRefersh.setOnClickListener(this);

        webview = (WebView) findViewById(R.id.file_online_webView);

        // API 11 and above render the WebView on a hardware layer, while older versions only hide
        // the vertical scroll bar; the two branches never both run.
        int sdkInt = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        if (sdkInt >= 11) {
            Log.info(TAG, "isHardwareAccelerated>>true");
            //硬解
            webview.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        }
        if (sdkInt < 11)
        {
            webview.setVerticalScrollBarEnabled(false);
        }
        WebSettings webSettings = webview.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 设置不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置缩放比例
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // A fixed 100% text zoom keeps document text at its authored size whatever the system
        // font-size setting is.
        webSettings.setTextZoom(100);
        // 不缓存
        webSettings.setAppCacheEnabled(false);
        // With the app cache off and LOAD_NO_CACHE set, each preview load is fetched from the
        // network rather than served from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许 WebView 使用 File 协议
        webSettings.setAllowFileAccess(true);
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // A private app directory named "localstorage" becomes the WebView's database path, used
        // by the database storage enabled above.
        String cacheDirPath = mContext.getDir("localstorage",Context.MODE_PRIVATE).getPath();
        Log.debug(TAG,"localstorage path:"+cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //html5视口
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //混合模式
        if (Build.VERSION.SDK_INT > 19) {
            // From API 20 upward, the WebView accepts third-party cookies and always allows mixed
            // http/https content in a page.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT <= 18) {
            webSettings.setSavePassword(false);
        }
        // 允许无需用户操作即可播放媒体
        if (Build.VERSION.SDK_INT>=17){
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        webview.setWebChromeClient(new WebChromeClient(){

            public boolean onConsoleMessage(ConsoleMessage cm) {
                return super.onConsoleMessage(cm);
            };



        });

        // WebViewClick receives the raw WebView touch events and calls this listener on a tap.
        // Starting with isClick false after the automatic hide, the first tap shows both bars and
        // sets isClick to true, and the next tap hides them again.
        final WebViewClick webViewClick = new WebViewClick(this);
        webViewClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.error(TAG,"  webViewClick setOnClickListener:");
                if (isClick) {
                    //执行  webview全屏

                    llTitleBar.setVisibility(View.GONE);
                    llBottomControl.setVisibility(View.GONE);

                    // The top bar slides up by twice its height and the bottom bar slides down by
                    // its own height, each over 500 ms.
                    showOrHindeAnimationTop(true, llTitleBar);
                    showOrHindeAnimationBottom(true, llBottomControl);

                } else {
                    //取消webview全屏
                    llTitleBar.setVisibility(View.VISIBLE);
                    llBottomControl.setVisibility(View.VISIBLE);
                    showOrHindeAnimationTop(false, llTitleBar);
                    showOrHindeAnimationBottom(false, llBottomControl);
                }
                isClick = !isClick;
            }
        });

        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after passing the event to WebViewClick means the WebView still
                // handles scrolling and zooming; the tap detector only observes.
                webViewClick.onTouch(v, event);
                return false;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The first time progress reaches 100, both bars are hidden 800 ms later. Setting
                // isFirstLoad stops later reloads from hiding them again.
                if (100 == newProgress && !isFirstLoad) {
                    innerHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llTitleBar.setVisibility(View.GONE);
                            llBottomControl.setVisibility(View.GONE);
                            showOrHindeAnimationTop(true, llTitleBar);
                            showOrHindeAnimationBottom(true, llBottomControl);
                        }
                    }, 800);
                    isFirstLoad = true;
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.error(TAG, "onReceivedSslError error:" + error);
                // Cancelling means pages with certificate errors are never loaded.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.error(TAG, "url shouldOverrideUrlLoading url:");
                // Returning false lets the WebView itself follow links inside the previewed page
                // instead of handing them to another app.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.error(TAG, "request shouldOverrideUrlLoading url:");
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                Log.error(TAG, " onPageFinished url:");

                // After every finished page, the activity context, the WebView and the loaded URL
                // are passed to wasWebViewJS.
                com.lorretec.eweixin.util.FileUtil.wasWebViewJS(ShowFilePreviewActivity.this.context,webview,url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.error(TAG, "url onReceivedError errorCode:" + errorCode + " description：" + description);


            }

        });
    }

    /**
     * id  initData
     */
    private void initData() {
        // Both settings are read once here and kept in fields for the rest of the screen's life.
        isConfigWpsCloud = IMFileManager.getInstance().isConfigWpsCloud();
        onlineOnlyFlag = IMFileManager.getInstance().getConfigImFileOperation();
        if (!isConfigWpsCloud) {
            tvFileEdit.setVisibility(View.GONE);

        }
        // The edit button stays only for files opened by file id that are not images, and only
        // when isConfigWpsCloud allowed it above.
        if (kkFile.previewActionType != KKFile.PREVIEW_ACTION_TYPE.FILE_ID_PREVIEW ||
                kkFile.mineType == KKFile.MIME_TYPE.IMAGE) {
            tvFileEdit.setVisibility(View.GONE);
        }


        String appId = getAppID();
        // Seeds the progress from the stored record. This lets a paused download show "continue"
        // or the size label correctly before any download callback fires; for example, a download
        // paused at 0 shows the size label.
        downloadProgress = DownloadRecordManager.getInstance().getDownloadPercent(appId, kkFile.url);//获取 下载进度

        // 网络状态判断
        if (!NetworkUtil.CheckNetWork2(context) || (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
            unSupportNotCONNECT();//无法在线预览
        } else {
            if ("0".equals(onlineOnlyFlag) || "1".equals(onlineOnlyFlag)) {
                initOnlinePreview();
            }

        }
        //显示按钮
        showDownloadInfo2();

    }

    //设置权限
    private void setImFileOperation() {
        // In mode "2", the no-online panel replaces the WebView and the download and edit buttons
        // are hidden. The early return skips the mode "1" handling.
        if ("2".equals(onlineOnlyFlag)) {
            llNoOnlineContent.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            tvFileDown.setVisibility(View.GONE);
            tvFileEdit.setVisibility(View.GONE);
            return;
        } else if ("1".equals(onlineOnlyFlag)) {
            // In mode "1", the download button is hidden and long presses on the WebView are
            // consumed by returning true, so the WebView never acts on them.
            tvFileDown.setVisibility(View.GONE);
            webview.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }


    private void initOnlinePreview() {
        // Chat-record and collection previews pick their route locally: a cloud URL when
        // isConfigWpsCloud is set and checkOnlineWPSPreViewSupport accepts the file, else the
        // converter server when checkOnlineSupport accepts it, else the unsupported hint. All
        // other preview types first ask the server for the file's latest history in onlinePreview.
        if (kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.CHAT_RECORD_PREVIEW || kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.COLLECTION_PREVIEW) {
            if (isConfigWpsCloud && com.lorretec.common.util.FileUtil.checkOnlineWPSPreViewSupport(kkFile)) {
                String wpsOnlineUrl = IMFileManager.getInstance().getURLFileCloudUrl(kkFile);
                webview.loadUrl(wpsOnlineUrl);
                Log.error(TAG, "合并消息  --- 文件url ：" + wpsOnlineUrl);
                tvFileEdit.setVisibility(View.GONE);
                llNoOnlineContent.setVisibility(View.GONE);
            } else if (com.lorretec.common.util.FileUtil.checkOnlineSupport(kkFile)) {
                kkOnlinePreview();
            } else {
                unSupportFileFormat();//文件不支持显示
            }
        } else {
            onlinePreview();
        }
    }


    /**
     * 文件不支持显示
     */
    private void unSupportFileFormat() {
        // Leaves the refresh button as it is; only the hint text, the panel and the WebView
        // visibility change.
        llNoOnlineContent.setVisibility(View.VISIBLE);
        tvUnSupportHint.setText(getResources().getString(R.string.m07_show_file_no_support));
        webview.setVisibility(View.GONE);
        tvFileEdit.setVisibility(View.GONE);
    }

    /**
     * 无法在线预览
     */
    private void unSupportNotCONNECT() {
        tvUnSupportHint.setText(getResources().getString(R.string.m01_str_common_not_net));
        llNoOnlineContent.setVisibility(View.VISIBLE);
        // The refresh button leads back to onlinePreview through onClick, which first checks the
        // network again.
        btnFileRefersh.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
    }

    /**
     * Created without an explicit Looper, so it is bound to the thread that builds the activity,
     * the main thread. Every CMD_ message and posted Runnable from worker threads runs here.
     */
    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case CMD_DOWNLOAD_FINISH://下载完成
                case CMD_PROGRESS://下载进度更改
                case CMD_DOWNLOAD_PAUSED://暂停下载
                    // Progress, finish and pause all rebuild the button state from the stored
                    // record rather than from the message, so these messages carry no data.
                    showDownloadInfo2();
                    break;
                case CMD_DOWNLOAD_FAILED://下载失败

                    // 判断是否是  文件过期 弹提示
                    if (msg.arg1 == -210) {
                        Toast.makeText(context, getResources().getString(R.string.m02_kk_file_prompt_expired), Toast.LENGTH_SHORT).show();
                    }
                    showDownloadInfo2();
                    break;

                case CMD_FILE_EXPIRED://文件过期弹提示。

                    Toast.makeText(context, getResources().getString(R.string.m02_kk_file_prompt_expired), Toast.LENGTH_SHORT).show();
                    break;
                case CMD_FILE_RECALL://撤回了
                    showFileHasRecall();
                    break;
                // Result of the worker thread started by onlinePreview. The waiting dialog it
                // opened is closed here first, whatever the result.
                case CMD_FILE_WPS_ONLINE_URL:
                    WaittingDialog.endWaittingDialog();
                    IMFileHistory imFileHistory = (IMFileHistory) msg.obj;
                    llNoOnlineContent.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    // A null history means the server query failed: the WebView is swapped for the
                    // failure hint and the refresh button is offered.
                    if (imFileHistory == null) {
                        tvUnSupportHint.setText(getResources().getString(R.string.m01_str_common_server_fail));
                        llNoOnlineContent.setVisibility(View.VISIBLE);
                        btnFileRefersh.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);

                    } else {
                        // A retCode of 521 hides the preview, the bottom bar and the more icon,
                        // and reuses the file-name field to show who deleted the file and when. An
                        // editor id of 0 is shown as the creator string. The break here skips
                        // showDownloadInfo2.
                        if (imFileHistory.retCode == 521) {
                            llNoOnlineContent.setVisibility(View.VISIBLE);
                            btnFileRefersh.setVisibility(View.GONE);
                            webview.setVisibility(View.GONE);
                            llBottomControl.setVisibility(View.GONE);

                            String timeStr = TimeUtil.getTimeStr("yyyy-MM-dd HH:mm", imFileHistory.getLastUpdate());
                            tvMoreIcon.setVisibility(View.GONE);
                            String editName = "";
                            if (imFileHistory.getEditor() == 0) {
                                editName = getResources().getString(R.string.m02_l_discussingroup_createor);
                            } else {
                                editName = imFileHistory.getEditorName();
                            }

                            tvFileName.setText(String.format(context.getResources().getString(R.string.m07_file_was_deleted_by), editName, timeStr));
                            break;
                        } else {
                            // For file-id previews, the server's latest URL, version, size and
                            // name replace the local ones. The record key and the version
                            // comparison in showDownloadInfo2 then refer to the newest version.
                            if (kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.FILE_ID_PREVIEW) {
                                Log.error(TAG, "最新 文件url ：" + kkFile.url);
                                kkFile.url = imFileHistory.getFileUri();
                                kkFile.fileVersionId = imFileHistory.getFileVersionId();
                                kkFile.fileActionType = "1";
                                kkFile.size = imFileHistory.getFileSize();
                                kkFile.name = imFileHistory.getFileName();
                            }
                            Log.error(TAG, "文件url ：" + kkFile.url);

                            String sizeStr = FileUtil.formetFileSize(kkFile.size);
                            kkSizeStr = String.format(getString(R.string.m07_show_file_preview_action_download), sizeStr);
                            // 可以 在线预览
                            if (isConfigWpsCloud && com.lorretec.common.util.FileUtil.checkOnlineWPSPreViewSupport(kkFile)) {
                                if (kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.FILE_ID_PREVIEW) {
                                    String wpsOnlineUrl = IMFileManager.getInstance().getIMFileCloudUrl(kkFile);
                                    Log.error(TAG, "IM 文件url ：" + wpsOnlineUrl);
                                    webview.loadUrl(wpsOnlineUrl);
                                } else {
                                    String wpsHisOnlineUrl = IMFileManager.getInstance().getURLFileCloudUrl(kkFile);
                                    webview.loadUrl(wpsHisOnlineUrl);
                                    Log.error(TAG, "历史文件 文件url ：" + wpsHisOnlineUrl);
                                    tvFileEdit.setVisibility(View.GONE);
                                    llNoOnlineContent.setVisibility(View.GONE);
                                }
                            } else if (com.lorretec.common.util.FileUtil.checkOnlineSupport(kkFile)) {
                                kkOnlinePreview();
                            } else {
                                unSupportFileFormat();
                            }
                            showDownloadInfo2();

                        }


                    }
                    break;
                case CMD_FILE_KK_ONLINE_URL:
                    WaittingDialog.endWaittingDialog();
                    String urlStr = (String) msg.obj;
                    Log.debug(TAG, "load web >> " + urlStr);
                    // The URL was built by kkOnlinePreview only after the converter cookies and
                    // user tokens were stored in the WebView cookie store.
                    webview.loadUrl(urlStr);

                    break;
                case CMD_FILE_KK_ONLINE_URL_FAIL:
                    WaittingDialog.endWaittingDialog();
                    // Reached when the converter request returned a status other than 200. It
                    // shows the same failure panel and refresh button as a null history.
                    tvUnSupportHint.setText(getResources().getString(R.string.m01_str_common_server_fail));
                    llNoOnlineContent.setVisibility(View.VISIBLE);
                    btnFileRefersh.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    showDownloadInfo2();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 在线预览
     * 获取文件最新信息，文件被删除时 retCode 为 521
     */
    private void onlinePreview() {
        Log.error(TAG, "wpsOnlinePreview");
        // The dialog stays up until the CMD_FILE_WPS_ONLINE_URL case in innerHandler ends it.
        WaittingDialog.initWaittingDialog(context, "加载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //判断文件是否被删除

                IMFileHistory imFileHistory = IMFileManager.getInstance().getIMFileHis(kkFile.file_id);


                Log.error(TAG, "  imFileHistory :" + imFileHistory);
                Message msg = innerHandler.obtainMessage();
                msg.what = CMD_FILE_WPS_ONLINE_URL;
                msg.obj = imFileHistory;
                innerHandler.sendMessage(msg);
            }
        }).start();
    }

    private void kkOnlinePreview() {
        WaittingDialog.initWaittingDialog(context, "加载中...");
        tvFileEdit.setVisibility(View.GONE);
        Log.error(TAG, "kkOnlinePreview kkFile" + kkFile.toString());
        // The configured server base has one trailing "/" removed, so a base ending in "/" does
        // not produce "//onlineReader" in the URLs built below.
        final String webServer = ConfigManager.getInstance().getGlobalConfig(
                "kk_config_webserver_http_url");
        String webUrl = webServer;
        if (webUrl.endsWith("/")) {
            webUrl = webUrl.substring(0, webUrl.length() - 1);
        }
        final String finalWebServer = webUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // The first request goes to the conversion servlet, with the file name and
                    // source URL encoded as UTF-8. The WebView's cookie for that URL and the app's
                    // user agent are attached so the server sees the same session the WebView will
                    // use.
                    String finalUrl = finalWebServer + "/onlineReader/ConvertRequestServlet?" +
                            "fileName=" + URLEncoder.encode(kkFile.name, "utf-8") +
                            "&url=" + URLEncoder.encode(kkFile.url, "utf-8");
                    String cookie = CookieManager.getInstance().getCookie(finalUrl);
                    String actionStr = UtilTool.getUserAgent();

                    HttpClient httpclient = HttpUtil.wrapHttpClient();
                    HttpGet httpget = new HttpGet(finalUrl);

                    Log.debug(TAG, "execute >> " + finalUrl);
                    Log.debug(TAG, "Cookie >> " + (cookie == null ? "null" : "******"));
                    Log.debug(TAG, "User-Agen >> " + actionStr);

                    if (cookie != null) {
                        httpget.setHeader("Cookie", cookie);
                    }
                    if (actionStr != null) {
                        httpget.setHeader("User-Agent", actionStr);
                    }
                    HttpResponse response = httpclient.execute(httpget);

                    int resCode = response.getStatusLine().getStatusCode();

                    Log.debug(TAG, "statusCode >> " + resCode);
                    if (resCode == 200) {

                        // Every Set-Cookie header from a successful response is copied into the
                        // WebView cookie store under the server's "/onlineReader" path. This way
                        // the later Reader.jsp load in the WebView carries those cookies.
                        Header[] headers = response.getAllHeaders();
                        for (Header header : headers) {
                            if (header.getName().equals("Set-Cookie")) {
                                Log.info(TAG, "key : " + header.getName());
                                CookieManager.getInstance().setCookie(finalWebServer + "/onlineReader", header.getValue());
                                CookieSyncManager.getInstance().sync();
                                Log.info(TAG, "inject stickCookie");
                            }
                        }

                        injectUserToken2Cookie();
                        PersonInfo me = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
                        // Falls back to an empty user name when the current user has no contact
                        // record.
                        String username = me == null ? "" : me.getNameN18i();
                        String watermarkArgs = "";
                        try {
                            // The watermark config is parsed as a JSON map, and "&waterMark=" is
                            // appended only when its "scope" equals 999. A parse error, a missing
                            // key (unboxing null throws) or a non-Integer value is caught and
                            // leaves no watermark argument.
                            Map<String, Object> watermark = (Map<String, Object>) JSONParser.parse2(ConfigManager.getInstance().getGlobalConfig("kk_config_client_watermark", ""));
                            if ((Integer) watermark.get("scope") == 999) {
                                watermarkArgs = "&waterMark=";
                            }
                        } catch (Exception e) {

                        }
                        // The second URL, for Reader.jsp, is not fetched here; it is sent to
                        // innerHandler, which loads it in the WebView on the main thread.
                        String urlStr = finalWebServer + "/onlineReader/Reader.jsp?fileName=" + URLEncoder.encode(kkFile.name, "utf-8") +
                                "&user=" + URLEncoder.encode(username, "utf-8") + "&url=" + URLEncoder.encode(kkFile.url, "utf-8")+watermarkArgs;
                        Log.error(TAG, " urlSrt:" + urlStr);
                        Message msg = innerHandler.obtainMessage();
                        msg.what = CMD_FILE_KK_ONLINE_URL;
                        msg.obj = urlStr;
                        innerHandler.sendMessage(msg);
                    } else {
                        Message msg = innerHandler.obtainMessage();
                        msg.what = CMD_FILE_KK_ONLINE_URL_FAIL;
                        innerHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // SSL failures show a toast through the main-thread handler, using the
                    // application context. For every exception the waiting dialog is ended and no
                    // failure panel is shown.
                    if (e instanceof SSLException) {
                        innerHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Context context = EasyMIApplication.getInstance().getApplicationContext();
                                CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));
                            }
                        });
                    }
                    Log.debug(TAG, "error");
                    WaittingDialog.endWaittingDialog();
                }
            }
        }).start();
    }

    private void injectUserToken2Cookie() {
        Log.debug(TAG, "injectUserToken2Cookie()");
        // Each map key is a cookie domain and each value a cookie string. A null map leaves the
        // WebView cookies unchanged.
        Map<String, String> cookieMap = UserManager.getInstance().getUserTokens();
        if (cookieMap == null) {
            return;
        }
        Iterator iterator = cookieMap.keySet().iterator();
        while (iterator.hasNext()) {
            String domain = (String) iterator.next();
            String cookies = cookieMap.get(domain);
            Log.debug(TAG, "domain:[" + domain + "]");
            // splitCookirStr breaks the stored string into single cookies, and each is set for the
            // domain and synced one at a time.
            String[] cookieArr = CookieUtil.splitCookirStr(cookies);
            for (String cookie : cookieArr) {
                CookieManager.getInstance().setCookie(domain, cookie);
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    /**
     * 根据下载记录和本地文件 刷新下载/打开按钮的状态
     */
    private void showDownloadInfo2() {
        Log.error(TAG, "FileUtil.exist(kkFile.path)" + com.lorretec.common.util.FileUtil.exist(kkFile.path) + "kkFile:" + kkFile.toString());
        String appId = getAppID();


        // The key appId_url matches the one used by doAction, downloadFile, the cancel button and
        // onDestroy, so all of them see the same record.
        DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appId + "_" + kkFile.url);
        Log.error(TAG, " record:" + record);
        if (record != null) {
            Log.error(TAG, " kkFile.fileVersionId :" + kkFile.fileVersionId + "record. fileVersionId:"
                    + record.fileVersionId + "  record :" + record.toString());
            // When the local record is older, for example record version 3 against file version 4,
            // the record is moved to version 4 and the label reverts to the size so the next tap
            // downloads again. This path returns before setImFileOperation.
            if (record.fileVersionId < kkFile.fileVersionId) {//版本 更新
                Log.error(TAG, " 有更新过版本 本地需要重新下载。 ");
                DownloadRecordManager.getInstance().updateRecordVersionID(appId + "_" + kkFile.url, kkFile.fileVersionId);
                Log.error(TAG, "有更新过版本 替换  kkFile.path ：" + kkFile.path);
                tvFileDown.setText(kkSizeStr);
                setMoreIcon();
                return;
            }

            if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
                Log.error(TAG, "被编辑过 record.savePath:" + record.savePath);
                // A finished record whose saved file was removed outside the app falls back to the
                // download label, and path is cleared so startDownload builds a new one.
                if (!new File(record.savePath).exists()) {//文件不存在 但是数据不为空  上次被外部删除
                    Log.error(TAG, "被编辑过 path被外部删除 没有下载过");
                    tvFileDown.setText(kkSizeStr);
                    kkFile.path = "";
                } else {
                    tvFileDown.setVisibility(View.VISIBLE);

                    KKFileManager.getInstance().updateKKFileState(kkFile.path, true);
                    // A file with no MIME type hides the bottom bar and shows the unsupported hint
                    // instead of an open button.
                    if (kkFile.mineType == null) {
                        llBottomControl.setVisibility(View.GONE);
                        tvUnSupportHint.setText(getResources().getString(R.string.m07_show_file_no_support));
                    } else {
                        kkFile.path = record.savePath;
                        Log.error(TAG, " 已经下载，变成打开 :" + kkFile.path);
                        tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_open));

                        llDownloading.setVisibility(View.GONE);
                        llDownEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                // A negative total size shows only the downloading text; otherwise the finished
                // and total sizes are added, for example "(1.2M/3.4M)".
                if (record.size < 0) {
                    tvFileDownLoading.setText(getResources().getString(R.string.m07_record_state_downloading));
                } else {
                    tvFileDownLoading.setText(getResources().getString(R.string.m07_record_state_downloading) + "(" + com.lorretec.common.util.FileUtil.convertFileSize(record.finishPart) + "/" + com.lorretec.common.util.FileUtil.convertFileSize(record.size) + ")");
                }
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {
                //已经下载的大小为0  不会选择 ------》 下载  取消按钮
                tvFileDownLoading.setText(getResources().getString(R.string.m07_record_state_downloading) + "(" + com.lorretec.common.util.FileUtil.convertFileSize(record.finishPart) + "/" + com.lorretec.common.util.FileUtil.convertFileSize(record.size) + ")");
                // A paused record offers "continue" only if some progress exists; at 0 it shows
                // the size label like a fresh download.
                if (downloadProgress != 0) {
                    tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_countiue_download));
                } else {
                    tvFileDown.setText(kkSizeStr);
                }


            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED) {
                tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_countiue_download));

                llDownloading.setVisibility(View.GONE);
                llDownEdit.setVisibility(View.VISIBLE);
            }
        } else {//IM
            // Without a download record, the local copy is searched in order: the IM file stored
            // by URL, then the chat-record path, then the chat message's saved resource.
            KKFile imKKfile = KKFileManager.getInstance().getKKFileByURI(kkFile.url);
            if (imKKfile != null) {
                Log.error(TAG, " IM kkFileByURI:" + imKKfile.toString());

                if (com.lorretec.common.util.FileUtil.exist(imKKfile.path)) {//文件存在
                    kkFile.path = imKKfile.path;
                    Log.error(TAG, " kkFileByURI.path:" + kkFile.path);
                    tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_open));
                } else {
                    tvFileDown.setText(kkSizeStr);
                    kkFile.path = "";
                }
            } else {//合并消息
                // Chat-record previews only check their own path and return early, so
                // setImFileOperation is not applied to them.
                if(kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.CHAT_RECORD_PREVIEW)
                {
                    if(com.lorretec.common.util.FileUtil.exist(kkFile.path))
                    {
                        Log.error(TAG, "CHAT_RECORD_PREVIEW path ：" + kkFile.path);
                        tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_open));
                    }else
                    {
                        Log.error(TAG, "CHAT_RECORD_PREVIEW null ：" + kkFile.path);
                        tvFileDown.setText(kkSizeStr);
                        kkFile.path = "";

                    }
                    setMoreIcon();
                    return;
                }
                if (localSessionId != null) {
                    // Finds the chat message for this file id in the session, then its resource.
                    // The resource is used only if its server URL equals the file URL and its
                    // saved file exists. If no message is found, the label is left as it was.
                    ChatSessionMessage chatsesseionMsgServerMsgID = ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId, kkFile.file_id);
                    Log.error(TAG, " localSessionId :" + localSessionId + " chatSessionMessage : " + chatsesseionMsgServerMsgID);
                    if (chatsesseionMsgServerMsgID != null) {
                        MessageRes res = ChatModule.getInstance().getMessageResByLocalMsgID(localSessionId, chatsesseionMsgServerMsgID.localMsgID);
                        if (res != null) {
                            Log.error(TAG, "   res  url :" + res.serverURL.equals(kkFile.url) + res.toString());

                            if (res.serverURL.equals(kkFile.url) && com.lorretec.common.util.FileUtil.exist(res.savePath)) {
                                Log.error(TAG, " res.savePath：" + res.savePath);
                                kkFile.path = res.savePath;
                                tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_open));
                            } else {
                                Log.error(TAG, "path =null：" + res.savePath);
                                tvFileDown.setText(kkSizeStr);
                                kkFile.path = "";
                            }

                        } else {
                            Log.error(TAG, " res==null");
                            tvFileDown.setText(kkSizeStr);
                        }
                    }
                } else {
                    Log.error(TAG, "chatSessionMessage ==null");
                    tvFileDown.setText(kkSizeStr);
                    kkFile.path = "";
                }
            }
        }
        // setMoreIcon must run after the label is final, because it reads tvFileDown's text to
        // decide whether sharing is offered.
        setMoreIcon();

        setImFileOperation();

    }

    @Override
    public void onClick(View arg0) {
        // Rapid repeated taps are ignored before any action runs.
        if (UiUtil.getInstance().isContinuousClick()) {
            return;
        }
        // The open check comes before the network check, so a file already on disk can be opened
        // offline.
        if (arg0.getId() == R.id.tv_file_down &&
                tvFileDown.getText().toString().equals(getResources().getString(R.string.m07_show_file_content_action_open))) {
            openFile();
            return;
        }

        // 网络状态判断
        if (!NetworkUtil.CheckNetWork2(context) || (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
            CustemToast.showLongToast(context, context.getString(R.string.m02_kk_chat_non_network), CustemToast.AlertType.DEFAULT_NOTHING);
            return;
        }


        switch (arg0.getId()) {
            case R.id.btn_file_refresh:
                onlinePreview();
                break;
            case R.id.plus_icon://更多
                if (menuStr == null) return;
                final RoundActionSheet sheet = new RoundActionSheet(this);
                // A local copy of menuStr is captured for the listener. The second argument is the
                // last index, and every array built by setMoreIcon ends with the cancel string.
                final String[] menuStrTemp = menuStr;
                sheet.addMenu(menuStr, menuStr.length - 1);
                sheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {

                        // Menu items are matched by their text, not their position, because
                        // setMoreIcon builds menus of different lengths.
                        if (menuStrTemp[index].equals(getResources().getString(R.string.m04_work_loadurl_share_system))) {
                            ShareManager.getInstance().checkShowShareTip(ShowFilePreviewActivity.this, new ShareManager.ConfirmShareListener() {
                                @Override
                                public void confirmShare() {
                                    Uri uri;// android 7 以上用 FileProvider
                                    File file = new File(kkFile.path);
                                    // On API 24 and above the file is shared as a content URI from
                                    // the FileProvider authority "<package>.fileProvider"; older
                                    // versions use a plain file URI.
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        uri = FileProvider.getUriForFile(ShowFilePreviewActivity.this.context, ShowFilePreviewActivity.this.context.getPackageName() + ".fileProvider", file);
                                    } else {
                                        uri = Uri.fromFile(file);
                                    }
                                    android.util.Log.e("share", "uri:" + uri);
                                    ShareManager.getInstance().shareSystemFile(mContext, uri, kkFile.name);
                                }
                            });

                        } else if (menuStrTemp[index].equals(getResources().getString(R.string.m07_im_file_history_title))) {

                            Intent intent = new Intent(ShowFilePreviewActivity.this.context, FileHistoryListActivity.class);
                            intent.putExtra(EXTRA_FILE_OBJ, kkFile);
                            // The history screen receives the session under the key
                            // "localSessionID", spelled differently from EXTRA_LOCAL_SESSIONID.
                            intent.putExtra("localSessionID", localSessionId);
                            startActivity(intent);
                        }
                    }

                });
                sheet.show();
                break;
            case R.id.tv_file_down://下载
                doAction();//下载  打开  取消  继续 下载
                break;
            case R.id.tv_file_edit://编辑
                Intent intent = new Intent();
                intent.setClass(mContext, ShowFileOnlineEditActivity.class);
                intent.putExtra("kkFileObj", kkFile);
                intent.putExtra("localSessionId", localSessionId);
                mContext.startActivity(intent);
                // The edit screen replaces this one, so the preview activity finishes right after
                // starting it.
                finish();
                break;
            case R.id.tv_file_forward:
                ChatModule.getInstance().forwardFileMessage(kkFile, new ForwardResultCallBack() {
                    @Override
                    public void onForwardResult(int code, String error) {
                        // A result code of -3 is routed through innerHandler so that the expired
                        // toast is shown on the main thread.
                        if (code == -3) {
                            innerHandler.sendEmptyMessage(CMD_FILE_EXPIRED);
                        }
                    }
                });
            break;
            case R.id.tv_file_suspend://暂停
                doAction();
                break;
            case R.id.tv_file_cancel://取消
                llDownloading.setVisibility(View.GONE);
                llDownEdit.setVisibility(View.VISIBLE);
                // Cancel returns the bar to its idle layout and deletes the record under the
                // shared key, so the next tap on download starts from scratch.
                String sizeStr = String.format(getString(R.string.m07_show_file_preview_action_download), kkFile.size);
                tvFileDown.setText(sizeStr);
                DownloadRecordManager.getInstance().deleteRecord(getAppID() + "_" + kkFile.url, true);
                break;
        }
    }

    /**
     * 打开文件
     */
    private void openFile() {
        // 默认用内部方式打开
        boolean isOpenFileWithKK = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_m_view_doc_in_webview_a", true);
        final String filepath = kkFile.path;
        // Calls updateKKFileState with the path before choosing how to open the file.
        KKFileManager.getInstance().updateKKFileState(kkFile.path, true);
        Log.error(TAG, " openFile  filepath:" + filepath + "isOpenFileWithKK:" + isOpenFileWithKK);
        String fileExt = com.lorretec.common.util.FileUtil.getFileExtFromFilename(filepath);
        // 内部浏览器打开  支持doc的打开
        if (isOpenFileWithKK && com.lorretec.common.util.FileUtil.x5Fileformat(fileExt)) {
            Intent intent = new Intent(mContext, X5Activity.class);
            String fileName = com.lorretec.common.util.FileUtil.parseName(filepath);
            intent.putExtra("filePath", filepath);
            intent.putExtra("fileName", fileName);
            startActivity(intent);
        } else if (isOpenFileWithKK && com.lorretec.common.util.FileUtil.isX5FileOpen() && "video/*".equals(com.lorretec.common.util.FileUtil.getMimeTypeByFileExt(fileExt))) {
            //判断一下手机是否可以支持播放视频  才用x5内置播放器播放
            if (TbsVideo.canUseTbsPlayer(mContext)){
                Bundle bundle = new Bundle();
                //设置点击视频窗口的返回按钮时是直接退出播放器还是仅退出全屏
                bundle.putInt("screenMode",
                        102);
                //用x5内置播放器播放本地视频
                TbsVideo.openVideo(mContext, filepath, bundle);
            }
        } else {
            ShareManager.getInstance().checkShowShareTip(ShowFilePreviewActivity.this, new ShareManager.ConfirmShareListener() {
                @Override
                public void confirmShare() {
                    try {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // On API 24 and above the intent carries a FileProvider URI with read
                        // permission granted but no MIME type; older versions pass a file URI with
                        // the type worked out from the file name.
                        if (Build.VERSION.SDK_INT >= 24) {

                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filepath));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setData(uri);
                        } else {
                            intent.setDataAndType(
                                    Uri.parse("file://" + filepath),
                                    com.lorretec.common.util.FileUtil.getMimeTypeByFilename(kkFile.name));
                        }
                        // Checks for a handler app first, so a missing viewer shows a dialog and
                        // returns instead of failing at startActivity.
                        List<ResolveInfo> resolveInfo = mContext.getPackageManager()
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (resolveInfo == null || resolveInfo.size() == 0) {
                            AlertDialogs dialogs = new AlertDialogs(mContext);
                            dialogs.setTitle(getResources().getString(R.string.m02_str_chat_file_operate_fail));
                            dialogs.setMessage(getResources().getString(R.string.m02_str_chat_file_open_app_no_install));
                            dialogs.show(getWindow().getDecorView(), true, false);
                            return;
                        }
                        // Started from the application context, which is why
                        // FLAG_ACTIVITY_NEW_TASK is added above.
                        mContext.getApplicationContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, "sorry附件不能打开，请下载相关软件！", 0).show();
                    }
                }
            });


        }
    }

    /**
     * 打开   下载  取消
     */
    private void doAction() {
        String appId = getAppID();
        DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appId + "_" + kkFile.url);
        // With no record the download starts fresh, and lastModifyTime is stamped first.
        if (record == null) {//------》第一次下载
            kkFile.lastModifyTime = System.currentTimeMillis();
            startDownload();
        } else {
            Log.error(TAG, " record.state :" + record.state);

            // A finished record with no MIME type does nothing. If the saved path is gone, the
            // record's create time is refreshed and the file is downloaded again; otherwise the
            // file opens.
            if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {//下载的记录状态 文件被删除了 可能 kkfile 在缓存

                if (kkFile.mineType == null) {
                    return;
                } else {
                    if (!com.lorretec.common.util.FileUtil.exist(kkFile.path)) {
                        DownloadRecordManager.getInstance().updateRecordCreateTime(record.rid, System.currentTimeMillis());
                        startDownload();
                    } else {
                        openFile();//打开文件
                    }
                }
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                // Tapping while downloading pauses: the idle bar with a "continue" label is shown
                // before pauseDownload is called.
                llDownloading.setVisibility(View.GONE);
                llDownEdit.setVisibility(View.VISIBLE);
                tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_countiue_download));

                DownloadRecordManager.getInstance().pauseDownload(getAppID(), kkFile.url);//暂停

            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE) {//下载的暂停记录状态
                startDownload();
            } else if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED) {//继续 失败
                // A failed download restarts right away; the label is set before startDownload
                // switches to the downloading bar.
                tvFileDown.setText(getResources().getString(R.string.m02_str_chat_file_pause));
                startDownload();
            }
        }

    }

    /**
     * @return String 下载记录使用的 appId
     * @MethodName getAppID
     * @Description 应用共享的文件 ----》根据kk文件带的fromValue
     * 其他 ----》获取平台内部 appId
     */
    private String getAppID() {
        String innerAppId = AppModule.getInstance().getPlatformInnerAppID();
        // Files shared from an app are keyed by their fromValue, so for example fromValue 12 with
        // URL U gives the record key "12_U". All other files use the platform's inner app id.
        return kkFile.formType == KKFile.FROM_TYPE.APP ? "" + kkFile.fromValue : innerAppId;
    }

    private void startDownload() {
        // Switches to the downloading bar immediately; showDownloadInfo2 fills in the progress
        // text when callbacks arrive.
        llDownloading.setVisibility(View.VISIBLE);
        llDownEdit.setVisibility(View.GONE);

        // A file without a local path gets one built in the current session's message-resource
        // area, and its MIME type is derived from its name.
        if (TextUtils.isEmpty(kkFile.path)) {
            kkFile.path = ChatModule.getInstance().buildMessageResSavePath(localSessionId, localMsgId, 0, EContentType.File, kkFile.name, false);
            kkFile.lastModifyTime = System.currentTimeMillis();
            kkFile.mineType = KKFile.getMineTypeFromName(kkFile.name);
            Log.error(TAG, " startDownload: new path " + kkFile.path);
        }

        Log.error(TAG, "startDownload  kkFile. ：" + kkFile.toString());

        // saveUrlKKFile is given the file, with its updated path, before the download begins.
        KKFileManager.getInstance().saveUrlKKFile(kkFile);


        downloadFile(kkFile.path, kkFile.url, new TransferCallBack() {

            @Override
            public void onProgress(String url, int progress) {
                // Callbacks only store the progress and post a message; the views are rebuilt from
                // the record on the main thread. onStop posts nothing.
                downloadProgress = progress;
                innerHandler.sendEmptyMessage(CMD_PROGRESS);
            }

            @Override
            public void onPause(String url) {
                innerHandler.sendEmptyMessage(CMD_DOWNLOAD_PAUSED);
            }

            @Override
            public void onFinish(String url, String path) {
                downloadProgress = 100;
                innerHandler.sendEmptyMessage(CMD_DOWNLOAD_FINISH);
            }

            @Override
            public void onFailed(String url, int nativeErrorCode, String msg) {
                Message message = innerHandler.obtainMessage();
                message.what = CMD_DOWNLOAD_FAILED;
                // The native error code travels in arg1 so the handler can pick out the expired
                // case.
                message.arg1 = nativeErrorCode;
                innerHandler.sendMessage(message);
            }

            @Override
            public void onStop(String url) {
            }
        });
    }


    private void downloadFile(String path, String url, TransferCallBack callBack) {
        // Only a connected command channel creates a record and starts the transfer. Otherwise
        // onFailed runs at once with code -1 and the record key in place of the URL.
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {//CONNECT

            DownloadRecord record = new DownloadRecord();
            record.rid = getAppID() + "_" + url;
            record.recordType = targetRecordType;
            record.savePath = path;
            record.name = kkFile.name;
            record.createTime = System.currentTimeMillis();
            record.mineType = KKFile.getMineTypeFromName(record.name);

            record.size = kkFile.size;
            record.file_id = kkFile.file_id;
            record.fileVersionId = kkFile.fileVersionId;
            // The record is created with the current file version before the transfer starts, so
            // showDownloadInfo2 can compare versions later.
            DownloadRecordManager.getInstance().createDownloadRecord(record);
            DownloadRecordManager.getInstance().startDownload(getAppID(), url, path, callBack);
        } else {
            callBack.onFailed(getAppID() + "_" + url, -1, "");
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.recallfile")) {
                String path = intent.getStringExtra("kk.recallfile_path");
                // Defaults to 0 when the broadcast lacks the file id extra; only a match with this
                // file's file_id triggers the recall dialog.
                int id = intent.getIntExtra("kk.recallfile_fileid", 0);
                Log.error(TAG, "撤回了  path:" + path + " kkFile.path:" + kkFile.path + "fileId:" + id + " kkFile.file_id:" + kkFile.file_id);
                if (kkFile != null) {
                    if (kkFile.file_id == id) {
                        innerHandler.sendEmptyMessage(CMD_FILE_RECALL);
                    }
                }

            }
        }
    };


    /**
     * 显示 被撤回的对话框
     */
    public void showFileHasRecall() {
        // Resets the button label before the recall tip appears. Dismissing the tip and pressing
        // its confirm button both call findIndexBack with the file.
        tvFileDown.setText(getResources().getString(R.string.m02_str_chat_file_download));
        final CenterWindowTips centerWindow = new CenterWindowTips(this);
        centerWindow.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
        centerWindow.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        centerWindow.show();
        centerWindow.setOnDismissListener(new CenterWindowTips.OnDismissListener() {
            @Override
            public void onDismiss() {

                IMFileManager.getInstance().findIndexBack(kkFile);
            }
        });
        centerWindow.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {

                IMFileManager.getInstance().findIndexBack(kkFile);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null file means childOnCreate returned early without registering the receiver or
        // binding views, so there is nothing else to release.
        if (kkFile == null) {
            return;
        }
        if (receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        // The WebView is detached from its child views and destroyed here, and not used again.
        webview.removeAllViews();
        webview.destroy();
        String appId = getAppID();
        DownloadRecord record = DownloadRecordManager.getInstance().getDownloadRecord(appId + "_" + kkFile.url);
        if (record != null) {
            // A download still running when the screen closes is paused under the same key, so
            // reopening the file shows "continue" rather than a running transfer.
            if (record.state == DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING) {
                Log.error(TAG, "  pauseDownload ");
                llDownloading.setVisibility(View.GONE);
                llDownEdit.setVisibility(View.VISIBLE);
                tvFileDown.setText(getResources().getString(R.string.m07_show_file_content_action_countiue_download));

                DownloadRecordManager.getInstance().pauseDownload(getAppID(), kkFile.url);//暂停
            }
        }
    }


    /**
     * 是否需要更多按钮
     */
    private void setMoreIcon() {
        // Chat-record and collection previews offer only share and cancel, and only once the file
        // can be opened; otherwise the more icon is hidden and menuStr keeps its previous value.
        if (kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.CHAT_RECORD_PREVIEW ||
                kkFile.previewActionType == KKFile.PREVIEW_ACTION_TYPE.COLLECTION_PREVIEW) {
            if (tvFileDown.getText().toString().equals(getResources().getString(R.string.m07_show_file_content_action_open))) {
                menuStr = new String[]{getResources().getString(R.string.m04_work_loadurl_share_system), getResources().getString(R.string.m03_search_cancel)};
                tvMoreIcon.setVisibility(View.VISIBLE);
            } else {
                tvMoreIcon.setVisibility(View.GONE);
            }

            return;
        }
        // For the other preview types, the history entry is always offered, and share is added
        // only when the open label is showing on a visible button.
        if (tvFileDown.getText().toString().equals(getResources().getString(R.string.m07_show_file_content_action_open)) && tvFileDown.getVisibility() == View.VISIBLE) {
            menuStr = new String[]{getResources().getString(R.string.m04_work_loadurl_share_system)
                    , getResources().getString(R.string.m07_im_file_history_title)
                    , getResources().getString(R.string.m03_search_cancel)};
        } else {
            menuStr = new String[]{getResources().getString(R.string.m07_im_file_history_title)
                    , getResources().getString(R.string.m03_search_cancel)};
        }


    }

    /**
     * 标题
     * 出现和消失的动画
     *
     * @param isClick  true 隐藏
     * @param linearId
     */
    public void showOrHindeAnimationBottom(boolean isClick, LinearLayout linearId) {
        // When hiding, the bar slides from its place down by its own height; when showing, it
        // slides back up from there. Both take 500 ms.
        TranslateAnimation ts = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, isClick ? 0f : 1f, Animation.RELATIVE_TO_SELF, isClick ? 1f : 0f);
        ts.setDuration(500);
        linearId.startAnimation(ts);
    }

    public void showOrHindeAnimationTop(boolean isClick, LinearLayout linearId) {
        // The top bar moves by twice its own height: upward out of view when hiding, and back down
        // into place when showing.
        TranslateAnimation ts = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, isClick ? 0f : -2f, Animation.RELATIVE_TO_SELF, isClick ? -2f : 0f);
        ts.setDuration(500);
        linearId.startAnimation(ts);
    }

}
