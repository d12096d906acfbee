/*
 * Converts between the "yyyy-MM-dd HH:mm:ss" text the viewer shows and the "D:" date strings PDF
 * annotations use, overwrites bytes of a file in place, and hashes text with MD5. The date methods
 * return their input unchanged when it cannot be converted, instead of throwing, so callers can
 * pass any stored text.
 */
package com.almetix.iapppdf.company.common;

import android.util.Log;

import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats used in PDF annotations, MD5 and in-place file patching.
 */
public final class CommonMethodAndStringUtil {

    private static final String TAG = "CommonMethodAndStringUtil";

    private CommonMethodAndStringUtil() {
    }

    /**
     * A date in PDF form, e.g. "D:20240131235959+08'00'", from "yyyy-MM-dd HH:mm:ss" text (local
     * time); text already in PDF form or not in that form is returned unchanged.
     */
    public static String formatDateTimeToPDF(final String dateTime) {
        if (dateTime == null || dateTime.startsWith("D:")) {
            return dateTime;
        }
        final Date date;
        try {
            // Parsed in the device's default time zone, which the Z pattern then writes out as the
            // offset.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
        } catch (final java.text.ParseException e) {
            return dateTime;
        }
        final String s = new SimpleDateFormat("yyyyMMddHHmmssZ", Locale.US).format(date);
        // Z gives +0800; PDF writes +08'00'
        return "D:" + s.substring(0, 14) + s.substring(14, 17) + "'" + s.substring(17) + "'";
    }

    /**
     * A PDF date ("D:YYYYMMDDHHmmSS" with optional zone) as "yyyy-MM-dd HH:mm:ss"; other text is
     * returned unchanged.
     */
    public static String formatDateTime(final String pdfDate) {
        if (pdfDate == null) {
            return "";
        }
        String s = pdfDate.startsWith("D:") ? pdfDate.substring(2) : pdfDate;
        final StringBuilder digits = new StringBuilder();
        int i = 0;
        // Takes at most 14 leading digits; fewer than 8 means no full date, so the text is left
        // alone.
        while (i < s.length() && Character.isDigit(s.charAt(i)) && digits.length() < 14) {
            digits.append(s.charAt(i++));
        }
        if (digits.length() < 8) {
            return pdfDate;
        }
        // Missing time parts become zeros, so "D:20240131" reads as midnight of that day.
        while (digits.length() < 14) {
            digits.append('0');
        }
        try {
            final SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            final String zone = s.substring(i);
            // An offset such as +08'00' becomes GMT+08:00 once the quotes are removed, with :00
            // when minutes are missing; with no zone the digits are read in the device zone.
            if (zone.length() > 0 && zone.charAt(0) != 'Z' && (zone.charAt(0) == '+' || zone.charAt(0) == '-')) {
                final String z = zone.replace("'", "");
                in.setTimeZone(TimeZone.getTimeZone("GMT" + z.charAt(0) + z.substring(1, Math.min(3, z.length()))
                        + ":" + (z.length() >= 5 ? z.substring(3, 5) : "00")));
            } else if (zone.startsWith("Z")) {
                in.setTimeZone(TimeZone.getTimeZone("GMT"));
            }
            final Date d = in.parse(digits.toString());
            // The output is in the device zone, so "D:20240101120000Z" shown in UTC+8 reads
            // 2024-01-01 20:00:00.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(d);
        } catch (final Exception e) {
            return pdfDate;
        }
    }

    /**
     * Writes the text (an ASCII hex signature) into the file at the byte offset, overwriting
     * what is there; the file keeps its length.
     */
    public static void replace(final String filePath, final String content, final int offset) {
        // Null arguments do nothing, and failures are only logged, so the caller cannot tell
        // whether the bytes were written.
        if (filePath == null || content == null) {
            return;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "rw");
            raf.seek(offset);
            // US-ASCII gives one byte a character, so exactly content.length() bytes are
            // overwritten from the offset on.
            raf.write(content.getBytes("US-ASCII"));
        } catch (final Exception e) {
            Log.e(TAG, "replace failed: " + e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (final Exception ignored) {
                }
            }
        }
    }

    public static final class MD5EncodeUtil {

        private MD5EncodeUtil() {
        }

        /** Lower-case hex MD5 of the UTF-8 text. */
        public static String md5String(final String text) {
            try {
                final byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
                final StringBuilder sb = new StringBuilder();
                for (final byte b : d) {
                    // Masked to 0..255 so each byte prints as two hex digits; the byte -1 gives
                    // "ff".
                    sb.append(String.format("%02x", b & 0xFF));
                }
                return sb.toString();
            } catch (final Exception e) {
                // The Java platform must provide MD5 and UTF-8, so this is not expected in
                // practice.
                throw new IllegalStateException(e);
            }
        }
    }
}
