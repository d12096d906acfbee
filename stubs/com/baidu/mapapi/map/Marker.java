// Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK, not served): an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final BitmapDescriptor icon;
    /**
     * Kept but never read, so markers cannot be dragged here, unlike the SDK, where a draggable
     * marker follows a long press.
     */
    final boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
        super(position, zIndex);
        this.icon = icon;
        this.draggable = draggable;
    }

    public LatLng getPosition() {
        return position;
    }
}
