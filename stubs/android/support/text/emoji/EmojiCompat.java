// Stand-in for android.support.text.emoji.EmojiCompat (support-emoji 28, not served by any registry).
// There is no bundled emoji font here: init() loads nothing and reports success, and process()
// hands the text back unchanged, so emoji are drawn by the system font as they are.
package android.support.text.emoji;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    /**
     * Initialises the singleton once and tells every registered callback, on the main thread when
     * there is one, that loading has finished.
     */
    public static EmojiCompat init(Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat(config);
                    // When init runs on the main thread the callbacks fire inside init, before it
                    // returns; the library always posts them to the main handler after its font
                    // has loaded.
                    sInstance.notifyInitialized();
                }
            }
        }
        return sInstance;
    }

    /** @throws IllegalStateException when init has not been called, as the library does. */
    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    /** Without an emoji font nothing is replaced: the input comes back as it is. */
    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    private void notifyInitialized() {
        final List<InitCallback> callbacks = new ArrayList<InitCallback>(mConfig.mInitCallbacks);
        Runnable run = new Runnable() {
            public void run() {
                for (InitCallback callback : callbacks) {
                    callback.onInitialized();
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null && Looper.myLooper() != main) {
            new Handler(main).post(run);
        } else {
            run.run();
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        final List<InitCallback> mInitCallbacks = new ArrayList<InitCallback>();
        boolean mReplaceAll;

        protected Config() {
        }

        public Config registerInitCallback(InitCallback initCallback) {
            if (initCallback == null) {
                throw new NullPointerException("initCallback cannot be null");
            }
            mInitCallbacks.add(initCallback);
            return this;
        }

        public Config setReplaceAll(boolean replaceAll) {
            // Stored but never read here; in the library it makes process replace every emoji,
            // even those the system font can draw.
            mReplaceAll = replaceAll;
            return this;
        }
    }
}
