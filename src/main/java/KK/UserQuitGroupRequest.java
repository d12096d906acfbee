/*
 * Plain data record for a quit-group request: device and user IDs, a voucher byte array and the
 * group ID. It provides value equality, hashing, a shallow clone, and stream encoding in one fixed
 * field order that __write and __read share.
 */
package KK;

public class UserQuitGroupRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public UserQuitGroupRequest()
    {
    }

    public UserQuitGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
    }

    /**
     * Compares the three ints directly and the voucher by content with Arrays.equals, so two
     * requests carrying separate but identical voucher arrays are equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserQuitGroupRequest _r = null;
        if(rhs instanceof UserQuitGroupRequest)
        {
            _r = (UserQuitGroupRequest)rhs;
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

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeded with the type ID string, so a UserQuitGroupRequest never shares its hash input
        // with another record type that has the same field values.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserQuitGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the voucher array with the original.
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
            assert false; // impossible
        }
        return o;
    }

    /**
     * Wire order is deviceID, userID, voucher, groupID; __read must follow the same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
    }

    public static final long serialVersionUID = -789320585L;
}
