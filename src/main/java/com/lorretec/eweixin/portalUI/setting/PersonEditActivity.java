/*
 * Lets the user edit one field of a contact's profile, the memo name of a contact, or the name of
 * a chat group, in a single text box. childOnCreate reads the intent to pick group-name mode or
 * person mode and loads the ChatGroup or PersonInfo, and initUI then fills the box and attaches
 * the matching save listener. Each save validates the text, runs the server call on a new thread
 * and posts the result to the handler. The handler closes the screen on success or shows a toast.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.NickName;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 个人信息编辑界面
 */
public class PersonEditActivity extends TitleManageActivity{

    public static final String TAG = "PersonDetailActivity";
    /**
     * Base for the message codes below: each is REQUEST_MASK plus 1, 2 or 3, so they stay distinct
     * in the shared handler.
     */
    public static final int REQUEST_MASK = 50000;
    public static final int PERSON_DETAIL_EDIT_COMPLETE = (50000 + 1);
    public static final int PERSON_MEMO_EDIT_COMPLETE = (50000 + 2) ;
    public static final int MODIFY_GROUPNAME = (50000 + 3);

    /**
     * Possible values of the "str" intent extra; the value picks which PersonInfo field, or the
     * memo name, the screen edits.
     */
    private static final String SIGN = "EditSignature";
    private static final  String EMAIL = "EditEmail";
    private static final  String TELEPHONE = "EditTelephone";
    private static final  String SHORTNUM = "EditShortNum";
    private static final String REGION = "EditRegion";
    private static final  String PHONE = "EditPhone";
    private static final  String MEMO = "MEMO";

    private ChatGroup mChatGroup;
    private EditText editText;
    private TextView signTitle;
    private TextView saveIcon;
    private PersonInfo info ;

    private String personDetailContent;
    private String oldGroupName;

    private boolean isGroupName;

    /**
     * Length limit passed in as "count_limit"; if the extra is absent, Bundle.getInt yields 0.
     */
    private int mCountLimit;
    public static final int CHAR_COUNT_LIMIT_16 = 16;
    public static final int CHAR_COUNT_LIMIT_36 = 36;
    public static final int CHAR_COUNT_LIMIT_64 = 64;

    /**
     * Set while a memo save is running so repeated taps on save start no second thread; the
     * handler clears it when the result arrives.
     */
    boolean workingFlag = false;
    private LinearLayout lnSign;


