/*
 * Plain holder grouping a chat row's content layout, head picture, time and name views with an
 * isAdded flag.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	public LinearLayout contentLine;
	public ImageView head_pic;
	public TextView time;
	public TextView name;
	public boolean isAdded;
}
