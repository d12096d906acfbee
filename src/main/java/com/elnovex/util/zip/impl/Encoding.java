/*
 * Per-entry encoder base holding the password and a level for subclasses; AESOutputStream
 * implements it.
 */
package com.elnovex.util.zip.impl;

import java.io.IOException;

/**
 * Encodes the data of the current entry on the way to the archive (e.g. encryption). The writer
 * calls init for each entry, writeHeader before the data, write for the data, and writeFooter
 * after it.
 */
public abstract class Encoding {
    /**
     * setPassword turns null into an empty string, so subclasses never see null here.
     */
    protected String mPassword = "";
    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    protected int mLevel;

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password == null ? "" : password;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public abstract void init(ZipEntryImpl entry) throws IOException;

    public abstract void writeHeader() throws IOException;

    public abstract void write(byte[] input, int offset, int nbytes) throws IOException;

    /** Ends the entry; returns the count of extra bytes written outside the entry's sizes. */
    public abstract int writeFooter() throws IOException;
}
