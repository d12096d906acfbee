/*
 * Base view for one chat-list row. The constructor calls init, which takes the subclass's inflated
 * view, adds it and finds the time label. draw stores the message and its session, decides on a
 * time header and on whether the session is a P2P chat with the current user, then calls the
 * subclass's drawContentView. A long-press builds a menu from getSupportMenu and dispatches copy,
 * forward, recall or delete; forward and recall run their network work on background threads and
 * report through the Handler given to setHandler. getBitmap is a shared cache-then-decode helper
 * for image rows.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表抽象类
 */
public abstract class MessageItem extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {
    public static final String TAG="MessageItem";
    protected ChatSession session;
    protected ChatSessionMessage msg;
    /**
     * Reset on each draw: true only when the session is P2P and its typeId equals the current user
     * ID; LocationMsgItemSend uses it to withhold recall.
     */
    protected boolean isFromYourself = false;
    TextView msgTime;
    ArrayList<String> menuList = new ArrayList<String>(); //聊天中长按弹窗菜单的子项集合
    protected Context context;
    View contentView = null;
    /**
     * Optional; when it is null, getBitmap decodes again on every call and caches nothing.
     */
    protected ImageCacher imageCacher;
    /**
     * Must be set before forwarding, because sendMsgForward and its background thread post to it
     * without a null check.
     */
    protected Handler handler;

    /**
     * init runs inside this constructor, so a subclass's getContentView executes before that
     * subclass's own field initializers; a subclass field with an initializer would overwrite what
     * getContentView assigned.
     */
    public MessageItem(Context context){
        super(context, null);
        this.context = context;
        init();
    }

