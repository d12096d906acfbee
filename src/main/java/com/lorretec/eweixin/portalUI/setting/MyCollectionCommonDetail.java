/*
 * Shows one saved message, looked up in CollectModule by the "msg_id" extra, and lets the user
 * forward or delete it. childOnCreate loads the message and builds the Handler before initView,
 * initData and initListener run, because all three use that message and those views. initData
 * renders the content in one of four ways, chosen by content type: a sound clip, a custom emoji
 * picture, a chat-record list, or a mix of text and pictures. The "more" menu starts delete or
 * forward work on background threads. Those threads post codes back to the Handler, which updates
 * the screen, sets the result and finishes.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectDAO;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.ChatRecordAdapter;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.chat.gif.ViewBigGifActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.collection.CollectPicView;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionReq;
import com.lorretec.eweixin.portalUI.collection.DeleteCollectionRsp;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.TimeUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Built through the childOnCreate hook of TitleManageActivity rather than onCreate. Every member
 * below assumes curCollectMsg was found there.
 */
public class MyCollectionCommonDetail extends TitleManageActivity {

    /**
     * Log tag used by the Log calls in this class.
     */
    public static final String TAG = "MyCollectionPtDetail";

    /**
     * Handler code posted by deleteMsg; arg1 carries the server errorCode, and 0 takes the success
     * path.
     */
    private static final int MSG_DELETE = 1000;
    /**
     * Intent extra key; when true, the menu for non-sound items offers forward but not delete.
     */
    public static final String IS_FROM_SEARCH="isfromsearch";
    /**
     * Handler code that stops the sound view's playing animation; the same handler is also given
     * to ChatRecordAdapter.
     */
    private static final int MSG_PLAY_SOUND_FINISH = 1001;

    /**
     * soure is bound to R.id.collect_time and shows the source line, while colltectTime is bound
     * to R.id.detail_time and shows the collect time.
     */
    private TextView soure, colltectTime;


    private LinearLayout parentLayout;
    private ImageView user_icon;
    private TextView user_name;
    private TextView more;

    private ListView chatrecordListView;

    private LinearLayout multiMsgLine;

    private LinearLayout soundLayout;
    private TextView duration;
    private SoundMsgView soundView;
    /**
     * Sound resource set by initSoundLayoutData; its savePath is both the file written from the
     * base64 data and the path given to SoundPlayer.
     */
    private MessageRes res;

    /**
     * Loaded once in childOnCreate; the activity finishes before any other use if it is null.
     */
    private CollectionMsg curCollectMsg;
    ChatRecordAdapter mChatRecordAdapter;
    /**
     * Always this activity, which is why later code can cast it to Activity.
     */
    private Context context;

    /**
     * Created in childOnCreate and shared with the delete thread, the forward thread and
     * ChatRecordAdapter.
     */
    private Handler handler;

    private boolean isFromSearch;

    /**
     * Paths of the pictures added so far, in display order; the whole list goes to
     * BigPicScanActivity, and a clicked path is found by searching it, so with duplicates the
     * first match wins.
     */
    private ArrayList<String> picList = new ArrayList<String>();

    /**
     * Bitmap cache shared by CollectPicView, ChatRecordAdapter and getBitmap; initData calls
     * init() on it in each non-sound branch before drawing.
     */
    private ImageCacher imageCacher = new ImageCacher();

