// Stand-in for com.elnovex.recognizer.latest.EventListener of the handwriting engine (came
// without source).
package com.elnovex.recognizer.latest;

public interface EventListener {
    void onCancel(int sessionId);

    void onComplete(int sessionId, Result result);
}
