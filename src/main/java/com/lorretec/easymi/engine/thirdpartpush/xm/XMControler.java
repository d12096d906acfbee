/*
 * Push strategy whose registration and unregistration do nothing and report success.
 */
package com.lorretec.easymi.engine.thirdpartpush.xm;

import android.content.Context;

import com.lorretec.easymi.engine.thirdpartpush.AbstractPushControler;

public class XMControler extends AbstractPushControler {
    public XMControler(Context context) {
        super(context);
    }

    @Override
    public boolean concreteRegisterPush() {
        // Returns true without any setup.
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
