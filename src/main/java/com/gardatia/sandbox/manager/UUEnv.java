/*
 * Holds the module-name keys used to look up modules, plus one static application context that the
 * module loader passes to each module it creates.
 */
package com.gardatia.sandbox.manager;

import android.content.Context;

public final class UUEnv {

    public static final String MODULE_SANDBOX = "sandbox";
    public static final String MODULE_VPN = "vpn";
    public static final String MODULE_UPN = "upn";
    public static final String MODULE_DEVICEOWNER = "devowner";
    public static final String MODULE_VPNSDK = "vpnsdk";

    public static final String MODULE_GUARD = "guard";
    public static final String MODULE_VPNSVR = "vpnsvr";
    public static final String MODULE_UPNSVR = "upnsvr";
    public static final String MODULE_NETSVR = "netsvr";

    /**
     * Written by sc and read by gc; it stays null until sc has been called.
     */
    private static Context sContext;

    public static Context gc() {
        return sContext;
    }

    public static void sc(Context context) {
        sContext = context;
    }

    public static void p(Throwable t) {
        t.printStackTrace();
    }
}
