/*
 * Backs a list of Baidu map search results, where each row shows a point's name and address with
 * no selection mark. The list passed to the constructor is kept and changed in place by setData
 * and loadMoreData, and getInfoList hands back that same object. setNotifyTip only stores the
 * index, and getView never reads it.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.se.kkplus.R;

import java.util.List;

public class SearchPlaceListAdapter extends BaseAdapter {
    
    
    private List<PoiInfo> infoList;
    int notifyTip;
    private Context context;
    private TextView mWeizhiText;
    
    public SearchPlaceListAdapter(Context context,List<PoiInfo> infoList) {
        this.infoList = infoList;
        this.notifyTip = -1;
        this.context = context;
    }
    public void setData(List<PoiInfo> list){
        this.infoList.clear();
        this.infoList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Unlike PlaceListAdapter, this does not call notifyDataSetChanged, so nothing redraws on this
     * call alone.
     */
    public void setNotifyTip(int notifyTip) {
        this.notifyTip = notifyTip;
    }
    
    
    /**
     * Returns the live list, not a copy, so a caller that edits it must call notifyDataSetChanged
     * itself.
     */
    public List<PoiInfo> getInfoList() {
    	return infoList;
    }
    @Override
    public int getCount() {
        if(infoList!=null)
            return infoList.size();
        else
            return 0;
    }
    
    public void loadMoreData(List<PoiInfo> list){
        if(infoList!=null){
        	infoList.addAll(list);
        	notifyDataSetChanged();
        }
    }
    
    @Override
    public Object getItem(int i) {
        if(infoList!=null) {
            return infoList.get(i-1);
        }else{
            return null;
        }
    }
    
    @Override
    public long getItemId(int i) {
    	return i;
    }
    
    public class ViewHolder {
    	TextView position_name;
    	TextView position_detail;
    }
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder mHolder;
		// The row is read before the view is built, so position must be below getCount.
		PoiInfo info = infoList.get(position);
		// A new row gets a holder caching its name and address views on the tag; a recycled row
		// takes the holder back, which works because every row here uses the same layout.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.location_msg_item,
					null);
			mHolder.position_name = (TextView) convertView
					.findViewById(R.id.position_name);
			mHolder.position_detail = (TextView) convertView
					.findViewById(R.id.position_detail);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.position_name.setText(info.name);
		mHolder.position_detail.setText(info.address);
		return convertView;
	}
    private class MyViewHolder{
    	TextView placeName;
    	TextView placeAddree;
    	ImageView placeSelected;
    }
}
