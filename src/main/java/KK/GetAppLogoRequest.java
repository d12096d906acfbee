/*
 * Carries a device ID, user ID, voucher bytes and one app ID, with value equality, hashing,
 * shallow cloning and Ice stream marshalling. The wire layout is int, int, byte sequence, int, and
 * __read must consume exactly what __write produced in that order, since the stream holds no field
 * names.
 */
package KK;

/**
 * 结构体，获取单个应用logo信息
 * 
 **/
public class GetAppLogoRequest implements java.lang.Cloneable,
        java.io.Serializable {
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int appID;

    public GetAppLogoRequest() {
    }

    public GetAppLogoRequest(int deviceID, int userID, byte[] userVoucher,
            int appID) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appID = appID;
    }

    /**
     * Only userVoucher is compared by content; a null voucher matches only another null voucher.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        KK.GetAppLogoRequest _r = null;
        if (rhs instanceof KK.GetAppLogoRequest) {
            _r = (KK.GetAppLogoRequest) rhs;
        }
        if (_r != null) {
            if (deviceID != _r.deviceID) {
                return false;
            }
            if (userID != _r.userID) {
                return false;
            }
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher)) {
                return false;
            }
            if (appID != _r.appID) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        return __h;
    }

    /**
     * super.clone copies fields one by one, so the clone shares userVoucher with this object; the
     * catch cannot be reached because the class implements Cloneable, and null would be returned
     * only then.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(appID);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appID = __is.readInt();
    }

    /**
     * Changing this value makes Java serialization reject instances serialized with the old value.
     */
    public static final long serialVersionUID = -2109308702L;
}
