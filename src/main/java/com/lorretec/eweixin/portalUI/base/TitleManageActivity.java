/*
 * Base activity that lays a watermark overlay over the window and manages a title bar found by the
 * title_layout id. It applies the skin background, sizes a status-bar spacer, wires back, title,
 * left-icon and right-icon clicks to on* hooks that do nothing here, and keeps the title centred
 * between the side views. Public setters store a value and post a numbered message. The handler
 * created in initView then applies that value to the views, so the setters need initView to have
 * run. A local broadcast receiver, registered in initView and removed in onDestroy, reapplies the
 * skin background after a skin download.
 */
package com.lorretec.eweixin.portalUI.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.watermark.WaterMarkManager;
import com.se.kkplus.R;

/**
 * 主页面标题栏管理<br/>
 * 1.管理主页面的标题栏样式、文字、图标等<br/>
 */

public class TitleManageActivity extends EWeixinManagedActivity {
	/**
	 * Overlay that carries the watermark drawable; the first setContentView call creates it and
	 * onResume refreshes it.
	 */
	protected RelativeLayout waterMarkLayer = null;
	private TextView      back, title, icon, plusIcon;
	private Drawable      backBg, iconBg, plusIconBg,        titleBarBg;
    /**
     * Pending values for the handler: a setter writes one of these fields and the handler reads it
     * when the message runs, so two quick calls to the same setter both show the later value.
     */
    private String        titleName, plusIconText, backText;
	private LinearLayout  titleBar, title_line;
	private RelativeLayout title_content;
	private TextView group_count;
	private TextView titleEx;
	private LinearLayout titleInside;
	private TextView close;
	//获取返回键上的文字（左上角标题）
	public String getBackText() {
		return backText;
	}

	//设置返回键上的文字（左上角标题）
	public void setBackText(String backText) {
		this.backText = backText;

		// Code 7 makes the handler copy backText onto the back view; the setter itself touches no
		// view, and handler only exists once initView has run, which needs a title_layout in the
		// layout.
		Message message = handler.obtainMessage();
		message.what = 7;
		handler.sendMessage(message);
	}

	//获取左边角文字
	public TextView getIcon() {
		return icon;
	}

	//设置左边角文字
	public void setIcon(TextView icon) {
		this.icon = icon;
	}

	//获取右上角文字
	public TextView getPlusIcon() {
		return plusIcon;
	}

	//设置右上角文字
	public void setPlusIcon(TextView plusIcon) {
		this.plusIcon = plusIcon;
	}

	//获取返回键的背景
	public Drawable getBackBg() {
		return backBg;
	}

	//设置返回键的背景
	public void setBackBg(Drawable backBg) {
		this.backBg = backBg;

		// Code 1 shows the back view and places backBg as its left compound drawable.
		Message message = handler.obtainMessage();
		message.what = 1;
		handler.sendMessage(message);
	}

	//获取标题的名字
	public String getTitleName() {
		return titleName;
	}

	//设置标题的名字
	public void setTitleName(String titleName) {
		this.titleName = titleName;

		Message message = handler.obtainMessage();
		message.what = 2;
		handler.sendMessage(message);
	}

	public Drawable getIconBg() {
		return iconBg;
	}

	public void setIconBg(Drawable iconBg) {
		this.iconBg = iconBg;

		// Code 3 makes the left icon visible with iconBg as its background.
		Message message = handler.obtainMessage();
		message.what = 3;
		handler.sendMessage(message);
	}

	public Drawable getPlusIconBg() {
		return plusIconBg;
	}

	public void setPlusIconBg(Drawable plusIconBg) {
		this.plusIconBg = plusIconBg;

		// Code 4 turns the right icon into a 20dp square showing plusIconBg with no text; code 6
		// undoes that sizing, so whichever of the two setters is handled last decides the look.
		Message message = handler.obtainMessage();
		message.what = 4;
		handler.sendMessage(message);
	}

	public String getPlusIconText() {
		return plusIconText;
	}

	public void setPlusIconText(String plusIconText) {
		this.plusIconText = plusIconText;

		// Code 6 sizes the right icon to wrap its content and shows plusIconText.
		Message message = handler.obtainMessage();
		message.what = 6;
		handler.sendMessage(message);
	}


