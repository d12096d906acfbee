// Stand-in for com.elnovex.eink.c.h of the ink engine (came without source): the paint used to measure and draw
// text of text blocks, scaled by the display density.
package com.elnovex.eink.c;

import android.graphics.Paint;
import android.text.TextPaint;

public class h extends TextPaint {
    /** Default scale of the caret and text paint. */
    public static float c = 1.0f;

    private float mScale = 1.0f;

    public h() {
        super(Paint.ANTI_ALIAS_FLAG);
    }

    /** Sets the density scale; text sizes given later are multiplied by it. */
    public void a(float scale) {
        mScale = scale <= 0 ? 1.0f : scale;
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize * mScale);
    }

    public float c() {
        return mScale;
    }
}
