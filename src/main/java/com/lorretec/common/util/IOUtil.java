/*
 * Null-tolerant close helpers and a whole-stream reader. FileUtil routes its stream cleanup
 * through here, so close failures never reach callers.
 */
package com.lorretec.common.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;

/**
 * 流的读取与关闭（关闭时忽略异常，允许null）
 */
public class IOUtil {

    /**
     * Null is skipped, and an IOException from close is discarded.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeInputStream(InputStream in) {
        closeQuietly(in);
    }

    public static void closeOutputStream(OutputStream out) {
        if (out != null) {
            try {
                // Flushed separately before close so buffered bytes are written even if close
                // fails. Both errors are ignored, so a failed final write goes unnoticed.
                out.flush();
            } catch (IOException e) {
            }
        }
        closeQuietly(out);
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }

    public static void closeWriter(Writer writer) {
        closeQuietly(writer);
    }

    public static void closeRAF(RandomAccessFile raf) {
        closeQuietly(raf);
    }

    /** 读出流中全部字节（不关闭流） */
    public static byte[] readStreamBytes(InputStream in) throws IOException {
        // Reads in 4 KB chunks into memory until end of stream. The caller keeps and closes in.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }
}
