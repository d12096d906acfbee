/*
 * Plain data record of a device ID, a user ID, voucher bytes, a group ID and a list of user IDs,
 * with value equality, hashing, shallow cloning and Ice stream marshalling. __write and __read
 * handle the five fields in one fixed order, with groupID placed between the voucher and the list.
 * equals and hashCode cover the same fields in the same order.
 */
package KK;

public class CancelGroupAdminRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public int[] userIDList;

    public CancelGroupAdminRequest()
    {
    }

    public CancelGroupAdminRequest(int deviceID, int userID, byte[] userVoucher, int groupID, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.userIDList = userIDList;
    }

    /**
     * The voucher and the user list are compared by content with Arrays.equals, so separate arrays
     * holding {3} match. Two null arrays also match. A null argument or another type yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelGroupAdminRequest _r = null;
        if(rhs instanceof CancelGroupAdminRequest)
        {
            _r = (CancelGroupAdminRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupID != _r.groupID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeded with 5381 and the type ID string, then mixes in each field in declaration order,
        // which keeps it consistent with equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelGroupAdminRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy: the clone shares userVoucher and userIDList with the
            // original, so changing an element in one is visible in the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Stream order is deviceID, userID, userVoucher, groupID, userIDList, and __read must
        // follow it exactly. Swapping groupID and userID would still decode without error, because
        // both are ints, but each value would land in the wrong field.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 15675503L;
}
