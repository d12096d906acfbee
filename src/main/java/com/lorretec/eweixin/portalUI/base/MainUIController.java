/*
 * Contract for main-screen operations: red-dot and number badges keyed by session id, session and
 * group actions, QR scanning, URL sharing, showing and hiding the title bar, tab bar and shadow
 * layer, and looking up a BaseFragment plugin by name.
 */
package com.lorretec.eweixin.portalUI.base;

public interface MainUIController {
    void showRedIcon(String sessionid, boolean show);//红点显示，true显示，false不显示
    void showNumberIcon(String sessionid, int allcount);//数字角标
    void sessionManage();
    void beginSession();
    void beginOwnSession();
    void addPublicService();//添加公众号
    void scanQR();//扫描二维码
    void shareURL(String url);
    void showTitleBar();
    void showTabBar();
    void hideTitleBar();
    void hideTabBar();
    void moveMainUIToBack();//将主界面移动到栈底部
    void createGroup();//创建群
    void multiVoiceChat();
    void browserFile();
    void hideLoadingView();
    void showShadowLayer();
    void hideShadowLayer();
    BaseFragment getFunctionPlugin(String pluginName);
}
