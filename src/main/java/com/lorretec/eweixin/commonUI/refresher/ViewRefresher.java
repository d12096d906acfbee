/*
 * Maps view ids to strategies and, on doRefresh, finds each id under the root view and lets its
 * strategy resize that view. A second addStrategy for the same id replaces the first.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 放置各种refresh的策略 达到刷新的目的。
 */
public class ViewRefresher {
    private View rootView;
    private Map<Integer,RefreshStrategy> childViewMap = new HashMap<>();
    public void setRootView(View view){
        this.rootView = view;
    }

    /**
     * After release the map is null, so this object cannot be reused; addStrategy or doRefresh
     * would throw.
     */
    public void release(){
        rootView = null;
        childViewMap.clear();
        childViewMap = null;
    }

    public void addStrategy(int resource,RefreshStrategy strategy){
        childViewMap.put(resource,strategy);
    }

    public void clearStrategy(){
        childViewMap.clear();
    }

    public void doRefresh(){
        if(rootView==null){
            return ;
        }
        Set<Integer> keys = childViewMap.keySet();
        for(Integer key:keys){
            RefreshStrategy refreshStrategy = childViewMap.get(key);
            // Ids not found in the current layout are skipped.
            View view = rootView.findViewById(key);
            if(refreshStrategy == null||view==null){
                continue;
            }
            // An exception from one strategy, such as one thrown for a view of the wrong type, is
            // dropped so the remaining views are still refreshed.
            try {
                refreshStrategy.onRefresh(view);
            }catch (Exception e){

            }
        }
    }


    public void removeAllStrategys() {
        childViewMap.clear();
    }
}
