/*
 * Reads the GL maximum texture size once and keeps it in a static field; the page view uses that
 * size to cap the bitmaps it renders, and the 2048 default stays when no GL context answers.
 */
package com.almetix.iapppdf.emdev.ui.gl;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Holds the drawing configuration the page view uses. The viewer draws pages with the
 * platform canvas, so the check only records whether a GL context answers (it never fails).
 */
public final class GLConfiguration {

    /** True once {@link #checkConfiguration()} has run. */
    public static boolean checked;

    /** Largest texture side the page view splits bitmaps into. */
    public static int maxTextureSize = 2048;

    private GLConfiguration() {
    }

    public static void checkConfiguration() {
        if (checked) {
            return;
        }
        try {
            final int[] size = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
            // A non-positive answer keeps the earlier size, so the array's initial 0 never
            // replaces it.
            if (size[0] > 0) {
                maxTextureSize = size[0];
            }
        } catch (final Throwable th) {
            Log.d("GLConfiguration", "No GL context, canvas drawing is used: " + th);
        }
        // This is set even after a failure, so a missing context is not probed again.
        checked = true;
    }
}
