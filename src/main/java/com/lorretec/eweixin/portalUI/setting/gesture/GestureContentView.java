/*
 * Builds the 3x3 grid of node images for the gesture pad, each placed at fixed dp bounds and
 * recorded as a GesturePoint numbered 1 to 9. onLayout places child i at the bounds of list entry
 * i, so children and list entries must stay in the same order. The same list goes to a
 * GestureDrawline, which performs the verify-or-record work and calls back. setParentView adds the
 * drawline first and the grid second to the same parent.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class GestureContentView extends ViewGroup {

	private Context context;
	private int blockWidth;
	private static final String TAG = "GestureContentView";
	private boolean isVerify;
	private int baseNum = 10;
	private GestureDrawline gestureDrawline;
	private List<GesturePoint> list;

	private int[] screenDispaly;
	
	/**
	 * 
	 * @param context
	 * @param isVerify
	 *            是否为校验手势,若为校验手势，将验证绘制是否正确；否则只是保存绘制的手势
	 * @param callBack
	 */
	public GestureContentView(Context context, boolean isVerify, String gesturePsd, GestureDrawline.GestureCallBack callBack) {
		super(context);
		int padding = AndroidUtil.dip2px(context, 50);
		screenDispaly = AppUtil.getScreenDispaly(context);
		// Screen width less 50 dp on each side, divided by three; here the value is only logged.
		blockWidth = (screenDispaly[0] - padding - padding) / 3;
		list = new ArrayList<GesturePoint>();

		this.context = context;
		this.isVerify = isVerify;
		addChild();
		gestureDrawline = new GestureDrawline(context, list, this.isVerify, gesturePsd, callBack);

	}

	private void addChild() {
		// Nodes are 65 dp square with 29 dp gaps, and the centre line sits at 126.5 dp in a 253 dp
		// box. Column 2's right edge is 126.5+32.5+29+65 = 253 dp, and row 2 spans 2*(65+29) = 188
		// to 253 dp.
		int padding = AndroidUtil.dip2px(context, 65);
		int padding1 = padding / 2;
		int space = AndroidUtil.dip2px(context, 29);
		
		int parentLineLength = AndroidUtil.dip2px(context, 253)/2;
		// 初始化9宫格
		for (int i = 0; i < 9; i++) {
			ImageView image = new ImageView(context);
			image.setBackgroundResource(R.drawable.gesture_node_anx_normal);
			addView(image);
			invalidate();

			int j = i / 3;
			int leftX = 0;
			int rightX = 0;
			int k = i % 3;
			switch (k) {
			case 0:
				leftX = parentLineLength - padding1 - space - padding;
				rightX = parentLineLength - space - padding1;
				break;
			case 1:
				leftX = parentLineLength - padding1;
				rightX = parentLineLength + padding1;
				break;
			case 2:
				leftX = parentLineLength + padding1 + space;
				rightX = parentLineLength + space + padding1 + padding;
				break;

			default:
				break;
			}
			int topY = 0;
			topY = j * (padding + space);
			int bottomY = topY + padding;

			Log.i(TAG, "leftX：" + leftX + ",topY:" + topY + ",rightX:" + rightX + ",bottomY:" + bottomY + ",blockWidth:"
					+ blockWidth);

			// Nodes are numbered 1 to 9, row by row from the top left.
			GesturePoint point = new GesturePoint(leftX, rightX, topY, bottomY, image, i + 1);
			list.add(point);
		}

	}

	public void setParentView(ViewGroup parent) {
		int padding = AndroidUtil.dip2px(context, 0);
		// The box is 254 dp square, one dp larger than the grid, and both views share the same
		// params.
		int size = AndroidUtil.dip2px(context, 253+1);
		LayoutParams params = new LayoutParams(size, size);
		setLayoutParams(params);
		gestureDrawline.setLayoutParams(params);
		parent.addView(gestureDrawline);
		parent.addView(this);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Child i gets the bounds stored in list entry i; this holds because addChild adds views
		// and points in the same order.
		for (int i = 0; i < getChildCount(); i++) {
			int j = i / 3;
			int k = i % 3;
			
			View child = getChildAt(i);

			GesturePoint point = list.get(i);
			
			child.layout(point.getLeftX(), point.getTopY(), point.getRightX(), point.getBottomY());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured with the parent's specs, but their real bounds come only from
		// onLayout.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void clearDrawlineState(long delay) {
		gestureDrawline.clearDrawlineState(delay);

	}

}
