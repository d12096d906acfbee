/*
 * Decides when to open the transparent web screen for a URL carried in a JSON message body.
 * initModule extracts and normalises the url. If that screen is not already in front and no wait
 * is pending, it either starts the screen at once or polls every 500 ms until syncing has stopped,
 * the token needs no refresh and isOtherFinish is true. isOtherFinish is set from outside through
 * setOtherFinish, and both flags are reset after each launch.
 */
package com.lorretec.eweixin.portalUI.transparentWeb;

import android.app.Activity;
import android.content.Intent;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class TransparentWebModule {

     public static final String TAG = "TransparentWebModule";
     private String mUrl;
     private Timer loadTimer;

     private boolean isTimer = false;
     public boolean isOtherFinish = false;
     /**
      * Compared with the current foreground class name so that a second transparent screen is
      * never stacked on the first.
      */
     private String mTransClassName = "com.lorretec.eweixin.portalUI.transparentWeb.TransparentWebActivity";


    public static TransparentWebModule getInstance() {
        return InstanceModule.instanceModule;
    }

    /**
     * Holder class: the instance is created the first time getInstance touches it, and class
     * initialisation makes that creation happen once.
     */
    private static class InstanceModule {
        private static TransparentWebModule instanceModule = new TransparentWebModule();
    }


    public boolean isOtherFinish() {
        return isOtherFinish;
    }

    public void setOtherFinish(boolean otherFinish) {
        isOtherFinish = otherFinish;
    }

    public void initModule(String msgBody) {

        try {
            // If parsing fails, the exception is swallowed and mUrl keeps its previous value,
            // which is null before the first successful parse.
            mUrl = (String) JSONParser.parse(msgBody).get("url");
            Log.error(TAG ,"mUrl:"+mUrl);
        } catch (JSONException e) {
        }


        if(FaceModule.isUrl(mUrl)
                && !mTransClassName.equals(DeviceUtil.getCurrClassName(EasyMIApplication.getInstance()))
                && !isTimer) {

            mUrl = FaceModule.fitWWW(mUrl);

            PortalInitor portalInitor = PortalInitor.getInstance();
            boolean syncingData = portalInitor.isSyncingData();

            Log.error(TAG ,  "isSyncingData:"+syncingData+" isOtherFinish:"+isOtherFinish+" isSyncingData:"+syncingData);
            // //正在同步数据 或者 正在登录
            if( syncingData || UserManager.getInstance().tokenNeedRefresh() || !isOtherFinish ){
                //设置定时器 监听
                loadWebActivity();
            } else {
                //直接跳转
               startIntentTransparent();
            }

        }
    }


    private void loadWebActivity() {
        loadTimer = new Timer();

        loadTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, first at once and then every 500 ms.
                isTimer = true;
                //当前界面已是透明web界面 则不再加载透明web
                boolean currClassIsEquals = mTransClassName.equals(DeviceUtil.getCurrClassName(EasyMIApplication.getInstance()));
                // The screen is already in front, so polling stops and the flags reset without a
                // launch.
                if(currClassIsEquals){
                    cancelTimer();
                    isTimer = false;
                    isOtherFinish = false;
                    return;
                }

                PortalInitor portalInitor = PortalInitor.getInstance();
                boolean syncingData = portalInitor.isSyncingData();

                if( !UserManager.getInstance().tokenNeedRefresh() && isOtherFinish && !syncingData ) {
                    //取消定时器
                    cancelTimer();
                    //跳转
                    startIntentTransparent();
                }
            }
        },0,500);
    }

    private void cancelTimer() {
        if(loadTimer != null ){
            loadTimer.cancel();
            loadTimer = null;
        }
    }


    public void startIntentTransparent() {
        Activity activity = ActivityManager.getInstance().getCurrActivity();
        Intent i = new Intent(activity, TransparentWebActivity.class);
        i.putExtra("webUrl" , mUrl);
        activity.startActivity(i);

        // Resetting isOtherFinish means the next message waits until setOtherFinish(true) is
        // called again.
        isOtherFinish = false;
        isTimer = false;
    }


}
