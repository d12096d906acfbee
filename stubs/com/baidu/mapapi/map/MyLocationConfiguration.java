// Stand-in for com.baidu.mapapi.map.MyLocationConfiguration (Baidu map SDK, not served).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    /**
     * BaiduMap here takes no configuration, so FOLLOWING and COMPASS never recentre or rotate the
     * map as they do in the SDK.
     */
    public final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode) {
        this.locationMode = mode;
    }
}
