/*
 * Single-method interface; implementers switch the home screen to the tab matching id.
 */
package com.lorretec.eweixin.portalUI.main;

/**
 * 首页 Activity 的控制接口（由 MainUIManager 持有）：切换到指定 id 的功能页签。
 */
public interface IActivityController {
    void selectCurrentTab(String id);
}
