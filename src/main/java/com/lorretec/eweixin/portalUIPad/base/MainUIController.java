/*
 * Contract the host activity fulfils for tab fragments. BaseFragment casts its activity to it on
 * attach, and H5PageFragment calls it for full-screen mode and its plus-menu actions.
 */
package com.lorretec.eweixin.portalUIPad.base;

public interface MainUIController {
    /**
     * 返回Fragment
     * @param id
     * @return
     */
    BaseFragment getFunctionPlugin(String id);
    /**
     * 显示蒙层
     */
    void showShadowLayer();

    /**
     * 隐藏蒙层
     */
    void hideShadowLayer();

    public void addPublicService();

    /**
     * Called by BaseFragment.onViewCreated once a freshly created fragment's layout exists.
     */
    public void hideLoadingView();

    public void createGroup();

    public void beginOwnSession() ;
    public void beginSession();
    public void multiVoiceChat();
    public void scanQR();

    public void showTabBar();
    public void hideTabBar();
    public void showNumberIcon(String key , int number);
    public void showRedIcon(String key , boolean show);

    /**
     * 显示平板的标题
     */
    public void showTitleBar();
    /**
     * 隐藏平板的标题
     */
    public void hideTitleBar();

    public int getSideBarWidth();

    public void showFullScreenMode(boolean isFullScreen);

}
