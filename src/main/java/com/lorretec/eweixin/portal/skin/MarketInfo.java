/*
 * Holds the one theme-package record: its id, source URI, local path and state. The fields are
 * package-private, so SkinDAO and SkinMarketManager read and set them directly.
 */
package com.lorretec.eweixin.portal.skin;

public class MarketInfo {
    String marketId;//包ID, 当前为唯一ID
    String marketUri;//包URI
    String marketPath;//包路径
    /**
     * Set to 1 after a successful download and unzip; reset and placeholder records use 0.
     */
    int marketState;//是否解压完成


    public MarketInfo(String marketId, String marketUri, String marketPath, int marketState) {
        this.marketId = marketId;
        this.marketUri = marketUri;
        this.marketPath = marketPath;
        this.marketState = marketState;
    }

    public MarketInfo() {


    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketUri() {
        return marketUri;
    }

    public void setMarketUri(String marketUri) {
        this.marketUri = marketUri;
    }

    public String getMarketPath() {
        return marketPath;
    }

    public void setMarketPath(String marketPath) {
        this.marketPath = marketPath;
    }

    public int getMarketState() {
        return marketState;
    }

    public void setMarketState(int marketState) {
        this.marketState = marketState;
    }
}
