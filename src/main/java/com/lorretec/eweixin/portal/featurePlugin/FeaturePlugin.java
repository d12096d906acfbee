/*
 * Plain data holder for one feature plugin: catalog fields copied from a database row, plus an
 * on/off flag that the manager fills in separately.
 */
package com.lorretec.eweixin.portal.featurePlugin;

/**
 * 单个功能实体
 */
public class FeaturePlugin {
    public String      pluginCode;
    public String      iconResName;      //存的是resName
    public String      displayName;
    public String      configActivity;   //功能配置页面的activity类路径
    public String      mainActivity;     //功能主页面的activity类路径
    public String      pluginClass;      //功能插件的入口类，暂不用
    public boolean     isTurnOn;

}
