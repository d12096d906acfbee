/*
 * Backs a chat ListView: each ChatSessionMessage in a shared list becomes one row, and the row's
 * layout is picked from the message's local type, its content type and whether it is incoming or
 * outgoing. getView inflates or reuses a row, fills a ViewHolder and binds text, image, voice,
 * app-card, file, link-card and system-notice content. Several caches are kept per adapter
 * instance: bitmaps by save path, notice text by local id and display names by sender. Background
 * threads for resend, re-download and playback refresh report back through innerHandler, which
 * calls notifyDataSetChanged. release() frees the caches when the screen is done with the adapter.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo.TranferUserAction;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.item.AppMessageItem;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The adapter holds state that lives across getView calls: the caches below, the single gesture
 * listener for double-taps, and the isComeMsg field, which getView sets before setImageRes reads
 * it.
 */
public class ChatMessageAdapter extends BaseAdapter
{
    private static final String TAG = "ChatMessageAdapter";
    /**
     * Row view-type ids returned by getItemViewType; ListView needs each id to fall in 0 to
     * getViewTypeCount()-1, so the 11 values 0 to 10 match the count of 11.
     */
    public interface MsgViewType
    {
        public static final int IMVT_COM_MSG = 0;
        public static final int IMVT_TO_MSG = 1;
        public static final int IMVT_SPECIAL_MSG = 2;
        public static final int SOUND_COM_MSG = 3;
        public static final int SOUND_TO_MSG = 4;
        public static final int IMVT_APP_MSG = 5;
        public static final int FILE_COM_MSG = 6;
        public static final int FILE_TO_MSG = 7;
        public static final int RES_ERROR_MSG = 8;
        public static final int URL_SEND=9;
        public static final int URL_COME=10;

    }
    /**
     * Held by reference, so adding, replacing and removing rows here also changes the list the
     * caller passed into the constructor.
     */
    private List<ChatSessionMessage> messageData;
    private Context context;
    /**
     * Session key passed to every ChatModule lookup, such as reloading a message, listing pictures
     * or marking one read.
     */
    private String sessionid = "";
    MsgObjectCallback msgObjectCallback;
    /**
     * Scaled bitmaps keyed by the resource's save path; filled by setImageRes for SUCCESS images
     * and sent-but-failed images, and recycled in release().
     */
    private Map<String,Bitmap> cacheMap = new HashMap<String,Bitmap>();
    /**
     * Rendered text of notice rows keyed by localMsgID, so a recall or notice line is converted by
     * FaceModule only the first time it is bound.
     */
    private Map<Integer,SpannableString> textCache = new HashMap<Integer,SpannableString>();
    /**
     * Maps an image's save path to its server URL once a re-download has been started; the
     * FAILED-image click listener removes the entry when it is built.
     */
    private Map<String,String> downloadRes = new HashMap<String, String>();
    /**
     * "Name-Department" labels keyed by sender id, built once for group, discuss and broadcast
     * rows so the department lookup is not repeated on every bind; entries stay until the adapter
     * is dropped.
     */
    private Map<Integer,String> sendNameCacheMap = new HashMap<Integer,String>();
    private static final int MESSAGE_RESEND_OK = 110;
    private Set<GifView> gifViewSet = new HashSet<GifView>();
    /**
     * The text row whose msgIndex equals this value exactly is drawn in the highlight color; set
     * through setSearchMsg.
     */
    private float searchMsgIndex = 0;
    /**
     * One listener shared by all text rows; each touch stores that row's text in it before the
     * detector runs, so a double-tap opens the text of the row last touched.
     */
    private MyGesture myGesture;
    private GestureDetector mGestureDetector;

