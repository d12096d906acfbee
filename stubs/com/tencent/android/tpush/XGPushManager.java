// Stand-in for com.tencent.android.tpush.XGPushManager (Tencent XG push SDK, not served).
// There is no XG push service: registration never succeeds, so no token is ever handed out and
// no notification is ever shown.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
    private static final String TAG = "XGPushManager";

    static volatile String token;

    public static void registerPush(Context context) {
        Log.w(TAG, "registerPush: no XG push service available, device stays unregistered");
    }

    public static void unregisterPush(Context context) {
        token = null;
    }

    /** Nothing was ever shown, so there is nothing to cancel. */
    public static void cancelAllNotifaction(Context context) {
    }
}
