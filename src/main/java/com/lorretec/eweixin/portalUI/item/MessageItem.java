/*
 * Abstract chat-list row that hosts a subclass-supplied content layout, shows a time header,
 * builds a long-press menu and carries out the chosen message action: copy, forward, recall,
 * delete, collect, add sticker, multi-select, reply, task or calendar. Results and progress go
 * back to the host screen as Handler messages with numeric `what` codes, so `setHandler` must be
 * called before any action runs. The expected order is construction (which runs `init` and so
 * `getContentView`), then the setters, then `draw` for each message before a long press.
 * Forwarding, recall and task/calendar building run on new threads and read the `msg` and
 * `session` fields set by `draw`.
 */
package com.lorretec.eweixin.portalUI.item;

import Ice.StringHolder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portal.chat.bizMsg.BizMsgModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileDAO;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.chat.util.CollectMessageUtil;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息项
 */
public abstract class MessageItem extends LinearLayout implements View.OnLongClickListener,View.OnTouchListener {
    public static final String TAG = "MessageItem";

    /**
     * Kept so resource lookups, the clipboard and Activity casts work outside the constructor;
     * `doForward` and `doCancelMessage` require it to be an `Activity`.
     */
    protected Context context;
    /**
     * Receives every progress and result code this class posts; it must be set before any menu
     * action, or the first post throws.
     */
    protected Handler handler;
    /**
     * Optional; `getBitmap` null-checks it and falls back to decoding on every call when it is
     * absent.
     */
    protected ImageCacher imageCacher;

    /**
     * Replaced on each `draw`; every menu action and the worker threads read it, so a row recycled
     * for another message acts on the message drawn last.
     */
    protected ChatSessionMessage msg;//消息数据
    /**
     * Looked up from `msg.localSessionId` in `draw`; the menu rules test its `sessionType`, and
     * collect and task building pass it on.
     */
    protected ChatSession session;
    /**
     * True only when the session is P2P and its `typeId` equals the current user's id.
     */
    protected boolean isFromYourself = false;//是否为与自己的单聊会话
    boolean isFormMoreMode = false;//多选模式
    protected boolean isFormPulgin=false;//是否来自单选拓展跳转

    TextView msgTime;//消息时间
    CheckBox moreCheckBox; // 多选
    MsgMenuNew msgMenu;//长按菜单
    ArrayList<String> menuList = new ArrayList<>();
    private LinearLayout timeParent;//消息时间自身父布局

    /**
     * Set only after `init` succeeds; it stays null when `getContentView` returns null.
     */
    View contentView = null;//内容View

    /**
     * 获得主要内容View
     *
     * @return
     */
    abstract View getContentView();

    /**
     * 根据MessageItem派生出来的子类获得本Item所有支持的菜单，用于进行系统菜单以外的扩展菜单
     * @return
     * @throws Exception
     */
    abstract String[] getSupportMenu() throws Exception;


    /**
     * 长按菜单跟随显示的位置View，返回null时不显示菜单
     *
     * @return
     */
    View getMsgContentView(){
        // The anchor for the long-press menu. This default returns null, so a subclass must
        // override it for any menu to appear.
        return  null;
    }

    /**
     * 绘制消息内容
     *
     * @param msg 消息
     */
    abstract void drawContentView(ChatSessionMessage msg);


    /**
     * The attribute set passed up is null, and `init` runs at once, so `getContentView` is called
     * during construction.
     */
    public MessageItem(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    /**
     * Listeners are registered before the null check, so even a row without content still forwards
     * touches and long presses.
     */
    void init() {
        setOnLongClickListener(this);
        setOnTouchListener(this);
        View contentView = getContentView();
        if (contentView == null) {
            // Leaves `msgTime`, `timeParent` and `contentView` unset; `draw` dereferences the
            // first two.
            return;
        }
        // ListView layout params give full width and wrapped height for the row inside the list.
        setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));

