// Stand-in for com.elnovex.recognizer.latest.helper.FloatArrayStroke of the handwriting engine
// (came without source).
package com.elnovex.recognizer.latest.helper;

import com.elnovex.recognizer.latest.Stroke;

public class FloatArrayStroke implements Stroke {
    private final float[] mPoints;

    public FloatArrayStroke(float[] points) {
        mPoints = points == null ? new float[0] : points.clone();
    }

    @Override
    public float[] getPoints() {
        return mPoints.clone();
    }
}
