/*
 * Loads a drawable by resource name from the context's own package. getNinePathDrawable stores its
 * Context in a static field, and getDrawable reuses the Context stored most recently.
 */
package com.elnovex.widget.ui.shape.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

public class LocalDrawableSource {
    private static final Class THE_CLASS = LocalDrawableSource.class;
    private static final String PACKAGE_PATH = "/" + THE_CLASS.getPackage().getName().replaceAll("\\.", "/")
            + "/";
    private static Context mContext;
    private static Hashtable<String, SoftReference<Drawable>> gMaps = new Hashtable<String, SoftReference<Drawable>>();

    public static Drawable getDrawable(String name) {
        return getNinePathDrawable(name, mContext);
    }

    public static Drawable getNinePathDrawable(String name , Context paramContext) {
        mContext = paramContext;
        // If no drawable has this name, getIdentifier returns 0 and getDrawable then throws
        // Resources.NotFoundException.
        int resId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        return mContext.getResources().getDrawable(resId);
    }
}
