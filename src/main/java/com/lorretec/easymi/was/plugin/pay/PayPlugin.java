package com.lorretec.easymi.was.plugin.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 微信支付/快刷支付接口
 * 
 * 微信支付 需要 WX_APP_ID
 */
public class PayPlugin extends Plugin {


	private String WX_APP_ID = "";
	/**
	 * Held weakly so a pending external payment does not keep the webview alive. It is set by
	 * quickSwipeOQSPay and read by onExternalResult, which must therefore run after it.
	 */
	private WeakReference<WasWebview> webviewRef;
	/**
	 * Callback ID of the latest quickSwipeOQSPay call, answered by onExternalResult; a second call
	 * before the result arrives replaces it.
	 */
	private String mCallbackID;
	public PayPlugin() {
		name = "pay";
	}

	private IWXAPI api;

	@Override
	public void doMethod(final String module, final String method, Map<String, String> args, final String callbackID, final WasWebview webview) {
		if (method.equals("weixinAppPay")) {
			//获取跳转的activity
			final Activity activity = (Activity) webview.getWasEngine().getActivityContext();
			String WXAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");

			Log.debug("Plugin"," WXAppId : " + WXAppId);

			// A new IWXAPI is created and registered with the configured app ID on every
			// weixinAppPay call, and kept in the field.
			api = WXAPIFactory.createWXAPI(activity, WXAppId);
			api.registerApp(WXAppId);

			String appId = WXAppId;
			String partnerId = args.get("partnerid");
			String prepayId = args.get("prepayid");
			String nonceStr = args.get("noncestr");
			String timeStamp = args.get("timestamp");
			String packageValue = args.get("package");
			String sign = args.get("sign");
			Log.debug("Plugin", "Value :"
			+ "appId >> "+appId
			+" partnerId >>"+partnerId
			+ ", prepayId >>"+prepayId
			+ ", nonceStr >>"+nonceStr
			+ ", timeStamp >>"+timeStamp
			+ ", packageValue >>"+packageValue
			+ ", sign >>"+sign
			);
			// The result callback is registered before sendReq, so it is already waiting when the
			// "kk.wxpay" broadcast arrives.
			PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.wxpay",null,new PluginViewCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode,
						Intent data) {
					// A missing retCode extra defaults to 0 and is therefore reported as success.
					// -1 means the payment could not be launched, -2 is a user cancel, and any
					// other value is sent as an unknown error.
					int returnCode = data.getIntExtra("retCode", 0);
					Log.debug("Plugin","retCode - " + returnCode);
					switch (returnCode) {
					case 0:
						sendResult(callbackID, null, webview);
						break;
					case -1:
						sendError(callbackID,returnCode,"调起微信支付失败",webview);
						break;
					case -2:
						sendError(callbackID,returnCode,"user cancel",webview);
						break;
					default:
						sendError(callbackID,returnCode,"未知错误",webview);
						break;
					}
				}
			});
			PayReq request = new PayReq();
			request.appId = WXAppId;
			request.partnerId = partnerId;
			request.prepayId = prepayId;
			request.nonceStr = nonceStr;
			request.timeStamp = timeStamp;
			request.packageValue = packageValue;
			request.sign = sign;
			api.sendReq(request);
		} else if("quickSwipeOQSPay".equals(method)){
			mCallbackID = callbackID;
			webviewRef = new WeakReference<WasWebview>(webview);
			String orderId = args.get("orderId");
			String brushType = args.get("brushType");
			if(TextUtils.isEmpty(orderId)){
				sendError(callbackID, -8, "invalid orderID", webview);
				return;
			}
			if(TextUtils.isEmpty(brushType)){
				sendError(callbackID, -8, "invalid brushType", webview);
				return;
			}
			// Only brushType "2" through "5" passes; for example "1" or "6" is rejected with -8,
			// just like an empty value.
			if(brushType.equals("2") || brushType.equals("3")
					 || brushType.equals("4") 
					 || brushType.equals("5")
					){
			}else{
				sendError(callbackID, -8, "invalid brushType", webview);
				return;
			}
			StringBuffer payUrl = new StringBuffer();
			payUrl.append("kuaishua://www.99bill.com/pay?urlType=M002");
			payUrl.append("&orderId=" + orderId);
			payUrl.append("&brushType=" + brushType);
			payUrl.append("&callbackUri=");
			try {
				payUrl.append(URLEncoder.encode("easymi://plugin/"+name+"/"+module, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				sendError(callbackID, 999, "UnsupportedEncodingException", webview);
				return;
			}
			
			Log.info("Plugin", payUrl.toString());
			Uri pickerUri = Uri.parse(payUrl.toString());
			Intent intent = new Intent(Intent.ACTION_VIEW,pickerUri);
			try{
				// If no app handles the kuaishua URI, startActivity throws and the page gets -3.
				// On success nothing is sent here; the result arrives later through
				// onExternalResult.
				webview.getWasEngine().getActivityContext().startActivity(intent);
			}catch(Exception e){
				Log.error("Plugin", "", e);
				sendError(callbackID, -3, "kuaishua app not installed.", webview);
				return;
			}
		}
	}
	
	/**
	 * 快刷支付回调时调用此方法，把支付结果回传给发起 quickSwipeOQSPay 的页面
	 */
	public void onExternalResult(Uri uri){
		Log.info("Plugin", "PayPlugin recieve a ExternalResult:["+uri+"]");
		// A null webview is only logged; the result is still passed to sendResult or sendError
		// with it.
		WasWebview webview = webviewRef.get();
		if(webview == null){
			Log.info("Plugin", "PayPlugin recieve a ExternalResult,but webview is null!");
		}
		String payResult = uri.getQueryParameter("payResult");
		// "00" is success and returns orderId. "02" is failure, sent as -9 with errorMsg passed
		// through StringUtil.fitJS, or "Pay result:02" when errorMsg is absent. "01" is treated as
		// cancel (-2). Any other value, including a missing one, is sent as -9 with the raw value
		// in the message.
		if("00".equals(payResult)){
			//成功
			String orderId = uri.getQueryParameter("orderId");
			final PluginResult pluginResult = new PluginResult();
			pluginResult.addParam("orderId", orderId);
			sendResult(mCallbackID, pluginResult, webview);
		}else if("02".equals(payResult)){
			//失败
			String errorMsg = uri.getQueryParameter("errorMsg");
			String errorMsgDesc = errorMsg!=null ? StringUtil.fitJS(errorMsg) : "Pay result:02";
			sendError(mCallbackID, -9, errorMsgDesc, webview);
		}else if("01".equals(payResult)){
			//快刷返回了，可认为是取消了
			sendError(mCallbackID, -2, "Pay canceled.", webview);
		}else {
			//未知原因
			sendError(mCallbackID, -9, "Unknowned error["+payResult+"]", webview);
		}
	}
}
