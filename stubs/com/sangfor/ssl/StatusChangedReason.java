// Stand-in for com.sangfor.ssl.StatusChangedReason (Sangfor SSL VPN SDK, not served).
package com.sangfor.ssl;

public class StatusChangedReason {
    private final String reasonDes;

    public StatusChangedReason(String reasonDes) {
        this.reasonDes = reasonDes;
    }

    /** A readable description of why the VPN status changed. */
    public String getReasonDes() {
        return reasonDes;
    }
}
