// Stand-in for com.baidu.mapapi.map.Dot (Baidu map SDK, not served): a filled circle at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Dot extends Overlay {
    final int color;
    final int radius;

    Dot(LatLng center, int color, int radius, int zIndex) {
        super(center, zIndex);
        this.color = color;
        this.radius = radius;
    }
}