	protected LocalBroadcastManager    localBroadcastManager;
	protected TitleManageActivity.InnerLocalReceiver innerLocalReceiver;

	/**
	 * Built with the no-argument constructor in initView, so messages are handled on the looper of
	 * the thread that called setContentView, whatever thread posts them.
	 */
	private Handler handler;

	@Override
	protected void onResume() {
		super.onResume();

		// Reapplies the current watermark drawable each time the activity comes to the front, so a
		// watermark changed meanwhile shows on return.
		if (waterMarkLayer != null) {
			waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance().getWaterMarkDrawable());
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// The null check stops later setContentView calls from stacking a second overlay; the
		// layer is added to the decor view after the content, so it draws over it.
		if (waterMarkLayer == null) {
			waterMarkLayer = new RelativeLayout(context);
			waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance().getWaterMarkDrawable());
			ViewGroup      decorView  = (ViewGroup) getWindow().getDecorView();
			decorView.addView(waterMarkLayer, -1, -1);
		}

		// Needed before initView, which registers the skin receiver with this manager.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		View view = findViewById(R.id.title_layout);
		// A layout without title_layout gets the watermark only; the listener, initView, the
		// receiver and the handler are all skipped.
		if (view == null)
			return;
		view.addOnLayoutChangeListener(layoutChangeListener);
		initView(view);

	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		if (waterMarkLayer == null) {
			waterMarkLayer = new RelativeLayout(context);
			waterMarkLayer.setBackgroundDrawable(WaterMarkManager.getInstance().getWaterMarkDrawable());
			ViewGroup      decorView  = (ViewGroup) getWindow().getDecorView();
			decorView.addView(waterMarkLayer, -1, -1);
		}

		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		View titleBar = view.findViewById(R.id.title_layout);
		if (titleBar == null)
			return;
		// This overload styles the bar and then calls initView to wire the child views, the
		// receiver and the handler.
		int systemUIVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
		int sdkInt = Build.VERSION.SDK_INT;

