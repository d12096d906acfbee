/*
 * Writes a ZIP archive to a wrapped stream, one entry at a time, with each entry either stored
 * as-is or passed through an Encoding that adds its own header and footer. putNextEntry emits a
 * local header, the write methods stream data to the output or to the encoder, and closeEntry
 * appends that entry's central directory record to the in-memory mDir buffer. mOffset tracks where
 * the next local header will start, and the central records use it. Whole entries can also be
 * copied byte for byte from a FilterReader through move. finish writes the buffered directory, the
 * end record and an 18-byte trailer carrying a CRC taken from the output, which must be a
 * CrcFileOutputStream.
 */
package com.elnovex.util.zip.impl;

import com.elnovex.util.zip.ZipEntry;
import com.elnovex.util.zip.ZipReader;
import com.elnovex.util.zip.ZipWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;
import java.util.zip.CRC32;

public class FilterWriter extends FilterOutputStream implements ZipWriter, ZipConstants {
    /**
     * Length of the trailer that finish appends after the end record: a 4-byte tag, a 2-byte zero,
     * then three 4-byte values, 4 + 2 + 4 + 4 + 4 = 18.
     */
    static final int COMMENT_SIZE = 18;
    /**
     * Names already written, in order; used to reject duplicates and as the entry count in the end
     * record.
     */
    protected final Vector<String> mEntries = new Vector<String>();
    protected Encoding mEncoder;
    protected int mCompressMethod = ZipEntry.STORED;
    /**
     * Central directory records built up entry by entry; set to null by finish, which checkClosed
     * treats as closed.
     */
    protected ByteArrayOutputStream mDir = new ByteArrayOutputStream();
    /**
     * Offset of the next local header, advanced by each writeCentralDir by the size of the record
     * just written.
     */
    protected int mOffset = 0;
    /**
     * Holds the current entry's local record size while writeCentralDir sums it; it starts as the
     * encoder's footer size, or 0 for stored entries.
     */
    protected int mCurOffset = 0;
    protected ZipEntryImpl mCurrentEntry;
    /**
     * Name bytes and their count are cached by putNextEntry or move and reused by writeCentralDir,
     * which then clears the bytes.
     */
    protected byte[] mNameBytes;
    protected int mNameLength;
    protected final CRC32 mCrc = new CRC32();

    public FilterWriter(OutputStream output) {
        super(output);
    }

    /**
     * Only STORED and AES are accepted, and AES needs a non-null encoder; the single-argument
     * constructor leaves the method STORED with no encoder.
     */
    public FilterWriter(OutputStream output, Encoding enc, int method) {
        super(output);
        if (method != ZipEntry.STORED && method != ZipEntry.AES) {
            throw new IllegalArgumentException("only support AES and STORED");
        }

        mEncoder = enc;
        mCompressMethod = method;
        if (enc == null && method != ZipEntry.STORED) {
            throw new IllegalArgumentException("enc == null and method != STORED");
        }
    }

    @Override
    public void close() throws IOException {
        // Setting out to null afterwards makes a second close do nothing instead of running finish
        // again.
        if (out != null) {
            finish();
            out.close();
            out = null;
        }
    }

    @Override
    public void write(byte[] input) throws IOException {
        if (input == null) {
            throw new IOException("input = null");
        }
        write(input, 0, input.length);
    }

    /**
     * Data goes to the current entry only; the bounds check covers offset + nbytes alone, so a
     * negative offset or count is passed on to the stream.
     */
    @Override
    public void write(byte[] input, int offset, int nbytes) throws IOException {
        if (mCurrentEntry == null) {
            throw new IOException("no ZipEntry active");
        }
        if (input == null) {
            throw new IOException("input = null");
        }
        if (offset + nbytes > input.length) {
            throw new IOException("offset + nbytes > input.length");
        }

        // Stored data goes straight to the output, while anything else goes to the encoder, which
        // writes to the output itself.
        if (mCurrentEntry.mCompressionMethod == ZipEntry.STORED) {
            out.write(input, offset, nbytes);
        } else {
            mEncoder.write(input, offset, nbytes);
        }
    }

