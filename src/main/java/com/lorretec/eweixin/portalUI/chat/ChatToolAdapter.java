/*
 * Feeds a grid of chat tools from a list of ChatToolInfo entries. getView inflates grid_tools only
 * when no recycled row is given, and keeps the row's child lookups in a ViewHolder stored as the
 * view's tag. Each row shows either a bundled drawable or a locally stored icon loaded through
 * AsyncImageLoader, chosen by whether the entry has an icon path. The constructor keeps the
 * caller's list by reference, so later changes to that list show up in getCount and getItem.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.file.AsyncImageLoader;
import com.se.kkplus.R;

import java.util.ArrayList;

public class ChatToolAdapter extends BaseAdapter {
	ArrayList<ChatToolInfo> chatToolInfoList = new ArrayList<ChatToolInfo>();
	private Context context;
	private String[] toolName;
	private int[] toolImage;
	public ChatToolAdapter(Context context,ArrayList<ChatToolInfo> chatToolInfoList)
	{
		this.context = context;
		this.chatToolInfoList = chatToolInfoList;
	}
	@Override
	public int getCount()
	{
		return chatToolInfoList.size();
	}
	@Override
	public Object getItem(int position)
	{
		return chatToolInfoList.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so ids are only stable while the list order is unchanged.
		return position;
	}
	@Override
	public View getView(int position,View convertView,ViewGroup parent)
	{
		final ViewHolder holder;
		// With no recycled view, a new row is inflated and its holder is attached as the tag.
		// Otherwise the holder from the tag is reused, so findViewById runs at most once per child
		// view of each row.
		if(convertView==null)
		{
			convertView = View.inflate(context, R.layout.grid_tools, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ChatToolInfo chatToolInfo = chatToolInfoList.get(position);
		// An empty iconPath (ChatToolInfo's default "") selects the resource id in toolIcon. Both
		// branches set the visibility of both views, because a recycled row may still carry the
		// other branch's state.
		if(TextUtils.isEmpty(chatToolInfo.iconPath)){
			holder.getClickLayout().setVisibility(View.GONE);
			holder.getImagView().setVisibility(View.VISIBLE);
			holder.getImagView().setImageDrawable(context.getResources().getDrawable(chatToolInfo.toolIcon));
		}else{
			holder.getImagView().setVisibility(View.GONE);
			holder.getClickLayout().setVisibility(View.VISIBLE);
			AsyncImageLoader.getInstance().loadLocaBitmap(chatToolInfo.iconPath,holder.getImagViewInner(), context);
		}
		holder.getTextView().setText(chatToolInfo.toolName);
		return convertView;
	}

	/**
	 * Each getter finds its child view on the first call and returns the cached view after that.
	 */
	private static class ViewHolder
	{
		private View baseView;

		private ImageView mInToolImage;
		private FrameLayout mCilckLayout;

		private ImageView mToolImage;
		private TextView mToolNameTextView;
		public ViewHolder(View baseView)
		{
			this.baseView = baseView;
		}

		public TextView getTextView()
		{
			if (mToolNameTextView == null)
			{
				mToolNameTextView = (TextView) baseView.findViewById(R.id.tv_tools_name);
			}
			return mToolNameTextView;
		}
		public ImageView getImagView()
		{
			if (mToolImage == null)
			{
				mToolImage = (ImageView) baseView.findViewById(R.id.iv_tools_image);
			}
			return mToolImage;
		}
		public ImageView getImagViewInner()
		{
			if (mInToolImage == null)
			{
				mInToolImage = (ImageView) baseView.findViewById(R.id.iv_in_tools_image);
			}
			return mInToolImage;
		}
		public FrameLayout getClickLayout()
		{
			if (mCilckLayout == null)
			{
				mCilckLayout = (FrameLayout) baseView.findViewById(R.id.tool_click_layout);
			}
			return mCilckLayout;
		}
	}

}
