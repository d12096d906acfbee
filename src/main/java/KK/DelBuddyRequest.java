/*
 * Carries three ints and a byte voucher, with value equality, hashing, shallow cloning and Ice
 * stream encoding. __write sends deviceID, userID, userVoucher, then buddyId, and __read assigns
 * them back in that same order, so the two methods must change together.
 */
package KK;

public class DelBuddyRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int buddyId;

    public DelBuddyRequest()
    {
    }

    public DelBuddyRequest(int deviceID, int userID, byte[] userVoucher, int buddyId)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.buddyId = buddyId;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or other-type argument leaves _r null, so the method returns false.
        DelBuddyRequest _r = null;
        if(rhs instanceof DelBuddyRequest)
        {
            _r = (DelBuddyRequest)rhs;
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
            // Voucher bytes compare by content: {1,2} and a separate {1,2} are equal, and two
            // nulls are equal too.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(buddyId != _r.buddyId)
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
        // The type name goes in first, then the fields in the order that equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DelBuddyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, buddyId);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a field-by-field copy: the ints are independent, but the voucher array is
            // shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(buddyId);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        buddyId = __is.readInt();
    }

    /**
     * This is the fixed java.io serialization id; changing it breaks reading back older serialized
     * instances.
     */
    public static final long serialVersionUID = -591204174L;
}
