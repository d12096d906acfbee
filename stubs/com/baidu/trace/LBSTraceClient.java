// Stand-in for com.baidu.trace.LBSTraceClient (Baidu trace SDK, not served).
// The trace server is not here, so a trace never starts: startTrace answers with a failed status,
// and starting or stopping gathering answers that no trace is running. Answers arrive on the main
// thread, after the call has returned.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    /** Status: the trace service could not be started (no trace server). */
    public static final int STATUS_START_TRACE_FAILED = 10001;
    /** Status: no trace is running. */
    public static final int STATUS_TRACE_NOT_STARTED = 11002;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mGatherInterval = 5;
    private int mPackInterval = 30;

    /**
     * The context is ignored here, while the SDK's client uses it to bind its trace service;
     * onBindServiceCallback is never called in this stub.
     */
    public LBSTraceClient(Context context) {
    }

    /** Seconds between location samples and between uploads. */
    public void setInterval(int gatherInterval, int packInterval) {
        mGatherInterval = gatherInterval;
        mPackInterval = packInterval;
    }

    public void startTrace(final Trace trace, final OnTraceListener listener) {
        post(listener, new Runnable() {
            public void run() {
                listener.onStartTraceCallback(STATUS_START_TRACE_FAILED,
                        "start trace failed: trace server unreachable (" + trace + ")");
            }
        });
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        post(listener, new Runnable() {
            public void run() {
                listener.onStopTraceCallback(STATUS_TRACE_NOT_STARTED, "trace not started");
            }
        });
    }

    public void startGather(final OnTraceListener listener) {
        post(listener, new Runnable() {
            public void run() {
                listener.onStartGatherCallback(STATUS_TRACE_NOT_STARTED, "trace not started");
            }
        });
    }

    public void stopGather(final OnTraceListener listener) {
        post(listener, new Runnable() {
            public void run() {
                listener.onStopGatherCallback(STATUS_TRACE_NOT_STARTED, "trace not started");
            }
        });
    }

    private void post(OnTraceListener listener, Runnable run) {
        if (listener != null) {
            mHandler.post(run);
        }
    }
}
