/*
 * A process-wide store of the selected emoticons in the order they were picked, keyed by each
 * bean's identify string. The list keeps the order and the map holds the beans, and
 * switchEoticonCache adds to or removes from both together so they stay in step.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录选择的表情符的缓存
 */
public class EmoticonCache {

    private static EmoticonCache instance;

    private EmoticonCache() {}

    /**
     * The instance is created on the first call.
     */
    public static EmoticonCache getInstance(){
        if(instance == null){
            instance = new EmoticonCache();
        }
        return instance;
    }

    private ArrayList<String> selectEmoticonList = new ArrayList<>();
    private Map<String, EmoticonBean> selectEmoticonMap = new HashMap<>();

    /**
     * Selecting the same key a second time deselects it. For example, with [A, B] selected,
     * switching A leaves [B].
     */
    public void switchEoticonCache(EmoticonBean bean){
        String key = bean.getIdentify();
        if(selectEmoticonMap.containsKey(key)){
            selectEmoticonList.remove(key);
            selectEmoticonMap.remove(key);
        }else{
            selectEmoticonList.add(key);
            selectEmoticonMap.put(key, bean);
        }
    }

    /**
     * Returns a new list, so callers cannot change the stored selection order.
     */
    public ArrayList<String> getEmoticonCache(){
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(selectEmoticonList);
        return temp;
    }

    /**
     * Returns null when position is past the end; for example, with two selected, position 2 gives
     * null.
     */
    public EmoticonBean getEmoticonBeanCache(int position){
        ArrayList<String> emoticonCache = getEmoticonCache();
        if(emoticonCache.size() > position){
            return selectEmoticonMap.get(emoticonCache.get(position));
        }
        return null;
    }

    public void clearCache(){
         selectEmoticonList.clear();
         selectEmoticonMap.clear();
    }

    public boolean isContainEmoticon(String key){
        return selectEmoticonMap.containsKey(key);
    }

    public int EmoticonCacheSize(){
        return selectEmoticonList.size();
    }
}
