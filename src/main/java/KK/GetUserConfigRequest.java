/*
 * Carries a request for a user's configuration as a device id, a user id, userVoucher bytes and a
 * lastUpdate value, moved to and from an Ice stream. The wire order is int, int, byte sequence,
 * long, and __read must take them in exactly that order; swapping two steps would shift every
 * later field. equals checks the four fields in declaration order. hashCode starts at 5381, folds
 * in the class's name string, then folds in the same four fields.
 */
package KK;

/**
 * 获取用户配置
 *
 **/

public class GetUserConfigRequest implements Cloneable, java.io.Serializable {
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public GetUserConfigRequest() {
    }

    public GetUserConfigRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        // r stays null for a null rhs or one of another class, so such input reaches return false.
        GetUserConfigRequest r = null;
        if (rhs instanceof GetUserConfigRequest) {
            r = (GetUserConfigRequest) rhs;
        }

        if (r != null) {
            if (this.deviceID != r.deviceID) {
                return false;
            }
            if (this.userID != r.userID) {
                return false;
            }
            if (!java.util.Arrays.equals(this.userVoucher, r.userVoucher)) {
                return false;
            }
            if (this.lastUpdate != r.lastUpdate) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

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
        // lastUpdate goes last as an 8-byte long; with an 8-byte voucher the message is 4 + 4 + (1
        // + 8) + 8 = 25 bytes.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -764361884L;
}
