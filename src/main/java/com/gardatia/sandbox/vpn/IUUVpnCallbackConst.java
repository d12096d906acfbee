/*
 * Shared constants: the Bundle keys under which VPN callbacks are delivered, plus integer result
 * codes and authentication-type codes.
 */
package com.gardatia.sandbox.vpn;

public interface IUUVpnCallbackConst {
    /**
     * SangforHelperSdk.sendTosdkCall writes all five keys; status, authType and errCode hold ints,
     * while errMsg and sessionMsg hold strings.
     */
    String KEY_STATUS = "status";
    String KEY_AUTH_TYPE = "authType";
    String KEY_ERR_CODE = "errCode";
    String KEY_ERR_MSG = "errMsg";
    String KEY_SESSION_ID_MSG = "sessionMsg";

    int REQUEST_VPN_SERVICE = 1;
    int RESULT_VPN_NONE = 0;
    int RESULT_VPN_INIT_SUCCESS = 1;
    int RESULT_VPN_AUTH_SUCCESS = 2;
    int RESULT_VPN_AUTH_LOGOUT = 3;
    int RESULT_VPN_AUTH_CANCEL = 4;
    int RESULT_VPN_VPN_SERVICE_SUCCESS = 5;


    int RESULT_VPN_AUTH_FAIL = -1;
    int RESULT_VPN_INIT_FAIL = -2;
    int RESULT_VPN_SERVICE_FAIL = -3;
    int RESULT_VPN_SERVICE_FATAL = -4;
    int RESULT_VPN_SERVICE_RELOGIN = -5;
    int RESULT_VPN_SERVICE_SHOULD_REBOOT = -6;

    /**
     * Some of these values equal the literals the login wrappers pass to vpnLogin, for example 1
     * for name and password and 0 for certificate.
     */
    int AUTH_TYPE_CERTIFICATE = 0;
    int AUTH_TYPE_PASSWORD = 1;
    int AUTH_TYPE_SMS = 2;
    int AUTH_TYPE_SMS1 = 3;
    int AUTH_TYPE_NONE = 17;

    int AUTH_TYPE_HARDID = 4;
    int AUTH_TYPE_RADIUS = 6;
    int AUTH_TYPE_TOKEN = 7;

    int AUTH_TYPE_INIT = -1000;
    int AUTH_TYPE_FAIL = -1;


}
