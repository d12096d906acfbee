/*
 * Shows centred custom toasts with text and an optional status icon. showToast with a title and
 * showLongToast reuse one static Toast, swapping in a freshly inflated layout on each call so a
 * new message replaces the current one, while the overload with an image resource builds a
 * separate Toast every time.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class CustemToast {
	/**
	 * Created once from the first context passed in and reused for every later title-only or typed
	 * message.
	 */
	public static Toast result = null;
	public static void showToast( Context context , String title  ){
		showLongToast(context, title, AlertType.DEFAULT_NOTHING);
	}

	public static void showLongToast(Context context , String title , AlertType type ){
		if( result == null ){
			result = new Toast( context );
		}
	    //设置图像以及文字
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View toastLayout = inflater.inflate(R.layout.custem_toast, null);
	    ImageView image0 = (ImageView) toastLayout.findViewById(R.id.image0);
	    ImageView image1 = (ImageView) toastLayout.findViewById(R.id.image1);
	    TextView text0 = (TextView) toastLayout.findViewById(R.id.text0);
	    image0.setBackgroundColor(Color.TRANSPARENT);
	    text0.setText( title );
	    image1.setBackgroundColor(Color.TRANSPARENT);
	    // Only IMAGE_SUCCESS and IMAGE_FILE set an icon; DEFAULT_NOTHING leaves image0 without
	    // one.
	    switch ( type ) {
		case IMAGE_SUCCESS:
			image0.setImageResource(R.drawable.icon_toast_success);
			break;
		case IMAGE_FILE:
			image0.setImageResource(R.drawable.icon_toast_file);
			break;
		default:
			break;
		}
	    // With an icon, image0 gets dip2px(10) padding above and below, the text the same below,
	    // and image1 is hidden; the plain case keeps the layout's own spacing.
	    if( type != AlertType.DEFAULT_NOTHING ){
	    	int padding  = AndroidUtil.dip2px(context, 10);
	    	image0.setPadding(0, padding, 0, padding);
	    	text0.setPadding(0, 0, 0, padding);
	    	image1.setVisibility(View.GONE);
	    }

	    result.setView(toastLayout);
	    result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	    // Always shown for Toast.LENGTH_SHORT.
	    result.setDuration(Toast.LENGTH_SHORT );
	    result.show();
	}
	public enum	AlertType{
		IMAGE_SUCCESS,
		IMAGE_FILE,
		DEFAULT_NOTHING
	}
	public static void showToast( Context context , String title ,int resId ){
		
		// A new Toast per call, so these do not replace each other or the shared result toast, and
		// each stays for LENGTH_LONG.
		Toast toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View toastLayout = inflater.inflate(R.layout.custom_toast_imageview, null);
	    ImageView imageView = (ImageView) toastLayout.findViewById(R.id.imageview);
	    TextView text = (TextView) toastLayout.findViewById(R.id.text0);
	    imageView.setBackgroundColor(Color.TRANSPARENT);
	    text.setText( title );
	    imageView.setImageResource(resId);
	    toast.setView(toastLayout);
	    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	    toast.setDuration(Toast.LENGTH_LONG );
	    toast.show();
	}
}
