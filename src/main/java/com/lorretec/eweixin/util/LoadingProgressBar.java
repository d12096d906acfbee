/*
 * Shows a ProgressBar that creeps forward on a one-second daemon Timer. showProgress posts a show
 * message and starts ticks that raise mCount on the timer thread. mHandler, bound to the Looper of
 * the thread that built the view, turns each tick into a progress value. hideProgress stops the
 * ticks, drops any queued tick and hides the bar, and isShow reports show_flag as set by the
 * handler and cleared by hideProgress.
 */
package com.lorretec.eweixin.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingProgressBar extends ProgressBar {
    private int mCount = 0;
    private Timer timer;
    private int progress = 0;
    private boolean show_flag=false;

    public LoadingProgressBar(Context context) {
        super(context);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if(msg.what==0x01){
                show_flag=true;
                setVisibility(VISIBLE);
            }else if (msg.what == 0x05) {
                show_flag=true;
                setProgress(progress);
                // Worked values: mCount 1 to 4 gives 10 to 40, then 5, 6 and 7 give 40, 50 and 60,
                // so the bar holds at 60 until hidden. The preceding setProgress(progress) is
                // overwritten at once in both of these branches.
                if (mCount <= 4) {
                    setProgress(mCount * 10);
                }else if (mCount <= 7) {
                    setProgress((mCount-1) * 10);
                }else {
                    clearTimer();
                }
            }
        }
    };

    public void showProgress() {
        Message message = Message.obtain();
        message.what = 0x01;
        mHandler.sendMessage(message);
        // Reset before the new task is scheduled, so a repeated call starts again from the first
        // step.
        mCount = 0;
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 0x05;
                // Once mCount reaches 7, the next run cancels the timer but still sends a tick,
                // which the handler draws as 60 again.
                if (mCount >= 7) {
                    if(timer!=null)timer.cancel();
                } else {
                    mCount++;
                    message.arg1 = mCount * 2;
                }
                mHandler.sendMessage(message);
            }
        };

        // A daemon timer, so it does not keep the process alive. Each call cancels the previous
        // timer before creating a new one.
        if(timer!=null)timer.cancel();
        timer = new Timer(true);
        timer.schedule(task, 0, 1000);
    }

    public boolean isShow(){
        return show_flag;
    }

    /**
     * Cancels the timer and drops pending ticks, so they cannot set show_flag back to true.
     */
    public void hideProgress(){
        clearTimer();
        mHandler.removeMessages(0x05);
        progress=100;
        show_flag=false;
        setVisibility(GONE);
    }

    private void clearTimer(){
        mCount = 0;
       if(timer!=null)timer.cancel();
    }
}
