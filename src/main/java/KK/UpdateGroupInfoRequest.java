/*
 * Holds one request as a value object: int deviceID and userID, a byte-array userVoucher, a nested
 * GroupInfo6 named userGroupInfo, and an int updateType. equals and hashCode cover all five
 * fields, and clone copies them shallowly. __write marshals the fields in declaration order and
 * hands the nested struct to its own __write. __read mirrors this by building a fresh GroupInfo6
 * and letting it read its own fields from the same stream position.
 */
package KK;

public class UpdateGroupInfoRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GroupInfo6 userGroupInfo;

    public int updateType;

    public UpdateGroupInfoRequest()
    {
    }

    public UpdateGroupInfoRequest(int deviceID, int userID, byte[] userVoucher, GroupInfo6 userGroupInfo, int updateType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
        this.updateType = updateType;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateGroupInfoRequest _r = null;
        if(rhs instanceof UpdateGroupInfoRequest)
        {
            _r = (UpdateGroupInfoRequest) rhs;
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
            // Voucher bytes are compared by content, and two null arrays are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Same reference or both null counts as equal, and null on one side only as unequal;
            // otherwise GroupInfo6.equals decides.
            if(userGroupInfo != _r.userGroupInfo && (userGroupInfo == null || _r.userGroupInfo == null || !userGroupInfo.equals(_r.userGroupInfo)))
            {
                return false;
            }
            if(updateType != _r.updateType)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateGroupInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        // Folds in the nested struct as an object, so the result depends on how GroupInfo6 hashes.
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, updateType);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares the voucher array and the same GroupInfo6 instance, so
            // changing the group info through the clone also changes it in the original.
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
        // userGroupInfo must be non-null before writing; a null here throws NullPointerException
        // partway through, after the first three fields are already on the stream.
        userGroupInfo.__write(__os);
        __os.writeInt(updateType);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new GroupInfo6 is created first because __read fills an existing instance and does not
        // return one.
        userGroupInfo = new GroupInfo6();
        userGroupInfo.__read(__is);
        // updateType follows the nested struct on the wire, so it can only be read after
        // GroupInfo6.__read has consumed all its bytes.
        updateType = __is.readInt();
    }

    public static final long serialVersionUID = 64427932L;
}
