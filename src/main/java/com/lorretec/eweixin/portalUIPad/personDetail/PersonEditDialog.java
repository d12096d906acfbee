/*
 * Edits one field of the signed-in user's profile, chosen by the "str" value in the bundle, and
 * saves the whole record. onCreate reads that value and the person record. onCreateView fills all
 * five edit boxes, looks up the row and separator views, and shows only the row that matches the
 * value. The right title button copies every box back into the record and saves it on a background
 * thread, reusing the stored icon URL, and the handler then goes back one dialog and shows success
 * or failure.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * <p>
 * 编辑个人资料详情
 * </p>
 */
public class PersonEditDialog extends TitleManagePopDialog {
    /** 个人信息对象 */
    private PersonInfo       info;
    /** 标题对象 */
    private String           type;
	/** 编辑框对象 */
	private EditText         signature;               //个性签名
	private EditText         cellPhone;               //手机号码
	private EditText         email;                   //邮箱
	private EditText         telephone;               //办公电话
	private EditText         cellPhoneShortNo;        //短号
	/** 各个编辑界面对象 */
	private LinearLayout     lnSign;                  //个性签名整个编辑框
	private LinearLayout     lnMob;                   //手机号码整个编辑框
	private LinearLayout     lnShortNum;              //短号号码整个编辑框
	private LinearLayout     lnTelPho;                //办公电话整个编辑框
	private LinearLayout     lnMail;                  //邮箱整个编辑框
	
	/**
	 * These separators are shown and hidden together with the row of the same field in
	 * onCreateView.
	 */
	private TextView         tvSepSign;
	private TextView         tvSepMob;
	private TextView         tvSepShortNum;
	private TextView         tvSepTelpho;
	private TextView         tvSepMail;
	/** 标题区域 */
	private static final String     SIGN  = "EditSignature";      //签名标题
	/**
	 * These values must equal the keys PersonDetailDialog puts under "str"; a value that matches
	 * none of them leaves every row hidden.
	 */
	private static final String     PHONE  = "EditPhone";         //手机标题
	private static final String     SHORTNUM  = "EditShortNum";   //短号标题
	private static final String     TELEPHONE  = "EditTelephone"; //办公电话标题
	private static final String     EMAIL  = "EditEmail";         //邮箱标题

    /**
     * Bound to the looper of the thread that constructs the dialog, it receives the save result
     * from the thread started in onClickRight, closes the waiting dialog, goes back one dialog and
     * then shows the toast.
     */
    private Handler            handler = new Handler() {

                                           @Override
                                           public void handleMessage(Message msg) {
                                               WaittingDialog.endWaittingDialog();
                                               if (msg.what == 1) {
                                                   PopDialogManager.getInstance().back();
                                                   int result = msg.arg1;
                                                   // 0 from modPerson means saved; any other value is
                                                   // appended to the failure text, so a code of 4 ends
                                                   // the message with 4.
                                                   if (result == 0) {
                                                       CustemToast
                                                       .showToast(
                                                               context,
                                                               context.getResources()
                                                                       .getString(R.string.m05_str_personedit_save_succ));
                                                   } else {
                                                       CustemToast
                                                       .showToast(
                                                               context,
                                                               context.getResources()
                                                                       .getString(R.string.m05_str_personedit_save_fail)
                                                                       +result );
                                                   }
                                               }

                                           }
                                       };

    public PersonEditDialog(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void onCreate() {
        //获得子类型名称，用于区别编辑的内容
        type = getBundle().getString("str");
        // The type and info read here are what onCreateView and onClickRight use; a null info
        // later stops both the view setup and the save.
        info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_person_detail_edit_dialog);
        setTitleName(context.getResources().getString(R.string.r_m05_l_str_personedit_title));
        //设置标题栏左右按钮显示内容信息
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setRightStr(context.getResources().getString(R.string.pad_m05_str_setting_title_save));
        //设置背景信息
        setFilletBg();

        // Without a person record the views are never looked up, and onClickRight returns early
        // because it checks info as well.
        if (info == null) {
            return;
        }
        //加载各个区域数据
        initUI();
        //获取各个编辑区域的布局
        initUILn();
        //初始化各个布局的右箭头标识
        initUISep();
        // Rows and separators are hidden first and then only the matching pair is shown, so an
        // unrecognised type leaves nothing visible; the three lookups above must run first,
        // because the hide methods use those fields.
        if (type != null) {
            hideAllLn();
            hideAllSep();
            if (type.equals(SIGN)) {
                lnSign.setVisibility(View.VISIBLE);
                tvSepSign.setVisibility(View.VISIBLE);
            }
            if (type.equals(PHONE)) {
                lnMob.setVisibility(View.VISIBLE);
                tvSepMob.setVisibility(View.VISIBLE);
            }
            if (type.equals(SHORTNUM)) {
            	lnShortNum.setVisibility(View.VISIBLE);
            	tvSepShortNum.setVisibility(View.VISIBLE);
            }
            if (type.equals(TELEPHONE)) {
            	lnTelPho.setVisibility(View.VISIBLE);
            	tvSepTelpho.setVisibility(View.VISIBLE);
            }
            if (type.equals(EMAIL)) {
            	lnMail.setVisibility(View.VISIBLE);
            	tvSepMail.setVisibility(View.VISIBLE);
            }
        } else {
            // With no type, only the signature row and its separator are hidden; the other rows
            // keep the visibility set in the layout.
            lnSign.setVisibility(View.GONE);
            tvSepSign.setVisibility(View.GONE);
        }
    }

