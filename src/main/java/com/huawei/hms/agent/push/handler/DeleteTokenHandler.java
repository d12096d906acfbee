/*
 * Adds no members; a separately named subtype of ICallbackCode.
 */
package com.huawei.hms.agent.push.handler;

import com.huawei.hms.agent.common.handler.ICallbackCode;

public interface DeleteTokenHandler extends ICallbackCode {
}
