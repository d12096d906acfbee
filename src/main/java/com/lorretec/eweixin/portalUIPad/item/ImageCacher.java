/*
 * Keeps decoded bitmaps in a HashMap keyed by string, here the image path. init must run before
 * any other method, because the map is created there.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片缓存器，基于内存缓存
 */
public class ImageCacher {
    private Map<String,Bitmap> cacheMap;

    public void init(){
        cacheMap = new HashMap<>();
    }

    /**
     * Recycles every cached bitmap not yet recycled and empties the map, so bitmaps handed out
     * earlier must not be drawn afterwards.
     */
    public void destory(){
        for (String k:this.cacheMap.keySet()){
            Bitmap bitmap = cacheMap.get(k);
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        cacheMap.clear();
    }

    /**
     * 获取缓存
     * 可能为空
     */
    public Bitmap getFromCache(String key){
        return cacheMap.get(key);
    }

    /**
     * 添加缓存
     */
    public void addToCache(String key,Bitmap bm){
        cacheMap.put(key,bm);
    }

    /**
     * 清除某项缓存
     */
    public void removeFromCache(String key){
        cacheMap.remove(key);
    }
}
