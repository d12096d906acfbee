/*
 * Backs a list of Baidu map points of interest with single-row selection. notifyTip holds the
 * selected row index and starts at -1, so no row is marked until setNotifyTip is called; getView
 * shows the select icon only on the row whose position equals it. Row 0 gets a fixed label and its
 * address instead of its own name. setData and loadMoreData change the constructor's list in
 * place, then redraw.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.se.kkplus.R;

import java.util.List;

public class PlaceListAdapter extends BaseAdapter {
    
    
    /**
     * Same list object the constructor receives, so changes made here are visible to the caller
     * and the reverse.
     */
    List<PoiInfo> infoList;
    int notifyTip;
    private Context context;
    private TextView mWeizhiText;
    
    public PlaceListAdapter(Context context,List<PoiInfo> infoList) {
        this.infoList = infoList;
        this.notifyTip = -1;
        this.context = context;
    }
    
    /**
     * The redraw is what moves the icon: setting 3 shows it on row 3 and hides it on every other
     * visible row.
     */
    public void setNotifyTip(int notifyTip) {
        this.notifyTip = notifyTip;
        notifyDataSetChanged();
    }
    
    public int getNotifyTip() {
        return notifyTip;
    }
    
    @Override
    public int getCount() {
        if(infoList!=null)
            return infoList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        if(infoList!=null) {
            return infoList.get(i-1);
        }else{
            return null;
        }
    }
    
    /**
     * Clears and refills in place rather than swapping the reference, so infoList must be non-null
     * here, unlike in getCount.
     */
    public void setData(List<PoiInfo> list){
        this.infoList.clear();
        this.infoList.addAll(list);
        notifyDataSetChanged();
    }
    
    public void loadMoreData(List<PoiInfo> list){
        if(infoList!=null){
        	infoList.addAll(list);
        	Log.e("bdmap", "loadMoreData:"+infoList.size()+" infoList:"+infoList);
        	notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int i) {
    	return i;
    }
    
    public class ViewHolder {
    	TextView position_name;
    	TextView position_detail;
    	ImageView position_select;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder mHolder;
    	Log.e("bdmap", " getView:");
		PoiInfo info = infoList.get(position);
		// Inflates and caches the child views in a holder only for a new row; a recycled row takes
		// its holder back from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.location_msg_item,
					null);
			mHolder = new ViewHolder();
			mHolder.position_name = (TextView) convertView
					.findViewById(R.id.position_name);
			mHolder.position_detail = (TextView) convertView
					.findViewById(R.id.position_detail);
			mHolder.position_select = (ImageView) convertView
					.findViewById(R.id.select_icon);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set visibility because a recycled view may still show the icon from an
		// earlier row.
		if(position == notifyTip) {
			mHolder.position_select.setVisibility(View.VISIBLE);
		}else{
			mHolder.position_select.setVisibility(View.INVISIBLE);
		}
		if(position == 0){
        	mHolder.position_name.setText("位置");
        	mHolder.position_detail.setText(info.address);
        }else{
        	mHolder.position_name.setText(info.name);
        	mHolder.position_detail.setText(info.address);
        }
		return convertView;
	}
}
