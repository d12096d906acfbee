package com.almetix.iapppdf.core.codec;

import android.graphics.RectF;

import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.core.ViewState;

/**
 * One page of an open document.
 */
public interface CodecPage {

    /**
     * Renders the part of the page given by pageSliceBounds (fractions 0..1 of the page) into a
     * bitmap of width x height pixels.
     */
    ByteBufferBitmap renderBitmap(ViewState viewState, int width, int height, RectF pageSliceBounds);
}
