/*
 * Scans a bank card for the OCR plugin. Once camera permission is granted, it launches
 * ISCardScanActivity with a hint text and an app key from third-party config. Control then runs
 * from doScan through the permission callback to startPluginView with request code 17, and finally
 * to onActivityResult, which maps the recognised card fields into a PluginResult. Errors are
 * reported as -8 when permission is denied, -2 when the scan is cancelled, and -9 when there is no
 * result data or the result code is unexpected.
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.pelrofen.ccrengine.CCREngine;
import com.pelrofen.ccrengine.ISCardScanActivity;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

/**
 * 合合银行卡
 * 
 *
 */

public class HeheBankCarad implements OCRScanWorker {
	
	private static final String TAG = "Plugin";
	
	/**
	 * The package-private constructor means instances can only be created from inside this
	 * package.
	 */
	HeheBankCarad() {}
	
	@Override
	public void doScan(final Plugin plugin, final String appID, String method, final Map<String, String> args,
			final String callbackID, final WasWebview webview) {
	    Log.info(TAG, "HeheBankCarad.doScan();");
		// The permission check answers through a callback, so all later work happens inside
		// onResult.
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
			@Override
			public void onResult(boolean bl) {
				Log.info(TAG, "HeheBankCarad.onResult();");
				if(bl){
								
					// A missing hintMsg becomes an empty tip text.
					String hintMessage = args.get("hintMsg");
					if(hintMessage == null)
						hintMessage = "";
					
					String generateImage = args.get("genPic");
					boolean genPic = false;
					if(generateImage != null && generateImage.trim().equals("1"))
						genPic = true;
					
					Intent it = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
						
					it.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
					it.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
					
					// The key is read from third-party config and logged only as "null" or masked.
					String appKey = ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.bankcard.appkey");
					Log.info(TAG, "appkey:"+(appKey == null ? "null" : "***"));
					
					it.putExtra("EXTRA_KEY_APP_KEY" , appKey);
					it.putExtra("EXTRA_KEY_TIPS", hintMessage);
					
					final boolean genPic1 = genPic;
					
					// Request code 17 is passed here and checked again in the callback, so card
					// fields are filled only for this scan's own result.
					PluginViewExecutor.getInstance().startPluginView(17, it, new PluginViewCallback() {
						
						@Override
						public void onActivityResult(int code, int resultCode, Intent data) {
							
							Log.debug(TAG, "Code >>> "+1);
							PluginResult pr = new PluginResult();
							
							// There are three outcomes: success with data, user cancel, or any
							// other result code.
							if (resultCode == Activity.RESULT_OK) {
						        // 扫描成功之后的回调函数, 参数data中, 即包含了银行卡信息
								CCREngine.ResultData rd = (CCREngine.ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
						        if (rd != null) {
									// If rd is present but the code is not 17, pr stays empty and
									// an empty success is still sent below.
									if(code == 17){
								        // 提取银行卡种类
								        int creditCardType = rd.getCreditCardType();
								        // SDK 的卡种常量减去3作为索引，小于0时取0
								        if(creditCardType - 3 >= 0){
								        	// For example, a type of 5 becomes 2, and a type of 1
								        	// gives -2, which is clamped to 0.
								        	creditCardType = creditCardType - 3;
								        }else
								        	creditCardType = 0;
								        
								        // The card number, holder name and expiry are logged only
								        // as "null" or "***". The institution name, id and card
								        // type are logged in full.
								        Log.info(TAG, "getCardNumber:"+(rd.getCardNumber() == null ? "null" : "***"));
								        Log.info(TAG, "getCardHolderName:"+(rd.getCardHolderName() == null ? "null" : "***"));
								        Log.info(TAG, "getCardInsName:"+rd.getCardInsName());
								        Log.info(TAG, "getCardInsId:"+rd.getCardInsId());
								        Log.info(TAG, "getBankCardType:"+rd.getBankCardType());
								        Log.info(TAG, "getCreditCardType:"+creditCardType);
								        Log.info(TAG, "getCardValidThru:"+(rd.getCardValidThru() == null ? "null" : "***"));
								        
								        pr.addParam("cardNumber", rd.getCardNumber());
								        pr.addParam("holderName", rd.getCardHolderName());
								        pr.addParam("bankName", rd.getCardInsName());
								        pr.addParam("bankID", rd.getCardInsId());
								        // Numeric values are turned into decimal strings before
								        // being added.
								        pr.addParam("bankCardType", rd.getBankCardType()+"");
								        pr.addParam("creditCardType", creditCardType+"");
								        pr.addParam("expiryDate", rd.getCardValidThru());
								        
									}
						        } else {
									// A null result is reported as -9, and the return makes sure
									// no success is sent afterwards.
									plugin.sendError(callbackID, -9, "on ResultData.", webview);
									return;
						        }
						        
						        plugin.sendResult(callbackID, pr, webview);  //将返回值返回给js调用者.
						    } else if (resultCode == Activity.RESULT_CANCELED) {
								plugin.sendError(callbackID, -2, "", webview);
						    } else {
								// The unexpected result code is embedded in the message, for
								// example "onActivityResult(1)".
								plugin.sendError(callbackID, -9, "onActivityResult("+resultCode+")", webview);
						    }
						}
					});
				}
				else {
					plugin.sendError(callbackID, -8, "No Permission", webview);
				}				
			}
		});
	}
}
