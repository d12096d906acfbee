/*
 * Caches handle drawables in a map keyed by integer type, created lazily. Each
 * getSelectionItemDrawables call fills types 7, 5, 4 and 6 from the default ResourceManager only
 * where no entry exists. So a drawable set through setSelectionItemDrawable persists,
 * resetSelectionItemDrawable makes the next get reload the default, and clear drops the whole map
 * until the next get.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.util.HashMap;

/**
 * 管理选择框手柄使用的图片资源。
 *
 */
public class ItemDrawableController {
    //选择框四角缩放手柄的图片
    private HashMap<Integer, Drawable> mSelectionItemDrawables;

    private void loadSelectionItemDrawable(ResourceManager mgr, int type, String aDrawableName){
        if(!mSelectionItemDrawables.containsKey(type)){
            mSelectionItemDrawables.put(type, mgr.getDrawable(aDrawableName));
        }
    }

    @SuppressLint("UseSparseArrays")
    private void loadSelectionItemDrawables() {
        ResourceManager mgr = ResourceManager.getDefault();
        // clear sets the map to null, so it is rebuilt here.
        if(mSelectionItemDrawables==null)
            mSelectionItemDrawables = new HashMap<Integer, Drawable>();
        
        loadSelectionItemDrawable(mgr, 7, "selection_item_northwest");
        loadSelectionItemDrawable(mgr, 5, "selection_item_southeast");
        loadSelectionItemDrawable(mgr, 4, "selection_item_northeast");
        loadSelectionItemDrawable(mgr, 6, "selection_item_southwest");
    }
    
    public void clear(){
        if(mSelectionItemDrawables==null)
            return;
        mSelectionItemDrawables.clear();
        mSelectionItemDrawables = null;
    }
    
    /**
     * Returns the cached map itself, so changes the caller makes alter the cache.
     */
    public HashMap<Integer, Drawable> getSelectionItemDrawables(){
        loadSelectionItemDrawables();
        return mSelectionItemDrawables;
    }

    /**
     * Removing the entry lets the next getSelectionItemDrawables reload the default for that type.
     */
    public void resetSelectionItemDrawable(int type){
        if(mSelectionItemDrawables!=null && mSelectionItemDrawables.containsKey(type))
            mSelectionItemDrawables.remove(type);        
    }
    
    @SuppressLint("UseSparseArrays")
    public void setSelectionItemDrawable(int type, Drawable selectionItemDrawable){
        if(mSelectionItemDrawables==null)
            mSelectionItemDrawables = new HashMap<Integer, Drawable>();
        if(mSelectionItemDrawables.containsKey(type)){
            mSelectionItemDrawables.remove(type);
        }
        mSelectionItemDrawables.put(type, selectionItemDrawable);
    }

}
