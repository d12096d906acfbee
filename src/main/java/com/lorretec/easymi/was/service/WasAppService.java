/*
 * Bound Android service whose onBind returns null, so clients receive no binder, and whose
 * AidlManager bind-result callback does nothing.
 */
package com.lorretec.easymi.was.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorretec.easymi.aidl.AidlManager;

public class WasAppService extends Service implements AidlManager.AIDLBindCallback {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void notifyBindResult(boolean isSuccess) {
    }
}
