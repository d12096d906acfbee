/*
 * Runs fingerprint authentication through the support library's FingerprintManagerCompat and maps
 * its callbacks to the same numeric result codes as the platform-service wrapper. The constructor
 * obtains the compat manager and records hardware support once. Callers set a listener, then call
 * startAuthenticate, which prepares a cancellation signal and one reused callback before handing
 * both to the compat manager. The state shared with the callback and cancelAuthenticate follows
 * the same NONE, CANCEL and AUTHENTICATING scheme. Unlike the platform wrapper, the error path
 * cancels the signal without clearing it, so prepareData replaces a signal that has already been
 * cancelled.
 */
package com.lorretec.eweixin.portalUI.setting.gesture.systemFingerprint;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;

class FingerprintCoreV4 {

    public static final String TAG = "SysFingerprintManager";
    /**
     * True only when the compat manager was obtained and reports hardware; it is set once in the
     * constructor.
     */
    private boolean                      isSupport           = false;
    private CancellationSignal           mCancellationSignal;
    private FingerprintManagerCompat.AuthenticationCallback mAuthCallback;
    private FingerprintManager.onFingerCallback mFpResultListener;
    private FingerprintManagerCompat     mFingerprintManager;
    private static final int             NONE             = 0;
    private static final int             CANCEL           = 1;
    private static final int             AUTHENTICATING   = 2;
    private int mState = NONE;

    FingerprintCoreV4(Context context) {
        mFingerprintManager = getFingerprintManager(context);
        // Checked for null first because isHardwareDetected dereferences the manager and catches
        // only SecurityException.
        isSupport = null != mFingerprintManager && this.isHardwareDetected();
        Log.debug(TAG, "v4 fingerprint isSupport: " + isSupport);
    }

    void setFingerprintManager(FingerprintManager.onFingerCallback callback) {
        // Unlike the platform wrapper, this logs the newly set listener.
        mFpResultListener = callback;
        Log.error(TAG, "v4 setFingerprintManager: " + mFpResultListener);
    }

    boolean isAuthenticating() {
        return mState == AUTHENTICATING;
    }

    void startAuthenticate() {
        startAuthenticate(null /* crypto */);
    }

    private void startAuthenticate(FingerprintManagerCompat.CryptoObject crypto) {
        prepareData();
        // Set before the call, so a thrown exception, which is only logged, leaves
        // isAuthenticating true with no callback to reset it.
        mState = AUTHENTICATING;
        try {
            // The 0 is the flags argument and the last null is the handler, so callbacks go to the
            // compat manager's default thread.
            mFingerprintManager.authenticate(crypto, 0, mCancellationSignal, mAuthCallback, null);
        } catch (SecurityException e) {
            Log.error(TAG, "v4", e);
        } catch (Throwable e) {
            Log.error(TAG, "v4", e);
        }
    }

    private void prepareData() {

        // The isCanceled check is needed because the error callback cancels the signal but keeps
        // the reference; without it the next start would pass an already-cancelled signal.
        if (mCancellationSignal == null || mCancellationSignal.isCanceled()) {
            mCancellationSignal = new CancellationSignal();
        }

        // Created once and reused; it reads the listener and state fields when each event arrives,
        // so a later setFingerprintManager takes effect.
        if (mAuthCallback == null) {
            mAuthCallback = new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errId, CharSequence err) {
                    Log.error(TAG, "v4 onAuthenticationError, errId:" + errId + ", err:" + err
                            + " mFpResultListener:" + mFpResultListener);
                    // Cleared before the listener check so the state is correct even with no
                    // listener.
                    mState = NONE;
                    if (null == mFpResultListener) {
                        return;
                    }

                    // 7: too many attempts, sensor locked out
                    if (7 == errId) {
                        mFpResultListener.onResult(33, "错误次数太多，系统锁");
                        return;
                    }
                    Log.error(TAG, "v4 onAuthenticationError, mCancellationSignal:" + mCancellationSignal);
                    // Cancels without changing mState or nulling the field, so the state stays
                    // NONE and prepareData later swaps in a fresh signal.
                    if (null != mCancellationSignal) {
                        mCancellationSignal.cancel();
                    }
                    // All errors except lockout report 34, the same code as one non-matching
                    // finger.
                    mFpResultListener.onResult(34, "验证失败");
                }

                @Override
                public void onAuthenticationHelp(int msdId, CharSequence errString) {
                    Log.debug(TAG,
                            "v4 onAuthenticationHelp, msdId: " + msdId + " errString: " + errString
                                    + " mFpResultListener:" + mFpResultListener);
                    if (null == mFpResultListener) {
                        return;
                    }
                    // Passes the system's hint text through unchanged with code 24.
                    mFpResultListener.onResult(24, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    Log.debug(TAG, "v4 onAuthenticationFailed :mFpResultListener:" + mFpResultListener);
                    if (null == mFpResultListener) {
                        return;
                    }
                    // Does not touch mState or the signal, so the session keeps running after a
                    // mismatch.
                    mFpResultListener.onResult(34, "验证失败");
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    Log.debug(TAG, "v4 onAuthenticationSucceeded :mFpResultListener:" + mFpResultListener);
                    mState = NONE;
                    if (null == mFpResultListener) {
                        return;
                    }
                    // onStatus(16) first, then onResult(16) after a 500 ms pause on the callback
                    // thread.
                    mFpResultListener.onStatus(16, "验证成功");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ignore) {
                    }
                    mFpResultListener.onResult(16, "验证成功");
                }
            };
        }

    }

    /**
     * Calls cancel() on the signal, then drops the reference and marks CANCEL.
     */
    void cancelAuthenticate() {
        if (null != mCancellationSignal && CANCEL != mState) {
            Log.debug(TAG, "v4 cancelAuthenticate...");
            mState = CANCEL;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    public boolean isSupport() {
        return isSupport;
    }

    boolean isHardwareDetected() {
        try {
            return mFingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            Log.error(TAG, "v4", e);
        }
        // Reached only on SecurityException; other exceptions propagate to the caller.
        return false;
    }

    boolean isHasEnrolledFingerprints() {
        try {
            return mFingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            Log.error(TAG, "v4", e);
        } catch (Throwable e) {
            Log.error(TAG, "v4", e);
        }
        return false;
    }

    private static FingerprintManagerCompat getFingerprintManager(Context context) {
        FingerprintManagerCompat fpm = null;
        try {
            fpm = FingerprintManagerCompat.from(context);
        } catch (Throwable e) {
            Log.error(TAG, "v4 have not class FingerprintManager", e);
        }
        // Null if obtaining the compat manager throws; the constructor then reports no support.
        return fpm;
    }

    public void onDestroy() {
        // Cancels while the signal is still referenced, then clears every field, so later calls to
        // this object no longer reach the manager.
        cancelAuthenticate();
        mAuthCallback = null;
        mFpResultListener = null;
        mCancellationSignal = null;
        mFingerprintManager = null;
    }
}