    @Override
    public void closeEntry() throws IOException {
        // A closed writer throws even when no entry is open; with no open entry the call otherwise
        // does nothing.
        checkClosed();

        if (mCurrentEntry == null) {
            return;
        }

        if (mCurrentEntry.getMethod() != ZipEntry.STORED) {
            // The footer size the encoder reports becomes the start of the record size that
            // writeCentralDir adds up.
            mCurOffset = mEncoder.writeFooter();
        } else {
            mCurOffset = 0;
        }

        writeCentralDir();
    }

    @Override
    public void write(String pathname, byte[] input) throws IOException {
        write(new ZipEntryImpl(pathname), input, 0, input == null ? 0 : input.length);
    }

    @Override
    public void write(String pathname, byte[] input, int offset, int nbytes) throws IOException {
        write(new ZipEntryImpl(pathname), input, offset, nbytes);
    }

    @Override
    public void putNextEntry(ZipEntry entry) throws IOException {
        // Opening an entry implicitly closes the previous one, so its central record is written
        // first.
        if (mCurrentEntry != null) {
            closeEntry();
        }

        ZipEntryImpl zipEntry = (ZipEntryImpl) entry;
        // Checks run only for entries that end up stored, either STORED or unset with a STORED
        // writer default; those need a CRC and at least one size, and two given sizes must match,
        // because the sizes go into the header before any data. An unset entry under an AES
        // default skips them.
        if (zipEntry.getMethod() != ZipEntry.STORED
                && (mCompressMethod != ZipEntry.STORED || zipEntry.getMethod() != -1)) {
            // no check 
        } else if (zipEntry.mCrc == -1) { // no CRC
            throw new IOException("CRC mismatch");
        } else if (zipEntry.mSize == -1 && zipEntry.mCompressedSize == -1) {
            throw new IOException("Size mismatch");
        } else if (zipEntry.mSize != zipEntry.mCompressedSize
                && zipEntry.mCompressedSize != -1
                && zipEntry.mSize != -1) {
            throw new IOException("Size mismatch");
        }

        checkClosed();
        // Duplicates are checked by name before any bytes are written, so a rejected entry leaves
        // the output unchanged.
        if (mEntries.contains(zipEntry.mName)) {
            throw new IOException("Entry already exists: " + zipEntry.mName);
        }
        mNameLength = utf8Count(zipEntry.mName);
        // The name length goes into a 2-byte header field, so it must fit in 0xFFFF bytes.
        if (mNameLength > 0xFFFF) {
            throw new IllegalArgumentException(
                    "Name too long: " + mNameLength + " UTF-8 bytes");
        }
        mCurrentEntry = zipEntry;
        mEntries.add(mCurrentEntry.mName);
        // An entry with no method (-1) takes the writer's default.
        if (mCurrentEntry.getMethod() == -1) {
            mCurrentEntry.setMethod(mCompressMethod);
        }

        if (mCurrentEntry.getMethod() != ZipEntry.STORED) {
            mEncoder.init(mCurrentEntry);
        }

        // Bit 11 (2048) is the ZIP general-purpose flag that marks the name as UTF-8, matching
        // toUTF8Bytes; the same flags are later copied into the central record.
        int flags = mCurrentEntry.getFlags() | 2048;
        mCurrentEntry.setFlags(flags);

        writeLong(out, ZipConstants.LOCSIG);
        writeShort(out, ZIP_LOCAL_HEADER_VERSION_NEEDED);

        writeShort(out, flags);
        writeShort(out, mCurrentEntry.getMethod());
        // Set default time
        if (mCurrentEntry.getTime() == -1) {
            mCurrentEntry.setTime(System.currentTimeMillis());
        }

        writeShort(out, mCurrentEntry.mTime);
        writeShort(out, mCurrentEntry.mDate);

        // For stored entries a missing size is taken from the other one, so the header gets the
        // CRC and the same size in both size fields.
        if (mCurrentEntry.getMethod() == ZipEntry.STORED) {
            if (mCurrentEntry.mSize == -1) {
                mCurrentEntry.mSize = mCurrentEntry.mCompressedSize;
            } else if (mCurrentEntry.mCompressedSize == -1) {
                mCurrentEntry.mCompressedSize = mCurrentEntry.mSize;
            }

            writeLong(out, mCurrentEntry.mCrc);
            writeLong(out, mCurrentEntry.mSize);
            writeLong(out, mCurrentEntry.mSize);
        } else if (mCurrentEntry.getMethod() == ZipEntry.AES) {
            // AES headers carry a zero CRC and the precomputed sizes, where the compressed size
            // includes the encryption overhead.
            writeLong(out, 0);
            writeLong(out, mCurrentEntry.mCompressedSize);
            writeLong(out, mCurrentEntry.mSize);
        } else {
            // Size and sizeCompressed fields must be 0 for DEFLATED
            writeLong(out, 0);
            writeLong(out, 0);
            writeLong(out, 0);
        }


        // The name length here must equal the byte count written next, since readers use it to
        // find the extra field and data.
        writeShort(out, mNameLength);
        if (mCurrentEntry.mExtra != null) {
            writeShort(out, mCurrentEntry.mExtra.length);
        } else {
            writeShort(out, 0);
        }

        // write file entry 
        mNameBytes = toUTF8Bytes(mCurrentEntry.mName, mNameLength);
        out.write(mNameBytes);
        if (mCurrentEntry.mExtra != null) {
            out.write(mCurrentEntry.mExtra);
        }

        // The encoder's header follows the name and extra field, just before the entry data.
        if (mCurrentEntry.mCompressionMethod != ZipEntry.STORED) {
            mEncoder.writeHeader();
        }
    }


