package com.lorretec.eweixin.portal.chat;
import KK.GetSessionList6eRequestNew;
import KK.GetSessionList6eResponse;
import KK.GetSessionList6eResponseHolder;
import KK.MessageSessionPrx;
import KK.SessionInfo6e;
import KK.SessionMessage6e;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatModule {
    public static final String               TAG = "ChatModule";
    
    public static final int CONN_STATE_UN_CONNECTED = 0;
    public static final int CONN_STATE_CONNECTING = 1;
    public static final int CONN_STATE_CONNECTED = 2;
    public static final int CONN_STATE_RECEIVING = 3;
    public static final int CONN_STATE_RECEIVING_FINISH = 4;
    
    private static final int MAX_CONTENT = 50;
    private static final int MAX_STR_LENGTH = 20;
    
    public static final String SESSION_ADDTIONAL_PROPERTY_KEY_ATME = "someoneatme";
    public static final String SESSION_ADDTIONAL_PROPERTY_KEY_KICKOFF = "kickoff";
    public static final String SESSION_ADDTIONAL_PROPERTY_KEY_REPLY_ME = "someonereplyme";
    
    public static final int SYNC_SESSION_COUNT = 200;
    
    private static final int MESSAGE_LOOPER_SEND = 22;
    private HandlerThread messageThread;
    private Handler messageLooperHandler;
    
    private int myDeptId;
    boolean publicSrvReceivingFlag;
    
    public Bitmap receiveSoundItem1;
    public Bitmap receiveSoundItem2;
    public Bitmap receiveSoundItem3;
    public Bitmap sendSoundItem1;
    public Bitmap sendSoundItem2;
    public Bitmap sendSoundItem3;
    public Bitmap sendSoundItemMain;
    
   private static ChatModule instance = new ChatModule();
   public static ChatModule getInstance(){
         return instance;
   }
   long lastMessageDealingStartTime;
   private ChatModule(){
        Log.error(TAG,"ChatModule():"+Thread.currentThread().getName());
   }
   
   
    private void gotoSession(ChatSession session){
        // Navigates to the screen for a session; context is reset to the current foreground
        // activity, so startActivity below runs from whatever activity is on top, not the one
        // passed to init.
        Log.debug(TAG,"gotoSession("+session.typeName+")");
        context = ActivityManager.getInstance().getCurrActivity();
        if (session.sessionType == EMessageSessionType.App){
            //只有 应用、或者应用广播会话才会有待办列表的概念
            App app = AppModule.getInstance().getApp(session.typeId+"");
            if (app != null && app.getAppCode().startsWith("KK_AppMessage_Receiver")){
                //应用广播  对应的 真正的应用
                App realApp = AppModule.getInstance().getAppByReciver(app.getAppCode());
                if (realApp != null){
                    app = realApp;
                }
            }

            if (app != null){
                if (App.AppMode.TODO_LIST == app.getAppMode()){
                    //代办列表类型  转向新的待办列表页面
                    Intent intent = new Intent(context, ToDoMainActivity.class);
                    intent.putExtra("localSessionId", session.localSessionId);
                    // getAppId is a string here; a non-numeric id throws NumberFormatException
                    // before the activity starts.
                    intent.putExtra("appId",Integer.parseInt(app.getAppId()));
                    context.startActivity(intent);
                    return ;
                }else if (App.AppMode.TODO_URL == app.getAppMode()){
                    //代办列表类型  转向本地渲染的流程页面
                    Was.getInstance().loadApp(app.getAppId(), app.getTodoListUrl());
                    return ;
                }
            }

        }

        //修复 最后一条会话消息为空的问题
        List<ChatSessionMessage> sessionMsgList = getInstance().getSessionMessages(session.localSessionId,session.maxMessageIndex+0.99F ,1);
        if (!ListUtil.isEmpty(sessionMsgList)){
            //包含会话消息
            ChatSessionMessage lastSessionMsg = sessionMsgList.get(0);
           // The preview text is rebuilt only when the newest stored message is exactly the
           // session's max index, so a stale or missing lower message never overwrites it.
           if (session.maxMessageIndex == lastSessionMsg.msgIndex){
               String content = getSesssionLastContent(session.localSessionId,session.sessionType,lastSessionMsg.contentType,lastSessionMsg.data3,lastSessionMsg.senderId,lastSessionMsg.senderName,lastSessionMsg.senderDepartment);
               Log.info(TAG,"fixSessionLastMsgContent >> "+content);
               updateChatSessionLastMsgContent(session.localSessionId, content);
           }
        }

        Intent newIntent ;
        if(session.sessionType == EMessageSessionType.Service){

            newIntent = new Intent(context, KKPublicChatActivity.class);
            newIntent.putExtra("sessionID", session.localSessionId);
            PublicSrv srv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
            // With no matching public service the user gets a toast and navigation stops, so no
            // chat screen opens for that session.
            if (srv == null){
                CustemToast.showToast(context,"会话对应的工作号不存在 公众号 id : "+session.typeId);
                return;
            }
            newIntent.putExtra("SID", srv.sid);
            newIntent.putExtra("NAME", srv.name);
            newIntent.putExtra("DESCS", srv.descs);
            newIntent.putExtra("sessionType", 3);
            newIntent.putExtra("typeId", srv.sid);
        }else{
            newIntent = new Intent(context, KKChatMessageActivity.class);
            newIntent.putExtra("sessionID", session.localSessionId);
            // The unread count is computed from the index gap, so it assumes userReadIndex never
            // exceeds maxMessageIndex.
            newIntent.putExtra("unreadMsgCount", session.maxMessageIndex - session.userReadIndex);
            newIntent.putExtra("userReadIndex",session.userReadIndex);
        }

        context.startActivity(newIntent);
              }
  
   InnerReceiver innerReceiver;
   Context context;
    /**
     * Sets up the receiver, worker threads and message looper. Any earlier receive or download
     * thread is killed before being replaced, so calling init again does not leave two of them
     * running.
     */
    public void init(Context context){
          this.context = context;
          fixFlagMap = new HashMap<String, Boolean>();
          innerReceiver = new InnerReceiver();//接收下载文件完成的广播
          IntentFilter intentFilter = new IntentFilter();//注册广播
          intentFilter.addAction("com.se.kkplus.download_success");
          intentFilter.addAction("com.se.kkplus.specialHint");
          intentFilter.addAction("com.se.kkplus.offline_push_action");
          intentFilter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
          // Only broadcasts sent by holders of kk.permission.bc_secure reach this receiver.
          context.registerReceiver(innerReceiver, intentFilter,"kk.permission.bc_secure",null);
          
          DeptInfo myDeptInfo = ContactModule.getInstance().getPersonDefaultDepartment(UserManager.getInstance().getCurrUserID());
          if (myDeptInfo != null){
              myDeptId = myDeptInfo.departmentID;
          }
          
          if (receiveMessageThread != null){
              receiveMessageThread.kill();
              receiveMessageThread = null;
          }
          receiveMessageThread = new ReceiveMessageThread();
          receiveMessageThread.start();
          
          messageThread = new HandlerThread("MessageThread");
          messageThread.start();
          messageLooperHandler = new Handler(messageThread.getLooper(), new Handler.Callback() {
            
	            @Override
	            public boolean handleMessage(Message msg) {
	                int what = msg.what;
	                try {
	                    long sleepTime = System.currentTimeMillis() - lastMessageDealingStartTime;
	                    // When the previous message started less than 1 s ago, the whole handler
	                    // sleeps a full second. This throttles processing and delays everything
	                    // queued behind it.
	                    if (sleepTime < 1000){
	                        //新接入的聊天会话数据的处理  至少间隔1秒
	                        Thread.sleep(1000);
	                    }
	                    
	                    lastMessageDealingStartTime = System.currentTimeMillis();
	                    if (what == MESSAGE_LOOPER_RECEIVE){
	                        SessionMessage6e sessionMessage6e = (SessionMessage6e)msg.obj;
	                        dealReceivedChatMessage(sessionMessage6e);
	                        
	                    }else if (what == MESSAGE_LOOPER_SEND){
	                        ChatSessionMessage message = (ChatSessionMessage)msg.obj;
	                        
	                        int sendResult = sendChatMessageSync(message);
	                        String msgId = message.localMsgType+"_" + message.localMsgID;
	                        // The result is stored under "<localMsgType>_<localMsgID>" before
	                        // notify, so a thread woken on sendMsgLock can read it.
	                        sendResultMap.put(msgId, sendResult);
	                        
	                        Log.debug(TAG, "MESSAGE_LOOPER_SEND --");
	                        synchronized (sendMsgLock) {
	                            sendMsgLock.notify();
	                            
	                            
	                        }
	                        Log.debug(TAG, "MESSAGE_LOOPER_SEND --2");
	                        
	                    }
                    
                } catch (Exception e) {
                    // Exceptions are logged and swallowed so one bad message cannot stop the
                    // looper thread; a failed send then stores no result.
                    Log.error(TAG, "ChatMessage Looper failed!",e);
                }
                return false;
            }
            
        });
          
          
          
        if (resDownloadThread != null){
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        resDownloadThread =  new MessageResDownloadThread();
        resDownloadThread.start();
        
        sendResultMap.clear();
          
    }
    
    /**
     * Unregisters the receiver and kills both worker threads. The MessageThread looper is not
     * stopped here.
     */
    public void destory(){
        fixFlagMap.clear();
        if (innerReceiver != null){
            context.unregisterReceiver(innerReceiver);
        }
        
        if (receiveMessageThread != null){
            receiveMessageThread.kill();
            receiveMessageThread = null;
        }
        
        if (resDownloadThread != null){
            resDownloadThread.kill();
            resDownloadThread = null;
        }
        
        sendResultMap.clear();
    }
    

    /**
     * Step between successive message indexes; several indexes share one whole number, which is
     * why lookups add 0.99.
     */
    public static final float MSG_INDEX_INCREASE = 0.01f;
    
    private ReceiveMessageThread receiveMessageThread;
    private Object pullSessionMessageLock = new Object();//从服务器上拉取会话消息的时候的锁
    private MessageResDownloadThread resDownloadThread;
    
    private String currentLocalSessionId = "";
    
    
    
    private Map<String,Integer> tempMsgOriMap = new HashMap<String, Integer>();
    public static final int OTHER_ERROR_CODE = -9999;
    private Map<String,Boolean> fixFlagMap;

    public boolean isSingleSpecialHint = false;
    public boolean isManySpecialHint  =false;
    private Handler innerHandler = new Handler(Looper.getMainLooper());


    boolean receivingFlag; 
    public boolean getReceivingFlag(){
        return receivingFlag;
    }
    /**
     * Pages through the server's session list, SYNC_SESSION_COUNT at a time, starting from the
     * saved version. It returns the ids of users that appear in the sessions so their details can
     * be fetched. It returns null when no proxy is available or when the first page comes back
     * empty.
     */
    public List<Integer> syncSessionList(){
        Log.info(TAG, "syncSessionList");
        receivingFlag = true;
        EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING);
        
        List<Integer> userList = new ArrayList<Integer>();
        // Only sessions changed since this stored version are requested, so the sync is
        // incremental.
        long lastUpdate = ChatDAO.getUserSessionInfoVersion();
        int offset = 0;
        boolean getAll = true;
        long maxUpdateTime = 0 ;
        while (getAll)
        {
            GetSessionList6eRequestNew request = new GetSessionList6eRequestNew();
            GetSessionList6eResponseHolder responseHolder = new GetSessionList6eResponseHolder();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            request.userID = UserManager.getInstance().getCurrUserID();
            request.userVoucher = UserManager.getInstance().getUserVoucher();
            request.lastUpdate = lastUpdate;
            request.count = SYNC_SESSION_COUNT;
            request.offset = offset;
            MessageSessionPrx sessionPrx = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
            if (sessionPrx == null)
            {
                // Returning here leaves receivingFlag set to true and sends no finish broadcast.
                return null;
            }
            
            try
            {
                sessionPrx.getSessionListNew6e(request, responseHolder);
                GetSessionList6eResponse response = responseHolder.value;
                if (response.retCode == 0)
                {
                    SessionInfo6e[] sessionList = response.sessionList;
                    // An empty page means nothing newer is left. The saved version is not advanced
                    // and callers get null, not an empty list.
                    if (sessionList.length == 0)
                    {
                        // 这批是已经获取了的
                        PortalInitor.getInstance().sessionSyncing = false;
                        EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                        return null;
                    }
                    
                    ArrayList<Long> updateTimeList = new ArrayList<Long>();
                    for (SessionInfo6e sessionInfo6e : sessionList)
                    {
                        updateTimeList.add(sessionInfo6e.activeTime) ;
                        int typeID = sessionInfo6e.typeID;
                        
                        EMessageSessionType sessionType = EMessageSessionType.valueOf(sessionInfo6e.sessionType);
                        if (sessionType == EMessageSessionType.P2P)
                        {
                            // In a P2P session typeID may hold the current user's own id; the peer
                            // is then the session's creator.
                            if (sessionInfo6e.typeID == UserManager.getInstance().getCurrUserID())
                            {
                                typeID = sessionInfo6e.creater;
                            }
                            
                            if (!userList.contains(typeID))
                            {
                                userList.add(typeID);
                            }
                            
                        }
                        else if (sessionType == EMessageSessionType.Group || sessionType == EMessageSessionType.Discuss)
                        {
                            if (!userList.contains(sessionInfo6e.lastSender))
                            {
                                int lastSender = sessionInfo6e.lastSender;
                                userList.add(lastSender);
                            }
                            
                            // 判断lastmessage 是不是group event.
                            if (EContentType.valueOf(sessionInfo6e.contentType) == EContentType.Event)
                            {
                                // For group event messages, the users named in the event are
                                // collected too, so they can be resolved.
                                List<Integer> eventIds = parseEventIds(sessionInfo6e);
                                for (int i = 0; i < eventIds.size(); i++)
                                {
                                    if (!userList.contains(eventIds.get(i)))
                                    {
                                        userList.add(eventIds.get(i));
                                    }
                                }
                            }
                        }
                        updateChatSessionWithServerData(sessionInfo6e);
                        
                        // A failure fetching one session's last message is only logged, so the
                        // remaining sessions still sync.
                        try{
	                        String localSession = getInstance().getLocalSessionId(sessionType, typeID);
                        
                        float lastMessageIndex = sessionInfo6e.maxMessageIndex+0.99F;
                		List<ChatSessionMessage> lastMsgList = getInstance().getSessionMessages(localSession,lastMessageIndex,1);
	                        if (ListUtil.isEmpty(lastMsgList)){
	                            
	                            // When the newest message is not stored locally, just that one
	                            // message is pulled, so the list can show a preview.
	                            boolean synsResult = getInstance().getSessionMessagesFromServer(getInstance().getLocalSessionId(
	                                            sessionType, typeID), sessionInfo6e.maxMessageIndex, 1, sessionInfo6e.sessionID);
	                            Log.debug(TAG, "get lastMessage succeed = "+synsResult);
	                        }
                        }catch(Exception e){
                        	Log.debug(TAG, "", e);
                        }
                    }
                    
                    if(sessionList.length != 0){
                        Long maxTime = Collections.max(updateTimeList);
                        if (maxTime > maxUpdateTime){
                            maxUpdateTime = maxTime;
                        }
                        updateTimeList.clear();
                    }
                    
                    // A short page is the last one. The version is saved only here, as the largest
                    // activeTime seen across all pages. So a sync interrupted by an error is fully
                    // repeated next time.
                    if (sessionList.length < SYNC_SESSION_COUNT)
                    {
                        if (maxUpdateTime > 0){
                          //找出最大的时间来保存
                            ChatDAO.updateUserSessionInfoVersion(maxUpdateTime);
                        }
                        getAll = false;
                        receivingFlag = false;
                        
                        PortalInitor.getInstance().sessionSyncing = false;
                        
                        EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                        
                        EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                    }
                    else
                    {
                        // A full page means more may follow; the offset moves ahead by one page
                        // while lastUpdate stays fixed.
                        offset += SYNC_SESSION_COUNT;
                    }
                }
                else
                {
                    receivingFlag = false;
                    Log.error(TAG, "获取会话列表失败 retCode : " + response.retCode);
                    PortalInitor.getInstance().sessionSyncing = false;
                    
                    EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                    EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                    break;
                }
            }
            catch (Exception e)
            {
                receivingFlag = false;
                Log.error(TAG, "获取会话列表失败", e);
                PortalInitor.getInstance().sessionSyncing = false;
                EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                break;
            }
        }
        Log.info(TAG,"同步会话逻辑结束");
        return userList;
    }

    
    private Object sendMsgLock = new Object();
    private Map<String,Integer> sendResultMap = new HashMap<String, Integer>();
    private static final int MESSAGE_LOOPER_RECEIVE = 21;
    
    
    
    long lastFileMsgRefreshTime = 0 ;
    long minRefreshGape = 1200 ;
    
    private TransferCallBack fileCallBack = new TransferCallBack(){
        @Override
        public void onProgress(String taskID, int progress){

            if ((System.currentTimeMillis() - lastFileMsgRefreshTime) < minRefreshGape && lastFileMsgRefreshTime != 0 ){
                //刷新间隔不能小于 minRefreshGape
                return;
            }
            
            lastFileMsgRefreshTime = System.currentTimeMillis();//最后一次刷新改变

            // Task ids are split into parts: [0] is the session point, [1] the local session id,
            // [2] the local message id.
            String localSessionId = splitTaskId(taskID)[1];
            
            EWeixinBroadcastSender.getInstance().sendFileMessageProgressChangeBC(localSessionId);
        }

        @Override
        public void onPause(String taskID){
            Log.error(TAG, "onPause taskID >> "+taskID);
            String [] sessionTaskInfo = splitTaskId(taskID);

            String sessionPoint = sessionTaskInfo[0];
            String localSessionId = sessionTaskInfo[1];
            String localMsgId = sessionTaskInfo[2];

            String path = convertSessionLineToPoint(localSessionId) +  "_" +localMsgId;
            TransferManager.getInstance().pauseUploadAppRes(sessionPoint, path, null);

            // State 2 marks the message as failed or paused; the session row is updated too only
            // when this is its newest message.
            ChatDAO.updateMessageState(localSessionId, Integer.parseInt(sessionTaskInfo[2]), 2);
            EWeixinBroadcastSender.getInstance().sendMessageChangeBC(localSessionId, Integer.parseInt(localMsgId));
            // 如果是最后一条消息的话 更新会话 更新状态
            if(ChatDAO.getLastestMsgLocalMsgId(localSessionId) == Integer.parseInt(localMsgId)) {
                ChatDAO.updateChatSessionLastMsgState(localSessionId, 2);
                EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionId);
            }


        }

        @Override
        public void onStop(String taskID){}

        @Override
        public void onFinish(String taskID, String serverURL){

            String[] infoArr = splitTaskId(taskID);
            String localSessionId = infoArr[1];
            int localMsgId = Integer.parseInt(infoArr[2]);
            MessageRes res = ChatDAO.getMessageRes(localSessionId, localMsgId, 0);
            res.serverURL = serverURL;
            res.resState = ResState.SUCCESS;

            ChatDAO.updateMessageRes(res);
            
            ChatSessionMessage sessionMessage = ChatDAO.getChatsesseionMsgByID(localSessionId,localMsgId);

            //更新 本地文件注册上传
            MessageResFile messageResFile  = (MessageResFile)sessionMessage.contentObj;
            KKFileManager.getInstance().updateKKFileURI(messageResFile.filepath,messageResFile.uri);

            sessionMessage.content = generateFileMsgJson(messageResFile.filename,serverURL,messageResFile.size);//更新消息的服务器端路径
            ChatDAO.updateMessageContent(sessionMessage.localSessionId,sessionMessage.localMsgID,sessionMessage.content);
            ChatModule.getInstance().sendChatMessage(sessionMessage);// 通知服务器最新的路径
        }

        @Override
        public void onFailed(String taskID, int code, String reason){

            Log.error(TAG, "上传资源失败 taskId >>"+taskID+"  retCode >> "+code);

            String[] infoArr = splitTaskId(taskID);
            String localSessionId = infoArr[1];
            ChatDAO.updateMessageState(localSessionId, Integer.parseInt(infoArr[2]), 2);
            // Unlike onPause, the session's last-message state is set to 2 even when this message
            // is not the session's newest.
            ChatDAO.updateChatSessionLastMsgState(localSessionId, 2);

        }
    };
}
