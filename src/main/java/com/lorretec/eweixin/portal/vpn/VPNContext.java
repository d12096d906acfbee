/*
 * Carries VPN connection details and screen flags between the VPN screen and its caller. These are
 * the host, port, account and password, whether to log in at once, which fields may be edited,
 * whether the credentials are masked, and a hint text. It holds no logic beyond getters and
 * setters.
 */
package com.lorretec.eweixin.portal.vpn;

/**
 * 用于 VPN 接口进行信息交流的对象Bean
 */
public class VPNContext {

    //是否自动登录，如果为 true，则请立即发起登录请求
    private boolean autoAuth = false;
    //VPN 地址
    private String host;
    //VPN 端口
    private String port;
    //用户名
    private String userName;
    //密码
    private String passWord;
    //是否允许编辑VPN地址
    private boolean hostEditable;
    //是否保护隐私，如果是，请将 userName 和 passWord 信息以密文方式展示
    private boolean infoProtected;
    //是否允许编辑账号
    private boolean accountEditable = true;
    //密码是否允许编辑
    private boolean passwordEditable = true;
    //提示信息
    private String hint = "";

    /**
     * autoAuth starts false, so a caller that never sets it gets no immediate login request.
     */
    public boolean isAutoAuth() {
        return autoAuth;
    }

    public void setAutoAuth(boolean autoAuth) {
        this.autoAuth = autoAuth;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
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
    }

    /**
     * hostEditable has no initializer, so it starts false, while account and password editing
     * start as allowed.
     */
    public boolean isHostEditable() {
        return hostEditable;
    }

    public void setHostEditable(boolean hostEditable) {
        this.hostEditable = hostEditable;
    }

    public boolean isInfoProtected() {
        return infoProtected;
    }

    public void setInfoProtected(boolean infoProtected) {
        this.infoProtected = infoProtected;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * accountEditable starts true and stays so unless a caller sets it false.
     */
    public boolean isAccountEditable() {
        return accountEditable;
    }

    public void setAccountEditable(boolean accountEditable) {
        this.accountEditable = accountEditable;
    }

    public boolean isPasswordEditable() {
        return passwordEditable;
    }

    public void setPasswordEditable(boolean passwordEditable) {
        this.passwordEditable = passwordEditable;
    }

    @Override
    public String toString() {
        // Includes every field, the userName and passWord values among them.
        return "VPNContext{" +
                "autoAuth=" + autoAuth +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", userName='" + userName + '\'' +
                ", passWord='" + passWord + '\'' +
                ", hostEditable=" + hostEditable +
                ", infoProtected=" + infoProtected +
                ", accountEditable=" + accountEditable +
                ", passwordEditable=" + passwordEditable +
                ", hint='" + hint + '\'' +
                '}';
    }
}
