package com.almetix.iapppdf.droids.mupdf.codec;

public class MuPdfPage implements com.almetix.iapppdf.core.codec.CodecPage {
}
