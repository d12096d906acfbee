/*
 * Sends application messages and handles offline and pushed messages by making Ice calls on an
 * AppMessageManagerPrx that it gets from CommunicatorManager. The public sendMessage overloads
 * pick between two request formats: one carries an HTTP method and headers, the other wraps the
 * body in an AppMessage and sends the headers as cookies. Each call reads the user's identity from
 * UserManager and DeviceManager, then turns the Ice response or exception into a numeric retCode.
 * The ServerCallback methods pass server-pushed session messages on to ChatModule.
 */
package com.lorretec.easymi.engine.modal.message;

import Ice.ConnectionLostException;
import Ice.LocalException;
import Ice.TimeoutException;

import KK.AppMessage;
import KK.AppMessageManagerPrx;
import KK.GetOfflineMessageRequest;
import KK.GetOfflineMessageResponse;
import KK.GetOfflineMessageResponseHolder;
import KK.HttpHeader;
import KK.PushAppMessageRequest;
import KK.PushAppMessageResponse;
import KK.PushAppMessageResponseHolder;
import KK.ReadOfflineMessageRequest;
import KK.ReadOfflineMessageResponse;
import KK.ReadOfflineMessageResponseHolder;
import KK.SendAppMessageNewRequest;
import KK.SendAppMessageNewResponse;
import KK.SendAppMessageNewResponseHolder;
import KK.SendAppMessageRequest;
import KK.SendAppMessageResponse;
import KK.SendAppMessageResponseHolder;
import KK.SessionMessage6e;
import KK.UserIDType;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.MessageManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.messageStack.Req;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 消息管理器
 */
public class MessageManager implements MessageManagerInterface,ServerCallback.MessageServerCallback{
	/**
	 * Tag attached to every log line written by this class.
	 */
	static final String TAG = "Engine.Message";
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static MessageManager instance = new MessageManager();
	private Context context;
	
	private MessageManager(){
	}

	public static MessageManager getInstance(){
		return instance;
	}
	
	/**
	 * Keeps the given context on the singleton; a later call replaces it.
	 */
	public void init(Context context){
		this.context = context;
	}
	
	/**
	 * Example: httpMethod "GET" goes to sendMessageNew, while null or "" goes to sendMessageOld.
	 * The messageType is passed through unchanged and decides which proxy is used and whether
	 * identity is sent.
	 */
	private SendMessageResp sendMessage(
			String url, 
			byte[] content, 
			String httpMethod ,
			String appCode ,
			Map<String,String> headerMap, 
			Req.MSG_TYPE messageType) {
		// 指定了HTTP方法时使用新接口，否则使用旧接口
		if(httpMethod != null && !httpMethod.equals("")){
			return sendMessageNew(url, content, appCode, httpMethod, messageType, headerMap);
		}
		return sendMessageOld(url, content, appCode, messageType, headerMap);
	}
	
	/**
	 * Fixes the type to NORMAL, so the call fails with -4 unless the user is in ONLINE_LOGIN
	 * state.
	 */
	@Override
	public SendMessageResp sendMessage(
			String url, 
			byte[] content, 
			String httpMethod, 
			String appCode, 
			Map<String, String> headerMap) {
		return sendMessage(url, content, httpMethod, appCode, headerMap, Req.MSG_TYPE.NORMAL);
	}
	
	/**
	 * Passes a null httpMethod, so every call through this overload uses the old request format,
	 * whatever the messageType.
	 */
	@Override
	public SendMessageResp sendMessage(
			String url, 
			byte[] content, 
			String appCode, 
			Req.MSG_TYPE messageType,
			Map<String, String> headerMap) {
		return sendMessage(url, content, null, appCode, headerMap, messageType);
	}
	
