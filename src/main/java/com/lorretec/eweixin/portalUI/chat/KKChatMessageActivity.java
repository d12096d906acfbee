/*
 * Runs one conversation screen. childOnCreate reads the extras, loads the session, builds the
 * input bar, face panel and tool grid, shows the first page and only then registers the local
 * broadcast receiver. Each outgoing message is created through ChatModule.createMessage, read back
 * by its local id, appended to the adapter and sent on a worker thread. Workers and broadcasts
 * report back through innerHandler, so chatData, which the adapter holds directly, changes only on
 * the main thread. onResume and onPause mark this session as current and save the draft. onDestroy
 * unregisters the receiver and may delete an empty session.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EState;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import org.json.JSONException;
import com.lorretec.common.log.Log;
import com.lorretec.common.log.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmojiPackage;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.CollectionFaceManagerActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackageActivity;
import com.lorretec.eweixin.portalUI.chat.group.DiscussionGroupDetailsNew;
import com.lorretec.eweixin.portalUI.chat.group.GroupDetailsNew;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.item.BaseItemAdapter;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;
import com.lorretec.eweixin.portalUI.main.xlist.XListView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portal.chat.MessageResVideo;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.chat.video.VideoPlayerActivity;
import com.lorretec.eweixin.portalUI.item.ItemFactory;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.velnetor.rplib.JrmfRpClient;
import com.velnetor.rplib.bean.EnvelopeBean;
import com.velnetor.rplib.utils.callback.GrabRpCallBack;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.MediaUtil;
import com.lorretec.eweixin.portalUI.chat.map.ChatLocationMsgActivity;
import com.baidu.mapapi.search.core.PoiInfo;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

/**
 * 聊天页（单聊、群、讨论组、广播、应用消息）。
 * <p>
 * extras：sessionID 本地会话 id（必需）；fromContact 从通讯录/搜索打开（退出时若会话无消息且无草稿则删除会话）；
 * isfromnewsearch + msgIndex 从消息搜索打开并定位到该条消息；keyWord 搜索关键字（定位时高亮）；
 * isfromsearch_normalmode / isfromsearch_backhome_mode 从搜索打开；content_tip 打开时提示的文字；
 * unreadMsgCount 打开时的未读条数。
 * <p>
 * 消息通过 {@link ChatModule} 创建并在后台线程发送，列表由 {@link BaseItemAdapter} 显示；
 * 下拉加载更早的消息，新消息、发送结果、图片下载等通过本地广播刷新。
 * 子类（插件中打开的聊天页）可在 {@link #childOnCreate()} 之后调整界面。
 */
