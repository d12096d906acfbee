/*
 * Makes a GridView measure to the full height of its rows by replacing the height limit it
 * receives with a very large AT_MOST bound; width measuring and touch handling stay as in
 * GridView.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/** 高度按全部内容展开的GridView **/
public class PhoneIconGridView extends GridView {

	public PhoneIconGridView(Context context) {
		super(context);
	}

	public PhoneIconGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public PhoneIconGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The value is shifted right by 2 because a MeasureSpec keeps its mode in the top two
		// bits, so the size must fit in 30 bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// 重新计算控件的宽高
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
