// Stand-in for com.elnovex.resource.Res of the ink engine (came without source): loads images
// that the library keeps as class-path resources.
package com.elnovex.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class Res {
    /** Decodes dir/name from the class path; null when it is missing. */
    public static Bitmap getBitmap(String dir, String name) {
        InputStream in = Res.class.getResourceAsStream(dir + "/" + name);
        if (in == null)
            return null;
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
