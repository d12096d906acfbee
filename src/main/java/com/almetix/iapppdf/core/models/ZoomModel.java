/*
 * Uses two steps: setZoom stores a clamped pending value, and commit makes it current and calls
 * the listener synchronously. Readers of getZoom see the old value until commit.
 */
package com.almetix.iapppdf.core.models;

/**
 * Zoom factor of the page view. A new value set with {@link #setZoom(float)} takes effect on
 * {@link #commit()}, which tells the listener.
 */
public class ZoomModel {

    public static final float MIN_ZOOM = 1.0f;
    public static final float MAX_ZOOM = 8.0f;

    /** Told when a committed zoom differs from the previous one. */
    public interface ZoomListener {
        void zoomChanged(float oldZoom, float newZoom);
    }

    private float zoom = MIN_ZOOM;
    private float pending = MIN_ZOOM;
    private ZoomListener listener;

    public void setListener(final ZoomListener listener) {
        this.listener = listener;
    }

    public float getZoom() {
        return zoom;
    }

    /** Sets the zoom to apply on the next commit, kept within MIN_ZOOM..MAX_ZOOM. */
    public void setZoom(final float value) {
        // For example, 10 becomes 8 and 0.5 becomes 1.
        pending = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, value));
    }

    public void commit() {
        final float old = zoom;
        zoom = pending;
        // Committing an unchanged value, or committing without a listener, notifies no one.
        if (old != zoom && listener != null) {
            listener.zoomChanged(old, zoom);
        }
    }
}
