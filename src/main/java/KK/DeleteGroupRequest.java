/*
 * Carries a request to delete a whole group, identified by device ID, user ID, voucher bytes and
 * group ID. Its layout matches the member-removal request without the member list. __write and
 * __read use one shared field order, and equals and hashCode both cover the four fields.
 */
package KK;

import Ice.ByteSeqHelper;

public class DeleteGroupRequest implements java.lang.Cloneable, java.io.Serializable
{
	public int deviceID;

	public int userID;

	/**
	 * equals compares these bytes by contents, so two separate arrays holding the same bytes are
	 * equal; two null arrays are also equal.
	 */
	public byte[] userVoucher;

	public int groupID;

	public DeleteGroupRequest()
	{
	}

	public DeleteGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupID)
	{
		this.deviceID = deviceID;
		this.userID = userID;
		this.userVoucher = userVoucher;
		this.groupID = groupID;
	}

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteGroupRequest _r = null;
        if(rhs instanceof DeleteGroupRequest)
        {
            _r = (DeleteGroupRequest)rhs;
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
        // The type ID mixed in here makes the hash differ from that of a member-removal request
        // with the same four leading values.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the voucher array with the original, so changing its bytes in place
            // affects both objects.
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
        // Ends the stream layout; __read must read these same four fields in this order, with the
        // byte sequence third.
        __os.writeInt(groupID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        groupID = __is.readInt();
    }

    public static final long serialVersionUID = 1993386822L;
}
