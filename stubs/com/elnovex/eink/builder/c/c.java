// Stand-in for com.elnovex.eink.builder.c.c of the ink engine (came without source): writes an
// ink file (see builder.c.b for the layout).
package com.elnovex.eink.builder.c;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class c implements Closeable {
    static final String ENTRY_DOCUMENT = "document";
    static final String ENTRY_TYPE = "type";

    private final ZipOutputStream mZip;
    private final String mFileType;
    private boolean mTypeWritten;

    public c(String path, String fileType) throws IOException {
        mZip = new ZipOutputStream(new FileOutputStream(path));
        mFileType = fileType == null ? "" : fileType;
    }

    private void writeType() throws IOException {
        if (mTypeWritten)
            return;
        mTypeWritten = true;
        mZip.putNextEntry(new ZipEntry(ENTRY_TYPE));
        mZip.write(mFileType.getBytes("UTF-8"));
        mZip.closeEntry();
    }

    /** Starts the node tree entry; the returned stream must be closed before close(). */
    public DataOutputStream a() throws IOException {
        writeType();
        mZip.putNextEntry(new ZipEntry(ENTRY_DOCUMENT));
        return new DataOutputStream(new FilterOutputStream(mZip) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                flush();
                mZip.closeEntry();
            }
        });
    }

    @Override
    public void close() throws IOException {
        writeType();
        mZip.close();
    }
}
