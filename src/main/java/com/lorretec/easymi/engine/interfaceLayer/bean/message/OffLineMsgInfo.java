/*
 * Holds how many offline messages are still left, together with a return code; both are plain ints
 * that stay zero until their setters are called.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.message;

public class OffLineMsgInfo {
    public int getLeftMsgCount() {
        return leftMsgCount;
    }

    public void setLeftMsgCount(int leftMsgCount) {
        this.leftMsgCount = leftMsgCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    /** 剩余离线消息条数 */
    private int leftMsgCount;
    /** 返回码 */
    private int retCode;

}
