/*
 * Plain data record for a join-group request: device and user IDs, a voucher byte array, the
 * target group and a string map of extra values. It gives value equality and hashing over all five
 * fields, and copies itself with clone. __write and __read move the fields through the stream in
 * one fixed order that both sides must share.
 */
package KK;

public class UserJoinGroupRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Raw bytes; equals compares them by content, not by array identity.
     */
    public byte[] userVoucher;

    public int groupId;

    public java.util.Map<String, String> ext;

    public UserJoinGroupRequest()
    {
    }

    public UserJoinGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupId, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupId = groupId;
        this.ext = ext;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. The voucher
     * is compared by content, and the map passes when both references are equal, which covers both
     * being null; otherwise both must be non-null and equal as maps.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserJoinGroupRequest _r = null;
        if(rhs instanceof UserJoinGroupRequest)
        {
            _r = (UserJoinGroupRequest)rhs;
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
            if(groupId != _r.groupId)
            {
                return false;
            }
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeding with the type ID string makes two different record types with identical field
        // values hash differently.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserJoinGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the voucher array and the ext map
     * with the original.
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
            // Cloneable is implemented, so super.clone cannot throw here.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Wire order is deviceID, userID, voucher, groupId, ext; __read must consume them in exactly
     * this order or every later field is misread.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupId);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupId = __is.readInt();
        // Replaces the map reference outright; any map held before the read is not updated.
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixes the Java serialization identity, so changing it breaks deserialization of previously
     * serialized instances.
     */
    public static final long serialVersionUID = -1754234846L;
}
