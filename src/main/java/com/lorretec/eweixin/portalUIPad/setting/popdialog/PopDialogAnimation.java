/*
 * Builds the 300 ms horizontal slide used when pop dialog pages enter or leave. Only the DEFAULT
 * type exists, so the type switches select nothing and every call uses the default slide, offset
 * by the view's own width.
 */
package com.lorretec.eweixin.portalUIPad.setting.popdialog;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class PopDialogAnimation {

	public static final String TAG = "PopDailogAnimation";

	public static enum AnimationType{
		DEFAULT;
	}

	public static Animation getAnimationType(AnimationType type){
		switch(type){
		case DEFAULT:
			break;
		}
		return getDefaultAnimation();
	}

	public static void executeAnimation(AnimationType type,View view,boolean isOut){
		switch(type){
		case DEFAULT:
			break;
		}
		defaultAnimation(view,isOut);
	}

	private static void defaultAnimation(View view,boolean isOut){

		// Clearing first lets a slide-out replace a slide-in that is still attached to the view.
		view.clearAnimation();

		TranslateAnimation animation = null;
		if(isOut){
			Log.e(TAG, "isOut -- " );
			// slide out to the right by the view's own width
			 animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, +1.0f, Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0);
		}else {
			// slide in from the right
			 animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0);
		}
		animation.setDuration(300);
		// The animation is attached to the view rather than returned; PopDialogControler.push
		// reads it back through getAnimation to hook the end of the slide-in.
		view.setAnimation(animation);
	}

	public static final Animation getDefaultAnimation(){
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(300);
		return animation;
	}

}
