/*
 * Writes minimal PDF files and reads them back, and shadows PdfRenderer and its Page on top of
 * that reader. A page is always one float array: width, height, then groups of four rectangle
 * values, the shape write takes and read returns. The renderer shadow reads the whole file when
 * constructed and attaches each page's array when the page is opened; the page shadow reports the
 * size from it and paints its rectangles. The reader's patterns match only the exact spacing write
 * produces.
 */
package com.almetix.iapppdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small PDF files for the viewer tests, and a reader for them in place of the pdfium library
 * that android.graphics.pdf.PdfRenderer needs and Robolectric does not have (on SDK 35 the
 * renderer's native PdfDocumentProxy is absent and android.graphics.pdf.PdfDocument writes no
 * file). The shadows read page sizes (MediaBox) and filled rectangles ("x y w h re f") from the
 * file the renderer is given, and render draws those rectangles in black through the caller's
 * transform, page space having its origin at the top left as with pdfium.
 */
public final class TestPdf {

    private TestPdf() {
    }

    /** One page: width and height in points, then filled rectangles as x, y, w, h (PDF space, y up). */
    public static File write(final File file, final float[]... pages) throws IOException {
        // Object numbers: 1 is the catalog, 2 the page tree, and page i is 3 + 2i with its content
        // at 4 + 2i; for two pages the kids are "3 0 R 5 0 R" and the contents are 4 and 6.
        final List<String> objs = new ArrayList<String>();
        final StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.length; i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        objs.add("<</Type/Catalog/Pages 2 0 R>>");
        objs.add("<</Type/Pages/Kids[" + kids.toString().trim() + "]/Count " + pages.length + ">>");
        for (int i = 0; i < pages.length; i++) {
            final float[] p = pages[i];
            final StringBuilder content = new StringBuilder("0 0 0 rg\n");
            // Starting at 2 skips width and height; values that don't fill a group of four are
            // dropped, so {300, 300} gives a page whose content only sets the fill colour.
            for (int r = 2; r + 3 < p.length; r += 4) {
                content.append(p[r]).append(' ').append(p[r + 1]).append(' ').append(p[r + 2]).append(' ')
                        .append(p[r + 3]).append(" re f\n");
            }
            objs.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + p[0] + " " + p[1] + "]/Contents " + (4 + 2 * i)
                    + " 0 R>>");
            // The length counts characters, which equal bytes because the content is ASCII written
            // as ISO-8859-1.
            objs.add("<</Length " + content.length() + ">>\nstream\n" + content + "endstream");
        }
        final StringBuilder out = new StringBuilder("%PDF-1.4\n");
        // Entry 0 is the free-list head, so the table and the trailer's Size are one larger than
        // the object count.
        final StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            // The offset is taken before the object is appended, so each entry points at its "n 0
            // obj" line; every entry is exactly 20 bytes, as the cross-reference format requires.
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        // startxref gives the offset of the "xref" keyword itself.
        final int start = out.length();
        out.append(xref).append("trailer\n<</Size ").append(objs.size() + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        final FileOutputStream fo = new FileOutputStream(file);
        try {
            // ISO-8859-1 writes one byte per character, so the string offsets in the table are
            // byte offsets.
            fo.write(out.toString().getBytes("ISO-8859-1"));
        } finally {
            fo.close();
        }
        return file;
    }

    /** Marks the file as password protected (an /Encrypt entry in its trailer). */
    public static void encrypt(final File file) throws IOException {
        // Appending adds a second trailer after the first end marker; the reader only looks for
        // "/Encrypt" anywhere in the file.
        final FileOutputStream fo = new FileOutputStream(file, true);
        try {
            fo.write("trailer\n<</Encrypt<</Filter/Standard/V 2/R 3>>>>\n%%EOF\n".getBytes("ISO-8859-1"));
        } finally {
            fo.close();
        }
    }

