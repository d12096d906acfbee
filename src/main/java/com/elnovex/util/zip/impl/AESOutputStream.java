/*
 * Encrypts one entry at a time. init picks a fresh random salt and derives keys, writeHeader
 * writes salt and verifier, and write encrypts data chunks. writeFooter appends the authentication
 * code and drops the keys, so the next entry needs init again.
 */
package com.elnovex.util.zip.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

/**
 * The Encoding of AES entries (see AesCrypto for the layout).
 */
public class AESOutputStream extends Encoding {
    private final OutputStream mOut;
    private final SecureRandom mRandom = new SecureRandom();
    private AesCrypto mCrypto;
    private byte[] mSalt;

    public AESOutputStream(OutputStream out) {
        mOut = out;
    }

    @Override
    public void init(ZipEntryImpl entry) throws IOException {
        mSalt = new byte[AesCrypto.SALT_LENGTH];
        // A new salt per entry gives each entry its own keys.
        mRandom.nextBytes(mSalt);
        mCrypto = new AesCrypto(mPassword, mSalt);
    }

    @Override
    public void writeHeader() throws IOException {
        mOut.write(mSalt);
        mOut.write(mCrypto.verifier());
    }

    @Override
    public void write(byte[] input, int offset, int nbytes) throws IOException {
        // A copy is encrypted so the caller's buffer is left unchanged.
        byte[] buf = new byte[nbytes];
        System.arraycopy(input, offset, buf, 0, nbytes);
        mCrypto.encrypt(buf, 0, nbytes);
        mOut.write(buf);
    }

    @Override
    public int writeFooter() throws IOException {
        mOut.write(mCrypto.authCode());
        mCrypto = null;
        // Salt, verifier and code are counted in the entry's compressed size.
        return 0;
    }
}
