/*
 * Asks to add the GroupMember entries in memberList to groupID, on behalf of a device and user
 * with a byte voucher. __write encodes the list through GroupMemberListHelper after the scalar
 * fields, and __read decodes in the same order. equals and clone treat memberList as a shared
 * array of member objects.
 */
package KK;

public class AddGroupMemberRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public GroupMember[] memberList;

    public
    AddGroupMemberRequest()
    {
    }

    public
    AddGroupMemberRequest(int deviceID, int userID, byte[] userVoucher, int groupID, GroupMember[] memberList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.memberList = memberList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddGroupMemberRequest _r = null;
        if(rhs instanceof AddGroupMemberRequest)
        {
            _r = (AddGroupMemberRequest)rhs;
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
            // Arrays.equals on an object array calls each element's equals in turn, so member
            // equality decides the result. Two null lists match.
            if(!java.util.Arrays.equals(memberList, _r.memberList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Seeds with 5381 and the type id, then folds in each field in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the voucher array, the memberList array and every
            // GroupMember in it.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Scalar IDs and the voucher precede the member sequence, and __read must mirror this
        // order exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
        GroupMemberListHelper.write(__os, memberList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        memberList = GroupMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = -509344005L;
}