	/**
	 * Compares names without case and maps GET, POST, HEAD, PUT and DELETE to 1 to 5. Empty or
	 * unrecognised names fall back to 2, the same code as POST. Example: "put" becomes "PUT" and
	 * returns 4, while "PATCH" returns 2.
	 */
	private int getHttpMehtod(String name){
		if(TextUtils.isEmpty(name)){
			return 2;
		}
		
		if(name.toUpperCase().equals("GET")){
			return  1;
		}
		
		if(name.toUpperCase().equals("POST")){
			return 2;
		}
		if(name.toUpperCase().equals("HEAD")){
			return 3;
		}
		if(name.toUpperCase().equals("PUT")){
			return 4;
		}
		if(name.toUpperCase().equals("DELETE")){
			return  5;
		}
		
		return  2;
	}
	
	/**
	 * 发送应用消息
	 * 
	 * @param url 目标服务器URL
	 * @param content http请求的上下文(POST)
	 * @param appCode 调用此接口的应用编码
	 * @param messageType 消息类型（普通消息或在连接EIM服务器之前的消息）
	 */
	private SendMessageResp sendMessageNew(String url, byte[] content, String appCode , String httpMethod,Req.MSG_TYPE messageType,Map<String,String> appHeaders) {
		Log.info(TAG, "sendMessage("+appCode+")");
		SendMessageResp sendMessageResp = new SendMessageResp();
		
		AppMessageManagerPrx appMsgManagerPrx = null;
		//连接EIM服务器之前的消息使用特殊通道
		if (messageType == Req.MSG_TYPE.BEFOREACTIVE) {
			// Pre-activation messages get their proxy from getActiveIceProxy instead of the
			// command proxy.
			CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
			appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
					.getInstance().getActiveIceProxy("KK.AppMessage.ID", retCodeHolder);
		}
		// 只有在线登录时才能使用
		else if(messageType == Req.MSG_TYPE.NORMAL && UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN){
			sendMessageResp.retCode = -4;
			return sendMessageResp;
		}
		else{
			// This branch covers NORMAL messages from an online user and any message type that is
			// neither NORMAL nor BEFOREACTIVE.
			appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.AppMessage.ID");
		}
		// A null proxy from either branch ends the call with -1 before any request is built.
		if(appMsgManagerPrx == null){
			sendMessageResp.retCode = -1;
			return sendMessageResp;
		}
		
		SendAppMessageNewRequest req = new SendAppMessageNewRequest();
		// Any type other than NORMAL sends zero device and user IDs and a null voucher, so no
		// logged-in identity is needed.
		if(messageType != Req.MSG_TYPE.NORMAL){
			req.deviceID = 0;
			req.userVoucher = null;
			req.userID = 0;
		}
		else{
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.userID = UserManager.getInstance().getCurrUserID();
		}
		// appCode must be a decimal integer string. It is parsed before the try block, so a
		// NumberFormatException reaches the caller instead of becoming -3.
		req.appID = Integer.parseInt(appCode);
		req.url = url;
		req.httpMethod = getHttpMehtod(httpMethod);
		// Headers go through as a map; the old format puts the same map in the cookies field.
		req.appHeaders = appHeaders;
		req.content = content;
		
		//发送消息
		SendAppMessageNewResponseHolder respHolder = new SendAppMessageNewResponseHolder();
		try{
			appMsgManagerPrx.sendAppMessageNew(req, respHolder);
			SendAppMessageNewResponse resp = respHolder.value;
			Log.info(TAG, "SendAppMessageNewResponse retCode:"+resp.retCode);
			
			//这里设计比较奇怪,是用httpcontent来描述错误信息
			String httpRespContent = "";
			try {
				// The decoded text is used both as the success body and as the error text.
				httpRespContent = new String(resp.httpContent,"utf-8");
			} catch (UnsupportedEncodingException e) {
				Log.error(TAG, "", e);
			}
			
			// Results map as follows. retCode 0 with status 200 gives retCode 0, the content and
			// the headers. Status 404 gives retCode 404 with errMsg "(HttpStataus:404)" followed
			// by the body. Status 0 gives -9999. A nonzero server retCode is passed through with
			// the body as errMsg.
			if(resp.retCode == 0){
				if(resp.httpStatusCode == 200){
					sendMessageResp.retCode = 0;
					sendMessageResp.content = httpRespContent;
					ArrayList<String> sendMessageHeaderNames = new ArrayList<String>();
					ArrayList<String> sendMessageHeaderValues = new ArrayList<String>();
					// A null header list from the server still yields two empty lists, never null.
					if(resp.headerList != null){
						for(HttpHeader header : resp.headerList){
							sendMessageHeaderNames.add(header.key);
							sendMessageHeaderValues.add(header.value);
						}
					}
					
					// The name and value lists are filled in the same order, so the same index
					// gives a matching pair.
					sendMessageResp.headerNameList = sendMessageHeaderNames;
					sendMessageResp.headerValueList = sendMessageHeaderValues;
				}
				else{
					//HTTP状态码为0时返回-9999
					if(resp.httpStatusCode == 0){
						sendMessageResp.retCode = -9999;
						sendMessageResp.errMsg = "(HttpStataus:"+resp.httpStatusCode+")"+httpRespContent;
					}
					else{
						sendMessageResp.retCode = resp.httpStatusCode;
						sendMessageResp.errMsg = "(HttpStataus:"+resp.httpStatusCode+")"+httpRespContent;
					}
				}
			}
			else{
				sendMessageResp.retCode = resp.retCode;
				sendMessageResp.errMsg = httpRespContent;
			}
		}
		catch(LocalException e){
			Log.error(TAG, "sendMessage failed!",e);
			//超时和通信错误，认为是通信异常
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed();
			}
			sendMessageResp.retCode = -3;
			sendMessageResp.errMsg = e.getMessage();
		}
		catch(Exception e){
			Log.error(TAG, "sendMessage failed!",e);
			sendMessageResp.retCode = -3;
			sendMessageResp.errMsg = e.getMessage();
		}
		return sendMessageResp;
	}
	
	/**
	 * Builds the old format: the body is wrapped in an AppMessage with alert -1 and an empty
	 * title. On success only the reply content comes back, with no header lists.
	 */
	private SendMessageResp sendMessageOld(
			String url,
			byte[] content,
			String appCode ,
			Req.MSG_TYPE messageType,
			Map<String,String> headerMap) {
		Log.info(TAG, "sendMessage("+appCode+")");
		
		SendMessageResp sendMessageResp = new SendMessageResp();		
		
		AppMessageManagerPrx appMsgManagerPrx = null;
		if (messageType == Req.MSG_TYPE.BEFOREACTIVE) {
			CommunicatorManager.RetCodeHolder retCodeHolder = new CommunicatorManager.RetCodeHolder();
			appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
					.getInstance().getActiveIceProxy("KK.AppMessage.ID", retCodeHolder);
		}
		// 只有在线登录时才能使用
		else if(messageType == Req.MSG_TYPE.NORMAL && UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN){
			sendMessageResp.retCode = -4;
			return sendMessageResp;
		}
		else{
			appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.AppMessage.ID");
		}
		if(appMsgManagerPrx == null){
			sendMessageResp.retCode = -1;
			return sendMessageResp;
		}
		
		SendAppMessageRequest req = new SendAppMessageRequest();
		if(messageType != Req.MSG_TYPE.NORMAL){
			req.deviceID = 0;
			req.userVoucher = null;
			req.userID = 0;
		}
		else{
			req.deviceID = DeviceManager.getInstance().getDeviceID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.userID = UserManager.getInstance().getCurrUserID();
		}
		req.appID = Integer.parseInt(appCode);
		req.url = url;
		req.cookies = headerMap;
		// The reply is read from resp.message.content, mirroring how the request body is wrapped
		// here.
		AppMessage message = new AppMessage();
		message.content = content;
		message.alert = -1;
		message.title = "";
		req.message = message;
		
		//发送消息
		SendAppMessageResponseHolder respHolder = new SendAppMessageResponseHolder();
		try{
			appMsgManagerPrx.sendAppMessage(req, respHolder);
			SendAppMessageResponse resp = respHolder.value;
			Log.info(TAG, "SendAppMessageResponse retCode:"+resp.retCode);
			if(resp.retCode == 0){
				String respContent = "";
				try {
					respContent = new String(resp.message.content,"utf-8");
				} catch (UnsupportedEncodingException e) {
					Log.error(TAG, "", e);
				}
				
				sendMessageResp.retCode = 0;
				sendMessageResp.content = respContent;
			}
			else{
				// A nonzero server retCode is copied through without an errMsg, unlike the new
				// format.
				sendMessageResp.retCode = resp.retCode;
			}
		}
		catch(LocalException e){
			Log.error(TAG, "sendMessage failed!",e);
			//超时和通信错误，认为是通信异常
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed();
			}
			sendMessageResp.retCode = -3;
			sendMessageResp.errMsg = e.getMessage();
		}
		catch(Exception e){
			Log.error(TAG, "sendMessage failed!",e);
			sendMessageResp.retCode = -3;
			sendMessageResp.errMsg = e.getMessage();
		}
		return sendMessageResp;
	}
	
	/**
	 * 取离线应用消息
	 * @param lastUpdate
	 * @return
	 */
	public GetOfflineMessageResponse getOfflineAppMessage(long lastUpdate){
		Log.info(TAG, "getOfflineAppMessage("+lastUpdate+")");
		
		GetOfflineMessageResponse offlineResp = new GetOfflineMessageResponse();
		
		// Always uses the command proxy and the logged-in identity; there is no pre-activation
		// path or online-state check here.
		AppMessageManagerPrx appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.AppMessage.ID");
		if(appMsgManagerPrx == null){
			offlineResp.retCode = -1;
			return offlineResp;
		}
		
		try{
			GetOfflineMessageRequest offlineReq = new GetOfflineMessageRequest();
			offlineReq.deviceID = DeviceManager.getInstance().getDeviceID();
			offlineReq.userID = UserManager.getInstance().getCurrUserID();
			offlineReq.userVoucher = UserManager.getInstance().getUserVoucher();
			offlineReq.lastUpdate = lastUpdate;
			// Asks the server for at most 100 messages newer than lastUpdate in one call.
			offlineReq.count = 100;
			
			//获取离线消息
			GetOfflineMessageResponseHolder respHolder = new GetOfflineMessageResponseHolder();
			appMsgManagerPrx.getOfflineMessage(offlineReq,respHolder);
			// The locally built response is replaced by the server's object, so on success the
			// caller gets exactly what the server returned.
			offlineResp = respHolder.value;
			Log.info(TAG, "GetOfflineMessageResponse retCode="+offlineResp.retCode);
			
			if(offlineResp.retCode == 0){
				// A null msgList is logged as count -1 and left as null in the returned response.
				Log.info(TAG, "GetOfflineMessageResponse message count:"+(offlineResp.msgList!=null?offlineResp.msgList.length:-1));
			}
		}
		catch(Exception e){
			Log.error(TAG, "GetOfflineMessageResponse failed!", e);
			offlineResp.retCode = -3;
		}
		
		return offlineResp;
	}
	
	
	/**
	 * 设置离线消息为已读
	 * @param lastUpdate
	 * @return
	 */
	public int readOfflineAppMessage(long lastUpdate){
		Log.info(TAG, "readOfflineAppMessage("+lastUpdate+")");
		
		// Follows the same order as getOfflineAppMessage: check the proxy, build the identity,
		// call, then return the server's retCode.
		AppMessageManagerPrx appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.AppMessage.ID");	
		if(appMsgManagerPrx == null){
			return -1;
		}
		
		// Starts at -1 and is replaced either by the server's retCode or by -3 on an exception.
		int retCode = -1;
		
		try{
			ReadOfflineMessageRequest offlineReq = new ReadOfflineMessageRequest();
			offlineReq.deviceID = DeviceManager.getInstance().getDeviceID();
			offlineReq.userID = UserManager.getInstance().getCurrUserID();
			offlineReq.userVoucher = UserManager.getInstance().getUserVoucher();
			// The lastUpdate value sent tells the server up to which message the client has read.
			offlineReq.lastUpdate = lastUpdate;
			
			//读取离线消息
			ReadOfflineMessageResponseHolder respHolder = new ReadOfflineMessageResponseHolder();
			appMsgManagerPrx.readOfflineMessage(offlineReq,respHolder);
			ReadOfflineMessageResponse offlineResp = respHolder.value;
			Log.info(TAG, "ReadOfflineMessageResponse retCode="+offlineResp.retCode);
			
			retCode = offlineResp.retCode;
		}
		catch(Exception e){
			Log.error(TAG, "readOfflineAppMessage failed!", e);
			retCode = -3;
		}
		
		return retCode;
	}
	
	
	/**
	 * 推送消息
	 */
	public int pushMessage(int userId) {
		Log.info(TAG, "pushMessage()");		
		
		AppMessageManagerPrx appMsgManagerPrx = (AppMessageManagerPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.AppMessage.ID");
		if(appMsgManagerPrx == null){
			return -1;
		}
		
		int ret = -1;
		
		try{
			//构造消息
			PushAppMessageRequest pushMessageReq = new PushAppMessageRequest();
		
			// Builds a message whose title holds the current time in milliseconds and whose
			// content is that title followed by "的内容", encoded as UTF-8.
			AppMessage appMessage = new AppMessage();
			appMessage.alert = 0;
			appMessage.title = "push消息("+System.currentTimeMillis()+")";
			appMessage.content = (appMessage.title+"的内容").getBytes("utf-8");
			
			pushMessageReq.corpCode = DeviceManager.getInstance().getCorpCode();
			// Uses a fixed appCode and the device's corpCode instead of values supplied by the
			// caller.
			pushMessageReq.appCode = "KK_InnerApp_Mail";
			pushMessageReq.userType = UserIDType.UserID;
			// Sends to exactly one recipient, given as the decimal text of userId and marked as a
			// UserIDType.UserID.
			String[] userList = {String.valueOf(userId)};
			pushMessageReq.userList = userList;
			pushMessageReq.message = appMessage;

			//发送消息
			PushAppMessageResponseHolder pushResponseHolder = new PushAppMessageResponseHolder();
			appMsgManagerPrx.pushAppMessage(pushMessageReq, pushResponseHolder);
			
			//查看结果
			PushAppMessageResponse pushMessageResp = pushResponseHolder.value;
			Log.info(TAG, "PushAppMessageResponse retCode="+pushMessageResp.retCode);
			
			// The server's retCode is returned unchanged; -1 means no proxy and -3 means an
			// exception, including an encoding failure from getBytes.
			ret = pushMessageResp.retCode;
		}
		catch(Exception e){
			Log.error(TAG, "pushMessage failed!", e);
			ret = -3;
		}
		
		return ret;
	}

	/**
	 * Server callback for a live session message: it passes the message to ChatModule and returns
	 * true whatever happens there.
	 */
	@Override
	public boolean push(SessionMessage6e msg) {
		ChatModule.getInstance().receiveChatmessage(msg);
		return true;
	}

	/**
	 * Server callback for an offline message: it asks ChatModule to show a notification and
	 * returns true.
	 */
	@Override
	public boolean notifyPush(SessionMessage6e msg) {
		ChatModule.getInstance().showOffLineMsgNotification(msg);
		return true;
	}

}
