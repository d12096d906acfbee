// Stand-in for com.sangfor.ssl.IConstants (Sangfor SSL VPN SDK, not served).
package com.sangfor.ssl;

public interface IConstants {

    enum VPNStatus {
        VPNOFFLINE, VPNONLINE
    }

    enum VPNMode {
        EASYAPP, L3VPN
    }
}
