/*
 * Builds a deep link from a web page's payment request, opens it with an ACTION_VIEW intent, and
 * later turns the link the payment app calls back with into a result or an error for the same
 * page. doMethod stores the callback id and a weak reference to the webview in fields, and
 * sendResultToWas reads them back. So doMethod must run first, and a newer request replaces the
 * pending one. getParameterValue pulls single values out of the returned raw query string.
 */
package com.lorretec.easymi.was.plugin.kuaishua;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KuaishuaPlugin extends Plugin{


    private final static String TAG="KuaishuaPlugin";
    /**
     * Callback id of the latest requestPay call; sendResultToWas always answers this id.
     */
    private String mCallbackID;
    /**
     * Held weakly so a pending payment does not keep the webview alive; if the reference has been
     * cleared, sendResultToWas does nothing.
     */
    private WeakReference<WasWebview> weakWebview;

    public KuaishuaPlugin() {
       name="kuaishua";
    }

    @Override
    public void doMethod(String moduleName, String methodName, Map<String, String> params, String callbackId,WasWebview wasWebview) {
        Log.debug(TAG, "KuaishuaPlugin.doMethod(" + methodName + ")");
       this.mCallbackID = callbackId;
       this.weakWebview = new WeakReference<WasWebview>(wasWebview);
        // Other method names are ignored, with no reply to the callback.
        if("requestPay".equals(methodName)){


            StringBuffer strBuf = new StringBuffer();
            try {
                //拼接有关参数
                strBuf.append("kuaishua://www.99bill.com/pay");
                strBuf.append("?orderId="+params.get("orderId")); //订单号


                strBuf.append("&orderAmt="+ params.get("amount"));  //金额


                // A missing productName is sent as an empty value rather than the text "null".
                strBuf.append("&productName="+ URLEncoder.encode(params.get("productName") == null ? "" : params.get("productName"), "UTF-8")); //产品名称

                // Optional fields are appended only when non-empty; mobile, payerId and requestId
                // go in unencoded, while payerName is URL-encoded.
                if(!TextUtils.isEmpty(params.get("payerMobile"))) strBuf.append("&mobile="+params.get("payerMobile"));  //付款人手机

                if(!TextUtils.isEmpty(params.get("payerId"))) strBuf.append("&payerId="+params.get("payerId")); //户号

                if(!TextUtils.isEmpty(params.get("requestId"))) strBuf.append("&requestId="+params.get("requestId")); //请求流水号

                if(!TextUtils.isEmpty(params.get("payerName"))) strBuf.append("&payerName="+ URLEncoder.encode(params.get("payerName"),"UTF-8")); //付款人姓名


                strBuf.append("&callbackUri="+ URLEncoder.encode("easymi://kuaipay/"+moduleName, "UTF-8")); //支付结果回调地址



            } catch (UnsupportedEncodingException e) {
               // If encoding fails, the partial link built so far is still launched below.
               Log.error(TAG,"",e);
            }


            try {

                Log.info(TAG,strBuf.toString());

                Uri uri = Uri.parse(strBuf.toString());

                Intent receipt = new Intent(Intent.ACTION_VIEW,uri);
                // startActivity throws when no activity handles the link, and the catch below
                // reports that to the page as error code 1.
                wasWebview.getWasEngine().getActivityContext().startActivity(receipt);


            } catch (Exception e) {
               Log.error(TAG,"",e);

                sendError(callbackId, 1,"\u8bbe\u5907\u4e0a\u672a\u5b89\u88c5\u5feb\u5237\u5ba2\u6237\u7aef", wasWebview);

            }

        }
    }


    /***
     * 接收快刷客户端传过来的参数
     * @param uri 快刷客户端回调的地址
     */
    public void sendResultToWas(Uri uri){

        WasWebview wasWebview = weakWebview.get();
        if(wasWebview!=null){
            Map<String, String> map = new HashMap<String, String>();

            // The raw encoded query is kept so that each value is decoded on its own in
            // getParameterValue.
            String query = uri.getEncodedQuery();

            Log.info(TAG, "query: " + query);

            String status = getParameterValue(query, "payResult");

            // Status "00" returns orderId, requestId, txnReferenceId and payAmt (as amount) to the
            // page; any field that is absent is put in as null.
            if("00".equals(status)){
                String orderId = getParameterValue(query, "orderId");
                String requestId = getParameterValue(query, "requestId");

                String txnReferenceId = getParameterValue(query, "txnReferenceId");
                String amount = getParameterValue(query, "payAmt");

                map.put("txnReferenceId", txnReferenceId);

                map.put("amount", amount);

                map.put("orderId", orderId);
                map.put("requestId", requestId);


                Log.debug(TAG, map.toString());


                PluginResult result = new PluginResult();

                Set<String> key = map.keySet();
                for (String k : key) {
                    result.addParam(k, map.get(k));
                }

                if (wasWebview != null) {
                    sendResult(mCallbackID, result, wasWebview);
                }

            }
            else if("02".equals(status)){

                // Status "02" forwards the app's errorMsg with code 9, "01" sends code 2, and any
                // other status sends code 9 with the whole query appended.
                String errMsg = getParameterValue(query, "errorMsg");

                sendError(mCallbackID, 9, errMsg, wasWebview);

            }else if("01".equals(status)){

                sendError(mCallbackID, 2,"\u672a\u652f\u4ed8", wasWebview);

            }
            else{

                sendError(mCallbackID, 9, "\u5feb\u5237\u8fd4\u56de\uff1a" + query, wasWebview);

            }
        }


    }
    /**
     * Returns the decoded text between "name=" and the next '&', or null for an empty query, an
     * absent name or a decode failure. For "orderId=A1&payAmt=100" and "payAmt", start is 11 and
     * no '&' follows, so the substring runs from 18 to 21 and gives "100".
     */
    private String getParameterValue(String param, String paramName) {
        if(param==null||param.length()==0||param.indexOf(paramName)==-1){

            return null;
        }
        String value = null;
        // 取 "参数名=" 之后直到下一个 "&" 的部分并解码
        int start = param.indexOf(paramName);
        int ampIndex = param.indexOf("&", start);
        int end = ampIndex == -1 ? param.length() : ampIndex;
        try {
            value = URLDecoder.decode(param.substring(start + paramName.length() + 1, end), "utf-8");
        } catch (Exception e) {
        }
        return value;
    }
}
