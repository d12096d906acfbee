/*
 * Extends ICallbackCode without adding any method or constant.
 */
package com.huawei.hms.agent.push.handler;

import com.huawei.hms.agent.common.handler.ICallbackCode;

public interface QueryAgreementHandler extends ICallbackCode {
}
