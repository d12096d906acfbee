/*
 * Serializable bean for one slide ad. AdRsp fills it from the server JSON, AdModule adds the local
 * image path and load state, and AdDao maps it to the workspace_ad_info columns.
 */
package com.lorretec.eweixin.portal.adviertisement;

import java.io.Serializable;

public class AdInfo implements Serializable {
    private int id;
    /**
     * 1 marks a usable ad: AdModule downloads images only for state 1, and AdDao.getADinfoFromDb
     * returns only state 1 rows.
     */
    private int state;
    /**
     * Boxed, so it is null until set; AdRsp fills it from the parsed last string.
     */
    private Long lastUpdateTime;
    private String picUri;
    private String linkUrl;
    private String picSavePath;
    /**
     * 0 until AdModule sets 1 after a successful image download.
     */
    private int  loadState = 0;

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getId() {
        return id;
    }

    public String getPicSavePath() {
        return picSavePath;
    }

    public void setPicSavePath(String picSavePath) {
        this.picSavePath = picSavePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
