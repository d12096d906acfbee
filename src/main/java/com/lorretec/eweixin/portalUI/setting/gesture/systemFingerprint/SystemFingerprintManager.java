/*
 * Offers one fingerprint interface to callers by combining the support-library wrapper with the
 * platform-service wrapper. Queries return true if either wrapper reports support or enrolled
 * fingerprints. authenticate first checks the network, gives the same callback to both wrappers,
 * then starts the support-library path and falls back to the platform path only when that path has
 * no hardware support. cancel stops only a wrapper whose state is still AUTHENTICATING.
 */
package com.lorretec.eweixin.portalUI.setting.gesture.systemFingerprint;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;

public class SystemFingerprintManager {
    public static final String TAG = "SysFingerprintManager";
    private Context mContext;
    private FingerprintCore mFingerprintCore;
    private FingerprintCoreV4 mFingerprintCoreV4;
    /**
     * Used for the lock-screen checks; it is obtained once in the constructor.
     */
    private KeyguardManager mKeyManager;

    public SystemFingerprintManager(Context context) {
        mContext = context;
        mFingerprintCore = new FingerprintCore(mContext);
        mFingerprintCoreV4 = new FingerprintCoreV4(mContext);
        mKeyManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

    }

    /**
     * 是否支持指纹识别
     */
    public boolean isHardwareDetected() {
        return mFingerprintCoreV4.isSupport() || mFingerprintCore.isSupport();
    }

    /**
     * 系统有没有安全锁，有没有指纹录入
     */
    @SuppressLint("NewApi")
    public boolean isEnableSystemFingerprints() {
        // Both a secure lock screen and at least one enrolled finger are required; the enrollment
        // checks run only when the lock screen is secure.
        return mKeyManager.isKeyguardSecure()
                && (mFingerprintCoreV4.isHasEnrolledFingerprints()
                || mFingerprintCore.isHasEnrolledFingerprints());
    }

    /**
     * 系统有没有安全锁
     */
    @SuppressLint("NewApi")
    public boolean isKeyguardSecure() {
        return mKeyManager.isKeyguardSecure();
    }

    /**
     * 系统录入了指纹
     */
    public boolean hasEnrolledFingerprints() {
        return mFingerprintCoreV4.isHasEnrolledFingerprints()
                || mFingerprintCore.isHasEnrolledFingerprints();
    }

    public void cancel() {
        // After an error callback the platform wrapper is left in CANCEL and the compat wrapper in
        // NONE, so neither is cancelled again here.
        if (mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
        if (mFingerprintCoreV4.isAuthenticating()) {
            mFingerprintCoreV4.cancelAuthenticate();
        }
    }

    /**
     * 开始指纹申请
     */
    public void authenticate(FingerprintManager.onFingerCallback callback) {
        // With no network the callback gets onStatus(4), no listener is set and no authentication
        // starts.
        if (!NetworkUtil.CheckNetWork(mContext)) {
            callback.onStatus(4, "无网络");
            return;
        }

        // Both wrappers get the callback even though only one is started, so both hold a reference
        // to it until they are destroyed or a new callback is set.
        mFingerprintCore.setFingerprintManager(callback);
        mFingerprintCoreV4.setFingerprintManager(callback);

        startFingerprintRecognitionV4();
    }

    private void startFingerprintRecognitionV4() {
        // The support-library path is preferred; the platform path is used only when the compat
        // wrapper reports no support.
        if (mFingerprintCoreV4.isSupport()) {
            mFingerprintCoreV4.startAuthenticate();
        } else {
            startFingerprintRecognition();
        }
    }

    @SuppressLint("NewApi")
    private void startFingerprintRecognition() {
        if (mFingerprintCore.isSupport()) {
            mFingerprintCore.startAuthenticate();
        } else {
            // When neither path is supported, nothing is started and the callback receives no
            // event.
            Log.debug(TAG, "authenticate not support!");
        }
    }
}
