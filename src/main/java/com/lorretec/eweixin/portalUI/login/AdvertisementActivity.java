/*
 * Splash activity that shows an advertisement image with a countdown and moves on to the main
 * screen when the countdown ends. childOnCreate builds the views and WebView settings in initView,
 * then ininData picks the ad, shows its stored image, records a show statistic and starts
 * AdCountDownTimer. Tapping the image records a click, stops the countdown and loads the ad's
 * page_url in the WebView with the title bar shown. Back, skip, quit and timer expiry all end in
 * skipAdvert, which opens KKMainActivity only when a user is signed in and no gesture password is
 * being set, and otherwise just finishes.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.ad.Advertisement;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portal.ad.AdvertisementModule;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.other.WebMoreModule;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * 启屏页 带广告
 */

public class AdvertisementActivity extends EWeixinManagedActivity
{
    private TextView mTxtMore;
    private ImageView adImage;
    private TextView adBack, adSkip, adTitle, adQuit;
    /**
     * Chosen once in ininData and later read by the page-finished callback, the click handler and
     * the statistics calls.
     */
    private Advertisement ad;
    private Context mContext;
    private WebView webView;
    private LinearLayout linearTitle;
    private ProgressBar mProgressBar;
    private View errorPage;
    private WebMoreModule webMoreModule;
    private final int ACTION_TYPE_SHOW = 1;//广告展现
    private final int ACTION_TYPE_CLICK = 2;//广告点击
    /**
     * Replaced with the page title each time a page finishes loading, and shown in adTitle.
     */
    private String title = "";
    /**
     * Created and started in ininData; cancelled on an image tap, on skip, on gesture-password
     * setup and in onDestroy.
     */
    private AdCountDownTimer adCountDownTimer;
    
    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();
        excludeFromFinish = true;
        setContentView( R.layout.activity_splash );// 重置启屏页样式
        // initView must come first, because ininData writes to adImage and linearTitle and relies
        // on the listeners already set there.
        initView();
        ininData();
    }
    
    private void initView()
    {
        mTxtMore = (TextView)findViewById( R.id.plus_icon );
        mTxtMore.setVisibility( View.GONE );
        adImage = (ImageView)findViewById( R.id.ad_image );
        adSkip = (TextView)findViewById( R.id.ad_skip );
        adTitle = (TextView)findViewById( R.id.ad_title );
        adBack = (TextView)findViewById( R.id.ad_back );
        adQuit = (TextView)findViewById( R.id.ad_quit );
        linearTitle = (LinearLayout)findViewById( R.id.lintitle );
        mProgressBar = (ProgressBar)findViewById( R.id.progressbar );
        errorPage = findViewById( R.id.error_page );
        webView = (WebView)findViewById( R.id.ad_webview );
        // 获取 WebSettings
        WebSettings webSettings = webView.getSettings();
        // 支持JavaScript
        webSettings.setJavaScriptEnabled( true );
        // 支持缩放
        webSettings.setSupportZoom( true );
        // 显示控制按钮
        webSettings.setBuiltInZoomControls( true );
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls( false );
        // 缓存模式
        webSettings.setTextSize( WebSettings.TextSize.NORMAL );
        webSettings.setCacheMode( WebSettings.LOAD_DEFAULT );
        webSettings.setAllowFileAccess( true );
        webSettings.setPluginState( WebSettings.PluginState.ON );
        webSettings.setDomStorageEnabled( true );
        webSettings.setDatabaseEnabled( true );
        // 设置数据库缓存路径
        String dirDatabase = this.context.getDir( "localstorage", 0 ).getPath();
        Log.debug( "BaseActivity", "localstorage path:" + dirDatabase );
        webSettings.setDatabasePath( dirDatabase );
        webSettings.setRenderPriority( WebSettings.RenderPriority.HIGH );
        // 支持Viewport样式编写的站点
        webSettings.setUseWideViewPort( true );
        webSettings.setLoadWithOverviewMode( true );
        // Third-party cookies and mixed-content mode are only configured on API 21 and later,
        // where these calls exist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
        {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies( webView, true );
            webSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            webSettings.setSavePassword( false );
        }
        // One listener class serves all five views and dispatches on the view id.
        adImage.setOnClickListener( new AdOnClickListener() );
        adSkip.setOnClickListener( new AdOnClickListener() );
        adBack.setOnClickListener( new AdOnClickListener() );
        adQuit.setOnClickListener( new AdOnClickListener() );
        errorPage.setOnClickListener( new AdOnClickListener() );
        WebMoreModule.paramFetcher paramFetcher = new WebMoreModule.paramFetcher();
        // Exposes paramFetcher to page scripts as the global name __js2java_proxy; this works
        // because JavaScript is enabled above.
        webView.addJavascriptInterface( paramFetcher, "__js2java_proxy" );
        webView.setWebViewClient( new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError( view, request, error );
                // Only a failed main document hides the more button; failed images or scripts
                // leave it alone.
                if (request.isForMainFrame())
                {
                    Log.error( "ADC", "onReceivedError  isForMainFrame " );
                    mTxtMore.setVisibility( View.GONE );
                }
            }
            
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished( view, url );
                title = view.getTitle();
                adTitle.setText( title );
                // The menu list is rebuilt and handed to WebMoreModule after every finished page,
                // along with the ad id and the more button it controls.
                List<WebMoreModule.ShareType> moreMenuList = new ArrayList<>();
                moreMenuList.add( WebMoreModule.ShareType.MENU_SHARE_WX );// 分享到微信
                moreMenuList.add( WebMoreModule.ShareType.MENU_SHARE_WX_TIMELINE );// 分享到朋友圈
                moreMenuList.add( WebMoreModule.ShareType.MENU_SHARE_SYSTEM );// 分享系统其他
                moreMenuList.add( WebMoreModule.ShareType.MENU_COPY_URL );// 复制链接
                moreMenuList.add( WebMoreModule.ShareType.MENU_RELOAD );// 刷新
                webMoreModule = WebMoreModule.getInstance( moreMenuList );
                webMoreModule.onPageFinishedWebUrl( webView, context, mTxtMore, ad.id );
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this activity.
                return false;
            }
        } );
        webView.setWebChromeClient( new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // At 100 the progress bar is hidden. A network check then decides between the web
                // view and the error page; tapping the error page reloads the ad URL.
                if (newProgress == 100)
                {
                    mProgressBar.setVisibility( View.GONE );
                    if (!NetworkUtil.CheckNetWork( mContext ))
                    {
                        errorPage.setVisibility( View.VISIBLE );
                        webView.setVisibility( View.GONE );
                    }
                    else
                    {
                        errorPage.setVisibility( View.GONE );
                        webView.setVisibility( View.VISIBLE );
                    }
                }
                else
                {
                    // Brings the bar back when a new load starts after an earlier one completed.
                    if (View.GONE == mProgressBar.getVisibility())
                    {
                        mProgressBar.setVisibility( View.VISIBLE );
                    }
                    mProgressBar.setProgress( newProgress );
                }
                super.onProgressChanged( view, newProgress );
            }
        } );
    }
    
    /**
     * 初始化相关数据
     */
    private void ininData()
    {
        mContext = this;
        // With random mode on, the first entry of the state-filtered list is shown. If that list
        // is empty, updateAdStateAll runs and the query repeats before an entry is taken.
        if (AdvertisementModule.getInstance().getRandomAdverting())
        { // 广告随机开关
            List<Advertisement> mAdList = AdvertisementDAO.queryAdStateList();
            if (ListUtil.isEmpty( mAdList ))
            {
                AdvertisementDAO.updateAdStateAll();
            }
            mAdList = AdvertisementDAO.queryAdStateList();
            ad = mAdList.get( 0 );
            AdvertisementDAO.updateAdState( mAdList );
        }
        else
        {
            ad = AdvertisementDAO.queryAdInformation();
        }
        // The stored image is decoded with both sides bounded at 2000.
        Bitmap bitmap = BitmapUtil.getScaledBitmap2( ad.local_path, 2000, 2000 );
        adImage.setImageBitmap( bitmap );
        // 广告展现统计
        AdvertisementModule.getInstance().userActionAdvertisedStatistics( ACTION_TYPE_SHOW, ad.id );
        // The extra second offsets truncation in onTick. Example: interval 3 gives a 4000 ms
        // countdown, and a tick with 3999 ms left shows 3S.
        adCountDownTimer = new AdCountDownTimer( (ad.interval + 1) * 1000, 1000 );
        adCountDownTimer.start();
        // Hides the title bar and makes the status bar translucent, so the ad image fills the
        // screen.
        isShowTitleBarAndStateBar( linearTitle, false, false );
        // With no page URL, tapping the image does nothing.
        if (ad.page_url.length() == 0)
        {
            adImage.setOnClickListener( null );
        }
    }
    
    class AdCountDownTimer extends CountDownTimer
    {
        
        /**
         * @param millisInFuture 表示以毫秒为单位 倒计时的总数
         *           例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *           例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public AdCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super( millisInFuture, countDownInterval );
        }
        
        @Override
        public void onTick(long millisUntilFinished)
        {
            long time = millisUntilFinished / 1000;
            // Ticks with under a second left keep the previous label rather than showing 0S.
            if (time >= 1)
            {
                adSkip.setText( getResources().getString( R.string.m01_str_ad_skip ) + "\n" + time + "S" );
            }
            // Whenever is_show_update_dialog is false, the first tick cancels the countdown, so
            // onFinish never runs and leaving needs the skip, back or quit controls.
            if (!ClientUpdateModule.is_show_update_dialog)
            {
                adCountDownTimer.cancel();
            }
            // While a gesture password is being set, the activity closes without opening the main
            // screen.
            if (TimerDetectedModule.getInstance().isSettingGesturePwd)
            {
                adCountDownTimer.cancel();
                finish();
            }
        }
        
        @Override
        public void onFinish()
        {
            skipAdvert();
        }
    }
    
    /**
     * 跳过广告并过度启屏页
     */
    private void skipAdvert()
    {
        // Called first on every exit path, whichever branch follows.
        ClientUpdateModule.getInstance().notifyAdTimer();
        if (UserManager.getInstance().getCurrUser() != null
            && !TimerDetectedModule.getInstance().isSettingGesturePwd)
        {
            Intent intent = new Intent( this, KKMainActivity.class );
            // The offline_logine extra is set to true, and overridePendingTransition(0, 0) removes
            // the switch animation.
            intent.putExtra( "offline_logine", true );
            startActivity( intent );
            overridePendingTransition( 0, 0 );
            finish();
        }
        else
        {
            finish();
        }
    }
    
    /**
     * isShow controls the title bar's visibility. On API 19 and later, isTranslucentStatus set to
     * true clears the translucent status flag and false adds it; older versions only change
     * visibility.
     */
    private void isShowTitleBarAndStateBar(final View titleBar, boolean isShow, boolean isTranslucentStatus)
    {
        titleBar.setVisibility( isShow ? View.VISIBLE : View.GONE );// 显示隐藏顶部栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            if (isTranslucentStatus)
            {
                // 取消状态栏透明
                getWindow().clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
                titleBar.requestLayout();
            }
            else
            {
                // 设置状态栏透明
                getWindow().addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
                titleBar.requestLayout();
            }
        }
        // 延迟刷新顶部栏
        titleBar.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                titleBar.requestLayout();
            }
        }, 20 );
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            // Back first reveals the quit button. It steps back through web history when possible
            // and consumes the key; otherwise it calls skipAdvert and also lets the default back
            // handling run.
            adQuit.setVisibility( View.VISIBLE );
            if (webView.canGoBack())
            { // 页面可以返回使用原生返回方法
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            else
            { // 当前是webView的首页，跳过广告
                skipAdvert();
                return super.onKeyDown( keyCode, event );
            }
        }
        return super.onKeyDown( keyCode, event );
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (webView != null)
        {
            // Loading is stopped and cache and history are cleared before destroy, so the WebView
            // is not used after it is released.
            webView.stopLoading();
            webView.clearCache( true );
            webView.clearHistory();
            webView.destroy();
        }
        adCountDownTimer.cancel();
    }
    
    class AdOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                // Records the click statistic and stops the countdown so the timer cannot leave
                // while the page is shown. It then swaps the image for the WebView and restores
                // the title bar with an opaque status bar.
                case R.id.ad_image:// 广告图 点击跳转 状态已点击
                {
                    AdvertisementModule.getInstance().userActionAdvertisedStatistics( ACTION_TYPE_CLICK,
                        ad.id );
                    adCountDownTimer.cancel();
                    adSkip.setVisibility( View.GONE );
                    adImage.setVisibility( View.GONE );
                    mProgressBar.setVisibility( View.VISIBLE );
                    webView.setVisibility( View.VISIBLE );
                    String url = FaceModule.fitWWW( ad.page_url );
                    webView.loadUrl( url );
                    isShowTitleBarAndStateBar( linearTitle, true, true );
                    break;
                }
                case R.id.ad_skip:// 跳过广告
                    adCountDownTimer.cancel();
                    skipAdvert();
                    break;
                case R.id.ad_back:// 返回按钮
                    // Mirrors the hardware back key: web history first, then leave through
                    // skipAdvert.
                    adQuit.setVisibility( View.VISIBLE );
                    if (webView.canGoBack())
                    { // 页面可以返回使用原生返回方法
                        webView.goBack(); // goBack()表示返回WebView的上一页面
                        return;
                    }
                    skipAdvert();
                    break;
                case R.id.ad_quit:// 结束按钮
                    skipAdvert();
                    break;
                case R.id.error_page:// URL失效重新加载
                {
                    // Reloads the same ad URL; onProgressChanged decides again whether to show the
                    // error page or the web view.
                    String url = FaceModule.fitWWW( ad.page_url );
                    webView.loadUrl( url );
                    break;
                }
                default:
                    break;
            }
        }
    }
}
