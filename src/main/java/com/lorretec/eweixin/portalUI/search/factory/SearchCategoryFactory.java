/*
 * Maps each search category type to what a category entry shows: a string resource for its name, a
 * drawable for its icon, and the type itself. getCategoryInfoByType builds one CategoryInfo
 * through a switch on the type. getCategoryInfoListByType applies that lookup to every element of
 * a list, keeping order and size. Only the list method needs the lazily created singleton, because
 * the single-type lookup is static.
 */
package com.lorretec.eweixin.portalUI.search.factory;

import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchCategory Holder类型工厂
 *
 */
public class SearchCategoryFactory {
    /**
     * Set by the first getInstance call and reused after that.
     */
    private static SearchCategoryFactory mInstance;

    public static SearchCategoryFactory getInstance() {
        if (mInstance == null) {
            mInstance = new SearchCategoryFactory();
        }
        return mInstance;
    }

    /**
     * Returns null for a null type. A non-null type that has no case below still gets a
     * CategoryInfo, with nameId and srcId left at 0.
     */
    public static CategoryInfo getCategoryInfoByType(SearchMultiActivity.ShowType type) {
        if (type == null) {
            return null;
        }
        // The type is stored before the switch, so every returned entry carries its type even when
        // no case matches.
        CategoryInfo info = new CategoryInfo();
        info.type = type;
        switch (type) {
            case CONTACTS:
                info.nameId = R.string.str_search_contacts;
                info.srcId = R.drawable.icon_search_contacts;
                break;
            case GROUPS:
                info.nameId = R.string.str_search_group;
                info.srcId = R.drawable.icon_search_groups;
                break;
            case GROUPCHAT:
                info.nameId = R.string.str_search_disscussion_group;
                info.srcId = R.drawable.icon_search_group_chat;
                break;
            case OFFICIAL:
                info.nameId = R.string.str_search_official_accounts;
                info.srcId = R.drawable.icon_search_official_accounts;
                break;
            case MESSAGES:
                info.nameId = R.string.str_search_chat_history;
                info.srcId = R.drawable.icon_search_messages;
                break;
            case APP:
                info.nameId = R.string.str_search_apps;
                info.srcId = R.drawable.icon_search_appliaction;
                break;
            case FILES:
                info.nameId = R.string.str_search_files;
                info.srcId = R.drawable.icon_search_files;
                break;
            case COLLECTION:
                info.nameId = R.string.str_search_favorite;
                info.srcId = R.drawable.icon_search_collection;
                break;
            case DEPARTMENT:
                info.nameId = R.string.m07_search_categray_title_deptinfo_text;
                info.srcId = R.drawable.icon_search_collection;
                break;

        }
        return info;
    }

    /**
     * Returns null for a null input rather than an empty list. A null element produces a null
     * entry at the same index, so three types in always give exactly three entries out.
     */
    public List<CategoryInfo> getCategoryInfoListByType(List<SearchMultiActivity.ShowType> list) {
        if (list == null) {
            return null;
        }
        List<CategoryInfo> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(getCategoryInfoByType(list.get(i)));
        }
        return result;
    }

    /**
     * Holds the data for one category entry; nameId and srcId are Android resource ids taken from
     * R.
     */
    public static class CategoryInfo {
        public int nameId;//国际化名称
        public int srcId;//图片资源
        public SearchMultiActivity.ShowType type;//类型

    }

}
