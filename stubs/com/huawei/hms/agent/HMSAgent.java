// Stand-in for com.huawei.hms.agent.HMSAgent (Huawei HMSAgent glue over the HMS SDK, not served).
// No HMS core service exists here: init reports that the service is missing and connects nothing.
package com.huawei.hms.agent;

import android.app.Application;
import android.util.Log;

public final class HMSAgent {
    private static final String TAG = "HMSAgent";

    /** HMS result code for "HMS core service missing". */
    public static final int AGENT_RESULT_SERVICE_MISSING = 1;

    private static Application sApplication;

    private HMSAgent() {
    }

    /** Returns false: HMS core is not installed, so the agent cannot connect. */
    public static boolean init(Application app) {
        sApplication = app;
        Log.w(TAG, "init: HMS core service not available, result " + AGENT_RESULT_SERVICE_MISSING);
        return false;
    }

    public static void destroy() {
        sApplication = null;
    }
}
