/*
 * Lets the settings screen decide whether to offer IFAA fingerprint login, and registers,
 * authenticates and deletes a fingerprint credential through a direct-access authenticator. Each
 * operation first builds a request with getDirectAccessAuthenticatorMessage, which checks the
 * command connection and then asks the server, through the KK.UserManager proxy, to sign a sorted
 * key=value string. The inner callback classes turn the authenticator's result and status numbers
 * into the action codes of FingerprintManager.onFingerCallback. The token returned on registration
 * is kept in SharedPreferences for each user, and authenticate registers first when no token is
 * stored. unregister deletes only after an authentication has succeeded with code 16.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import KK.FingerprintSignRequest;
import KK.FingerprintSignResponse;
import KK.FingerprintSignResponseHolder;
import KK.UserManagerPrx;

import android.content.Context;
import android.content.SharedPreferences;

import com.api.DirectAccessAuthenticatorManager;
import com.auth.DirectAccessAuthenticatorMessage;
import com.auth.DirectAccessUsrCallback;
import com.auth.IDirectAccAuthenticator;
import com.zenletra.sdk.api.AuthenticatorManager;
import com.zenletra.sdk.auth.message.AuthenticatorResponse;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.se.kkplus.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances share the static DAauthenticator, and each constructor call replaces it.
 */
public class MayiFingerprintManager {

    private static final String TAG = "MayiFingerprintManager";
    /**
     * Passed both to DirectAccessAuthenticatorManager.create and to
     * AuthenticatorManager.isSupportIFAA, so the support check and the authenticator agree on the
     * type.
     */
    public static final int authType = 1;
    /**
     * Static and reassigned by every constructor, so register, authenticate and cancel on any
     * instance use the authenticator created most recently.
     */
    public static IDirectAccAuthenticator DAauthenticator = null;
    /**
     * These three keys live in the preferences file named by getTokenFile, so each user ID has its
     * own token, challenge and timestamp.
     */
    private final String KEY_TOKEN = "mayi_token";
    private final String KEY_CHALLENGE = "mayi_challenge";
    private final String KEY_TIMESTAMP = "mayi_timeStamp";
    Context mContext;

    public MayiFingerprintManager(Context context) {
        this.mContext = context;
        // Creating a manager also replaces the shared authenticator, even for instances built
        // earlier.
        DAauthenticator = DirectAccessAuthenticatorManager.create(mContext, authType, "IFAA-direcrAccessAppname");
    }

    /**
     * 从全局配置获取是否支持支付宝指纹登录（默认不支持）
     */
    private boolean isConfigFormKK(){
        // A missing global key counts as false, so fingerprint login stays off unless it is
        // configured.
        return ConfigManager.getInstance()
                .getGlobalBooleanConfig("kk_config_client_fingerprint_antfin", false);
    }

    /**
     * 客户端是否具备IFAA指纹能力
     */
    private boolean isPackageFormKK(){
        return ThirdPartyConfigModule.hasAbility("IFAAFinger");
    }

    /**
     * 此时是否表示开启蚂蚁的指纹设置，即打开蚂蚁指纹设置界面  (绿色)
     * 1. 全局配置是否支持指纹，默认 false
     * 2. 客户端是否具备IFAA指纹能力
     * 3. 系统是否支持IFAA
     */
    public boolean isMayiGestureEnable(){
        boolean isConfig = isConfigFormKK();
        boolean isPackage = isPackageFormKK();
        boolean isSupportIFAA = AuthenticatorManager.isSupportIFAA(mContext, authType);
        Log.debug(TAG, " isMayiGestureEnable isConfig = " + isConfig
                + " isPackage " + isPackage
                + " isSupportIFAA " + isSupportIFAA);
        // All three checks must pass; a false global config alone hides the enable screen.
        boolean result = isConfig && isPackage && isSupportIFAA;
        Log.debug(TAG," isMayiGestureEnable result = " + result);
        return result;
    }

