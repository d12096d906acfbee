/*
 * Constant names are stored as text in book settings, so renaming one makes saved entries fall
 * back to defaults.
 */
package com.almetix.iapppdf.common.settings.types;

/**
 * How a page is fitted into the view: to the view width, to the view height, or to whichever
 * keeps the whole page visible.
 */
public enum PageAlign {
    WIDTH, HEIGHT, AUTO;
}
