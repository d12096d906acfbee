/*
 * Hashes data with SHA-256 and reads the signer certificate out of a PKCS#7 blob; signing goes
 * through the shared SignatureTask instance. Verification works on state held by the object:
 * setFileData and setSignatureData must both be called before verifyP7SignData. Each field keeps
 * its value until it is set again.
 */
package com.almetix.iapppdf.company.signature;

import android.util.Log;

import com.almetix.iappsignature.Pkcs7;
import com.almetix.iappsignature.SignatureTask;
import com.longmai.mtoken.k5.sof.SOF_K5AppLib;

import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Digest, PKCS#7 signing and verification of PDF signature contents.
 */
public class SignTask {

    private static final String TAG = "SignTask";

    private byte[] fileData;
    private byte[] signatureData;

    public SignTask() {
    }

    /** SHA-256 of the first length bytes of data. */
    public static byte[] digest(final byte[] data, final int length) {
        try {
            final MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A length beyond data.length makes update throw; the catch below turns that into an
            // IllegalStateException.
            md.update(data, 0, length);
            return md.digest();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Subject, issuer, serial number (hex), start and end of validity of the signer certificate
     * in a PKCS#7 blob; an empty array when the blob holds no certificate.
     */
    public static String[] getSignatureCertficateInfo(final byte[] p7) {
        try {
            final List<X509Certificate> certs = Pkcs7.certificates(p7);
            if (certs.isEmpty()) {
                return new String[0];
            }
            // Only the first certificate in the list is reported.
            final X509Certificate c = certs.get(0);
            // The format is made per call, in the device locale and time zone.
            final SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return new String[] {c.getSubjectX500Principal().getName(), c.getIssuerX500Principal().getName(),
                    c.getSerialNumber().toString(16), f.format(c.getNotBefore()), f.format(c.getNotAfter())};
        } catch (final Exception e) {
            // A parse failure gives the same empty array as a blob without certificates, so
            // callers only need to check for length 0.
            Log.w(TAG, "No certificate in signature: " + e);
            return new String[0];
        }
    }

    public int getLength() {
        return SignatureTask.getInstance().getLength();
    }

    /** PKCS#7 signature with the loaded PFX key; null when no key is loaded. */
    public byte[] getP7SignatureData(final byte[] data) {
        return SignatureTask.getInstance().sign(data);
    }

    /**
     * Signing with a USB key through its SDK. The key SDK here has no device, so nothing is
     * signed and null is returned.
     */
    public byte[] getP7SignatureDataByKey(final SOF_K5AppLib appLib, final String appName, final byte[] data) {
        Log.w(TAG, "No key device for " + appName + ", nothing signed");
        return null;
    }

    public void setFileData(final byte[] fileData) {
        this.fileData = fileData;
    }

    public void setSignatureData(final byte[] signatureData) {
        this.signatureData = signatureData;
    }

    /**
     * Verifies the signature set by setSignatureData over the data set by setFileData.
     * @return 0 when it verifies, -1 otherwise
     */
    public int verifyP7SignData() {
        // Returns -1 when either input is missing, without calling verify.
        if (fileData == null || signatureData == null) {
            return -1;
        }
        try {
            return Pkcs7.verify(fileData, signatureData) ? 0 : -1;
        } catch (final Exception e) {
            // A malformed blob also gives -1, so the result does not tell a bad signature apart
            // from unreadable input.
            Log.w(TAG, "verify failed: " + e);
            return -1;
        }
    }
}
