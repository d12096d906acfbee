/*
 * Mutable holder; DocumentModel.initPages swaps width and height when the rotation is an odd
 * multiple of 90.
 */
package com.almetix.iapppdf.core.codec;

/**
 * Size and rotation of one document page, in page units (points). Filled in place by the
 * document engine.
 */
public class CodecPageInfo {

    public int width;
    public int height;
    /** Rotation in degrees, normalised to 0..359 by the document. */
    public int rotation;
}
