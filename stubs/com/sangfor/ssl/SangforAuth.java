// Stand-in for com.sangfor.ssl.SangforAuth (Sangfor SSL VPN SDK, older API, not served).
// There is no VPN gateway here: vpnInit and vpnLogin fail, the status stays VPN_STATUS_UNSTART,
// no session id is ever issued, and the last error says why.
package com.sangfor.ssl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SangforAuth {

    private static final SangforAuth sInstance = new SangforAuth();

    private IVpnDelegate mDelegate;
    private int mMode;
    private final Map<String, String> mLoginParams = new HashMap<String, String>();
    private String mLastError = "";

    private SangforAuth() {
    }

    public static SangforAuth getInstance() {
        return sInstance;
    }

    public void init(Context context, IVpnDelegate delegate, int mode) {
        mDelegate = delegate;
        mMode = mode;
    }

    public synchronized void setLoginParam(String key, String value) {
        mLoginParams.put(key, value);
    }

    /** The gateway at host:port cannot be reached, so init fails. */
    public boolean vpnInit(long host, int port) {
        mLastError = "cannot connect to VPN gateway " + ipToString(host) + ":" + port;
        return false;
    }

    /** Without an initialised connection no login of any auth type can start. */
    public boolean vpnLogin(int authType) {
        mLastError = "VPN not initialised, auth type " + authType + " refused";
        return false;
    }

    /** Nothing is connected, so there is nothing left to log out of. */
    public boolean vpnLogout() {
        return true;
    }

    public int vpnQueryStatus() {
        return IVpnDelegate.VPN_STATUS_UNSTART;
    }

    public String vpnGeterr() {
        return mLastError;
    }

    /** The session id; empty as no session was ever opened. */
    public String getTwfid() {
        return "";
    }

    private static String ipToString(long ip) {
        if (ip < 0) {
            return "(invalid address)";
        }
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }
}
