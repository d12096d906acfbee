/*
 * Lets the current user edit one field of their own contact profile, with the field chosen by the
 * item ID: signature, mobile, short number, landline or email, plus a memo path that saves through
 * setNickName. getItemView reads the ID and builds the view. initUI loads the PersonInfo, fills
 * the matching EditText and attaches text watchers that raise isChange. Save checks the text
 * length, then calls the contact module on a new thread, which posts a result message to the
 * handler that closes the item and shows a toast. Back or pause with unsaved edits first asks
 * whether to give up or continue.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogAnimation;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDoubleDialog;
import com.lorretec.eweixin.util.InputMethodUtil;
import com.se.kkplus.R;

/**
 * 个人详情-编辑item
 */
public class PersonEditItem extends BaseItem {
	public final static String TAG = "PersonDetailActivity";
	/**
	 * Offsets from this base give the handler's message codes 50001, 50002 and 50003, so each
	 * result type has its own what value.
	 */
	public final static int REQUEST_MASK = 50000;
	public final static int PERSON_DETAIL_EDIT_COMPLETE = REQUEST_MASK + 1;
	public final static int PERSON_MEMO_EDIT_COMPLETE = REQUEST_MASK + 2;
	public final static int MODIFY_GROUPNAME = REQUEST_MASK + 3;
	
	/**
	 * Compared with getItemID() to decide which profile field this item edits.
	 */
	private static final String MEMO = "MEMO";
	private static final String SIGN = "EditSignature";
	private static final String PHONE = "EditPhone";
	private static final String SHORTNUM = "EditShortNum";
	private static final String TELEPHONE = "EditTelephone";
	private static final String EMAIL = "EditEmail";

