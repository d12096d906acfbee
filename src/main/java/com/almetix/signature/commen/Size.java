/*
 * Mutable pair of pixel dimensions; the constructor stores both values as given, unchecked.
 */
package com.almetix.signature.commen;

/**
 * Output size of a saved image, in pixels.
 */
public class Size {

    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
