/*
 * Subclasses supply page access and freeDocument. recycle makes sure the native document is freed
 * at most once, and it is synchronized with isRecycled so a render thread sees the flag.
 */
package com.almetix.iapppdf.core.codec;

import java.util.List;

/**
 * An open document held by the engine under a native handle.
 */
public abstract class AbstractCodecDocument {

    protected final CodecContext context;
    protected final long documentHandle;
    private boolean recycled;

    protected AbstractCodecDocument(final CodecContext context, final long documentHandle) {
        this.context = context;
        this.documentHandle = documentHandle;
    }

    public abstract List<OutlineLink> getOutline();

    public abstract CodecPage getPage(int pageIndex);

    public abstract int getPageCount();

    public abstract CodecPageInfo getPageInfo(int pageIndex);

    protected abstract void freeDocument();

    public synchronized boolean isRecycled() {
        return recycled;
    }

    /** Frees the engine's document once; later calls do nothing. */
    public synchronized void recycle() {
        if (!recycled) {
            recycled = true;
            // The flag is set before freeing, so if freeDocument throws, the free is not tried
            // again.
            freeDocument();
        }
    }
}
