// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK, not served).
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    int scanSpan = 0;
    boolean openGps = false;
    /**
     * Only coorType, scanSpan and openGps are read by LocationClient here; the other settings are
     * kept and change nothing, whereas the SDK uses them to add an address, description or nearby
     * places.
     */
    boolean isNeedAddress = false;
    boolean locationNotify = false;
    boolean isNeedLocationDescribe = false;
    boolean isNeedLocationPoiList = false;
    boolean ignoreKillProcess = true;
    boolean ignoreCacheException = true;
    boolean enableSimulateGps = false;
    String addrType = "noaddr";

    /** "gcj02" (default), "bd09ll" or "bd09"; anything else gives WGS-84 as the device reports it. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 only one fix is given per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        this.isNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.isNeedLocationPoiList = need;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        this.ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        this.ignoreCacheException = ignore;
    }

    public void setEnableSimulateGps(boolean enable) {
        this.enableSimulateGps = enable;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
