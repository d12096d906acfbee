// Stand-in for com.elnovex.eink.builder.c.b of the ink engine (came without source): reads an
// ink file. The file is a ZIP archive (java.util.zip) whose "document" entry holds the node tree
// written by builder.b.a, and whose "type" entry holds the file type.
package com.elnovex.eink.builder.c;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class b implements Closeable {
    private final ZipFile mZip;

    public b(String path) throws IOException {
        mZip = new ZipFile(path);
    }

    /** The file type given when the file was written. */
    public String a() throws IOException {
        ZipEntry e = mZip.getEntry(c.ENTRY_TYPE);
        if (e == null)
            return null;
        InputStream in = mZip.getInputStream(e);
        try {
            byte[] buf = new byte[(int) Math.max(0, e.getSize())];
            new DataInputStream(in).readFully(buf);
            return new String(buf, "UTF-8");
        } finally {
            in.close();
        }
    }

    /** The stream of the node tree. */
    public DataInputStream b() throws IOException {
        ZipEntry e = mZip.getEntry(c.ENTRY_DOCUMENT);
        if (e == null)
            throw new IOException("not an ink file: no document entry");
        return new DataInputStream(mZip.getInputStream(e));
    }

    @Override
    public void close() throws IOException {
        mZip.close();
    }
}
