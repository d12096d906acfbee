// Stand-in for com.selnotix.scanFace.baidu.APIService (renamed Baidu face-recognition demo code, not
// in the tree): the client of Baidu's cloud face service (token, register, verify, delete).
// That service is a sign-in service and is not here: no token is ever issued, and every request
// ends in onError with FaceError.ERROR_NETWORK, delivered on the main thread after the call returns.
// So no face sign-in or registration succeeds by itself.
package com.selnotix.scanFace.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class APIService {
    private static final String UNREACHABLE = "face service unreachable";
    private static final APIService sInstance = new APIService();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mGroupId;
    private volatile String mAccessToken;

    private APIService() {
    }

    public static APIService getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /** The current token; null as the service never issued one. */
    public String getAccessToken() {
        return mAccessToken;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (ak == null || ak.length() == 0 || sk == null || sk.length() == 0) {
            fail(listener, new FaceError(FaceError.ERROR_LOCAL, "API key or secret key missing"));
            return;
        }
        fail(listener, new FaceError(FaceError.ERROR_NETWORK, UNREACHABLE));
    }

    public void reg(OnResultListener<RegResult> listener, File image, String uid, String userInfo) {
        fail(listener, new FaceError(FaceError.ERROR_NETWORK, UNREACHABLE));
    }

    public void verify(OnResultListener<FaceModel> listener, File image, String uid) {
        fail(listener, new FaceError(FaceError.ERROR_NETWORK, UNREACHABLE));
    }

    public void delUidInGroup(String uid, OnResultListener listener) {
        fail(listener, new FaceError(FaceError.ERROR_NETWORK, UNREACHABLE));
    }

    private void fail(final OnResultListener listener, final FaceError error) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                listener.onError(error);
            }
        });
    }
}
