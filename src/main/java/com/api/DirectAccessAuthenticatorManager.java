/*
 * Synchronized static factory whose create always returns null and whose isSupportIFAA always
 * returns false, whatever the arguments; callers must handle the null.
 */
package com.api;

import android.content.Context;

import com.auth.IDirectAccAuthenticator;

public class DirectAccessAuthenticatorManager {

    public synchronized static IDirectAccAuthenticator create(Context context, int type, String token) {
        return null;
    }

    public synchronized static boolean isSupportIFAA(Context context, int authType) {
        return false;
    }
}
