/*
 * Plain data record of a device ID, a user ID, voucher bytes, a session ID, a msgID and a msgIdx,
 * with value equality, hashing, shallow cloning and Ice stream marshalling. The stream order is
 * the same as in CancelMessageByAdminRequest, but equality and hashing are bound to this type.
 * __write and __read must stay in step field by field.
 */
package KK;

public class CancelMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int msgID;

    public int msgIdx;

    public CancelMessageRequest()
    {
    }

    public CancelMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgID, int msgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.msgIdx = msgIdx;
    }

    /**
     * Only another CancelMessageRequest can be equal, so a CancelMessageByAdminRequest with the
     * same six values is not. The voucher arrays are compared by content, so separate arrays of
     * {1, 2} match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelMessageRequest _r = null;
        if(rhs instanceof CancelMessageRequest)
        {
            _r = (CancelMessageRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The 5381 seed is followed by this class's own type ID string, then the six fields in the
        // order equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher array, while the int fields are
            // copied by value.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The order deviceID, userID, userVoucher, sessionID, msgID, msgIdx must match __read
        // exactly. A reordering among the int fields would not fail, but values would be assigned
        // to the wrong fields.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(msgID);
        __os.writeInt(msgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgID = __is.readInt();
        msgIdx = __is.readInt();
    }

    public static final long serialVersionUID = 1183595092L;
}
