/*
 * Builds the open and close animations for a small fan of image buttons. Each child's offset is
 * read from posMap by the child's index. startAnimationsIn slides each child from that offset back
 * to its laid-out spot. startAnimationsOut slides each child out to the offset while spinning it,
 * and attaches the caller's listener to the last child only.
 */
package com.lorretec.easymi.was;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import java.util.HashMap;

public class MyAnimations { 
	/**
	 * The key is the child index as a string, and the value is the x and y pixel offset, also as
	 * strings. Only indices 0 to 2 have entries, so the group may hold at most three children.
	 */
	public static HashMap<String, String[]>posMap=new HashMap<String, String[]>(); 
	static{ 
		posMap.put("0", new String[]{"3","108"}); 
		posMap.put("1", new String[]{"-86","61"}); 
		posMap.put("2", new String[]{"-129","-6"}); 
	} 

	
	public static Animation getRotateAnimation(float fromDegrees, 
			float toDegrees, int durationMillis) { 
		// Pivots around the view's centre and keeps the final angle after the animation ends.
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}

	public static void startAnimationsIn(ViewGroup viewgroup, int duration) {
		for (int i = 0; i < viewgroup.getChildCount(); i++) {
			// Every child must be an ImageButton, or this cast throws.
			final ImageButton childview = (ImageButton) viewgroup.getChildAt(i);
			childview.setVisibility(View.VISIBLE);

			MarginLayoutParams mlp = (MarginLayoutParams) childview.getLayoutParams();

			int fromX = 0; 
			int fromY = 0; 
			String[] pos=posMap.get(String.valueOf(i));
			int toX = Integer.parseInt(pos[0]); 
			int toY = Integer.parseInt(pos[1]); 
			// The arguments run from the offset to zero, so the child starts shifted by posMap's
			// values and settles at its layout position.
			TranslateAnimation translate = new TranslateAnimation(toX, fromX,
					toY, fromY); 
			translate.setFillAfter(true); 
			translate.setDuration(duration); 
			// Staggers the starts across 0 to 100 ms: with three children the offsets are 0, 50
			// and 100 ms.
			translate.setStartOffset((i * 100) / (-1 + viewgroup.getChildCount())); 
			translate.setInterpolator(new OvershootInterpolator(2F)); 
			childview.startAnimation(translate); 
		} 
	} 

	public static void startAnimationsOut(ViewGroup viewgroup, int duration,AnimationListener lis) { 
		for (int i = 0; i < viewgroup.getChildCount(); i++) { 
			final ImageButton childview = (ImageButton) viewgroup.getChildAt(i); 

			MarginLayoutParams mlp = (MarginLayoutParams) childview.getLayoutParams(); 
			int fromX = 0; 
			int fromY = 0; 
			String[] pos=posMap.get(String.valueOf(i));
			int toX = Integer.parseInt(pos[0]); 
			int toY = Integer.parseInt(pos[1]); 
			AnimationSet as=new AnimationSet(false); 
			TranslateAnimation translate = new TranslateAnimation(fromX, toX,fromY, toY); 

			translate.setFillAfter(true); 
			translate.setDuration(duration); 
			// Reverses the stagger: with three children the offsets are 150, 100 and 50 ms, so the
			// last child moves first.
			translate.setStartOffset(((viewgroup.getChildCount() - i) * 100)/(-1 + viewgroup.getChildCount())); 
			translate.setInterpolator(new AnticipateInterpolator(3F)); 
			// Spins from 0 to 1440 degrees, four full turns, and runs 200 ms longer than the
			// slide.
			RotateAnimation rotate = new RotateAnimation(fromX, 180 * 8, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); 
			rotate.setFillAfter(true); 

			rotate.setDuration(duration+200); 

			as.setDuration(duration); 
			as.setFillAfter(true); 

			as.addAnimation(rotate); 
			as.addAnimation(translate); 
			// Only the last child's set carries the listener, so the caller gets one callback
			// instead of one per child.
			if(i==viewgroup.getChildCount()-1&&lis!=null){
				as.setAnimationListener(lis); 
			}
			childview.startAnimation(as); 
		} 
	} 
}
