/*
 * Carries a request to remove members from a group, made of a device ID, a user ID, voucher bytes,
 * a group ID and the members to drop. It also converts the request to and from an Ice stream.
 * __write and __read handle the five fields in the same fixed order, so the receiver rebuilds
 * exactly what the sender wrote. equals and hashCode cover those same five fields.
 */
package KK;

import Ice.ByteSeqHelper;

public class DeleteGroupMemberRequest implements java.lang.Cloneable, java.io.Serializable
{
	public int deviceID;

	public int userID;

	/**
	 * equals compares this array by contents, and a shallow clone shares it with the copy.
	 */
	public byte[] userVoucher;

	public int groupID;

	/**
	 * Compared element by element with each GroupMember's equals; a null array and an empty one
	 * are not equal.
	 */
	public GroupMember[] memberList;

	public DeleteGroupMemberRequest()
	{
	}

	public DeleteGroupMemberRequest(int deviceID, int userID, byte[] userVoucher, int groupID, GroupMember[] memberList)
	{
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.groupID = groupID;
		this.memberList = memberList;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteGroupMemberRequest _r = null;
        if(rhs instanceof DeleteGroupMemberRequest)
        {
            _r = (DeleteGroupMemberRequest)rhs;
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
        // Starts from 5381 and mixes in the type ID string before the fields, so another struct
        // with equal field values still gets a different input.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies only the fields, so the voucher and member arrays stay shared
            // with the original; the catch cannot fire because the class implements Cloneable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
        // __read must read the fields in exactly this order; moving one line on either side
        // misreads every field after it.
        GroupMemberListHelper.write(__os, memberList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        memberList = GroupMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = -2118422653L;
}
