package com.almetix.iapppdf.droids.mupdf.codec;

public class MuPdfContext implements com.almetix.iapppdf.core.codec.CodecContext {
}
