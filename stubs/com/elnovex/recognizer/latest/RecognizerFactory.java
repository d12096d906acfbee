// Stand-in for com.elnovex.recognizer.latest.RecognizerFactory of the handwriting engine (came
// without source). No recognition engine ships with this build: installEngine fails with an
// IOException, and the recognizers it creates end every session with onCancel.
package com.elnovex.recognizer.latest;

import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

public class RecognizerFactory {

    public void installEngine(Context context) throws IOException {
        throw new IOException("no handwriting recognition engine installed");
    }

    public void uninstallEngine(Context context) {
    }

    /** A recognizer session; without an engine it recognises nothing. */
    public BackgroundRecognizer createBackgroundRecognizer() throws RemoteException {
        return new NoEngineRecognizer();
    }
}
