/*
 * Lists groups of local search results, one row per SearchUnitBean. setdata replaces the beans,
 * keyword and session id, then reorders the beans so those holding results come first, with each
 * part sorted by the beans' natural order. getView builds a row by the bean's type through
 * SearchUnitHolderFactory and hands the bean, keyword and session id to the holder. It then hides
 * the load-more area or returns an empty view, as the holder's flags direct.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.factory.SearchUnitHolderFactory;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalUnitHolder;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchLocalUnitAdapter extends BaseAdapter {
	
	
	private static final String TAG = "SearchUnitAdapter";
	private LayoutInflater mInflater;
	private List<SearchUnitBean> mDatas;
	private Context mContext;
	private SearchUnitHolderFactory mFactory;
	
	private String keyWord = "";
	private String sessionid = "";
	
	public SearchLocalUnitAdapter(Context context){
		super();
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mDatas = new ArrayList<SearchUnitBean>();
		mFactory = SearchUnitHolderFactory.getInstance();
	}
	@Override
	public int getCount() {
		// setdata stores null for a null or empty list, so a null list counts as zero rows.
		return mDatas==null?0:mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is never reused; every call builds a new view by type, so no state carries
	 * between rows.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchUnitBean bean = mDatas.get(position);
		int type = bean.getType();
		View itemRootView = mFactory.GetSearchUnitView(mInflater, parent, type);
		SearchLocalUnitHolder searchUnitHolder = mFactory.getSearchLocalUnitHolder(mContext, type, itemRootView);
		searchUnitHolder.setData(bean, keyWord, sessionid);
		if(searchUnitHolder.isMoreDismiss) {
			searchUnitHolder.mLoadMoreRl.setVisibility(View.GONE);
		}
		if(searchUnitHolder.isAllDismiss) {
			// When isAllDismiss is set, the bound view is dropped and a blank item_empty_view row
			// is returned instead.
			itemRootView = View.inflate(mContext, R.layout.item_empty_view, null);
		}
		return itemRootView;
	}
	
	/**
	 * The keyword and session id are stored before notifyDataSetChanged, so the redraw binds with
	 * the new values.
	 */
	public void setdata( List<SearchUnitBean> mDatas ,String keyWord, String sessionid) {
		this.mDatas = mDatas;
		this.keyWord = keyWord;
		this.sessionid = sessionid;
		this.mDatas = splitSearchDatalistByData(this.mDatas);
		this.notifyDataSetChanged();
	}
	/**
	 * Returns null for null or empty input and drops null beans. For example, A(with data),
	 * B(empty), C(with data), null give prev [A,C] and posterior [B], each sorted by
	 * SearchUnitBean's compareTo, so the result is A and C in sorted order, followed by B.
	 */
	private List<SearchUnitBean> splitSearchDatalistByData(List<SearchUnitBean> datas) {
		if(datas==null||datas.size()==0) {
			return null;
		}
		List<SearchUnitBean> prev = new ArrayList<SearchUnitBean>();
		List<SearchUnitBean> posterior = new ArrayList<SearchUnitBean>();
		List<SearchUnitBean> result = new ArrayList<SearchUnitBean>();
		for(int i=0;i<datas.size();i++) {
			SearchUnitBean bean = datas.get(i);
			if(bean!=null) {
				if(bean.getData()!=null&&bean.getData().size()!=0) {
					prev.add(bean);
				}else {
					posterior.add(bean);
				}
			}
		}
		Collections.sort(prev);
		Collections.sort(posterior);
		result.addAll(prev);
		result.addAll(posterior);
		return result;
	}
}
