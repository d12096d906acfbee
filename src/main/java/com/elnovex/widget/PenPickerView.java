/*
 * Builds a five-pen settings panel that appears as its own application window at the bottom of the
 * screen and keeps each pen's color and width in SharedPreferences named after the given package.
 * Construction inflates the layout, scales the palette cell sizes, then initControl wires the pen
 * buttons, loads the saved pens, lays out the color swatches, renders a preview and prepares the
 * window parameters. Taps on pens, the width bar and swatches all end in initShowFont or
 * initShowColor, which redraw the preview, save through saveChange and notify either the
 * OnPenChangedListener or the PenPanel callback. PenPanel callers read the pen buttons directly
 * and change pens by writing preferences and rerunning initControl. mNowPenIdex, mLastView and
 * mPath are the shared state these steps read and update.
 */
package com.elnovex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnovex.epen.Libraries;
import com.elnovex.epen.R;
import com.elnovex.epen.StrokesFactory;
import com.elnovex.penpanel.PenManager;
import com.elnovex.penpanel.PenPanel;
import com.elnovex.penpanel.PenPanelOld;

import java.io.ByteArrayOutputStream;

public class PenPickerView extends LinearLayout implements PenPanel {

	/**
	 * Sizes mViewPen and bounds the per-pen loops; the default tables, penWidthRange and
	 * mCustomColorCount each have five entries indexed by the same pen index, so the count and
	 * those tables must change together.
	 */
	private static final int PEN_COUNT = 5;
	/**
	 * 默认选中的笔索引.
	 */
	private static final int DEFAULT_PEN_INDEX = 1;

	/**
	 * 使用涂鸭面板默认值的应用包名.多个包名通过","分割
	 */
	private static final String DRAW_PACKAGE = "com.elnovex.email,com.android.exchange,com.elnovex.enote.clipcom.android.settings";
	// 书写面板笔色，依次对应五种笔
	private static final int[] WRITE_COLOR = { 0xff6e6e6e, 0xff000000, 0xff001e59,
			0xff991900, 0x88aaff00 };

	// 涂鸭面板笔色
	private static final int[] DRAW_COLOR = { 0xff6e6e6e, 0xff000000, 0xff1677d9, 0xff991900,
			0x88aaff00 };

	/**
	 * Default widths per pen index, in the unit the width bar shows, which is its value divided by
	 * ten; each lies inside the matching penWidthRange span, for example 2.0 for index 1 sits
	 * within 1.5 to 4.5.
	 */
	private static final float[] WRITE_WIDTH = { 1.0f, 2.0f, 2.0f, 8.0f, 30.0f };
	
	/**
	 * Chosen instead of WRITE_WIDTH or DRAW_WIDTH whenever Build.DEVICE equals "b8g", for writing
	 * and drawing packages alike.
	 */
	private static final float[] WRITE_WIDTH_B8G = { 1.7f, 3.5f, 4.2f, 8.0f, 30.0f };

	/**
	 * Differs from WRITE_WIDTH only at index 2, with 3.0 instead of 2.0.
	 */
	private static final float[] DRAW_WIDTH = { 1.0f, 2.0f, 3.0f, 8.0f, 30.0f };

	private OnPenChangedListener mOnPenChangedListener;// 工具栏的笔样式改变事件
	/**
	 * The five pen buttons double as the Pen objects this panel hands out through getPen and
	 * getAll, so their color and width are the live pen state.
	 */
	private final PenImageView[] mViewPen = new PenImageView[PEN_COUNT];// 笔库,五种笔
	private int mNowPenIdex = 0;// 当前选中的笔的索引
	private PenImageView mLastView;// 当前选中的笔

	private int mNowPenColor = 0;// 当前笔的笔色
	private float mNowPenWidth = 0;// 当前笔的笔宽

	int mButtonIndex = 0;// 标记为当前笔的第几个字体
	View[] mViewRecColor;// 建议颜色数组
	View[] mViewCustomColor;// 自定义颜色数组

	RelativeLayout mColorPanel;
	SeekBar mWidthBar;

	/**
	 * Built by initShowFont and reused by initShowColor, which fills the same outline with a new
	 * color.
	 */
	private Path mPath;// 当前笔显示字体区域的Path路径
	private float density;
	// 显示当前笔宽和笔色效果的预览区域
	private ImageView mImageFont;

	/**
	 * Both are set up in initView; show and hide attach and detach this view with them.
	 */
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mLayoutParams;
	private PenPanel.Callback mCallback;
	private final Context mContext;
	private final String mPackageName;

	/**
	 * Reports the selected pen to PenPanel callers: the width is the button's width scaled by
	 * screen density, so 2.0 at density 1.5 gives 3.0, while the color comes straight from the
	 * button.
	 */
	private final PenPanel.Pen mPen = new Pen() {

		@Override
		public float getPenWidth() {
			return mLastView.getPenWidth() * density;
		}

		@Override
		public String getPenName() {
			return mViewPen[mNowPenIdex].getPenName();
		}

		@Override
		public int getPenColor() {
			return mLastView.getPenColor();
		}

	};

	/**
	 * One counter per pen index; it is reset to 0 when a pen is left and whenever its swatch panel
	 * is rebuilt.
	 */
	int[] mCustomColorCount = { 0, 0, 0, 0, 0 };

	int transtrProsse = 255;

	/**
	 * Field initializers, including the palette arrays, run before this body, so initColorSize
	 * finds them filled; the layout must be attached before initControl because every findViewById
	 * in it searches the inflated view.
	 */
	@SuppressLint("InflateParams")
	public PenPickerView(Context context, String packageName) {
		super(context, null);
		mContext = context;
		mPackageName = packageName;
		Libraries.install(mContext);
		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(R.layout.elnovex_penset, null, false);
		this.addView(view);
		initColorSize(context);
		initControl();
	}

	public void setOnPenChangedListener(OnPenChangedListener listener) {
		mOnPenChangedListener = listener;
	}

	/**
	 * Converts palette cell width and height to pixels in place, so 42 at density 2.0 becomes 84.
	 * A second call on the same instance would scale again; the constructor is its only caller.
	 * The loop bound of penColorPen serves all five tables because each has twelve rows.
	 */
	private void initColorSize(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		// 根据屏幕密度修改建议颜色的尺寸
		for (int i = 0; i < penColorPen.length; i++) {

			penColorPencil[i][1] = (int) (penColorPencil[i][1] * density);
			penColorPencil[i][2] = (int) (penColorPencil[i][2] * density);

			penColorPen[i][1] = (int) (penColorPen[i][1] * density);
			penColorPen[i][2] = (int) (penColorPen[i][2] * density);

			penColorOilpen[i][1] = (int) (penColorOilpen[i][1] * density);
			penColorOilpen[i][2] = (int) (penColorOilpen[i][2] * density);

			penColorWritingbrush[i][1] = (int) (penColorWritingbrush[i][1] * density);
			penColorWritingbrush[i][2] = (int) (penColorWritingbrush[i][2] * density);

			penColorWatercolorPen[i][1] = (int) (penColorWatercolorPen[i][1] * density);
			penColorWatercolorPen[i][2] = (int) (penColorWatercolorPen[i][2] * density);

		}
	}

	/**
	 * Order matters: the pen buttons and color panel are looked up first, setFristPen then loads
	 * the selected index, color and width that initAdapter and initFont read, and initView builds
	 * the window parameters last. setSinglePen, setCurrentPen and setAllPen rerun it to rebuild
	 * everything from preferences.
	 */
	private void initControl() {
		initPen();
		initColor();
		setFristPen();
		initAdapter();
		initFont();
		initView(mContext);

	}

	// 根据屏幕尺寸初始化参数
	@SuppressLint("NewApi")
	private void initView(Context context) {
		mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// The window's width and height are taken from this measurement, so the window is sized to
		// the inflated layout.
		measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// FLAG_WATCH_OUTSIDE_TOUCH lets the window hear about touches outside its bounds, and
		// PixelFormat.TRANSLUCENT allows the layout's transparent areas to show what lies beneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				getMeasuredWidth(), getMeasuredHeight(),
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
						| WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
						| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params.setTitle("PenPanel");
		params.windowAnimations = android.R.style.Animation_Dialog;
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
		mLayoutParams = params;
		// The gravity already centres the window at the bottom of the real display, so the
		// offsets stay at zero.
		mLayoutParams.x = 0;
		mLayoutParams.y = 0;

	}

