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
import KK.CancelTopSessionRequest;
import KK.CancelTopSessionResponse;
import KK.CancelTopSessionResponseHolder;
import KK.EState;
import KK.SetSessionConfigRequest;
import KK.SetSessionConfigResponse;
import KK.SetSessionConfigResponseHolder;
import KK.SetTopSessionRequest;
import KK.SetTopSessionResponse;
import KK.SetTopSessionResponseHolder;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.publicservice.PublicServiceDAO;
import org.json.JSONException;
import Ice.StringHolder;
import KK.AppMessageManagerPrx;
import KK.GetSessionInfo6eRequest;
import KK.GetSessionInfo6eResponse;
import KK.GetSessionInfo6eResponseHolder;
import KK.GetSessionInfoNew6eRequest;
import KK.GetSessionInfoNew6eResponse;
import KK.GetSessionInfoNew6eResponseHolder;
import KK.GroupMessagePrx;
import KK.KKException;
import KK.P2PMessagePrx;
import KK.ReadAppMessageRequest;
import KK.ReadAppMessageResponseHolder;
import KK.ReadGroupMessageRequest;
import KK.ReadGroupMessageResponseHolder;
import KK.ReadSessionMessageRequest;
import KK.ReadSessionMessageResponseHolder;
import KK.ReadUserMessageRequest;
import KK.ReadUserMessageResponseHolder;
import KK.BroadcastMessagePrx;
import KK.EMessageType;
import KK.PublicServicePrx;
import KK.ReadBroadcastRequest;
import KK.ReadBroadcastResponseHolder;
import KK.ReadServiceMessageRequest;
import KK.ReadServiceMessageResponseHolder;
import KK.ReadSmsMessageRequest;
import KK.ReadSmsMessageResponseHolder;
import KK.SMSMessagePrx;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.se.kkplus.R;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.item.LocationItemView;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.file.GroupFile;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import Ice.ConnectionLostException;
import Ice.TimeoutException;
import KK.GetMessage6eRequest;
import KK.GetMessage6eResponse;
import KK.GetMessage6eResponseHolder;
import KK.GetSessionMessage6eRequest;
import KK.GetSessionMessage6eResponse;
import KK.GetSessionMessage6eResponseHolder;
import KK.SendGroupMsg6eRequest;
import KK.SendGroupMsg6eResponse;
import KK.SendGroupMsg6eResponseHolder;
import KK.SendServiceMessage6eRequest;
import KK.SendServiceMessage6eResponse;
import KK.SendServiceMessage6eResponseHolder;
import KK.SendUserMessage6eRequest;
import KK.SendUserMessage6eResponse;
import KK.SendUserMessage6eResponseHolder;
import com.lorretec.common.ObjectHolder;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;
import com.lorretec.easymi.Constants;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import com.lorretec.eweixin.portal.BitmapUtil;
import java.io.File;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.util.TimeUtil;
import java.util.Timer;
import java.util.TimerTask;
import android.media.ExifInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import android.support.annotation.NonNull;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import KK.SwitchMessageOffResponse;
import KK.SwitchMessageOnResponse;
import java.io.ByteArrayOutputStream;
import KK.CancelMessageRequest;
import KK.CancelMessageResponse;
import KK.CancelMessageResponseHolder;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.velnetor.rplib.bean.EnvelopeBean;
import java.util.Iterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import KK.BroadcastReceiver;
import KK.EMsgState;
import KK.GetBroadcastReceiverRequest;
import KK.GetBroadcastReceiverResponse;
import KK.GetBroadcastReceiverResponseHolder;
import KK.GetMessageReportRequest;
import KK.GetMessageReportRequest6;
import KK.GetMessageReportResponse;
import KK.GetMessageReportResponse6;
import KK.GetMessageReportResponse6Holder;
import KK.GetMessageReportResponseHolder;
import KK.GetMsgReportUnReadCountRequest;
import KK.GetMsgReportUnReadCountResponse;
import KK.GetMsgReportUnReadCountResponseHolder;
import KK.MessageReport;
import KK.MessageReport6;
import KK.MsgReportInfo;
import KK.SearchMessageReportRequest;
import KK.SearchMessageReportResponse;
import KK.SearchMessageReportResponseHolder;
import KK.SendMessageReportRequest;
import KK.SendMessageReportResponse;
import KK.SendMessageReportResponseHolder;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgReq;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgRsp;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import KK.CopyResourcesRequest;
import KK.CopyResourcesResponse;
import KK.CopyResourcesResponseHolder;
import KK.ResourceTransferPrxHelper;
import android.app.Activity;
import android.widget.Toast;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.eweixin.portal.collect.CollectDAO;
import com.lorretec.eweixin.portal.file.KKFileDAO;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import KK.BatchCheckResValidRequest;
import KK.BatchCheckResValidResponse;
import KK.BatchCheckResValidResponseHolder;
import KK.ResourceTransferPrx;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.lorretec.eweixin.portalUI.item.MergrMsgResUtils;

