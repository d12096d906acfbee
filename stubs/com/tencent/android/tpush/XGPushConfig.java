// Stand-in for com.tencent.android.tpush.XGPushConfig (Tencent XG push SDK, not served).
// Settings are kept in memory; as nothing ever registers there is never a token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static long accessId;
    private static String accessKey;
    private static boolean fcmPush;
    private static boolean otherPush;
    private static boolean debug;

    public static void setAccessId(Context context, long id) {
        accessId = id;
    }

    public static void setAccessKey(Context context, String key) {
        accessKey = key;
    }

    public static void enableFcmPush(Context context, boolean enable) {
        fcmPush = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    /** The device token, or null while the device is not registered (always, here). */
    public static String getToken(Context context) {
        return XGPushManager.token;
    }
}
