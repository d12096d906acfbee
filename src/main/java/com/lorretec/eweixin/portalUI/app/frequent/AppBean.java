/*
 * Plain data holder for one row of the frequent-app table, filled and read by AppBeanDAO and
 * passed back to it for updates. It carries display data, install and version counters,
 * availability, and two ordering values: one for the frequent list and one for the edit screen.
 */
package com.lorretec.eweixin.portalUI.app.frequent;

public class AppBean {
    private String appId;
    /**
     * Read from item_position. AppBeanDAO treats 0 as "not a frequent app" and leaves such rows
     * out of the list.
     */
    private int position;
    private String appName;
    /**
     * Defaults to an empty string. getFrequentAppsList overwrites it from the save_path column.
     */
    private String iconPath="";
    private int type;
    /**
     * Read from app_status, which AppBeanModule writes as codes 1 to 5 produced by
     * convertAppStatus.
     */
    private int appStatus;
    private String subType;
    private String native_app_id;
    private String ota_url;
    private String enterUrl;
    private int version;
    private String appAvailable;//是否可用,取值：available、unavailable

    /**
     * The version fields are copied from the table as-is; logo_version, info_version and priority
     * are never filled by AppBeanDAO.
     */
    private int install_version;
    private int download_version;
    private long logo_version;
    private long info_version;
    private int priority;

    private int item_edit_position;//app在编辑界面排名


    public int getItem_edit_position() {
        return item_edit_position;
    }

    public void setItem_edit_position(int item_edit_position) {
        this.item_edit_position = item_edit_position;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getDownload_version() {
        return download_version;
    }

    public void setDownload_version(int download_version) {
        this.download_version = download_version;
    }

    public int getInstall_version() {
        return install_version;
    }

    public void setInstall_version(int install_version) {
        this.install_version = install_version;
    }

    public long getLogo_version() {
        return logo_version;
    }

    public void setLogo_version(long logo_version) {
        this.logo_version = logo_version;
    }

    public long getInfo_version() {
        return info_version;
    }

    public void setInfo_version(long info_version) {
        this.info_version = info_version;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getNative_app_id() {
        return native_app_id;
    }

    public void setNative_app_id(String native_app_id) {
        this.native_app_id = native_app_id;
    }

    /**
     * start_command has no matching column in the queries of AppBeanDAO, so it stays null unless
     * set by other callers.
     */
    public String getStart_command() {
        return start_command;
    }

    public void setStart_command(String start_command) {
        this.start_command = start_command;
    }

    private String start_command;
    public String getOta_url() {
        return ota_url;
    }

    public void setOta_url(String ota_url) {
        this.ota_url = ota_url;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getAppAvailable() {
        return appAvailable;
    }

    public void setAppAvailable(String appAvailable) {
        this.appAvailable = appAvailable;
    }
}
