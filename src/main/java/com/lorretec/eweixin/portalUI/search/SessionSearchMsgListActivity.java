/*
 * Shows the messages of one chat session that matched a search keyword. The screen is opened with
 * a bundle extra named "bundle" that holds the message list, the keyword and the session's search
 * record. The list goes into SearchMessageAdaptor, which builds each row from an icon chosen by
 * session type, a formatted send time, a highlighted excerpt cut around the keyword, and the
 * sender name. Tapping a row opens the chat screen for the session and passes the tapped message's
 * index. If ChatModule has no info for the session, the session is started first.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SessionSearchMsgListActivity extends TitleManageActivity {

	private ListView message_list;
	private SearchMessageAdaptor adapter;

	private TextView back;
	/**
	 * Used only in getView to turn a send time into this pattern before TimeUtil reformats it for
	 * the current language.
	 */
	SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private List<ChatSessionSearchVO.ChatSessionSearchMsgVO> chatSessionMsgVoList;
	private ChatSessionSearchVO sessionSearchVo;

	private String keyWord;// 搜索关键字

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.seaaion_message_list_activity);
		// The starting intent must carry this bundle; list and chatSessionVo are read without
		// checks and used directly by initView and the adapter.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		chatSessionMsgVoList = (List<ChatSessionSearchVO.ChatSessionSearchMsgVO>) bundle
				.getSerializable("list");
		keyWord = bundle.getString("keyWord");
		sessionSearchVo = (ChatSessionSearchVO) bundle
				.getSerializable("chatSessionVo");
		initView();
		initListener();
	}

	private void initView() {
		back = (TextView) findViewById(R.id.back);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(sessionSearchVo.typeName);
		message_list = (ListView) findViewById(R.id.message_list);
		TextView search_msg_hint = (TextView) findViewById(R.id.search_msg_hint);

		// The adapter copies the list, and the activity keeps its own reference for the click
		// handler; both hold the rows in the same order.
		adapter = new SearchMessageAdaptor(chatSessionMsgVoList, keyWord);
		message_list.setAdapter(adapter);
	}

	private void initListener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityManager.getInstance().backToSecond();
			}
		});
		message_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(SessionSearchMsgListActivity.this,
						KKChatMessageActivity.class);
				// The local session id is looked up from the session type and id; if ChatModule
				// has no info for it, a session is started with the search record's name, and its
				// localSessionId replaces the extra that was just put.
				String sessionID = ChatModule.getInstance()
						.getLocalSessionId(sessionSearchVo.sessionType,
								sessionSearchVo.typeID);
				intent.putExtra("sessionID", sessionID);
				if (ChatModule.getInstance().getSessionInfo(sessionID) == null) {
					sessionID = ChatModule.getInstance()
							.startChatSession(sessionSearchVo.sessionType,
									sessionSearchVo.typeID,
									sessionSearchVo.typeName, false).localSessionId;
					intent.putExtra("sessionID", sessionID);
				}
				// These extras tell the chat screen it was opened from search and which message to
				// go to, taken from the activity's list at the tapped row.
				intent.putExtra("isfromnewsearch", true);
				intent.putExtra("msgIndex",
						chatSessionMsgVoList.get(position).msgIndex);
				startActivity(intent);
			}
		});
	}

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	public static class ViewHolder {
		public ImageView person_icon;// 聊天人头像图片
		public TextView message_time;// 聊天内容发送时间
		public TextView message_content;// 聊天内容
		public TextView message_senderName;
		public RelativeLayout itemMain;
	}

	class SearchMessageAdaptor extends BaseAdapter {
		String keyword;

		List<ChatSessionSearchVO.ChatSessionSearchMsgVO> infoList = new ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO>();

		public SearchMessageAdaptor(
				List<ChatSessionSearchVO.ChatSessionSearchMsgVO> sessionList,
				String keyWord) {
			this.keyword = keyWord;
			// The passed list is copied into infoList, so it must not be null.
			this.infoList.addAll(sessionList);
		}

		public void setDatas(
				List<ChatSessionSearchVO.ChatSessionSearchMsgVO> sessionList,
				String keyWord) {
			this.keyword = keyWord;
			this.infoList.clear();
			this.infoList.addAll(sessionList);
			notifyDataSetChanged();
		}

		public void refreshContactorIcon() {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			if (infoList.size() == 0) {
				return 0;
			}
			return infoList.size();
		}

		@Override
		public Object getItem(int position) {
			if (infoList.size() == 0) {
				return null;
			}
			return infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			ChatSessionSearchVO.ChatSessionSearchMsgVO searchMsg = infoList
					.get(position);
            ViewHolder holder ;
			// A null view means a new row is inflated and its holder stored as the tag; otherwise
			// the recycled row's holder is reused, and every field below is overwritten so nothing
			// from the previous row remains.
			if (view==null) {
                holder = new ViewHolder() ;
                view = View.inflate(SessionSearchMsgListActivity.this,R.layout.message_search_list_result_item, null);
                holder.person_icon = (ImageView)view.findViewById(R.id.chat_item_head_pic) ;
                holder.message_time = (TextView)view.findViewById(R.id.chat_time) ;
                holder.message_content = (TextView)view.findViewById(R.id.chat_item_chat_content) ;
                holder.message_senderName = (TextView)view.findViewById(R.id.chat_item_sender_name) ;
                holder.itemMain = (RelativeLayout)view.findViewById(R.id.item_main_layout) ;
                view.setTag(holder) ;
			} else {
			    holder = (ViewHolder)view.getTag() ;
			}
		    Bitmap icon = null;
            // The icon depends only on the session, not on the message, so every row in this list
            // shows the same icon: a fixed broadcast image, the group or discussion icon, or for
            // P2P the contact's icon. Any other type leaves it null, which clears the image.
            switch (sessionSearchVo.sessionType) {
            case Broadcast:
                icon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.broadcast_icon);
                break;
            case Discuss:
                icon = ChatGroupModule.getInstance().getChatGroupIcon(
                        sessionSearchVo.typeID,
                        ChatGroup.ChatGroupType.DISCUSS);
                break;
            case Group:
                icon = ChatGroupModule.getInstance().getChatGroupIcon(
                        sessionSearchVo.typeID, ChatGroup.ChatGroupType.GROUP);
                break;
            case P2P:
                // A P2P session whose typeID equals the current user's ID is a chat with oneself,
                // so it gets the computer icon.
                if (sessionSearchVo.typeID == UserManager.getInstance()
                        .getCurrUserID() && sessionSearchVo.sessionType == EMessageSessionType.P2P) {
                    // 与自己的会话显示电脑图标
                    icon = ((BitmapDrawable) getResources().getDrawable(
                            R.drawable.computer_icon)).getBitmap(); 
                    
                } else {
                    icon = ContactModule.getInstance().getPersonIcon(
                            sessionSearchVo.typeID, sessionSearchVo.typeName);
                }
                
                break;
            default:
                break;
            }
            holder.person_icon.setImageBitmap(icon);
            // msgSendTime is multiplied by 1000 before formatting, so it is treated as seconds: a
            // value of 5 becomes 5000 milliseconds. The 1000L makes the product a long even when
            // msgSendTime is an int.
            String currentTimeStr = sdf_D.format(Long.valueOf(searchMsg.msgSendTime * 1000L));
			// The language ordinal is passed so the short time text follows the current language.
			String time = TimeUtil.search_message_compareTime_short(currentTimeStr,
					LanguageManager.getInstance()
							.getCurrLanguage().ordinal());
            holder.message_time.setText(time) ;
            
            // 搜索内容只截取关键字附近的有限字数显示
            String contentText = searchMsg.msgContent == null?"":searchMsg.msgContent ;
            
            // A null content has already become empty here; the excerpt is cut around the keyword
            // with 6 as the last argument, and getBrightText then highlights the keyword inside
            // it.
            contentText = TextHigBrightUtils.cutpostropheSting(keyword, contentText,6) ;
            
            SpannableString ss = TextHigBrightUtils.getBrightText(SessionSearchMsgListActivity.this, keyword,
                    contentText) ;
        
            holder.message_content.setText(ss);
            
            holder.message_senderName.setText(searchMsg.msgSenderName) ;

            // Sizes are reapplied on every bind through strategy objects: 17 for the sender name,
            // 13 for the content, 12 for the time, then 40 for the icon and four values for the
            // row layout.
            BaseRefreshStrategy nameStrategy = new TextSizeStrategy(17);
            BaseRefreshStrategy contentStrategy = new TextSizeStrategy(13);
            BaseRefreshStrategy timeStrategy = new TextSizeStrategy(12);
            
            nameStrategy.refreshSelf(holder.message_senderName) ;
            contentStrategy.refreshSelf(holder.message_content) ;
            timeStrategy.refreshSelf(holder.message_time) ;
            
            ImageSizeStrategy imageStrategy = new ImageSizeStrategy(40) ;
            imageStrategy.refreshSelf(holder.person_icon) ;
            
            LayoutSizeStrategy layoutStrategy = new LayoutSizeStrategy(0,60,64,72) ;
            layoutStrategy.refreshSelf(holder.itemMain) ;
			return view;
		}
	}
}
