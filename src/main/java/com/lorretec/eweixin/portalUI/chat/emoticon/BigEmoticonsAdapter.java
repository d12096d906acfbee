/*
 * Grid adapter for pages of large emoticons, built on the keyboard library's EmoticonsAdapter.
 * getView inflates or reuses a cell, then bindView fills in the image and click handler, and
 * updateUI sizes the cell. Each cell's height is the grandparent's measured height divided by the
 * page's line count, clamped between a minimum and a maximum that come from a fixed 53dp item
 * height. A bean whose identify is "identify_add" is drawn as an add button with its label shown.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portalUI.file.AsyncImageLoader;
import com.se.kkplus.R;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * 表情图标GridView的适配器
 **/
public class BigEmoticonsAdapter extends EmoticonsAdapter<EmoticonBean> {

	/**
	 * 比例:高度
	 */
	protected final double DEF_HEIGHTMAXTATIO = 1.3;
 
	/**
	 * The 1.3 ratio becomes the maximum cell height the first time updateUI runs.
	 */
	public BigEmoticonsAdapter(Context context,
			EmoticonPageEntity emoticonPageEntity,
			EmoticonClickListener onEmoticonClickListener, boolean isDel) {
		super(context, emoticonPageEntity,onEmoticonClickListener,false);
		mItemHeight = AndroidUtil.dip2px(context, 53); //定值  
		mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO; //默认1.3倍放大 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.emoticon_item_emoticon_big, null);
			viewHolder.rootView = convertView;
			viewHolder.ly_root = (FrameLayout) convertView.findViewById(R.id.ly_root);
			viewHolder.iv_emoticon = (ImageView) convertView.findViewById(R.id.iv_emoticon);
			viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bindView(position, viewHolder);
		updateUI(viewHolder,parent);
		return convertView;
	}

	protected void updateUI(BigEmoticonsAdapter.ViewHolder viewHolder, ViewGroup parent) {
		// item高度每个独立情况单独设置-----------开始
		if(mDefalutItemHeight != mItemHeight){
			android.view.ViewGroup.LayoutParams lp = viewHolder.iv_emoticon.getLayoutParams();
			lp.width = -1;
			lp.height = mItemHeight;
			viewHolder.iv_emoticon.setLayoutParams(lp);
		}
		// Zero means not yet computed, so both limits are fixed once. For example, 53dp at density
		// 2 gives 106 px, a maximum of (int)(106*1.3) = 137 and a minimum of 106.
		mItemHeightMax = mItemHeightMax ==0 ?(int)((double)mItemHeight*mItemHeightMaxRatio) :mItemHeightMax;
		mItemHeightMin = mItemHeightMin == 0 ? mItemHeight : mItemHeightMin;
		//动态计算RootView高度，尽量填满ViewPager,但是有最大高度mItemHeightMax
		
		int computeHeight = ((View)parent.getParent()).getMeasuredHeight();
		computeHeight = computeHeight/mEmoticonPageEntity.getLine();
		computeHeight = Math.max(Math.min(computeHeight,mItemHeightMax), mItemHeightMin);
		viewHolder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(-1, computeHeight));
		// item高度每个独立情况单独设置-----------结束
		
		
	}

	protected void bindView(int position, final BigEmoticonsAdapter.ViewHolder viewHolder) {
		final boolean isDelBtn = isDelBtn(position);
		final EmoticonBean emoticonBean = mData.get(position);
		Context context = viewHolder.iv_emoticon.getContext();

		// The background is reset on every bind because cells are recycled.
		viewHolder.ly_root.setBackgroundResource(R.drawable.iv_face);
		if(emoticonBean!=null && "identify_add".equals(emoticonBean.getIdentify())){//添加按钮				
			viewHolder.iv_emoticon.setImageResource(R.drawable.add_custom_face_icon);
		}else if(emoticonBean!=null){
			AsyncImageLoader.getInstance().loadLocaBitmap(emoticonBean.getSave_path(), viewHolder.iv_emoticon,context);
		}
		// The text label is shown only on the add button.
		viewHolder.tv_content.setVisibility(emoticonBean!=null && "identify_add".equals(emoticonBean.getIdentify()) ? View.VISIBLE : View.GONE);
		
		viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mOnEmoticonClickListener != null) {
					// The listener receives the bean (which may be null), type 2 and the
					// delete-button flag.
					mOnEmoticonClickListener.onEmoticonClick(emoticonBean,2,isDelBtn);
				}
			}
		});
	}
	
	public static class ViewHolder {
		public View rootView;
		public ImageView iv_emoticon;
		public TextView tv_content;
		public FrameLayout ly_root;
	}
}
