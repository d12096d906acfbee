/*
 * Round-trips the ink archive format: FilterWriter writes entries over a CrcFileOutputStream, and
 * FilterReader reads them back, as does java.util.zip.ZipFile for entries that are not encrypted.
 * The archive helper builds the shared fixture, writing page.xml before setMethod and setPassword
 * and note.bin after them. The tests cover right and wrong passwords, tamper detection, the
 * fixed-size comment trailer and copying entries from one archive to another.
 */
package com.elnovex.util.zip.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnovex.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipFile;

/** The ink archive: FilterWriter writes it, FilterReader (and any ZIP reader) reads it back. */
public class FilterWriterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] PAGE = "<page><stroke points='50,100 250,100'/></page>".getBytes();
    /**
     * getBytes uses the platform charset, but writing and comparing both use these same bytes.
     */
    private static final byte[] NOTE = "secret note 秘密".getBytes();

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[512];
        // Copies until read returns a non-positive count, then closes the stream, so callers must
        // not reuse it.
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    static byte[] read(FilterReader reader, String name) throws IOException {
        // For an AES entry, a wrong password surfaces as an IOException from this read path.
        return readAll(reader.getInputStream(reader.getEntry(name)));
    }

    /** An archive with a STORED entry "page.xml" and an AES entry "note.bin" under the password. */
    private File archive(String password) throws IOException {
        File file = tmp.newFile();
        FilterWriter writer = new FilterWriter(new CrcFileOutputStream(file));
        writer.write("page.xml", PAGE);
        writer.setMethod(ZipEntry.AES);
        writer.setPassword(password);
        writer.write("note.bin", NOTE);
        writer.close();
        return file;
    }

    @Test
    public void storedAndEncryptedEntriesReadBack() throws Exception {
        FilterReader reader = new FilterReader(archive("s3cret"), "s3cret");
        assertEquals(2, reader.getEntries().size());
        assertArrayEquals(PAGE, read(reader, "page.xml"));
        assertEquals(ZipEntry.AES, reader.getEntry("note.bin").getMethod());
        assertArrayEquals(NOTE, read(reader, "note.bin"));
        reader.close();
    }

    @Test
    public void encryptedEntryRefusesAWrongPasswordAndTamperedBytes() throws Exception {
        File file = archive("s3cret");
        // Opening with the wrong password succeeds; only reading the AES entry fails.
        FilterReader wrong = new FilterReader(file, "guess");
        try {
            read(wrong, "note.bin");
            fail("read with a wrong password");
        } catch (IOException expected) {
        }
        wrong.close();

        // flip one byte of the encrypted data (it ends 10 bytes before the central directory)
        FilterReader reader = new FilterReader(file, "s3cret");
        // Reading and closing this reader before patching shows that page.xml was unaffected by
        // the password, and releases the file for the write below.
        assertArrayEquals(PAGE, read(reader, "page.xml"));
        reader.close();
        byte[] all = Files.readAllBytes(file.toPath());
        // 'P', 'K', 1, 2 is the ZIP central directory header signature; this finds its first
        // occurrence.
        int dir = indexOf(all, new byte[] { 'P', 'K', 1, 2 });
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // dir - 11 is the last encrypted byte, just before the 10 bytes that follow it. XOR 1
        // flips its low bit, which the AES check must reject.
        raf.seek(dir - 11);
        raf.write(all[dir - 11] ^ 1);
        raf.close();
        FilterReader tampered = new FilterReader(file, "s3cret");
        try {
            read(tampered, "note.bin");
            fail("read tampered data");
        } catch (IOException expected) {
            assertEquals("AES authentication failed", expected.getMessage());
        }
        tampered.close();
    }

    @Test
    public void archiveIsPlainZipWithLengthAndChecksumTrailer() throws Exception {
        File data = tmp.newFile();
        FileOutputStream fo = new FileOutputStream(data);
        fo.write(NOTE);
        fo.close();
        File file = tmp.newFile();
        FilterWriter writer = new FilterWriter(new CrcFileOutputStream(file));
        writer.write("page.xml", PAGE);
        writer.write("res/note.txt", data);
        writer.close();

        ZipFile zip = new ZipFile(file);
        assertArrayEquals(PAGE, readAll(zip.getInputStream(zip.getEntry("page.xml"))));
        assertArrayEquals(NOTE, readAll(zip.getInputStream(zip.getEntry("res/note.txt"))));
        zip.close();

        // the 18-byte archive comment: "EREB", 0, archive length, CRC of all bytes before the comment (twice)
        byte[] all = Files.readAllBytes(file.toPath());
        // c is the offset where the 18-byte comment starts.
        int c = all.length - FilterWriter.COMMENT_SIZE;
        assertEquals("EREB", new String(all, c, 4, "US-ASCII"));
        // The stored length is the whole file, comment included.
        assertEquals(all.length, ZipEntryImpl.toInt(all, c + 6));
        CRC32 crc = new CRC32();
        // The CRC stops 2 bytes before the comment, so it leaves out the end-of-central-directory
        // comment-length field as well as the comment.
        crc.update(all, 0, c - 2);
        assertEquals((int) crc.getValue(), ZipEntryImpl.toInt(all, c + 10));
        // The same CRC appears a second time, four bytes further on.
        assertEquals((int) crc.getValue(), ZipEntryImpl.toInt(all, c + 14));
    }

    @Test
    public void entriesCopyIntoAnotherArchiveOnce() throws Exception {
        FilterReader source = new FilterReader(archive("s3cret"), "s3cret");
        File file = tmp.newFile();
        FilterWriter writer = new FilterWriter(new CrcFileOutputStream(file));
        writer.write("first.xml", PAGE);
        // STORED into STORED: the raw bytes are moved; AES into STORED: decrypted and stored
        assertTrue(writer.write(source, source.getEntry("page.xml"), null));
        assertTrue(writer.write(source, source.getEntry("note.bin"), null));
        // A name already in the target returns false and adds nothing, so the archive ends with
        // first.xml, page.xml and note.bin.
        assertFalse("a name already written", writer.write(source, source.getEntry("page.xml"), null));
        writer.close();
        source.close();

        ZipFile zip = new ZipFile(file);
        assertEquals(3, zip.size());
        assertArrayEquals(PAGE, readAll(zip.getInputStream(zip.getEntry("page.xml"))));
        // ZipFile cannot read AES entries, so a successful read shows that note.bin was decrypted
        // and stored.
        assertArrayEquals(NOTE, readAll(zip.getInputStream(zip.getEntry("note.bin"))));
        zip.close();
    }

    /**
     * A plain search for the first match, returning -1 when sig is absent.
     */
    static int indexOf(byte[] all, byte[] sig) {
        outer:
        for (int i = 0; i <= all.length - sig.length; i++) {
            for (int j = 0; j < sig.length; j++)
                if (all[i + j] != sig[j])
                    continue outer;
            return i;
        }
        return -1;
    }
}
