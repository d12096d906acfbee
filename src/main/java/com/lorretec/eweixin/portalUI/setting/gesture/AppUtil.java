/*
 * Returns the default display's width and height in pixels as a two-element array, with width
 * first, read through the context's WindowManager.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.view.WindowManager;

public class AppUtil {
	/*
	 * 获取屏幕的宽度和高度。
	 * */
	public static int[] getScreenDispaly(Context context){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		int height = windowManager.getDefaultDisplay().getHeight();
	
		int imgs[] = {width,height};
		return imgs;
	}
}
