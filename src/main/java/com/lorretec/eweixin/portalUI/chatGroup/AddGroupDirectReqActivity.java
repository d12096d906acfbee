/*
 * Shows a group's name, number, owner with the owner's department, and icon, all taken from the
 * launching Intent, and sends a join request with no verification message when the send button is
 * pressed. The click checks the network and the command connection, shows a waiting dialog and
 * calls userJoinGroup on a new thread. The int result is posted to mHandler, which rebuilds the
 * group extras into an Intent and hands both to AddGroupEntryUtil.handleRsp. When the AUTO_ENTER
 * extra is true, the button is clicked right after setup, so the request goes out without user
 * action.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 申请加入讨论组（直接）窗口<br/>
 */
public class AddGroupDirectReqActivity extends TitleManageActivity{

    private TextView mGroupNameTv;
    private TextView mGroupNameID;
    private TextView mGroupOwner;
    private ImageView mGroupIcon;
    private Button mSendBtn;

    private String groupname;
    private String groupid;
    private String groupownername;
    private int ownerId;

    /**
     * Receives the join result code as msg.what from the worker thread. The Intent built here
     * carries the same four extras this screen was launched with, so handleRsp can forward them if
     * it redirects to the verification screen or reopens this one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Intent intent = new Intent();
            intent.putExtra("groupname", groupname);
            intent.putExtra("groupid", groupid);
            intent.putExtra("groupownername", groupownername);
            intent.putExtra("ownerid", ownerId);

            AddGroupEntryUtil.handleRsp(AddGroupDirectReqActivity.this,msg.what,groupid,intent);
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_add_group_direct);
        this.initUI();
        this.setTitleName(getString(R.string.m03_add_group_request));

        Intent intent = this.getIntent();
        // initUI has already installed the click listener that performClick triggers. handleRsp
        // sets this extra when a 623 result reopens this screen.
        if( intent!=null && intent.getBooleanExtra(AddGroupEntryUtil.AUTO_ENTER,false)){
            //自动点击一下按钮
            mSendBtn.performClick();
        }
    }

    private void initUI(){
        mSendBtn = (Button)this.findViewById(R.id.send_btn);
        mGroupNameTv = (TextView)this.findViewById(R.id.group_name);
        mGroupNameID = (TextView)this.findViewById(R.id.group_id);
        mGroupOwner = (TextView)this.findViewById(R.id.group_owner);
        mGroupIcon = (ImageView)this.findViewById(R.id.group_icon);

        Intent intent = this.getIntent();
        if( intent==null ){
            return;
        }
        groupname = intent.getStringExtra("groupname");
        groupid = intent.getStringExtra("groupid");
        groupownername = intent.getStringExtra("groupownername");
        // A missing owner name becomes empty so the owner line never shows the text null.
        if( groupownername==null ){
            groupownername = "";
        }
        // -1 marks an unknown owner and skips the department lookup below.
        ownerId = intent.getIntExtra("ownerid",-1);

        mGroupNameTv.setText(groupname);
        mGroupNameID.setText(getString(R.string.m03_add_group_number)+groupid);
        String deptname ="";
        if(ownerId!=-1){
        	PersonInfo personInfo = ContactModule.getInstance().getPerson(ownerId);
        	if(personInfo!=null){
        		DeptInfo deptInfo = ContactModule.getInstance().getDepartment(personInfo.departmentID);
        		if (deptInfo!=null) {
        			deptname = deptInfo.getDepartmentName();
				}
        	}
        }
        // Example: owner name X with department D gives the prefix string followed by X(D); when
        // no department is found, the parentheses are left out and only the prefix and X remain.
        String owner = getString(R.string.str_search_group_owner)+groupownername+(StringUtil.isEmpty(deptname)?"":("("+deptname+")"));
        mGroupOwner.setText(owner); 
        //显示群头像
        mGroupIcon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(Integer.valueOf(groupid), ChatGroup.ChatGroupType.GROUP));
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when the device has a network and the command
                // connection reports CONNECT; otherwise a toast is shown and nothing is
                // dispatched.
                if( !NetworkUtil.CheckNetWork2(context) || CommunicatorManager.getInstance().getCmdConnectState()!=CommunicatorManagerInterface.ConnState.CONNECT ){
                    CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_no_network), CustemToast.AlertType.DEFAULT_NOTHING);
                    return;
                }
                // The dialog stays up until handleRsp ends it on the main thread.
                WaittingDialog.initWaittingDialog(context, "");
                new Thread(){
                    @Override
                    public void run() {
                        // The join call blocks, so it runs off the UI thread. Its int result is
                        // the code handleRsp switches on, for example 0 for success or 625 to move
                        // to the verification screen.
                        int rsp = ChatGroupModule.getInstance().userJoinGroup(Integer.valueOf(Integer.valueOf(groupid)),null);
                        mHandler.sendEmptyMessage(rsp);
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        this.finish();
    }
}