    /**
     * Created on the activity's thread, so the worker threads' results are handled here where
     * views and toasts may be used; it also closes any waiting dialog first.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();

            // Profile save: the screen closes before the toast, and a non-zero code is appended to
            // the failure text, e.g. code 3 gives the fail string followed by "3".
            if(msg.what == PERSON_DETAIL_EDIT_COMPLETE){
                PersonEditActivity.this.finish();
                int retCode = msg.arg1;
                if(retCode == 0){
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_succ));
                }
                else{
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_fail) + retCode);
                }
            }
            else if(msg.what == PERSON_MEMO_EDIT_COMPLETE){
                // The worker thread always sends a Boolean here, false also when setNickName
                // threw, so the cast holds; on failure the screen stays open for another try.
                boolean result = (Boolean)msg.obj;
                workingFlag = false;
                if(result){
                    PersonEditActivity.this.finish();
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_succ));
                }else{
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_fail));
                }
            }else if(msg.what == MODIFY_GROUPNAME){
                int nRet = msg.arg1;
                String strNewGroupName = (String)msg.obj;
                if(nRet == 0){
                    PersonEditActivity.this.finish();
                    // Keeps the ChatGroup loaded in childOnCreate in step with the name the server
                    // accepted.
                    mChatGroup.name = strNewGroupName;
                }else{
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
                }
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.person_edit_layout);
        Intent intent = getIntent();
        // The "isGroupName" extra picks the mode; without it the screen edits a person.
        isGroupName = (boolean)intent.getBooleanExtra("isGroupName", false);
        if(isGroupName){
            int groupID = intent.getIntExtra("groupID", -1);
            mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
            // If no group or person is found, initUI is skipped, so the box stays empty and the
            // save button gets no listener.
            if(mChatGroup == null)
                return ;

            oldGroupName = mChatGroup.name;
        } else {
            // Without a "userID" extra, the current user's own profile is edited.
            int userID = intent.getIntExtra("userID", UserManager.getInstance().getCurrUserID());
            info = ContactModule.getInstance().getPerson(userID);
            if(info == null)
                return;
            Bundle b = intent.getExtras();
            personDetailContent = b.getString("str");
            mCountLimit = b.getInt("count_limit");
        }

        initUILn();
        initUI();
    }

    void initUI(){
        editText = (EditText) findViewById(R.id.person_signature);
        signTitle = (TextView)findViewById(R.id.person_signature_title);

        saveIcon = (TextView)findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.m00_titlebar_save));
        // In group mode the field title is hidden and the box starts with the current group name.
        if(isGroupName){
            setTitleName("");
            signTitle.setVisibility(View.GONE);
            editText.setText(oldGroupName);
            saveIcon.setOnClickListener(editGroupnameClickListener);
        }
        else{
            setTitleName(getResources().getString(R.string.r_m05_l_str_personedit_title));
            // The checks are separate ifs, but the keys are distinct strings, so at most one
            // branch fills the box.
            if(personDetailContent.equals(SIGN)){
                setTitleName(getResources().getString(R.string.r_m05_l_str_personedit_signature));
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_signature));
                editText.setText(info.signature);
            }

            if(personDetailContent.equals(PHONE)){
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_mobile));
                editText.setText(info.phone_all);
            }
            if(personDetailContent.equals(SHORTNUM)){
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_mobile_short_no));
                editText.setText(info.shortNo);
            }
            if(personDetailContent.equals(TELEPHONE)){
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_phone));
                editText.setText(info.telephone);
            }
            if(personDetailContent.equals(EMAIL)){
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_email));
                editText.setText(info.email);
            }
            if(personDetailContent.equals(REGION)){
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_region));
                editText.setText(info.region);
            }
            // The memo is read from the stored nickname, not from PersonInfo; with none stored,
            // the box starts empty.
            if(personDetailContent.equals(MEMO)){
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_memo));
                NickName oldNickName = ContactModule.getInstance().getNickName(info.userID);
                editText.setText(oldNickName == null ? "" : oldNickName.nickName);
                editText.setSingleLine();
                editText.setHint(R.string.m05_str_personedit_char_count_limit);
            }
            saveIcon.setOnClickListener(editPersonDetailClickListener);
        }
        // Puts the cursor after the loaded text.
        editText.setSelection(editText.length());
    }

    void initUILn(){
        lnSign = (LinearLayout) findViewById(R.id.ln_signature);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Validates, then saves either the memo through setNickName or the other fields through
     * modPerson; both run off the main thread and report to handler.
     */
    View.OnClickListener editPersonDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = editText.getText().toString();
            if (personDetailContent.equals(MEMO)){
                // The memo has a fixed limit of 40 places as counted by calculatePlaces, not
                // mCountLimit.
                if (IsChineseOrNot.calculatePlaces(content) > 40){
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_char_count_limit));
                    return;
                }
            }else if(personDetailContent.equals(EMAIL)){
                String toastTips = String.format(getResources().getString(R.string.m05_str_personedit_char_count_limit_email), mCountLimit);
                // An email must pass isEmail and also fit mCountLimit; a bad format and a too-long
                // address give the same toast.
                if(!StringUtil.isEmail(content) || StringUtil.countRealLengthByEmojiString(content) > mCountLimit){
                    CustemToast.showToast(PersonEditActivity.this, toastTips);
                    return;
                }
            }else if(StringUtil.countRealLengthByEmojiString(content) > mCountLimit){
                String toastTips = String.format(getResources().getString(R.string.m05_str_personedit_char_count_limit_0), mCountLimit);
                CustemToast.showToast(PersonEditActivity.this, toastTips);
                return;
            }

            // The memo takes its own save path and returns, so the PersonInfo assignments below
            // never run for it.
            if(personDetailContent.equals(MEMO)){
                if(workingFlag)
                    return;
                workingFlag = true;

                new Thread(){
                    public void run(){
                        String memo = editText.getText().toString();
                        boolean result = false;
                        try{
                            // Any exception leaves result false, so the handler shows the failure
                            // toast instead of the thread dying silently.
                            result = ContactModule.getInstance().setNickName(info.userID, info.userName, info.eName, memo);
                        }catch(Exception e){
                        }

                        Message msg = handler.obtainMessage();
                        msg.what = PERSON_MEMO_EDIT_COMPLETE;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }.start();

                return;
            }

            //保存个性签名
            if(personDetailContent.equals(SIGN)){
                // These fields are written into info before the request is sent, so info holds the
                // typed value whatever code modPerson returns.
                info.signature = editText.getText().toString();
            }
            if(personDetailContent.equals(PHONE)){
                info.phone_all = editText.getText().toString();
            }
            if(personDetailContent.equals(SHORTNUM)){
                info.shortNo = editText.getText().toString();
            }
            if(personDetailContent.equals(TELEPHONE)){
                info.telephone = editText.getText().toString();
            }
            if(personDetailContent.equals(EMAIL)){
                info.email = editText.getText().toString();
            }
            if(personDetailContent.equals(REGION)){
                info.region = editText.getText().toString();
            }

            new Thread(){
                public void run(){
                    // The stored icon URL is looked up and passed along with the edited info.
                    String iconUrl  = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                    int retCode = ContactModule.getInstance().modPerson(info,iconUrl);
                    Message msg = handler.obtainMessage();
                    msg.what = PERSON_DETAIL_EDIT_COMPLETE;
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);
                }
            }.start();
        }
    };


    /**
     * Hides the keyboard, then validates and renames the group 100 ms later on the handler's
     * thread.
     */
    View.OnClickListener editGroupnameClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String strNewGroupName = editText.getText().toString().trim();
                    // The name is trimmed first, so an all-space entry counts as empty and is
                    // refused.
                    if(strNewGroupName.isEmpty()){
                        CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m02_str_chat_discuss_name_cannot_null));
                        return;
                    }

                    // An unchanged name does nothing and leaves the screen open.
                    if(strNewGroupName.equals(oldGroupName)){
                        return;
                    }

                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    // The request is sent only when the command connection state is CONNECT;
                    // otherwise a no-network toast is shown and nothing is sent.
                    if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
                        CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m02_kk_chat_non_network));
                    } else {
                        // The name is copied into a final local so the worker thread can use it,
                        // and it is sent back in msg.obj so the handler can store it on success.
                        final String newGroupname = strNewGroupName;
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                int retCode = ChatGroupModule.getInstance().modifyChatGroupName(mChatGroup.id, newGroupname);
                                Message msg = handler.obtainMessage();
                                msg.what = MODIFY_GROUPNAME;
                                msg.arg1 = retCode;
                                msg.obj = newGroupname;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }
                }
            }, 100);
        }
    };



    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    @Override
    protected void addRefreshStrategy() {
        // The two views share one strategy object, both set to size 17.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.person_signature, textSizeStrategy);
        viewRefresher.addStrategy(R.id.person_signature_title, textSizeStrategy);
    }

}
