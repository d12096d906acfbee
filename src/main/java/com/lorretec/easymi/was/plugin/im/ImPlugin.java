/*
 * Exposes instant-messaging operations to web apps running in a WasWebview, chosen by the method
 * name the page calls. doMethod runs on the webview side. It passes most methods to
 * webview.aidlManager.aidlPluginCall, which leads to the matching branch of doAIDLMethod, and it
 * handles createBizGroup and getRelSession itself. For sendP2P and sendGroup, doMethod reads back
 * the LocalSessionId that doAIDLMethod put into args and then opens KKChatPlugActivity on it.
 * doAIDLMethod checks arguments, calls the contact, group, chat and transfer modules, and answers
 * through sendAIDLResult or sendAIDLError with a numeric code and a short message. The send action
 * builds its message on a worker thread and may leave the choice of recipients to ChooseUtil,
 * whose callback finishes the send later.
 */
package com.lorretec.easymi.was.plugin.im;

import Ice.StringHolder;

import KK.EState;
import KK.GetGroupInfoByBizResponse;
import KK.GetGroupMessagePageResponse;
import KK.GetSessionMessagePageRequest;
import KK.GetSessionMessagePageResponse;
import KK.GetSessionMessagePageResponseHolder;
import KK.MessageSessionPrx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.UrlContentParser;
import com.lorretec.common.util.UrlInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageBizInfo;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupBizInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM插件
 */
public class ImPlugin extends Plugin {
	private static final String TAG = "Plugin";
	/**
	 * Recipients resolved by the send action. A fresh list is made on each run of the worker
	 * thread, and the chooser callbacks clear it and refill it with the user's picks before
	 * calling sendMsgForward.
	 */
	private ArrayList<ChatGroupMember> mMemberList = null;
	/**
	 * Card data for a type 10 send. doAIDLMethod fills and checks it; the worker thread then reads
	 * it and may set picUrl and savePath after uploading or downloading the picture. It is a field
	 * so the thread can reach it after doAIDLMethod returns.
	 */
	private MessageCardInfo mCardInfo = null;
	/**
	 * Business-message data for a type 11 send. doAIDLMethod builds and checks it; the worker
	 * thread later turns it into JSON and also uses it as contentObjList. It is unrelated to the
	 * local ChatGroupBizInfo of the same name in createBizGroup.
	 */
	private MessageBizInfo bizInfo = null;

	public ImPlugin() {
		super();
		// The plugin name passed to aidlPluginCall with every forwarded method.
		name = "im";
	}

