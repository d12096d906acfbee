/*
 * Wraps five synchronous remote calls that read app, P2P and group messages and switch a session's
 * message notification on or off. Each method follows the same path. It looks up a proxy by its ID
 * string from CommunicatorManager and builds a request from the device ID, the current user ID,
 * the user voucher and the session ID. It then calls the proxy with an out-holder and returns the
 * holder's value. The methods share no state between calls. A missing proxy yields a fresh
 * response with retCode -1, and a KKException is logged and yields retCode -3.
 */
package com.lorretec.eweixin.portal.chat;

import KK.AppMessageManagerPrx;
import KK.GroupMessagePrx;
import KK.KKException;
import KK.MessageSessionPrx;
import KK.P2PMessagePrx;
import KK.ReadAppMessageRequest;
import KK.ReadAppMessageResponse;
import KK.ReadAppMessageResponseHolder;
import KK.ReadGroupMessageRequest;
import KK.ReadGroupMessageResponse;
import KK.ReadGroupMessageResponseHolder;
import KK.ReadUserMessageRequest;
import KK.ReadUserMessageResponse;
import KK.ReadUserMessageResponseHolder;
import KK.SwitchMessageOffRequest;
import KK.SwitchMessageOffResponse;
import KK.SwitchMessageOffResponseHolder;
import KK.SwitchMessageOnRequest;
import KK.SwitchMessageOnResponse;
import KK.SwitchMessageOnResponseHolder;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class ChatServerComm {

	/**
	 * maxMsgIndex is sent as request.maxMsgIdx. The caller tells the cases apart by retCode: -1
	 * means no proxy was built and no request was sent, -3 means the remote call threw
	 * KKException, and any other value comes from the server's own response.
	 */
	public static ReadAppMessageResponse readAppMessage(int sessionID,int maxMsgIndex){
		ReadAppMessageResponse response = new ReadAppMessageResponse();
		// The proxy is fetched on every call rather than kept in a field, so a null result only
		// affects this one call.
		AppMessageManagerPrx prx = (AppMessageManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.AppMessage.ID");
		
		// The early return comes before DeviceManager or UserManager are touched, so the returned
		// object carries only retCode.
		if(prx == null){
			response.retCode = -1;
			return response;
		}
		
		try{
			// 组织请求数据
			ReadAppMessageRequest request = new ReadAppMessageRequest();
			request.deviceID = DeviceManager.getInstance().getDeviceID();
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.sessionID = sessionID;
			request.maxMsgIdx = maxMsgIndex;
			
			ReadAppMessageResponseHolder respHolder = new ReadAppMessageResponseHolder();
			// This blocks until the remote side answers or throws, so it should not run on a
			// thread that must stay responsive.
			prx.readAppMessage(request, respHolder);
			
			// On success the locally built response is discarded and the server's object is
			// returned as-is.
			return respHolder.value;
		}
		catch (KKException e) {
			Log.error("ChatModule", "",e);
			response.retCode = -3;
		}
		return response;
	}
	
	/**
	 * Same flow as readAppMessage, against the proxy registered as KK.P2PMessage.ID and its
	 * readUserMessage call.
	 */
	public static ReadUserMessageResponse readP2PMessage(int sessionID,int maxMsgIndex){
		ReadUserMessageResponse response = new ReadUserMessageResponse();
		P2PMessagePrx prx = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
		
		if(prx == null){
			response.retCode = -1;
			return response;
		}
		
		try{
			// 组织请求数据
			ReadUserMessageRequest request = new ReadUserMessageRequest();
			request.deviceID = DeviceManager.getInstance().getDeviceID();
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.sessionID = sessionID;
			request.maxMsgIdx = maxMsgIndex;
			
			ReadUserMessageResponseHolder respHolder = new ReadUserMessageResponseHolder();
			prx.readUserMessage(request, respHolder);
			
			return respHolder.value;
		}
		catch (KKException e) {
			Log.error("ChatModule", "",e);
			response.retCode = -3;
		}
		return response;
	}
	
	/**
	 * Same flow as readAppMessage, against the proxy registered as KK.GroupMessage.ID and its
	 * readGroupMessage call.
	 */
	public static ReadGroupMessageResponse readGroupMessage(int sessionID,int maxMsgIndex){
		ReadGroupMessageResponse response = new ReadGroupMessageResponse();
		GroupMessagePrx prx = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
		
		if(prx == null){
			response.retCode = -1;
			return response;
		}
		
		try{
			// 组织请求数据
			ReadGroupMessageRequest request = new ReadGroupMessageRequest();
			request.deviceID = DeviceManager.getInstance().getDeviceID();
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.sessionID = sessionID;
			request.maxMsgIdx = maxMsgIndex;
			
			ReadGroupMessageResponseHolder respHolder = new ReadGroupMessageResponseHolder();
			prx.readGroupMessage(request, respHolder);
			
			return respHolder.value;
		}
		catch (KKException e) {
			Log.error("ChatModule", "",e);
			response.retCode = -3;
		}
		return response;
	}
	
	/**
	 * Same flow as the read methods but with no message index: only the session ID identifies what
	 * is switched on.
	 */
	public static SwitchMessageOnResponse switchSessionMsgNotifyOn(int sessionID) {
		SwitchMessageOnResponse response = new SwitchMessageOnResponse();
		MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.MessageSession.ID");

		if (prx == null) {
			response.retCode = -1;
			return response;
		}

		try {
			// 组织请求数据
			SwitchMessageOnRequest request = new SwitchMessageOnRequest();
			request.deviceID = DeviceManager.getInstance().getDeviceID();
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.sessionID = sessionID;

			SwitchMessageOnResponseHolder respHolder = new SwitchMessageOnResponseHolder();
			prx.switchMessageOn(request, respHolder);

			return respHolder.value;
		} catch (KKException e) {
			Log.error("ChatModule", "", e);
			response.retCode = -3;
		}
		return response;
	}
	
	/**
	 * Mirror of switchSessionMsgNotifyOn, using the same KK.MessageSession.ID proxy with
	 * switchMessageOff.
	 */
	public static SwitchMessageOffResponse switchSessionMsgNotifyOff(int sessionID) {
		SwitchMessageOffResponse response = new SwitchMessageOffResponse();
		MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.MessageSession.ID");

		if (prx == null) {
			response.retCode = -1;
			return response;
		}

		try {
			// 组织请求数据
			SwitchMessageOffRequest request = new SwitchMessageOffRequest();
			request.deviceID = DeviceManager.getInstance().getDeviceID();
			request.userID = UserManager.getInstance().getCurrUserID();
			request.userVoucher = UserManager.getInstance().getUserVoucher();
			request.sessionID = sessionID;

			SwitchMessageOffResponseHolder respHolder = new SwitchMessageOffResponseHolder();
			prx.switchMessageOff(request, respHolder);

			return respHolder.value;
		} catch (KKException e) {
			Log.error("ChatModule", "", e);
			response.retCode = -3;
		}
		return response;
	}
}
