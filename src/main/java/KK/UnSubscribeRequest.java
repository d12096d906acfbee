/*
 * Request value pairing deviceID and userID with a byte voucher and an int list, comparable by
 * content and readable and writable on an Ice stream in a fixed order.
 */
package KK;

public class UnSubscribeRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] unsubIDList;

    public UnSubscribeRequest()
    {
    }

    public UnSubscribeRequest(int deviceID, int userID, byte[] userVoucher, int[] unsubIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.unsubIDList = unsubIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UnSubscribeRequest _r = null;
        if(rhs instanceof UnSubscribeRequest)
        {
            _r = (UnSubscribeRequest)rhs;
        }

        // Reached only when rhs is an UnSubscribeRequest; null and other classes fall through to
        // false.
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
            // The id list is compared element by element, so order matters: {1,2} and {2,1} are
            // not equal.
            if(!java.util.Arrays.equals(unsubIDList, _r.unsubIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Hash starts at 5381 and mixes in the type id before the fields, so another type with
        // identical field values is hashed from a different start.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UnSubscribeRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, unsubIDList);
        return __h;
    }

    /**
     * Shallow copy: the clone shares both the voucher and unsubIDList arrays with the original.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // Both arrays go out as Ice sequences, each preceded by its element count, so __read can
        // rebuild them without a separate length field.
        Ice.IntSeqHelper.write(__os, unsubIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        unsubIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1872895729L;
}
