/*
 * Shows the current user's avatar, name and a QR code built from their user id. onCreate looks up
 * the user's PersonInfo, and initView, run from onCreateView, fills the three views from it or
 * leaves them empty when no record is found.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.se.kkplus.R;

/**
 * PAD二维码个人信息显示
 */
public class ShowQRDialog extends TitleManagePopDialog {
    private ImageView qrIcon;
    private ImageView icon;
    private TextView name;
    private PersonInfo info;
    public ShowQRDialog(Context context) {
        super(context);
    }
    @Override
    public void onCreate(){
        info= ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
    }
    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_person_detail_show_qr_dialog);
        setTitleName(context.getResources().getString(R.string.r_m05_l_show_qr_code));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setFilletBg();
        initView();
    }

    private void initView() {
        qrIcon = (ImageView)contentView.findViewById(R.id.qr_icon);
        icon = (ImageView)contentView.findViewById(R.id.person_icon);
        name = (TextView)contentView.findViewById(R.id.name);
        // With no record for the current user, the views stay as inflated and nothing else is
        // drawn.
        if (info==null){
            return;
        }
        icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userID, info.userName)));
        name.setText(info.userName);
        Bitmap bm = null;
        try {
            // The encoded text is the literal "10" followed by the user id, so user 12345 gives
            // "1012345". The size is 200 dp converted to pixels.
            bm = QRcodeUtil.genQRCode("10" + info.userID, AndroidUtil.dip2px(context, 200.0f));
        } catch (Exception ex) {

        }
        // If genQRCode throws, the exception is ignored and bm stays null, so the drawable set
        // here wraps a null bitmap.
        qrIcon.setBackgroundDrawable(new BitmapDrawable(bm));
    }


    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
    }

    @Override
    public String getItemId() {
        return "ShowQR";
    }

}
