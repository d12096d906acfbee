/*
 * Builds a full-screen popup that shows menu items in a grid, four per row, and reports the tapped
 * item to a listener. The popup stacks three parts: a transparent strip of viewHeight at the top,
 * a white 180dp block holding the grid, and a dimmed area filling the rest. Tapping the strip or
 * the dimmed area, or pressing back, dismisses it; tapping an item dismisses it and then calls the
 * listener. The window is only built by addMenu or initDefault, so show does nothing before one of
 * them has run.
 */
package com.lorretec.eweixin.portalUI.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.file.KKFile.MIME_TYPE;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.util.ArrayList;

public class TopMenuGridPopuwindow {
	private int VerticalSpacing; //纵向间隔
	private int leftSpacing; //水平间隔
	/**
	 * Height of the transparent top strip, including the status bar height that the constructor
	 * adds.
	 */
	private int viewHeight; //控件高度
	private Activity context;
	private int screenWidth;// screenWidth
	private int screenHeight;// screenHeigth
	private PopupWindow popupWindow;

	LinearLayout ll_parent;
	
	private LinearLayout popLayout;

	private OnItemClickListener onItemClickListener;
	
	
	public interface OnItemClickListener {
		void onItemClick(MenuBean menuItem);
	}

	/**
	 * 监听器
	 * 
	 * @param onItemClickListener
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	/**
	 * 构造
	 * viewHeight:控件高度（避免覆盖别的控件）
	 */
	public TopMenuGridPopuwindow(Activity context, int viewHeight) {
		this.context = context;
		popLayout = new LinearLayout(context);
		popLayout.setOrientation(LinearLayout.VERTICAL);
		
		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
		
		VerticalSpacing = AndroidUtil.dip2px(context, 7); //纵向间隔设置为7dp
		// Half of one of the five equal gaps left when four 50dp icons sit across the screen
		// width. For a 1080px screen at 3x density: (1080 - 4*150) / 5 / 2 = 48px, used as the
		// grid's left and right padding.
		leftSpacing = (screenWidth - AndroidUtil.dip2px(context, 50) * 4) / 5 /2; 
		// The popup is placed at the top-left of the decor view, so the strip must also span the
		// status bar to reach below it.
		this.viewHeight = viewHeight + getStatusBarHeight();
	}
	
	/**
	 * 添加默认的menu
	 */
	public void initDefault(){
		// Seven categories in fixed order, each id being its MIME_TYPE ordinal. Seven items make
		// two rows, with the eighth cell left empty.
		ArrayList<MenuBean> list = new ArrayList<>();
		MenuBean item = new MenuBean();
		item.menuId = MIME_TYPE.IMAGE.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_image);
		item.normal_icon_res = R.drawable.m07_menu_image;
		item.selected_icon_res = R.drawable.m07_menu_image_pressed;
		list.add(item);
		
