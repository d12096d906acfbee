/*
 * Holds one recent-search entry as plain fields with getters and setters. sessionType is public
 * and is set through a method named sessionType.
 */
package com.lorretec.eweixin.portalUI.search.searchDao;

import com.lorretec.eweixin.portal.chat.EMessageSessionType;

/**
 * 一条最近搜索记录：搜索 id（"类型序号_对象 id"）、名称、更新时间、记录类型和会话类型。
 */
public class SearchLateBean {

    /**
     * 记录类型；以序号存库，顺序不可改变。
     */
    public enum SearchType {
        /**
         * Because values are saved by ordinal, GROUP is stored as 1. A value inserted before it
         * would change how saved rows read back, so new values go at the end.
         */
        P2P, GROUP, DISCUSS, MESSAGES
    }

    private String searchId;
    private String name;
    private long updateTime;
    private SearchType type;
    public EMessageSessionType sessionType;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public SearchType getType() {
        return type;
    }

    public void setType(SearchType type) {
        this.type = type;
    }

    public void sessionType(EMessageSessionType sessionType) {
        this.sessionType = sessionType;
    }
}
