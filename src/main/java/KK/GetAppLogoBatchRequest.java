/*
 * Carries a device ID, a user ID, voucher bytes and an int array of app IDs as a mutable value
 * object that can be compared, hashed, shallow-copied and marshalled through an Ice stream.
 * __write emits the fields in declaration order and __read consumes them in that same order, so
 * the two methods must always change together.
 */
package KK;

public class GetAppLogoBatchRequest
        implements java.lang.Cloneable, java.io.Serializable {
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] appIDList;

    public GetAppLogoBatchRequest() {
    }

    public GetAppLogoBatchRequest(int deviceID, int userID, byte[] userVoucher,
            int[] appIDList) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appIDList = appIDList;
    }

    /**
     * Two requests are equal only when both ints match and both arrays hold the same elements by
     * Arrays.equals; a null array equals only another null array.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        KK.GetAppLogoBatchRequest _r = null;
        if (rhs instanceof KK.GetAppLogoBatchRequest) {
            _r = (KK.GetAppLogoBatchRequest) rhs;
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
            if (!java.util.Arrays.equals(appIDList, _r.appIDList)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoBatchRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appIDList);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the userVoucher and appIDList arrays with this object, so
     * changing an element through one is seen through the other.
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
        Ice.IntSeqHelper.write(__os, appIDList);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -476561860L;
}
