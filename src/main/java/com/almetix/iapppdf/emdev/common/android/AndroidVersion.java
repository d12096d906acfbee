/*
 * Reads the device API level once, when the class loads, into constants for version checks.
 */
package com.almetix.iapppdf.emdev.common.android;

import android.os.Build;

public final class AndroidVersion {

    public static final int VERSION = Build.VERSION.SDK_INT;

    /** True on Android 4.0 (API 14) and later. */
    public static final boolean is4x = VERSION >= 14;

    private AndroidVersion() {
    }
}
