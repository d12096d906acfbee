/*
 * Builds a settings list whose rows depend on which function plugins are installed, whether email
 * is enabled by the admin, and whether a newer client version exists. getShowList assembles the
 * row descriptors once during creation, and SettingAdapter renders them, binding the switches at
 * positions 0 and 1 to stored user settings. Row clicks dispatch on the row id, either to other
 * setting screens or, for logout, to a confirmation popup. The engine's logout result is forwarded
 * to handler, which closes the waiting dialog and then either returns to the root activity or
 * shows the error code.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;
import com.lorretec.eweixin.portalUI.utils.BottomPopuView;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 设置列表
 */
public class KKSettingActivity extends EWeixinManagedActivity {
    public static final String TAG = "KKSettingActivity";
    /**
     * Row ids stored in ShowData.id; the click listener switches on these values, so any row added
     * in getShowList needs one of them to react to clicks.
     */
    public static final int ITEM_PASSWORD_LOCK = 1000;
    public static final int ITEM_OPEN_NOTIFICATION = 1001;
    public static final int ITEM_NEWMSG_NOTIFY = 1002;
    public static final int ITEM_APP_ARRANGE = 1003;
    public static final int ITEM_APP_SYSTEM = 1004;
    public static final int ITEM_SETTING_TOOLS = 1005;
    public static final int ITEM_SETTING_ABOUT = 1006;
    public static final int ITEM_HELP_FEEKBACLE = 1007;
    public static final int ITEM_SETTING_LOGOUT = 1008;

