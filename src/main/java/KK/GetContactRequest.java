/*
 * Carries a device ID, user ID, voucher bytes and a long lastUpdate value, with value equality,
 * hashing, shallow cloning and Ice stream marshalling in the field order int, int, byte sequence,
 * long. __read must mirror __write exactly because the stream carries values only.
 */
package KK;

public class GetContactRequest implements java.lang.Cloneable,
        java.io.Serializable {
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public GetContactRequest() {
    }

    public GetContactRequest(int deviceID, int userID, byte[] userVoucher,
            long lastUpdate) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Equality needs matching ints, a matching lastUpdate and a userVoucher with the same bytes;
     * arrays of equal content but different identity still match.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetContactRequest _r = null;
        if (rhs instanceof GetContactRequest) {
            _r = (GetContactRequest) rhs;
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
            if (lastUpdate != _r.lastUpdate) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Hashes the type ID and then each field in declaration order.
     */
    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetContactRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * The clone shares userVoucher, so the array has to be copied separately if the copy is to
     * change on its own.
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
        // lastUpdate is written as a 64-bit long after the variable-length voucher, so its
        // position in the stream depends on the voucher length.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -627518465L;
}
