/*
 * Holds a request made of two int identifiers, a byte voucher and an int notifyId, and moves it to
 * and from an Ice stream. __write and __read handle the four fields in one shared order, so that
 * order is the wire layout. equals compares the voucher by content, and hashCode folds in the same
 * four fields so equal objects hash alike.
 */
package KK;

public class AgreeBuddyRequest implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Java serialization version; changing it stops old serialized instances from loading.
     */
    public static final long serialVersionUID = -509542298L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int notifyId;

    public AgreeBuddyRequest()
    {
    }

    /**
     * Keeps the caller's voucher array without copying it, so later changes by the caller show up
     * here.
     */
    public AgreeBuddyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.notifyId = notifyId;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AgreeBuddyRequest _r = null;
        if(rhs instanceof AgreeBuddyRequest)
        {
            _r = (AgreeBuddyRequest)rhs;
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
            // Content comparison: identical bytes in separate arrays are equal, two null vouchers
            // are equal, and a null against an empty array is not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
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
        // The type name seeds the hash so this type differs from others with the same field
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AgreeBuddyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Copies references only, so the clone and the original share one voucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not thrown: this class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher sits between the two leading ints and notifyId; __read below must take the
        // same positions.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(notifyId);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
    }
}
