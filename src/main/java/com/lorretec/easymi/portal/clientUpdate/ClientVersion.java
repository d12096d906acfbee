/*
 * Holds one client package version: the server's answer in startupdate, and the stored versions
 * UpdateDAO returns.
 */
package com.lorretec.easymi.portal.clientUpdate;

/**客户端升级--app包--版本信息
 */
@SuppressWarnings("unused")
public class ClientVersion {
    public String code;
    public String visibleVersion;
    public int packageSize;
    public int innerCode;
    public String digest;
    public boolean isForceUpdate;
    public String descs;
    public int packageDescType;

}
