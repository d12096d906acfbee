// Stand-in for com.elnovex.eink.a.b of the ink engine (came without source): creates recognition
// sessions on top of recognizer.latest; without an engine every request is cancelled.
package com.elnovex.eink.a;

import android.content.Context;

import com.elnovex.recognizer.latest.BackgroundRecognizer;
import com.elnovex.recognizer.latest.RecognizerFactory;
import com.elnovex.recognizer.latest.helper.RecognizerImplementations;

public class b {
    public a a(Context context) {
        RecognizerFactory factory = RecognizerImplementations.getRemoteImplementation();
        try {
            factory.installEngine(context);
        } catch (Exception e) {
            // No engine files: the recognizer below then recognises nothing.
        }
        BackgroundRecognizer engine;
        try {
            engine = factory.createBackgroundRecognizer();
        } catch (Exception e) {
            engine = null;
        }
        return new a(engine);
    }
}
