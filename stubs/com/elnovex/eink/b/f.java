// Stand-in for com.elnovex.eink.b.f of the ink engine (came without source): told when an area
// of the rendered document needs redrawing (null or empty means everything).
package com.elnovex.eink.b;

import android.graphics.RectF;

public interface f {
    boolean onInvalidate(RectF dirty);
}
