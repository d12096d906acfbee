/*
 * Runs the chat screen for one public-service session: it loads local messages into an XListView
 * through BaseItemAdapter, pulls older history from the server on worker threads, and sends text,
 * camera or album images, recorded voice, and menu commands or web links from the service's bottom
 * menu. Worker threads never touch views; they post what codes to innerHandler, which updates the
 * list, the recording clock and the load-over label on the main thread. The adapter reports back
 * through messageControlHandler and onErrorMsgSend. Local broadcasts reach
 * ChatMessageBroadReceiver and become the same handler codes, filtered to this session.
 * childOnCreate must inflate the layout before initView, since every view lookup and listener
 * hookup depends on it.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.common.ObjectHolder;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.util.ChenJingET;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.publicservice.PublicSrvMenu;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.ChatMessageAdapter;
import com.lorretec.eweixin.portalUI.chat.ChatToolAdapter;
import com.lorretec.eweixin.portalUI.chat.ChatToolInfo;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMeter;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.item.BaseItemAdapter;
import com.lorretec.eweixin.portalUI.main.xlist.XListView;
import com.lorretec.eweixin.portalUI.main.xlist.XListView.IXListViewListener;
import com.lorretec.eweixin.portalUI.utils.ControlableToast;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

/**
 * 公共服务聊天
 */

