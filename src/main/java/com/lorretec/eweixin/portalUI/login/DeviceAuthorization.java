/*
 * Screen for authorizing this device: the user enters a MAC address and an account, requests an
 * activation code, then submits that code to authorize the device. Each network call runs on a new
 * worker thread. Results return to the main thread through innerHander, either as a posted
 * Runnable (code request) or as a DEVICEAUTH_CALLBACK message (authorization). The two empty
 * flags, maintained by text watchers, decide whether the submit view is enabled. MyCountDown locks
 * the code button for sixty seconds after each request, showing the seconds left on it.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 
 * @desc MI设备授权管理
 */
public class DeviceAuthorization extends EWeixinManagedActivity
{

    /**
     * Back link; pressing it closes this screen and opens IndexServerSettingActivity.
     */
    private TextView    device_back_nameTV;
    // 输入框  MAC地址
    private EditText    macaddressET;
    // 输入框  用户名
    private EditText    authorization_accountET;
    // 输入框  授权码
    private EditText    authorization_check_codeET;
    // 按钮  获取授权码
    private Button      get_check_codeBT;
    /**
     * Submit view; setupregisterDeviceButton enables it only while both the account and the code
     * fields hold non-blank text.
     */
    private TextView    sureTV;
    /**
     * Set to this activity in initView and used for every toast, dialog and network check, so it
     * must be assigned before any listener can fire.
     */
    private Context context;

    /**
     * Account number shared by both click handlers; each handler re-reads it from the account
     * field before its request.
     */
    private String staffNo;

    // 执行授权回调
    private static final int DEVICEAUTH_CALLBACK = 0;

    /**
     * Created once in initView and reused for every code request; start() restarts the same
     * sixty-second timer.
     */
    private MyCountDown mCountDown;

    //用户名是否为空
    private boolean authorizationAccountEmptyFlag = true;
    //授权码是否为空
    private boolean authorizationCodeEmptyFlag = true;

    /**
     * Latest code-request response, assigned only on the main thread inside the Runnable posted to
     * innerHander.
     */
    private ApplyActiveCodeResponseInfo applyActiveCodeResponseInfo;

    //无效的MAC，mac地址输入有误
    private final static int KK_EC_DEVICE_INVALID_MAC                        = 204;
    //未申请激活码
    private final static int KK_EC_DEVICE_NOT_APPLY_ACTIVE_CODE              = 207;
    //已申请激活码但已过期
    private final static int KK_EC_DEVICE_ACTIVE_CODE_OVERDUE                = 208;
    //激活码错误
    private final static int KK_EC_DEVICE_ACTIVE_CODE_ERROR                  = 209;
    // MAC地址和用户名 错误
    private final static int KK_EC_USER_STAFF_NO_ERROR             	= 307;
    //未取到激活码信息
    private final static int KK_EC_DEVICE_NO_ACTIVE_CODE_INFO                = 223;

    /**
     * super.childOnCreate runs first, then the layout is set; initView must come after
     * setContentView because every findViewById depends on that layout.
     */
    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();

        setContentView(R.layout.deviceauthorization_setting_layout);

