/*
 * Shows up to five candidate strings as a row of buttons in a popup anchored to an ink view, and
 * reports the tapped string to an OnSelectedLinstener. load must run before show. It fills the
 * buttons, measures the row at its natural size and derives the popup's left and bottom from the
 * given rect. It flips the popup above the rect, or shifts it left, when it would pass maxHeight
 * or maxWidth. show then places or moves the popup using those values relative to the ink view.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elnovex.widget.ui.shape.resource.ResourceManager;

public class CandidateCharEditor extends PopupWindow {
	private final CandidateCharView mView;

	private View mInkView = null;

	/**
	 * mLeft and mBottom are set by load and read by show. They stay 0 until load has run once.
	 */
	private int mLeft = 0;

	private int mBottom = 0;

	public CandidateCharEditor(View inkView) {
		super(inkView.getContext());
		setBackgroundDrawable(null);

		mInkView = inkView;

		mView = new CandidateCharView(inkView.getContext());
		setContentView(mView);
	}

	public void load(String[] candidates, RectF rect, float maxHeight, float maxWidth) {
		mLeft = (int) rect.left;
		mBottom = (int) rect.bottom;
		mView.initCandiateButtons(candidates);

		// Measuring with UNSPECIFIED lets the button row report its natural size, and that size
		// becomes the popup's width and height.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		mView.measure(spec, spec);
		int width = mView.getMeasuredWidth();
		int height = mView.getMeasuredHeight();

		setWidth(width);
		// For example, with rect.left 400, a 300-wide popup and maxWidth 600, the right-edge check
		// below adds 600-300-400 to mLeft, giving 300, so the popup ends at 600.
		setHeight(height);

		// 如果候选词窗口的尾部超出最大高度maxHeight时，说明要将窗口显示在笔简上面
		if (rect.bottom + height > maxHeight)
			mBottom = (int) (rect.top - height);
		// 如果候选词窗口的尾部超出最大宽度maxWidth时，说明要将候选词窗口向前移动，右对齐到触笔点的位置
		if (rect.left + width > maxWidth)
			mLeft += (maxWidth - width - rect.left);
	}

	public void setOnSelectedLinstener(OnSelectedLinstener listener) {
		mView.setOnSelectedLinstener(listener);
	}

	public void show() {
		if (isShowing()) {
			// 如果window已经显示出来，则移动窗口到指定位置
			update(mLeft, mBottom - mInkView.getHeight(), -1, -1);
		} else {
			// The drop-down y offset counts from the anchor's bottom, so subtracting the view
			// height makes mBottom an offset from the ink view's top.
			showAsDropDown(mInkView, mLeft, mBottom - mInkView.getHeight());
		}
	}


	private static class CandidateCharView extends LinearLayout
	     implements View.OnClickListener {

		/**
		 * The five buttons are created once. Longer candidate arrays are cut to this many.
		 */
		private static final int MAX_CANDIDATE_NUMBER = 5;

		private static final float DEFAULT_TEXT_SIZE = 20.0f;

		private static final float DEFAULT_BUTTON_WIDTH = 50.0f;

		private static final int EXTRA_BUTTON_WIDTH = 14;

		private String[] mCandidates = null;

	    protected Button[] mButtons = new Button[MAX_CANDIDATE_NUMBER];

	    protected Drawable[] mDrawables = new Drawable[MAX_CANDIDATE_NUMBER];


		private OnSelectedLinstener mListener = null;

		public CandidateCharView(Context context){
			super(context);
	    	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
	    			                                                            LayoutParams.WRAP_CONTENT);
	    	for (int i = 0; i < MAX_CANDIDATE_NUMBER; i++) {
	    		Button button = new Button(context);
	    		// Each button's id equals its array index, which onClick uses to pick the matching
	    		// candidate.
	    		button.setId(i);
				button.setTextSize(DEFAULT_TEXT_SIZE);
				addView(button, param);
				button.setOnClickListener(this);
				mButtons[i] = button;
	    	}
	    }

		/**
		* 通过参数传递过来的候选词设置窗口内的候选词按钮
		* @param candidates 候选词集合
	    */
	    private void initCandiateButtons(String[] candidates) {
	    	int length = candidates.length;
			if (length > MAX_CANDIDATE_NUMBER)
				length = MAX_CANDIDATE_NUMBER;

			// Widths, backgrounds and visibility are redone only when the candidate count changes.
			// With the same count, only the texts are replaced. For three candidates, the widths
			// are 64 (50+14), 50 and 64. A single candidate takes the left style because i == 0 is
			// checked first.
			boolean isInit = mCandidates == null || mCandidates.length != length;
			if (isInit) {
				mCandidates = new String[length];
				ResourceManager rm = ResourceManager.getDefault();

				for (int i = 0; i < length; i++) {
					if (i == 0) {
						mButtons[i].setWidth((int) DEFAULT_BUTTON_WIDTH + EXTRA_BUTTON_WIDTH);
						mDrawables[i] = rm.getDrawable("eben_candidate_button_left");
					} else if (i == length - 1) {
						mButtons[i].setWidth((int) DEFAULT_BUTTON_WIDTH + EXTRA_BUTTON_WIDTH);
						mDrawables[i] = rm.getDrawable("eben_candidate_button_right");
					} else {
						mButtons[i].setWidth((int) DEFAULT_BUTTON_WIDTH);
						mDrawables[i] = rm.getDrawable("eben_candidate_button_middle");
					}
					mButtons[i].setBackgroundDrawable(mDrawables[i]);
					mButtons[i].setTextColor(0xFFFFFFFF);
					mButtons[i].setVisibility(VISIBLE);
				}
				// Unused slots become INVISIBLE rather than GONE, so they still take up space in
				// the measured row.
				for (int i = length; i < MAX_CANDIDATE_NUMBER; i++) {
					mButtons[i].setVisibility(INVISIBLE);
				}
			}
			for (int i = 0; i < length; i++) {
				mCandidates[i] = candidates[i];
				mButtons[i].setText(candidates[i]);
			}
	    }

			public void onClick(View view) {
				if (mListener != null) {
					int id = view.getId();
					String str = mCandidates[id];
					mListener.onCandidateSelected(str);
				}
			}

			public void setOnSelectedLinstener(OnSelectedLinstener listener) {
				mListener = listener;
			}
	}

	public static interface OnSelectedLinstener {
			void onCandidateSelected(String value);
	}
}
