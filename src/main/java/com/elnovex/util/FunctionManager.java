/*
 * Process-wide singleton, created lazily under the class lock, that records whether the pen entry
 * is shown and which icon it uses.
 */
package com.elnovex.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/**
 * Per-application holder of the pen entry shown to the user: requestPen(..., true) puts the pen
 * icon up, requestPen(..., false) takes it down.
 */
public class FunctionManager {
    private static FunctionManager sInstance;

    private BitmapDrawable mPenIcon;
    private boolean mPenShown;

    private FunctionManager() {
    }

    public static synchronized FunctionManager getInstance(Context context) {
        if (sInstance == null)
            sInstance = new FunctionManager();
        return sInstance;
    }

    public void requestPen(Context context, BitmapDrawable icon, boolean fixed) {
        mPenShown = fixed;
        // Hiding also drops the icon, so getPenIcon returns null until the next requestPen with
        // fixed true.
        mPenIcon = fixed ? icon : null;
    }

    public boolean isPenShown() {
        return mPenShown;
    }

    public BitmapDrawable getPenIcon() {
        return mPenIcon;
    }
}
