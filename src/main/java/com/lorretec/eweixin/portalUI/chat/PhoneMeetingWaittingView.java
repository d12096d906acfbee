/*
 * Builds a full-screen, dimmed PopupWindow with a centered card that tells the user which number
 * to call, with the number drawn in a highlight color. The constructor builds the popup once,
 * sized to the screen as reported by DeviceInfo. setPhoneNumber fills its text, and show and hide
 * open and dismiss it. Tapping the backdrop or pressing back also dismisses it.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.se.kkplus.R;

public class PhoneMeetingWaittingView {

	private int screenHeight;
	private int screenWidth;
	private PopupWindow popuWindow;
	private Activity context;
	private TextView textview;
	private LinearLayout populayout;
	 
	public PhoneMeetingWaittingView(Activity activity){
		context = activity;
		screenWidth = DeviceInfo.getScreenWidth();
		screenHeight = DeviceInfo.getScreenHeight();
		initPopWindow();
	}
	
	public void setPhoneNumber(String number){
		String str = context.getResources().getString(R.string.m02_str_chat_phone_meeting_waitting_text);
		String text = String.format(str, number);
		// Highlights the number where %1$s stands in the string.
		int i = str.indexOf("%1$s");
		// The text before the placeholder is unchanged by formatting, so i is also where the
		// number starts in the formatted text; e.g. the template "Dial %1$s now" gives i = 5, and
		// the number "12345" gives j = 10. A null number becomes "null" in both format and
		// valueOf, so the lengths still match. The resource must contain %1$s with no other
		// specifier before it; otherwise the span is misplaced, or setSpan rejects i = -1.
		int j = i + String.valueOf(number).length();
		
		SpannableStringBuilder style=new SpannableStringBuilder(text);  
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#5498ff")),i,j,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textview.setText(style);
	}

	public void initPopWindow(){
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundColor(Color.parseColor("#aa000000"));
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params1);
		LinearLayout lay = (LinearLayout) View.inflate(this.context, R.layout.phonemeeting_waittingview,null);
		// The card spans the width less 20 dp on each side, is 200 dp tall and is centered in the
		// backdrop.
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 200));
		params.setMargins(AndroidUtil.dip2px(context, 20), 0,AndroidUtil.dip2px(context, 20), 0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		lay.setLayoutParams(params);
		
		textview = (TextView) lay.findViewById(R.id.hintmessage);
		populayout = (LinearLayout) lay.findViewById(R.id.populayout);
		layout.addView(lay);
		// The last argument makes the popup focusable, which lets the card's key listener receive
		// the back key.
		popuWindow = new PopupWindow(layout, screenWidth, screenHeight, true);
		populayout.setFocusable(true);
		populayout.setFocusableInTouchMode(true);
		populayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        popuWindow.dismiss();
                        break;
                    }
                }
                // Returns false so the key event still goes on to other handlers after the
                // dismiss.
                return false;
            }
        });
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popuWindow.dismiss();
			}
		});
	}
	public void show(){
		if(popuWindow == null){
			Log.e("TAG", "popuwindow为null");
			return;
		}
		// Opens the popup only when it is not already showing, so repeated calls leave a single
		// popup on screen.
		if(!popuWindow.isShowing()){
			popuWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}
	
	public void hide(){
		if(popuWindow != null){
			popuWindow.dismiss();
		}
	}
	
}
