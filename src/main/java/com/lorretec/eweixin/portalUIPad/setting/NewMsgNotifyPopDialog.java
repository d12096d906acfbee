/*
 * Shows a pop-up page with whether new-message hints are on, read from UserSettingModule, followed
 * by an explanatory text block. onCreateView sets the layout first, because initView then looks up
 * the container in contentView and initData fills it. The left title button returns to the
 * previous page through PopDialogManager.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.JustifyTextView;
import com.se.kkplus.R;

public class NewMsgNotifyPopDialog extends TitleManagePopDialog {

    private TextView setting_Right_one ;

    private JustifyTextView tips ;

    private LinearLayout contaner ;


    public NewMsgNotifyPopDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_newmsg_notify_dialog);
        initView() ;
    }

    private void initView() {
        setTitleName(context.getResources().getString(R.string.m05_str_newmsgnotify_newmsg));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        contaner = (LinearLayout) contentView.findViewById(R.id.bar) ;
        setFilletBg();

        initData() ;
    }

    private void initData() {
        // The setting is read once, when the view is built; the row text is set only here.
        boolean isNotify = UserSettingModule.getInstance().getNewMsgHint();
        View item = LayoutInflater.from(context).inflate(R.layout.pad_m05_setting_newmsg_item, null);
        setting_Right_one = (TextView) item.findViewById(R.id.list_item_right) ;
        if(isNotify){
            setting_Right_one.setText(context.getResources().getString(R.string.pad_m05_str_newmsgnotify_notification_on));
        }else{
            setting_Right_one.setText(context.getResources().getString(R.string.pad_m05_str_newmsgnotify_notification_off));
        }
        setting_Right_one.setTextColor(context.getResources().getColor(R.color.tx_gray_color));
        TextView setting_Left_one = (TextView) item.findViewById(R.id.list_item_name) ;
        setting_Left_one.setText(context.getString(R.string.m05_str_newmsgnotify_newmsg)) ;
        // The row is added before the tips, so the tips come after it in the container's child
        // order.
        contaner.addView(item);
        tips = new JustifyTextView(context,null) ;
        tips.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
        tips.setText(context.getResources().getString(R.string.pad_m05_str_newmsgnotify_notification_tips));
        tips.setTextSize(AndroidUtil.sp2px(context, 7));
        tips.setTextColor(context.getResources().getColor(R.color.tx_gray_color));
        tips.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT) ;
        // Layout margins are in pixels: 20 on each side of the tips block.
        tipsParams.setMargins(20, 20, 20, 20);
        contaner.addView(tips,tipsParams);
    }

    @Override
    protected void onClickLeft() {
        // Going back changes nothing; this page only displays the setting.
        PopDialogManager.getInstance().back();
    }

    @Override
    public String getItemId() {
        // Fixed identifier string returned for this page.
        return "NewMsgNotify";
    }


}
