/*
 * Installs itself as the process-wide handler for uncaught exceptions, writes each crash with
 * device details to a timestamped file, and then passes it on to whichever handler was installed
 * before. init must run first, both to install the handler and to set the log folder and header
 * text. A single shared instance lets repeated init calls update those values without chaining the
 * handler to itself.
 */
package com.almetix.iapppdf.company.common;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions to a log file in the viewer's log folder, then hands them to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler previous;
    private String logDir;
    private String extra;
    private String packageName = "";

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * @param logDir folder the crash files go to
     * @param extra text written at the head of each crash file
     */
    public void init(final Context context, final String logDir, final String extra) {
        this.logDir = logDir;
        this.extra = extra;
        this.packageName = context.getPackageName();
        final Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would make previous point at this handler, and a crash
        // would then recurse without end.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        try {
            final File dir = new File(logDir);
            dir.mkdirs();
            // Names have second resolution, so two crashes in the same second write one file, the
            // later replacing the earlier.
            final String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
            final PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            if (extra != null && extra.length() > 0) {
                pw.println(extra);
            }
            pw.println("package: " + packageName + ", device: " + Build.MODEL + ", sdk: " + Build.VERSION.SDK_INT);
            pw.println("thread: " + thread.getName());
            ex.printStackTrace(pw);
            pw.close();
        } catch (final Exception e) {
            Log.e(TAG, "crash log not written: " + e);
        }
        // When no handler was installed before, nothing more happens after logging.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
