/*
 * Singleton that answers device queries (authentication, lock state and command-connection state)
 * by delegating to the engine's device and communicator managers, and watches connection-state
 * broadcasts to run a root check. init must be called with a Context before the receiver is
 * active, and release unregisters it again. The receiver acts only when the state is CONNECT, then
 * reads a global config flag before checking for root and broadcasting the result.
 */
package com.lorretec.easymi.portal.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;

/**
 * 设备功能模块
 * 
 */
public class DeviceModule {
    Context context ;
    /**
     * Both managers are fetched once, when the singleton is constructed, and every query method
     * reuses them.
     */
    DeviceManagerInterface       deviceManager       = DEngineInterface.getInstance().getDeviceManager();
    CommunicatorManagerInterface communicatorManager = DEngineInterface.getInstance().getCommunicatorManager();

    private static DeviceModule   instance;
    private InnerBroadcastReceiver receiver ;
    private DeviceModule() {
        
    }

    /**
     * Keeps the context so release can unregister later, and registers the receiver so that only
     * senders holding InnerBroadcastReceiver.permission can reach it.
     */
    public void init(Context context){
        this.context = context ;
        // 注册通信组件连接状态变化广播，用于检测root
        receiver = new InnerBroadcastReceiver();
        IntentFilter filter = new IntentFilter("com.se.kkplus.easyMI.cmdConnStateChange");
        // 指定接收内部广播，防止第三方获取root状态信息
        context.registerReceiver(receiver, filter, InnerBroadcastReceiver.permission, null);
    }
    
    /**
     * Any exception from unregistering is swallowed, for example when init was never called or the
     * receiver is already unregistered.
     */
    public void release(){
        try{
            context.unregisterReceiver(receiver) ;
        }catch(Exception e){}
    }

    /**
     * 获取设备功能模块实例
     * 
     * @return
     */
    public static DeviceModule getInstance() {
        if (instance == null)
            instance = new DeviceModule();

        return instance;
    }

    /**
     * 检查设备是否已鉴权完成(是否已绑定)
     * 
     * @return
     */
    public DeviceManagerInterface.DeviceAuthedFlag checkDeviceAuthed() {
        return deviceManager.isDeviceAuthed();
    }

    /**
     * 检查设备当前是否已锁定
     * 
     * @return
     */
    public boolean isDeviceLocked() {
        return deviceManager.isDeviceLocked();
    }

    /**
     * 检查通信组件当前连接状态
     * @return
     */
    public CommunicatorManagerInterface.ConnState checkConnectionStatus() {
        return communicatorManager.getCmdConnectState();
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing DeviceModule.
     */
    public class InnerBroadcastReceiver extends BroadcastReceiver {
        static final String permission = "kk.permission.bc_secure";

        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到通信组件连接上的广播时，才开始检测root
            CommunicatorManagerInterface.ConnState cmdConnState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
            if(cmdConnState.equals(CommunicatorManagerInterface.ConnState.CONNECT)) {
                // 检查root之前，检查是否开启了检查root的功能
                boolean needCheckRoot = ConfigManager.getInstance().getGlobalBooleanConfig("kk_mobile_check_device_root",
                        false);
                if (needCheckRoot) {
                    if (DeviceUtil.checkDeviceIsRoot()) {
                        // The same config key is read again as a raw string: the rooted broadcast
                        // carries false when its value is exactly "1" and true for any other
                        // value.
                        String defaultValue = ConfigManager.getInstance().getGlobalConfig("kk_mobile_check_device_root") ;
                        BroadcastSender.getInstance().sendDeviceRootedBC(!defaultValue.equals("1"));
                    }
                }
            }
        }

    }

}
