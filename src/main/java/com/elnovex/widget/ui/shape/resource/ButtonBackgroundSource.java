package com.elnovex.widget.ui.shape.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Background of a candidate or paste button: the app drawable of that name, with a pressed look
 * taken from the drawable named name + "_pressed" when the app has one.
 */
public class ButtonBackgroundSource implements ResourceManager.DrawableSource {
    private final String mName;
    private final Context mContext;

    public ButtonBackgroundSource(String name, Context context) {
        mName = name;
        mContext = context.getApplicationContext();
    }

    private Drawable load(String key) {
        int resId = mContext.getResources().getIdentifier(key, "drawable", mContext.getPackageName());
        return resId == 0 ? null : mContext.getResources().getDrawable(resId);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public Drawable getResouce() {
        Drawable normal = load(mName);
        Drawable pressed = load(mName + "_pressed");
        if (pressed == null)
            return normal;
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
        if (normal != null)
            drawable.addState(new int[0], normal);
        return drawable;
    }
}
