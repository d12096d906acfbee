/*
 * Empty subtype of ICallbackCode, distinct only by its type name.
 */
package com.huawei.hms.agent.push.handler;

import com.huawei.hms.agent.common.handler.ICallbackCode;

public interface EnableReceiveNotifyMsgHandler extends ICallbackCode {
}
