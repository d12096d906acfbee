/*
 * Lets the user compose, reply to or forward an email: address chips in the to, cc and bcc fields,
 * a subject, a body that starts with the signature, and attachments that upload in the background.
 * childOnCreate reads the intent extras and wires the views, and builds the three MailAddrArea
 * objects in a posted runnable once the recipient row has a width. Upload callbacks and the worker
 * threads for contact sync and sending report to innerHander, which updates each attachment row's
 * view tags and shows the outcome. send() needs at least one recipient, a non-empty subject or
 * body, and every attachment in the FINISHED state.
 */
package com.lorretec.eweixin.portalUI.email;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil.ChooseCallback;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs.OnButtonListenner;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.PhotoActivityUtil;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.FileUtil;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also receives contact-picker results through ChooseCallback; chooseContactor registers it and
 * onChooseResult unregisters it, so there is one registration per pick.
 */
public class EmailWriteActivity extends TitleManageActivity implements ChooseCallback{

    private static final String TAG = "EmailWriteActivity";
	/**
	 * Intent extras: address lists as string array lists, subject as a string, and the uid of the
	 * mail being forwarded or replied to. A null cc list hides the cc/bcc block.
	 */
	public static final String EXTRA_REC_LIST = "REC_LIST";
	public static final String EXTRA_CC_LIST = "CC_LIST";
	public static final String EXTRA_SUBJECT = "SUBJECT";
	public static final String EXTRA_FORWARD_UID = "FORWARD_UID";
	public static final String EXTRA_REPLY_UID = "REPLY_UID";
	
	private MailAddrArea rec_area;
	private MailAddrArea cc_area;
	private MailAddrArea bc_area;
	
	/**选择联系人完成
	 * @see com.lorretec.eweixin.portalUI.contact.ChooseUtil.ChooseCallback#onChooseResult(java.util.List)
	 */
	@Override
	public void onChooseResult(List<ChatGroupMember> result) {
		// Unregistered first so the activity stops getting picker results before it checks them,
		// even when the result is null.
		ChooseUtil.getInstance().removeCallBack(this);
		if(result==null){
			return;
		}
		List<PersonInfo> list = new ArrayList<PersonInfo>();
		final List<ChatGroupMember> noEmailList = new ArrayList<ChatGroupMember>();
		// Only PERSON members with a local PersonInfo are kept. Those with a blank email go to
		// noEmailList; the rest become addresses right away.
		for(ChatGroupMember e:result){
			if(e.type==ChatGroupMember.ChatGroupMemberType.PERSON){
				PersonInfo pi = ContactModule.getInstance().getPerson(e.memberID);
				if(pi!=null){
					if(pi.email==null || pi.email.trim().equals("")){
						noEmailList.add(e);
					}else{
						list.add(pi);
					}
				}
			}
		}
		// If any picked person lacks an email, the whole result is handed to a background sync.
		// CMD_SYNC_EMAIL_FINISH then rebuilds the list from the refreshed contacts, so no
		// addresses are set until the sync ends.
		if(noEmailList.size()>0){
			//有员工的邮箱地址不存在
			WaittingDialog.initWaittingDialog(this, "正在获取某些员工的邮箱地址，请稍候。。");
			new Thread() {
				public void run() {
					//先从服务器同步联系人邮件地址
					int[] pids = new int[noEmailList.size()];
					for(int i=0; i<noEmailList.size();i++){
						pids[i] = noEmailList.get(i).memberID;
					}
					int err = ContactModule.getInstance().syncPerson(pids);
					Message msg = innerHander.obtainMessage(CMD_SYNC_EMAIL_FINISH);
					msg.arg1 = err;
					// The original picker result travels with the message; the handler rescans it
					// after the sync instead of reusing list.
					msg.obj = result;
					innerHander.sendMessage(msg);
				}
			}.start();
		}else{
			choose_area.setContactorList(list);
			// choose_area is cleared after each use so a later result can't land in a stale area.
			choose_area = null;
		}
	}
	
	/**
	 * Set by chooseContactor and read when the picker result arrives, possibly after the email
	 * sync. It tells the handler which of the three areas gets the chosen people.
	 */
	private MailAddrArea choose_area; //当前正准备向其中加选择的人的地址区域
	private void chooseContactor(final MailAddrArea area){
		InputMethodManager inputManager =
		        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(area.et_input.getWindowToken(), 0);
		
		// Only addresses tied to a contact (cid != 0) are preselected in the picker; typed
		// addresses with no matching contact are left out and kept by setContactorList.
		ArrayList<ChatGroupMember> selectList = new ArrayList<ChatGroupMember>();
		for(MailAddr addr:area.getMailAddrList()){
			if(addr.cid!=0){
				ChatGroupMember member = new ChatGroupMember();
				member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
				member.memberID = addr.cid;
				member.name = addr.name;
				selectList.add(member);
			}
		}
		choose_area = area;
		ChooseUtil.getInstance().addCallback(this);
		ChooseUtil.getInstance().choose(this, selectList, false,false);
	}
	
	private LinearLayout ll_bc_content;
	private EditText et_rec;
	private EditText et_cc;
	private EditText et_bc;
	private TextView tv_cc;
	
	/**
	 * Stays false until the posted runnable has built the areas. rememberFocusText also clears it
	 * for a while, so focus and text listeners ignore the focus changes caused by moving et_input.
	 */
	private volatile boolean receiveAreaLayoutFinished= false; //收件人区域布局完毕标志
	
	private ImageView iv_add_rec;
	private ImageView iv_add_cc;
	private ImageView iv_add_bc;
	
	private TextView tv_attachment;
	private LinearLayout ll_attachment_list;
	/**
	 * One row per attachment. Each row's plain tag holds its Attachment, and the tag keyed by
	 * R.id.iv_loading holds its AttachmentUploadState. The handler and send() read both tags.
	 */
	private List<LinearLayout> attachmentViewList;
	
	private EditText et_subject;
	private EditText et_content;
	
	private TextView img_send;
	
	/**
	 * Message codes for innerHander. Upload callbacks post 1 to 3, the send thread posts 0, 4 and
	 * 5, and the contact sync thread posts 6.
	 */
	private static final int CMD_UPLOAD_FINISH = 1;
	private static final int CMD_UPLOAD_FAILED = 2;
	private static final int CMD_UPLOADING = 3;
	private static final int CMD_SEND_UPLOAD_FAILED = 4;
	private static final int CMD_SEND_UPLOAD_FINISH = 5;
	private static final int CMD_SYNC_EMAIL_FINISH = 6;
	private static final int CMD_SEND_RESULT = 0;
	/**
	 * 附件上传状态
	 */
	private enum AttachmentUploadState{
		FINISHED, //上传完成
		FAILED, //上传失败
		UPLOADING //正在上传
	}
	
