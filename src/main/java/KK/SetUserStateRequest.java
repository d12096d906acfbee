/*
 * Carries a request that sets a user's state: device and user IDs, a byte voucher and a UserState
 * value. __write sends the three simple fields and then has state write itself. __read rebuilds a
 * fresh UserState before filling it, so the two methods share one field order. equals compares the
 * voucher by content and state by UserState.equals.
 */
package KK;

public class SetUserStateRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public UserState state;

    /**
     * Leaves state null. __write calls a method on state, so a default-built request needs state
     * set before it is written.
     */
    public SetUserStateRequest()
    {
    }

    public SetUserStateRequest(int deviceID, int userID, byte[] userVoucher, UserState state)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.state = state;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetUserStateRequest _r = null;
        if(rhs instanceof SetUserStateRequest)
        {
            _r = (SetUserStateRequest)rhs;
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
            // The same reference, or both null, passes. A null on one side only fails, and
            // otherwise UserState.equals decides.
            if(state != _r.state)
            {
                if(state == null || _r.state == null || !state.equals(_r.state))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserStateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cannot throw because the class implements Cloneable. The copy is shallow and shares
            // both the voucher array and the UserState object.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // state writes itself after the voucher, so it must be non-null at this point.
        state.__write(__os);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new UserState is made on each read, so the state read in does not overwrite an object
        // the caller may still hold from before.
        state = new UserState();
        state.__read(__is);
    }

    public static final long serialVersionUID = 1123182305L;
}