    /**
     * Built with no looper argument, so it runs on the thread that created the adapter; worker
     * threads post here to get the list redrawn on that thread.
     */
    private Handler innerHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what){
                case MESSAGE_RESEND_OK:
                    notifyDataSetChanged();
                    break;
                // Reloads one message by its local id from ChatModule and swaps it into the list,
                // so a changed read state shows on the row.
                case REFRESH_MESSAGE:
                    int localMsgID = msg.arg1;
                    ChatSessionMessage chatsesseionMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionid, localMsgID);
                    Log.error("TAG", "getChatsesseionMsgServerMsgIDDDDDD");
                    ChatDataByMsgId(localMsgID, chatsesseionMsg);
                    break;
                }
            }
    };


    /**
     * Declared after the handler but usable in its switch because it is a compile-time constant.
     */
    private static final int REFRESH_MESSAGE = 111; //消息刷新
    /**
     * Called from the resend worker thread after a successful resend, not on the UI thread.
     */
    public OnErrorMsgSendListener errorSendListener;

    /**
     * The list is stored without copying, and the GestureDetector binds to the creating thread's
     * looper, so the adapter should be built on the UI thread.
     */
    public ChatMessageAdapter(Context context,List<ChatSessionMessage> msgData,String sessionid,MsgObjectCallback callback)
    {
        this.context = context;
        this.messageData = msgData;
        this.sessionid = sessionid;
        this.msgObjectCallback = callback;
        myGesture = new MyGesture();
        mGestureDetector = new GestureDetector(myGesture);
    }

    public void setErrorSendListener(OnErrorMsgSendListener l)
    {
        this.errorSendListener = l;
    }

    /**
     * Returns the msgIndex of the last row cut to int, or 0 when the list is null or empty.
     */
    public int getLastIndex()
    {
        if (messageData == null || messageData.size()==0)
            return 0;
        return (int)messageData.get(messageData.size()-1).msgIndex;
    }
    /**
     * Appends after the existing rows, so callers pass messages already in display order; the list
     * must allow addAll.
     */
    public void addMessages(List<ChatSessionMessage> chatMessages)
    {
        messageData.addAll(chatMessages);
        notifyDataSetChanged();
    }

    /**
     * Only the first PicText row with this local id whose MessageRes carries this resId gets a
     * fresh resource object from ChatModule; the list is redrawn even when nothing matched.
     */
    public void refreshMessageRes(String sessionid,int localMsgID,int resId)
    {
        for(ChatSessionMessage msg : messageData)
        {
            if (msg.localMsgID == localMsgID)
            {
                if (msg.contentType == EContentType.PicText && msg.contentObj != null && msg.contentObj instanceof MessageRes)
                {
                    MessageRes msgRes = (MessageRes)msg.contentObj;
                    if (msgRes.resId == resId)
                    {
                        msg.contentObj = ChatModule.getInstance().getMessageRes(sessionid, localMsgID, resId);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the row with this local id by the given message and returns its position; returns
     * -1 and skips the redraw when no row has that id.
     */
    public int ChatDataByMsgId(int localMsgID,ChatSessionMessage chatsesseionMsg){
        int INDEX = -1;
        for(ChatSessionMessage msg : messageData)
        {
            if (msg.localMsgID == localMsgID)
            {
                INDEX = messageData.indexOf(msg);
                break;
            }
        }
        if(-1==INDEX){
            return INDEX;
        }

        Log.error(TAG, "INDEX 是："+INDEX);
        messageData.set(INDEX,chatsesseionMsg);

        notifyDataSetChanged();
        return INDEX;

    };

    //	將已發送的消息移動到最后面
    public int moveItemToLast(int localMsgID)
    {
        // Finds the row by local id, takes it out and appends the copy ChatModule now holds, so
        // the sent message moves to the end with fresh fields; returns 0 when the id is absent,
        // otherwise the new msgIndex.
        int INDEX = -1;
        for(ChatSessionMessage msg : messageData)
        {
            if (msg.localMsgID == localMsgID)
            {
                INDEX = messageData.indexOf(msg);
                break;
            }
        }
        if(-1==INDEX){
            return 0;
        }
        // Removing first keeps the index valid; adding the reloaded message afterwards puts it at
        // the end whatever its old place.
        messageData.remove(INDEX);
        ChatSessionMessage msg = ChatModule.getInstance().getSessionMessageByMsgID(sessionid, localMsgID);
        messageData.add(msg);
        notifyDataSetChanged();
        return (int)msg.msgIndex;
    }
    /**
     * Empties the old list, which the caller may still hold, then adopts the new one without
     * redrawing; passing the same list object would leave it empty, and callers call
     * notifyDataSetChanged themselves.
     */
    public void setMessages(List<ChatSessionMessage> messages)
    {
        messageData.clear();
        messageData = messages;
    }
    /**
     * The float is compared for exact equality with each text row's msgIndex in getView.
     */
    public void setSearchMsg(float msgIndex) {
        this.searchMsgIndex = msgIndex;
    }
    /**
     * Appends one message and redraws at once.
     */
    public void addMessage(ChatSessionMessage chatMessage)
    {
        messageData.add(chatMessage);
        notifyDataSetChanged();
    }

    /**
     * Row count equals the list size; a null list would throw here.
     */
    public int getCount()
    {
        return messageData.size();
    }

    public Object getItem(int index)
    {
        return messageData.get(index);
    }

    /**
     * Row ids are just positions, so they change when rows are inserted or moved.
     */
    public long getItemId(int index)
    {
        return index;
    }

    /**
     * Must cover every value getItemViewType can return (0 to 10), or ListView's recycler would
     * fail.
     */
    @Override
    public int getViewTypeCount() {
        return 11;
    }
    /**
     * Set in getView for the row being bound and read later by setImageRes, so setImageRes is only
     * valid inside that same getView call.
     */
    boolean isComeMsg;
    /**
     * Three paths: localMsgType 10 shows a fixed "cannot display" notice; 9, 11 and 13 show
     * centered notice text; every other type builds a chat bubble whose layout depends on content
     * type and direction. Reuse of convertView relies on getItemViewType giving rows of the same
     * layout the same id.
     */
    @SuppressLint("SimpleDateFormat")
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ChatSessionMessage msg = (ChatSessionMessage)messageData.get(position);

        // Types 9, 11 and 13 skip this block and go to the notice-row branch at the end of the
        // method.
        if(msg.localMsgType!=9&&msg.localMsgType!=11&&msg.localMsgType!=13){
            ViewHolder viewHolder = null;
            View rowView = convertView;

            // Type 10 rows show a fixed hint instead of the content; tapping it opens
            // ShowMsgContentActivity with the raw JSON, content type, index and sender.
            if (msg.localMsgType==10)
            {

                if (rowView == null)
                {
                    rowView = View.inflate(context, R.layout.kk_sepcial_msg, null);
                    rowView.setLayoutParams(new ListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
                }

                TextView contentView = (TextView)rowView.findViewById(R.id.content);
                contentView.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
                // Clearing first drops the listener left by the recycled row before the new one,
                // which captures this row's msg, is set.
                contentView.setOnClickListener(null);
                contentView.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,ShowMsgContentActivity.class);
                        intent.putExtra("msgIndex", msg.msgIndex);
                        intent.putExtra("contentType", msg.contentType.toString());
                        intent.putExtra("contentJson", msg.content);
                        intent.putExtra("sender", msg.senderName);
                        context.startActivity(intent);
                    }
                });


                TextView timeTextView = (TextView)rowView.findViewById(R.id.special_msg_chat_time);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // sendTime is in seconds; times 1000 gives the milliseconds getTimeStr expects,
                // e.g. 1700000000 becomes 1700000000000.
                timeTextView.setText(getTimeStr(msg.sendTime*1000L));

                return rowView;
            }
            else
            {
                // localMsgType 1 means a received message; 0 is treated as sent by the current
                // user.
                int msgViewType = msg.localMsgType;
                isComeMsg = (msgViewType==1);
                // A new row is inflated only when there is nothing to reuse; each content type
                // fills just the ViewHolder fields its layout has, the rest stay null.
                if (rowView == null)
                {
                    viewHolder = new ViewHolder();
                    // Voice layouts have a SoundMsgView, a duration label and a read dot; the name
                    // label is always shown.
                    if (msg.contentType==EContentType.Sound)
                    {
                        if(isComeMsg){//1 是别人说的
                            rowView = View.inflate(context, R.layout.kk_come_sound_item, null);
                        }
                        else{
                            rowView = View.inflate(context, R.layout.kk_send_sound_item, null);
                        }
                        viewHolder.head_pic = (ImageView)rowView.findViewById(R.id.chat_user_icon);//头像占位
                        viewHolder.msg_image = (ImageView)rowView.findViewById(R.id.chat_img);
                        viewHolder.msg_error = (ImageView)rowView.findViewById(R.id.send_error_pic);
                        viewHolder.soundView = (SoundMsgView)rowView.findViewById(R.id.sound_view);
                        viewHolder.message_time = (TextView)rowView.findViewById(R.id.chat_time);
                        viewHolder.sendWaiting = (ProgressBar)rowView.findViewById(R.id.sendWaiting);
                        viewHolder.loadWaiting = (ProgressBar)rowView.findViewById(R.id.load_image);
                        viewHolder.image_parent = (RelativeLayout) rowView.findViewById(R.id.image_parent);
                        viewHolder.duration = (TextView)rowView.findViewById(R.id.sound_duration);
                        viewHolder.readStatus = (ImageView)rowView.findViewById(R.id.read_status);
                        viewHolder.nameText= (TextView)rowView.findViewById(R.id.nameText);
                        viewHolder.nameText.setVisibility(View.VISIBLE);
                    }	//图文消息
                    else if (msg.contentType==EContentType.PicText)
                    {
                        // Text and picture messages share one layout; only the send layout has the
                        // left border and broadcast tip, so those fields are null for incoming
                        // rows.
                        if(isComeMsg){//1 是别人说的
                            rowView = View.inflate(context, R.layout.kk_chat_session_item_come, null);
                        }
                        else{
                            rowView = View.inflate(context, R.layout.kk_chat_session_item_send, null);
                            //左边和广播提示
                            viewHolder.cellLeftBoder = (LinearLayout) rowView.findViewById(R.id.cell_left_border);
                            viewHolder.broadcastTip = (TextView) rowView.findViewById(R.id.broadcast_tip);
                        }
                        viewHolder.head_pic = (ImageView)rowView.findViewById(R.id.chat_user_icon);//头像占位
                        viewHolder.msg_image = (ImageView)rowView.findViewById(R.id.chat_img);
                        viewHolder.msg_error = (ImageView)rowView.findViewById(R.id.send_error_pic);
                        viewHolder.content = (TextView)rowView.findViewById(R.id.chat_item_content);//文字内容
                        viewHolder.message_time = (TextView)rowView.findViewById(R.id.chat_time);
                        viewHolder.sendWaiting = (ProgressBar)rowView.findViewById(R.id.sendWaiting);
                        viewHolder.loadWaiting = (ProgressBar)rowView.findViewById(R.id.load_image);
                        viewHolder.image_parent = (RelativeLayout) rowView.findViewById(R.id.image_parent);
                        viewHolder.nameText= (TextView)rowView.findViewById(R.id.nameText);
                        viewHolder.msgcontent_linearlayout = (LinearLayout)rowView.findViewById(R.id.msgcontent_linearlayout);
                        viewHolder.nameText.setVisibility(View.VISIBLE);
                        viewHolder.isComingMsg = isComeMsg;
                        viewHolder.msgID = msg.msgID;
                        viewHolder.gif_image_logo = (ImageView)rowView.findViewById(R.id.gif_image_logo);
                    }
                    else if (msg.contentType==EContentType.AppMsg)
                    {
                        // The app card layout is the same for both directions and has no avatar,
                        // so head_pic stays null and the avatar block below is skipped.
                        rowView = View.inflate(context, R.layout.kk_item_chat_msg_app, null);
                        viewHolder.message_time = (TextView)rowView.findViewById(R.id.split_time);
                        viewHolder.msg_parent = (LinearLayout) rowView.findViewById(R.id.msg_parent);
                        viewHolder.content = (TextView)rowView.findViewById(R.id.msg_content);
                        viewHolder.link = (TextView)rowView.findViewById(R.id.msg_link);
                        viewHolder.title = (TextView)rowView.findViewById(R.id.msg_title);
                        viewHolder.summary= (TextView)rowView.findViewById(R.id.msg_summary);
                    }
                    else if (msg.contentType==EContentType.File)
                    {
                        if(isComeMsg){//1 是别人说的
                            rowView = View.inflate(context, R.layout.kk_chat_session_item_file_come, null);
                        }
                        else{
                            rowView = View.inflate(context, R.layout.kk_chat_session_item_file_send, null);
                        }
                        viewHolder = new ViewHolder();
                        viewHolder.head_pic = (ImageView)rowView.findViewById(R.id.chat_user_icon);//头像
                        viewHolder.msg_error = (ImageView)rowView.findViewById(R.id.send_error_pic);
                        viewHolder.sendWaiting = (ProgressBar)rowView.findViewById(R.id.sendWaiting);
                        viewHolder.message_time = (TextView)rowView.findViewById(R.id.chat_time);
                        viewHolder.file_layout = (LinearLayout)rowView.findViewById(R.id.file_layout);
                        viewHolder.file_logo = (ImageView)rowView.findViewById(R.id.file_logo);
                        viewHolder.file_name = (TextView)rowView.findViewById(R.id.file_name);
                        viewHolder.file_size = (TextView)rowView.findViewById(R.id.file_size);
                        viewHolder.nameText= (TextView)rowView.findViewById(R.id.nameText);
                        viewHolder.nameText.setVisibility(View.VISIBLE);
                        viewHolder.isComingMsg = isComeMsg;
                        viewHolder.file_progress = (ProgressBar)rowView.findViewById(R.id.progress);
                        viewHolder.file_state = (TextView)rowView.findViewById(R.id.file_state);
                        viewHolder.msgID = msg.msgID;
                    }
                    else if (msg.contentType==EContentType.UrlCard) {

                        if (isComeMsg) {//1 是别人说的
                            rowView = View.inflate(context, R.layout.kk_chat_session_item_card_come, null);
                        } else {
                            rowView = View.inflate(context, R.layout.kk_chat_session_item_card_send, null);
                        }

                        //头像
                        viewHolder.head_pic = (ImageView) rowView.findViewById(R.id.chat_user_icon);
                        viewHolder.message_time = (TextView) rowView.findViewById(R.id.chat_time);
                        //发送消息的人
                        viewHolder.nameText = (TextView) rowView.findViewById(R.id.nameText);
                        viewHolder.nameText.setVisibility(View.VISIBLE);
                        viewHolder.nameText.setText(msg.senderName);
                        viewHolder.msg_parent = (LinearLayout) rowView.findViewById(R.id.msg_parent);
                        //logo
                        viewHolder.file_logo= (ImageView) rowView.findViewById(R.id.iv_pic);
                        //标题
                        viewHolder.title = (TextView) rowView.findViewById(R.id.tv_title);
                        //内容摘要
                        viewHolder.summary = (TextView) rowView.findViewById(R.id.tv_content);

                        //显示失败的图标
                        viewHolder.msg_error = (ImageView) rowView.findViewById(R.id.send_error_pic);
                        //正在发送
                        viewHolder.sendWaiting = (ProgressBar) rowView.findViewById(R.id.sendWaiting);
                        //所有的空间
                        viewHolder.msgcontent_linearlayout= (LinearLayout) rowView.findViewById(R.id.msgcontent_linearlayout);


                    }
                    else
                    {
                    }
                    Log.error("TAG", ""+msg.contentType.ordinal());
                    // The holder is stored on the row so a recycled row can skip the findViewById
                    // calls.
                    rowView.setTag(viewHolder);
                }
                else
                {
                    // A recycled row keeps its old listeners and visibilities, which is why each
                    // branch below resets visibility and listeners for its own case.
                    viewHolder = (ViewHolder)convertView.getTag();
                }

                // contentObj is a String for plain text and a MessageRes for a picture, so the
                // type check picks the branch.
                if (msg.contentType==EContentType.PicText)
                {
                    //文本消息
                    if (msg.contentObj instanceof String)
                    {
                        viewHolder.image_parent.setVisibility(View.GONE);
                        viewHolder.msgcontent_linearlayout.setVisibility(View.VISIBLE);
                        viewHolder.content.setVisibility(View.VISIBLE);
                        viewHolder.msg_image.setVisibility(View.GONE);
                        String text = (String) msg.contentObj;
                        // FaceModule turns the text into a span string; the two flags are its own
                        // options. Outgoing text then gets its link color set.
                        SpannableString spString = FaceModule.convertStringNew(context,text,true,false);
                        if(!isComeMsg){
                            //自己发的消息设置链接颜色
                            spString = FaceModule.setLinkColor(text, spString);
                        }
                        // A row found by search is drawn entirely in orange, from index 0 to the
                        // end, with an exclusive span.
                        if (msg.msgIndex == searchMsgIndex){
                            spString.setSpan(  new ForegroundColorSpan(Color.parseColor("#FFAA00")),
                                    0,spString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        viewHolder.content.setText(spString);
                        // Needed so link spans inside the text react to taps.
                        viewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());

                        viewHolder.nameText.setText(msg.senderName);
                        // In group, discuss and broadcast sessions an incoming sender shows as
                        // "senderName-departmentName", e.g. "X-D" for sender X in department D, or
                        // just the name when the department is not found; the label is cached per
                        // sender id.
                        if (isComeMsg )
                        {
                            if (msg.messageSessionType == EMessageSessionType.Broadcast || msg.messageSessionType == EMessageSessionType.Group ||
                                    msg.messageSessionType == EMessageSessionType.Discuss)
                            {
                                String name = sendNameCacheMap.get(new Integer(msg.senderId));
                                if(null==name){
                                    int departmentID = msg.senderDepartment;
                                    DeptInfo deptInfo  = ContactModule.getInstance().getDepartment(departmentID);
                                    if( deptInfo!= null)
                                        name = msg.senderName+"-"+deptInfo.departmentName;
                                    else
                                        name = msg.senderName;
                                    sendNameCacheMap.put(msg.senderId, name);
                                }
                                viewHolder.nameText.setText(name);
                            }
                        }

                        //发送失败、广播和发送中的判断
                        if (!isComeMsg )
                        {
                            // msgStats: 2 means send failed (error icon), 1 sent (no indicator), 0
                            // sending (spinner). Outgoing broadcasts that have not failed go to
                            // the broadcast-tip branch instead.
                            if (msg.msgStats == 2)
                            {
                                viewHolder.msg_error.setVisibility(View.VISIBLE);
                                viewHolder.sendWaiting.setVisibility(View.GONE);
                            }
                            else if(!isComeMsg && msg.messageSessionType==EMessageSessionType.Broadcast)
                            {
                                viewHolder.msg_error.setVisibility(View.GONE);
                                viewHolder.sendWaiting.setVisibility(View.GONE);
                                // Outgoing broadcasts swap the left border for a tip line showing
                                // delivery and read status.
                                viewHolder.cellLeftBoder.setVisibility(View.GONE);
                                viewHolder.broadcastTip.setVisibility(View.VISIBLE);
                                // The tip text follows three cases: more than three days old
                                // (259200 seconds) shows the receiver-detail text; fully delivered
                                // shows the unread count, or "all read" at zero; otherwise the
                                // receiver-detail text again.
                                int unreadCnt = ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size();
                                //检测送达到现在时间 3天的判断
                                if(System.currentTimeMillis()/1000-msg.sendTime>60*60*24*3)
                                {
                                    viewHolder.broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                                }
                                else if(ChatModule.getInstance().checkBroadcastSended(msg))//判断全部送达
                                {
                                    if (unreadCnt>0)
                                    {
                                        viewHolder.broadcastTip.setText(unreadCnt+context.getResources().getString(R.string.m02_str_broadcast_unread_count));
                                    }
                                    else
                                        viewHolder.broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_all_readed));
                                }
                                else
                                    viewHolder.broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));

                                // The tap follows the same three cases: after three days it opens
                                // the receiver list; when all are delivered it opens the all-read
                                // report if nobody is unread, else the report; otherwise the
                                // report.
                                viewHolder.broadcastTip.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View arg0)
                                    {
                                        //检测送达到现在3天
                                        if(System.currentTimeMillis()/1000-msg.sendTime>60*60*24*3)
                                        {
                                            Intent intent = new Intent(context,BroadcastReceiverActivity.class);
                                            intent.putExtra("msgID", msg.msgID);
                                            context.startActivity(intent);
                                        }
                                        else if(ChatModule.getInstance().checkBroadcastSended(msg))//判断全部送达
                                        {
                                            //判断 已读未读
                                            if (ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size()==0) //全部阅读
                                            {
                                                Intent intent = new Intent(context,BroadcastReportAllReadActivity.class);
                                                intent.putExtra("msgID", msg.msgID);
                                                context.startActivity(intent);
                                            }
                                            else//有未读
                                            {
                                                Intent intent = new Intent(context,BroadcastReportActivity.class);
                                                intent.putExtra("msgID", msg.msgID);
                                                context.startActivity(intent);
                                            }
                                        }
                                        else
                                        {
                                            Intent intent = new Intent(context,BroadcastReportActivity.class);
                                            intent.putExtra("msgID", msg.msgID);
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                            }
                            else if(msg.msgStats == 1)
                            {
                                viewHolder.msg_error.setVisibility(View.GONE);
                                viewHolder.sendWaiting.setVisibility(View.GONE);
                            }
                            else if(msg.msgStats == 0)
                            {
                                viewHolder.msg_error.setVisibility(View.GONE);
                                viewHolder.sendWaiting.setVisibility(View.VISIBLE);
                            }
                        }

                        // Removes the recycled row's touch listener before attaching one bound to
                        // this message.
                        viewHolder.content.setOnTouchListener(null);
                        viewHolder.content.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Each touch stores this row's text in the shared gesture
                                // listener, then passes the event on, so a double-tap opens the
                                // full text.
                                int action = event.getAction();
                                //当前最新的动作
                                myGesture.setmDoubleContent((String)msg.contentObj);
                                return mGestureDetector.onTouchEvent(event);
                            }
                        });//设置新的监听
                    }
                    //图片消息
                    else
                    {
                        // Picture rows cast contentObj to MessageRes; a GIF gets a GIF badge,
                        // other images open the gallery.
                        final MessageRes res = (MessageRes) msg.contentObj;

                        if("image/gif".equals(res.mimeType))
                        {
                            viewHolder.image_parent.setVisibility(View.VISIBLE);
                            viewHolder.msg_image.setVisibility(View.VISIBLE);
                            viewHolder.gif_image_logo.setVisibility(View.VISIBLE);

                            // Only a downloaded GIF gets click and long-click listeners; in other
                            // states a recycled row keeps whatever listeners it had.
                            if(res.resState==ResState.SUCCESS){
                                //设置单个item点击，加载图片
                                viewHolder.msg_image.setOnClickListener(new OnClickListener()
                                {
                                    @Override
                                    public void onClick(View arg0)
                                    {
                                        Intent intent = new Intent();
                                        intent.setClass(context, ViewBigGifActivity.class);
                                        intent.putExtra("imagePath", res.savePath);
                                        context.startActivity(intent);
                                    }
                                });
                                viewHolder.msg_image.setOnLongClickListener(new OnLongClickListener() {

                                    @Override
                                    public boolean onLongClick(View v) {
                                        Log.debug("TAG","GIF 长按");
                                        if( msgObjectCallback != null )
                                        {
                                            msgObjectCallback.onObjectLongClick(msg);
                                        }
                                        return false;
                                    }
                                });
                            }
                        }
                        else
                        {
                            viewHolder.image_parent.setVisibility(View.VISIBLE);
                            viewHolder.msg_image.setVisibility(View.VISIBLE);
                            viewHolder.gif_image_logo.setVisibility(View.GONE);

                            // The gallery opens at this picture's position among the session's
                            // saved paths; e.g. if the paths are [p0, p1, p2] and savePath equals
                            // p1, index is 1. If the path is not in the list nothing opens.
                            viewHolder.msg_image.setOnClickListener(new OnClickListener()
                            {
                                @Override
                                public void onClick(View arg0)
                                {
                                    Intent intent = new Intent();
                                    ArrayList<String> picPaths = ChatModule.getInstance().getSessionPicPaths(sessionid);
                                    int index = -1;
                                    for(int i=0;i<picPaths.size();i++){
                                        String str = picPaths.get(i);
                                        if(res.savePath.equals(str)){
                                            index = i;
                                            break;
                                        }

                                    }
                                    if(index!=-1){
                                        intent.setClass(context,BigPicScanActivity.class);
                                        intent.putStringArrayListExtra("picPaths",picPaths);
                                        intent.putExtra("index", index);
                                        intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            // Returns false after the callback, so the long-press is not marked
                            // consumed.
                            viewHolder.msg_image.setOnLongClickListener(new OnLongClickListener() {

                                @Override
                                public boolean onLongClick(View v) {
                                    if( msgObjectCallback != null )
                                    {
                                        msgObjectCallback.onObjectLongClick(msg);
                                    }

                                    return false;
                                }
                            });
                        }

                        // Only the error icon is set here; the spinner is settled later in this
                        // branch and again in setImageRes.
                        if (!isComeMsg )
                        {
                            if (msg.msgStats == 2)
                            {
                                viewHolder.msg_error.setVisibility(View.VISIBLE);
                            }
                            else if(msg.msgStats == 1)
                            {
                                viewHolder.msg_error.setVisibility(View.GONE);
                                viewHolder.sendWaiting.setVisibility(View.GONE);
                            }
                        }
                        // The text parts are hidden so only the image area shows.
                        viewHolder.msgcontent_linearlayout.setVisibility(View.GONE);
                        viewHolder.content.setVisibility(View.GONE);

                        //名字+部门名字
                        {
                            viewHolder.nameText.setText(msg.senderName);
                            if (isComeMsg )
                            {
                                if (msg.messageSessionType == EMessageSessionType.Broadcast || msg.messageSessionType == EMessageSessionType.Group ||
                                        msg.messageSessionType == EMessageSessionType.Discuss)
                                {
                                    String name = sendNameCacheMap.get(new Integer(msg.senderId));


                                    if(null==name){
                                        int departmentID = msg.senderDepartment;
                                        DeptInfo deptInfo  = ContactModule.getInstance().getDepartment(departmentID);
                                        if( deptInfo!= null)
                                            name = msg.senderName+"-"+deptInfo.departmentName;
                                        else
                                            name = msg.senderName;
                                        sendNameCacheMap.put(msg.senderId, name);
                                    }
                                    viewHolder.nameText.setText(name);
                                }
                            }
                        }

                        // Incoming pictures show the load spinner until setImageRes hides it;
                        // outgoing pictures set the error icon and spinner by msgStats.
                        if (isComeMsg)
                        {
                            viewHolder.loadWaiting.setVisibility(View.VISIBLE);
                        }else
                        {
                            //右上角转圈
                            if (!isComeMsg && msg.msgStats == 2)
                            {
                                viewHolder.msg_error.setVisibility(View.VISIBLE);
                                viewHolder.sendWaiting.setVisibility(View.GONE);
                            }
                            else if(!isComeMsg && msg.msgStats == 1)
                            {
                                viewHolder.msg_error.setVisibility(View.GONE);
                                viewHolder.sendWaiting.setVisibility(View.GONE);
                            }
                            else
                            {
                                viewHolder.msg_error.setVisibility(View.GONE);
                                viewHolder.sendWaiting.setVisibility(View.VISIBLE);
                            }
                            // The send spinner is turned on at the end, whatever the status above;
                            // setImageRes runs next and hides it for SUCCESS, INVALID and
                            // sent-failed images.
                            viewHolder.sendWaiting.setVisibility(View.VISIBLE);
                        }

                        // Called last so its bitmap and visibility choices for the resource state
                        // override those above.
                        setImageRes(viewHolder,res,msg);

                    }
                }
                else if (msg.contentType==EContentType.Sound)
                {
                    // Voice rows keep the audio in a MessageRes; its savePath identifies the clip
                    // for playback and for the "now playing" check.
                    final MessageRes res = (MessageRes)msg.contentObj;
                    final String messagepath = res.savePath;

                    viewHolder.nameText.setText(msg.senderName);
                    if (isComeMsg )
                    {
                        if (msg.messageSessionType == EMessageSessionType.Broadcast || msg.messageSessionType == EMessageSessionType.Group ||
                                msg.messageSessionType == EMessageSessionType.Discuss)
                        {
                            String name = sendNameCacheMap.get(new Integer(msg.senderId));
                            if(null==name){
                                int departmentID = msg.senderDepartment;
                                DeptInfo deptInfo  = ContactModule.getInstance().getDepartment(departmentID);
                                if( deptInfo!= null)
                                    name = msg.senderName+"-"+deptInfo.departmentName;
                                else
                                    name = msg.senderName;
                                sendNameCacheMap.put(msg.senderId, name);
                            }
                            viewHolder.nameText.setText(name);
                        }
                    }
                    // The red dot shows only for received voice messages whose localReadState is
                    // 1, meaning unread.
                    if( msgViewType == 1&&1==msg.localReadState){//收到的未读语音
                        viewHolder.readStatus.setVisibility(View.VISIBLE);
                    }
                    else
                        viewHolder.readStatus.setVisibility(View.GONE);

                    // The row animates only while SoundPlayer's current path is this clip, so
                    // after a redraw only the playing row keeps animating.
                    if(res.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
                        viewHolder.soundView.beginSoundingMovie();
                    }
                    else{
                        viewHolder.soundView.endSoundingMovie();
                    }

                    // dataSize is the clip length in seconds, turned into a bubble width in pixels
                    // by getSoundViewWidth.
                    int width = getSoundViewWidth(Integer.valueOf( ""+res.dataSize)); //按语音消息长度计算消息框长度

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewHolder.soundView.getLayoutParams();
                    params.width = width;
                    viewHolder.soundView.setLayoutParams(params);
                    // Type 0 for outgoing, 1 for incoming, so the view draws its animation in the
                    // right direction.
                    viewHolder.soundView.setType(msgViewType==0?0:1);
                    // Tapping plays this clip and marks it read; playSound then continues to the
                    // next unread clip.
                    viewHolder.soundView.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View arg0)
                        {
                            playSound(msg.msgID,messagepath,msg.localMsgID);
                        }
                    });

                    // The duration label is the seconds value followed by a double quote, e.g. 12
                    // becomes 12".
                    viewHolder.duration.setText(res.dataSize+"\"");

                    if (!isComeMsg )
                    {
                        if (msg.msgStats == 2)
                        {
                            viewHolder.msg_error.setVisibility(View.VISIBLE);
                            viewHolder.sendWaiting.setVisibility(View.GONE);
                        }
                        else if(msg.msgStats == 1)
                        {
                            viewHolder.msg_error.setVisibility(View.GONE);
                            viewHolder.sendWaiting.setVisibility(View.GONE);
                        }
                        else if(msg.msgStats == 0)
                        {
                            viewHolder.msg_error.setVisibility(View.GONE);
                            viewHolder.sendWaiting.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else if (msg.contentType==EContentType.AppMsg) //应用消息
                {
                    // App cards are parsed from the JSON in msg.content; a parse or cast failure
                    // is logged and the row keeps its recycled content.
                    try
                    {
                        Map<String,Object>data = null;
                        Log.error(TAG, "msg.content:"+msg.content);
                        data = JSONParser.parse(msg.content);
                        String title = (String)data.get("title");
                        String content = (String)data.get("content");
                        String link = (String)data.get("linkUrl");
                        int appType = 0;
                        // appType defaults to 0 when missing; the value is cast straight to
                        // Integer.
                        if( data.containsKey("appType"))
                            appType = (Integer) data.get("appType");
                        String action = (String)data.get("action");
                        String appCode = (String)data.get("appCode");
                        String summary = (String)data.get("summary");

                        if(null!=content){
                            // Turns HTML line breaks into newlines, since the TextView shows plain
                            // text.
                            content = content.replaceAll("<br>", "\n");
                        }

                        // Optional key/value pairs passed on when the app is opened.
                        Map<String,Object> params = (Map<String, Object>) data.get("params");

                        viewHolder.content.setText(content);
                        viewHolder.title.setText(title);
                        // An empty or blank summary or content hides its view so no empty gap is
                        // left.
                        if(summary==null||summary.trim().equals("")){
                            viewHolder.summary.setVisibility(View.GONE);
                        }else{
                            viewHolder.summary.setVisibility(View.VISIBLE);
                            viewHolder.summary.setText(summary);
                        }

                        if(content==null||content.trim().equals("")){
                            viewHolder.content.setVisibility(View.GONE);
                        }else{
                            viewHolder.content.setVisibility(View.VISIBLE);
                            viewHolder.content.setText(content);
                        }


                        // The card is inert when appType is 0 with no app code, or appType 1 with
                        // no link, or an empty link and no action. E.g. appType 1, link "", action
                        // null: faded to half alpha, link label hidden, click removed.
                        if( (appType == 0 && (appCode == null || appCode.trim().equals("") ))||
                                appType ==1  && (link==null||
                                        (link.trim().equals("") && (action==null||action.trim().equals("")))))
                        {
                            viewHolder.link.setVisibility(View.GONE);
                            viewHolder.msg_parent.setAlpha(0.5f);
                            viewHolder.msg_parent.setOnClickListener(null);
                            viewHolder.title.setTextColor(Color.parseColor("#999999"));
                        }
                        else
                        {
                            viewHolder.msg_parent.setAlpha(1.0f);
                            viewHolder.link.setVisibility(View.VISIBLE);

                            // The listener captures this card's values so a tap opens the app and
                            // then marks the message read.
                            AppMessageOnclickListener l = new AppMessageOnclickListener(appType, appCode, params, link, action,msg);
                            viewHolder.msg_parent.setOnClickListener(l);
                        }

                        //判断是否已读
                        if (msgViewType == 1&&msg.localReadState == 0)//已读
                        {
                            // Received cards already read (localReadState 0) are grayed on a light
                            // gray background; all others use black text on white.
                            viewHolder.title.setTextColor(Color.GRAY);
                            viewHolder.content.setTextColor(Color.GRAY);
                            viewHolder.msg_parent.setBackgroundColor(Color.parseColor("#f0f0f0"));
                        } else
                        {
                            viewHolder.title.setTextColor(Color.BLACK);
                            viewHolder.content.setTextColor(Color.BLACK);
                            viewHolder.msg_parent.setBackgroundColor(Color.WHITE);
                        }
                    }
                    catch (Exception e)
                    {
                        // Catches the JSON parse failure and the ClassCastException of a field
                        // with an unexpected type.
                        Log.error(TAG,"parse appData failed",e);
                    }
                }
                else if (msg.contentType==EContentType.File)
                {
                    final MessageResFile resFile = (MessageResFile)msg.contentObj;
                    if(resFile.mimetype==null){
                        viewHolder.file_logo.setImageResource(R.drawable.icon_file_unknown2);
                    }
                    else if(resFile.mimetype.equals("application/msword")){
                        viewHolder.file_logo.setImageResource(R.drawable.icon_file_word2);
                    }
                    else if(resFile.mimetype.equals("application/vnd.ms-excel")){
                        viewHolder.file_logo.setImageResource(R.drawable.icon_file_excel2);
                    }
                    else if(resFile.mimetype.equals("application/vnd.ms-powerpoint")){
                        viewHolder.file_logo.setImageResource(R.drawable.icon_file_ppt2);
                    }
                    else if(resFile.mimetype.equals("image/*")){
                        viewHolder.file_logo.setImageResource(R.drawable.icon_file_picture2);
                    }
                    else{
                        viewHolder.file_logo.setImageResource(R.drawable.icon_file_unknown2);
                    }
                    viewHolder.nameText.setText(msg.senderName);
                    if (isComeMsg)
                    {
                        if (msg.messageSessionType == EMessageSessionType.Broadcast || msg.messageSessionType == EMessageSessionType.Group ||
                                msg.messageSessionType == EMessageSessionType.Discuss)
                        {
                            String name = sendNameCacheMap.get(new Integer(msg.senderId));
                            if(null==name){
                                int departmentID = msg.senderDepartment;
                                DeptInfo deptInfo  = ContactModule.getInstance().getDepartment(departmentID);
                                if( deptInfo!= null)
                                    name = msg.senderName+"-"+deptInfo.departmentName;
                                else
                                    name = msg.senderName;
                                sendNameCacheMap.put(msg.senderId, name);
                            }
                            viewHolder.nameText.setText(name);
                        }
                    }
                    viewHolder.file_name.setText(resFile.filename);
                    // Size is formatted by FileUtil for display.
                    String file_size =FileUtil.formetFileSize(resFile.size);
                    viewHolder.file_size.setText(file_size);

                    // A downloaded file opens with its server msg id; otherwise it opens only when
                    // the transfer task reports -1 as its first value, without a server id.
                    viewHolder.file_layout.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View v) {

                            if(resFile.resState==ResState.SUCCESS)
                            {
                                Intent intent = new Intent();
                                intent.setClass(context, ChatMessageFileActivity.class);
                                intent.putExtra("EXTRA_FILE", resFile);
                                intent.putExtra("SERVER_MSG_ID", msg.msgID);
                                context.startActivity(intent);
                            }
                            else
                            {
                                // The transfer task key is the converted session id, an underscore
                                // and the local message id.
                                int[] back = TransferManager.getInstance().getFileTaskFinishPart(
                                        AppModule.getInstance().getDefaultAppID(), ChatModule.getInstance().convertSessionLineToPoint( msg.localSessionId)+"_"+msg.localMsgID);
                                if(back[0]==-1)
                                {
                                    Intent intent = new Intent();
                                    intent.setClass(context, ChatMessageFileActivity.class);
                                    intent.putExtra("EXTRA_FILE", resFile);
                                    context.startActivity(intent);
                                }
                            }

                        }});
                    // Long-press hands the message to the owner callback and returns false.
                    viewHolder.file_layout.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if( msgObjectCallback != null )
                            {
                                msgObjectCallback.onObjectLongClick(msg);
                            }
                            return false;
                        }
                    });
                    // Outgoing files that are not yet SUCCESS show the upload state from the
                    // transfer task; received files get no progress handling here.
                    if(!isComeMsg){
                        if (resFile.resState!=ResState.SUCCESS) {
                            int[] back = null;
                            //取进度
                            try
                            {
                                back = TransferManager.getInstance().getFileTaskFinishPart(
                                        AppModule.getInstance().getDefaultAppID(), ChatModule.getInstance().convertSessionLineToPoint( msg.localSessionId)+"_"+msg.localMsgID);
                            }
                            catch(Exception e)
                            {
                                // When the lookup throws, {0,0} makes the row fall into the last
                                // branch with 0 percent and the "uploading" text.
                                back = new int[]{0,0};
                            }
                            // back[0] is the percent or -1, back[1] a status code. Status 3 is
                            // handled as in progress: -1 or a user PAUSE (found under the default
                            // app id prefixed to the task key) shows failure, else the progress.
                            // Example: {40,3} with no pause shows 40 and "uploading".
                            int per = back[0];
                            int status = back[1];
                            viewHolder.file_progress.setVisibility(View.VISIBLE);
                            if(status==3){//进行中
                                if(per==-1){//失败
                                    viewHolder.msg_error.setVisibility(View.VISIBLE);
                                    viewHolder.file_progress.setVisibility(View.GONE);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                                }
                                else if(TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID()+"_"+ChatModule.getInstance().convertSessionLineToPoint( msg.localSessionId)+"_"+msg.localMsgID)==TranferUserAction.PAUSE){
                                    viewHolder.msg_error.setVisibility(View.VISIBLE);
                                    viewHolder.file_progress.setVisibility(View.GONE);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                                }
                                else{
                                    viewHolder.msg_error.setVisibility(View.INVISIBLE);
                                    viewHolder.file_progress.setProgress(per);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                                }
                            }
                            else if(status==4){//完成
                                // Status 4 counts as done: progress hidden, "complete" shown.
                                viewHolder.msg_error.setVisibility(View.INVISIBLE);
                                viewHolder.file_progress.setVisibility(View.GONE);
                                viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                            }
                            else if( status == 1)//准备中
                            {
                                //在这里判断失败的情况
                                if(TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID()+"_"+ChatModule.getInstance().convertSessionLineToPoint( msg.localSessionId)+"_"+msg.localMsgID)==TranferUserAction.PAUSE){
                                    // Status 1 is preparing; only a user pause counts as failure
                                    // here, a -1 percent does not.
                                    viewHolder.msg_error.setVisibility(View.VISIBLE);
                                    viewHolder.file_progress.setVisibility(View.GONE);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                                }
                                else{
                                    viewHolder.msg_error.setVisibility(View.INVISIBLE);
                                    viewHolder.file_progress.setProgress(per);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                                }
                            }
                            else{
                                // Any other status: -1 reads as complete and hides the bar; any
                                // other percent shows as uploading.
                                if( per== -1)
                                {
                                    viewHolder.msg_error.setVisibility(View.INVISIBLE);
                                    viewHolder.file_progress.setVisibility(View.GONE);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                                }
                                else
                                {
                                    viewHolder.msg_error.setVisibility(View.INVISIBLE);
                                    viewHolder.file_progress.setProgress(per);
                                    viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                                }
                            }
                        }
                        else{
                            // For an outgoing file already SUCCESS, only msgStats 1 counts as
                            // complete; any other value shows the failure state.
                            if(msg.msgStats!=1){
                                viewHolder.msg_error.setVisibility(View.VISIBLE);
                                viewHolder.file_progress.setVisibility(View.GONE);
                                viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                            }
                            else{
                                viewHolder.msg_error.setVisibility(View.INVISIBLE);
                                viewHolder.file_progress.setVisibility(View.GONE);
                                viewHolder.file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                            }
                        }
                    }
                }
                else if (msg.contentType == EContentType.UrlCard)
                {
                    // Link cards read title, summary and linkUrl from the JSON content; a failure
                    // is logged and the row is left as recycled.
                    try {
                        //json格式解析


                        Map<String, Object> data = JSONParser.parse(msg.content);
                        //加载标题
                        String title = (String) data.get("title");
                        viewHolder.title.setText(title);
                        //描述
                        String summary = (String) data.get("summary");
                        viewHolder.summary.setText(summary);

                        //加载发送消息的人
                        viewHolder.nameText.setText(msg.senderName);
                        if (isComeMsg )
                        {
                            if (msg.messageSessionType == EMessageSessionType.Broadcast || msg.messageSessionType == EMessageSessionType.Group ||
                                    msg.messageSessionType == EMessageSessionType.Discuss)
                            {
                                String name = sendNameCacheMap.get(new Integer(msg.senderId));
                                if(null==name)
                                {
                                    int departmentID = msg.senderDepartment;
                                    DeptInfo deptInfo  = ContactModule.getInstance().getDepartment(departmentID);
                                    if( deptInfo!= null)
                                        name = msg.senderName+"-"+deptInfo.departmentName;
                                    else
                                        name = msg.senderName;
                                    sendNameCacheMap.put(msg.senderId, name);
                                }
                                viewHolder.nameText.setText(name);
                            }
                        }

                        final String link = (String) data.get("linkUrl");
                        //失败，错误判断
                        if (!isComeMsg && msg.msgStats == 2)
                        {
                            // A failed outgoing card shows the error icon; any other outgoing card
                            // hides both icon and spinner.
                            viewHolder.msg_error.setVisibility(View.VISIBLE);
                            viewHolder.sendWaiting.setVisibility(View.GONE);
                        }
                        else if(!isComeMsg && msg.contentType==EContentType.UrlCard)
                        {
                            viewHolder.msg_error.setVisibility(View.GONE);
                            viewHolder.sendWaiting.setVisibility(View.GONE);
                        }
                        // The card body opens the link in the web runtime under the default app id
                        // after FaceModule.fitWWW adjusts it; this runs when the link is anything
                        // but the empty string.
                        if (!"".equals(link))
                        {
                            viewHolder.msgcontent_linearlayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String url = FaceModule.fitWWW(link);
                                    Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(),url);
                                }
                            });
                            viewHolder.msgcontent_linearlayout.setOnLongClickListener(new OnLongClickListener()
                            {
                                @Override
                                public boolean onLongClick(View v) {
                                    if( msgObjectCallback != null )
                                    {
                                        msgObjectCallback.onObjectLongClick(msg);
                                    }
                                    return false;
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.error(TAG, "parse UrlCard data failed", e);

                    }


                }
                // Only layouts with an avatar view reach this block; app cards have none.
                if(viewHolder.head_pic != null)
                {
                    //去加载头像
                    Bitmap personIcon = ContactModule.getInstance().getPersonIcon(msg.senderId,msg.senderName);
                    // The sender's icon is set as background for each bind, since ContactModule
                    // provides the bitmap per sender id and name.
                    viewHolder.head_pic.setBackgroundDrawable(new BitmapDrawable(personIcon));

                    viewHolder.head_pic.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View arg0)
                        {
                            Intent intent = new Intent(context,ShowPersonDetailActivity.class);
                            intent.putExtra("userID", msg.senderId);
                            context.startActivity(intent);
                        }
                    });
                    viewHolder.head_pic.setOnLongClickListener(null);
                    // Long-press on another member's avatar in a group or discuss session sends a
                    // broadcast with that member's id and name and consumes the event; otherwise
                    // it returns false.
                    viewHolder.head_pic.setOnLongClickListener(new OnLongClickListener()
                    {
                        @Override
                        public boolean onLongClick(View v)
                        {
                            if (msg.senderId != UserManager.getInstance().getCurrUserID()&&
                                    (msg.messageSessionType == EMessageSessionType.Discuss || msg.messageSessionType == EMessageSessionType.Group))
                            {
                                EWeixinBroadcastSender.getInstance().sendPersonHeadLongClickBC(msg.senderId, msg.senderName);
                                return true;
                            }
                            return false;
                        }
                    });
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
                // The time label shows when this message is at least five minutes after the row
                // above; the comparison runs only from position 2 on, so position 1 hides it, and
                // position 0 always shows it below.
                int poNIETEN = position - 1; //需要处理的

                if(poNIETEN>=1){
                    long firstSendTime = messageData.get(poNIETEN).sendTime;
                    long secondSendTime = msg.sendTime;
                    if(isShowTime(firstSendTime,secondSendTime)){
                        viewHolder.message_time.setVisibility(View.VISIBLE);
                        viewHolder.message_time.setText(getTimeStr(msg.sendTime*1000L));
                    }
                    else{
                        viewHolder.message_time.setVisibility(View.GONE);
                    }
                }
                else
                    viewHolder.message_time.setVisibility(View.GONE);
                // The first row shows its time no matter what came before, overriding the hidden
                // state set above.
                if( position == 0 ){
                    viewHolder.message_time.setText(getTimeStr(msg.sendTime*1000L));
                    viewHolder.message_time.setVisibility(View.VISIBLE);
                }

                // App cards have no send-error icon; every other bubble gets a tap that asks to
                // resend.
                if(msg.contentType!=EContentType.AppMsg){
                    final View refreshView = rowView;
                    viewHolder.msg_error.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
                            AlertDialogs dialog = new AlertDialogs((Context)context);
                            dialog.setTitle(context.getResources().getString(R.string.m02_kk_chat_send_fail_hint));
                            dialog.setMessage(context.getResources().getString(R.string.m02_kk_chat_send_fail_sure_send));
                            dialog.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                                @Override
                                public void onSureListener(String btnName) {
                                    // File messages are resent through sendChatMessage on a new
                                    // thread, because the call would block the UI thread; other
                                    // types go through sendErrorMsg.
                                    if(msg.contentType == EContentType.File){
                                        //点击发送失败后，重新发送文件消息
                                        new Thread(){

                                            @Override
                                            public void run() {
                                                ChatModule.getInstance().sendChatMessage(msg);
                                            }

                                        }.start();

                                    }else{
                                        sendErrorMsg(msg,refreshView);
                                    }
                                }
                                @Override
                                public void onCancleListener() {
                                }
                            });
                            // The dialog is attached to the window decor view, so the adapter's
                            // context must be an Activity or this cast throws.
                            dialog.show(((Activity)context).getWindow().getDecorView(),false, false);
                        }});
                }

                return rowView;

            }
        }else{
            // Notice rows share one simple layout; text is built once per local id and kept in
            // textCache.
            View rowView = convertView;
            if (rowView == null)
            {
                rowView = View.inflate(context, R.layout.kk_sepcial_msg, null);
                rowView.setLayoutParams(new ListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            }
            TextView contentView = (TextView)rowView.findViewById(R.id.content);
            // Type 11 is a recall notice: the current user sees the own-recall text, others see
            // the sender's name, a space and the recall text.
            if(msg.localMsgType == 11){
                SpannableString spString = textCache.get(msg.localMsgID);
                if (spString == null)
                {   String string = "" ;
                    if (msg.senderId ==UserManager.getInstance().getCurrUserID()) {
                        string = context.getResources().getString(R.string.m02_str_chat_your_recall_message);
                    }else {
                        string = msg.senderName+" "+context.getResources().getString(R.string.m02_str_chat_someone_recall_message);
                    }
                    spString = FaceModule.convertStringNew(context, string);
                    textCache.put(msg.localMsgID, spString);
                }
                contentView.setText(spString);
            }else if(msg.localMsgType == 13){
                // Type 13 is the admin-cancel notice; for another sender the name is put into the
                // format string.
                SpannableString spString = textCache.get(msg.localMsgID);
                if (spString == null)
                {   String string = "" ;
                    if (msg.senderId ==UserManager.getInstance().getCurrUserID()) {
                        string = context.getResources().getString(R.string.m02_cancel_a_message_by_admin);
                    }else {
                        string = String.format(context.getResources().getString(R.string.m02_cancel_a_message_by_admin_for), msg.senderName);
                    }
                    spString = FaceModule.convertStringNew(context, string);
                    textCache.put(msg.localMsgID, spString);
                }
                contentView.setText(spString);
            }else{
                // Type 9 shows contentObj as text after FaceModule conversion.
                SpannableString spString = textCache.get(msg.localMsgID);
                if (spString == null)
                {
                    String text = (String)msg.contentObj;
                    spString = FaceModule.convertStringNew(context, text);
                    textCache.put(msg.localMsgID, spString);
                }
                contentView.setText(spString);
            }

            TextView timeTextView = (TextView)rowView.findViewById(R.id.special_msg_chat_time);

            // Same time-label rule as for bubble rows: five minutes after the row above, from
            // position 2, and always at position 0.
            int poNIETEN = position - 1; //需要处理的

            if(poNIETEN>=1){
                long firstSendTime = messageData.get(poNIETEN).sendTime;
                long secondSendTime = msg.sendTime;
                if(isShowTime(firstSendTime,secondSendTime)){
                    timeTextView.setVisibility(View.VISIBLE);
                    timeTextView.setText(getTimeStr(msg.sendTime*1000L));
                }
                else{
                    timeTextView.setVisibility(View.GONE);
                }
            }
            else
                timeTextView.setVisibility(View.GONE);
            if( position == 0 ){
                timeTextView.setText(getTimeStr(msg.sendTime*1000L));
                timeTextView.setVisibility(View.VISIBLE);
            }

            return rowView;
        }
    }
    /**
     * Takes the row view and looks up its error icon and spinner. With no command connection it
     * shows a toast and the error icon; otherwise it shows the spinner and resends on a worker
     * thread.
     */
    private void sendErrorMsg(final ChatSessionMessage msg,Object o)
    {
        final View err = (View)o;

        ImageView errImg = (ImageView)err.findViewById(R.id.send_error_pic);
        ProgressBar spProgress = (ProgressBar)err.findViewById(R.id.sendWaiting);

        //检测网络连接
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT )
        {
            // No network: the resend is not tried and the row goes back to the failed state.
            CustemToast.showToast(context,context.getResources().getString(R.string.m02_kk_chat_non_network));
            spProgress.setVisibility(View.GONE);
            errImg.setVisibility(View.VISIBLE);
        } else
        {
            spProgress.setVisibility(View.VISIBLE);
            errImg.setVisibility(View.GONE);

            //重发失败的消息
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // A return of 0 counts as success; any other value is failure.
                    int ret = ChatModule.getInstance().sendFailedChatMessage(msg);
                    //发送成功
                    if (ret == 0)
                    {
                        msg.msgStats = 1;
                        // On success the status becomes sent and the listener is called on the
                        // worker thread; the adapter does not redraw itself here, so the listener
                        // is expected to refresh the row, for instance via moveItemToLast.
                        if (errorSendListener!=null) {
                            errorSendListener.onErrorMsgSend(msg.localMsgID);
                        }
                    }
                    else//发送失败
                    {
                        msg.msgStats = 2;
                        // On failure the status is set back to 2 and the handler redraws on the UI
                        // thread.
                        innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                    }
                }
            }).start();
        }
    }

    /**
     * Maps each message to one of the MsgViewType ids so recycled rows match their layout.
     * localMsgType 0 is sent, 1 is received, 10 is the resource-error notice and any other value
     * is a notice row; content type then picks voice, text, link or file.
     */
    @Override
    public int getItemViewType(int position) {

        ChatSessionMessage msg = (ChatSessionMessage)messageData.get(position);
        if (msg.localMsgType == 0)
        {
            if (msg.contentType == EContentType.Sound)
            {
                return MsgViewType.SOUND_TO_MSG;
            } else if(msg.contentType == EContentType.PicText)
            {
                return MsgViewType.IMVT_TO_MSG;
            }
            else if(msg.contentType == EContentType.UrlCard)
            {
                return MsgViewType.URL_SEND;
            }
            else {
                return MsgViewType.FILE_TO_MSG;
            }

        }
        else if ( msg.localMsgType != 1 )
        {
            if( msg.localMsgType == 10 )
                return MsgViewType.RES_ERROR_MSG;
            else
                return MsgViewType.IMVT_SPECIAL_MSG;
        }
        else
        {
            if (msg.contentType == EContentType.Sound)
            {
                return MsgViewType.SOUND_COM_MSG;
            }
            else if (msg.contentType == EContentType.PicText)
            {
                return MsgViewType.IMVT_COM_MSG;
            }
            else if (msg.contentType == EContentType.AppMsg)
            {
                return MsgViewType.IMVT_APP_MSG;
            }
            else if (msg.contentType == EContentType.UrlCard)
            {
                return MsgViewType.URL_COME;
            }

            else
            {
                return MsgViewType.FILE_COM_MSG;
            }
        }

    }
    /**
     * Built per app card with the values parsed from its JSON; a tap opens a web-runtime app
     * (appType 0) or a native app through an Intent (appType 1), and on success marks the message
     * read.
     */
    public class AppMessageOnclickListener implements OnClickListener
    {
        private int appType;
        private String appCode;
        private Map<String,Object> args;
        private String linkUrl;
        private String action;
        private ChatSessionMessage msg;

        public AppMessageOnclickListener(int appType,String appCode,Map<String,Object> args,String linkUrl,String action,ChatSessionMessage msg)
        {
            this.appType = appType;
            this.appCode = appCode;
            this.args = args;
            this.linkUrl = linkUrl;
            this.action = action;
            this.msg = msg;
        }

        @Override
        public void onClick(View v)
        {
            // Web-runtime app: the code must match a known app or a toast is shown and the message
            // stays unread.
            if( appType == 0 )//talk app
            {
                String appId = "";
                App app = AppModule.getInstance().getAppByCode(appCode);
                if(app == null )
                {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_app)
                            +"["+appCode+"]"+context.getResources().getString(R.string.m02_str_chat_no_exist));
                    return;
                }
                appId = app.getAppId();
                Map<String,String> params = new HashMap<String,String>();
                if(args != null )
                {
                    // Each argument value is turned into a String with String.valueOf, so a null
                    // value becomes the text "null".
                    for(String key : args.keySet())
                    {
                        String val = String.valueOf(args.get(key));
                        params.put(key, val);
                    }
                }
                // An empty link is replaced with null before loadApp, and __startType is set to
                // "2".
                if( linkUrl != null && linkUrl.equals("") )
                    linkUrl=null;
                params.put("__startType", String.valueOf(2));
                Was.getInstance().loadApp(appId, linkUrl,params);
            }
            else if( appType == 1 )//  native
            {
                // A null code becomes "" so the lookups below run without a null key.
                if(appCode == null )
                    appCode = "";

                App app = AppModule.getInstance().getAppByCode(appCode);
                // The package is taken only for apps whose type is 2; otherwise it is null.
                String appPackage = ( app != null && app.getType() == 2 ) ? app.getNative_app_id() : null;//原生应用的程序包
                // The user's token for this app code is sent only when reachesApp agrees for this
                // app, package, link and action; otherwise an empty token is sent.
                String token = (String)UserManager.getInstance().getUserTokens().get(appCode);
                if( token == null || !AppMessageItem.reachesApp(app, appPackage, linkUrl, action) )
                    token = "";
                String j_lang = LanguageManager.getInstance().getCurrLanguageName();
                Intent intent = new Intent();
                // NEW_TASK lets the Intent start from a context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if( action != null && !action.trim().equals("") )
                    intent.setAction(action);
                else
                    intent.setAction(Intent.ACTION_VIEW);
                //令牌只交给该APP自己的程序包
                if( !token.equals("") && appPackage != null && !appPackage.equals("") )
                    intent.setPackage(appPackage);

                // Token and language are added to the link as query parameters, with "&" when it
                // already has a "?". E.g. "page?a=1" with token T and language L becomes
                // "page?a=1&kkToken=T&j_lang=L". The token is URL-encoded as UTF-8, falling back
                // to the raw token on error.
                if( linkUrl != null && !linkUrl.trim().equals("") )//
                {
                    String spl="?";
                    if( linkUrl.indexOf("?") != -1 )//已经存在参数
                        spl="&";
                    String encodedToken;
                    try{
                        encodedToken = URLEncoder.encode(token,"utf-8");
                    }catch(Exception e)
                    {
                        Log.error(TAG, "",e);
                        encodedToken = token;
                    }
                    String url = linkUrl+spl+"kkToken="+encodedToken+"&j_lang="+j_lang;
                    Log.error(TAG, "url:"+linkUrl);
                    intent.setData(Uri.parse(url));
                }
                // Arguments also go in as String extras, along with the token and language below.
                if(args != null )
                {
                    for(String key : args.keySet())
                    {
                        String val = String.valueOf(args.get(key));
                        intent.putExtra(key, val);
                    }
                }

                intent.putExtra("kkToken", token);
                intent.putExtra("j_lang", j_lang);
                // A failed start shows a toast with the exception message and returns before the
                // message is marked read.
                try
                {
                    Log.error(TAG, "intent:"+intent);
                    context.startActivity(intent);
                }
                catch(Exception e)
                {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_start_Native_app_fail)+e.getMessage());
                    return;
                }
            }
            else
            {
                // Any other appType does nothing and leaves the message unread.
                return;
            }
            //置为已读
            ChatModule.getInstance().updateMsgReadStatus(sessionid,msg.msgID, 0);
            // Read state is set in the store and on the object in memory, then redrawn so the card
            // turns gray.
            msg.localReadState = 0;
            notifyDataSetChanged();
        }

    }
    /**
     * Cached child views of one row; which fields are set depends on the layout inflated for it,
     * and fields the layout lacks stay null.
     */
    public class ViewHolder
    {
        public ImageView head_pic;
        public TextView content;
        public TextView message_time;
        public ImageView msg_image;
        public ImageView msg_error;
        public ProgressBar sendWaiting;
        public ProgressBar loadWaiting;
        public SoundMsgView soundView;
        public TextView duration;
        public ImageView readStatus;
        public TextView nameText;
        public RelativeLayout image_parent;

        public LinearLayout file_layout;
        public ImageView file_logo;
        public TextView file_name;
        public TextView file_size;
        public ProgressBar file_progress;
        public TextView file_state;

        public LinearLayout msg_parent;
        public TextView link;
        public TextView title;
        public TextView summary;
        public LinearLayout msgcontent_linearlayout;

        public TextView broadcastTip;
        public LinearLayout cellLeftBoder;
        public ImageView gif_image_logo;

        /**
         * Direction and server id noted when the row was inflated.
         */
        public boolean isComingMsg = true;
        public int msgID = 0;
    }
    /**
     * Times are in seconds; the label shows when the gap is 300 or more. E.g. 1000 then 1300 gives
     * 300 and true; 1000 then 1299 gives false.
     */
    public boolean isShowTime(long firstSendTime, long secondSendTime) {

        long delt = secondSendTime - firstSendTime;
        return (delt >= 5*60);
    }
    /**
     * Takes epoch milliseconds; English uses TimeUtil's English format, every other language the
     * Chinese one.
     */
    String getTimeStr(long millis)
    {
        String timeStr = "";
        LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
        switch(language){
        case en:	timeStr = TimeUtil.compareTimeEnglish(millis);	break;
        case zh_cn:	timeStr = TimeUtil.compareTime(millis);	break;
        default:	timeStr = TimeUtil.compareTime(millis);			break;
        }
        return timeStr;
    }
    /**
     * Told the local id of a failed message that was resent without error.
     */
    public interface OnErrorMsgSendListener{
        public void onErrorMsgSend(int messageId);
    }
    /**
     * Owner hook for long-presses on pictures, GIFs, files and link cards.
     */
    public interface MsgObjectCallback
    {
        public void onObjectLongClick(ChatSessionMessage msg);
    }
    /**
     * Sets a picture row's bitmap, spinners and click handling from the resource state. Reads the
     * isComeMsg field, so it must be called from getView after that field is set for the same row.
     */
    private void setImageRes(ViewHolder viewHolder,final MessageRes res,ChatSessionMessage msg){
        if(res.resState==ResState.SUCCESS){//图片资源下载成功
            viewHolder.msg_image.setClickable(true);
            // Downloaded images are decoded once and cached by save path; even the default
            // drawable is cached when decoding fails.
            Bitmap bitmap = cacheMap.get(res.savePath);
            if(bitmap==null){//缓存中没有
                //根据路径构建bitmap
                byte[] data = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
                // A scaled copy from ChatModule with 200 and 0 is tried first; if it is null the
                // full file is decoded; if that fails too, the default placeholder is used.
                if(data == null) {
                    bitmap = BitmapFactory.decodeFile(res.savePath);
                    if(bitmap==null){
                        bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);
                        Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片"+" path >> "+res.savePath);
                    }
                }
                else
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                cacheMap.put(res.savePath, bitmap);
            }
            viewHolder.msg_image.setImageBitmap(bitmap);
            // Once the picture is present the load spinner is off; outgoing rows show the error
            // icon only for msgStats 2.
            if(isComeMsg){
                viewHolder.loadWaiting.setVisibility(View.GONE);
                viewHolder.msg_error.setVisibility(View.GONE);
            }
            else{//发送消息
                if(msg.msgStats==2){//发送失败
                    viewHolder.msg_error.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.msg_error.setVisibility(View.GONE);
                }
                viewHolder.loadWaiting.setVisibility(View.GONE);
                viewHolder.sendWaiting.setVisibility(View.GONE);
            }
        }
        else if(res.resState==ResState.FAILED){
        //图片资源下载失败
            //加载默认失败图片
            viewHolder.msg_image.setImageResource(R.drawable.load_default_faild);
            // Received picture whose download failed: tapping starts a new download.
            if(isComeMsg){//收消息
                viewHolder.loadWaiting.setVisibility(View.GONE);
                // The resUri field initializer runs when the listener is built, during the bind,
                // so the save-path entry in downloadRes is removed then and not on tap.
                viewHolder.msg_image.setOnClickListener(new OnClickListener(){
                    //取出并移除map中对应的server url
                    String resUri = downloadRes.remove(res.savePath);
                    @Override
                    public void onClick(View arg0) {

                        // The retry runs on a worker thread: it marks DOWNLOADING, persists it,
                        // asks the handler to redraw so the spinner shows, starts the download and
                        // records the save-path to URL entry.
                        new Thread(new Runnable(){
                            @Override
                            public void run() {
                                res.resState = ResState.DOWNLOADING;
                                ChatDAO.updateMessageRes(res);
                                innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                                ChatModule.getInstance().downloadMessageRes(res);//重新下载
                                downloadRes.put(res.savePath, res.serverURL);//save path 为键，server url 为值
                            }
                        }).start();
                    }});  }
            else{//发送消息
                viewHolder.msg_image.setOnClickListener(null);
                // Outgoing picture with local read state 2: no error icon, and tapping
                // re-downloads it on the UI thread, not on a worker thread.
                if(msg.localReadState==2){
                    viewHolder.sendWaiting.setVisibility(View.GONE);
                    viewHolder.msg_error.setVisibility(View.GONE);
                    viewHolder.msg_image.setClickable(true);
                    viewHolder.msg_image.setOnClickListener(new OnClickListener(){
                        @Override
                        public void onClick(View arg0) {
                            res.resState = ResState.DOWNLOADING;
                            ChatDAO.updateMessageRes(res);
                            innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                            ChatModule.getInstance().downloadMessageRes(res);//重新下载
                            downloadRes.put(res.savePath, res.serverURL);
                        }});
                }
                else{//发送失败
                    // Otherwise the failed state is a send failure: the error icon shows and the
                    // local picture is drawn from the cache or decoded and cached.
                    viewHolder.sendWaiting.setVisibility(View.GONE);
                    viewHolder.msg_error.setVisibility(View.VISIBLE);
                    viewHolder.msg_image.setClickable(true);
                    Bitmap bitmap = cacheMap.get(res.savePath);
                    if(bitmap==null){
                        //压缩图片
                        byte[] data = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
                        if(data == null) {
                            bitmap = BitmapFactory.decodeFile(res.savePath);
                            if(bitmap ==null)
                            {
                                bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);
                            }
                        }
                        else
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        cacheMap.put(res.savePath, bitmap);
                    }
                    viewHolder.msg_image.setImageBitmap(bitmap);
                }
            }
        }
        else if(res.resState==ResState.NORMAL){
        //生成预览图
            viewHolder.msg_image.setClickable(false);
            // NORMAL shows a preview decoded on each bind, not cached, and the image is not
            // clickable.
            byte[] data = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
            Bitmap bitmap = null;
            if(data == null) {
                bitmap = BitmapFactory.decodeFile(res.savePath);
                if(bitmap == null)
                {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);
                }
            }
            else
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            viewHolder.msg_image.setImageBitmap(bitmap);
        }
        else if(res.resState==ResState.INVALID){

            // INVALID shows the broken-image drawable, hides the spinner for its direction and
            // turns clicking off.
            viewHolder.msg_image.setImageResource(R.drawable.image_invaild);
            if(isComeMsg){
                viewHolder.loadWaiting.setVisibility(View.GONE);
            }else{
                viewHolder.sendWaiting.setVisibility(View.GONE);
            }
            viewHolder.msg_image.setClickable(false);

        }
        else if(res.resState==ResState.DOWNLOADING){
        //下载图片资源
            viewHolder.msg_image.setClickable(false);
            // While downloading, whatever is at the save path is decoded (or the placeholder), not
            // cached, and the direction's spinner stays on.
            byte[] data = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
            Bitmap bitmap =null;
            if(data == null) {
                bitmap = BitmapFactory.decodeFile(res.savePath);
                if(bitmap == null)
                {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.load_pictur_default);
                }
            }
            else
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            viewHolder.msg_image.setImageBitmap(bitmap);
            if(isComeMsg){//收消息
                viewHolder.loadWaiting.setVisibility(View.VISIBLE);
            }else{//发消息
                viewHolder.sendWaiting.setVisibility(View.VISIBLE);
            }
        }
    }
    //根据语音消息长度返回消息框框长度
    public int getSoundViewWidth(int Msecond){
        // Width grows with clip length: below 1 second and above 60 seconds it is the 49.6dp base;
        // 1 to 9 seconds add 7.2dp per second, e.g. 5 seconds is 5 times the pixel value of 7.2dp
        // plus that of 49.6dp.
        int soundMsgViewWidth =AndroidUtil.dip2px(context, 49.6f);
        if(Msecond<1){
            soundMsgViewWidth = AndroidUtil.dip2px(context, 49.6f);
        }
        //1<=X<10
        else if(Msecond>=1&&Msecond<10){
            soundMsgViewWidth =   Msecond*AndroidUtil.dip2px(context, 7.2f)+AndroidUtil.dip2px(context, 49.6f);
        }
        //10<=X<=60
        else if(Msecond>=10&&Msecond<=60){
            // From 10 to 60 seconds the pixel value of 4dp is taken from the seconds, the result
            // is multiplied by the pixel value of 0.8dp and the pixel value of 121.6dp is added.
            soundMsgViewWidth = (Msecond-AndroidUtil.dip2px(context, 4.0f))*AndroidUtil.dip2px(context,0.8f)+AndroidUtil.dip2px(context,121.6f);
        }

        return soundMsgViewWidth;
    }
    /**
     * Frees the adapter's memory when its screen goes away; bitmaps are recycled, so no cached
     * bitmap may be drawn after this.
     */
    public void release()
    {
        //释放缓存的图片
        for( String key : cacheMap.keySet())
        {
            Bitmap bmp = cacheMap.get(key);
            if( bmp!= null )
                bmp.recycle();
        }
        for(GifView gifView: gifViewSet){
            gifView.release();
        }
        gifViewSet.clear();
        cacheMap.clear();
        textCache.clear();
        downloadRes.clear();
        // After context is nulled the adapter cannot inflate or bind rows again.
        context = null;
        // Stops playback only if SoundPlayer reports a non-empty current path.
        if(!SoundPlayer.getInstance().getCurrentPlayPath().equals("")){
            SoundPlayer.getInstance().stop();
        }
    }
    /**
     * Marks the clip read in the store, posts REFRESH_MESSAGE so the row is reloaded and its red
     * dot goes, then plays the file. On completion it asks ChatModule for the next unread voice
     * message after this local id and plays it too, so unread clips play one after another until
     * none is left.
     */
    public void playSound(int serverMsgId,String path,final int localMsgId){
        ChatModule.getInstance().updateMsgReadStatus(sessionid, serverMsgId,0);//	已点击是否已读 （0为已读，1为未读）
        // Posting through the handler lets the row reload run on the UI thread after this call
        // returns.
        Message msgMess = innerHandler.obtainMessage();
        msgMess.arg1 = localMsgId;
        msgMess.what = REFRESH_MESSAGE;
        innerHandler.sendMessage(msgMess);
        SoundPlayer.getInstance().setDataSource(path);
        SoundPlayer.getInstance().play(path,new SoundPlayer.OnSoundPlayStateCallBack(){
            @Override
            public void onComplete(String path) {
                // A null result ends the chain; otherwise that message's MessageRes gives the next
                // path.
                ChatSessionMessage msg = ChatModule.getInstance().getNextUnReadMessage(sessionid, localMsgId);
                if (msg!=null) {
                    MessageRes res = (MessageRes)msg.contentObj;
                    String nextPath = res.savePath;
                    //继续播放下一条未读语音
                    playSound(msg.msgID,nextPath,msg.localMsgID);
                }
                notifyDataSetChanged();
            }
            @Override
            public void onError() {
            }});
        notifyDataSetChanged();
    }
    /**
     * Shared double-tap handler for text rows; the text it opens is the one the last touched row
     * stored.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener
    {
        private String mDoubleContent;
        private void setmDoubleContent(String doubleContent){
            mDoubleContent = doubleContent;
        }
        /**
         * Opens DoubleViewMessageActivity with the stored text and consumes the double-tap.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Intent intent = new Intent();
            intent.setClass(context, DoubleViewMessageActivity.class);
            intent.putExtra("messageContent",mDoubleContent);
            context.startActivity(intent);
            return true;
        }

        /**
         * Logs each event of the double-tap and otherwise keeps the default handling.
         */
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            Log.error("TAG", "onDoubleTapEvent");
            return super.onDoubleTapEvent(e);
        }
    }
}