	/**附件上传进度事件
	 * 
	 */
	private TransferCallBack transferCallBack = new TransferCallBack(){

		@Override
		public void onFinish(String key, String url) {
			int pos = key.indexOf("_");
			if(pos>-1){
				key = key.substring(pos+1);
			}
			// Array order matters: index 0 is the key that matches the row and index 1 is the URL
			// that replaces Attachment.url.
			String[] tmp = new String[]{key,url};
			Message msg = innerHander.obtainMessage(CMD_UPLOAD_FINISH, tmp);
			innerHander.sendMessage(msg);
		}

		@Override
		public void onFailed(String key, int errCode, String errInfo) {
			int pos = key.indexOf("_");
			if(pos>-1){
				key = key.substring(pos+1);
			}
			Message msg = innerHander.obtainMessage(CMD_UPLOAD_FAILED, key);
			innerHander.sendMessage(msg);
		}

		@Override
		public void onPause(String key) {
			
		}

		@Override
		public void onProgress(String key, int progress) {
			int pos = key.indexOf("_");
			if(pos>-1){
				key = key.substring(pos+1);
			}
			Message msg = innerHander.obtainMessage(CMD_UPLOADING, key);
			innerHander.sendMessage(msg);
		}

		@Override
		public void onStop(String key) {
			
		}
		
	};
	
