// Stand-in for com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage, a page of the vendor's native
// PDF engine (libistylepdfengine / libiapppdf, not served by any registry). Page handles and
// page sizes come from the engine calls of MuPdfDocument (or from PdfRenderer when there is no
// engine, see PdfRendererDocument); the engine's page renderer is replaced by Android's
// android.graphics.pdf.PdfRenderer on the document's file. The engine's
// text layer is not available, so text search and text extraction find nothing.
package com.almetix.iapppdf.droids.mupdf.codec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.almetix.iapppdf.common.bitmaps.ByteBufferBitmap;
import com.almetix.iapppdf.core.ViewState;
import com.almetix.iapppdf.core.codec.CodecPage;
import com.almetix.iapppdf.core.codec.CodecPageInfo;
import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MuPdfPage implements CodecPage {

    private static final String TAG = "MuPdfPage";
    private static final Map<Long, String> files = new HashMap<Long, String>();
    private static final Map<Long, PdfRenderer> renderers = new HashMap<Long, PdfRenderer>();

    private final long documentHandle;
    private final int pageNo;
    private final long pageHandle;
    private final CodecPageInfo info;

    private MuPdfPage(long documentHandle, int pageNo, long pageHandle, CodecPageInfo info) {
        this.documentHandle = documentHandle;
        this.pageNo = pageNo;
        this.pageHandle = pageHandle;
        this.info = info;
    }

    /** Records which file a document handle was opened from (null forgets the handle). */
    static synchronized void registerFile(long documentHandle, String fileName) {
        if (fileName != null) {
            files.put(documentHandle, fileName);
        } else {
            files.remove(documentHandle);
        }
        PdfRenderer old = renderers.remove(documentHandle);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Opens page pageNo (1-based) of the document and records its bounds and rotation in the
     * viewer's page caches.
     */
    public static MuPdfPage createPage(long documentHandle, int pageNo) {
        long handle = open(documentHandle, pageNo);
        CodecPageInfo info = new CodecPageInfo();
        MuPdfDocument.getPageInfo(documentHandle, pageNo, info);
        info.rotation = (info.rotation + 360) % 360;
        MuPdfPage page = new MuPdfPage(documentHandle, pageNo, handle, info);
        page.recordBounds();
        return page;
    }

    /** A page of a document read by PdfRenderer alone: no engine handle (0). */
    static MuPdfPage createRendererPage(long documentHandle, int pageNo, CodecPageInfo info) {
        MuPdfPage page = new MuPdfPage(documentHandle, pageNo, 0, info);
        page.recordBounds();
        return page;
    }

    /** Puts this page's bounds and rotation in the viewer's page caches (1-based keys). */
    private void recordBounds() {
        if (IAppPDFActivity.pageBounds != null && IAppPDFActivity.pageRatotes != null) {
            IAppPDFActivity.pageBounds.put(pageNo, getBounds());
            IAppPDFActivity.pageRatotes.put(pageNo, info.rotation);
            if (IAppPDFActivity.docBounds != null) {
                IAppPDFActivity.docBounds.put(documentHandle, IAppPDFActivity.pageBounds);
            }
            if (IAppPDFActivity.docRatotes != null) {
                IAppPDFActivity.docRatotes.put(documentHandle, IAppPDFActivity.pageRatotes);
            }
        }
    }

    /** The engine's handle of page pageNo (1-based). */
    public static long open(long documentHandle, int pageNo) {
        return MuPdfDocument.openPage(documentHandle, pageNo);
    }

    public static void free(long documentHandle, long pageHandle) {
        MuPdfDocument.freePage(pageHandle);
    }

    public long getPageHandle() {
        return pageHandle;
    }

    public int getHeight() {
        return info.height;
    }

    public int getRatote() {
        return info.rotation;
    }

    /** The page box in page units. */
    public RectF getBounds() {
        return new RectF(0, 0, info.width, info.height);
    }

    private static synchronized PdfRenderer renderer(long documentHandle) throws Exception {
        PdfRenderer r = renderers.get(documentHandle);
        if (r == null) {
            String file = files.get(documentHandle);
            if (file == null) {
                throw new IllegalStateException("no file known for document " + documentHandle);
            }
            r = new PdfRenderer(ParcelFileDescriptor.open(new File(file), ParcelFileDescriptor.MODE_READ_ONLY));
            renderers.put(documentHandle, r);
        }
        return r;
    }

    /**
     * Renders the part pageSliceBounds (fractions 0..1 of the page) into width x height pixels
     * on white.
     */
    @Override
    public ByteBufferBitmap renderBitmap(ViewState viewState, int width, int height, RectF pageSliceBounds) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        try {
            synchronized (MuPdfPage.class) {
                PdfRenderer.Page page = renderer(documentHandle).openPage(pageNo - 1);
                try {
                    float pw = page.getWidth();
                    float ph = page.getHeight();
                    float sx = width / (pw * pageSliceBounds.width());
                    float sy = height / (ph * pageSliceBounds.height());
                    Matrix m = new Matrix();
                    m.setScale(sx, sy);
                    m.postTranslate(-pageSliceBounds.left * pw * sx, -pageSliceBounds.top * ph * sy);
                    page.render(bmp, null, m, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                } finally {
                    page.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "page " + pageNo + " not rendered: " + e);
        }
        ByteBufferBitmap out = ByteBufferBitmap.get(bmp);
        bmp.recycle();
        return out;
    }

    /** Text matches on the page; the engine's text layer is not here, so none. */
    public List<RectF> searchText1(String text) {
        return new ArrayList<RectF>();
    }

    /** The characters of the page; the engine's text layer is not here, so none. */
    public LinkedList<PageText> getPageAllText() {
        return new LinkedList<PageText>();
    }
}
