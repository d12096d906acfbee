// Stand-in for com.elnovex.util.zip.ZipEntry of the ink engine (came without source): one entry
// of an ink archive. Methods are STORED, DEFLATED or AES (WinZip AES-256 encrypted, stored).
package com.elnovex.util.zip;

public interface ZipEntry {
    int STORED = 0;
    int DEFLATED = 8;
    int AES = 99;

    String getName();

    String getComment();

    void setComment(String comment);

    long getCompressedSize();

    void setCompressedSize(long size);

    long getCrc();

    void setCrc(long crc);

    byte[] getExtra();

    void setExtra(byte[] extra);

    int getMethod();

    void setMethod(int method);

    long getSize();

    void setSize(long size);

    long getTime();

    void setTime(long time);

    boolean isDirectory();

    boolean isEncrypt();
}
