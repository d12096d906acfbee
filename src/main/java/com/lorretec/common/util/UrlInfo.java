/*
 * Plain holder for a page's title, summary and image; both text fields start empty.
 */
package com.lorretec.common.util;

import android.graphics.Bitmap;

public class UrlInfo {
    public String title = "";
    public String summary = "";
    public Bitmap image = null;
}
