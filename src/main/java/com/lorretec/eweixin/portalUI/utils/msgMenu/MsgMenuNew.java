/*
 * Draws a one-row popup menu beside an anchor view, split into pages with narrow previous and next
 * buttons, and turns taps into item callbacks or page changes. Builder collects the items and
 * colours. The constructor sizes the items, splits the list into pages and places the row above or
 * below the anchor, and show() adds the view over the whole root FrameLayout. onDraw lays out the
 * current page and records each entry's Rect in mItemRectList, which onTouchEvent then hit-tests:
 * a press sets choose, and a release either flips the page, reports the item, or dismisses and
 * detaches. Hit-testing works only after a draw has filled the rect list.
 */
package com.lorretec.eweixin.portalUI.utils.msgMenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class MsgMenuNew extends View {
	/**
	 * Pages built once in the constructor; flip-button entries are inserted into these lists, so
	 * each page's size includes its buttons.
	 */
	private List<List<MenuItem>> mItemAllPage = new ArrayList<List<MenuItem>>();
	/**
	 * Rects of the current page's entries in draw order, rebuilt on every draw and read by
	 * onTouchEvent; index i here matches index i in mCurrPageList.
	 */
	private List<Rect> mItemRectList = new ArrayList<Rect>();
	/**
	 * Index within the current page of the pressed entry, or -1 when none; while it is not -1 the
	 * triangle is also drawn dark grey.
	 */
	private int choose = -1;
	/**
	 * Index into mItemAllPage, changed only by the flip buttons and reset to 0 by removeView.
	 */
	private int currPage = 0;
	/**
	 * Maximum number of regular items per page, set in addFlipButton.
	 */
	private int mPageCount;
	private Paint doPaint; // 画笔
	private List<MenuItem> mCurrPageList;
	private static final String TAG = "MessageItem";

	private Context mContext;
	private ViewGroup rootView;
	private OnItemClickListener onItemClickListener;

	private Paint mPaint;
	private Path mPath;
	// 屏幕的宽高
	private int mScreenWidth, mScreenHeight;
	// item的宽高
	private int mItemWidth, mItemHeight;
	// 分界线颜色
	private int mSeparateLineColor;
	// item的背景色
	private int mItemBgColor;
	// 翻页按钮的宽度
	private int mButtonItemWidth;

	/**
	 * Starts as STATUS_UP; initView always overwrites it.
	 */
	private int mStatus = 2;// 记录状态

	/**
	 * Y of the triangle tip: below the row when it is shown above, and above the row when it is
	 * shown below.
	 */
	private int mTriangleTop = -1;// 小三角的top
	/**
	 * Y where the triangle base meets the row; this is the row's bottom edge in up mode and its
	 * top edge in down mode.
	 */
	private int mItemBorder = -1;
	private int mHalfTriangleWidth = 0;// 小三角的宽度一半
	private final static int STATUS_DOWN = 1;// 菜单显示在下方
	private final static int STATUS_UP = 2;// 菜单显示在上方

	private int mBorderMargin;
	/**
	 * x starts as the anchor's horizontal centre; initView may shift it to keep the tip clear of
	 * the rounded corners, and the shifted value carries into later initView calls.
	 */
	private int x, y;
	/**
	 * Left edge of the row in view coordinates, recomputed by initView for each page.
	 */
	private int realLeft;
	private int currViewHeight;

	private int mCorner;// 圆角

	/**
	 * Screen y of the container's bottom edge, or -1 when no container was given.
	 */
	private int mContainerBottom = -1;// 容器底部位置

	/**
	 * Sentinel titles that mark flip buttons; any item whose title equals one of them is drawn and
	 * handled as a flip button.
	 */
	private final static String MENU_BUTTON_LAST = "__last";
	private final static String MENU_BUTTON_NEXT = "__next";
	private int lastIconRes;
	private int nextIconRes;

	/**
	 * Order matters: init sets the sizes and screen width before setItemWidth and addFlipButton
	 * use them, and initView needs mCurrPageList. menuItemList must hold at least one item,
	 * because setItemWidth reads its first entry.
	 */
	public MsgMenuNew(Context context, ViewGroup root, View view,
			int anchorViewX, int anchorViewY, List<MenuItem> menuItemList,
			View containerView) {
		super(context);

		mContext = context;
		rootView = root;
		if (containerView != null) {
			int height = containerView.getHeight();
			int[] tempLocation = new int[2];
			containerView.getLocationOnScreen(tempLocation);
			// This is a screen coordinate, compared directly against the anchor-based y values in
			// initView.
			mContainerBottom = tempLocation[1] + height;
		}

		int w = view.getWidth();
		currViewHeight = view.getHeight();
		x = anchorViewX + w / 2;// view中心x坐标
		y = anchorViewY; // view的y坐标

		initPaint();

		init();

		setItemWidth(menuItemList);
		List<MenuItem> menuItemListCopy = new ArrayList<MenuItem>();
		menuItemListCopy.addAll(menuItemList);
		addFlipButton(menuItemListCopy);// 创建前/后翻页按钮

		mCurrPageList = mItemAllPage.get(currPage);
		initView();

		Log.debug(TAG, menuItemList.toString());
	}

	/**
	 * 添加前/后翻页按钮
	 */
	private void addFlipButton(List<MenuItem> menuItemList) {
		// Items per page are the width left after both margins and two button widths, divided by
		// the item width. Example: screen 1080, margin 36, button 93 and item 180 give (1080 - 72
		// - 186) / 180 = 4. If this comes out 0, every item lands on its own page.
		mPageCount = (mScreenWidth - mBorderMargin * 2 - mButtonItemWidth * 2)
				/ mItemWidth;

		List<MenuItem> pageItemList = new ArrayList<MenuItem>();
		for (int i = 0; i < menuItemList.size(); i++) {
			pageItemList.add(menuItemList.get(i));

			// A page closes when it is full or at the last item, so no empty page is added; 9
			// items at 4 per page give pages of 4, 4 and 1.
			if (pageItemList.size() >= mPageCount
					|| i == menuItemList.size() - 1) {
				mItemAllPage.add(pageItemList);
				pageItemList = new ArrayList<MenuItem>();
			}
		}

		// 添加前/后翻页按钮
		if (mItemAllPage.size() > 1) {
			for (int i = 0; i < mItemAllPage.size(); i++) {
				List<MenuItem> currPageList = mItemAllPage.get(i);
				if (currPageList.size() <= 0) {
					continue;
				}

				// 添加"前一页"按钮
				if (i > 0) {
					currPageList.add(0, new MenuItem(MENU_BUTTON_LAST,
							lastIconRes));
				}
				// 添加"后一页"按钮
				if (i < mItemAllPage.size() - 1) {
					currPageList.add(new MenuItem(MENU_BUTTON_NEXT, nextIconRes));
				}
			}
		}
	}

	private void init() {
		mBorderMargin = dip2px(12);
		mItemWidth = dip2px(62);
		// Button width is fixed here from the 62dp default; setItemWidth later replaces mItemWidth
		// but leaves this value as it is.
		mButtonItemWidth = mItemWidth / 2;
		mItemHeight = dip2px(44);
		mTriangleTop = dip2px(50);
		mHalfTriangleWidth = dip2px(6);
		mCorner = dip2px(10);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeight = AndroidUtil.getScreenHeight(mContext);

		lastIconRes = R.drawable.menu_btn_last;
		nextIconRes = R.drawable.menu_btn_next;
	}

	/**
	 * 开始显示
	 */
	public void show() {
		Log.debug(TAG, "MsgMenuNew - show");

		// 往父容器添加视图
		addView();
	}

	private void initPaint() {
		mPath = new Path();

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextSize(AndroidUtil.sp2px(mContext, 12));

		// 覆盖三角
		doPaint = new Paint();
		doPaint.setAntiAlias(true); // 消除锯齿
		doPaint.setStyle(Paint.Style.FILL);// 设置绘制风格
		doPaint.setColor(Color.DKGRAY); // 设置画笔颜色
	}

	/**
	 * Item width becomes two and a half times the first item's icon width, so a 72px icon gives
	 * 144 + 36 = 180px. If the resource does not decode, the 62dp default stays, and every entry
	 * on every page uses this one width.
	 */
	public void setItemWidth(List<MenuItem> menuItemList) {
		int resId = menuItemList.get(0).getResId();
		Bitmap icon = BitmapFactory.decodeResource(getResources(), resId);
		if (icon != null) {
			int iconHeight = icon.getWidth();// 图标宽
			mItemWidth = iconHeight * 2 + iconHeight / 2;
		}
	}

	/**
	 * Chooses above or below, sets the tip and base y, then works out the row width and left edge
	 * for the current page; it runs again on each page change and in removeView, because pages
	 * differ in width.
	 */
	private void initView() {
		// 显示控件在正常情况是以消息为中心,两边居中显示
		if (y / 2 < mItemHeight) {
			mStatus = STATUS_DOWN;
			mTriangleTop = y + currViewHeight + dip2px(6); // 小三角的top
			mItemBorder = mTriangleTop + dip2px(7);// 分隔线top

			// If a container is known and a row below would run past its bottom, the menu flips up
			// with its tip at half the container's bottom y.
			if (mContainerBottom != -1
					&& mTriangleTop > mContainerBottom - mItemHeight
							- mHalfTriangleWidth) {// 如果容器底部可见部分太小则调整显示位置
				mStatus = STATUS_UP;
				mTriangleTop = mContainerBottom / 2;// 小三角的top
				mItemBorder = mTriangleTop - dip2px(7);// 分隔线top
			}
		} else {
			mStatus = STATUS_UP;
			mTriangleTop = y - dip2px(6);
			mItemBorder = mTriangleTop - dip2px(7);
		}

		// 图标数
		int itemCount = mCurrPageList.size();
		int buttonWidth = 0;
		// Entries beyond mPageCount can only be flip buttons, so each adds half a width. Example:
		// 4 items plus a next button with mPageCount 4 give 4 * 180 + 93 = 813.
		if (itemCount > mPageCount) {
			int buttonItemCount = itemCount - mPageCount;
			buttonWidth = mButtonItemWidth * buttonItemCount;
			itemCount = mPageCount;
		}
		// 总宽度
		int w = mItemWidth * itemCount + buttonWidth;
		// Centres the row on x; with x 540 and w 813, realLeft is 134.
		realLeft = x - w / 2;

		// 防止显示范围超过屏幕
		if (realLeft < 0) {// 超出左屏幕边
			realLeft = mBorderMargin;
			if (x - mCorner <= realLeft) {
				x = realLeft + mCorner * 2;// 将小三角部分偏移
			}
		} else if (realLeft + w > mScreenWidth) {// 超出右屏幕边
			// Shifts the row so its right edge sits mBorderMargin inside the screen, which gives
			// realLeft = mScreenWidth - mBorderMargin - w.
			realLeft = realLeft - (realLeft + w - mScreenWidth + mBorderMargin);
			if (x + mCorner >= realLeft + w) {
				x = realLeft + w - mCorner * 2;// 将小三角部分偏移
			}
		}
	}

	/**
	 * rootView must be a FrameLayout. The menu fills it, so every touch on the root reaches
	 * onTouchEvent, which is how a tap outside the row dismisses the menu.
	 */
	private void addView() {
		FrameLayout container = (FrameLayout) rootView;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.addView(this, params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.debug(TAG, "MsgMenuNew - onDraw  page > " + currPage);
		drawBackground(canvas);
		switch (mStatus) {
		case STATUS_DOWN:// 菜单显示在下方
			drawItemDown(canvas);
			break;
		case STATUS_UP:// 菜单显示在上方
			drawItemUp(canvas);
			break;
		default:
			break;
		}
	}

	/**
	 * 菜单显示在上方
	 */
	private void drawItemUp(Canvas canvas) {
		// =========背景颜色绘制=========
		// 背景颜色范围
		mItemRectList.clear();

		// 绘制小三角
		mPath.reset();
		// The triangle turns dark grey whenever any entry is pressed, not only the one it points
		// at.
		if (choose != -1) {
			doPaint.setColor(Color.DKGRAY);
		} else {
			doPaint.setColor(mItemBgColor);
		}
		// Tip at mTriangleTop below the row, with the base on the row's bottom edge.
		mPath.moveTo(x, mTriangleTop);
		mPath.lineTo(x - mHalfTriangleWidth, mItemBorder);
		mPath.lineTo(x + mHalfTriangleWidth, mItemBorder);
		canvas.drawPath(mPath, doPaint);

		int paddingLeft = 0;
		for (int i = 0; i < mCurrPageList.size(); i++) {
			MenuItem item = mCurrPageList.get(i);

			if (choose == i) {
				mPaint.setColor(Color.DKGRAY);
			} else {
				mPaint.setColor(mItemBgColor);
			}

			int itemWidth = mItemWidth;
			// right is where the last slot would start if every entry were full width; slot i
			// starts at right - (size - i - 1) * mItemWidth, that is realLeft + i * mItemWidth,
			// before the paddingLeft correction.
			int right = realLeft + mItemWidth * (mCurrPageList.size() - 1);

			// 只有一个时
			if (mCurrPageList.size() == 1) {
				mPath.reset();

				mPath.moveTo(realLeft + mItemWidth - mCorner, mItemBorder
						- mItemHeight);
				mPath.lineTo(realLeft + mCorner, mItemBorder - mItemHeight);
				mPath.quadTo(realLeft, mItemBorder - mItemHeight, realLeft,
						mItemBorder - mItemHeight + mCorner);
				mPath.lineTo(realLeft, mItemBorder - mCorner);
				mPath.quadTo(realLeft, mItemBorder, realLeft + mCorner,
						mItemBorder);
				mPath.lineTo(realLeft + mItemWidth - mCorner, mItemBorder);
				mPath.quadTo(realLeft + mItemWidth, mItemBorder, realLeft
						+ mItemWidth, mItemBorder - mCorner);
				mPath.lineTo(realLeft + mItemWidth, mItemBorder - mItemHeight
						+ mCorner);
				mPath.quadTo(realLeft + mItemWidth, mItemBorder - mItemHeight,
						realLeft + mItemWidth - mCorner, mItemBorder
								- mItemHeight);
				canvas.drawPath(mPath, mPaint);
			} else if (i == 0) {
				if (item.getTitle().equals(MENU_BUTTON_LAST)) {
					itemWidth = mButtonItemWidth;
				}

				mPath.reset();

				mPath.moveTo(realLeft + itemWidth, mItemBorder - mItemHeight);
				mPath.lineTo(realLeft + mCorner, mItemBorder - mItemHeight);
				mPath.quadTo(realLeft, mItemBorder - mItemHeight, realLeft,
						mItemBorder - mItemHeight + mCorner);
				mPath.lineTo(realLeft, mItemBorder - mCorner);
				mPath.quadTo(realLeft, mItemBorder, realLeft + mCorner,
						mItemBorder);
				mPath.lineTo(realLeft + itemWidth, mItemBorder);
				canvas.drawPath(mPath, mPaint);

				// 绘制分界线
				mPaint.setColor(mSeparateLineColor);
				canvas.drawLine(realLeft + itemWidth, mItemBorder
						- mItemHeight, realLeft + itemWidth, mItemBorder, mPaint);
			} else if (i == mCurrPageList.size() - 1) {
				if (item.getTitle().equals(MENU_BUTTON_NEXT)) {
					itemWidth = mButtonItemWidth;
				}

				mPath.reset();

				mPath.moveTo(right - paddingLeft, mItemBorder - mItemHeight);
				mPath.lineTo(right + itemWidth - mCorner - paddingLeft,
						mItemBorder - mItemHeight);
				mPath.quadTo(right + itemWidth - paddingLeft, mItemBorder
						- mItemHeight, right + itemWidth - paddingLeft,
						mItemBorder - mItemHeight + mCorner);
				mPath.lineTo(right + itemWidth - paddingLeft, mItemBorder
						- mCorner);
				mPath.quadTo(right + itemWidth - paddingLeft, mItemBorder,
						right + itemWidth - mCorner - paddingLeft, mItemBorder);
				mPath.lineTo(right - paddingLeft, mItemBorder);
				canvas.drawPath(mPath, mPaint);
			} else {
				canvas.drawRect(right
						- (mCurrPageList.size() - i - 1) * mItemWidth
						- paddingLeft, mItemBorder - mItemHeight, right
						- (mCurrPageList.size() - i - 1) * mItemWidth
						+ itemWidth - paddingLeft, mItemBorder, mPaint);

				// 绘制分界线
				mPaint.setColor(mSeparateLineColor);
				canvas.drawLine(right
						- (mCurrPageList.size() - i - 1) * mItemWidth
						+ itemWidth - paddingLeft, mItemBorder - mItemHeight,
						right - (mCurrPageList.size() - i - 1) * mItemWidth
								+ itemWidth - paddingLeft, mItemBorder,
						mPaint);
			}

			// The hit rect matches the drawn slot; onTouchEvent relies on its index being the same
			// as the item's index.
			mItemRectList.add(new Rect(right - (mCurrPageList.size() - i - 1)
					* mItemWidth - paddingLeft, mItemBorder - mItemHeight,
					right - (mCurrPageList.size() - i - 1) * mItemWidth
							+ itemWidth - paddingLeft, mItemBorder));
			// After a half-width previous button, every later slot shifts left by the missing
			// half. Example: with 180-wide items and a 93 button, paddingLeft is 87, so entry 1
			// starts at realLeft + 180 - 87 = realLeft + 93.
			if (i == 0) {
				paddingLeft = mItemWidth - itemWidth;
			}
		}

		drawTitle(canvas);
	}

	/**
	 * 菜单显示在下方
	 */
	private void drawItemDown(Canvas canvas) {
		// =========背景颜色绘制=========
		// 背景颜色范围
		mItemRectList.clear();

		// 绘制小三角
		mPath.reset();

		if (choose != -1) {
			doPaint.setColor(Color.DKGRAY);
		} else {
			doPaint.setColor(mItemBgColor);
		}
		// Mirror of drawItemUp: the tip is above at mTriangleTop, the base is on the row's top
		// edge, and the row spans mItemBorder to mItemBorder + mItemHeight.
		mPath.moveTo(x, mTriangleTop);
		mPath.lineTo(x - mHalfTriangleWidth, mItemBorder);
		mPath.lineTo(x + mHalfTriangleWidth, mItemBorder);
		canvas.drawPath(mPath, doPaint);

		int paddingLeft = 0;
		for (int i = 0; i < mCurrPageList.size(); i++) {
			MenuItem item = mCurrPageList.get(i);

			if (choose == i) {
				mPaint.setColor(Color.DKGRAY);
			} else {
				mPaint.setColor(mItemBgColor);
			}

			int itemWidth = mItemWidth;
			int right = realLeft + mItemWidth * (mCurrPageList.size() - 1);

			// 只有一个时
			if (mCurrPageList.size() == 1) {
				mPath.reset();

				mPath.moveTo(realLeft + mItemWidth - mCorner, mItemBorder);
				mPath.lineTo(realLeft + mCorner, mItemBorder);
				mPath.quadTo(realLeft, mItemBorder, realLeft, mItemBorder
						+ mCorner);
				mPath.lineTo(realLeft, mItemBorder + mItemHeight - mCorner);
				mPath.quadTo(realLeft, mItemBorder + mItemHeight, realLeft
						+ mCorner, mItemBorder + mItemHeight);
				mPath.lineTo(realLeft + mItemWidth - mCorner, mItemBorder
						+ mItemHeight);
				mPath.quadTo(realLeft + mItemWidth, mItemBorder + mItemHeight,
						realLeft + mItemWidth, mItemBorder + mItemHeight
								- mCorner);
				mPath.lineTo(realLeft + mItemWidth, mItemBorder + mCorner);
				mPath.quadTo(realLeft + mItemWidth, mItemBorder, realLeft
						+ mItemWidth - mCorner, mItemBorder);
				canvas.drawPath(mPath, mPaint);
			} else if (i == 0) {
				if (item.getTitle().equals(MENU_BUTTON_LAST)) {
					itemWidth = mButtonItemWidth;
				}

				mPath.reset();

				mPath.moveTo(realLeft + itemWidth, mItemBorder);
				mPath.lineTo(realLeft + mCorner, mItemBorder);
				mPath.quadTo(realLeft, mItemBorder, realLeft, mItemBorder
						+ mCorner);
				mPath.lineTo(realLeft, mItemBorder + mItemHeight - mCorner);
				mPath.quadTo(realLeft, mItemBorder + mItemHeight, realLeft
						+ mCorner, mItemBorder + mItemHeight);
				mPath.lineTo(realLeft + itemWidth, mItemBorder + mItemHeight);
				canvas.drawPath(mPath, mPaint);

				// 绘制分界线
				mPaint.setColor(mSeparateLineColor);
				canvas.drawLine(realLeft + itemWidth, mItemBorder, realLeft
						+ itemWidth, mItemBorder + mItemHeight, mPaint);
			} else if (i == mCurrPageList.size() - 1) {
				if (item.getTitle().equals(MENU_BUTTON_NEXT)) {
					itemWidth = mButtonItemWidth;
				}

				mPath.reset();

				mPath.moveTo(right - paddingLeft, mItemBorder);
				mPath.lineTo(right + itemWidth - mCorner - paddingLeft,
						mItemBorder);
				mPath.quadTo(right + itemWidth - paddingLeft, mItemBorder,
						right + itemWidth - paddingLeft, mItemBorder + mCorner);
				mPath.lineTo(right + itemWidth - paddingLeft, mItemBorder
						+ mItemHeight - mCorner);
				mPath.quadTo(right + itemWidth - paddingLeft, mItemBorder
						+ mItemHeight, right + itemWidth - mCorner - paddingLeft,
						mItemBorder + mItemHeight);
				mPath.lineTo(right - paddingLeft, mItemBorder + mItemHeight);
				canvas.drawPath(mPath, mPaint);
			} else {
				canvas.drawRect(right
						- (mCurrPageList.size() - i - 1) * mItemWidth
						- paddingLeft, mItemBorder, right
						- (mCurrPageList.size() - i - 1) * mItemWidth + itemWidth
						- paddingLeft, mItemBorder + mItemHeight, mPaint);

				// 绘制分界线
				mPaint.setColor(mSeparateLineColor);
				canvas.drawLine(right
						- (mCurrPageList.size() - i - 1) * mItemWidth
						+ itemWidth - paddingLeft, mItemBorder, right
						- (mCurrPageList.size() - i - 1) * mItemWidth
						+ itemWidth - paddingLeft, mItemBorder + mItemHeight,
						mPaint);
			}

			// Same slot arithmetic and paddingLeft shift as in drawItemUp, with the rect below
			// mItemBorder.
			mItemRectList.add(new Rect(right - (mCurrPageList.size() - i - 1)
					* mItemWidth - paddingLeft, mItemBorder, right
					- (mCurrPageList.size() - i - 1) * mItemWidth + itemWidth
					- paddingLeft, mItemBorder + mItemHeight));
			if (i == 0) {
				paddingLeft = mItemWidth - itemWidth;
			}
		}

		drawTitle(canvas);
	}

	/**
	 * 绘制标题
	 * 
	 * @param canvas
	 */
	private void drawTitle(Canvas canvas) {
		// Walks the rects just recorded, so it must run after the entry loop; each item's icon is
		// decoded again on every draw.
		for (int i = 0; i < mItemRectList.size(); i++) {
			MenuItem item = mCurrPageList.get(i);
			String title = item.getTitle();
			Bitmap iconBitmap = BitmapFactory.decodeResource(
					mContext.getResources(), item.getResId());
			mPaint.setColor(item.getTextColor());

			Rect rect = mItemRectList.get(i);
			int itemWidth = rect.right - rect.left;
			// Vertical centre of the row: in up mode mItemBorder is the bottom edge and in down
			// mode rect.bottom is, so both give the middle.
			float iconY = (mStatus == STATUS_UP ? mItemBorder : rect.bottom)
					- mItemHeight / 2;

			// Flip buttons show only their icon, centred both ways by drawIcon with no margin and
			// no text height; their icon resource must decode, since iconBitmap is used here
			// without a null check.
			if (title.equals(MENU_BUTTON_LAST) || title.equals(MENU_BUTTON_NEXT)) {
				// 绘制切换按钮
				drawIcon(iconBitmap, canvas, rect.left + itemWidth / 2
						- iconBitmap.getWidth() / 2, iconY, 0, 0);
			} else {
				// 绘制文字
				float titleTextWidth = getTextWidth(title, mPaint);
				// Text is centred in the slot, and the icon is drawn with its left edge at the
				// text's start rather than centred.
				float textX = rect.left + (itemWidth - titleTextWidth) / 2;

				if (mStatus == STATUS_UP) {
					if (iconBitmap != null) {// 绘制图标
						// drawIcon moves iconY down to the middle of the text slot below a 5dp
						// gap; without an icon, the text baseline sits half a text height below
						// the row's centre.
						iconY = drawIcon(iconBitmap, canvas, textX, iconY, 5,
								getTextHeight(mPaint));
					}

					canvas.drawText(title, textX, iconY
							+ getTextHeight(mPaint) / 2, mPaint);
				} else if (mStatus == STATUS_DOWN) {
					if (iconBitmap != null) {// 绘制图标
						iconY = drawIcon(iconBitmap, canvas, textX, iconY, 5,
								getTextHeight(mPaint));
					}

					canvas.drawText(title, textX, iconY
							+ getTextHeight(mPaint) / 2, mPaint);
				}
			}
		}
	}

	/**
	 * Centres the icon, margin and text block on iconY and returns the y at the middle of the text
	 * slot. The caller draws the text at half a text height below that y.
	 */
	private float drawIcon(Bitmap iconBitmap, Canvas canvas, float left,
			float iconY, int margin, float textHeight) {
		// Example: centre 100, icon 48, gap 15 and text 36 make a block 99 high with the icon top
		// at 50.5 and a return of 131.5, so the caller's baseline lands at 149.5, the bottom of
		// the block.
		int offset = dip2px(margin);
		int iconSize = iconBitmap.getHeight();

		float totalHeight = iconBitmap.getHeight() + offset + textHeight;// 图标+文字
		iconY = iconY - totalHeight / 2;// 计算top
		canvas.drawBitmap(iconBitmap, left, iconY, mPaint);
		iconY += iconSize + offset + textHeight / 2;
		return iconY;
	}

	/**
	 * 绘制底层背景
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
	}

	private String updateTitle(String title) {
		int itemIndex = title.length();
		String laterTitle = "";
		while (getTextWidth(title.substring(0, itemIndex) + "...", mPaint) > mItemWidth
				- dip2px(10)) {
			itemIndex--;
			laterTitle = "...";
		}

		title = title.substring(0, itemIndex) + laterTitle;
		return title;
	}

	/**
	 * 设置分界线颜色
	 * 
	 * @param separateLineColor
	 */
	public void setSeparateLineColor(int separateLineColor) {
		mSeparateLineColor = separateLineColor;
	}

	/**
	 * 设置菜单项背景颜色
	 * 
	 * @param itemBgColor
	 */
	public void setItemBgColor(int itemBgColor) {
		mItemBgColor = itemBgColor;
	}

	/**
	 * dp转px
	 * 
	 * @param dip
	 * @return
	 */
	private int dip2px(float dip) {
		return AndroidUtil.dip2px(mContext, dip);
	}

	/**
	 * 计算画笔所绘文字的高度
	 */
	private float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so this adds the height above the baseline to the space between
		// descent and bottom; the descent itself is left out.
		float textHeight = fm.bottom - fm.descent - fm.ascent;
		return textHeight;
	}

	private float getTextWidth(String text, Paint paint) {
		return paint.measureText(text);
	}

	/**
	 * Returns true for every event, so the full-root menu consumes all touches; only ACTION_DOWN
	 * and ACTION_UP are handled. Without a listener no entry is ever hit, so any release simply
	 * detaches the menu.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		boolean isDismiss = true;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A press marks the entry under the finger and redraws just its rect to show it dark
			// grey.
			for (int i = 0; i < mItemRectList.size(); i++) {
				if (onItemClickListener != null
						&& isPointInRect(
								new PointF(event.getX(), event.getY()),
								mItemRectList.get(i))) {
					choose = i;

					MsgMenuNew.this.postInvalidate(mItemRectList.get(i).left,
							mItemRectList.get(i).top,
							mItemRectList.get(i).right,
							mItemRectList.get(i).bottom);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// On release, flipping depends on the entry that was pressed (choose), while
			// onItemClick reports the entry under the release point; the index passed is within
			// the current page, so it counts a leading previous button.
			for (int i = 0; i < mItemRectList.size(); i++) {
				if (onItemClickListener != null
						&& isPointInRect(
								new PointF(event.getX(), event.getY()),
								mItemRectList.get(i))) {
					Log.error(TAG, "choose:" + choose + "; currPage:"
							+ currPage);

					Log.debug(TAG, mCurrPageList.toString());

					if (choose != -1
							&& mCurrPageList.get(choose).getTitle()
									.equals(MENU_BUTTON_LAST)) {//前一页
						currPage--;
						changePage();
						isDismiss = false;
					} else if (choose != -1
							&& mCurrPageList.get(choose).getTitle()
									.equals(MENU_BUTTON_NEXT)) {//下一页
						currPage++;
						changePage();
						isDismiss = false;
					} else {
						onItemClickListener.onItemClick(mCurrPageList.get(i)
								.getTitle(), i);
					}

					choose = -1;
				}
			}

			// A release that did not flip a page, including one outside every rect, notifies the
			// listener and then detaches the menu.
			if (isDismiss) {
				if (onItemClickListener != null) {
					onItemClickListener.dismiss();
				}
				removeView();
			}
			break;
		}

		return true;
	}

	/**
	 * 切换页面
	 */
	private void changePage() {
		// Out-of-range values are ignored. initView recomputes the row width because neighbouring
		// pages can hold different counts, and invalidate redraws the whole view.
		if (currPage < mItemAllPage.size() && currPage >= 0) {
			mCurrPageList = mItemAllPage.get(currPage);
			initView();
			invalidate();
		}
	}

	/**
	 * This detaches the view and resets paging so a later show starts on the first page.
	 * mCurrPageList is set back to the first page.
	 */
	public void removeView() {
		// The parent check lets this run when the menu is not attached; the pages are kept, so
		// show() can add the same instance again.
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null)
			parent.removeView(this);
		currPage = 0;
		mCurrPageList = mItemAllPage.get(currPage);
		initView();
	}

	private boolean isPointInRect(PointF pointF, Rect targetRect) {
		Log.error("MsgMenuNew", "pointF: " + pointF.x + " ," + pointF.x);
		Log.error("MsgMenuNew", "targetRect: " + targetRect.left + ","
				+ targetRect.right + "," + targetRect.top + ","
				+ targetRect.bottom);
		// Edges count as inside, so a point on a shared separator matches both neighbouring rects.
		if (pointF.x < targetRect.left) {
			return false;
		} else if (pointF.x > targetRect.right) {
			return false;
		} else if (pointF.y < targetRect.top) {
			return false;
		} else if (pointF.y > targetRect.bottom) {
			return false;
		}
		return true;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * Collects the constructor arguments. Colours stay 0 when not set and are applied after
	 * construction, which works because they are only read while drawing.
	 */
	public static class Builder {
		private Context mContext;
		private List<MenuItem> mMenuItemList = new ArrayList<MenuItem>();
		private ViewGroup mRootView;
		private View mCurrView;
		private int x, y;
		private int mSeparateLineColor;
		private int mBgColor;
		private View mContainerView;

		public Builder(Context context, ViewGroup rootView, View currView,
				int anchorX, int anchorY) {
			mContext = context;
			mRootView = rootView;
			mCurrView = currView;
			x = anchorX;
			y = anchorY;
		}

		public Builder addItem(MenuItem item) {
			mMenuItemList.add(item);
			return this;
		}

		public Builder addItems(List<MenuItem> list) {
			mMenuItemList.addAll(list);
			return this;
		}

		public Builder setSeparateLineColor(int color) {
			mSeparateLineColor = color;
			return this;
		}

		public Builder setmItemBgColor(int color) {
			mBgColor = color;
			return this;
		}

		public Builder setContainerView(View v) {
			mContainerView = v;
			return this;
		}

		/**
		 * Each call builds a new menu from the items added so far.
		 */
		public MsgMenuNew buid() {
			Log.debug(TAG, "MsgMenuNew - buid");
			MsgMenuNew menu = new MsgMenuNew(mContext, mRootView, mCurrView, x,
					y, mMenuItemList, mContainerView);
			menu.setSeparateLineColor(mSeparateLineColor);
			menu.setItemBgColor(mBgColor);
			return menu;
		}
	}

	private boolean checkMenuWidthOutScreen() {
		return true;
	}

	/**
	 * onItemClick receives the entry's title and its index within the current page; dismiss is
	 * called before the menu detaches itself.
	 */
	public interface OnItemClickListener {
		public void onItemClick(String name, int itemIndex);

		public void dismiss();
	}
}
