package com.elnovex.util.zip.impl;

/**
 * Signatures of the ZIP records.
 */
public interface ZipConstants {
    /** Local file header. */
    long LOCSIG = 0x04034b50L;
    /** Data descriptor. */
    long EXTSIG = 0x08074b50L;
    /** Central directory file header. */
    long CENSIG = 0x02014b50L;
    /** End of central directory record. */
    long ENDSIG = 0x06054b50L;

    /** Fixed sizes of the records. */
    int LOCHDR = 30;
    int CENHDR = 46;
    int ENDHDR = 22;
}
