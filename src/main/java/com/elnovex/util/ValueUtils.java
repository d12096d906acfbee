/*
 * Converts ints, floats, rectangles and matrices into dom values for storing; null rectangles and
 * matrices give null.
 */
package com.elnovex.util;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.elnovex.dom.FloatArrayValue;
import com.elnovex.dom.FloatValue;
import com.elnovex.dom.IntValue;
import com.elnovex.dom.Value;

/**
 * Wraps plain values as dom values. A rectangle becomes the float array {left, top, right,
 * bottom}; a matrix its nine values.
 */
public class ValueUtils {

    public static Value toValue(int value) {
        return new IntValue(value);
    }

    public static Value toValue(float value) {
        return new FloatValue(value);
    }

    public static Value toValue(RectF rect) {
        if (rect == null)
            return null;
        // Example: RectF(1, 2, 3, 4) becomes {1, 2, 3, 4}.
        return new FloatArrayValue(new float[] { rect.left, rect.top, rect.right, rect.bottom });
    }

    public static Value toValue(Matrix matrix) {
        if (matrix == null)
            return null;
        float[] values = new float[9];
        // Row-major 3 by 3 order, so the identity matrix gives {1, 0, 0, 0, 1, 0, 0, 0, 1}.
        matrix.getValues(values);
        return new FloatArrayValue(values);
    }
}
