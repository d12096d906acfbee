// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served).
// Baidu's network positioning service is not here, so the position comes from the device's own
// location setting: the last fix Android's LocationManager holds (GPS first when the option opens
// GPS, then network, then passive). It is converted from WGS-84 into the coordinate type asked for
// (GCJ-02, or BD-09 for "bd09ll"/"bd09"; points outside China stay as they are). Without a fix or
// without location permission the result has type TypeCriteriaException. Results arrive on the
// main thread: one right after start() or requestLocation(), then one every scan span while
// started when the span is at least 1000 ms; getLastKnownLocation() answers at once. No address
// lookup is done (getAddrStr() is null).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private volatile boolean mStarted;

    private final Runnable mTick = new Runnable() {
        public void run() {
            if (!mStarted) {
                return;
            }
            deliver(locate());
            if (mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mTick);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** Asks for one more fix while started. @return 0 when asked, 1 when the client is not started */
    public int requestLocation() {
        // Only 0 or 1 comes back here, whereas the SDK also refuses with other codes, such as when
        // no listener is registered or requests come too close together.
        if (!mStarted) {
            return 1;
        }
        mHandler.post(new Runnable() {
            public void run() {
                deliver(locate());
            }
        });
        return 0;
    }

    /** The last position known, at once (the device's last fix here); null when there is none. */
    public BDLocation getLastKnownLocation() {
        BDLocation location = locate();
        return location.getLocType() == BDLocation.TypeCriteriaException ? null : location;
    }

    private void deliver(BDLocation location) {
        List<BDLocationListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<BDLocationListener>(mListeners);
        }
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }

    BDLocation locate() {
        BDLocation result = new BDLocation();
        result.setCoorType(mOption.coorType);
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        Location fix = null;
        String provider = null;
        try {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                String[] order = mOption.openGps
                        ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}
                        : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
                for (String p : order) {
                    Location l = lm.getLastKnownLocation(p);
                    if (l != null && (fix == null || l.getTime() > fix.getTime())) {
                        fix = l;
                        provider = p;
                    }
                }
            }
        } catch (SecurityException e) {
            fix = null;
        } catch (IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        double[] converted = CoordinateConverter.fromWgs84(fix.getLatitude(), fix.getLongitude(), mOption.coorType);
        result.setLatitude(converted[0]);
        result.setLongitude(converted[1]);
        if (fix.hasAltitude()) {
            result.setAltitude(fix.getAltitude());
        }
        result.setRadius(fix.hasAccuracy() ? fix.getAccuracy() : 0f);
        // Only the GPS and network types come back here; the SDK also reports cached and offline
        // results and server errors as types of their own.
        result.setLocType(LocationManager.GPS_PROVIDER.equals(provider)
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        return result;
    }
}
