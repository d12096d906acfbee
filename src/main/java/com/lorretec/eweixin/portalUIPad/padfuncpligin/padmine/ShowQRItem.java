/*
 * Builds the pad screen that shows the current user's own QR code next to their avatar, name and
 * position. getItemView inflates the layout, and initUI binds and fills it in one pass, looking
 * the current user up through ContactModule. The back button starts the pop dialog animation on
 * this item's view and then finishes the item.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogAnimation;
import com.se.kkplus.R;

/**
 * 
 * Class desc：平板我的包裹界面之显示自己二维码的item
 */
public class ShowQRItem extends BaseItem{

    private ImageView icon;
    private ImageView qrIcon;
    private TextView name;
    private TextView jobName;
    private TextView title;
    
    public ShowQRItem(Activity context) {
        super(context);
    }
    
    @Override
    public View getItemView() {
        View convertView = View.inflate(context, R.layout.pad_my_show_qr_layout, null);
        initUI(convertView);
        return convertView;
    }
    
    void initUI(View convertView) {

        LinearLayout linearQR = (LinearLayout) convertView.findViewById(R.id.linear_qr);
        // Setting a listener makes the panel clickable, so taps on it are consumed here and do
        // nothing instead of reaching views behind it.
        linearQR.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
            }
        });
        qrIcon = (ImageView) convertView.findViewById(R.id.qr_icon);
        icon = (ImageView) convertView.findViewById(R.id.person_icon);
        name = (TextView) convertView.findViewById(R.id.name);
        jobName = (TextView) convertView.findViewById(R.id.job_name);
        
        title = (TextView) convertView.findViewById(R.id.title);
        title.setText(context.getResources().getString(R.string.r_m05_l_show_qr_code));
        
        ImageView setBack = (ImageView) convertView.findViewById(R.id.back);
        setBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The exit animation is started on this item's view before the item is finished.
                PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT,getView(),true );
                finish();
            }
        });
        

        
        PersonInfo person = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        // With no contact record for the current user, the title and back button are already set,
        // but the avatar, name, position and QR code stay as the layout defines them.
        if (person == null) {
            return;
        }
        
        icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(person.userID, person.userName)));
        name.setText(person.getNameN18i());
        // A null or empty position falls back to the no-position text.
        if(person.getPositionN18i() == null || "".equals(person.getPositionN18i())){
            jobName.setText(context.getResources().getString(R.string.m05_str_mysetting_noposition));
        }else{
            jobName.setText(person.getPositionN18i());
        }
        
        Bitmap QrBitmap = null;
        try {
            // The QR payload is the literal prefix "10" followed by the user ID, so ID "123"
            // encodes "10123"; its side length comes from AndroidUtil.dip2px with 200. If
            // generation throws, the exception is discarded and QrBitmap is still null when it is
            // wrapped below.
            QrBitmap = QRcodeUtil.genQRCode("10" + person.userID, AndroidUtil.dip2px(context, 200));
        } catch (Exception e) {
        }
        qrIcon.setBackgroundDrawable(new BitmapDrawable(QrBitmap));

    }
    
    /**
     * Text strategies use 16 for the tip and position and 18 for the name; the avatar and the
     * qr_icon_height view each get their own image or layout strategy.
     */
    protected void addRefreshStrategy(){
        TextSizeStrategy textStrategy = new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.qr_tip, textStrategy);
        viewRefresher.addStrategy(R.id.job_name, textStrategy);
        textStrategy = new TextSizeStrategy(18);
        viewRefresher.addStrategy(R.id.name, textStrategy);
        
        ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(60, 60, 70);
        viewRefresher.addStrategy(R.id.person_icon, imageSizeStrategy);
        
        LayoutSizeStrategy strategy = new LayoutSizeStrategy(0, 80, 80, 90);
        viewRefresher.addStrategy(R.id.qr_icon_height, strategy);
    }
}
