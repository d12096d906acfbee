/*
 * Filters log calls against a per-logger minimum level and passes each accepted message to every
 * registered LogWriter. The level field is volatile and read without locking, so the check in
 * log() takes no lock. The writer list is guarded by the instance lock in addWriter, write,
 * getLogFilePath and release. forceLog skips the level check. After release() the list is empty,
 * so later calls write nowhere until writers are added again.
 */
package com.lorretec.common.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个日志记录器：按级别过滤后交给它的各个LogWriter写出。
 */
public class Logger {
    private final String id;
    private volatile Level level;
    private final List<LogWriter> writers = new ArrayList<LogWriter>();

    public Logger(String id, Level level) {
        this.id = id;
        // A null level falls back to DEBUG, so the logger always has a threshold to compare
        // against.
        this.level = level == null ? Level.DEBUG : level;
    }

    public String getId() {
        return id;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        // Null is ignored and the previous threshold stays.
        if (level != null) {
            this.level = level;
        }
    }

    public synchronized void addWriter(LogWriter writer) {
        if (writer != null) {
            writers.add(writer);
        }
    }

    public boolean isEnabled(Level msgLevel) {
        // The comparison rule lives in Level: the message level is asked whether it passes this
        // logger's current threshold.
        return msgLevel.isEnabled(level);
    }

    /**
     * 第一个文件写入器的当前日志文件路径，没有文件写入器时返回null。
     */
    public synchronized String getLogFilePath() {
        for (LogWriter writer : writers) {
            if (writer instanceof FileLogWriter) {
                return ((FileLogWriter) writer).getLogFilePath();
            }
        }
        return null;
    }

    public void debug(String tag, String content) {
        log(Level.DEBUG, tag, content, null);
    }

    public void debug(String tag, String content, Throwable exception) {
        log(Level.DEBUG, tag, content, exception);
    }

    public void info(String tag, String content) {
        log(Level.INFO, tag, content, null);
    }

    public void info(String tag, String content, Throwable exception) {
        log(Level.INFO, tag, content, exception);
    }

    public void warn(String tag, String content) {
        log(Level.WARN, tag, content, null);
    }

    public void warn(String tag, String content, Throwable exception) {
        log(Level.WARN, tag, content, exception);
    }

    public void error(String tag, String content) {
        log(Level.ERROR, tag, content, null);
    }

    public void error(String tag, String content, Throwable exception) {
        log(Level.ERROR, tag, content, exception);
    }

    /**
     * 不做级别过滤，直接写出（用于附加标签）。
     */
    void forceLog(Level msgLevel, String tag, String content, Throwable exception) {
        write(msgLevel, tag, content, exception);
    }

    public void log(Level msgLevel, String tag, String content, Throwable exception) {
        // Rejected messages return before the lock is taken or any stack trace is formatted.
        if (!isEnabled(msgLevel)) {
            return;
        }
        write(msgLevel, tag, content, exception);
    }

    private synchronized void write(Level msgLevel, String tag, String content, Throwable exception) {
        // Null content is written as the text "null" and a null tag as an empty string, so writers
        // never receive null.
        String mess = content == null ? "null" : content;
        if (exception != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            pw.flush();
            // The full stack trace is appended after a newline, so each writer gets one multi-line
            // message rather than separate calls.
            mess = mess + "\n" + sw.toString();
        }
        for (LogWriter writer : writers) {
            // Each writer is isolated: a failure goes to the platform log, not to this logger, so
            // it cannot re-enter write(), and the remaining writers still get the message.
            try {
                writer.writeLog(msgLevel, tag == null ? "" : tag, mess);
            } catch (Exception e) {
                android.util.Log.e("Logger", "write log failed", e);
            }
        }
    }

    public synchronized void release() {
        for (LogWriter writer : writers) {
            writer.release();
        }
        // Clearing after release keeps released writers from being used by later log calls.
        writers.clear();
    }
}
