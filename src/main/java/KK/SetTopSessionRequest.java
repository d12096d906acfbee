/*
 * Carries a request to put one session on top for a user: device and user IDs, a byte voucher and
 * a session ID. The fields cross an Ice stream through __write and __read in one shared order.
 * equals checks them in turn, comparing the voucher by content, and hashCode hashes them after the
 * type's scoped name.
 */
package KK;

public class SetTopSessionRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    /**
     * Leaves the ints at 0 and userVoucher null.
     */
    public SetTopSessionRequest()
    {
    }

    public SetTopSessionRequest(int deviceID, int userID, byte[] userVoucher, int sessionID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetTopSessionRequest _r = null;
        // A null rhs or a different class fails instanceof and leaves _r null, so the result is
        // false.
        if(rhs instanceof SetTopSessionRequest)
        {
            _r = (SetTopSessionRequest)rhs;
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
            // Two null vouchers count as equal here, and so do two separate arrays with the same
            // bytes.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetTopSessionRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cannot throw because the class implements Cloneable. The shallow copy shares the
            // voucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * @param __os Output stream to be written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        // __read reads the same sequence back, so a field added or moved here must be added or
        // moved there too.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
    }

    public static final long serialVersionUID = 157334454L;
}
