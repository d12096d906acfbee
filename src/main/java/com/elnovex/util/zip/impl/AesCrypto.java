/*
 * Holds per-entry AES state. The constructor derives the cipher key, MAC key and verifier from
 * password and salt. encrypt and decrypt XOR data with a keystream built from an incrementing
 * counter, and authCode closes the MAC. The keystream position carries across calls, so data may
 * arrive in chunks of any size, as long as they come in order.
 */
package com.elnovex.util.zip.impl;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * WinZip AES-256 as used by AES entries: keys from PBKDF2-HMAC-SHA1 (1000 rounds, 16-byte salt),
 * AES in counter mode with a little-endian counter starting at 1, and the first 10 bytes of an
 * HMAC-SHA1 over the encrypted data as authentication code. Entry layout: salt (16), password
 * verifier (2), data, authentication code (10), so 28 bytes more than the data.
 */
final class AesCrypto {
    static final int SALT_LENGTH = 16;
    static final int VERIFIER_LENGTH = 2;
    static final int AUTH_LENGTH = 10;
    static final int OVERHEAD = SALT_LENGTH + VERIFIER_LENGTH + AUTH_LENGTH;

    private final Cipher mAes;
    private final Mac mMac;
    private final byte[] mVerifier = new byte[VERIFIER_LENGTH];
    private final byte[] mCounter = new byte[16];
    private final byte[] mStream = new byte[16];
    /**
     * Starting at 16 forces a fresh block on the first byte.
     */
    private int mStreamPos = 16;

    AesCrypto(String password, byte[] salt) throws IOException {
        try {
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // 66 bytes in all: 0-31 are the AES key, 32-63 the MAC key and 64-65 the verifier.
            byte[] keys = f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1000, (32 + 32 + VERIFIER_LENGTH) * 8)).getEncoded();
            mAes = Cipher.getInstance("AES/ECB/NoPadding");
            mAes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys, 0, 32, "AES"));
            mMac = Mac.getInstance("HmacSHA1");
            mMac.init(new SecretKeySpec(keys, 32, 32, "HmacSHA1"));
            System.arraycopy(keys, 64, mVerifier, 0, VERIFIER_LENGTH);
        } catch (GeneralSecurityException e) {
            // Missing algorithms surface as IOException, so callers handle only I/O failures.
            throw new IOException("AES not available: " + e.getMessage());
        }
    }

    byte[] verifier() {
        return mVerifier.clone();
    }

    private void nextBlock() throws IOException {
        // Little-endian increment with carry: {0xff, 0, ...} becomes {0, 1, ...}, i.e. 255 to 256;
        // the first call yields 1.
        for (int i = 0; i < 16; i++) {
            if (++mCounter[i] != 0)
                break;
        }
        try {
            mAes.doFinal(mCounter, 0, 16, mStream, 0);
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage());
        }
        mStreamPos = 0;
    }

    /** Encrypts in place; the MAC covers the result. */
    void encrypt(byte[] b, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            if (mStreamPos == 16)
                nextBlock();
            // Example: 10 bytes then another 10 bytes use block 1 bytes 0-15 and block 2 bytes
            // 0-3.
            b[off + i] ^= mStream[mStreamPos++];
        }
        mMac.update(b, off, len);
    }

    /** Decrypts in place; the MAC covers the input. */
    void decrypt(byte[] b, int off, int len) throws IOException {
        mMac.update(b, off, len);
        for (int i = 0; i < len; i++) {
            if (mStreamPos == 16)
                nextBlock();
            b[off + i] ^= mStream[mStreamPos++];
        }
    }

    byte[] authCode() {
        // doFinal also resets the MAC for reuse with the same key.
        byte[] full = mMac.doFinal();
        byte[] code = new byte[AUTH_LENGTH];
        System.arraycopy(full, 0, code, 0, AUTH_LENGTH);
        return code;
    }
}
