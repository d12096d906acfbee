// Stand-in for com.elnovex.util.zip.ZipReader of the ink engine (came without source): reads the
// entries of an ink archive.
package com.elnovex.util.zip;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface ZipReader extends Closeable {
    /** The entries in archive order. */
    List<ZipEntry> getEntries();

    /** The entry of that name, or null. */
    ZipEntry getEntry(String name);

    /** The uncompressed, decrypted content of the entry. */
    InputStream getInputStream(ZipEntry entry) throws IOException;

    /** Password of AES entries. */
    void setPassword(String password);
}
