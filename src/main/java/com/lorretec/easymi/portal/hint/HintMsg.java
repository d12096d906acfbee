/*
 * Maps numeric error codes to localized hint strings shown to the user. init must run with a
 * Context before getHint, because it fills the shared static map from string resources and sets
 * the fallback message; until then every lookup falls back to an empty string. getHint looks up
 * the error code alone and ignores the operation, and it appends the code in brackets except for
 * two codes.
 */
package com.lorretec.easymi.portal.hint;

import android.content.Context;

import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码提示信息
 * 
 */
public class HintMsg {
    /**
     * Operation IDs for getHint's first parameter; getHint's result does not depend on them.
     */
    public static final int OP_GETAUTHCODE = 10000; // 获取授权码
    public static final int OP_DEVICEAUTH = 10001; // 设备鉴权
    public static final int OP_ONLINELOGIN = 20001; // 在线登录
    public static final int OP_OFFLINELOGIN = 20002; // 离线登录
    public static final int OP_MODIFYPWD = 20003; // 修改密码
    public static final int OP_CHANGE2ONLINE = 20004; // 离线切换在线
    public static final int OP_CHANGE2OFFLINE = 20005; // 在线切换离线
    public static final int OP_USER_REGISTER = 20006; // 用户注册

    /**
     * Static and shared by all callers; init clears it and refills it, so calling init again with
     * another Context reloads every string.
     */
    private static Map<Integer, String>  operDefaultMsgMap = new HashMap<Integer, String>(); // 默认提示信息map
    private static HintMsg        instance         = new HintMsg();                                                  // 为实现单例

    /**
     * Fallback for any code missing from the map; it stays empty until init runs.
     */
    String defaultErrorMsg = "";                                                                                    // 终端未定义错误码处理
    private HintMsg() {

    }

    public static HintMsg getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Clearing first means the map holds exactly the codes below after each init.
        operDefaultMsgMap.clear();

        operDefaultMsgMap.put(-1, context.getResources().getString(R.string.m01_login_result_n1));
        operDefaultMsgMap.put(-3, context.getResources().getString(R.string.m01_login_result_n3));
        operDefaultMsgMap.put(-100, context.getResources().getString(R.string.m01_login_result_n100));
        operDefaultMsgMap.put(-101, context.getResources().getString(R.string.m01_login_result_n101));
        operDefaultMsgMap.put(-102, context.getResources().getString(R.string.m01_login_result_n102));
        operDefaultMsgMap.put(-103, context.getResources().getString(R.string.m01_login_result_n103));
        operDefaultMsgMap.put(-999, context.getResources().getString(R.string.m01_login_result_n999));
        operDefaultMsgMap.put(226, context.getResources().getString(R.string.m01_login_result_226));
        operDefaultMsgMap.put(301, context.getResources().getString(R.string.m01_login_result_301));
        operDefaultMsgMap.put(305, context.getResources().getString(R.string.m01_login_result_305));
        operDefaultMsgMap.put(310, context.getResources().getString(R.string.m01_login_result_310));
        operDefaultMsgMap.put(325, context.getResources().getString(R.string.m01_login_result_325));
        operDefaultMsgMap.put(326, context.getResources().getString(R.string.m01_login_result_326));
        operDefaultMsgMap.put(331, context.getResources().getString(R.string.m01_login_result_331));
        operDefaultMsgMap.put(340, context.getResources().getString(R.string.m01_login_result_340));
        // 设备鉴权
        operDefaultMsgMap.put(101, context.getResources().getString(R.string.m01_login_result_101));
        operDefaultMsgMap.put(102, context.getResources().getString(R.string.m01_login_result_102));

        // 短信验证错误码处理
        operDefaultMsgMap.put(901, context.getResources().getString(R.string.m01_str_user_sms_check_erro_901));
        operDefaultMsgMap.put(902, context.getResources().getString(R.string.m01_str_user_sms_check_erro_902));
        operDefaultMsgMap.put(903, context.getResources().getString(R.string.m01_str_user_sms_check_erro_903));
        operDefaultMsgMap.put(904, context.getResources().getString(R.string.m01_str_user_sms_check_erro_904));

        // 验证码错误码处理
        operDefaultMsgMap.put(329, context.getResources().getString(R.string.m01_str_user_token_erro_329));
        operDefaultMsgMap.put(330, context.getResources().getString(R.string.m01_str_user_token_erro_330));

        // 账号绑定错误码处理
        operDefaultMsgMap.put(332, context.getResources().getString(R.string.m01_str_user_sms_bind_erro_332));
        operDefaultMsgMap.put(333, context.getResources().getString(R.string.m01_str_user_sms_bind_erro_333));
        operDefaultMsgMap.put(334, context.getResources().getString(R.string.m01_str_user_sms_bind_erro_334));

        // Loaded last; getHint returns this for any code it cannot find in the map.
        defaultErrorMsg = context.getResources().getString(R.string.m01_login_result_core_inner_error);
    }

    /**
     * 获取提示信息
     * 
     * @param operation
     *            - 操作ID
     * @param errorCode
     *            - 错误码
     * @return
     */
    public String getHint(int operation, int errorCode) {
        // Example: getHint(OP_ONLINELOGIN, 326) returns the 326 string followed by "[326]", and an
        // unmapped code such as 500 returns the fallback followed by "[500]".
        String defaultMsg = operDefaultMsgMap.get(errorCode);
        // Codes 310 and 301 return the message alone, without the bracketed code.
        if (errorCode == 310 || errorCode == 301) {
            return defaultMsg == null ? defaultErrorMsg : defaultMsg;
        } else {
            return (defaultMsg == null ? defaultErrorMsg : defaultMsg) + "[" + errorCode + "]";
        }
    }
}
