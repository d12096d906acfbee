/*
 * Holds the single root logging context from which child contexts are made.
 */
package com.almetix.iapppdf.emdev.common.log;

public final class LogManager {

    private static final LogContext ROOT = new LogContext("iAppPDF");

    private LogManager() {
    }

    public static LogContext root() {
        return ROOT;
    }
}
