/*
 * A TextView that animates trailing dots after its text. startLoading captures the current text,
 * then a Timer posts to the handler every 500 ms. Each message shows the text followed by ".",
 * ".." or "..." in turn.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 控制哪里加载时的 带有...的文字提示视图
 */
public class LoadingTextView extends TextView {


    private String srcString = "";
    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LoadingTextView(Context context) {
        this(context,null);
    }


    int index = 0;
    String[] dots = {".","..","..."};
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The index wraps after 3, so "Loading" cycles "Loading.", "Loading..", "Loading...",
            // then "Loading." again. endLoading stops the timer and leaves the last text shown.
            if(index>=3)index = 0;
            setText(srcString+dots[index]);
            index++;
        }
    };
    Timer timer = new Timer();
    public void startLoading(){
        srcString  = getText().toString();
        if(timer==null)timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        },0,500);
    }
    public void endLoading(){
        if(timer!=null)
            timer.cancel();
        timer = null;
    }
}
