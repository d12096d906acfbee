/*
 * Push strategy used as the factory's fallback; every method does nothing, and both registration
 * calls report success.
 */
package com.lorretec.easymi.engine.thirdpartpush.fcm;

import android.content.Context;

import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;

public class FcmController extends AbstractPushControler {
    String TAG = "FCM";
    public FcmController(Context context) {
        super(context);
    }

    @Override
    public boolean concreteRegisterPush() {
		// Returns true without any setup, so registerPush() reports success while only the base
		// class's token receiver is installed.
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
