/*
 * Holds the reply to an SMS send: a return code, a message id, a session id, a message index, a
 * maximum message index and a send time. Every field is a primitive, so __write and __read move a
 * fixed-size record. equals and hashCode compare the values directly, and clone gives a fully
 * independent copy.
 */
package KK;

public class SendSmsResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int msgID;

    public int sessionID;

    public int msgIdx;

    public int maxMsgIdx;

    public long sendTime;

    public SendSmsResponse()
    {
    }

    public SendSmsResponse(int retCode, int msgID, int sessionID, int msgIdx, int maxMsgIdx, long sendTime)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
    }

    /**
     * All fields are primitives, so each check is a plain value comparison with no null handling.
     * Any other type, or null, yields false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendSmsResponse _r = null;
        if(rhs instanceof SendSmsResponse)
        {
            _r = (SendSmsResponse)rhs;
        }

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
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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
        int __h = 5381;
        // Mixing in the scoped type name first means another type with the same six values hashes
        // differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendSmsResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        return __h;
    }

    /**
     * Because every field is a primitive, this shallow copy shares nothing with the original. The
     * catch is not reached, since the class is Cloneable.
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

    /**
     * Five ints of 4 bytes each plus one 8-byte long give 5×4 + 8 = 28 bytes per instance on the
     * stream. __read must consume them in this same order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(msgID);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeInt(maxMsgIdx);
        __os.writeLong(sendTime);
    }

    /**
     * Reads back the same 28 bytes in order. Reading a field out of order would misplace every
     * value that follows it.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        maxMsgIdx = __is.readInt();
        sendTime = __is.readLong();
    }

    /**
     * Java serialization compares this value, so changing it makes instances saved earlier fail to
     * load.
     */
    public static final long serialVersionUID = -1095274387L;
}