        //阻止子View获取焦点
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // The content layout is expected to contain `chat_time` and `chat_time_parent`, because
        // `draw` toggles both.
        msgTime = (TextView) contentView.findViewById(R.id.chat_time);
        msgTime.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        msgTime.setBackground(null);
        // `findViewById` returns null when the id is absent; the catch covers a view of another
        // type, where the cast throws. Either way callers of `getMoreCheckBox` can receive null.
        try {
            moreCheckBox = (CheckBox)contentView.findViewById(R.id.more_select_cb);
        }catch (Exception e){
            moreCheckBox =null;
            Log.error(TAG,"moreCheckBox isn't exist");
        }
        timeParent=(LinearLayout)contentView.findViewById(R.id.chat_time_parent);
        // Applies a fixed size strategy of 12 to the time text, independent of the message body.
        new TextSizeStrategy(12).refreshSelf(msgTime);

        addView(contentView, ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT);
        this.contentView = contentView;
    }

    public CheckBox getMoreCheckBox() {
        return moreCheckBox;
    }

    public void setImageCacher(ImageCacher imageCacher) {
        this.imageCacher = imageCacher;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 显示消息内容
     *
     * @param msg 消息
     * @param f 是否来自单选拓展跳转
     * @param isFormMoreMode 多选模式
     */
    public void draw(ChatSessionMessage msg,boolean f,boolean isFormMoreMode) {
        isFormPulgin=f;
        this.isFormMoreMode = isFormMoreMode;
        this.msg = msg;

        session = ChatModule.getInstance().getChatSession(msg.localSessionId);
        // The time header appears only when at least five minutes separate this message from the
        // one before it.
        if (isShowTime(msg.previousMsgTime, msg.sendTime)){
            msgTime.setVisibility(View.VISIBLE);
            timeParent.setVisibility(View.VISIBLE);
            // `sendTime` is in seconds; it is widened to long before being multiplied by 1000 for
            // milliseconds, so large values do not overflow int arithmetic.
            String timeStr = getTimeStr(((long) msg.sendTime) * 1000L);
            msgTime.setText(timeStr);
        } else {
            msgTime.setVisibility(View.GONE);
            timeParent.setVisibility(View.GONE);
        }
        // Marks a conversation with oneself: a P2P session whose target id is the logged-in user.
        if (session.typeId == UserManager.getInstance().getCurrUserID()
                && session.sessionType == EMessageSessionType.P2P) {
            isFromYourself = true;
        } else {
            isFromYourself = false;
        }
        // Called last so the subclass can read `session` and `isFromYourself`.
        drawContentView(msg);
    }

    /**
     * Only `en` uses the English formatter; `zh_cn` and every other language use the default
     * `compareTime`.
     */
    private String getTimeStr(long timeMillis) {

        LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
        String timeText = "";

        switch (currLanguage) {
            case zh_cn:
                timeText = TimeUtil.compareTime(timeMillis);
                break;
            case en:
                timeText = TimeUtil.compareTimeEnglish(timeMillis);
                break;
            default:
                timeText = TimeUtil.compareTime(timeMillis);
                break;
        }
        return timeText;
    }

    /**
     * Posts 100002 on the calling thread, then does the send on a worker thread and reports the
     * outcome with 100011 (with the hint text) or 100003.
     */
    void sendMsgForward(final List<ChatGroupMember> memberList) {
        handler.sendEmptyMessage(100002);
        new Thread(new Runnable() {

            @Override
            public void run() {
                List<ChatSessionMessage> msgList = new ArrayList<>();
                // More than 20 recipients adds a 1.5-second pause before any work; an interrupt
                // simply ends the pause early.
                if (memberList.size() > 20) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                    }
                }
                String nameHint = ContactModule.getInstance().commonUserLevelLogic(memberList);
                // The size is checked after `commonUserLevelLogic`; when it is zero and a hint
                // exists, only the hint is posted and nothing is sent. When it is zero with no
                // hint, both loops are skipped and 100003 is posted.
                if (memberList.size() == 0) {
                    if (!TextUtils.isEmpty(nameHint)) {
                        Message message = handler.obtainMessage();
                        message.what = 100011;
                        message.obj = nameHint;
                        handler.sendMessage(message);
                        return;
                    }
                }
                Log.error(TAG, "   messageItem    doForward：" + msg.contentType);
                // Phase one opens a session for each recipient and builds its copy through
                // `getForwardMsg`; nothing is sent until every copy is built.
                for (int i = 0; i < memberList.size(); i++) {
                    ChatGroupMember member = memberList.get(i);
                    // Person maps to P2P, group to Group and discuss to Discuss; any other member
                    // type keeps the P2P default.
                    EMessageSessionType messageSessionType = EMessageSessionType.P2P;
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        messageSessionType = EMessageSessionType.P2P;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                        messageSessionType = EMessageSessionType.Group;
                    } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                        messageSessionType = EMessageSessionType.Discuss;
                    }
                    ChatModule.getInstance().startChatSession(messageSessionType, member.memberID, member.name, false);
                    ChatSessionMessage message = getForwardMsg(messageSessionType, member.memberID);//转化为转发消息
                    msgList.add(message);

                }
                // The flag is raised for the whole batch and lowered after the last send, and
                // `isSingleSpecialHint` is cleared too, so the chat module knows these sends
                // belong to a multi-recipient forward.
                ChatModule.getInstance().isManySpecialHint = true;
                for (int i = 0; i < msgList.size(); i++) {
                    ChatSessionMessage chatSessionMessage = msgList.get(i);
                    chatSessionMessage = ChatModule.getInstance().replaceAtChat(chatSessionMessage);
                    ChatModule.getInstance().sendChatMessage(chatSessionMessage);
                }
                ChatModule.getInstance().isManySpecialHint = false;
                ChatModule.getInstance().isSingleSpecialHint = false;
                if(!TextUtils.isEmpty(nameHint)){
                    Message message = handler.obtainMessage();
                    message.what = 100011;
                    message.obj = nameHint;
                    handler.sendMessage(message);
                }else {
                    handler.sendEmptyMessage(100003);
                }

            }
        }).start();
    }

    /**
     * Subclasses override this to build the message copy for one target; this base version returns
     * null.
     */
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int targetId) {
        return null;
    }
    /**
     * Returning true consumes the long press, so the view's click handling does not also fire.
     */
    @Override
    public boolean onLongClick(View v) {
        checkLongClickEvent();
        return true;
    }


    /**
     * Builds the menu labels from the subclass list plus the extra items below, then shows the
     * menu anchored to `getMsgContentView`.
     */
    protected void checkLongClickEvent() {
        // Only one menu should be visible: the menu at the head of the shared static list is
        // removed before a new one is built, and the new one is inserted at the head later.
        if (NewWorkSpaceFragment.msgMenuNewList.size() > 0) {
            MsgMenuNew mmn = NewWorkSpaceFragment.msgMenuNewList.get(0);
            if (mmn != null){
                mmn.removeView();
            }
        }

        String[] strArrays;
        try {
            strArrays = getSupportMenu();
            // A subclass that returns null opts this row out of long-press menus.
            if (strArrays == null) {
                return;
            }
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (int i = 0; i < strArrays.length; i++) {
                stringArrayList.add(strArrays[i]);
            }
            // Collect, reply, task and calendar are offered only when `msgStats` is 1, 3 or 4. For
            // example, a Text message from another user in a Group with `msgStats` 3,
            // `localMsgType` 0 and both business menus enabled gains collect, task, delete and
            // more. It also gains calendar if a part has type 0 and non-empty text. It does not
            // gain reply, which needs PicText or Reply.
            if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {

                /**收藏*/
                if (session.sessionType == EMessageSessionType.Broadcast ||
                        session.sessionType == EMessageSessionType.Discuss ||
                        session.sessionType == EMessageSessionType.Group
                        || session.sessionType == EMessageSessionType.P2P) {

                    if( msg.contentType == EContentType.File || msg.contentType == EContentType.PicText
                            || msg.contentType == EContentType.Picture || msg.contentType == EContentType.Text
                            || msg.contentType == EContentType.Sound || msg.contentType == EContentType.UrlCard
                            || msg.contentType == EContentType.ChatMsgCustomEmoji
                            || msg.contentType == EContentType.Reply||msg.contentType == EContentType.GroupInfoShare
                            || msg.contentType == EContentType.ChatRecord) {

                        stringArrayList.add(context.getResources().getString(R.string.m02_msg_control_collection));
                    }
                }

                /**回复*/
                if (session.sessionType == EMessageSessionType.Discuss ||
                        session.sessionType == EMessageSessionType.Group) {

                    // Reply is offered only for rich-text or reply messages sent by someone else,
                    // and only in Group or Discuss sessions.
                    if ((msg.contentType == EContentType.PicText || msg.contentType == EContentType.Reply) &&
                            msg.senderId != UserManager.getInstance().getCurrUserID()) {
                        stringArrayList.add(context.getResources().getString(R.string.m02_msg_control_reply));
                    }
                }
                /**任务**/
                if (session.sessionType == EMessageSessionType.Discuss ||
                        session.sessionType == EMessageSessionType.Group
                        || session.sessionType == EMessageSessionType.P2P) {
                    // Task requires both a supported content type and `isShowBizMenu(1)`; `doTask`
                    // later uses business type 1 to match.
                    if ((msg.contentType == EContentType.File || msg.contentType == EContentType.PicText
                            || msg.contentType == EContentType.Picture || msg.contentType == EContentType.Text
                            || msg.contentType == EContentType.ChatMsgCustomEmoji) && BizMsgModule.getInstance().isShowBizMenu(1)) {
                        stringArrayList.add(context.getResources().getString(R.string.m02_msg_control_task));
                    }
                    if (msg.contentType == EContentType.PicText || msg.contentType == EContentType.Text) {//日程只保留文本，富文本
                        List<MessageResPTMsg> list = (List<MessageResPTMsg>) msg.contentObjList;
                        // Calendar is added at most once, on the first part with type 0, non-empty
                        // content and `isShowBizMenu(2)`. This assumes `contentObjList` holds
                        // `MessageResPTMsg` items for Text and PicText.
                        for (MessageResPTMsg resPTMsg : list) {
                            if (resPTMsg.type == 0 && !TextUtils.isEmpty(resPTMsg.content) && BizMsgModule.getInstance().isShowBizMenu(2)) {
                                stringArrayList.add(context.getResources().getString(R.string.m02_msg_control_calendar));
                                break;
                            }
                        }
                    }
                }
            }
            // Delete needs `msgStats` other than 1, a session that is not Broadcast and
            // `localMsgType` 0. It is independent of the collect block, so a message can be
            // deletable without other extras.
            if (msg.msgStats != 1 && session.sessionType != EMessageSessionType.Broadcast &&
                    msg.localMsgType == 0) {
                stringArrayList.add(context.getResources().getString(R.string.m02_msg_control_delete));
            }

            // Multi-select is offered for every message type except those in Service and Broadcast
            // sessions.
            if (msg != null && msg.messageSessionType != EMessageSessionType.Service&&
                    msg.messageSessionType != EMessageSessionType.Broadcast) {//多选
                stringArrayList.add(context.getResources().getString(R.string.m02_msg_control_more));
            }

            strArrays = new String[stringArrayList.size()];
            stringArrayList.toArray(strArrays);
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return;
        }
        // Even with labels built, a row without an anchor view shows nothing.
        if(getMsgContentView()==null){
            return;
        }
        Log.debug(TAG, "localSessionId = " + msg.localSessionId + " ; localMsgID = " + msg.localMsgID);
        // `currListView` may still be null if `setCurrListView` was never called; it is passed
        // through as is.
        msgMenu = MsgMenuFactory.create(context,getMsgContentView(), strArrays,currListView);
        if (msgMenu != null) {

            msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
                @Override
                public void onItemClick(String contentStr, int itemIndex) {
                    try {
                        // Dispatch compares the tapped label with localized strings, so subclass
                        // labels must use these exact resources. Copy, forward, recall and
                        // add-sticker can only come from `getSupportMenu`, and unmatched labels do
                        // nothing.
                        if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_copy))) {
                            doCopy();
                        } else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_forward))) {
                            doForward();
                        }else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_cancel))) {
                            doCancelMessage();
                        } else if (contentStr
                                .equals(context.getResources().getString(R.string.m02_msg_control_delete))) {
                            doDeleteMessage();
                        } else if (contentStr
                                .equals(context.getResources().getString(R.string.m02_msg_control_collection))) {
                            doCollectMessage();
                        } else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_add_emoticon))) {
                            doAddEmoticon();
                        }else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_more))) {
                            doMore();
                        } else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_reply))) {
                            doReply();
                        }else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_task))) {
                            doTask();
                        }else if (contentStr.equals(context.getResources().getString(R.string.m02_msg_control_calendar))) {
                            doCalendar();
                        }

                    } catch (Exception e) {
                        Log.error(TAG, "", e);
                    }
                }

                @Override
                public void dismiss() {
                }
            });
            msgMenu.show();
            NewWorkSpaceFragment.msgMenuNewList.add(0,msgMenu);

        }
    }

    /**
     * Sends only the 100016 code to the handler; the host screen enters multi-select mode.
     */
    private void doMore() {
        handler.sendEmptyMessage(100016);
    }

    private void doReply(){
        // Hands the current message object to the host in `obj` with code 100017.
        Message msg_ = new Message();
        msg_.what = 100017;
        msg_.obj = msg;
        handler.sendMessage(msg_);
    }

    private void doAddEmoticon(){

        // `contentObj` is cast to `MessageRes` before the type check, so it must be a `MessageRes`
        // for any message that reaches this method.
        MessageRes res = (MessageRes)msg.contentObj;
        if(msg.contentType == EContentType.ChatMsgCustomEmoji){
            // The same content object supplies the server URL, save path and size, and its
            // emoticon fields supply identity and dimensions; `dataSize` is truncated to int.
            MessageResEmoticon emoticon = (MessageResEmoticon)msg.contentObj;
            String identify = emoticon.identify;

            EmoticonBean emoticonBean = new EmoticonBean();
            emoticonBean.setUri(res.serverURL);
            emoticonBean.setIdentify(identify);
            emoticonBean.setSave_path(res.savePath);
            emoticonBean.setState(EmoticonBean.EmoticonState.NORMAL);
            emoticonBean.setType(0);
            emoticonBean.setTimestamp(System.currentTimeMillis());
            emoticonBean.setSize((int)res.dataSize);
            emoticonBean.setWidth(emoticon.width);
            emoticonBean.setHeight(emoticon.height);

            EmoticonModule.getInstance().addCollectionFace(emoticonBean);
        }
        else if(msg.contentType == EContentType.PicText){
            EmoticonModule.getInstance().addCollectionFace(res.savePath);
        }
    }

    public void doCopy() {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // `replaceAtChat` is applied first, and its `contentObj` is cast to String, so copy only
        // works for messages whose content object is text.
        cmb.setPrimaryClip(ClipData.newPlainText("label", (String) ChatModule.getInstance().replaceAtChat(msg).contentObj));
    }

    public void doForward() {

        // Validation runs on the caller's thread, including the synchronous file upload in
        // `checkResValid`, and forwarding stops if it fails.
        if(!checkResValid()){
            return;
        }

        ChooseUtil.getInstance().toChooseForward((Activity) context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                // The callback removes itself first so it handles only one chooser result; a null
                // or empty selection ends the forward silently.
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0)
                    return;
                sendMsgForward(memberList);
            }
        });
    }

    /**
     * Returns false after posting 100018 (no connection) or 100019 (with the content type); it
     * returns true for content types that need no check.
     */
    private boolean checkResValid(){

        if(msg.contentType == EContentType.PicText
                || msg.contentType == EContentType.Picture || msg.contentType == EContentType.Video){

            CommunicatorManagerInterface.ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
            // Picture, rich-text and video forwards need both a device network and a command
            // connection in the CONNECT state.
            if( !NetworkUtil.CheckNetWork2(context)
                    || state != CommunicatorManagerInterface.ConnState.CONNECT){
                handler.sendEmptyMessage(100018);
                return false;
            }

            List<String> uris = new ArrayList<String>();
            if(msg.contentType == EContentType.Picture){
                MessageRes res = (MessageRes)msg.contentObj;
                uris.add(res.serverURL);
            }
            else if(msg.contentType == EContentType.Video){
                MessageResVideo resVideo = (MessageResVideo) msg.contentObj;
                MessageRes res = resVideo.videoRes;
                uris.add(res.serverURL);
            }
            else{
                // For rich text, only parts with type 1 carry a resource; each of their server
                // URLs is checked, and the first invalid one stops the forward.
                List list = (List) msg.contentObjList;
                for(int a=0;a<list.size();a++){
                    MessageResPTMsg ptmsg = (MessageResPTMsg)list.get(a);
                    if(ptmsg.type == 1){
                        MessageRes res = ptmsg.res;
                        uris.add(res.serverURL);
                    }
                }
            }
            boolean resValid;
            for(String uri: uris){
                resValid = ChatModule.getInstance().checkResValid(uri);
                if(!resValid){
                    handler.sendMessage(handler.obtainMessage(100019,msg.contentType));
                    return false;
                }
            }
        }
        else if(msg.contentType == EContentType.File){

            MessageResFile res = (MessageResFile)msg.contentObj;

            // For files, the transfer history kept under `msgID` takes priority. Its size is
            // copied into the message resource, and a still-valid URI is adopted as the forward
            // URI.
            IMFileHistory fileHistory = IMFileManager.getInstance().getIMFileHis(msg.msgID);

            if(fileHistory != null){
                res.size = fileHistory.getFileSize();
                String uri = fileHistory.getFileUri();
                boolean resValid = ChatModule.getInstance().checkResValid(uri);
                Log.error(TAG, "messageItem    resValid：" + resValid + " msg.msgID:" + msg.msgID + " res.filepath:" + res.filepath);
                if(resValid){
                    res.uri = fileHistory.getFileUri();
                    Log.error(TAG, "messageItem     res.uri ：" + res.uri );
                    return true;
                }

                // When the history URI is no longer valid, the local copy recorded for that URL is
                // uploaded again under the default app id. The upload result code must be 0, and
                // its returned URL in the holder becomes the new URI.
                KKFile kkFile = KKFileDAO.getUrlKKFile(uri);
                if(kkFile == null || !FileUtil.exist(kkFile.path)){
                    handler.sendMessage(handler.obtainMessage(100019,msg.contentType));
                    return false;
                }else{
                    StringHolder strHolder = new StringHolder();
                    String appID = AppModule.getInstance().getDefaultAppID();
                    String path = kkFile.path;

                    int resultCode = TransferManager.getInstance().uploadAppRes(appID, "0", path, false, strHolder, false);
                    Log.info(TAG, "在线编辑转发 上传成功后 返回 resultCode >> "+resultCode);
                    if(resultCode == 0){
                        res.uri = strHolder.value;//文件服务器保存的url给优服务器
                        Log.info(TAG, "在线编辑转发 上传成功后 返回实际保存的 url >> "+kkFile.url);
                    }else{
                        handler.sendMessage(handler.obtainMessage(100019,msg.contentType));
                        return false;
                    }
                }
            }else {
                // Without history, the resource's own URI must still be valid.
                if(!ChatModule.getInstance().checkResValid(res.uri)){
                    handler.sendMessage(handler.obtainMessage(100019,msg.contentType));
                    return false;
                }
            }
        }


        return true;
    }

    /**
     * Only the UN_CONNECT state blocks the recall with a tip; any other connection state proceeds.
     */
    public void doCancelMessage() {

        CommunicatorManagerInterface.ConnState cmdConnectState = CommunicatorManager.getInstance().getCmdConnectState();

        if (cmdConnectState == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
            CenterWindowTips centerWindowTips = new CenterWindowTips((Activity) context);
            centerWindowTips.setContentStr(getResources().getString(R.string.m02_str_chat_recall_message_error_text));
            centerWindowTips.show();
            return;
        }



        new Thread(){
            @Override
            public void run() {
                // The recall runs off the main thread; a result of -9999 suppresses the recall
                // event, and any other result sends it.
                int result =  ChatModule.getInstance().reCallMessage(msg);
                if(-9999 != result) {
                    ChatModule.getInstance().sendReCallMessageEvent(msg,msg.messageSessionType, false);
                }
            }
        }.start();
    }

    public void doDeleteMessage() {
        // Deleting the newest message also rewrites the session preview. For example, with local
        // ids 5, 6 and 7, deleting 7 makes 6 the newest and its text the preview, while deleting 6
        // only removes the row.
        if (msg.localMsgID == ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId)) {
            String content = "";
            ChatModule.getInstance().deleteLocalChatMessage(msg);
            boolean shouldClearMsgContent = false;
            // The newest id is read again after the delete; -1 means the session is now empty.
            int lastestMsgLocalMsgId = ChatModule.getInstance().getLastestMsgLocalMsgId(msg.localSessionId);
            if (-1 != lastestMsgLocalMsgId) {
                ChatSessionMessage lastestMsg = ChatModule.getInstance().getSessionMessageByMsgID(msg.localSessionId,
                        lastestMsgLocalMsgId);
                if (lastestMsg != null) {
                    content = ChatModule.getInstance().getSesssionLastContent(lastestMsg.localSessionId,
                            lastestMsg.messageSessionType, lastestMsg.contentType, lastestMsg.content, lastestMsg.senderId, lastestMsg.senderName, lastestMsg.senderDepartment);
                    // When the preview builder returns the "_k_k_error_" marker, the raw content
                    // of the newest remaining message is used instead.
                    if (content == "_k_k_error_") {
                        content = lastestMsg.content;
                    }
                    ChatModule.getInstance().updateChatSessionLastMsg(msg.localSessionId, content, lastestMsg.msgStats,
                            lastestMsg.sendTime);
                } else {
                    shouldClearMsgContent = true;
                }
            } else {
                shouldClearMsgContent = true;
            }
            // For an empty session, or a newest id whose message can't be loaded, the preview is
            // set to an empty string and the state is set to 1.
            if (shouldClearMsgContent) {
                ChatModule.getInstance().updateChatSessionLastMsgContent(msg.localSessionId, content);
                ChatModule.getInstance().updateChatSessionLastMsgState(msg.localSessionId, 1);
            }
        } else {
            ChatModule.getInstance().deleteLocalChatMessage(msg);
        }

        // Broadcast for every delete, newest or not, so open screens can drop the row.
        EWeixinBroadcastSender.getInstance().sendMessageDeleteBC(msg.localSessionId, msg.localMsgID);
    }





    public void doCollectMessage() {
        // The handler codes 100012 and 100013 are passed so the helper can report its result back
        // to the same handler.
        CollectMessageUtil.doCollectMessage(msg,session,context,handler,100012,100013);
    }


    private void doTask(){
        // Custom stickers can be offered the task item but are rejected here with code 100022 and
        // a tip string in `obj`.
        if(msg.contentType == EContentType.ChatMsgCustomEmoji){
            Message msg_ = handler.obtainMessage(100022,context.getResources().getString(R.string.m02_emoticons_transfer_task_failed_tip));
            handler.sendMessage(msg_);
            return;
        }

        doBizMsg(1);
    }

    private void doCalendar(){
        if(msg.contentType == EContentType.ChatMsgCustomEmoji){
            Message msg_ = handler.obtainMessage(100022,context.getResources().getString(R.string.m02_emoticons_transfer_schedule_failed_tip));
            handler.sendMessage(msg_);
            return;
        }
        doBizMsg(2);
    }





    /**
     * Posts 100002 first, then builds the business payload on a worker thread. `bizType` 1 is task
     * and 2 is calendar, matching the `isShowBizMenu` checks in the menu.
     */
    private void doBizMsg(final int bizType){
        handler.sendMessage(handler.obtainMessage(100002, ""));//显示

        new Thread(){
            @Override
            public void run() {
                StringHolder holder = new StringHolder();

                // The resource kind sent along is 1 for picture, rich-text and text messages, 2
                // for files and 0 for anything else.
                int resType = 0;
                if(msg.contentType == EContentType.PicText
                        || msg.contentType == EContentType.Picture || msg.contentType == EContentType.Text){
                    resType = 1;
                }
                else if(msg.contentType == EContentType.File){
                    resType = 2;
                }

                int result = BizMsgModule.getInstance().buildEkpBizJson(session, msg, bizType, resType, null, holder);

                // On success the host gets 100021 with `arg1` set to the business type and a map
                // holding the built JSON under "data" and the page URL under "url".
                if(result == 0){//成功，启动web
                    String bizURL = BizMsgModule.getInstance().getBizUrlForType(bizType);

                    Map map = new HashMap();
                    map.put("data",holder.value);
                    map.put("url",bizURL);
                    Message msg_ = handler.obtainMessage();
                    msg_.what = 100021;
                    msg_.arg1 = bizType;
                    msg_.obj = map;

                    handler.sendMessage(msg_);
                }
                else{
                    // -1 posts 100003 and then 100018. Any other failure posts 100022 with the
                    // business type in `arg1` and no `obj`, unlike the string-carrying 100022 from
                    // `doTask`.
                    if(result == -1){
                        handler.sendEmptyMessage(100003);//隐藏
                        handler.sendEmptyMessage(100018);//显示
                    }
                    else{
                        Message msg_ = handler.obtainMessage(100022,bizType,0);
                        handler.sendMessage(msg_);
                    }
                }
            }
        }.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on a row asks the app to hide the keyboard; returning false lets the touch
        // continue to the view, which is what still fires the long press.
        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();

        return false;
    }

    /**
     * Tries the cache first, then a scaled decode from the chat module, then a full-file decode,
     * and finally a placeholder: the link image for URL cards and the default picture otherwise.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        if (imageCacher != null ) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = imageCacher.getFromCache(path);
        }
        if (bitmap == null) {
            byte[] data = ChatModule.getInstance().getScaledBitmap(path, 200, 0);
            if (data == null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                    if( msg.contentType == EContentType.UrlCard){
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.link);
                    }else{
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                    }
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            // Whatever was produced, placeholder included, is cached under the path, so later
            // calls for the same path reuse it without decoding again.
            if (imageCacher != null) {
                imageCacher.addToCache(path, bitmap);
            }
        }
        return bitmap;
    }

/**
 * The list passed to the menu factory with each long-press menu; it is set by the adapter and may
 * be null.
 */
private  ListView currListView;

public void setCurrListView(ListView currListView){
    this.currListView=currListView;
}



    /*-------------------- 时间处理 ---------------------------*/


    private boolean isShowTime(long previousMsgTime, long sendTime) {
        // Both times are in seconds, and the header shows at a gap of 300 or more. For example,
        // previous 1000 and send 1299 gives 299 and hides it, while send 1300 gives 300 and shows
        // it.
        long timeInvert = sendTime - previousMsgTime;
        if (timeInvert >= (5 * 60)) {
            return true;
        } else {
            return false;
        }
    }
}
