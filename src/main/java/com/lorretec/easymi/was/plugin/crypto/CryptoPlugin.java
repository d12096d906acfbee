/*
 * Handles a web page's crypto and identity-check requests, dispatching on the method name. It
 * covers AES text encoding and decoding, file processing on worker threads, and fingerprint,
 * gesture and face checks that open native screens through PluginViewExecutor. Every request
 * reports back through sendResult, or through sendError with a numeric code. Face checking runs in
 * stages: checkFace refreshes the configuration, moves to the UI thread, asks for camera
 * permission and opens the capture screen, and the screen's result lands in pluginCB. pluginCB is
 * one shared field rather than a per-call closure, so checkFace leaves the callback ID, context
 * and login name in instance fields for it to read, and a newer checkFace call replaces them.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selnotix.scanFace.ScanFaceController;
import com.selnotix.scanFace.baidu.BaiduScanFaceModule;
import com.selnotix.scanFace.baidu.FaceDetectExpActivity;
import com.selnotix.scanFace.baidu.FaceError;
import com.selnotix.scanFace.baidu.FaceModel;
import com.selnotix.scanFace.baidu.OnResultListener;
import com.selnotix.scanFace.baidu.RegResult;
import com.lorretec.common.crypto.AES;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureCheckView;
import com.lorretec.eweixin.portalUI.setting.gesture.SettingGestureView;

import java.util.Map;

public class CryptoPlugin extends Plugin {
	private static final String TAG = "Plugin";
	/**
	 * Replaced on every doMethod call; the face flow and getAvailableVerifyInfo read this field
	 * rather than their webview parameter.
	 */
	private WasWebview mWebView;
	/**
	 * Set only by checkFace; pluginCB and the face module listeners use it to address their
	 * replies.
	 */
	private String mCallbackID;
	/**
	 * Set by checkFace from the WebView's context; pluginCB uses it for the network check.
	 */
	private Context context;
	/**
	 * Filled on the UI thread once face login is confirmed enabled. It is used to ask whether a
	 * face is registered and as the identity passed to verify or register.
	 */
	private String loginName;
	public CryptoPlugin() {
		this.name = "crypto";
	}

	@Override
	public void doMethod(final String appID, String methodName, final Map<String, String> args, final String callbackID,
			final WasWebview webview) {
		mWebView = webview;
		Log.info(TAG, "CryptoPlugin.doMethod(" + methodName + ")");

		if ("AESEncode".equals(methodName)) {
			try {
				String text = (String) args.get("text");
				String key = (String) args.get("key");
				text.getBytes("utf-8");
				// The cipher output comes back as a hex string, which is turned into raw bytes and
				// then Base64, so the page receives Base64 text. Any exception, including a
				// missing text or key argument, is reported as code 9.
				String s = AES.encryptUserCBC(key, null, text);
				s = Base64.encodeBytes(AES.hexStr2Bytes(s));
				final PluginResult result = new PluginResult();
				result.addParam("retCode", "0");
				result.addParam("text", s);
				sendResult(callbackID, result, webview);

			} catch (Exception e) {
				Log.error(TAG, "AESEncode failed!", e);
				sendError(callbackID, 9, e, webview);
			}

		} else if ("AESDecode".equals(methodName)) {
			try {
				String text = (String) args.get("text");
				String key = (String) args.get("key");
				// Reverses the encode layering: Base64 decode first, then decrypt, then read the
				// bytes as UTF-8.
				byte[] bs = AES.decrypt(key, Base64.decode(text));
				String s = new String(bs, "utf-8");
				
				StringBuffer sb = new StringBuffer(s.length());
				// Keeps characters only up to the first NUL, so trailing zero characters are
				// dropped. For example, "abc\0\0" becomes "abc", and a leading NUL gives an empty
				// string.
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					if (c == 0x0)
						break;
					sb.append(c);
				}

				final PluginResult result = new PluginResult();
				result.addParam("retCode", "0");
				result.addParam("text", sb.toString());
				sendResult(callbackID, result, webview);

			} catch (Exception e) {
				Log.error(TAG, "AESDecode failed!", e);
				sendError(callbackID, 9, e, webview);
			}

		} else if ("obscureFile".equals(methodName)) {
			// Runs on a new thread because it reads and writes whole files, and the reply is sent
			// from that thread.
			new Thread(new Runnable() {
				public void run() {
					try {
						String sourceFile = (String) args.get("sourceFile");
						// Keeps the source path as the caller passed it, before resolution, for
						// builderSdcardPathIfNeed below.
						String scousourceFile= sourceFile;
						sourceFile = FilePathParser.createFullPath(appID, sourceFile);
						String obscure = (String) args.get("obscure");
						// An absent or empty obscure key falls back to a fixed default, and the
						// key bytes come from the platform default charset.
						if (obscure == null || obscure.equals("")) {
							obscure = "12345678";
						}
						PluginResult result = null;
						// Boolean.valueOf is true only for the text "true" in any letter case; a
						// missing or other value takes the branch that writes an output file.
						boolean dealSourceFile = Boolean.valueOf((String)args.get("dealSourceFile"));
						if (!dealSourceFile) {
							String outputFile = (String) args.get("outputFile");
							String sdcardOutput=FilePathParser.builderSdcardPathIfNeed(appID,outputFile,scousourceFile);
							String output = FilePathParser.createFullPath(appID, sdcardOutput);
							// If either resolved path equals the marker KK_BAD_PATH, the call
							// fails with code 990 and returns, so no second reply is sent.
							if((!output.equals("KK_BAD_PATH"))&&(!sourceFile.equals("KK_BAD_PATH"))){
								Encrypt.getEncryptDates(sourceFile, output, obscure.getBytes());
								Log.info(TAG, "obscureFile>>sourceFile>>"+sourceFile+"outputFile>>"+output);
								// The output path is returned only when the caller gave none,
								// since the page would not otherwise know where the file went.
								// Otherwise the result stays null and the reply has no parameters.
								if(outputFile ==null || outputFile .equals("")){
									result = new PluginResult();
									result.addParam("outputFile", sdcardOutput);
								}
							}else{
								sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
								return;
							}
						} else {
							Log.info(TAG, "obscureFile>>sourceFile>>"+sourceFile);
							// With dealSourceFile true, only the source file is processed, and no
							// output path is built or checked.
							Encrypt.confuseFileHead(sourceFile, obscure.getBytes());
						}
						sendResult(callbackID, result, webview);
					} catch (Exception e) {
						Log.error(TAG, "obscureFile failed!", e);
						sendError(callbackID, 9, e, webview);
					}
				}
			}).start();
		} else if ("restoreFile".equals(methodName)) {
			// Follows the same steps, defaults and error codes as obscureFile, calling the same
			// Encrypt methods with the given key.
			new Thread(new Runnable() {
				public void run() {
					try {
						String sourceFile = (String) args.get("sourceFile");
						String scousourceFile= sourceFile;
						sourceFile = FilePathParser.createFullPath(appID, sourceFile);
						String obscure = (String) args.get("obscure");
						if (obscure == null || obscure.equals("")) {
							obscure = "12345678";
						}
						PluginResult result = null;
						boolean dealSourceFile = Boolean.valueOf((String)args.get("dealSourceFile"));
						if (!dealSourceFile) {
							String outputFile = (String) args.get("outputFile");
							String sdcardOutput=FilePathParser.builderSdcardPathIfNeed(appID,outputFile,scousourceFile);
							String output = FilePathParser.createFullPath(appID, sdcardOutput);
							if((!output.equals("KK_BAD_PATH"))&&(!sourceFile.equals("KK_BAD_PATH"))){
								Encrypt.getEncryptDates(sourceFile, output, obscure.getBytes());
								Log.info(TAG, "restoreFile>>sourceFile>>"+sourceFile+"outputFile>>"+output);
								if(outputFile ==null || outputFile .equals("")){
									result = new PluginResult();
									result.addParam("outputFile", sdcardOutput);
								}
							}else{
								sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
								return;
							}
						} else {
							Encrypt.confuseFileHead(sourceFile, obscure.getBytes());
						}
						sendResult(callbackID, result, webview);
					} catch (Exception e) {
						Log.error(TAG, "restoreFile failed!", e);
						sendError(callbackID, 9, e, webview);
					}
				}
			}).start();
		}else if("checkFingerPrint".equals(methodName)){
			// The preconditions are checked in order, and the first one that fails ends the call:
			// no hardware gives 1, no secure lock screen gives 2, no enrolled fingerprint gives 3.
			final Context ctx = webview.getWasEngine().getActivityContext();
			FingerprintManager manager = FingerprintManager.getInstance(ctx);
			//判断是否支持指纹识别
			if(!manager.isHardwareDetected()){
				//不支持指纹识别
				sendError(callbackID, 1, "", webview);
				return;
			}
			//判断是否开启了锁屏
			if(!manager.isKeyguardSecure()){
				//未开启锁屏
				sendError(callbackID, 2, "", webview);
				return;
			}
			//判断是否录入指纹
			if(!manager.hasEnrolledFingerprints()){
				//未录入指纹
				sendError(callbackID, 3, "", webview);
				return;
			}
			Intent intent = new Intent(ctx, FingerprintActivity.class);
			// Request code 20 ties the activity result back to this callback, and a successful
			// result replies with no parameters.
			PluginViewExecutor.getInstance().startPluginView(20, intent, new PluginViewCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					if(requestCode == 20){
						if(resultCode == Activity.RESULT_OK){
							sendResult(callbackID, null, webview);
						}else if(resultCode == Activity.RESULT_CANCELED){
							if (data != null) {
								// On cancel, the screen's isError extra is passed on as the error
								// code, defaulting to 4 when absent. Values other than 1, 2, 3, 4,
								// 6 and 9, or a cancel with no data, send no reply.
								int v = data.getIntExtra("isError", 4);
								switch (v) {
								case 1:
									sendError(callbackID, 1, "", webview);
									break;
								case 2:
									sendError(callbackID, 2, "", webview);
									break;
								case 3:
									sendError(callbackID, 3, "", webview);
									break;
								case 4:
									sendError(callbackID, 4, "", webview);
									break;
								case 6:
									sendError(callbackID, 6, "", webview);
									break;
								case 9:
									sendError(callbackID, 9, "", webview);
									break;
								}
							}

						}

					}
				}
			});
			
		}else if("checkFace".equals(methodName)){
			Log.debug(TAG, "checkFace");
			 mCallbackID = callbackID;
			 context =	webview.getWebview().getContext();
			// The global config value is read before init so the controller is set up with it. The
			// user config refresh then completes asynchronously into refreshSucceed or
			// refreshFail.
			String configKey = webview.aidlManager.getGlobalConfig("kk_config_scan_face_login");
			 ScanFaceController.getInstance().init(context,configKey);
			ScanFaceController.getInstance().refreshUserConfig(context, new ConfigManager.UserConfigRefreshCallBack() {
				
				@Override
				public void refreshSucceed() {
					ScanFaceController.getInstance().initUserConfig();
					// Posting through the WebView runs the rest on its UI thread, where the
					// waiting dialog is closed before any reply or permission prompt.
					mWebView.getWebview().post(new Runnable() {//切换主线程
						
						@Override
						public void run() {
							WaittingDialog.endWaittingDialog();
							// Code 6 covers both face login being off and the face SDK being
							// absent, the same code refreshFail sends.
							if(!ScanFaceController.getInstance().useScanFaceLogin()){
								//未开启人脸识别 或者 没有百度人脸识别 sdk
								Log.error(TAG, "控制台未开启人脸识别  或 没有百度人脸识别SDK");
								sendError(mCallbackID, 6, "控制台未开启人脸识别  或 没有百度人脸识别SDK ", mWebView);
								return;
							}else{
								loginName = webview.getContext().getUserName();
								//验证是否注册过 人脸
								final boolean isOpenScanFace = mWebView.aidlManager.isOpenScanFace(loginName);
								Log.info(TAG, "isOpenScanFace :"+isOpenScanFace);	
								PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
									
									@Override
									public void onResult(boolean result) {
										if(result){
											Intent intent = new Intent(mWebView.getWasEngine().getActivityContext(), FaceDetectExpActivity.class);
											// Request 23 means register and carries pluginFirst,
											// while 24 means verify, and pluginCB uses the code to
											// choose the face module call. A denied camera
											// permission gives code 7.
											int requestCode = 23;
											if(isOpenScanFace){//人脸登录
												requestCode = 24;
											}else{
												//人脸注册
												intent.putExtra("pluginFirst", true);
											}
											PluginViewExecutor.getInstance().startPluginView(requestCode,intent,pluginCB);
										}else{
											Log.error(TAG, "camera permission denied !");
											sendError(mCallbackID, 7, "user cancel", mWebView);
										}
									}
								});
							}
						}
					});
				}
				
				@Override
				public void refreshFail() {
					sendError(mCallbackID, 6, "未开启人脸识别  或 没有百度人脸识别SDK ", mWebView);

				}
			});
		}else if("checkGesturePassword".equals(methodName)){
			final Context ctx = webview.getWasEngine().getActivityContext();
			boolean isNeedUserTimeout = UserSettingModule.getInstance().getNeedUserTimeout();
			Intent intent = new Intent();
			if(isNeedUserTimeout){
				// With user timeout on, the gesture check screen opens; otherwise the gesture
				// setup screen opens. Both are told through isFromPlugin that a plugin started
				// them.
				intent.setClass(ctx, GestureCheckView.class);
			}else{
				intent.setClass(ctx, SettingGestureView.class);
			}
			intent.putExtra("isFromPlugin", true);
			PluginViewExecutor.getInstance().startPluginView(26, intent, new PluginViewCallback() {
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					// Request 26 success replies with no parameters. On cancel, the isError extra,
					// defaulting to 1, maps to codes 1, 2 or 9, and any other value or missing
					// data sends no reply.
					if(requestCode == 26 ){
						if( resultCode == Activity.RESULT_OK){
							sendResult(callbackID, null, webview);
						}else if(resultCode == Activity.RESULT_CANCELED){
							if (data != null) {
								int v = data.getIntExtra("isError", 1);
								switch (v) {
								case 1:
									sendError(callbackID, 1, "用户取消", webview);// 用户取消
									break;
								case 2:
									sendError(callbackID, 2, "认证失败手势密码错误", webview);
									break;
								case 9:
									sendError(callbackID, 9, "未知错误", webview);
									break;
								}
							}
						}
					}
				}
			});
		}else if("getAvailableVerifyInfo".equals(methodName)){
			//0手势认证渠道;1指纹认证渠道;2人脸认证渠道;
			Context ctx = webview.getWasEngine().getActivityContext();
			// Gesture counts only when user timeout is on and a gesture password is stored.
			// Fingerprint counts only when the manager's gesture status is 2 and the user's
			// fingerprint setting is on. Face counts when a face is registered for the current
			// user name.
			boolean isOpenGesture = false;
			boolean isOpenFinerPrint = false;
			boolean isOpenFace = false;
			String gestrueKey = UserSettingModule.getInstance().getGesturePwd();
			if(UserSettingModule.getInstance().getNeedUserTimeout() && !TextUtils.isEmpty(gestrueKey)){
				isOpenGesture = true;
			}
			FingerprintManager manager = FingerprintManager.getInstance(ctx);
			if(manager.getGestureStatus() == 2){
				isOpenFinerPrint = UserConfigManager.getInstance().getUserConfigFinerprintPwd("kk_sysconfig_finger_password");
			}
			isOpenFace = mWebView.aidlManager.isOpenScanFace(webview.getContext().getUserName());
			Log.debug(TAG, "手势:"+isOpenGesture+" ; 指纹:"+isOpenFinerPrint+" ; 人脸:"+isOpenFace);
			StringBuilder sb = new StringBuilder();
			if(isOpenGesture){
				sb.append("0").append(",");
			}
			if(isOpenFinerPrint){
				sb.append("1").append(",");
			}
			if(isOpenFace){
				sb.append("2").append(",");
			}
			// Each enabled channel adds its digit and a comma, and the final comma is then cut.
			// For example, gesture and face give "0,2," and then "0,2", while no channels give an
			// empty string.
			String info = sb.toString();
			if(!TextUtils.isEmpty(info)){
				info = info.substring(0,info.length()-1);
			}

			PluginResult result = new PluginResult();
			result.addParam("info",info);
			sendResult(callbackID, result, webview);
		}
	}
	
	/**
	 * Handles both face capture screens. Any result other than RESULT_OK is reported as user
	 * cancel, code 7, before the network is checked.
	 */
	private PluginViewCallback pluginCB = new PluginViewCallback() {
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if(resultCode!= Activity.RESULT_OK){//用户取消
				Log.error(TAG, "user cancel !");
				sendError(mCallbackID, 7, "user cancel", mWebView);
				return;
			}
			final PluginResult result = new PluginResult();
			final BaiduScanFaceModule module = (BaiduScanFaceModule)ScanFaceController.getInstance().getMoudle();
			// Without a network connection the call fails with code 1, and no face module call is
			// made.
			if(!NetworkUtil.CheckNetWork(context)){
				sendError(mCallbackID, 1, "网络错误", mWebView);
			}else{
				// Verify path: a null model fails with code 2 and module errors give 3. The
				// captured image file is deleted only after a model is returned.
				if(requestCode == 24  ){
					final String filePath = data.getStringExtra("file_path");
					Log.info(TAG, "人脸认证  filePath :"+filePath);
					module.checkFace(filePath, loginName, new OnResultListener<FaceModel>() {
						@Override
						public void onResult(FaceModel faceModel) {
							if(faceModel == null){
								 sendError(mCallbackID, 2, "人脸匹配失败", mWebView);
								 return;
							}
							Log.info(TAG, "认证回调  result :"+faceModel.toString());
							FileUtil.deleteFile(filePath);
							// Scores below 80 are failures with code 2; for example, 79 fails and
							// 80 succeeds with isFirst set to 0.
							if(faceModel.getScore()< 80){
								sendError(mCallbackID, 2, "人脸匹配失败", mWebView);
							}else{
								result.addParam("isFirst", "0");
								sendResult(mCallbackID, result, mWebView);
							}
						}
						
						@Override
						public void onError(FaceError faceError) {
							Log.error(TAG, "baiduface 认证失败 -- errorCode >>" + faceError.getErrorCode(),faceError);
							sendError(mCallbackID, 3, faceError.getErrorMessage(), mWebView);
						}
					});
					
				}else if(requestCode == 23){
					// Register path: on success the user is marked as having face login, so a
					// later checkFace verifies instead of registering, and isFirst is 1. Module
					// errors give code 4.
					final String filePath = data.getStringExtra("file_path");
					Log.info(TAG, "人脸注册  filePath :"+filePath);
					module.registerFace(filePath, loginName,new OnResultListener<RegResult>() {
						@Override
						public void onResult(RegResult regResult) {
							Log.info(TAG,"orientation->"+ regResult.getJsonRes());
							mWebView.aidlManager.setOpenScanFace(true,loginName);
							result.addParam("isFirst", "1");
							sendResult(mCallbackID, result, mWebView);
						}

						@Override
						public void onError(FaceError faceError) {
							Log.error(TAG, "baiduface register error! Code >> " + faceError.getErrorCode(),faceError);
							 sendError(mCallbackID, 4, faceError.getErrorMessage(), mWebView);
						}
					});
				}
			}
		}
	};
	
	@Override
	public void destroy() {
		super.destroy();
		// Releases the face controller singleton after the base cleanup, and checkFace initializes
		// it again on its next call.
		ScanFaceController.getInstance().release();
	}
}
