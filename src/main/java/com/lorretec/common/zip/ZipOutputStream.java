/*
 * Adds nothing but constructors. The encoding name goes through Charset.forName, which throws for
 * unknown names.
 */
package com.lorretec.common.zip;

import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 写ZIP流（项名按UTF-8写入，或按构造时给定的字符集）
 */
public class ZipOutputStream extends java.util.zip.ZipOutputStream {

    public ZipOutputStream(OutputStream out) {
        super(out);
    }

    public ZipOutputStream(OutputStream out, String encoding) {
        super(out, Charset.forName(encoding));
    }
}
