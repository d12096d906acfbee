/*
 * create does nothing, and isSupportIFAA returns false for every context and type.
 */
package com.zenletra.sdk.api;

import android.content.Context;

public class AuthenticatorManager {
    public void create(Context context, int type, String manufactor) {
    }

    public static boolean isSupportIFAA(Context context,int type) {
        return false;
    }
}
