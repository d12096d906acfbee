package com.almetix.iappsignature;

import android.util.Log;

/**
 * Signs PDF byte ranges: in SOF mode with the key loaded by {@link PFXUtil}; the TF signing
 * service (user name and password) is a remote service that is not reached here.
 */
public class SignatureTask {

    private static final String TAG = "SignatureTask";

    /** Bytes reserved in the PDF for a signature made by this task. */
    private static final int SIGNATURE_LENGTH = 8192;

    public enum SignMode {
        SOF, TF
    }

    private static SignatureTask instance;

    private SignMode mode = SignMode.TF;
    private boolean debug;

    private SignatureTask() {
    }

    public static synchronized SignatureTask getInstance() {
        if (instance == null) {
            instance = new SignatureTask();
        }
        return instance;
    }

    public synchronized void setMode(final SignMode mode) {
        this.mode = mode;
    }

    public synchronized SignMode getMode() {
        return mode;
    }

    public void setDebug(final boolean debug) {
        this.debug = debug;
    }

    public int getLength() {
        return SIGNATURE_LENGTH;
    }

    /**
     * A detached PKCS#7 signature of data with the PFX key, or null when no key is loaded.
     */
    public byte[] sign(final byte[] data) {
        final PFXUtil pfx = PFXUtil.current();
        if (pfx == null || pfx.getPrivateKey() == null || pfx.getCertificate() == null) {
            Log.w(TAG, "No PFX key loaded, nothing signed");
            return null;
        }
        try {
            return Pkcs7.sign(data, pfx.getPrivateKey(), pfx.getCertificate());
        } catch (final Exception e) {
            Log.e(TAG, "sign failed: " + e);
            return null;
        }
    }

    /**
     * Signing through the TF signing server with the user's account. No signing server is
     * configured in this build, so nothing is signed and null is returned.
     */
    public byte[] getTFSignData(final byte[] data, final String userName, final String userPwd) {
        if (debug) {
            Log.d(TAG, "TF signing requested for " + userName + ", no signing server configured");
        }
        return null;
    }
}
