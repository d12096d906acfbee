/*
 * Tags form a dot-separated hierarchy grown from the root with lctx; e logs an error together with
 * its stack trace.
 */
package com.almetix.iapppdf.emdev.common.log;

import android.util.Log;

/**
 * A named logging context: messages go to the Android log under the context's tag.
 */
public class LogContext {

    private final String tag;

    LogContext(final String tag) {
        this.tag = tag;
    }

    /**
     * Returns a child context whose tag is this tag and the given name joined by a dot.
     */
    public LogContext lctx(final String name) {
        // For example, root "iAppPDF" with lctx("Decode") gives "iAppPDF.Decode"; an empty or null
        // tag yields the name alone.
        return new LogContext(tag == null || tag.length() == 0 ? name : tag + "." + name);
    }

    public void e(final String msg, final Throwable th) {
        Log.e(tag, msg, th);
    }
}
