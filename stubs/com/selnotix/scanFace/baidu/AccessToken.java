// Stand-in for com.selnotix.scanFace.baidu.AccessToken (renamed Baidu face-recognition demo code,
// not in the tree): the face service's access token as AccessTokenParser fills it.
package com.selnotix.scanFace.baidu;

public class AccessToken {
    private String json;
    private String accessToken;
    private int expiresIn;
    private final long createTime = System.currentTimeMillis();

    public void setJson(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** Seconds the token stays valid. */
    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() - createTime >= expiresIn * 1000L;
    }
}
