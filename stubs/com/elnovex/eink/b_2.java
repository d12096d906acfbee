// Stand-in for com.elnovex.eink.b (named b_2 here) of the ink engine (came without source): an
// ink editor that owns a document and its renderer.
package com.elnovex.eink;

import com.elnovex.eink.b.c;
import com.elnovex.eink.data.m;

public class b_2 {
    protected m mDocument;
    protected c mRenderer = new c();

    /** The document. */
    public m a() {
        return mDocument;
    }

    /** Sets the document and hands it to the renderer. */
    public void a(m document) {
        mDocument = document;
        if (mRenderer != null)
            mRenderer.setDocument(document);
    }

    /** The renderer (null after dispose). */
    public c b() {
        return mRenderer;
    }

    public void dispose() {
        mDocument = null;
        mRenderer = null;
    }
}
