/*
 * Answers connectivity questions through ConnectivityManager: whether any network is connected,
 * which NetworkInfo is connected, and whether Wi-Fi is connected. It also offers an asynchronous
 * reachability check. The scanning methods stop at the first connected network they find. No state
 * is kept; ping runs on a new thread and reports through a callback.
 */
package com.lorretec.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;

import java.net.InetAddress;

public class NetworkUtil {
    /**
     * On API 21 and later it walks getAllNetworks and asks each network for its NetworkInfo; older
     * releases scan getAllNetworkInfo. Either way the first network in CONNECTED state gives true,
     * and none, or a missing service, gives false.
     */
    public static boolean CheckNetWork2(Context con) {
        ConnectivityManager connectivity = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo[] info;

        if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = connectivity.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo ni = connectivity.getNetworkInfo(network);
                if (NetworkInfo.State.CONNECTED.equals(ni.getState())) {
                    return true;
                }
            }
        } else {
        info = connectivity.getAllNetworkInfo();
        if (info == null)
            return false;
        for (int i = 0; i < info.length; i++) {
            if (info[i].isConnected())
                return true;
        }
        }
        return false;
    }

    /**
     * Gives the same answer through getAllNetworkInfo on every API level; a null array counts as
     * offline.
     */
    public static boolean CheckNetWork(Context con) {
        ConnectivityManager connectivity = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info == null)
            return false;
        for (int i = 0; i < info.length; i++) {
            if (info[i].isConnected())
                return true;
        }
        return false;
    }

    /**
     * Returns the first connected entry in getAllNetworkInfo's order, so with several connected
     * networks that order decides; null means offline or no service.
     */
    public static NetworkInfo getConnectedNetWork(Context con) {
        ConnectivityManager connectivity = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return null;
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info == null)
            return null;
        for (int i = 0; i < info.length; i++) {
            if (info[i].isConnected())
                return info[i];
        }
        return null;
    }
    /**
     * 获取当前网络类型
     * @param mContext
     * @return
     */
    public static TransferManagerInterface.NetType getCurrentNetType(Context mContext){
        NetworkInfo.State wifiState = null;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi is examined: CONNECTED gives WIFI, and any other state gives ALL, even with
        // mobile data up. A null service or Wi-Fi info makes this throw, which isWifi catches.
        wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (wifiState == NetworkInfo.State.CONNECTED){
            return TransferManagerInterface.NetType.WIFI;
        }else {
            return TransferManagerInterface.NetType.ALL;
        }
    }

    /**
     * 判断当前网络类型是否为wifi
     * @param mContext
     * @return
     */
    public static boolean isWifi(Context mContext){
        boolean isWifi = false;
        try{
            // True only for WIFI; ALL, meaning Wi-Fi is not connected, gives false.
            isWifi = TransferManagerInterface.NetType.WIFI == getCurrentNetType(mContext);
        }catch (Exception e){
            // 获取失败时视为非wifi
        }
        return isWifi;
    }

    public static final String CONNECTION_TEST= "connection_test";

    /**
     * Result sink for ping: exactly one method is called once per ping, on the worker thread
     * rather than the caller's.
     */
    public interface ICallBack{
        public void fail();
        public void success();
    }
    /**
     * An empty or null address returns with no callback, and that check runs first, so an empty
     * address with a null callback also returns silently. Otherwise a new thread resolves the name
     * and tests reachability with a 2000 ms timeout. Resolution failures and other exceptions
     * count as unreachable.
     */
    public static void ping (final String address,final ICallBack callBack){
        if (address == null || TextUtils.isEmpty(address))
            return;
        if(null==callBack){
            throw new NullPointerException(" ICallBack can not be null !!! ");
        }
        Thread t = new Thread() {
            public void run() {
                boolean flag = false;
                try {
                    flag = (InetAddress.getByName(address).isReachable(2000));
                } catch (Exception e) {
                }
                Log.info("NetworkUtil","ping -- " + flag);
                if(flag){
                    callBack.success();
                }else{
                    callBack.fail();
                }
            }
        };
        t.start();
    }


}
