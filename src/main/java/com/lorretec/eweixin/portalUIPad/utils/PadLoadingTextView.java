/*
 * TextView that animates trailing dots. startLoading captures the current text, and a Timer ticks
 * every 500 ms, posting to a Handler that sets the captured text followed by one, two or three
 * dots in turn. endLoading cancels the timer and drops it.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 带动画的textview
 *
 */
public class PadLoadingTextView extends TextView {
	private String srcString = "";
	public PadLoadingTextView(Context context) {
		this(context, null);
	}
	int index = 0;
	String[] dots = new String[]{".","..","..."};
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Wraps after three dots, so the suffix cycles ".", "..", "..." on successive ticks.
			if (index>=3) {
				index=0;
			}
			setText(srcString+dots[index]);
			index++;
		}
	};

	Timer timer = new Timer();
	public PadLoadingTextView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	/**
	 * 开始动画
	 */
	public void startLoading(){
		// Captured once, so the ticks don't keep appending dots to text that already ends in dots.
		srcString = getText().toString();
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, 0, 500);
	}
	
	public void endLoading(){
		if(timer!=null){
			timer.cancel();
		}
		timer = null;
	}
	
}
