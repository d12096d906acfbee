/*
 * Runs the tablet login screen: it shows a welcome layout, polls until the engine reports ready,
 * then registers broadcast receivers and uses the device-authorization state to pick the next
 * step. That step is an automatic offline login for the stored device user, an automatic device
 * authorization on a background thread, the server-setting screen, or a restart hint. Engine
 * callbacks, the authorization thread and both receivers only post numbered messages to
 * innerHander, which does all dialog, view and navigation work on its looper thread. A three-page
 * guide can be laid over the window through WindowManager, and authorization results then wait for
 * its enter button. A login attempt goes online or offline depending on the command connection
 * state, using the real password kept in mPwdString.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.config.Config;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.system.LockHintActivity;
import com.lorretec.eweixin.portalUI.system.RestartHintActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomLoadDialog;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;
import com.lorretec.eweixin.portalUIPad.system.PadRestartHintActivity;
import com.lorretec.eweixin.portalUIPad.utils.PadCenterMenu;
import com.lorretec.eweixin.portalUIPad.utils.PadMoreSettingPopuView;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDialog;
import com.lorretec.eweixin.util.InputMethodUtil;
import com.lorretec.eweixin.util.KeyboardUtil;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * The activity is driven from childOnCreate, and most of its state lives in fields shared by the
 * handler, the receivers and the view listeners. So the order in which showLoginView,
 * setContentView and the login callbacks run decides which views exist when a message arrives.
 */
public class PadLoginActivity extends EWeixinManagedActivity {
    private static final String TAG = "PadLoginActivity";
    /**
     * These three options are copied into every User built by offLineLogin and onLineLogin; this
     * class only reads them and never changes them.
     */
    private boolean isRmPass=false;
    private boolean isAutoLogin=false;
    private boolean isRemUser=true;
    /**
     * Assigned in childOnCreate before the engine poll is posted, so initPopupSelectUser and the
     * guide's enter button can use it for the dip conversion and the loading dialog.
     */
    private Context mContext;
    private EditText userName;
    private EditText userPass;
    private Button login_btn;
    private TextView mFindPassword;
    private TextView mPadServerSetting;


    /**
     * Remembered users as returned by UserModule; index 0 is taken as the last user who logged in
     * when the form is reset.
     */
    private User[] users;
    private ArrayList<View> mViewList;
    /**
     * Inflated once in checkDeviceStateAndShowView, and every form view is looked up through it,
     * so showLoginView and settingAuthorization must not run before that inflation.
     */
    private View contentView;//正常登录界面
    /**
     * Rebuilt from scratch on each initPopupSelectUser call; the SHOW_SELECT_USER message shows
     * whichever instance is current.
     */
    private PopupWindow selectUsername;
    /**
     * Both receivers are created only once the engine is ready, which is why onDestroy checks them
     * for null before unregistering.
     */
    ConneAndUserStateBroadcastReceiver statusReceiver;
    InnerReceiver receiver;
    private ImageView userHeadIcon;//显示用户头像

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Gates the no-argument setContentView: while false the welcome layout stays on screen, as it
     * does during the automatic login. It also gates creating the custom keyboard in
     * showLoginView, so every path that must show the form sets it to true first.
     */
    private boolean isFristLoginOrNot=false;//是否第一次登陆

    /**
     * Updated by the connection-state broadcast and read again from CommunicatorManager on each
     * login click, and that fresh read decides online or offline login.
     */
    private CommunicatorManagerInterface.ConnState connState;
    private boolean windowHasShow=false;
    /**
     * When set, the guide is not shown at once; InnerReceiver adds it after the
     * "kk.portal_ui_load_finished" broadcast and clears the flag, so it appears at most once per
     * set.
     */
    private boolean startNewFeatureFlag=false;//是否启动新功能引导页
    /**
     * Passed to the main screen as the "shareUrl" extra and reset to null after each launch
     * attempt.
     */
    private String shareUrl=null;//分享Url

    private KeyboardUtil keyBoardUtil;//声明键盘工具类

    /**
     * Request code for the server-setting screen; onActivityResult reacts only to this code
     * together with RESULT_OK.
     */
    private static final int GET_AUTH_TYPE=0x58;//确认获取授权方式跳转标志

    private LinearLayout user_layout;
    private LinearLayout user_name_layout;
    /**
     * Set just before the masking setText in the password watcher, so that the onTextChanged call
     * fired by that setText is skipped once instead of being read as new input.
     */
    private boolean processPasswardFlag=false;
    /**
     * showLoginView runs again on many messages and broadcasts but works on the same contentView
     * widgets, so the text watchers are attached only the first time; a second set would run the
     * masking logic twice per keystroke.
     */
    private boolean loginWatchersAdded=false;
    /**
     * Holds the real password. With the custom keyboard the field shows only asterisks, so login
     * reads this field and not the EditText; every error path that clears the field clears this as
     * well.
     */
    private String mPwdString="";
    /**
     * Blocks repeated login clicks until the engine callback of the running attempt resets it.
     */
    private boolean doingLogin=false;
    /**
     * Shared between the authorization thread's result message, the guide's enter button and
     * dealDeviceAuthRstLogic; isDeviceAuthFinish tells the enter button whether the result can be
     * processed yet.
     */
    private PadDeviceAuthResult mDeviceAuthRst=new PadDeviceAuthResult();
    /**
     * Filled only by a successful canDeviceAuth and passed to openDeviceAuthThread right after it.
     */
    private String mEndpoint="";
    private String mPort="";
    /**
     * True only when checkDeviceStateAndShowView adds the guide immediately; the
     * DEVICEAUTH_CALLBACK_RESULT handler then waits for the enter button before acting.
     */
    private boolean isShowGuide=false;
    private TextView mSetting_more;
    private PadMoreSettingPopuView moreSettingView;
    /**
     * Read in settingAuthorization; when it equals "YH" the login click also requires a stored
     * user domain.
     */
    private String auth_domains_style;
    public static boolean releaseFlag = true;

    /**
     * What values for innerHander; the switch dispatches on msg.what alone, so all codes in this
     * group must stay distinct (they are 0, 3 to 17, 0x0f and 0x10).
     */
    public static final int REMOVE_WELCOME_PAGE=0x0f;//移除引导页
    public static final int SHOW_SELECT_USER=0x10;

    public static final int OFFLINELOGIN_CALLBACK =0;
    public static final int ONLINELOGIN_CALLBACK =3;
    public static final int AUTO_OFFLINELOGIN_CALLBACK =7;
    public static final int SCROLL_BOTTOM=10;

    public static final int USER_FORCE_LOGINOUT_BY_SERVER =4;
    public static final int USER_LOGINOUT_BY_SELF =5;
    public static final int USER_LOGINONLINE_PWD_ERROR =6;
    public static final int USER_LOGINONLINE_LICENSE_EXPIRED =11;
    public static final int USER_LEAVE_JOB =12;
    public static final int INTERNAL_ERROR =13;
    public static final int WHITE_LIST_ERR =14;

    public static final int DEVICEAUTH_CALLBACK_RESULT =17;
    public static final int REFRESH_USER_ICON=9;
    public static final int SHOW_LOGIN_VIEW=8;

