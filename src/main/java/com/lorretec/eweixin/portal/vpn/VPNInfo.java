/*
 * Value object for the user_vpn row: the auto login flag, address, port, VPN username and
 * password. It can be passed between Android components as a Parcel or written with Java
 * serialization. Its Parcel form is an int flag followed by the four strings in a fixed order,
 * which writeToParcel and readFromParcel must keep identical.
 */
package com.lorretec.eweixin.portal.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 *
 * user_vpn 表的 vo
 *
 */
public class VPNInfo implements Parcelable,Serializable{

    /**
     * Fixed, so Java serialization does not derive a version from the shape of the class.
     */
    private static final long serialVersionUID = 1L;
    /*
    * 定义 VPN 对象的内部信息
    * */

    //是否自动登录
    private boolean isAutoLogin;
    /**
     * Strings start empty and the flag starts false; getVPNParams returns these defaults when no
     * row exists.
     */
    private String ip_address = "";
    private String port = "";
    private String vpn_username = "";
    private String vpn_password = "";

    public VPNInfo(){}

    /**
     * Used by CREATOR to rebuild an instance from a Parcel.
     */
    protected VPNInfo(Parcel in) {
        readFromParcel(in);
    }

    public VPNInfo(boolean isAutoLogin, String ip_address, String port,
                   String vpn_username, String vpn_password) {
        super();
        this.isAutoLogin = isAutoLogin;
        this.ip_address = ip_address;
        this.port = port;
        this.vpn_username = vpn_username;
        this.vpn_password = vpn_password;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getVpn_username() {
        return vpn_username;
    }

    public void setVpn_username(String vpn_username) {
        this.vpn_username = vpn_username;
    }

    public String getVpn_password() {
        return vpn_password;
    }

    public void setVpn_password(String vpn_password) {
        this.vpn_password = vpn_password;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as an int, 1 or 0.
        dest.writeInt(this.isAutoLogin ? 1 : 0);
        dest.writeString(this.ip_address);
        dest.writeString(this.port);
        dest.writeString(this.vpn_username);
        dest.writeString(this.vpn_password);
    }

    public void readFromParcel(Parcel source) {
        // Any nonzero int reads as true, and the read order must match writeToParcel or every
        // later field shifts.
        isAutoLogin = source.readInt()!=0;
        ip_address = source.readString();
        port = source.readString();
        vpn_username = source.readString();
        vpn_password = source.readString();
    }

    /**
     * Android calls this to create instances and arrays when reading VPNInfo back from a Parcel.
     */
    public static final Creator<VPNInfo> CREATOR = new Creator<VPNInfo>() {
        @Override
        public VPNInfo createFromParcel(Parcel source) {
            return new VPNInfo(source);
        }

        @Override
        public VPNInfo[] newArray(int size) {
            return new VPNInfo[size];
        }
    };

    @Override
    public String toString() {
        // The password value is left out of this text.
        return "VPNInfo [isAutoLogin=" + isAutoLogin + ", ip_address=" + ip_address + ", port="
                + port + ", vpn_username=" + vpn_username + ", vpn_password=" + "]";
    }
}
