package com.lorretec.eweixin.portal.vpn;

/**
 * VPN 数据传递接口
 */
public interface VPNRequestCallBack {

    /**
     * 在 VPN 流程中确定提交了一个 VPN 对象。
     * @param autoAuth 是否直接登录
     * @param host VPN 服务器ip地址
     * @param port VPN 服务器端口
     * @param userName VPN 用户名
     * @param passWord VPN 密码
     */
    public void confirm(boolean autoAuth,String host,String port,String userName,String passWord);

    /**
     * 用户取消了操作
     */
    public void cancel();

}
