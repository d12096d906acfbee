/*
 * Keeps at most one pending external call in a singleton that is created eagerly. One caller
 * stores the action with setCallingAction and later code reads it with getCallingAction. Card info
 * can be attached to it, and getCleanList drops it. All four methods synchronize on the instance,
 * so threads see a single consistent value.
 */
package com.lorretec.eweixin.portal.external;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;

/**
 * 外部调用管理：保存一条待处理的外部调用（分享），主界面解锁后取出处理，
 * 转发选择界面关闭或分享确认后清除。
 */
public class ExternalCallingModule {
    private static final String TAG = "ExternalCallingModule";

    private static ExternalCallingModule instance = new ExternalCallingModule();

    private CallingAction callingAction;

    public static ExternalCallingModule getInstance() {
        return instance;
    }

    private ExternalCallingModule() {
    }

    /**
     * 记录一条外部调用，覆盖之前未处理的调用
     */
    public synchronized void setCallingAction(CallingAction action) {
        Log.info(TAG, "setCallingAction " + (action == null ? "null" : action.cmdType));
        this.callingAction = action;
    }

    /**
     * 当前待处理的外部调用，没有时为 null
     */
    public synchronized CallingAction getCallingAction() {
        return callingAction;
    }

    /**
     * 分享链接时，把解析好的卡片信息挂到当前调用上；没有待处理调用时忽略
     */
    public synchronized void setMessageCardInfo(MessageCardInfo messageCardInfo) {
        if (callingAction != null) {
            // This changes the CallingAction object itself, so a caller that already holds it from
            // getCallingAction also sees the new card info.
            callingAction.messageCardInfo = messageCardInfo;
        }
    }

    /**
     * 清除待处理的外部调用
     */
    public synchronized void getCleanList() {
        Log.info(TAG, "clean calling action");
        callingAction = null;
    }
}
