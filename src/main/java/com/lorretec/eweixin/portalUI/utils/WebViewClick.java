/*
 * Turns raw touch events into click callbacks by feeding them to a GestureDetector. The owner must
 * forward each event to onTouch from its own touch handling.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * WebView可能会拦截点击事件，导致无法正常的点击。这里绕过这个问题。
 */
public class WebViewClick {
	private GestureDetector mGestureDetector;
	
	private View.OnClickListener mOnClickListener;

	public WebViewClick(Context context) {
		mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {

						if (mOnClickListener != null) {
							// The listener receives null instead of a View, so it must not use its
							// argument.
							mOnClickListener.onClick(null);
						}
						// Returning true tells the detector the tap was handled.
						return true;
					}
				});
	}
	
	public void setOnClickListener(View.OnClickListener listener){
		mOnClickListener = listener;
	}

	public void onTouch(View v, MotionEvent event) {
		mGestureDetector.onTouchEvent(event);
		
	}
}
