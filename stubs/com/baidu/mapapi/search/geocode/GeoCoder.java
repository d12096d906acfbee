// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu map search SDK, not served). The app
// only declares a field of this type; the geocoding service itself is not here.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void destroy() {
    }
}
