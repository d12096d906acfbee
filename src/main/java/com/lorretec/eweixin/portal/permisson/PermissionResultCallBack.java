/*
 * Receives the outcome of a permission check, with true when access is granted.
 */
package com.lorretec.eweixin.portal.permisson;

/**
 * 权限申请回调接口
 * <br>====================================
 */
public interface PermissionResultCallBack {

    void onResult(boolean isAuthor);

}
