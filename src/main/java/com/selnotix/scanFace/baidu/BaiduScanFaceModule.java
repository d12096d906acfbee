/*
 * Connects the app's scan-face module to the Baidu face SDK and to APIService, covering
 * registering, verifying and deleting a user's face. init must run first: it stores the context
 * and three credentials from the third-party config, sets the SDK licence and detection
 * thresholds, and then requests an access token. registerFace, checkFace and deleteUser each read
 * that shared token. When it is empty, they fetch a token and re-enter through the success
 * callback before doing any work. Faces are keyed by the MD5 hex of the user's name, so
 * registration, verification and deletion must all pass the same name.
 */
package com.selnotix.scanFace.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.selnotix.scanFace.BaseScanFaceModule;
import com.selnotix.scanFace.ScanFaceController;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;

import java.io.File;

/**
 * 百度扫脸
 */

public class BaiduScanFaceModule extends BaseScanFaceModule {
    public static final String TAG = "BaiduScanFaceModule";
    /**
     * Licence file name handed to the SDK together with licenseID during init.
     */
    private static final String licenseFileName = "idl-license.face-android";
    /**
     * Set as the group on APIService in init.
     */
    public static final String groupID = "group_1";
    /**
     * Starts as the init context and is replaced by the launching activity in startActivity; later
     * token requests use whichever was set last.
     */
    private Context mContext;

    /**
     * The three credentials are filled only in init, so any token request made before init runs
     * passes them unset.
     */
    private String apiKey;//百度人脸识别key
    private String secretKey;
    private String licenseID;

    @Override
    public void init(Context context) {
        mContext = context;
        apiKey = ThirdPartyConfigModule.getThirdPartyConfig("Baidu_Face_API_KEY");
        secretKey = ThirdPartyConfigModule.getThirdPartyConfig("Baidu_Face_Secret_Key");
        licenseID = ThirdPartyConfigModule.getThirdPartyConfig("Baidu_Face_License_ID");
        Log.debug(TAG, "init  apiKey = " + apiKey + " ;licenseID = " + licenseID);
        /**
         * 初始化人脸识别
         * 参数1：上下文
         * 参数2：授权文件序列号
         * 参数3：授权文件
         */
        FaceSDKManager.getInstance().initialize(mContext, licenseID,
                licenseFileName);
        //设置活体
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // Turns on randomly chosen liveness actions, with the count set to two.
        faceConfig.setLivenessRandom(true);
        faceConfig.setLivenessRandomCount(2);
        faceConfig.setBlurnessValue(0.7f); // 图片模糊度
        faceConfig.setBrightnessValue(40); // 亮度
        faceConfig.setCropFaceValue(400); // 裁剪人脸大小
        faceConfig.setHeadPitchValue(15); // 俯仰角角度大小
        faceConfig.setHeadRollValue(15); // 旋转角角度大小
        faceConfig.setHeadYawValue(15); // 左右偏角角度大小
        faceConfig.setMinFaceSize(120); // 最小检查人脸大小
        faceConfig.setNotFaceValue(0.6f); // 人脸检测阈值
        faceConfig.setOcclusionValue(0.6f); // 人脸遮挡阈值
        faceConfig.setCheckFaceQuality(true);// 是否进行人脸图片质量检测
        faceConfig.setFaceDecodeNumberOfThreads(2);
        // The config is fetched, changed in place and then set back, so the thresholds above take
        // effect only after this call.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        APIService.getInstance().init(mContext);

        APIService.getInstance().setGroupId(groupID);

        // The callbacks here only log, so a failed token request at startup reaches no caller;
        // each later operation fetches a token again while it is still empty.
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.info(TAG, "百度刷脸初始化成功  AccessToken->" + result.getAccessToken());
            }

