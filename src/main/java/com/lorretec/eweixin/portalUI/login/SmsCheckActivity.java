/*
 * Runs the SMS verification screen that binds this device to the user of a phone number, or
 * unbinds a device from the current user. Intent extras choose the mode and the starting number.
 * Global config decides whether a picture captcha is shown and whether the number is masked. Text
 * watchers enable or disable the two buttons. Requesting a code and checking it each send a
 * blocking MessageStack request on a worker thread and post the result to the main-thread handler.
 * The handler updates the views, runs the 60-second resend countdown, and after an accepted code
 * performs the bind or unbind and finishes.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.sms.CheckUserAuthCodeReq;
import com.lorretec.easymi.was.plugin.sms.CheckUserAuthCodeRsp;
import com.lorretec.easymi.was.plugin.sms.GetSmsCheckNumReq;
import com.lorretec.easymi.was.plugin.sms.GetSmsCheckNumRsp;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.SmsCheckDialogTip;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.setting.utils.EditTextWithDel;
import com.se.kkplus.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定/解绑短信验证
 */
public class SmsCheckActivity extends TitleManageActivity {

    static final String TAG = "SmsCheckActivity";
    /**
     * Message codes for the handler below. The worker threads send 1002, 1003 and 1004, the
     * no-network paths send 1000, and the countdown timer sends 1001.
     */
    static final int MSG_INTERNET_ERR = 1000;
    static final int MSG_UPDATE_TIME = 1001;
    static final int MSG_GET_CHECK_NUM_SUCC = 1002; //获取验证码成功
    static final int MSG_GET_CHECK_NUM_FAIL = 1003; //获取验证码失败
    static final int MSG_CHECK_AUTH_CODE_RESULT = 1004; //验证验证码结果
    static final int MSG_PHONE_NUM_NOT_USER = 1005; //当前手机号没用对应的用户
    static final int MSG_PHONE_NUM_TOO_MANY_USER = 1006; //手机号对应多个用户
    static final int MSG_CHECK_NUM_IS_ERRO = 1007; //验证码错误
    static final int MSG_CHECK_NUM_IS_OVER_TIME = 1008; //验证码已失效

    //绑定服务返回的错误码
    final static int BIND_ERROR_CODE_EXCEED_LIMIT = 701; //超过最大绑定数量
    final static int BIND_ERROR_CODE_REACH_LIMIT = 702; //达到同一个用时绑定用户数量限制
    final static int BIND_ERROR_CODE_NOT_USER = 801; //对应的用户不存在
    final static int BIND_ERROR_CODE_ERRO_903 = 903; //验证码错误
    final static int BIND_ERROR_CODE_ERRO_904 = 904; //验证码过期

    View linePhone, lineVerifcode, linePassword;
    TextView title, backText, bingInfoText, unBingInfoText; //绑定信息提示文本框
    EditTextWithDel editPhone; //获取手机号
    EditText editPassWord; //验证码密码
    TextView takePasswordNum; //获取验证码btn
    TextView bindText; //绑定/解绑
    TextView dynamicText; //动态令牌没收到的提示文本
    EditText editVerifyCode; //图像验证码
    VerifyCodeView verifyCodeView; //图片
    ImageView refresh; //刷新图片验证码
    LinearLayout linearCode; //所在的整个layout
    LinearLayout linearDynamicNoInfo; //动态令牌

