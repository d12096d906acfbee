/*
 * Renders local chat-message search results. For each ChatSessionMessage, it looks up the owning
 * ChatSession to choose an icon and titles the row with the sender name plus department. It also
 * shows a relative send time in the current language and a keyword-highlighted excerpt of the
 * message text. The icon depends on the session type: the P2P session with the current user's ID
 * gets a computer icon, other P2P sessions the peer's avatar, group and discuss sessions the
 * sender's avatar, and broadcast a fixed image.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.List;

public class SearchLocalMessageAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<ChatSessionMessage>{


	/**
	 * Takes a raw List. Elements are cast to ChatSessionMessage only when getView reads them, so a
	 * list holding other types fails there.
	 */
	public SearchLocalMessageAdapter(Context ctx, List list, String keyword) {
		
		super(ctx, list, keyword);
		
	}

	/**
	 * Kept as the row's tag so recycled rows skip the view lookups.
	 */
	public static class ViewHolder{
		
		public TextView message_title;
		public TextView message_record;
		public TextView message_time;
		public ImageView icon;
		public RelativeLayout itemMain;
		public View mV_div;
		public View mV_last_div;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final ChatSessionMessage message  = mList.get(position);
		// The returned session must be non-null, because its sessionType is switched on below
		// without a check.
		ChatSession sessionInfo = ChatModule.getInstance().getSessionInfo(message.localSessionId);
		
		ViewHolder holder = null;
    	Bitmap icon = null;
		if(convertView == null){
			
			holder = new ViewHolder();
			convertView =  View.inflate(mContext, R.layout.message_local_search_result_item, null);
			holder.message_title   = (TextView)convertView.findViewById(R.id.message_title);
			holder.message_record  = (TextView)convertView.findViewById(R.id.message_record);
			holder.message_time   = (TextView)convertView.findViewById(R.id.chat_time);
			holder.itemMain = (RelativeLayout) convertView.findViewById(R.id.item_main_layout);
			holder.icon = (ImageView) convertView.findViewById(R.id.chat_item_head_pic);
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
		

		// Any session type not listed leaves icon null, so the row's image is set to a null
		// bitmap.
		switch (sessionInfo.sessionType) {
		
		case P2P:
			
			// A P2P session whose typeId equals the current user's ID shows the bundled
			// computer_icon drawable instead of a contact avatar.
			if(sessionInfo.typeId == UserManager.getInstance().getCurrUserID()&& sessionInfo.sessionType == EMessageSessionType.P2P){
				icon = ((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.computer_icon)).getBitmap();
			}else{
				icon = ContactModule.getInstance().getPersonIcon(sessionInfo.typeId,sessionInfo.typeName);
			}
			break;
		case Group:
		case Discuss:
			
			// In group and discuss sessions, the avatar belongs to the message sender rather than
			// the session.
			icon = ContactModule.getInstance().getPersonIcon(message.senderId, message.senderName);
			break;
		case Broadcast:
			
			// The broadcast image is decoded from resources on every call.
			icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.broadcast_icon);
			break;
		default :
			break;
		}
		
		holder.icon.setImageBitmap(icon);
		
		int nDeptID = message.senderDepartment;		
		String sSenderName = "";
		String title = "";
		DeptInfo deptInfo = ContactModule.getInstance().getDepartment(nDeptID);
		sSenderName = message.senderName;
		// The title is senderName, plus "-" and the department name when getDepartment finds one.
		// For example, sender "Wang" in department "Sales" gives "Wang-Sales", and an unknown
		// department leaves just "Wang".
		if(deptInfo != null){
			sSenderName += "-" + deptInfo.departmentName;			
		}
		title = sSenderName ;
		
		holder.message_title.setText(title);
		// sendTime is multiplied by 1000L to turn seconds into the milliseconds getTimeStr
		// expects. The long literal makes the product long, so large values do not overflow int.
		holder.message_time.setText(getTimeStr(message.sendTime*1000L));
		
		
		//处理过长字符串
		String modifyString = ChatSessionMessage.getContentFromContentObjecList(mContext, (List<MessageResPTMsg>) message.contentObjList);
		// The flattened message text is shortened by cutpostropheSting from the keyword and 6
		// before highlighting, so the highlight applies to the shortened string.
		modifyString = TextHigBrightUtils.cutpostropheSting(keyword, modifyString, 6);
		
		//设置高亮字
    	SpannableString highlightString = TextHigBrightUtils.getBrightText(mContext, keyword, modifyString);    	
    	holder.message_record.setText(highlightString);

    	//消息列表项中文字自适应
    	BaseRefreshStrategy strategy17 = new TextSizeStrategy(17);
    	BaseRefreshStrategy strategy13 = new TextSizeStrategy(13);
    	strategy17.refreshSelf(holder.message_title);
    	// The title uses text size 17 and the excerpt 13; the time view is not resized here.
    	strategy13.refreshSelf(holder.message_record);
    	//消息列表项中的图标自适应
    	new ImageSizeStrategy(40).refreshSelf(holder.icon);
		//消息列表项的背景自适应
    	new LayoutSizeStrategy(0,60,64,72).refreshSelf(holder.itemMain);
		return convertView;
	}
	
	/**
	 * Takes milliseconds. Only en uses compareTimeEnglish; zh_cn and every other language use
	 * compareTime.
	 */
	String getTimeStr(long sendTime){
		
		String timeTmp = "";
		LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage(); 
		switch (currLanguage) {
		case zh_cn:
			timeTmp = TimeUtil.compareTime(sendTime);
			break;

		case en:
			timeTmp = TimeUtil.compareTimeEnglish(sendTime);
			break;
		default:
			timeTmp = TimeUtil.compareTime(sendTime);

			break;
		}
		return timeTmp;
	}
}