	// 除按下以外的按键事件都会隐藏面板
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returns true for every key so none reach the child views; the panel hides on the
		// non-down phase, so a normal key press hides it when the key is released.
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			hide(mContext);
		}
		return true;
	}

	// 初始化宽度调节显示字体
	private void initFont() {
		// initShowFont must run before initShowColor because it builds mPath, which initShowColor
		// fills. Both calls also save the pen and notify listeners, so building the panel reports
		// the current pen too.
		mImageFont = (ImageView) findViewById(R.id.ebenap_penset_font_show_image);
		initPenWidthSeekBar();
		initShowFont(mNowPenWidth);
		initShowColor(mNowPenColor);
	}

	// 初始化五种笔
	private void initPen() {

		// This order fixes what each index means everywhere else: 0 is the pencil view, 1 the pen,
		// 2 the oilpen, 3 the brush and 4 the mark view.
		mViewPen[0] = (PenImageView) findViewById(R.id.ebenap_penset_penname_pencil);
		mViewPen[1] = (PenImageView) findViewById(R.id.ebenap_penset_penname_pen);
		mViewPen[2] = (PenImageView) findViewById(R.id.ebenap_penset_penname_oilpen);
		mViewPen[3] = (PenImageView) findViewById(R.id.ebenap_penset_penname_brush);
		mViewPen[4] = (PenImageView) findViewById(R.id.ebenap_penset_penname_mark);

		for (int i = 0; i < PEN_COUNT; i++) {
			// The stored index lets the click handler and getCurrentPenIndex recover a pen's
			// position from its view.
			mViewPen[i].setPenIndex(i);
			mViewPen[i].setPenName(PenPanelOld.DEF_PEN_NAME[i]);
			// These values are keyed by pen name; setFristPen, which initControl calls next,
			// replaces color and width with the index-keyed PenColorN and PenWidthN entries.
			mViewPen[i].setPenColor(getIntPreference(mContext,
					mViewPen[i].getPenName(), getDefaultColor()[i]));
			mViewPen[i].setPenWidth(getFloatPreference(mContext,
					mViewPen[i].getPenName(), getDefaultWidth()[i]));
			mViewPen[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PenImageView iv = (PenImageView) v;
					// A tap on the pen already selected does nothing. Otherwise the old button
					// gets its off image, the swatches and width bar are rebuilt for the new
					// index, and initShowFont redraws the preview and saves, which also stores
					// PenIndex.
					if (mNowPenIdex != iv.getPenIndex()) {
						mCustomColorCount[mNowPenIdex] = 0;
						mButtonIndex = 0;
						mNowPenIdex = iv.getPenIndex();
						selectPen(mLastView, false);
						selectPen(iv, true);
						mLastView = iv;
						initAdapter();
						mNowPenWidth = iv.getPenWidth();
						initPenWidthSeekBar();
						initShowFont(iv.getPenWidth());

					}
				}

			});
		}
	}

	private void initColor() {
		mColorPanel = (RelativeLayout) findViewById(R.id.ebenap_penset_regulate_color_panel);
	}

	private void initPenWidthSeekBar() {
		mWidthBar = (SeekBar) findViewById(R.id.ebenap_penset_seekbar_width);

		// The bar works in tenths: penWidthRange holds width times ten, its span is the bar
		// maximum and its low end is added back to the progress. For index 1, {15, 45} gives a
		// maximum of 30, and progress 5 means (5 + 15) / 10 = 2.0.
		float t = penWidthRange[mNowPenIdex][1] - penWidthRange[mNowPenIdex][0];

		mWidthBar.setMax((int) t);
		mWidthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// mNowPenIdex is read when the change happens; the label and preview follow the
				// bar, and initShowFont stores the width and notifies listeners on each step.
				float num = (float) (progress + penWidthRange[mNowPenIdex][0]) / 10f;
				mViewPen[mNowPenIdex].setPenWidth(num);
				TextView tv = ((TextView) findViewById(R.id.ebenap_penset_text_width));
				tv.setText(String.valueOf(num));
				initShowFont(num);
			}
		});
		// The listener is attached first, so a progress that differs from the bar's current one
		// goes through onProgressChanged and re-applies the width. Width 1.0 on pen 0 gives 1.0 *
		// 10 - 5 = 5; a value below zero is clamped to 0 by the SeekBar.
		mWidthBar.setProgress((int) (mNowPenWidth * 10 - penWidthRange[mNowPenIdex][0]));

	}

	// 从SharedPreferences中读取五种笔的笔色和笔宽
	private void setFristPen() {
		// saveChange writes PenIndex on every change, so the last used pen is selected again;
		// DEFAULT_PEN_INDEX applies only when nothing has been stored. The stored value must lie
		// in 0 to 4 because it indexes mViewPen directly.
		mNowPenIdex = getIntPreference(mContext, "PenIndex", DEFAULT_PEN_INDEX);
		for (int i = 0; i < PEN_COUNT; i++) {
			int color = getIntPreference(mContext, "PenColor" + i, getDefaultColor()[i]);
			mViewPen[i].setPenColor(color);
			// 读取笔宽
			float penWidth = getFloatPreference(mContext, "PenWidth" + i, getDefaultWidth()[i]);
			mViewPen[i].setPenWidth(penWidth);

			// Every button is first given its off image and then only the chosen one is switched
			// on, so exactly one pen shows as selected.
			selectPen(mViewPen[i], false);
		}
		selectPen(mViewPen[mNowPenIdex], true);
		mLastView = mViewPen[mNowPenIdex];
		mNowPenColor = mLastView.getPenColor();
		mNowPenWidth = mLastView.getPenWidth();
	}

	// 为点击 笔的窗口以外添加点击事件
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The event coordinates are relative to this view, while getX and getY give the view's
		// position in its parent; a point outside that rectangle hides the panel, and the event
		// still reaches the default handling.
		int x = (int) event.getX();
		int y = (int) event.getY();
		if ((x < getX() || x >= getX() + getWidth())
				|| (y < getY() || y >= getY() + getHeight())) {
			hide(mContext);
		}
		return super.onTouchEvent(event);
	}

	// 各种笔的建议颜色，每项为 {颜色, 宽, 高}
	private final int penColorPencil[][] = { { (int) 0xFF000000, 42, 42 },
			{ (int) 0xFF6E6E6E, 42, 42 }, { (int) 0xFFF6F6F6, 42, 42 },
			{ (int) 0xFF1677D9, 42, 42 }, { (int) 0xFF001E59, 42, 42 },
			{ (int) 0xFF5A2680, 42, 42 }, { (int) 0xFF991900, 42, 42 },
			{ (int) 0xFFCC4400, 42, 42 }, { (int) 0xFFE6A117, 42, 42 },
			{ (int) 0xFFFFFF00, 42, 42 }, { (int) 0xFFAAFF00, 42, 42 },
			{ (int) 0xFF00994D, 42, 42 } };

	/**
	 * Each palette row is {ARGB color, cell width, cell height}; the sizes start unscaled and
	 * initColorSize multiplies them by density. This table, penColorPencil, penColorPen and
	 * penColorWritingbrush hold the same twelve opaque colors.
	 */
	private final int penColorOilpen[][] = { { (int) 0xFF000000, 42, 42 },
			{ (int) 0xFF6E6E6E, 42, 42 }, { (int) 0xFFF6F6F6, 42, 42 },
			{ (int) 0xFF1677D9, 42, 42 }, { (int) 0xFF001E59, 42, 42 },
			{ (int) 0xFF5A2680, 42, 42 }, { (int) 0xFF991900, 42, 42 },
			{ (int) 0xFFCC4400, 42, 42 }, { (int) 0xFFE6A117, 42, 42 },
			{ (int) 0xFFFFFF00, 42, 42 }, { (int) 0xFFAAFF00, 42, 42 },
			{ (int) 0xFF00994D, 42, 42 } };

	private final int penColorPen[][] = { { (int) 0xFF000000, 42, 42 },
			{ (int) 0xFF6E6E6E, 42, 42 }, { (int) 0xFFF6F6F6, 42, 42 },
			{ (int) 0xFF1677D9, 42, 42 }, { (int) 0xFF001E59, 42, 42 },
			{ (int) 0xFF5A2680, 42, 42 }, { (int) 0xFF991900, 42, 42 },
			{ (int) 0xFFCC4400, 42, 42 }, { (int) 0xFFE6A117, 42, 42 },
			{ (int) 0xFFFFFF00, 42, 42 }, { (int) 0xFFAAFF00, 42, 42 },
			{ (int) 0xFF00994D, 42, 42 } };

	private final int penColorWritingbrush[][] = { { (int) 0xFF000000, 42, 42 },
			{ (int) 0xFF6E6E6E, 42, 42 }, { (int) 0xFFF6F6F6, 42, 42 },
			{ (int) 0xFF1677D9, 42, 42 }, { (int) 0xFF001E59, 42, 42 },
			{ (int) 0xFF5A2680, 42, 42 }, { (int) 0xFF991900, 42, 42 },
			{ (int) 0xFFCC4400, 42, 42 }, { (int) 0xFFE6A117, 42, 42 },
			{ (int) 0xFFFFFF00, 42, 42 }, { (int) 0xFFAAFF00, 42, 42 },
			{ (int) 0xFF00994D, 42, 42 } };

	/**
	 * The same twelve colors with alpha 0x88 instead of 0xFF, so strokes picked from this palette
	 * are translucent; initAdapter still paints these swatch backgrounds opaque.
	 */
	private final int penColorWatercolorPen[][] = { { (int) 0x88000000, 42, 42 },
			{ (int) 0x886E6E6E, 42, 42 }, { (int) 0x88F6F6F6, 42, 42 },
			{ (int) 0x881677D9, 42, 42 }, { (int) 0x88001E59, 42, 42 },
			{ (int) 0x885A2680, 42, 42 }, { (int) 0x88991900, 42, 42 },
			{ (int) 0x88CC4400, 42, 42 }, { (int) 0x88E6A117, 42, 42 },
			{ (int) 0x88FFFF00, 42, 42 }, { (int) 0x88AAFF00, 42, 42 },
			{ (int) 0x8800994D, 42, 42 } };

	/**
	 * Per-pen width bounds in tenths, indexed like mViewPen: pen 4 spans 10 to 600, that is 1.0 to
	 * 60.0, giving 590 bar steps.
	 */
	private final float[][] penWidthRange = { { 5.0f, 30.0f }, { 15.0f, 45.0f },
			{ 20.0f, 90.0f }, { 80.0f, 240.0f }, { 10.0f, 600.0f } };

	/**
	 * Preview stroke data for pen index 2: the point array holds x,y pairs drawn into the 135 by
	 * 135 preview bitmap, and the press array beside it has one value per pair, here 26 numbers
	 * for 13 pressures. initShowFont merges four such strokes per pen.
	 */
	float[] mPenPathPoint1 = { 64.5f, 24.875f, 66.0f, 24.75f, 67.3125f, 24.5625f,
			68.4375f, 24.5f, 69.9375f, 24.0f, 71.0625f, 24.0f, 72.4375f, 23.75f,
			73.4375f, 23.875f, 74.4375f, 24.0f, 75.75f, 24.375f, 77.125f, 25.5f,
			76.4375f, 26.8125f, 75.25f, 28.1875f };

	float[] mPenPathPress1 = { 0.0546875f, 0.3359375f, 0.59375f, 0.68359375f,
			0.76953125f, 0.84375f, 0.89453125f, 0.921875f, 0.9453125f,
			0.94921875f, 0.921875f, 0.375f, 0.00390625f };

	float[] mPenPathPoint2 = { 60.25f, 42.9375f, 59.6875f, 44.1875f, 61.75f,
			42.875f, 63.625f, 42.3125f, 65.375f, 41.4375f, 67.375f, 40.9375f,
			68.875f, 40.4375f, 70.3125f, 40.3125f, 71.5625f, 40.375f,
			73.1875f, 42.0625f, 73.5625f, 43.75f, 73.6875f, 46.25f, 73.625f,
			49.375f, 73.625f, 53.3125f, 73.5625f, 58.125f, 73.4375f, 63.8125f,
			73.5f, 69.9375f, 73.5625f, 76.4375f, 73.75f, 83.0625f, 74.0f,
			89.375f, 74.1875f, 95.25f, 74.3125f, 100.4375f, 74.375f, 104.75f,
			74.375f, 108.0f, 74.25f, 110.3125f, 73.875f, 111.5625f, 72.4375f,
			111.8125f, 71.25f, 110.9375f, 68.0f, 107.3125f, 62.875f, 102.0f,
			59.75f, 99.1875f, 56.4375f, 96.0f, 53.0625f, 92.5625f };

	float[] mPenPathPress2 = { 0.06640625f, 0.30859375f, 0.578125f,
			0.64453125f, 0.68359375f, 0.7109375f, 0.73828125f, 0.75390625f,
			0.78125f, 0.8125f, 0.828125f, 0.83203125f, 0.83984375f,
			0.83984375f, 0.83984375f, 0.83203125f, 0.8125f, 0.79296875f,
			0.76953125f, 0.75390625f, 0.734375f, 0.71875f, 0.703125f,
			0.6953125f, 0.6953125f, 0.6953125f, 0.69921875f, 0.703125f,
			0.703125f, 0.578125f, 0.42578125f, 0.171875f, 0.00390625f };

	float[] mPenPathPoint3 = { 34.375f, 76.25f, 36.5f, 73.5625f, 40.6875f,
			70.625f, 43.25f, 69.25f, 46.0625f, 67.6875f, 48.875f, 66.3125f,
			51.5f, 65.125f, 55.5625f, 63.875f, 56.5f, 67.125f, 53.875f,
			71.3125f, 52.0625f, 74.125f, 50.0f, 77.3125f, 48.0f, 80.8125f,
			46.0f, 84.3125f, 44.1875f, 87.6875f, 42.625f, 90.8125f, 41.4375f,
			93.4375f, 40.5625f, 96.25f, 44.875f, 91.3125f };

	float[] mPenPathPress3 = { 0.44921875f, 0.5703125f, 0.7421875f, 0.80078125f,
			0.83984375f, 0.859375f, 0.875f, 0.875f, 0.86328125f, 0.84375f,
			0.83203125f, 0.83984375f, 0.83203125f, 0.83984375f, 0.83984375f,
			0.83984375f, 0.83984375f, 0.78125f, 0.00390625f };

	float[] mPenPathPoint4 = { 90.75f, 56.4375f, 91.4375f, 57.6875f, 90.625f,
			59.1875f, 88.375f, 60.6875f, 86.8125f, 61.5f, 84.875f, 62.625f,
			83.0f, 63.875f, 81.0f, 65.3125f, 78.9375f, 66.9375f, 76.875f,
			68.6875f, 75.125f, 70.25f, 73.625f, 71.75f, 72.5f, 73.0625f,
			71.625f, 74.0625f, 73.375f, 75.1875f, 74.875f, 75.625f, 76.9375f,
			76.3125f, 79.625f, 76.9375f, 82.875f, 77.75f, 86.9375f, 78.5f,
			91.5f, 79.1875f, 96.875f, 79.6875f, 102.5625f, 80.0f, 108.3125f,
			79.9375f, 114.8125f, 79.3125f, 120.875f, 78.6875f, 126.8125f,
			77.5f, 132.5f, 76.125f };

	float[] mPenPathPress4 = { 0.20703125f, 0.4765625f, 0.69921875f, 0.828125f,
			0.87109375f, 0.90234375f, 0.921875f, 0.93359375f, 0.9453125f,
			0.94921875f, 0.95703125f, 0.9609375f, 0.9609375f, 0.96484375f,
			0.984375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f,
			0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.98828125f,
			0.8359375f, 0.52734375f, 0.21875f, 0.00390625f };
	/**
	 * Four strokes drawn for pen index 0.
	 */
	float[] mCioPenPathPoint1 = { 63.0f, 21.375f, 64.4375f, 21.125f, 66.6875f,
			20.75f, 68.3125f, 21.0f, 69.75f, 20.9375f, 71.375f, 21.3125f,
			72.8125f, 21.4375f, 74.0625f, 21.75f, 75.125f, 22.0f, 76.6875f,
			22.75f, 77.3125f, 24.8125f, 76.625f, 25.875f, 75.0f, 27.3125f };

	float[] mCioPenPathPress1 = { 0.17578125f, 0.42578125f, 0.66796875f, 0.75f,
			0.8203125f, 0.8515625f, 0.8828125f, 0.8984375f, 0.91015625f,
			0.9140625f, 0.8359375f, 0.4375f, 0.00390625f };

	float[] mCioPenPathPoint2 = { 60.0625f, 43.9375f, 61.6875f, 43.5625f, 63.0f,
			43.0625f, 64.5625f, 42.25f, 66.5f, 41.9375f, 68.25f, 41.625f, 69.875f,
			41.6875f, 71.25f, 42.0f, 72.25f, 42.875f, 73.0f, 44.125f, 73.4375f,
			45.9375f, 73.625f, 48.375f, 73.625f, 51.5625f, 73.625f, 55.5625f,
			73.5625f, 60.3125f, 73.4375f, 65.6875f, 73.375f, 71.4375f, 73.4375f,
			77.1875f, 73.5625f, 82.9375f, 73.75f, 88.0625f, 73.875f, 92.75f,
			74.0f, 96.5f, 74.0f, 99.5f, 74.0625f, 101.5f, 73.9375f, 102.875f,
			73.0f, 104.0f, 70.75f, 103.375f, 66.8125f, 101.25f, 64.25f,
			99.8125f, 61.4375f, 98.0625f, 58.375f, 96.0f };

	float[] mCioPenPathPress2 = { 0.125f, 0.375f, 0.609375f, 0.6484375f,
			0.6640625f, 0.67578125f, 0.68359375f, 0.69140625f, 0.7109375f,
			0.7265625f, 0.73828125f, 0.74609375f, 0.75f, 0.75390625f,
			0.7578125f, 0.7578125f, 0.7578125f, 0.75390625f, 0.74609375f,
			0.74609375f, 0.74609375f, 0.74609375f, 0.7421875f, 0.7421875f,
			0.74609375f, 0.7421875f, 0.6953125f, 0.53125f, 0.34375f, 0.078125f,
			0.00390625f };

	float[] mCioPenPathPoint3 = { 38.625f, 78.625f, 38.125f, 75.8125f, 39.9375f,
			73.1875f, 43.5f, 70.1875f, 48.25f, 66.5625f, 50.8125f, 64.8125f,
			55.5f, 61.625f, 58.8125f, 60.0f, 59.6875f, 63.5f, 57.8125f, 68.25f,
			56.375f, 71.0f, 54.75f, 74.25f, 53.0625f, 77.5f, 51.3125f, 80.875f,
			49.5f, 84.0625f, 47.875f, 87.0625f, 46.3125f, 89.8125f, 43.875f,
			94.125f, 47.0625f, 91.0f, 49.375f, 88.125f, 52.0625f, 84.875f };

	float[] mCioPenPathPress3 = { 0.21484375f, 0.43359375f, 0.71875f, 0.859375f,
			0.94140625f, 0.96484375f, 0.9765625f, 0.96484375f, 0.91796875f,
			0.9296875f, 0.94140625f, 0.953125f, 0.96484375f, 0.9765625f,
			0.984375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.4765625f,
			0.1875f, 0.00390625f };

	float[] mCioPenPathPoint4 = { 83.6875f, 57.5f, 87.625f, 56.0625f, 89.4375f,
			56.25f, 88.625f, 58.1875f, 86.3125f, 60.125f, 84.625f, 61.375f,
			82.8125f, 62.875f, 80.9375f, 64.5f, 78.9375f, 66.25f, 76.8125f,
			68.0f, 74.8125f, 69.75f, 72.9375f, 71.375f, 71.1875f, 72.875f,
			69.875f, 74.0625f, 68.625f, 75.0625f, 67.0625f, 76.125f, 68.1875f,
			75.625f, 70.3125f, 75.0625f, 71.5f, 74.875f, 72.9375f, 74.8125f,
			74.6875f, 74.875f, 76.5625f, 75.1875f, 78.875f, 75.875f, 81.375f,
			76.75f, 84.4375f, 77.625f, 87.6875f, 78.6875f, 91.875f, 79.625f,
			96.375f, 80.375f, 101.25f, 80.8125f, 106.375f, 80.6875f, 111.5625f,
			80.25f, 117.0625f, 78.875f, 122.25f, 77.5f, 127.375f, 75.8125f,
			131.875f, 73.9375f };

	float[] mCioPenPathPress4 = { 0.23828125f, 0.484375f, 0.68359375f,
			0.8515625f, 0.91796875f, 0.9453125f, 0.9609375f, 0.9765625f,
			0.984375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f,
			0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f,
			0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f,
			0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f, 0.99609375f,
			0.99609375f, 0.99609375f, 0.9609375f, 0.67578125f, 0.36328125f,
			0.05078125f, 0.00390625f };

	/**
	 * Four strokes drawn for pen index 1.
	 */
	float[] mOilPenPathPoint1 = { 59.0f, 25.4375f, 59.375f, 23.3125f, 61.5625f,
			22.25f, 63.1875f, 22.1875f, 65.0f, 21.6875f, 66.9375f, 21.75f,
			68.625f, 21.6875f, 70.125f, 21.9375f, 71.6875f, 22.125f, 73.0625f,
			22.4375f, 74.125f, 22.8125f, 75.5f, 24.125f, 75.4375f, 25.5625f,
			75.3125f, 26.8125f, 74.5625f, 27.9375f };
	float[] mOilPenPathPress1 = { 0.1015625f, 0.359375f, 0.63671875f,
			0.734375f, 0.8125f, 0.859375f, 0.90234375f, 0.9140625f, 0.9296875f,
			0.9375f, 0.94140625f, 0.92578125f, 0.85546875f, 0.49609375f,
			0.00390625f };
	float[] mOilPenPathPoint2 = { 60.0f, 42.625f, 59.125f, 45.25f, 60.125f,
			45.0625f, 61.3125f, 44.5f, 63.0625f, 44.125f, 64.5625f, 43.5625f,
			66.3125f, 43.1875f, 67.625f, 42.8125f, 68.9375f, 42.8125f,
			69.9375f, 43.0f, 71.125f, 44.5625f, 71.25f, 46.0625f, 71.1875f,
			48.125f, 71.0625f, 50.875f, 70.9375f, 54.375f, 70.8125f, 58.6875f,
			70.625f, 63.9375f, 70.5625f, 69.75f, 70.5f, 76.0f, 70.5625f,
			82.25f, 70.6875f, 88.1875f, 70.8125f, 93.6875f, 70.8125f, 98.5625f,
			70.8125f, 102.5f, 70.8125f, 105.3125f, 70.6875f, 107.375f, 70.375f,
			108.5625f, 69.0f, 109.375f, 67.9375f, 109.0625f, 64.75f, 106.9375f,
			59.9375f, 102.875f, 57.4375f, 100.3125f, 54.5625f, 97.3125f, 51.6875f,
			93.875f };
	float[] mOilPenPathPress2 = { 0.02734375f, 0.2578125f, 0.484375f,
			0.5234375f, 0.5625f, 0.59375f, 0.62109375f, 0.640625f,
			0.65234375f, 0.67578125f, 0.71484375f, 0.73046875f, 0.7421875f,
			0.75f, 0.7578125f, 0.75390625f, 0.73828125f, 0.71484375f,
			0.69140625f, 0.66796875f, 0.6484375f, 0.6328125f, 0.6171875f,
			0.609375f, 0.6171875f, 0.625f, 0.6328125f, 0.640625f, 0.64453125f,
			0.64453125f, 0.50390625f, 0.2734375f, 0.01171875f, 0.00390625f };
	float[] mOilPenPathPoint3 = { 36.5625f, 74.0f, 37.3125f, 70.9375f, 40.0625f,
			68.6875f, 44.25f, 65.5625f, 46.8125f, 64.0f, 51.6875f, 61.875f,
			55.6875f, 61.125f, 57.9375f, 64.0625f, 56.625f, 68.4375f, 55.1875f,
			71.0625f, 53.4375f, 74.1875f, 51.5f, 77.375f, 49.375f, 80.6875f,
			47.375f, 84.0f, 45.5f, 87.0625f, 43.75f, 89.8125f, 41.5625f, 93.75f,
			43.625f, 91.0f, 45.6875f, 88.4375f, 48.1875f, 85.375f, 50.9375f,
			81.8125f };
	float[] mOilPenPathPress3 = { 0.25f, 0.54296875f, 0.77734375f, 0.875f,
			0.89453125f, 0.9140625f, 0.921875f, 0.94140625f, 0.94140625f,
			0.94921875f, 0.9375f, 0.9453125f, 0.93359375f, 0.94140625f,
			0.9296875f, 0.93359375f, 0.9296875f, 0.6328125f, 0.359375f,
			0.08984375f, 0.00390625f };
	float[] mOilPenPathPoint4 = { 83.0625f, 56.3125f, 87.9375f, 54.5f, 89.875f,
			54.0f, 91.0625f, 53.625f, 92.125f, 53.5625f, 92.75f, 54.75f,
			92.3125f, 55.75f, 91.5625f, 56.875f, 90.375f, 58.25f, 88.75f,
			59.75f, 86.8125f, 61.4375f, 84.5f, 63.25f, 82.1875f, 65.0625f,
			79.875f, 67.0f, 77.5625f, 68.875f, 75.3125f, 70.5625f, 73.25f,
			72.1875f, 71.3125f, 73.75f, 69.75f, 75.0f, 68.625f, 76.0f, 67.625f,
			76.6875f, 67.75f, 77.75f, 68.9375f, 77.875f, 70.3125f, 78.125f,
			72.25f, 78.5625f, 74.75f, 79.1875f, 77.75f, 80.0625f, 81.25f,
			81.0625f, 85.375f, 82.125f, 90.125f, 83.0625f, 95.5f, 83.5625f,
			101.625f, 83.625f, 107.875f, 83.375f, 114.8125f, 82.3125f,
			121.3125f, 81.0f, 127.8125f, 79.25f, 133.9375f, 77.375f };
	float[] mOilPenPathPress4 = { 0.03125f, 0.30078125f, 0.578125f,
			0.66796875f, 0.75f, 0.8203125f, 0.83984375f, 0.8515625f,
			0.86328125f, 0.875f, 0.87890625f, 0.88671875f, 0.8984375f,
			0.90625f, 0.91015625f, 0.91796875f, 0.92578125f, 0.92578125f,
			0.9296875f, 0.9296875f, 0.9296875f, 0.94921875f, 0.9609375f,
			0.97265625f, 0.98828125f, 0.99609375f, 0.99609375f, 0.99609375f,
			0.99609375f, 0.99609375f, 0.97265625f, 0.93359375f, 0.87109375f,
			0.70703125f, 0.41015625f, 0.11328125f, 0.00390625f };

	/**
	 * Four strokes drawn for pen index 3.
	 */
	float[] mMaoPenPathPoint1 = { 62.0f, 23.875f, 66.3125f, 21.8125f, 67.5625f,
			22.0625f, 68.6875f, 22.5f, 70.0f, 23.0625f, 71.0625f, 23.5625f,
			72.625f, 24.4375f, 71.4375f, 26.1875f };
	float mMaoPenPathPress1[] = { 0.9140625f, 0.94140625f, 0.9609375f,
			0.96875f, 0.96875f, 0.96484375f, 0.953125f, 0.046875f };
	float[] mMaoPenPathPoint2 = { 57.4375f, 45.8125f, 61.375f, 44.8125f,
			63.375f, 44.4375f, 65.1875f, 43.9375f, 67.125f, 43.75f, 68.4375f,
			43.6875f, 69.625f, 44.1875f, 71.0f, 46.375f, 71.1875f, 48.375f,
			71.1875f, 51.0f, 71.0625f, 54.125f, 70.875f, 58.0f, 70.625f, 62.4375f,
			70.375f, 67.4375f, 70.125f, 72.9375f, 70.0f, 78.6875f, 69.9375f,
			84.5f, 69.9375f, 89.875f, 69.875f, 94.9375f, 69.875f, 99.25f,
			69.75f, 103.0625f, 69.75f, 105.8125f, 69.6875f, 107.9375f, 69.4375f,
			109.1875f, 67.8125f, 109.625f, 63.875f, 107.0f, 59.3125f, 103.625f,
			56.6875f, 101.625f, 53.8125f, 99.3125f, 51.125f, 96.5625f, 48.125f,
			93.625f };
	float[] mMaoPenPathPress2 = { 0.60546875f, 0.6484375f, 0.671875f,
			0.6953125f, 0.7109375f, 0.72265625f, 0.734375f, 0.75390625f,
			0.7578125f, 0.7578125f, 0.7578125f, 0.75390625f, 0.75f, 0.7265625f,
			0.6953125f, 0.65625f, 0.62109375f, 0.5859375f, 0.55078125f,
			0.515625f, 0.48828125f, 0.47265625f, 0.46484375f, 0.46484375f,
			0.46875f, 0.5078125f, 0.45703125f, 0.34375f, 0.109375f, 0.00390625f,
			0.00390625f };
	float[] mMaoPenPathPoint3 = { 31.6875f, 75.375f, 34.0625f, 71.1875f,
			38.0f, 67.75f, 42.9375f, 64.4375f, 47.625f, 62.375f, 51.1875f,
			62.1875f, 52.4375f, 66.0625f, 51.0625f, 71.0f, 49.8125f, 74.125f,
			48.4375f, 77.5625f, 47.0f, 81.1875f, 45.5f, 84.9375f, 44.0625f,
			88.625f, 42.8125f, 92.125f, 41.75f, 95.3125f, 41.0625f, 97.9375f,
			40.4375f, 100.875f, 43.875f, 96.625f, 48.125f, 91.1875f, 51.0625f,
			87.6875f, 54.5f, 84.1875f };
	float[] mMaoPenPathPress3 = { 0.453125f, 0.5703125f, 0.72265625f,
			0.78515625f, 0.8046875f, 0.8046875f, 0.8125f, 0.8203125f,
			0.82421875f, 0.828125f, 0.828125f, 0.828125f, 0.83203125f,
			0.83203125f, 0.83203125f, 0.828125f, 0.82421875f, 0.64453125f,
			0.20703125f, 0.00390625f, 0.00390625f };
	float[] mMaoPenPathPoint4 = { 82.6875f, 61.8125f, 88.75f, 57.6875f, 91.0f,
			56.5f, 92.875f, 55.1875f, 94.4375f, 54.3125f, 92.8125f, 56.1875f,
			91.625f, 57.375f, 90.0625f, 58.9375f, 88.125f, 60.6875f, 86.0f,
			62.8125f, 83.8125f, 64.8125f, 81.5f, 67.0f, 79.1875f, 69.3125f,
			76.875f, 71.5f, 74.75f, 73.5625f, 72.875f, 75.375f, 71.1875f,
			76.9375f, 70.0f, 78.125f, 69.0f, 79.0625f, 70.3125f, 79.4375f,
			71.5f, 79.4375f, 73.1875f, 79.6875f, 75.375f, 80.125f, 78.0f,
			80.875f, 81.125f, 81.6875f, 84.875f, 82.6875f, 89.1875f, 83.6875f,
			93.9375f, 84.75f, 99.375f, 85.625f, 105.0625f, 86.375f, 110.8125f,
			87.0625f, 116.75f, 87.0f, 122.6875f, 86.9375f, 128.6875f, 86.375f,
			134.25f, 85.5f };
	float[] mMaoPenPathPress4 = { 0.2421875f, 0.44140625f, 0.5703125f,
			0.65234375f, 0.7578125f, 0.8515625f, 0.8671875f, 0.8828125f,
			0.890625f, 0.8984375f, 0.91015625f, 0.91796875f, 0.92578125f,
			0.9296875f, 0.9375f, 0.94140625f, 0.94140625f, 0.94140625f,
			0.94140625f, 0.94140625f, 0.9453125f, 0.953125f, 0.95703125f,
			0.9609375f, 0.96484375f, 0.9609375f, 0.9609375f, 0.953125f,
			0.93359375f, 0.89453125f, 0.828125f, 0.53125f, 0.234375f,
			0.00390625f, 0.00390625f };
	/**
	 * Four strokes drawn for pen index 4.
	 */
	float[] mMarkPenPathPoint1 = { 63.375f, 19.0625f, 68.6875f, 19.5f, 70.0f,
			20.0625f, 71.125f, 20.9375f, 72.1875f, 21.8125f, 73.25f, 22.8125f,
			74.5625f, 24.375f, 75.125f, 25.8125f };
	float mMarkPenPathPress1[] = { 0.58984375f, 0.6328125f, 0.66796875f,
			0.6875f, 0.6953125f, 0.68359375f, 0.5625f, 0.0625f };
	float[] mMarkPenPathPoint2 = { 51.3125f, 46.1875f, 57.4375f, 43.9375f,
			59.6875f, 43.8125f, 61.8125f, 43.6875f, 64.0f, 43.9375f, 65.8125f,
			44.5f, 67.5f, 45.5f, 68.625f, 46.8125f, 69.375f, 48.6875f, 69.875f,
			51.1875f, 70.125f, 54.1875f, 70.25f, 57.875f, 70.1875f, 62.0625f,
			70.0f, 66.75f, 69.75f, 71.9375f, 69.5f, 77.3125f, 69.375f, 82.8125f,
			69.25f, 88.1875f, 69.1875f, 93.3125f, 69.0f, 97.9375f, 68.8125f,
			101.9375f, 68.6875f, 105.1875f, 68.5625f, 107.8125f, 68.3125f,
			109.875f, 68.0625f, 111.125f, 66.375f, 111.5f, 63.375f, 108.1875f,
			59.5625f, 104.5f, 55.125f, 100.5f };
	float[] mMarkPenPathPress2 = { 0.64453125f, 0.703125f, 0.73046875f,
			0.75390625f, 0.76171875f, 0.7578125f, 0.75f, 0.7421875f, 0.7265625f,
			0.71484375f, 0.71484375f, 0.71484375f, 0.71484375f, 0.7109375f,
			0.70703125f, 0.69921875f, 0.6953125f, 0.69140625f, 0.6875f,
			0.6875f, 0.68359375f, 0.68359375f, 0.68359375f, 0.6796875f,
			0.67578125f, 0.64453125f, 0.61328125f, 0.48046875f, 0.00390625f };
	float[] mMarkPenPathPoint3 = { 30.8125f, 76.75f, 37.5625f, 71.1875f,
			42.0625f, 68.875f, 45.6875f, 67.5625f, 47.1875f, 70.3125f, 45.3125f,
			74.1875f, 44.125f, 76.8125f, 43.0625f, 79.8125f, 42.0f, 82.8125f,
			41.0625f, 86.0f, 40.1875f, 88.9375f, 39.4375f, 91.6875f, 38.375f,
			96.0f, 37.6875f, 98.6875f };
	float mMarkPenPathPress3[] = { 0.67578125f, 0.70703125f, 0.73828125f,
			0.7421875f, 0.75f, 0.76171875f, 0.76171875f, 0.765625f, 0.765625f,
			0.765625f, 0.76953125f, 0.76953125f, 0.75390625f, 0.5859375f };
	float[] mMarkPenPathPoint4 = { 87.5625f, 60.375f, 90.1875f, 59.1875f,
			92.375f, 58.1875f, 93.6875f, 57.6875f, 94.6875f, 58.875f, 92.875f,
			60.5f, 91.5625f, 61.5625f, 89.6875f, 63.0f, 87.75f, 64.5625f, 85.5f,
			66.3125f, 83.3125f, 68.1875f, 81.0f, 70.0625f, 78.75f, 71.9375f,
			76.4375f, 73.75f, 74.375f, 75.375f, 72.5f, 76.6875f, 71.0f, 77.75f,
			70.0f, 78.5625f, 71.875f, 78.75f, 73.4375f, 78.75f, 75.25f, 78.9375f,
			77.4375f, 79.4375f, 80.1875f, 80.375f, 83.25f, 81.5625f, 87.0f,
			83.0f, 91.375f, 84.625f, 96.8125f, 86.125f, 102.375f, 87.4375f,
			108.875f, 88.25f, 115.375f, 88.75f, 121.9375f, 88.6875f, 128.6875f,
			87.9375f };
	float[] mMarkPenPathPress4 = { 0.00390625f, 0.00390625f, 0.17578125f,
			0.4140625f, 0.5f, 0.57421875f, 0.6171875f, 0.6484375f, 0.671875f,
			0.6875f, 0.69921875f, 0.70703125f, 0.71484375f, 0.71875f, 0.72265625f,
			0.7265625f, 0.7265625f, 0.73046875f, 0.7421875f, 0.75390625f,
			0.765625f, 0.7734375f, 0.78125f, 0.78515625f, 0.78125f, 0.76953125f,
			0.74609375f, 0.6875f, 0.55859375f, 0.28515625f, 0.0078125f,
			0.00390625f };


	/**
	 * Picks the on or off drawable by the view's id; a view with any other id is left unchanged.
	 * Callers pass only the five pen buttons.
	 */
	private void selectPen(View v, boolean isSelect) {
		ImageView iv = (ImageView) v;
		int id = iv.getId();
		if (id == R.id.ebenap_penset_penname_pencil) {
			iv.setImageResource(isSelect ? R.drawable.ebenap_penset_pencil : R.drawable.ebenap_penset_pencil_off);
		} else if (id == R.id.ebenap_penset_penname_pen) {
			iv.setImageResource(isSelect ? R.drawable.ebenap_penset_pen : R.drawable.ebenap_penset_pen_off);
		} else if (id == R.id.ebenap_penset_penname_brush) {
			iv.setImageResource(isSelect ? R.drawable.ebenap_penset_brush : R.drawable.ebenap_penset_brush_off);
		} else if (id == R.id.ebenap_penset_penname_mark) {
			iv.setImageResource(isSelect ? R.drawable.ebenap_penset_mark : R.drawable.ebenap_penset_mark_off);
		} else if (id == R.id.ebenap_penset_penname_oilpen) {
			iv.setImageResource(isSelect ? R.drawable.ebenap_penset_oilpen : R.drawable.ebenap_penset_oilpen_off);
		}
	}

	// 保存笔自定义颜色
	public void saveCustomColor() {

		// Chooses the suggested palette for the current pen; an mNowPenIdex outside 0 to 4 leaves
		// recColor null and the length check below throws a NullPointerException.
		int[][] recColor = null;
		switch (mNowPenIdex) {
		case 0:
			recColor = penColorPencil;
			break;
		case 1:
			recColor = penColorOilpen;
			break;
		case 2:
			recColor = penColorPen;
			break;
		case 3:
			recColor = penColorWritingbrush;
			break;
		case 4:
			recColor = penColorWatercolorPen;
			break;
		default:
			break;
		}

		// 如果自定义颜色与建议颜色相同则不保存（五种笔）
		boolean flag = true;
		// A color already in the palette, or already stored in one of the five custom slots, is
		// not saved again. A stored value of 0 means an empty slot, so a pen color of exactly 0
		// matches any empty slot and is not stored.
		for (int i = 0; i < recColor.length; i++) {
			if (mViewPen[mNowPenIdex].getPenColor() == recColor[i][0]) {
				flag = false;
				break;
			}
		}
		for (int i = 0; i < 5; i++) {
			if (mViewPen[mNowPenIdex].getPenColor() == getIntPreference(mContext,
					"Pen" + mNowPenIdex + "CustomColor" + i, 0)) {
				flag = false;
				break;
			}
		}

		// 先判断颜色是否已经存在，存在则不保存
		if (flag) {
			// 获取笔（当前）自定义颜色
			int[] count = new int[5];
			// Reads the slots in order and stops at the first empty one; isbreak stays true only
			// when all five hold a color, and otherwise j is the free slot.
			boolean isbreak = true;
			int j = 0;
			for (j = 0; j < 5; j++) {
				count[j] = getIntPreference(mContext, "Pen" + mNowPenIdex + "CustomColor"
						+ j, 0);
				if (count[j] == 0) {
					isbreak = false;
					break;
				}
			}
			// 自定义颜色数未满，直接添加到第一个空位
			if (!isbreak) {
				setIntPreference(mContext, "Pen" + mNowPenIdex + "CustomColor" + j
						, mViewPen[mNowPenIdex].getPenColor());
			} else {
				// 已满则整体前移，新颜色放到末尾
				for (int i = 0; i < 4; i++) {
					// With every slot full, the colors shift one place toward slot 0, dropping the
					// oldest, and the new color goes into slot 4: [A, B, C, D, E] plus F becomes
					// [B, C, D, E, F].
					count[i] = count[i + 1];
					setIntPreference(mContext, "Pen" + mNowPenIdex + "CustomColor" + i,
							count[i]);
				}
				setIntPreference(mContext, "Pen" + mNowPenIdex + "CustomColor" + (4)
						, mViewPen[mNowPenIdex].getPenColor());

			}
			initAdapter();
		}
	}

	/**
	 * Writes the pen twice: under the plain PenColor and PenWidth keys for whichever pen changed
	 * last, and under PenColorN and PenWidthN, the keys that setFristPen, setCurrentPen and
	 * getAllPen read back. PenIndex records which pen that was.
	 */
	private void saveChange(int color, float width) {
		setIntPreference(mContext, "PenColor", color);
		setFloatPreference(mContext, "PenWidth", width);
		setIntPreference(mContext, "PenIndex", mNowPenIdex);

		setIntPreference(mContext, "PenColor" + mNowPenIdex, color);
		setFloatPreference(mContext, "PenWidth" + mNowPenIdex, width);
	}

	/**
	 * Each call opens the preference file named by the panel's package name and commits
	 * synchronously on the calling thread, so every package keeps its own pen settings.
	 */
	private void setIntPreference(Context context, String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				mPackageName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private void setFloatPreference(Context context, String key, float value) {
		SharedPreferences preferences = context.getSharedPreferences(
				mPackageName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	/**
	 * Missing keys fall back to defaultValue; all four helpers use the same file name,
	 * mPackageName.
	 */
	private int getIntPreference(Context context, String key, int defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				mPackageName, Context.MODE_PRIVATE);
		return preferences.getInt(key, defaultValue);
	}

	private float getFloatPreference(Context context, String key,
			float defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				mPackageName, Context.MODE_PRIVATE);
		return preferences.getFloat(key, defaultValue);
	}

	/**
	 * The stored color for a pen index, or the default table's color when none was saved.
	 */
	private int getColor(int index) {
		return getIntPreference(mContext, "PenColor" + index, getDefaultColor()[index]);
	}

	@Override
	public boolean isCustomUi() {
		return false;
	}

	@Override
	public int getCurrentPenIndex() {
		// The index of mLastView, which setFristPen and the pen tap handler keep equal to
		// mNowPenIdex.
		return mLastView.getPenIndex();
	}

	@Override
	public int indexOfPen(Pen pen) {
		// Matches by name; when no button matches, 0 is returned, the same answer as a match on
		// the first pen.
		int i = 0;
		for (final int n = mViewPen.length; i < n; ++i) {
			if (mViewPen[i].getPenName().equals(pen.getPenName())) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public String getPenPanelName() {
		return mPackageName;
	}

	@Override
	public Pen getPen(int index) {
		// Returns the button itself, so a caller that changes it changes this panel's pen; index
		// must lie in 0 to 4.
		return mViewPen[index];
	}

	@Override
	public Pen[] getAll() {
		// The live array is returned, not a copy.
		return mViewPen;
	}

	@Override
	public boolean onPenChanged(Context context, Pen pen) {
		return false;
	}

	/**
	 * Used only when no OnPenChangedListener is set; it reports mPen, whose values follow the
	 * selected button, and nothing is sent before onAdded supplies a callback.
	 */
	private void sendPenChanged() {
		if (mCallback != null) {
			mCallback.sendPenChanged(mContext, getCurrentPen());
		}
	}

	@Override
	public boolean onAdded(PenManager manager, Callback callback) {
		// Until this runs, changes made without a listener are reported to no one.
		mCallback = callback;
		return false;
	}

	@Override
	public void setCurrentPen(int index) {
		// Loads the saved color and width for index, or the defaults, and passes them to the
		// three-argument form, which saves them again and rebuilds the panel.
		setCurrentPen(index, getIntPreference(mContext, "PenColor" + index,
				getDefaultColor()[index]), getFloatPreference(mContext, "PenWidth"
				+ index, getDefaultWidth()[index]));
	}

	@Override
	public void setPen(int index, Pen pen) {
		// Only the selected pen is applied to the live panel; for another index the values are
		// only stored, and the button picks them up at the next initControl.
		if (index == mNowPenIdex) {
			setCurrentPen(index, pen.getPenColor(), pen.getPenWidth());
		} else {
			setIntPreference(mContext, "PenColor" + index, pen.getPenColor());
			setFloatPreference(mContext, "PenWidth" + index, pen.getPenWidth());
		}
	}

	@Override
	public void setDefault(int index, Pen pen) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				mPackageName, Context.MODE_PRIVATE);
		// A pen with no stored color takes the given pen. Pen 1 also takes it while its stored
		// color and width still equal the defaults, for example 0xff000000 at width 2.0 for a
		// writing package off a b8g device, so a pen the user changed is kept.
		if (!preferences.contains("PenColor" + index)) {
			setPen(index, pen);
		} else if (index == DEFAULT_PEN_INDEX) {
			int defaultColor = getDefaultColor()[DEFAULT_PEN_INDEX];
			int color = getIntPreference(mContext, "PenColor" + index,
					defaultColor);
			float defaultWidth = getDefaultWidth()[DEFAULT_PEN_INDEX];
			float width = getFloatPreference(mContext, "PenWidth" + index,
					defaultWidth);
			if (defaultColor == color && defaultWidth == width) {
				setPen(index, pen);
			}
		}
	}

	@Override
	public void show(Context context, Intent intent) {
		// The parent check stops the view from being added to the window manager twice; the window
		// uses the parameters from the latest initView.
		if (this.getParent() == null) {
			mWindowManager.addView(this, mLayoutParams);
		}
	}

	@Override
	public void hide(Context context) {
		// Only an attached view is removed, so the key and touch handlers can call hide
		// repeatedly.
		if (this.getParent() != null) {
			mWindowManager.removeView(this);
		}
	}

	@Override
	public Pen getCurrentPen() {
		return mPen;
	}

	@Override
	public int getPenCount() {
		return mViewPen.length;
	}

	/**
	 * Stores only that pen's values and rebuilds from preferences; the selected pen stays as it
	 * was because PenIndex is not touched.
	 */
	public void setSinglePen(int index, int color, float width) {
		setIntPreference(mContext, "PenColor" + index, color);
		setFloatPreference(mContext, "PenWidth" + index, width);
		initControl();
	}

	/**
	 * mNowPenIdex must be set before saveChange, which writes it as PenIndex and keys the values
	 * by it; initControl then reads that index back in setFristPen.
	 */
	public void setCurrentPen(int index, int color, float width) {
		this.mNowPenIdex = index;
		saveChange(color, width);
		initControl();
	}

	public void setAllPen(int[] color, float[] width) {

		for (int i = 0; i < mViewPen.length; i++) {
			// Each index is tried on its own: with arrays of length 3, pens 0 to 2 are stored
			// while pens 3 and 4 throw, print a stack trace and keep their old values. If only
			// width is short, that index still gets its new color.
			try {
				setIntPreference(mContext, "PenColor" + i, color[i]);
				setFloatPreference(mContext, "PenWidth" + i, width[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		initControl();
	}

	public void getAllPen(int[] color, float[] width) {

		// Fills the caller's arrays in place; indexes past the end of a short array are skipped
		// after a printed stack trace.
		for (int i = 0; i < mViewPen.length; i++) {
			try {
				color[i] = getIntPreference(mContext, "PenColor" + i, getDefaultColor()[i]);
				// The width is returned as stored. For example, 3.5 comes back as 3.5.
				width[i] = getFloatPreference(mContext, "PenWidth" + i, getDefaultWidth()[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 各个笔的适配器
	@SuppressLint("InflateParams")
	private void initAdapter() {
		// Rebuilds the suggested-color grid for the current pen from scratch; each swatch is a
		// view inflated from the grid item layout and placed by absolute margins inside the
		// RelativeLayout.
		int[][] recColor = null;
		mCustomColorCount[mNowPenIdex] = 0;
		switch (mNowPenIdex) {
		case 0:
			recColor = penColorPencil;
			break;
		case 1:
			recColor = penColorPen;
			break;
		case 2:
			recColor = penColorOilpen;
			break;
		case 3:
			recColor = penColorWritingbrush;
			break;
		case 4:
			recColor = penColorWatercolorPen;
			break;
		default:
			break;
		}

		// Without this, rebuilding on every pen switch would stack new swatches over the old ones.
		mColorPanel.removeAllViews();

		// 填充建议颜色于画布
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		// One slot per palette row; only two rows of six are laid out, so at most twelve swatches
		// are placed.
		mViewRecColor = new View[recColor.length];
		/** 行数 */
		int rowCount;
		// 每行显示6个颜色
		if (recColor.length <= 6) {
			rowCount = 1;
		} else {
			rowCount = 2;
		}
		int space = (int) (5 * density);
		for (int k = 0; k < rowCount; k++) {
			for (int i = 0; i < 6; i++) {
				// Ends a row early only when the palette has fewer than six colors.
				if (i == recColor.length) {
					break;
				}
				mViewRecColor[k * 6 + i] = layoutInflater.inflate(
						R.layout.elnovex_penset_gridview_item, null);
				// The cell size comes from row i of the palette, which works because every row
				// uses the same size.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						recColor[i][1], recColor[i][2]);
				// Example at density 2.0 with 84-pixel cells: space is 10, the left margins run
				// 10, 106, 202 and so on, each step adding a space, a cell and 2, and the row tops
				// are 10 and 104.
				params.leftMargin = i == 0 ? space
						: (i + 1) * space + (recColor[i - 1][1] * i + 2 * i);
				params.topMargin = recColor[i][2] * k + space + space * k;
				// OR-ing in 0xFF000000 shows translucent colors as solid swatches, while the
				// swatch's pen color set below keeps the real alpha for the preview.
				mViewRecColor[k * 6 + i].setBackgroundColor(recColor[k * 6 + i][0]
						| 0xFF000000);
				// 获取PenImageView对象设置宽高参数
				PenImageView iv = (PenImageView) mViewRecColor[k * 6 + i]
						.findViewById(R.id.ebenap_penset_color_choose_item);
				iv.setLayoutParams(new RelativeLayout.LayoutParams(recColor[i][1],
						recColor[i][2]));
				iv.setPenColor(recColor[k * 6 + i][0]);
				// The swatch equal to the current pen color, alpha included, starts highlighted.
				if (iv.getPenColor() == mViewPen[mNowPenIdex].getPenColor()) {
					iv.setBackgroundResource(R.drawable.ebenap_penset_color_press);
				} else {
					iv.setBackgroundResource(R.drawable.ebenap_penset_color_normal);
				}
				iv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Clearing every swatch first leaves a single highlight; initShowColor
						// then applies the color to the current pen, saves it and notifies
						// listeners.
						for (int i = 0; i < mViewRecColor.length; i++) {
							PenImageView iv = (PenImageView) mViewRecColor[i]
									.findViewById(R.id.ebenap_penset_color_choose_item);
							iv.setBackgroundResource(R.drawable.ebenap_penset_color_normal);
						}
						PenImageView penImageView = (PenImageView) v;
						penImageView.setBackgroundResource(R.drawable.ebenap_penset_color_press);

						initShowColor(penImageView.getPenColor());
					}
				});
				mColorPanel.addView(mViewRecColor[k * 6 + i], params);
			}
		}

	}

	/**
	 * 初始化显示在mImageFont自控件上字体.
	 * 
	 * @param num 笔宽
	 */
	private void initShowFont(float num) {
		// A fresh 135 by 135 bitmap on each call, sized to the stroke coordinates in the tables
		// above.
		Bitmap bitmap = Bitmap.createBitmap(135, 135, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		canvas.setBitmap(bitmap);

		// A new Path each time, so strokes from the previous pen or width do not pile up in the
		// preview.
		mPath = new Path();
		mPath.setFillType(Path.FillType.WINDING);

		// Each pen index draws its own four strokes at width num; an index outside 0 to 4 leaves
		// the path empty.
		switch (mNowPenIdex) {
		case 0:
			mPath.addPath(getPath(mCioPenPathPoint1, mCioPenPathPress1, num));
			mPath.addPath(getPath(mCioPenPathPoint2, mCioPenPathPress2, num));
			mPath.addPath(getPath(mCioPenPathPoint3, mCioPenPathPress3, num));
			mPath.addPath(getPath(mCioPenPathPoint4, mCioPenPathPress4, num));
			break;
		case 1:
			mPath.addPath(getPath(mOilPenPathPoint1, mOilPenPathPress1, num));
			mPath.addPath(getPath(mOilPenPathPoint2, mOilPenPathPress2, num));
			mPath.addPath(getPath(mOilPenPathPoint3, mOilPenPathPress3, num));
			mPath.addPath(getPath(mOilPenPathPoint4, mOilPenPathPress4, num));
			break;
		case 2:
			mPath.addPath(getPath(mPenPathPoint1, mPenPathPress1, num));
			mPath.addPath(getPath(mPenPathPoint2, mPenPathPress2, num));
			mPath.addPath(getPath(mPenPathPoint3, mPenPathPress3, num));
			mPath.addPath(getPath(mPenPathPoint4, mPenPathPress4, num));
			break;
		case 3:
			mPath.addPath(getPath(mMaoPenPathPoint1, mMaoPenPathPress1, num));
			mPath.addPath(getPath(mMaoPenPathPoint2, mMaoPenPathPress2, num));
			mPath.addPath(getPath(mMaoPenPathPoint3, mMaoPenPathPress3, num));
			mPath.addPath(getPath(mMaoPenPathPoint4, mMaoPenPathPress4, num));
			break;
		case 4:
			mPath.addPath(getPath(mMarkPenPathPoint1, mMarkPenPathPress1, num));
			mPath.addPath(getPath(mMarkPenPathPoint2, mMarkPenPathPress2, num));
			mPath.addPath(getPath(mMarkPenPathPoint3, mMarkPenPathPress3, num));
			mPath.addPath(getPath(mMarkPenPathPoint4, mMarkPenPathPress4, num));
			break;
		default:
			break;
		}

		// A new Paint fills by default, so the outlines from StrokesFactory are drawn as solid
		// shapes.
		paint.setColor(mViewPen[mNowPenIdex].getPenColor());
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.drawPath(mPath, paint);
		mImageFont.setImageResource(android.R.color.white);
		// Round-tripping through PNG gives the ImageView its own decoded bitmap, so recycling the
		// drawing bitmap at the end does not free the image on screen.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
		byte[] byteArray = byteStream.toByteArray();
		Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0,
				byteArray.length);
		mImageFont.setImageBitmap(decodeByteArray);
		// The previewed width becomes the pen's width and is saved with its color, so every step
		// of the width bar is persisted.
		mViewPen[mNowPenIdex].setPenWidth(num);
		saveChange(mViewPen[mNowPenIdex].getPenColor(), mViewPen[mNowPenIdex].getPenWidth());
		bitmap.recycle();

		// The listener takes priority: when one is set, the PenPanel callback is not told about
		// the change. The first argument is always 0 in this class.
		if (mOnPenChangedListener != null) {
			mOnPenChangedListener.onPenChanged(0, mViewPen[mNowPenIdex]
					.getPenColor(), num);
		} else {
			sendPenChanged();
		}
	}

	/**
	 * StrokesFactory is shared through getInstance, so its width is set right before each outline
	 * is built; the winding rule keeps overlapping parts of an outline filled.
	 */
	private Path getPath(float[] xyPoint, float[] pressPoint, float width) {
		final StrokesFactory factory = StrokesFactory.getInstance();
		factory.setWidth(width);
		Path path = factory.getOutline(xyPoint, pressPoint, null);
		path.setFillType(Path.FillType.WINDING);
		return path;
	}

	/**
	 * Needs mPath from an earlier initShowFont; it fills that same outline with the given color,
	 * makes the color the pen's own and then saves and notifies the way initShowFont does.
	 */
	private void initShowColor(int color) {
		Bitmap bitmap = Bitmap.createBitmap(135, 135, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();

		paint.setColor(color);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.drawPath(mPath, paint);
		mImageFont.setImageResource(android.R.color.white);
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
		byte[] byteArray = byteStream.toByteArray();
		Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0,
				byteArray.length);
		mImageFont.setImageBitmap(decodeByteArray);
		mViewPen[mNowPenIdex].setPenColor(color);
		saveChange(mViewPen[mNowPenIdex].getPenColor(), mViewPen[mNowPenIdex].getPenWidth());
		bitmap.recycle();

		// Reports the new color together with the pen's stored width.
		if (mOnPenChangedListener != null) {
			mOnPenChangedListener.onPenChanged(0, color,
					mViewPen[mNowPenIdex].getPenWidth());
		} else {
			sendPenChanged();
		}
	}

	/**
	 * 笔颜色，笔宽改变监听器.
	 */
	public interface OnPenChangedListener {
		/**
		 * 笔颜色，笔宽改变后的接口回调.
		 * 
		 * @param color
		 *            改变后的笔色
		 * @param width
		 *            改变后的笔宽
		 */
		void onPenChanged(int PotIndex, int color, float width);
	}

	/**
	 * A substring test on the comma-joined DRAW_PACKAGE text: a package name found anywhere in it,
	 * such as com.android.exchange, selects DRAW_COLOR, and other names get WRITE_COLOR.
	 */
	private int[] getDefaultColor() {
		if (DRAW_PACKAGE.contains(mPackageName)) {
			return DRAW_COLOR;
		} else {
			return WRITE_COLOR;
		}
	}

	/**
	 * On device b8g, WRITE_WIDTH_B8G is used for both kinds of package; elsewhere the same package
	 * test as getDefaultColor picks DRAW_WIDTH or WRITE_WIDTH.
	 */
	private float[] getDefaultWidth() {
		if (DRAW_PACKAGE.contains(mPackageName)) {
			if (Build.DEVICE.equals("b8g")) {
				return WRITE_WIDTH_B8G;
			} else {
				return DRAW_WIDTH;
			}
		} else {
			if (Build.DEVICE.equals("b8g")) {
				return WRITE_WIDTH_B8G;
			} else {
				return WRITE_WIDTH;
			}
		}
	}
}
