// Stand-in for com.sangfor.ssl.OnStatusChangedListener (Sangfor SSL VPN SDK, not served).
package com.sangfor.ssl;

public interface OnStatusChangedListener {
    void onStatusCallback(IConstants.VPNStatus vpnStatus, StatusChangedReason reason);
}