    /**
     * Writes the low 32 bits little-endian and returns the value unchanged, so callers can add
     * written size fields to a running total.
     */
    private long writeLong(OutputStream os, long i) throws IOException {
        os.write((int) (i & 0xFF));
        os.write((int) (i >> 8) & 0xFF);
        os.write((int) (i >> 16) & 0xFF);
        os.write((int) (i >> 24) & 0xFF);
        return i;
    }

    private static final int ZIP_LOCAL_HEADER_VERSION_NEEDED = 20;


    /**
     * Writes the low 16 bits little-endian and returns the value, as writeLong does.
     */
    private int writeShort(OutputStream os, int i) throws IOException {
        os.write(i & 0xFF);
        os.write((i >> 8) & 0xFF);
        return i;
    }

    /**
     * Counts the number of bytes the string takes when encoded as UTF-8.
     */
    static int utf8Count(String str) {
        // Each char is counted separately, so each half of a surrogate pair counts as three bytes;
        // toUTF8Bytes encodes them the same way, and the two must agree.
        int i = str.length(), ret = 0;

        while (--i >= 0) {
            char c = str.charAt(i);
            if (c < 0x80) {
                ret++;
            } else if (c < 0x0800) {
                ret += 2;
            } else {
                ret += 3;
            }
        }
        return ret;
    }

    /**
     * Masks and shifts for building 2- and 3-byte UTF-8 sequences from a single char.
     */
    private static final int UTF8_MSK = 0x3F;
    private static final int UTF8_MSK1 = 0xC0;
    private static final int UTF8_MSK2 = 0xE0;
    private static final int UTF8_OFF1 = 6;
    private static final int UTF8_OFF2 = 12;
    private static final int UTF8_CH = 0x800;

    /**
     * The length must be the result of utf8Count for the same string; bytes are filled from the
     * end backwards, so each char's continuation bytes are written before its lead byte.
     */
    static byte[] toUTF8Bytes(String str, int length) {
        byte[] ret = new byte[length];
        // set cursor to end
        int cursor = ret.length;
        int i = str.length();

        // loop
        while (--i >= 0) {
            char c = str.charAt(i);
            if (c < 0x80) {
                // one byte
                cursor--;
                ret[cursor] = (byte) c;
            } else if (c < UTF8_CH) {
                // two bytes
                int k = c & UTF8_MSK;
                cursor--;
                ret[cursor] = (byte) (0x80 | k);
                cursor--;
                // Example: 'é' (0xE9) gives a last byte of 0x80 | (0xE9 & 0x3F) = 0xA9 and a lead
                // byte of 0xC0 | (0xE9 >> 6) = 0xC3, so the result is C3 A9.
                ret[cursor] = (byte) (UTF8_MSK1 | (c >> UTF8_OFF1));
            } else {
                int k = c & UTF8_MSK;
                cursor--;
                ret[cursor] = (byte) (0x80 | k);
                k = (c >> UTF8_OFF1) & UTF8_MSK;
                cursor--;
                ret[cursor] = (byte) (0x80 | k);
                cursor--;
                // Example: '€' (0x20AC) gives 0xAC, then 0x80 | ((0x20AC >> 6) & 0x3F) = 0x82,
                // then 0xE0 | (0x20AC >> 12) = 0xE2, so the result is E2 82 AC.
                ret[cursor] = (byte) (UTF8_MSK2 | (c >> UTF8_OFF2));
            }
        }
        return ret;
    }

