/*
 * Feeds a grid of search categories: the constructor and setDatas turn a list of show types into
 * category entries through SearchCategoryFactory, and getView binds each entry's name string
 * resource into an item_search_category view. After position 0 is bound once, its view is cached
 * in zeroView and handed back unchanged on later calls, with isFristGetZero telling whether that
 * cache is live. setDatas resets the cache, and so does a recycled zeroView arriving for another
 * position. Every third cell hides its separator line.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;
import com.lorretec.eweixin.portalUI.search.factory.SearchCategoryFactory;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索分类适配器
 */
public class CategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchCategoryFactory.CategoryInfo> mList = new ArrayList<>();
    /**
     * The view last bound for position 0; null before the first bind and after any reset.
     */
    View zeroView ;
    /**
     * True until position 0 has been bound once; after that, position 0 gets back the view
     * cached in zeroView until the list changes or that view is recycled for another position.
     */
    boolean isFristGetZero = true;
    public CategoryAdapter(Context context, List<SearchMultiActivity.ShowType> datas){
        mContext = context;
        mList = SearchCategoryFactory.getInstance().getCategoryInfoListByType(datas);
    }

    /**
     * Swaps in a new category list and drops the cached zeroView, so position 0 is bound again.
     */
    public void setDatas(List<SearchMultiActivity.ShowType> datas){
        mList = SearchCategoryFactory.getInstance().getCategoryInfoListByType(datas);
        zeroView = null;
        isFristGetZero = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any position.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty list returns null instead of indexing into it.
        if(mList.size() == 0){
            return null ;
        }
        return mList.get(position);
    }


    /**
     * Returns the adapter's own list reference, so changes made through it reach the adapter
     * directly.
     */
    public List<SearchCategoryFactory.CategoryInfo> getData(){
        return mList;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 skips binding entirely once cached and ignores the convertView offered.
        if(position == 0 && isFristGetZero == false){
            return zeroView ;
        }

        // When the list recycles the cached position-0 view for another row, the cache is dropped
        // so position 0 gets its own view on its next call instead of sharing this one.
        if(position != 0 && convertView != null && convertView == zeroView){
            zeroView = null;
            isFristGetZero = true;
        }

        SearchCategoryFactory.CategoryInfo info = mList.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_search_category, null);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.item_search_line = convertView.findViewById(R.id.item_search_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mContext.getText(info.nameId));
        //每行最后一个把线去掉
        if( (position+1) % 3 == 0 ){
            holder.item_search_line.setVisibility(View.GONE);
        }
        // Only the first bind of position 0 after a reset stores the view; later calls return it
        // through the early exit above.
        if(position == 0 && isFristGetZero == true){
            zeroView = convertView;
            isFristGetZero = false ;
        }
        return convertView;
    }


    public static class ViewHolder {
        public TextView name;
        public View item_search_line;
    }
}
