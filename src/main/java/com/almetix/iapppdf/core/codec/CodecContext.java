/*
 * Implementations return an open document or throw; DecodeServiceBase.open relies on this.
 */
package com.almetix.iapppdf.core.codec;

/**
 * A document engine: opens files into {@link AbstractCodecDocument}s.
 */
public interface CodecContext {

    AbstractCodecDocument openDocument(String fileName, String password);
}
