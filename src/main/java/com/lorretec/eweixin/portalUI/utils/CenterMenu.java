/*
 * Builds and shows a full-screen popup that dims the activity and centres a rounded card holding
 * an optional title and a tappable list of text items. The constructor loads a default title and
 * picks the text size from the font-style setting. setTitle must come before generateMenu, which
 * reads the title while it builds the views; the listener is read only when an item is tapped.
 * When a listener is set, tapping an item reports its index and closes the popup, and tapping the
 * dimmed area closes it without a callback.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.se.kkplus.R;

public class CenterMenu{
	
	private PopupWindow alertWindow;

	/**
	 * Title shown at the top of the card; null hides the title view when generateMenu runs.
	 */
	private String titleName;
	
	private Activity context;
	
	/**
	 * Text size in dip for the title and the items; setFontSize sets it to 16, 18 or 20 and leaves
	 * it at 0 for any other font style.
	 */
	private int textSize;
	
	public interface OnItemClickListener {
		
		void onItemClick(int position);
	}

	/**
	 * Cleared after the first item tap is handled, so later taps on the same menu do nothing until
	 * a new listener is set.
	 */
	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	 
	 
	public CenterMenu(Activity context) {
		this.context = context;
		this.titleName = context.getResources().getString(R.string.m01_login_login_prompt);
		setFontSize();
	}


	/**
	 * Takes effect only on the next generateMenu call; passing null hides the title row.
	 */
	public void setTitle(String title) {
		this.titleName = title;
	 }
	
	@SuppressLint("RtlHardcoded")
	public void generateMenu(final String[] menuItems) {
		RelativeLayout rl = new RelativeLayout(context);
		rl.setBackgroundColor(Color.parseColor("#aa000000"));
		rl.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		// The overlay fills the whole popup, so any tap that no item row consumes, including one
		// on the title, lands here and closes the menu.
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertWindow.dismiss();
			}
		}); 
		
		// The card is AndroidUtil.dip2px(context, 290f) pixels wide, wraps its height and sits
		// centred in the overlay.
		RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(AndroidUtil.dip2px(context,290f), RelativeLayout.LayoutParams.WRAP_CONTENT);
		rLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		int width = this.context.getResources().getDisplayMetrics().widthPixels;
		
		LinearLayout ll = new LinearLayout(context);
		ll.setBackground(context.getResources().getDrawable(R.drawable.white_round_background));
		ll.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout llHeight = new LinearLayout(context);
		llHeight.setOrientation(LinearLayout.HORIZONTAL);
		llHeight.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		
		LinearLayout.LayoutParams tvLParams = new LinearLayout.LayoutParams(-1, -2);
		tvLParams.leftMargin = AndroidUtil.dip2px(context, 17);
		tvLParams.topMargin = AndroidUtil.dip2px(context, 5);
		tvLParams.bottomMargin = AndroidUtil.dip2px(context, 5);
		tvLParams.gravity = Gravity.CENTER_VERTICAL;
		
		TextView title = new TextView(context);
		title.setLayoutParams(tvLParams);
		// A null title becomes an empty string and its view is hidden, so the card starts with the
		// divider and then the items.
		if(titleName == null){
			titleName = "";
			title.setVisibility(View.GONE);
		}else{
			title.setVisibility(View.VISIBLE);
		}
		title.setText(titleName);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float)textSize); 
		title.setTextColor(context.getResources().getColor(R.color.main_app_color));
		title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		llHeight.addView(title);
		ll.addView(llHeight);
		
		TextView lineHeight = new TextView(context);
		lineHeight.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
		ll.addView(lineHeight, -1, 1);
		
		for(int i=0;i<menuItems.length;i++){
			LinearLayout llContent = new LinearLayout(context);
			llContent.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams tvContentParams = new LinearLayout.LayoutParams(-1, -2);
			tvContentParams.gravity = Gravity.CENTER_VERTICAL;
			llContent.setLayoutParams(tvContentParams);
			
			LinearLayout.LayoutParams tvContentLParams = new LinearLayout.LayoutParams(-1, -2);
			tvContentLParams.setMargins(AndroidUtil.dip2px(context, 17), AndroidUtil.dip2px(context, 15), AndroidUtil.dip2px(context, 15), AndroidUtil.dip2px(context, 15));
			// Copied into a final local so each click handler reports its own position; the third
			// row reports 2.
			final int index = i;
			TextView menuItem = new TextView(context);
			menuItem.setText(menuItems[i]);
			menuItem.setLayoutParams(tvContentLParams);
			menuItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float)textSize);
			menuItem.setTextColor(Color.parseColor("#000000"));
			menuItem.setGravity(Gravity.CENTER);
			llContent.addView(menuItem);
			llContent.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Without a listener a tap neither reports nor closes the popup; with one, the
					// listener is cleared before dismissing, so a second quick tap cannot report
					// again.
					if(onItemClickListener != null){
						onItemClickListener.onItemClick(index);
						onItemClickListener = null;
						alertWindow.dismiss();
					}
				}
			});
			ll.addView(llContent);
			TextView line = new TextView(context);
			line.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
			// Dividers go only between rows: three items get two dividers, and the divider view
			// made for the last row is left unused.
			if(i<menuItems.length-1)ll.addView(line, -1, 1);
		
		}
		ll.setLayoutParams(rLayoutParams);
		rl.addView(ll);
		
		// Sized to DeviceInfo's screen width and height and focusable, so the popup takes key and
		// touch input while shown.
		alertWindow = new PopupWindow(rl,DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight(), true);
		alertWindow.setBackgroundDrawable(new ColorDrawable(0));
		alertWindow.setFocusable(true);
		alertWindow.setOutsideTouchable(true);
		
		// A freshly created PopupWindow is not showing, so this check passes on every call; any
		// exception from showAtLocation is swallowed and the menu simply does not appear.
		if(!alertWindow.isShowing()){
			try{
				alertWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
			}catch(Exception e){
			}
		}
	}
	private void setFontSize(){
		// Font style 0, 1 and 2 map to 16, 18 and 20 dip; any other value leaves textSize
		// unchanged.
		int type = SettingModule.getInstance().getFontStyle();
		switch (type) {
		case 0:
			textSize = 16;
			break;
		case 1:
			textSize = 18;
			break;
		case 2:
			textSize = 20;
			break;
		default:
			break;
		}
	}
}
