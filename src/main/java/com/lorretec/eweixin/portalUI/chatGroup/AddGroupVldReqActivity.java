/*
 * Lets the user write a verification message and send an application to join a group. The group
 * extras come from the launching Intent, and the message box is prefilled from the current user's
 * department and name. The title-bar send icon is enabled only while the box has text. Sending
 * checks the length and the connection, shows a waiting dialog and calls applyJoinGroup on a new
 * thread. Its int result is posted to mHandler and handed to AddGroupEntryUtil.handleRsp together
 * with the group extras.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 申请加入讨论组（验证）窗口<br/>
 */
public class AddGroupVldReqActivity extends TitleManageActivity{

	private EditText mContent_et;
	
	private String groupname;
    private String groupid;
    private String groupownername;
    private int ownerId;
    
    /**
     * The current user's contact record, loaded in childOnCreate before initUI. It stays null when
     * there is no current user or no contact, and the prefill is then skipped.
     */
    PersonInfo info ;
    
	/**
	 * Same hand-off as in the direct screen: the extras are rebuilt so a 623 or 625 result can
	 * open the other screen with them.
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

            AddGroupEntryUtil.handleRsp(AddGroupVldReqActivity.this,msg.what,groupid,intent);
        }
    };
	
	
	@Override
	protected void childOnCreate() {
		this.setContentView(R.layout.activity_add_group_vld);
		User currUser = UserManager.getInstance().getCurrUser();
		// info must be set before initUI, which reads it for the prefill.
		if(currUser!=null)
			info = ContactModule.getInstance().getPerson(currUser.getUserId());
		this.initUI();
		this.setTitleName(getString(R.string.m03_add_group_request));
		
	}
	
    private void initUI(){

    	mContent_et = (EditText)findViewById(R.id.content_et);
    	mContent_et.setHint(getString(R.string.m03_search_add_join_vld_default_text));
    	
    	Intent intent = this.getIntent();
        // With no Intent the method returns before the send icon is disabled and the text watcher
        // is added.
        if( intent==null ){
            return;
        }
        groupname = intent.getStringExtra("groupname");
        groupid = intent.getStringExtra("groupid");
        groupownername = intent.getStringExtra("groupownername");
        if( groupownername==null ){
            groupownername = "";
        }
        ownerId = intent.getIntExtra("ownerid",-1);
        
    	this.setPlusIconText(getString(R.string.m03_add_group_join_send));
    	// The icon starts disabled; the watcher below turns it on whenever the text is non-empty.
    	this.getPlusIcon().setEnabled(false);
    	
    	mContent_et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(!StringUtil.isEmpty(s.toString()))
					AddGroupVldReqActivity.this.getPlusIcon().setEnabled(true);
				else
					AddGroupVldReqActivity.this.getPlusIcon().setEnabled(false);
			}
		});
    	
    	if(info!=null){
    		DeptInfo deptInfoById = ContactDAO.getDeptInfoById(info.departmentID);
        	if(deptInfoById!=null){
        		String deptname = deptInfoById.getDepartmentName();
        		// Example: department D and name N fill the format's placeholders in that order.
        		// setText fires the watcher, so a prefilled message enables the send icon right
        		// away, and the cursor is then put after the last character.
        		this.mContent_et.setText(String.format(getString(R.string.m03_search_add_join_vld_hint), deptname,info.getNameN18i()));
        		mContent_et.setSelection(mContent_et.getText().toString().length());
        	}	
    	}
    }
	
    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        
        final String content = mContent_et.getText().toString();
        // An empty message is rejected here as well, independent of the icon state.
        if( StringUtil.isEmpty(content) ){
            return;
        }
        
        // The limit is 100 as counted by countRealLengthByEmojiString, not by String.length;
        // longer text gets a toast and is not sent.
        if(StringUtil.countRealLengthByEmojiString(content)>100){
        	CustemToast.showLongToast(this, getString(R.string.m03_search_add_group_limit_char), CustemToast.AlertType.IMAGE_FILE);
        	return ;
        }
        
        if( !NetworkUtil.CheckNetWork2(context) || CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
            CustemToast.showLongToast(context,context.getString(R.string.m03_add_group_no_network), CustemToast.AlertType.DEFAULT_NOTHING);
            return;
        }

        WaittingDialog.initWaittingDialog(context, "");
        new Thread(){
            @Override
            public void run() {
                // groupid must be numeric. content is final, so the worker thread sends the text
                // as it was at click time.
                int rsp = ChatGroupModule.getInstance().applyJoinGroup(Integer.valueOf(Integer.valueOf(groupid)),content,null);
                mHandler.sendEmptyMessage(rsp);
            }
        }.start();
    }

	@Override
    protected void onClickBack() {
        super.onClickBack();
        this.finish();
    }
}
