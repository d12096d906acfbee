package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import KK.EMessageType;
import KK.SessionMessage6e;
import android.content.Context;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * 会话主界面对应的管理器
 */
public class ChatModule {

    Context                             context;

    public boolean                      isSingleSpecialHint     = false;

    public boolean                      isManySpecialHint       = false;

    /**
     * 消息发送返回结果
     */
    public class MessageResponce {
        public int retCode;
        public int maxIndex;
        public int msgIndex;
        public int serverSessionId;
        public int serverMsgID;
        public long serverTime;
    }

    private int sendChatMessageSync(ChatSessionMessage msg) {

        Log.info("ChatModule", "sendChatMessageSync");

        /** 组织发送数据包 */
        SessionMessage6e dataPkt = new SessionMessage6e();
        dataPkt.Coloration = 0;
        dataPkt.msgFlag = "";
        dataPkt.msgID = 0;
        dataPkt.msgIdx = 0;
        dataPkt.sendTime = msg.sendTime;
        ChatSession currSession = getSessionInfo(msg.localSessionId);
        if (currSession == null) {
            dataPkt.sessionID = 0;
        } else {
            dataPkt.sessionID = currSession.serverSessionId;
        }
        dataPkt.deviceID = DeviceManager.getInstance().getDeviceID();
        dataPkt.msgType = EMessageType.Common;
        dataPkt.receiver = msg.receiverId;
        dataPkt.sender = msg.senderId;
        dataPkt.senderName = msg.senderName;
        dataPkt.senderDepartment = msg.senderDepartment;
        dataPkt.contentType = msg.getContentType_raw();
        dataPkt.sessionType = msg.getSessionType_raw();
        EMessageSessionType.valueOf(dataPkt.sessionType);
        if (msg.messageSessionType == EMessageSessionType.P2P && dataPkt.receiver == dataPkt.sender) {
            dataPkt.msgFlag = "AA2";
            msg.msgFlag = dataPkt.msgFlag;
            msg.data2 = msg.msgFlag;
        } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
            dataPkt.msgFlag = "A1";
        }

