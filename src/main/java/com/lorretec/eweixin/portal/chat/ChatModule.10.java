package com.lorretec.eweixin.portal.chat;

import android.content.Context;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Part of the chat module. The method shown turns command-type message events (call events,
 * message recall, red packets, group changes) into the text shown in the chat, and applies side
 * effects unless history is being loaded.
 */
public class ChatModule {

	Context context;


	/**
	 * 处理命令类消息，生成显示文本，并按事件更新群组、消息和通知
	 * @param localSessionId 本地会话ID
	 * @param sessionType 会话类型
	 * @param eventjson 事件JSON
	 * @param senderid   发送者ID
	 * @param sendername 发送者名称
	 * @param isLoad 历史消息加载
	 * @return 消息显示文本
	 */
	public String dealCommandMessage(String localSessionId,EMessageSessionType sessionType,String eventjson,int senderid,String sendername,boolean isLoad) throws  Exception{
		Log.info("ChatModule", "dealCommandMessage");

		PersonInfo personInfo = ContactModule.getInstance().getPerson(senderid);
		// A name from the local contact list replaces the name carried by the message, so hints
		// use the contact name when the sender is known.
		if(personInfo != null){
			sendername = personInfo.getNameN18i();
		}

		Context ctx = context;
		// context 为空时使用应用的 Context
		if (context == null) {
			ctx = EasyMIApplication.getInstance().getApplicationContext();
        }
		int currUserid = UserManager.getInstance().getCurrUserID();
		// A current user ID of 0 falls back to the device user ID. If that cannot be parsed as an
		// int, the method returns an empty hint and handles nothing.
		if(currUserid == 0){
			try{
				currUserid = Integer.parseInt(DeviceManager.getInstance().getDeviceUserId());
			}catch(Exception e){
				Log.info("ChatModule", "获取当前用户ID失败");
				return "";
			}
		}

		ChatSession session = getChatSession(localSessionId);
		// 消息显示文本
		String msgHint = "";
		// Numeric fields below are cast straight to Integer. A missing key or a non-integer value
		// throws, and the exception leaves the method because it declares throws Exception.
		Map<String, Object> eventCmd = JSONParser.parse(eventjson);
		if (!eventCmd.containsKey("data")) {
			String evt = (String) eventCmd.get("event");
			// Call start. The group-style hint names the creator; an unknown creator gives an
			// empty name in the text.
			if (evt.equals("NimConversationStart")) {
				int roomID = (Integer) eventCmd.get("roomId");
				int mediaType = (Integer) eventCmd.get("mediaType");
				int creatorId = (Integer) eventCmd.get("creater");
				PersonInfo personInfo2 = ContactModule.getInstance().getPerson(creatorId);
				String creatorName = "";
				if (personInfo2 == null) {
					creatorName = "";
				} else {
					creatorName = personInfo2.getNameN18i();
				}
				String mediaTypeStr = "";
				// Any media type other than AUDIO is treated as video.
				if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value()) {
					mediaTypeStr = ctx.getString(R.string.m02_nim_media_type_audio);
				} else {
					mediaTypeStr = ctx.getString(R.string.m02_nim_media_type_video);
				}
				msgHint = String.format(ctx.getString(R.string.m02_notification_hint_nim_conversation_start), creatorName, mediaTypeStr);

			} else if (evt.equals("NimConversationOver")) {
				int roomID = (Integer) eventCmd.get("roomId");
				int mediaType = (Integer) eventCmd.get("mediaType");
				int creatorId = (Integer) eventCmd.get("creater");
				// 通话时长（秒）
				int duration = (Integer) eventCmd.get("duration");
				PersonInfo personInfo2 = ContactModule.getInstance().getPerson(creatorId);
				String creatorName = "";
				if (personInfo2 == null) {
					creatorName = "";
				} else {
					creatorName = personInfo2.getNameN18i();
				}
				String mediaTypeStr = "";
				if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value()) {
					mediaTypeStr = ctx.getString(R.string.m02_nim_media_type_audio);
				} else {
					mediaTypeStr = ctx.getString(R.string.m02_nim_media_type_video);
				}
				// duration is in seconds and is converted to milliseconds, e.g. 75 s becomes 75000
				// ms.
				String time = TimeUtil.getElapseTimeForShow(ctx, duration*1000);
				msgHint = String.format(ctx.getString(R.string.m02_notification_hint_nim_conversation_over), creatorName, mediaTypeStr,  time);
				// 単一チャットの場合
				if (sessionType == EMessageSessionType.P2P) {
					String str = "";
					if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value()) {
						str = ctx.getString(R.string.m02_last_msg_hint_audio_chat);
					} else {
						str = ctx.getString(R.string.m02_last_msg_hint_video_chat);
					}

					msgHint = String.format(ctx.getString(R.string.m02_nim_avchat_p2p_msg_over), str,  time);
				}
			} else if (evt.equals("NimConversationReject")) {
				int roomID = (Integer) eventCmd.get("roomId");
				int creatorId = (Integer) eventCmd.get("creater");
				int mediaType = (Integer) eventCmd.get("mediaType");
				// 拒绝者ID
				int actionUserId = (Integer) eventCmd.get("actionUserId");
				PersonInfo personInfo2 = ContactModule.getInstance().getPerson(actionUserId);
				String rejectUserName = "";
				if (personInfo2 == null) {
					rejectUserName = "";
				} else {
					rejectUserName = personInfo2.getNameN18i();
				}

				msgHint = String.format(ctx.getString(R.string.m02_notification_hint_nim_conversation_reject), rejectUserName);

				// 単一チャットの場合
				if (sessionType == EMessageSessionType.P2P) {
					// In one-to-one chats the wording depends on who rejected: the current user or
					// the other side.
					String userName = ctx.getString((actionUserId==currUserid)?R.string.m02_nim_avchat_p2p_msg_reject:R.string.m02_nim_avchat_p2p_msg_other_side_reject);
					String str = "";
					if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value()) {
						str = ctx.getString(R.string.m02_last_msg_hint_audio_chat);
					} else {
						str = ctx.getString(R.string.m02_last_msg_hint_video_chat);
					}
					msgHint = str+userName;
				}
			} else if (evt.equals("NimConversationHangUp")) {
				int roomID = (Integer) eventCmd.get("roomId");
				int mediaType = (Integer) eventCmd.get("mediaType");
				int actionUserId = (Integer) eventCmd.get("actionUserId");

				PersonInfo personInfo2 = ContactModule.getInstance().getPerson(actionUserId);
				String rejectUserName = "";
				if (personInfo2 == null) {
					rejectUserName = "";
				} else {
					rejectUserName = personInfo2.getNameN18i();
				}

				msgHint = String.format(ctx.getString(R.string.m02_notification_hint_nim_conversation_hangup), rejectUserName);

				// 単一チャットの場合
				if (sessionType == EMessageSessionType.P2P) {
					// Same choice for hang-up, keyed on actionUserId.
					String userName = ctx.getString((actionUserId==currUserid)?R.string.m02_nim_avchat_p2p_msg_cancel:R.string.m02_nim_avchat_p2p_msg_other_side_cancel);
					String str = "";
					if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value()) {
						str = ctx.getString(R.string.m02_last_msg_hint_audio_chat);
					} else {
						str = ctx.getString(R.string.m02_last_msg_hint_video_chat);
					}
					msgHint = str+userName;
				}
			} else if (evt.equals("NimConversationCancel")) {
				int roomID = (Integer) eventCmd.get("roomId");
				int creatorId = (Integer) eventCmd.get("creater");
				int mediaType = (Integer) eventCmd.get("mediaType");
				// Only one-to-one chats get a hint for a cancelled call; in group sessions the
				// hint stays empty.
				int actionUserId = (Integer) eventCmd.get("actionUserId");
				// 単一チャットの場合
				if (sessionType == EMessageSessionType.P2P) {
					// The key here is the creator, not the actor. If the current user placed the
					// call, the other side did not answer; otherwise the current user did not
					// answer.
					String userName = ctx.getString((creatorId==currUserid)?R.string.m02_nim_avchat_p2p_msg_other_side_no_answer:R.string.m02_nim_avchat_p2p_msg_no_answer);
					String str = "";
					if (mediaType == AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value()) {
						str = ctx.getString(R.string.m02_last_msg_hint_audio_chat);
					} else {
						str = ctx.getString(R.string.m02_last_msg_hint_video_chat);
					}
					msgHint = str+userName;
				}
			} else {
				// 消息撤回
				int msgID = (Integer) eventCmd.get("msgID");
				int msgIdex = (Integer) eventCmd.get("msgIdex");
				int byAdmin = 0;
				// byAdmin stays 0 when the key is absent, so the recall then counts as a normal
				// one for both hint and local type.
				if (eventCmd.containsKey("byAdmin")) {
					byAdmin = (Integer) eventCmd.get("byAdmin");
					if (1 == byAdmin) {
						if (senderid == currUserid) {
							msgHint = ctx.getResources().getString(R.string.m02_cancel_a_message_by_admin);
						} else {
							msgHint = String.format(ctx.getResources().getString(R.string.m02_cancel_a_message_by_admin_for), sendername);
						}
					} else {
						String userName = senderid == currUserid ? ctx.getResources().getString(R.string.m02_you_alias) : sendername;
						msgHint = userName + " " + ctx.getResources().getString(R.string.m02_cancel_a_message);
					}
				} else {
					String userName = senderid == currUserid ? ctx.getResources().getString(R.string.m02_you_alias) : sendername;
					msgHint = userName + " " + ctx.getResources().getString(R.string.m02_cancel_a_message);
				}

				Log.info("ChatModule", "消息撤回:" + msgID + "msgidx:" + msgIdex);
				// If the recalled message set the session's @-me or reply-me marker, that marker
				// is removed so the session list no longer shows it.
				if (session.atState == 1 && session.atMsgId == msgID) {
					// 有人@我
					deleteSessionAddtionalProperty(session.localSessionId, "someoneatme");
				} else if (session.atState == 2 && session.atMsgId == msgID) {
					// 有人回复我
					deleteSessionAddtionalProperty(session.localSessionId, "someonereplyme");
				}
				//更新数据
				ChatSessionMessage replaceMsg = new ChatSessionMessage();
				replaceMsg.msgID = msgID;
				replaceMsg.msgIndex = msgIdex;
				replaceMsg.localSessionId = localSessionId;
				// The recalled message is stored again as a plain text message that carries the
				// hint.
				replaceMsg.content = getInstance().generateTextMsgJson(msgHint);

				// 管理员撤回与普通撤回使用不同的本地消息类型
				if (1 == byAdmin) {
					// 13 marks an admin recall and 11 a normal recall. Readers of localMsgType
					// depend on these two values.
					replaceMsg.localMsgType = 13;

				} else {
					replaceMsg.localMsgType = 11;
				}

				ChatDAO.updateChatSessionMessageLocalMsgType(replaceMsg);

				// The update is done first, then the message is looked up by server msgID. A
				// message not stored locally gets its row update but no broadcast.
				ChatSessionMessage chatSessionMessage = getInstance().getChatsesseionMsgServerMsgID(localSessionId,msgID);
				if(chatSessionMessage!=null){
					getInstance().getLastestVisibleMsgIndex(chatSessionMessage.localSessionId);
					// 通知聊天界面消息已撤回
					EWeixinBroadcastSender.getInstance().sendMessageRecallBC(chatSessionMessage.localSessionId,chatSessionMessage.localMsgID);
				}

				// 撤回的是文件消息
				ChatSessionMessage _chatSessionMessage = getInstance().getChatsesseionMsgServerMsgID(localSessionId,msgID);
				if (_chatSessionMessage != null && _chatSessionMessage.contentType == EContentType.File) {

				    if(_chatSessionMessage.messageSessionType == EMessageSessionType.Group) {
                        // Group file key format is "<groupId>_<msgIndex>", e.g. group 42, index 7
                        // gives "42_7".
                        String groupFileKey = session.typeId + "_" + (int) _chatSessionMessage.msgIndex;
                        GroupFileManager.getInstance().deleteGroupFile(groupFileKey);
                    }

                    // The download record and the file-recall broadcast run only when a resource
                    // row exists for the message.
                    MessageRes messageRes = getInstance().getMessageResByLocalMsgID(localSessionId,_chatSessionMessage.localMsgID);
                    if (messageRes != null) {
					    String platformInnerAppID = AppModule.getInstance().getPlatformInnerAppID();//平台内部应用ID
					    DownloadRecordManager.getInstance().deleteRecordFileId(msgID, platformInnerAppID,
							    messageRes.serverURL, true);
                        // 通知文件已撤回
                        EWeixinBroadcastSender.getInstance().sendFileRecallBC(messageRes.savePath, msgID);
                    }


				}

			}
			return msgHint;
		}

		String evt = (String) eventCmd.get("event");
		if (evt.equals("CatchRedPacket")) {
			// --抢到红包消息
			Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
			// Red packet IDs arrive as strings and are parsed. A missing or non-numeric value
			// throws.
			int sender = Integer.valueOf((String) data.get("red_packet_sender"));
			int catcher = Integer.valueOf((String) data.get("red_packet_catcher"));
			String send_name = (String) data.get("red_packet_sender_name");
			String get_name = (String) data.get("red_packet_catcher_name");
			String emptyFlag = (String) data.get("empty_flag");
			int userid = UserManager.getInstance().getCurrUserID();
			String str_hint = ctx.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone);
			if (catcher == currUserid) {
				if (sender == currUserid) {
					// 你领取了自己的红包
					if (emptyFlag != null && "Y".equals(emptyFlag)) {
						// 领取了自己的红包，并且红包已领完
						str_hint = ctx.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it_finish);
					} else {
						str_hint = ctx.getResources().getString(R.string.m02_notification_hint_redpacket_you_get_it);
					}
				} else {
					// 你领取了[xxx]的红包
					str_hint = String.format(ctx.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), ctx.getResources().getString(R.string.m02_notification_hint_redpacket_you), send_name);
				}

			} else {
				if (sender == currUserid) {
					// 领完了XXX的红包
					if (emptyFlag != null && "Y".equals(emptyFlag)) {
						str_hint = String.format(ctx.getResources().getString(R.string.m02_notification_hint_redpacket_brought_up), get_name);
					} else {
						str_hint = String.format(ctx.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), get_name, ctx.getResources().getString(R.string.m02_notification_hint_redpacket_you));
					}
				} else {
					// XXX领取了XXXX的红包
					str_hint = String.format(ctx.getResources().getString(R.string.m02_notification_hint_redpacket_someone_get_someone), get_name, send_name);
				}
			}
			msgHint = str_hint;
		} else if (evt.equals("MessageFileEdited")) {
            // 文件编辑事件
            Log.info("ChatModule", "dealCommandMessage MessageFileEdited eventCmd: " + eventCmd);

            Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");

            int fileID = (int)data.get("fileID");
            String fileName = (String) data.get("name");
            int senderId = (int) data.get("senderId");
            String senderName = (String)data.get("senderName");

            // This branch uses this.context directly, not ctx, so it does not use the
            // application-context fallback applied above.
            msgHint = sendername + this.context.getResources().getString(R.string.m07_file_updated_tip) + fileName;
        } else {
            // 群组ID
            int groupid = session.typeId;
            // 会话类型名，如群聊、讨论组
            String groupTypeName;
            // Any session that is not Group is named as a temporary group.
            if (session.sessionType == EMessageSessionType.Group) {
                groupTypeName = ctx.getResources().getString(R.string.m02_type_name_group);
            } else {
                groupTypeName = ctx.getResources().getString(R.string.m02_type_name_temp_group);
            }

            Log.info("ChatModule", "groupID >> " + groupid + " eventName >> " + evt);

            if (evt.equals("CreateGroup")) {
                Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
                // 加入群组的人数
                int count = (Integer) data.get("count");
                // members must be an Object[] of maps holding "id" and "type" (0 = person,
                // otherwise department).
                Object[] members = (Object[]) data.get("members");
                // 加入群组的成员
                String addmembernames = null;
                int leng = members.length;
                for (int i = 0; i < leng; i++) {
                    Map<String, Object> person = (Map<String, Object>) members[i];
                    int id = (Integer) person.get("id");
                    String name = "";
                    int type = (Integer) person.get("type");
                    // 跳过当前用户本人
                    if (id == currUserid) {
                        if (type == 0) {
                            continue;
                        }
                    }

                    // Joining: addmembernames starts as null, becomes "" for the first name, and
                    // gets a leading comma after that. With no members left it stays null in the
                    // format.
                    if (addmembernames != null) {
                        addmembernames += ",";
                    } else {
                        addmembernames = "";
                    }
                    if (type == 0) {
                        PersonInfo personInfo2 = ContactModule
                                .getInstance().getPerson(id);
                        if (personInfo2 != null) {
                            name = personInfo2.getNameN18i();
                        }else{
                            name = (String) person.get("name");
                        }

                        // A name from PersonNameManager, when present, overrides both the contact
                        // name and the JSON name.
                        if (PersonNameManager.getInstance().asyncPersoninfo(id) != null) {
                            name = PersonNameManager
                                    .getInstance().asyncPersoninfo(id)
                                    .getNameN18i();
                        }
                    } else {
                        DeptInfo deptInfo = ContactModule.getInstance()
                                .getDepartment(id);
                        if (deptInfo != null) {
                            name = deptInfo.getDepartmentName();
                        }
                    }

                    addmembernames += name;


                }
                if (senderid == currUserid) {
                    String more_hint = "";
                    // count larger than the listed members adds an "and others" suffix. For
                    // example, count 12 with 10 listed adds the suffix.
                    if (count > members.length) {
                        more_hint = ctx.getString(R.string.m02_command_hint_and_str);
                    }
                    msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_create_group), addmembernames, more_hint, groupTypeName);
                } else {
                    String more_hint = "";
                    if (count > members.length) {
                        more_hint = ctx.getString(R.string.m02_command_hint_and_str);
                    }
                    msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_create_group_2), sendername, groupTypeName, addmembernames, more_hint);
                }

                // Group creation is signalled only for live messages. The response holder is not
                // read here.
                if(!isLoad){
                    //创建了新的群组
                    ObjectHolder responseHolder = new ObjectHolder();
                    ChatGroupModule.getInstance().notifyChatGroupCreate(groupid, responseHolder);
                }




            } else if (evt.equals("ModifyGroupName")) {
                // For name, description and bulletin events, "data" is a plain string, not a map.
                String newname = (String) eventCmd.get("data");
                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_modify_group_name), sendername, groupTypeName, newname);
                // 更新组名
                if (!isLoad) {
                    // GROUP is the default. Any non-Group session is reported as DISCUSS.
                    ChatGroup.ChatGroupType toBeNotify = ChatGroup.ChatGroupType.GROUP;
                    if (session.sessionType == EMessageSessionType.Group) {
                        toBeNotify = ChatGroup.ChatGroupType.GROUP;
                    } else {
                        toBeNotify = ChatGroup.ChatGroupType.DISCUSS;
                    }
                    notifyChatGroupNameChange(groupid, toBeNotify, newname);
                    ChatGroupModule.getInstance().notifyChatGroupNameChange(groupid, newname);
                }
            } else if (evt.equals("ModifyGroupDesc")) {
                String desc = (String) eventCmd.get("data");
                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_modify_group_desc), sendername, groupTypeName, desc);
                // 修改描述
                if (!isLoad) {
                    ChatGroupModule.getInstance().notifyChatGroupDescChange(groupid, desc);
                }
            } else if (evt.equals("ModifyGroupBulletin")) {
                String bulletinContent = (String) eventCmd.get("data");
                String messageTemplate = ctx.getResources().getString(R.string.m02_command_hint_modify_group_bulletin);
                if (senderid == currUserid) {
                    msgHint = String.format(messageTemplate, ctx.getResources().getString(R.string.m02_you_alias), groupTypeName, bulletinContent);
                } else {
                    msgHint = String.format(messageTemplate, sendername, groupTypeName, bulletinContent);
                }

                // 修改群公告
                if (!isLoad) {
                    ChatGroupModule.getInstance().notifyChatGroupBulletinChange(
                            groupid, bulletinContent);
                }
            } else if (evt.equals("AddMember")) {
                Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
                // 加入群组的人数
                int count = (Integer) data.get("count");
                // 加入群组的成员
                Object[] members = (Object[]) data.get("members");
                String addmembernames = null;
                List<ChatGroupMember> addiitonMember = new ArrayList<>();
                // 判断是不是自己被加入群组
                boolean joinedTheGroup = false;
                for (Object object : members) {
                    String name = "";
                    if (addmembernames != null) {
                        addmembernames += ",";
                    } else {
                        addmembernames = "";
                    }
                    Map<String, Object> person = (Map<String, Object>) object;
                    int userid = (Integer) person.get("id");
                    name = "";
                    PersonInfo personInfo2 = ContactModule.getInstance()
                            .getPerson(userid);
                    if (personInfo2 != null) {
                        name = personInfo2.getNameN18i();
                    } else {
                        name = (String) person.get("name");
                    }
                    ChatGroupMember markMember = new ChatGroupMember();
                    markMember.name = name;
                    markMember.memberID = userid;
                    markMember.type = ((int) person.get("type")) == 0 ? ChatGroupMember.ChatGroupMemberType.PERSON:ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                    addiitonMember.add(markMember);
                    // The display name becomes "you" after the member record has captured the real
                    // name, so the stored member keeps the real name.
                    if (userid == UserManager.getInstance().getCurrUserID()) {
                        name = ctx.getResources().getString(R.string.m02_you_alias);
                    }

                    // Any department in the added list sets joinedTheGroup, as the current user
                    // may belong to it.
                    if (((int) person.get("type")) == 0) {
                        markMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                        if (markMember.memberID == UserManager.getInstance().getCurrUserID()) {
                            joinedTheGroup = true;
                        }
                    } else {
                        markMember.type = ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                        DeptInfo deptInfo = ContactModule.getInstance().getDepartment(userid);
                        if (deptInfo != null) {
                            name = deptInfo.getDepartmentName();
                        }
                        joinedTheGroup = true;
                    }

                    addmembernames += name;
                }

                String more_hint = "";
                if (count > members.length) {
                    more_hint = ctx.getString(R.string.m02_command_hint_and_str);
                }

                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_add_group_member), (senderid == currUserid ? ctx.getResources().getString(R.string.m02_you_alias) : sendername),
                        addmembernames, more_hint, groupTypeName);

                // New members may see this many earlier messages. The extra text is added only
                // when the count is positive.
                if (data.containsKey("readBeforeMsgCount")) {
                    int beforeCount = (int) data.get("readBeforeMsgCount");
                    if (beforeCount > 0) {
                        msgHint += String.format(ctx.getResources().getString(R.string.m02_command_hint_add_group_member_new_member_history),
                                beforeCount);
                    }
                }

                if (!isLoad) {
                    // 加入群组通知
                    if (joinedTheGroup) {
                        try {
                            // After 500 ms the server session is fetched to refresh the local read
                            // index. This runs on a new Timer thread, and any exception thrown
                            // while scheduling is ignored.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    ChatSession localSession = ChatDAO.getChatSession(localSessionId);
                                    // Assumes the local session exists. A null session here throws
                                    // inside the timer thread.
                                    int[] ids = {localSession.serverSessionId};
                                    ArrayList<ChatSession> chatSessionList = getSessionInfoFromServer(ids);
                                    if (chatSessionList == null || chatSessionList.size() == 0) {
                                        return;
                                    }
                                    ChatSession session1 = chatSessionList.get(0);
                                    // 更新本地会话readindex
                                    ChatDAO.updateChatSessionUserReadIndex(localSessionId, session1.userReadIndex);
                                    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionId);
                                }
                            }, 500);

                        } catch (Exception e) {

                        }
                    }

                    // The "kickoff" flag is reset on every live AddMember, not only when the
                    // current user joined.
                    ChatDAO.updateSessionAddtionalProperty(localSessionId, "kickoff", "false");
                    ChatGroupModule.getInstance().notifyChatGroupMemberAdd(
                            groupid, addiitonMember);
                }
            } else if (evt.equals("DelMember")) {
                Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
                // 删除的成员人数
                int count = (Integer) data.get("count");
                Object[] members = (Object[]) data.get("members");
                String addmembernames = null;
                List<ChatGroupMember> delList = new ArrayList<>();
                for (Object object : members) {
                    String name = "";
                    if (addmembernames != null) {
                        addmembernames += ",";
                    } else {
                        addmembernames = "";
                    }
                    Map<String, Object> person = (Map<String, Object>) object;
                    int userid = (Integer) person.get("id");
                    name = "";
                    PersonInfo personInfo2 = ContactModule.getInstance().getPerson(userid);
                    if (personInfo2 != null) {
                        name = personInfo2.getNameN18i();
                    } else {
                        name = (String) person.get("name");
                    }
                    addmembernames += name;
                    ChatGroupMember markMember = new ChatGroupMember();
                    markMember.name = name;
                    markMember.memberID = userid;
                    markMember.type = ((int) person.get("type")) == 0 ? ChatGroupMember.ChatGroupMemberType.PERSON:ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                    delList.add(markMember);
                }
                String more_hint = "";
                if (count > members.length) {
                    more_hint = ctx.getString(R.string.m02_command_hint_and_str);
                }
                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_delete_group_member), (senderid == currUserid ? ctx.getResources().getString(R.string.m02_you_alias) : sendername),
                        addmembernames, more_hint, groupTypeName);
                // 通知群组成员移除
                if (!isLoad) {
                    ChatGroupModule.getInstance().notifyChatGroupMemberRemove(groupid, delList);
                }
            } else if (evt.equals("DelGroup")) {

                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_delete_group), groupTypeName);
                if (!isLoad) {
                    ChatGroup.ChatGroupType toBeNotify = ChatGroup.ChatGroupType.GROUP;
                    if (session.sessionType == EMessageSessionType.Group) {
                        toBeNotify = ChatGroup.ChatGroupType.GROUP;
                    } else {
                        toBeNotify = ChatGroup.ChatGroupType.DISCUSS;
                    }
                    getInstance().notifyUserNotMemberOfChatGroup(groupid, toBeNotify);
                    ChatGroupModule.getInstance().notifyChatGroupDelete(groupid);
                }
            } else if (evt.equals("UserQuit")) {
                // UserQuit: the local membership is cleared only when the quitting sender is the
                // current user. Every live quit is forwarded to the group module.
                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_user_quit), (senderid == currUserid ? ctx.getResources().getString(R.string.m02_you_alias) : sendername), groupTypeName);
                if (!isLoad) {
                    // 退出群组
                    if (senderid == currUserid) {
                        ChatGroup.ChatGroupType toBeNotify = ChatGroup.ChatGroupType.GROUP;
                        if (session.sessionType == EMessageSessionType.Group) {
                            toBeNotify = ChatGroup.ChatGroupType.GROUP;
                        } else {
                            toBeNotify = ChatGroup.ChatGroupType.DISCUSS;
                        }
                        getInstance().notifyUserNotMemberOfChatGroup(groupid, toBeNotify);
                    }
                    ChatGroupModule.getInstance().notifyUserQuitChatGroup(groupid, senderid);
                }
            } else if (evt.equals("UserKickoff")) {
                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_user_kick_off), sendername, groupTypeName);
                if (!isLoad) {
                    ChatGroup.ChatGroupType toBeNotify = ChatGroup.ChatGroupType.GROUP;
                    if (session.sessionType == EMessageSessionType.Group) {
                        toBeNotify = ChatGroup.ChatGroupType.GROUP;
                    } else {
                        toBeNotify = ChatGroup.ChatGroupType.DISCUSS;
                    }
                    // 更新本地状态
                    notifyUserKickOffChatGroup(groupid, toBeNotify);
                    ChatGroupModule.getInstance().notifyUserKickoffChatGroup(groupid);
                }
            } else if (evt.equals("AdminChange")) {
                Map<String, Object> data = (Map<String, Object>) eventCmd.get("data");
                // 新管理员的名称
                String addmembername = "";
                PersonInfo admin = null;
                int id = (Integer) data.get("id");
                admin = ContactModule.getInstance().getPerson(id);
                if (admin != null) {
                    addmembername = admin.getNameN18i();
                } else {
                    addmembername = (String) data.get("name");
                }
                ChatGroup info = ChatGroupModule.getInstance().getChatGroupInfo(groupid);
                // For a GROUP this is reported as an owner change. For any other type, or when the
                // group info is unknown, it is an admin change.
                if (info != null && info.type == ChatGroup.ChatGroupType.GROUP) {
                    msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_owner_change), groupTypeName, addmembername);
                } else {
                    msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_admin_change), groupTypeName, addmembername);
                }
                if (!isLoad) {
                    ChatGroupModule.getInstance().notifyChatGroupAdminChange(
                            groupid, id, addmembername);
                }
            } else if (evt.equals("UserJoinGroup")) {
                // For UserJoinGroup, "data" is itself the array of person maps.
                Object[] datas = (Object[]) eventCmd.get("data");
                String nameText = "";
                int leng = datas.length;
                boolean joinedTheGroup = false;
                int beforeCount = 0;
                for (int i = 0; i < leng; i++) {
                    Map<String, Object> person = (Map<String, Object>) datas[i];
                    String name = "";
                    int id = (Integer) person.get("id");
                    PersonInfo info2 = ContactModule.getInstance().getPerson(
                            id);
                    if (info2 != null) {
                        name = info2.getNameN18i();
                    } else {
                        name = (String) person.get("name");
                    }
                    nameText += (nameText.length() == 0 ? "" : ",") + name;
                    if (id == UserManager.getInstance().getCurrUserID()) {
                        joinedTheGroup = true;
                    }
                    // The last person carrying readBeforeMsgCount sets the count. It is shown only
                    // if the current user is among those who joined.
                    if (person.containsKey("readBeforeMsgCount")) {
                        beforeCount = (int) person.get("readBeforeMsgCount");
                    }  
                }
                msgHint = String.format(ctx.getResources().getString(R.string.m02_command_hint_user_join_group), nameText, groupTypeName);

                if (joinedTheGroup && beforeCount > 0) {
                    msgHint += String.format(ctx.getResources().getString(R.string.m02_command_hint_add_group_member_new_member_history), beforeCount);
                }

                if (!isLoad) {
                    ChatGroupModule.getInstance().notifyChatGroupMemberChange(groupid);
                }

            } else if (evt.equals("UserInvalid")) {
                // The hint is taken unchanged from the event data, which must be a string.
                msgHint = (String) eventCmd.get("data");
            } else if (evt.equals("MessageFileDownloaded")) {
                // 文件下载通知

                Map<String, Object> data = (Map<String, Object>) eventCmd
                        .get("data");
                String filename = (String) data.get("name");
                String filesize = (String) data.get("size");
                // size is a byte count as a string. If formatting fails, the raw string is shown.
                try {
                    filesize = com.lorretec.common.log.FileUtil.formetFileSize(Long
                            .parseLong(filesize));
                } catch (Exception e) {
                }
                if (senderid == currUserid) {

                    msgHint = ctx.getResources().getString(R.string.m02_notification_hint_file_report) + "\""
                            + filename + "\"" + "(" + filesize + ")";
                } else {
                    msgHint = ctx.getResources().getString(R.string.m02_notification_hint_file_report_other) + "\""
                            + filename + "\"" + "(" + filesize + ")";
                }
            }

            // Unknown group events fall through and return an empty hint.
            return msgHint;
        }
		return msgHint;
	}
}
