/*
 * Wraps a background handwriting recognizer from the remote implementation, so callers can feed
 * strokes and receive results on the main thread. The constructor installs the engine and creates
 * the recognizer, printing and otherwise ignoring failures. If creation fails, the wrapped
 * recognizer stays null, every forwarding method does nothing and submit returns -1. dispose
 * releases the recognizer and uninstalls the engine, and afterwards the object behaves the same
 * way.
 */
package com.elnovex.epen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.elnovex.recognizer.latest.BackgroundRecognizer;
import com.elnovex.recognizer.latest.EventListener;
import com.elnovex.recognizer.latest.RecognizerFactory;
import com.elnovex.recognizer.latest.Result;
import com.elnovex.recognizer.latest.Stroke;
import com.elnovex.recognizer.latest.helper.FloatArrayStroke;
import com.elnovex.recognizer.latest.helper.RecognizerImplementations;

import java.io.IOException;

public class StrokesRecognizer implements BackgroundRecognizer {

    private Context                 mContext;
    private RecognizerFactory       mFactory;
    private BackgroundRecognizer    mRecognizer;
    private Handler                 mHandler;

    public StrokesRecognizer(Context context) {
        mFactory = RecognizerImplementations.getRemoteImplementation();
        
        // mContext is kept only when the install succeeds, and dispose passes it back to
        // uninstallEngine.
        try {
            mFactory.installEngine(context);
            mContext = context;
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            mRecognizer = mFactory.createBackgroundRecognizer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The handler is bound to the main looper, so it posts to the main thread whichever thread
        // builds this object.
        mHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Only the point coordinates are passed on; the pressures and times held in the Strokes are
     * not.
     */
    public void addStroke(Strokes strokes) {
        addStroke(new FloatArrayStroke(strokes.getPoints()));
    }

    public void addStroke(StrokesRenderer renderer) {
        addStroke(renderer.getData());
    }

    @Override
    public void addStroke(Stroke stroke) {
        if (mRecognizer != null) {
            mRecognizer.addStroke(stroke);
        }
    }

    @Override
    public int submit() {
        if (mRecognizer != null) {
            return mRecognizer.submit();
        }
        
        return -1;
    }

    @Override
    public void clear() {
        if (mRecognizer != null) {
            mRecognizer.clear();
        }
    }

    @Override
    public void setCharacterSet(int characterset) {
        if (mRecognizer != null) {
            mRecognizer.setCharacterSet(characterset);
        }
    }

    @Override
    public void setInputType(int inputtype) {
        if (mRecognizer != null) {
            mRecognizer.setInputType(inputtype);
        }
    }

    @Override
    public void setLanguage(int language) {
        if (mRecognizer != null) {
            mRecognizer.setLanguage(language);
        }
    }

    @Override
    public void setSentenceCandidateSize(int size) {
        if (mRecognizer != null) {
            mRecognizer.setSentenceCandidateSize(size);
        }
    }

    @Override
    public void setCharacterCandidateSize(int size) {
        if (mRecognizer != null) {
            mRecognizer.setCharacterCandidateSize(size);
        }
    }

    @Override
    public void setEventListener(EventListener listener) {
        // wrap EventListener to adapt the different thread context
        if (mRecognizer != null) {
            // Each call wraps the listener anew, so callbacks are re-posted to the main thread
            // instead of arriving on the recognizer's thread.
            mRecognizer.setEventListener(new EventListenerAdaptor(listener, mHandler));
        }
    }

    @Override
    public void cancel() {
        if (mRecognizer != null) {
            mRecognizer.cancel();
        }
    }
    
    @Override
    public void dispose() {
        // Nulling both references turns later calls into no-ops and keeps a second dispose from
        // uninstalling again.
        if (mRecognizer != null) {
            mRecognizer.dispose();
            mRecognizer = null;
        }
        
        if (mFactory != null) {
            mFactory.uninstallEngine(mContext);
            
            mFactory = null;
            mContext = null;
        }
    }

    /**
     * Forwards onCancel and onComplete to the real listener through the handler; posts run in
     * order, so callbacks reach the main thread in the order the recognizer sent them.
     */
    private static final class EventListenerAdaptor implements EventListener {

        private EventListener mActualListener;
        private Handler mHandler;

        public EventListenerAdaptor(EventListener actualListener, Handler handler) {
            this.mActualListener = actualListener;
            this.mHandler = handler;
        }

        @Override
        public void onCancel(final int sessionId) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActualListener.onCancel(sessionId);
                }

            });
        }

        @Override
        public void onComplete(final int sessionId, final Result result) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActualListener.onComplete(sessionId, result);
                }

            });
        }

    }

}
