// Stand-in for com.selnotix.office.wps.MOfficeClientService, the app's copy of the mobile-office
// client SDK's demo service (renamed vendor demo code, not in the tree). The office app binds to it
// to reach this package's OfficeEventListenerImpl. No office app is installed here, so nothing binds.
package com.selnotix.office.wps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MOfficeClientService extends Service {

    private OfficeEventListenerImpl mEventListener;

    @Override
    public void onCreate() {
        super.onCreate();
        mEventListener = new OfficeEventListenerImpl(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mEventListener;
    }
}
