/*
 * Base for local-search result sections: binds the section views, installs the subclass adapter
 * and sends list, more-row and blank-area clicks to abstract hooks. Results come in through
 * setData, which sets the title and picks the result or empty layout via setResultUI. It then
 * trims to getLimitNum when that is positive and hands the list to setDataAction. The constructor
 * calls getAdapter, so that hook runs before a subclass's own field initializers.
 */
package com.lorretec.eweixin.portalUI.search.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.se.kkplus.R;

import java.util.List;

public abstract class SearchLocalUnitHolder<T> {
    /**
     * Public flags that the subclasses here set; this class never reads them.
     */
    public boolean isAllDismiss = false;
    public boolean isMoreDismiss = false;

    public RelativeLayout mLoadMoreRl;
    protected Context mContext;
    protected int limitNum = -1;//显示多少条时需显示更多，-1即不限
    protected View mContentView;
    protected TextView mTitleTv,mLoadMoreTv,mBlankTv;
    protected ListView mSearchCotentList;
    protected RelativeLayout mBlankLl;
    /**
     * mContentView must contain every id looked up below; a missing one leaves its field null, and
     * the adapter and listener calls here or the setters in setData then throw.
     */
    public SearchLocalUnitHolder(Context mContext, View mContentView) {
        this.mContext = mContext;
        this.mContentView = mContentView;
        mTitleTv = (TextView) this.mContentView.findViewById(R.id.title);
        mLoadMoreTv = (TextView) this.mContentView.findViewById(R.id.load_more_tv);
        mBlankLl = (RelativeLayout) this.mContentView.findViewById(R.id.blank_rl);
        mBlankTv = (TextView) this.mContentView.findViewById(R.id.blank_tv);
        mSearchCotentList = (ListView) this.mContentView.findViewById(R.id.search_content_rv);
        mLoadMoreRl = (RelativeLayout) this.mContentView.findViewById(R.id.load_more_rl);

        mSearchCotentList.setAdapter(getAdapter());

        new TextSizeStrategy(18, 20, 24).refreshSelf(mLoadMoreTv);

        mSearchCotentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickAction(parent, view, position, id);
            }
        });

        mLoadMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClickAction(v);
            }
        });

        // Sharing the more handler means a tap on the empty-result message does the same as a tap
        // on the more row.
        mBlankLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClickAction(v);
            }
        });
    }

    /**
     * Subclasses may override this; the underline covers only the str2 part, so with a 6-char str1
     * and a 4-char str2 it spans offsets 6 to 10.
     */
    protected void setResultUI(boolean haveData){
        String str1 = mContext.getString(R.string.str_search_no_result_local);
        String str2 = mContext.getString(R.string.str_search_no_result_local_more);
        String str3 = mContext.getString(R.string.str_search_more2);
        SpannableString clickSpan = new SpannableString(str1+str2);
        //下划线
        clickSpan.setSpan(new UnderlineSpan(), str1.length(), clickSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(haveData){
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(str3);
        }else{
            mBlankTv.setText(clickSpan);
            mBlankLl.setVisibility(View.VISIBLE);
            mSearchCotentList.setVisibility(View.GONE);
            mLoadMoreRl.setVisibility(View.GONE);
        }
    }

    public void setData(SearchUnitBean<T> data,String k,String sI){
        this.mTitleTv.setText(data.getTitle());
        List<T> l = data.getData();
        boolean showResultUI = false;
        // haveData is true only for a non-null, non-empty list, and setResultUI runs before any
        // trimming.
        if(l != null && l.size() != 0){
            showResultUI = true;
        }else{
            showResultUI = false;
        }
        setResultUI(showResultUI);
        // A positive limit trims: 5 items with limit 3 become subList(0,3), a view of the first
        // three; a limit of -1 or 0 passes the list unchanged, and null stays null.
        if(getLimitNum() > 0){
            if(l != null && l.size() > getLimitNum()){
                l = l.subList(0,getLimitNum());
            }
        }
        setDataAction(l,k,sI);
    }

    /**
     * getAdapter is called once by the constructor, the click hooks by the listeners, and
     * getLimitNum and setDataAction by setData.
     */
    protected abstract BaseAdapter getAdapter();
    protected abstract int getLimitNum();
    protected abstract void onItemClickAction(AdapterView<?> parent, View view, int position, long id);
    protected abstract void setDataAction(List<T> data,String k,String sI);
    protected abstract void onMoreClickAction(View v);
}
