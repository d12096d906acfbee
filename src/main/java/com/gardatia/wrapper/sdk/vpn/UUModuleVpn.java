/*
 * Wraps a VPN helper SDK behind methods that check their arguments, call the SDK and turn any
 * thrown failure into a fixed negative return code. connect calls the SDK class directly and hands
 * it the caller's callback. Every login, logout and status method instead looks up the same class,
 * and a method on it by name, through reflection on each call. Empty required strings or a null
 * observer raise a RuntimeException before any SDK call, and that exception is not caught here.
 * Each method owns a distinct failure code, from -1 for connect down to -12 for getStatus, so a
 * caller can tell which wrapper failed.
 */
package com.gardatia.wrapper.sdk.vpn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gardatia.sandbox.vpn.SangforHelperSdk;

import java.lang.reflect.Method;

public class UUModuleVpn {

    private static final String TAG = "UUModuleVpn";
    /**
     * vpn的业务回调
     */
    private static IUUVpnCallback mObserver;

    /**
     * Read only by connect, which passes it to the SDK; the reflective methods never use it.
     */
    private final Context mCtx;

    /**
     * 仅当作app的vpn
     */
    public static final int VPN_APP = 1;
    /**
     * 当作服务的vpn
     */
    public static final int VPN_SERVICE = 2;


    /**
     * Every reflective wrapper resolves this name with Class.forName, so it must name the same
     * class that connect calls directly, or the two paths would reach different code.
     */
    private static final String sVcls = "com.gardatia.sandbox.vpn.SangforHelperSdk";

    public UUModuleVpn(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * @param ip       虚拟IP(如: 172.23.1.1)
     * @param port     虚拟端口(如: 28443)
     * @param observer 状态回调
     * @param appOrSrv {@link #VPN_APP} or {@link #VPN_SERVICE}
     * @return SDK返回的结果码, 出现异常时返回 -1
     */
    public int connect(String ip, String port, IUUVpnCallback observer, int appOrSrv) {
        Log.d(TAG, "ip: "+ip+", port: "+port);
        // TextUtils.isEmpty treats both null and "" as empty, so an ip of "" or a null port throws
        // here and the SDK is never reached.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || observer == null) {
            throw new RuntimeException(TAG + "connect invalid argument");
        }

        int retCode = 0;
        try {
            // appOrSrv is forwarded unchecked, so values other than VPN_APP or VPN_SERVICE reach
            // the SDK as they are.
            retCode = SangforHelperSdk.connect(mCtx, ip, port, observer, appOrSrv);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable from the SDK call, Errors included, is printed and mapped to -1
            // instead of propagating to the caller.
            retCode = -1;
        }
        return retCode;
    }

    /**
     * 通过定制密码认证;
     *
     * @param authInfo
     * - 根据不同的 authType 需要本参数需要传递身份信息(形式 json:{"authInfo":"userName:password"})
     * - 當authType = 3 時, 需要提交xToken的值(形式 json:
     *          {"xToken":"<x-token>"}
     *          或者 {"authInfo":"userName:password"}备用信息)
     * @param aaaInfo 认证信息
     */
    public int loginByName(String authInfo, String aaaInfo, String xToken) {
        // xToken is not checked and goes to the SDK as given, null included.
        if (TextUtils.isEmpty(authInfo) || TextUtils.isEmpty(aaaInfo)) {
            throw new RuntimeException(TAG + "loginByName invalid argument");
        }
        int ret = 0;
        try {
            // The class and the method are resolved again on every call; nothing is cached between
            // calls.
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByName",
                    String.class, String.class, String.class);
            // The Class object is passed as the receiver, so the target must be a static method;
            // the (int) cast unboxes the result, and a null or non-Integer return throws and lands
            // in the catch below.
            ret = (int) uHandshake.invoke(vCls, authInfo, aaaInfo, xToken);

        } catch (Throwable e) {
            e.printStackTrace();
            // Lookup failures such as a missing class or method, access errors, and exceptions
            // thrown inside the SDK method all collapse to -2.
            ret = -2;
        }
        return ret;
    }

