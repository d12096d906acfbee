/*
 * Holds one message-off switch request and moves it through an Ice stream. __write emits deviceID,
 * userID, the voucher bytes and sessionID in that order, and __read refills an existing instance
 * in the same order, so the two methods must change together and must match the peer. equals and
 * hashCode cover the same four fields, and clone makes a shallow copy.
 */
package KK;

public class SwitchMessageOffRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * equals compares this by content, so two requests whose voucher arrays hold the same bytes
     * match even when the arrays differ. A clone shares this same array with its source.
     */
    public byte[] userVoucher;

    public int sessionID;

    public SwitchMessageOffRequest()
    {
    }

    public SwitchMessageOffRequest(int deviceID, int userID, byte[] userVoucher, int sessionID)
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
        SwitchMessageOffRequest _r = null;
        if(rhs instanceof SwitchMessageOffRequest)
        {
            _r = (SwitchMessageOffRequest)rhs;
        }

        if(_r != null)
        {
            // Fields are checked in declaration order and the first mismatch returns false; a
            // non-request argument or null skips to the final false.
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
        // Starts from a fixed seed, mixes in the type id, then adds each field in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SwitchMessageOffRequest");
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
            // Object.clone copies the ints and the array reference only, so changing voucher bytes
            // through the copy also changes the original.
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
        // Must mirror the write order exactly; swapping the two int reads would still parse but
        // would put each value in the wrong field.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
    }

    public static final long serialVersionUID = -2111618281L;
}
