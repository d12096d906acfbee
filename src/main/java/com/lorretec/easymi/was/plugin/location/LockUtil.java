/*
 * Keeps one process-wide partial wake lock tagged for location posting: init must run first to
 * create it, holdLock acquires it, and releaseLock or destory release it only while it is held.
 * Before init every method does nothing, since wakeLock is null, and each one silently swallows
 * any Throwable.
 */
package com.lorretec.easymi.was.plugin.location;

import android.content.Context;
import android.os.PowerManager;

public class LockUtil {
    private static PowerManager.WakeLock wakeLock;
    private static PowerManager pm;

    public static void init(Context context) {
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
    }

    public static void destory() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Throwable e) {
        }
    }

    public static void holdLock() {
        try {
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        } catch (Throwable e) {
        }
    }

    public static void releaseLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Throwable e) {
        }
    }
}
