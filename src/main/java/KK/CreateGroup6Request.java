/*
 * Carries device and user IDs, a voucher as raw bytes, a GroupInfo6 description, a GroupMember
 * array and a string-to-string ext map, and encodes them on an Ice BasicStream. __write and __read
 * take the six fields in one order. They hand the nested struct to its own __write/__read, the
 * member array to GroupMemberListHelper and the map to ExtMapHelper. Compared with
 * CreateGroupRequest it uses GroupInfo6 and adds ext at the end, so the two layouts differ.
 */
package KK;

public class CreateGroup6Request implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1128905316L;

    public CreateGroup6Request()
    {
    }

    public CreateGroup6Request(int deviceID, int userID, byte[] userVoucher, GroupInfo6 userGroupInfo, GroupMember[] memberList, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
        this.memberList = memberList;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateGroup6Request _r = null;
        if(rhs instanceof CreateGroup6Request)
        {
            _r = (CreateGroup6Request)rhs;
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
            // userVoucher and memberList are compared by content through Arrays.equals, with
            // memberList calling equals on each pair of GroupMember elements; two null arrays also
            // count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(userGroupInfo != _r.userGroupInfo && (userGroupInfo == null || _r.userGroupInfo == null || !userGroupInfo.equals(_r.userGroupInfo)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(memberList, _r.memberList))
            {
                return false;
            }
            // The ext maps compare with Map.equals, so equal key-value pairs match whatever map
            // class holds them.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // The type name seeds the hash, which keeps it apart from CreateGroupRequest's even when
        // the shared fields match.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateGroup6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the voucher, the group info, the member array and the ext map are all
            // shared with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // userGroupInfo must be non-null here; a null value throws NullPointerException.
        userGroupInfo.__write(__os);
        GroupMemberListHelper.write(__os, memberList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A fresh GroupInfo6 is built before reading, so any earlier userGroupInfo is replaced
        // rather than filled in place.
        userGroupInfo = new GroupInfo6();
        userGroupInfo.__read(__is);
        memberList = GroupMemberListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GroupInfo6 userGroupInfo;

    public GroupMember[] memberList;

    public java.util.Map<String, String> ext;
}
