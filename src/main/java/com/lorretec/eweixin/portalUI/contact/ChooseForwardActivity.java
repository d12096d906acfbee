/*
 * Shows a forwarding target picker whose first three rows are fixed entry points (several people,
 * a group, a discussion) followed by the recent chat sessions from ChatModule. All of it shares
 * the selection list held by the ChooseUtil singleton. Tapping a fixed row clears that list and
 * opens a contact or group chooser. Tapping a session row turns the session into one
 * ChatGroupMember, puts it in the list and calls selectComplete. Going back sends the
 * contactor-select broadcast before finishing, and destroying the screen calls
 * ExternalCallingModule's getCleanList.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.se.kkplus.R;

import java.util.ArrayList;

public class ChooseForwardActivity extends ChooseBaseActivity{

	/**
	 * Serves both as the number of recent sessions requested here and as the selection limit that
	 * ChooseUtil.toChooseForward sets for this screen.
	 */
	public static final int SESSION_LIST_SHOW_COUNT = 50;
	/**
	 * Indices 0 to 2 hold placeholder sessions that carry only a label, and real sessions start at
	 * index 3. The click listener and the adapter both depend on this layout.
	 */
	private ArrayList<ChatSession> recentSessionList;
	private RecentMemberAdapter recentAdapter;
	private ListView recentContactListView;
	protected Context context;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.chooseforward_mainview);
		context = this;
		setTitleName(getResources().getString(R.string.m03_l_select_forword_person));
		recentContactListView = (ListView) findViewById(R.id.forward_listview);
		recentSessionList = new ArrayList<ChatSession>();
		// Placeholder rows set only typeName, which the adapter shows as the row text.
		ChatSession cs = new ChatSession();
		cs.typeName = getResources().getString(R.string.m03_chat_forward_multi_person);
		recentSessionList.add(cs);
		cs = new ChatSession();
		cs.typeName = getResources().getString(R.string.m03_chat_forward_group);
		recentSessionList.add(cs);
		cs = new ChatSession();
		cs.typeName = getResources().getString(R.string.m03_chat_forward_discuss);
		recentSessionList.add(cs);
		// 获取会话列表
		ArrayList<ChatSession> sessionList = new ArrayList<ChatSession>();
		sessionList = ChatModule.getInstance().getRecentSessionList(0, SESSION_LIST_SHOW_COUNT);
		// Sessions are appended after the three fixed rows, so the session at index i of the
		// fetched list appears at list position i + 3.
		recentSessionList.addAll(sessionList);
		recentAdapter = new RecentMemberAdapter();
		recentContactListView.setAdapter(recentAdapter);
		registListener();
	}
	private void registListener() {
		recentContactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// This is ChooseUtil's shared list, changed in place, so the chooser screens
				// opened below and selectComplete see the same contents.
				ArrayList<ChatGroupMember> list = ChooseUtil.getInstance().getSelectList();
				if(position == 0){
					// Earlier picks are dropped before switching to another chooser so they don't
					// carry into the new selection.
					list.clear();
					Intent intent = new Intent(context, SelectContactorActivity.class);
					intent.putExtra("frome_choose_forward", true);
					intent.putExtra("singleMode", isSingleMode);
					startActivity(intent);
				}else if(1==position){
					//群组
					list.clear();
					Intent intent = new Intent(context, SelectGroupActivity.class);
					intent.putExtra("selectGroup",true);
					// SelectGroupActivity serves both rows, and group_type decides whether it
					// lists groups or discussions.
					intent.putExtra("group_type",ChatGroup.ChatGroupType.GROUP);
					intent.putExtra("singleMode", isSingleMode);
					startActivity(intent);
				}else if(2==position){
					//讨论组
					list.clear();
					Intent intent = new Intent(context, SelectGroupActivity.class);
					intent.putExtra("selectGroup",true);
					intent.putExtra("group_type",ChatGroup.ChatGroupType.DISCUSS);
					intent.putExtra("singleMode", isSingleMode);
					startActivity(intent);
				}else{
					// Positions from 3 up index recentSessionList directly because the
					// placeholders fill 0 to 2; for example, tapping position 3 picks the first
					// fetched session.
					ChatSession cs = recentSessionList.get(position);
					ChatGroupMember select = new ChatGroupMember();
					select.memberID = cs.typeId;
					select.name = cs.typeName;
					// Maps the session type to a member type; for any other session type,
					// select.type is not assigned here.
					if(cs.sessionType==EMessageSessionType.P2P){
						select.type = ChatGroupMember.ChatGroupMemberType.PERSON;
					}else if(cs.sessionType==EMessageSessionType.Group){
						select.type = ChatGroupMember.ChatGroupMemberType.GROUP;
					}else if(cs.sessionType==EMessageSessionType.Discuss){
						select.type = ChatGroupMember.ChatGroupMemberType.DISCUSS;
					}
					// The list is replaced so the result holds exactly the tapped session.
					list.clear();
					list.add(select);
					selectComplete();
				}
			}
		});
	}
	
	@Override
	protected void onClickBack(){
		super.onClickBack();
		// The broadcast is sent before finish so listeners hear about the back press while this
		// screen is still open.
		EWeixinBroadcastSender.getInstance().sendChooseContactorSelect();
		finish();
	}
	
	/**
	 * Reads recentSessionList directly and draws two row styles: fixed entry rows with an arrow,
	 * and session rows with an avatar.
	 */
	private class RecentMemberAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return recentSessionList.size();
		}

		@Override
		public Object getItem(int position) {
			return recentSessionList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View conertView, ViewGroup parent) {
			ChatSession cs =recentSessionList.get(position);
			View view;
			// Rows are recycled, so each branch below sets every view's visibility again;
			// otherwise a recycled session row could keep its icon or header when reused for
			// another position.
			if (null == conertView) {
				view = View.inflate(context, R.layout.contact_item_layout, null);
			} else {
				view = conertView;
			}
			LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.content);
			RelativeLayout iconLayout = (RelativeLayout) view.findViewById(R.id.content_icon);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			TextView name = (TextView) view.findViewById(R.id.displayName);
			TextView status = (TextView) view.findViewById(R.id.title);
			ImageView array = (ImageView) view.findViewById(R.id.array);
			LinearLayout catalog_line = (LinearLayout) view.findViewById(R.id.catalog_line);
			TextView catalog_name = (TextView) view.findViewById(R.id.catalog_name);

			// Default header state; both branches below override it.
			catalog_line.setVisibility(View.VISIBLE);
			catalog_name.setText("");
			
			status.setVisibility(View.GONE);
			name.setGravity(Gravity.CENTER_VERTICAL);
			
			// Fixed rows get an arrow, no icon, a 60dp height, no header and a 6dp left text
			// padding.
			if(position==0||1==position||2==position){
				array.setVisibility(View.VISIBLE);
				icon.setVisibility(View.GONE);
				contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 60)));
				catalog_line.setVisibility(View.GONE);
				name.setPadding(AndroidUtil.dip2px(context, 6), 0, 0, 0);
				name.setText(cs.typeName);
				iconLayout.setVisibility(View.GONE);

			}else{
				new LayoutSizeStrategy(0, 65, 67, 69).refreshSelf(contentLayout);
				array.setVisibility(View.GONE);
				iconLayout.setVisibility(View.VISIBLE);
				
				//获取头像
				Bitmap headIcon;
				
				// Groups and discussions take their name from ChatGroupModule's info when it
				// exists and fall back to the session's typeName; people take it from
				// PersonNameManager, with the same fallback.
				if(cs.sessionType == EMessageSessionType.Group){
					headIcon = ChatGroupModule.getInstance().getChatGroupIcon(cs.typeId, ChatGroup.ChatGroupType.GROUP);
					ChatGroup cg = ChatGroupModule.getInstance().getChatGroupInfo(cs.typeId);
					name.setText(cg == null ? cs.typeName : cg.name);
				}else if(cs.sessionType == EMessageSessionType.Discuss){
					headIcon = ChatGroupModule.getInstance().getChatGroupIcon(cs.typeId, ChatGroup.ChatGroupType.DISCUSS);
					ChatGroup cg = ChatGroupModule.getInstance().getChatGroupInfo(cs.typeId);
					name.setText(cg == null ? cs.typeName : cg.name);
				}else{
					headIcon = ContactModule.getInstance().getPersonIcon(cs.typeId, cs.typeName);
					//名称设置
					PersonNameManager.SimplePersonInfo spi = PersonNameManager.getInstance().asyncPersoninfo(cs.typeId);
					name.setText(spi == null ? cs.typeName : spi.getNameN18i());
				}
				
				icon.setVisibility(View.VISIBLE);
				icon.setBackgroundDrawable(new BitmapDrawable(headIcon));

				// Only the first real session (position 3) shows the gray 24dp "recent" header, so
				// the header separates the fixed rows from the sessions.
				if(3==position){
					catalog_line.setVisibility(View.VISIBLE);
					catalog_line.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) catalog_line.getLayoutParams();
					params.height = AndroidUtil.dip2px(curContext,24);
					catalog_line.setLayoutParams(params);
					catalog_name.setText(getResources().getString(R.string.m03_chat_recent));
				}else{
					catalog_line.setVisibility(View.GONE);
				}
				// A session whose id equals the current user's id is shown with the "my PC" label
				// and the computer icon, replacing the name and avatar set above.
				if(cs.typeId ==UserManager.getInstance().getCurrUserID()){
					name.setText(getResources().getString(R.string.m01_str_session_mypc));
					icon.setBackground(getResources().getDrawable(R.drawable.computer_icon));
				}
			}

			// Icon and text sizes are applied to every row, fixed or session.
			new ImageSizeStrategy(40).refreshSelf(icon);
			new TextSizeStrategy(17).refreshSelf(name);
			return view;
		}

	}

	@Override
protected void onDestroy() {
	super.onDestroy();
	ExternalCallingModule.getInstance().getCleanList();
}
}
