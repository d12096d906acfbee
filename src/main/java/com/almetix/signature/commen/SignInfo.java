package com.almetix.signature.commen;

import android.graphics.Bitmap;

/**
 * A signature image cut to its drawn area, with the offset and size of that area in the
 * original image.
 */
public class SignInfo {

    private int x;
    private int y;
    private int width;
    private int height;
    private Bitmap bitmap;

    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