		TextView divider = (TextView)view.findViewById(R.id.divider);
		if(divider!=null) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
			layoutParams.height = AndroidUtil.getStatusBarHeight(context);
			divider.setLayoutParams(layoutParams);
			divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
		}

		titleBar.addOnLayoutChangeListener(layoutChangeListener);
		Drawable bmp             = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
		if (bmp != null) {

			titleBar.setBackground(bmp);
		} else {
			int bg_gradient_colorend = Res.getInstance().getColor("skin_titlebar_bg_color_end");
			if (bg_gradient_colorend == -1) {

				titleBar.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
			} else {
				int[]         bg_colors = {getResources().getColor(R.color.skin_titlebar_bg_color), getResources().getColor(bg_gradient_colorend)};
				GradientDrawable drawable  = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bg_colors);
				titleBar.setBackground(drawable);
			}
		}
		initView(titleBar);
	}

	@SuppressLint({"ResourceAsColor", "HandlerLeak"})
	private void initView(View view) {

		titleBar = (LinearLayout) view;
		// These flags let content extend under the status bar; the divider below is then given the
		// status bar height so the title row starts beneath it.
		int systemUIVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
		int sdkInt = Build.VERSION.SDK_INT;

		TextView divider = (TextView)view.findViewById(R.id.divider);
		// As in the View overload, a title_layout without a divider is allowed.
		if (divider != null) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)divider.getLayoutParams();
			layoutParams.height = AndroidUtil.getStatusBarHeight(context);
			divider.setLayoutParams(layoutParams);
			divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
		}

		// A skin drawable, when present, takes priority over both color fallbacks.
		Drawable bmp = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
		if (bmp != null) {

			titleBar.setBackground(bmp);
		} else{
			// A -1 from Res means no end color and gives a flat fill; any other value is used as a
			// resource id for a left-to-right gradient starting from the base title color.
			int bg_gradient_colorend = Res.getInstance().getColor("skin_titlebar_bg_color_end");
			if(bg_gradient_colorend==-1) {
					titleBar.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
			} else {
				int[]         bg_colors = {getResources().getColor(R.color.skin_titlebar_bg_color), getResources().getColor(bg_gradient_colorend)};
				GradientDrawable drawable  = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bg_colors);
				titleBar.setBackground(drawable);
			}
		}

		back = (TextView) view.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickBack();
			}
		});

		title = (TextView) view.findViewById(R.id.title);
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The title reacts only when UiUtil reports a double click; single taps do
				// nothing.
				if(UiUtil.getInstance().isDoubleClick()) {
					onDbClickTitle();
				}
			}
		});
		titleEx = (TextView) findViewById(R.id.title_ex);
		titleInside = (LinearLayout) findViewById(R.id.title_inside);

		icon = (TextView) view.findViewById(R.id.icon);
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickIcon();
			}
		});
		plusIcon = (TextView) view.findViewById(R.id.plus_icon);
		plusIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickPlusIcon();
			}
		});


		// 2.收到消息后，更新主页面ui
		innerLocalReceiver = new InnerLocalReceiver();
		IntentFilter filter = new IntentFilter();
		//监听皮肤下载完成广播
        filter.addAction("kk.send_market_download_over");
        localBroadcastManager.registerReceiver(innerLocalReceiver, filter);
        title_line = (LinearLayout)view.findViewById(R.id.title_line);
		title_content = (RelativeLayout)view.findViewById(R.id.title_content);
		group_count = (TextView)view.findViewById(R.id.group_count);
		close = (TextView) view.findViewById(R.id.close);
		handler = new Handler() {
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				//更新back的背景
				if (msg.what == 1) {
					back.setVisibility(View.VISIBLE);
					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to its minimum size first; without bounds the icon could draw with zero
					// size.
					backBg.setBounds(0, 0, backBg.getMinimumWidth(), backBg.getMinimumHeight());
					back.setCompoundDrawables(backBg, null, null, null);
				}
				//更新title的名字
				else if (msg.what == 2) {
					Log.d("title", titleName);
					title.setText(titleName);
				}
				//更新左上的牌子
				else if (msg.what == 3) {
					icon.setVisibility(View.VISIBLE);

					icon.setBackground(iconBg);
				}

				if (msg.what == 4) {

					ViewGroup.LayoutParams layoutParams
							= plusIcon.getLayoutParams();

					layoutParams.width = layoutParams.height = AndroidUtil.dip2px(context, 20);

					plusIcon.setLayoutParams(layoutParams);

					plusIcon.setVisibility(View.VISIBLE);
					plusIcon.setText("");
					plusIcon.setBackground(plusIconBg);
				}

				if (msg.what == 5) {
					titleBar.setBackground(titleBarBg);
				}

				if (msg.what == 6) {
					ViewGroup.LayoutParams layoutParams
							= plusIcon.getLayoutParams();

					layoutParams.height = layoutParams.WRAP_CONTENT;
					layoutParams.width = layoutParams.WRAP_CONTENT;
					plusIcon.setLayoutParams(layoutParams);

					plusIcon.setVisibility(View.VISIBLE);
					plusIcon.setText(plusIconText);
				}
				if (msg.what == 7) {
					back.setText(backText);
				}
			}
		};
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// innerLocalReceiver is only set by initView, so an activity whose layout had no
		// title_layout skips the unregister.
		if (innerLocalReceiver != null) {
			localBroadcastManager.unregisterReceiver(innerLocalReceiver);
		}
	}

	protected void onDbClickTitle() {

	}

	/**
	 * Attached to the title bar, so every layout pass of it, such as after a text or visibility
	 * change, reruns the centring in onTitleLayout.
	 */
	View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
		@Override
		public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
			onTitleLayout();
		}
	};

	/**
	 * 标题栏变化后，重新计算左右容器的间隔
	 */
	protected void onTitleLayout(){
		// Places the title at the screen's horizontal centre when the side views leave room, and
		// otherwise anchors it to one side. Each side's width is the sum of margins plus width
		// over the non-GONE children of title_line before and after title_content.
		if(title_line==null)return;
		int count = title_line.getChildCount();
		//中间区域对应的id
		int center_id = R.id.title_content;
		// If no child has the title_content id, the index stays 0: the left width is 0 and every
		// other child counts toward the right.
		int center_index = 0;
		for(int i=0;i<count;i++) {
			View v = title_line.getChildAt(i);
			if(v.getId()==center_id) {
				center_index = i;
				break;
			}
		}
		com.lorretec.common.log.Log.debug("BaseActivity","onTitleLayout ");
		int leftWidth = 0;
		for(int i=0;i<center_index;i++){
			View v = title_line.getChildAt(i);
			if(v==null)return;
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)v.getLayoutParams();
			if(v.getVisibility()!=View.GONE) {
				leftWidth += layoutParams.leftMargin;
				leftWidth += layoutParams.rightMargin;
				leftWidth += v.getWidth();
			}
		}
		int rightWidth = 0;
		for(int i=center_index+1;i<count;i++) {
			View v = title_line.getChildAt(i);
			if(v==null)return;
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)v.getLayoutParams();
			if(v.getVisibility()!=View.GONE) {
				rightWidth += layoutParams.leftMargin;
				rightWidth += layoutParams.rightMargin;
				rightWidth += v.getWidth();
			}
		}
		com.lorretec.common.log.Log.debug("BaseActivity","leftWidth = "+leftWidth+"  rightWidth = "+rightWidth );
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = dm.widthPixels;

		LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)title_content.getLayoutParams();
		int titleWidth = title.getWidth() + group_count.getWidth();
		// A visible secondary title that is wider than title plus group count becomes the width to
		// centre.
		if(titleEx.getVisibility()==View.VISIBLE){
			if(titleEx.getWidth()>titleWidth) {
				titleWidth = titleEx.getWidth();
			}
		}

		// Distance from title_content's left edge to where a centred title would start. Example:
		// width 1080, titleWidth 300, leftMargin 0 gives 540 - 150 - 0 = 390.
		int centerOffSet = width/2 - titleWidth/2 - layoutParams1.leftMargin;
		Log.d("BaseActivity", "centerOffSet = " + centerOffSet);
		RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams)titleInside.getLayoutParams();
		// Both sides fit: with leftWidth 120 the inner margin becomes 390 - 120 = 270, so measured
		// from title_line's start the title begins at 120 + 270 = 390 and its centre lands at 540.
		if(leftWidth <= centerOffSet && rightWidth <= centerOffSet){
			title_content.setGravity(0x13);
			int leftMargin = centerOffSet - leftWidth;
			// Params are written only when the margin changes; setLayoutParams requests a layout,
			// which can reach this method again through the listener, and that pass then ends
			// without another write.
			if(parameter.leftMargin != leftMargin){
				parameter.leftMargin = leftMargin;
				titleInside.setLayoutParams(parameter);
			}
		}else{
			// There is not enough room to centre, so the inner margin is cleared and the gravity
			// picks a side.
			if(parameter.leftMargin != 0){
				parameter.leftMargin = 0;
				titleInside.setLayoutParams(parameter);
			}
			if(leftWidth>= centerOffSet && rightWidth< centerOffSet){
				title_content.setGravity(0x13);
			}
			// Checked after the left case, so when both sides reach centerOffSet the 0x15 gravity
			// set here is the one kept.
			if(rightWidth>= centerOffSet){
				title_content.setGravity(0x15);
			}
		}


	}

	/**
	 * 左上角的点击事件
	 */
	protected void onClickIcon() {}

	/**
	 * 右上角的点击事件
	 */
	protected void onClickPlusIcon() {}
	/**
	 * 后退按钮的点击事件
	 * 1.由于各个需要这个标题栏的界面的后退按钮的点击效果各有不同，所以对于子类，这个方
	 * 法是实现为空，然后由子类分别做出实现
	 */
	protected void onClickBack() {}

	public Drawable getTitleBarBg() {
		return titleBarBg;
	}

	public void setTitleBarBg(Drawable titleBarBg) {
		this.titleBarBg = titleBarBg;

		// Code 5 replaces the whole title bar background with titleBarBg.
		Message message = handler.obtainMessage();
		message.what = 5;
		handler.sendMessage(message);
	}


	/**
	 * Acts only on the skin-download action registered in initView; it reapplies the skin drawable
	 * or the flat base color, with no gradient case as at setup.
	 */
	class InnerLocalReceiver extends BroadcastReceiver {
		@SuppressLint("ResourceAsColor")
		@Override
		public void onReceive(Context context, Intent intent) {

			//皮肤下载完成后刷新标题栏背景
			if ("kk.send_market_download_over".equals(intent.getAction())) {
				if(titleBar==null)
					return;
				Drawable bmp = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
				if (bmp != null) {

					titleBar.setBackground(bmp);
				} else {

					titleBar.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
				}

			}
		}
	}

}
