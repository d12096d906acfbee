package com.almetix.iappsignature;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * Holds the signing key and certificate read from a PKCS#12 (.pfx) file.
 */
public class PFXUtil {

    private static final String TAG = "PFXUtil";
    private static PFXUtil instance;

    private PrivateKey privateKey;
    private X509Certificate certificate;

    private PFXUtil() {
    }

    public static synchronized PFXUtil getInstance(final Context context) {
        if (instance == null) {
            instance = new PFXUtil();
        }
        return instance;
    }

    /** Null until a PFX has been set; used by the signers. */
    static synchronized PFXUtil current() {
        return instance;
    }

    /**
     * Loads the first key entry of the PFX; on a wrong password or bad file no key is held.
     */
    public synchronized void setPFXInfo(final String pfxPath, final String password) {
        privateKey = null;
        certificate = null;
        InputStream in = null;
        try {
            final char[] pw = password != null ? password.toCharArray() : new char[0];
            final KeyStore ks = KeyStore.getInstance("PKCS12");
            in = new FileInputStream(pfxPath);
            ks.load(in, pw);
            final Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                final String alias = aliases.nextElement();
                if (ks.isKeyEntry(alias)) {
                    privateKey = (PrivateKey) ks.getKey(alias, pw);
                    certificate = (X509Certificate) ks.getCertificate(alias);
                    break;
                }
            }
        } catch (final Exception e) {
            Log.e(TAG, "PFX not loaded: " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception ignored) {
                }
            }
        }
    }

    synchronized PrivateKey getPrivateKey() {
        return privateKey;
    }

    synchronized X509Certificate getCertificate() {
        return certificate;
    }
}
