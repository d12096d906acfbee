// Stand-in for com.elnovex.recognizer.latest.BackgroundRecognizer of the handwriting engine
// (came without source): a recognition session that takes strokes and reports results.
package com.elnovex.recognizer.latest;

public interface BackgroundRecognizer {
    void addStroke(Stroke stroke);

    /** Starts recognition of the strokes added; returns the session id. */
    int submit();

    void clear();

    void setCharacterSet(int characterset);

    void setInputType(int inputtype);

    void setLanguage(int language);

    void setSentenceCandidateSize(int size);

    void setCharacterCandidateSize(int size);

    void setEventListener(EventListener listener);

    void cancel();

    void dispose();
}
