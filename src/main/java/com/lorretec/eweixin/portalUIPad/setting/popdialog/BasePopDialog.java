/*
 * Holds one pop dialog page: its inflated view, its size and whether its slide-in still has to
 * play. A subclass builds the view in onCreateView, usually through setContentView, and names
 * itself with getItemId. The controller activity then calls onResume, onPause, onDestory or
 * onControlerDestory as the page is shown, covered or removed. hasPlay starts true, onPause clears
 * it and onDestory sets it again, so a page slides in once per push and reappears without
 * animation when it is uncovered.
 */
package com.lorretec.eweixin.portalUIPad.setting.popdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogAnimation.AnimationType;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager.Alignment;

public abstract class BasePopDialog{
	public static final String TAG = "BasePopDialog";

	protected Context context;
	private Bundle bundle;

	protected View contentView;
	protected PopDialogControler mContext;
	protected LayoutInflater inflater;

	private AnimationType animationType = AnimationType.DEFAULT;
	private Animation anim ;
	private boolean hasPlay = true;

	private int width = ViewGroup.LayoutParams.MATCH_PARENT;
	private int height = ViewGroup.LayoutParams.MATCH_PARENT;
	private int anchorX;
	private int anchorY;
	private Alignment alignment = Alignment.CENTER;

	public BasePopDialog(Context context){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// onCreate runs from the constructor, before any subclass constructor body, so an override
		// sees subclass fields still at their defaults.
		this.onCreate();
	}

	public BasePopDialog(Context context,Bundle bundle){
		this.context = context;
		this.bundle = bundle;
		this.inflater = LayoutInflater.from(context);
		this.onCreate();
	}
	public Bundle getBundle(){
		return bundle;
	}
	public void setControllerContext(PopDialogControler controler){
		this.context = controler;
	}

	public void setContentView(int contentViewId){
		// Inflated without a parent, so layout params are set by hand from the current width and
		// height, which default to MATCH_PARENT.
		contentView = inflater.inflate(contentViewId, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
		contentView.setLayoutParams(params);
	}

	/**
	 * When a view already exists its size changes at once; otherwise setContentView applies the
	 * stored size later.
	 */
	public void setLayout(int anchorX,int anchorY,int width,int height){
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.width = width;
		this.height = height;
		if(contentView != null){
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
			contentView.setLayoutParams(params);
		}
	}

	public void setLayout(Alignment alignment,int width,int height){
		this.alignment = alignment;
		this.width = width;
		this.height = height;
		if(contentView != null){
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
			contentView.setLayoutParams(params);
		}
	}

	public void setAnimation(AnimationType type){
		this.animationType = type;
	}

	public abstract void onCreateView();

	public View getView(){
		return contentView;
	}

	public void onCreate(){

	}

	public void onResume(){
		if(contentView != null){
			contentView.setVisibility(View.VISIBLE);
		}
		Log.e(TAG , "hasPlay -- " + getItemId() +" -- " +hasPlay);
		if(hasPlay){
			PopDialogAnimation.executeAnimation(animationType,contentView,false);
		}
	}

	public void onPause(){
		if(contentView != null){
			contentView.setVisibility(View.INVISIBLE);
		}
		hasPlay = false;
		Log.e(TAG , "onPause -- " + getItemId() +" -- " +hasPlay);
	}

	/**
	 * Hides the page and attaches the slide-out animation. It then drops the view and re-arms
	 * hasPlay, so the same instance slides in again if it is pushed anew.
	 */
	public void onDestory(){
		onPause();

		if(contentView != null){
			Log.e(TAG , "onDestory -- " + getItemId());
		    PopDialogAnimation.executeAnimation(animationType,contentView,true);
		}
		contentView = null;
		hasPlay = true;
	}

	/**
	 * Used when the whole controller activity is torn down: it cancels any running animation
	 * without a slide-out and leaves hasPlay as it was.
	 */
	public void onControlerDestory(){
		if(contentView != null){
			contentView.clearAnimation();
		}
		contentView = null;
	}

	public void setHasPlay(boolean hasPlay){
		this.hasPlay = hasPlay;
	}

	public void onActivityResult(int requestCode,int resultCOde,Intent data){

	}

	/**
	 * Key under which PopDialogManager stores this page; a push whose id is already stored is
	 * ignored.
	 */
	public abstract String getItemId();
}
