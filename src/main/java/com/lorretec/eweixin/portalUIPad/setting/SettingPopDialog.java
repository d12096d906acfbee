/*
 * Shows the pad's second-level settings list and routes each row to its sub-dialog or to logout.
 * onCreate runs initData, which builds settingItemList from the loaded function plugins and the
 * client update state. onCreateView then lays out the title and hands that list to the adapter. A
 * row tap pushes a new pop dialog onto PopDialogManager; logout instead confirms, calls
 * UserManager asynchronously and receives the result through the handler.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * pad二级界面设置
 */
public class SettingPopDialog extends TitleManagePopDialog {

    // 消息通知
    private static final int PAD_SETTING_NEWMSGTIP = 1000;
    // 通用设置
    private static final int PAD_SETTING_COMMON = PAD_SETTING_NEWMSGTIP + 1;
    // 应用排序
    private static final int PAD_SETTING_APPSORT = PAD_SETTING_COMMON + 1;

    // 关于
    private static final int PAD_SETTING_ABOUT = PAD_SETTING_APPSORT + 1;


    // 退出登录
    private static final int PAD_SETTING_QUIT = PAD_SETTING_ABOUT + 1;

    /**
     * The shared pop-dialog stack. push opens a sub-dialog on top of this one, and close is used
     * both for the title's close icon and after a successful logout.
     */
    private PopDialogManager dialogManager;


    private ListView mSettingList;
    /**
     * Filled by initData, given to the adapter in initView and emptied in onDestory.
     */
    private List<SettingItemConf> settingItemList;
    private MySettingAdapter adapter;


    public SettingPopDialog(Context context) {
        super(context);
    }

