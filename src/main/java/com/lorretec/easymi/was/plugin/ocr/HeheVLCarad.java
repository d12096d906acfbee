/*
 * Launches a camera-based vehicle-licence scan and returns the recognised fields to the JavaScript
 * caller named by callbackID. doScan checks camera permission, builds the ISCardScanActivity
 * Intent from args and the configured app key, and starts it with request code 19. Its result
 * callback maps ResultData into a PluginResult and replies through plugin.sendResult or
 * plugin.sendError.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.pelrofen.vlcardscansdk.ISCardScanActivity;
import com.pelrofen.vlcardscansdk.ResultData;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.File;
import java.util.Map;

/**
 * 合合行驶证
 * 
 *
 */

public class HeheVLCarad implements OCRScanWorker {
	
	private static final String TAG = "Plugin";
	
	HeheVLCarad() {}
	
	@Override
	public void doScan(final Plugin plugin, final String appID, String method, final Map<String, String> args,
			final String callbackID, final WasWebview webview) {
	    Log.info(TAG, "HeheVLCarad.doScan();");
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
			@Override
			public void onResult(boolean bl) {
				Log.info(TAG, "HeheVLCarad.onResult();");
				if(bl){
					// Missing hintMsg is sent as an empty tip rather than null.
					String hintMessage = args.get("hintMsg");
					if(hintMessage == null)
						hintMessage = "";
					
					String generateImage = args.get("genPic");
					boolean genPic = false;
					// Image output is enabled only by "1" after trimming; any other value, or no
					// value, leaves genPic false.
					if(generateImage != null && generateImage.trim().equals("1"))
						genPic = true;
					
					Intent it = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
						
					// 设置图片存放的文件夹
					it.putExtra("EXTRA_KEY_IMAGE_FOLDER", Constants.APPTRANSFILE + appID + "/ocr/");
					 
					it.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
					it.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
					
					// Read from the third-party configuration under its own key, separate from the
					// driving-licence one; the value is not logged.
					String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.vlcard.appkey");
					
					it.putExtra("EXTRA_KEY_APP_KEY" , appKey);
					it.putExtra("EXTRA_KEY_TIPS", hintMessage);
					
					// Final copy of genPic, which the anonymous result callback needs since the
					// original is reassigned.
					final boolean genPic1 = genPic;
					PluginViewExecutor.getInstance().startPluginView(19, it, new PluginViewCallback() {
						
						@Override
						public void onActivityResult(int code, int resultCode, Intent data) {
							// Results for any other request code are ignored here, and nothing is
							// sent to callbackID for them.
							if(code != 19)
								return;
							
							PluginResult pr = new PluginResult();
							
							// OK parses the result, RESULT_CANCELED reports -2, and any other code
							// reports -9 naming that code.
							if (resultCode == Activity.RESULT_OK) {
						        // 扫描成功之后的回调函数, 参数data中, 即包含了行驶证信息
								ResultData rd = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
						        if (rd != null) {
									
								        // Plate, owner, address, VIN and engine number are logged
								        // only as true or false for presence, while type, use,
								        // model and dates are logged as read.
								        Log.info(TAG, "getPlateNo:"+(rd.getPlateNo() != null));
								        Log.info(TAG, "getType:"+rd.getType());
								        Log.info(TAG, "getOwner:"+(rd.getOwner() != null));
								        Log.info(TAG, "getAddress:"+(rd.getAddress() != null));
								        Log.info(TAG, "getUseCharacter:"+rd.getUseCharacter());
								        Log.info(TAG, "getModel:"+rd.getModel());
								        Log.info(TAG, "getVin:"+(rd.getVin() != null));	        
								        Log.info(TAG, "getEngineNo:"+(rd.getEngineNo() != null));
								        Log.info(TAG, "getRegisterDate:"+rd.getRegisterDate());
								        Log.info(TAG, "getIssueDate:"+rd.getIssueDate());
								        Log.info(TAG, "getOriImagePath:"+rd.getOriImagePath());
								        Log.info(TAG, "getAngel:"+rd.getAngel());
								        
								        pr.addParam("plateNo", rd.getPlateNo());
								        pr.addParam("type", rd.getType());
								        pr.addParam("owner", rd.getOwner());
								        pr.addParam("address", rd.getAddress());
								        pr.addParam("useCharacter", rd.getUseCharacter());
								        pr.addParam("model", rd.getModel());
								        pr.addParam("vin", rd.getVin());
								        pr.addParam("engineNo", rd.getEngineNo());
								        pr.addParam("registerDate", rd.getRegisterDate());
								        pr.addParam("issueDate", rd.getIssueDate());
								        
									
									// With genPic the image path is converted for the app and
									// returned as imagePath; otherwise the image file is removed
									// and no path is sent.
									if(genPic1){
										String imgPath = rd.getOriImagePath();
										imgPath = FilePathParser.convertOSPath2EasyMIPath(appID, imgPath);
										pr.addParam("imagePath", imgPath);
									}else{
										File f = new File(rd.getOriImagePath());
										f.delete();
									}
						        } else {
									// Return keeps the success reply below from also firing for
									// this callbackID.
									plugin.sendError(callbackID, -9, "on ResultData.", webview);
									return;
						        }
						        
						        // Reached only for RESULT_OK with a non-null ResultData, so
						        // exactly one reply goes out per handled scan.
						        plugin.sendResult(callbackID, pr, webview);  //将返回值返回给js调用者.
						    } else if (resultCode == Activity.RESULT_CANCELED) {
								plugin.sendError(callbackID, -2, "", webview);
						    } else {
								plugin.sendError(callbackID, -9, "onActivityResult("+resultCode+")", webview);
						    }
						}
					});
				}
				else {
					// Permission refused: answered with -8 without opening the scanner.
					plugin.sendError(callbackID, -8, "No Permission", webview);
				}				
			}
		});
	}
}
