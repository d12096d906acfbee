/*
 * Carries a request to put one service on top for a user, given as device and user IDs, a byte
 * voucher and a service ID. __write and __read move the four fields over an Ice stream in one
 * fixed order. equals compares them one by one, the voucher by content, and hashCode mixes them
 * after the type's scoped name.
 */
package KK;

public class SetServiceTopRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    /**
     * Leaves every int at 0 and userVoucher null until the fields are set or __read fills them.
     */
    public SetServiceTopRequest()
    {
    }

    public SetServiceTopRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetServiceTopRequest _r = null;
        if(rhs instanceof SetServiceTopRequest)
        {
            _r = (SetServiceTopRequest)rhs;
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
            // Arrays.equals compares element by element, so two distinct arrays holding the same
            // bytes match, and two null vouchers also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(serviceID != _r.serviceID)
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
        // Mixing in the type name first makes the hash depend on the type as well as on the field
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetServiceTopRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This cannot throw because the class implements Cloneable. The shallow copy shares
            // userVoucher with the original.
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
        // __read expects the same sequence: two ints, the voucher sequence, then serviceID. The
        // voucher sits between userID and serviceID on the wire.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }

    public static final long serialVersionUID = 2052565622L;
}
