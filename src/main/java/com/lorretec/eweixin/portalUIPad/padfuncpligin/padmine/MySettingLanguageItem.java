/*
 * Lets the user pick Chinese or English and save the choice. initView binds the views, wires the
 * click handlers and ends by calling initLanguage, which loads the stored language into both
 * mCurrLanguage and mSetLanguage and sets the check icons. Row clicks change only the pending
 * mSetLanguage and post a message to handler to swap the icons. Save opens a confirmation dialog
 * only when the pending choice differs from the stored one. Confirming calls setCurrLanguage and
 * posts its return code; on 0 the handler finishes all activities and kills the process, otherwise
 * it shows a failure toast and restores the stored choice.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDoubleDialog;
import com.se.kkplus.R;

/**
 * 多语言设置
 */
public class MySettingLanguageItem extends BaseItem{

    private ImageView mBack; //返回按钮
    private TextView mTitle; //标题
    private TextView mLanguageName;
    private TextView mSaveIcon;
    private TextView plusIcon;

    LinearLayout mZhCheck;
    LinearLayout mEnCheck;
    ImageView mZhCheckIcon;
    ImageView mEnCheckIcon;

    ActionSheet actionSheet;

    /**
     * mCurrLanguage holds the language stored in LanguageManager; mSetLanguage holds the pending
     * choice shown by the check icons.
     */
    LanguageManager.Language mCurrLanguage;
    LanguageManager.Language mSetLanguage;

    /**
     * Message codes: 0 carries the save result in arg1, 1 shows the Chinese check, 2 shows the
     * English check, and 4 resets to the stored language. The no-argument Handler binds to the
     * looper of the thread that constructs this item.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0){
                WaittingDialog.endWaittingDialog();
                // arg1 holds the int returned by setCurrLanguage, and 0 is treated as success.
                int retCode = msg.arg1;

                if (retCode == 0){
                    CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_mysettinglanguage_set_succ));
                    /* 语言切换成功后结束进程，下次启动时生效 */
                    ActivityManager.getInstance().finishAll();
                    // The process is killed right after all activities finish, so the new language
                    // only shows on the next launch.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }else{
                    CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_mysettinglanguage_set_fail) + " retCode : " + retCode);
                    // initLanguage re-reads the stored language, so after a failure the pending
                    // choice and the icons match it again.
                    initLanguage();
                }

            }else if (msg.what == 1){
                mEnCheckIcon.setVisibility(View.GONE);
                mZhCheckIcon.setVisibility(View.VISIBLE);
            }else if (msg.what == 2){
                mEnCheckIcon.setVisibility(View.VISIBLE);
                mZhCheckIcon.setVisibility(View.GONE);
            }else if (msg.what == 4){
                initLanguage();
            }
        }
    };

    public MySettingLanguageItem(Activity context){
        super(context);
    }

    @Override
    public View getItemView() {

        View view = View.inflate(context,R.layout.pad_my_setting_language,null);

        initView(view);

        return view;
    }

    /** 初始化各个View*/
    private void initView(View view) {

        LinearLayout linear = (LinearLayout)view.findViewById(R.id.linear_language);
        // An empty listener makes the root clickable so touches stop here instead of passing to
        // views beneath.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mBack = (ImageView)view.findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = (TextView)view.findViewById(R.id.title);
        mTitle.setText(context.getResources().getString(R.string.m05_str_mysettinglanguage_multi_language));

        // The layout's plus_icon view is reused as a visible Save text button.
        mSaveIcon = (TextView) view.findViewById(R.id.plus_icon);
        mSaveIcon.setVisibility(View.VISIBLE);
        mSaveIcon.setText(context.getResources().getString(R.string.m00_titlebar_save));
        mSaveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enum values are compared by identity. An unchanged selection opens no
                // dialog, so Save does nothing in that case.
                if (mSetLanguage != mCurrLanguage){
                    PadNormalDoubleDialog.Builder builder = new PadNormalDoubleDialog.Builder(context);
                    builder.setMessage(context.getResources().getString(R.string.m05_str_mysettinglanguage_restart_tips));
                    builder.create().setCanceledOnTouchOutside(false);
                    // The positive button carries the cancel label. Its handler posts message 4,
                    // which discards the pending choice and restores the stored one.
                    builder.setPositiveButton(context.getResources().getString(R.string.m05_str_mysettinglanguage_cancel),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            Message msg = handler.obtainMessage();
                            msg.what = 4;
                            handler.sendMessage(msg);
                        }
                    });

                    // The negative button carries the confirm label and performs the actual save.
                    builder.setNegativeButton(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // setCurrLanguage runs on the click thread while the wait dialog is
                            // up. Its result is posted as message 0, and the handler closes the
                            // wait dialog when that message arrives.
                            WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
                            int retCode = LanguageManager.getInstance().setCurrLanguage(mSetLanguage);
                            Message msg = handler.obtainMessage();
                            msg.arg1 = retCode;
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    });
                    builder.create().show();
                }
            }
        });

        mLanguageName = (TextView) view.findViewById(R.id.china_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_chinese);
        mZhCheck = (LinearLayout) view.findViewById(R.id.china_layout);
        mZhCheckIcon = (ImageView) view.findViewById(R.id.china_checkIcon);
        mZhCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when English is pending. As in initLanguage, any value other than en
                // is treated as Chinese already being selected.
                if (mSetLanguage == LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    // The field changes right away, but the icons only swap once the handler
                    // processes message 1. Save compares this field against mCurrLanguage.
                    mSetLanguage = LanguageManager.Language.zh_cn;
                }
            }
        });

        // mLanguageName is reassigned here, so after initView it refers to the English label only.
        mLanguageName = (TextView) view.findViewById(R.id.en_languageName);
        mLanguageName.setText(R.string.m05_str_mysettinglanguage_english);
        mEnCheck = (LinearLayout) view.findViewById(R.id.en_layout);
        mEnCheckIcon = (ImageView) view.findViewById(R.id.en_checkIcon);
        mEnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses != en, so it switches from any non-English value, not only from zh_cn.
                if (mSetLanguage != LanguageManager.Language.en){
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    mSetLanguage = LanguageManager.Language.en;
                }
            }
        });

        // This must run after both check icons are bound, because initLanguage sets their
        // visibility.
        initLanguage();
    }

    /** 初始化语言选项*/
    private void initLanguage() {
        mCurrLanguage = LanguageManager.getInstance().getCurrLanguage();
        // The pending choice starts equal to the stored one. Save therefore stays inert until a
        // row click changes it.
        mSetLanguage = mCurrLanguage;

        // For example, stored en shows the English check and hides the Chinese one, while zh_cn or
        // any other value shows the Chinese check.
        if (mSetLanguage == LanguageManager.Language.en){
            mEnCheckIcon.setVisibility(View.VISIBLE);
            mZhCheckIcon.setVisibility(View.GONE);
        }else{
            mEnCheckIcon.setVisibility(View.GONE);
            mZhCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addRefreshStrategy() {
        // Both language labels share one size-18 text strategy, so they resize together.
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(18);
        viewRefresher.addStrategy(R.id.china_languageName,textSizeStrategy);
        viewRefresher.addStrategy(R.id.en_languageName,textSizeStrategy);

        LayoutSizeStrategy layoutSizeStrategy = new LayoutSizeStrategy(0,50,52,54);
        // Both language rows share one layout strategy instance, so their sizes stay in step.
        viewRefresher.addStrategy(R.id.china_layout,layoutSizeStrategy);
        viewRefresher.addStrategy(R.id.en_layout,layoutSizeStrategy);
    }
}