    /**
     * 客户端证书登录/更新 当已经存在证书在客户端时, 直接传递 null 即可, 否则需要传递该证书字节
     *
     * @param certPath
     * @param aaaInfo  certPath不为空时需要密码, 否则使用证书密码(如果有证书)
     * @return 0 表示当前调用成功, 确认TX提交是否成功查看 OnSangforVpnListener::onValue
     */
    public int loginByCert(String certPath, String aaaInfo) {
        // certPath may be null when a certificate already exists; aaaInfo is required only when
        // certPath is given.
        if (!TextUtils.isEmpty(certPath) && TextUtils.isEmpty(aaaInfo)) {
            // Example: certPath "a.p12" with aaaInfo "" throws here, while certPath null with
            // aaaInfo null passes the check and both nulls are forwarded.
            throw new RuntimeException(TAG + "loginByCert invalid argument");
        }
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByCert",
                    String.class, String.class);
            ret = (int) uHandshake.invoke(vCls, certPath, aaaInfo);

        } catch (Throwable e) {
            e.printStackTrace();
            // -3 marks a failed certificate login call, whatever the cause.
            ret = -3;
        }
        return ret;
    }

    /**
     * 短信验证登录
     *
     * @param authType SANGFOR_LOGIN_TYPE_SMS 远程发送, SANGFOR_LOGIN_TYPE_SMS1 本机发送
     * @param aaaInfo  提交的信息json格式: {"authInfo":"校验码"}
     * @return 0 表示成功
     */
    public int loginBySms(int authType, String aaaInfo) {
        if (TextUtils.isEmpty(aaaInfo)) {
            throw new RuntimeException(TAG + "loginBySms invalid argument");
        }
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginBySms", int.class, String.class);
            // authType is boxed for invoke and matches the int.class parameter; it is not checked
            // to be AUTH_TYPE_SMS or AUTH_TYPE_SMS1.
            ret = (int) uHandshake.invoke(vCls, authType, aaaInfo);

        } catch (Throwable e) {
            e.printStackTrace();
            // -4 marks a failed SMS login call.
            ret = -4;
        }

        return ret;
    }

    /**
     * 硬件特征码重连登录
     *
     * @param aaaInfo json: {"key":"xxx"}(formatA)|{"key":"xxx","passwd":"xxx"}
     *                当服务端不需要设备码绑定验证时, 可以直接传递"{}"
     * @return 0 表示成功
     */
    public int loginByHardID(String aaaInfo) {
        if (TextUtils.isEmpty(aaaInfo)) {
            throw new RuntimeException(TAG + "loginByHardID invalid argument");
        }
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByHardID", String.class);
            // The JSON string is forwarded verbatim; "{}" is not empty, so it passes the check
            // above.
            ret = (int) uHandshake.invoke(vCls, aaaInfo);

        } catch (Throwable e) {
            e.printStackTrace();
            // -5 marks a failed hardware-ID login call.
            ret = -5;
        }

        return ret;
    }

    /**
     * token登录
     *
     * @param aaaInfo json格式: {"authInfo":"token"}
     * @return 0 表示成功, 其他失败
     */
    public int loginByToken(String aaaInfo) {
        if (TextUtils.isEmpty(aaaInfo)) {
            throw new RuntimeException(TAG + "loginByToken invalid argument");
        }
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByToken", String.class);
            ret = (int) uHandshake.invoke(vCls, aaaInfo);

        } catch (Throwable e) {
            e.printStackTrace();
            // -6 marks a failed token login call.
            ret = -6;
        }
        return ret;
    }

    /**
     * 通过VPNSDK获取的SessionID来恢复当前状态为在线状态, 避免客户端被系统杀死后的当前的VPN状态
     *
     * @param sesJson json格式: [{"sessionid":"val"}]
     * @return 0 表示 TX 简单校验成功, 请查看 OnSangforVpnListener::onValue
     */
    public int loginBySessionId(String sesJson) {
        if (TextUtils.isEmpty(sesJson)) {
            throw new RuntimeException(TAG + "loginBySessionId invalid argument");
        }
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginBySessionId", String.class);
            ret = (int) uHandshake.invoke(vCls, sesJson);

        } catch (Throwable e) {
            e.printStackTrace();
            // -7 marks a failed session restore call.
            ret = -7;
        }
        return ret;
    }

    /**
     * radius(LDAP/AD)认证
     *
     * @param aaaInfo json格式: {"authInfo":"userName:password"}
     * @return 0 表示成功
     */
    public int loginByRadius(String aaaInfo) {
        if (TextUtils.isEmpty(aaaInfo)) {
            throw new RuntimeException(TAG + "loginByRadius invalid argument");
        }
        int ret = 0;

        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByRadius", String.class);
            ret = (int) uHandshake.invoke(vCls, aaaInfo);

        } catch (Throwable e) {
            e.printStackTrace();
            // -8 marks a failed RADIUS login call.
            ret = -8;
        }
        return ret;
    }

    /**
     * 硬件码认证
     *
     * @return 0 表示成功
     */
    public static int loginByHardIdAuth() {
        // Static, unlike the other login methods, so it needs no instance or Context and can be
        // called without first building an object.
        int ret = 0;

        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByHardIdAuth");
            ret = (int) uHandshake.invoke(vCls);

        } catch (Throwable e) {
            e.printStackTrace();
            ret = -9;
        }
        return ret;
    }

    /**
     * 事先设置硬件特征码 ---> 硬件码采集
     *
     * @return 0 表示成功
     */
    public static int loginByHardIdCollect() {
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("loginByHardIdCollect");
            ret = (int) uHandshake.invoke(vCls);

        } catch (Throwable e) {
            e.printStackTrace();
            // -10 marks a failed hardware-ID collection call.
            ret = -10;
        }
        return ret;
    }

    /**
     * 注销当前账号
     *
     * @return 0 表示退出过程很顺利, 继续后续动作
     */
    public int logout() {
        int ret = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("logout");
            ret = (int) uHandshake.invoke(vCls);

        } catch (Throwable e) {
            e.printStackTrace();
            // -11 marks a failed logout call.
            ret = -11;
        }
        return ret;
    }

    /**
     * 获取当前VPN状态, vpn是否在线, 或者是否初始化过。可以定期的查询。
     * 说明：主动地查询当前TX状态, 返回值对应回调TX枚举定义，具体功能参考回调返回
     *
     * @return 0 VPN_STATUS_UNSTART VPN 未开启(或者是未初始化过), 这个状态等同于 VPN_STATUS_LOGOUT
     * VPN_STATUS_INIT_OK 初始化过了(可以登录了)
     * VPN_STATUS_LOGINING 登录已经确认, 后续需要等待虚拟网卡的建立完成
     * VPN_STATUS_AUTH_OK VPN服务已经启动成功, 表示当前已经在线了
     * VPN_STATUS_LOGOUT VPN已经请求logout了, 该状态应该是马上 VPN_STATUS_UNSTART
     * VPN_STATUS_QUERY_ERR 询问vpn状态时返回错误, 其中包含:
     * 1. vpn库未初始化
     */
    public int getStatus() {
        int status = 0;
        try {
            Class<?> vCls = Class.forName(sVcls);
            Method uHandshake = vCls.getDeclaredMethod("vpnStatus");
            // The SDK method looked up here is named vpnStatus; its result is meant to match the
            // VPN_STATUS_* values in IUUVpnCallback.
            status = (int) uHandshake.invoke(vCls);

        } catch (Throwable e) {
            e.printStackTrace();
            // -12 lies outside the VPN_STATUS_* range of 0 to 13, so a failed query cannot be
            // mistaken for a real status.
            status = -12;
        }
        return status;
    }
}
