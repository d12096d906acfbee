// Stand-in for com.baidu.speech.EventManagerFactory (Baidu speech SDK, not served).
// Baidu's recognition server is not here. An "asr" manager answers "asr.start" the way the SDK
// does when it cannot reach the server: "asr.finish" with error 2 (network), then "asr.exit".
// "asr.stop" and "asr.cancel" end a running session with "asr.exit". Events come on the main thread.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        // The SDK also builds a wakeup manager for "wp"; in this stub any name but "asr" throws.
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("unknown event manager: " + name);
        }
        return new AsrManager();
    }

    private static final class AsrManager implements EventManager {
        private static final String NETWORK_ERROR =
                "{\"error\":2,\"sub_error\":2100,\"desc\":\"Network is not available\"}";

        private final CopyOnWriteArrayList<EventListener> mListeners = new CopyOnWriteArrayList<EventListener>();
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean mRunning;

        public void registerListener(EventListener listener) {
            if (listener != null) {
                mListeners.addIfAbsent(listener);
            }
        }

        public void unregisterListener(EventListener listener) {
            mListeners.remove(listener);
        }

        /**
         * params, data, offset and length are ignored here, unlike the SDK, which reads the JSON
         * params of "asr.start".
         */
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                mRunning = true;
                emit("asr.finish", NETWORK_ERROR);
                emitExit();
            } else if ("asr.stop".equals(name) || "asr.cancel".equals(name)) {
                emitExit();
            }
        }

        private void emitExit() {
            mHandler.post(new Runnable() {
                public void run() {
                    if (mRunning) {
                        mRunning = false;
                        dispatch("asr.exit", null);
                    }
                }
            });
        }

        private void emit(final String name, final String params) {
            mHandler.post(new Runnable() {
                public void run() {
                    dispatch(name, params);
                }
            });
        }

        private void dispatch(String name, String params) {
            for (EventListener l : mListeners) {
                l.onEvent(name, params, null, 0, 0);
            }
        }
    }
}
