/*
 * Marker subtype of ICallbackCode that declares no members itself.
 */
package com.huawei.hms.agent.push.handler;

import com.huawei.hms.agent.common.handler.ICallbackCode;

public interface GetTokenHandler extends ICallbackCode {
}