    /**
     * 是否展示蚂蚁的指纹取消界面 （灰色）
     * 1. 用户是否已经开启蚂蚁指纹
     * 2. 全局配置不再支持指纹
     * 3. 客户端是否具备IFAA指纹能力
     * 4. 系统是否支持IFAA
     */
    public boolean isMayiGestureCancel(){
        boolean isConfig = isConfigFormKK();
        boolean isPackage = isPackageFormKK();
        boolean isSupportIFAA = AuthenticatorManager.isSupportIFAA(mContext, authType);
        boolean isOpenMayi = FingerprintManager.getInstance(mContext).hasMayiFingerPring();
        Log.debug(TAG, " isMayiGestureCancel isConfig = " + isConfig
                + " isPackage " + isPackage
                + " isSupportIFAA " + isSupportIFAA
                + " isOpenMayi " + isOpenMayi);
        // True only when a credential is open but the global config is now false.
        // isMayiGestureEnable requires that config to be true, so for the same config value the
        // two methods never both return true.
        boolean result = isOpenMayi && isPackage && isSupportIFAA && !isConfig;
        Log.debug(TAG," isMayiGestureCancel result = " + result);
        return result;
    }

    /**
     * Raised when the command connection is down or signing throws; every caller maps it to result
     * code 5.
     */
    class UnconnectedException extends Exception {

    }

    /**
     * Handles the outcome of directAccessRegister. m_args is inherited from
     * DirectAccessUsrCallback and carries the error code, message and token after the call.
     */
    private class DirectAccessRegUsrCallback extends DirectAccessUsrCallback {

        FingerprintManager.onFingerCallback callback;

        private DirectAccessRegUsrCallback(FingerprintManager.onFingerCallback cb) {
            this.callback = cb;
        }

        @Override
        public void onStatus(int status) {
            Log.debug(TAG, "DirectAccessRegUsrCallback onStatus " + status);
            // Status numbers go through the same onStatusAction mapping that authentication uses.
            onStatusAction(status, callback);
        }

