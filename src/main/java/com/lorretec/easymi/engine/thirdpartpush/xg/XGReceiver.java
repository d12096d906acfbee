/*
 * Receives the XG push library's callbacks. Only onRegisterResult acts: on success it passes the
 * new token to BroadcastSender. The shown-notification callback only logs, and the remaining
 * callbacks are empty.
 */
package com.lorretec.easymi.engine.thirdpartpush.xg;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGReceiver extends XGPushBaseReceiver {
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult)
    {
        Log.debug("XGPush", "onNotifactionShowedResult");
    }

    @Override
    public void onUnregisterResult(Context context, int i)
    {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s)
    {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s)
    {

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult)
    {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage)
    {

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult)
    {
        Log.debug("XGPush", "errorCode " + errorCode + "");
        // A null context or null result ends the callback before anything is broadcast or logged
        // beyond the error code.
        if(context == null || xgPushRegisterResult == null){
            return;
        }
        String text = "";
        // Only XGPushBaseReceiver.SUCCESS sends the token; any other code is just logged with its
        // value.
        if (errorCode == XGPushBaseReceiver.SUCCESS){
            text = xgPushRegisterResult + "注册成功";

            String token = xgPushRegisterResult.getToken();

            // Hands the token to BroadcastSender so it leaves this callback by broadcast rather
            // than by a direct call.
            BroadcastSender.getInstance().sendReceivePushTokenBC(token);
        }else{
            text = xgPushRegisterResult + "注册失败错误码：" + errorCode;
        }

        Log.debug("XGPush", text);
    }
}
