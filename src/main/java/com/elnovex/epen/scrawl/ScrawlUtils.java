/*
 * Computes where strokes land on a board. setContentMode builds a Matrix from a source rectangle
 * to the board rectangle, and applyTransform writes that Matrix into each stroke's data and
 * outline. When no canvas rectangle is given, bounds unions the strokes' own bounds to use as the
 * source.
 */
package com.elnovex.epen.scrawl;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.elnovex.epen.StrokesRenderer;

/**
 * Placement of strokes on a board. The low byte of a content mode says how strokes drawn in a
 * canvas rectangle are shown on the board: 0 as they are, 1 scaled to fit and centred, 2
 * stretched to fill, 3 centred without scaling. Flag 0x1000 asks ScrawlBoard to write the
 * transform into the stroke data.
 */
final class ScrawlUtils {
    static final int MODE_NONE = 0;
    static final int MODE_FIT_CENTER = 1;
    static final int MODE_FIT_XY = 2;
    static final int MODE_CENTER = 3;

    private ScrawlUtils() {
    }

    /**
     * The transform for the mode (null when the strokes stay as they are). The source is
     * canvasRect, or the strokes' bounds when it is null. The result goes into out when given.
     */
    static Matrix setContentMode(StrokesRenderer[] strokes, RectF canvasRect, int boardWidth,
            int boardHeight, Matrix out, int mode) {
        // Only the low byte picks the mode, so 0x1001 acts as fit-centre here and its flag is
        // ignored.
        int m = mode & 0xff;
        if (m == MODE_NONE || boardWidth <= 0 || boardHeight <= 0)
            return null;
        RectF src = canvasRect != null ? new RectF(canvasRect) : bounds(strokes);
        if (src == null || src.width() <= 0 || src.height() <= 0)
            return null;
        RectF dst = new RectF(0, 0, boardWidth, boardHeight);
        Matrix matrix = out != null ? out : new Matrix();
        switch (m) {
        case MODE_FIT_CENTER:
            // Example: a source of 0,0,200,100 on a 100 by 100 board scales by 0.5 to 100 by 50,
            // shifted down 25 to centre it.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            break;
        case MODE_FIT_XY:
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
            break;
        case MODE_CENTER:
            // Example: a source centre of (100, 50) and a board centre of (50, 50) give a shift of
            // (-50, 0) with no scaling.
            matrix.setTranslate(dst.centerX() - src.centerX(), dst.centerY() - src.centerY());
            break;
        default:
            // Unknown low bytes return null; out is only changed when a matrix is returned.
            return null;
        }
        return matrix;
    }

    /** Writes the transform into the data of every stroke. */
    static void applyTransform(StrokesRenderer[] strokes, Matrix matrix) {
        if (strokes == null || matrix == null)
            return;
        for (StrokesRenderer r : strokes) {
            r.getData().transform(matrix);
            // Data and outline get the same matrix so they stay aligned.
            r.getOutline().transform(matrix);
        }
    }

    private static RectF bounds(StrokesRenderer[] strokes) {
        if (strokes == null || strokes.length == 0)
            return null;
        RectF all = null;
        for (StrokesRenderer r : strokes) {
            RectF b = r.getBounds(new RectF());
            if (all == null)
                all = b;
            else
                all.union(b);
        }
        return all;
    }
}
