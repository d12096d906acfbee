// Stand-in for com.baidu.mapapi.map.Overlay (Baidu map SDK, not served): something drawn on the map
// at a geographic point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Overlay {
    final LatLng position;
    final int zIndex;

    Overlay(LatLng position, int zIndex) {
        this.position = position;
        this.zIndex = zIndex;
    }
}
