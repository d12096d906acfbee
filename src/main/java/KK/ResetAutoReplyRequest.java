/*
 * Holds a device ID, user ID and voucher bytes as an Ice value type, with field-by-field equality
 * and hashing, shallow cloning, and marshalling that writes and reads the three fields in one
 * fixed order.
 */
package KK;

public class ResetAutoReplyRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public ResetAutoReplyRequest()
    {
    }

    public ResetAutoReplyRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign-typed rhs keeps _r null, so equals returns false for it.
        ResetAutoReplyRequest _r = null;
        if(rhs instanceof ResetAutoReplyRequest)
        {
            _r = (ResetAutoReplyRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            // Voucher arrays are compared by content through Arrays.equals, and two nulls count as
            // equal.
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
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
        // The seed 5381 and the type id come first, then the fields in the same order that equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ResetAutoReplyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the clone and the original share one userVoucher array.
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
        // __read consumes int, int, then the byte sequence in this same order, so reordering
        // either method breaks the round trip.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1486841629L;
}
