/*
 * Holds a request to subscribe a user to a service: a device ID, a user ID, a voucher byte
 * sequence and the service ID. It crosses an Ice stream in the order deviceID, userID,
 * userVoucher, serviceID, and __read must read the fields in that same order. equals compares the
 * voucher by content and the ints by value. hashCode folds the same fields in after the type ID.
 * clone is shallow, so the copy shares the voucher array with the original.
 */
package KK;

public class SubServiceRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    public SubServiceRequest()
    {
    }

    public SubServiceRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }

    public boolean equals(java.lang.Object rhsO)
    {
        if(this == rhsO)
        {
            return true;
        }
        SubServiceRequest _r = null;
        if(rhsO instanceof SubServiceRequest)
        {
            _r = (SubServiceRequest)rhsO;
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
            // Two separate voucher arrays with the same bytes are equal here, and two null
            // vouchers are equal as well.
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

    public int hashCode()
    {
        int __h = 5381;
        // The type ID goes in first, so the hash depends on the type as well as the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SubServiceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The voucher array is shared between the clone and this object, not copied.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher is written through the byte-sequence helper, which puts its length before
        // its bytes, so serviceID is found after the bytes when reading.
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

    public static final long serialVersionUID = 2096113563L;
}
