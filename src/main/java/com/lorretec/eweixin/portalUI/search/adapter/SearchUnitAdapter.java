/*
 * Lists search result units, one row per unit, placing units that have results ahead of empty
 * ones. setdata stores the units and the keyword, reorders them and refreshes the list. For each
 * position, getView asks SearchUnitHolderFactory for a view and a holder matching the unit's type
 * and passes the unit and keyword to the holder. It then hides the load-more area, or swaps the
 * whole row for an empty view, according to the holder's flags.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.factory.SearchUnitHolderFactory;
import com.lorretec.eweixin.portalUI.search.holder.SearchUnitHolder;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchUnitAdapter extends BaseAdapter {
    private static final String TAG = "SearchUnitAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SearchUnitBean> mDatas;

    private SearchUnitHolderFactory mFactory;

    /**
     * Starts with an empty list, so getCount returns 0 until setdata is called.
     */
    public SearchUnitAdapter(Context c) {
        mInflater = LayoutInflater.from(c);
        mContext = c;
        this.mDatas = new ArrayList<SearchUnitBean>();
        this.mFactory = SearchUnitHolderFactory.getInstance();
    }

    @Override
    public int getCount() {
        // mDatas becomes null when setdata gets a null or empty list, so this check keeps the
        // count at 0 instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchUnitBean bean = mDatas.get(position);
        int type = bean.getType();
        // The incoming convertView is not reused; the factory supplies the view for this unit's
        // type on every call.
        convertView = this.mFactory.GetSearchUnitView(mInflater, parent, type);
        SearchUnitHolder holder = this.mFactory.getSearchUnitHolder(mContext, type, convertView);
        holder.setData(bean, keyWord);
        if (holder.isMoreDismiss) {
            holder.mLoadMoreRl.setVisibility(View.GONE);
        }
        // When the holder marks the whole unit dismissed, an empty item view is returned in place
        // of the bound one.
        if (holder.isAllDismiss) {
            convertView = View.inflate(mContext, R.layout.item_empty_view, null);
        }
        return convertView;
    }

    private String keyWord="";

    public void setdata(List<SearchUnitBean> list,String keyWord) {
        mDatas = list;
        // The keyword is stored before the refresh so the holders bound afterward receive it in
        // setData.
        this.keyWord = keyWord;
        mDatas = splitSearchDatalistByData(mDatas);
        notifyDataSetChanged();
    }

    // Units with results come first, each group sorted on its own
    private List<SearchUnitBean> splitSearchDatalistByData(List<SearchUnitBean> list){
        // Null or empty input yields null rather than an empty list.
        if(list == null || list.size() ==0){
            return null;
        }
        List<SearchUnitBean> resultList = new ArrayList<>();
        List<SearchUnitBean> datalist = new ArrayList<>();
        List<SearchUnitBean> nodatalist = new ArrayList<>();

        // Null entries are dropped. For example, [A with no results, B with 2, null, C with 1]
        // becomes B and C in SearchUnitBean's own ordering, followed by A.
        for (int i = 0 ; i < list.size(); i++){
            SearchUnitBean searchUnitBean = list.get(i);
            if (searchUnitBean !=null){
                if(searchUnitBean.getData() != null && searchUnitBean.getData().size() != 0){
                    datalist.add(searchUnitBean);
                }else{
                    nodatalist.add(searchUnitBean);
                }
            }
        }
        // Collections.sort uses the beans' natural ordering, so SearchUnitBean must be Comparable.
        Collections.sort(datalist);
        Collections.sort(nodatalist);
        resultList.addAll(datalist);
        resultList.addAll(nodatalist);
        return resultList;
    }

}
