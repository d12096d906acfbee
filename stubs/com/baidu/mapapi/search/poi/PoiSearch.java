// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map search SDK, not served).
// The place search is a Baidu web service that is not here: each request is accepted and answered
// on the main thread, as the SDK does when the service cannot be reached, with a PoiResult whose
// error is NETWORK_ERROR and whose place list is null.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private volatile OnGetPoiSearchResultListener mListener;
    private volatile boolean mDestroyed;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * @return false when the option has no location or the search was destroyed, true when the
     *         request was sent (its answer arrives through the listener)
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (mDestroyed || option == null || option.mLocation == null) {
            return false;
        }
        final OnGetPoiSearchResultListener listener = mListener;
        mHandler.post(new Runnable() {
            public void run() {
                if (listener != null && !mDestroyed) {
                    listener.onGetPoiResult(new PoiResult(PoiResult.ERRORNO.NETWORK_ERROR, null));
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
