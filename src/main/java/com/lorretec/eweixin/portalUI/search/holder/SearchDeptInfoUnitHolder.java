/*
 * Lists DeptInfo department matches for a keyword in one search result section, using a lazily
 * built SearchDeptInfoAdapter. Each new result list also resets the adapter's per-row showControl
 * flags. Tapping a row opens ShowDeptActivity for that department, and the more action opens
 * SearchDeptInfoActivity with the current keyword.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.search.SearchDeptInfoActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchDeptInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchDeptInfoUnitHolder extends SearchUnitHolder<DeptInfo> {
    private String keyWord = "";
    private List<DeptInfo> mInfoList = new ArrayList<>();
    private SearchDeptInfoAdapter mAdapter;

    public SearchDeptInfoUnitHolder(Context context, View view) {
        super(context, view);
    }

    public SearchDeptInfoUnitHolder(Context context, View view, String keyWord) {
        super(context, view);
        this.keyWord = keyWord;
    }

    @Override
    protected BaseAdapter getAdapter() {
        if (mAdapter == null) {
            // Built once, using the keyword current at that moment. Later keywords reach the
            // adapter only through setDataAction.
            mAdapter = new SearchDeptInfoAdapter(mContext, mInfoList, keyWord);
        }
        return mAdapter;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void setDataAction(List<DeptInfo> list, String keyWord) {
        // getAdapter must have run first, because mAdapter is used below without a null check.
        this.keyWord = keyWord;
        mAdapter.setDatas(list, keyWord);
        // Replaces showControl with a new array holding one false flag per row. For example, 4
        // departments give 4 flags, and no flag from the previous results carries over.
        mAdapter.showControl = new boolean[list.size()];
        Log.e("ADC", "----------SearchDeptInfoAdapter-searchResultList:" + list);

    }

    @Override
    protected void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
        DeptInfo info = (DeptInfo) mAdapter.getItem(position);

        Intent intent = new Intent(mContext, ShowDeptActivity.class);
        // Only the departmentID is passed, under init_deptId.
        intent.putExtra("init_deptId", info.departmentID);
        mContext.startActivity(intent);
    }

    @Override
    protected void onMoreClickAction(View view) {
        Intent intent = new Intent(mContext, SearchDeptInfoActivity.class);
        intent.putExtra("keyWord", keyWord);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLimitNum() {
        // Reports a limit of 3 to SearchUnitHolder.
        return 3;
    }
}