        @Override
        public void onResult(AuthenticatorResponse authenticatorResponse) {
            Log.debug(TAG, "DirectAccessRegUsrCallback onResult " + m_args.mErrCode);
            // Result 100 is success; the token is saved only when mErrCode is also 0, and
            // otherwise a failure is reported to the callback.
            if (authenticatorResponse.getResult() == 100) {
                // 注册成功，保存token
                if (m_args.mErrCode == 0) {
                    Log.debug(TAG, "usr_reg_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                    Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
                    Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
                    Log.info(TAG, "Token:" + (m_args.mToken == null ? "null" : "***"));
                    Log.info(TAG, "AppID:" + m_args.mApp_id);
                    Log.info(TAG, "TranID:" + m_args.mTranscation_id);
                    Log.info(TAG, "DEVID:" + m_args.mDevice_id);
                    Log.info(TAG, "Signature:" + m_args.mSignature);
                    Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");

                    Log.debug("finger_token", "saveToken4");
                    // The token is stored before success is reported, so a later authenticate call
                    // finds it and does not start another registration.
                    saveToken(m_args.mToken);
                    // Read back only to log whether a token was stored.
                    String str = getToken();
                    Log.debug(TAG, "-_-UsrCallback-_-  readFile Token:" + (str == null ? "null" : "***"));
                    if (callback != null) {
                        onSucAciton(callback);
                    }
                } else if (callback != null) {
                    onFaildAciton(authenticatorResponse, callback);
                }

            } else { // 指纹注册失败
                Log.debug(TAG, "usr_reg_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
                Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
                Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                // A result other than 100 goes through onFaildAciton: 129 becomes action code 33,
                // anything else 34.
                onFaildAciton(authenticatorResponse, callback);
            }
        }
    }

    /**
     * Handles the outcome of directAccessDelete. It clears the local state whatever the error code
     * is.
     */
    private class DirectAccessDelUsrCallback extends DirectAccessUsrCallback {

        FingerprintManager.onFingerCallback callback;

        private DirectAccessDelUsrCallback(FingerprintManager.onFingerCallback cb) {
            this.callback = cb;
        }

        @Override
        public void onStatus(int status) {
            Log.debug(TAG, "DirectAccessDelUsrCallback onStatus " + status);
        }

        @Override
        public void onResult(AuthenticatorResponse authenticatorResponse) {
            Log.debug(TAG, "usr_del_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
            Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
            Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
            Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
            Log.debug("finger_token", "saveToken3");
            // Token, challenge and timestamp are emptied even when m_args reports an error, so
            // authenticate will afterwards treat the user as unregistered.
            saveToken("");
            saveChallenge("");
            saveTimestamp("");
            if (callback != null) {
                String msg = mContext.getString(R.string.m06_finger_success);
                // A status of 16 comes first, and the result of 16 follows one second later. The
                // sleep blocks whichever thread delivers onResult, and an interrupt only cuts the
                // wait short.
                callback.onStatus(16, msg);
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                }
                callback.onResult(16, msg);
            }
        }
    }

    /**
     * Handles directAccessAuthenticate. A result of 100 counts as success, and mAuthResult is only
     * logged.
     */
    private class DirectAccessAuthUsrCallback extends DirectAccessUsrCallback {

        FingerprintManager.onFingerCallback callback;

        private DirectAccessAuthUsrCallback(FingerprintManager.onFingerCallback cb) {
            this.callback = cb;
        }

        @Override
        public void onStatus(int status) {
            Log.debug(TAG, "DA_AuthUsrCallback : onStatus" + Long.toString(status));
            // Progress such as "place finger" (1 becomes 17) or "checking" (2 becomes 18) reaches
            // the UI through onStatusAction.
            onStatusAction(status, callback);
        }

        @Override
        public void onResult(AuthenticatorResponse authenticatorResponse) {
            Log.debug(TAG, "DA_AuthUsrCallback onResult " + m_args.mErrCode);
            if (authenticatorResponse.getResult() == 100) {
                Log.debug(TAG, "usr_auth_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
                Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
                Log.debug(TAG, "Token:" + (m_args.mToken == null ? "null" : "***"));
                Log.debug(TAG, "TranID:" + m_args.mTranscation_id);
                if (m_args.mAuthResult) {
                    Log.debug(TAG, "AuthResult: true");
                } else
                    Log.debug(TAG, "AuthResult: false");
                Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                if (callback != null) {
                    onSucAciton(callback);
                }
            } else {
                Log.debug(TAG, "Auth onResult");
                Log.debug(TAG, "usr_auth_callback-setUsrArgs-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                Log.debug(TAG, "ErrCode:" + Long.toString(m_args.mErrCode));
                Log.debug(TAG, "ErrMesg:" + m_args.mErrMesg);
                Log.debug(TAG, "AuthResult: false");
                Log.debug(TAG, "response.getResult(): " + authenticatorResponse.getResult());

                // A nonzero mErrCode is reported as status 35, not as a result, so the caller gets
                // no onResult for this branch.
                if (m_args.mErrCode != 0) {
                    if (m_args.mErrCode == 4) {
                        Log.debug(TAG, "Token:" + (m_args.mToken == null ? "null" : "***"));
                        Log.debug(TAG, "challenge:" + m_args.mChallange);

                        Log.debug("finger_token", "saveToken2");
                    }
                    Log.debug(TAG, "-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_");
                    if (callback != null) {
                        callback.onStatus(35, "手指未注册");
                    }
                } else {
                    // With mErrCode 0, results 129 and 103 both give result 33 and 101 gives 35.
                    // Any other result number calls nothing on the callback.
                    if (authenticatorResponse.getResult() == 129) {
                        callback.onResult(33, "错误次数太多，系统锁");
                    }

                    if (authenticatorResponse.getResult() == 101) { // 手指未注册
                        callback.onResult(35, "手指未注册");
                    }

                    if (authenticatorResponse.getResult() == 103) { // 指纹校验失败，返回码为103
                        callback.onResult(33, "错误次数太多，系统锁");
                    }
                }
            }
        }
    }

    /**
     * Registers a new credential. When there is no connection the caller gets result 5 and the
     * authenticator is never called.
     */
    public void register(FingerprintManager.onFingerCallback callback) {
        DirectAccessAuthenticatorMessage directAccessAuthenticatorMessage = null;
        try {
            directAccessAuthenticatorMessage = getDirectAccessAuthenticatorMessage();
        } catch (UnconnectedException e1) {
            callback.onResult(5, "用户未连接");
            return;
        }
        DirectAccessRegUsrCallback reg_cb = new DirectAccessRegUsrCallback(callback);
        // The authenticator writes mErrCode and mErrMesg into the same message object, so they are
        // read only after this call.
        DAauthenticator.directAccessRegister(directAccessAuthenticatorMessage, reg_cb);
        if (directAccessAuthenticatorMessage != null) {
            String mErrCode;
            String mErrMesg;
            mErrCode = Long.toString(directAccessAuthenticatorMessage.mErrCode);
            mErrMesg = directAccessAuthenticatorMessage.mErrMesg;
            Log.debug(TAG, "register ErrCode:" + mErrCode);
            Log.debug(TAG, "register ErrMesg:" + mErrMesg);
            // A code of -1 (compared as the string "-1") together with the exact message "web
            // network error", after trimming, becomes status 4 with the no-network text. Other
            // errors arrive only through reg_cb.
            if (mErrMesg != null && mErrCode.equals("-1") && mErrMesg.trim().equals("web network error")) {
                callback.onStatus(4,
                        mContext.getString(R.string.m06_finger_no_network));
            }
        } else {
            Log.error(TAG, "register args == null ");
        }
    }

    /**
     * Builds a signed request for register, authenticate and delete. It either returns a filled
     * message or throws UnconnectedException.
     */
    public DirectAccessAuthenticatorMessage getDirectAccessAuthenticatorMessage() throws UnconnectedException {
        long reqtime = System.currentTimeMillis();
        // 判断是否有网络连接
        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        // Only UN_CONNECT and CONNECTING stop the request; every other state goes on to sign it,
        // which needs the server.
        switch (connState) {
            case UN_CONNECT:
            case CONNECTING:
                throw new UnconnectedException();
        }

        DirectAccessAuthenticatorMessage args;

        // Each message gets a fresh UUID transaction ID and the current time in milliseconds.
        args = new DirectAccessAuthenticatorMessage(getMayiTranId(), getMayiAppId(),
                Long.valueOf(reqtime), getSignature());
        // The token must be set before signing, because getMayiSinRequestContent includes it in
        // the signed string. It is empty when the user has not registered.
        args.mToken = getToken();
        try {
            args.mSignature = directAuthSign(args);
        } catch (Exception e) {
            Log.error(TAG, "directTestSign excetion:", e);
            throw new UnconnectedException();
        }

        return args;
    }

    /**
     * Deletion is guarded by authentication: authCb hides the success status 16, and on result 16
     * it runs OnlyUnreg instead of reporting it. All other codes pass straight through to
     * callback.
     */
    public void unregister(final FingerprintManager.onFingerCallback callback) {
        FingerprintManager.onFingerCallback authCb = new FingerprintManager.onFingerCallback() {
            @Override
            public void onStatus(int i, CharSequence charSequence) {
                if (i != 16) {
                    callback.onStatus(i, charSequence);
                }
            }

            @Override
            public void onResult(int i, CharSequence charSequence) {
                if (i == 16) {
                    OnlyUnreg(callback);
                } else {
                    callback.onResult(i, charSequence);
                }
            }
        };
        // With ignoreNoToken true, a user with no token is checked with the system fingerprint
        // manager rather than being sent to registration.
        authenticate(authCb, true);
    }

    /**
     * 只是蚂蚁注销
     */
    private void OnlyUnreg(FingerprintManager.onFingerCallback callback) {
        // callback may be null, because authenticate calls this with null before it re-registers.
        // Each use of it is checked.
        DirectAccessAuthenticatorMessage directAccessAuthenticatorMessage = null;
        try {
            directAccessAuthenticatorMessage = getDirectAccessAuthenticatorMessage();
        } catch (UnconnectedException e1) {
            if (callback != null) {
                callback.onResult(5, "用户未连接");
            }
            return;
        }

        DirectAccessDelUsrCallback del_cb = new DirectAccessDelUsrCallback(callback);
        // With no connection the delete is skipped and the stored token is kept. Otherwise del_cb
        // clears it.
        DAauthenticator.directAccessDelete(directAccessAuthenticatorMessage, del_cb);

        Log.debug(TAG, "del ErrCode:" + Long.toString(directAccessAuthenticatorMessage.mErrCode));
        try {
            Log.debug(TAG, "del ErrMesg:" + (directAccessAuthenticatorMessage.mErrMesg == null ? "null"
                    : new String(directAccessAuthenticatorMessage.mErrMesg.getBytes(), "UTF-8")));
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * This single-argument form starts a registration when no token is stored.
     */
    public void authenticate(FingerprintManager.onFingerCallback callback) {
        authenticate(callback, false);
    }

    public void authenticate(FingerprintManager.onFingerCallback callback, boolean ignoreNoToken) {

        long reqtime = System.currentTimeMillis();
        String mToken = getToken();
        Log.debug(TAG, "authenticate getToken = " + (mToken == null ? "null" : "***"));
        // getToken returns "" when nothing is stored, so the empty check covers the first-use
        // case.
        if (mToken == null || mToken.equals("")) {
            Log.error(TAG, "authenticate getToken = null!!! ");
            if (!ignoreNoToken) {  // 未注册时先去注册
                // Status 21 tells the UI that a registration is starting instead of an
                // authentication.
                callback.onStatus(21, "");
                // 无本地token，先注销再注册
                OnlyUnreg(null);
                // The 500 ms pause after the unawaited delete blocks the calling thread before
                // register starts. An interrupt only shortens it.
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
                // The same callback then receives the registration statuses and result.
                register(callback);
            } else { // 不进行注册
                FingerprintManager.getInstance(mContext).mSystemFingerprintManager.authenticate(callback);
            }
        } else {
            DirectAccessAuthenticatorMessage directAccessAuthenticatorMessage = null;
            try {
                // Only the branch with a token reaches the server-signed authenticator request.
                directAccessAuthenticatorMessage = getDirectAccessAuthenticatorMessage();
            } catch (UnconnectedException e1) {
                callback.onResult(5, "用户未连接");
                return;
            }
            Log.debug(TAG, "before directAccessAuthenticate");
            DirectAccessAuthUsrCallback auth_cb = new DirectAccessAuthUsrCallback(callback);
            // Like register, the error fields on the message are read after this call returns.
            DAauthenticator.directAccessAuthenticate(directAccessAuthenticatorMessage, auth_cb);

            if (directAccessAuthenticatorMessage != null) {
                String mErrCode;
                String mErrMesg;
                mErrCode = Long.toString(directAccessAuthenticatorMessage.mErrCode);
                mErrMesg = directAccessAuthenticatorMessage.mErrMesg;
                Log.debug(TAG, "authenticate ErrCode:" + mErrCode);
                Log.debug(TAG, "authenticate ErrMesg:" + mErrMesg);
                if (mErrMesg != null && mErrCode.equals("-1") && mErrMesg.trim().equals("web network error")) {
                    callback.onStatus(4,
                            mContext.getString(R.string.m06_finger_no_network));
                }
            }
        }
    }

    /**
     * Cancels the shared static authenticator, which is the one created by the most recent
     * constructor call.
     */
    public void cancel() {
        DAauthenticator.cancel();
    }

    /**
     * Maps authenticator status numbers to UI action codes: 103 to 34, 100 to 16, 113 to 33, 1 to
     * 17, 2 to 18, 102 to 19, and any other number to 34 with the failure text. For example,
     * status 102 becomes action 19 with the cancel text.
     */
    private void onStatusAction(int status, FingerprintManager.onFingerCallback callback) {
        String msg = "";
        // Each case assigns this again, so the initial 34 only sets the type.
        int actionCode = 34;
        switch (status) {
            case 103:
                actionCode = 34;
                msg = mContext.getString(R.string.m06_finger_fail);
                break;
            case 100:
                actionCode = 16;
                msg = mContext.getString(R.string.m06_finger_success);
                break;
            case 113:
                actionCode = 33;
                msg = mContext.getString(R.string.m06_finger_error);
                break;
            case 1:
                actionCode = 17;
                msg = mContext.getString(R.string.m06_finger_tip);
                break;
            case 2:
                actionCode = 18;
                msg = mContext.getString(R.string.m06_finger_check_in);
                break;
            case 102:
                actionCode = 19;
                msg = mContext.getString(R.string.m06_finger_cancel);
                break;
            default:
                actionCode = 34;
                msg = mContext.getString(R.string.m06_finger_fail);
                break;
        }
        callback.onStatus(actionCode, msg);
    }

    /**
     * Success always uses action code 16, the same value that unregister watches for to start the
     * delete.
     */
    private void onSucAciton(FingerprintManager.onFingerCallback callback) {
        callback.onResult(16, mContext.getString(R.string.m06_finger_success));
    }

    /**
     * Result 129 gives action 33 with the error text; any other result, such as 103, gives 34 with
     * the failure text.
     */
    private void onFaildAciton(AuthenticatorResponse response, FingerprintManager.onFingerCallback callback) {
        String msg;
        int actionCode;

        if (response.getResult() == 129) { // 错误次数过多
            msg = mContext.getString(R.string.m06_finger_error);
            actionCode = 33;
        } else {
            msg = mContext.getString(R.string.m06_finger_fail);
            actionCode = 34;
        }

        callback.onResult(actionCode, msg);
    }

    /**
     * The signature comes from the server. When getMayiSin fails it returns "" instead of
     * throwing.
     */
    public String directAuthSign(DirectAccessAuthenticatorMessage directAccessAuthenticatorMessage) throws Exception {
        return getMayiSin(directAccessAuthenticatorMessage);
    }

    /**
     * The file name depends on the current user ID, so for user 42 it is "mayiSP_42"; a change of
     * user reads a different token.
     */
    private String getTokenFile() {
        return  "mayiSP_" + UserManager.getInstance().getCurrUserID();
    }

    /**
     * commit writes synchronously, so the following getToken in the register callback sees the new
     * value.
     */
    private void saveToken(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Log.debug("finger_token", "saveToken0 TOKENFILE = " + getTokenFile() + " vaule " + (value == null ? "null" : "***"));
        editor.putString(KEY_TOKEN, value);
        editor.commit();
    }

    private void saveChallenge(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_CHALLENGE, value);
        editor.commit();
    }

    private void saveTimestamp(String value) {
        SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_TIMESTAMP, value);
        editor.commit();
    }

    /**
     * Returns "" when no token has been saved, and callers test for that.
     */
    private String getToken() {
        SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), Context.MODE_PRIVATE);
        String value = sp.getString(KEY_TOKEN, "");
        Log.debug(TAG, "getToken TOKENFILE = " + getTokenFile() + " vaule " + (value == null ? "null" : "***"));
        return value;
    }

    /**
     * Reads from the same file for each user, with "" as the default.
     */
    private String getChallenge() {
        SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), Context.MODE_PRIVATE);
        String value = sp.getString(KEY_CHALLENGE, "");
        return value;
    }