    /**
     * mDir is the closed marker, because finish nulls it while out stays open until close.
     */
    private void checkClosed() throws IOException {
        if (mDir == null) {
            throw new IOException("Stream is closed");
        }
    }

    /**
     * Writes a whole entry in one step, so the CRC and sizes are known before putNextEntry writes
     * the header.
     */
    private void write(ZipEntry zipEntry, byte[] input, int offset, int nbytes) throws IOException {
        if (mCurrentEntry != null) {
            closeEntry();
        }

        ZipEntryImpl entry = (ZipEntryImpl) zipEntry;
        if (entry.mCompressionMethod == -1) {
            entry.setMethod(mCompressMethod);
        }

        // A null input becomes an empty stored entry, whatever method it was given, with CRC and
        // sizes of 0.
        if (input == null) {
            zipEntry.setCrc(0);
            zipEntry.setSize(0);
            zipEntry.setMethod(ZipEntry.STORED);
            zipEntry.setCompressedSize(0);
        } else {
            if (offset + nbytes > input.length) {
                throw new IOException("offset + nbytes > input.length");
            }
            // AES entries get no CRC and a compressed size 28 bytes above the plain size; for
            // example, 100 bytes are recorded as size 100 and compressed size 128.
            if (zipEntry.getMethod() == ZipEntry.AES) {
                zipEntry.setCrc(0);
                zipEntry.setSize(nbytes);
                zipEntry.setCompressedSize(nbytes + 28);
            } else {
                // The shared CRC32 is reset first because it may still hold state from another
                // entry.
                mCrc.reset();
                mCrc.update(input, offset, nbytes);
                zipEntry.setCrc(mCrc.getValue());
                zipEntry.setSize(nbytes);
                zipEntry.setCompressedSize(nbytes);
            }
        }

        putNextEntry(zipEntry);
        if (input != null) {
            write(input, offset, nbytes);
        }
        closeEntry();
    }

    @Override
    public void setMethod(int method) {
        // Switching to AES creates a fresh AESOutputStream on the output, replacing any earlier
        // encoder, so setPassword and setLevel must come after setMethod; setting the current
        // method again keeps the existing encoder.
        if (mCompressMethod != method) {
            if (method == ZipEntry.STORED) {
                mEncoder = null;
                mCompressMethod = method;
            } else if (method == ZipEntry.AES) {
                mEncoder = new AESOutputStream(out);
                mCompressMethod = method;
            } else {
                throw new IllegalArgumentException("");
            }
        }
    }

    @Override
    public void setLevel(int level) {
        // With no encoder, as in STORED mode, the level is ignored; setPassword behaves the same
        // way.
        if (mEncoder != null) {
            mEncoder.setLevel(level);
        }
    }

    /**
     * Comments are ignored; per-entry comments still come from the entry itself in
     * writeCentralDir.
     */
    @Override
    public void setComment(String comment) {
    }

    @Override
    public void setPassword(String password) {
        if (mEncoder != null) {
            mEncoder.setPassword(password);
        }
    }

    @Override
    public void write(String pathname, File input) throws IOException {
        if (mCurrentEntry != null) {
            closeEntry();
        }

        if (input == null || !input.isFile()) {
            throw new IOException("InputStream = null");
        }
        ZipEntryImpl entry = new ZipEntryImpl(pathname);
        if (entry.mCompressionMethod == -1) {
            entry.setMethod(mCompressMethod);
        }
        // The file length is cast to int, which limits it to int range; the buffer is the file's
        // own size up to 4096 bytes, and 4096 for empty or larger files.
        RandomAccessFile randomAccessFile = new RandomAccessFile(input, "r");
        int length = (int) randomAccessFile.length();

        byte[] buffer;
        if (length > 0 && length <= 4096) {
            buffer = new byte[length];
        } else {
            buffer = new byte[4096];
        }
        int size;

        // The writer's default method decides the sizes here, and it matches the entry because the
        // entry's method was just set from it.
        if (mCompressMethod == ZipEntry.AES) {
            entry.setCrc(0);
            entry.setSize(length);
            length += 28;
            entry.setCompressedSize(length);
        } else {
            // Stored entries need the CRC before the header is written, so the file is read once
            // for the CRC, then rewound and read again for the data.
            mCrc.reset();
            size = 0;
            while (size != -1) {
                size = randomAccessFile.read(buffer);
                if (size > 0) {
                    mCrc.update(buffer, 0, size);
                }
            }
            randomAccessFile.seek(0);
            entry.setCrc(mCrc.getValue());
            entry.setSize(length);
            entry.setCompressedSize(length);
        }

        // The data is streamed in buffer-sized chunks through write(byte[], int, int), which sends
        // it to the output or to the encoder.
        putNextEntry(entry);
        size = 0;
        while (size != -1) {
            size = randomAccessFile.read(buffer);
            if (size > 0) {
                write(buffer, 0, size);
            }
        }
        randomAccessFile.close();
        closeEntry();
    }

