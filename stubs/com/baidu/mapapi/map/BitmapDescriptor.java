// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not served): an image for a
// marker, kept as a drawable resource id and decoded by the map view that draws it.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
