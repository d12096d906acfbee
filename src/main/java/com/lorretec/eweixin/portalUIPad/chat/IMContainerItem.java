package com.lorretec.eweixin.portalUIPad.chat;

import KK.EState;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.ObjectHolder;
import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.PCState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.ChatToolAdapter;
import com.lorretec.eweixin.portalUI.chat.ChatToolInfo;
import com.lorretec.eweixin.portalUI.chat.ChooseFileActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.portalUI.chat.FaceAdapter;
import com.lorretec.eweixin.portalUI.chat.FacePageAdapter;
import com.lorretec.eweixin.portalUI.chat.PhoneMeetingView;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMeter;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.PageIndexView;
import com.lorretec.eweixin.portalUI.main.xlist.XListView;
import com.lorretec.eweixin.portalUI.main.xlist.XListView.IXListViewListener;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.chat.RootContainer.EventProcesser;
import com.lorretec.eweixin.portalUIPad.item.BaseItemAdapter;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padchat.PadP2PChatSettingContainer;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogAnimation;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IMContainerItem extends StackContainer implements OnTouchListener, OnItemClickListener, OnClickListener, IXListViewListener,
		EventProcesser, OnScrollListener {

	private static final String TAG = "KKChatMessageActivity";

	public static final int CHAT_MESSAGE_RECALL = 1024;
	public static final int USER_LEAVE_JOB = 1025;
	public static final int HIDE_GROUP_DETAIL = 10001;
	public static final int HANDER_MASK = 10000;
	private static final String P2P_SETING = "p2p_seting";
	private static final String DISCUSS_SETING = "discuss_seting";
	private static final String GROUP_SETING = "group_seting";

	private static final int HIDE_SETTING = 3;

	private static final int CAMERA_TAKE = 1;

	private static final int CAMERA_SELECT = 2;

	public static String PATH = Environment.getExternalStorageDirectory() + "/DCIM/";

	private static final int THE_FIRST_GET_MESSAGE_FROM_SERVER = 1;

	// 获取服务器端历史消息到本地
	private static final int GET_THE_HISTORY_MESSAGE_FROM_SERVER = 2;

	private static final int GET_THE_HISTORY_MESSAGE_FROM_SERVER_ERROR = 1000;

	private static final int IMAGE_DOWNLOAD_OVER = 721;

	// 更新消息状态
	private final int CHAT_MESSAGE_CAHNGE = 10;

	// 每次加载的消息数
	private static final int MESSAGE_PAGE_SIZE = 20;

	private static final int FACE_PAGE_SIZE = 20;

	private static final int MESSAGE_LOAD_OVER = 999;

	private static final int REFRESH_ALL = 900;

	private static final int APPEND_DATA = 901;

	private static final int ADD_SINGLE = 998;

	private static final int MOVE_ERROR_MSG_TO_LAST = 1102;

	/*--------------------------录音--------------------------------*/

	public static final int ACTION_NOT_RECORD = 1;

	public static final int ACTION_RECORDING = 2;

	private static final int POLL_INTERVAL = 200;

	private static final int MAX_VOICE_LENGTH = 30;

	private boolean isFirstChat = false;

	private XListView chatList;

	private List<ChatSessionMessage> m_chatData;

	private BaseItemAdapter chatadapter;

	private ImageView backTextView;

	private EMessageSessionType sessionType;

	private ChatSession chatsessionInfo;

	private EditText sendMsgContent;

	private Button sendToMsg;

	private TextView titleTextView;

	private TextView copyStrButton;

	private ChatSessionMessage currentMsg;

	private LinearLayout mode_mask;

	private int[] toolImage;

	private Button changeType;

	private TextView recordButton;

	private Button selectMore;

	private LinearLayout del_record_layout;

	private SoundMeter mSensor;

	// 录音录给用户提示的UI

	private ImageView volume;

	private LinearLayout voice_record_mic_show;

	private View rootView;

	// 音量图提示框
	private View record_chat_pop;

	// 按住说话按钮

	private boolean btn_vocie = false;

	private AudioManager audioManager;

	private Sensor earPhoneSensor;

	private LinearLayout sendmessage_linearlayout;

	private boolean timeMax = false;

	private final int NOTICE_RECORD_TIME = 4;

	private final int TIME_OUT = 5;

	private int screenHeight;

	ArrayList<ChatToolInfo> chatToolInfoList = new ArrayList<ChatToolInfo>();

	private GridView chat_gridView_tool;

	RootContainer rootContainer;

	ChatToolAdapter mChatToolAdapter;

	View popupWindow_view;

	private PopupWindow popupWindow;

	private boolean showImageBtnOrNot = false;

	private FrameLayout imageAndFaceFt;

	private SensorManager mSensorManager;

	private long voiceStartTime;

	private long voiceStopTime;

	private volatile boolean onFling = false;

	private TextView timeHint;

	private TextView messageloadover;

	private void hiddInputMethod() {
		((InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sendMsgContent.getWindowToken(), 0);
	}

	private LinearLayout messageatme;

	private TextView messageatmetxt;

	private ImageView messageatmeimg;

	private Timer timer = null;

	private LinearLayout voice_rcd_hint_rcding, voice_rcd_hint_loading, voice_rcd_tooshort;

	private ViewPager faceLayout;

	private PageIndexView faceIndextView;

	private LinearLayout faceMainlayout;

	// 表情功能
	private ImageView faceBtn;

	private final int SINGLE_REFRESH = 821;

	private final int CARDINFO_REFRESH = 822;

	private final int URLFAIL_REFRESH = 823;

	private final int PROGRESS_END = 824;

	private final int PROGRESS_BEG = 825;

	private final int PROGRESS_STOP = 826;

	private int flag = ACTION_NOT_RECORD;

	// 存放录给音频名称
	private String voiceName;

	private boolean isShort = false;

	private Handler m_Handler = new Handler();

	private PopupWindow alertWindow;

	private String typeName;

	private int pID;

	private int serverSessionID;

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;

	private float lastmsgIdx;

	private float maxIdx;// 当前最大消息下标

	private String draft;

	int lastEditStringLength = 0;

	boolean processFaceFlag = false; // 是否根据表情标识, 默认不根据表情标识

	// 是否来源于通讯录
	boolean fromContact = false;

	// 是否来源于搜索
	boolean fromSearch = false;

	boolean isFromYourself = false;

	float searchMsgIndex = 0.0f;

	private boolean mBChangeIuputMethod = false;

	private MessageCardInfo mCardInfo = null;

	private TextView mUrlTip = null;

	private ProgressBar mProgressBar = null;

	public int intCounter = 0;

	private String mStrUA = "";

	public IMContainerItem(Activity activity) {
		super(activity);
	}

	protected void initPopuptWindow() {
		popupWindow_view = View.inflate(context, R.layout.pop_car_info, null);
		popupWindow = new PopupWindow(popupWindow_view, AndroidUtil.dip2px(context.getApplicationContext(), 260), AndroidUtil.dip2px(
				context.getApplicationContext(), 139), true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);
		popupWindow_view.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (popupWindow != null && popupWindow.isShowing()) {
					String text = ChatModule.getInstance().generateCardMsgJson(mCardInfo);
					final ChatSessionMessage msg = ChatModule.getInstance()
							.createMessage(sessionType, pID, EContentType.UrlCard, text, 0);
					final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
					m_chatData.add(MSG);
					chatadapter.notifyDataSetChanged();
					chatList.setSelectionFromTop(m_chatData.size() - 1, 100);

					new Thread(new Runnable() {

						@Override
						public void run() {
							int errorCode = ChatModule.getInstance().sendChatMessage(MSG);
							if (errorCode != 0) {
								Message msg = innerHandler.obtainMessage();
								msg.arg1 = MSG.localMsgID;
								msg.what = SINGLE_REFRESH;
								innerHandler.sendMessage(msg);
							}

							if (errorCode == 611) {
								hidegroupDetail(pID, sessionType);
							}
						}
					}).start();
					sendMsgContent.setText("");
				}

				popupWindow.dismiss();
				popupWindow = null;

				return false;
			}
		});

	}

	protected void setPopuptWindowCarInfo(MessageCardInfo carInfo) {
		TextView titleView = (TextView) popupWindow_view.findViewById(R.id.tv_title);
		titleView.setText(carInfo.title);

		TextView contentView = (TextView) popupWindow_view.findViewById(R.id.tv_content);
		contentView.setText(carInfo.summary);
	}

	private void getPopupWindow() {
		if (null != popupWindow) {
			popupWindow.dismiss();
		} else {
			initPopuptWindow();
		}
	}

	@Override
	public View getContentView() {

		if (rootContainer == null) {
			rootContainer = (RootContainer) View.inflate(context, R.layout.pad_m02_chat_message_activity, null);
			rootContainer.setEventProcesser(this);
		}

		initView();

		return rootContainer;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mStrUA = ChatModule.getInstance().getWebUserAgent(context);

		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
		receiver = new ChatMessageBroadReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.message.change");
		filter.addAction("kk.send_multi_pics");
		filter.addAction("kk.send_image_download_over");
		filter.addAction("kk.chatGroup.info.change");
		filter.addAction("kk.gethistory");
		filter.addAction("kk.personhead.longclick");
		filter.addAction("kk.close.keyboard");
		filter.addAction("kk.message.filemsg_progress");
		filter.addAction("kk.choosefile");
		filter.addAction("kk.broadcast.report.change");
		filter.addAction("kk.message.recall");
		filter.addAction("kk.user.leave.job");
		filter.addAction("kk.user.session.kick.off");
		filter.addAction("kk.msg.forward.complete");
		filter.addAction("kk.message.report.change");
		filter.addAction("kk.connstate.change");
		mLocalBroadcastManager.registerReceiver(receiver, filter);

		this.screenHeight = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

		mSensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
		earPhoneSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

		getGAPMessageThread = new GetGAPMessageThread();
		getGAPMessageThread.start();
	}

	@Override
	public void onDestroy() {
		Log.info(TAG, " KKChatMessageActivity onDestory !!");
		super.onDestroy();

		if (sendMsgContent != null) {

			String sendMsgText = sendMsgContent.getText().toString();

			try {
				if (ChatModule.getInstance().sessionMessageIsNull(sessionID) && sendMsgText.equals("") && fromContact) {
					ChatModule.getInstance().deleteChatSession(sessionID, 0);
				}
			} catch (Exception e) {

			}
		}

		Log.info("TAG", "on destroy");

		if (receiver != null) {
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}

		if (chatadapter != null) {
			chatadapter.release();
		}

		if (globalLayoutListener != null) {
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
			globalLayoutListener = null;
		}

		if (getGAPMessageThread != null) {
			getGAPMessageThread.kill();
		}

	}

	private void initView() {
		ChatModule.getInstance().fixChatSessionMessageStatus(sessionID);

		ChatSession session = ChatModule.getInstance().getSessionInfo(sessionID);
		sessionType = session.sessionType;
		pID = session.typeId;
		maxIdx = session.maxMessageIndex;
		typeName = session.typeName;
		serverSessionID = session.serverSessionId;
		Log.error("TAG", "maxIdx :" + maxIdx + "sessionid:" + serverSessionID + "typeName:" + typeName);

		if (pID == UserManager.getInstance().getCurrUserID() && sessionType == EMessageSessionType.P2P) {
			isFromYourself = true;
			// 显示名：我的电脑
			typeName = context.getResources().getString(R.string.m01_str_session_mypc);
		}

		// 分次取值 将第一次取值的值 作为第一次更新
		m_chatData = ChatModule.getInstance().getSessionMessages(sessionID, (float) (((int) maxIdx) + 0.99f), MESSAGE_PAGE_SIZE);
		if (m_chatData.size() != 0) {
			ChatSessionMessage msm = m_chatData.get(0);
			lastmsgIdx = msm.msgIndex;
			lastIndexTillNewMsgIconInvisible = (int) m_chatData.get(m_chatData.size() - 1).msgIndex;
		} else {
			isFirstChat = true;
		}

		unreadText = (TextView) rootContainer.findViewById(R.id.unreadMsgText);
		sendMsgContent = (EditText) rootContainer.findViewById(R.id.send_to_msg);
		sendToMsg = (Button) rootContainer.findViewById(R.id.send_to);
		selectMore = (Button) rootContainer.findViewById(R.id.send_plus);
		changeType = (Button) rootContainer.findViewById(R.id.change_type);
		backTextView = (ImageView) rootContainer.findViewById(R.id.back);
		imageAndFaceFt = (FrameLayout) rootContainer.findViewById(R.id.send_image_layout);
		titleSessionName = (TextView) rootContainer.findViewById(R.id.title);
		recordButton = (TextView) rootContainer.findViewById(R.id.record_button);
		rootView = rootContainer.findViewById(R.id.root_view);
		chat_gridView_tool = (GridView) rootContainer.findViewById(R.id.tools_gridview);
		sendmessage_linearlayout = (LinearLayout) rootContainer.findViewById(R.id.sendmessage_linearlayout);
		messageloadover = (TextView) rootContainer.findViewById(R.id.messageloadover);
		messageatme = (LinearLayout) rootContainer.findViewById(R.id.message_at_me);
		messageatmetxt = (TextView) rootContainer.findViewById(R.id.message_at_me_txt);
		messageatmeimg = (ImageView) rootContainer.findViewById(R.id.message_at_me_img);

		TextView chatsetting = (TextView) rootContainer.findViewById(R.id.chat_setting);
		chatsetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewChatDetail();
			}
		});

		boolean fromSearch = this.fromSearch;

		boolean isFromYourself = this.isFromYourself;

		mUrlTip = (TextView) rootContainer.findViewById(R.id.tv_urltip);
		mProgressBar = (ProgressBar) rootContainer.findViewById(R.id.progressBar);
		mProgressBar.setIndeterminate(false);
		mProgressBar.setVisibility(View.GONE);

		if (sessionType == EMessageSessionType.P2P && ContactModule.getInstance().getPerson(pID) != null) {
			if (ContactModule.getInstance().getPerson(pID).userState != null) {
				EState userState = ContactModule.getInstance().getPerson(pID).userState;
				EState userstateTemp = EState.InValid;

			}
		}

		final String msg = ChatModule.getInstance().getSessionAddtionalProperty(sessionID, "someoneatme");
		if (msg != null && !msg.isEmpty()) {
			displayMessageAtMe(msg);
		}

		messageatmetxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideMessageAtMe();
				Intent intent = new Intent();
				intent.setClass(context, DoubleViewMessageActivity.class);
				intent.putExtra("messageContent", msg);
				context.startActivity(intent);
			}
		});

		messageatmeimg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideMessageAtMe();
			}
		});

		unreadText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				chatList.setSelection(m_chatData.size() - 1);
				innerHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						checkNewUnreadMsgIcon();
					}
				}, 300);
			}
		});

		if (sessionType == EMessageSessionType.Broadcast) {
			titleSessionName.setText(context.getResources().getString(R.string.m02_str_chat_broadcast_msg));
		} else if (sessionType == EMessageSessionType.SMS) {
			titleSessionName.setText(context.getResources().getString(R.string.m02_msg_sms));
		} else if (sessionType == EMessageSessionType.App) {
			titleSessionName.setText(getAppName("" + session.typeId));
		} else {
			titleSessionName.setText(typeName);
		}

		initFaceView();
		initRecordView();
		initToolView();

		faceBtn = (ImageView) rootContainer.findViewById(R.id.face_btn);
		faceBtn.setOnClickListener(this);
		chatList = (XListView) rootContainer.findViewById(R.id.chat_session_listview);
		chatList.setPullRefreshEnable(true);
		chatList.setPullLoadEnable(false);
		chatList.setFocusable(true);
		chatList.setXListViewListener(this);
		chatList.setSelector(new ColorDrawable(Color.TRANSPARENT));

		chatadapter = new BaseItemAdapter(m_chatData, sessionID, context, messageControlHandler);
		chatList.setAdapter(chatadapter);

		if (chatList.getAdapter().getCount() < 10) {
			chatList.setStackFromBottom(false);
		} else {
			chatList.setStackFromBottom(true);
		}
		chatList.setOnTouchListener(this);
		chatList.setOnScrollListener(this);
		registListener();

		if (fromSearch) {
			int index = 0;
			for (index = 0; index < m_chatData.size(); ++index) {
				if ((searchMsgIndex - 0.99f < m_chatData.get(index).msgIndex)
						&& (m_chatData.get(index).msgIndex < searchMsgIndex + 0.99f)) {
					break;
				}
			}
			chatList.setSelection(index);
			chatadapter.setSearchIndex(searchMsgIndex);
		} else {
			new Thread(new Runnable() {

				@Override
				public void run() {
					ObjectHolder obj = new ObjectHolder();
					// 从服务器获取新消息到本地
					boolean getMsgOverFlag = ChatModule.getInstance().getSessionMessagesFromServer(sessionID, (int) maxIdx,
							MESSAGE_PAGE_SIZE, serverSessionID);
					if (getMsgOverFlag) {
						// 重新从本地获取历史消息
						float msgIdx = (float) (((int) maxIdx) + 0.99f);
						obj.value = ChatModule.getInstance().getSessionMessages(String.valueOf(sessionID), msgIdx, MESSAGE_PAGE_SIZE);
						Message msg = innerHandler.obtainMessage();
						msg.what = THE_FIRST_GET_MESSAGE_FROM_SERVER;
						msg.obj = obj.value;
						innerHandler.sendMessage(msg);
					}
				}
			}).start();
		}

		chatsessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);

		if (chatsessionInfo.maxMessageIndex > chatsessionInfo.userReadIndex) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					ChatModule.getInstance().markMessageReaded(sessionType, chatsessionInfo.localSessionId, chatsessionInfo.serverSessionId,
							chatsessionInfo.maxMessageIndex);
				}
			}).start();
		}

		if (chatsessionInfo.sessionType == EMessageSessionType.Broadcast) {
			if (chatsessionInfo.maxMessageIndex < chatsessionInfo.userReadIndex) {
				chatsessionInfo.userReadIndex = chatsessionInfo.maxMessageIndex;
				ChatModule.getInstance().markMessageReaded(sessionType, chatsessionInfo.localSessionId, chatsessionInfo.serverSessionId,
						chatsessionInfo.maxMessageIndex);
			}
		}

		// 草稿处理，获取草稿并显示
		draft = chatsessionInfo.draft;
		if (!TextUtils.isEmpty(draft)) {
			SpannableString convertString = FaceModule.convertStringNew(context, draft, false, true);

			sendMsgContent.setText(convertString);
			sendMsgContent.setFocusable(true);
			sendMsgContent.setFocusableInTouchMode(true);
			sendMsgContent.requestFocus();

			new android.os.Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showkeyboard();
				}
			}, 1000);
			lastEditStringLength = draft.length();
		}

		initDraft = true;

		if (sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) {
			checkMute();
		}

		if (sessionType == EMessageSessionType.App || sessionType == EMessageSessionType.Broadcast || sessionType == EMessageSessionType.SMS) {
			sendmessage_linearlayout.setVisibility(View.GONE);
		}

		if (readOnly) {
			sendmessage_linearlayout.setVisibility(View.GONE);
		}
	}

	// 功能初始化
	private void initToolView() {
		chat_gridView_tool = (GridView) rootContainer.findViewById(R.id.tools_gridview);

		// 通话功能是否有权限
		boolean personPhone = UserSettingModule.getInstance().getPersonPhonteMeetingLimit();

		boolean isSend = UserSettingModule.getInstance().getSendFileConfig();
		chatToolInfoList.clear();
		ChatToolInfo imgGallery = new ChatToolInfo();
		imgGallery.toolName = context.getResources().getString(R.string.m02_chat_tool_pic);
		imgGallery.toolIcon = R.drawable.selectalbum;
		chatToolInfoList.add(imgGallery);
		ChatToolInfo imgCamera = new ChatToolInfo();
		imgCamera.toolName = context.getResources().getString(R.string.m02_chat_tool_camera);
		imgCamera.toolIcon = R.drawable.takephoto;
		chatToolInfoList.add(imgCamera);

		if (isSend) {
			ChatToolInfo imgFile = new ChatToolInfo();
			imgFile.toolName = context.getResources().getString(R.string.m02_chat_tool_file);
			imgFile.toolIcon = R.drawable.select_file;
			chatToolInfoList.add(imgFile);
		}

		if (personPhone && !isFromYourself) {
			ChatToolInfo echoCall = new ChatToolInfo();
			echoCall.toolName = context.getResources().getString(R.string.m02_chat_tool_multi_call);
			echoCall.toolIcon = R.drawable.multiplemeeting;
			chatToolInfoList.add(echoCall);
		}

		if (!isFromYourself) {
			ChatToolInfo redpacket = new ChatToolInfo();
			redpacket.toolName = context.getResources().getString(R.string.m02_chat_tool_redpacket);
			redpacket.toolIcon = R.drawable.new_red_packet;
			chatToolInfoList.add(redpacket);
		}
		mChatToolAdapter = new ChatToolAdapter(context, chatToolInfoList);
		chat_gridView_tool.setAdapter(mChatToolAdapter);
	}

	// 录音功能初始化
	private void initRecordView() {
		mSensor = new SoundMeter();
		volume = (ImageView) rootContainer.findViewById(R.id.volume);
		record_chat_pop = rootContainer.findViewById(R.id.rcChat_popup);
		del_record_layout = (LinearLayout) rootContainer.findViewById(R.id.del_re);
		voice_rcd_hint_rcding = (LinearLayout) rootContainer.findViewById(R.id.voice_rcd_hint_rcding);
		voice_rcd_hint_loading = (LinearLayout) rootContainer.findViewById(R.id.voice_rcd_hint_loading);
		voice_rcd_tooshort = (LinearLayout) rootContainer.findViewById(R.id.voice_rcd_hint_tooshort);
		voice_record_mic_show = (LinearLayout) rootContainer.findViewById(R.id.voice_icon);
		timeHint = (TextView) rootContainer.findViewById(R.id.timeHint);
		recordButton = (TextView) rootContainer.findViewById(R.id.record_button);
	}

	// 表情功能初始化
	private void initFaceView() {

		faceLayout = (ViewPager) rootContainer.findViewById(R.id.face_layout);
		faceMainlayout = (LinearLayout) rootContainer.findViewById(R.id.face_main_layout);
		faceIndextView = (PageIndexView) rootContainer.findViewById(R.id.face_index);
		ArrayList<ArrayList<FaceBean>> faceBeanLists = FaceModule.getFaceBeanList(FACE_PAGE_SIZE);

		List<View> faceList = new ArrayList<View>();
		for (ArrayList<FaceBean> page : faceBeanLists) {
			GridView faceGridView = new GridView(context);
			faceGridView.setBackgroundColor(Color.YELLOW);
			FacePageAdapter facePageAdapter = new FacePageAdapter(context, page);
			faceGridView.setAdapter(facePageAdapter);
			faceGridView.setOnItemClickListener(this);

			faceGridView.setNumColumns(7);
			faceGridView.setBackgroundColor(Color.TRANSPARENT);
			faceGridView.setHorizontalSpacing(1);
			faceGridView.setVerticalSpacing(1);
			faceGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			faceGridView.setCacheColorHint(0);
			faceGridView.setPadding(0, 0, 0, 0);
			faceGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			faceGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			faceGridView.setGravity(Gravity.CENTER);

			faceList.add(faceGridView);

		}

		FaceAdapter faceAdpter = new FaceAdapter(faceList);

		faceLayout.setAdapter(faceAdpter);
		// 监听当前表情位置，调整底部标示
		faceLayout.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				faceIndextView.changeImage(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// 表情底部标示初始化
		faceIndextView.initImage(faceBeanLists.size());
	}

	protected void showkeyboard() {
		try {
			((InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}

	}

	public void registListener() {
		backTextView.setOnClickListener(this);
		sendToMsg.setOnClickListener(this);
		sendMsgContent.addTextChangedListener(new MyTextWatcher());

		LinearLayout parent = (LinearLayout) chatList.getParent();
		parent.setOnTouchListener(this);
		selectMore.setOnClickListener(this);
		changeType.setOnClickListener(this);

		// 聊天对话框，监听键盘
		globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				Log.error(TAG, "onGlobalLayout");
				int heightDiff = rootView.getRootView().getMeasuredHeight() - rootView.getMeasuredHeight();

				Rect r = new Rect();
				Window window = context.getWindow();
				window.getDecorView().getWindowVisibleDisplayFrame(r);
				int statusBarHeight = r.top;
				int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
				View titleBarView = rootContainer.getRootView().findViewById(R.id.main_title_bar);
				if (null != titleBarView) {
					if (titleBarView.getVisibility() == View.VISIBLE) {
						heightDiff -= titleBarView.getHeight();
					}
				}

				Log.error(TAG, "contentViewTop : " + contentViewTop);
				Log.error(TAG, "heightDiff : " + heightDiff);

				if (heightDiff > contentViewTop) {
					chatList.setSelection(m_chatData.size() - 1);
					if (showImageBtnOrNot) {
						imageAndFaceFt.setVisibility(View.GONE);
						showImageBtnOrNot = false;
					}
					innerHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							checkNewUnreadMsgIcon();
						}
					}, 300);
				}

				if (heightDiff > 100) {
					if (mBChangeIuputMethod != true) {
						String sendmsg = sendMsgContent.getText().toString();
						dealStrUrl(sendmsg);
					}

					mBChangeIuputMethod = true;
				}

			}
		};

		rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

		recordButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollToBottom();
				rootContainer.setReceiveTouchEvent(true);
				return false;
			}
		});

		chat_gridView_tool.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int toolIcon = chatToolInfoList.get(position).toolIcon;
				if (toolIcon == R.drawable.selectalbum) {
					PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
							new PermissionResultCallBack() {

								@Override
								public void onResult(boolean havePermission) {
									if (havePermission) {
										startDCIM();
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

				} else if (toolIcon == R.drawable.multiplemeeting) {
					ChooseUtil.getInstance().choose(context, null, true, false);
					ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

						@Override
						public void onChooseResult(List<ChatGroupMember> choosedPersonList) {
							ChooseUtil.getInstance().removeCallBack(this);

							if (choosedPersonList == null || choosedPersonList.size() == 0) {

								return;

							} else {

								String phoneCfg = UserSettingModule.getInstance().getPhoneMeetingConfig();
								if (TextUtils.isEmpty(phoneCfg)) {
									Toast.makeText(context, context.getResources().getString(R.string.m02_str_multiple_call_url_isnull),
											Toast.LENGTH_SHORT).show();
									Log.debug(TAG, "语音通话 url is null");
									return;
								}
								Intent intent = new Intent(context, PhoneMeetingView.class);
								intent.putExtra("peopleList", (ArrayList<ChatGroupMember>) choosedPersonList);
								context.startActivity(intent);
							}
						}
					});
				} else if (toolIcon == R.drawable.select_file) {
					Intent intent = new Intent(context, ChooseFileActivity.class);
					context.startActivity(intent);
				}
			}
		});
	}

	protected void takePhoto() {
		UserSettingModule.getInstance().keepAppAlive();
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		String str = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		PATH += str;
		Uri uri = com.lorretec.common.util.FileUtil.getFileUri(context, PATH);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		context.startActivityForResult(intent, CAMERA_TAKE);
	}

	protected void startDCIM() {
		Intent intent = new Intent(context, ShowAlbumActivity.class);
		context.startActivity(intent);
	}

	private String getAtStrBySelectedPersons(List<ChatGroupMember> data) {
		String atStr = "";
		for (int i = 0; i < data.size(); ++i) {
			ChatGroupMember aperson = data.get(i);
			if (i == 0) {
				atStr += aperson.name + "|" + aperson.memberID + "\u0001" + " ";
			} else {
				atStr += "@" + aperson.name + "|" + aperson.memberID + "\u0001" + " ";
			}
		}
		return atStr;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.back:
			finish();

			break;

		case R.id.change_type:
			changesendType();
			break;
		case R.id.face_btn:
			scrollToBottom();
			faceBtnView();
			break;
		case R.id.send_plus:
			scrollToBottom();
			sendMore();
			break;
		case R.id.send_to:
			sendMsg();
			break;

		}
	}

	private void viewChatDetail() {
		switch (sessionType) {
		case P2P:
			Toast.makeText(context, "P2P设置", 1000).show();
			PadP2PChatSettingContainer padP2PChatSettingContainer = new PadP2PChatSettingContainer(context);
			padP2PChatSettingContainer.setItemID(P2P_SETING);
			pushItem(padP2PChatSettingContainer);
			PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, padP2PChatSettingContainer.getView(), false);
			break;
		case Discuss:
			Toast.makeText(context, "Discuss设置", 1000).show();
			break;
		case Group:
			Toast.makeText(context, "Group设置", 1000).show();
			break;
		}

	}

	// 弹出表情
	private void faceBtnView() {
		hiddInputMethod();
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

	// 弹出更多功能
	private void sendMore() {
		hiddInputMethod();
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

	// 语音/文本转换
	private void changesendType() {
		hiddInputMethod();
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.RECORD_AUDIO, new PermissionResultCallBack() {

			@Override
			public void onResult(boolean havePermission) {
				if (havePermission) {
					timeMax = false;
					btn_vocie = !btn_vocie;
					showImageBtnOrNot = false;
					imageAndFaceFt.setVisibility(View.GONE);
					reset();
				}
			}
		});

	}

	private void reset() {

		if (btn_vocie) {
			changeType.setBackgroundResource(R.drawable.keybroad_button_selector);
			recordButton.setVisibility(View.VISIBLE);
			sendMsgContent.setVisibility(View.GONE);
			sendToMsg.setVisibility(View.GONE);
			selectMore.setVisibility(View.VISIBLE);
		} else {
			changeType.setBackgroundResource(R.drawable.voice_button_selector);
			recordButton.setVisibility(View.GONE);
			sendMsgContent.setVisibility(View.VISIBLE);
			if (sendMsgContent.getText().toString().trim().equals("")) {
				sendToMsg.setVisibility(View.GONE);
				selectMore.setVisibility(View.VISIBLE);
			} else {
				sendToMsg.setVisibility(View.VISIBLE);
				selectMore.setVisibility(View.GONE);
			}
		}

	}

	// 发送文本消息
	private void sendMsg() {

		String sendMsgText = sendMsgContent.getText().toString();

		if (!TextUtils.isEmpty(sendMsgText) && sendMsgText.length() <= 2000) {

			Log.error("TAG", " sendMsg : " + sessionType.ordinal());

			final String msgContent = ChatModule.getInstance().generateTextMsgJson(sendMsgText);
			final int[] ids = ChatModule.getInstance().getAtMemberIDList(sendMsgText);

			final ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.PicText, msgContent, 0);
			final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);

			if (ids.length > 0) {
				MSG.atState = EState.Valid;
				MSG.atMemberIDList = ids;
			} else {
				MSG.atState = EState.InValid;
			}

			m_chatData.add(MSG);
			chatadapter.notifyDataSetChanged();
			chatList.setSelectionFromTop(m_chatData.size() - 1, 100);

			new Thread(new Runnable() {

				@Override
				public void run() {

					int errorCode = ChatModule.getInstance().sendChatMessage(MSG);
					if (errorCode != 0) {
						Message msg = innerHandler.obtainMessage();
						msg.arg1 = MSG.localMsgID;
						msg.what = SINGLE_REFRESH;
						innerHandler.sendMessage(msg);
					}

					if (errorCode == 611) {
						hidegroupDetail(pID, sessionType);
					}
				}
			}).start();
			sendMsgContent.setText("");
		} else {

			if (sendMsgText.length() > 2000) {
				CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_send_message_limit));
			} else {
				CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_send_message_null));
			}
		}
	}

	private void saveDraft() {
		String currentContent = sendMsgContent.getText().toString();

		// 如果草稿第一次进入就为空则不进行存储
		if (TextUtils.isEmpty(currentContent) && draft == null) {
			return;
		}

		// 草稿没有改变，不进行存储
		if (draft != null) {
			if (currentContent.equals(draft)) {
				return;
			}
		}

		// 数据存储
		ChatModule.getInstance().saveDraft(sessionID, currentContent);

	}

	private int downY;

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 手指按下
			downY = (int) ev.getY();
			if (showImageBtnOrNot) {
				imageAndFaceFt.setVisibility(View.GONE);
				showImageBtnOrNot = false;
			}
			mUrlTip.setVisibility(View.GONE);
			hiddInputMethod();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

		}

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (btn_vocie && !timeMax) {

			int[] recorderBtSite = new int[2];
			recordButton.getLocationInWindow(recorderBtSite);
			int topLine = recorderBtSite[1];
			int leftLine = recorderBtSite[0];

			int[] delRecLocation = new int[2];
			del_record_layout.getLocationInWindow(delRecLocation);

			Log.error(TAG, "onTouchEvent if 进来了，，录音的");

			if (event.getAction() == MotionEvent.ACTION_DOWN && flag == ACTION_NOT_RECORD) {
				// 按下事件
				// 判断按下范围
				if (topLine > event.getY() && event.getX() > 0) {

					recordButton.setText(context.getResources().getString(R.string.m02_kk_chat_record_voice_hint));

					record_chat_pop.setVisibility(View.VISIBLE);

					voice_rcd_hint_loading.setVisibility(View.VISIBLE);
					voice_rcd_hint_rcding.setVisibility(View.GONE);
					voice_rcd_tooshort.setVisibility(View.GONE);
					m_Handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!isShort) {
								voice_rcd_hint_loading.setVisibility(View.GONE);
								voice_rcd_hint_rcding.setVisibility(View.VISIBLE);
							}
						}
					}, 300);

					del_record_layout.setVisibility(View.GONE);
					voiceStartTime = System.currentTimeMillis();
					voiceName = voiceStartTime + ".amr";
					// 判断是否可以写文件
					if (ChatModule.getInstance().isWouldReadPermission(context, sessionID, voiceName)) {
						start(ChatModule.getInstance().getVoiceRealPath(sessionID, voiceName));
						flag = ACTION_RECORDING;
					} else {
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
					// 开启时间监听器
					new Thread() {
						@Override
						public void run() {
							while (!timeMax) {
								if (flag == ACTION_NOT_RECORD) {
									break;
								}
								int seconds = (int) ((System.currentTimeMillis() - voiceStartTime) / 1000);
								if (seconds >= MAX_VOICE_LENGTH - 5 && seconds < MAX_VOICE_LENGTH) {
									Message msg = innerHandler.obtainMessage();
									msg.what = NOTICE_RECORD_TIME;
									msg.arg1 = seconds;
									innerHandler.sendMessage(msg);
								} else if (seconds > MAX_VOICE_LENGTH) {
									if (flag == ACTION_RECORDING) {
										innerHandler.sendEmptyMessage(TIME_OUT);
										timeMax = true;
									}
								}
								try {
									Thread.sleep(300);
								} catch (InterruptedException e) {
								}
							}
						};

					}.start();
				}
			} else {

				if (event.getAction() == MotionEvent.ACTION_UP && flag == ACTION_RECORDING) {
					// 手指抬起事件
					timeHint.setText(context.getResources().getString(R.string.m02_kk_chat_send_voice_finger_loosen));
					recordButton.setText(context.getResources().getString(R.string.m02_kk_chat_record_voice_hint));
					recordButton.setBackgroundResource(R.drawable.saying_button);

					// 判断是否中途取消录音
					if (event.getY() < screenHeight * 3 / 4) {

						record_chat_pop.setVisibility(View.GONE);

						del_record_layout.setVisibility(View.GONE);
						stop();
						flag = ACTION_NOT_RECORD;
						// 删除该音频文件
						File file = new File(ChatModule.getInstance().getVoiceRealPath(sessionID, voiceName));
						if (file.exists()) {
							file.delete();
						}

					} else {
						voice_rcd_hint_rcding.setVisibility(View.GONE);
						voiceStopTime = System.currentTimeMillis();
						flag = ACTION_NOT_RECORD;
						stop();
						int length = (int) ((voiceStopTime - voiceStartTime) / 1000);
						if (length < 2) {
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

							File file = new File(ChatModule.getInstance().getVoiceRealPath(sessionID, voiceName));
							if (file.exists()) {
								file.delete();

							}
							return false;
						}

						if (!sendVoiceMsg(length)) {
							return false;
						}
					}
					return true;

				} else if (event.getAction() == MotionEvent.ACTION_MOVE && flag == ACTION_RECORDING) {
					// 移动事件

					if (event.getY() < screenHeight * 3 / 4) {

						if (flag != ACTION_RECORDING) {
							return false;
						}

						recordButton.setText(context.getResources().getString(R.string.m02_kk_chat_send_voice_cancel));
						recordButton.setBackgroundResource(R.drawable.saying_button_on);
						voice_record_mic_show.setVisibility(View.GONE);
						del_record_layout.setVisibility(View.VISIBLE);
						del_record_layout.setBackgroundResource(R.drawable.voice_rcd_hint_bg);
					} else {

						if (flag != ACTION_RECORDING) {
							return false;
						}

						recordButton.setText(context.getResources().getString(R.string.m02_kk_chat_send_voice_over));
						recordButton.setBackgroundResource(R.drawable.saying_button_on);
						voice_record_mic_show.setVisibility(View.VISIBLE);
						del_record_layout.setVisibility(View.GONE);
						del_record_layout.setBackgroundResource(0);

					}

					return true;
				}
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				timeMax = false;
			}
		}

		return true;
	}

	private Runnable mSleepTask = new Runnable() {
		@Override
		public void run() {
			stop();
		}
	};

	private Runnable mPollTask = new Runnable() {
		@Override
		public void run() {
			double amp = mSensor.getAmplitude();
			updateDisplay(amp);

			m_Handler.postDelayed(mPollTask, POLL_INTERVAL);

		}
	};

	private void start(String name) {
		mSensor.start(name);

		m_Handler.postDelayed(mPollTask, POLL_INTERVAL);
	}

	private void stop() {
		m_Handler.removeCallbacks(mSleepTask);
		m_Handler.removeCallbacks(mPollTask);
		mSensor.stop();
		volume.setImageResource(R.drawable.amp1);
	}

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
			volume.setImageResource(R.drawable.amp7);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view.getTag() == null) {
			return;
		}
		int unicodeInt = (Integer) view.getTag();
		// 删除按钮
		if (unicodeInt == 9999) {
			FaceModule.deleteLastCharItem(sendMsgContent);
			return;
		}
		String unicodeStr = new String(Character.toChars(unicodeInt));

		String text = sendMsgContent.getText().toString();
		int cursorIndex = FaceModule.getCursorIndex(sendMsgContent);
		text = FaceModule.insertContentAtIndex(text, unicodeStr, cursorIndex);
		processFaceFlag = true;

		sendMsgContent.setText(FaceModule.convertStringNew(context, text, false, true));
		FaceModule.moveCursorToIndex(sendMsgContent, cursorIndex, unicodeStr.length());
	}

	@Override
	protected void handleEvent(Event event) {

	}

	protected void initPhoneView() {

	}

	// 多次从服务器获取消息到本地
	private GetGAPMessageThread getGAPMessageThread;

	class GetGAPMessageThread extends Thread {

		boolean exeFlag = true;

		Object taskLock = new Object();

		ArrayList<Integer> list = new ArrayList<Integer>();

		int currentWorkingIndex = 0;

		public void addTask(final Integer msgIndx) {
			if (currentWorkingIndex >= msgIndx) {
				return;
			}

			synchronized (list) {
				list.add(msgIndx);
			}

			synchronized (taskLock) {
				taskLock.notifyAll();
			}
		}

		public void kill() {
			synchronized (taskLock) {
				taskLock.notifyAll();
			}

			exeFlag = false;
		}

		public void run() {
			while (exeFlag) {
				Integer msgIndx = 0;
				synchronized (list) {
					if (list.size() > 0) {
						msgIndx = list.remove(0);
					}
				}

				if (msgIndx == null || msgIndx == 0) {
					synchronized (taskLock) {
						try {
							Log.debug(TAG, "ReceiveMessageThread Wait..");
							taskLock.wait();
						} catch (InterruptedException e) {
							Log.error(TAG, "", e);
						}

					}
					continue;
				}

				try {
					currentWorkingIndex = msgIndx;
					int lastIndex = chatadapter.getLastIndex();
					final int msgCount = msgIndx - lastIndex;
					boolean getMsgOverFlag = ChatModule.getInstance().getSessionMessagesFromServer(sessionID, msgIndx, msgCount,
							serverSessionID);
					if (getMsgOverFlag) {
						// 标记已读接口
						new Thread() {
							public void run() {
								// 修改标记已读，消息下标为 最后取值的消息下标
								ChatModule.getInstance().markMessageReaded(sessionType, sessionID, serverSessionID,
										currentWorkingIndex);
							};
						}.start();

						if (msgCount > 10) {
							// 刷新全部视图
							Message msg = innerHandler.obtainMessage();
							if (getMsgOverFlag) {
								msg.what = REFRESH_ALL;
								msg.arg1 = msgIndx;
								innerHandler.sendMessage(msg);
							}

							continue;
						}
						else {
							// 更新本地消息增量更新Adapter
							Message msg = innerHandler.obtainMessage();
							if (getMsgOverFlag) {
								msg.what = APPEND_DATA;
								msg.arg1 = msgIndx;

								float msgIdx1 = (float) (msgIndx + 0.99f);
								msg.obj = ChatModule.getInstance().getSessionMessages(String.valueOf(sessionID), msgIdx1, msgCount);
								innerHandler.sendMessage(msg);
							}
						}
					}
				} catch (Exception e2) {
					Log.error(TAG, "", e2);
				}
			}
		}
	}

	private Handler innerHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			if (msg.what == THE_FIRST_GET_MESSAGE_FROM_SERVER) {
				isFirstChat = false;
				m_chatData.clear();
				Log.info("TAG", "THE_FIRST_GET_MESSAGE_FROM_SERVER forward m_chatData:" + m_chatData.size());
				m_chatData = (List<ChatSessionMessage>) msg.obj;
				Log.info("TAG", "m_chatData size :" + m_chatData.size());
				chatadapter.setMessages(m_chatData);
				chatList.setAdapter(chatadapter);
				chatadapter.notifyDataSetChanged();
				chatList.setSelection(m_chatData.size() - 1);
				if (m_chatData.size() != 0) {
					ChatSessionMessage lastedMessage = m_chatData.get(m_chatData.size() - 1);
					lastIndexTillNewMsgIconInvisible = (int) lastedMessage.msgIndex;
				}
				// 服刊广播消息，发送消息显示接口调用
				if (sessionType == EMessageSessionType.Broadcast) {
					syncMessagesReportAndReceiver(m_chatData);
					sendMessageReport(m_chatData);
				}
				sendSessionMessageReport(m_chatData);
				checkShowAt();
			}

			else if (msg.what == CARDINFO_REFRESH) {
				mProgressBar.setVisibility(View.GONE);
				mUrlTip.setVisibility(View.GONE);
				MessageCardInfo carInfo = (MessageCardInfo) msg.obj;
				getPopupWindow();
				setPopuptWindowCarInfo(carInfo);

				int[] location = new int[2];
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setFocusable(false);
				popupWindow.setAnimationStyle(R.style.PopupAnimation);
				popupWindow.setOutsideTouchable(true);
				sendmessage_linearlayout.getLocationOnScreen(location);

				sendMsgContent.requestFocus();

				// 获取屏幕宽度
				Display localDisplay1 = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay();
				int screenWidth = localDisplay1.getWidth();
				((GradientDrawable) popupWindow.getContentView().getBackground()).setColor(Color.parseColor("#ffffff"));
				popupWindow.showAtLocation(sendmessage_linearlayout, 0, location[0] + (screenWidth - popupWindow.getWidth()) / 2, location[1]
						- popupWindow.getHeight());
				sendMsgContent.requestFocus();

			} else if (msg.what == PROGRESS_END) {
				mProgressBar.setVisibility(View.GONE);
				if (popupWindow == null || !popupWindow.isShowing()) {
					mUrlTip.setVisibility(View.VISIBLE);
				}
			} else if (msg.what == PROGRESS_BEG) {
				if (mProgressBar != null) {
					if (mProgressBar.getVisibility() != View.VISIBLE) {
						mProgressBar.setVisibility(View.VISIBLE);
					}
				}
			} else if (msg.what == PROGRESS_STOP) {
				if (mProgressBar != null) {
					if (mProgressBar.getVisibility() == View.VISIBLE) {
						mProgressBar.setVisibility(View.GONE);
					}
				}
			} else if (msg.what == GET_THE_HISTORY_MESSAGE_FROM_SERVER) {
				List<ChatSessionMessage> data = (List<ChatSessionMessage>) msg.obj;
				if (data.size() == 0) {
					messageLoadOver();

				} else {
					notifyAdapterFresh(data);
					if (sessionType == EMessageSessionType.Broadcast) {
						syncMessagesReportAndReceiver(data);
						sendMessageReport(data);
					}
					sendSessionMessageReport(data);
					checkShowAt();
				}
			} else if (msg.what == NOTICE_RECORD_TIME) {

				int seconds = msg.arg1;
				if (!timeMax) {
					timeHint.setText(context.getResources().getString(R.string.m02_kk_chat_send_voice_remain_time)
							+ (MAX_VOICE_LENGTH - seconds)
							+ context.getResources().getString(R.string.m02_kk_chat_send_voice_second));
				}
			} else if (msg.what == TIME_OUT) {
				timeHint.setText(context.getResources().getString(R.string.m02_kk_chat_send_voice_finger_loosen));
				recordButton.setText(context.getResources().getString(R.string.m02_kk_chat_record_voice_hint));
				voice_rcd_hint_rcding.setVisibility(View.GONE);
				voiceStopTime = System.currentTimeMillis();
				flag = ACTION_NOT_RECORD;
				int length = (int) ((voiceStopTime - voiceStartTime) / 1000);
				timeMax = false;
				stop();
				sendVoiceMsg(length);

			} else if (msg.what == CHAT_MESSAGE_CAHNGE) {

				Bundle bundle = msg.getData();
				String bcSessionID = bundle.getString("SESSIONID");
				if (!bcSessionID.equals(sessionID)) {
					return;
				}
				int serverMsgID = bundle.getInt("MSGID");
				final ArrayList<ChatSessionMessage> messages = ChatModule.getInstance().getChatsesseionMSG(bcSessionID, serverMsgID);

				if (messages.size() >= 1) {

					ChatSessionMessage firstMessage = messages.get(0);

					int lastIndex = ChatModule.getInstance().getSessionCommandMessages(bcSessionID, chatadapter.getLastIndex());

					if ((int) firstMessage.msgIndex - chatadapter.getLastIndex() - lastIndex > 1) {
						if (firstMessage.localMsgType == 0) {
							chatadapter.ChatDataByMsgId(serverMsgID, firstMessage);
							chatadapter.notifyDataSetChanged();
							return;
						}
						getGAPMessageThread.addTask((int) firstMessage.msgIndex);
					} else {
						for (ChatSessionMessage message : messages) {

							float cMsgIdx = message.msgIndex;
							if (message.localMsgType == 1 || message.localMsgType == 9 || message.localMsgType == 10) {
								chatadapter.addMessage(message);
								final ChatSessionMessage tempMSG = message;
								List<ChatSessionMessage> ms = new ArrayList<ChatSessionMessage>();
								ms.add(tempMSG);
								if (sessionType == EMessageSessionType.Broadcast) {
									sendMessageReport(ms);
								}
								sendSessionMessageReport(ms);
							} else {
								int position_id = chatadapter.ChatDataByMsgId(serverMsgID, message);
								if (position_id == -1) {
									if (UserManager.getInstance().getUserPCState() == PCState.ONLINE) {
										m_chatData.add(message);
										chatadapter.notifyDataSetChanged();
										if (sessionType == EMessageSessionType.Broadcast) {
											final ChatSessionMessage tempMSG = message;
											List<ChatSessionMessage> ms = new ArrayList<ChatSessionMessage>();
											ms.add(tempMSG);
											syncMessagesReportAndReceiver(ms);
										}
									}
								}

								if ((int) message.msgIndex >= lastIndexTillNewMsgIconInvisible) {
									lastIndexTillNewMsgIconInvisible = (int) message.msgIndex;
								}

							}
						}

						innerHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								checkNewUnreadMsgIcon();
							}
						}, 300);
					}
				}
				EWeixinBroadcastSender.getInstance().sendSessionChangeBC(bcSessionID);

			} else if (msg.what == IMAGE_DOWNLOAD_OVER) {

				// 更新消息资源
				Bundle bundle = msg.getData();
				int localMsgID = bundle.getInt("LOCALMSGID");
				int localResID = bundle.getInt("LOCALRESID");

				Log.error(TAG, "msgId:" + localMsgID + "   resId:" + localResID);
				chatadapter.refreshMessageRes(sessionID, localMsgID, localResID);
			} else if (msg.what == SINGLE_REFRESH) {

				int position = msg.arg1;
				List<ChatSessionMessage> msgs = ChatDAO.getChatsesseionMSG(sessionID, position);
				for (ChatSessionMessage message : msgs) {
					chatadapter.ChatDataByMsgId(position, message);
				}

			} else if (msg.what == HIDE_SETTING) {

			} else if (msg.what == ADD_SINGLE) {
				ChatSessionMessage data = (ChatSessionMessage) msg.obj;
				chatadapter.addMessage(data);
				chatList.setSelection(chatadapter.getCount());
			} else if (msg.what == MESSAGE_LOAD_OVER) {
				messageloadover.setVisibility(View.GONE);
				if (timer != null) {
					timer.cancel();
					timer.purge();
					timer = null;
				}
			} else if (msg.what == GET_THE_HISTORY_MESSAGE_FROM_SERVER_ERROR) {
				messageLoadOver();
			} else if (msg.what == REFRESH_ALL) {
				// 重新更新全局视图
				int updateIndex = msg.arg1;
				m_chatData = ChatModule.getInstance().getSessionMessages(sessionID, (float) (updateIndex + 0.99f), MESSAGE_PAGE_SIZE);
				if (m_chatData.size() != 0) {
					ChatSessionMessage msm = m_chatData.get(0);
					lastmsgIdx = msm.msgIndex;// 当前页刷新消息最小值
				} else {
					isFirstChat = true;
				}
				chatadapter=new BaseItemAdapter(m_chatData,sessionID,context,messageControlHandler);
				chatList.setAdapter(chatadapter);
				chatadapter.notifyDataSetChanged();

				innerHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						checkNewUnreadMsgIcon();
					}
				}, 300);
			}

			else if (msg.what == APPEND_DATA) {
				int updateIndex = msg.arg1;
				List<ChatSessionMessage> messages = (List<ChatSessionMessage>) msg.obj;
				chatadapter.addMessages(messages);
				checkNewUnreadMsgIcon();
			} else if (msg.what == USER_LEAVE_JOB) {
				CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_user_leave_job));

			} else if (msg.what == CHAT_MESSAGE_RECALL) {
				Log.debug(TAG, "消息撤回更新中");
				Bundle bundle = msg.getData();
				String bcSessionID = bundle.getString("SESSIONID");
				if (!bcSessionID.equals(sessionID)) {
					return;
				}

				int serverMsgID = bundle.getInt("MSGID");
				final List<ChatSessionMessage> messages = ChatDAO.getChatsesseionMSG(sessionID, serverMsgID);
				for (ChatSessionMessage message : messages) {
					chatadapter.ChatDataByMsgId(serverMsgID, message);
				}
			} else if (msg.what == HIDE_GROUP_DETAIL) {
				int groupID = msg.arg1;
				EMessageSessionType type = sessionType;
				hidegroupDetail(groupID, type);
			} else if (msg.what == MOVE_ERROR_MSG_TO_LAST) {
				int localMsgID = msg.arg1;
				final int newLastIndex = chatadapter.moveItemToLast(localMsgID);
				innerHandler.post(new Runnable() {
					@Override
					public void run() {
						chatList.setSelection(chatadapter.getCount() - 1);
					}
				});

				lastIndexTillNewMsgIconInvisible = newLastIndex;
			} else if (msg.what == 1101) {
				WaittingDialog.endWaittingDialog();
				CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_already_sended));
			}

		};
	};

	private List<Integer> reportCacheListPlaceholderUnused;

	List<Integer> reportCacheList = new ArrayList<Integer>();

	Handler messageControlHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100001:
				chatadapter.notifyDataSetChanged();
				break;
			case 100002:
				WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m02_str_chat_sendding));
				break;
			case 100003:
				WaittingDialog.endWaittingDialog();
				break;
			case 100004: {
				int localMsgID = msg.arg1;
				final int newLastIndex = chatadapter.moveItemToLast(localMsgID);
				innerHandler.post(new Runnable() {
					@Override
					public void run() {
						chatList.setSelection(chatadapter.getCount() - 1);
					}
				});
				lastIndexTillNewMsgIconInvisible = newLastIndex;
				break;
			}
			case 100006: {
				ChatSessionMessage message = (ChatSessionMessage) msg.obj;
				chatadapter.addMessage(message);
				innerHandler.post(new Runnable() {
					@Override
					public void run() {
						chatList.setSelection(chatadapter.getCount() - 1);
					}
				});
				lastIndexTillNewMsgIconInvisible = (int) message.msgIndex;
				break;
			}
			case 100007: {
				int localMsgID = msg.arg1;
				ChatSessionMessage message = ChatModule.getInstance().getMessageByLocaMsgIDX(sessionID, localMsgID);
				chatadapter.ChatDataByMsgId(localMsgID, message);
				break;
			}
			case 100008: {
				final int serverMsgId = msg.arg1;
				// 已上报过的消息或未连接时不再上报
				if (!reportCacheList.contains(new Integer(serverMsgId))
						&& CommunicatorManager.getInstance().getCmdConnectState() != ConnState.UN_CONNECT) {
					reportCacheList.add(new Integer(serverMsgId));
					new Thread() {
						@Override
						public void run() {
							ChatModule.getInstance().syncMessageReport(sessionID, serverMsgId);
						}
					}.start();
				}
				break;
			}
			default:
				break;
			}
		}
	};

	private TextView titleSessionName;

	TextView unreadText;

	int lastIndexTillNewMsgIconInvisible = 0;

	private boolean initDraft = false;

	class MyTextWatcher implements TextWatcher {

		Timer timer = null;
		TimerTask task = null;

		@Override
		public void onTextChanged(final CharSequence s, int start, int before, int count) {

			String stringMsg = s.toString();

			if (stringMsg.equals("")) {
				sendToMsg.setVisibility(View.GONE);
				selectMore.setVisibility(View.VISIBLE);

			} else {
				sendToMsg.setVisibility(View.VISIBLE);
				selectMore.setVisibility(View.GONE);
			}

			// 敲击退格时 不显示 成员选择 功能
			if (!(lastEditStringLength < stringMsg.length())) {
				lastEditStringLength = stringMsg.length();
				processFaceFlag = false;
				return;
			}

			lastEditStringLength = stringMsg.length();

			// 如果是qq表情不做处理
			if (processFaceFlag) {
				processFaceFlag = false;
				return;
			}

			char editChar = s.charAt(s.length() - 1);

			if (!initDraft) {
				return;
			}

			if (("" + editChar).equals("@")) {
				if (sessionType == EMessageSessionType.Discuss || sessionType == EMessageSessionType.Group) {
					String faceParsedStringMsg = null;
					faceParsedStringMsg = sendMsgContent.getText().toString();

					final ArrayList<ChatGroupMember> oldData = ChatModule.getInstance().getAtMemberList(faceParsedStringMsg);

					ChooseUtil.getInstance().toChooseAtMe(context, pID, oldData, true);
					ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {

						@Override
						public void onChooseResult(List<ChatGroupMember> printData) {
							ChooseUtil.getInstance().removeCallBack(this);

							if (printData == null || printData.size() == 0) {
								return;
							} else {
								List<ChatGroupMember> newData = new ArrayList<ChatGroupMember>();
								String atStr = null;
								final String faceParsedStringMsg = sendMsgContent.getText().toString();
								for (ChatGroupMember member : printData) {
									if (faceParsedStringMsg.contains(member.name + "|" + member.memberID + "\u0001")) {
										continue;
									}
									newData.add(member);
								}

								if (newData.size() == 0) {
									return;
								}

								atStr = getAtStrBySelectedPersons(newData);
								int cursorIndex = FaceModule.getCursorIndex(sendMsgContent);
								String text = FaceModule.insertContentAtIndex(faceParsedStringMsg, atStr, cursorIndex);
								processFaceFlag = true;

								sendMsgContent.setText(FaceModule.convertStringNew(context, text, false, true));
								FaceModule.moveCursorToIndex(sendMsgContent, cursorIndex, atStr.length());

								showkeyboard();
							}
						}
					});
				}
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(final Editable s) {
			if (mBChangeIuputMethod != true) {
				return;
			}
			final String strUrl = s.toString();

			mProgressBar.setVisibility(View.GONE);
			mUrlTip.setVisibility(View.GONE);

			if (isURL(strUrl)) {
				if (timer == null) {
					timer = new Timer(true);
				}
				if (task != null) {
					task.cancel();
				}
				task = new TimerTask() {
					@Override
					public void run() {
						String sendmsg = sendMsgContent.getText().toString();
						dealStrUrl(sendmsg);
					}
				};
				timer.schedule(task, 100);
			}
		}

	}

	public void dealStrUrl(String url) {

		if (TextUtils.isEmpty(url) || url.length() > 2000) {
			return;
		}

		final String strUrl = getShareUrl(url);
		if (strUrl.equals(url.trim()) == false) {
			return;
		}

		if ("".equals(strUrl)) {
			return;
		}

		Message msg = innerHandler.obtainMessage();
		msg.what = PROGRESS_BEG;
		innerHandler.sendMessage(msg);

		new Thread(new Runnable() {
			@Override
			public void run() {
				MessageCardInfo carInfo = ChatModule.getInstance().getUrlInfo(strUrl, mStrUA);
				if (sendMsgContent.getText().toString().equals(strUrl)) {
					if (carInfo.title != null && !"".equals(carInfo.title)) {
						Message msg = innerHandler.obtainMessage();
						msg.obj = carInfo;
						mCardInfo = carInfo;
						msg.what = CARDINFO_REFRESH;
						innerHandler.sendMessage(msg);
					} else {
						Message msg = innerHandler.obtainMessage();
						msg.what = PROGRESS_END;
						innerHandler.sendMessage(msg);
					}
				} else {
					Message msg = innerHandler.obtainMessage();
					msg.what = PROGRESS_STOP;
					innerHandler.sendMessage(msg);
				}
			}
		}).start();

	}

	public String getShareUrl(String str) {
		String urlValue = "";
		Pattern p = Pattern
				.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)",
						Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str);
		if (m.find()) {
			urlValue = m.toMatchResult().group(0);
		}
		return urlValue;
	}

	public static boolean isURL(String str) {
		String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
		Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str);
		String resultStr = "";
		if (m.find()) {
			// 获取匹配的字符串
			resultStr = m.toMatchResult().group(0);
		}

		if (resultStr.equals(str)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onRefresh() {
		if (isFirstChat) {
			return;
		}
		if (onFling) {
			return;
		}

		ConnState state = CommunicatorManager.getInstance().getCmdConnectState();
		List<ChatSessionMessage> data = new ArrayList<ChatSessionMessage>();
		if (state == ConnState.UN_CONNECT) {
			data = ChatModule.getInstance().getSessionMessages(sessionID, lastmsgIdx, MESSAGE_PAGE_SIZE);
			if (data.size() == 0) {
				return;
			}
			notifyAdapterFresh(data);
			lastmsgIdx = data.get(0).msgIndex;
		} else {
			onFling = true;
			maxIdx = m_chatData.get(0).msgIndex;// 设置为当前消息列表头部的消息下标
			Log.info("TAG", "下拉为" + maxIdx);
			if (maxIdx == 1) {
				messageLoadOver();

				return;
			}
			// 从服务器获取历史消息到本地
			new Thread(new Runnable() {
				@Override
				public void run() {
					ObjectHolder obj = new ObjectHolder();
					boolean getMsgOverFlag = ChatModule.getInstance().getSessionMessagesFromServer(sessionID, (int) maxIdx - 1,
							MESSAGE_PAGE_SIZE, serverSessionID);
					Message msg = innerHandler.obtainMessage();
					if (getMsgOverFlag) {
						msg.what = GET_THE_HISTORY_MESSAGE_FROM_SERVER;
						obj.value = ChatModule.getInstance().getSessionMessages(String.valueOf(sessionID), maxIdx, MESSAGE_PAGE_SIZE);
						msg.obj = obj.value;
						innerHandler.sendMessage(msg);
					} else {
						msg.what = GET_THE_HISTORY_MESSAGE_FROM_SERVER_ERROR;
						msg.obj = true;
						innerHandler.sendMessage(msg);
					}

					onFling = false;
				}
			}).start();
		}
	}

	private void notifyAdapterFresh(List<ChatSessionMessage> data) {

		List<ChatSessionMessage> oldData = new ArrayList<ChatSessionMessage>();
		oldData.addAll(data);
		oldData.addAll(m_chatData);
		m_chatData = oldData;
		chatadapter.setMessages(m_chatData);
		chatadapter.notifyDataSetChanged();
		if (m_chatData.size() > MESSAGE_PAGE_SIZE) {
			if (data.size() < MESSAGE_PAGE_SIZE) {
				chatList.setSelection(data.size() + 1);

			} else {
				chatList.setSelection(MESSAGE_PAGE_SIZE + 1);
			}
		}
		maxIdx = (int) m_chatData.get(0).msgIndex;
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (unreadText != null && unreadText.getVisibility() == View.VISIBLE) {
				checkNewUnreadMsgIcon();
			}
		} else {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				if (fromSearch) {
					chatadapter.setSearchIndex(0);
					chatadapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ChatModule.getInstance().setCurrentLocalSessionId(sessionID);
		final ChatSession session = ChatModule.getInstance().getSessionInfo(sessionID);
		if (session.maxMessageIndex > session.userReadIndex) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					ChatModule.getInstance().markMessageReaded(sessionType, chatsessionInfo.localSessionId, chatsessionInfo.serverSessionId,
							session.maxMessageIndex);
				}
			}).start();
		}

		if (sessionType == EMessageSessionType.P2P) {
			if (ContactModule.getInstance().getPerson(pID) != null) {
				if (ContactModule.getInstance().getPerson(pID).userState != null) {
					EState userState = ContactModule.getInstance().getPerson(pID).userState;
					EState userstateTemp = EState.InValid;

				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		ChatModule.getInstance().setCurrentLocalSessionId("");
	}

	private LocalBroadcastManager mLocalBroadcastManager;
	private ChatMessageBroadReceiver receiver;

	public class ChatMessageBroadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, final Intent intent) {
			if (intent.getAction().equals("kk.message.change")) {
				String bcSessionID = intent.getStringExtra("kk.message.change.localSessionId");
				int bcMsgID = intent.getIntExtra("kk.message.change.localMsgId", 0);
				Log.info("TAG", "收到消息sessionID" + bcSessionID + "msgID" + bcMsgID);
				Message msg = innerHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("SESSIONID", bcSessionID);
				data.putInt("MSGID", bcMsgID);
				msg.what = CHAT_MESSAGE_CAHNGE;
				msg.setData(data);
				innerHandler.sendMessage(msg);

			} else if (sessionType == EMessageSessionType.Broadcast
					&& intent.getAction().equals("kk.broadcast.report.change")) {
				int msgID = intent.getIntExtra("kk.broadcast.msg.id", 0);

				ChatSessionMessage message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(sessionID, msgID);

				if (message != null) {
					int loaclMessageID = message.localMsgID;
					Message msg = innerHandler.obtainMessage();
					msg.arg1 = loaclMessageID;
					msg.what = SINGLE_REFRESH;
					innerHandler.sendMessage(msg);
				}
			} else if (intent.getAction().equals("kk.send_multi_pics")) {
				if (!ChatModule.getInstance().getCurrentLocalSessionId().equals(sessionID)) {
					return;
				}
				final ArrayList<String> picList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
				if (picList == null || picList.size() == 0) {
					CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_select_img));
					return;
				}

				new Thread() {
					public void run() {
						for (String picPath : picList) {
							sendImageMsg(picPath, false);
						}
					};
				}.start();
			} else if (intent.getAction().equals("kk.send_image_download_over")) {

				Log.info("TAG", "图片下载完成");

				final String localSessionID = intent.getStringExtra("kk.send_image_message_local_sessionId");
				final int localMsgID = intent.getIntExtra("kk.send_image_message_local_msgid", 0);
				final int localResID = intent.getIntExtra("kk.send_image_message_local_resid", 0);

				if (localSessionID == null || !localSessionID.equals(sessionID)) {
					return;
				}
				Message msg = innerHandler.obtainMessage();
				msg.what = IMAGE_DOWNLOAD_OVER;
				Bundle data = new Bundle();
				data.putInt("LOCALMSGID", localMsgID);
				data.putInt("LOCALRESID", localResID);
				msg.setData(data);
				innerHandler.sendMessage(msg);
			} else if (intent.getAction().equals("kk.chatGroup.info.change")) {
				intent.getIntExtra("kk.chatGroup.groupID", 0);
				checkMute();

			} else if (intent.getAction().equals("kk.gethistory")) {
				int msgIndx = intent.getIntExtra("kk.gethistory.maxindex", 0);
				if (msgIndx != 0) {
					getGAPMessageThread.addTask(msgIndx);
				}
			} else if (intent.getAction().equals("kk.personhead.longclick")) {
				String name = intent.getStringExtra("kk.personhead.longclick.name");
				int id = intent.getIntExtra("kk.personhead.longclick.id", 0);
				String oldContent = sendMsgContent.getText().toString();

				String atString = "@" + name + "|" + id + "\u0001";

				// 防止重复输入添加
				if (oldContent.contains(atString)) {
					return;
				}
				atString = atString + " ";
				int cursorIndex = FaceModule.getCursorIndex(sendMsgContent);
				oldContent = FaceModule.insertContentAtIndex(oldContent, atString, cursorIndex);
				processFaceFlag = true;
				sendMsgContent.setText(FaceModule.convertStringNew(context, oldContent, false, true));
				FaceModule.moveCursorToIndex(sendMsgContent, cursorIndex, atString.length());
				showkeyboard();

			} else if (intent.getAction().equals("kk.close.keyboard")) {
				hiddInputMethod();

				if (showImageBtnOrNot) {
					imageAndFaceFt.setVisibility(View.GONE);
					showImageBtnOrNot = false;
				}

			} else if (intent.getAction().equals("kk.message.filemsg_progress")) {

				String broadcastLocalSessionID = intent.getStringExtra("kk.message.filemsg_progress.localSessionID");
				if (!broadcastLocalSessionID.equals(sessionID)) {
					return;
				}

				if (chatadapter == null) {
					return;
				}

				chatadapter.notifyDataSetChanged();
			} else if (intent.getAction().equals("kk.choosefile")) {

				ArrayList<String> path = intent.getStringArrayListExtra("kk.choosefile.paths");

				SendFile(path);

			} else if (intent.getAction().equals("kk.message.recall")) {

				String bcSessionID = intent.getStringExtra("kk.message.change.localSessionId");
				int bcMsgID = intent.getIntExtra("kk.message.change.localMsgId", 0);

				Message msg = innerHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("SESSIONID", bcSessionID);
				data.putInt("MSGID", bcMsgID);
				msg.what = CHAT_MESSAGE_RECALL;
				msg.setData(data);
				innerHandler.sendMessage(msg);
			} else if (intent.getAction().equals("kk.user.leave.job")) {
				Message msg = innerHandler.obtainMessage();
				msg.what = USER_LEAVE_JOB;
				innerHandler.sendMessage(msg);
			} else if (intent.getAction().equals("kk.user.session.kick.off")) {
				int groupID = intent.getIntExtra("kk.msg.group.id", 0);
				EMessageSessionType type = EMessageSessionType.values()[intent.getIntExtra("kk.msg.session.type", 0)];
				hidegroupDetail(groupID, type);
			} else if (intent.getAction().equals("kk.msg.forward.complete")) {

				Message msg = innerHandler.obtainMessage();
				msg.what = 1101;
				msg.obj = true;
				innerHandler.sendMessage(msg);
			} else if (intent.getAction().equals("kk.message.report.change")) {
				final String bcSessionID = intent.getStringExtra("kk.messagereport.localmsgid");

				if (!bcSessionID.equals(sessionID)) {
					return;
				}

				int serverMsgID = intent.getIntExtra("kk.messagereport.servermsgid", -1);
				ChatSessionMessage message = ChatModule.getInstance().getChatsesseionMsgServerMsgID(sessionID, serverMsgID);

				if (message != null) {
					int loaclMessageID = message.localMsgID;
					Message msg = innerHandler.obtainMessage();
					msg.arg1 = loaclMessageID;
					msg.what = SINGLE_REFRESH;
					innerHandler.sendMessage(msg);
				}
			} else if (intent.getAction().equals("kk.connstate.change")) {
				if (CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT){
					reportCacheList.clear();
					chatadapter.notifyDataSetChanged();
				}
			}
		}
	}

	private void SendFile(ArrayList<String> paths) {
		if (paths.size() == 0) {
			Log.error(TAG, "并没有选择任何文件..");
			return;
		} else {
			String filePath = paths.get(0);
			File file = new File(filePath);
			if (!file.exists()) {
				Log.error(TAG, "\u6587\u4ef6\u4e0d\u5b58\u548b\u5728 .. path >> " + filePath);
				return;
			}
			long datasize = FileUtil.getFileSize(filePath);
			String fileContent = ChatModule.getInstance().generateFileMsgJson(file.getName(), "", datasize);
			final ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.File, fileContent, 0);

			m_chatData.add(msg);
			chatadapter.notifyDataSetChanged();

			chatList.setSelection(m_chatData.size() - 1);
			new Thread(new Runnable() {

				@Override
				public void run() {
					int errorCode = ChatModule.getInstance().sendChatMessage(msg);
					if (errorCode != 0) {
						Message msg1 = innerHandler.obtainMessage();
						msg1.arg1 = msg.localMsgID;
						msg1.what = SINGLE_REFRESH;
						innerHandler.sendMessage(msg1);
					}

					if (errorCode == 611) {
						hidegroupDetail(pID, sessionType);
					}
				}
			}).start();
		}
	}

	/**
	 * 发送录音消息
	 *
	 * @param length 录音时长（秒）
	 *
	 */
	private boolean sendVoiceMsg(int length) {

		record_chat_pop.setVisibility(View.GONE);

		final String voicePath = ChatModule.getInstance().getVoiceRealPath(sessionID, voiceName);
		String fileContent = ChatModule.getInstance().generateSoundMsgJson(voicePath, length);

		if (fileContent != null) {

			final ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.Sound, fileContent, 0);
			final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
			m_chatData.add(MSG);
			chatadapter.notifyDataSetChanged();
			chatList.setSelectionFromTop(m_chatData.size() - 1, 100);

			new Thread(new Runnable() {

				@Override
				public void run() {
					int errorCode = ChatModule.getInstance().sendChatMessage(MSG);
					if (errorCode == 0) {
						File file = new File(voicePath);
						if (file.exists()) {
							file.delete();
						}
					} else {
						Message msg = innerHandler.obtainMessage();
						msg.arg1 = MSG.localMsgID;
						msg.what = SINGLE_REFRESH;
						innerHandler.sendMessage(msg);
					}
					if (errorCode == 611) {
						hidegroupDetail(pID, sessionType);
					}
				}
			}).start();
		} else {
			CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_voice_err));
			return false;
		}
		return true;
	}

	/**
	 * 拍照 或者 选择图片 用来发送图片
	 *
	 * @param picPath
	 */
	private void sendImageMsg(String picPath, boolean needDelPicName) {

		String fileContent = ChatModule.getInstance().generatePicMsgJson(picPath, 0L);
		final ChatSessionMessage msg = ChatModule.getInstance().createMessage(sessionType, pID, EContentType.PicText, fileContent, 0);
		MessageRes res = (MessageRes) msg.contentObj;

		boolean flag = ChatModule.getInstance().compressImage(msg.localSessionId, msg.localMsgID, picPath, res.savePath, 0);

		long dataSize = FileUtil.getFileSize(picPath);
		String newPicContent = ChatModule.getInstance().generatePicMsgJson(picPath, dataSize);

		ChatModule.getInstance().updateMsgContent(msg.localSessionId, msg.localMsgID, newPicContent);
		res.dataSize = dataSize;

		ChatModule.getInstance().updateMsgRes(res);

		final ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
		Message mMsg = innerHandler.obtainMessage();
		mMsg.what = ADD_SINGLE;
		mMsg.obj = MSG;
		innerHandler.sendMessage(mMsg);

		if (!flag) {
			return;
		}

		int errorCode = ChatModule.getInstance().sendChatMessage(MSG);

		Message mmMsg = innerHandler.obtainMessage();
		mmMsg.arg1 = MSG.localMsgID;
		mmMsg.what = SINGLE_REFRESH;
		innerHandler.sendMessage(mmMsg);

		if (errorCode == 611) {
			hidegroupDetail(pID, sessionType);
		}

	}

	private void hidegroupDetail(int groupID, EMessageSessionType type) {

		ChatGroupType chatType = type == EMessageSessionType.Discuss ? ChatGroupType.DISCUSS : ChatGroupType.GROUP;
		ChatModule.getInstance().notifyUserKickOffChatGroup(groupID, chatType);
		if (groupID == pID && type == sessionType) {
			innerHandler.sendEmptyMessage(HIDE_SETTING);
		}
	}

	void checkMute() {
		ChatSession session = ChatModule.getInstance().getSessionInfo(sessionID);
		boolean isMute = session.mobileMsgNotifyOff;

		String addtion = ChatModule.getInstance().getSessionAddtionalProperty(sessionID, "kickoff");

		boolean kickoff = false;
		if (addtion != null && addtion.equals("true")) {
			kickoff = true;
		}

		ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(pID);

		if (group == null) {
			ChatGroupType chatType = sessionType == EMessageSessionType.Discuss ? ChatGroupType.DISCUSS : ChatGroupType.GROUP;
			ChatModule.getInstance().notifyUserKickOffChatGroup(pID, chatType);

		} else {
			if (kickoff || isMute) {
			} else {
			}

		}
	}

	private void messageLoadOver() {
		hideMessageAtMe();

		timer = new Timer();
		messageloadover.setVisibility(View.VISIBLE);
		TimerTask tt = new TimerTask() {

			@Override
			public void run() {

				Message msg = innerHandler.obtainMessage();
				msg.what = MESSAGE_LOAD_OVER;
				innerHandler.sendMessage(msg);
			}
		};
		timer.schedule(tt, 1 * 1000);
	}

	private void displayMessageAtMe(String message) {
		messageatme.setVisibility(View.VISIBLE);
		SpannableString spannableString = FaceModule.convertStringNew(context, message);
		messageatmetxt.setText(spannableString);
	}

	private void hideMessageAtMe() {
		messageatme.setVisibility(View.GONE);
		ChatModule.getInstance().deleteSessionAddtionalProperty(sessionID, "someoneatme");
		ChatModule.getInstance().updateSessionAtInfo(sessionID, 0, -100, -100);
	}

	void checkNewUnreadMsgIcon() {
		try {
			int lastVisibleIndex = chatList.getLastVisiblePosition();
			ChatSessionMessage lastVisibleMsg = null;
			if (lastVisibleIndex > m_chatData.size() - 1) {
				lastVisibleMsg = m_chatData.get(m_chatData.size() - 1);
			} else {
				lastVisibleMsg = m_chatData.get(lastVisibleIndex - 1);
			}
			ChatSessionMessage lastMessage = m_chatData.get(m_chatData.size() - 1);

			int lastVisibleMsgIndex = (int) lastVisibleMsg.msgIndex;
			int lastMessageIndex = (int) lastMessage.msgIndex;
			if (lastVisibleMsgIndex != lastMessageIndex) {
				unreadText.setVisibility(View.VISIBLE);
				int i = lastMessageIndex - lastIndexTillNewMsgIconInvisible;
				String unreadCount = i + "";
				unreadText.setText(unreadCount);
				if (lastMessageIndex - lastIndexTillNewMsgIconInvisible <= 0) {
					unreadText.setVisibility(View.GONE);
				}
			} else {
				chatList.setSelection(m_chatData.size() - 1);
				lastIndexTillNewMsgIconInvisible = lastMessageIndex;
				unreadText.setVisibility(View.GONE);
				unreadText.setText("0");
			}
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}

	private void sendMessageReport(List<ChatSessionMessage> datas) {

		List<Integer> serverMsgIDList = new ArrayList<Integer>();
		for (ChatSessionMessage message : datas) {
			if (message.localMsgType == 1 && message.msgStats != 4) {
				serverMsgIDList.add(message.msgID);
			}
		}

		final int[] msgIDs = new int[serverMsgIDList.size()];
		for (int i = 0; i < serverMsgIDList.size(); i++) {
			msgIDs[i] = serverMsgIDList.get(i);
		}

		if (msgIDs.length > 0) {
			new Thread() {
				@Override
				public void run() {
					ChatModule.getInstance().sendMessageReport(sessionID, msgIDs);
				}
			}.start();
		}
	}

	private void sendSessionMessageReport(List<ChatSessionMessage> datas) {

		List<Integer> serverMsgIDList = new ArrayList<Integer>();
		for (ChatSessionMessage message : datas) {
			if (message.localMsgType == 1 && message.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
				serverMsgIDList.add(message.msgID);
			}
		}

		final int[] msgIDs = new int[serverMsgIDList.size()];
		for (int i = 0; i < serverMsgIDList.size(); i++) {
			msgIDs[i] = serverMsgIDList.get(i);
		}

		if (msgIDs.length > 0) {
			new Thread() {
				@Override
				public void run() {
					ChatModule.getInstance().sendMessageReport(sessionID, msgIDs);
				}
			}.start();
		}
	}

	private void syncMessagesReportAndReceiver(List<ChatSessionMessage> datas) {
		for (ChatSessionMessage message : datas) {
			final int msgId = message.msgID;
			if (sessionType == EMessageSessionType.Broadcast && message.localMsgType == 0) {

				// 三天内的广播消息才同步回执
				if (System.currentTimeMillis() / 1000 - message.sendTime < 259200) {
					if (!ChatModule.getInstance().checkBroadcastSended(message)
							|| ChatModule.getInstance().getBroadcastUnreadReportInfo(message.msgID).size() != 0) {
						new Thread() {
							@Override
							public void run() {
								ChatModule.getInstance().syncMessageReport(msgId);
							}
						}.start();
					}
				}

				if (!ChatDAO.isBroadcastReceiverStateExist(msgId)) {
					new Thread() {
						@Override
						public void run() {
							ChatModule.getInstance().syncMessageReceiver(msgId);
						}
					}.start();
				}
			}
		}
	}

	void checkShowAt() {
		String addProtry = ChatModule.getInstance().getSessionAddtionalProperty(sessionID, "someoneatme");
		if (addProtry != null && !addProtry.isEmpty()) {
			displayMessageAtMe(addProtry);
		} else {
			hideMessageAtMe();
		}
	}

	String getAppName(String appID) {
		String appName = "";
		try {
			appName = AppModule.getInstance().getApp(appID).getAppName_i18n().getValue(LanguageManager.getInstance().getCurrLanguage());
		} catch (Exception e) {

		}
		return appName;
	}

	private void scrollToBottom() {
		chatList.deferNotifyDataSetChanged();
		if (chatList.getCount() > 0) {
			chatList.setSelection(chatList.getCount() - 1);
		}
	}

	boolean isMessageBetweenRecallAbleDuration(long sendTime) {
		String configStrValue = ConfigManager.getInstance().getGlobalConfig("kk_config_message_cancel_expire");
		if (configStrValue == null || configStrValue.equals("")) {
			return true;
		}

		try {
			int seconds = Integer.parseInt(configStrValue);

			if (seconds == 0) {
				return false;
			} else if (seconds < 0) {
				return true;
			}

			long ts = System.currentTimeMillis() / 1000 - sendTime;

			if (ts >= seconds) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return true;
		}
	}
}
