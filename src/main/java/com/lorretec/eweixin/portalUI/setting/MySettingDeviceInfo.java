/*
 * Shows the devices bound to the current user and lets the user unbind them. On every resume a
 * worker thread fetches the bound devices and posts GET_USER_BIND_DEVICES to mHandler, whose
 * handler puts this device first, builds a new adapter and wires its unbind callback. An unbind
 * either opens SMS verification or goes through unbindDevice, which asks for confirmation and runs
 * the server call on another thread. That thread reports back through mHandler with
 * UNBIND_REQUEST_CODE and an outcome in arg1. The worker threads and the handler share
 * deviceInfoArr and mHandler, so initListener must create mHandler before any fetch or unbind
 * runs.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.DeviceBindInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.login.SmsCheckActivity;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--设置-登录设备信息--列表
 */
public class MySettingDeviceInfo extends TitleManageActivity{
    private static final String TAG = "MySettingDeviceInfo";
    private TextView back;//返回
    private TextView title;
    MySettingDeviceInfoAdapter adapter;
    private TextView mLoginName;
    private Button mDisBindDevice;
    private TextView mDeviceId;
    private ListView mDeviceListView;
    private Context mContext;
    private CommunicatorManagerInterface.ConnState connState;
    /**
     * Raw fetch result, written by the worker thread and read by the handler once the message
     * arrives; null means the fetch returned nothing.
     */
    private DeviceBindInfo[] deviceInfoArr;//所有设备的信息
    /**
     * Reordered copy of deviceInfoArr with this device first; the adapter keeps this same list
     * object.
     */
    private List<DeviceBindInfo> deviceInfoList;//服务器返回的设备列表信息
    private Handler mHandler;
    private MySettingDeviceInfoAdapter.UnbindLogic unBindLogic;
    /**
     * msg.what for the bound-device fetch result.
     */
    private static final int GET_USER_BIND_DEVICES = 1003;
    /**
     * msg.what for every unbind outcome; the outcome itself travels in arg1, next to the server
     * success codes 0 and 324.
     */
    private static final int UNBIND_REQUEST_CODE = 1000;
    /**
     * arg1 when the server returns any code other than 0 or 324.
     */
    private static final int UNBIND_REQUEST_SERVER_ERROR = 1001;
    /**
     * arg1 when no network is found, checked before the confirmation sheet and again on the worker
     * thread.
     */
    private static final int UNBIND_REQUEST_NO_CONNECT = 1002;
    /**
     * arg1 when another device was unbound; arg2 then holds its row index so only that row is
     * removed.
     */
    private static final int UNBIND_REQUEST_DELETE_DEVICE = 1004;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m05_my_setting_device_info_activity);
        mContext = this;
        // initView must run first because initListener attaches a listener to back, and
        // initListener must create mHandler before onResume starts the fetch that posts to it.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on each resume, so coming back from the SMS verification page reloads the
        // list.
        startGetUserBindDevices();
    }

    private void initView(){
        back = (TextView) findViewById(R.id.back);
        title  = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m05_str_mysetting_device_info));
        mDeviceListView = (ListView) findViewById(R.id.device_list);
    }

    /**
     * 获取用户绑定的设备列表
     */
    void startGetUserBindDevices(){
        // This waiting dialog is closed by the handler's GET_USER_BIND_DEVICES branch.
        WaittingDialog.initWaittingDialog(mContext, mContext.getResources().getString(R.string.m01_l_setting_index_server_authing));
        new Thread(){
            public void run() {
                super.run();
                //同步获取设备列表
                deviceInfoArr = UserManager.getInstance().getUserBindDevices(UserManager.getInstance().getCurrUserID());
                Message message = mHandler.obtainMessage();
                message.what = GET_USER_BIND_DEVICES;
                mHandler.sendMessage(message);
            };
        }.start();
    }

    /**
     * Does nothing; the list is filled only by the fetch started in onResume.
     */
    private void initData(){

    }

    void initListener(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySettingDeviceInfo.this.finish();
            }
        });

        // Created without a Looper argument, so it binds to the thread that runs initListener, and
        // every result posted by a worker thread is handled there.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == GET_USER_BIND_DEVICES){
                    WaittingDialog.endWaittingDialog();
                    // Decides below whether the user is logged out and the page closed.
                    boolean keepThisPage = false;
                    // Three cases: null keeps the page, a non-null empty array logs out, and a
                    // non-empty array keeps the page only if this device appears in it.
                    if(deviceInfoArr != null && deviceInfoArr.length > 0){
                        deviceInfoList = new ArrayList<>();
                        //重新排列服务器返回的设备列表
                        int curDeviceID = DeviceManager.getInstance().getDeviceID();
                        for(int i = 0 ; i<deviceInfoArr.length;i++){
                            if(curDeviceID == deviceInfoArr[i].deviceID){
                                deviceInfoList.add(deviceInfoArr[i]);
                                keepThisPage = true;//如果本机存在于服务器返回的设备的列表参数
                            }
                        }
                        for(int i = 0 ; i < deviceInfoArr.length ; i++){
                            if(curDeviceID != deviceInfoArr[i].deviceID){//把其他登录的设备加在本机的下方
                                deviceInfoList.add(deviceInfoArr[i]);
                            }
                        }
                        // A fresh adapter replaces the previous one on every fetch, so row states
                        // start collapsed again.
                        adapter = new MySettingDeviceInfoAdapter(mContext.getApplicationContext(),deviceInfoList);

                        // Invoked by a row's unbind button with that row's index, device ID and
                        // the current user ID.
                        adapter.setUnBindLogic(new MySettingDeviceInfoAdapter.UnbindLogic() {//设置解绑的回调函数
                            @Override
                            public void startUnbindThread(final int curIndex,final int unbindDeviceID, final int curUserID) {
                                //当前设备判断是否开启解绑验证开关 1--开启 0--关闭
                                String unBindMode = ConfigManager.getInstance().getGlobalConfig("kk_config_device_unbind_need_auth");
                                Log.e(TAG,"unBindMode:"+unBindMode);
                                // Only the exact string "1" routes to verification; null or any
                                // other value unbinds directly. The verification page receives
                                // mode 2 under key "unBing" and the device ID.
                                if("1".equals(unBindMode)){//跳转验证页面
                                    Intent intent=new Intent(MySettingDeviceInfo.this,SmsCheckActivity.class);
                                    intent.putExtra("unBing",2);
                                    intent.putExtra("unbindDeviceID",unbindDeviceID);
                                    startActivity(intent);
                                }else{
                                    unbindDevice(curIndex,unbindDeviceID,curUserID);
                                }
                            }
                        });

                        mDeviceListView.setAdapter(adapter);
                    }else if(deviceInfoArr == null){//当没有返回设备信息时---保留当前页面
                        keepThisPage = true;
                    }

                    if(!keepThisPage){//本机已不在绑定列表中，退出登录
                        // The page closes only when the logout callback fires.
                        UserManager.getInstance().logout(new DEngineCallBack() {
                            @Override
                            public void callBack(int code, Object content) {
                                MySettingDeviceInfo.this.finish();
                            }
                        }, 334);
                    }

                }else if (msg.what == UNBIND_REQUEST_CODE){//解绑的返回回调
                    WaittingDialog.endWaittingDialog();
                    // 0 and 324 are the server's success codes; they also arrive when this device
                    // was unbound and the page is already closing through logout.
                    if(msg.arg1 == 0 || msg.arg1 == 324){
                        //解绑成功，无需提示
                    }else{
                        String showMsg = "";
                        if(msg.arg1 == UNBIND_REQUEST_NO_CONNECT){
                            showMsg = mContext.getResources().getString(R.string.m01_error_network);
                        }else if (msg.arg1 == UNBIND_REQUEST_DELETE_DEVICE){//删除无用的设备
                            // Removes only the row whose index was captured at click time, and
                            // returns without showing a tip.
                            adapter.deleteUnBindData(msg.arg2);
                            return;
                        }else if (msg.arg1 == UNBIND_REQUEST_SERVER_ERROR){
                            showMsg = mContext.getResources().getString(R.string.m01_str_system_scan_bind_error);
                        }
                        // Shows the network or server-error text chosen above.
                        popWindowTips(showMsg);
                    }
                }
            }
        };
    }

    /**
     * Shows a one-button tip dialog with the unbind-tips title and the given text; both click
     * handlers are empty, so it only informs.
     */
    void popWindowTips(String conTentStr){
        final CenterWindowTips centerWindowTips = new CenterWindowTips(MySettingDeviceInfo.this);
        centerWindowTips.setTitleStr(getResources().getString(R.string.m05_str_device_unbind_tips));
        centerWindowTips.setTitleGravity(3);
        centerWindowTips.setContentStr(conTentStr);
        centerWindowTips.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        centerWindowTips.setType(1);
        centerWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {

            }
            @Override
            public void onCancelClick() {

            }
        });
        centerWindowTips.show();


    }


    /**
     * 解绑方法
     * @param curIndex
     * @param unbindDeviceID
     * @param curUserID
     */
    void unbindDevice(final int curIndex,final int unbindDeviceID, final int curUserID) {
        // Checked before the confirmation sheet so an offline user gets the network tip at once,
        // through the same handler path as worker results.
        if(!NetworkUtil.CheckNetWork(mContext)){
            Message message = mHandler.obtainMessage();
            message.what = UNBIND_REQUEST_CODE;
            message.arg1 = UNBIND_REQUEST_NO_CONNECT;
            mHandler.sendMessage(message);
        }else{
            String logoutSure = mContext.getResources()
                    .getString(R.string.m05_str_mysettingnormal_quit_button_sure);
            String logoutCancel = mContext.getResources()
                    .getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
            // mContext is this activity, set in childOnCreate, so the cast holds.
            ActionSheet actionSheet = new ActionSheet((Activity) mContext);
            actionSheet.setTitle(mContext.getResources().getString(R.string.m05_str_device_unbind_hint));
            actionSheet.setTextColor(0xFFFF4D4D);
            String[] logoutStr = new String[] { logoutSure,logoutCancel };
            actionSheet.addMenu(logoutStr, logoutStr.length-1);
            actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {

                @Override
                public void onItemClick(int which) {
                    switch (which) {
                        // Index 0 is logoutSure, the first entry of logoutStr; every other index,
                        // such as cancel, does nothing.
                        case 0:
                            WaittingDialog.initWaittingDialog(mContext,
                                    mContext.getResources().getString(R.string.m01_l_setting_index_server_authing));
                            new Thread(){
                                @Override
                                public void run() {
                                    // Every message from this thread uses UNBIND_REQUEST_CODE, and
                                    // the handler closes the waiting dialog for each one.
                                    Message message = mHandler.obtainMessage();
                                    message.what = UNBIND_REQUEST_CODE;
                                    // Checked again because the network may drop while the sheet
                                    // is open.
                                    if(!NetworkUtil.CheckNetWork(mContext)){
                                        message.arg1 = UNBIND_REQUEST_NO_CONNECT;
                                    }else{
                                        // Blocking server call, kept on this worker thread.
                                        int result = UserManager.getInstance().unbindDevice(unbindDeviceID, curUserID);
                                        if(result != 0 && result != 324){//0成功 324 解除绑定已经成功
                                            message.arg1 = UNBIND_REQUEST_SERVER_ERROR;
                                        }else{
                                            //本机解绑
                                            if(unbindDeviceID == DeviceManager.getInstance().getDeviceID()){
                                                UserManager.getInstance().logout(new DEngineCallBack() {
                                                    @Override
                                                    public void callBack(int code, Object content) {
                                                        //本机解绑完毕，关闭当前页面
                                                        MySettingDeviceInfo.this.finish();
                                                    }
                                                });
                                                message.arg1 = result;
                                            }else{//删除无用的设备
                                                message.arg1 = UNBIND_REQUEST_DELETE_DEVICE;
                                                message.arg2 = curIndex;
                                            }
                                        }
                                    }
                                    // Every branch above reaches this send, so the waiting dialog
                                    // shown before the thread started is always dismissed.
                                    mHandler.sendMessage(message);
                                }
                            }.start();
                            break;
                        default:
                            break;
                    }
                }
            });
            actionSheet.show();
        }
    }

}
