/*
 * Feeds a ListView from a list of app ids. The row at position 0 is always a 1-pixel white
 * divider; every other row shows the app's icon and name looked up in AppModule, or a fallback
 * name when the app is unknown. remove and insert change the list and refresh the view. Two view
 * types keep the divider and normal rows from being recycled into each other.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.se.kkplus.R;

import java.util.ArrayList;

public class DragListAdapter extends BaseAdapter {
    public static final String TAG = "DragListAdapter";
    private Context context;

    /**
     * 当前绑定的列表数据
     */
    private ArrayList<String> dataList;

    /**
     * 构造方法
     *
     * @param context 当前的Context对象
     */
    public DragListAdapter(Context context, int parent_viewId, ArrayList<String> sourceData) {
        this.context = context;
        this.dataList = sourceData;
    }

    /**
     * 获取数据
     *
     * @return 当前长按下可以拖动的适配器的数据
     */
    public ArrayList<String> getDataList() {
        // A shallow copy: reordering or editing the returned list does not affect the adapter.
        return (ArrayList<String>) dataList.clone();
    }

    @Override
    public String toString() {
        // Used for its logging: prints the size and every entry, then returns an empty string.
        Log.info(TAG, "dataList size >> :" + dataList.size());
        for (String s : dataList) {
            Log.info(TAG, "> " + s);
        }
        return "";
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 移除一行数据
     *
     * @param item 需要移除的数据项
     */
    public void remove(String item) {
        // Removes only the first equal id, and does nothing if the id is absent; the view is
        // refreshed either way.
        dataList.remove(item);
        this.notifyDataSetChanged();
    }

    /**
     * 插入新列表
     *
     * @param item  插入的数据
     * @param index 插入的位置
     */
    public void insert(String item, int index) {
        // Index must be between 0 and size, or ArrayList throws. Position 0 is always drawn as the
        // divider, so inserting at 0 turns the new id into the divider row and pushes the old
        // first id into a normal row.
        dataList.add(index, item);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String appId = dataList.get(position);
        // May be null; this is handled below with a placeholder name.
        App app = AppModule.getInstance().getApp(appId);
        if (convertView == null) {
            // The divider is built in code, 1 pixel high, and returned at once without binding.
            if (position == 0) {
                //分界线，用于区分不可拖动区域和可拖动区域
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                TextView textView = new TextView(context);
                textView.setLayoutParams(lp);
                textView.setBackgroundColor(Color.WHITE);
                return textView;
            } else {
                //创建一个新的convertView，并给其设置内容
                convertView = (View) View.inflate(context, R.layout.drag_list_item, null);
            }
        }

        // A recycled view at position 0 is always a divider, because getItemViewType gives it its
        // own type.
        if (position == 0) {
            //是分界线，直接返回
            return convertView;
        }
        ImageView iconview = (ImageView) convertView.findViewById(R.id.app_icon);
        TextView textView = (TextView) convertView.findViewById(R.id.drag_list_item_text);
        // Text size is reapplied on every bind, since recycled rows may carry an older size.
        TextSizeStrategy strategy = new TextSizeStrategy(17);
        strategy.refreshSelf(textView);
        if(iconview == null || textView == null){
            return convertView;
        }else{
            if (app != null) {
                iconview.setImageBitmap(AppModule.getInstance().getAppIcon(app.getAppId()));
                textView.setText(app.getAppName());
            } else {
                // An unknown app id gets no icon background and a generic placeholder name.
                iconview.setBackgroundDrawable(null);
                textView.setText(context.getResources().getString(R.string.str_xx_app));
            }
        return convertView;
        }
    }
        @Override
        public long getItemId ( int position){
            // The id is just the position, so it changes whenever rows are moved.
            return position;
        }

        @Override
        public int getItemViewType ( int position){
            //判断当前显示的item是否为分界线
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        /**
         * 返回视图类型总数，这里分两种
         */
        @Override
        public int getViewTypeCount () {
            return 2;
        }
    }
