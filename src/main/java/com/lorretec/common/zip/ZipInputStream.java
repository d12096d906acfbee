/*
 * Thin subclass whose getNextEntry wraps each platform entry in this package's ZipEntry and
 * returns null at end of stream. An unknown encoding name makes the constructor throw from
 * Charset.forName.
 */
package com.lorretec.common.zip;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * 读取ZIP流。未标记UTF-8的项名按构造时给定的字符集解码（缺省UTF-8）。
 */
public class ZipInputStream extends java.util.zip.ZipInputStream {

    public ZipInputStream(InputStream in) {
        super(in);
    }

    public ZipInputStream(InputStream in, String encoding) {
        super(in, Charset.forName(encoding));
    }

    @Override
    public ZipEntry getNextEntry() throws IOException {
        java.util.zip.ZipEntry e = super.getNextEntry();
        return e == null ? null : new ZipEntry(e);
    }
}
