/*
 * Builds and parses one message made of three parts: text fields, error text and a file body.
 * Callers fill the text with SetMsgByName and the body with MsgFileLoad, then pack it with
 * MsgVariant(); a reply is unpacked with MsgVariant(byte[]) and read back through the three
 * accessors. The parts are the only state, so an object can be cleared and reused for the next
 * exchange.
 */
package com.almetix.iappofficeserver;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * One message of the DBSTEP document-server protocol. On the wire a message is a 64-byte ASCII
 * header (version, text size, error size, file size; 16 characters each, space padded) followed
 * by the text part ("NAME=VALUE" lines ending in CR LF), the error text and the file body.
 * Once the field DBSTEP=DBSTEP is set, the values of the other fields are Base64 encoded.
 */
public class iMsgServer2000 {

    private static final String VERSION = "DBSTEP V3.0";
    private static final int FIELD = 16;
    private static final String CHARSET = "GB2312";

    private String text = "";
    private String error = "";
    private byte[] file = new byte[0];

    /**
     * Matches only a whole line, at the start or after CR LF, so a value that merely contains this
     * text does not switch encoding on.
     */
    private boolean isDbstep() {
        return text.startsWith("DBSTEP=DBSTEP\r\n") || text.contains("\r\nDBSTEP=DBSTEP\r\n");
    }

    /** Sets a field of the text part, replacing an earlier value of the same name. */
    public void SetMsgByName(String name, String value) {
        String v = value == null ? "" : value;
        // Only fields set after DBSTEP=DBSTEP are encoded; earlier values stay plain, and the
        // DBSTEP field itself is never encoded.
        if (!"DBSTEP".equals(name) && isDbstep()) {
            try {
                v = UtilBase64.encode(v.getBytes(CHARSET), CHARSET);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder sb = new StringBuilder();
        // Rebuilds the text without earlier lines of this name, so a replaced field moves to the
        // end; matching on name plus '=' keeps 'A' from removing 'AB=...', and empty lines from
        // split are dropped.
        for (String line : text.split("\r\n")) {
            if (line.length() > 0 && !line.startsWith(name + "=")) {
                sb.append(line).append("\r\n");
            }
        }
        sb.append(name).append('=').append(v).append("\r\n");
        text = sb.toString();
    }

    public String MsgTextBody() {
        return text;
    }

    public String MsgError() {
        return error;
    }

    public byte[] MsgFileBody() {
        return file;
    }

    public void MsgTextClear() {
        text = "";
    }

    public void MsgErrorClear() {
        error = "";
    }

    public void MsgFileClear() {
        file = new byte[0];
    }

    /** Reads the whole file into the file body; a missing file leaves the body empty. */
    public boolean MsgFileLoad(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            file = out.toByteArray();
            return true;
        } catch (IOException e) {
            // On any read failure the body is reset rather than left partly filled.
            file = new byte[0];
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The message packed for sending. */
    public byte[] MsgVariant() {
        try {
            byte[] t = text.getBytes(CHARSET);
            byte[] e = error.getBytes(CHARSET);
            // Sizes are byte counts in GB2312, not character counts, so each Chinese character
            // counts two bytes.
            String header = pad(VERSION) + pad(String.valueOf(t.length)) + pad(String.valueOf(e.length))
                    + pad(String.valueOf(file.length));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(header.getBytes("US-ASCII"));
            out.write(t);
            out.write(e);
            out.write(file);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Unpacks a received message; a reply too short for a header is taken as an error. */
    public void MsgVariant(byte[] data) {
        try {
            // Fewer than 64 bytes cannot hold the four header fields; only the error is set, and
            // the previous text and body are kept.
            if (data == null || data.length < 4 * FIELD) {
                error = "bad reply: " + (data == null ? 0 : data.length) + " bytes";
                return;
            }
            int textSize = number(data, 1);
            int errorSize = number(data, 2);
            int fileSize = number(data, 3);
            int p = 4 * FIELD;
            // Each part is cut short instead of failing when its stated size runs past the data;
            // 100 bytes with text size 50 give 36 bytes of text.
            text = new String(data, p, Math.min(textSize, data.length - p), CHARSET);
            p += textSize;
            error = p < data.length ? new String(data, p, Math.min(errorSize, data.length - p), CHARSET) : "";
            p += errorSize;
            // Clamped at zero because p can pass the end after short parts; the copy start is
            // clamped too, so arraycopy gets a valid index when n is 0.
            int n = Math.max(0, Math.min(fileSize, data.length - p));
            file = new byte[n];
            System.arraycopy(data, Math.min(p, data.length), file, 0, n);
        } catch (IOException | NumberFormatException ex) {
            // A non-numeric size field ends here, with the exception text as the error.
            error = ex.toString();
        }
    }

    private static String pad(String s) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < FIELD) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Field 0 is the version, 1 to 3 the sizes; an all-blank field reads as 0.
     */
    private static int number(byte[] data, int field) throws UnsupportedEncodingException {
        String s = new String(data, field * FIELD, FIELD, "US-ASCII").trim();
        return s.length() == 0 ? 0 : Integer.parseInt(s);
    }
}
