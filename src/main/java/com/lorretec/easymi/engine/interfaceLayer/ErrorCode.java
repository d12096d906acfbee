/*
 * Collects int result codes, where 0 means success and the failures are grouped by range. The
 * ranges are -1 to -8 for general errors, -100 to -103 for login, -201 to -210 for downloads, and
 * -9400 to -9402 for JSON handling. HttpServer.send sets COMM2SERVER_ERROR both for a reply that
 * is not 200 and for any exception.
 */
package com.lorretec.easymi.engine.interfaceLayer;

/**
 * Callers compare results by value, so a new code must not reuse a number in use.
 * CHAT_GROUP_MANAGE_PERSON_NOT_IN_GROUP is positive (301), so a test that treats only negative
 * values as errors would count it as success.
 */
public class ErrorCode {

    /**
     * Success
     */
    public static final int SUCC = 0;
    /**
     * 网络无连接错误
     */
    public static final int NO_CONNECT = -1;
    /**
     * 系统错误
     */
    public static final int SYSTEM_ERROR = -2;
    /**
     * 与服务器通信失败
     */
    public static final int COMM2SERVER_ERROR = -3;
    /**
     * 未找到索引服务器地址
     */
    public static final int NO_INDEX_ENDPOINT = -5;
    /**
     * 由脱机状态转换为联机状态失败
     */
    public static final int NOT_ONLINE_LOGIN = -4;
    /**
     * Sits in the general range, between NO_INDEX_ENDPOINT and IMEI_AUTHOR_ERROR.
     */
    public static final int FILE_IO_ERROR = -6;
    /**
     * IMEI未授权
     */
    public static final int IMEI_AUTHOR_ERROR = -7;
    /**
     * IMEI与预设授权的imei不匹配
     */
    public static final int IMEI_PERMISS_ERR = -8;


    // =================================================
    // 用户身份验证、登录有关错误ID
    // =================================================


    /**
     * 超出最大密码错误次数，用户被锁定
     */
    public static final int USER_EXCEED_PWD_ERRORTIMES = -100;
    /**
     * 用户不存在
     */
    public static final int USER_NOT_EXISTS = -101;
    /**
     * 用户密码错误
     */
    public static final int USER_PWD_ERROR = -102;
    /**
     * 超出最后由聯網狀態登錄的時間
     */
    public static final int USER_EXCEED_LAST_ONLINELOGIN__TIME = -103;


    /**
     * 请求结果超时，尚未收到服务器返回的应答请求
     */
    public static final int SERVER_RESULT_TIMEOUT = -201;

    /**
     * 接收到请求，存储目标为空
     */
    public static final int DOWNLOAD_TARGET_IS_EMPTY = -202;


    /**
     * 下载与所保存文件大小不一致
     */
    public static final int DOWNLOAD_TARGET_SIZE_CHANGE = -203;

    /**
     * 不允许下载
     */
    public static final int CAN_NOT_DOWNLOAD = -210;


    // =================================================
    // JSON请求与应答有关错误
    // =================================================

    /**
     * 解析请求返回的json数据失败
     */
    public static final int PARSE_RSP_JSON_FAILED = -9401;
    /**
     * 解析json数据构建Response对象失败
     */
    public static final int NEW_RSP_FAILED = -9402;

    /**
     * 响应内容UTF8解码失败
     */
    public static final int CONTENT_UTF8_DEOCDE_ERROR = -9400;


    // =================================================
    // 聊天群组有关错误
    // =================================================

    /**
     * 管理员权限错误,不在群组中
     */
    public static final int CHAT_GROUP_MANAGE_PERSON_NOT_IN_GROUP = 301;

}
