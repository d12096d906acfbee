/*
 * Gives a null-tolerant emptiness check for strings, so callers need no separate null test first.
 */
package com.almetix.iapppdf.emdev.utils;

public final class LengthUtils {

    private LengthUtils() {
    }

    /**
     * True when the string is null or has no characters.
     */
    public static boolean isEmpty(final String s) {
        return s == null || s.length() == 0;
    }
}
