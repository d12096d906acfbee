/*
 * Holds a user's account data, login preferences and login type, and moves them between Android
 * components as a Parcel. The Parcel constructor and writeToParcel must handle the same fields in
 * the same order: id, name, password, last login time, real name, staff number, email, phone,
 * registration date, server status, three preference flags as 0/1 ints, then the login type. The
 * display login name, the password hash, the last online login time and the visitor name are not
 * parcelled, so they come back at their defaults. setPassWord keeps passWord2 as the MD5 hex of
 * the plain password.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;

public class User implements Parcelable {
    /**
     * Delegates to the Parcel constructor; newArray only allocates the array Parcelable asks for.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {

        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    /** 用户ID */
    private int userId;
    /** 用户名 */
    private String userName;
    /** 用户登录的时候用户界面输入的用户名，区别于 getUserName */
    private String loginNameForShow="";
    /** 密码 */
    private String passWord;
    /** 密码的MD5值 */
    private String passWord2;
    /** 用户中文名 */
    private String userRealName;
    /** 工号 */
    private String staffNo;
    /** 邮箱 */
    private String email;
    /** 手机号 */
    private String phone;
    /** 注册日期 */
    private String regDate;
    /** 帐号状态 */
    private String serverStatus;
    /** 上次登录时间 */
    private String lastLoginTime;
    //上次联网并且鉴权成功的登录时间
    private String lastOnlineLoginTime;
    //被登录时的登录者名字
    private String loginVisitor;
    /** 是否保存密码 */
    private boolean isSavePassWord;
    /** 是否自动登录 */
    private boolean autoLogin;
    /** 是否记住用户名 */
    private boolean isRememberUSerName;
    /** 登录类型 */
    private LoginType loginType;

    /**
     * loginNameForShow starts as the empty string; the other reference fields start null, the
     * flags false, and loginType null.
     */
    public User() {
        super();
    }

    /**
     * Assigns passWord directly rather than through setPassWord, so passWord2 stays null on an
     * unparcelled user even though the password arrives.
     */
    public User(Parcel in) {
        super();
        userId = in.readInt();
        userName = in.readString();
        passWord = in.readString();
        lastLoginTime = in.readString();
        userRealName = in.readString();
        staffNo = in.readString();
        email = in.readString();
        phone = in.readString();
        regDate = in.readString();
        serverStatus = in.readString();
        // Any int other than 1 reads as false, which matches the 1/0 values writeToParcel writes.
        isSavePassWord = in.readInt() == 1;
        autoLogin = in.readInt() == 1;
        isRememberUSerName = in.readInt() == 1;
        // 0 maps to OFFLINE_LOGIN and any other value to ONLINE_LOGIN. Because writeToParcel
        // writes 1 for anything that is not OFFLINE_LOGIN, a null loginType comes back as
        // ONLINE_LOGIN.
        loginType = in.readInt() == 0 ? LoginType.OFFLINE_LOGIN
                : LoginType.ONLINE_LOGIN;
    }

    public String getLoginNameForShow() {
        return loginNameForShow;
    }
    public void setLoginNameForShow(String loginNameForShow) {
        this.loginNameForShow = loginNameForShow;
    }

    public String getUserRealName() {
        return userRealName;
    }

    /**
     * Returns the same flag as isRemUserName.
     */
    public boolean getememberUSerName() {
        return isRememberUSerName;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastOnlineLoginTime() {
        return lastOnlineLoginTime;
    }

    public void setLastOnlineLoginTime(String lastOnlineLoginTime) {
        this.lastOnlineLoginTime = lastOnlineLoginTime;
    }

    public String getLoginVisitor() {
        return loginVisitor;
    }

    public void setLoginVisitor(String loginVisitor) {
        this.loginVisitor = loginVisitor;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
        try {
            // The hex digest goes into passWord2. If hashing throws, the error is only logged at
            // debug level and passWord2 keeps its previous value, so it may no longer match
            // passWord.
            this.passWord2 = MD5.getHexMD5Str(passWord);

        } catch (Exception e) {
            Log.debug("Engine.User", "", e);
        }
    }

    public String getPassWord2() {
        return passWord2;
    }

    /**
     * Sets the hash alone and leaves passWord untouched, so after this call passWord2 need not be
     * the MD5 of passWord.
     */
    public void setPassWord2(String passWord2) {
        this.passWord2 = passWord2;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public boolean isSavePassWord() {
        return isSavePassWord;
    }

    public boolean isRemUserName() {
        return isRememberUSerName;
    }

    public void setSavePassWord(boolean isSavePassWord) {
        this.isSavePassWord = isSavePassWord;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setRememberUSerName(boolean isRememberUSerName) {
        this.isRememberUSerName = isRememberUSerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(passWord);
        dest.writeString(lastLoginTime);
        dest.writeString(userRealName);
        dest.writeString(staffNo);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(regDate);
        dest.writeString(serverStatus);
        dest.writeInt(isSavePassWord ? 1 : 0);
        dest.writeInt(autoLogin ? 1 : 0);
        dest.writeInt(isRememberUSerName ? 1 : 0);
        // Written after the three flags to match the read order in the Parcel constructor.
        dest.writeInt(loginType == LoginType.OFFLINE_LOGIN ? 0 : 1);
    }

    public enum LoginType {
        ONLINE_LOGIN, OFFLINE_LOGIN
    }

    /**
     * Adds NO_USER to the two login cases that LoginType has; the two enums are separate types
     * with no conversion between them in this class.
     */
    public enum UserState {
        NO_USER, ONLINE_LOGIN, OFFLINE_LOGIN
    }

    public enum PCState {
        UNKNOWN, ONLINE, OFFLINE
    }

    /**
     * 用户状态切换原因
     */
    public enum StateChangeReason {
        User,
        Network,
        Server,
        Timeout,
        PwdError,
        LicenseExpired,
        UserLeave,        //主动离开
        INTERNAL_ERROR,
        WHITE_LIST_ERR,
        LOGIN_OVER_TIMES_ERR,
        USER_NOT_BIND,
        SCANcode_TOKEN_Expireed, // 扫码token过期
        SCANcode_TOKEN_invalid,  // 扫码token无效或者执行该token出错
        PwdExpired,
        UserBeenUnBinded,
        ThridAuthFailed //第三方访问鉴权失败
    }

}
