/*
 * Lets the signed-in user link a secondary account by typing its login name and password. The add
 * button stays disabled until both fields hold text; two flags, set by text watchers, track this.
 * A click starts a worker thread that checks the network and the command connection, signs in with
 * the typed name and password through UserManager, and checks the relations held by
 * SwitchRelationModule. The thread then posts one result code to the main-thread handler. On
 * failure the handler shows a tip; on success it saves a User record, records the relation and
 * finishes with result code 2 so the caller reloads its list.
 */
package com.lorretec.eweixin.portalUI.setting.switchaccount;

import KK.AuthResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddAccountActivity extends TitleManageActivity {


    /**
     * Set to this activity in childOnCreate; the worker thread and the handler use it to read
     * string resources.
     */
    private Context mContext;

    /**
     * Codes passed from the worker thread to the handler as Message.what, each picked up by one
     * branch of handleMessage; GET_SUCCESS also carries the signed-in user id in arg1.
     */
    private final static int GET_SUCCESS = 0;
    private final static int GET_USER_BIND_NOT_UPPER = 1000;//添加次账户次数限制值
    private final static int GET_USER_BIND_REACHED_UPPER = 1002;//添加次账户已达到上限
    private final static int GET_USER_BIND_BEEN_ADDED = 1003;//添加次账户已经被添加过
    private final static int GET_USER_USER_PWD_ERROR = 1004;//添加次账户密码错误
    private final static int GET_USER_COUNT_ERROR = 1005;//并发总量错误
    private final static int UNBIND_REQUEST_NO_CONNECT = 1006;//网络未连通
    private final static int SYNC_PERSON_FINISH = 999;
    /**
     * String form of the signed-in user id, read once at creation; it is the key for
     * SwitchRelationModule and is compared against the id returned by sign-in.
     */
    private String currUserID;

    private EditText userName;//次账号
    private EditText userPass;//次账号对应密码


    private TextView mTitle;
    private TextView mBack;
    private TextView mSaveIcon;
    private Button accountBtn;

    /**
     * Both flags start true so the button begins disabled; each watcher clears its flag once its
     * field holds text, and setupLoginButton reads both.
     */
    boolean userNameEmptyFlag = true;
    boolean passwordEmptyFlag = true;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_add_account);
        mContext = this;
        currUserID = String.valueOf(UserModule.getInstance().getCurrUserID());
        initView();
        settingFontStyle();
    }

    private void initView(){
        mBack= (TextView) findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAccountActivity.this.finish();

            }
        });

        mTitle= (TextView) findViewById(R.id.title);
        mTitle.setText(getResources().getString(R.string.m05_str_mysettingswitch_add_account));
        userName= (EditText) findViewById(R.id.login_username);
        userPass= (EditText) findViewById(R.id.login_userpass);
        accountBtn= (Button) findViewById(R.id.add_account);
        accountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-in call runs off the main thread, and results return through the
                // handler because views may only be changed on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each branch below sends at most one message; if retCode matches none of
                        // the checked values, nothing is sent and the screen stays as it is.
                        final Message message = handler.obtainMessage();
                        CommunicatorManagerInterface.ConnState connState= CommunicatorManager.getInstance().getCmdConnectState();
                        // Both the device network and the engine command connection must be up;
                        // otherwise the no-connect code is sent without trying to sign in.
                        if (NetworkUtil.CheckNetWork(mContext)&&(connState== CommunicatorManagerInterface.ConnState.CONNECT)){
                            String pass = userPass.getText().toString();
                            AuthResponse info = UserManager.getInstance().userAccount(userName.getText().toString(),pass);
                            Log.e("ADC"," resCode:"+info.retCode+" res id:"+info.userID);
                            // The current id is appended so one contains check catches both a
                            // linked account and the signed-in account itself. Example: current
                            // 12, relations [34]; a returned id of 34 or 12 both give BEEN_ADDED.
                            List<String> rList = SwitchRelationModule.getInstance().query(currUserID);//用于添加数量限制
                            rList.add(currUserID);//只用来判断是否查出来了被添加
                            Log.e("ADC","queryAll rList:"+rList+"  info.userId:"+info.userID);
                            // The duplicate and limit checks run before the retCode checks, so an
                            // already-linked account is reported as such even when the password is
                            // wrong.
                            if(rList.contains(String.valueOf(info.userID))||currUserID.equals(String.valueOf(info.userID))){//账号已被添加
                                message.what=GET_USER_BIND_BEEN_ADDED;
                                handler.sendMessage(message);
                                return;
                            }
                            // The limit is decided by SwitchRelationModule.canAddRelation for this
                            // pair of ids.
                            if(!SwitchRelationModule.getInstance().canAddRelation(currUserID,String.valueOf(info.userID))){//超过设置的数量限制
                                message.what=GET_USER_BIND_REACHED_UPPER;
                                handler.sendMessage(message);
                                return;
                            }
                            if(info.retCode==301||info.retCode==310){//密码不正确
                                message.what=GET_USER_USER_PWD_ERROR;
                                handler.sendMessage(message);
                                return;
                            }
                            if(info.retCode==326){//并发总量已经超过设定值
                                message.what=GET_USER_COUNT_ERROR;
                                handler.sendMessage(message);
                                return;
                            }
                            // Only retCode 0 leads to saving; the returned id goes in arg1 for the
                            // handler.
                            if(info.retCode==0){//登录成功
                                message.what=GET_SUCCESS;
                                message.arg1=info.userID;
                                handler.sendMessage(message);
                                return;
                            }


                        }else{//登录时网络未连通
                            String resMsg=mContext.getResources().getString(R.string.m01_error_network);
                            message.what=UNBIND_REQUEST_NO_CONNECT;
                            handler.sendMessage(message);
                            return;
                        }
                    }
                }).start();
            }
        });
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged also fires when the handler calls setText(""), so clearing a
                // field after a failure disables the button again.
                userNameEmptyFlag = editable.toString().equals("");
                setupLoginButton();
            }
        });
        userPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                passwordEmptyFlag = editable.toString().equals("");
                setupLoginButton();
            }
        });
        // Applies the starting state, which is disabled because both flags start true.
        setupLoginButton();
    }
    /**
     * Enabled state and background are always changed together so the button looks the way it
     * behaves.
     */
    void setupLoginButton() {
        if(userNameEmptyFlag || passwordEmptyFlag) {
            accountBtn.setEnabled(false);
            accountBtn.setBackgroundResource(R.drawable.common_button_shape_not_enable);
        }
        else {
            accountBtn.setEnabled(true);
            accountBtn.setBackgroundResource(R.drawable.common_button);
        }
    }
    void popTipsWindow(String msg) {
        CenterWindowTips centerWindowTips = new CenterWindowTips(AddAccountActivity.this);
        centerWindowTips.setContentStr(msg);
        centerWindowTips.show();
        Log.d("BaseActivity", "弹出提示绑定的窗口");
    }
    /**
     * Runs on the main thread. The no-connect, limit and already-added branches also clear the
     * name. Every failure branch falls through to clear the password and show its tip; the success
     * branch returns before that.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String resMsg="";
            if(msg.what==UNBIND_REQUEST_NO_CONNECT){
                userName.setText("");
                resMsg=mContext.getResources().getString(R.string.m01_error_network);
            }
            else if(msg.what==GET_USER_BIND_REACHED_UPPER){
                userName.setText("");
                resMsg=mContext.getResources().getString(R.string.m05_str_mysettingswitch_exceed_upper_limit);
            }
            else if(msg.what==GET_USER_BIND_BEEN_ADDED){
                userName.setText("");
                resMsg=mContext.getResources().getString(R.string.m05_str_mysettingswitch_been_added);
            }
            else if(msg.what==GET_USER_USER_PWD_ERROR){
                resMsg=mContext.getResources().getString(R.string.m01_login_result_310);
            }
            else if(msg.what==GET_USER_COUNT_ERROR){
                resMsg=mContext.getResources().getString(R.string.m01_login_result_326);
            }
            else if(msg.what==GET_SUCCESS){//登录成功后  保存数据至数据库 跳转至选择账号页面

                // Builds the local record that SwitchAccountActivity later reads with getUserByID
                // to show the row and to prefill the login screen.
                int userId=msg.arg1;
                User user=new User();
                // The display name comes from an existing local record for this login name if
                // there is one; otherwise the typed name is used.
                User user1= UserManager.getInstance().getUserByLoginName(userName.getText().toString());//用于设置nickName
                String nickName="";
                if (user1!=null){
                    nickName=user1.getUserName();
                }else {
                    nickName=userName.getText().toString();
                }
                // The last-login time is stored as local time in "yyyy-MM-dd HH:mm:ss" form.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                user.setUserId(userId);
                user.setLastLoginTime(formatter.format(new Date()));
                user.setUserName(nickName);
                user.setPassWord(userPass.getText().toString());
                // The linked account is stored with auto-login, password saving and name
                // remembering all switched off.
                user.setAutoLogin(false);
                user.setSavePassWord(false);
                user.setRememberUSerName(false);
                user.setLoginNameForShow(userName.getText().toString());
                // The user is saved before the relation is appended, so the new id in the relation
                // list already has a record to look up.
                UserManager.getInstance().saveUser(user);
                SwitchRelationModule.getInstance().appendRelation(currUserID,String.valueOf(userId));
                // Result code 2 is what SwitchAccountActivity.onActivityResult waits for before it
                // re-queries the relations.
                setResult(2,new Intent());
                finish();
                return;
            }
            // Reached by every failure code: the password is always cleared and the chosen message
            // is shown in a centered tip.
            userPass.setText("");
            CenterWindowTips centerWindowTips = new CenterWindowTips(AddAccountActivity.this);
            centerWindowTips.setContentStr(resMsg);
            centerWindowTips.show();



        }
    };
    private void settingFontStyle(){
        // Font setting 0, 1 and 2 give 17, 19 and 23 dip for both fields and the button; any other
        // value leaves the layout sizes.
        switch(SettingModule.getInstance().getFontStyle()){
            case 0:
                userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                accountBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                break;
            case  1:
                userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
                userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
                accountBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
                break;
            case 2:
                userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,23);
                userPass.setTextSize(TypedValue.COMPLEX_UNIT_DIP,23);
                accountBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,23);
                break;
        }
    }
    /**
     * 同步人员信息
     */
    private void syncPerson(final int depId){
        // Syncs the given department's people on a worker thread and posts SYNC_PERSON_FINISH with
        // the sync result in arg1.
        new Thread(){
            public void run(){
                int res = ContactModule.getInstance().syncPerson(new int[]{depId});
                Message message = handler.obtainMessage();
                message.what = SYNC_PERSON_FINISH;
                message.arg1 = res;
                handler.sendMessage(message);
            }
        }.start();
    }
}