	@SuppressLint("HandlerLeak")
	private Handler innerHander = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			// On failure the row shows the hint and a retry icon. Tapping it uploads the same file
			// to the same URL with the same callback, and the row's state becomes FAILED, which
			// blocks send().
			case CMD_UPLOAD_FAILED:{
				//附件上传失败
				String url = (String)msg.obj;
				LinearLayout layout;
				for(Iterator<LinearLayout> it = attachmentViewList.iterator();it.hasNext();){
					layout = it.next();
					Attachment atta = (Attachment)layout.getTag();
					if(atta.url.equals(url)){
						TextView tv_failed_hint=(TextView)layout.findViewById(R.id.tv_failed_hint);
						ImageView iv_loading=(ImageView)layout.findViewById(R.id.iv_loading);
						tv_failed_hint.setVisibility(View.VISIBLE);
						iv_loading.setImageResource(R.drawable.btn_load);
						//设置点击图标后重传事件
						final String uploadFilepath = atta.filename;
						final String uploadUrl = atta.url;
						iv_loading.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								//重新上传
								EmailModule.getInstance().uploadFile(uploadFilepath, uploadUrl, transferCallBack);
							}
						});
						layout.setTag(R.id.iv_loading, AttachmentUploadState.FAILED);
						break;
					}
				}
				break;
			}
			// On success the row's Attachment.url becomes the URL the server returned. Later
			// callbacks and deleteAttachment match against this new value.
			case CMD_UPLOAD_FINISH:{
				//附件上传完成
				String[] arr = (String[])msg.obj;
				String url = arr[0];
				String newurl = arr[1];
				LinearLayout layout;
				for(Iterator<LinearLayout> it = attachmentViewList.iterator();it.hasNext();){
					layout = it.next();
					Attachment atta = (Attachment)layout.getTag();
					if(atta.url.equals(url)){
						//上传完成
						atta.url = newurl;
						TextView tv_failed_hint=(TextView)layout.findViewById(R.id.tv_failed_hint);
						ImageView iv_loading=(ImageView)layout.findViewById(R.id.iv_loading);
						tv_failed_hint.setVisibility(View.INVISIBLE); //失败提示
						iv_loading.setVisibility(View.INVISIBLE); //正在上传图标
						iv_loading.setOnClickListener(null);
						layout.setTag(R.id.iv_loading, AttachmentUploadState.FINISHED);
						break;
					}
				}
				break;
			}
			case CMD_UPLOADING:{
				//正在上传
				String url = (String)msg.obj;
				LinearLayout layout;
				for(Iterator<LinearLayout> it = attachmentViewList.iterator();it.hasNext();){
					layout = it.next();
					Attachment atta = (Attachment)layout.getTag();
					if(atta.url.equals(url)){
						// Progress arrives many times per upload. The state tag makes sure the
						// animation is restarted only on the switch into UPLOADING, for example
						// after a retry from FAILED.
						AttachmentUploadState curr = (AttachmentUploadState)layout.getTag(R.id.iv_loading);
						if(curr!=AttachmentUploadState.UPLOADING){
							//刚进入UPLOADING状态时才更新动画，避免重复执行
							layout.setTag(R.id.iv_loading, AttachmentUploadState.UPLOADING);
							TextView tv_failed_hint=(TextView)layout.findViewById(R.id.tv_failed_hint);
							ImageView iv_loading=(ImageView)layout.findViewById(R.id.iv_loading);
							tv_failed_hint.setVisibility(View.INVISIBLE); //失败提示
							iv_loading.setOnClickListener(null);
							//更改动画状态
							iv_loading.setImageResource(R.anim.load2);
							AnimationDrawable ad = (AnimationDrawable) iv_loading.getDrawable();   
						    ad.start(); 
						}
						break;
					}
				}
				break;
			}
			case CMD_SEND_UPLOAD_FAILED:{
				WaittingDialog.endWaittingDialog();
				showAlertMsg("附件上传失败。");
				break;
			}
			case CMD_SEND_UPLOAD_FINISH:{
				// Swaps the upload-wait dialog for a sending dialog; the final result then comes
				// as CMD_SEND_RESULT.
				WaittingDialog.endWaittingDialog();
				WaittingDialog.initWaittingDialog(EmailWriteActivity.this, "正在发送中");
				break;
			}
			case CMD_SYNC_EMAIL_FINISH:{
				WaittingDialog.endWaittingDialog();
				// Same filter as onChooseResult, but now after the sync. People who still have no
				// email are dropped without notice.
				List<ChatGroupMember> result = (List<ChatGroupMember>)msg.obj;
				List<PersonInfo> list = new ArrayList<PersonInfo>();
				for(ChatGroupMember e:result){
					if(e.type==ChatGroupMember.ChatGroupMemberType.PERSON){
						PersonInfo pi = ContactModule.getInstance().getPerson(e.memberID);
						if(pi!=null){
							if(pi.email==null || pi.email.trim().equals("")){
							}else{
								list.add(pi);
							}
						}
					}
				}
				choose_area.setContactorList(list);
				choose_area = null;
				break;
			}
			case CMD_SEND_RESULT:{
				// 0 means sent: the keyboard is hidden and the screen closes. 1001 gets a timeout
				// message; any other code gets a generic failure toast and the draft stays.
				int result = msg.arg1;
				WaittingDialog.endWaittingDialog();
				if(result==0){
					CustemToast.showToast(EmailWriteActivity.this, "邮件发送成功。");
					InputMethodManager inputManager =
					        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
					finish();
				}else{
					String info;
					if(result==1001){
						info = "网络超时，请稍后重试。";
					}else{
						info = "邮件发送失败。";
					}
					CustemToast.showToast(EmailWriteActivity.this, info);
				}
				break;
			}
			}
		}

		
	};
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_email_write);
		Intent intent = getIntent();
		ArrayList<String> recList = intent.getStringArrayListExtra(EXTRA_REC_LIST);
		ArrayList<String> ccList = intent.getStringArrayListExtra(EXTRA_CC_LIST);
		String subject = intent.getStringExtra(EXTRA_SUBJECT);
		uid_forward = intent.getStringExtra(EXTRA_FORWARD_UID);
		uid_reply = intent.getStringExtra(EXTRA_REPLY_UID);
		setTitleName("");
		TextView back = (TextView)this.findViewById(R.id.back);
		setBackText("邮件助手");
		
		back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		{//收件人区域
			iv_add_rec=(ImageView)findViewById(R.id.iv_add_rec);
			iv_add_rec.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					chooseContactor(rec_area);
				}

			});
			iv_add_cc=(ImageView)findViewById(R.id.iv_add_cc);
			iv_add_cc.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					chooseContactor(cc_area);
				}

			});
			iv_add_bc=(ImageView)findViewById(R.id.iv_add_bc);
			iv_add_bc.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					chooseContactor(bc_area);
				}

			});
			
			// The add-contact icons stay hidden until their field gets focus. The posted runnable
			// shows the recipient one when it focuses et_rec.
			iv_add_rec.setVisibility(View.INVISIBLE);
			iv_add_cc.setVisibility(View.INVISIBLE);
			iv_add_bc.setVisibility(View.INVISIBLE);

			et_rec = (EditText)this.findViewById(R.id.et_rec);
			et_cc = (EditText)this.findViewById(R.id.et_cc);
			et_bc = (EditText)this.findViewById(R.id.et_bc);
			ll_bc_content = (LinearLayout)findViewById(R.id.ll_bc_content);
			tv_cc = (TextView)this.findViewById(R.id.tv_cc);
			// With no cc extra, the cc/bcc rows start collapsed under a combined label; focusing
			// cc opens them through showHideCCAndBC.
			if(ccList==null){
				//ccList为空，表示不显示抄送和密送地址栏
				ll_bc_content.setVisibility(View.GONE);
				tv_cc.setText("抄送/密送：");
			}
			
			et_rec.setOnFocusChangeListener(new OnFocusChangeListener(){
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!receiveAreaLayoutFinished){
						return;
					}
					if(hasFocus){
						iv_add_rec.setVisibility(View.VISIBLE);
					}else{
						// Leaving a field commits any typed text as an address. false means a bad
						// address gets a dialog with edit and clear choices instead of a toast.
						rec_area.checkAndAddMailAddr(false);
						iv_add_rec.setVisibility(View.INVISIBLE);
						checkCanSend();
					}
				}
				
			});
			
			et_cc.setOnFocusChangeListener(new OnFocusChangeListener(){
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!receiveAreaLayoutFinished){
						return;
					}
					if(hasFocus){
						iv_add_cc.setVisibility(View.VISIBLE);
					}else{
						cc_area.checkAndAddMailAddr(false);
						iv_add_cc.setVisibility(View.INVISIBLE);
					}
					// Called for both gaining and losing focus. On loss, showHideCCAndBC collapses
					// the block only when focus left both cc and bcc and both are empty.
					showHideCCAndBC(hasFocus);
				}
				
			});
			et_bc.setOnFocusChangeListener(new OnFocusChangeListener(){
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!receiveAreaLayoutFinished){
						return;
					}
					if(hasFocus){
						iv_add_bc.setVisibility(View.VISIBLE);
					}else{
						bc_area.checkAndAddMailAddr(false);
						iv_add_bc.setVisibility(View.INVISIBLE);
					}
					showHideCCAndBC(hasFocus);
				}
				
			});
			
			//收件人区域布局
			final LinearLayout ll_rec = (LinearLayout)findViewById(R.id.ll_rec);
			//抄送区域布局
			final LinearLayout ll_cc = (LinearLayout)findViewById(R.id.ll_cc);
			//密送区域布局
			final LinearLayout ll_bc = (LinearLayout)findViewById(R.id.ll_bc);
			ll_rec.post(new Runnable(){
				@Override
				public void run() {
					// Width in pixels measured after layout, for example 600. All three areas
					// share it because the cc and bcc rows are assumed to be as wide as the
					// recipient row.
					int widht = ll_rec.getWidth();
					rec_area = new MailAddrArea(EmailWriteActivity.this, ll_rec,widht,et_rec, MailAddrArea.MailType.REC);
					cc_area = new MailAddrArea(EmailWriteActivity.this, ll_cc,widht,et_cc, MailAddrArea.MailType.CC);
					bc_area = new MailAddrArea(EmailWriteActivity.this, ll_bc,widht,et_bc, MailAddrArea.MailType.BC);
					if(recList!=null){
						rec_area.setMailList(recList);
					}
					if(ccList!=null){
						cc_area.setMailList(ccList);
					}
					// The listener is still muted here, so the add icon is shown by hand; the flag
					// is set only after that.
					et_rec.requestFocus();
					iv_add_rec.setVisibility(View.VISIBLE);
					receiveAreaLayoutFinished = true;
					checkCanSend();
				}
			});
		}
		
		{//附件区域
			tv_attachment = (TextView)this.findViewById(R.id.tv_attachment);
			LinearLayout ll_attachment = (LinearLayout)this.findViewById(R.id.ll_attachment);
			ll_attachment_list = (LinearLayout)this.findViewById(R.id.ll_attachment_list);
			attachmentViewList = new ArrayList<LinearLayout>();
			ll_attachment.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					addAttachment();
				}
			});
			ImageView iv_attachment = (ImageView)this.findViewById(R.id.iv_attachment);
			iv_attachment.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					addAttachment();
				}
			});
			
		}
		
		{//主题和内容
			et_subject = (EditText)findViewById(R.id.et_subject);
			if(subject!=null){
				et_subject.setText(subject);
			}
			et_content = (EditText)findViewById(R.id.et_content);
			// The body starts as the signature block from getSignature, so it is never empty at
			// first and a subject isn't required to enable sending.
			et_content.setText(getSignature());
			//添加（主题、内容）文本变化监听事件
			TextWatcher watcher = new TextWatcher(){
				@Override
				public void afterTextChanged(Editable s) {
					if(!receiveAreaLayoutFinished){
						return;
					}
					checkCanSend();
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {

				}
				@Override
				public void onTextChanged(CharSequence s, int start, int before,int count) {

				}
			};
			et_subject.addTextChangedListener(watcher);
			et_content.addTextChangedListener(watcher);							
		}
		{//发送图标
			img_send=(TextView)this.findViewById(R.id.plus_icon);
			img_send.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					send();
				}
				
			});
		}
		
		this.checkCanSend();
		
	}

	private void showAlertMsg(String msg){
		AlertDialogs ad = new AlertDialogs(this);
		ad.setTitle("邮件助手");
		ad.setMessage(msg);
		ad.show(this.getWindow().getDecorView(), true, false);
	}
	
	/**
	 * 检测当前状态是否可以点右上角的发送图标
	 */
	private void checkCanSend(){
		// The send icon is enabled only when there is at least one recipient chip and the trimmed
		// subject or body is non-empty. Text still being typed in et_rec doesn't count until it
		// becomes a chip.
		if((rec_area==null || rec_area.getMailAddrList().size()==0)){
			//没有收件人，不能点击发送
			img_send.setEnabled(false);
			this.setPlusIconBg(getResources().getDrawable(R.drawable.sent_icon_unavailable));
		}else{
			String subject = et_subject.getText().toString().trim();
			String content = et_content.getText().toString().trim();
			if(subject.equals("") && content.equals("")){
				//主题和内容不能都为空
				img_send.setEnabled(false);
				this.setPlusIconBg(getResources().getDrawable(R.drawable.sent_icon_unavailable));
			}else{
				img_send.setEnabled(true);
				this.setPlusIconBg(getResources().getDrawable(R.drawable.sent_icon_normal));
			}
		}
	}
	
	/**
	 * 显示隐藏抄送和密送的地址编辑框和“抄送/密送”标题
	 * @param hasfocus
	 */
	private void showHideCCAndBC(boolean hasfocus){
		if(rec_area==null || cc_area==null || bc_area==null){
			return;
		}
		if(!hasfocus){
			// When cc loses focus to bcc or the reverse, the block stays open so the user can move
			// between the two.
			if(et_cc.hasFocus() || et_bc.hasFocus()){
				//说明焦点已转到抄送或密送编辑框中
				return ;
			}
			//说明焦点已经从抄送密送编辑框中移出
			if(cc_area.getMailAddrList().size()==0 && bc_area.getMailAddrList().size()==0){
				//并且当前抄送和密送区域没有地址
				ll_bc_content.setVisibility(View.GONE); //隐藏抄送区域
				tv_cc.setText("抄送/密送：");
			}else{
				//抄送或密送区域有地址，无需修改
			}
		}else{
			ll_bc_content.setVisibility(View.VISIBLE);
			tv_cc.setText("抄送：");
		}
	}
	
	private String uid_forward; //转发ID
	private String uid_reply; //回复ID
	
	/**
	 * 保存当前焦点所在的编辑框
	 */
	private volatile EditText focusEditTex;
	
	/**
	 * 记录当前焦点所在的编辑框，并清除所有编辑框的焦点
	 */
	private void rememberFocusText(){
		//暂停焦点变化监听的处理
		receiveAreaLayoutFinished = false;
		if(et_rec.hasFocus()){
			focusEditTex = et_rec;
		}
		if(et_cc.hasFocus()){
			focusEditTex = et_cc;
		}
		if(et_bc.hasFocus()){
			focusEditTex = et_bc;
		}
		if(et_subject.hasFocus()){
			focusEditTex = et_subject;
		}
		if(et_content.hasFocus()){
			focusEditTex = et_content;
		}
		et_rec.clearFocus();
		et_cc.clearFocus();
		et_bc.clearFocus();
		et_subject.clearFocus();
		et_content.clearFocus();
		et_rec.setFocusable(false);
		et_cc.setFocusable(false);
		et_bc.setFocusable(false);
		et_subject.setFocusable(false);
		et_content.setFocusable(false);
		
		et_rec.setFocusable(true);
		et_cc.setFocusable(true);
		et_bc.setFocusable(true);
		et_subject.setFocusable(true);
		et_content.setFocusable(true);
		
		et_rec.setFocusableInTouchMode(true);
		et_cc.setFocusableInTouchMode(true);
		et_bc.setFocusableInTouchMode(true);
		et_subject.setFocusableInTouchMode(true);
		et_content.setFocusableInTouchMode(true);
	}
	
	/**
	 * 恢复EditText焦点状态
	 */
	private void restoreFocusText(){
		// Puts focus back on the editor recorded by rememberFocusText and shows the keyboard
		// there. Only then are the focus listeners re-enabled, so this refocus doesn't trigger
		// another address check.
		focusEditTex.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(focusEditTex, InputMethodManager.SHOW_FORCED);
		
		focusEditTex = null;
		receiveAreaLayoutFinished = true;
	}
	/**
	 * 删除附件
	 */
	private void deleteAttachment(final String url){
		// Matches by the current Attachment.url, which is the server URL once the upload finishes.
		// The row is removed only after the user confirms in the dialog.
		LinearLayout layout;
		for(Iterator<LinearLayout> it = attachmentViewList.iterator();it.hasNext();){
			layout = it.next();
			final Attachment atta = (Attachment)layout.getTag();
			if(!atta.url.equals(url)){
				continue;
			}
			final LinearLayout toDestroy = layout;
			AlertDialogs ad = new AlertDialogs(this);
			ad.setMessage("是否删除附件："+atta.name+"？");
			ad.setTitle("邮件助手");
			ad.setOnSureListenner(new OnButtonListenner(){
				@Override
				public void onSureListener(String s) {
					ll_attachment_list.removeView(toDestroy);
					attachmentViewList.remove(toDestroy);
					// The counter label is rebuilt from the list size; at zero it goes back to the
					// prompt text.
					int c = attachmentViewList.size();
					if(c>0){
						tv_attachment.setText("附件：共"+c+"个");
					}else{
						tv_attachment.setText("附件：请选择文件");
					}

					//执行附件上传终止操作
					EmailModule.getInstance().stopUploadFile(atta.url);
				}

				@Override
				public void onCancleListener() {
					
				}
			});
			ad.show(getWindow().getDecorView(), false, false);
			break;
		}
	}
	
	/**
	 * 添加附件
	 */
	private void addAttachment(){
		// The popup is 3/7 of the screen width, for example 1080 * 3 / 7 = 462 px. Each choice
		// opens an outside activity, and its result comes back in onActivityResult.
		int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        final RightTopPopwindow popwindow = new RightTopPopwindow(this, screenWidth * 3 / 7);
        View tv_menu;
        tv_menu = popwindow.addView(0, "拍照");
        tv_menu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// The photo is named by the current time in milliseconds so each shot gets a new
            	// file under the fixed camera folder.
            	String tempPhotoName = "/sdcard/dcim/" + System.currentTimeMillis() + ".jpg";
                PhotoActivityUtil.takePhoto(EmailWriteActivity.this, tempPhotoName);
                popwindow.disMissPopWindow();
            }
        });
        tv_menu = popwindow.addView(0, "从相册中选择");
        tv_menu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                PhotoActivityUtil.startDCIM(EmailWriteActivity.this);
                popwindow.disMissPopWindow();
            }
        });
        tv_menu = popwindow.addView(0, "从文件中选择");
        tv_menu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	PhotoActivityUtil.chooseLocalFile(EmailWriteActivity.this);
                popwindow.disMissPopWindow();
            }
        });
        InputMethodManager inputManager =
        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        popwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	

	
	/**
	 * 添加附件到附件列表中
	 * @param atta
	 */
	private void addAttachmentView(Attachment atta){
		// Each new row starts in the UPLOADING state with the loading animation running. This
		// matches the upload that onActivityResult starts right after this call.
		View view_item = View.inflate(this, R.layout.activity_email_write_attachment_item, null);
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_size;
		TextView tv_failed_hint;
		ImageView iv_delete;
		ImageView iv_loading;
		
		iv_icon=(ImageView)view_item.findViewById(R.id.iv_icon);
		tv_name=(TextView)view_item.findViewById(R.id.tv_name);
		tv_size=(TextView)view_item.findViewById(R.id.tv_size);
		tv_failed_hint=(TextView)view_item.findViewById(R.id.tv_failed_hint);
		iv_delete=(ImageView)view_item.findViewById(R.id.iv_delete);
		iv_loading=(ImageView)view_item.findViewById(R.id.iv_loading);
		
		tv_name.setText(atta.name);
		tv_size.setText(FileUtil.getFormatSize(atta.size)+"B");
		tv_failed_hint.setVisibility(View.INVISIBLE);
		iv_loading.setImageResource(R.anim.load2);
		AnimationDrawable ad = (AnimationDrawable) iv_loading.getDrawable();   
	    ad.start(); 
	    // The icon depends on the MIME type that onActivityResult derived from the file extension.
	    iv_icon.setImageResource(MimeTypeIcon.getResIDByMimeType(atta.mimeType));
		final Attachment attaItem = atta;
		iv_delete.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				deleteAttachment(attaItem.url);
			}
		});
		ll_attachment_list.addView(view_item);
		view_item.setTag(R.id.iv_loading, AttachmentUploadState.UPLOADING); //开始上传
		view_item.setTag(atta);
		// The inflated item is cast to LinearLayout, so the root of the attachment item layout
		// must be a LinearLayout.
		attachmentViewList.add((LinearLayout)view_item);
		
		int c = attachmentViewList.size();
		if(c>0){
			tv_attachment.setText("附件：共"+c+"个");
		}else{
			tv_attachment.setText("附件：请选择文件");
		}
	}
	
	/**
	 * 处理选择文件结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// PhotoActivityUtil turns the request and result into a file path; null means cancelled or
		// not handled.
		String new_filename=PhotoActivityUtil.doActivityResult(this,requestCode, resultCode, data);
		if(new_filename==null){
			return;
		}
		final String output = new_filename;
		
		File file = new File(output);
		// Sizes are in KB (length / 1024), and the limit applies to all attachments together.
		// Example: rows of 6000 KB plus a new 5000 KB file gives 11000 > 10240, so the file is
		// refused.
		long size = file.length() / 1024;
		for(Iterator<LinearLayout> it = attachmentViewList.iterator();it.hasNext();){
			size += ((Attachment)it.next().getTag()).size;
		}
		long max = 10 * 1024; //最大10MB
		if(size>max){
			showAlertMsg("你上传的附件总大小超过"+(max/1024)+"M，请适当删减后再尝试上传。");
			return;
		}

		AlertDialogs ad = new AlertDialogs(this);
		ad.setMessage("文件大小为："+FileUtil.getFormatSize(file.length()/1024)+"B，确定要上传为附件吗？");
		ad.setTitle("邮件助手");
		ad.setOnSureListenner(new OnButtonListenner(){
			@Override
			public void onSureListener(String s) {
				String filepath = output;
				String mineType = "";
				// The type comes from the text after the last dot and the display name from the
				// text after the last slash. For example "/sdcard/dcim/123.jpg" gives "jpg" and
				// "123.jpg". With no dot, the type string stays empty.
				int pos = output.lastIndexOf(".");
				if(pos > -1){
					mineType = output.substring(pos+1);
				}
				String filename = output;
				pos = output.lastIndexOf("/");
				if(pos>-1){
					filename = output.substring(pos+1);
				}
				// The upload URL comes from the file name. It is also the row's matching key until
				// CMD_UPLOAD_FINISH replaces it.
				String url = EmailModule.getInstance().buildUploadUrl(filename);
				Attachment atta = new Attachment();
				atta.url = url;
				atta.name = filename;
				atta.filename = filepath;
				atta.size = (new File(output)).length() / 1024;
				atta.mimeType = com.lorretec.common.util.FileUtil.getMimeTypeByFileExt(mineType);
				// The row is added before the upload starts so it exists, tagged UPLOADING, when
				// the first callback arrives.
				addAttachmentView(atta);
				EmailModule.getInstance().uploadFile(filepath, url, transferCallBack);
			}

			@Override
			public void onCancleListener() {
				
			}
		});
		ad.show(this.getWindow().getDecorView(), false, false);
	}
	
	/**
	 * 检测所有附件的状态总和
	 * @return
	 */
	private AttachmentUploadState checkAllAttachmentUploadStatus(){
		// FAILED on any row wins right away, otherwise any UPLOADING row makes the result
		// UPLOADING, otherwise FINISHED. An empty list gives FINISHED, so mail with no attachments
		// can be sent.
		AttachmentUploadState as = AttachmentUploadState.FINISHED;
		for(LinearLayout view:attachmentViewList){
			AttachmentUploadState as_cur = (AttachmentUploadState)view.getTag(R.id.iv_loading);
			if(as_cur==AttachmentUploadState.FAILED){
				as = AttachmentUploadState.FAILED;
				break;
			}
			if(as_cur==AttachmentUploadState.UPLOADING){
				as = AttachmentUploadState.UPLOADING;
			}
		}
		return as;
	}
	/**
	 * 发送邮件
	 */
	private void send(){
		// Reads addrList directly, so only committed chips count as recipients; text still in
		// et_rec is not sent.
		if(rec_area.addrList.size()==0){
			showAlertMsg("请填写收件人。");
			return;
		}
		final String subject = et_subject.getText().toString().trim();
		final String content = et_content.getText().toString().trim();
		if(subject.equals("") && content.equals("")){
			showAlertMsg("主题和内容不能都为空。");
			return;
		}
		//1.附件上传完毕的时候才发送
		final AttachmentUploadState state = this.checkAllAttachmentUploadStatus();
		// Sending stops while any attachment is uploading or failed, so by the network step every
		// Attachment.url should be the server URL.
		if(state==AttachmentUploadState.UPLOADING){
			CustemToast.showToast(this, "附件上传中。");
			return;
		}else if(state==AttachmentUploadState.FAILED){
			showAlertMsg("附件上传失败。");
			return;
		}
		String[] recs = new String[rec_area.addrList.size()];
		for(int i=0; i<recs.length;i++){
			recs[i] = rec_area.addrList.get(i).addr;
		}
		String[] ccs = new String[cc_area.addrList.size()];
		for(int i=0; i<ccs.length;i++){
			ccs[i] = cc_area.addrList.get(i).addr;
		}
		String[] bc = new String[bc_area.addrList.size()];
		for(int i=0; i<bc.length;i++){
			bc[i] = bc_area.addrList.get(i).addr;
		}
		// Copied into final arrays for the worker thread, so later edits to the chips don't change
		// what is sent.
		final String[] recList = recs;
		final String[] ccList = ccs;
		final String[] bcList = bc;
		Attachment[] attas = new Attachment[attachmentViewList.size()];
		for(int i=0; i<attas.length;i++){
			attas[i] = (Attachment)attachmentViewList.get(i).getTag();
		}
		final Attachment[] attaList = attas;
		if(state==AttachmentUploadState.UPLOADING){
			WaittingDialog.initWaittingDialog(this, "附件上传中");
		}else{
			WaittingDialog.initWaittingDialog(this, "正在发送中");
		}
		new Thread(){
			@Override
			public void run()
			{
				//等待上传结束
				if(state==AttachmentUploadState.UPLOADING){
					//此时有附件未上传完毕
					while(true){
						try {
							sleep(1000);
						} catch (InterruptedException e) {
							Log.e("EmailWriteActivity","",e);
						}
						AttachmentUploadState ius = checkAllAttachmentUploadStatus();
						if(ius==AttachmentUploadState.FAILED){
							//上传过程中有附件上传失败
							Message msg = new Message();
							msg.what = CMD_SEND_UPLOAD_FAILED;
							innerHander.sendMessage(msg);
							return;
						}else if(ius == AttachmentUploadState.FINISHED){
							//上传完毕
							Message msg = new Message();
							msg.what = CMD_SEND_UPLOAD_FINISH;
							innerHander.sendMessage(msg);
							break;
						}
					}
				}
				int ret;
				//开始发送邮件
				if(uid_reply!=null){
					//回复邮件
					ret = EmailModule.getInstance().replyEmail(uid_reply, subject, content, recList, ccList,bcList, attaList);
				}else if(uid_forward!=null){
					//转发邮件
					ret = EmailModule.getInstance().forwardEmail(uid_forward, subject, content, recList, ccList,bcList, attaList);
				}else{
					//写新邮件
					ret = EmailModule.getInstance().sendEmail(subject, content, recList, ccList,bcList, attaList);
				}
				Message msg = new Message();
				msg.what = CMD_SEND_RESULT;
				msg.arg1 = ret;
				innerHander.sendMessage(msg);
			}
		}.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * One address chip. cid is the contact's user ID, or 0 when no contact has this address; type
	 * records the area it belongs to.
	 */
	private static class MailAddr{
		public TextView view;
		public String addr;
		public String name;
		public int cid;
		public MailAddrArea.MailType type;
		
		public void setSelected(boolean selected){
			if(selected){
				view.setBackgroundResource(R.drawable.name_bg_pressed);
			}else{
				view.setBackgroundResource(R.drawable.name_bg);
			}
		}
	}
	
	/**
	 * Lays out one address field as rows of chips plus the shared EditText. It also takes key and
	 * filter events from that EditText, so Enter, a typed space and Delete act on chips.
	 */
	private static class MailAddrArea implements OnKeyListener,InputFilter{
		private List<MailAddr> addrList;
		
		public List<MailAddr> getMailAddrList(){
			return addrList;
		}
		
		private LinearLayout ll_root;
		/**
		 * ll_curr is the row being filled and ll_last the row before it. The *_left fields hold
		 * the pixels still free on each; width_curr_left starts at 0, so the first placement
		 * always opens a new row.
		 */
		private LinearLayout ll_curr;
		private LinearLayout ll_last;
		private boolean isFirstLine = true;
		
		private float width_content = 0;
		private float width_input;
		private float width_curr_left;
		private float width_last_left;
		public EditText et_input;
		private EmailWriteActivity context;

		public MailAddrArea(EmailWriteActivity context,LinearLayout ll_root,float width_content,EditText et_input,MailType type){
			this.type = type;
			this.ll_root = ll_root;
			this.width_content = width_content;
			width_curr_left = 0;
			width_last_left = 0;
			this.context = context;
			this.et_input = et_input;
			textview_left_padding = AndroidUtil.dip2px(context, 3);
			// The input box gets a fixed width measured from a sample string in the EditText's
			// font, plus the chip margin. The layout code reserves that width whenever it places
			// the box.
			width_input = this.calcWidthSize("ttttttttttttttttttt", this.et_input) + textview_left_padding;
			addrList = new ArrayList<MailAddr>();
			
			et_input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			et_input.setImeOptions(EditorInfo.IME_ACTION_NONE);
			et_input.setOnKeyListener(this);
			et_input.setFilters(new InputFilter[]{this});
			// The EditText is given exactly the measured width, without the margin, so the
			// reserved width matches the space it takes.
			et_input.setWidth((int)(width_input-textview_left_padding));
			et_input.setHeight(AndroidUtil.dip2px(context, 30));
			
			ll_root.removeAllViews();
			putEditText();
		}
		
		private int textview_left_padding;
		
		/**
		 * Static, so one chip is selected at a time across all three areas and across activity
		 * instances. onKey checks its type to act only in its own area.
		 */
		private static MailAddr selectedMailAddr = null;
		
		private MailType type = MailType.REC;
		
		private MailAddr buildMailAddrView(String mail,PersonInfo pi){
			if(pi==null){
				// Typed and preset addresses are looked up among the contacts. A match shows the
				// contact's name and sets cid; otherwise the address itself is shown with cid 0.
				pi = ContactModule.getInstance().getPersonByEmail(mail);
			}
			final MailAddr mailAddr = new MailAddr();
			mailAddr.addr = mail;
			mailAddr.type = type;
			if(pi!=null){
				mailAddr.name = pi.userName;
				mailAddr.cid = pi.userID;
			}else{
				mailAddr.name = mailAddr.addr;
				mailAddr.cid = 0;
			}
			
			TextView view_mailaddr = new TextView(context);
			view_mailaddr.setTextColor(Color.parseColor("#1a1a1a"));
			view_mailaddr.setTextSize(10);
			view_mailaddr.setText(" "+mailAddr.name+" ");
			view_mailaddr.setBackgroundResource(R.drawable.name_bg);
			mailAddr.view = view_mailaddr;
			view_mailaddr.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					//点中了某个收件人地址
					if(selectedMailAddr!=null){
						selectedMailAddr.setSelected(false);
					}
					selectedMailAddr = mailAddr;
					mailAddr.setSelected(true);

					// Selecting a chip moves focus to the input so a later Delete key press
					// reaches onKey and removes it.
					et_input.requestFocus();
					InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
				}
				
			});
			
			return mailAddr;
		}
		private LinearLayout newLine(){
			LinearLayout ll = new LinearLayout(context);
			// The first row is 45dp with content centered vertically; later rows are 32dp and
			// aligned to the top.
			ll.setGravity(isFirstLine?Gravity.CENTER_VERTICAL:Gravity.TOP);
			int height = AndroidUtil.dip2px(context, isFirstLine?45:32); 
			LinearLayout.LayoutParams lp =   
			new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,  
				    		height);
			ll_root.addView(ll,lp);
			isFirstLine = false;
			return ll;
		}
		
		/**
		 * 计算字符串str在editText中的实际像素
		 * @param str
		 * @param editText
		 * @return
		 */
		private float calcWidthSize(String str,TextView editText) {
		    Paint pFont = editText.getPaint();  
		    return pFont.measureText(str, 0, str.length());
		}
		
		/**
		 * 把编辑框（当前焦点区域）放到地址区域的当前区域
		 */
		private void putEditText(){
			// A new row opens when the input doesn't fit in the space left, unless the current row
			// is still empty (left equals the full width). In that case the input goes there
			// anyway, which stops an endless run of new rows.
			if(width_curr_left!=width_content && width_input>width_curr_left){
				ll_last = ll_curr;
				width_last_left = width_curr_left;
				ll_curr = newLine();
				width_curr_left = width_content;
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)width_input, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(textview_left_padding, 0,0,0);
			ll_curr.addView(et_input,lp);
			width_curr_left -= width_input;
		}
		
		/**
		 * 检查输入框内的邮件地址是否合法，如果合法则添加地址
		 * @param showToast 为true显示Toast提示，否则显示一个带有确定和取消按钮的对话框提示
		 */
		private void checkAndAddMailAddr(boolean showToast){
			// Empty input does nothing, so losing focus on a blank field adds no address.
			String text = et_input.getText().toString();
			if(text==null || text.equals("")){
				return;
			}
			if(isEmail(text)){
				//格式正确
				addMailAddr(showToast);
			}else{
				if(showToast){
					CustemToast.showToast(context, "邮件地址格式错误");
				}else{
					AlertDialogs ad = new AlertDialogs(context);
					ad.setMessage("邮件地址格式错误");
					ad.setTitle("邮件助手");
					ad.setSureBtnText("修改");
					ad.setOnSureListenner(new OnButtonListenner(){
						@Override
						public void onSureListener(String s) {
							et_input.requestFocus();
							InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
						}
						@Override
						public void onCancleListener() {
							// Cancel throws away the bad text; confirm refocuses the field so it
							// can be edited.
							et_input.setText("");
						}
					});
					ad.show(context.getWindow().getDecorView(), false, false);
				}
			}
		}
		
		/**
		 * 添加地址，把输入框内的地址放到mailAddr区域内
		 * @param refocus 为true时在换行后让输入框重新获取焦点并弹出软键盘
		 */
		private void addMailAddr(boolean refocus){
			String text = et_input.getText().toString();
			if(text==null || text.equals("")){
				return;
			}
			et_input.setText("");
			MailAddr mailAddr = buildMailAddrView(text, null);
			addrList.add(mailAddr);
			TextView addrView = mailAddr.view;
			String mail = addrView.getText().toString();
			// Chip width is the margin plus the measured label plus 8dp for the background, for
			// example 3 + 120 + 8 = 131 px. The same formula is used in relayout.
			float width_v = textview_left_padding + this.calcWidthSize(mail, addrView)+AndroidUtil.dip2px(context,8);
			// If the previous row still has room, the chip goes there. The input stays where it
			// is, so no focus juggling is needed.
			if(width_last_left>=width_v){
				//如果上一行剩余的空间够显示此收件人对应的View
				LinearLayout.LayoutParams lp =   
						new LinearLayout.LayoutParams(  
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins(textview_left_padding, 0,0,0);
				ll_last.addView(addrView,lp);
				//更新上一次剩余的位置
				width_last_left -= width_v;
			}else{
				//添加到当前行
				//记录焦点
				context.rememberFocusText();
				{
					//先从当前行中移除输入框，但是还需要吧输入框的空间返还给当前行
					ll_curr.removeViewInLayout(et_input); 
					//把输入框占用的空间返还给当前行
					width_curr_left += width_input;
					// Example: width 600 and input 150 leave 450 free. Taking out the input gives
					// back 600, which equals the full width, so a 200 px chip fits on this row
					// (400 left), and the input follows (250 left).
					if(width_curr_left!=width_content && width_v > width_curr_left){
						//地址框不能添加到当前行，需要换到下一行中
						ll_last = ll_curr;
						width_last_left = width_curr_left;
						ll_curr = newLine();
						width_curr_left = width_content;
					}
				}
				LinearLayout.LayoutParams lp =   
						new LinearLayout.LayoutParams(  
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins(textview_left_padding, 0,0,0);
				ll_curr.addView(addrView,lp);
				width_curr_left -= width_v;
				//重新把输入框放到地址后面
				putEditText();
				//重新获取焦点
				context.restoreFocusText();

				if(refocus){
					et_input.requestFocus();
					InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
				}
			}
		}
		
		/**
		 * 设置邮件地址列表
		 * @param mailList
		 */
		public void setMailList(List<String> mailList){
			//每次只追加，不清空已有的地址
			//这里不对邮件合法性做检测
			for(String mail:mailList){
				MailAddr addrView = buildMailAddrView(mail,null); 
				addrList.add(addrView);
			}
			relayout();
		}
		
		/**
		 * 由联系人选择器回调方法触发的地址发生变化
		 * @param contactorList
		 */
		public void setContactorList(List<PersonInfo> contactorList){
			{//含有对选择联系人和已经存在的联系人列表合并操作
				// Merges the picker result with the current chips. Chips with cid 0 are always
				// kept. Contact chips that are still chosen are kept and removed from
				// contactorList so they aren't added twice. Contact chips that are no longer
				// chosen are removed. This changes the caller's list.
				List<MailAddr> toRemoveList = new ArrayList<MailAddr>();
				boolean found;
				for(MailAddr addr:this.addrList){
					if(addr.cid==0){
						continue;
					}
					found = false;
					PersonInfo foundInLast = null;
					for(PersonInfo e:contactorList){
						if(addr.cid==e.userID){
							found = true;
							foundInLast = e;
							break;
						}
					}
					if(found){
						contactorList.remove(foundInLast);
					}else{
						toRemoveList.add(addr);
					}
				}
				for(MailAddr e:toRemoveList){
					this.addrList.remove(e);
				}
			}
			
			// Only people left after the merge are added, each with its email and contact info.
			for(PersonInfo pi:contactorList){
				MailAddr addrView = buildMailAddrView(pi.email,pi);
				addrList.add(addrView);
			}
			relayout();
			et_input.requestFocus();
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
		}
		
		/**
		 * 重新布局
		 */
		public void relayout(){
			//先清空布局
			ll_root.removeAllViews();
			ll_curr = null;
			ll_last = null;
			width_curr_left = 0;
			width_last_left = 0;
			isFirstLine = true;
			for(MailAddr addr:addrList){
				TextView addrView = addr.view;
				if(addrView.getParent()!=null){
					ViewGroup vg = (ViewGroup)addrView.getParent();
					vg.removeView(addrView);
				}
				float width_v = textview_left_padding + this.calcWidthSize(addr.name, addrView)+AndroidUtil.dip2px(context,8);
				if(width_curr_left!=width_content && width_v>width_curr_left){
					//需要换行
					ll_last = ll_curr;
					width_last_left = width_curr_left;
					ll_curr = newLine();
					width_curr_left = width_content;
				}
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(  
						LinearLayout.LayoutParams.WRAP_CONTENT,  
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(textview_left_padding, 0,0,0);
				ll_curr.addView(addrView,lp);
				width_curr_left -= width_v;
			}
			//把输入框重新加到界面
			if(et_input.getParent()!=null){
				ViewGroup vg = (ViewGroup)et_input.getParent();
				vg.removeView(et_input);
			}
			putEditText();
			et_input.requestFocus();
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
		}

		/**
		 * 截获输入框内的回车键和删除键
		 */
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			Log.e("---", "onKey("+event.getKeyCode()+")");
			// Delete with an empty input removes the selected chip, if it belongs to this area.
			// Selection then moves to the chip before it, or to the new first chip. Example:
			// [a,b,c] with a selected leaves [b,c] with b selected.
			if(keyCode==KeyEvent.KEYCODE_DEL && event.getAction()==KeyEvent.ACTION_DOWN){
				//点下了删除键
				String text = et_input.getText().toString();
				if(text.equals("") && selectedMailAddr!=null && selectedMailAddr.type==type){
					//选中了一个邮件收件人
					selectedMailAddr.setSelected(false);
					//从收件人地址列表中移除addrView并重新布局
					int pos = 0;
					for(;pos<addrList.size();pos++){
						if(addrList.get(pos)==selectedMailAddr){
							break;
						}
					}
					addrList.remove(selectedMailAddr);
					pos -= 1;
					if(pos<0){
						pos = 0;
					}
					if(addrList.size()>0){
						selectedMailAddr = addrList.get(pos);
						selectedMailAddr.setSelected(true);
					}else{
						selectedMailAddr = null;
					}
					relayout();
					return true;
				}
			}else if(keyCode==KeyEvent.KEYCODE_ENTER){
				//点下了回车键
				if(event.getAction()==KeyEvent.ACTION_DOWN){
					checkAndAddMailAddr(true);
				}
				return true;
			}
			return false;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// A single typed space commits the current text as an address, and the space itself is
			// dropped. Any other input passes through unchanged.
			if(source.equals(" ")){
				checkAndAddMailAddr(true);
				return "";
			}
			return null;
		}
		
		private boolean isEmail(String emailStr){
			if (emailStr == null || "".equals(emailStr)) 
				return false;
			Pattern p1 = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
			Matcher m = p1.matcher(emailStr);
			return m.matches();
		}

		public static enum MailType{
			REC,
			CC,
			BC
		}
	}

	/**
	 * The body starts with three empty lines and a dashed separator, followed by the signature
	 * text from EmailModule.
	 */
	private String getSignature(){
		String text = ""
				+ "\n\n\n"
				+ "----------------------------------------------------------\n";
		text += EmailModule.getInstance().getEmailSignature();
		return text;
	}
}
