// Stand-in for com.almetix.iapppdf.droids.mupdf.codec.MuPdfOutline, which reads a document's
// outline through the vendor's native PDF engine (not served by any registry). The page
// renderer used here (Android's PdfRenderer) exposes no outline, so documents have none.
package com.almetix.iapppdf.droids.mupdf.codec;

import com.almetix.iapppdf.core.codec.OutlineLink;

import java.util.ArrayList;
import java.util.List;

public class MuPdfOutline {

    public List<OutlineLink> getOutline(long documentHandle) {
        return new ArrayList<OutlineLink>();
    }
}
