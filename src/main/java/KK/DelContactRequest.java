/*
 * Carries two ints, a byte voucher and two int id lists, with content-based equality, hashing,
 * shallow cloning and Ice stream encoding. __write sends deviceID, userID, userVoucher,
 * userIDList, groupIDList, and __read fills them in that order. The two lists have the same type,
 * so swapping them in only one method would pass through the stream unnoticed yet exchange the
 * lists.
 */
package KK;

public class DelContactRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public int[] groupIDList;

    public DelContactRequest()
    {
    }

    public DelContactRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
        this.groupIDList = groupIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DelContactRequest _r = null;
        if(rhs instanceof DelContactRequest)
        {
            _r = (DelContactRequest)rhs;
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
            // All three arrays compare by content. For example, a userIDList of {3,4} equals a
            // separate {3,4} but not {4,3}, since order counts.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupIDList, _r.groupIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DelContactRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, groupIDList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares userVoucher, userIDList and groupIDList
            // with the original, and editing an element changes both.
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
        // Each int list is written as its own sequence and is read back by Ice.IntSeqHelper.read
        // in the same slot.
        Ice.IntSeqHelper.write(__os, userIDList);
        Ice.IntSeqHelper.write(__os, groupIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
        groupIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * This is the fixed java.io serialization id; changing it breaks reading back older serialized
     * instances.
     */
    public static final long serialVersionUID = -163533770L;
}
