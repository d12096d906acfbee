/*
 * Shows a dialog with a spinning progress image and an optional message. The rotation is built
 * once at construction, attached to the image on every show and cleared on dismiss, so the spin
 * runs only while the dialog is up.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.se.kkplus.R;

public class CustomDialog extends Dialog{
	
	private ImageView progress;
	private AnimationSet animationSet;
	public TextView textView;
	public CustomDialog(Context context) {
		
		super(context,R.style.custom_dialog);
		
		init(this.getContext());	
	}
	
	public CustomDialog(Context context,int themeId) {
		super(context,themeId);
		init(this.getContext());
		
	}
	
	private void init(Context context){
		
	    setContentView(R.layout.custom_progress_dialog);
	    
	    progress = (ImageView)findViewById(R.id.progress);
	    textView = (TextView)findViewById(R.id.message);
	    
		loadIng();
		
	}
	/**
	 * Empty or null hides the message; other text is set, but the visibility is left as it is.
	 */
	public void setMessage(String msg){
		if(TextUtils.isEmpty(msg)){
			textView.setVisibility(View.GONE);
		}else{
			textView.setText(msg);
		}
	}
	
	@Override
	public void show() {
		// The animation is attached before the window appears, so it starts on the first frame the
		// image is drawn.
		progress.setAnimation(animationSet);
        super.show();
    }
	
	@Override
	public void dismiss() {
		progress.clearAnimation();
        super.dismiss();
    }
	private void loadIng(){
		
		// true makes the set share its interpolator, so the linear one set below governs the
		// rotation and the spin keeps a constant speed.
		animationSet=new AnimationSet(true);  
	       
        // Turns from 0 to 359 degrees around the view's centre every 1500 ms, repeating forever
        // after a 10 ms start offset.
        RotateAnimation animation = new RotateAnimation(0,359, Animation.RELATIVE_TO_SELF, 0.5f,  
                Animation.RELATIVE_TO_SELF, 0.5f);  
  
        animation.setRepeatCount(Animation.INFINITE);  
        animation.setStartOffset(10);  
        animation.setDuration(1500); 
  
        LinearInterpolator lin=new LinearInterpolator();  
         
        animationSet.setInterpolator(lin);  
        animationSet.addAnimation(animation); 
       
		
	}
}
