// Stand-in for com.sangfor.ssl.IVpnDelegate (Sangfor SSL VPN SDK, older SangforAuth API, not served).
package com.sangfor.ssl;

public interface IVpnDelegate {
    int RESULT_VPN_INIT_FAIL = -1;
    int RESULT_VPN_AUTH_FAIL = -2;

    int VPN_STATUS_UNSTART = 0;

    /** A step of init or login finished with the given result and auth type. */
    void vpnCallback(int vpnResult, int authType);

    void vpnRndCodeCallback(byte[] data);

    void reloginCallback(int status, int result);
}
