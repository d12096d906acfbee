package com.lorretec.eweixin.portalUI.item;

import android.database.Cursor;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.util.ReplyJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MergrMsgResUtils {
	private static final String TAG = "MergrMsgResUtils";
	private static MergrMsgResUtils instance = null;

	public static MergrMsgResUtils getInstance() {
		if (instance == null) instance = new MergrMsgResUtils();
		return instance;
	}


	public ChatSessionMessage getPicTextMsg(String clientSessionID, int msgID, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ArrayList<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
			ArrayList<MessageRes> pics = getMessageResList(EContentType.PicText, msg, resList);
			if (srcCurPro != null) {
				ChatSessionMessage sessionMsg = ChatDAO.picTextAction(srcCurPro, msgList, msg, pics);
				srcCurPro.close();
				return sessionMsg;
			}
		}
		Log.debug(TAG, "获取 图文信息失败");

		if(srcCurPro != null){
			srcCurPro.close();
		}
		return null;
	}

	public ChatSessionMessage getReplyMsg(String clientSessionID, int msgID, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ArrayList<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();

			ArrayList<ArrayList<MessageRes>> resArrayList = getReplyMessageResList(EContentType.Reply, msg, resList);
			if (resArrayList == null) {
				srcCurPro.close();
				return null;
			}
			ArrayList<MessageRes> resReplyList = resArrayList.get(0);;
			ArrayList<MessageRes> resReplyedList = resArrayList.get(1);;

			ChatSessionMessage sessionMsg = ChatDAO.replyTextAction(srcCurPro, msgList, msg, resReplyList);
			sessionMsg.content = msg;

			String replyedContent = ReplyJsonUtils.getReplyedContentString(msg);

			ChatSessionMessage sessionMsgReplyedPic = ChatDAO.picTextAction(srcCurPro, msgList, replyedContent, resReplyedList);
			sessionMsgReplyedPic.senderName = ReplyJsonUtils.getReplyedName(msg);
			sessionMsgReplyedPic.contentType = EContentType.PicText;
			sessionMsgReplyedPic.content = replyedContent;

			sessionMsg.contentObj = sessionMsgReplyedPic;

			srcCurPro.close();
			return sessionMsg;
		}
		Log.debug(TAG, "获取 回复信息失败");
		if(srcCurPro != null){
			srcCurPro.close();
		}
		return null;
	}

	public ChatSessionMessage getFileMsg(String clientSessionID, int msgID, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ChatSessionMessage sessionMsg = (ChatSessionMessage) ChatDAO.buildMessageVO(srcCurPro).get(0);
			sessionMsg.content = msg;
			ArrayList<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
			sessionMsg = ChatDAO.fileAction(msgList, sessionMsg, msg, getMessageResList(EContentType.File, msg, resList));
			srcCurPro.close();

			return sessionMsg;
		}
		Log.debug(TAG, "获取 文件信息失败");
		if(srcCurPro != null){
			srcCurPro.close();
		}
		return null;
	}

	public ChatSessionMessage getEmojiMsg(String clientSessionID, int msgID, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ChatSessionMessage sessionMsg = (ChatSessionMessage) ChatDAO.buildMessageVO(srcCurPro).get(0);
			sessionMsg.content = msg;
			new ArrayList<ChatSessionMessage>();
			sessionMsg = ChatDAO.chatMsgCustomEmojiAction(sessionMsg, getMessageResList(EContentType.ChatMsgCustomEmoji, msg, resList));
			srcCurPro.close();

			return sessionMsg;
		}
		Log.debug(TAG, "获取 表情信息失败");

		if(srcCurPro != null){
			srcCurPro.close();
		}
		return null;
	}

	public ChatSessionMessage getGroupInfoShareMsg(String clientSessionID, int msgID, EContentType type, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ChatSessionMessage sessionMsg = (ChatSessionMessage) ChatDAO.buildMessageVO(srcCurPro).get(0);

			srcCurPro.close();

			return sessionMsg;
		}
		Log.debug(TAG, "获取 分享群组信息失败");

		if(srcCurPro != null){
			srcCurPro.close();
		}
		return null;
	}

	public ChatSessionMessage getUrlCardMsg(String clientSessionID, int msgID, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ChatSessionMessage sessionMsg = (ChatSessionMessage) ChatDAO.buildMessageVO(srcCurPro).get(0);
			sessionMsg.content = msg;
			new ArrayList<ChatSessionMessage>();
			sessionMsg = ChatDAO.urlcardAction(sessionMsg, getMessageResList(EContentType.UrlCard, msg, resList));
			srcCurPro.close();
			return sessionMsg;
		}
		Log.debug(TAG, "获取 卡片信息失败");
		if(srcCurPro != null){
			srcCurPro.close();
		}
		return null;
	}

	public ChatSessionMessage getLocationMsg(String clientSessionID, int msgID, String msg, ArrayList<MessageRes> resList) {
		Cursor srcCurPro = ChatDAO.getCursorByMsgID(clientSessionID, msgID);
		if (null != srcCurPro && srcCurPro.moveToNext()) {
			ChatSessionMessage sessionMsg = (ChatSessionMessage) ChatDAO.buildMessageVO(srcCurPro).get(0);
			sessionMsg.content = msg;
			new ArrayList<ChatSessionMessage>();
			sessionMsg = ChatDAO.locationAction(sessionMsg, getMessageResList(EContentType.Location, msg, resList));
			srcCurPro.close();
			return sessionMsg;
		}

		if(srcCurPro != null){
			srcCurPro.close();
		}
		Log.debug(TAG, "获取 位置信息失败");
		return null;
	}

	public ArrayList<ArrayList<MessageRes>> getReplyMessageResList(EContentType type, String msgJson, ArrayList<MessageRes> resList) {
		ArrayList<MessageRes> replyMsgList = new ArrayList<MessageRes>();
		ArrayList<MessageRes> replyedMsgList = new ArrayList<MessageRes>();
		ArrayList<ArrayList<MessageRes>> replyMsgListList= new ArrayList<ArrayList<MessageRes>>();

		try {
			Log.debug(TAG, "picTextAction msgJson " + msgJson);
			Map<String, Object> jsonObject = JSONParser.parse(msgJson);

			Map<String, Object> replyContentObject = (Map<String, Object>) jsonObject.get("replyContent");
			Map<String, Object> replyedContentObject = (Map<String, Object>) jsonObject.get("replyedContent");



			if (replyContentObject != null) {
				Object[] jsonArray = (Object[]) replyContentObject.get("content");
				for (Object o : jsonArray) {
					Map<String, Object> obj = (Map<String, Object>) o;
					int picType = (Integer) obj.get("type");
					if (picType == 1) {
						if (resList != null) {
							try {
								String uri = (String) obj.get("uri");
								for (MessageRes res : resList) {
									if (res.serverURL.equals(uri)) {
										replyMsgList.add(res);
										break;
									}
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}
			if (replyedContentObject != null) {
				Object[] jsonArray = (Object[]) replyedContentObject.get("content");
				for (Object o : jsonArray) {
					Map<String, Object> obj = (Map<String, Object>) o;
					int picType = (Integer) obj.get("type");
					if (picType == 1) {
						if (resList != null) {
							try {
								String uri = (String) obj.get("uri");
								for (MessageRes res : resList) {
									if (res.serverURL.equals(uri)) {
										replyedMsgList.add(res);
										break;
									}
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}

			replyMsgListList.add(replyMsgList);
			replyMsgListList.add(replyedMsgList);
			return replyMsgListList;

		} catch (Exception e) {
			Log.error(TAG, "拼装回复资源出错了", e);
		}
		return null;
	}

	public ArrayList<MessageRes> getMessageResList(EContentType type, String msgJson, ArrayList<MessageRes> resList) {
		ArrayList<MessageRes> resArrayList = new ArrayList<MessageRes>();
		switch (type) {
			case PicText:
				try {
					// 发送的是图文消息
					Log.debug(TAG, "picTextAction msgJson " + msgJson);
					Map<String, Object> jsonObject = JSONParser.parse(msgJson);
					Object[] jsonArray = (Object[]) jsonObject.get("content");
					for (Object o : jsonArray) {
						Map<String, Object> obj = (Map<String, Object>) o;
						int picType = (Integer) obj.get("type");
						if (picType == 1) {
							if (resList != null) {
								try {
									String uri = (String) obj.get("uri");
									if (!StringUtil.isEmpty(uri)) {
										for (MessageRes res : resList) {
											if (res.serverURL.equals(uri)) {
												resArrayList.add(res);
												break;
											}
										}
									} else {
										// 无效的资源
										MessageRes messageRes = new MessageRes();
										messageRes.resState = ResState.INVALID;
										resArrayList.add(messageRes);
									}
								} catch (Exception e) {
								}
							}
						}
					}
					return resArrayList;
				} catch (Exception e) {
					Log.error(TAG, "拼装图文json出错了", e);
				}
				break;
			case Location:
				try {
					Map<String, Object> jsonObject = JSONParser.parse(msgJson);
					String latitude = (String)jsonObject.get("latitude");
					String longitude = (String)jsonObject.get("longitude");
					String url = LocationItemView.generateMapImageUrl(longitude, latitude);
					if (resList != null) {
						try {
							for (MessageRes res : resList) {
								if (res.serverURL.equals(url)) {
									resArrayList.add(res);
									break;
								}
							}
						} catch (Exception e) {
						}
					}
					return resArrayList;
				} catch (JSONException e) {
				}
				break;
			case File:
				try {
					Map<String, Object> jsonObject = JSONParser.parse(msgJson);
					String uri = (String) jsonObject.get("uri");
					if (resList != null) {
						try {
							for (MessageRes res : resList) {
								if (res.serverURL.equals(uri)) {
									resArrayList.add(res);
									break;
								}
							}
						} catch (Exception e) {
						}
					}
					return resArrayList;
				} catch (JSONException e) {
				}
				break;
			case ChatMsgCustomEmoji:
				try {
					Map<String, Object> jsonObject = JSONParser.parse(msgJson);
					//取了第一个内容，没做校验
					Object[] jsonArray = (Object[]) jsonObject.get("content");
					Map<String, Object> content = (Map<String, Object>)jsonArray[0];
					String uri = (String) content.get("uri");
					if (resList != null) {
						try {
							for (MessageRes res : resList) {
								if (res.serverURL.equals(uri)) {
									resArrayList.add(res);
									break;
								}
							}
						} catch (Exception e) {
						}
					}
					return resArrayList;
				} catch (JSONException e) {
				}
				break;			
			case UrlCard:
				try {
					Map<String, Object> jsonObject = JSONParser.parse(msgJson);
					String picUrl = (String)jsonObject.get("picUrl");

					if (resList != null) {
						try {
							for (MessageRes res : resList) {
								if (res.serverURL.equals(picUrl)) {
									resArrayList.add(res);
									break;
								}
							}
						} catch (Exception e) {
						}
					}

					return resArrayList;
				} catch (JSONException e) {
				}
				break;
		}
		return null;
	}

	public List<MessageResPTMsg> getMessageResPTMsgList(EContentType type, String msgJson, ArrayList<MessageRes> resList) {
		switch (type) {
			case PicText:
				try {
					// 发送的是图文消息
					Log.debug(TAG, "picTextAction msgJson " + msgJson);
					Map<String, Object> jsonObject = JSONParser.parse(msgJson);
					Object[] jsonArray = (Object[]) jsonObject.get("content");
					List<MessageResPTMsg> resArrayList = new ArrayList<MessageResPTMsg>();
					MessageResPTMsg text;
					int index = -1;
					String temp ="";

					for (Object o : jsonArray) {
						MessageResPTMsg resMsg = new MessageResPTMsg();
						Map<String, Object> obj = (Map<String, Object>) o;

						int picType = (Integer) obj.get("type");
						temp = (String)obj.get("text");

						if(null == temp){
							temp ="";
						}

						resMsg.type = picType;
						if (picType == 1) {
							if (resList != null) {

								try {
									String uri = (String) obj.get("url");
									for (MessageRes res : resList) {
										if (res.serverURL.equals(uri)) {
											resMsg.res = res;
											break;
										}
									}
								} catch (Exception e) {
									resMsg.res = null;
                                }
							}
						} else if (picType == 2) {
							String replyName = (String) obj.get("replyMemberName");
							int replyUId = (Integer)obj.get("replyMemberID");
							PersonInfo remarkName = ContactModule.getInstance().getPerson(replyUId);
							if (null != remarkName) {
								replyName = remarkName.getNameN18i();
							}
							if (index == -1) {
								resMsg.content = "@" + replyName + "\u0001";
							} else{
								text = resArrayList.get(index);
								if (null != text && text.type != 1) {
									resMsg.content = text.content + "@" + replyName + "\u0001";
									resArrayList.remove(index);
									resArrayList.add(resMsg);
									continue;
								}
								resMsg.content = "@" + replyName + "\u0001";
							}

						} else {
							temp = temp.replaceAll("\r","\n");

							if (index == -1) {
								resMsg.content = temp;
							}else{
								text = resArrayList.get(index);
								if (null != text && text.type != 1) {
									resMsg.content = text.content + temp;
									resArrayList.remove(index);
									resArrayList.add(resMsg);
									continue;
								}
								resMsg.content = temp;
							}
						}
						resArrayList.add(resMsg);
						index++;

					}

					return resArrayList;
				} catch (Exception e) {
					Log.error(TAG, "解释图文json出错了", e);
				}
				break;
		}
		return null;
	}
}
