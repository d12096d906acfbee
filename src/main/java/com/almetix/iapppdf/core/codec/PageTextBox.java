/*
 * A RectF with one extra flag, so match boxes can go wherever a RectF is expected.
 */
package com.almetix.iapppdf.core.codec;

import android.graphics.RectF;

/**
 * The box of one search match on a page; isInSomeLine tells whether the match stays on one line.
 */
public class PageTextBox extends RectF {

    public boolean isInSomeLine;

    public PageTextBox() {
    }
}
