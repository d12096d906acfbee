/*
 * Encodes bytes three at a time into four characters from a 65-character table whose index 64 is
 * the pad. The table is static, so init on any instance changes the output of every later encode.
 */
package com.almetix.commonrequestauthority;

/**
 * Base64-style encoding with a caller-given alphabet: 64 digit characters followed by the pad
 * character (65 characters in all).
 */
public class KeyHelper {

    private static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

    public void init(String chars) {
        if (chars == null || chars.length() < 65) {
            throw new IllegalArgumentException("alphabet needs 64 digits and a pad character");
        }
        alphabet = chars;
    }

    public static String encode(byte[] data) {
        final String a = alphabet;
        // Four characters per started group of three bytes; for 4 bytes that is (4 + 2) / 3 * 4 =
        // 8.
        final StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            final int b0 = data[i] & 0xFF;
            final int b1 = i + 1 < data.length ? data[i + 1] & 0xFF : 0;
            final int b2 = i + 2 < data.length ? data[i + 2] & 0xFF : 0;
            sb.append(a.charAt(b0 >> 2));
            sb.append(a.charAt(((b0 & 0x03) << 4) | (b1 >> 4)));
            // Bytes missing from the last group count as zero, and their characters become the
            // pad; the single byte 0x4D gives indices 19 and 16, then two pads.
            sb.append(i + 1 < data.length ? a.charAt(((b1 & 0x0F) << 2) | (b2 >> 6)) : a.charAt(64));
            sb.append(i + 2 < data.length ? a.charAt(b2 & 0x3F) : a.charAt(64));
        }
        return sb.toString();
    }
}
