/*
 * Wraps a Baidu LocationClient that repeats fixes every 5 s while anyone listens. init registers a
 * private cache listener that keeps the latest valid fix. getLocation and stopLocatonClient add
 * and remove caller listeners and start or stop the client by a count. getLocationAtOnce builds a
 * one-shot listener on top of these to return coordinates.
 */
package com.lorretec.easymi.engine.modal.location;

import android.content.Context;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.LocationManagerInterface;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 定位服务（百度定位，坐标类型bd09ll）。
 * 多个调用方可同时注册监听器，最后一个监听器注销时停止定位。
 */
public class LocationManager implements LocationManagerInterface {
    private static final String TAG = "Engine.Location";
    /** 连续定位的间隔(ms) */
    private static final int SCAN_SPAN = 5000;
    /** 单次定位最长等待(ms) */
    private static final long ONCE_TIMEOUT = 10000;

    private static LocationManager instance = new LocationManager();
    private LocationClient client;
    /**
     * Counts getLocation calls not yet matched by stopLocatonClient. The cache listener is not
     * counted, so it never keeps the client running by itself.
     */
    private int listenerCount = 0;
    /**
     * volatile because location callbacks write it while getLocationAtOnce may read it from
     * another thread.
     */
    private volatile BDLocation lastLocation;

    private final BDLocationListener cacheListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (isValid(location)) {
                lastLocation = location;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
        }
    };

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (client != null) {
            return;
        }
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(SCAN_SPAN);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        client.setLocOption(option);
        client.registerLocationListener(cacheListener);
    }

    private static boolean isValid(BDLocation location) {
        if (location == null) {
            return false;
        }
        // Only GPS, network, offline and cached fixes count. Error and other type codes are
        // ignored, so lastLocation never holds a failed result.
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation;
    }

    @Override
    public synchronized void getLocation(BDLocationListener listener) {
        if (client == null) {
            Log.error(TAG, "getLocation before init");
            return;
        }
        client.registerLocationListener(listener);
        listenerCount++;
        // A stopped client is started. A running one is asked for a fresh fix, so the new listener
        // need not wait for the next 5 s cycle.
        if (!client.isStarted()) {
            client.start();
        } else {
            client.requestLocation();
        }
    }

    @Override
    public synchronized void stopLocatonClient(BDLocationListener listener) {
        if (client == null) {
            return;
        }
        client.unRegisterLocationListener(listener);
        // An unmatched stop call leaves the count at zero. The same listener registered twice is
        // counted twice and needs two stop calls before the client stops.
        if (listenerCount > 0) {
            listenerCount--;
        }
        if (listenerCount == 0 && client.isStarted()) {
            client.stop();
        }
    }

    /**
     * 单次定位，等待结果最多10秒，返回 {经度, 纬度, 海拔}；失败时各项为null。
     * 在主线程调用时不等待（结果在主线程送达），直接取定位SDK已知的最近位置。
     */
    @Override
    public Double[] getLocationAtOnce() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final CountDownLatch latch = new CountDownLatch(1);
            final BDLocation[] holder = new BDLocation[1];
            BDLocationListener once = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The holder check keeps only the first valid fix, so later callbacks before
                    // removal neither count down again nor overwrite it.
                    if (holder[0] == null && isValid(location)) {
                        holder[0] = location;
                        latch.countDown();
                    }
                }

                @Override
                public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
                }
            };
            getLocation(once);
            try {
                // The wait ends early on the first valid fix. On timeout or interrupt, holder
                // stays empty and the result falls back to the previous lastLocation, which may be
                // old or null. Without init, getLocation returns at once and the full 10 s passes.
                // finally always removes the one-shot listener, which stops the client if it was
                // the last one.
                latch.await(ONCE_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                stopLocatonClient(once);
            }
            if (holder[0] != null) {
                lastLocation = holder[0];
            }
        } else if (client != null) {
            BDLocation known = client.getLastKnownLocation();
            if (isValid(known)) {
                lastLocation = known;
            }
        }
        BDLocation loc = lastLocation;
        if (loc == null) {
            return new Double[]{null, null, null};
        }
        return new Double[]{loc.getLongitude(), loc.getLatitude(), loc.getAltitude()};
    }
}
