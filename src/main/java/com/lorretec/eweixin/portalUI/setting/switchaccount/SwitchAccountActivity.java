/*
 * Lists the signed-in account and its linked secondary accounts, and switches to one of them. At
 * creation it sets up SwitchRelationModule for the current user and builds the id list with the
 * current id first. It passes that list and its handler to SwitchAccountAdapter. Tapping another
 * row logs out; the handler then opens LoginActivity with that account's saved name, id and
 * password. The plus icon opens AddAccountActivity, and the list is rebuilt when that screen
 * returns result code 2.
 */
package com.lorretec.eweixin.portalUI.setting.switchaccount;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.commonUI.swipe.implments.SwipeItemMangerImpl;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

/**
 * 切换账号
 */
public class SwitchAccountActivity extends TitleManageActivity {

    /**
     * Sent with startActivityForResult and checked again in onActivityResult.
     */
    private final static int REQUESTCODE = 1;
    /**
     * Marks the logout message for a switch; the adapter's delete-self logout message leaves what
     * unset and is told apart by arg1.
     */
    private final static int LOGOUTCODE = 1000;
    private ListView switchlistView;//有关联 被添加的次账户列表

    private SwitchAccountAdapter mySettingSwitchAdapter;
    private String currUserID;

    private TextView mBack;
    private TextView mTitle;
    private TextView mSaveIcon;

    /**
     * The same list object is handed to the adapter, and it includes the current account at index
     * 0.
     */
    private List<String> rList;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_switch_account);
        currUserID = String.valueOf(UserModule.getInstance().getCurrUserID());
        initView();
    }

    private void initView(){
        mBack= (TextView) findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchAccountActivity.this.finish();

            }
        });

        mTitle= (TextView) findViewById(R.id.title);
        mTitle.setText(getResources().getString(R.string.m05_str_mysettingswitch_switch_account));

        mSaveIcon= (TextView) findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.m05_str_mysettingswitch_add));

        mSaveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Size counts the current account, so two linked accounts plus the current one
                // (size 3) already block adding.
                if (rList.size()>=3){//添加时 最多只能添加3个 包括当前登录的账户
                    String resMsg=getResources().getString(R.string.m05_str_mysettingswitch_no_allowed);
                    CenterWindowTips centerWindowTips = new CenterWindowTips(SwitchAccountActivity.this);
                    centerWindowTips.setContentStr(resMsg);
                    centerWindowTips.show();
                    return;
                }
                Intent intent = new Intent(SwitchAccountActivity.this,AddAccountActivity.class);
                startActivityForResult(intent,REQUESTCODE);
            }
        });

        // The module is set up for this user before query reads its relations.
        SwitchRelationModule.getInstance().initSwitchRelationModule(currUserID);
        rList = SwitchRelationModule.getInstance().query(currUserID);
        // Inserting the current id at position 0 makes the signed-in account the first row.
        rList.add(0,currUserID);
        Log.e("ADC","--rList:"+rList+"        rList.contains(currUserID):"+rList.contains(currUserID)+"currUserID:"+currUserID);
        int curPos = rList.size();
        mySettingSwitchAdapter = new SwitchAccountAdapter(SwitchAccountActivity.this,handler,rList,currUserID);
        switchlistView = (ListView) findViewById(R.id.listview_switch);
        switchlistView.setAdapter(mySettingSwitchAdapter);
        mySettingSwitchAdapter.setMode(SwipeItemMangerImpl.Mode.Single);
        switchlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's own list, because deletions and setSwitchList change that
                // list, not this field.
                final String userId = mySettingSwitchAdapter.switchList.get(position);
                if(currUserID.equals(userId)){//切换至当前登录的账户
                    return;
                }
                // The logout callback only posts a message, so the switch itself happens in the
                // handler on the main thread.
                UserManager.getInstance().logout(new DEngineCallBack() {
                    @Override
                    public void callBack(int i, Object o) {
                        Message message = handler.obtainMessage();
                        message.what=LOGOUTCODE;
                        // The string id is parsed back to an int so it fits in arg1.
                        message.arg1=Integer.valueOf(userId);
                        handler.sendMessage(message);
                    }
                });

            }
        });

    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Closes the waiting dialog opened by the adapter's delete flow; this runs for every
            // message, whatever its code.
            WaittingDialog.endWaittingDialog();
            // arg1 is checked before what; a logout result of 0 from the adapter's delete-self
            // flow removes this user's relations and unwinds to the root activity.
            if(msg.arg1==0){
                SwitchRelationModule.getInstance().removeRelation(currUserID);
                SwitchAccountActivity.this.finish();
                //跳转至登录页面
                ActivityManager.getInstance().backToRoot();
            }else if(msg.what==LOGOUTCODE){
                int userId = msg.arg1;
                // The name and password come from the record AddAccountActivity saved for this id.
                User user = UserManager.getInstance().getUserByID(userId);
                Log.e("ADC","user "+user.getUserName()+"  userId:"+userId+" user.getUserId():"+user.getUserId());
                Intent intent = new Intent(SwitchAccountActivity.this,LoginActivity.class);
                intent.putExtra("switchUser",user.getUserName());
                intent.putExtra("switchUserId",user.getUserId());
                intent.putExtra("switchPassword",user.getPassWord());
                startActivity(intent);
                finish();
                //携带账号密码跳转至登录页面
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful add in AddAccountActivity sets result 2; the list is then rebuilt the
        // same way as in initView and handed to the adapter.
        if (resultCode==2&&requestCode==REQUESTCODE){

            rList = SwitchRelationModule.getInstance().query(currUserID);
            rList.add(0,currUserID);
            mySettingSwitchAdapter.setSwitchList(rList);
        }
    }
}
