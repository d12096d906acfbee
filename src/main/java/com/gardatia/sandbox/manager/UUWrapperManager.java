/*
 * Forwards the Application lifecycle hooks into UUEnv's stored context and exposes UUModuleCacher
 * lookups; one of the hooks must run before modules are fetched.
 */
package com.gardatia.sandbox.manager;

import android.app.Application;

public final class UUWrapperManager {

    public static void onCreate(Application app) {
        UUEnv.sc(app);
    }

    public static void attachBaseContext(Application app) {
        UUEnv.sc(app);
    }

    public static Object getModule(String name) {
        return UUModuleCacher.getModule(name);
    }

}
