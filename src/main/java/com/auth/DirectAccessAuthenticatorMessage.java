/*
 * Mutable holder for the values of a direct-access authentication exchange: token, challenge,
 * transaction and app ids, timestamp, signature, device id, result and error details. Each
 * constructor sets a different subset, and every field left unset keeps its default of null, false
 * or 0.
 */
package com.auth;

public class DirectAccessAuthenticatorMessage {
    public boolean mAuthResult;
    public int mErrCode;
    public String mChallange;
    public String mToken;
    public String mTranscation_id;
    public String mApp_id;
    public Long mTimeStamp;
    public String mSignature;

    public String mDevice_id;
    public String mErrMesg;

    public DirectAccessAuthenticatorMessage() {
    }

    /**
     * Sets token, challenge, transaction id, app id and timestamp; the signature stays null.
     */
    public DirectAccessAuthenticatorMessage(String token, String challange, String transcation_id, String app_id, Long time_stamp) {
        mChallange = challange;
        mToken = token;
        mTranscation_id = transcation_id;
        mApp_id = app_id;
        mTimeStamp = time_stamp;
    }

    /**
     * Argument order differs from the other five-argument overload: the transaction id comes first
     * and the token third.
     */
    public DirectAccessAuthenticatorMessage(String transcation_id, String appId, String token, Long time_stamp, String Signature) {
        mTranscation_id = transcation_id;
        mToken = token;
        mApp_id = appId;
        mTimeStamp = time_stamp;
        mSignature = Signature;
    }

    public DirectAccessAuthenticatorMessage(String transactionId, String appId, Long timestamp, String signature) {
        mTranscation_id = transactionId;
        mApp_id = appId;
        mTimeStamp = timestamp;
        mSignature = signature;
    }

    // the trailing argument is not stored
    public DirectAccessAuthenticatorMessage(String token, String appId,
                                            String transactionId, String signature,
                                            Long timestamp, Long reserved) {
        mToken = token;
        mApp_id = appId;
        mTranscation_id = transactionId;
        mTimeStamp = timestamp;
        mSignature = signature;
    }
}
