/*
 * Bundles a device id, a user id, voucher bytes and another user's id into one value, with
 * equality, hashing, shallow cloning and stream marshalling. On the wire the fields go int, int,
 * byte sequence, int. __read must mirror __write exactly, because the stream carries no field
 * names and a mismatch shifts every later value.
 */
package KK;

public class ForbidAutoReplyRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int otherUserID;

    public ForbidAutoReplyRequest()
    {
    }

    public ForbidAutoReplyRequest(int deviceID, int userID, byte[] userVoucher, int otherUserID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.otherUserID = otherUserID;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null for a null or differently typed rhs, which falls through to false.
        ForbidAutoReplyRequest _r = null;
        if(rhs instanceof ForbidAutoReplyRequest)
        {
            _r = (ForbidAutoReplyRequest)rhs;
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
            // Voucher bytes compare by content, and two null vouchers count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(otherUserID != _r.otherUserID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The hash folds in the type id first, then each field in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ForbidAutoReplyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, otherUserID);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone and this object share one userVoucher array.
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
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(otherUserID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        otherUserID = __is.readInt();
    }

    /**
     * Keep this fixed so that java.io deserialization of instances saved earlier still succeeds.
     */
    public static final long serialVersionUID = 88271651L;
}