    /**
     * Created at the end of childOnCreate on the main thread, so handleMessage runs there. The
     * worker threads and the countdown timer change views only by posting to it.
     */
    Handler handler;
    //定时器
    int checkTime = 60;
    /**
     * Counts rejected SMS codes, plus invalid numbers in isMobileNum. Once it exceeds 2, that is
     * from the third failure on, codeMode "1" reveals the picture captcha and isEqualsVercode
     * starts enforcing it.
     */
    int checkCount = 0; //记录验证码错误的次数
    Timer timer = null;
    boolean isPhoneEmpty = true; //记录手机号中是否为空
    /**
     * Starts false, unlike the other two flags. The captcha field therefore keeps the bind button
     * disabled only after it has been edited to empty or isMobileNum has set this to true.
     */
    boolean isVerifCodeEmpty = false; //图像验证码是否为空
    boolean isPasswordEmpty = true; //判断动态验证码中是否有内容
    /**
     * Taken from the unBing extra: 1 binds this device, 2 unbinds unbindDeviceID. It is also sent
     * as the oper field of the code request and decides whether the picture captcha is checked.
     */
    int bing = 1; // 1绑定2解绑
    int unbindDeviceID = 1;//解绑设备号
    /**
     * Number actually sent in both requests. isHidePhone() refreshes it before each request, so it
     * is the unmasked mPhone even when the field shows stars.
     */
    String phoneStr;
    Drawable imgInable; //发送成功关闭phone后的图片资源
    Drawable imgAble;
    String automaticLoginStr; //是否是自动登录绑定
    String codeMode = "0"; //0代表不需要图片验证码，1代表3次之后弹出验证码，2代表直接弹出验证码
    String configHidePhone = "0"; //是否隐藏手机号
    boolean isHidePhone = false;
    /**
     * Unmasked starting number. When unbinding it is the contact's phone with spaces stripped; for
     * automatic-login binding it is the first ';'-separated entry of mBindPhone; otherwise it is
     * empty.
     */
    String mPhone ; //手机号码
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m01_sms_bind_activity);
        initView();
        // initListener must run before the editPhone.setText calls below. The phone watcher it
        // registers is what sets isPhoneEmpty and the button states for the prefilled number.
        initListener();

        automaticLoginStr = getIntent().getStringExtra("automaticLoginStr");
        // Without these extras the mode defaults to 1 (bind) and the device to unbind defaults to
        // 1.
        bing = getIntent().getIntExtra("unBing", 1);
        unbindDeviceID = getIntent().getIntExtra("unbindDeviceID", 1);
        codeMode = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_imgcode_mode");
        String mBindPhone = UserManager.getInstance().mBindPhone;
        PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        Log.e(TAG, "automaticLoginStr:" + automaticLoginStr + " info:" + info + "getCurrUserID(): "+ UserManager.getInstance().getCurrUserID()
                + "mBindPhone:" + UserManager.getInstance().mBindPhone);

        // The unbind branch needs the current user's contact record. If it is null, the code falls
        // through to the automatic-login check and then to an empty number.
        if (null !=info && bing ==2) { //解绑
            mPhone = info.phone.replaceAll(" ", "");
        } else if ("1".equals(automaticLoginStr)) { //自动登录绑定
                String[] split = mBindPhone.split(";");
                if (split[0] !=null) {
                    mPhone  = split[0];
                }
        } else {
            mPhone = "";
        }

        configHidePhone = ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_hide_phone");
        Log.e(TAG, "configHidePhone:" + configHidePhone);
        // Masking applies only to numbers longer than 10 characters: the six characters at indices
        // 2 to 7 become stars, so 13800001111 is shown as 13******111. isHidePhone is set before
        // setText because the phone watcher reads it to choose the field icon.
        if("1".equals(configHidePhone) && !TextUtils.isEmpty(mPhone)&&mPhone.length()>10){
            String oldPhone = mPhone.substring(2, 8);
            String  hidePhone = mPhone.replaceAll(oldPhone, "******");
            isHidePhone = true;
            editPhone.setText(hidePhone);
        } else {
            isHidePhone = false;
            editPhone.setText(mPhone);
        }
        // With a prefilled number, focus moves straight to the SMS code field.
        if(!TextUtils.isEmpty(editPhone.getText().toString())){
            editPassWord.requestFocus();
        }
        editPhone.setHidePhone(isHidePhone);//是否显示删除图标

        // Mode "1", mode "2" with unbinding, and a missing config value leave the captcha rows at
        // their layout visibility here. In mode "1" the handler shows them later, once checkCount
        // exceeds 2.
        if ("0".equals(codeMode)) { //不开启验证码
            linearCode.setVisibility(View.GONE);
            lineVerifcode.setVisibility(View.GONE);
        } else if ("2".equals(codeMode) && bing ==1 ) { //弹出验证码
            linearCode.setVisibility(View.VISIBLE);
            lineVerifcode.setVisibility(View.VISIBLE);
        }

        //是否是解绑
        if (2 == bing) {
            // Unbinding relabels the screen, hides the bind hint and hides the captcha rows
            // whatever codeMode chose above. isEqualsVercode also skips the captcha comparison in
            // this mode.
            bindText.setText(getResources().getString(R.string.m01_l_sms_check_unbinding));
            title.setText(getResources().getString(R.string.m01_l_sms_check_unbinding));
            bingInfoText.setVisibility(View.GONE);
            linearCode.setVisibility(View.GONE);
            lineVerifcode.setVisibility(View.GONE);
            unBingInfoText.setText(getResources().getString(R.string.m01_l_sms_check_info_un_to));

            //显示键盘
            showKeyboard();
        }


        handler = new Handler(){//主线程刷新ui
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message, including each countdown tick, closes the waiting dialog opened
                // by startGetCheckNumThread.
                WaittingDialog.endWaittingDialog();
                switch (msg.what) {
                    case MSG_INTERNET_ERR:
                        CustemToast.showToast(context, getResources().getString(R.string.m01_str_user_bind_net_err));
                        // A network failure makes the get-code button usable again so the user can
                        // retry.
                        settakePasswordNumState(true);
                        break;
                    case MSG_UPDATE_TIME:
                        // checkTime is decremented before it is shown, so the first tick (fired at
                        // once by startTimer) shows 59 and the 60th shows 0. Reaching 0 restores
                        // the button, resets checkTime to 60 (the value the phone watcher treats
                        // as no countdown running) and cancels the timer.
                        takePasswordNum.setText(getResources().getString(R.string.m01_str_user_sms_send_check_num) + "(" + --checkTime + ")");
                        if (0 == checkTime) {
                            settakePasswordNumState(true);
                            checkTime = 60;
                            editPhone.setEnabled(true);
                            timer.cancel();
                        }
                        break;

                    case MSG_GET_CHECK_NUM_SUCC:// 获取验证码成功

                        // Success starts the resend countdown, blocks the get-code button until it
                        // ends, shows the did-not-receive link and puts the success icon on the
                        // phone field. The toast formats the field text, so a masked number stays
                        // masked in it.
                        startTimer();
                        linearDynamicNoInfo.setVisibility(View.VISIBLE);
                        settakePasswordNumState(false);
                        linePhone.setBackgroundColor(getResources().getColor(R.color.tx_gray_color));
                        linePassword.setBackgroundColor(getResources().getColor(R.color.tx_gray_color));
                        CustemToast.showLongToast(context, String.format(SmsCheckActivity.this.getResources().
                                        getString(R.string.m01_str_user_sms_get_check_num_succ), editPhone.getText().toString())
                                , CustemToast.AlertType.IMAGE_SUCCESS);
                        editPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, imgInable, null);

                        break;
                    case MSG_GET_CHECK_NUM_FAIL://获取验证码失败 细分
                        // arg1 carries the errorCode from GetSmsCheckNumRsp. 701 opens a popup,
                        // while 801 and every other code turn the phone line red. Only the
                        // catch-all branch also disables the bind button.
                        editPhone.setEnabled(true);
                    if (BIND_ERROR_CODE_EXCEED_LIMIT == msg.arg1) {
                            popBindTipsWindow("", getResources().getString(R.string.m01_l_sms_error_exceed_limit));
                        } else if (BIND_ERROR_CODE_NOT_USER == msg.arg1) {
                        linePhone.setBackgroundColor(getResources().getColor(R.color.red));
                            CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_bind_error_not_user), CustemToast.AlertType.IMAGE_FILE);
                        } else {
                        linePhone.setBackgroundColor(getResources().getColor(R.color.red));
                            CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_phone_num_error), CustemToast.AlertType.IMAGE_FILE);
                            bindText.setEnabled(false);
                            bindText.setBackgroundResource(R.drawable.common_button_shape_not_enable);
                        }
                        break;
                    case MSG_CHECK_AUTH_CODE_RESULT:
                        // arg2 carries the check result code and obj the user ID list from the
                        // same response. 0 means the code was accepted.
                        int anInt = msg.arg2;
                        if (0 != anInt) { //验证失败
                            // Each rejected code counts toward the captcha threshold tested after
                            // this if/else.
                            ++checkCount;
                            linePassword.setBackgroundColor(getResources().getColor(R.color.red));
                            if (BIND_ERROR_CODE_ERRO_903 == anInt) {
                                CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_bind_sms_check_erro_903), CustemToast.AlertType.IMAGE_FILE);
                            } else if (BIND_ERROR_CODE_ERRO_904 == anInt) {
                                CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_bind_sms_check_erro_904), CustemToast.AlertType.IMAGE_FILE);
                            } else {
                                CustemToast.showLongToast(context, getResources().getString(R.string.m01_str_user_sms_bind_fail), CustemToast.AlertType.IMAGE_FILE);
                            }

                        } else { //验证成功 绑定用户
                            if (1 == bing) { //绑定
                                // The bind runs here on the main thread with the user IDs returned
                                // by the check. Results 0 and 702 both end with a success-style
                                // toast and a finish delayed by 1.2 s, preceded by a broadcast
                                // when the screen was opened for automatic-login binding.
                                int result = DeviceManager.getInstance().bindDevice2User(DeviceManager.getInstance().getDeviceID(), (int[]) msg.obj);//int[] userList
                                if (0 != result) {
                                    if (BIND_ERROR_CODE_EXCEED_LIMIT == result) {
                                        CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_bind_error_exceed_limit), CustemToast.AlertType.IMAGE_FILE);
                                    } else if (BIND_ERROR_CODE_REACH_LIMIT == result) {
                                        CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_bind_error_reach_limit), CustemToast.AlertType.IMAGE_SUCCESS);
                                        //自动登录绑定成功广播
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if ("1".equals(automaticLoginStr)) {
                                                    BroadcastSender.getInstance().sendBingUserAutomaticBC();
                                                }
                                                finish();
                                            }
                                        }, 1200);
                                    } else {
                                        CustemToast.showLongToast(context, getResources().getString(R.string.m01_str_user_sms_bind_fail), CustemToast.AlertType.IMAGE_FILE);
                                    }
                                } else {
                                    CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_sms_check_binding_success), CustemToast.AlertType.IMAGE_SUCCESS);
                                    //自动登录绑定成功广播
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("1".equals(automaticLoginStr)) {
                                                BroadcastSender.getInstance().sendBingUserAutomaticBC();
                                            }
                                            finish();
                                        }
                                    }, 1200);
                                }
                            } else { //2解绑
                                //解绑设备
                                int result = UserManager.getInstance().unbindDevice(unbindDeviceID, UserManager.getInstance().getCurrUserID());
                                // Results 0 and 324 both count as a successful unbind.
                                if (0 != result && 324 != result) {
                                    CustemToast.showLongToast(context, getResources().getString(R.string.m05_str_device_unbind_failed), CustemToast.AlertType.IMAGE_FILE);
                                } else {
                                    if (2 == bing) {
                                        CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_sms_check_unbinding_success), CustemToast.AlertType.IMAGE_SUCCESS);
                                    }

                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If the unbound device is this one, the user is
                                            // logged out and the screen finishes only in the
                                            // logout callback. Otherwise it finishes after the 1 s
                                            // delay.
                                            if (unbindDeviceID == DeviceManager.getInstance().getDeviceID()) {
                                                UserManager.getInstance().logout(new DEngineCallBack() {
                                                    @Override
                                                    public void callBack(int code, Object data) {
                                                        finish();
                                                    }
                                                });
                                            } else {
                                                finish();
                                            }
                                        }
                                    }, 1000);
                                }
                            }
                        }
                        // Runs after every check result, accepted or not. In codeMode "1" the
                        // captcha appears from the third rejected code on. The bind button is then
                        // disabled, so another attempt requires editing a field, whose watcher
                        // calls setupBindButton again.
                        if (checkCount > 2 && "1".equals(codeMode)) {
                            linearCode.setVisibility(View.VISIBLE);
                            lineVerifcode.setVisibility(View.VISIBLE);
                        }
                        bindText.setEnabled(false);
                        bindText.setBackgroundResource(R.drawable.common_button_shape_not_enable);

                        break;
                    case MSG_PHONE_NUM_NOT_USER:
                        break;
                    case MSG_PHONE_NUM_TOO_MANY_USER:
                        break;
                    case MSG_CHECK_NUM_IS_ERRO:
                        break;
                    case MSG_CHECK_NUM_IS_OVER_TIME:
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void initView(){
        backText = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m01_l_sms_check_title));
        bingInfoText = (TextView) findViewById(R.id.tv_bing_info);
        unBingInfoText = (TextView) findViewById(R.id.tv_unbing_info);

        editPhone = (EditTextWithDel) findViewById(R.id.mobile_num);
        editPassWord = (EditText) findViewById(R.id.password);
        takePasswordNum = (TextView) findViewById(R.id.get_num);
        bindText = (TextView) findViewById(R.id.bind);
        dynamicText = (TextView) findViewById(R.id.sms_dynamic_no_info);
        editVerifyCode = (EditText) findViewById(R.id.verification_num);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.verifycode);
        refresh = (ImageView) findViewById(R.id.refresh);
        linearCode = (LinearLayout) this.findViewById(R.id.linear_code);
        linePhone = findViewById(R.id.line_phone);
        lineVerifcode = findViewById(R.id.line_verifcode);
        linePassword = findViewById(R.id.line_password);
        linearDynamicNoInfo = (LinearLayout) findViewById(R.id.sms_dynamic_no_info_linear);

        // The bind button starts disabled. It becomes usable only when setupBindButton, driven by
        // the text watchers, finds the required fields filled.
        bindText.setEnabled(false);
        bindText.setBackgroundResource(R.drawable.common_button_shape_not_enable);
    }
    private void initListener(){
        //刷新验证码
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCodeView.refresh();
            }
        });

        //获取动态验证码
        takePasswordNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number with non-space content starts a request; the format is not checked
                // on this path.
                if(!TextUtils.isEmpty(editPhone.getText().toString().trim())){
                    hiddInputMethod();
                    //获取动态验证码
                    startGetCheckNumThread();
                }
            }
        });
        //绑定按钮
        bindText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //短信验证码校验
                hiddInputMethod();
                // This button performs both binding and unbinding. The handler picks the operation
                // from bing after the code is accepted.
                startCheckAuthCodeThread();
            }
        });
        //返回按钮
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //短信动态验证码没收到
        dynamicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SmsCheckDialogTip messageDialog = new SmsCheckDialogTip();
                messageDialog.show(getFragmentManager(), "");
            }
        });

        //设置edit数据改变事件
        setEditListenter();
    }

    //定时器
    void startTimer(){
        // Each call creates a new timer on a daemon thread; the handler cancels it when the
        // countdown reaches 0. The task only posts MSG_UPDATE_TIME, leaving every view change to
        // the main thread.
        timer = new Timer(true);
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = MSG_UPDATE_TIME;
                handler.sendMessage(msg);
            }
        };
        // Delay 0 and period 1000 ms mean the first tick is immediate and the rest come once per
        // second.
        timer.schedule(task, 0, 1000);
    }


    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    //判断是否为手机号
    public boolean isMobileNum(String num){
        // An invalid number also counts toward checkCount. From the third failure it shows the
        // captcha and marks it empty, so the next setupBindButton call keeps the bind button
        // disabled until the captcha field gets text.
        if(!isMobileNO(num)){
             CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_phone_num_error), CustemToast.AlertType.IMAGE_FILE);
            linePhone.setBackgroundColor(getResources().getColor(R.color.red));
            //快速点击获取授权码
            checkCount++;
            if (checkCount > 2) { //显示验证码
                isVerifCodeEmpty = true;
                linearCode.setVisibility(View.VISIBLE);
                lineVerifcode.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    void popBindTipsWindow(String titleStr , String contentStr) {
        // Shows a one-button tips window with an optional title. Both click callbacks do nothing
        // here.
        CenterWindowTips window = new CenterWindowTips(this);
        window.setTitleGravity(Gravity.LEFT);
        window.setTitleStr(titleStr);
        window.setContentStr(contentStr);
        window.setsureButtonStr(getResources().getString(R.string.m01_str_user_btn_sure_name));
        window.setType(1);
        window.setClickListener(new CenterWindowTips.OnClickListener() {

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onSureClick() {

            }
        });
        window.show();
    }

    //设置获取授权码按钮状态
    void settakePasswordNumState(boolean state){
        // Disabling only changes clickability and color and leaves the text for the countdown
        // ticks to overwrite. Enabling also restores the default label.
        if (state) {//true 可用，false不可用
            takePasswordNum.setClickable(true);
            takePasswordNum.setText(getResources().getString(R.string.m01_l_sms_verifcode_num_hint));
            takePasswordNum.setTextColor(getResources().getColor(R.color.blue));
        } else {
            takePasswordNum.setClickable(false);
            takePasswordNum.setTextColor(getResources().getColor(R.color.tx_gray_color));
        }
    }

    //获取授权码线程
    void startGetCheckNumThread() {
        // phoneStr must be set before the worker thread reads it, because the thread uses the
        // field rather than a local copy.
        isHidePhone();
        // A mismatched picture captcha stops the request before any network check or dialog.
        if (!isEqualsVercode()) {
            return;
        }
        if (NetworkUtil.CheckNetWork(getApplicationContext())) {
            // The handler closes this dialog on whatever message it receives next.
            WaittingDialog.initWaittingDialog(context,"");
            Thread th = new Thread(){
                @Override
                public void run() {
                    super.run();
                    GetSmsCheckNumReq req = new GetSmsCheckNumReq();
                    req.setPhoneNumStr(phoneStr);
                    req.setDeviceID(DeviceManager.getInstance().getDeviceID());
                    // oper is set from bing, and the current user ID is added only in unbind mode.
                    req.setOper(bing);
                    if (2 == bing) {
                        req.setUserID(UserManager.getInstance().getCurrUserID());
                    }
                    // send blocks this worker thread until it returns a response object. errorCode
                    // is forwarded in arg1 only when no code was sent.
                    GetSmsCheckNumRsp rsp = (GetSmsCheckNumRsp) MessageStack.getInstance().send(req);
                    Message msg = handler.obtainMessage();
                    if(rsp.isSendCheckNum){
                        msg.what = MSG_GET_CHECK_NUM_SUCC;
                    } else{
                        msg.what = MSG_GET_CHECK_NUM_FAIL;
                        msg.arg1 = rsp.errorCode;
                    }
                    Log.e("ADC", "rsp.errorCode: "+rsp.errorCode);
                    handler.sendMessage(msg);
                }
            };

            th.start();
        } else {
            // Without a network, the error is posted instead of shown directly, so it goes through
            // the handler path that restores the get-code button.
            Message msg = handler.obtainMessage();
            msg.what = MSG_INTERNET_ERR;
            handler.sendMessage(msg);
        }
    }

    //短信验证码校验线程
    void startCheckAuthCodeThread() {
        isHidePhone();
        if (!isEqualsVercode()) {
            return;
        }
        // The code is read on the main thread and captured as final, so the worker thread never
        // touches the views.
        final String authCode = editPassWord.getText().toString();

        if (NetworkUtil.CheckNetWork(getApplicationContext())) {
            // Unlike the get-code request, this path opens no waiting dialog.
            Thread th = new Thread(){
                @Override
                public void run() {
                    super.run();
                    CheckUserAuthCodeReq req = new CheckUserAuthCodeReq();
                    req.setPhoneNumStr(phoneStr);
                    req.setAuthCodeStr(authCode);
                    CheckUserAuthCodeRsp rsp = (CheckUserAuthCodeRsp) MessageStack.getInstance().send(req);
                    Message msg = handler.obtainMessage();
                    Log.d(TAG, "rsp.erro" + rsp.errorCode + "phoneStr=" + phoneStr);
                    msg.what = MSG_CHECK_AUTH_CODE_RESULT;
                    // The user list and the error code travel together. The handler reads obj only
                    // when arg2 is 0 and the mode is bind.
                    msg.obj = rsp.userIDList;
                    msg.arg2 = rsp.errorCode;
                    handler.sendMessage(msg);
                }
            };

            th.start();
        } else {
            Message msg = handler.obtainMessage();
            msg.what = MSG_INTERNET_ERR;
            handler.sendMessage(msg);
        }
    }

    private void hiddInputMethod() {
        // Any view of this window can supply the token; takePasswordNum serves both buttons.
        InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(takePasswordNum.getWindowToken(), 0);
    }

    private boolean isEqualsVercode() {
        String verifyCode = editVerifyCode.getText().toString();
        //图象验证码校验
        if((1 == bing) && !verifyCodeView.isEqualsIgnoreCase(verifyCode)){
            if ("2".equals(codeMode)) {
                lineVerifcode.setBackgroundColor(getResources().getColor(R.color.red));
                CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_graphical_num_error), CustemToast.AlertType.IMAGE_FILE);
                return false;
            } else if ("1".equals(codeMode) && checkCount > 2) {
                lineVerifcode.setBackgroundColor(getResources().getColor(R.color.red));
                CustemToast.showLongToast(context, getResources().getString(R.string.m01_l_graphical_num_error), CustemToast.AlertType.IMAGE_FILE);
                return false;
            }
        }
        return true;
    }

    //对EditText的事件处理
    private void setEditListenter(){
        //发送验证码成功确定框
        imgInable = this.getResources().getDrawable(R.drawable.icon_sms_successb);
        //删除
        imgAble = this.getResources().getDrawable(R.drawable.icon_sms_delete);

        //设置EditText的显示方式
        editPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text blocks the get-code button and clears the right-hand icon. Non-empty
                // text enables the button only when no countdown is running (checkTime still 60),
                // and it replaces the icon, which removes the success icon shown after a code was
                // sent.
                isPhoneEmpty = s.toString().equals("");
                if(isPhoneEmpty){
                    takePasswordNum.setClickable(false);
                    takePasswordNum.setTextColor(SmsCheckActivity.this.getResources().getColor(R.color.tx_gray_color));
                    editPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else{
                    if(checkTime == 60){
                        takePasswordNum.setClickable(true);
                        takePasswordNum.setTextColor(SmsCheckActivity.this.getResources().getColor(R.color.blue));
                    }
                    isHideEditPhone();
                }
                // Any edit clears a red error mark on the phone line and re-evaluates the bind
                // button.
                linePhone.setBackgroundColor(getResources().getColor(R.color.tx_gray_color));
                setupBindButton();
            }
        });

        editVerifyCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the captcha clears its red mark and re-evaluates the bind button.
                isVerifCodeEmpty = s.toString().equals("");
                lineVerifcode.setBackgroundColor(getResources().getColor(R.color.tx_gray_color));
                setupBindButton();
            }
        });

        editPassWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isPasswordEmpty = s.toString().equals("");
                // Editing the SMS code clears the red mark left by a rejected check.
                linePassword.setBackgroundColor(getResources().getColor(R.color.tx_gray_color));
                setupBindButton();
            }
        });
    }

    private void setupBindButton() {
        // The bind button is enabled only when all three flags are false. Each watcher calls this
        // after updating its own flag.
        if(!isPhoneEmpty && !isVerifCodeEmpty && !isPasswordEmpty){
            bindText.setBackgroundResource(R.drawable.common_button);
            bindText.setEnabled(true);
        }else{
            bindText.setEnabled(false);
            bindText.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        }
    }

    /**
     * 验证手机格式
     */
    public boolean isMobileNO(String mobiles) {
        // Only 11-character strings are tried, then four patterns in turn. For example,
        // 13912345678 matches the first because 139 falls in 13[4-9] and is followed by eight
        // digits. Each pattern is compiled again on every call.
        if(mobiles.length() != 11){
            return false;
        }
        /* 移动 */
        String regex1 = "^((13[4-9])|(147)|(15[0-2,7-9])|(178)|(18[2-4,7-8]))\\d{8}|(1705)\\d{7}$";
        Pattern p = Pattern.compile(regex1);
        Matcher m = p.matcher(mobiles);
        if(m.matches()){
            return true;
        }
        //联通
        String regex2 = "^((13[0-2])|(145)|(15[5-6])|(176)|(18[5,6]))\\d{8}|(1709)\\d{7}$";
        p = Pattern.compile(regex2);
        m = p.matcher(mobiles);
        if(m.matches()){
            return true;
        }
        //电信
        String regex3 = "^((133)|(153)|(177)|(18[0,1,9])|(149)|(199))\\d{8}$";
        p = Pattern.compile(regex3);
        m = p.matcher(mobiles);
        if(m.matches()){
            return true;
        }
        //虚拟运营商
        String regex4 = "^((170))\\d{8}|(1718)|(1719)\\d{7}$";
        p = Pattern.compile(regex4);
        m = p.matcher(mobiles);
        return m.matches();
    }

    private void showKeyboard() {
        // The keyboard request is delayed by 500 ms on a timer, so it runs after creation has
        // finished rather than inside childOnCreate. The Timer object is not kept.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = null;
                inputManager = (InputMethodManager)editPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editPhone, 0);
            }
        }, 500);
    }

    private void isHideEditPhone(){
        // A masked number gets no right-hand icon; an editable one gets the delete icon loaded in
        // setEditListenter.
        if(isHidePhone){
            editPhone.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else{
            editPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, imgAble, null);
        }
    }

    private void isHidePhone(){
        // When masked, the field holds stars, so the real number comes from mPhone. Otherwise the
        // trimmed field text is used.
        if(isHidePhone){
            phoneStr = mPhone;
        }else{
            phoneStr = editPhone.getText().toString().trim();
        }
    }
}
