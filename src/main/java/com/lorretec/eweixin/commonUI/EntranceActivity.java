/*
 * Launch screen that gates the app's startup. onCreate continues only when the device model starts
 * with "iflytek" or the intent flags equal one exact value; any other start finishes with
 * releaseFlag false, and onDestroy then relaunches this activity with that value. A device that
 * fails checkDevice is shut down. For channels other than "selnotix" the privacy page must be
 * accepted first, and it is shown in a WebView. Then permissions are requested, and the result
 * starts prepare on a new thread. prepare starts EngineService and polls every 50 ms until the
 * engine is ready; init then sets up the portal and dispatch opens the phone or pad login.
 */
package com.lorretec.eweixin.commonUI;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.ManagedActivity;
import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUIPad.login.PadLoginActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: EntranceActivity
 * Description:入口界面，负责启动托座（初始化工作）
 */
public class EntranceActivity extends ManagedActivity {

    /**
     * Request code linking agreePermisson's request to onRequestPermissionsResult.
     */
    public static final int FATAL_PERMISSION_CHECK_CODE = 9999;
    public static final String TAG = "EntranceActivity";
    /**
     * False until the first onResume sets it, so any later onResume finishes the screen.
     * onRestoreInstanceState and the permission result clear it, so the next resume does not
     * finish the screen.
     */
    boolean finishFlag = false;
    /**
     * When true, onDestroy releases PortalInitor; only a rejected start clears it, and then
     * onDestroy relaunches instead. onDestroy sets it back to true.
     */
    boolean releaseFlag = true;
    /**
     * Created while the activity is being built, so its posts run on the main thread.
     */
    Handler innerHander = new Handler();

    boolean mIsPageLoading = false;

    WebView webview;
    private boolean errorFlag = false;
    /**
     * Read from the "privacyUrl" config in checkPrivary and loaded again by the refresh view.
     */
    String privacyAgreementUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(TAG, "onCreate");

        //在这里检查flag，不正确flag直接重新build intent，然后退出
        Intent intent = getIntent();
        int flag = intent.getFlags();
        Log.error(TAG, "start flag >> " + flag);

        String buildModel = Build.MODEL;
        Log.debug(TAG, "Build.MODEL = " + buildModel);

        // The match must be exact: any extra flag bit fails the test. The value is the one
        // onDestroy sets when it relaunches.
        if (buildModel.toLowerCase().startsWith("iflytek") || flag == 270532608) {

        } else {

            // Tells onDestroy to relaunch with the right flags instead of releasing the portal.
            releaseFlag = false;
            Log.debug(TAG, "flag 不对， 自杀");
            finish();
            return;
        }

        //初始化界面
        initView();