    /**
     * Reads the extras, resolves the saved message, then builds the UI; a missing id or an unknown
     * id ends the activity before any view is touched.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m05_collection_com_detail);
        context = this;

        Intent intent = getIntent();
        String msgId = intent.getStringExtra("msg_id");
        isFromSearch=intent.getBooleanExtra(IS_FROM_SEARCH, false);
        // Null or empty id: finish and return, so the handler and views are never set up.
        if (TextUtils.isEmpty(msgId)) {
            finish();
            return;
        }
        curCollectMsg = CollectModule.getInstance().getCollectionMsgByMsgID(msgId);
        if (curCollectMsg == null) {
            finish();
            return;
        }
       
        // A Handler built without a Looper uses the looper of the creating thread, here the main
        // thread, so the worker threads can safely touch views through it.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_DELETE) {
                    // Success: drop the local copy, hide the content and menu, and hand the msg_id
                    // back with RESULT_OK before closing. Any non-zero code keeps the screen open
                    // and shows a toast.
                    if (msg.arg1 == 0) {
                        CollectModule.getInstance().deleteCollectionMsgByMsgId(curCollectMsg.getMsgId());
                        parentLayout.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra("msg_id", curCollectMsg.getMsgId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m05_str_mysetting_collection_delete_fail));
                    }
                } else if (msg.what == 100011) {
                    WaittingDialog.endWaittingDialog();
                    String userName = (String) msg.obj;
                    CenterWindowTips tipsWindow = new CenterWindowTips(MyCollectionCommonDetail.this);
                    String un = userName;
                    tipsWindow.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    tipsWindow.setTitleGravity(Gravity.LEFT);
                    tipsWindow.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + un);
                    tipsWindow.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    tipsWindow.setType(1);
                    // Both callbacks are empty, so the tip only needs to be dismissed.
                    tipsWindow.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    tipsWindow.show();
                } else if (msg.what == 100003) {
                    WaittingDialog.endWaittingDialog();
                } else if (msg.what == 100002) {
                    WaittingDialog.initWaittingDialog(MyCollectionCommonDetail.this, getResources().getString(R.string.m05_str_mysetting_collection_forwording));
                }else if(msg.what==MSG_PLAY_SOUND_FINISH){

                    soundView.endSoundingMovie();

                }
            }
        };

        // Views are bound first because initData writes to them; the menu listener is attached
        // last.
        initView();
        initData();
        initListener();

    }

    /**
     * Binds the layout views used later; setting visibility between the containers is left to
     * initData.
     */
    private void initView() {
        parentLayout = (LinearLayout) findViewById(R.id.parent_layout);
        more = (TextView) findViewById(R.id.plus_icon);
        user_icon = (ImageView) findViewById(R.id.user_icon);
        user_name = (TextView) findViewById(R.id.user_name);
        soure = (TextView) findViewById(R.id.collect_time);
        colltectTime = (TextView) findViewById(R.id.detail_time);

        multiMsgLine = (LinearLayout) findViewById(R.id.multiMsgLine);



        soundLayout = (LinearLayout)findViewById(R.id.sound_layout);

        soundView = (SoundMsgView) findViewById(R.id.sound_view);
        duration = (TextView) findViewById(R.id.sound_duration);

        chatrecordListView = (ListView) findViewById(R.id.chatrecord_lv);

    }

    /**
     * Fills the header (icon, sender, source, collect time, title, menu text), then picks the
     * content view by content type.
     */
    private void initData() {

        // The icon is set only when a bitmap is returned; otherwise the layout's default stays.
        Bitmap bitmap = ContactModule.getInstance().getPersonIcon(curCollectMsg.getSender(), curCollectMsg.getSenderName());
        if (bitmap != null) {
            @SuppressWarnings("deprecation")
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            user_icon.setBackground(drawable);
        }


        // The contact's localized name is preferred; when the contact is unknown or that name is
        // empty, the name stored with the saved message is used.
        String senderName = "";
        PersonInfo person = ContactModule.getInstance().getPerson(curCollectMsg.getSender());
        if (person != null) {
            senderName = person.getNameN18i();
        }
        if (TextUtils.isEmpty(senderName))
            senderName = curCollectMsg.getSenderName();
        user_name.setText(senderName);

        int kk_server_ver= 0;
        try {
            String server_ver= ConfigManager.getInstance().getGlobalConfig("kk_server_ver");
            Log.error(TAG," kk_server_ver:"+server_ver);
            kk_server_ver= Integer.valueOf(server_ver.replaceAll("\\.",""));
        }catch (Exception e){

        }

        // From 7020 upward the source field is parsed as JSON carrying sessionID, sessionName and
        // sessionType.
        if (7020<=kk_server_ver){
            try {
                Map<String,Object> source= JSONParser.parse(curCollectMsg.getSource());



                String sessionID= (String) source.get("sessionID");
                String sessionName= (String) source.get("sessionName");
                // Casting the Object to int unboxes an Integer; a null or another number type
                // throws, and the catch below shows the raw source instead.
                int type= (int) source.get("sessionType");

                EMessageSessionType sessionType=EMessageSessionType.valueOf(type);
                String seUrce= "";
                // When the session exists locally, its typeName replaces the name stored in the
                // JSON.
                ChatSession chatSession =ChatDAO.getChatSession(sessionID);
                if(chatSession!=null)
                    sessionName=chatSession.typeName;

                // Broadcast and P2P lines name the sender; any other session type names the
                // session, e.g. a group uses m02_msg_collect_tip filled with the session name.
                if (sessionType==EMessageSessionType.Broadcast){
                    seUrce=String.format(context.getResources().getString(R.string.m02_broast_collect_tip),senderName);
                    soure.setText(seUrce);
                }else if(sessionType==EMessageSessionType.P2P){

                    seUrce=String.format(context.getResources().getString(R.string.m02_msg_collect_tip),senderName);
                    soure.setText(seUrce);

                }else{
                    seUrce=String.format(context.getResources().getString(R.string.m02_msg_collect_tip),sessionName);
                }

                // This call also covers the last branch, which only builds the text.
                soure.setText(seUrce);

            }catch (Exception e){


                soure.setText(curCollectMsg.getSource());
            }
            
        }else {
            soure.setText(curCollectMsg.getSource());
        }


        // The stored value is scaled by 1000 in long arithmetic, e.g. 1500000000 becomes
        // 1500000000000, before it is formatted.
        long collectTimeStamp = curCollectMsg.getLastUpdate() * 1000L;
        String collectTime = TimeUtil.getCollectTimeStr(collectTimeStamp, true);
        String colltectStr = String.format(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_time), collectTime);
        colltectTime.setText(colltectStr);

