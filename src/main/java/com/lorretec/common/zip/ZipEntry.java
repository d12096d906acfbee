/*
 * The copy constructor lets ZipInputStream wrap platform entries in this package's type.
 */
package com.lorretec.common.zip;

/**
 * 压缩包中的一项（与 java.util.zip.ZipEntry 相同）
 */
public class ZipEntry extends java.util.zip.ZipEntry {
    public ZipEntry(String name) {
        super(name);
    }

    public ZipEntry(java.util.zip.ZipEntry e) {
        super(e);
    }
}
