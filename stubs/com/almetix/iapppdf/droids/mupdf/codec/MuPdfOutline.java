package com.almetix.iapppdf.droids.mupdf.codec;

public class MuPdfOutline {
}
