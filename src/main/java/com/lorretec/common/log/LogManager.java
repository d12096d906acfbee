/*
 * Builds loggers from an XML config read from assets and routes each log call to them by tag.
 * Parsing sorts each logger into either the catch-all list or the tag tables (tag to logger, id to
 * logger, id to tags), and `addFileLogger`/`removeFileLogger` keep those three tables in step at
 * run time. `init` may be called again; it releases everything configured before. Until the first
 * `init` completes, `log` writes straight to the Android log.
 */
package com.lorretec.common.log;

import android.content.Context;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日志管理：从assets中的日志配置（config/log.xml）建立记录器。
 * <pre>
 * &lt;log&gt;
 *   &lt;logger id="main" level="DEBUG" tags="*"&gt;
 *     &lt;writer type="console"/&gt;
 *     &lt;writer type="file"&gt;
 *       &lt;param name="file" value="easymi_${i}"/&gt; ...
 *     &lt;/writer&gt;
 *   &lt;/logger&gt;
 * &lt;/log&gt;
 * </pre>
 * tags="*" 的记录器接收所有未单独配置标签的日志；其他记录器只接收其tags列出的标签。
 * 参数值中的 ${name} 用 setNameParams 设置的值替换。
 */
public class LogManager {
    private static final String TAG = "LogManager";
    /** 外部存储上的日志根目录 */
    public static final String EXTERNAL_FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/easymi/log";

    /**
     * Eager singleton; every static `Log` call goes through it.
     */
    private static LogManager instance = new LogManager();

    /**
     * Application context set by `init`; while null, `getLogRootDir` always returns the external
     * path.
     */
    private Context context;
    /**
     * Volatile because `log` and `isDebugEnabled` read it without taking the lock.
     */
    private volatile boolean inited = false;
    /**
     * Tag to logger for tag-specific loggers; a tag found here bypasses the catch-all loggers
     * entirely.
     */
    private final Hashtable<String, Logger> tagLoggerMap = new Hashtable<String, Logger>();
    private final Hashtable<String, Logger> loggers = new Hashtable<String, Logger>();
    /**
     * Logger id to the tags it registered, so removal can undo exactly those mappings.
     */
    private final Hashtable<String, String[]> loggerTags = new Hashtable<String, String[]>();
    /**
     * Loggers with no tags or tags="*"; changed only under the lock and copied before iteration in
     * `log`.
     */
    private final List<Logger> rootLoggers = new ArrayList<Logger>();
    private Map<String, String> nameParams = new HashMap<String, String>();
    /**
     * The whole set is replaced, never changed in place, so readers see either the old set or the
     * new one.
     */
    private volatile Set<String> addtionalTags = new HashSet<String>();

    /**
     * 文件日志参数
     */
    public static class FileLogParams {
        public String file;
        public String path;
        public String encode = "utf-8";
        public int count = 5;
        public int size = 1024 * 1024;
        public boolean writetag = true;
        /** external 或 inner */
        public String logspace = "external";

        /**
         * Count, size and writetag are always included; null text fields are left out so
         * `FileLogWriter` applies its own defaults.
         */
        Map<String, String> toMap() {
            Map<String, String> map = new HashMap<String, String>();
            if (file != null) map.put("file", file);
            if (path != null) map.put("path", path);
            if (encode != null) map.put("encode", encode);
            map.put("count", String.valueOf(count));
            map.put("size", String.valueOf(size));
            map.put("writetag", String.valueOf(writetag));
            if (logspace != null) map.put("logspace", logspace);
            return map;
        }
    }

    private LogManager() {
    }

    public static LogManager getInstance() {
        return instance;
    }

    /**
     * 标签到记录器的映射（同一个实例，后续注册可见）
     */
    Hashtable<String, Logger> getTagLoggerMap() {
        // Returns the live table, not a copy, so later registrations and removals show through it.
        return tagLoggerMap;
    }

    public boolean isInited() {
        return inited;
    }

    public void setNameParams(Map<String, String> params) {
        if (params != null) {
            // Copied, so later changes to the caller's map have no effect; null is ignored and
            // keeps the previous values.
            nameParams = new HashMap<String, String>(params);
        }
    }

