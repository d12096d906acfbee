/*
 * Hosts a transparent WebView that loads the URL passed in the webUrl extra, covering it with the
 * loading dialog until the page is ready. Readiness is reported both by the chrome client's
 * progress reaching 100 and by the view client's onPageFinished; either one hides the dialog and
 * reveals the web_linear container. A Timer shared with closeLoading and onDestroy fires first
 * after 7 seconds and then every second, posting to the main-thread handler, which closes the
 * activity if progress is still below 100. Main-frame load errors also close it, and custom links
 * either close the window or hand the URL to Was and finish.
 */
package com.lorretec.eweixin.portalUI.transparentWeb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class TransparentWebActivity extends TitleManageActivity {

    public static final String TAG = "TransparentWebModule";

    WebView webView;
    TransparentLoadingDialog transparentLoadingDialog;
    ImageView web_image;
    /**
     * Drives the load timeout; it is cancelled by onPageFinished once progress is 100, by
     * closeLoading and by onDestroy.
     */
    Timer timer ;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.transparent_web_activity);



        String stringExtra = getIntent().getStringExtra("webUrl");


        webView = (WebView) findViewById(R.id.web_transparent);




        android.util.Log.e(TAG , "TransparentWebActivity webUrl:"+stringExtra);
        webView.loadUrl(stringExtra);
        webView.setBackgroundColor(Color.TRANSPARENT);
        final LinearLayout web_linear = (LinearLayout)findViewById(R.id.web_linear);
        // Kept hidden until loading completes, so the user sees only the dialog over a transparent
        // window.
        web_linear.setVisibility(View.GONE);
        // getInstance is static, so calling it through the still-null field works and assigns the
        // new dialog.
        transparentLoadingDialog = transparentLoadingDialog.getInstance(this);
        // Tapping the dialog's close view dismisses it and ends the activity with no exit
        // animation.
        transparentLoadingDialog.setDialog_close(new TransparentLoadingDialog.onCloseDismiss() {
            @Override
            public void onCloseDismiss() {
                transparentLoadingDialog.dismiss();
                finish();
                overridePendingTransition(0, 0);
            }
        });
        transparentLoadingDialog.show();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.error(TAG, "newProgress: "+newProgress);
                // Progress 100 can arrive before or after onPageFinished; both paths dismiss and
                // reveal, and a second dismiss on an already hidden dialog has no effect.
                if (newProgress == 100) {
                    transparentLoadingDialog.dismiss();
                    web_linear.setVisibility(View.VISIBLE);
                }
            }
        });

        if(timer == null){
            timer = new Timer();

            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so it only posts a message and
                    // leaves reading the WebView to the handler on the main thread.
                    handler.sendEmptyMessage(0);
                }
            };
            // The first check comes after 7000 ms, then one every 1000 ms until cancelled; for
            // example, progress at 90 when 7 s pass makes the first tick close the activity.
            timer.schedule(task, 7000, 1000);
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


                // Only main-frame failures close the screen; a failed image or script inside the
                // page is ignored.
                if ( request.isForMainFrame() ){
                    Log.error(TAG, "onReceivedError  isForMainFrame ");
                    closeLoading();
                }


            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.error(TAG, "onReceivedError 6.0以下  errorCode:"+errorCode);
                // On 6.0 (M) and above the request-based overload decides, so this one closes the
                // screen only on older releases, where it is the only error callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                closeLoading();
            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.error(TAG, "onPageStarted -----:" + url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.error(TAG, "onPageFinished  url:" + url);
                /**
                 *加载完成后 取消计时器
                 */
                if(timer != null &&  webView.getProgress() == 100){
                    timer.cancel();
                    timer.purge();
                }



                transparentLoadingDialog.dismiss();
                web_linear.setVisibility(View.VISIBLE);

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.error(TAG, " shouldOverrideUrlLoading >> " + url);
                view.loadUrl(url);
                try {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    if("window.close.kk".equals(host)){
                        //关闭窗口
                        finish();
                    }else if( url.startsWith("kkapi") ){
                        if("kkapi".equals(scheme)  ){
                            url = url.replace("kkapi", "http");
                        }else if("kkapis".equals(scheme)){
                            url = url.replace("kkapis", "https");
                        }

                        // The converted URL is opened in the default app through Was, then this
                        // screen closes.
                        String appID =  AppModule.getInstance().getDefaultAppID2();
                        Was.getInstance().loadApp(appID,url);
                        finish();
                    }
                    overridePendingTransition(0, 0);
                    // Returns true on every path, including after an exception, telling the
                    // WebView the link was handled here.
                    return true;
                } catch (Exception e){
                    Log.error(TAG,"", e);
                    return true;
                }
            }
        });
    }





    /**
     * Created as a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread, which lets handleMessage read the WebView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Log.error(TAG, " handleMessage   webView.getProgress() :"+webView.getProgress());
            // 超时仍未加载完成则关闭
            if (webView.getProgress() < 100) {
                closeLoading();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Shared exit for the timeout and load errors: stops the timer so no further ticks arrive,
     * hides the dialog and finishes without a transition.
     */
    public void closeLoading() {

        if(timer != null ){
            timer.cancel();
            timer.purge();
        }

        if (transparentLoadingDialog != null) {
            transparentLoadingDialog.dismiss();

        }
        finish();
        overridePendingTransition(0, 0);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(timer != null ){
            timer.cancel();
            timer.purge();
        }

        // Stops loading, drops the cache and history and destroys the WebView once the activity is
        // gone.
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }


    }
}