		item = new MenuBean();
		item.menuId = MIME_TYPE.TEXT.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_text);
		item.normal_icon_res = R.drawable.m07_menu_doucment;
		item.selected_icon_res = R.drawable.m07_menu_doucment_pressed;
		list.add(item);
		
		item = new MenuBean();
		item.menuId = MIME_TYPE.VIDEO.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_video);
		item.normal_icon_res = R.drawable.m07_menu_video;
		item.selected_icon_res = R.drawable.m07_menu_video_pressed;
		list.add(item);
		
		item = new MenuBean();
		item.menuId = MIME_TYPE.AUDIO.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_audio);
		item.normal_icon_res = R.drawable.m07_menu_music;
		item.selected_icon_res = R.drawable.m07_menu_music_pressed;
		list.add(item);
		
		item = new MenuBean();
		item.menuId = MIME_TYPE.ZIP.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_zip);
		item.normal_icon_res = R.drawable.m07_menu_comress;
		item.selected_icon_res = R.drawable.m07_menu_compress_pressed;
		list.add(item);
		
		item = new MenuBean();
		item.menuId = MIME_TYPE.APPLICATION.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_application);
		item.normal_icon_res = R.drawable.m07_menu_application;
		item.selected_icon_res = R.drawable.m07_menu_application_pressed;
		list.add(item);
		
		item = new MenuBean();
		item.menuId = MIME_TYPE.OTHER.ordinal();
		item.menuName = context.getResources().getString(R.string.m07_sort_other);
		item.normal_icon_res = R.drawable.m07_menu_other;
		item.selected_icon_res = R.drawable.m07_menu_other_pressed;
		list.add(item);
		
		addMenu(list);
	}

	@SuppressLint("NewApi")
	private void initPopWindow(ArrayList<MenuBean> list) {
		// 外部布局
		LinearLayout parentlayout = new LinearLayout(context);
		parentlayout.setOrientation(LinearLayout.VERTICAL);
		parentlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		// Clicks on the transparent strip and the dimmed area land on this layout and close the
		// popup; the grid block stops its own clicks through its listener.
		layout.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				hide();
			}
		});
		parentlayout.addView(layout);

		// Focusable so the layout receives key events, letting the back key close the popup.
		// Returning false lets the event carry on.
		parentlayout.setFocusable(true); 
		parentlayout.setFocusableInTouchMode(true); 
		parentlayout.setBackgroundDrawable(new BitmapDrawable());
		parentlayout.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					hide();
				}
				return false;
			}
		});

		//透明部分
		TextView textView = new TextView(context);
		textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
		textView.setBackgroundColor(Color.parseColor("#00000000"));
		layout.addView(textView);

		//显示内容
		LinearLayout multiLayout = new LinearLayout(context);
		multiLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context, 180)));
		multiLayout.setPadding(leftSpacing, 0, leftSpacing, 0);
		multiLayout.setOrientation(LinearLayout.VERTICAL);
		multiLayout.setGravity(Gravity.CENTER);
		multiLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_write_color));
		multiLayout.setOnClickListener(null);//阻止点击穿透
		
		//存放图标的空间
		int row = (int) Math.ceil(list.size()/(4*1.0f));
		
		// Rows = ceil(size / 4): 7 items give ceil(1.75) = 2 rows, 4 items give 1, and an empty
		// list gives 0 rows and an empty grid.
		for(int i=0; i<row; i++){
			//水平布局
			LinearLayout singleLayout = new LinearLayout(context);
			singleLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.topMargin = VerticalSpacing;
			// A bottom margin is added only when there are exactly two rows.
			if(row == 2){
				params.bottomMargin = VerticalSpacing;
			}
			singleLayout.setLayoutParams(params);
			
			for(int j=0; j<4; j++){
				// count is the item's index in the list. Each row always gets four equal-weight
				// cells, and cells past the end of the list stay blank with no click listener.
				final int count = i*4 +j;
				LinearLayout ll = new LinearLayout(context);
				ll.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ll_params.weight = 1;
				ll.setLayoutParams(ll_params);
				singleLayout.addView(ll);
				
				ImageView iconView = new ImageView(context);
				LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 40),AndroidUtil.dip2px(context, 40));
				iconViewParams.bottomMargin = AndroidUtil.dip2px(context, 5);
				iconViewParams.gravity = Gravity.CENTER_HORIZONTAL;
				iconView.setLayoutParams(iconViewParams);
				ll.addView(iconView);
				
				TextView t = new TextView(context);
				LinearLayout.LayoutParams t_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				t_params.gravity = Gravity.CENTER_HORIZONTAL;
				t.setLayoutParams(t_params);
				t.setGravity(Gravity.CENTER_HORIZONTAL);
				t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				t.setTextColor(context.getResources().getColor(R.color.text_color_black));
				t.setMaxWidth(AndroidUtil.dip2px(context, 60));
				ll.addView(t);
				
				if(count < list.size()){
					final MenuBean menuItem = list.get(count);
					t.setText(menuItem.menuName);
					iconView.setBackgroundResource(menuItem.normal_icon_res);
					ll.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							hide();
							// hide runs first, so the popup is gone before the listener runs. With
							// no listener set, a tap only closes the popup.
							if(onItemClickListener != null)
								onItemClickListener.onItemClick(menuItem);
						}
					});
				}
			}
			multiLayout.addView(singleLayout);
		}
		
		layout.addView(multiLayout);
		
		TextView textView2 = new TextView(context);
		textView2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		textView2.setBackgroundColor(Color.parseColor("#88000000"));
		layout.addView(textView2);
		
		// Focusable popup filling the screen. Building again replaces the reference to any earlier
		// popup.
		popupWindow = new PopupWindow(parentlayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);//全屏的popwindow
		popupWindow.setOutsideTouchable(true);
	}

	/**
	 * Builds a new window from the given list on each call.
	 */
	public void addMenu(ArrayList<MenuBean> list) {
		initPopWindow(list);
	}

	public void show() {
		if(popupWindow == null)
			return;
		// Anchored at the decor view's top-left with no gravity, so the MATCH_PARENT popup covers
		// the whole window.
		popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}

	public void hide() {
		
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * Looks up the platform's status bar dimension by name and returns 0 when the resource is not
	 * found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