            @Override
            public void onError(FaceError error) {
                Log.error(TAG, "百度刷脸初始化失败 --- code >>" + error.getErrorCode(), error);
            }
        }, mContext, apiKey, secretKey);
    }

    @Override
    public void startActivity(Intent intent, Activity activity, int requestCode) {
        // The cast below holds because mContext has just been set to the activity.
        mContext = activity;
        intent.setClass(mContext, FaceDetectExpActivity.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    /**
     * Needs a non-empty name and an existing image file. Without a token it fetches one first and
     * then re-enters registerFace with the same arguments.
     */
    public void registerFace(String imgPath, String name, OnResultListener listener) {
        // Only an empty token triggers a fetch; a token that has expired is not detected here.
        String token = APIService.getInstance().getAccessToken();
        Log.debug(TAG, "registerFace  token >>" + token);
        if (TextUtils.isEmpty(token)) {
            APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    Log.info(TAG, "百度刷脸初始化成功  AccessToken->" + result.getAccessToken());
                    registerFace(imgPath, name, listener);
                }

                @Override
                public void onError(FaceError error) {
                    Log.error(TAG, "百度刷脸初始化失败 --- code >>" + error.getErrorCode(), error);
                    listener.onError(error);
                }
            }, mContext, apiKey, secretKey);
            return;
        }
        // The name is checked after the token, so an empty name still causes a token fetch before
        // the error is reported.
        if (TextUtils.isEmpty(name)) {
            listener.onError(new FaceError("姓名不能为空"));
            return;
        }
        File image = new File(imgPath);
        if (!image.exists()) {
            listener.onError(new FaceError("文件不存在"));
            return;
        }
        try {
            // The same name always hashes to the same uid, which is what lets checkFace and
            // deleteUser find this registration.
            String uid = MD5.getHexMD5Str(name);
            APIService.getInstance().reg(new OnResultListener<RegResult>() {
                @Override
                public void onResult(RegResult result) {
                    Log.info(TAG, "orientation->" + result.getJsonRes());
                    // After the server registration succeeds, scan-face login is enabled for the
                    // name. The listener gets the RegResult only if that step reports code 0;
                    // otherwise it gets a FaceError carrying the code and an empty message.
                    ScanFaceController.getInstance().setOpenScanFace(true, name, true, new ScanFaceController.CallBack() {
                        @Override
                        public void onResult(int code) {
                            if (code == 0) {
                                listener.onResult(result);
                            } else {
                                listener.onError(new FaceError(code, ""));
                            }
                        }
                    });
                }

                @Override
                public void onError(FaceError error) {
                    Log.error(TAG, "errorCode >> " + error.getErrorCode(), error);
                    listener.onError(error);
                }
            }, image, uid, name);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Matches the image against the face stored under the hash of loginName; APIService reports
     * the outcome straight to the caller's listener.
     */
    public void checkFace(String imgPath, String loginName, OnResultListener<FaceModel> listener) {
        String token = APIService.getInstance().getAccessToken();
        Log.debug(TAG, "checkFace  loginName >>" + loginName + "  token >>" + token);
        if (TextUtils.isEmpty(token)) {
            initAccessToken(imgPath, loginName, listener);
            return;
        }
        File image = new File(imgPath);
        if (TextUtils.isEmpty(imgPath) || !image.exists()) {
            listener.onError(new FaceError("人脸图片不存在"));
            return;
        }
        try {
            String uid = MD5.getHexMD5Str(loginName);
            APIService.getInstance().verify(listener, image, uid);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Fetches a token and then chooses what to re-run from the arguments. An empty loginName goes
     * to registerFace, an empty imgPath goes to deleteUser, and otherwise checkFace runs. For
     * example, deleteUser passes ("", name, null), which takes the second branch.
     */
    private void initAccessToken(String imgPath, String loginName, OnResultListener listener) {
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                Log.info(TAG, "百度刷脸初始化成功  AccessToken->" + result.getAccessToken());
                if (TextUtils.isEmpty(loginName)) {
                    registerFace(imgPath, loginName, listener);
                } else if (TextUtils.isEmpty(imgPath)) {
                    deleteUser(loginName);
                } else {
                    checkFace(imgPath, loginName, listener);
                }
            }

            @Override
            public void onError(FaceError error) {
                Log.error(TAG, "百度刷脸初始化失败 --- code >>" + error.getErrorCode(), error);
                // deleteUser passes no listener
                if (listener != null) {
                    listener.onError(error);
                }
            }
        }, mContext, apiKey, secretKey);
    }

    public void deleteUser(String loginName) {
        String token = APIService.getInstance().getAccessToken();
        Log.debug(TAG, "registerFace  token >>" + token);
        if (TextUtils.isEmpty(token)) {
            // The empty image path makes the callback route back to deleteUser, not to checkFace.
            initAccessToken("", loginName, null);
            return;
        }
        // As in registerFace, the name is checked only after a token exists.
        if (TextUtils.isEmpty(loginName)) {
            Log.error(TAG, "del failed >> name is Empty");
            return;
        }
        try {
            String uid = MD5.getHexMD5Str(loginName);
            // The deletion result is only logged, so callers cannot learn whether it succeeded.
            APIService.getInstance().delUidInGroup(uid, new OnResultListener() {
                public void onResult(Object result) {
                    Log.debug(TAG, "del succeed !");
                }

                @Override
                public void onError(FaceError error) {
                    Log.error(TAG, "del failed >> " + error.getErrorCode());
                }
            });
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Listener type whose success callback takes a RegResult in place of a plain Object.
     */
    public interface OnFaceRegisterListener extends OnResultListener {
        void onResult(RegResult result);

        @Override
        void onError(FaceError error);

    }
}
