/*
 * Holds one message-on switch request and carries it over an Ice stream. The four fields go out
 * through __write as deviceID, userID, voucher bytes and sessionID, and __read takes them back in
 * that order into an existing object, so both methods and the peer must agree on it. equals and
 * hashCode use the same fields, and clone copies shallowly.
 */
package KK;

public class SwitchMessageOnRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Matched by byte content in equals through Arrays.equals, where two null arrays count as
     * equal but null and an empty array do not. Clones share this array.
     */
    public byte[] userVoucher;

    public int sessionID;

    public SwitchMessageOnRequest()
    {
    }

    public SwitchMessageOnRequest(int deviceID, int userID, byte[] userVoucher, int sessionID)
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
        SwitchMessageOnRequest _r = null;
        if(rhs instanceof SwitchMessageOnRequest)
        {
            _r = (SwitchMessageOnRequest)rhs;
        }

        if(_r != null)
        {
            // The first field that differs ends the check with false; only an instance of this
            // class reaches these comparisons.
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

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // The type id is mixed in after the fixed seed, then the fields follow in equals order,
        // keeping equal objects on equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SwitchMessageOnRequest");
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
            // Cannot fail here because the class implements Cloneable; the result is shallow, so
            // userVoucher stays shared.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads in the same order __write writes; any reordering on one side alone misassigns
        // values or misreads the byte sequence.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
    }

    public static final long serialVersionUID = 928073721L;
}
