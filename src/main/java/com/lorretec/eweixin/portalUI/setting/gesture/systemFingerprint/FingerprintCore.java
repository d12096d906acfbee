/*
 * Runs fingerprint authentication through the platform fingerprint service (API 23 and up) and
 * turns its callbacks into numeric result codes for a listener supplied by the caller. The
 * constructor looks up the service once and records whether hardware is present. Callers set the
 * listener, then call startAuthenticate, which lazily builds a cancellation signal and one reused
 * callback and passes both to the service. The mState field is shared by start, cancel and the
 * callback, and it stops cancelAuthenticate from cancelling the same signal twice. onDestroy
 * cancels and drops every reference, so a later start no longer reaches the service.
 */
package com.lorretec.eweixin.portalUI.setting.gesture.systemFingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.lorretec.common.log.Log;

@TargetApi(23)
class FingerprintCore {
    public static final String TAG = "SysFingerprintManager";
    /**
     * Computed only in the constructor and never refreshed, so a service that appears or
     * disappears later is not noticed.
     */
    private boolean                                 isSupport           = false;
    private CancellationSignal                      mCancellationSignal;
    private FingerprintManager.AuthenticationCallback mAuthCallback;
    private com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager.onFingerCallback mFpResultListener;
    private FingerprintManager                      mFingerprintManager;
    private static final int                        NONE             = 0;
    private static final int                        CANCEL           = 1;
    private static final int                        AUTHENTICATING   = 2;
    /**
     * Only AUTHENTICATING makes isAuthenticating true; the callback resets the state to NONE on
     * success or error, and cancelAuthenticate sets it to CANCEL.
     */
    private int mState = NONE;
    
    FingerprintCore(Context context){
        mFingerprintManager = getFingerprintManager(context);    
        // The null check must come first, because isHardwareDetected dereferences the manager and
        // catches only SecurityException, so a null service would throw from the constructor.
        isSupport = null!= mFingerprintManager && this.isHardwareDetected();
        Log.debug(TAG, "fingerprint isSupport: " + isSupport );
    }
    
    void setFingerprintManager( com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager.onFingerCallback callback ){
        // Logs the listener being replaced, not the new one.
        Log.error(TAG," setFingerprintManager: " + mFpResultListener);
        mFpResultListener = callback;
    }
    
    boolean isAuthenticating() {
        return mState == AUTHENTICATING;
    }
    void startAuthenticate() {
        startAuthenticate(null /* crypto */);
    }

    private void startAuthenticate(FingerprintManager.CryptoObject crypto) {
        prepareData();
        // The state is set before the call, so if authenticate throws, the exception is only
        // logged, no callback follows and isAuthenticating stays true.
        mState =  AUTHENTICATING;
        try {
            // A null handler makes the service deliver callbacks on the main looper, so the 500 ms
            // sleep on success blocks that thread.
            mFingerprintManager.authenticate(crypto, mCancellationSignal, 0 /* flags */, mAuthCallback, null /* handler */);
        } catch (SecurityException e) {
            Log.error(TAG, "", e);
        } catch (Throwable e) {
            Log.error(TAG, "", e);
        }
    }

    private void prepareData() {
        // An existing signal is reused; cancelAuthenticate and the error path null this field
        // after cancelling, so the next start gets a fresh one.
        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }
        
        // Built once and reused for every start; it reads mFpResultListener and mState when each
        // event arrives, so a newly set listener takes effect without rebuilding it.
        if (mAuthCallback == null) {
            mAuthCallback = new FingerprintManager.AuthenticationCallback(){
                @Override
                public void onAuthenticationError(int errId, CharSequence err) {
                    Log.error(TAG, "onAuthenticationError, errId:" + errId + ", err:" + err+ " mFpResultListener:"+mFpResultListener);
                    // Reset before the listener check, so isAuthenticating turns false even when
                    // nobody is listening.
                    mState = NONE;
                    if( null == mFpResultListener ){
                        return;
                    }
                    
                    if( FingerprintManager.FINGERPRINT_ERROR_LOCKOUT == errId ){
                        mFpResultListener.onResult(33, "错误次数太多，系统锁" );
                        return;
                    }
                    
                    // mState was just set to NONE, so this test always passes when a signal
                    // exists; it leaves the state at CANCEL, and a later
                    // SystemFingerprintManager.cancel then sees isAuthenticating false and does
                    // nothing.
                    if( null != mCancellationSignal && CANCEL != mState){
                        Log.debug(TAG, "cancelAuthenticate...");
                        mState = CANCEL;
                        mCancellationSignal.cancel();
                        mCancellationSignal = null;
                    }
                    // Every error other than lockout reports 34, the same code as a single
                    // non-matching finger.
                    mFpResultListener.onResult(34, "验证失败" );
                }
                @Override
                public void onAuthenticationHelp(int msdId,CharSequence errString) {
                    Log.debug(TAG, "onAuthenticationHelp, msdId: "+msdId +" errString: " + errString+ " mFpResultListener:"+mFpResultListener );
                    if( null == mFpResultListener ){
                        return;
                    }
                    mFpResultListener.onResult(24, errString );
                }
                @Override
                public void onAuthenticationFailed() {
                    Log.debug(TAG, "onAuthenticationFailed mFpResultListener :"+mFpResultListener);
                    if( null == mFpResultListener ){
                        return;
                    }
                    // A non-matching finger does not change mState or the signal, so the session
                    // keeps listening and may report 34 several times.
                    mFpResultListener.onResult(34, "验证失败" );
                }
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    Log.debug(TAG, " onAuthenticationSucceeded :mFpResultListener:"+mFpResultListener );
                    mState = NONE;
                    if( null == mFpResultListener ){
                        return;
                    }
                    // The listener gets onStatus(16) first and, after a 500 ms pause on the
                    // callback thread, onResult(16) with the same text.
                    mFpResultListener.onStatus( 16 ,"验证成功" ); 
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ignore) {
                    }
                    mFpResultListener.onResult(16, "验证成功");
                }
            };
        }
    }
    
    void cancelAuthenticate(){
        // The CANCEL check keeps a second call from cancelling again, and the null check covers
        // calls made before any start.
        if( null != mCancellationSignal && CANCEL != mState){
            Log.debug(TAG, "cancelAuthenticate...");
            mState =CANCEL;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
    
    public boolean isSupport(){return isSupport;}
    
    boolean isHardwareDetected() {
        try {
            return mFingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            Log.error(TAG, "", e);
        }
        // Reached only on SecurityException; any other exception from the service is not caught
        // here.
        return false;
    }

    boolean isHasEnrolledFingerprints() {
        try {
            return mFingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            Log.error(TAG, "", e);
        } catch (Throwable e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    private static FingerprintManager getFingerprintManager(Context context) {
        FingerprintManager fpm = null;
        try {
            fpm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Throwable e) {
            Log.error(TAG, "have not class FingerprintManager", e);
        }
        // Null when the lookup throws or the service is absent; the constructor then reports no
        // support.
        return fpm;
    }
    
    public void onDestroy(){
        // Cancels first, while the signal is still referenced, and only then clears the fields.
        cancelAuthenticate();
        mAuthCallback = null;
        mFpResultListener = null;
        mCancellationSignal = null;
        mFingerprintManager = null;
    }
}
