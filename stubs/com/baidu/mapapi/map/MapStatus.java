// Stand-in for com.baidu.mapapi.map.MapStatus (Baidu map SDK, not served): where the map looks.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** The geographic point at the centre of the map. */
    public final LatLng target;
    /** The screen point of the target: the centre of the map view. */
    public final Point targetScreen;
    public final float zoom;

    MapStatus(LatLng target, Point targetScreen, float zoom) {
        this.target = target;
        this.targetScreen = targetScreen;
        this.zoom = zoom;
    }
}