    /**
     * Sets the server address on a new thread, then waits five seconds before posting
     * DEVICEAUTH_CALLBACK_RESULT with the return code in arg1, so the result arrives at least five
     * seconds later even when the call returns at once. An interrupted sleep is ignored and the
     * result is still posted.
     */
    void openDeviceAuthThread(final String fEndpoint,final String fPort){
        Log.d(TAG,"openDeviceAuthThread");
        // Marked before the thread starts, so an enter-button click during the wait sees
        // authorization as in use but unfinished and shows the loading dialog instead of going on.
        mDeviceAuthRst.isUseDeviceAuth=true;
        Thread thread= new Thread(){public void run(){
            int retCode =CommunicatorManager.getInstance().setServerAddress(fEndpoint, fPort);
            // A non-zero return code is the failure case; the endpoint computed from the same
            // endpoint and port is still saved as the index endpoint before the failure is
            // reported.
            if(retCode!=0) {
                String serverIndex = CommunicatorManager.getInstance().computeEndpoint(fEndpoint, fPort);
                DeviceManager.getInstance().saveIndexEndPoint(serverIndex);
            }
            try {
                Thread.sleep(5000);
            }catch (InterruptedException e) {
            }

            // Posting through innerHander moves the result from the worker thread to the handler's
            // thread, where the views and mDeviceAuthRst are changed.
            Message msg=innerHander.obtainMessage();
            msg.what= PadLoginActivity.DEVICEAUTH_CALLBACK_RESULT;
            msg.arg1=retCode;
            innerHander.sendMessage(msg);
        }};
        thread.start();
    }

    /**
     * Starts the server-setting screen for a result so that onActivityResult can show the login
     * form after a successful return; the error extra is added only for a failed authorization.
     */
    void startToIndexSettingActivity(boolean isAuthFailed){
        Intent intent=new Intent(this,PadIndexServerSettingActivity.class);
        if(isAuthFailed){//授权失败情况
            intent.putExtra("auth_device_err",true);
        }
        startActivityForResult(intent,GET_AUTH_TYPE);
    }

    /**
     * 处理自动授权的结果，和跳到服务器配置界面
     */
    void dealDeviceAuthRstLogic(PadDeviceAuthResult rst){
        // Decision table: authorization not in use opens settings; in use but unfinished does
        // nothing; finished with success and isYH opens settings; finished with success otherwise
        // posts SHOW_LOGIN_VIEW; finished with failure opens settings with the error flag. Callers
        // must call it again once isDeviceAuthFinish is true.
        Log.d(TAG,"处理自动授权的结果");
        if(rst.isUseDeviceAuth){
            // The unfinished case returns without action; the DEVICEAUTH_CALLBACK_RESULT handler
            // sets isDeviceAuthFinish before calling here, so the later call takes a branch below.
            if(rst.isDeviceAuthFinish){
                if(rst.isSuccess) {
                    if(rst.isYH){//是否是YH问候登录，则到设置界面去做设置，不显示登录界面
                        startToIndexSettingActivity(false);
                        Log.d(TAG, "YH的登录方式");
                    }else{
                        //去显示登录界面
                        Log.d(TAG, "去显示登录界面");
                        Message msg=innerHander.obtainMessage();
                        msg.what= SHOW_LOGIN_VIEW;
                        innerHander.sendMessage(msg);
                    }
                }else{//自动授权失败后到服务器配置界面
                    Log.d(TAG, "授权失败了，rst.isUseDeviceAuth="+rst.isUseDeviceAuth);
                    // rst.isUseDeviceAuth is true on this branch, so the auth_device_err extra is
                    // always added here.
                    startToIndexSettingActivity(rst.isUseDeviceAuth);
                }
            }
        }else{
            startToIndexSettingActivity(false);
        }
    }

