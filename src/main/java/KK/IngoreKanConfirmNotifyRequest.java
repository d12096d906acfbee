/*
 * Request record of deviceID, userID, a byte-array voucher, kanID and an ext map, streamed over
 * Ice in that order. equals compares the voucher by content with Arrays.equals, while clone copies
 * only the reference, so a clone and its original share the same voucher bytes.
 */
package KK;

public class IngoreKanConfirmNotifyRequest implements Cloneable, java.io.Serializable {
    public int deviceID;

    public int userID;

    /**
     * Compared by content in equals and streamed through Ice.ByteSeqHelper.
     */
    public byte[] userVoucher;

    public int kanID;

    public java.util.Map<String, String> ext;

    public IngoreKanConfirmNotifyRequest() {
    }

    /**
     * Stores references to the voucher array and the map as given, so later changes the caller
     * makes to either show through.
     */
    public IngoreKanConfirmNotifyRequest(int deviceID, int userID, byte[] userVoucher, int kanID,
                                         java.util.Map<String, String> ext) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.kanID = kanID;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        IngoreKanConfirmNotifyRequest r = null;
        if (rhs instanceof IngoreKanConfirmNotifyRequest) {
            r = (IngoreKanConfirmNotifyRequest) rhs;
        }

        if (r != null) {
            if (this.deviceID != r.deviceID) {
                return false;
            }
            if (this.userID != r.userID) {
                return false;
            }
            // Arrays.equals treats two null vouchers as equal and otherwise compares element by
            // element, so {1,2} equals a separate {1,2}.
            if (!java.util.Arrays.equals(this.userVoucher, r.userVoucher)) {
                return false;
            }
            if (this.kanID != r.kanID) {
                return false;
            }
            // Two null maps match and a single null does not. Otherwise Map.equals compares the
            // entries.
            if (this.ext != r.ext) {
                if (this.ext == null || r.ext == null || !this.ext.equals(r.ext)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::IngoreKanConfirmNotifyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, kanID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: userVoucher and ext are shared with the original, so writing into the
            // clone's voucher bytes also changes the original's.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    /**
     * The wire order is deviceID, userID, voucher, kanID, ext, and __read must follow it exactly.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(kanID);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        kanID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization id. Changing it breaks deserialization of earlier serialized
     * instances.
     */
    public static final long serialVersionUID = 1873764472L;
}
