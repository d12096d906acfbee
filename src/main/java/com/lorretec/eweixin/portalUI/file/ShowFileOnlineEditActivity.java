/*
 * Shows a file's online edit page in a WebView. childOnCreate reads the KKFile passed as the
 * kkFileObj extra, registers a local receiver for kk.recallfile broadcasts, configures the WebView
 * in initView and then calls initData. initData looks up the file's IMFileHistory on a background
 * thread and posts it to innerHander, which on the main thread either shows the error layout or
 * fills the file's URL and version fields, builds the cloud URL and loads it. A recall broadcast
 * for the same file_id shows a notice that calls findIndexBack when dismissed or confirmed, and
 * onDestroy unregisters the receiver.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.util.ChenJingET;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.se.kkplus.R;

/**
 * Description ：显示在线编辑的页面(通过WebView来显示内容)
 */
public class ShowFileOnlineEditActivity extends TitleManageActivity {

    /**
     * Message codes handled by innerHander; CMD_FILE_URL carries the looked-up history in obj and
     * CMD_DOWNLOAD_FAILED carries a status in arg1.
     */
    private static final int CMD_DOWNLOAD_FAILED = 5 ;
    private static final int CMD_FILE_RECALL = 6 ;// 收到撤回通知  及时刷新界面
    private static final int CMD_FILE_URL = 7 ;

    public static final String TAG = "ShowFileOnlineEditActivity";
    private WebView webview;
    private LinearLayout llNoOnlineContent;// 出错时 的布局
    private KKFile kkFile;

    private LocalBroadcastManager mLocalBroadcastManager;
    private FileDownloadBroadReceiver receiver;
    private CenterWindowTips alertView;
    /**
     * URL last loaded into the WebView, built from kkFile after the history lookup.
     */
    private String editUrl;

