// Stand-in for com.sangfor.ssl.SangforAuthManager (Sangfor SSL VPN SDK, not served).
// There is no VPN gateway here, so a VPN never connects: every login attempt ends, after the
// call has returned, in onLoginFailed(SF_ERROR_CONNECT_VPN_FAILED) on the main thread, and the
// status stays VPNOFFLINE.
package com.sangfor.ssl;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.sangfor.ssl.common.ErrorCode;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SangforAuthManager {

    private static final SangforAuthManager sInstance = new SangforAuthManager();

    private LoginResultListener mLoginResultListener;
    private final List<OnStatusChangedListener> mStatusListeners = new ArrayList<OnStatusChangedListener>();
    private int mAuthConnectTimeOut = 20;

    private SangforAuthManager() {
    }

    public static SangforAuthManager getInstance() {
        return sInstance;
    }

    public void setLoginResultListener(LoginResultListener listener) {
        mLoginResultListener = listener;
    }

    /** Seconds to wait for the gateway. */
    public void setAuthConnectTimeOut(int seconds) {
        mAuthConnectTimeOut = seconds;
    }

    public synchronized void addStatusChangedListener(OnStatusChangedListener listener) {
        if (listener != null && !mStatusListeners.contains(listener)) {
            mStatusListeners.add(listener);
        }
    }

    public void startPasswordAuthLogin(Application application, Activity activity, IConstants.VPNMode mode,
                                       final URL vpnAddress, String userName, String password) {
        final LoginResultListener listener = mLoginResultListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onLoginFailed(ErrorCode.SF_ERROR_CONNECT_VPN_FAILED,
                            "cannot connect to VPN gateway " + vpnAddress + " within " + mAuthConnectTimeOut + "s");
                }
            }
        });
    }

    /** Nothing is connected; listeners hear that the VPN is offline. */
    public void vpnLogout() {
        List<OnStatusChangedListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<OnStatusChangedListener>(mStatusListeners);
        }
        StatusChangedReason reason = new StatusChangedReason("logout");
        for (OnStatusChangedListener l : listeners) {
            l.onStatusCallback(IConstants.VPNStatus.VPNOFFLINE, reason);
        }
    }

    /** No VPN permission screen is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode) {
    }
}
