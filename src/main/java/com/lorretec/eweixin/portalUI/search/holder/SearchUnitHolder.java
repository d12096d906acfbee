/*
 * Provides the shared base for one titled section of a search results page, which holds a header,
 * a result list, a "no result" panel and a "more" row. The constructor finds these views, attaches
 * the subclass adapter and routes list taps and "more" taps to abstract hooks. Callers then pass
 * each result bean to setData. setData sets the title and switches between the list and the blank
 * panel. It then trims the list to getLimitNum and hands the rest to setDataAction.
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

public abstract class SearchUnitHolder<T> {
    protected Context mContext;
    protected TextView mTitleTv;
    protected TextView mLoadMoreTv;
    protected RelativeLayout mBlankLl;
    protected TextView mBlankTv;
    protected ListView mSearchCotentList;
    protected View mContentView;
    public RelativeLayout mLoadMoreRl;
    /**
     * Public flags that subclasses set and outside code reads, and this class never checks either
     * of them.
     */
    public boolean isAllDismiss = false;//空白UI是否被隐藏
    public boolean isMoreDismiss = false;//更多查看对应的UI是否需要隐藏

    public SearchUnitHolder(Context context, View contentView) {
        this.mContext = context;
        this.mContentView = contentView;
        mTitleTv = (TextView) mContentView.findViewById(R.id.title);
        mLoadMoreTv = (TextView) mContentView.findViewById(R.id.load_more_tv);
        mBlankLl = (RelativeLayout) mContentView.findViewById(R.id.blank_rl);
        mBlankTv = (TextView) mContentView.findViewById(R.id.blank_tv);
        mSearchCotentList = (ListView) mContentView.findViewById(R.id.search_content_rv);
        mLoadMoreRl = (RelativeLayout)mContentView.findViewById(R.id.load_more_rl);
        // getAdapter runs inside this constructor, before any subclass field initializers or
        // constructor body have run, so an adapter built here cannot rely on subclass state.
        mSearchCotentList.setAdapter(getAdapter());

        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(18,20,24);
        textSizeStrategy.refreshSelf(mLoadMoreTv);

        mSearchCotentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchUnitHolder.this.onItemClickAction(parent, view, position, id);
            }
        });

        // The "more" row and the blank panel both lead to onMoreClickAction, so tapping the
        // no-result message also starts the wider search.
        mLoadMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchUnitHolder.this.onMoreClickAction(v);
            }
        });

        mBlankLl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                SearchUnitHolder.this.onMoreClickAction(view);
            }
        });
    }

    //判断是否有结果，设置相应的显示UI
    protected void setResultUI(boolean result) {
        String noResultLocalStr = mContext.getString(R.string.str_search_no_result_local);
        String noResultLocalMoreStr = mContext.getString(R.string.str_search_no_result_local_more);
        String searchMoreStr = mContext.getString(R.string.str_search_more);
        // Joins the two messages and underlines only the second. For example, with lengths 5 and 4
        // the underline spans offsets 5 to 9.
        SpannableString spanStr = new SpannableString(noResultLocalStr + noResultLocalMoreStr);
        spanStr.setSpan(new UnderlineSpan(), noResultLocalStr.length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (result) {
            mBlankLl.setVisibility(View.GONE);
            mSearchCotentList.setVisibility(View.VISIBLE);
            mLoadMoreTv.setText(searchMoreStr);
        } else {
            // An empty result hides both the list and the "more" row and shows the underlined
            // message.
            mBlankTv.setText(spanStr);
            mBlankLl.setVisibility(View.VISIBLE);
            mSearchCotentList.setVisibility(View.GONE);
            mLoadMoreRl.setVisibility(View.GONE);
        }
    }

    protected abstract void onItemClickAction(AdapterView<?> parent, View view, int position, long id);

    /**
     * 点击查看更多按钮时执行对应的跳转操作
     * @param view
     */
    protected abstract void onMoreClickAction(View view);

    /**
     * @return adapter
     */
    protected abstract BaseAdapter getAdapter();

    /**
     * @param lists 需要显示的数据
     */
    protected abstract void setDataAction(List<T> lists, String keyWord);

    /**
     * @return limitNum 限制显示个数，不大于0时不限制
     */
    protected int limitNum = -1;
    protected abstract int getLimitNum();

    /**
     * @param bean
     */
    public void setData(SearchUnitBean<T> bean, String keyWord) {
        mTitleTv.setText(bean.getTitle());
        List<T> lists = bean.getData();
        // A null or empty list counts as no result.
        boolean result = ((lists == null || lists.size() == 0) ? false : true);
        // The UI is switched before any trimming, so the decision uses the full, untrimmed list
        // size.
        setResultUI(result);
        // A limit of zero or less keeps every item. For a limit of 2 with 5 items, the sublist
        // view of items 0 and 1 is passed on.
        if(getLimitNum() > 0 && lists != null && lists.size() > getLimitNum()) {
            lists = lists.subList(0,getLimitNum());
        }
        setDataAction(lists, keyWord);
    }

}
