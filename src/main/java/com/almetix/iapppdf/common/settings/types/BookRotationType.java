/*
 * Maps each orientation choice to the ActivityInfo constant that setRequestedOrientation accepts,
 * with UNSPECIFIED leaving the orientation to the system.
 */
package com.almetix.iapppdf.common.settings.types;

import android.content.pm.ActivityInfo;

/**
 * Screen orientation requested while a book is open.
 */
public enum BookRotationType {
    UNSPECIFIED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    private final int orientation;

    BookRotationType(final int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
