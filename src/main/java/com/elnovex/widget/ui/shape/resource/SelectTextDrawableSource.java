/*
 * Supplies a drawable named exactly by its registry key. It loads the drawable from the
 * application's resources on every getResouce call.
 */
package com.elnovex.widget.ui.shape.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SelectTextDrawableSource implements ResourceManager.DrawableSource {
    private static final String PACKAGE_PATH = "/" + SelectTextDrawableSource.class.getPackage().getName().replaceAll("\\.", "/") + "/";
    private String mName;
    private Context mContext;

    public SelectTextDrawableSource(String name, Context ctx) {
        mName = name;
        // Keeps the application context, so holding this source does not hold the caller's
        // Activity.
        mContext = ctx.getApplicationContext();
    }

    private Drawable loadBitmapDrawable(String key) {
        // An unknown name yields id 0, and getDrawable then throws Resources.NotFoundException.
        int resId = mContext.getResources().getIdentifier(key, "drawable", mContext.getPackageName());
        return mContext.getResources().getDrawable(resId);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public Drawable getResouce() {
        return loadBitmapDrawable(mName);
    }

}
