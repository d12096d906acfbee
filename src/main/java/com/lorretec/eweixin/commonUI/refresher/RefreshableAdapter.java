/*
 * Adapter base that builds each row with childGetView and then lets refreshView apply per-position
 * state, so recycled rows are set again every time. Failures in either step are logged, not
 * thrown. A failed build returns the recycled convertView, which is null when there is none, and a
 * failed refresh returns the row without its refresh.
 */
package com.lorretec.eweixin.commonUI.refresher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.common.log.Log;

/**
 * 适用于可进行刷新的adapter
 */
public abstract class RefreshableAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        try {
            view = childGetView(position,convertView,parent);

        }catch (Exception e) {
            Log.error("RefreshableAdapter", "",e);
            return convertView;
        }
        try {
            refreshView(view, position);
        } catch (Exception e) {
            Log.error("RefreshableAdapter", "",e);
            return view;
        }
        return view;
    }

    public abstract View childGetView(int position, View convertView, ViewGroup parent);

    public abstract void refreshView(View view,int position);

}
