/*
 * Carries a return code, a message ID, a long send time and an array of BroadcastReceiver entries,
 * marshalled through an Ice stream as int, int, long and then the list through
 * BroadcastReceiverListHelper. __read restores the fields in the same order, so any change to one
 * method must be matched in the other.
 */
package KK;

public class GetBroadcastReceiverResponse implements java.lang.Cloneable,
        java.io.Serializable {
    public int retCode;

    public int msgID;

    public long sendTime;

    public BroadcastReceiver[] receiverList;

    public GetBroadcastReceiverResponse() {
    }

    public GetBroadcastReceiverResponse(int retCode, int msgID, long sendTime,
            BroadcastReceiver[] receiverList) {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sendTime = sendTime;
        this.receiverList = receiverList;
    }

    /**
     * Equal only when all three numbers match and receiverList matches element by element using
     * BroadcastReceiver.equals; a null list equals only a null list.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetBroadcastReceiverResponse _r = null;
        if (rhs instanceof GetBroadcastReceiverResponse) {
            _r = (GetBroadcastReceiverResponse) rhs;
        }
        if (_r != null) {
            if (retCode != _r.retCode) {
                return false;
            }
            if (msgID != _r.msgID) {
                return false;
            }
            if (sendTime != _r.sendTime) {
                return false;
            }
            if (!java.util.Arrays.equals(receiverList, _r.receiverList)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetBroadcastReceiverResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverList);
        return __h;
    }

    /**
     * Shallow copy: receiverList and its elements are shared with the original.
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
        __os.writeInt(retCode);
        __os.writeInt(msgID);
        // sendTime is a 64-bit value, so it takes writeLong and readLong; switching either side to
        // an int call would shift every later field.
        __os.writeLong(sendTime);
        BroadcastReceiverListHelper.write(__os, receiverList);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sendTime = __is.readLong();
        receiverList = BroadcastReceiverListHelper.read(__is);
    }

    public static final long serialVersionUID = 1638771216L;
}
