/*
 * Describes a broadcast request: the sender's device, user id and voucher, three recipient id
 * lists (users, departments and groups) and a SessionMessage6e payload. __write sends the fields
 * in declaration order on an Ice stream, using int-sequence encoding for the three lists. __read
 * mirrors that order and ends by building a new SessionMessage6e that reads itself. equals and
 * hashCode include every field.
 */
package KK;

public class SendBroadcast6eRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    /**
     * 用户id
     */
    public int userID;

    public byte[] userVoucher;

    /**
     * 发送给某些人
     */
    public int[] userList;

    /**
     * 发送给某些部门
     */
    public int[] departmentList;

    /**
     * 发送给某些群组
     */
    public int[] groupList;

    /**
     * 消息
     */
    public SessionMessage6e message;

    public SendBroadcast6eRequest()
    {
    }

    public SendBroadcast6eRequest(int deviceID, int userID, byte[] userVoucher, int[] userList, int[] departmentList, int[] groupList, SessionMessage6e message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userList = userList;
        this.departmentList = departmentList;
        this.groupList = groupList;
        this.message = message;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendBroadcast6eRequest _r = null;
        if(rhs instanceof SendBroadcast6eRequest)
        {
            _r = (SendBroadcast6eRequest)rhs;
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
            // Each array field is checked with Arrays.equals. For example, userList {1,2} equals
            // {1,2} but not {2,1}, because element order counts.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userList, _r.userList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(departmentList, _r.departmentList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupList, _r.groupList))
            {
                return false;
            }
            // Two null messages are equal; otherwise both messages must be non-null and
            // SessionMessage6e.equals must hold.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The type id string goes in right after the seed, so a SendBroadcastRequest with
        // identical field values does not share this hash path.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendBroadcast6eRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userList);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentList);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    /**
     * Makes a shallow copy, so the voucher array, the three id lists and the message object stay
     * shared with the original.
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
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The three lists are written in the fixed order users, departments, groups, and __read
        // must consume them in that same order.
        Ice.IntSeqHelper.write(__os, userList);
        Ice.IntSeqHelper.write(__os, departmentList);
        Ice.IntSeqHelper.write(__os, groupList);
        // The message is written last and must not be null, because the call dereferences it.
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userList = Ice.IntSeqHelper.read(__is);
        departmentList = Ice.IntSeqHelper.read(__is);
        groupList = Ice.IntSeqHelper.read(__is);
        // The payload type here is SessionMessage6e, which sets this struct apart from
        // SendBroadcastRequest on the wire.
        message = new SessionMessage6e();
        message.__read(__is);
    }

    public static final long serialVersionUID = 875565766L;

}
