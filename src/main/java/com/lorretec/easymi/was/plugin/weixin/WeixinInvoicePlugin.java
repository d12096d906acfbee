/*
 * Exposes two invoice-picking actions to web pages through doMethod. For chooseByWeixin it checks
 * packaging and WeChat installation, registers a result callback, then sends a WeChat card-package
 * request. That callback parses the returned card list, queries a server through MessageStack, and
 * answers the page's callbackID with a result or an error. For chooseByAlipay it builds an
 * invoice-select URL from global config and starts an OpenAuthTask. The shared mAuthTaskCallback
 * then exchanges the returned token with a server and answers through the callbackID and webview
 * saved in fields when the call began.
 */
package com.lorretec.easymi.was.plugin.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class WeixinInvoicePlugin extends Plugin {

    public WeixinInvoicePlugin() {
        name = "invoice";
    }

    /**
     * Dispatches on methodName. Any name other than chooseByWeixin or chooseByAlipay does nothing
     * and sends no answer to callbackID.
     */
    @Override
    public void doMethod(String serviceName, String methodName, Map<String, String> paramMap, final String callbackID, final WasWebview webView) {
        Log.error("Plugin", "WeixinInvoicePlugin.doMethod(" + methodName + ")");
        if ("chooseByWeixin".equals(methodName)) {
            final Context activity = webView.getWasEngine().getActivityContext();

            // Error code -2 means the build does not include this third-party ability. Nothing is
            // sent to WeChat in that case.
            if (!ThirdPartyConfigModule.hasAbility("WeiXin")) {
                sendError(callbackID, -2, "打包未打入Weixin", webView);
                return;
            }
            String wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            Log.error("Plugin", "wxAppId:" + wxAppId);
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, wxAppId); //第二个参数(String appid) 即微信平台上申请的AppKey
            // When WeChat is missing, only a tip dialog is shown and the method returns. The
            // page's callbackID gets no answer on this path.
            if (!iwxapi.isWXAppInstalled()) {
                new CenterTipDialog(activity)
                        .setTitleStr(activity.getResources().getString(R.string.m01_str_common_tip_title))
                        .setMessage(activity.getResources().getString(R.string.m04_work_share_wx_uninstalled))
                        .singleButton(true)
                        .show();
                return;
            }
            // The callback is registered before sendReq further down, so it is already waiting
            // when the chosen cards come back.
            PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.choose_card_wx", null, new PluginViewCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // A missing retCode extra reads as 0 and so is treated as success.
                    int retCode = data.getIntExtra("retCode", 0);
                    Log.error("Plugin", "queryWechatInvoiceRsp retCode --- " + retCode);
                    if (retCode == 0) {
                        String cardList = data.getStringExtra("cardList");

                        //drop app_id from each card entry
                        JSONArray item_code_list = null;
                        try {
                            // Each card entry must be a JSON object. A non-array string or a
                            // non-object entry throws and is answered with error -1 carrying the
                            // raw cardList.
                            item_code_list = new JSONArray(cardList);
                            for (int i = 0; i < item_code_list.length(); i++) {
                                item_code_list.getJSONObject(i).remove("app_id");
                            }
                        } catch (Exception e) {
                            // an unparsable card list is answered with an error
                            sendError(callbackID, -1, "cardList:" + cardList, webView);
                            return;
                        }
                        // cardList parsed above, so item_code_list is set here.
                        Log.error("Plugin", "item_code_list--- " + item_code_list.toString());
                        Log.error("Plugin", "cardList : " + cardList);
                        QueryWechatInvoiceReq queryWechatInvoiceReq = new QueryWechatInvoiceReq();
                        queryWechatInvoiceReq.addHeader("Content-type", "application/json");
                        // The server receives the unmodified cardList text. The app_id-stripped
                        // copy goes only to the page, as item_code_list.
                        queryWechatInvoiceReq.setInvoiceListParams(cardList);

                        // The send blocks until the server reply arrives, and the reply is cast to
                        // the matching response type.
                        QueryWechatInvoiceRsp queryWechatInvoiceRsp = (QueryWechatInvoiceRsp) MessageStack.getInstance().send(queryWechatInvoiceReq);
                        Log.error("Plugin", "   -- queryWechatInvoiceRsp.errorCode : " + queryWechatInvoiceRsp.errorCode);
                        if (queryWechatInvoiceRsp.errorCode == 0) {
                            PluginResult pluginResult = new PluginResult();
                            Log.error("Plugin", "queryWechatInvoiceRsp.userId : " + queryWechatInvoiceRsp.userId);
                            Log.error("Plugin", "queryWechatInvoiceRsp.item_listResult : " + queryWechatInvoiceRsp.item_listResult);
                            pluginResult.addParam("user_id", queryWechatInvoiceRsp.userId);
                            pluginResult.addParam("item_list", queryWechatInvoiceRsp.item_listResult);
                            pluginResult.addParam("item_code_list", item_code_list.toString());
                            sendResult(callbackID, pluginResult, webView);
                        } else {
                            // The error text joins message and code. For example, errMsg "busy"
                            // with errorCode 5 gives "busy:5".
                            sendError(callbackID, -1, queryWechatInvoiceRsp.errMsg + ":" + queryWechatInvoiceRsp.errorCode, webView);
                        }
                    } else {
                        sendError(callbackID, -1, "retCode:" + retCode, webView);
                    }
                }
            });
            // The app id is registered with WeChat just before the request goes out. The same
            // wxAppId is also placed in the request.
            iwxapi.registerApp(wxAppId);
            ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
            req.cardType = "INVOICE"; // 固定为INVOICE，无需修改
            req.appId = wxAppId;//这个应该是从微信分配的信息里获取。
            req.signType = "1";
            req.cardSign = "1";
            req.canMultiSelect = "1";//调用方是否支持多选，0表示不支持，1表示支持。传入“1”后，可以选择多张支持同卡多选的发票；传入“0”，可以选择一张支持同卡多选的发票.
            Log.error("Plugin", "checkArgs - " + req.checkArgs());
            // The sendReq result is only logged. If it returns false, the page is not told and
            // simply waits for a callback.
            Log.error("Plugin", "sendReq - " + iwxapi.sendReq(req));//向微信请求拉起微信支付卡包页面
        }else if("chooseByAlipay".equals(methodName)){
            // These fields are what mAuthTaskCallback answers to. A second chooseByAlipay before
            // the first finishes overwrites them, so the reply goes to the most recent caller.
            aliPaywebview = webView;
            aliPaycallbackID = callbackID;
            final Context activity = webView.getWasEngine().getActivityContext();
            if (!ThirdPartyConfigModule.hasAbility("AliPay")) {
                // This path reports -2 through sendAIDLError, which is given no webView, unlike
                // the WeChat branch.
                sendAIDLError(callbackID, -2, "打包未打入AliPay");
                return;
            }
            // The config is expected to be a JSON object with invoiceInfoRecieveUrl and taxNo. Any
            // parse or cast failure leaves both as empty strings and the flow continues.
            String kk_alipay_invoice_config = ConfigManager.getInstance().getGlobalConfig("kk_alipay_invoice_config");
            String invoiceInfoRecieveUrl = "";
            String taxNo = "";
            try{
                Log.error("Plugin", "kk_alipay_invoice_config:" + kk_alipay_invoice_config);
                Map<String, Object> objectMap = (Map<String, Object>) JSONParser.parse2(kk_alipay_invoice_config);
                invoiceInfoRecieveUrl = (String) objectMap.get("invoiceInfoRecieveUrl");
                taxNo = (String) objectMap.get("taxNo");

            }catch (Exception e){
                //ignore
            }
            Map<String, String> params = new HashMap<String, String>();

            String url = "";
            try{
                // Only the redirect URL is form-encoded; taxNo is appended as is. For example, a
                // redirect of "a b&c" becomes "a+b%26c".
                url = "/www/invoiceSelect.htm?" +
                        "scene=INVOICE_EXPENSE" +
                        "&einvMerchantId=" + taxNo + // 设置机构ID
                        "&serverRedirectUrl=" + URLEncoder.encode(invoiceInfoRecieveUrl, "UTF-8");// 设置开票成功后接受开票信息的服务器 URL
            }catch (Exception e){
            }

            params.put("url", url);
            // The engine's activity context must really be an Activity, or this cast throws
            // ClassCastException.
            new OpenAuthTask(((Activity) activity))
                    .execute("alipaysdk", OpenAuthTask.BizType.Invoice,
                            params, mAuthTaskCallback, true);

        }
    }

    String aliPaycallbackID;
    WasWebview aliPaywebview;
    /**
     * A single callback instance serves every chooseByAlipay call. It reads the callback id and
     * webview from the two fields above at the moment the result arrives.
     */
    private OpenAuthTask.Callback mAuthTaskCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int code, String msg, android.os.Bundle bundle) {
            // Only a successful auth whose bundle contains "token" leads to a page result; a failed
            // auth is answered with an error, a success without a token is only logged.
            if (code == OpenAuthTask.OK) {

                // Collects key=value pairs from the bundle, only for the success log when no token
                // is present.
                StringBuffer sb = new StringBuffer();
                for (String key : bundle.keySet()) {
                    sb.append(String.format("%s=%s;", key,
                            bundle.getString(key)));

                    // Keys are visited in bundle order. The first "token" key triggers the server
                    // query, and pairs after it are never appended.
                    if ("token".equals(key)) {
                        android.util.Log.e("ADC", "key:" + key);
                        android.util.Log.e("ADC", "url:http://invoice-server.example:8001/serverj/invoice/invoiceView");
                        QueryAlipayInvoiceReq req = new QueryAlipayInvoiceReq();
                        req.addHeader("Content-type", "application/json");
                        req.setInvoiceTokenParams(bundle.getString(key));

                        // This is a blocking request that sends the token to the server and waits
                        // for its reply.
                        QueryAlipayInvoiceRsp alipayInvoiceRsp = (QueryAlipayInvoiceRsp) MessageStack.getInstance().send(req);
                        // A non-zero errorCode is answered with error -1.
                        if (alipayInvoiceRsp.errorCode == 0) {
                            String invoice_list = alipayInvoiceRsp.invoice_element_list;
                            PluginResult result = new PluginResult();
                            Log.error("Plugin", "alipayInvoiceRsp.userId : " + alipayInvoiceRsp.userId);
                            result.addParam("user_id", alipayInvoiceRsp.userId);
                            result.addParam("invoice_element_list", invoice_list);
                            sendResult(aliPaycallbackID, result, aliPaywebview);
                        } else {
                            sendError(aliPaycallbackID, -1, "errorCode:" + alipayInvoiceRsp.errorCode, aliPaywebview);
                        }

                        // Returning here ends the loop and skips the success log below, so each
                        // token result answers the page exactly once.
                        return;
                    }
                }

                // With msg "ok" and one bundle entry a=1, this logs "endCode=" plus the code, then
                // ";memo=ok;result={a=1;}".
                Log.error("Plugin", "aliPay success " + " message:" + String.format("endCode=%d;memo=%s;result={%s}", code, msg, sb.toString()));

            } else {
                Log.error("Plugin", "aliPay error" + " message:" + String.format("endCode=%d;memo=%s", code, msg));
                // Any code other than OpenAuthTask.OK reaches the page as error -1. For example,
                // code 4000 gives "code:4000".
                sendError(aliPaycallbackID, -1, "code:" + code, aliPaywebview);
            }
        }
    };
}
