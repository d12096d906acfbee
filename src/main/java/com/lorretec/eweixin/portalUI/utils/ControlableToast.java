/*
 * Wraps one Toast with an inflated custom view at the bottom of the screen that can be shown once
 * for a given duration or kept on screen until hide is called. Continuous mode re-shows the toast
 * every second through the supplied Handler, and mCanceled, shared by show, hide and the repeat
 * loop, stops it.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class ControlableToast {
	/**
	 * Toast.LENGTH_SHORT is 0, so this is -1, the duration show treats as keep showing until hide.
	 */
	public static final int LENGTH_MAX = Toast.LENGTH_SHORT-1;
	private Toast mToast;
	private Context mContext;
	private Handler mHandler;
	/**
	 * true means not showing; the repeat loop checks it before each re-show.
	 */
	private boolean mCanceled = true;
	
	public ControlableToast(Context context , Handler handler ){
		mContext = context;
		mHandler = handler;
		mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
		View toastView = View.inflate(context, R.layout.public_sending_toast, null);
		mToast.setView(toastView);
		mToast.setGravity(Gravity.BOTTOM, 0, 0);
	}
	
	public ControlableToast(Context context) {
		this(context,new Handler());
	}
	
	public void setMarginBottom( int marginbottom ){
		RelativeLayout toastView = (RelativeLayout) mToast.getView();
		LinearLayout linearLayout = (LinearLayout)toastView.findViewById(R.id.toast_body);
		RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
		// marginbottom is in pixels and added to the base dip2px(40); with dip2px(40) returning
		// 120, passing 30 gives 150.
		rLayoutParams.bottomMargin = AndroidUtil.dip2px(mContext, 40)+marginbottom;
		linearLayout.setLayoutParams(rLayoutParams);
	}
	
	public void show(String message , int duration ){
		TextView toastTv = (TextView)(mToast.getView().findViewById(R.id.toast_title));
		toastTv.setText(message);
		if( duration == -1 ){
			//控制显示
			if( mCanceled ){
				mToast.setDuration(Toast.LENGTH_SHORT);
				mCanceled = false;
				showUntilCancel();
			}
		}else{
			mToast.setDuration(duration);
			mToast.show();
		}
		
	}
	
	public void show( int message , int duration ){
		
	}
	
	public void hide(){
		mToast.cancel();
		mCanceled = true;
	}
	
	public boolean isShowing(){
		return !mCanceled;
	}
	
	/**
	 * Reschedules itself one second later on mHandler until hide sets mCanceled, re-showing the
	 * short toast so it looks continuous.
	 */
	private void showUntilCancel(){
		if( mCanceled ) return;
		
		mToast.show();
		
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showUntilCancel();
			}
		}, 1000);
	}
}
