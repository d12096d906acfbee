// Stand-in for com.elnovex.utils.latest.Log of the ink engine (came without source): log output
// through android.util.Log; print() only writes while mIsPrint is set.
package com.elnovex.utils.latest;

public class Log {
    public static boolean mIsPrint = false;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        if (mIsPrint)
            android.util.Log.d(tag, String.valueOf(msg));
    }
}
