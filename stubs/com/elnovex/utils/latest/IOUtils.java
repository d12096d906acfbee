// Stand-in for com.elnovex.utils.latest.IOUtils of the ink engine (came without source).
package com.elnovex.utils.latest;

import java.io.Closeable;

public class IOUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
