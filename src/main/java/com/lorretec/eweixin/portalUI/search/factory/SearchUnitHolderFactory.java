/*
 * Creates the row views and view holders for search result sections, keyed by the INDEX_TYPE
 * integers 0 through 11. Types 0 to 9 share the item_multi_search_unit layout and get their holder
 * from getSearchUnitHolder. Types 10 and 11 share item_multi_search_local_unit and get their
 * holder from getSearchLocalUnitHolder. Each public method switches on the type and returns null
 * for a type it has no case for. Each holder it returns comes from a private builder that
 * constructs one concrete class with the given context and view. The factory keeps no state beyond
 * its lazily created singleton.
 */
package com.lorretec.eweixin.portalUI.search.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorretec.eweixin.portalUI.search.holder.SearchAppUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchCollectionUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchContactsUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchDeptInfoUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchFileHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchGroupChatUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchGroupsUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalFileHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalMessageHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchLocalUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchMaybeContactsUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchMessageHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchPublicUnitHolder;
import com.lorretec.eweixin.portalUI.search.holder.SearchUnitHolder;
import com.se.kkplus.R;

/**
 * SearchUnitHolder工厂，用于创建各类SearchUnitHolder
 *
 */
public class SearchUnitHolderFactory {
    /**
     * Set by the first getInstance call and reused after that.
     */
    private static SearchUnitHolderFactory mInstance;
    /**
     * These are the type keys for all three public switches. The values run 0 to 11 with no gaps.
     * Of these, only 10 and 11 use the local layout and SearchLocalUnitHolder.
     */
    public static final int INDEX_TYPE_MAYBECONTACTS = 0;
    public static final int INDEX_TYPE_CONTACTS = 1;
    public static final int INDEX_TYPE_GROUPS = 2;
    public static final int INDEX_TYPE_GROUPCHAT = 3;
    public static final int INDEX_TYPE_DEPTINFO=4;
    public static final int INDEX_TYPE_PUBLIC = 5;
    public static final int INDEX_TYPE_MSG = 6;
    public static final int INDEX_TYPE_APP = 7;
    public static final int INDEX_TYPE_COLLECTION = 8;
    public static final int INDEX_TYPE_FILES = 9;
    public static final int INDEX_TYPE_LOCAL_MSG = 10;
    public static final int INDEX_TYPE_LOCAL_FILE = 11;


    /**
     * Private, so the only instance comes from getInstance.
     */
    private SearchUnitHolderFactory() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static SearchUnitHolderFactory getInstance() {

        if (mInstance == null) {
            mInstance = new SearchUnitHolderFactory();
        }
        return mInstance;
    }

    //创建搜索结果UI
    public View GetSearchUnitView(LayoutInflater inflater, ViewGroup viewGroup, int type) {
        // Stays null for any type outside 0 to 11, and that null is what the method returns.
        View v = null;
        switch (type) {
            case INDEX_TYPE_MAYBECONTACTS:
            case INDEX_TYPE_CONTACTS:
            case INDEX_TYPE_GROUPS:
            case INDEX_TYPE_GROUPCHAT:
            case INDEX_TYPE_PUBLIC:
            case INDEX_TYPE_MSG:
            case INDEX_TYPE_APP:
            case INDEX_TYPE_COLLECTION:
            case INDEX_TYPE_FILES:
            case INDEX_TYPE_DEPTINFO:
                // Passing viewGroup with attachToRoot false lets the inflated root take layout
                // params from the parent without being added to it. Attaching the view is left to
                // whoever owns viewGroup.
                v = inflater.inflate(R.layout.item_multi_search_unit, viewGroup, false);
                break;
            case INDEX_TYPE_LOCAL_MSG:
            case INDEX_TYPE_LOCAL_FILE:
                // Local message rows and local file rows use their own layout, separate from the
                // ten other types.
                v = inflater.inflate(R.layout.item_multi_search_local_unit, viewGroup, false);
                break;
        }

        return v;
    }

