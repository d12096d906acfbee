/*
 * Shows a language picker with simplified Chinese, traditional Chinese and English rows, each with
 * a check icon, and saves the choice through LanguageManager. initLanguage reads the active
 * language into both mCurrLanguage and mSetLanguage. Row clicks change only mSetLanguage and post
 * a message to the handler, which moves the check icon. Pressing save while the two differ opens a
 * confirmation dialog. Confirming calls setCurrLanguage and posts its result code as message 0;
 * cancelling posts message 4 to restore the shown selection. On a zero result the handler finishes
 * every activity tracked by ActivityManager and ends the process.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * @description：我的设置 - 多语言设置界面
 */
public class MySettingLanguage extends TitleManageActivity {
    private TextView mBack, mTitle, mSaveIcon;
    private TextView mLanguageName; /**< 各语言名称 */
    LinearLayout mZhCheck, mEnCheck, mZhHKCheck; /**< 中文简体 英文 中文繁体 */
    ImageView mZhCheckIcon, mEnCheckIcon, mZhHKCheckIcon;
    /**
     * mCurrLanguage is the language in effect when initLanguage last ran, and mSetLanguage is the
     * pending choice. The save button acts only while they differ.
     */
    LanguageManager.Language mCurrLanguage, mSetLanguage;
    private Context mContext;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.my_setting_language);
        mContext = this;

        // initView ends by calling initLanguage, so both language fields are set before any click
        // can be handled.
        initView();
    }

    private void initView() {
        mBack = ((TextView)findViewById(R.id.back));
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = ((TextView) findViewById(R.id.title));
        mTitle.setText(getResources().getString(R.string.m05_str_mysettinglanguage_multi_language));
        mSaveIcon = ((TextView) findViewById(R.id.plus_icon));
        setPlusIconText(getResources().getString(R.string.m00_titlebar_save));
        mSaveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enum constants are compared by identity. For example, if the current language is
                // en and the user taps the simplified Chinese row, zh_cn != en and the dialog
                // opens. If the user taps back to English first, save does nothing.
                if (mSetLanguage != mCurrLanguage){
                    CenterWindowTips tips = new CenterWindowTips(MySettingLanguage.this);
                    tips.setContentStr(getResources().getString(R.string.m05_str_mysettinglanguage_restart_tips));
                    tips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    tips.setType(2);
                    tips.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            // The waiting dialog opens before the blocking setCurrLanguage call.
                            // The handler closes it only when message 0 arrives, so the dialog
                            // stays up until the result is processed.
                            WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                            int ret = LanguageManager.getInstance().setCurrLanguage(mSetLanguage);
                            // The result code travels in arg1 under what 0. The handler treats 0
                            // as success and any other value as failure.
                            Message msg = handler.obtainMessage();
                            msg.arg1 = ret;
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onCancelClick() {
                            Message msg = handler.obtainMessage();
                            // initLanguage resets mSetLanguage to the active language and redraws
                            // the icons, so a cancelled choice leaves nothing pending.
                            msg.what = 4;//页面初始化语言
                            handler.sendMessage(msg);
                        }
                    });
                    tips.show();
                }
            }
        });

        LayoutInflater.from(this);
        mLanguageName = ((TextView) findViewById(R.id.china_languageName));
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese);
        mZhCheck = ((LinearLayout) findViewById(R.id.china_layout));
        mZhCheckIcon = ((ImageView) findViewById(R.id.china_checkIcon));
        mZhCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row already chosen is ignored. Otherwise the icon update is queued
                // and the pending choice is recorded. Because the message is queued, mSetLanguage
                // is assigned before the handler moves the icon.
                if (mSetLanguage != LanguageManager.Language.zh_cn){
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.zh_cn;
                }
            }
        });
        mLanguageName = ((TextView) findViewById(R.id.china_hk_languageName));
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese_hk);
        mZhHKCheck = ((LinearLayout) findViewById(R.id.china_hk_layout));
        mZhHKCheckIcon = ((ImageView) findViewById(R.id.china_hk_checkIcon));
        mZhHKCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSetLanguage != LanguageManager.Language.zh_hk){
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.zh_hk;
                }
            }
        });
        mLanguageName = ((TextView) findViewById(R.id.en_languageName));
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_english);
        mEnCheck = ((LinearLayout) findViewById(R.id.en_layout));
        mEnCheckIcon = ((ImageView) findViewById(R.id.en_checkIcon));
        mEnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSetLanguage != LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.en;
                }
            }
        });
        initLanguage();
    }

    /**
     * Rereads the active language and discards any pending choice, so save becomes a no-op until a
     * different row is tapped. Any value other than en or zh_cn falls to the last branch and shows
     * the traditional Chinese check.
     */
    private void initLanguage(){
        mCurrLanguage = LanguageManager.getInstance().getCurrLanguage();
        mSetLanguage = mCurrLanguage;
        if (mSetLanguage == LanguageManager.Language.en){/**< 当前语言是英文 */
            mEnCheckIcon.setVisibility(View.VISIBLE);
            mZhCheckIcon.setVisibility(View.GONE);
            mZhHKCheckIcon.setVisibility(View.GONE);
        }else if (mSetLanguage == LanguageManager.Language.zh_cn){/**< 当前语言是简体中文 */
            mEnCheckIcon.setVisibility(View.GONE);
            mZhHKCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.VISIBLE);
        }else { /**< 当前语言是繁体中文 */
            mEnCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.GONE);
            mZhHKCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // One TextSizeStrategy instance, built with 17, is shared by both ids registered below.
        // The layout strategy below is shared the same way.
        TextSizeStrategy strategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.china_languageName, strategy);
        viewRefresher.addStrategy(R.id.en_languageName, strategy);

        LayoutSizeStrategy strategy0 = new LayoutSizeStrategy(0,
                45,
                47,
                49);
        viewRefresher.addStrategy(R.id.china_layout, strategy0);
        viewRefresher.addStrategy(R.id.en_layout, strategy0);
    }

    /**
     * Messages are grouped by their what code. Code 0 carries the save result, codes 1 to 3 move
     * the check to simplified Chinese, English or traditional Chinese, and code 4 resets the page
     * to the active language.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0){ /**< 切换语言后成功/失败回调 */
                WaittingDialog.endWaittingDialog();
                int ret = msg.arg1;
                // On success the toast is shown, every tracked activity is finished, and then the
                // process is killed. System.exit follows as a further termination step.
                if (ret == 0){
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_mysettinglanguage_set_succ));
                    ActivityManager.getInstance().finishAll();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }else {
                    // The failure toast appends the raw return code. initLanguage then reverts the
                    // icons and the pending choice to whatever LanguageManager still reports.
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_mysettinglanguage_set_fail) + " retCode : " + ret);
                    initLanguage();
                }
            }else if (msg.what == 1){ /**< 选择简体中文 */
                mEnCheckIcon.setVisibility(View.GONE);
                mZhHKCheckIcon.setVisibility(View.GONE);
                mZhCheckIcon.setVisibility(View.VISIBLE);
            }else if (msg.what == 2){ /**< 选择英文 */
                mEnCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
                mZhHKCheckIcon.setVisibility(View.GONE);
            }else if (msg.what == 3){ /**< 选择繁体中文 */
                mZhHKCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
                mEnCheckIcon.setVisibility(View.GONE);
            }else if (msg.what == 4){ /**< 页面初始化，选择当前已使用的语言 */
                initLanguage();
            }
        }
    };

    ActionSheet actionSheet ;
    /**
     * Builds the package's own launch intent from the package manager and starts it with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void restartKK(){
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