    /**
     * Created by the no-argument Handler constructor during field initialisation, so it runs on
     * the looper of the thread that builds the activity. All callbacks and receivers funnel their
     * work through it instead of touching views directly.
     */
    private Handler innerHander = new Handler(){
        public void handleMessage(Message msg){
            int retCode;
            final int what=msg.what;
            switch(what){
                case REFRESH_USER_ICON:
                {
                    changeIcon();
                    break;
                }
                case SHOW_LOGIN_VIEW:
                {
                    showLoginView();
                    break;
                }
                case SCROLL_BOTTOM:
                {
                    ((ScrollView) msg.obj).scrollTo(0, msg.arg1);
                    break;
                }
                case REMOVE_WELCOME_PAGE://移除引导页
                {
                    // windowManager is cleared after removal, so this message may only be handled
                    // once per added guide; InnerReceiver fetches a new WindowManager before
                    // adding the guide again.
                    windowManager.removeViewImmediate(welcomeLayout);
                    windowManager=null;
                    break;
                }
                case SHOW_SELECT_USER://弹出用户选择
                {
                    // Both are set only by showLoginView, so a select request before the form is
                    // built is dropped.
                    if (selectUsername!=null && user_name_layout!=null){
                        selectUsername.showAsDropDown(user_name_layout);
                    }
                    break;
                }
                case OFFLINELOGIN_CALLBACK:
                {
                    // Zero in arg1 means success; any other value is an engine error code turned
                    // into text by HintMsg.
                    CustomLoadDialog.dismissLoadingDialog();
                    retCode=msg.arg1;
                    if(retCode==0){
                        Intent mainintent = new Intent(PadLoginActivity.this,
                                PadKKMainActivity.class);
                        mainintent.putExtra("shareUrl", shareUrl);
                        // The main screen is not started on a BAD_DEVICE_ENV result, but shareUrl
                        // is cleared either way.
                        if(DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(mainintent);
                        }
                        shareUrl=null;
                    }else{
                        // Clearing the field and mPwdString together keeps the masked field and
                        // the real password in step, so the next attempt starts from an empty
                        // password.
                        if(retCode==301||retCode==310)//密码错误
                        {
                            mPwdString="";
                            userPass.setText("");
                        }
                        // Offline callbacks pass 20002 as the first argument to getHint, while the
                        // online callback passes 20001.
                        String error = HintMsg.getInstance().getHint(20002, retCode);
                        PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                        b.setMessage(error);
                        b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                        b.create().setCanceledOnTouchOutside(false);
                        b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        b.create().show();
                        // The flag is raised before setContentView so the form replaces the
                        // welcome layout even if this login began while the flag was false.
                        isFristLoginOrNot = true;
                        setContentView();
                    }
                    break;
                }
                case USER_FORCE_LOGINOUT_BY_SERVER:
                {
                    mPwdString="";
                    PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                    b.setMessage(getResources().getString(R.string.m01_login_login_prompt_kicked_offine));
                    b.setTitle(getResources().getString(R.string.m01_login_login_fail) );
                    b.create().setCanceledOnTouchOutside(false);
                    b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                    // A local array shadows the users field here, so unlike the logout and error
                    // cases below, the field and the dropdown popup keep their previous contents.
                    User[] users = UserModule.getInstance().getRememberNameUsers();
                    // An empty remembered list clears both fields through setCurrentUser(null),
                    // which also disables the login button.
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    setContentView();
                    break;
                }
                case  USER_LOGINOUT_BY_SELF:
                {
                    mPwdString="";
                    // The remembered list is reloaded and the popup rebuilt, so a logout shows the
                    // current list in the dropdown.
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    com.lorretec.common.log.Log.error(TAG, "setContentView()    USER_LOGINOUT_BY_SELF");
                    setContentView();
                    // The custom keyboard is built lazily here because this message can arrive
                    // when showLoginView ran with the flag false and skipped it; the random-key
                    // option is applied again on every logout so a changed setting takes effect.
                    if(ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false)){
                        // The touch listener is attached only together with a new KeyboardUtil, so
                        // the password field never gets one pointing at a null keyboard.
                        if (keyBoardUtil == null){
                            keyBoardUtil = new KeyboardUtil(PadLoginActivity.this,PadLoginActivity.this);//初始化键盘工具类
                            setEditTextTouchEvent(userPass);
                        }
                        if (keyBoardUtil != null){
                            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance()
                                    .getGlobalBooleanConfig("kk_config_mobile_keyboard_random",false));//设置密码键盘 乱序功能
                        }
                    }
                    break;
                }
                case USER_LOGINONLINE_PWD_ERROR:
                {
                    mPwdString="";
                    PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                    b.setMessage(getResources().getString(R.string.m01_login_login_prompt_pwd_time_out));
                    b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    b.create().setCanceledOnTouchOutside(false);
                    b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    // 在线登录密码错误后，默认显示最后登录用户
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    setContentView();
                    break;
                }
                case AUTO_OFFLINELOGIN_CALLBACK:
                {
                    /*
                     * 此回调消息中存在 启动loading效果，切换ui到 连接登录状态。
                     * msg.arg1==0 需退出loading效果切换ui到登录界面
                     * msg.arg==301或者msg.arg==310需要通知用户相应的提示信息
                     * 登录失败进入登录界面
                     * */
                    CustomLoadDialog.dismissLoadingDialog();
                    // Reached from the automatic login started in checkDeviceStateAndShowView,
                    // where the welcome layout stays visible because isFristLoginOrNot is false.
                    retCode=msg.arg1;
                    if(retCode==0){
                        // A locked device stops here without starting the main screen or building
                        // the form; the deviceUnLock broadcast later calls showLoginView, and
                        // onWindowFocusChanged opens the lock hint.
                        if (DeviceModule.getInstance().isDeviceLocked()){
                            return;
                        }
                        Intent mainintent = new Intent(PadLoginActivity.this,PadKKMainActivity.class);
                        mainintent.putExtra("shareUrl",shareUrl);
                        mainintent.putExtra("offline_logine",true);
                        if(DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(mainintent);
                        }
                        // isFristLoginOrNot is still false on this branch, so showLoginView wires
                        // up the form's widgets behind the main screen without making contentView
                        // the activity's content.
                        showLoginView();
                        shareUrl = null;
                    }else{
                        // Raised before showLoginView so the form replaces the welcome layout and
                        // the custom keyboard can be created.
                        isFristLoginOrNot=true;
                        showLoginView();
                        if(retCode==301||retCode==310)//密码错误
                        {
                            mPwdString="";
                            userPass.setText("");
                        }
                        String error = HintMsg.getInstance().getHint(20002, retCode);
                        PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                        b.setMessage(error);
                        b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                        b.create().setCanceledOnTouchOutside(false);
                        b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        b.create().show();
                        isFristLoginOrNot=true;
                        setContentView();
                    }
                    break;
                }
                case PadLoginActivity.ONLINELOGIN_CALLBACK:
                {
                    CustomLoadDialog.dismissLoadingDialog();
                    retCode=msg.arg1;
                    // Online login starts only from the login button, so the form is already on
                    // screen and the failure branch only shows the dialog, without resetting the
                    // form or its content.
                    if(retCode==0){
                        Intent mainintent = new Intent(PadLoginActivity.this,PadKKMainActivity.class);
                        mainintent.putExtra("shareUrl",shareUrl);
                        if(DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
                            startActivity(mainintent);
                        }
                        shareUrl = null;
                        Log.e("===","LoginActivity.startActivity");
                    }else{
                        // The same password-error codes as the offline cases clear both the field
                        // and the stored password.
                        if(retCode==301||retCode==310)//密码错误
                        {
                            mPwdString="";
                            userPass.setText("");
                        }
                        String error = HintMsg.getInstance().getHint(20001, retCode);
                        PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                        b.setMessage(error);
                        b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                        b.create().setCanceledOnTouchOutside(false);
                        b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        b.create().show();
                    }
                    break;
                }
                case USER_LEAVE_JOB:
                {
                    PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                    b.setMessage(getResources().getString(R.string.m01_login_login_prompt_account_abnormal));
                    b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    b.create().setCanceledOnTouchOutside(false);
                    b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                    // Account, license and internal-error logouts share one pattern: show the
                    // dialog, reload the remembered users, rebuild the popup, select users[0] or
                    // clear the form, then force the form onto the screen.
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    setContentView();
                    break;
                }
                case USER_LOGINONLINE_LICENSE_EXPIRED:
                {
                    PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                    b.setMessage(getResources().getString(R.string.m01_login_login_prompt_license_expired));
                    b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    b.create().setCanceledOnTouchOutside(false);
                    b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    setContentView();
                    break;
                }
                case INTERNAL_ERROR:
                {
                    PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                    b.setMessage(getResources().getString(R.string.m01_login_login_prompt_internal_error));
                    b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    b.create().setCanceledOnTouchOutside(false);
                    b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                    users = UserModule.getInstance().getRememberNameUsers();
                    initPopupSelectUser(users);
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    setContentView();
                    break;
                }
                case WHITE_LIST_ERR:
                {
                    mPwdString="";
                    PadNormalDialog.Builder b = new PadNormalDialog.Builder(PadLoginActivity.this);
                    b.setMessage(getResources().getString(R.string.m01_login_result_325));
                    b.setTitle(getResources().getString(R.string.m01_login_login_fail));
                    b.create().setCanceledOnTouchOutside(false);
                    b.setPositiveButton(getResources().getString(R.string.m01_str_common_sure), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                    User[] users = UserModule.getInstance().getRememberNameUsers();
                    if(users.length > 0) {
                        setCurrentUser(users[0]);//users[0]是最后登录用户
                    }else{
                        setCurrentUser(null);
                    }
                    isFristLoginOrNot=true;
                    setContentView();
                    break;
                }
                case DEVICEAUTH_CALLBACK_RESULT:{
                    int rst=msg.arg1;
                    // Marked finished before anything else, so an enter-button click after this
                    // point processes the result at once instead of showing the loading dialog
                    // again.
                    mDeviceAuthRst.isDeviceAuthFinish=true;
                    if(rst==0){
                        mDeviceAuthRst.isSuccess=true;
                        // value becomes "YH" only when the config equals "YH" exactly; any other
                        // setting, null included, gives an empty string.
                        String value = "YH".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_device_auth_style"))?"YH":"";
                        if(value !=null&& "YH".equals(value)) {//YH问候登录需跳转到服务器配置页面
                            mDeviceAuthRst.isYH = true;
                        }else {
                            value = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
                            // The bind check runs only when the bind-mode config is present, is
                            // not "0", and a network is available; otherwise isNeedBind stays
                            // false.
                            if(value!=null && !"0".equals(value) && NetworkUtil.CheckNetWork(PadLoginActivity.this)){//非0时需检查设备是否已绑定
                                int[] users = DeviceManager.getInstance().getDeviceBindUsers(DeviceManager.getInstance().getDeviceID());
                                // An empty array from the server sets isNeedBind; a null array
                                // leaves it unchanged.
                                if(users!=null && users.length==0){//服务器上用户列表为空，则为未绑定
                                    mDeviceAuthRst.isNeedBind=true;
                                }
                            }
                        }
                    }else{//自动授权失败了
                        mDeviceAuthRst.isSuccess=false;
                    }
                    // Dismisses the loading dialog opened either by the non-guide path in
                    // checkDeviceStateAndShowView or by the enter button while waiting.
                    CustomLoadDialog.dismissLoadingDialog();
                    // With the guide showing and not yet clicked, nothing else happens now; the
                    // enter button later sees isDeviceAuthFinish true and processes the result
                    // itself.
                    if(!isShowGuide){//如果不用显示引导页,则直接处理结果逻辑
                        dealDeviceAuthRstLogic(mDeviceAuthRst);
                    }else{
                        //如果需要显示引导页，则要点击后才处理，否则继续显示引导页
                        if(isClickWelcome){
                            dealDeviceAuthRstLogic(mDeviceAuthRst);
                            // If the user already clicked enter while waiting, the result is
                            // handled now and the guide is removed 500 ms later through
                            // REMOVE_WELCOME_PAGE.
                            Message msgRemove = innerHander.obtainMessage(REMOVE_WELCOME_PAGE);//移除引导页
                            innerHander.sendMessageDelayed(msgRemove,500);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    // To read and distinguish weather it has been ready or not
    private Runnable showLoginViewTask =new Runnable(){
        @Override
        public void run() {
            // Polls every 50 ms with no retry limit until the application reports the engine
            // ready, then runs checkDeviceStateAndShowView exactly once.
            if ((((EasyMIApplication)PadLoginActivity.this.getApplication()).isEngineRead())){
                checkDeviceStateAndShowView();
            }else{
                innerHander.postDelayed(showLoginViewTask,50);
            }
        }
    };

    LinearLayout welcomeLayout;
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    private boolean isClickWelcome;// 是否点击了进入按钮
    /**
     * Prepares the guide pager in a detached LinearLayout, shows the welcome layout, and schedules
     * the engine-ready poll. It also starts EngineService when the engine is not ready, so the
     * poll can eventually succeed. No login logic runs here; all of it waits for
     * showLoginViewTask.
     */
    @Override
    protected void childOnCreate(){

        super.childOnCreate();
        Log.i(TAG, "LoginActivity onCreate()");
        DeviceInfo.setPixel(this);
        // Kept so checkDeviceStateAndShowView can add the guide as a full-screen window with the
        // Toast animation set below.
        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = android.R.style.Animation_Toast;

        // 引导页
        welcomeLayout = new LinearLayout(this);
        // The pager is placed in welcomeLayout, which stays detached until a WindowManager.addView
        // call shows it as an overlay.
        ViewPager viewpager = new ViewPager(this);
        mViewList = new ArrayList<View>();
        // 引导页
        LayoutInflater inflater = LayoutInflater.from(this);
        View view_1 = inflater.inflate(R.layout.pad_guide_1, null);
        View view_2 = inflater.inflate(R.layout.pad_guide_2, null);
        View view_3 = inflater.inflate(R.layout.pad_guide_3, null);
        TextView bt = (TextView) view_3.findViewById(R.id.bt);
        // 设置进入按钮
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isClickWelcome = true;

                // With authorization unused or finished, the guide is removed and the result
                // handled now. Otherwise only a loading dialog appears, and the
                // DEVICEAUTH_CALLBACK_RESULT handler finishes the work because isClickWelcome is
                // now true.
                if (!mDeviceAuthRst.isUseDeviceAuth || mDeviceAuthRst.isDeviceAuthFinish) {
                    windowManager.removeViewImmediate(welcomeLayout);
                    windowManager =  null;
                    dealDeviceAuthRstLogic(mDeviceAuthRst);
                } else {
                    CustomLoadDialog.showLoadDialog(mContext, getResources().getString(R.string.m01_str_common_load_link_wait), false);
                }
            }
        });

        mViewList.add(view_1);
        mViewList.add(view_2);
        mViewList.add(view_3);
        // The adapter pages through the three inflated guide views in the order they were added to
        // mViewList.
        GuideViewPagerAdapter guideAdapter = new GuideViewPagerAdapter(mViewList);
        viewpager.setAdapter(guideAdapter);
        welcomeLayout.addView(viewpager, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The welcome layout stays the content until the no-argument setContentView swaps in
        // contentView.
        super.setContentView(R.layout.welcome_view);
        LinearLayout welcomeView = (LinearLayout)findViewById(R.id.wait_layout);
        mContext = this;
        // Posted only after mContext is assigned, so the poll and everything it triggers can use
        // the context.
        innerHander.postDelayed(showLoginViewTask, 50);
        welcomeView.setBackgroundResource(R.drawable.pad_welcome_jd);
        if (!((EasyMIApplication) getApplication()).isEngineRead()) {
            Intent serviceIntent = new Intent(this, EngineService.class);
            startService(serviceIntent);
        }

    }

    /**
     * Requires the form's EditTexts, so it may only run after showLoginView. Clearing the password
     * also fires the password watcher once it is attached, which sets passwordEmptyFlag; the login
     * button therefore ends disabled after any user change.
     */
    private void setCurrentUser(User user){
        if (user != null){
            userName.setText(user.getUserName());
            userNameEmptyFlag=false;
            userPass.setText("");//用户名变化，密码默认不保存
        }else{
            userName.setText("");
            userPass.setText("");
            userNameEmptyFlag=true;
        }
        setupLoginButton();
    }

    /**
     * Each time the window regains focus on a locked device, LockHintActivity is opened and the
     * flag is raised so the form shows once unlocked.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        windowHasShow=hasFocus;
        if(windowHasShow&&DeviceModule.getInstance().isDeviceLocked()){
            Intent intent=new Intent(this, LockHintActivity.class);
            ActivityManager.getInstance().startActivity(intent);
            isFristLoginOrNot=true;
            return;
        }
    }

    /**
     * Called once, after the engine is ready. Both receivers are registered with a required sender
     * permission, so only broadcasts from holders of "kk.permission.bc_secure" reach them. The
     * device-authorization flag then picks exactly one branch below.
     */
    private void checkDeviceStateAndShowView(){
        HintMsg.getInstance().init(this);
        statusReceiver = new ConneAndUserStateBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        filter.addAction("com.se.kkplus.easyMI.deviceUnLock");
        filter.addAction("com.se.kkplus.easyMI.refreshConfigFromServerSucc");
        registerReceiver(statusReceiver, filter,"kk.permission.bc_secure", null);

        IntentFilter filter1=new IntentFilter();
        filter1.addAction("com.se.kkplus.eweixin.corpiconChange");
        filter1.addAction("kk.portal_ui_load_finished");
        receiver = new InnerReceiver();
        registerReceiver(receiver, filter1,"kk.permission.bc_secure", null);

        // 检查是否需要显示欢迎页
        boolean isWelcome = ClientUpdateModule.getInstance().checkShowWelcome(this);

        // Zero is the only authMode value treated specially in this method: together with an
        // unauthorized device it defers the guide.
        int intAuthMode = Config.getInstance().getMoudle("Engine").getIntItem("authMode", 0);
        DeviceManagerInterface.DeviceAuthedFlag deviceAuthedFlag = DeviceModule.getInstance().checkDeviceAuthed();
        // With a new-version welcome due, the guide is deferred when a device user already exists
        // or when authMode is 0 on an unauthorized device. Only in the remaining case is it added
        // now, with isShowGuide set.
        if(isWelcome) {//如果是新版本要显示欢迎页的情况
            if(DeviceManager.getInstance().getDeviceUserId()!=null){//如果已经登录过了则不显示
                startNewFeatureFlag = true;
            }else if(intAuthMode==0&&deviceAuthedFlag==DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED){//如果需要自动授权就不显示，因为还要显示转圈状态
                startNewFeatureFlag = true;
            }else{
                isShowGuide=true;
                windowManager.addView(welcomeLayout, params);
            }
        }

        // Inflated before any branch so the later handlers and onActivityResult can look up the
        // form's views.
        contentView = View.inflate(this, R.layout.pad_m01_login_activity,null);
        if (deviceAuthedFlag ==DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED){
            String userid = DeviceManager.getInstance().getDeviceUserId();//登录用户ID
            Log.e(TAG, "DeviceUserID = " + userid);
            // No stored device user means nothing to log in automatically, so the form is shown
            // directly.
            if (userid == null){
                isFristLoginOrNot=true;
                showLoginView();
            }else {
                // The stored id is parsed as a number first; if that fails it is looked up as a
                // user name, and uid stays -1 when neither yields a user.
                int uid = -1;
                try {
                    uid = Integer.parseInt(userid);
                }catch (Exception e){
                    //uid可能为用户名
                    User tempUser = UserManager.getInstance().getUserByUserName(userid);
                    if (tempUser != null){
                        uid = tempUser.getUserId();
                    }
                }
                // The flag is lowered so setContentView keeps the welcome layout while the
                // automatic login runs.
                isFristLoginOrNot=false;
                setContentView();
                User user = UserManager.getInstance().getUserByID(uid);//用户登录对象
                Log.e(TAG, "user " + user);
                String isAutoLogin = ConfigManager.getInstance().getGlobalConfig("kk_mobile_save_pwd");
                Log.e(TAG, "isAutoLogin " + isAutoLogin);
                // The automatic login is skipped when no user is found, or when
                // "kk_mobile_save_pwd" is set to anything but "1"; a missing (null) setting still
                // lets it go ahead.
                if (user == null || (isAutoLogin != null && !isAutoLogin.equals("1"))){
                    isFristLoginOrNot=true;
                    showLoginView();
                    return;
                }
                user.setLoginType(User.LoginType.ONLINE_LOGIN);
                Log.e(TAG, "user " + user.getUserName()+user.getUserId());
                // An empty display name falls back to the user name, so the dropdown later has
                // something to show.
                if(user.getLoginNameForShow().equals("")){
                    user.setLoginNameForShow(user.getUserName());
                }
                DEngineCallBack callback = new DEngineCallBack() {
                    public void callBack(int retCode, Object param) {
                        Message msg = innerHander.obtainMessage();
                        msg.what = PadLoginActivity.AUTO_OFFLINELOGIN_CALLBACK;
                        msg.arg1 =retCode;
                        msg.obj=param;
                        innerHander.sendMessage(msg);
                    }
                };
                // The result returns as AUTO_OFFLINELOGIN_CALLBACK with the code in arg1, and that
                // handler decides between the main screen and the form.
                UserModule.getInstance().loginOffline(user, callback);
                StatsManager.writeActionStats(new ActionStats(user.getUserId(),
                        System.currentTimeMillis() + "", ActionStats.SceneType.PORT,
                        ActionStats.SceneAction.AUTOLOGIN, "","") );
            }

        }else if (deviceAuthedFlag == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_NOT_AUTHED){
            isFristLoginOrNot=true;
            // Without a usable index endpoint, authorization is manual: the server-setting screen
            // opens now, or after the guide's enter button since isUseDeviceAuth is false.
            if(!canDeviceAuth()){//非自动授权情况
                mDeviceAuthRst.isUseDeviceAuth=false;
                if(!isWelcome) {//如果不用显示引导页
                    Log.d(TAG, "非自动授权且不需要引导页");
                    startActivityForResult(new Intent(this, PadIndexServerSettingActivity.class), GET_AUTH_TYPE);
                }else{
                    Log.d(TAG,"需要进行授权，要等授权界面加载完毕后，才判断是否需要启动开场活动，保持原来的逻辑");
                    // startNewFeatureFlag here means the guide was deferred, so the form is shown
                    // now and the guide follows on the load-finished broadcast.
                    if(startNewFeatureFlag)  {
                        isFristLoginOrNot=true;
                        showLoginView();
                    }

                }
            }else{//自动授权的逻辑
                Log.d(TAG,"自动授权逻辑");
                mDeviceAuthRst.isUseDeviceAuth=true;
                // Relies on canDeviceAuth just above having filled mEndpoint and mPort.
                openDeviceAuthThread(mEndpoint,mPort);
                // With the guide on screen the spinner is left to the enter button, which shows it
                // only if the result has not arrived yet.
                if(!isShowGuide){//如果不用显示引导页才显示转圈界面
                    Log.d(TAG,"不需要引导页，转圈");
                    CustomLoadDialog.showLoadDialog(this, getResources().getString(R.string.m01_str_common_load_link_wait), false);//启动转圈
                }
            }
        }else if (deviceAuthedFlag ==DeviceManagerInterface.DeviceAuthedFlag.DEVICE_DATA_CLEARED){
            // Data-cleared, reset and any unknown flag all open RestartHintActivity with a
            // matching message and still put the form behind it.
            Intent intent =new Intent(this,RestartHintActivity.class);
            intent.putExtra("hintMsg", getResources().getString( R.string.m01_login_login_prompt_device_data_cleared));
            startActivity(intent);
            isFristLoginOrNot=true;
            setContentView();
        }else if(deviceAuthedFlag==DeviceManagerInterface.DeviceAuthedFlag.DEVICE_RESETED){
            Intent intent =new Intent(this,RestartHintActivity.class);
            intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_device_reseted));
            startActivity(intent);
            isFristLoginOrNot=true;
            setContentView();
        }else if (deviceAuthedFlag==DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
            // The rooted-device broadcast is always sent on this branch; only a setting other than
            // "1" then puts contentView on screen, and showLoginView is not called here.
            String isLegal = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root");
            BroadcastSender.getInstance().sendDeviceRootedBC(!"1".equals(isLegal));
            if (!"1".equals(isLegal)){
                isFristLoginOrNot=true;
                setContentView();
            }
        }else {
            Intent intent =new Intent(this,RestartHintActivity.class);
            intent.putExtra("hintMsg", getResources().getString(R.string.m01_login_login_prompt_lawlessness));
            startActivity(intent);
            isFristLoginOrNot=true;
            setContentView();
        }
    }

    /**
     * No-argument overload used throughout the class; it replaces the content with contentView
     * only while isFristLoginOrNot is true, so calling it again is harmless.
     */
    private void setContentView(){
        com.lorretec.common.log.Log.error(TAG, "setContentView()");
        com.lorretec.common.log.Log.error(TAG, "isFristLoginOrNot:" + isFristLoginOrNot);
        if (isFristLoginOrNot){
            setContentView(contentView);
        }
    }

    /**
     * 判断 用户名、密码输入框 是否为空，如果是，则 设置 登录按钮 为置灰状态
     */
    boolean userNameEmptyFlag=true;
    /**
     * Both flags start true, so the login button starts disabled until the watchers or
     * setCurrentUser report text in both fields.
     */
    boolean passwordEmptyFlag=true;
    /**
     * login_btn must already be assigned by showLoginView; the button is enabled only when both
     * fields are non-empty.
     */
    void setupLoginButton(){
        if( !userNameEmptyFlag && !passwordEmptyFlag){
            login_btn.setEnabled(true);
            login_btn.setBackgroundResource(R.drawable.common_button);
        }else{
            login_btn.setEnabled(false);
            login_btn.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        }
    }
    /**
     * May run many times on the same contentView: each run looks the widgets up again and replaces
     * the click and focus listeners, while the text watchers are attached only on the first run.
     */
    private void showLoginView(){
        setContentView();
        // The icon view is looked up before changeIcon, which returns early while it is still
        // null.
        userHeadIcon=(ImageView)contentView.findViewById(R.id.pad_user_icon);
        changeIcon();
        users = UserModule.getInstance().getRememberNameUsers();
        initPopupSelectUser(users);
        ImageView user_select = (ImageView)contentView.findViewById(R.id.user_select); //用户选择
        user_layout=(LinearLayout)contentView.findViewById(R.id.user_layout);
        user_name_layout=(LinearLayout)contentView.findViewById(R.id.user_name_layout);

        user_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                innerHander.sendEmptyMessageDelayed(SHOW_SELECT_USER,50);//先收起键盘再弹出用户选择
            }
        });

        userName = (EditText) contentView.findViewById(R.id.pad_user_name);
        userPass = (EditText) contentView.findViewById(R.id.pad_password);
        mFindPassword=(TextView)contentView.findViewById(R.id.pad_find_password);
        if (UserSettingModule.getInstance().isOpenFindPwd()){
            mFindPassword.setVisibility(View.VISIBLE);
            mFindPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = UserSettingModule.getInstance().getFindPwdUrl();
                    // An empty or null URL shows a toast instead of starting a browser intent.
                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(PadLoginActivity.this, "请配置正确的url地址", 1000).show();
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        Uri u = Uri.parse(url);
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setData(u);
                        startActivity(i);
                    }
                }
            });
        }else{
            mFindPassword.setVisibility(View.GONE);
        }
        mFindPassword.setVisibility(View.VISIBLE);
        mPadServerSetting=(TextView)contentView.findViewById(R.id.pad_server_setting);
        mPadServerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PadLoginActivity.this, PadIndexServerSettingActivity.class);
                startActivity(intent);
            }
        });

        // A new KeyboardUtil is built on every run while both conditions hold, and the touch
        // listener is rebound to it.
        if (isFristLoginOrNot && ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false)){
            Log.e(TAG, "contentView = " + contentView);
            Log.e(TAG, "contentView.findViewById(R.id.keyboardView); = " + contentView.findViewById(R.id.keyboardView));
            keyBoardUtil = new KeyboardUtil(PadLoginActivity.this,PadLoginActivity.this);//初始化键盘工具类
            setEditTextTouchEvent(userPass);
            keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_keyboard_random",false));//设置密码键盘 乱序功能
        }

        if (!loginWatchersAdded) {
        loginWatchersAdded = true;
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The username watcher tracks emptiness and swaps the field background, then
                // re-evaluates the login button.
                userNameEmptyFlag = s.toString().equals("");
                if(userNameEmptyFlag){
                    userName.setBackgroundResource(R.drawable.pad_m01_edit_text_bg_selector);
                }else{
                    userName.setBackgroundResource(R.drawable.pad_m01_edit_text_bg_on);
                }
                setupLoginButton();
            }
        });
        userPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without the custom keyboard the field holds the real text, so mPwdString simply
                // mirrors it.
                if(keyBoardUtil==null){
                    mPwdString = s.toString();
                }else{
                // The masking setText below fires this method again; the flag makes that nested
                // call return once without touching mPwdString.
                if (processPasswardFlag){
                    processPasswardFlag = false;
                    return;
                } else if (userPass.getText().toString() == null
                        || userPass.getText().toString().equals("")
                        || userPass.getText().toString().length() == 0){
                    // An emptied field resets the stored password as well.
                    mPwdString = "";
                    return;
                }
                // 输入框只显示*，真实密码保存在mPwdString中
                char[] cs = userPass.getText().toString().toCharArray();
                // Example: stored "ab" and field "**c" has length 3, so cs[2] 'c' is appended to
                // give "abc" and the field becomes "***". Deleting one character then gives length
                // 2 and the stored value is cut to "ab".
                if (cs.length < mPwdString.length()){
                    mPwdString = mPwdString.substring(0, cs.length);
                }else {
                    mPwdString += cs[userPass.getText().toString().length() - 1];
                }
                String str = "";
                for (int i = 0; i < userPass.getText().toString().length(); i++){
                    str += "*";
                }
                // The cursor is moved to the end after masking so the next typed character lands
                // last, which the append step above relies on.
                if (!mPwdString.equals("")) {
                    processPasswardFlag = true;
                    userPass.setText(str);
                    userPass.setSelection(str.length());
                }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The masked asterisks count as text, so the button state follows the field's
                // length and not mPwdString.
                passwordEmptyFlag = s.toString().equals("");
                setupLoginButton();
            }
        });
        }
        // Leaving the user-name field refreshes the head icon for the typed name.
        userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    changeUserIcon();
                }
            }
        });

        login_btn = (Button) contentView.findViewById(R.id.pad_login_btn);
        login_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 判断用户是否可以登录，是否已经完成设备授权
                DeviceManagerInterface.DeviceAuthedFlag deviceAuthedFlag = DeviceManager.getInstance().isDeviceAuthed();
                if(deviceAuthedFlag != DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED){
                    CenterWindowTips centerWindowTips = new CenterWindowTips(PadLoginActivity.this);
                    centerWindowTips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_not_auth));
                    centerWindowTips.show();
                    InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                    return;
                }
                // The trimmed, lower-cased name is used only for the checks below; offLineLogin
                // and onLineLogin read the field again, trimmed but not lower-cased.
                String username = userName.getText().toString().trim().toLowerCase();
                String password = mPwdString;
                if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
                    CenterWindowTips centerWindowTips = new CenterWindowTips(PadLoginActivity.this);
                    centerWindowTips.setContentStr(getResources().getString(R.string.m01_login_login_prompt_name_pwd_null));
                    centerWindowTips.show();
                    InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                    return;
                }
                String userDomainvalue = DeviceManager.getInstance().getUserDomain();
                // Under the "YH" style a missing user domain blocks login with its own hint.
                if("YH".equals(auth_domains_style)&& userDomainvalue == null){
                    CenterWindowTips centerWindowTips = new CenterWindowTips(PadLoginActivity.this);
                    centerWindowTips.setContentStr(getResources().getString(R.string.m01_str_login_userdomain_isempty));
                    centerWindowTips.show();
                    InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
                    return;
                }
                // The guard sits after the validation checks, so rejected clicks never set
                // doingLogin; only a started attempt does, and its callback clears it.
                if(doingLogin){
                    return;
                }
                doingLogin=true;
                connState=CommunicatorManager.getInstance().getCmdConnectState();
                // Connected means online login; any other state falls back to offline login marked
                // as coming from online.
                if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                    onLineLogin();
                } else {
                    offLineLogin(true);
                }
                InputMethodUtil.hideKeyBroad(PadLoginActivity.this);
            }
        });
        setupLoginButton();
        settingAuthorization();
    }

    /**
     * 点击更多下设置
     */
    private void settingAuthorization() {
        // Runs at the end of showLoginView and again after a successful return from the settings
        // screen. It reloads the domain style each time and rebinds the "more" menu, whose first
        // item opens server settings while the cancel item has no action here.
        Log.e("TAG","settintAuthorization");
         mSetting_more = (TextView)contentView.findViewById(R.id.pad_more_btn);
        auth_domains_style = ConfigManager.getInstance().getGlobalConfig("kk_config_user_auth_domains_style");
            mSetting_more.setVisibility(View.VISIBLE);
            mSetting_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        final PadCenterMenu menu = new PadCenterMenu(PadLoginActivity.this);
                        menu.setTitle("");
                        menu.generateMenu(new String[]{getResources().getString(R.string.m05_more_popuwindow_server_setting), getResources().getString(R.string.m05_more_popuwindow_cancel)});
                        menu.setOnItemClickListener(new PadCenterMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position==0){
                                    Intent intent = new Intent(PadLoginActivity.this, PadIndexServerSettingActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                }
            });
    }

    /**
     * 登录方式：离线
     */
    private void offLineLogin(boolean isFromOnLine) {
        // Builds the User from the form, resolving the typed login name to a stored user name; an
        // unknown name leaves the user name empty and keeps the typed text as the display name.
        // Every call in this class passes true.
        Log.i(TAG, "offLineLogin()");
        CustomLoadDialog.showLoadDialog(this, getResources().getString(R.string.m01_login_login_prompt_offline_login), false);
        String oldlognin = "";
        User tempUser = UserManager.getInstance().getUserByLoginName(userName.getText().toString().trim());
        if (tempUser != null) {
            oldlognin = tempUser.getUserName();
        }
        User user = new User();
        user.setUserName(oldlognin);
        user.setPassWord(mPwdString);
        user.setAutoLogin(isAutoLogin);
        user.setSavePassWord(isRmPass);
        user.setRememberUSerName(isRemUser);
        user.setLoginNameForShow(userName.getText().toString().trim());
        if (isFromOnLine){
            user.setLoginType(User.LoginType.ONLINE_LOGIN);
        }else{
            user.setLoginType(User.LoginType.OFFLINE_LOGIN);
        }
        // The callback only resets doingLogin and posts OFFLINELOGIN_CALLBACK, so all UI work on
        // the result happens on the handler's thread.
        DEngineCallBack c = new DEngineCallBack() {
            public void callBack(int retCode, Object param) {
                Log.d(TAG,"retCode:"+retCode);
                doingLogin=false;
                Message msg = new Message();
                msg.what = PadLoginActivity.OFFLINELOGIN_CALLBACK;
                msg.arg1 = retCode;
                innerHander.sendMessage(msg);
            }
        };
        UserModule.getInstance().loginOffline(user, c);
    }
    /**
     * 登录方式：在线登录
     */
    private void onLineLogin() {
        // Same User construction as offLineLogin, always typed ONLINE_LOGIN; the result returns as
        // ONLINELOGIN_CALLBACK with the engine's param in msg.obj.
        Log.i(TAG, "onLineLogin()");
        CustomLoadDialog.showLoadDialog(this, getResources().getString(R.string.m01_login_login_prompt_online_login), false);

        String oldlognin = "";
        User tempUser = UserManager.getInstance().getUserByLoginName(userName.getText().toString().trim());
        if (tempUser != null) {
            oldlognin = tempUser.getUserName();
        }
        User user = new User();
        user.setUserName(oldlognin);
        user.setPassWord(mPwdString);
        user.setSavePassWord(isRmPass);
        user.setAutoLogin(isAutoLogin);
        user.setRememberUSerName(isRemUser);
        user.setLoginType(User.LoginType.ONLINE_LOGIN);
        user.setLoginNameForShow(userName.getText().toString().trim());
        DEngineCallBack c=new DEngineCallBack() {
            @Override
            public void callBack(int retCode, Object param) {
                Log.d(TAG,"retCode:"+retCode);
                doingLogin=false;
                Message msg = new Message();
                msg.what = PadLoginActivity.ONLINELOGIN_CALLBACK;
                msg.arg1 = retCode;
                msg.obj = param;
                innerHander.sendMessage(msg);
            }
        };
        UserModule.getInstance().loginOnline(user,c);
    }
    /**
     * Half a second after the pause, the top activity of the running task is checked. If it
     * belongs to another package, its class name does not contain "auncher", and the package is
     * not a system app, a toast shows the app name followed by the login hint string.
     */
    @Override
    protected void onPause(){
        super.onPause();
        Runnable checkAppActTask=new Runnable() {
            public void run() {
                try {
                    android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    // Any failure in this lookup, including an empty task list, is caught by the
                    // outer catch and only logged.
                    ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
                    Log.e("===", "foregroundAct:" + componentName.getPackageName() + "," + componentName.getClassName());
                    if (componentName.getPackageName().equals(getPackageName()) == false && componentName.getClassName().indexOf("auncher") == -1) {
                        boolean is3rd = true;
                        try {
                            PackageInfo info = getPackageManager().getPackageInfo(componentName.getPackageName(), 0);
                            int flag = (info != null && info.applicationInfo != null ? info.applicationInfo.flags : 0);
                            Log.e("===", "PackageInfo:" + info + ",flag:" + flag);
                            // A set FLAG_SYSTEM bit marks a system app and suppresses the toast; a
                            // failed package lookup leaves is3rd true.
                            if (info != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                is3rd = false;
                            }
                        } catch (Exception e) {
                            Log.e("===", "", e);
                        }
                        if (is3rd) {
                            Context context = PadLoginActivity.this;
                            CustemToast.showToast(context, context.getResources().getString(R.string.m00_app_name) + context.getResources().getString(R.string.m01_login_safe_hint));
                        }
                    }
                } catch (Throwable t) {
                    Log.e("===", "", t);
                }
            }
        };
        innerHander.postDelayed(checkAppActTask, 500);
    }
    /**
     * Receivers are unregistered only if checkDeviceStateAndShowView ran, which happens only after
     * the engine became ready.
     */
    @Override
    protected void onDestroy(){
        Log.d(TAG, "LoginActivity.onDestroy()");
        if(statusReceiver!=null) {
            unregisterReceiver(statusReceiver);
        }
        if(receiver!=null) {
            unregisterReceiver(receiver);
        }
        if(globalLayoutListener!=null) globalLayoutListener=null;
        super.onDestroy();
    }
    /**
     * One row per remembered user; tapping either the text or its outer layout dismisses the
     * popup, fills the form with that user and refreshes the icon. An empty array gives an empty
     * popup. The popup is 365 dp wide and focusable.
     */
    private void initPopupSelectUser(User[] users){
        LinearLayout popupContentView = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupContentView.setLayoutParams(layoutParams);
        popupContentView.setOrientation(LinearLayout.VERTICAL);
        ScrollView sc=new ScrollView(this);
        sc.setLayoutParams(layoutParams);
        for(int i=0;i<users.length;i++){
            View itemLayout = LayoutInflater.from(this).inflate(R.layout.pad_m01_select_username, null);
            TextView tv_Item = (TextView)itemLayout.findViewById(R.id.login_selecte_user);
            final LinearLayout out_ll=(LinearLayout)itemLayout.findViewById(R.id.out_ll);
            String login_username=users[i].getLoginNameForShow();
            // An empty display name falls back to the user name, the same rule used for the
            // automatic login.
            if (login_username.equals("")){
                login_username=users[i].getUserName();
            }
            tv_Item.setText(login_username);
            final User user=users[i];
            tv_Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUsername.dismiss();
                    setCurrentUser(user);
                    changeUserIcon();
                }
            });
            out_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUsername.dismiss();
                    setCurrentUser(user);
                    changeUserIcon();
                }
            });
            popupContentView.addView(itemLayout);
        }
        sc.addView(popupContentView);
        // Uses mContext, which childOnCreate assigns before any path that reaches this method.
        selectUsername = new PopupWindow(sc,AndroidUtil.dip2px(mContext, 365),LinearLayout.LayoutParams.WRAP_CONTENT,true);
        selectUsername.setBackgroundDrawable(getResources().getDrawable(R.drawable.pad_m01_select_user_corner));
    }
    /**
     * The load-finished broadcast adds a deferred guide over the current activity's window; the
     * corp-icon broadcast refreshes the logo through innerHander.
     */
    class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("kk.portal_ui_load_finished")){//界面加载完毕
                if(startNewFeatureFlag){//需要显示引导页时在此添加
                    startNewFeatureFlag=false;
                    // The WindowManager is taken from the current activity and not from this one,
                    // so the guide appears over whichever screen is in front. isShowGuide stays
                    // false on this path.
                    windowManager = (WindowManager) ActivityManager.getInstance().getCurrActivity().getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(welcomeLayout, params);
                }
            }else if(intent.getAction().equals("com.se.kkplus.eweixin.corpiconChange")){
                innerHander.sendEmptyMessage(REFRESH_USER_ICON);
            }
        }
    }

    /**
     * Turns engine broadcasts into innerHander messages or direct state changes; user-state
     * changes are acted on only for NO_USER, and each reason maps to its own handler case.
     */
    private class ConneAndUserStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "LoginActivity.ConneAndUserStateBroadcastReceiver.onReceive:" + intent.getAction());
            String action = intent.getAction();
            if(action.equals("com.se.kkplus.easyMI.cmdConnStateChange")){
                // Stored only; the login click reads the connection state again before choosing a
                // login path.
                PadLoginActivity.this.connState = (CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
            }else if(action.equals("com.se.kkplus.easyMI.userStateChange")){
                User.UserState userstate = (User.UserState)intent.getSerializableExtra("easyMI.userState");
                User.StateChangeReason reason = (User.StateChangeReason)intent.getSerializableExtra("easyMI.userStateChangeReason");
                if(userstate == User.UserState.NO_USER){
                    if(reason==User.StateChangeReason.Server){//被Server踢出
                        Log.e(TAG, "UserOffline by server!!!");// Server抢登时，用户已离线
                        //回到登录界面使用
                        Message msg=new Message();
                        msg.what= USER_FORCE_LOGINOUT_BY_SERVER;
                        innerHander.sendMessage(msg);
                    }else if (reason == User.StateChangeReason.User){// 从登录界面退出登录，注销用户
                        Message msg=new Message();
                        msg.what= USER_LOGINOUT_BY_SELF;
                        innerHander.sendMessage(msg);
                    }else if (reason == User.StateChangeReason.Timeout){
                        Message msg=new Message();
                        msg.what= AUTO_OFFLINELOGIN_CALLBACK;
                    }else if (reason == User.StateChangeReason.PwdError){
                        Message msg=new Message();
                        msg.what= USER_LOGINONLINE_PWD_ERROR;
                        innerHander.sendMessage(msg);
                    }else if (reason == User.StateChangeReason.UserLeave){
                        Message msg=new Message();
                        msg.what= USER_LEAVE_JOB;
                        innerHander.sendMessage(msg);
                    }else if (reason == User.StateChangeReason.LicenseExpired){
                        Message msg=new Message();
                        msg.what= USER_LOGINONLINE_LICENSE_EXPIRED;
                        innerHander.sendMessage(msg);
                    }else if (reason==User.StateChangeReason.INTERNAL_ERROR){
                        Message msg= new Message();
                        msg.what=INTERNAL_ERROR;
                        innerHander.sendMessage(msg);
                    }else if(reason==User.StateChangeReason.WHITE_LIST_ERR){
                        Log.e(TAG, "UserOffline by while list err!!!");
                        Message msg=new Message();
                        msg.what= WHITE_LIST_ERR;
                        innerHander.sendMessage(msg);
                    }
                }
            }else if (action.equals("com.se.kkplus.easyMI.deviceUnLock")){
                // An unlock raises the flag and rebuilds the form, which
                // AUTO_OFFLINELOGIN_CALLBACK skipped for a locked device.
                Log.e(TAG, "BroadcastSender.ACTION_DEVICEUNLOCK ");
                isFristLoginOrNot=true;
                showLoginView();
            }else if(intent.getAction().equals("com.se.kkplus.easyMI.refreshConfigFromServerSucc")){
                // The login button is looked up through the activity's content, so this only acts
                // while the form is what is on screen.
                if(ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_custom_keyboard",false)&&findViewById(R.id.pad_login_btn)!=null){//配置了安全键盘，而且已显示登录按钮
                    // A keyboard is created here only while the form is allowed to show, matching
                    // the other lazy-creation sites.
                    if(keyBoardUtil==null&&isFristLoginOrNot){
                        keyBoardUtil = new KeyboardUtil(PadLoginActivity.this,PadLoginActivity.this);//初始化键盘工具类
                        setEditTextTouchEvent(userPass);
                    }
                    if(keyBoardUtil!=null) {
                        keyBoardUtil.setKeyboardRandom(ConfigManager.getInstance()
                                .getGlobalBooleanConfig("kk_config_mobile_keyboard_random", false));//设置密码键盘 乱序功能
                    }
                }
                moreSettingView = new PadMoreSettingPopuView(PadLoginActivity.this);
            }else if(intent.getAction().equals("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc")){
                //用户信息刷新成功后调用
                 moreSettingView = new PadMoreSettingPopuView(PadLoginActivity.this);
            }
        }
    }

    /**
     * Shows the corporate logo when a logo path exists; an unreadable file falls back to the
     * default logo, a null path leaves the icon as it was, and exceptions are ignored.
     */
    private void changeIcon(){
        if(userHeadIcon==null) return;
        try{
        String logoPath = DeviceManager.getInstance().getCorpLogoFilepath();
        if(logoPath!=null) {
            Bitmap bitmap = BitmapFactory.decodeFile(logoPath);
            if(bitmap!=null)    userHeadIcon.setImageBitmap(bitmap);
            else    userHeadIcon.setImageResource(R.drawable.login_logo);
        }
        }catch (Exception e){

        }
    }

    /**
     * 切换用户显示用户的头像,防止显示不是该用户的头像
     */
    private void changeUserIcon(){
        // Per-user icons apply only when "kk_mobile_icon_user" is "1"; otherwise the current icon
        // is kept.
        String isChange = ConfigManager.getInstance().getGlobalConfig("kk_mobile_icon_user");
        if(isChange==null||!isChange.equals("1")){
            return;
        }else{
            if(userHeadIcon==null) return;
            // An empty name falls back to the corporate logo instead of a contact icon.
            String useName = userName.getText().toString().trim();
            if(useName==null||useName.equals("")){
                changeIcon();
                return;
            }
            int userId = UserModule.getInstance().getUserIdByName(useName);
            String headPath = ContactModule.getInstance().getPersonIconPath(userId);
            // A missing or unreadable icon file gives a null bitmap and the default contact image.
            Bitmap bitmap = BitmapFactory.decodeFile(headPath);
            if(bitmap!=null){
                userHeadIcon.setImageBitmap(bitmap);
            }else{
                userHeadIcon.setImageResource(R.drawable.eweixin_contactor_default);
            }
        }
    }
    /**
     * 为登录界面的EditText绑定事件
     * @param eText
     */
    private void setEditTextTouchEvent(final EditText eText){
        // keyBoardUtil must be non-null when the field is touched; every creation site assigns it
        // before calling this method. Each touch hides the system keyboard and points the custom
        // keyboard at the touched field.
        eText.setOnTouchListener(new View.OnTouchListener() {
            //setOnTouchListener中返回的true表示，此时touch事件处理完毕，不会再调用OnClickListener。
            //返回false表示，此时touch事件处理完毕，但会调用OnClickListener
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏系统键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(eText.getWindowToken(), 0);
                //显示自定义键盘
                keyBoardUtil.showKeyboard();
                //光标所在的输入框随用户点的变换而变换
                keyBoardUtil.setEditText((EditText) v);
                return false;
            }
        });
    }
    /**
     * Only a RESULT_OK return from the GET_AUTH_TYPE request is handled; any other result leaves
     * the screen as it was. contentView is already inflated here, because every start of that
     * request comes after the inflation in checkDeviceStateAndShowView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("TAG", "onActivityResult");
        if(requestCode == GET_AUTH_TYPE&&resultCode==RESULT_OK) {//如果是正常返回则刷新列表
            //设备授权完，要显示域信息
            settingAuthorization();
            // Even after a successful setting, a BAD_DEVICE_ENV device gets the tablet restart
            // hint instead of the form.
            if (DeviceModule.getInstance().checkDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV) {
                Intent intent = new Intent(this, PadRestartHintActivity.class);
                intent.putExtra("hintMsg",  getResources().getString(R.string.m01_login_login_prompt_lawlessness));
                startActivity(intent);
            }else{//授权后返回，显示界面
                // Raises no flag before SHOW_LOGIN_VIEW, because every branch that starts the
                // settings screen has already set isFristLoginOrNot to true.
                Message msg=innerHander.obtainMessage();
                msg.what=SHOW_LOGIN_VIEW;
                innerHander.sendMessage(msg);
            }
        }

    }

    /**
     * 确定是否可以授权
     * @return true- 使用自动授权，false -使用手动授权，到index地址设置页面，让用户去手动授权
     */
    boolean canDeviceAuth(){
        // Returns true and fills mEndpoint and mPort only when the stored index endpoint yields an
        // endpoint and a numeric port; a null value or one containing '@' means manual
        // authorization.
        Log.d(TAG, "isDeviceAuth():serverIndex>>" + DeviceManager.getInstance().getIndexEndPoint());
        String endpointSameWithPort = "";
        String port = "";
        String serverIndex = DeviceManager.getInstance().getIndexEndPoint();
        Log.d(TAG,"isDeviceAuth():serverIndex>>"+serverIndex);
        if(serverIndex != null && serverIndex.indexOf('@') < 0){
            // Fields are split on single spaces, so two spaces in a row produce an empty field and
            // shift the positions counted below.
            String []arrIndex = serverIndex.trim().split("\\ ");
            // Example: "a b 8080 c host" splits into five fields, giving port "8080" from index 2
            // and endpoint "host" from index 4; fewer than five fields leave both empty.
            if(arrIndex.length >= 5){
                endpointSameWithPort = arrIndex[4];//端口和endpoint相同
                port = arrIndex[2];
            }
        }
        // A non-numeric port also falls through to false, leaving mEndpoint and mPort unchanged.
        if(!"".equals(endpointSameWithPort) && !"".equals(port) && AndroidUtil.isNumeric(port)){
            mEndpoint = endpointSameWithPort;
            mPort =port;
            return true;
        }
        Log.d(TAG,"isDeviceAuth():false");
        return false;
    }

}
