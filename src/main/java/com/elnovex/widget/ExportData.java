package com.elnovex.widget;

import android.graphics.Matrix;

/**
 * Ink content handed out by InkView.exportData: the raw data, its renderer, colour, width and
 * transform.
 */
public interface ExportData {
    Object getData();

    Object getRenderer();

    int getColor();

    float getWidth();

    Matrix getTransform();

    void setColor(int color);

    void setRenderer(Object renderer);

    void setTransform(Matrix matrix);

    void setWidth(float width);
}
