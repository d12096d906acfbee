// Stand-in for com.huawei.hms.agent.common.handler.ICallbackCode (Huawei HMSAgent glue, not served).
package com.huawei.hms.agent.common.handler;

/** Callback that only carries a result code (0 is success). */
public interface ICallbackCode {
    void onResult(int rst);
}
