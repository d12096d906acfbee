/*
 * Contract for deciding whether a signing may go ahead, with a numeric error code read through a
 * second call.
 */
package com.almetix.commonrequestauthority;

import android.content.Context;

/**
 * Checks whether a seal may be applied (e.g. against a per-company signing count).
 */
public interface SealAuthenticator {

    boolean auth(Context context, String keysn, String signerName, long signDate, String logip, int times);

    int getErrorCode();
}
