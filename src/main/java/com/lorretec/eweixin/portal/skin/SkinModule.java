/*
 * Starts the skin feature and gives access to the stored theme record. init registers a
 * permission-guarded receiver for connection-state broadcasts, then initialises the market
 * manager, which checks the configuration at once, and the resource manager. Each later connection
 * change other than connecting or unconnected reruns handleSkinMarketDownload. getMarketInfo and
 * updateMarketInfo pass straight through to SkinDAO.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;

/**
 * 皮肤模块启动管理器,皮肤相关功能模块接口
 *
 */

public class SkinModule {
    public static final String TAG = "SkinModule";

    /**
     * Connector无连接状态
     */
    public static final int CONN_STATE_UN_CONNECTED = 0;

    /**
     * Connector正在建立通道
     */
    public static final int CONN_STATE_CONNECTING = 1;

    /**
     * Connector与服务器通道建立完毕
     */
    public static final int CONN_STATE_CONNECTED = 2;

    /**
     * Connector接收数据中
     */
    public static final int CONN_STATE_RECEIVING = 3;

    /**
     * Connector接收数据完毕
     */
    public static final int CONN_STATE_RECEIVING_FINISH = 4;

    private static SkinModule skinModule = new SkinModule();
    public static SkinModule getInstance(){
        return skinModule;
    }

    private InnerReceiver innerReceiver;

    private Context context;
    private SkinModule(){

    }
    public void init(Context context){
        // The application context is kept for registering and unregistering the receiver, so both
        // use the same context.
        this.context = context.getApplicationContext();
        //注册broadcast
        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
        // Only senders holding "kk.permission.bc_secure" can deliver this broadcast to the
        // receiver.
        this.context.registerReceiver(innerReceiver, filter, "kk.permission.bc_secure", null);


        SkinMarketManager.getInstance().init(context);
        SkinResManager.getInstance().init(context);
    }

    /**
     * Must follow init, because it unregisters the receiver created there.
     */
    public void release(){
        context.unregisterReceiver(innerReceiver);
    }

    /*
     * @Summary 获取集市信息（拿到路径uri path）
     * */
    public MarketInfo getMarketInfo(){
        return  SkinDAO.getMarketInfo();
    }

    /**
     * 更新MarketInfo信息
     */
    public void updateMarketInfo(MarketInfo marketInfo){
        SkinDAO.updateMarketInfo(marketInfo);
    }

    /*
     * 判断是否有主题
     */

    public boolean hasMarketTheme(){
        MarketInfo marketInfo = SkinDAO.getMarketInfo();
        // No stored record counts as having a theme; only the reset record with an empty URI and
        // state 0 returns false.
        if(null == marketInfo){
            return true;
        }

        if("".equals(marketInfo.marketUri) && marketInfo.marketState == 0){
            return false;
        }
        return true;
    }
    /*
     * @Summary 监听连接状态变化
     * */
    public class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.easyMI.cmdConnStateChange")){
                CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
                // Every other state re-checks the theme configuration, including a null state when
                // the extra is missing.
                if(connState == CommunicatorManagerInterface.ConnState.CONNECTING
                        || connState == CommunicatorManagerInterface.ConnState.UN_CONNECT){
                    return;
                }
                SkinMarketManager.getInstance().handleSkinMarketDownload();
            }


        }
    }
}
