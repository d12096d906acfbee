// Stand-in for com.almetix.iapppdf.droids.mupdf.codec.MuPdfContext, the binding to the vendor's
// native PDF engine (libistylepdfengine / libiapppdf, not served by any registry). It loads the
// native libraries and opens documents through the engine, as the binding does, and tells the
// page stand-in which file a document handle belongs to, so pages are drawn with Android's
// PdfRenderer. When the native libraries are not there, the document is read with PdfRenderer
// alone (PdfRendererDocument): pages show, but outline, text and editing, which need the
// engine, are not available.
package com.almetix.iapppdf.droids.mupdf.codec;

import android.util.Log;

import com.almetix.iapppdf.EBookDroidLibraryLoader;
import com.almetix.iapppdf.core.codec.AbstractCodecDocument;
import com.almetix.iapppdf.core.codec.CodecContext;

import java.io.IOException;

public class MuPdfContext implements CodecContext {

    private static final String TAG = "MuPdfContext";

    public MuPdfContext() {
    }

    @Override
    public AbstractCodecDocument openDocument(String fileName, String password) {
        boolean engine;
        try {
            EBookDroidLibraryLoader.load();
            engine = true;
        } catch (RuntimeException e) {
            engine = false;
        }
        if (engine) {
            MuPdfDocument doc = new MuPdfDocument(this, MuPdfDocument.FORMAT_PDF, fileName, password, null);
            MuPdfPage.registerFile(doc.getDocumentHandle(), fileName);
            return doc;
        }
        Log.w(TAG, "No native PDF engine: " + fileName + " is shown read-only by PdfRenderer");
        try {
            // The password goes unused on this path: PdfRenderer takes none and throws
            // SecurityException on a protected file, which reaches the caller as an
            // IllegalStateException.
            return new PdfRendererDocument(this, fileName);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
