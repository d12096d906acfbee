/*
 * Carries device and user IDs, a byte voucher, a GroupInfo and a GroupMember array. __write puts
 * them on an Ice BasicStream in that order, and __read takes them back in the same order. It
 * matches CreateGroup6Request without the ext map and with GroupInfo in place of GroupInfo6, so
 * the two wire layouts differ. equals and hashCode cover all five fields, and clone is shallow.
 */
package KK;

public class CreateGroupRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1865684796L;

    public CreateGroupRequest()
    {
    }

    public CreateGroupRequest(int deviceID, int userID, byte[] userVoucher, GroupInfo userGroupInfo, GroupMember[] memberList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
        this.memberList = memberList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateGroupRequest _r = null;
        if(rhs instanceof CreateGroupRequest)
        {
            _r = (CreateGroupRequest)rhs;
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
            // The voucher bytes and the member arrays compare by content; two null arrays count as
            // equal.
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
            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // The type-name seed keeps this hash apart from CreateGroup6Request's for the same shared
        // fields.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the voucher, group info and member array with the
            // original.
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
        // userGroupInfo writes itself and must be non-null; the member array follows through
        // GroupMemberListHelper.
        userGroupInfo.__write(__os);
        GroupMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new GroupInfo is allocated on every read, and the previous object is dropped, not
        // reused.
        userGroupInfo = new GroupInfo();
        userGroupInfo.__read(__is);
        memberList = GroupMemberListHelper.read(__is);
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GroupInfo userGroupInfo;

    public GroupMember[] memberList;
}
