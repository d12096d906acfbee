/*
 * Lets the current user switch their own gender between male and female, with one tappable row for
 * each option. onCreate loads the user's PersonInfo and copies its sex into currentSex.
 * onCreateView builds the two rows and calls show(), so onCreate must run first. Tapping the row
 * that is not selected shows a waiting dialog, switches the check icons at once and calls
 * modPerson on a new thread. The thread posts the result code to handler, which closes the dialog
 * on success or restores the icons from currentSex on failure.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import KK.EUserSex;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 设置性别
 */
public class SetSexDialog extends TitleManagePopDialog {
    private LinearLayout  bar;
    private TextView male;
    private LinearLayout mEnCheck;
    private TextView female;
    private LinearLayout mZhCheck;
    /**
     * Sex last confirmed by a save. It is set from info in onCreate and changed by a worker thread
     * only when modPerson returns 0. show() and both click guards read it.
     */
    private EUserSex currentSex;
    ImageView maleArrow;
    ImageView femaleArrow;
    /**
     * Current user's contact record. Its sex field is overwritten before each modPerson call, and
     * the whole record is sent.
     */
    private PersonInfo info;
    public SetSexDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(){
        info= ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        currentSex=info.sex;
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_person_detail_set_sex_dialog);
        setTitleName(context.getResources().getString(R.string.m05_str_gender_title));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setFilletBg();
        initView();
    }

    /**
     * ViewのInit
     */
    private void initView() {
        // Rows are inflated from my_setting_language_item and added to the ll_bar container in
        // this order: male row, 2-pixel divider, female row.
        bar = (LinearLayout)contentView.findViewById(R.id.ll_bar);
        View v_en = inflater.inflate(R.layout.my_setting_language_item, null);
        LinearLayout main=(LinearLayout)v_en.findViewById(R.id.main);
        TextView space=(TextView)v_en.findViewById(R.id.ll_space);
        // Only the male row shows its ll_space spacer; the female row hides its own.
        space.setVisibility(View.VISIBLE);
        male = (TextView)v_en.findViewById(R.id.tv_languageName);
        male.setText(context.getResources().getString(R.string.m05_str_gender_male));
        mZhCheck = (LinearLayout)v_en.findViewById(R.id.ll_check);
        mZhCheck.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        maleArrow=(ImageView)v_en.findViewById(R.id.iv_checkIcon);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected returns at once, so no request is sent
                // for an unchanged value.
                if (currentSex==EUserSex.Male){
                    return;
                }
                WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m02_communicating));
                // Icons are switched before the request finishes. If it fails, handler calls
                // show() to put them back from currentSex.
                maleArrow.setVisibility(View.VISIBLE);
                femaleArrow.setVisibility(View.GONE);
                new Thread(){
                    @Override
                    public void run() {
                        // The icon URL lookup and modPerson run on a plain Thread, and the record
                        // is sent along with the icon URL looked up for the same user id.
                        info.sex=EUserSex.Male;
                        String iconUrl=ContactModule.getInstance().getPersonIconUrlById(info.userID);
                        int ret=ContactModule.getInstance().modPerson(info,iconUrl);
                        // Only a return of 0 updates currentSex. Any other code leaves the old
                        // value, so a later show() reverts the icons.
                        if (ret==0){
                            currentSex=EUserSex.Male;
                        }
                        // The result goes back through handler as what=1 with the code in arg1, so
                        // the views are touched only on the thread that owns handler.
                        Message msg=handler.obtainMessage();
                        msg.what=1;
                        msg.arg1=ret;
                        handler.sendMessage(msg);
                    }
                }.start();

            }
        });
        bar.addView(v_en);

        TextView textView=new TextView(context);
        textView.setBackgroundColor(Color.parseColor("#cbcfd2"));
        // Divider: a plain TextView filled with a parsed colour, full width and 2 pixels tall,
        // because LayoutParams sizes are in pixels.
        LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
        bar.addView(textView,ll);
        View v_zh = inflater.inflate(R.layout.my_setting_language_item, null);
        LinearLayout main2=(LinearLayout)v_zh.findViewById(R.id.main);
        TextView space2=(TextView)v_zh.findViewById(R.id.ll_space);
        space2.setVisibility(View.GONE);
        female = (TextView)v_zh.findViewById(R.id.tv_languageName);
        female.setText(context.getResources().getString(R.string.m05_str_gender_female));
        mEnCheck = (LinearLayout)v_zh.findViewById(R.id.ll_check);
        femaleArrow=(ImageView)v_zh.findViewById(R.id.iv_checkIcon);
        mEnCheck.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        main2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the male row: nothing happens when Female is already current; otherwise
                // the same early icon switch and background save run with Female.
                if (currentSex==EUserSex.Female){
                    return;
                }
                WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m02_communicating));
                femaleArrow.setVisibility(View.VISIBLE);
                maleArrow.setVisibility(View.GONE);

                new Thread(){
                    @Override
                    public void run() {
                        info.sex=EUserSex.Female;
                        String iconUrl=ContactModule.getInstance().getPersonIconUrlById(info.userID);
                        int ret=ContactModule.getInstance().modPerson(info,iconUrl);
                        if (ret==0){
                            currentSex=EUserSex.Female;
                        }
                        Message msg=handler.obtainMessage();
                        msg.what=1;
                        msg.arg1=ret;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        });
        bar.addView(v_zh);

        // Sets the starting check icon from the sex loaded in onCreate.
        show();
    }

    void show(){
        // Exactly one icon is shown for Male or Female. Any other value, including null, hides
        // both.
        if (currentSex==EUserSex.Male){
            maleArrow.setVisibility(View.VISIBLE);
            femaleArrow.setVisibility(View.GONE);
        }else if(currentSex==EUserSex.Female){
            maleArrow.setVisibility(View.GONE);
            femaleArrow.setVisibility(View.VISIBLE);
        }else{
            maleArrow.setVisibility(View.GONE);
            femaleArrow.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
    }

    @Override
    public String getItemId() {
        return "SetSex";
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the dialog, and handleMessage runs there.
     */
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                WaittingDialog.endWaittingDialog();
                int ret=msg.arg1;
                if (ret==0){ // 成功
                    PopDialogManager.getInstance().back();
                    CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_set_sex_succ));
                }else{
                    // On failure the toast depends on the command connection. When it is
                    // UN_CONNECT, a network error is shown; otherwise the failure text is shown
                    // with the code appended, so code 3 gives the failure string followed by "3".
                    if(CommunicatorManager.getInstance().getCmdConnectState()== CommunicatorManagerInterface.ConnState.UN_CONNECT){
                        CustemToast.showToast(context,context.getResources().getString(R.string.m01_error_network));
                    }else{
                        CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_set_sex_failed)+ret);
                    }
                    // currentSex still holds the earlier value here, so the icons are redrawn as
                    // they were before the tap. For example, Female stays checked after a failed
                    // switch to Male.
                    show();
                }
            }
        }
    };
}
