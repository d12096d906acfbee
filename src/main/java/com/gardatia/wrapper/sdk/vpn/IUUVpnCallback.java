package com.gardatia.wrapper.sdk.vpn;

import android.os.Bundle;

/**
 * VPN回调
 */
public interface IUUVpnCallback {

    // 请求VPN服务 code
    int REQUEST_VPN_SERVICE = 1;

    // 证书登录
    int AUTH_TYPE_CERTIFICATE = 0;
    // USERNAME_PASSWD(用户名 + 密码)
    int AUTH_TYPE_PASSWORD = 1;
    // SMS(手机 + 验证码)
    int AUTH_TYPE_SMS = 2;
    // 本机短信登录
    int AUTH_TYPE_SMS1 = 3;
    // HARDID(硬件特征码登录)
    int AUTH_TYPE_HARDID = 4;
    // LDAP(用户名 + 密码)
    int AUTH_TYPE_RADIUS = 6;
    // OTPTOKEN(验证码)
    int AUTH_TYPE_TOKEN = 7;
    // 提交硬件特征码认证
    int AUTH_TYPE_HARDID_AUTH = 8;
    // 设置硬件特征码(采集)(用户名 + 密码)
    int AUTH_TYPE_HARDID_COLLECT = 9;
    // 智能双因子认证
    int AUTH_TYPE_TWFID = 16;
    // NONE
    int AUTH_TYPE_NONE = 17;
    // AUTH_INIT
    int AUTH_TYPE_INIT = -1000;
    // 服务端登录失败 注意:有这个值的时候, 结合其它错误信息使用.
    int AUTH_TYPE_FAIL = -1;

    // VPN SERVICE 隧道连接成功
    int AUTH_TYPE_VPN_SERVICE_TUNNEL_OK = 100;

    // bundle key, 登录错误时返回错误提示(此处错误是客户端结合网络判断之后的错误, 可以直接提示给客户查看)
    String KEY_ERR_MSG = "errMsg";
    // bundle key, 登录失败时可根据具体错误码定位错误
    String KEY_ERR_CODE = "errCode";
    // bundle key, 可用于提示登录的 VPN 状态, 自行提示给客户看或者作为流程, 具体参见 AUTH_* 值
    String KEY_SESSION_ID_MSG = "sessionMsg";
    // bundle key, 登录过程中状态变更, 结合VPN_STATUS_* 查看处理
    String KEY_STATUS = "status";

    // 使用服务端那边提供的需要登录的类型
    String KEY_AUTH_TYPE = "authType";


    // vpn未开启
    int RESULT_VPN_NONE = 0;
    // 连接成功(IP和端口可以使用)
    int RESULT_VPN_INIT_SUCCESS = 1;
    // 连接VPN服务器失败
    int RESULT_VPN_INIT_FAIL = -2;
    // 认证成功
    int RESULT_VPN_AUTH_SUCCESS = 2;
    // 已登出
    int RESULT_VPN_AUTH_LOGOUT = 3;
    // 登录被取消(如手动退出, 或虚拟网卡被禁止使用), 这里认为是不需要连接vpn操作
    int RESULT_VPN_AUTH_CANCEL = 4;
    // 认证失败或VPNService建立失败
    int RESULT_VPN_AUTH_FAIL = -1;
    // VPN服务已经启动了(最终态)
    int RESULT_VPN_VPN_SERVICE_SUCCESS = 5;
    // VPN服务启动失败(认证成功后, VPNService建立失败)
    int RESULT_VPN_SERVICE_FAIL = -3;
    // VPN服务启动失败, 该情况严重, 需要检查网络和流程
    int RESULT_VPN_SERVICE_FATAL = -4;
    // VPN服务启动失败, 触发用户重新登录
    int RESULT_VPN_SERVICE_RELOGIN = -5;
    // VPN服务启动失败, 请重启下程序之后再试
    int RESULT_VPN_SERVICE_SHOULD_REBOOT = -6;

    // vpn未开启
    int VPN_STATUS_UNSTART = 0;
    // url init post中
    int VPN_STATUS_INITING = 1;
    // url init 成功
    int VPN_STATUS_INIT_OK = 2;
    // 认证中, 可以提示客户去输入验证码等
    int VPN_STATUS_LOGINING = 3;
    // 认证重连中
    int VPN_STATUS_RELOGIN = 4;
    // 认证成功, 准备建立虚拟网卡
    int VPN_STATUS_AUTH_OK = 5;
    // 正在退出
    int VPN_STATUS_EXITING = 6;
    // 异常处理线程异常退出
    int VPN_STATUS_ERR_THREAD = 7;
    // 登出
    int VPN_STATUS_LOGOUT = 8;
    // 重新连接时超时
    int VPN_STATUS_TIME_OUT = 9;
    // 询问vpn状态时返回错误
    // 1. vpn库未初始化
    // 2. 容器库与vpn库版本不一致
    int VPN_STATUS_QUERY_ERR = 10;
    // 取消中(login)
    int VPN_STATUS_CANCELING = 11;

    // 在线
    int VPN_STATUS_ONLINE = 12;
    // 离线
    int VPN_STATUS_OFFLINE = 13;

    /**
     * VPN 状态回调, 但是不一定在主线程回调
     *
     * @param bundle
     */
    void vpnCallback(Bundle bundle);
}
