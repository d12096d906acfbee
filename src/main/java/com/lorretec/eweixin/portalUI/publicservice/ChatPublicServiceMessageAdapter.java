/*
 * Binds a public-service chat session's messages to list rows, choosing a layout per message from
 * its local type and content type: special notices, invalid messages, text or image bubbles, voice
 * clips, app cards, files and one-item or multi-item service articles. getView builds or reuses a
 * row through ViewHolder, which getItemViewType keeps apart by layout, then fills it from the
 * message and attaches click, long-click and touch handlers. Decoded bitmaps and converted text
 * are cached in maps that release() empties. Background work (resending, downloads) reports back
 * through innerHandler, and voice playback chains itself from one unread clip to the next.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.chat.ChatMessageAdapter;
import com.lorretec.eweixin.portalUI.chat.ChatMessageFileActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.portalUI.chat.ShowMsgContentActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatPublicServiceMessageAdapter extends BaseAdapter {
    /**
     * Handler code posted after a resend finishes; it only triggers notifyDataSetChanged on the
     * handler's thread.
     */
    private  static final int MESSAGE_RESEND_OK = 110;
    /**
     * Handler code asking for one message to be reloaded from ChatModule; arg1 carries its
     * localMsgID and obj its session id.
     */
    private static final int REFRESH_MESSAGE=111;
    private static final String TAG="ChatPublicServiceMessageAdapter";
    /**
     * Notified with the message's localMsgID when a resend succeeds; the call runs on the resend's
     * background thread, not the UI thread.
     */
    public ChatMessageAdapter.OnErrorMsgSendListener errorSendListener;
    private Context context;
    private List<ChatSessionMessage> messageData;
    /**
     * Scaled bitmaps for image messages, keyed by savePath, so each file is decoded once;
     * release() recycles and clears them.
     */
    private Map<String, Bitmap> cacheMap = new HashMap<String, Bitmap>();
    /**
     * Emoji-converted text for special notices, keyed by localMsgID, so conversion happens only on
     * the first bind of each notice.
     */
    private Map<Integer, SpannableString> textCache = new HashMap<Integer, SpannableString>();
    /**
     * Maps a savePath to its server URL once a retry download of a failed incoming image has been
     * started from a click.
     */
    private Map<String, String> downloadRes = new HashMap<String, String>();
    private String sessionid;
    /**
     * Incoming flag of the row being bound, set in getView and read later by setImageRes, so it is
     * only valid during that row's bind.
     */
    boolean isComeMsg;
    /**
     * Full-size bitmaps for service article pictures, keyed by savePath; release() does not touch
     * this map.
     */
    private Map<String, Bitmap> textPicMap = new HashMap<String, Bitmap>();
    /**
     * One gesture listener shared by every long text row; each touch writes that row's text into
     * it before the detector runs.
     */
    private MyGesture myGesture;
    private GestureDetector mGestureDetector;
    /**
     * Local session id of this service's SigService session; voice read status, reloads and
     * next-unread lookups all use it, not sessionid.
     */
    private String associateSessionId;
    private PublicSrv publicSrv;
    /**
     * Display format for article times; sdf_ below parses the compact timestamps that service
     * articles carry.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf_ = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Receives long clicks on image and file messages; may be null, which every caller checks.
     */
    MsgObjectCallback msgObjectCallback;
    private String name;

    /**
     * Created when the adapter is constructed, so it runs on the constructing thread's Looper;
     * background threads post here so list refreshes happen there.
     */
    private Handler innerHandler=new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGE_RESEND_OK:
                    ChatPublicServiceMessageAdapter.this.notifyDataSetChanged();
                    break;
                case REFRESH_MESSAGE:
                    // Despite its name this holds the localMsgID put in arg1 by playSound.
                    int index=msg.arg1;
                    String sessionID1=(String) msg.obj;
                    ChatSessionMessage chatsseionMsg=ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID1, index);
                    Log.error("TAG", "getChatsesseionMsgServerMsgIDDDDDD");
                    // Replaces the row holding that localMsgID with the fresh copy, so a changed
                    // read state shows on the next bind.
                    ChatDataByMsgId(index,chatsseionMsg);
                    break;
            }
        }

    };

    /**
     * Opens the full text of a long message on double tap; the text comes from the last
     * setmDoubleContent call, made by the row's touch listener just before the event reaches the
     * detector.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener{

        private String mDoubleContent;

        private void setmDoubleContent(String content){
            mDoubleContent=content;
        }

        /**
         * Returning true consumes the double tap after starting the viewer with the stored text
         * under the "messageContent" extra.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Intent intent=new Intent();
            intent.setClass(context, DoubleViewMessageActivity.class);
            intent.putExtra("messageContent", mDoubleContent);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            Log.error("TAG", "onDoubleTapEvent");
            return super.onDoubleTapEvent(e);
        }
    }

    /**
     * Requires that PublicServiceModule knows publicSrvId, since its name is read at once;
     * sessionid is kept for statistics and app-message read updates, while associateSessionId is
     * looked up for voice handling.
     */
    public ChatPublicServiceMessageAdapter(Context context, List<ChatSessionMessage> messageData, String sessionid, int publicSrvId, MsgObjectCallback msgObjectCallback) {
        this.context = context;
        this.messageData = messageData;
        this.sessionid = sessionid;
        this.msgObjectCallback = msgObjectCallback;
        myGesture=new MyGesture();
        mGestureDetector=new GestureDetector(myGesture);
        publicSrv=PublicServiceModule.getInstance().getPublicSrv(publicSrvId);
        name=publicSrv.name;
        // Resolves the service's own local session id so voice read state and next-unread searches
        // target that session.
        associateSessionId=ChatModule.getInstance().getLocalSessionId(EMessageSessionType.SigService, publicSrvId);
    }



    public void setErrorSendListener(ChatMessageAdapter.OnErrorMsgSendListener errorSendListener) {
        this.errorSendListener = errorSendListener;
    }

    /**
     * 刷新消息资源
     * @param sessionId
     * @param localMsgID
     * @param resID
     */
    public void refreshMessageRes(String sessionId, int localMsgID, int resID) {
        // Scans every message for the given localMsgID and swaps in the reloaded MessageRes whose
        // resId matches, then refreshes the list so the new download state is drawn.
        for(ChatSessionMessage msg : messageData){
            if(msg.localMsgID == localMsgID){
                if(msg.contentType == EContentType.PicText){
                    if(msg.contentObj != null && msg.contentObj instanceof MessageRes){
                        if(((MessageRes) msg.contentObj).resId == resID){
                            msg.contentObj = ChatModule.getInstance().getMessageRes(sessionId, localMsgID, resID);
                            // This break sits in the outer loop over messageData, so the scan
                            // stops at the first matching picture message.
                            break;
                        }
                    }
                }else if(msg.contentType == EContentType.SrvPicText){
                    if(msg.contentObj != null){
                        // For service articles the content object is an array; only the entry
                        // whose resource id matches is replaced, and this inner break leaves the
                        // outer scan running.
                        MessageResPublicSrvMsg[] msgRes=(MessageResPublicSrvMsg[]) msg.contentObj;
                        for(MessageResPublicSrvMsg msg1:msgRes){
                            if(msg1.res.resId==resID){
                                msg1.res=ChatModule.getInstance().getMessageRes(sessionId, localMsgID, resID);
                                break;
                            }
                        }
                    }
                }

            }
        }
        // Refreshes even when nothing matched, so a call with unknown ids still triggers a rebind.
        notifyDataSetChanged();
    }
    /** 刷新Data */
    public int ChatDataByMsgId(int localMsgId,ChatSessionMessage chatSession) {
        // Finds the row with this localMsgID, replaces it with chatSession and refreshes; for
        // example rows with ids 4, 7, 9 and localMsgId 7 give index 1, which is returned.
        int index=-1;
        Iterator<ChatSessionMessage> iter=messageData.iterator();
        while(iter.hasNext()){
            ChatSessionMessage temp=iter.next();
            if(temp.localMsgID==localMsgId){
                // indexOf searches the list again by equals, so the index found is that of the
                // first element equal to temp.
                index=messageData.indexOf(temp);
                break;
            }

        }
        // Returns -1 without refreshing when no row has this localMsgID.
        if(-1==index)return index;
        Log.error(TAG, "INDEX 是："+index);
        messageData.set(index,chatSession);
        notifyDataSetChanged();
        return index;
    }

    /** 将消息移到列表末尾 */
    public int moveItemToLast(int localMsgId) {
        // Removes the row with this localMsgID, appends a freshly loaded copy at the end and
        // returns that copy's msgIndex; an unknown id returns 0 and leaves the list unchanged.
        int index=-1;
        Iterator<ChatSessionMessage> iter=messageData.iterator();
        while(iter.hasNext()){
            ChatSessionMessage temp=iter.next();
            if(temp.localMsgID==localMsgId){
                index=messageData.indexOf(temp);
                break;
            }
        }
        if(-1==index)return 0;
        // 先移除
        ChatSessionMessage msg=messageData.remove(index);
        // The reloaded copy comes from ChatModule by the removed row's session, so the appended
        // row reflects stored state rather than the old object.
        ChatSessionMessage chatSession=ChatModule.getInstance().getSessionMessageByMsgID(msg.localSessionId, localMsgId);
        messageData.add(chatSession);
        notifyDataSetChanged();
        // Narrows msgIndex to int; a null reload would throw here after the old row was already
        // removed.
        return (int)chatSession.msgIndex;
    }

    // 用于重新设置新的的List
    public void setMessages(List<ChatSessionMessage> messageData){
        // Empties the list object currently held before switching to the new one, so anyone else
        // holding the old list sees it emptied; no refresh is triggered here.
        this.messageData.clear();
        this.messageData = messageData;
    }

    /**
     * Appends and refreshes at once; this must run on the UI thread because it changes the list
     * the ListView reads.
     */
    public void addMessage(ChatSessionMessage msg){
        messageData.add(msg);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messageData.size();
    }

    @Override
    public Object getItem(int position) {
        return messageData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever rows are inserted or moved.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Eleven view types match the MsgViewType values 0 to 10, letting the ListView recycle
        // each layout only among rows of the same type.
        return 11;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Captured as final so the click listeners below read this row's message, not whatever the
        // recycled view shows later.
        final ChatSessionMessage msg = messageData.get(position);

        // Local type 9 is drawn as a centered notice, type 10 as an invalid-message hint, and all
        // other types as chat bubbles.
        if(msg.localMsgType == 9){
            //特殊消息
            if(convertView == null){
                convertView = View.inflate(context, R.layout.kk_sepcial_msg, null);
                AbsListView.LayoutParams layoutParams =
                        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(layoutParams);
            }

            TextView specialMsgContent = (TextView) convertView.findViewById(R.id.content);
            // Converts the notice text to emoji spans only once per localMsgID and reuses the
            // cached result on later binds.
            SpannableString s = textCache.get(msg.localMsgID);
            if (s == null) {
                String replace = (String) msg.contentObj;
                s = FaceModule.convertStringNew(context, replace);
                textCache.put(msg.localMsgID, s);
            }
            specialMsgContent.setText(s);
            TextView msg_time = (TextView) convertView.findViewById(R.id.special_msg_chat_time);
            // Only rows at position 2 or later compare with the previous row; position 1 hides its
            // stamp and position 0 always shows it.
            if (position-1 >= 1) {
                ChatSessionMessage beforeMessage = (ChatSessionMessage) messageData.get(position-1);
                if (isShowTime(beforeMessage.sendTime,msg.sendTime)) {
                    msg_time.setText(getTimeStr(msg.sendTime * 1000l));
                } else {
                    msg_time.setVisibility(View.GONE);
                }
            }else {
                msg_time.setVisibility(View.GONE);
            }

            //第一条数据要显示时间
            if (position == 0) {
                // The first row always shows its stamp; sendTime is in seconds and getTimeStr
                // expects milliseconds, hence the multiplication by 1000.
                msg_time.setText(getTimeStr(msg.sendTime * 1000l));
                msg_time.setVisibility(View.VISIBLE);
            }


        }else if(msg.localMsgType == 10){
            //无效消息
            if(convertView == null){
                // Shares the notice layout with type 9; recycling relies on getItemViewType
                // keeping the two types apart.
                convertView = View.inflate(context, R.layout.kk_sepcial_msg, null);
                AbsListView.LayoutParams layoutParams =
                        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(layoutParams);
            }
            TextView specialMsgContent = (TextView) convertView.findViewById(R.id.content);
            specialMsgContent.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
            // Clearing before setting ensures a recycled row never keeps the previous message's
            // listener.
            specialMsgContent.setOnClickListener(null);
            specialMsgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ShowMsgContentActivity.class);
                    // Passes index, content type name and raw JSON so the viewer can show the
                    // message that could not be displayed here.
                    i.putExtra("msgIndex",msg.msgIndex);
                    i.putExtra("contentType", msg.contentType.toString());
                    i.putExtra("contentJson", msg.content);
                    context.startActivity(i);
                }
            });
            TextView msg_time = (TextView) convertView.findViewById(R.id.special_msg_chat_time);
            // Invalid-message rows always show their time, without the five-minute gap check used
            // elsewhere.
            msg_time.setText(getTimeStr(msg.sendTime * 1000l));

        }
        else{
            //正常聊天消息
            int localMsgType = msg.localMsgType;
             // Local type 1 marks an incoming message; setImageRes later reads this field, so it
             // must be set before that call.
             isComeMsg = localMsgType ==  1;
            ViewHolder holder = null;
            // A new row is inflated per content type and direction; reused rows already match
            // because getItemViewType separates the layouts.
            if (convertView == null) {
                holder = new ViewHolder();
                if(msg.contentType == EContentType.Sound){
                    if (isComeMsg) {
                        convertView = View.inflate(context, R.layout.kk_come_sound_item,null);
                    } else {
                        convertView = View.inflate(context, R.layout.kk_send_sound_item,null);
                    }
                    holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.soundView = (SoundMsgView) convertView.findViewById(R.id.sound_view);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
                    holder.loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
                    holder.image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
                    holder.duration=(TextView)convertView.findViewById(R.id.sound_duration);
                    holder.readStatus = (ImageView)convertView.findViewById(R.id.read_status);
                    holder.nameText=(TextView) convertView.findViewById(R.id.nameText);
                    // The sender name is shown only on outgoing bubbles and hidden on incoming
                    // ones.
                    holder.nameText.setVisibility(isComeMsg?View.GONE:View.VISIBLE);

                }else if(msg.contentType == EContentType.PicText){
                    if (isComeMsg) {
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_come,null);
                    } else {
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_send,null);
                    }

                    holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.msg_image = (ImageView) convertView.findViewById(R.id.chat_img);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.content = (TextView) convertView
                            .findViewById(R.id.chat_item_content);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
                    holder.loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
                    holder.image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
                    holder.nameText=(TextView) convertView.findViewById(R.id.nameText);
                    holder.viewmore=(TextView) convertView.findViewById(R.id.viewmore);
                    holder.msgcontent_linearlayout= (LinearLayout) convertView.findViewById(R.id.msgcontent_linearlayout);

                    holder.nameText.setVisibility(isComeMsg?View.GONE:View.VISIBLE);
                    holder.isComingMsg = isComeMsg;
                    holder.msgID = msg.msgID;
                }else if(msg.contentType == EContentType.AppMsg){
                    convertView = View.inflate(context, R.layout.kk_item_chat_msg_app,null);
                    holder.message_time = (TextView) convertView.findViewById(R.id.split_time);
                    holder.msg_parent = (LinearLayout) convertView.findViewById(R.id.msg_parent);
                    holder.content = (TextView) convertView.findViewById(R.id.msg_content);
                    holder.link = (TextView) convertView.findViewById(R.id.msg_link);
                    holder.title = (TextView) convertView.findViewById(R.id.msg_title);
                    holder.summary = (TextView) convertView.findViewById(R.id.msg_summary);

                }else if(msg.contentType == EContentType.File){
                    if (isComeMsg) {
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_file_come,null);
                    } else {
                        convertView = View.inflate(context, R.layout.kk_chat_session_item_file_send,null);
                    }
                    holder =new ViewHolder();
                    holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_user_icon);
                    holder.msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);
                    holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
                    holder.file_layout = (LinearLayout) convertView.findViewById(R.id.file_layout);
                    holder.file_logo = (ImageView) convertView.findViewById(R.id.file_logo);
                    holder.file_name = (TextView) convertView.findViewById(R.id.file_name);
                    holder.file_size = (TextView) convertView.findViewById(R.id.file_size);
                    holder.nameText=(TextView) convertView.findViewById(R.id.nameText);

                    holder.nameText.setVisibility(isComeMsg?View.GONE:View.VISIBLE);
                    holder.isComingMsg = isComeMsg;
                    holder.msgID = msg.msgID;
                }else if(msg.contentType == EContentType.SrvPicText){
                    // Service articles with one entry use a fixed layout; any other count gets an
                    // empty vertical LinearLayout that is filled with children on every bind.
                    MessageResPublicSrvMsg[] MessageResPublicSrvArray=
                            (MessageResPublicSrvMsg[])msg.contentObj;
                    LinearLayout linearlayout;
                    if(isComeMsg){
                        //根据数据的长度生成一个条目
                        if(MessageResPublicSrvArray.length==1){
                            // Only incoming articles are inflated here; this is the single-entry
                            // layout looked up just below.
                            convertView=View.inflate(context,R.layout.public_service_one_pictext, null);
                        }else{
                            // Multi-entry rows start empty because their children depend on the
                            // entry count and are rebuilt on each bind.
                            linearlayout=new LinearLayout(context);
                            AbsListView.LayoutParams layoutParams =
                                    new AbsListView.LayoutParams
                                            (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                            linearlayout.setOrientation(LinearLayout.VERTICAL);
                            linearlayout.setLayoutParams(layoutParams);
                            convertView=linearlayout;
                        }
                    }

                    //根据MessageResPublicSrvMsg[]中的内容的数量，增加多布局
                    if(MessageResPublicSrvArray.length==1){
                        // Holder views are looked up only for the single-entry layout, since the
                        // multi-entry container has no fixed children.
                        holder.msg_h_time=(TextView) convertView.findViewById(R.id.msg_time);
                        holder.msg_h_title=(TextView) convertView.findViewById(R.id.msg_title);
                        holder.msg_h_content=(TextView) convertView.findViewById(R.id.msg_content);
                        holder.msg_h_view_all=(TextView) convertView.findViewById(R.id.veiw_all_content);
                        holder.message_time=(TextView) convertView.findViewById(R.id.public_send_time);
                        holder.msg_h_parent=(LinearLayout) convertView.findViewById(R.id.msg_parent);
                        holder.msg_h_pic = (ImageView) convertView.findViewById(R.id.msg_image);
                        // The picture fills the screen width minus 16dp side margins and 7dp inner
                        // padding on both sides, at a 2:1 ratio; if dip2px gives 48 and 21 on a
                        // 1080px screen, width is 1080−96−42=942 and height 471.
                        int width=DeviceInfo.getScreenWidth()- 2 * AndroidUtil.dip2px(context, 16)-2*(AndroidUtil.dip2px(context, 7));
                        int height=width/2;
                        LinearLayout.LayoutParams layoutParams=
                                new LinearLayout.LayoutParams(width, height);
                        holder.msg_h_pic.setLayoutParams(layoutParams);
                    }
                }
                // The holder is stored on the row so the reuse path can fetch its views without
                // searching again.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // A picture-text message holds a String for plain text and a MessageRes for an image.
            if(msg.contentType == EContentType.PicText){
                if(msg.contentObj instanceof String){
                    // 文本消息
                    holder.image_parent.setVisibility(View.GONE);
                    holder.msgcontent_linearlayout.setVisibility(View.VISIBLE);
                    holder.content.setVisibility(View.VISIBLE);
                    holder.msg_image.setVisibility(View.GONE);
                    String data = (String) msg.contentObj;
                    // Converts emoji codes into spans for display; outgoing text then gets link
                    // coloring too.
                    SpannableString spannableString = FaceModule.convertStringNew(context, data, true, false);
                    if(!isComeMsg){

                        spannableString=FaceModule.setLinkColor(data, spannableString);
                    }
                    holder.content.setText(spannableString);
                    holder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    // msgStats 2 shows the error icon, 1 hides both indicators and 0 shows the
                    // sending spinner; incoming messages skip all three cases.
                    holder.nameText.setText(msg.senderName);                        if(!isComeMsg && msg.msgStats == 2){
                        holder.msg_error.setVisibility(View.VISIBLE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    }else if(!isComeMsg && msg.msgStats == 1){
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    }else if(!isComeMsg && msg.msgStats == 0){
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.VISIBLE);
                    }

                    // 重新监听触摸事件
                    holder.content.setOnTouchListener(null);

                    // Text longer than 90 displayed characters gets a "view more" hint and a touch
                    // listener that feeds the double-tap detector; the listener is cleared first
                    // so recycled rows lose a previous message's handler.
                    if(holder.content.length()>90){
                        holder.viewmore.setVisibility(View.VISIBLE);
                        holder.content.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                event.getAction();
                                String imageSpans = (String)msg.contentObj;
                                // Stores this row's raw text in the shared gesture listener so a
                                // double tap opens the text of the row being touched.
                                myGesture.setmDoubleContent(imageSpans);
                                return mGestureDetector.onTouchEvent(event);
                            }
                        });
                    }else {
                        holder.viewmore.setVisibility(View.GONE);
                    }

                }else{
                    // 图片消息
                    final MessageRes res = (MessageRes) msg.contentObj;
                    // Outgoing images reflect msgStats here, and again below once the incoming
                    // check is done.
                    if (!isComeMsg && msg.msgStats == 2) {
                        holder.msg_error.setVisibility(View.VISIBLE);
                    } else if (!isComeMsg && msg.msgStats == 1) {
                        holder.msg_error.setVisibility(View.GONE);
                        holder.sendWaiting.setVisibility(View.GONE);
                    }
                    holder.image_parent.setVisibility(View.VISIBLE);
                    holder.msg_image.setVisibility(View.VISIBLE);
                    // Opens the picture viewer at this image's place among the session's picture
                    // paths; if savePath is not in that list, the click does nothing.
                    holder.msg_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> sessionPicPaths = ChatModule.getInstance().getSessionPicPaths(msg.localSessionId);
                            int idx = -1;
                            for(int i=0;i<sessionPicPaths.size();i++){
                                String path = sessionPicPaths.get(i);
                                if(res.savePath.equals(path)){
                                    idx = i;
                                    break;
                                }
                            }

                            if(idx != -1){
                                Intent intent = new Intent();
                                intent.setClass(context, BigPicScanActivity.class);
                                intent.putStringArrayListExtra("picPaths",sessionPicPaths);
                                intent.putExtra("index", idx);
                                intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                                context.startActivity(intent);
                            }
                        }
                    });
                    // Returning false leaves the long press unconsumed after the callback has run.
                    holder.msg_image.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (msgObjectCallback!=null){
                                msgObjectCallback.onObjectLongClick(msg);
                            }
                            return false;
                        }
                    });
                    holder.msgcontent_linearlayout.setVisibility(View.GONE);
                    holder.content.setVisibility(View.GONE);
                    holder.nameText.setText(msg.senderName);
                    // Incoming images show the download spinner until setImageRes hides it for a
                    // finished, failed or invalid resource.
                    if(isComeMsg){
                        //设置消息接收等待界面
                        holder.loadWaiting.setVisibility(View.VISIBLE);
                        setImageRes(holder, res);
                    }else{
                        // Whatever msgStats says, the sending spinner is then forced visible, and
                        // setImageRes hides it again for SUCCESS, FAILED and INVALID, so it stays
                        // only while the resource is NORMAL.
                        if(!isComeMsg && msg.msgStats == 2){
                            holder.msg_error.setVisibility(View.VISIBLE);
                            holder.sendWaiting.setVisibility(View.GONE);
                        }else if(!isComeMsg && msg.msgStats == 1){
                            holder.msg_error.setVisibility(View.GONE);
                            holder.sendWaiting.setVisibility(View.GONE);
                        }else{
                            //展示加载等待界面
                            holder.msg_error.setVisibility(View.GONE);
                            holder.sendWaiting.setVisibility(View.VISIBLE);
                        }
                        // 设置圆圈闪烁
                        holder.sendWaiting.setVisibility(View.VISIBLE);
                        //根据资源状态设置图片显示
                        setImageRes(holder, res);
                    }
                }
            }else if(msg.contentType == EContentType.Sound){
                // Voice messages carry a MessageRes whose savePath is the clip file and whose
                // dataSize is used as the duration in seconds.
                final MessageRes contentObj = (MessageRes)msg.contentObj;
                final String messagepath=contentObj.savePath;
                holder.nameText.setText(msg.senderName);
                // 设置阅读状态
                if(msg.localMsgType == 1 && msg.localReadState == 1){
                    // The read marker appears only on incoming clips whose localReadState is 1.
                    holder.readStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.readStatus.setVisibility(View.GONE);
                }

                // Compares with the player's current path so the row currently playing keeps its
                // animation after being rebound.
                if(contentObj.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
                    holder.soundView.beginSoundingMovie();
                }else{
                    holder.soundView.endSoundingMovie();
                }
                // Bubble width grows with the clip length; see getSoundViewWidth for the ranges.
                int soundViewWidth = getSoundViewWidth(Integer.valueOf(""+contentObj.dataSize));
                LinearLayout.LayoutParams layoutParams=
                        (LinearLayout.LayoutParams) holder.soundView.getLayoutParams();
                layoutParams.width=soundViewWidth;
                holder.soundView.setLayoutParams(layoutParams);
                // Type 0 is used for outgoing clips (local type 0) and 1 for all others.
                holder.soundView.setType(localMsgType == 0 ? 0 : 1);
                holder.soundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Playing also updates read state and refreshes this row through the
                       // handler.
                       playSound(msg.msgID,messagepath,msg.localMsgID);
                    }
                });
                // Duration is shown as seconds followed by a double-quote mark, for example 12".
                holder.duration.setText(contentObj.dataSize+"\"");
                if(!isComeMsg && msg.msgStats == 2){
                    holder.msg_error.setVisibility(View.VISIBLE);
                    holder.sendWaiting.setVisibility(View.GONE);
                }else if(!isComeMsg && msg.msgStats == 1){
                    holder.msg_error.setVisibility(View.GONE);
                    holder.sendWaiting.setVisibility(View.GONE);
                }else if(!isComeMsg && msg.msgStats == 0){
                    holder.msg_error.setVisibility(View.GONE);
                    holder.sendWaiting.setVisibility(View.VISIBLE);
                }
            }else if(msg.contentType == EContentType.AppMsg){
                try {
                    // App cards are parsed from msg.content JSON on every bind; any missing key
                    // simply yields null.
                    Map<String, Object> data = (Map<String, Object>)JSONParser.parse(msg.content);
                    String title = (String)data.get("title");
                    String content = (String)data.get("content");
                    String linkUrl = (String)data.get("linkUrl");
                    String appCode = (String)data.get("appCode");
                    String summary = (String)data.get("summary");
                    if(null != content){
                        // Turns HTML line breaks into newlines for the TextView.
                        content = content.replaceAll("<br>", "\n");
                    }
                    Map<String, Object> params = (Map<String, Object>)data.get("params");
                    holder.content.setText(content);
                    holder.title.setText(title);
                    // Blank or whitespace-only summary and content hide their views instead of
                    // showing empty lines.
                    if(summary != null && !summary.trim().equals("")){
                        holder.summary.setVisibility(View.VISIBLE);
                        holder.summary.setText(summary);
                    }else{
                        holder.summary.setVisibility(View.GONE);
                    }

                    if(content != null && !content.trim().equals("")){
                        holder.content.setVisibility(View.VISIBLE);
                        holder.content.setText(content);
                    }else{
                        holder.content.setVisibility(View.GONE);
                    }
                    // A card with an app code is clickable and fully opaque; without one it is
                    // dimmed to half alpha and its click listener is removed.
                    if(appCode != null && !appCode.trim().equals("")){
                        holder.msg_parent.setAlpha(1f);
                        holder.link.setVisibility(View.VISIBLE);
                        AppMessageOnclickListener listener = new AppMessageOnclickListener(appCode, params, linkUrl, msg);
                        holder.msg_parent.setOnClickListener(listener);
                    }else{
                        holder.link.setVisibility(View.GONE);
                        holder.msg_parent.setAlpha(0.5f);
                        holder.msg_parent.setOnClickListener(null);
                        holder.title.setTextColor(Color.parseColor("#999999"));
                    }

                    // Incoming cards with localReadState 0, the value the click listener writes,
                    // get gray text on a light gray background; this also replaces the title color
                    // set just above.
                    if(msg.localMsgType == 1 && msg.localReadState == 0){
                        holder.title.setTextColor(Color.GRAY);
                        holder.content.setTextColor(Color.GRAY);
                        holder.msg_parent.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    }else{
                        holder.title.setTextColor(Color.BLACK);
                        holder.content.setTextColor(Color.BLACK);
                        holder.msg_parent.setBackgroundColor(Color.WHITE);
                    }


                } catch (Exception e) {
                    // Any parse or cast failure is only logged, leaving the row showing whatever
                    // the recycled view held.
                    Log.error(TAG, "parse appData failed", e);
                }

            } else if(msg.contentType == EContentType.File){
                // File messages carry a MessageResFile; the icon is chosen by exact string match
                // on mimetype.
                final MessageResFile resFile = (MessageResFile)msg.contentObj;
                //根据文件的不同类型设置不同的图标显示--mimetype
                if(null == resFile.mimetype){
                    holder.file_logo.setImageResource(R.drawable.icon_file_unknown2);
                }else if(resFile.mimetype.equals("application/msword")){
                    holder.file_logo.setImageResource(R.drawable.icon_file_word2);
                }else if(resFile.mimetype.equals("application/vnd.ms-excel")){
                    holder.file_logo.setImageResource(R.drawable.icon_file_excel2);
                }else if(resFile.mimetype.equals("application/vnd.ms-powerpoint")){
                    holder.file_logo.setImageResource(R.drawable.icon_file_ppt2);
                }else if(resFile.mimetype.equals("image/*")){
                    holder.file_logo.setImageResource(R.drawable.icon_file_picture2);
                }else{
                    holder.file_logo.setImageResource(R.drawable.icon_file_unknown2);
                }
                holder.nameText.setText(msg.senderName);
                holder.file_name.setText(resFile.filename);
                String fileSize;
                // Sizes above 1024 bytes are shown in MB and smaller ones in KB, each rounded to
                // two decimals: 3145728 bytes gives "3.0MB" and 512 bytes gives "0.5KB".
                if(((float)resFile.size)/1024>1){
                    fileSize=(Math.round(((float)resFile.size)/1024/1024*100))/100f +"MB";
                }else{
                    fileSize=(Math.round(((float)resFile.size)/1024*100))/100f +"KB";
                }
                holder.file_size.setText(String.valueOf(fileSize));
                holder.file_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent();
                        intent.setClass(context,ChatMessageFileActivity.class);
                        // Passes the file resource object itself, so MessageResFile must be
                        // storable in an Intent extra.
                        intent.putExtra("EXTRA_FILE",resFile);
                        context.startActivity(intent);
                    }
                });

                //长按回调
                holder.file_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (msgObjectCallback!=null){
                            msgObjectCallback.onObjectLongClick(msg);
                        }
                        return false;
                    }
                });

            }else if(msg.contentType == EContentType.SrvPicText){
                // A service article's content object is the array of its entries; its length picks
                // the layout built in the inflate step above.
                final MessageResPublicSrvMsg[] msgRes=(MessageResPublicSrvMsg[]) msg.contentObj;
                // The single-entry path uses the holder views found when this row was inflated.
                if(msgRes.length==1){
                    //只有一条信息的通用类型
                    MessageResPublicSrvMsg msgResOne=msgRes[0];
                    final MessageRes picRes=msgResOne.res;
                    String parentUrl;
                    if(msgResOne!=null){
                        parentUrl=msgResOne.url;
                        Log.error(TAG, "时间为："+ msgResOne.time);
                        long dateStr = 0L;
                        try {
                            // Article times use the compact yyyyMMddHHmmss pattern; if parsing
                            // fails dateStr stays 0 and the epoch start is displayed.
                            dateStr=sdf_.parse(msgResOne.time).getTime();//转成毫秒的单位
                        } catch (ParseException e) {

                        }
                        Date date=new Date(dateStr);
                        String dateFrom=sdf.format(date);
                        holder.msg_h_time.setText(dateFrom);
                        holder.msg_h_content.setText(msgResOne.content);
                        holder.msg_h_view_all.setText(context.getResources().getString(R.string.m02_str_chat_read_all));
                        holder.msg_h_title.setText(msgResOne.title);
                        holder.msg_h_parent.setVisibility(View.VISIBLE);
                        Bitmap bitmap=null;
                        // Finished pictures are decoded once at full size and cached in
                        // textPicMap; failed ones start another download and show no image this
                        // time.
                        if(picRes.resState==ResState.SUCCESS){
                            if(textPicMap.get(picRes.savePath)!=null){
                                Log.error(TAG, "图片下载为null");
                                bitmap=textPicMap.get(picRes.savePath);

                            }else{
                                Log.error(TAG, "图片下载not null");
                                bitmap= BitmapFactory.decodeFile(picRes.savePath);
                                textPicMap.put(picRes.savePath,bitmap);
                            }
                        }else if(picRes.resState==ResState.FAILED){
                            //重新下载
                            Log.error(TAG, "图片下载失败--");
                            // Starts the download again; the new resource then reaches the row
                            // through refreshMessageRes.
                            ChatModule.getInstance().downloadMessageRes(picRes);
                        }
                        holder.msg_h_pic.setImageBitmap(bitmap);
                        // The picture view is hidden when the entry has no picUrl, whatever was
                        // decoded.
                        if(msgResOne.picUrl==null||msgResOne.picUrl.equals("")){
                            holder.msg_h_pic.setVisibility(View.GONE);
                        }else{
                            holder.msg_h_pic.setVisibility(View.VISIBLE);
                        }
                        //设置点击监听
                        OnclickListener listener=new OnclickListener(name,parentUrl);
                        // The whole card, "read all" text, title and picture all open the article
                        // URL through the same listener.
                        holder.msg_h_parent.setOnClickListener(listener);
                        holder.msg_h_view_all.setOnClickListener(listener);
                        holder.msg_h_title.setOnClickListener(listener);
                        holder.msg_h_parent.setOnClickListener(listener);
                        holder.msg_h_pic.setOnClickListener(listener);
                    }
                    }else{
                    //>1的情况
                    LinearLayout convertViewLinearLayout=(LinearLayout) convertView;
                    // Children are removed first because recycled multi-entry rows are rebuilt
                    // each time, and an empty array hides the row.
                    convertViewLinearLayout.removeAllViews();
                    //长度为0时，设置不可见
                    if(msgRes.length==0){
                        convertView.setVisibility(View.GONE);
                    }else{
                        //设置可见
                        convertView.setVisibility(View.VISIBLE);

                        /**
                         * 生成第一个条目，加入linearlayout
                         */
                        MessageResPublicSrvMsg mRP=msgRes[0];
                        final MessageRes picRes=mRP.res;
                        // The first entry becomes a large banner with the title over the picture;
                        // later entries use the smaller bottom layout.
                        final LinearLayout container=(LinearLayout) View.inflate(context,R.layout.public_service_multi_pictext_top, null);
                        TextView title=(TextView) container.findViewById(R.id.title);
                        RelativeLayout main=(RelativeLayout)container.findViewById(R.id.main);
                        title.setText(mRP.title);
                        Bitmap bitmap=null;
                        // Same caching as the single-entry case: decode once per savePath into
                        // textPicMap, retry the download when it failed.
                        if(picRes.resState==ResState.SUCCESS){
                             if(textPicMap.get(picRes.savePath)!=null){
                                 bitmap=textPicMap.get(picRes.savePath);

                             }else{
                                 bitmap= BitmapFactory.decodeFile(picRes.savePath);
                                 textPicMap.put(picRes.savePath,bitmap);
                             }
                        }else if(picRes.resState==ResState.FAILED){
                            //重新下载
                            ChatModule.getInstance().downloadMessageRes(picRes);
                        }
                        // Without a bitmap the banner falls back to a plain white background.
                        if(bitmap==null){
                            //颜色
                            ColorDrawable colorDrawable=new ColorDrawable(0xFFFFFFFF);
                            main.setBackgroundDrawable(colorDrawable);
                        }else{
                            BitmapDrawable bitmapDraw=new BitmapDrawable(bitmap);
                            main.setBackgroundDrawable(bitmapDraw);
                        }

                        //设置点击监听
                        main.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Records a link statistic, then opens the entry URL in the
                                // service's web app, using app id "0" when the service has none.
                                final String url=mRP.url;
                                StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.PUB, ActionStats.SceneAction.LINK, sessionid, ""));
                                String srvAppId = publicSrv.appId;
                                if(srvAppId == null || srvAppId.equals("")){
                                    srvAppId = "0";
                                }
                                Map<String, String> initParams = new HashMap<String, String>(1);
                                initParams.put("change_title", "true");
                                Was.getInstance().loadApp(srvAppId, url, initParams);
                            }
                        });
                        //加入首个条目
                        holder.message_time=(TextView) container.findViewById(R.id.public_send_time);
                        LinearLayout.LayoutParams layoutParam;
                        // The banner is 180dp tall and each following entry 75dp, all with 16dp
                        // side margins.
                        layoutParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixUtil.convertDipToPx(180, context));
                        layoutParam.leftMargin= PixUtil.convertDipToPx(16,context);
                        layoutParam.rightMargin= PixUtil.convertDipToPx(16,context);
                        convertViewLinearLayout.addView(container,
                                layoutParam);

                        /**
                         * 生成除第一个条目其他的条目，加入到底部布局
                         */
                        for(int i=1;i<msgRes.length;i++){
                             // Entries after the first are added in array order beneath the
                             // banner.
                             MessageResPublicSrvMsg msgRes2=msgRes[i];
                            final MessageRes picRes2=msgRes2.res;
                            final MessageResPublicSrvMsg hMsgN=msgRes2;
                            LinearLayout bootomLl=(LinearLayout) View.inflate(context, R.layout.multi_textpic_item_bottom, null);
                            TextView titleItem=(TextView) bootomLl.findViewById(R.id.title);
                            titleItem.setText(hMsgN.title);
                            //配图
                            ImageView pic=(ImageView) bootomLl.findViewById(R.id.pic);
                            Bitmap bitmap1=null;
                            // Unlike the banner, any state other than SUCCESS starts a download
                            // here, including NORMAL.
                            if(picRes2.resState==ResState.SUCCESS){
                                if(textPicMap.get(picRes2.savePath)!=null){
                                    bitmap1=textPicMap.get(picRes2.savePath);

                                }else{
                                    bitmap1= BitmapFactory.decodeFile(picRes2.savePath);
                                    textPicMap.put(picRes2.savePath,bitmap1);
                                }
                            }else{
                                ChatModule.getInstance().
                                        downloadMessageRes(picRes2);
                            }
                            // Pictures not yet available show a light gray placeholder.
                            if(bitmap1==null){
                                pic.setBackgroundDrawable(new ColorDrawable(0xffe6e6e6));
                            }else{
                                BitmapDrawable bitmapDraw=new BitmapDrawable(bitmap1);
                                pic.setBackgroundDrawable(bitmapDraw);
                            }

                            LinearLayout.LayoutParams layoutParam1;
                            layoutParam1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixUtil.convertDipToPx(75, context));
                            layoutParam1.leftMargin=PixUtil.convertDipToPx(16, context);
                            layoutParam1.rightMargin=PixUtil.convertDipToPx(16,context);
                            //设置点击监听
                            bootomLl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String url=hMsgN.url;
                                    StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.PUB, ActionStats.SceneAction.LINK, sessionid, ""));
                                    String srvAppId = publicSrv.appId;
                                    if(srvAppId == null || srvAppId.equals("")){
                                        srvAppId = "0";
                                    }
                                    Map<String, String> initParams = new HashMap<String, String>(1);
                                    initParams.put("change_title", "true");
                                    Was.getInstance().loadApp(srvAppId, url, initParams);
                                }
                            });
                            convertViewLinearLayout.addView(bootomLl,layoutParam1);
                        }
                    }

                }

            }

            // 设置头像
            if (holder.head_pic!=null){

            // Only holders that looked up a head icon reach here, so app cards and service
            // articles are skipped.
            if(isComeMsg){
                //返回的是一张bitmap
                Bitmap bitmap=PublicServiceModule.getInstance().getPublicServiceIcon(publicSrv.sid);
                // Incoming messages show the service's icon and have no click action.
                Drawable headIconDraw=new BitmapDrawable(bitmap);
                holder.head_pic.setBackgroundDrawable(headIconDraw);
                holder.head_pic.setOnClickListener(null);
            }else{
                // Outgoing messages show the sender's contact icon, and tapping it opens that
                // person's details.
                Bitmap bitmap1= ContactModule.getInstance().getPersonIcon(msg.senderId, msg.senderName);
                Drawable drawable=new BitmapDrawable(bitmap1);
                holder.head_pic.setBackgroundDrawable(drawable);
                holder.head_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, ShowPersonDetailActivity.class);
                        i.putExtra("userID", msg.senderId);
                        context.startActivity(i);
                    }
                });
            }
            }
            // A time stamp appears only when at least five minutes passed since the previous row;
            // positions 0 and 1 are handled separately.
            if (position-1 >= 1) {
                ChatSessionMessage beforeMessage = (ChatSessionMessage) messageData.get(position-1);
                boolean isShowTime = isShowTime(beforeMessage.sendTime,msg.sendTime);
                if (isShowTime) {
                    holder.message_time.setVisibility(View.VISIBLE);
                    holder.message_time.setText(getTimeStr(msg.sendTime * 1000l));
                } else {
                    holder.message_time.setVisibility(View.GONE);
                }
            }else {
                holder.message_time.setVisibility(View.GONE);
            }
            //第一条数据要显示时间
            if (position == 0) {
                // The first row always gets a stamp.
                holder.message_time.setText(getTimeStr(msg.sendTime * 1000l));
                holder.message_time.setVisibility(View.VISIBLE);
            }

            // App cards and service articles have no error icon in their holders, so no resend
            // listener is attached to them.
            if(msg.contentType!=EContentType.AppMsg&&msg.contentType!=EContentType.SrvPicText){
                // The row view is captured so sendErrorMsg can reach its error icon and spinner
                // after the dialog closes.
                final View refreshView = convertView;
                holder.msg_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the keyboard before the confirmation dialog is shown over the
                        // window.
                        EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
                        AlertDialogs alertDialogs;
                        alertDialogs = new AlertDialogs(
                                context);

                        alertDialogs.setTitle(context.getResources()
                                .getString(R.string.m03_prompt));

                        alertDialogs.setMessage(context.getResources().getString(
                                R.string.m02_kk_chat_send_fail_sure_send));
                        alertDialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                            @Override
                            public void onSureListener(String selectedTextValue) {
                                ChatPublicServiceMessageAdapter.this.sendErrorMsg(msg,refreshView);
                            }

                            @Override
                            public void onCancleListener() {
                            }
                        });
                        // Assumes the context is an Activity, since the dialog anchors to its
                        // decor view.
                        alertDialogs.show(((Activity) context).getWindow()
                                .getDecorView(), false, false);
                    }
                });
            }

        }

        return convertView;
    }

    /**
     * Maps a message to one of the eleven MsgViewType values; the mapping must match the layout
     * getView inflates so recycled rows keep fitting.
     */
    public int getItemViewType(int position){

        ChatSessionMessage msg = messageData.get(position);
        Log.debug("ZHD",msg.content);
        // Outgoing messages that are neither voice nor picture-text, including app cards and
        // articles, all share FILE_TO_MSG.
        if (msg.localMsgType == 0) {
            if (msg.contentType == EContentType.Sound) {
                return MsgViewType.SOUND_TO_MSG;
            } else if(msg.contentType == EContentType.PicText){
                return MsgViewType.IMVT_TO_MSG;
            }
            return MsgViewType.FILE_TO_MSG;
        } else if(msg.localMsgType == 1){
            if (msg.contentType == EContentType.Sound) {
                return MsgViewType.SOUND_COM_MSG;
            } else if(msg.contentType == EContentType.PicText){
                return MsgViewType.IMVT_COM_MSG;
            } else if(msg.contentType == EContentType.AppMsg){
                return MsgViewType.IMVT_APP_MSG;
            } else if(msg.contentType == EContentType.File){
                return MsgViewType.FILE_COM_MSG;
            }else{
                // Incoming messages of any remaining content type are treated as article arrays:
                // one entry gives ONE_COME_PICTEXT and any other length MULTI_COME_PICTEXT.
                MessageResPublicSrvMsg[] msgRes=(MessageResPublicSrvMsg[]) msg.contentObj;
                if(msgRes.length==1){
                    return MsgViewType.ONE_COME_PICTEXT;
                }else{
                    return MsgViewType.MULTI_COME_PICTEXT;
                }

            }
        }else if(msg.localMsgType == 10){
            // Local type 10 uses the error layout; every other local type, including 9, falls
            // through to the special-message type.
            return MsgViewType.RES_ERROR_MSG;
        }

        return MsgViewType.IMVT_SPECIAL_MSG;
    }

    /**
     * View type ids 0 to 10, one per row layout, matching getViewTypeCount.
     */
    public static interface MsgViewType {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
        int IMVT_SPECIAL_MSG = 2;
        int SOUND_COM_MSG = 3;
        int SOUND_TO_MSG = 4;
        int IMVT_APP_MSG = 5;
        int FILE_COM_MSG = 6;
        int FILE_TO_MSG = 7;
        int RES_ERROR_MSG = 8;
        int ONE_COME_PICTEXT=9;
        int MULTI_COME_PICTEXT=10;
    }

    /**
     * Caches the child views of one row; only the fields the chosen layout contains are filled,
     * the rest stay null.
     */
    public class ViewHolder {
        public TextView duration;
        public ImageView head_pic;
        public ImageView msg_image;
        public ImageView msg_error;
        public TextView content;
        public TextView message_time;
        public LinearLayout file_layout;
        public ImageView file_logo;
        public TextView file_name;
        public TextView file_size;
        public SoundMsgView soundView;
        public ProgressBar sendWaiting;
        public ProgressBar loadWaiting;
        public RelativeLayout image_parent;
        public ImageView readStatus;
        public TextView nameText;

        //一块的布局的初始化控件
        public TextView top_msg_title;
        public RelativeLayout top_msg_main;
        public TextView msg_h_time;
        public TextView msg_h_title;
        public TextView msg_h_content;
        public TextView msg_h_view_all;
        public LinearLayout msg_h_parent;
        public ImageView msg_h_pic;

        public LinearLayout msg_parent;
        public TextView viewmore;
        public LinearLayout msgcontent_linearlayout;
        public TextView title;
        public TextView summary;
        public TextView link;

        public boolean isComingMsg = true;
        public int msgID = 0;
    }
    /**
     * Recycles the cached image bitmaps, clears the three caches and drops the context; getView
     * needs the context, so the adapter must not bind rows after this. Playback is stopped when a
     * clip is current.
     */
    public void release(){
        for (String key : cacheMap.keySet()){
            Bitmap bitmap = cacheMap.get(key);
            if(bitmap != null){
                bitmap.recycle();
            }
        }
        cacheMap.clear();
        textCache.clear();
        downloadRes.clear();
        context=null;
        // An empty current path means nothing is playing, so stop is skipped.
        if(!SoundPlayer.getInstance().getCurrentPlayPath().equals("")){
            SoundPlayer.getInstance().stop();
        }
    }
    /**
     * Computes a voice bubble width in pixels from the clip length in seconds; lengths outside 1
     * to 60, including 0, keep the base width of 49.6dp.
     */
    public int getSoundViewWidth(int length){
        int length1 = AndroidUtil.dip2px(context, 49.6f);
        if(length >= 1 && length <= 10){
            // For 1 to 10 seconds each second adds 7.2dp to the base; for example 5 seconds gives
            // 5×px(7.2)+px(49.6).
            length1 = AndroidUtil.dip2px(context, 7.2f)*length + AndroidUtil.dip2px(context, 49.6f); // 1-10s
        }
        if(length >= 10 && length <= 60){
            // Length 10 matches both ranges, so this second formula overrides the first for it.
            length1 = (length - AndroidUtil.dip2px(context, 4.0f))*AndroidUtil.dip2px(context, 0.8f) + AndroidUtil.dip2px(context, 121.6f); // 10-60
        }
        return length1;
    }

    /**
     * Marks the clip with read status 0, asks the handler to reload its row, then plays the file;
     * when it finishes, the next unread clip after it in the session is played the same way.
     */
    public void playSound(int msgID,String messagepath,int localMsgID){  //语音播放
        ChatModule.getInstance().updateMsgReadStatus(associateSessionId, msgID, 0);
        // The reload goes through the handler so the row is replaced on the handler's thread after
        // the status update.
        android.os.Message message=innerHandler.obtainMessage();
        message.arg1=localMsgID;
        message.obj=associateSessionId;
        message.what=REFRESH_MESSAGE;
        innerHandler.sendMessage(message);

        // The source is set before play is called with the same path.
        SoundPlayer.getInstance().setDataSource(messagepath);
        SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onComplete(String path) {
                //语音播放完毕后，从当Index开始，获取下一个未读的消息，然后播放
                ChatSessionMessage messageByLocaMsgIDX=ChatModule.getInstance().getNextUnReadMessage(associateSessionId, localMsgID);
                String savePath=null;
                MessageRes mres=null;
                // The next unread message is assumed to hold a MessageRes; when none is left the
                // chain stops and only the list is refreshed.
                if(messageByLocaMsgIDX!=null){
                    mres=(MessageRes)messageByLocaMsgIDX.contentObj;
                    savePath=mres.savePath;
                    playSound(messageByLocaMsgIDX.msgID, savePath, messageByLocaMsgIDX.localMsgID);
                }
                ChatPublicServiceMessageAdapter.this.notifyDataSetChanged();

            }

            @Override
            public void onError() {
            }
        });
        // Refreshes at once so this row starts its playing animation.
        this.notifyDataSetChanged();
    }
    /**
     * 设置图片的资源，根据资源的状态进行设定
     * @param holder
     * @param res
     */
    private void setImageRes(ViewHolder holder, MessageRes res){
        // Shows an image message's picture by resource state: SUCCESS and outgoing FAILED use
        // cached scaled bitmaps, NORMAL decodes without caching, INVALID and incoming FAILED show
        // the failed image.
        if(res.resState == ResState.SUCCESS){
            //资源下载成功，直接使用图片存储的文件地址，获取图片资源
            holder.msg_image.setClickable(true);
            Bitmap bitmap = cacheMap.get(res.savePath);
            if(bitmap == null){
                // Tries a 200-wide scaled copy first, then the full file, then the default
                // picture, so a bitmap is always set and cached.
                byte[] compress = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
                if(null == compress){
                    bitmap = BitmapFactory.decodeFile(res.savePath);
                    if(bitmap == null){
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
                        Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> "+res.savePath);
                    }
                }else {
                    bitmap = BitmapFactory.decodeByteArray(compress, 0, compress.length);

                }
                cacheMap.put(res.savePath, bitmap);
            }
            holder.msg_image.setImageBitmap(bitmap);
            // 隐藏等待圆圈
            if(isComeMsg){
                // Which spinner to hide depends on the isComeMsg field set by getView for this
                // row.
                holder.loadWaiting.setVisibility(View.GONE);
            }else {
                holder.sendWaiting.setVisibility(View.GONE);
            }
        }else if(res.resState == ResState.FAILED){
            // Incoming failures show the failed image and retry the download on tap; outgoing
            // failures keep the local picture and show the error icon.
            holder.msg_image.setImageResource(R.drawable.load_default_faild);
            if(isComeMsg){
                holder.loadWaiting.setVisibility(View.GONE);
                holder.msg_image.setOnClickListener(new View.OnClickListener() {

                    // Runs once when the listener is created, removing any earlier entry for this
                    // path from downloadRes.
                    String resUri = downloadRes.remove(res.savePath);
                    @Override
                    public void onClick(View v) {

                        // Downloads on a new thread and records the path with its server URL; the
                        // new state reaches the row through refreshMessageRes.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ChatModule.getInstance().downloadMessageRes(res);
                                downloadRes.put(res.savePath, res.serverURL);
                            }
                        }).start();

                    }
                });
            }else{
                holder.sendWaiting.setVisibility(View.GONE);
                holder.msg_error.setVisibility(View.VISIBLE);
                holder.msg_image.setClickable(true);
                Bitmap bitmap = cacheMap.get(res.savePath);
                if(bitmap == null){
                    byte[] compress = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
                    if(null == compress){
                        bitmap = BitmapFactory.decodeFile(res.savePath);
                        if(bitmap == null){
                            bitmap = BitmapFactory.decodeResource(
                                    context.getResources(), R.drawable.load_pictur_default);
                        }
                    }else {
                        bitmap = BitmapFactory.decodeByteArray(compress, 0, compress.length);
                    }
                    cacheMap.put(res.savePath, bitmap);
                }
                holder.msg_image.setImageBitmap(bitmap);
            }
        }else if(res.resState == ResState.NORMAL){
            // NORMAL resources are still in progress: the image cannot be clicked and is decoded
            // again on every bind without caching.
            holder.msg_image.setClickable(false);
            byte[] compress = ChatModule.getInstance().getScaledBitmap(res.savePath, 200, 0);
            Bitmap b;
            if(null == compress){
                b = BitmapFactory.decodeFile(res.savePath);
                if(b == null)
                    b = BitmapFactory.decodeResource(context.getResources(), R.drawable.load_pictur_default);
            }else {
                b = BitmapFactory.decodeByteArray(compress, 0, compress.length);
            }
            holder.msg_image.setImageBitmap(b);
        } else if(res.resState == ResState.INVALID){
            //保存出错 提示重新保存
            Log.error(TAG, "图片资源无效"+res.savePath);
            // Invalid resources show the failed image, stop the spinner and are not clickable.
            holder.msg_image.setImageResource(R.drawable.load_default_faild);
            if(isComeMsg){
                holder.loadWaiting.setVisibility(View.GONE);
            }else {
                holder.sendWaiting.setVisibility(View.GONE);
            }
            holder.msg_image.setClickable(false);
        }

    }
    /**
     * 时间显示
     *
     * @param time
     *            当前聊天消息的时间
     * @return
     */
    String getTimeStr(long time) {
        // Formats a time in milliseconds with TimeUtil for the current language; English uses the
        // English variant and every other language uses compareTime.
        LanguageManager.Language currLanguage = LanguageManager.getInstance()
                .getCurrLanguage();
        String timeStr="";
        switch (currLanguage) {
            case zh_cn:
                timeStr = TimeUtil.compareTime(time);
                break;
            case en:
                timeStr = TimeUtil.compareTimeEnglish(time);
                break;
            default:
                timeStr = TimeUtil.compareTime(time);
        }
        return timeStr;
    }

    public boolean isShowTime(long beforeMsgTime, long currMsgTime) {
        // Both times are in seconds; a gap of 300 or more shows a stamp, so 1000 then 1299 gives
        // false and 1000 then 1300 gives true.
        long substractValue = currMsgTime - beforeMsgTime;
        if (substractValue >= 5*60) {
            return true;
        }
        return false;
    }

    /**
     * Implemented by the screen to act on long presses of image and file messages.
     */
    public interface MsgObjectCallback{void onObjectLongClick(ChatSessionMessage msg);}

    /**
     * Opens the app named by an app card with its params, then writes read status 0 locally and
     * through ChatModule and refreshes the list.
     */
    public class AppMessageOnclickListener implements View.OnClickListener {
        private String appCode;
        private Map<String, Object> args;
        private String linkUrl;
        private ChatSessionMessage msg;

        public AppMessageOnclickListener(String appCode, Map<String, Object> args, String linkUrl, ChatSessionMessage msg){
            this.appCode = appCode;
            this.args = args;
            this.linkUrl = linkUrl;
            this.msg = msg;
        }

        @Override
        public void onClick(View v) {
            // An unknown app code only shows a toast naming that code; the read state then stays
            // unchanged.
            App app = AppModule.getInstance().getAppByCode(appCode);
            if(app == null){
                CustemToast.showToast(
                        context,
                        context.getResources().getString(R.string.m02_str_chat_app) + "[" + appCode + "]"
                                + context.getResources().getString(R.string.m02_str_chat_no_exist));
                return;
            }
            String appId = app.getAppId();
            // Every param value is turned into text with String.valueOf, so nested maps or numbers
            // arrive as their string forms.
            Map<String, String> initParams = new HashMap<String, String>(args.size());
            for(String key : args.keySet()){
                initParams.put(key, String.valueOf(args.get(key)));
            }
            Was.getInstance().loadApp(appId, linkUrl, initParams);
            // Uses the sessionid given to the constructor, unlike voice messages, which use
            // associateSessionId.
            ChatModule.getInstance().updateMsgReadStatus(sessionid, msg.msgID, 0);
            msg.localReadState = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * 发送失败消息
     */
    private void sendErrorMsg(final ChatSessionMessage msg,Object convertView){
        // Resends a failed message from its row view; without a command connection it just shows a
        // toast and keeps the error icon.
        View v=(View) convertView;

        final ImageView sendError = (ImageView) v.findViewById(R.id.send_error_pic);
        final ProgressBar progress = (ProgressBar) v.findViewById(R.id.sendWaiting);
        // Checks only the command connection state; any other state lets the resend start.
        if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
            CustemToast.showToast(
                    context, context.getResources().getString(R.string.m02_kk_chat_non_network));

            progress.setVisibility(View.GONE);
            sendError.setVisibility(View.VISIBLE);

        } else {
            // Shows the spinner at once, then runs the blocking send on a new thread so the UI
            // thread is not held.
            progress.setVisibility(View.VISIBLE);
            sendError.setVisibility(View.GONE);
            //局部刷新
            new Thread(new Runnable(){
                @Override
                public void run() {
                    // A return of 0 means success; any other value is treated as failure.
                    int sendFailedChatMessage =ChatModule.getInstance().sendFailedChatMessage(msg);
                    if(sendFailedChatMessage==0){
                        if(errorSendListener!=null){
                            errorSendListener.onErrorMsgSend(msg.localMsgID);
                        }
                        // On success msgStats is set to 1 and on failure to 2. The next getView
                        // shows the send state from this value.
                        msg.msgStats=1;
                        // Both outcomes post to the handler so notifyDataSetChanged runs on its
                        // thread and the row redraws from the new msgStats.
                        innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                    }else{
                        msg.msgStats=2;
                        innerHandler.sendEmptyMessage(MESSAGE_RESEND_OK);
                    }
                }
            }).start();
        }

    }

    /**
     * Opens a service article URL in the service's web app; the stored name is not used by the
     * click.
     */
    public class OnclickListener implements View.OnClickListener{
        String name;
        String  URL;
        public OnclickListener(String name,String URL){
            this.name=name;
            this.URL=URL;
        }

        @Override
        public void onClick(View v) {
            // Records a link statistic for the session, then loads the URL with change_title set,
            // using app id "0" when the service has no app id.
            StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.PUB, ActionStats.SceneAction.LINK, sessionid, ""));
            String srvAppId = publicSrv.appId;
            if(srvAppId == null || srvAppId.equals("")){
                srvAppId = "0";
            }
            Map<String, String> initParams = new HashMap<String, String>(1);
            initParams.put("change_title", "true");
            Was.getInstance().loadApp(srvAppId, URL, initParams);
        }
    }
}
