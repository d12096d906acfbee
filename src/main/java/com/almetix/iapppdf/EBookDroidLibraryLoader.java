/*
 * Loads the two native libraries through load(), skipping the work once both have loaded and
 * rethrowing any failure as an unchecked exception.
 */
package com.almetix.iapppdf;

import com.almetix.iapppdf.emdev.common.log.LogContext;
import com.almetix.iapppdf.emdev.common.log.LogManager;

public class EBookDroidLibraryLoader {

    private static final LogContext log = LogManager.root().lctx("LibraryLoader");

    public static native void free();

    private static boolean loaded = false;

    public static void load() {
        if (loaded) {
            return;
        }
        try {
            // If either call throws, loaded stays false, so a later load() tries both libraries
            // again.
            System.loadLibrary("istylepdfengine");
            System.loadLibrary("iapppdf");
            loaded = true;
        } catch (final Throwable th) {
            log.e("Native library cannot be loaded: ", th);
            throw new RuntimeException(th);
        }
    }

}
