/*
 * Keeps one process-wide AMap client for single high-accuracy fixes. initLocation builds and
 * configures it once, and startLocation creates it on demand, swaps in the given listener and
 * starts a fix. stopLocation halts the client, while destroyLocation frees it so a later call
 * starts over. All four methods lock the same instance, so they never overlap.
 */
package com.lorretec.easymi.engine.modal.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;

/**
 * 高德定位：单次高精度定位。initLocation 建立客户端，startLocation 开始并把结果交给监听器，
 * stopLocation 停止，destroyLocation 释放客户端。
 */
public class AMapLocationManager {
    private static final String TAG = "Engine.Location";
    private static AMapLocationManager instance = new AMapLocationManager();
    private AMapLocationClient client;
    private AMapLocationListener currentListener;

    private AMapLocationManager() {
    }

    public static AMapLocationManager getInstance() {
        return instance;
    }

    public synchronized void initLocation() {
        if (client != null) {
            return;
        }
        // Any failure while setting the privacy flags or building the client is logged and leaves
        // client null. startLocation then returns without ever calling the listener.
        try {
            // The user has agreed to the privacy policy on the entrance screen before any plugin
            // can ask for a location.
            AMapLocationClient.updatePrivacyShow(EasyMIApplication.getInstance(), true, true);
            AMapLocationClient.updatePrivacyAgree(EasyMIApplication.getInstance(), true);
            client = new AMapLocationClient(EasyMIApplication.getInstance());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once mode delivers a single result per startLocation, and 20000 ms bounds the
            // network request.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setHttpTimeOut(20000);
            client.setLocationOption(option);
        } catch (Exception e) {
            Log.error(TAG, "AMapLocationClient init failed", e);
            client = null;
        }
    }

    public synchronized void startLocation(AMapLocationListener listener) {
        if (client == null) {
            initLocation();
        }
        if (client == null) {
            return;
        }
        // Only the newest listener stays registered, so a result goes to the last caller and not
        // to earlier ones.
        if (currentListener != null) {
            client.unRegisterLocationListener(currentListener);
        }
        currentListener = listener;
        client.setLocationListener(listener);
        client.startLocation();
    }

    public synchronized void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public synchronized void destroyLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
            currentListener = null;
        }
    }
}
