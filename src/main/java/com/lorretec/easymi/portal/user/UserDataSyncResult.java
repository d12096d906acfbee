package com.lorretec.easymi.portal.user;

/**
 * <b>Description: 在执行UserDataSyncTask时返回的结果</b><br>
 */
public class UserDataSyncResult {

    /**
     * 是否访问通信接口成功
     */
    public boolean isAccessServerSucc;
    /**
     * 通信接口返回值
     */
    public int retCode;

    /**
     * 错误信息
     */
    public String errMsgString;
    /**
     * 数据
     */
    public Object data;
}
