/*
 * Holds a client version check's result: retCode, plus package details that ClientVersionManager
 * fills only when the server returns 0.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.version;

public class ClientVersion {
    public String code;
    public String digest;
    public String descs;
    public int packageSize;
    public boolean isForceUpdate;
    public String visibleVersion;
    public int innerCode;
    public int retCode;
    public int packageDescType;
}
