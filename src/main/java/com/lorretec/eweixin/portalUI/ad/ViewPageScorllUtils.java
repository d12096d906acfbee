/*
 * Changes a ViewPager's page-change animation duration by replacing its private mScroller field,
 * via reflection, with a FixedSpeedScroller set to the given duration. Any failure is ignored and
 * the pager keeps its default scroller.
 */
package com.lorretec.eweixin.portalUI.ad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

/**
 * viewpager控制滑动速度
 */
public class ViewPageScorllUtils {
	private static FixedSpeedScroller mScroller = null; 

	public static void controlViewPagerSpeed(Context context,ViewPager viewpager,int duration) {
		  try {  
	            Field mField;
	            mField = ViewPager.class.getDeclaredField("mScroller"); 
	            mField.setAccessible(true);
	            mScroller = new FixedSpeedScroller(context,  
	                    new AccelerateInterpolator());
	            mScroller.setmDuration(duration);  
	            mField.set(viewpager, mScroller);
	        } catch (Exception e) {   
	        }
	}
	
}
