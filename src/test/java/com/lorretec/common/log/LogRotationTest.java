/*
 * Drives LogManager's per-tag file loggers through Log.info. addFileLogger binds the tag app42 to
 * a file under files/log/applog with a size limit and a file count. The test writes enough lines
 * to roll that file over several times, and removeFileLogger unbinds it again. The surviving files
 * are read back with FileUtil to check their number, sizes, order and contents.
 */
package com.lorretec.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LogRotationTest {

    /**
     * Reads a whole log file as UTF-8 text.
     */
    private static String read(File f) throws Exception {
        return new String(FileUtil.readFileContent(f.getPath()), "UTF-8");
    }

    /**
     * A web app's own log (AppLogger): its tag goes to its file, which rolls over at the size limit
     * and keeps at most count files, newest in name.log; other tags stay out of it.
     */
    @Test
    public void appLogRollsOverAndKeepsCountFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Logging is configured from the asset config/log.xml before the file logger is added.
        LogManager.getInstance().init(context, "config/log.xml");
        LogManager.FileLogParams params = new LogManager.FileLogParams();
        params.file = "app42";
        params.path = "applog";
        params.count = 3;
        // The size limit is in bytes per file; count 3 keeps app42.log plus two rolled files.
        params.size = 1024;
        params.writetag = false;
        params.logspace = "inner";
        LogManager.getInstance().addFileLogger("app42", "DEBUG", new String[]{"app42"}, params);
        File dir = new File(context.getFilesDir(), "log/applog");
        try {
            StringBuilder pad = new StringBuilder();
            for (int i = 0; i < 90; i++) pad.append('x');
            // Each line is 8 characters of number and space plus 90 x, 98 characters before any
            // prefix. Sixty lines, about 6 KB, pass the 1024-byte limit many times, and only the
            // last three files survive.
            for (int i = 0; i < 60; i++) {
                Log.info("app42", String.format("line%03d ", i) + pad);
                Log.info("OtherTag", "not for the app file " + i);
            }
            File cur = new File(dir, "app42.log");
            File one = new File(dir, "app42.log.1");
            File two = new File(dir, "app42.log.2");
            assertTrue(cur.exists() && one.exists() && two.exists());
            assertFalse(new File(dir, "app42.log.3").exists());
            assertEquals(3, dir.list().length);
            for (File f : new File[]{one, two}) {
                // A rolled file may exceed the limit by under 200 bytes, room for one logged line
                // with its prefix.
                assertTrue(f.length() >= 1024 && f.length() < 1024 + 200);
            }
            String now = read(cur), prev = read(one), older = read(two);
            assertTrue(now, now.contains("line059"));
            // line reads the number of the first line in each file, so the older file must start
            // with lower numbers.
            assertTrue(line(older) < line(prev) && line(prev) < line(now));
            assertFalse(now.contains("OtherTag") || now.contains("not for the app file"));
        } finally {
            LogManager.getInstance().removeFileLogger("app42");
        }
        // once removed, the tag no longer writes to the file
        long len = new File(dir, "app42.log").length();
        Log.info("app42", "after removal");
        assertEquals(len, new File(dir, "app42.log").length());
    }

    /**
     * Parses the three digits that follow the first occurrence of line, e.g. 37 from line037.
     */
    private static int line(String text) {
        int i = text.indexOf("line");
        return Integer.parseInt(text.substring(i + 4, i + 7));
    }
}