public class KKPublicChatActivity extends TitleManageActivity implements OnTouchListener, IXListViewListener,
        SensorEventListener, OnItemClickListener, OnClickListener, ChatMessageAdapter.OnErrorMsgSendListener{

    private static final String TAG = "KKPublicChatActivity";

    /**
     * Milliseconds between amplitude polls while recording; mPollTask reposts itself at this
     * interval, so the volume icon refreshes about five times a second (1000 / 200).
     */
    private static final int POLL_INTERVAL = 200;
    /**
     * Values held in flag: ACTION_NOT_RECORD while idle, ACTION_RECORDING from a press on the
     * record area until the matching release or the timeout. onTouchEvent starts a recording from
     * the idle state and finishes one from the recording state.
     */
    public static final int ACTION_NOT_RECORD = 1;
    public static final int ACTION_RECORDING = 2;
    // 语音最大时长
    private static final int MAX_VOICE_LENGTH = 30;
    // 语音倒计时提示信息
    private final int NOTICE_RECORD_TIME = 4;
    /**
     * innerHandler codes for the recording clock: TIME_OUT ends and sends a recording once the
     * clock thread counts past 30 seconds, and NOTICE_REST_TIME shows the seconds left from 20
     * seconds on. Together with the other codes declared in this class, every what value
     * innerHandler dispatches is distinct, so a new code must avoid all of them.
     */
    private final int TIME_OUT = 5;
    private final int NOTICE_REST_TIME = 6;
    public static final int COMMON_PUBLIC_RECEIVER = 1;
    /**
     * Posted with a local message id in arg1 when a send returns an error other than the two exit
     * codes, so the main thread reloads that row from the store and shows its stored state.
     */
    private final int SINGLE_REFRESH = 821;
    /**
     * Error codes from server calls that make this screen leave through signCancelorExist: the
     * first for a cancelled service authorization, the second for a service that no longer exists.
     * sendMsg, sendVoiceMsg, sendImageMsg and both history pulls test them the same way.
     */
    private final int SINGLE_AUTHORIZATION_CANCEL = 413;
    private final int SINGLE_NOT_EXIST = 415;
    /**
     * Codes produced by ChatMessageBroadReceiver for changed and deleted messages; the receiver
     * packs the session id and message id into a Bundle under SESSIONID and MSGID.
     */
    private final int CHAT_MESSAGE_CAHNGE = 10;
    private final int CHAT_MESSAGE_DELETE = 11;

    /**
     * IMAGE_DOWNLOAD_OVER refreshes one message resource, ADD_SINGLE appends a message built on a
     * worker thread, MESSAGE_LOAD_OVER hides the no-more-messages label, the error code ends a
     * failed history pull the same way an empty one ends, and SEND_MENU_CMD dismisses the command
     * popup after a menu command returns.
     */
    private static final int IMAGE_DOWNLOAD_OVER = 721;//图片下载完成
    private static final int ADD_SINGLE = 998;// 添加单条消息
    private static final int MESSAGE_LOAD_OVER = 999;// 消息加载完成
    private static final int GET_THE_HISTORY_MESSAGE_FROM_SERVER_ERROR = 1000;
    private static final int SEND_MENU_CMD = 1001;
    //网络正常情况下第一次拉取历史消息
    private static final int THE_FIRST_GET_MESSAGE_FROM_SERVER = 1;
    //获取历史消息
    private static final int GET_THE_HISTORY_MESSAGE_FROM_SERVER = 2;
    //隐藏session设置
    private static final int HIDE_SETTING = 3;
    //消息控制
    private static final int MESSAGE_PAGE_SIZE = 20;// 分页加载数量
    private static final int FACE_PAGE_SIZE = 20;//表情每页数量
    //接收广播
    private ChatMessageBroadReceiver receiver;
    /**
     * Set while a server history pull started by onRefresh is running and cleared by that worker
     * thread when it ends. It is volatile because it is written off the main thread and read on
     * it; onRefresh returns early while it is set, so pulls do not overlap.
     */
    private volatile boolean onFling;
    /**
     * The same manager registers receiver in childOnCreate and unregisters it in onDestroy.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    //公共服务
    private String publicServName;
    /**
     * Public service id from the SID extra; it keys the menu lookup, command sending, message
     * creation and removal of the sign record. pID is set to the same value in initView and is the
     * id that checkMute and HIDE_SETTING pass as a group id.
     */
    private int sId;
    private int pID;
    private String publicDESCS; //公共服务描述

    private ImageView volume, faceBtn;
    private LinearLayout rest_time_layout;
    private LinearLayout voice_rcd_hint_rcding, voice_rcd_hint_loading, voice_rcd_tooshort, del_record_layout;
    private View record_chat_pop;
    private TextView backTextView, titleSessionName, recordButton,
            copyStrButton, restTimes,
            currTime, timeHint, titleTextView;

    /**
     * btn_vocie selects voice input over text input and is read by reset and onTouchEvent.
     * showImageBtnOrNot mirrors whether the image and face panel imageAndFaceFt is shown; the
     * paths that hide that panel clear it too.
     */
    private boolean btn_vocie, showImageBtnOrNot;
    /**
     * Set by the clock thread when a recording passes 30 seconds; while true, onTouchEvent skips
     * the recording gesture and the countdown is not redrawn. The TIME_OUT handler and an
     * ACTION_UP that reaches the end of onTouchEvent set it back to false.
     */
    private boolean timeMax = false;
    private int flag = ACTION_NOT_RECORD;
    /**
     * Wall-clock millis at press and release; their difference divided by 1000 and truncated is
     * the whole number of seconds sent with a voice message, so 2,700 ms gives 2.
     */
    private long voiceStartTime, voiceStopTime;
    /**
     * Rows shown by chatadapter. sendMsg, sendVoiceMsg and the change handler add to this list and
     * then notify the adapter, while notifyAdapterFresh and the first-load handler build a new
     * list and hand it over with setMessages.
     */
    private List<ChatSessionMessage> m_chatData;
    /**
     * Local session id from the sessionID extra; it keys the ChatModule lookups and is the filter
     * applied to incoming broadcasts and handler messages.
     */
    private String sessionID;
    private String sessionName;
    /**
     * Server-side session id, passed with each history request.
     */
    private int serverSessionID;
    /**
     * Entries of the tool grid. Its click handler looks entries up by position and dispatches on
     * the icon resource id, so the order built in initToolView does not change what a tool does.
     */
    ArrayList<ChatToolInfo> chatToolInfoList = new ArrayList<ChatToolInfo>();

    /**
     * File name of the current recording, built from the press time in millis plus .amr;
     * ChatModule.getVoiceRealPath turns it into the full path used to record, delete and send.
     */
    private String voiceName;
    private EMessageSessionType sessionType;
    private PopupWindow alertWindow;

    /**
     * Camera output path. It starts as the DCIM folder on external storage; takePhoto appends a
     * time-based .jpg name before launching the camera, and after a successful capture
     * onActivityResult sends that file and sets the path back to the folder.
     */
    public static String PATH = Environment.getExternalStorageDirectory() + "/DCIM/";
    /**
     * Request codes for camera and album; onActivityResult checks CAMERA_TAKE.
     */
    private static final int CAMERA_TAKE = 1;
    private static final int CAMERA_SELECT = 2;

    private String typeName, lastString;
    /**
     * Smallest msgIndex among the loaded messages; getAndCombineMessage only ever lowers it.
     * Pull-to-refresh reads or fetches messages below it, and an offline refresh stops once it is
     * under 1.
     */
    private float lastmsgIdx;// 本地最早一条消息的index
    private Context mContext;
    /**
     * Adapter for chatList, created in initView with m_chatData, the session id, this activity and
     * messageControlHandler.
     */
    private BaseItemAdapter chatadapter;
    ChatToolAdapter mChatToolAdapter;
    private GridView chat_gridView_tool;
    private SoundMeter mSensor;
    private SensorManager mSensorManager;
    private Sensor earPhoneSensor;
    private AudioManager audioManager;
    private XListView chatList;
    /**
     * Message chosen by a long press. The copy action reads and clears it; the forward path reads
     * it when contacts are chosen and then clears it.
     */
    private ChatSessionMessage currentMsg; // 处理list view中消息长按事件时,记录当前的消息
    private EditText sendMsgContent;
    private Button sendToMsg, selectMore, changeType;
    private FrameLayout imageAndFaceFt;
    private TextView mChatDetail, muteIcon;
    /**
     * Session record loaded in initView; its localSessionId, sessionType, read indexes and draft
     * are read from here for the life of the screen.
     */
    private ChatSession chatsessionInfo;
    private View rootView;
    private LinearLayout sendmessage_linearlayout, public_menu_linearlayout;
    private LinearLayout session_menu;
    /**
     * Draft loaded in initView; saveDraft compares the input against it to skip saves that change
     * nothing.
     */
    private String draft;
    /**
     * Display height in pixels, read once in childOnCreate; onTouchEvent treats touches above
     * three quarters of it as the cancel gesture.
     */
    private int screenHeight;
    /**
     * Set once a recording enters its last ten seconds, so moving back into the send area does not
     * bring the mic icon back over the countdown; cleared on release.
     */
    private boolean isCountdown;
    /**
     * Label shown for one second by messageLoadOver when no older messages remain.
     */
    private TextView messageloadover;
    /**
     * Timer that hides messageloadover; the MESSAGE_LOAD_OVER handler cancels it and drops the
     * reference.
     */
    private Timer timer;
    private int[] toolImage;

    /**
     * Buttons that switch the bottom bar between the service menu and the text input.
     */
    private Button changesession_menu_button, changesession_p2p_button;

    // 表情控件
    private LinearLayout mode_mask,faceMainlayout;
    /**
     * Emoticon keyboard widgets: the func view pages through emoticon sets, the indicator shows
     * the page within a set, and the toolbar picks a set; onIndicatorListener and
     * onToolBarItemClickListener keep the three in step.
     */
    private EmoticonsFuncView mEmoticonsFuncView;
    private EmoticonsIndicatorView mEmoticonsIndicatorView;
    private EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * Page-set adapter from EmoticonModule with emoticonClickListener attached, so taps on an
     * emoticon page reach that listener.
     */
    PageSetAdapter sCommonPageSetAdapter;



    /**
     * Mic and volume area of the recording popup; swapped with the countdown and cancel layouts
     * while recording.
     */
    private LinearLayout voice_record_mic_show;

    /**
     * Deletes the saved file or folder of each resource of a recalled message; the recall handler
     * calls it after replacing the recalled rows.
     */
    private void delRecallImage(ArrayList<MessageRes> messageRes) {
        // 撤回的消息删除本地资源
        for(MessageRes mr:messageRes){
            FileUtil.deleteDir(mr.savePath);
        }
    }

    /**
     * Inflates the layout, registers for eight local broadcast actions, reads the screen height
     * and system services, then builds the screen in initView. The receiver registered here is
     * unregistered in onDestroy.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.kk_activity_chat_public_serv);
        mContext = this;
        ChenJingET.assistActivity(this);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new ChatMessageBroadReceiver();
        // Each action added here has a branch in ChatMessageBroadReceiver.onReceive; an action
        // added without a branch would be received and ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.message.change");
        filter.addAction("kk.message.delete");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_image_download_over");
        filter.addAction("kk.chatGroup.info.change");
        filter.addAction("kk.close.keyboard");
        filter.addAction("kk.msg.forward.complete");
        filter.addAction("kk.message.recall");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        WindowManager wm1 = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Height of the default display in pixels; on a 1920-pixel display the cancel line in
        // onTouchEvent sits at 1440.
        screenHeight = wm1.getDefaultDisplay().getHeight();
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        earPhoneSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        initView();

    }

    /**
     * Reads the intent extras, loads the first batch of local messages, finds and wires the views,
     * then starts a background pull of the newest server page. The session must already exist in
     * ChatModule, since its type, name and server id are read from it without a null check. The
     * face, record and tool views are built before registListener attaches listeners to them, and
     * initBottomMenu runs after the session-type check, so it decides the final visibility of the
     * input bar.
     */
    private void initView() {
        sessionID = getIntent().getStringExtra("sessionID");
        sId = getIntent().getIntExtra("SID",0);
        publicDESCS=getIntent().getStringExtra("DESCS");
        isShowPublicServ = getIntent().getBooleanExtra("ShowPublicServActivity", false);
        isFromSearch = getIntent().getBooleanExtra("is_from_search", false);
        ChatSession sessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);
        sessionType = sessionInfo.sessionType;
        pID = this.sId;
        // maxIdx starts at the largest int value, and lastmsgIdx starts there too, so the first
        // message read lowers lastmsgIdx to the smallest index loaded.
        maxIdx = Integer.MAX_VALUE;//最大的index；
        typeName= sessionInfo.typeName;
        publicServName=getIntent().getStringExtra("NAME");
        serverSessionID=sessionInfo.serverSessionId;
        chatsessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);
        lastmsgIdx = maxIdx;
        // Adding 0.99 to the truncated bound gives a float just under the next integer; with
        // maxIdx 57 the bound would be 57.99.
        m_chatData = getAndCombineMessage((int) maxIdx + 0.99f);
        // With no local messages, isFirstChat is set and pull-to-refresh does nothing until the
        // first server pull succeeds.
        if (m_chatData.size() != 0) {
            ChatSessionMessage firstMessage = m_chatData.get(0);
        } else {
            isFirstChat = true;
        }
        sendMsgContent = (EditText) findViewById(R.id.send_to_msg);
        sendToMsg = (Button) findViewById(R.id.send_to);
        selectMore = (Button) findViewById(R.id.send_plus);
        changeType = (Button) findViewById(R.id.change_type);
        // The voice toggle is hidden on this screen and a 24-pixel spacer takes its place;
        // changesendType, which that button triggers, is what turns btn_vocie on.
        changeType.setVisibility(View.GONE);
        TextView voice_placeholder = (TextView) findViewById(R.id.change_type_space);
        voice_placeholder.setWidth(24);
        voice_placeholder.setVisibility(View.VISIBLE);
        backTextView = (TextView) findViewById(R.id.back);
        setBackBg(getResources().getDrawable(R.drawable.back_selector));
        imageAndFaceFt = (FrameLayout) findViewById(R.id.send_image_layout);
        titleSessionName = (TextView) findViewById(R.id.title);
        recordButton = (TextView) findViewById(R.id.record_button);
        titleSessionName.setText(sessionName);
        // rootView is the parent of the title bar; the keyboard check in globalLayoutListener
        // compares its measured height with the window root's.
        rootView = (View) findViewById(R.id.title_layout).getParent();
        chat_gridView_tool = (GridView) findViewById(R.id.tools_gridview);
        mChatDetail = (TextView) findViewById(R.id.plus_icon);
        setPlusIconBg(getResources().getDrawable(R.drawable.p2p_detail_icon));
        mChatDetail.setVisibility(View.VISIBLE);
        muteIcon = (TextView) findViewById(R.id.icon);
        muteIcon.setBackground(getResources().getDrawable(R.drawable.group_mute_icon));
        muteIcon.setVisibility(View.GONE);
        sendmessage_linearlayout=(LinearLayout) findViewById(R.id.sendmessage_linearlayout);
        session_menu=(LinearLayout) findViewById(R.id.session_menu);
        messageloadover=(TextView) findViewById(R.id.messageloadover);

        changesession_menu_button=(Button) findViewById(R.id.session_btn);
        public_menu_linearlayout=(LinearLayout) findViewById(R.id.public_menu);

        changesession_p2p_button=(Button) findViewById(R.id.menu_btn);

        titleSessionName.setText(publicServName);
        // A double click on the title jumps the list to its first row.
        titleSessionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtil.getInstance().isDoubleClick()){
                    Log.d(TAG,"onDbClickTitle()");
                    chatList.deferNotifyDataSetChanged();
                    chatList.setSelection(0);
                }
            }
        });
        initFaceView();
        initRecordView();
        initToolView();
        faceBtn = (ImageView) findViewById(R.id.face_btn);
        faceBtn.setOnClickListener(this);
        // The list pulls down to load older messages through onRefresh and has pull-up loading
        // turned off.
        chatList = (XListView) findViewById(R.id.chat_session_listview);
        chatList.setPullRefreshEnable(true);
        chatList.setPullLoadEnable(false);
        chatList.setFocusable(true);
        chatList.setXListViewListener(this);
        chatList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Always-scroll transcript mode keeps the list pinned to the newest row while it fills;
        // the first-load handler switches it off 500 ms after reloading.
        chatList.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        chatadapter = new BaseItemAdapter(m_chatData, sessionID, this, messageControlHandler);
        chatList.setAdapter(chatadapter);
        // Lists with fewer than 10 rows stack from the top, longer ones from the bottom.
        if (chatList.getAdapter().getCount() < 10) {
            chatList.setStackFromBottom(false);
        }
        else {
            chatList.setStackFromBottom(true);
        }
        // Selecting index m_chatData.size() scrolls to the end of the list.
        chatList.setSelection(m_chatData.size());
        chatList.setOnTouchListener(this);

        // First server pull on a worker thread. Success with error number 0 posts
        // THE_FIRST_GET_MESSAGE_FROM_SERVER so the main thread reloads from the local store; the
        // two service error codes leave the screen; any other number or a failed call only logs,
        // leaving isFirstChat as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //第一次拉取历史消息
                ObjectHolder holder = new ObjectHolder();
                boolean success=ChatModule.getInstance().getSessionMessagesFromServer(sessionID,(int)maxIdx,MESSAGE_PAGE_SIZE,serverSessionID, holder);
                if(success){
                    // The error number comes back through holder.value and is parsed from its
                    // string form, so a non-numeric value would throw NumberFormatException on
                    // this worker thread.
                    int errNum = Integer.parseInt(holder.value.toString());
                    if (errNum == 0) {
                        Log.e("TAG", "第一次取消息成功");
                        Message message=innerHandler.obtainMessage();
                        message.what = THE_FIRST_GET_MESSAGE_FROM_SERVER;
                        innerHandler.sendMessage(message);
                    }
                    else if(errNum == SINGLE_AUTHORIZATION_CANCEL){
                        signCancelorExist(getString(R.string.m03_public_service_authorization_cancel));
                    }
                    else if(errNum == SINGLE_NOT_EXIST){
                        signCancelorExist(getString(R.string.m03_public_service_not_exist));
                    }
                }else{
                    Log.e("TAG", "拉消息失败");
                }

            }
        }).start();
        // Marks messages read up to maxMessageIndex in the background, and only when that index is
        // ahead of userReadIndex, for example 42 against 40.
        if (chatsessionInfo.maxMessageIndex > chatsessionInfo.userReadIndex) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ChatModule.getInstance().markMessageReaded(sessionType, chatsessionInfo.localSessionId, chatsessionInfo.typeId,
                            chatsessionInfo.maxMessageIndex);
                }
            }).start();

        }
        draft = chatsessionInfo.draft;
        // A saved draft is put back, focused, and the keyboard is toggled one second later through
        // a new Handler on the main thread.
        if (!TextUtils.isEmpty(draft)) {
            sendMsgContent.setText(draft);
            sendMsgContent.setFocusable(true);
            sendMsgContent.setFocusableInTouchMode(true);
            sendMsgContent.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showkeyboard();
                }
            }, 1000);
        }
        // Group and discussion sessions get the mute and kick-off check; App, Broadcast and SMS
        // sessions hide the input bar and the detail button.
        if (sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) {
            checkMute();
        }
        if (sessionType == EMessageSessionType.App || sessionType == EMessageSessionType.Broadcast
                || sessionType == EMessageSessionType.SMS) {
            sendmessage_linearlayout.setVisibility(View.GONE);
            mChatDetail.setVisibility(View.GONE);
        }
        // initBottomMenu sets the input bar visibility again: visible when the service has no
        // menus, hidden behind the menu bar otherwise.
        initBottomMenu();
        registListener();
    }

    /**
     * popWidth is the width of each submenu popup, set in initBottomMenu; mainMenuCount counts the
     * top-level menu entries and is only added to there.
     */
    private int popWidth = 0;
    private int mainMenuCount = 0;
    /**
     * Reads one batch of local messages starting at msgIdx and lowers lastmsgIdx to the smallest
     * msgIndex in it, so the next pull starts below this batch. When the session's latest visible
     * index is under 1 the whole range is read at once (count Integer.MAX_VALUE); otherwise a page
     * of MESSAGE_PAGE_SIZE, 20. Example: a batch whose indexes run from 41 to 60 leaves lastmsgIdx
     * at 41 if it was higher. An empty batch leaves lastmsgIdx unchanged.
     */
    private List<ChatSessionMessage> getAndCombineMessage(float msgIdx) {
        List<ChatSessionMessage> tmpList;
        if (ChatDAO.getLastestVisibleMsgIndex(chatsessionInfo.localSessionId) < 1) {
            tmpList = ChatModule.getInstance().publicSrvGetSessionMessages(sessionID,msgIdx, Integer.MAX_VALUE);
        }
        else {
            tmpList = ChatModule.getInstance().publicSrvGetSessionMessages(sessionID,msgIdx, MESSAGE_PAGE_SIZE);
        }
        for (ChatSessionMessage tmp : tmpList) {
            if (tmp.msgIndex <= lastmsgIdx) {
                lastmsgIdx = tmp.msgIndex;
            }
        }
        Log.e("ZHD", "lastmsgIdx  >> " + lastmsgIdx);
        return tmpList;
    }

    /**
     * Builds up to three bottom menu slots from the service's menu list. A menu's level picks its
     * slot: 10 to 19 go to slot one, 20 to 29 to slot two, 30 to 39 to slot three, and levels
     * outside those bands are dropped. The entry whose level is exactly 10, 20 or 30 names the
     * slot and counts toward mainMenuCount, while the others in the band become its submenu items.
     * A slot with one entry runs that entry on click; a slot with more opens a popup of the
     * submenu items.
     */
    private void initBottomMenu() {

        // The pressed entry is added before the empty state set, because a StateListDrawable uses
        // the first entry that matches and the empty set matches every state.
        StateListDrawable stateSubMenu1 = new StateListDrawable();
        stateSubMenu1.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.menu_pressed_bg));
        stateSubMenu1.addState(new int[]{}, new ColorDrawable(Color.parseColor("#fafafa")));


        StateListDrawable stateSubMenu2 = new StateListDrawable();
        stateSubMenu2.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.menu_pressed_bg));
        stateSubMenu2.addState(new int[]{}, new ColorDrawable(Color.parseColor("#fafafa")));

        StateListDrawable stateSubMenu3 = new StateListDrawable();
        stateSubMenu3.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.menu_pressed_bg));
        stateSubMenu3.addState(new int[]{}, new ColorDrawable(Color.parseColor("#fafafa")));

        final LinearLayout subMenu1Lay = (LinearLayout) findViewById(R.id.menu1);
        final LinearLayout subMenu2Lay = (LinearLayout) findViewById(R.id.menu2);
        final LinearLayout subMenu3Lay = (LinearLayout) findViewById(R.id.menu3);

        final ImageView submenuline01 = (ImageView) findViewById(R.id.menu_line1);
        final ImageView submenuline02 = (ImageView) findViewById(R.id.menu_line2);

        final Button changebutton = (Button) findViewById(R.id.session_btn);
        // 获取公共服务菜单
        final List<PublicSrvMenu> menus = PublicServiceModule.getInstance().getPublicSrvMenus(sId);

        TextView subMenu1Text = (TextView) findViewById(R.id.menu_text1);
        TextView subMenu2Text = (TextView) findViewById(R.id.menu_text2);
        TextView subMenu3Text = (TextView) findViewById(R.id.menu_text3);

        ImageView subMenu1Icon = (ImageView) findViewById(R.id.submenu1);
        ImageView subMenu2Icon = (ImageView) findViewById(R.id.submenu2);
        ImageView subMenu3Icon = (ImageView) findViewById(R.id.submenu3);

        List<PublicSrvMenu> mainMenu1 = new ArrayList<PublicSrvMenu>();
        List<PublicSrvMenu> mainMenu2 = new ArrayList<PublicSrvMenu>();
        List<PublicSrvMenu> mainMenu3 = new ArrayList<PublicSrvMenu>();


        // Example: levels 10, 11, 12 and 20 give slot one a title with two submenu items, slot two
        // a single directly clickable entry, and mainMenuCount 2.
        for (PublicSrvMenu m : menus) {
            if (m.level > 9 && m.level < 20) {
                mainMenu1.add(m);
                if (m.level == 10) {
                    mainMenuCount++;
                    subMenu1Text.setText(m.showText);
                }
            }
            else if (m.level > 19 && m.level < 30) {
                mainMenu2.add(m);
                if (m.level == 20) {
                    mainMenuCount++;
                    subMenu2Text.setText(m.showText);
                }
            }
            else if (m.level > 29 && m.level < 40) {
                mainMenu3.add(m);
                if (m.level == 30) {
                    mainMenuCount++;
                    subMenu3Text.setText(m.showText);
                }
            }
        }
        Log.e(TAG,"mainMenu's number is :"+mainMenuCount);
        // Two titled slots hide the third slot and its divider; one hides slots two and three and
        // both dividers; zero hides the switch button and its line. Any other count leaves the
        // layout as inflated.
        if (mainMenuCount == 2) {
            changebutton.setVisibility(View.VISIBLE);
            subMenu3Lay.setVisibility(View.GONE);
            submenuline02.setVisibility(View.GONE);
        }
        else if (mainMenuCount == 1) {
            changebutton.setVisibility(View.VISIBLE);
            subMenu2Lay.setVisibility(View.GONE);
            subMenu3Lay.setVisibility(View.GONE);
            submenuline02.setVisibility(View.GONE);
            submenuline01.setVisibility(View.GONE);
        }
        else if (mainMenuCount == 0) {
            changesession_menu_button.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        }
        // Popup width is the screen width minus 98 pixels, shared among the titled slots: a
        // 1080-pixel screen with two slots gives (1080 - 98) / 2 = 491.
        int sreenWidth = getResources().getDisplayMetrics().widthPixels;
        int popWidthTemp = sreenWidth - 98;

        Log.e("TAG", "mainMenuCount:" + mainMenuCount);
        // 没有菜单时，隐藏菜单，显示点菜消息
        if (mainMenuCount != 0) {
            // The division runs only with a nonzero count, so a service with no menus never
            // divides by zero; such a service shows the text input instead of the menu bar and
            // popWidth stays 0.
            popWidth = (int) (popWidthTemp / mainMenuCount);
            sendmessage_linearlayout.setVisibility(View.GONE);
            public_menu_linearlayout.setVisibility(View.VISIBLE);
        }
        else {
            sendmessage_linearlayout.setVisibility(View.VISIBLE);
            public_menu_linearlayout.setVisibility(View.GONE);
        }

        // 处理公共服务的菜单点击事件
        if (mainMenu1.size() == 1) {
            // One entry in the slot: the submenu icon is hidden and a click runs that entry
            // through menuClickEvent.
            subMenu1Icon.setVisibility(View.GONE);
            subMenu1Lay.setClickable(true);
            subMenu1Lay.setBackgroundDrawable(stateSubMenu1);
            subMenu1Lay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicSrvMenu menu = mainMenu1.get(0);
                    menuClickEvent(menu, publicServName);
                }
            });
        }
        else if (mainMenu1.size() > 1) {
            Log.e(TAG,"mainMenu1's sunMenu number is :"+mainMenu1.size());
            // More than one entry: the submenu icon shows and a click opens the popup; the last
            // argument is the slot's title level, which hasSubMenuClickEvent leaves out of the
            // popup.
            subMenu1Icon.setVisibility(View.VISIBLE);
            subMenu1Lay.setClickable(true);
            subMenu1Lay.setBackgroundDrawable(stateSubMenu1);
            subMenu1Lay.setOnClickListener(new OnClickListener() {
                boolean changeFlag = false;

                @Override
                public void onClick(View clickView) {
                    hasSubMenuClickEvent(mainMenu1, publicServName, clickView, changeFlag,10);
                }
            });
        }

        // Slot two follows the same rule, with 20 as its title level.
        if (mainMenu2.size() == 1) {
            subMenu2Icon.setVisibility(View.GONE);
            subMenu2Lay.setClickable(true);
            subMenu2Lay.setBackgroundDrawable(stateSubMenu2);
            subMenu2Lay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicSrvMenu menu = mainMenu2.get(0);
                    menuClickEvent(menu, publicServName);
                }
            });
        }
        else if (mainMenu2.size() > 1) {
            Log.e(TAG,"mainMenu2's sunMenu number is :"+mainMenu2.size());
            subMenu2Icon.setVisibility(View.VISIBLE);
            subMenu2Lay.setClickable(true);
            subMenu2Lay.setBackgroundDrawable(stateSubMenu2);
            subMenu2Lay.setOnClickListener(new OnClickListener() {
                boolean changeFlag = false;

                @Override
                public void onClick(View clickView) {
                    hasSubMenuClickEvent(mainMenu2, publicServName, clickView, changeFlag,20);
                }
            });
        }

        // Slot three follows the same rule, with 30 as its title level.
        if (mainMenu3.size() == 1) {
            subMenu3Icon.setVisibility(View.GONE);
            subMenu3Lay.setClickable(true);
            subMenu3Lay.setBackgroundDrawable(stateSubMenu3);
            subMenu3Lay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicSrvMenu menu = mainMenu3.get(0);
                    menuClickEvent(menu, publicServName);
                }
            });
        }
        else if (mainMenu3.size() > 1) {
            Log.e(TAG,"mainMenu3's sunMenu number is :"+mainMenu3.size());
            subMenu3Icon.setVisibility(View.VISIBLE);
            subMenu3Lay.setClickable(true);
            subMenu3Lay.setBackgroundDrawable(stateSubMenu3);
            subMenu3Lay.setOnClickListener(new OnClickListener() {
                boolean changeFlag = false;

                @Override
                public void onClick(View clickView) {
                    hasSubMenuClickEvent(mainMenu3, publicServName, clickView, changeFlag,30);
                }
            });
        }

    }

    /**
     * Holds the command popup made by showGetCmdContentView; the SEND_MENU_CMD handler dismisses
     * it when set. The submenu popups in hasSubMenuClickEvent use a local variable of the same
     * name instead.
     */
    private RightTopPopwindow popwindow;
    /**
     * Builds a new popup on each click, listing every entry whose level is not the slot's title
     * level; each item runs menuClickEvent and then closes the popup. fd is the distance from the
     * clicked view's top to the bottom of the screen less 10 pixels: a view at y 1800 on a
     * 1920-pixel screen gives 110, passed to showAtLocation with x + 2. When changeFlag is true
     * the popup is dismissed instead of shown.
     */
    private void hasSubMenuClickEvent(List<PublicSrvMenu> mainMenu, final String fromName, View clickView, boolean changeFlag, int menuLevel) {
        final RightTopPopwindow popwindow = new RightTopPopwindow(this, popWidth);
        popwindow.setBackGround(getResources().getDrawable(R.drawable.under_list_bg));
        popwindow.setItemlineColor(Color.parseColor("#c6c6c6"));
        popwindow.setItemTextColor(Color.parseColor("#353535"));
        for (final PublicSrvMenu menu : mainMenu) {
            // 每个主菜单下面只显示子菜单，主菜单不设置点击事件
            if (menu.level != menuLevel) {
                Log.e(TAG,"subMenu text: "+menu.showText);
                popwindow.addView(0, menu.showText).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View itemView) {
                        menuClickEvent(menu, fromName);
                        popwindow.disMissPopWindow();
                    }
                });
            }
        }
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        int screenHeight = AndroidUtil.getScreenHeight(KKPublicChatActivity.this);
        int fd = screenHeight - location[1];
        fd = fd - 10;
        if (!changeFlag) {
            popwindow.showAtLocation(clickView, location[0] + 2, fd);
        }
        else {
            popwindow.disMissPopWindow();
        }
    }

    /**
     * Shows a one-item popup holding text, a third of the screen wide and centred by equal left
     * and right padding: on a 1080-pixel screen popWidth is 360 and each side pad is (1080 - 360)
     * / 2 = 360. The bottom pad is the distance from the parent's top to the screen bottom plus 10
     * pixels. The popup is stored in the popwindow field so the SEND_MENU_CMD handler can dismiss
     * it.
     */
    private void showGetCmdContentView(String  text,View parent) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sreenWidth = dm.widthPixels;
        int popWidth = (int)(sreenWidth/3);
        popwindow = new RightTopPopwindow(this,popWidth);
        popwindow.setItemlineColor(Color.parseColor("#c6c6c6"));
        popwindow.setItemTextColor(Color.parseColor("#353535"));
        popwindow.addView(0, text);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int offsetY = location[1];
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int fd = screenHeight - location[1];
        popwindow.setOutsideTouchNotCancle();
        int offsetX = (int)((sreenWidth - popWidth)/2);
        Log.e(TAG,"(sreenHeight-location[1]) + 10:"+fd);
        fd = fd + 10;
        Log.e(TAG,"location[1]:"+location[1]);
        popwindow.setPaddingLeft(offsetX,0,offsetX,fd);
        popwindow.showAtLocation(parent, 0, 0);
    }

    /**
     * Writes a menu action stat, then handles two menu types: 3 opens menu.value in an app through
     * Was, 2 sends menu.value to the service as a command. Any other type does nothing after the
     * stat. Type 3 uses the service's appId to find an App, falling back to a fixed app code when
     * the appId is null or empty or no App matches; change_title is passed along with the URL.
     */
    private void menuClickEvent(PublicSrvMenu menu, final String fromName) {
        StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.PUB,
                ActionStats.SceneAction.MENU,sId+"",""));
        // 菜单类型：2 命令，3 网页跳转
        if (menu.type == 3) {
            PublicSrv publicSrvInfo = PublicServiceModule.getInstance().getPublicSrv(sId);
            String key = publicSrvInfo.appId;

            String appCode = null;
            if(publicSrvInfo.appId == null || publicSrvInfo.appId.equals("")){//默认打开公共服务应用
                appCode =  "153";
            }else {
                App app = AppModule.getInstance().getAppByCode(key);
                if(app != null){
                    appCode = app.getAppId();
                }else{//默认打开公共服务应用
                    appCode = "153";
                }

            }
            Log.v("TAG","url is "+menu.value);
            Map<String,String> map = new HashMap<String,String>(1);
            map.put("change_title","true");
            Was.getInstance().loadApp(appCode,menu.value,map);
        } else if (menu.type == 2) {//发送命令
            // Commands need a connected command channel; without it a no-network toast shows and
            // nothing is sent.
            if (CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
                CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_non_network));
                return;
            }
            // The waiting toast is kept in toastList so the back key can hide it. The worker hides
            // it and removes it from the list on the main thread once sendPublicSrvCommand
            // returns, whatever its error code, and sits 30 dp above the menu bar.
            final ControlableToast toast = new ControlableToast(this);
            toast.setMarginBottom(public_menu_linearlayout.getHeight()+ AndroidUtil.dip2px(this,30));
            toastList.add(toast);
            toast.show(getResources().getString(R.string.m02_publicsrv_reveive_msg),-1);
            // The command call runs on a worker thread; SEND_MENU_CMD carries its error code in
            // arg1, and the handler uses it to dismiss the command popup.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG,"start send MenuCmd");
                    int errCode = ChatModule.getInstance().sendPublicSrvCommand(sId,menu.value);
                    innerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            toast.hide();
                            toastList.remove(toast);
                        }
                    });
                    Log.e(TAG,"end send MenuCmd");
                    Message message = innerHandler.obtainMessage();
                    message.what = SEND_MENU_CMD;
                    message.arg1 = errCode;
                    innerHandler.sendMessage(message);

                }
            }).start();
        }
    }

    /**
     * Rebuilds the tool list: the album and camera tools are added when the user setting allows IM
     * pictures; otherwise the grid gets an adapter over an empty list.
     */
    private void initToolView(){
        chat_gridView_tool = (GridView) findViewById(R.id.tools_gridview);
        boolean hasIMPicture = UserSettingModule.getInstance().hasIMPicture();
        chatToolInfoList.clear();
        if (hasIMPicture){
            ChatToolInfo chatToolInfo = new ChatToolInfo();
            chatToolInfo.toolName = getResources().getString(R.string.m02_chat_tool_pic);
            chatToolInfo.toolIcon = R.drawable.selectalbum;
            chatToolInfoList.add(chatToolInfo);
            ChatToolInfo chatToolInfo1 = new ChatToolInfo();
            chatToolInfo1.toolName = getResources().getString(R.string.m02_chat_tool_camera);
            chatToolInfo1.toolIcon = R.drawable.takephoto;
            chatToolInfoList.add(chatToolInfo1);
        }
        mChatToolAdapter = new ChatToolAdapter(this,chatToolInfoList);
        chat_gridView_tool.setAdapter(mChatToolAdapter);
    }

    /**
     * Wires the emoticon keyboard: the listeners first, then the common page-set adapter, whose
     * page sets setAdapter turns into toolbar items.
     */
    private void initFaceView() {
        faceMainlayout = (LinearLayout) findViewById(R.id.face_main_layout);
        mEmoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);

        mEmoticonsFuncView.setOnIndicatorListener(onIndicatorListener);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(onToolBarItemClickListener);
            sCommonPageSetAdapter = EmoticonModule.getInstance().getCommonAdapter(mContext, emoticonClickListener);

        setAdapter(sCommonPageSetAdapter);
    }


    /**
     * Handles taps in the emoticon pages. The delete key removes the last char item through
     * FaceModule; a null item is ignored; action type 1 inserts the FaceBean's code point at the
     * cursor, re-renders the text and moves the cursor past it. Other action types do nothing.
     */
    private EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                FaceModule.deleteLastCharItem(sendMsgContent);
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == 1) {
                    FaceBean bean = (FaceBean) o;
                    // Character.toChars turns the code point into one or two chars; a code point
                    // above 0xFFFF gives a surrogate pair, so text.length() is 2 and the cursor
                    // moves two places.
                    String text = new String(Character.toChars(bean.faceHexInt));
                    String inputStr = sendMsgContent.getText().toString();
                    int index = FaceModule.getCursorIndex(sendMsgContent);
                    String after = FaceModule.insertContentAtIndex(inputStr, text, index);
                    sendMsgContent.setText(FaceModule.convertStringNew(KKPublicChatActivity.this, after, false, true));
                    FaceModule.moveCursorToIndex(sendMsgContent, index, text.length());
                }
            }
        }
    };

    /**
     * Adds one toolbar item per page set before handing the adapter to the func view; a null
     * adapter or a null page-set list adds no toolbar items, but the adapter is still set.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }




    /**
     * Forwards page moves within a set to the indicator and, when the set changes, highlights the
     * toolbar button of the new set by its uuid.
     */
    private EmoticonsFuncView.OnEmoticonsPageViewListener onIndicatorListener = new EmoticonsFuncView.OnEmoticonsPageViewListener() {
        @Override
        public void playTo(int position, PageSetEntity pageSetEntity) {
            mEmoticonsIndicatorView.playTo(position, pageSetEntity);
        }

        @Override
        public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
            mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
        }

        @Override
        public void emoticonSetChanged(PageSetEntity pageSetEntity) {
            mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
        }
    };

    /**
     * Toolbar taps jump the func view to the chosen page set; the func view then reports back
     * through onIndicatorListener.
     */
    private EmoticonsToolBarView.OnToolBarItemClickListener onToolBarItemClickListener = new EmoticonsToolBarView.OnToolBarItemClickListener() {
        @Override
        public void onToolBarItemClick(PageSetEntity pageSetEntity) {
            mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
        }


    };

    /**
     * Finds the views of the recording popup and creates the SoundMeter; recordButton is looked up
     * again here with the same id as in initView.
     */
    private void initRecordView() {
        mSensor = new SoundMeter();
        mPlayer = SoundPlayer.getInstance();
        volume = (ImageView) findViewById(R.id.volume);
        record_chat_pop = findViewById(R.id.rcChat_popup);
        del_record_layout = (LinearLayout) findViewById(R.id.del_re);
        rest_time_layout = (LinearLayout) findViewById(R.id.rest_times);
        voice_rcd_hint_rcding = (LinearLayout) findViewById(R.id.voice_rcd_hint_rcding);
        voice_rcd_hint_loading = (LinearLayout) findViewById(R.id.voice_rcd_hint_loading);
        voice_rcd_tooshort = (LinearLayout) findViewById(R.id.voice_rcd_hint_tooshort);
        voice_record_mic_show = (LinearLayout) findViewById(R.id.voice_icon);
        timeHint = (TextView) findViewById(R.id.timeHint);
        recordButton = (TextView) findViewById(R.id.record_button);
        currTime = (TextView) findViewById(R.id.curr_time);
        restTimes = (TextView) findViewById(R.id.times);
    }

    /**
     * toggleSoftInput flips the keyboard state rather than forcing it open, so calling it with the
     * keyboard already up would close it.
     */
    protected void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Attaches click, text, touch, focus and item listeners to views found in initView and the
     * init methods it calls, so it must run after them. The list's parent gets this activity's
     * onTouch, the same handler initView gives the list itself.
     */
    public void registListener() {

        backTextView.setOnClickListener(this);
        sendToMsg.setOnClickListener(this);
        sendMsgContent.addTextChangedListener(new MyTextWatcher());
        ((LinearLayout) chatList.getParent()).setOnTouchListener(this);
        selectMore.setOnClickListener(this);
        changeType.setOnClickListener(this);
        changesession_menu_button.setOnClickListener(this);
        changesession_p2p_button.setOnClickListener(this);

        // 根据布局高度变化判断软键盘是否弹出
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Log.d(TAG,"globalLayoutListener");
                // onTouch clears receiveGlobleChange, so layouts after a tap on the list reset
                // lastHeightDiff and are ignored until the input gains focus again.
                if(!receiveGlobleChange){
                    lastHeightDiff = 0;
                    return;
                }
                int heightDiff = rootView.getRootView().getMeasuredHeight() - rootView.getMeasuredHeight();
                if (heightDiff == lastHeightDiff)  return;

                Rect r = new Rect();
                Window w = getWindow();
                w.getDecorView().getWindowVisibleDisplayFrame(r);
                int contentTop = w.findViewById(Window.ID_ANDROID_CONTENT).getTop();

                lastHeightDiff = heightDiff;
                int screenThreshold = AndroidUtil.getScreenHeight(context) / 3;
                if(showImageBtnOrNot){
                    imageAndFaceFt.setVisibility(View.GONE);
                    showImageBtnOrNot = false;
                }

                if (heightDiff > screenThreshold) {

                    chatList.setSelection(130);
                    mIsOpenIuputMethod = true;
                } else {

                    mIsOpenIuputMethod = false;
                }

            }
        };
        // The layout listener lives only while the input has focus: gaining focus scrolls to the
        // last message and adds it, losing focus removes it, and onDestroy removes it again.
        sendMsgContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    Log.d(TAG,"sendMsgContent  hasFocus");
                    chatList.setSelection(m_chatData.size() - 1);
                    receiveGlobleChange = true;
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }else{
                    lastHeightDiff = 0;
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);

                }
            }
        });
        // Returning false leaves record button touches unconsumed, so they can reach the
        // activity's onTouchEvent, which runs the whole hold-to-talk gesture.
        recordButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });

        // Dispatches on the tool's icon id: the camera tool goes through takePhoto's camera
        // permission check; the album tool asks for external storage write permission, clears the
        // send-image cache whatever the answer, and opens the album when it is granted.
        chat_gridView_tool.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int tolIcon = chatToolInfoList.get(i).toolIcon;
                switch (tolIcon){
                    case R.drawable.takephoto:
                        takePhoto();
                        break;
                    case R.drawable.selectalbum:
                        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                new PermissionResultCallBack() {
                                    @Override
                                    public void onResult(boolean result) {
                                        SendImageCache.getInstance().clearAllSendImageRelevantCache();
                                        if (result) {
                                            startDCIM();
                                        }
                                    }
                                });

                        break;
                }
            }
        });
        mChatDetail.setOnClickListener(this);

        // A long press on a text message opens a copy menu, with forward added for some states.
        // position - 1 maps the list position to the adapter item, and a null item leaves the
        // press unhandled. Non-text messages get no menu but the press still counts as handled.
        chatList.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View itemView, int position, long id) {
                ChatSessionMessage chatmsg = (ChatSessionMessage) chatadapter.getItem(position - 1);
                if (chatmsg == null) {
                    return false;
                }
                if (chatmsg.contentObj instanceof String) {
                    currentMsg = chatmsg;
                    String[] menuStr;
                    String copyMenuStr = getResources().getString(R.string.m02_str_chat_copy);
                    String forwardMenuStr = getResources().getString(R.string.m02_str_chat_forward);
                    // && binds tighter than ||, so forward shows when localMsgType is 0 or 1 with
                    // msgStats 1, or whenever msgStats is 3 whatever the type.
                    if ((chatmsg.localMsgType==0||chatmsg.localMsgType==1) && chatmsg.msgStats == 1|| chatmsg.msgStats ==3) {
                        menuStr = new String[]{copyMenuStr,forwardMenuStr};
                    }
                    else {
                        menuStr = new String[]{copyMenuStr};
                    }
                    MsgMenuNew menuNew = MsgMenuFactory.create(context, itemView, menuStr,chatList);
                    if (menuNew != null) {
                        menuNew.setOnItemClickListener(new MsgMenuNew.OnItemClickListener() {
                            @Override
                            public void onItemClick(String StringItem, int index) {
                                // 0 copy ,实施点击复制到剪切板
                                if (index == 0) {
                                    // Index 0 copies the text to the clipboard and clears
                                    // currentMsg; index 1 starts forwarding, which keeps
                                    // currentMsg until a target is chosen.
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("label", (String) currentMsg.contentObj);
                                    clipboard.setPrimaryClip(clip);
                                    currentMsg = null;
                                }
                                // 1 转发
                                else if (index == 1) {
                                    sendMsgForward();
                                }
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }
                }
                // An exception while tagging the content view, such as a missing view or one that
                // is not a TextView, is swallowed so the long press still returns true.
                try {
                    TextView view = (TextView) itemView.findViewById(R.id.chat_item_content);
                    view.setTag("1");
                }
                catch (Exception localException) {
                }
                return true;
            }
        });
    }

    /**
     * Once the camera permission is granted, builds a .jpg name from the current time, appends it
     * to PATH and asks the camera app to write there, with CAMERA_TAKE as the request code. A
     * refused permission does nothing.
     */
    protected void takePhoto() {
        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA,
                new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            Intent cmr = new Intent("android.media.action.IMAGE_CAPTURE");
                            String oldName = String.valueOf(DateFormat.format("yyyyMMdd_hhmmss",
                                    Calendar.getInstance(Locale.CHINA)));
                            oldName = oldName + ".jpg";
                            PATH = PATH + oldName;
                            cmr.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH)));
                            startActivityForResult(cmr, CAMERA_TAKE);
                            return;
                        }
                    }
                });


    }

    /**
     * Uses startActivity rather than startActivityForResult, so album picks do not come back
     * through onActivityResult; the receiver's kk.send_multi_pics branch is where image lists get
     * sent.
     */
    protected void startDCIM() {
        Intent containerIntent = new Intent(this, ShowAlbumActivity.class);
        startActivity(containerIntent);
    }

    /**
     * Handles RESULT_OK only. For CAMERA_TAKE the current PATH is copied into a final local before
     * the worker starts; the worker sends that file as an image and then puts PATH back to the
     * DCIM folder. Any OK result scrolls to the last message.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 当requestCode为1，也就是拍照结束
        if (resultCode == RESULT_OK) {
            if (CAMERA_TAKE == requestCode) {
                // 得到拍照的照片
                final String path = PATH;
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        sendImageMsg(path, true);
                        PATH = Environment.getExternalStorageDirectory() + "/DCIM/";
                    }
                };
                t.start();

            }
            chatList.setSelection(m_chatData.size() - 1);
        }
    }

    /**
     * Routes clicks from the views wired in initView and registListener. The menu and session
     * buttons swap the bottom bar between text input and menu, hiding the keyboard and the image
     * and face panel each time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back saves the draft before leaving, the same as the back key in onKeyDown.
                saveDraft();
                String word = sendMsgContent.getText().toString();
                if(ChatModule.getInstance().sessionMessageIsNull(sessionID))
                    word.equals("");
                back();
                break;
            case R.id.send_to:
                sendMsg();
                break;
            case R.id.change_type:
                changesendType();
                break;
            case R.id.plus_icon:
                viewChatDetail();
                break;
            case R.id.send_plus:
                sendMore();
                break;
            case R.id.face_btn:
                faceBtnView();
                break;
            // Shows the service menu bar in place of the text input.
            case R.id.session_btn:
                hiddInputMethod();
                sendmessage_linearlayout.setVisibility(View.GONE);
                public_menu_linearlayout.setVisibility(View.VISIBLE);
                 if(showImageBtnOrNot){
                     showImageBtnOrNot=false;
                     imageAndFaceFt.setVisibility(View.GONE);
                 }
                break;
            // Shows the text input in place of the service menu bar.
            case R.id.menu_btn:
                hiddInputMethod();
                sendmessage_linearlayout.setVisibility(View.VISIBLE);
                public_menu_linearlayout.setVisibility(View.GONE);
                if(showImageBtnOrNot){
                    showImageBtnOrNot=false;
                    imageAndFaceFt.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    private void hiddInputMethod() {
        InputMethodManager imm = (InputMethodManager) KKPublicChatActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
    }


    /**
     * Opens the service detail screen marked as followed, with the name, description and id from
     * the launch intent, and sets isBackHomePage so a later back from a search launch goes through
     * backToSecond.
     */
    private void viewChatDetail(){
        Intent contactIntent = new Intent(this, FollowPublicServActivity.class);
        boolean isFollow=true;
        contactIntent.putExtra("FOLLOWORNOT", isFollow);
        contactIntent.putExtra("NAME", publicServName);
        contactIntent.putExtra("DESCS", publicDESCS);
        contactIntent.putExtra("SID", sId);
        startActivity(contactIntent);
        isBackHomePage = true;
    }

    /**
     * Hides the keyboard, then 200 ms later cycles the panel: a hidden panel opens showing faces;
     * an open panel without faces shows them; an open panel with faces closes. It then leaves
     * voice mode and redraws the input bar through reset.
     */
    private void faceBtnView(){
        InputMethodManager imm = (InputMethodManager) KKPublicChatActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
        innerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageAndFaceFt.getVisibility() == View.GONE) {
                    imageAndFaceFt.setVisibility(View.VISIBLE);
                    showImageBtnOrNot = true;
                    if (faceMainlayout.getVisibility() == View.GONE) {
                        faceMainlayout.setVisibility(View.VISIBLE);
                    }
                } else if (faceMainlayout.getVisibility() == View.GONE) {
                    faceMainlayout.setVisibility(View.VISIBLE);
                } else {
                    imageAndFaceFt.setVisibility(View.GONE);
                    showImageBtnOrNot = false;
                }
                btn_vocie = false;
                reset();
            }
        }, 200);
    }

    /**
     * Hides the keyboard, then 200 ms later cycles the panel for the tools: a hidden panel opens
     * with the face layout hidden; an open panel showing faces hides them; otherwise the panel
     * closes. It then leaves voice mode and redraws the input bar through reset.
     */
    private void sendMore(){
        InputMethodManager imm = (InputMethodManager) KKPublicChatActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
        innerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!showImageBtnOrNot) {
                    imageAndFaceFt.setVisibility(View.VISIBLE);
                    showImageBtnOrNot = true;
                    if (faceMainlayout.getVisibility() == View.VISIBLE) {
                        faceMainlayout.setVisibility(View.GONE);
                    }
                } else if (faceMainlayout.getVisibility() == View.VISIBLE) {
                    faceMainlayout.setVisibility(View.GONE);
                } else {
                    showImageBtnOrNot = false;
                    imageAndFaceFt.setVisibility(View.GONE);
                }
                btn_vocie = false;
                reset();
            }
        }, 200);
    }

    /**
     * Needs the record-audio permission; when it is granted, input flips between voice and text,
     * the panel closes, timeMax is cleared and reset redraws the bar. A refusal changes nothing.
     */
    private void changesendType() {
        InputMethodManager imm = (InputMethodManager) KKPublicChatActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.RECORD_AUDIO,
                new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            timeMax = false;
                            btn_vocie = !btn_vocie;
                            showImageBtnOrNot=false;
                            imageAndFaceFt.setVisibility(View.GONE);
                            reset();
                        }
                    }
                });


    }

    /**
     * Redraws the input bar from btn_vocie. Voice mode shows the record and plus buttons and hides
     * the text field and send button. Text mode shows the text field and picks send or plus by
     * whether the trimmed text is empty, so a field holding only spaces shows the plus button.
     */
    private void reset() {

        if (btn_vocie) {

            changeType.setBackgroundResource(R.drawable.keybroad_button_selector);
            recordButton.setVisibility(View.VISIBLE);
            sendMsgContent.setVisibility(View.GONE);
            sendToMsg.setVisibility(View.GONE);
            selectMore.setVisibility(View.VISIBLE);
        }
        else {

            changeType.setBackgroundResource(R.drawable.voice_button_selector);
            recordButton.setVisibility(View.GONE);
            sendMsgContent.setVisibility(View.VISIBLE);
            if (sendMsgContent.getText().toString().trim().equals("")) {
                sendToMsg.setVisibility(View.GONE);
                selectMore.setVisibility(View.VISIBLE);
            }
            else{
                sendToMsg.setVisibility(View.VISIBLE);
                selectMore.setVisibility(View.GONE);}
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg() {
        // Blank input gets a toast and the field is cleared; text longer than 2000 chars gets a
        // limit toast and is kept in the field, while exactly 2000 goes out. Otherwise the message
        // is stored through ChatModule, the stored copy is appended to m_chatData and scrolled to,
        // the send runs on a worker thread, and the input is cleared.
        String  sendMSG = sendMsgContent.getText().toString();
        String finTrim=sendMSG.trim();
        if(finTrim==null || "".equals(finTrim)){
            CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_send_message_blank));
            sendMsgContent.setText("");
            return;
        }
        if(TextUtils.isEmpty(sendMSG) || sendMSG.length() > 2000){
            if(sendMSG.length() > 2000){
                CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_send_message_limit));
            }else{
                CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_send_message_null));
            }
            return;
        }
        isBackHomePage = true;
        Log.e("TAG"," sendMsg : "+sessionType.ordinal());

        String json = ChatModule.getInstance().generateTextMsgJson(sendMSG);
        // The message is created as EContentType.PicText with JSON from generateTextMsgJson, then
        // read back by its local session and message ids so the list holds the stored record.
        ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType,sId,EContentType.PicText,json,0);
        final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId,msg.localMsgID);

        m_chatData.add(MSG);
        chatadapter.notifyDataSetChanged();

        chatList.setSelectionFromTop(m_chatData.size() - 1,100);

        // 发送消息
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A zero code needs no update; the two service error codes leave the screen after
                // a second; any other code posts SINGLE_REFRESH so the row is reloaded on the main
                // thread.
                int errCode = ChatModule.getInstance().sendChatMessage(MSG);
                if(errCode == 0){
                    //不用更新
                }else{
                    if(errCode == SINGLE_AUTHORIZATION_CANCEL){
                        signCancelorExist(getString(R.string.m03_public_service_authorization_cancel));
                    }
                    else if(errCode == SINGLE_NOT_EXIST){
                        signCancelorExist(getString(R.string.m03_public_service_not_exist));
                    }
                    else{
                        Message message = innerHandler.obtainMessage();
                        message.arg1 = MSG.localMsgID;
                        message.what = SINGLE_REFRESH;
                        innerHandler.sendMessage(message);
                    }
                }
            }
        }).start();

        // Clearing the field also fires MyTextWatcher, which brings the plus button back.
        sendMsgContent.setText("");

    }

    //存草稿
    private void saveDraft() {
        // Saves only when the text differs from the loaded draft; with no draft an empty field is
        // skipped. Example: draft hi and an empty field saves the empty string over the stored
        // draft.
        String word = sendMsgContent.getText().toString();
        if(TextUtils.isEmpty(word) && draft == null)
            return;
        if(draft != null && word.equals(draft))
            return;
        ChatModule.getInstance().saveDraft(sessionID, word);
    }

    /**
     * Touch on the list or its parent: stops layout-based keyboard tracking, clears input focus,
     * closes the panel on ACTION_DOWN and hides the keyboard. It returns false so the list still
     * receives the event and can scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        receiveGlobleChange = false;
        sendMsgContent.clearFocus();
        if (showImageBtnOrNot) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                imageAndFaceFt.setVisibility(View.GONE);
                showImageBtnOrNot = false;
            }

        }

        InputMethodManager imm = (InputMethodManager) KKPublicChatActivity.this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
        return false;
    }

    /**
     * Main-thread handler for the recording UI: the loading-to-recording switch, the too-short
     * hint timeout and the amplitude polling run on it, and stop removes its pending polls.
     */
    private Handler m_Handler = new Handler();
    /**
     * Set while the finger is above the cancel line during a recording; the countdown handler
     * leaves the mic area alone while it is set.
     */
    private boolean isReadyCancel = false;
    /**
     * innerHandler code for a recalled message, posted by the kk.message.recall branch of the
     * receiver.
     */
    public static final int CHAT_MESSAGE_RECALL = 1024;

    /**
     * receiveGlobleChange gates the layout listener; lastHeightDiff is the last height difference
     * acted on, reset to 0 when focus leaves or tracking is off; mIsOpenIuputMethod records
     * whether that difference counted as an open keyboard.
     */
    boolean receiveGlobleChange = false;
    int lastHeightDiff = 0;
    private boolean mIsOpenIuputMethod = false;

    /**
     * Runs the hold-to-talk gesture while voice mode is on and no timeout is pending. A press
     * below and right of the record button's window position starts recording; moves above three
     * quarters of the screen height show the cancel hint and below it the send hint; a release
     * above the line cancels and deletes the file, below it sends unless the recording is under 2
     * seconds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (btn_vocie && !timeMax) {

            // Window coordinates of the record button and the delete layout; the button's position
            // is what the press is compared with.
            int[] loc1 = new int[2];
            recordButton.getLocationInWindow(loc1);
            int voice_V = loc1[1];
            int voice_x = loc1[0];

            int[] loc_del = new int[2];
            del_record_layout.getLocationInWindow(loc_del);
            int del_V = loc_del[1];
            int del_x = loc_del[0];

            if (event.getAction() == MotionEvent.ACTION_DOWN && flag == ACTION_NOT_RECORD) {
                // The press counts when it lands below the button's top edge and right of its left
                // edge.
                if (event.getY() > voice_V && event.getX() > voice_x) {
                    recordButton.setTextColor(getResources().getColor(R.color.text_color_gray));
                    recordButton.setText(getResources().getString(R.string.m02_kk_chat_record_voice_hint));
                    record_chat_pop.setVisibility(View.VISIBLE);
                    voice_rcd_hint_loading.setVisibility(View.VISIBLE);
                    voice_rcd_hint_rcding.setVisibility(View.GONE);
                    voice_rcd_tooshort.setVisibility(View.GONE);

                    // 300ms后由loading切换为录音中提示
                    m_Handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // If the recording was already found too short, the loading hint is
                            // left for the too-short path to clear.
                            if (isShort) {
                                return;
                            }
                            else {
                                voice_rcd_hint_loading.setVisibility(View.GONE);
                                voice_rcd_hint_rcding.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 300);
                    del_record_layout.setVisibility(View.GONE);
                    rest_time_layout.setVisibility(View.GONE);
                    voice_record_mic_show.setVisibility(View.VISIBLE);
                    // The press time doubles as the voice file name, so a press at millis 1700000
                    // would record to 1700000.amr.
                    voiceStartTime = System.currentTimeMillis();
                    voiceName = voiceStartTime + ".amr";

                    // If ChatModule's permission check on the voice file fails, the popup is
                    // hidden after 500 ms, no recording starts and flag stays idle.
                    if(!ChatModule.getInstance().isWouldReadPermission(KKPublicChatActivity.this, chatsessionInfo.localSessionId, voiceName)){

                        m_Handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voice_rcd_tooshort.setVisibility(View.GONE);
                                record_chat_pop.setVisibility(View.GONE);
                                isShort = false;
                            }
                        }, 500);
                        return false;
                    }

                    String VoiceFilePath = ChatModule.getInstance().getVoiceRealPath(chatsessionInfo.localSessionId, voiceName);
                    // start opens the recorder on the file and begins amplitude polling; flag then
                    // marks the gesture as recording, which the clock thread and the release
                    // branch both test.
                    start(VoiceFilePath);
                    flag = ACTION_RECORDING;
                    // 开始计时
                    new Thread() {
                        @Override
                        public void run() {
                            // Clock thread: every 300 ms it posts the elapsed whole seconds. From
                            // 20 to 29 seconds it also posts the time left; past 30 seconds it
                            // posts TIME_OUT and sets timeMax, which ends the loop, and a release
                            // setting flag idle ends it too. At exactly 30 neither branch fires,
                            // so the timeout lands on the first tick at 31.
                            while (!timeMax && flag != ACTION_NOT_RECORD) {
                                int time = (int) ((System.currentTimeMillis() - voiceStartTime) / 1000);
                                Message message = innerHandler.obtainMessage();
                                message.what = NOTICE_RECORD_TIME;
                                message.arg1 = time;
                                innerHandler.sendMessage(message);

                                if ((time >= 20) && time < 30) {
                                    isCountdown = true;
                                    Message rest_time = innerHandler.obtainMessage();
                                    rest_time.what = NOTICE_REST_TIME;
                                    rest_time.arg1 = time;
                                    innerHandler.sendMessage(rest_time);
                                }
                                else if (time > 30 && (flag == ACTION_RECORDING)) {
                                    innerHandler.sendEmptyMessage(TIME_OUT);
                                    timeMax = true;
                                }
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                }
                            }
                        }
                    }.start();
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_UP && flag == ACTION_RECORDING) {
                // Release while recording: the hints and button text reset first, then the release
                // height decides between cancel and send.
                isReadyCancel = false;
                isCountdown = false;
                timeHint.setText(getResources().getString(R.string.m02_kk_chat_send_voice_finger_loosen));
                recordButton.setTextColor(getResources().getColor(R.color.text_color_gray));
                recordButton.setText(getResources().getString(R.string.m02_kk_chat_record_voice_hint));
                recordButton.setBackgroundResource(R.drawable.saying_btn_shape);
                rest_time_layout.setVisibility(View.GONE);
                // On a 1920-pixel screen a release at y 1200 is above 1440 and cancels, deleting
                // the recorded file; a release at y 1600 goes on to send.
                if (event.getY() < ((screenHeight * 3) / 4)) {
                    record_chat_pop.setVisibility(View.GONE);
                    del_record_layout.setVisibility(View.GONE);
                    stop();
                    flag = ACTION_NOT_RECORD;
                    // 取消发送，删除录音文件
                    File f = new File(ChatModule.getInstance().getVoiceRealPath(chatsessionInfo.localSessionId, voiceName));
                    if (f.exists()) {
                        f.delete();
                    }
                } else{
                    voice_rcd_hint_rcding.setVisibility(View.GONE);
                    // 录制结束
                    voiceStopTime = System.currentTimeMillis();
                    flag = ACTION_NOT_RECORD;
                    stop();
                    // Whole seconds recorded: 1.9 s truncates to 1 and is rejected as too short
                    // with the file deleted, while 2.0 s is sent.
                    int iTime = (int) ((voiceStopTime - voiceStartTime) / 1000);
                    if (iTime < 2) {
                        // isShort keeps the delayed loading-to-recording switch from showing the
                        // recording hint over the too-short hint; it is cleared 500 ms later along
                        // with the popup.
                        isShort = true;
                        voice_rcd_hint_loading.setVisibility(View.GONE);
                        voice_rcd_hint_rcding.setVisibility(View.GONE);
                        voice_rcd_tooshort.setVisibility(View.VISIBLE);
                        m_Handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voice_rcd_tooshort.setVisibility(View.GONE);
                                record_chat_pop.setVisibility(View.GONE);
                                isShort = false;
                            }
                        }, 500);
                        File f = new File(ChatModule.getInstance().getVoiceRealPath(chatsessionInfo.localSessionId, voiceName));
                        if (f.exists()) {
                            f.delete();
                        }
                        return false;
                    }
                    else {
                        // A voice message whose JSON could not be built returns false after a
                        // toast.
                        if(!sendVoiceMsg(iTime)){
                            return false;
                        }
                        return true;
                    }
                }
                return true;
            }
            // Moves and other events: above the line the cancel hint shows, below it the send
            // hint; both return false when no recording is running.
            if (event.getY() < ((screenHeight * 3) / 4)) {// 取消发送动作
                if (flag != ACTION_RECORDING) {
                    return false;
                }
                isReadyCancel = true;
                recordButton.setTextColor(getResources().getColor(R.color.text_color_gray));
                recordButton.setText(getResources().getString(R.string.m02_kk_chat_send_voice_cancel));
                recordButton.setBackgroundResource(R.drawable.saying_btn_pressd_shape);
                voice_record_mic_show.setVisibility(View.GONE);
                rest_time_layout.setVisibility(View.GONE);
                del_record_layout.setVisibility(View.VISIBLE);
                del_record_layout.setBackgroundResource(R.drawable.voice_rcd_hint_bg);

            }
            else {// 正常发送的动作
                if (flag != ACTION_RECORDING) {
                    return false;
                }
                isReadyCancel = false;
                recordButton.setTextColor(getResources().getColor(R.color.kk6_main_app_color));
                recordButton.setText(getResources().getString(R.string.m02_kk_chat_send_voice_over));
                recordButton.setBackgroundResource(R.drawable.saying_btn_pressd_shape);
                del_record_layout.setVisibility(View.GONE);
                // During the countdown the mic icon stays hidden so the remaining seconds stay
                // visible.
                if (!isCountdown) {
                    voice_record_mic_show.setVisibility(View.VISIBLE);
                    del_record_layout.setBackgroundResource(0);
                }
            }

            // A release that reaches here clears any pending timeout state, so the next press can
            // start a recording.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                timeMax = false;
            }

        }
        return super.onTouchEvent(event);
    }

    // 播放和停止录音的方法
    private SoundPlayer mPlayer;

    private Runnable mSleepTask = new Runnable() {
        public void run() {
            stop();
        }
    };
    /**
     * Reads the amplitude, updates the icon and reposts itself every POLL_INTERVAL ms until stop
     * removes it.
     */
    private Runnable mPollTask = new Runnable() {
        public void run() {
            double amp = mSensor.getAmplitude();
            updateDisplay(amp);
            m_Handler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };

    /**
     * Starts the meter on the given file path and schedules the first poll one interval later.
     */
    private void start(String name) {
        mSensor.start(name);
        m_Handler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    /**
     * Removes pending polls before stopping the meter, then resets the icon to the lowest level.
     */
    private void stop() {
        m_Handler.removeCallbacks(mSleepTask);
        m_Handler.removeCallbacks(mPollTask);
        mSensor.stop();
        volume.setImageResource(R.drawable.amp1);

    }

    /**
     * Maps the amplitude, truncated to an int, onto six icons at two units per step: 0-1 amp1, 2-3
     * amp2, and so on up to 10-11 amp6; any other value, negatives and 12 or more included, also
     * shows amp6. Example: 5.8 truncates to 5 and shows amp3.
     */
    private void updateDisplay(double signalEMA) {
        switch ((int) signalEMA) {
            case 0:
            case 1:
                volume.setImageResource(R.drawable.amp1);
                break;
            case 2:
            case 3:
                volume.setImageResource(R.drawable.amp2);

                break;
            case 4:
            case 5:
                volume.setImageResource(R.drawable.amp3);
                break;
            case 6:
            case 7:
                volume.setImageResource(R.drawable.amp4);
                break;
            case 8:
            case 9:
                volume.setImageResource(R.drawable.amp5);
                break;
            case 10:
            case 11:
                volume.setImageResource(R.drawable.amp6);
                break;
            default:
                volume.setImageResource(R.drawable.amp6);
                break;
        }
    }

    /**
     * Grid item tap carrying an Integer code point in its tag: 9999 deletes the last char item,
     * any other value is inserted at the cursor like an emoticon. Items without a tag are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

        if (itemView.getTag() == null) {
            return;
        }

        Integer faceHex = null;
        faceHex = (Integer) itemView.getTag();

        if (faceHex == 9999) {
            FaceModule.deleteLastCharItem(sendMsgContent);
            return;
        }
        String text = new String(Character.toChars(faceHex));
        String inputStr = sendMsgContent.getText().toString();
        int index = FaceModule.getCursorIndex(sendMsgContent);
        String after = FaceModule.insertContentAtIndex(inputStr, text, index);
        sendMsgContent.setText(FaceModule.convertStringNew(this, after));
        FaceModule.moveCursorToIndex(sendMsgContent, index, text.length());
    }

    /**
     * isShort is set while the too-short hint shows; isFirstChat is true while no local messages
     * were found and blocks pull-to-refresh until the first server pull succeeds.
     */
    private boolean isShort = false;
    private boolean isFirstChat = false;
    private int i = 0;

    /**
     * Pull-up loading is turned off in initView, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Pull-down handler. It returns at once before the first server load or while a pull is
     * running. Offline, it reads the next older local batch below lastmsgIdx, stopping once
     * lastmsgIdx is under 1 or the batch is empty. Online, it asks the server for a page of 20
     * from lastmsgIdx - 1 on a worker thread, and the GET_THE_HISTORY_MESSAGE_FROM_SERVER handler
     * then reads the stored page from the local store.
     */
    @Override
    public void onRefresh() {
        if (isFirstChat) {
            return;
        }
        if (onFling) {
            return;
        }
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        List<ChatSessionMessage> tempList = new ArrayList<>();
        // Only UN_CONNECT counts as offline here; any other state takes the server path.
        if(connState == CommunicatorManagerInterface.ConnState.UN_CONNECT){
            if(lastmsgIdx<1){
                return ;//没有网络并且已经没有更多消息
            }
            tempList = getAndCombineMessage(lastmsgIdx);

            if (tempList.size() == 0) {
                return;
            }
            notifyAdapterFresh(tempList);
        }else {
            onFling = true;
            Log.v("TAG", "下拉为" + maxIdx);
            new Thread(new Runnable() {

                @Override
                public void run() {
                ObjectHolder holder = new ObjectHolder();
                // The cast binds before the subtraction, so lastmsgIdx 41.5 is truncated to 41 and
                // the request starts at 40.
                boolean success = ChatModule.getInstance().getSessionMessagesFromServer(sessionID, (int) lastmsgIdx - 1,
                        MESSAGE_PAGE_SIZE, serverSessionID, holder);
                Message message = innerHandler.obtainMessage();
                // The service error codes leave the screen and other nonzero numbers show the
                // load-over label; a failed call posts nothing, and onFling is cleared on every
                // path.
                if (success) {
                    int errNum = Integer.parseInt(holder.value.toString());
                    if (errNum == 0) {
                        message.what = GET_THE_HISTORY_MESSAGE_FROM_SERVER;
                        innerHandler.sendMessage(message);
                    }
                    else if(errNum == SINGLE_AUTHORIZATION_CANCEL){
                        signCancelorExist(getString(R.string.m03_public_service_authorization_cancel));
                    }
                    else if(errNum == SINGLE_NOT_EXIST){
                        signCancelorExist(getString(R.string.m03_public_service_not_exist));
                    }
                    else {
                        message.what = GET_THE_HISTORY_MESSAGE_FROM_SERVER_ERROR;
                        message.obj=true;
                        innerHandler.sendMessage(message);
                    }
                }
                    onFling = false;
                }
            }).start();
        }

    }

    /**
     * Index of the first row after an older page is prepended; initView starts it at the largest
     * int, and the first-load handler uses it as the read bound.
     */
    private float maxIdx;

    /**
     * Puts an older page in front of the current rows by building a new list, hands it to the
     * adapter and keeps the reading position. Example: with 20 rows, a page of 7 makes 27 and
     * selects 8, which counts the one-row offset the long-click handler removes with position - 1;
     * a full page selects 21. With 20 rows or fewer in total the selection is left alone. maxIdx
     * becomes the first row's index, truncated.
     */
    private void notifyAdapterFresh(List<ChatSessionMessage> tempList) {
        List<ChatSessionMessage> newDataList = new ArrayList<>();
        newDataList.addAll(tempList);
        newDataList.addAll(m_chatData);
        m_chatData = newDataList;
        chatadapter.setMessages(m_chatData);
        chatadapter.notifyDataSetChanged();
        int len = m_chatData.size();
        if (len > MESSAGE_PAGE_SIZE) {
            if (tempList.size() < MESSAGE_PAGE_SIZE) {
                chatList.setSelection(tempList.size() + 1);
            }
            else {
                chatList.setSelection(MESSAGE_PAGE_SIZE + 1);
            }
        }
        maxIdx = (int) m_chatData.get(0).msgIndex;
    }

    /**
     * Back key: saves the draft, hides and forgets every waiting command toast, and leaves through
     * back before the superclass sees the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            saveDraft();
            String word = sendMsgContent.getText().toString();
            if(ChatModule.getInstance().sessionMessageIsNull(sessionID))
                word.equals("");

            for(ControlableToast ct:toastList){
                ct.hide();
            }
            toastList.clear();
            back();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * On each resume Was reloads its current app when that app runs in a child process, this
     * session is marked current in ChatModule, and group or discussion sessions refresh their
     * title and mute state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String appID = Was.getInstance().getCurrAppID();

        if(appID != null && Was.getInstance().isCurrAppAtChildProcess()){
            Was.getInstance().loadApp(appID);
        }

        ChatModule.getInstance().setCurrentLocalSessionId(sessionID);
        if (sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) {
            ChatSession chatSessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);
            titleSessionName.setText(chatSessionInfo.typeName);
            checkMute();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Calls ActivityManager.backToSecond when launched from search and isBackHomePage was set
     * since; otherwise finishes this activity.
     */
    private void back() {
        if (isBackHomePage && isFromSearch) {
            ActivityManager.getInstance().backToSecond();
        }
        else {
            this.finish();
        }
    }

    /**
     * Clears the current-session mark, unregisters the receiver, releases the adapter and removes
     * the layout listener. A session left with no messages and an empty input is deleted; any
     * exception there is swallowed so destruction still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ChatModule.getInstance().setCurrentLocalSessionId("");
        Log.v("TAG", "on destroy");


        if(receiver != null) mLocalBroadcastManager.unregisterReceiver(receiver);
        if (chatadapter != null) {
            chatadapter.release();
        }
        if (globalLayoutListener != null) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }


        try {
            boolean empty = ChatModule.getInstance().sessionMessageIsNull(sessionID);
            String text = sendMsgContent.getText().toString();
            if(empty && text.equals("")){
                ChatModule.getInstance().deleteChatSession(sessionID,0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handler passed to BaseItemAdapter in initView. Its codes drive list refresh, the sending
     * dialog, moving or adding rows, reloading a row by local id, the back-home flag and the
     * picture viewer. Moves and adds post the scroll to the last row so it runs on a later turn of
     * the message loop, after the adapter change.
     */
    Handler messageControlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 100001://更新数据
                    chatadapter.notifyDataSetChanged();
                    break;
                case 100002://开始发送
                    WaittingDialog.initWaittingDialog(KKPublicChatActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
                    break;
                case 100003://结束发送
                    WaittingDialog.endWaittingDialog();
                    break;
                case 100004://消息移到末尾
                    int localPosition = msg.arg1;
                    chatadapter.moveItemToLast(localPosition);
                    innerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            chatList.setSelection(chatadapter.getCount() - 1);
                        }
                    });
                    break;
                case 100006://添加消息
                    ChatSessionMessage message = (ChatSessionMessage) msg.obj;
                    chatadapter.addMessage(message);
                    innerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            chatList.setSelection(chatadapter.getCount() - 1);
                        }
                    });

                    break;
                case 100007://按消息id刷新
                    final int localMsgIdx = msg.arg1;
                    ChatSessionMessage message1 = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID,localMsgIdx);
                    chatadapter.ChatDataByMsgId(localMsgIdx,message1);
                    break;
                case 100014:
                    isBackHomePage = true;
                    break;
                case 100015:
                    isBackHomePage = true;
                    break;
                case 100020://查看图片
                    String originPath = (String) msg.obj;
                    if (TextUtils.isEmpty(originPath)) {
                        break;
                    }

                    viewPicDetail(originPath);

                    break;
            }
        }
    };

    /**
     * Finds originPath in the session's pictures, ordered by index, and opens the big picture
     * viewer at that position with the whole list; a path not in the list opens nothing.
     */
    private void viewPicDetail(String originPath){
        /**
         * 得到本地所有的图片
         */
        ArrayList<String> picList = ChatModule.getInstance().getSessionPicPathsOrderByIndex(sessionID);

        Log.i(TAG,"picList size "+picList.size());
        int index = -1;
        for (int i = 0; i < picList.size(); i++) {
            String temp = picList.get(i);
            if (originPath.equals(temp)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            Intent intent = new Intent();
            intent.setClass(context, BigPicScanActivity.class);
            intent.putStringArrayListExtra("picPaths", picList);
            intent.putExtra("index", index);
            intent.putExtra("localSessionId", sessionID);
            intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
            context.startActivity(intent);
        }
    }

    // 发送语音消息
    private boolean sendVoiceMsg(int iTime) {
        // Hides the popup, builds sound JSON for the recorded file and its whole-second length,
        // stores and appends the message, and sends it on a worker thread. It returns false when
        // the JSON could not be built; a later send failure still leaves it true. A zero send code
        // deletes the local voice file, the service error codes leave the screen, and other codes
        // reload the row.
        record_chat_pop.setVisibility(View.GONE);
        final String pathVoice = ChatModule.getInstance().getVoiceRealPath(chatsessionInfo.localSessionId, voiceName);
        String json = ChatModule.getInstance().generateSoundMsgJson(pathVoice,iTime);
        if(json != null){
            ChatSessionMessage msg = ChatModule.getInstance().createMessage(chatsessionInfo.sessionType,sId,EContentType.Sound,json,0);
            final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId,msg.localMsgID);

            m_chatData.add(MSG);
            chatadapter.notifyDataSetChanged();

            chatList.setSelectionFromTop(m_chatData.size() - 1,100);

            // 发送消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int errCode = ChatModule.getInstance().sendChatMessage(MSG);
                    if(errCode == 0){//发送成功删除语音文件
                        File f = new File(pathVoice);
                        if(f.exists()){
                            f.delete();
                        }
                    }else{
                        if(errCode == SINGLE_AUTHORIZATION_CANCEL){
                            signCancelorExist(getString(R.string.m03_public_service_authorization_cancel));
                        }
                        else if(errCode == SINGLE_NOT_EXIST){
                            signCancelorExist(getString(R.string.m03_public_service_not_exist));
                        }
                        else{
                            Message message = innerHandler.obtainMessage();
                            message.arg1 = MSG.localMsgID;
                            message.what = SINGLE_REFRESH;
                            innerHandler.sendMessage(message);
                        }
                    }

                }
            }).start();
        }else{
            CustemToast.showToast(KKPublicChatActivity.this, getResources().getString(R.string.m02_str_chat_voice_err));
            return false;
        }

        return true;
    }

    /**
     * innerHandler codes: END_DIALOG closes the forwarding dialog with a done toast,
     * MOVE_ERROR_MSG_TO_LAST moves a failed message to the end of the list.
     */
    private static final int END_DIALOG = 1101;
    private static final int MOVE_ERROR_MSG_TO_LAST = 1102;
    /**
     * Created in registListener; added and removed as the input gains and loses focus, and removed
     * again in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Swaps the send and plus buttons as text changes. Unlike reset it tests the untrimmed text,
     * so a lone space shows the send button, and sendMsg then rejects it as blank.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().equals("")) {
                sendToMsg.setVisibility(View.GONE);
                selectMore.setVisibility(View.VISIBLE);
            }

            else {
                sendToMsg.setVisibility(View.VISIBLE);
                selectMore.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 从DCIM中选择图片发送
     *
     * @param path
     * @param cmr
     *            true为拍照上传false为相册选择
     */
    private void sendImageMsg(String path, boolean cmr) {

        // Runs on worker threads. Stores an image message for path, compresses the picture into
        // the message resource's save path, and posts ADD_SINGLE so the row appears whether or not
        // compression worked; the message is sent when compression succeeded. The service error
        // codes leave the screen; other send codes post nothing here.
        long fileSize = com.lorretec.common.log.FileUtil.getFileSize(path);

        String json = ChatModule.getInstance().generatePicMsgJson(path,fileSize);
        ChatSessionMessage message = ChatModule.getInstance().createMessage(chatsessionInfo.sessionType,sId,EContentType.PicText,json,0);

        // The contentObj of an image message is its MessageRes, whose savePath is the compression
        // target.
        MessageRes res = (MessageRes) message.contentObj;
        boolean success = ChatModule.getInstance().compressImage(message.localSessionId,message.localMsgID,path, res.savePath, 0);
        final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(message.localSessionId,message.localMsgID);

        Message workMessage = innerHandler.obtainMessage();
        workMessage.what = ADD_SINGLE;
        workMessage.obj = MSG;
        innerHandler.sendMessage(workMessage);

        if (!success) {
            return;
        }
        int errCode = ChatModule.getInstance().sendChatMessage(MSG);
        if(errCode == SINGLE_AUTHORIZATION_CANCEL){
            signCancelorExist(getString(R.string.m03_public_service_authorization_cancel));
        }
        else if(errCode == SINGLE_NOT_EXIST){
            signCancelorExist(getString(R.string.m03_public_service_not_exist));
        }
    }

    /**
     * Adapter callback with a row index; the move itself is done on the main thread through
     * MOVE_ERROR_MSG_TO_LAST.
     */
    @Override
    public void onErrorMsgSend(int arg1) {
        Message message= innerHandler.obtainMessage();
        message.what = MOVE_ERROR_MSG_TO_LAST;
        message.arg1 = arg1;
        innerHandler.sendMessage(message);
    }

    /**
     * 转发消息
     */
    private void sendMsgForward() {
        // Opens the forward chooser and registers a callback that removes itself on its first
        // result. A null or empty selection forwards nothing and leaves currentMsg set; otherwise
        // currentMsg is forwarded under a waiting dialog, which END_DIALOG closes when
        // kk.msg.forward.complete arrives.
        ChooseUtil.getInstance().toChooseForward(this);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> selectedList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                List<ChatSessionMessage> forwardMessages = new ArrayList<>();
                forwardMessages.add(currentMsg);
                // 转发消息
                WaittingDialog.initWaittingDialog(KKPublicChatActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
                ChatModule.getInstance().sendMsgForward(selectedList,forwardMessages);
                currentMsg = null;
            }
        });
    }
    /**
     * Set in this class by viewChatDetail, sendMsg and adapter codes 100014 and 100015; together
     * with isFromSearch it makes back call backToSecond.
     */
    private boolean isBackHomePage;//是否返回首页
    private boolean isFromSearch;//是否从搜索页面来
    /**
     * isShowPublicServ, from the ShowPublicServActivity extra, makes signCancelorExist broadcast a
     * public service change before finishing.
     */
    private boolean isShowPublicServ;
    /**
     * Waiting toasts of running menu commands; added and removed on the main thread and cleared by
     * the back key.
     */
    private List<ControlableToast> toastList = new ArrayList<>();


    /**签约取消或公共服务不存在时提示并退出**/
    public void signCancelorExist(final String text){
        // Callable from worker threads since the work is posted to innerHandler: after one second
        // it drops the sign record for sId, shows a long toast with text, broadcasts a change when
        // isShowPublicServ is set, and finishes the activity.
        innerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatModule.getInstance().destoryPublicSignDAO(sId);
                CustemToast.showLongToast(context, text, CustemToast.AlertType.IMAGE_FILE);
                if(isShowPublicServ){
                    BroadcastSender.getInstance().sendMyPublicSrvChangeBC();
                }
                finish();
            }
        }, 1000);
    }

    /**
     * Main-thread dispatcher for codes from worker threads, the recording clock, the load-over
     * timer and the broadcast receiver, with one branch per what value.
     */
    private Handler innerHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            if (message.what == THE_FIRST_GET_MESSAGE_FROM_SERVER) {
                // First server page arrived: pull-to-refresh is enabled,
                // ChatModule.fixAllInitalFailedMsgIndex runs with the latest visible index, the
                // local list is reread from maxIdx, and the list is reset and scrolled to the end
                // under always-scroll transcript mode for 500 ms.
                isFirstChat = false;
                m_chatData.clear();
                float localLastestIdx = ChatModule.getInstance().getLastestVisibleMsgIndex(chatsessionInfo.localSessionId);
                ChatModule.getInstance().fixAllInitalFailedMsgIndex(chatsessionInfo.localSessionId,localLastestIdx);
                m_chatData = getAndCombineMessage((int)maxIdx + 0.99f);
                Log.v("TAG", "m_chatData size :" + m_chatData.size());

                chatList.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                chatadapter.setMessages(m_chatData);
                chatList.setAdapter(chatadapter);
                chatadapter.notifyDataSetChanged();
                chatList.setSelection(m_chatData.size());

                innerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatList.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);
                    }
                }, 500);
            } else if (message.what == GET_THE_HISTORY_MESSAGE_FROM_SERVER) {

                // Reads the page the server pull just stored, below lastmsgIdx; an empty page
                // shows the load-over label instead.
                List<ChatSessionMessage> tempList = getAndCombineMessage(lastmsgIdx);

                if (tempList.size() == 0) {
                    messageLoadOver();
                    return;
                }
                notifyAdapterFresh(tempList);

            } else if (message.what == NOTICE_RECORD_TIME) {
                // Elapsed seconds as 0:SS, so 7 shows 0:07.
                String secondString = String.format("%02d", message.arg1);
                currTime.setText("0:" + secondString);
            } else if (message.what == NOTICE_REST_TIME) {
                // Remaining seconds from MAX_VOICE_LENGTH: at 25 seconds it shows 05. Nothing is
                // redrawn while the cancel hint is up or after a timeout.
                String secondString = String.format("%02d", MAX_VOICE_LENGTH - message.arg1);
                if (!isReadyCancel) {
                    if (!timeMax) {
                        voice_record_mic_show.setVisibility(View.GONE);
                        rest_time_layout.setVisibility(View.VISIBLE);
                        restTimes.setText(secondString);
                    }
                }
            } else if (message.what == TIME_OUT) {
                // A timeout finishes the recording like a release in the send area: flag goes
                // idle, the meter stops, and sendVoiceMsg gets the whole seconds, typically 31.
                timeHint.setText(getResources().getString(R.string.m02_kk_chat_send_voice_finger_loosen));
                recordButton.setText(getResources().getString(R.string.m02_kk_chat_record_voice_hint));
                voice_rcd_hint_rcding.setVisibility(View.GONE);
                voiceStopTime = System.currentTimeMillis();
                flag = ACTION_NOT_RECORD;
                int iTime = (int) ((voiceStopTime - voiceStartTime) / 1000);
                timeMax = false;
                stop();
                sendVoiceMsg(iTime);

            }
            else if(message.what == CHAT_MESSAGE_CAHNGE){
                // Changed messages for this session: rows of local type 1, 9 or 10 are appended
                // and scrolled to; any other type replaces the row with the same message id, and
                // if no row matched while the user's PC is online the message is added. A session
                // change broadcast follows in every case.
                Bundle bundle = message.getData();
                String localSessionID = bundle.getString("SESSIONID");
                if (!localSessionID.equals(sessionID)) {
                    return;
                }
                int msgID = bundle.getInt("MSGID");
                List<ChatSessionMessage> list = ChatModule.getInstance().getChatsesseionMSG(localSessionID,msgID);
                if(list.size() >=1){
                    for(ChatSessionMessage cmd:list){
                        if(cmd.localMsgType == 1 || cmd.localMsgType == 9 || cmd.localMsgType == 10){
                            chatList.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                            m_chatData.add(cmd);
                            chatadapter.notifyDataSetChanged();
                            chatList.setSelection(m_chatData.size() - 1);
                            innerHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    chatList.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);
                                }
                            }, 500);
                        }else {

                            int result = chatadapter.ChatDataByMsgId(msgID, cmd);
                            if (result == -1 && UserManager.getInstance().getUserPCState() == User.PCState.ONLINE) {
                                Log.i(TAG,"新来一条PC发给自己的消息");
                                chatadapter.notifyDataSetChanged();
                                chatadapter.addMessage(cmd);
                                chatList.setSelection(m_chatData.size() - 1);
                            }
                        }

                    }

                }
                EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
            } else if(message.what == CHAT_MESSAGE_DELETE){
                // Removes the rows with the message id and sends a session change broadcast; the
                // session filter is applied here because the receiver does not check it for
                // deletes.
                Bundle bundle = message.getData();
                String localSessionID = bundle.getString("SESSIONID");
                if (!localSessionID.equals(sessionID)) {
                    return;
                }
                int msgID = bundle.getInt("MSGID");

                // 删除消息
                chatadapter.deleteMessages(msgID);
                chatadapter.notifyDataSetChanged();
                EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
            } else if (message.what == IMAGE_DOWNLOAD_OVER) {

                // Refreshes one resource of one message, keyed by the local session, message and
                // resource ids from the receiver.
                Bundle bundle = message.getData();
                int msgId = bundle.getInt("LOCALMSGID");
                int resId = bundle.getInt("LOCALRESID");
                String localSessionID = bundle.getString("localSessionId");
                com.lorretec.common.log.Log.error(TAG, "msgId:" + msgId + "   resId:" + resId);
                chatadapter.refreshMessageRes(localSessionID,msgId, resId);
            }else if(message.what == SINGLE_REFRESH){
                // Reloads the row of a failed send by local message id so it shows the stored
                // state.
                int localMsgID = message.arg1;

                ChatSessionMessage msg = ChatModule.getInstance().getSessionMessageByMsgID(chatsessionInfo.localSessionId, localMsgID);
                chatadapter.ChatDataByMsgId(localMsgID, msg);
            }
            else if(message.what == HIDE_SETTING){
                // Hides the detail button and reports a kick-off for pID as a discussion or a
                // group, by session type.
                mChatDetail.setVisibility(View.GONE);
                ChatGroup.ChatGroupType groupType = sessionType == EMessageSessionType.Discuss ? ChatGroup.ChatGroupType.DISCUSS :
                        ChatGroup.ChatGroupType.GROUP;
                ChatModule.getInstance().notifyUserKickOffChatGroup(pID,groupType);
            }
            // 添加新消息message
            else if(message.what == ADD_SINGLE){
                // Appends the image message built on a worker thread and scrolls it into view 100
                // pixels from the top.
                ChatSessionMessage msg = (ChatSessionMessage) message.obj;
                chatadapter.addMessage(msg);
                chatList.setSelectionFromTop(chatadapter.getCount() - 1, 100);
            }
            // 消息加载完成
            else if(message.what == MESSAGE_LOAD_OVER){
                // Hides the load-over label and cancels and drops its timer, so the next
                // messageLoadOver creates a new one.
                messageloadover.setVisibility(View.GONE);
                if(timer != null){
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            }
            else if(message.what == GET_THE_HISTORY_MESSAGE_FROM_SERVER_ERROR){
                messageLoadOver();
            }else if(message.what == SEND_MENU_CMD){
                // Dismisses the command popup kept in popwindow, if one was shown.
                if(popwindow != null){
                    popwindow.disMissPopWindow();
                }
            }else if(message.what == END_DIALOG){
                WaittingDialog.endWaittingDialog();
                CustemToast.showToast(KKPublicChatActivity.this,getResources().getString(R.string.m02_str_chat_send_finish));
            }else if(message.what == MOVE_ERROR_MSG_TO_LAST){
                // Moves the failed row to the end, then posts the scroll so it runs after the
                // move.
                int index = message.arg1;
                chatadapter.moveItemToLast(index);
                innerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        chatList.setSelection(chatadapter.getCount() - 1);
                    }
                });
            }else if(message.what == CHAT_MESSAGE_RECALL){
                // Replaces each recalled row with its stored version, then deletes the local files
                // of its resources when ChatModule returns any; the session filter is applied here
                // because the receiver does not check it for recalls.
                Bundle bundle = message.getData();
                String localSessionID = bundle.getString("SESSIONID");
                if (!localSessionID.equals(sessionID)) {
                    return;
                }

                int msgID = bundle.getInt("MSGID");
                List<ChatSessionMessage> localList = ChatDAO.getChatsesseionMSG(sessionID,msgID);
                for(ChatSessionMessage csm: localList){
                    chatadapter.ChatDataByMsgId(msgID, csm);
                }
                ArrayList<MessageRes> messageRes = ChatModule.getInstance().getMessageRes(localSessionID,msgID);
                if(messageRes != null){
                    delRecallImage(messageRes);
                }

            }
        }
    };

    /**
     * Shows the no-more-messages label and schedules MESSAGE_LOAD_OVER one second later; the Timer
     * thread posts through innerHandler so the label is hidden on the main thread.
     */
    private void messageLoadOver(){
        timer = new Timer();
            messageloadover.setVisibility(View.VISIBLE);
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = innerHandler.obtainMessage();
                    message.what = MESSAGE_LOAD_OVER;
                    innerHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 1000);
    }
    /**
     * Turns local broadcasts into innerHandler messages or direct view changes. Change and
     * image-download broadcasts for other sessions are dropped here; deletes and recalls are
     * filtered in the handler.
     */
    public class ChatMessageBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The change, delete and recall actions share the extra keys
            // kk.message.change.localSessionId and kk.message.change.localMsgId; a missing message
            // id defaults to 0.
            if (intent.getAction().equals("kk.message.change")) {
                String localSessionID = intent.getStringExtra("kk.message.change.localSessionId");
                int msgID = intent.getIntExtra("kk.message.change.localMsgId", 0);
                if (!localSessionID.equals(sessionID)) {
                    return;
                }
                Log.v("TAG", "收到消息sessionID" + localSessionID+"msgID"+msgID);

                Message message = innerHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("SESSIONID",localSessionID);
                bundle.putInt("MSGID",msgID);
                message.what = CHAT_MESSAGE_CAHNGE;
                message.setData(bundle);
                innerHandler.sendMessage(message);

            }else if(intent.getAction().equals("kk.message.delete")){
                String localSessionID = intent.getStringExtra("kk.message.change.localSessionId");
                int msgID = intent.getIntExtra("kk.message.change.localMsgId", 0);
                Log.i("TAG", "收到消息sessionID" + localSessionID+"msgID"+msgID);

                Message message = innerHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("SESSIONID",localSessionID);
                bundle.putInt("MSGID",msgID);
                message.what = CHAT_MESSAGE_DELETE;
                message.setData(bundle);
                innerHandler.sendMessage(message);
            }
            else if (intent.getAction().equals("kk.send_multi_pics")) {
                // Image lists are sent one after another on a single worker thread after clearing
                // the send-image cache; a null or empty list only shows a toast.
                final ArrayList<String> list = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                if(list == null || list.size() == 0){
                    CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_select_img));
                    return;
                }
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        SendImageCache.getInstance().clearAllSendImageRelevantCache();
                        for (String s : list) {
                            sendImageMsg(s, false);
                        }
                    }
                };
                t.start();
            }else if(intent.getAction().equals("kk.send_image_download_over")){
                Log.d("TAG", "图片下载完成");
                int msgId = intent.getIntExtra("kk.send_image_message_local_msgid", 0);//得到对应的消息id
                int resId = intent.getIntExtra("kk.send_image_message_local_resid",0);

                String localSessionID = intent.getStringExtra("kk.send_image_message_local_sessionId");
                if(!localSessionID.equals(sessionID))
                    return;

                Message message = innerHandler.obtainMessage();
                message.what = IMAGE_DOWNLOAD_OVER;
                Bundle bundle = new Bundle();
                bundle.putInt("LOCALMSGID",msgId);
                bundle.putInt("LOCALRESID",resId);
                bundle.putString("localSessionId",localSessionID);
                message.setData(bundle);
                innerHandler.sendMessage(message);

            }
            else if (intent.getAction().equals("kk.chatGroup.info.change")) {
                // Group info change: a group id that no longer resolves hides the detail button
                // and shows the mute icon; otherwise the detail button comes back.
                int groupID = intent.getIntExtra("kk.chatGroup.groupID", 0);
                ChatGroup chatGroupInfo = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                if (chatGroupInfo == null) {
                    // 隐藏right-hand side icon and display 'mute' icon
                    mChatDetail.setVisibility(View.GONE);
                    muteIcon.setVisibility(View.VISIBLE);
                }
                else {
                    mChatDetail.setVisibility(View.VISIBLE);
                }

            }
            else if (intent.getAction().equals("kk.close.keyboard")) {
                // Keyboard-close broadcast: hides the keyboard and the image and face panel.
                hiddInputMethod();
                if(showImageBtnOrNot){
                    imageAndFaceFt.setVisibility(View.GONE);
                    showImageBtnOrNot = false;
                }
            }
            else if (intent.getAction().equals("kk.msg.forward.complete")) {
                // Forward finished: END_DIALOG closes the waiting dialog opened in sendMsgForward.
                Message message = innerHandler.obtainMessage();
                message.what = END_DIALOG;
                message.obj = true;
                innerHandler.sendMessage(message);
            }
            else if(intent.getAction().equals("kk.message.recall")){
                // Recall broadcast: forwarded to CHAT_MESSAGE_RECALL without a session check.
                String localSessionID = intent.getStringExtra("kk.message.change.localSessionId");
                int msgID = intent.getIntExtra("kk.message.change.localMsgId", 0);
                Message message = innerHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("SESSIONID",localSessionID);
                bundle.putInt("MSGID",msgID);
                message.what = CHAT_MESSAGE_RECALL;
                message.setData(bundle);
                innerHandler.sendMessage(message);
            }
        }
    }

    /**
     * Sets the mute icon and detail button for group-type sessions. A kickoff property of true
     * hides the detail button and shows mute; otherwise the mute icon follows mobileMsgNotifyOff.
     * If no group info exists for pID, the kick-off is reported to ChatModule and the same kicked
     * state is shown, whatever the checks above set.
     */
    void checkMute() {
        ChatSession chatSessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);
        String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(sessionID,"kickoff");
        if(kickoff!=null&&kickoff.equals("true")){
            mChatDetail.setVisibility(View.GONE);
            muteIcon.setVisibility(View.VISIBLE);
        }
        else if (chatSessionInfo.mobileMsgNotifyOff) {
            muteIcon.setVisibility(View.VISIBLE);
        }
        else {
            muteIcon.setVisibility(View.GONE);
        }
        ChatGroup chatGroupInfo = ChatGroupModule.getInstance().getChatGroupInfo(pID);
        if (chatGroupInfo == null) {
            ChatGroup.ChatGroupType groupType = sessionType == EMessageSessionType.Discuss ? ChatGroup.ChatGroupType.DISCUSS :
                    ChatGroup.ChatGroupType.GROUP;
            ChatModule.getInstance().notifyUserKickOffChatGroup(pID,groupType);
            mChatDetail.setVisibility(View.GONE);
            muteIcon.setVisibility(View.VISIBLE);
        }
    }
}
