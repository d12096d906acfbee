/*
 * Groups one category of search results with its title and type. compareTo orders units by
 * ascending type, so sorting a list puts smaller types first; a null argument sorts after this
 * unit.
 */
package com.lorretec.eweixin.portalUI.search.bean;

import java.util.List;

/**
 * 搜索结果的一个分类单元：分类类型（同时决定显示顺序）、标题和该分类下的结果列表。
 */
public class SearchUnitBean<T> implements Comparable<SearchUnitBean> {
    private int type;//分类类型，越小越靠前
    private String title;//分类标题
    private List<T> data;//该分类的结果

    public SearchUnitBean(int type, String title, List<T> data) {
        this.type = type;
        this.title = title;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int compareTo(SearchUnitBean another) {
        if (another == null) {
            return -1;
        }
        return type < another.type ? -1 : (type == another.type ? 0 : 1);
    }
}
