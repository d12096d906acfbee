// Stand-in for com.baidu.mapapi.search.poi.PoiResult (Baidu map search SDK, not served): the places
// found by a search, or an error when there are none.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    /**
     * The SDK's ERRORNO, declared on SearchResult, has many more codes.
     */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }

    public ERRORNO error;
    private final List<PoiInfo> mPois;

    public PoiResult(ERRORNO error, List<PoiInfo> pois) {
        this.error = error;
        this.mPois = pois;
    }

    /** The places found, or null when the search failed or found nothing. */
    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