        // On failure the screen finishes at once, and exitPortal still runs 1000 ms later because
        // innerHander is never cleared.
        if (!checkDevice()) {
            Toast.makeText(this, R.string.str_device_copyright_fail, Toast.LENGTH_SHORT).show();
            innerHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPortal();
                }
            }, 1000);
            finish();
            return;
        }

        checkPrivary();
        Log.debug(TAG, "onCreate -- end");
    }

    private void checkPermission() {
        // agreePermisson does not read its View argument, so null is passed.
        agreePermisson(null);
    }

    private void initView() {
        // The layout must be set before initPrivaryView looks up its views.
        setContentView(R.layout.entrance_activity);

        initPrivaryView();

    }

    private void initPrivaryView() {
        container = findViewById(R.id.containerX);
        permissonHintView = findViewById(R.id.permissonHint);
        // The permission hint starts hidden, and agreePermisson and denyPermisson hide it again.
        permissonHintView.setVisibility(View.GONE);

        final ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        final LinearLayout errorPage = (LinearLayout) findViewById(R.id.error_page);
        TextView declarationFailRefresh = (TextView) findViewById(R.id.declaration_fail_refresh);
        webview = (WebView) findViewById(R.id.web_view);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小按钮
        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true) ;
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(context.getDir("localstorage", Context.MODE_PRIVATE).getPath());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        webview.setVerticalScrollBarEnabled(false) ;
        webview.setHorizontalScrollBarEnabled(false) ;
        if (Build.VERSION.SDK_INT > 19) {
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if(Build.VERSION.SDK_INT<=18){
            webSettings.setSavePassword(false) ;
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Unlike the main-frame check elsewhere, any failing request here, including
                // sub-resources, sets the flag and brings up the error page.
                errorFlag = true;
                errorPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (webview == null) {
                            return;
                        }
                        errorPage.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);
                    }
                }, 200);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }


            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                webview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (errorFlag) {
                            return;
                        }

                        if (webview == null) {
                            return;
                        }
                        errorPage.setVisibility(View.GONE);
                        webview.setVisibility(View.VISIBLE);
                        mIsPageLoading = true;
                    }
                }, 100);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this WebView.
                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        declarationFailRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorFlag = false;
                // Loads the stored privacy address again rather than calling reload; the flag is
                // cleared first so a good load can show the page.
                webview.loadUrl(privacyAgreementUrl);
            }
        });

        Button declarationCancleBtn = (Button) findViewById(R.id.declaration_cancel_btn);
        Button declarationActionBtn = (Button) findViewById(R.id.declaration_action_btn);
        declarationCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //这里认为是强制取消客户端，因此直接强杀进程
                ActivityManager.getInstance().finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });

        //声明同意的
        declarationActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting hides the agreement, stores the choice so checkPrivary skips the page
                // on later launches, and goes on to the permission request.
                container.setVisibility(View.GONE);
                ConfigManager.getInstance().setConfigPrivacyAgreementForMarket(true);

                checkPermission();
            }
        });


    }

    View container ;
    View permissonHintView ;

    private void checkPrivary() {
        ConfigModule engineCfg = Config.getInstance().getMoudle("Engine");
        // With no "channel" item the default "selnotix" applies, and then no agreement is shown.
        String channel = engineCfg.getStringItem("channel", "selnotix");
        if (!"selnotix".equals(channel)) {
            if (!ConfigManager.getInstance().getPrivacyAgreementForMarket()) {
                privacyAgreementUrl = engineCfg.getStringItem("privacyUrl", "");
                container.setVisibility(View.VISIBLE);
                webview.loadUrl(privacyAgreementUrl);
            } else {
                //进行权限认证
                checkPermission();
            }
        } else {
            checkPermission();
        }
    }


    private void prepare() {

        // prepare is called from the thread started in onRequestPermissionsResult, so it moves to
        // the UI thread before starting the service and posting to innerHander.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EasyMIApplication app = (EasyMIApplication) getApplication();
                if (!app.isEngineRead()) {
                    startService(new Intent(EntranceActivity.this, EngineService.class));
                    //发现开启service的启动，需要时间，等到后面再尝试启动portal，所以这里使用定时器去完成
                    innerHander.postDelayed(dispatchTask, 50);
                } else {
                    init();
                }
            }
        });
    }

    private void exitPortal() {
        ActivityManager.getInstance().finishAll();
        // Stops the engine service before the process exits; the result is only logged.
        boolean stopServiceResult = stopService(new Intent(EntranceActivity.this, EngineService.class));
        Log.info("System", "stopServiceResult:" + stopServiceResult);
        System.exit(0);
    }

    /**
     * 检查设备状态是否正常
     */
    private boolean checkDevice() {
        Log.debug(TAG, "checkDevice");
        boolean checkPass = true;
        // Only a signature mismatch or emulator detection sets the result to false.
        if (!SafeTool.checkSignMD5(context)) {
            checkPass = false;
            Log.error(TAG, "当前设备签名错误！");
        }
        if ("xxxxx".startsWith("@")) {
            checkPass = true;
        } else if (ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_emulator_check", false)) {
            if (DeviceUtil.checkDeviceIsSimulator(this)) {
                checkPass = false;
                Log.error(TAG, "当前设备是模拟器！");
            }
        }
        return checkPass;
    }

    /**
     * Posts itself again every 50 ms until the engine reports ready, with no limit on attempts,
     * then runs init once.
     */
    Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {

            Log.debug(TAG, "!app.isEngineRead()");
            EasyMIApplication app = (EasyMIApplication) getApplication();
            if (app.isEngineRead()) {
                Log.debug(TAG, "启动托座服务 -- init");
                init();
            } else {
                innerHander.postDelayed(dispatchTask, 50);
            }
        }
    };

    void init() {
        Log.debug(TAG, "init -- PortalInitor");
        // The permission result goes ahead whether or not access was granted, so initX5 is skipped
        // when READ_PHONE_STATE was refused.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
            EasyMIApplication.getInstance().initX5();
        }

        //初始化托座
        PortalInitor.getInstance().init(this);
        // Opens the login screen only after the portal has been set up.
        dispatch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.debug(TAG, "onDestroy");
        if (releaseFlag) {
            PortalInitor.getInstance().release(this);
        } else {
            Intent i = new Intent(this, LoginActivity.class);
            i.setAction("android.intent.action.MAIN");
            i.addCategory("android.intent.category.LAUNCHER");
            // setComponent replaces the LoginActivity class given above, so the relaunch opens
            // EntranceActivity with the accepted flag value.
            ComponentName currentComponent = new ComponentName(getPackageName(), "com.lorretec.eweixin.commonUI.EntranceActivity");
            i.setComponent(currentComponent);
            i.setFlags(270532608);

            startActivity(i);
        }
        releaseFlag = true;
    }


    void dispatch() {
        Intent intent;
        // Pad builds open PadLoginActivity; all others open LoginActivity.
        if (com.lorretec.eweixin.util.DeviceUtil.isPadVersion()) {
            //进入PAD登录界面
            Log.debug(TAG, "go to PAD - login");
            intent = new Intent(this, PadLoginActivity.class);
        } else {
            Log.debug(TAG, "go to login");
            intent = new Intent(this, LoginActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.debug(TAG, "onResume");
        // Returning here after the login screen has opened finishes this entry screen.
        if (finishFlag) {
            finish();
            Log.debug(TAG, "回到了入口， 自杀");
            return;
        }
        if (!finishFlag) {
            finishFlag = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.debug(TAG, "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        finishFlag = false;
    }

    @Override
    protected void onRestart() {
        Log.debug(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code is checked; granted or refused, startup continues.
        if (requestCode == FATAL_PERMISSION_CHECK_CODE) {
            finishFlag = false;
            new Thread() {
                @Override
                public void run() {
                    prepare();
                }
            }.start();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //显示标题弹出框
    private void PermissionTitleShow(String str) {
        // Replaces the whole layout with a blank white view, then shows a dialog that finishes the
        // screen on confirm or dismiss.
        ImageView view = new ImageView(this);
        view.setBackgroundColor(Color.WHITE);
        setContentView(view);
        CenterWindowTips centerWindowTips = new CenterWindowTips(this);
        centerWindowTips.setTitleStr("提示");
        centerWindowTips.setTitleGravity(Gravity.CENTER);
        centerWindowTips.setContentStr(str);
        centerWindowTips.setsureButtonStr("确定");
        centerWindowTips.setType(1);
        centerWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                EntranceActivity.this.finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
        centerWindowTips.setOnDismissListener(new CenterWindowTips.OnDismissListener() {
            @Override
            public void onDismiss() {
                EntranceActivity.this.finish();
            }
        });
        centerWindowTips.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.debug(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // Drops any "finish" entry from the saved state.
            outState.remove("finish");
        }
    }

    public void agreePermisson(View view) {
        permissonHintView.setVisibility(View.GONE);

        Log.debug(TAG, "requestPermissions -- 检查权限 ");
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);

        // Both permissions go in one request; the result arrives under
        // FATAL_PERMISSION_CHECK_CODE.
        ActivityCompat.requestPermissions(EntranceActivity.this, permissionList.toArray(new String[permissionList.size()]), FATAL_PERMISSION_CHECK_CODE);

    }

    public void denyPermisson(View view) {
        // The message tells the user the app lacks required permissions and should enable them in
        // system settings.
        PermissionTitleShow("App缺少必要权限,请前往手机系统权限设置中开启");

        permissonHintView.setVisibility(View.GONE);
    }
}
