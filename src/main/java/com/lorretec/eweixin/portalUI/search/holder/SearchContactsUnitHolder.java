/*
 * Lists PersonInfo contact matches for a keyword in one search result section, using a lazily
 * built SearchContactsAdapter. Tapping a row first records the person through SearchLateDAO, then
 * opens ShowPersonDetailActivity by userID. The more action opens SearchContactsActivity with the
 * current keyword.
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

public class SearchContactsUnitHolder extends SearchUnitHolder<PersonInfo> {
    private String keyWord = "";
    private List<PersonInfo> mInfoList = new ArrayList<>();
    private SearchContactsAdapter mAdapter;

    public SearchContactsUnitHolder(Context context, View view) {
        super(context, view);
    }

    public SearchContactsUnitHolder(Context context, View view, String keyWord) {
        super(context, view);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter == null) {
            // Built once, using the keyword current at that moment. Later keywords reach the
            // adapter only through setDataAction.
            mAdapter = new SearchContactsAdapter(mContext, mInfoList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<PersonInfo> list, String keyWord) {
        // getAdapter must have run first, because mAdapter is used here without a null check.
        this.keyWord = keyWord;
        mAdapter.setDatas(list, keyWord);

    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        PersonInfo personInfo = (PersonInfo) mAdapter.getItem(position);
        // The tapped person is stored through SearchLateDAO before the detail screen is started.
        SearchLateDAO.setSearchLateBen(personInfo);

        Intent intent = new Intent(mContext, ShowPersonDetailActivity.class);
        // The detail screen receives only the userID, not the whole PersonInfo.
        intent.putExtra("userID", personInfo.userID);
        mContext.startActivity(intent);
    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchContactsActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLimitNum() {
        // Reports a limit of 3 to SearchUnitHolder.
        return 3;
    }
}
