// Stand-in for com.elnovex.eink.util.h of the ink engine (came without source): display helpers.
package com.elnovex.eink.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class h {
    /** The display bounds in pixels. */
    public static Rect a(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }
}
