package com.lorretec.eweixin.portal.chat;
import KK.CancelTopSessionRequest;
import KK.CancelTopSessionResponse;
import KK.CancelTopSessionResponseHolder;
import KK.EState;
import KK.MessageSessionPrx;
import KK.SessionInfo6e;
import KK.SessionMessage6e;
import KK.SetSessionConfigRequest;
import KK.SetSessionConfigResponse;
import KK.SetSessionConfigResponseHolder;
import KK.SetTopSessionRequest;
import KK.SetTopSessionResponse;
import KK.SetTopSessionResponseHolder;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.publicservice.PublicServiceDAO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {


    private String currentLocalSessionId="";
    private ChatSession updateChatSessionWithServerData( SessionInfo6e info6e)
    {
        int lType=info6e.typeID;
        int lcreater=info6e.creater;
        String typeName=info6e.typeName;
        String createrName=info6e.createrName;
        EMessageSessionType eMessageSessionType=EMessageSessionType.valueOf(info6e.sessionType);

        //p2p会话进行转换
        if(eMessageSessionType==EMessageSessionType.P2P&&info6e.typeID==UserManager.getInstance().getCurrUserID())
        {
            lType=info6e.creater;
            lcreater=info6e.typeID;

            typeName=info6e.createrName;
            createrName=info6e.typeName;
        }


        // This returns the local session for this type and peer. The fields below overwrite it
        // with server data, and nothing is saved until updateChatSession at the end.
        ChatSession chatSession=startChatSession(info6e.sessionType,lType,typeName,true);
        //此处会话的最后发言人，以服务器为准
        chatSession.lastMsgSenderId=info6e.lastSender;
        chatSession.lastMsgSenderName=info6e.senderName;
        chatSession.setSessionType_raw(info6e.sessionType);
        chatSession.setSessionTopTime =info6e.setTopTime;
        chatSession.typeId=lType;
        chatSession.createrId=lcreater;
        chatSession.createrName=createrName;
        chatSession.typeName=typeName;
        chatSession.localSessionId=getLocalSessionId(chatSession.sessionType,chatSession.typeId);
        chatSession.serverSessionId=info6e.sessionID;
        chatSession.userConfig=info6e.userConfig;
        chatSession.pcMsgNotifyOff = info6e.pMsgOffFlag == EState.Valid;
        chatSession.mobileMsgNotifyOff = info6e.mMsgOffFlag == EState.Valid;

        // The message index only moves forward. If this session is the one currently open, the UI
        // is told to pull history up to the new index.
        if(chatSession.maxMessageIndex< info6e.maxMessageIndex)
        {
            if (chatSession.localSessionId.equals(currentLocalSessionId))
            {
                EWeixinBroadcastSender.getInstance().sendPullHistoryBC(info6e.maxMessageIndex);
            }
            chatSession.maxMessageIndex = info6e.maxMessageIndex;
            // New server messages in a Discuss or Group session clear the local "kickoff" flag.
            if (chatSession.sessionType == EMessageSessionType.Discuss || chatSession.sessionType == EMessageSessionType.Group)
            {
                ChatDAO.updateSessionAddtionalProperty(chatSession.localSessionId, "kickoff", "false");
            }
        }
        // The read index only moves forward, so an older server value never marks read messages as
        // unread again.
        if(chatSession.userReadIndex< info6e.userReadIndex)
        {
            chatSession.userReadIndex= info6e.userReadIndex;
        }
        // The server's last message is newer, so it replaces the local preview and time. For
        // example, local 1000 against server 1500 takes the server's message; local 1500 against
        // server 1000 keeps the local one.
        if(chatSession.lastActiveTime<info6e.lastMsgTime)
        {
            Log.info("ZHD","chatSession.lastActiveTime "+chatSession.lastActiveTime+"  || info.lastMsgTime  "+ info6e.lastMsgTime);
            chatSession.lastActiveTime= info6e.lastMsgTime;
            chatSession.lastMsgStats=3;
            String lstrMsg = getMessageContentStr(info6e.lastMessage);
            chatSession.lastMsgContent = getSesssionLastContent(chatSession.localSessionId,eMessageSessionType, EContentType.valueOf( info6e.contentType), lstrMsg, info6e.lastSender, info6e.senderName, info6e.senderDepartment);
        }
        else
        {
            // A lastMsgTime of 0 means the server reports no last message. The preview is cleared
            // only when no visible message exists locally, so a local message still shows.
            if(info6e.lastMsgTime ==0) {
                if (!ChatDAO.getLastestVisibleMsg(chatSession.localSessionId))
                {
                    chatSession.lastActiveTime = 0;
                    chatSession.lastMsgStats = 3;
                    chatSession.lastMsgContent = "";
                }
            }
            else  if(ChatDAO.getLastestMsgIndex(chatSession.localSessionId)==0)
            {
                chatSession.lastActiveTime= info6e.lastMsgTime;
                chatSession.lastMsgStats=3;
                String lstrMsg = getMessageContentStr(info6e.lastMessage);
                chatSession.lastMsgContent = getSesssionLastContent(chatSession.localSessionId,eMessageSessionType, EContentType.valueOf( info6e.contentType), lstrMsg, info6e.lastSender, info6e.senderName, info6e.senderDepartment);
            }
        }

        // needShow is 1 only when userConfig starts with "D". An empty userConfig gives 0.
        if (info6e.userConfig.length() > 0 && info6e.userConfig.subSequence(0, 1).equals("D"))
        {
            chatSession.needShow = 1;
        }
        else
        {
            chatSession.needShow = 0;
        }

        // A Service or App session where the membership state is not Valid also gets needShow 1,
        // whatever userConfig says.
        if (eMessageSessionType == EMessageSessionType.Service || eMessageSessionType == EMessageSessionType.App)
        {
            if (info6e.memberState != EState.Valid)
            {
                chatSession.needShow = 1;
            }
        }
        // The at-state is mapped as Valid to 1, Deleted to 2, and anything else to 0.
        if (info6e.atState == EState.Valid)
        {
            chatSession.atState = 1;
        }
        else if (info6e.atState == EState.Deleted)
        {
            chatSession.atState = 2;
        }
        else
        {
            chatSession.atState = 0;
        }
        chatSession.atMsgIndex = info6e.atMsgIndex;
        chatSession.atMsgId = info6e.atMsgID;
        // For Valid or Deleted, the referenced message is fetched from the server, and the two
        // boolean flags select which case applies. Otherwise the "someoneatme" and
        // "someonereplyme" markers are removed.
        if (info6e.atState == EState.Valid)
        {
            this.getSessionMessagesByMsgIdFromServer(chatSession.localSessionId,  info6e.atMsgID,info6e.sessionID,true,false);
        }
        else if (info6e.atState == EState.Deleted)
        {
            this.getSessionMessagesByMsgIdFromServer(chatSession.localSessionId, info6e.atMsgID,info6e.sessionID, false,true);
        }
        else
        {
            this.deleteSessionAddtionalProperty(chatSession.localSessionId, "someoneatme");
            this.deleteSessionAddtionalProperty(chatSession.localSessionId, "someonereplyme");
        }

        // This is the only place the merged session is saved, so every field set above must be in
        // place before this call.
        ChatDAO.updateChatSession(chatSession);
        return chatSession;
    }

    /**
     * Collects the member ids from an event message's data.members. The list is empty when
     * lastMessage is empty, when there is no event or members, or on any parse or cast error,
     * because all exceptions are swallowed inside.
     */
    private List<Integer> parseEventIds(SessionInfo6e info6e) throws JSONException {
        List<Integer> ids = new ArrayList<Integer>();
        String lastMessage = new String(info6e.lastMessage);
        if (StringUtil.isEmpty(lastMessage))
        {
            return ids;
       }
        try
        {
            Map<String, Object> maps = JSONParser.parse(lastMessage);
            if (maps.containsKey("event") && maps.get("event") != null && !StringUtil.isEmpty((String) maps.get("event")))
            {
                if (maps.containsKey("data") && maps.get("data") != null)
                {
                    HashMap<String, Object> data = (HashMap<String, Object>) maps.get("data");
                    if (data.containsKey("members") && data.get("members") != null)
                    {
                        Object[] objs = (Object[]) data.get("members");
                        if (objs != null && objs.length > 0)
                        {
                            for(int i=0;i<objs.length;i++)
                            {
                                Map<String, Object> member = (Map<String, Object>) objs[i];
                                ids.add((Integer) member.get("id"));
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }

        return ids;
    }

    /**初始化未发送成功的消息，修复其消息序号*/
    public void fixAllInitalFailedMsgIndex( String localSessionId, float newMsgIndex)
    {
        //检验未发送成功的msg
        ArrayList<ChatSessionMessage> failMsgList=ChatDAO.getAllInitalFailedMsg(localSessionId);
        for(ChatSessionMessage msg:failMsgList)
        {
            float ln=msg.msgIndex;
            ChatDAO.updateMessageIndex(localSessionId, msg.localMsgID, newMsgIndex + ln);
        }
    }

    /**
     * Filters inside one page of all sessions, so the result can hold fewer than size entries, or
     * none at all, even when more App sessions exist.
     */
    public ArrayList<ChatSession> getAppSessionList(int page,int size)
    {
        ArrayList<ChatSession> appChatSessions=new ArrayList<ChatSession>();
        ArrayList<ChatSession> chatSessions= ChatDAO.getChatSessions(page,size);
        for(ChatSession chatSession:chatSessions)
        {
            if(chatSession.sessionType== EMessageSessionType.App)
            {
                appChatSessions.add(chatSession);
            }
        }
        return appChatSessions;
    }

    public  ArrayList<ChatSession> getSessionList(int page,int size)
    {
        return ChatDAO.getChatSessions(page,size);
    }

    public int getAllSessionCount()
    {
        return ChatDAO.getAllSessionCount();
    }

    public ArrayList<ChatSession> getSessionList( )
    {
        return ChatDAO.getChatSessions();
    }

    /**
     * 删除会话
     */
    public void deleteChatSession( String localSessionId, int sessionId)
    {
        //设置为不可见，并删除服务器端会话
        ChatDAO.updateSessionNeedShow( localSessionId, false);
        if (sessionId > 0)
        {
            final int finalSessionId = sessionId;
            new Thread(){
                public void run(){
                    deleteChatSessionOnServer(finalSessionId);
                }
            }.start();
        }

    }
    //删除服务器上的会话
    public int deleteChatSessionOnServer( int sessionId)
    {
        MessageSessionPrx proxy=(MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if(proxy==null)
        {
            return -1;
        }
        SetSessionConfigRequest request=new SetSessionConfigRequest();
        request.deviceID= DeviceManager.getInstance().getDeviceID();
        request.userID= UserManager.getInstance().getCurrUserID();
        request.userVoucher= UserManager.getInstance().getUserVoucher();
        request.sessionID=sessionId;
        request.posBegin=0;
        request.posEnd=1;
        request.sessionConfig="D";
        SetSessionConfigResponseHolder holder=new SetSessionConfigResponseHolder();
        try{
            proxy.setSessionConfig(request,holder);
            return ((SetSessionConfigResponse) holder.value).retCode;
        }
        catch (Exception e)
        {
            Log.error("ChatModule", "deleteChatSessionOnServer failed!", e);
            return -9999;
        }
    }

    /**
     * 销毁本地会话
     */
    public void destoryChatSession( EMessageSessionType sessionType, int typeId)
    {
        //设置为不可见
        ChatDAO.updateSessionNeedShow(getLocalSessionId(sessionType,typeId), false);

    }

    /**
     * 更新本地会话的已读序号
     */
    public void updateLocalSessionReadIndex( String strLoacalSessionId, int lastMsgIndex)
    {
        ChatDAO.updateChatSessionUserReadIndex(strLoacalSessionId, lastMsgIndex);
    }

    //删除公共号的所有数据
    public void destoryPublicSignDAO(int id)
    {

        if(PublicServiceDAO.isCanPublicSrvExist(id))
            PublicServiceDAO.deleteCanPublicSrv(id);
        if(PublicServiceDAO.isMyPublicSrvExist(id))
            PublicServiceDAO.deleteMyPublicSrv(id);
        getInstance().destoryChatSession(EMessageSessionType.Service,id);
    }

    /**
     * 在会话列表中显示
     */
    public void showChatSession( String localSessionId)
    {
        //设置为可见
        ChatDAO.updateSessionNeedShow(localSessionId, true);
    }

    /**
     * Returns -9999 when serverSessionId is 0 or the call throws, and -1 when there is no proxy.
     * The local top time is stored only when retCode is 0.
     */
    public int setSessionTop( String localSessionId,int serverSessionId){
        Log.info("ChatModule", "setSessionTop localSessionId : " + localSessionId+" serverSessionId : "+serverSessionId);

        if(serverSessionId == 0){
            Log.error("ChatModule", "没有服务端sessionId，不能置顶");
            return -9999;
        }

        MessageSessionPrx proxy=( MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if(proxy==null)
        {
            return -1;//公共错误 -1
        }

        SetTopSessionRequest request =new SetTopSessionRequest();
        request.deviceID=DeviceManager.getInstance().getDeviceID();
        request.sessionID=serverSessionId;
        request.userID=UserManager.getInstance().getCurrUserID();
        request.userVoucher=UserManager.getInstance().getUserVoucher();

        SetTopSessionResponseHolder responseHolder=new SetTopSessionResponseHolder();
        try{
            proxy.setTopSession(request,responseHolder);
            SetTopSessionResponse response=responseHolder.value;
            if (response.retCode == 0){
                ChatDAO.updateSessionSetTopTime(localSessionId,response.setTopTime);
            } else {
                Log.error("ChatModule", "会话置顶失败 retCode : "+response.retCode);
            }
            return response.retCode;
        }catch (Exception e){
            Log.error("ChatModule", "会话置顶失败",e);
            return -9999;
        }


    }

    /**
     * Uses the same return codes as setSessionTop. On success the local top time is reset to 0,
     * which means not pinned.
     */
    public int cancelSessionTop( String localSessionId,int serverSessionId){

        Log.info("ChatModule", "cancelSessionTop localSessionId : " + localSessionId+" serverSessionId : "+serverSessionId);

        if(serverSessionId==0){
            Log.error("ChatModule", "没有服务端sessionId，不能取消置顶");
            return -9999;
        }

        MessageSessionPrx proxy=( MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
        if(proxy==null)
        {
            return -1;//公共错误 -1
        }

        CancelTopSessionRequest request=new CancelTopSessionRequest();
        request.deviceID=DeviceManager.getInstance().getDeviceID();
        request.sessionID=serverSessionId;
        request.userID=UserManager.getInstance().getCurrUserID();
        request.userVoucher=UserManager.getInstance().getUserVoucher();

        CancelTopSessionResponseHolder holder=new CancelTopSessionResponseHolder();

        try{
            proxy.cancelTopSession(request,holder);
            CancelTopSessionResponse response= holder.value;
            if (response.retCode == 0){
                ChatDAO.updateSessionSetTopTime(localSessionId, 0L);
            } else {
                Log.error("ChatModule", "取消置顶失败 retCode : "+response.retCode);
            }
            return response.retCode;
        }catch (Exception e){
            Log.error("ChatModule", "取消置顶失败",e);
            return -9999;
        }
    }

    /**
     * 获取会话信息
     */
    public ChatSession getSessionInfo( String localSessionId)
    {
        return ChatDAO.getChatSession(localSessionId);
    }
    public String getSessionAddtionalProperty(String localSessionId, String name)
    {
        return ChatDAO.getSessionAddtionalProperty(localSessionId, name);
    }
    public void deleteSessionAddtionalProperty(String localSessionId, String name)
    {
        ChatDAO.deleteSessionAddtionalProperty(localSessionId, name);
    }

    //=============================================文件相关===================
    private MessageResDownloadThread resDownloadThread;
    /**
     * The task is dropped silently while no download thread is set.
     */
    public void downloadMessageRes( MessageRes messageRes)
    {
        if(resDownloadThread!=null)
        {
            resDownloadThread.addTask(messageRes);
        }
    }

    private ReceiveMessageThread receiveMessageThread;
    /**
     * The message is dropped silently while no receive thread is set.
     */
    public void receiveChatmessage(SessionMessage6e msg)
    {
        if(receiveMessageThread!=null)
        {
            receiveMessageThread.notifyNewMessage(msg);
        }
    }

}
