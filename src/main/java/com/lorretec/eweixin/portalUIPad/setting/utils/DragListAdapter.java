/*
 * Feeds a list of app ids to a list view and turns each id into a row with the app's icon and
 * name, looked up through AppModule. Position 0 is kept for a one-pixel white spacer, and the two
 * view types stop that spacer from being recycled into app rows, or the other way round. The list
 * given to the constructor also backs the ArrayAdapter.
 */
package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *@Description 拖动列表适配器
 **/
public class DragListAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> dataList;

    public static final String TAG = "DragListAdapter";

    public DragListAdapter(Context context,int resource,ArrayList<String> data){
        super(context,resource,data);
        this.context = context;
        this.dataList = data;
    }
    public ArrayList<String> getDataList(){
        // ArrayList.clone is shallow: the copy is a new list holding the same strings, so
        // reordering it leaves the adapter untouched.
        return (ArrayList<String>)dataList.clone();
    }

    /**
     * Logs the size and every id for debugging, and returns an empty string rather than a
     * description.
     */
    public String toString(){
        Log.info(TAG,"dataList size >> :"+dataList.size());
        Iterator<String> it = dataList.iterator();
        while(it.hasNext()){
            String appId = it.next();
            Log.info(TAG, "> "+appId);
        }
        return "";
    }

    public View getView(int position,View convertView,ViewGroup parent){

        String appId = dataList.get(position);
        // Null when AppModule does not know the id; the row then shows a placeholder.
        App model = AppModule.getInstance().getApp(appId);

        if(null == convertView){
            //仿top添加一个距离
            if(0 == position){
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                TextView spaceTopTv = new TextView(context);
                spaceTopTv.setLayoutParams(param);
                spaceTopTv.setBackgroundColor(Color.WHITE);
                return spaceTopTv;
            }

            convertView = View.inflate(context, R.layout.drag_list_item, null);

        }
        // A recycled view at position 0 is the spacer, because its view type differs from app
        // rows.
        if(0 == position){
            return convertView;
        }

        ImageView text_view = (ImageView)convertView.findViewById(R.id.app_icon);
        TextView title_view = (TextView)convertView.findViewById(R.id.drag_list_item_text);
        if(text_view != null && title_view != null){
            if(model!=null){
                text_view.setImageBitmap(AppModule.getInstance().getAppIcon(model.getAppId()));
                title_view.setText(model.getAppName());
            }else{
                // Unknown app: clears the icon's background and shows the generic placeholder
                // name.
                text_view.setBackgroundDrawable(null);
                title_view.setText(context.getResources().getString(R.string.str_xx_app));
            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if(0 == position){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
