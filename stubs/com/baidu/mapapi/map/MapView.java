// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, not served). It draws the map's
// overlays and the "my location" dot where the map's projection puts them, on a plain background
// (the tile service is not here), and pans the map when dragged.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> mIcons = new SparseArray<Bitmap>();
    private boolean mShowZoomControls = true;
    private float mLastX;
    private float mLastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        mMap = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        // Only stored: no zoom buttons are ever drawn here, unlike the SDK's map view, which shows
        // them by default.
        mShowZoomControls = show;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        for (int i = 0; i < mIcons.size(); i++) {
            mIcons.valueAt(i).recycle();
        }
        mIcons.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags move the map here; pinch and double-tap zoom, which the SDK's map
        // view supports, do nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMap.panBy(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        mMap.dispatchTouch(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = mMap.getProjection();
        List<Overlay> overlays = mMap.overlays();
        Collections.sort(overlays, new Comparator<Overlay>() {
            public int compare(Overlay a, Overlay b) {
                return a.zIndex - b.zIndex;
            }
        });
        for (Overlay overlay : overlays) {
            Point p = projection.toScreenLocation(overlay.position);
            if (overlay instanceof Dot) {
                Dot dot = (Dot) overlay;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(dot.color);
                canvas.drawCircle(p.x, p.y, dot.radius, mPaint);
            } else if (overlay instanceof Marker) {
                Bitmap icon = icon(((Marker) overlay).icon);
                if (icon != null) {
                    // The icon's bottom centre sits on the point.
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), mPaint);
                }
            }
        }
        // The heading in the data is never drawn, unlike the SDK, which shows the direction on the
        // "my location" icon.
        MyLocationData me = mMap.myLocation();
        if (me != null) {
            Point p = projection.toScreenLocation(new LatLng(me.latitude, me.longitude));
            float metresPerPixel = (float) (156543.03392 * Math.cos(Math.toRadians(me.latitude))
                    / Math.pow(2, mMap.getMapStatus().zoom));
            float accuracy = metresPerPixel > 0 ? me.accuracy / metresPerPixel : 0;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.argb(0x33, 0x1E, 0x90, 0xFF));
            canvas.drawCircle(p.x, p.y, Math.max(accuracy, 0), mPaint);
            mPaint.setColor(Color.rgb(0x1E, 0x90, 0xFF));
            canvas.drawCircle(p.x, p.y, 8, mPaint);
        }
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        Bitmap bitmap = mIcons.get(descriptor.resourceId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), descriptor.resourceId);
            if (bitmap != null) {
                mIcons.put(descriptor.resourceId, bitmap);
            }
        }
        return bitmap;
    }
}