        setTitleName(context.getResources().getString(R.string.m05_str_mysetting_collection_detail));
        // Clears the menu button's background so that it shows as text.
        more.setBackground(null);
        more.setText(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_more));
        more.setVisibility(View.VISIBLE);


        // Exactly one branch runs, and each sets the visibility of the containers it does not use.
        EContentType contentType = curCollectMsg.getContentType();


        if(contentType == EContentType.Sound){
            multiMsgLine.setVisibility(View.GONE);
            soundLayout.setVisibility(View.VISIBLE);
            // The sound branch skips imageCacher.init because it draws no pictures.
            initSoundLayoutData();

        }else if(contentType==EContentType.ChatMsgCustomEmoji){

            multiMsgLine.setVisibility(View.VISIBLE);
            soundLayout.setVisibility(View.GONE);

            imageCacher.init();
            this.drawEmoticonMsgContentView(curCollectMsg);
        }else if(contentType==EContentType.ChatRecord){

            multiMsgLine.setVisibility(View.GONE);
            soundLayout.setVisibility(View.GONE);
            // Chat records use the list view alone; the single-line container and the sound layout
            // both stay hidden.
            chatrecordListView.setVisibility(View.VISIBLE);

            imageCacher.init();
            this.drawChatRecordMsgContentView(curCollectMsg);
        } else{

            multiMsgLine.setVisibility(View.VISIBLE);
            soundLayout.setVisibility(View.GONE);

            imageCacher.init();
            this.drawPtMsgContentView(curCollectMsg);
        }


    }

    /**
     * Decodes the base64 "data" in the content JSON to res.savePath so SoundPlayer can play from a
     * file, and takes the "duration" for the label. On a JSON failure it only logs, and the code
     * below still reads res, so getContentObjList must return a MessageRes for sound items.
     */
    private void initSoundLayoutData(){

        soundView.setType(1);
        res= (MessageRes) curCollectMsg.getContentObjList();
        try {
            Map<String,Object> contentMap = JSONParser.parse(curCollectMsg.getContent());
            // The duration is kept in dataSize and shown with a trailing double quote, e.g. 12
            // becomes 12".
            res.dataSize = (int) contentMap.get("duration");
            String dataBase64 = (String) contentMap.get("data");

            // Parent directories are created before the bytes are written.
            FileUtil.checkAndCreateDirs(res.savePath);
            FileUtil.saveFileContent(res.savePath, Base64.decode(dataBase64));

        }catch (Exception e){
            Log.error(TAG,"语音json出错"+curCollectMsg.getContent() );
        }

        // When the player is already on this file as the screen opens, the animation starts at
        // once so it matches playback.
        if (res.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath()))
            soundView.beginSoundingMovie();
        else
            soundView.endSoundingMovie();
        duration.setText(res.dataSize + "\"");

        soundView.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_sound));

        // Each tap restarts the animation and playback of the saved file; both callbacks stop the
        // animation, whether playback ends or fails.
        soundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundView.beginSoundingMovie();
                SoundPlayer.getInstance().setDataSource(res.savePath);
                SoundPlayer.getInstance().play(res.savePath, new SoundPlayer.OnSoundPlayStateCallBack() {
                    @Override
                    public void onError() {
                        soundView.endSoundingMovie();
                        Log.debug("mumu", "播放错误了");
                    }

                    @Override
                    public void onComplete(String lastPath) {
                        soundView.endSoundingMovie();
                    }
                });
            }
        });


    }

    /**
     * The menu depends on content type and origin. Sound items get delete and cancel; items opened
     * from search get forward and cancel; all others get forward, delete and cancel.
     */
    private void initListener() {

        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String forward = context.getResources().getString(R.string.m05_str_mysetting_collection_forword);
                String delete = context.getResources().getString(R.string.m05_str_mysetting_collection_delete);
                String cancel = context.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
                // The cast holds because context is always this activity.
                ActionSheet actionSheet = new ActionSheet((Activity) context);


                if(curCollectMsg.getContentType() == EContentType.Sound){
                        String[] menu = new String[]{delete, cancel};
                        // The second argument is the index of the last entry, cancel; positions
                        // match array order, and cancel has no handler.
                        actionSheet.addMenu(menu, menu.length - 1);
                        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position==0){
                                    deleteMsg();
                                }
                            }
                        });
                        actionSheet.show();
                }else  {
                    if (isFromSearch) {
                        String[] menu = new String[]{forward, cancel};
                        actionSheet.addMenu(menu, menu.length - 1);
                        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position==0){
                                    forwordMsg();
                                }
                            }
                        });
                        actionSheet.show();
                    } else {
                        String[] menu = new String[]{forward, delete, cancel};
                        actionSheet.addMenu(menu, menu.length - 1);
                        actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position==0){
                                    forwordMsg();
                                }else if(position==1){
                                    deleteMsg();
                                }
                            }
                        });
                        actionSheet.show();
                    }
                }
            }
        });

    }



    /**
     * Builds a message holding only session id, local id, type, content and the two content
     * objects; all other fields keep their defaults.
     */
    private ChatSessionMessage buildFakeMessage(String sessionID,int msgId, EContentType type, String content,Object contentObj,Object contentObjList) {
        ChatSessionMessage fakeMessage = new ChatSessionMessage();
        fakeMessage.localSessionId = sessionID;
        fakeMessage.localMsgID = msgId;
        fakeMessage.contentType = type;
        fakeMessage.content = content;
        fakeMessage.contentObj = contentObj;
        fakeMessage.contentObjList = contentObjList;
        return fakeMessage;
    }

    /**
     * Parses the merged record JSON and loads this entry's saved resources. It then borrows the
     * session id and local id of a real message and wraps them in a ChatRecord message for the
     * adapter. When no session has any message, it returns and the list stays empty.
     */
    private void drawChatRecordMsgContentView(CollectionMsg collectionMsg) {
        MergeItemBean mergeItemBean = MergeItemBean.parseJson2Bean(collectionMsg.getContent());
        ArrayList<MessageRes> messageRes= CollectDAO.getAllCollectionResByMsgID(collectionMsg.getMsgId());


        // Reads every session from index 0 up to the total count; the loop stops at the first
        // session whose latest message can be loaded.
        List<ChatSession> chatSessions =ChatDAO.getChatSessions(0, ChatDAO.getAllSessionCount());
        ChatSessionMessage fakeMessage=null;
        for (ChatSession chatSession:chatSessions){
            int localMsgID= ChatDAO.getLastestMsgLocalMsgId(chatSession.localSessionId);
            List<ChatSessionMessage> chatSessionMessages= ChatDAO.getChatSessionMessage(chatSession.localSessionId, localMsgID);
                if (chatSessionMessages!=null&&chatSessionMessages.size()!=0){
                    fakeMessage= chatSessionMessages.get(0);
                    break;
                }


        }
        if (fakeMessage==null)
            return;

       fakeMessage=buildFakeMessage(fakeMessage.localSessionId,fakeMessage.localMsgID, EContentType.ChatRecord,collectionMsg.getContent(),null,messageRes);

        // The adapter shares this activity's image cache and handler.
        mChatRecordAdapter = new ChatRecordAdapter(context,mergeItemBean,  fakeMessage,null,imageCacher,handler);
        chatrecordListView.setAdapter(mChatRecordAdapter);
    }

    /**
     * With no content object, shows an error text; otherwise adds one picture view that opens the
     * GIF viewer or the picture viewer on click.
     */
    private void drawEmoticonMsgContentView(CollectionMsg collectionMsg) {
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam.gravity = Gravity.LEFT;
        textParam.setMargins(20, 10, 10, 20);

        if (collectionMsg.getContentObjList() == null) {
            TextView errorTv = new TextView(multiMsgLine.getContext());
            errorTv.setTextColor(Color.parseColor("#333333"));
            errorTv.setMaxEms(25);
            errorTv.setLayoutParams(textParam);
            errorTv.setText("表情解析失败!");

            // The same three-value strategy is used on every text view built in this class, so
            // their sizes stay consistent.
            TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16, 19, 23);
            textSizeStrategy.refreshSelf(errorTv);

            multiMsgLine.addView(errorTv, textParam);
            return;
        }

        multiMsgLine.setVisibility(View.VISIBLE);
        // For this content type the content object is expected to be a single MessageRes.
        final MessageRes emojiRes = (MessageRes) collectionMsg.getContentObjList();
        // GIF emoticons open in the GIF viewer, everything else in the picture viewer
        emojiRes.mimeType = BitmapUtil.getBitmapFileExt(emojiRes.savePath).equals("gif") ? "image/gif" : "image/*";
        // picList holds only this one path here, so the picture viewer is opened without an index
        // extra.
        picList.add(emojiRes.savePath);

        CollectPicView chatImageView=new CollectPicView(multiMsgLine.getContext(),emojiRes,imageCacher);
        LinearLayout.LayoutParams chatImageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chatImageLayoutParams.setMargins(24, 10, 10, 20);
        chatImageLayoutParams.gravity = Gravity.LEFT;
        chatImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A GIF opens only once its resource state is SUCCESS; otherwise the tap does
                // nothing.
                if ("image/gif".equals(emojiRes.mimeType)) {
                    if (emojiRes.resState == ResState.SUCCESS) {
                        Intent intent = new Intent();
                        intent.setClass(context, ViewBigGifActivity.class);
                        intent.putExtra("imagePath", emojiRes.savePath);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, BigPicScanActivity.class);
                    intent.putStringArrayListExtra("picPaths", picList);
                    intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                    context.startActivity(intent);
                }
            }
        });

        multiMsgLine.addView( chatImageView, chatImageLayoutParams);
    }

    /**
     * Renders each MessageResPTMsg in order: types 0 and 2 become text views, and any other type
     * becomes a picture view.
     */
    void drawPtMsgContentView(CollectionMsg collectionMsg) {
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam.gravity = Gravity.LEFT;
        textParam.setMargins(20, 10, 10, 20);

        if (collectionMsg.getContentObjList() == null) {
            TextView errorTv = new TextView(multiMsgLine.getContext());
            errorTv.setTextColor(Color.parseColor("#333333"));
            errorTv.setMaxEms(25);
            errorTv.setLayoutParams(textParam);
            errorTv.setText("多图文解析失败!");

            TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16, 19, 23);
            textSizeStrategy.refreshSelf(errorTv);

            multiMsgLine.addView(errorTv, textParam);
            return;
        }



        // The container is cleared first; a null or empty list shows the same error text as a
        // missing content object.
        ArrayList<MessageResPTMsg> collectionList = (ArrayList<MessageResPTMsg>) collectionMsg.getContentObjList();
        multiMsgLine.removeAllViews();
        if (collectionList == null || collectionList.size() == 0) {
            TextView errorTV = new TextView(multiMsgLine.getContext());
            errorTV.setTextColor(Color.parseColor("#333333"));
            errorTV.setMaxEms(25);
            errorTV.setLayoutParams(textParam);
            errorTV.setText("多图文解析失败!");
            multiMsgLine.addView(errorTV);

            TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16, 19, 23);
            textSizeStrategy.refreshSelf(errorTV);
            return;
        }
         multiMsgLine.setVisibility(View.VISIBLE);
        int listSize = collectionList.size();
        for (int i = 0; i < listSize; i++) {
            MessageResPTMsg messageRes = (MessageResPTMsg) collectionList
                    .get(i);
            // types 0 and 2 carry text, every other type is shown as a picture
            if (messageRes.type == 0
                    || messageRes.type == 2) {
                // Newlines are removed, so multi-line text shows as one run; text that is empty
                // after this is skipped.
                String txt = messageRes.content.replace("\\s", "").replace("\n", "");
                if (!"".equals(txt)) {
                    TextView textView = new TextView(multiMsgLine.getContext());
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setLayoutParams(textParam);

                    // FaceModule turns the text into displayable content with emoji, and
                    // LinkMovementMethod makes any links in it tappable.
                    textView.append(FaceModule.convertStringNew(context, txt, true,
                            false));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                    multiMsgLine.addView(textView);

                    TextSizeStrategy textSizeStrategy = new TextSizeStrategy(16, 19, 23);
                    textSizeStrategy.refreshSelf(textView);
                }
            } else {
                // An entry without a resource is skipped and not added to picList, so picList
                // matches the pictures actually shown.
                final MessageRes res = messageRes.res;
                if (res == null)
                    continue;

                picList.add(res.savePath);

                CollectPicView chatImageView=new CollectPicView(multiMsgLine.getContext(),res,imageCacher);
                LinearLayout.LayoutParams chatImageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                chatImageLayoutParams.setMargins(24, 10, 10, 20);
                chatImageLayoutParams.gravity = Gravity.LEFT;
                chatImageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if ("image/gif".equals(res.mimeType)) {
                            if (res.resState == ResState.SUCCESS) {
                                Intent intent = new Intent();
                                intent.setClass(context, ViewBigGifActivity.class);
                                intent.putExtra("imagePath", res.savePath);
                                context.startActivity(intent);
                            }
                        } else {
                            // Finds where the clicked picture sits in picList so the viewer opens
                            // on it, e.g. for [a, b, c] a tap on b sends index 1; a path that is
                            // not found sends -1.
                            int defaultID = -1;
                            for (int i = 0; i < picList.size(); i++) {
                                String tempPath = picList.get(i);
                                if (res.savePath.equals(tempPath)) {
                                    defaultID = i;
                                    break;
                                }
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, BigPicScanActivity.class);
                            intent.putStringArrayListExtra("picPaths", picList);
                            intent.putExtra("index", defaultID);
                            intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
                            context.startActivity(intent);
                        }
                    }
                });

                multiMsgLine.addView( chatImageView, chatImageLayoutParams);

            }

        }
    }

    /**
     * SUCCESS and NORMAL load the bitmap and keep the view clickable; any other state shows the
     * failure drawable and removes the click listener.
     */
    void setImageRes(MessageRes res, ImageView chatImageView) {

        if (res.resState == ResState.SUCCESS) {

            chatImageView.setClickable(true);
            chatImageView.setImageBitmap(getBitmap(res.savePath));
        } else if (res.resState == ResState.NORMAL) {
            chatImageView.setClickable(true);
            chatImageView.setImageBitmap(getBitmap(res.savePath));
        }else{
            chatImageView.setImageResource(R.drawable.load_default_faild);
            chatImageView.setOnClickListener(null);
        }
    }

    /**
     * Tries the cache, then scaled bytes from ChatModule (width 500, height 0), then a full decode
     * of the file, and finally the default drawable. The result is cached under the path, even the
     * default one, so later calls for that path return it without decoding again.
     */
    private Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        if (this.imageCacher != null) {
            Log.debug(TAG, "imageCacher Path: " + path);
            bitmap = this.imageCacher.getFromCache(path);
        }
        if (bitmap == null) {
            int w = 500;
            int h=  0;

            byte[] imgByte =
                    ChatModule.getInstance().getScaledBitmap(path, w, h);
            if (imgByte == null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.load_pictur_default);
                    Log.error(TAG, "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                }
            } else {
                bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);

            }
            if (this.imageCacher != null) {
                this.imageCacher.addToCache(path, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Opens the contact chooser and registers a callback that removes itself first, so it runs
     * once. A non-empty selection shows the waiting dialog, then a worker thread builds one
     * forward message per member, sends them all, and posts the outcome to the handler.
     */
    private void forwordMsg() {


        ChooseUtil.getInstance().toChooseForward((Activity) context);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

            @Override
            public void onChooseResult(final List<ChatGroupMember> memberList) {

                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    return;
                }

                handler.sendEmptyMessage(100002);
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        List<ChatSessionMessage> messages = new ArrayList<ChatSessionMessage>();
                        // More than 20 members: the thread sleeps for 1.5 seconds before building
                        // messages.
                        if (memberList.size() > 20) {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {

                            }
                        }
                        // If the list is empty after this call and titles is non-empty, only the
                        // tip is posted and nothing is sent.
                        String titles = ContactModule.getInstance().commonUserLevelLogic(memberList);

                        if (memberList.size() == 0 && !TextUtils.isEmpty(titles)) {
                            Message messageFail = handler.obtainMessage();
                            messageFail.what = 100011;
                            messageFail.obj = titles;
                            handler.sendMessage(messageFail);
                            return;
                        }

                        for (int i = 0; i < memberList.size(); i++) {
                            ChatGroupMember member = memberList.get(i);
                            // Each member type maps to a session type; a type with no match stays
                            // P2P.
                            EMessageSessionType eType = EMessageSessionType.P2P;
                            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                eType = EMessageSessionType.P2P;
                            } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                                eType = EMessageSessionType.Group;
                            } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                                eType = EMessageSessionType.Discuss;
                            }

                            // The session is started before its forward message is built.
                            ChatModule.getInstance().startChatSession(eType, member.memberID, member.name, false);
                            ChatSessionMessage msg = ChatModule.getInstance().getCollectForwordMsg(curCollectMsg, eType, member.memberID);
                            messages.add(msg);
                        }
                        // These are flags on the shared ChatModule instance: one is set before the
                        // send loop and both are cleared after it, so the order of these lines
                        // matters.
                        ChatModule.getInstance().isManySpecialHint = true;

                        for (int i = 0; i < messages.size(); i++) {
                            ChatSessionMessage message = messages.get(i);
                            ChatModule.getInstance().sendChatMessage(message);
                        }
                        ChatModule.getInstance().isSingleSpecialHint = false;
                        ChatModule.getInstance().isManySpecialHint = false;
                        // Non-empty titles end in the tip dialog; otherwise the dialog simply
                        // closes.
                        if (!TextUtils.isEmpty(titles)) {
                            Message message = handler.obtainMessage();
                            message.what = 100011;
                            message.obj = titles;
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(100003);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Sends a delete request for this one entry on a new thread. MessageStack.send returns the
     * response, which is passed to the handler as MSG_DELETE so the screen is updated on the main
     * thread.
     */
    private void deleteMsg() {
        new Thread() {
            public void run() {
                DeleteCollectionReq req = new DeleteCollectionReq();
                // The request uses the numeric getId, while local removal and the result extra use
                // the string getMsgId.
                int[] idParam = {curCollectMsg.getId()};
                req.setIdsParams(idParam);
                DeleteCollectionRsp delRsp = (DeleteCollectionRsp) MessageStack.getInstance().send(req);
                Message msg = handler.obtainMessage();
                msg.what = MSG_DELETE;
                // errorCode 0 is the only value the handler treats as success.
                msg.arg1 = delRsp.errorCode;
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Only calls super; playback is stopped on the back paths below.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The title-bar back action stops any playback before closing.
     */
    @Override
    protected void onClickBack() {
        super.onClickBack();
        SoundPlayer.getInstance().stop();
        this.finish();
    }

    /**
     * The hardware back key stops playback, closes the activity and returns false without calling
     * super; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            SoundPlayer.getInstance().stop();
            this.finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
