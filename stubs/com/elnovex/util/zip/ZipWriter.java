// Stand-in for com.elnovex.util.zip.ZipWriter of the ink engine (came without source): writes an
// ink archive entry by entry.
package com.elnovex.util.zip;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public interface ZipWriter extends Closeable {
    void putNextEntry(ZipEntry entry) throws IOException;

    void write(byte[] input, int offset, int nbytes) throws IOException;

    void closeEntry() throws IOException;

    void write(String pathname, byte[] input) throws IOException;

    void write(String pathname, byte[] input, int offset, int nbytes) throws IOException;

    void write(String pathname, File input) throws IOException;

    /** Copies an entry of another archive; false when an entry of that name exists. */
    boolean write(ZipReader zipFile, ZipEntry zipEntry, byte[] buffer) throws IOException;

    /** Copies an entry's raw bytes from another archive; false when the name exists. */
    boolean move(ZipReader zipFile, ZipEntry newEntry, byte[] buffer) throws IOException;

    void setMethod(int method);

    void setLevel(int level);

    void setComment(String comment);

    void setPassword(String password);
}
