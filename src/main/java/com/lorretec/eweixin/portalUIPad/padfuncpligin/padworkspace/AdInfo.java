/*
 * Serializable data holder for one entry made of an id, a state, a picture URI, a link URL, a
 * last-update time, a load state and a local picture save path, each read and written through a
 * plain getter and setter.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import java.io.Serializable;

public class AdInfo implements Serializable {
    private int id;

    private int state;

    private String picUri;

    private String linkUrl;

    /**
     * Boxed Long, so unlike the int fields it stays null until set, and unboxing it before then
     * throws NullPointerException.
     */
    private Long lastUpdateTime;

    private int loadState = 0;

    private String picSavePath;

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