    /**
     * 附加标签：这些标签的日志不论级别一律输出到主记录器。
     */
    public void setAddtionalTag(String[] tags) {
        Set<String> set = new HashSet<String>();
        if (tags != null) {
            for (String t : tags) {
                if (t != null && t.trim().length() > 0) {
                    set.add(t.trim());
                }
            }
        }
        addtionalTags = set;
    }

    String getLogRootDir(String logspace) {
        // "inner", or unmounted external storage, selects the app's private files dir; otherwise,
        // and always before `init`, the external path is used.
        if ("inner".equalsIgnoreCase(logspace) && context != null) {
            return context.getFilesDir().getAbsolutePath() + "/log";
        }
        if (context != null && !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getFilesDir().getAbsolutePath() + "/log";
        }
        return EXTERNAL_FILEPATH;
    }

    /**
     * 读取assets下的日志配置并建立记录器。可重复调用，后一次替换前一次的配置。
     */
    public synchronized void init(Context context, String assetConfigPath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Clears the previous configuration, including loggers added through `addFileLogger`,
        // before reading the new one.
        releaseConfigured();
        InputStream in = null;
        try {
            in = context.getAssets().open(assetConfigPath);
            parse(in);
        } catch (Exception e) {
            // On any failure a DEBUG console logger is added as catch-all; loggers parsed before
            // the failure stay registered.
            android.util.Log.e(TAG, "load log config " + assetConfigPath + " failed, use console", e);
            Logger logger = new Logger("console", Level.DEBUG);
            logger.addWriter(LogWriterBuilder.getLogWriter("console", "console", null));
            rootLoggers.add(logger);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        // Set even after a failure, since the fallback logger makes logging usable.
        inited = true;
    }

    private void releaseConfigured() {
        for (Logger l : rootLoggers) {
            l.release();
        }
        rootLoggers.clear();
        // Iterates over a copy of the ids because `removeFileLogger` removes entries from
        // `loggers`.
        for (String id : new ArrayList<String>(loggers.keySet())) {
            removeFileLogger(id);
        }
    }

    private String replaceParams(String value) {
        if (value == null) {
            return null;
        }
        String ret = value;
        for (Map.Entry<String, String> e : nameParams.entrySet()) {
            // With nameParams {i=2}, "easymi_${i}" becomes "easymi_2"; a null value substitutes
            // the empty string.
            ret = ret.replace("${" + e.getKey() + "}", e.getValue() == null ? "" : e.getValue());
        }
        // 未设置的参数去掉
        return ret.replaceAll("\\$\\{[^}]*\\}", "");
    }

    private void parse(InputStream in) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(in, "utf-8");
        Logger current = null;
        String currentTags = null;
        String writerType = null;
        Map<String, String> writerConfig = null;
        int event = parser.getEventType();
        // Pull-parser state machine: a logger starts at its start tag, a writer collects params
        // until its end tag, and the logger is registered at its end tag.
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("logger".equals(name)) {
                    String id = parser.getAttributeValue(null, "id");
                    // A missing id becomes "main"; a missing or unknown level falls back to DEBUG.
                    current = new Logger(id == null ? "main" : id,
                            Level.parse(parser.getAttributeValue(null, "level"), Level.DEBUG));
                    currentTags = parser.getAttributeValue(null, "tags");
                } else if ("writer".equals(name) && current != null) {
                    writerType = parser.getAttributeValue(null, "type");
                    writerConfig = new HashMap<String, String>();
                } else if ("param".equals(name) && writerConfig != null) {
                    writerConfig.put(parser.getAttributeValue(null, "name"),
                            replaceParams(parser.getAttributeValue(null, "value")));
                }
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if ("writer".equals(name) && current != null && writerType != null) {
                    // The writer is built only at its end tag, once all its params are known, and
                    // carries the logger's id.
                    current.addWriter(LogWriterBuilder.getLogWriter(current.getId(), writerType, writerConfig));
                    writerType = null;
                    writerConfig = null;
                } else if ("logger".equals(name) && current != null) {
                    // No tags, blank tags or "*" make a catch-all logger; it is not stored by id,
                    // so `removeFileLogger` cannot reach it.
                    if (currentTags == null || currentTags.trim().length() == 0 || "*".equals(currentTags.trim())) {
                        rootLoggers.add(current);
                    } else {
                        String[] tags = currentTags.split(",");
                        for (int i = 0; i < tags.length; i++) {
                            tags[i] = tags[i].trim();
                            // Tags are trimmed and mapped one by one; if two loggers list the same
                            // tag, the one read later owns it.
                            tagLoggerMap.put(tags[i], current);
                        }
                        loggers.put(current.getId(), current);
                        loggerTags.put(current.getId(), tags);
                    }
                    current = null;
                }
            }
            event = parser.next();
        }
    }

    /**
     * 增加一个文件记录器，接收tags中的标签。
     */
    public synchronized Logger addFileLogger(String loggerId, String level, String[] tags, FileLogParams params) {
        // Any logger already registered under this id is released first, so the id is reused
        // cleanly.
        removeFileLogger(loggerId);
        Logger logger = new Logger(loggerId, Level.parse(level, Level.DEBUG));
        logger.addWriter(LogWriterBuilder.getLogWriter(loggerId, "file", params == null ? null : params.toMap()));
        loggers.put(loggerId, logger);
        if (tags != null) {
            loggerTags.put(loggerId, tags);
            for (String tag : tags) {
                // Takes each tag over even from a logger with another id; that logger keeps its
                // own entries until removed.
                tagLoggerMap.put(tag, logger);
            }
        }
        return logger;
    }

    /**
     * 移除并释放记录器
     */
    public synchronized void removeFileLogger(String loggerId) {
        if (loggerId == null) {
            return;
        }
        Logger logger = loggers.remove(loggerId);
        String[] tags = loggerTags.remove(loggerId);
        if (tags != null) {
            for (String tag : tags) {
                // A mapping is removed only if it still points to this logger, so a tag since
                // taken by another logger keeps its new owner.
                if (tagLoggerMap.get(tag) == logger) {
                    tagLoggerMap.remove(tag);
                }
            }
        }
        if (logger != null) {
            logger.release();
        }
    }

    boolean isDebugEnabled() {
        // Before `init`, everything reaches the Android log, so debug counts as enabled.
        if (!inited) {
            return true;
        }
        for (Logger l : rootLoggers) {
            if (l.isEnabled(Level.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    void log(Level level, String tag, String content, Throwable exception) {
        if (!inited) {
            console(level, tag, content, exception);
            return;
        }
        // A tag owned by a tag-specific logger goes to `FileLog` and never reaches the catch-all
        // loggers.
        if (tag != null && tagLoggerMap.containsKey(tag)) {
            // Dispatch by rank; anything other than 1, 2 or 4, including ERROR, goes to the error
            // method.
            switch (level.levelValue) {
                case 1:
                    FileLog.debug(tag, content, exception);
                    break;
                case 2:
                    FileLog.info(tag, content, exception);
                    break;
                case 4:
                    FileLog.warn(tag, content, exception);
                    break;
                default:
                    FileLog.error(tag, content, exception);
                    break;
            }
            return;
        }
        // Additional tags use `forceLog` instead of `log` on the catch-all loggers.
        boolean force = tag != null && addtionalTags.contains(tag);
        Logger[] roots;
        synchronized (this) {
            // Takes a snapshot under the lock so a concurrent `init` cannot change the list while
            // it is iterated.
            roots = rootLoggers.toArray(new Logger[rootLoggers.size()]);
        }
        for (Logger l : roots) {
            if (force) {
                l.forceLog(level, tag, content, exception);
            } else {
                l.log(level, tag, content, exception);
            }
        }
    }

    private static void console(Level level, String tag, String content, Throwable e) {
        String t = tag == null ? "" : tag;
        // A null message is written as the text "null", and a null tag as "".
        String c = content == null ? "null" : content;
        switch (level.levelValue) {
            case 1:
                android.util.Log.d(t, c, e);
                break;
            case 2:
                android.util.Log.i(t, c, e);
                break;
            case 4:
                android.util.Log.w(t, c, e);
                break;
            default:
                android.util.Log.e(t, c, e);
                break;
        }
    }
}
