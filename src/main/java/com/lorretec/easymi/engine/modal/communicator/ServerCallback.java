/*
 * Ice servant for the server's device-callback interface that routes each push to a handler.
 * Presence changes go to the UserServerCallback, device control goes to the DeviceServerCallback,
 * and session messages go to the MessageServerCallback. Transfers, chat, Kan and app messages go
 * straight to engine singletons. The three listener fields are set by the SDK through setters, and
 * handlers that need one return without effect while it is null. notifyCommand dispatches on a
 * command name, decodes the byte payload as UTF-8 text or JSON, and hands audio/video work to new
 * threads so the call returns without waiting for them.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.Current;
import Ice.ObjectPrx;

import KK.AppMessage;
import KK.ControlDevice6Request;
import KK.DeviceLocateResponseHolder;
import KK.EControlType;
import KK.EDeviceType;
import KK.EMsgState;
import KK.EOSPlatform;
import KK.EPresence;
import KK.ResourceTransferResult;
import KK.ResourceTransferResult6;
import KK.SessionMessage;
import KK.SessionMessage6e;
import KK._DeviceCallbackDisp;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatModule;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.kan.module.KanManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.notify.SysNotifyModule;
import com.lorretec.eweixin.portal.notify.SysNotifyModuleFactory;
import com.lorretec.eweixin.portalUI.transparentWeb.TransparentWebModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServerCallback extends _DeviceCallbackDisp {
	private static final long serialVersionUID = 1L;
	private final String TAG = "ICE";
	private DeviceServerCallback deviceServerCallback ;
	private MessageServerCallback messageServerCallback ;
	private UserServerCallback userServerCallback ;

	/**
	 * 服务器设备控制通知的回调
	 */
	public interface DeviceServerCallback
	{
		/**
		 * 服务器通知将设备上的密码信息及所有数据清除通知
		 */
		public void deviceDataClear();
		/**
		 * 服务器通知将应用数据清除
		 */
		public void appDataClear();
		/**
		 * 对方定位
		 * @param userid 被定位人
		 * @param locateInfo 地理位置
		 */
		public void deviceLocate(String userid , ObjectPrx locateInfo) ;

		/**
		 * 服务器通知设备上锁
		 */
		public void deviceLocked() ;

		/**
		 * 服务器通知设备解锁
		 */
		public void deviceUnLocked() ;

		/**
		 * 服务器通知清除用户数据
		 */
		void userDataClear(int[] eraseBit);
	}

	/**
	 * 服务器向SDK推送消息
	 */
	public interface MessageServerCallback
	{

		/**
		 * Used by notifyUserMsg6e when no user is logged in but the device still holds a user id;
		 * push is used when a user is logged in. The boolean results are not read here.
		 */
		boolean notifyPush(SessionMessage6e sessionMessage6e);

		public boolean push(SessionMessage6e msg);
	}

	/**
	 * 服务器向SDK推送状态变更信息
	 */
	public interface UserServerCallback
	{
		/**
		 * Called only for an Offline presence with a positive user id.
		 */
		void userOffline(int fromUserID);

		/**
		 * The state is OFFLINE for an Offline presence and ONLINE for any other presence.
		 */
		void userPCStateChange(int userID, int deviceID, User.PCState state);
	}
	/**
	 * SDK设置回调接口
	 * @param deviceServerCallback
	 */
	public void setDeviceServerCallback(DeviceServerCallback deviceServerCallback) {
		this.deviceServerCallback = deviceServerCallback;
	}

	/**
	 * SDK设置回调接口
	 * @param userServerCallback
	 */
	public void setUserServerCallback(UserServerCallback userServerCallback) {
		this.userServerCallback = userServerCallback;
	}

	/**
	 * SDK设置回调接口
	 * @param messageServerCallback
	 */
	public void setMessageServerCallback(MessageServerCallback messageServerCallback) {
		this.messageServerCallback = messageServerCallback;
	}

	/**
	 * Only the Offline presence is forwarded. Other presences and needAck are ignored, and user
	 * ids of 0 or below are dropped.
	 */
	@Override
	public void changeUserState(int userID, EPresence presence, boolean needAck, Current __current) {
		if(userServerCallback == null){
			return ;
		}

		if(userID <=0){
			return ;
		}

		if(presence == EPresence.Offline){  //用户下线
			userServerCallback.userOffline(userID);
			return ;
		}
	}

	@Override
	public void notifyUserState(int userID, int deviceID, EDeviceType deviceType, EOSPlatform eosPlatform,
			EPresence userState, Current __current) {
		if(userServerCallback == null){
			return ;
		}

		String padPhone = ConfigManager.getInstance().getGlobalConfig("kk_config_online_pad_phone");
		Log.error(TAG," config_online_pad_phone:"+padPhone+" device："+deviceType);
		//只处理PC，kk_config_online_pad_phone == 1 时也处理pad和phone
		if(!"1".equals(padPhone) && deviceType != EDeviceType.PC){
			return;
		}

		// Any presence other than Offline counts as ONLINE.
		User.PCState state = User.PCState.ONLINE ;
		if(userState == EPresence.Offline){
			state = User.PCState.OFFLINE ;
		}

		// The device type is stored globally before the listener runs, so the latest notification
		// overwrites earlier ones.
		DeviceManager.getInstance().setEDeviceType(deviceType); //记录设备类型 PC pad phone
		userServerCallback.userPCStateChange(userID,deviceID,state);
	}

	@Override
	public void deviceControl(EControlType type, Current __current) {
		// The older control call is only logged; actual control actions arrive through
		// deviceControl6.
		Log.error(TAG,"deviceControl("+type.name()+")");
	}

	@Override
	public void deviceControl6(ControlDevice6Request request, Current current) {
		EControlType type = request.action ;

		// Logged before the listener check, so the request is recorded even when no listener is
		// set.
		Log.error(TAG,"deviceControl6("+type.name()+")");

		if(deviceServerCallback == null){
			return ;
		}

		// Control types other than these four are ignored.
		if(type == EControlType.DeviceLock){
			deviceServerCallback.deviceLocked() ;
		}else if(type == EControlType.DeviceUnLock){
			deviceServerCallback.deviceUnLocked();
		}else if(type == EControlType.ClearDeviceData){
			deviceServerCallback.deviceDataClear() ;
		}else if(type == EControlType.ClearUserData){

			// The eraseBit array from the request is passed on as received.
			int[] eraserBit = request.eraseBit ;
			deviceServerCallback.userDataClear(eraserBit);
		}
	}

	@Override
	public void checkState(int userID, Current __current) {
	}

	@Override
	public void deviceLocate(DeviceLocateResponseHolder holder, Current current) {
		Log.info(TAG,"ServerCallback.deviceLocate()");
	}

	@Override
	public void notifyTransResult(ResourceTransferResult result,
			Current current) {
		Log.info(TAG,"ServerCallback.notifyTransResult()");

		// 处理上传和下载资源的结果通知
		ResourceTransferResult6 transResult6 = new ResourceTransferResult6() ;
		transResult6.result = result.result ;
		transResult6.resourceID = result.resourceID ;
		transResult6.httpUri = result.httpUri ;
		transResult6.uri = result.uri ;
		transResult6.totalBytes = result.totalBytes ;

		TransferManager.getInstance().notifyTransResult(transResult6);
	}

	@Override
	public void notifyTransResult6(ResourceTransferResult6 result, Current current) {
		Log.info(TAG,"ServerCallback.notifyTransResult6()");

		// 处理上传和下载资源的结果通知
		TransferManager.getInstance().notifyTransResult(result);
	}

	@Override
	public void notifyUserMsg(SessionMessage message, Current current) {
		Log.info(TAG,"ServerCallback.notifyUserMsg()");
	}

	@Override
	public void notifyUserMsg6e(SessionMessage6e message, Current current) {
		// 处理服务器推送回来的数据
		Log.info(TAG,"ServerCallback.notifyUserMsg6e()");

		// A message is pushed when a user is logged in. It goes to notifyPush when only the device
		// user id remains, and it is dropped with a log when neither exists.
		if(UserManager.getInstance().getCurrUser() == null){
			// 当前没有登录用户时的处理
			if(DeviceManager.getInstance().getDeviceUserId()==null) {
				Log.error(TAG, "用户登出了，丢弃消息 serverSessionId : "+message.sessionID+" serverMsgId : "+message.msgID);
				return;
			}
			if(messageServerCallback!=null)
				 messageServerCallback.notifyPush(message) ;
		}else {
			if (messageServerCallback != null)
				messageServerCallback.push(message);
		}
	}

	@Override
	public void notifyReadMsg(int userID, int sessionID, int readIndex, Current current) {
		Log.info(TAG, "notifyReadMsg("+userID+","+sessionID+","+readIndex+")");

		//只通知当前用户自己阅读的数据
		if(userID != 0) {
			int currUserId = UserManager.getInstance().getCurrUserID();
			if (userID == currUserId) {
				ChatModule.getInstance().notifyChatSessionUserReadIndex(sessionID, readIndex);
			}
		}
	}

	@Override
	public void notifyAppMsg(int userID, AppMessage appMsg, Current current) {
		MessageStack.getInstance().recievePushAppMsg(userID, appMsg, false);
	}

	@Override
	public void notifyEvent(String EventName, String event, Current current) {
		Log.info(TAG, "notifyEvent event >> " + EventName + "\n data >> " + event);
		// Names are compared exactly and case-sensitively; both report names share one handler,
		// and unknown names are ignored.
		if(EventName.equals("IM_MESSAGE_REPORT")) {
			ChatModule.getInstance().notifyMsgReport(event);
		} else if(EventName.equals("IM_MESSAGE_REPORT_NEW")) {
			ChatModule.getInstance().notifyMsgReport(event);
		} else if(EventName.equals("KAN_INFO_CHANGE")) {
			KanManager.getInstance().notifyKanInfoChange(event);
		}else if (EventName.equals("KAN_CONFIRM_STATE_CHANGE")) {
			KanManager.getInstance().notifyKanStateChange(event);
		}
	}

	@Override
	public void notifyMsgState(int serverMsgId,EMsgState state,int userNum, int serverSessionID, Current current) {

		Log.info(TAG, "notifyMsgState serverMsgId >> " + serverMsgId + " serverSessionId >> " + serverSessionID
						+ " userNum >> " + userNum + " reportState "
						+ " >> " + state);

		// The arguments are reordered so the session id comes before the message id.
		ChatModule.getInstance().notifyMsgState(serverSessionID, serverMsgId, state, userNum);
	}

	/**
	 * Always returns null. An empty cmd returns at once. The first three names are compared
	 * case-sensitively and the NIMConversation names are compared ignoring case.
	 */
	@Override
	public byte[] notifyCommand(String cmd, byte[] data, Current current) {
		Log.error(TAG, "notifyCommand： "+cmd+" data:"+data);

		if(StringUtil.isEmpty(cmd))
		 	return null ;

		if(cmd.equals("KK.Server.SysNotify")){
			try {
				Map<String ,Object>  json = JSONParser.parse(new String(data, "UTF-8"));
				// The JSON "cat" value selects the notification module; any exception in this
				// branch and the next is swallowed without logging.
				SysNotifyModule notifyModule = SysNotifyModuleFactory.getSysNotifyModule((String)json.get("cat")) ;
				notifyModule.newContent() ;
				notifyModule.showNotificationGroupMsg();
			} catch (Exception e) {
			}
		}else if("KK.Server.PushURL".equals(cmd)) {
			try {
				String url = new String(data,"UTF-8");
				TransparentWebModule.getInstance().initModule(url);;
			} catch (Exception e) {

			}
		}else if("KK.Server.NotifyIMFileSaved".equals(cmd)){
			try {
				String fileInfo = new String(data,"UTF-8");
				IMFileManager.getInstance().getNotifyImFileSaved(fileInfo) ;
			}catch (Exception e){
				Log.error(TAG, "", e);
			}
		}else if("NIMConversation.Server.notifyConversion".equalsIgnoreCase(cmd)){

            Log.debug(TAG, "NIMConversation.Server.notifyConversion");
			try {
				Map<String, Object>  json = JSONParser.parse(new String(data,"UTF-8"));

				// The casts require the parser to yield Integer values and an Object[] for
				// "members". A missing key or another type throws, which is caught and logged, and
				// no call is started.
				int roomId = (Integer) json.get("roomId");
				String roomName = (String) json.get("nimRoomName");
				int creater = (Integer) json.get("creater");
				int roomType = (Integer) json.get("roomType");
				int mediaType = (Integer) json.get("mediaType");
				Object[] rooms = (Object[]) json.get("members");

				final AVChatRoom avChatRoom = new AVChatRoom();
				avChatRoom.roomId = roomId;
				avChatRoom.roomName = roomName;
				avChatRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
				avChatRoom.mediaType = AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
				avChatRoom.creater = creater;
				avChatRoom.createTime = 0L;
				avChatRoom.endTime = 0L;

				ArrayList<String> accounts = new ArrayList<>();
				Map<String , AVChatMember> roomMembers = new HashMap<>() ;
				// For a P2P room the receiver becomes the last member whose id differs from the
				// creator. Example: creater 5 with members 5 and 7 gives receiver 7.
				for (Object room:rooms){
					AVChatMember chatMember = new AVChatMember();
					Map<String, Object>  rr = (Map<String, Object> ) room;
					int uid = (Integer) rr.get("userId");
					String nimAccount = (String) rr.get("nimAccount");
					chatMember.setid(roomId);
					chatMember.setUserId(uid);
					chatMember.setAccount(nimAccount);
					accounts.add(nimAccount);
					// Keyed by nimAccount, so a repeated account keeps only its last member while
					// accounts still lists it twice.
					roomMembers.put(nimAccount, chatMember) ;

					if (avChatRoom.roomType==AVChatRoom.ROOM_TYPE.P2P && creater != uid){
						avChatRoom.receiver = uid;
					}
				}
				avChatRoom.accounts = accounts;
				avChatRoom.roomMembers = roomMembers;
				// Runs only after accounts, roomMembers and receiver are filled.
				avChatRoom.setOtherSideUserId();

				new Thread() {
					public void run() {
						AVChatModule.getInstance().receivedAudioChatCall(avChatRoom);
					}
				}.start();

			} catch (Exception e) {
				Log.error(TAG, "",e);
			}
		}else if("NIMConversation.Server.notifyConversionReceived".equalsIgnoreCase(cmd)) {
			Log.debug(TAG, "NIMConversation.Server.notifyConversionReceived");
			try {
				Map<String, Object> json = JSONParser.parse(new String(data, "UTF-8"));
				//roomId, nimRoomName, actionUserId
				final int roomId = (Integer) json.get("roomId");
				String roomName = (String) json.get("nimRoomName");
				int actionUserId = (Integer) json.get("actionUserId");

				//等待对方接收之后， 发起呼叫
				new Thread() {
					@Override
					public void run() {
						AVChatModule.getInstance().conversionReceived(roomId);
					}

				}.start();


			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}else if("NIMConversation.Server.notifyConversionResult".equalsIgnoreCase(cmd)) {
			Log.debug(TAG, "NIMConversation.Server.notifyConversionResult");
			try {
				Map<String, Object> json = JSONParser.parse(new String(data, "UTF-8"));
				final int roomId = (Integer) json.get("roomId");
				final int actionUserId = (Integer) json.get("actionUserId");
				// roomId and action are final so the new thread can pass them to doAction.
				final int action = (Integer) json.get("action");


				Log.debug(TAG, "notifyConversionResult  roomId : " + roomId + " ; action : " + action);
				new Thread() {
					@Override
					public void run() {
						AVChatModule.getInstance().doAction(roomId, action);
					}

				}.start();


			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}

		return null ;
	}

}
