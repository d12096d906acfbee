/*
 * Plain request value of four public fields that compares by content and writes itself to, and
 * reads itself from, an Ice stream in one fixed order.
 */
package KK;

public class UnSubServiceRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    public UnSubServiceRequest()
    {
    }

    public UnSubServiceRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }

    /**
     * Returns false for null or any other class, since instanceof fails for both; otherwise every
     * field must match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UnSubServiceRequest _r = null;
        if(rhs instanceof UnSubServiceRequest)
        {
            _r = (UnSubServiceRequest)rhs;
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
            // Voucher arrays are compared by content, so equal bytes in different arrays match,
            // and two null vouchers count as equal.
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

    /**
     * Seeds with 5381, folds in the type id and then each field in the order equals checks them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnSubServiceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        return __h;
    }

    /**
     * super.clone copies the fields shallowly, so the clone shares the userVoucher array and a
     * change to its bytes shows in both.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen: the class implements Cloneable
        }
        return o;
    }

    /**
     * Wire order is deviceID, userID, voucher, serviceID; __read must consume the same order or
     * every later field is misread.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }

    public static final long serialVersionUID = -784182624L;
}
