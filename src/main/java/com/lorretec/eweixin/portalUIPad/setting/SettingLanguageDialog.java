/*
 * Lets the user pick Chinese or English on the pad and applies the choice only after a confirmed
 * save. initView builds two rows from one item layout, and initLanguage marks the language
 * currently in effect. Row taps change mSetLanguage and post a message so the handler swaps the
 * check icons. Save compares mSetLanguage with mCurrLanguage, asks for confirmation and calls
 * LanguageManager. The handler then either ends the process after success or restores the stored
 * selection after a failure or cancel.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
import com.se.kkplus.R;

/**
 * pad 多语言切换
 */
public class SettingLanguageDialog extends TitleManagePopDialog {
    /**
     * Read from LanguageManager in initLanguage. Save compares it with mSetLanguage, and the two
     * differ only after the user taps the other row.
     */
    LanguageManager.Language mCurrLanguage;//原有的语言
    LanguageManager.Language mSetLanguage;//设置的语言

    public SettingLanguageDialog(Context context) {
        super(context);
    }

    @Override
    public String getItemId() {
        return "SettingLanguage";
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_setting_language_dialog);
        initView();
    }

    private LinearLayout bar;

    private void initView() {
        setTitleName(context.getResources().getString(R.string.m05_str_mysettinglanguage_multi_language));//多语言
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));//返回
        setRightStr(context.getResources().getString(R.string.pad_m05_str_setting_title_save));//保存
        setFilletBg();
        bar = (LinearLayout) contentView.findViewById(R.id.ll_bar);
        // Both rows are inflated from the same item layout with no parent and then added to bar.
        // Only this first row shows its ll_space view.
        View v1 = inflater.inflate(R.layout.my_setting_language_item, null);
        ((TextView) v1.findViewById(R.id.ll_space)).setVisibility(View.VISIBLE);

        mLanguageName = (TextView) v1.findViewById(R.id.tv_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese);//中文

        mZhCheck = (LinearLayout) v1.findViewById(R.id.ll_check);
        mZhCheckIcon = (ImageView) v1.findViewById(R.id.iv_checkIcon);
        // A Chinese tap acts only when English is the pending choice. Message 1 makes the handler
        // show the Chinese check, and the pending choice becomes zh_cn.
        mZhCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mSetLanguage == LanguageManager.Language.en) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.zh_cn;
                }
            }
        });
        bar.addView(v1);
        // A plain TextView, 2 px tall with a fixed background colour, serves as the divider
        // between the two rows.
        TextView line = new TextView(context);
        line.setBackgroundColor(Color.parseColor("#cbcfd2"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, 2);
        bar.addView(line, lp);
        View v2 = inflater.inflate(R.layout.my_setting_language_item, null);

        ((TextView) v2.findViewById(R.id.ll_space)).setVisibility(View.GONE);

        // mLanguageName is reassigned here, so after initView it refers only to the English row's
        // label.
        mLanguageName = (TextView) v2.findViewById(R.id.tv_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_english);//英文
        mEnCheck = (LinearLayout) v2.findViewById(R.id.ll_check);
        mEnCheckIcon = (ImageView) v2.findViewById(R.id.iv_checkIcon);
        // An English tap acts for any pending choice other than en. Example: the stored language
        // is zh_cn and the user taps English. Message 2 shows the English check and mSetLanguage
        // becomes en, so Save now finds a change.
        mEnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mSetLanguage != LanguageManager.Language.en) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.en;
                }
            }
        });

        bar.addView(v2);

        // Runs last because it sets both check icons, and those exist only after both rows are
        // inflated.
        initLanguage();
    }

    private TextView mLanguageName;
    private LinearLayout mEnCheck;
    ImageView mEnCheckIcon;
    private LinearLayout mZhCheck;
    ImageView mZhCheckIcon;

    /**
     * Resets the pending choice to the stored language and shows the matching check. It is also
     * used to undo a selection after a cancel or a failed save.
     */
    private void initLanguage() {
        mCurrLanguage = LanguageManager.getInstance().getCurrLanguage();
        mSetLanguage = mCurrLanguage;
        if (mSetLanguage == LanguageManager.Language.en) {
            mEnCheckIcon.setVisibility(View.VISIBLE);
            mZhCheckIcon.setVisibility(View.GONE);
        } else {
            mEnCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP and starts it from the
     * dialog's context, which is cast to an Activity.
     */
    private void restartKK() {
        Activity currentActivity = (Activity) context;
        Intent intent = currentActivity.getBaseContext().getPackageManager().
                getLaunchIntentForPackage(currentActivity.getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
    }

    /**
     * Save does nothing when nothing changed. For example, tapping English and then Chinese again
     * leaves mSetLanguage equal to mCurrLanguage.
     */
    @Override
    protected void onClickRight() {
        if (mSetLanguage != mCurrLanguage) {
            final PadCenterWindowTips windowTips = new PadCenterWindowTips((Activity) context);
            windowTips.setContentStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_restart_tips));//重启提示
            windowTips.setsureButtonStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure));//确定
            windowTips.setType(2);
            windowTips.setClickListener(new PadCenterWindowTips.OnClickListener() {
                @Override
                public void onSureClick() {
                    //重新设置语言
                    com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                    // setCurrLanguage runs on the click's thread, and its return code travels to
                    // the handler in arg1. The handler treats 0 as success.
                    int ret = LanguageManager.getInstance().setCurrLanguage(mSetLanguage);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = ret;
                    msg.what = 0;
                    handler.sendMessage(msg);

                }

                // Cancel sends message 4 so that the handler restores the check to the stored
                // language.
                @Override
                public void onCancelClick() {
                    Message msg = handler.obtainMessage();
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            });
            windowTips.show();
        }
    }

    /**
     * Message codes: 0 carries the save result (arg1 is the return code), 1 shows the Chinese
     * check, 2 shows the English check, and 4 reverts to the stored language.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                WaittingDialog.endWaittingDialog();
                int ret = msg.arg1;
                if (ret == 0) {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_mysettinglanguage_set_succ));//修改成功
                    // After a successful change, every activity tracked by ActivityManager is
                    // finished and the process is killed, so the next launch runs under the new
                    // language.
                    ActivityManager.getInstance().finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_mysettinglanguage_set_fail) + " retCode : " + ret);//修改失败
                    // On failure, the pending choice and the icons fall back to the language still
                    // in effect.
                    initLanguage();
                }
            } else if (msg.what == 1) {
                mEnCheckIcon.setVisibility(View.GONE);
                mZhCheckIcon.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                mEnCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
            } else if (msg.what == 4) {
                initLanguage();
            }
        }
    };
}