        initView();
    }

    /**
     * Binds the views, fills the MAC field, wires all listeners and creates the countdown; the
     * submit view starts disabled because both empty flags start as true.
     */
    private void initView()
    {
        this.context=this;
        device_back_nameTV = (TextView)findViewById(R.id.device_contactor_back_name);
        macaddressET = (EditText)findViewById(R.id.macaddress);

        authorization_accountET = (EditText)findViewById(R.id.authorization_account);
        authorization_check_codeET = (EditText)findViewById(R.id.authorization_check_code);
        get_check_codeBT = (Button)findViewById(R.id.get_check_code);

        sureTV = (TextView)findViewById(R.id.sure);
        // Shows a numeric keyboard for the activation code field.
        authorization_check_codeET.setInputType(InputType.TYPE_CLASS_NUMBER);

        // When the platform can supply the MAC it is prefilled; otherwise the field is enabled so
        // the user can type one, and the enabled state in the other branch comes from the layout.
        if (DeviceInfo.canRetrieveMacAddr())
            macaddressET.setText(DeviceInfo.getMacAddr());
        else
            macaddressET.setEnabled(true);

        //按钮能否点击
        setupregisterDeviceButton();

        // finish is called before startActivity, so this screen leaves the back stack and the
        // settings screen replaces it.
        device_back_nameTV.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                finish();

                Intent intent = new Intent(DeviceAuthorization.this, IndexServerSettingActivity.class);
                startActivity(intent);

            }
        });

        // 60 * 1000 = 60000 ms total with a tick every 1000 ms, so the button label counts down
        // about sixty whole seconds.
        mCountDown = new MyCountDown(60 * 1000, 1000);

        get_check_codeBT.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // The typed MAC is saved before any check, so it is stored even when the request
                // is rejected for an empty account or no network.
                DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());

                hideKeyBroad();

                staffNo = authorization_accountET.getText().toString();

                // TextUtils.isEmpty rejects only null or zero-length text; an account of spaces
                // passes here and is sent as is.
                if (TextUtils.isEmpty(staffNo))
                {

                    Toast toast = Toast.makeText(context,getResources().getString(R.string.m01_str_authorization_account_is_empty), 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
                    toast.show();

                    return;
                }

                if (!NetworkUtil.CheckNetWork(context))
                {
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_error_network), 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();
                    return;
                }

                // Started before the request so the first tick locks the button at once, which
                // blocks a second request while the first is in flight.
                mCountDown.start();

                // The call is made on a worker thread and the result handled on the main thread
                // through innerHander. On codes 204 and 307 the countdown is cancelled and the
                // button freed; on any other non-zero code no message is shown and the button
                // stays locked until the timer finishes.
                final String requestStaffNo = staffNo;
                new Thread()
                {
                    public void run()
                    {
                        // requestStaffNo is a final copy, so an edit to staffNo by the submit
                        // handler while this call runs cannot change the account shown in the
                        // success dialog.
                        final ApplyActiveCodeResponseInfo info = DeviceManager.getInstance().applyActiveCode(requestStaffNo);
                        innerHander.post(new Runnable()
                        {
                            public void run()
                            {
                applyActiveCodeResponseInfo = info;

                // Zero means the code was issued; the dialog reports where it was sent and how
                // long it stays valid, while the countdown keeps running.
                if (applyActiveCodeResponseInfo.retCode == 0)
                {

                    CenterWindowTips window = new CenterWindowTips(DeviceAuthorization.this);
                    // The format string receives three arguments in order: staff number, send
                    // address, and validity in minutes. The resource must accept them in that
                    // order.
                    window.setContentStr(String.format(getResources().getString(R.string.m01_str_authorization_code_ok),requestStaffNo,applyActiveCodeResponseInfo.sendAddr,applyActiveCodeResponseInfo.validSecond));
                    window.setsureButtonStr(getResources().getString(R.string.m01_str_authorization_sure));
                    window.setType(1);
                    // Both callbacks are empty, so pressing either dialog button triggers no
                    // further action in this activity.
                    window.setClickListener(new CenterWindowTips.OnClickListener()
                    {


                        public void onSureClick()
                        {

                        }


                        public void onCancelClick()
                        {

                        }
                    });
                    window.show();

                }else if (applyActiveCodeResponseInfo.retCode == KK_EC_DEVICE_INVALID_MAC)
                {

                    // CountDownTimer.cancel stops ticks but does not call onFinish, so it is
                    // called directly to restore the button label and re-enable it at once.
                    mCountDown.cancel();
                    mCountDown.onFinish();

                    // The server code is appended in brackets after the message, for example the
                    // invalid-MAC text followed by "[204]".
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_invalid_mac)+"["+applyActiveCodeResponseInfo.retCode+"]", 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();

                }else if (applyActiveCodeResponseInfo.retCode == KK_EC_USER_STAFF_NO_ERROR)
                {

                    // Same unlock sequence as the invalid-MAC branch, here for an account number
                    // the server rejects.
                    mCountDown.cancel();
                    mCountDown.onFinish();

                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_staffno_noexist)+"["+applyActiveCodeResponseInfo.retCode+"]", 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();

                }
                            }
                        });
                    }
                }.start();

            }
        });

        // Submits the activation code with the account; the result returns as a
        // DEVICEAUTH_CALLBACK message.
        sureTV.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // As in the code request, the MAC typed by the user is saved before validation.
                DeviceInfo.saveMacAddrManually(macaddressET.getText().toString());

                // The code button is enabled on every press before any check; if the countdown is
                // still running, its next tick disables it again.
                get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
                get_check_codeBT.setEnabled(true);
                final String accountText = authorization_accountET.getText().toString();
                final String authorization_check_code = authorization_check_codeET.getText().toString();

                // The text watchers already disable this view while either trimmed field is blank,
                // so these exact-empty checks act as a second guard.
                if(accountText.equals(""))
                {
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_account), 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                    return;
                }

                if(authorization_check_code.equals(""))
                {
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_code), 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
                    toast.show();

                    return;
                }

                if (!NetworkUtil.CheckNetWork(context))
                {
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_error_network), 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
                    toast.show();
                    return;
                }

                // staffNo is re-read here and captured by the worker thread, which reads it from
                // the field when the request runs.
                staffNo = authorization_accountET.getText().toString();
                // The waiting dialog stays open until handleMessage closes it, which it does for
                // every message before examining the result.
                WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m01_l_setting_index_server_authing));

                new Thread()
                {
                    public void run()
                    {
                        // The server result code travels to the main thread in msg.arg1, with what
                        // set to DEVICEAUTH_CALLBACK.
                        int ret = DeviceManager.getInstance().requestDeviceExpAuth(authorization_check_code, staffNo);

                        // 执行授权回调
                        Message msg = innerHander.obtainMessage();
                        msg.what = DEVICEAUTH_CALLBACK;
                        msg.arg1 = ret;
                        innerHander.sendMessage(msg);
                    }
                }.start();

            }
        });


        // Both watchers recompute their flag only in afterTextChanged, then refresh the submit
        // view.
        authorization_accountET.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            public void afterTextChanged(Editable s)
            {
                // Trimmed, so text made only of spaces counts as empty and keeps the submit view
                // disabled.
                authorizationAccountEmptyFlag = s.toString().trim().equals("");
                setupregisterDeviceButton();
            }
        });

        authorization_check_codeET.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            public void afterTextChanged(Editable s)
            {
                authorizationCodeEmptyFlag = s.toString().trim().equals("");
                setupregisterDeviceButton();
            }
        });


    }


    /**
     * Called once during setup and after every edit of either field; the view is enabled only when
     * both flags are false.
     */
    protected void setupregisterDeviceButton()
    {
        if (authorizationAccountEmptyFlag || authorizationCodeEmptyFlag)
        {
            sureTV.setEnabled(false);
            sureTV.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        }
        else
        {
            sureTV.setEnabled(true);
            sureTV.setBackgroundResource(R.drawable.common_button);
        }
    }


    /**
     * Inner (non-static) class because each callback edits this activity's views; the
     * CountDownTimer callbacks run on the main thread.
     */
    class MyCountDown extends CountDownTimer
    {
        public MyCountDown(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }


        /**
         * Runs once per second while counting; it disables the code button and writes the
         * remaining seconds into its label.
         */
        public void onTick(long millisUntilFinished)
        {

            // The code field uses 14sp text for English and 16sp for every other language.
            if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.en)
            {
                authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            }else
            {
                authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            get_check_codeBT.setClickable(false);
            get_check_codeBT.setEnabled(false);
            get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
            // millisUntilFinished / 1000 is integer division, so 45300 ms left shows 45.
            String codeStr = String.format(getResources().getString(R.string.m01_str_authorization_next_code),(millisUntilFinished / 1000));
            get_check_codeBT.setText(codeStr);
        }


        /**
         * Runs when the sixty seconds elapse, and is also called directly after a failed code
         * request to unlock the button early.
         */
        public void onFinish()
        {
            if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.en)
            {
                authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            }else
            {
                authorization_check_codeET.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
            get_check_codeBT.setClickable(true);
            get_check_codeBT.setEnabled(true);
            get_check_codeBT.setBackgroundDrawable(getResources().getDrawable(R.drawable.authorization_button_selector));
        }
    }


    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and every message and posted Runnable runs there.
     */
    private Handler           innerHander         = new Handler()
    {
        public void handleMessage(Message msg)
        {

            // Runs for every message, including Runnables posted by the code request, whose what
            // is 0, the same value as DEVICEAUTH_CALLBACK.
            WaittingDialog.endWaittingDialog();


            if (msg.what == DEVICEAUTH_CALLBACK)
            {
                int resultCode = msg.arg1;

                // Zero means authorized; a success toast is shown and the screen closes 2000 ms
                // later so the user can read it.
                if (resultCode == 0)
                {

                    new CustemToast().showToast(context,getResources().getString(R.string.m01_str_authorization_success),R.drawable.auth_success);

                    // This new Handler is also created on the main thread, so the delayed finish
                    // runs there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {

                        public void run()
                        {
                            finish();
                        }
                    }, 2000L);


                }
                else if (resultCode == KK_EC_DEVICE_ACTIVE_CODE_ERROR)
                {

                    // Code 209: the submitted code was wrong; the code button is made clickable
                    // again and relabeled for another request.
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+resultCode+"]", 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();

                    get_check_codeBT.setClickable(true);
                    get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
                }else if (resultCode == KK_EC_DEVICE_ACTIVE_CODE_OVERDUE)
                {

                    // Code 208: the code had expired; same recovery as for a wrong code.
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_code_timeout)+"["+resultCode+"]", 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();

                    get_check_codeBT.setClickable(true);
                    get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
                }else if (resultCode == KK_EC_USER_STAFF_NO_ERROR)
                {

                    // On this path 307 shows the MAC-and-account mismatch message, unlike the
                    // code-request path, which shows the unknown-account message for the same
                    // code.
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_mac_and_account_not_match)+"["+resultCode+"]", 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();

                    get_check_codeBT.setClickable(true);
                    get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
                }else if (resultCode == KK_EC_DEVICE_NO_ACTIVE_CODE_INFO)
                {

                    // Code 223 reuses the wrong-code message; any other non-zero code only closes
                    // the waiting dialog and shows nothing.
                    Toast toast = Toast.makeText(context, getResources().getString(R.string.m01_str_authorization_error_code_error)+"["+resultCode+"]", 3000);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                    toast.show();

                    get_check_codeBT.setClickable(true);
                    get_check_codeBT.setText(getResources().getString(R.string.m01_str_authorization_again_get_check_code));
                }
            }
        }
    };

    /**
     * getCurrentFocus can return null when no view has focus; the resulting exception, like any
     * other here, is caught and ignored. The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
     */
    private void hideKeyBroad()
    {
        try
        {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),2);
        }
        catch (Exception e)
        {
        }

    }


}
