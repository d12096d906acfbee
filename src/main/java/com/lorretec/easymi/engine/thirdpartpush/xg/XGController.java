/*
 * Push strategy built on the XG push library. It reads the access ID and key from
 * ThirdPartyConfigModule, applies them to XGPushConfig and then starts registration. The resulting
 * token comes back through XGReceiver rather than through a return value.
 */
package com.lorretec.easymi.engine.thirdpartpush.xg;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class XGController extends AbstractPushControler {
    public static final String TAG = "XGPush";

    public static final String XG_ACCESS_ID = "XG_ACCESS_ID";
    public static final String XG_ACCESS_KEY = "XG_ACCESS_KEY";

    /**
     * Holds the same Context that the superclass stores in its own field of the same name.
     */
    Context context ;
    public XGController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean concreteRegisterPush() {
        // Both values are looked up by the key names declared above.
        String accessID = ThirdPartyConfigModule.getThirdPartyConfig(XG_ACCESS_ID);
        String accessKey = ThirdPartyConfigModule.getThirdPartyConfig(XG_ACCESS_KEY);

        Log.info(TAG, "before registerPush accessID " + accessID);

        try{
            // Integer.parseInt throws on a null or non-numeric ID; the catch logs it and skips
            // every later step, so registration is never started.
            XGPushConfig.setAccessId(context, Integer.parseInt(accessID));
            XGPushConfig.setAccessKey(context, accessKey);
            XGPushConfig.enableFcmPush(context, true);
            XGPushConfig.enableOtherPush(context, true);
            XGPushConfig.enableDebug(context, true);//发布时候要处理
            // Configuration is applied before registerPush so the library starts with these
            // credentials and options.
            XGPushManager.registerPush(context.getApplicationContext());

            // The returned token is discarded.
            XGPushConfig.getToken(context);
        }catch (Exception e){
            Log.error(TAG, "", e);
        }

        Log.info(TAG, "after registerPush");
        // Returns false whether or not the setup above succeeded, so registerPush() on this
        // strategy always reports false.
        return false;
    }

    @Override
    public boolean unregisterPush() {
        XGPushManager.unregisterPush(context);
        return true;
    }

    @Override
    public void clearNotification(Context context) {
        XGPushManager.cancelAllNotifaction(context);
    }
}
