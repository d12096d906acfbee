// Stand-in for com.baidu.mapapi.map.DotOptions (Baidu map SDK, not served).
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

public final class DotOptions extends OverlayOptions {
    private LatLng mCenter;
    private int mColor = Color.BLACK;
    private int mRadius = 5;
    private int mZIndex;

    public DotOptions center(LatLng center) {
        if (center == null) {
            throw new IllegalArgumentException("dot center can not be null");
        }
        mCenter = center;
        return this;
    }

    public DotOptions color(int color) {
        mColor = color;
        return this;
    }

    /** Radius in pixels. */
    public DotOptions radius(int radius) {
        if (radius > 0) {
            mRadius = radius;
        }
        return this;
    }

    @Override
    Overlay toOverlay() {
        if (mCenter == null) {
            throw new IllegalStateException("when you add a dot overlay, you must provide the center");
        }
        return new Dot(mCenter, mColor, mRadius, mZIndex);
    }
}
