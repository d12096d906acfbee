// Part of the stand-in for the vendor's native PDF engine (see MuPdfContext): when the native
// libraries are not there, a document is read with Android's android.graphics.pdf.PdfRenderer
// instead. It reports the page count and page sizes and draws pages (through MuPdfPage); it has
// no outline, no text layer and no editing, which need the engine.
package com.almetix.iapppdf.droids.mupdf.codec;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.almetix.iapppdf.core.codec.AbstractCodecDocument;
import com.almetix.iapppdf.core.codec.CodecContext;
import com.almetix.iapppdf.core.codec.CodecPage;
import com.almetix.iapppdf.core.codec.CodecPageInfo;
import com.almetix.iapppdf.core.codec.OutlineLink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

class PdfRendererDocument extends AbstractCodecDocument {

    /** Handles of these documents are negative, so they never equal an engine handle. */
    private static final AtomicLong nextHandle = new AtomicLong(-1);

    private final CodecPageInfo[] pages;

    PdfRendererDocument(CodecContext context, String fileName) throws IOException {
        super(context, nextHandle.getAndDecrement());
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(fileName), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (SecurityException e) {
            throw new IOException("password protected: " + fileName, e);
        }
        try {
            pages = new CodecPageInfo[renderer.getPageCount()];
            for (int i = 0; i < pages.length; i++) {
                PdfRenderer.Page p = renderer.openPage(i);
                CodecPageInfo info = new CodecPageInfo();
                info.width = p.getWidth();
                info.height = p.getHeight();
                p.close();
                pages[i] = info;
            }
        } finally {
            renderer.close();
        }
        MuPdfPage.registerFile(documentHandle, fileName);
    }

    @Override
    public List<OutlineLink> getOutline() {
        return new ArrayList<OutlineLink>();
    }

    @Override
    public CodecPage getPage(int pageIndex) {
        return MuPdfPage.createRendererPage(documentHandle, pageIndex + 1, getPageInfo(pageIndex));
    }

    @Override
    public int getPageCount() {
        return pages.length;
    }

    @Override
    public CodecPageInfo getPageInfo(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pages.length) {
            return null;
        }
        CodecPageInfo copy = new CodecPageInfo();
        copy.width = pages[pageIndex].width;
        copy.height = pages[pageIndex].height;
        copy.rotation = pages[pageIndex].rotation;
        return copy;
    }

    @Override
    protected void freeDocument() {
        MuPdfPage.registerFile(documentHandle, null);
    }
}
