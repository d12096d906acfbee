/*
 * The constructor opens the archive with random access, locates the end record and parses every
 * central directory record into entries; a failure closes the file before the exception leaves.
 * getInputStream seeks each entry's local header, reads its stored bytes whole, and returns them
 * as an in-memory stream, inflated or decrypted by method. Entry reads lock the shared file.
 */
package com.elnovex.util.zip.impl;

import com.elnovex.util.zip.ZipEntry;
import com.elnovex.util.zip.ZipReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads an archive written by FilterWriter (or any plain ZIP): the central directory is found
 * through the end record, entries are read with random access. STORED and DEFLATED entries are
 * read as usual (DEFLATED through java.util.zip.Inflater), AES entries are decrypted with the
 * password and their authentication code is checked.
 */
public class FilterReader implements ZipReader, ZipConstants {
    protected String mPassword = "";
    private final RandomAccessFile mFile;
    private final List<ZipEntry> mEntries = new ArrayList<ZipEntry>();

    public FilterReader(File file) throws IOException {
        this(file, null);
    }

    public FilterReader(File file, String password) throws IOException {
        // Set before the directory is read. getInputStream reads it at call time, so a later
        // setPassword affects later AES entries.
        setPassword(password);
        mFile = new RandomAccessFile(file, "r");
        try {
            readCentralDir();
        } catch (IOException e) {
            mFile.close();
            throw e;
        }
    }

    public RandomAccessFile getRandomAccessFile() {
        return mFile;
    }

    @Override
    public void setPassword(String password) {
        mPassword = password == null ? "" : password;
    }

    private void readCentralDir() throws IOException {
        long length = mFile.length();
        // The end record may be followed by a comment of up to 0xFFFF bytes, which bounds how far
        // back the scan goes.
        long scanStart = Math.max(0, length - ENDHDR - 0xFFFF);
        long pos = length - ENDHDR;
        long found = -1;
        for (; pos >= scanStart; pos--) {
            mFile.seek(pos);
            if (ZipEntryImpl.readIntLE(mFile) == (int) ENDSIG) {
                found = pos;
                break;
            }
        }
        if (found < 0)
            throw new IOException("End of central directory not found");
        byte[] end = new byte[ENDHDR];
        mFile.seek(found);
        mFile.readFully(end);
        // Entry count, little-endian at offset 10: bytes 0x03 0x01 give 3 + 256 = 259.
        int count = (end[10] & 0xff) | ((end[11] & 0xff) << 8);
        // Masking keeps the 32-bit value unsigned: 0x80000000 reads as 2147483648, not a negative
        // offset.
        long dirOffset = ZipEntryImpl.toInt(end, 16) & 0xffffffffL;
        long dirSize = ZipEntryImpl.toInt(end, 12) & 0xffffffffL;
        byte[] dir = new byte[(int) dirSize];
        mFile.seek(dirOffset);
        mFile.readFully(dir);
        InputStream in = new ByteArrayInputStream(dir);
        ZipEntryImpl.LittleEndianReader ler = new ZipEntryImpl.LittleEndianReader();
        // One entry per counted record, read in order from the directory bytes.
        for (int i = 0; i < count; i++)
            mEntries.add(new ZipEntryImpl(ler, in));
    }

    @Override
    public List<ZipEntry> getEntries() {
        return Collections.unmodifiableList(mEntries);
    }

    @Override
    public ZipEntry getEntry(String name) {
        // Linear search by exact name; the first match wins and a miss gives null.
        for (ZipEntry e : mEntries)
            if (e.getName().equals(name))
                return e;
        return null;
    }

    /** The stored bytes of the entry (after its local header). */
    private byte[] rawData(ZipEntryImpl entry) throws IOException {
        // The seek and the read must not interleave with another thread's, hence the lock on the
        // shared file.
        synchronized (mFile) {
            mFile.seek(entry.mLocalHeaderRelOffset);
            byte[] hdr = new byte[LOCHDR];
            mFile.readFully(hdr);
            if ((ZipEntryImpl.toInt(hdr, 0)) != (int) LOCSIG)
                throw new IOException("Local File Header not found");
            // The local header's name and extra lengths can differ from the central directory's,
            // so the data offset is taken from here.
            int nameLen = (hdr[26] & 0xff) | ((hdr[27] & 0xff) << 8);
            int extraLen = (hdr[28] & 0xff) | ((hdr[29] & 0xff) << 8);
            mFile.seek(entry.mLocalHeaderRelOffset + LOCHDR + nameLen + extraLen);
            byte[] data = new byte[(int) entry.mCompressedSize];
            mFile.readFully(data);
            return data;
        }
    }

    @Override
    public InputStream getInputStream(ZipEntry zipEntry) throws IOException {
        ZipEntryImpl entry = (ZipEntryImpl) zipEntry;
        // Directories and entries without stored bytes give an empty stream without touching the
        // file.
        if (entry.isDirectory() || entry.mCompressedSize <= 0)
            return new ByteArrayInputStream(new byte[0]);
        byte[] data = rawData(entry);
        switch (entry.getMethod()) {
        case ZipEntry.STORED:
            return new ByteArrayInputStream(data);
        case ZipEntry.DEFLATED:
            return new ByteArrayInputStream(inflate(data, (int) entry.mSize));
        case ZipEntry.AES:
            return new ByteArrayInputStream(decrypt(data));
        default:
            throw new IOException("entry method mismatch");
        }
    }

    private static byte[] inflate(byte[] data, int size) throws IOException {
        // With nowrap true, the Inflater reads the raw deflate data ZIP stores, which has no zlib
        // header or checksum.
        Inflater inf = new Inflater(true);
        try {
            inf.setInput(data);
            byte[] out = new byte[Math.max(size, 0)];
            int n = inf.inflate(out);
            // One inflate call must fill exactly the recorded size; a short result means the data
            // and the size disagree.
            if (n != out.length)
                throw new IOException("Size mismatch");
            return out;
        } catch (DataFormatException e) {
            throw new IOException(e.getMessage());
        } finally {
            inf.end();
        }
    }

    private byte[] decrypt(byte[] data) throws IOException {
        if (data.length < AesCrypto.OVERHEAD)
            throw new IOException("AES entry too short");
        byte[] salt = new byte[AesCrypto.SALT_LENGTH];
        System.arraycopy(data, 0, salt, 0, salt.length);
        AesCrypto crypto = new AesCrypto(mPassword, salt);
        byte[] verifier = crypto.verifier();
        // The two-byte verifier rejects most wrong passwords before any data is decrypted.
        if (verifier[0] != data[salt.length] || verifier[1] != data[salt.length + 1])
            throw new IOException("Wrong password");
        int start = AesCrypto.SALT_LENGTH + AesCrypto.VERIFIER_LENGTH;
        // Example: 100 stored bytes leave 100 - 28 = 72 bytes of data between verifier and code.
        int len = data.length - AesCrypto.OVERHEAD;
        byte[] plain = new byte[len];
        System.arraycopy(data, start, plain, 0, len);
        crypto.decrypt(plain, 0, len);
        byte[] code = crypto.authCode();
        // The code covers the encrypted bytes, since AesCrypto.decrypt feeds them to the MAC
        // before the XOR.
        for (int i = 0; i < code.length; i++)
            if (code[i] != data[start + len + i])
                throw new IOException("AES authentication failed");
        return plain;
    }

    @Override
    public void close() throws IOException {
        // Streams already returned stay readable after close, since they hold their bytes in
        // memory.
        mFile.close();
    }
}