public class KKChatMessageActivity extends TitleManageActivity implements XListView.IXListViewListener,
        AbsListView.OnScrollListener, View.OnClickListener {

    private static final String TAG = "KKChatMessageActivity";

    /** 拍照、保存图片的目录 */
    public static String PATH = Environment.getExternalStorageDirectory() + "/DCIM/";

    /**
     * Request codes that tell the two startActivityForResult calls apart in onActivityResult.
     */
    private static final int CAMERA_TAKE = 1;
    private static final int LOCATION_CHOOSE = 2;

    /**
     * Messages per page for the first screen and for each pull-to-refresh. loadFirstPage also uses
     * it to decide whether a search target is inside the last page.
     */
    private static final int MESSAGE_PAGE_SIZE = 20;
    /**
     * Recording limit in seconds: VOICE_TICK ends the recording at this point, and finishRecord
     * clamps the reported length to it.
     */
    private static final int MAX_VOICE_LENGTH = 60;
    /**
     * Checked against String.length, which counts UTF-16 units, so an emoji outside the basic
     * plane counts as two.
     */
    private static final int MAX_TEXT_LENGTH = 2000;

    /**
     * what codes for innerHandler only; messageControlHandler switches on HandleEventConstants
     * instead, so the two sets need not differ.
     */
    private static final int FIRST_GET_MESSAGE_FROM_SERVER = 1;
    private static final int GET_HISTORY_FROM_SERVER = 2;
    private static final int GET_HISTORY_FROM_SERVER_ERROR = 3;
    private static final int CHAT_MESSAGE_CHANGE = 10;
    private static final int SINGLE_REFRESH = 821;
    private static final int ADD_SINGLE = 998;
    private static final int IMAGE_DOWNLOAD_OVER = 721;
    private static final int CHAT_MESSAGE_RECALL = 1024;
    private static final int USER_LEAVE_JOB = 1025;
    private static final int KICK_OFF = 1026;
    private static final int FORWARD_COMPLETE = 1101;
    private static final int VOICE_TICK = 1200;

    // 会话
    protected String sessionID;
    /**
     * Copied from the ChatSession in childOnCreate. pID is the session's typeId, used as the peer
     * user id for P2P and as the group id for group and discussion sessions.
     */
    protected EMessageSessionType sessionType;
    protected int pID;
    protected String typeName;
    protected int serverSessionID;
    /**
     * Never changed in this class; it is only passed on to the multi-select page.
     */
    protected boolean inPluginCall = false;

    // 界面
    protected XListView chatList;
    protected EditText sendMsgContent;
    protected TextView titleSessionName;
    private Button sendToMsg;
    private Button selectMore;
    private Button changeType;
    private TextView recordButton;
    private ImageView faceBtn;
    private FrameLayout imageAndFaceFt;
    private LinearLayout faceMainLayout;
    private EmoticonsFuncView emoticonsFuncView;
    private EmoticonsToolBarView emoticonsToolBarView;
    private PageSetAdapter faceSetAdapter;
    private GridView toolGridView;
    private LinearLayout sendMessageLayout;
    private TextView unreadText;
    private TextView messageLoadOverView;
    private View recordPopup;
    private TextView recordTimeHint;

    /**
     * The same list object is handed to BaseItemAdapter, so every reload clears and refills it in
     * place instead of replacing the reference. Only main-thread code touches it.
     */
    private final List<ChatSessionMessage> chatData = new ArrayList<ChatSessionMessage>();
    private BaseItemAdapter chatAdapter;
    /**
     * Rebuilt in initToolView. Grid positions index into it, and each tool is told apart by its
     * icon resource id.
     */
    private final ArrayList<ChatToolInfo> chatToolInfoList = new ArrayList<ChatToolInfo>();

    // 状态
    private boolean fromContact = false;
    private boolean fromSearch = false;
    /**
     * Message indexes are floats; a message counts as the search target when it lies within 0.99
     * of this value.
     */
    private float searchMsgIndex = 0f;
    /**
     * True when the first local page was empty. onRefresh does nothing until the first server
     * fetch clears it.
     */
    private boolean isFirstChat = false;
    /**
     * Set on the main thread and reset by the history worker, hence volatile. It stops a second
     * pull-to-refresh from starting while one is running.
     */
    private volatile boolean loadingHistory = false;
    private boolean voiceMode = false;
    /**
     * Set by KICK_OFF; onClickPlusIcon then stops opening the details page.
     */
    private boolean sessionKicked = false;
    /**
     * The draft last loaded or saved. saveDraft compares against it to skip unchanged text, and
     * sendMsg clears it.
     */
    private String draft;
    /**
     * Set just before the camera opens and consumed once by onActivityResult.
     */
    private String photoPath;

    // 录音
    private final SoundMeter soundMeter = new SoundMeter();
    private boolean recording = false;
    /**
     * The start time serves as both the recording file name (timestamp plus .amr) and the base for
     * its length in seconds.
     */
    private long voiceStartTime;
    private String voiceName;

    private LocalBroadcastManager localBroadcast;
    private ChatMessageReceiver receiver;

    /**
     * A no-arg Handler binds to the looper of the thread that creates it. Fields initialize while
     * the activity is constructed on the main thread, so worker threads post here to reach the UI.
     */
    private final Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleInnerMessage(msg);
        }
    };

    /**
     * 消息项（BaseItemAdapter 中的各消息视图）发来的请求
     */
    private final Handler messageControlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandleEventConstants.REFRESH_ADAPTER:
                    chatAdapter.notifyDataSetChanged();
                    break;
                case HandleEventConstants.SHOW_DIALOG:
                    WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m02_str_chat_sendding));
                    break;
                case HandleEventConstants.END_DIALOG:
                    WaittingDialog.endWaittingDialog();
                    break;
                case HandleEventConstants.SEND_ERROR_MSG_SUCCESS:
                    // The row at arg1 is moved to the end of the list and the list is scrolled to
                    // the bottom.
                    chatAdapter.moveItemToLast(msg.arg1);
                    scrollToBottom();
                    break;
                case HandleEventConstants.ADD_ITEM:
                    chatAdapter.addMessage((ChatSessionMessage) msg.obj);
                    scrollToBottom();
                    break;
                case HandleEventConstants.REFRESH_SINGLE_MESSAGE: {
                    // arg1 is a local message id. The row is replaced with a fresh copy from
                    // ChatModule and skipped if the message no longer exists.
                    ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, msg.arg1);
                    if (message != null) {
                        chatAdapter.ChatDataByMsgId(msg.arg1, message);
                    }
                    break;
                }
                case HandleEventConstants.SYNC_MESSAGE_REPORT: {
                    final int serverMsgId = msg.arg1;
                    // Reporting needs the command connection. The call runs on its own thread
                    // because it goes to the server.
                    if (CommunicatorManager.getInstance().getCmdConnectState() != ConnState.UN_CONNECT) {
                        new Thread() {
                            @Override
                            public void run() {
                                ChatModule.getInstance().syncMessageReport(sessionID, serverMsgId);
                            }
                        }.start();
                    }
                    break;
                }
                case HandleEventConstants.CLICK_MSG_REDPACKET:
                    openRedPacket(msg.arg1);
                    break;
                case HandleEventConstants.SHOW_ABOVE_LEVEL_GAP_TIP: {
                    // 转发时对方等级高于本人：提示未发送的人
                    WaittingDialog.endWaittingDialog();
                    CenterWindowTips tips = new CenterWindowTips(KKChatMessageActivity.this);
                    tips.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    tips.setTitleGravity(Gravity.LEFT);
                    // msg.obj is joined to the text with string concatenation, so whatever the row
                    // put there appears through its toString.
                    tips.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + msg.obj);
                    tips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    tips.setType(1);
                    tips.show();
                    break;
                }
                case HandleEventConstants.SHOW_COLLECT_SUCC:
                    CustemToast.showToast(context, getResources().getString(R.string.m02_collect_succ));
                    break;
                case HandleEventConstants.SHOW_COLLECT_FAIL:
                    CustemToast.showToast(context, getResources().getString(R.string.m02_collect_fail));
                    break;
                case HandleEventConstants.HEAD_ICON_CLICK:
                    // 头像：消息项自己打开个人资料，这里收起输入
                    hidePanels();
                    hideInputMethod();
                    break;
                case HandleEventConstants.MORE_MODE:
                    openMoreMode();
                    break;
                case HandleEventConstants.REPLY_MESSAGE:
                    quoteReply((ChatSessionMessage) msg.obj);
                    break;
                case HandleEventConstants.SHOW_FORWARD_CONN_ERROR_TIP:
                    CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
                    break;
                case HandleEventConstants.SHOW_FORWARD_RES_INVALID_TIP:
                    CustemToast.showToast(context, getResources().getString(R.string.m02_forward_file_invalid_tip));
                    break;
                case HandleEventConstants.VIEW_BIG_PIC:
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        viewPicDetail((String) msg.obj);
                    }
                    break;
                case HandleEventConstants.RE_EDIT: {
                    // 撤回的文字消息重新编辑
                    ChatSessionMessage recalled = (ChatSessionMessage) msg.obj;
                    // Only plain-text content can go back into the input box; any other content
                    // type is ignored.
                    if (recalled.contentObj instanceof String) {
                        insertText((String) recalled.contentObj);
                    }
                    break;
                }
                case HandleEventConstants.CLOSE_CHAT:
                    finish();
                    break;
                case HandleEventConstants.VIEW_PLAY_VIDEO:
                    playVideo((String) msg.obj, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 多选模式：从当前看到的位置打开多选页（批量转发、收藏）
     */
    private void openMoreMode() {
        // Returns on an empty list because the extras below read the last element.
        if (chatData.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, KKChatMessageMoreActivity.class);
        intent.putExtra("sessionID", sessionID);
        // lastId is the last message's index truncated to int. pos and pos_top_offset give the
        // first visible row without headers and its pixel offset, so the multi-select page can
        // open at the same scroll position.
        intent.putExtra("lastId", (int) chatData.get(chatData.size() - 1).msgIndex);
        intent.putExtra("listsize", chatData.size());
        intent.putExtra("titleName", titleSessionName.getText().toString());
        intent.putExtra("pos", chatList.getFirstVisiblePosition() - chatList.getHeaderViewsCount());
        View first = chatList.getChildAt(0);
        intent.putExtra("pos_top_offset", first == null ? 0 : first.getTop());
        intent.putExtra("inPluginCall", inPluginCall);
        startActivity(intent);
    }

    /**
     * 回复：在输入框插入被回复消息的标识（\2名字|发送人|消息id|消息序号|会话|本地消息id\3），发送时生成回复消息
     */
    private void quoteReply(ChatSessionMessage replied) {
        String name = replied.senderName;
        // The contact's display name is used when the sender is a known contact; otherwise the
        // name stored on the message is used.
        PersonInfo person = ContactModule.getInstance().getPerson(replied.senderId);
        if (person != null) {
            name = person.getNameN18i();
        }
        String replyString = FaceModule.STR_REPLY + name + FaceModule.SPLIT_NAME_VAR + replied.senderId
                + FaceModule.SPLIT_NAME_VAR + replied.msgID + FaceModule.SPLIT_NAME_VAR + replied.msgIndex
                + FaceModule.SPLIT_NAME_VAR + replied.localSessionId + FaceModule.SPLIT_NAME_VAR + replied.localMsgID
                + FaceModule.STR_REPLY_END;
        // Leaves voice mode so the input box is visible to receive the marker.
        if (voiceMode) {
            voiceMode = false;
            refreshSendButton();
        }
        // 一条消息只回复一条：替换掉已有的回复标识
        String text = sendMsgContent.getText().toString();
        int end = text.indexOf(FaceModule.STR_REPLY_END);
        // Only a marker at the very start of the text is replaced. For example, old marker plus
        // "ok" becomes new marker plus "ok", and the text after the old marker is kept.
        if (text.startsWith(FaceModule.STR_REPLY) && end > 0) {
            text = text.substring(end + 1);
        }
        text = replyString + text;
        // The raw text is rebuilt through convertStringNew and the cursor moves to the end, then
        // the box takes focus.
        sendMsgContent.setText(FaceModule.convertStringNew(this, text, false, true));
        sendMsgContent.setSelection(sendMsgContent.getText().length());
        sendMsgContent.requestFocus();
    }

    /**
     * 查看大图：本会话的全部图片，从点击的那张开始
     */
    private void viewPicDetail(String originPath) {
        // The path must match an entry of the session's ordered picture list exactly; if it does
        // not, nothing opens.
        ArrayList<String> picList = ChatModule.getInstance().getSessionPicPathsOrderByIndex(sessionID);
        int index = picList.indexOf(originPath);
        if (index != -1) {
            Intent intent = new Intent(this, BigPicScanActivity.class);
            intent.putStringArrayListExtra("picPaths", picList);
            intent.putExtra("index", index);
            intent.putExtra("localSessionId", sessionID);
            intent.putExtra("userID", String.valueOf(UserManager.getInstance().getCurrUserID()));
            startActivity(intent);
        }
    }

    /**
     * 播放视频消息
     */
    private void playVideo(String localSessionId, int localMsgID) {
        ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(localSessionId, localMsgID);
        // Returns quietly when the message is gone or its content is not a video.
        if (message == null || !(message.contentObj instanceof MessageResVideo)) {
            return;
        }
        MessageResVideo video = (MessageResVideo) message.contentObj;
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("localSessionId", localSessionId);
        intent.putExtra("localMsgID", localMsgID);
        intent.putExtra("videoPath", video.videoRes.savePath);
        intent.putExtra("videoUri", video.videoRes.serverURL);
        intent.putExtra("previewData", video.previewData);
        intent.putExtra("videoState", video.videoRes.resState);
        startActivity(intent);
    }

    /**
     * 打开红包（钱包 SDK）
     */
    private void openRedPacket(int localMsgID) {
        ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgID);
        // The envelope is parsed from the message content, and a missing message or envelope
        // returns without opening. P2P passes the sender's id; other session types pass pID as the
        // group id.
        EnvelopeBean envelope = message == null ? null : ChatModule.getInstance().getRedPacketEnvelopeBean(message.content);
        if (envelope == null) {
            return;
        }
        int userID = UserManager.getInstance().getCurrUserID();
        String userName = UserManager.getInstance().getCurrUser().getUserName();
        if (sessionType == EMessageSessionType.P2P) {
            JrmfRpClient.openSingleRp(this, String.valueOf(userID), userName, "", String.valueOf(message.senderId),
                    envelope.getEnvelopesID(), new GrabRpCallBack());
        } else {
            JrmfRpClient.openGroupRp(this, String.valueOf(userID), userName, "", String.valueOf(pID),
                    envelope.getEnvelopesID(), new GrabRpCallBack());
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.kk_activity_chat_session);

        Intent intent = getIntent();
        sessionID = intent.getStringExtra("sessionID");
        fromContact = intent.getBooleanExtra("fromContact", false);
        fromSearch = intent.getBooleanExtra("isfromnewsearch", false);
        searchMsgIndex = intent.getFloatExtra("msgIndex", 0f);

        // A null id skips the lookup entirely. Finishing before any view is built is why onDestroy
        // checks receiver, chatAdapter and sendMsgContent for null.
        ChatSession session = sessionID == null ? null : ChatModule.getInstance().getSessionInfo(sessionID);
        if (session == null) {
            Log.error(TAG, "session not found: " + sessionID);
            finish();
            return;
        }
        // 消息项打开页面、转发选人需要 Activity
        ItemFactory.getInstance().init(this);
        // Runs before loadFirstPage reads messages, so the first page sees whatever status it
        // sets.
        ChatModule.getInstance().fixChatSessionMessageStatus(sessionID);
        sessionType = session.sessionType;
        pID = session.typeId;
        typeName = session.typeName;
        serverSessionID = session.serverSessionId;
        // pID equal to the current user in a P2P session is the self-conversation; only its title
        // text changes.
        if (pID == UserManager.getInstance().getCurrUserID() && sessionType == EMessageSessionType.P2P) {
            // 和自己的会话显示为“我的电脑”
            typeName = getResources().getString(R.string.m01_str_session_mypc);
        }

        // Order matters: initView needs sessionType and typeName, loadFirstPage needs chatList,
        // and registerReceiver comes last so no broadcast is handled before chatAdapter exists.
        initView(session);
        initFaceView();
        initToolView();
        loadFirstPage(session);
        registerReceiver();

        String tip = intent.getStringExtra("content_tip");
        if (!TextUtils.isEmpty(tip)) {
            CustemToast.showToast(this, tip);
        }
    }

    private void initView(ChatSession session) {
        titleSessionName = (TextView) findViewById(R.id.title);
        sendMsgContent = (EditText) findViewById(R.id.send_to_msg);
        sendToMsg = (Button) findViewById(R.id.send_to);
        selectMore = (Button) findViewById(R.id.send_plus);
        changeType = (Button) findViewById(R.id.change_type);
        recordButton = (TextView) findViewById(R.id.record_button);
        faceBtn = (ImageView) findViewById(R.id.face_btn);
        imageAndFaceFt = (FrameLayout) findViewById(R.id.send_image_layout);
        faceMainLayout = (LinearLayout) findViewById(R.id.face_main_layout);
        toolGridView = (GridView) findViewById(R.id.tools_gridview);
        sendMessageLayout = (LinearLayout) findViewById(R.id.sendmessage_linearlayout);
        unreadText = (TextView) findViewById(R.id.unreadMsgText);
        messageLoadOverView = (TextView) findViewById(R.id.messageloadover);
        recordPopup = findViewById(R.id.rcChat_popup);
        recordTimeHint = (TextView) findViewById(R.id.timeHint);
        chatList = (XListView) findViewById(R.id.chat_session_listview);

        // App sessions show the app's name when AppModule knows the app and fall back to typeName
        // otherwise.
        if (sessionType == EMessageSessionType.Broadcast) {
            titleSessionName.setText(getResources().getString(R.string.m02_str_chat_broadcast_msg));
        } else if (sessionType == EMessageSessionType.SMS) {
            titleSessionName.setText(getResources().getString(R.string.m02_msg_sms));
        } else if (sessionType == EMessageSessionType.App) {
            App app = AppModule.getInstance().getApp(String.valueOf(session.typeId));
            titleSessionName.setText(app == null ? typeName : app.getAppName());
        } else {
            titleSessionName.setText(typeName);
        }
        // Only P2P, group and discussion sessions get a details icon; onClickPlusIcon opens
        // nothing for the other types.
        if (sessionType == EMessageSessionType.P2P || sessionType == EMessageSessionType.Group
                || sessionType == EMessageSessionType.Discuss) {
            setPlusIconBg(getResources().getDrawable(sessionType == EMessageSessionType.P2P
                    ? R.drawable.p2p_detail_icon : R.drawable.group_detail_icon));
        }

        // Pulling down loads older history; load-more stays off because onLoadMore is empty.
        chatList.setPullRefreshEnable(true);
        chatList.setPullLoadEnable(false);
        chatList.setXListViewListener(this);
        chatList.setOnScrollListener(this);
        chatList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // With this transcript mode the list keeps scrolling to show items added at the bottom.
        chatList.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Returning false leaves scrolling to the list; the listener only closes the panels and
        // the keyboard on touch down.
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePanels();
                    hideInputMethod();
                }
                return false;
            }
        });

        sendToMsg.setOnClickListener(this);
        selectMore.setOnClickListener(this);
        changeType.setOnClickListener(this);
        faceBtn.setOnClickListener(this);
        unreadText.setOnClickListener(this);
        sendMsgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 群聊中输入“@”时选择要提醒的成员
                if (count == 1 && before == 0 && (sessionType == EMessageSessionType.Group
                        || sessionType == EMessageSessionType.Discuss)
                        && "@".equals(s.subSequence(start, start + count).toString())) {
                    chooseAtMember();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic setText, so the send and more
                // buttons always match the text.
                refreshSendButton();
            }
        });
        recordButton.setOnTouchListener(new RecordTouchListener());

        // 应用、广播、短信会话和被移出的群只读
        if (sessionType == EMessageSessionType.App || sessionType == EMessageSessionType.Broadcast
                || sessionType == EMessageSessionType.SMS) {
            sendMessageLayout.setVisibility(View.GONE);
        }

        // 草稿
        draft = session.draft;
        // A saved draft goes back through convertStringNew so its markers display the same way as
        // when typed.
        if (!TextUtils.isEmpty(draft)) {
            sendMsgContent.setText(FaceModule.convertStringNew(this, draft, false, true));
            sendMsgContent.setSelection(sendMsgContent.getText().length());
        }
        refreshSendButton();
    }

    /**
     * 表情面板：emoji、收藏的表情（第一格打开收藏管理）、收藏的表情包，底部为各页签和“表情包”入口
     */
    private void initFaceView() {
        emoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        final EmoticonsIndicatorView faceIndex = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        emoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        // Keeps the toolbar selection and the page indicator in step as the user pages through the
        // sets.
        emoticonsFuncView.setOnIndicatorListener(new EmoticonsFuncView.OnEmoticonsPageViewListener() {
            @Override
            public void emoticonSetChanged(PageSetEntity pageSetEntity) {
                emoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
            }

            @Override
            public void playTo(int position, PageSetEntity pageSetEntity) {
                faceIndex.playTo(position, pageSetEntity);
            }

            @Override
            public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
                faceIndex.playBy(oldPosition, newPosition, pageSetEntity);
            }
        });
        emoticonsToolBarView.setOnToolBarItemClickListener(new EmoticonsToolBarView.OnToolBarItemClickListener() {
            @Override
            public void onToolBarItemClick(PageSetEntity pageSetEntity) {
                emoticonsFuncView.setCurrentPageSet(pageSetEntity);
            }
        });
        findViewById(R.id.emoji_package_btn).setOnClickListener(this);
        // emoticonClickListener is an instance field initialized during construction, so it is
        // already set here even though it is declared below. Every page set gets a toolbar item
        // before the adapter is attached.
        faceSetAdapter = EmoticonModule.getInstance().getCommonAdapter(this, emoticonClickListener);
        for (PageSetEntity pageSetEntity : faceSetAdapter.getPageSetEntityList()) {
            emoticonsToolBarView.addToolItemView(pageSetEntity);
        }
        emoticonsFuncView.setAdapter(faceSetAdapter);
    }

    private final EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // Delete removes the last item from the input. An emoji is inserted at the cursor. A
            // custom emoticon is sent at once, unless it is the add entry, which opens collection
            // management.
            if (isDelBtn) {
                FaceModule.deleteLastCharItem(sendMsgContent);
            } else if (o != null && actionType == EmoticonModule.EMOTICON_CLICK_EMOJI) {
                onFaceClick((FaceBean) o);
            } else if (o != null && actionType == EmoticonModule.EMOTICON_CLICK_CUSTOM) {
                EmoticonBean emoticon = (EmoticonBean) o;
                if (EmoticonModule.EMOTICON_ADD_IDENTIFY.equals(emoticon.getIdentify())) {
                    startActivity(new Intent(context, CollectionFaceManagerActivity.class));
                } else {
                    sendEmoticon(emoticon);
                }
            }
        }
    };

    private void onFaceClick(FaceBean faceBean) {
        // Character.toChars yields one char, or two for a code point above 0xFFFF. face.length()
        // therefore moves the cursor past the whole emoji, by 2 in that case.
        String face = new String(Character.toChars(faceBean.faceHexInt));
        String text = sendMsgContent.getText().toString();
        int cursor = FaceModule.getCursorIndex(sendMsgContent);
        text = FaceModule.insertContentAtIndex(text, face, cursor);
        sendMsgContent.setText(FaceModule.convertStringNew(this, text, false, true));
        FaceModule.moveCursorToIndex(sendMsgContent, cursor, face.length());
    }

    /**
     * 收藏的表情包同步完或从表情包发送回来：加入（或更新）该包的表情页；open 时打开表情面板并翻到这一页
     */
    private void showPackagePage(int pkgID, boolean open) {
        // A set name is the package type prefix followed by the id. A missing set is created and
        // given a toolbar item; an existing one only gets its emoji list refreshed.
        String setName = EmoticonModule.EMOTICON_TYPE_PACKAGE + pkgID;
        if (faceSetAdapter.indexOf(setName) == -1) {
            EmojiPackage pkg = EmoticonModule.getInstance().getEmojiPackage(pkgID);
            EmoticonModule.getInstance().addCollectEmojiPackagePageSetEntity(faceSetAdapter, emoticonClickListener, pkg, true);
            emoticonsToolBarView.addToolItemView(faceSetAdapter.get(faceSetAdapter.indexOf(setName)));
        } else {
            EmoticonModule.getInstance().updatePageSetEntity(faceSetAdapter, setName, EmoticonModule.getInstance().getPackageEmojis(pkgID));
        }
        if (open) {
            // Toggles only when the face panel is not already showing, because togglePanel(true)
            // on an open face panel would close it.
            if (imageAndFaceFt.getVisibility() != View.VISIBLE || faceMainLayout.getVisibility() != View.VISIBLE) {
                togglePanel(true);
            }
            emoticonsFuncView.setCurrentPageSet(faceSetAdapter.get(faceSetAdapter.indexOf(setName)));
        }
    }

    /**
     * 发送收藏的表情或表情包中的表情：表情已在本地和服务器上，消息资源直接用本地文件
     */
    private void sendEmoticon(EmoticonBean emoticon) {
        String content = ChatModule.getInstance().generateEmoticonJson(emoticon.getType(), emoticon.getUri(),
                new File(emoticon.getSave_path()).getName(), emoticon.getIdentify(), emoticon.getTimestamp(),
                emoticon.getSize(), emoticon.getWidth(), emoticon.getHeight());
        // The message is created first. Then its resource 0 is marked SUCCESS with the local file
        // path, since the emoticon is already local and on the server.
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.ChatMsgCustomEmoji, content, 0);
        MessageRes res = ChatDAO.getMessageRes(created.localSessionId, created.localMsgID, 0);
        res.resState = ResState.SUCCESS;
        res.savePath = emoticon.getSave_path();
        ChatDAO.updateMessageRes(res);
        // Read back after the resource update so the adapter and the sender get the updated
        // version.
        ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        chatAdapter.addMessage(message);
        scrollToBottom();
        sendInBackground(message);
    }

    private void initToolView() {
        // Same self-conversation test as in childOnCreate; multi-party calls are not offered
        // there.
        boolean isFromYourself = pID == UserManager.getInstance().getCurrUserID() && sessionType == EMessageSessionType.P2P;
        chatToolInfoList.clear();
        chatToolInfoList.add(newTool(R.string.m02_chat_tool_pic, R.drawable.selectalbum));
        chatToolInfoList.add(newTool(R.string.m02_chat_tool_camera, R.drawable.takephoto));
        if (UserSettingModule.getInstance().getSendFileConfig()) {
            chatToolInfoList.add(newTool(R.string.m02_chat_tool_file, R.drawable.select_file));
        }
        chatToolInfoList.add(newTool(R.string.m02_location, R.drawable.location_default_icon));
        if (UserSettingModule.getInstance().getPersonPhonteMeetingLimit() && !isFromYourself) {
            chatToolInfoList.add(newTool(R.string.m02_chat_tool_multi_call, R.drawable.multiplemeeting));
        }
        toolGridView.setAdapter(new ChatToolAdapter(this, chatToolInfoList));
        toolGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tools are identified by icon id rather than position because the list length
                // depends on settings.
                onToolClick(chatToolInfoList.get(position).toolIcon);
            }
        });
    }

    private ChatToolInfo newTool(int nameRes, int iconRes) {
        ChatToolInfo info = new ChatToolInfo();
        info.toolName = getResources().getString(nameRes);
        info.toolIcon = iconRes;
        return info;
    }

    private void onToolClick(int toolIcon) {
        if (toolIcon == R.drawable.selectalbum) {
            // Album results come back through the "kk.send_multi_pics" broadcast, matched against
            // this session's request code.
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean havePermission) {
                    if (havePermission) {
                        Intent intent = new Intent(context, ShowAlbumActivity.class);
                        intent.putExtra("request_code", getPicRequestCode());
                        startActivity(intent);
                    }
                }
            });
        } else if (toolIcon == R.drawable.takephoto) {
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean havePermission) {
                    if (havePermission) {
                        takePhoto();
                    }
                }
            });
        } else if (toolIcon == R.drawable.select_file) {
            // The chosen paths come back as a "kk.choosefile" broadcast, which is accepted only
            // while this session is current.
            startActivity(new Intent(this, ChooseFileActivity.class));
        } else if (toolIcon == R.drawable.location_default_icon) {
            startActivityForResult(new Intent(this, ChatLocationMsgActivity.class), LOCATION_CHOOSE);
        } else if (toolIcon == R.drawable.multiplemeeting) {
            // The callback removes itself first, so it runs once and later choices made elsewhere
            // do not reach it.
            ChooseUtil.getInstance().choose(this, null, false, false);
            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                @Override
                public void onChooseResult(List<ChatGroupMember> list) {
                    ChooseUtil.getInstance().removeCallBack(this);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    if (TextUtils.isEmpty(UserSettingModule.getInstance().getPhoneMeetingConfig())) {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_multiple_call_url_isnull));
                        return;
                    }
                    Intent intent = new Intent(context, PhoneMeetingView.class);
                    intent.putExtra("peopleList", new ArrayList<ChatGroupMember>(list));
                    startActivity(intent);
                }
            });
        }
    }

    /** 相册选图结果广播的请求码，区分本会话 */
    private String getPicRequestCode() {
        // For example, sessionID "12" gives "chat_12", so only this chat picks up the album
        // result.
        return "chat_" + sessionID;
    }

    private void takePhoto() {
        UserSettingModule.getInstance().keepAppAlive();
        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by capture time down to the second under PATH.
        photoPath = PATH + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = com.lorretec.common.util.FileUtil.getFileUri(this, photoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The flag lets the camera app write to the URI given as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_TAKE && resultCode == RESULT_OK && photoPath != null) {
            // The path is taken and cleared before sending, so a repeated result cannot send the
            // same photo twice.
            final String path = photoPath;
            photoPath = null;
            if (new File(path).exists()) {
                // sendImageMsg compresses and sends, which blocks, so it runs on a worker and
                // posts ADD_SINGLE back.
                new Thread() {
                    @Override
                    public void run() {
                        sendImageMsg(path);
                    }
                }.start();
            }
        } else if (requestCode == LOCATION_CHOOSE && resultCode == RESULT_OK && data != null) {
            PoiInfo location = data.getParcelableExtra("location");
            if (location != null) {
                // The location message is created on the main thread; only the network send goes
                // to a worker.
                String content = ChatModule.getInstance().generatereLocationMsgJson(location);
                ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.Location, content, 0);
                ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
                chatAdapter.addMessage(message);
                scrollToBottom();
                sendInBackground(message);
            }
        }
    }

    /**
     * 首屏：先显示本地最后一页，再从服务器取最新一页后刷新
     */
    private void loadFirstPage(final ChatSession session) {
        // The upper bound (int)maxIdx + 0.99 also takes indexes just above the integer maximum;
        // with maxIdx 57 the bound is 57.99.
        final float maxIdx = session.maxMessageIndex;
        chatData.clear();
        // Example: max 100 and search target 30. Since 30 < 80, the range from 100.99 down to
        // 29.01 is loaded. A target of 90 falls in the normal last page of 20.
        if (fromSearch && searchMsgIndex > 0 && searchMsgIndex < maxIdx - MESSAGE_PAGE_SIZE) {
            // 定位的消息不在最后一页：从该消息（及其前几条）一直取到最新
            chatData.addAll(ChatModule.getInstance().getSessionMessages(sessionID, ((int) maxIdx) + 0.99f, searchMsgIndex - 0.99f));
        }
        if (chatData.isEmpty()) {
            chatData.addAll(ChatModule.getInstance().getSessionMessages(sessionID, ((int) maxIdx) + 0.99f, MESSAGE_PAGE_SIZE));
        }
        isFirstChat = chatData.isEmpty();

        chatAdapter = new BaseItemAdapter(chatData, sessionID, this, messageControlHandler);
        chatAdapter.setCurrListView(chatList);
        chatList.setAdapter(chatAdapter);
        // Only lists of 10 or more start stacked at the bottom, so short chats begin at the top.
        chatList.setStackFromBottom(chatData.size() >= 10);

        if (fromSearch) {
            int index = 0;
            // Stops at the first message within 0.99 of the target. If none matches, index ends at
            // chatData.size().
            for (; index < chatData.size(); index++) {
                float idx = chatData.get(index).msgIndex;
                if (searchMsgIndex - 0.99f < idx && idx < searchMsgIndex + 0.99f) {
                    break;
                }
            }
            chatList.setSelection(index + chatList.getHeaderViewsCount());
            chatAdapter.setSearchIndex(searchMsgIndex);
        } else {
            scrollToBottom();
            // The server fetch runs only when not coming from search. On success the local page is
            // read again and posted with arg1 = (int)maxIdx; on failure the local page stays as it
            // is.
            new Thread() {
                @Override
                public void run() {
                    boolean ok = ChatModule.getInstance().getSessionMessagesFromServer(sessionID, (int) maxIdx,
                            MESSAGE_PAGE_SIZE, serverSessionID);
                    if (ok) {
                        List<ChatSessionMessage> list = ChatModule.getInstance().getSessionMessages(sessionID,
                                ((int) maxIdx) + 0.99f, MESSAGE_PAGE_SIZE);
                        innerHandler.sendMessage(innerHandler.obtainMessage(FIRST_GET_MESSAGE_FROM_SERVER, (int) maxIdx, 0, list));
                    }
                }
            }.start();
        }
        // Runs in both branches, after the list is built.
        markRead();
    }

    private void markRead() {
        final ChatSession session = ChatModule.getInstance().getSessionInfo(sessionID);
        // A network call is made only when something is unread. The session snapshot is captured
        // for the worker.
        if (session != null && session.maxMessageIndex > session.userReadIndex) {
            new Thread() {
                @Override
                public void run() {
                    ChatModule.getInstance().markMessageReaded(sessionType, session.localSessionId,
                            session.serverSessionId, session.maxMessageIndex);
                }
            }.start();
        }
    }

    @SuppressWarnings("unchecked")
    private void handleInnerMessage(Message msg) {
        switch (msg.what) {
            case FIRST_GET_MESSAGE_FROM_SERVER: {
                isFirstChat = false;
                List<ChatSessionMessage> list = (List<ChatSessionMessage>) msg.obj;
                // 取数期间新到或新发的消息（序号超过首屏最大序号）保留在后面
                List<ChatSessionMessage> merged = new ArrayList<ChatSessionMessage>(list);
                for (ChatSessionMessage m : chatData) {
                    if (m.msgIndex > msg.arg1 && !containsLocalMsg(list, m.localMsgID)) {
                        merged.add(m);
                    }
                }
                // 适配器直接持有 chatData，就地替换内容即可
                chatData.clear();
                chatData.addAll(merged);
                chatAdapter.notifyDataSetChanged();
                scrollToBottom();
                // Both run on the freshly fetched list, not on the kept local additions.
                reportRead(list);
                syncBroadcastReports(list);
                break;
            }
            case GET_HISTORY_FROM_SERVER: {
                chatList.stopRefresh();
                List<ChatSessionMessage> list = (List<ChatSessionMessage>) msg.obj;
                if (list == null || list.isEmpty()) {
                    // An empty older page means the top was reached, so the "all loaded" hint is
                    // shown.
                    showLoadOver();
                } else {
                    prependHistory(list);
                    reportRead(list);
                    syncBroadcastReports(list);
                }
                break;
            }
            case GET_HISTORY_FROM_SERVER_ERROR:
                chatList.stopRefresh();
                showLoadOver();
                break;
            case CHAT_MESSAGE_CHANGE: {
                Bundle data = msg.getData();
                String bcSessionID = data.getString("SESSIONID");
                // Broadcasts are app-wide, so changes to other sessions are ignored.
                if (!sessionID.equals(bcSessionID)) {
                    return;
                }
                int msgID = data.getInt("MSGID");
                List<ChatSessionMessage> messages = ChatModule.getInstance().getChatsesseionMSG(bcSessionID, msgID);
                for (ChatSessionMessage message : messages) {
                    // 已在列表中的（自己发的消息状态变化）就地更新，否则追加
                    if (chatAdapter.ChatDataByMsgId(msgID, message) == -1) {
                        chatAdapter.addMessage(message);
                    }
                }
                reportRead(messages);
                syncBroadcastReports(messages);
                markRead();
                checkNewUnreadMsgIcon();
                // Tells other listeners the session changed after the list is up to date.
                EWeixinBroadcastSender.getInstance().sendSessionChangeBC(bcSessionID);
                break;
            }
            case SINGLE_REFRESH: {
                int localMsgID = msg.arg1;
                // Rows are reloaded straight from ChatDAO by local id; used after send attempts
                // and report changes.
                for (ChatSessionMessage message : ChatDAO.getChatsesseionMSG(sessionID, localMsgID)) {
                    chatAdapter.ChatDataByMsgId(localMsgID, message);
                }
                break;
            }
            case ADD_SINGLE:
                chatAdapter.addMessage((ChatSessionMessage) msg.obj);
                scrollToBottom();
                break;
            case IMAGE_DOWNLOAD_OVER: {
                Bundle data = msg.getData();
                chatAdapter.refreshMessageRes(sessionID, data.getInt("LOCALMSGID"), data.getInt("LOCALRESID"));
                break;
            }
            case CHAT_MESSAGE_RECALL: {
                Bundle data = msg.getData();
                if (!sessionID.equals(data.getString("SESSIONID"))) {
                    return;
                }
                int msgID = data.getInt("MSGID");
                for (ChatSessionMessage message : ChatDAO.getChatsesseionMSG(sessionID, msgID)) {
                    chatAdapter.ChatDataByMsgId(msgID, message);
                }
                break;
            }
            case USER_LEAVE_JOB:
                CustemToast.showToast(this, getResources().getString(R.string.m02_str_user_leave_job));
                break;
            case KICK_OFF:
                // 已被移出群：不能再发消息
                sessionKicked = true;
                sendMessageLayout.setVisibility(View.GONE);
                setPlusIconBg(new ColorDrawable(Color.TRANSPARENT));
                break;
            case FORWARD_COMPLETE:
                WaittingDialog.endWaittingDialog();
                CustemToast.showToast(this, getResources().getString(R.string.m02_str_chat_already_sended));
                break;
            case VOICE_TICK:
                if (recording) {
                    // Example: at 59.5 s, seconds is 59 and the hint shows 1. At 60 s the
                    // recording finishes and is sent. The tick is posted again every 500 ms only
                    // while recording.
                    int seconds = (int) ((System.currentTimeMillis() - voiceStartTime) / 1000);
                    if (seconds >= MAX_VOICE_LENGTH) {
                        finishRecord(true);
                    } else {
                        recordTimeHint.setText(String.valueOf(MAX_VOICE_LENGTH - seconds));
                        innerHandler.sendEmptyMessageDelayed(VOICE_TICK, 500);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan by local message id.
     */
    private static boolean containsLocalMsg(List<ChatSessionMessage> list, int localMsgID) {
        for (ChatSessionMessage m : list) {
            if (m.localMsgID == localMsgID) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把更早的一页消息加到列表头部，保持当前看到的位置
     */
    private void prependHistory(List<ChatSessionMessage> history) {
        List<ChatSessionMessage> merged = new ArrayList<ChatSessionMessage>(history);
        merged.addAll(chatData);
        chatData.clear();
        chatData.addAll(merged);
        chatAdapter.notifyDataSetChanged();
        // Selecting position history.size() plus headers keeps the former first message at the
        // top. With 20 older messages it is now at position 20.
        chatList.setSelection(history.size() + chatList.getHeaderViewsCount());
    }

    private void showLoadOver() {
        messageLoadOverView.setVisibility(View.VISIBLE);
        // Hidden again after 1000 ms; onDestroy drops this runnable if it is still pending.
        innerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageLoadOverView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * 上报已读（需要回执的消息）
     */
    private void reportRead(List<ChatSessionMessage> messages) {
        List<Integer> ids = new ArrayList<Integer>();
        for (ChatSessionMessage m : messages) {
            // Collects messages with localMsgType 1 whose report state is still SENDING. Nothing
            // is started when there are none.
            if (m.localMsgType == 1 && m.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
                ids.add(m.msgID);
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        // The boxed ids are copied into an int[] for sendMessageReport, which runs on a worker.
        final int[] msgIDs = new int[ids.size()];
        for (int i = 0; i < msgIDs.length; i++) {
            msgIDs[i] = ids.get(i);
        }
        new Thread() {
            @Override
            public void run() {
                ChatModule.getInstance().sendMessageReport(sessionID, msgIDs);
            }
        }.start();
    }

    /**
     * 广播会话：同步自己发出的广播的回执（三天内、未全部送达或有未读）和接收人（本地还没有时）
     */
    private void syncBroadcastReports(List<ChatSessionMessage> messages) {
        if (sessionType != EMessageSessionType.Broadcast) {
            return;
        }
        for (ChatSessionMessage m : messages) {
            final int msgId = m.msgID;
            // Only messages with localMsgType 0 are checked.
            if (m.localMsgType != 0) {
                continue;
            }
            // 259200 s is 3 × 86400, three days; sendTime is compared in seconds. Inside that
            // window the report is synced if the broadcast is not yet fully sent or still has
            // unread reports.
            final boolean syncReport = System.currentTimeMillis() / 1000 - m.sendTime < 259200
                    && (!ChatModule.getInstance().checkBroadcastSended(m)
                    || ChatModule.getInstance().getBroadcastUnreadReportInfo(msgId).size() != 0);
            // Receivers are fetched only when no receiver state is stored locally. Each message
            // gets its own worker for both checks.
            final boolean syncReceiver = !ChatDAO.isBroadcastReceiverStateExist(msgId);
            new Thread() {
                @Override
                public void run() {
                    if (syncReport) {
                        ChatModule.getInstance().syncMessageReport(msgId);
                    }
                    if (syncReceiver) {
                        ChatModule.getInstance().syncMessageReceiver(msgId);
                    }
                }
            }.start();
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once while the first server fetch is pending, while a load is
        // running, or when there is nothing to page from.
        if (isFirstChat || loadingHistory || chatData.isEmpty()) {
            chatList.stopRefresh();
            return;
        }
        final float firstIdx = chatData.get(0).msgIndex;
        if (CommunicatorManager.getInstance().getCmdConnectState() == ConnState.UN_CONNECT) {
            // 离线时只从本地取
            List<ChatSessionMessage> list = ChatModule.getInstance().getSessionMessages(sessionID, firstIdx, MESSAGE_PAGE_SIZE);
            chatList.stopRefresh();
            if (list.isEmpty()) {
                showLoadOver();
            } else {
                prependHistory(list);
            }
            return;
        }
        // An index of 1 or below means no older message exists on the server.
        if ((int) firstIdx <= 1) {
            chatList.stopRefresh();
            showLoadOver();
            return;
        }
        loadingHistory = true;
        new Thread() {
            @Override
            public void run() {
                // The server is asked from firstIdx - 1 downward. The result is then read locally
                // below firstIdx and posted; failure posts the error code instead.
                boolean ok = ChatModule.getInstance().getSessionMessagesFromServer(sessionID, (int) firstIdx - 1,
                        MESSAGE_PAGE_SIZE, serverSessionID);
                if (ok) {
                    List<ChatSessionMessage> list = ChatModule.getInstance().getSessionMessages(sessionID, firstIdx,
                            MESSAGE_PAGE_SIZE);
                    innerHandler.sendMessage(innerHandler.obtainMessage(GET_HISTORY_FROM_SERVER, list));
                } else {
                    innerHandler.sendEmptyMessage(GET_HISTORY_FROM_SERVER_ERROR);
                }
                // Reset after the result is posted, from the worker, which is why the field is
                // volatile.
                loadingHistory = false;
            }
        }.start();
    }

    @Override
    public void onLoadMore() {
        // 聊天页只向上加载历史
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The badge is recounted only when scrolling stops. Dragging from a search clears the
        // highlight.
        if (scrollState == SCROLL_STATE_IDLE) {
            checkNewUnreadMsgIcon();
        } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL && fromSearch) {
            chatAdapter.setSearchIndex(0);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 不在底部时显示未读新消息数，点击回到底部
     */
    private void checkNewUnreadMsgIcon() {
        int total = chatAdapter == null ? 0 : chatAdapter.getCount();
        int lastVisible = chatList.getLastVisiblePosition() - chatList.getHeaderViewsCount();
        // Counts every row below the last visible one, not only unread rows. Example: 30 rows with
        // the last visible at 24 shows 5.
        int hidden = total - 1 - lastVisible;
        if (hidden > 0) {
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText(String.valueOf(hidden));
        } else {
            unreadText.setVisibility(View.GONE);
        }
    }

    private void scrollToBottom() {
        // Posted so it runs after pending adapter changes; the target is the last row plus the
        // header count.
        innerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter != null) {
                    chatList.setSelection(chatAdapter.getCount() - 1 + chatList.getHeaderViewsCount());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_to) {
            sendMsg();
        } else if (id == R.id.send_plus) {
            togglePanel(false);
        } else if (id == R.id.face_btn) {
            togglePanel(true);
        } else if (id == R.id.emoji_package_btn) {
            startActivity(new Intent(this, EmojiPackageActivity.class));
        } else if (id == R.id.change_type) {
            // Voice mode needs the record permission. Without it the mode stays unchanged.
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.RECORD_AUDIO, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean havePermission) {
                    if (havePermission) {
                        voiceMode = !voiceMode;
                        hidePanels();
                        hideInputMethod();
                        refreshSendButton();
                    }
                }
            });
        } else if (id == R.id.unreadMsgText) {
            // Tapping the badge jumps to the newest row and hides the badge.
            scrollToBottom();
            unreadText.setVisibility(View.GONE);
        }
    }

    /**
     * 打开/关闭表情面板或功能面板
     */
    private void togglePanel(boolean face) {
        hideInputMethod();
        boolean showing = imageAndFaceFt.getVisibility() == View.VISIBLE;
        boolean faceShowing = faceMainLayout.getVisibility() == View.VISIBLE;
        // Tapping the button of the panel already showing closes it. Tapping the other button
        // switches panels inside the same container.
        if (showing && faceShowing == face) {
            hidePanels();
            return;
        }
        // Choosing faces leaves voice mode so the text box can take them; the tool panel does not
        // change the mode.
        if (face && voiceMode) {
            voiceMode = false;
            refreshSendButton();
        }
        imageAndFaceFt.setVisibility(View.VISIBLE);
        faceMainLayout.setVisibility(face ? View.VISIBLE : View.GONE);
        toolGridView.setVisibility(face ? View.GONE : View.VISIBLE);
        scrollToBottom();
    }

    private void hidePanels() {
        // Only the container is hidden; the inner face and tool visibility stays for the next
        // toggle.
        imageAndFaceFt.setVisibility(View.GONE);
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
        }
    }

    /**
     * 文字/语音模式及“发送”“更多”按钮的显示
     */
    private void refreshSendButton() {
        if (voiceMode) {
            changeType.setBackgroundResource(R.drawable.keybroad_button_selector);
            recordButton.setVisibility(View.VISIBLE);
            sendMsgContent.setVisibility(View.GONE);
            sendToMsg.setVisibility(View.GONE);
            selectMore.setVisibility(View.VISIBLE);
        } else {
            changeType.setBackgroundResource(R.drawable.voice_button_selector);
            recordButton.setVisibility(View.GONE);
            sendMsgContent.setVisibility(View.VISIBLE);
            // Whitespace-only text counts as empty, showing "more" instead of "send", the same
            // test sendMsg uses.
            boolean empty = sendMsgContent.getText().toString().trim().length() == 0;
            sendToMsg.setVisibility(empty ? View.GONE : View.VISIBLE);
            selectMore.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void chooseAtMember() {
        // Like the call chooser, the callback removes itself so it fires only once.
        ChooseUtil.getInstance().toChooseAtMe(this, pID, null, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> list) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (list == null || list.isEmpty()) {
                    return;
                }
                // 刚输入的“@”后面接上第一个成员，其余成员各自带“@”
                StringBuilder sb = new StringBuilder();
                // The "@" the user typed already precedes the first member, so STR_AT is added
                // only from the second member on. Each entry is name, separator, id, SPLIT1 and a
                // space.
                for (int i = 0; i < list.size(); i++) {
                    ChatGroupMember m = list.get(i);
                    if (i > 0) {
                        sb.append(FaceModule.STR_AT);
                    }
                    sb.append(m.getNameN18i()).append(FaceModule.SPLIT_NAME_VAR).append(m.memberID).append(FaceModule.SPLIT1).append(' ');
                }
                insertText(sb.toString());
            }
        });
    }

    private void insertText(String str) {
        String text = sendMsgContent.getText().toString();
        int cursor = FaceModule.getCursorIndex(sendMsgContent);
        // The text is inserted at the cursor and rebuilt; the cursor then moves by str.length past
        // the insert.
        text = FaceModule.insertContentAtIndex(text, str, cursor);
        sendMsgContent.setText(FaceModule.convertStringNew(this, text, false, true));
        FaceModule.moveCursorToIndex(sendMsgContent, cursor, str.length());
    }

    /**
     * 发送文本消息（含表情和@）
     */
    private void sendMsg() {
        String text = sendMsgContent.getText().toString();
        // Whitespace-only text gives a toast and nothing is created.
        if (TextUtils.isEmpty(text.trim())) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_send_message_null));
            return;
        }
        if (text.length() > MAX_TEXT_LENGTH) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_kk_chat_send_message_limit));
            return;
        }
        String content = ChatModule.getInstance().generateTextMsgJson(text);
        int[] atIds = ChatModule.getInstance().getAtMemberIDList(text);
        // 带回复标识的文字是回复消息；被回复的消息已撤回时生成的是纯文本（无replyContent），按文本发送
        EContentType contentType = ChatModule.getInstance().getReplyIDList(text).length > 0 && isReplyJson(content) ? EContentType.Reply : EContentType.PicText;
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, pID, contentType, content, 0);
        ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        // The @ state is set on the message read back, the same object handed to the adapter and
        // to the sender.
        if (atIds.length > 0) {
            message.atState = EState.Valid;
            message.atMemberIDList = atIds;
        } else {
            message.atState = EState.InValid;
        }
        chatAdapter.addMessage(message);
        scrollToBottom();
        // Clearing the box fires the TextWatcher, which swaps "send" back to "more".
        sendMsgContent.setText("");
        draft = null;
        sendInBackground(message);
    }

    private static boolean isReplyJson(String content) {
        try {
            // Unparsable content counts as not a reply.
            return JSONParser.parse(content).containsKey("replyContent");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 后台发送，失败时刷新该条消息状态；611 表示已不在群中
     */
    private void sendInBackground(final ChatSessionMessage message) {
        new Thread() {
            @Override
            public void run() {
                int errorCode = ChatModule.getInstance().sendChatMessage(message);
                // Any non-zero code refreshes the row so it shows the failed state. Success causes
                // no refresh here.
                if (errorCode != 0) {
                    innerHandler.sendMessage(innerHandler.obtainMessage(SINGLE_REFRESH, message.localMsgID, 0));
                }
                if (errorCode == 611) {
                    // Runs on the worker. kickedOff posts KICK_OFF so the UI changes happen on the
                    // main thread.
                    kickedOff();
                }
            }
        }.start();
    }

    private void kickedOff() {
        // Discussion sessions report DISCUSS; every other type reports GROUP.
        ChatGroupType type = sessionType == EMessageSessionType.Discuss ? ChatGroupType.DISCUSS : ChatGroupType.GROUP;
        ChatModule.getInstance().notifyUserKickOffChatGroup(pID, type);
        innerHandler.sendEmptyMessage(KICK_OFF);
    }

    /**
     * 发送图片（在后台线程调用）：先压缩到消息资源路径，再发送
     */
    private void sendImageMsg(String picPath) {
        // Called on a worker. The message is first created with size 0, then the content and
        // resource are updated with the real file size once the image is compressed.
        String content = ChatModule.getInstance().generatePicMsgJson(picPath, 0L);
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.PicText, content, 0);
        MessageRes res = (MessageRes) created.contentObj;
        boolean compressed = ChatModule.getInstance().compressImage(created.localSessionId, created.localMsgID, picPath, res.savePath, 0);
        long dataSize = FileUtil.getFileSize(picPath);
        ChatModule.getInstance().updateMsgContent(created.localSessionId, created.localMsgID,
                ChatModule.getInstance().generatePicMsgJson(picPath, dataSize));
        res.dataSize = dataSize;
        ChatModule.getInstance().updateMsgRes(res);
        ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        // The row is added even when compression failed; such a message is shown but never sent.
        innerHandler.sendMessage(innerHandler.obtainMessage(ADD_SINGLE, message));
        if (!compressed) {
            return;
        }
        int errorCode = ChatModule.getInstance().sendChatMessage(message);
        // The row is refreshed after every send attempt, whatever the result.
        innerHandler.sendMessage(innerHandler.obtainMessage(SINGLE_REFRESH, message.localMsgID, 0));
        if (errorCode == 611) {
            kickedOff();
        }
    }

    /**
     * 发送相册选的视频（在后台线程调用）：预览图、尺寸和时长写进消息，视频复制到消息资源路径后发送
     */
    private void sendVideoMsg(String path) {
        String previewPath = MediaUtil.saveVideoFrame(path);
        String[] info = MediaUtil.getMediaInfo(path);
        String thumb;
        try {
            // A preview that cannot be encoded ends the method before any message is created.
            thumb = BitmapUtil.bitmap2Base64String(previewPath);
        } catch (Exception e) {
            Log.error(TAG, "video preview failed: " + path, e);
            return;
        }
        if (info == null) {
            Log.error(TAG, "video not readable: " + path);
            return;
        }
        // info[0], info[1] and info[2] / 1000 are passed in that order; the last is integer
        // division, so 15300 becomes 15.
        String content = ChatModule.getInstance().generateVideoMsgJson(path, "", thumb, Integer.parseInt(info[0]),
                Integer.parseInt(info[1]), String.valueOf(new File(path).length()), Integer.parseInt(info[2]) / 1000, "MPEG-4");
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.Video, content, 0);
        try {
            // The video is copied to the path createMessage assigned. The preview file is deleted
            // only after a successful copy.
            com.lorretec.common.util.FileUtil.copyFile(path, ((MessageResVideo) created.contentObj).videoRes.savePath);
            com.lorretec.common.util.FileUtil.deleteFile(previewPath);
        } catch (Exception e) {
            Log.error(TAG, "video copy failed: " + path, e);
            return;
        }
        ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        innerHandler.sendMessage(innerHandler.obtainMessage(ADD_SINGLE, message));
        int errorCode = ChatModule.getInstance().sendChatMessage(message);
        innerHandler.sendMessage(innerHandler.obtainMessage(SINGLE_REFRESH, message.localMsgID, 0));
        if (errorCode == 611) {
            kickedOff();
        }
    }

    /**
     * 发送文件（选择文件页返回的路径）
     */
    private void sendFiles(List<String> paths) {
        // Runs on the main thread from the receiver. Missing files and failed copies are logged
        // and skipped while the rest are still sent.
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists()) {
                Log.error(TAG, "file not exists: " + path);
                continue;
            }
            String content = ChatModule.getInstance().generateFileMsgJson(file.getName(), "", FileUtil.getFileSize(path));
            ChatSessionMessage message = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.File, content, 0);
            try {
                // the engine uploads the file from the resource path createMessage assigned
                com.lorretec.common.util.FileUtil.copyFile(path, ((MessageResFile) message.contentObj).filepath);
            } catch (Exception e) {
                Log.error(TAG, "file copy failed: " + path, e);
                continue;
            }
            // Uses the object returned by createMessage directly, not a copy read back by id.
            chatAdapter.addMessage(message);
            sendInBackground(message);
        }
        scrollToBottom();
    }

    /**
     * 按住说话：按下开始录音，上滑到按钮外松开取消，松开发送；不足 1 秒不发送
     */
    private class RecordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down is what makes the later move and up events arrive
                    // here.
                    startRecord();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (recording) {
                        // A negative y means the finger is above the button's top edge, which
                        // switches the hint to "release to cancel".
                        boolean cancel = event.getY() < 0;
                        recordButton.setText(getResources().getString(cancel ? R.string.m02_kk_chat_send_voice_cancel
                                : R.string.m02_kk_chat_send_voice_over));
                        recordButton.setBackgroundResource(R.drawable.saying_button_on);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (recording) {
                        // Released above the button discards the recording; released on or below
                        // it sends.
                        finishRecord(event.getY() >= 0);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (recording) {
                        finishRecord(false);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    private void startRecord() {
        voiceStartTime = System.currentTimeMillis();
        voiceName = voiceStartTime + ".amr";
        // If the meter cannot start, recording stays false, so the later move and up events do
        // nothing.
        if (!soundMeter.start(ChatModule.getInstance().getVoiceRealPath(sessionID, voiceName))) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_str_chat_voice_err));
            return;
        }
        recording = true;
        recordPopup.setVisibility(View.VISIBLE);
        recordButton.setText(getResources().getString(R.string.m02_kk_chat_send_voice_over));
        recordButton.setBackgroundResource(R.drawable.saying_button_on);
        innerHandler.sendEmptyMessageDelayed(VOICE_TICK, 500);
    }

    private void finishRecord(boolean send) {
        // The UI and meter are reset first, whatever happens to the file afterwards.
        recording = false;
        innerHandler.removeMessages(VOICE_TICK);
        soundMeter.stop();
        recordPopup.setVisibility(View.GONE);
        recordButton.setText(getResources().getString(R.string.m02_kk_chat_record_voice_hint));
        recordButton.setBackgroundResource(R.drawable.saying_button);
        final String voicePath = ChatModule.getInstance().getVoiceRealPath(sessionID, voiceName);
        // Whole seconds: a 0.8 s press gives 0 and the file is deleted without sending. A length
        // past 60 is clamped.
        int length = (int) ((System.currentTimeMillis() - voiceStartTime) / 1000);
        if (!send || length < 1) {
            new File(voicePath).delete();
            return;
        }
        String content = ChatModule.getInstance().generateSoundMsgJson(voicePath, Math.min(length, MAX_VOICE_LENGTH));
        // A null content shows the voice error and sends nothing.
        if (content == null) {
            CustemToast.showToast(this, getResources().getString(R.string.m02_str_chat_voice_err));
            return;
        }
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.Sound, content, 0);
        final ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
        chatAdapter.addMessage(message);
        scrollToBottom();
        new Thread() {
            @Override
            public void run() {
                int errorCode = ChatModule.getInstance().sendChatMessage(message);
                if (errorCode == 0) {
                    // 语音内容已编码进消息，临时录音文件可删除
                    new File(voicePath).delete();
                } else {
                    innerHandler.sendMessage(innerHandler.obtainMessage(SINGLE_REFRESH, message.localMsgID, 0));
                }
                if (errorCode == 611) {
                    kickedOff();
                }
            }
        }.start();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /**
     * 右上角：单聊看对方资料，群/讨论组看群详情
     */
    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        // After a kick there is no details page to open.
        if (sessionKicked) {
            return;
        }
        Intent intent = null;
        if (sessionType == EMessageSessionType.P2P) {
            intent = new Intent(this, ShowPersonDetailActivity.class);
            intent.putExtra("userID", pID);
        } else if (sessionType == EMessageSessionType.Group) {
            intent = new Intent(this, GroupDetailsNew.class);
            intent.putExtra("groupID", pID);
            intent.putExtra("localSessionID", sessionID);
        } else if (sessionType == EMessageSessionType.Discuss) {
            intent = new Intent(this, DiscussionGroupDetailsNew.class);
            intent.putExtra("groupID", pID);
            intent.putExtra("localSessionID", sessionID);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void registerReceiver() {
        // LocalBroadcastManager delivers only in-process broadcasts, on the main thread, so
        // onReceive may touch views.
        localBroadcast = LocalBroadcastManager.getInstance(this);
        receiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.message.change");
        filter.addAction("kk.send_multi_pics");
        filter.addAction("kk.send_image_download_over");
        filter.addAction("kk.personhead.longclick");
        filter.addAction("kk.close.keyboard");
        filter.addAction("kk.message.filemsg_progress");
        filter.addAction("kk.choosefile");
        filter.addAction("kk.message.recall");
        filter.addAction("kk.user.leave.job");
        filter.addAction("kk.user.session.kick.off");
        filter.addAction("kk.msg.forward.complete");
        filter.addAction("kk.message.report.change");
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_CHOOSE_VIDEO);
        filter.addAction(EWeixinBroadcastSender.ACTION_MSG_DELETE);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_EMOJI_PACKAGE_SEND_IM);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_COLLECT_PKG_EMOJI_SYNC_FINISH);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_COLLECT_FACE_ADD_COMPLETE);
        filter.addAction(EWeixinBroadcastSender.ACTION_SEND_COLLECT_FACE_SYNC_FINISH);
        localBroadcast.registerReceiver(receiver, filter);
    }

    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if ("kk.message.change".equals(action) || "kk.message.recall".equals(action)) {
                Message msg = innerHandler.obtainMessage("kk.message.change".equals(action) ? CHAT_MESSAGE_CHANGE : CHAT_MESSAGE_RECALL);
                Bundle data = new Bundle();
                data.putString("SESSIONID", intent.getStringExtra("kk.message.change.localSessionId"));
                data.putInt("MSGID", intent.getIntExtra("kk.message.change.localMsgId", 0));
                msg.setData(data);
                innerHandler.sendMessage(msg);
            } else if ("kk.send_multi_pics".equals(action)) {
                String code = intent.getStringExtra(EWeixinBroadcastSender.EXTRA_SEND_MULTI_PICS_REQUEST_CODE);
                // Accepted when the request code is this chat's own, or when no code was sent and
                // this session is the current one.
                boolean mine = getPicRequestCode().equals(code)
                        || (TextUtils.isEmpty(code) && sessionID.equals(ChatModule.getInstance().getCurrentLocalSessionId()));
                if (!mine) {
                    return;
                }
                final ArrayList<String> pics = intent.getStringArrayListExtra(EWeixinBroadcastSender.EXTRA_SEND_MULTI_PICS_LIST);
                if (pics == null || pics.isEmpty()) {
                    CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_select_img));
                    return;
                }
                // All pictures go through one worker in order, so they are sent in the order they
                // were picked.
                new Thread() {
                    @Override
                    public void run() {
                        for (String pic : pics) {
                            sendImageMsg(pic);
                        }
                    }
                }.start();
            } else if (EWeixinBroadcastSender.ACTION_SEND_CHOOSE_VIDEO.equals(action)) {
                // Videos are accepted only with this chat's request code; there is no fallback to
                // the current session.
                if (getPicRequestCode().equals(intent.getStringExtra(EWeixinBroadcastSender.EXTRA_SEND_MULTI_PICS_REQUEST_CODE))) {
                    final String videoPath = intent.getStringExtra(EWeixinBroadcastSender.EXTRA_SEND_CHOOSE_VIDEO_PATH);
                    new Thread() {
                        @Override
                        public void run() {
                            sendVideoMsg(videoPath);
                        }
                    }.start();
                }
            } else if (EWeixinBroadcastSender.ACTION_MSG_DELETE.equals(action)) {
                String localSessionID = intent.getStringExtra(EWeixinBroadcastSender.EXTRA_MSG_CHANGE_LOCAL_SESSION_ID);
                if (sessionID.equals(localSessionID)) {
                    chatAdapter.deleteMessages(intent.getIntExtra(EWeixinBroadcastSender.EXTRA_MSG_CHANGE_LOCAL_MSG_ID, 0));
                    chatAdapter.notifyDataSetChanged();
                    EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
                }
            } else if (EWeixinBroadcastSender.ACTION_SEND_EMOJI_PACKAGE_SEND_IM.equals(action)) {
                // A package sent from the package page opens the face panel on that package.
                showPackagePage(intent.getIntExtra(EWeixinBroadcastSender.EXTRA_SEND_EMOJI_PACKAGE_ID, 0), true);
            } else if (EWeixinBroadcastSender.ACTION_SEND_COLLECT_PKG_EMOJI_SYNC_FINISH.equals(action)) {
                // Only a successful sync adds or updates the package page, without opening the
                // panel.
                if (intent.getBooleanExtra(EWeixinBroadcastSender.EXTRA_SEND_EMOJI_PACKAGE_SYNC_RESULT, false)) {
                    showPackagePage(intent.getIntExtra(EWeixinBroadcastSender.EXTRA_SEND_EMOJI_PACKAGE_ID, 0), false);
                }
            } else if (EWeixinBroadcastSender.ACTION_SEND_COLLECT_FACE_ADD_COMPLETE.equals(action)
                    || EWeixinBroadcastSender.ACTION_SEND_COLLECT_FACE_SYNC_FINISH.equals(action)) {
                // 收藏表情添加或同步完成：刷新缓存和收藏页，添加的结果提示同收藏管理
                int retCode = intent.getIntExtra("retCode", 0);
                // retCode 0 refreshes the collection page. Only the add broadcast shows the result
                // toast.
                if (retCode == 0) {
                    EmoticonModule.getInstance().refreshCache();
                    EmoticonModule.getInstance().updatePageSetEntity(faceSetAdapter, EmoticonModule.EMOTICON_TYPE_COLLECTION,
                            EmoticonModule.getInstance().getCollectionFaceList());
                }
                if (EWeixinBroadcastSender.ACTION_SEND_COLLECT_FACE_ADD_COMPLETE.equals(action)) {
                    CustemToast.showToast(context, EmoticonModule.getInstance().getErrorTip(retCode));
                }
            } else if ("kk.send_image_download_over".equals(action)) {
                if (!sessionID.equals(intent.getStringExtra("kk.send_image_message_local_sessionId"))) {
                    return;
                }
                Message msg = innerHandler.obtainMessage(IMAGE_DOWNLOAD_OVER);
                Bundle data = new Bundle();
                data.putInt("LOCALMSGID", intent.getIntExtra("kk.send_image_message_local_msgid", 0));
                data.putInt("LOCALRESID", intent.getIntExtra("kk.send_image_message_local_resid", 0));
                msg.setData(data);
                innerHandler.sendMessage(msg);
            } else if ("kk.personhead.longclick".equals(action)) {
                // 长按头像：@ 此人
                String name = intent.getStringExtra("kk.personhead.longclick.name");
                int id = intent.getIntExtra("kk.personhead.longclick.id", 0);
                String atString = FaceModule.STR_AT + name + FaceModule.SPLIT_NAME_VAR + id + FaceModule.SPLIT1;
                // The marker is not inserted again when the same person is already mentioned.
                if (!sendMsgContent.getText().toString().contains(atString)) {
                    insertText(atString + " ");
                }
            } else if ("kk.close.keyboard".equals(action)) {
                hideInputMethod();
                hidePanels();
            } else if ("kk.message.filemsg_progress".equals(action)) {
                if (sessionID.equals(intent.getStringExtra("kk.message.filemsg_progress.localSessionID"))) {
                    // Progress updates redraw the whole list.
                    chatAdapter.notifyDataSetChanged();
                }
            } else if ("kk.choosefile".equals(action)) {
                if (sessionID.equals(ChatModule.getInstance().getCurrentLocalSessionId())) {
                    sendFiles(intent.getStringArrayListExtra("kk.choosefile.paths"));
                }
            } else if ("kk.user.leave.job".equals(action)) {
                innerHandler.sendEmptyMessage(USER_LEAVE_JOB);
            } else if ("kk.user.session.kick.off".equals(action)) {
                int groupID = intent.getIntExtra("kk.msg.group.id", 0);
                int typeOrdinal = intent.getIntExtra("kk.msg.session.type", 0);
                // Matches both the group id and the session type ordinal, so a group and a
                // discussion with the same id stay separate.
                if (groupID == pID && typeOrdinal == sessionType.ordinal()) {
                    innerHandler.sendEmptyMessage(KICK_OFF);
                }
            } else if ("kk.msg.forward.complete".equals(action)) {
                innerHandler.sendEmptyMessage(FORWARD_COMPLETE);
            } else if ("kk.message.report.change".equals(action)) {
                // The extra compared here carries the local session id. The message is then found
                // by its server id, where -1 is the default when missing.
                if (!sessionID.equals(intent.getStringExtra("kk.messagereport.localmsgid"))) {
                    return;
                }
                ChatSessionMessage message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(sessionID,
                        intent.getIntExtra("kk.messagereport.servermsgid", -1));
                if (message != null) {
                    innerHandler.sendMessage(innerHandler.obtainMessage(SINGLE_REFRESH, message.localMsgID, 0));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionID != null) {
            ItemFactory.getInstance().init(this);
            // The current session is what the file-choice and code-less picture broadcasts check.
            ChatModule.getInstance().setCurrentLocalSessionId(sessionID);
            markRead();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sessionID != null) {
            // Cleared on pause so broadcasts that check the current session are not taken by a
            // chat in the background.
            ChatModule.getInstance().setCurrentLocalSessionId("");
            saveDraft();
        }
        if (recording) {
            // A recording still running when the screen pauses is discarded.
            finishRecord(false);
        }
    }

    /**
     * 输入框内容有变化时存为草稿
     */
    private void saveDraft() {
        if (sendMsgContent == null) {
            return;
        }
        String current = sendMsgContent.getText().toString();
        // Nothing is written when both the text and the draft are empty, or when the text equals
        // the last saved draft. Going from "hi" to "" does save the empty text.
        if (TextUtils.isEmpty(current) && TextUtils.isEmpty(draft)) {
            return;
        }
        if (current.equals(draft)) {
            return;
        }
        ChatModule.getInstance().saveDraft(sessionID, current);
        draft = current;
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(sessionID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            localBroadcast.unregisterReceiver(receiver);
        }
        if (chatAdapter != null) {
            chatAdapter.release();
        }
        // Removes the pending tick and the posted runnables so none runs after destroy.
        innerHandler.removeCallbacksAndMessages(null);
        // 从通讯录打开但没有说话：不留下空会话
        if (fromContact && sessionID != null && sendMsgContent != null) {
            try {
                // Deleted only when the session has no messages and the box is empty; any failure
                // is logged.
                if (ChatModule.getInstance().sessionMessageIsNull(sessionID)
                        && sendMsgContent.getText().toString().length() == 0) {
                    ChatModule.getInstance().deleteChatSession(sessionID, 0);
                }
            } catch (Exception e) {
                Log.error(TAG, "delete empty session failed", e);
            }
        }
    }
}