    @Override
    public boolean write(ZipReader zipFile, ZipEntry zipEntry, byte[] buffer) throws IOException {
        // Returns false without writing when the name is already present, and true once the entry
        // has been written.
        if (mEntries.contains(zipEntry.getName())) {
            return false;
        }

        int method = zipEntry.getMethod();
        // Directories become empty stored entries; entries with the same method are copied raw by
        // move, and AES ones only when both sides use the same password, so the copied ciphertext
        // still decrypts with this writer's password.
        if (zipEntry.isDirectory()) {
            write(zipEntry, null, 0, 0);
        } else if (method == mCompressMethod && method == ZipEntry.STORED) {
            move(zipFile, zipEntry, buffer);
        } else if (method == mCompressMethod && method == ZipEntry.AES //Check the password
                && mEncoder.getPassword().equals(((FilterReader) zipFile).mPassword)) {
            move(zipFile, zipEntry, buffer);
        } else if (method == ZipEntry.STORED || method == ZipEntry.AES || method == ZipEntry.DEFLATED) {
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if ((buffer == null) || buffer.length == 0) {
                buffer = new byte[4096];
            }

            int size;
            while ((size = inputStream.read(buffer)) != -1) {
                data.write(buffer, 0, size);
            }
            write(zipEntry.getName(), data.toByteArray());
        } else {
            throw new IOException("entry method mismatch");
        }
        return true;
    }

    private void writeCentralDir() throws IOException {

        // 30 is the fixed part of a local header; adding the compressed size, name length and
        // extra length gives the full local record size.
        mCurOffset += 30;

        writeLong(mDir, CENSIG);
        writeShort(mDir, ZIP_LOCAL_HEADER_VERSION_NEEDED);
        // Both the version-made-by and version-needed fields get 20.
        writeShort(mDir, ZIP_LOCAL_HEADER_VERSION_NEEDED);
        writeShort(mDir, mCurrentEntry.mFlags);
        writeShort(mDir, mCurrentEntry.getMethod());
        writeShort(mDir, mCurrentEntry.mTime);
        writeShort(mDir, mCurrentEntry.mDate);
        writeLong(mDir, mCurrentEntry.mCrc);
        mCurOffset += writeLong(mDir, mCurrentEntry.mCompressedSize);
        writeLong(mDir, mCurrentEntry.mSize);
        mCurOffset += writeShort(mDir, mNameLength);
        if (mCurrentEntry.mExtra != null) {
            mCurOffset += writeShort(mDir, mCurrentEntry.mExtra.length);
        } else {
            writeShort(mDir, 0);
        }
        String comment = mCurrentEntry.getComment();
        // The comment length uses the platform's default charset, the same bytes that are written
        // at the end of the record.
        byte[] commentBytes = comment == null ? null : comment.getBytes();
        writeShort(mDir, commentBytes == null ? 0 : commentBytes.length);
        writeShort(mDir, 0); // Disk Start
        writeShort(mDir, 0); // Internal File Attributes
        writeLong(mDir, 0); // External File Attributes
        // The offset is written before mOffset is advanced, so it points at this entry's own local
        // header.
        writeLong(mDir, mOffset); // Offset from start of file to local header

        mDir.write(mNameBytes);
        mNameBytes = null;

        if (mCurrentEntry.mExtra != null) {
            mDir.write(mCurrentEntry.mExtra);
        }

        mOffset += mCurOffset;

        if (comment != null) {
            mDir.write(commentBytes);
        }
        // Clearing the entry and offsets here is what marks the entry closed, and it leaves
        // mCurOffset at 0 for the next entry or move.
        mCurOffset = 0;
        mCurrentEntry = null;
        mCrc.reset();
    }

