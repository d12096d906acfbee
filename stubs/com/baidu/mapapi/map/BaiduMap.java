// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK, not served): the state of one map
// view. It keeps the centre, zoom, overlays and "my location" data, projects them onto the view,
// and follows drags on the view by moving the centre. There are no map tiles: the Baidu tile
// service is not here, so the view shows only a plain background with the overlays.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** The SDK opens on Beijing at zoom 12 until the app moves the map. */
    private static final LatLng DEFAULT_CENTER = new LatLng(39.914935, 116.403119);
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mView;
    private LatLng mTarget = DEFAULT_CENTER;
    private float mZoom = 12f;
    private final List<Overlay> mOverlays = new ArrayList<Overlay>();
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private OnMapTouchListener mTouchListener;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Moves at once; there is no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        synchronized (this) {
            if (update.target != null) {
                mTarget = update.target;
            }
            if (update.zoom != null) {
                mZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        mView.postInvalidate();
    }

    public synchronized MapStatus getMapStatus() {
        return new MapStatus(mTarget, new Point(mView.getWidth() / 2, mView.getHeight() / 2), mZoom);
    }

    public synchronized Projection getProjection() {
        return new Projection(mTarget, mZoom, mView.getWidth() / 2, mView.getHeight() / 2);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.toOverlay();
        synchronized (this) {
            mOverlays.add(overlay);
        }
        mView.postInvalidate();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        synchronized (this) {
            mOverlays.clear();
        }
        mView.postInvalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.postInvalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mView.postInvalidate();
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    synchronized List<Overlay> overlays() {
        return new ArrayList<Overlay>(mOverlays);
    }

    MyLocationData myLocation() {
        return mMyLocationEnabled ? mMyLocationData : null;
    }

    /** Drag by (dx, dy) pixels: the content follows the finger, so the centre moves the other way. */
    void panBy(float dx, float dy) {
        synchronized (this) {
            Point center = new Point(mView.getWidth() / 2, mView.getHeight() / 2);
            Point moved = new Point(Math.round(center.x - dx), Math.round(center.y - dy));
            mTarget = getProjection().fromScreenLocation(moved);
        }
        mView.postInvalidate();
    }

    void dispatchTouch(MotionEvent event) {
        OnMapTouchListener listener = mTouchListener;
        if (listener != null) {
            listener.onTouch(event);
        }
    }
}
