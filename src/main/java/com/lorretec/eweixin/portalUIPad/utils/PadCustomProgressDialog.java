/*
 * Shows a modal loading popup: a dimmed full-screen backdrop with a centred 151 dp white box. The
 * box holds a spinning PadLoadingBall and a PadLoadingTextView whose message cycles trailing dots.
 * Each show builds new views and a new PopupWindow, then starts both animations; hide stops both
 * animations and dismisses the window. The constructor creates a Handler on the calling thread, so
 * that thread must have a Looper.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.se.kkplus.R;

public class PadCustomProgressDialog {
	 private PopupWindow popWindow;
	 Activity context;
	 private Handler mHandle;
	 private PadLoadingBall ball;
	 PadLoadingTextView loadingTextView;
	 private Runnable runnable;
	 
	 private PadLoadingProgress pgbar;
	
	public PadCustomProgressDialog(Activity context){
		 this.context = context;
		 mHandle = new Handler();
	}
	
	public void show(){
		// The default message is three dots, to which PadLoadingTextView appends its own cycling
		// dots.
		show("...");
	}
	
	/**
	 * Builds and shows a fresh modal popup on each call. The spinner and the dotted text are
	 * started only after it is shown. Calling show again while a popup is showing first hides that
	 * popup and stops its timers.
	 */
	public void show(String msg){
		Log.error("ZHD", "show");
		if (popWindow != null && popWindow.isShowing())
		{
			// Stops the previous ball and text timers before the fields are reassigned to the new
			// views.
			hide();
		}
		 int screenWidth = DeviceInfo.getScreenWidth();
		 int screenHeight = DeviceInfo.getScreenHeight();
		 //获取屏幕宽度
		 int width = context.getResources().getDisplayMetrics().widthPixels;
		 int height = context.getResources().getDisplayMetrics().heightPixels;
	        RelativeLayout layout = new RelativeLayout(context);
	        layout.setBackgroundColor(Color.parseColor("#88000000"));
	        LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        layout.setLayoutParams(mainparams);
	        
	        // A 151 dp square box, centred in the backdrop by the rule below.
	        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(AndroidUtil.dip2px(context, 151), AndroidUtil.dip2px(context, 151));
	        mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        LinearLayout mainLayout = new LinearLayout(context);
	        mainLayout.setOrientation(LinearLayout.VERTICAL);

	        ball = new PadLoadingBall(context);
	        LinearLayout.LayoutParams ballparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        ballparams.gravity = Gravity.CENTER;
	        // Raw pixel margins, unlike the box size, which is converted from dp.
	        ballparams.topMargin = 60;
	        mainLayout.addView(ball,ballparams);

			loadingTextView = new PadLoadingTextView(context);
			loadingTextView.setText(msg);
			loadingTextView.setTextSize(11);
			loadingTextView.setMaxLines(3);
			loadingTextView.setTextColor(context.getResources().getColor(R.color.main_app_color));
	        LinearLayout.LayoutParams textParams =
	        	  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        textParams.gravity = Gravity.CENTER;
	        textParams.topMargin = 30;
	        textParams.bottomMargin = 10;
			mainLayout.addView(loadingTextView, textParams);
			
			// The shape drawable must be a GradientDrawable for this cast. Its fill is then set to
			// opaque white.
			mainLayout.setBackgroundResource(R.drawable.shape);
			GradientDrawable myGrad = (GradientDrawable)mainLayout.getBackground();  
			myGrad.setColor(Color.parseColor("#ffffffff"));
			layout.addView(mainLayout, mainLayoutParams);
			
			// Sized to the display and focusable, so touches behind the dialog go to the popup
			// instead.
			popWindow = new PopupWindow(layout, width, height, true);

	        if (!popWindow.isShowing())
	        {
	            popWindow.showAtLocation(this.context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	        }
	        
	        // The animations start only after the window is shown, and their timers keep running
	        // until hide.
	        loadingTextView.startLoading();
	        ball.startRolling();
	 }
	
	public void hide(){
		// Nothing has been shown yet, so there are no animation views to stop.
		if (popWindow == null)
        {
            return;
        }
		
		// Stops both timers even when the window was already dismissed some other way.
		ball.endRolling();
		loadingTextView.endLoading();
		
        if (popWindow != null && popWindow.isShowing())
        {
        	popWindow.dismiss();
        }
		
	}
}
