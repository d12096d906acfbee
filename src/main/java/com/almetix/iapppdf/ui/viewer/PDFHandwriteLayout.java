/*
 * Stacks handwriting pages vertically and keeps only three of them alive: the page at the current
 * index and its neighbours above and below, cached in viewCache by index. A scroll arrives through
 * startScroll, which stores the offset and requests layout. onLayout then moves the current page
 * by that offset and shifts currentIndex when the page has passed the middle of the layout. It
 * also evicts pages outside the window and creates missing ones. Each page is one screen in size,
 * taken from IAppPDFActivity.DM.
 */
package com.almetix.iapppdf.ui.viewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

public class PDFHandwriteLayout extends AdapterView<Adapter> {

	private final SparseArray<View> viewCache = new SparseArray<View>(3);

	private int currentIndex = 0;	//当前视图

	/**
	 * Pending vertical shift in pixels, consumed and reset to 0 by the next onLayout.
	 */
	private float scrollOffset; 
	private String copyRight;
	private Context context;
	private IAppPDFActivity activity;

	private Adapter adapter; 

	public PDFHandwriteLayout(Context context) {
		super(context);
		this.context = context;
		this.setBackgroundColor(Color.TRANSPARENT);
		
	}

	public PDFHandwriteLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setBackgroundColor(Color.TRANSPARENT);
	}

	public PDFHandwriteLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context = context;
		this.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public PDFHandwriteLayout(IAppPDFActivity context,String copyRight){
		super(context);
		this.context = context;
		this.activity = context;
		this.copyRight = copyRight;
	}


	public void startScroll(float dy) {
		Log.d("tbz", "PDFHandwriteLayout startScroll dy = " + dy);
		scrollOffset = dy;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		//	实际滑动过程中，检测当前（中间）view的实际位置，并重设当前下标值，以便触发下一页view的创建
		Log.d("tbz","mCurrentIndex1 = "+currentIndex);
		View current = viewCache.get(currentIndex);
		if(current != null){
			// Both checks use the current page's top from before this pass's shift. Example with
			// getHeight() 2000 and DM.heightPixels 1920: top -900 and offset -100 give -900 + 1920
			// - 100 = 920, which is below 1000, so the page below becomes current.
			if(current.getTop() + IAppPDFActivity.DM.heightPixels + scrollOffset < getHeight()/2){
				currentIndex ++;
			}
			if(current.getTop() + scrollOffset >= getHeight()/2){
				currentIndex --;
			}
		}
		Log.d("tbz","mCurrentIndex2 = "+currentIndex);

		//	移去范围之外的view
		Log.v("tbz","onLayout num = " + viewCache.size());
		int len  = viewCache.size();
		// Walks backwards because removing an entry from the SparseArray shifts the positions of
		// the entries after it.
		for(int i=len-1;i>=0;--i){
			int index = viewCache.keyAt(i);
			if(index < currentIndex - 1 || index > currentIndex + 1)
			{
				removeViewInLayout(viewCache.get(index));
				viewCache.remove(index);
			}
		}

		//	获取view，没有的话就新创建一个并测量宽高，完成view布局
		boolean hasCacheItem = viewCache.get(currentIndex) != null;
		View v = getOrCreateChild(currentIndex);
		Log.d("tbz","isPresent = "+ hasCacheItem);

		int l = 0;
		int t = 0;
		if(hasCacheItem){	//	已存在该缓存view
			l = v.getLeft();
			t = (int) (v.getTop() + scrollOffset);
		}

		// Cleared here so that later layout passes do not apply the same scroll again.
		scrollOffset = 0;
		int r = l + IAppPDFActivity.DM.widthPixels;
		int b = t + IAppPDFActivity.DM.heightPixels;
		Log.v("tbz", "layout size = " + l + ", " + t + ", " + r + ", " + b);
		v.layout(l, t , r , b);


		View topV = getOrCreateChild(currentIndex - 1);
		// Holds l + r, so the neighbours' left edge (l + r - width) / 2 equals l; with l at 0 and
		// a width of 1080, both neighbours span 0 to 1080.
		int center = (l+r);
		topV.layout((center-IAppPDFActivity.DM.widthPixels)/2,t-IAppPDFActivity.DM.heightPixels,(center+IAppPDFActivity.DM.widthPixels)/2,t);

		View bottomV = getOrCreateChild(currentIndex + 1);
		bottomV.layout((center-IAppPDFActivity.DM.widthPixels)/2,b,(center+IAppPDFActivity.DM.widthPixels)/2,b+IAppPDFActivity.DM.heightPixels);

		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d("tbz","onMeasure");

		int len = getChildCount();
		for(int i=0;i<len;++i){
			View child = getChildAt(i);
			measureChild(child);
		}
	}

	private void measureChild(View child) {
		child.measure(IAppPDFActivity.DM.widthPixels, IAppPDFActivity.DM.heightPixels);

	}

	private View getOrCreateChild(int i) {
		View child = viewCache.get(i);
		if(child == null){	//	不存在，新建手写视图
			child = new PDFHandWriteView(context);			
			((PDFHandWriteView)child).setCopyRight(activity, copyRight);	
			((PDFHandWriteView)child).setSupportEbenT7Mode(true);
			((PDFHandWriteView)child).setDebug(true);
			// New pages start with the pen width, color and type last saved in SharedPreferences.
			float penMaxSize = ((PDFHandWriteView)child).getPenWidth();
			int penColor = ((PDFHandWriteView)child).getPenColor();
			int penType = ((PDFHandWriteView)child).getPenType();
			((PDFHandWriteView)child).setPenColor(penColor);;
			((PDFHandWriteView)child).setPenSize(penMaxSize);
			((PDFHandWriteView)child).setPenType(penType);

			attachChild(i, child);

		}
		return child;
	}

	//	view添加到layout中并缓存，再测量
	private void attachChild(int i,View v) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if(params == null) {
			params = new ViewGroup.LayoutParams(-1, IAppPDFActivity.DM.heightPixels);
		}
		// addViewInLayout with preventRequestLayout set to true avoids requesting another layout
		// while onLayout is still running.
		addViewInLayout(v, 0, params,true);	//	装入布局中，此时尚未measure和layout

		viewCache.append(i, v);

		measureChild(v);

		Log.v("tbz", "addChildViewInLayout i = " + i);
	}

	private Point getCenteredPosition(View child) {
		int x = Math.max((getWidth() - child.getMeasuredWidth()) / 2, 0);
		int y = Math.max((getHeight() - child.getMeasuredHeight()) / 2, 0);
		return new Point(x, y);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;

	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int i) {
	}

}
