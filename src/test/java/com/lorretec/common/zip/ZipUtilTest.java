/*
 * Exercises ZipUtil against the JDK zip classes. In the first test a folder tree is zipped,
 * unzipped into a fresh folder and compared byte for byte. In the second, an archive with an entry
 * naming ../ is unzipped into a target folder, and the test checks that nothing lands beside that
 * folder. The Events listener records ZipUtil's callbacks, so each test can assert their order,
 * the end or failure code and the last progress value. TemporaryFolder gives every test its own
 * root and deletes it afterwards.
 */
package com.lorretec.common.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorretec.common.util.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Keeps start, end and failure calls in order as strings, e.g. [start, end0]. Progress is kept
     * only as its last value, starting at -1 so a missing call shows.
     */
    private static class Events implements ZipInterface {
        final List<String> seen = new ArrayList<String>();
        int lastProgress = -1;
        public void onStartTask() { seen.add("start"); }
        public void onProgress(int progress) { lastProgress = progress; }
        public void onEnd(int code) { seen.add("end" + code); }
        public void onFailed(int errorCode) { seen.add("failed" + errorCode); }
    }

    /** The zip plugin and the contact/app packages: a folder with sub-folders zipped and unzipped again. */
    @Test
    public void folderZipsAndUnzipsToTheSameTree() throws Exception {
        File src = tmp.newFolder("app");
        FileUtil.saveFileContent(new File(src, "index.html").getPath(), "<html>首页</html>".getBytes("UTF-8"));
        new File(src, "js/lib").mkdirs();
        byte[] big = new byte[10000];
        // The cast wraps at 256, so the bytes cycle through all 256 values, e.g. index 257 holds
        // 1.
        for (int i = 0; i < big.length; i++) big[i] = (byte) i;
        FileUtil.saveFileContent(new File(src, "js/lib/a.bin").getPath(), big);
        // An empty folder holds no files, so only a directory entry of its own can bring it back
        // after unzip.
        new File(src, "empty").mkdirs();

        File zip = new File(tmp.getRoot(), "app.zip");
        Events zipping = new Events();
        ZipUtil.zip(src.getPath(), zip.getPath(), zipping);
        // Zipping ends with code 0 and unzipping with code 1, and both report progress 100 last.
        assertEquals("[start, end0]", zipping.seen.toString());
        assertEquals(100, zipping.lastProgress);

        File out = tmp.newFolder("out");
        Events unzipping = new Events();
        ZipUtil.unzip(zip.getPath(), out.getPath(), unzipping);
        assertEquals("[start, end1]", unzipping.seen.toString());
        assertEquals(100, unzipping.lastProgress);
        assertEquals("<html>首页</html>", new String(FileUtil.readFileContent(new File(out, "index.html").getPath()), "UTF-8"));
        assertTrue(java.util.Arrays.equals(big, FileUtil.readFileContent(new File(out, "js/lib/a.bin").getPath())));
        assertTrue(new File(out, "empty").isDirectory());
    }

    /** An entry that climbs out of the target folder stops the unzip before anything lands outside it. */
    @Test
    public void entryOutsideTheTargetIsRefused() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        java.util.zip.ZipOutputStream zos = new java.util.zip.ZipOutputStream(new FileOutputStream(zip));
        zos.putNextEntry(new java.util.zip.ZipEntry("ok.txt"));
        zos.write("ok".getBytes());
        zos.closeEntry();
        // Resolved against the target folder, this name points to its parent, the temporary root,
        // where the checks below look.
        zos.putNextEntry(new java.util.zip.ZipEntry("../escaped.txt"));
        zos.write("bad".getBytes());
        zos.closeEntry();
        zos.close();

        File out = tmp.newFolder("target");
        Events events = new Events();
        ZipUtil.unzip(zip.getPath(), out.getPath(), events);
        // The bad entry makes unzip report failure 990 and never call onEnd.
        assertEquals("[start, failed990]", events.seen.toString());
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
        // The overload without a listener is checked the same way.
        ZipUtil.unzip(zip.getPath(), out.getPath());
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }
}