    /**
     * The title is read from kkFile, so the extra must be present. initView runs before initData
     * because the lookup result is applied to webview and llNoOnlineContent.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_show_online_edit);
        ChenJingET.assistActivity(this);
        receiver = new FileDownloadBroadReceiver();
        kkFile= (KKFile) getIntent().getSerializableExtra("kkFileObj");
        TextView viewById = (TextView) findViewById(R.id.title);
        viewById.setText(kkFile.name);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("kk.recallfile");  // 判断文件是否撤回
        mLocalBroadcastManager.registerReceiver(receiver , mFilter);
        initView();
        initData();
    }

    /**
     * Runs the history lookup off the main thread, and each press of the refresh button starts a
     * new one. A null result is posted unchanged and shown as the error layout.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IMFileHistory imFileHis = IMFileManager.getInstance().getIMFileHis(kkFile.file_id);
                Message msg = Message.obtain();
                msg.what = CMD_FILE_URL ;
                msg.obj = imFileHis ;
                innerHander.sendMessage(msg);
            }
        }).start();
    }

    private void initView() {
        TextView back= (TextView) findViewById(R.id.back);
        back.setText(getResources().getString(R.string.m00_titlebar_back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView is emptied and destroyed before finish, so it is released together
                // with the activity.
                webview.removeAllViews();
                webview.destroy();
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.file_online_webView);
        llNoOnlineContent = (LinearLayout) findViewById(R.id.ll_no_online_content);// 出错载入页面布局
        Button btnRefresh = (Button) findViewById(R.id.btn_file_refresh);// 出错载入页面 重新加载按钮
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();// 重新加载
            }
        });
        int sdkInt = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        // Exactly one of these two branches runs: API 11 and above gets a hardware layer, while
        // older versions only lose the vertical scrollbar.
        if (sdkInt >= Build.VERSION_CODES.HONEYCOMB) {// >=3.0
            Log.info(TAG, "isHardwareAccelerated>>true");
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);// 启用硬件加速
        }
        if (sdkInt < Build.VERSION_CODES.HONEYCOMB) {// 去掉WebView 滚动条
            webview.setVerticalScrollBarEnabled(false);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setTextZoom(100);// 缩放比例，默认为100  设置字体大小用
        // Both app cache and HTTP cache are off, so each load of the edit URL fetches fresh
        // content.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);// 允许访问文件
        webSettings.setPluginState(WebSettings.PluginState.ON);// 可加载插件  如flash
        webSettings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        webSettings.setDatabaseEnabled(true);
        // DOM storage and the web database use a private app folder named localstorage, which
        // getDir creates if it is missing.
        String dir = context.getDir("localstorage",Context.MODE_PRIVATE).getPath();// 地址
        Log.debug(TAG,"localstorage path:"+dir);
        webSettings.setDatabasePath(dir);// 数据库路径
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Both calls need API 21, hence the strict test against KITKAT. They accept third-party
        // cookies for this WebView and let secure pages load some insecure resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // TODO 兼容， 不确定 是否适合
        }
        // setSavePassword is only called up to API 18.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setSavePassword(false);//设置webview不保存密码
        }
        // From API 17 on, media in the page may start playing without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // The older String overload lets the WebView follow links itself. The WebResourceRequest
        // overload returns false as well, so in-page navigation also works on systems that call it.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.error(TAG," shouldOverrideUrlLoading url:"+url);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.error(TAG,"request shouldOverrideUrlLoading url:");
                return false;
            }

        });
    }

    /**
     * Releases the WebView in the same way as the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webview.removeAllViews();
        webview.destroy();
        finish();
    }

    @Override
    protected void onDestroy() {  // 对应进入收到 这里注销
        // Without the unregister call, the local broadcast manager would keep holding the
        // receiver, and through it this activity, after the activity is gone.
        super.onDestroy();
        if (receiver!=null){
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Handles only kk.recallfile. It compares the broadcast's file id with kkFile.file_id and, on
     * a match, posts CMD_FILE_RECALL so the notice is shown through innerHander on the main
     * thread.
     */
    public class FileDownloadBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("kk.recallfile")) {  // 这是是收到 文件（被）撤回 通知
                intent.getStringExtra("kk.recallfile_path");// 文件路径
                // A missing id extra is read as 0.
                int fileId = intent.getIntExtra("kk.recallfile_fileid",0);// 文件id
                Log.error(TAG,"编辑时 撤回了 kkFile.path:"+kkFile.path+"fileId:"+fileId + " kkFile.file_id:"+ kkFile.file_id);
                if (kkFile!=null){
                    if (kkFile.file_id == fileId){// 同一个文件 撤回了 提示
                        innerHander.sendEmptyMessage(CMD_FILE_RECALL);
                    }
                }
            }
        }
    }

    /**
     * Built without a Looper argument on the thread that creates the activity, so messages from
     * the lookup thread and the receiver are handled on the main thread.
     */
    private Handler innerHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_DOWNLOAD_FAILED:  // 下载失败
                    int arg1 = msg.arg1;
                    // Only this arg1 value shows a dialog; other failure codes are ignored.
                    if (arg1 == -210){  // 过期
                        CenterWindowTips tips = new CenterWindowTips(ShowFileOnlineEditActivity.this);
                        tips.setContentStr(getResources().getString(R.string.m02_kk_file_prompt_expired));
                        tips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        tips.show();
                    }
                    break;
                case CMD_FILE_RECALL:
                    showFileHasRecall();// 显示文件已撤回， 并刷新界面
                    break;
                case CMD_FILE_URL:
                    IMFileHistory mFileHis = (IMFileHistory) msg.obj;
                    // Without history there is nothing to edit, so the error layout with its
                    // refresh button replaces the WebView.
                    if (mFileHis==null){
                        llNoOnlineContent.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);
                    }else{
                        llNoOnlineContent.setVisibility(View.GONE);
                        webview.setVisibility(View.VISIBLE);

                        // The three fields are written onto kkFile before it is passed to
                        // getIMFileCloudUrl, so the URL is built from the freshly fetched file URI
                        // and version.
                        kkFile.url = mFileHis.getFileUri();
                        kkFile.fileVersionId = mFileHis.getFileVersionId();
                        kkFile.fileActionType = "2";

                        editUrl = IMFileManager.getInstance().getIMFileCloudUrl(kkFile);
                        webview.loadUrl(editUrl); // 加载服务器返回的url

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Each call creates a new dialog and stores it in alertView. Dismissing the dialog and
     * pressing confirm both call findIndexBack for this file, while the cancel handler does
     * nothing.
     */
    public void showFileHasRecall(){ // 文件已撤回  要及时刷新当前界面
        alertView = new CenterWindowTips(ShowFileOnlineEditActivity.this);
        alertView.setContentStr(getResources().getString(R.string.m02_str_chat_file_has_recall));
        alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        alertView.show();
        alertView.setOnDismissListener(new CenterWindowTips.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 返回。刷新当前界面
                IMFileManager.getInstance().findIndexBack(kkFile);
            }
        });
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                IMFileManager.getInstance().findIndexBack(kkFile);
            }

            @Override
            public void onCancelClick() {
                return;
            }
        });
    }
}
