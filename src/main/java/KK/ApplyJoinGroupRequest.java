/*
 * Describes a request to join a group: the device and user, a byte-array credential, the target
 * group, a message and a string map of extras. The fields are written to and read from an Ice
 * stream in declaration order, with the byte array and the map handed to their own sequence and
 * dictionary helpers. equals compares the array by content and the map by Map.equals, and clone
 * copies references only.
 */
package KK;

/**
 * 申请加群
 * 
 **/
public class ApplyJoinGroupRequest implements Cloneable, java.io.Serializable
{
    /** 设备ID **/
    public int deviceID;

    /** 用户ID **/
    public int userID;

    /** 用户凭证 **/
    public byte[] userVoucher;

    /** 群ID **/
    public int groupId;

    /** 申请信息 **/
    public String comment;

    /** 扩展字段 **/
    public java.util.Map<String, String> ext;

    /**
     * Leaves the array, the message and the map null, and the IDs at zero.
     */
    public ApplyJoinGroupRequest()
    {
    }

    /**
     * The array and the map are stored as given, so later changes made by the caller show through
     * this object.
     */
    public ApplyJoinGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupId, String comment,
            java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupId = groupId;
        this.comment = comment;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        ApplyJoinGroupRequest _r = null;
        try
        {
            _r = (ApplyJoinGroupRequest) rhs;
        }
        catch (ClassCastException ex)
        {
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares contents and treats two null arrays as equal, so equal
            // credentials held in different arrays still match.
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (groupId != _r.groupId)
            {
                return false;
            }
            if (comment != _r.comment && (comment == null || _r.comment == null || !comment.equals(_r.comment)))
            {
                return false;
            }
            // Maps match when both are null or when Map.equals reports the same entries.
            if (ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyJoinGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, comment);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the same byte array and map with the original, so mutating
     * either one shows in both.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The credential goes through the byte-sequence helper and the map through ExtMapHelper;
        // __read calls the matching readers at the same positions.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupId);
        __os.writeString(comment);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupId = __is.readInt();
        comment = __is.readString();
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * Java serialization version tag; changing it breaks earlier serialized forms.
     */
    public static final long serialVersionUID = -682135021L;
}
