/*
 * Feeds a grid of conference members, with each cell showing a contact icon and the member's name.
 * The adapter holds the caller's list itself, so a removal made through OnIconClickListener
 * changes that same list. Cells reuse their inflated views and keep the icon and name views in a
 * ViewHolder tag. The click listeners cast context to Activity, so the context must be an
 * Activity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.utils.BottomPopuView;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

class PhoneMeetingAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<ChatGroupMember> phoneMemberList;//电话会议成员列表

	public PhoneMeetingAdapter(Context context,ArrayList<ChatGroupMember> list)
	{
		this.context = context;
		phoneMemberList = list;
	}
	
	@Override
	public int getCount()
	{
		return phoneMemberList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return phoneMemberList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		ViewHolder holder;
		// A new cell is inflated and its child views are looked up once; a recycled cell gets them
		// back from its tag.
		if(convertView == null)
		{
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.chat_photomeeting_grid_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.item_icon);
			holder.name = (TextView) view.findViewById(R.id.item_text);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		if(position != phoneMemberList.size())
		{
			ChatGroupMember member = phoneMemberList.get(position);
			// The icon is built from the member's id and name.
			Bitmap bmp = ContactModule.getInstance().getPersonIcon(member.memberID, member.name);
			holder.icon.setBackgroundDrawable(new BitmapDrawable(bmp));
			holder.name.setText(member.name);
		}
		return view;
	}
	
	private class ViewHolder
	{
		ImageView icon;
		TextView name;
	}
	
	class OnAddIconListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			ChooseUtil.getInstance().choose(((Activity) context) ,phoneMemberList,true,false);
			ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
				
				@Override
				public void onChooseResult(List<ChatGroupMember> memberList)
				{
					ChooseUtil.getInstance().removeCallBack(this);
					if(memberList != null && memberList.size() != 0)
					{
						return;
					}
				}
			});
		}
		
	}
	

	
	class OnIconClickListener implements View.OnClickListener
	{
		/**
		 * The list index this listener removes, fixed when the listener is built.
		 */
		int position;

		public OnIconClickListener(int i)
		{
			position = i;
		}

		@Override
		public void onClick(View arg0)
		{
			// Asks for confirmation in a bottom popup; only the sure button removes the member and
			// redraws the grid, while cancel leaves the list as it is.
			final BottomPopuView bottomPopuView = new BottomPopuView(context);
			bottomPopuView.setTitle(context.getResources().getString(R.string.m02_company_quit_hint));
			bottomPopuView.setButtonString(context.getResources().getString(R.string.m02_str_chat_remove_phone_meeting));
			bottomPopuView.setOnSureListenner(new BottomPopuView.OnButtonListenter() {
				
				@Override
				public void onSureClick() {
					phoneMemberList.remove(position);
		    		PhoneMeetingAdapter.this.notifyDataSetChanged();
					
				}
				
				@Override
				public void oncancelClick() {
				}
			});
			bottomPopuView.show(((Activity) context).getWindow().getDecorView());
		}

	}
	
}
