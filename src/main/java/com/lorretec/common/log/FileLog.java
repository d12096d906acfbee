/*
 * Sends log calls by tag to a Logger taken from the tag map that LogManager exposes, with debug,
 * info, warn and error each offered with and without a Throwable. The map reference is fetched
 * once, when the class loads, so later registrations are seen only if LogManager adds them to that
 * same table. When no Logger is registered for a tag, the message goes to the Android info log
 * under FileLog's own tag instead, whatever level was asked for.
 */
package com.lorretec.common.log;

import java.util.Hashtable;

class FileLog {
    public static final String TAG = "FileLog";
    private static Hashtable<String, Logger> loggerMap;

    static {
        // Runs once during class initialisation, so LogManager.getInstance is called the first
        // time any FileLog method is used.
        loggerMap = LogManager.getInstance().getTagLoggerMap();
    }

    public static void debug(String tag, String content) {
        Logger logger = loggerMap.get(tag);
        // Fallback path: the caller's tag is replaced by FileLog.TAG, so only the content shows
        // which caller logged it.
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.debug(tag, content);
    }

    public static void debug(String tag, String content, Throwable exception) {
        Logger logger = loggerMap.get(tag);
        // In the fallback the Throwable is not passed on, so only the content text reaches the
        // system log.
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.debug(tag, content, exception);
    }

    public static void info(String tag, String content) {
        Logger logger = loggerMap.get(tag);
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.info(tag, content);
    }

    public static void info(String tag, String content, Throwable exception) {
        Logger logger = loggerMap.get(tag);
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.info(tag, content, exception);
    }

    public static void warn(String tag, String content) {
        Logger logger = loggerMap.get(tag);
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.warn(tag, content);
    }

    public static void warn(String tag, String content, Throwable exception) {
        Logger logger = loggerMap.get(tag);
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.warn(tag, content, exception);
    }

    public static void error(String tag, String content) {
        Logger logger = loggerMap.get(tag);
        if (logger == null) {
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.error(tag, content);
    }

    public static void error(String tag, String content, Throwable exception) {
        Logger logger = loggerMap.get(tag);
        if (logger == null) {
            // Error-level calls fall back at info level too, like every other method here.
            android.util.Log.i(FileLog.TAG, content);
            return;
        }
        logger.error(tag, content, exception);
    }
}