	/**
	 * Only the memo save checks and sets this flag; the PERSON_MEMO_EDIT_COMPLETE branch of the
	 * handler clears it.
	 */
	boolean workingFlag = false;	// 工作标志,防止重复提交
	/**
	 * Set by the text watchers. The back button and onPause read it to decide whether to show the
	 * give-up dialog.
	 */
	boolean isChange = false;	// 内容是否改变了
	private PersonInfo info;	// 个人详细资料
	private ImageView imageClear;
	private EditText signature;	// 签名
	private EditText signature_sign;	// 签名
	private LinearLayout lnSign;	// 签名顶布局
	private LinearLayout lnSignature;	// 签名顶布局
	private TextView saveIcon;	// 保存按钮
	private TextView signTitle ;
	private TextView signNum;
	private String personDetailContent;
	private boolean isGroupName;
	private String oldGroupName;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this item. The save
	 * threads post here so that finish, toasts and dialogs run on that thread.
	 */
	private Handler handler = new Handler(){//handler处理信息
		@Override
		public void handleMessage(Message msg) {
			WaittingDialog.endWaittingDialog();
			// arg1 is the code returned by modPerson. 0 means success; any other code is appended
			// to the failure text, so 3 shows the fail string followed by "3". The item closes in
			// both cases.
			if(msg.what == PERSON_DETAIL_EDIT_COMPLETE){
				finish();
				int code = msg.arg1;
				if(code == 0){
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_succ));// 个人信息保存成功
				}else{
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_fail)+code);
				}
			}else if(msg.what == PERSON_MEMO_EDIT_COMPLETE){	// 备注修改
				// obj is the boxed Boolean from the memo thread. The flag is cleared whatever the
				// result, so a failed save can be retried.
				boolean isSucc = (Boolean)msg.obj;
				workingFlag = false;
				if(isSucc){
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, getView(), true);
					finish();
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_succ));	// 保存成功
				}else{
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_fail));	// 保存失败
				}
			}else if(msg.what == MODIFY_GROUPNAME){	// 群名称修改
				// errorCode 0 closes the item with the pop animation; any other code shows a toast
				// and leaves the item open for another try.
				int errorCode = msg.arg1;
				String groupName = (String)msg.obj;
				if(errorCode == 0 ){
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, getView(), true);
					finish();
				}else{
					CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));	// 修改失败
				}
				WaittingDialog.endWaittingDialog();
			}
		}
		
	};

	public PersonEditItem(Activity activity) {
		super(activity);
	}

	@Override
	public View getItemView() {
		// Must be read before initUI, because every branch there and in the listeners compares
		// against it.
		personDetailContent = getItemID();
		View convertView = View.inflate(context, R.layout.pad_my_person_edit_layout, null);
		initUI(convertView);
		return convertView;
	}
	
	/**
	 * 初始化界面
	 */
	void initUI(final View convertView) {
		LinearLayout  ln_person_edit = (LinearLayout) convertView.findViewById(R.id.ln_person_edit);
		// Giving the root a click listener makes it clickable, so taps on empty parts of the panel
		// are consumed here and do not pass to views underneath.
		ln_person_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		lnSignature = (LinearLayout) convertView.findViewById(R.id.ln_signature);
		signature = (EditText) convertView.findViewById(R.id.person_signature);
		signature_sign= (EditText) convertView.findViewById(R.id.person_signature_sign);
		saveIcon = (TextView) convertView.findViewById(R.id.plus_icon);		
		signNum = (TextView) convertView.findViewById(R.id.num);
		signTitle = (TextView) convertView.findViewById(R.id.title);
		ImageView back_btn = (ImageView)convertView.findViewById(R.id.back);
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodUtil.hideKeyBroad(context);
				// Passes true, so choosing give up in the dialog only closes the item and skips
				// confirmPauseEvent(true).
				if(isChange){
					dissmShowSave(true);
				}else{
					finish();
				}
			}
		});
	
		saveIcon.setVisibility(View.VISIBLE);
		saveIcon.setText(context.getResources().getString(R.string.m00_titlebar_save));
		if(isGroupName){
			signTitle.setVisibility(View.GONE);
			signature.setText(oldGroupName);
		}else{
			signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_title));
			info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
			// Returning here leaves both text watchers and the save listener unattached, so the
			// item cannot save.
			if(null == info){
				return;
			}
			// The signature uses a separate field, signature_sign, with a live counter. The
			// single-line field is hidden. A 12-character signature shows "12/200".
			if(personDetailContent.equals(SIGN)){
				signature_sign.setVisibility(View.VISIBLE);
				signature.setVisibility(View.GONE);
				signNum.setVisibility(View.VISIBLE);
				signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_signature));
				// Text is set before the watcher is added, so filling the field does not mark it
				// changed.
				signature_sign.setText(info.signature);
				String string=signature_sign.getText().toString(); 
				signNum.setText(string.length()+"/200");
				Log.e("ADC", "lnSignatur.h:"+lnSignature.getHeight());

				signature_sign.addTextChangedListener(new TextWatcher() {
					private CharSequence temp;
					private int selectionStart ;
					private int selectionEnd ;
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						String string=signature_sign.getText().toString(); 
						signNum.setText(string.length()+"/200");
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						temp = s;
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						if(personDetailContent.equals(SIGN)){
							// This is a reference comparison between the stored String and the
							// field's CharSequence, which are different objects, so any edit sets
							// isChange, even one that restores the old text.
							if(info.signature != temp){
								isChange = true;
							}
						}
					}
				});
				
			}
			if(personDetailContent.equals(PHONE)){	// 编辑电话
				signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_mobile));
				signature.setText(info.phone_all);
			}
			if(personDetailContent.equals(SHORTNUM)){
			    signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_mobile_short_no));
			    signature.setText(info.shortNo);
			}
			if(personDetailContent.equals(TELEPHONE)){	// 编辑固定电话
				signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_phone));
				signature.setText(info.telephone);
			}
			if(personDetailContent.equals(EMAIL)){	// 编辑邮箱
				signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_email));
				signature.setText(info.email);
			}
				// The save listener is attached only when the profile was found and the item is
				// not in group-name mode.
				saveIcon.setOnClickListener(editPersonDetailClickListener);
		}
		// Places the cursor after the prefilled text.
		signature.setSelection(signature.length());	// 移动光标到最后
		signature.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(personDetailContent.equals(PHONE)){
					// Same reference comparison as the signature watcher, so any edit of the
					// active field marks the item changed.
					if(info.phone_all != temp){
						isChange = true;
					}
				}
				if(personDetailContent.equals(SHORTNUM)){
				    if(info.shortNo != temp){
                        isChange = true;
                    }
				}
				
				if(personDetailContent.equals(TELEPHONE)){
					if(info.telephone != temp){
						isChange = true;
					}
				}
				if(personDetailContent.equals(EMAIL)){
					if(info.email != temp){
						isChange = true;
					}
				}
					// When the field is empty or only whitespace, a hint specific to the edited
					// field is shown in its place.
					if(s.toString().trim().length() <= 0){
						if(personDetailContent.equals(PHONE)){
							signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_phone));
						}else if (personDetailContent.equals(SHORTNUM)){
						    signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_short_no));
						}else if(personDetailContent.equals(TELEPHONE)){
							signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_landline));
						}else if(personDetailContent.equals(EMAIL)){
							signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_email));
						}else if(personDetailContent.equals(SIGN)){
							signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_signature));
						}
					}
			}
		});
	}
	/**
	 * isComfirPause is true when called from the back button and false when called from onPause.
	 * Only the onPause case reports a give-up through confirmPauseEvent(true). Continue always
	 * reports confirmPauseEvent(false) and keeps the item open.
	 */
	private void dissmShowSave(final boolean isComfirPause){
		InputMethodUtil.hideKeyBroad(context);
		PadNormalDoubleDialog.Builder builder = new PadNormalDoubleDialog.Builder(context);
		builder.setMessage(context.getResources().getString(R.string.m01_str_clear_data));
		builder.setTitle(context.getResources().getString(R.string.m01_str_common_tip_title));
		builder.create().setCanceledOnTouchOutside(false);
		// Give up discards the edit and closes the item without saving.
		builder.setPositiveButton(context.getResources().getString(R.string.pad_m05_str_persondedit_dialog_give_up), new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(!isComfirPause){
					confirmPauseEvent(true);
				}
				dialog.dismiss();
				finish();
			}
		});
		builder.setNegativeButton(context.getResources().getString(R.string.pad_m05_str_persondedit_dialog_continue), new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				confirmPauseEvent(false);
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
   
	@Override
	public void onPause() {
		// Prompts only when something was edited and the base class asks for confirmation on
		// pause; otherwise the item closes at once.
		Log.e("ADC", "isChange: "+isChange+"  isNeedConfirmWhenPause: "+isNeedConfirmWhenPause());
		if(isChange && isNeedConfirmWhenPause()){
			dissmShowSave(false);
		}else{
			finish();
		}
	}

	/**
	 * 个人资料修改
	 */
	View.OnClickListener editPersonDetailClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			InputMethodUtil.hideKeyBroad(context);
			int count = 0;
				// The text is measured with IsChineseOrNot.calculatePlaces. A result over 30 shows
				// the limit toast and stops before any thread is started.
				count = IsChineseOrNot.calculatePlaces(signature.getText().toString());
			if(count > 30){
				CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_char_count_limit));
				return;
			}
			if(personDetailContent.equals(MEMO)){	// 备注
				// Ignores taps while a memo save is in flight, so only one setNickName call runs
				// at a time.
				if(workingFlag){
					return;
				}
				workingFlag = true;
				new Thread(){
					@Override
					public void run(){
						boolean res;
						String t = signature.getText().toString();
						try {
							// Any exception from setNickName is reported as a failed save.
							res = ContactModule.getInstance().setNickName(info.userID, info.userName, info.eName, t);
						} catch (Exception e) {
							res = false;
						}
						Message msg = handler.obtainMessage();
						msg.what = PERSON_MEMO_EDIT_COMPLETE;
						msg.obj = res;
						handler.sendMessage(msg);
					}
				}.start();
			}else{
				// The PersonInfo loaded in initUI is changed in place before the save, and it is
				// not restored if modPerson returns an error.
				if(personDetailContent.equals(SIGN)){
					info.signature = signature_sign.getText().toString();
				}
				if(personDetailContent.equals(PHONE)){
					info.phone_all = signature.getText().toString();
				}
				if(personDetailContent.equals(SHORTNUM)){
                    info.shortNo = signature.getText().toString();
                }
				if(personDetailContent.equals(TELEPHONE)){
					info.telephone = signature.getText().toString();
				}
				if(personDetailContent.equals(EMAIL)){
					info.email = signature.getText().toString();
				}
				new Thread(){
					@Override
					public void run() {
						//第一步-保存个人信息
						String iconUrl =ContactModule.getInstance().getPersonIconUrlById(info.userID);
						int rst= ContactModule.getInstance().modPerson(info, iconUrl);
						
						Message msg = handler.obtainMessage();
						msg.what = PERSON_DETAIL_EDIT_COMPLETE;
						msg.arg1 = rst;
						handler.sendMessage(msg);
					}
				}.start();
			}
		}
	};

	@Override
	protected void addRefreshStrategy() {
		// These sizing strategies always apply to the single-line field and its container.
		TextSizeStrategy str = new TextSizeStrategy(16);
		viewRefresher.addStrategy(R.id.person_signature,str);
		LayoutSizeStrategy llstr = new LayoutSizeStrategy(0,50,52,54);
		viewRefresher.addStrategy(R.id.ln_signature,llstr);
		// For the signature item, a second strategy is added for the same container, plus a
		// text-size strategy for the multi-line signature field.
		if(SIGN.equals(getItemID())){
			Log.e("ADC", "SIGN:----1 "+getItemID());
			LayoutSizeStrategy llstr1 = new LayoutSizeStrategy(0,80,80,150);
			viewRefresher.addStrategy(R.id.ln_signature,llstr1);
			TextSizeStrategy TSstr1 = new TextSizeStrategy(16);
			viewRefresher.addStrategy(R.id.person_signature_sign,TSstr1);
		}
	}
}
