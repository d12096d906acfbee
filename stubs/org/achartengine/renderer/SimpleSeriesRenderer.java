// Stand-in for org.achartengine.renderer.SimpleSeriesRenderer (AChartEngine, not served): how one
// slice is drawn.
package org.achartengine.renderer;

import android.graphics.Color;

import java.io.Serializable;
import java.text.NumberFormat;

public class SimpleSeriesRenderer implements Serializable {
    private int mColor = Color.BLUE;
    private NumberFormat mChartValuesFormat;
    private boolean mHighlighted;

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public NumberFormat getChartValuesFormat() {
        return mChartValuesFormat;
    }

    public void setChartValuesFormat(NumberFormat format) {
        mChartValuesFormat = format;
    }

    public boolean isHighlighted() {
        return mHighlighted;
    }

    public void setHighlighted(boolean highlighted) {
        mHighlighted = highlighted;
    }
}
