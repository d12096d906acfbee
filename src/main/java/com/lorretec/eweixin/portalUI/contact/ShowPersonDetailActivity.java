/*
 * Shows one contact's detail page: it reads the person for the "userID" intent extra from
 * ContactModule, fills the header, phone, department, position, address and memo views, and wires
 * the call, SMS, chat, mail, share and copy actions. childOnCreate runs the steps in a fixed
 * order: menu strings, drawables, views, then data, then listeners, so listeners find bound views
 * and loaded data. Background threads for the person sync, favorite add or remove and nickname
 * sync report back through the Handler or handler.post, so views are only touched on the main
 * thread. A registered receiver turns sync-finished and icon-changed broadcasts into handler
 * messages that refresh the page. Field visibility comes from a JSON config read in
 * setShowAndEdit, and per-field isContactFuncVisible codes then blank or disable values.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.EState;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.avchat.AVChatModule;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptAddress;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.NickName;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.lorretec.eweixin.portalUI.utils.ActionSheetNew;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.lorretec.eweixin.util.PhoneNumUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides its own lifecycle code, the activity is the click listener for the top phone and SMS
 * buttons, which setupViewByUserData points at this, so both arrive in onClick(View).
 */
public class ShowPersonDetailActivity extends TitleManageActivity implements View.OnClickListener
{

    /**
     * App code looked up in AppModule to launch the mail plugin. When no app has this code, the
     * top mail button is disabled, the mail row gets no click listener, and mailOnclickListener
     * logs and returns.
     */
    public static final String MAIL_CONST = "KK-WEBMAIL";
    //handler 消息标示
    public static final int HANDLE_MASK = 10000;
    public static final int FEQUENT_CONTACTOR_CHANGE = HANDLE_MASK + 1;
    public static final int REFRESH_PERSON_CONTENT = HANDLE_MASK + 2;
    public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 3;

    /**
     * ACTION values travel in msg.arg2 of FEQUENT_CONTACTOR_CHANGE so the handler knows whether
     * the request was an add (20001) or a remove (20002); arg1 carries the result code.
     */
    public static final int ACTION_MASK = 20000; //这里是定义传入arg2
    public static final int ACTION_ADD_FEQUENT_CONTACTOR = ACTION_MASK + 1;
    public static final int ACTION_REMOVE_FEQUENT_CONTACTOR = ACTION_MASK + 2;
    //===============================

    private ImageView mIv_icon;//联系人头像
    private TextView mTv_name;//联系人姓名
    private ImageView mIv_sexIcon;
    private TextView mTv_signature;//个性签名
    protected RelativeLayout alias_name_line;//联系人别名布局
    private TextView mTv_alias_name;//联系人别名
    private LinearLayout phoneLayout;//联系人手机布局
    private TextView mTv_short_mobile;//联系人虚拟短号
    private TextView mTv_cell_phone;//联系人电话
    private TextView mTv_cell_email;//联系人邮箱
    private TextView moreIcon;//更多按钮
    private TextView backIcon;//返回按钮
    //顶部 info 按钮区域
    private RelativeLayout info_invalid;//对应人员状态为 无效
    private TextView btnSMSTop;
    private TextView btnPhoneTop;//发起电话按钮
    protected TextView btnMsgTop;//发送信息按钮
    protected TextView btnEmailTop;//发送邮件按钮

    protected RelativeLayout mL_cell_short_mobile_line;
    protected RelativeLayout mL_cell_person_phone_line;
    protected RelativeLayout mL_cell_email_line;//人员邮箱布局 邮箱行
    protected RelativeLayout shareLine;
    protected RelativeLayout mL_number_line;
    private TextView mL_number_title;
    private TextView mTv_number_name;
    protected RelativeLayout mLl_dept_line;
    private TextView mTv_show_dept;
    private LinearLayout mLl_position_line;
    private TextView mLl_position_title;
    private TextView mTv_show_position;
    private TextView mTv_show_position_des;
    protected RelativeLayout mL_adr_line;
    private TextView mTv_adr;
    protected RelativeLayout mLl_memo_line;
    private TextView mTv_memo;


    /**
     * Menu built by the last click on the more icon. onClickAddPhoneBook indexes into this same
     * array, so the array and the sheet's item indices must stay in step.
     */
    private String[] menuStrs;

    /**
     * Accumulator for getDeptInfo's recursive walk; it is recreated in setupViewByUserData before
     * any use.
     */
    private StringBuilder deptInfosb;
    protected DeptInfo mainDeptInfo;//主部门信息

    /**
     * menu_str_favorite always holds either the add or the delete string. setupViewByUserData
     * picks it from the favorite state, and the handler flips it after a successful change.
     */
    String menu_str_call;
    String menu_str_save_contact;
    String menu_str_copy;
    String menu_str_favorite;
    String menu_str_add_favorite;
    String menu_str_del_favorite;
    String menu_str_cancel;

    //当前的用户id
    protected int userID;
    /**
     * When non-null, goToTelOrSMS puts this text into the "sms_body" extra of the SMS intent.
     */
    protected String contactorPlugWords; //跳转过来时带的自定义信息，作为短信内容

    /**
     * All numbers from PhoneNumUtil.getAllPhoneNum; whether it is empty decides if the call entry
     * is offered and, with avChatEnable, whether the phone and SMS buttons start enabled.
     */
    private String[] phoneNumArray;//人员电话数组
    protected PersonInfo info;//人员信息

    /**
     * Refreshed from ContactModule on every data load and flipped by the handler; it decides
     * whether the favorite action adds or removes.
     */
    private boolean isFavoritePerson;//是否为常用联系人
    private boolean isSelf;

    private Drawable email_icon_disabled;
    private Drawable msg_icon_disabled;
    private Drawable sms_icon_disabled;
    private Drawable phone_icon_disabled;

    /**
     * Gates the audio and video entries of the call menu and keeps the phone button enabled even
     * when no number is shown.
     */
    private boolean avChatEnable;

    private InnerReceiver receiver;//广播接收器

    private LinearLayout titleBar;
    private View titleContent;
    /**
     * Title offset computed once in setTitleScrollListener: zero or negative, never further than
     * 118dp from zero.
     */
    private int titleScrollOffset;

    private Context mContext;

    /**
     * 是否是在集成插件中调用了inner
     */
    protected boolean inPluginCall = false;

    String wallPaperFile = "";

    /**
     * Filled during each data load and read by setAllPhonellTestBlank; cleared before each refill
     * so refreshes don't pile up entries.
     */
    private List<View> phonellList = new ArrayList<>();

    /**
     * 当前人员的手机、短号、固话、email 都被设为 不可见的情况
     */
    boolean isHidePhoneContacts = false;