    /**
     * 加载内容数据
     */
    void initUI() {
        signature = (EditText) contentView.findViewById(R.id.person_signature);
        cellPhone = (EditText) contentView.findViewById(R.id.cell_phone);
        cellPhoneShortNo = (EditText) contentView.findViewById(R.id.cell_phone_short_no);
        telephone = (EditText) contentView.findViewById(R.id.telephone);
        email = (EditText) contentView.findViewById(R.id.email);

        signature.setText(info.signature);
        // Moves the cursor to the end of the loaded signature so typing continues after it.
        signature.setSelection(signature.length()); 
        cellPhone.setText(info.phone);
        cellPhoneShortNo.setText(info.shortNo);
        telephone.setText(info.telephone);
        email.setText(info.email);
    }
    
    /**
     * 加载布局内容
     */
    void initUILn() {
    	lnSign = (LinearLayout) contentView.findViewById(R.id.ln_signature);
    	lnMob = (LinearLayout) contentView.findViewById(R.id.ln_mob);
    	lnShortNum = (LinearLayout) contentView.findViewById(R.id.ln_shortnum);
    	lnTelPho = (LinearLayout) contentView.findViewById(R.id.ln_telpho);
    	lnMail = (LinearLayout) contentView.findViewById(R.id.ln_mail);
    }
    
    /**
     * 在加载相应的布局的时候，先隐藏所有的布局
     */
    void hideAllLn() {
    	lnSign.setVisibility(View.GONE);
    	lnMob.setVisibility(View.GONE);
    	lnShortNum.setVisibility(View.GONE);
    	lnTelPho.setVisibility(View.GONE);
    	lnMail.setVisibility(View.GONE);
    }

    /**
     * 加载布局的右箭头标识
     */
    void initUISep() {
    	tvSepSign =  (TextView) contentView.findViewById(R.id.tv_sepsign);
    	tvSepMob =  (TextView) contentView.findViewById(R.id.tv_sepmob);
    	tvSepShortNum =  (TextView) contentView.findViewById(R.id.tv_sepshortnum);
    	tvSepTelpho =  (TextView) contentView.findViewById(R.id.tv_septelpho);
    	tvSepMail =  (TextView) contentView.findViewById(R.id.tv_sepmail);
    }

    /**
     * 隐藏所有右箭头标识
     */
    void hideAllSep() {
    	tvSepSign.setVisibility(View.GONE);
    	tvSepMob.setVisibility(View.GONE);
    	tvSepShortNum.setVisibility(View.GONE);
    	tvSepTelpho.setVisibility(View.GONE);
    	tvSepMail.setVisibility(View.GONE);
    }
    /**
     * 右上角保存
     */
    @Override
    protected void onClickRight() {
        if (info == null) {
            return;
        }
        // All five boxes are copied back, not only the visible one, so hidden fields are saved
        // with the values loaded in initUI; info is changed before the save result is known.
        info.signature = signature.getText().toString();
        info.phone = cellPhone.getText().toString();
        info.shortNo = cellPhoneShortNo.getText().toString();
        info.telephone = telephone.getText().toString();
        info.email = email.getText().toString();
        //新起一条线程保存个人资料
		new Thread() {

			@Override
			public void run() {
				// The stored icon URL for this user goes to modPerson, where PersonDetailDialog
				// passes a newly uploaded URL, so a text edit sends the avatar as it stands.
				String icon64 = ContactModule.getInstance().getPersonIconUrlById(info.userID);
				int result = ContactModule.getInstance().modPerson(info, icon64);
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.arg1 = result;
				handler.sendMessage(msg);
			}

		}.start();
    }

    /**
     * 左上角返回
     */
    @Override
    protected void onClickLeft() {
    	// Going back does not write the boxes into info, so the record keeps its loaded values.
    	PopDialogManager.getInstance().back();
    }

    @Override
    public String getItemId() {
        // The ID includes the type, for example "PersonEditEditPhone" for the phone row; a null
        // type gives "PersonEditnull".
        return "PersonEdit" + type;
    }

}
