package com.lorretec.eweixin.portal.chat;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.item.LocationItemView;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {
	
	private Handler messageLooperHandler ;
	
	private Object				sendMsgLock		= new Object() ;
	private Map<String, Integer> sendResultMap	= new HashMap <String, Integer>() ; 
	

	/************************** build res ****************************************/
	private int buildReplyRes(ChatSessionMessage msg,String msgJson,int resIndex,ChatSessionMessage repliedMsg){
		boolean hasReplied = repliedMsg != null ;
		try {
			Object[] obj_chat = ReplyJsonUtils.getReplyContentObjArray(msgJson);
			Object[] obj_replied = ReplyJsonUtils.getReplyedContentObjArray(msgJson);
			ArrayList<MessageRes>  replyRes = null ;
			ArrayList<MessageRes>  mediaRes = null ;
			if(hasReplied){
				replyRes = (ArrayList<MessageRes>) ChatDAO.getMessageRes(repliedMsg.localSessionId,repliedMsg.localMsgID);
				int repliedLocalMsgID = ChatDAO.getChatsesseionMsgServerMsgID(repliedMsg.localSessionId+"", ReplyJsonUtils.getReplyedMsgID(msgJson)).localMsgID;
				mediaRes = (ArrayList<MessageRes>) ChatDAO.getMessageRes(repliedMsg.localSessionId, repliedLocalMsgID);
			}
			int index = 0;
			for (int i = 0; i < obj_chat.length; i++) {
				// reply content
				Map<String, Object> chatItem = (Map<String, Object>) obj_chat[i];
				int type_chat = (Integer) chatItem.get("type");
				if (type_chat == 1) {
					String uri = (String) chatItem.get("uri");
					int size = (Integer) chatItem.get("size");
					String mimetype = (String)chatItem.get("mimetype") ;
					if(mimetype==null) mimetype="";
					if(hasReplied){
						String savePath = replyRes.get(index).savePath ;
						createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,replyRes.get(index++).resState,
								size,EContentType.Picture,mimetype);
					}else{
						String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.PicText, null, false);
						createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,size,EContentType.Picture,mimetype);
					}
					++resIndex ;
						
					if(!TextUtils.isEmpty((String)chatItem.get("uri_h"))){
						if(hasReplied){
							String savePath = replyRes.get(index).savePath ;
							createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,"",savePath,replyRes.get(index++).resState,
									size,EContentType.Picture,mimetype);		
						}else{
							String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.PicText, null, true);		
							createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,"",savePath,size,EContentType.Picture,mimetype);
						}
						++resIndex ;
					}
				}
			}
			if(hasReplied){
				// replied message content
				index=0;
				for (int i = 0; i < obj_replied.length; i++) {
					Map<String, Object> chatItem = (Map<String, Object>) obj_replied[i];
					int type_chat = (Integer) chatItem.get("type");
					if (type_chat == 1) {
						String uri = (String) chatItem.get("uri");
						int size = (Integer) chatItem.get("size");
						String mimetype = (String)chatItem.get("mimetype") ;
						if(mimetype==null) mimetype="";
						if(hasReplied){
							String savePath = mediaRes.get(index).savePath ;
							createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,mediaRes.get(index++).resState,
									size,EContentType.Picture,mimetype);
						}else{
							String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.PicText, null, false);
							createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,size,EContentType.Picture,mimetype);
						}
						++resIndex ;
							
						if(!TextUtils.isEmpty((String)chatItem.get("uri_h"))){
							if(hasReplied){
								String savePath = mediaRes.get(index).savePath ;
								createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,"",savePath,mediaRes.get(index++).resState,
										size,EContentType.Picture,mimetype);
							}else{
								String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.PicText, null, true);		
								createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,"",savePath,size,EContentType.Picture,mimetype);
							}
							++resIndex ;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.error("ChatModule", "\u89e3\u6790  <\u56de\u590d> \u6d88\u606f\u5931\u8d25" ,e);
		}
		return resIndex ;
	}
	
	
	private void buildMergeRes(ChatSessionMessage msg,List<ChatSessionMessage> repliedList){
		String conetnt = msg.content ;
		try {
			
			MergeItemBean bean = MergeItemBean.parseJson2Bean(conetnt) ;
			List<MergeItemBean.SubMsgInfo> subList = bean.msgArray ;
			if(repliedList!=null){
				int resIndex = 0 ;
				for (int i=0;i<subList.size();i++) {
					MergeItemBean.SubMsgInfo info = subList.get(i);
					EContentType contentType = info.contentType ;
					String content = info.contentString ;
					// 按内容类型的序号分派
					switch (contentType.ordinal()) {
					case 3:
						buildFileRes(msg, content, resIndex,repliedList.get(i));
						++resIndex ;
						break;
					case 7:
						buildLocationRes(msg, content, resIndex,repliedList.get(i));
						++resIndex ;
						break;
					case 10:
						buildUrlCardRes(msg, content, resIndex,repliedList.get(i));
						++resIndex ;
						break;
					case 4:
						resIndex = buildPicTextRes(msg, content, resIndex,repliedList.get(i));
						break;
					case 13:
						resIndex = buildReplyRes(msg, content, resIndex,repliedList.get(i));
						break;
					case 12:
						bulidChatMsgCustomEmojiRes(msg, content, resIndex,repliedList.get(i));
						++resIndex ;
						break;
						default: 
							break;
					}
					ChatDAO.getMessageRes(msg.localSessionId, msg.localMsgID);
				}
			}
		} catch (Exception e) {
			Log.error("ChatModule", "\u89e3\u6790  <\u5408\u5e76\u6d88\u606f> \u6d88\u606f\u5931\u8d25" ,e);
		}
	}
	
	private void buildVideoRes(ChatSessionMessage msg){
		buildVideoRes(msg, msg.content, 0, null) ;
	}
	
	private void buildVideoRes(ChatSessionMessage msg,String content,int resIndex,ChatSessionMessage repliedMessage){
		Log.error("TAG", "MSGJSON IS "+content);
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			Map<String,Object> contentblock =(Map<String,Object>)objmap.get("content");
				int width = (Integer)contentblock.get("width") ;
				int height = (Integer)contentblock.get("height") ;
				int second = (Integer)contentblock.get("second") ;
				String size = (String)contentblock.get("size") ;
				String previewData = (String)contentblock.get("preview_data");
				String uri = (String)contentblock.get("video_uri");
				String type = (String)contentblock.get("type");
					String fileName = FileUtil.getFilenameFromUrl(uri);
					String mime = FileUtil.getMimeTypeByFilename(fileName);
					String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Video, fileName, false);
					MessageRes res = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,0,EContentType.Video,mime);
					MessageResVideo video = new MessageResVideo();
					video.videoRes = res;
					video.videoWidth = width ;
					video.videoHeight  = height;
					video.videoSize = size;
					video.second = second;
					video.videoType = type ;
					video.previewData = previewData;
					msg.contentObj = video;
					msg.contentObjList=getMessageRes(msg.localSessionId,msg.localMsgID);

		} catch (JSONException e) {
			Log.error("ChatModule", "parse Video data failed", e);
		}
	}
	
	private void bulidChatMsgCustomEmojiRes(ChatSessionMessage msg){
		bulidChatMsgCustomEmojiRes(msg, msg.content, 0, null) ;
	}
	
	private void bulidChatMsgCustomEmojiRes(ChatSessionMessage msg,String content,int resIndex,ChatSessionMessage repliedMessage){
		ArrayList<MessageRes> org_messageResList = null;
		boolean hasReplied = repliedMessage != null ;
		if(hasReplied){
			org_messageResList = (ArrayList<MessageRes>) ChatDAO.getMessageRes(repliedMessage.localSessionId, repliedMessage.localMsgID);
		}
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			Object[] objarray = (Object[])objmap.get("content") ;
			Map<String, Object> emoticonmap = (Map<String, Object>)objarray[0] ;
			String identify = (String)emoticonmap.get("identify") ;
			String uri = (String)emoticonmap.get("uri") ;
			int type = (Integer)emoticonmap.get("type") ;
			int size = (Integer)emoticonmap.get("size") ;
			int width = (Integer)emoticonmap.get("width") ;
			int height = (Integer)emoticonmap.get("height") ;
			String savePath;
			if(!hasReplied){
				savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatMsgCustomEmoji, lastPathSegment(identify), false);
				createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,size,EContentType.ChatMsgCustomEmoji,null);
			}else{
				savePath = org_messageResList.get(0).savePath;
				createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,org_messageResList.get(0).resState,size,EContentType.ChatMsgCustomEmoji,null);
			}
			MessageResEmoticon emoticon = new MessageResEmoticon();
			emoticon.localSessionId = msg.localSessionId ;
			emoticon.localMsgid = msg.localMsgID;
			emoticon.resType = EContentType.ChatMsgCustomEmoji ;
			emoticon.serverURL = uri;
			emoticon.identify = identify;
			emoticon.savePath = savePath;
			emoticon.emoticonType = type;
			emoticon.dataSize = size;
			emoticon.width = width;
			emoticon.height = height;
			emoticon.resState = ResState.SUCCESS ;
			msg.contentObj = emoticon;
		} catch (JSONException e) {
		}
	}
	
	private void buildLocationRes(ChatSessionMessage msg){
		try {
			buildLocationRes(msg, msg.content, 0, null) ;
		} catch (JSONException e) {
			
		} ;
	}
	private void buildLocationRes(ChatSessionMessage msg,String content,int resIndex,ChatSessionMessage repliedMessage) throws JSONException{
		ArrayList<MessageRes> org_messageResList = null ;
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			boolean hasReplied = repliedMessage!=null;
			if(hasReplied){
				org_messageResList = (ArrayList<MessageRes>) ChatDAO.getMessageRes(repliedMessage.localSessionId, repliedMessage.localMsgID);
			}
			String latitude = (String)objmap.get("latitude") ;
			String longitude = (String)objmap.get("longitude") ;
				MessageRes res = null ;
				if(hasReplied){
					String savePath = org_messageResList.get(0).savePath;
					res = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex, LocationItemView.generateMapImageUrl(longitude, latitude), savePath, org_messageResList.get(0).resState, 0, EContentType.Location,null);
				}else{
					String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Location, null, false);
					res = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex, LocationItemView.generateMapImageUrl(longitude, latitude), savePath, 0, EContentType.Location,null);
				}
				msg.contentObj = res;
		} catch (JSONException e) {
			Log.error("ChatModule", "\u751f\u6210\u5730\u56fe\u8d44\u6e90\u5931\u8d25") ;
		}
	}
	
	private void buildUrlCardRes(ChatSessionMessage msg){
		buildUrlCardRes(msg,msg.content,0,null) ;
	}
	private void buildUrlCardRes(ChatSessionMessage msg,String content,int resIndex,ChatSessionMessage repliedMessage){
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			ArrayList<MessageRes> org_messageResList = null ;
			boolean hasReplied = repliedMessage != null ;
			if(hasReplied){
				org_messageResList = (ArrayList<MessageRes>)ChatDAO.getMessageRes(repliedMessage.localSessionId, repliedMessage.localMsgID);
			}
			String path = (String)objmap.get("savePath") ;
			String uri = (String)objmap.get("picUrl") ;
			MessageRes messageRes = null ;
			if(hasReplied){
				String savePath = org_messageResList.get(0).savePath;
				messageRes = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex, uri, savePath, org_messageResList.get(0).resState, 0, EContentType.UrlCard,null);
			}else{
				String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.UrlCard, null, false);
				messageRes = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex, uri, savePath, 0, EContentType.UrlCard,null);
			}
			msg.contentObj = messageRes;
			FileUtil.copyFile(path, messageRes.savePath) ;
		} catch (Exception e) {
		}
	}
	
	private void buildFileRes(ChatSessionMessage msg){
		buildFileRes(msg, msg.content, 0, null) ;
	}
	
	private void buildFileRes(ChatSessionMessage msg,String content,int resIndex,ChatSessionMessage repliedMessage){
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			ArrayList<MessageRes> org_messageResList = null ;
			boolean hasReplied = repliedMessage != null ;
			if(hasReplied){
				org_messageResList = (ArrayList<MessageRes>) ChatDAO.getMessageRes(repliedMessage.localSessionId, repliedMessage.localMsgID);
			}
			String uri = (String)objmap.get("uri") ;
			if(uri.equals("")) {
				// 没有地址时补充一个,后面判断路径用到这个地址
				uri = convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID;
			}
			long size = Long.parseLong((String)objmap.get("size")) ;
			String filename = (String)objmap.get("filename") ;
			MessageRes messageRes = null ;
			if(hasReplied){
				// 优先使用已存在的本地文件路径
				KKFile file = KKFileManager.getInstance().getKKFileByURI(uri);
				String savePath=null;
				if (file != null && FileUtil.exist(file.path)) {
					savePath = file.path;
				} else if (org_messageResList.get(0).serverURL.equals(uri)) {
					savePath = org_messageResList.get(0).savePath;
				} else {
					savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.File, lastPathSegment(filename), false);
				}
				messageRes = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,org_messageResList.get(0).resState,size,EContentType.File,"");
			}else{
				String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.File, lastPathSegment(filename), false);
				messageRes = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,size,EContentType.File,"");
			}
			MessageResFile fileRes = new MessageResFile();
			fileRes.localMsgid = msg.localMsgID ;
			fileRes.localSessionId = msg.localSessionId;
			fileRes.uri = uri ;
			fileRes.filename = filename ;
			fileRes.size = size ;
			fileRes.filepath = messageRes.savePath ;
			fileRes.mimetype = FileUtil.getMimeTypeByFilename(fileRes.filename);
			fileRes.resState = ResState.NORMAL ;
			msg.contentObj = fileRes;
		} catch (Exception e) {
			Log.error("ChatModule", "\u89e3\u6790  <\u6587\u4ef6> \u6d88\u606f\u5931\u8d25" ,e);
		}
	}
	
	private void buildSoundRes(ChatSessionMessage msg){
		buildSoundRes(msg, msg.content, 0) ;
	}
	
	private static String lastPathSegment(String name){
		if(name == null) return null;
		int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		String base = name.substring(sep + 1);
		if(base.equals(".") || base.equals("..")) return "_";
		return base;
	}
	
	private void buildSoundRes(ChatSessionMessage msg,String content,int resIndex){
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			String data = (String)objmap.get("data") ;
			int duration = (Integer)objmap.get("duration") ;
			String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Sound, null, false);
			createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,"",savePath,duration,EContentType.Sound,"");
			FileUtil.checkAndCreateDirs(savePath);
			FileUtil.saveFileContent(savePath, Base64.decode(data));
		} catch (Exception e) {
			Log.error("ChatModule", "\u89e3\u6790  <\u8bed\u97f3> \u6d88\u606f\u5931\u8d25" ,e);
		}
	}
	
	private void buildPicTextRes(ChatSessionMessage msg){
		buildPicTextRes(msg, msg.content, 0, null) ;
	}
	
	private int buildPicTextRes(ChatSessionMessage msg,String content,int resIndex,ChatSessionMessage repliedMessage){
		ArrayList<MessageRes> org_messageResList = null ;
		boolean hasReplied = repliedMessage != null ;
		if(hasReplied){
			org_messageResList = (ArrayList<MessageRes>)ChatDAO.getMessageRes(repliedMessage.localSessionId, repliedMessage.localMsgID);
		}else{
			org_messageResList = new ArrayList<MessageRes>() ;
		}
		try {
			Map<String, Object> objmap = JSONParser.parse(content);
			Object[] objarray = (Object[])objmap.get("content") ;
			int index = 0 ;
			for (int i = 0; i < objarray.length; i++) {
				Map<String, Object> imgmap = (Map<String, Object>)objarray[i];
				int type = (Integer)imgmap.get("type") ;
				if(type==1){
					String uri = (String)imgmap.get("uri") ;
					int size = (Integer)imgmap.get("size") ;
					String mimetype = (String)imgmap.get("mimetype") ;
					if(mimetype==null) mimetype="";
					MessageRes messageRes = null ;
					if(hasReplied){
						String savePath = org_messageResList.get(index).savePath;
						messageRes = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,org_messageResList.get(index++).resState,size,EContentType.Picture,mimetype);
					}else{
						String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.PicText, null, false);
						messageRes = createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,size,EContentType.Picture,mimetype);
					}
					msg.contentObj = messageRes;
					++resIndex ;
					
					if(!TextUtils.isEmpty((String)imgmap.get("uri_h"))){
						if(hasReplied){
							String savePath = org_messageResList.get(index).savePath;
							createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,org_messageResList.get(index++).resState,size,EContentType.Picture,mimetype);
						}else{
							String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.PicText, null, true);		
							createMessageRes(msg.localSessionId,msg.localMsgID,resIndex,uri,savePath,size,EContentType.Picture,mimetype);
						}
						++resIndex ;
					}
				}
			}
		} catch (Exception e) {
			Log.error("ChatModule", "\u89e3\u6790  <\u56fe\u6587> \u6d88\u606f\u5931\u8d25" ,e);
		}
		return resIndex ;
	}

	// 创建资源记录,默认状态为下载中
	public MessageRes createMessageRes(String localSessionId, int localMsgId, int resId, String serverURL, String savePath, long dataSize, EContentType type,String mimetype){
		return createMessageRes(localSessionId, localMsgId, resId, serverURL, savePath, ResState.DOWNLOADING, dataSize, type,mimetype);
	}
	 
	public MessageRes createMessageRes(String localSessionId, int localMsgid, int resId, String serverURL, String savePath, ResState resState, long dataSize, EContentType resType, String mimetype){
		MessageRes messageRes = new MessageRes();
		messageRes.resId = resId;
		messageRes.serverURL = serverURL;
		messageRes.dataSize = dataSize;
		messageRes.resState = resState;
		messageRes.savePath = savePath;
		messageRes.localSessionId = localSessionId;
		messageRes.localMsgid = localMsgid;
		messageRes.resType = resType ;
		messageRes.mimeType = mimetype;
		
		ChatDAO.insertMessageRes(messageRes);
		
		return messageRes;
	}
	
	/*************************** send ***************************************************************************/
	public int sendChatMessage(ChatSessionMessage msg) {
		// add to ui
		EWeixinBroadcastSender.getInstance().sendAddMessageItemToUI(msg.localSessionId, msg.localMsgID);

		// begin send msgJSON
		Message msgSend = messageLooperHandler.obtainMessage();
		msgSend.what = 22;
		msgSend.obj = msg;
		messageLooperHandler.sendMessage(msgSend);

		String sendLock = msg.localMsgType + "_" + msg.localMsgID;
		synchronized (sendMsgLock) {
			try {
				sendMsgLock.wait();
				Integer errorCode = sendResultMap.get(sendLock);
				Log.debug("ChatModule", "send msg errorCode = " + errorCode);
				return errorCode;
			} catch (Exception e) {
				Log.error("ChatModule", "-- error !", e);
				return 0;
			}
		}
	}

}
