/*
 * Wraps the SangforAuth singleton. connect initialises it in one of two modes and opens the
 * gateway from a dotted IPv4 string and a numeric port. The loginBy* methods set named login
 * parameters and call vpnLogin with a fixed integer per method, while logout and vpnStatus pass
 * straight through. Every wrapper except vpnStatus turns thrown errors and false results into
 * negative int codes instead of throwing. Asynchronous results arrive on HVpnDelegate, which packs
 * them into a Bundle and reflectively calls vpnCallback(Bundle) on the observer saved by the
 * latest connect.
 */
package com.gardatia.sandbox.vpn;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sangfor.ssl.IVpnDelegate;
import com.sangfor.ssl.SangforAuth;

import java.lang.reflect.Method;

public class SangforHelperSdk {
    private static final String TAG = SangforHelperSdk.class.getSimpleName();
    /**
     * These are the only two values connect accepts for its type argument; each is passed
     * unchanged to SangforAuth.init.
     */
    private static final int VPN_APP = 0x1;
    private static final int VPN_SERVICE = 0x2;

    /**
     * Replaced by every connect call, including one that then fails or rejects its type; callbacks
     * are dropped while it is null.
     */
    private static Object sObserver;
    private static ApplicationWrapper baseContext;
    /**
     * Registered with SangforAuth.init in connect. Status changes are read back from the singleton
     * and forwarded to the observer, while random-code and relogin notifications are not
     * forwarded.
     */
    public static final IVpnDelegate HVpnDelegate = new IVpnDelegate() {
        public void vpnRndCodeCallback(byte[] rndCode) {
        }

        @Override
        public void vpnCallback(int status, int arg1) {
            SangforAuth instance = SangforAuth.getInstance();
            Log.w(TAG, "vpnCallback: " + status + ", " + arg1 + "status:" + instance.vpnQueryStatus() + "err:" + instance.vpnGeterr() + "sessionId:" + instance.getTwfid());
            // The argument order follows sendTosdkCall: arg1 is stored under the auth-type key,
            // the queried status under the error-code key, and the error text and session id as
            // strings.
            sendTosdkCall(status, arg1, instance.vpnQueryStatus(), instance.vpnGeterr(), instance.getTwfid());
        }

        @Override
        public void reloginCallback(int arg0, int arg1) {
            Log.d(TAG, " reloginCallback" + arg0 + "arg1" + arg1);
        }
    };

    /**
     * Returns 0 when vpnInit succeeds, -100 when it reports false, -101 for a type other than
     * VPN_APP or VPN_SERVICE, and -109 for any throw, such as a domain that is not a decimal
     * integer.
     */
    public static int connect(Context context, String url, String domain, Object observer, int type) {
        Log.w(TAG, "connect: " + url + ", port:" + domain);
        int ret = 0;
        try {
            sObserver = observer;
            // init receives this wrapper rather than the given context.
            baseContext = new ApplicationWrapper(context);
            final SangforAuth instance = SangforAuth.getInstance();
            if (VPN_APP == type) {
                instance.init(baseContext, HVpnDelegate, VPN_APP);

            } else if (VPN_SERVICE == type) {
                instance.init(baseContext, HVpnDelegate, VPN_SERVICE);
            } else {
                ret = -101;
                return ret;
            }
            int timeOut = 5;
            instance.setLoginParam("Auth.Connect.timeout", String.valueOf(timeOut));
            // ipToLong gives -1 for an unparsable address, and that value goes to vpnInit
            // unchanged.
            long hostIp = ipToLong(url);
            Integer port = Integer.valueOf(domain);
            boolean vpnInit = instance.vpnInit(hostIp, port);
            if (vpnInit) {
                ret = 0;
            } else {
                ret = -100;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ret = -109;
        }
        return ret;
    }

    /**
     * Returns 0 on success, -114 if either credential is empty, -110 when vpnLogin returns false,
     * and -119 if setting the parameters or logging in throws. randCode is not checked.
     */
    public static int loginByName(String username, String password,
                                  String randCode) {
        int ret = 0;
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ret = -114;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            instance.setLoginParam("NamePasswordAuth.name", username);
            instance.setLoginParam("NamePasswordAuth.password", password);
            instance.setLoginParam("NamePasswordAuth.svpn_rand_code", randCode);
            vpnLogin = instance.vpnLogin(1);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -119;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;
        } else {
            ret = -110;
        }

        return ret;
    }

    /**
     * Both the path and the password must be non-empty; the results are 0, -124, -120 or -129, for
     * the same cases and in the same order as loginByName.
     */
    public static int loginByCert(String certPath, String certPsw) {
        int ret = 0;
        if (TextUtils.isEmpty(certPath) || TextUtils.isEmpty(certPsw)) {
            ret = -124;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            instance.setLoginParam("CertAuth.Certs.P12File", certPath);
            instance.setLoginParam("CertAuth.Certs.PassWord", certPsw);
            vpnLogin = instance.vpnLogin(0);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -129;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;
        } else {
            ret = -120;
        }
        return ret;
    }

