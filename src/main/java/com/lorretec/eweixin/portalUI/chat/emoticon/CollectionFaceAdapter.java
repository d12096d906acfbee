/*
 * Adapter for the grid of collected faces, backed by the caller's list, which it edits in place.
 * While not in select mode it keeps a synthetic "identify_add" entry at index 0, and in select
 * mode it removes it. Both setShowSelect and setEmoticonList re-run that step and refresh the
 * grid. In select mode each check icon toggles its bean in the shared EmoticonCache and reports
 * the new selection count through OnSelectListner. Each bind reads the checked state from
 * EmoticonCache.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portalUI.file.AsyncImageLoader;
import com.se.kkplus.R;

import java.util.ArrayList;

public class CollectionFaceAdapter extends BaseAdapter {
	private static final String TAG = "CollectionFaceAdapter";
	class ViewHolder {
		public ImageView ivEmoticon;
		public ImageView checkIcon;
		public View rootView;
		public FrameLayout ly_root;
	}

	private Context context;
	/**
	 * This is the same list object the caller passed in, so adding and removing the add entry
	 * changes the caller's list too.
	 */
	private ArrayList<EmoticonBean> list;
	private boolean isShowSelect = false;

	public CollectionFaceAdapter(Context context, ArrayList<EmoticonBean> list) {
		this.context = context;
		this.list = list;
	}

	public void setShowSelect(boolean isShowSelect) {
		this.isShowSelect = isShowSelect;
		setAddItem();
		notifyDataSetChanged();
	}
	
	/**
	 * Only index 0 is checked. In normal mode the guard stops a second add entry from appearing on
	 * repeated calls, and an empty list becomes just the add entry.
	 */
	private void setAddItem(){
	    if(isShowSelect){
	        if(list.size()>0&&list.get(0).getIdentify().equals("identify_add")){
	            list.remove(0);
	        }
	    }else{
	        if(list.size()>0&&list.get(0).getIdentify().equals("identify_add")){
                return;
            }
	        EmoticonBean add = new EmoticonBean();
	        add.setIdentify("identify_add");
	        list.add(0, add);
	    }
	}

	public void setEmoticonList(ArrayList<EmoticonBean> list) {
        // The copy comes first because the argument may be this.list itself, and clear would
        // otherwise empty it before addAll.
        ArrayList<EmoticonBean> copy = new ArrayList<EmoticonBean>(list);
        this.list.clear();
		this.list.addAll(copy);
		setAddItem();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public EmoticonBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final EmoticonBean emoticonBean = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.emoticon_item_emoticon_big, null);
			viewHolder.rootView = convertView;
			viewHolder.ly_root = (FrameLayout) convertView.findViewById(R.id.ly_root);
			viewHolder.ivEmoticon = (ImageView) convertView.findViewById(R.id.iv_emoticon);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			
			// Sizes are set only on inflation: a 75dp image and a cell height of a quarter of the
			// screen width, for example 270 px on a 1080 px screen.
			int imgSize = AndroidUtil.dip2px(context, 75);
			viewHolder.ivEmoticon.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
			int height = (DeviceInfo.getScreenWidth()/4);
			viewHolder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(-1, height));   
			// Removes the background that the shared big-emoticon layout sets.
			viewHolder.ly_root.setBackground(null);    //清除背景 
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The add entry never shows a check icon.
		if (emoticonBean.getIdentify().equals("identify_add")) {//添加按钮
			viewHolder.ivEmoticon.setImageResource(R.drawable.add_custom_face_icon);
			viewHolder.checkIcon.setVisibility(View.GONE);
		} else {
			AsyncImageLoader.getInstance().loadLocaBitmap(emoticonBean.getSave_path(), viewHolder.ivEmoticon,context);
			// The checkbox background is set on every bind because views are recycled.
			if(EmoticonCache.getInstance().isContainEmoticon(emoticonBean.getIdentify())){
				viewHolder.checkIcon.setBackgroundResource(R.drawable.checkbox_checked);
			}else{
				viewHolder.checkIcon.setBackgroundResource(R.drawable.checkbox_normal);
			}
			if (isShowSelect) {
				viewHolder.checkIcon.setVisibility(View.VISIBLE);
				// The click reports the count without a null check, so setOnSelectListener must be
				// called before select mode is used.
				viewHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EmoticonCache.getInstance().switchEoticonCache(emoticonBean);
						refreCheckBox();
						Log.e(TAG, "click position >> " + position);
						int count = EmoticonCache.getInstance().EmoticonCacheSize();
						listener.refreCount(count);
					}
				});
			} else {
				viewHolder.checkIcon.setVisibility(View.GONE);
				// Clearing the listener keeps a recycled view from toggling the cache outside
				// select mode.
				viewHolder.checkIcon.setOnClickListener(null);
			}
		}
		return convertView;
	}
	
	/**
	 * A full refresh rebinds every cell, so each checkbox matches EmoticonCache.
	 */
	public void refreCheckBox(){
		notifyDataSetChanged();
	}

	private OnSelectListner listener;

	public void setOnSelectListener(OnSelectListner listener) {
		this.listener = listener;
	}

	public interface OnSelectListner {
		public void refreCount(int count);
	}

}
