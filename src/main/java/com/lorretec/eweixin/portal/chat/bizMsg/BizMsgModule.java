/*
 * Prepares chat data for handing over to an external web business system as a task, a calendar
 * event or a group app. isShowBizMenu reads one global config section per type to decide whether
 * that menu entry is enabled. As a side effect it records the linked app's ID, which getBizAppID
 * later returns. getBizUrlForType joins the configured outer domain with a fixed path per type.
 * buildEkpBizJson gathers session, message text and attachment data, uploading files that lie
 * outside the current user's domain, and returns JSON through an Ice StringHolder.
 * buildGroupAppJson builds JSON from session fields only.
 */
package com.lorretec.eweixin.portal.chat.bizMsg;

import Ice.StringHolder;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BizMsgModule {

    /**
     * Created eagerly when the class loads. The private constructor keeps this the only instance.
     */
    private static BizMsgModule instance = new BizMsgModule();
    private static final String TAG = "MessageItem";
    /**
     * 转任务(待办)
     */
    public static final int BIZ_TYPE_TASK = 1;
    /**
     * 转日程
     */
    public static final int BIZ_TYPE_CALENDAR = 2;
    /**
     * 群应用
     */
    public static final int BIZ_TYPE_GROUP_APP = 3;

    /**
     * 附件类型 - 图片消息（包含图文）
     */
    public static final int ATTACHMENT_TYPE_PICTURE = 1;
    /**
     * 附件类型 - 文件消息
     */
    public static final int ATTACHMENT_TYPE_FILE = 2;
    /**
     * 附件类型 - 聊天记录
     */
    public static final int ATTACHMENT_TYPE_CHAT_LOG = 3;

    /**
     * 存储与转任务、转日程相关的应用的 appId
     * key = bizType
     */
    private Map<Integer, String> appIdMap = new HashMap<>();

    private BizMsgModule() {
    }

    public static BizMsgModule getInstance() {
        return instance;
    }

    public void init() {

    }

    /**
     * Task and calendar read the enableTransfer key, while group app reads enable. Any other
     * bizType returns false before any config is read.
     */
    public boolean isShowBizMenu(int bizType) {
        String sectionName = "";
        String enableKey = "";
        if (bizType == BizMsgModule.BIZ_TYPE_TASK) {
            sectionName = "ekp_config_task";
            enableKey = "enableTransfer";
        } else if (bizType == BizMsgModule.BIZ_TYPE_CALENDAR) {
            sectionName = "ekp_config_schedule";
            enableKey = "enableTransfer";
        } else if (bizType == BizMsgModule.BIZ_TYPE_GROUP_APP) {
            sectionName = "ekp_config_groupApp";
            enableKey = "enable";
        }
        // An empty section name means bizType matched none of the three types.
        if (TextUtils.isEmpty(sectionName)) {
            return false;
        }
        boolean isEnable;
        String appCode;
        try {
            String configStr = ConfigManager.getInstance().getGlobalConfig(sectionName);
            Map configObj = (Map) JSONParser.parse2(configStr);
            // An absent enable key unboxes null and throws NullPointerException, and a non-Boolean
            // value throws ClassCastException. The catch turns both, and any JSON parse failure,
            // into false.
            isEnable = (Boolean) configObj.get(enableKey);
            appCode = (String) configObj.get("appCode");
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return false;
        }
        // The app ID is stored even when the entry is disabled. A missing appCode or an unknown
        // app leaves any earlier entry for that type unchanged.
        if (!TextUtils.isEmpty(appCode)) {
            App app = AppModule.getInstance().getAppByCode(appCode);
            if (app != null) {
                appIdMap.put(bizType, app.getAppId());
            }
        }
        return isEnable;
    }

    /**
     * 获取与转任务、转日程相关的应用的 appId
     * 注意：务必先调用 isShowBizMenu 获取 appId 到 appIdMap
     */
    public String getBizAppID(int bizType) {
        // Returns null for a type for which no ID has been stored.
        return appIdMap.get(bizType);
    }

    /**
     * Strips one trailing slash so the fixed paths, which start with a slash, join without
     * doubling it. For example, "host/" becomes "host", while "host//" only becomes "host/".
     */
    public String getEkpDomain() {
        // 获取需要转发的 ekp 的域名
        String ekpDomain = "";
        ekpDomain = ConfigManager.getInstance().getGlobalConfig("ekp_outer_domain");
        // Covers both a null and an empty config value, and returns an empty string in either
        // case.
        if (TextUtils.isEmpty(ekpDomain)) {
            return "";
        } else {
            if (ekpDomain.endsWith("/")) {
                ekpDomain = ekpDomain.substring(0, ekpDomain.length() - 1);
            }
            return ekpDomain;
        }
    }

    /**
     * With no domain configured it logs an error and returns an empty string. An unknown bizType
     * keeps the initial empty url.
     */
    public String getBizUrlForType(int bizType) {
        String ekpDomain = "";
        String url = "";
        ekpDomain = getEkpDomain();
        if (TextUtils.isEmpty(ekpDomain)) {
            Log.error(TAG, "EkpDomain is empty! >> " + ekpDomain);
            return "";
        }
        if (bizType == BIZ_TYPE_TASK) {
            url = ekpDomain + "/sys/task/sys_task_main/sysTaskMain.do?method=add";
        } else if (bizType == BIZ_TYPE_CALENDAR) {
            url = ekpDomain + "/km/calendar/km_calendar_main/kmCalendarMain.do?method=addEvent";
        } else if (bizType == BIZ_TYPE_GROUP_APP) {
            url = ekpDomain + "/third/im/kk/kk_app/index.jsp";
        }
        return url;
    }

    /**
     * 将指定消息内容中的资源进行上传，并将其 URI 封装到相关 JSON 对象中，供转业务使用
     *
     * @param strHolder - return json
     */
    public int buildEkpBizJson(final ChatSession session,
                               final ChatSessionMessage message,
                               int ekpBizType,
                               int attachmentType,
                               String kkFilePath,
                               StringHolder strHolder) {
        // The return code tells the outcome. 0 means success, with the JSON in strHolder.value. -1
        // means the command connection was not in CONNECT state when an upload step was reached.
        // -2 means an upload failed, a local file was missing or an exception was thrown. On any
        // failure strHolder is left untouched.
        try {
            Map bodyMap = new HashMap();
            bodyMap.put("sessionId", session.serverSessionId);
            bodyMap.put("sessionType", "" + session.sessionType.value());
            bodyMap.put("typeId", session.typeId);
            bodyMap.put("messageIndex", (int) message.msgIndex);
            bodyMap.put("messageSenderId", message.senderId);
            bodyMap.put("messageReceiverId", message.receiverId);
            // A one-slot array used by the file and chat-log branches. The picture branch replaces
            // it with the collected list, and any other attachmentType sends a single null
            // element.
            Object[] attachmentObjArr = new Object[1];
            List<Map> attachmentLst = new ArrayList<>();

            String content = "";
            // Only text, picture and picture-text messages contribute content; other types send an
            // empty content string.
            if (message.contentType == EContentType.PicText
                    || message.contentType == EContentType.Picture
                    || message.contentType == EContentType.Text) {
                // 文本消息、图片消息、图文消息都需要拼接消息内容上去
                // 处理消息内容中的资源URI，上传后，内容中相应的URI也需要替换
                List paragraphMsgs = (List) message.contentObjList;
                if (!ListUtil.isEmpty(paragraphMsgs)) {
                    for (Object item : paragraphMsgs) {
                        MessageResPTMsg content_item = (MessageResPTMsg) item;
                        // Paragraph types 0 and 2 are appended as text, and type 1 carries a
                        // resource.
                        if (content_item.type == 0 || content_item.type == 2) {
                            // 文本内容，则直接获取
                            String text = content_item.content.replace("\001", "").trim();
                            content += text;
                        } else if (content_item.type == 1) {
                            // Images are collected only for a task with the picture attachment
                            // type. In every other case image paragraphs are skipped and only the
                            // text is kept.
                            if (ekpBizType == BIZ_TYPE_TASK && attachmentType == ATTACHMENT_TYPE_PICTURE) {
                                // 转任务 - 图片消息、图文消息
                                if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                                    return -1;
                                }
                                String serverURL = content_item.res.serverURL;
                                String filePath = content_item.res.savePath;
                                // A resource outside the current user's domain is uploaded again
                                // from its local copy under the default app. The new URL is then
                                // written back to the database, so a later conversion can reuse
                                // it.
                                if (!ChatModule.getInstance().checkResValid(serverURL)) {
                                    // 不属于当前用户域
                                    if (FileUtil.exist(filePath)) {
                                        StringHolder str = new StringHolder();
                                        String defaultAppID = AppModule.getInstance().getDefaultAppID();
                                        int ret = TransferManager.getInstance().uploadAppRes(defaultAppID, "0", filePath, true, str, false);
                                        if (ret != 0) {
                                            Log.error(TAG, "上传资源失败 retCode >> " + ret);
                                            return -2;
                                        } else {
                                            serverURL = str.value;
                                            Log.info(TAG, "上传成功后 返回实际保存的 url >> " + serverURL);
                                            content_item.res.serverURL = serverURL;
                                            // 存资源 URL到数据库
                                            ChatDAO.updateMessageRes(content_item.res);
                                        }
                                    } else {
                                        // 本地 filePath 不存在，无法上传，返回失败
                                        return -2;
                                    }
                                }
                                // Type 1 attachment with an empty name and the server URL, which
                                // is the uploaded one if an upload happened.
                                Map attachmentMap = new HashMap();
                                attachmentMap.put("name", "");
                                attachmentMap.put("type", 1);
                                attachmentMap.put("res", serverURL);
                                attachmentLst.add(attachmentMap);
                            }
                        }
                    }
                }
            }
            // The list keeps the order of the paragraphs. A message with no image paragraphs gives
            // a zero-length array.
            if (attachmentType == ATTACHMENT_TYPE_PICTURE) {
                attachmentObjArr = attachmentLst.toArray(new Object[attachmentLst.size()]);
            } else if (attachmentType == ATTACHMENT_TYPE_FILE) {
                // 文件消息
                if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                    return -1;
                }
                // The file resource is looked up by local session ID and local message ID at index
                // 0.
                MessageResFile resFileContent = (MessageResFile) message.contentObj;
                MessageRes res = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
                IMFileHistory fileHistory = IMFileManager.getInstance().getIMFileHis(message.msgID);
                // When a file history entry exists, its URI replaces the stored serverURL before
                // the domain check.
                if (fileHistory != null)
                    res.serverURL = fileHistory.getFileUri();

                String serverURL = res.serverURL;
                String filePath = res.savePath;
                if (!ChatModule.getInstance().checkResValid(serverURL)) {
                    // 不属于当前用户域
                    if (FileUtil.exist(filePath)) {
                        StringHolder str = new StringHolder();
                        String defaultAppID = AppModule.getInstance().getDefaultAppID();
                        int ret = TransferManager.getInstance().uploadAppRes(defaultAppID, "0", filePath, false, str, false);
                        if (ret != 0) {
                            Log.error(TAG, "上传资源失败 retCode >> " + ret);
                            return -2;
                        } else {
                            serverURL = str.value;
                            Log.info(TAG, "上传成功后 返回实际保存的 url >> " + serverURL);
                            res.serverURL = serverURL;
                            // 存资源 URL 到数据库
                            ChatDAO.updateMessageRes(res);
                        }
                    } else {
                        // 本地 filePath 不存在，无法上传，返回失败
                        return -2;
                    }
                }
                // Type 2 attachment named after the message's file.
                Map attachmentMap = new HashMap();
                attachmentMap.put("name", resFileContent.filename);
                attachmentMap.put("type", 2);
                attachmentMap.put("res", serverURL);
                attachmentObjArr[0] = attachmentMap;
            } else if (attachmentType == ATTACHMENT_TYPE_CHAT_LOG) {
                // 聊天记录
                Map attachmentMap = new HashMap();
                // Chat logs are not uploaded; the caller's kkFilePath is sent as is.
                attachmentMap.put("name", "");
                attachmentMap.put("type", 3);
                attachmentMap.put("res", kkFilePath);
                attachmentObjArr[0] = attachmentMap;
            }

            bodyMap.put("content", content);
            bodyMap.put("attachment", attachmentObjArr);

            String sessionName = "";
            String defaultExecutionPersons = "";
            String cc = "";
            String owner = "";
            String availableReaders = "";
            // Defaults to the session's typeName, and only P2P sessions replace it.
            sessionName = session.typeName;
            // In a P2P session the execution person is the receiver and the owner is the current
            // user's name. The readers are the other party: when the current user's name equals
            // the sender's login name, the receiver reads; otherwise the sender reads.
            if (session.sessionType == EMessageSessionType.P2P) {
                PersonInfo senderPersonInfo = ContactModule.getInstance().getPerson(message.senderId);
                PersonInfo receiverPersonInfo = ContactModule.getInstance().getPerson(message.receiverId);
                // 传输登录名
                String senderLoginName = senderPersonInfo == null ? "" : senderPersonInfo.loginName;
                String receiverLoginName = receiverPersonInfo == null ? "" : receiverPersonInfo.loginName;
                // 传输用户名
                String senderName = senderPersonInfo == null ? "" : senderPersonInfo.userName;
                String receiverName = receiverPersonInfo == null ? "" : receiverPersonInfo.userName;
                defaultExecutionPersons = receiverLoginName;
                owner = UserManager.getInstance().getCurrUser().getUserName();
                if (owner.equals(senderLoginName)) {
                    availableReaders = receiverLoginName;
                } else {
                    availableReaders = senderLoginName;
                }
                // Joins the sender and receiver names inside a fixed Chinese phrase.
                sessionName = senderName + "与" + receiverName + "的聊天";
            } else if (session.sessionType == EMessageSessionType.Group
                    || session.sessionType == EMessageSessionType.Discuss) {
                // 群聊，可以不携带消息发送者
                List<ChatGroupPerson> personList = ChatGroupModule.getInstance().getChatGroupAllPersons(session.typeId);
                StringBuilder loginNameBuilder = new StringBuilder();
                for (ChatGroupPerson groupPerson : personList) {
                    PersonInfo personInfo = ContactModule.getInstance().getPerson(groupPerson.getPersonId());
                    if (personInfo != null) {
                        loginNameBuilder.append(personInfo.loginName);
                        loginNameBuilder.append(",");
                    }
                }
                String names = loginNameBuilder.toString();
                // 去掉末尾的逗号
                names = names.substring(0, names.length() - 1);
                cc = names;
                availableReaders = names;
            }

            bodyMap.put("sessionName", sessionName);
            // A task gets execution persons and cc, and a calendar event gets owner and readers. A
            // group app gets neither field.
            if (ekpBizType == BIZ_TYPE_TASK) {
                bodyMap.put("defaultExecutionPersons", defaultExecutionPersons);
                bodyMap.put("cc", cc);
            } else if (ekpBizType == BIZ_TYPE_CALENDAR) {
                bodyMap.put("owner", owner);
                bodyMap.put("availableReaders", availableReaders);
            }
            String json = JSONParser.toJSONString(bodyMap);
            Log.debug(TAG, "to biz json : " + json);
            strHolder.value = json;
            return 0;
        } catch (Exception e) {
            Log.error(TAG, "转业务失败 业务类型 = " + ekpBizType, e);
            return -2;
        }
    }

    /**
     * 将群聊的信息封装
     */
    public String buildGroupAppJson(final ChatSession session) {
        // Sends session fields only, with typeName as the session name even for P2P sessions. On
        // failure it returns an empty string rather than an error code.
        try {
            Map bodyMap = new HashMap();
            bodyMap.put("sessionId", session.serverSessionId);
            bodyMap.put("sessionType", "" + session.sessionType.value());
            bodyMap.put("typeId", session.typeId);
            bodyMap.put("sessionName", session.typeName);

            String json = JSONParser.toJSONString(bodyMap);
            Log.debug(TAG, "to biz json : " + json);

            return json;
        } catch (Exception e) {
            Log.error(TAG, "buildGroupAppJson failed !", e);
            return "";
        }
    }

}
