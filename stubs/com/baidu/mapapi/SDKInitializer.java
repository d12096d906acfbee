// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK, not served). There is no map engine
// or key check to start; it only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        // MapView here works whether or not this was called, unlike the SDK, which needs it before
        // any map view is created.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
