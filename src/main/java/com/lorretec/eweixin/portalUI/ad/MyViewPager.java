/*
 * A ViewPager that calls a registered TouchUpListener whenever a touch on it ends, before normal
 * paging handles the event. AdView uses this to restart autoplay after a swipe.
 */
package com.lorretec.eweixin.portalUI.ad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 手指抬起时回调监听的ViewPager
 */
public class MyViewPager extends ViewPager {

	public TouchUpListener listener ;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewPager(Context context) {
		super(context);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(ev.getAction()==MotionEvent.ACTION_UP){
			listener.touchUpListener() ;
		}
		return super.onTouchEvent(ev);
	}
	
	public  void setOnTouchUpListener(TouchUpListener listener){
		this.listener = listener ;
	}
	
}