    /**
     * Reads from the same file for each user, with "" as the default.
     */
    private String getTimestamp() {
        SharedPreferences sp = mContext.getSharedPreferences(getTokenFile(), Context.MODE_PRIVATE);
        String value = sp.getString(KEY_TIMESTAMP, "");
        return value;
    }


    /**
     * A new random ID for each message, sent as biz_no in the signed content.
     */
    private String getMayiTranId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A fixed app ID, put into every message and into the signed content as appId.
     */
    private String getMayiAppId() {
        return "YOUR_IFAA_APP_ID";
    }

    private String getSignature() {
        return "";
    }

    /**
     * Asks the server to sign the request. It sends the device ID, user ID, user voucher and the
     * sorted content string, and returns the signature only when retCode is 0. A null proxy, a
     * nonzero retCode or any exception gives "".
     */
    public String getMayiSin(DirectAccessAuthenticatorMessage directAccessAuthenticatorMessage) {

        KK.FingerprintSignResponse resp;
        String mayiSin = "";
        try {
            int deviceID = DeviceManager.getInstance().getDeviceID();
            int userID = UserManager.getInstance().getCurrUserID();
            byte[] userVoucher = UserManager.getInstance().getUserVoucher();
            KK.FingerprintSignRequest req = new KK.FingerprintSignRequest();
            req.deviceID = deviceID;
            req.userID = userID;
            req.userVoucher = userVoucher;
            String content = getMayiSinRequestContent(directAccessAuthenticatorMessage);
            req.content = content;
            UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                    .getCmdIceProxy("KK.UserManager.ID");
            if (userPrx == null) {
                Log.error(TAG, "userPrx==null when syncPerson()..");
                return mayiSin;
            }
            FingerprintSignResponseHolder resultHolder = new FingerprintSignResponseHolder();
            // A blocking remote call that fills resultHolder, so it must not run where blocking is
            // not allowed.
            userPrx.fingerprintSign(req, resultHolder);
            resp = resultHolder.value;
            Log.debug(TAG, "syncPerson response retCode:" + resp.retCode);
            // A nonzero retCode leaves mayiSin as "", so the message is sent with an empty
            // signature.
            if (resp.retCode != 0) {
                Log.error(TAG, "getMayiSin resp.retCode = " + resp.retCode);
                return mayiSin;
            }
            mayiSin = resp.signature;
        } catch (Exception e) {
            Log.error(TAG, "getMayiSin failed!", e);
        }
        return mayiSin;
    }

