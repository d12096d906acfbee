/*
 * Launches a camera-based driving-licence scan for a web app and reports the recognised fields to
 * the JavaScript caller named by callbackID. doScan asks for camera permission, builds the
 * ISCardScanActivity Intent from args and configuration, and starts it with request code 18. The
 * result callback turns ResultData into a PluginResult, and each branch of the callbacks sends
 * exactly one reply through plugin.sendResult or plugin.sendError.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.pelrofen.dlcardscansdk.ISCardScanActivity;
import com.pelrofen.dlcardscansdk.ResultData;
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
 * 合合驾照
 * 
 *
 */

public class HeheDLCarad implements OCRScanWorker {
	
	private static final String TAG = "Plugin";
	
	HeheDLCarad() {}
	
	@Override
	public void doScan(final Plugin plugin, final String appID, String method, final Map<String, String> args,
			final String callbackID, final WasWebview webview) {
	    Log.info(TAG, "HeheDLCarad.doScan();");
		// All scanning work happens inside this callback, so the outcome reaches the caller only
		// through callbackID.
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
			@Override
			public void onResult(boolean bl) {
				Log.info(TAG, "HeheDLCarad.onResult();");
				if(bl){
					// A missing hintMsg becomes an empty string so EXTRA_KEY_TIPS always carries a
					// non-null value.
					String hintMessage = args.get("hintMsg");
					if(hintMessage == null)
						hintMessage = "";
					
					String generateImage = args.get("genPic");
					boolean genPic = false;
					// Only the value "1" after trimming turns image output on: " 1 " gives true,
					// while "true" or "0" leave it false.
					if(generateImage != null && generateImage.trim().equals("1"))
						genPic = true;
					
					Intent it = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
						
					// 设置图片存放的文件夹
					it.putExtra("EXTRA_KEY_IMAGE_FOLDER", Constants.APPTRANSFILE + appID + "/ocr/");
					 
					it.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
					it.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
					
					String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.dlcard.appkey");
					// Logs only whether the key was configured, masking its value as "***".
					Log.info(TAG, "appkey:"+(appKey == null ? "null" : "***"));
					
					it.putExtra("EXTRA_KEY_APP_KEY" , appKey);
					it.putExtra("EXTRA_KEY_TIPS", hintMessage);
					
					// genPic is reassigned above, so it is not effectively final; this final copy
					// lets the anonymous callback capture it.
					final boolean genPic1 = genPic;
					
					// Request code 18 tags this launch; the callback below reads the licence
					// fields only when the returned code matches it.
					PluginViewExecutor.getInstance().startPluginView(18, it, new PluginViewCallback() {
						
						@Override
						public void onActivityResult(int code, int resultCode, Intent data) {
							
							Log.debug(TAG, "Code >>> "+1);
							PluginResult pr = new PluginResult();
							
							// RESULT_OK leads to result parsing, RESULT_CANCELED reports -2 with
							// an empty message, and any other code reports -9 with the code in the
							// message, e.g. "onActivityResult(5)".
							if (resultCode == Activity.RESULT_OK) {
						        // 扫描成功之后的回调函数, 参数data中, 即包含了驾照信息
								ResultData rd = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
						        if (rd != null) {
									// With a non-null ResultData but another code, no licence
									// fields are added, yet the reply is still sent and may hold
									// only imagePath.
									if(code == 18){
		
								        Log.info(TAG, "getId:"+(rd.getId() == null ? "null" : "***"));
								        Log.info(TAG, "getName:"+(rd.getName() == null ? "null" : "***"));
								        Log.info(TAG, "getSex:"+(rd.getSex() == null ? "null" : "***"));
								        Log.info(TAG, "getNational:"+(rd.getNational() == null ? "null" : "***"));
								        Log.info(TAG, "getAddress:"+(rd.getAddress() == null ? "null" : "***"));
								        Log.info(TAG, "getBirthday:"+(rd.getBirthday() == null ? "null" : "***"));
								        Log.info(TAG, "getIssuedate:"+(rd.getIssuedate() == null ? "null" : "***"));
								        Log.info(TAG, "getDrivetype:"+(rd.getDrivetype() == null ? "null" : "***"));
								        Log.info(TAG, "getValidfrom:"+(rd.getValidfrom() == null ? "null" : "***"));
								        Log.info(TAG, "getValidfor:"+(rd.getValidfor() == null ? "null" : "***"));
								        Log.info(TAG, "getValidity:"+(rd.getValidity() == null ? "null" : "***"));
								        Log.info(TAG, "getOriImagePath:"+rd.getOriImagePath());
								        Log.info(TAG, "getAngel:"+rd.getAngel());
								        
								        pr.addParam("id", rd.getId());
								        pr.addParam("name", rd.getName());
								        pr.addParam("sex", rd.getSex());
								        pr.addParam("national", rd.getNational());
								        pr.addParam("address", rd.getAddress());
								        pr.addParam("birthday", rd.getBirthday());
								        pr.addParam("issuedate", rd.getIssuedate());
								        pr.addParam("drivetype", rd.getDrivetype());
								        pr.addParam("validfrom", rd.getValidfrom());
								        pr.addParam("validfor", rd.getValidfor());
								        pr.addParam("validity", rd.getValidity());
									}
									
									// With genPic the saved image path is converted for the app
									// and returned as imagePath; otherwise the image file is
									// deleted and the delete's outcome is not checked.
									if(genPic1){
										String imgPath = rd.getOriImagePath();
										imgPath = FilePathParser.convertOSPath2EasyMIPath(appID, imgPath);
										pr.addParam("imagePath", imgPath);
									}else{
										File f = new File(rd.getOriImagePath());
										f.delete();
									}
						        } else {
									// Returning here keeps sendResult below from also answering
									// the same callbackID.
									plugin.sendError(callbackID, -9, "on ResultData.", webview);
									return;
						        }
						        
						        plugin.sendResult(callbackID, pr, webview);  //将返回值返回给js调用者.
						    } else if (resultCode == Activity.RESULT_CANCELED) {
						    	Log.debug(TAG, "RESULT_CANCELED");
								plugin.sendError(callbackID, -2, "", webview);
						    } else {
						    	Log.debug(TAG, "else error >> "+resultCode);
								plugin.sendError(callbackID, -9, "onActivityResult("+resultCode+")", webview);
						    }
						}
					});
				}
				else {
					// Camera permission refused: reported as -8 and no scan activity is started.
					plugin.sendError(callbackID, -8, "No Permission", webview);
				}				
			}
		});
	}
}