    //创建 Holder
    public SearchUnitHolder getSearchUnitHolder(Context context, int type, View view) {
        // Covers types 0 to 9 only. Types 10, 11 and unknown values return null here, because the
        // local types are built by getSearchLocalUnitHolder. For example, type 4 goes to
        // getSearchDeptInfoHolder and yields a SearchDeptInfoUnitHolder.
        SearchUnitHolder holder = null;
        switch (type) {
            case INDEX_TYPE_MAYBECONTACTS:
                holder = getSearchMaybeContactsUnitHolder(context, view);
                break;
            case INDEX_TYPE_CONTACTS:
                holder = getSearchContactsUnitHolder(context, view);
                break;
            case INDEX_TYPE_GROUPS:
                holder = getSearchGroupsUnitHolder(context, view);
                break;
            case INDEX_TYPE_GROUPCHAT:
                holder = getSearchGroupChatUnitHolder(context, view);
                break;
            case INDEX_TYPE_PUBLIC:
                holder = getSearchPublicUnitHolder(context, view);
                break;
            case INDEX_TYPE_APP:
                holder = getSearchAPPsUnitHolder(context, view);
                break;
            case INDEX_TYPE_MSG:
                holder = getSearchMsgUnitHolder(context, view);
                break;
            case INDEX_TYPE_FILES:
                holder = getSearchFileHolder(context, view);
                break;
            case INDEX_TYPE_COLLECTION:
                holder = getSearchCollectionUnitHolder(context, view);
                break;
            case INDEX_TYPE_DEPTINFO:
                holder=getSearchDeptInfoHolder(context,view);
                break;
        }
        return holder;
    }

    public SearchLocalUnitHolder getSearchLocalUnitHolder(Context context, int type, View view) {
        // This is the counterpart for the two local types. Type 10 gives a
        // SearchLocalMessageHolder and type 11 a SearchLocalFileHolder. Every other type,
        // including 0 to 9, returns null.
        SearchLocalUnitHolder holder = null;
        switch (type) {
            case INDEX_TYPE_LOCAL_MSG:
                holder = getSearchLocalMsgUnitHolder(context, view);
                break;
            case INDEX_TYPE_LOCAL_FILE:
                holder = getSearchLocalFileHolder(context, view);
                break;
        }
        return holder;
    }

    //可能联系人
    private SearchUnitHolder getSearchMaybeContactsUnitHolder(Context context, View view) {
        // Each private builder below only calls one holder constructor with the given context and
        // view. Its declared return type, SearchUnitHolder or SearchLocalUnitHolder, decides which
        // public method can use it.
        return new SearchMaybeContactsUnitHolder(context, view);
    }

    //联系人
    private SearchUnitHolder getSearchContactsUnitHolder(Context context, View view) {
        return new SearchContactsUnitHolder(context, view);
    }

    //群聊
    private SearchUnitHolder getSearchGroupsUnitHolder(Context context, View view) {
        return new SearchGroupsUnitHolder(context, view);
    }

    //讨论组
    private SearchUnitHolder getSearchGroupChatUnitHolder(Context context, View view) {
        return new SearchGroupChatUnitHolder(context, view);
    }

    //app
    private SearchUnitHolder getSearchAPPsUnitHolder(Context context, View view) {
        return new SearchAppUnitHolder(context, view);
    }

    //公众号
    private SearchUnitHolder getSearchPublicUnitHolder(Context context, View view) {
        return new SearchPublicUnitHolder(context, view);
    }

    //收藏
    private SearchUnitHolder getSearchCollectionUnitHolder(Context context, View view) {
        return new SearchCollectionUnitHolder(context, view);
    }

    //消息
    private SearchUnitHolder getSearchMsgUnitHolder(Context context, View view) {
        return new SearchMessageHolder(context, view);
    }

    //文件
    private SearchUnitHolder getSearchFileHolder(Context context, View view) {
        return new SearchFileHolder(context, view);
    }

    //本地消息
    private SearchLocalUnitHolder getSearchLocalMsgUnitHolder(Context context, View view) {
        // Declared as SearchLocalUnitHolder, so it is reached only through
        // getSearchLocalUnitHolder.
        return new SearchLocalMessageHolder(context, view);
    }

    //本地文件
    private SearchLocalUnitHolder getSearchLocalFileHolder(Context context, View view) {
        return new SearchLocalFileHolder(context, view);
    }

    //部门
    private SearchUnitHolder getSearchDeptInfoHolder(Context context, View view){
        // Used for type 4, INDEX_TYPE_DEPTINFO.
        return new SearchDeptInfoUnitHolder(context, view);
    }
}
