/*
 * Records which version of an app has been downloaded and where its package file lies, so
 * installation can come later. All values are plain strings with no checks.
 */
package com.lorretec.easymi.portal.app;

/**
 * An app package already downloaded and waiting to be installed (table pre_install).
 */
public class PreInstallApp {
    /** 应用ID */
    private String appId;
    /** 已下载的版本号（十进制串） */
    private String ver;
    /** 安装包路径 */
    private String path;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
