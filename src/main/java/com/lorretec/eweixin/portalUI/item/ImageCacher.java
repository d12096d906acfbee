/*
 * Keeps bitmaps by string key in a plain, unsynchronized HashMap. init must be called before any
 * other method, because it creates the map that all other calls use. destory recycles every cached
 * bitmap not already recycled, then empties the map.
 */
package com.lorretec.eweixin.portalUI.item;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageCacher {
    private Map<String,Bitmap> cacheMap;

    public void init(){
        cacheMap = new HashMap<>();
    }

    /**
     * Any bitmap still shown elsewhere can no longer be drawn once this runs.
     */
    public void destory(){
        Iterator<String> iterator = cacheMap.keySet().iterator();
        while(iterator.hasNext()){
            String tmpKey = iterator.next();
            Bitmap bmpTmp = cacheMap.get(tmpKey);
            if(bmpTmp != null && !bmpTmp.isRecycled()){
                bmpTmp.recycle();
            }
        }
        cacheMap.clear();
    }

    public Bitmap getFromCache(String key){
        return cacheMap.get(key);
    }

    /**
     * Adding under an existing key replaces the old bitmap without recycling it.
     */
    public void addToCache(String key,Bitmap bmp){
        cacheMap.put(key,bmp);
    }

    /**
     * Removing does not recycle, so the caller keeps ownership of that bitmap.
     */
    public void removeFromCache(String key){
        cacheMap.remove(key);
    }
}