    ListView listView;
    SettingAdapter adapter;
    Context context;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.kk_setting_activity);
        initUI();
    }

    void initUI() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.kk_setting_navi_setting));
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned before the adapter is built because SettingAdapter's constructor (dp
        // conversion) and getView (inflation) both read context; moving this later would hand them
        // null.
        this.context = this;
        listView = (ListView) findViewById(R.id.setting_list);

        // getShowList runs only here, so the rows reflect plugin, email and version state as of
        // creation.
        adapter = new SettingAdapter(getShowList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the ShowData at the clicked position, and positions follow the
                // order getShowList added the rows.
                ShowData sd = (ShowData) adapter.getItem(position);
                if (sd == null)
                    return;
                // 根据点击的ID进行页面跳转
                switch (sd.id) {
                // The password-lock and notification rows do nothing when clicked; their state
                // changes only through the row's switch bound in getView.
                case ITEM_PASSWORD_LOCK:
                    break;
                case ITEM_OPEN_NOTIFICATION:
                    break;
                case ITEM_NEWMSG_NOTIFY: {
                    Intent intent = new Intent(context, NewMsgNotifyActivity.class);
                    startActivity(intent);
                    break;
                }
                case ITEM_APP_ARRANGE: {
                    Intent intent = new Intent(context, SetAppOrderActivity.class);
                    startActivity(intent);
                    break;
                }
                case ITEM_APP_SYSTEM: {
                    Intent intent = new Intent(context, SystemActivity.class);
                    startActivity(intent);
                    break;
                }
                case ITEM_SETTING_TOOLS: {
                    Intent intent = new Intent(context, FeaturePluginListActivity.class);
                    startActivity(intent);
                    break;
                }
                case ITEM_SETTING_ABOUT: {
                    Intent intent = new Intent(context, ClientUpdateActivity.class);
                    startActivity(intent);
                    break;
                }
                case ITEM_HELP_FEEKBACLE: {
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    startActivity(intent);
                    break;
                }
                case ITEM_SETTING_LOGOUT: {
                    // Logout needs confirmation; only the sure button opens the waiting dialog and
                    // starts the engine logout, and cancel leaves everything unchanged.
                    BottomPopuView popup = new BottomPopuView(context);
                    popup.setTitle(context.getResources().getString(R.string.company_quit_hint));
                    popup.setButtonString(context.getResources().getString(R.string.company_quit_button));
                    popup.setOnSureListenner(new BottomPopuView.OnButtonListenter() {
                        @Override
                        public void onSureClick() {
                            WaittingDialog.initWaittingDialog(context, context.getResources()
                                    .getString(R.string.m02_communicating));

                            // The callback only copies retCode into a message, so the dialog and
                            // navigation work runs in handler on the thread whose looper it was
                            // created with, not on whatever thread the engine calls back on.
                            UserManager.getInstance().logout(new DEngineCallBack() {

                                @Override
                                public void callBack(int retCode, Object reqData) {
                                    Message message = handler.obtainMessage();
                                    message.arg1 = retCode;
                                    handler.sendMessage(message);
                                }
                            });
                        }

                        @Override
                        public void oncancelClick() {

                        }
                    });
                    // context is this activity, so the cast holds and the popup is anchored to
                    // this window's decor view.
                    popup.show(((Activity) context).getWindow().getDecorView());
                    break;
                }
                }
            }
        });
    }

    /**
     * Rows come in a fixed order: password lock always; the notification pair if the message
     * plugin exists; app order and system if the workspace plugin exists; tools if email is
     * admin-enabled; then about, help and logout always. With no plugins and email off the list
     * has four rows; with everything present it has nine.
     */
    ArrayList<ShowData> getShowList() {
        ArrayList<ShowData> list = new ArrayList<KKSettingActivity.ShowData>();

        // 先判断有没有消息、工作台功能插件
        boolean hasMessagePlugin = false;
        boolean hasWorkspacePlugin = false;
        // Plugins are detected by exact id match; a repeated id just sets the same flag again.
        for (FunctionPlugin plugin : FunctionPluginModule.getInstance().getFunctionPlugins()) {
            if (plugin.id.equals("tab_mobile_message"))
                hasMessagePlugin = true;
            if (plugin.id.equals("tab_mobile_workspace"))
                hasWorkspacePlugin = true;
        }

        ShowData sd;
        // 密码锁
        sd = new ShowData();
        sd.id = ITEM_PASSWORD_LOCK;
        sd.titleName = getResources().getString(R.string.str_label_password_lock);
        sd.showSwitchBtn = true;
        sd.showArray = false;
        list.add(sd);
        if (hasMessagePlugin) {
            // 系统通知栏
            sd = new ShowData();
            sd.id = ITEM_OPEN_NOTIFICATION;
            sd.titleName = getResources().getString(R.string.str_label_open_notification);
            sd.showSwitchBtn = true;
            sd.showArray = false;
            list.add(sd);
            // 新消息提醒
            sd = new ShowData();
            sd.id = ITEM_NEWMSG_NOTIFY;
            sd.titleName = getResources().getString(R.string.str_label_new_msg_notify);
            sd.showSwitchBtn = false;
            sd.showArray = true;
            list.add(sd);
        }
        if(hasWorkspacePlugin){
            // 应用排序
            sd = new ShowData();
            sd.id = ITEM_APP_ARRANGE;
            sd.titleName = getResources().getString(R.string.str_label_app_arrange);
            sd.showSwitchBtn = false;
            sd.showArray = true;
            list.add(sd);
            // 系统
            sd = new ShowData();
            sd.id = ITEM_APP_SYSTEM;
            sd.titleName = getResources().getString(R.string.str_label_app_system);
            sd.showSwitchBtn = false;
            sd.showArray = true;
            list.add(sd);
        }
        // The tools row is gated by the admin email switch, not by any function plugin.
        if(EmailModule.getInstance().isEmailEnableByAdmin()){
            // 其他工具
            sd = new ShowData();
            sd.id = ITEM_SETTING_TOOLS;
            sd.titleName = getResources().getString(R.string.str_label_setting_tool);
            sd.showSwitchBtn = false;
            sd.showArray = true;
            list.add(sd);
        }
        // 关于
        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        ClientVersion newVersion = ClientUpdateModule.getInstance().getNewVersion();
        boolean haveNewVersion = false;
        // The "new" badge shows only when a newer version exists and its code compares greater
        // digit group by digit group. currentVersion must be non-null whenever newVersion is.
        if (newVersion != null && ClientUpdateModule.compareVersionCodes(newVersion.code, currentVersion.code) > 0) {
            haveNewVersion = true;
        }
        sd = new ShowData();
        sd.id = ITEM_SETTING_ABOUT;
        sd.titleName = getResources().getString(R.string.str_label_about);
        sd.showSwitchBtn = false;
        sd.newIcon = haveNewVersion;
        sd.showArray = true;
        list.add(sd);
        // 帮助与反馈
        sd = new ShowData();
        sd.id = ITEM_HELP_FEEKBACLE;
        sd.titleName = getResources().getString(R.string.str_label_help_feedback);
        sd.showSwitchBtn = false;
        sd.showArray = true;
        list.add(sd);
        // 注销
        sd = new ShowData();
        sd.id = ITEM_SETTING_LOGOUT;
        sd.titleName = getResources().getString(R.string.str_label_logout);
        sd.showSwitchBtn = false;
        sd.showArray = true;
        list.add(sd);

        return list;
    }

    /**
     * Row descriptor read by SettingAdapter.getView: showArray and showSwitchBtn toggle the array
     * image and the switch, newIcon toggles the badge, and an empty addtionString hides the extra
     * text view.
     */
    class ShowData {
        public int id;
        public String titleName;
        public boolean showArray = true;
        public boolean showSwitchBtn = false;
        public String addtionString = "";
        public boolean newIcon = false;
    }

    /**
     * Adapter over the list from getShowList; getItemId is just the position, and each row is
     * inflated once, then reused through convertView.
     */
    class SettingAdapter extends BaseAdapter {
        ArrayList<ShowData> list;
        AbsListView.LayoutParams params;

        public SettingAdapter(ArrayList<ShowData> showList) {
            this.list = showList;
            // Every row gets a fixed 65dp height, converted to pixels once for this adapter and
            // shared by all inflated rows.
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 65));
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShowData sd = list.get(position);
            // Recycled views keep the params set when they were first inflated, so only new
            // inflations need them.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.kk_setting_listitem, null);
                convertView.setLayoutParams(params);
            }
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView addtionalString = (TextView) convertView.findViewById(R.id.addtional_string);
            ImageView array = (ImageView) convertView.findViewById(R.id.array);
            ImageView newIcon = (ImageView) convertView.findViewById(R.id.new_icon);
            CheckBox switchBtn = (CheckBox) convertView.findViewById(R.id.switch_btn);

            title.setText(sd.titleName);
            addtionalString.setText(sd.addtionString);
            addtionalString.setVisibility(sd.addtionString.equals("") ? View.GONE : View.VISIBLE);
            newIcon.setVisibility(sd.newIcon ? View.VISIBLE : View.GONE);
            array.setVisibility(sd.showArray ? View.VISIBLE : View.GONE);
            switchBtn.setVisibility(sd.showSwitchBtn ? View.VISIBLE : View.GONE);

            // 设置开关的点击监听
            switchBtn.setOnCheckedChangeListener(null);
            // Switches are bound by position, not by sd.id; position 0 is the password-lock row
            // because getShowList always adds it first.
            if (position == 0) {
                // The switch starts from the stored timeout flag, and each toggle writes the new
                // value straight back through UserSettingModule.
                switchBtn.setChecked(UserSettingModule.getInstance().getNeedUserTimeout());
                switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.info(TAG, "\u4fee\u6539\u5bc6\u7801\u5f00\u5173");
                        Log.error(TAG, "onCheckedChanged isChecked : " + isChecked);
                        UserSettingModule.getInstance().setNeedUserTimeout(isChecked);
                    }
                });
            } else if (position == 1) {
                // Position 1 reads and writes the stay-in-notification-bar flag in the same way.
                switchBtn.setChecked(UserSettingModule.getInstance().getStayAtSystemNotificationBar());
                switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.info(TAG, "\u4fee\u6539\u5e38\u4f4f\u901a\u77e5\u680f\u5f00\u5173");
                        Log.error(TAG, "onCheckedChanged isChecked : " + isChecked);
                        UserSettingModule.getInstance().setStayAtSystemNotificationBar(isChecked);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Receives the logout result with the engine's retCode in arg1. Zero returns to the root
     * activity through ActivityManager; any other value keeps the user here and appends the code
     * to the error text, e.g. a retCode of 5 ends the toast with "retCode : 5".
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // 取消等待框
            WaittingDialog.endWaittingDialog();
            if (msg.arg1 == 0) {
                ActivityManager.getInstance().backToRoot();
            } else {
                String tipmsg = getResources().getString(R.string.str_logout_err) + "retCode : " + msg.arg1;
                Toast.makeText(context, tipmsg, 3000).show();
            }
        };
    };
}
