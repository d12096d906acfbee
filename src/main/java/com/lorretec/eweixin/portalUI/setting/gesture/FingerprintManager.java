/*
 * A single shared instance routes fingerprint checks to either a SystemFingerprintManager or a
 * MayiFingerprintManager. getGestureStatus chooses the mode fresh on every call, so the mode
 * follows the hardware and the Mayi-enabled state at that moment. The stored per-user flags for
 * system and Mayi fingerprints live in UserConfigManager. authenticate, cancelRequest and
 * verifyKKServerAvailable combine those flags with the current mode. Progress and results reach
 * callers through onFingerCallback, using the status and result codes declared here.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.eweixin.portalUI.setting.gesture.systemFingerprint.SystemFingerprintManager;

public class FingerprintManager {
    private static final String TAG = "FingerprintManager";
    /**
     * Mode values returned by getGestureStatus.
     */
    public static final int UNABLE_GESTURE = 0x0001;
    public static final int ENABLE_ONLY_SYSTEM_GESTURE = 0x0002;
    public static final int ENABLE_MAYI_GESTURE = 0x0003;

    /**
     * Status and result codes for onFingerCallback; within this class only INIT is sent.
     */
    public static final int NO_NETWORK = 0x0004;
    public static final int NO_CONNECTED_USER = 0x0005;

    public static final int RESULT_SUC = 0x0010;
    public static final int INIT_AUTH = 0x0011;
    public static final int AUTHING = 0x0012;
    public static final int CANCEL = 0x0013;
    public static final int INIT = 0x0014;

    public static final int AUTH_REG = 0x0015;
    public static final int HELPING = 0x0018;

    public static final int ERROR_LIMIT_TIMES = 0x0021;
    public static final int ERROR_NO_MATCH = 0x0022;
    public static final int ERROR_NO_REG_FINGER = 0x0023;
    public static final int ERROR_NO_REG_FAILURE = 0x0024;


    /**
     * Created on the first getInstance call; the context of that call is kept for the life of the
     * instance.
     */
    private static FingerprintManager mInstance;

    Context mContext;
    SystemFingerprintManager mSystemFingerprintManager;
    MayiFingerprintManager mMayiFingerprintManager;

    public static FingerprintManager getInstance(Context context){
        if (mInstance == null){
            mInstance = new FingerprintManager(context);
        }
        return mInstance;
    }

    private FingerprintManager(Context context){
        mContext = context;
        mMayiFingerprintManager = new MayiFingerprintManager(mContext);
        mSystemFingerprintManager = new SystemFingerprintManager(mContext);
    }

    /**
     * 获取当前优先使用的指纹
     */
    public int getGestureStatus(){
        // Without hardware the result is UNABLE_GESTURE, whatever the Mayi state. With hardware, a
        // Mayi-enabled device gives ENABLE_MAYI_GESTURE and any other device gives
        // ENABLE_ONLY_SYSTEM_GESTURE.
        if (!isHardwareDetected()){
            return UNABLE_GESTURE;
        } else {
            if (isMayiGestureEnable()){
                return ENABLE_MAYI_GESTURE;
            } else {
                return ENABLE_ONLY_SYSTEM_GESTURE;
            }
        }
    }
    // ---------------------System-------------------

    public boolean isHardwareDetected(){
        return mSystemFingerprintManager.isHardwareDetected();
    }

    public boolean isEnableSystemFingerprints(){
        // Requires both a secure keyguard and at least one enrolled fingerprint.
        return mSystemFingerprintManager.isKeyguardSecure() && mSystemFingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isFingerPring(){
        boolean isFingerprint = (hasSystemFingerPring() || hasMayiFingerPring());
        Log.debug(TAG, "isFingerPring system = " + hasSystemFingerPring() + " isFingerPring mayi = " + hasMayiFingerPring());
        Log.debug(TAG, "isFingerPring = " + isFingerprint);
        return isFingerprint;
    }

    public boolean hasSystemFingerPring(){
        // The stored per-user flag that closeSystemFinger sets to false.
        return UserConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_finger_password");
    }

    public boolean hasMayiFingerPring(){
        // The stored per-user flag that closeMayiFinger sets to false.
        return UserConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_mayi_finger_password");
    }

    public boolean isKeyguardSecure() {
        return mSystemFingerprintManager.isKeyguardSecure();
    }

    public boolean hasEnrolledFingerprints(){
        return mSystemFingerprintManager.hasEnrolledFingerprints();
    }

    // ---------------------Mayi-------------------
    public boolean isMayiGestureEnable(){
        return mMayiFingerprintManager.isMayiGestureEnable();
    }

    public boolean isMayiGestureCancel(){
        return mMayiFingerprintManager.isMayiGestureCancel();
    }

    // ---------------------Common-------------------

    public boolean hasEnrolledSystemFingerprints(){
        return mSystemFingerprintManager.isEnableSystemFingerprints();
    }

    /**
     * 同时支持系统指纹，进入页面，判断当前使用指纹是否切换，切换对应指纹
     * 返回指纹切换信息
     * @return -1表示无变化，否则返回切换类型（1或2）
     */
    public int checkFingerprintUpdate(){
        // The two checks are independent, and when both match the second sets the result to 2.
        // Case 1 closes Mayi when system fingerprints are usable and the system flag is set. Case
        // 2 turns the system flag on, closes Mayi and resets the Mayi environment a second time.
        int result = -1;
        if (isEnableSystemFingerprints() && hasSystemFingerPring() && isMayiGestureEnable()){
            result = 1;
            closeMayiFinger();
        }

        if (isEnableSystemFingerprints() && isMayiGestureCancel()){
            result = 2;
            UserConfigManager.getInstance().saveUserConfigFingerprintPwd(true);
            closeMayiFinger();
            Log.debug("finger_token", "saveToken1");
            resetMayiEnvirment();
        }
        return result;
    }

    public void register(onFingerCallback callback){
        // In UNABLE_GESTURE mode nothing is registered.
        if (getGestureStatus() == ENABLE_ONLY_SYSTEM_GESTURE){
            mSystemFingerprintManager.authenticate(callback);
        } else if (getGestureStatus() == ENABLE_MAYI_GESTURE){
            mMayiFingerprintManager.register(callback);
        }
    }

    public void unregister(onFingerCallback callback){
        if (getGestureStatus() == ENABLE_ONLY_SYSTEM_GESTURE){
            mSystemFingerprintManager.authenticate(callback);
        } else if (getGestureStatus() == ENABLE_MAYI_GESTURE){
            mMayiFingerprintManager.unregister(callback);
        }
    }

    public void authenticate(onFingerCallback callback){
        // Any earlier request is cancelled and INIT is reported before a manager is chosen. A
        // stored system flag takes precedence over the Mayi flag. When no branch matches, for
        // example in UNABLE_GESTURE mode, the callback receives only INIT.
        cancelRequest();
        callback.onStatus(INIT, "初始化");
        Log.debug(TAG, "authenticate getGestureStatus() = " + getGestureStatus() + " hasSystemFingerPring " + hasSystemFingerPring() +
                " hasMayiFingerPring " + hasMayiFingerPring());
        if (getGestureStatus() == ENABLE_MAYI_GESTURE && hasSystemFingerPring()){
            Log.debug(TAG, "authenticate state 01");
            mSystemFingerprintManager.authenticate(callback);
        } else if (getGestureStatus() == ENABLE_ONLY_SYSTEM_GESTURE && hasSystemFingerPring()){
            Log.debug(TAG, "authenticate state 02");
            mSystemFingerprintManager.authenticate(callback);
        } else if (getGestureStatus() == ENABLE_ONLY_SYSTEM_GESTURE && hasSystemFingerPring()){
            Log.debug(TAG, "authenticate state 03-01");
            mSystemFingerprintManager.authenticate(callback);
        } else if (getGestureStatus() == ENABLE_MAYI_GESTURE && hasMayiFingerPring()){
            Log.debug(TAG, "authenticate state 03-02");
            mMayiFingerprintManager.authenticate(callback);
        }
    }

    /**
     * 优先判断当前手机是否支持蚂蚁指纹
     * 如果不支持，则调用系统指纹
     */
    public void authenticateByOtherApp(onFingerCallback callback){
        cancelRequest();
        callback.onStatus(INIT, "初始化");
        Log.debug(TAG, "authenticateByOtherApp getGestureStatus() = " + getGestureStatus() + " hasSystemFingerPring " + hasSystemFingerPring() +
                " hasMayiFingerPring " + hasMayiFingerPring());
        // Mayi is used only in Mayi mode with the Mayi flag stored. UNABLE_GESTURE starts nothing,
        // and every other case uses the system manager without checking the system flag.
        if (getGestureStatus() == ENABLE_MAYI_GESTURE && hasMayiFingerPring()){
            Log.debug(TAG, "authenticateByOtherApp state 03-01");
            mMayiFingerprintManager.authenticate(callback);
        } else if (getGestureStatus() == UNABLE_GESTURE) {
        } else {
            Log.debug(TAG, "authenticateByOtherApp state 03-02");
            mSystemFingerprintManager.authenticate(callback);
        }
    }

    /**
     * In UNABLE_GESTURE mode nothing is cancelled.
     */
    public void cancelRequest(){
        // In Mayi mode both managers are cancelled, since authenticate may have started a system
        // request in that mode.
        if (getGestureStatus() == ENABLE_ONLY_SYSTEM_GESTURE){
            mSystemFingerprintManager.cancel();
        } else if (getGestureStatus() == ENABLE_MAYI_GESTURE){
            mSystemFingerprintManager.cancel();
            mMayiFingerprintManager.cancel();
        }
    }

    /**
     * 判断token是否可用，并且验证服务器是否存在
     */
    public boolean verifyKKServerAvailable(){
        // System mode always counts as available. Mayi mode is available only when the
        // authenticator message has a non-empty signature, and UnconnectedException gives false,
        // as does UNABLE_GESTURE mode.
        if (getGestureStatus() == ENABLE_ONLY_SYSTEM_GESTURE){
            return true;
        } else if (getGestureStatus() == ENABLE_MAYI_GESTURE){
            try {
                if(!mMayiFingerprintManager.getDirectAccessAuthenticatorMessage().mSignature.equals(""))
                    return true;
            } catch (MayiFingerprintManager.UnconnectedException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 关闭系统指纹
     */
    public void closeSystemFinger(){
        // Clears only the stored flag; no running request is cancelled.
        UserConfigManager.getInstance().saveUserConfigFingerprintPwd(false);
    }

    /**
     * 关闭蚂蚁指纹
     */
    public void closeMayiFinger(){
        // The flag is cleared before the Mayi environment is reset.
        UserConfigManager.getInstance().saveUserConfigMayiFingerprintPwd(false);
        resetMayiEnvirment();
    }

    private void resetMayiEnvirment(){
        mMayiFingerprintManager.resetMayiEnvirment();
    }

    // 指纹回调
    public interface onFingerCallback{
        /**
         * Progress updates, with one of the status codes and a text.
         */
        public void onStatus(int status, CharSequence charSequence);
        /**
         * Final outcome, with a result code and a token.
         */
        public void onResult(int result, CharSequence token);
    }
}
