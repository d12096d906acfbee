/*
 * Push strategy whose methods do nothing; registration and unregistration report success, and the
 * appId and appKey fields are not read here.
 */
package com.lorretec.easymi.engine.thirdpartpush.nby;

import android.content.Context;

import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;

public class NBYControler extends AbstractPushControler {
    private static final String TAG = "NBYPUSH";
    String appId = "YOUR_APP_ID";
    String appKey = "YOUR_APP_KEY";

    public NBYControler(Context context) {
        super(context);
    }

    @Override
    public boolean concreteRegisterPush() {

        // Returns true without touching appId or appKey.
        return true;
    }

    @Override
    public boolean unregisterPush() {
        return true;
    }

    @Override
    public void clearNotification(Context context) {

    }
}
