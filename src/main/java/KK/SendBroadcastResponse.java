/*
 * Carries the reply to a SessionMessage broadcast: a return code, the message id and the send
 * time. __write and __read put the three primitives on an Ice stream and take them back in the
 * order int, int, long. equals and hashCode compare all three fields.
 */
package KK;

public class SendBroadcastResponse implements Cloneable, java.io.Serializable
{
    /**
     * 返回码
     */
    public int retCode;

    /**
     * 消息id
     */
    public int msgID;

    /**
     * 发送时间
     */
    public long sendTime;

    public SendBroadcastResponse()
    {
    }

    public SendBroadcastResponse(int retCode, int msgID, long sendTime)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sendTime = sendTime;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendBroadcastResponse _r = null;
        if(rhs instanceof SendBroadcastResponse)
        {
            _r = (SendBroadcastResponse)rhs;
        }

        // Every field is a primitive, so equality reduces to three value comparisons and there is
        // no null handling.
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The seed 5381 is combined first with the type id and then with each field in order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendBroadcastResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        return __h;
    }

    /**
     * A shallow copy is enough here, because every field is a primitive and the clone shares no
     * mutable state.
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
        __os.writeInt(retCode);
        __os.writeInt(msgID);
        // sendTime is written as a long, and __read must read it with readLong at the same
        // position.
        __os.writeLong(sendTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sendTime = __is.readLong();
    }

    public static final long serialVersionUID = 1628179935L;

}
