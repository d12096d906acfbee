package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.se.kkplus.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChatModule {

    public Bitmap receiveSoundItem1;
    public Bitmap receiveSoundItem2;
    public Bitmap receiveSoundItem3;
    public Bitmap sendSoundItem1;
    public Bitmap sendSoundItem2;
    public Bitmap sendSoundItem3;
    public Bitmap sendSoundItemMain;

    public ChatSessionMessage getSessionMessageByMsgID(String sessionID, int localMsgID) {
        return ChatDAO.getChatsesseionMsgByID(sessionID, localMsgID);
    }

    public MessageRes getMessageRes(String sessionID, int localMsgID, int resID) {
        return ChatDAO.getMessageRes(sessionID, localMsgID, resID);
    }

    public void deleteMessageRes(String sessionID, String savePath) {
        ChatDAO.deleteMessageRes(sessionID, savePath);
    }

    public void updateMsgReadStatus(String sessionID, int localMsgID, int readStatus) {
        ChatDAO.updateMsgReadStatus(sessionID, localMsgID, readStatus);
    }

    public void updateMsgContent(String sessionID, int localMsgID, String content) {
        ChatDAO.updateMessageContent(sessionID, localMsgID, content);
    }

    public void updateMsgRes(MessageRes res) {
        ChatDAO.updateMessageRes(res);
    }

    public ChatSessionMessage getNextUnReadMessage(String sessionID, int localMsgID) {
        return ChatDAO.getNextUnreadVoiceMsg(sessionID, localMsgID);
    }

    public void initImageCache(Context context) {
        if (sendSoundItemMain != null) {
            return;
        }
        sendSoundItemMain = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item_main);
        sendSoundItem1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item1);
        sendSoundItem2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item2);
        sendSoundItem3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item3);
        receiveSoundItem1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_sound_item_1);
        receiveSoundItem2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_sound_item_2);
        receiveSoundItem3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_sound_item_3);
    }

    public void initImageCache() {
        sendSoundItemMain = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item_main);
        sendSoundItem1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item1);
        sendSoundItem2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item2);
        sendSoundItem3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.send_sound_item3);
        receiveSoundItem1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_sound_item_1);
        receiveSoundItem2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_sound_item_2);
        receiveSoundItem3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_sound_item_3);
    }

    public void releaseImageCache() {
        sendSoundItemMain.recycle();
        sendSoundItemMain = null;
        sendSoundItem1.recycle();
        sendSoundItem1 = null;
        sendSoundItem2.recycle();
        sendSoundItem2 = null;
        sendSoundItem3.recycle();
        sendSoundItem3 = null;
        receiveSoundItem1.recycle();
        receiveSoundItem1 = null;
        receiveSoundItem2.recycle();
        receiveSoundItem2 = null;
        receiveSoundItem3.recycle();
        receiveSoundItem3 = null;
    }

    // Returns the rotation in degrees given by the image's EXIF orientation, 0 if none or unreadable
    public int getPicOritation(String path) {
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (orientation == 3) {
                degree = 180;
            } else if (orientation == 6) {
                degree = 90;
            } else if (orientation == 8) {
                degree = 270;
            }
        } catch (Exception e) {}
        return degree;
    }

    public byte[] getScaledBitmap(String path, int width, int height) {
        return BitmapUtil.getScaledBitmap(path, width, height);
    }

    public ArrayList<String> getSessionPicPaths(String sessionID) {
        return ChatDAO.getSessionMessageImagePathList(sessionID);
    }

    public ArrayList<String> getSessionPicPathsOrderByIndex(String sessionID) {
        ArrayList<String> paths = new ArrayList<>();
        for (ChatSessionMessage message : ChatDAO.getAllTextPicAndRelpyMessage(sessionID)) {
            for (MessageRes res : ChatDAO.getMessageRes(sessionID, message.localMsgID)) {
                if (res.savePath.contains("/img/") && FileUtil.exist(res.savePath)) {
                    paths.add(res.savePath);
                }
            }
        }
        return paths;
    }

    public String getSesssionLastContent(String sessionID,EMessageSessionType sessionType,EContentType contentType, String content, int senderID, String senderName,int departID) {
        String senderShowName = "";
        PersonInfo personInfo = ContactModule.getInstance().getPerson(senderID);
        if(personInfo != null){
            senderShowName = personInfo.getNameN18i();
        }else {
            senderShowName = senderName;
        }

        boolean isos = false;
        String retVal = "";
        if (sessionType == EMessageSessionType.Broadcast) {
            String text = "";
            if (senderID == UserManager.getInstance().getCurrUserID()) {
                text = context.getResources().getString(R.string.m02_last_msg_hint_broadcast);
            } else {
                String senderInfo = senderShowName;
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(departID);
                if (deptInfo != null) {
                    senderInfo += "-" + deptInfo.departmentName;
                }
                text = context.getResources().getString(R.string.m02_last_msg_hint_broadcast2);
                text = String.format(text, senderInfo);
            }
            retVal = text;
            return retVal;

        } else {
            switch (contentType) {
                case PicText:
                    try {
                        Object[] textJSONs = (Object[]) JSONParser.parse(content).get("content");
                        for (Object item : textJSONs) {
                            Map itemCfg = (Map) item;
                            Integer retype = (Integer) itemCfg.get("type");
                            if (retype == 0) {
                                //文本类型
                                String text = (String) itemCfg.get("text");
                                retVal += text;
                            } else if (retype == 2) {
                                int replyMemberID = (Integer) itemCfg.get("replyMemberID");
                                String userName = (String) itemCfg.get("replyMemberName");
                                if (replyMemberID == -1) {
                                    userName = context.getString(R.string.m02_group_select_all);
                                }
                                PersonInfo personAtInfo = ContactModule.getInstance().getPerson(replyMemberID);
                                if (personAtInfo != null) {
                                    userName = personAtInfo.getNameN18i();
                                }
                                retVal += "@" + userName + "\u0001";

                            } else if (retype == 1) {
                                //图片
                                retVal += context.getResources().getString(R.string.m02_last_msg_hint_pic);
                            }
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "解析  <图文> 消息失败", e);
                        isos = true;
                    }
                    break;
                case Sound:
                    retVal = context.getResources().getString(R.string.m02_last_msg_hint_sound);
                    break;
                case File:
                    try {
                        String fileName = (String) JSONParser.parse(content).get("filename");
                        retVal = context.getResources().getString(R.string.m02_last_msg_hint_file) + fileName;
                    } catch (Exception e) {
                    }
                    break;
                case UrlCard:
                    try {
                        String title = (String) JSONParser.parse(content).get("title");
                        if (title.length() > 20) {
                            title = title.substring(0, 19) + "...";
                        }


                        retVal = context.getResources().getString(R.string.m02_notification_hint_urlcard) + title;


                    } catch (JSONException e) {
                        isos = true;
                    }

                    break;
                case RedPacket:
                    try {
                        String leaveWord = (String) JSONParser.parse(content).get("message");
                        retVal = context.getResources().getString(R.string.m02_notification_hint_redpacket_tip) + leaveWord;
                    } catch (JSONException e) {
                        retVal = context.getResources().getString(R.string.m02_notification_hint_redpacket_tip);
                        isos = true;
                    }
                    break;
                case Location:
                    retVal = context.getResources().getString(R.string.m02_last_msg_hint_location);
                    break;
                case ChatMsgCustomEmoji:
                    retVal = context.getResources().getString(R.string.m02_last_msg_hint_emoticon);
                    break;
                case Reply:
                    retVal = ReplyJsonUtils.getReplyContentTextString(content, this.context);
                    if (retVal == null || retVal.equals("")) {
                        Log.error("ChatModule", "解析  <回复信息> 消息失败");
                        isos = true;
                    }
                    break;
                case GroupInfoShare:
                    retVal = context.getString(R.string.m02_notification_hint_groupshare);
                    if (retVal == null || retVal.equals("")) {
                        Log.error("ChatModule", "解析  <群分享信息> 消息失败");
                        isos = true;
                    }
                    break;
                case ChatRecord:
                    retVal = context.getString(R.string.m02_last_msg_hint_chatrecord);
                    break;
                case BizMsg:
                    try {
                        int bizType = 0;
                        bizType = (Integer) JSONParser.parse(content).get("bizType");
                        if (bizType == 1) {
                            //待办
                            retVal = context.getResources().getString(R.string.m02_last_msg_hint_biz_task);
                        } else if (bizType == 2) {
                            //日程
                            retVal = context.getResources().getString(R.string.m02_last_msg_hint_biz_calendar);
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule", "lastJson 解析失败", e);
                        retVal = "";
                        isos = true;
                    }
                    break;
                case Video:
                    retVal = context.getResources().getString(R.string.m02_last_msg_hint_video);
                    break;
                case Event:
                    try {
                        retVal = dealCommandMessage(sessionID,sessionType,content,senderID,senderShowName,true);
                    } catch (Exception e) {
                        isos = true;
                    }
                    break;
                case AppMsg:
                    try {
                        retVal = (String) JSONParser.parse(content).get("title");
                    } catch (Exception e) {
                        Log.error("ChatModule", "解析  <图文> 消息失败", e);
                        isos = true;
                    }
                    break;
                case SrvPicText:
                    try {
                        Object[] textJSONs = (Object[]) JSONParser.parse2(content);
                        HashMap stringStringHashMap = (HashMap) textJSONs[0];
                        retVal = (String) stringStringHashMap.get("title");

                    } catch (JSONException e) {
                        isos = true;
                    }

                    break;
                default:
                    retVal = "不支持的消息类型";
                    break;
            }
        }
        if (isos) {
            retVal = "_k_k_error_";
        }else {
            if((sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) 
                    && senderID!= UserManager.getInstance().getCurrUserID()
                    &&contentType != EContentType.Event){
                String showUserName = senderShowName;
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(departID);
                if(deptInfo != null){
                    showUserName += "-"+deptInfo.departmentName;
                }
                retVal = showUserName+":"+retVal;
            }
        }
        return retVal;
    }
    public  MessageCardInfo getUrlInfo(String url,String userAgent){
        MessageCardInfo messageCardInfo = new MessageCardInfo();
        url = FaceModule.fitWWW(url);
        Document doc;
        try {
            doc = Jsoup.connect(url).userAgent(userAgent).timeout(5000).get();
            String title = doc.head().select("title").text();
            String desc = doc.head().select("meta[name=description]").attr("content");
            if(desc == null || desc.length()==0){
                desc = doc.body().text().trim();
                desc = filterHtml(desc);
            }
            if(desc == null || desc.length()==0) desc=title;
            if(desc.length() > 50) desc = desc.substring(0,49)+"...";


            String img = "";
            Elements imgElements = doc.getElementsByTag("img");
            if(imgElements!=null && imgElements.size() >0){
                Element imgElement = imgElements.get(0);
                img = imgElement.attr("src");
            }
            if(img == null || img.length()==0){
                Elements shortcuts = doc.head().select("link[rel=shortcut icon]");
                img = shortcuts.attr("href");
            }
            if(img == null || img.length()==0){
                img = url;
            }

            messageCardInfo.title = title;
            messageCardInfo.summary = desc;
            messageCardInfo.picUrl = FaceModule.fitHttp(img);
            messageCardInfo.linkUrl = url;

        } catch (Exception e) {
            messageCardInfo.linkUrl = url;
        }
        return  messageCardInfo;

    }
    public String getWebUserAgent(Context context){
        WebView webView = new WebView(context);
        webView .layout(0, 0, 0, 0);
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        Log.debug("ChatModule",userAgent);
        return  userAgent;
    }

    private String getAppID(KKFile file){
        String appID = AppModule.getInstance().getPlatformInnerAppID();
        if(file.formType == KKFile.FROM_TYPE.APP){
            appID = "" + file.fromValue;
        }
        return  appID;
    }
    Context context;

    private void parseMessageContentAndResource(ChatSessionMessage chatSessionMessage,StringHolder contentHolder,boolean isRedrawFile,boolean isUpdate){
        Log.debug("ChatModule","parseMessageContentAndResource >> "+chatSessionMessage.content);
        Context mContext = context!=null?context: EasyMIApplication.getInstance().getApplicationContext();
        String content = "";
        String from = "";
        String title = "";
        switch (chatSessionMessage.contentType){
            case PicText:
                content = savePicTextResource(chatSessionMessage,isRedrawFile,mContext,title,chatSessionMessage.content);
                break;
            case Sound:
                saveSoundResource(chatSessionMessage,isRedrawFile,mContext);
                content = mContext.getResources().getString(R.string.m02_last_msg_hint_sound);
                break;
            case File:
                content = saveFileResource(chatSessionMessage,mContext,mContext.getResources().getString(R.string.m02_last_msg_hint_file));
                break;
            case UrlCard:
                saveUrlCardResource(chatSessionMessage,mContext);
                content = mContext.getResources().getString(R.string.m02_notification_hint_urlcard);
                break;
            case RedPacket:
                try {
                    String leaveMeassage = (String)JSONParser.parse(chatSessionMessage.content).get("message");
                    content = mContext.getResources().getString(R.string.m02_notification_hint_redpacket_tip)+leaveMeassage;
                    if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en){
                        content = "You’ve got a message";
                    }else {
                        if(chatSessionMessage.messageSessionType ==EMessageSessionType.P2P ){
                            content = chatSessionMessage.senderName+"发来一个红包";
                        }else{
                            ChatSession session = getSessionInfo(chatSessionMessage.localSessionId);
                            content = chatSessionMessage.senderName+ "("+session.typeName+")发来一个红包";
                        }
                    }
                } catch (JSONException e) {
                    Log.error("ChatModule","parse Location data failed",e);
                    content = mContext.getResources().getString(R.string.m02_last_msg_hint_error_msg);
                }
                break;
            case Location:
                saveLocationResource(chatSessionMessage);
                content = mContext.getResources().getString(R.string.m02_p2p_last_msg_hint_location);
                break;
            case ChatMsgCustomEmoji:
               content = saveChatMsgCustomEmoji(chatSessionMessage,mContext);
                break;
            case Reply:
                content = saveReplyResource(chatSessionMessage,isRedrawFile,mContext,from);
                break;
            case GroupInfoShare:
                content = mContext.getResources().getString(R.string.m02_notification_hint_groupshare);
                break;
            case ChatRecord:
                content = mContext.getResources().getString(R.string.m02_last_msg_hint_chatrecord);
                saveMergeResource(chatSessionMessage,isRedrawFile);
                break;
            case BizMsg:
                content = saveBizMsgResource(chatSessionMessage,mContext);
                break;
            case Video:
                content = saveVideoResource(chatSessionMessage,isRedrawFile,mContext);
                break;
            case Event:
                try {
                    content = dealCommandMessage(chatSessionMessage.localSessionId,chatSessionMessage.messageSessionType,chatSessionMessage.content,chatSessionMessage.senderId,
                            chatSessionMessage.senderName,isUpdate || isRedrawFile);
                } catch (Exception e) {
                    Log.error("ChatModule","",e);
                    content = "_k_k_error_";
                }

                if(!isRedrawFile){
                    ChatDAO.updateMessageContent(chatSessionMessage.localSessionId,chatSessionMessage.localMsgID,content);
                    chatSessionMessage.data3 = chatSessionMessage.content;
                    chatSessionMessage.content = content;
                }

                break;
            case AppMsg:
                if(!isRedrawFile){
                    try {
                        content = (String)JSONParser.parse(chatSessionMessage.content).get("title");
                    } catch (Exception e) {
                        Log.error("ChatModule","解析  <应用> 消息失败",e);
                        content =mContext.getResources().getString(R.string.m02_last_msg_hint_error_msg);
                    }
                }else {
                    content = mContext.getResources().getString(R.string.m02_last_msg_hint_app_msg);
                }
                break;
            case SrvPicText:
                if(!isRedrawFile) {
                    try {
                        Object[]  textJSONs = (Object[]) JSONParser.parse2(chatSessionMessage.content);
                        int index = 0;
                        for (int i = 0, length = textJSONs.length; i < length; i++) {
                            Object item = textJSONs[i];
                            HashMap stringStringHashMap = (HashMap)item;
                            title = (String)stringStringHashMap.get("title");
                            String picurl = (String)stringStringHashMap.get("picurl");
                            String linkurl = (String)stringStringHashMap.get("url");
                            String descurl = "";
                            if(stringStringHashMap.get("content") != null) {
                                descurl = (String) stringStringHashMap.get("content");
                            }
                            String linkTime = "";
                            if(stringStringHashMap.get("time") != null) {
                                linkTime = (String) stringStringHashMap.get("time");
                            }
                            if(index == 0){ //首条是第一个标题
                                content = title;
                            }
                            String resSavePath = buildMessageResSavePath(chatSessionMessage.localSessionId,chatSessionMessage.localMsgID,index,EContentType.SrvPicText,null,false);
                            MessageRes messageRes = createMessageRes(chatSessionMessage.localSessionId,chatSessionMessage.localMsgID,index,picurl,resSavePath,0L, EContentType.SrvPicText,"");
                            downloadMessageRes(messageRes);
                            index ++;
                        }
                    } catch (Exception e) {
                        Log.error("ChatModule","",e);
                        content = mContext.getResources().getString(R.string.m02_last_msg_hint_error_msg);
                    }
                }
                break;
            default:
                break;

        }
        if(contentHolder != null){
            contentHolder.value = content;
        }
    }
}
