/*
 * Static entry point for application logging. Each method forwards its level, tag, text and
 * optional throwable to the singleton `LogManager`, which sends the message to the Android log
 * until `init` has run and to the configured loggers afterwards.
 */
package com.lorretec.common.log;

/**
 * 日志入口。按标签交给LogManager配置的记录器；LogManager未初始化时写到Android日志。
 */
public class Log {

    /**
     * Returns true before `init`, and afterwards only if a catch-all logger accepts DEBUG.
     */
    public static boolean isDebugEnabled() {
        return LogManager.getInstance().isDebugEnabled();
    }

    public static void debug(String tag, String content) {
        LogManager.getInstance().log(Level.DEBUG, tag, content, null);
    }

    public static void debug(String tag, String content, Throwable exception) {
        LogManager.getInstance().log(Level.DEBUG, tag, content, exception);
    }

    public static void info(String tag, String content) {
        LogManager.getInstance().log(Level.INFO, tag, content, null);
    }

    public static void info(String tag, String content, Throwable exception) {
        LogManager.getInstance().log(Level.INFO, tag, content, exception);
    }

    public static void warn(String tag, String content) {
        LogManager.getInstance().log(Level.WARN, tag, content, null);
    }

    public static void warn(String tag, String content, Throwable exception) {
        LogManager.getInstance().log(Level.WARN, tag, content, exception);
    }

    public static void error(String tag, String content) {
        LogManager.getInstance().log(Level.ERROR, tag, content, null);
    }

    public static void error(String tag, String content, Throwable exception) {
        LogManager.getInstance().log(Level.ERROR, tag, content, exception);
    }
}
