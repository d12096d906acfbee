/*
 * Shows a network tip as a banner the height of the status bar, in a system overlay window that
 * slides down and back up on a repeating cycle. executeShowTask sets the text, attaches mView to
 * the window manager once, puts the tips view inside it and starts a Timer. Each Timer tick sends
 * a show message to the handler and, 2000 ms later, a hide message, so the banner runs a
 * translationY animation in and out. isShown stops a running slide from being started again, and
 * taskRunning marks that the window is attached and the Timer is live. cancelPopupWindow reverses
 * all of this.
 */
package com.lorretec.eweixin.commonUI;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.se.kkplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class NetStateTips {

    private WindowManager mWindowManager;
    private Context mContext;
    private LinearLayout mView;
    private View mTipsView;
    private boolean isShown;
    private WindowManager.LayoutParams params;

    private static final int SHOW_FLAG = 1001;
    private static final int HIDE_FLAG = 1002;
    private static final int REMOVE_FLAG = 1003;

    private Timer timer;
    private ShowPopTask task;

    private boolean taskRunning;


    private Animator showAnimator;
    private Animator hideAnimator;

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs
     * NetStateTips, and the timer thread's messages are handled there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_FLAG:
                    showPopupWindow();
                    break;
                case HIDE_FLAG:
                    // A hide that arrives while the banner is already up out of view does nothing.
                    if (!isShown) {
                        return;
                    }
                    hidePopupWindow();
                    break;
                case REMOVE_FLAG:
                    break;
            }
        }
    };

    public static final String TAG = "NetStateTips";

    public NetStateTips(Context context) {
        // The application context is used for the window service and for every view built here, so
        // no Activity is held by this object.
        mContext = context.getApplicationContext();
        init();
        initAnimator();
    }

    /**
     * <p>Description: 初始化滑入、滑出动画 </p>
     */
    private void initAnimator() {
        // The tips view is exactly one status bar tall, so it starts fully above its window and
        // slides to rest: with a 72 px bar it goes from -72 to 0 over 300 ms.
        showAnimator = ObjectAnimator.ofFloat(mTipsView, "translationY", -getStatusBarHeight(), 0);
        showAnimator.setDuration(300);
        hideAnimator = ObjectAnimator.ofFloat(mTipsView, "translationY", 0, -getStatusBarHeight());
        hideAnimator.setDuration(300);
    }



    /**
     * <p>Description: 初始化 </p>
     */
    private void init() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mView = new LinearLayout(mContext);
        // getStatusBarHeight returns 0 when the system dimension is missing, which makes both the
        // container and the window zero pixels tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        mView.setLayoutParams(layoutParams);
        mTipsView = setUpView(mContext);
        params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getStatusBarHeight();

        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY. Older releases use
        // the system error type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        // Not touchable and not focusable, so touches and key input pass to whatever is
        // underneath. Layout in screen lets the window cover the status bar area.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置图片格式，效果为背景透明
        params.format = PixelFormat.TRANSLUCENT;
    }

    /**
     * <p>Description: 显示popupwindow </p>
     */
    public void showPopupWindow() {
        if (isShown) {
            return;
        }
        isShown = true;
        showAnimator.start();
    }

    /**
     * <p>Description: 设置提示文字，添加提示view，并定时显示pw、一段时间后隐藏pw </p>
     */
    public void  executeShowTask(String tips) {
        // When the global config holds the string "1", the tip is turned off. Any other value,
        // including null, carries on.
        String configStatus = ConfigManager.getInstance().getGlobalConfig("kk_config_connection_service_status_tip_disable");
        Log.error(TAG,"executeShowTask - not_Net configStatus:"+configStatus);
        if("1".equals(configStatus)){
            return;
        }
        ((TextView) ((LinearLayout)mTipsView).getChildAt(0)).setText(tips);

        if(taskRunning){
            return ;
        }
        taskRunning = true;
        // The window is added once per run and removed only by cancelPopupWindow; taskRunning
        // guards against adding mView twice. A window the system refuses (e.g. no overlay
        // permission) starts no run, so a later call tries again.
        try {
            mWindowManager.addView(mView, params);
        } catch (RuntimeException e) {
            taskRunning = false;
            return;
        }
        // The tips view goes into the container only after the window add has succeeded.
        mView.addView(mTipsView);
        timer = new Timer();
        task = new ShowPopTask();
        // The first tick runs at once and later ticks every 5000 ms: show at 0 ms, hide at 2000
        // ms, show again at 5000 ms.
        timer.schedule(task, 0, 5 * 1000);
    }

    /**
     * <p>Description: 隐藏popupwindow </p>
     */
    public void hidePopupWindow() {
        // mView is set in the constructor, so in practice only the isShown flag decides whether to
        // hide.
        if (!isShown || mView == null){
            return;
        }
        // isShown is cleared right after the hide starts, so a show message that arrives during
        // the 300 ms slide out starts the slide in.
        hideAnimator.start();
        isShown = false;
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * <p>Description: 取消显示界面 </p>
     */
    public void cancelPopupWindow(){
        // The window is removed only while taskRunning says it was added. removeAllViews frees
        // mTipsView from its parent, so the next executeShowTask can add it again.
        if(taskRunning){
            if (mView != null) {
                mView.removeAllViews();
                mWindowManager.removeView(mView);
            }
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(task!=null){
            task.cancel();
            task = null;
        }
        // Reset so the next executeShowTask attaches the window and starts a new Timer.
        taskRunning = false;
    }


    /**
     * <p>Description: 获取状态栏高度 </p>
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and then the height
        // stays 0.
        int resourceId = mContext.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 显示pw，2秒后再隐藏pw的定时任务
     */
    class ShowPopTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's background thread. The UI work is handed to the handler,
            // and the hide is delayed 2000 ms on the handler's own queue.
            handler.sendEmptyMessage(SHOW_FLAG);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(HIDE_FLAG);
                }
            }, 2000l);
        }
    }

    long lasttime ;
    /**
     * Logs the milliseconds since the previous call. On the first call lasttime is still 0, so the
     * value is measured from the epoch.
     */
    private void printTime(){
        long currtime = System.currentTimeMillis();
        Log.debug(TAG, "time = " + (currtime - lasttime));
        lasttime = currtime;
    }

    // 提示view
    private View setUpView(Context context) {
        // Builds the banner: a translucent dark grey bar with 24 px left padding, and a centred
        // white TextView with an icon on its left and the default no-network string.
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(params);
        layout.setPadding(24, 0, 0, 0);
        layout.setBackgroundColor(Color.parseColor("#cc333333"));
        layout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        Drawable drawable = context.getResources().getDrawable(R.drawable.netstate_icon);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its minimum size.
        drawable.setBounds(new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()));
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(10);
        textView.setText(context.getResources().getString(R.string.m01_str_common_not_net_top_popup));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        return layout;
    }

}
