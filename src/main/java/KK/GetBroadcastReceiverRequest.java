/*
 * Carries a device ID, user ID, voucher bytes and a message ID, and can be compared, hashed,
 * shallow-copied and marshalled through an Ice stream. Its fields are written and read as int,
 * int, byte sequence, int; both methods must keep this order, or a peer would read the message ID
 * from the wrong bytes.
 */
package KK;

public class GetBroadcastReceiverRequest implements java.lang.Cloneable,
        java.io.Serializable {
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int msgID;

    public GetBroadcastReceiverRequest() {
    }

    public GetBroadcastReceiverRequest(int deviceID, int userID,
            byte[] userVoucher, int msgID) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
    }

    /**
     * Ints are compared directly and userVoucher by content with Arrays.equals, so two requests
     * with separate but identical voucher arrays are equal.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetBroadcastReceiverRequest _r = null;
        if (rhs instanceof GetBroadcastReceiverRequest) {
            _r = (GetBroadcastReceiverRequest) rhs;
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
            if (msgID != _r.msgID) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Each field is folded into the running hash in the same order that equals checks them,
     * starting from the seed 5381 and the type ID.
     */
    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetBroadcastReceiverRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        return __h;
    }

    /**
     * The clone shares the userVoucher array.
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
        __os.writeInt(msgID);
    }

    public void __read(IceInternal.BasicStream __is) {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
    }

    public static final long serialVersionUID = -768273034L;
}