    @Override
    public String getItemId() {
        return "setting";
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_setting_dialog);
        // 获取PopDialog manager
        dialogManager = PopDialogManager.getInstance();
        // 初始化页面元素
        initView();
    }

    /**
     * initView passes settingItemList to the adapter, so this must run before onCreateView;
     * otherwise the adapter is built with null.
     */
    @Override
    public void onCreate() {
        // 初始化数据
        initData();
    }


    /**
     * 初始化页面元素
     */
    private void initView() {
        setTitleName(context.getResources().getString(R.string.m05_str_mysettingnormal_setting));
        // The right side of the title shows a close icon, and tapping it reaches onClickRight.
        setRightBg(context.getResources().getDrawable(R.drawable.app_close_icon));

        mSettingList = (ListView) contentView.findViewById(R.id.setting_list);

        setFilletBg();

        adapter = new MySettingAdapter(context, settingItemList);
        mSettingList.setAdapter(adapter);
        mSettingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Rows are matched by their item id rather than by position, because optional rows
                // shift positions. For example, without the message plugin, position 0 is the
                // general settings row and not the notification row.
                SettingItemConf item = (SettingItemConf) adapter.getItem(position);

                switch (item.getItemId()) {

                    case PAD_SETTING_NEWMSGTIP:
                        dialogManager.push(new NewMsgNotifyPopDialog(context));
                        break;
                    case PAD_SETTING_COMMON:
                        dialogManager.push(new CommonSettingPopDialog(context));
                        break;
                    case PAD_SETTING_APPSORT:
                        dialogManager.push(new SetAppOrderPopDialog(context));
                        break;
                    case PAD_SETTING_ABOUT:
                        dialogManager.push(new ClientUpdatePopDialog(context));
                        break;
                    case PAD_SETTING_QUIT:
                        // Logout goes through a confirmation prompt. Only the sure button starts
                        // the waiting dialog and the logout call.
                        final PadCenterWindowTips centerWindow = new PadCenterWindowTips((Activity) context);
                        centerWindow.setTitleStr(context.getResources().getString(R.string.m05_str_mysettingnormal_logout));  //退出
                        centerWindow.setContentStr(context.getResources().getString(R.string.m05_str_mysettingnormal_quit_hint)); //提示退出?
                        centerWindow.setsureButtonStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                        centerWindow.setType(2);
                        centerWindow.setClickListener(new PadCenterWindowTips.OnClickListener() {
                            @Override
                            public void onSureClick() {
                                // 启动等待框
                                WaittingDialog.initWaittingDialog(context, context.getResources().
                                        getString(R.string.m05_str_mysettingnormal_communicating)); //正在与服务器通信，请稍候
                                // Logout reports back through a callback. The callback only
                                // forwards retCode in arg1, and the handler ends the waiting
                                // dialog and updates the UI on its own thread.
                                UserManager.getInstance().logout(new DEngineCallBack() {

                                    @Override
                                    public void callBack(int retCode, Object arg1) {
                                        Message msg = handler.obtainMessage();
                                        msg.arg1 = retCode;
                                        handler.sendMessage(msg);
                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {
                                // Cancel hides the prompt and leaves the user logged in.
                                centerWindow.hide();
                            }
                        });
                        centerWindow.show();
                        break;
                    default:
                        break;
                }
            }

        });


    }

    @Override
    protected void onClickRight() {
        // Closes through the shared manager rather than only this dialog.
        dialogManager.close();
    }


    /**
     * A Handler built without a Looper argument binds to the Looper of the thread that creates the
     * dialog. Only logout results are sent here, so msg.what is not checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            int retCode = msg.arg1;
            if (retCode == 0) {
                // On success the pop dialogs are closed first, then ActivityManager returns to the
                // root activity.
                dialogManager.close();
                // 返回到第一级 然后退出来
                ActivityManager.getInstance().backToRoot();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.m05_str_mysettingnormal_logout_err) +
                        "retCode : " + retCode, 3000).show();
            }
        }
    };


    /**
     * 初始化数据
     */
    private void initData() {
        // Each flag turns on one optional row and is set only when the matching plugin id appears
        // among the loaded function plugins.
        boolean hasMsg = false;
        boolean hasWs = false;

        for (FunctionPlugin plugin : FunctionPluginModule.getInstance().getFunctionPlugins()) {
            if (plugin.id.equals("tab_mobile_message")) {
                hasMsg = true;
            }
            if (plugin.id.equals("tab_pad_workspace")) {
                hasWs = true;
            }
        }

        // A new list replaces any earlier one, so rows are not duplicated across calls.
        settingItemList = new ArrayList<>();
        Log.i("BasePopDialog", "initData()");


        // The notification row appears only when the message plugin is loaded.
        if (hasMsg) {
            SettingItemConf settingItemConf3 = new SettingItemConf();
            settingItemConf3.setItemId(PAD_SETTING_NEWMSGTIP);
            settingItemConf3.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_newmsg_notify));//新消息通知
            settingItemConf3.setSpaceItemHeight(20);
            settingItemConf3.setNormalSetting(true);
            settingItemConf3.setShowMoreIcon(true);
            settingItemList.add(settingItemConf3);
        }

        // 通用设置
        SettingItemConf settingItemConf = new SettingItemConf();
        settingItemConf.setItemId(PAD_SETTING_COMMON);
        settingItemConf.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_common_title));//通用
        settingItemConf.setSpaceItemHeight(20);
        settingItemConf.setNormalSetting(true);
        settingItemConf.setShowMoreIcon(true);
        settingItemList.add(settingItemConf);

        if (hasWs) {
            // 应用排序
            SettingItemConf settingItemConf1 = new SettingItemConf();
            settingItemConf1.setItemId(PAD_SETTING_APPSORT);
            // The row title is the arrange string with the workspace module's current name
            // formatted into it.
            String moduleName = FunctionPluginModule.getInstance().getModuleName("tab_pad_workspace");
            settingItemConf1.setStrSettingName(String.format(context.getResources().getString(R.string.m05_str_mysetting_app_arrange), moduleName));
            settingItemConf1.setShowMoreIcon(true);
            settingItemList.add(settingItemConf1);
        }
        //关于&更新
        SettingItemConf settingItemConf2 = new SettingItemConf();
        settingItemConf2.setItemId(PAD_SETTING_ABOUT);
        settingItemConf2.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_about));//关于
        settingItemConf2.setSpaceItemHeight(20);
        settingItemConf2.setNormalSetting(true);
        // The badge icon appears only when the update module reports that an update is needed. The
        // version text is shown in either case.
        if (ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
            settingItemConf2.setSmallIcon(context.getResources().getDrawable(R.drawable.unread_app_bg));
            settingItemConf2.setShowSmallIcon(true);
        }
        settingItemConf2.setStrInfoTips(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);//版本信息
        settingItemConf2.setShowMoreIcon(true);
        settingItemList.add(settingItemConf2);

        // 退出登录
        SettingItemConf settingItemConf1 = new SettingItemConf();
        settingItemConf1.setItemId(PAD_SETTING_QUIT);
        settingItemConf1.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingnormal_logout));//退出
        settingItemConf1.setSettingNameColor(0xffff4d4d);
        settingItemConf1.setSettingNameCenter(true);
        settingItemConf1.setSpaceItemHeight(20);
        settingItemConf1.setNormalSetting(true);
        settingItemConf1.setShowMoreIcon(false);

        settingItemList.add(settingItemConf1);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Empties the list that the adapter was given.
        settingItemList.clear();
    }
}