    /**
     * Built on the main thread with the activity, so messages sent from the worker threads below
     * run their view updates there.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
                // The waiting dialog opened in onClickFavoritePerson is closed first, whatever the
                // result. An arg1 of 0 means success; any other code is appended to the error
                // toast.
                case FEQUENT_CONTACTOR_CHANGE:
                    WaittingDialog.endWaittingDialog();
                    /**
                     * msg.arg1 为错误代码
                     */
                    int arg1 = msg.arg1;
                    int arg2 = msg.arg2;
                    if (arg1 == 0)
                    {
                        // arg2 标识 是为添加还是删除一个常客
                        if (arg2 == ACTION_ADD_FEQUENT_CONTACTOR)
                        {
                            //给出添加为常客的成功提示,同时改变 菜单字段，使其能删除常客
                            menu_str_favorite = menu_str_del_favorite;
                            isFavoritePerson = true;
                            CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_favorite));
                            BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
                        } else
                        {
                            menu_str_favorite = menu_str_add_favorite;
                            isFavoritePerson = false;
                            CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_del_favorite));
                            BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
                        }
                    } else
                    {
                        // 提示 操作常客失败
                        CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_favorite_error) + arg1);
                    }
                    break;
                // Re-reads the person after a sync broadcast. This is also the path that fills the
                // page when info was still null in childOnCreate.
                case REFRESH_PERSON_CONTENT:
                    // 更新页面数据
                    info = ContactModule.getInstance().getPerson(userID);
                    if (info != null)
                    {
                        setupViewByUserData();
                    }
                    break;
                // Only acts once a person is loaded, because the icon call needs the name. An
                // invalid user is marked again after the icon is replaced.
                case REFRESH_CONTACTOR_ICON:
                    if (info != null)
                    {
                        //更新 icon信息
                        Bitmap contactorIcon = ContactModule.getInstance().getPersonIcon(userID, info.name_i18n.value());
                        mIv_icon.setImageBitmap(contactorIcon);
                        if (info.userState == EState.InValid)
                        {
                            setUserInvalid();
                        }
                    }
                    break;
            }
        }
    };

    public static final String TAG = "ShowContactorDetailActivity";

    /**
     * Returns to the second activity in the ActivityManager stack, then opens or creates the P2P
     * session for this user and opens the chat screen with its localSessionId.
     */
    View.OnClickListener sendMsgOnclickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View arg0)
        {
            //进入聊天
            ActivityManager.getInstance().backToSecond();
            ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, userID, info.name_i18n.value(), false);
            Intent intent = new Intent(ShowPersonDetailActivity.this, KKChatMessageActivity.class);
            intent.putExtra("sessionID", session.localSessionId);
            intent.putExtra("fromContact", true);
            startActivity(intent);

        }
    };

    private String NULL_STR;

    /**
     * Shared by the dynamic phone rows and the short-number and telephone rows. It resolves the
     * number from the clicked view: a phone row reads its own cell_mobile text, the other two read
     * from info. It then offers call, save to phonebook, copy and cancel.
     */
    View.OnClickListener lineOnclickListener = new View.OnClickListener()
    {
        String mobile;

        @Override
        public void onClick(final View v)
        {
            if (info == null)
            {
                return;
            }
            if (v.getId() == R.id.cell_mobile_line)
            {
                mobile = ((TextView) v.findViewById(R.id.cell_mobile)).getText().toString().trim();
            } else if (v.equals(mL_cell_short_mobile_line))
            {
                mobile = info.shortNo;
            } else if (v.equals(mL_cell_person_phone_line))
            {
                mobile = info.telephone;
            }

            if (isEmpty(mobile))
            { //没有手机号码
                return;
            }

            RoundActionSheet actionSheetNew = new RoundActionSheet(ShowPersonDetailActivity.this);
            String[] items = new String[]{menu_str_call, menu_str_save_contact, menu_str_copy, menu_str_cancel
            };
            // The cancel entry is last, so its index, items.length - 1 (3 here), is passed as the
            // cancel position.
            actionSheetNew.addMenu(items, items.length - 1);
            actionSheetNew.setOnItemClickListener(new RoundActionSheet.OnItemClickListener()
            {
                @Override
                public void onItemClick(int index)
                {
                    // Index 0 calls through goToTelOrSMS type 1, index 1 inserts into the phone
                    // contacts once WRITE_CONTACTS is granted, index 2 copies the number, and
                    // index 3 (cancel) falls through with no action.
                    if (index == 0)
                    {
                        goToTelOrSMS(1, mobile);
                    } else if (index == 1)
                    {
                        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CONTACTS, new PermissionResultCallBack()
                        {
                            @Override
                            public void onResult(boolean hasPermission)
                            {
                                if (hasPermission)
                                {
                                    try
                                    {
                                        insertToPhoneContactor();
                                        //添加成功，弹出提示
                                        CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_to_phonebook));
                                    } catch (Exception e)
                                    {
                                        CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_to_phonebook_err));
                                        Log.error(TAG, "", e);
                                    }
                                }
                            }
                        });
                    } else if (index == 2)
                    {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("label", mobile));
                    }
                }
            });
            actionSheetNew.show();
        }
    };

    /**
     * Opens the mail plugin's compose page addressed to this person. It needs both a non-empty
     * email and an installed app with MAIL_CONST as its code; otherwise it only logs.
     */
    OnClickListener mailOnclickListener = new OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // 不为空
            if (info != null && !TextUtils.isEmpty(info.email))
            {
                //==================================
                //这里启动kk-webmail 插件
                //1.判断pluginCode = KK-WEBMAIL 的插件是否存在
                //2.如果存在就加载kk-webmail插件
                //3.如果不存在就记录错误并返回

                App app = AppModule.getInstance().getAppByCode(MAIL_CONST);
                if (app == null)
                {
                    Log.error(TAG, "没有appCode <" + MAIL_CONST + "> 对应的app");
                    return;
                }

                //构建 进入kk-webmail的参数
                Map<String, String> param = new HashMap<>();
                // 插件需要参数1 撰写页人员姓名
                param.put("personal", info.name_i18n.value());
                // 插件需要参数2 撰写页命令 ，必须为write
                param.put("cmd", "write");
                // 插件需要参数3 收件人邮箱地址
                param.put("toAddress", info.email);
                Was.getInstance().loadApp(app.getAppId(), null, param);

            } else
            {
                Log.error(TAG, "没有邮件信息");
            }

        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Order matters: views must be bound before setupViewByUserData fills them, and initListener
     * runs after that so the copy listeners capture already-filled text.
     */
    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();

        setContentView(R.layout.activity_contact_person_detail);
        mContext = this;
        // Placeholder text shown in place of any missing or hidden value.
        NULL_STR = mContext.getString(R.string.str_null);
        Intent getIntent = getIntent();
        userID = getIntent.getIntExtra("userID", 0);
        contactorPlugWords = getIntent().getStringExtra("words");
        // With no user id the page stays unbound and no receiver is registered, which is why
        // onDestroy checks receiver for null.
        if (userID == 0)
        {
            return;
        }
        // May be null when the person is not cached yet; the page then stays empty until the sync
        // broadcast triggers REFRESH_PERSON_CONTENT.
        info = ContactModule.getInstance().getPerson(userID);
        // Viewing one's own profile hides the memo and more menu and disables the contact buttons
        // later on.
        isSelf = (userID == UserManager.getInstance().getCurrUserID());

        initMenuStrs();

        initDrawable();

        initViews();

        if (info != null)
        {
            //更新页面数据
            setupViewByUserData();
        }
        // The long-click copy listeners for department, position and address capture their text
        // here, so they hold whatever was shown at creation time.
        initListener();//初始化控件事件响应

        StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.CONTACT,
                ActionStats.SceneAction.VIEW, "", ""));

        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.contactorSyncFinish");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // Passing a broadcast permission means only senders holding "kk.permission.bc_secure" can
        // deliver these actions to the receiver.
        registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
        //需要更新person数据
        new Thread()
        {
            @Override
            public void run()
            {
                ContactModule.getInstance().syncPerson(new int[]{userID});
            }
        }.start();
        setTitleScrollListener();
        avChatEnable = AVChatModule.getInstance().getAVChatEnable();
    }

    /**
     * Links the title bar to the page scroll. The title starts shifted by titleScrollOffset and
     * moves back toward zero as the user scrolls, within bounds.
     */
    private void setTitleScrollListener()
    {
        ScrollView scrollViewPerson = findViewById(R.id.person_detail_scrollview);
        View scrollContentView = findViewById(R.id.scroll_content);

        //低版本不滚动titlebar
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return;
        }

        // Posted so it runs after layout, when the title and content heights are measured rather
        // than zero.
        titleContent.post(new Runnable()
        {
            @Override
            public void run()
            {
                int abs;
                int screenH = AndroidUtil.getScreenHeight(context);
                int titleH = titleBar.getHeight();
                // The shift is the content height beyond the area below the title, capped at 118dp
                // and at least 0. Example: screen 2000px, title 300px, content 2100px gives 400;
                // at 3x density the cap is 354, so the offset is -354. With content 1500px the
                // value is -200, clamped to 0, so the title does not move.
                int realScrollH = scrollContentView.getHeight() - (screenH - titleH);
                int bindPhoneH = AndroidUtil.dip2px(context, 118); //title 最多上移118dp
                abs = Math.max(0, realScrollH <= bindPhoneH ? realScrollH : bindPhoneH);
                titleScrollOffset = 0 - abs;
                //默认上移
                titleContent.scrollBy(0, titleScrollOffset);
            }
        });

        scrollViewPerson.setOnScrollChangeListener(new View.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                // Three cases: at the very top, the title is restored to its full offset; within
                // the offset range it moves by the scroll delta plus a correction; past the range
                // it is scrolled back to 0.
                int computerTitleScrollOffset = Math.abs(titleScrollOffset);
                if (scrollY == 0)
                {
                    int destTitleTop = titleScrollOffset;
                    int realTitleTop = titleContent.getScrollY();
                    titleContent.scrollBy(0, (destTitleTop - realTitleTop));
                } else if (scrollY <= computerTitleScrollOffset)
                {
                    //可滚动范围
                    int offset = (scrollY - oldScrollY);
                    int realTitleTop = Math.abs(titleContent.getScrollY());
                    int offsetTitleTop = realTitleTop + scrollY; //修正
                    if (offsetTitleTop != computerTitleScrollOffset)
                    {
                        offset += (offsetTitleTop - computerTitleScrollOffset);
                    }

                    // A downward move is capped at realTitleTop so the title's scrollY never
                    // passes 0. An upward move is capped at the room left, so |scrollY| never
                    // exceeds the full offset.
                    if (offset > 0)
                    {
                        //向下滚动
                        if (offset > realTitleTop)
                        {
                            offset = realTitleTop;
                        }
                    } else
                    {
                        //向上滚动
                        int offsetAbs = Math.abs(offset);
                        int currOffsetCanUp = computerTitleScrollOffset - realTitleTop;
                        if (offsetAbs > currOffsetCanUp)
                        {
                            offset = 0 - currOffsetCanUp;
                        }
                    }
                    titleContent.scrollBy(0, offset);

                } else
                {
                    // 一次性上移到顶
                    int realTitleTop = titleContent.getScrollY();
                    // In this branch scrollY is zero or negative, so adding its absolute value
                    // lands the title exactly at 0.
                    titleContent.scrollBy(0, Math.abs(realTitleTop));
                }
            }
        });
    }

    /**
     * Loads the fixed menu labels once. menu_str_favorite is not set here; setupViewByUserData
     * sets it from the favorite state.
     */
    private void initMenuStrs()
    {
        menu_str_call = getResources().getString(R.string.m03_l_person_call_phone);
        menu_str_save_contact = getResources().getString(R.string.m03_add_to_phonebook);
        menu_str_copy = getResources().getString(R.string.m03_copy);
        menu_str_add_favorite = getResources().getString(R.string.m03_add_favorit_person);
        menu_str_del_favorite = getResources().getString(R.string.m03_del_favorit_person);
        menu_str_cancel = getResources().getString(R.string.m03_search_cancel);
    }

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so the four disabled icons get
     * bounds here, all sized to the SMS icon's minimum width and height.
     */
    private void initDrawable()
    {
        sms_icon_disabled = (getResources().getDrawable(R.drawable.person_detail_sms_disabled_new));
        phone_icon_disabled = (getResources().getDrawable(R.drawable.person_detail_phone_disabled_new));
        msg_icon_disabled = (getResources().getDrawable(R.drawable.person_detail_msg_disabled_new));
        email_icon_disabled = (getResources().getDrawable(R.drawable.person_detail_email_disabled_new));

        Rect bound = new Rect(0, 0, sms_icon_disabled.getMinimumWidth(), sms_icon_disabled.getMinimumHeight());
        sms_icon_disabled.setBounds(bound);
        phone_icon_disabled.setBounds(bound);
        msg_icon_disabled.setBounds(bound);
        email_icon_disabled.setBounds(bound);
    }

    /**
     * Back finishes the page, the avatar opens a large view, and the more icon opens the favorite
     * and phonebook sheet. The department and signature clicks, the copy long-clicks and the share
     * row are wired here too.
     */
    private void initListener()
    {
        // 左上角返回图标监听事件---返回相应的页面
        backIcon.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        //查看大图
        mIv_icon.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String personSrcIconPathToShow = ContactModule.getInstance().getPersonSrcIconPathToShow(userID);
                List<String> filePath = new ArrayList<>();
                filePath.add(personSrcIconPathToShow);
                Intent intent = new Intent();
                intent.setClass(ShowPersonDetailActivity.this, BigPicScanActivity.class);
                intent.putStringArrayListExtra("picPaths", (ArrayList<String>) filePath);
                intent.putExtra("userID", String.valueOf(userID));
                ShowPersonDetailActivity.this.startActivity(intent);
            }
        });

        //右上角加号按钮更多操作---添加为常客或者添加到手机通讯录
        moreIcon.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                final RoundActionSheet actionSheetNew = new RoundActionSheet(ShowPersonDetailActivity.this);

                final boolean isShowContactor = UserSettingModule.getInstance().getKKConfigShowContactor();

                if (isShowContactor)
                {
                    if (isHidePhoneContacts)
                    {
                        menuStrs = new String[]{menu_str_favorite, menu_str_cancel
                        };
                    } else
                    {
                        menuStrs = new String[]{menu_str_favorite, menu_str_save_contact,
                                menu_str_cancel
                        };
                    }
                } else
                {
                    menuStrs = new String[]{menu_str_save_contact, menu_str_cancel
                    };
                }

                actionSheetNew.addMenu(menuStrs, menuStrs.length - 1);
                actionSheetNew.setOnItemClickListener(new RoundActionSheet.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(int index)
                    {
                        // Index 0 means favorite only when the config is on. Every other index
                        // goes to onClickAddPhoneBook, which matches the label, so cancel does
                        // nothing.
                        if (isShowContactor)
                        {
                            if (index == 0)
                            { //添加或删除常客
                                onClickFavoritePerson();
                            } else
                            {
                                onClickAddPhoneBook(index);
                            }
                        } else
                        {
                            onClickAddPhoneBook(index);
                        }
                    }
                });
                actionSheetNew.show();
            }
        });

        // Attached only when info was available at creation; a person loaded later through the
        // refresh path does not get these two click listeners.
        if (info != null)
        {

            //查看部门
            mLl_dept_line.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View arg0)
                {
                    Intent intent = new Intent(ShowPersonDetailActivity.this, ShowDeptActivity.class);
                    intent.putExtra("init_deptId", info.departmentID);
                    startActivity(intent);
                }
            });

            // 查看个性签名详情
            mTv_signature.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View arg0)
                {
                    Intent intent = new Intent(ShowPersonDetailActivity.this, PersonSignatureActivity.class);
                    intent.putExtra("signature_detail", info.signature);
                    startActivity(intent);
                }
            });
        }

        //复制--部门
        mLl_dept_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_show_dept.getText().toString(),
                mLl_dept_line));
        //复制--职务
        mLl_position_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_show_position.getText().toString(),
                mLl_position_line));
        //复制--位置
        mL_adr_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_adr.getText().toString(),
                mL_adr_line));

        // Opens the timeline page of the KK-MOMENTS app for this user. The JSON page data is
        // URL-encoded, so userID 42 becomes enterPageData=%7B%22userID%22%3A42%7D.
        shareLine.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                App kkMomentsApp = AppModule.getInstance().getAppByCode("KK-MOMENTS");
                String url = kkMomentsApp.getEnterUrl() + "?enterPage=timeline&enterPageData=" + Uri.encode("{\"userID\":"+userID+"}");
                String appID = kkMomentsApp.getAppId();
                Was.getInstance().loadApp(appID, url);
            }
        });
    }

    /**
     * Shows a waiting dialog, then adds or removes the favorite on a worker thread. The result
     * code reaches the handler as FEQUENT_CONTACTOR_CHANGE, which closes the dialog and toggles
     * the state.
     */
    private void onClickFavoritePerson()
    {
        StatsManager.writeActionStats(new ActionStats(ActionStats.SceneType.CONTACT,
                ActionStats.SceneAction.SEARCH, "", ""));
        //显示waittingdialog
        WaittingDialog.initWaittingDialog(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_adding_favorite));
        // The current isFavoritePerson decides the direction: a favorite is removed, anyone else
        // is added. arg2 records which one was requested.
        if (isFavoritePerson)
        {//是否已经是常用联系人 ，是==》删除常客；否==》添加为常客
            new Thread()
            {
                @Override
                public void run()
                {
                    Message msg = handler.obtainMessage();
                    msg.what = FEQUENT_CONTACTOR_CHANGE;
                    // 删除某一常用联系人
                    msg.arg1 = ContactModule.getInstance().delFavoriteContactors(new int[]{userID});
                    msg.arg2 = ACTION_REMOVE_FEQUENT_CONTACTOR;
                    handler.sendMessage(msg);
                }

            }.start();
        } else
        {
            new Thread()
            {
                @Override
                public void run()
                {
                    Message msg = handler.obtainMessage();
                    msg.what = FEQUENT_CONTACTOR_CHANGE;
                    // 新增一常用联系人
                    msg.arg1 = ContactModule.getInstance().addFavoriteContactors(new int[]{userID});
                    msg.arg2 = ACTION_ADD_FEQUENT_CONTACTOR;
                    handler.sendMessage(msg);
                }

            }.start();
        }
        // This broadcast goes out right after the thread starts, before the result is known; the
        // handler sends it again on success.
        BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
    }

    /**
     * Acts only when the selected label equals the save-to-phonebook string and contacts are not
     * all hidden. Writing to the phonebook waits for WRITE_CONTACTS, and a failure shows the error
     * toast.
     */
    private void onClickAddPhoneBook(int index)
    {
        if (!isHidePhoneContacts)
        {
            //添加到手机通讯录（并提示）
            if (menu_str_save_contact.equals(menuStrs[index]))
            {
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CONTACTS, new PermissionResultCallBack()
                {
                    @Override
                    public void onResult(boolean b)
                    {
                        if (b)
                        {
                            try
                            {
                                insertToPhoneContactor();
                                //添加成功，弹出提示
                                CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_to_phonebook));
                            } catch (Exception e)
                            {
                                CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_to_phonebook_err));
                                Log.error(TAG, "", e);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Empties the cell_mobile text found under each entry of phonellList. It is used when the
     * phone field is hidden by contact rights.
     */
    private void setAllPhonellTestBlank()
    {
        if (phonellList != null)
        {
            for (int x = 0; x < phonellList.size(); x++)
            {
                View item = (View) phonellList.get(x);
                TextView mTv_cell_mobile = (TextView) item.findViewById(R.id.cell_mobile);
                mTv_cell_mobile.setText("");
            }
        }
    }

    /**
     * Binds every view once. The memo row is hidden for one's own profile, and the share row shows
     * only when a KK-MOMENTS app exists, labeled with that app's localized name. setShowAndEdit
     * runs at the end so config visibility applies even before any data arrives.
     */
    private void initViews()
    {
        titleBar = (LinearLayout) findViewById(R.id.title_layout);
        titleContent = findViewById(R.id.title_content);
        // 人员头像
        mIv_icon = (ImageView) findViewById(R.id.head_icon);

        //人员名字
        mTv_name = (TextView) findViewById(R.id.person_name);
        mIv_sexIcon = findViewById(R.id.person_detail_top_sex);
        mTv_signature = findViewById(R.id.signature);
        //人员别名布局
        alias_name_line = (RelativeLayout) findViewById(R.id.alias_name_line);
        //人员别名
        mTv_alias_name = (TextView) findViewById(R.id.tv_alias_name);
        //人员电话
        phoneLayout = (LinearLayout) findViewById(R.id.phonell);
        mL_cell_short_mobile_line = (RelativeLayout) findViewById(R.id.cell_short_mobile_line);
        mTv_short_mobile = (TextView) findViewById(R.id.cell_short_mobile);
        mL_cell_person_phone_line = (RelativeLayout) findViewById(R.id.cell_person_phone_line);
        mTv_cell_phone = (TextView) findViewById(R.id.cell_person_phone_number);
        //电子邮件
        mL_cell_email_line = (RelativeLayout) findViewById(R.id.cell_email_line);
        //电子邮件数字
        mTv_cell_email = (TextView) findViewById(R.id.cell_email_number);

        //KK-MOMENTS 入口行
        shareLine = (RelativeLayout) findViewById(R.id.share_line);

        TextView tv_share_name = (TextView) findViewById(R.id.tv_share_name);

        //人员工号布局
        mL_number_line = (RelativeLayout) findViewById(R.id.number_line);
        mL_number_title = (TextView) findViewById(R.id.number_text_title);
        //人员工号
        mTv_number_name = (TextView) findViewById(R.id.tv_number_name);
        //人员部门布局
        mLl_dept_line = (RelativeLayout) findViewById(R.id.dept_line);
        //人员部门
        mTv_show_dept = (TextView) findViewById(R.id.show_dept);
        //人员职务布局
        mLl_position_line = (LinearLayout) findViewById(R.id.position_line);
        mLl_position_title = (TextView) findViewById(R.id.position_text);
        //人员职务
        mTv_show_position = (TextView) findViewById(R.id.show_position);
        //人员职务描述
        mTv_show_position_des = (TextView) findViewById(R.id.show_position_des);
        //人员地址
        mL_adr_line = (RelativeLayout) findViewById(R.id.adr_line);
        mTv_adr = (TextView) findViewById(R.id.show_adr);

        //备注
        mLl_memo_line = (RelativeLayout) findViewById(R.id.memo_line);
        mTv_memo = (TextView) findViewById(R.id.show_memo);
        mLl_memo_line.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        //已无效（人员审核）
        info_invalid = (RelativeLayout) findViewById(R.id.invalid_layout);

        // 返回图标布局
        backIcon = (TextView) findViewById(R.id.back);

        //右上角加号按钮
        moreIcon = (TextView) findViewById(R.id.plus_icon);
        Drawable moreImage = getResources().getDrawable(R.drawable.chat_detail_icon);

        setPlusIconBg(moreImage);
        moreIcon.setVisibility(View.VISIBLE);

        App kkMomentsApp = AppModule.getInstance().getAppByCode("KK-MOMENTS");
        boolean isShowKKMomentsApp = kkMomentsApp != null;
        shareLine.setVisibility(isShowKKMomentsApp ? View.VISIBLE : View.GONE);
        if (isShowKKMomentsApp)
        {
            String timeLine = kkMomentsApp.getAppName_i18n().value();
            tv_share_name.setText(timeLine);
        }

        // 文字---发起KK消息
        btnMsgTop = findViewById(R.id.person_detail_top_msg);
        btnEmailTop = (TextView) findViewById(R.id.person_detail_top_email);

        // 文字---发起电话
        btnPhoneTop = (TextView) findViewById(R.id.person_detail_top_phone);
        // 文字---发起短信
        btnSMSTop = (TextView) findViewById(R.id.person_detail_top_sms);

        setShowAndEdit();
    }

    /**
     * 根据人员信息更新页面展示的数据
     */
    private void setupViewByUserData()
    {
        // Reads the favorite flag, the number array and the main department first, because the
        // steps below depend on them.
        isFavoritePerson = ContactModule.getInstance().isFavoritePerson(userID);//是否已是常用联系人
        phoneNumArray = PhoneNumUtil.getInstance().getAllPhoneNum(info); //电话号码 数组
        mainDeptInfo = ContactModule.getInstance().getDepartment(info.departmentID);

        //设置 顶部名字
        setTitleName(info.name_i18n.value());

        //设置 名字
        mTv_name.setText(info.name_i18n.value());

        //获得contactor的 头像
        Bitmap contactorIcon = ContactModule.getInstance().getPersonIcon(userID, info.name_i18n.value());
        mIv_icon.setImageBitmap(contactorIcon);

        // A null or UnKnown sex hides the icon; Male and Female pick the matching background.
        if (info.sex != null)
        {
            switch (info.sex)
            {
                case UnKnown:
                    mIv_sexIcon.setVisibility(View.GONE);
                    break;
                case Male:
                    mIv_sexIcon.setBackgroundResource(R.drawable.male);
                    mIv_sexIcon.setVisibility(View.VISIBLE);
                    break;
                case Female:
                    mIv_sexIcon.setBackgroundResource(R.drawable.female);
                    mIv_sexIcon.setVisibility(View.VISIBLE);
                    break;
            }
        } else
        {
            mIv_sexIcon.setVisibility(View.GONE);
        }

        mTv_signature.setText(info.signature);
        // 设置controls别名布局中内容
        mTv_alias_name.setText(isEmpty(info.aliasName) ? NULL_STR : info.aliasName);
        // Old rows are removed and the list cleared so a refresh rebuilds the phone section
        // instead of adding to it.
        phoneLayout.removeAllViews();
        phonellList.clear();
        LayoutInflater personLayoutInflater = LayoutInflater.from(this);

        //如果有手机号
        if (!isEmptyArray(info.phone_arr))
        {

            // One inflated row per entry of phone_arr, each with a long-click copying that number
            // and the shared row click. For example, two numbers give two rows. Text size 17 is
            // applied directly because these rows are created after the page refresher set up
            // sizes.
            for (int i = 0; i < info.phone_arr.length; i++)
            {
                View personPhoneNumUI = personLayoutInflater.inflate(R.layout.item_contact_person_phone_num, null);
                // 人员手机号码
                TextView mTv_cell_mobile = (TextView) personPhoneNumUI.findViewById(R.id.cell_mobile);
                mTv_cell_mobile.setText(info.phone_arr[i]);

                String phoneNum = info.phone_arr[i];
                personPhoneNumUI.setOnLongClickListener(new PhoneNumOnLongClickListener(phoneNum, personPhoneNumUI));
                personPhoneNumUI.setOnClickListener(lineOnclickListener);
                phoneLayout.addView(personPhoneNumUI);
                TextSizeStrategy textSizeStrategy = new TextSizeStrategy(17);
                textSizeStrategy.refreshSelf(mTv_cell_mobile);
                phonellList.add(phoneLayout);
            }
        } else
        {
            // With no numbers, a single placeholder row showing NULL_STR is added, with no click
            // or long-click listener.
            View personPhoneNumUI = personLayoutInflater.inflate(R.layout.item_contact_person_phone_num, null);
            // 人员手机号码
            TextView mTv_cell_mobile = (TextView) personPhoneNumUI.findViewById(R.id.cell_mobile);
            mTv_cell_mobile.setText(NULL_STR);
            phoneLayout.addView(personPhoneNumUI);
            TextSizeStrategy textSizeStrategy = new TextSizeStrategy(17);
            textSizeStrategy.refreshSelf(mTv_cell_mobile);
            phonellList.add(phoneLayout);
        }
        mTv_short_mobile.setText(isEmpty(info.shortNo) ? NULL_STR : info.shortNo);
        mTv_cell_phone.setText(isEmpty(info.telephone) ? NULL_STR : info.telephone);
        mTv_cell_email.setText(isEmpty(info.email) ? NULL_STR : info.email);
        // Both rows are re-enabled on every load because a previous load may have disabled them;
        // the visibility checks below disable them again if needed.
        mL_cell_person_phone_line.setEnabled(true);
        mL_cell_short_mobile_line.setEnabled(true);
        // 设置controls中控件的具体值--人员工号
        mTv_number_name.setText(isEmpty(info.jobNumber) ? NULL_STR : info.jobNumber);

        // 设置--部门
        deptInfosb = new StringBuilder();
        //将部门的名称用字符串的方式取出来
        String deptinfo = ContactModule.getInstance().getUserVisibleDeptString(mainDeptInfo);
        mTv_show_dept.setText(deptinfo);
        // Code 6 of isContactFuncVisible covers the position. When it is not visible, both
        // position texts are cleared; when visible, the description is only set if non-empty.
        if (!ContactModule.getInstance().isContactFuncVisible(info, 6)) //职务
        {
            mTv_show_position.setText("");
            mTv_show_position_des.setText("");
        } else
        {
            mTv_show_position.setText(info.getPositionN18i());
            if (!TextUtils.isEmpty(info.positionDesc))
            {
                mTv_show_position_des.setText(info.positionDesc);
            }
        }

        //当{地址}为空的时候，隐藏{地址}行
        if (TextUtils.isEmpty(info.region))
        {
            mL_adr_line.setVisibility(View.GONE);
        }
        mTv_adr.setText(isEmpty(info.region) ? getString(R.string.str_null) : info.region);

        // One row per address of the main department: a click opens the map for its coordinates,
        // and a long-click copies the address name. The container is hidden when there is no
        // department or no address.
        LinearLayout ll_adr = (LinearLayout) findViewById(R.id.adrll);
        ll_adr.removeAllViews();
        //位置
        if (mainDeptInfo == null || mainDeptInfo.address == null || mainDeptInfo.address.length == 0)
        {
            ll_adr.setVisibility(View.GONE);
        } else
        {
            DeptAddress[] deptAddress = mainDeptInfo.address;
            for (int i = 0; i < deptAddress.length; i++)
            {
                View adrcell = personLayoutInflater.inflate(R.layout.item_contact_person_adr,
                        null);
                // 控件赋值
                TextView dept_show_adr = (TextView) adrcell
                        .findViewById(R.id.dept_show_adr);

                dept_show_adr.setText(deptAddress[i].name);
                adrcell.setOnClickListener(new AdrClickListener(deptAddress[i]));

                adrcell.setOnLongClickListener(new PhoneNumOnLongClickListener(
                        deptAddress[i].name, adrcell));

                // 管理布局显示
                ll_adr.addView(adrcell);

            }
        }

        // Shows the cached memo right away, then syncs on a worker thread. Only a successful sync
        // re-reads the value on the main thread; exceptions are swallowed and leave the cached
        // text.
        NickName nickName = ContactModule.getInstance().getNickName(info.userID);
        mTv_memo.setText(nickName == null ? "" : nickName.nickName);

        //同步nickName
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    boolean isSuccess = ContactModule.getInstance().syncNickName(info.userID);
                    if (isSuccess)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                NickName nickName = ContactModule.getInstance().getNickName(info.userID);
                                mTv_memo.setText(nickName == null ? "" : nickName.nickName);
                            }
                        });
                    }
                } catch (Exception e)
                {

                }
            }
        }.start();

        //底部按钮设置
        // 没有电话号码且未启用音视频时，电话和短信按钮置灰
        if (isEmptyArray(phoneNumArray) && !avChatEnable)
        {
            setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
            setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
        } else
        {
            StateListDrawable sms_sd = new StateListDrawable();
            Drawable sms_normal = context.getResources().getDrawable(R.drawable.person_detail_phone_new);
            sms_sd.addState(new int[]{android.R.attr.state_enabled}, sms_normal);
            sms_sd.addState(new int[]{}, sms_normal);

            StateListDrawable phone_sd = new StateListDrawable();
            Drawable phone_normal = context.getResources().getDrawable(R.drawable.person_detail_sms_new);
            phone_sd.addState(new int[]{android.R.attr.state_enabled}, phone_normal);
            phone_sd.addState(new int[]{}, phone_normal);

            setTopBtnEnabled(btnPhoneTop, sms_sd);
            setTopBtnEnabled(btnSMSTop, phone_sd);

        }

        // The message button is grayed when the client config turns IM off, or when code 4 says
        // messages to this person are not allowed.
        if (!UserSettingModule.getInstance().getKKConfigShowIM())
        { //客户端配置 IM灰色
            setTopBtnDisabled(btnMsgTop, msg_icon_disabled);
        } else if (!ContactModule.getInstance().isContactFuncVisible(info, 4)) //消息
        { //人员权限配置灰色
            setTopBtnDisabled(btnMsgTop, msg_icon_disabled);
        }
        // condition 1
        boolean phoneHide = false;
        // Code 1 hides mobile numbers: every phone row is disabled and shows NULL_STR, and SMS is
        // grayed. phoneHide feeds the combined checks below.
        if (!ContactModule.getInstance().isContactFuncVisible(info, 1)) //手机
        {
            // 手机置空 sms置灰 手机整行置灰
            setAllPhonellTestBlank();
            setTopBtnDisabled(btnSMSTop, sms_icon_disabled);

            for (int i = 0; i < phoneLayout.getChildCount(); i++)
            {
                View phoneView = phoneLayout.getChildAt(i);
                phoneView.setEnabled(false); //行置灰
                TextView mTv_cell_mobile = (TextView) phoneView.findViewById(R.id.cell_mobile);
                mTv_cell_mobile.setText(NULL_STR);
            }
            phoneHide = true;

        }

        // condition 2
        boolean shortNoHide = false;
        // Code 3 hides the short number and code 2 hides the telephone; each shows NULL_STR,
        // disables its row and sets its flag.
        if (!ContactModule.getInstance().isContactFuncVisible(info, 3)) //虚拟短号
        {
            mTv_short_mobile.setText(NULL_STR);//显示空 虚拟手机置灰
            mL_cell_short_mobile_line.setEnabled(false);
            shortNoHide = true;
        }

        // condition 3
        boolean telephoneHide = false;
        if (!ContactModule.getInstance().isContactFuncVisible(info, 2)) //固话
        {
            mTv_cell_phone.setText(NULL_STR);//显示空 固话置灰
            mL_cell_person_phone_line.setEnabled(false);
            telephoneHide = true;
        }


        // 邮件按钮
        boolean webmailNoPlugin = false;
        // Mail needs both the plugin app and an address; either one missing grays the mail button.
        if (AppModule.getInstance().getAppByCode(MAIL_CONST) == null)
        {
            webmailNoPlugin = true;
        }
        if (isEmpty(info.email) || webmailNoPlugin)
        {
            setTopBtnDisabled(btnEmailTop, email_icon_disabled);

        } else
        {
            StateListDrawable mailStateDrawable = new StateListDrawable();
            Drawable enableDrawable = context.getResources().getDrawable(R.drawable.person_detail_email_new);
            mailStateDrawable.addState(new int[]{android.R.attr.state_enabled}, enableDrawable);
            mailStateDrawable.addState(new int[]{}, enableDrawable);
            setTopBtnEnabled(btnEmailTop, mailStateDrawable);
        }

        boolean emailHide = false;
        // Code 5 hides the email: the button is grayed and the row disabled even when an address
        // exists.
        if (!ContactModule.getInstance().isContactFuncVisible(info, 5)) //邮件
        {
            setTopBtnDisabled(btnEmailTop, email_icon_disabled);
            mTv_cell_email.setText(NULL_STR);

            mL_cell_email_line.setEnabled(false);

            emailHide = true;
        }

        // Only when all four kinds are hidden does the more menu drop the save-to-phonebook entry.
        if (phoneHide && shortNoHide && telephoneHide && emailHide)
        {
            isHidePhoneContacts = true;
        }

        // With every number kind hidden, the phone button stays usable only if audio/video calling
        // is enabled.
        if (phoneHide && shortNoHide && telephoneHide && !avChatEnable)
        {
            setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
        }

        // Copy and click listeners are attached from the text actually displayed, so they follow
        // the rights checks above.
        if (!TextUtils.isEmpty(mTv_short_mobile.getText().toString().trim()))
        {
            mL_cell_short_mobile_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_short_mobile.getText().toString().trim(), mL_cell_short_mobile_line));
            mL_cell_short_mobile_line.setOnClickListener(lineOnclickListener);
        }

        if (!TextUtils.isEmpty(mTv_cell_phone.getText().toString().trim()))
        {
            mL_cell_person_phone_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_cell_phone.getText().toString().trim(), mL_cell_person_phone_line));
            mL_cell_person_phone_line.setOnClickListener(lineOnclickListener);
        }

        if (!TextUtils.isEmpty(mTv_cell_email.getText().toString().trim()))
        {
            // Without the mail plugin, clicking the email row is explicitly cleared, but
            // long-click copy of info.email stays.
            if (webmailNoPlugin)
            {
                mL_cell_email_line.setOnClickListener(null);
            } else
            {
                mL_cell_email_line.setOnClickListener(mailOnclickListener);
            }

            mL_cell_email_line.setOnLongClickListener(new PhoneNumOnLongClickListener(info.email, mL_cell_email_line));
        }

        // 电话、短信图标监听事件
        btnPhoneTop.setOnClickListener(this);
        btnSMSTop.setOnClickListener(this);
        // 邮件图标监听事件
        btnEmailTop.setOnClickListener(mailOnclickListener);
        // 消息图标监听事件
        btnMsgTop.setOnClickListener(sendMsgOnclickListener);
        //如果是当前用户，不显示更多菜单和备注，电话、短信、邮件置灰
        if (isSelf)
        {
            moreIcon.setVisibility(View.GONE);
            mLl_memo_line.setVisibility(View.GONE);
            setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
            setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
            setTopBtnDisabled(btnEmailTop, email_icon_disabled);
            mL_cell_short_mobile_line.setEnabled(false);
            mL_cell_person_phone_line.setEnabled(false);
            mL_cell_email_line.setEnabled(false);
        }

        if (info != null && info.userState == EState.InValid)
        {
            setUserInvalid();
        }

        // 重要！！！请在这里设置一下favorite menu存储的字段
        if (isFavoritePerson && info.userState == EState.Valid)
        { //否则 常客菜单默认为添加
            menu_str_favorite = menu_str_del_favorite;
        } else
        {
            menu_str_favorite = menu_str_add_favorite;
        }

        //当前用户姓名水印
        LinearLayout contactContentlayout = (LinearLayout) findViewById(R.id.contact_information_layout);
        User user = UserManager.getInstance().getCurrUser();
        String sWaterMark = "";
        PersonNameManager.SimplePersonInfo simplePersonInfo = PersonNameManager.getInstance().asyncPersoninfo(user.getUserId());
        if (simplePersonInfo != null)
        {
            sWaterMark = simplePersonInfo.getNameN18i();
        } else
        {
            sWaterMark = user.getUserRealName();
        }
        Drawable drawable = UserModule.getInstance().getWatermarkBg(this, sWaterMark, 14, Color.parseColor("#f2f2f2"), 400, 60);
        contactContentlayout.setBackground(drawable);

        // Runs again so the config's visibility rules override what the data load just showed or
        // hid.
        setShowAndEdit();

        afterViewLayout();
    }

    /**
     * Empty hook called at the end of every data load; subclasses can override it to adjust views
     * after each refresh.
     */
    protected void afterViewLayout()
    {
    }

    /**
     * Registers size strategies with the page refresher by view id: size 17 for the value texts,
     * 15 for the signature, and one LayoutSizeStrategy shared by the row layouts.
     */
    @Override
    protected void addRefreshStrategy()
    {
        super.addRefreshStrategy();

        //字号17
        TextSizeStrategy textSizeStrategy_17 = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.person_name, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.cell_mobile, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.cell_short_mobile, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.cell_person_phone_number, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.cell_email_number, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.show_dept, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.show_position, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.show_position_des, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.tv_number_name, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.tv_share_name, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.tv_alias_name, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.show_adr, textSizeStrategy_17);
        viewRefresher.addStrategy(R.id.show_memo, textSizeStrategy_17);
        //个性签名-字号15
        TextSizeStrategy textSizeStrategy15 = new TextSizeStrategy(15);
        viewRefresher.addStrategy(R.id.signature, textSizeStrategy15);

        LayoutSizeStrategy layoutSizeStrategy_67_77_87 = new LayoutSizeStrategy(0, 60, 64, 68);
        viewRefresher.addStrategy(R.id.cell_mobile_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.cell_short_mobile_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.cell_person_phone_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.cell_email_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.number_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.share_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.alias_name_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.adr_line, layoutSizeStrategy_67_77_87);
        viewRefresher.addStrategy(R.id.memo_line, layoutSizeStrategy_67_77_87);

        LayoutSizeStrategy layoutSizeStrategy_87_97_107 = new LayoutSizeStrategy(0, 90, 94, 98);
    }

    /**
     * Only null or length 0 counts as empty, so whitespace such as " " counts as a value.
     */
    private boolean isEmpty(String str)
    {
        if (str == null || str.length() == 0)
        {
            return true;
        }
        return false;
    }

    private boolean isEmptyArray(String[] arr)
    {
        if (arr == null || arr.length == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * 顶部电话、短信图标点击事件
     */
    @Override
    public void onClick(View view)
    {
        // if is phone line
        if (view.equals(btnPhoneTop))
        {
            ActionSheetNew actionSheetNew = new ActionSheetNew(ShowPersonDetailActivity.this);
            List<String> mStringItems = new ArrayList<>();
            List<Integer> mImageItems = new ArrayList<>();

            if (!isEmptyArray(phoneNumArray))
            {
                mStringItems.add(getResources().getString(R.string.m03_call_phone));
                mImageItems.add(R.drawable.call_menu_phone);
            }

            if (avChatEnable)
            { //启用了音视频功能，则显示

                // 根据客户端定制生成对应的menu
                String rtc_menu_type = ConfigManager.getInstance().getGlobalConfig("kk_client_rtc_menu_type");
                if ("1".equals(rtc_menu_type))
                { //只开放语音功能
                    mStringItems.add(getResources().getString(R.string.m02_chat_tool_nim_call));
                    mImageItems.add(R.drawable.call_menu_audio);
                } else if ("2".equals(rtc_menu_type))
                { //只开放视频功能
                    mStringItems.add(getResources().getString(R.string.m02_chat_tool_nim_video_call));
                    mImageItems.add(R.drawable.call_menu_video);
                } else
                { //默认逻辑，两个都开放
                    mStringItems.add(getResources().getString(R.string.m02_chat_tool_nim_call));
                    mStringItems.add(getResources().getString(R.string.m02_chat_tool_nim_video_call));
                    mImageItems.add(R.drawable.call_menu_audio);
                    mImageItems.add(R.drawable.call_menu_video);
                }
            }

            mStringItems.add(menu_str_cancel);
            final String[] items = mStringItems.toArray(new String[0]);
            Integer[] imageItems = mImageItems.toArray(new Integer[0]);

            actionSheetNew.setTitle("呼叫  " + info.name_i18n.value());
            actionSheetNew.addMenu(items, imageItems, items.length - 1);
            actionSheetNew.setOnItemClickListener(new ActionSheetNew.OnItemClickListener()
            {
                @Override
                public void onItemClick(int index)
                {
                    // Entries vary by configuration, so the choice is matched by label, not by
                    // index; cancel matches none of them.
                    String selectedString = items[index];
                    if (getResources().getString(R.string.m03_call_phone).equals(selectedString))
                    {

                        PhoneNumUtil.getInstance().showPhoneNumMenu(ShowPersonDetailActivity.this, phoneNumArray, new PhoneNumUtil.onPhoneNumMenuClickListener()
                        {
                            @Override
                            public void onclick(String phoneNum)
                            {
                                goToTelOrSMS(1, phoneNum);
                            }
                        });
                    } else if (getResources().getString(R.string.m02_chat_tool_nim_call).equals(selectedString))
                    { //音频通话

                        // Audio and video both go through callAudioChat, and only the media type
                        // argument differs.
                        AVChatModule.getInstance().callAudioChat(
                                0,
                                AVChatRoom.ROOM_TYPE.P2P, AVChatRoom.ROOM_MEDIA_TYPE.AUDIO, String.valueOf(userID));

                    } else if (getResources().getString(R.string.m02_chat_tool_nim_video_call).equals(selectedString))
                    { //视频通话

                        AVChatModule.getInstance().callAudioChat(
                                0,
                                AVChatRoom.ROOM_TYPE.P2P, AVChatRoom.ROOM_MEDIA_TYPE.VIDEO, String.valueOf(userID));

                    }
                }
            });
            actionSheetNew.show();

        } else if (view.equals(btnSMSTop))
        {
            // SMS offers only the numbers from getOnlyPhoneNum, not the whole phoneNumArray, and
            // sends the chosen one as type 2.
            String[] phoneNumArray = PhoneNumUtil.getInstance().getOnlyPhoneNum(info);
            PhoneNumUtil.getInstance().showPhoneNumMenu(this, phoneNumArray, new PhoneNumUtil.onPhoneNumMenuClickListener()
            {
                @Override
                public void onclick(String phoneNum)
                {
                    goToTelOrSMS(2, phoneNum);
                }
            });

        }
    }

    /**
     * Type 1 builds an ACTION_CALL "tel:" intent; type 2 builds an ACTION_SENDTO "smsto:" intent,
     * adding sms_body when contactorPlugWords is set. For example, type 1 with "12345" dials
     * tel:12345. An empty number or any other type builds nothing. Both types start only after
     * CALL_PHONE is granted.
     */
    private void goToTelOrSMS(int type, String phoneNum)
    {

        Intent intent = null;

        if (type == 1 && !phoneNum.equals(""))
        {
            Uri data = Uri.parse("tel:" + phoneNum);
            intent = new Intent(Intent.ACTION_CALL, data);

        } else if (type == 2 && !phoneNum.equals(""))
        {
            Uri data = Uri.parse("smsto:" + (phoneNum == null ? "" : phoneNum));
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(data);
            if (contactorPlugWords != null)
            {
                intent.putExtra("sms_body", contactorPlugWords);
            }
        }
        if (intent != null)
        {
            final Intent targetIntent = intent;
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallBack()
            {
                @Override
                public void onResult(boolean b)
                {
                    if (b)
                    {
                        startActivity(targetIntent);
                    }
                }
            });

        }
    }

    /**
     * 广播接收器
     *
     */
    class InnerReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context arg0, Intent intent)
        {
            if (intent.getAction().equals("com.se.kkplus.contactorSyncFinish"))
            { // 同步完成，需要通过handler重新设置数据
                handler.sendEmptyMessage(REFRESH_PERSON_CONTENT);
            } else if (intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange"))
            {
                int contactorID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
                if (userID == contactorID)
                {
                    handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
                }
            }
        }

    }

    /**
     * 重写Activity 的销毁 生命周期方法
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);

    }


    /**
     * 根据 更新UI 数据
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        String currAppID = Was.getInstance().getCurrAppID();
        if (inPluginCall == false && currAppID != null
                && Was.getInstance().isCurrAppAtChildProcess())
        {
            Was.getInstance().loadApp(currAppID);
        }
        if (info != null)
        {
            NickName nickName = ContactModule.getInstance().getNickName(info.userID);
            mTv_memo.setText(nickName == null ? "" : nickName.nickName);
        }

    }

    /**
     * 插入人员信息到手机通讯录
     *
     * @throws RemoteException
     * @throws OperationApplicationException
     */
    private void insertToPhoneContactor() throws RemoteException,
            OperationApplicationException
    {
        String[] phoneNumArray = PhoneNumUtil.getInstance().getAllPhoneNum(info);
        if (isEmptyArray(phoneNumArray))
        {
            return;
        }

        for (int i = 0; i < phoneNumArray.length; i++)
        {
            String phone = phoneNumArray[i];
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            // Inserting empty values creates the raw contact row; the id parsed from the returned
            // URI links the data rows in the batch.
            Uri rawContactUri = resolver.insert(
                    ContactsContract.RawContacts.CONTENT_URI, values);
            long rawContactId = ContentUris.parseId(rawContactUri);

            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

            // 添加电话
            ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI);
            // Allowing a yield lets the provider pause between these operations so other work can
            // run.
            builder.withYieldAllowed(true);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                    rawContactId);
            builder.withValue(ContactsContract.Contacts.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            operations.add(builder.build());

            // 填充姓名
            ContentProviderOperation.Builder nameBuilder = ContentProviderOperation.newInsert(
                    ContactsContract.Data.CONTENT_URI);
            nameBuilder.withYieldAllowed(true);
            nameBuilder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);
            nameBuilder.withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            nameBuilder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, info.name_i18n.value());
            operations.add(nameBuilder.build());

            // 填充邮箱
            ContentProviderOperation.Builder emailBuilder = ContentProviderOperation.newInsert(
                    ContactsContract.Data.CONTENT_URI);
            emailBuilder.withYieldAllowed(true);
            emailBuilder.withValue(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId);
            emailBuilder.withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            emailBuilder.withValue(ContactsContract.CommonDataKinds.Email.DATA, info.email == null ? "" : info.email);
            emailBuilder.withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            operations.add(emailBuilder.build());

            // 将上面添加好的数据全部提交
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
        }
    }

    /**
     * 进行复制
     */
    public void doCopy(String str)
    {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", str);
        cmb.setPrimaryClip(clipData);
        CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_copy_suc));
    }


    /**
     * 人员详情数据长按复制
     */
    private class PhoneNumOnLongClickListener implements OnLongClickListener
    {
        String phoneNum;
        View showView;

        public PhoneNumOnLongClickListener(String phoneNum, View showView)
        {
            this.phoneNum = phoneNum;
            this.showView = showView;
        }

        @Override
        public boolean onLongClick(View v)
        {

            String[] uiArray = new String[]{context.getResources().getString(R.string.m02_msg_control_copy)
            };

            MsgMenuNew mmn = MsgMenuFactory.create(context, showView, uiArray, null);
            if (mmn != null)
            {
                mmn.setOnItemClickListener(new MsgMenuNew.OnItemClickListener()
                {

                    @Override
                    public void onItemClick(String txt, int index)
                    {
                        try
                        {
                            if (txt.equals(context.getResources().getString(R.string.m02_msg_control_copy)))
                            {
                                doCopy(phoneNum == null ? "" : phoneNum);
                            }
                        } catch (Exception e)
                        {
                            Log.error(TAG, "", e);
                        }
                    }

                    @Override
                    public void dismiss()
                    {
                    }
                });
                mmn.show();
            }
            return false;
        }
    }

    /**
     * Opens the map page at the address coordinates, passed as strings. When the map ability is
     * off, it only shows a toast.
     */
    private class AdrClickListener implements OnClickListener
    {
        DeptAddress deptAddress;

        public AdrClickListener(DeptAddress deptAddress)
        {
            this.deptAddress = deptAddress;
        }

        @Override
        public void onClick(View v)
        {
            if (!UserSettingModule.getInstance().hasBaiduMapAbility())
            {
                Toast.makeText(
                        context,
                        context.getResources().getString(
                                R.string.m05_no_function_map), Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            Intent i = new Intent(context, ShowMapDetailActivity.class);
            i.putExtra("longitude", "" + deptAddress.longitude);
            i.putExtra("latitude", "" + deptAddress.latitude);
            context.startActivity(i);
        }
    }

    /**
     * Each config key maps to an array: [0] show flag, [1] editable flag, [2] visible-to-others
     * flag, [3] titles per language. For example, "phone":[1,0,0,...] hides the phone section on
     * another person's page but shows it on one's own. A parse failure or missing key throws; it
     * is logged, and fields after that key keep their current visibility.
     */
    private void setShowAndEdit()
    {
        String editData = UserSettingModule.getInstance().getKKConfigPersonInfoControl();
        try
        {
            Map map = (Map) JSONParser.parse2(editData);
            //头像
            Object[] objs = (Object[]) map.get("icon");
            boolean onclick = checkIsShow(objs);
            mIv_icon.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //个性签名
            objs = (Object[]) map.get("signature");
            onclick = checkIsShow(objs);
            mTv_signature.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //sex
            objs = (Object[]) map.get("sex");
            onclick = checkIsShow(objs);
            mIv_sexIcon.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //别名
            objs = (Object[]) map.get("aliasName");
            onclick = checkIsShow(objs);
            alias_name_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //手机
            objs = (Object[]) map.get("phone");
            onclick = checkIsShow(objs);
            phoneLayout.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //如果隐藏，将sms手机图标置灰
            onclick = checkIsShow(objs);
            boolean phoneHide = !onclick;
            if (!onclick)
            {
                setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
            }
            //虚拟短号
            objs = (Object[]) map.get("shortNo");
            onclick = checkIsShow(objs);
            mL_cell_short_mobile_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            boolean shortNoHide = false;
            shortNoHide = !checkIsShow(objs);
            //备案电话
            objs = (Object[]) map.get("telephone");
            onclick = checkIsShow(objs);
            mL_cell_person_phone_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            boolean telephoneHide = false;
            telephoneHide = !checkIsShow(objs);
            //如果手机、虚拟短号和备案电话同时隐藏，将人员里边的电话图标置灰
            if (phoneHide && shortNoHide && telephoneHide && !avChatEnable)
            {
                setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
            }
            //邮箱
            objs = (Object[]) map.get("email");
            onclick = checkIsShow(objs);
            mL_cell_email_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //如果隐藏，将邮箱图标置灰
            onclick = checkIsShow(objs);
            if (!onclick)
            {
                setTopBtnDisabled(btnEmailTop, email_icon_disabled);
            }
            //工号
            objs = (Object[]) map.get("jobNumber");
            onclick = checkIsShow(objs);
            mL_number_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            checkShowAfterEdit(objs, mL_number_title);
            //部门
            objs = (Object[]) map.get("department");
            onclick = checkIsShow(objs);
            mLl_dept_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //职务
            objs = (Object[]) map.get("position");
            onclick = checkIsShow(objs);
            mLl_position_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            checkShowAfterEdit(objs, mLl_position_title);
            //位置
            objs = (Object[]) map.get("location");
            onclick = checkIsShow(objs);
            mL_adr_line.setVisibility(onclick ? View.VISIBLE : View.GONE);
            //备注
            objs = (Object[]) map.get("remark");
            onclick = checkIsShow(objs);
            mLl_memo_line.setVisibility(onclick && !isSelf ? View.VISIBLE : View.GONE);
            // The memo row opens PersonEditActivity with "MEMO" only when the editable flag is 1;
            // otherwise no click is attached.
            if (checkEditable(objs))
            {
                mLl_memo_line.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(ShowPersonDetailActivity.this, PersonEditActivity.class);
                        intent.putExtra("userID", userID);
                        intent.putExtra("str", "MEMO");
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e)
        {
            Log.error(TAG, "", e);
        }

    }

    /**
     * 配置为可编辑
     *
     * @param objs
     * @return
     */
    private boolean checkEditable(Object[] objs)
    {
        int idx1 = (Integer) objs[1];
        return idx1 == 1;

    }

    /**
     * A field shows only when flag [0] is 1, and then, on someone else's page, only when flag [2]
     * is also 1. On one's own page [2] is ignored. For example, [1,0,0] shows for self only, and
     * [0,...] never shows.
     */
    private boolean checkIsShow(Object[] objs)
    {
        boolean isShow = false;

        int idx0 = (Integer) objs[0];
        if (idx0 == 1)
        {//如果是显示
            if (userID == UserManager.getInstance().getCurrUserID())
            {
                //如果是读取当前用户信息，则显示全部
                isShow = true;
            } else
            {//如果读取的是其他用户信息，需要判断对应显示的字段是否可见
                int idx2 = (Integer) objs[2];
                if (idx2 == 1)
                {//如果是可见，则显示
                    isShow = true;
                }
            }
        }

        return isShow;
    }

    /**
     * Index 3 holds the row title per language: [0] simplified Chinese, [1] traditional, [2]
     * English. Any other language, or an empty title, keeps the layout's own text.
     */
    private void checkShowAfterEdit(Object[] objs, TextView tv)
    {
        Object[] arrObj = (Object[]) objs[3];
        String titleName = "";

        final LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        if (currentLanguage == LanguageManager.Language.en)
        {//获取英文名称
            titleName = (String) arrObj[2];
        } else if (currentLanguage == LanguageManager.Language.zh_hk)
        {//获取繁体名称
            titleName = (String) arrObj[1];
        } else if (currentLanguage == LanguageManager.Language.zh_cn)
        {//获取简体名称
            titleName = (String) arrObj[0];
        }

        if (!TextUtils.isEmpty(titleName))
        {
            tv.setText(titleName);
        }
    }

    /**
     * Disabled drawables were given bounds in initDrawable, so no bounds are set here before
     * swapping the drawable and graying the text.
     */
    private void setTopBtnDisabled(TextView drawableTopView, Drawable disabledDrawable)
    {
        drawableTopView.setCompoundDrawables(null, disabledDrawable, null, null);
        drawableTopView
                .setTextColor(getResources().getColor(R.color.text_dark_gray));
        drawableTopView.setEnabled(false);
    }

    /**
     * Enabled drawables are built fresh during the data load, so their bounds come from their
     * minimum size here; without bounds setCompoundDrawables would draw nothing.
     */
    private void setTopBtnEnabled(TextView drawableTopView, Drawable drawable)
    {
        Rect bound = new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.setBounds(bound);
        drawableTopView.setCompoundDrawables(null, drawable, null, null);
        drawableTopView
                .setTextColor(Color.parseColor("#4285F4"));
        drawableTopView.setEnabled(true);
    }

    /**
     * Marks the person as no longer valid: shows the banner, hides the more menu and grays all
     * four top buttons. Nothing in this class reverses it.
     */
    private void setUserInvalid()
    {
        info_invalid.setVisibility(View.VISIBLE);
        info_invalid.setOnClickListener(null);
        moreIcon.setVisibility(View.GONE);

        setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
        setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
        setTopBtnDisabled(btnMsgTop, msg_icon_disabled);
        setTopBtnDisabled(btnEmailTop, email_icon_disabled);
    }

    /**
     * Walks up the parents recursively and appends each name on the way back, root first,
     * separated by "-", then trims the trailing dash. For a parent "A" with child "B" the builder
     * holds "A-B-" and "A-B" is returned. The walk stops when a department lookup returns null.
     * deptInfosb must already be set, and repeated calls keep appending to it.
     */
    private String getDeptInfo(int deptID)
    {
        DeptInfo info = ContactModule.getInstance().getDepartment(deptID);
        if (info != null)
        {
            getDeptInfo(info.parentID);
            deptInfosb.append(info.departmentName + "-");

            String res = deptInfosb.toString().substring(0,
                    deptInfosb.length() - 1);

            return res;
        }
        return "";
    }

    private static final int MENU_DEAL_CONTACTS = 1000;
    private static final int MENU_SAVE_PHONE = 1001;
}
