/*
 * Describes a broadcast request that carries a SessionMessage payload, together with the sender's
 * device, user id and voucher and three recipient id lists for users, departments and groups. Its
 * field set and stream layout match SendBroadcast6eRequest except for the payload type. __write
 * and __read walk the fields in declaration order, and __read builds a new SessionMessage that
 * decodes itself. equals and hashCode include all seven fields.
 */
package KK;

public class SendBroadcastRequest implements Cloneable, java.io.Serializable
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
    public SessionMessage message;

    public SendBroadcastRequest()
    {
    }

    public SendBroadcastRequest(int deviceID, int userID, byte[] userVoucher, int[] userList, int[] departmentList, int[] groupList, SessionMessage message)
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
        SendBroadcastRequest _r = null;
        if(rhs instanceof SendBroadcastRequest)
        {
            _r = (SendBroadcastRequest)rhs;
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
            // Byte and int arrays are all compared by their elements, so two separately built
            // lists with the same ids in the same order match.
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
            // The message comparison is null-tolerant and delegates to SessionMessage.equals once
            // both sides are non-null.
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
        // The type id is hashed before any field, which keeps this hash apart from the 6e variant
        // even when the fields coincide.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendBroadcastRequest");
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
     * Makes a shallow copy, so the arrays and the message object are shared with the original.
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
        // The int lists are written in the fixed order users, departments, groups.
        Ice.IntSeqHelper.write(__os, userList);
        Ice.IntSeqHelper.write(__os, departmentList);
        Ice.IntSeqHelper.write(__os, groupList);
        // The message must be non-null here, because writing it dereferences the reference.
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
        // A new SessionMessage is created on every read, replacing any earlier payload.
        message = new SessionMessage();
        message.__read(__is);
    }

    public static final long serialVersionUID = 709148885L;

}
