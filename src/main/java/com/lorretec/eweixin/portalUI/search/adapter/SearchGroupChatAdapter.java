/*
 * Builds each row of the group-chat search result list. For the ChatGroupSearchVO at a position,
 * it inflates or reuses a row, shows the group icon from ChatGroupModule, and highlights the
 * keyword in the group name and in a "包含:" member line. It then applies the size strategies to the
 * text, icon and row. It relies on the inherited mList, mContext and keyword supplied through the
 * constructor.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.se.kkplus.R;

import java.util.List;

public class SearchGroupChatAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<ChatGroupSearchVO> {
	
	
	
	public SearchGroupChatAdapter(Context ctx,List<ChatGroupSearchVO> list,String keyword){
		
		super(ctx, list, keyword);
	}
	
	/**
	 * Kept as the row's tag so a recycled row skips the findViewById lookups; mV_div is the
	 * ordinary divider and mV_last_div the closing one.
	 */
	public static class ViewHolder{
		
		public ImageView groupIcon;
		public TextView groupName;
		public TextView groupMember;
		public LinearLayout itemMain;
		public View mV_div;
		public View mV_last_div;
	}
	
	/**
	 * Returns either a row freshly inflated from group_search_result_item or the recycled
	 * convertView with its ViewHolder taken from the tag. All content and sizing below runs on
	 * both paths, so a reused row shows the new item.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final ChatGroupSearchVO item  = mList.get(position);		
		ViewHolder holder = null;
    	Bitmap icon = null;
		if(convertView == null){
			
			holder = new ViewHolder();
			convertView =  View.inflate(mContext, R.layout.group_search_result_item, null);
			holder.groupIcon = (ImageView) convertView.findViewById(R.id.app_icon);
			holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
			holder.groupMember = (TextView) convertView.findViewById(R.id.group_member);
			holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
			holder.mV_div = (View) convertView.findViewById(R.id.item_divider);
			holder.mV_last_div = (View) convertView.findViewById(R.id.item_divider_last);
	    	// The divider swap happens only when a row is first inflated at position getCount()-1.
	    	if(position == (getCount()-1)){
	    		holder.mV_div.setVisibility(View.GONE);
	    		holder.mV_last_div.setVisibility(View.VISIBLE);
	    	}
			convertView.setTag(holder);
		}else{
			
			holder = (ViewHolder) convertView.getTag();
		}
		
		//群聊结果项中的图标
		icon = ChatGroupModule.getInstance().getChatGroupIcon(item.getGroupID(), ChatGroup.ChatGroupType.DISCUSS);
		// The icon is looked up with the DISCUSS group type for every result.
		holder.groupIcon.setImageBitmap(icon);
		    	
		//设置高亮字
    	SpannableString highlightString = TextHigBrightUtils.getBrightText(mContext, keyword, item.getGroupName());    	
    	holder.groupName.setText(highlightString);
		
		// The member line is visible only when the keyword occurs, ignoring case, in "包含:" plus
		// the matched member name. For example, keyword "li" against member "Li Lei" searches
		// "包含:li lei" and finds index 3, so the line shows; a match found only in the group name
		// gives -1 and hides it.
		if(("包含:" + item.getMatchMemberName()).toLowerCase().indexOf(keyword.toLowerCase()) == -1){
			
			holder.groupMember.setVisibility(View.GONE);
			
		}else{
			
			holder.groupMember.setVisibility(View.VISIBLE);
			
		}
		
		//设置高亮字
    	highlightString = TextHigBrightUtils.getBrightText(mContext, keyword, "包含:" + item.getMatchMemberName());    	
    	// The text is assigned whether or not the line was just hidden.
    	holder.groupMember.setText(highlightString);

    	//消息列表项中文字自适应
    	new TextSizeStrategy(18,20,22).refreshSelf(holder.groupName);
    	// These strategy objects are created anew and applied on every getView call, for new and
    	// recycled rows alike.
    	new TextSizeStrategy(16,18,20).refreshSelf(holder.groupMember);
    	//消息列表项中的图标自适应
    	new ImageSizeStrategy(40).refreshSelf(holder.groupIcon);
		//消息列表项的背景自适应
    	new LayoutSizeStrategy(0,60,64,72).refreshSelf(holder.itemMain);
    	
		return convertView;
	}

}
