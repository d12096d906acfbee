/*
 * Every write path passes through to the file and then feeds the same bytes to a CRC32, so getCrc
 * covers all bytes written since opening.
 */
package com.elnovex.util.zip.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * A file output stream that keeps a CRC-32 of everything written; FilterWriter puts it in the
 * archive's trailing comment.
 */
public class CrcFileOutputStream extends FileOutputStream {
    private final CRC32 mCrc = new CRC32();

    public CrcFileOutputStream(File file) throws FileNotFoundException {
        super(file);
    }

    public CrcFileOutputStream(String path) throws FileNotFoundException {
        super(path);
    }

    @Override
    public void write(int b) throws IOException {
        super.write(b);
        // CRC32.update(int) uses the low 8 bits, the same byte the file receives.
        mCrc.update(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // Routed through the three-argument write so the bytes are written and counted once.
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        super.write(b, off, len);
        mCrc.update(b, off, len);
    }

    public long getCrc() {
        return mCrc.getValue();
    }
}