        int retCode = -99999;
        String sesssionLastContent = ""; // 会话最后一条内容
        switch (msg.contentType) {
            case PicText:
                boolean isNeedUpload = false;
                if(msg.atState != null)  {
                    dataPkt.atState = msg.atState;
                    dataPkt.atMemberIDList = msg.atMemberIDList;
                }
                ArrayList<MessageRes> datas = getMessageRes(msg.localSessionId,
                        msg.localMsgID);
                if (datas.size() > 1) {
                    for (MessageRes res : datas) {
                        // 上传未成功图片
                        if (res == null) {
                            return -9999;
                        }
                        if (res.resState != ResState.SUCCESS) {
                            StringHolder url = new StringHolder();
                            String appID = AppModule.getInstance().getDefaultAppID();
                            retCode = TransferManager.getInstance().uploadAppRes(appID, "0", res.savePath, true, url, false);
                            if (retCode == 0) {
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + url.value);
                                res.serverURL = url.value;
                                res.resState = ResState.SUCCESS;
                                ChatDAO.updateMessageRes(res);
                                isNeedUpload = true;
                            } else {
                                Log.error("ChatModule", "上传资源失败 retCode >> " + retCode);
                                res.resState = ResState.FAILED;
                                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                ChatDAO.updateMessageRes(res);
                                return retCode;
                            }
                            
                        }
                    }
                    if (isNeedUpload) {
                        datas = getMessageRes(msg.localSessionId,
                                msg.localMsgID);
                        String url = datas.get(0).serverURL;
                        String sourceUrl = datas.get(1).serverURL;
                        msg.content = generateSourcePicMsgJson(url, datas.get(1).dataSize,0, 0, sourceUrl);
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                    }
                } else {
                    List<MessageResPTMsg> contentObjs = (List<MessageResPTMsg>) msg.contentObjList;
                    if (contentObjs != null) {
                        for (MessageResPTMsg obj : contentObjs) {
                            int type = obj.type;
                            if (type == 1) {
                                // 上传未成功图片
                                MessageRes res = obj.res;
                                if (res == null) {
                                    return -9999;
                                }
                                if (res.resState != ResState.SUCCESS) {
                                    StringHolder url = new StringHolder();
                                    String appID = AppModule.getInstance().getDefaultAppID();
                                    retCode = TransferManager.getInstance().uploadAppRes(appID, "0", res.savePath, true, url, false);
                                    if (retCode == 0) {
                                        String realURL = url.value;
                                        res.serverURL = realURL;
                                        Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + realURL);
                                        res.resState = ResState.SUCCESS;
                                        ChatDAO.updateMessageRes(res);
                                        // re set image url
                                        msg.content = generatePicMsgJson(realURL, res.dataSize);
                                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID,
                                                msg.content);
                                    } else {
                                        Log.error("ChatModule", "上传资源失败 retCode >> " + retCode);
                                        res.resState = ResState.FAILED;
                                        ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                        ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                        ChatDAO.updateMessageRes(res);
                                        return retCode;
                                    }
                                }
                            }
                            if (type == 0) {
                                sesssionLastContent += obj.content.replaceAll("\u0001", ""); // 去特殊字符
                            } else if (type == 1) {
                                sesssionLastContent += context.getResources().getString(R.string.m02_last_msg_hint_pic);
                            } else {
                                sesssionLastContent += obj.content.replaceAll("\u0001", ""); // 去特殊字符
                            }
                        }
                    }
                }
                break;
            case Location:
                sesssionLastContent = context.getResources().getString(R.string.m02_p2p_last_msg_hint_location);
                break;
            case ChatMsgCustomEmoji:
                MessageRes res = (MessageRes) msg.contentObj;
                res.resState = ResState.SUCCESS;
                ChatDAO.updateMessageRes(res);
                sesssionLastContent = context.getResources().getString(R.string.m02_notification_hint_emoticon);
                break;
            case Reply:
                List<MessageResPTMsg> contentObjs = (List<MessageResPTMsg>) msg.contentObjList;
                if (contentObjs != null) {
                    for (MessageResPTMsg obj : contentObjs) {
                        int type = obj.type;
                        if (type == 0) {
                            sesssionLastContent += obj.content.replaceAll("\u0001", ""); // 去特殊字符
                        } else if (type == 1) {
                            sesssionLastContent += context.getResources().getString(R.string.m02_last_msg_hint_pic);
                        } else {
                            sesssionLastContent += obj.content.replaceAll("\u0001", ""); // 去特殊字符
                        }
                    }
                }
                dataPkt.atState = msg.atState;
                dataPkt.atMemberIDList = msg.atMemberIDList;
                break;
            case File:
                sesssionLastContent = context.getResources().getString(R.string.m02_notification_hint_file);
                MessageResFile file = (MessageResFile) msg.contentObj;
                if (file == null) {
                    return -9999;
                }

                // 未上传成功的文件: 在线时交给传输任务上传, 离线时直接标记失败
                if (file.resState != ResState.SUCCESS) {
                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                        TransferManager.getInstance().uploadAppRes(AppModule.getInstance().getPlatformInnerAppID(),
                                file.uri, file.filepath, FileTaskInfo.ExecuteTaskType.IMPORTANT.ordinal() + 1, fileCallBack);
                    } else {
                        MessageRes fileInfo = ChatDAO.getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                        fileInfo.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(fileInfo);

                        ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);

                        return -1;
                    }
                    return 0;
                }
                break;
            case Sound:
                sesssionLastContent = context.getResources().getString(R.string.m02_notification_hint_sound);
                break;
            case UrlCard:
            {
                String title = null;
                try {
                    Map<String, Object> map = (Map<String, Object>) JSONParser.parse(msg.content);
                    title = (String) map.get("title");
                    if (title.length() > 20) {
                        title = title.substring(0, 19) + "...";
                    }
                    // 网址卡片资源处理
                    MessageRes resObj = (MessageRes) msg.contentObj;
                    if (resObj == null) {
                        return -9999;
                    }
                    if (resObj.resState != ResState.SUCCESS) {
                        // 上传没有成功的资源
                        StringHolder url = new StringHolder();
                        String appID = AppModule.getInstance().getDefaultAppID();
                        if (FileUtil.exist(resObj.savePath)) {
                            retCode = TransferManager.getInstance().uploadAppRes(appID, "0", resObj.savePath, true, url, false);
                            if (retCode == 0) {
                                String realURL = url.value;
                                resObj.serverURL = realURL;
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + realURL);
                                Log.error("ChatModule", "上传成功后 返回实际保存的 url >> " + msg.content);
                                resObj.resState = ResState.SUCCESS;
                                ChatDAO.updateMessageRes(resObj);
                                
                                // re set image url
                                map = (Map<String, Object>) JSONParser.parse(msg.content);
                                msg.content = generateCardMsgJson(msg.content, realURL);
                                Log.info("ChatModule", "上传成功后 返回实际保存的 url >> " + msg.content);
                                ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                            } else {
                                Log.error("ChatModule", "上传资源失败 retCode >> " + retCode);
                                resObj.resState = ResState.FAILED;
                                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
                                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
                                ChatDAO.updateMessageRes(resObj);
                                return retCode;
                            }   
                        }
                        
                    }
                } catch (JSONException e) {
                    sesssionLastContent = context.getResources().getString(R.string.m02_notification_hint_urlcard);
                    break;
                }
                sesssionLastContent = context.getResources().getString(R.string.m02_notification_hint_urlcard) + title;
                break;
            }
            case Video:
                sesssionLastContent = "" + context.getResources().getString(R.string.m02_last_msg_hint_video);
                MessageResVideo videoResult = (MessageResVideo) msg.contentObj;
                if (videoResult == null) {
                    return -9999;
                }
                MessageRes videoInfo = videoResult.videoRes;
                if (videoInfo.resState != ResState.SUCCESS) {
                    retCode = uploadVideoRes(msg, videoInfo, false); 
                } else {
                    retCode = 0;
                }
                if (retCode == 0) {
                    
                    Log.debug("ChatModule", " upload succ!");
                    msg.content = generateVideoMsgJson(videoInfo.serverURL, "", videoResult.previewData, videoResult.videoWidth, videoResult.videoHeight, videoResult.videoSize, videoResult.second, videoResult.videoType);
                    ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                } else {
                    return retCode;
                }
                break;
            case GroupInfoShare:
                sesssionLastContent = context.getString(R.string.m02_notification_hint_groupshare);
                break;
            case ChatRecord:
                sesssionLastContent = "" + context.getResources().getString(R.string.m02_last_msg_hint_chatrecord);
                //将本地附件资源的url赋值给chatrecord源消息
                copyChatRecordServerUrl(msg);
                break;
            case BizMsg:
                MessageBizInfo bizInfo = (MessageBizInfo) msg.contentObjList;
                if (bizInfo.bizType == 1) {
                    sesssionLastContent = "" + context.getResources().getString(R.string.m02_last_msg_hint_biz_task);
                } else if (bizInfo.bizType == 2) {
                    sesssionLastContent = "" + context.getResources().getString(R.string.m02_last_msg_hint_biz_calendar);
                }
                break;
            case RedPacket:
                if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
                    sesssionLastContent = "You’ve got a message";
                } else if(msg.messageSessionType == EMessageSessionType.P2P) {
                    sesssionLastContent =  dataPkt.senderName + "发来一个红包";
                } else {
                    ChatSession session = getSessionInfo(msg.localSessionId);
                    sesssionLastContent =  dataPkt.senderName + "(" + session.typeName + ")发来一个红包";
                }
                break;
            case Event:
                boolean isRedPacketEvent = false;
                try {
                    Map<String, Object> data = (Map<String, Object>) JSONParser.parse(msg.content);
                    String event = (String) data.get("event");
                    String content;
                    if (event != null && event.equals("CatchRedPacket")) {
                        isRedPacketEvent = true;
                        Map<String, Object> customData = (Map<String, Object>) data.get("data");
                        String senderId = (String) customData.get("red_packet_sender");
                        String senderName = (String) customData.get("red_packet_sender_name");
                        String finishHint = (String) customData.get("empty_flag");
                        
                        if (Integer.valueOf(senderId) == UserManager.getInstance().getCurrUserID()) {
                            if (finishHint != null &&  "Y".equals(finishHint)) {
                                content = context.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it_finish);
                            } else {
                                content = context.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it);
                            }
                        } else {
                            String you = context.getResources().getString(R.string.m02_notification_hint_redpacket_you);
                            content = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), you, senderName);
                        }
                        if(msg.messageSessionType == EMessageSessionType.P2P){
                        	 sesssionLastContent = String.format(context.getResources().
    								getString(R.string.m02_notification_hint_redpacket_you_notify_get_it),UserManager.getInstance().getCurrUser().getUserRealName());
                        } else {
                        	sesssionLastContent = String.format(context.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), UserManager.getInstance().getCurrUser().getUserRealName(), senderName);
                        }
                        
                    } else {
                        //文件分享消息
                        Map<String, Object> customData = (Map<String, Object>) data.get("data");
                        String fileName = (String)customData.get("name");
                        String fileSize = (String)customData.get("size");
                        try {
                            fileSize = com.lorretec.common.log.FileUtil.formetFileSize(Long.parseLong(fileSize));
                        } catch (Exception e) {
                            // 无法格式化时保留原始大小
                        }
                        sesssionLastContent = context.getResources().getString(R.string.m02_notification_hint_file_report_other) + "\"" + fileName + "'(" + fileSize + ")";
                        content = context.getResources().getString(R.string.m02_notification_hint_file_report) + "\"" + fileName + "\"(" + fileSize + ")";
                    }
                    ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, content);
                } catch (JSONException e) {
                    sesssionLastContent = isRedPacketEvent ?  "红包命令消息" : context.getResources().getString(R.string.m02_notification_hint_file_report_other);
                }
                break;
        }

        // 组织会话列表显示内容
        String preFix = "";
        try {
            /** 消息发送人 和 会话显示前缀 */
            switch (msg.messageSessionType) {
                case Group:
                case Discuss:
                    PersonInfo personInfo = ContactModule.getInstance().getPerson(msg.senderId);
                    String senderName = "";
                    if (personInfo != null) {
                        senderName = personInfo.userName;
                    }

                    String groupName = "";
                    ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
                    if (group != null) {
                        groupName = group.name;
                    } else {
                        groupName = context.getResources().getString(R.string.m02_unknow_resource);
                    }
                    preFix = senderName + "[" + groupName + "] : ";
                    break;
                case P2P:
                    PersonInfo personInfo2 = ContactModule.getInstance().getPerson(msg.senderId);
                    if (personInfo2 != null) {
                        preFix = personInfo2.userName + " : ";
                    }
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            Log.error("ChatModule", "make preFix error ", e);
        }

        // 发送消息
        MessageResponce rsp = null;
        try {
            /** 其余消息包括文件 通过消息传送 */
            dataPkt.content = msg.content.getBytes("utf-8");

            // 按会话类型的序号选择发送通道
            switch (msg.messageSessionType.ordinal()) {
                case 1:
                case 2:
                    rsp = sendGroupMessage(dataPkt, sesssionLastContent);
                    break;
                case 0:
                    rsp = sendP2PMessage(dataPkt, sesssionLastContent);
                    break;
                case 3:
                case 7:
                    rsp = sendPublicSrvMessage(dataPkt, sesssionLastContent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
        }

        // 处理发送结果
        /** 发送失败 */
        if (rsp == null) {
            Log.error("ChatModule", "发送消息失败  rsp == null ");
            ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
            if (msg.contentType == EContentType.Event) {
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
            } else {
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
            }

            // 发送失败通知
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);
            return -9999;
        }

        // 点对点发送
        boolean isNeedsshowChatWindows = false;
        if (msg.messageSessionType == EMessageSessionType.P2P) {
            if (rsp.retCode == 617) {
                isNeedsshowChatWindows = true;
            }
        }

        /** 发送失败 */
        if (rsp.retCode != 0 && isNeedsshowChatWindows == false) {
            Log.error("ChatModule", "发送失败  >> " + rsp.retCode);
            ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 2);
            if (msg.contentType == EContentType.Event) {
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
            } else {
                ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 2);
            }
        }
        /** 发送成功 */
        else {
            int maxIdx = rsp.maxIndex;
            int msgIdx = rsp.msgIndex;
            int serverMsgID = rsp.serverMsgID;
            long sendTime = rsp.serverTime;
            int serverSessionId = rsp.serverSessionId;

            Log.debug("ChatModule", "success maxIndex >> " + maxIdx + " msgIndex >> " + msgIdx + " serverMsgID >> " + serverMsgID + " serverSessionId >> "
                + serverSessionId);

            Log.debug("TAG", "maxIndex >> " + (currSession != null ? currSession.maxMessageIndex : -1) + " msgIndex >> " + msg.msgIndex);
            ChatDAO.updateMessageWithServerData(msg.localSessionId, msg.localMsgID, serverMsgID, msgIdx, serverSessionId, sendTime,
                1);
            
            // 服务号单独处理maxIndex
            if(msg.messageSessionType == EMessageSessionType.Service) {
                ChatSession session = ChatDAO.getChatSession(msg.localSessionId);
                maxIdx = session.maxMessageIndex;
                msgIdx = session.userReadIndex;
            }

            // 更新会话内容
            sesssionLastContent = getSesssionLastContent(msg.localSessionId, msg.messageSessionType, msg.contentType, msg.content, msg.senderId,
                msg.senderName, msg.senderDepartment);
            showChatSession(msg.localSessionId);
            ChatDAO.updateSession(msg.localSessionId, sesssionLastContent, 1, sendTime, maxIdx, msgIdx, serverSessionId);
            // 更新文件相关数据
            if (msg.contentType == EContentType.File && msg.messageSessionType == EMessageSessionType.Group) {
                MessageResFile fileObj = (MessageResFile) msg.contentObj;

                ChatSession groupSession = ChatDAO.getChatSession(msg.localSessionId);

                GroupFile kkfile = new GroupFile();
                kkfile.localId = groupSession.typeId + "_" + msgIdx;
                kkfile.actionType = KKFile.ACTION_TYPE.RECEIVER;
                kkfile.createTime = dataPkt.sendTime * 1000L;
                kkfile.groupId = groupSession.typeId;
                kkfile.senderId = msg.senderId;
                kkfile.name = fileObj.filename;
                kkfile.path = fileObj.filepath;
                kkfile.mimeType = KKFile.getMineTypeFromName(fileObj.filename);
                kkfile.size = fileObj.size;
                kkfile.url = fileObj.uri;

                GroupFileManager.getInstance().saveGroupFile(kkfile);
            }
        }

        /** 会话列表变更通知 */
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
        /** 消息列表变更通知 */
        EWeixinBroadcastSender.getInstance().sendMessageChangeBC(msg.localSessionId, msg.localMsgID);

        if (msg.messageSessionType == EMessageSessionType.P2P && rsp.retCode == 611) {
            EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
        } else if (rsp.retCode == 611) {
            EWeixinBroadcastSender.getInstance().sendUserSessionKickOff(msg.receiverId, msg.messageSessionType);
        } else if (rsp.retCode == 614) {
            if(isManySpecialHint) {
                isManySpecialHint = false;
                isSingleSpecialHint = true;
                BroadcastSender.getInstance().sendIMSpecialHintBC(context.getResources().getString(R.string.m02_sensitive_word_deny));
            } 
            
            if(!isSingleSpecialHint) {
                isManySpecialHint = false;
                BroadcastSender.getInstance().sendIMSpecialHintBC(context.getResources().getString(R.string.m02_sensitive_word_deny));
            }
        } else if(rsp.retCode == 616){
            
            BroadcastSender.getInstance().sendIMSpecialHintBC(
                    context.getResources().getString(R.string.m02_sender_forbidden_speech));
            
        } else if (msg.messageSessionType == EMessageSessionType.P2P && rsp.retCode == 617) {
            if(isManySpecialHint) {
                isManySpecialHint = false;
                isSingleSpecialHint = true;
               
                BroadcastSender.getInstance().sendIMSpecialHintBC(
                        context.getResources().getString(R.string.m02_receiver_forbidden_speech));
            } 
            
            if(!isSingleSpecialHint) {
                isManySpecialHint = false;
                BroadcastSender.getInstance().sendIMSpecialHintBC(
                        context.getResources().getString(R.string.m02_receiver_forbidden_speech));
            }
            rsp.retCode = 0;
        } 

        return (isNeedsshowChatWindows ? 0 : rsp.retCode);
    }
}
