// Part of the stand-in for com.elnovex.recognizer.latest (the handwriting engine; came without
// source): the recognizer given while no engine is installed. It takes strokes and settings like
// an engine session, and ends every submitted session with onCancel, since there is nothing to
// recognise with.
package com.elnovex.recognizer.latest;

import java.util.ArrayList;
import java.util.List;

final class NoEngineRecognizer implements BackgroundRecognizer {
    private final List<Stroke> mStrokes = new ArrayList<Stroke>();
    private EventListener mListener;
    private int mNextSession = 1;
    private boolean mDisposed;

    @Override
    public void addStroke(Stroke stroke) {
        if (!mDisposed && stroke != null)
            mStrokes.add(stroke);
    }

    @Override
    public int submit() {
        if (mDisposed)
            return -1;
        int session = mNextSession++;
        mStrokes.clear();
        if (mListener != null)
            mListener.onCancel(session);
        return session;
    }

    @Override
    public void clear() {
        mStrokes.clear();
    }

    @Override
    public void setCharacterSet(int characterset) {
    }

    @Override
    public void setInputType(int inputtype) {
    }

    @Override
    public void setLanguage(int language) {
    }

    @Override
    public void setSentenceCandidateSize(int size) {
    }

    @Override
    public void setCharacterCandidateSize(int size) {
    }

    @Override
    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    @Override
    public void cancel() {
        mStrokes.clear();
    }

    @Override
    public void dispose() {
        mDisposed = true;
        mStrokes.clear();
        mListener = null;
    }
}
