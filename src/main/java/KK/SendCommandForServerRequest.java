/*
 * Describes a command to deliver to a receiver: the receiver id and type string, an offline-hold
 * flag, a command string, a data id and an opaque byte payload. __write sends these six fields in
 * declaration order on an Ice stream and __read restores them in the same order. equals and
 * hashCode take every field into account, and they compare the payload bytes by content.
 */
package KK;

public class SendCommandForServerRequest implements Cloneable, java.io.Serializable
{
    /**
     * 接收消息的userid
     */
    public int receiverID;

    /**
     * 消息接收者的类型
     */
    public String receiverType;

    /**
     * 是否要服务器做离线处理
     */
    public boolean holdOffline;

    /**
     * 业务命令字
     */
    public String cmd;

    /**
     * Sent as a string after cmd. It is compared and hashed like the other string fields.
     */
    public String dataId;

    /**
     * An opaque byte payload for the command; this struct never looks inside it.
     */
    public byte[] cmdRequest;

    public SendCommandForServerRequest()
    {
    }

    public SendCommandForServerRequest(int receiverID, String receiverType, boolean holdOffline, String cmd, String dataId, byte[] cmdRequest)
    {
        this.receiverID = receiverID;
        this.receiverType = receiverType;
        this.holdOffline = holdOffline;
        this.cmd = cmd;
        this.dataId = dataId;
        this.cmdRequest = cmdRequest;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandForServerRequest _r = null;
        if(rhs instanceof SendCommandForServerRequest)
        {
            _r = (SendCommandForServerRequest)rhs;
        }

        if(_r != null)
        {
            if(receiverID != _r.receiverID)
            {
                return false;
            }
            // Two null receiverType values are equal; otherwise both must be non-null and
            // String.equals must hold. cmd and dataId follow the same rule.
            if(receiverType != _r.receiverType && (receiverType == null || _r.receiverType == null || !receiverType.equals(_r.receiverType)))
            {
                return false;
            }
            if(holdOffline != _r.holdOffline)
            {
                return false;
            }
            if(cmd != _r.cmd && (cmd == null || _r.cmd == null || !cmd.equals(_r.cmd)))
            {
                return false;
            }
            if(dataId != _r.dataId && (dataId == null || _r.dataId == null || !dataId.equals(_r.dataId)))
            {
                return false;
            }
            // The payload is compared by content, so two requests with copied byte arrays still
            // match.
            if(!java.util.Arrays.equals(cmdRequest, _r.cmdRequest))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the seed 5381, the type id and each of the six fields into one int. holdOffline
        // also affects the result.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendCommandForServerRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, receiverID);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverType);
        __h = IceInternal.HashUtil.hashAdd(__h, holdOffline);
        __h = IceInternal.HashUtil.hashAdd(__h, cmd);
        __h = IceInternal.HashUtil.hashAdd(__h, dataId);
        __h = IceInternal.HashUtil.hashAdd(__h, cmdRequest);
        return __h;
    }

    /**
     * Makes a shallow copy, so the cmdRequest array is shared with the original.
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
        __os.writeInt(receiverID);
        __os.writeString(receiverType);
        // The boolean is encoded with writeBool between the two string runs, and __read must match
        // this position.
        __os.writeBool(holdOffline);
        __os.writeString(cmd);
        __os.writeString(dataId);
        Ice.ByteSeqHelper.write(__os, cmdRequest);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads the fields back in the order __write used: int, string, bool, string, string,
        // bytes.
        receiverID = __is.readInt();
        receiverType = __is.readString();
        holdOffline = __is.readBool();
        cmd = __is.readString();
        dataId = __is.readString();
        cmdRequest = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -483540120L;

}
