// Stand-in for com.elnovex.recognizer.latest.helper.RecognizerImplementations of the handwriting
// engine (came without source).
package com.elnovex.recognizer.latest.helper;

import com.elnovex.recognizer.latest.RecognizerFactory;

public class RecognizerImplementations {
    /** The factory of the engine service. */
    public static RecognizerFactory getRemoteImplementation() {
        return new RecognizerFactory();
    }
}
