/*
 * Request value carrying two id pairs, deviceID/userID and unbindDeviceID/unbindUserID, around a
 * byte voucher, with content equality, hashing, shallow cloning and a fixed Ice stream layout.
 */
package KK;

public class UnbindDeviceRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int unbindDeviceID;

    public int unbindUserID;

    public UnbindDeviceRequest()
    {
    }

    public UnbindDeviceRequest(int deviceID, int userID, byte[] userVoucher, int unbindDeviceID, int unbindUserID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.unbindDeviceID = unbindDeviceID;
        this.unbindUserID = unbindUserID;
    }

    /**
     * Identity short-circuits first; any non-UnbindDeviceRequest, including null, gives false, and
     * otherwise all five fields must match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UnbindDeviceRequest _r = null;
        if(rhs instanceof UnbindDeviceRequest)
        {
            _r = (UnbindDeviceRequest)rhs;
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
            // Byte-wise voucher comparison: two separate arrays with the same bytes are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The two unbind ids are checked separately from deviceID and userID, so requests
            // differing only in which pair holds a value are not equal.
            if(unbindDeviceID != _r.unbindDeviceID)
            {
                return false;
            }
            if(unbindUserID != _r.unbindUserID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Each field is mixed in after the type id in declaration order; changing the order would
        // change every hash value but not equality.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnbindDeviceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, unbindDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, unbindUserID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Field-by-field copy; the clone and the original share one userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: the class implements Cloneable
        }
        return o;
    }

    /**
     * Layout is four ints, two before the voucher and two after, in declaration order; __read
     * mirrors it exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(unbindDeviceID);
        __os.writeInt(unbindUserID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        unbindDeviceID = __is.readInt();
        unbindUserID = __is.readInt();
    }

    public static final long serialVersionUID = -1362894914L;
}