    /**
     * Builds the string the server signs. It holds only the non-null, non-empty fields among
     * appId, biz_no, challenge, timeStamp and token.
     */
    private String getMayiSinRequestContent(DirectAccessAuthenticatorMessage directAccessAuthenticatorMessage) throws JSONException {

        JSONObject jo = new JSONObject();
        if (directAccessAuthenticatorMessage.mApp_id != null && !directAccessAuthenticatorMessage.mApp_id.equals("")) {
            jo.put("appId", directAccessAuthenticatorMessage.mApp_id);
        }
        if (directAccessAuthenticatorMessage.mTranscation_id != null && !directAccessAuthenticatorMessage.mTranscation_id.equals("")) {
            jo.put("biz_no", directAccessAuthenticatorMessage.mTranscation_id);
        }
        if (directAccessAuthenticatorMessage.mChallange != null && !directAccessAuthenticatorMessage.mChallange.equals("")) {
            jo.put("challenge", directAccessAuthenticatorMessage.mChallange);
        }
        if (directAccessAuthenticatorMessage.mTimeStamp != null && !directAccessAuthenticatorMessage.mTimeStamp.equals("")) {
            jo.put("timeStamp", directAccessAuthenticatorMessage.mTimeStamp);
        }
        if (directAccessAuthenticatorMessage.mToken != null && !directAccessAuthenticatorMessage.mToken.equals("")) {
            jo.put("token", directAccessAuthenticatorMessage.mToken);
        }
        // 按key排序后拼接为 key=value&key=value 形式
        Iterator it = jo.keys();
        List<String> sortList = new ArrayList<String>();
        while (it.hasNext()) {
            sortList.add((String) it.next());
        }
        // Sorts by natural String order, which gives appId, biz_no, challenge, timeStamp, token.
        // For example: appId=A&biz_no=U&token=T.
        Collections.sort(sortList);
        String content = "";
        for (String key : sortList) {
            // Builds the string by concatenation, with a '&' after every pair.
            content = content + key + "=" + jo.get(key) + "&";
        }
        // Removes the last '&'. This needs at least one field, which holds because the transaction
        // ID is always a UUID.
        content = content.substring(0, content.length() - 1);
        return content;
    }

    /**
     * Clears the three keys for the current user only, as the delete callback does, but without
     * calling the authenticator.
     */
    public void resetMayiEnvirment() {
        saveToken("");
        saveChallenge("");
        saveTimestamp("");
    }

}
