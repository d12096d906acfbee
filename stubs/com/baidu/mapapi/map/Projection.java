// Stand-in for com.baidu.mapapi.map.Projection (Baidu map SDK, not served): converts between screen
// points of the map view and geographic points, with a Web-Mercator projection at the current zoom
// around the current centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double TILE = 256.0;

    private final LatLng mCenter;
    private final float mZoom;
    private final int mCenterX;
    private final int mCenterY;

    Projection(LatLng center, float zoom, int centerX, int centerY) {
        mCenter = center;
        mZoom = zoom;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) {
            return null;
        }
        double scale = TILE * Math.pow(2, mZoom);
        double wx = worldX(mCenter.longitude, scale) + (point.x - mCenterX);
        double wy = worldY(mCenter.latitude, scale) + (point.y - mCenterY);
        double lng = wx / scale * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double scale = TILE * Math.pow(2, mZoom);
        int x = (int) Math.round(worldX(latLng.longitude, scale) - worldX(mCenter.longitude, scale)) + mCenterX;
        int y = (int) Math.round(worldY(latLng.latitude, scale) - worldY(mCenter.latitude, scale)) + mCenterY;
        return new Point(x, y);
    }

    private static double worldX(double lng, double scale) {
        return (lng + 180.0) / 360.0 * scale;
    }

    private static double worldY(double lat, double scale) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }
}