	/**
	 * Dispatches a call from the web page by method name. Forwarded methods get their answer from
	 * doAIDLMethod. The branches here only add UI work around that call or read back values it
	 * placed in args. createBizGroup and getRelSession are the exception: they answer directly
	 * with sendResult or sendError on the webview.
	 */
	@Override
	public void doMethod(String fAppID, String method, final Map<String, String> args, String callbackID, WasWebview webview) {
		Log.error(TAG, " doMethod:" + method);
		if ("send".equals(method)) {
			Log.debug(TAG, "进入了send，发送消息");
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
		} else if ("sendP2P".equals(method)) {
			Log.error(TAG, "进入了sendP2P，发送消息");
			final Activity act = (Activity) webview.getWasEngine().getActivityContext();
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);

			// Read only after aidlPluginCall. createChatSessionMsg puts LocalSessionId into args
			// once the receiver is found and allowed, and each earlier failure in sendP2PMessage
			// sends an AIDL error instead. So an empty value here only closes the waiting dialog.
			String localSessionId = args.get("LocalSessionId");
			startdialog(act);
			final String words = args.get("words");
			final String msgIndex = args.get("msgIndex");

			Log.error(TAG,"进入了sendP2P，发送消息 index:"+msgIndex);

			if(TextUtils.isEmpty(localSessionId)){
				enddialog();
			}else{
				enddialog();
				Intent i = new Intent(act, KKChatPlugActivity.class);
				i.putExtra("sessionID", localSessionId);
				i.putExtra("fromContact", false);
				// With msgIndex, the chat screen gets the index as an int and no words;
				// Integer.valueOf throws on a non-numeric index. Without msgIndex, the words are
				// passed as the words extra.
				if(msgIndex!=null){
					i.putExtra("msgIndex",Integer.valueOf(msgIndex));
				}else{
					i.putExtra("words", words);
				}

				// Request code 15 is the only case in this callback and it does nothing, so
				// whatever the chat screen returns is ignored.
				PluginViewExecutor.getInstance().startPluginView(15, i, new PluginViewCallback() {
					@Override
					public void onActivityResult(int requestCode, int resultCode, Intent data) {
						switch (requestCode) {
							case 15:
								break;
						}
					}
				});

				// Answers the page with an empty result as soon as the chat screen has been
				// started, without waiting for it to close.
				sendResult(callbackID, null, webview);
			}
		} else if ("genBizGroupChatMsgUrl".equals(method)) {
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
		} else if ("genSessionChatMsgUrl".equals(method)) {
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
		} else if ("isBizGroupExists".equals(method)) {
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
		} else if ("isSessionMemberByMsg".equals(method)) {
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
		} else if ("createBizGroup".equals(method)) {//创建协作群
			final Activity act = (Activity) webview.getWasEngine().getActivityContext();
			String bizType = args.get("bizType");
			String bizTypeName = args.get("bizTypeName");
			String bizTypeNameEn = args.get("bizTypeNameEn");
			String bizID = args.get("bizID");
			final String bizURL = args.get("bizURL");
			String groupName = args.get("groupName");
			String creater = args.get("creater");
			String users = args.get("users");

			// Optional fields fall back to defaults: cardTemplate to "0" so parseInt has a number
			// to read, and title, time, attach and user to empty strings. A non-numeric
			// cardTemplate makes parseInt throw before any check below runs. Only title, time and
			// attach go into bizDesc; user travels as its own extra.
			String cardTemplate = TextUtils.isEmpty(args.get("cardTemplate"))?"0":args.get("cardTemplate");

			String title = TextUtils.isEmpty(args.get("title"))?"":args.get("title");
			String time = TextUtils.isEmpty(args.get("time"))?"":args.get("time");
			String attach = TextUtils.isEmpty(args.get("attach"))?"":args.get("attach");
			String user = TextUtils.isEmpty(args.get("user"))?"":args.get("user");

			Map<String, Object> description = new HashMap<>();
			description.put("title", title);
			description.put("time", time);
			description.put("attach", attach);

			final ChatGroupBizInfo bizInfo = new ChatGroupBizInfo();
			bizInfo.bizId = bizID;
			bizInfo.bizType = bizType;
			bizInfo.bizUrl = bizURL;
			String_i18n bizTypeNameI18 = String_i18n.newN18(bizTypeName,bizTypeNameEn,bizTypeName);
			bizInfo.bizTypeName = bizTypeNameI18;
			bizInfo.cardTemplate = Integer.parseInt(cardTemplate);
			bizInfo.bizDesc = description;
			// Rejects the call only when users, bizType and bizID are all missing; any one of them
			// is enough to go on.
			if(users==null && TextUtils.isEmpty(bizType) && TextUtils.isEmpty(bizID)){
				Log.error(TAG, "告诉JS 参数错误");
				sendAIDLError(callbackID,991, "参数错误");
				return;
			}
			// IM counts as enabled only when the tab_mobile_message function plugin exists and the
			// user setting for showing IM is on. isBizGroupExists uses the same test.
			if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null
					|| !UserSettingModule.getInstance().getKKConfigShowIM()){
				sendAIDLError(callbackID,-1,"没有启用IM功能");
				return;
			}
			Intent intent = new Intent(act, CreateGroupBizPluginActivity.class);
			intent.putExtra("users", users);
			intent.putExtra("groupBizInfo", bizInfo);
			intent.putExtra("groupName", groupName);
			intent.putExtra("creater", creater);
			intent.putExtra("user", user);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Started with startPluginViewWaitingForBroadCast under the action
			// kk.cooperative.group. A null intent in the callback is answered with error 999.
			PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.cooperative.group", intent, new PluginViewCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if(data ==null){
						sendError(callbackID, 999, "错误", webview);
						return;
					}
					// retCode doubles as the result. Any non-zero value goes back to the page as
					// the new groupID (5021 becomes groupID "5021"), and command 13 is then posted
					// to the engine. A value of 0, which is also the default when the extra is
					// missing, is reported as a user cancel (-2).
					int retCode = data.getIntExtra("retCode",0);
					Log.error("ADC", "WasEngine.ACTION_CREATE_BIZ_GROUP:retCode "+retCode);
					if(retCode!=0){
						PluginResult result = new PluginResult();
						result.addParam("groupID", ""+retCode);
						sendResult(callbackID, result, webview);
						webview.getWasEngine().postCommand(13, null);
					}else{
						sendError(callbackID, -2, "用户取消",webview);
					}
				}
			});
		} else if ("sendGroup".equals(method)) {//发送消息到群里
			final Activity act = (Activity) webview.getWasEngine().getActivityContext();
			// The waiting dialog opens before aidlPluginCall here, so it stays up while the group
			// is joined and the session started. It is closed on both paths once LocalSessionId
			// has been read.
			startdialog(act);//开启
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
			// Only the sendGroup branch of doAIDLMethod sets this, and only after userJoinGroup
			// succeeds and the group is known locally. On a join failure or an unknown group, no
			// chat screen opens.
			final String localSessionId = args.get("LocalSessionId");
			Log.error(TAG,"转到AIDL插件调用去，完成localSessionId："+localSessionId);
			final String words = args.get("words");
			final String msgIndex = args.get("msgIndex");
			if(TextUtils.isEmpty(localSessionId)){
				enddialog();
			}else{
				enddialog();
				Intent i = new Intent(act, KKChatPlugActivity.class);
				i.putExtra("sessionID", localSessionId);
				// Same rule as sendP2P: either msgIndex (as an int) or words, never both. Unlike
				// sendP2P, the fromContact extra is not set.
				if(msgIndex!=null){
					i.putExtra("msgIndex",Integer.valueOf(msgIndex));
				}else{
					i.putExtra("words", words);
				}
				PluginViewExecutor.getInstance().startPluginView(15, i, new PluginViewCallback() {
					@Override
					public void onActivityResult(int requestCode, int resultCode, Intent data) {
						Log.error("ADC","sendGroup ，resultCode："+resultCode);
						// Command 13 is posted after the chat screen returns only for a words
						// send. When msgIndex was given, nothing is posted.
						if(msgIndex==null) {
							webview.getWasEngine().postCommand(13, null);
						}
						switch (requestCode) {
							case 15:
								break;
						}
					}
				});
			}
		} else if ("isSessionMemberByMsg".equals(method)) {
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, fAppID, name, method, args);
		} else if ("getRelSession".equals(method)) {
			// The current session comes from the webview context's __sessionId parameter. Without
			// one the error is -7, and a session unknown locally gives 1. Only group, discuss and
			// P2P sessions are described; other types also give 1.
			String localSessionid = (String) webview.getContext().getOtherParam("__sessionId");
			if (TextUtils.isEmpty(localSessionid)) {
				sendError(callbackID, -7, "无关联的当前会话", webview);
			} else {
				ChatSession session = ChatModule.getInstance().getSessionInfo(localSessionid);
				if(session == null){
					sendError(callbackID, 1, "本地无当前会话", webview);
				} else {
					int sessionID = session.serverSessionId;
					EMessageSessionType sessionType = session.sessionType;
					String sessionName = session.typeName;
					int typeID = session.typeId;
					if (EMessageSessionType.Group == sessionType || EMessageSessionType.Discuss == sessionType
							|| EMessageSessionType.P2P == sessionType) {
						// members is filled only for group and discuss sessions, as the
						// comma-joined login names of members found in local contacts. Members
						// missing from contacts are skipped, and P2P sessions return an empty
						// string.
						String membersLoginName = "";
						if (EMessageSessionType.Group == sessionType || EMessageSessionType.Discuss == sessionType) {
							List<ChatGroupPerson> chatGroupPersons = ChatGroupModule.getInstance()
									.getChatGroupAllPersons(typeID);
							for (ChatGroupPerson chatGroupPerson : chatGroupPersons) {
								PersonInfo personInfo = ContactModule.getInstance().getPerson(
										chatGroupPerson.getPersonId());
								if (personInfo != null) {
									membersLoginName += ",";
									membersLoginName += personInfo.loginName;
								}
							}
							// Each name is added with a leading comma, so the first comma is
							// dropped here: members a and b build ",a,b", which becomes "a,b".
							// With no members the string stays empty.
							if (membersLoginName.startsWith(",")) {
								membersLoginName = membersLoginName.substring(1);
							}
						}
						// All numbers are sent as strings. sessionType is the enum's value(), and
						// sessionID is the server session id, not the local id used for the
						// lookup.
						PluginResult result1 = new PluginResult();
						result1.addParam("sessionID", String.valueOf(sessionID));
						result1.addParam("sessionType", String.valueOf(sessionType.value()));
						result1.addParam("sessionName", sessionName);
						result1.addParam("typeID", String.valueOf(typeID));
						result1.addParam("members", membersLoginName);
						sendResult(callbackID, result1, webview);
					} else {
						sendError(callbackID, 1, "当前会话类型不匹配", webview);
					}
				}
			}
		}
	}

	/**
	 * Performs the action named by fAction and answers fCallbackID through sendAIDLResult or
	 * sendAIDLError. Most branches block on module or network calls; only send moves its work to a
	 * new thread. On success, sendP2P and sendGroup send no AIDL result. Instead they add
	 * LocalSessionId to args, which doMethod reads after its aidlPluginCall.
	 */
	@Override
	public void doAIDLMethod(Context context, String fAppID, final String fCallbackID, final String fAction,
			Map<String, String> args) {
		if ("send".equals(fAction)) {
			final String receiverType = args.get("recieverType");// 1:人员,2:群,3:会话,4:讨论组
			final String receiverList = args.get("recieverList");// id列表，用逗号分开
			// The receiver list is split on commas, so "12,34" gives two ids. A null or empty list
			// gives null rather than an array holding one empty string, and null later means there
			// are no preset receivers.
			final String[] tempArr = (receiverList == null || "".equals(receiverList)) ? null : receiverList.split(",");
			final String showChooseView = args.get("showChooseView");//是否弹出选择器
			final String msgType = args.get("type");// 1:图文混排; 10:卡片消息; 11:业务消息
			final String stringJson;
			// Type 1, or no type at all, needs content, which becomes the PicText message. Types
			// 10 and 11 are checked below and leave stringJson empty. Any other type is rejected
			// with -6.
			if (msgType == null || "".equals(msgType) || "1".equals(msgType)) {
				stringJson = args.get("content");
				if (stringJson == null || "".equals(stringJson)) {
					sendAIDLError(fCallbackID, -6, "content参数错误");
					return;
				}
			} else {
				if("10".equals(msgType)){
					//图文混排 卡片消息
					mCardInfo = new MessageCardInfo();
					mCardInfo.linkUrl = args.get("linkUrl");//分享地址
					mCardInfo.title = args.get("title");//分享主题（标题）
					mCardInfo.summary = args.get("summary");//摘要
					mCardInfo.picUrl = args.get("picUrl");//分享图片地址链接
					if (mCardInfo.linkUrl == null || "".equals(mCardInfo.linkUrl)) {
						sendAIDLError(fCallbackID, -6, "linkUrl参数错误");
						return;
					}
					// Only the missing one of title and summary is filled from the page at
					// linkUrl; when both are given, nothing is fetched. The fetch runs on the
					// calling thread, before the worker starts.
					if(!TextUtils.isEmpty(mCardInfo.title)&&!TextUtils.isEmpty(mCardInfo.summary)) {
					} else {
						//走解析
						UrlInfo urlInfo = UrlContentParser.getUrlContent(mCardInfo.linkUrl, "", null);
						if(TextUtils.isEmpty(mCardInfo.title)){ mCardInfo.title = urlInfo.title;}
						if(TextUtils.isEmpty(mCardInfo.summary)){ mCardInfo.summary = urlInfo.summary;}
					}
					Log.debug(TAG,"title >>"+mCardInfo.title+
							" -- summary >>"+mCardInfo.summary+" -- imageUri >>"+mCardInfo.picUrl);
					stringJson = "";
				}
				else if("11".equals(msgType)){//业务消息
					try {
						bizInfo = new MessageBizInfo();
						bizInfo.bizType = Integer.valueOf(args.get("bizType"));
						bizInfo.linkUrl = args.get("linkUrl");
						bizInfo.title = args.get("title");
						bizInfo.content = args.get("content");
						String summary = args.get("summary");
						String _summary[] = null;
						if(!TextUtils.isEmpty(summary)){
							// summary arrives as one string with its parts separated by the NUL
							// character, so "line1\0line2" gives two entries. An empty summary
							// stays null and fails the check below.
							_summary = summary.split("\0");
						}
						bizInfo.summary = _summary;
						String attachType = args.get("attachmentType");//"附件类型,0无附件,1单个图片,默认为0"
						String attachmentName = args.get("attachmentName");//"附件名,web消息时可以填空串"
						String attachmentUrl = args.get("attachmentUrl");//"附件URL,web消息时可以填空串"
						String attachmentSize = args.get("attachmentSize");//"附件大小,web消息时可以填空串"
						bizInfo.attachmentType = TextUtils.isEmpty(attachType)?0:Integer.valueOf(attachType);
						bizInfo.attachmentName = TextUtils.isEmpty(attachmentName)?"":attachmentName;
						bizInfo.attachmentUrl = TextUtils.isEmpty(attachmentUrl)?"":attachmentUrl;
						bizInfo.attachmentSize = TextUtils.isEmpty(attachmentSize)?"":attachmentSize;

						Log.debug(TAG, ""+ bizInfo.toString());

						// A business message needs linkUrl, title, content and summary, and
						// bizType must be 1 or 2. A non-numeric bizType or attachmentType throws
						// inside the try and lands in the same -6 error.
						if(TextUtils.isEmpty(bizInfo.linkUrl) || TextUtils.isEmpty(bizInfo.title) || TextUtils.isEmpty(bizInfo.content)
								|| _summary==null || !(bizInfo.bizType == 1 || bizInfo.bizType == 2)){
							sendAIDLError(fCallbackID, -6, "参数错误");
							Log.error(TAG,"参数不合法");
							return;
						}
					} catch (Exception e){
						sendAIDLError(fCallbackID, -6, "参数错误");
						Log.error(TAG, "参数错误",e);
						return;
					}
					stringJson = "";
				}else {
					sendAIDLError(fCallbackID, -6, "msgType参数错误");
					return;
				}
			}
			// showChooseView accepts only null, empty, "true" or "false". Null and empty behave
			// like "true" later.
			if (showChooseView == null || "".equals(showChooseView) || "true".equals(showChooseView)
					|| "false".equals(showChooseView)) {
			} else {
				sendAIDLError(fCallbackID, -6, "showChooseView参数错误");
				return;
			}
			// With no receivers and the chooser turned off there is nobody to send to, so the call
			// is rejected before any work is done.
			if ((tempArr == null || tempArr.length == 0) && "false".equals(showChooseView)) {
				sendAIDLError(fCallbackID, -6, "参数错误");
				return;
			}
			// Building the message may upload or download files, and resolving receivers may sync
			// with the server. So this work runs on a new thread, and the answer is sent from that
			// thread or from a chooser callback.
			new Thread() {
				@Override
				public void run() {
					final ChatSessionMessage chatSessionMessage = new ChatSessionMessage();

					if (msgType == null || "".equals(msgType) || "1".equals(msgType)) {
						chatSessionMessage.contentType = EContentType.PicText;
						chatSessionMessage.contentObj = stringJson;
						chatSessionMessage.content = ChatModule.getInstance().generateTextMsgJson(stringJson);
					} else {
						if("10".equals(msgType)){//卡片消息
							chatSessionMessage.contentType = EContentType.UrlCard;//URL卡片消息
							MessageRes content = new MessageRes();
							// A card without picUrl uses the app's icon instead. On a successful
							// upload, the returned server URL becomes picUrl so the card JSON
							// points to it. An upload failure stops the send with -2, while an
							// unknown app leaves the card without a picture.
							if (mCardInfo.picUrl == null || "".equals(mCardInfo.picUrl)){
								// 没有图片地址时上传应用图标
								App thisApp = AppModule.getInstance().getApp(fAppID);
								if(thisApp!=null){
									StringHolder downURLQ = new StringHolder();
									String filePath = thisApp.getIconPath();
									int downRet = TransferManager.getInstance().uploadAppRes(fAppID, "0", filePath,
											true, downURLQ, false);
									if(downRet == 0){
										content.savePath = filePath;
										content.serverURL = downURLQ.value;
										content.resState = ResState.SUCCESS;
										content.dataSize = FileUtil.getFileSize(content.savePath);//本地文件大小
										chatSessionMessage.contentObj = content;
										mCardInfo.picUrl = downURLQ.value;
										mCardInfo.savePath = filePath;
									}else{
										sendAIDLError(fCallbackID, -2,
												"用户应用图标上传失败");
										return;
									}
								}
							}else{
								// A given picUrl is downloaded to a path built for a UrlCard
								// resource from the new message's local ids. A failed download is
								// only logged, and the card is still sent, just without
								// contentObj.
								String savePath = ChatModule.getInstance().buildMessageResSavePath(
										chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0, EContentType.UrlCard, null, false);
								content.serverURL = mCardInfo.picUrl;
								content.savePath = savePath;
								int downRet = TransferPrivateHelper.downloadWebRes(content.serverURL, content.savePath);
								if(downRet == 0){
									content.resState = ResState.SUCCESS;
									content.dataSize = FileUtil.getFileSize(content.savePath);//本地文件大小
									chatSessionMessage.contentObj = content;
									mCardInfo.savePath = savePath;
								} else{
									Log.error(TAG,"cardInfo.picUrl download failed! code :" + downRet);
								}
							}
							// Generated last so that it includes any picUrl and savePath set
							// above.
							chatSessionMessage.content = ChatModule.getInstance().generateCardMsgJson(mCardInfo);
						} else if("11".equals(msgType)){//业务消息
							chatSessionMessage.contentType = EContentType.BizMsg;//业务消息
							chatSessionMessage.content = ChatModule.getInstance().generateBizMsgJson(bizInfo);
							chatSessionMessage.contentObjList = bizInfo;
							// Only attachmentType 1 with a URL has its picture downloaded; other
							// attachments travel only inside the biz JSON and contentObjList. A
							// failed download is logged and the message is still sent.
							if(bizInfo.attachmentType == 1 && !TextUtils.isEmpty(bizInfo.attachmentUrl)){//业务消息中单个图片附件
								MessageRes content = new MessageRes();
								String savePath = ChatModule.getInstance().buildMessageResSavePath(
										chatSessionMessage.localSessionId, chatSessionMessage.localMsgID, 0,
										EContentType.BizMsg, null, false);
								content.serverURL = bizInfo.attachmentUrl;
								content.savePath = savePath;
								int downRet = TransferPrivateHelper.downloadWebRes(content.serverURL, content.savePath);
								if(downRet == 0){
									content.resState = ResState.SUCCESS;
									content.dataSize = FileUtil.getFileSize(content.savePath);//本地文件大小
									chatSessionMessage.contentObj = content;
								}else{
									Log.error(TAG,"BizMsg.pic download failed! code :"+downRet);
								}
							}

						}
					}
					chatSessionMessage.localMsgType = 0;

					// A fresh list on every run. Receivers that cannot be resolved are left out,
					// so the list can end up empty even when ids were given.
					mMemberList = new ArrayList<ChatGroupMember>();

					if (tempArr != null && receiverType != null && !"".equals(receiverType) && ("1".equals(receiverType) || "2".equals(receiverType)
							|| "3".equals(receiverType) || "4".equals(receiverType))) {
						if ("1".equals(receiverType)) {
							for (int i = 0; i < tempArr.length; i++) {
								ChatGroupMember member = new ChatGroupMember();
								member.type = ChatGroupMemberType.PERSON;
								// Each id is parsed as a person id. A person missing locally is
								// synced from the server once and read again. Only persons found
								// with userState Valid are added, together with their userName.
								member.memberID = Integer.valueOf(tempArr[i]);
								PersonInfo info = ContactModule.getInstance().getPerson(member.memberID);
								if (info == null) {
									int[] ids = {member.memberID};
									int rest = ContactModule.getInstance().syncPerson(ids);
									if (rest == 0) {
										info = ContactModule.getInstance().getPerson(member.memberID);
									}
								}
								if (info != null && info.userState == EState.Valid) {
									member.name = info.userName;
									mMemberList.add(member);
								}
							}
						} else if ("2".equals(receiverType) || "4".equals(receiverType)) {
							for (String tempId : tempArr) {
								int id = Integer.valueOf(tempId);
								ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(id);
								ChatGroupMember member = new ChatGroupMember();
								// Types 2 and 4 share this loop and differ only in the member
								// type, GROUP or DISCUSS. A group missing locally is synced once
								// by id and read again; ids that stay unknown are skipped.
								member.type = "2".equals(receiverType)? ChatGroupMemberType.GROUP : ChatGroupMemberType.DISCUSS;
								if (group == null) {
									ChatGroupModule.getInstance().syncSingleGroupInfo(id);
									group = ChatGroupModule.getInstance().getChatGroupInfo(id);
								}
								if (group != null) {
									member.memberID = group.id;
									member.name = group.name;
									Log.debug(TAG, "type ="+member.type +" ,id ="+member.memberID+" ,name ="+member.name);
									mMemberList.add(member);
								}
							}
						} else if ("3".equals(receiverType)) {
							for (String tempId : tempArr) {
								ChatSession cs = ChatModule.getInstance().getSessionInfo(tempId);
								// The text before the first underscore of a session id is mapped
								// by getChatType to a member type, so "1_35" gives GROUP. The
								// member takes the session's typeId and typeName. Unknown sessions
								// or prefixes are skipped.
								String[] ids = tempId.split("_");
								ChatGroupMemberType type = getChatType(ids[0]);
								if (cs != null && type != null) {
									ChatGroupMember member = new ChatGroupMember();
									member.type = type;
									member.memberID = cs.typeId;
									member.name = cs.typeName;
									Log.debug(TAG, "type ="+member.type +" ,id ="+member.memberID+" ,name ="+member.name);
									mMemberList.add(member);
								}
							}

						}
					} else {
						// An unknown receiverType or no ids leaves the list empty, so the chooser
						// opens without preset receivers.
						mMemberList.clear();
					}
					
					// The chooser opens over the current activity. Each callback first removes
					// itself so the send is answered once. It then replaces mMemberList with the
					// user's picks and forwards the single message; a null or empty pick answers
					// -1.
					if(showChooseView == null || "".equals(showChooseView) || "true".equals(showChooseView)){
						//true  弹页面供用户选择    false  不弹页面供用户选择

						Activity act = ActivityManager.getInstance().getCurrActivity();
						// With no resolved receivers, the forward picker opens directly. Otherwise
						// the resolved receivers are passed to choose as the preselection and the
						// sort is set to FORWARD. In both cases the callback is registered after
						// the picker is opened.
						if (mMemberList.size() == 0) {
							ChooseUtil.getInstance().toChooseForward(act);
							ChooseUtil.ChooseCallback callback = new ChooseUtil.ChooseCallback() {

								@Override
								public void onChooseResult(List<ChatGroupMember> users) {
									ChooseUtil.getInstance().removeCallBack(this);
									if(users!=null && users.size()!=0){
										mMemberList.clear();
										for(int i=0;i<users.size();i++){
											mMemberList.add(users.get(i));
										}
										List<ChatSessionMessage> forList = new ArrayList<ChatSessionMessage>();
										forList.add(chatSessionMessage);
										ChatModule.getInstance().sendMsgForward(mMemberList, forList);
										PluginResult res = new PluginResult();
										res.addParam("发送消息", "消息放松成功！");
										sendAIDLResult(fCallbackID,res);
									}else{
										sendAIDLError(fCallbackID, -1, "用户取消");
									}
								}
							};
							ChooseUtil.getInstance().addCallback(callback);

						} else {
							//先选择直接展开选择页，再选择转发
							ChooseUtil.getInstance().choose(act,mMemberList, false, false);
							ChooseUtil.getInstance().setSelectOperatorSort(ChooseUtil.SelectOperatorSort.FORWARD);
							ChooseUtil.ChooseCallback callback = new ChooseUtil.ChooseCallback() {

								@Override
								public void onChooseResult(List<ChatGroupMember> users) {
									ChooseUtil.getInstance().removeCallBack(this);
									if(users!=null && users.size()!=0){
										mMemberList.clear();
										if(users != null && users.size() > 0){
											for(int i=0;i<users.size();i++){
												mMemberList.add(users.get(i));
											}
										}
										List<ChatSessionMessage> forList = new ArrayList<ChatSessionMessage>();
										forList.add(chatSessionMessage);
										ChatModule.getInstance().sendMsgForward(mMemberList, forList);
										PluginResult res = new PluginResult();
										res.addParam("发送消息", "消息放松成功！");
										sendAIDLResult(fCallbackID,res);
									}else{
										sendAIDLError(fCallbackID, -1, "用户取消");
									}
								}
							};
							ChooseUtil.getInstance().addCallback(callback);
						}
					}else{
						// With showChooseView "false", the message goes straight to the resolved
						// receivers without asking the user.
						List<ChatSessionMessage> forList = new ArrayList<ChatSessionMessage>();
						forList.add(chatSessionMessage);
						ChatModule.getInstance().sendMsgForward(mMemberList, forList);
						PluginResult res = new PluginResult();
						res.addParam("发送消息", "消息放松成功！");
						sendAIDLResult(fCallbackID,res);
					}
				}
			}.start();
		} else if ("sendP2P".equals(fAction)) {			
			sendP2PMessage(fCallbackID, args);
		} else if ("genBizGroupChatMsgUrl".equals(fAction)) {
			String endTime = args.get("endTime");//结束时间点
			String groupID = args.get("groupID");//String 业务群ID
			// A missing or non-numeric groupID leaves 0, which counts as invalid and is answered
			// with 991.
			int _groupID = 0;
			try {
				_groupID = Integer.parseInt(groupID);
			} catch (Exception e) {
			}
			if (_groupID == 0) {
				sendAIDLError(fCallbackID, 991, "");
				return;
			}
			GetGroupMessagePageResponse rsp = ChatGroupModule.getInstance().getGroupMessagePage(_groupID,
					endTime);
			// Server codes are mapped for the page: 0 returns the page URL, -1 becomes -3 (network
			// unavailable), 621 becomes -2, and any other code becomes -4.
			if (rsp.retCode == 0) {
				PluginResult res = new PluginResult();
				res.addParam("url", rsp.pageUrl);
				sendAIDLResult(fCallbackID, res);
			} else if (rsp.retCode == -1) {
				sendAIDLError(fCallbackID, -3, "网络不可用");
			}else if(rsp.retCode == 621){
				sendAIDLError(fCallbackID, -2, "");
			} else {
				sendAIDLError(fCallbackID, -4, "");
			}
		} else if ("genSessionChatMsgUrl".equals(fAction)) {
			String msgIndexs = args.get("msgIndexs");//消息索引
			String sessionID = args.get("sessionID");//会话ID
			int _sessionID = 0;
			try {
				_sessionID = Integer.parseInt(sessionID);
			} catch (Exception e) {
			}

			// sessionID must parse to a non-zero int and msgIndexs must be non-empty; otherwise
			// the answer is 991.
			if (_sessionID == 0 || TextUtils.isEmpty(msgIndexs)) {
				sendAIDLError(fCallbackID, 991, "");
				return;
			}

			// The session service proxy comes from the communicator. Without it, the call is
			// answered with -3.
			MessageSessionPrx msgDispatStub = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
			if(msgDispatStub==null){
				sendAIDLError(fCallbackID,-3,"");
				return;
			}
			try {
				GetSessionMessagePageRequest _req = new GetSessionMessagePageRequest();
				_req.deviceID = DeviceManager.getInstance().getDeviceID();
				_req.userID = UserManager.getInstance().getCurrUserID();
				_req.userVoucher = UserManager.getInstance().getUserVoucher();
				_req.sessionId = _sessionID;
				_req.msgIndexs = msgIndexs;

				// The Ice call returns its response through the holder's value field. The request
				// carries the device id, the current user id and the voucher, along with the
				// session id and message indexes. Codes map as 0 to the URL and 621 to -2; any
				// other code, and any exception, gives -4.
				GetSessionMessagePageResponseHolder rspH = new GetSessionMessagePageResponseHolder();
				msgDispatStub.getSessionMessagePage(_req,rspH);
				GetSessionMessagePageResponse rsp = rspH.value;
				Log.error(TAG,"getSessionMessagePage result:"+rsp.retCode);
				if (rsp.retCode == 0) {
					PluginResult res = new PluginResult();
					res.addParam("url", rsp.pageUrl);
					sendAIDLResult(fCallbackID, res);
				}else if(rsp.retCode == 621){
					sendAIDLError(fCallbackID,-2,"");
				}else{
					sendAIDLError(fCallbackID, -4, "");
				}
			} catch (Exception e) {
                Log.error(TAG, "",e);
				sendAIDLError(fCallbackID, -4, "");
			}
		} else if ("isSessionMemberByMsg".equals(fAction)) {
			do_isSessionMemberByMsg(args, fCallbackID);
		} else if ("isBizGroupExists".equals(fAction)) {
			// When IM is disabled, the call fails with -1 and also shows a toast over the current
			// activity, using the same test as createBizGroup.
			final Activity act = ActivityManager.getInstance().getCurrActivity();

			if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null
					|| !UserSettingModule.getInstance().getKKConfigShowIM()){
				Toast.makeText(act,"没有启用IM功能", Toast.LENGTH_LONG).show();
				sendAIDLError(fCallbackID,-1,"没有启用IM功能");
				return;
			}
			String bizType = args.get("bizType");//业务类型
			String bizID = args.get("bizID");//业务ID

			GetGroupInfoByBizResponse rsp = ChatGroupModule.getInstance().getGroupInfoByBiz(bizType,bizID);
			Log.error(TAG,"isBizGroupExists retCode:"+rsp.retCode);
			// Code 0 means a group is bound to this bizType and bizID, and its id is returned. -1
			// is reported as a network error (-3). Any other code is answered as a normal result
			// with exists false, not as an error.
			if(rsp.retCode == 0){
				String groupID = String.valueOf(rsp.groupInfo.groupID);
				PluginResult res = new PluginResult();
				res.addParam("exists", true);//是否存在
				res.addParam("groupID", groupID);
				sendAIDLResult(fCallbackID, res);
			}else if(rsp.retCode == -1){//网络未连接
				sendAIDLError(fCallbackID, -3, "网络不可用");
			}else{
				PluginResult res = new PluginResult();
				res.addParam("exists", false);//不存在
				sendAIDLResult(fCallbackID, res);
			}
		} else if ("sendGroup".equals(fAction)) {//收发消息到群里
			// groupID must be an integer, or parseInt throws. The user is first joined to the
			// group. A result of -1 answers -3. A result of 621 posts a join-error toast to the
			// main looper and returns without an AIDL answer.
			final int groupID = Integer.parseInt(args.get("groupID"));
			int retCode = ChatGroupModule.getInstance().userJoinGroup(groupID,new HashMap<>());//加入关联业务群
			Log.error("Plugin","sendGroup retCode :"+retCode);
			if(retCode == -1){
				sendAIDLError(fCallbackID, -3,"");
				return;
			} else if (retCode == 621) {
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					public void run() {
						Activity act = ActivityManager.getInstance().getCurrActivity();
						String msg = act.getResources().getString(R.string.m01_str_chat_biz_group_join_error);
						CustemToast.showToast(act, msg);
					}
				});
				return;
			}
			// If the group is still unknown after joining, LocalSessionId stays unset, so doMethod
			// opens no chat screen.
			final ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
			if (chatGroup == null) {
				return;
			}
			// Any group whose type is not GROUP is treated as a discuss session.
			EMessageSessionType type = EMessageSessionType.Discuss;
			if (chatGroup.type == ChatGroup.ChatGroupType.GROUP) {
				type = EMessageSessionType.Group;
			}
			ChatSession chatSession = ChatModule.getInstance().startChatSession(type, chatGroup.id, chatGroup.name, false);

			// This is how the result reaches doMethod: the local session id goes into args, which
			// doMethod's sendGroup branch reads after aidlPluginCall.
			args.put("LocalSessionId", ChatModule.getInstance().getLocalSessionId(
					type, chatGroup.id));
			Log.error("Plugin", "主进程完成 了sendGroup，发送消息"+chatSession.lastMsgSenderName);

		}
	}

	/**
	 * Maps the prefix of a local session id to a member type: "0" is person, "1" is group and "2"
	 * is discuss. Any other prefix gives null, which the send loop skips.
	 */
	private ChatGroupMemberType getChatType(String tempId) {
		ChatGroupMemberType type = null;
		switch (tempId) {
		case "0":
			type = ChatGroupMemberType.PERSON;
			break;
		case "1":
			type = ChatGroupMemberType.GROUP;
			break;
		case "2":
			type = ChatGroupMemberType.DISCUSS;
			break;

		default:
			break;
		}
		return type;
	}
	
	/**
	 * Finds the receiver by recieverID, falling back to recieverName as a login name, and hands
	 * the person to createChatSessionMsg. Failures answer 991 for missing input or a failed server
	 * call, -1 when IM is off, and -2 when no person is found. Success sends nothing from here.
	 */
	private void sendP2PMessage(String callbackID, Map<String, String> args) {
		final String recieverID = args.get("recieverID");
		final String recieverName = args.get("recieverName");
		if (TextUtils.isEmpty(recieverID) && TextUtils.isEmpty(recieverName)) {
			sendAIDLError(callbackID, 991,
					"参数不可用");
			return;
		}
		// Unlike createBizGroup, only the show-IM setting is checked here, not the
		// tab_mobile_message plugin.
		boolean b = UserSettingModule.getInstance().getKKConfigShowIM();
		if (!b) {
			sendAIDLError(callbackID, -1, "没有启用IM功能");
			return;
		}

		int personID = 0;
		if ((!TextUtils.isEmpty(recieverID)) || (!TextUtils.isEmpty(recieverName))) {
			if (!TextUtils.isEmpty(recieverID)) {
				try {
					// A parsed id is looked up locally below. A non-numeric id falls into the name
					// path inside the catch.
					personID = Integer.parseInt(recieverID);
				}catch (Exception e) {
					// ID无法解析时按登录名查找
					if (TextUtils.isEmpty(recieverName)) {
						// In this path the name must already be known in local contacts before the
						// server search runs. The person is then read again by login name; the
						// search result list itself is not used.
						sendAIDLError(callbackID, -2, "找不到对应的员工");
						return;
					}else {
						// 只通过名字进行查询（无法获取ID）
						if (ContactModule.getInstance().getPersonByLoginName(recieverName) == null) {
							sendAIDLError(callbackID, -2, "找不到对应的员工");
							return;
						}
						ArrayList<PersonInfo> searchPersonList = new ArrayList<PersonInfo>();
						int rst = ContactModule.getInstance().searchPersonServer(recieverName,searchPersonList);
						if(rst !=0){
							sendAIDLError(callbackID, 991, "网络不可用");
							return;
						}
						PersonInfo personByName = ContactModule.getInstance().getPersonByLoginName(recieverName);
						if (personByName == null) {
							sendAIDLError(callbackID, -2, "找不到对应的员工");
							return;
						}else {
							createChatSessionMsg(callbackID, personByName, args);
							return;
						}
					}
				}
				// A person missing locally is synced from the server by id. A failed sync answers
				// 991, and a person still missing after the sync answers -2.
				PersonInfo p = ContactModule.getInstance().getPerson(personID);
				if (p == null) {
					int[] ps = { Integer.parseInt(recieverID) };
					int rest = ContactModule.getInstance().syncPerson(ps);
					if (rest != 0) {
						sendAIDLError(callbackID, 991, "网络不可用");
						return;
					}

					p = ContactModule.getInstance().getPerson(Integer.parseInt(recieverID));
					if (p == null) {
						sendAIDLError(callbackID, -2, "找不到对应的员工");
						return;
					}
					createChatSessionMsg(callbackID, p, args);
				}else {
					createChatSessionMsg(callbackID, p, args);
				}
			}else if (!TextUtils.isEmpty(recieverName)) {
				// 只能通过名字进行查询，无法获取ID
				PersonInfo personByName = ContactModule.getInstance().getPersonByLoginName(recieverName);
				// With a name only, a local login-name match is used directly. Otherwise the
				// server is searched and the local lookup retried; a failed search is answered
				// with 991.
				if (personByName != null) {
					createChatSessionMsg(callbackID, personByName, args);
				} else {
					ArrayList<PersonInfo> searchPersonList = new ArrayList<PersonInfo>();
					int rst = ContactModule.getInstance().searchPersonServer(recieverName,searchPersonList);
					if(rst !=0){
						sendAIDLError(callbackID, 991, "网络不可用");
						return;
					}
					PersonInfo p = ContactModule.getInstance().getPersonByLoginName(recieverName);
					if (p == null) {
						sendAIDLError(callbackID, -2, "找不到对应的员工");
						return;
					}
					createChatSessionMsg(callbackID, p, args);
				}
			}
		}
	}

	/**
	 * Calls startChatSession for a P2P session with the person and records the local session id in
	 * args for doMethod. When the IM level checkpoint is on and the current user may not chat at
	 * the person's userLevel, the call is refused with -4 and no session is started.
	 */
	private void createChatSessionMsg(String callbackID, PersonInfo p, Map<String, String> args) {
		if (UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint().isDisableIM()) {
			if(!ContactModule.getInstance().canStartChatbyUserLevel(p.userLevel)){
				sendAIDLError(callbackID, -4, "IM等级权限不够");
				return;
			}
		}
		ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, p.userID,
				p.userName, false);
		args.put("LocalSessionId",
				ChatModule.getInstance().getLocalSessionId(EMessageSessionType.P2P, p.userID));
	}

	/**
	 * Shows the shared waiting dialog over act with a loading message; enddialog closes it.
	 * doMethod closes the dialog on every path that opened it, before starting the chat screen.
	 */
	private void startdialog(Activity act){

		WaittingDialog.initWaittingDialog(act,"正在加载中，请稍候...");
	}

	private void enddialog(){
		WaittingDialog.endWaittingDialog();
	}

	/**根据消息的发送者和接收者判断当前用户是否属于该消息所在的会话，属于时返回会话信息
	 * @param args
	 * @param fCallbackID
     */
    private void do_isSessionMemberByMsg(Map<String, String> args, String fCallbackID){
		String sessionType = args.get("sessionType");// 会话类型： 0，联系人；1，普通群；2，讨论组
		String msgSenderID = args.get("msgSenderID");// 消息发送者
		String msgReceiverID = args.get("msgReceiverID");
		// All three arguments must be present, or the answer is 991. An unknown sessionType also
		// gets 991.
		if(sessionType!=null && msgSenderID!=null && msgReceiverID!=null){
			if("0".equals(sessionType)){
					// For a P2P message the current user must be the sender or the receiver, and
					// the other party becomes chatID. For example, current user 100 with sender
					// 100 and receiver 200 gives chatID "200" with that person's localized name,
					// or an empty name if the person is unknown locally. If the user is neither,
					// the answer is -2.
					String userID = String.valueOf(UserManager.getInstance().getCurrUserID());
					if (msgSenderID.equals(userID)) {
						PersonInfo p = ContactModule.getInstance().getPerson(Integer.parseInt(msgReceiverID));
                        PluginResult res = new PluginResult();
						res.addParam("chatID", msgReceiverID);// 聊天对象ID
						res.addParam("sessionType", sessionType);// 会话类型
						res.addParam("sessionName", p == null ? "" : p.getNameN18i());// 会话名称
						sendAIDLResult(fCallbackID, res);
						return;
					} else if (msgReceiverID.equals(userID)) {
						PersonInfo p = ContactModule.getInstance().getPerson(Integer.parseInt(msgSenderID));
                        PluginResult res = new PluginResult();
						res.addParam("chatID", msgSenderID);// 聊天对象ID
						res.addParam("sessionType", sessionType);// 会话类型
						res.addParam("sessionName", p == null ? "" : p.getNameN18i());// 会话名称
						sendAIDLResult(fCallbackID, res);
						return;
					} else {
						sendAIDLError(fCallbackID, -2, "");
						return;
					}
			}else if("1".equals(sessionType) || "2".equals(sessionType)){
				// For groups, the receiver id is the group id. Only a locally known group whose
				// type matches sessionType (GROUP with "1", DISCUSS with "2") is returned, with
				// its name. Everything else gets -2, and a non-numeric id makes parseInt throw.
				int gID = Integer.parseInt(msgReceiverID);
				ChatGroup grp = ChatGroupModule.getInstance().getChatGroupInfo(gID);
				if (grp != null) {
					if(grp.type == ChatGroup.ChatGroupType.GROUP && !sessionType.equals("1")){
						sendAIDLError(fCallbackID, -2, "");
						return;
					}
					if(grp.type == ChatGroup.ChatGroupType.DISCUSS && !sessionType.equals("2")){
						sendAIDLError(fCallbackID, -2, "");
						return;
					}
					PluginResult res = new PluginResult();
					res.addParam("chatID", msgReceiverID);//群ID
					res.addParam("sessionType", sessionType);//会话类型
					res.addParam("sessionName",grp.name);//群名称
					sendAIDLResult(fCallbackID, res);
				} else {
					sendAIDLError(fCallbackID, -2, "");
				}
			}else{
				sendAIDLError(fCallbackID, 991, "");
			}
		}else{
			sendAIDLError(fCallbackID, 991, "");
		}
	}
}
