/*
 * Decides how the user enters a group from a group id. An existing member is taken to the group's
 * chat screen; otherwise the group's attributes and owner are fetched and either the verification
 * request screen or the direct request screen is opened. handleRsp turns the int result of a join
 * request into a toast and, for some codes, a next screen. Both request activities call it from
 * their main-thread handlers. AUTO_ENTER is the extra that makes the direct screen send its
 * request as soon as it opens.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 讨论组加群入口
 */
public class AddGroupEntryUtil {
	
	private static final String TAG = "AddGroupEntryUtil";

	/**
	 * Read by AddGroupDirectReqActivity; set by handleRsp when a 623 result reopens the direct
	 * screen.
	 */
	public static final String AUTO_ENTER = "auto_enter";
	
	/**
	 * 加入商务群<br/>
	 * 调用{@link AddGroupEntryUtil#entryAddGroupActiviy(Context, String, String, String)}
	 */
	public static void entryAddGroupActiviy(Context context,String id,String owerid){
		// Passes an empty session id, so when the user already belongs to the group the
		// four-argument method only shows the already-in toast.
		entryAddGroupActiviy(context, id,"",owerid);
	}
	
	/**
	 * 加入商务群
	 * <p></br>
	 * 如果检测本地没有这个商务群 商务群id,则启动直接申请加入Activity或验证加入Activity</br>
	 * 如果已经是商务群成员 则到商务群会话界面 
	 * 
	 * @param context 进入的上下文
	 * @param gruopid 商务群ID
	 * @param owenrid 群主ID,为空时从群成员中查找
	 */
	public static boolean entryAddGroupActiviy(Context context, String gruopid,String sessionid,String owenrid){
		// Returns false only in two cases: the caller's session is already this group's chat, or
		// the owner had to come from the member list and that list was null. Every other path
		// returns true, including a null context.
		if(context==null)
			return true;
		
		if( !NetworkUtil.CheckNetWork2(context) || CommunicatorManager.getInstance().getCmdConnectState()!=CommunicatorManagerInterface.ConnState.CONNECT ){
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_no_network), CustemToast.AlertType.DEFAULT_NOTHING);
			return true;
		}
		
		// gruopid must be numeric; Integer.valueOf throws on null or non-numeric text. A null
		// result means the group is not in local data.
		ChatGroup chatGroupInfo = ChatGroupModule.getInstance().getChatGroupInfo(Integer.valueOf(gruopid));
		
		//检查是否已经是这个商务群成员
		boolean isOurMember = false;
		// Membership is checked against the locally held member list by the current user's id;
		// when the group isn't known locally the flag stays false.
		if(chatGroupInfo!=null){
			int ourid = UserManager.getInstance().getCurrUser().getUserId();
			for (ChatGroupPerson member : ChatGroupModule.getInstance().getChatGroupPerson(Integer.valueOf(gruopid))) {
				if(member.getPersonId()==ourid){
					isOurMember = true;
					break;
				}
			}
		}
		if (chatGroupInfo!=null && isOurMember) {
			
			//直接进入讨论组
			if(chatGroupInfo.state==2//讨论组已经废弃
				){
				CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_join_dissolved), CustemToast.AlertType.IMAGE_FILE);
				return true;
			}
			
			// chatSession is the session the caller came from, looked up by sessionid; ss is the
			// existing session for this group, if any.
			ChatSession chatSession = ChatModule.getInstance().getChatSession(sessionid);
			ChatSession ss = ChatModule.getInstance().getChatSessionByGroupid(gruopid);
			
			if (StringUtil.isEmpty(sessionid)) {
				CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_already_in), CustemToast.AlertType.DEFAULT_NOTHING);
				return true;
			}else if(chatSession==null){
				Log.error(TAG,"entryAddGroupActiviy session is null");
				return true;
			}else if(chatSession.sessionType==EMessageSessionType.Group && gruopid.equals(""+chatSession.typeId)){
				CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_already_in), CustemToast.AlertType.DEFAULT_NOTHING);
				return false;
			}
			
			// No session exists for this group yet, so one is created before the chat screen
			// opens.
			if(ss==null){
				ss = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatGroupInfo.id, chatGroupInfo.name, false);
			}
			//启动聊天窗口
			Intent intent = new Intent(context, KKChatMessageActivity.class);
			intent.putExtra("sessionID", ss.localSessionId);
			intent.putExtra("isfromsearch_backhome_mode", true);
			context.startActivity(intent);
	        return true;
			
		}
		else{
			//本地没有这个群聊信息 则需要判断是否需要填验证信息或直接申请加入
			//1.请求这个群的属性
			//同步从服务器获取群属性
			WaittingDialog.initWaittingDialog(context, "");
			
			// The latch counts one fetch each: two when the owner must be found from the member
			// list, one when owenrid is given.
			int num =2; 
			if(!StringUtil.isEmpty(owenrid))
				num = 1;
			
			final CountDownLatch latch=new CountDownLatch(num);
			
			// Each fetch runs on its own single-thread executor, but future.get blocks the calling
			// thread until it finishes, so the fetches run one after the other.
			ExecutorService pool = Executors.newSingleThreadExecutor();
			Callable<ChatGroup> task = new Callable<ChatGroup>() {
				
				@Override
				public ChatGroup call() throws Exception {
					ChatGroup info  = null;
					info = ChatGroupModule.getInstance().getChatGroupInfoServer(Integer.valueOf(gruopid));
					return info;
				}
			};
			Future<ChatGroup> future = pool.submit(task);
			
			// If the server fetch throws, chatGroupInfo keeps the local value from above. That
			// value is null unless the group was known locally but the user was not a member.
			try {
				chatGroupInfo = future.get();
				// The latch is counted down in finally, so latch.await below returns even if the
				// fetch throws.
			} catch (Exception e) {
				
			}finally {
				latch.countDown();
				pool.shutdown();
			}
			
			// Stays null when owenrid is given; the owner is then looked up by that id instead.
			List<ChatGroupPerson> result =null;
			if(StringUtil.isEmpty(owenrid)){
				
				ExecutorService pool2 = Executors.newSingleThreadExecutor();
				Callable<List<ChatGroupPerson>> task2 = new Callable<List<ChatGroupPerson>>() {
					
					@Override
					public List<ChatGroupPerson> call() throws Exception {
						List<ChatGroupPerson> info = null;
						info = ChatGroupModule.getInstance().getChatGroupPerson(Integer.valueOf(gruopid));
						return info;
					}
				};
				Future<List<ChatGroupPerson>> future2 = pool2.submit(task2);
				try {
					result = future2.get();
				} catch (Exception e) {
				}finally {
					latch.countDown();
					pool2.shutdown();
				}
				
			}
			
			try {
				// Both countDowns have already run in the finally blocks, so await returns at
				// once; an interrupt is ignored.
				latch.await();
			} catch (InterruptedException e) {
				
			}

			PersonInfo info =null;
			// Without an owner id or a member list there is no owner to find, so the dialog is
			// closed and false is returned without opening a screen.
			if(result==null && StringUtil.isEmpty(owenrid)) {
				WaittingDialog.endWaittingDialog();
				return false;
			}
			try {
				if(StringUtil.isEmpty(owenrid)){
					// The first member with role OWNER supplies the owner. If none has that role,
					// info stays null and the request screen gets no owner name or id.
					for (ChatGroupPerson chatGroupPerson : result) {
						if(chatGroupPerson.getRole()==ChatGroupMember.ChatGroupMemberRole.OWNER){
							info = ContactModule.getInstance().getPerson(Integer.valueOf(chatGroupPerson.getPersonId()));
							break;
						}
					}	
				}else{
					// A non-numeric owenrid throws here and is caught below, leaving info null.
					info = ContactModule.getInstance().getPerson(Integer.valueOf(owenrid));
				}
			} catch (Exception e) {
				// getMessage can be null, so it is logged through String.valueOf.
				Log.debug(TAG, String.valueOf(e.getMessage()));
				Log.error(TAG, "entryAddGroupActiviy 解析ownerid错误 ");
			}
			
	        WaittingDialog.endWaittingDialog();
	        
			if(chatGroupInfo!=null){
				if(chatGroupInfo.state==2//讨论组已经废弃
						){
					CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_join_dissolved), CustemToast.AlertType.IMAGE_FILE);
					return true;
				}
				Intent intent = null;
				// getValidate picks the screen: true opens the verification screen, where the user
				// writes a message; false opens the direct screen.
				if(chatGroupInfo.getValidate()){//需要申请加入
					intent = new Intent(context, AddGroupVldReqActivity.class);
				}else{
					intent = new Intent(context, AddGroupDirectReqActivity.class);
				}
				intent.putExtra("groupname",chatGroupInfo.name);
				// The id is passed as a String because both request screens read it with
				// getStringExtra.
				intent.putExtra("groupid",""+chatGroupInfo.id);
				if(info!=null){
					intent.putExtra("groupownername", info.getNameN18i());
					// ownerid is put as an int, matching getIntExtra in the request screens; when
					// it is absent they read -1.
					intent.putExtra("ownerid",info.userID);
				}
				context.startActivity(intent);
			}else{
				// Reached when no group info came from local data or from the server. Only this
				// toast is shown and no screen opens.
				CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_already_in), CustemToast.AlertType.IMAGE_FILE);
			}
			
		}
		return true;
	}
	
	/**
	 * 根据加群结果码提示并跳转<br/>
	 */
	public static void handleRsp(Activity context,int rsp,String groupId,Intent data){
		// rsp is the int returned by userJoinGroup or applyJoinGroup. The waiting dialog those
		// screens opened is closed before any branch runs.
		WaittingDialog.endWaittingDialog();
		
		switch (rsp) {
		case 0:
			// Code 0 is success. The verification screen just closes, while the direct screen
			// tries to open the group's chat.
			if( context instanceof AddGroupVldReqActivity ){
				CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_join_suc), CustemToast.AlertType.IMAGE_SUCCESS);
				context.finish();
			}
			else if( context instanceof AddGroupDirectReqActivity ){
				CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_join_suc_direct), CustemToast.AlertType.IMAGE_SUCCESS);
				ChatSession session = ChatModule.getInstance().getChatSessionByGroupid(groupId);
				if(session!=null){
					Log.debug(TAG, "handleRsp 已经同步了会话");
					Intent intent = new Intent(context, KKChatMessageActivity.class);
					intent.putExtra("sessionID", session.localSessionId);
					intent.putExtra("isfromsearch_backhome_mode", true);
					context.startActivity(intent);
				}else{
					Log.debug(TAG, "handleRsp 会话还没有同步回来");
					// If the session isn't present yet, the lookup is retried once after a
					// one-second sleep on the calling thread. If it is still missing, only a debug
					// log is written and the screen stays open.
					try {
						//等待会话同步
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						
					}
					ChatSession ss = ChatModule.getInstance().getChatSessionByGroupid(groupId);
					if(ss!=null){
						Intent intent = new Intent(context, KKChatMessageActivity.class);
						intent.putExtra("sessionID", ss.localSessionId);
						intent.putExtra("isfromsearch_backhome_mode", true);
						context.startActivity(intent);
						context.finish();
					}else{
						Log.debug(TAG, "handleRsp 1S以后还是没有同步回来");
					}
				}
				
			}
			break;
		case 624:
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_already_in), CustemToast.AlertType.IMAGE_FILE);
			break;
		// 625 sends the user to the verification screen with the same extras, including the owner,
		// then closes the current screen.
		case 625:
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_join_vld), CustemToast.AlertType.DEFAULT_NOTHING);
			//转向验证加入商务群Activity
			Intent intent = new Intent(context, AddGroupVldReqActivity.class);
			intent.putExtras(data);
			context.startActivity(intent);
			context.finish();
			break;
		// 623 reopens the direct screen with AUTO_ENTER set, so the join request is sent again
		// without a click. intent is the variable declared under case 625, since all cases of a
		// switch share one scope.
		case 623:
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_join_direct), CustemToast.AlertType.DEFAULT_NOTHING);
			intent = new Intent(context, AddGroupDirectReqActivity.class);
			intent.putExtra(AUTO_ENTER, true);
			intent.putExtras(data);
			context.startActivity(intent);
			context.finish();
			break;
		case 621:
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_join_dissolved), CustemToast.AlertType.IMAGE_FILE);
			break;
		case 622:
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_join_full), CustemToast.AlertType.IMAGE_FILE);
			break;
		default:
			CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_fail), CustemToast.AlertType.IMAGE_FILE);
			break;
		}
	}
	
}