    @Override
    public boolean move(ZipReader zipFile, ZipEntry newEntry, byte[] buffer) throws IOException {
        if (zipFile == null || newEntry == null) {
            throw new IllegalArgumentException();
        }
        // Any open entry is closed first, so raw bytes never land in the middle of another entry.
        if (mCurrentEntry != null) {
            closeEntry();
        }

        if (mEntries.contains(newEntry.getName())) {
            return false;
        }


        ZipEntryImpl entry = (ZipEntryImpl) newEntry;
        mEntries.add(entry.mName);

        if (buffer == null) {
            buffer = new byte[4096];
        }


        // local header, name, and data are copied as-is from the source archive
        int remaining = (int) (30 + entry.mNameLen + entry.mCompressedSize);
        // The copy covers the source's local header, name, extra field and compressed data: 30 +
        // name length + compressed size + extra length bytes, starting at the entry's local header
        // offset.
        if (entry.mExtra != null) {
            remaining += entry.mExtra.length;
        }

        RandomAccessFile randomAccessFile = ((FilterReader) zipFile).getRandomAccessFile();
        // Seeking and reading share the file pointer, so both happen under a lock on the reader's
        // file.
        synchronized (randomAccessFile) {
            randomAccessFile.seek(entry.mLocalHeaderRelOffset);
            int size;
            while (remaining > 0) {
                size = randomAccessFile.read(buffer, 0, remaining < buffer.length ? remaining : buffer.length);
                if (size != -1) {
                    out.write(buffer, 0, size);
                    remaining -= size;
                } else {
                    throw new IOException("Unexpected end of archive");
                }
            }
        }

        // The copied entry is made current only to let writeCentralDir record it with the same
        // offset arithmetic as a written entry.
        mCurrentEntry = entry;
        mNameLength = utf8Count(mCurrentEntry.mName);
        mNameBytes = toUTF8Bytes(mCurrentEntry.mName, mNameLength);
        writeCentralDir();
        return true;
    }

    /**
     * Writes the central directory and the trailing comment block with the checksum.
     */
    private void finish() throws IOException {

        if (out == null) {
            throw new IOException("Stream is closed");
        }

        // A null mDir means finish already ran, so a second call does nothing.
        if (mDir == null) {
            return;
        }

        if (mEntries.size() == 0) {
            throw new IOException("No entries");
        }

        // A pending entry is closed first so that its central record is included before the
        // directory size is taken.
        if (mCurrentEntry != null) {
            closeEntry();
        }

        // The size is taken before the end record is appended, so it counts only the central
        // records.
        int size = mDir.size();

        // Write out central dir
        writeLong(mDir, ENDSIG);
        writeShort(mDir, 0); // disk number
        writeShort(mDir, 0); // disk number with start of central dir
        writeShort(mDir, mEntries.size());
        writeShort(mDir, mEntries.size());
        writeLong(mDir, size);
        // The directory starts right after the last local record, which is exactly mOffset.
        writeLong(mDir, mOffset);

        out.write(mDir.toByteArray());

        // Keep offset for extra data
        long extraOffset = mOffset + mDir.size() + COMMENT_SIZE + 2;
        // The end record so far is 20 bytes and lacks its 2-byte comment length, so this sum is
        // the full archive length; for example, 1000 bytes of entries and a 200-byte directory
        // give 1000 + 220 + 18 + 2 = 1240.
        mDir = null;

        ByteArrayOutputStream cmtArray = new ByteArrayOutputStream(COMMENT_SIZE + 2);

        // The CRC is read before the trailer is written, so it cannot cover the trailer itself.
        long encryptCrc = ((CrcFileOutputStream) out).getCrc();
        // This short completes the end record as its comment length, so the 18 bytes that follow
        // are the archive comment.
        writeShort(cmtArray, COMMENT_SIZE);
        cmtArray.write("EREB".getBytes());
        writeShort(cmtArray, 0);
        writeLong(cmtArray, extraOffset);
        writeLong(cmtArray, encryptCrc);
        writeLong(cmtArray, encryptCrc);

        cmtArray.writeTo(out);
    }
}
