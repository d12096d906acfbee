package com.lorretec.easymi.engine.interfaceLayer;

import KK.AuthResponse;

import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

import java.util.Map;

/**
 * User accounts, login state and credentials. The login calls report their outcome asynchronously
 * through DEngineCallBack.
 */
public interface UserManagerInterface {
    /**
     * 获取所有用户
     *
     * @return
     */
    User[] getUsers();


    /**
     * 退出登录
     *
     * @param callBack
     */
    void logout(DEngineCallBack callBack);

    /**
     * 获取当前登录用户
     *
     * @return
     */
    User getCurrUser();

    /**
     * 用户是否自动登录
     *
     * @return
     */
    boolean getAutoLogin();

    /**
     * 设置自动登录
     *
     * @param auto
     */
    void setUserAutoLogin(boolean auto);

    /**
     * 设置自动登录
     *
     * @param user
     * @param auto
     */
    void setUserAutoLogin(String user, boolean auto);


    /**
     * 获取用户PC端状态
     *
     * @return
     */
    User.PCState getUserPCState();

    /**
     * 获取用户状态
     *
     * @return
     */
    User.UserState getUserState();


    /**
     * 联机登录
     *
     * @param user     用户实例
     * @param callBack 回调
     */
    void loginOnline(User user, DEngineCallBack callBack);


    /**
     * 登录
     *
     * @param user     用户实例
     * @param callBack 回调
     */
    void loginOffline(User user, DEngineCallBack callBack);

    /**
     * 踢掉已经在线的PC
     */
    int kickPCOffline();

    /**
     * 获取登录令牌
     *
     * @return
     */
    Map<String, String> getUserTokens();

    /**
     * 用户账户认证
     *
     * @param userName 用户名
     * @param password 明文密码
     * @return
     */
    AuthResponse userAccount(String userName, String password);


    /**
     * 根据用户名获取用户ID
     *
     * @param username 用户名
     * @return
     */
    int getUserIdByName(String username);


    /**
     * 由脱机状态切换到在线。
     *
     * @param callBack
     */
    void change2OnlineLogin(DEngineCallBack callBack);

    /**
     * 由联机状态切换到脱机。
     *
     * @param callBack
     */
    void change2OfflineLogin(DEngineCallBack callBack);



    /**
     * 根据UserID查找用户实例
     *
     * @param userID
     * @return
     */
    User getUserByID(int userID);


    /**
     * 校验密码
     *
     * @param userName 用户名
     * @param password 密码
     * @return true 校验通过
     */
    boolean checkUserPassword(String userName, String password);

    /**
     * 生成oauth密码
     *
     * @param username
     * @param password
     * @return
     */
    String generateOauthPassWord(String username, String password, String imei, String pwdType);

    /**
     * 设备解绑请求
     *
     * @param userId 用户ID
     * @param deviceId 设备ID
     * @return
     */
    int unbindDevice(int userId, int deviceId);
}
