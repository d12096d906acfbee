/*
 * Adds no methods; only gives ICallbackCode a separate type.
 */
package com.huawei.hms.agent.push.handler;

import com.huawei.hms.agent.common.handler.ICallbackCode;

public interface GetPushStateHandler extends ICallbackCode {
}
