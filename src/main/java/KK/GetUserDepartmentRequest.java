/*
 * Carries a request for a user's department data as a device id, a user id, userVoucher bytes and
 * a lastUpdate value, moved to and from an Ice stream. Its fields and wire layout match
 * GetUserConfigRequest field for field, but the name string folded into hashCode names this class.
 * __write sends int, int, byte sequence, long, and __read must consume them in that same order or
 * every later field is misread.
 */
package KK;

/**
 * 获取用户部门
 *
 **/

public class GetUserDepartmentRequest implements Cloneable, java.io.Serializable {
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public GetUserDepartmentRequest() {
    }

    public GetUserDepartmentRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetUserDepartmentRequest r = null;
        if (rhs instanceof GetUserDepartmentRequest) {
            r = (GetUserDepartmentRequest) rhs;
        }

        if (r != null) {
            if (this.deviceID != r.deviceID) {
                return false;
            }
            if (this.userID != r.userID) {
                return false;
            }
            // Voucher bytes compare by content; null equals null, but null does not equal an empty
            // array.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserDepartmentRequest");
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
        // lastUpdate is written after the variable-length voucher, so its offset depends on the
        // voucher size: with a 20-byte voucher it starts at byte 4 + 4 + 1 + 20 = 29.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1931964234L;
}
