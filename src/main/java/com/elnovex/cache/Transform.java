package com.elnovex.cache;

import android.graphics.Matrix;

/**
 * The transforms between document and view coordinates.
 */
public interface Transform {
    /** Document to view. */
    void getViewTransform(Matrix matrix);

    /** View to document. */
    void getDocTransform(Matrix matrix);
}