    /** Page sizes and rectangles of a file written by {@link #write}. */
    static List<float[]> read(final InputStream in) throws IOException {
        final ByteArrayOutputStream bo = new ByteArrayOutputStream();
        final byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            bo.write(buf, 0, n);
        }
        final String pdf = bo.toString("ISO-8859-1");
        // The header check comes first, so a non-PDF file is reported as a format error even if it
        // happens to contain "/Encrypt".
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        if (pdf.contains("/Encrypt")) {
            // what pdfium reports for a document that needs a password
            throw new SecurityException("password required or incorrect password");
        }
        final List<float[]> pages = new ArrayList<float[]>();
        // Numbers from write look like "595.0", which [\d.]+ accepts; the third group is the
        // content object's number.
        final Matcher m = Pattern.compile("/MediaBox\\[0 0 ([\\d.]+) ([\\d.]+)\\]/Contents (\\d+) 0 R").matcher(pdf);
        while (m.find()) {
            final List<Float> v = new ArrayList<Float>();
            v.add(Float.parseFloat(m.group(1)));
            v.add(Float.parseFloat(m.group(2)));
            // The leading newline stops "4 0 obj" from matching inside "14 0 obj", and the lazy
            // match ends at that object's own endstream.
            final Matcher c = Pattern.compile("\n" + m.group(3) + " 0 obj\n(.*?)endstream", Pattern.DOTALL).matcher(pdf);
            if (c.find()) {
                final Matcher r = Pattern.compile("([\\d.]+) ([\\d.]+) ([\\d.]+) ([\\d.]+) re f").matcher(c.group(1));
                while (r.find()) {
                    for (int g = 1; g <= 4; g++) {
                        v.add(Float.parseFloat(r.group(g)));
                    }
                }
            }
            final float[] page = new float[v.size()];
            for (int i = 0; i < page.length; i++) {
                page[i] = v.get(i);
            }
            pages.add(page);
        }
        return pages;
    }

    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        @RealObject
        private PdfRenderer real;
        private List<float[]> pages;

        @Implementation
        protected void __constructor__(final ParcelFileDescriptor input) throws IOException {
            // Any IOException or SecurityException from read escapes the PdfRenderer constructor;
            // the viewer tests see these as format and password failures.
            pages = read(new FileInputStream(input.getFileDescriptor()));
        }

        @Implementation
        protected int getPageCount() {
            return pages.size();
        }

        @Implementation
        protected PdfRenderer.Page openPage(final int index) {
            // newInstance runs the Page constructor, which ShadowPage turns into a no-op, and the
            // page's array is attached afterwards through its shadow; an index past the last page
            // throws from the list.
            final PdfRenderer.Page page = Shadow.newInstance(PdfRenderer.Page.class,
                    new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {real, index});
            ((ShadowPage) Shadow.extract(page)).page = pages.get(index);
            return page;
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private float[] page;

        @Implementation
        protected void __constructor__(final PdfRenderer renderer, final int index) {
        }

        @Implementation
        protected int getWidth() {
            // The size is truncated to int, so a width of 595.5 reports 595.
            return (int) page[0];
        }

        @Implementation
        protected int getHeight() {
            return (int) page[1];
        }

        @Implementation
        protected void render(final Bitmap dest, final Rect clip, final Matrix transform, final int mode) {
            // Without a transform, page points map one to one onto bitmap pixels.
            final Matrix m = transform != null ? transform : new Matrix();
            for (int r = 2; r + 3 < page.length; r += 4) {
                // Flips y to a top-left origin: on a page 842 high, a rectangle at y 421 with
                // height 421 spans rows 0 to 421, the top half.
                final RectF box = new RectF(page[r], page[1] - page[r + 1] - page[r + 3], page[r] + page[r + 2],
                        page[1] - page[r + 1]);
                m.mapRect(box);
                // Edges are rounded and clamped to the bitmap, so rectangles partly off the bitmap
                // are cut rather than failing.
                for (int y = Math.max(0, Math.round(box.top)); y < Math.min(dest.getHeight(), Math.round(box.bottom)); y++) {
                    for (int x = Math.max(0, Math.round(box.left)); x < Math.min(dest.getWidth(), Math.round(box.right)); x++) {
                        dest.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }

        @Implementation
        protected void close() {
        }
    }
}