    void init(){
        setOnLongClickListener(this);
        setOnTouchListener(this);
        // This local shadows the field, which is assigned only after addView. If a subclass
        // returns null the row stays empty and msgTime stays null, so draw must not be called on
        // such a row.
        View contentView = this.getContentView();
        if(contentView == null){
            return;
        }
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(lp);
        // Blocking descendant focus keeps focusable children from taking focus, so the list row
        // itself still receives item clicks.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        msgTime = (TextView)contentView.findViewById(R.id.chat_time);
        this.addView(contentView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        this.contentView = contentView;
    }
    public void setImageCacher(ImageCacher cacher){
        this.imageCacher = cacher;
    }
    public void setHandler(Handler mHandler){
        handler = mHandler;
    }
    void draw(ChatSessionMessage m){
        this.msg = m;
        // The session is looked up on every draw and used below without a null check, so it must
        // exist for m.localSessionId.
        session = ChatModule.getInstance().getChatSession(m.localSessionId);
        if(isShowTime(msg.previousMsgTime,msg.sendTime)) {
            msgTime.setVisibility(VISIBLE);
            // sendTime is in seconds, so it is scaled to milliseconds for the time formatter.
            String compareTime = getTimeStr(msg.sendTime * 1000L);
            msgTime.setText(compareTime);
        }else{
            msgTime.setVisibility(GONE);
        }
        ChatSession chatSession =  session;
        if(chatSession.typeId == UserManager.getInstance().getCurrUserID() && chatSession.sessionType == EMessageSessionType.P2P)
            isFromYourself = true;
        else
            isFromYourself = false;
        drawContentView(m);
    }
    private String getTimeStr(long time){
        // Only en uses the English formatter; zh_cn and any other language use the Chinese one.
        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        String compareTime = "";
        switch (currLanguage){
            case zh_cn:
                compareTime = TimeUtil.compareTime(time);
                break;
            case en:
                compareTime = TimeUtil.compareTimeEnglish(time);
                break;
            default:
                compareTime =TimeUtil.compareTime(time);
                break;
        }
        return  compareTime;
    }
    //转发
    void sendMsgForward(List<ChatGroupMember> dataList){
        // The handler gets 100002 before any work starts and 100003 after the background loop has
        // sent every message.
        handler.sendEmptyMessage(100002);
        final List msgList = new ArrayList();
        for (int i=0;i<dataList.size();i++){
            ChatGroupMember checkedBean = dataList.get(i);
            // A member type other than PERSON, GROUP or DISCUSS falls back to P2P.
            EMessageSessionType sessionType = EMessageSessionType.P2P;
            if(checkedBean.type == ChatGroupMember.ChatGroupMemberType.PERSON){
                sessionType = EMessageSessionType.P2P;
            }else if(checkedBean.type == ChatGroupMember.ChatGroupMemberType.GROUP){
                sessionType = EMessageSessionType.Group;
            }else if(checkedBean.type == ChatGroupMember.ChatGroupMemberType.DISCUSS){
                sessionType = EMessageSessionType.Discuss;
            }
            // Sessions are started and forward messages are built on the calling thread; only
            // sending happens on the background thread. getForwardMsg returns null in this class,
            // so every subclass that offers forwarding must override it.
            ChatModule.getInstance().startChatSession(sessionType, checkedBean.memberID, checkedBean.name, false);
            msgList.add(getForwardMsg(sessionType, checkedBean.memberID));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<msgList.size();i++) {
                    ChatSessionMessage message = (ChatSessionMessage)msgList.get(i);
                    ChatModule.getInstance().sendChatMessage(message);
                    // A message forwarded into the session this row belongs to is also posted with
                    // what 100006 and the message as obj, so the open list can show it.
                    if(message.receiverId == session.typeId &&
                            message.messageSessionType == session.sessionType){
                        //转发到当前会话时，发消息刷新消息列表
                        Message m = handler.obtainMessage();
                        m.what = 100006;
                        m.obj = message;
                        handler.sendMessage(m);
                    }
                }
                handler.sendEmptyMessage(100003);
            }
        }).start();
    }
    @Override
    public boolean onLongClick(View v) {
        checkLongClickEvent();
        return true;
    }
    protected void checkLongClickEvent(){
        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
        String[] menu;
        try {
            //针对不同类型的消息决定该消息支持的消息
            menu = getSupportMenu();
            // Delete is appended after the subclass's entries for every msgStats other than 1.
            if(msg.msgStats != 1){
                ArrayList myList = new ArrayList();
                for(int i=0;i<menu.length;i++){
                    myList.add(menu[i]);
                }
                //追加删除菜单选项
                myList.add(context.getResources().getString(R.string.m02_msg_control_delete));
                menu = new String[myList.size()];
                myList.toArray(menu);
            }
        }catch (Exception e){
            Log.error(TAG,"",e);
            return;
        }
        // The menu is anchored to getMsgContentView, which returns null unless a subclass
        // overrides it.
        MsgMenuNew menuBox = MsgMenuFactory.create(context,getMsgContentView(),menu);
        if(menuBox != null){
            menuBox.setOnItemClickListener(new MsgMenuNew.OnItemClickListener(){

                @Override
                public void onItemClick(String menu, int position) {
                    try {
                        // Dispatch compares the chosen label with these localized strings, so menu
                        // entries must use the same resources; a label with no branch here, such
                        // as collection, does nothing.
                        if (menu.equals(context.getResources().getString(R.string.m02_msg_control_copy))) {
                            doCopy();
                        }
                        else if (menu.equals(context.getResources().getString(R.string.m02_msg_control_forward))) {
                                doForward();
                        }
                        else if (menu.equals(context.getResources().getString(R.string.m02_msg_control_cancel))) {
                            doCancelMessage();
                        }
                        else if (menu.equals(context.getResources().getString(R.string.m02_msg_control_delete))) {
                            doDeleteMessage();
                        }
                    }catch (Exception e){
                        Log.error(TAG,"",e);
                    }
                }

                @Override
                public void dismiss() {

                }
            });
        }
    }
    public void doCopy(){
        // contentObj must be a String here; any other type makes the cast throw, and the menu
        // handler catches and logs that.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", (String) msg.contentObj);
        clipboard.setPrimaryClip(clip);
    }
    public void doForward(){
        //选择要转发到的好友或群组
        ChooseUtil.getInstance().toChooseForward((Activity) context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback(){

            @Override
            public void onChooseResult(List<ChatGroupMember> list) {
                ChooseUtil.getInstance().removeCallBack(this);
                if(list == null || list.size() == 0)
                    return;
                sendMsgForward(list);
            }
        });
        return;
    }
    public void doCancelMessage(){
        // Recall is refused with a tip while the command connection is down. Otherwise the recall
        // runs off the UI thread, and the recall event is sent unless the call returns -9999.
        if(CommunicatorManagerInterface.ConnState.UN_CONNECT == CommunicatorManager.getInstance().getCmdConnectState()){
            CenterWindowTips tips = new CenterWindowTips((Activity) context);
            tips.setContentStr(getResources().getString(R.string.m02_str_chat_recall_message_error_text));
            tips.show();
            return;
        }
        new Thread(){
            @Override
            public void run() {
                int code = ChatModule.getInstance().reCallMessage(msg);
                if (-9999 != code) {
                    ChatModule.getInstance().sendReCallMessageEvent(msg, msg.messageSessionType, false);
                }
            }
        }.start();
    }
    public void doDeleteMessage(){
        //如果是最后一条消息 刷新session最后一条消息内容
        if (msg.localMsgID == ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId)) {//删除消息  刷新session
            ChatModule.getInstance().deleteLocalChatMessage(msg);
            boolean isRefreshSession = true;
            String content = "";
            int localMsgId = ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId);//删除一条消息后 查询当前session最新消息的messageId
            if (-1 != localMsgId) {//刷新session最后一条消息内容
                ChatSessionMessage lastMessage = ChatModule.getInstance().getSessionMessageByMsgID(msg.localSessionId, localMsgId);

                if (lastMessage != null) {
                    content = ChatModule.getInstance().getSesssionLastContent(lastMessage.localSessionId, lastMessage.messageSessionType, lastMessage.contentType,
                            lastMessage.content, lastMessage.senderId, lastMessage.senderName,lastMessage.senderDepartment);
                    // If the summary builder returns the _k_k_error_ marker, the raw content of
                    // the new latest message is used instead.
                    if ("_k_k_error_".equals(content)) {
                        content = lastMessage.content;
                    }
                    ChatModule.getInstance().updateChatSessionLastMsg(msg.localSessionId, content, lastMessage.msgStats, lastMessage.sendTime);
                    isRefreshSession = false;
                }
            }
            if (isRefreshSession) {//更新本地 session 为空
                ChatModule.getInstance().updateChatSessionLastMsgContent(msg.localSessionId, content);
                ChatModule.getInstance().updateChatSessionLastMsgState(msg.localSessionId, 1);
            }
        }else{
            ChatModule.getInstance().deleteLocalChatMessage(msg);
        }
        // The delete broadcast is sent in both branches with the deleted message's session and
        // message IDs.
        EWeixinBroadcastSender.getInstance().sendMessageDeleteBC(msg.localSessionId, msg.localMsgID);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch closes the soft keyboard. Returning false leaves the event to normal
        // handling, so clicks and long-presses still fire.
        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
        return false;
    }
    /**
     * Lookup order is: the cache by path, then a scaled byte array from ChatModule, then a full
     * decode of the file, then a default drawable (the link icon for UrlCard, otherwise the
     * default picture). Whatever comes out, including a default, is cached under savePath when a
     * cacher is set.
     */
    public Bitmap getBitmap(String savePath){
        Bitmap bmp = null;
        if(imageCacher != null){
            Log.debug(TAG,"imageCacher Path: "+savePath);
            bmp = imageCacher.getFromCache(savePath);
        }
        if(bmp == null) {
            byte[] scaledBmpB = ChatModule.getInstance().getScaledBitmap(savePath, 200, 0);
            if (scaledBmpB == null) {
                bmp = BitmapFactory.decodeFile(savePath);
                if(bmp == null){
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + savePath);
                    if(msg.contentType == EContentType.UrlCard)
                        bmp = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.link);
                    else
                        bmp = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.load_pictur_default);
                }
            } else {
                bmp = BitmapFactory.decodeByteArray(scaledBmpB, 0, scaledBmpB.length);
            }
            if(imageCacher != null){
                imageCacher.addToCache(savePath, bmp);
            }
        }
        return  bmp;
    }
    private boolean isShowTime(long previousMsgTime,long currentMsgTime){
        // Both times are in seconds, and a header is shown when the gap is at least 300. For
        // example, previous 1000 and current 1299 give 299, so no header; current 1300 gives 300,
        // so the header shows.
        long interval = (currentMsgTime-previousMsgTime);
        if (interval < 5 * 60) {
            return false;
        }
        return true;
    }


    /**
     * Called from the constructor through init, before the subclass is fully constructed.
     */
    abstract View getContentView();
    /**
     * Called at the end of draw, after msg, session and isFromYourself are set for m.
     */
    abstract void drawContentView(ChatSessionMessage m);
    /**
     * The default returns null; subclasses that put forward in their menu must override it,
     * because sendMsgForward sends each returned message.
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType,int typeId){return  null;}

    abstract String[] getSupportMenu() throws Exception;

    /**
     * 根据不同的消息子类，返回不同的菜单页面布局参照
     */
    View getMsgContentView(){
        return null;
    }
}
