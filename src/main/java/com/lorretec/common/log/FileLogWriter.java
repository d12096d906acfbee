/*
 * Writes log lines to one file and rolls it over by size, keeping at most `count` numbered copies.
 * The constructor turns a string config map into a fixed file path, falling back to defaults for
 * missing, blank or bad values. The file is opened lazily on the first `writeLog` and reopened
 * after each roll-over or failed write. Every public method is synchronized, which also keeps the
 * shared `SimpleDateFormat` and `writer` from concurrent use.
 */
package com.lorretec.common.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 文件日志写入：按大小滚动，最多保留count个文件（file.log, file.log.1 ... file.log.(count-1)）。
 * 配置项：file 文件名，path 子目录，encode 编码，count 文件个数，size 单个文件字节数，
 * writetag 是否写标签，logspace external/inner。
 */
class FileLogWriter implements LogWriter {
    private final String serviceName;
    private final String filePath;
    private final String encode;
    private final int count;
    private final long size;
    private final boolean writeTag;
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private Writer writer;
    /**
     * Running size estimate: starts at the file's byte length when opened and then grows by the
     * character count of each written line.
     */
    private long written;

    FileLogWriter(String serviceName, Map<String, String> config) {
        this.serviceName = serviceName;
        String file = get(config, "file", serviceName == null ? "log" : serviceName);
        String path = get(config, "path", "log");
        this.encode = get(config, "encode", "utf-8");
        // Bad numbers fall back to defaults, and floors apply: count at least 1, size at least
        // 1024.
        this.count = Math.max(1, parseInt(get(config, "count", "5"), 5));
        this.size = Math.max(1024, parseLong(get(config, "size", "1048576"), 1048576L));
        // Only the exact word false, in any case, turns tags off; any other value keeps them.
        this.writeTag = !"false".equalsIgnoreCase(get(config, "writetag", "true"));
        String dir = LogManager.getInstance().getLogRootDir(get(config, "logspace", "external"));
        if (!dir.endsWith("/")) {
            dir += "/";
        }
        if (path.length() > 0) {
            dir += path.endsWith("/") ? path : path + "/";
        }
        // With root dir R, path "log" and file "svc", the result is R/log/svc.log; an existing
        // ".log" suffix is not doubled.
        this.filePath = dir + (file.endsWith(".log") ? file : file + ".log");
    }

    private static String get(Map<String, String> config, String key, String def) {
        if (config == null) {
            return def;
        }
        String v = config.get(key);
        // A blank value counts as missing, so the default applies instead of an empty string.
        return v == null || v.trim().length() == 0 ? def : v.trim();
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return def;
        }
    }

    String getLogFilePath() {
        return filePath;
    }

    private void open() throws IOException {
        File f = new File(filePath);
        File parent = f.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directories cannot be created, the `FileOutputStream` below throws and
            // `writeLog` handles it.
            parent.mkdirs();
        }
        written = f.exists() ? f.length() : 0;
        // Append mode keeps earlier content, for example across app restarts.
        writer = new OutputStreamWriter(new FileOutputStream(f, true), encode);
    }

    private void rollOver() throws IOException {
        closeWriter();
        // Works from the highest index down so nothing is overwritten early: with count 3, .1
        // moves to .2, then the base file moves to .1, and the old .2 is dropped.
        for (int i = count - 1; i >= 1; i--) {
            File src = new File(i == 1 ? filePath : filePath + "." + (i - 1));
            File dst = new File(filePath + "." + i);
            if (src.exists()) {
                if (dst.exists()) {
                    dst.delete();
                }
                src.renameTo(dst);
            }
        }
        // With one file there is nothing to shift, so the full file is deleted and reopened empty.
        if (count == 1) {
            new File(filePath).delete();
        }
        open();
    }

    @Override
    public synchronized void writeLog(Level level, String tag, String mess) {
        try {
            if (writer == null) {
                open();
            }
            StringBuilder sb = new StringBuilder();
            // Line format: timestamp, level name, optional [tag], message, CRLF.
            sb.append(sdf.format(new Date())).append(' ').append(level.name).append(' ');
            if (writeTag) {
                sb.append('[').append(tag).append("] ");
            }
            sb.append(mess).append("\r\n");
            String line = sb.toString();
            writer.write(line);
            writer.flush();
            written += line.length();
            // The size is checked after the write, so a file can pass `size` by up to one line.
            if (written >= size) {
                rollOver();
            }
        } catch (IOException e) {
            // A failure is only reported to the Android log; the writer is dropped so the next
            // call tries to open it again.
            android.util.Log.e("FileLogWriter", serviceName + " write failed: " + e.getMessage());
            closeWriter();
        }
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
            }
            writer = null;
        }
    }

    @Override
    public synchronized void release() {
        closeWriter();
    }
}
