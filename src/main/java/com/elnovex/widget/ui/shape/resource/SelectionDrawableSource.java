/*
 * Builds a two-state drawable for a selection handle from the resources named by the key plus
 * "_up" and the key plus "_down". A new StateListDrawable is built on every getResouce call, so
 * callers never share one instance.
 */
package com.elnovex.widget.ui.shape.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectionDrawableSource implements ResourceManager.DrawableSource {
    private String mName;
    private Context mContext;
    
    public SelectionDrawableSource(String loadImageName , Context context) {
        mName = loadImageName;
        // Stores the application context, which is the one used for all loads.
        mContext = context.getApplicationContext();
    }
    
    private Drawable loadBitmapDrawable(String key , Context context){
        int resId = mContext.getResources().getIdentifier(key, "drawable", mContext.getPackageName());
        return mContext.getResources().getDrawable(resId);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public Drawable getResouce() {
        // Example: the key "selection_item_northeast" loads "selection_item_northeast_up" and
        // "selection_item_northeast_down". Either name missing makes getDrawable throw
        // Resources.NotFoundException.
        Drawable normalDrawable = loadBitmapDrawable(mName + "_up" , mContext);
        Drawable pressed = loadBitmapDrawable(mName + "_down" , mContext);
        
        // States are matched in the order they are added. The normal entry needs enabled and not
        // pressed, and the pressed entry matches any pressed state.
        StateListDrawable drawable = new StateListDrawable();
        // 正常态
        drawable.addState(new int[] { android.R.attr.state_enabled, -android.R.attr.state_pressed }, normalDrawable);
        // 高亮态
        drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
        // Shows the first added entry, the normal image, until a view applies its own state.
        drawable.selectDrawable(0);
        return drawable;
    }

}