/**
 * 消息功能模块
 * 会话主界面对应的管理器
 * Chat-session service. It sends and pulls messages over Ice proxies and keeps the local session,
 * message and resource tables in step with the server.
 */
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
	                        
	                        String msgId = message.localSessionId + "_" + message.localMsgType+"_" + message.localMsgID;
	                        int sendResult = OTHER_ERROR_CODE;
	                        try {
	                            sendResult = sendChatMessageSync(message);
	                        } finally {
	                            // The result is stored under "<localSessionId>_<localMsgType>_<localMsgID>"
	                            // while holding sendMsgLock, so the waiting sender finds it even if it waits late.
	                            Log.debug(TAG, "MESSAGE_LOOPER_SEND --");
	                            synchronized (sendMsgLock) {
	                                sendResultMap.put(msgId, sendResult);
	                                sendMsgLock.notifyAll();
	                            }
	                        }
	                        Log.debug(TAG, "MESSAGE_LOOPER_SEND --2");
	                        
	                    }
                    
                } catch (Exception e) {
                    // Exceptions are logged and swallowed so one bad message cannot stop the
                    // looper thread; a failed send still stores an error result.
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

	//收到消息时, 拉取会话消息时做锁
    private Object pullSessionMessageLock = new Object();//从服务器上拉取会话消息的时候的锁

    //=============================================文件相关===================
    private MessageResDownloadThread resDownloadThread;

	/**
	 * Empty until a session window is set. Callers compare against this value, so it is never null
	 * unless null is passed in.
	 */
    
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
                // Without a proxy the sync ends here, so the flags are cleared and the finish broadcasts are sent.
                receivingFlag = false;
                PortalInitor.getInstance().sessionSyncing = false;
                EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                return null;
            }
            
            try
            {
                sessionPrx.getSessionListNew6e(request, responseHolder);
                GetSessionList6eResponse response = responseHolder.value;
                if (response.retCode == 0)
                {
                    SessionInfo6e[] sessionList = response.sessionList;
                    // An empty page means nothing newer is left. The version seen on earlier pages
                    // is saved, and callers get null only when the first page is empty.
                    if (sessionList.length == 0)
                    {
                        // 这批是已经获取了的
                        if (maxUpdateTime > 0){
                            ChatDAO.updateUserSessionInfoVersion(maxUpdateTime);
                        }
                        receivingFlag = false;
                        PortalInitor.getInstance().sessionSyncing = false;
                        EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(CONN_STATE_RECEIVING_FINISH);
                        EWeixinBroadcastSender.getInstance().sendSessionSyncCompleteBC();
                        return offset == 0 ? null : userList;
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
                    
                    // A short page is the last one. The version is saved here or on an empty page, as
                    // the largest activeTime seen across all pages. So a sync interrupted by an error is fully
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
        List<ChatSessionMessage> failMsgList=ChatDAO.getAllInitalFailedMsg(localSessionId);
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

    private void dealReceivedChatMessage(SessionMessage6e message) {
        Log.info("ChatModule", "====================  dealChatMessage ====================");

        ChatSession savedChatSession = ChatDAO.getChatSession(message.sessionID);
        int savedSessionTypeID = -1;
        String savedSessionTypeName = "";
        EMessageSessionType savedSessionType = EMessageSessionType.valueOf(message.sessionType);
        // Service sessions always refetch session info from the server, even when a local row
        // exists. Other types fetch only when no local row is stored. If the fetch fails or
        // returns an empty list, the message is dropped.
        if (savedChatSession == null || savedSessionType == EMessageSessionType.Service) {
            ArrayList<ChatSession> sessionInfoList = getSessionInfoFromServer(new int[] { message.sessionID });
            if (sessionInfoList == null || sessionInfoList.size() == 0) {
                return;
            }
            savedChatSession = sessionInfoList.get(0);

            Log.error("ChatModule", "====================  receiveSessioninfo ====================");
            Log.error("ChatModule", "sessionMaxmsg:" + savedChatSession.maxMessageIndex + ",  session unread:" + savedChatSession.userReadIndex);

            // In a P2P session the server's typeId can be the current user. In that case the peer
            // is the creator, so the creator's id and name are taken instead.
            if (savedSessionType == EMessageSessionType.P2P) {
                if (savedChatSession.typeId == UserManager.getInstance().getCurrUserID()) {
                    savedSessionTypeID = savedChatSession.createrId;
                    savedSessionTypeName = savedChatSession.createrName;
                } else {
                    savedSessionTypeID = savedChatSession.typeId;
                    savedSessionTypeName = savedChatSession.typeName;
                }
            } else {
                savedSessionTypeID = savedChatSession.typeId;
                savedSessionTypeName = savedChatSession.typeName;
            }
        } else {
            savedSessionTypeID = savedChatSession.typeId;
            savedSessionTypeName = savedChatSession.typeName;
        }

        if (savedSessionType == EMessageSessionType.Service) {
            int currentUserID = UserManager.getInstance().getCurrUserID();

            // A receiver of 0 is accepted as addressed to everyone. Any other receiver that
            // differs from the current user makes the message get ignored.
            if (message.receiver != 0 && message.receiver != currentUserID) {
                Log.error("ChatModule", "receiver不是当前用户, currUserID = " + currentUserID + "  --  message.receiver = " + message.receiver);
                return;
            }

            // The public service must be known locally before its message is stored. Its details
            // are synced once, and the message is dropped if the sync fails or still yields
            // nothing.
            if (PublicServiceModule.getInstance().getPublicSrv(savedSessionTypeID) == null) {
                int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(savedSessionTypeID);
                if (retCode != 0) {
                    return;
                } else {
                    if (PublicServiceModule.getInstance().getPublicSrv(savedSessionTypeID) == null) {
                        return;
                    }
                }
            }
        }

        // Broadcast and SMS sessions are keyed to the current user, and the sender name is used as
        // the title. All such messages therefore land in one local session per type.
        if (savedSessionType == EMessageSessionType.Broadcast) {
            savedSessionTypeID = UserManager.getInstance().getCurrUserID();
            savedSessionTypeName = message.senderName;
        } else if (savedSessionType == EMessageSessionType.SMS) {
            savedSessionTypeID = UserManager.getInstance().getCurrUserID();
            savedSessionTypeName = message.senderName;
        }

        /* 准备本地会话对象 */
        ChatSession newChatSession = startChatSession(message.sessionType, savedSessionTypeID, savedSessionTypeName, false);
        newChatSession.needShow = 0;

        if (savedChatSession != null) {
            newChatSession.mobileMsgNotifyOff = savedChatSession.mobileMsgNotifyOff;
            newChatSession.pcMsgNotifyOff = savedChatSession.pcMsgNotifyOff;
            newChatSession.maxMessageIndex = savedChatSession.maxMessageIndex;
            newChatSession.userReadIndex = savedChatSession.userReadIndex;
        }

        // Duplicates are skipped by server msgID, except for Service messages, which are always
        // saved again.
        if (ChatDAO.isChatSessionMessageExistByMsgID(newChatSession.localSessionId, message.msgID) && savedSessionType != EMessageSessionType.Service) {
            Log.error("ChatModule", "SessionMessage has already exists[ServerSessionID:" + message.sessionID + ",LocalSessionID:" + newChatSession.localSessionId + ",ServerMsgID" + message.msgID
                    + "]");
            return;
        }

        StringHolder strHolderBody = new StringHolder();
        ChatSessionMessage newChatSessionMessage = saveReceivedMessage(message, newChatSession.localSessionId, strHolderBody, false, false);

        // 已收到的撤回命令若指向本条消息，则标记为已撤回
        for (ChatSessionMessage commandMessage : ChatDAO.getCommandMessagesOverCurrentIndex(newChatSessionMessage.localSessionId, (int) newChatSessionMessage.msgIndex)) {
            try {
                Map<String, Object> map = JSONParser.parse(commandMessage.data3);
                if (map.containsKey("data")) {
                    continue;
                }
                if (!map.containsKey("event") || !map.get("event").equals("CancelMessage")) {
                    continue;
                }
                int canceledMsgID = ((Integer) map.get("msgID")).intValue();
                if (newChatSessionMessage.msgID == canceledMsgID) {
                    newChatSessionMessage.localMsgType = 11;
                    ChatDAO.updateChatSessionMessageLocalMsgType(newChatSessionMessage);
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }

        if (message.sessionID != 0) {
            newChatSession.serverSessionId = message.sessionID;
        }

        // For a Service session that is currently open, everything is marked read. The server call
        // runs on a new thread so that receiving does not wait on the network.
        if (savedSessionType == EMessageSessionType.Service) {
            if (currentLocalSessionId.equals(newChatSession.localSessionId)) {
                newChatSession.userReadIndex = newChatSession.maxMessageIndex;

                final ChatSession session = newChatSession;
                new Thread() {
                    @Override
                    public void run() {
                        markMessageReaded(session.sessionType, session.localSessionId, session.typeId, session.maxMessageIndex);
                    }
                }.start();

            }
        } else if (newChatSession.maxMessageIndex <= message.msgIdx) {
            newChatSession.maxMessageIndex = message.msgIdx;
            newChatSession.lastActiveTime = message.sendTime;
            newChatSession.lastMsgStats = 3;

            newChatSession.lastMsgContent = strHolderBody.value;
            if (newChatSessionMessage.contentType == EContentType.Event) {
                newChatSession.lastMsgContent = newChatSessionMessage.content;
            } else {
                String realMessageContentStr = getMessageContentStr(message.content);
                newChatSession.lastMsgContent = getSesssionLastContent(newChatSession.localSessionId, newChatSession.sessionType, EContentType.valueOf(message.contentType), realMessageContentStr,
                        message.sender, message.senderName, message.senderDepartment);
            }

            // When the session is open on screen, the stored max index is updated right away and
            // the UI is told that a new message arrived.
            if (currentLocalSessionId.equals(newChatSession.localSessionId)) {
                ChatDAO.updateChatSessionMaxIndex(newChatSession.localSessionId, message.msgIdx);
                EWeixinBroadcastSender.getInstance().sendNewMessageReceivedBC();
            }

            // A message the user sent from another device counts as read on this one. Exceptions
            // are events flagged byAdmin == 1, Broadcast sessions and a deviceID of 0. If parsing
            // the event fails, the message stays marked as read.
            if (message.sender == UserManager.getInstance().getCurrUserID()) {
                boolean markAsRead = true;
                try {
                    if (EContentType.valueOf(message.contentType) == EContentType.Event) {
                        String realMessageContentStr = getMessageContentStr(message.content);
                        Map<String, Object> commandMessage = JSONParser.parse(realMessageContentStr);
                        if (commandMessage.containsKey("byAdmin") && ((Integer) commandMessage.get("byAdmin")).intValue() == 1) {
                            markAsRead = false;
                        } else {
                            markAsRead = true;
                        }
                    }
                    if (savedSessionType == EMessageSessionType.Broadcast) {
                        markAsRead = false;
                    }
                    if (message.deviceID == 0) {
                        markAsRead = false;
                    }
                } catch (Exception e) {
                }

                if (markAsRead) {
                    newChatSession.userReadIndex = newChatSession.maxMessageIndex;
                }

            }
        }

        // Reloads the stored row for this local session so that its typeName and read index win
        // over the values built above. This assumes the row exists for the session just started
        // above.
        ChatSession oldNewChatSessionInfo = ChatDAO.getChatSession(newChatSession.localSessionId);

        newChatSession.typeName = oldNewChatSessionInfo.typeName;

        // The read index only moves forward: the larger of the computed value and the stored row
        // wins. A late message or a stale server value therefore cannot make messages already read
        // count as unread again.
        newChatSession.userReadIndex = Math.max(newChatSession.userReadIndex, oldNewChatSessionInfo.userReadIndex);

        // Service sessions skipped the index-guarded block above, so their time, status and
        // preview are always set from this message. A null body becomes "".
        if (savedSessionType == EMessageSessionType.Service) {
            newChatSession.lastActiveTime = message.sendTime;
            newChatSession.lastMsgStats = 3; // 标示最后一条消息的状态
            newChatSession.lastMsgContent = strHolderBody.value == null ? "" : strHolderBody.value;
        }

        // A Valid atState raises an at-me mark when the list holds the current user's id. It also
        // does so when the list holds -1 and someone else sent the message. Only the first hit
        // counts.
        if (message.atState == EState.Valid) {
            for (int i = 0; i < message.atMemberIDList.length; i++) {
                if (message.atMemberIDList[i] == UserManager.getInstance().getCurrUser().getUserId() || (message.atMemberIDList[i] == -1 && message.sender != UserManager.getInstance().getCurrUser().getUserId())) {
                    ChatDAO.addSessionAddtionalProperty(newChatSession.localSessionId, "someoneatme", newChatSession.lastMsgContent);
                    newChatSession.atMsgId = message.msgID;
                    newChatSession.atMsgIndex = message.msgIdx;
                    newChatSession.atState = 1;
                    break;
                }
            }
        } else if (message.atState == EState.Deleted) {
            for (int i = 0; i < message.atMemberIDList.length; i++) {
                if (message.atMemberIDList[0] == UserManager.getInstance().getCurrUser().getUserId()) {
                    ChatDAO.addSessionAddtionalProperty(newChatSession.localSessionId, "someonereplyme", newChatSession.lastMsgContent);
                    newChatSession.atMsgId = message.msgID;
                    newChatSession.atMsgIndex = message.msgIdx;
                    newChatSession.atState = 2;
                    break;
                }
                if (message.atMemberIDList[i] == UserManager.getInstance().getCurrUser().getUserId() || (message.atMemberIDList[i] == -1 && message.sender != UserManager.getInstance().getCurrUser().getUserId())) {
                    ChatDAO.addSessionAddtionalProperty(newChatSession.localSessionId, "someoneatme", newChatSession.lastMsgContent);
                    newChatSession.atMsgId = message.msgID;
                    newChatSession.atMsgIndex = message.msgIdx;
                    newChatSession.atState = 1;
                    break;
                }
            }
        }

        // The row is saved before the broadcasts so that listeners which reread the session see
        // the new state.
        ChatDAO.updateChatSession(newChatSession);
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(newChatSessionMessage.localSessionId);
        EWeixinBroadcastSender.getInstance().sendMessageChangeBC(newChatSessionMessage.localSessionId, newChatSessionMessage.localMsgID);
        dealNotification(newChatSession, newChatSessionMessage, strHolderBody.value);
    }

    /**
     * 根据typeID和会话类型从服务器获取会话信息，并更新本地会话数据
     */
    public ChatSession getSessionInfoFromServer(int typeID, EMessageSessionType sessionType) {
        Log.info("ChatModule", "getSessionInfoFromServer6");

        MessageSessionPrx messageSessionProxy = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        if (messageSessionProxy == null) {
            return null;
        }

        GetSessionInfoNew6eRequest request = new GetSessionInfoNew6eRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.typeID = typeID;
        request.sessionType = sessionType.value();

        GetSessionInfoNew6eResponseHolder holder = new GetSessionInfoNew6eResponseHolder();
        try {
            messageSessionProxy.getSessionInfoNew6e(request, holder);
        } catch (KKException e) {
            Log.error("ChatModule", "获取session详情出错 ", e);
            return null;
        }

        GetSessionInfoNew6eResponse response = holder.value;

        if (response.retCode == 0) {
            SessionInfo6e sessionInfo = response.session;
            return updateChatSessionWithServerData(sessionInfo);
        } else {
            Log.error("ChatModule", "获取sessionInfo6详情失败 retCode : " + response.retCode);
            return null;
        }
    }

    /**
     * Fetches sessions in bulk and refreshes each local session plus its stored last-message
     * preview. It returns null on any failure and an empty list when the server returns none. For
     * P2P sessions, the typeID in the server record is rewritten to the peer when it equals the
     * current user.
     */
    public ArrayList<ChatSession> getSessionInfoFromServer(int[] serverSessionIds) {
        Log.info("ChatModule", "getSessionInfoFromServer");

        int sidCount = serverSessionIds.length;
        for (int j = 0; j < sidCount; j++) {
            Log.info("ChatModule", "req serverSessionId >> " + serverSessionIds[j]);
        }

        MessageSessionPrx messageSessionProxy = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        if (messageSessionProxy == null) {
            return null;
        }

        GetSessionInfo6eRequest request = new GetSessionInfo6eRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionIDList = serverSessionIds;

        GetSessionInfo6eResponseHolder holder = new GetSessionInfo6eResponseHolder();
        try {
            messageSessionProxy.getSessionInfo6e(request, holder);
        } catch (KKException e) {
            Log.error("ChatModule", "获取session详情出错 ", e);
            return null;
        }

        GetSessionInfo6eResponse response = holder.value;
        if (response.retCode == 0) {
            SessionInfo6e[] sessionInfos = response.sessionList;
            ArrayList<ChatSession> sessions = new ArrayList<ChatSession>();
            for (SessionInfo6e sessionInfo : sessionInfos) {
                EMessageSessionType sessionType = EMessageSessionType.valueOf(sessionInfo.sessionType);

                if (sessionType == EMessageSessionType.P2P && sessionInfo.typeID == UserManager.getInstance().getCurrUserID()) {
                    sessionInfo.typeID = sessionInfo.creater;
                    sessionInfo.typeName = sessionInfo.createrName;
                }
                ChatSession updatedChatSession = startChatSession(sessionInfo.sessionType, sessionInfo.typeID, sessionInfo.typeName, true);

                String realMessageContentStr = getMessageContentStr(sessionInfo.lastMessage);
                // The local session id is derived from the peer-corrected typeID. The preview is
                // therefore stored under the same key that startChatSession used.
                updatedChatSession.lastMsgContent = getSesssionLastContent(getLocalSessionId(sessionType, sessionInfo.typeID), sessionType, EContentType.valueOf(sessionInfo.contentType),
                        realMessageContentStr, sessionInfo.lastSender, sessionInfo.senderName, sessionInfo.senderDepartment);
                ChatDAO.updateChatSessionLastMsgContent(getLocalSessionId(sessionType, sessionInfo.typeID), updatedChatSession.lastMsgContent);

                updatedChatSession.typeId = sessionInfo.typeID;
                updatedChatSession.typeName = sessionInfo.typeName;
                updatedChatSession.createrId = sessionInfo.creater;
                updatedChatSession.createrName = sessionInfo.createrName;
                updatedChatSession.pcMsgNotifyOff = sessionInfo.pMsgOffFlag == EState.Valid;
                updatedChatSession.mobileMsgNotifyOff = sessionInfo.mMsgOffFlag == EState.Valid;
                updatedChatSession.maxMessageIndex = sessionInfo.maxMessageIndex;
                updatedChatSession.userReadIndex = sessionInfo.userReadIndex;
                updatedChatSession.lastActiveTime = sessionInfo.lastMsgTime;

                sessions.add(updatedChatSession);
            }
            return sessions;
        } else {
            Log.error("ChatModule", "获取sessionInfo详情失败 retCode : " + response.retCode);
            return null;
        }
    }

    /**
     * First updates the local state and the unread count, then notifies the server. Server errors
     * are only logged, so the local read state stays in place even when the remote call fails.
     */
    public void markMessageReaded(EMessageSessionType sessionType, String localSessionId, int serverSessionId, int maxIndex) {
        Log.error("ChatModule", "markMessageReaded sessionType : " + sessionType.toString() + " serverSessionId : " + serverSessionId + " maxIndex : " + maxIndex);
        // Session types at or beyond FeaturePlugin in the server enum order have no read index.
        // Their local max index is reset to 0 instead.
        if (sessionType.ordinal() >= KK.EMessageSessionType.FeaturePlugin.ordinal()) {
            ChatDAO.updateChatSessionMaxIndex(localSessionId, 0);
        } else {
            ChatDAO.updateChatSessionUserReadIndex(localSessionId, maxIndex);
        }
        EWeixinBroadcastSender.getInstance().sendFreshSessionNewCountBC(localSessionId);

        try {
            // Only the types listed here are reported to the server. Any other type changes local
            // state only.
            switch (sessionType) {
                case P2P:
                    markP2PMessageReaded(serverSessionId, maxIndex);
                    break;
                case Discuss:
                case Group:
                    markGroupMessageReaded(serverSessionId, maxIndex);
                    break;
                case App:
                    markAppMessageReaded(serverSessionId, maxIndex);
                    break;
                case Service:
                    markPublicSRVMessageReaded(serverSessionId, maxIndex);
                    break;
                case Broadcast:
                    markBroadCastMessageReaded(serverSessionId, maxIndex);
                    break;
                case SMS:
                    markSmsMessageReaded(serverSessionId, maxIndex);
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "标记已读出错 ", e);
        }
    }

    /**
     * Marks a session read up to maxIndex through the generic session proxy. It returns silently
     * when no proxy is available. KKException reaches the caller.
     */
    void markSigServiceMessageRead(int serverSessionId, int maxIndex) throws KKException {
        MessageSessionPrx messageSessionProxy = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        if (messageSessionProxy == null) {
            return;
        }

        ReadSessionMessageRequest request = new ReadSessionMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionID = serverSessionId;
        request.maxMsgIdx = maxIndex;

        ReadSessionMessageResponseHolder holder = new ReadSessionMessageResponseHolder();
        messageSessionProxy.readSessionMessage(request, holder);
        Log.error("ChatModule", "标记已读 retCode : " + holder.value.retCode);
    }

    /**
     * The P2P, app and group variants share one pattern: build the request, skip the call when the
     * proxy is missing, and log the retCode without checking it. Call errors reach the caller as
     * KKException.
     */
    void markP2PMessageReaded(int serverSessionId, int maxIndex) throws KKException {
        ReadUserMessageRequest readUserMessageRequest = new ReadUserMessageRequest();
        readUserMessageRequest.deviceID = DeviceManager.getInstance().getDeviceID();
        readUserMessageRequest.userID = UserManager.getInstance().getCurrUserID();
        readUserMessageRequest.userVoucher = UserManager.getInstance().getUserVoucher();
        readUserMessageRequest.sessionID = serverSessionId;
        readUserMessageRequest.maxMsgIdx = maxIndex;

        ReadUserMessageResponseHolder response = new ReadUserMessageResponseHolder();

        P2PMessagePrx p2pMessagePrx = (P2PMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
        if (p2pMessagePrx == null) {
            return;
        }
        p2pMessagePrx.readUserMessage(readUserMessageRequest, response);
        Log.error("ChatModule", "标记已读 retCode : " + response.value.retCode);
    }

    void markAppMessageReaded(int serverSessionId, int maxIndex) throws KKException {
        ReadAppMessageRequest request = new ReadAppMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionID = serverSessionId;
        request.maxMsgIdx = maxIndex;

        ReadAppMessageResponseHolder holder = new ReadAppMessageResponseHolder();
        AppMessageManagerPrx appMessagePrx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppMessage.ID");
        if (appMessagePrx == null) {
            return;
        }
        appMessagePrx.readAppMessage(request, holder);
        Log.error("ChatModule", "标记已读 retCode : " + holder.value.retCode);
    }

    void markGroupMessageReaded(int serverSessionId, int maxIndex) throws KKException {
        ReadGroupMessageRequest request = new ReadGroupMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionID = serverSessionId;
        request.maxMsgIdx = maxIndex;

        ReadGroupMessageResponseHolder holder = new ReadGroupMessageResponseHolder();
        GroupMessagePrx groupMessagePrx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if (groupMessagePrx == null) {
            return;
        }
        groupMessagePrx.readGroupMessage(request, holder);
        Log.error("ChatModule", "标记已读 retCode : " + holder.value.retCode);
    }

    /**
     * The server is told that every message up to maxMsgIdx in this service is read. If no proxy
     * is available, the call returns quietly without doing anything.
     */
    void markPublicSRVMessageReaded(final int serviceID,final int maxMsgIdx)throws KKException {

        ReadServiceMessageRequest request = new ReadServiceMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.serviceID = serviceID;
        request.maxMsgIdx = maxMsgIdx;

        ReadServiceMessageResponseHolder responseHolder = new ReadServiceMessageResponseHolder();

        PublicServicePrx serviceProxy = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
        if(serviceProxy == null)
            return ;

        serviceProxy.readServiceMessage(request,responseHolder);

        // Logged at error level so the return code always shows up in the log.
        Log.error("ChatModule", "标记已读 retCode : " + responseHolder.value.retCode);
    }

    /**
     * broadcastID is never put into the request, so only maxMsgIdx identifies what is marked as
     * read.
     */
    void markBroadCastMessageReaded(final int broadcastID,final int maxMsgIdx)throws KKException {
        ReadBroadcastRequest request = new ReadBroadcastRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.maxMsgIdx = maxMsgIdx;

        ReadBroadcastResponseHolder responseHolder = new ReadBroadcastResponseHolder();

        BroadcastMessagePrx broadcastMessagePrx =
                (BroadcastMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.BroadcastMessage.ID");

        if (broadcastMessagePrx == null) {

            return;
        }


        broadcastMessagePrx.readBroadcast(request,responseHolder);

        Log.error("ChatModule", "标记已读 retCode : " + responseHolder.value.retCode);
    }

    void markSmsMessageReaded(final int smsID,final int maxMsgIdx)throws KKException {
        ReadSmsMessageRequest request = new ReadSmsMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.maxMsgIdx = maxMsgIdx;

        ReadSmsMessageResponseHolder responseHolder = new ReadSmsMessageResponseHolder();

        // This looks up the same proxy id as the broadcast call and casts it to SMSMessagePrx.
        SMSMessagePrx smsMessagePrx =
                (SMSMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.BroadcastMessage.ID");

        if(smsMessagePrx == null)
            return ;

        smsMessagePrx.readSmsMessage(request,responseHolder);

        Log.error("ChatModule", "标记已读 retCode : " + responseHolder.value.retCode);
    }


    public void showOffLineMsgNotification(SessionMessage6e message) {
        Log.info("ChatModule", "====================  showOffLineMsgNotification ====================");
        //消息如果不是当前用户接收的，直接过滤
        int  currUserId = UserManager.getInstance().getCurrUserID();
        // A receiver of 0 is accepted as addressed to everyone. Only a nonzero receiver that
        // differs from the current user is dropped.
        if(message.receiver!= 0 && message.receiver != currUserId ){
            Log.error("ChatModule","receiver不是当前用户, currUserID = "+currUserId+"  --  message.receiver = "+message.receiver);
            return;
        }
        // Messages sent by the current user produce no offline notification.
        if(message.sender == DBManager.getInstance().currUserID){
            return;
        }

        ChatSession session = ChatDAO.getChatSession(message.sessionID);

        // If the server also returns nothing for this session, the message is dropped without
        // being saved.
        if(session == null){
            //本地没有该会话时从服务器上取回
            ArrayList<ChatSession> sessions = getSessionInfoFromServer(new int[]{message.sessionID});
            if(sessions == null || sessions.size() == 0)
                return;

            session = sessions.get(0);
        }

        int typeId = session.typeId;
        String makeText = session.typeName;

        EMessageSessionType.valueOf(message.sessionType);

        ChatSession startedSession = startChatSession(message.sessionType,typeId,makeText,true);
        startedSession.mobileMsgNotifyOff = session.mobileMsgNotifyOff;
        startedSession.pcMsgNotifyOff = session.pcMsgNotifyOff;

        // This skips a server message that is already stored, so one replayed message is not saved
        // or notified twice.
        if(ChatDAO.isChatSessionMessageExistByMsgID(startedSession.localSessionId,message.msgID)){
            Log.error("ChatModule", "SessionMessage has already exists[ServerSessionID:" + message.sessionID + ",LocalSessionID:" + startedSession.localSessionId + ",ServerMsgID" + message.msgID + "]");
            return;
        }

        StringHolder holder = new StringHolder();

        // holder receives the display text used for the notification body.
        ChatSessionMessage receivedMessage = saveReceivedMessage(message,session.localSessionId,holder,true,false);
        dealNotification(startedSession,receivedMessage,holder.value);

    }

    private void dealNotification(ChatSession session,ChatSessionMessage message,String messageContent){
        Context applicationContext = context;
        if(context == null)
            applicationContext = EasyMIApplication.getInstance().getApplicationContext();

        // Per-session mute on mobile suppresses every notification for that session.
        if(session.mobileMsgNotifyOff){
            //会话设置了手机免打扰，不发消息通知
            return ;
        }

        // A SigService message is muted when its parent Service session is muted. Otherwise the
        // notification is posted under the parent session's id.
        if(session.sessionType == EMessageSessionType.SigService){
            ChatSession serviceSession = ChatDAO.getChatSession(
                    getLocalSessionId(EMessageSessionType.Service, session.typeId));
            if(serviceSession != null && serviceSession.mobileMsgNotifyOff){
                //议息服务的主服务设置了免打扰，议息服务的消息不接受通知
                return ;
            }

            //议息服务的消息，将它转到公众服务上发通知
            if(serviceSession != null)
                message.localSessionId = serviceSession.localSessionId;
        }

        //APP消息或者非自己的消息才进行处理
        if(message.messageSessionType != EMessageSessionType.App
                && message.senderId == UserManager.getInstance().getCurrUserID())
            return;

        String itemTitle = message.senderName;
        String sessionTitle = session.typeName ;
        String itemContent;
        Bitmap itemIcon = null;

        PersonInfo person = ContactModule.getInstance().getPerson(message.senderId);


        if(message.messageSessionType == EMessageSessionType.P2P){
            // A contact name, when known, takes priority over the name carried in the message.
            itemTitle = person == null ? message.senderName : person.getNameN18i();
            itemIcon = ContactModule.getInstance().getPersonIcon(session.typeId, message.senderName);
            itemContent = itemTitle +":"+messageContent;
            sessionTitle = itemTitle;
        }
        else if (message.messageSessionType == EMessageSessionType.Broadcast){
            sessionTitle = applicationContext.getResources().getString(R.string.m02_broadcast_prefix);
            DeptInfo department = ContactModule.getInstance().getDepartment(message.senderDepartment);
            if (department != null)
            {
                itemContent = applicationContext.getResources().getString(R.string.m02_broadcast_prefix) + "（"+message.senderName+"-"+department.getDepartmentName()+"）：" + messageContent;
            }
            else
            {
                itemContent = applicationContext.getResources().getString(R.string.m02_broadcast_prefix) + "（"+message.senderName+"）：" + messageContent;
            }

        }
        else if (message.messageSessionType == EMessageSessionType.Discuss
                || message.messageSessionType == EMessageSessionType.Group){

            itemTitle = person == null ? message.senderName :person.getNameN18i();

            ChatGroup.ChatGroupType groupType = message.messageSessionType == EMessageSessionType.Discuss ? ChatGroup.ChatGroupType.DISCUSS : ChatGroup.ChatGroupType.GROUP;
            itemIcon = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, groupType);

            DeptInfo department = ContactModule.getInstance().getDepartment(message.senderDepartment);
            String sender = department != null ? itemTitle + "-" + department.departmentName : itemTitle;

            String groupContent = sender + ":" + messageContent;

            // The "someoneatme" prefix wins over "someonereplyme" when both properties are
            // present.
            if( ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId,"someoneatme")){
                itemContent = applicationContext.getResources().getString(R.string.str_some_one_at_me) + groupContent;
            }else if(ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId,"someonereplyme")){
                itemContent = applicationContext.getResources().getString(R.string.str_some_one_reply_me) + groupContent;
            }else{
                itemContent = groupContent;
            }

        }
        else if(message.messageSessionType == EMessageSessionType.Service
                || message.messageSessionType == EMessageSessionType.SigService){
            itemIcon = PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);
            itemContent = messageContent;
        }
        else{
            // App sessions are looked up by typeId as a string. If no app is found, the session
            // name is kept and no icon is shown.
            App app = AppModule.getInstance().getApp(String.valueOf(session.typeId));
            if(app != null){
                sessionTitle = app.getAppName();
                itemIcon = BitmapFactory.decodeFile(app.getIconPath());
            }
            itemContent = messageContent;
        }


        // RedPacket and Event notifications keep the sender name as the title and the raw content
        // as the body. All other types use the session title and the composed item text.
        if(message.contentType == EContentType.RedPacket){
            itemIcon = ContactModule.getInstance().getPersonIcon(session.typeId,message.senderName);
        }
        else if(message.contentType == EContentType.Event){
            // Only whitelisted command events produce a notification.
            if(!isCommandMessageAllowNotify(message.data3)){
                return;
            }
            itemIcon = ContactModule.getInstance().getPersonIcon(session.typeId,message.senderName);
        }
        else{
            messageContent = itemContent;
            itemTitle = sessionTitle;
        }


        NotificationModule.getInstance().postNotification(message.localSessionId,itemTitle,messageContent,itemIcon);
        NotificationModule.getInstance().notifyMessageGetEnd();
    }

    /**
     * Returns true only for the listed events. Bad JSON returns false, but a missing "event" key
     * throws NullPointerException, which this method does not catch.
     */
    private boolean isCommandMessageAllowNotify(String content){
        try {
            Map<String,Object> contentMap = JSONParser.parse(content);
            String event = (String) contentMap.get("event");
            //这里只列举了可以通知的事件
            if(event.equals("CreateGroup")
                    || event.equals("DelGroup")
                    || event.equals("ModifyGroupBulletin")
                    || event.equals("NimConversationStart")
                    || event.equals("NimConversationOver")
                    || event.equals("NimConversationReject")
                    || event.equals("NimConversationHangUp")
                    || event.equals("NimConversationCancel")
                    || event.equals("MessageFileEdited")){

                return true;
            }
            return false;

        }catch(JSONException e){
            return false;
        }
    }
    
    public ChatSessionMessage createMessage(EMessageSessionType sessionType,int targetID,EContentType msgType,String content, int localMsgType) {
        return createMessage(sessionType,targetID,msgType,content,localMsgType,null);
    }
    
    /**
     * This inserts the message locally, builds any resource the content type needs, updates the
     * session summary and broadcasts the change. originalMsgList is used only for ChatRecord.
     */
    public ChatSessionMessage createMessage(EMessageSessionType sessionType,int targetID,EContentType msgType,String content, int localMsgType,List<ChatSessionMessage> originalMsgList) {
        boolean isSendReportMsg = false;//用来标识是否是需要上报的消息

        ChatSessionMessage message = new ChatSessionMessage();
        message.messageSessionType = sessionType;
        message.messageType = EMessageType.Common; //用于标识该消息特殊含义消息 {公共消息，白板消息，桌面共享消息 等等},目前都是公共消息
        message.msgFlag = "";
        // -100 marks a message that has no server id yet.
        message.msgID = -100;
        // The send time is in seconds, not milliseconds.
        message.sendTime = System.currentTimeMillis() / 1000;
        message.serverSessionId = 0;
        message.Coloration = 0;//消息底色
        message.localSessionId = getLocalSessionId(sessionType, targetID);
        float maxMsgIndex = ChatDAO.getLastestMsgIndex(message.localSessionId);
        float sessionMaxIndex = 0.0f;
        // Any failure here, including a missing local session, turns reporting off and leaves
        // sessionMaxIndex at 0.0, so the index falls back to the stored messages only.
        try {
            isSendReportMsg = ChatConfig.isForceMsgReport(); // 是否强制进行消息上报
            if (!isSendReportMsg){
                ChatSession chatSession = ChatDAO.getChatSession(message.localSessionId);
                sessionMaxIndex = chatSession.maxMessageIndex;
                isSendReportMsg = (chatSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT ? true : false);
            }
        } catch (Exception e){
            isSendReportMsg = false;
        }
        // Adding 0.01 places the new message just after the newest known index, taken as the
        // larger of the stored messages and the session's max index, so it sorts last locally.
        // Example: indexes 12.0 and 12.5 give 12.51.
        message.msgIndex = Math.max(maxMsgIndex,sessionMaxIndex) + 0.01f;
        message.contentType = msgType;
        message.content = content;
        message.data3 = content;


        // This overwrites the local session id set earlier from getLocalSessionId. The index
        // lookup above used the earlier value, and the insert and session update below use this
        // "ordinal_targetID" form.
        message.localSessionId = sessionType.ordinal() + "_" + targetID;
        message.receiverId = targetID;

        int currUserId = UserManager.getInstance().getCurrUserID();
        message.senderId = currUserId;

        PersonInfo curPerson = ContactModule.getInstance().getPerson(currUserId);
        // This assumes the current user is in the contacts. If getPerson returns null, this line
        // throws after nothing has been written.
        message.senderName = curPerson.userName;
        message.localMsgType = localMsgType;
        message.localReadState = 0;

        int departID = curPerson.departmentID;
        message.senderDepartment = departID;


        //发给自己的点对点消息不上报
        if(sessionType == EMessageSessionType.P2P && targetID == currUserId){
            message.msgFlag = "AA2";
            message.data2 = message.msgFlag;//将消息的标识放到data2里面
            isSendReportMsg = false;
        }

        if(isSendReportMsg){
            message.msgFlag = "A1";
            //消息需要上报，reportState设置为sending
            message.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
            if (sessionType == EMessageSessionType.P2P){
            	message.report_count = 1;
            }
        }
        //红包消息默认为AA2消息
        if (msgType == EContentType.RedPacket) {
        	message.msgFlag = "AA2";
        	message.data2 = message.msgFlag;
        	message.reportState = ChatSessionMessage.REPORT_STATE.NO_REPORT;
		}

        // The insert must come before the resource builders, because they key their saved paths
        // and records on localMsgID.
        int result = ChatDAO.insertChatSessionMessage(message);
        message.localMsgID = result;

        //判断是否需要生成ChatSessionMessageRes
        switch (msgType){
            case PicText:
                buildPicTextRes(message);
                break;
            case Sound:
                buildSoundRes(message);
                break;
            case File:
                buildFileRes(message);
                break;
            case UrlCard:
                buildUrlCardRes(message);
                break;
            case Location:
                buildLocationRes(message);
                break;
            case ChatMsgCustomEmoji:
                bulidChatMsgCustomEmojiRes(message);
                break;
            case Reply:
                buildReplyRes(message);
                break;
            case ChatRecord: {
            	buildMergeRes(message,originalMsgList);
            	break;
            }
            case BizMsg:{
                buildBizMsgRes(message);
                break;
            }
            case Video:
                buildVideoRes(message);
                break;
            default:
                break;
        }
        
        // The session fields are read after the insert, so the session update keeps the server's
        // max and read indexes and only refreshes last content and time.
        ChatSession chatSession = getChatSession(message.localSessionId);
        message.serverSessionId = chatSession.serverSessionId;
        String lastContent = getSesssionLastContent(message.localSessionId, message.messageSessionType, message.contentType, message.content, message.senderId, message.senderName, message.senderDepartment);
        ChatDAO.updateSession(message.localSessionId, lastContent, 0, message.sendTime, chatSession.maxMessageIndex, chatSession.userReadIndex, chatSession.serverSessionId);
        // For Event messages the stored content is replaced with the computed session summary
        // text.
        if (msgType == EContentType.Event) {
        	ChatDAO.updateMessageContent(message.localSessionId, message.localMsgID, lastContent);
		}

        //发送更新
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(message.localSessionId);
        
        return message;
    }

    /**
     * Reads the biz JSON into MessageBizInfo. Any parse or cast error is logged and leaves
     * contentObjList unset without failing the send.
     */
    private void buildBizMsgRes(ChatSessionMessage msg) {
        try {
            Map<String, Object> bizMsg = JSONParser.parse(msg.content);
            // Unboxing throws if bizType is missing, which falls through to the catch.
            int bizType = (Integer) bizMsg.get("bizType");
            String bizUrl = (String) bizMsg.get("bizUrl");
            String title = (String) bizMsg.get("title");
            String content = (String) bizMsg.get("content");
            Object[] summary = (Object[]) bizMsg.get("summary");
            int attachmentType = 0;
            String attachmentName = "";
            String attachmentUrl = "";
            String attachmentSize = "";
            Object attachmentObj = bizMsg.get("attachment");
            if (attachmentObj != null) {
                Map<String, Object> attachment = (Map<String, Object>) attachmentObj;
                attachmentType = (Integer) attachment.get("type");
                attachmentName = (String) attachment.get("name");
                attachmentUrl = (String) attachment.get("url");
                attachmentSize = (String) attachment.get("size");
            }
            MessageBizInfo bizInfo = new MessageBizInfo();
            bizInfo.bizType = bizType;
            bizInfo.linkUrl = bizUrl;
            bizInfo.title = title;
            bizInfo.content = content;
            bizInfo.summary = summary;
            bizInfo.attachmentType = attachmentType;
            bizInfo.attachmentName = attachmentName;
            bizInfo.attachmentUrl = attachmentUrl;
            bizInfo.attachmentSize = attachmentSize;
            msg.contentObjList = bizInfo;

            // Only attachment type 1 with a URL is downloaded as a message resource, at index 0.
            if (bizInfo.attachmentType == 1 && !TextUtils.isEmpty(bizInfo.attachmentUrl)) {
                String resSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, 0, msg.contentType, "", false);
                MessageRes res = createMessageRes(msg.localSessionId, msg.localMsgID, 0, bizInfo.attachmentUrl, resSavePath, 0L, msg.contentType, "*/img");
                msg.contentObj = res;
                downloadMessageRes(res);
            }

        } catch (Exception e) {
            Log.error("ChatModule", "解析Biz 消息失败！", e);
        }
    }


    /**
     * Delegates with index 0 and no extra data.
     */
    private void buildReplyRes(ChatSessionMessage message){
        buildReplyRes(message,message.content,0,null);
    } 
	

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

    /**
     * 取名称中最后一个路径分隔符之后的部分，用作本地文件名
     */
	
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

		String sendLock = msg.localSessionId + "_" + msg.localMsgType + "_" + msg.localMsgID;
		synchronized (sendMsgLock) {
			try {
				while (!sendResultMap.containsKey(sendLock)) {
					sendMsgLock.wait();
				}
				Integer errorCode = sendResultMap.remove(sendLock);
				Log.debug("ChatModule", "send msg errorCode = " + errorCode);
				return errorCode;
			} catch (Exception e) {
				Log.error("ChatModule", "-- error !", e);
				return OTHER_ERROR_CODE;
			}
		}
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

	/**
	 * 上传Video
	 */
	public int uploadVideoRes(ChatSessionMessage message, MessageRes messageRes, boolean isReg2Server){

		Log.debug("ChatModule", " res.savePath >> "+messageRes.savePath) ;
		StringHolder holder = new StringHolder() ;

		String appID = AppModule.getInstance().getDefaultAppID() ;
		// On success the server's stored URL replaces the resource's serverURL. On failure the
		// message and the session's last-message state are both set to 2, and the resource is
		// marked FAILED.
		int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", messageRes.savePath, false, holder, false) ;
		if(retCode == 0){
			Log.info("ChatModule", "上传成功后 返回实际保存的 url >> "+holder.value) ;
			messageRes.serverURL = holder.value ;
			messageRes.resState = ResState.SUCCESS ;
			ChatDAO.updateMessageRes(messageRes);
		}else {
			Log.error("ChatModule", "上传失败 retCode >> "+retCode) ;
			messageRes.resState = ResState.FAILED ;
			ChatDAO.updateMessageState(message.localSessionId, message.localMsgID, 2);
			ChatDAO.updateChatSessionLastMsgState(message.localSessionId, 2) ;
			ChatDAO.updateMessageRes(messageRes);
		}

		return retCode ;
	}

	/**
	 * 复制消息的资源, 并将消息中的 serverURL 重新指定为 新url
	 */
	public void copyChatRecordServerUrl(ChatSessionMessage message){
		// Resources are de-duplicated by serverURL, so a URL shared by several items is copied
		// only once.
		ArrayList<MessageRes> list = getMessageRes(message.localSessionId,message.localMsgID);
		if(list.size()>0){
			List<String> urlList = new ArrayList<>();
			for (MessageRes item: list){
				urlList.add(item.serverURL);
			}
			//去重
			Set<String> set = new HashSet<>();
			List<String> newUrl = new ArrayList<>();
			set.addAll(urlList);
			newUrl.addAll(set);
			String[] urls = new String[newUrl.size()];
			int index = 0;
			for (String url :newUrl){
				urls[index] = url;
				index ++;
			}
			//复制资源，获得新url
			Map<String, String> resultMap = ChatModule.getInstance().copyResources(urls);
			// A null or empty map leaves the content and resources untouched. Items whose URL has
			// no non-empty new value keep their old URL.
			if(resultMap!=null&&resultMap.size()!=0){
				String content = message.content;
				//新的url拿去替换掉content
				for (MessageRes item: list){
					String serverUrl = item.serverURL;
					String value = resultMap.get(serverUrl);
					if(!StringUtil.isEmpty(value)){
						// String.replace swaps every occurrence of the old URL in the content, not
						// only the first one.
						content = content.replace(serverUrl,resultMap.get(serverUrl));
						item.serverURL = value;
						ChatDAO.updateMessageRes(item);
					}
				}
				message.content = content;
				ChatDAO.updateMessageContent(message.localSessionId,message.localMsgID,message.content);

			}
		}


	}

    /**
     * 消息发送返回结果
     */

	public class MessageResponce{
		public int retCode;
		public int maxIndex;
		public int msgIndex;
		public int serverMsgID;
		public long serverTime;
		public int serverSessionId;
	}

	/**
	 * Returns null when there is no proxy or the call throws. A timeout or lost connection also
	 * tells CommunicatorManager that the server link failed.
	 */
	private MessageResponce sendP2PMessage(SessionMessage6e msg ,String sendNoty){
		P2PMessagePrx prx = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID") ;
		if(prx == null){
			return null ;
		}

		// This mutates the caller's message. The notify text is sent as part of it.
		msg.notifyMsg = sendNoty;
		SendUserMessage6eRequest req = new SendUserMessage6eRequest() ;
		SendUserMessage6eResponseHolder resHolder = new SendUserMessage6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.message = msg ;

		MessageResponce result = new MessageResponce() ;//发送结果

		try{
			prx.sendUserMessage6e(req, resHolder) ;
			SendUserMessage6eResponse res = resHolder.value ;
			Log.info("ChatModule", "DataFromServer sendP2PMessage retCode:"+res.retCode+" maxIndex:"+res.maxMsgIdx+" msgIndex:"+res.msgIdx + " serverMsgID:"+res.msgID+" sendTime:"+res.sendTime+" serverSessionId:"+res.sessionID) ;
			result.retCode = res.retCode ;
			result.maxIndex = res.maxMsgIdx ;
			result.msgIndex = res.msgIdx ;
			result.serverMsgID = res.msgID ;
			result.serverTime = res.sendTime ;
			result.serverSessionId = res.sessionID ;
		}catch (Exception e){
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed() ;
			}
			Log.error("ChatModule", "p2pMrg.sendUserMessage failed.", e);
			return null ;
		}

		return result ;
	}

	private MessageResponce sendGroupMessage(SessionMessage6e msg,String sendNoty){
		GroupMessagePrx prx = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID") ;
		if(prx == null){
			return null ;
		}

		msg.notifyMsg = sendNoty ;
		SendGroupMsg6eRequest req = new SendGroupMsg6eRequest() ;
		SendGroupMsg6eResponseHolder resHolder = new SendGroupMsg6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.message = msg ;

		MessageResponce result = new MessageResponce() ;


		try{
			prx.sendGroupMsg6e(req, resHolder);
			SendGroupMsg6eResponse res = resHolder.value ;
			Log.info("ChatModule", "DataFromServer sendGroupMessage retCode:"+res.retCode+" maxIndex:"+res.maxMsgIdx+" msgIndex:"+res.msgIdx + " serverMsgID:"+res.msgID+" sendTime:"+res.sendTime);

			result.retCode = res.retCode ;
			result.maxIndex = res.maxMsgIdx ;
			result.msgIndex = res.msgIdx ;
			result.serverMsgID = res.msgID ;
			result.serverTime = res.sendTime ;
			result.serverSessionId = res.sessionID ;
		}catch (Exception e) {
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed() ;
			}
			Log.error("ChatModule", "groupMsgMrg.sendGroupMsg failed.", e);
			return null ;
		}

		return result ;
	}
	/**
	 * Unlike the P2P and group calls, every result field here comes from res.message. maxIndex and
	 * msgIndex both take message.msgIdx.
	 */
	private MessageResponce sendPublicSrvMessage(SessionMessage6e msg,String sendNoty){
		PublicServicePrx prx = (PublicServicePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID") ;
		if(prx == null){
			return null ;
		}

		msg.notifyMsg = sendNoty ;
		SendServiceMessage6eRequest req = new SendServiceMessage6eRequest() ;
		SendServiceMessage6eResponseHolder resHolder = new SendServiceMessage6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.message = msg ;

		MessageResponce result = new MessageResponce() ;

		try{
			prx.sendServiceMessage6e(req, resHolder) ;
			SendServiceMessage6eResponse res = resHolder.value ;
			Log.info("ChatModule", "DataFromServer sendPublicServMessage retCode:"+res.retCode);
			result.retCode = res.retCode ;

			result.maxIndex = res.message.msgIdx ;
			result.msgIndex = res.message.msgIdx ;
			result.serverMsgID = res.message.msgID ;

			result.serverTime = res.message.sendTime ;
			result.serverSessionId = res.message.sessionID ;

		}catch (Exception e) {
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed() ;
			}
			Log.error("ChatModule", "", e);
			return null ;
		}

		return result ;
	}

	/**
	 * Returns -9999 when anything fails. This includes a null send result, whose field access
	 * throws inside the try. On success the service session's server id is updated from the reply.
	 */
	public int sendPublicSrvCommand(int servID,String commandName){
		int retCode = -9999 ;
		try {
			User currUser = UserManager.getInstance().getCurrUser() ;
			SessionMessage6e msg = new SessionMessage6e() ;
			msg.deviceID = DeviceManager.getInstance().getDeviceID() ;
			msg.msgType = EMessageType.Common ;
			msg.receiver = servID ;
			msg.sender = currUser.getUserId() ;
			msg.senderName = currUser.getUserName() ;
			msg.contentType = EContentType.Text.value() ;
			// The command name is sent as UTF-8 bytes of a Text message in a Service session.
			msg.content = commandName.getBytes("utf-8") ;
			msg.sessionType = EMessageSessionType.Service.value() ;
			MessageResponce sendResponce = sendPublicSrvMessage(msg,"") ;
			retCode = sendResponce.retCode ;
			ChatSession cs = getChatSession(getLocalSessionId(EMessageSessionType.Service,servID)) ;
			cs.serverSessionId = sendResponce.serverSessionId ;
			ChatDAO.updateChatSession(cs) ;

		}catch (Exception e){
			Log.error("ChatModule", "发送服务号命令消息失败 : ", e);
		}
		return retCode ;
	}

	/**
	 * 发送失败的消息在发送之前需将自动改成发送中状态<br>
	 */
	public int sendFailedChatMessage(ChatSessionMessage message){
		String localSessionId = getLocalSessionId(message.messageSessionType, message.receiverId);
		// The state is reset to 0 (sending) and broadcast before the check below. The resend only
		// happens when the passed object still has msgStats 2. Otherwise -9999 is returned.
		ChatDAO.updateMessageState(localSessionId, message.localMsgID, 0);
		com.lorretec.easymi.engine.broadcast.BroadcastSender.getInstance().sendSessionContentChangeBC(localSessionId, message.localMsgID);
		if(message != null && message.msgStats == 2){
			return sendChatMessage(message) ;
		}
		return -9999 ;
	}

	/**
	 * 开启一个会话, 如果指定id的会话信息不存在, 则创建会话并保存到本地
	 * @param sessionType 会话消息类型
	 * @param typeId 会话发起端id(群,讨论组,服务号id)
	 * @param typeName 会话名称
	 */
	public ChatSession startChatSession(EMessageSessionType sessionType, int typeId, String typeName, boolean isFetchMessage){
		return startChatSession(sessionType.value(), typeId, typeName, isFetchMessage);
	}
	/**
	 * Synchronized so that two callers cannot both see the session as missing and both create its
	 * row and tables.
	 */
	private synchronized ChatSession startChatSession(int sessionType, int typeId, String typeName, boolean isFetchMessage){

		String localSessionId = getLocalSessionId(sessionType, typeId);
		if(!ChatDAO.isChatSessionExist(localSessionId)){
			ChatSession chatSession = new ChatSession();
			chatSession.createrId = 0 ;
			chatSession.createrName = "" ;
			//默认创建时间为当前时间
			chatSession.lastActiveTime = System.currentTimeMillis() / 1000;
			EMessageSessionType type = EMessageSessionType.valueOf(sessionType) ;
			// Service sessions start with time 0 so that they sort as inactive until a message
			// arrives.
			if(type == EMessageSessionType.Service || type == EMessageSessionType.SigService){//服务号默认创建时间为0
				chatSession.lastActiveTime = 0 ;
			}
			chatSession.setSessionTopTime = 0 ;
			chatSession.lastMsgContent = "" ;
			chatSession.lastMsgSenderId = 0 ;
			chatSession.lastMsgSenderName = "" ;
			chatSession.lastMsgStats = 3 ;
			chatSession.localSessionId = getLocalSessionId(type, typeId);
			// -1000 marks a server session id that is still unknown. Groups and discussions take
			// the group's sessionID instead, but only when the group info is found locally.
			chatSession.serverSessionId = -1000 ;//从服务器获取
			//如果是群/讨论组会话，则默认使用群/讨论组的sessionID作为服务器sessionid，否则默认会话id为-1000
			if(type == EMessageSessionType.Group || type == EMessageSessionType.Discuss){
				ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(typeId) ;
				if(chatGroup != null){
					chatSession.serverSessionId = chatGroup.sessionID ;
				}
			}
			chatSession.sessionType = type;
			chatSession.typeId = typeId;
			chatSession.typeName = typeName;
			chatSession.userConfig = "";
			chatSession.maxMessageIndex = 0;
			chatSession.userReadIndex = 0 ;
			chatSession.pcMsgNotifyOff = false ;
			chatSession.mobileMsgNotifyOff = false ;

			// The session row is written first, then its per-session message, resource and report
			// tables, all keyed by localSessionId.
			ChatDAO.addChatSession(chatSession);
			ChatDAO.addChatSessionMessageTable(localSessionId) ;//创建消息表
			ChatDAO.addMessageResTable(localSessionId);
			ChatDAO.addMessageReportTable(localSessionId) ;
		}
		// Always reread from the DAO, so an existing session is returned unchanged and typeName is
		// ignored for it.
		ChatSession chatSession = ChatDAO.getChatSession(localSessionId);
		return chatSession;
	}
	/**
	 * 根据sessionid 返回客户端会话信息
	 * @param localSessionId
	 */
	public ChatSession getChatSession(String localSessionId){
		ChatSession chatSession = ChatDAO.getChatSession(localSessionId) ;
		return chatSession ;
	}

	public ChatSession getChatSessionByServerSessionId(int serverSessionID){
		ChatSession chatSession = ChatDAO.getChatSession(serverSessionID) ;
		return chatSession ;
	}

	public ChatSession getChatSessionByGroupid(String groupId){
		ChatSession chatSession = ChatDAO.getChatSessionByGroupId(groupId);
		return chatSession ;
	}

	/**
	 * 数据层设置当前会话窗口
	 * @param localSessionID
	 */
	public void setCurrentLocalSessionId(String localSessionID){
		currentLocalSessionId = localSessionID ;
	}

	/**
	 * 数据层 获取当前会话窗口sessionid
	 */
	public String getCurrentLocalSessionId(){
		return currentLocalSessionId ;
	}

	/**
	 * 获取本地会话id
	 * @param sessionType 会话类型
	 * @param typeId 会话id标识
	 * @return String 本地会话id
	 */
	public String getLocalSessionId(EMessageSessionType sessionType, int typeId){
		return getLocalSessionId(sessionType, String.valueOf(typeId));
	}
	public String getLocalSessionId(EMessageSessionType sessionType, String typeId){
		return getLocalSessionId(sessionType.value(), typeId);
	}
	private String getLocalSessionId(int sessionType, int typeId){
		return getLocalSessionId(sessionType, String.valueOf(typeId));
	}
	/**
	 * Local ids have the form "<sessionType>_<typeId>". For example, type 2 and id 15 give "2_15".
	 * splitLocalSessionId relies on this single underscore.
	 */
	private String getLocalSessionId(int sessionType, String typeId){
		return sessionType + "_" +typeId;
	}
	/**
	 * Returns null when the split throws, such as on null input. Callers must check for this.
	 */
	public String[] splitLocalSessionId(String localSessionId){
		String[] infos = null ;
		try{
			infos = localSessionId.split("_") ;
		}catch (Exception e){}
		return infos ;
	}

	/**
	 * Decodes as UTF-8. Only an unsupported charset leads to the empty-string fallback.
	 */
	public String getMessageContentStr(byte[] messageContent){
		try {
			return new String(messageContent, "utf-8");
		} catch (UnsupportedEncodingException e) {
			Log.error("ChatModule", "", e);
			return "";
		}
	}

	/**
	 * Returns true only when every index from fromIndex up to fromIndex+count-1 exists locally. It
	 * returns false at the first missing index, which is logged. For example, fromIndex 10 and
	 * count 3 check 10, 11 and 12. A count of 0 returns true.
	 */
	private boolean hasGap(String localSessionId, int fromIndex, int count){
		boolean result = true ;
		float hasGapItem = -1 ;//有缺口的项
		List<ChatSessionMessage> localChatMsgList = ChatDAO.getLocalChatMsg(localSessionId, fromIndex, count) ;

		// The float loop variable is compared with the int msgIndex by numeric promotion. Indexes
		// stay exact only while they fit in a float's 24-bit mantissa.
		for(float i = fromIndex;i<fromIndex+count;i++){
			boolean flag = false ;

			for(ChatSessionMessage msgitem:localChatMsgList){

				if(i == msgitem.msgIndex){
					flag = true ;
					break ;
				}
			}
			if(!flag){
				result = false ;
				hasGapItem = i ;
				break ;
			}
		}
		Log.error("ChatModule", "是否是连贯的  >> " + result);
		if(!result){
			Log.error("ChatModule", "缺少 item >> " + hasGapItem);
		}
		return result ;
	}

	/**
	 * @param localSessionId 本地会话id
	 * @param atMe 是否要设置@的信息
	 * @param replyMe 是否要设置回复我的信息
	 */
	public boolean getSessionMessagesByMsgIdFromServer(String localSessionId, int msgId, int sessionId, boolean atMe, boolean replyMe){
		// Fetches one message by server msgID and saves it. It returns true only when retCode is
		// 0.
		Log.info("ChatModule", "getSessionMessagesFromServer serverSessionID >> "+sessionId+" localSessionId >> "+localSessionId+" msgID >> "+msgId) ;
		GetMessage6eRequest req = new GetMessage6eRequest() ;
		GetMessage6eResponseHolder resHolder = new GetMessage6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.sessionID = sessionId ;
		req.msgID = msgId ;

		MessageSessionPrx prx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID") ;
		if(prx == null){
			return false ;
		}
		boolean result = false ;

		try{
			prx.getMessage6e(req, resHolder) ;
			GetMessage6eResponse res = resHolder.value ;
			if(res.retCode == 0){
				SessionMessage6e message = res.message ;
				StringHolder messageDesc = new StringHolder() ;
				saveReceivedMessage(message, localSessionId, messageDesc, false, true) ;
				//检查是否@我 或 回复我
				if((atMe || replyMe) && !TextUtils.isEmpty(messageDesc.value)){
					//不是自己发的且不是事件消息时, 在消息描述前加上发送人(及其部门)
					if(message.sender != UserManager.getInstance().getCurrUserID() && EContentType.valueOf(message.contentType) != EContentType.Event){
						// The sender's department is appended only when found, for example
						// "Name-Dept:text". Otherwise the hint is just "Name:text".
						DeptInfo dept = ContactModule.getInstance().getDepartment(message.senderDepartment) ;
						String name = (dept != null)?(message.senderName+"-"+dept.departmentName):message.senderName ;
						messageDesc.value = name+":"+messageDesc.value ;
					}

					//如果新来消息是@我的
					if(atMe){
						ChatDAO.addSessionAddtionalProperty(localSessionId, "someoneatme", (String)messageDesc.value) ;
						deleteSessionAddtionalProperty(localSessionId, "someonereplyme");
					//如果新来消息是回复我的消息
					}else if(replyMe){
						ChatDAO.addSessionAddtionalProperty(localSessionId, "someonereplyme", (String)messageDesc.value) ;
						deleteSessionAddtionalProperty(localSessionId, "someoneatme");
					}

				}
				result = true ;
			}else{
				Log.error("ChatModule", "消息请求失败 retCode >> "+res.retCode);
			}
		}catch(Exception e){
			Log.error("ChatModule", "请求消息异常", e) ;
		}

		return result ;
	}

	public boolean getSessionMessagesFromServer(String localSessionId, int fromIndex, int count, int serverSessionId){

		return getSessionMessagesFromServer(localSessionId,fromIndex,count,serverSessionId,null) ;
	}

	//从服务器拉取消息
	public boolean getSessionMessagesFromServer(String localSessionId,int fromIndex,int count, int serverSessionId, ObjectHolder retCode){
		// All paged pulls go through pullSessionMessageLock. The proxy call and the saving of each
		// message both happen while it is held.
		synchronized(pullSessionMessageLock){ //对拉取消息做锁
			Log.info("ChatModule", "getSessionMessagesFromServer serverSessionID >> "+serverSessionId+" localSessionId >> "+localSessionId+" fromIndex >> "+fromIndex+" count >> "+count) ;
			GetSessionMessage6eRequest req = new GetSessionMessage6eRequest() ;
			GetSessionMessage6eResponseHolder resHolder = new GetSessionMessage6eResponseHolder() ;

			req.deviceID = DeviceManager.getInstance().getDeviceID() ;
			req.userID = UserManager.getInstance().getCurrUserID() ;
			req.userVoucher = UserManager.getInstance().getUserVoucher() ;
			req.sessionID = serverSessionId ;
			req.msgIdx = fromIndex ;
			req.count = count ;
			Log.debug("ChatModule", "req serverSessionId >> "+serverSessionId+" fromIndex >> "+fromIndex+" count >> "+count);
			MessageSessionPrx prx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID") ;
			if(prx == null){
				return false ;
			}
			boolean result = false ;
			try{
				prx.getSessionMessage6e(req, resHolder) ;
				GetSessionMessage6eResponse res = resHolder.value ;
				// The server retCode is handed back before the success check, so callers see it
				// even on failure. It is not set when the call throws.
				if(retCode != null){
					retCode.value = res.retCode ;
				}

				if(res.retCode == 0){
					int maxIndex = res.maxMsgIdx ;
					SessionMessage6e[] messages = res.messageList ;
					Log.info("ChatModule", "服务端当前会话 serverSessionID >> "+serverSessionId+" 的maxIndex >> "+maxIndex+" 返回 "+messages.length+" 条记录") ;
					// An empty page returns false even when retCode is 0, so callers cannot tell
					// "no more messages" apart from a failure by the result alone.
					if(messages.length == 0){//服务端无消息记录 直接返回
						return false ;
					}
					for(int i = 0;i<messages.length;i++){
						SessionMessage6e message = messages[i] ;
						// Messages are saved in server order. No description holder is passed, so
						// no at-me or reply-me hint is produced here.
						saveReceivedMessage(message, localSessionId, null,false, true);
					}

					if(messages.length < count){
						//服务器消息已至垫底
					}
					result = true ;
				}else{
					Log.error("ChatModule", "拉消息请求失败 retCode >> "+res.retCode);
				}
			}catch(Exception e){
				Log.error("ChatModule", "拉消息异常", e) ;
			}

			return result ;
		}
	}

    public List<ChatSessionMessage> getSessionMessages(String strSID, float nStartIndex, int nCount) {
        float f = nStartIndex;
        int nRound = Math.round(f * 100);
        f = (float) nRound / 100;
        return ChatDAO.getLocalChatMsg(strSID, f, nCount);

    }

    public List<ChatSessionMessage> getSessionAllTypeMessages(String strSID, float nStartIndex, int nCount) {
        float f = nStartIndex;
        int nRound = Math.round(f * 100);
        f = (float) nRound / 100;
        return ChatDAO.getLocalChatMsgAllType(strSID, f, nCount);

    }

    public List<ChatSessionMessage> getSessionLastMessages(String strSID) {
        return ChatDAO.getLocalLastChatMsg(strSID);
    }


    public List<ChatSessionMessage> getSessionMessages(String strSID, float nStartIndex, float nEndIndex) {
        float f = nStartIndex;
        int n1 = Math.round(f * 100);
        float fStart = (float) n1 / 100;
        f = nEndIndex;
        int n2 = Math.round(f * 100);
        float fEnd = (float) n2 / 100;
        return ChatDAO.getLocalChatMsg(strSID, fStart, fEnd);
    }

    public List<ChatSessionMessage> publicSrvGetSessionMessages(String strSID, float nStartIndex, int nCount) {
        float f = nStartIndex;
        int nRound = Math.round(f * 100);
        f = (float) nRound / 100;
        return ChatDAO.publicSrvGetLocalChatMsg(strSID, f, nCount);
    }

    public void saveDraft(String strSID, String strDraft) {
        ChatDAO.saveDraft(strSID, strDraft);
        if (strDraft.equals("")) {
            ChatDAO.updateChatSessionLastMsgSendTime(strSID, ChatDAO.getLastestMsgSendTime(strSID));
        }
    }

    public String getDraft(String strSID) {
        return ChatDAO.getDraft(strSID);
    }

    public String getVoiceRealPath(String strSID, String strPath) {
        String strName = Constants.ROOTDIR + "files/";
        FileUtil.checkAndCreateDirs(strName);
        return strName + strSID + "_" + strPath;
    }

    public boolean isWouldReadPermission(Context c, String strSID, String strPath) {
        FileOutputStream fos = null;
        try {
            fos = c.openFileOutput(strSID + "_" + strPath, Context.MODE_PRIVATE);
            return true;
        } catch (FileNotFoundException FNFE) {
            return false;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException IOE) {
                }
            }
        }
    }


    public String getSessionContentFromDraft(String strDraft) {
        String strResult = "";
        int nStart = strDraft.indexOf("\u0003");
        String strReplyTemp = "";
        String strDraftTemp = strDraft;
        while (nStart > 0) {
            String strTemp = strDraft.substring(0, nStart);
            int nTemp1 = strTemp.lastIndexOf("\u0002");
            int nTemp2 = strTemp.indexOf("|");
            if (nTemp1 > -1 && nTemp2 > nTemp1)
                strReplyTemp += strDraft.substring(0, nTemp2) + "\u0003";
            strDraft = strDraft.substring(nStart + 1);
            strDraftTemp = strDraftTemp.substring(nStart, strDraftTemp.length());
            nStart = strDraft.indexOf("\u0003");
            strReplyTemp = context.getText(R.string.m02_msg_control_reply) + strReplyTemp + ":";
        }

        nStart = strDraftTemp.indexOf("\u0001");

        while (nStart > 0) {
            String strTemp = strDraftTemp.substring(0, nStart);
            int nTemp1 = strTemp.lastIndexOf("@");
            int nTemp2 = strTemp.lastIndexOf("|");
            if (nTemp1 > -1 && nTemp2 > nTemp1)
                strResult += strDraftTemp.substring(0, nTemp2) + "\u0001";
            strDraftTemp = strDraftTemp.substring(nStart + 1);
            nStart = strDraftTemp.indexOf("\u0001");
        }
        return strReplyTemp + strResult + strDraftTemp;

    }

    public ArrayList<ChatGroupMember> getAtMemberList(String strChat) {
        ArrayList<ChatGroupMember> result = new ArrayList<ChatGroupMember>();
        int nStart = strChat.indexOf("\u0001");
        while (nStart > 0) {
            String strCurStr = strChat.substring(0, nStart);
            int nTemp1 = strCurStr.lastIndexOf("@");
            int nTemp2 = strCurStr.lastIndexOf("|");

            if (nTemp1 > -1 && nTemp2 > nTemp1) {
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = Integer.valueOf(strCurStr.substring(nTemp2 + 1));
                member.name = strCurStr.substring(nTemp1 + 1, nTemp2);
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                result.add(member);
            }
            strChat = strChat.substring(nStart + 1);
            nStart = strChat.indexOf("\u0001");
        }
        return result;
    }

    public int[] getAtMemberIDList(String strChat) {
        List<Integer> intList = new ArrayList<Integer>();
        int result[];
        int nStart = strChat.indexOf("\u0001");

        while (nStart > 0) {
            String strCurStr = strChat.substring(0, nStart);
            int nTemp1 = strCurStr.lastIndexOf("@");
            int nTemp2 = strCurStr.lastIndexOf("|");


            if (nTemp1 > -1 && nTemp2 > nTemp1) {
                intList.add(Integer.valueOf(strCurStr.substring(nTemp2 + 1)));

            }
            strChat = strChat.substring(nStart + 1);
            nStart = strChat.indexOf("\u0001");
        }

        result = new int[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            result[i] = intList.get(i);

            if (result[i] == -1) {
                int temp = result[0];
                result[0] = result[i];
                result[i] = temp;
            }
        }

        return result;
    }

    public int[] getReplyIDList(String strChat) {
        List<Integer> intList = new ArrayList<Integer>();
        int result[];

        if (strChat.contains("\u0002") && strChat.contains("|")) {
            int indexOf = strChat.indexOf("|") + 1;
            String temp = strChat.substring(indexOf);
            if (temp.contains("|"))
                intList.add(Integer.valueOf(Integer.valueOf(strChat.substring(indexOf, temp.indexOf("|") + indexOf))));
        }

        result = new int[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            result[i] = intList.get(i);
        }
        return result;
    }


    public String generateEventJson(String event) {
        Map map = new HashMap();
        map.put("event", "UserInvalid");
        map.put("data", event);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateTextMsgJson(String msg) {
        if (msg == null) {
            return null;
        }
        char[] str = msg.toCharArray();
        ArrayList<int[]> atList = new ArrayList<int[]>();
        for (int i = 0; i < str.length; i++) {
            String t = str[i] + "";
            if (t.equals("\u0001")) {
                int atMemberMovPosInfo[] = new int[2];
                atMemberMovPosInfo[1] = i;
                boolean bFlag = false;
                for (int j = i - 1; j >= 0; j--) {
                    try {
                        String q = str[j] + "";
                        if (q.equals("|")) {
                            bFlag = true;
                        }
                        if (q.equals("@") && bFlag) {
                            atMemberMovPosInfo[0] = j;
                            atList.add(atMemberMovPosInfo);
                            break;
                        }
                    } catch (Exception E) {
                        Log.error("ChatModule", "处理@操作失败", E);
                        break;
                    }
                }
            }
        }

        char[] preStr = msg.toCharArray();
        ArrayList<int[]> replyList = new ArrayList<int[]>();
        for (int i = 0; i < preStr.length; i++) {
            String t = preStr[i] + "";
            if (t.equals("\u0003")) {
                int atMemberMovPosInfo[] = new int[2];
                atMemberMovPosInfo[1] = i;
                boolean bFlag = false;
                for (int j = i - 1; j >= 0; j--) {
                    try {
                        String q = preStr[j] + "";
                        if (q.equals("|"))
                        {
                            bFlag = true;
                        }
                        if (q.equals("\u0002") && bFlag)
                        {
                            atMemberMovPosInfo[0] = j;
                            replyList.add(atMemberMovPosInfo);
                            break;
                        }
                    } catch (Exception E) {
                        Log.error("ChatModule", "处理回复操作失败", E);
                        break;
                    }
                }
            }
        }
        try {
            if (atList.size() == 0 && replyList.size() == 0) {
                return generatePureTextJson(msg);
            }

            Map map = new HashMap();

            ArrayList<TextMessageObj> msgObjList = null;
            if (atList.size() != 0) {
                msgObjList = new ArrayList<ChatModule.TextMessageObj>();
                int previousPos = 0;

                for (int[] item : atList) {
                    int nAtStart = item[0];
                    int nAtEnd = item[1];

                    String beforeStr = msg.substring(previousPos, nAtStart);
                    if (!beforeStr.equals("")) {
                        TextMessageObj t = new TextMessageObj();
                        t.type = 0;
                        t.content = beforeStr;
                        msgObjList.add(t);
                    }

                    String nicknameId = msg.substring(nAtStart + 1, nAtEnd);
                    String nickname = nicknameId.substring(0, nicknameId.indexOf("|"));
                    int id = Integer.valueOf(nicknameId.substring(nicknameId.indexOf("|") + 1));
                    TextMessageObj t = new TextMessageObj();
                    t.type = 1;
                    t.replyMemberId = id;
                    t.replyMemberName = nickname;
                    msgObjList.add(t);

                    previousPos = nAtEnd + 1;
                }

                String endStr = "";
                if (previousPos < msg.length()) {
                    endStr = msg.substring(previousPos);
                    TextMessageObj t = new TextMessageObj();
                    t.type = 0;
                    t.content = endStr;
                    msgObjList.add(t);
                }

                Object[] content = new Object[msgObjList.size()];
                for (int i = 0; i < msgObjList.size(); i++) {
                    TextMessageObj m = msgObjList.get(i);
                    Map mapTemps = new HashMap();
                    if (m.type == 0) {
                        mapTemps.put("type", 0);
                        mapTemps.put("text", m.content);
                    } else {
                        mapTemps.put("type", 2);
                        mapTemps.put("replyMemberID", m.replyMemberId);
                        mapTemps.put("replyMemberType", m.replyType);
                        mapTemps.put("replyMemberName", m.replyMemberName);
                    }
                    content[i] = mapTemps;
                }
                map.put("content", content);
            }
            if (replyList.size() != 0) {
                int previousPos = 0;
                boolean bNullContent = false;
                msgObjList = new ArrayList<TextMessageObj>();
                for (int[] item : replyList) {
                    int nAtStart = item[0];
                    int nAtEnd = item[1];

                    String nicknameId = msg.substring(nAtStart + 1, nAtEnd);
                    String[] strSplitInfos = nicknameId.split("\\|");

                    final TextMessageObj t = new TextMessageObj();
                    t.type = 2;
                    t.replyMemberName = strSplitInfos[0];
                    t.replyMemberId = Integer.valueOf(strSplitInfos[1]);
                    t.replyMsgId = Integer.valueOf(strSplitInfos[2]);
                    t.replyMsgIndex = Float.valueOf(strSplitInfos[3]);
                    t.replyMsgLocalSessionId = strSplitInfos[4];
                    t.replyMsgLocalId = Integer.valueOf(strSplitInfos[5]);
                    msgObjList.add(t);


                    previousPos = nAtEnd + 1;

                    ChatSessionMessage replyedMsg = (ChatSessionMessage) ChatDAO.getChatSessionMessage(t.replyMsgLocalSessionId,
                            t.replyMsgLocalId).get(0);
                    if (replyedMsg == null || replyedMsg.localMsgType == 11) {
                        bNullContent = true;
                    }

                }

                if (previousPos < msg.length()) {
                    String endStr = msg.substring(previousPos);
                    TextMessageObj t = new TextMessageObj();
                    t.type = 0;
                    t.content = endStr;
                    msgObjList.add(t);
                }

                Map maps = new HashMap();

                if (bNullContent == false) {
                    for (int i = 0; i < msgObjList.size(); i++) {
                        TextMessageObj temp = msgObjList.get(i);
                        if (temp.type == 0) {
                            String replyMeessageJson = generateTextMsgJson(temp.content);
                                Map replyMap = JSONParser.parse(replyMeessageJson);
                                if (replyMap.containsKey("content")){
                                    Object[] contentObj = (Object[]) replyMap.get("content");
                                    if(contentObj.length == 1) {
                                        Map replyContentMap = (Map) contentObj[0];
                                        if(replyContentMap .containsKey("text")){
                                            String replyContentStr = (String) replyContentMap.get("text");
                                            if (!StringUtil.isEmpty(replyContentStr)
                                                    && replyContentStr.trim().equals("")) {
                                                return "replymsg null content";
                                            }
                                        }
                                    }
                                }

                            maps.put("replyContent",  replyMeessageJson);
                        } else {
                            maps.put("replyedID",  temp.replyMemberId);
                            maps.put("replyedName",  "\"" + temp.replyMemberName + "\"");
                            maps.put("replyedMsgId",  temp.replyMsgId);
                            maps.put("replyedMsgIndex", temp.replyMsgIndex);
                            String contentJsonStr = ChatDAO.getChatSessionMessageJsonString(temp.replyMsgLocalSessionId, temp.replyMsgLocalId);
                            ChatSessionMessage msgTemp = (ChatSessionMessage) ChatDAO.getChatSessionMessage(temp.replyMsgLocalSessionId, temp.replyMsgLocalId).get(0);
                            int contentType = msgTemp.contentType.value();
                            maps.put("replyedContentType", contentType);
                            if(msgTemp.contentType == EContentType.Reply){
                                contentJsonStr = ReplyJsonUtils.getReplyContentString(contentJsonStr);
                            }
                            maps.put("replyedContent", contentJsonStr);
                        }
                    }
                } else {
                    for (int i = 0; i < msgObjList.size(); i++) {
                        TextMessageObj temp = msgObjList.get(i);
                        if (temp.type == 0) {
                            maps = JSONParser.parse(generatePureTextJson(temp.content.trim()));
                         }
                    }
                }

                String Json = JSONParser.toJSONStringWithoutFitJson(maps);
                return Json;

            } else {
                String json = JSONParser.toJSONString(map);
                return json;
            }

        } catch (Exception E) {
            Log.error("ChatModule", "", E);
        }
        return generatePureTextJson(msg);
    }

    private String generatePureTextJson(String msg) {
        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 0);
        mapTemp.put("text", msg);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateGifPicJson(String strAbsolutePath, long nSize, String mimetype) {
        if (strAbsolutePath == null) {
            return null;
        }

        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 1);
        mapTemp.put("uri", strAbsolutePath);
        mapTemp.put("size", nSize);
        mapTemp.put("mimetype", mimetype);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generatePicMsgJson(String strAbsolutePath, long nSize) {
        if (strAbsolutePath == null) {
            return null;
        }
        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 1);
        mapTemp.put("uri", strAbsolutePath);
        mapTemp.put("size", nSize);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateSourcePicMsgJson(String strAbsolutePath, long nSize, int width, int height, String uriH) {
        if (strAbsolutePath == null) {
            return null;
        }
        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 1);
        mapTemp.put("uri", strAbsolutePath);
        mapTemp.put("size", nSize);
        mapTemp.put("width", width);
        mapTemp.put("height", height);
        mapTemp.put("uri_h", uriH);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateFileMsgJson(String strName, String strFilePath, long nSize) {
        if (strFilePath == null) {
            return null;
        }
        Map map = new HashMap();
        map.put("filename", strName);
        map.put("uri", strFilePath);
        map.put("size", String.valueOf(nSize));
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateSoundMsgJson(String strFilePath, int second) {
        try {
            String str = Base64.encodeBytes(FileUtil.readFileContent(strFilePath));
            Map map = new HashMap();
            map.put("data", str);
            map.put("duration", second);
            map.put("mimetype", "amr_nb");
            String json = JSONParser.toJSONString(map);
            return json;
        } catch (IOException e) {
            Log.error("ChatModule", "", e);
        }
        return null;
    }

    public String generateCardMsgJson(MessageCardInfo cardInfo) {
        Map map = new HashMap();
        map.put("title", cardInfo.title);
        map.put("summary", cardInfo.summary);
        map.put("picUrl", cardInfo.picUrl);
        map.put("linkUrl", cardInfo.linkUrl);
        map.put("savePath", cardInfo.savePath);
        map.put("dataSize", cardInfo.dataSize);

        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateCardMsgJson(String cardHtml, String url) {
        Map map = null;
        try {
            map = JSONParser.parse(cardHtml);
            map.put("picUrl", url);
        } catch (JSONException e) {
        }
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateGroupshareMsgJson(int id, int senderID, String senderName, String groupName) {
        Map map = new HashMap();
        map.put("groupId", id);
        map.put("ownerId", senderID);
        map.put("ownerName", senderName);
        map.put("groupName", groupName);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateMergeMsgJson(int chatCount, String chatTime, ChatSession chatSession, List<ChatSessionMessage> chatSessionMsgList) {

        int myUserID = UserManager.getInstance().getCurrUserID();
        String myName = ContactModule.getInstance().getPerson(myUserID).getNameN18i();

        HashMap<String,Object>[] maps = new HashMap[chatSessionMsgList.size()];

        if(chatSessionMsgList != null && chatSessionMsgList.size()>0){

            for (int i = 0; i < chatSessionMsgList.size(); i++) {
                try {

                    ChatSessionMessage chatSessionMsg = chatSessionMsgList.get(i);

                    int contentType = chatSessionMsg.contentType.value();
                    String contentJSON = chatSessionMsg.content;

                    Map contentMap = JSONParser.parse(chatSessionMsg.content);
                    if(chatSessionMsg.contentType == EContentType.File){
                        IMFileHistory fileHistory = IMFileManager.getInstance().getIMFileHis(chatSessionMsg.msgID);
                        if(fileHistory!=null) {
                            Log.error("ZZZ","替换前  contentMap:"+contentMap);
                            contentMap.put("uri", fileHistory.getFileUri());
                        }
                    }
                    Log.error("ZZZ"," contentMap:"+contentMap+"msg.msgID:"+chatSessionMsg.msgID);

                    int chatMsgIdx = chatSessionMsg.localMsgID;
                    int senderID = chatSessionMsg.senderId;
                    String senderName = chatSessionMsg.senderName;
                    String sendTime = "" + chatSessionMsg.sendTime;

                    maps[i] = new HashMap<String, Object>();
                    maps[i].put("contentType", contentType);
                    maps[i].put("content", contentMap);
                    maps[i].put("msgIdx", chatMsgIdx);
                    maps[i].put("senderID", senderID);
                    maps[i].put("senderName", senderName);
                    maps[i].put("sendTime", sendTime);
                }catch (JSONException e) {

                }
            }
        }

        Map map = new HashMap();
        map.put("sessionType",chatSession.sessionType.value());
        map.put("sessionID", chatSession.serverSessionId);
        map.put("senderID", myUserID);
        map.put("senderName", myName);
        map.put("typeID", chatCount);
        map.put("typeName", chatTime);
        map.put("msgArray", maps);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateCardMsgRelpaceJson(String json, String savePath) {
        Map map = null;
        try {
            map = JSONParser.parse(json);
            map.put("savePath", savePath);
        } catch (JSONException e) {
        }
        String jsonString = JSONParser.toJSONString(map);
        return jsonString;
    }

    public String generateVideoMsgJson(String videoUri, String previewUri, String previewData, int width, int height, String size, int second, String type) {


        Map map = new HashMap();
        Map contentMap = new HashMap();
        contentMap.put("width", width);
        contentMap.put("height", height);
        contentMap.put("size", size);
        contentMap.put("second", second);
        contentMap.put("preview_data", previewData);
        contentMap.put("preview_uri", previewUri);
        contentMap.put("video_uri", videoUri);
        contentMap.put("type", type);

        map.put("content", contentMap);
        String json = JSONParser.toJSONString(map);
        return json;
    }

	private String checkFileNameExist(String conversationID, int msgID, String fileName) {
		String baseDir = context.getExternalFilesDir(null).getAbsolutePath()+"/";
		//判断是否存在相同名称、同一用户(同一会话)
		File f = new File(baseDir+conversationID+"/"+fileName);
		List<String> list = ChatDAO.queryFilePathInMessageRes(conversationID,f.getAbsolutePath());
		// A null result means no message resource in this conversation already records this path.
		if(list.size()==0){
			return null;
		}
		String tmpStr = null;
		int lastIndex = 0;
		//去后缀
		if(fileName.lastIndexOf(".")!=-1){
			lastIndex = fileName.lastIndexOf(".");
			tmpStr = fileName.substring(0,lastIndex);
		}else{
			tmpStr = fileName.substring(0,fileName.length());
		}
		//找出以该名称开头的文件名称 tmpList
		ArrayList<String> tmpList = new ArrayList<String>();
		for(String filePath:list){
			// Only the last path segment is compared, so the match is by file name within this
			// conversation's records.
			String tmpFilePath = filePath.substring(filePath.lastIndexOf("/") + 1);
			if(tmpFilePath.startsWith(tmpStr)){
				tmpList.add(tmpFilePath);
			}
		}
		// No stored name starts with the base name, so no rename is needed; a single match is
		// taken to be the unnumbered original, so " (1)" is used.
		if(tmpList.size()==0){
			return null;
		}else if(tmpList.size()==1){
			lastIndex = fileName.lastIndexOf(".");
			if(lastIndex==-1){
				return baseDir+fileName+" (1)";
			}else{
				String a =  fileName.substring(0,lastIndex);
				String b = fileName.substring(lastIndex);
				return baseDir+a+" (1)"+b;
			}
		}else{
			//得到最大序列号
			ArrayList<Integer> listNo = new ArrayList<Integer>();
			for(String str:tmpList){
				int startIndex = str.indexOf(" (");
				int endIndex = str.lastIndexOf(")");
				if(startIndex!=-1&&endIndex!=-1){
					listNo.add(Integer.parseInt(str.substring(startIndex+2,endIndex)));
				}
			}
			Collections.sort(listNo);
			// Sorting puts the highest existing number last; the new name takes one more, e.g.
			// stored "a.txt", "a (1).txt" and "a (2).txt" give "a (3).txt".
			int maxNo = listNo.get(listNo.size()-1)+1;
			lastIndex = fileName.lastIndexOf(".");
			if(lastIndex==-1){
				return baseDir+fileName+" ("+maxNo+")";
			}else{
				String a =  fileName.substring(0,lastIndex);
				String b = fileName.substring(lastIndex);
				return baseDir+a+" ("+maxNo+")"+b;
			}
		}
	}

	/**
	 * 文件保存路径
     */
	public String buildMessageResSavePath(String conversationID,int msgID,int resIndex,EContentType contentType,String fileName,boolean isSource){
		int userID = UserManager.getInstance().getCurrUserID();
		String returnPath = null;
		if (contentType == EContentType.Picture || contentType == EContentType.PicText||contentType == EContentType.Reply) {
			if(isSource){
				returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/img_source/"+msgID+"_"+resIndex+".png";
			}else{
				returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/img/"+msgID+"_"+resIndex+".png";
			}

		} else if (contentType == EContentType.Sound) {
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/sound/"+msgID+"_"+resIndex+".amr";

		}  else if (contentType == EContentType.File) {
			// The millisecond prefix keeps two files with the same name in one conversation apart,
			// e.g. "1700000000000_a.txt".
			String savePath = System.currentTimeMillis() +"_"+ new File(fileName).getName();
			String typePath = context.getExternalFilesDir(null).getAbsolutePath() + "/imFiles/" + conversationID + "/";
			//如果文件名没有后缀,创建文件夹
			if(fileName.lastIndexOf(".") == -1){
				FileUtil.checkAndCreateDirs(typePath); 
			}else{
				FileUtil.checkAndCreateDirs(typePath + savePath);
				
			} 
			returnPath= typePath + savePath;

		} else if(contentType == EContentType.SrvPicText) {
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/publicSrvImg/"+msgID+"_"+resIndex+".png";

		}else if(contentType == EContentType.Location) {
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/location/"+msgID+"_"+resIndex+".png";

		} else if(contentType == EContentType.UrlCard){
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/urlcard/"+msgID+"_"+resIndex+".png";

		} else if(contentType == EContentType.ChatMsgCustomEmoji) {
			// 自定义表情文件地址
			returnPath = Constants.ROOTDIR + "messageRes/" + userID + "/emoticon/" + new File(fileName).getName()
					+ ".emoticon";

		} else if(contentType == EContentType.ChatRecord){//聊天记录缩略图
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/record_img/"+msgID+"_"+resIndex+".png";

		}else if(contentType == EContentType.BizMsg) {
			returnPath = Constants.ROOTDIR+"bizRes/"+userID+"/"+conversationID+"/"+msgID+"_"+resIndex+".png";

		}else if(contentType == EContentType.Video) {
			String temp = msgID+"_"+resIndex;
			String asp = FileUtil.getMimeTypeByFilename(fileName);
			// A picture sent as video gets an "_image" suffix so it does not share a name with the
			// clip of the same message and index.
			if("image/*".equals(asp)){
				temp+="_image";
			}
			String extension = FileUtil.getFileExtFromFilename(fileName);
			String fileNameDir = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/video/";
			returnPath = fileNameDir + temp + "." + extension;

		}
		FileUtil.checkAndCreateDirs(returnPath);
		return returnPath;
	}
	
	/**
	 * 自定义表情获取实际文件--经过校验的文件位置
     */
	public String getEmoticonResRealPath(String srcPath, String targetPath) throws IOException{
		String realFileExt = BitmapUtil.getBitmapFileExt(srcPath);
		int dotIndex = targetPath.lastIndexOf(".");
		// The stored extension is swapped for the one read from the bitmap, e.g. "x.emoticon"
		// becomes "x.png" when the source is PNG.
		String realTargetFileName = dotIndex != -1 ? targetPath.substring(0, dotIndex) : targetPath;
		realTargetFileName += "." + realFileExt;
		FileUtil.copyFile(srcPath, realTargetFileName);
		return realTargetFileName;
	}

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

    /**
     * 解析并保存业务消息资源
     *
     * @param msg 接收到的业务消息数据
     * @param ctx 上下文对象
     * @return 消息内容提示文字
     */
    private String saveBizMsgResource(ChatSessionMessage msg, Context ctx) {
        String msgString = "";

        try {
            Map<String, Object> parseMap = JSONParser.parse(msg.content);
            int bizType = (Integer) parseMap.get("bizType");
            String bizUrl = (String) parseMap.get("bizUrl");

            String bizTitle = (String) parseMap.get("title");
            String bizContent = (String) parseMap.get("content");
            Object[] objArray = (Object[]) parseMap.get("summary");

            Map AttachmentsMap = (Map) parseMap.get("attachment");

            int attachmentType = 0;
            String attachmentName = "";
            String attachmentUrl = "";
            String attachmentSize = "";

            if (AttachmentsMap != null) {
                attachmentType = (Integer) AttachmentsMap.get("type");
                attachmentName = (String) AttachmentsMap.get("name");
                attachmentUrl = (String) AttachmentsMap.get("url");
                attachmentSize = (String) AttachmentsMap.get("size");
            }


            MessageBizInfo messageBizInfo = new MessageBizInfo();

            messageBizInfo.bizType = bizType;
            messageBizInfo.linkUrl = bizUrl;
            messageBizInfo.title = bizTitle;
            messageBizInfo.content = bizContent;
            messageBizInfo.summary = objArray;

            // 附件信息
            messageBizInfo.attachmentType = attachmentType;
            messageBizInfo.attachmentName = attachmentName;
            messageBizInfo.attachmentUrl = attachmentUrl;
            messageBizInfo.attachmentSize = attachmentSize;

            msg.contentObjList = messageBizInfo;
            //保存并下载图片 尝试下载图片保存到本地
            if (messageBizInfo.attachmentType == 1 && !TextUtils.isEmpty(messageBizInfo.attachmentUrl)) {
                int payloadIndex = 0;
                String resPath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, payloadIndex, msg.contentType, "", false);
                long dataSize = 0;
                String resMimeType = "*/img";
                MessageRes res = createMessageRes(msg.localSessionId, msg.localMsgID, payloadIndex, messageBizInfo.attachmentUrl, resPath, dataSize, msg.contentType, resMimeType);
                msg.contentObj = res;
                downloadMessageRes(res);
            }

            if (bizType == 1) {//任务提醒
                msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_biz_task);
            } else if (bizType == 2) {//日程提醒
                msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_biz_calendar);
            }
        } catch (Exception e) {
            Log.error("ChatModule", "parse BizMsg data failed", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
        return msgString;
    }

    private void saveMergeResource(ChatSessionMessage msg, boolean isLastMergeItem) {
        String msgString = msg.content;
        Context ctx = context;
        List<MergeItemBean.SubMsgInfo> subMsgInfos = MergeItemBean.parseJson2Bean(msgString).msgArray;
        int currentResIndex = 0;
        try {
            for (int i = 0; i < subMsgInfos.size(); i++) {
                MergeItemBean.SubMsgInfo subMsgInfo = subMsgInfos.get(i);

                EContentType contentType = subMsgInfo.contentType;
                String itemContentStr = subMsgInfo.contentString;

                // 根据消息内容类型解析/保存资源
                switch (contentType) {
                    case File:
                        String savePath = "";
                        saveFileResource(msg, ctx, savePath, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case Location:
                        //接收并保存位置合并消息
                        saveLocationResource(msg, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case ChatMsgCustomEmoji:
                        saveChatMsgCustomEmoji(msg, ctx, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case PicText:
                        currentResIndex = savePicTextResourceInMerge(msg, isLastMergeItem, itemContentStr, currentResIndex);
                        break;
                    case UrlCard:
                        //接收和保存网页卡片资源
                        saveUrlCardResource(msg, ctx, itemContentStr, currentResIndex);
                        currentResIndex++;
                        break;
                    case Reply:// 回复item
                        currentResIndex = saveReplyResourceInMerge(msg, itemContentStr, isLastMergeItem, currentResIndex);
                        break;
                }
            }
        } catch (Exception e) {
            Log.error("ChatModule", "解析  <合并消息> 消息失败", e);
        }
    }

    /**
     * 解析并保存视频资源
     *
     * @param msg 接收到的视频消息数据
     * @param ctx 上下文对象
     * @return 消息内容提示文字
     */
    private String saveVideoResource(ChatSessionMessage msg, boolean isLastMergeItem, Context ctx) {
        return saveVideoResource(msg, isLastMergeItem, ctx, 0);
    }

    private String saveVideoResource(ChatSessionMessage msg, boolean isLastMergeItem, Context ctx, int resIndex) {
        String msgString;
        try {
            String fileName = "video";// 默认文件名
            String fileext = ".mp4";// 默认后缀名
            Map<String, Object> parseMap = JSONParser.parse(msg.content);
            @SuppressWarnings("unchecked")
            Map<String, Object> contentMap = (Map<String, Object>) parseMap.get("content");

            int videoWidth = (Integer) contentMap.get("width");
            int videoHeight = (Integer) contentMap.get("height");
            int videoLength = (Integer) contentMap.get("second");
            String videoSize = (String) contentMap.get("size");
            String previewImage = (String) contentMap.get("preview_data");
            String videoUrl = (String) contentMap.get("video_uri");
            String videoType = (String) contentMap.get("type");

            // 根据文件后缀生成MIME类型字符串
            String mimeType = FileUtil.getMimeTypeByFilename(fileName + fileext);
            // 生成资源的本地存储路径
            String videoPath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Video, fileName + fileext, false);
            // 生成视频类型的资源对象
            MessageRes res = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, videoUrl, videoPath, 0, EContentType.Video, mimeType);

            MessageResVideo mrVideo = new MessageResVideo();
            mrVideo.videoRes = res;
            mrVideo.videoWidth = videoWidth;
            mrVideo.videoHeight = videoHeight;
            mrVideo.videoSize = videoSize;
            mrVideo.second = videoLength;
            mrVideo.videoType = videoType;
            mrVideo.previewData = previewImage;

            // 更新资源状态
            res.resState = ResState.NORMAL;
            updateMsgRes(res);
            mrVideo.videoRes = res;
            msg.contentObj = mrVideo;
            // 保存消息资源
            msg.contentObjList = getMessageRes(msg.localSessionId, msg.localMsgID);

            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_video);
        } catch (Exception e) {
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
            Log.error("ChatModule", "parse Video data failed", e);
        }

        return msgString;
    }


    /**
     * 处理 <自定义表情> 消息类型
     *
     * @param msg 接收到的消息内容
     * @param ctx 上下文对象
     * @return 消息内容字符串
     */
    private String saveChatMsgCustomEmoji(ChatSessionMessage msg, Context ctx) {
        return saveChatMsgCustomEmoji(msg, ctx, "", 0);
    }

    @NonNull
    private String saveChatMsgCustomEmoji(ChatSessionMessage msg, Context ctx, String itemContentStr, int resIndex) {
        String msgString;
        try {
            Map<String, Object> parseMap;
            if (StringUtil.isEmpty(itemContentStr)) {
                parseMap = JSONParser.parse(msg.content);
            } else {
                parseMap = JSONParser.parse(itemContentStr);
            }
            Object[] contentObjArray = (Object[]) parseMap.get("content");
            Map<String, Object> faceMap = (Map<String, Object>) contentObjArray[0];

            String identify = (String) faceMap.get("identify");
            String serverSavePath = (String) faceMap.get("uri");
            int fileSize = (Integer) faceMap.get("size");
            int emoticonType = (Integer) faceMap.get("type");
            int width = (Integer) faceMap.get("width");
            int height = (Integer) faceMap.get("height");
            //保存图片资源
            String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatMsgCustomEmoji, lastPathSegment(identify), false);
            //创建资源下载进度记录
            MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, fileSize, EContentType.ChatMsgCustomEmoji, null);
            //下载表情资源
            downloadMessageRes(mr);
            // 创建表情数据模型对象
            MessageResEmoticon mrEmoticon = new MessageResEmoticon();
            mrEmoticon.localSessionId = msg.localSessionId;
            mrEmoticon.localMsgid = msg.localMsgID;
            mrEmoticon.resType = EContentType.ChatMsgCustomEmoji;
            mrEmoticon.serverURL = serverSavePath;
            mrEmoticon.identify = identify;
            mrEmoticon.savePath = localSavePath;
            mrEmoticon.emoticonType = emoticonType;
            mrEmoticon.dataSize = fileSize;
            mrEmoticon.width = width;
            mrEmoticon.height = height;
            msg.contentObj = mrEmoticon;
            //记录到收藏夹
            EmoticonModule.getInstance().addCustomFace(mrEmoticon);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_emoticon);
        } catch (JSONException e) {
            Log.error("ChatModule", "parse Emoticon data failed", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
        return msgString;
    }

    private int saveReplyResourceInMerge(ChatSessionMessage msg, String itemContentStr, boolean isLastMergeItem, int resIndex) {
        try {
            //保存复合消息中 回复子项包含的媒体
            Object[] replyObjArray = ReplyJsonUtils.getReplyContentObjArray(itemContentStr);
            int length = replyObjArray.length;
            for (int i = 0; i < length; i++) {
                Map<String, Object> messageItem = (Map<String, Object>) replyObjArray[i];
                int messageItemType = (Integer) messageItem.get("type");

                if (messageItemType == 1) {//图片
                    if (!isLastMergeItem) {
                        //保存图片到本地
                        String serverSavePath = (String) messageItem.get("uri");
                        if (serverSavePath == null) {
                            serverSavePath = "";
                        }
                        String mimetype = (String) messageItem.get("mimetype");

                        //如果是自己的message,在识别消息就更新为识别状态,
                        if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                            updateMsgReadStatus(msg.localSessionId, msg.msgID, 2);
                        }
                        //保存原图到本地
                        String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatRecord, null, false);
                        MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, 0, EContentType.Reply, mimetype);//下载原图
                        downloadMessageRes(mr);//开始下载原图

                        String serverSavePath_h = (String) messageItem.get("uri_h");
                        //保存缩略图到本地
                        if (!TextUtils.isEmpty(serverSavePath_h)) {
                            resIndex++;
                            String localSavePath_h = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, true);
                            createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath_h, localSavePath_h, 0, EContentType.Reply, mimetype);//创建缩略图资源
                        }
                    }
                    resIndex++;
                }
            }

            //获取被回复的内容
            Object[] repliedObjArray = ReplyJsonUtils.getReplyedContentObjArray(itemContentStr);
            length = repliedObjArray.length;

            for (int i = 0; i < length; i++) {
                Map<String, Object> messageItem = (Map<String, Object>) repliedObjArray[i];
                int messageItemType = (Integer) messageItem.get("type");

                if (messageItemType == 1) {//图片
                    if (!isLastMergeItem) {
                        //保存图片到本地
                        String serverSavePath = (String) messageItem.get("uri");
                        if (serverSavePath == null) {
                            serverSavePath = "";
                        }
                        String mimetype = (String) messageItem.get("mimetype");

                        //如果是自己的message,在识别消息就更新为识别状态,
                        if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                            updateMsgReadStatus(msg.localSessionId, msg.msgID, 2);
                        }
                        //保存原图到本地
                        String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.ChatRecord, null, false);
                        MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, 0, EContentType.Reply, mimetype);//下载原图
                        downloadMessageRes(mr); //开始下载原图
                        String serverSavePath_h = (String) messageItem.get("uri_h");

                        //保存缩略图到本地
                        if (!TextUtils.isEmpty(serverSavePath_h)) {
                            resIndex++;
                            String localSavePath_h = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, true);
                            createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath_h, localSavePath_h, 0, EContentType.Reply, mimetype);//创建缩略图资源
                        }
                    }
                    resIndex++;
                }
            }

        } catch (Exception e) {
            Log.error("ChatModule", "解析  <回复> 消息失败", e);
        }
        return resIndex;
    }

    private String saveReplyResource(ChatSessionMessage msg, boolean isLastMergeItem, Context ctx, String msgString) {
        try {
            Object msgAray[] = ReplyJsonUtils.getReplyContentObjArray(msg.content);
            int resIndex = 0;//附件index,回复消息中存在多个附件时使用

            for (int k = 0; k < msgAray.length; k++) {
                Map<String, Object> subMsgItem = (Map<String, Object>) msgAray[k];

                int subMsgType = (Integer) subMsgItem.get("type");
                if (subMsgType == 1) {//图片
                    if (!isLastMergeItem) {
                        //保存图片到本地
                        String serverSavePath = (String) subMsgItem.get("uri");
                        if (serverSavePath == null) {
                            serverSavePath = "";
                        }
                        String mimetype = (String) subMsgItem.get("mimetype");

                        //如果是自己的message,在识别消息就更新为识别状态,
                        if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                            updateMsgReadStatus(msg.localSessionId, msg.msgID, 2);
                        }
                        //保存原图到本地
                        String localSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, false);
                        MessageRes mr = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath, localSavePath, 0, EContentType.Reply, mimetype);//下载原图
                        downloadMessageRes(mr);//开始下载原图

                        String serverSavePath_h = (String) subMsgItem.get("uri_h");
                        //保存缩略图到本地
                        if (!TextUtils.isEmpty(serverSavePath_h)) {
                            resIndex++;
                            String localSavePath_h = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Reply, null, true);
                            createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, serverSavePath_h, localSavePath_h, 0, EContentType.Reply, mimetype);//创建缩略图资源
                        }
                    }
                    resIndex++;
                    msgString += ctx.getResources().getString(R.string.m02_last_msg_hint_pic);

                } else if (subMsgType == 0) {
                    msgString += (String) subMsgItem.get("text");

                } else if (subMsgType == 2) {//@成员
                    int replyMemberID = (int) subMsgItem.get("replyMemberID");
                    String replyMemberName = (String) subMsgItem.get("replyMemberName");
                    msgString += ("@" + replyMemberName + "\u0001");
                }
            }
        } catch (Exception e) {
            Log.error("ChatModule", "解析  <回复> 消息失败", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }

        return msgString;
    }

    private void saveLocationResource(ChatSessionMessage msg) {
        saveLocationResource(msg, "", 0);
    }

    private void saveLocationResource(ChatSessionMessage msg, String itemContentStr, int resIndex) {
        try {
            String latitude = "";
            String longitude = "";
            Map<String, Object> locationMap = null;
            if (!StringUtil.isEmpty(itemContentStr)) {
                locationMap = JSONParser.parse(itemContentStr);
                latitude = (String) locationMap.get("latitude");
                longitude = (String) locationMap.get("longitude");
            }
            String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.Location, null, false);
            if (locationMap == null) {
                msg.contentObj = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, "", savePath, 0, EContentType.Location, "");
            } else {
                msg.contentObj = createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, LocationItemView.generateMapImageUrl(longitude, latitude), savePath, 0, EContentType.Location, "");
            }
        } catch (JSONException e) {
            // 位置数据解析失败时忽略
        }
    }

    private void saveUrlCardResource(ChatSessionMessage msg, Context ctx) {
        saveUrlCardResource(msg, ctx, "", 0);
    }

    private void saveUrlCardResource(ChatSessionMessage msg, Context ctx, String itemContentStr, int resIndex) {
        try {
            Map<String, Object> cardMap;
            if (StringUtil.isEmpty(itemContentStr)) {
                cardMap = JSONParser.parse(msg.content);
            } else {
                cardMap = JSONParser.parse(itemContentStr);
            }
            String title = (String) cardMap.get("title");
            String summary = (String) cardMap.get("summary");
            String picUrl = (String) cardMap.get("picUrl");
            String linkUrl = (String) cardMap.get("linkUrl");
            String content;
            if (cardMap.get("content") == null) {
                content = "";
            } else {
                content = (String) cardMap.get("content");
            }
            String time = "";
            if (cardMap.get("time") != null) {
                time = (String) cardMap.get("time");
            }
            //下载卡片图片
            String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, resIndex, EContentType.UrlCard, null, false);
            downloadMessageRes(createMessageRes(msg.localSessionId, msg.localMsgID, resIndex, picUrl, savePath, 0, EContentType.UrlCard, ""));
            if (summary != null && summary.equals("")) {
                summary = null;
            }
            if (content != null && content.equals("")) {
                content = null;
            }
            if (content != null) {
                content = content.replaceAll("<br>", "\n");
            }
        } catch (JSONException e) {
            Log.error("ChatModule", "parse UrlCard data failed", e);
            ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
    }

    /**
     * 解析并创建文件资源
     *
     * @param msg 接收到的文件消息数据
     * @param ctx 上下文对象
     * @param msgString 解析成功时返回的提示文字
     * @return 消息内容提示文字
     */
    private String saveFileResource(ChatSessionMessage msg, Context ctx, String msgString) {
        return saveFileResource(msg, ctx, msgString, "", 0);
    }

    private String saveFileResource(ChatSessionMessage msg, Context ctx, String msgString, String itemContentStr, int currentResIndex) {
        try {
            String fileurl;
            long size;
            String filename;
            Map<String, Object> contentMap;
            if (StringUtil.isEmpty(itemContentStr)) {
                contentMap = JSONParser.parse(msg.content);
            } else {
                contentMap = JSONParser.parse(itemContentStr);
            }
            fileurl = (String) contentMap.get("uri");
            size = Long.parseLong((String) contentMap.get("size"));
            filename = (String) contentMap.get("filename");
            filename = ensureFileNameLength(lastPathSegment(filename));
            String savePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, currentResIndex, EContentType.File, filename, false);
            MessageRes mf = createMessageRes(msg.localSessionId, msg.localMsgID, currentResIndex, fileurl, savePath, size, EContentType.File, "");

            //如果是自己的message,在识别消息就更新为识别状态,
            if (msg.senderId == UserManager.getInstance().getCurrUserID()) {
                mf.resState = ResState.NORMAL;
                ChatDAO.updateMessageRes(mf);
            }

            MessageResFile fileInfo = new MessageResFile();
            fileInfo.localMsgid = msg.localMsgID;
            fileInfo.localSessionId = msg.localSessionId;
            fileInfo.uri = fileurl;
            fileInfo.filename = filename;
            fileInfo.size = size;
            fileInfo.filepath = savePath;
            fileInfo.mimetype = FileUtil.getMimeTypeByFilename(fileInfo.filename);
            fileInfo.resState = ResState.NORMAL;
            msg.contentObj = fileInfo;
            //创建KKFile对象，存储到文件管理器
            if (msg.messageSessionType == EMessageSessionType.Group) {//如果是群聊
                ChatSession session = getChatSession(msg.localSessionId);
                GroupFile file = new GroupFile();
                file.localId = (session.typeId + "_" + (int) msg.msgIndex);
                file.actionType = KKFile.ACTION_TYPE.RECEIVER;
                file.createTime = msg.sendTime * 1000L;
                file.groupId = session.typeId;
                file.senderId = msg.senderId;
                file.name = filename;
                file.path = savePath;
                file.mimeType = KKFile.getMineTypeFromName(filename);
                file.size = size;
                file.url = fileurl;
                GroupFileManager.getInstance().saveGroupFile(file);
            }
        } catch (Exception e) {
            Log.error("ChatModule", "解析  <文件> 消息失败", e);
            msgString = ctx.getResources().getString(R.string.m02_last_msg_hint_error_msg);
        }
        return msgString;
    }

    /**
     * 解析语音消息并把语音数据保存到本地
     *
     * @param msg
     * @param isLastMergeItem
     * @param context
     */
    private void saveSoundResource(ChatSessionMessage msg, boolean isLastMergeItem, Context context) {
        if (!isLastMergeItem) {
            try {
                Map<String, Object> contentObj;
                contentObj = JSONParser.parse(msg.content);
                String data = (String) contentObj.get("data");
                int duration = (Integer) contentObj.get("duration");
                String fileName = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, 0, EContentType.Sound, null, false);

                createMessageRes(msg.localSessionId, msg.localMsgID, 0, "", fileName, duration, EContentType.Sound, "");
                FileUtil.checkAndCreateDirs(fileName);

                FileUtil.saveFileContent(fileName, Base64.decode(data));
            } catch (Exception e) {
                Log.error("ChatModule", "解析  <语音> 消息失败", e);
                context.getResources().getString(R.string.m02_last_msg_hint_error_msg);
            }
        }
    }
	
	private String savePicTextResource(ChatSessionMessage _msg,boolean _notDownLoadPic,Context _context,String _strMsg,String _content){
		String retStr = _strMsg;
    	try{
    		Map<String,Object> jsonObj = JSONParser.parse(_content);
     		Object[] contents = (Object[]) jsonObj.get("content");
     		int resIdx = 0;
     		for (Object object : contents) {
     			Map content = (Map) object;
     			int type = ((Integer) content.get("type")).intValue();
     			switch (type) {
     				case 0 ://TSC::MessageContent::TXT:
     					String text = (String) content.get("text");
     					retStr = retStr + text;
     					break;
     				case 1 ://TSC::MessageContent::PIC:
     					if(!_notDownLoadPic){
     						String uri = (String) content.get("uri");
     						if (uri == null){
     							uri = "";
     						}
     						String mimeType = (String) content.get("mimetype");

     						if(_msg.senderId == UserManager.getInstance().getCurrUserID()){
     							updateMsgReadStatus(_msg.localSessionId, _msg.msgID, 2);
     						}

     						String savePath = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, resIdx, EContentType.PicText, null, false);
     						MessageRes res = createMessageRes(_msg.localSessionId, _msg.localMsgID, resIdx, uri, savePath, 0L, EContentType.Picture, mimeType);
     						downloadMessageRes(res);
     						
     						//搜索由getEMobile评估计算得来的更小的图片路径
     						String uri_h = (String) content.get("uri_h");
     						if(!TextUtils.isEmpty(uri_h)){
     							resIdx++;
     							String savePath_h = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, resIdx, EContentType.PicText, null, true);
     							createMessageRes(_msg.localSessionId, _msg.localMsgID, resIdx, uri_h, savePath_h, 0L, EContentType.Picture, mimeType);
     						}
     					}
     					resIdx++;
     					retStr = retStr + _context.getResources().getString(R.string.m02_last_msg_hint_pic);
     					break;
     				case 2 ://TSC::MessageContent::AT:
     					@SuppressWarnings("unused")
     					int atId = (int) content.get("replyMemberID");
     					String atName = (String) content.get("replyMemberName");
     					retStr += "@"+atName+'\u0001';
     					break;
     			}
     		}
    	}catch(Exception ex){
    		Log.error("ChatModule", "解析  <图文> 消息失败" ,ex);
    		retStr = _context.getResources().getString(R.string.m02_last_msg_hint_error_msg);
    	}
    	return retStr;
	}
	
	private int savePicTextResourceInMerge(ChatSessionMessage _msg,boolean _notDownLoadPic,String _content,int _resIdx){
    	try{
    		Map<String,Object> jsonObj = JSONParser.parse(_content);
     		Object[] contents = (Object[]) jsonObj.get("content");
     		for (Object object : contents) {
     			Map content = (Map) object;
     			int type = ((Integer) content.get("type")).intValue();
     			if (type == 1) {//TSC::MessageContent::PIC:
     				if(!_notDownLoadPic){
     					String uri = (String) content.get("uri");
     					if (uri == null){
     						uri = "";
     					}
     					String mimeType = (String) content.get("mimetype");
     					
     					if(_msg.senderId == UserManager.getInstance().getCurrUserID()){
     						updateMsgReadStatus(_msg.localSessionId, _msg.msgID, 2);
     					}
     					
     					String savePath = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, _resIdx, EContentType.ChatRecord, null, false);
     					MessageRes res = createMessageRes(_msg.localSessionId, _msg.localMsgID, _resIdx, uri, savePath, 0L, EContentType.Picture, mimeType);
     					downloadMessageRes(res);
     					
     					//搜索由getEMobile评估计算得来的更小的图片路径
     					String uri_h = (String) content.get("uri_h");
     					if(!TextUtils.isEmpty(uri_h)){
     						_resIdx++;
     						String savePath_h = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, _resIdx, EContentType.PicText, null, true);
     						createMessageRes(_msg.localSessionId, _msg.localMsgID, _resIdx, uri_h, savePath_h, 0L, EContentType.Picture, mimeType);
     					}
     				}
     				_resIdx++;
     			}
     		}
    	}catch(Exception ex){
    		Log.error("ChatModule", "解析  <图文> 消息失败" ,ex);
    	}
    	return _resIdx;
	}
	
	private String ensureFileNameLength(String _fileName){
		String newName = _fileName;
		if(newName.length()>50){
			String extName = FileUtil.getFileExtFromFilename(_fileName);
			newName = newName.substring(0, 50);
			newName = newName+"."+extName;
		}
		return newName;
	}
	
	public void updateSessionAtInfo(String _localSessionID, int _serverSessionID, int _atState,int _atMsgID){
		ChatDAO.updateChatSessionAtInfo(_localSessionID, _serverSessionID, _atState, _atMsgID);
	}
	
	public void updateChatSessionUserReadIndex(final String _localSessionID, final int _serverSessionID, final EMessageSessionType _sessionType ,final int _readIndex){
		ChatDAO.updateChatSessionUserReadIndex(_localSessionID, _readIndex);
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(_localSessionID);
		new Thread(){
			@Override
			public void run(){
				if(_sessionType == EMessageSessionType.P2P){
					Log.info("ChatModule", "readP2PMessage resp:"+ChatServerComm.readP2PMessage(_serverSessionID, _readIndex).retCode);
				}else if(_sessionType == EMessageSessionType.Discuss || _sessionType == EMessageSessionType.Group){
					Log.info("ChatModule", "readGroupMessage resp:"+ChatServerComm.readGroupMessage(_serverSessionID, _readIndex).retCode);
				}else if(_sessionType == EMessageSessionType.App){
					Log.info("ChatModule", "readMessage resp:"+ChatServerComm.readAppMessage(_serverSessionID, _readIndex).retCode);
				}
			}
		}.start();
	}
	
	public void notifyChatSessionUserReadIndex(final int _serverSessionID , final int _readIndex){
		Log.info("ChatModule", "notifyChatSessionUserReadIndex("+_serverSessionID+","+_readIndex+")");
		ChatSession session = ChatDAO.getChatSession(_serverSessionID);
		if(session==null){
			Log.error("ChatModule", "Session["+_serverSessionID+"]"+" not exists.");
			return;
		}
		if(session.userReadIndex<=_readIndex){
			ChatDAO.updateChatSessionUserReadIndex(session.localSessionId, _readIndex);
			EWeixinBroadcastSender.getInstance().sendSessionChangeBC(session.localSessionId);
		}
	}
	
	public void notifyUserKickOffChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	public void notifyUserQuitChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	public void notifyUserDismissChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	public void notifyUserNotMemberOfChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	/**
	 * @param _groupID
	 * @param _name 新群名字
	 */
	public void notifyChatGroupNameChange(int _groupID,ChatGroup.ChatGroupType _type,String _name){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.updateChatSessionTypeName(localSessionID, _name);
		com.lorretec.easymi.engine.broadcast.BroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	/**
	 * 保存收到的新消息到数据库。
	 *  
	 * @param _message
	 * 		ICE消息结构体
	 * @param _localSessionId
	 * 		本地SessionID
	 */
	public ChatSessionMessage saveReceivedMessage(SessionMessage6e _message,String _localSessionId,StringHolder _msgContent,boolean _notifyUI,boolean _notDownLoadPic){
		boolean messageIsExists = ChatDAO.isChatSessionMessageExistByMsgID(_localSessionId, _message.msgID);
		ChatSessionMessage chatMsg = null;
		EMessageSessionType messageSessionType = EMessageSessionType.valueOf(_message.sessionType);
		
		String kickoff = null;
		if(messageSessionType==EMessageSessionType.Discuss || messageSessionType==EMessageSessionType.Group){
			kickoff = getInstance().getSessionAddtionalProperty(_localSessionId, "kickoff");
		}
		
		if( messageIsExists ){// 消息ID已经存在， 更新消息
			chatMsg = ChatDAO.getChatsesseionMsgServerMsgID(_localSessionId, _message.msgID);
			if("C".equals(_message.msgFlag) || "D".equals(_message.msgFlag)){
				if(!(kickoff!=null && !kickoff.equals("false"))){
					//如果TA尚未被踢
					if("D".equals(_message.msgFlag)){
						chatMsg.localMsgType = 13;
					}else{
						chatMsg.localMsgType = 11;
					}
					ChatDAO.updateChatSessionMessageLocalMsgType(chatMsg);
					
					//更新at、reply标记
					ChatSession curSession = getChatSession(_localSessionId);
					if(curSession.atState==1 && curSession.atMsgId==_message.msgID){
						deleteSessionAddtionalProperty(curSession.localSessionId, "someoneatme");
					}
					if(curSession.atState==2 && curSession.atMsgId==_message.msgID){
						deleteSessionAddtionalProperty(curSession.localSessionId, "someonereplyme");
					}
				}
			}
		}else{ // 消息ID不存在，  新插入消息
			int userID = UserManager.getInstance().getCurrUserID();
			chatMsg = new ChatSessionMessage();
			chatMsg.msgID = _message.msgID;
			chatMsg.messageType = _message.msgType;
			chatMsg.senderId = _message.sender;
			chatMsg.senderName = _message.senderName;
			chatMsg.senderDepartment = _message.senderDepartment;
			chatMsg.receiverId = _message.receiver;
			chatMsg.sendTime = _message.sendTime;
			String msgContent = getMessageContentStr(_message.content);
			chatMsg.content = msgContent;
			chatMsg.data3 = chatMsg.content;
			chatMsg.msgIndex = _message.msgIdx;
			chatMsg.msgFlag = _message.msgFlag;
			chatMsg.Coloration = _message.Coloration;
			chatMsg.serverSessionId = _message.sessionID;
			chatMsg.messageSessionType = messageSessionType;
			chatMsg.msgStats = 1;
			chatMsg.localSessionId = _localSessionId;
			chatMsg.setContentType_raw(_message.contentType);
			String flag = "";
			if(chatMsg.msgFlag.length()>=1){
				flag = chatMsg.msgFlag.substring(0, 1);
			}
			if("C".equals(flag) || "D".equals(flag)){
				if(!(kickoff!=null && !kickoff.equals("false"))){
					if("D".equals(_message.msgFlag))
						chatMsg.localMsgType = 13;
					else
						chatMsg.localMsgType = 11;
				}
			}else if( _message.sender == userID && ! chatMsg.contentType.equals(EContentType.Event)){
				/**
				 * 
				 *	{@EMessageSessionType.SigService} 在CP模式下，接到自己发的通知时，消息不在右边显示，放在中间显示，避免产生歧义	
				 */
				if( messageSessionType == EMessageSessionType.SigService) {
					
					User currUser = UserManager.getInstance().getCurrUser();
					
					if( ! currUser.getUserName().equals(_message.senderName) && ! currUser.getUserRealName().equals(_message.senderName) ) {
						chatMsg.localMsgType = 1;
						chatMsg.localReadState = 1;
					}else {
						chatMsg.localMsgType = 0;
					}
					
				} else {
					chatMsg.localMsgType = 0;
				}
			}else{
				if( chatMsg.contentType.equals(EContentType.Event) ){
					try {
						Map<String,Object> msg = JSONParser.parse(chatMsg.content);
						if( ! msg.containsKey("data") ){
							if( msg.containsKey("event") ){
								String eventName = (String) msg.get("event");
								if(eventName.equals("CancelMessage")){ //撤回事件消息.
									chatMsg.localMsgType = 12;
								}else if(eventName.equals("NimConversationStart") ||
										eventName.equals("NimConversationOver") ||
										eventName.equals("NimConversationReject") || 
										eventName.equals("NimConversationHangUp") || 
										eventName.equals("NimConversationCancel") ){ //音视频消息事件
									if( chatMsg.messageSessionType == EMessageSessionType.P2P ){
 										chatMsg.localMsgType = 14;
									}else if( chatMsg.messageSessionType == EMessageSessionType.Discuss || chatMsg.messageSessionType == EMessageSessionType.Group ){
										chatMsg.localMsgType = 9;
									}
									if( eventName.equals("NimConversationStart") &&  chatMsg.messageSessionType == EMessageSessionType.P2P ){
										chatMsg.localMsgType = 12;
									}
								} 
							}
						}else{
						    chatMsg.localMsgType = 9;
						    
							if( msg.containsKey("event") ){
								String eventName = (String) msg.get("event");
								if(eventName.equals("MessageFileEdited")){ //群文件修改,删除发来-的消息.
									chatMsg.localMsgType = 15;
								} 
							}
						}
					}catch(JSONException jsonex){
					}
				}else{
					chatMsg.localMsgType = 1;
					chatMsg.localReadState = 1;
				}
			}
			
			if(!chatMsg.contentType.equals(EContentType.Event) && chatMsg.msgFlag.length()>=2 &&  chatMsg.msgFlag.substring(1, 2).equals("1")){
				chatMsg.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
			}
			
			if(messageSessionType==EMessageSessionType.Broadcast){
				chatMsg.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
			}
			
			if(!_notifyUI)	{
				chatMsg.localMsgID = ChatDAO.insertChatSessionMessageFromServer(chatMsg);
			}
			parseMessageContentAndResource(chatMsg,_msgContent,_notifyUI,_notDownLoadPic);
		}
		return chatMsg;
	}
	
	public ChatSessionMessage getMessageByLocaMsgIDX(String localSessionID,int localMsgID){
		return ChatDAO.getChatsesseionMsgByID(localSessionID, localMsgID);
	}

	/**
	 * @param _localSessionID
	 * @param _notifyOff
	 * 		True 则不通知
	 */
	public int setSessionMsgNotifyOff(String _localSessionID,int _serverSessionID,boolean _notifyOff){
		int result;
		if(_notifyOff){
			SwitchMessageOffResponse resp = ChatServerComm.switchSessionMsgNotifyOff(_serverSessionID);
			result = resp.retCode;
			Log.info("ChatModule", "SwitchMessageOffResponse retCode:"+resp.retCode);
		}else{
			SwitchMessageOnResponse resp = ChatServerComm.switchSessionMsgNotifyOn(_serverSessionID);
			result = resp.retCode;
			Log.info("ChatModule", "SwitchMessageOnResponse retCode:"+resp.retCode);
		}
		if(result==0){
			ChatDAO.updateChatSessionMobileMsgNotifyOff(_localSessionID, _notifyOff);
		}
		return result;
	}
	
	public int setSessionMessageReportFlag(String localSessionId , int sessionID,ChatSession.E_REPORT_FLAG reportFlag){
		Log.error("===","setSessionMessageReportFlag("+reportFlag.name()+")");
		MessageSessionPrx messageSessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
		if(messageSessionPrx == null){
			return -1;
		}
		
		SetSessionConfigRequest request = new SetSessionConfigRequest();
		request.deviceID = DeviceManager.getInstance().getDeviceID();
		request.userID = UserManager.getInstance().getCurrUserID();
		request.userVoucher = UserManager.getInstance().getUserVoucher();
		request.sessionID = sessionID;
		// the report flag is the first position of the session config
		request.posBegin = 1;
		request.posEnd = 2;
		request.sessionConfig = reportFlag == ChatSession.E_REPORT_FLAG.NEED_REPORT ? "1" : "0";
		SetSessionConfigResponseHolder response = new SetSessionConfigResponseHolder();
		try{
			messageSessionPrx.setSessionConfig(request, response);
			SetSessionConfigResponse resp = response.value;
			if(resp.retCode == 0){
				ChatDAO.updateSessionReportFlag(localSessionId, reportFlag);
			}
			return resp.retCode;
		}catch(Exception ex){
			Log.error("ChatModule", "deleteChatSessionOnServer failed!", ex);
			return -3;
		}
	}
	public ArrayList<ChatSessionMessage> getChatsesseionMSG(String _localSessionID,int _msgIdx){
		return ChatDAO.getChatsesseionMSG(_localSessionID,_msgIdx);
	}
	public ChatSessionMessage getChatsesseionMsgServerMsgID(String localSessionId, int msgID){
		return ChatDAO.getChatsesseionMsgServerMsgID(localSessionId, msgID);
	}
	public boolean sessionMessageIsNull(String localSessionId){
		return ChatDAO.sessionMessageIsNull(localSessionId);
	}
	
	public boolean compressImage(String localSessionId,int localMsgID,String sourceImgPath,String targetImgPath,int rotate){
		boolean success = true;
		try{
			int width = 1000;
			int height = 1000;
			BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourceImgPath, options);
            int oldHeight = options.outHeight;
            int oldWidth = options.outWidth;
            byte[] compressedBitmap = null;
            if(oldHeight<=height && oldWidth<=width){
            	Bitmap bitmap = BitmapFactory.decodeFile(sourceImgPath);
            	if(rotate!=0){
            		bitmap = BitmapUtil.fixBitmapRotate(bitmap, rotate);
            	}
            	ByteArrayOutputStream out = new ByteArrayOutputStream();
            	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            	compressedBitmap = out.toByteArray();
            	out.close();
            }else{
            	compressedBitmap = getScaledBitmap(sourceImgPath, 1000, rotate);
			}
			if(compressedBitmap==null){
				Log.error("ChatModule", "BitmapBytes is Null , Decode Must Be Failed ..");
				Log.info("Camera", "scaled Bitmap 为 null");
				throw new Exception();
			}
			FileUtil.saveFileContent(targetImgPath, compressedBitmap);
		}catch(Exception ex){
			Log.error("ChatModule", "压缩图片出错 .. ",ex);
			Log.error("Camera", "压缩图片出错 .. ",ex);
			success = false;
			ChatDAO.updateMessageState(localSessionId, localMsgID, 2);
			ChatDAO.updateChatSessionLastMsgState(localSessionId, 2);
		}
		return success;
	}

    public boolean isMsgAtMe(String msg) {
        if (msg == null) {
            return false;
        }
        char[] chars = msg.toCharArray();
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            String tmp = chars[i] + "";
            if (tmp.equals("\u0001")) {
                index = i;
                int j = index - 1;
                while (j >= 0) {
                    try {
                        tmp = chars[j] + "";
                        if (tmp.equals("@")) {
                            String atUser = msg.substring(j + 1, index);
                            String currUser = UserManager.getInstance().getCurrUser()
                                    .getUserRealName();
                            if (atUser.equals(currUser)) {
                                return true;
                            } else {
                                break;
                            }
                        }
                        j--;
                    } catch (Exception e) {
                        Log.error("ChatModule", "处理@操作失败", e);
                        break;
                    }
                }
            }
        }
        return false;
    }

    public ArrayList<ChatSession> getRecentSessionList(int pageIdx, int pageSize) {
        return ChatDAO.getRecentChatSessions(pageIdx, pageSize);
    }

    private String convertSessionPointToLine(String taskId) {
        String convertedTaskid = taskId;
        try {
            convertedTaskid = taskId.replace(".", "_");
        } catch (Exception e) {

        }
        return convertedTaskid;
    }

    public String convertSessionLineToPoint(String localSessionId) {
        String convertedTaskid = localSessionId;
        try {
            convertedTaskid = localSessionId.replace("_", ".");
        } catch (Exception e) {

        }
        return convertedTaskid;
    }

    public String[] splitTaskId(String taskId) {
        String[] ids = null;
        try {
            ids = taskId.split("_");
            ids[1] = convertSessionPointToLine(ids[1]);
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
        }
        return ids;
    }

    /**
     * 发送插件会话消息
     */
    public void sendFeaturePluginMsg(String pluginCommand, String pluginMenuName,
                                     String msgStr, int msgIdx, long time) {
        String taskId = getLocalSessionId(
                EMessageSessionType.FeaturePlugin, pluginCommand);
        ChatSession cs = ChatDAO.getChatSession(taskId);
        if (cs == null) {
            cs = new ChatSession();
            cs.createrId = 0;
            cs.createrName = pluginCommand;
            cs.lastActiveTime = time / 1000;
            cs.setSessionTopTime = 0;
            cs.lastMsgContent = msgStr;
            cs.lastMsgSenderId = 0;
            cs.lastMsgSenderName = "";
            cs.lastMsgStats = 3;
            cs.localSessionId = taskId;
            cs.serverSessionId = -1000;
            cs.sessionType = EMessageSessionType.FeaturePlugin;
            cs.typeId = 0;
            cs.typeName = pluginMenuName;
            cs.userConfig = "";
            cs.maxMessageIndex = msgIdx;
            cs.userReadIndex = 0;
            cs.pcMsgNotifyOff = false;
            cs.mobileMsgNotifyOff = false;
            ChatDAO.addChatSession(cs);
            ChatDAO.addChatSessionMessageTable(taskId);
            ChatDAO.addMessageResTable(taskId);
            ChatDAO.addMessageReportTable(taskId);
        } else {
            cs.lastActiveTime = time / 1000;
            cs.lastMsgContent = msgStr;
            cs.maxMessageIndex = msgIdx;
            cs.userReadIndex = 0;
            ChatDAO.updateChatSession(cs);
            showChatSession(taskId);
        }
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(taskId);
    }

    /**
     * 文件下载成功之后发送文件下载成功汇报消息
     */
    public int sendFileDownloadSuccessReport(String currSessionId, int msgID,
                                             String filename, String filesize) {
        String jsonstr = generateFileReportJson(msgID, filename, filesize);
        ChatSession session = getChatSession(currSessionId);
        ChatSessionMessage msg = createMessage(EMessageSessionType.P2P,
                session.typeId, EContentType.Event, jsonstr,
                9);
        int statCode = sendChatMessage(msg);
        return statCode;
    }

    /**
     * 文件编辑成功的事件
     */
    public int sendFileUpdateSuccessReport(String sessionID, int fileId,
                                           String name, int senderId) {
        String jsonstr = generateFileUpdateReportJson(fileId, name, senderId);
        Log.error("chatModule", " sendFileUpdateSuccessReport:" + jsonstr);
        Log.error("chatModule", " localSessionID:" + sessionID);
        ChatSession session = getChatSession(sessionID);
        ChatSessionMessage msg = createMessage(session.sessionType,
                session.typeId, EContentType.Event, jsonstr,
                15);
        int statCode = sendChatMessage(msg);
        return statCode;
    }

    /**
     * 红包抢定之后发送红包抢定事件到消息列表
     */
    public int sendRedPacketSuccessEvent(String currSessionId, int localMsgId,
                                         EnvelopeBean response, String empty_flag) {
        ChatSessionMessage session = getMessageByLocaMsgIDX(currSessionId, localMsgId);
        Map<String, Object> map = new HashMap<>();
        map.put("event", "CatchRedPacket");
        Map<String, String> data = new HashMap<>();
        data.put("red_packet_id", response.getEnvelopesID());
        data.put("red_packet_sender", String.valueOf(session.senderId));
        data.put("red_packet_catcher", String.valueOf((UserManager.getInstance().getCurrUserID())));
        data.put("red_packet_sender_name", session.senderName);
        data.put("red_packet_catcher_name", UserManager.getInstance().getCurrUser().getUserRealName());
        data.put("empty_flag", empty_flag);
        map.put("data", data);
        Log.debug("ChatModule", "sendRedPacketSuccessEvent" + map.toString());
        String jsonstr = JSONParser.toJSONString(map);
        ChatSession sessionInfo = getChatSession(currSessionId);
        ChatSessionMessage msg = createMessage(sessionInfo.sessionType,
                sessionInfo.typeId, EContentType.Event, jsonstr,
                9);
        int statCode = sendChatMessage(msg);
        return statCode;
    }


    public String generateFileUpdateReportJson(int fileId, String name,
                                               int senderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "MessageFileEdited");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("fileID", fileId);
        data.put("name", name);
        data.put("senderId", senderId);
        map.put("data", data);
        String jsonstr = JSONParser.toJSONString(map);
        return jsonstr;
    }

    /**
     * 生成文件下载完成事件的json字符串
     */
    public String generateFileReportJson(int msgID, String filename,
                                         String filesize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "MessageFileDownloaded");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("msgID", msgID);
        data.put("name", filename);
        data.put("size", filesize);
        map.put("data", data);
        String jsonstr = JSONParser.toJSONString(map);
        return jsonstr;
    }

    /**
     * 撤回消息,同步撤回消息
     */
    public int reCallMessage(ChatSessionMessage msg) {
        Log.info("ChatModule",
                "reCallMessage  sessionID>> "
                        + msg.serverSessionId
                        + " msgID >> "
                        + msg.msgID
                        + " msgIdx >> " + msg.msgIndex);
        CancelMessageRequest req = new CancelMessageRequest();
        CancelMessageResponseHolder rspHolder = new CancelMessageResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.sessionID = msg.serverSessionId;
        req.msgID = msg.msgID;
        req.msgIdx = (int) msg.msgIndex;
        MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager
                .getInstance().getCmdIceProxy(
                        "KK.MessageSession.ID");

        if (prx == null) {
            return -9999;
        }
        try {
            prx.cancelMessage(req, rspHolder);

            CancelMessageResponse rsp = rspHolder.value;

            if (rsp.retCode == 0) {
                float latestMsgIdx = getInstance().getLastestVisibleMsgIndex(msg.localSessionId);
                if (msg.msgIndex == latestMsgIdx) {
                    String content = context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
                    ChatDAO.updateChatSessionLastMsgContent(msg.localSessionId, content);
                    ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
                }
                msg.localMsgType = 11;
                ChatDAO.updateChatSessionMessageLocalMsgType(msg);
                //若为文件，删除该文件
                if (msg.contentType == EContentType.File && msg.messageSessionType == EMessageSessionType.Group) {
                    ChatSession s = getChatSession(msg.localSessionId);
                    String createrName = s.typeId + "_" + (int) msg.msgIndex;
                    GroupFileManager.getInstance().deleteGroupFile(createrName);
                }
                //图文消息撤回处理
                if(msg.contentType == EContentType.PicText){
                    ChatSession s = getChatSession(msg.localSessionId);
                    ChatModule.getInstance().deleteMessageRes(String.valueOf(s.localSessionId), String.valueOf(msg.localMsgID));
                }
            }
            return rsp.retCode;

        } catch (Exception e) {
            Log.error("ChatModule", "recallmessage failed!", e);
            return -9999;
        }
    }

    public String generatereCallMessageJson(int msgID, int msgIdx) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "CancelMessage");
        map.put("msgID", msgID);
        map.put("msgIdex", msgIdx);
        map.put("byAdmin", 0);
        return JSONParser.toJSONString(map);
    }

    public String generaterePhoneMeetingJson(List<ChatGroupMember> memebers) {
        Map<String, Object> map = new HashMap<String, Object>();

        ChatGroupMember cgm = new ChatGroupMember();
        cgm.memberID = UserManager.getInstance().getCurrUser().getUserId();
        cgm.name = UserManager.getInstance().getCurrUser().getUserRealName();
        memebers.add(cgm);
        Object[] objs = new Object[memebers.size()];
        for (int i = 0; i < memebers.size(); i++) {
            cgm = memebers.get(i);
            Map<String, String> objMap = new HashMap<String, String>();
            objMap.put("user_id", cgm.memberID + "");
            PersonInfo pi = ContactModule.getInstance().getPerson(
                    cgm.memberID);
            if (pi != null) {
                objMap.put("phone", pi.phone);
            }
            objMap.put("name", cgm.name);
            objs[i] = objMap;
        }
        return JSONParser.toJSONString(objs);
    }

    public String generatereRedPacketMsgJson(EnvelopeBean bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("red_packet_id", bean.getEnvelopesID());
        map.put("name", bean.getEnvelopeName());
        map.put("message", bean.getEnvelopeMessage());
        return JSONParser.toJSONString(map);
    }

    public String generatereLocationMsgJson(PoiInfo info) {
        Map<String, Object> map = new HashMap<String, Object>();
        LatLng latLng = info.location;
        String longitude = String.valueOf(latLng.longitude);
        String latitude = String.valueOf(latLng.latitude);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("address", String.valueOf(info.address));
        map.put("title", info.name);
        return JSONParser.toJSONString(map);
    }

    public EnvelopeBean getRedPacketEnvelopeBean(String json) {
        try {
            Map<String, Object> map = JSONParser.parse(json);
            EnvelopeBean bean = new EnvelopeBean();
            bean.setEnvelopesID((String) map.get("red_packet_id"));
            bean.setEnvelopeName((String) map.get("name"));
            bean.setEnvelopeMessage((String) map.get("message"));
            return bean;
        } catch (JSONException e) {
            Log.error("ChatModule", "红包消息解析成红包结构体失败");
            return null;
        }

    }

    public String call(final String url, String postContent) {
        Log.debug("ChatModule", "injectUserToken2Cookie()");
        Map<String, String> tokenMap = UserManager.getInstance().getUserTokens();
        Iterator<String> keys = tokenMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String cookie = tokenMap.get(key);
            CookieManager.getInstance().setCookie(key, cookie);
            CookieSyncManager.getInstance().sync();
        }

        HttpClient httpClient = new DefaultHttpClient();
        HttpEntity httpEntity = null;
        // 获取当前url的所有cookie
        String cookieValue = CookieManager.getInstance().getCookie(url);
        HttpPost httpPost = new HttpPost(url);
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // 添加http头信息
        httpPost.addHeader(new BasicHeader("Cookie", cookieValue));
        params.add(new BasicNameValuePair("content", postContent));
        try {
            HttpEntity entity = new UrlEncodedFormEntity(params, "utf-8");
            httpPost.setEntity(entity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpEntity = httpResponse.getEntity();
            if (httpEntity != null) {
                String rs = EntityUtils.toString(httpEntity, "utf-8");
                return rs;
            }
        } catch (Exception e) {
            return "";
        }
        Log.debug("ChatModule", "电话会议请求失败!");
        return "";
    }

    public int sendReCallMessageEvent(ChatSessionMessage msg,
                                      EMessageSessionType messageSessionType, boolean isMy) {
        ChatSessionMessage message = new ChatSessionMessage();
        String evenJsonStr = getInstance().generatereCallMessageJson(msg.msgID, (int) msg.msgIndex);
        message.messageSessionType = messageSessionType;
        message.messageType = EMessageType.System;
        message.msgFlag = "";
        message.msgID = msg.msgID;
        message.sendTime = System.currentTimeMillis() / 1000;
        message.serverSessionId = msg.serverSessionId;
        message.Coloration = 0;
        message.localSessionId = msg.localSessionId;
        message.contentType = EContentType.Event;
        message.content = evenJsonStr;
        message.receiverId = msg.receiverId;
        message.senderId = UserManager.getInstance().getCurrUserID();
        message.senderName = ContactModule.getInstance().getPerson(message.senderId).userName;
        message.localMsgType = 12;
        message.localMsgID = ChatDAO.insertChatSessionMessage(message);
        // 发送数据
        // 创建下层消息
        SessionMessage6e e_msg = new SessionMessage6e();
        e_msg.Coloration = 0;
        e_msg.msgFlag = "";
        e_msg.msgID = msg.msgID;
        e_msg.msgIdx = (int) msg.msgIndex;
        e_msg.sendTime = message.sendTime;
        ChatSession tmpSession = getSessionInfo(message.localSessionId);
        if (tmpSession == null) {
            e_msg.sessionID = 0;
        } else {
            e_msg.sessionID = tmpSession.serverSessionId;
        }
        e_msg.deviceID = DeviceManager.getInstance().getDeviceID();
        e_msg.msgType = EMessageType.System;
        e_msg.receiver = message.receiverId;
        e_msg.sender = message.senderId;
        e_msg.senderName = message.senderName;
        e_msg.senderDepartment = message.senderDepartment;
        e_msg.contentType = message.getContentType_raw();
        e_msg.sessionType = message.getSessionType_raw();
        String notifyMsg = context.getResources().getString(R.string.m02_cancel_a_message);
        String prefix = "";
        try {
            switch (msg.messageSessionType) {
                case P2P:
                    PersonInfo pi;
                    pi = ContactModule.getInstance().getPerson(msg.senderId);
                    prefix = (pi == null ? "" : pi.userName + " : ");
                    break;
                case Discuss:
                case Group:
                    pi = ContactModule.getInstance().getPerson(msg.senderId);
                    String sender_name = (pi == null ? "" : pi.userName);
                    ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
                    String group_name = (chatGroup == null ? context.getResources().getString(R.string.m02_unknow_resource) : chatGroup.name);
                    prefix = sender_name + "[" + group_name + "] : ";
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "make preFix error ", e);
        }
        notifyMsg = prefix + notifyMsg;
        // 发送数据
        MessageResponce rsp = null;
        try {
            e_msg.content = message.content.getBytes("utf-8");
            switch (msg.messageSessionType.ordinal()) {
                case 0:
                    rsp = sendP2PMessage(e_msg, notifyMsg);
                    break;
                case 1:
                case 2:
                    rsp = sendGroupMessage(e_msg, notifyMsg);
                    break;
                case 3:
                    rsp = sendPublicSrvMessage(e_msg, notifyMsg);
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
        }
        if (rsp == null) {
            Log.error("ChatModule", "发送消息失败  rsp == null ");
            ChatDAO.updateMessageState(message.localSessionId, message.localMsgID, 2);
            ChatDAO.updateChatSessionLastMsgState(message.localSessionId, 2);
            EWeixinBroadcastSender.getInstance().sendSessionChangeBC(message.localSessionId);
            return -9999;
        }
        if (rsp.retCode == 0) {
            int newMaxIndex = rsp.maxIndex;
            int newMsgIndex = rsp.msgIndex;
            int serverMessageID = rsp.serverMsgID;
            long serverTime = rsp.serverTime;
            int serverSessionId = rsp.serverSessionId;
            Log.debug("ChatModule",
                    "success maxIndex >> " + newMaxIndex + " msgIndex >> "
                            + newMsgIndex + " serverMsgID >> " + serverMessageID
                            + " serverSessionId >> " + serverSessionId);
            if (newMaxIndex != 0 && newMsgIndex != 0) {
                ChatDAO.updateMessageWithServerData(
                        message.localSessionId, message.localMsgID,
                        serverMessageID, newMsgIndex, serverSessionId,
                        serverTime, 1);
                Log.debug("TAG", "maxIndex >> " + tmpSession.maxMessageIndex
                        + " msgIndex >> " + msg.msgIndex);
                if (isMy) {
                    String content =
                            context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
                    ChatDAO.updateSession(msg.localSessionId, content,
                            1, serverTime,
                            newMaxIndex, newMsgIndex,
                            serverSessionId);
                } else {
                    ChatDAO.updateSession(msg.localSessionId, "",
                            1, serverTime,
                            newMaxIndex, newMsgIndex,
                            serverSessionId);
                }
            } else {
                ChatDAO.updateMessageServerMsgID(msg.localSessionId, msg.localMsgID, (int) System.currentTimeMillis());
                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 1);
            }
        } else {
            Log.error("ChatModule", "发送失败  >> " + rsp.retCode);
            ChatDAO.updateMessageState(message.localSessionId, message.localMsgID, 2);
        }
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
        EWeixinBroadcastSender.getInstance().sendMessageRecallBC(msg.localSessionId, msg.localMsgID);
        //单聊返回611时，发送员工离职广播
        if (msg.messageSessionType == EMessageSessionType.P2P && rsp.retCode == 611) {
            EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
        }
        return rsp.retCode;

    }

    public int getSessionCommandMessages(String localSessionId,
                                         float lastestMsgIdx) {
        return ChatDAO.getLocalHideCommandChatMsg(localSessionId, lastestMsgIdx);
    }

	/**
	 * 发送消息阅读回执
	 * @param localSessionId		消息所在的会话
	 * @param serverMsgID			消息服务器ID
	 * @return							0表示成功，非0属于失败
	 */
	public int sendMessageReport(String localSessionId, int[] serverMsgID) {
		Log.info("ChatModule", "sendMessageReport ");

		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();
			SendMessageReportRequest req = new SendMessageReportRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgIDList = serverMsgID;

			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.MessageSession.ID");

			if (p2pPrx == null) {
				return -1;
			}

			SendMessageReportResponseHolder holder = new SendMessageReportResponseHolder();

			p2pPrx.sendMessageReport(req, holder);

			SendMessageReportResponse rsp = holder.value;

			Log.info("ChatModule", "sendMessageReport retCode >> " + rsp.retCode);

			if (rsp.retCode == 0) {
				for (int i = 0; i < serverMsgID.length; i++) {
					// 更新消息状态
					ChatSessionMessage chatSessionMessage = getInstance()
							.getChatsesseionMsgServerMsgID(localSessionId,
									serverMsgID[i]);
					ChatDAO.updateMessageState(localSessionId,
							chatSessionMessage.localMsgID,
							4);
					ChatDAO.updateMessageReportState(localSessionId,
							serverMsgID[i],
							ChatSessionMessage.REPORT_STATE.SENDED);
					EWeixinBroadcastSender.getInstance()
							.sendMessageReportChange(localSessionId,
									serverMsgID[i]);
				}
			}
			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "sendReadMessageReport failed!", e);
		}

		return -2;
	}

	/**
	 * 同步消息阅读人数
	 * @param localSessionId		消息所在的会话
	 * @param serverMsgID		消息服务器的ID
	 * @return								0表示成功，非0属于失败
	 */
	public int syncMessageReport(String localSessionId, int serverMsgID) {

		try {
			
			if(serverMsgID==-100){
				Log.info("ChatModule", "syncMessageReport -100");
				return -1;
			}
			ChatDAO.getChatsesseionMsgServerMsgID(localSessionId, serverMsgID);
			
			int deviceID = DeviceManager.getInstance().getDeviceID();

			GetMsgReportUnReadCountRequest req = new GetMsgReportUnReadCountRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgIDList = new int[]{serverMsgID};

			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.MessageSession.ID");

			if (p2pPrx == null) {
				Log.error("ChatModule",
						"p2pPrx==null when syncMessageReport()..");
				return -1;
			}

			GetMsgReportUnReadCountResponseHolder holder = new GetMsgReportUnReadCountResponseHolder();
			p2pPrx.getMsgReportUnReadCount(req, holder);

			GetMsgReportUnReadCountResponse rsp = holder.value;
			
			Log.error("ChatModule", "syncMessageReport retCode >> " + rsp.retCode);

			
			if ((rsp.retCode == 0 || rsp.retCode == 605)
					&& rsp.reportInfoList != null && rsp.reportInfoList.length == 1) {
				
				MsgReportInfo reportInfo = rsp.reportInfoList[0];
				

				Log.info("ChatModule", "serverMsgId " + serverMsgID
						+ " report_total_count " + reportInfo.total
						+ " report_unread_count " + reportInfo.unRead);
				

					// 更新阅读人数
					ChatDAO.updateMessageReportCount(localSessionId, serverMsgID,
							reportInfo.total);
					ChatDAO.updateMessageReportUnreadCount(localSessionId,
							serverMsgID, reportInfo.unRead);
					if(reportInfo.state != 0) {
						if(reportInfo.state == 1) {
							ChatDAO.updateMessageReportState(localSessionId, serverMsgID,
									ChatSessionMessage.REPORT_STATE.SENDED);
						} else if(reportInfo.state == 2){
							ChatDAO.updateMessageReportState(localSessionId, serverMsgID,
									ChatSessionMessage.REPORT_STATE.EXPIRED);
						} 
					}

				EWeixinBroadcastSender.getInstance().sendMessageReportChange(
						localSessionId, serverMsgID);
				
			}else if(rsp.retCode == 613){
				ChatDAO.updateMessageReportState(localSessionId, serverMsgID,
						ChatSessionMessage.REPORT_STATE.EXPIRED);
				EWeixinBroadcastSender.getInstance().sendMessageReportChange(
						localSessionId, serverMsgID);
				
			}

			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "syncMessageReport failed!", e);
		}

		return -2;
	}

	/**
	 * 获取已经读或者没有读的人数列表
	 * @param serverMsgID				消息服务器ID
	 * @param readFlag						是否已经读的标志
	 * @param count							读取的数目
	 * @param offset						读取起始的偏移量
	 * @return								回执列表信息
	 */
	public List<MessageReportInfo> getReportInfos(String localSessionId,
			int serverMsgID, boolean readFlag, int offset, int count) {
		List<MessageReportInfo> reportInfokList = new ArrayList<MessageReportInfo>();

		MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.MessageSession.ID");
		if (p2pPrx == null) {
			Log.error("ChatModule", "p2pPrx==null when getAllReportInfos()..");
			return null;
		}

		GetMessageReportRequest6 req = new GetMessageReportRequest6();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();

		req.msgID = serverMsgID;
		req.readFlag = readFlag ? 1 : 0;
		req.offset = offset;
		req.count = count;

		GetMessageReportResponse6Holder holder = new GetMessageReportResponse6Holder();

		try {
			p2pPrx.getMessageReport6(req, holder);
		} catch (KKException e) {
			return null;
		}

		GetMessageReportResponse6 rsp = holder.value;
		if (rsp.retCode != 0) {
			return null;
		}

		for (MessageReport6 rptInfo : rsp.reportList) {

			MessageReportInfo reportInfo = new MessageReportInfo();

			reportInfo.deptId = rptInfo.departmentID;
			reportInfo.userId = rptInfo.userID;
			reportInfo.userName = rptInfo.userName;
			reportInfo.userNameEN = rptInfo.userNameEN;
			reportInfo.userNameTC = (TextUtils.isEmpty(rptInfo.userNameTC)) ? rptInfo.userName
					: rptInfo.userNameTC;
			reportInfo.readFlag = rptInfo.state == 1 ? true : false;
			reportInfokList.add(reportInfo);
		}

		return reportInfokList;
	}

	/**
	 * 从服务器查询当前消息阅读状态
	 * @param serverMsgId						消息ID
	 * @param keyWord								检索词
	 * @return										回执信息
	 */
	public List<MessageReportInfo> searchReportPersonStateInfo(int serverMsgId,
			String keyWord) {
		Log.info("ChatModule", "searchReportPersonStateInfo serverMsgId " + serverMsgId
				+ " keyWord " + keyWord);
		List<MessageReportInfo> reportInfokList = new ArrayList<MessageReportInfo>();

		MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.MessageSession.ID");
		if (p2pPrx == null) {
			Log.error("ChatModule",
					"p2pPrx==null when searchReportPersonStateInfo()..");
			return reportInfokList;
		}

		SearchMessageReportRequest req = new SearchMessageReportRequest();
		SearchMessageReportResponseHolder holder = new SearchMessageReportResponseHolder();
		
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.msgID = serverMsgId;
		req.keyword = keyWord;
		try {
			p2pPrx.searchMessageReport(req, holder);
		} catch (KKException e) {
			Log.error("ChatModule", "",e);
			return reportInfokList;
		}

		SearchMessageReportResponse rsp = holder.value;
		if (rsp.retCode != 0) {
			Log.error("ChatModule", "searchReportPersonStateInfo retCode " + rsp.retCode);
			return reportInfokList;
		}

		for (MessageReport6 rptInfo : rsp.reportList) {
			MessageReportInfo reportInfo = new MessageReportInfo();

			reportInfo.deptId = rptInfo.departmentID;
			reportInfo.userId = rptInfo.userID;
			reportInfo.userName = rptInfo.userName;
			reportInfo.userNameEN = rptInfo.userNameEN;
			reportInfo.userNameTC = rptInfo.userNameTC;
			reportInfo.readFlag = rptInfo.state == 1 ? true : false;

			reportInfokList.add(reportInfo);
		}

		return reportInfokList;
	}


	/**
	 * 获取所有未阅读的消息
	 * @param localSessionId			会话的本地ID
	 * @param serverMsgId				消息服务器ID
	 * @return										所有未阅读用户信息
	 */
	public List<MessageReportInfo> getAllUnReportedInfos(String localSessionId,
			int serverMsgId) {
		return ChatDAO.getAllUnReportedInfos(localSessionId, serverMsgId);

	}

	/**
	 * 同步群发消息的已读和未读的结构
	 * @param msgId						群发发送消息的ID号
	 * @return								返回状态结果
	 */
	public int syncMessageReport(int msgId) {
		try {
			// 获取上次版本号
			long version = ChatDAO.getBroadcastLastUpdate(msgId);
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetMessageReportRequest req = new GetMessageReportRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = msgId;
			req.lastUpdate = version;

			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.MessageSession.ID");

			if (p2pPrx == null) {
				Log.error("ChatModule",
						"p2pPrx==null when syncMessageReport()..");
				return -1;
			}

			GetMessageReportResponseHolder holder = new GetMessageReportResponseHolder();
			p2pPrx.getMessageReport(req, holder);

			GetMessageReportResponse rsp = holder.value;

			if (rsp.retCode != 0) {
				return rsp.retCode;
			}

			MessageReport[] reportInfos = rsp.reportList;
			BroadcastReportInfo report = null;
			// 插入数据库中
			for (MessageReport tmp : reportInfos) {
				report = new BroadcastReportInfo();
				report.msgId = msgId;
				report.userId = tmp.userID;
				report.userName =tmp.userName;
				if (report.userName == null || report.userName.trim().equals(""))
					report.userName = "未知用户";
				report.deptId = tmp.departmentID;
				report.mobileReport = (tmp.mobileReport == null || tmp.mobileReport.length() == 0 || "0".equals(tmp.mobileReport)) ? 0 : 1;
				report.pcReport = (tmp.pcReport == null || tmp.pcReport.length() == 0 || "0".equals(tmp.pcReport)) ? 0 : 1;
				ChatDAO.insertBroadcastReportInfo(report);
				if (version < tmp.lastUpdate) {
					version = tmp.lastUpdate;
				}
			}

			ChatDAO.insertBroadcastState(msgId, rsp.msgState);
			ChatDAO.insertBroadcastVersion(msgId, version);
			EWeixinBroadcastSender.getInstance().sendBroadcastReportChange(
					msgId);
			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "syncMessageReport failed!", e);
		}
		return -2;
	}

	/**
	 * 获取群发消息阅读回执
	 * @param msgId					群发消息的ID
	 * @return							返回全部回执信息
	 */
	public List<BroadcastReportInfo> getBroadcastReportInfo(int msgId) {
		return ChatDAO.getBroadcastReportInfo(msgId);
	}

	/**
	 * 获取群发消息未读回执信息
	 * @param msgId				群发消息的ID
	 * @return							返回未读回执列表
	 */
	public List<BroadcastReportInfo> getBroadcastUnreadReportInfo(int msgId) {
		return ChatDAO.getBroadcastUnreadReportInfo(msgId);
	}

	/**
	 * 获取已读回执信息
	 * @param msgId			群发消息的ID
	 * @return								返回已读回执列表
	 */
	public List<BroadcastReportInfo> getBroadcastReadReportInfo(int msgId) {
		return ChatDAO.getBroadcastReadReportInfo(msgId);
	}

	/**
	 * 同步群发消息接收人
	 * 
	 * @param msgId				群发消息ID
	 * @return							返回状态结果
	 */
	public int syncMessageReceiver(int msgId) {
		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetBroadcastReceiverRequest req = new GetBroadcastReceiverRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = msgId;

			BroadcastMessagePrx p2pPrx = (BroadcastMessagePrx) CommunicatorManager
					.getInstance()
					.getCmdIceProxy("KK.BroadcastMessage.ID");

			if (p2pPrx == null) {
				Log.error("ChatModule",
						"p2pPrx==null when syncBroadcastReceiver()..");
				return -1;
			}

			GetBroadcastReceiverResponseHolder holder = new GetBroadcastReceiverResponseHolder();
			p2pPrx.getBroadcastReceiver(req, holder);

			GetBroadcastReceiverResponse rsp = holder.value;

			if (rsp.retCode != 0) {
				return rsp.retCode;
			}

			// 插入数据库中
			BroadcastReceiver[] myReceiverList = rsp.receiverList ;
			BroadcastReceiverInfo receiverInfo = null;
			for (BroadcastReceiver tmp : myReceiverList) {
				receiverInfo = new BroadcastReceiverInfo();
				receiverInfo.msgId = msgId;
				receiverInfo.receiverId = tmp.receiverID;
				receiverInfo.receiverName = tmp.receiverName;
				receiverInfo.deptId = tmp.departmentID;
				receiverInfo.receiverType = tmp.reciverType;
				ChatDAO.insertBroadcastReceiverInfo(receiverInfo);
			}
			ChatDAO.insertBroadcastReceiverState(msgId);
			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "syncBroadcastReceiver failed!", e);
		}

		return -2;
	}

	/**
	 * 获取群发消息接收人
	 * 
	 * @param msgId				群发消息ID
	 * @return							接收人列表
	 */
	public List<BroadcastReceiverInfo> getBroadcastReceiverInfo(int msgId) {
		return ChatDAO.getBroadcastReceiverInfo(msgId);
	}

	/**
	 * 收到阅读回执通知时，更新对应消息的未读人数
	 */
	public void notifyMsgReport(String messageReportList) {

		Object[] messageDataList;

		try {
			messageDataList = (Object[]) JSONParser.parse(messageReportList).get("messageReportList");
		} catch (Exception e1) {
			Log.error("ChatModule", "",e1);
			return;
		}

		for (Object messageData : messageDataList) {

			try {
				Map reportData = (Map) messageData;

				int serverSessionID = (Integer) reportData.get("sessionID");
				ChatSession session = ChatDAO.getChatSession(serverSessionID);

				if (session != null) {
					int msgID = (Integer) reportData.get("msgID");
					int unReadCount = (Integer) reportData.get("unReadCount");
					ChatDAO.updateMessageReportUnreadCount(
							session.localSessionId, msgID, unReadCount);
					EWeixinBroadcastSender.getInstance()
							.sendMessageReportChange(session.localSessionId,
									msgID);
				}

			} catch (Exception e) {
				Log.error("ChatModule", "",e);
				continue;
			}
		}
	}

	/**
	 * 消息状态通知：更新回执人数和状态，并同步未读数
	 * 
	 * @param serverSessionID
	 *            会话ID
	 * @param serverMsgID
	 *            消息ID
	 * @param state
	 *            当前状态
	 * @param userNum
	 *            回执人数
	 */
	public void notifyMsgState(final int serverSessionID,
			final int serverMsgID, final EMsgState state, final int userNum) {

		(new Thread() {

			@Override
			public void run() {
				ChatSession session = ChatDAO.getChatSession(serverSessionID);
				if (session == null) {
					Log.error(
							"ChatModule",
							"notifyMsgState 没找到对应的会话  serverSessionID >> "
									+ serverSessionID);
					return;
				}

				ChatSessionMessage messageObj = ChatModule.this.getChatsesseionMsgServerMsgID(
						session.localSessionId, serverMsgID);
				if (messageObj == null) {
					Log.error(
							"ChatModule",
							"notifyMsgState 没找到对应消息  session.localSessionId "
									+ session.localSessionId
									+ " serverMsgID >> " + serverMsgID);
					return;
				}

				// 更新回执人数和状态
				ChatDAO.updateMessageReportCount(session.localSessionId,
						serverMsgID, userNum);

				ChatDAO.updateMessageReportState(session.localSessionId,
						serverMsgID, ChatSessionMessage.REPORT_STATE.SENDED);
				ChatDAO.updateMessageReportUnreadCount(session.localSessionId,
						serverMsgID, userNum);

				EWeixinBroadcastSender.getInstance().sendMessageReportChange(
						session.localSessionId, serverMsgID);

				ChatModule.this.syncMessageReport(session.localSessionId, serverMsgID);

			}
		}).start();

	}

	/**
	 * 检测当前群发消息是否已经发送成功
	 * 
	 * @param msgObj
	 * @return
	 */
	public boolean checkBroadcastSended(ChatSessionMessage msgObj) {
		if (msgObj.messageSessionType == EMessageSessionType.Broadcast) {
			EMsgState state = ChatDAO.getBroadcastState(msgObj.msgID);
			if (state == EMsgState.Sended)
			{
				return true;
			}
		}
		return false;
	}

	public MessageRes getMessageResByLocalMsgID(String localSessionID,
			int msgId) {
		return ChatDAO.getMessageResByLocalMsgID(localSessionID, msgId);
	}

	public String filterHtml(String content) {
		Pattern p = Pattern.compile("\\<.*\\>.*\\<\\/.*\\>");
		Matcher m = p.matcher(content);
		StringBuffer sb = new StringBuffer();
		boolean result = m.find();
		while (result) {
			m.appendReplacement(sb, "");
			result = m.find();
		}
		m.appendTail(sb);
		return sb.toString();
	}

	public void insertChatSearchLog(ChatSearchInfo search) {
		ChatDAO.insertChatSearchLog(search);
	}

	public List<ChatSearchInfo> getChatSearchLog(int count) {
		return ChatDAO.getChatSearchLog(count, 10);
	}

	public void clearChatSearchLog(int count) {
		ChatDAO.clearChatSearchLog(count);
	}

	public void clearChatSearchLogAll() {
		ChatDAO.clearChatSearchLogAll();
	}

	public List<ChatSessionSearchVO> searchMsgServer(String searchWord,
			int maxcount) {
		SearchChatMsgReq req = new SearchChatMsgReq();
		req.setKeyword(searchWord);
		req.setCount(maxcount);

		SearchChatMsgRsp rsp = (SearchChatMsgRsp) MessageStack.getInstance()
				.send(req);

		if (rsp.errorCode == 0) {
			return rsp.sessionList;
		} else {
			return null;
		}
	}

	public List<ChatSessionSearchVO> searchMsgLocal(String searchWord,
			int maxcount) {

		List<ChatSessionSearchVO> lisSession = new ArrayList<ChatSessionSearchVO>();
		// 获取一定的会话列表
		List<ChatSession> listSession = ChatDAO.getChatSession4search(200);

		int matchCount = 0;

		long t1 = System.currentTimeMillis();
		for (ChatSession session : listSession) {
			// 获取会话下的指定的消息
			List<ChatSessionMessage> listMsg = ChatDAO.searchSessionMsg(
					session.localSessionId, searchWord);// 不用限定条数，否则在过滤后会出现条数不足的情况

			if (listMsg.size() > 0) {
				matchCount++;
				ChatSessionSearchVO vo = new ChatSessionSearchVO();
				vo.serverSessionID = session.serverSessionId;
				vo.sessionType = session.sessionType;
				vo.typeID = session.typeId;
				vo.typeName = session.typeName;

				ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO> listMsgVo = new ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO>();
				for (ChatSessionMessage msg : listMsg) {
					ChatSessionSearchVO.ChatSessionSearchMsgVO msgVo = new ChatSessionSearchVO.ChatSessionSearchMsgVO();
					msgVo.msgID = msg.msgID;
					msgVo.msgIndex = msg.msgIndex;
					msgVo.msgSender = msg.senderId;
					msgVo.msgSenderName = msg.senderName;
					msgVo.msgSendTime = msg.sendTime;
					msgVo.msgType = msg.contentType;
					// 如果是图文类型，需要解析
					if (msg.contentType == EContentType.PicText) {
						msgVo.msgContent = ChatSessionMessage
								.getContentFromContentObjecList(context,
										(List) msg.contentObjList);
					}

					listMsgVo.add(msgVo);
				}

				vo.msgList = listMsgVo;
				lisSession.add(vo);
			}

			if (matchCount >= maxcount) {
				break;
			}

		}
		long t2 = System.currentTimeMillis();
		return lisSession;
	}

	public List<ChatSessionMessage> searchSessionMsg(String sessionId,
			String searchWord, int maxcount) {
		List<ChatSessionMessage> listMsg = ChatDAO.searchSessionMsg(sessionId,
				searchWord, maxcount * 3);// 多取一些，避免过滤后条数不足

		// 过滤相同的消息
		List<ChatSessionMessage> list = filterSessionMessages(searchWord,
				listMsg);

		if (list.size() > maxcount) {
			return list.subList(0, maxcount);
		} else {
			return list;
		}
	}

	public List<KKFile> searchSessionFile(String sessionId, String searchWord,
			int maxcount) {
		List<KKFile> listFile = ChatDAO.searchSessionFile(sessionId,
				searchWord, maxcount * 3);// 多取一些，避免过滤后条数不足

		List<KKFile> list = new ArrayList<KKFile>();
		// 只保留文件名包含检索词的文件
		for (KKFile file : listFile) {
			if (file.name.contains(searchWord))// 文件名包含检索词
			{
				list.add(file);
			}
		}

		if (list.size() > maxcount) {
			return list.subList(0, maxcount);
		} else {
			return list;
		}

	}

	public List<KKFile> searchSessionFile(String sessionId, String searchWord) {
		List<KKFile> listFile = ChatDAO.searchSessionFile(sessionId, searchWord);// 不用限定条数，否则在过滤后会出现条数不足的情况

		List<KKFile> list = new ArrayList<KKFile>();
		// 只保留文件名包含检索词的文件
		for (KKFile file : listFile) {
			if (file.name.contains(searchWord))// 文件名包含检索词
			{
				list.add(file);
			}
		}

		return list;

	}

    public List<ChatSessionMessage> searchSessionMsg(String localSessionId, String content) {
        List<ChatSessionMessage> rlt = ChatDAO.searchSessionMsg(localSessionId, content);
        return filterSessionMessages(content, rlt);
    }

    /**
     * 筛选消息
     */
    @NonNull
    private List<ChatSessionMessage> filterSessionMessages(String content, List<ChatSessionMessage> rlt) {
        // Keeps only database hits where some content entry of type 0 contains the query text, so
        // matches found only in other parts of the stored JSON are discarded. Never returns null:
        // a null input gives an empty list.
        List<ChatSessionMessage> resultList = new ArrayList<>();
        if (rlt != null) {
            for (ChatSessionMessage temp : rlt) {
                try {
                    // A message whose content is not parseable JSON, lacks a "content" array, or
                    // has an entry with a missing "type" or "text" throws here and is silently
                    // dropped from the results instead of failing the whole search.
                    Map<String, Object> jsonObj = (Map) JSONParser.parse(temp.content);
                    Object[] obj = (Object[]) jsonObj.get("content");
                    boolean contain = false;
                    for (Object o : obj) {
                        Map<String, Object> sub = (Map<String, Object>) o;
                        int type = (Integer) sub.get("type");
                        if (type == 0) {
                            String txt = (String) sub.get("text");
                            // The match is case-sensitive and is a plain substring test. An empty
                            // query matches every message that has at least one type 0 entry.
                            if (txt.contains(content)) {
                                contain = true;
                            }
                        }
                    }
                    if (contain) {
                        resultList.add(temp);
                    }
                } catch (Exception e) {

                }
            }
        }
        return resultList;
    }

    public void fixChatSessionMessageStatus(String localSessionId) {
        // fixFlagMap is never assigned in this class, so unless it is set elsewhere this method
        // returns without doing anything.
        if (fixFlagMap == null) {
            return;
        }
        // An unseen session is first recorded as false so the check below runs the database fix
        // once. After that the flag is true and later calls for the same session skip the fix.
        if (fixFlagMap.get(localSessionId) == null) {
            fixFlagMap.put(localSessionId, false);
        }
        if (!fixFlagMap.get(localSessionId)) {
            ChatDAO.fixChatSessionMessageStatus(localSessionId);
            fixFlagMap.put(localSessionId, true);
        }
    }


    /**
     * Builds one new local message per selected message per recipient, all on the calling thread,
     * and only then sends them on a background thread. Two messages to three recipients give six
     * sends, grouped by message and in recipient order within each group.
     */
    public void sendMsgForward(final List<ChatGroupMember> memberList, List<ChatSessionMessage> selectMsgList) {
        final List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (ChatSessionMessage curMsg : selectMsgList) {
            Object obj = curMsg.contentObj;
            String newContent = null;
            if (obj instanceof String) {
                newContent = (String) obj;
                //这种是 文本消息
                newContent = generateTextMsgJson(newContent);
            } else if (obj instanceof MessageRes && curMsg.contentType != EContentType.UrlCard
                    && curMsg.contentType != EContentType.BizMsg) {
                //这种是图片消息
                MessageRes messageRes = (MessageRes) obj;
                // Only a mime type of exactly "image/gif" takes the gif builder here. Below, the
                // choice is made again on the new message's resource, and any non-empty mime type
                // goes to the gif builder.
                if (messageRes.mimeType != null && messageRes.mimeType.equals("image/gif")) {
                    newContent = generateGifPicJson(messageRes.savePath, messageRes.dataSize, messageRes.mimeType);
                } else {
                    newContent = generatePicMsgJson(messageRes.savePath, messageRes.dataSize);
                }

            } else if (obj instanceof MessageResFile) {
                //这种是文件消息
                MessageResFile messageRes = (MessageResFile) obj;
                newContent = generateFileMsgJson(messageRes.filename, messageRes.uri, messageRes.size);
            } else if (curMsg.contentType == EContentType.UrlCard) {
                newContent = curMsg.content;
            } else if (curMsg.contentType == EContentType.BizMsg) {
                newContent = curMsg.content;
            }

            for (int i = 0; i < memberList.size(); i++) {
                ChatGroupMember chatGroupMember = memberList.get(i);

                // P2P is the fallback when the member type is not one of the three recognised
                // kinds.
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    sessionType = EMessageSessionType.P2P;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    sessionType = EMessageSessionType.Group;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    sessionType = EMessageSessionType.Discuss;
                }

                // The session is started before createMessage so the message has a session to be
                // stored in.
                ChatModule.getInstance().startChatSession(sessionType, chatGroupMember.memberID, chatGroupMember.name, false);

                ChatSessionMessage msg = ChatModule.getInstance().createMessage(
                        sessionType,
                        chatGroupMember.memberID,
                        curMsg.contentType,
                        newContent,
                        0);

                boolean isRes = obj instanceof MessageRes;
                boolean isResFile = obj instanceof MessageResFile;
                if (isRes) {
                    ((MessageRes) (msg.contentObj)).serverURL = ((MessageRes) obj).serverURL;
                    ((MessageRes) (msg.contentObj)).resState = ResState.SUCCESS;
                    // The copied resource is marked SUCCESS with the source's server URL, so the
                    // forward reuses the already uploaded resource.
                    ChatDAO.updateMessageRes(((MessageRes) (msg.contentObj)));
                    if (curMsg.contentType != EContentType.UrlCard && curMsg.contentType != EContentType.BizMsg) {
                        MessageRes res = (MessageRes) (msg.contentObj);
                        if (res.mimeType != null && !res.mimeType.equals("")) {
                            msg.content = ChatModule.getInstance().generateGifPicJson(
                                    res.serverURL,
                                    res.dataSize,
                                    res.mimeType);
                        } else {
                            msg.content = ChatModule.getInstance().generatePicMsgJson(
                                    res.serverURL,
                                    res.dataSize);
                        }

                        // The content is rebuilt from the server URL instead of the local save
                        // path used at creation time, so the stored JSON points to the server
                        // copy.
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                    }
                } else if (isResFile) {
                    MessageResFile messageResFile = (MessageResFile) obj;
                    String newFileJson = ChatModule.getInstance().generateFileMsgJson(
                            messageResFile.filename,
                            messageResFile.uri,
                            messageResFile.size);

                    ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, newFileJson);
                    // Resource index 0 is the one assumed to belong to a file message. A null
                    // result here throws and aborts the whole forward.
                    MessageRes messageRes = ChatDAO.getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                    messageRes.serverURL = messageResFile.uri;
                    messageRes.resState = ResState.SUCCESS;
                    ChatDAO.updateMessageRes(messageRes);
                }
                // The message is reloaded from the database so that it reflects the content and
                // resource updates made above.
                ChatSessionMessage newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
                if (isRes) {
                    String sourceFilePath = ((MessageRes) obj).savePath;
                    String newFilePath = ((MessageRes) newMsg.contentObj).savePath;
                    try {
                        // The local file is copied to the new message's save path so it can be
                        // shown without downloading it again. A failed copy is ignored and the
                        // message is still sent.
                        FileUtil.copyFile(sourceFilePath, newFilePath);
                    } catch (IOException e) {
                    }
                }
                MSGList.add(newMsg);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MSGList.size(); i++) {
                    ChatSessionMessage msg1 = MSGList.get(i);
                    ChatModule.getInstance().sendChatMessage(msg1);
                }
                // The completion broadcast fires after every send call has returned, whatever each
                // one's result.
                EWeixinBroadcastSender.getInstance().sendMsgForwardComplete();
            }
        }).start();
    }

    /**
     * 转发urlcard 内容
     */
    public boolean sendUrlMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> selectMsgList) {
        final List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (ShareCardSessionMessage temp : selectMsgList) {
            String newContent = temp.content;
            for (int i = 0; i < memberList.size(); i++) {
                ShareCardMember chatGroupMember = memberList.get(i);
                // The member type comes across as an int and is mapped back to the enum before the
                // session type is chosen.
                chatGroupMember.type = chatGroupMember.getChatGroupMemberType(chatGroupMember.iChatGroupMemberType);
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    sessionType = EMessageSessionType.P2P;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    sessionType = EMessageSessionType.Group;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    sessionType = EMessageSessionType.Discuss;
                }

                ChatModule.getInstance().startChatSession(sessionType, chatGroupMember.memberID, chatGroupMember.name, false);

                ChatSessionMessage msg = ChatModule.getInstance().createMessage(
                        sessionType,
                        chatGroupMember.memberID,
                        temp.getEContentType(temp.iEContentType),
                        newContent,
                        0);
                msg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
                MSGList.add(msg);
            }

        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The many-target hint flag is set before sending, but the single-target flag is
                // the one reset afterwards. isManySpecialHint stays true after this runs.
                ChatModule.getInstance().isManySpecialHint = true;
                for (int i = 0; i < MSGList.size(); i++) {
                    ChatSessionMessage msg1 = MSGList.get(i);
                    int result = ChatModule.getInstance().sendChatMessage(msg1);
                    Log.error("ChatModule", "result = " + result);
                }
                ChatModule.getInstance().isSingleSpecialHint = false;

            }
        }).start();

        // Always returns true because sending happens asynchronously. The return value says
        // nothing about delivery.
        return true;
    }




    /**
     * Asks the server to copy resources and returns the uriMap keyed by the original uri. Returns
     * null on a nonzero retCode or on any exception.
     */
    public Map<String, String> copyResources(String[] uris) {
        ResourceTransferPrxHelper tr = (ResourceTransferPrxHelper) CommunicatorManager.getInstance().getCmdIceProxy("KK.ResourceTransfer.ID");
        CopyResourcesRequest request = new CopyResourcesRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.uris = uris;
        request.ext = null;
        CopyResourcesResponseHolder holder = new CopyResourcesResponseHolder();
        try {
            tr.copyResources(request, holder);
            CopyResourcesResponse response = holder.value;
            Log.error("ChatModule", "CopyResourcesResponse result:" + response.retCode);
            if (response.retCode == 0) {
                return response.uriMap;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
            return null;
        }
        return null;
    }

    /**
     * 文件消息转发
     */
    public void forwardFileMessage(final KKFile kkFile, final ForwardResultCallBack callBack) {
        final Activity activity = ActivityManager.getInstance().getCurrActivity();

        // 若用户没有 发送文件的权限
        if (!UserSettingModule.getInstance().getSendFileConfig()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.m07_send_file_no_permisson), Toast.LENGTH_SHORT).show();
            return;
        }

        ChooseUtil.getInstance().toChooseForward(activity);

        // The forward chooser is limited to at most 3 targets.
        ChooseUtil.getInstance().setMaxAmount(3, "");

        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                // The callback removes itself on first use, so one choice triggers at most one
                // forward.
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    if (callBack != null) {
                        callBack.onForwardResult(-1, "没选任何人");
                    }
                    return;
                }

                String refuseMsg =ContactModule.getInstance().commonUserLevelLogic(memberList);
                // The refusal is reported only when the filtering left the list empty. If some
                // recipients remain, the others are dropped without notice.
                if (memberList.size() == 0 && !TextUtils.isEmpty(refuseMsg)) {

                    if (callBack != null) {
                        callBack.onForwardResult(-2, refuseMsg);
                    }
                    return;
                }

                // 文件转发
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendFileMsg(kkFile, memberList, callBack);
                    }
                }).start();
            }
        });
    }

    /**
     * 文件转发 ， 在线编辑转发的时候会用到
     */
    public void sendFileMsg(KKFile kkFile, List<ChatGroupMember> memberList, ForwardResultCallBack callBack) {
        // If the server has no resource at this URL, the local copy of the file is uploaded first
        // and its returned URL replaces kkFile.url.
        boolean isMediaExite = ChatModule.getInstance().checkResValid(kkFile.url);
        // 若文件在服务器端不存在 ， 先上传服务端
        if (!isMediaExite) {
            KKFile urlKKFile = KKFileDAO.getUrlKKFile(kkFile.url);
            if (urlKKFile != null && FileUtil.exist(urlKKFile.path)) {
                StringHolder saveFilePath = new StringHolder();

                String appID = AppModule.getInstance().getDefaultAppID();
                int upRst = TransferManager.getInstance().uploadAppRes(appID, "0", urlKKFile.path, false, saveFilePath, false);
                // A failed upload keeps the old URL and carries on, and the later server copy will
                // likely fail too.
                if (upRst == 0) {
                    kkFile.url = saveFilePath.value;
                    Log.info("ChatModule", "在线编辑转发 上传成功后 返回实际保存的 url >> " + kkFile.url);
                }
            } else {

                // With a null callback, the missing local file does not stop the method, and
                // forwarding goes on with the unchecked URL.
                if (callBack != null) {
                    callBack.onForwardResult(-3, ""); // 转发失败
                    return;
                }
            }
        }

        List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (int i = 0; i < memberList.size(); i++) {
            ChatGroupMember chatGroupMember = memberList.get(i);

            EMessageSessionType sessionType = EMessageSessionType.P2P;
            if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                sessionType = EMessageSessionType.P2P;
            } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                sessionType = EMessageSessionType.Group;
            } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                sessionType = EMessageSessionType.Discuss;
            }

            ChatModule.getInstance().startChatSession(sessionType, chatGroupMember.memberID, chatGroupMember.name, false);

            String receiverLocalSessionId = ChatModule.getInstance().getLocalSessionId(sessionType, chatGroupMember.memberID);
            Log.error("ChatModule", "receiverLocalSessionId :" + receiverLocalSessionId);


            // Loads up to 300 of the recipient session's latest messages, or maxMessageIndex of
            // them if that is larger, so that a duplicate file name can be detected. For example,
            // with maxMessageIndex 450 the count is 450 and the start index is 450.99.
            int lastMsgIndex = 0;
            ChatSession session = ChatDAO.getChatSession(receiverLocalSessionId);
            int count = 3 * 100;
            if (session.maxMessageIndex >= 3 * 100) {
                count = session.maxMessageIndex;
            }
            List<ChatSessionMessage> messageList = ChatModule.getInstance().getSessionMessages(receiverLocalSessionId, lastMsgIndex + count + 0.99f, count);
            Log.error("ChatModule", "count: " + count + "  messageList:" + messageList.size());

            List<String> nameList = new ArrayList<>();
            for (ChatSessionMessage messageFrom : messageList) {
                if (messageFrom.contentType == EContentType.File) {
                    nameList.add(((MessageResFile) messageFrom.contentObj).filename);
                }
            }
            Log.info("ChatModule", " 修改前的文件名 kkFile.name:" + kkFile.name);
            if (nameList.size() != 0) {
                 // kkFile.name is changed in place, so a name adjusted for one recipient is the
                 // starting point for the next.
                 kkFile.name = com.lorretec.eweixin.util.FileUtil.checkFileName((ArrayList<String>) nameList, kkFile.name,1);
            }
            Log.error("ChatModule", "修改后的文件名 kkFile.name:" + kkFile.name);

            //为保存转发过来的文件数据 新建messge ， 新建res
            String newFileJson = ChatModule.getInstance().generateFileMsgJson(
                    kkFile.name,
                    "",
                    kkFile.size
            );
            ChatSessionMessage msgFrom = ChatModule.getInstance().createMessage(
                    sessionType,
                    chatGroupMember.memberID,
                    EContentType.File,
                    newFileJson, 0);
            MessageRes messageRes = ChatModule.getInstance().getMessageRes(msgFrom.localSessionId, msgFrom.localMsgID, 0);
            Log.error("ChatModule", "  res: " + messageRes.toString());

            // 在服务器端拷贝文件资源，成功后使用新的 url
            Map<String, String> copy_uri_map = ChatModule.getInstance().copyResources(new String[]{kkFile.url});
            Log.error("ChatModule", " copy_uri_map: " + copy_uri_map);
            Log.error("ChatModule", "msg.localSessionId: " + msgFrom.localSessionId + " msg.localMsgID:" + msgFrom.localMsgID);
            if (copy_uri_map != null && copy_uri_map.size() != 0) {
                // If the map has no entry for the uri, kkFile.url becomes null.
                kkFile.url = copy_uri_map.get(kkFile.url);

                messageRes.serverURL = kkFile.url;
                messageRes.resState = ResState.SUCCESS;
                Log.error("ChatModule", " 拷贝成功 : " + kkFile.url);
            }
            String newFileJson1 = ChatModule.getInstance().generateFileMsgJson(
                    kkFile.name,
                    kkFile.url,
                    kkFile.size
            );
            msgFrom.content = newFileJson1;
            ChatDAO.updateMessageContent(msgFrom.localSessionId, msgFrom.localMsgID, newFileJson1);
            Log.error("ChatModule", " 更新前的  res : " + messageRes.toString());
            // The sender's local file is reused as the save path only if it exists, which avoids a
            // download.
            if (FileUtil.exist(kkFile.path)) {
                messageRes.savePath = kkFile.path;
            }
            Log.error("ChatModule", " 更新后的 res : " + messageRes.toString());
            ChatModule.getInstance().updateMsgRes(messageRes);

            //为下一步发送消息 做准备
            MSGList.add(ChatModule.getInstance().getMessageByLocaMsgIDX(msgFrom.localSessionId, msgFrom.localMsgID));
        }
        // Sending starts only after every recipient's message has been prepared.
        for (int i = 0; i < MSGList.size(); i++) {
            ChatSessionMessage msg = MSGList.get(i);
            ChatModule.getInstance().sendChatMessage(msg);
        }
    }


    // 获取所有的 特定类型的 Res
    public ArrayList<MessageRes> getMessageRes(String localSessionId, int resType) {
        return ChatDAO.getMessageRes(localSessionId, resType);
    }

    public float getLastestVisibleMsgIndex(String localSessionId) {
        return ChatDAO.getLastestVisibleMsgIndex(localSessionId);
    }

    public boolean isDBStillThere() {
        if (DBHelper.getInstance().getDB("portaluser") != null) {
            return true;
        }
        return false;
    }

    public void deleteLocalChatMessage(ChatSessionMessage msg) {
        ChatDAO.deleteLocalChatSessionMessage(msg);
    }

    public int getLastestMsgLocalMsgId(String localSessionId) {
        return ChatDAO.getLastestMsgLocalMsgId(localSessionId);
    }

    public void updateChatSessionLastMsgContent(String localSessionId, String lastMsgContent) {
        ChatDAO.updateChatSessionLastMsgContent(localSessionId, lastMsgContent);
    }

    public void updateChatSessionLastMsgState(String localSessionId, int lastMsgState) {
        ChatDAO.updateChatSessionLastMsgState(localSessionId, lastMsgState);
    }

    public void updateChatSessionLastMsgSendTime(String localSessionId, long lastMsgSendTime) {
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, lastMsgSendTime);
    }

    public void updateChatSessionLastMsg(String localSessionId, String lastMsgContent, int lastMsgState, long lastMsgSendTime) {
        ChatDAO.updateChatSessionLastMsgContent(localSessionId, lastMsgContent);
        ChatDAO.updateChatSessionLastMsgState(localSessionId, lastMsgState);
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, lastMsgSendTime);
    }

    /**
     * 收藏消息转发
     */
    public ChatSessionMessage getCollectForwordMsg(CollectionMsg collectionMsg, EMessageSessionType sessionType, int id) {
        // 去掉消息内容体中的换行
        EContentType contentType = collectionMsg.getContentType();
        // Newlines are stripped before the message is created so that the content is stored on a
        // single line.
        String content = collectionMsg.getContent().replace("\n", "");
        // The value returned by this lookup is discarded.
        CollectDAO.getAllCollectionResByMsgID(collectionMsg.getMsgId());
        ChatSessionMessage msg;
        if (contentType == EContentType.ChatRecord) {
            msg = ChatModule.getInstance().createMessage(sessionType, id, contentType, content, 0);
        } else {
            msg = ChatModule.getInstance().createMessage(sessionType, id, contentType, content, 0);
        }
        // The message is reloaded after each handler runs because the handlers modify it in the
        // database. The picture and text branch passes the reloaded copy and does not reload it
        // again afterwards.
        ChatSessionMessage newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        if (contentType == EContentType.PicText || contentType == EContentType.Text || contentType == EContentType.Picture) {
            //图文转发
            handlePicTextCollectForwordRes(collectionMsg, newMsg);
        } else if (contentType == EContentType.File) {
            //文件转发
            handleFileCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.UrlCard) {
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.Location) {
            //位置转发
            handleLocationCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.ChatMsgCustomEmoji) {
            //表情转发
            handleEmojiCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.ChatRecord) {
            //收藏聊天记录转发
            handleChatrecordCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        }
        return newMsg;
    }

    /**
     * Makes a shallow field-by-field copy, and returns null for null input.
     */
    private MessageRes copyMessageRes(MessageRes res) {
        if (res == null) {
            return null;
        }
        MessageRes res2 = new MessageRes();
        res2.resId = res.resId;
        res2.resType = res.resType;
        res2.savePath = res.savePath;
        res2.localSessionId = res.localSessionId;
        res2.localMsgid = res.localMsgid;
        res2.resState = res.resState;
        res2.dataSize = res.dataSize;
        res2.mimeType = res.mimeType;
        res2.serverURL = res.serverURL;
        return res2;
    }
	
	/**
	 * 消息接收线程
	 *
	 */
	public class ReceiveMessageThread extends Thread{
        /**
         * Volatile so that kill() from another thread is seen by the run loop.
         */
        private volatile boolean executeFlag = true;
		private List<SessionMessage6e> receiveMessageList = new ArrayList<SessionMessage6e>();
		
		/**
		 * 通知处理
		 */
		public void notifyToWork(){
			synchronized (lockObj) {
				lockObj.notifyAll();
			}
		}
		
		/**
		 * 收到新消息通知
		 */
		public void notifyNewMessage(SessionMessage6e msg){
			
			synchronized (receiveMessageList) {
				receiveMessageList.add(msg);
			}
			
			synchronized (lockObj) {
				lockObj.notifyAll();
			}	
		}
		
		public void kill(){
			executeFlag = false;
			synchronized (lockObj) {
				lockObj.notifyAll();
			}
		}
		
		@Override
		public void run(){
			
			while( executeFlag ){
				
				SessionMessage6e item  = null ;
				
				// While the command connection is down, messages stay queued and the thread sleeps
				// until notifyToWork (connection restored), notifyNewMessage or kill wakes it,
				// then rechecks the state.
				if( CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ){
					synchronized (lockObj) {
						try {
							Log.debug("ChatModule", "ReceiveMessageThread Wait..");
							if( CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ){
								lockObj.wait();
							}
						} catch (InterruptedException e) {
						}
					}
					continue ;
				}
				
				// Only one message is taken per pass, under the list lock, so the lock is never
				// held while dispatching; the loop then rechecks the connection before taking the
				// next one.
				synchronized (receiveMessageList) {
					
					if( receiveMessageList.size() > 0 ){
						item = receiveMessageList.remove(0);
					}
				}
				
				// An empty queue parks the thread until notifyNewMessage or kill; kill clears
				// executeFlag first, so the woken loop exits instead of waiting again.
				if( item == null ){
					synchronized (lockObj) {
						try {
							boolean empty;
							synchronized (receiveMessageList) {
								empty = receiveMessageList.isEmpty();
							}
							if( empty && executeFlag ){
								Log.debug("ChatModule", "ReceiveMessageThread Wait..");
								lockObj.wait();
							}
						} catch (InterruptedException e) {
						}
					}
				}else{
					// Each message is handed to the looper handler as what = 21, so all processing
					// runs in arrival order on that handler's thread rather than on this one.
					Message msg = messageLooperHandler.obtainMessage();
					msg.what = 21 ;
					msg.obj =  item ;
					messageLooperHandler.sendMessage(msg);
				}
				
			}
		}
		
		/**
		 * All waits and wake-ups go through this single monitor; the queue itself is guarded
		 * separately by its own list lock.
		 */
		private Object lockObj = new Object();
	}
	
	class PushActionTask implements Runnable{

		private String sessionID ;
		
		PushActionTask(String sessionID){
			this.sessionID = sessionID ;
		}
		
		@Override
		public void run() {
			
			Log.debug("ChatModule", "sessionSyncing = " + PortalInitor.getInstance().sessionSyncing );
			
			//等待会话恢复完成
			if( PortalInitor.getInstance().sessionSyncing ){
				innerHandler.postDelayed(this, 1*1000);
				return ;
			}
			
			// A non-numeric session ID falls back to 0, which is then looked up as an ordinary
			// session ID.
			int serverSessionId = 0;
			if( AndroidUtil.isNumeric(sessionID) ){
				serverSessionId = Integer.parseInt(sessionID);
			}
			
			Log.debug("ChatModule", "serverSessionId= " + serverSessionId);
			
			ChatSession chatSession = ChatDAO.getChatSession(serverSessionId);
			// No local session for that ID means the push click is ignored.
			if( chatSession == null )
				return ;
			gotoSession(chatSession);
		}
	}
	
	class TextMessageObj{
		
		public TextMessageObj(){
			
		}
		public String content = "";
		public int type = 0 ;
		public int replyType = 0;         //回复消息类型
		public int replyMemberId= -1000;
		public String replyMemberName = "";
		public int replyMsgId = -1000;
		public float replyMsgIndex = -1000f;
		public String replyMsgLocalSessionId = "";
		public int replyMsgLocalId = -1000 ;
	}

	/**
	 * Marks the target resource as already uploaded by reusing the source's server URL, then
	 * copies the local file; a failed copy is ignored, so the record can say SUCCESS with no file
	 * at savePath.
	 */
	private void forwardPicList(MessageRes collmr, MessageRes messageRes){
		messageRes.serverURL = collmr.serverURL;
			
		messageRes.resState = ResState.SUCCESS;
		ChatDAO.updateMessageRes(messageRes);
		String resourcePath = collmr.savePath;
		String targetPath = messageRes.savePath;
		try {
			FileUtil.copyFile(resourcePath, targetPath);
		} catch (IOException e) {
		}
	}
	
	void handleLocationCollectForwordRes (CollectionMsg msgItem, ChatSessionMessage message){
		MessageRes collmr = CollectModule.getInstance().getCollectionResByMsgID(msgItem.getMsgId(), 0);
		int localMsgid = message.localMsgID;
		String localSessionId = message.localSessionId;
		int index = 0;
		String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.Location, null, false);
		MessageRes messageRes = createMessageRes(localSessionId, localMsgid, index, "", savePath,
				0, EContentType.Location, "");
		// The location resource is created in every case, but the file is copied only when the
		// collected resource finished downloading.
		if (collmr.resState == ResState.SUCCESS) {
			forwardPicList(collmr, messageRes);
		}
	}
	
	void handleChatrecordCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		ArrayList<MessageRes> list = CollectDAO.getAllCollectionResByMsgID(msgItem.getMsgId());
		MergeItemBean mMergeItemBean = MergeItemBean.parseJson2Bean(msgItem.getContent());
		int localMsgid = message.localMsgID;
		String localSessionId = message.localSessionId;
		ChatDAO.getMessageRes(localSessionId, localMsgid);
		int index = 0;
		// index runs across all sub-messages, not per type, so every resource of the merged
		// message gets a distinct save path; for example two files then one emoji use indexes 0, 1
		// and 2.
		for(MergeItemBean.SubMsgInfo subMsgInfo : mMergeItemBean.msgArray){
			switch (subMsgInfo.contentType) {
			case File:
				try {
					Map<String, Object> json = JSONParser.parse(subMsgInfo.contentString);
					
					String fileServerPath = (String)json.get("uri");
					// The size is stored as a string in the JSON, so it is parsed here; a missing
					// value makes the parse throw.
					long fileSize = Long.parseLong((String)json.get("size"));
					String filename = (String)json.get("filename");
					ArrayList<MessageRes> fileList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
					for (MessageRes messageRes:fileList) {
						String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.File, filename, false);
						index++;
						MessageRes fileRes = copyMessageRes(messageRes);
						fileRes.localSessionId = localSessionId;
						fileRes.localMsgid = localMsgid;
						fileRes.savePath = savePath;
						ChatDAO.insertMessageRes(fileRes);
						File sourceFile = new File(messageRes.savePath);
						// Records are inserted even when the source file is absent; only the copy
						// is skipped.
						if (sourceFile.isFile() && sourceFile.exists()) {
							FileUtil.copyFile(messageRes.savePath, fileRes.savePath);
						}
					
					}
				} catch (JSONException e) {
					
				} catch (IOException e) {
					
				}
				break;
			case ChatMsgCustomEmoji:
				try {
					ArrayList<MessageRes> customEmojiList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
					for (MessageRes messageRes:customEmojiList) {
						String uploadName = FileUtil.getFilenameFromUrl(messageRes.savePath);
						String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.ChatMsgCustomEmoji, uploadName, false);
						index++;
						MessageRes cusRes = copyMessageRes(messageRes);
						cusRes.localSessionId = localSessionId;
						cusRes.localMsgid = localMsgid;
						cusRes.savePath = savePath;
						// Custom emoji copies are marked SUCCESS before the copy, unlike files,
						// which keep the source's state.
						cusRes.resState = ResState.SUCCESS;
						ChatDAO.insertMessageRes(cusRes);
						File sourceFile = new File(messageRes.savePath);
						if (sourceFile.isFile() && sourceFile.exists()) {
							FileUtil.copyFile(messageRes.savePath, cusRes.savePath);
						}
					}
				} catch (IOException e) {
				}
				break;
			case PicText:
			case Reply:
				ArrayList<MessageRes> imageList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
				for (MessageRes messageRes:imageList) {
					String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.PicText, null, false);
					index++;
					MessageRes imageRes = copyMessageRes(messageRes);	
					imageRes.localSessionId = localSessionId;
					imageRes.localMsgid = localMsgid;
					imageRes.savePath = savePath;
					ChatDAO.insertMessageRes(imageRes);
					forwardPicList(messageRes, imageRes);
				}
				break;
			case UrlCard:
				ArrayList<MessageRes> urlCardImageList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
				for(MessageRes messageRes : urlCardImageList){
					String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.ChatRecord, null, false);
					index++;
					MessageRes chatrecordRes = copyMessageRes(messageRes);
					chatrecordRes.localSessionId = localSessionId;
					chatrecordRes.localMsgid = localMsgid;
					chatrecordRes.savePath = savePath;
					ChatDAO.insertMessageRes(chatrecordRes);
					forwardPicList(messageRes, chatrecordRes);
				}
				break;
			case Location:
				ArrayList<MessageRes> loctionImageList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
				for(MessageRes messageRes : loctionImageList){
					String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.Location, null, false);
					index++;
					MessageRes loctionRes = copyMessageRes(messageRes);
					loctionRes.localSessionId = localSessionId;
					loctionRes.localMsgid = localMsgid;
					loctionRes.savePath = savePath;
					ChatDAO.insertMessageRes(loctionRes);
					if(messageRes.resState == ResState.SUCCESS){
						forwardPicList(messageRes, loctionRes);
					}
				}
				break;
			}
		}	
	}
	
	void handlePicTextCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		ArrayList<MessageRes> list = CollectDAO.getAllCollectionResByMsgID(msgItem.getMsgId());
		ArrayList<MessageRes> messageResList = ChatModule.getInstance().getMessageRes(message.localSessionId, message.localMsgID);	
		int index= 0;
		// Pairs collected and forwarded resources by position, so both lists must be in the same
		// order and the forwarded list at least as long; otherwise get throws.
		for (MessageRes collmr : list) {
			forwardPicList(collmr, messageResList.get(index++));
		}
	}
	
	void handleFileCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		String fileUrl = "";
		
		try {
			Map<String, Object> fileJsonObj = JSONParser.parse(message.content);
			fileUrl =  (String)fileJsonObj.get("uri");
		} catch (JSONException e) {
		}
		// If the content can't be parsed, the file is resent with an empty uri.
		MessageResFile mrf = (MessageResFile)message.contentObj;
		mrf.uri = fileUrl;
		
		String content = ChatModule.getInstance().generateFileMsgJson(mrf.filename, mrf.uri, mrf.size);
		ChatDAO.updateMessageContent(message.localSessionId, message.localMsgID, content);	
		// The forwarded file uses resource index 0 and is marked SUCCESS with the parsed uri
		// before any copy is tried.
		MessageRes ft = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
		ft.serverURL = mrf.uri;
		ft.resState = ResState.SUCCESS;
		try {
			MessageRes collmr = (MessageRes)msgItem.getContentObjList();
			File sourceFile = new File(collmr.savePath);
			if(sourceFile.isFile() && sourceFile.exists()) {
				FileUtil.copyFile(collmr.savePath, ft.savePath);
			}
		} catch (IOException e) {
		}		
		ChatDAO.updateMessageRes(ft);			
	}
	
	void handleEmojiCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		MessageRes collmr = (MessageRes)msgItem.getContentObjList();
		MessageResEmoticon mre = (MessageResEmoticon)message.contentObj;
		mre.savePath = collmr.savePath;
		mre.mimeType = collmr.mimeType;
		MessageRes emojiRes = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
		String uploadName = FileUtil.getFilenameFromUrl(collmr.savePath);
		
		String emojiType = "gif".equalsIgnoreCase(FileUtil.getFileExtFromFilename(uploadName))?"image/gif":"image/*";
		emojiRes.savePath = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0,
				EContentType.ChatMsgCustomEmoji, uploadName, false);
		emojiRes.resState = ResState.SUCCESS;
		emojiRes.mimeType = emojiType;
		
		try {
			File sourceFile = new File(collmr.savePath);
			if (sourceFile.isFile() && sourceFile.exists()) {
				FileUtil.copyFile(collmr.savePath, emojiRes.savePath);
			}
		} catch (IOException e) {
		}
		
		// The emoticon object now points at the collected file's path while the stored resource
		// points at its own copy.
		message.contentObj = mre;
		ChatDAO.updateMessageRes(emojiRes);	
	}
	
	/**
	 * 生成表情消息体json字符串
	 * @param type
	 * @param uri
	 * @param title
	 * @param identify
	 * @param timestamp
	 * @param size
	 * @param width
	 * @param height
	 * {"content":[{"type":0,"uri":"","identify":"","timestamp":1448329200405,"size":-1,"width":-1,"height":-1}]}
	 * @return
	 */
	public String generateEmoticonJson(int type, String uri, String title, String identify,
			long timestamp, int size, int width, int height) {
		Map<String, Object> emotion = new HashMap<String, Object>();

		Map<String, Object> emoticon = new HashMap<String, Object>();
		emoticon.put("type", type);
		emoticon.put("uri", uri);
		emoticon.put("identify", identify);
		emoticon.put("timestamp", timestamp);
		emoticon.put("size", size);
		emoticon.put("width", width);
		emoticon.put("height", height);
		// The emoticon is wrapped in a one-element array under "content", giving the shape shown
		// above. title is taken but never written.
		Object[] list = { emoticon };
		emotion.put("content", list);

		return JSONParser.toJSONString(emotion);
	}
	/**
	 * 检查资源 id/url 有效性
	 * 
	 * @param uris
	 * @return 
	 * 
	 */
	public boolean checkResValid(String... uris) {

		ResourceTransferPrx resourceTransferPrx = (ResourceTransferPrx) CommunicatorManager.getInstance()
				.getDataIceProxy("KK.ResourceTransfer.ID");
		if (resourceTransferPrx == null) {
			return false;
		}

		BatchCheckResValidRequest req = new BatchCheckResValidRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.uris = uris;

		BatchCheckResValidResponseHolder resp = new BatchCheckResValidResponseHolder();

		try {

			resourceTransferPrx.batchCheckResValid(req, resp);

			BatchCheckResValidResponse response = resp.value;

			// Every requested uri must map to code 0; the first other code fails the whole batch,
			// and a nonzero retCode or a KKException also returns false.
			if (response.retCode == 0) {

				for (String uri : uris) {
					// A uri missing from the map counts as invalid.
					Integer resultCode = response.resExistMap.get(uri);
					if (resultCode == null || resultCode != 0) {
						Log.error("ChatModule", " 资源可能无效! resultCode : " + resultCode);
						return false;
					}
				}

			} else {
				Log.error("ChatModule", " 检查资源有效性失败 ! ErrorCode : " + response.retCode);
				return false;
			}

		} catch (KKException e) {
			Log.error("ChatModule", " 检查资源有效性失败 ", e);
			return false;
		}

		return true;

	}
	
	/**
	 * 将消息体中 @人 的分隔符替换为空格
	 * @param chatSessionMsg
	 */
	public ChatSessionMessage replaceAtChat(ChatSessionMessage chatSessionMsg) {
		if (chatSessionMsg.contentObj instanceof String) {
			String content = (String) chatSessionMsg.contentObj;
			// \001 is the separator around @-mentions; each one becomes a single space, so the
			// text length does not change.
			if (!TextUtils.isEmpty(content) && content.contains("\001")) {
				Log.debug("ChatModule", "is @");
				Pattern pattern = Pattern.compile("\001");
				Matcher matcher = pattern.matcher(content);
				content = matcher.replaceAll(" ");
				chatSessionMsg.contentObj = content;
			}
		}
		
		return chatSessionMsg;
	}
	
	/**
	 * 生成业务号消息json
	 * @param bizMsgInfo
	 * @return
	 */
	public String generateBizMsgJson(MessageBizInfo bizMsgInfo) {
		Map<String, Object> json = new HashMap<String, Object>();
					
		json.put("bizUrl", bizMsgInfo.linkUrl);
		json.put("bizType", bizMsgInfo.bizType);
		
		json.put("title", bizMsgInfo.title);
		
		json.put("content", bizMsgInfo.content);
		
		json.put("summary", bizMsgInfo.summary);
		
		// Zero means no attachment, so the attachment object is left out of the JSON entirely.
		if( bizMsgInfo.attachmentType != 0 ){
			Map<String, Object> attachment = new HashMap<String, Object>();
			
			attachment.put("type", bizMsgInfo.attachmentType);
			attachment.put("name", bizMsgInfo.attachmentName);
			attachment.put("url", bizMsgInfo.attachmentUrl);
			attachment.put("size", bizMsgInfo.attachmentSize);
			
			json.put("attachment", attachment);
		}
		
		return JSONParser.toJSONString(json);
	}
	
	/**
	 * 清空历史会话数据
	 */
	public void clearSessionData(){
		ChatDAO.clearSessionData();
	}
	
	/**
	 * 获取会话中全部文件消息的文件名
	 */
	public List<String> getAllFileName(String sessionID) {
		
		ChatSession chatSession = ChatDAO.getChatSession(sessionID);
		// Reads back at least 300 messages, or up to the session's highest index when that is
		// larger; 0.99 is added so every message with that integer index is included, for example
		// 300 becomes 300.99.
		int maxIndex = 300;
		if(chatSession.maxMessageIndex>=300){
			maxIndex = chatSession.maxMessageIndex;
		}
		List<ChatSessionMessage> msgList = ChatModule.getInstance().getSessionMessages(sessionID, (float)maxIndex + 0.99f, maxIndex);
		Log.error("MessageItem", " msgList:"+msgList.size());
		List<String> fileNameList = new ArrayList<String>();
		for(ChatSessionMessage chatSessionMessage : msgList){
			if(EContentType.File == chatSessionMessage.contentType){
				MessageResFile messageResFile = (MessageResFile)chatSessionMessage.contentObj;
				if(messageResFile!=null){
					fileNameList.add(messageResFile.filename);
				}
			}
		}
		return fileNameList;
	}

	public class InnerReceiver extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("com.se.kkplus.download_success")) {
				String file_path = intent
						.getStringExtra("com.se.kkplus.download_success_path");

				KKFile kkFile = KKFileManager.getInstance().getKKFile(file_path);
				if (kkFile == null) {
					return;
				}

				// A success report is sent only for files from another person, never for the
				// current user's own files.
				if (kkFile.formType == KKFile.FROM_TYPE.PERSON) {
					int userID = kkFile.fromValue;
					if (UserManager.getInstance().getCurrUserID() != userID) {
						final String localSessionId = ChatModule.this.getLocalSessionId(
								EMessageSessionType.P2P, userID);
						final KKFile reportFile = kkFile;
						new Thread() {
							@Override
							public void run() {
								ChatModule.getInstance().sendFileDownloadSuccessReport(localSessionId, 0,
										reportFile.name, reportFile.size + "");
							}
						}.start();
					}
				}

			}else if(intent.getAction().equals("com.se.kkplus.specialHint")){
				String str = intent.getStringExtra("com.se.kkplus.specialHint_str");
				CustemToast.showToast(context, str);
			} else if ( intent.getAction().equals("com.se.kkplus.easyMI.cmdConnStateChange") ) {

				CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) intent
						.getSerializableExtra("easyMI.cmdConnState");
					
				// The broadcast state is 0 for not connected, 1 for connecting and 2 otherwise,
				// which is treated as connected.
				int iState = 0;
				if( connState == CommunicatorManagerInterface.ConnState.CONNECTING ){
					iState = 1;
				}else if( connState == CommunicatorManagerInterface.ConnState.UN_CONNECT ){
					iState = 0;
				}else{
					iState = 2;
					//连接成功时通知处理消息
					if( receiveMessageThread != null )
						receiveMessageThread.notifyToWork();
					if( resDownloadThread != null )
						resDownloadThread.notifyToWork();
				}

				EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(iState);
				
			}else if ( intent.getAction().equals( "com.se.kkplus.offline_push_action" ) ){
				
				Log.debug("ChatModule", "ACTION_OFFLINE_PUSH_CLICK_ACTION");
				
				String action = intent.getStringExtra("action");

				if( "openSession".equals(action) ){
					// Push clicks that arrive while the command connection is down are dropped.
					if( CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT ){
						String sessionID = intent.getStringExtra("sessionID");
						PushActionTask task = new PushActionTask(sessionID);
						innerHandler.post(task);
					}
				}else if( "goGroupReq".equals(action)){
                    Intent snsIntent = new Intent(context,GroupMsgMangerActvity.class);
                    // NEW_TASK is needed because this starts an activity from a receiver context.
                    snsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(snsIntent);
				}
			}
		}
	}
}