    /**
     * Only authType 2 sets a code and requires a non-empty smsCode; any other value calls
     * vpnLogin(3) with no parameter set. A false login gives -130 for type 2 and -131 otherwise.
     * For example, loginBySms(5, null) skips validation and yields 0 or -131.
     */
    public static int loginBySms(int authType, String smsCode) {
        int ret = 0;
        if (2 == authType && TextUtils.isEmpty(smsCode)) {
            ret = -134;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            if (2 == authType) {
                instance.setLoginParam("Message.Auth.Code", smsCode);
                vpnLogin = instance.vpnLogin(2);
                if (!vpnLogin) {
                    ret = -130;
                    return ret;
                }
            } else {
                vpnLogin = instance.vpnLogin(3);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -139;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;
        } else {
            ret = -131;
        }

        return ret;
    }

    /**
     * An empty id gives -144, a false login -140 and a throw -149.
     */
    public static int loginByHardID(String hardId) {
        int ret = 0;
        if (TextUtils.isEmpty(hardId)) {
            ret = -144;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            instance.setLoginParam("HardIdAuth.harid", hardId);
            vpnLogin = instance.vpnLogin(4);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -149;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;

        } else {
            ret = -140;
        }

        return ret;
    }

    /**
     * An empty token gives -154, a false login -150 and a throw -159.
     */
    public static int loginByToken(String token) {
        int ret = 0;
        if (TextUtils.isEmpty(token)) {
            ret = -154;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            instance.setLoginParam("Token.Auth.Code", token);
            vpnLogin = instance.vpnLogin(7);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -159;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;

        } else {
            ret = -150;
        }

        return ret;
    }

    /**
     * The value is set as the challenge reply; an empty value gives -164, a false login -160 and a
     * throw -169.
     */
    public static int loginByRadius(String radius) {
        int ret = 0;
        if (TextUtils.isEmpty(radius)) {
            ret = -164;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            instance.setLoginParam("Challenge.Auth.Reply", radius);
            vpnLogin = instance.vpnLogin(6);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -169;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;

        } else {
            ret = -160;
        }

        return ret;
    }

    /**
     * Sets the session id as a login parameter; a false login gives -170 and a throw -179.
     */
    public static int loginBySessionId(String sessionId) {
        int ret = 0;
        if (TextUtils.isEmpty(sessionId)) {
            ret = -164;
            return ret;
        }
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            instance.setLoginParam("ZkyTwfidAuth.twfid", sessionId);
            vpnLogin = instance.vpnLogin(16);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -179;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;

        } else {
            ret = -170;
        }

        return ret;
    }

    /**
     * Sets no login parameters before vpnLogin(8); returns -180 when the login reports false and
     * -189 on a throw.
     */
    public static int loginByHardIdAuth() {
        int ret = 0;
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            vpnLogin = instance.vpnLogin(8);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -189;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;

        } else {
            ret = -180;
        }
        return ret;
    }

    /**
     * Sets no login parameters before vpnLogin(9); returns -190 when the login reports false and
     * -199 on a throw.
     */
    public static int loginByHardIdCollect() {
        int ret = 0;
        boolean vpnLogin;
        try {
            SangforAuth instance = SangforAuth.getInstance();
            vpnLogin = instance.vpnLogin(9);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -199;
            return ret;
        }

        if (vpnLogin) {
            ret = 0;

        } else {
            ret = -190;
        }

        return ret;
    }

    /**
     * Returns -200 when vpnLogout reports false and -209 on a throw.
     */
    public static int logout() {
        int ret = 0;
        boolean vpnLogout;
        try {
            vpnLogout = SangforAuth.getInstance().vpnLogout();
        } catch (Throwable e) {
            e.printStackTrace();
            ret = -209;
            return ret;
        }

        if (vpnLogout) {
            ret = 0;
        } else {
            ret = -200;
        }

        return ret;
    }

    /**
     * Unlike the other wrappers this has no catch, so an error thrown by the library reaches the
     * caller.
     */
    public static int vpnStatus() {
        int status = SangforAuth.getInstance().vpnQueryStatus();
        return status;
    }


    /**
     * The keys come from IUUVpnCallbackConst, so the receiver can read the values back by the same
     * names.
     */
    private static void sendTosdkCall(int status, int authType, int errCode, String errMsg, String twfId) {
        Bundle bundle = new Bundle();
        bundle.putInt(IUUVpnCallbackConst.KEY_STATUS, status);
        bundle.putInt(IUUVpnCallbackConst.KEY_AUTH_TYPE, authType);
        bundle.putInt(IUUVpnCallbackConst.KEY_ERR_CODE, errCode);
        bundle.putString(IUUVpnCallbackConst.KEY_ERR_MSG, errMsg);
        bundle.putString(IUUVpnCallbackConst.KEY_SESSION_ID_MSG, twfId);
        sendCallback(bundle);

    }

    // The observer is an arbitrary object exposing vpnCallback(Bundle); it is invoked reflectively.
    private static void sendCallback(Bundle bundle) {
        if (null == sObserver) {
            return;
        }
        try {
            Class<?> cls = sObserver.getClass();
            // getDeclaredMethod finds only a method declared on the observer's own runtime class,
            // not one inherited from a superclass; a failed lookup or invoke is printed and
            // swallowed.
            Method declaredMethod = cls.getDeclaredMethod("vpnCallback", new Class<?>[]{Bundle.class});
            declaredMethod.invoke(sObserver, bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static long ipToLong(String strIp) {
        long[] ip = new long[4];
        if (TextUtils.isEmpty(strIp)) {
            return -1;
        }
        try {
            int position1 = strIp.indexOf(".");
            int position2 = strIp.indexOf(".", position1 + 1);
            int position3 = strIp.indexOf(".", position2 + 1);
            // With no dots at all, both position1 and position2 are -1, so the second test catches
            // it; the same holds for a missing second or third dot.
            if (position1 == 0 || position2 <= position1 || position3 <= position2) {
                return -1L;
            }
            ip[0] = Long.parseLong(strIp.substring(0, position1));
            ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
            ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
            ip[3] = Long.parseLong(strIp.substring(position3 + 1));
            return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];
        } catch (Throwable e) {
            return -1L;
        }

    }

    // Makes getApplicationContext() return the wrapped context itself.
    private static class ApplicationWrapper extends ContextWrapper {
        public ApplicationWrapper(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            return getBaseContext();
        }
    }


}
