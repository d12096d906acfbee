/*
 * Holds the saved cancel-time choices and version that the update flow reads back from UpdateDAO.
 */
package com.lorretec.easymi.portal.clientUpdate;

/**
 * 表示用户对更新提醒要执行的下一步操作
 */
public class ClientDialogCancelFlag {
    public boolean isDown;//取消下载的时候，点了下载
    public boolean isSetup;//取消下载的时候，点了安装
    public String version;//保存当时客户端正在下载的新版本版本号
}
