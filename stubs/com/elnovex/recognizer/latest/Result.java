// Stand-in for com.elnovex.recognizer.latest.Result of the handwriting engine (came without
// source): the candidates of one recognition, best first.
package com.elnovex.recognizer.latest;

public class Result {
    private final String[] mCandidates;

    public Result(String[] candidates) {
        mCandidates = candidates == null ? new String[0] : candidates;
    }

    public String getBestCandidate() {
        return mCandidates.length == 0 ? null : mCandidates[0];
    }

    public String[] getCandidates() {
        return mCandidates.clone();
    }
}
