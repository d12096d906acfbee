/*
 * Backs a grid on a discussion group's details screen that shows members as avatar tiles, followed
 * by an add tile and, for the group admin, a delete tile. The constructor loads the group's people
 * from ChatGroupModule, decides admin status, converts the people to ChatGroupMember beans and
 * builds the visible list. setDataChange swaps in a new member list and rebuilds the grid. Add and
 * remove requests run on plain threads and report back only through the Handler given to the
 * constructor, as messages with what 9 (add) or 14 (remove) and the error code in arg1.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class DiscussDetailsAdapter extends BaseAdapter{

	private static final String TAG = "ChatGroupIConAdapter";

	/**
	 * Sentinel memberID for the add tile; getView and the click listener compare against it to
	 * tell control tiles from people.
	 */
	private static final int MEMBER_ID_ADD = -1000;

	/**
	 * Sentinel memberID for the delete tile, which createMemberList adds only when isOwner is
	 * true.
	 */
	private static final int MEMBER_ID_DEL = -1001;



	private Context mContext;
	
	private ChatGroup mChatGroup;
	/** 提交网络请求后所需要发出的hander 消息 */
	private Handler mHandler;

	/**
	 * Tiles actually shown: a prefix of members plus the control tiles, rebuilt from members by
	 * createMemberList.
	 */
	private List<ChatGroupMember> showlist;

	/**
	 * Full member list of the group; only the first four or five entries reach showlist.
	 */
	private List<ChatGroupMember> members;

	private LayoutInflater inflater;

	/** 判断自己是否是群管理员或群主 */
	private boolean isOwner;

	/** 加入删除 群的逻辑 回调 ID */
	private String selectCallbackID;

	private int groupId;



	/**
	 * Admin status and members are resolved before the visible list is built, because
	 * createMemberList reads both isOwner and members.
	 */
	public DiscussDetailsAdapter(Context mContext, ChatGroup mChatGroup,Handler handler) {
		super();
		this.mContext = mContext;
		this.mChatGroup = mChatGroup;
		this.mHandler = handler;
		//初始化先判断是否是管理员和群主，然后初始化 群成员信息
		if(mChatGroup!=null) {
			List<ChatGroupPerson> chatGroupAllPersons = ChatGroupModule.getInstance().getChatGroupAllPersons(mChatGroup.id);
			isOwner = false;
			// The loop stops at the first ADMIN person found, so isOwner becomes true only when
			// that first admin in the list is the current user.
			for(ChatGroupPerson chatGroupPerson : chatGroupAllPersons){
				if(chatGroupPerson.getRole() == ChatGroupMember.ChatGroupMemberRole.ADMIN ){
					//查找群管理员 或群主 如果当前登陆人不是管理员 就不用走多余下的逻辑了
					if(chatGroupPerson.getPersonId() == UserManager.getInstance().getCurrUserID()){
						isOwner = true;
					}
					break;
				}

			}
			groupId = mChatGroup.id;
			members = convertPersonToMemberBean(chatGroupAllPersons);
		}

		inflater = LayoutInflater.from(mContext);
		createMemberList();
	}

	/**
	 * 将群成员对象 转成 对应 有部门或人员 ID 的成员对象
	 */
	List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> chatGroupAllPersons){
		// Each person becomes a PERSON-type member carrying group ID, person ID, plain and
		// localized names and first letter; the list order is kept, and that order decides which
		// members appear in the grid.
		List<ChatGroupMember> beans = new ArrayList<>();
		for(ChatGroupPerson chatGroupPerson : chatGroupAllPersons){
			ChatGroupMember chatGroupMember = new ChatGroupMember();
			chatGroupMember.groupID =  chatGroupPerson.getGroupId();
			chatGroupMember.memberID =  chatGroupPerson.getPersonId();
			chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
			chatGroupMember.name =  chatGroupPerson.getName() ;
			chatGroupMember.firstLetter = chatGroupPerson.getFirstLetter_i18n().value();
			chatGroupMember.setName_i18n(chatGroupPerson.getName_i18n()) ;
			beans.add(chatGroupMember);
		}
		return beans;
	}

	/**
	 * Caps the grid at six tiles. With 7 members an admin sees members 0-3 plus add and delete,
	 * and a non-admin sees members 0-4 plus add. With 3 members an admin sees 3 members plus 2
	 * control tiles, 5 in all.
	 */
	private void createMemberList() {
		showlist = new ArrayList<ChatGroupMember>();

		// Control tiles are new members whose only meaningful field is the sentinel memberID.
		ChatGroupMember newMember = new ChatGroupMember();
		newMember.memberID = MEMBER_ID_ADD;

		ChatGroupMember deleteMember = new ChatGroupMember();
		deleteMember.memberID = MEMBER_ID_DEL;
		if (members.size() > 4) {
			if (isOwner) {
				// 如果是群主 人数过多 只显示前4个
				List<ChatGroupMember> list = members.subList(0, 4);
				showlist.addAll(list);
				showlist.add(newMember);
				showlist.add(deleteMember);
			} else {
				// 不是群主 人数过多 显示前5个人
				List<ChatGroupMember> list = members.subList(0, 5);
				showlist.addAll(list);
				showlist.add(newMember);
			}
		} else {
			showlist.addAll(members);
			if (isOwner) {
				showlist.add(newMember);
				showlist.add(deleteMember);
			}else{
				showlist.add(newMember);
			}
		}
	}

	@Override
	public int getCount() {
		return showlist.size();
	}

	@Override
	public Object getItem(int position) {
		return showlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the ID, so IDs change whenever the list is rebuilt.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ChatGroupMember groupUser = showlist.get(position);
		ViewHolder holder = null;
		// A recycled view keeps its ViewHolder in the tag, so findViewById runs only when a view
		// is first inflated.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.chat_discusssgroup_info_grid_item, null);

			holder.icon = (ImageView) view.findViewById(R.id.item_icon);
			holder.name = (TextView) view.findViewById(R.id.item_text);
			holder.del = (ImageView) view.findViewById(R.id.item_del);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.icon.setVisibility(View.VISIBLE);
		Log.error("TAG","position :"+position);

		// The tile kind is chosen by memberID: the two sentinels get fixed drawables and handlers,
		// and any other value is a person or department avatar.
		if (groupUser.memberID == MEMBER_ID_ADD) {
			holder.icon.setImageResource(R.drawable.add_group_members);
			holder.icon.setOnClickListener(new OnAddIconListener());
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(mContext.getResources().getString( R.string.m02_str_chat_discuss_add_member));
		} else if (groupUser.memberID == MEMBER_ID_DEL) {
			// The delete tile is put into showlist only for admins, so this check matches how the
			// list was built.
			if (isOwner) {
				holder.icon.setImageResource(R.drawable.delete_group_members);
				// The delete click is handed to the hosting screen, so mContext must be a
				// DiscussionGroupDetailsNew; any other Context makes the cast throw
				// ClassCastException.
				holder.icon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						((DiscussionGroupDetailsNew)mContext).onMemberRemoveClick();
					}
				});
				holder.name.setText(mContext.getResources().getString(R.string.m02_str_chat_del));
				holder.name.setVisibility(View.VISIBLE);
			}
		} else {
			Bitmap icon = null;
			// Departments share one generic icon, while persons get an icon looked up by ID and
			// localized name.
			if (groupUser.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				icon = ContactModule.getInstance().getDeptIcon();
			} else {
				icon = ContactModule.getInstance().getPersonIcon(groupUser.memberID,groupUser.getNameN18i());
			}
			// Background, not image source, is set for avatars, so the image source is cleared
			// in case a recycled view once showed a control tile.
			holder.icon.setImageDrawable(null);
			holder.icon.setBackgroundDrawable(new BitmapDrawable(icon));
			holder.del.setVisibility(View.GONE);
			// A new listener is made on each bind and captures the current position; it reads the
			// member from showlist when clicked.
			holder.icon.setOnClickListener(new OnIconClickListener(position));
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(groupUser.getNameN18i());
		}
		return view;
	}

	public void refreshUI() {
		notifyDataSetChanged();
	}

	/**
	 * 更新成员列表数据并刷新界面
	 **/
	public void setDataChange(List<ChatGroupMember> chatGroupMembers) {
		// The member list is replaced wholesale but isOwner is not recomputed, so admin status
		// stays as the constructor found it.
		this.members = chatGroupMembers;

		createMemberList();
		this.notifyDataSetChanged();
	}

	/** 群成员更新删除选择器回调 **/
	private class MemberSelectCallback  implements ChatGroupMemberListActivity.SelectCallback {

		@Override
		public void onChooseResult(final ChatGroupMemberListActivity context, String callbackId, final List<ChatGroupMember> deptList,
				final List<ChatGroupMember> personList) {
			// 判断从删除 Activity 传回些什么东西
			if (personList.size() == 0 && deptList.size() == 0) {
				// Nothing was picked, so no request is sent and no dialog is shown.
				return;
			}
			// 检查网络连接
			CommunicatorManagerInterface.ConnState connState =  CommunicatorManager.getInstance().getCmdConnectState();

			// Without a command connection the request is dropped after a toast, before the
			// waiting dialog opens.
			if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
				CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_non_network));			
				return;
			}

			WaittingDialog.initWaittingDialog(context, context.getResources()
					.getString(R.string.m02_delete_group_removing_member));

			// 开启网络请求进行删除
			new Thread() {
				@Override
				public void run() {
					// 构建删除成员的集合
					List<ChatGroupMember> deleteMembers = new ArrayList<ChatGroupMember>();

					// Persons come before departments in the single list sent to
					// removeChatGroupMember.
					deleteMembers.addAll(personList);
					deleteMembers.addAll(deptList);
					// 发出网络请求 删除群成员 ，实际执行删除操作
					int errorCode = ChatGroupModule.getInstance().removeChatGroupMember(mChatGroup.id, deleteMembers);
					// 将删除结果交给 Handler 处理

					Message message = mHandler.obtainMessage();
					// what 14 marks a remove result; obj carries the member list activity and arg1
					// holds the error code from removeChatGroupMember.
					message.what = 14;
					message.obj = context;
					message.arg1 = errorCode;
					mHandler.sendMessage(message);
				}
			}.start();
		}
	}

	private class ViewHolder {
		ImageView icon;
		ImageView del;
		TextView name;
	}

	/**
	 * 点击了 新增成员 图标的 时候进行选择跳转
	 */
	class OnAddIconListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ChatGroupModule.getInstance().getChatGroupInfo(mChatGroup.id);
			//	获取聊天组内现有的成员
			final ArrayList<ChatGroupMember> chatGroupMember = (ArrayList<ChatGroupMember>) ChatGroupModule.getInstance().getChatGroupMember(mChatGroup.id);
			//	将成员作为不可操作的成员，传入到通讯录中标记
			//	最后传入多选
			ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
				// The callback unregisters itself on its first result, so each click of the add
				// tile handles at most one selection.
				@Override
				public void onChooseResult(final   List<ChatGroupMember> newMemberList) {
					//发送网络请求 通讯录多选 只需要多选 ，不需要更新UI ,所以可以在这里 把 回调给移除
					ChooseUtil.getInstance().removeCallBack(this);
					// A null or empty selection ends here, with no dialog and no request.
					if (newMemberList != null && newMemberList.size() != 0) {

						Log.info("TAG", "newMemberList 的大小为：" + newMemberList.size());

						// 提交请求开始加入
						WaittingDialog.initWaittingDialog(mContext,
								mContext.getResources().getString(R.string.m02_str_chat_add_discuss_member));
						new Thread() {
							@Override
							public void run() {
								// 提交请求开始加入
								int originErrorCode =  ChatGroupModule.getInstance().addChatGroupMember(mChatGroup.id, newMemberList);
								if (originErrorCode != 0) {
									Log.error(TAG, "添加群成员失败  errorCode >> " + originErrorCode);
								}
								Message message = mHandler.obtainMessage();
								// what 9 marks an add result with the error code in arg1; a
								// non-zero code is also logged just above.
								message.what = 9;
								message.arg1 = originErrorCode;
								mHandler.sendMessage(message);
							}
						}.start();
					}
				}
			});
			// The callback is registered before choose opens the selection screen, so a result
			// never arrives with no listener in place; mContext must be an Activity for this cast.
			ChooseUtil.getInstance().choose((Activity) mContext, chatGroupMember,true,false);
		}
	}

	/**
	 * 点击头像前往个人详情监听
	 */
	class OnIconClickListener implements View.OnClickListener {
		int position;

		public OnIconClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// If the stored position lands on a control tile, it is mapped back into members by
			// subtracting the number of control tiles. For example, an admin at position 5 reads
			// members.get(3).
			ChatGroupMember groupUser = showlist.get(position);
			// 不是加号或减号 就是群员
			if (groupUser.memberID == MEMBER_ID_ADD
					||groupUser.memberID == MEMBER_ID_DEL) {
				// 群主看到 加号和减号 ， 而群员只看到加号
				if (isOwner) {
					groupUser = members.get(position - 2);
				} else {
					groupUser = members.get(position - 1);
				}
			}
			// Departments have no detail screen, so a click on one does nothing here.
			if (groupUser.type != ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
				Intent personIntent = new Intent(mContext,ShowPersonDetailActivity.class);
				personIntent.putExtra("userID", groupUser.memberID);
				mContext.startActivity(personIntent);
			}
		}
	}

	class OnDeleteIconListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The selection callback is registered with CallbackCenter once and its ID is cached,
			// so repeated clicks reuse the same registration.
			if (selectCallbackID == null) {
				MemberSelectCallback callback = new MemberSelectCallback();
				selectCallbackID = CallbackCenter.getInstance().register(null,callback);
			}

			Intent intent = new Intent(mContext, ChatGroupMemberListActivity.class);
			intent.putExtra("groupID", mChatGroup.id);
			intent.putExtra("title", mContext.getResources().getString(R.string.m02_delete_group_title));
			intent.putExtra("canChooseOwner", false);
			intent.putExtra("canChooseAdmin", false);
			intent.putExtra("expandDepartment", false);
			// The picker opens with owner and admin unselectable and departments collapsed, and it
			// reports through callbackID to MemberSelectCallback.
			intent.putExtra("chooseMode", 2);
			intent.putExtra("callbackID", selectCallbackID);
			mContext.startActivity(intent);
		}
	}

}
