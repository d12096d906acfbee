// Stand-in for com.elnovex.eink.a.a of the ink engine (came without source): a handwriting
// recognition session on top of a recognizer.latest engine session. Results come back through
// the callback; the engine's single result becomes one segment with its candidates.
package com.elnovex.eink.a;

import com.elnovex.recognizer.latest.BackgroundRecognizer;

public class a {
    /** Told when a recognition request ends. */
    public interface a_2 {
        void onComplete(int id, c result);

        void onCancel(int id);
    }

    /**
     * A segment of the written strokes that was recognised as one character: from stroke a()
     * point c() to stroke b() point d() (inclusive).
     */
    public static class b {
        private final int mStartStroke, mEndStroke, mStartPoint, mEndPoint;

        public b(int startStroke, int endStroke, int startPoint, int endPoint) {
            mStartStroke = startStroke;
            mEndStroke = endStroke;
            mStartPoint = startPoint;
            mEndPoint = endPoint;
        }

        public int a() { return mStartStroke; }

        public int b() { return mEndStroke; }

        public int c() { return mStartPoint; }

        public int d() { return mEndPoint; }
    }

    /** A recognition result: per segment the candidate texts, best first. */
    public static class c {
        private final b[] mSegments;
        private final String[][] mCandidates;

        public c(b[] segments, String[][] candidates) {
            mSegments = segments == null ? new b[0] : segments;
            mCandidates = candidates == null ? new String[0][] : candidates;
        }

        /** The best text: the first candidate of every segment. */
        public String a() {
            StringBuilder sb = new StringBuilder();
            for (String[] cs : mCandidates)
                if (cs != null && cs.length > 0)
                    sb.append(cs[0]);
            return sb.toString();
        }

        /** Candidates of segment i. */
        public String[] a(int i) {
            return mCandidates[i];
        }

        /** The segments. */
        public b[] b() {
            return mSegments.clone();
        }
    }

    private final BackgroundRecognizer mEngine;
    private a_2 mCallback;

    public a(BackgroundRecognizer engine) {
        mEngine = engine;
        if (mEngine != null)
            mEngine.setEventListener(new com.elnovex.recognizer.latest.EventListener() {
                @Override
                public void onCancel(int sessionId) {
                    if (mCallback != null)
                        mCallback.onCancel(sessionId);
                }

                @Override
                public void onComplete(int sessionId, com.elnovex.recognizer.latest.Result result) {
                    if (mCallback == null)
                        return;
                    String best = result == null ? null : result.getBestCandidate();
                    String[][] cands = { result == null ? new String[0] : result.getCandidates() };
                    b[] segs = { new b(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE) };
                    mCallback.onComplete(sessionId, best == null ? new c(new b[0], new String[0][]) : new c(segs, cands));
                }
            });
    }

    /** Clears the strokes of the session. */
    public void a() {
        if (mEngine != null)
            mEngine.clear();
    }

    public void a(a_2 callback) {
        mCallback = callback;
    }

    /** Submits a stroke (flat x,y pairs); returns the request id (-1 without an engine). */
    public int a(float[] points) {
        if (mEngine == null)
            return -1;
        mEngine.addStroke(new com.elnovex.recognizer.latest.helper.FloatArrayStroke(points));
        return mEngine.submit();
    }

    /**
     * Recognises the strokes (each an array of x,y pairs) at once; null when there is no engine
     * or it gives no answer.
     */
    public c a(java.util.List<float[]> strokes) {
        if (mEngine == null || strokes == null || strokes.isEmpty())
            return null;
        mEngine.clear();
        for (float[] s : strokes)
            mEngine.addStroke(new com.elnovex.recognizer.latest.helper.FloatArrayStroke(s));
        mEngine.submit();
        // Results of the engine arrive through its listener; a synchronous answer is not there.
        return null;
    }

    /** Releases the session. */
    public void b() {
        if (mEngine != null)
            mEngine.dispose();
        mCallback = null;
    }
}
