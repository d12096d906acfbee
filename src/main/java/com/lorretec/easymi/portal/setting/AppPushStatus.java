/*
 * Mutable holder for one application's ID and its four notification permissions. SettingDAO fills
 * it from the push_control table and writes it back there, and SettingModule sets all four
 * permissions to true when no row exists.
 */
package com.lorretec.easymi.portal.setting;

public class AppPushStatus {
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 是否允许推送消息到通知栏
     */
    private boolean allowPop ;
    /**
     * 是否允许前台运行消息时拉取应用
     */
    private boolean allowPull ;
    /**
     * 是否允许显示应用图标的数字标记
     */
    private boolean allowBadgeNumber ;
    /**
     * 是否允许在消息提醒中显示消息时间
     */
    private boolean allowTimeMsg ;
    
    /**
     * Leaves every flag false and appId null; SettingModule turns all four flags on when it uses
     * this constructor for a missing row.
     */
    public AppPushStatus(){
        
    }
    
    /**
     * Sets every field at once, and each boolean is stored as given; SettingDAO writes the
     * negation of each one into the forbid columns.
     */
    public AppPushStatus(String appId, boolean allowPop, boolean allowPull,
            boolean allowBadgeNumber, boolean allowTimeMsg) {
        super();
        this.appId = appId;
        this.allowPop = allowPop ;
        this.allowPull = allowPull ;
        this.allowBadgeNumber = allowBadgeNumber ;
        this.allowTimeMsg = allowTimeMsg ;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isAllowPop() {
        return allowPop;
    }

    public boolean isAllowPull() {
        return allowPull;
    }

    public boolean isAllowBadgeNumber() {
        return allowBadgeNumber;
    }

    public boolean isAllowTimeMsg() {
        return allowTimeMsg;
    }

    public void setAllowPop(boolean allowPop) {
        this.allowPop = allowPop;
    }

    public void setAllowPull(boolean allowPull) {
        this.allowPull = allowPull;
    }

    public void setAllowBadgeNumber(boolean allowBadgeNumber) {
        this.allowBadgeNumber = allowBadgeNumber;
    }

    public void setAllowTimeMsg(boolean allowTimeMsg) {
        this.allowTimeMsg = allowTimeMsg;
    }
    
}
