package com.lorretec.eweixin.portal.funcplugin;

/**
 * 功能插件配置
 */
public class FunctionPlugin{
    public String id; //插件id (对应应用中心图标id，或者其他任意唯一标识)
    public String label_zh_CN;  //插件名称_简体中文
    public String label_zh_HK;  //插件名称_繁体中文
    public String label_en;     //插件名称_英文
    public String title_zh_CN;
    public String title_zh_HK;
    public String title_en;
    public int    priority = 0;
    /**
     * Holds one of the PAGE_TYPE_* values below; defaults to a native page.
     */
    public int type = 1;  //功能页类型 1：本地原生界面，2：调用h5 ,3:kkMobile+h5
    public static final int PAGE_TYPE_NORMAL = 1;
    public static final int PAGE_TYPE_H5 = 2;
    public static final int PAGE_TYPE_HYBIRD = 3;

    public FunctionPluginConfig configObj; //插件功能配置
    
    /**
     * Empty by default; used as the H5 url when type is 2.
     */
    public String startUrl = "";  //功能页启动入口 type为2时为H5的url
    /**
     * 此字段 标记那个应用调用本地功能页，
     * 对于平台应用此字段为"" 对于共享应用此字段应该是 应用推送协议中的 appCode 字段
     */
    public String appCode = "";
}
