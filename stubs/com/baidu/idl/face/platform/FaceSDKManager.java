// Stand-in for com.baidu.idl.face.platform.FaceSDKManager (Baidu face liveness SDK, not served).
// The SDK's licence check is not here, so it always refuses: after initialize() the SDK stays
// unauthorised (isAuthorized() is false) and no detection can run.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final String TAG = "FaceSDKManager";
    private static final FaceSDKManager sInstance = new FaceSDKManager();

    private FaceConfig mFaceConfig = new FaceConfig();
    private volatile boolean mAuthorized;

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        mAuthorized = false;
        Log.w(TAG, "licence " + licenseId + " (" + licenseFileName + ") refused: no face SDK licence service");
    }

    public boolean isAuthorized() {
        return mAuthorized;
    }

    public FaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        if (config != null) {
            mFaceConfig = config;
        }
    }
}
