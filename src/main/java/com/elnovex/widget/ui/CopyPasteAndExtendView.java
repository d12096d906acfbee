/*
 * Shows a popup row of style, copy, paste and cut buttons above a selected region, and forwards
 * taps on copy, paste and cut to an OnClickButtonListener. setShowButton picks which buttons are
 * visible and which background each uses for a style constant. setPosition then measures the row
 * and places it BUTTON_HEIGHT above the given rect, centered when the rect is wider. It then shows
 * or moves the popup. The last position and a selected node rect are kept so callers can read them
 * back.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elnovex.eink.R;
import com.elnovex.eink.util.c;

public class CopyPasteAndExtendView extends PopupWindow {

	public static interface OnClickButtonListener {

		/** 
		 * @Title: doCopy 
		 * @Description: 处理复制按钮的点击事件
		 * @return void 
		 */
		public void doCopy();

		
		/** 
		 * @Title: doCut 
		 * @Description: 处理剪切按钮的点击事件
		 * @return void 
		 */
		public void doCut();

		/** 
		 * @Title: doPaste 
		 * @Description: 处理粘贴按钮的点击事件
		 * @return void 
		 */
		public void doPaste();
		
		
	}

	private class CopyPasteButtonEditor extends LinearLayout {

		/**
		 * The shared click listener tells buttons apart by these ids. The style id triggers no
		 * action.
		 */
		private static final int STYLES_BUTTON_ID = 10;
		private static final int COPY_BUTTON_ID = 11;
		private static final int PASTE_BUTTON_ID = 12;
		private static final int CUT_BUTTON_ID = 13;


		//设置按钮的显示隐藏
		private boolean isVisibleStyle = false;
		private boolean isVisibleCopy = false;
		private boolean isVisiblePaste = false;
		private boolean isVisibleCut = false;

		
		protected Button mPasteButton = null;

		protected Button mStyleButton = null;
		protected Button mCopyButton = null;
		protected Button mCutButton = null;

		
		private OnClickButtonListener mClickListener;

		/**
		 * One listener serves all four buttons. mClickListener is used without a check, so
		 * setPasteListener must run before any copy, paste or cut tap.
		 */
		private final View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				
				switch (id) {
				case CopyPasteAndExtendView.CopyPasteButtonEditor.STYLES_BUTTON_ID:
					break;
				case CopyPasteAndExtendView.CopyPasteButtonEditor.COPY_BUTTON_ID:
					mClickListener.doCopy();
					break;
					
				case CopyPasteAndExtendView.CopyPasteButtonEditor.PASTE_BUTTON_ID:
					mClickListener.doPaste();
					break;
					
				case CopyPasteAndExtendView.CopyPasteButtonEditor.CUT_BUTTON_ID:
					mClickListener.doCut();
					break;
				default:
					break;
				}


			}
		};

		public CopyPasteButtonEditor(Context context) {
			super(context);

			
			// The left-press drawable sets every button's height and the width of the style, copy
			// and cut buttons. The outer BUTTON_HEIGHT becomes that height plus BUTTON_DISTANCE,
			// for example 40+30=70, and setPosition uses it as the upward offset.
			Drawable pasteDrawable = context.getResources().getDrawable(R.drawable.btn_left_press);
			int buttonHeight = pasteDrawable.getIntrinsicHeight();
			int pasteButtonWidth = pasteDrawable.getIntrinsicWidth();
			BUTTON_HEIGHT = buttonHeight + BUTTON_DISTANCE;
			
			// Only the paste button takes the center drawable's width.
			Drawable middleButtonDrawable = context.getResources().getDrawable(R.drawable.btn_center_press);
			int middleButtonWidth = middleButtonDrawable.getIntrinsicWidth();
			
			LinearLayout.LayoutParams pasteParams = new LinearLayout.LayoutParams(pasteButtonWidth, buttonHeight);
			LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(middleButtonWidth, buttonHeight);
			
			final Button styleButton = new Button(context);
			styleButton.setId(STYLES_BUTTON_ID);
			// The order of the addView calls fixes the left-to-right order: style, copy, paste,
			// cut. This matches the left, center and right backgrounds chosen later.
			addView(styleButton,pasteParams);
			{
				mStyleButton = styleButton;
				mStyleButton.setTextColor(0xFFFFFFFF);
				mStyleButton.setText("样式");
				mStyleButton.setVisibility(VISIBLE);
				mStyleButton.setOnClickListener(clickListener);
			}
			
			final Button copyButton = new Button(context);
			copyButton.setId(COPY_BUTTON_ID);
			addView(copyButton,pasteParams);
			{
				mCopyButton = copyButton;
				mCopyButton.setTextColor(0xFFFFFFFF);
				mCopyButton.setText("复制");
				mCopyButton.setVisibility(VISIBLE);
				mCopyButton.setOnClickListener(clickListener);
			}
			
			final Button pasteButton = new Button(context);
			pasteButton.setId(PASTE_BUTTON_ID);
			addView(pasteButton,copyParams);
			{
				mPasteButton = pasteButton;
				mPasteButton.setTextColor(0xFFFFFFFF);
				mPasteButton.setText("粘贴");
				mPasteButton.setVisibility(VISIBLE);
				mPasteButton.setOnClickListener(clickListener);
			}
			
			final Button cutButton = new Button(context);
			cutButton.setId(CUT_BUTTON_ID);
			addView(cutButton,pasteParams);
			{
				mCutButton = cutButton;
				mCutButton.setTextColor(0xFFFFFFFF);
				mCutButton.setText("剪切");
				mCutButton.setVisibility(VISIBLE);
				mCutButton.setOnClickListener(clickListener);
			}
		}


		@Override
		public void setBackground(Drawable background) {
			mPasteButton.setBackground(background);
		}


		public void setPasteListener(OnClickButtonListener listener) {
			mClickListener = listener;
		}
		
		public void showCopyPasteExtend(int styles){
			// All flags are reset first, so each call decides visibility from scratch. A styles
			// value matching no branch hides every button.
			isVisibleStyle = false;
			isVisibleCopy = false;
			isVisiblePaste = false;
			isVisibleCut = false;
			
			// Style 1 shows copy and cut, and shows paste between them only when c.a(getContext(),
			// 0) is not null.
			if(styles == STYLES_COPY_AND_CUT_ATTRS){
				isVisibleCopy = true;
				isVisibleCut = true;
				mCopyButton.setBackgroundResource(R.drawable.btn_left_selector);
				mCutButton.setBackgroundResource(R.drawable.btn_right_selector);
				if(c.a(getContext(), 0) != null){
					isVisiblePaste = true;
					mPasteButton.setBackgroundResource(R.drawable.btn_center_selector);
				}
			}else if (styles == STYLES_COPY_AND_CUT_PASTE_ATTRS) {
				isVisibleCopy = true;
				isVisibleCut = true;
				isVisiblePaste = true;
				mCopyButton.setBackgroundResource(R.drawable.btn_left_selector);
				mCutButton.setBackgroundResource(R.drawable.btn_right_selector);
				mPasteButton.setBackgroundResource(R.drawable.btn_center_selector);
			}else if (styles == COPY_AND_CUT_ATTRS) {
				isVisibleCopy = true;
				isVisibleCut = true;
				mCopyButton.setBackgroundResource(R.drawable.btn_left_selector);
				mCutButton.setBackgroundResource(R.drawable.btn_right_selector);
			}else if (styles == PASTE_ATTRS){
				// Style 4 shows paste alone, using the single-button background.
				isVisiblePaste = true;
				mPasteButton.setBackgroundResource(R.drawable.btn_only_selector);
			}
			
			// This check applies to every style, so paste stays hidden whenever c.a(getContext(),
			// 0) returns null.
			if(c.a(getContext(), 0) == null)
				isVisiblePaste = false;
			
			// GONE removes a button from layout, so the width measured in setPosition covers only
			// the visible buttons. setShowButton therefore has to come before setPosition.
			if(isVisibleStyle) mStyleButton.setVisibility(VISIBLE);
			else mStyleButton.setVisibility(GONE);
			if(isVisibleCopy) mCopyButton.setVisibility(VISIBLE);
			else mCopyButton.setVisibility(GONE);
			if(isVisibleCut) mCutButton.setVisibility(VISIBLE);
			else mCutButton.setVisibility(GONE);
			if(isVisiblePaste) mPasteButton.setVisibility(VISIBLE);
			else mPasteButton.setVisibility(GONE);
		}
	}

	
	/**
	 * These are the values setShowButton understands.
	 */
	public static int STYLES_COPY_AND_CUT_ATTRS = 1;
	public static int STYLES_COPY_AND_CUT_PASTE_ATTRS = 2;
	public static int COPY_AND_CUT_ATTRS = 3;
	public static int PASTE_ATTRS = 4;
	
	/**
	 * The button editor's constructor replaces this with the drawable height plus BUTTON_DISTANCE.
	 * BUTTON_DISTANCE is already 30 then, because field initializers run before the constructor
	 * body.
	 */
	private int BUTTON_HEIGHT = 60;
	private int BUTTON_DISTANCE = 30;


	private final CopyPasteAndExtendView.CopyPasteButtonEditor mView;

	/**
	 * This is the last computed popup position. getPasteRectF returns this same object, so callers
	 * see later moves.
	 */
	private RectF viewRectF = new RectF();
	private Rect selectNodeRect = new Rect();

	public CopyPasteAndExtendView(Context context) {
		super(context);
		setBackgroundDrawable(null);

		mView = new CopyPasteAndExtendView.CopyPasteButtonEditor(context);
		
		setContentView(mView);
	}

	public int getButtonHeight() {
		return BUTTON_HEIGHT;
	}

	public RectF getPasteRectF() {
		return this.viewRectF;
	}

	public Rect getSelectNodeRect() {
		return this.selectNodeRect;
	}

	public void setBackground(Drawable drawable) {
		mView.setBackground(drawable);
	}

	public void setOnClickButtonListener(
			OnClickButtonListener listener) {
		mView.setPasteListener(listener);
	}

	public void setPosition(View parent, RectF rect) {
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		mView.measure(spec, spec);
		int width = mView.getMeasuredWidth();
		int height = mView.getMeasuredHeight();


		setWidth(width);
		setHeight(height);

		if (rect != null) {
			
			// For example, a rect at left 100, top 500 and width 400, with a 200-wide popup and
			// BUTTON_HEIGHT 70, gives top 430 and left 100+(400-200)/2=200.
			viewRectF.set(rect);
			
			viewRectF.top -= BUTTON_HEIGHT;
			
			if (viewRectF.width() > width) {
				viewRectF.left += ((viewRectF.width() - width) / 2) ;
			}
		}

		// 未传入位置时沿用上一次的位置
		int x = (int) viewRectF.left;
		int y = (int) viewRectF.top;

		// A showing popup is moved and resized in place. Otherwise it opens with x and y measured
		// from the parent window's top-left corner.
		if (isShowing()) {
			update(x, y, width, height);

		} else {

			showAtLocation(parent, Gravity.LEFT | Gravity.TOP, x, y);
		}

	}

	
	
	

	public void setSelectNodeRect(Rect selectNodeRect) {
		// The values are copied into this object's own Rect, so later changes to the argument do
		// not affect it.
		this.selectNodeRect.set(selectNodeRect);
	}

	public void setShowButton(int attrs){
		mView.showCopyPasteExtend(attrs);
	}
	
	


}
