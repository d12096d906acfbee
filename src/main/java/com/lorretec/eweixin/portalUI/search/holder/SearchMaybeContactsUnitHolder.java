/*
 * Shows up to three people matching the keyword as one section of the search results. A row tap
 * passes the person to SearchLateDAO and opens ShowPersonDetailActivity by user ID. The more
 * control opens SearchContactsActivity with the keyword stored by the last update.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.search.SearchContactsActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchContactsAdapter;
import com.lorretec.eweixin.portalUI.search.searchDao.SearchLateDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * <li>类名称：com.lorretec.eweixin.portalUI.search.holder.SearchMaybeContactsUnitHolder
 */
public class SearchMaybeContactsUnitHolder extends SearchUnitHolder<PersonInfo>{
    private SearchContactsAdapter mAdapter;
    private String keyWord = "";
    private List<PersonInfo> mInfoList = new ArrayList<>();
    public SearchMaybeContactsUnitHolder(Context mContext, View mContentView) {
        super(mContext, mContentView);
    }

    public SearchMaybeContactsUnitHolder(Context mContext, View mContentView, String keyWord) {
        super(mContext, mContentView);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Created once over mInfoList; setDataAction and onItemClickAction use mAdapter directly,
        // so this must run before either.
        if(mAdapter == null){
            mAdapter = new SearchContactsAdapter(mContext,mInfoList,keyWord);
        }
        return mAdapter;
    }

    @Override
    protected int getLimitNum() {
        return 3;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<PersonInfo> data,String k) {
        this.keyWord = k;
        // isMoreDismiss is set on every update whatever the count, and isAllDismiss whenever the
        // list is null or empty; the adapter gets the data either way.
        this.isMoreDismiss = true;
        if(data == null || data.size() == 0){
            isAllDismiss = true;
        }
        mAdapter.setDatas(data,keyWord);
    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        PersonInfo personInfo = (PersonInfo) mAdapter.getItem(position);
        SearchLateDAO.setSearchLateBen(personInfo);
        Intent personDetail = new Intent(mContext, ShowPersonDetailActivity.class);
        // Only userID goes to the detail screen, not the PersonInfo object.
        personDetail.putExtra("userID", personInfo.userID);
        mContext.startActivity(personDetail);
    }

    @Override
    protected void onMoreClickAction(View v) {
        Intent intent = new Intent(mContext,SearchContactsActivity.class);
        intent.putExtra("keyWord",keyWord);
        mContext.startActivity(intent);
    }
}
